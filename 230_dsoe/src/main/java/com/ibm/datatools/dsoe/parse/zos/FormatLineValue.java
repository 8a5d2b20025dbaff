/*
 * Read-only view of one formatted item: name, type, start and end line, comments and text.
 */
package com.ibm.datatools.dsoe.parse.zos;

public interface FormatLineValue {

	public String getName();
	
	public String getType();

	public int getLineNo();

	public int getEndLine();

	public String getComments();
	
	public String getText();
}
