/*
 * Shows the activity_privacy_policy layout under a "Privacy Policy" heading, and the back image
 * closes the screen by finishing the activity; no other text is set in this code.
 */
package com.IxreTia.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.IxreTia.R;

public class PrivacyPolicyActivity extends AppCompatActivity {

    TextView tvHeading;
    ImageView ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        tvHeading = (TextView) findViewById(R.id.tvHeading);
        tvHeading.setText("Privacy Policy");
        ivBack = (ImageView) findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
