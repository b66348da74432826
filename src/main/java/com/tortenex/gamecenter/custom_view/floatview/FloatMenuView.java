/*
 * Shows a floating button inside a parent view that can be dragged and snapped to an edge, and
 * that opens a small menu of three items. The constructor inflates a horizontal or vertical layout
 * and wires the touch and click listeners. onTouch moves the view once the finger travels more
 * than 3 px. On release it snaps the view to the near edge or the far edge, depending on which
 * half it lies in, and applyMenuGravity realigns the icon and menu to that side. A click that was
 * not a drag toggles the menu. openMenu and closeMenu pull the view in from the far edge and push
 * it back, and each menu item closes the menu before forwarding the click to menuListener.
 */
package com.tortenex.gamecenter.custom_view.floatview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.utils.DensityUtils;

public class FloatMenuView extends FrameLayout implements View.OnTouchListener {
	// clickable float area
	private FrameLayout floatLayout;
	private ImageView iconView;
	private ImageView notifyView;
	private LinearLayout menuLayout;
	private View shareView;
	/**
	 * When true the view snaps on the Y axis (top or bottom); otherwise it snaps on the X axis
	 * (left or right).
	 */
	private boolean horizontal;
	private View refreshView;
	private View exitView;
	// width and height of the parent view
	private int parentWidth;
	private int parentHeight;
	// whether the view is snapped to the far edge
	private boolean snapped;
	/**
	 * Touch offset inside the view at ACTION_DOWN; subtracting it from the raw coordinates keeps
	 * the grabbed point under the finger while dragging.
	 */
	private float downX;
	private float downY;
	// whether the view is being dragged
	private boolean dragging;
	private OnClickListener menuListener;
	private final int openCode = 100;
	private final int closeCode = 101;
	/**
	 * While true, onTouch ignores all events, so the view cannot be dragged with its menu showing.
	 */
	private boolean menuOpen = false;
	private Context context;
	private boolean touchEnabled = true;

	public void setMenuListener(OnClickListener listener) {
		this.menuListener = listener;
	}

