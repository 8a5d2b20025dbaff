package com.ibm.datatools.adm.expertassistant.db2.luw.helper;

public interface Copyright {

    /**
     * Constant text only; no code in this file reads it.
     */
    public static final String IBM_COPYRIGHT = "Licensed Materials - Property of Examplesoft 5724-L29 \ufffd" + //$NON-NLS-1$
            " Copyright Examplesoft Inc. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights -" + //$NON-NLS-1$
            " Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Inc."; //$NON-NLS-1$
}
