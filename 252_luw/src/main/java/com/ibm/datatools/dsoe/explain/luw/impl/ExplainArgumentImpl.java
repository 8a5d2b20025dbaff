/*
 * Holds one argument of an explain operator, a type and a text value, filled from the current
 * result set row by loadData. The owning operator is linked separately through setExplainOperator,
 * and dispose clears all three references.
 */
package com.ibm.datatools.dsoe.explain.luw.impl;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.common.util.EPLogTracer;
import com.ibm.datatools.dsoe.explain.luw.ExplainArgument;
import com.ibm.datatools.dsoe.explain.luw.ExplainOperator;
import com.ibm.datatools.dsoe.explain.luw.constants.ArgumentType;

import java.sql.ResultSet;
import java.sql.SQLException;

public class ExplainArgumentImpl extends ExplainTableElement implements
		ExplainArgument
{
    private static final String className = ExplainArgumentImpl.class.getName();
    
	// properties
	private ArgumentType type;

	private String value;

	// associations
	private ExplainOperatorImpl explainOperator;

	void dispose()
	{
		explainOperator = null;
		type = null;
		value = null;
	}

	boolean loadData(ResultSet data, ExplainInfoImpl epInfo) throws SQLException
	{
	    final String methodName = "loadData(java.sql.ResultSet data, ExplainInfoImpl epInfo)";
	    
		// The raw ARGUMENT_TYPE is trimmed before lookup. An unrecognised type leaves type null
		// and adds a warning, and loading still goes on.
		type = ArgumentType.getType((data.getString("ARGUMENT_TYPE")).trim());
		if(type == null)
        {
            String[] tokens = new String[]{"ARGUMENT_TYPE", "EXPLAIN_ARGUMENT.ARGUMENT_TYPE"};
            OSCMessage msg = new OSCMessage("03010203", tokens);
            epInfo.addWarnings(msg);
            if (EPLogTracer.isTraceEnabled())
            {
                EPLogTracer.traceOnly(className, methodName, msg.toString());
            }
        }
		
		// LONG_ARGUMENT_VALUE is read only when ARGUMENT_VALUE is null. Whichever is used is
		// trimmed, and value stays null if both are null.
		value = data.getString("ARGUMENT_VALUE");	
		if(value == null)
			value = data.getString("LONG_ARGUMENT_VALUE");

        if(value != null)
            value = value.trim();
       
		// Always returns true, whether or not a type warning was recorded.
		return true;
	}

	public ExplainOperator getExplainOperator()
	{
		return explainOperator;
	}

	public ArgumentType getType()
	{
		return type;
	}

	public String getValue()
	{
		return value;
	}

	void setExplainOperator(ExplainOperatorImpl explainOperator)
	{
		this.explainOperator = explainOperator;
	}
}
