// Stands in for org.eclipse.gmf.runtime.emf.ui.providers.marker.AbstractModelMarkerNavigationProvider of the
// graphical modelling runtime (not served): goes to the element a problem marker names in the editor it is
// given (the subclass's doGotoMarker).
package org.eclipse.gmf.runtime.emf.ui.providers.marker;

import org.eclipse.core.resources.IMarker;
import org.eclipse.ui.IEditorPart;

public abstract class AbstractModelMarkerNavigationProvider {

	private IEditorPart editor;

	public void gotoMarker(IEditorPart editorPart, IMarker marker) {
		this.editor = editorPart;
		doGotoMarker(marker);
	}

	protected IEditorPart getEditor() {
		return editor;
	}

	protected abstract void doGotoMarker(IMarker marker);
}
