package com.ibm.datatools.routines.editors;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.eclipse.core.resources.IStorage;
import org.eclipse.core.runtime.IPath;

/**
 * Minimal read-only implementation of IStorage to represent the routine 
 * body as an input stream.
 */
public class RoutineStorage implements IStorage{

	InputStream contents;
	String thisSource;
	
	//constructor
	public RoutineStorage(String source)
	{
		thisSource = source;
		// Bytes use the platform default charset.
		contents = new ByteArrayInputStream(thisSource.getBytes());
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.core.resources.IStorage#getContents()
	 */
	public InputStream getContents() {
		// Every call returns a fresh stream over the source, so each reader sees the whole
		// body.
		contents = new ByteArrayInputStream(thisSource.getBytes());
		return contents;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.resources.IStorage#getFullPath()
	 */
	public IPath getFullPath() {
		// No workspace path or name backs this storage.
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.resources.IStorage#getName()
	 */
	public String getName() {
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.resources.IStorage#isReadOnly()
	 */
	public boolean isReadOnly() {
		return true;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
	 */
	public Object getAdapter(Class adapter) {
		return null;
	}

	
}
