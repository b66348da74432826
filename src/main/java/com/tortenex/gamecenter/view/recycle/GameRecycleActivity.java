/*
 * Hosts three swipeable tabs, for recyclable games, recycle records and an explanation, each a
 * fragment in one ViewPager. The intent's index extra picks the opening tab. An intent delivered
 * to a running instance through onNewIntent moves to its index and refreshes the games and records
 * fragments. Swiping and tapping a tab title both go through the pager, whose page listener
 * restyles the tab bar, so the tab bar and the shown page stay in step.
 */
package com.tortenex.gamecenter.view.recycle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.adapter.CommonViewPagerAdapter;
import com.tortenex.gamecenter.view.main.dialog.CustomServiceDialog;
import com.tortenex.gamecenter.view.recycle.fragment.GameRecycleFragment;
import com.tortenex.gamecenter.view.recycle.fragment.RecycleExplainFragment;
import com.tortenex.gamecenter.view.recycle.fragment.RecycleRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class GameRecycleActivity extends CommonToolbarActivity {

	@Bind(R.id.tv_games)
	TextView     tvGames;
	@Bind(R.id.games_bottom)
	View         gamesBottom;
	@Bind(R.id.tv_record)
	TextView     tvRecord;
	@Bind(R.id.record_bottom)
	View         recordBottom;
	@Bind(R.id.tv_explain)
	TextView     tvExplain;
	@Bind(R.id.explain_bottom)
	View         explainBottom;
	@Bind(R.id.vp_my_games)
	ViewPager    vpMyGames;
	@Bind(R.id.ll_content)
	LinearLayout llContent;
	/**
	 * Tab position: 0 is games, 1 is records and 2 is the explanation; it defaults to 0 when the
	 * intent has no index.
	 */
	private             int currentIndex = 0;
	private CommonViewPagerAdapter     pagerAdapter;
	private GameRecycleFragment  gameFragment;
	private RecycleRecordFragment    recordFragment;
	private RecycleExplainFragment   explainFragment;
	private CustomServiceDialog      customerServiceHelper;
	/**
	 * The order of this list sets the pager positions and must match the cases in updateTabs and
	 * onViewClicked.
	 */
	private List<Fragment>           fragments = new ArrayList<>();

	public static Intent createGameRecycleIntent(Context context, int index) {
		Intent intent = new Intent(context, GameRecycleActivity.class);
		intent.putExtra("index", index);
		return intent;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_game_recycle;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		currentIndex = intent.getIntExtra("index", 0);
		// Each step is skipped while its target is still null, such as before setupViews has run.
		if (vpMyGames != null) {
			vpMyGames.setCurrentItem(currentIndex);
		}
		if (gameFragment != null) {
			gameFragment.refresh();
		}
		if (recordFragment != null) {
			recordFragment.refresh();
		}
	}

	@Override
	protected void initVariables() {
		elevationEnabled = false;
		currentIndex = getIntent().getIntExtra("index", 0);
	}

	@Override
	protected void initData() {
		setupViews();
	}

	private void setupViews() {
		ButterKnife.bind(this);
		setupPager();
		customerServiceHelper = new CustomServiceDialog(this);
		customerServiceHelper.createDialog();
	}

	private void setupPager() {
		// The null checks stop a repeat call from adding the same fragment to the list twice.
		if (gameFragment == null) {
			gameFragment = GameRecycleFragment.newInstance();
			fragments.add(gameFragment);
		}
		if (recordFragment == null) {
			recordFragment = RecycleRecordFragment.newInstance();
			fragments.add(recordFragment);
		}
		if (explainFragment == null) {
			explainFragment = RecycleExplainFragment.newInstance();
			fragments.add(explainFragment);
		}
		pagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), fragments);
		vpMyGames.setAdapter(pagerAdapter);
		// A limit of three keeps all three pages alive, so switching tabs does not destroy and
		// rebuild their views.
		vpMyGames.setOffscreenPageLimit(3);
		vpMyGames.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				updateTabs(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		// Set after the listener is added, so opening on a nonzero index also restyles the tabs.
		vpMyGames.setCurrentItem(currentIndex);
	}

	private void updateTabs(int position) {
		switch (position) {
			case 0:
				// The selected tab gets dark text and its underline; the others get grey text.
				tvGames.setTextColor(Color.parseColor("#333333"));
				tvRecord.setTextColor(Color.parseColor("#999999"));
				tvExplain.setTextColor(Color.parseColor("#999999"));
				gamesBottom.setVisibility(View.VISIBLE);
				// INVISIBLE rather than GONE keeps each underline's space, so the tab row does not
				// shift.
				recordBottom.setVisibility(View.INVISIBLE);
				explainBottom.setVisibility(View.INVISIBLE);
				break;
			case 1:
				tvGames.setTextColor(Color.parseColor("#999999"));
				tvRecord.setTextColor(Color.parseColor("#333333"));
				tvExplain.setTextColor(Color.parseColor("#999999"));
				gamesBottom.setVisibility(View.INVISIBLE);
				recordBottom.setVisibility(View.VISIBLE);
				explainBottom.setVisibility(View.INVISIBLE);
				break;
			case 2:
				tvGames.setTextColor(Color.parseColor("#999999"));
				tvRecord.setTextColor(Color.parseColor("#999999"));
				tvExplain.setTextColor(Color.parseColor("#333333"));
				gamesBottom.setVisibility(View.INVISIBLE);
				recordBottom.setVisibility(View.INVISIBLE);
				explainBottom.setVisibility(View.VISIBLE);
				break;
		}
	}

	@OnClick({R.id.tv_games, R.id.tv_record, R.id.tv_explain, R.id.iv_customer})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_games:
				// Tab taps only move the pager; the restyling then comes from onPageSelected.
				vpMyGames.setCurrentItem(0);
				break;
			case R.id.tv_record:
				vpMyGames.setCurrentItem(1);
				break;
			case R.id.tv_explain:
				vpMyGames.setCurrentItem(2);
				break;
			case R.id.iv_customer:
				customerServiceHelper.show();
				break;
		}
	}
}
