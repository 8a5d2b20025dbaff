package com.ibm.datatools.routines.editors;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.eclipse.core.resources.IStorage;
import org.eclipse.core.runtime.IPath;

public class RoutineStorage implements IStorage{
	
	InputStream contents;
	String thisSource;
	
    public RoutineStorage(String source) 
    {
    	thisSource = source;
        // Uses the platform default charset. Each getContents() call returns a fresh stream
        // positioned at the start of the source.
        contents = new ByteArrayInputStream(thisSource.getBytes());
    }
	
	public InputStream getContents() {
		contents = new ByteArrayInputStream(thisSource.getBytes());
		return contents;
	}

	
	public String getName() {
		return null;
	}

	
	public Object getAdapter(Class adapter) {
		return null;
	}

	
	public boolean isReadOnly() {
		return true;
	}

	
	public IPath getFullPath() {
		return null;
	}

}
