/*
 * Declares accessors for a displayable SQL string and a project name.
 */
package com.ibm.datatools.javatool.plus.ui.ProfileAdapters;

public interface ISQLInfo {
	public String getSQLForDisplay();
	public String getProjectName();
}
