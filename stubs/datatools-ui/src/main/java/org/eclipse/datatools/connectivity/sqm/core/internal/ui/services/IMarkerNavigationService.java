// Stands in for the data tools IMarkerNavigationService (connectivity.sqm.core.ui): goes to a marker's
// element in an editor.
package org.eclipse.datatools.connectivity.sqm.core.internal.ui.services;

import org.eclipse.core.resources.IMarker;
import org.eclipse.ui.IEditorPart;

public interface IMarkerNavigationService {
	public void gotoMarker(IEditorPart editor, IMarker marker);
}
