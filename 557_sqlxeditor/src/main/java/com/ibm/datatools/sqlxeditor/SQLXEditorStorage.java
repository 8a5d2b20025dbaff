package com.ibm.datatools.sqlxeditor;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;

import org.eclipse.core.resources.IStorage;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;

/**
 * Provides an implementation of IStorage that is stored in-memory
 * for use as a storage for an editor input
 */
public class SQLXEditorStorage implements IStorage {
	
	private InputStream fContents;
	private String fName;
	
	/**
	 * Constructs an instance of SQLXEditorStorage
	 * @param source
	 */
	public SQLXEditorStorage(String source) {
		this(null, source);
	}
	
	/**
	 * Constructor.
	 * @param name Friendly name
	 * @param source Source SQL content
	 */
	public SQLXEditorStorage(String name, String source) {
		setName(name); 
		// Content is encoded with the workspace encoding, falling back to the platform default
		// when that encoding is unsupported. The source must not be null.
		String encoding = ResourcesPlugin.getEncoding();
		try {
			setContents(new ByteArrayInputStream(source.getBytes(encoding)));
		} 
		catch (UnsupportedEncodingException e) {
			setContents(new ByteArrayInputStream(source.getBytes()));
		}
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
	 */
	public Object getAdapter(Class adapter) {
		// This storage offers no adapters.
		return null;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.core.resources.IStorage#getContents()
	 */
	public InputStream getContents() {
		// The same stream is returned on every call; an in-memory stream is rewound to its start
		// (or its mark) first, so each call reads the contents again.
		if (fContents instanceof ByteArrayInputStream) {
			((ByteArrayInputStream) fContents).reset();
		}
		return fContents;
	}
	
	/**
	 * Helper method to get contents as a String.
	 * @return Contents as a string.
	 */
	public String getContentsString() {
		String contentsString = ""; //$NON-NLS-1$
		InputStream contentsStream = getContents();
		Reader in = null;
		try {
			InputStreamReader reader;
			try {
				reader = new InputStreamReader(contentsStream, ResourcesPlugin.getEncoding());
			}
			catch (UnsupportedEncodingException e) {
				reader = new InputStreamReader(contentsStream);
			}
			in = new BufferedReader(reader);
			char[] readBuffer = new char[2048];
			StringBuffer buffer = new StringBuffer();
			int n = in.read(readBuffer);
			// read returns -1 at end of stream; with a non-empty buffer it does not return 0.
			while (n > 0) {
				buffer.append(readBuffer, 0, n);
				n = in.read(readBuffer);
			}
			contentsString = buffer.toString();
		} 
		catch (IOException e) {
		}
		finally {
			if (in != null) {
				try {
					in.close();
				} 
				catch (IOException e) {
				}
			}			
		}
		return contentsString;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.core.resources.IStorage#getFullPath()
	 */
	public IPath getFullPath() {
		return null;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.core.resources.IStorage#getName()
	 */
	public String getName() {
		return fName;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.core.resources.IStorage#isReadOnly()
	 */
	public boolean isReadOnly() {
		return false;
	}
	
	/**
	 * Sets the contents of this storage
	 * @param contents
	 */
	public void setContents(InputStream contents) {
		fContents = contents;
	}
	
	/**
	 * Sets the name of this storage
	 * @param name Friendly name
	 */
	public void setName(String name) {
		fName = name;
	}

}
