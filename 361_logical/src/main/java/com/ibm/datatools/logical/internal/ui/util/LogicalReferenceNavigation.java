/*
 * Handles navigation from the reference markers created by LogicalReferenceHelper. It reads back
 * their SUBJECT and REFERENCEID attributes. For a diagram subject it opens the diagram in the
 * logical ER editor and selects the edit parts whose semantic element's URI fragment equals the
 * referenceId. Any other subject is selected in the project explorer. Failures are printed and
 * swallowed.
 */
package com.ibm.datatools.logical.internal.ui.util;

import com.ibm.datatools.diagram.internal.core.parts.ERDiagramEditor;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.IMarkerNavigationSelectionProvider;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.ui.util.WorkbenchPartActivator;
import org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditorInput;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramGraphicalViewer;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.part.ISetSelectionTarget;

public class LogicalReferenceNavigation implements IMarkerNavigationSelectionProvider {

	/**
	 * Returns true if this service provides selection support for the editor
	 * and marker pair, and false otherwise.
	 */
	public boolean provides(IEditorPart editor, IMarker marker) {
		try {
			// The decision rests only on the marker type; the editor is ignored, and a failure to
			// read the type yields false.
			return marker.getType().equals("com.ibm.datatools.logical.ui.LogicalReferenceMarker");
		} catch (Exception e) {
			e.printStackTrace();
		}
        return false;
	}

	/**
	 * Moves the focus to the enclosing object that caused the diagram marker.
	 */
	public void doGotoMarker(IMarker marker) {

		try {
			// Get the source element
			EObject subject = (EObject) marker.getAttribute(LogicalReferenceHelper.SUBJECT);
			// For diagram subjects the referenceId is the referenced entity's URI fragment, set by
			// the diagram overload of setMarker.
			String referenceId = (String) marker.getAttribute(LogicalReferenceHelper.REFERENCEID);
			// Only diagram subjects open an editor; attributes, entities, relationships and
			// generalizations are shown in the explorer instead.
			if (subject instanceof Diagram) {
				Diagram diagram = (Diagram) subject;
				openDiagram(diagram, referenceId);
			} else {
				List elements = new LinkedList();
				elements.add(subject);
				showInExplorer(elements);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void openDiagram(Diagram diagram, String referenceId) {
		DiagramEditorInput input = new DiagramEditorInput(diagram);
		try {
			// The editor id and the cast both assume the logical ER diagram editor.
			ERDiagramEditor iep = (ERDiagramEditor) IDE.openEditor(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage(), input, "ERLogicalDiagramEditor");

			IDiagramGraphicalViewer viewer = iep.getDiagramGraphicalViewer();

			if (viewer != null) {
				List<GraphicalEditPart> parts = new ArrayList<GraphicalEditPart>();
				// Every registered edit part whose element matches is revealed and collected, so
				// several parts can be selected together.
				for (Object object : viewer.getEditPartRegistry().values()) {
					if (object instanceof GraphicalEditPart) {
						GraphicalEditPart edit = (GraphicalEditPart) object;
						EObject element = edit.resolveSemanticElement();
						if (element != null) {
							if (referenceId.equals(element.eResource().getURIFragment(element))) {
								parts.add(edit);
								viewer.reveal(edit);
							}
						}
					}
				}

				if (parts != null) {
					// Replaces the viewer's selection with the matched parts; with no match the
					// selection is emptied.
					viewer.setSelection(new StructuredSelection(parts.toArray()));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reveals the specified objects in the explorer view.
	 * 
	 * @param elements
	 *            The objects to reveal.
	 */
	private void showInExplorer(List elements) {
		// Show logical in the project view.
		IViewPart view = WorkbenchPartActivator.showView("com.ibm.datatools.project.ui.projectExplorer"); //$NON-NLS-1$
		// Selection is applied only if the explorer view opened and supports ISetSelectionTarget.
		if (view != null && view instanceof ISetSelectionTarget) {

			ISelection selection = new StructuredSelection(elements);
			((ISetSelectionTarget) view).selectReveal(selection);
		}
	}

}
