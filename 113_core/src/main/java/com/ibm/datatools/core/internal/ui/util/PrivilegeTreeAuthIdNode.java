/*
 * Copies an authorization identifier's received privileges and role grants into a tree for
 * display. The constructor takes the name and wraps each received Privilege as a
 * PrivilegeTreePrivilege. For each received role authorization it builds a child node for the
 * role, passing on that grant's grantable flag and grantor name, so roles granted to roles nest
 * further down. A root node has grantable false and a null grantor.
 */
package com.ibm.datatools.core.internal.ui.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.accesscontrol.RoleAuthorization;

public class PrivilegeTreeAuthIdNode 
{
	private List privileges;
	private List roles = new ArrayList();
	private boolean grantable = false;
	private String name;
	private String grantor = null;
	
	/**
	 * Package-private; PrivilegeTreeFactory calls it.
	 */
	PrivilegeTreeAuthIdNode (AuthorizationIdentifier authId)
	{
		this(authId, false, null);
	}
	private PrivilegeTreeAuthIdNode(AuthorizationIdentifier authId, boolean grantable, String grantor)
	{
		name = authId.getName();
		this.grantable = grantable;
		this.grantor = grantor;
		
		buildPrivilegeList(authId.getReceivedPrivilege());		
		
		Iterator roleAuthIter = authId.getReceivedRoleAuthorization().iterator();
		while (roleAuthIter.hasNext())
		{
			RoleAuthorization roleAuth = (RoleAuthorization)roleAuthIter.next();
			// Recurses into the role's own received grants; each role authorization needs a
			// grantor, since its name is read directly.
			roles.add (new PrivilegeTreeAuthIdNode(roleAuth.getRole(),
					roleAuth.isGrantable(), roleAuth.getGrantor().getName()));
		}
	}
	
	private void buildPrivilegeList(List privs)
	{
		privileges = new ArrayList();
		
		Iterator it = privs.iterator();
		while (it.hasNext())
		{
			Privilege privilege = (Privilege)it.next();
			privileges.add(new PrivilegeTreePrivilege(privilege));
		}
	}
	
	/**
	 * Returns the internal list itself, not a copy; getRoles does the same.
	 */
	public List getPrivileges()
	{
		return privileges;
	}
	
	public List getRoles()
	{
		return roles;
	}
	
	public boolean isGrantable()
	{
		return grantable;
	}
	
	public String getGrantor()
	{
		return grantor;
	}
	
	public String getName()
	{
		return name;
	}
}
