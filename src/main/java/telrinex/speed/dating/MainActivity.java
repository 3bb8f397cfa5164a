package telrinex.speed.dating;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class MainActivity extends AppCompatActivity {
    private FirebaseDatabase database;
    private DatabaseReference reference;
    String web;
    /**
     * Starts true, so the web screen is chosen unless the state holds false when the timer fires.
     */
    boolean result = true;
    AppEventsLogger logger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        database = FirebaseDatabase.getInstance();
        reference = database.getReference();
        logger = AppEventsLogger.newLogger(this);
        // The listener stays registered and rewrites web on every change. Only the value held when
        // the timer fires is passed on.
        reference.child("web").child("reference").addValueEventListener(new ValueEventListener() {
            public void onDataChange(DataSnapshot dataSnapshot) {
               web = dataSnapshot.getValue(String.class);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.d("myLogs", "onCancelled " + databaseError.toException());
            }
        });
        reference.child("TelriNex").child("state").addValueEventListener(new ValueEventListener() {
            public void onDataChange(DataSnapshot dataSnapshot) {
                result = !Boolean.FALSE.equals(dataSnapshot.getValue(Boolean.class));
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.d("myLogs", "onCancelled " + databaseError.toException());
            }
        });
        Handler handler = new Handler();
         // Routing waits 4000 ms for the listeners. Whatever web and result hold then decides the
         // next screen; before the first snapshot, web is still null.
         handler.postDelayed(new Runnable() {
            public void run() {
                if (isDestroyed()) return;
                if (result) {
                    Intent i = new Intent(MainActivity.this, WebActivity.class);
                    i.putExtra("web", web);
                    MainActivity.this.startActivity(i);
                }
                else {
                    Intent i = new Intent(MainActivity.this, MenuActivity.class);
                    MainActivity.this.startActivity(i);
                }
                // Finishing removes this screen from the back stack, so Back never returns to it.
                MainActivity.this.finish();
            }
        }, 4000);


        // Logged on every creation, before the timer fires.
        logSentFriendRequestEvent();
    }
    public void logSentFriendRequestEvent() {
        logger.logEvent("sentFriendRequest");
    }
}
