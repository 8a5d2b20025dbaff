/*
 * Turns a configure command model into an ordered list of command-line statements: UPDATE DB CFG
 * and UPDATE DBM CFG statements for changed configuration parameters, and !db2set statements for
 * registry variables. generateScriptStatements walks the per-partition parameter map. It emits
 * instance changes and unpartitioned database changes directly, and it collects partitioned or
 * per-member parameters by name. A grouping pass then decides, for each parameter, which copies to
 * emit and files them into partitionedDatabaseList, keyed by partition or member id. That pass
 * also sets sameValuesAcrossPartition, which later controls whether a DBPARTITIONNUM or MEMBER
 * clause is written. Registry variables follow, and finally CONNECT TO and CONNECT RESET lines are
 * wrapped around the UPDATE statements; the intermediate state lives in fields that each call
 * resets.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.configure;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameter;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWDatabaseParameter;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUW98ConfigureCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWMemberParameter;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUWGenericCommandScriptBuilder;
import com.ibm.dbtools.common.query.CommonQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;

/**
 * For generating appropriate ddl for the configure command
 */

public class LUWConfigureCommandScriptBuilder extends LUWGenericCommandScriptBuilder {

	ConnectionProfile connectionProfile;
	LUWConfigureCommand configureCommand;
	public LUWConfigureCommandAttributes configureCommandAttributes;
	/**
	 * Configuration parameters read from the command, keyed by partition or member number string;
	 * each list holds that partition's copies of the parameters.
	 */
	public EMap<String, EList<LUWConfigurationParameter>> parameterListForPartitions;
	public EMap<String, EList<LUWConfigurationParameter>> registryVariablesListForPartitions;
	public EMap<String, LUWConfigurationParameterAttributes> parameterAttributesList;
	public EMap<String, EList<String>> parameterCategoryList;
	public EMap<String, EList<String>> instanceCategoryList;
	public EMap<String, EList<String>> registryCategoryList;
	LUWConfigureMetadataHelper metadata;
	public List<LUWConfigurationParameter> listofAllParameters;
	/**
	 * Cleared at the start of each generateScriptStatements call, so a global member parameter
	 * is emitted once per generated script.
	 */
	public List<String> globalParameters = new ArrayList<String>();
	/**
	 * Dirty partitioned or per-member parameters collected by name across all partitions, so the
	 * copies of one parameter can be compared in the grouping pass.
	 */
	public Map<String, List<LUWConfigurationParameter>> parametersWithSameValuesAcrossPartition = new HashMap<String, List<LUWConfigurationParameter>>();
	/**
	 * Parameters chosen for emission after grouping, keyed by partition id for database parameters
	 * or member id for member parameters; each list becomes one UPDATE statement.
	 */
	public Map<String, BasicEList<LUWConfigurationParameter>> partitionedDatabaseList = new HashMap<String, BasicEList<LUWConfigurationParameter>>();
	public LUWConfigureCommandModelHelper modelHelper;
	/**
	 * Written once per grouped parameter name, so after the grouping loop it holds the result for
	 * the last name visited; when true, no partition or member clause is written and the emission
	 * loop stops after its first key.
	 */
	boolean sameValuesAcrossPartition;

