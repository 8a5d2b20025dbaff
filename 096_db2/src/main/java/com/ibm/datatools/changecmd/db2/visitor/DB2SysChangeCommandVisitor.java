package com.ibm.datatools.changecmd.db2.visitor;

import com.ibm.datatools.changecmd.db2.DB2SysChangeCommand;
import com.ibm.dbtools.changecmd.ChangeCommandVisitor;

/**
 * Handles logic for a single system change command.
 */
public interface DB2SysChangeCommandVisitor extends ChangeCommandVisitor
{
    /**
     * The copyright statement
     */
    public static final String IBM_COPYRIGHT =
        "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * Perform the visit operation on the given command
     * @param changeCommand A change command
     * @param aSystemChange The main system change command
     */
    public void visit(DB2SysChangeCommand changeCommand, Object aSystemChange);
}
