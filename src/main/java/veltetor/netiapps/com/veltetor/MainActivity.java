/*
 * Runs the home screen. On creation it applies the saved locale, starts a Play in-app update check
 * and makes sure a Firebase user exists, signing in anonymously if none. The first Firebase UID it
 * sees is copied into local preferences. It then wires the menu buttons to the other screens, the
 * dialogs and the share and social intents. The play button gets an endless pulse made of two
 * scale animations that start each other in turn. Activity results go first to the coins dialog,
 * and the shared 666 reward branch pays once.
 */
package veltetor.netiapps.com.veltetor;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

public class MainActivity extends AppCompatActivity {
    /**
     * Firebase auth singleton, set in onCreate before logIn can use it and read again on each
     * high-score tap.
     */
    private FirebaseAuth mAuth;
    /**
     * The grow and shrink animations are fields so each one's end listener can start the other.
     */
    private ScaleAnimation scaleAnimationGrow;
    private ScaleAnimation scaleAnimationDecrease;
    /**
     * Created in onCreate; its bp member is offered every activity result before the superclass.
     */
    private DialogGetCoins dialogGetCoins;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applying the locale before inflation makes the layout text use the language chosen in
        // settings.
        getBaseContext().getResources().updateConfiguration(UserData.getLocale(getApplicationContext()), getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_main);
        User.loadAllData();
        // The update check runs asynchronously and does not block the rest of onCreate.
        checkForUpdate();
        mAuth=FirebaseAuth.getInstance();
        if(mAuth.getCurrentUser()==null)
        {
            // Anonymous sign-in finishes asynchronously, so on a first launch getCurrentUser below
            // can still be null. In that case no UID is saved during this onCreate.
            logIn();
        }
        // The UID is written only while none is stored, so a saved value is never replaced here;
        // resetGame clears it, which lets a later launch store it again.
        if( UserData.getUID(getApplicationContext())==null && mAuth.getCurrentUser()!=null)
            UserData.setUID(getApplicationContext(),mAuth.getCurrentUser().getUid());

        dialogGetCoins=new DialogGetCoins(this);
        ImageButton btStart=(ImageButton)findViewById(R.id.MainActivityButtonPlay);
        ImageView imageViewSettings=(ImageView)findViewById(R.id.MainActivityImageViewSettings);
        Button btGetCoins=(Button)findViewById(R.id.MainActivityButtonGetCoins);
        ImageView imageViewHighScore=(ImageView)findViewById(R.id.MainActivityImageViewHighScore);
        ImageView imageViewStats=(ImageView)findViewById(R.id.MainActivityImageViewStats);
        ImageView imageViewRate=(ImageView)findViewById(R.id.MainActivityImageViewRate);
        ImageView imageViewShare=(ImageView)findViewById(R.id.MainActivityImageViewShare);
        ImageButton btInstagram=(ImageButton)findViewById(R.id.MainActivityImageButtonInstagram);
        ImageButton btFacebook=(ImageButton)findViewById(R.id.MainActivityImageButtonFacebook);
        ImageButton btTwitter=(ImageButton)findViewById(R.id.MainActivityImageButtonTwitter);


        btGetCoins.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/Overpass-Regular.ttf"));
        // The pulse loops for the life of the view, since each half restarts the other.
        startScaleAnimation(btStart);
        btGetCoins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogGetCoins.show();
            }
        });
        btStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(MainActivity.this, LevelsActivity.class);
                startActivity(intent);
            }
        });
        imageViewRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogRate dialogRate=new DialogRate(MainActivity.this);
                dialogRate.show();

            }
        });
        imageViewShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.openShareIntent(MainActivity.this);
            }
        });
        imageViewSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogSettings d=new DialogSettings(MainActivity.this);
                d.show();
            }
        });
        imageViewHighScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a signed-in user the scores cannot load. The user sees a toast and a new
                // sign-in starts, and must tap again once it completes.
                if(mAuth.getCurrentUser()==null)
                {
                    Toast.makeText(getApplicationContext(),getString(R.string.highscores_load_failed),Toast.LENGTH_SHORT).show();
                    logIn();
                }
                else {
                    Intent intent = new Intent(MainActivity.this, HighscoreActivity.class);
                    // HighscoreActivity receives the current Firebase UID under the "UID" extra.
                    intent.putExtra("UID", mAuth.getCurrentUser().getUid());
                    startActivity(intent);
                }
            }
        });
        imageViewStats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogStats(MainActivity.this).show();
            }
        });
        btFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent facebookIntent = Util.getOpenFacebookIntent(MainActivity.this);
                // Checking that some activity can handle the intent keeps startActivity from
                // throwing when none is installed. In that case the tap does nothing.
                if(facebookIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(facebookIntent);
                }
            }
        });
        btInstagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.openInstagramIntent(MainActivity.this);
            }
        });
        btTwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.openTwitterIntent(MainActivity.this);
            }
        });

    }

    /**
     * Sends an anonymous sign-in request without waiting for the result; nothing happens while
     * mAuth is null.
     */
    private void logIn() {
        if(mAuth!=null)
            mAuth.signInAnonymously();
    }

    /**
     * Request 1111 from the update flow has no branch of its own; it only passes through bp and
     * the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (!dialogGetCoins.bp.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }

        // Same once-only reward as in LogosActivity: the stored liked flag is the only guard, and
        // the result code is not checked.
        if(requestCode==666)
        {
            if(UserData.getFacebookLiked(this))
            {
                Toast.makeText(getApplicationContext(),getString(R.string.already_liked),Toast.LENGTH_LONG).show();
                return;
            }
            else
            {
                UserData.addCoins(this,3000);
                UserData.setFacebookLiked(this);
                Toast.makeText(getApplicationContext(),getString(R.string.coins_3000),Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Asks Play for update info. When an update is available and the flexible type is allowed, it
     * starts the flexible update flow with request code 1111. A SendIntentException is only
     * printed, and the app goes on as usual.
     */
    private void checkForUpdate(){
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        // The lambda captures the local appUpdateManager, which must start the flow that its own
        // info object describes.
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability()
                    == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                try {
                    appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.FLEXIBLE,
                            MainActivity.this,
                            1111);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        });

    }
    /**
     * Makes a pulse that grows for 750 ms and shrinks for 1000 ms, repeating every 1750 ms. Each
     * call replaces both animation fields, so the listeners always chain the most recently built
     * pair.
     */
    private void startScaleAnimation(View view)
    {
        // Pivots at 0.5 of the view's own width and height scale it around its center, up to 5
        // percent larger.
        scaleAnimationGrow=new ScaleAnimation(1,1.05f,1,1.05f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        scaleAnimationGrow.setDuration(750);
        scaleAnimationGrow.setInterpolator(new AccelerateInterpolator());
        scaleAnimationDecrease =new ScaleAnimation(1.05f,1f,1.05f,1f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        scaleAnimationDecrease.setDuration(1000);
        scaleAnimationDecrease.setInterpolator(new DecelerateInterpolator());
        scaleAnimationGrow.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Each end starts the opposite animation, which makes the loop endless.
                view.startAnimation(scaleAnimationDecrease);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        scaleAnimationDecrease.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.startAnimation(scaleAnimationGrow);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(scaleAnimationGrow);
    }

}
