package com.ibm.datatools.changecmd.db2.visitor;

import com.ibm.dbtools.changecmd.ChangeCommandVisitor;

/**
 * Provides logic for specific handling of a single change command
 */
public interface DB2CmdChangeCommandVisitor extends ChangeCommandVisitor
{
    /**
     * The copyright statement
     */
    public static final String IBM_COPYRIGHT =
        "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
}
