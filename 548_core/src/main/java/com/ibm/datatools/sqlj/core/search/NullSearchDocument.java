package com.ibm.datatools.sqlj.core.search;

import org.eclipse.jdt.core.search.SearchDocument;

/**
 * The document of a Java file with no SQLJ source: it has no contents, so the SQLJ participant
 * finds nothing in it.
 */
public class NullSearchDocument extends SearchDocument {

	public NullSearchDocument(String documentPath) {
		super(documentPath, SQLJSearchSupport.getInstance().getSearchParticipant());
	}

	public byte[] getByteContents() {
		return new byte[0];
	}

	public char[] getCharContents() {
		return new char[0];
	}

	public String getEncoding() {
		return null;
	}
}
