/*
 * Links Mart diagram editors and the navigator in both directions. findSelection turns an open
 * editor's input into a navigator item for its diagram. activateEditor turns a selected item or
 * group back into its diagram's open editor, brings it to the front and selects the matching edit
 * part. getEditorInput rebuilds an editor input from a diagram so findEditor can match an editor
 * that is already open.
 */
package com.ibm.datatools.aqt.martmodel.diagram.navigator;

import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditorPlugin;

import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.common.ui.URIEditorInput;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditor;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDiagramDocument;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.navigator.ILinkHelper;
import org.eclipse.ui.part.FileEditorInput;

public class MartNavigatorLinkHelper implements ILinkHelper {

	/**
	 * Scans the resource's root objects in order: if the diagram comes before any other Diagram,
	 * the result is a FileEditorInput on its workspace file, and the loop stops at the first other
	 * Diagram. Otherwise the result is a URIEditorInput named by the last URI segment, '#' and the
	 * diagram's index among the roots, so the second root gives "name#1".
	 */
	private static IEditorInput getEditorInput(Diagram diagram) {
		Resource diagramResource = diagram.eResource();
		for (Iterator it = diagramResource.getContents().iterator(); it.hasNext();) {
			EObject nextEObject = (EObject) it.next();
			if (nextEObject == diagram) {
				return new FileEditorInput(WorkspaceSynchronizer.getFile(diagramResource));
			}
			if (nextEObject instanceof Diagram) {
				break;
			}
		}
		URI uri = EcoreUtil.getURI(diagram);
		String editorName =  uri.lastSegment() + '#' + diagram.eResource().getContents().indexOf(diagram); //$NON-NLS-1$
		IEditorInput editorInput = new URIEditorInput(uri, editorName);
		return editorInput;
	}

	/**
	 * Returns an empty selection when the document provider has no document for the input or the
	 * diagram's resource has no workspace file; otherwise it returns one item wrapping the diagram
	 * and that file.
	 */
	public IStructuredSelection findSelection(IEditorInput anInput) {
		IDiagramDocument document = MartDiagramEditorPlugin
				.getInstance().getDocumentProvider().getDiagramDocument(anInput);
		if (document == null) {
			return StructuredSelection.EMPTY;
		}
		Diagram diagram = document.getDiagram();
		IFile file = WorkspaceSynchronizer.getFile(diagram.eResource());
		if (file != null) {
			MartNavigatorItem item = new MartNavigatorItem(diagram, file, false);
			return new StructuredSelection(item);
		}
		return StructuredSelection.EMPTY;
	}

	public void activateEditor(IWorkbenchPage aPage, IStructuredSelection aSelection) {
		if (aSelection == null || aSelection.isEmpty()) {
			return;
		}
		// Only the first selected element is used, and only if it is a Mart navigator item or
		// group.
		if (!(aSelection.getFirstElement() instanceof MartAbstractNavigatorItem)) {
			return;
		}
		MartAbstractNavigatorItem abstractNavigatorItem = (MartAbstractNavigatorItem) aSelection.getFirstElement();
		View view = null;
		if (abstractNavigatorItem instanceof MartNavigatorItem) {
			view = ((MartNavigatorItem) abstractNavigatorItem).getView();
		} else if (abstractNavigatorItem instanceof MartNavigatorGroup) {
			MartNavigatorGroup group = (MartNavigatorGroup) abstractNavigatorItem;
			// A group resolves to the view of its parent item; a group with any other parent
			// selects nothing.
			if (group.getParent() instanceof MartNavigatorItem) {
				view = ((MartNavigatorItem) group.getParent()).getView();
			}
		}
		if (view == null) {
			return;
		}
		// Only an editor that is already open is found; none is opened here.
		IEditorPart editor = aPage.findEditor(getEditorInput(view.getDiagram()));
		if (editor == null) {
			return;
		}
		
		aPage.bringToTop(editor);		
		if (editor instanceof DiagramEditor) {
			DiagramEditor diagramEditor = (DiagramEditor) editor;
			// The view's URI is resolved in the editor's own resource set, loading on demand, so
			// the edit part registry, keyed by that editor's model objects, can be queried with
			// the result.
			EObject element = diagramEditor.getEditingDomain().getResourceSet().getEObject(EcoreUtil.getURI(view), true);
			if (element == null) {
				return;
			}
			GraphicalViewer viewer = (GraphicalViewer) diagramEditor.getAdapter(GraphicalViewer.class);
			EditPart ep = (EditPart) viewer.getEditPartRegistry().get(element);
			if (ep != null) {
				viewer.select(ep);
			}
		}
	}
	
}
