package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

/**
 * Tints the translucent status and navigation bars by adding colored views
 * to the window decor.
 * <p/>
 * {@link SystemBarTint.BarConfig} holds the system bar sizes of the current
 * device configuration.
 */
public class SystemBarTint {

	/**
	 * Default tint color for both bars: 60% black.
	 */
	public static final int SHADE_COLOR = 0x99000000;

	private static String propertyValue;
	private final BarConfig config;
	private boolean statusTranslucent;
	private boolean navTranslucent;
	private boolean statusTintVisible;
	private boolean navTintVisible;
	private View statusBarView;
	private View navBarView;

	static {
		// reads a system property through reflection
		if ( Build.VERSION.SDK_INT >= 19 ) {
			try {
				Method declaredMethod = Class.forName( StringDecoder.decode( new byte[]{},
						new byte[]{} ) )
						.getDeclaredMethod( StringDecoder.decode( new byte[]{},
						new byte[]{} ), String.class );
				declaredMethod.setAccessible( true );
				propertyValue = (String) declaredMethod.invoke( null,
						StringDecoder.decode( new byte[]{},
						new byte[]{} ) );
			} catch (Throwable e) {
				propertyValue = null;
			}
		}
	}


	@TargetApi(19)
	public SystemBarTint(Activity activity) {

		Window win = activity.getWindow();
		ViewGroup decorView = (ViewGroup) win.getDecorView();

		// if running kitkat
		if ( Build.VERSION.SDK_INT >= 19 ) {
			TypedArray typedArray = activity.obtainStyledAttributes( new int[]{

					android.R.attr.windowTranslucentStatus,
					android.R.attr.windowTranslucentNavigation
			} );
			try {
				statusTranslucent = typedArray.getBoolean( 0, false );
				navTranslucent = typedArray.getBoolean( 1, false );
			} finally {
				typedArray.recycle();
			}

			WindowManager.LayoutParams winParams = win.getAttributes();
			final int bits_status = winParams.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
			if ( bits_status != 0 ) {
				statusTranslucent = true;
			}

			final int bits_nav = winParams.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
			if ( bits_nav != 0 ) {
				navTranslucent = true;
			}
		}
		config = new BarConfig( activity, statusTranslucent, navTranslucent );
		if ( !config.hasNavBar() ) {
			navTranslucent = false;
		}

		if ( statusTranslucent ) {
			addStatusBarView( activity, decorView );
		}

		if ( navTranslucent ) {
			addNavBarView( activity, decorView );
		}
	}

	/**
	 * Creates a view to take the status bar shape
	 *
	 * @param context the context
	 * @param decor   the decor view
	 */
	private void addStatusBarView(Context context, ViewGroup decor) {
		statusBarView = new View( context );

		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, config.getStatusBarHeight() );
		params.gravity = Gravity.TOP;

		// if the navigation bar is tinted and sits on the right
		if ( navTranslucent && !config.isTablet() ) {
			params.rightMargin = config.getNavBarWidth();
		}

		statusBarView.setLayoutParams( params );
		// Default shade color: 60% black
		statusBarView.setBackgroundColor( SHADE_COLOR );
		statusBarView.setVisibility( View.GONE );