	public FloatMenuView(Context context, boolean horizontal) {
		super(context);
		this.horizontal = horizontal;
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		View v = createView(context);
		addView(v, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Parent size is refreshed on every measure and bounds all snapping. The parent must be a
		// View that has already been laid out; otherwise the cast fails or the sizes are 0.
		parentWidth = ((View) getParent()).getWidth();
		parentHeight = ((View) getParent()).getHeight();
	}

	/**
	 * Inflates the float view, wires its menu listeners and returns it.
	 */
	@SuppressLint("ClickableViewAccessibility")
    private View createView(Context context) {

		LayoutInflater inflater = LayoutInflater.from(context);
		View root;
		if (horizontal) {
			root = inflater.inflate(R.layout.qxz_widget_float_view_h, null);
		} else {
			root = inflater.inflate(R.layout.qxz_widget_float_view, null);
		}
		floatLayout = (FrameLayout) root.findViewById(R.id.qxz_float_view);
		iconView = (ImageView) root.findViewById(R.id.qxz_float_view_icon_imageView);
		notifyView = (ImageView) root.findViewById(R.id.qxz_float_view_icon_notify);
		iconView.setImageResource(R.drawable.qxz_sdk_icon);
		notifyView.setImageResource(R.drawable.qxz_anim_background);
		menuLayout = (LinearLayout) root.findViewById(R.id.qxz_ll_menu);
		shareView = root.findViewById(R.id.qxz_tv_share);
		// Closing first means the listener runs with the menu hidden and the view back at its
		// snapped edge.
		shareView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				closeMenu();
				if (menuListener != null) {
					menuListener.onClick(v);
				}
			}
		});
		refreshView = root.findViewById(R.id.qxz_tv_refresh);
		refreshView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				closeMenu();
				if (menuListener != null) {
					menuListener.onClick(v);
				}
			}
		});
		exitView = root.findViewById(R.id.qxz_tv_exit);
		exitView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				closeMenu();
				if (menuListener != null) {
					menuListener.onClick(v);
				}
			}
		});
		// onTouch returns false on every path, so the click listener below still receives the
		// gesture; the dragging flag tells the two apart.
		root.setOnTouchListener(this);
		root.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {

				// dragging is reset only on ACTION_DOWN, so the click that ends a drag does not
				// toggle the menu.
				if (!dragging) {// a click, not a drag
					if (menuLayout.getVisibility() == View.VISIBLE) {
						closeMenu();
					} else {
						openMenu();
					}
				}
			}
		});

		// Measuring with UNSPECIFIED gives the inflated content its natural size before this view
		// is attached.
		root.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		return root;
	}

	private void openMenu() {
		menuOpen = true;
		menuLayout.setVisibility(View.VISIBLE);
		// At the far edge the view is pulled in by 160dp plus 55dp so the menu fits: a 1080 px
		// parent at density 2 gives 1080 - 320 - 110 = 650.
		if (snapped) {
			if (horizontal) {
				setY(parentHeight - DensityUtils.dp2px(context, 160.0F) - DensityUtils.dp2px(context, 55.0F));
			} else {
				setX(parentWidth - DensityUtils.dp2px(context, 160.0F) - DensityUtils.dp2px(context, 55.0F));
			}
		}
	}

	private void closeMenu() {
		menuOpen = false;
		menuLayout.setVisibility(View.GONE);
		if (snapped) {
			if (horizontal) {
				// Puts the float area back against the far edge, using its width as its extent on
				// either axis.
				setY((parentHeight - floatLayout.getWidth()));
			} else {
				setX((parentWidth - floatLayout.getWidth()));
			}
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (menuOpen) {
			return false;
		}
		int rawX = (int) event.getRawX();
		int rawY = (int) event.getRawY();
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// When snapped, the X offset becomes the float area's width, so a drag places the
				// view's left edge one float width left of the finger.
				if (!snapped) {
					downX = event.getX();
					downY = event.getY();
				} else {
					downX = floatLayout.getWidth();
					downY = event.getY();
				}
				iconView.setImageResource(R.drawable.qxz_sdk_icon);
				dragging = false;
				break;

			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (horizontal) {
					// Snaps to the edge whose half holds the view: with a 1920 px parent, Y = 1000
					// is at least 960, so the view goes to 1920 minus the float width and counts
					// as snapped.
					if (getY() >= (parentHeight / 2)) {
						setY(parentHeight - floatLayout.getWidth());
						snapped = true;
					} else if (getY() < (parentHeight / 2)) {
						snapped = false;
						setY(0);
					}
					// Clamps the other axis so the float area cannot hang past either side of the
					// parent.
					if (getX() + floatLayout.getWidth() > parentWidth) {
						setX(parentWidth - floatLayout.getWidth());
					} else if (getX() < 0) {
						setX(0);
					}
				} else {
					if (getX() >= (parentWidth / 2)) {
						setX(parentWidth - floatLayout.getWidth());
						snapped = true;
					} else if (getX() < (parentWidth / 2)) {
						snapped = false;
						setX(0);
					}
					if (getY() + floatLayout.getWidth() > parentHeight) {
						setY(parentHeight - floatLayout.getWidth());
					} else if (getY() < 0) {
						setY(0);
					}
				}

				iconView.setImageResource(R.drawable.qxz_sdk_icon);
				// Layout gravity follows the snap result, and the stored offsets are cleared for
				// the next gesture.
				applyMenuGravity(snapped);
				downY = 0;
				downX = 0;
				break;
			case MotionEvent.ACTION_MOVE:
				float currentX = event.getX();
				float currentY = event.getY();
				// Counts as a drag when either axis moved more than 3 px; smaller motion keeps it
				// a click.
				if (Math.abs(downX - currentX) > 3 || Math.abs(downY - currentY) > 3) {

					dragging = true;
					// A raw X of 500 with a down offset of 40 places the view's left edge at 460.
					setX(rawX - downX);
					setY(rawY - downY);
					return false;
				}
				break;
			default:
				break;
		}
		return false;
	}

	/**
	 * Sets the gravity (RIGHT, LEFT, BOTTOM or TOP) of the icon and the float area,
	 * and the margins of the menu, depending on which edge the view snapped to.
	 */
	private void applyMenuGravity(boolean snapped) {
		// The 55dp margin matches the 55dp used in openMenu; it is 165 px at density 3.
		int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55, context.getResources().getDisplayMetrics());
		if (horizontal) {
			// At the bottom edge the icon and float area sit at the bottom, and the menu keeps a
			// bottom margin that leaves room for the float area.
			if (snapped) {
				LayoutParams iconParams = (LayoutParams) iconView.getLayoutParams();
				iconParams.setMargins(0, 0, 0, 0);
				iconParams.gravity = Gravity.BOTTOM;
				iconView.setLayoutParams(iconParams);

				LayoutParams rootParams = (LayoutParams) floatLayout.getLayoutParams();
				rootParams.gravity = Gravity.BOTTOM;
				floatLayout.setLayoutParams(rootParams);

				LayoutParams menuParams = (LayoutParams) menuLayout.getLayoutParams();
				menuParams.topMargin = 0;
				menuParams.bottomMargin = margin;
				menuLayout.setLayoutParams(menuParams);
			} else {
				LayoutParams params = (LayoutParams) iconView.getLayoutParams();
				params.gravity = Gravity.TOP;
				iconView.setLayoutParams(params);

				LayoutParams rootParams = (LayoutParams) floatLayout.getLayoutParams();
				rootParams.gravity = Gravity.TOP;
				floatLayout.setLayoutParams(rootParams);

				LayoutParams menuParams = (LayoutParams) menuLayout.getLayoutParams();
				menuParams.topMargin = margin;
				menuParams.bottomMargin = 0;
				menuLayout.setLayoutParams(menuParams);
			}
		} else {
			// At the right edge the icon and float area align right, and the menu keeps a right
			// margin beside them.
			if (snapped) {
				LayoutParams iconParams = (LayoutParams) iconView.getLayoutParams();
				iconParams.gravity = Gravity.RIGHT;
				iconView.setLayoutParams(iconParams);

				LayoutParams rootParams = (LayoutParams) floatLayout.getLayoutParams();
				rootParams.gravity = Gravity.RIGHT;
				floatLayout.setLayoutParams(rootParams);

				LayoutParams menuParams = (LayoutParams) menuLayout.getLayoutParams();
				menuParams.rightMargin = margin;
				menuParams.leftMargin = 0;
				menuLayout.setLayoutParams(menuParams);
			} else {
				LayoutParams params = (LayoutParams) iconView.getLayoutParams();
				params.setMargins(0, 0, 0, 0);
				params.gravity = Gravity.LEFT;
				iconView.setLayoutParams(params);

				LayoutParams rootParams = (LayoutParams) floatLayout.getLayoutParams();
				rootParams.gravity = Gravity.LEFT;
				floatLayout.setLayoutParams(rootParams);

				LayoutParams menuParams = (LayoutParams) menuLayout.getLayoutParams();
				menuParams.leftMargin = margin;
				menuParams.rightMargin = 0;
				menuLayout.setLayoutParams(menuParams);
			}

		}

	}

}
