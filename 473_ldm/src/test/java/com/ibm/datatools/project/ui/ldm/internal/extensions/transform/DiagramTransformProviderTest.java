/*
 * Tests that the transform diagram provider service makes a logical package's diagram again in the
 * physical schema. Setup reuses ERDiagramEditPartsTest's platform setup and adds TransformUIPlugin
 * with a proxy bundle. The test builds a schema with two tables, and a logical resource in
 * DataToolsPlugin's resource set holding package Sales, two entities and a diagram named Main with
 * one node per entity. It maps each entity to its table and wraps the selection in a helper made
 * without running its constructor. It then calls createPhysicalDiagrams and finds the new diagram
 * among the schema's annotations.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.transform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.gmf.runtime.notation.Bounds;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.jface.viewers.StructuredSelection;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DatanotationFactory;
import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPartsTest;
import com.ibm.datatools.transform.ui.TransformUIPlugin;
import com.ibm.datatools.transform.ui.diagrams.ITransformDiagramProviderService;
import com.ibm.datatools.transform.ui.util.DenormalizationMap;
import com.ibm.datatools.transform.ui.util.DiagramTransformationHelper;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;

/**
 * After a logical to physical transform, the diagram of a package is made again in the target schema (named after
 * the package and the diagram) with a node of the table each entity became, where the entity stood.
 */
class DiagramTransformProviderTest {

	/**
	 * The source given to the EAnnotation that holds a package's logical diagrams in this test.
	 */
	private static final String DIAGRAMS = "com.ibm.datatools.diagram"; //$NON-NLS-1$

