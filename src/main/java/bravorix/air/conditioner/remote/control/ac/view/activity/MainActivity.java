/*
 * Home screen that lists the saved remotes or, when there are none, shows an add group. onCreate
 * binds the views, acquires the RemoteController, sets up a two-column staggered grid and loads
 * the RemoteBean rows from LitePal. It then requests a launch ad whose route depends on the ad
 * config's showMode. onStart reloads the rows so that stored changes made while another screen was
 * in front are shown, and onDestroy releases the controller acquired in onCreate. Header and
 * add-button taps all arrive in click.
 */
package bravorix.air.conditioner.remote.control.ac.view.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.CommandUtil;
import app.ir.remote.RemoteController;
import app.ads.consent.AdUnit;
import app.ads.consent.AdsManager;
import app.ads.consent.XorStringDecoder;
import app.ads.appopen.AppOpenManager;
import lib.sdk.core.base.ads.appopen.AppOpenRequest;
import lib.sdk.core.base.ads.launch.AdLoadCallback;
import lib.sdk.core.base.ads.launch.AdManager;
import lib.sdk.core.base.ads.launch.AdRequest;
import lib.sdk.core.base.analytics.Analytics;

import java.util.List;

import org.litepal.LitePal;

import bravorix.air.conditioner.remote.control.ac.R;
import bravorix.air.conditioner.remote.control.ac.adapter.RemoteAdapter;
import bravorix.air.conditioner.remote.control.ac.bean.RemoteBean;
import bravorix.air.conditioner.remote.control.ac.view.diy.RlvItemDecoration;

import app.remote.listener.AppNameShareClickListener;
import app.remote.listener.ShareAppClickListener;
import app.remote.listener.MoreAppsClickListener;
import app.remote.listener.MarketClickListener;

@SuppressLint("NonConstantResourceId")
public class MainActivity extends BaseActivity {

    /**
     * The views are assigned by MainActivity_ViewBinding through ButterKnife.bind, and that class
     * also routes the click ids to click.
     */
    @BindView(R.id.cl_main_root)
    public ConstraintLayout mClRoot;
    @BindView(R.id.aiv_main_header_more)
    public AppCompatImageView mMore;
    @BindView(R.id.group_main_add)
    public Group mGroupAdd;
    @BindView(R.id.rlv_main_remote)
    public RecyclerView mRecyclerView;

    /**
     * The grid's adapter. loadRemotes rebuilds its remotes list.
     */
    public RemoteAdapter remoteAdapter;

