/*
 * Renders a table constraint as text: toString casts the right-hand side of the compared pair to
 * TableConstraint and delegates to the builder's alterCommentOn. The constructor forwards its
 * arguments, and accept routes the command to a LuwChangeCommandVisitor.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.dbtools.common.compare.CompareItemWrapper;
import com.ibm.dbtools.sql.internal.pkey.PKeyMap;

import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;

public class LuwCommentOnTableConstraintCommand
		extends LuwCommentCommand {
	/**
	 * Constructor for LuwCommentOnTableConstraintCommand
	 * 
	 * @param matchMap
	 * @param match
	 */
	public LuwCommentOnTableConstraintCommand(PKeyMap matchMap,
			CompareItemWrapper match) {
		// Both arguments reach LuwCommentCommand unchanged; this class keeps no fields.
		super(matchMap, match);
	}

	public void accept(LuwChangeCommandVisitor visitor,
			Object data) {
		// Passing this under its static type binds the call to the constraint-specific visit
		// overload.
		visitor.visit(this, data);
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		// A right side of any type other than TableConstraint throws ClassCastException at the
		// cast, and the two true flags go through unchanged.
		return getBuilder().alterCommentOn((TableConstraint)m_wrapper.getRight(),
				true,
				true);
		
	}

	/**
	 * @return String Defines the Copyright
	 */
	public static String copyright() { return "Licensed Materials - Property of Example Vendor Ltd. 5724-X85 \u00a9 Copyright Example Vendor Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd."; } //$NON-NLS-1$
}
