/*
 * Create command for a view, holding the view model and one class-wide template. It adds a generic
 * visitor entry point that forwards to the typed overload only for visitors of the expected kind.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwCreateViewTmpl;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWView;
import com.ibm.dbtools.changecmd.visitor.SQLChangeCommandVisitor;

/**
 * The LuwCreateViewCommand generates the Create View SQL statement.
 */
public class LuwCreateViewCommand extends LUWSQLCreateCommand {
	private static final LuwCreateViewTmpl m_template = new LuwCreateViewTmpl();

	public LuwCreateViewCommand(LUWView p_view) {
		super(p_view, m_template);
	}

    public void accept(SQLChangeCommandVisitor visitor, Object data) {
	// Any other visitor is ignored, so it neither sees this command nor causes an error.
	if (visitor instanceof LuwChangeCommandVisitor)	accept((LuwChangeCommandVisitor)visitor, data);
    }
    
	public void accept(LuwChangeCommandVisitor visitor, Object data) {
		visitor.visit(this, data);
	}

	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
}