	/**
	 * The command must be an LUWConfigureCommand whose model helper is an
	 * LUWConfigureCommandModelHelper, or the casts throw ClassCastException. Output order is
	 * per-partition updates, then grouped partition or member updates, then registry updates, then
	 * connection wrapping.
	 */
	public ArrayList<String> generateScriptStatements(AdminCommand command) {
		ArrayList<String> scriptStatements = new ArrayList<String>();
		configureCommand = (LUWConfigureCommand) command;
		configureCommandAttributes = (LUWConfigureCommandAttributes) ExpertAssistantUtilities
				.getAdminCommandAttributes(configureCommand);
		modelHelper = (LUWConfigureCommandModelHelper) ExpertAssistantUtilities
				.getAdminCommandModelHelper(configureCommand);
		parameterListForPartitions = configureCommand.getParameters();
		registryVariablesListForPartitions = configureCommand
				.getRegistryVariables();
		listofAllParameters = new ArrayList<LUWConfigurationParameter>();
		Iterator<Map.Entry<String, EList<LUWConfigurationParameter>>> listIterator = parameterListForPartitions
				.iterator();
		// These collections persist across calls, so they are emptied before grouping starts again.
		partitionedDatabaseList.clear();
		parametersWithSameValuesAcrossPartition.clear();
		globalParameters.clear();
		// Generate database alters for individual partitions and for multiple
		// partitions(common alters). Get a list of all such partitioned parameters
		// in parametersWithSameValuesAcrossPartition. Generate instance alters for
		// all partitions.
		while (listIterator.hasNext()) {
			Map.Entry<String, EList<LUWConfigurationParameter>> entry = listIterator
					.next();
			EList<LUWConfigurationParameter> currentList = entry.getValue();
			String partitionNumber = entry.getKey();
			BasicEList<LUWConfigurationParameter> databaseList = new BasicEList<LUWConfigurationParameter>();
			BasicEList<LUWConfigurationParameter> instanceList = new BasicEList<LUWConfigurationParameter>();
			for (LUWConfigurationParameter currentParameter : currentList) {
				// Unchanged parameters produce no statement.
				if (!currentParameter.isDirty()) {
					continue;
				}
				// Per-member parameters are grouped by name for comparison across members. A
				// global member parameter joins only the list of the first partition entry where
				// it is dirty, so one statement covers it; for example, if it is dirty in
				// partitions "0" and "1" and "0" is iterated first, only partition "0" emits it.
				if (currentParameter instanceof LUWMemberParameter) {
					if (((LUWMemberParameter) currentParameter).isPerMember()) {
						if (parametersWithSameValuesAcrossPartition
								.containsKey(currentParameter.getName())) {
							parametersWithSameValuesAcrossPartition.get(
									currentParameter.getName()).add(
									currentParameter);
						} else {
							List<LUWConfigurationParameter> list = new ArrayList<LUWConfigurationParameter>();
							list.add(currentParameter);
							parametersWithSameValuesAcrossPartition.put(
									currentParameter.getName(), list);
						}
					} else {
						if (!globalParameters.contains(currentParameter
								.getName())) {
							databaseList.add(currentParameter);
							globalParameters.add(currentParameter.getName());
						}
					}
					continue;
				}
				// Instance parameters are emitted for each partition entry without grouping.
				if (currentParameter.getParameterType().equals(
						LUWConfigurationParameterType.INSTANCE)) {
					instanceList.add(currentParameter);
				} else {
					if (currentParameter.getParameterType().equals(
							LUWConfigurationParameterType.DATABASE)) {
						// On a partitioned database the copies are grouped by name for the pass
						// below; otherwise they join this partition's list directly.
						if (modelHelper.isDatabasePartitioned()) {
							if (parametersWithSameValuesAcrossPartition
									.containsKey(currentParameter.getName())) {
								parametersWithSameValuesAcrossPartition.get(
										currentParameter.getName()).add(
										currentParameter);
							} else {
								List<LUWConfigurationParameter> list = new ArrayList<LUWConfigurationParameter>();
								list.add(currentParameter);
								parametersWithSameValuesAcrossPartition.put(
										currentParameter.getName(), list);
							}
						} else {
							databaseList.add(currentParameter);
						}
					}
				}
			}
			// Database and instance lists become separate statements, because
			// generateScriptStatementsForPartition picks DB or DBM from the first parameter of the
			// list it is given.
			if (databaseList.size() > 0) {
				scriptStatements
						.addAll(generateScriptStatementsForPartition(
								partitionNumber, databaseList));
			}
			if (instanceList.size() > 0) {
				scriptStatements
						.addAll(generateScriptStatementsForPartition(
								partitionNumber, instanceList));
			}
		}

		// Generate database alters
		for (String parameterName : parametersWithSameValuesAcrossPartition
				.keySet()) {
			// Version 98 attributes compare member copies and lead to MEMBER clauses; other
			// attributes select copies by target partition and lead to DBPARTITIONNUM clauses.
			// Either way, the chosen copies land in partitionedDatabaseList.
			if (configureCommandAttributes instanceof LUW98ConfigureCommandAttributes){
			// for DB2 98 command
			if (generateSeparateMemberClause(parametersWithSameValuesAcrossPartition
				.get(parameterName))) {
				sameValuesAcrossPartition = false;
			} else {
				// To prevent this list from being executed again
				sameValuesAcrossPartition = true;
			}
			}
			else{
				if (generateSeparatePartitionClause(parametersWithSameValuesAcrossPartition
						.get(parameterName))) {
					sameValuesAcrossPartition = false;
				} else {
					// To prevent this list from being executed again
					sameValuesAcrossPartition = true;
				}
			}
		}
		// Emits one statement per key in HashMap iteration order. When sameValuesAcrossPartition
		// is true, only the first key's list is emitted, and it carries no partition or member
		// clause.
		for (String partitionNumber : partitionedDatabaseList.keySet()) {
			scriptStatements.addAll(generateScriptStatementsForPartition(
					partitionNumber, partitionedDatabaseList.get(partitionNumber)));
			if (sameValuesAcrossPartition)
				break;
		}
		// Generate registry alters
		Iterator<Map.Entry<String, EList<LUWConfigurationParameter>>> iterator = registryVariablesListForPartitions
				.iterator();

		// Registry lists are passed without a dirty check here; clean variables are dropped inside
		// generateCommandClauseForParameters, and an empty result adds no statement.
		while (iterator.hasNext()) {
			Map.Entry<String, EList<LUWConfigurationParameter>> entry = iterator.next();
			EList<LUWConfigurationParameter> currentList = entry.getValue();
			String partitionNumber = entry.getKey();
			scriptStatements.addAll(generateScriptStatementsForPartition(
					partitionNumber, currentList));
		}
		// Add connect statements before cfg updates and CONNECT RESET before SET CLIENT statements
		scriptStatements = generateConnectionStatements(scriptStatements);
		return scriptStatements;
	}

