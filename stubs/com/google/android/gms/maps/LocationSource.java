// Stand-in for Google Maps' LocationSource: a source of the my-location layer's position (the code
// only clears it with null).
package com.google.android.gms.maps;

public interface LocationSource {
}
