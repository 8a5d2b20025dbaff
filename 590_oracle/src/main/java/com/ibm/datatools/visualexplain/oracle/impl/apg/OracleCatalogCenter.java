package com.ibm.datatools.visualexplain.oracle.impl.apg;

import java.util.Hashtable;

/**
 * The center to manage various catalog data.
 */
public class OracleCatalogCenter {

    /**
     * get the matched table descriptor from the input params
     */
    OracleDescriptor getTableDesc(String tableName, String tableCreator) {
        // The key is tableName followed directly by tableCreator, e.g. "T1" and "SYS" give
        // "T1SYS". addTableDesc builds it the same way.
        return tableDescHash.get(tableName + tableCreator);
    }

    /**
     * add this table descriptor into its hashtable
     */
    void addTableDesc(OracleDescriptor tableDesc, String tableName,
                             String tableCreator) {
        tableDescHash.put(tableName + tableCreator, tableDesc);
    }

    /**
     * Hashtable rejects a null descriptor with a NullPointerException.
     */
    private Hashtable<String, OracleDescriptor> tableDescHash = new Hashtable<String, OracleDescriptor>();

    /**
     * Escapes the five XML special characters, e.g. "a<b" gives "a&lt;b". A single disallowed
     * character replaces the whole result with a placeholder.
     */
    public static String replaceIllegalChar(String str) {
        String newstr = new String();
        char[] chs = str.toCharArray();
        for (int i = 0; i < chs.length; i++) {
            if (Character.isHighSurrogate(chs[i]) && i + 1 < chs.length
                    && Character.isLowSurrogate(chs[i + 1])) {
                newstr += new String(chs, i, 2);
                i++; // a complete surrogate pair is a valid character
                continue;
            }
            Character ch = new Character(chs[i]);
            // Tab, LF and CR are ISO controls but are let through to the allowed-range check.
            // Surrogate halves outside a pair and FFFE/FFFF return the invalid placeholder below.
            if (Character.isISOControl(ch.charValue()) && ch.charValue() != 0x9
                    && ch.charValue() != 0xA && ch.charValue() != 0xD) {
                return "** control character **";
            }
            if (!(ch.charValue() == 0x9 ||
                    ch.charValue() == 0xA ||
                    ch.charValue() == 0xD ||
                    (ch.charValue() >= 0x20 && ch.charValue() <= 0xD7FF) ||
                    (ch.charValue() >= 0xE000 && ch.charValue() <= 0xFFFD) ||
                    (ch.charValue() >= 0x10000 && ch.charValue() <= 0x10FFFF))) {
                return "** invalid character **";
            }
            String s = ch.toString();
            if (s.equals(">")) {
                s = "&gt;";
            } else if (s.equals("<")) {
                s = "&lt;";
            } else if (s.equals("\'")) {
                s = "&apos;";
            } else if (s.equals("\"")) {
                s = "&quot;";
            } else if (s.equals("&")) {
                s = "&amp;";
            }

            newstr += s;
        }
        return newstr;
    }
}
