/*
 * Holds one logo puzzle: its drawable id, answer name and level number, and it is Parcelable so it
 * can travel between activities. Only resId, name and level are parceled; done is not. Progress
 * lives in the "UserData" SharedPreferences: completed names per level are a Gson JSON list under
 * "level"+n, and failed-attempt counts are under name+"Attempts", which getPoints turns into a
 * score. getLettersList and isTypedGood support the letter-picking puzzle.
 */
package veltetor.netiapps.com.veltetor;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.Button;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;

public class Logo implements Parcelable {
    private int resId;
    String name;
    int level;
    boolean done;


    Logo(int resId, String name, int level) {
        this.resId = resId;
        this.name = name;
        this.level = level;
    }

    protected String getName() {
        return name;
    }

    protected int getResId() {
        return resId;
    }

    protected int getLevel() {
        return level;
    }

    /**
     * Parses the JSON list stored under "level"+level and checks whether it contains this name.
     * When nothing is stored, the parse yields null and the logo counts as not done.
     */
    protected boolean isDone(Context context, int level) {
        SharedPreferences preferencesUserData = context.getSharedPreferences("UserData", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        ArrayList logosDone = gson.fromJson(preferencesUserData.getString("level" + level, ""), ArrayList.class);

        if (logosDone == null)
            return false;

        return logosDone.contains(name);
    }

    /**
     * Takes the name's letters without spaces, pads them with random lowercase letters up to max,
     * then shuffles. For example, "ab c" with max 6 gives a, b, c plus three random letters. If
     * the name already has max or more letters, toAdd is zero or negative and nothing is added.
     */
    protected ArrayList<String> getLettersList(int max) {

        String alphabet[] = {"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z"};
        ArrayList<String> lettersList = new ArrayList<>();

        for (int i = 0; i < name.length(); i++) {
            if (name.charAt(i) != ' ')
                lettersList.add(String.valueOf(name.charAt(i)));
        }

        int toAdd = max - lettersList.size();

        for (int i = 0; i < toAdd; i++) {
            lettersList.add(alphabet[(int) (Math.random() * (alphabet.length))]);
        }

        Collections.shuffle(lettersList);

        return lettersList;
    }

    /**
     * Compares each button's text with the letter at the same index of the name with spaces
     * removed, stopping at the first mismatch. There must be no more buttons than letters, or
     * charAt throws.
     */
    protected boolean isTypedGood(ArrayList<Button> btnList) {
        boolean good = true;
        String onlyLetters = name.replace(" ", "");

        for (int i = 0; i < btnList.size(); i++) {
            if (!btnList.get(i).getText().toString().equals(String.valueOf(onlyLetters.charAt(i)))) {
                good = false;
                break;
            }
        }

        return good;
    }

    /**
     * The counter key is the name plus "Attempts", so logos with the same name share one count.
     * commit writes synchronously.
     */
    protected void addFailedAttempt(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("UserData", Context.MODE_PRIVATE);
        SharedPreferences.Editor preferencesEditor = preferences.edit();
        int currentAttempts = preferences.getInt(name + "Attempts", 0);
        preferencesEditor.putInt(name + "Attempts", currentAttempts + 1);
        preferencesEditor.commit();
    }

    /**
     * Score is 100 minus 10 per failed attempt, floored at 0. For example, 3 failures give 70 and
     * 12 failures give 0.
     */
    protected int getPoints(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("UserData", Context.MODE_PRIVATE);
        int currentAttempts = preferences.getInt(name + "Attempts", 0);
        int currentPoints = 100 - (currentAttempts * 10);
        if (currentPoints < 0)
            currentPoints = 0;

        return currentPoints;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order resId, name, level must match the reads in the private Parcel
        // constructor.
        dest.writeInt(resId);
        dest.writeString(name);
        dest.writeInt(level);
    }

    public static final Parcelable.Creator<Logo> CREATOR = new Parcelable.Creator<Logo>() {
        public Logo createFromParcel(Parcel in) {
            return new Logo(in);
        }

        public Logo[] newArray(int size) {
            return new Logo[size];
        }
    };

    private Logo(Parcel in) {
        resId = in.readInt();
        name = in.readString();
        level = in.readInt();
    }
}
