package com.ibm.datatools.data.extensions.samplecontent;

import org.eclipse.datatools.sqltools.result.ui.ExternalParameterViewerProvider;

/* 
 * When making a change to this viewer, we also need to update the corresponding files 
 * DB2ExternalResultSetViewerProvider and DB2TableViewer in this package.
 * */
public class DB2ExternalParameterViewerProvider extends ExternalParameterViewerProvider
{
	/**
	 * Uses the inherited parentComposite and tableStyle, so these must be set before this is
	 * called.
	 */
	public void configureViewer() 
	{	
		tableViewer = new DB2ParameterTableViewer(parentComposite, tableStyle); 				
	}
}
