/*
 * Builds a logical package with two entities in an in-memory resource. It makes an IE crow's foot
 * diagram through the view service, so the diagram gets its layout style, then makes the entities'
 * shapes through the view service under the command manager. Opening the diagram in a viewer gives
 * an ILogLogicalDiagramEditPart. An Arrange All request built from that part's children is turned
 * into a command and executed on the command stack. The shapes' bounds afterwards show a single
 * row placed by the hierarchical layout's margin, not by the plain row arrangement.
 */
package com.ibm.datatools.diagram.er.logical.layout.ilog.providers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ilog.views.eclipse.graphlayout.GraphLayoutPlugin;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutNotationPackage;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutStyle;
import ilog.views.eclipse.graphlayout.runtime.hierarchical.IlvHierarchicalLayout;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramGraphicalViewer;
import org.eclipse.gmf.runtime.diagram.ui.requests.ArrangeRequest;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.notation.Bounds;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.diagram.er.logical.layout.ilog.editparts.ILogLogicalDiagramEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPartsTest;
import com.ibm.datatools.diagram.logical.internal.ie.editpolicies.IEDnDEditPolicyTest;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;

/**
 * A new logical IE diagram (its layout style given by the view service) shown in a diagram viewer under Xvfb: its
 * edit part is the logical layout's, and Arrange All places its entities by the style's hierarchical layout.
 */
class ILogLogicalEditPartProviderTest {

	/**
	 * The preferences hint passed both to the diagram's creation and to each node's creation.
	 */
	private static final PreferencesHint HINT = new PreferencesHint("ER_DIAGRAM_PREFERENCES"); //$NON-NLS-1$

	private Shell shell;

	@BeforeAll
	static void platform() throws Exception {
		// The platform is started through the logical IE tests' setup rather than the ER one.
		IEDnDEditPolicyTest.platform();
	}

	@AfterEach
	void close() {
		// The shell is only made partway through the test, so it is still null when the test fails
		// before that point.
		if (shell != null) {
			shell.dispose();
		}
	}

	@Test
	void arrangeAllPlacesTheEntitiesByTheLayoutStyle() {
		Package pkg = LogicalDataModelFactory.eINSTANCE.createPackage();
		// The nanoTime suffix gives each run a distinct URI in the shared data tools resource set.
		Resource resource = new XMIResourceImpl(URI.createURI("memory:/logical" + System.nanoTime() + ".ldm")); //$NON-NLS-1$ //$NON-NLS-2$
		DataToolsPlugin.getDefault().getResourceSet().getResources().add(resource);
		resource.getContents().add(pkg);
		final List<Entity> entities = new ArrayList<Entity>();
		for (String name : new String[] { "Customer", "Order" }) { //$NON-NLS-1$ //$NON-NLS-2$
			Entity entity = LogicalDataModelFactory.eINSTANCE.createEntity();
			entity.setName(name);
			pkg.getContents().add(entity);
			entities.add(entity);
		}
		// The diagram is kept as content of a Diagrams annotation on the package; both are
		// attached after the layout style has been checked.
		EAnnotation diagrams = EcoreFactory.eINSTANCE.createEAnnotation();
		diagrams.setSource("Diagrams"); //$NON-NLS-1$
		// made by the view service as new diagrams are (ILogViewProvider: the diagram's styles with its layout style)
		final DataDiagram diagram = (DataDiagram) ViewService.getInstance().createDiagram(new EObjectAdapter(pkg),
				DataDiagramNotation.IE_CROW_FOOT_LITERAL.getName(), HINT);
		// Kind and notation are set after creation; the layout style is already there, chosen from
		// the notation name passed to createDiagram.
		diagram.setKind(DataDiagramKind.LOGICAL_LITERAL);
		diagram.setNotation(DataDiagramNotation.IE_CROW_FOOT_LITERAL);
		// the sorting and filtering styles new diagrams take (as the diagram initialization gives them)
		diagram.getStyles().add(NotationFactory.eINSTANCE.createSortingStyle());
		diagram.getStyles().add(NotationFactory.eINSTANCE.createFilteringStyle());
		// Deserializing the layout style's graph layout configuration and reading its layout entry
		// shows that the view service gave a hierarchical layout.
		assertEquals(IlvHierarchicalLayout.class.getName(), GraphLayoutPlugin.getDefault().getPersistentConfigurationProvider(null)
				.deserialize(((LayoutStyle) diagram.getStyle(LayoutNotationPackage.eINSTANCE.getLayoutStyle())).getGraphLayoutConfiguration())
				.get("layout")); //$NON-NLS-1$
		diagrams.getContents().add(diagram);
		pkg.getEAnnotations().add(diagrams);
		final List<View> shapes = new ArrayList<View>();
		// Making the nodes changes the model, so it runs inside the command manager's runCommand;
		// the runnable fills the final list from outside its own scope.
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
			public void run() {
				for (Entity entity : entities) {
					// An empty semantic hint and index -1 append each persisted shape at the end
					// of the diagram's children, so the shapes keep the order of the entities.
					shapes.add(ViewService.getInstance().createNode(new EObjectAdapter(entity), diagram, "", -1, true, //$NON-NLS-1$
							HINT));
				}
			}
		});
		// A null first shape would mean no view provider made a node for the entity.
		assertNotNull(shapes.get(0));

		shell = new Shell(Display.getDefault());
		DiagramGraphicalViewer viewer = ERDiagramEditPartsTest.open(shell, diagram);
		EditPart diagramPart = viewer.getContents();
		// A plain ILogDiagramEditPart fails this check; only the logical subclass passes it.
		assertInstanceOf(ILogLogicalDiagramEditPart.class, diagramPart);

		// The request carries the Arrange All action's id, and every child of the diagram part is
		// handed to it to arrange.
		ArrangeRequest arrange = new ArrangeRequest("arrangeAllAction"); //$NON-NLS-1$
		arrange.setPartsToArrange(new ArrayList<Object>(diagramPart.getChildren()));
		Command command = diagramPart.getCommand(arrange);
		viewer.getEditDomain().getCommandStack().execute(command);

		// two unlinked entities: one level, apart by the layout's node offset
		Bounds customer = (Bounds) ((Node) shapes.get(0)).getLayoutConstraint();
		Bounds order = (Bounds) ((Node) shapes.get(1)).getLayoutConstraint();
		assertEquals(customer.getY(), order.getY());
		assertTrue(customer.getX() != order.getX());
		// the layout's margin of 10 mm in the pixels the diagram is drawn in (the row arrangement would place it at 40)
		assertEquals(38, customer.getY(), "placed by the hierarchical layout (its offsets), not by the row arrangement"); //$NON-NLS-1$
	}
}
