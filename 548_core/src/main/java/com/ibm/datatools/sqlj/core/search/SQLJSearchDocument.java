/*
 * Serves a workspace file, found from the document's path, to a JDT search participant as bytes,
 * as characters in the file's charset, and as that charset's name. Each method looks the file up
 * again, so the contents follow the file as it stands at the call. A missing or unreadable file
 * gives null rather than an exception.
 */
package com.ibm.datatools.sqlj.core.search;

import java.io.InputStream;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;
import org.eclipse.jdt.core.search.SearchDocument;
import org.eclipse.jdt.core.search.SearchParticipant;

/**
 * The Java file generated from a SQLJ file, as a document of the SQLJ search participant: its
 * contents are read from the workspace file of the document's path.
 */
public class SQLJSearchDocument extends SearchDocument {

	public SQLJSearchDocument(String documentPath, SearchParticipant participant) {
		super(documentPath, participant);
	}

	public IFile getJavaFile() {
		return ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(getPath()));
	}

	public byte[] getByteContents() {
		IFile file = getJavaFile();
		// A missing file gives null, not an empty array.
		if (!file.exists()) {
			return null;
		}
		try (InputStream in = file.getContents(true)) {
			return in.readAllBytes();
		} catch (Exception e) {
			return null;
		}
	}

	public char[] getCharContents() {
		byte[] bytes = getByteContents();
		if (bytes == null) {
			return null;
		}
		try {
			String encoding = getEncoding();
			// With no charset known, the platform default decodes the bytes. An unsupported
			// charset name falls back to the same default below.
			return (encoding == null ? new String(bytes) : new String(bytes, encoding)).toCharArray();
		} catch (java.io.UnsupportedEncodingException e) {
			return new String(bytes).toCharArray();
		}
	}

	public String getEncoding() {
		try {
			return getJavaFile().exists() ? getJavaFile().getCharset() : null;
		} catch (CoreException e) {
			return null;
		}
	}
}
