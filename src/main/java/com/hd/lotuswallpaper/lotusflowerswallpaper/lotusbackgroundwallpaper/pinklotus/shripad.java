package com.hd.lotuswallpaper.lotusflowerswallpaper.lotusbackgroundwallpaper.pinklotus;

public class shripad {
    long interval;
    long everyN;
    long bound;
    long maxShows;

    long startAfter;
    long extraValue;

    String networkName;
    String unityPlacement;

    public shripad(String adInfo) {
        String[] parts = adInfo.split(",");
        if (parts.length > 7) {
            if (!isNumeric(parts[0].replace(" ","")) || !isNumeric(parts[1].replace(" ","")) || !isNumeric(parts[2].replace(" ","")) || parts[3].replace(" ","").equals("") || parts[4].replace(" ","").equals("")) {                    
                startAfter = 0;
                everyN = 0;
                maxShows = 0;
                interval = 0;
                bound = 0;
                extraValue = 0;
                networkName = "";
                unityPlacement = "";
            } else {                    

                startAfter = Long.parseLong(parts[0].replace(" ",""));
                everyN = Long.parseLong(parts[1].replace(" ",""));
                maxShows = Long.parseLong(parts[2].replace(" ",""));
                interval = Long.parseLong(parts[3].replace(" ",""));
                bound = Long.parseLong(parts[4].replace(" ",""));

                if (bound < 1) {
                    bound = 1;
                }

                extraValue = Long.parseLong(parts[5].replace(" ",""));
                networkName = parts[6].replace(" ","").toLowerCase();
                unityPlacement = parts[7].replace(" ","");
            }
        } else {             
            startAfter = 0;
            everyN = 0;
            maxShows = 0;
            interval = 0;
            bound = 0;
            extraValue = 0;
            networkName = "";
            unityPlacement = "";
        }

    }

    public boolean isNumeric(String str) {
        try {
            long number = Long.parseLong(str);
        }
        catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }
}
