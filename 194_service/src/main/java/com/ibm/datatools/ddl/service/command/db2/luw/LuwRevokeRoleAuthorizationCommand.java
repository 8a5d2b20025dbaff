/*
 * Generates a REVOKE statement that removes a role from a grantee, using the role authorization
 * held as the change's before-object. The role name is delimited as it stands. The grantee is
 * prefixed by USER, ROLE or GROUP according to its model type.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;

import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Group;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Role;
import org.eclipse.datatools.modelbase.sql.accesscontrol.RoleAuthorization;
import org.eclipse.datatools.modelbase.sql.accesscontrol.User;

public class LuwRevokeRoleAuthorizationCommand extends
		LUWSQLDropCommand {
	
	private final RoleAuthorization roleAuth;

	public LuwRevokeRoleAuthorizationCommand(Change change) {
		super(change);
		// The before-object is read because the revoke removes an authorization that existed
		// before the change, and the cast requires it to be a RoleAuthorization.
		this.roleAuth = (RoleAuthorization) change.getBeforeObject();
	}
	
	protected void getDDL_internal() {
		append(REVOKE);
		appendWithSpace(makeDelimitedID(this.roleAuth.getRole().getName()));
		appendWithSpace(FROM);
		appendGrantee();
	}
	
	private void appendGrantee() {
		AuthorizationIdentifier authId = this.roleAuth.getGrantee();
		String authIdName = authId.getName();
		// User and group names are upper-cased before delimiting, but role names keep their case.
		// For example, user "joe" is written as the delimited "JOE", while role "Dev" stays "Dev".
		if (authId instanceof User) {
			appendWithSpace(USER, makeDelimitedID(authIdName.toUpperCase()));
		} else if (authId instanceof Role) {
			appendWithSpace(ROLE, makeDelimitedID(authIdName));
		} else if (authId instanceof Group && !authIdName.equals(PUBLIC)) {
			appendWithSpace(GROUP, makeDelimitedID(authIdName.toUpperCase()));
		} else {
			// PUBLIC and any other grantee are written without a type keyword
			appendWithSpace(makeDelimitedID(authId.getName().toUpperCase()));
		}
	}
	
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	private final static String REVOKE = "REVOKE";
	private final static String FROM = "FROM";
	private final static String ROLE = "ROLE";
	private final static String USER = "USER";
	private final static String GROUP = "GROUP";
	private final static String PUBLIC = "PUBLIC";
	
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
}
