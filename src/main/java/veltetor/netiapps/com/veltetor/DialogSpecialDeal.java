/*
 * Presents an offer that adds 5000 coins and sets the no-ads flag, bought through the in-app
 * billing library. The constructor logs a present_offer analytics event, sets the font on the
 * views, and starts a looping pulse animation on the buy button. The buy button logs
 * select_content and starts a purchase of the special_deal product. The billing processor reports
 * back through onProductPurchased, which credits the coins, sets no-ads and cancels the dialog;
 * cancelling releases the billing processor.
 */
package veltetor.netiapps.com.veltetor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.google.firebase.analytics.FirebaseAnalytics;

public class DialogSpecialDeal extends Dialog implements BillingProcessor.IBillingHandler {

    /**
     * Must be an Activity, because the purchase call casts it to one.
     */
    Context context;
    private BillingProcessor bp;
    /**
     * One product id serves three uses: the purchase request, the match in the purchase callback,
     * and item_name in both analytics events.
     */
    private final String SPECIAL_DEAL = "special_deal";
    private FirebaseAnalytics firebaseAnalytics;
    private ScaleAnimation scaleAnimationGrow, scaleAnimationDecrease;

    DialogSpecialDeal(@NonNull Context context) {
        super(context);
        this.context = context;

        firebaseAnalytics = FirebaseAnalytics.getInstance(context);

        // This dialog registers itself as the billing handler, so purchase results arrive in the
        // overridden callbacks below.
        bp = new BillingProcessor(context, "YOUR_LICENSE_KEY", this);

        //Remove title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        //Center this dialog
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.dialog_special_deal);

        // Logged on every construction, so each time the offer is built counts as one
        // presentation.
        Bundle bundle = new Bundle();
        bundle.putString("item_name", SPECIAL_DEAL);
        firebaseAnalytics.logEvent("present_offer", bundle);

        TextView label = (TextView) findViewById(R.id.DialogDealTextViewLabel);
        TextView textViewRemoveAdsInfo = (TextView) findViewById(R.id.DialogDealTextViewRemoveAdsInfo);
        TextView textViewRemoveAdsAmount = (TextView) findViewById(R.id.DialogDealTextViewRemoveAdsAmount);
        TextView textViewBuy5000Info = (TextView) findViewById(R.id.DialogDealTextViewBuy5000Info);
        TextView textViewBuy5000Amount = (TextView) findViewById(R.id.DialogDealTextViewBuy5000Amount);
        TextView textViewPlus = (TextView) findViewById(R.id.DialogDealTextViewPlus);
        TextView textViewDescMain = (TextView) findViewById(R.id.DialogDealTextViewDescMain);
        TextView textViewDescSecondary = (TextView) findViewById(R.id.DialogDealTextViewDescSecondary);
        Button buttonDeal = (Button) findViewById(R.id.DialogDealButton);

        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Overpass-Regular.ttf");
        label.setTypeface(typeface);
        textViewRemoveAdsAmount.setTypeface(typeface);
        textViewRemoveAdsInfo.setTypeface(typeface);
        textViewBuy5000Info.setTypeface(typeface);
        textViewBuy5000Amount.setTypeface(typeface);
        textViewPlus.setTypeface(typeface);
        textViewDescMain.setTypeface(typeface);
        textViewDescSecondary.setTypeface(typeface);
        buttonDeal.setTypeface(typeface);



        buttonDeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("item_name", SPECIAL_DEAL);
                firebaseAnalytics.logEvent("select_content", bundle);
                // The billing flow needs an Activity, hence the cast. The result does not come
                // back here but later, through onProductPurchased.
                bp.purchase((Activity) DialogSpecialDeal.this.context, SPECIAL_DEAL);

            }
        });

        startScaleAnimation(buttonDeal);

        // Release happens only on cancel. cancel() after a purchase, the back button and a touch
        // outside all run this listener, but a plain dismiss() would skip it and leave bp
        // unreleased.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (bp != null)
                    bp.release();
            }
        });
    }

    @Override
    public void onProductPurchased(@NonNull String s, @Nullable TransactionDetails transactionDetails) {
        // Only the special_deal id is acted on; other product ids do nothing. Coins are read and
        // written back plus 5000, so 120 becomes 5120.
        if(s.equals(SPECIAL_DEAL)) {
            Toast.makeText(context,"Thank you for your purchase!",Toast.LENGTH_LONG).show();
            UserData.setCoins(context, UserData.getCoins(context) + 5000);
            UserData.setNoAds(context);
            // cancel() rather than dismiss() so the cancel listener releases the billing
            // processor.
            cancel();
        }
    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    @Override
    public void onBillingError(int i, @Nullable Throwable throwable) {

    }

    @Override
    public void onBillingInitialized() {

    }


    /**
     * Builds two scale animations that start each other from their end callbacks, so the view
     * keeps pulsing. It grows from 100% to 103% around its centre over 750 ms with acceleration,
     * then shrinks back over 1000 ms with deceleration. Both are kept in fields so each listener
     * can reach the other animation.
     */
    private void startScaleAnimation(final View v) {
        scaleAnimationGrow = new ScaleAnimation(1.f, 1.03f, 1.f, 1.03f,
                Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);

        scaleAnimationGrow.setDuration(750);
        scaleAnimationGrow.setInterpolator(new AccelerateInterpolator());

        scaleAnimationDecrease = new ScaleAnimation(1.03f, 1.f, 1.03f, 1.f,
                Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);

        scaleAnimationDecrease.setDuration(1000);
        scaleAnimationDecrease.setInterpolator(new DecelerateInterpolator());

        scaleAnimationGrow.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                v.startAnimation(scaleAnimationDecrease);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });

        scaleAnimationDecrease.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                v.startAnimation(scaleAnimationGrow);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });

        // Starting the grow half begins the loop; from then on each end callback starts the next
        // half.
        v.startAnimation(scaleAnimationGrow);
    }

    /**
     * Returns false when UserData.getNoAds is false and true otherwise. The two counter reads in
     * between do not change the result.
     */
    public static boolean checkIfToShow(Context context) {
        if(!UserData.getNoAds(context)) return false;

        UserData.getCountLogosDone(context);
        UserData.getSpecialDealCount(context);

        return true;

    }
}
