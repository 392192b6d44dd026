/*
 * Holds one player's leaderboard values: id, name, coins, logo count and points. Also sorts a list
 * of players in place by points, highest first.
 */
package veltetor.netiapps.com.veltetor;

import android.util.Log;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;

public class User {
    String uid;
    String name;
    int coins;
    int logos;
    int points;

    public User(String uid,String name,int coins,int logos,int points)
    {
        this.uid=uid;
        this.name=name;
        this.coins=coins;
        this.logos=logos;
        this.points=points;
    }


    public static void loadAllData()
    {
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference ref = database.getReference("users");
    }

    /**
     * Insertion sort into a new list, which then replaces the caller's list contents, so the same
     * list object is reordered. Example: points 5(a), 8, 5(b) give [5a], then [8,5a], then
     * [8,5b,5a]. Among equal points, a later user comes before an earlier one, and an empty list
     * stays empty.
     */
    public static void sortArray(ArrayList<User> array)
    {
        Log.d("debug","start sorting "+array.size()+" elements");

        ArrayList<User> sorted=new ArrayList<>();
        for(User u:array)
        {
            // insert before the first user with fewer or equal points
            boolean inserted=false;
            for(int i=0;i<sorted.size();i++)
            {
                if(u.points>=sorted.get(i).points)
                {
                    sorted.add(i,u);
                    inserted=true;
                    break;
                }
            }

            if(!inserted)
                sorted.add(u);
        }
        array.clear();
        array.addAll(sorted);

        Log.d("debug","done sort , size : "+array.size());
    }

}
