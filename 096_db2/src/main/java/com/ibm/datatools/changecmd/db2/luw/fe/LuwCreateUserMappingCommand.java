/*
 * Create command for a user mapping that also carries a remote user and password, both optional
 * and set after construction. When rendered, it passes the model object and those two strings to
 * the shared template. Its key set holds the parent key as well as any keys the base class
 * reports.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwCreateUserMappingTmpl;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWUserMapping;
import com.ibm.dbtools.sql.pkey.PKey;

import java.util.ArrayList;
import java.util.Collection;

public class LuwCreateUserMappingCommand extends LUWSQLCreateCommand {
	private static final LuwCreateUserMappingTmpl m_template = new LuwCreateUserMappingTmpl();

	private String m_remoteUser = null; // Remote User ID
	private String m_remotePassword = null;

	/**
	 * Constructor for LuwCreateUserMappingCommand.
	 * @param p_bean
	 */
	public LuwCreateUserMappingCommand(LUWUserMapping p_bean) {
		super(p_bean, m_template);
	}

	public void accept(LuwChangeCommandVisitor visitor, Object data) {
		visitor.visit(this, data);
	}

	//Adds the parent pkey to the inherited pkeys
	public Collection<PKey> pkeys() {
		Collection<PKey> result = super.pkeys();
		// When the base class reports no keys, a new list is started so the parent key is still
		// returned.
		if (result == null) {
			result = new ArrayList<PKey>();
		}
		result.add(pkey().getParentPKey());
		return result;
	}

	public void setRemoteUser(String user) {
		m_remoteUser = user;
	}
	
	public void setRemotePassword(String password) {
		m_remotePassword = password;
	}

	public String toString() {
		// A credential is null here if its setter was never called. The template receives the
		// values in the order: object, user, password.
		return m_template.generate(new Object[] { m_obj, m_remoteUser, m_remotePassword });
	}

	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
}
