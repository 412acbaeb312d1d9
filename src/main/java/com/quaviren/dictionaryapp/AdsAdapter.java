/*
 * Shows a list of MoreApp_Data entries as rows with each entry's logo and a scrolling name, and
 * opens the entry when its row is tapped. onCreateViewHolder inflates item_ad_item and applies a
 * fade animation. onBindViewHolder fills the row and sets its click handler. A package-name value
 * that starts with "http" is opened as a web page in a Custom Tab through openCustomTab. Any other
 * value is added as the id parameter of a store details address and opened with ACTION_VIEW.
 */
package com.quaviren.dictionaryapp;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pesonal.adsdk.MoreApp_Data;
import com.pesonal.adsdk.myActivities.Common;

import java.util.List;

public class AdsAdapter  extends RecyclerView.Adapter<AdsAdapter.RecyclerViewHolder>{
    /**
     * Kept as the caller's list. A null list gives getItemCount a result of zero, so no row is
     * ever bound.
     */
    private List<MoreApp_Data> mArrayList;
    public Context mContext;

    public AdsAdapter(Context context, List<MoreApp_Data> marraylist) {
        mArrayList = marraylist;
        mContext = context;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_item, parent, false);
        Common.setFadeAnimation(itemLayoutView);
        return new RecyclerViewHolder( itemLayoutView);
    }
    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {


                // A marquee only scrolls while its TextView is selected, so every bind sets the
                // selected state again on the row it reuses.
                holder.txtAppName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                holder.txtAppName.setSelected(true);
            // The logo is loaded as a bitmap. The launcher icon shows while it loads and stays
            // there if the load fails.
            Glide.with(mContext).asBitmap().load(mArrayList.get(position).getApp_logo())
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(holder.cvLogo);
        holder.txtAppName.setText(mArrayList.get(position).getApp_name());

        // The listener captures the position passed to this bind and reads the entry at that index
        // when tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                        // A value starting with "http" is treated as a full web address. Anything
                        // else is taken as a package name and goes to the store branch.
                        if (mArrayList.get(position).getApp_packageName().startsWith("http")) {
                            try {

                                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                                    builder.setToolbarColor(ContextCompat.getColor(mContext, R.color.colorAccent));
                                    CustomTabsIntent customTabsIntent = builder.build();

                                    openCustomTab(mContext, customTabsIntent,
                                            Uri.parse(mArrayList.get(position).getApp_packageName()));

                            } catch (Exception e) {
                                // Errors from building or launching the tab are only logged, so
                                // the tap then does nothing visible.
                                e.printStackTrace();
                            }
                        } else {

                            // If no app can handle this view intent, the ActivityNotFoundException
                            // reaches the outer catch and is ignored.
                            mContext.startActivity(new Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("http://play.google.com/store/apps/details?id="
                                                    + mArrayList.get(position).getApp_packageName()))

                            );
                        }


                } catch (ActivityNotFoundException e) {
                }
            }
        });

    }

    /**
     * Pins the tab to one browser package. If that package is not installed, the link opens in
     * whichever browser handles it.
     */
    public static void openCustomTab(Context context, CustomTabsIntent customTabsIntent, Uri uri) {
        String packageName = "com.android.chrome";
        customTabsIntent.intent.setPackage(packageName);
        try {
            customTabsIntent.launchUrl(context, uri);
        } catch (ActivityNotFoundException e) {
            // Clearing the package lets the intent go to any app that handles the link. If none
            // exists, this second launch throws out of the method, and the caller's catch logs it.
            customTabsIntent.intent.setPackage(null);
            customTabsIntent.launchUrl(context, uri);
        }
    }


    @Override
    public int getItemCount() {
        // Guards against a null list passed to the constructor.
        if (mArrayList != null) {
            return mArrayList.size();
        }
        return 0;
    }

    /**
     * Looks up the row's views once per inflated layout, so binds reuse them without calling
     * findViewById again.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        ImageView cvLogo;
        TextView txtAppName, install_text;

        RecyclerViewHolder(View view) {
            super(view);
            cvLogo = view.findViewById(R.id.appicon);
            txtAppName =  view.findViewById(R.id.txtAppName);
            install_text =  view.findViewById(R.id.install_text);

            // Sets the same marquee settings as onBindViewHolder, so the name can scroll even
            // before the first bind.
            txtAppName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            txtAppName.setSelected(true);
        }
    }
}
