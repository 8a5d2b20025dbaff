package com.ibm.datatools.metadata.mapping.scenario.rdb.viewproviders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import com.ibm.db.models.logical.AtomicDomain;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;

/**
 * A logical model as a mapping source unfolds from packages to their entities, then their sub-packages, and from
 * entities to attributes; other package contents (domains) are not mapped.
 */
class LDMUtilTest {

	@Test
	void packagesUnfoldToEntitiesAndSubpackagesEntitiesToAttributes() {
		LogicalDataModelFactory factory = LogicalDataModelFactory.eINSTANCE;
		Package root = factory.createPackage();
		Package sales = factory.createPackage();
		root.getChildren().add(sales);
		Entity customer = factory.createEntity();
		root.getContents().add(customer);
		AtomicDomain money = factory.createAtomicDomain();
		root.getContents().add(money);
		Attribute name = factory.createAttribute();
		customer.getAttributes().add(name);

		assertEquals(Arrays.asList(customer, sales), LDMUtil.getChildren(root));
		assertEquals(Arrays.asList(name), LDMUtil.getChildren(customer));
		assertNull(LDMUtil.getChildren(name));
	}
}
