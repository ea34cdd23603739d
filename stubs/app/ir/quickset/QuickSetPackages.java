/*
 * Stand-in for the QuickSet SDK's package lookup: the SDK package found on the device, once
 * looked up.
 */
package app.ir.quickset;

public class QuickSetPackages {
    public static String installedPackage;
    public static String resolvedPackage;
}
