package com.photo.edit.free.vip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.feature.main.trial.launch.LaunchConfig;
import com.filter.camera.lite.utils.VipGoods;
import com.filter.camera.lite.utils.VipGoodsGroup;
import com.telsalix.cameraorpcts.R;

import java.util.Collections;
import java.util.List;

import app.settings.VipRepository;
import bolts.Task;

/**
 * The VIP page: the goods that the VIP server offers, and a close button. Closing it hands on to the close
 * callback of its {@link LaunchConfig}.
 */
public final class VipBuyActivity extends AppCompatActivity {
    public static final String EXTRA_CONFIG = "launch_config";

    public LaunchConfig config;

    public static void start(Activity activity, LaunchConfig config) {
        activity.startActivity(new Intent(activity, VipBuyActivity.class).putExtra(EXTRA_CONFIG, config));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_buy);
        config = (LaunchConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        View close = findViewById(R.id.vip_close);
        close.setVisibility(config == null || config.showClose ? View.VISIBLE : View.GONE);
        close.setOnClickListener(v -> close());
        Task.callInBackground(VipBuyActivity::loadGoods)
                .continueWith(task -> {
                    showGoods(task.getResult());
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
    }

    /** The goods groups from the server; none when it is unavailable. */
    public static List<VipGoodsGroup> loadGoods() {
        try {
            return VipRepository.INSTANCE.getGoodsGroups();
        } catch (Exception e) {
            return Collections.emptyList();
        }
    }

    public void showGoods(List<VipGoodsGroup> groups) {
        LinearLayout list = findViewById(R.id.vip_goods);
        list.removeAllViews();
        for (VipGoodsGroup group : groups) {
            for (VipGoods goods : group.getGoods()) {
                TextView item = new TextView(this);
                item.setText(goods.getText1());
                item.setPadding(0, 24, 0, 24);
                list.addView(item);
            }
        }
        findViewById(R.id.vip_empty).setVisibility(list.getChildCount() == 0 ? View.VISIBLE : View.GONE);
    }

    public void close() {
        if (config != null && config.closeCallback != null) {
            config.closeCallback.onClose(this);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        close();
    }
}
