/*
 * Shows a list of payment methods in a single-choice dialog and reports the user's pick or a
 * cancellation through a TGCashierCallback. onCreate sets the layout and calls initViews, which
 * wires the adapter, the item clicks that set the submit button's enabled state, and the button
 * that calls confirmSelection. The dialog and its adapter hold the same paymentMethods list, so a
 * checked list position indexes straight into it. Rows for known method codes use bundled icons
 * and strings; other rows fetch a logo by URL, cache it, and apply it only if the row still shows
 * that URL.
 */
package ai.amuse.game.sdk.pay;

import ai.amuse.game.R;
import ai.amuse.game.api.AmuseGameSdk;
import ai.amuse.game.api.callback.TGCashierCallback;
import ai.amuse.game.base.net.callback.BitmapCallback;
import ai.amuse.game.sdk.bean.TGAppConfig;
import ai.amuse.game.util.DensityUtil;
import ai.amuse.game.request.RequestBuilder;
import ai.amuse.game.network.HttpClient;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ListView;

import java.util.List;

import okhttp3.Call;

public class TGCashierDialog extends Dialog {

    public ListView paymentListView;
    public PaymentListAdapter adapter;
    public Button submitButton;
    /**
     * The same list reference is handed to the adapter, which is what keeps list positions and
     * indexes into this list in step.
     */
    public final List<TGAppConfig.PaymentConfig.PaymentMethod> paymentMethods;

    public TGCashierDialog(Context context, List<TGAppConfig.PaymentConfig.PaymentMethod> paymentMethods) {
        this(context, R.style.dialog_style, paymentMethods);
    }

    // The theme argument is ignored; the dialog always uses R.style.dialog_style.
    public TGCashierDialog(Context context, int theme, List<TGAppConfig.PaymentConfig.PaymentMethod> paymentMethods) {
        super(context, R.style.dialog_style);
        this.paymentMethods = paymentMethods;
    }

    /**
     * May stay null; every use checks for null first, and it is read when the user acts, so
     * setCallback can be called any time before that.
     */
    public TGCashierCallback callback;

