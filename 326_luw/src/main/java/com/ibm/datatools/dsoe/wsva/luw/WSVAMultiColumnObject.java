package com.ibm.datatools.dsoe.wsva.luw;

import java.util.ArrayList;

/**
 * The columns of a column group or of an expression of a statistical view, and the expression's text.
 */
public interface WSVAMultiColumnObject
{
	public ArrayList<WorkloadTabColumn> getColList();

	public String getDefiner();

	/**
	 * @return the expression's text as written into the create script of the view
	 */
	public String getDefiner4CreateStr();
}
