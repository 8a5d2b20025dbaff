/*
 * Recognises Informix parse nodes of type QuestionMark or dynamic_parameter as dynamic parameters,
 * and ColonParameter or host_variable as host variables. A successful test stores the name and the
 * start offset of the node's first token, which getName and getLocation then return. A failed test
 * returns false and keeps the previous values, so read them only right after a true result.
 */
package com.ibm.datatools.sqlxeditor.adapters.ast;

import com.ibm.db.parsers.sql.ids.InformixParser;

import lpg.runtime.IAst;

public class IDSHostVariableItemAdapter implements IHostVariableItemAdapter 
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
		if(node instanceof InformixParser.QuestionMark)
		{
			InformixParser.QuestionMark parmSpec = (InformixParser.QuestionMark)node;
			varName = parmSpec.toString();
			varLocation = parmSpec.getLeftIToken().getStartOffset();
			retValue = true; 
		}
		else if(node instanceof InformixParser.dynamic_parameter)
		{
			InformixParser.dynamic_parameter parmSpec = (InformixParser.dynamic_parameter)node;
			varName = parmSpec.toString();
			varLocation = parmSpec.getLeftIToken().getStartOffset();
			retValue = true; 
		}
		return retValue;
	}
	
	public boolean isHostVariable(IAst node) {
		boolean retValue = false;
		if(node instanceof InformixParser.ColonParameter)
		{
			InformixParser.ColonParameter hostSpec = (InformixParser.ColonParameter) node;
			// Only the parameter-name child is kept here, not the node's own toString as for
			// dynamic parameters.
			varName =hostSpec.getParameterName().toString();
			varLocation = hostSpec.getLeftIToken().getStartOffset();
			retValue = true; 
		}
		else if (node instanceof InformixParser.host_variable)
		{
			InformixParser.host_variable  hostSpec = (InformixParser.host_variable) node;
			varName = hostSpec.gethost_ident().toString();
			varLocation = hostSpec.getLeftIToken().getStartOffset();
			retValue = true; 
		}
		return retValue;
	}

}
