/*
 * Generates a DB2 LUW GRANT ROLE statement from the RoleAuthorization held as the after object of
 * a change. getDDL_internal writes its parts in a fixed order: the role name, TO, the grantee, and
 * then the optional admin clause. accept passes the command to the visitor.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;

import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Group;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Role;
import org.eclipse.datatools.modelbase.sql.accesscontrol.RoleAuthorization;
import org.eclipse.datatools.modelbase.sql.accesscontrol.User;

public class LuwGrantRoleAuthorizationCommand extends LUWSQLCreateCommand {
	private final RoleAuthorization roleAuth;

    // Constant keywords used in the SQL statement
	private static final String GRANT = "GRANT";
	private static final String TO = "TO";
	private static final String ROLE = "ROLE";
	private static final String USER = "USER";
	private static final String GROUP = "GROUP";
	private static final String PUBLIC = "PUBLIC";
	private static final String WITH_ADMIN_OPTION = "WITH ADMIN OPTION";


    /**
     * Create a SQL Command to generate a DB2 LUW GRANT ROLE statement
     *
     * @param change the change object
     */
    public LuwGrantRoleAuthorizationCommand(Change change) {
        super(change);
        // The after object of the change must be a RoleAuthorization; any other type makes this
        // cast throw ClassCastException.
        roleAuth = (RoleAuthorization)change.getAfterObject();
    }

    @Override
    protected void getDDL_internal() {
    	// The statement reads GRANT ROLE <role> TO <grantee>, followed by WITH ADMIN OPTION when
    	// the authorization is grantable. Reordering these calls would reorder the SQL text.
    	appendWithSpace(GRANT, ROLE);
    	// The role name is delimited without changing its case, in the same way as a role grantee
    	// below.
    	appendWithSpace(makeDelimitedID(roleAuth.getRole().getName()));
    	appendWithSpace(TO);
    	appendGrantee();
    	appendWithAdminOption();
    }

    private void appendWithAdminOption(){
    	if (roleAuth.isGrantable()){
    		appendWithSpace(WITH_ADMIN_OPTION);
    	}
    }

    private void appendGrantee() {

		AuthorizationIdentifier auth = roleAuth.getGrantee();
		String granteeName = auth.getName();
		// User and group grantees are upper-cased before delimiting and role grantees are not. The
		// PUBLIC test is case-sensitive, so only a group named exactly PUBLIC reaches the fallback
		// branch through this test.
		if (auth instanceof User) {
			appendWithSpace(USER,makeDelimitedID(granteeName.toUpperCase()));
		} else if (auth instanceof Role) {
			appendWithSpace(ROLE,makeDelimitedID(granteeName));
		} else if (auth instanceof Group && !granteeName.equals(PUBLIC)) {
			appendWithSpace(GROUP,makeDelimitedID(granteeName.toUpperCase()));
		} else {
			// Unlike the grant/revoke grantee, the fallback here is delimited and upper-cased; a
			// group named PUBLIC stays unquoted, so it is written as the PUBLIC keyword.
			appendWithSpace(makeDelimitedID(auth.getName().toUpperCase()));
		}
    }

    @Override
    public void accept(LuwChangeCommandVisitor visitor) {
    	visitor.visit(this);
    }

    public static String copyright() {
    	return "Licensed Materials - Property of Acme 5724-X85 \ufffd Copyright Acme 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme.";
    }


}
