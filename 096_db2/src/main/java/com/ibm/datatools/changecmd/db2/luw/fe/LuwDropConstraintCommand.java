package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwDropConstraintTmpl;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;

import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;

/**
 * Command to drop a table constraint.
 */
public class LuwDropConstraintCommand extends LUWSQLDropCommand {
	
	/**
	 * One template is shared by every constraint drop command of this class.
	 */
	private static final LuwDropConstraintTmpl s_template = new LuwDropConstraintTmpl();
	
	/**
	 * Create a new LuwDropConstraintCommand.
	 * 
	 * @param constraint Constraint to be dropped.
	 */
	public LuwDropConstraintCommand(TableConstraint constraint) {
		// Initialize with the super functionality.
		super(constraint, s_template);
		
	}

	/**
	 * Visitor design pattern.
	 * 
	 * @param visitor
	 *            Visitor design pattern pointer.
	 * @param data
	 *            Objects need to pass over the nodes.
	 */
	@Override
	public void accept(LuwChangeCommandVisitor visitor, Object data) {
		// Double dispatch selects the visitor overload for constraint drops.
		visitor.visit(this, data);
	}

	/**
	 * Return the mandatory copyright.
	 * 
	 * @return Copyright notice.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Examplesoft 5724-X85 \u00a9 Copyright Examplesoft Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."; //$NON-NLS-1$
	}	
}
