/*
 * Builds the shell script line that runs db2hpu for a high performance unload or migrate.
 * generateScriptStatements stores the command in hpuCommand, which every other helper reads, so it
 * must run before them. The control statements come from one of two sources: columns chosen in the
 * model, or the text of a default or user control file. That text is flattened onto one line,
 * quoted for a non-Windows server, echoed, and piped into db2hpu's standard input.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.highperformanceunload;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandAttributes;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUWGenericCommandScriptBuilder;

import java.util.ArrayList;

public class LUWHighPerformanceUnloadCommandScriptBuilder extends LUWGenericCommandScriptBuilder 
{
	/**
	 * Prefix for each generated line: the leading ! passes the rest of the line to the operating
	 * system shell, where echo writes the control text for the pipe.
	 */
	private static String ECHO = "!echo "; //$NON-NLS-1$
	/**
	 * Set on each generateScriptStatements call and read by every helper below; it is null until
	 * the first call.
	 */
	protected LUWHighPerformanceUnloadCommand hpuCommand = null;
	
	/**
	 * Returns at most one statement. When columns are specified, it always returns an unload or
	 * migrate line. Otherwise it returns one line only if the chosen control file text is
	 * non-empty.
	 */
	@Override
	protected ArrayList<String> generateScriptStatements(AdminCommand command) 
	{
		hpuCommand = (LUWHighPerformanceUnloadCommand) command;
		ArrayList<String> scriptStatements = new ArrayList<String>();
		
		if(hpuCommand.isSpecifyColumns())
		{
			if(hpuCommand.isUnload())
			{
				scriptStatements.add(getUnloadCommand());
			}
			else
			{
				scriptStatements.add(getMigrateCommand());
			}
		}
		else
		{
			String script = buildAppropriateControlFileContents();
			if(script != null && !script.isEmpty())
			{
				scriptStatements.add(script);
			}
		}
		return scriptStatements;
	}
	
	/**
	 * Produces e.g. !echo '<control text>' | db2hpu -i <instance> -d <db> -f stdin, with the
	 * control text built from the selected columns.
	 */
	protected String getUnloadCommand()
	{
		StringBuffer commandString = new StringBuffer(ECHO);
		commandString.append(appendQuotes(flattenString(LUWHighPerformanceUnloadCommandModelHelper.getUnloadControlInformation(hpuCommand, false))));
		commandString.append(buildCommandParameters());
		return commandString.toString();
	}

	protected String getMigrateCommand()
	{
		StringBuffer commandString = new StringBuffer(ECHO);
		commandString.append(appendQuotes(flattenString(LUWHighPerformanceUnloadCommandModelHelper.getMigrateControlInformation(hpuCommand, false))));
		commandString.append(buildCommandParameters());
		return commandString.toString();
	}
	
	/**
	 * "-f stdin" makes db2hpu read its control statements from the echo output on the pipe. The
	 * database name is passed through delimitedIdentifier, while the instance name is used as is.
	 */
	private String buildCommandParameters()
	{
		StringBuffer commandParametersString = new StringBuffer(""); //$NON-NLS-1$
		commandParametersString.append(" | db2hpu "); //$NON-NLS-1$
		commandParametersString.append("-i " + connectionUtilities.getConnectionDescriptor().getInstanceName() + " "); //$NON-NLS-1$ //$NON-NLS-2$
		commandParametersString.append("-d " + delimitedIdentifier(connectionUtilities.getDatabaseNameFromProfile()) + " "); //$NON-NLS-1$ //$NON-NLS-2$
		commandParametersString.append("-f stdin"); //$NON-NLS-1$
		return commandParametersString.toString();
	}
	
	/**
	 * Returns "" rather than null when the selected control text is null or empty, so the caller
	 * adds no statement.
	 */
	private String buildAppropriateControlFileContents()
	{
		StringBuffer commandString = new StringBuffer(ECHO);
		String controlFileContents;
		if(hpuCommand.isUseDefaultControlFile())
		{
			if(hpuCommand.isUnload())
			{
				controlFileContents = hpuCommand.getModifiedDefaultUnloadControlFileContents();
			}
			else
			{
				controlFileContents = hpuCommand.getModifiedDefaultMigrateControlFileContents();
			}
		}
		else
		{
			controlFileContents = hpuCommand.getModifiedUserControlFileContents();
		}
		if(controlFileContents != null && !controlFileContents.isEmpty())
		{
			String quotedContents = appendQuotes(flattenString(controlFileContents));
			commandString.append(quotedContents).append(buildCommandParameters());
			return commandString.toString();
		}
		else
		{
			return ""; //$NON-NLS-1$
		}
	}
	
	/**
	 * The first pass removes the platform separator, e.g. "\r\n" on Windows. The second catches
	 * bare "\n" in text written with Unix line ends, so "A\nB" becomes "A B" on either platform.
	 * The argument must not be null.
	 */
	private String flattenString(String string)
	{
	    String lineSeparator = System.getProperty("line.separator"); //$NON-NLS-1$
	    String flattened = string.replaceAll(lineSeparator, " "); //$NON-NLS-1$
	    return flattened.replaceAll("\n", " "); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * For non-Windows servers, it wraps the text in single quotes and rewrites each embedded ' as
	 * '\'' (close, escaped quote, reopen). For example, it's becomes 'it'\''s', which the shell
	 * hands to echo unchanged.
	 */
	private String appendQuotes(String string)
	{
		boolean isDatabaseServerOSWindows = ((LUWHighPerformanceUnloadCommandAttributes) ExpertAssistantUtilities.getAdminCommandAttributes(hpuCommand)).isDatabaseServerOSWindows();
		if(!isDatabaseServerOSWindows)
		{
			return new StringBuilder("'").append(string.replace("'", "'\\''")).append("'").toString(); //$NON-NLS-1$ //$NON-NLS-2$
		}
		else
		{
			return string;
		}
	}

	public static String copyright() 
	{
		return "Licensed Materials - Property of Examplesoft 5724-L29 \ufffd Copyright Examplesoft Inc. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Inc.";  //$NON-NLS-1$
	}
}
