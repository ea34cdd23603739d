/*
 * Declares an abstract class with no members, usable only as a supertype.
 */
package ads.base;

public abstract class AdConfigBase {
}
