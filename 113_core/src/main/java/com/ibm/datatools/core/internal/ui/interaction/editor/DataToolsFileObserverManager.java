package com.ibm.datatools.core.internal.ui.interaction.editor;

import java.net.URI;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.gmf.runtime.common.ui.resources.IFileObserver;

/**
 *
 * Add & Remove FileObservers for a specific File...
 *
 * This is a wrapper around IFileObserver.  This will allow us to inspect which files are interested
 * in each IFileObserver and only call the interested IFileObserver.
 */
public class DataToolsFileObserverManager implements IFileObserver {
	
	/**
	 * Maps each observer to the single file it watches; an observer can watch only one file at a
	 * time.
	 */
	private Hashtable<IFileObserver, IFile> fileObservers = new Hashtable<IFileObserver, IFile>(16);

    public DataToolsFileObserverManager() {
        super();
    }

    /**
     * Calling addFileObserver multiple times, with the same observer will keep
     * the file first configured for that observer.
     *
     * @param observer , observer
     * @param file , file to watch
     */
    public void addFileObserver(IFileObserver observer, IFile file) {
        // The first file registered wins; to change it, remove the observer and add it again.
        if (!fileObservers.containsKey(observer)) {
            fileObservers.put(observer, file);
        }
    }

    public void removeFileObserver(IFileObserver observer) {
        fileObservers.remove(observer);
    }

    public void handleFileChanged(IFile fileFilter) {
        // NEED TO CLONE SINCE THis HANDLER MAY REMOVE THE CURRENT FILEOBSERVER....
        Hashtable<IFileObserver, IFile> fileObserverListCopy = (Hashtable<IFileObserver, IFile>)fileObservers.clone();
        Iterator<Map.Entry<IFileObserver, IFile>> iter = fileObserverListCopy.entrySet().iterator();
        while (iter.hasNext()) {
        	Map.Entry<IFileObserver, IFile> entry = iter.next();
            IFile file = entry.getValue();
            if (matches(file,fileFilter)) {
                IFileObserver fileObserver = entry.getKey();
                fileObserver.handleFileChanged(fileFilter);
            }
        }
    }

    public void handleFileDeleted(IFile fileFilter) {
        // NEED TO CLONE SINCE THis HANDLER MAY REMOVE THE CURRENT FILEOBSERVER....
        Hashtable<IFileObserver, IFile> fileObserverListCopy = (Hashtable<IFileObserver, IFile>)fileObservers.clone();
        Iterator<Map.Entry<IFileObserver, IFile>> iter = fileObserverListCopy.entrySet().iterator();
        while (iter.hasNext()) {
          	Map.Entry<IFileObserver, IFile> entry = iter.next();
            IFile file = entry.getValue();
            if (matches(file,fileFilter)) {
                IFileObserver fileObserver = entry.getKey();
                fileObserver.handleFileDeleted(fileFilter);
            }
        }
    }

    public void handleFileMoved(IFile oldFile, IFile newFile) {
        // NEED TO CLONE SINCE THis HANDLER MAY REMOVE THE CURRENT FILEOBSERVER....
        Hashtable<IFileObserver, IFile> fileObserverListCopy = (Hashtable<IFileObserver, IFile>)fileObservers.clone();
        Iterator<Map.Entry<IFileObserver, IFile>> iter = fileObserverListCopy.entrySet().iterator();
        while (iter.hasNext()) {
        	Map.Entry<IFileObserver, IFile> entry = iter.next();
            IFile file = entry.getValue();
            // Observers are matched against the old location, since their registrations still name
            // the file before the move.
            if (matches(file, oldFile)) {
                IFileObserver fileObserver = entry.getKey();
                fileObserver.handleFileMoved(oldFile, newFile);
            }
        }
    }

