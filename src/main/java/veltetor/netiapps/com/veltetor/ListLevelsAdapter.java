/*
 * Adapter for the level list. Each row is either a locked row showing how many more logos are
 * needed or an unlocked row with a done/total progress bar, chosen by Level.getMoreToGo. getItem
 * returns the Level itself, so LevelsActivity's click handler can run the same unlock test on the
 * tapped row.
 */
package veltetor.netiapps.com.veltetor;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ListLevelsAdapter extends BaseAdapter {

    private Level[] levels;
    private Context context;

    ListLevelsAdapter(Context context, Level[] Levels) {
        this.context = context;
        this.levels = Levels;
    }

    @Override
    public int getCount() {
        return levels.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the Level at this position; LevelsActivity casts it back to call getMoreToGo.
        return levels[position];
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A positive value means the level is locked; zero or negative selects the unlocked
        // layout.
        int moreToGo = levels[position].getMoreToGo(context);
        View view;
        TextView textViewLevel;
        TextView textViewMore;
        TextView textViewProgress;
        ProgressBar progressBar;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The typeface is loaded from assets again for each row built.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Overpass-Regular.ttf");
        String level;
        String moreDone;
        String moreLogos;

        if (moreToGo > 0) {

            // Inflated with a null parent, so the XML root's layout attributes are not applied. A
            // new view is made on every call and convertView is unused.
            view = inflater.inflate(R.layout.list_level_locked_layout, null);
            textViewLevel = (TextView) view.findViewById(R.id.ListLevelLockedTextViewLevel);
            textViewMore = (TextView) view.findViewById(R.id.ListLevellockedTextViewMore);

            textViewLevel.setTypeface(typeface);
            textViewMore.setTypeface(typeface);
            level = context.getString(R.string.level) + " " + (position + 1);
            // For example, 4 remaining gives "4 " followed by the localized unlock text.
            moreLogos = moreToGo + " " + context.getString(R.string.more_logos_to_unlock);
            textViewLevel.setText(level);
            textViewMore.setText(moreLogos);

        } else {
            view = inflater.inflate(R.layout.list_level_unlocked_layout, null);

            textViewLevel = (TextView) view.findViewById(R.id.ListLevelUnlockedTextViewLevel);
            textViewProgress = (TextView) view.findViewById(R.id.ListLevelUnlockedTextViewProgress);
            progressBar = (ProgressBar) view.findViewById(R.id.ListLevelUnlockedProgressBar);
            textViewLevel.setTypeface(typeface);
            textViewProgress.setTypeface(typeface);

            // The bar's maximum is the level's logo count and its progress is the done count. For
            // example, 20 logos with 7 done shows "7/20" and a bar 7 of 20 full.
            int max_progress = levels[position].levelLogos.length;
            int progress = levels[position].getDoneLogosCount(context);

            level = context.getString(R.string.level) + " " + (position + 1);
            moreDone = progress + "/" + max_progress;

            textViewLevel.setText(level);
            textViewProgress.setText(moreDone);
            progressBar.setMax(max_progress);
            progressBar.setProgress(progress);

        }

        return view;
    }

}
