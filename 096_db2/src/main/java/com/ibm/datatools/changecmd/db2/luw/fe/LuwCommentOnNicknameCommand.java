/*
 * Emits a COMMENT ON statement for a nickname. toString casts the right side of the match to
 * LUWNickname and asks the builder from the inherited getBuilder for the comment text, and accept
 * routes visitors to this type's overload.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.dbtools.common.compare.CompareItemWrapper;
import com.ibm.dbtools.sql.internal.pkey.PKeyMap;

public class LuwCommentOnNicknameCommand extends LuwCommentCommand
{
	public LuwCommentOnNicknameCommand(PKeyMap matchMap, CompareItemWrapper match) {
		super(matchMap, match);
	}

	public void accept(LuwChangeCommandVisitor visitor, Object data)
	{
		visitor.visit(this, data);
	}
	
	public String toString()
	{
		// The right side must be an LUWNickname whose root database resolves to a definition with
		// a CoreDdlGenerator.
		return this.getBuilder().alterCommentOn(
				(LUWNickname) m_wrapper.getRight(), true, true);
	}

	public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
}
}
