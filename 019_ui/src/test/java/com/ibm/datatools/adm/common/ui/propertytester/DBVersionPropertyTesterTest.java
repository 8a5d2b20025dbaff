/*
 * Exercises the DB version property tester against connection profiles faked with dynamic proxies
 * that answer only getBaseProperties. The vendor and version come from the profile's standard
 * connectivity properties. The product, version list, excluded versions, minimum version and
 * maximum version properties are each compared with them.
 */
package com.ibm.datatools.adm.common.ui.propertytester;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.junit.jupiter.api.Test;

class DBVersionPropertyTesterTest {

	private static IConnectionProfile profile(String vendor, String version) {
		Properties p = new Properties();
		p.setProperty("org.eclipse.datatools.connectivity.db.vendor", vendor);
		p.setProperty("org.eclipse.datatools.connectivity.db.version", version);
		// Every method other than getBaseProperties returns null from the proxy, so the tester can
		// read nothing else from the profile.
		return (IConnectionProfile) Proxy.newProxyInstance(IConnectionProfile.class.getClassLoader(),
				new Class<?>[] { IConnectionProfile.class }, (o, m, a) -> m.getName().equals("getBaseProperties") ? p : null);
	}

	private final DBVersionPropertyTester tester = new DBVersionPropertyTester();

	/** The tests the menus of the administration tasks state on a connection profile. */
	@Test
	void vendorAndVersionOfAConnectionProfile() {
		IConnectionProfile db = profile("DB2 UDB", "V10.5");
		assertTrue(tester.test(db, "product", null, "DB2 UDB"));
		assertTrue(tester.test(db, "versions", null, "V10.1, V10.5"));
		assertFalse(tester.test(db, "invalidVersions", null, "V10.1, V10.5"));
		assertTrue(tester.test(db, "minimumVersion", null, "V9.7"));
		// V10.5 is above a maximum of V10.1, so this test fails, while V9.7 as a minimum passes.
		assertFalse(tester.test(db, "maximumVersion", null, "V10.1"));
		assertFalse(tester.test(db, "unknownProperty", null, "V10.5"));
	}

	@Test
	void aProfileWithoutVendorOrVersionFailsTheTests() {
		IConnectionProfile other = (IConnectionProfile) Proxy.newProxyInstance(IConnectionProfile.class.getClassLoader(),
				new Class<?>[] { IConnectionProfile.class }, (o, m, a) -> m.getName().equals("getBaseProperties") ? new Properties() : null);
		assertFalse(tester.test(other, "product", null, "DB2 UDB"));
		assertFalse(tester.test(other, "version", null, "V10.5"));
	}

	@Test
	void otherReceiversFailEveryTest() {
		assertFalse(tester.test("SAMPLE", "product", null, "DB2 UDB"));
		// A plain string and null are not connection profiles, so each test returns false.
		assertFalse(tester.test(null, "version", null, "V10.5"));
	}
}
