package com.ibm.datatools.dse.db2.luw.storage;

/**
 * Holds the copyright notice of this plug-in.
 */
public interface Copyright
    {
    public static final String IBM_COPYRIGHT = "Licensed Materials - Property of Sample Vendor " //$NON-NLS-1$
            + "5724-X85 \251 Copyright Sample Vendor 2005, 2010. " + "All Rights Reserved. " //$NON-NLS-1$ //$NON-NLS-2$
            + "US Government Users Restricted Rights - Use, duplication or disclosure " //$NON-NLS-1$
            + "restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$
}
