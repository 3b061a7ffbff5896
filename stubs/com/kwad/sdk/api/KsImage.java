// Stand-in for the Kuaishou (kwad) SDK's KsImage.
package com.kwad.sdk.api;

public interface KsImage {
    String getImageUrl();
}
