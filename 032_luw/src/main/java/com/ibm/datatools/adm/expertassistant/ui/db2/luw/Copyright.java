package com.ibm.datatools.adm.expertassistant.ui.db2.luw;

/**
 * The Copyright interface contains the copyright string.
 *
 */
public interface Copyright {

    /**
     * The IBM_COPYRIGHT string is the copyright string.
     *
     */
    String IBM_COPYRIGHT = "Licensed Materials - Property of Example Vendor 5724-X85"
            + " \u00a9 Copyright Example Vendor Ltd. 2005, 2014. All Rights Reserved. "
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd."; 
}
