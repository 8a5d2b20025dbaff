package com.ibm.datatools.core.internal.ui.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.eclipse.core.resources.IStorage;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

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
 
	public InputStream getContents() {
		InputStream stream = null;
		try {
			stream = new FileInputStream(file);
		} catch (IOException e) {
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
