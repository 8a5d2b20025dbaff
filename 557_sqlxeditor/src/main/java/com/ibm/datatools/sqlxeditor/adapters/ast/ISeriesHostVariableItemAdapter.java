/*
 * Recognises DB2 iSeries nodes of type _dynamic_parameter_specification and
 * _host_parameter_specification, and stores the matched name and first-token start offset for
 * getName and getLocation. The stored values belong to the most recent successful test. A node
 * that does not match returns false and leaves them as they were.
 */
package com.ibm.datatools.sqlxeditor.adapters.ast;

import com.ibm.db.parsers.sql.db2.iseries.DB2ParserISeries;

import lpg.runtime.IAst;

public class ISeriesHostVariableItemAdapter implements IHostVariableItemAdapter 
{
	String 	varName; 
	int		varLocation; 
	
	public int getLocation() {
		return varLocation;
	}

	public String getName() {
		return varName;
	}

	public boolean isDynamicParameter(IAst node) 
	{
		boolean retValue = false;
		if(node instanceof DB2ParserISeries._dynamic_parameter_specification)
		{
			DB2ParserISeries._dynamic_parameter_specification parmSpec = (DB2ParserISeries._dynamic_parameter_specification)node;
			varName = parmSpec.toString();
			varLocation = parmSpec.getLeftIToken().getStartOffset();
			retValue = true; 
		}
		return retValue;
	}
	
	public boolean isHostVariable(IAst node) {
		boolean retValue = false;
		if(node instanceof DB2ParserISeries._host_parameter_specification)
		{
			DB2ParserISeries._host_parameter_specification hostSpec = (DB2ParserISeries._host_parameter_specification) node;
			// Uses only the host parameter name child, not the full node text.
			varName = hostSpec.get_host_parameter_name().toString();
			varLocation = hostSpec.getLeftIToken().getStartOffset();
			retValue = true; 
		}
		return retValue;
	}

}
