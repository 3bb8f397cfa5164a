package telrinex.speed.dating;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

/**
 * All four menu buttons share one click handler, so each of them starts the same dialog sequence.
 */
public class MenuActivity extends AppCompatActivity implements View.OnClickListener {
Button btnProfile, btnSearch, btnFavorites, btnCorrespondence;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        btnProfile = findViewById(R.id.btn_profile);
        btnSearch = findViewById(R.id.btn_search);
        btnFavorites = findViewById(R.id.btn_favorites);
        btnCorrespondence = findViewById(R.id.btn_correspondence);
        btnProfile.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        btnFavorites.setOnClickListener(this);
        btnCorrespondence.setOnClickListener(this);
        // The first dialog appears on every creation of this activity, including recreation after
        // rotation.
        showDialog();
    }
    public void onClick(View v) { showDialog2();}

    /**
     * A full-screen translucent dialog. Agree and close behave identically: both only cancel it.
     */
    public void showDialog(){
        final Dialog yourDialog = new Dialog(MenuActivity.this, android.R.style.Theme_Translucent_NoTitleBar);

        // Includes the XML layout file
        LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog, findViewById(R.id.your_dialog_root_element));

        // Set Layout for the Dialog
        yourDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        yourDialog.setContentView(layout);
        final Button btnAgree = layout.findViewById(R.id.btn_agree);
        final Button btnClose = layout.findViewById(R.id.btn_close);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yourDialog.cancel();
            }
        });
        btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yourDialog.cancel();
            }
        });

        yourDialog.show();
    }

    /**
     * Shows dialog2 for 3000 ms, then replaces it with dialog3. No button is wired, so it closes
     * only by the timer or by Back.
     */
    public void showDialog2(){
        final Dialog yourDialog = new Dialog(MenuActivity.this, android.R.style.Theme_Translucent_NoTitleBar);

        // Includes the XML layout file
        LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog2, findViewById(R.id.your_dialog_root_element));

        // Set Layout for the Dialog
        yourDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        yourDialog.setContentView(layout);

        yourDialog.show();
        Handler handler1 = new Handler();
        // The runnable still runs if the dialog was cancelled earlier, so dialog3 follows either
        // way.
        handler1.postDelayed(new Runnable() {
            public void run() {
                if (isDestroyed()) return;
                yourDialog.dismiss();
                showDialog3();
            }
        }, 3000);
    }
    /**
     * After 2000 ms dialog3 gives way to the first dialog again. One click therefore yields
     * dialog2, dialog3, then the agree dialog, about 5 seconds in all.
     */
    public void showDialog3(){
        final Dialog yourDialog = new Dialog(MenuActivity.this, android.R.style.Theme_Translucent_NoTitleBar);

        // Includes the XML layout file
        LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog3, findViewById(R.id.your_dialog_root_element));

        // Set Layout for the Dialog
        yourDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        yourDialog.setContentView(layout);
        yourDialog.show();
        Handler handler1 = new Handler();
        handler1.postDelayed(new Runnable() {
            public void run() {
                if (isDestroyed()) return;
                yourDialog.dismiss();
                showDialog();
            }
        }, 2000);
    }
}
