/*
 * Home screen: inflates activity_main and wires myStatusBtn to open MyStatusActivity and policyBtn
 * to open PolicyActivity, each tap starting a fresh explicit Intent from this activity.
 */
package com.weltatec.statusdownloader;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.weltatec.statusdownloader.activity.MyStatusActivity;

public final class MainActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        findViewById(R.id.myStatusBtn).setOnClickListener(view -> startActivity(new Intent(this, MyStatusActivity.class)));
        findViewById(R.id.policyBtn).setOnClickListener(view -> startActivity(new Intent(this, PolicyActivity.class)));
    }
}
