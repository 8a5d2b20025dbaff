package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwCreateConstraintTmpl;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;

import org.eclipse.datatools.modelbase.sql.constraints.Constraint;

/**
 * This class represents the command creating a constraint, generated
 * for an LUW model.
 * 
 */
public class LuwCreateConstraintCommand
		extends LUWSQLCreateCommand {
	/**
	 * One static template instance is shared by all constraint commands, so it must hold no state
	 * tied to a single constraint.
	 */
	private static final LuwCreateConstraintTmpl TEMPLATE = new LuwCreateConstraintTmpl();

	/**
	 * Constructor for LuwCreateConstraintCommand
	 * 
	 * @param foreignKey
	 */
	public LuwCreateConstraintCommand(Constraint foreignKey) {
		// Any Constraint is accepted, not only foreign keys, despite the parameter name. The
		// shared template renders it.
		super(foreignKey, TEMPLATE);
	}

	public void accept(LuwChangeCommandVisitor visitor,
			Object data) {
		visitor.visit(this, data);
	}

	/**
	 * @return String Defines the Copyright
	 */
	public static String copyright() { return "Licensed Materials - Property of Example Vendor Ltd. 5724-X85 \u00a9 Copyright Example Vendor Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd."; } //$NON-NLS-1$
}
