/*
 * Presents a local java.io.File as a read-only Eclipse IStorage. Each getContents call opens a new
 * FileInputStream that the caller must close. An IOException, such as one for a missing file, is
 * rethrown as a CoreException with ERROR severity and the plugin's id. getFullPath gives the
 * file's absolute filesystem path rather than a workspace path, and no adapters are offered.
 */
package com.ibm.datatools.core.internal.ui.util;

import com.ibm.datatools.core.ui.plugin.DMPlugin;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.eclipse.core.resources.IStorage;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;

class Storage implements IStorage{
	private File file;
    /**
     * The constructor.
     */
 
	public Storage(File file) {
		this.file = file;
	}
 
    /**
     * @see IStorage#getContents()
     */
 
	public InputStream getContents() throws CoreException {
		InputStream stream = null;
		try {
			stream = new FileInputStream(file);
		} catch (IOException e) {
			// The caught exception is kept as the status's cause, and its message becomes the
			// status message.
			throw new CoreException(new Status(IStatus.ERROR, DMPlugin.getPluginId(), IStatus.OK, e.getMessage(), e));
		}
		return stream;
	}
    
    /**
     * @see IStorage#getFullPath()
     */
 
	public IPath getFullPath() {
		Path p = new Path(file.getAbsolutePath());
		return p;
	}
 
    /**
     * @see IStorage#getName()
     */
 
	public String getName() {
		return file.getName();
	}
 
    /**
     * @see IStorage#isReadOnly()
     */
 
	public boolean isReadOnly() {
		return true;
	}
 
	public Object getAdapter(Class adapter) {
		return null;
	}

}
