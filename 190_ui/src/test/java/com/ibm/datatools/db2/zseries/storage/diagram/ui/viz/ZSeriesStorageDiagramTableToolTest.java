/*
 * Exercises the Table tool end to end on a hand-built platform. It installs a new default registry
 * from seven plug-ins' plugin.xml files, maps the UML metamodel path to the test copy, registers
 * the storage profile from test resources and creates the plug-in singletons, including the core
 * UI plug-in with a proxy bundle. It then builds a database with an instance, a table space and a
 * schema table, adapts the table space and table to UML components, runs the table realization
 * tool's edit command between them and draws an edge for the command's result. Unlike a guarded
 * setup, every step here always installs new instances.
 */
package com.ibm.datatools.db2.zseries.storage.diagram.ui.viz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ConnectionNodeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.services.editpart.EditPartService;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.resource.UMLResource;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;
import com.ibm.xtools.mmi.core.services.map.ModelMappingService;
import com.ibm.xtools.uml.msl.internal.util.UML2ResourceManager;
import com.ibm.xtools.uml.ui.diagrams.component.internal.providers.ClassDiagramViewProvider;

/** The Table tool, drawn from a table space's shape to a table's shape on a z/OS storage diagram, puts the table in the table space and shows the link as a connection. */
class ZSeriesStorageDiagramTableToolTest {

	@Test
	void theTableToolLinksATableSpaceToATableByAConnection() throws Exception {
		// One token keys every contribution to this registry.
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		contribute(registry, ContainmentServiceImpl.class, "org.eclipse.datatools.connectivity.sqm.core", token); //$NON-NLS-1$
		contribute(registry, DataToolsPlugin.class, DataToolsPlugin.PLUGIN_ID, token);
		contribute(registry, DMPlugin.class, "com.ibm.datatools.core.ui", token); //$NON-NLS-1$
		contribute(registry, ViewService.class, "org.eclipse.gmf.runtime", token); //$NON-NLS-1$
		contribute(registry, ClassDiagramViewProvider.class, "com.ibm.xtools.uml.ui.diagrams.component", token); //$NON-NLS-1$
		contribute(registry, ModelMappingService.class, "com.ibm.xtools.mmi.core", token); //$NON-NLS-1$
		contribute(registry, ZSeriesItemTypeInfo.class, "com.ibm.datatools.db2.zseries.storage.diagram.ui", token); //$NON-NLS-1$
		// Installed before the plug-ins and services below are created, so they read these
		// contributions.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		String metamodel = getClass().getClassLoader().getResource("metamodels/UML.metamodel.uml").toString(); //$NON-NLS-1$
		URIConverter.URI_MAP.put(URI.createURI("pathmap://UML_METAMODELS/"), URI.createURI(metamodel.replace("UML.metamodel.uml", ""))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// Lets files ending in the UML extension, such as the profile below, load as UML
		// resources.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put(UMLResource.FILE_EXTENSION, UMLResource.Factory.INSTANCE);
		// NAME is a compile-time constant, so reading it does not initialise
		// ZSeriesStorageProfile; the class's static lookups, which throw when the profile is not
		// found, run only later, after this registration.
		UML2ResourceManager.registerProfile(ZSeriesStorageProfile.NAME, URI.createURI(getClass().getResource("/profiles/ZSeriesStorage.uml").toString())); //$NON-NLS-1$
		new DataToolsPlugin();
		new RDBCorePlugin();
		uiPlugin();
		ZSeriesDatabase database = ZSeriesFactory.eINSTANCE.createZSeriesDatabase();
		ZSeriesDatabaseInstance instance = ZSeriesFactory.eINSTANCE.createZSeriesDatabaseInstance();
		ZSeriesTableSpace tableSpace = ZSeriesFactory.eINSTANCE.createZSeriesTableSpace();
		DB2Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
		ZSeriesTable table = ZSeriesFactory.eINSTANCE.createZSeriesTable();
		database.getDatabaseInstances().add(instance);
		// The table space is tied to the instance through its own setter, not through the
		// instance's tablespaces list.
		tableSpace.setDatabaseInstance(instance);
		database.getSchemas().add(schema);
		schema.getTables().add(table);
		TransactionalEditingDomain domain = DataToolsPlugin.getDefault().getEditingDomain();
		// Both ends of the link are the UML Component views of the domain objects, as the
		// relationship request expects.
		EObject from = ModelMappingService.getInstance().adapt(domain, tableSpace, UMLPackage.eINSTANCE.getComponent());
		EObject to = ModelMappingService.getInstance().adapt(domain, table, UMLPackage.eINSTANCE.getComponent());
		Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
		EAnnotation storage = EcoreFactory.eINSTANCE.createEAnnotation();
		// Marks the diagram as a z/OS storage diagram by this annotation source.
		storage.setSource("ZSeriesStorageDiagram"); //$NON-NLS-1$
		diagram.getEAnnotations().add(storage);
		Node fromShape = NotationFactory.eINSTANCE.createNode();
		Node toShape = NotationFactory.eINSTANCE.createNode();
		diagram.insertChild(fromShape);
		diagram.insertChild(toShape);
		ZSeriesItemTypeInfo tool = ZSeriesItemTypeInfo.ZSERIES_TABLE_REALIZATION_TYPE_INFO;
		// The tool serves as its own element type in the request, and its edit command carries the
		// link.
		ICommand link = tool.getEditCommand(new CreateRelationshipRequest(domain, from, to, tool));
		link.execute(new NullProgressMonitor(), null);
		// The command's return value becomes the edge's element, drawn from the table space's
		// shape to the table's shape.
		Edge edge = ViewService.createEdge(fromShape, toShape, (EObject) link.getCommandResult().getReturnValue(), null,
				PreferencesHint.USE_DEFAULTS);
		// The command must have set the table's table space to the one at the link's source.
		assertEquals(tableSpace, table.getTableSpace());
		// The edit part service must render the edge as a connection.
		assertTrue(EditPartService.getInstance().createGraphicEditPart(edge) instanceof ConnectionNodeEditPart);
	}

	/** The core user interface plug-in, as its resource loader reads it: its bundle at its classes. */
	private static void uiPlugin() throws Exception {
		// Built outside a framework, so the plug-in has no bundle until the proxy below is set.
		DMPlugin ui = new DMPlugin();
		URL location = DMPlugin.class.getProtectionDomain().getCodeSource().getLocation();
		// getEntry answers the classes location for any path and getSymbolicName the plug-in id;
		// primitive-returning methods get false or zero, because a proxy returning null for a
		// primitive return type throws NullPointerException, and every other method returns null.
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> "getEntry".equals(method.getName()) ? location //$NON-NLS-1$
						: "getSymbolicName".equals(method.getName()) ? "com.ibm.datatools.core.ui" //$NON-NLS-1$ //$NON-NLS-2$
						: method.getReturnType() == boolean.class ? Boolean.FALSE : method.getReturnType() == int.class
								? Integer.valueOf(0) : method.getReturnType() == long.class ? Long.valueOf(0) : null);
		// Writes the Plugin base class's private bundle field; setAccessible is needed because the
		// field is not public.
		Field field = Plugin.class.getDeclaredField("bundle"); //$NON-NLS-1$
		field.setAccessible(true);
		field.set(ui, bundle);
	}

	private static void contribute(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		// A jar location is read as jar:<location>!/plugin.xml; a classes directory location is
		// resolved relative to that directory, giving <directory>/plugin.xml.
		URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		try (InputStream in = xml.openStream()) {
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
		}
	}
}
