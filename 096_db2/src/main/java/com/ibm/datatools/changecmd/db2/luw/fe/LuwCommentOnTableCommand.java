package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.dbtools.common.compare.CompareItemWrapper;
import com.ibm.dbtools.sql.internal.pkey.PKeyMap;

import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * This class models the generation of COMMENT ON command for tables
 */
public class LuwCommentOnTableCommand
		extends LuwCommentCommand {
	/**
	 * Constructor for LuwCommentOnTableCommand
	 * 
	 * @param matchMap
	 * @param match
	 */
	public LuwCommentOnTableCommand(PKeyMap matchMap,
			CompareItemWrapper match) {
		// The parent class keeps the match. The right side is the target model object whose
		// comment is emitted.
		super(matchMap, match);
	}

	public void accept(LuwChangeCommandVisitor visitor,
			Object data) {
		visitor.visit(this, data);
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		// The right side must be a Table or the cast fails. Both flag arguments are passed as
		// true, consistent with the other builder-based comment commands.
		return getBuilder().alterCommentOn((Table)m_wrapper.getRight(),
				true,
				true);
	}

	/**
	 * @return String Defines the Copyright
	 */
	public static String copyright() { return "Licensed Materials - Property of Example Vendor Ltd. 5724-X85 \u00a9 Copyright Example Vendor Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd."; } //$NON-NLS-1$
}
