/*
 * Turns a numeric SQLCODE string into a full message identifier made of SQL, five zero-padded
 * digits and one suffix letter, such as SQL00601N. The public method first makes sure a shared
 * static table of known five-digit codes and their letters has been built. It then strips any
 * leading minus, pads the digits with zeros and looks them up in that table. A hit supplies the
 * letter, and a miss falls back to a letter chosen by the sign. The table is built on the first
 * call and reused by every later call.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.link.constructor;

import java.util.HashMap;

/**
 * This utility converts partial LUW SQLCODEs into full LUW error codes
 * so that documentation links can be made from them.
 */
public class LUWErrorCodesHelpUtility {

    /**
     * hash map of SQLCODE suffixes (from LUW)
     * key is 5-digit code (no leading minus)
     * value is 1 character String
     */
    private static HashMap<String, String> sqlcodeSuffix = null;
    
    /**
     * A partial error code must be converted to a full error code before 
     * a URL can be constructed from it.  Partial error code entries like
     * -601 and 204 are converted to SQL00601N and SQL00204W.
     * Known codes get their suffix from the suffix table, other negative codes
     * get N and other positive codes get W.
     * 
     * @param partialErrorCode SQLCODE, optionally with a leading '-'
     * @return full error code starting with SQL
     */
    public static String getFullErrorCode(String partialErrorCode) {
        
        // load the SQLCODE suffixes
        populateSQLCODESuffix();
        
        // Every path through the two branches below assigns this, so the returned string never
        // contains "null".
        String fullErrorCode=null;
        // A null argument throws NullPointerException here. Only a leading minus selects this
        // branch; any other first character, including '+', counts as positive and stays in the
        // digits.
        if (partialErrorCode.startsWith("-")) {
            // remove the leading '-'
            partialErrorCode = partialErrorCode.substring(1, partialErrorCode.length());
            
            // Left-pads with zeros to five characters so the digits match the table keys, e.g.
            // "601" becomes "00601". Input that is already five or more characters is left alone,
            // so a six-digit code never matches a key and gets the default letter.
            while(partialErrorCode.length() < 5) {
                partialErrorCode = "0" + partialErrorCode;  // guarantee 5 chars
            }
            
            // Both branches consult the same table, so a known code gets its table letter whatever
            // its sign: "-28" and "28" both end as SQL00028C.
            if ((sqlcodeSuffix!= null) && (sqlcodeSuffix.containsKey(partialErrorCode))) {
                String suffix = sqlcodeSuffix.get(partialErrorCode);
                
                // add suffix
                if (suffix!=null) {
                    // Worked example: "-1004" pads to "01004", is found with "C", and gives
                    // "01004C", later SQL01004C.
                    fullErrorCode = partialErrorCode + suffix;
                }
                else {
                    // no suffix in hashmap, use default negative suffix
                    fullErrorCode = partialErrorCode + "N";
                }
            }
            else {
                // not in hashmap, use default negative suffix
                fullErrorCode = partialErrorCode + "N";
            }
        }
        else {
            // An empty string pads to "00000", is not in the table, and yields SQL00000W.
            while(partialErrorCode.length() < 5) {
                partialErrorCode = "0" + partialErrorCode;  // guarantee 5 chars
            }
            
            // Same lookup as the negative branch; only the fallback letter differs.
            if ((sqlcodeSuffix!= null) && (sqlcodeSuffix.containsKey(partialErrorCode))) {
                String suffix = sqlcodeSuffix.get(partialErrorCode);
                
                // add suffix
                if (suffix!=null) {
                    fullErrorCode = partialErrorCode + suffix;
                }
                else {
                    // no suffix in hashmap, use default positive suffix
                    fullErrorCode = partialErrorCode + "W";
                }
            }
            else {
                // not in hashmap, use default positive suffix
                fullErrorCode = partialErrorCode + "W";
            }
        }
        // The SQL prefix is added only here, after the letter, so input of up to five digits gives
        // a nine-character result, e.g. "-601" gives SQL00601N.
        return "SQL"+fullErrorCode;
    }
    
