package com.ibm.pdq.runtime.internal.repository.metadata.loader;

import com.ibm.pdq.runtime.internal.repository.api.AnalysisError;
import com.ibm.pdq.runtime.internal.repository.api.AnalysisInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This class provides information about the results of the loader.
 */
public class LoaderInfo implements AnalysisInfo {

	/**
	 * Stays null until setParseErrors is called, so getParseErrors may return null.
	 */
	private Map<String, List<String>> parseErrors = null;
	private List<AnalysisError> errors = new ArrayList<AnalysisError>();
	private int numStatementsAdded = 0; 

	public void setParseErrors(Map<String, List<String>> parseErrors ){
		this.parseErrors = parseErrors; 
	}
	
	/**
	 * Returns the live list, so callers add errors to it directly.
	 */
	public List<AnalysisError> getErrors(){
		return errors;
	}

	/**
	 * Returns the number of statements that were added to the repository.
	 */
	public int getNumStatementsAdded(){
		return numStatementsAdded;
	}
	
	public void incrementStatementsAdded(){
		numStatementsAdded++; 
	}
	
	/**
	 * Returns the table of statements that could not be loaded due to parse errors.
	 */
	public Map<String,List<String>> getParseErrors(){
		return parseErrors;
	}
}
