/*
 * Maps an integer ad type, together with whether the ad carries any image URLs or a media view, to
 * a newly constructed ad view built from the given Context and parent ViewGroup. There are two
 * parallel static chains. createAdViewOfType returns a NativeAdTemplate and createAdViewByType
 * returns an AdDataCallback, and each has its own fallback, special cases and default. When
 * isAddType is true and baseAdView is non-null, both chains first ask isEmptyAdData whether the ad
 * has nothing visual, and if so they return their fallback view without looking at the type.
 * createAdView and createDefaultAdViewByType are thin wrappers that always pass isAddType as true.
 * The class has no fields, so each call builds a fresh view and the methods may be called in any
 * order.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.style.NativeAdStyle29;

/**
 * A static-only factory with no state. Every method wraps its work in the same elapsed-time check,
 * which prints the elapsed milliseconds only when they exceed the fixed threshold and otherwise
 * leaves the result untouched.
 */
public class NativeAdViewFactory {
    /**
     * Entry point for template views. It delegates to createAdViewOfType with isAddType set to
     * true, so an ad with no image URLs and no media view gets NativeAdViewHolder whatever adType
     * says. A null baseAdView skips that check, and the choice then rests on adType alone; for
     * example, adType 1 gives NativeAdViewHolder4.
     */
    public static NativeAdTemplate createAdView(int adType, Context context, ViewGroup parent, BaseAdView<?> baseAdView) {
        // Start of the timing window. The elapsed time is measured after the delegated call
        // returns, so it covers both the type lookup and the view construction.
        long jCurrentTimeMillis = System.currentTimeMillis();
        NativeAdTemplate adViewOfType = createAdViewOfType(adType, context, parent, baseAdView, true);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        // Prints only when the elapsed time is above the fixed threshold; the same view is
        // returned either way.
        if (jCurrentTimeMillis2 > 1710904719157L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adViewOfType;
    }

    /**
     * Chooses an AdDataCallback implementation for adType. The order of the tests matters: first
     * the empty-content fallback, then the single values 25, 33 and 50, then 26, then a switch on
     * 6 to 9, then a nested switch on 16 to 20, and any other value ends at BannerAdView.
     * baseAdView is used only for the empty-content check, so with isAddType false it may be null
     * and has no influence on the result.
     */
    public static AdDataCallback createAdViewByType(int adType, Context context, ViewGroup parent, BaseAdView<?> baseAdView, boolean isAddType) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Ads without images and without a media view get the fallback view
        if (isAddType && baseAdView != null && isEmptyAdData(baseAdView)) {
            // InteractionAdView2 is also what adType 16 returns below, so in this chain an empty
            // ad and a type 16 ad share one view class.
            InteractionAdView2 interactionAdView2 = new InteractionAdView2(context, parent);
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1710904719157L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return interactionAdView2;
        }
        // Values 25, 33 and 50 are tested before the switch statements, so a case for any of them
        // added inside a switch would never be reached.
        if (adType == 25) {
            NativeInteractionAdView2 nativeInteractionAdView2 = new NativeInteractionAdView2(context, parent);
            long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis3 > 1710904719157L) {
                System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return nativeInteractionAdView2;
        }
        // Each branch here builds a new instance from context and parent only; no ad data is
        // passed to the view at this point.
        if (adType == 33) {
            NativeInteractionStyleView interactionStyle33View = new NativeInteractionStyleView(context, parent);
            long jCurrentTimeMillis15 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis15 > 1710904719157L) {
                System.out.println(jCurrentTimeMillis15 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return interactionStyle33View;
        }
        if (adType == 50) {
            NewsAdViewHolder interactionStyle50View = new NewsAdViewHolder(context, parent);
            long jCurrentTimeMillis16 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis16 > 1710904719157L) {
                System.out.println(jCurrentTimeMillis16 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return interactionStyle50View;
        }
        // adType 26 skips the whole switch and drops to CountdownInteractionView after it, while
        // every other value enters the switch. For example, adType 26 yields
        // CountdownInteractionView, but adType 27 falls through both switches to BannerAdView.
        if (adType != 26) {
            // The outer switch covers 6 to 9, and its default hands every other value to a nested
            // switch for 16 to 20.
            switch (adType) {
                case 6:
                    InteractionStyle2View interactionStyle2View = new InteractionStyle2View(context, parent);
                    long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis;
                    if (jCurrentTimeMillis4 > 1710904719157L) {
                        System.out.println(jCurrentTimeMillis4 + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    return interactionStyle2View;
                case 7:
                    InteractionViewHolder interactionViewHolder = new InteractionViewHolder(context, parent);
                    long jCurrentTimeMillis5 = System.currentTimeMillis() - jCurrentTimeMillis;
                    if (jCurrentTimeMillis5 > 1710904719157L) {
                        System.out.println(jCurrentTimeMillis5 + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    return interactionViewHolder;
                case 8:
                    NativeInteractionAdView nativeInteractionAdView = new NativeInteractionAdView(context, parent);
                    long jCurrentTimeMillis6 = System.currentTimeMillis() - jCurrentTimeMillis;
                    if (jCurrentTimeMillis6 > 1710904719157L) {
                        System.out.println(jCurrentTimeMillis6 + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    return nativeInteractionAdView;
                case 9:
                    BaiduInteractionAdView baiduInteractionAdView = new BaiduInteractionAdView(context, parent);
                    long jCurrentTimeMillis7 = System.currentTimeMillis() - jCurrentTimeMillis;
                    if (jCurrentTimeMillis7 > 1710904719157L) {
                        System.out.println(jCurrentTimeMillis7 + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    return baiduInteractionAdView;
                default:
                    // The nested switch for 16 to 20 is reached only by values not claimed
                    // earlier, meaning not empty content and not 25, 33, 50, 26 or 6 to 9.
                    switch (adType) {
                        case 16:
                            InteractionAdView2 interactionAdView2 = new InteractionAdView2(context, parent);
                            long jCurrentTimeMillis8 = System.currentTimeMillis() - jCurrentTimeMillis;
                            if (jCurrentTimeMillis8 > 1710904719157L) {
                                System.out.println(jCurrentTimeMillis8 + StringDecoder.decode(new byte[0], new byte[0]));
                            }
                            return interactionAdView2;
                        case 17:
                            InteractionAdHolder interactionAdHolder = new InteractionAdHolder(context, parent);
                            long jCurrentTimeMillis9 = System.currentTimeMillis() - jCurrentTimeMillis;
                            if (jCurrentTimeMillis9 > 1710904719157L) {
                                System.out.println(jCurrentTimeMillis9 + StringDecoder.decode(new byte[0], new byte[0]));
                            }
                            return interactionAdHolder;
                        case 18:
                            DrawAdView interactionAdView3 = new DrawAdView(context, parent);
                            long jCurrentTimeMillis10 = System.currentTimeMillis() - jCurrentTimeMillis;
                            if (jCurrentTimeMillis10 > 1710904719157L) {
                                System.out.println(jCurrentTimeMillis10 + StringDecoder.decode(new byte[0], new byte[0]));
                            }
                            return interactionAdView3;
                        case 19:
                            NativeInteractionView nativeInteractionView = new NativeInteractionView(context, parent);
                            long jCurrentTimeMillis11 = System.currentTimeMillis() - jCurrentTimeMillis;
                            if (jCurrentTimeMillis11 > 1710904719157L) {
                                System.out.println(jCurrentTimeMillis11 + StringDecoder.decode(new byte[0], new byte[0]));
                            }
                            return nativeInteractionView;
                        case 20:
                            InteractionAdView interactionAdView = new InteractionAdView(context, parent);
                            long jCurrentTimeMillis12 = System.currentTimeMillis() - jCurrentTimeMillis;
                            if (jCurrentTimeMillis12 > 1710904719157L) {
                                System.out.println(jCurrentTimeMillis12 + StringDecoder.decode(new byte[0], new byte[0]));
                            }
                            return interactionAdView;
                        // Catch-all for this chain. Unlisted values such as 0, negative numbers,
                        // 10 or 21 end here and get BannerAdView, so an unknown type still yields
                        // a view rather than null.
                        default:
                            BannerAdView bannerAdView = new BannerAdView(context, parent);
                            long jCurrentTimeMillis13 = System.currentTimeMillis() - jCurrentTimeMillis;
                            if (jCurrentTimeMillis13 > 1710904719157L) {
                                System.out.println(jCurrentTimeMillis13 + StringDecoder.decode(new byte[0], new byte[0]));
                            }
                            return bannerAdView;
                    }
            }
        }
        // Reached only for adType 26, because every other value returns earlier in the if chain or
        // in one of the switches.
        CountdownInteractionView countdownInteractionView = new CountdownInteractionView(context, parent);
        long jCurrentTimeMillis14 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis14 > 1710904719157L) {
            System.out.println(jCurrentTimeMillis14 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return countdownInteractionView;
    }

    /**
     * Same as calling createAdViewByType with isAddType true. An ad with no image URLs and no
     * media view gets InteractionAdView2 before adType is considered, and a null baseAdView leaves
     * the choice to adType alone.
     */
    public static AdDataCallback createDefaultAdViewByType(int adType, Context context, ViewGroup parent, BaseAdView<?> baseAdView) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdDataCallback adViewByType = createAdViewByType(adType, context, parent, baseAdView, true);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904719157L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adViewByType;
    }

    /**
     * Returns true when the ad has nothing visual: the image URL list is null or empty and the
     * media view is null. An ad with one image URL but no media view returns false, and so does an
     * ad with no images but with a media view. Both callers test baseAdView for null first,
     * because it is dereferenced here without a check.
     */
    private static boolean isEmptyAdData(@NonNull BaseAdView<?> baseAdView) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // getImageUrls is called up to twice, once for the null test and once for isEmpty. The ||
        // short-circuits, so isEmpty runs only on a non-null list, and the media view is read only
        // when the image test already found no images.
        boolean noImageOrMedia = (baseAdView.getImageUrls() == null || baseAdView.getImageUrls().isEmpty()) && baseAdView.getMediaView() == null;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904719157L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return noImageOrMedia;
    }

    /**
     * Chooses a NativeAdTemplate implementation for adType. The order is: the empty-content
     * fallback, then the single values 1, 3, 4, 10 and 11, then nested switches on 13 to 15, 21 to
     * 24, 34 to 49 and 55 to 57, with DefaultNativeAdView for anything else. A new value placed in
     * a later switch has no effect if an earlier test already claims it.
     */
    public static NativeAdTemplate createAdViewOfType(int adType, Context context, ViewGroup parent, BaseAdView<?> baseAdView, boolean isAddType) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Ads without images and without a media view get the fallback view
        if (isAddType && baseAdView != null && isEmptyAdData(baseAdView)) {
            // This fallback is the same class that case 15 returns, so an empty-content ad and a
            // type 15 ad get the same view.
            NativeAdViewHolder nativeAdViewHolder = new NativeAdViewHolder(context, parent);
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1710904719157L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return nativeAdViewHolder;
        }
        if (adType == 1) {
            NativeAdViewHolder4 nativeAdViewHolder4 = new NativeAdViewHolder4(context, parent);
            long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis3 > 1710904719157L) {
                System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return nativeAdViewHolder4;
        }
        // Type 3 and the single-image path of type 4 both return NativeAdViewHolder3.
        if (adType == 3) {
            NativeAdViewHolder3 nativeAdViewHolder3 = new NativeAdViewHolder3(context, parent);
            long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis4 > 1710904719157L) {
                System.out.println(jCurrentTimeMillis4 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return nativeAdViewHolder3;
        }
        // Type 4 is the only type in either chain whose view depends on the ad's content and not
        // on adType alone.
        if (adType == 4) {
            // Several images use the multi-image layout
            if (baseAdView != null && baseAdView.getImageUrls() != null && baseAdView.getImageUrls().size() > 1) {
                // For example, a list of three image URLs passes size() > 1 and gets
                // NativeNewsAdView. A list of exactly one URL does not.
                NativeNewsAdView nativeNewsAdView = new NativeNewsAdView(context, parent);
                long jCurrentTimeMillis5 = System.currentTimeMillis() - jCurrentTimeMillis;
                if (jCurrentTimeMillis5 > 1710904719157L) {
                    System.out.println(jCurrentTimeMillis5 + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return nativeNewsAdView;
            }
            // Reached when the fallback above did not apply and there is at most one image URL, or
            // when baseAdView or its list is null. With isAddType false, an empty or null list
            // also lands here, because the empty-content check was skipped.
            NativeAdViewHolder3 nativeAdViewHolder32 = new NativeAdViewHolder3(context, parent);
            long jCurrentTimeMillis6 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis6 > 1710904719157L) {
                System.out.println(jCurrentTimeMillis6 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return nativeAdViewHolder32;
        }
        // adType 10 skips every test and switch below and goes straight to NativeAdViewHolder2 at
        // the end. A case 10 added inside any switch would never be reached.
        if (adType != 10) {
            if (adType == 11) {
                NativeAdViewHolder7 nativeAdViewHolder7 = new NativeAdViewHolder7(context, parent);
                long jCurrentTimeMillis7 = System.currentTimeMillis() - jCurrentTimeMillis;
                if (jCurrentTimeMillis7 > 1710904719157L) {
                    System.out.println(jCurrentTimeMillis7 + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return nativeAdViewHolder7;
            }
            // Each default hands the value on to the next nested switch, so the nesting behaves
            // like one flat table: 13 to 15, then 21 to 24, then 34 to 49, then 55 to 57.
            switch (adType) {
                case 13:
                    NativeAdViewHolder5 nativeAdViewHolder5 = new NativeAdViewHolder5(context, parent);
                    long jCurrentTimeMillis8 = System.currentTimeMillis() - jCurrentTimeMillis;
                    if (jCurrentTimeMillis8 > 1710904719157L) {
                        System.out.println(jCurrentTimeMillis8 + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    return nativeAdViewHolder5;
                case 14:
                    BannerAdView2 bannerAdView2 = new BannerAdView2(context, parent);
                    long jCurrentTimeMillis9 = System.currentTimeMillis() - jCurrentTimeMillis;
                    if (jCurrentTimeMillis9 > 1710904719157L) {
                        System.out.println(jCurrentTimeMillis9 + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    return bannerAdView2;
                case 15:
                    NativeAdViewHolder nativeAdViewHolder2 = new NativeAdViewHolder(context, parent);
                    long jCurrentTimeMillis10 = System.currentTimeMillis() - jCurrentTimeMillis;
                    if (jCurrentTimeMillis10 > 1710904719157L) {
                        System.out.println(jCurrentTimeMillis10 + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    return nativeAdViewHolder2;
                default:
                    switch (adType) {
                        case 21:
                            // Cases 21 and 22 build the same class and differ only in the integer
                            // passed to its constructor: 3 for type 21 and 2 for type 22.
                            NativeAdViewHolder6 nativeAdViewHolder6 = new NativeAdViewHolder6(context, parent, 3);
                            long jCurrentTimeMillis11 = System.currentTimeMillis() - jCurrentTimeMillis;
                            if (jCurrentTimeMillis11 > 1710904719157L) {
                                System.out.println(jCurrentTimeMillis11 + StringDecoder.decode(new byte[0], new byte[0]));
                            }
                            return nativeAdViewHolder6;
                        case 22:
                            NativeAdViewHolder6 nativeAdViewHolder62 = new NativeAdViewHolder6(context, parent, 2);
                            long jCurrentTimeMillis12 = System.currentTimeMillis() - jCurrentTimeMillis;
                            if (jCurrentTimeMillis12 > 1710904719157L) {
                                System.out.println(jCurrentTimeMillis12 + StringDecoder.decode(new byte[0], new byte[0]));
                            }
                            return nativeAdViewHolder62;
                        case 23:
                            // Cases 23 and 24 follow the same pattern with MarqueeNativeAdView,
                            // passing 2 for type 23 and 3 for type 24. This is the reverse of the
                            // pairing used by cases 21 and 22.
                            MarqueeNativeAdView marqueeNativeAdView = new MarqueeNativeAdView(context, parent, 2);
                            long jCurrentTimeMillis13 = System.currentTimeMillis() - jCurrentTimeMillis;
                            if (jCurrentTimeMillis13 > 1710904719157L) {
                                System.out.println(jCurrentTimeMillis13 + StringDecoder.decode(new byte[0], new byte[0]));
                            }
                            return marqueeNativeAdView;
                        case 24:
                            MarqueeNativeAdView marqueeNativeAdView2 = new MarqueeNativeAdView(context, parent, 3);
                            long jCurrentTimeMillis14 = System.currentTimeMillis() - jCurrentTimeMillis;
                            if (jCurrentTimeMillis14 > 1710904719157L) {
                                System.out.println(jCurrentTimeMillis14 + StringDecoder.decode(new byte[0], new byte[0]));
                            }
                            return marqueeNativeAdView2;
                        default:
                            // Covers the contiguous range 34 to 49, with each value mapped to its
                            // own view class and no value shared between cases.
                            switch (adType) {
                                case 34:
                                    NewsNativeAdViewHolder newsNativeAdViewHolder = new NewsNativeAdViewHolder(context, parent);
                                    long jCurrentTimeMillis15 = System.currentTimeMillis() - jCurrentTimeMillis;
                                    if (jCurrentTimeMillis15 > 1710904719157L) {
                                        System.out.println(jCurrentTimeMillis15 + StringDecoder.decode(new byte[0], new byte[0]));
                                    }
                                    return newsNativeAdViewHolder;
                                case 35:
                                    NewsBannerView newsBannerView = new NewsBannerView(context, parent);
                                    long jCurrentTimeMillis16 = System.currentTimeMillis() - jCurrentTimeMillis;
                                    if (jCurrentTimeMillis16 > 1710904719157L) {
                                        System.out.println(jCurrentTimeMillis16 + StringDecoder.decode(new byte[0], new byte[0]));
                                    }
                                    return newsBannerView;
                                case 36:
                                    NewsNativeAdView newsNativeAdView = new NewsNativeAdView(context, parent);
                                    long jCurrentTimeMillis17 = System.currentTimeMillis() - jCurrentTimeMillis;
                                    if (jCurrentTimeMillis17 > 1710904719157L) {
                                        System.out.println(jCurrentTimeMillis17 + StringDecoder.decode(new byte[0], new byte[0]));
                                    }
                                    return newsNativeAdView;
                                case 37:
                                    NewsSingleImageAdView newsSingleImageAdView = new NewsSingleImageAdView(context, parent);
                                    long jCurrentTimeMillis18 = System.currentTimeMillis() - jCurrentTimeMillis;
                                    if (jCurrentTimeMillis18 > 1710904719157L) {
                                        System.out.println(jCurrentTimeMillis18 + StringDecoder.decode(new byte[0], new byte[0]));
                                    }
                                    return newsSingleImageAdView;
                                case 38:
                                    NativeBannerAdView nativeBannerAdView = new NativeBannerAdView(context, parent);
                                    long jCurrentTimeMillis19 = System.currentTimeMillis() - jCurrentTimeMillis;
                                    if (jCurrentTimeMillis19 > 1710904719157L) {
                                        System.out.println(jCurrentTimeMillis19 + StringDecoder.decode(new byte[0], new byte[0]));
                                    }
                                    return nativeBannerAdView;
                                case 39:
                                    AdTemplateHolder adTemplateHolder = new AdTemplateHolder(context, parent);
                                    long jCurrentTimeMillis20 = System.currentTimeMillis() - jCurrentTimeMillis;
                                    if (jCurrentTimeMillis20 > 1710904719157L) {
                                        System.out.println(jCurrentTimeMillis20 + StringDecoder.decode(new byte[0], new byte[0]));
                                    }
                                    return adTemplateHolder;
                                case 40:
                                    NativeAdStyle18View nativeAdStyle18View = new NativeAdStyle18View(context, parent);
                                    long jCurrentTimeMillis21 = System.currentTimeMillis() - jCurrentTimeMillis;
                                    if (jCurrentTimeMillis21 > 1710904719157L) {
                                        System.out.println(jCurrentTimeMillis21 + StringDecoder.decode(new byte[0], new byte[0]));
                                    }
                                    return nativeAdStyle18View;
                                case 41:
                                    BannerAdView3 bannerAdView3 = new BannerAdView3(context, parent);
                                    long jCurrentTimeMillis22 = System.currentTimeMillis() - jCurrentTimeMillis;
                                    if (jCurrentTimeMillis22 > 1710904719157L) {
                                        System.out.println(jCurrentTimeMillis22 + StringDecoder.decode(new byte[0], new byte[0]));
                                    }
                                    return bannerAdView3;
                                case 42:
                                    NativeAdView20 nativeAdView20 = new NativeAdView20(context, parent);
                                    long jCurrentTimeMillis23 = System.currentTimeMillis() - jCurrentTimeMillis;
                                    if (jCurrentTimeMillis23 > 1710904719157L) {
                                        System.out.println(jCurrentTimeMillis23 + StringDecoder.decode(new byte[0], new byte[0]));
                                    }
                                    return nativeAdView20;
                                case 43:
                                    NativeAdStyle21 nativeAdStyle21 = new NativeAdStyle21(context, parent);
                                    long jCurrentTimeMillis24 = System.currentTimeMillis() - jCurrentTimeMillis;
                                    if (jCurrentTimeMillis24 > 1710904719157L) {
                                        System.out.println(jCurrentTimeMillis24 + StringDecoder.decode(new byte[0], new byte[0]));
                                    }
                                    return nativeAdStyle21;
                                case 44:
                                    NativeAdStyleView nativeAdStyleView = new NativeAdStyleView(context, parent);
                                    long jCurrentTimeMillis25 = System.currentTimeMillis() - jCurrentTimeMillis;
                                    if (jCurrentTimeMillis25 > 1710904719157L) {
                                        System.out.println(jCurrentTimeMillis25 + StringDecoder.decode(new byte[0], new byte[0]));
                                    }
                                    return nativeAdStyleView;
                                case 45:
                                    NewsNativeAdView2 newsNativeAdView2 = new NewsNativeAdView2(context, parent);
                                    long jCurrentTimeMillis26 = System.currentTimeMillis() - jCurrentTimeMillis;
                                    if (jCurrentTimeMillis26 > 1710904719157L) {
                                        System.out.println(jCurrentTimeMillis26 + StringDecoder.decode(new byte[0], new byte[0]));
                                    }
                                    return newsNativeAdView2;
                                case 46:
                                    NativeAdStyle24View nativeAdStyle24View = new NativeAdStyle24View(context, parent);
                                    long jCurrentTimeMillis27 = System.currentTimeMillis() - jCurrentTimeMillis;
                                    if (jCurrentTimeMillis27 > 1710904719157L) {
                                        System.out.println(jCurrentTimeMillis27 + StringDecoder.decode(new byte[0], new byte[0]));
                                    }
                                    return nativeAdStyle24View;
                                case 47:
                                    NewsStyleAdView newsStyleAdView = new NewsStyleAdView(context, parent);
                                    long jCurrentTimeMillis28 = System.currentTimeMillis() - jCurrentTimeMillis;
                                    if (jCurrentTimeMillis28 > 1710904719157L) {
                                        System.out.println(jCurrentTimeMillis28 + StringDecoder.decode(new byte[0], new byte[0]));
                                    }
                                    return newsStyleAdView;
                                case 48:
                                    NativeAdStyle26View nativeAdStyle26View = new NativeAdStyle26View(context, parent);
                                    long jCurrentTimeMillis29 = System.currentTimeMillis() - jCurrentTimeMillis;
                                    if (jCurrentTimeMillis29 > 1710904719157L) {
                                        System.out.println(jCurrentTimeMillis29 + StringDecoder.decode(new byte[0], new byte[0]));
                                    }
                                    return nativeAdStyle26View;
                                case 49:
                                    NewsStyle27AdView newsStyle27AdView = new NewsStyle27AdView(context, parent);
                                    long jCurrentTimeMillis30 = System.currentTimeMillis() - jCurrentTimeMillis;
                                    if (jCurrentTimeMillis30 > 1710904719157L) {
                                        System.out.println(jCurrentTimeMillis30 + StringDecoder.decode(new byte[0], new byte[0]));
                                    }
                                    return newsStyle27AdView;
                                default:
                                    // The last switch covers 55 to 57. Values such as 2, 5 to 9,
                                    // 12, 16 to 20, 25 to 33, 50 to 54 and anything above 57 have
                                    // no case in this chain and reach the default below.
                                    switch (adType) {
                                        case 55:
                                            LockerStyle2NativeAd lockerStyle2NativeAd = new LockerStyle2NativeAd(context, parent);
                                            long jCurrentTimeMillis31 = System.currentTimeMillis() - jCurrentTimeMillis;
                                            if (jCurrentTimeMillis31 > 1710904719157L) {
                                                System.out.println(jCurrentTimeMillis31 + StringDecoder.decode(new byte[0], new byte[0]));
                                            }
                                            return lockerStyle2NativeAd;
                                        case 56:
                                            AdBannerHolder adBannerHolder = new AdBannerHolder(context, parent);
                                            long jCurrentTimeMillis32 = System.currentTimeMillis() - jCurrentTimeMillis;
                                            if (jCurrentTimeMillis32 > 1710904719157L) {
                                                System.out.println(jCurrentTimeMillis32 + StringDecoder.decode(new byte[0], new byte[0]));
                                            }
                                            return adBannerHolder;
                                        case 57:
                                            // NativeAdStyle29 is the one view in this chain that
                                            // comes from the explicitly imported style package
                                            // rather than this package.
                                            NativeAdStyle29 nativeAdStyle29 = new NativeAdStyle29(context, parent);
                                            long jCurrentTimeMillis33 = System.currentTimeMillis() - jCurrentTimeMillis;
                                            if (jCurrentTimeMillis33 > 1710904719157L) {
                                                System.out.println(jCurrentTimeMillis33 + StringDecoder.decode(new byte[0], new byte[0]));
                                            }
                                            return nativeAdStyle29;
                                        default:
                                            // Catch-all for unlisted types, so an unknown adType
                                            // still gets a view; for example, adType 2 or 58 gets
                                            // DefaultNativeAdView.
                                            DefaultNativeAdView defaultNativeAdView = new DefaultNativeAdView(context, parent);
                                            long jCurrentTimeMillis34 = System.currentTimeMillis() - jCurrentTimeMillis;
                                            if (jCurrentTimeMillis34 > 1710904719157L) {
                                                System.out.println(jCurrentTimeMillis34 + StringDecoder.decode(new byte[0], new byte[0]));
                                            }
                                            return defaultNativeAdView;
                                    }
                            }
                    }
            }
        }
        // Reached only for adType 10, since every other value returns inside one of the branches
        // above.
        NativeAdViewHolder2 nativeAdViewHolder22 = new NativeAdViewHolder2(context, parent);
        long jCurrentTimeMillis35 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis35 > 1710904719157L) {
            System.out.println(jCurrentTimeMillis35 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return nativeAdViewHolder22;
    }
}