    /**
     * Builds the shared suffix table on first use. Every key is a five-digit, zero-padded code and
     * every value a single letter. getFullErrorCode depends on both, because it pads its input the
     * same way before the lookup.
     */
    private static void populateSQLCODESuffix() {
        
        // After the first build the table is reused, so each later call costs only this check.
        if (sqlcodeSuffix!=null) {
            return;
        }
        
        // The field is assigned before it is filled, so from here on it is non-null and a second
        // call returns at the check above.
        sqlcodeSuffix = new HashMap<String, String>();
        // Entries are grouped by letter, and this first group maps to C. A key written shorter or
        // longer than five characters can never be found, because lookups always use the padded
        // form.
        sqlcodeSuffix.put("00028","C");
        sqlcodeSuffix.put("00031","C");
        sqlcodeSuffix.put("00032","C");
        sqlcodeSuffix.put("00082","C");
        sqlcodeSuffix.put("00083","C");
        sqlcodeSuffix.put("00086","C");
        sqlcodeSuffix.put("00902","C");
        sqlcodeSuffix.put("00931","C");
        sqlcodeSuffix.put("00954","C");
        sqlcodeSuffix.put("00955","C");
        sqlcodeSuffix.put("00956","C");
        sqlcodeSuffix.put("00958","C");
        sqlcodeSuffix.put("00959","C");
        sqlcodeSuffix.put("00960","C");
        sqlcodeSuffix.put("00964","C");
        sqlcodeSuffix.put("00968","C");
        sqlcodeSuffix.put("00980","C");
        sqlcodeSuffix.put("00984","C");
        sqlcodeSuffix.put("00985","C");
        sqlcodeSuffix.put("00987","C");
        sqlcodeSuffix.put("00990","C");
        sqlcodeSuffix.put("00992","C");
        sqlcodeSuffix.put("01004","C");
        sqlcodeSuffix.put("01020","C");
        sqlcodeSuffix.put("01022","C");
        sqlcodeSuffix.put("01023","C");
        sqlcodeSuffix.put("01030","C");
        sqlcodeSuffix.put("01034","C");
        sqlcodeSuffix.put("01036","C");
        sqlcodeSuffix.put("01038","C");
        sqlcodeSuffix.put("01039","C");
        sqlcodeSuffix.put("01042","C");
        sqlcodeSuffix.put("01043","C");
        sqlcodeSuffix.put("01049","C");
        sqlcodeSuffix.put("01072","C");
        sqlcodeSuffix.put("01084","C");
        sqlcodeSuffix.put("01086","C");
        sqlcodeSuffix.put("01090","C");
        sqlcodeSuffix.put("01091","C");
        sqlcodeSuffix.put("01270","C");
        sqlcodeSuffix.put("01351","C");
        sqlcodeSuffix.put("01390","C");
        sqlcodeSuffix.put("01393","C");
        sqlcodeSuffix.put("02003","C");
        sqlcodeSuffix.put("02005","C");
        sqlcodeSuffix.put("02006","C");
        sqlcodeSuffix.put("02009","C");
        sqlcodeSuffix.put("02016","C");
        sqlcodeSuffix.put("02411","C");
        sqlcodeSuffix.put("02412","C");
        sqlcodeSuffix.put("02501","C");
        sqlcodeSuffix.put("02502","C");
        sqlcodeSuffix.put("03001","C");
        sqlcodeSuffix.put("03002","C");
        sqlcodeSuffix.put("03003","C");
        sqlcodeSuffix.put("03006","C");
        sqlcodeSuffix.put("03007","C");
        sqlcodeSuffix.put("03011","C");
        sqlcodeSuffix.put("03012","C");
        sqlcodeSuffix.put("03014","C");
        sqlcodeSuffix.put("03030","C");
        sqlcodeSuffix.put("03031","C");
        sqlcodeSuffix.put("03065","C");
        sqlcodeSuffix.put("03111","C");
        sqlcodeSuffix.put("03218","C");
        sqlcodeSuffix.put("03321","C");
        sqlcodeSuffix.put("03331","C");
        sqlcodeSuffix.put("03332","C");
        sqlcodeSuffix.put("03333","C");
        sqlcodeSuffix.put("03334","C");
        sqlcodeSuffix.put("03335","C");
        sqlcodeSuffix.put("03902","C");
        sqlcodeSuffix.put("04401","C");
        sqlcodeSuffix.put("04998","C");
        sqlcodeSuffix.put("05005","C");
        sqlcodeSuffix.put("05025","C");
        sqlcodeSuffix.put("05030","C");
        sqlcodeSuffix.put("05047","C");
        sqlcodeSuffix.put("05050","C");
        sqlcodeSuffix.put("05055","C");
        sqlcodeSuffix.put("05065","C");
        sqlcodeSuffix.put("06040","C");
        sqlcodeSuffix.put("06041","C");
        sqlcodeSuffix.put("06042","C");
        sqlcodeSuffix.put("06043","C");
        sqlcodeSuffix.put("06103","C");
        // Codes above 9999 use all five digits with no leading zero, which is why padding targets
        // five characters.
        sqlcodeSuffix.put("10003","C");
        sqlcodeSuffix.put("10004","C");
        sqlcodeSuffix.put("22205","C");
        // Codes in this group map to E.
        sqlcodeSuffix.put("01449","E");
        sqlcodeSuffix.put("01467","E");
        sqlcodeSuffix.put("01655","E");
        sqlcodeSuffix.put("01656","E");
        sqlcodeSuffix.put("05102","E");
        sqlcodeSuffix.put("06024","E");
        // Codes from here to the end map to I. Adding a code means one more put with a five-digit
        // key and its letter.
        sqlcodeSuffix.put("01175","I");
        sqlcodeSuffix.put("01193","I");
        sqlcodeSuffix.put("01459","I");
        sqlcodeSuffix.put("01489","I");
        sqlcodeSuffix.put("01535","I");
        sqlcodeSuffix.put("02553","I");
        sqlcodeSuffix.put("02555","I");
        sqlcodeSuffix.put("02813","I");
        sqlcodeSuffix.put("02814","I");
        sqlcodeSuffix.put("02815","I");
        sqlcodeSuffix.put("03213","I");
        sqlcodeSuffix.put("03530","I");
        sqlcodeSuffix.put("03531","I");
        sqlcodeSuffix.put("03532","I");
        sqlcodeSuffix.put("03533","I");
        sqlcodeSuffix.put("03534","I");
        sqlcodeSuffix.put("03910","I");
        sqlcodeSuffix.put("03911","I");
        sqlcodeSuffix.put("03912","I");
        sqlcodeSuffix.put("03913","I");
        sqlcodeSuffix.put("03914","I");
        sqlcodeSuffix.put("03915","I");
        sqlcodeSuffix.put("03916","I");
        sqlcodeSuffix.put("03917","I");
        sqlcodeSuffix.put("03918","I");
        sqlcodeSuffix.put("03919","I");
        sqlcodeSuffix.put("03920","I");
        sqlcodeSuffix.put("03921","I");
        sqlcodeSuffix.put("03942","I");
        sqlcodeSuffix.put("03944","I");
        sqlcodeSuffix.put("03945","I");
        sqlcodeSuffix.put("04100","I");
        sqlcodeSuffix.put("06565","I");
        sqlcodeSuffix.put("06568","I");
        sqlcodeSuffix.put("06569","I");
        sqlcodeSuffix.put("06570","I");
        sqlcodeSuffix.put("06571","I");
        sqlcodeSuffix.put("06572","I");
        sqlcodeSuffix.put("06573","I");
        sqlcodeSuffix.put("06574","I");
        sqlcodeSuffix.put("06575","I");
        sqlcodeSuffix.put("06580","I");
        sqlcodeSuffix.put("06581","I");
        sqlcodeSuffix.put("06582","I");
        sqlcodeSuffix.put("22260","I");
        sqlcodeSuffix.put("22263","I");
        sqlcodeSuffix.put("22297","I");
        sqlcodeSuffix.put("27903","I");
        sqlcodeSuffix.put("27904","I");
        sqlcodeSuffix.put("27907","I");
        sqlcodeSuffix.put("27908","I");
        sqlcodeSuffix.put("27909","I");
        sqlcodeSuffix.put("27910","I");
        sqlcodeSuffix.put("27911","I");
        sqlcodeSuffix.put("27912","I");
        sqlcodeSuffix.put("27913","I");
        sqlcodeSuffix.put("27914","I");
        sqlcodeSuffix.put("27915","I");
        sqlcodeSuffix.put("27916","I");
        sqlcodeSuffix.put("27918","I");
        sqlcodeSuffix.put("27919","I");
        sqlcodeSuffix.put("27920","I");
        sqlcodeSuffix.put("27921","I");
        sqlcodeSuffix.put("27922","I");
        sqlcodeSuffix.put("27926","I");
        sqlcodeSuffix.put("27927","I");
        sqlcodeSuffix.put("27928","I");
        sqlcodeSuffix.put("27929","I");
        sqlcodeSuffix.put("27931","I");
        sqlcodeSuffix.put("27932","I");
        sqlcodeSuffix.put("27935","I");
        sqlcodeSuffix.put("27936","I");
        sqlcodeSuffix.put("27937","I");
        sqlcodeSuffix.put("27939","I");
        sqlcodeSuffix.put("27941","I");
        sqlcodeSuffix.put("27942","I");
        sqlcodeSuffix.put("27945","I");
        sqlcodeSuffix.put("27947","I");
        sqlcodeSuffix.put("27948","I");
        sqlcodeSuffix.put("27949","I");
        sqlcodeSuffix.put("27950","I");
        sqlcodeSuffix.put("27951","I");
        sqlcodeSuffix.put("27952","I");
        sqlcodeSuffix.put("27953","I");
        sqlcodeSuffix.put("29011","I");
        sqlcodeSuffix.put("29013","I");
    }
}
