package com.ibm.datatools.dsoe.eia.luw.impl;

import com.ibm.datatools.dsoe.eia.luw.IndexAssessments;
import com.ibm.datatools.dsoe.eia.luw.TableRef;
import com.ibm.datatools.dsoe.eia.luw.util.EIALogTracer;
import com.ibm.datatools.dsoe.explain.luw.Table;

public class TableRefImpl extends EIAElement implements TableRef
{
	private static final String     className		= TableRefImpl.class.getName();
	
	/**
	* Contains the table name.
	*/
	private String tableName;

	/**
	* Contains the table creator.
	*/
	private String tableCreator;

	/**
	* Contains all index assessment information.
	*/
	private IndexAssessmentImpl[] assessments;
	
	/**
	 * Corresponding table object in post-analysis model
	 */
	private Table tabEp;

	/**
	* Constructor
	*/
	TableRefImpl() {
	}

	/**
	* Initializes the object from the explain table
	* @param dt 
	*/
	void initialize(com.ibm.datatools.dsoe.explain.luw.Table dt) {
		// Creator and name are copied from the table's schema and name, and the table itself is
		// kept for later workers.
		this.tableCreator = dt.getSchema();
		this.tableName = dt.getName();
		this.tabEp = dt;
		}

	/** 
	* Return the creator
	*/
	public String getCreator() {
		return tableCreator;
	}

	/** 
	* Return the name of the table.
	*/
	public String getName() {
		return tableName;
	}

	/** 
	* Return the index assessments for the table. 
	*/
	public IndexAssessments getAssessments() {
		// A new wrapper is built on every call; a null array is passed through as it stands.
		return new IndexAssessmentsImpl(assessments);
	}
	
	Table getTabEp()
	{
		return this.tabEp;
	}
	
	/** 
	* Set the index assessments for the table. 
	*/
	void setAssessments(IndexAssessmentImpl[] assessments) {
		this.assessments = assessments;
	}
	
	/**
	 * Dispose current object
	 * 
	 */
	void dispose()
	{
		if (EIALogTracer.isTraceEnabled()) {
			EIALogTracer.traceOnly(className, "dispose()", //$NON-NLS-1$ 
					"Disposing current object");//$NON-NLS-1$
		}
		
		// Each assessment is disposed and then handed back to the factory, so this table reference
		// must be their only owner.
		if( assessments != null )
		{
			for( int i=0; i<assessments.length; i++ )
			{
				assessments[i].dispose();
				EIAFactory.drop(assessments[i]);
			}
			assessments = null;
		}
		
		tableCreator = null;
		tableName = null;
		
		this.tabEp = null;
	}		
}
