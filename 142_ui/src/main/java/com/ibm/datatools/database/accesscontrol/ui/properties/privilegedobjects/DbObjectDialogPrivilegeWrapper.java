package com.ibm.datatools.database.accesscontrol.ui.properties.privilegedobjects;

import com.ibm.datatools.internal.core.util.AccessControlUtilities;

import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.emf.ecore.EClass;

/**
 * A row of the add privileges dialogs: a privilege (action) on a kind of object, granted or not,
 * with or without the grant option; made from a privilege already granted or from an action that
 * may be granted. Whether it may be edited and may carry the grant option is asked of the
 * database's access control utilities.
 */
public class DbObjectDialogPrivilegeWrapper {
	Privilege existingPrivilege = null;
	String action;
	EClass objectClass;
	AccessControlUtilities utils;
	String granteeType;
	boolean grant = false;
	boolean grantable = false;

	public DbObjectDialogPrivilegeWrapper(String action, AccessControlUtilities utils, EClass objectClass) {
		this.action = action;
		this.utils = utils;
		this.objectClass = objectClass;
	}

	public DbObjectDialogPrivilegeWrapper(Privilege priv, AccessControlUtilities utils) {
		this.existingPrivilege = priv;
		this.utils = utils;
		if (priv != null) {
			this.action = priv.getAction();
			if (priv.getObject() != null) {
				this.objectClass = priv.getObject().eClass();
			}
			grant = true;
			grantable = priv.isGrantable();
		}
	}

	public DbObjectDialogPrivilegeWrapper(DbObjectDialogPrivilegeWrapper row) {
		existingPrivilege = row.existingPrivilege;
		action = row.action;
		objectClass = row.objectClass;
		utils = row.utils;
		granteeType = row.granteeType;
		grant = row.grant;
		grantable = row.grantable;
	}

	public String getAction() {
		return action;
	}

	public Privilege getExistingPrivilege() {
		return existingPrivilege;
	}

	public String getGranteeType() {
		return granteeType;
	}

	public void setGranteeType(String granteeType) {
		this.granteeType = granteeType;
	}

	public boolean isNew() {
		return existingPrivilege == null;
	}

	public boolean isTouched() {
		if ((existingPrivilege == null) == grant) {
			return true;
		}
		return existingPrivilege != null && existingPrivilege.isGrantable() != grantable;
	}

	public boolean isEditable() {
		if (utils == null) {
			return true;
		}
		if (existingPrivilege != null) {
			return utils.isEditable(existingPrivilege);
		}
		return objectClass == null || utils.isEditable(objectClass, action);
	}

	public boolean supportsGrantable() {
		if (utils == null) {
			return true;
		}
		if (existingPrivilege != null) {
			return utils.supportsGrantable(existingPrivilege);
		}
		return objectClass == null || utils.supportsGrantable(objectClass, action);
	}

	public boolean isGranted() {
		return grant;
	}

	public boolean isGrantable() {
		return grantable;
	}

	public void setGranted(boolean value) {
		if (!value) {
			grantable = false;
		}
		grant = value;
	}

	public void setGrantable(boolean value) {
		if (value) {
			grant = true;
		}
		grantable = value;
	}
}
