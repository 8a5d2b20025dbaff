/*
 * Declares a prompt for user input and a query for whether the user cancelled.
 */
package com.ibm.datatools.dsoe.ui.workload.compare.adapter;

public interface IPromptUserInput {

	public void promptUserInput();
	
	public boolean isUserCancelled();
	
}
