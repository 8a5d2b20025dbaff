/*
 * Checks that a model added to the plug-in's shared resource set can find what refers to its
 * objects: a view's dependency that points at a table must be listed among the table's inverse
 * references by the cross-reference adapter the set provides.
 */
package com.ibm.datatools.core;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.Collection;

import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.gmf.runtime.emf.core.util.CrossReferenceAdapter;
import org.junit.jupiter.api.Test;

class DataToolsPluginTest {

	@Test
	void aModelInTheSharedResourceSetFindsWhatRefersToItsObjects() {
		DataToolsPlugin plugin = new DataToolsPlugin();
		// The editing domain is asked for before the model is added, so the shared resource set is
		// ready when the resource joins it.
		plugin.getEditingDomain();
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		table.setSchema(schema);
		ViewTable view = SQLTablesFactory.eINSTANCE.createViewTable();
		view.setSchema(schema);
		Dependency dependency = SQLSchemaFactory.eINSTANCE.createDependency();
		// The dependency is held by the view and points at the table, so the table is its target
		// and the dependency is the referring object.
		dependency.setTargetEnd(table);
		view.getDependencies().add(dependency);
		Resource resource = new XMIResourceImpl(URI.createURI("model.dbm"));
		// The schema, table and view are all roots of one resource, and adding that resource to
		// the shared set is the only step that can give the table its adapter.
		resource.getContents().addAll(Arrays.asList(schema, table, view));
		plugin.getResourceSet().getResources().add(resource);

		CrossReferenceAdapter adapter = CrossReferenceAdapter.getExistingCrossReferenceAdapter(table);
		assertNotNull(adapter, "the shared resource set's cross-reference adapter");
		Collection<EStructuralFeature.Setting> settings = adapter.getInverseReferences(table);
		assertTrue(settings.stream().anyMatch(s -> s.getEObject() == dependency), "the view's dependency on the table");
	}
}
