/*
 * Holder with a single static instance field, null until assigned, and no behaviour of its own.
 */
package app.ads.consent;

public class SingletonHolder {
    public static SingletonHolder instance;
}
