/*
 * Represents an ALTER VIEW change as a command. It hands the view's compare match and a shared
 * template to the alter-command base class, and routes visitors to the visit overload for this
 * type.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwAlterViewTmpl;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.dbtools.common.compare.CompareItemWrapper;

/**
 * 
 * The command that alter view.
 */
public class LuwAlterViewCommand extends LUWSQLAlterCommand {
	private static final LuwAlterViewTmpl m_template = new LuwAlterViewTmpl();
	/**
	 * Keeps the same match that is given to the superclass, so subclasses and visitors can read it
	 * directly.
	 */
	protected CompareItemWrapper m_SchemaMatch = null;

	/**
	 * 
	 * Constructor.
	 */
	public LuwAlterViewCommand(CompareItemWrapper p_SchemaMatch) {
		super(p_SchemaMatch, m_template);
		m_SchemaMatch = p_SchemaMatch;
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor, Object data) {
		visitor.visit(this, data);
	}
	
	public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
}
}