	/**
	 * CONNECT TO is inserted before the first UPDATE of each run, and CONNECT RESET before the
	 * next SET CLIENT or at the end. For example, [UPDATE DB CFG, SET CLIENT, UPDATE DBM CFG]
	 * becomes [CONNECT TO db, UPDATE DB CFG, CONNECT RESET, SET CLIENT, CONNECT TO db, UPDATE DBM
	 * CFG, CONNECT RESET]. !db2set lines open no connection.
	 */
	private ArrayList<String> generateConnectionStatements(ArrayList<String> scriptStatements) {
		ArrayList<String> newScriptStatements = new ArrayList<String>();
		boolean isConnected = false;
		StringBuffer connectBuffer = new StringBuffer("CONNECT TO ");
		// The database name comes from the connection profile and is passed through
		// delimitedIdentifier.
		connectBuffer.append(this.delimitedIdentifier(this.connectionUtilities.getDatabaseNameFromProfile()));
		for (int i = 0 ; i < scriptStatements.size(); i++){
			String statement = scriptStatements.get(i);
			if (statement.startsWith("UPDATE") && !isConnected) {
				newScriptStatements.add(connectBuffer.toString());
				isConnected = true;		
			}
			if (statement.startsWith("SET CLIENT") && isConnected){
				newScriptStatements.add("CONNECT RESET");
				isConnected = false;	
			}
			newScriptStatements.add(statement);
		}
		if (isConnected)
			newScriptStatements.add("CONNECT RESET");
		return newScriptStatements;
	}

	/**
	 * Determines if a parameter value is the same across multiple partitions
	 */
	private boolean generateSeparatePartitionClause(List<LUWConfigurationParameter> list) {
		// Chooses copies by the command's target partition type, not by their values. Type value 0
		// queues every copy and returns false. Type 2 queues only the copy on the catalog
		// partition, and type 3 queues every copy except that one. Any other type queues copies
		// whose partition id equals the target partition number, where two nulls also match. Only
		// case 0 returns false.
		String partitionId = this.configureCommand.getTargetParitionNumber();
		String catalogId = ((LUWConfigureCommandModelHelper) ExpertAssistantUtilities
				.getAdminCommandModelHelper(this.configureCommand)).getCatalogPartition();
		switch (this.configureCommand.getTargetPartitionType().getValue()) {
		case 0:
			for (LUWConfigurationParameter parameter : list)
				addParameterToList(parameter);
			return false;
		case 2:
			for (LUWConfigurationParameter parameter : list) {
				LUWDatabaseParameter databaseParameter = (LUWDatabaseParameter) parameter;
				// compare partition number of catalog partition with partition number in parameter
				if (catalogId != null && catalogId.equals(databaseParameter.getPartitionId()))
					addParameterToList(parameter);
			}
			return true;
		case 3:
			for (LUWConfigurationParameter parameter : list) {
				LUWDatabaseParameter databaseParameter = (LUWDatabaseParameter) parameter;
				// compare partition number of catalog partition with partition number in parameter
				if (catalogId != null && !catalogId.equals(databaseParameter.getPartitionId()))
					addParameterToList(parameter);
			}
			return true;
		default:
			for (LUWConfigurationParameter parameter : list) {
				LUWDatabaseParameter databaseParameter = (LUWDatabaseParameter) parameter;
				if ((partitionId == null) ? databaseParameter.getPartitionId() == null
						: partitionId.equals(databaseParameter.getPartitionId()))
					addParameterToList(parameter);
			}
			return true;
		}
	}

