/*
 * Holds one privilege as display values: the object's name, a type label from the label service
 * based on the object's EClass, the action, the grantable flag and the grantor's name. All values
 * are read once in the constructor, so later model changes are not reflected.
 */
package com.ibm.datatools.core.internal.ui.util;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;

public class PrivilegeTreePrivilege
{
	private String objName;
	private String objType;
	private String action;
	private boolean grantable;
	private String grantor;
	
	PrivilegeTreePrivilege(Privilege privilege)
	{
		// The privilege's object and grantor must both be set, because their names are read
		// directly.
		objName = privilege.getObject().getName();
		objType = IDataToolsUIServiceManager.INSTANCE.getLabelService().getElementName (privilege.getObject().eClass());
		action = privilege.getAction();
		grantable = privilege.isGrantable();
		grantor = privilege.getGrantor().getName();
	}
	
	public String getObjectName()
	{
		return objName;
	}
	
	public String getObjectType()
	{
		return objType;
	}

	public String getAction()
	{
		return action;
	}
	
	public boolean isGrantable()
	{
		return grantable;
	}
	
	public String getGrantor()
	{
		return grantor;
	}
	
}