    /**
     * The ids in the annotation are routed here by the generated binding through debounced
     * listeners. Any other id falls to the default case and does nothing.
     */
    @OnClick({R.id.aiv_main_add, R.id.aiv_main_header_ad, R.id.aiv_main_header_more})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.aiv_main_add:
                Analytics.logEvent("no_remote_main_button_total_click");
                Analytics.logEventWithValue("no_remote_main_btn_click", "add_remote");
                Intent intent = new Intent(MainActivity.this, BrandListActivity.class);
                startActivity(intent);
                // overridePendingTransition takes effect only when called right after
                // startActivity, which replaces the default animation with a fade.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.aiv_main_header_ad:
                // Opens the market page for a fixed package, with "header" passed as the source.
                CommandUtil.openMarket(MainActivity.this, "com.remotecontrol.tvremote.universal", "header");
                break;
            case R.id.aiv_main_header_more:
                // The popup is 148 by 152 dp, converted to pixels, and it is focusable and
                // outside-touchable, so a tap outside dismisses it. Each of the four items
                // receives the popup along with the activity.
                View morePopView = LayoutInflater.from(this).inflate(R.layout.dialog_main_more, null, false);
                PopupWindow popupWindow = new PopupWindow(morePopView, CommandUtil.dpToPx(148), CommandUtil.dpToPx(152), true);
                popupWindow.setOutsideTouchable(true);
                morePopView.findViewById(R.id.llc_more_feedback).setOnClickListener(new AppNameShareClickListener(this, popupWindow));
                morePopView.findViewById(R.id.llc_more_shape).setOnClickListener(new ShareAppClickListener(this, popupWindow));
                morePopView.findViewById(R.id.llc_more_policy).setOnClickListener(new MoreAppsClickListener(this, popupWindow));
                morePopView.findViewById(R.id.llc_more_apps).setOnClickListener(new MarketClickListener(this, popupWindow));
                // The x offset of -110 dp moves the popup left of the anchor's left edge. Its 148
                // dp width then ends 38 dp to the right of that edge.
                popupWindow.showAsDropDown(view, -CommandUtil.dpToPx(110), 0);
                // The selected state of mMore is set by loadRemotes: true when remotes exist. Here
                // it picks the remote_ or no_remote_ analytics event names.
                if (!mMore.isSelected()) {
                    Analytics.logEvent("no_remote_main_button_total_click");
                    Analytics.logEventWithValue("no_remote_main_btn_click", "more");
                } else {
                    Analytics.logEvent("remote_main_button_total_click");
                    Analytics.logEventWithValue("remote_main_btn_click", "more");
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // Paired with release in onDestroy, so each created MainActivity holds the controller for
        // its whole life.
        RemoteController.getInstance(this).acquire();

        // The grid uses two columns, and the decoration is given the same span count.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new RlvItemDecoration(2, 0, 0));
        remoteAdapter = new RemoteAdapter(this);
        mRecyclerView.setAdapter(remoteAdapter);

        loadRemotes(true);

        Analytics.logEvent("main_display");

        // checkSettings runs before either ad path. A null interstitialUnit always falls to the
        // final else. For example, showMode 2 with no unit still calls showAd directly with a
        // request whose unit is null.
        AdManager manager = AdManager.getInstance();
        AdRequest request = new AdRequest(manager.getConfig().interstitialUnit, "Inter_Enter", false);
        AdsManager.instance.checkSettings();
        // show mode 2 hands the request over to the app-open manager, the others show it directly
        if (manager.getConfig().showMode == 1 && manager.getConfig().interstitialUnit != null) {
            XorStringDecoder.decode(new byte[]{}, new byte[]{});
            manager.showAd(this, request, null);
        } else if (manager.getConfig().showMode == 2 && manager.getConfig().interstitialUnit != null) {
            XorStringDecoder.decode(new byte[]{}, new byte[]{});
            AdLoadCallback callback = new AdLoadCallback(manager, null);
            AppOpenManager appOpenManager = AppOpenManager.instance;
            AdUnit adUnit = request.adUnit;
            String placement = request.placement;
            Dialog dialog = request.dialog;
            long timeoutMillis = request.timeoutMillis;
            int retryCount = request.retryCount;
            boolean cancelable = request.cancelable;
            // The AppOpenRequest copies every field from the AdRequest, and fromLaunch marks it as
            // coming from app launch.
            AppOpenRequest appOpenRequest = new AppOpenRequest(adUnit, placement, dialog, timeoutMillis, retryCount, false, cancelable);
            appOpenRequest.fromLaunch = true;
            appOpenManager.showAdIfReady(this, appOpenRequest, callback);
        } else {
            XorStringDecoder.decode(new byte[]{}, new byte[]{});
            manager.showAd(this, request, null);
        }
    }

    @Override
    public void onDestroy() {
        // The controller is released before super.onDestroy, which balances the acquire call in
        // onCreate.
        RemoteController.getInstance(this).release();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart also follows onCreate, so on the first launch the rows are read twice.
        loadRemotes(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * With no rows, the add group is shown, the grid is hidden and the adapter's old items are
     * left in place. Otherwise the adapter gets the placeholder plus every row, so three saved
     * remotes give four items. INVISIBLE, unlike GONE, keeps the add group's space in the
     * ConstraintLayout.
     */
    public final void loadRemotes(boolean loadProgram) {
        List<RemoteBean> data = LitePal.findAll(RemoteBean.class);
        if (data.size() == 0) {
            mGroupAdd.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mMore.setSelected(false);
            mClRoot.setBackgroundColor(ContextCompat.getColor(this, R.color.placeholder_main_bg_empty));
        } else {
            mGroupAdd.setVisibility(View.INVISIBLE);
            remoteAdapter.remotes.clear();
            // the list starts with an empty bean before the saved remotes
            remoteAdapter.remotes.add(new RemoteBean());
            remoteAdapter.remotes.addAll(data);
            remoteAdapter.notifyDataSetChanged();
            mRecyclerView.setVisibility(View.VISIBLE);
            mMore.setSelected(true);
            mClRoot.setBackgroundColor(ContextCompat.getColor(this, R.color.placeholder_main_bg_list));
        }
    }

    @Override
    public void onBackPressed() {
        // Queries the database again and logs the number of saved remotes as a string.
        Analytics.logEventWithValue("remote_num", "" + LitePal.findAll(RemoteBean.class).size());
        super.onBackPressed();
    }
}
