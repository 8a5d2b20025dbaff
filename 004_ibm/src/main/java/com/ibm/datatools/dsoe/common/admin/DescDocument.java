package com.ibm.datatools.dsoe.common.admin;

import java.util.StringTokenizer;

/**
 * Splits a text into whitespace-separated tokens, treating commas and periods as whitespace.
 * 
 *
 */
public class DescDocument {

	private String source = null;
	private DescElem[] elems = null;

	/**
	 * Creates an instance of DescDocument
	 * 
	 * @param s
	 *            text to split
	 */
	DescDocument(String s) {
		// s must not be null.
		source = s;
		// The replacement keeps the same length as the input, so offsets still index the text that
		// was passed in.
		source = source.replaceAll("[,.]", " ");
		StringTokenizer st = new StringTokenizer(source);
		this.elems = new DescElem[st.countTokens()];
		int offset = 0;
		int index = 0;
		int length = 0;
		while (st.hasMoreTokens()) {
			String token = st.nextToken();
			// Searching past the previous token finds repeated words at their own place. Example:
			// "a.b a" gives a@0, b@2, a@4.
			offset = source.indexOf(token, offset + length);
			elems[index] = new DescElem(token, offset);
			length = token.length();
			index++;
		}
	}

	/**
	 * Gets the element size in the document
	 * 
	 * @return number of elements
	 */
	public int size() {
		return elems.length;
	}

	/**
	 * Gets the token at specified index
	 * 
	 * @param i
	 *            element index
	 * @return token at position i
	 */
	public String get(int i) {
		return elems[i].getToken();
	}

	/**
	 * Gets the end offset of a token at position i in the document
	 * 
	 * @param i
	 *            element index
	 * @return end offset
	 */
	public int getEnd(int i) {
		DescElem elem = elems[i];
		return elem.getOffset() + elem.getToken().length();
	}

	/**
	 * Gets the starting offset of a token at position i in the document
	 * 
	 * @param i
	 *            element index
	 * @return start offset
	 */
	public int getStart(int i) {
		return elems[i].getOffset();
	}
}
