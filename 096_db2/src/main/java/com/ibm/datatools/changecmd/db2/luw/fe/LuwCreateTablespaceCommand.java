/*
 * Turns a tablespace model object into a create command. The base class receives the object
 * together with a single template that every instance shares. Visitors reach this command through
 * the typed visit overload for this class.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwCreateTablespaceTmpl;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWTableSpace;

public class LuwCreateTablespaceCommand extends LUWSQLCreateCommand {
    private static final LuwCreateTablespaceTmpl m_template = new LuwCreateTablespaceTmpl();

    public LuwCreateTablespaceCommand(LUWTableSpace p_tbs) {
	super(p_tbs, m_template);
    }

    public void accept(LuwChangeCommandVisitor visitor, Object data) {
	visitor.visit(this, data);
    }

    public static String copyright()
    {
	return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }
		
}
