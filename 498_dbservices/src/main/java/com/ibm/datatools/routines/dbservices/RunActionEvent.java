package com.ibm.datatools.routines.dbservices;

import java.util.List;

import org.eclipse.datatools.sqltools.result.Parameter;

/**
 * Action Event Specific to running a routine.
 *
 */
public class RunActionEvent extends ActionEvent {

	// the run's parameters as the SQL Results view shows them (given and returned values)
	private List<Parameter> resultViewParameters;

	public List<Parameter> getResultViewParameters() {
		return resultViewParameters;
	}

	public void setResultViewParameters(List<Parameter> parameters) {
		resultViewParameters = parameters;
	}

	// the metadata (java.sql.ResultSetMetaData) of each result set the routine returned
	private List<?> resultSetMetaData;

	public List<?> getResultSetMetaData() {
		return resultSetMetaData;
	}

	public void setResultSetMetaData(List<?> metaData) {
		resultSetMetaData = metaData;
	}
}
