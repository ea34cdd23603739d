/*
 * Declares an empty class whose only trait is implementing AdMarker.
 */
package app.ads;

import ads.base.AdMarker;

public class AdPlacement implements AdMarker {
}
