/*
 * Exit screen reached from the home screen's back press when more-apps entries exist. It offers
 * exit, a Play Store rating link and a cancel that restarts the home screen in a new task, and
 * shows the shared more-apps list in a grid whose taps open each entry's URL.
 */
package com.IxreTia.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.IxreTia.R;
import com.IxreTia.adapter.MoreAppAdapter;
import com.IxreTia.constant.UniqueDeviceID;

public class CloseActivity extends AppCompatActivity {

    GridView gvMoreApps;
    TextView tvExit,tvRate,tvCancal,tvTextMoreApps;
    CardView cvMoreApp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close);

        gvMoreApps = (GridView) findViewById(R.id.gvMoreApps);
        tvExit=(TextView)findViewById(R.id.tvExit);
        tvRate=(TextView)findViewById(R.id.tvRate);
        tvCancal=(TextView)findViewById(R.id.tvCancal);
        cvMoreApp=(CardView)findViewById(R.id.cvMoreApp);
        tvTextMoreApps=(TextView)findViewById(R.id.tvTextMoreApps);

        tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When started from the home screen's back press its task was cleared, so
                // finishing here closes the app's last screen.
                finish();
            }
        });

        tvRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Builds the Play Store listing URL from this app's package name; a device with no
                // handler for it gets a toast instead of a crash.
                String url = "https://play.google.com/store/apps/details?id=" + getPackageName();
                Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(rateIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "Unable to find app", Toast.LENGTH_LONG).show();
                }
            }
        });

        tvCancal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(CloseActivity.this, HomeActivity.class);
                // NEW_TASK with CLEAR_TASK discards this screen's task, so the home screen starts
                // fresh and this screen is gone.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        });

      
        // When the list is null the more-apps section keeps its layout visibility and the grid
        // gets no adapter or click handler.
        if (UniqueDeviceID.moreappList != null) {

            if(UniqueDeviceID.moreappList.size()<=0){
                tvTextMoreApps.setVisibility(View.GONE);
                cvMoreApp.setVisibility(View.GONE);
            }else{
                tvTextMoreApps.setVisibility(View.VISIBLE);
                cvMoreApp.setVisibility(View.VISIBLE);
            }

            MoreAppAdapter moreAppAdapter = new MoreAppAdapter(getApplicationContext(), UniqueDeviceID.moreappList);
            gvMoreApps.setAdapter(moreAppAdapter);
            gvMoreApps.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // The position indexes the same shared list given to the adapter, so it
                    // assumes the list has not been reordered or changed since the grid was
                    // filled.
                    Uri uri = Uri.parse(UniqueDeviceID.moreappList.get(position).app_url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(), "Unable to find app", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }

    /**
     * Back returns to a fresh home screen, like cancel, so only the exit option finishes from
     * here.
     */
    @Override
    public void onBackPressed() {

        Intent i = new Intent(CloseActivity.this, HomeActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }
}
