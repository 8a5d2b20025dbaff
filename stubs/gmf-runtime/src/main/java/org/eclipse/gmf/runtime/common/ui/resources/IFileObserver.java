// Stand-in for org.eclipse.gmf.runtime.common.ui.resources.IFileObserver of the graphical modelling runtime
// (not served): hears of workspace files renamed, moved, deleted or changed and of their markers.
package org.eclipse.gmf.runtime.common.ui.resources;

import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;

public interface IFileObserver {

	void handleFileRenamed(IFile oldFile, IFile file);

	void handleFileMoved(IFile oldFile, IFile file);

	void handleFileDeleted(IFile file);

	void handleFileChanged(IFile file);

	void handleMarkerAdded(IMarker marker);

	/** The marker is gone: its attributes are those it had. */
	void handleMarkerDeleted(IMarker marker, Map attributes);

	void handleMarkerChanged(IMarker marker);
}