	/**
	 * Determines if a parameter value is the same across multiple members
	 */

	private boolean generateSeparateMemberClause(List<LUWConfigurationParameter> list) {
		// The list must be non-empty. It returns true when per-member statements are needed and
		// false when one statement without a MEMBER clause suffices. With 4 members: a single
		// dirty copy is queued alone and returns true. Three copies are all queued and return
		// true. Four copies with deferred value "256", equal flags and equal immediacy queue only
		// the first copy and return false.
		LUWConfigurationParameter currentParameter = list.get(0);
		switch (list.size()) {
		case 1:
			addParameterToMemberList(currentParameter);
			return true;
		default:
			// Dirty copies from only some members cannot share one statement, so each member gets
			// its own.
			if (((LUW98ConfigureCommandAttributes) this.configureCommandAttributes).getMemberList().size() != list
				.size()) {
				for (LUWConfigurationParameter parameter:list)
					addParameterToMemberList(parameter);
				return true;
		    }
			for (int i = 1; i < list.size(); i++) {
				LUWConfigurationParameter otherPartitionParameter = list.get(i);
				// At the first difference every member's copy is queued.
				if (!currentParameter.getDeferred_value().equals(
						otherPartitionParameter.getDeferred_value())) {
					for (LUWConfigurationParameter parameter : list)
						addParameterToMemberList(parameter);
					return true;
				} else if (!currentParameter.getDeferred_value_flags().equals(
						otherPartitionParameter.getDeferred_value_flags())) {
					for (LUWConfigurationParameter parameter : list)
						addParameterToMemberList(parameter);
					return true;
				} else if (!currentParameter.isImmediate() == otherPartitionParameter.isImmediate()) {
					for (LUWConfigurationParameter parameter : list)
						addParameterToMemberList(parameter);
					return true;
				}
			}
		}
		// All copies matched, so a single representative is queued.
		addParameterToMemberList(currentParameter);
		return false;
	}

	/**
	 * Appends to partitionedDatabaseList under the parameter's partition id, creating the list on
	 * first use; the parameter must be an LUWDatabaseParameter, and a null id is a valid HashMap
	 * key.
	 */
	private void addParameterToList(LUWConfigurationParameter currentParameter) {
		if (this.partitionedDatabaseList
				.containsKey(((LUWDatabaseParameter) currentParameter)
						.getPartitionId())) {
			this.partitionedDatabaseList.get(
					((LUWDatabaseParameter) currentParameter).getPartitionId())
					.add(currentParameter);
		} else {
			BasicEList<LUWConfigurationParameter> paramlist = new BasicEList<LUWConfigurationParameter>();
			paramlist.add(currentParameter);
			this.partitionedDatabaseList.put(
					((LUWDatabaseParameter) currentParameter).getPartitionId(),
					paramlist);
		}
	}

	/**
	 * Works like addParameterToList but keys by member id, so the parameter must be an
	 * LUWMemberParameter.
	 */
	private void addParameterToMemberList(LUWConfigurationParameter currentParameter) {
		if (this.partitionedDatabaseList
				.containsKey(((LUWMemberParameter) currentParameter)
						.getMemberId())) {
			this.partitionedDatabaseList.get(
					((LUWMemberParameter) currentParameter).getMemberId())
					.add(currentParameter);
		} else {
			BasicEList<LUWConfigurationParameter> paramlist = new BasicEList<LUWConfigurationParameter>();
			paramlist.add(currentParameter);
			this.partitionedDatabaseList.put(
					((LUWMemberParameter) currentParameter).getMemberId(),
					paramlist);
		}
	}

