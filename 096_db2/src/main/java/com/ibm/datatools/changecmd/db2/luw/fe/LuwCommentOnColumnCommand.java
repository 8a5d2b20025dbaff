/*
 * Emits a COMMENT ON statement for a column. toString casts the right side of the match to Column
 * and asks the builder from the inherited getBuilder for the comment text, and accept routes
 * visitors to this type's overload.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.dbtools.common.compare.CompareItemWrapper;
import com.ibm.dbtools.sql.internal.pkey.PKeyMap;

import org.eclipse.datatools.modelbase.sql.tables.Column;

public class LuwCommentOnColumnCommand extends LuwCommentCommand
{
	public LuwCommentOnColumnCommand(PKeyMap matchMap,
			CompareItemWrapper match) {
		super(matchMap, match);
	}

	public void accept(LuwChangeCommandVisitor visitor, Object data)
	{
		visitor.visit(this, data);
	}

	public String toString()
	{
		// The column must sit inside a Database that the containment service can reach, since
		// getBuilder looks up the definition through that root.
		return this.getBuilder().alterCommentOn((Column) m_wrapper.getRight(),
				true, true);
	}

	public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
}

}
