/*
 * Shows the splash more-apps list as a three-column vertical grid, or the mNet text when there is
 * no network or nothing to show; back press is routed through AppManage.CloseActivityWithAds.
 */
package com.quaviren.dictionaryapp;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pesonal.adsdk.AppManage;
import com.pesonal.adsdk.MoreApp_Data;
import com.pesonal.adsdk.myActivities.Common;

import java.util.List;

public class MoreActivity extends AppCompatActivity {
    List<MoreApp_Data> splash_more_data;
    private RecyclerView recyclerView;
    private TextView txtNoData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_more);

        txtNoData = findViewById(R.id.mNet);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        splash_more_data = AppManage.getInstance(this).get_SPLASHMoreAppData();

        // The offline check comes first, so without a connection the text shows even when the list
        // has items.
        if (!Common.isNetworkConnected(this)) {
            recyclerView.setVisibility(View.GONE);
            txtNoData.setVisibility(View.VISIBLE);
        } else {
            txtNoData.setVisibility(View.GONE);
            showMoreApps();
        }

    }

    private void showMoreApps() {

        // All three conditions must hold: a non-null list, at least one item and a non-zero
        // app_adShowStatus; the early return keeps the grid visible, while any failed check falls
        // through to hiding it.
        if (splash_more_data != null && !splash_more_data.isEmpty() && AppManage.app_adShowStatus != 0) {

            recyclerView.setVisibility(View.VISIBLE);
            txtNoData.setVisibility(View.GONE);
            AdsAdapter adapter = new AdsAdapter(this, splash_more_data);
            recyclerView.setAdapter(adapter);
            return;
        }

        recyclerView.setVisibility(View.GONE);
        txtNoData.setVisibility(View.VISIBLE);

    }


    @Override
    public void onBackPressed() {
        AppManage.getInstance(MoreActivity.this).CloseActivityWithAds(MoreActivity.this, "True");

    }
}
