/*
 * Holds an AppConfig configuration together with one long value.
 */
package com.hd.lotuswallpaper.lotusflowerswallpaper.lotusbackgroundwallpaper.pinklotus;

public class VersionedConfig {

    public AppConfig robin;


    public long armenia;

}
