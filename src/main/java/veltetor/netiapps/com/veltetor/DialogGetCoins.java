/*
 * Builds the get-coins dialog and acts as the billing handler for its own BillingProcessor. A pack
 * button only starts a purchase. Later, when the library calls onProductPurchased, the product id
 * is looked up in PACKS to add coins, consume the purchase and show a toast. Before that lookup,
 * the call is handed on to any special-deal dialog opened from here. The like button passes the
 * page intent to the activity and closes the dialog. onStart decides whether to show the
 * special-deal button each time the dialog appears.
 */
package veltetor.netiapps.com.veltetor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

/**
 * Every screen's "get coins": a like of the Facebook page (request code 666, paid by the
 * activity's onActivityResult), coin packs bought through bp, and the special deal.
 */
class DialogGetCoins extends Dialog implements BillingProcessor.IBillingHandler {

    // The coin packs: product id and the coins it adds, by position.
    private static final String[] PACKS = {"coins_5000", "coins_15000", "coins_40000"};
    /**
     * Indexed like PACKS, so entry i of each array belongs to the same pack, and the three arrays
     * must keep the same length and order. For example, "coins_15000" at index 1 adds 15000 coins
     * and is bought from the second pack button.
     */
    private static final int[] PACK_COINS = {5000, 15000, 40000};
    private static final int[] PACK_BUTTONS = {R.id.DialogGetCoinsButtonPack1, R.id.DialogGetCoinsButtonPack2, R.id.DialogGetCoinsButtonPack3};

    private Context context;
    /**
     * Visible within the package. It is created for each dialog with this dialog as its handler,
     * so purchase callbacks arrive at onProductPurchased below.
     */
    BillingProcessor bp;
    private Button buttonSpecialDeal;
    /**
     * Null until the special-deal button is tapped, which is why onProductPurchased checks it
     * before forwarding.
     */
    private DialogSpecialDeal specialDeal;

    DialogGetCoins(@NonNull final Context context) {
        super(context);
        this.context = context;

        bp = new BillingProcessor(context, "YOUR_LICENSE_KEY", this);

        //Remove title bar, center the dialog and make the background transparent
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.CENTER);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        setContentView(R.layout.dialog_get_coins);

        TextView label = (TextView) findViewById(R.id.DialogGetCoinsTextViewLabel);
        Button buttonLike = (Button) findViewById(R.id.DialogGetCoinsButtonLike);
        buttonSpecialDeal = (Button) findViewById(R.id.DialogGetCoinsButtonSpecialDeal);
        Button buttonClose = (Button) findViewById(R.id.DialogGetCoinsButtonClose);

        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Overpass-Regular.ttf");
        label.setTypeface(typeface);
        buttonLike.setTypeface(typeface);
        buttonSpecialDeal.setTypeface(typeface);
        buttonClose.setTypeface(typeface);

        buttonLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) context).startActivityForResult(Util.getOpenFacebookIntent(context), 666);
                dismiss();
            }
        });

        for (int i = 0; i < PACKS.length; i++) {
            final String productId = PACKS[i];
            Button buttonPack = (Button) findViewById(PACK_BUTTONS[i]);
            buttonPack.setTypeface(typeface);
            // Built from the coin count and the localized coins string: 15000 and "Coins" give
            // "15000 Coins".
            buttonPack.setText(PACK_COINS[i] + " " + context.getString(R.string.coins));
            buttonPack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // No coins are added here. They arrive only when the billing library reports
                    // the purchase through onProductPurchased.
                    bp.purchase((Activity) context, productId);
                }
            });
        }

        buttonSpecialDeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Kept in the field, so purchase callbacks that reach this dialog later can be
                // passed on to the deal.
                specialDeal = new DialogSpecialDeal(context);
                specialDeal.show();
            }
        });

        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Asked at every show, as removing ads hides the deal.
        buttonSpecialDeal.setVisibility(DialogSpecialDeal.checkIfToShow(context) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails transactionDetails) {
        // The activity hands every purchase result to bp, the deal's too: the deal gets it on.
        if (specialDeal != null)
            specialDeal.onProductPurchased(productId, transactionDetails);
        // Each pack is checked, and the ids are distinct, so at most one matches. An id such as
        // "special_deal" matches none and adds nothing here.
        for (int i = 0; i < PACKS.length; i++) {
            if (PACKS[i].equals(productId)) {
                UserData.addCoins(context, PACK_COINS[i]);
                // Consumed, so that the pack can be bought again.
                bp.consumePurchase(productId);
                // The coins_added string is formatted with the pack's count, e.g. 40000 for
                // "coins_40000".
                Toast.makeText(context, context.getString(R.string.coins_added, PACK_COINS[i]), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    /**
     * Billing errors do nothing here: no coins are added and no toast is shown.
     */
    @Override
    public void onBillingError(int i, @Nullable Throwable throwable) {

    }

    @Override
    public void onBillingInitialized() {

    }
}
