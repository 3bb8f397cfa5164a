package telrinex.speed.dating;

/**
 * Holds the C2D messaging permission name under the app's package prefix.
 */
public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="telrinex.speed.dating.permission.C2D_MESSAGE";
  }
}
