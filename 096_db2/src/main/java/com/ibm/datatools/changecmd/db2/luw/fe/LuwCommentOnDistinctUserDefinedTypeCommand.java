/*
 * Emits a COMMENT ON statement for a distinct user-defined type. toString casts the right side of
 * the match to DistinctUserDefinedType and asks the builder from the inherited getBuilder for the
 * text, and accept routes visitors to this type's overload.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.dbtools.common.compare.CompareItemWrapper;
import com.ibm.dbtools.sql.internal.pkey.PKeyMap;

import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;

public class LuwCommentOnDistinctUserDefinedTypeCommand extends
		LuwCommentCommand {
	public LuwCommentOnDistinctUserDefinedTypeCommand(PKeyMap matchMap,
			CompareItemWrapper match) {
		super(matchMap, match);
	}

	public void accept(LuwChangeCommandVisitor visitor, Object data) {
		visitor.visit(this, data);
	}

	public String toString() {
		// The right side must be a DistinctUserDefinedType, otherwise the cast throws
		// ClassCastException.
		return this.getBuilder().alterCommentOn(
				(DistinctUserDefinedType) m_wrapper.getRight(), true, true);
	}
	
	public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
}

}
