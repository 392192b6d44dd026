/*
 * Runs one logo-guessing screen. It reads a Logo from the launching intent, builds one answer slot
 * per non-space letter of the logo's name, and lets the player fill those slots by tapping 14
 * keyboard letter buttons. State lives in two parallel structures: ButtonsOfLogoList holds the
 * slot buttons that show letters, and insertedButtonsList records, per slot index, which keyboard
 * button supplied that letter so it can be put back. Letter taps and the letter and word hints end
 * in isTypedGood. That method asks the Logo whether the answer is right, then either marks it
 * solved, switches to the done layout and settles coins, or gives failure feedback. Hints bought
 * through showHintDialog edit both structures directly and set flags that isTypedGood reads to
 * decide what to charge.
 */
package veltetor.netiapps.com.veltetor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;

public class LogoActivity extends AppCompatActivity {
    /**
     * Answer slot buttons in name order with spaces dropped. A button's index in this list equals
     * its tag.
     */
    private ArrayList<Button> ButtonsOfLogoList;
    /**
     * Handles a tap on a keyboard letter. The letter goes into the lowest-indexed empty entry of
     * insertedButtonsList, so slots fill from left to right, and the tapped button fades out. When
     * every entry is already taken, the tap places nothing, but the completeness check below still
     * runs.
     */
    private View.OnClickListener buttonLetterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            boolean doneTyping = true;
            for (int i = 0; i < insertedButtonsList.length; i++) {
                if (insertedButtonsList[i] == null) {
                    animateFadeOut(v);
                    insertedButtonsList[i] = (Button) v;
                    // The slot at the same index shows the tapped letter. Its text is what the
                    // following loop inspects and what reaches the Logo check through
                    // ButtonsOfLogoList.
                    ButtonsOfLogoList.get(i).setText(insertedButtonsList[i].getText());
                    break;
                }
            }
            // Typing is complete only when every letter slot of the logo name is filled
            for (int i = 0; i < ButtonsOfLogoList.size(); i++) {
                if (ButtonsOfLogoList.get(i).getText().toString().equals("") || ButtonsOfLogoList.get(i).getText() == null) {
                    doneTyping = false;
                    break;
                }
            }