	@BeforeAll
	static void platform() throws Exception {
		// Registry and core plug-ins come from the ER diagram test's setup, which also builds the
		// schema and tables used below.
		ERDiagramEditPartsTest.platform();
		if (TransformUIPlugin.getDefault() == null) {
			// outside OSGi: the transformation plug-in with its bundle (entries read from its jar)
			TransformUIPlugin plugin = new TransformUIPlugin();
			URL location = plugin.getClass().getProtectionDomain().getCodeSource().getLocation();
			// getEntry answers with the plug-in's own code location for any path, and
			// getSymbolicName with its id. Every other method returns false, zero or null
			// according to its return type, so primitive results never unbox a null.
			Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
					(proxy, method, args) -> method.getName().equals("getEntry") ? location //$NON-NLS-1$
							: method.getName().equals("getSymbolicName") ? "com.ibm.datatools.transform.ui" //$NON-NLS-1$ //$NON-NLS-2$
									: method.getReturnType() == boolean.class ? Boolean.FALSE
											: method.getReturnType() == int.class ? Integer.valueOf(0)
													: method.getReturnType() == long.class ? Long.valueOf(0) : null);
			// Plugin's private bundle field is set directly, because no OSGi framework starts the
			// plug-in.
			Field field = Plugin.class.getDeclaredField("bundle"); //$NON-NLS-1$
			field.setAccessible(true);
			field.set(plugin, bundle);
		}
	}

	/**
	 * Creates a named DataDiagram with six data notation styles and stores it in a new EAnnotation
	 * with source DIAGRAMS on the given package. That annotation is how the package holds the
	 * diagram here.
	 */
	private static DataDiagram logicalDiagram(Package container, String name) {
		DatanotationFactory f = DatanotationFactory.eINSTANCE;
		DataDiagram diagram = f.createDataDiagram();
		diagram.setName(name);
		diagram.getStyles().add(f.createDataAttributeStyle());
		diagram.getStyles().add(f.createDataCompartmentStyle());
		diagram.getStyles().add(f.createDataDisplayStyle());
		diagram.getStyles().add(f.createDataDiagramRelationshipStyle());
		diagram.getStyles().add(f.createDataShapeNameStyle());
		diagram.getStyles().add(f.createDataDiagramFormattingStyle());
		EAnnotation annotation = EcoreFactory.eINSTANCE.createEAnnotation();
		annotation.setSource(DIAGRAMS);
		annotation.getContents().add(diagram);
		container.getEAnnotations().add(annotation);
		return diagram;
	}

	/**
	 * Adds a node for the entity at (x, y), sized 120 by 80 through a Bounds layout constraint.
	 */
	private static Node entityNode(DataDiagram diagram, Entity entity, int x, int y) {
		Node node = NotationFactory.eINSTANCE.createNode();
		node.setElement(entity);
		Bounds bounds = NotationFactory.eINSTANCE.createBounds();
		bounds.setX(x);
		bounds.setY(y);
		bounds.setWidth(120);
		bounds.setHeight(80);
		node.setLayoutConstraint(bounds);
		diagram.insertChild(node);
		return node;
	}

	/**
	 * The transformation's helper holding the selection the transform ran on. Its constructor reads the data type
	 * maps of the instance preferences, which need the OSGi runtime: made here without it.
	 */
	@SuppressWarnings("unchecked")
	private static DiagramTransformationHelper helper(StructuredSelection selection) throws Exception {
		// A serialization constructor allocates the helper while running only Object's no-argument
		// constructor. None of the helper's own constructor code or field initializers run, so its
		// fields keep default values apart from selection, which is set next.
		Constructor<DiagramTransformationHelper> make = (Constructor<DiagramTransformationHelper>) sun.reflect.ReflectionFactory
				.getReflectionFactory().newConstructorForSerialization(DiagramTransformationHelper.class,
						Object.class.getDeclaredConstructor());
		DiagramTransformationHelper helper = make.newInstance();
		Field field = DiagramTransformationHelper.class.getDeclaredField("selection"); //$NON-NLS-1$
		field.setAccessible(true);
		field.set(helper, selection);
		return helper;
	}

	/**
	 * Gathers every DataDiagram from all of the schema's annotations, whatever their source.
	 */
	private static List<DataDiagram> diagrams(Schema schema) {
		List<DataDiagram> result = new ArrayList<DataDiagram>();
		for (Object annotation : schema.getEAnnotations()) {
			for (Object o : ((EAnnotation) annotation).getContents()) {
				if (o instanceof DataDiagram) {
					result.add((DataDiagram) o);
				}
			}
		}
		return result;
	}

	@Test
	void thePackageDiagramIsMadeAgainWithTheTables() throws Exception {
		Schema schema = ERDiagramEditPartsTest.schema();
		PersistentTable customer = ERDiagramEditPartsTest.table(schema, "CUSTOMER", "ID"); //$NON-NLS-1$ //$NON-NLS-2$
		PersistentTable orders = ERDiagramEditPartsTest.table(schema, "ORDERS", "ID"); //$NON-NLS-1$ //$NON-NLS-2$

		// System.nanoTime makes the URI unique, so each run adds a resource with a fresh name to
		// the shared resource set.
		Resource resource = new XMIResourceImpl(URI.createURI("memory:/sales" + System.nanoTime() + ".ldm")); //$NON-NLS-1$ //$NON-NLS-2$
		DataToolsPlugin.getDefault().getResourceSet().getResources().add(resource);
		Package sales = LogicalDataModelFactory.eINSTANCE.createPackage();
		sales.setName("Sales"); //$NON-NLS-1$
		resource.getContents().add(sales);
		Entity customerEntity = LogicalDataModelFactory.eINSTANCE.createEntity();
		Entity orderEntity = LogicalDataModelFactory.eINSTANCE.createEntity();
		// a logical model keeps its entities at the top of its resource, their package referring to them
		resource.getContents().add(customerEntity);
		resource.getContents().add(orderEntity);
		sales.getContents().add(customerEntity);
		sales.getContents().add(orderEntity);
		DataDiagram main = logicalDiagram(sales, "Main"); //$NON-NLS-1$
		entityNode(main, customerEntity, 40, 60);
		entityNode(main, orderEntity, 300, 60);

		HashMap<Object, Object> logicalToPhysical = new HashMap<Object, Object>();
		logicalToPhysical.put(customerEntity, customer);
		logicalToPhysical.put(orderEntity, orders);
		// The selection the transform ran on is the Sales package.
		DiagramTransformationHelper helper = helper(new StructuredSelection(sales));

		// Exactly one provider is expected to be registered. The cast to the implementation class
		// is needed to read the count.
		assertEquals(1, ((com.ibm.datatools.transform.ui.diagrams.TransformDiagramProviderService) ITransformDiagramProviderService.eINSTANCE).getTransformDiagramProviderCount());
		// The empty DenormalizationMap means no entities were merged, so each entity maps to
		// exactly one table.
		ITransformDiagramProviderService.eINSTANCE.createPhysicalDiagrams(logicalToPhysical, new DenormalizationMap(), helper);

		List<DataDiagram> made = diagrams(schema);
		assertEquals(1, made.size());
		// The name is the package name and the diagram name joined by an underscore: Sales and
		// Main give Sales_Main.
		assertEquals("Sales_Main", made.get(0).getName()); //$NON-NLS-1$
		Node customerNode = null;
		// Looks for the node whose element is the CUSTOMER table, not the logical entity.
		for (Object child : made.get(0).getChildren()) {
			if (((Node) child).getElement() == customer) {
				customerNode = (Node) child;
			}
		}
		assertNotNull(customerNode);
		// The table's node keeps the entity node's position (40, 60).
		assertEquals(40, ((Bounds) customerNode.getLayoutConstraint()).getX());
		assertEquals(60, ((Bounds) customerNode.getLayoutConstraint()).getY());
		// Two children, one node for each table.
		assertEquals(2, made.get(0).getChildren().size());
	}
}
