/*
 * Base for builders that produce DB2 command text, with shared helpers that subclasses call while
 * appending fragments to one StringBuffer. It quotes identifiers and writes the database partition
 * clause. It counts partitions and pureScale nodes from the live model or from profile and
 * instance properties, and emits import/load clauses such as LOBS FROM, XML FROM, MODIFIED BY,
 * ROWCOUNT and WARNINGCOUNT. Unless the runner is the local client CLP, the command is wrapped in
 * a CALL SYSPROC.ADMIN_CMD string literal, so addCallAdminCMD and addCallAdminCMDEnding must
 * bracket the same buffer. CONNECT and CONNECT RESET statements come from the inherited
 * connectionUtilities.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandExecutionRunner;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ddl.AbstractCommandScriptBuilder;
import com.ibm.datatools.adm.explorer.model.Instance;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.icu.util.StringTokenizer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Pattern;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;

public abstract class LUWGenericCommandScriptBuilder extends AbstractCommandScriptBuilder
{
    /**
     * An identifier that fully matches this pattern is left unquoted: an uppercase letter, then
     * uppercase letters, digits or underscores.
     */
    private static final Pattern s_delimitedIDPattern =
        Pattern.compile ("[A-Z][A-Z0-9_]*"); //$NON-NLS-1$

    /*
     * Method will return the delimited format of the input string of the supplied string.
     */
    public static String delimitedIdentifier(String data)
    {
        if (data == null)
            return data;

        // matches() tests the whole string, so EMP_1 is returned as is, while emp, 1A or My Tab go
        // on to be quoted.
        if (s_delimitedIDPattern.matcher(data).matches())
            return data;

        StringBuffer work = new StringBuffer(data);
        
        
        // Inserting at pos shifts the found quote to pos+1, so stepping by 2 moves past both
        // quotes and the loop never re-finds them; a"b becomes a""b.
        for (int pos = 0; (pos = work.indexOf("\"", pos)) >= 0; pos+=2) //$NON-NLS-1$
        {
            work.insert(pos, '"');
        }

        // The outer quotes are added after the doubling so that they are not doubled themselves;
        // a"b ends as "a""b".
        work.insert(0, '"');
        work.append('"');

        return work.toString();
    }   
	
    /**
     * The delimited form of the identifier; within the quoted text of an ADMIN_CMD call
     * (inAdminCommand), with its single quotes doubled as that string literal needs.
     */
    public static String delimitedIdentifier(String data, boolean inAdminCommand)
    {
        // A null input stays null; with inAdminCommand true, O'X becomes "O''X".
        String delimited = delimitedIdentifier(data);
        return inAdminCommand && delimited != null ? delimited.replace("'", "''") : delimited; //$NON-NLS-1$ //$NON-NLS-2$
    }

	  /**
	   * The generated command sits between these two constants inside a single-quoted SQL literal.
	   */
	  protected static final String CALL_ADMIN_CMD_START = "CALL SYSPROC.ADMIN_CMD( '"; //$NON-NLS-1$
	  protected static final String CALL_ADMIN_CMD_END = "' )"; //$NON-NLS-1$

	/**
	 * This method is used to get the total number of data partitions that the database has.
	 * @param adminCommand The instance of <code>AdminCommand</code>, which is used to get the total number of data partitions of the database.
	 * @return The total number of data partitions that the database has. 0 stands for single partition database.
	 */
	protected int getTotalNumberOfDatabasePartitions(AdminCommand adminCommand)
	{
		// The kind of referenced object decides where the partition groups come from: a model SQL
		// object, a connection profile, or an Instance.
		Object referencedObject = ExpertAssistantUtilities.getAdminCommandReferencedObject(adminCommand);
		
		LUWDatabase database = null;
		Collection<LUWPartitionGroup> partitionGroups = null;
		
		if (referencedObject instanceof SQLObject)
		{
			// Repository database.
			database = (LUWDatabase) SQLObjectUtilities.getDatabase((SQLObject)referencedObject);
			if (database != null)
			{
				partitionGroups = database.getGroups();
			}
		}
		else if (referencedObject instanceof IConnectionProfile)
			{
				// Cached database.
				IConnectionProfile connectionProfile = (IConnectionProfile) referencedObject;
				// A connected profile reads groups from the live model; any other state parses the
				// stored property string instead.
				if (connectionProfile.getConnectionState() == IConnectionProfile.CONNECTED_STATE) // Connected.
				{
					database = (LUWDatabase) connectionUtilities.getDatabaseFromProfile();
					
					if (database != null)
					{
						partitionGroups = database.getGroups();
					}
				}
				else // Disconnected or transient state.
				{
					/*
					 * We need to parse the connection profile properties to get the partition 
					 * information in the database when it is disconnected.
					 * */
					String partitionsInformation = 
						connectionProfile.getProperties(connectionProfile.getProviderId()).getProperty ("com.ibm.dbtools.cme.db.dpfInformation"); //$NON-NLS-1$
					if (partitionsInformation != null)
					{
						partitionGroups = LUWGenericCommandModelHelper.parsePartitionsInformationString(partitionsInformation);
					}
				}
			}
			else if (referencedObject instanceof Instance)
				{
					// Instance
					Instance instance = (Instance) referencedObject;
					String partitionsInformation = 
						instance.getProperties().getProperty ("com.ibm.dbtools.cme.db.dpfInformation"); //$NON-NLS-1$
					
					if (partitionsInformation != null)
					{
						partitionGroups = LUWGenericCommandModelHelper.parsePartitionsInformationString(partitionsInformation);
					}
				}
		
		// If no source yields groups, the result is 0, which the method treats as a
		// single-partition database.
		if (partitionGroups == null)
		{
			return 0;
		}
		
		for (Iterator iterator = partitionGroups.iterator(); iterator.hasNext();) 
		{
			LUWPartitionGroup partitionGroup = (LUWPartitionGroup) iterator.next();
			// Each group visited gets the resolved database set, and that database is still null
			// on the property-parsing paths.
			partitionGroup.setDatabase(database);
			// Only the default group's partitions are counted; if that group is absent, the loop
			// ends and 0 is returned.
			if (partitionGroup.getName().equalsIgnoreCase("IBMDEFAULTGROUP")) //$NON-NLS-1$
			{
				return partitionGroup.getPartitions().size();
			}
		}
		
		return 0;
	}	

    /*
     * This method creates a string for database partitions information including "ALL DBPARTITIONNUMS" and 
     * "DBPARTITIONNUMS (node numbers)".
     */
	protected void generateDatabasePartitionDLL(LUWGenericCommand genericCommand, StringBuffer stringBuffer)
	{
        // When the selection covers the total, ALL is written: 4 of 4 gives ON ALL
        // DBPARTITIONNUMS, while partitions 0 and 3 of 4 give ON DBPARTITIONNUMS ( 0, 3 ).
        if (genericCommand.getPartitions().size() == getTotalNumberOfDatabasePartitions(genericCommand))
        {
            stringBuffer.append(" ON ALL DBPARTITIONNUMS "); //$NON-NLS-1$
        }
        else if (genericCommand.getPartitions().size() > 0)
        {
            stringBuffer.append(" ON DBPARTITIONNUMS ( "); //$NON-NLS-1$

			for (Iterator partitionsIterator = genericCommand.getPartitions().iterator(); partitionsIterator
				.hasNext();) {
				LUWDatabasePartition databasePartition = (LUWDatabasePartition) partitionsIterator.next();
				
				stringBuffer.append(databasePartition.getNumber());

				// A separator is written only between numbers, so there is no trailing comma
				// before the closing parenthesis.
				if (partitionsIterator.hasNext())
				{
					stringBuffer.append( ", "); //$NON-NLS-1$
				}
			}
			
			stringBuffer.append(" ) "); //$NON-NLS-1$
			}
    }
    /**
	 * This method is used to get the total number of nodes that the pure scale database has.
	 * @param adminCommand The instance of <code>AdminCommand</code>, which is used to get the total number of nodes of the database.
	 * @return The total number of nodes that the pure scale database has.
	 */
	protected int getTotalNumberOfPureScaleNodes(AdminCommand adminCommand)
	{
		Object referencedObject = ExpertAssistantUtilities.getAdminCommandReferencedObject(adminCommand);
		
		String sdClusterInformation = null;
		// Only profiles and instances carry cluster information; any other referenced object
		// leaves the string null and the result 0.
		if (referencedObject instanceof IConnectionProfile) {
			// Cached database.
			IConnectionProfile connectionProfile = (IConnectionProfile) referencedObject;
			sdClusterInformation = 
				connectionProfile.getProperties(connectionProfile.getProviderId()).getProperty ("com.ibm.dbtools.cme.db.sdClusterInformation"); //$NON-NLS-1$
		}
		else if (referencedObject instanceof Instance) {
			// Instance
			Instance instance = (Instance) referencedObject;
			sdClusterInformation = 
				instance.getProperties().getProperty ("com.ibm.dbtools.cme.db.sdClusterInformation"); //$NON-NLS-1$
		}
		
		if (sdClusterInformation != null) {
			// Each semicolon-separated token counts as one node, so three entries joined by
			// semicolons give 3.
			StringTokenizer tokenizer = new StringTokenizer(sdClusterInformation, ";"); //$NON-NLS-1$
			return tokenizer.countTokens();
		}
		
		return 0;
	}
    
	/**
	 * Returns a new list with the input's statements in order, preceded by a CONNECT TO with the
	 * profile's database name and followed by CONNECT RESET; the input list is not changed.
	 */
	protected ArrayList<String> addConnectCommands(List<String> generatedCommands) {
		ArrayList<String> commandsWithConnect = new ArrayList<String>();
		StringBuffer connectBuffer = new StringBuffer("CONNECT TO "); //$NON-NLS-1$
		connectBuffer.append(delimitedIdentifier(connectionUtilities.getDatabaseNameFromProfile()));
		commandsWithConnect.add(connectBuffer.toString());
		commandsWithConnect.addAll(generatedCommands);
		commandsWithConnect.add("CONNECT RESET"); //$NON-NLS-1$
		return commandsWithConnect;
		
	}

	public boolean isLocalExecutionRunner (LUWGenericCommand command)
	{
		AdminCommandExecutionRunner runner = command.getExecutionRunner ();
		// Only DB2_CLIENT_CLP counts as local; every other runner, CLP and JDBC included, takes
		// the ADMIN_CMD path.
		return (AdminCommandExecutionRunner.DB2_CLIENT_CLP.equals (runner));
	}
	
	protected void addCallAdminCMD (StringBuffer commandBuffer,
		LUWGenericCommand command
	)
	{
		// Must be paired with addCallAdminCMDEnding, which uses the same test, so that the literal
		// is closed.
		if (!isLocalExecutionRunner (command))
		{
	        commandBuffer.append(CALL_ADMIN_CMD_START);
		}
	}
	
	protected void addLobPaths (StringBuffer commandBuffer,
		LUWImportLoadCommonFeatures commonFeatures
	)
	{
		EList<String> lobPaths = commonFeatures.getLobPaths();

		if (lobPaths != null && lobPaths.size() > 0) {
			commandBuffer.append(" LOBS FROM"); //$NON-NLS-1$
		    for (String lobPath : lobPaths) {
	    	    // Each path is quoted and followed by a comma, and the last comma is removed
	    	    // afterwards: /a and /b give LOBS FROM "/a", "/b".
	    	    commandBuffer.append(" \"").append(lobPath).append("\","); //$NON-NLS-1$ //$NON-NLS-2$
		    }
		    commandBuffer.deleteCharAt(commandBuffer.lastIndexOf(","));  //$NON-NLS-1$
		}
	}
	
	protected void addXmlPaths (StringBuffer commandBuffer,
		LUWImportLoadCommonFeatures commonFeatures
	)		
	{
		EList<String> xmlPaths = commonFeatures.getXmlPaths();

		if ( xmlPaths != null && xmlPaths.size() > 0 )
		{
		    commandBuffer.append( " XML FROM" );
		    for (String xmlPath : xmlPaths) {
		    	commandBuffer.append(" \"").append( xmlPath ).append( "\",");
		    }
		    // The comma just appended is the last one in the buffer, so lastIndexOf removes
		    // exactly the trailing separator.
		    commandBuffer.deleteCharAt( commandBuffer.lastIndexOf( "," ) );
		}		
	}
	
	protected void addModifiersToCommand (StringBuffer commandBuffer,
		LUWImportLoadCommonFeatures commonFeatures
	)
	{
		StringBuffer tempBuffer = new StringBuffer();
		
		// Modifiers are collected in a temporary buffer so that MODIFIED BY is written only when
		// at least one generic or format-specific modifier exists.
		addGenericModifiersToCommand (tempBuffer, commonFeatures);
		addFormatSpecificModifiersToCommand (tempBuffer, commonFeatures);
		
		if (tempBuffer.length() > 0)
		{
			commandBuffer.append(" MODIFIED BY"); //$NON-NLS-1$
			commandBuffer.append(tempBuffer);
		}
	}
	
	protected void addGenericModifiersToCommand (StringBuffer commandBuffer,
		LUWImportLoadCommonFeatures commonFeatures
	)
	{
		EMap<String,String> genericModifiersMap = commonFeatures.getModifiersGeneric();
		
		for (Iterator iterator = genericModifiersMap.iterator(); iterator.hasNext();)
		{
			Map.Entry<String,String> genericModifier = (Map.Entry<String,String>)iterator.next();
			// Only the key of each generic modifier is written, each after a space; the map's
			// values are not used here.
			commandBuffer.append(" ").append(genericModifier.getKey()); //$NON-NLS-1$
		}
	}
	
	protected void addFormatSpecificModifiersToCommand (StringBuffer commandBuffer,
		LUWImportLoadCommonFeatures commonFeatures
	)
	{
		// Hook for subclasses; no format-specific modifiers by default.
	}
	
	protected void addCommandForDelimiterModifier (StringBuffer commandBuffer,
		Map.Entry<String,String> entry
	)
	{
		commandBuffer.append(" ").append (entry.getKey()); //$NON-NLS-1$
		
		// The value follows the key with no space; a single quote becomes four single quotes and a
		// double quote becomes two, so key chardel with value ' gives chardel''''.
		if (entry.getValue().equals("'")) //$NON-NLS-1$
		{
			commandBuffer.append("''''"); //$NON-NLS-1$
		}
		else if (entry.getValue().equals("\"")) //$NON-NLS-1$
		{
			commandBuffer.append("\"\""); //$NON-NLS-1$
		}
		else
		{
			commandBuffer.append(entry.getValue());
		}
	}
	
	protected void addRowCount (StringBuffer commandBuffer,
		LUWImportLoadCommonFeatures commonFeatures	
	)
	{
		// -1 marks the count as unset; any other value, 0 included, writes the clause.
		if (commonFeatures.getRowCount() != -1)
		{
			commandBuffer.append(" ROWCOUNT ").append(commonFeatures.getRowCount()); //$NON-NLS-1$
		}
	}
	
	protected void addWarningCount (StringBuffer commandBuffer,
		LUWImportLoadCommonFeatures commonFeatures	
	)
	{
		if (commonFeatures.getWarningCount() != -1)
		{
			commandBuffer.append(" WARNINGCOUNT ").append(commonFeatures.getWarningCount()); //$NON-NLS-1$
		}
	}
	
	protected void addMessageClause (StringBuffer commandBuffer,
		LUWGenericCommand command
	)
	{
		// The server-side messages clause is added only for non-local runners, matching the
		// ADMIN_CMD wrapping.
		if (!isLocalExecutionRunner (command))
		{
			commandBuffer.append (" MESSAGES ON SERVER"); //$NON-NLS-1$
		}
	}
	
	protected void addCallAdminCMDEnding (StringBuffer commandBuffer,
		LUWGenericCommand command
	)
	{
	    if (!isLocalExecutionRunner (command))
	    {
	        commandBuffer.append(CALL_ADMIN_CMD_END);
	    }
	}
	
	protected void addConnectScript (ArrayList<String> scriptStatements,
		LUWGenericCommand command	
	)
	{
		// JDBC runners get no CONNECT. CLP uses the delimited database name from the profile, and
		// other runners use the alias property if it is set, else the profile name, without
		// quoting.
		if (!AdminCommandExecutionRunner.JDBC.equals (command.getExecutionRunner()))
		{
			StringBuffer connectBuffer = new StringBuffer ("CONNECT TO "); //$NON-NLS-1$
					
			if (AdminCommandExecutionRunner.CLP.equals (command.getExecutionRunner()))
			{
				connectBuffer.append(delimitedIdentifier(connectionUtilities.getDatabaseNameFromProfile()));
			}
			else
			{
				ConnectionProfile profile = connectionUtilities.getConnectionProfile();
				Properties properties = profile.getBaseProperties();
				String alias = properties.getProperty("com.ibm.datatools.db2.ui.alias.aliasName");
				if (alias != null)
				{
					connectBuffer.append (alias);
				}
				else
				{
					connectBuffer.append (profile.getName());
				}
			}
	        
			scriptStatements.add(connectBuffer.toString());
		}
		
	}
	
	protected void addRestConnect (ArrayList<String> scriptStatements,
		LUWGenericCommand command	
	)
	{
		// The JDBC test matches addConnectScript, so a CONNECT RESET is added exactly when a
		// CONNECT was.
		if (!AdminCommandExecutionRunner.JDBC.equals (command.getExecutionRunner()))
		{
			scriptStatements.add("CONNECT RESET"); //$NON-NLS-1$
		}
	}
	

}
