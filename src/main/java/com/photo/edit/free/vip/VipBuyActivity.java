/*
 * Builds the VIP page in onCreate. It reads the LaunchConfig extra, wires the close and buy
 * buttons, attaches the two handlers to this host and starts the VIP flow. It then loads the goods
 * on a background task and shows them on the UI thread. Rows are added to a LinearLayout and
 * mirrored in the goods list, and tapping a row stores its id in selectedGoodsId, which the buy
 * button passes to the order dialog. unlocked and close each run the config's matching callback,
 * if there is one, and finish the page; the back key goes through close.
 */
package com.photo.edit.free.vip;

import android.app.Activity;
import android.content.Context;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.billing.ui.vip.order.OrderDialog;
import app.billing.ui.vip.order.helper.ActionHandler;
import app.common.lib.vip.mvp.FlowHost;
import app.settings.VipRepository;
import bolts.Task;
import kotlin.Unit;

/**
 * The VIP page: the goods that the VIP server offers, the buy button that opens the order dialog of the
 * chosen goods, and a close button. On opening it checks and restores the VIP state; a VIP unlock hands
 * on to the success callback of its {@link LaunchConfig}, closing to the close callback.
 */
public final class VipBuyActivity extends AppCompatActivity implements FlowHost {
    public static final String EXTRA_CONFIG = "launch_config";

    public LaunchConfig config;
    public final ActionHandler vip = new ActionHandler(null);
    public final app.billing.ui.vip.order.impl.ActionHandler orders = new app.billing.ui.vip.order.impl.ActionHandler();
    public final List<VipGoods> goods = new ArrayList<>();
    /**
     * Stays empty when no goods are shown, so the buy button then opens the order dialog with the
     * empty string.
     */
    public String selectedGoodsId = "";

    public static void start(Activity activity, LaunchConfig config) {
        activity.startActivity(new Intent(activity, VipBuyActivity.class).putExtra(EXTRA_CONFIG, config));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_buy);
        // Null when the page is started without the extra; every later use of config checks for
        // that.
        config = (LaunchConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        View close = findViewById(R.id.vip_close);
        close.setVisibility(config == null || config.showClose ? View.VISIBLE : View.GONE);
        close.setOnClickListener(v -> close());
        findViewById(R.id.vip_buy).setOnClickListener(v -> OrderDialog.newInstance(selectedGoodsId, this::unlocked)
                .show(getSupportFragmentManager(), "order"));
        vip.attach(this);
        orders.attach(this);
        vip.setOnDone(this::unlocked);
        vip.startFlow(true, null);
        vip.processOrder(null);
        vip.refreshFlow();
        // loadGoods catches Exception in both of its steps, so getResult yields a list that is
        // empty when the server fails, and showGoods then shows the empty view.
        Task.callInBackground(VipBuyActivity::loadGoods)
                .continueWith(task -> {
                    showGoods(task.getResult());
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * The goods groups from the server (none when it is unavailable), after the user's reward state and
     * orders, which the server keeps.
     */
    public static List<VipGoodsGroup> loadGoods() {
        // The reward and order requests run first and their failures are ignored, so a failure
        // there does not stop the goods request.
        try {
            VipRepository.INSTANCE.fetchReward();
            VipRepository.INSTANCE.requestOrders(1, 20);
        } catch (Exception ignored) {
        }
        try {
            return VipRepository.INSTANCE.getGoodsGroups();
        } catch (Exception e) {
            return Collections.emptyList();
        }
    }

    public void showGoods(List<VipGoodsGroup> groups) {
        LinearLayout list = findViewById(R.id.vip_goods);
        // Clearing both the views and the list keeps row index i matching goods index i if
        // showGoods runs again.
        list.removeAllViews();
        goods.clear();
        for (VipGoodsGroup group : groups) {
            for (VipGoods item : group.getGoods()) {
                TextView row = new TextView(this);
                row.setText(item.getText1());
                row.setPadding(0, 24, 0, 24);
                row.setBackgroundResource(R.drawable.vip_goods_row);
                row.setOnClickListener(v -> {
                    selectedGoodsId = item.getGoodsId();
                    for (int i = 0; i < list.getChildCount(); i++) {
                        // Marks only the tapped row as selected, so at most one row is in the
                        // selected state.
                        list.getChildAt(i).setSelected(list.getChildAt(i) == v);
                    }
                });
                list.addView(row);
                goods.add(item);
            }
        }
        // Hands the shown goods to the VIP handler in the same order as the rows.
        ActionHandler.access$setGoodsList(vip, goods);
        if (!goods.isEmpty()) {
            // Selecting the first row in code gives selectedGoodsId a value before the user taps
            // anything.
            list.getChildAt(0).performClick();
        }
        findViewById(R.id.vip_empty).setVisibility(list.getChildCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /** The VIP is unlocked: hand on to the success callback. */
    public Unit unlocked() {
        // Reached both from the order dialog and from the VIP handler's done event; the page
        // finishes either way, even without a callback.
        if (config != null && config.successCallback != null) {
            config.successCallback.onSuccess(this);
        }
        finish();
        return Unit.INSTANCE;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Releases both handlers that onCreate attached before the activity is destroyed.
        vip.release();
        orders.release();
        super.onDestroy();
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
