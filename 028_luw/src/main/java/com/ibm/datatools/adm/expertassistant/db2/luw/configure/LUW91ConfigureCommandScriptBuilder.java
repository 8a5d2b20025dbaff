package com.ibm.datatools.adm.expertassistant.db2.luw.configure;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameter;

import java.util.ArrayList;

/**
 * A DB2 LUW Version 9.1-specific variation of {@link LUWConfigureCommandScriptBuilder}
 * @see LUWConfigureCommandScriptBuilder
 */
public class LUW91ConfigureCommandScriptBuilder extends LUWConfigureCommandScriptBuilder{
	
	@Override
	protected void prependSetClientCommands(ArrayList<String> generatedScriptStatements, String partitionNumber) {
		// The "INSTANCE" key marks instance-level settings, which get no partition switch; an
		// empty script gets no prefix either.
		if (generatedScriptStatements.size() > 0 && !partitionNumber.equals("INSTANCE"))
		{
			if (sameValuesAcrossPartition)
			{
				// With identical values on every partition, the one set of update commands is
				// repeated once per non-instance partition key, each copy preceded by its own SET
				// CLIENT line.
				Object[] partitions = parameterListForPartitions.keySet().toArray();
				//Copy generatedScriptStatements to an array
				String[] commands;
				commands = new String[generatedScriptStatements.size()];
				for (int index = 0; index < generatedScriptStatements.size(); index++)
				{
					commands[index] = generatedScriptStatements.get(index).toString();
				}
				
				// Every insert goes to the front, so the last key processed ends up first in the
				// script. For keys [0, 1] and commands [U], the result is SET 1, U, SET 0, U.
				for (int index = 0; index < partitions.length; index++)
				{
					//Ignore instance level parameters
					if (!partitions[index].equals("INSTANCE"))
					{
						//Add the update commands
						if (index != 0)
						{
							for (int i = commands.length - 1; i >= 0; i--)
							{
								// Inserting each command at index 0 in backward order keeps the
								// copy in order: for commands [A, B] this block yields A, B ahead of the
								// existing statements.
								generatedScriptStatements.add(0, commands[i]);
							}
						}
						//Set the partition number
						StringBuffer setClientCommand = new StringBuffer();
						setClientCommand.append("SET CLIENT CONNECT_DBPARTITIONNUM ");
						setClientCommand.append(partitions[index]);
						generatedScriptStatements.add(0,setClientCommand.toString());
					}
				}				
			}
			else
			{
				//set the partition number
				StringBuffer setClientCommand = new StringBuffer();
				setClientCommand.append("SET CLIENT CONNECT_DBPARTITIONNUM ");
				setClientCommand.append(partitionNumber);
				generatedScriptStatements.add(0,setClientCommand.toString());
			}
		}
		
	}


	/**
	 * Version 9.1 addresses partitions only through SET CLIENT, so update commands carry no
	 * partition or member clause.
	 */
	@Override
	protected String generatePartitionOrMemberClause(String partitionNumber,
			LUWConfigurationParameter parameter) {
		return "";
	}

	
	
}
