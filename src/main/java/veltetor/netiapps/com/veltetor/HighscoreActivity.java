/*
 * Shows three leaderboards (logos done, points, coins) read from the Firebase "users" node, each
 * query ordered by one child and limited to its last 100 entries. If no nickname is stored yet,
 * the name dialog opens first, and its accept button saves the name and calls createDatabase.
 * createDatabase uploads the local counters under the UID passed in the intent and, once the coins
 * write completes, starts the three live queries. Each query's listener rebuilds its list and
 * refreshes the ListView, while the tab listener installs a new adapter for the chosen mode.
 * Listeners are kept in fields so they can be detached before a query is re-run and in onDestroy.
 */
package veltetor.netiapps.com.veltetor;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class HighscoreActivity extends AppCompatActivity {

    /**
     * Mode keys shared with HighscoreAdapter, whose getView switches on them to pick which list
     * fills each row.
     */
    public static final String MODE_LOGOS = "logos";
    public static final String MODE_POINTS = "points";
    public static final String MODE_COINS = "coins";

    /**
     * Each row is a two-element array: [0] is the player's name and [1] is the score as text; the
     * listeners fill the lists highest score first.
     */
    private ArrayList<String[]> topLogosList = new ArrayList<>();
    private ArrayList<String[]> topPointsList = new ArrayList<>();
    private ArrayList<String[]> topCoinsList = new ArrayList<>();

    /**
     * Current tab's mode; the listeners read it when they build a fresh adapter, so a data refresh
     * keeps the selected tab.
     */
    private String mode = MODE_LOGOS;
    private ListView listViewHighscore;
    private HighscoreAdapter adapter;

    private FirebaseDatabase database;
    private Dialog load;
    /**
     * Kept so a later query can detach the previous listener before attaching a new one, and so
     * onDestroy can remove it.
     */
    private ValueEventListener topLogosListener;
    private ValueEventListener topPointsListener;
    private ValueEventListener topCoinsListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the locale saved in UserData before the layout is inflated, so string resources
        // resolve in the chosen language.
        getBaseContext().getResources().updateConfiguration(UserData.getLocale(getApplicationContext()), getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_highscore);

        // An empty nickname means none has been chosen, so the name dialog runs and its accept
        // handler calls createDatabase. Otherwise the counters are uploaded now and the queries
        // start immediately, then start again from the upload's completion callback; each getTop
        // method detaches its earlier listener first.
        if (UserData.getNickname(this).equals(""))
            showDialogChooseName();
        else {
            createDatabase(UserData.getNickname(getApplicationContext()));
            getTopCoins();
            getTopPoints();
            getTopLogos();
        }

        ImageView buttonBack = (ImageView) findViewById(R.id.HighscoreActivityButtonBack);
        ImageView buttonSettings = (ImageView) findViewById(R.id.HighscoreActivityButtonSettings);
        listViewHighscore = (ListView) findViewById(R.id.HighscoreActivityListViewHighscores);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.HighscroreTabLayout);

        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        buttonSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogChooseName();
            }
        });

        // The initial adapter uses logos mode, matching tab 0 and the mode field's starting value.
        adapter = new HighscoreAdapter(this, topLogosList, topPointsList, topCoinsList, MODE_LOGOS);
        listViewHighscore.setAdapter(adapter);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions 0, 1 and 2 map to logos, points and coins. A new adapter is set
                // instead of notifying the old one, because an adapter's mode is fixed when it is
                // constructed.
                switch (tab.getPosition()) {
                    case 0:
                        mode = MODE_LOGOS;
                        listViewHighscore.setAdapter(new HighscoreAdapter(getApplicationContext(), topLogosList, topPointsList, topCoinsList, mode));
                        break;
                    case 1:
                        mode = MODE_POINTS;
                        listViewHighscore.setAdapter(new HighscoreAdapter(getApplicationContext(), topLogosList, topPointsList, topCoinsList, mode));
                        break;
                    case 2:
                        mode = MODE_COINS;
                        listViewHighscore.setAdapter(new HighscoreAdapter(getApplicationContext(), topLogosList, topPointsList, topCoinsList, mode));
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Rebuilds the same ordered, limited queries that were used to attach the listeners, and
        // removes each registered one. The null checks cover cases where a query never started,
        // for example when the name dialog was never answered.
        DatabaseReference users = FirebaseDatabase.getInstance().getReference("users");
        if (topLogosListener != null)
            users.orderByChild("logos").limitToLast(100).removeEventListener(topLogosListener);
        if (topPointsListener != null)
            users.orderByChild("points").limitToLast(100).removeEventListener(topPointsListener);
        if (topCoinsListener != null)
            users.orderByChild("coins").limitToLast(100).removeEventListener(topCoinsListener);
    }

    /**
     * Nickname dialog, shown on first entry without a name and from the settings button.
     */
    private void showDialogChooseName() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.dialog_enter_name_layout);
        dialog.show();

        Button buttonAccept = (Button) dialog.findViewById(R.id.DialogEnterNameButtonAccept);
        final EditText editTextNick = (EditText) dialog.findViewById(R.id.DialogEnterNameEditTextNickname);
        TextView textViewLabel = (TextView) dialog.findViewById(R.id.DialogEnterNameTextViewLabel);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Overpass-Regular.ttf");
        buttonAccept.setTypeface(typeface);
        textViewLabel.setTypeface(typeface);
        editTextNick.setTypeface(typeface);

        // Prefills the field only with a name the player chose; when the default nickname is
        // stored, the field starts empty.
        if (!UserData.getNickname(getApplicationContext()).equals(getString(R.string.default_nickname)))
            editTextNick.setText(UserData.getNickname(getApplicationContext()));

        buttonAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nickName;
                // Blank input falls back to the default nickname string.
                if (editTextNick.getText().toString().equals("") || editTextNick.getText() == null)
                    nickName = getString(R.string.default_nickname);
                else
                    nickName = editTextNick.getText().toString();
                dialog.dismiss();
                // The name is stored locally first; createDatabase then uploads it together with
                // the current counters.
                UserData.setNickname(getApplicationContext(), nickName);
                createDatabase(nickName);
            }
        });
    }

    /**
     * Replaces any showing loading dialog with a fresh one. It writes name, logos, points and
     * coins under users/<UID>, taking the UID from the intent extra "UID". Only the coins write
     * has a completion listener, and that listener starts the three queries whether or not
     * databaseError is set.
     */
    private void createDatabase(String nickName) {
        if (load == null)
            startLoading();
        else {
            if (load.isShowing())
                load.dismiss();
            startLoading();
        }

        database = FirebaseDatabase.getInstance();
        DatabaseReference users = database.getReference("users").child(getIntent().getStringExtra("UID"));
        users.child("name").setValue(nickName);
        users.child("logos").setValue(UserData.getCountLogosDone(getApplicationContext()));
        users.child("points").setValue(UserData.getPoints(getApplicationContext()));
        users.child("coins").setValue(UserData.getCoins(getApplicationContext()), new DatabaseReference.CompletionListener() {
            @Override
            public void onComplete(DatabaseError databaseError, @NonNull DatabaseReference databaseReference) {
                getTopCoins();
                getTopPoints();
                getTopLogos();
            }
        });
    }

    private void startLoading() {
        // Skipped while the activity is finishing, so no dialog is attached to a closing window.
        // The dialog is not cancelable, so the back button cannot close it; only an explicit
        // dismiss does.
        if (!isFinishing()) {
            load = new Dialog(this);
            ProgressBar pb = new ProgressBar(this);
            load.setCancelable(false);
            load.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = load.getWindow();
            if (window != null)
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            load.addContentView(pb, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            load.show();
        }
    }

    /**
     * Only this query manages the loading dialog: it replaces any showing one and dismisses it on
     * the first snapshot or on cancellation.
     */
    private void getTopLogos() {
        if (load == null)
            startLoading();
        else {
            if (load.isShowing())
                load.dismiss();
            startLoading();
        }

        // Reassigns the list field, so adapters built earlier still hold the previous list object.
        topLogosList = new ArrayList<>();
        database = FirebaseDatabase.getInstance();
        DatabaseReference users = database.getReference("users");
        if (topLogosListener != null)
            users.orderByChild("logos").limitToLast(100).removeEventListener(topLogosListener);
        topLogosListener = users.orderByChild("logos").limitToLast(100).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                topLogosList.clear();
                // Children arrive in ascending order of the ordered child, so inserting each one
                // at index 0 puts the highest score first. For example, logos 5, 9, 12 become rows
                // 12, 9, 5. Users missing either the name or the value are skipped.
                for (DataSnapshot user : dataSnapshot.getChildren()) {

                    Object name = user.child("name").getValue();
                    Object value = user.child("logos").getValue();

                    if (name != null && value != null) {
                        topLogosList.add(0, new String[]{name.toString(), value.toString()});
                    }
                }
                // A new adapter is built from the current list fields and mode, so the view reads
                // the list this listener just filled.
                listViewHighscore.setAdapter(new HighscoreAdapter(getApplicationContext(), topLogosList, topPointsList, topCoinsList, mode));
                load.dismiss();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                load.dismiss();
            }
        });
    }

    /**
     * Same query shape as getTopLogos but on "points" and without the loading dialog; it refreshes
     * whichever adapter is currently set.
     */
    private void getTopPoints() {
        topPointsList = new ArrayList<>();
        database = FirebaseDatabase.getInstance();
        DatabaseReference users = database.getReference("users");
        if (topPointsListener != null)
            users.orderByChild("points").limitToLast(100).removeEventListener(topPointsListener);
        topPointsListener = users.orderByChild("points").limitToLast(100).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                topPointsList.clear();
                for (DataSnapshot user : dataSnapshot.getChildren()) {

                    Object name = user.child("name").getValue();
                    Object value = user.child("points").getValue();

                    // Same descending build as the logos list: each kept entry goes to index 0.
                    if (name != null && value != null) {
                        topPointsList.add(0, new String[]{name.toString(), value.toString()});
                    }
                }
                ((HighscoreAdapter) listViewHighscore.getAdapter()).notifyDataSetChanged();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    /**
     * Coins counterpart of getTopPoints; ordering, filtering and reversal work the same way.
     */
    private void getTopCoins() {
        topCoinsList = new ArrayList<>();
        database = FirebaseDatabase.getInstance();
        DatabaseReference users = database.getReference("users");
        if (topCoinsListener != null)
            users.orderByChild("coins").limitToLast(100).removeEventListener(topCoinsListener);
        topCoinsListener = users.orderByChild("coins").limitToLast(100).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                topCoinsList.clear();
                for (DataSnapshot user : dataSnapshot.getChildren()) {

                    Object name = user.child("name").getValue();
                    Object value = user.child("coins").getValue();

                    if (name != null && value != null) {
                        topCoinsList.add(0, new String[]{name.toString(), value.toString()});
                    }
                }
                ((HighscoreAdapter) listViewHighscore.getAdapter()).notifyDataSetChanged();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }
}
