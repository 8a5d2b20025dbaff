// Stand-in for org.eclipse.gmf.runtime.common.ui.resources.FileChangeManager of the graphical modelling
// runtime (not served): tells file observers of the workspace's file changes (from its resource deltas):
// an observer of a file hears of that file only (for a rename or move, of its old or new place), an
// observer of no file hears of all.
package org.eclipse.gmf.runtime.common.ui.resources;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarkerDelta;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;

public final class FileChangeManager implements IResourceChangeListener, IResourceDeltaVisitor {

	private static FileChangeManager instance;

	/** observer -> the file it observes (null: all files) */
	private final Map observers = new LinkedHashMap();

	private FileChangeManager() {
		ResourcesPlugin.getWorkspace().addResourceChangeListener(this, IResourceChangeEvent.POST_CHANGE);
	}

	public static synchronized FileChangeManager getInstance() {
		if (instance == null) {
			instance = new FileChangeManager();
		}
		return instance;
	}

	public synchronized void addFileObserver(IFileObserver observer) {
		observers.put(observer, null);
	}

	public synchronized void addFileObserver(IFileObserver observer, IFile file) {
		observers.put(observer, file);
	}

	public synchronized void removeFileObserver(IFileObserver observer) {
		observers.remove(observer);
	}

	public void resourceChanged(IResourceChangeEvent event) {
		if (event.getDelta() != null) {
			try {
				event.getDelta().accept(this);
			} catch (CoreException e) {
				// a failing visit leaves the rest of this delta unreported
			}
		}
	}

	/** The observers of the file (and of all files). */
	private synchronized IFileObserver[] observersOf(IFile file, IFile other) {
		ArrayList result = new ArrayList();
		for (Iterator i = observers.entrySet().iterator(); i.hasNext();) {
			Map.Entry e = (Map.Entry) i.next();
			Object filter = e.getValue();
			if (filter == null || filter.equals(file) || (other != null && filter.equals(other))) {
				result.add(e.getKey());
			}
		}
		return (IFileObserver[]) result.toArray(new IFileObserver[result.size()]);
	}

	public boolean visit(IResourceDelta delta) {
		if (!(delta.getResource() instanceof IFile)) {
			return true;
		}
		IFile file = (IFile) delta.getResource();
		switch (delta.getKind()) {
		case IResourceDelta.ADDED:
			if ((delta.getFlags() & IResourceDelta.MOVED_FROM) != 0) {
				IFile oldFile = ResourcesPlugin.getWorkspace().getRoot().getFile(delta.getMovedFromPath());
				boolean renamed = oldFile.getParent().getFullPath().equals(file.getParent().getFullPath());
				IFileObserver[] to = observersOf(file, oldFile);
				for (int i = 0; i < to.length; i++) {
					if (renamed) {
						to[i].handleFileRenamed(oldFile, file);
					} else {
						to[i].handleFileMoved(oldFile, file);
					}
				}
			}
			break;
		case IResourceDelta.REMOVED:
			if ((delta.getFlags() & IResourceDelta.MOVED_TO) == 0) {
				IFileObserver[] to = observersOf(file, null);
				for (int i = 0; i < to.length; i++) {
					to[i].handleFileDeleted(file);
				}
			}
			break;
		case IResourceDelta.CHANGED:
			IFileObserver[] to = observersOf(file, null);
			if ((delta.getFlags() & IResourceDelta.MARKERS) != 0) {
				IMarkerDelta[] markers = delta.getMarkerDeltas();
				for (int m = 0; m < markers.length; m++) {
					for (int i = 0; i < to.length; i++) {
						switch (markers[m].getKind()) {
						case IResourceDelta.ADDED:
							to[i].handleMarkerAdded(markers[m].getMarker());
							break;
						case IResourceDelta.REMOVED:
							to[i].handleMarkerDeleted(markers[m].getMarker(), markers[m].getAttributes());
							break;
						default:
							to[i].handleMarkerChanged(markers[m].getMarker());
						}
					}
				}
			}
			if ((delta.getFlags() & IResourceDelta.CONTENT) != 0) {
				for (int i = 0; i < to.length; i++) {
					to[i].handleFileChanged(file);
				}
			}
			break;
		default:
			break;
		}
		return true;
	}
}
