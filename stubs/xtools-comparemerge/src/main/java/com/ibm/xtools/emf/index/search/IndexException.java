// Stand-in for com.ibm.xtools.emf.index.search.IndexException of another product's model index (not served): a
// search of the model index failed.
package com.ibm.xtools.emf.index.search;

public class IndexException extends Exception {

	private static final long serialVersionUID = 1L;

	public IndexException(String message, Throwable cause) {
		super(message, cause);
	}
}
