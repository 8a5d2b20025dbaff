package com.ibm.datatools.dsoe.common.admin;

/**
 * Represents the information of a token in a DescDocument.
 * 
 *
 */
class DescElem {
	private String token;

	/**
	 * Index of the token's first character; getEnd adds the token length to it.
	 */
	private int offset;

	/**
	 * Creates an instance of DescElem
	 * 
	 * @param token
	 *            a single token in the text
	 * @param offset
	 *            starting offset of the token in the entire text
	 */
	DescElem(String token, int offset) {
		this.token = token;
		this.offset = offset;
	}

	/**
	 * Gets the offset of the token
	 * 
	 * @return offset
	 */
	public int getOffset() {
		return offset;
	}

	/**
	 * Gets the token
	 * 
	 * @return token
	 */
	public String getToken() {
		return token;
	}
}
