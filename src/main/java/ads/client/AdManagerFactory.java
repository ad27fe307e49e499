/*
 * Factory contract that creates ad manager, builder, overlay and service objects. Every method
 * takes the context as an ObjectWrapper, and most also take an fq parcel and int flags. The
 * interstitial, rewarded, full-screen and preloaded managers also take an AdSizeParcel and an ad
 * unit id, and both banner managers take an ad unit id.
 */
package ads.client;

import android.os.IInterface;

import com.google.android.gms.internal.ads.cs;
import com.google.android.gms.internal.ads.dm;
import com.google.android.gms.internal.ads.du;
import com.google.android.gms.internal.ads.fq;
import com.google.android.gms.internal.ads.is;
import com.google.android.gms.internal.ads.ov;

import wrapper.ObjectWrapper;

public interface AdManagerFactory extends IInterface
{
	du createBannerAdManager(ObjectWrapper context, String adUnitId, fq fqParcel, int flags);

	SecondaryBannerManager createSecondaryBannerManager(ObjectWrapper context, String adUnitId, fq fqParcel, int flags);

	AppOpenAdManager createAppOpenAdManager(ObjectWrapper context, fq fqParcel, int flags);

	AdManager createInterstitialAdManager(ObjectWrapper context, AdSizeParcel adSizeParcel, String adUnitId, fq fqParcel, int flags);

	AdManager createRewardedAdManager(ObjectWrapper context, AdSizeParcel adSizeParcel, String adUnitId, fq fqParcel, int flags);

	AdManager createFullScreenAdManager(ObjectWrapper context, AdSizeParcel adSizeParcel, String adUnitId, fq fqParcel, int flags);

	/**
	 * Unlike the other manager creators, this one takes no fq argument.
	 */
	AdManager createPreloadedAdManager(ObjectWrapper context, AdSizeParcel adSizeParcel, String adUnitId, int flags);

	ov createNativeAdBuilder(ObjectWrapper context, fq fqParcel, int flags);

	SearchAdManager createSearchAdManager(ObjectWrapper context, fq fqParcel, int flags);

	cs createAdBuildSettings(ObjectWrapper context, fq fqParcel, int flags);

	/**
	 * The only method with a second ObjectWrapper, which is passed as the overlay handle.
	 */
	dm createVideoOverlayView(ObjectWrapper context, ObjectWrapper overlayHandle);

	AdOverlayBuilder createAdOverlayBuilder(ObjectWrapper context, int flags);

	is createMobileAdsService(ObjectWrapper context);
}
