/*
 * Renders the ALTER statement for a compared partition group pair. The wrapper and one shared
 * template are passed to LUWSQLAlterCommand, whose toString renders that template against the
 * wrapper. accept routes the command to the LUW visitor's overload for this type.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwAlterPartitionGroupTmpl;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.dbtools.common.compare.CompareItemWrapper;

public class LUWAlterPartitionGroupCommand extends LUWSQLAlterCommand{
  
    public static String copyright() {
        return "Licensed Materials - Property of Northwind 5724-X85 \u00a9 Copyright Northwind Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd."; //$NON-NLS-1$
       }
    
    public LUWAlterPartitionGroupCommand(CompareItemWrapper p_wrapper)
    {
        super(p_wrapper, s_template);
    }

    public void accept(LuwChangeCommandVisitor visitor, Object data) {
        visitor.visit(this, data);
     }
    
    /**
     * Static initialisers run at class load, before any constructor, so this template is already
     * set when the constructor hands it to super.
     */
    private static final LuwAlterPartitionGroupTmpl s_template = 
        new LuwAlterPartitionGroupTmpl();
}
