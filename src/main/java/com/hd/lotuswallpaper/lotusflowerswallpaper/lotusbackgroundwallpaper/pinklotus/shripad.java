package com.hd.lotuswallpaper.lotusflowerswallpaper.lotusbackgroundwallpaper.pinklotus;

public class shripad {
    long happier;
    long spreads;
    long zakir;
    long travellers;

    long todo;
    long marc;

    String tausiq;
    String wight;

    public shripad(String adInfo) {
        String[] parts = adInfo.split(",");
        if (parts.length > 7) {
            if (!isNumeric(parts[0].replace(" ","")) || !isNumeric(parts[1].replace(" ","")) || !isNumeric(parts[2].replace(" ","")) || !isNumeric(parts[3].replace(" ","")) || !isNumeric(parts[4].replace(" ","")) || !isNumeric(parts[5].replace(" ",""))) {                    
                todo = 0;
                spreads = 0;
                travellers = 0;
                happier = 0;
                zakir = 0;
                marc = 0;
                tausiq = "";
                wight = "";
            } else {                    

                todo = Long.parseLong(parts[0].replace(" ",""));
                spreads = Long.parseLong(parts[1].replace(" ",""));
                travellers = Long.parseLong(parts[2].replace(" ",""));
                happier = Long.parseLong(parts[3].replace(" ",""));
                zakir = Long.parseLong(parts[4].replace(" ",""));

                if (zakir < 1) {
                    zakir = 1;
                }

                marc = Long.parseLong(parts[5].replace(" ",""));
                tausiq = parts[6].replace(" ","").toLowerCase();
                wight = parts[7].replace(" ","");
            }
        } else {             
            todo = 0;
            spreads = 0;
            travellers = 0;
            happier = 0;
            zakir = 0;
            marc = 0;
            tausiq = "";
            wight = "";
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
