/*
 * Draws a draggable logo that floats over an Activity's content view and docks to its left or
 * right screen edge. Construction loads the logo from assets and places it at the right edge, a
 * tenth of the way down. It then wraps the logo in a full-size frame inside the content view,
 * hides it, and starts a timer that shows it after two seconds. Every position change is made on
 * the single mFloatParams object through its left and top margins. Timer tasks run on a background
 * thread and only post messages, and mTimerHandler makes the view changes. destroy undoes this
 * setup.
 */
package com.widget.privacy;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Timer;
import java.util.TimerTask;

public class FloatView extends FrameLayout implements View.OnTouchListener {
    /**
     * All four image names refer to the same asset, so the logo looks the same while docked left,
     * docked right, pressed or idle.
     */
    private static final String FLOAT_VIEW_RIGHT = "feed.png";
    private static final String FLOAT_VIEW_LEFT = "feed.png";
    private static final String FLOAT_VIEW_LOGO_UP = "feed.png";
    private static final String FLOAT_VIEW_LOGO_DOWN = "feed.png";
    /**
     * Message codes sent by the timer tasks and dispatched in mTimerHandler.
     */
    private final int HANDLER_TYPE_HIDE_LOGO = 100;
    private final int HANDLER_TYPE_CANCEL_ANIM = 101;
    /**
     * Its width sets the first right-edge position, and its height caps the top margin after
     * rotation.
     */
    public Bitmap mRootBitmap;
    /**
     * Shared position of this view inside the full-size wrapper frame. leftMargin and topMargin
     * are screen pixels, and each drag, snap or rotation edits them and reapplies the object.
     */
    private FrameLayout.LayoutParams mFloatParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    private Timer mTimer;
    private TimerTask mTimerTask;
    private View mRootFloatView;
    private Context mContext;
    /**
     * Screen size in pixels, refreshed on every configuration change and used for edge snapping
     * and drag limits.
     */
    private int mScreenWidth;
    private int mScreenHeight;
    private WindowManager mWindowManager;
    private int mRootFloatViewWidth;
    private int mRootFloatViewHeight;
    /**
     * Local touch-down point, used only for the 3 px drag threshold.
     */
    private float mTouchStartX;
    private float mTouchStartY;
    /**
     * Raw touch-down and touch-up points, which isMoved compares to tell a tap from a drag.
     */
    private float mTouchStartRawY;
    private float mTouchStartRawX;
    private float mTouchUpRawY;
    private float mTouchUpRawX;
    private ImageView mIvFloatLogo;
    /**
     * Edge the view last snapped to. It picks the right or left image and the gravity used by the
     * hide message.
     */
    private boolean mIsRight;
    private boolean mDraging;

    private FloatViewClickListener mFloatViewClickListener;
    /**
     * Set by the timer starters and read before scheduling; mCanHide is cleared after the first
     * hide message so later ones do nothing.
     */
    private boolean mCanShow = false;
    private boolean mCanHide;
    private final static int HANDLER_TYPE_SHOW_LOGO = 102;
    private boolean mShowLoader = true;

    /**
     * 构造函数
     */
    public FloatView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Screen size and the bitmap must be known before the margins are computed, and the layout
     * params must be set before the view is inserted. Example: a 1080 x 1920 screen with a 120 px
     * wide logo gives leftMargin 960 and topMargin 192.
     */
    private void init(Context context) {
        this.mContext = context;
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
        mFloatParams.gravity = Gravity.LEFT | Gravity.TOP;
        // Overwrites the metrics height with Display.getHeight(), and this value is the one used
        // for the top margin below.
        mScreenHeight = mWindowManager.getDefaultDisplay().getHeight();
        mRootBitmap = AssetsResourceUtils.getAssetsBitmap(context, FLOAT_VIEW_RIGHT);
        // Requires the asset to load, because getAssetsBitmap returns null on an IOException and
        // getWidth would then throw.
        mFloatParams.leftMargin = mScreenWidth - mRootBitmap.getWidth();
        mFloatParams.topMargin = mScreenHeight / 10;
        mFloatParams.width = LayoutParams.WRAP_CONTENT;
        mFloatParams.height = LayoutParams.WRAP_CONTENT;

        mRootFloatView = createView(context);
        addView(mRootFloatView);
        setLayoutParams(mFloatParams);
        mIsRight = true;

        addContentView(context, this);

        mTimer = new Timer();
        // hide() runs at once while the first show task waits 2000 ms, so the view starts gone and
        // then appears.
        timerForShow();
        hide();
    }

    /**
     * The context must be an Activity, because of the cast. The MATCH_PARENT wrapper lets the
     * margins of mFloatParams place the logo anywhere over the content area, and removeFloatView
     * later removes this wrapper.
     */
    private void addContentView(Context context, View rootFloatView) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.LEFT | Gravity.TOP;

