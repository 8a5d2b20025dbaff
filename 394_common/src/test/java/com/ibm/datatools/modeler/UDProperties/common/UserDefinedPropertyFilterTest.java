/*
 * Checks which objects UserDefinedPropertyFilter.select accepts. The two tests together show that
 * a SQL model object held in a DataModelResource or in no resource is accepted. An object in
 * another kind of resource, a plain string, a catalog object, and a dependency owned by a catalog
 * table are all rejected. CatalogTable supplies a persistent table that is also an ICatalogObject,
 * so it looks to the filter like an object read from a database.
 */
package com.ibm.datatools.modeler.UDProperties.common;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.datatools.modelbase.sql.tables.impl.PersistentTableImpl;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.internal.core.resource.DataModelResource;

/** Which selected objects get the user-defined properties section. */
class UserDefinedPropertyFilterTest {

	private final UserDefinedPropertyFilter filter = new UserDefinedPropertyFilter();

	/** A catalog table (read from a live database). */
	static class CatalogTable extends PersistentTableImpl implements ICatalogObject {
		/**
		 * ICatalogObject's methods are stubbed to do nothing or return null or false, because
		 * these tests need only an object of that type.
		 */
		public void refresh() {}
		public boolean isSystemObject() { return false; }
		public java.sql.Connection getConnection() { return null; }
		public Database getCatalogDatabase() { return null; }
	}

	@Test
	void modelObjectsOnlyInDataModelFiles() {
		PersistentTable inModel = SQLTablesFactory.eINSTANCE.createPersistentTable();
		new DataModelResource(URI.createFileURI("/tmp/m.dbm")).getContents().add(inModel);
		assertTrue(filter.select(inModel));

		PersistentTable elsewhere = SQLTablesFactory.eINSTANCE.createPersistentTable();
		new ResourceImpl(URI.createFileURI("/tmp/other.xmi")).getContents().add(elsewhere);
		assertFalse(filter.select(elsewhere));

		// A table that belongs to no resource at all is still selected.
		assertTrue(filter.select(SQLTablesFactory.eINSTANCE.createPersistentTable()));
		// An object that is not a model object at all is rejected.
		assertFalse(filter.select("not a model object"));
	}

	@Test
	void catalogObjectsAndTheirDependenciesAreLeftOut() {
		CatalogTable table = new CatalogTable();
		assertFalse(filter.select(table));

		Dependency dependency = SQLSchemaFactory.eINSTANCE.createDependency();
		// The dependency is not itself a catalog object, but it is contained by a catalog table,
		// and that alone keeps it out.
		table.getDependencies().add(dependency);
		assertFalse(filter.select(dependency));
	}
}
