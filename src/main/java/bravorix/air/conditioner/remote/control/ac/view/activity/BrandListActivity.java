/*
 * Brand picker screen: an alphabetically grouped brand list with a side letter index and a search
 * overlay. onCreate binds the views, then wires two RecyclerViews, their adapters and the listener
 * objects. It then loads brand names from CommandUtil into brandNames and sorts them with
 * SortHelper into brands for the main list. Each text change runs filterData, which fills the
 * search adapter from brandNames and shows or hides the overlay. selectBrand logs analytics and
 * requests an interstitial; the ad callback opens TestActivity for a result, and onActivityResult
 * resets the search and may close this screen.
 */
package bravorix.air.conditioner.remote.control.ac.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.CommandUtil;
import lib.sdk.core.base.ads.interstitial.AdCallback;
import lib.sdk.core.base.ads.interstitial.InterstitialAdManager;
import lib.sdk.core.base.analytics.Analytics;

import java.util.ArrayList;
import java.util.List;

import bravorix.air.conditioner.remote.control.ac.R;
import bravorix.air.conditioner.remote.control.ac.adapter.BrandListAdapter;
import bravorix.air.conditioner.remote.control.ac.adapter.BrandSeachAdapter;
import bravorix.air.conditioner.remote.control.ac.view.diy.ClearEditText;
import bravorix.air.conditioner.remote.control.ac.view.diy.SideBar;

import app.model.SortItem;
import app.helper.SortHelper;
import app.remote.listener.BrandListAdapterListener;
import app.remote.listener.BrandListBackClickListener;
import app.remote.listener.BrandListFocusListener;
import app.remote.listener.BrandSearchAdapterListener;
import app.remote.listener.SideBarListener;
import app.remote.listener.BrandSearchEditorActionListener;
import app.remote.listener.BrandListScrollListener;

@SuppressLint("NonConstantResourceId")
public class BrandListActivity extends BaseActivity {

    /**
     * The views are injected by ButterKnife.bind in onCreate. They are null before that call and
     * after the generated binding's unbind, and they must not be private because the binding
     * assigns them directly.
     */
    @BindView(R.id.iv_brand_back)
    public ImageView mBack;
    @BindView(R.id.edit_brand_search)
    public ClearEditText mEditText;
    @BindView(R.id.rlv_brand_list)
    public RecyclerView mRecyclerView;
    @BindView(R.id.side_bar_brand)
    public SideBar mSideBar;
    @BindView(R.id.rlv_brand_search)
    public RecyclerView mRlySearch;

    /**
     * Both adapters are created in onCreate. The main list shows SortItem entries, and the search
     * list shows plain name strings.
     */
    public BrandListAdapter brandAdapter;
    public BrandSeachAdapter searchAdapter;

    /**
     * brandNames keeps the raw names and is the source for search filtering. brands holds the same
     * names as sorted SortItem objects for the main list. Both lists are final, so they are
     * refilled in place rather than replaced.
     */
    public final List<String> brandNames = new ArrayList<>();
    public final List<SortItem> brands = new ArrayList<>();
    /**
     * Index into SideBar.letters for the letter highlighted when the screen opens.
     */
    public static final int FIRST_INDEX = 0;

