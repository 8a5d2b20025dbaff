/*
 * Checks the databaseCount property of InstancePropertyTester on an Instance holding two proxy
 * profiles. The property name matches regardless of case. The expected value must be an Integer
 * equal to the count. Any receiver that is not an Instance gives false.
 */
package com.ibm.datatools.adm.explorer.property.tester;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.adm.explorer.model.Instance;

class InstancePropertyTesterTest {

	/**
	 * The proxy answers hashCode and equals by identity and null for every other method, so two
	 * proxies stay distinct in the instance's HashSet.
	 */
	private static IConnectionProfile profile() {
		return (IConnectionProfile) Proxy.newProxyInstance(IConnectionProfile.class.getClassLoader(),
				new Class<?>[] { IConnectionProfile.class }, (p, m, a) -> m.getName().equals("hashCode") ? System.identityHashCode(p) : m.getName().equals("equals") ? p == a[0] : null);
	}

	@Test
	void databaseCountOfAnInstance() {
		Instance instance = new Instance("db2inst1");
		instance.getDatabases().add(profile());
		instance.getDatabases().add(profile());
		InstancePropertyTester tester = new InstancePropertyTester();
		assertTrue(tester.test(instance, "databaseCount", null, Integer.valueOf(2)));
		assertTrue(tester.test(instance, "DATABASECOUNT", null, Integer.valueOf(2)));
		assertFalse(tester.test(instance, "databaseCount", null, Integer.valueOf(1)));
		// The count 2 passed as a String does not match.
		assertFalse(tester.test(instance, "databaseCount", null, "2"));
		assertFalse(tester.test("db2inst1", "databaseCount", null, Integer.valueOf(0)));
	}
}
