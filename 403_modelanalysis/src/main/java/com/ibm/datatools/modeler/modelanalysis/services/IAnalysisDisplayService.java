package com.ibm.datatools.modeler.modelanalysis.services;

import com.ibm.datatools.core.dependency.DependencyImpactDescription;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * This provides an interface to allow a consumer of the Analysis Results to
 * display them
 */
public interface IAnalysisDisplayService
{
	/**
	 * Process and display the output of the Analysis operation.
	 * 
	 * @param object the analysed object
	 * @param listDependencyImpactDesc the analysis results
	 */
	public void display(SQLObject object,
			DependencyImpactDescription[] listDependencyImpactDesc);
}