		decor.addView( statusBarView );
	}

	public static String getPropertyValue() {
		return propertyValue;

	}

	private void addNavBarView(Context context, ViewGroup decor) {
		navBarView = new View( context );

		FrameLayout.LayoutParams params;

		// navigation bar at the bottom
		if ( config.isTablet() ) {
			params = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, config.getNavBarHeight() );
			params.gravity = Gravity.BOTTOM;
		} else {
			// navigation bar on the right side
			params = new FrameLayout.LayoutParams(
					config.getNavBarWidth(), FrameLayout.LayoutParams.MATCH_PARENT );
			params.gravity = Gravity.RIGHT;
		}

		navBarView.setLayoutParams( params );
		navBarView.setBackgroundColor( SHADE_COLOR );
		navBarView.setVisibility( View.GONE );

		decor.addView( navBarView );
	}

	public void setStatusBarDrawable(Drawable statusbarDrawable) {
		if ( statusTranslucent ) {
			statusBarView.setBackgroundDrawable( statusbarDrawable );
		}
	}

	/**
	 * Sets the alpha of both tints
	 *
	 * @param alpha range from 0.0 to 1.0 (completly transparent to opaque)
	 */
	public void setTintAlpha(float alpha) {
		setStatusBarAlpha( alpha );
		setNavBarAlpha( alpha );
	}

	public void setStatusBarResource(int res) {
		if ( statusTranslucent ) {
			statusBarView.setBackgroundResource( res );
		}
	}

	public boolean isNavTintVisible() {
		return navTintVisible;
	}

	public void setStatusTintVisible(boolean visible) {
		statusTintVisible = visible;
		if ( statusTranslucent ) {
			statusBarView.setVisibility( visible ? View.VISIBLE : View.GONE );
		}
	}

	public BarConfig getConfig() {
		return config;
	}

	public void setNavBarDrawable(Drawable navBarDrawable) {
		if ( navTranslucent ) {
			navBarView.setBackgroundDrawable( navBarDrawable );
		}
	}

	public void setStatusBarColor(int color) {
		if ( statusTranslucent ) {
			statusBarView.setBackgroundColor( color );
		}
	}

	@TargetApi(11)
	public void setStatusBarAlpha(float alpha) {
		if ( !statusTranslucent ) {
			return;
		}

		if ( Build.VERSION.SDK_INT >= 11 ) {
			statusBarView.setAlpha( alpha );
		}
	}

	public boolean isStatusTintVisible() {
		return statusTintVisible;
	}

	/**
	 * Sets transparency value to navigation bar
	 *
	 * @param alpha value of transparency. Range of values starts from 0.0->1.0
	 *              (0% -> 100%)
	 */
	@TargetApi(11)
	public void setNavBarAlpha(float alpha) {
		if ( !navTranslucent ) {
			return;
		}

		if ( Build.VERSION.SDK_INT >= 11 ) {
			navBarView.setAlpha( alpha );
		}
	}

	public void setNavBarColor(int color) {
		if ( navTranslucent ) {
			navBarView.setBackgroundColor( color );
		}
	}

	public void setNavBarResource(int res) {
		if ( navTranslucent ) {
			navBarView.setBackgroundResource( res );
		}
	}

	/**
	 * Sets a generic drawable to every tint of the System Bar
	 *
	 * @param drawable used to decorate SystemBar
	 */
	public void setTintDrawable(Drawable drawable) {
		setStatusBarDrawable( drawable );
		setNavBarDrawable( drawable );
	}

	/**
	 * Sets a color to every tint of the System Bar
	 *
	 * @param color used to decorate SystemBar
	 */
	public void setTintColor(int color) {
		setStatusBarColor( color );
		setNavBarColor( color );
	}

	public void setNavTintVisible(boolean visible) {
		navTintVisible = visible;
		if ( navTranslucent ) {
			navBarView.setVisibility( visible ? View.VISIBLE : View.GONE );
		}
	}

	/**
	 * Sets a generic resource to both tints
	 *
	 * @param res resource that will be used in setBackgroundResource
	 */
	public void setTintResource(int res) {
		setStatusBarResource( res );
		setNavBarResource( res );
	}

	/**
	 * Class which describes system bar sizing and other characteristics for the
	 * current device configuration.
	 */
	public static class BarConfig {

		private static final String STATUS_BAR_HEIGHT_RES = StringDecoder.decode( new byte[]{}, new byte[]{} );
		private static final String NAV_BAR_HEIGHT_RES = StringDecoder.decode( new byte[]{}, new byte[]{} );
		private static final String NAV_BAR_WIDTH_RES = StringDecoder.decode( new byte[]{},
				new byte[]{} );
		private static final String SHOW_NAV_BAR_RES = StringDecoder.decode( new byte[]{}, new byte[]{} );
		private static final String DECOR_RES_KEY = StringDecoder.decode( new byte[]{}, new byte[]{} );
		private final boolean isPortrait;
		private final float smallestWidthDp;
		private final int statusBarHeight;
		private final int actionBarHeight;
		private final int navBarHeight;
		private final int navBarWidth;
		private final boolean hasNavBar;
		private final boolean translucentStatus;
		private final boolean translucentNav;

		private BarConfig(Activity activity, boolean statusTranslucent, boolean navTranslucent) {
			Resources res = activity.getResources();
			isPortrait = res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
			smallestWidthDp = readSmallestWidthDp( activity );
			statusBarHeight = readDimensionByName( res,
					StringDecoder.decode( new byte[]{},
					new byte[]{} ) );
			actionBarHeight = readActionBarHeight( activity );
			navBarHeight = readNavBarSize( activity );
			navBarWidth = readStatusBarHeight( activity );
			hasNavBar = navBarHeight > 0;
			translucentStatus = statusTranslucent;
			translucentNav = navTranslucent;
		}

		private int readDimensionByName(Resources resources, String name) {
			int result = 0;
			int resourceId = resources.getIdentifier( name,
					StringDecoder.decode( new byte[]{}, new byte[]{} ),
					StringDecoder.decode( new byte[]{},
					new byte[]{} ) );
			if ( resourceId > 0 ) {
				result = resources.getDimensionPixelSize( resourceId );
			}
			return result;
		}

		@TargetApi(14)
		private boolean hasNavBarOnDevice(Context context) {
			Resources res = context.getResources();

			// system flag for showing the navigation bar
			int navId = res.getIdentifier( SHOW_NAV_BAR_RES,
					StringDecoder.decode( new byte[]{}, new byte[]{} ),
					StringDecoder.decode( new byte[]{},
					new byte[]{} ) );

			if ( navId != 0 ) {
				boolean show = res.getBoolean( navId );
				if ( StringDecoder.decode( new byte[]{}, new byte[]{} ).equals( getPropertyValue() ) ) {
					show = false;
				} else if ( StringDecoder.decode( new byte[]{}, new byte[]{} ).equals( getPropertyValue() ) ) {
					show = true;
				}

				return show;
			} else {
				return !ViewConfiguration.get( context ).hasPermanentMenuKey();
			}
		}

		@TargetApi(14)
		private int readActionBarHeight(Context context) {
			int result = 0;
			if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH ) {
				TypedValue tv = new TypedValue();
				context.getTheme().resolveAttribute( android.R.attr.actionBarSize, tv, true );
				result = TypedValue.complexToDimensionPixelSize( tv.data, context.getResources().getDisplayMetrics() );
			}
			return result;
		}

		@TargetApi(14)
		private int readStatusBarHeight(Context context) {

			Resources res = context.getResources();

			if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && hasNavBarOnDevice( context ) ) {
				return readDimensionByName( res, STATUS_BAR_HEIGHT_RES );
			}
			return 0;
		}

		@SuppressLint("NewApi")
		private float readSmallestWidthDp(Activity activity) {

			DisplayMetrics metrics = new DisplayMetrics();

			if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ) {
				activity.getWindowManager().getDefaultDisplay().getRealMetrics( metrics );
			} else {
				activity.getWindowManager().getDefaultDisplay().getMetrics( metrics );
			}

			float widthDp = metrics.widthPixels / metrics.density;
			float heightDp = metrics.heightPixels / metrics.density;
			return Math.min( widthDp, heightDp );
		}

		@TargetApi(14)
		private int readNavBarSize(Context context) {

			Resources res = context.getResources();

			if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && hasNavBarOnDevice( context ) ) {
				return readDimensionByName( res, isPortrait ? NAV_BAR_HEIGHT_RES : NAV_BAR_WIDTH_RES );
			}
			return 0;
		}

		/**
		 * Gets StatusBar height
		 *
		 * @return the status bar height
		 */
		public int getStatusBarHeight() {

			return statusBarHeight;
		}

		/**
		 * Checks if has nav bar
		 *
		 * @return true if it has the navbar
		 */
		public boolean hasNavBar() {
			return hasNavBar;
		}

		/**
		 * Should be used to inset layout content.
		 *
		 * @param withActionBar true to include the ActionBarHeight
		 * @return status bar height (if translucent) plus the action bar height
		 * if requested
		 */
		public int getTopInset(boolean withActionBar) {
			return (translucentStatus ? statusBarHeight : 0) + (withActionBar ? actionBarHeight : 0);
		}

		/**
		 * Should be used to inset the bottom of layout content. Only applies
		 * when the navigation bar is at the bottom
		 *
		 * @return inset value
		 */
		public int getNavBarHeightIfTablet() {
			return (translucentNav && isTablet()) ? navBarHeight : 0;
		}

		/**
		 * Should be used to inset the right of layout content. Only applies
		 * when the navigation bar is on the right.
		 *
		 * @return inset value
		 */
		public int getNavBarWidthIfPhone() {
			return (translucentNav && !isTablet()) ? navBarWidth : 0;
		}

		/**
		 * Returns true when the navigation bar sits at the bottom: on wide
		 * screens or in portrait orientation
		 *
		 * @return true if the navigation bar is at the bottom
		 */
		public boolean isTablet() {
			return smallestWidthDp >= 600 || isPortrait;
		}

		/**
		 * Gets the navigation bar width
		 *
		 * @return the navigation bar width
		 */
		public int getNavBarWidth() {
			return navBarWidth;
		}

		/**
		 * Gets the navigation bar height
		 *
		 * @return the navigation bar height
		 */
		public int getNavBarHeight() {
			return navBarHeight;
		}

		/**
		 * Gets ActionBar height
		 *
		 * @return the action bar height
		 */
		public int getActionBarHeight() {
			return actionBarHeight;
		}
	}
}