    public void setCallback(TGCashierCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initViews, because the findViewById calls there search this content
        // view and would return null without it.
        setContentView(R.layout.tg_activity_cashier);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        initViews();

        // Back presses and outside touches cancel the dialog and reach this listener; the
        // dismiss() in confirmSelection does not fire it, so a selection never also reports a
        // cancel.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (callback != null)
                    callback.onCancelPayment();
            }
        });
    }

    @Override
    public void show() {
        super.show();

        // Runs after super.show(), by which point onCreate has run and the window's decor view
        // exists; zeroing its padding lets the content reach the window edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
    }

    public final void confirmSelection() {

        // The checked position indexes the same list the adapter shows, so it maps directly into
        // paymentMethods.
        int position = paymentListView.getCheckedItemPosition();
        // With nothing checked, no callback fires and the dialog stays open.
        if (position != ListView.INVALID_POSITION) {

            if (callback != null)
                callback.onSelectPayment(paymentMethods.get(position));

            dismiss();
        }
    }

    public final void initViews() {

        paymentListView = findViewById(R.id.lv_payment_method);
        adapter = new PaymentListAdapter(getContext(), paymentMethods);
        paymentListView.setAdapter(adapter);
        paymentListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        paymentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // submitButton is assigned further down in initViews, but this listener only runs
                // on a later user click, so it is set by then; in single-choice mode the click has
                // already checked the item.
                submitButton.setEnabled(paymentListView.getCheckedItemPosition() != ListView.INVALID_POSITION);
            }
        });

        submitButton = findViewById(R.id.bt_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmSelection();
            }
        });
    }

    public static class PaymentListAdapter extends BaseAdapter {

        public final Context context;
        public final List<TGAppConfig.PaymentConfig.PaymentMethod> paymentMethods;

        public PaymentListAdapter(Context context, List<TGAppConfig.PaymentConfig.PaymentMethod> paymentMethods) {
            this.context = context;
            this.paymentMethods = paymentMethods;
        }

        @Override
        public int getCount() {
            return paymentMethods.size();
        }

        @Override
        public Object getItem(int position) {
            return paymentMethods.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id, since the methods carry no id of their own here.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.tg_cashier_item, null);
                holder = new ViewHolder(convertView);
                // The holder is stored under the tag_0 key so that the tag_1 key stays free for
                // the row's logo URL.
                convertView.setTag(R.id.tag_0, holder);
            } else {
                holder = (ViewHolder) convertView.getTag(R.id.tag_0);
            }

            String logo = paymentMethods.get(position).getLogo();

            // The logo name is appended to the configured prefix, e.g. prefix "img/" and logo
            // "a.png" give "img/a.png".
            String url = AmuseGameSdk.getAppConfig().getImgUrlPrefix() + logo;
            // Set before the switch, so every row, even one with a bundled icon, replaces the URL
            // a recycled view carried; a download still pending for the old URL then sees a
            // mismatch and leaves this row alone.
            holder.textView.setTag(R.id.tag_1, url);
            final String mth = paymentMethods.get(position).getMth();

            // Codes are matched exactly and case-sensitively; any code not listed falls to the
            // default branch and uses the server-provided name and logo.
            switch (mth){
                case "pix":
                    holder.textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.tg_pix, 0, 0, 0);
                    holder.textView.setText(R.string.tg_pix);
                    break;
                case "payBy":
                    holder.textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.tg_payby, 0, 0, 0);
                    holder.textView.setText(R.string.tg_payBy);
                    break;
                case "google":
                    holder.textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.tg_google_pay, 0, 0, 0);
                    holder.textView.setText(R.string.tg_google_pay);
                    break;
                case "xsolla":
                    holder.textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.tg_xsolla, 0, 0, 0);
                    holder.textView.setText(R.string.tg_xsolla);
                    break;
                case "razergold":
                    holder.textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.tg_razer_gold, 0, 0, 0);
                    holder.textView.setText(R.string.tg_razer_gold);
                    break;
                case "ATM/Ibanking":
                    holder.textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.tg_ic_pay_atm_ibanking, 0, 0, 0);
                    holder.textView.setText(R.string.tg_ibanking);
                    break;
                case "Momo":
                    holder.textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.tg_ic_pay_momo, 0, 0, 0);
                    holder.textView.setText(R.string.tg_momo);
                    break;

                case "uGameDeal":
                    holder.textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.tg_ic_pay_more, 0, 0, 0);
                    holder.textView.setText("More");
                    break;
                default:
                    // Only this branch reaches the network or image cache; the cases above use
                    // bundled resources.
                    loadLogo(url, holder.textView);
                    holder.textView.setText(paymentMethods.get(position).getName());
                    break;
            }

            return convertView;
        }

        public final void loadLogo(final String url, final CheckedTextView textView) {

            // A cache hit is applied at once on the calling thread, with no request made.
            Bitmap bitmap = AmuseGameSdk.getImgCache(url);
            if (bitmap != null) {

                Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                // Bounds must be set by hand because setCompoundDrawables, unlike the
                // WithIntrinsicBounds variant, draws using the drawable's own bounds; this fixes
                // the icon at a 16dp square.
                drawable.setBounds(0, 0, DensityUtil.dp2px(context, 16.0F), DensityUtil.dp2px(context, 16.0F));
                textView.setCompoundDrawables(drawable, null, null, null);

            } else {

                ((RequestBuilder) HttpClient.getInstance()
                        .newUrlBuilder()
                        .setUrl(url))
                        .build()
                        .enqueue(new BitmapCallback() {

                            @Override
                            public void onResponse(Bitmap response, int id) {

                                // The cache is filled before the tag check, so a later row with
                                // the same URL hits the cache even if this row has since been
                                // recycled.
                                AmuseGameSdk.setImageCache(url, response);

                                // Only apply the image if the view has not been recycled for another url
                                if ((null != response) && url.equals(textView.getTag(R.id.tag_1))) {
                                    Drawable drawable = new BitmapDrawable(context.getResources(), response);
                                    drawable.setBounds(0, 0, DensityUtil.dp2px(context, 16.0F), DensityUtil.dp2px(context, 16.0F));
                                    textView.setCompoundDrawables(drawable, null, null, null);
                                }
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }
                        });
            }
        }
    }

    /**
     * Holds the row's single CheckedTextView so a recycled row skips a repeated findViewById.
     */
    public static class ViewHolder {
        public CheckedTextView textView;

        public ViewHolder(View convertView) {
            this.textView = convertView.findViewById(R.id.tv_pay_method);
        }
    }

}
