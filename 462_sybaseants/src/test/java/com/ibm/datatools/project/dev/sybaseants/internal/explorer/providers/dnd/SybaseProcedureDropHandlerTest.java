/*
 * Builds a Sybase catalog procedure from plain SQL-model objects (schema dbo, a source body, one
 * parameter) and converts it with createProcedure. It then checks the name, the fixed "SQL"
 * language, the schema, the body and the parameters of the result, and that the catalog procedure
 * still has its own parameter.
 */
package com.ibm.datatools.project.dev.sybaseants.internal.explorer.providers.dnd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesFactory;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.sybase.catalog.SybaseCatalogProcedure;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Schema;

/**
 * A procedure of a Sybase database pasted or dropped into a project becomes the project's SQL procedure: its name,
 * schema, source and parameters, copied (the catalog's procedure keeps its own).
 */
class SybaseProcedureDropHandlerTest {

	@Test
	void catalogProcedureBecomesTheProjectsSQLProcedure() {
		// This is a plain Schema, not a DB2Schema, so the instanceof check below shows that
		// createProcedure makes a new schema of the same name.
		Schema dbo = SQLSchemaFactory.eINSTANCE.createSchema();
		dbo.setName("dbo"); //$NON-NLS-1$
		SybaseCatalogProcedure catalog = new SybaseCatalogProcedure();
		catalog.setName("get_orders"); //$NON-NLS-1$
		catalog.setSchema(dbo);
		Source source = SQLRoutinesFactory.eINSTANCE.createSource();
		source.setBody("create procedure get_orders @cust int as select * from orders where cust = @cust"); //$NON-NLS-1$
		catalog.setSource(source);
		Parameter cust = SQLRoutinesFactory.eINSTANCE.createParameter();
		cust.setName("@cust"); //$NON-NLS-1$
		catalog.getParameters().add(cust);

		// The conversion is static, so no handler or drop takes place.
		DB2Procedure proc = SybaseProcedureDropHandler.createProcedure(catalog);
		assertEquals("get_orders", proc.getName()); //$NON-NLS-1$
		assertEquals("SQL", proc.getLanguage()); //$NON-NLS-1$
		assertTrue(proc.getSchema() instanceof DB2Schema);
		assertEquals("dbo", proc.getSchema().getName()); //$NON-NLS-1$
		// The body is copied as a string into a new DB2Source, so the texts match although the
		// source objects differ.
		assertEquals(source.getBody(), proc.getSource().getBody());
		// The project procedure's parameters are copies made by EcoreUtil.copyAll, so after the
		// conversion the catalog procedure still holds its one @cust parameter.
		assertEquals(1, proc.getParameters().size());
		assertEquals("@cust", ((Parameter) proc.getParameters().get(0)).getName()); //$NON-NLS-1$
		assertEquals(1, catalog.getParameters().size());
	}
}
