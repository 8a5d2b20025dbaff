package com.ibm.datatools.common.id;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.junit.jupiter.api.Test;

class FunctionIDTest {

	/**
	 * A DB2 LUW definition keeps 8 as its general identifier length (a database's name) and 128 for
	 * routines: a function's name may be as long as its definition allows for a function.
	 */
	@Test
	void aFunctionNameIsAsLongAsTheDefinitionAllowsAFunction() {
		DatabaseDefinition def = (DatabaseDefinition) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { DatabaseDefinition.class }, (p, m, a) -> {
					if (m.getName().equals("getMaximumIdentifierLength")) { //$NON-NLS-1$
						return a != null && a[0] instanceof UserDefinedFunction ? 128 : 8;
					}
					return m.getReturnType() == int.class ? Integer.valueOf(0) : null;
				});
		assertEquals(128, FunctionID.getMaxCatalogLength(def));
	}
}
