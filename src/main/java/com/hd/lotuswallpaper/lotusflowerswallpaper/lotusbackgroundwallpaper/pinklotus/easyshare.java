/*
 * Holds a buildings configuration together with one long value.
 */
package com.hd.lotuswallpaper.lotusflowerswallpaper.lotusbackgroundwallpaper.pinklotus;

public class easyshare {

    public buildings robin;


    public long armenia;

}
