/*
 * Checks that the grant templates of two packages, which share one simple class name, make the
 * same GRANT text from one role authorization.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.datatools.modelbase.sql.accesscontrol.Role;
import org.eclipse.datatools.modelbase.sql.accesscontrol.RoleAuthorization;
import org.eclipse.datatools.modelbase.sql.accesscontrol.SQLAccessControlFactory;
import org.junit.jupiter.api.Test;

class LuwGrantRoleAuthorizationTmplTest {

	/** The template made by create grants the role. */
	@Test
	void createMakesAGrantTemplate() {
		assertEquals("GRANT R1 TO ROLE R2", LuwGrantRoleAuthorizationTmpl.create("\n").generate(grant()));
	}

	/** The same holds for the template in the command package. */
	@Test
	void createInTheCommandPackageMakesAGrantTemplate() {
		// The command-package class is named in full because, with no import, the simple name
		// resolves to this package's class.
		assertEquals("GRANT R1 TO ROLE R2",
				com.ibm.datatools.changecmd.db2.luw.fe.LuwGrantRoleAuthorizationTmpl.create("\n").generate(grant()));
	}

	/**
	 * R1 is the granted role and R2, itself a role, is the grantee, which the text renders as TO
	 * ROLE R2; each call builds new objects.
	 */
	private static RoleAuthorization grant() {
		Role role = SQLAccessControlFactory.eINSTANCE.createRole();
		role.setName("R1");
		Role grantee = SQLAccessControlFactory.eINSTANCE.createRole();
		grantee.setName("R2");
		RoleAuthorization grant = SQLAccessControlFactory.eINSTANCE.createRoleAuthorization();
		grant.setRole(role);
		grant.setGrantee(grantee);
		return grant;
	}
}