    /**
     * Forwards each callback to the ClearEditText's same-named methods, then refilters on
     * afterTextChanged. Because of this, setting the text programmatically, as onActivityResult
     * does, also updates the search overlay.
     */
    public final TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            mEditText.beforeTextChanged(s, start, count, after);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mEditText.onTextChanged(s, start, before, count);
        }

        @Override
        public void afterTextChanged(Editable editable) {
            mEditText.afterTextChanged(editable);
            if (mEditText.getText() != null) {
                filterData(mEditText.getText().toString());
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_list);
        // Bind must come after setContentView because it looks up views in the inflated layout.
        // Every line below depends on the bound fields.
        ButterKnife.bind(this);

        mBack.setOnClickListener(new BrandListBackClickListener(this));

        // Each list gets its own LinearLayoutManager because a layout manager can be attached to
        // only one RecyclerView. The SideBar listener receives the main list's manager.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        LinearLayoutManager searchLayoutManager = new LinearLayoutManager(this);

        mRecyclerView.setLayoutManager(layoutManager);
        mRlySearch.setLayoutManager(searchLayoutManager);
        brandAdapter = new BrandListAdapter();
        searchAdapter = new BrandSeachAdapter();
        mRecyclerView.setAdapter(brandAdapter);
        mRlySearch.setAdapter(searchAdapter);
        brandAdapter.itemListener = new BrandListAdapterListener(this);
        searchAdapter.itemListener = new BrandSearchAdapterListener(this);

        mSideBar.setOnTouchingLetterChangedListener(new SideBarListener(this, layoutManager));

        mEditText.setOnFocusChangeListener(new BrandListFocusListener(this));
        mEditText.addTextChangedListener(searchWatcher);
        mEditText.setOnEditorActionListener(new BrandSearchEditorActionListener(this));
        mSideBar.setChoose(SideBar.letters[FIRST_INDEX]);

        mRecyclerView.addOnScrollListener(new BrandListScrollListener(this));

        // The lists are cleared so that they hold only this load. In the try block, a failure in
        // getBrandNames leaves both lists empty. A failure in sortByInitial leaves brandNames
        // filled but brands empty, so search still works while the main list stays blank.
        brandNames.clear();
        brands.clear();
        try {
            this.brandNames.addAll(CommandUtil.getBrandNames(this));
            this.brands.addAll(SortHelper.sortByInitial(brandNames));
        } catch (UnsatisfiedLinkError e) {
            e.getMessage();
        }

        // The adapter keeps its own list, so the sorted items are copied into it before the list
        // is refreshed.
        brandAdapter.brands.clear();
        brandAdapter.brands.addAll(brands);
        brandAdapter.notifyDataSetChanged();

        Analytics.logEvent("select_brand_display");
    }

    /**
     * Matches are case-insensitive substrings, kept in brandNames order. For example, a filter of
     * "ab" keeps "Cab" and "ABC" but drops "Bca". A null or empty filter clears the results and
     * hides the search list, and the non-empty path always shows it, even with zero matches.
     */
    private void filterData(String filterStr) {

        synchronized (this) {
            final List<String> resultList = new ArrayList<>();
            if (TextUtils.isEmpty(filterStr)) {
                searchAdapter.brandNames.clear();
                searchAdapter.brandNames.addAll(resultList);
                searchAdapter.notifyDataSetChanged();
                mRlySearch.setVisibility(View.GONE);
            } else {
                for (String brandName : brandNames) {
                    if (brandName.toLowerCase().contains(filterStr.toLowerCase())) {
                        resultList.add(brandName);
                    }
                }
                searchAdapter.brandNames.clear();
                searchAdapter.brandNames.addAll(resultList);
                searchAdapter.notifyDataSetChanged();
                mRlySearch.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Any result, whatever the request code, clears the search text and focus. Through
     * searchWatcher this runs filterData with an empty string, which hides the overlay. Result
     * code 2 also finishes this screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mEditText.setText("");
        mEditText.clearFocus();
        if (resultCode == 2)
            finish();
    }

    /**
     * Logs three analytics events, then requests the "Inter_BrandPageChoose" interstitial.
     * onResult ignores success, so whenever the callback runs, TestActivity opens with the brand
     * under the key "brand" and request code 1. Its result then arrives in onActivityResult.
     */
    public final void selectBrand(final String brand) {
        Analytics.logEventWithValue("select_brand_btn_click", "brand");
        Analytics.logEventWithValue("select_brand_choose", brand);
        Analytics.logEvent("select_brand_choose_a_brand");
        InterstitialAdManager manager = InterstitialAdManager.getInstance();
        AdCallback adCallback = new AdCallback() {
            @Override
            public void onResult(boolean success) {
                Intent parentIntent = new Intent(BrandListActivity.this, TestActivity.class);
                parentIntent.putExtra("brand", brand);
                BrandListActivity.this.startActivityForResult(parentIntent,1);
            }
        };
        manager.showInterstitial(this, "Inter_BrandPageChoose",
                manager.getConfig().adUnitId, adCallback);
    }

}
