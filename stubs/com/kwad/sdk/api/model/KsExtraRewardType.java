// Stand-in for the Kuaishou (kwad) SDK's KsExtraRewardType (an int-def annotation).
package com.kwad.sdk.api.model;

public @interface KsExtraRewardType {
}
