package com.ibm.datatools.aqt.martmodel.diagram.providers;

import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditorPlugin;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditorUtil;

import java.util.Arrays;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditor;
import org.eclipse.gmf.runtime.emf.ui.providers.marker.AbstractModelMarkerNavigationProvider;

/**
 * @generated
 */
public class MartMarkerNavigationProvider extends
		AbstractModelMarkerNavigationProvider {

	/**
	 * @generated NOT
	 */
	public static final String MARKER_TYPE = "com.ibm.datatools.aqt.martmodel.diagram.diagnostic"; //$NON-NLS-1$

	/**
	 * @generated NOT
	 */
	protected void doGotoMarker(IMarker marker) {
		String elementId = marker.getAttribute("elementId", null); //$NON-NLS-1$
		if (elementId != null) {
			if (getEditor() instanceof DiagramEditor) {
				DiagramEditor diagramEditor = (DiagramEditor) getEditor();
				Map elementMap = diagramEditor.getDiagramGraphicalViewer()
						.getEditPartRegistry();
				EObject element = diagramEditor.getDiagram().eResource()
						.getEObject(elementId);
				if (element == null) {
					return;
				}
				Object editPart = elementMap.get(element);
				if (editPart != null) {
					MartDiagramEditorUtil.selectElementsInDiagram(
							diagramEditor, Arrays.asList(new EditPart[]{(EditPart) editPart}));
				}
				return;
			}
		}
	}

	/**
	 * Deletes the validation markers of the given resource.
	 */
	public static void deleteMarkers(IResource resource) {
	try {
		resource.deleteMarkers(MARKER_TYPE, true, IResource.DEPTH_ZERO);
	} catch (CoreException e) {
		MartDiagramEditorPlugin.getInstance().logError(
				"Failed to delete validation markers", e); //$NON-NLS-1$
	}
	}

	/**
	 * Creates a marker (type of {@link #MARKER_TYPE}) on the given file,
	 * attaching it to the given element id. Marker is being configured with the
	 * message text, location text, and severity derived from the status code.
	 */
	public static IMarker addMarker(IFile domainModelFile,
			String elementId, String location, String message,
			int statsCode) {
		IMarker marker = null;
		try {
			marker = domainModelFile.createMarker(MARKER_TYPE);
			marker.setAttribute(IMarker.MESSAGE, message);
			marker.setAttribute(IMarker.LOCATION, location);
			marker.setAttribute("elementId", elementId); //$NON-NLS-1$

			int markerSeverity = 0;
			if (statsCode == Diagnostic.WARNING) {
				markerSeverity = IMarker.SEVERITY_WARNING;
			} else if (statsCode == Diagnostic.ERROR
					|| statsCode == Diagnostic.CANCEL) {
				markerSeverity = IMarker.SEVERITY_ERROR;
			}
			marker.setAttribute(IMarker.SEVERITY, markerSeverity);
		} catch (CoreException e) {
			MartDiagramEditorPlugin.getInstance().logError(
					"Failed to create validation marker", e); //$NON-NLS-1$
		}
		return marker;
	}

}
