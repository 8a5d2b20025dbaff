/*
 * Each test builds a small DB2 LUW storage model in memory and maps it to a UML component with
 * ModelMappingService.adapt on the DataToolsPlugin editing domain. It then checks one property of
 * the result: its URI resolving in a fresh resource set, its realizations, its owned attributes
 * after repeated dirty marks, or the adapter and URI fragment tying a table to its component.
 * Every test first starts TestPlatform, maps the UML file extension to the UML resource factory
 * and registers the LUWStorage profile, in that order, before any model object exists.
 */
package com.ibm.datatools.db2.luw.storage.diagram.ui.viz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.uml2.uml.Component;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.resource.UMLResource;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.diagram.adapters.IVizTargetProxyAdapter;
import com.ibm.datatools.db2.luw.storage.diagram.ui.TestPlatform;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWDatabaseContainer;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.xtools.mmi.core.ITarget;
import com.ibm.xtools.mmi.core.services.map.ModelMappingService;
import com.ibm.xtools.uml.msl.internal.util.UML2ResourceManager;

/** A table space shape's reference, as a saved storage diagram holds it, finds the table space's component in a later session,
 * and that component shows its tables' realizations again (the saved connections' elements); a table's component is
 * found from the table (Show in Diagram), through the table's adapters and through the component's saved reference, also
 * when its model has been read again. */
class LUWStorageDiagramVizProviderTest {

	/**
	 * The table space sits in a resource with a platform URI in the plugin's shared resource set,
	 * so the component adapt returns has a URI that another resource set can resolve back to it.
	 */
	@Test
	void aSavedTableSpaceShapeFindsItsComponentWhenReadAgain() throws Exception {
		// These three setup steps are repeated in every test, so each test runs on its own
		// whatever order JUnit picks.
		TestPlatform.start();
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put(UMLResource.FILE_EXTENSION, UMLResource.Factory.INSTANCE);
		// If /profiles/LUWStorage.uml is not on the test classpath, getResource returns null and
		// toString throws a NullPointerException before any model is built.
		UML2ResourceManager.registerProfile(LUWStorageProfile.NAME,
				URI.createURI(LUWStorageProfile.class.getResource("/profiles/LUWStorage.uml").toString())); //$NON-NLS-1$
		// The path in this test differs from the other tests' model paths, so the two kinds of
		// table reference don't collide in the shared resource set.
		Resource model = new XMIResourceImpl(URI.createPlatformResourceURI("/SP/LUWS.dbm", false)); //$NON-NLS-1$
		DataToolsPlugin.getDefault().getResourceSet().getResources().add(model);
		LUWDatabase database = LUWFactory.eINSTANCE.createLUWDatabase();
		LUWPartitionGroup group = LUWFactory.eINSTANCE.createLUWPartitionGroup();
		LUWTableSpace tableSpace = LUWFactory.eINSTANCE.createLUWTableSpace();
		tableSpace.setName("TableSpace1"); //$NON-NLS-1$
		database.getGroups().add(group);
		database.getTablespaces().add(tableSpace);
		// Every table-space test gives its table space a partition group of the same database
		// before adapting it.
		tableSpace.setGroup(group);
		model.getContents().add(database);
		EObject shown = ModelMappingService.getInstance().adapt(DataToolsPlugin.getDefault().getEditingDomain(), tableSpace,
				UMLPackage.eINSTANCE.getComponent());
		// A new ResourceSetImpl holds none of this session's objects, so resolving the URI with
		// loading on stands for a later session reading a saved reference; the cast fails with
		// ClassCastException if the URI resolves to an element that is not a NamedElement.
		EObject read = new ResourceSetImpl().getEObject(EcoreUtil.getURI(shown), true);
		assertEquals("TableSpace1", ((NamedElement) read).getName()); //$NON-NLS-1$
	}

	/**
	 * No resource is involved here: the model lives only in memory, and only the component's
	 * realizations are checked.
	 */
	@Test
	void aTableSpaceComponentShowsTheRealizationsOfItsTables() throws Exception {
		TestPlatform.start();
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put(UMLResource.FILE_EXTENSION, UMLResource.Factory.INSTANCE);
		UML2ResourceManager.registerProfile(LUWStorageProfile.NAME,
				URI.createURI(LUWStorageProfile.class.getResource("/profiles/LUWStorage.uml").toString())); //$NON-NLS-1$
		LUWDatabase database = LUWFactory.eINSTANCE.createLUWDatabase();
		LUWPartitionGroup group = LUWFactory.eINSTANCE.createLUWPartitionGroup();
		LUWTableSpace tableSpace = LUWFactory.eINSTANCE.createLUWTableSpace();
		DB2Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
		LUWTable table = LUWFactory.eINSTANCE.createLUWTable();
		database.getGroups().add(group);
		database.getTablespaces().add(tableSpace);
		tableSpace.setGroup(group);
		database.getSchemas().add(schema);
		schema.getTables().add(table);
		// The table is both owned by its schema and listed among the table space's regular data
		// tables; the assertion expects exactly one realization for this single table.
		tableSpace.getRegularDataTables().add(table);
		Component shown = (Component) ModelMappingService.getInstance().adapt(DataToolsPlugin.getDefault().getEditingDomain(),
				tableSpace, UMLPackage.eINSTANCE.getComponent());
		assertEquals(1, shown.getRealizations().size());
	}

