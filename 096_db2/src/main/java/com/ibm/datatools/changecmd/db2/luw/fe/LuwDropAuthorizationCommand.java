package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;

import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;

/**
 * Command to drop an authorization.
 */

public class LuwDropAuthorizationCommand extends LUWSQLDropCommand {
	/**
	 * One template is shared by all instances; generate() keeps its state in a local buffer, so
	 * sharing holds no per-call data.
	 */
	private static final LuwDropAuthorizationTmpl m_template = new LuwDropAuthorizationTmpl();
	
	/**
	 * Create a new LuwDropAuthorizationCommand.
	 * 
	 * @param p_obj
	 *            Authorization identifier whose privileges are revoked.
	 */
	public LuwDropAuthorizationCommand(AuthorizationIdentifier p_obj) {
		// Initialize with the super functionality.
		super(p_obj, m_template);
		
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
		// Double dispatch selects the visitor overload for authorization drops.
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
