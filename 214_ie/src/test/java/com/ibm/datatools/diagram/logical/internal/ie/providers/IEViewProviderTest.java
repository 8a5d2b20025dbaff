/*
 * Builds a diagram through the view service as the registered factories make it, with its styles,
 * then asks for a node for one entity. It checks that node's child views in order, then opens the
 * diagram in a viewer and checks the edit parts made for them. Model changes run inside the
 * command manager's runCommand, and results leave each anonymous Runnable through one-element
 * arrays, because the Runnable can only read effectively final locals.
 */
package com.ibm.datatools.diagram.logical.internal.ie.providers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.datanotation.DataCompartmentStyle;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPartsTest;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.IEEntityEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.textitems.IEEntityNameEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editpolicies.IEDnDEditPolicyTest;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;

/** An entity shown on a logical IE diagram: its shape with its name and compartments, and its edit parts in a diagram viewer. */
class IEViewProviderTest {

	@BeforeAll
	static void platform() throws Exception {
		// Uses the drop policy test's platform, which adds the logical UI plug-in to the ER
		// platform that the viewer below needs.
		IEDnDEditPolicyTest.platform();
	}

	@Test
	void anEntityShapeWithItsNameAndCompartments() {
		final Package pkg = LogicalDataModelFactory.eINSTANCE.createPackage();
		Resource resource = new XMIResourceImpl(URI.createURI("memory:/logical" + System.nanoTime() + ".ldm")); //$NON-NLS-1$ //$NON-NLS-2$
		DataToolsPlugin.getDefault().getResourceSet().getResources().add(resource);
		resource.getContents().add(pkg);
		final Entity customer = LogicalDataModelFactory.eINSTANCE.createEntity();
		customer.setName("Customer"); //$NON-NLS-1$
		pkg.getContents().add(customer);
		final EAnnotation diagrams = EcoreFactory.eINSTANCE.createEAnnotation();
		diagrams.setSource("Diagrams"); //$NON-NLS-1$
		final DataDiagram[] made = new DataDiagram[1];
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
			public void run() {
				// a diagram as the data diagram view factory makes it (with its styles), of the logical kind
				DataDiagram diagram = (DataDiagram) ViewService.getInstance().createDiagram(new EObjectAdapter(pkg),
						DataDiagramNotation.IE_CROW_FOOT_LITERAL.getName(), new PreferencesHint("ER_DIAGRAM_PREFERENCES")); //$NON-NLS-1$
				// Kind and notation are set after creation so the diagram counts as a logical
				// crow-foot diagram.
				diagram.setKind(DataDiagramKind.LOGICAL_LITERAL);
				diagram.setNotation(DataDiagramNotation.IE_CROW_FOOT_LITERAL);
				diagram.getStyles().add(NotationFactory.eINSTANCE.createSortingStyle());
				diagram.getStyles().add(NotationFactory.eINSTANCE.createFilteringStyle());
				// The cast relies on the diagram factory having added a data compartment style;
				// turning on both key and non-key compartments makes the entity node get both.
				DataCompartmentStyle compartments = (DataCompartmentStyle) diagram.getStyle(DatanotationPackage.eINSTANCE.getDataCompartmentStyle());
				compartments.setShowKeyCompartment(true);
				compartments.setShowNonKeyCompartment(true);
				diagrams.getContents().add(diagram);
				pkg.getEAnnotations().add(diagrams);
				made[0] = diagram;
			}
		});
		final DataDiagram diagram = made[0];

		final View[] shape = new View[1];
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
			public void run() {
				// The semantic hint is null, index -1 appends the node, and true makes the view
				// persisted.
				shape[0] = ViewService.getInstance().createNode(new EObjectAdapter(customer), diagram, null, -1, true,
						new PreferencesHint("ER_DIAGRAM_PREFERENCES")); //$NON-NLS-1$
			}
		});
		assertSame(customer, shape[0].getElement());
		List<String> types = new ArrayList<String>();
		for (Iterator i = shape[0].getChildren().iterator(); i.hasNext();) {
			types.add(((View) i.next()).getType());
		}
		// Expected order is name, key, non-key, then description; the name, key and non-key types
		// match those the edit part provider test maps.
		assertEquals(List.of("IEEntityName", "entity.ie.key.compartment", "entity.ie.nonkey.compartment", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				"entity.ie.description.compartment"), types); //$NON-NLS-1$

		Shell shell = new Shell(Display.getDefault());
		try {
			EditPart diagramPart = ERDiagramEditPartsTest.open(shell, diagram).getContents();
			// The diagram holds this one shape, so the diagram part's child at index 0 is its
			// entity part.
			IEEntityEditPart entityPart = (IEEntityEditPart) diagramPart.getChildren().get(0);
			assertFalse(entityPart.getChildren().isEmpty());
			// The first child part is the name part, as the name view comes first.
			assertInstanceOf(IEEntityNameEditPart.class, entityPart.getChildren().get(0));
		} finally {
			// Disposed in finally, so a failed assertion still closes the shell.
			shell.dispose();
		}
	}
}
