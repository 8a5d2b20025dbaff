package com.ibm.datatools.dsoe.vph.zos.lockdown;

/**
 * Indicates a warning generated during processing a {@link SQLIterator} for performance lockdown.
 * 
 *
 */
public class WarningMessage {
	/**
	 * Defaults to -1 and an empty message, but the only constructor always replaces both.
	 */
	private int sqlIndex = -1;
	private String message = "";
	
	/**
	 * Construct a instance with the specified index of SQL in SQLIterator
	 * 
	 * @param index   of SQL in SQLIterator
	 * @param message
	 */
	public WarningMessage(int index, String message) {
		this.sqlIndex = index;
		this.message = message;
	}
	
	/**
	 * 
	 * @return index of SQL in SQLIterator
	 */
	public int getSqlIndex() {
		return sqlIndex;
	}
	
	/**
	 * 
	 * @return message of this warning
	 */
	public String getMessage() {
		return message;
	}
}
