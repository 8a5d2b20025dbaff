// Stands in for the data tools IMarkerNavigationSelectionProvider (connectivity.sqm.core.ui): shows the
// element a problem or bookmark marker points to, for the editors it knows.
package org.eclipse.datatools.connectivity.sqm.core.internal.ui.services;

import org.eclipse.core.resources.IMarker;
import org.eclipse.ui.IEditorPart;

public interface IMarkerNavigationSelectionProvider {
	public boolean provides(IEditorPart editor, IMarker marker);

	public void doGotoMarker(IMarker marker);
}
