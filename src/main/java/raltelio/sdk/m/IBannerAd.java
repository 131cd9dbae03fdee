/*
 * Banner ad contract: set up with an activity, given a container, layout params and listener, then
 * shown or hidden.
 */
package raltelio.sdk.m;

import android.app.Activity;
import android.view.ViewGroup;

public interface IBannerAd {

   void initBanner(final Activity activity);

   void showBanner();

   void hideBanner();

   void setBannerContainer(ViewGroup bannerView, ViewGroup.LayoutParams lParams);

   void setBannerListener(IBannerProxyListener listener);

}