    public void handleFileRenamed(IFile oldFile, IFile newFile) {
        // NEED TO CLONE SINCE THis HANDLER MAY REMOVE THE CURRENT FILEOBSERVER....
        Hashtable<IFileObserver, IFile> fileObserverListCopy = (Hashtable<IFileObserver, IFile>)fileObservers.clone();
        Iterator<Map.Entry<IFileObserver, IFile>> iter = fileObserverListCopy.entrySet().iterator();
        while (iter.hasNext()) {
        	Map.Entry<IFileObserver, IFile> entry = iter.next();
            IFile file = entry.getValue();
            if (matches(file, oldFile)) {
                IFileObserver fileObserver = entry.getKey();
                fileObserver.handleFileRenamed(oldFile, newFile);
            }
        }
    }

    public void handleMarkerAdded(IMarker marker) {
        // NEED TO CLONE SINCE THis HANDLER MAY REMOVE THE CURRENT FILEOBSERVER....
        Hashtable<IFileObserver, IFile> fileObserverListCopy = (Hashtable<IFileObserver, IFile>)fileObservers.clone();
        Iterator<Map.Entry<IFileObserver, IFile>> iter = fileObserverListCopy.entrySet().iterator();
        while (iter.hasNext()) {
          	Map.Entry<IFileObserver, IFile> entry = iter.next();
            IFile file = entry.getValue();
            // A marker on a folder or project never matches, because matches accepts only files.
            if (matches(file, marker.getResource())) {
                IFileObserver fileObserver = entry.getKey();
                fileObserver.handleMarkerAdded(marker);
            }
        }
    }

    public void handleMarkerChanged(IMarker marker) {
        // NEED TO CLONE SINCE THis HANDLER MAY REMOVE THE CURRENT FILEOBSERVER....
        Hashtable<IFileObserver, IFile> fileObserverListCopy = (Hashtable<IFileObserver, IFile>)fileObservers.clone();
        Iterator<Map.Entry<IFileObserver, IFile>> iter = fileObserverListCopy.entrySet().iterator();
        while (iter.hasNext()) {
          	Map.Entry<IFileObserver, IFile> entry = iter.next();
            IFile file = entry.getValue();
            if (matches(file, marker.getResource())) {
                IFileObserver fileObserver = entry.getKey();
                fileObserver.handleMarkerChanged(marker);
            }
        }
    }

    public void handleMarkerDeleted(IMarker marker, Map attributes) {
        // NEED TO CLONE SINCE THis HANDLER MAY REMOVE THE CURRENT FILEOBSERVER....
        Hashtable<IFileObserver, IFile> fileObserverListCopy = (Hashtable<IFileObserver, IFile>)fileObservers.clone();
        Iterator<Map.Entry<IFileObserver, IFile>> iter = fileObserverListCopy.entrySet().iterator();
        while (iter.hasNext()) {
        	Map.Entry<IFileObserver, IFile> entry = iter.next();
            IFile file = entry.getValue();
            if (matches(file,  marker.getResource())) {
                IFileObserver fileObserver = entry.getKey();
                fileObserver.handleMarkerDeleted(marker, attributes);
            }
        }
    }

    /**
     * Manual comparing of a file and a resource by their absolute paths.
     * 
     * @param file, to match
     * @param resource, to match
     * @return <code>true</code> if the resource is a file matching the given file.
     */
    public boolean matches(IFile file, IResource resource) {
        // Two files are equal here when their locations match; if a location cannot be resolved,
        // the full workspace path string is compared instead.
        if (resource instanceof IFile) {
            // CHECK ABSOLUTE PATH
           if (getAbsolutePath(file).equals(getAbsolutePath(resource))) {
               return true;
           }
        }
        return false;
    }
    
    private String getAbsolutePath(IResource resource) {
        URI locationURI = resource.getLocationURI();
        // Location is null, for example, when a resource's project does not exist.
        if (locationURI == null) {
        	// fall back to the workspace path
            return resource.getFullPath().toString();
        }
        return locationURI.toString();
    }
}
