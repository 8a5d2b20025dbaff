package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwRevokeRoleAuthorizationTmpl;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;

import org.eclipse.datatools.modelbase.sql.accesscontrol.RoleAuthorization;

/**
 * LuwRevokeRoleAuthorizationCommand generates a statement to revoke a role from a grantee. 
 */
public class LuwRevokeRoleAuthorizationCommand extends LUWSQLDropCommand {

	public void accept (LuwChangeCommandVisitor visitor, Object data)
	{
		visitor.visit(this, data);
	}
	
	public static String copyright()
	{
	  return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

	/**
	 * Template instance to produce command strings. The assumption is that only
	 * one template will be required.
	 */
	private static final LuwRevokeRoleAuthorizationTmpl m_template = new LuwRevokeRoleAuthorizationTmpl();
	
	
	/**
	 * Constructor
	 * @param p_obj: RoleAuthorization object
	 */
	public LuwRevokeRoleAuthorizationCommand(RoleAuthorization p_obj) 
	{
		// The role authorization is handed to the drop base together with the shared revoke
		// template.
		super (p_obj, m_template);
	}
}
