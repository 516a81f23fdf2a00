/*
 * Parses one comma-separated ad rule into pacing limits, a show delay, a lowercased network name
 * and an ad unit, falling back to zeros and empty strings when the text is malformed.
 */
package com.hd.lotuswallpaper.lotusflowerswallpaper.lotusbackgroundwallpaper.pinklotus;

public class AdRule {
    long maxShowsPerDay;
    long everyN;
    long maxClicksPerDay;
    long maxShows;

    long startAfter;
    long delayMillis;

    String network;
    String adUnit;

    /**
     * Fields in order are startAfter, everyN, maxShows, maxShowsPerDay, maxClicksPerDay,
     * delayMillis, network and adUnit, with spaces stripped; "2, 3, 10, 5, 0, 1500, AdMob, u1"
     * gives everyN 3, delayMillis 1500 and network "admob". Fields after the eighth are ignored.
     */
    public AdRule(String adInfo) {
        String[] parts = adInfo.split(",");
        if (parts.length > 7) {
            // Any of the first six fields that is not a whole number resets the rule to all zeros
            // and empty strings, just as having fewer than eight fields does.
            if (!isNumeric(parts[0].replace(" ","")) || !isNumeric(parts[1].replace(" ","")) || !isNumeric(parts[2].replace(" ","")) || !isNumeric(parts[3].replace(" ","")) || !isNumeric(parts[4].replace(" ","")) || !isNumeric(parts[5].replace(" ",""))) {                    
                startAfter = 0;
                everyN = 0;
                maxShows = 0;
                maxShowsPerDay = 0;
                maxClicksPerDay = 0;
                delayMillis = 0;
                network = "";
                adUnit = "";
            } else {                    

                startAfter = Long.parseLong(parts[0].replace(" ",""));
                everyN = Long.parseLong(parts[1].replace(" ",""));
                maxShows = Long.parseLong(parts[2].replace(" ",""));
                maxShowsPerDay = Long.parseLong(parts[3].replace(" ",""));
                maxClicksPerDay = Long.parseLong(parts[4].replace(" ",""));

                // A click cap below one is raised to one, so a parsed rule always allows at least
                // one click per day.
                if (maxClicksPerDay < 1) {
                    maxClicksPerDay = 1;
                }

                delayMillis = Long.parseLong(parts[5].replace(" ",""));
                network = parts[6].replace(" ","").toLowerCase();
                adUnit = parts[7].replace(" ","");
            }
        } else {             
            startAfter = 0;
            everyN = 0;
            maxShows = 0;
            maxShowsPerDay = 0;
            maxClicksPerDay = 0;
            delayMillis = 0;
            network = "";
            adUnit = "";
        }

    }

    /**
     * Accepts whatever Long.parseLong accepts, including a leading sign, and rejects empty text
     * and values outside the long range.
     */
    public boolean isNumeric(String str) {
        try {
            Long.parseLong(str);
        }
        catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }
}
