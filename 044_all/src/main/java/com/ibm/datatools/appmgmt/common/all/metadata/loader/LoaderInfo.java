/*
 * Gathers the outcome of a load run: a list of LoaderError entries that starts empty, and a count
 * of added statements that goes up by one on each incrementStatementsAdded call.
 */
package com.ibm.datatools.appmgmt.common.all.metadata.loader;

import java.util.ArrayList;
import java.util.List;

public class LoaderInfo {
	
	private List<LoaderError> errors = new ArrayList<LoaderError>();
	private int numStatementsAdded = 0;
	
	public List<LoaderError> getErrors()
	{
		return errors;
	}
	
	public void setErrors(List<LoaderError> errors)
	{
		this.errors = errors;
	}
	
	public int getNumStatementsAdded()
	{
		return numStatementsAdded;
	}
	
	public void incrementStatementsAdded()
	{
		numStatementsAdded++;
	}

}