	/**
	 * Generate SQL Script statements for each partition supplied by the
	 * database and for member number. The model contains configured parameters
	 * for each partition and member and this function builds the script
	 * statements to update those parameters for each partition and generates
	 * SQL statements for each partition and member.
	 * 
	 */
	private ArrayList<String> generateScriptStatementsForPartition(
			String partitionNumber, EList<LUWConfigurationParameter> currentList) {
		// The first parameter's type decides the branch and the DB or DBM keyword for the whole
		// list, so callers pass lists of one type.
		boolean isRegistry = false;
		LUWConfigurationParameter parameter = null;
		if (currentList.size() > 0) {
			parameter = currentList.get(0);
		}
		if (parameter != null) {
			isRegistry = parameter.getParameterType().equals(
					LUWConfigurationParameterType.REGISTRY);
		}
		ArrayList<String> generatedScriptStatements = new ArrayList<String>();
		// Instance updates never get a partition clause, and neither kind of clause is written
		// when the copies were judged equal.
		boolean needsPartitionClause = modelHelper
				.isDatabasePartitioned()
				&& !parameter.getParameterType().equals(
						LUWConfigurationParameterType.INSTANCE)
				&& !sameValuesAcrossPartition;
		boolean needsMemberClause = (configureCommandAttributes instanceof LUW98ConfigureCommandAttributes && !parameter
				.getParameterType().equals(
						LUWConfigurationParameterType.INSTANCE))
				&& ((LUWMemberParameter) parameter).isPerMember()
				&& !sameValuesAcrossPartition;
		StringBuffer[] commandStrings = { new StringBuffer(),
				new StringBuffer() };
		// Registry output looks like "!db2set  NAME=value ". On partitioned databases "-i instance
		// partition " is appended, with the instance name queried through the connection profile.
		if (isRegistry) {
			if (currentList.size() > 0) {
				StringBuffer commandString = new StringBuffer();
				String[] registryCommandClauses = generateCommandClauseForParameters(currentList);
				if (!registryCommandClauses[0].isEmpty()) {
					commandString.append("!db2set ");
					commandString.append(registryCommandClauses[0]);
					if (needsPartitionClause) {
							commandString.append("-i ");
							String instanceName = CommonQuery.getDB2Instance(this.connectionUtilities
									.getConnectionProfile(), false);
							commandString.append(instanceName);
							commandString.append(" ");
							commandString.append(partitionNumber);
							commandString.append(" ");
					 }
					 commandStrings[0] = commandString;
				}
				// If no registry variable was dirty nothing is added.
				if (commandStrings[0].length() > 0)
					generatedScriptStatements.add(commandStrings[0].toString());
			}

		} else {
			if (currentList.size() > 0) {
				// Index 0 holds immediate settings and index 1 deferred ones. Each non-empty half
				// becomes its own UPDATE statement, so only the deferred one ends with DEFERRED.
				String[] commandClauses = generateCommandClauseForParameters(currentList);
				if (!commandClauses[0].isEmpty()){
					commandStrings[0].append("UPDATE ");
					if (parameter.getParameterType().equals(
							LUWConfigurationParameterType.DATABASE))
						commandStrings[0].append("DB ");
					else if (parameter.getParameterType().equals(
							LUWConfigurationParameterType.INSTANCE))
						commandStrings[0].append("DBM ");
					else if (parameter.getParameterType().equals(
							LUWConfigurationParameterType.MEMBER))
						commandStrings[0].append("DB ");
					commandStrings[0].append("CFG ");
					// For partition "1" with x set to 256 immediately and differing copies, this
					// yields "UPDATE DB CFG DBPARTITIONNUM 1 USING  x 256 ".
					if (needsPartitionClause || needsMemberClause) {
						commandStrings[0].append(generatePartitionOrMemberClause(
								partitionNumber, parameter));
					}
					commandStrings[0].append("USING ");
					commandStrings[0].append(commandClauses[0]);  
				}
				if (!commandClauses[1].isEmpty()){
					commandStrings[1].append("UPDATE ");
					if(parameter==null)
						return generatedScriptStatements; 
					else if (parameter.getParameterType().equals(
								LUWConfigurationParameterType.DATABASE))
						commandStrings[1].append("DB ");
					else if (parameter.getParameterType().equals(
								LUWConfigurationParameterType.INSTANCE))
						commandStrings[1].append("DBM ");
					else if (parameter.getParameterType().equals(
								LUWConfigurationParameterType.MEMBER))
						commandStrings[1].append("DB ");
					commandStrings[1].append("CFG ");
					if (needsPartitionClause || needsMemberClause) {
						commandStrings[1].append(generatePartitionOrMemberClause(
									partitionNumber, parameter));
					}
					commandStrings[1].append("USING ");
					commandStrings[1].append(commandClauses[1]);
				}
				String dbCfg = commandStrings[0].toString();
				String dbmCfg = commandStrings[1].toString();
				if (!dbCfg.isEmpty()) {
					generatedScriptStatements.add(dbCfg);
				}
				if (!dbmCfg.isEmpty()) {
					generatedScriptStatements.add(dbmCfg);
				}
			}	
		}
		// Subclasses may insert SET CLIENT statements here, which generateConnectionStatements
		// later separates from the UPDATE runs with CONNECT RESET.
		prependSetClientCommands(generatedScriptStatements, partitionNumber);
		return generatedScriptStatements;
	}
	
