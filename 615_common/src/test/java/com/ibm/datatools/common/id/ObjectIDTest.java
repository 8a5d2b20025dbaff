package com.ibm.datatools.common.id;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ObjectIDTest {

	@Test
	void namesKeepTheirCatalogFormAndSchema() {
		ProcedureID p = new ProcedureID("admin.\"MyProc\"", SQLObjectID.SQL, (org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition) null);
		assertEquals("MyProc", p.getAsCatalog());
		assertEquals("ADMIN", p.getSchemaID().getAsCatalog());
		assertEquals("ADMIN.\"MyProc\"", p.getAsQualified());

		SchemaID s = new SchemaID("Sales", SQLObjectID.CATALOG, (org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition) null);
		assertEquals("\"Sales\"", s.getAsSQL());
		s.setFromSQL("x.y");
		assertEquals("X.Y", s.getAsCatalog(), "a schema name takes no qualifier: the dot is part of it");
		assertEquals(128, JarID.getMaxCatalogLength(null));
	}
}
