/*
 * Opens a real ERDiagramLogicalEditor on an in-memory logical diagram and checks that its edit
 * part tree shows the model's entity and that setName changes the part name. The model goes into
 * DataToolsPlugin's shared resource set, and the diagram and its entity node are built inside the
 * plug-in command manager's runCommand. The editor is then initialized with a proxy site and given
 * a throwaway shell.
 */
package com.ibm.datatools.diagram.logical.ie.internal.ui.parts.editors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorSite;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.datanotation.DataCompartmentStyle;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.diagram.internal.core.parts.DataDiagramEditorInput;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.IEEntityEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editpolicies.IEDnDEditPolicyTest;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;

/** A logical data diagram opens in the logical diagram editor: its entities shown as IE entity shapes, the title renamed on request. */
class ERDiagramLogicalEditorTest {

	/**
	 * The same hint goes to both createDiagram and createNode, so the diagram and its node are
	 * created against the same preferences.
	 */
	private static final PreferencesHint HINT = new PreferencesHint("ER_DIAGRAM_PREFERENCES"); //$NON-NLS-1$

	@BeforeAll
	static void platform() throws Exception {
		// Reuses the platform setup of the drag-and-drop policy test, once for the class.
		IEDnDEditPolicyTest.platform();
	}

	/**
	 * A dynamic proxy stands in for the editor site: getId answers the editor id, boolean methods
	 * answer false, and every other method returns null. The boolean case matters because a proxy
	 * returning null for a primitive return type throws NullPointerException.
	 */
	private static IEditorSite site() {
		return (IEditorSite) Proxy.newProxyInstance(IEditorSite.class.getClassLoader(), new Class<?>[] { IEditorSite.class },
				(proxy, method, args) -> "getId".equals(method.getName()) ? "ERLogicalDiagramEditor" //$NON-NLS-1$ //$NON-NLS-2$
						: method.getReturnType() == boolean.class ? Boolean.FALSE : null);
	}

	@Test
	void showsTheEntitiesOfTheLogicalDiagramItOpens() throws Exception {
		final Package pkg = LogicalDataModelFactory.eINSTANCE.createPackage();
		// The nanoTime suffix keeps each run's resource URI distinct within the shared resource
		// set.
		Resource resource = new XMIResourceImpl(URI.createURI("memory:/logical" + System.nanoTime() + ".ldm")); //$NON-NLS-1$ //$NON-NLS-2$
		// The resource joins the plug-in's resource set before the package is added to it, so the
		// model lives where the plug-in looks for resources.
		DataToolsPlugin.getDefault().getResourceSet().getResources().add(resource);
		resource.getContents().add(pkg);
		final Entity customer = LogicalDataModelFactory.eINSTANCE.createEntity();
		customer.setName("Customer"); //$NON-NLS-1$
		pkg.getContents().add(customer);
		// A one-element array lets the Runnable hand the diagram back out, since an anonymous
		// class can only capture effectively final locals.
		final DataDiagram[] made = new DataDiagram[1];
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
			public void run() {
				// Creates the diagram by the crow-foot notation's name; the cast relies on the
				// view providers answering with a DataDiagram.
				DataDiagram diagram = (DataDiagram) ViewService.getInstance().createDiagram(new EObjectAdapter(pkg),
						DataDiagramNotation.IE_CROW_FOOT_LITERAL.getName(), HINT);
				diagram.setKind(DataDiagramKind.LOGICAL_LITERAL);
				diagram.getStyles().add(NotationFactory.eINSTANCE.createSortingStyle());
				diagram.getStyles().add(NotationFactory.eINSTANCE.createFilteringStyle());
				// Reads the compartment style already attached to the created diagram, and the
				// cast relies on it being there, then shows both key and non-key compartments.
				DataCompartmentStyle compartments = (DataCompartmentStyle) diagram.getStyle(DatanotationPackage.eINSTANCE.getDataCompartmentStyle());
				compartments.setShowKeyCompartment(true);
				compartments.setShowNonKeyCompartment(true);
				// The diagram is stored under a "Diagrams" annotation on the package, which gives
				// it a container inside the model's resource.
				EAnnotation diagrams = EcoreFactory.eINSTANCE.createEAnnotation();
				diagrams.setSource("Diagrams"); //$NON-NLS-1$
				diagrams.getContents().add(diagram);
				pkg.getEAnnotations().add(diagrams);
				// The node is created for the customer with no semantic hint, appended at index -1
				// and persisted.
				ViewService.getInstance().createNode(new EObjectAdapter(customer), diagram, null, -1, true, HINT);
				made[0] = diagram;
			}
		});

		ERDiagramLogicalEditor editor = new ERDiagramLogicalEditor();
		// init must come before createPartControl, which builds the viewer from the diagram held
		// by the input.
		editor.init(site(), new DataDiagramEditorInput(made[0]));
		Shell shell = new Shell(Display.getDefault());
		try {
			editor.createPartControl(shell);
			assertSame(made[0], editor.getDiagram());
			boolean entityShown = false;
			for (Object child : editor.getDiagramEditPart().getChildren()) {
				// The flag is or-ed across all children, so it ends up true if any child is an IE
				// entity shape whose semantic element is the customer.
				entityShown |= child instanceof IEEntityEditPart && ((IEEntityEditPart) child).resolveSemanticElement() == customer;
			}
			assertTrue(entityShown, "the diagram's entity is shown"); //$NON-NLS-1$
			editor.setName("Customers"); //$NON-NLS-1$
			assertEquals("Customers", editor.getPartName()); //$NON-NLS-1$
		} finally {
			// Disposing the shell in finally releases the editor's controls even when an assertion
			// fails.
			shell.dispose();
		}
	}
}
