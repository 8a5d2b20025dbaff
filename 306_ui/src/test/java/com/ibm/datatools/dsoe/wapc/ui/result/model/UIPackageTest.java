package com.ibm.datatools.dsoe.wapc.ui.result.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

/**
 * The packages of a workload comparison, as the comparison names them: collection.name(version),
 * read back into the same package; a package without a version is another package than one with.
 */
public class UIPackageTest {

	@Test
	public void aPackageIsReadBackFromItsName() {
		UIPackage pkg = new UIPackage("COLL1", "PKGA", "V2");
		assertEquals("COLL1.PKGA(V2)", pkg.getPackageString());
		assertEquals(pkg, UIPackage.getPackage(pkg.getPackageString()));
	}

	@Test
	public void withoutVersion() {
		UIPackage pkg = UIPackage.getPackage("COLL1.PKGA");
		assertEquals("PKGA", pkg.getName());
		assertNull(pkg.getVersion());
		assertNotEquals(new UIPackage("COLL1", "PKGA", "V2"), pkg);
	}
}
