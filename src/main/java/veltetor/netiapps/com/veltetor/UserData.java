/*
 * Keeps local player state as static helpers over one private SharedPreferences file: coins,
 * points, solved logos per level, settings, flags, locale, nickname and Firebase UID. A few
 * helpers write to Firebase Realtime Database instead. Each call opens the preferences by name and
 * saves with apply, so the new value can be read at once while the disk write happens in the
 * background. Counters are updated by reading the stored value and writing back the sum. resetGame
 * wipes the whole file.
 */
package veltetor.netiapps.com.veltetor;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Locale;

public  class UserData {

    /**
     * Name of the preferences file that every local helper here uses.
     */
    private static final String USER_DB="UserData";
    private final static String COINS="coins";
    public static final String DB_USERS="users";
    public static final String DB_USER_COINS="coins";
    public static final String DB_USER_POINTS="points";
    public static final String DB_USER_lOGOS="logos";
    public static final String DB_USER_UID="UID";
    public static final String DB_USER_NAME="name";
    public static final String SETTINGS_TYPE_SOUND="sound";
    public static final String SETTINGS_TYPE_VIBRATION="vibration";
    private static final String USER_LOCALE="locale";
    public static final String UID="UID";


    /**
     * Adds a logo name to the JSON list for that level and raises one counter shared by all
     * levels. A name already in the list is added again, and the counter still rises.
     */
    public static void saveLogoDone(Context context,String logo,int levelNum)
    {
        SharedPreferences sp=context.getSharedPreferences(USER_DB,context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        Gson gson=new Gson();
        // With no stored list the default is an empty string, which Gson turns into null; that
        // null is replaced by a new list below.
        ArrayList<String> logos=gson.fromJson(sp.getString("level"+levelNum,""), ArrayList.class);
            if(logos==null)
            logos=new ArrayList<>();

        logos.add(logo);
        editor.putString("level"+levelNum,gson.toJson(logos));
        // "LevelDoneCount" rises on every call, whatever the level, and getCountLogosDone reads it
        // back.
        editor.putInt("LevelDoneCount",sp.getInt("LevelDoneCount",0)+1);
        editor.apply();


    }

    /**
     * Returns null when the level has no solved logo yet, so callers must handle null as well as a
     * list.
     */
    public static ArrayList<String> getLogosDone(Context context,int levelNum)
    {
        SharedPreferences sp=context.getSharedPreferences(USER_DB,context.MODE_PRIVATE);
        Gson gson=new Gson();
        return gson.fromJson(sp.getString("level"+levelNum,""), ArrayList.class);
    }


    public static void setCoins(Context context, int amount)
    {
        SharedPreferences sp=context.getSharedPreferences(USER_DB,context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();

        editor.putInt(COINS,amount);
        editor.apply();
    }
    /**
     * Adds to the stored balance, with a missing key counting as 0. Example: 120 stored plus 3000
     * gives 3120. A negative amount lowers the balance.
     */
    public static void addCoins(Context context, int amount)
    {
        SharedPreferences sp=context.getSharedPreferences(USER_DB,context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();

        int newAmount=sp.getInt(COINS,0)+amount;
        editor.putInt(COINS,newAmount);
        editor.apply();
    }
    public static int getCoins(Context context)
    {
        SharedPreferences sp=context.getSharedPreferences(USER_DB,context.MODE_PRIVATE);
        return sp.getInt(COINS,0);
    }

    /**
     * Keeps points under the "points" key with the same read-and-add pattern as coins, starting
     * from 0.
     */
    public static void addPoints(Context context, int amount)
    {
        SharedPreferences sp=context.getSharedPreferences(USER_DB,context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        int newAmount=sp.getInt("points",0)+amount;
        editor.putInt("points",newAmount);
        editor.apply();
    }
    public static int getCountLogosDone(Context context)
    {
        SharedPreferences sp=context.getSharedPreferences(USER_DB,context.MODE_PRIVATE);
        return sp.getInt("LevelDoneCount",0);
    }

    public static int getPoints(Context context)
    {
        SharedPreferences sp=context.getSharedPreferences(USER_DB,context.MODE_PRIVATE);
        return sp.getInt("points",0);
    }


    /**
     * Index 0 is sound and index 1 is vibration; both are on until setSetting stores false.
     */
    public static boolean[] getSettings(Context context)
    {
        SharedPreferences sp=context.getSharedPreferences(USER_DB,context.MODE_PRIVATE);
        return new boolean[]{sp.getBoolean(SETTINGS_TYPE_SOUND,true),sp.getBoolean(SETTINGS_TYPE_VIBRATION,true)};
    }

    /**
     * settingType is used directly as the key, so it should be SETTINGS_TYPE_SOUND or
     * SETTINGS_TYPE_VIBRATION for getSettings to see it.
     */
    public static void setSetting(Context context, String settingType,Boolean on)
    {
        SharedPreferences sp=context.getSharedPreferences(USER_DB,context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putBoolean(settingType,on);
        editor.apply();
    }

    /**
     * Clears every key in this file at once. That resets coins, points, progress, settings,
     * nickname, locale, UID and the reward and rating flags.
     */
    public static void resetGame(Context context)
    {
        SharedPreferences sp=context.getSharedPreferences(USER_DB,context.MODE_PRIVATE);
        sp.edit().clear().apply();

    }

    public static void setFacebookLiked(Context context)
    {
        SharedPreferences sp=context.getSharedPreferences(USER_DB,context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();

        // The key string must stay identical in this setter and in getFacebookLiked, or the
        // once-only reward is paid again.
        editor.putBoolean("FacbookLiked",true);
        editor.apply();
    }
    public static boolean getFacebookLiked(Context context)
    {
        SharedPreferences sp=context.getSharedPreferences(USER_DB,context.MODE_PRIVATE);
        return sp.getBoolean("FacbookLiked",false);
    }

    public static void setNickname(Context context, String nickname)
    {
        SharedPreferences sp=context.getSharedPreferences(USER_DB,context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();

        editor.putString("nickname",nickname);
        editor.apply();
    }
    public static String getNickname(Context context)
    {
        SharedPreferences sp=context.getSharedPreferences(USER_DB,context.MODE_PRIVATE);
        return sp.getString("nickname","");
    }

    public static void setNoAds(Context context)
    {
        SharedPreferences sp=context.getSharedPreferences(USER_DB,context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();

        editor.putBoolean("ads",false);
        editor.apply();
    }
    /**
     * Returns true until setNoAds has run, and false after.
     */
    public static Boolean getNoAds(Context context)
    {
        SharedPreferences sp=context.getSharedPreferences(USER_DB,context.MODE_PRIVATE);
        return sp.getBoolean("ads",true);
    }

    public static void setUserRated(Context context)
    {
        SharedPreferences sp=context.getSharedPreferences(USER_DB,context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();

        editor.putBoolean("rate",true);
        editor.apply();
    }
    public static Boolean getUserRated(Context context)
    {
        SharedPreferences sp=context.getSharedPreferences(USER_DB,context.MODE_PRIVATE);
        return sp.getBoolean("rate",false);
    }

    /**
     * Each call adds one to the "special_deal" counter, which starts at 0.
     */
    public static void addSpecialDealCount(Context context)
    {
        SharedPreferences sp=context.getSharedPreferences(USER_DB,context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();

        int newValue=sp.getInt("special_deal",0)+1;
        editor.putInt("special_deal",newValue);
        editor.apply();
    }
    public static int getSpecialDealCount(Context context)
    {
        SharedPreferences sp=context.getSharedPreferences(USER_DB,context.MODE_PRIVATE);
        return sp.getInt("special_deal",0);
    }

    public static void setReportTime(Context context,Long time)
    {
        SharedPreferences sp=context.getSharedPreferences(USER_DB,context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();

        editor.putLong("report_time",time);
        editor.apply();
    }
    /**
     * Returns 0 when no time has been stored.
     */
    public static Long getReportTime(Context context)
    {
        SharedPreferences sp=context.getSharedPreferences(USER_DB,context.MODE_PRIVATE);
        return sp.getLong("report_time",0L);
    }
    /**
     * Writes the error text at reports/<logo name>, replacing any earlier report for the same logo
     * name.
     */
    public static void sendReport(Logo logo,String error)
    {

        FirebaseDatabase firebaseDatabase=FirebaseDatabase.getInstance();

        firebaseDatabase.getReference().child("reports").child(logo.getName()).setValue(error);

    }

    public static void setLanguage(Context context, Locale language)
    {
        SharedPreferences sp=context.getSharedPreferences(USER_DB,context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        Gson gson=new Gson();
        editor.putString(USER_LOCALE,gson.toJson(language));
        editor.apply();
    }
    /**
     * Builds a Configuration that carries only the saved locale. The activities pass it to
     * updateConfiguration before inflating their layouts.
     */
    public static Configuration getLocale(Context context)
    {
        SharedPreferences sp=context.getSharedPreferences(USER_DB,Context.MODE_PRIVATE);
        Gson gson=new Gson();
        // With nothing saved, the default is the current configuration's locale written as JSON,
        // so parsing it returns that same locale.
        Locale locale= gson.fromJson(sp.getString(USER_LOCALE,gson.toJson(context.getResources().getConfiguration().locale)),Locale.class);
        // Also changes the JVM default locale, which affects locale-dependent formatting across
        // the whole app.
        Locale.setDefault(locale);
        Configuration configuration=new Configuration();
        configuration.locale=locale;
        return configuration;
    }

    /**
     * Each logo gets its own key by adding its name to the "LogoDiffRate" prefix; the getter
     * returns 0 for a logo never rated.
     */
    public static void setLogoDiffRating(Context context,String logoName,float rating)
    {
        SharedPreferences sp=context.getSharedPreferences(USER_DB,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();

        editor.putFloat("LogoDiffRate"+logoName,rating);
        editor.apply();
    }
    public static float getLogoDiffRating(Context context,String logoName)
    {
        SharedPreferences sp=context.getSharedPreferences(USER_DB,Context.MODE_PRIVATE);
        return sp.getFloat("LogoDiffRate"+logoName,0);
    }
    public static void setUID(Context context,String uid)
    {
        SharedPreferences sp=context.getSharedPreferences(USER_DB,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();

        editor.putString(UID,uid);
        editor.apply();
    }
    /**
     * Returns null when no UID has been stored; MainActivity relies on that null to decide whether
     * to save one.
     */
    public static String getUID(Context context)
    {
        SharedPreferences sp=context.getSharedPreferences(USER_DB,Context.MODE_PRIVATE);
        return sp.getString(UID,null);
    }

    /**
     * Stores at most one rating per user per logo under diff_ratings/<logo>/<uid>; a later rating
     * from the same user replaces the earlier one.
     */
    public static void addLogoDiffRatingToDatabase(Context context,String uid,String logoName,float rating)
    {

        FirebaseDatabase firebaseDatabase=FirebaseDatabase.getInstance();

        firebaseDatabase.getReference().child("diff_ratings").child(logoName).child(uid).setValue(rating);

    }
}
