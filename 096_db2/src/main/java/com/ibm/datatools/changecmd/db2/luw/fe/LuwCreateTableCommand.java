/*
 * Builds the change command that creates a table. The table model object and a template, created
 * once for the class and shared by every instance, go to the create-command base class. Visitors
 * are sent back to the typed visit overload for this class. A protected constructor lets
 * subclasses use another template for the same table.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwCreateTableTmpl;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;

import org.eclipse.datatools.modelbase.sql.tables.Table;

public class LuwCreateTableCommand extends LUWSQLCreateCommand {
    private static final LuwCreateTableTmpl m_template = new LuwCreateTableTmpl();

    public LuwCreateTableCommand(Table p_bean) {
	super(p_bean, m_template);
    }

    protected LuwCreateTableCommand(Table p_table, CommandTmpl p_template) {
	super(p_table, p_template);
    }

    public void accept(LuwChangeCommandVisitor visitor, Object data) {
	visitor.visit(this, data);
    }

    public static String copyright()
    {
	return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }
    		
}
