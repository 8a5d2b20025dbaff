/*
 * Turns workspace resource deltas into per-file notifications for registered IFileObserver
 * instances. One instance is created when the class loads, and it subscribes to POST_CHANGE
 * events. resourceChanged walks each event's delta tree with visit. visit sorts every node into a
 * rename, move, delete, marker change or content change and forwards it to a
 * DataToolsFileObserverManager, which holds the registrations that addFileObserver and
 * removeFileObserver edit. getMovedFromResource rebuilds a handle for a moved resource's old
 * location.
 */
package com.ibm.datatools.core.internal.ui.interaction.editor;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarkerDelta;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.gmf.runtime.common.ui.resources.IFileObserver;

/**
 * This Class Should Dispatch/Manage File Changes to interested FileObservers
 */
public class DataToolsFileChangeManager implements IResourceChangeListener, IResourceDeltaVisitor {

	/**
	 * Every notification produced by visit passes through this manager, so an observer only hears
	 * about the file it was registered with.
	 */
	private DataToolsFileObserverManager fileObserverManager = new DataToolsFileObserverManager();

    public static DataToolsFileChangeManager getInstance()
    {
        return INSTANCE;
    }

    /**
     * Built during class initialization, so the workspace subscription in the constructor starts
     * the first time the class is used.
     */
    private static DataToolsFileChangeManager INSTANCE = new DataToolsFileChangeManager();

    /**
     * Look for any Resource Changes and dispatch appropriately to our listeners
     */
    private DataToolsFileChangeManager() {
    	super();
    	IWorkspace workspace = ResourcesPlugin.getWorkspace();
    	// Only POST_CHANGE is requested, which is why resourceChanged ignores every other event
    	// type.
    	workspace.addResourceChangeListener(this, IResourceChangeEvent.POST_CHANGE);
    }

    /**
     * Called once per delta node. An ADDED node without MOVED_FROM (a plain new file) or a node of
     * any other kind sends nothing. Only IFile resources are reported, but the children of folders
     * and projects are still visited.
     */
    public boolean visit(IResourceDelta delta) throws CoreException {
        /**
         * NOTE:  delta.getResource() is assuming that the item has moved to the new location
         */
        switch (delta.getKind()) {
        case IResourceDelta.ADDED:
            /*
             * This could be a new resource or the target of a move or rename.
             */
            if ((delta.getFlags() & IResourceDelta.MOVED_FROM) != 0) {
                /**
                 * Check if it is just a rename.
                 */
                if (delta.getMovedFromPath().removeLastSegments(1).equals(delta.getResource().getFullPath().removeLastSegments(1))) {
                    // Rename
                    if (delta.getResource() instanceof IFile) {
                        // A matching parent path means only the name changed, e.g. /P/a/x.sql to
                        // /P/a/y.sql. The old file handle is rebuilt from the moved-from path,
                        // since the delta carries only the new resource.
                        fileObserverManager.handleFileRenamed((IFile) getMovedFromResource(delta),
                                (IFile) delta.getResource());
                    }
                } else {
                   // MOVED, could be to a new folder or even a new project
                    if (delta.getResource() instanceof IFile) {
                        // A different parent, e.g. /P/a/x.sql to /P/b/x.sql, is reported as a
                        // move.
                        fileObserverManager.handleFileMoved((IFile) getMovedFromResource(delta),
                                 (IFile) delta.getResource());
                    }
                }
            }
        	break;
        case IResourceDelta.REMOVED:
            /*
             * This could be deleted or MOVED; moves are reported on the added side.
             */
            if ((delta.getFlags() & IResourceDelta.MOVED_TO) == 0) {
                // DELETE
                if (delta.getResource() instanceof IFile) {
                    // A removal flagged MOVED_TO is skipped, so each move is reported once, from
                    // its ADDED side.
                    fileObserverManager.handleFileDeleted((IFile) delta.getResource());
                }
            }
            break;
        case IResourceDelta.CHANGED:
            // With the MARKERS flag set, only marker events are sent for this node, and no
            // handleFileChanged.
            if ((delta.getFlags() & IResourceDelta.MARKERS) != 0) {
            	// marker changes
            	List markers = Arrays.asList(delta.getMarkerDeltas());
                Iterator markerIterator = markers.iterator();
                while (markerIterator.hasNext()) {
                    IMarkerDelta markerDelta = (IMarkerDelta) markerIterator.next();
                    // Marker deltas reuse the resource delta kind constants ADDED, REMOVED and
                    // CHANGED.
                    switch (markerDelta.getKind()) {
                        case IResourceDelta.ADDED:
                            fileObserverManager.handleMarkerAdded(markerDelta.getMarker());
                            break;
                        case IResourceDelta.REMOVED:
                            // The attributes come from the delta because the removed marker no
                            // longer exists to read them from.
                            fileObserverManager.handleMarkerDeleted(markerDelta.getMarker(), markerDelta.getAttributes());
                            break;
                        case IResourceDelta.CHANGED:
                            fileObserverManager.handleMarkerChanged(markerDelta.getMarker());
                            break;
                    }
                }
            } else {
            	// changed
                if (delta.getResource() instanceof IFile) {
                    fileObserverManager.handleFileChanged((IFile) delta.getResource());
                }
            }
            break;
        }

        // return true to continue visiting children.
        return true;
    }

    public void resourceChanged(IResourceChangeEvent event) {
        switch (event.getType()) {
            case IResourceChangeEvent.POST_CHANGE :
                try {
                    // accept drives visit over the tree, descending wherever visit returns true.
                    event.getDelta().accept(this);
                } catch (CoreException e) {
                    // A CoreException ends the traversal of this event's remaining nodes; it is
                    // printed, not rethrown.
                    e.printStackTrace();
                }
                break;
        }
    }

    public void removeFileObserver(IFileObserver fileObserver) {
        fileObserverManager.removeFileObserver(fileObserver);
    }

    public void addFileObserver(IFileObserver fileObserver, IFile file) {
        fileObserverManager.addFileObserver(fileObserver, file);
    }
    
    /**
     * Returns a handle of the same resource type at the old path. A handle need not exist, so this
     * works after the original is gone. Returns null for the root or an unrecognized type.
     */
    public static IResource getMovedFromResource(IResourceDelta delta) {
        IPath movedFromPath = delta.getMovedFromPath();
        IResource resource = delta.getResource();
        IResource movedFromResource = null;
        switch (resource.getType()) {
        case IResource.ROOT:
        default:
            // should never get here.
            break;
        case IResource.PROJECT:
            // Projects are looked up by name, so /OldProject yields the project OldProject.
            movedFromResource = ResourcesPlugin.getWorkspace().getRoot().getProject(
                    movedFromPath.lastSegment());
            break;
        case IResource.FOLDER:
            movedFromResource = ResourcesPlugin.getWorkspace().getRoot().getFolder(movedFromPath);
            break;
        case IResource.FILE:
            movedFromResource = ResourcesPlugin.getWorkspace().getRoot().getFile(movedFromPath);
            break;

        }

        return movedFromResource;
    }
}
