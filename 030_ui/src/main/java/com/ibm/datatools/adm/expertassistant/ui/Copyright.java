package com.ibm.datatools.adm.expertassistant.ui;

/**
 *
 *
 * Provides a copyright statement.
 * 
 *
 */
public interface Copyright {

    /** Provides a copyright statement */
    String IBM_COPYRIGHT = 
    	"Licensed Materials - Property of Acme 5724-L29 \ufffd " //$NON-NLS-1$
        + "Copyright Acme Corp. 2005, 2009. All Rights Reserved. " //$NON-NLS-1$
        + "US Government Users Restricted Rights - " //$NON-NLS-1$
        + "Use, duplication or disclosure restricted by GSA ADP " //$NON-NLS-1$
        + "Schedule Contract with Acme Corp."; //$NON-NLS-1$
    
}
