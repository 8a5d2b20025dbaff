package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwDropAliasTmpl;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.DB2Alias;

/**
 * Command to drop an alias.
 */

public class LuwDropAliasCommand extends LUWSQLDropCommand {
	/**
	 * One template instance is shared by every alias drop command of this class.
	 */
	private static final LuwDropAliasTmpl m_template = new LuwDropAliasTmpl();

	/**
	 * Create a new LuwDropAliasCommand.
	 * 
	 * @param p_alias
	 *            Alias to be dropped.
	 */
	public LuwDropAliasCommand(DB2Alias p_alias) {
		// Initialize with the super functionality.
		super(p_alias, m_template);
		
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
		// Double dispatch: the visitor overload chosen is the one for this concrete command type.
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
