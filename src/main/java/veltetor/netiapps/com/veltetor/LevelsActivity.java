/*
 * Lists every level with its lock state and the coin balance. Tapping an unlocked level opens
 * LogosActivity with its 1-based number in the "level" extra, while tapping a locked level or the
 * get-coins label opens DialogGetCoins. onStart recreates the activity on each start after the
 * first, so counts and lock states are rebuilt from UserData. Activity results go to the dialog's
 * bp handler first, and request code 666 grants a one-time 3000-coin reward guarded by a stored
 * flag.
 */
package veltetor.netiapps.com.veltetor;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

public class LevelsActivity extends AppCompatActivity {

    private DialogGetCoins dialogGetCoins;
    /**
     * True only until the first onStart of this instance, so that start does not trigger recreate.
     */
    private boolean first;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBaseContext().getResources().updateConfiguration(UserData.getLocale(getApplicationContext()), getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_levels);

        first = true;
        // Created once per instance and reused by both the list click handler and the get-coins
        // label.
        dialogGetCoins = new DialogGetCoins(this);

        ImageView buttonBack = (ImageView) findViewById(R.id.LevelsActivityButtonBack);
        ListView listViewLevels = (ListView) findViewById(R.id.LevelsActivityListViewLevels);
        TextView textViewAmount = (TextView) findViewById(R.id.LevelsActivityTextViewAmount);
        TextView textViewLevelsDone = (TextView) findViewById(R.id.LevelsActivityTextViewLevelsDone);
        TextView textViewGetCoins = (TextView) findViewById(R.id.LevelsActivityTextViewGetCoins);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Overpass-Regular.ttf");
        textViewAmount.setTypeface(typeface);
        textViewLevelsDone.setTypeface(typeface);
        textViewGetCoins.setTypeface(typeface);

        textViewAmount.setText(String.valueOf(UserData.getCoins(this)));

        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ListLevelsAdapter adapter = new ListLevelsAdapter(this, Level.getAllLevels());
        listViewLevels.setAdapter(adapter);
        listViewLevels.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A getMoreToGo value of zero or less counts as unlocked; ListLevelsAdapter uses
                // the same test to pick the row layout.
                if (((Level) parent.getItemAtPosition(position)).getMoreToGo(getApplicationContext()) <= 0) {
                    Intent intent = new Intent(LevelsActivity.this, LogosActivity.class);
                    // position + 1 because list positions start at 0 while levels are numbered
                    // from 1.
                    intent.putExtra("level", (position + 1));
                    startActivity(intent);
                } else
                    dialogGetCoins.show();
            }
        });

        textViewGetCoins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogGetCoins.show();
            }
        });

        // Shows the unlocked level count over the number of rows, for example "3/10" followed by
        // the localized word for levels.
        textViewLevelsDone.setText(Level.getLevelUnlockedCount(this) + "/" + adapter.getCount() + " " + getString(R.string.levels));
    }

    @Override
    protected void onStart() {
        // Views are only filled in onCreate, so returning to this screen recreates it to show new
        // coins and unlocks. The recreated instance sets first back to true, so its own first
        // onStart does not recreate again.
        if (!first)
            recreate();
        else
            first = false;
        super.onStart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The bp handler gets the result first, and the superclass only sees results bp did not
        // handle. The 666 check below runs in both cases.
        if (!dialogGetCoins.bp.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 666) {
            // The stored flag limits the reward to one use: the first such result adds 3000 coins
            // and sets the flag, and later ones only show a toast.
            if (UserData.getFacebookLiked(this)) {
                Toast.makeText(getApplicationContext(), getString(R.string.already_liked), Toast.LENGTH_LONG).show();
            } else {
                UserData.addCoins(this, 3000);
                UserData.setFacebookLiked(this);
                Toast.makeText(getApplicationContext(), getString(R.string.coins_3000), Toast.LENGTH_LONG).show();
            }
        }
    }
}
