package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.input.SQL;

import java.util.List;

/**
 * Interface This interface defines a full set of functions for controlling the output table view.
 * 
 * 
 */
public interface IOutputTableView {

	/**
	 * Interface function for displaying result records in table view
	 * 
	 * @param re
	 * @param view
	 */
	public void output(List<SQL> re, View view);

}
