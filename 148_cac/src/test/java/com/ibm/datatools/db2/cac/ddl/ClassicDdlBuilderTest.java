/*
 * Checks the exact DDL text that ClassicDdlBuilder returns for a DBADM revoke and for a quoted
 * literal, using model objects built through the access control factory.
 */
package com.ibm.datatools.db2.cac.ddl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.accesscontrol.SQLAccessControlFactory;
import org.eclipse.datatools.modelbase.sql.accesscontrol.User;
import org.junit.jupiter.api.Test;

/** DDL text the classic builder writes for model values. */
class ClassicDdlBuilderTest {

	@Test
	void dbadmIsRevokedFromTheGrantee() {
		User user = SQLAccessControlFactory.eINSTANCE.createUser();
		user.setName("USER1");
		Privilege privilege = SQLAccessControlFactory.eINSTANCE.createPrivilege();
		privilege.setAction("DBADM");
		privilege.setName("CACDB");
		privilege.setGrantee(user);
		// The builder gets null and revokeOn gets a null database, so the expected text comes only
		// from the privilege: its action DBADM, its name CACDB as the database, and its grantee's
		// name USER1.
		assertEquals("REVOKE DBADM ON DATABASE CACDB FROM USER1",
				new ClassicDdlBuilder(null).revokeOn((com.ibm.db.models.db2.cac.CACDatabase) null, privilege, false, false));
	}

	@Test
	void quotedLiteralKeepsEdgeApostrophes() {
		// Each apostrophe of 'N' is doubled, giving ''N'', and the result is wrapped in one more
		// pair, which gives '''N'''.
		assertEquals("'''N'''", new ClassicDdlBuilder(null).getSingleQuotedString("'N'"));
	}
}
