/*
 * Builds the label shown for a DB2 connection by filling Eclipse string variables from a
 * connection descriptor and substituting them into a template. The host name is first cut to the
 * part before its first dot, unless that part is numeric.
 */
package com.ibm.datatools.adm.db2.luw.information;

import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.core.connection.information.display.strategy.AbstractConnectionDisplayNameStrategy;
import com.ibm.datatools.core.connection.information.display.strategy.IConnectionDisplayNameStrategy;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.variables.IValueVariable;
import org.eclipse.core.variables.VariablesPlugin;

public class LUWConnectionDisplayNameStrategy extends AbstractConnectionDisplayNameStrategy implements
		IConnectionDisplayNameStrategy {

	@Override
	public String getConnectionDisplayNameText(IConnectionDescriptor desc) {
		try {
			IValueVariable connctionNameField = VariablesPlugin.getDefault().getStringVariableManager()
					.getValueVariable("connectionName");
			// Each variable is set only if the variable manager defines it. These values are
			// global, so each call overwrites whatever the previous call left.
			if (connctionNameField != null) {
				connctionNameField.setValue(desc.getConnectionName());
			}
			IValueVariable hostNameField = VariablesPlugin.getDefault().getStringVariableManager().getValueVariable(
					"hostName");
			if (hostNameField != null) {
				hostNameField.setValue(getShortHostName(desc.getHostName()));
			}
			IValueVariable instanceNameField = VariablesPlugin.getDefault().getStringVariableManager()
					.getValueVariable("instanceName");
			if (instanceNameField != null) {
				instanceNameField.setValue(desc.getInstanceName());
			}
			
			IValueVariable portNumberField = VariablesPlugin.getDefault().getStringVariableManager()
					.getValueVariable("portNumber");
			if (portNumberField != null) {
				portNumberField.setValue(desc.getPortNumber());
			}
			String strategy = null;
			// The instance name is preferred, and the port is shown only when no instance is
			// known; for example, host "alpha", instance "inst1" and connection "SAMPLE" give
			// "alpha - inst1 - SAMPLE".
			if (desc.getInstanceName() != null)
			{
				strategy = "${hostName} - ${instanceName} - ${connectionName}";
			}
			else
			{
				strategy = "${hostName} - ${portNumber} - ${connectionName}";
			}
			return VariablesPlugin.getDefault().getStringVariableManager().performStringSubstitution(strategy);
		} catch (CoreException e) {
			e.printStackTrace();
		}
		// Reached only when substitution throws a CoreException, such as for an undefined
		// variable, after the stack trace is printed.
		return null;
	}
	
	/**
	 * Utility method to retrieve short host name
	 * @param hostName
	 * @return String
	 */
	private String getShortHostName(String hostName){
		if( (hostName != null && hostName.length() > 0) &&	hostName.contains(".") )	
		{
			// take the part before the first dot
			String shortHostName = hostName.substring(0, hostName.indexOf("."));
			// then if no numeric value take the short host name
			if (shortHostName != null && shortHostName.length() > 0){
				try{
					Integer.parseInt(shortHostName);
			      }catch(NumberFormatException nfe){
			    	  return shortHostName;
			      }
			}
		}
		
		// Null, empty and dot-free names, and names with a numeric first segment, come back
		// unchanged.
		return hostName;
	}
	
    public static String copyright() {
        // Refers to the copyright notice in referenced Copyright class.
        return com.ibm.datatools.adm.db2.luw.Copyright.IBM_COPYRIGHT;
    }
	

}
