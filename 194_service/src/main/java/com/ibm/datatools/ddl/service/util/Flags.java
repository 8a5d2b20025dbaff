/*
 * Wraps an int used as a bit mask that is changed and tested with bitwise operations; equality and
 * hash depend only on that int.
 */
package com.ibm.datatools.ddl.service.util;

public class Flags {

    private int flags = 0;

    public Flags(){this(0);}

    public Flags(int value) {
        flags = value;
    }

    public int getValue(){
        return flags;
    }
    public boolean equals(Object o){
        if (o == this)
            return true;

        if (o instanceof Flags){
            if (flags == ((Flags)o).flags)
                return true;
        }

        return false;
    }

    public int hashCode(){
        return flags;

    }

    /**
     * Sends the call to set or clear depending on the boolean, and returns the mask after the
     * change.
     */
    public int set(int flagsToChange, boolean bSetFlags){
        return bSetFlags ? set(flagsToChange) : clear(flagsToChange);
    }

    public int set(int flagsToSet){
        flags |= flagsToSet;
        return flags;
    }

    public int clear(int flagsToClear){
        // ANDs with the complement, so only the given bits are cleared: mask 0b1011 cleared with
        // 0b0011 gives 0b1000.
        flags &= ~flagsToClear;
        return flags;
    }

    /**
     * An argument of 0 always gives false.
     */
    public boolean isAnySet(int flagsToTest){
        if ((flags & flagsToTest) != 0){
            return true;
        }
        return false;
    }

    /**
     * An argument of 0 always gives true, since every bit of an empty mask is set.
     */
    public boolean isAllSet(int flagsToTest){
        if ((flags & flagsToTest) == flagsToTest){
            return true;
        }
        return false;
    }


    /**
     * Shows the mask as hex with no prefix, e.g. 26 gives "1a".
     */
    public String toString(){
        return Integer.toHexString(flags);
    }
    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 " +
               "\ufffd Copyright IBM Corp. 2014. All Rights Reserved. US Government " +
               "Users Restricted Rights - Use, duplication or disclosure restricted " +
               "by GSA ADP Schedule Contract with IBM Corp.";
    }
}
