/*
 * Writes a one-mart XMI file to a temporary folder, builds an in-memory mart model and its diagram
 * in a GMF editing domain, and shows the diagram in a viewer on a real SWT shell. The
 * load-resource action is then enabled by selecting the diagram edit part and run. The dialog it
 * opens is driven from the display's async queue: the URI of the file goes into its text field and
 * its default button gets a Selection event. Afterwards the domain's resource set must hold that
 * file, loaded, with the mart named OTHER.
 */
package com.ibm.datatools.aqt.martmodel.diagram.part;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Path;
import java.util.Collections;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramRootEditPart;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditDomain;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramGraphicalViewer;
import org.eclipse.gmf.runtime.emf.core.GMFEditingDomainFactory;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartSite;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.aqt.martmodel.Mart;
import com.ibm.datatools.aqt.martmodel.MartFactory;
import com.ibm.datatools.aqt.martmodel.diagram.MartDiagramTest;
import com.ibm.datatools.aqt.martmodel.diagram.edit.parts.MartEditPart;
import com.ibm.datatools.aqt.martmodel.diagram.edit.parts.MartEditPartFactory;

/**
 * Load Resource... on a mart diagram: the resource whose URI the user gives is loaded into the diagram's
 * editing domain.
 */
class MartLoadResourceActionTest {

	/**
	 * The shared platform setup of the diagram tests runs once, before any test of this class.
	 */
	@BeforeAll
	static void platform() throws Exception {
		MartDiagramTest.platform();
	}

	/**
	 * Depth-first search in child order for the first Text under the control, the control itself
	 * included; gives null when the tree holds no Text.
	 */
	private static Text text(Control control) {
		if (control instanceof Text) {
			return (Text) control;
		}
		if (control instanceof org.eclipse.swt.widgets.Composite) {
			for (Control child : ((org.eclipse.swt.widgets.Composite) control).getChildren()) {
				Text found = text(child);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	void loadsTheGivenResourceIntoTheDiagramsDomain(@TempDir Path dir) throws Exception {
		// The file whose URI is typed into the dialog; it is written here, outside the editing
		// domain, so the action can only get its contents by reading it.
		File other = dir.resolve("other.mart").toFile(); //$NON-NLS-1$
		Resource saved = new XMIResourceImpl(URI.createFileURI(other.getAbsolutePath()));
		Mart otherMart = MartFactory.eINSTANCE.createMart();
		otherMart.setName("OTHER"); //$NON-NLS-1$
		saved.getContents().add(otherMart);
		saved.save(Collections.emptyMap());

		TransactionalEditingDomain domain = GMFEditingDomainFactory.INSTANCE.createEditingDomain();
		// as the workbench registers XMI for any file
		domain.getResourceSet().getResourceFactoryRegistry().getExtensionToFactoryMap().put("mart", new XMIResourceFactoryImpl()); //$NON-NLS-1$
		// mem: URIs keep the model and diagram in memory; nothing in the test saves them.
		Resource model = new XMIResourceImpl(URI.createURI("mem:/loadmart/default.mart")); //$NON-NLS-1$
		domain.getResourceSet().getResources().add(model);
		Mart mart = MartFactory.eINSTANCE.createMart();
		model.getContents().add(mart);
		// The diagram is added to a resource of the domain's resource set, so the edit parts built
		// from it find the same domain the action loads into.
		Diagram diagram = ViewService.createDiagram(mart, "Mart", MartDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT); //$NON-NLS-1$
		Resource diagramResource = new XMIResourceImpl(URI.createURI("mem:/loadmart/default.mart_diagram")); //$NON-NLS-1$
		domain.getResourceSet().getResources().add(diagramResource);
		diagramResource.getContents().add(diagram);

		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		try {
			DiagramGraphicalViewer viewer = new DiagramGraphicalViewer();
			viewer.createControl(shell);
			viewer.setEditDomain(new DiagramEditDomain(null));
			viewer.setRootEditPart(new DiagramRootEditPart());
			viewer.setEditPartFactory(new MartEditPartFactory());
			viewer.setContents(diagram);
			// The cast checks that the factory made a MartEditPart for the diagram; that part is
			// what the action is given as its selection.
			MartEditPart diagramPart = (MartEditPart) viewer.getContents();

			// Each proxy answers a single method (getShell, getSite) and returns null for all
			// others, which is as much of a workbench part as the action's dialog is given here.
			IWorkbenchPartSite site = (IWorkbenchPartSite) Proxy.newProxyInstance(getClass().getClassLoader(),
					new Class<?>[] { IWorkbenchPartSite.class }, (p, m, a) -> "getShell".equals(m.getName()) ? shell : null); //$NON-NLS-1$
			IWorkbenchPart part = (IWorkbenchPart) Proxy.newProxyInstance(getClass().getClassLoader(),
					new Class<?>[] { IWorkbenchPart.class }, (p, m, a) -> "getSite".equals(m.getName()) ? site : null); //$NON-NLS-1$
			MartLoadResourceAction action = new MartLoadResourceAction();
			Action menuItem = new Action() {
			};
			// The active part is set before the selection, so the action has the part's shell when
			// the selection enables it.
			action.setActivePart(menuItem, part);
			action.selectionChanged(menuItem, new StructuredSelection(diagramPart));
			assertTrue(menuItem.isEnabled());

			// the dialog: the URI typed, then OK (its default button)
			display.asyncExec(() -> {
				// Every open shell is checked, and only the one titled Load Resource gets the URI
				// and the button press.
				for (Shell open : display.getShells()) {
					if ("Load Resource".equals(open.getText())) { //$NON-NLS-1$
						text(open).setText(URI.createFileURI(other.getAbsolutePath()).toString());
						open.getDefaultButton().notifyListeners(org.eclipse.swt.SWT.Selection, new Event());
					}
				}
			});
			// a dialog still open after 10 seconds (an error shown) is closed, so the test fails instead of waiting
			Runnable closeLeftDialogs = () -> {
				for (Shell open : display.getShells()) {
					if (open != shell && !open.isDisposed()) {
						open.close();
					}
				}
			};
			// The timer is armed before run because run blocks in the dialog's event loop; the
			// asyncExec above and this timer both run inside that loop.
			display.timerExec(10000, closeLeftDialogs);
			action.run(menuItem);
			// A delay of -1 cancels the timer, so it cannot fire after this test has returned.
			display.timerExec(-1, closeLeftDialogs);
		} finally {
			shell.dispose();
		}

		// With loadOnDemand false, getResource gives only a resource the action already put into
		// the set; otherwise it gives null and the next line fails.
		Resource loaded = domain.getResourceSet().getResource(URI.createFileURI(other.getAbsolutePath()), false);
		assertTrue(loaded.isLoaded());
		assertEquals("OTHER", ((Mart) loaded.getContents().get(0)).getName()); //$NON-NLS-1$
	}
}
