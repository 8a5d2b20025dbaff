// Stands in for the web tools validation framework's MarkerManager (org.eclipse.wst.validation.internal): the
// validation problem markers of resources.
package org.eclipse.wst.validation.internal;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.wst.validation.internal.ui.ValidateHandler;

public final class MarkerManager {
	private static final MarkerManager INSTANCE = new MarkerManager();

	public static MarkerManager getDefault() {
		return INSTANCE;
	}

	/** Deletes the validation problem markers of the resource made before the time (to the depth given). */
	public void deleteMarkers(IResource resource, long operationStartTime, int depth) throws CoreException {
		IMarker[] markers = resource.findMarkers(ValidateHandler.PROBLEM_MARKER, true, depth);
		if (markers == null) {
			return;
		}
		for (IMarker marker : markers) {
			if (marker.getCreationTime() < operationStartTime) {
				marker.delete();
			}
		}
	}
}
