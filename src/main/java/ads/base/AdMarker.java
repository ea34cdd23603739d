/*
 * Declares an interface with no methods, usable only as a type tag.
 */
package ads.base;

public interface AdMarker {
}