        FrameLayout contentFrameLayout = ((Activity) context).findViewById(android.R.id.content);
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(lp);
        frameLayout.addView(rootFloatView);
        contentFrameLayout.addView(frameLayout);
    }

    public void setFloatViewClickListener(FloatViewClickListener floatViewClickListener) {
        this.mFloatViewClickListener = floatViewClickListener;
    }

    /**
     * Re-reads the screen size after rotation, keeps a right-docked view on the right edge, and
     * keeps the top margin within the new height.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        DisplayMetrics dm = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
        int left = mFloatParams.leftMargin;
        // Keeps the logo fully on the new screen. Example: topMargin 1700, new height 1080 and
        // bitmap height 120 give top 960.
        int top = Math.min(mFloatParams.topMargin, mScreenHeight - mRootBitmap.getHeight());
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                //竖屏状态
                if (mIsRight) {
                    mFloatParams.leftMargin = mScreenWidth - mRootBitmap.getWidth();
                    mFloatParams.topMargin = top;
                } else {
                    mFloatParams.leftMargin = 0;
                    mFloatParams.topMargin = top;
                }
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                //横屏状态
                if (mIsRight) {
                    mFloatParams.leftMargin = mScreenWidth - mRootBitmap.getWidth();
                    mFloatParams.topMargin = top;
                } else {
                    // In landscape a left-docked view keeps its previous leftMargin, while
                    // portrait resets it to 0.
                    mFloatParams.leftMargin = left;
                    mFloatParams.topMargin = top;
                }
                break;
        }
        updateView();
    }

    /**
     * Wraps the logo in its own frame and measures it with UNSPECIFIED specs so it takes the
     * image's natural size. Touches are caught on the image, not on the frame.
     */
    private View createView(Context context) {
        FrameLayout frameLayout = new FrameLayout(context);
        mIvFloatLogo = new ImageView(context);
        mIvFloatLogo.setImageBitmap(AssetsResourceUtils.getAssetsBitmap(context, FLOAT_VIEW_LOGO_DOWN));
        frameLayout.addView(mIvFloatLogo);
        frameLayout.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mIvFloatLogo.setOnTouchListener(this);
        return frameLayout;
    }

    private void updateView() {
        setLayoutParams(mFloatParams);
        invalidate();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any touch cancels the pending timer task, so the periodic show stops after the first
        // interaction. The view size is read on each event because it is needed for centring and
        // snapping.
        removeTimerTask();
        mRootFloatViewWidth = mRootFloatView.getWidth();
        mRootFloatViewHeight = mRootFloatView.getHeight();

        // Positions use whole raw screen pixels, while the drag threshold uses the unrounded local
        // coordinates.
        int eventX = (int) event.getRawX();
        int eventY = (int) event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartRawX = event.getRawX();
                mTouchStartRawY = event.getRawY();
                mTouchStartX = event.getX();
                mTouchStartY = event.getY();
                mIvFloatLogo.setImageBitmap(AssetsResourceUtils.getAssetsBitmap(mContext, FLOAT_VIEW_LOGO_DOWN));
                mDraging = false;
                // Returning true on DOWN is what makes the MOVE and UP events of the same gesture
                // reach this listener.
                return true;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                float moveY = event.getY();
                // 如果移动量大于3才移动
                if (Math.abs(mTouchStartX - moveX) > 3.0 || Math.abs(mTouchStartY - moveY) > 3.0) {
                    // A drag needs more than 3 px of movement on either axis, in view-local
                    // coordinates. The view is centred horizontally on the finger while its right
                    // half stays on screen. Its top follows the raw finger Y unless its lower half
                    // would pass the screen bottom.
                    mDraging = true;
                    //更新浮动窗口位置参数
                    if (eventX + mRootFloatViewWidth / 2 <= mScreenWidth)
                        mFloatParams.leftMargin = eventX - mRootFloatViewWidth / 2;
                    if (eventY + (mRootFloatViewHeight / 2) <= mScreenHeight)
                        mFloatParams.topMargin = eventY;
                    setLayoutParams(mFloatParams);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDraging = false;
                mTouchUpRawX = event.getRawX();
                mTouchUpRawY = event.getRawY();
                mIvFloatLogo.setImageBitmap(AssetsResourceUtils.getAssetsBitmap(mContext, FLOAT_VIEW_LOGO_DOWN));
                // Snaps to the nearer edge by the left margin alone. Example: on a 1080 px screen,
                // leftMargin 600 is at least 540, so it becomes 1080 minus the view width and
                // docks right; leftMargin 400 becomes 0.
                if (mFloatParams.leftMargin >= mScreenWidth / 2) {
                    mFloatParams.leftMargin = mScreenWidth - mRootFloatViewWidth;
                    mIsRight = true;
                } else {
                    mFloatParams.leftMargin = 0;
                    mIsRight = false;
                }
                // A tap still snaps first. The listener fires only when the finger stayed within
                // 10 px on both axes.
                if (!isMoved() && mFloatViewClickListener != null) {
                    mFloatViewClickListener.click(this);
                }
                setLayoutParams(mFloatParams);
                invalidate();
                break;
            default:
                break;
        }
        // MOVE, UP and CANCEL return false, even though they were handled here.
        return false;
    }

    /**
     * True when either raw axis moved more than 10 px between down and up. Example: a shift of 8
     * px in x and 12 px in y counts as moved.
     */
    public boolean isMoved() {
        return !(Math.abs(mTouchStartRawX - mTouchUpRawX) <= 10
                && Math.abs(mTouchStartRawY - mTouchUpRawY) <= 10);
    }

    /**
     * Cancels only the scheduled task; mTimer stays alive so a new task can be scheduled on it.
     */
    private void removeTimerTask() {
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    /**
     * Removes the full-size frame that addContentView put into the content view. Any exception
     * from removeView is printed and ignored.
     */
    private void removeFloatView() {
        try {
            // This view's parent is the full-size wrapper from addContentView, and the wrapper's
            // parent is the Activity content view.
            ViewGroup frameLayout = (ViewGroup) getParent();
            ((ViewGroup) frameLayout.getParent()).removeView(frameLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hide() {
        // GONE removes the view from layout, so it takes no space and gets no touches until
        // show().
        this.setVisibility(View.GONE);
    }

    public void show() {
        if (this.getVisibility() != View.VISIBLE) {
            this.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Aligns the image inside its wrapper frame: gravity RIGHT for the right edge, or LEFT with
     * margins cleared for the left edge.
     */
    private void refreshFloatMenu(boolean right) {
        if (right) {
            FrameLayout.LayoutParams parms = (FrameLayout.LayoutParams) mIvFloatLogo
                    .getLayoutParams();
            parms.gravity = Gravity.RIGHT;
            mIvFloatLogo.setLayoutParams(parms);
        } else {
            FrameLayout.LayoutParams parms = (FrameLayout.LayoutParams) mIvFloatLogo
                    .getLayoutParams();
            parms.setMargins(0, 0, 0, 0);
            parms.gravity = Gravity.LEFT;
            mIvFloatLogo.setLayoutParams(parms);
        }
    }

    /**
     * Replaces any pending task and schedules a show message after 2000 ms, then every 3000 ms.
     * show() changes nothing while the view is already visible.
     */
    private void timerForShow() {
        mCanShow = true;
        if (mTimerTask != null) {
            try {
                mTimerTask.cancel();
                mTimerTask = null;
            } catch (Exception e) {
            }
        }
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = mTimerHandler.obtainMessage();
                msg.what = HANDLER_TYPE_SHOW_LOGO;
                mTimerHandler.sendMessage(msg);
            }
        };
        if (mCanShow) {
            mTimer.schedule(mTimerTask, 2000, 3 * 1000);
        }
    }

    /**
     * Replaces any pending task and schedules a hide message after 6000 ms, then every 3000 ms.
     * Because the handler clears mCanHide, only the first message changes the image.
     */
    private void timerForHide() {
        mCanHide = true;
        if (mTimerTask != null) {
            try {
                mTimerTask.cancel();
                mTimerTask = null;
            } catch (Exception e) {
            }
        }
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = mTimerHandler.obtainMessage();
                msg.what = HANDLER_TYPE_HIDE_LOGO;
                mTimerHandler.sendMessage(msg);
            }
        };
        if (mCanHide) {
            mTimer.schedule(mTimerTask, 6000, 3 * 1000);
        }
    }

    /*
     * handles the timer messages
     *  */
    final Handler mTimerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == HANDLER_TYPE_HIDE_LOGO) {
                if (mCanHide) {
                    mCanHide = false;
                    if (mIsRight) {
                        mIvFloatLogo.setImageBitmap(AssetsResourceUtils.getAssetsBitmap(mContext, FLOAT_VIEW_RIGHT));
                    } else {
                        mIvFloatLogo.setImageBitmap(AssetsResourceUtils.getAssetsBitmap(mContext, FLOAT_VIEW_LEFT));
                    }
                    refreshFloatMenu(mIsRight);
                }
            } else if (msg.what == HANDLER_TYPE_CANCEL_ANIM) {
                mShowLoader = false;
            } else if (msg.what == HANDLER_TYPE_SHOW_LOGO) {
                show();
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Hides the view, detaches its wrapper, cancels the pending task and the Timer thread, and
     * drops queued show messages. mTimer is null afterwards, so the timers cannot be restarted.
     */
    public void destroy() {
        hide();
        removeFloatView();
        removeTimerTask();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        try {
            mTimerHandler.removeMessages(HANDLER_TYPE_SHOW_LOGO);
        } catch (Exception e) {
        }
    }

    private void openFeedback() {
    }

    private void openUserCenter() {
    }

}