            // doneTyping is true only when every slot shows a letter. isTypedGood uses it so that
            // a wrong answer triggers failure feedback only once the answer is full, not on each
            // partial entry.
            isTypedGood(ButtonsOfLogoList, doneTyping);
        }
    };
    /**
     * Clears the whole answer. Each keyboard button that supplied a letter becomes visible again
     * at once, without the fade, and each slot is emptied. Letters written by the word hint have
     * no keyboard button behind them, so for those only the slot text is cleared.
     */
    private View.OnClickListener buttonDeleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            for (int i = 0; i < insertedButtonsList.length; i++) {
                if (insertedButtonsList[i] != null) {
                    insertedButtonsList[i].setVisibility(View.VISIBLE);
                }
                insertedButtonsList[i] = null;
                ButtonsOfLogoList.get(i).setText("");
            }
        }
    };
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Coin purchase dialog. It is opened from the get-coins text and when a hint costs more than
     * the balance, and it also takes activity results first in onActivityResult.
     */
    private DialogGetCoins dialogGetCoins;
    private LinearLayout animatedAmount;
    private ConstraintLayout hintWord;
    private ConstraintLayout hintLetter;
    private ConstraintLayout hintRemoveBad;
    private GridLayout lettersGrid;
    /**
     * letterhint and wordhint mark a bought hint whose cost isTypedGood still has to take.
     * isTypedGood resets each one when it charges it.
     */
    private boolean letterhint;
    private boolean wordhint;
    /**
     * True only when the logo was already solved as the screen opened. Solving it here does not
     * set this field, which lets initDoneLayout fade the done panel in only on a fresh solve.
     */
    private boolean done;
    private ConstraintLayout layoutDone;
    private ConstraintLayout rate;
    /**
     * Set on roughly one opening in eight, and only then is mInterstitialAd created. So
     * mInterstitialAd is null whenever this is false.
     */
    private boolean showAd = false;
    private InterstitialAd mInterstitialAd;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed runs first and finishes the activity. The ad is shown on top only
        // when showAd is set, UserData.getNoAds returns true and the ad has finished loading. The
        // showAd test also keeps the null mInterstitialAd from being touched.
        if (showAd && UserData.getNoAds(this)) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Applies the locale stored in UserData before the layout is inflated and any string is
        // read, so both resolve in that locale.
        getBaseContext().getResources().updateConfiguration(UserData.getLocale(getApplicationContext()), getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_logo);

        dialogGetCoins = new DialogGetCoins(this);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);


        // Created once per screen. onSuccess plays it and releases it when playback completes, and
        // onDestroy releases it as well.
        mpSuccess = MediaPlayer.create(this, R.raw.success_sound);

        // Math.random() * 8 truncated to int gives 0 through 7, so matching 5 is a one-in-eight
        // chance. For example, 0.69 * 8 = 5.52 truncates to 5 and enables the ad.
        if (((int) (Math.random() * 8)) == 5) {
            showAd = true;
            Bundle extras = new Bundle();
            // Network extras that ask the ad request for G-rated content only.
            extras.putString("max_ad_content_rating", "G");
            mInterstitialAd = new InterstitialAd(LogoActivity.this);
            mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            mInterstitialAd.loadAd(adRequest);
        }

        logo = getIntent().getParcelableExtra("LogoObject");

        // Nothing below can work without a Logo, so the screen shows an error, logs it and closes.
        // The return stops onCreate from continuing after finish().
        if (logo == null) {
            Toast.makeText(getApplicationContext(), getString(R.string.error_loading_logo), Toast.LENGTH_LONG).show();
            Crashlytics.logException(new RuntimeException("Didn't load logo"));
            finish();
            return;
        }

        done = logo.isDone(getApplicationContext(), logo.getLevel());

        // One entry per answer slot, with spaces dropped. For a name like "Ab Cd" the array has 4
        // entries. Its length must equal the number of slot buttons that initLettersOfLogo builds
        // from the same name.
        insertedButtonsList = new Button[logo.getName().replace(" ", "").length()];

        Button buttonLetter1 = (Button) findViewById(R.id.ButtonLetter1);
        Button buttonLetter2 = (Button) findViewById(R.id.ButtonLetter2);
        Button buttonLetter3 = (Button) findViewById(R.id.ButtonLetter3);
        Button buttonLetter4 = (Button) findViewById(R.id.ButtonLetter4);
        Button buttonLetter5 = (Button) findViewById(R.id.ButtonLetter5);
        Button buttonLetter6 = (Button) findViewById(R.id.ButtonLetter6);
        Button buttonLetter7 = (Button) findViewById(R.id.ButtonLetter7);
        Button buttonLetter8 = (Button) findViewById(R.id.ButtonLetter8);
        Button buttonLetter9 = (Button) findViewById(R.id.ButtonLetter9);
        Button buttonLetter10 = (Button) findViewById(R.id.ButtonLetter10);
        Button buttonLetter11 = (Button) findViewById(R.id.ButtonLetter11);
        Button buttonLetter12 = (Button) findViewById(R.id.ButtonLetter12);
        Button buttonLetter13 = (Button) findViewById(R.id.ButtonLetter13);
        Button buttonLetter14 = (Button) findViewById(R.id.ButtonLetter14);
        buttonDelete = (ImageView) findViewById(R.id.LogoActivityButtonDelete);
        ImageView buttonBack = (ImageView) findViewById(R.id.LogoActivityButtonBack);
        imageViewGoodOrBad = (ImageView) findViewById(R.id.LogoActivityImageViewBadOrGood);
        textViewAmount = (TextView) findViewById(R.id.LogoActivityTextViewAmount);
        TextView textViewGetCoins = (TextView) findViewById(R.id.LogoActivityTextViewGetCoins);
        textViewAnimatedAmount = (TextView) findViewById(R.id.LogoActivityTextViewAnimatedAmount);
        TextView textViewLevel = (TextView) findViewById(R.id.LogoActivityTextViewLevel);
        imageViewFacebookShare = (ImageView) findViewById(R.id.LogoActivityImageViewFacebookShare);
        imageViewWhatsappShare = (ImageView) findViewById(R.id.LogoActivityImageViewWhatsappShare);
        TextView textViewHintLetterPrice = (TextView) findViewById(R.id.LogoActivityTextViewHintLetterPrice);
        TextView textViewHintRemoveBadPrice = (TextView) findViewById(R.id.LogoActivityTextViewHintRemoveBadPrice);
        TextView textViewHintWordPrice = (TextView) findViewById(R.id.LogoActivityTextViewHintWordPrice);

        // Array order is keyboard order. initButtons pairs these buttons by index with the letters
        // from getLettersList, and the hints search them in this order.
        buttonList = new Button[] {buttonLetter1, buttonLetter2, buttonLetter3, buttonLetter4, buttonLetter5, buttonLetter6, buttonLetter7, buttonLetter8, buttonLetter9, buttonLetter10, buttonLetter11, buttonLetter12, buttonLetter13, buttonLetter14};

        lettersOfLogo = (LinearLayout) findViewById(R.id.LogoActivityLayoutLettersOfLogo);
        animatedAmount = (LinearLayout) findViewById(R.id.LogoActivityLayoutAnimatedAmount);
        hintWord = (ConstraintLayout) findViewById(R.id.LogoActivityLayoutHintWord);
        hintLetter = (ConstraintLayout) findViewById(R.id.LogoActivityLayoutHintLetter);
        hintRemoveBad = (ConstraintLayout) findViewById(R.id.LogoActivityLayoutHintRemoveBad);
        lettersGrid = (GridLayout) findViewById(R.id.LogoActivityGridLayoutLetters);
        layoutDone = (ConstraintLayout) findViewById(R.id.LogoActivityLayoutDone);
        rate = (ConstraintLayout) findViewById(R.id.LogoActivityLayoutRate);

        ((ImageView)findViewById(R.id.LogoActivityImageViewLogo)).setImageResource(logo.getResId());

        textViewAmount.setText(String.valueOf(UserData.getCoins(this)));
        textViewLevel.setText(getString(R.string.level) + " " + String.valueOf(logo.getLevel()));

        // initButtons needs logo and buttonList, set above. initLettersOfLogo needs logo, done and
        // lettersOfLogo, all set before this point, so this order must be kept.
        initButtons(buttonList);

        ButtonsOfLogoList = initLettersOfLogo();

        buttonDelete.setOnClickListener(buttonDeleteClickListener);

        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Overpass-Regular.ttf");
        buttonLetter1.setTypeface(typeface);
        buttonLetter2.setTypeface(typeface);
        buttonLetter3.setTypeface(typeface);
        buttonLetter4.setTypeface(typeface);
        buttonLetter5.setTypeface(typeface);
        buttonLetter6.setTypeface(typeface);
        buttonLetter7.setTypeface(typeface);
        buttonLetter8.setTypeface(typeface);
        buttonLetter9.setTypeface(typeface);
        buttonLetter10.setTypeface(typeface);
        buttonLetter11.setTypeface(typeface);
        buttonLetter12.setTypeface(typeface);
        buttonLetter13.setTypeface(typeface);
        buttonLetter14.setTypeface(typeface);
        textViewGetCoins.setTypeface(typeface);
        textViewLevel.setTypeface(typeface);
        textViewAmount.setTypeface(typeface);
        textViewAnimatedAmount.setTypeface(typeface);
        textViewHintLetterPrice.setTypeface(typeface);
        textViewHintRemoveBadPrice.setTypeface(typeface);
        textViewHintWordPrice.setTypeface(typeface);

        // A logo solved earlier opens straight into the done state. Hints are disabled and dimmed,
        // and the slots already hold the name because initLettersOfLogo saw done.
        if (done) {
            hintWord.setEnabled(false);
            hintLetter.setEnabled(false);
            hintRemoveBad.setEnabled(false);

            initDoneLayout();

            hintLetter.setAlpha(0.4f);
            hintRemoveBad.setAlpha(0.4f);
            hintWord.setAlpha(0.4f);
            imageViewWhatsappShare.setAlpha(0.4f);
            imageViewFacebookShare.setAlpha(0.4f);
        }


        // The prices passed here are only displayed and compared with the balance. The coins
        // actually taken are literals in showHintDialog (750) and isTypedGood (500 and 2000), so a
        // price change has to be made in both places.
        hintWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHintDialog(2000, getString(R.string.hint_word_desc_space), HINT_TYPE_WORD);
            }
        });

        hintLetter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHintDialog(500, getString(R.string.hint_letter_desc_space), HINT_TYPE_LETTER);
            }
        });

        hintRemoveBad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHintDialog(750, getString(R.string.hint_remove_bad_desc_space), HINT_TYPE_REMOVE_BAD);
            }
        });

        textViewGetCoins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogGetCoins.show();
            }
        });
    }

    /**
     * Switches from typing to the solved view: it hides the delete control and the keyboard grid,
     * shows the done panel and wires its three buttons. It is called from onCreate for a logo
     * solved earlier and from isTypedGood on a fresh solve.
     */
    private void initDoneLayout() {
        buttonDelete.setVisibility(View.GONE);
        lettersGrid.setVisibility(View.INVISIBLE);

        layoutDone.setVisibility(View.VISIBLE);

        final ImageButton buttonContinue = (ImageButton)findViewById(R.id.LogoActivityLayoutDoneImageButtonContinue);
        ImageButton buttonWiki = (ImageButton)findViewById(R.id.LogoActivityLayoutDoneImageButtonWiki);
        ImageButton buttonShare = (ImageButton)findViewById(R.id.LogoActivityLayoutDoneImageButtonShare);

        buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Returns to the caller with RESULT_OK. The LogoPosition string from the launching
                // intent is parsed into the result data Uri unchanged.
                intent.setData(Uri.parse(getIntent().getStringExtra("LogoPosition")));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        // The continue button keeps pulsing for as long as the screen shows it.
        startScaleAnimation(buttonContinue);

        buttonWiki.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the wiki dialog for the logo's name, read straight from the Logo field.
                new DialogWiki(LogoActivity.this, logo.name).show();
            }
        });

        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plain text share through the system chooser, built from the logo name.
                String text_to_share = "Check this out, I know the logo of '" + logo.name + "' !";
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject Here");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, text_to_share);
                startActivity(Intent.createChooser(sharingIntent,"Share"));
            }
        });

        // The panel fades in over 800 ms only when the logo was solved on this screen. A logo
        // opened already solved shows the panel at once.
        if (!done) {
            AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(800);
            layoutDone.startAnimation(anim);
        }
    }

    /**
     * Builds the answer slots inside lettersOfLogo: one row per space-separated word and one
     * square button per letter. letterCount keeps counting across words, so each button's tag is
     * its index in the space-free name; for "Ab Cd", the 'C' gets tag 2. The returned list is in
     * the same order and becomes ButtonsOfLogoList.
     */
    private ArrayList<Button> initLettersOfLogo() {
        String logoName = logo.getName();
        ArrayList<Button> btnTag = new ArrayList<>();
        String[] logoNameSplit = logoName.split("");
        int maxLetterLength = 0;
        for (String s : logoNameSplit) {
            if (s.length() > maxLetterLength) {
                maxLetterLength = s.length();
            }
        }
        int buttonSize = (int) getResources().getDimension(R.dimen._24sdp);
        int margin = 0;
        String[] split = logoName.split(" ");
        int letterCount = 0;
        for (String s : split) {
            // A new LinearLayout is horizontal by default, so each word's letters line up in one
            // row, and each row is added to lettersOfLogo in word order.
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            lettersOfLogo.addView(linearLayout);
            for (int i = 0; i < s.length(); i++) {
                Button b = new Button(this);
                LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(buttonSize, buttonSize);
                // The same small margin on all four sides spaces the square buttons of buttonSize
                // pixels.
                margin = (int) getResources().getDimension(R.dimen._1sdp);
                buttonParams.setMargins(margin, margin, margin, margin);
                b.setLayoutParams(buttonParams);
                b.setBackgroundResource(R.drawable.button_logo_name_style);
                b.setPadding(0, 0, 0, 0);
                b.setTypeface(null, Typeface.BOLD);
                b.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._16sdp));
                b.setTextColor(Color.WHITE);
                linearLayout.addView(b);
                // For a solved logo, each slot is prefilled with its letter from the space-free
                // name and disabled, so it cannot be cleared.
                if (done) {
                    b.setText(String.valueOf(logoName.replace(" ", "").charAt(letterCount)));
                    b.setEnabled(false);
                    b.setTextColor(Color.WHITE);
                }
                btnTag.add(b);
                b.setTag(letterCount);
                // Tapping a filled slot empties it and fades its keyboard button back in, found
                // through the tag index. animateFadeIn ignores null, which covers slots filled by
                // the word hint, since those have no keyboard button.
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any manual change hides the good-or-bad mark left by a previous check.
                        imageViewGoodOrBad.setVisibility(View.INVISIBLE);
                        Button button = (Button) v;
                        if (!button.getText().toString().equals("") && button.getText() != null) {
                            button.setText("");
                            int tag = (int) button.getTag();
                            animateFadeIn(insertedButtonsList[tag]);
                            insertedButtonsList[tag] = null;
                        }
                    }
                });
                letterCount++;
                // This typeface replaces the one set by setTypeface(null, Typeface.BOLD) above, so
                // the bold font file decides the look.
                b.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Overpass-Bold.ttf"));
            }
        }
        return btnTag;
    }

    /**
     * Fills the 14 keyboard buttons by index from getLettersList(14) and gives each the shared
     * letter listener. The list must hold at least 14 entries, or get(i) throws.
     */
    private void initButtons(Button[] buttons) {
        ArrayList<String> letterList = logo.getLettersList(14);
        for (int i = 0; i < 14; i++) {
            buttons[i].setText(letterList.get(i));
            buttons[i].setOnClickListener(buttonLetterClickListener);
        }
    }

    /**
     * Converts dp to pixels by the display density. For example, 80 dp at density 2.0 gives 160
     * px.
     */
    public static float pxFromDp(final Context context, final float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Shows a floating coin change such as "-500" or "+100". The text slides up from 80 dp below
     * its place over 800 ms while fading out over 1000 ms, and the layout is hidden when the set
     * ends.
     */
    private void animateAmount(String mode, int num) {

        TranslateAnimation btmTop= new TranslateAnimation(0, 0, pxFromDp(this, 80f), 0);
        btmTop.setDuration(800);

        AlphaAnimation fadeaway = new AlphaAnimation(1f, 0f);
        fadeaway.setDuration(1000);

        // Passing true makes both animations share the set's interpolator.
        AnimationSet animSet = new AnimationSet(true);
        animSet.addAnimation(btmTop);
        animSet.addAnimation(fadeaway);

        animSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animatedAmount.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        String amountText = mode + String.valueOf(num);
        textViewAnimatedAmount.setText(amountText);
        animatedAmount.setVisibility(View.VISIBLE);

        animatedAmount.startAnimation(animSet);
    }

    /**
     * Asks the player to confirm a hint purchase. price is only shown and compared with the
     * balance; mode, one of the HINT_TYPE constants, picks which edit the yes button applies
     * before the dialog closes.
     */
    private void showHintDialog(final int price, String desc, final String mode) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_accept);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(
                    new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        dialog.show();
        final Button yesButton = (Button) dialog.findViewById(R.id.DialogAcceptYes);
        final Button noButton = (Button) dialog.findViewById(R.id.DialogAcceptNo);
        TextView textViewPrice = (TextView) dialog.findViewById(R.id.DialogAcceptAmountText);
        TextView textViewDesc = (TextView) dialog.findViewById(R.id.DialogAcceptText);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Overpass-Regular.ttf");
        yesButton.setTypeface(typeface);
        noButton.setTypeface(typeface);
        textViewPrice.setTypeface(typeface);
        textViewDesc.setTypeface(typeface);

        textViewPrice.setText(String.valueOf(price));
        textViewDesc.setText(desc);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A balance below price never applies the hint; the player is sent to the coin
                // dialog instead. An equal balance is enough, so 500 coins buy the 500 hint.
                if (UserData.getCoins(getApplicationContext()) < price) {
                    Toast.makeText(getApplicationContext(), getString(R.string.not_enough_coins), Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                    dialogGetCoins.show();
                } else {
                    // Slot indices match character positions in this space-free name.
                    String logoName = logo.getName().replace(" ", "");
                    switch (mode) {
                        // Fixes only the first slot from the left that is empty or wrong, then
                        // leaves the loop through break. If every slot already matches, nothing
                        // changes and nothing is charged.
                        case HINT_TYPE_LETTER:
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("item_name", HINT_TYPE_LETTER);
                            firebaseAnalytics.logEvent("spend_virtual_currency", bundle1);
                            for (int i = 0; i < ButtonsOfLogoList.size(); i++) {
                                if (ButtonsOfLogoList.get(i).getText() == null || ButtonsOfLogoList.get(i).getText().equals("")) {
                                    ButtonsOfLogoList.get(i).setText(String.valueOf(logoName.charAt(i)));
                                    // Binds the first visible keyboard button with the right
                                    // letter to this slot and hides it at once, without the fade
                                    // used for typed letters.
                                    for (Button b : buttonList) {
                                        if (b.getVisibility() == View.VISIBLE && b.getText().toString().equals(String.valueOf(logoName.charAt(i)))) {
                                            insertedButtonsList[i] = b;
                                            b.setVisibility(View.INVISIBLE);
                                            break;
                                        }
                                    }
                                    // No free letter left: take it from a slot where it was placed wrongly
                                    if (insertedButtonsList[i] == null) {
                                        int slot = 0;
                                        for (Button b2 : insertedButtonsList) {
                                            // Only takes a letter sitting in a slot where it
                                            // is itself wrong, so letters already correct
                                            // elsewhere are kept. slot counts positions in
                                            // insertedButtonsList alongside b2.
                                            if (b2 != null && b2.getText().toString().equals(String.valueOf(logoName.charAt(i))) && !b2.getText().toString().equals(String.valueOf(logoName.charAt(slot)))) {
                                                ButtonsOfLogoList.get(slot).setText("");
                                                insertedButtonsList[slot] = null;
                                                insertedButtonsList[i] = b2;
                                                break;
                                            }
                                            slot ++;
                                        }
                                    }
                                    // Passing false means a still-wrong answer gets no failure
                                    // feedback. isTypedGood takes the 500 coins in either branch
                                    // and clears letterhint.
                                    letterhint = true;
                                    isTypedGood(ButtonsOfLogoList, false);
                                    break;

                                }
                                else if (!ButtonsOfLogoList.get(i).getText().toString().equals(String.valueOf(logoName.charAt(i)))){
                                    ButtonsOfLogoList.get(i).setText(String.valueOf(logoName.charAt(i)));
                                    if (insertedButtonsList[i] != null) {
                                        insertedButtonsList[i].setVisibility(View.VISIBLE);
                                    }
                                    insertedButtonsList[i] = null;

                                    for (Button b : buttonList) {
                                        if (b.getVisibility() == View.VISIBLE && b.getText().toString().equals(String.valueOf(logoName.charAt(i)))) {
                                            insertedButtonsList[i] = b;
                                            b.setVisibility(View.INVISIBLE);
                                            break;
                                        }
                                    }
                                    // Same fallback as in the empty-slot branch: take the letter
                                    // from a slot where it is itself wrong.
                                    if (insertedButtonsList[i] == null) {
                                        int slot = 0;
                                        for (Button b2 : insertedButtonsList) {
                                            if (b2 != null && b2.getText().toString().equals(String.valueOf(logoName.charAt(i))) && !b2.getText().toString().equals(String.valueOf(logoName.charAt(slot)))) {
                                                ButtonsOfLogoList.get(slot).setText("");
                                                insertedButtonsList[slot] = null;
                                                insertedButtonsList[i] = b2;
                                                break;
                                            }
                                            slot ++;
                                        }
                                    }
                                    letterhint = true;
                                    isTypedGood(ButtonsOfLogoList, false);
                                    break;
                                }
                            }
                            break;
                        // Empties every filled slot whose letter differs from the name at that
                        // index and shows its keyboard button again. The 750 coins are taken here
                        // at once, even when no slot was wrong. No check follows, because no
                        // letter was added.
                        case HINT_TYPE_REMOVE_BAD:

                            Bundle bundle2 = new Bundle();
                            bundle2.putString("item_name", HINT_TYPE_REMOVE_BAD);
                            firebaseAnalytics.logEvent("spend_virtual_currency", bundle2);
                            for (int i = 0; i < insertedButtonsList.length; i++) {
                                if (insertedButtonsList[i] != null && !insertedButtonsList[i].getText().toString().equals(String.valueOf(logoName.charAt(i)))) {
                                    insertedButtonsList[i].setVisibility(View.VISIBLE);
                                    insertedButtonsList[i] = null;
                                    ButtonsOfLogoList.get(i).setText("");
                                }
                            }
                            // The 750 is a literal, separate from the price argument shown in the
                            // dialog.
                            UserData.setCoins(getApplicationContext(), UserData.getCoins(getApplicationContext()) - 750);
                            animateAmount("-", 750);
                            textViewAmount.setText(String.valueOf(UserData.getCoins(getApplicationContext())));
                            imageViewGoodOrBad.setVisibility(View.INVISIBLE);
                            break;
                        // Writes the whole name into the slots but leaves insertedButtonsList and
                        // the keyboard untouched, so these letters have no keyboard button behind
                        // them. The 2000 coins are taken in isTypedGood, and only if the check
                        // passes.
                        case HINT_TYPE_WORD:
                            Bundle bundle = new Bundle();
                            bundle.putString("item_name", HINT_TYPE_WORD);
                            firebaseAnalytics.logEvent("spend_virtual_currency", bundle);
                            for (int i = 0; i < ButtonsOfLogoList.size(); i++) {
                                ButtonsOfLogoList.get(i).setText(String.valueOf(logoName.charAt(i)));
                            }
                            wordhint = true;
                            isTypedGood(ButtonsOfLogoList, false);
                            break;
                    }
                    dialog.dismiss();
                }
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Failure feedback for a full but wrong answer. It shows the bad mark, records a failed
     * attempt on the Logo, and vibrates for 300 ms when settings[1] is on.
     */
    private void onFailure() {
        imageViewGoodOrBad.setImageResource(R.drawable.ic_bad);
        imageViewGoodOrBad.setVisibility(View.VISIBLE);
        logo.addFailedAttempt(this);
        boolean[] settings = UserData.getSettings(this);
        if (settings[1]) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(300);
            }
        }
    }

    /**
     * settings[0] gates the success sound. The player is released once the sound completes.
     */
    private void onSuccess() {
        boolean[] settings = UserData.getSettings(this);
        if (settings[0]) {
            if (mpSuccess != null) {
                mpSuccess.start();
                mpSuccess.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mpSuccess.release();
                    }
                });
            }
        }

        // The rate prompt fires when the done count is a positive multiple of 30 (30 or 60, but
        // not 0 or 45) and the player has not rated yet.
        if (UserData.getCountLogosDone(this) % 30 == 0 && UserData.getCountLogosDone(this) != 0 && !UserData.getUserRated(this)) {
            showRateDialog();
        }
        // The highscore prompt fires only when the done count is exactly 40.
        if (UserData.getCountLogosDone(this) == 40) {
            showTryHighscoreDialog();
        }
        // Dims the hint and share controls to the same 0.4 alpha used when a solved logo is
        // opened.
        hintLetter.setAlpha(0.4f);
        hintRemoveBad.setAlpha(0.4f);
        hintWord.setAlpha(0.4f);
        imageViewWhatsappShare.setAlpha(0.4f);
        imageViewFacebookShare.setAlpha(0.4f);
    }

    /**
     * The central check after a letter is placed or a letter or word hint is used. The done
     * parameter shadows the field of the same name and only means that all slots were filled by
     * typing.
     */
    private void isTypedGood(ArrayList<Button> btnList, boolean done) {
            if (logo.isTypedGood(btnList)) {
                onSuccess();
                imageViewGoodOrBad.setVisibility(View.INVISIBLE);
                // Points come from the Logo and are added before the solve is saved.
                UserData.addPoints(this, logo.getPoints(this));
                for (Button b : btnList) {
                    // Disabling the slots stops the player from clearing letters of a solved name.
                    b.setEnabled(false);
                    b.setTextColor(Color.WHITE);
                }
                hintWord.setEnabled(false);
                hintLetter.setEnabled(false);
                hintRemoveBad.setEnabled(false);

                initDoneLayout();
                // Stores the solve by name and level, which is what logo.isDone reads on a later
                // opening.
                UserData.saveLogoDone(getApplicationContext(), logo.getName(), logo.getLevel());

                // Coins settle once per solve. A word hint costs 2000; otherwise a pending letter
                // hint costs 500; otherwise an unaided solve earns 100. For example, with 1200
                // coins and a letter hint that completes the name, the balance becomes 700 and
                // "-500" floats up.
                if (wordhint) {
                    UserData.setCoins(getApplicationContext(), UserData.getCoins(getApplicationContext()) - 2000);
                    animateAmount("-", 2000);
                    wordhint = false;
                } else if (letterhint) {
                    UserData.setCoins(getApplicationContext(), UserData.getCoins(getApplicationContext()) - 500);
                    animateAmount("-", 500);
                    letterhint = false;
                } else {
                    UserData.setCoins(getApplicationContext(), UserData.getCoins(getApplicationContext()) + 100);
                    animateAmount("+", 100);
                }
            } else {
                // A wrong answer gets feedback only when the typing listener reports that every
                // slot is filled. Hint calls pass false.
                if (done) {
                    onFailure();
                }
                // A letter hint that did not complete the name is still charged 500 here, so each
                // letter hint is paid once, whichever branch runs.
                if (letterhint) {
                    UserData.setCoins(getApplicationContext(), UserData.getCoins(getApplicationContext()) - 500);
                    animateAmount("-", 500);
                    letterhint = false;
                }
            }
            // Refreshes the shown balance after any change in either branch.
            textViewAmount.setText(String.valueOf(UserData.getCoins(getApplicationContext())));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes first to dialogGetCoins.bp, and super sees it only when that call
        // returns false. Request code 666 is checked afterwards either way.
        if (!dialogGetCoins.bp.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }

        // Grants 3000 coins the first time. After that, the stored liked flag blocks repeats and a
        // message is shown instead.
        if (requestCode == 666) {
            if (UserData.getFacebookLiked(this)) {
                Toast.makeText(getApplicationContext(), getString(R.string.already_liked), Toast.LENGTH_LONG).show();
            } else {
                UserData.setCoins(this, UserData.getCoins(this) + 3000);
                UserData.setFacebookLiked(LogoActivity.this);
                Toast.makeText(getApplicationContext(), getString(R.string.coins_3000), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the success sound player if it was created.
        if (mpSuccess != null)
            mpSuccess.release();
    }

    private void showRateDialog() {
        new DialogRate(this).show();
    }

    /**
     * Offers the highscore screen. With no signed-in Firebase user, the yes button shows an error,
     * starts an anonymous sign-in and leaves the dialog open, so a later tap can succeed. With a
     * user, it opens HighscoreActivity with that user's id and dismisses the dialog.
     */
    private void showTryHighscoreDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.dialog_try_highscores);
        ImageButton buttonYes = (ImageButton) dialog.findViewById(R.id.DialogTryHighscoreButtonYes);

        buttonYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
                if (firebaseAuth.getCurrentUser() == null) {
                    Toast.makeText(getApplicationContext(), getString(R.string.highscores_load_failed), Toast.LENGTH_SHORT).show();
                    firebaseAuth.signInAnonymously();
                } else {
                    Intent toHighscoreActivity = new Intent(LogoActivity.this, HighscoreActivity.class);
                    toHighscoreActivity.putExtra("UID", firebaseAuth.getCurrentUser().getUid());
                    startActivity(toHighscoreActivity);
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }

    /**
     * Hides a keyboard letter after a 150 ms fade. The view is disabled during the fade so it
     * cannot be tapped twice. At the end it is set INVISIBLE, because an AlphaAnimation without
     * fillAfter does not keep its end alpha, and it is re-enabled so it works once a clear makes
     * it visible again.
     */
    private void animateFadeOut(final View v) {
        final AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(150);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                v.setVisibility(View.INVISIBLE);
                v.setEnabled(true);
                // Dropping the listener ends this one-shot animation's hold on v.
                fadeOut.setAnimationListener(null);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Block further clicks while the letter is fading out
        v.setEnabled(false);
        v.startAnimation(fadeOut);
    }

    /**
     * Brings a keyboard letter back after its slot is cleared. A null view comes from slots that
     * the word hint filled.
     */
    private void animateFadeIn(final View v) {
        if (v == null) {
            return;
        }
        final AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(150);
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The button is made VISIBLE and re-enabled only when the 150 ms animation ends,
                // so it cannot be tapped again while fading.
                v.setVisibility(View.VISIBLE);
                v.setEnabled(true);
                fadeIn.setAnimationListener(null);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        v.setEnabled(false);
        v.startAnimation(fadeIn);
    }

    // Pulses the view endlessly by alternating a grow and a shrink animation
    private void startScaleAnimation(final View v) {
        // Both scales pivot on the view's centre. The grow step reaches 103% in 750 ms with
        // acceleration, the shrink step returns to 100% in 1000 ms with deceleration, and each
        // one's end starts the other.
        final ScaleAnimation scaleAnimationGrow = new ScaleAnimation(1.0f, 1.03f, 1.0f, 1.03f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimationGrow.setDuration(750);
        scaleAnimationGrow.setInterpolator(new AccelerateInterpolator());
        final ScaleAnimation scaleAnimationDecrease = new ScaleAnimation(1.03f, 1.0f, 1.03f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimationDecrease.setDuration(1000);
        scaleAnimationDecrease.setInterpolator(new DecelerateInterpolator());
        scaleAnimationGrow.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                v.startAnimation(scaleAnimationDecrease);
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
                v.startAnimation(scaleAnimationGrow);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        v.startAnimation(scaleAnimationGrow);
    }

    /**
     * Each constant serves both as a switch key in showHintDialog and as the analytics item_name
     * logged for the purchase.
     */
    private static final String HINT_TYPE_LETTER = "letter";
    private static final String HINT_TYPE_REMOVE_BAD = "remove_bad";
    private static final String HINT_TYPE_WORD = "word";
    private MediaPlayer mpSuccess;
    private ImageView imageViewGoodOrBad;
    private ImageView imageViewFacebookShare;
    private TextView textViewAmount;
    private TextView textViewAnimatedAmount;
    /**
     * Parallel to ButtonsOfLogoList: entry i is the keyboard button whose letter sits in slot i,
     * or null when the slot is empty or was filled by the word hint.
     */
    private Button[] insertedButtonsList;
    /**
     * The 14 keyboard letter buttons, in the order initButtons fills them.
     */
    private Button[] buttonList;
    private ImageView imageViewWhatsappShare;
    private ImageView buttonDelete;

    private Logo logo;
    /**
     * Container for the per-word rows of answer slots.
     */
    private LinearLayout lettersOfLogo;
}
