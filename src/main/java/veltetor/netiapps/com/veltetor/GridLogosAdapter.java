/*
 * Supplies grid cells for one level's logos and marks the ones the player has solved. The
 * constructor loads the solved names for the level of the first logo, so every logo passed in must
 * belong to that level. getView inflates a new cell on every call, and a solved logo is shown at
 * 30% opacity with its done mark visible.
 */
package veltetor.netiapps.com.veltetor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

public class GridLogosAdapter extends BaseAdapter {

    private Context context;
    private Logo[] logos;
    private ArrayList<String> doneLogos;

    GridLogosAdapter(Context context, Logo[] logos) {
        this.logos = logos;
        this.context = context;
        // An empty array makes logos[0] throw. A null result from UserData is replaced with an
        // empty list, so getView can call contains() without a null check.
        doneLogos = UserData.getLogosDone(context, logos[0].getLevel());
        if (doneLogos == null) doneLogos = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return logos.length;
    }

    @Override
    public Object getItem(int i) {
        return logos[i];
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        View gridView;
        LayoutInflater gridInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view argument passed in for recycling is not used; every call inflates a new cell.
        gridView = gridInflater.inflate(R.layout.logo_grid_item, viewGroup, false);

        ImageView imageViewLogo = (ImageView) gridView.findViewById(R.id.LogoGridItemImageViewLogo);
        ImageView imageViewDone = (ImageView) gridView.findViewById(R.id.LogoGridItemImageViewDone);

        // Solved state is matched by logo name, so names must be unique within a level.
        if (doneLogos.contains(logos[i].getName())) {
            imageViewDone.setVisibility(View.VISIBLE);
            imageViewLogo.setAlpha(0.3f);
        }
        imageViewLogo.setImageResource(logos[i].getResId());

        return gridView;
    }
}
