/*
 * Builds a physical diagram, removes its layout style and gives it only a LEFTRIGHT diagramLayout
 * annotation, then saves the schema's resource to bytes. It reloads those bytes into a fresh data
 * model resource and finds the diagram through the registration manager. That diagram has no
 * layout style until DiagramLayoutForwardMigration.postLoad runs. Afterwards the style's
 * deserialized graph layout configuration names the hierarchical layout with the expected flow
 * direction and vertical node offset, and it carries no link layout configuration.
 */
package com.ibm.datatools.diagram.er.layout.ilog.forwardmigration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import ilog.views.eclipse.graphlayout.GraphLayoutPlugin;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutStyle;
import ilog.views.eclipse.graphlayout.runtime.hierarchical.IlvHierarchicalLayout;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.diagram.core.services.IRegistrationManager;
import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPartsTest;
import com.ibm.datatools.internal.core.resource.DataModelResource;

/**
 * A data model file of an older release (no model version) whose diagram was laid out left to right (its
 * diagramLayout annotation): after loading, its diagram carries a layout style with that hierarchical layout.
 */
class DiagramLayoutForwardMigrationTest {

	@BeforeAll
	static void platform() throws Exception {
		ERDiagramEditPartsTest.platform();
	}

	@Test
	void anOlderDiagramsLayoutBecomesALayoutStyle() throws Exception {
		Schema schema = ERDiagramEditPartsTest.schema();
		final DataDiagram diagram = ERDiagramEditPartsTest.diagram(schema);
		// The model edits run inside the data tools command manager's runCommand, as the other
		// model changes in these tests do.
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
			public void run() {
				// Removing the style the new diagram was given leaves the annotation as its only
				// record of a layout, the shape of a diagram from the older release.
				diagram.getStyles().remove(style(diagram));
				EAnnotation layout = EcoreFactory.eINSTANCE.createEAnnotation();
				layout.setSource("diagramLayout"); //$NON-NLS-1$
				layout.getDetails().put("diagramLayout", "LEFTRIGHT"); //$NON-NLS-1$ //$NON-NLS-2$
				diagram.getEAnnotations().add(layout);
			}
		});
		ByteArrayOutputStream file = new ByteArrayOutputStream();
		// Saving to bytes and loading into a new resource means the migration works on a diagram
		// read from a file, not on the one built in memory.
		schema.eResource().save(file, null);

		// The nanoTime suffix gives each run its own URI.
		DataModelResource older = new DataModelResource(URI.createURI("memory:/older" + System.nanoTime() + ".dbm")); //$NON-NLS-1$ //$NON-NLS-2$
		new ResourceSetImpl().getResources().add(older);
		older.load(new ByteArrayInputStream(file.toByteArray()), null);
		IDiagram[] diagrams = IRegistrationManager.INSTANCE.getDiagrams(older);
		assertEquals(1, diagrams.length);
		// Loading alone adds no layout style, so the style found below can only come from
		// postLoad.
		assertNull(style(diagrams[0].getDiagram()));

		new DiagramLayoutForwardMigration().postLoad(older);

		LayoutStyle style = style(diagrams[0].getDiagram());
		assertNotNull(style);
		Map<String, Object> graphLayout = GraphLayoutPlugin.getDefault().getPersistentConfigurationProvider(null)
				.deserialize(style.getGraphLayoutConfiguration());
		assertEquals(IlvHierarchicalLayout.class.getName(), graphLayout.get("layout")); //$NON-NLS-1$
		assertEquals(Integer.valueOf(2), graphLayout.get("flowDirection")); //$NON-NLS-1$ left to right
		assertEquals(Integer.valueOf(1500), graphLayout.get("verticalNodeOffset")); //$NON-NLS-1$
		// No link layout configuration is written for this annotation.
		assertNull(style.getLinkLayoutConfiguration());
	}

	/**
	 * Returns the first LayoutStyle among the diagram's styles, or null when there is none.
	 */
	private static LayoutStyle style(Diagram diagram) {
		for (Object style : diagram.getStyles()) {
			if (style instanceof LayoutStyle) {
				return (LayoutStyle) style;
			}
		}
		return null;
	}
}
