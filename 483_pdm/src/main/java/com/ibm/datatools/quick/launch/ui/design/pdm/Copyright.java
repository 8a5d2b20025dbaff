/*
 * Holds one constant legal notice string that classes in this package can reference.
 */
package com.ibm.datatools.quick.launch.ui.design.pdm;

public interface Copyright {

    /**
     * Built only from literals, so it is a compile-time constant that gets inlined into
     * referencing classes.
     */
    public static final String IBM_COPYRIGHT =
        "Licensed Materials - Property of IBM "
        + "5724-X85 " 
        + "\u00a9" 
        + " Copyright IBM Corp. 2005, 2010. All Rights Reserved. "
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
}
