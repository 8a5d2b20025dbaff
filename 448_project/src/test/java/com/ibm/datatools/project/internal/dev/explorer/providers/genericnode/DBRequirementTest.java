/*
 * Checks that a "not" requirement excludes only the version it names. A major-only requirement of
 * 9 rejects 9.7.0 and accepts 10.1.0. A full requirement of 9.7.0 rejects 9.7.0 and accepts
 * 10.1.0. The proxy database definition answers only getProduct, with the same product name the
 * requirement carries.
 */
package com.ibm.datatools.project.internal.dev.explorer.providers.genericnode;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.common.util.DB2Version;

/** A folderDisplay filter's database requirement, as the plug-in reads it. */
class DBRequirementTest {

	private static DatabaseDefinition definition(String product) {
		return (DatabaseDefinition) Proxy.newProxyInstance(DatabaseDefinition.class.getClassLoader(),
				new Class[] { DatabaseDefinition.class },
				(p, m, a) -> "getProduct".equals(m.getName()) ? product : null);
	}

	@Test
	void aNotRequirementExcludesExactlyItsVersion() {
		DatabaseDefinition db2 = definition("DB2 UDB");
		DB2Version v97 = new DB2Version("DB2 UDB", 9, 7, 0);
		DB2Version v10 = new DB2Version("DB2 UDB", 10, 1, 0);

		DBRequirement notV9 = new DBRequirement("DB2 UDB", 9, "not", false);
		assertFalse(notV9.meetsRequirements(db2, v97));
		assertTrue(notV9.meetsRequirements(db2, v10));

		// The same rule given as major, minor and fix level instead of a major version alone.
		DBRequirement notV97 = new DBRequirement("DB2 UDB", new int[] { 9, 7, 0 }, "not", false);
		assertFalse(notV97.meetsRequirements(db2, v97));
		assertTrue(notV97.meetsRequirements(db2, v10));
	}
}
