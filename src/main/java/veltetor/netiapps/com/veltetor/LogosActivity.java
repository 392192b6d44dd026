/*
 * Shows the logos of one level in a grid and opens LogoActivity for the one tapped, asking for a
 * result with request code 668. When that screen returns RESULT_OK, the returned data holds the
 * position that was played. The activity then moves past logos already done and opens the next one
 * by simulating a grid tap, so logos play one after another. Each time it starts again after the
 * first time, the activity rebuilds itself so the coins and grid show fresh stored progress.
 */
package veltetor.netiapps.com.veltetor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class LogosActivity extends AppCompatActivity {

    /**
     * Kept as a field so onActivityResult can reach the adapter and fake an item click on it.
     */
    GridView logosGrid;
    /**
     * True only between onCreate and the first onStart, so that first start skips the recreate.
     */
    private boolean first;
    private Logo[] logos;
    private DialogGetCoins dialogGetCoins;
    /**
     * Level number from the "level" extra, which defaults to 1 when absent; it is also used to
     * check whether a logo is done.
     */
    int levelNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved locale must be applied before setContentView, so the layout is inflated with
        // strings in the user's language.
        getBaseContext().getResources().updateConfiguration(UserData.getLocale(getApplicationContext()), getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_logos);
        dialogGetCoins=new DialogGetCoins(this);
        Intent i=getIntent();
        levelNum=i.getIntExtra("level",1);
        // The grid adapter and the result handler index into this array by grid position, so
        // positions and array indices line up.
        logos=new Level(levelNum).levelLogos;
        first=true;
        ImageView btBack=(ImageView)findViewById(R.id.LogosActivityButtonBack);
        logosGrid=(GridView)findViewById(R.id.LogosActivityGridViewLogos);
        TextView tvCoins=(TextView)findViewById(R.id.LogosActivityTextViewAmount);
        TextView tvLevel=(TextView)findViewById(R.id.LogosActivityTextViewLevel);
        TextView tvGetcoins=(TextView)findViewById(R.id.LogosActivityTextViewGetCoins);
        Typeface typeface=Typeface.createFromAsset(getAssets(),"fonts/Overpass-Regular.ttf");
        tvCoins.setTypeface(typeface);
        tvLevel.setTypeface(typeface);
        tvGetcoins.setTypeface(typeface);
        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvCoins.setText(String.valueOf(UserData.getCoins(this)));
        tvLevel.setText(getString(R.string.level)+" "+levelNum);
        GridLogosAdapter gridLogosAdapter=new GridLogosAdapter(this,logos);
        logosGrid.setAdapter(gridLogosAdapter);
        logosGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                Intent i=new Intent(LogosActivity.this,LogoActivity.class);
                i.putExtra("LogoObject",logos[position]);
                // The position is sent as text; onActivityResult expects the returned data URI to
                // carry this same number back as a string.
                i.putExtra("LogoPosition",String.valueOf(position));
                startActivityForResult(i,668);
            }
        });
        tvGetcoins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogGetCoins.show();
            }
        });

    }

    @Override
    protected void onStart() {
        // onStart also runs right after onCreate, when the flag is still set. On later starts,
        // such as coming back from LogoActivity or the coins dialog, recreate rebuilds the whole
        // activity so coin count and logo states are read again.
        if(!first)
            recreate();
        else
            first=false;

        super.onStart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results go to dialogGetCoins.bp first; the superclass sees them only when that call
        // reports it did not handle them.
        if (!dialogGetCoins.bp.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }

        // The reward for this request is paid at most once, guarded by the stored liked flag;
        // later results only show a toast.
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
        if(requestCode==668 && resultCode==Activity.RESULT_OK)
        {
            // Example: the returned text is "3", so the search starts at index 4. With 5 logos,
            // index 4 is checked; if it is done, index becomes 5, which is not below the length,
            // and nothing opens.
            int index=Integer.parseInt(data.getData().toString());
            index++;
            if(index>=logos.length)
                return;

            Logo logo=logos[index];
            while (logo.isDone(getApplicationContext(),levelNum))
            {
                index++;
                if(index>=logos.length)
                    return;

                logo=logos[index];
            }

            // getView builds a throwaway view only so performItemClick has one to pass. The click
            // listener uses just the position, so this opens LogoActivity for logos[index] with
            // request 668 again, which continues the chain.
            View v=logosGrid.getAdapter().getView(index,null,null);
            long id=logosGrid.getAdapter().getItemId(index);
            logosGrid.performItemClick(v,index,id);
        }
    }

}
