/*
 * Renders one leaderboard row per entry, showing rank, name and score taken from whichever of
 * three lists matches the mode fixed at construction. HighscoreActivity builds a new instance
 * whenever the tab changes or the logos data arrives, because this adapter never changes its mode.
 */
package veltetor.netiapps.com.veltetor;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

class HighscoreAdapter extends BaseAdapter {

    private ArrayList<String[]> topLogosList;
    private ArrayList<String[]> topPointsList;
    private ArrayList<String[]> topCoinsList;
    private Context context;
    private String mode;

    /**
     * Stores the list references as given, so rows reflect later changes to those same list
     * objects once notifyDataSetChanged is called.
     */
    HighscoreAdapter(Context context, ArrayList<String[]> topLogosList, ArrayList<String[]> topPointsList, ArrayList<String[]> topCoinsList, String mode) {
        this.context = context;
        this.topLogosList = topLogosList;
        this.topPointsList = topPointsList;
        this.topCoinsList = topCoinsList;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return topLogosList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row view is inflated on every call; convertView is not reused.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.list_highscore_item_layout, parent, false);
        TextView textViewNum = (TextView) view.findViewById(R.id.ListHighscoreItemNum);
        TextView textViewName = (TextView) view.findViewById(R.id.ListHighscoreItemName);
        TextView textViewAmount = (TextView) view.findViewById(R.id.ListHighscoreItemAmount);
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Overpass-Regular.ttf");
        textViewNum.setTypeface(typeface);
        textViewName.setTypeface(typeface);
        textViewAmount.setTypeface(typeface);

        // The rank is the 1-based position, matching the highest-first order the activity builds.
        // A mode matching none of the constants leaves the name and amount views as inflated.
        textViewNum.setText(String.valueOf(position + 1));
        switch (mode) {
            case HighscoreActivity.MODE_LOGOS:
                textViewName.setText(topLogosList.get(position)[0]);
                textViewAmount.setText(topLogosList.get(position)[1]);
                break;
            case HighscoreActivity.MODE_POINTS:
                textViewName.setText(topPointsList.get(position)[0]);
                textViewAmount.setText(topPointsList.get(position)[1]);
                break;
            case HighscoreActivity.MODE_COINS:
                textViewName.setText(topCoinsList.get(position)[0]);
                textViewAmount.setText(topCoinsList.get(position)[1]);
                break;
        }

        return view;
    }

}