	/**
	 * One container and two dirty marks on the component's owned attributes: the expected count
	 * stays 1, not one per mark.
	 */
	@Test
	void aTableSpaceComponentShowsEachContainerOnceAfterAnotherSync() throws Exception {
		TestPlatform.start();
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put(UMLResource.FILE_EXTENSION, UMLResource.Factory.INSTANCE);
		UML2ResourceManager.registerProfile(LUWStorageProfile.NAME,
				URI.createURI(LUWStorageProfile.class.getResource("/profiles/LUWStorage.uml").toString())); //$NON-NLS-1$
		LUWDatabase database = LUWFactory.eINSTANCE.createLUWDatabase();
		LUWPartitionGroup group = LUWFactory.eINSTANCE.createLUWPartitionGroup();
		LUWTableSpace tableSpace = LUWFactory.eINSTANCE.createLUWTableSpace();
		LUWDatabaseContainer container = LUWFactory.eINSTANCE.createLUWDatabaseContainer();
		container.setName("C1"); //$NON-NLS-1$
		database.getGroups().add(group);
		database.getTablespaces().add(tableSpace);
		tableSpace.setGroup(group);
		tableSpace.getContainers().add(container);
		Component shown = (Component) ModelMappingService.getInstance().adapt(DataToolsPlugin.getDefault().getEditingDomain(),
				tableSpace, UMLPackage.eINSTANCE.getComponent());
		((ITarget) shown).setDirty(UMLPackage.eINSTANCE.getStructuredClassifier_OwnedAttribute(), null);
		((ITarget) shown).setDirty(UMLPackage.eINSTANCE.getStructuredClassifier_OwnedAttribute(), null);
		assertEquals(1, shown.getOwnedAttributes().size());
	}

	/**
	 * The table is added both under its schema and as a root of the resource, so it has a URI of
	 * its own that the component's fragment can encode.
	 */
	@Test
	void aTableFindsItsComponentThroughItsAdaptersAndItsSavedReference() throws Exception {
		TestPlatform.start();
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put(UMLResource.FILE_EXTENSION, UMLResource.Factory.INSTANCE);
		UML2ResourceManager.registerProfile(LUWStorageProfile.NAME,
				URI.createURI(LUWStorageProfile.class.getResource("/profiles/LUWStorage.uml").toString())); //$NON-NLS-1$
		Resource model = new XMIResourceImpl(URI.createPlatformResourceURI("/SP/LUWT.dbm", false)); //$NON-NLS-1$
		DataToolsPlugin.getDefault().getResourceSet().getResources().add(model);
		LUWDatabase database = LUWFactory.eINSTANCE.createLUWDatabase();
		DB2Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
		LUWTable table = LUWFactory.eINSTANCE.createLUWTable();
		database.getSchemas().add(schema);
		schema.getTables().add(table);
		model.getContents().add(database);
		model.getContents().add(table);
		EObject shown = ModelMappingService.getInstance().adapt(DataToolsPlugin.getDefault().getEditingDomain(), table,
				UMLPackage.eINSTANCE.getComponent());
		// At least one of the table's adapters must be an IVizTargetProxyAdapter whose proxy is
		// the very object adapt returned; identity (==) is compared, not equality.
		assertTrue(table.eAdapters().stream().anyMatch(
				adapter -> adapter instanceof IVizTargetProxyAdapter && ((IVizTargetProxyAdapter) adapter).getTargetProxy() == shown));
		// The fragment before its last '$' is URL-decoded and compared with the table's URI; for a
		// fragment "A$B" the substring is "A". Without a '$', lastIndexOf gives -1, Math.max turns
		// it into 0 and the empty substring makes the assertion fail instead of throwing.
		String saved = EcoreUtil.getURI(shown).fragment();
		assertEquals(EcoreUtil.getURI(table).toString(),
				URLDecoder.decode(saved.substring(0, Math.max(0, saved.lastIndexOf('$'))), StandardCharsets.UTF_8));
	}

	/**
	 * Two passes over the same resource stand for a model read twice: the second pass builds new
	 * objects but gives the table the ID it had after the first.
	 */
	@Test
	void aTableOfAModelReadAgainGetsItsOwnComponent() throws Exception {
		TestPlatform.start();
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put(UMLResource.FILE_EXTENSION, UMLResource.Factory.INSTANCE);
		UML2ResourceManager.registerProfile(LUWStorageProfile.NAME,
				URI.createURI(LUWStorageProfile.class.getResource("/profiles/LUWStorage.uml").toString())); //$NON-NLS-1$
		XMIResourceImpl model = new XMIResourceImpl(URI.createPlatformResourceURI("/SP/LUWR.dbm", false)); //$NON-NLS-1$
		DataToolsPlugin.getDefault().getResourceSet().getResources().add(model);
		String id = null;
		// On pass 0 id is null; after adapting, the table's ID is read into id, and pass 1 assigns
		// it to the new table so it counts as the same table read again.
		for (int load = 0; load < 2; load++) {
			// Unloading on the first pass empties a resource with no contents yet; on the second
			// it drops the first pass's objects so only the new ones are found.
			model.unload();
			LUWDatabase database = LUWFactory.eINSTANCE.createLUWDatabase();
			DB2Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
			LUWTable table = LUWFactory.eINSTANCE.createLUWTable();
			database.getSchemas().add(schema);
			schema.getTables().add(table);
			model.getContents().add(database);
			model.getContents().add(table);
			model.setID(table, id);
			EObject shown = ModelMappingService.getInstance().adapt(DataToolsPlugin.getDefault().getEditingDomain(), table,
					UMLPackage.eINSTANCE.getComponent());
			// The new table must carry an adapter pointing at the component returned in this pass,
			// not at one left from the first pass.
			assertTrue(table.eAdapters().stream().anyMatch(
					adapter -> adapter instanceof IVizTargetProxyAdapter && ((IVizTargetProxyAdapter) adapter).getTargetProxy() == shown));
			id = model.getID(table);
		}
	}
}