	// Hook for subclasses; does nothing here
	protected void prependSetClientCommands(
			ArrayList<String> generatedScriptStatements, String partitionNumber) {
	}

	/**
	 * Returns "DBPARTITIONNUM n " for non-member parameters when sameValuesAcrossPartition is
	 * false, "MEMBER n " for per-member parameters, and an empty string otherwise. For lists from
	 * member grouping, partitionNumber holds the member id.
	 */
	protected String generatePartitionOrMemberClause(
			String partitionNumber, LUWConfigurationParameter parameter) {
		StringBuffer clause = new StringBuffer();
		if (!(parameter instanceof LUWMemberParameter)) {
			// Add partition clause only if values are different across partitions
			if (!sameValuesAcrossPartition) {
				clause.append("DBPARTITIONNUM ");
				clause.append(partitionNumber);
				clause.append(" ");
			}
		} else if (((LUWMemberParameter) parameter).isPerMember()) {
			clause.append("MEMBER ");
			clause.append(partitionNumber);
			clause.append(" ");
		}
		return clause.toString();
	}

	/**
	 * Registry variables render as " NAME=value " into index 0. Configuration parameters render as
	 * " name value ", plus "AUTOMATIC " when the flags say so. They go to index 1 only when
	 * attributes exist for the name and the parameter is not immediate. For example, x with "256",
	 * AUTOMATIC and not immediate gives index 1 " x 256 AUTOMATIC DEFERRED ".
	 */
	private String[] generateCommandClauseForParameters(
			EList<LUWConfigurationParameter> currentList) {
		EMap<String, LUWConfigurationParameterAttributes> parameterAttributes = configureCommandAttributes
				.getParameterAttributes();
		StringBuffer[] commandClause = { new StringBuffer(), new StringBuffer() };
		for (LUWConfigurationParameter parameter : currentList) {
			if (!parameter.isDirty()) {
				continue;

			}
			StringBuffer commandString = new StringBuffer();
			if (parameter.getParameterType().equals(
					LUWConfigurationParameterType.REGISTRY)) {
				commandString.append(" ");
				commandString.append(parameter.getName());
				commandString.append("=");
				commandString.append(parameter.getDeferred_value());
				commandString.append(" ");
				commandClause[0].append(commandString);
				continue;
			}
			commandString.append(" ");
			commandString.append(parameter.getName());
			commandString.append(" ");
			commandString.append(parameter.getDeferred_value());
			commandString.append(" ");
			String deferredValueFlags = parameter.getDeferred_value_flags();
			// The deferred value flags must be non-null here, since equals is called on them.
			if (deferredValueFlags
					.equals("AUTOMATIC")) {
				commandString.append("AUTOMATIC ");
			}
			boolean shouldBeDeferred = false;
			// Without attribute metadata the parameter is treated as immediate.
			if (parameterAttributes != null && parameterAttributes.size() > 0) {
				LUWConfigurationParameterAttributes currentParameterAttributes = parameterAttributes
						.get(parameter.getName());
				if (currentParameterAttributes != null) {
					shouldBeDeferred = !parameter.isImmediate();
				}

			}

			if (shouldBeDeferred) {
				commandClause[1].append(commandString);
			} else {
				commandClause[0].append(commandString);
			}
		}
		// DEFERRED is appended once, after all deferred parameters, so it applies to the whole
		// clause.
		if(commandClause[1].length()!=0){
			commandClause[1].append("DEFERRED ");
		}
		return new String[] { commandClause[0].toString(), commandClause[1].toString() };
	}
}
