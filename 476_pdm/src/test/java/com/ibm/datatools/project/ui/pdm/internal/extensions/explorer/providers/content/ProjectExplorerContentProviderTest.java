/*
 * Runs the physical-model content provider of the Data Project Explorer against a viewer built
 * without the workbench, then checks the folder and diagram nodes it hands out for a schema. The
 * one-time setup registers two plugin.xml files in a new registry and creates both core plug-ins
 * if they are absent. The test gives a schema one annotation with source "diagram" and one with
 * another source. It then walks from the schema to its Diagrams folder and on to the diagram
 * nodes, checking the parent, the children and the hasChildren answer at each level.
 */
package com.ibm.datatools.project.ui.pdm.internal.extensions.explorer.providers.content;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.net.URL;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.ui.navigator.CommonViewer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.diagram.core.explorer.virtual.ISchemaDiagramFolder;

/** A schema of a physical model in the Data Project Explorer shows a Diagrams folder with the schema's diagrams. */
class ProjectExplorerContentProviderTest {

	@BeforeAll
	static void platform() throws Exception {
		// Guarded so a registry and plug-ins left by an earlier test class in the same JVM are
		// reused, not replaced.
		if (RegistryFactory.getRegistry() == null) {
			Object token = new Object();
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			contribute(registry, ContainmentServiceImpl.class, "org.eclipse.datatools.connectivity.sqm.core", token); //$NON-NLS-1$
			contribute(registry, DataToolsPlugin.class, DataToolsPlugin.PLUGIN_ID, token);
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		if (RDBCorePlugin.getDefault() == null) {
			new RDBCorePlugin();
		}
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}
	}

	/**
	 * Reads plugin.xml from the code location of the given class, inside the jar or beside the
	 * class directory, and contributes it under the given bundle id.
	 */
	private static void contribute(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		try (InputStream in = xml.openStream()) {
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
		}
	}

	/**
	 * The Data Project Explorer's viewer, as the navigator hands it to its content (its content service needs the
	 * platform's preferences, which run only under OSGi: the viewer is made without its constructor).
	 */
	@SuppressWarnings("unchecked")
	private static CommonViewer explorerViewer() throws Exception {
		// The constructor from ReflectionFactory allocates a CommonViewer but runs only Object's
		// no-argument constructor, so none of CommonViewer's own constructors or field
		// initializers run and its fields keep their default values.
		Constructor<CommonViewer> make = (Constructor<CommonViewer>) sun.reflect.ReflectionFactory.getReflectionFactory()
				.newConstructorForSerialization(CommonViewer.class, Object.class.getDeclaredConstructor());
		return make.newInstance();
	}

	/**
	 * Wraps a new diagram with the given name in a new annotation with the given source, and
	 * appends that annotation to the schema's annotations.
	 */
	private static Diagram annotate(Schema schema, String source, String name) {
		Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
		diagram.setName(name);
		EAnnotation annotation = EcoreFactory.eINSTANCE.createEAnnotation();
		annotation.setSource(source);
		annotation.getContents().add(diagram);
		schema.getEAnnotations().add(annotation);
		return diagram;
	}

	@Test
	void aSchemaShowsADiagramsFolderWithItsDiagrams() throws Exception {
		Database database = SQLSchemaFactory.eINSTANCE.createDatabase();
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("SALES"); //$NON-NLS-1$
		database.getSchemas().add(schema);
		Resource resource = new XMIResourceImpl(URI.createURI("memory:/sales.dbm")); //$NON-NLS-1$
		resource.getContents().add(database);
		resource.getContents().add(schema);
		// Only the annotation whose source is "diagram" is expected to show; the "notADiagram" one
		// is there to be passed over, and the count of one below checks this.
		Diagram orders = annotate(schema, "diagram", "Orders"); //$NON-NLS-1$ //$NON-NLS-2$
		annotate(schema, "notADiagram", "Other"); //$NON-NLS-1$ //$NON-NLS-2$

		ProjectExplorerContentProvider provider = new ProjectExplorerContentProvider();
		// The bare viewer is handed over as the navigator would hand it; the old and new inputs
		// are both null.
		provider.inputChanged(explorerViewer(), null, null);

		// The schema has exactly one child, its Diagrams folder, and getParent leads from that
		// folder back to the schema.
		Object[] folders = provider.getChildren(schema);
		assertEquals(1, folders.length);
		ISchemaDiagramFolder folder = (ISchemaDiagramFolder) folders[0];
		assertSame(schema, provider.getParent(folder));
		assertTrue(provider.hasChildren(folder));

		// The folder lists one node, and it wraps the Orders diagram, not the one named Other.
		Object[] diagrams = provider.getChildren(folder);
		assertEquals(1, diagrams.length);
		IDiagram node = (IDiagram) diagrams[0];
		assertSame(orders, node.getDiagram());
		// A diagram node is a leaf of the tree.
		assertFalse(provider.hasChildren(node));
		// the folder is made once: the schema shows the same folder again
		assertSame(folder, provider.getChildren(schema)[0]);
	}
}
