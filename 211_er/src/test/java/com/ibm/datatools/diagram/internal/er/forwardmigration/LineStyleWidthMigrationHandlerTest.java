/*
 * Builds a data diagram holding two table shapes, a schema shape and a foreign-key edge between
 * the tables. It runs handleLineStyleMigration on the diagram, then reads each view's int style
 * named StyleUtils.LINE_WIDTH. The static platform setup is shared with other tests: it creates an
 * extension registry from the plugin.xml files of two bundles, makes that registry the default,
 * and creates a DataToolsPlugin if none exists. Both setup steps check for an existing registry or
 * plugin first, so later calls skip them.
 */
package com.ibm.datatools.diagram.internal.er.forwardmigration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DatanotationFactory;
import com.ibm.datatools.diagram.internal.er.util.StyleUtils;

import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.IntValueStyle;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.View;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The forward migration of data diagrams saved before line widths: the shapes of tables and the connectors of
 * foreign keys get a line width of 1, kept in the view's int style "lineWidth" (the served notation's line
 * style has no width); other shapes are left alone.
 */
class LineStyleWidthMigrationHandlerTest {

	/** Outside the workbench: the containment of the data tools and the core (its command manager). */
	@BeforeAll
	static void platform() throws Exception {
		// The same token serves as master and user token, so the later addContribution calls,
		// which pass it, are accepted.
		if (RegistryFactory.getRegistry() == null) {
			Object token = new Object();
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			contribute(registry, ContainmentServiceImpl.class, "org.eclipse.datatools.connectivity.sqm.core", token); //$NON-NLS-1$
			contribute(registry, DataToolsPlugin.class, DataToolsPlugin.PLUGIN_ID, token);
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		// The plugin is constructed only when getDefault returns none.
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}
	}

	private static void contribute(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		// The code source location is either a jar file or a class directory.
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		// A location ending in ".jar" is read as "jar:<location>!/plugin.xml"; any other is
		// resolved against the location, for example a class directory giving its plugin.xml.
		URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		try (InputStream in = xml.openStream()) {
			// The contributor is named by the bundle id; false means not persisted, and the token
			// must match the registry's.
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
		}
	}

	/**
	 * Each shape carries a ShapeStyle and is bound to its element, as a saved shape would be.
	 */
	private static Node shape(DataDiagram diagram, EObject element) {
		Node node = NotationFactory.eINSTANCE.createNode();
		node.getStyles().add(NotationFactory.eINSTANCE.createShapeStyle());
		node.setElement(element);
		diagram.insertChild(node);
		return node;
	}

	/**
	 * Returns null when the view has no int style with that name, otherwise its value boxed.
	 */
	private static Integer lineWidth(View view) {
		IntValueStyle style = (IntValueStyle) view.getNamedStyle(NotationPackage.eINSTANCE.getIntValueStyle(), StyleUtils.LINE_WIDTH);
		return style == null ? null : Integer.valueOf(style.getIntValue());
	}

	@Test
	void tablesAndForeignKeysGetALineWidthOfOne() {
		DataDiagram diagram = DatanotationFactory.eINSTANCE.createDataDiagram();
		PersistentTable orders = SQLTablesFactory.eINSTANCE.createPersistentTable();
		PersistentTable customers = SQLTablesFactory.eINSTANCE.createPersistentTable();
		ForeignKey customer = SQLConstraintsFactory.eINSTANCE.createForeignKey();
		// The foreign key is owned by the orders table, which is also the edge's source.
		orders.getConstraints().add(customer);
		Node ordersShape = shape(diagram, orders);
		Node customersShape = shape(diagram, customers);
		// The schema shape is the negative case: the migration must leave it without a width.
		Node schemaShape = shape(diagram, SQLSchemaFactory.eINSTANCE.createSchema());
		Edge edge = NotationFactory.eINSTANCE.createEdge();
		// The edge gets a ConnectorStyle, matching the line style the migration works with.
		edge.getStyles().add(NotationFactory.eINSTANCE.createConnectorStyle());
		edge.setElement(customer);
		edge.setSource(ordersShape);
		edge.setTarget(customersShape);
		diagram.insertEdge(edge);

		new LineStyleWidthMigrationHandler().handleLineStyleMigration(diagram);

		assertEquals(Integer.valueOf(1), lineWidth(ordersShape));
		assertEquals(Integer.valueOf(1), lineWidth(customersShape));
		assertEquals(Integer.valueOf(1), lineWidth(edge));
		// null, not 0, shows that no width style was added to the schema shape at all.
		assertNull(lineWidth(schemaShape));
	}
}
