package com.ibm.datatools.sqltools.data;

/**
 * Copyright information.
 */
public interface Copyright
{
    /**
     * The two literals are joined into one compile-time constant, so classes that reference it get
     * the text copied in at compile time.
     */
    public static final String IBM_COPYRIGHT = //$NON-NLS-1$
        
        "Licensed Materials - Property of Acme Tools Ltd. 5724-X85 © Copyright Acme Tools Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted " + //$NON-NLS-1$
        "Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Tools Ltd."; //$NON-NLS-1$
}
