/*
 * Turns a RoleAuthorization model object into a create-style change command whose statement text
 * comes from a single shared template.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwGrantRoleAuthorizationTmpl;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;

import org.eclipse.datatools.modelbase.sql.accesscontrol.RoleAuthorization;

/**
 * The command for adding a role grant
 */
public class LuwGrantRoleAuthorizationCommand extends LUWSQLCreateCommand {
	/**
	 * Created once at class load and handed to the superclass by every constructor call.
	 */
	private static final LuwGrantRoleAuthorizationTmpl m_template = new LuwGrantRoleAuthorizationTmpl();

	public LuwGrantRoleAuthorizationCommand(RoleAuthorization p_obj) {
		super(p_obj, m_template);
	}

	static public String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}


	/**
	 * No visitor method is called, so visitor-based passes see nothing for this command type.
	 */
	public void accept(LuwChangeCommandVisitor visitor, Object o) {
		// do nothing
	}


}
