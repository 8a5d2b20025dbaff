package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwAlterBufferpoolTmpl;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.dbtools.common.compare.CompareItemWrapper;

/**
 * Command to Alter Bufferpool.
 *
 */
public class LuwAlterBufferpoolCommand extends LUWSQLAlterCommand {

    /**
     * Template used to generate the SQL command.
     */
    private static final LuwAlterBufferpoolTmpl s_tmpl = new LuwAlterBufferpoolTmpl();

    /**
     * Constructor
     * @param p_match The compared bufferpool pair
     */
    public LuwAlterBufferpoolCommand(CompareItemWrapper p_match)
    {
        super(p_match, s_tmpl);
    }

    /**
     * Constructor used by subclass to pass in another CommandTmpl.
     * 
     * @param p_match
     * @param p_template
     */
    public LuwAlterBufferpoolCommand(CompareItemWrapper p_match, CommandTmpl p_template)
    {
        super(p_match, p_template);
    }

    public static String copyright() {
        return "Licensed Materials - Property of Northwind 5724-X85 \u00a9 Copyright Northwind Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd."; //$NON-NLS-1$
       }

    public void accept(LuwChangeCommandVisitor visitor, Object data) {
        visitor.visit(this, data);
    }
}
