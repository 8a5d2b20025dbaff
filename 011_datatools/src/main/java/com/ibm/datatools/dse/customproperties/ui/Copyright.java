package com.ibm.datatools.dse.customproperties.ui;

/**
 * This interface exists only to hold the copyright string.
 */
public interface Copyright {
    /**
     * The string contains U+FFFD, the Unicode replacement character, and the NON-NLS markers keep
     * it out of translation checks.
     */
    static String IBM_COPYRIGHT = "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2005, 2012. " //$NON-NLS-1$
        + "All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
}
