/*
 * Checks RDBMappingPolicy's value-mapping rules with proxy wrapper nodes, so neither a mapping
 * editor nor a workbench is needed.
 */
package com.ibm.datatools.metadata.mapping.scenario.rdb.policy;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;

import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.metadata.mapping.editor.policy.MappingContext;
import com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode;

/** The relational scenario maps source columns to one target column, and tables only in a group. */
class RDBMappingPolicyTest {

	private static IWrapperNode node(Object data, String location) {
		// Every method other than getData answers with the location, so getLocation gives it; the
		// policy calls only these two on a node.
		return (IWrapperNode) Proxy.newProxyInstance(IWrapperNode.class.getClassLoader(), new Class[] { IWrapperNode.class },
				(proxy, method, args) -> "getData".equals(method.getName()) ? data : location);
	}

	@Test
	void columnsMapToOneTargetColumnInAValueMapping() {
		SQLTablesFactory tables = SQLTablesFactory.eINSTANCE;
		IWrapperNode city = node(tables.createColumn(), "{/P/S.dbm}:/DB/S/CUSTOMER/CITY");
		IWrapperNode town = node(tables.createColumn(), "{/P/T.dbm}:/DB/T/CLIENT/TOWN");
		IWrapperNode client = node(tables.createPersistentTable(), "{/P/T.dbm}:/DB/T/CLIENT");
		RDBMappingPolicy policy = new RDBMappingPolicy();

		assertTrue(policy.canCreateMapping(Arrays.asList(city), Arrays.asList(town), MappingContext.VALUE_MAPPING, null));
		// With no sources canCreateMapping would refuse, but a half mapping (a constant into a
		// column) needs only the one unmapped target.
		assertTrue(policy.canCreateHalfMapping(Collections.emptyList(), Arrays.asList(town), MappingContext.VALUE_MAPPING, null));
		// A table is not a column, so isSelectionMappable rejects this target in a value mapping.
		assertFalse(policy.canCreateMapping(Arrays.asList(city), Arrays.asList(client), MappingContext.VALUE_MAPPING, null));
		// The same column twice still makes two targets, and the policy wants exactly one.
		assertFalse(policy.canCreateMapping(Arrays.asList(city), Arrays.asList(town, town), MappingContext.VALUE_MAPPING, null));
	}
}
