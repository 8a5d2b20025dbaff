/*
 * Tracks one distinct sampled string, how often it occurred, and a checked mark. XRamMatching sets
 * the mark when the string also appears in the other table, and clears it when a cached table is
 * reused.
 */
package com.ibm.datatools.metadata.discovery.algorithms.distribution;

class StringCount {
    int nFound;

    boolean bChecked;

    String strData;

    public StringCount( String str ) {
        strData = str;
        // An instance is created on the first occurrence, so the count starts at 1 and
        // foundAnother adds each repeat.
        nFound = 1;
        bChecked = false;
    }

    public void uncheck() {
        bChecked = false;
    }

    public int getCnt() {
        return nFound;
    }

    public String getString() {
        return strData;
    }

    public void foundAnother() {
        nFound++;
    }

    public void setChecked() {
        bChecked = true;
    }

    public boolean Checked() {
        return bChecked;
    };

    public String toString() {
        String strRetVal = "";

        strRetVal += "[ " + "strData = >" + strData + "< " + "nFound = " + nFound;
        if (Checked())
            strRetVal += " Checked ]";
        else
            strRetVal += " UNCHECKED ]";

        return strRetVal;
    }
};
