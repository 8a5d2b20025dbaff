/*
 * Holds the edited state of one row in the add-roles dialog: a role name plus granted and
 * grantable flags, and optionally the RoleAuthorization the row started from. isNew and isTouched
 * compare the current flags against that original. The setters keep one rule: a row can be
 * grantable only while it is granted.
 */
package com.ibm.datatools.database.accesscontrol.ui.properties.authorizationids;

import org.eclipse.datatools.modelbase.sql.accesscontrol.RoleAuthorization;

public class AuthAddRolesDialogRoleAuthWrapper {
	/**
	 * Null means the row stands for a role that is not yet granted.
	 */
	RoleAuthorization existingRoleAuthorization = null;
	String roleName;
	boolean grant =false;
	boolean grantable=false;
	
	public AuthAddRolesDialogRoleAuthWrapper(String roleName) {
		this.roleName =roleName;
	}
	/**
	 * A row built from an existing authorization starts out granted and takes its grantable flag
	 * from that authorization.
	 */
	public AuthAddRolesDialogRoleAuthWrapper(RoleAuthorization roleAuth) {
		this.existingRoleAuthorization = roleAuth;
		if (roleAuth != null) {
		this.roleName = roleAuth.getRole().getName();
		grant =true;
		grantable = roleAuth.isGrantable();
		}
	}

	/**
	 * Copies the field values; both rows then refer to the same RoleAuthorization.
	 */
	public AuthAddRolesDialogRoleAuthWrapper(AuthAddRolesDialogRoleAuthWrapper row) {
		existingRoleAuthorization = row.existingRoleAuthorization;
		roleName = row.roleName;
		grant = row.grant;
		grantable = row.grantable;
	}

	public String getName() {
		return roleName;
	}
	public RoleAuthorization getExistingRoleAuthorization() {
		return existingRoleAuthorization;
	}
	public boolean isNew() {
		if (this.existingRoleAuthorization ==null) return true;
		return false;
	}
	public boolean isTouched() {
		// A new row counts as touched once it is granted. An existing row counts as touched once
		// it is ungranted. For example, an existing row with grant false gives (false)==false,
		// which is true.
		if ((this.existingRoleAuthorization == null)== grant) {
			return true;
		}
		// An existing row that is still granted counts as touched if its grant option differs from
		// the original.
		if ((this.existingRoleAuthorization != null ) && (this.existingRoleAuthorization.isGrantable() != grantable)) {
			return true;
		}
		return false;
	}
	public boolean isGranted() {
		return grant;
	}

	public boolean isGrantable() {
		return grantable;
	}
	public void setGranted(boolean value) {
		// Clearing the grant also clears grantable.
		if (!value) {
			grantable = false;
		}
		grant = value;
	}
	public void setGrantable(boolean value) {
		// Turning on grantable also turns on grant.
		if (value) {
			grant = true;
		}
		grantable = value;
	}

}
