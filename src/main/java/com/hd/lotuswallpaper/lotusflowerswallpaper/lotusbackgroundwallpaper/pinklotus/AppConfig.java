/*
 * Plain data holder for one JSON configuration: five long values and thirteen strings. producers
 * and pers build AdRule objects from booklet31, booklet32 and booklet41, and producers also
 * compares misconduct, tropical and exercises.
 */
package com.hd.lotuswallpaper.lotusflowerswallpaper.lotusbackgroundwallpaper.pinklotus;

/* Filled by Gson from the JSON stored under "amar"; the field names are the JSON keys. */
public class AppConfig {
    public long seventh;
    public long provision;
    public long displayed;
    public long nudes;
    public long misconduct;
    public String booklet11;
    public String booklet12;
    public String booklet21;
    public String booklet22;
    public String booklet31;
    public String booklet32;
    public String booklet41;
    public String booklet42;
    public String tropical;
    public String exercises;
    public String morale;
    public String prepaid;
}
