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
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUWGenericCommandBuilder;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwDB2UpdateDbCfgChgCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwDb2setChangeCommand;
import com.ibm.dbtools.changecmd.ChangeCommand;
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
 * An extension of the generic command builder to help generate change scripts
 * out of an admin command model
 */


public class LUWConfigureCommandBuilder extends LUWGenericCommandBuilder {

    LUWConfigureCommand configureCommand;
    public LUWConfigureCommandAttributes configureCommandAttributes;
    public EMap<String, EList<LUWConfigurationParameter>> parameterListForPartitions;
    public EMap<String, EList<LUWConfigurationParameter>> registryVariablesListForPartitions;
    public EMap<String, LUWConfigurationParameterAttributes> parameterAttributesList;
    public EMap<String, EList<String>> parameterCategoryList;
    public EMap<String, EList<String>> instanceCategoryList;
    public EMap<String, EList<String>> registryCategoryList;
    LUWConfigureMetadataHelper metadata;
    public ArrayList<LUWConfigurationParameter> listofAllParameters;
    public ArrayList<String> globalParameters = new ArrayList<String>();
    public HashMap<String, List<LUWConfigurationParameter>> parametersWithSameValuesAcrossPartition = new HashMap<String, List<LUWConfigurationParameter>>();
    public HashMap<String, BasicEList<LUWConfigurationParameter>> partitionedDatabaseList = new HashMap<String, BasicEList<LUWConfigurationParameter>>();
    public LUWConfigureCommandModelHelper modelHelper;
    boolean sameValuesAcrossPartition;

    ConnectionProfile connectionProfile;

    /**
     * Generate change commands for the admin command passed in to this class
     * 
     * @param command
     *            the adminCommand to build the commands from
     * @return An array of change commands that are required to complete the admin command represented by this builder
     */
    public ArrayList<ChangeCommand> generateChangeCommands(AdminCommand command) {

        // DB chg commands and UPDATE DBM cfg using commands need to be sent separately
        // seperate database/instance parameters from the command model
        // Also parameters that have per_member_values must be respected
        // When values differ per member/partition we send different commands
        ArrayList<ChangeCommand> changeCommands = new ArrayList<ChangeCommand>();
        this.configureCommand = (LUWConfigureCommand) command;
        this.configureCommandAttributes = (LUWConfigureCommandAttributes) ExpertAssistantUtilities
                .getAdminCommandAttributes(this.configureCommand);
        this.modelHelper = (LUWConfigureCommandModelHelper) ExpertAssistantUtilities
                .getAdminCommandModelHelper(this.configureCommand);
        this.parameterListForPartitions = this.configureCommand.getParameters();
        this.registryVariablesListForPartitions = this.configureCommand.getRegistryVariables();
        this.listofAllParameters = new ArrayList<LUWConfigurationParameter>();

        Iterator<Map.Entry<String, EList<LUWConfigurationParameter>>> listIterator = this.parameterListForPartitions
                .iterator();
        // These maps are fields that are reused between calls, so they must be cleared first.
        // globalParameters is cleared too, so a name emitted in an earlier call is not skipped
        // in later ones.
        globalParameters.clear();
        partitionedDatabaseList.clear();
        parametersWithSameValuesAcrossPartition.clear();

        while (listIterator.hasNext()) {

            Map.Entry<String, EList<LUWConfigurationParameter>> entry = listIterator.next();
            EList<LUWConfigurationParameter> currentList = entry.getValue();
            String partitionNumber = entry.getKey();
            BasicEList<LUWConfigurationParameter> databaseList = new BasicEList<LUWConfigurationParameter>();
            BasicEList<LUWConfigurationParameter> instanceList = new BasicEList<LUWConfigurationParameter>();

            for (LUWConfigurationParameter currentParameter : currentList) {

                // Move this condition to work when changes are made
                if (currentParameter.isDirty()) {

                    // If the command is DB93 and if the parameter output is for member 0, need to use
                    // MEMBER xx update (xx is the member being looped) .... need to consider EEE as well

                    if (currentParameter instanceof LUWMemberParameter) {

                        // Per-member parameters are collected by name across members, so later
                        // code can decide whether one command is enough or a MEMBER clause is
                        // needed for each member.
                        if (((LUWMemberParameter) currentParameter).isPerMember()) {
                            // For DB93, unless a parameter is per_member, treat current_value and deferred_value
                            // as globals
                            if (parametersWithSameValuesAcrossPartition.containsKey(currentParameter.getName())) {
                                parametersWithSameValuesAcrossPartition.get(currentParameter.getName()).add(
                                        currentParameter);
                                continue;
                            }
                            else {
                                List<LUWConfigurationParameter> list = new ArrayList<LUWConfigurationParameter>();
                                list.add(currentParameter);
                                parametersWithSameValuesAcrossPartition.put(currentParameter.getName(), list);
                                continue;
                            }
                        } else {
                            // A global member parameter is emitted only once, from the first
                            // partition where it is dirty. Copies from later partitions are
                            // dropped.
                            if (!globalParameters.contains(currentParameter.getName())) {
                                databaseList.add(currentParameter);
                                globalParameters.add(currentParameter.getName());
                                continue;
                            } else {
                                continue;
                            }
                        }
                    }

                    else if (currentParameter.getParameterType().equals(LUWConfigurationParameterType.INSTANCE)) {
                        instanceList.add(currentParameter);
                        continue;
                    }
                    else if (currentParameter.getParameterType().equals(LUWConfigurationParameterType.DATABASE)) {

                        // For a partitioned database, copies are collected across partitions
                        // instead of being sent at once, so that identical changes can collapse
                        // into a single command.
                        if (modelHelper.isDatabasePartitioned()) {

                            // Create a tiny model for the purpose only for parameters where there are some
                            // partition-wide changes on back-END
                            if (parametersWithSameValuesAcrossPartition.containsKey(currentParameter.getName())) {
                                parametersWithSameValuesAcrossPartition.get(currentParameter.getName()).add(
                                        currentParameter);
                                continue;
                            }
                            else {
                                List<LUWConfigurationParameter> list = new ArrayList<LUWConfigurationParameter>();
                                list.add(currentParameter);
                                parametersWithSameValuesAcrossPartition.put(currentParameter.getName(), list);
                                continue;
                            }
                        } else {
                            databaseList.add(currentParameter);
                        }

                    }

                }

            }

            // Database and instance parameters get separate calls, because the type of the first
            // list element decides DB or DBM.
            if (databaseList.size() > 0)
                changeCommands.addAll(generateChangeCommandsForPartition(partitionNumber, databaseList));
            if (instanceList.size() > 0)
                changeCommands.addAll(generateChangeCommandsForPartition(partitionNumber, instanceList));

        }

        // sameValuesAcrossPartition is set for each name, and the commands queued for that name
        // are emitted before the next name is visited.
        for (String parameterName : parametersWithSameValuesAcrossPartition.keySet()) {
            if (configureCommandAttributes instanceof LUW98ConfigureCommandAttributes) {
                if (generateSeparateMemberClause(parametersWithSameValuesAcrossPartition.get(parameterName))) {
                    this.sameValuesAcrossPartition = false;
                }
                else
                    this.sameValuesAcrossPartition = true;
            }
            else {
                if (generateSeparatePartitionClause(parametersWithSameValuesAcrossPartition.get(parameterName))) {
                    this.sameValuesAcrossPartition = false;
                }
                else
                    this.sameValuesAcrossPartition = true;
            }
            for (String partitionNumber : partitionedDatabaseList.keySet()) {
                changeCommands.addAll(generateChangeCommandsForPartition(partitionNumber,
                        partitionedDatabaseList.get(partitionNumber)));
            }
            partitionedDatabaseList.clear();
        }
        // The flag of the last name visited does not decide the registry commands below.
        this.sameValuesAcrossPartition = false;

        // Registry variables are always emitted for every partition entry, after all cfg commands.
        // Dirty checks happen only inside the clause builder.
        Iterator<Map.Entry<String, EList<LUWConfigurationParameter>>> registryListIterator = this.registryVariablesListForPartitions
                .iterator();

        while (registryListIterator.hasNext()) {

            Map.Entry<String, EList<LUWConfigurationParameter>> entry = registryListIterator.next();
            EList<LUWConfigurationParameter> currentList = entry.getValue();
            String partitionNumber = entry.getKey();
            changeCommands.addAll(generateChangeCommandsForPartition(partitionNumber, currentList));
        }

        return changeCommands;
    }

    /**
     * Decides whether a partitioned database parameter needs a DBPARTITIONNUM clause. It queues
     * the right copies into partitionedDatabaseList and returns true if the clause is needed. It
     * returns false only when every partition holds an identical change, and in that case only the
     * first copy is queued. The list must not be empty.
     */
    private boolean generateSeparatePartitionClause(List<LUWConfigurationParameter> list) {

        LUWConfigurationParameter currentParameter = list.get(0);
        switch (list.size()) {
            // TODO: Handle case where exactly the same change is to be made everywhere
            case 1: {
                this.addParameterToList(currentParameter);
                return true;
            }

            default: {
                // if the number of partitions if not same as the number of parameters in the list, we need
                // to generate a separate partition clause for those
                if (configureCommand.getPartitions().size() != list.size()) {

                    for (LUWConfigurationParameter parameter : list) {
                        this.addParameterToList(parameter);
                    }
                    return true;
                }

                // At the first difference every copy is queued, so each partition gets its own
                // command.
                for (int index = 1; index < list.size(); index++) {

                    LUWConfigurationParameter otherPartitionParameter = list.get(index);
                    if (!currentParameter.getDeferred_value().equals(otherPartitionParameter.getDeferred_value())) {
                        for (LUWConfigurationParameter parameter : list)
                            this.addParameterToList(parameter);
                        return true;
                    }

                    else if (!currentParameter.getDeferred_value_flags().equals(
                            otherPartitionParameter.getDeferred_value_flags())) {
                        for (LUWConfigurationParameter parameter : list)
                            this.addParameterToList(parameter);
                        return true;
                    }

                    else if (!currentParameter.isImmediate() == otherPartitionParameter.isImmediate()) {
                        for (LUWConfigurationParameter parameter : list)
                            this.addParameterToList(parameter);
                        return true;
                    }

                }

                // All the parameters are of the same sort
                this.addParameterToList(currentParameter);
                return false;
            }
        }
    }

    /**
     * Member counterpart of generateSeparatePartitionClause. It compares the list size with the
     * member list of the 98 attributes and keys entries by member id.
     */
    private boolean generateSeparateMemberClause(List<LUWConfigurationParameter> list) {

        LUWConfigurationParameter currentParameter = list.get(0);
        switch (list.size()) {
            // TODO: Handle case where exactly the same change is to be made everywhere
            case 1: {
                this.addParameterToMemberList(currentParameter);
                return true;
            }

            default: {
                // If the number of partitions if not same as the number of members in the command, we need
                // to generate a separate member clause for those
                if (((LUW98ConfigureCommandAttributes) configureCommandAttributes).getMemberList().size() != list
                        .size()) {
                    for (LUWConfigurationParameter parameter : list) {
                        this.addParameterToMemberList(parameter);
                    }
                    return true;
                }

                for (int index = 1; index < list.size(); index++) {

                    LUWConfigurationParameter otherPartitionParameter = list.get(index);
                    if (!currentParameter.getDeferred_value().equals(otherPartitionParameter.getDeferred_value())) {
                        for (LUWConfigurationParameter parameter : list)
                            this.addParameterToMemberList(parameter);
                        return true;
                    }

                    else if (!currentParameter.getDeferred_value_flags().equals(
                            otherPartitionParameter.getDeferred_value_flags())) {
                        for (LUWConfigurationParameter parameter : list)
                            this.addParameterToMemberList(parameter);
                        return true;
                    }

                    else if (!currentParameter.isImmediate() == otherPartitionParameter.isImmediate()) {
                        for (LUWConfigurationParameter parameter : list)
                            this.addParameterToMemberList(parameter);
                        return true;
                    }

                }

                // All the parameters are of the same sort
                this.addParameterToMemberList(currentParameter);
                return false;

            }
        }
    }

    /**
     * Groups a partitioned database parameter by its partition id. The cast requires an
     * LUWDatabaseParameter.
     */
    private void addParameterToList(LUWConfigurationParameter currentParameter) {
        if (partitionedDatabaseList.containsKey(((LUWDatabaseParameter) currentParameter).getPartitionId())) {
            partitionedDatabaseList.get(((LUWDatabaseParameter) currentParameter).getPartitionId()).add(
                    currentParameter);
        }

        else {
            BasicEList<LUWConfigurationParameter> paramlist = new BasicEList<LUWConfigurationParameter>();
            paramlist.add(currentParameter);
            partitionedDatabaseList.put(((LUWDatabaseParameter) currentParameter).getPartitionId(), paramlist);
        }

    }

    /**
     * Groups by member id in the same map that partitions use, so member ids and partition ids
     * share one key space.
     */
    private void addParameterToMemberList(LUWConfigurationParameter currentParameter) {
        if (partitionedDatabaseList.containsKey(((LUWMemberParameter) currentParameter).getMemberId())) {
            partitionedDatabaseList.get(((LUWMemberParameter) currentParameter).getMemberId()).add(currentParameter);
        }

        else {
            BasicEList<LUWConfigurationParameter> paramlist = new BasicEList<LUWConfigurationParameter>();
            paramlist.add(currentParameter);
            partitionedDatabaseList.put(((LUWMemberParameter) currentParameter).getMemberId(), paramlist);
        }

    }

    /**
     * Generate all change commands required in one partition
     * 
     * @param partitionNumber
     * @param currentList
     * 
     * @return the change commands for the partition
     */
    private ArrayList<ChangeCommand> generateChangeCommandsForPartition(String partitionNumber,
            EList<LUWConfigurationParameter> currentList) {

        boolean isRegistry = false;

        LUWConfigurationParameter parameter = null;

        if (currentList.size() > 0)
            parameter = currentList.get(0);

        if (parameter != null)
            isRegistry = parameter.getParameterType().equals(LUWConfigurationParameterType.REGISTRY);

        ArrayList<ChangeCommand> generatedChangeCommands = new ArrayList<ChangeCommand>();

        // If we are dealing with a partitioned database, need to add the partition clause to
        // the change command
        // If create database .. partiontion_num , then the children should be marked as dirty
        boolean needsPartitionClause = this.modelHelper.isDatabasePartitioned() && parameter != null
                && !parameter.getParameterType().equals(LUWConfigurationParameterType.INSTANCE)
                && !this.sameValuesAcrossPartition;
        // The cast needs the first parameter to be an LUWMemberParameter whenever the attributes
        // are the 98 kind and the type is not INSTANCE.
        boolean needsMemberClause = (configureCommandAttributes instanceof LUW98ConfigureCommandAttributes)
                && parameter != null
                && !parameter.getParameterType().equals(LUWConfigurationParameterType.INSTANCE)
                && ((LUWMemberParameter) parameter).isPerMember() && !this.sameValuesAcrossPartition;

        StringBuffer[] commandStrings = { new StringBuffer(), new StringBuffer() };

        if (isRegistry) {
            // For windows, the command may look like db2cmd -i -w db2set =AA, this
            // needs to be handled
            if (currentList.size() > 0) {
                StringBuffer commandString = new StringBuffer();
                String[] registryCommandClauses = generateCommandClauseForParameters(currentList);
                // no need to issue a command in some rare case where only the deferred_value flags is to be
                // modified

                if (!registryCommandClauses[0].isEmpty()) {
                    commandString.append("db2set ");

                    commandString.append(registryCommandClauses[0]);

                    // For registry variables the partition clause becomes "-i <instance>
                    // <partition>" after the assignments. The instance name is read from the
                    // connection profile.
                    if (needsPartitionClause) {
                        commandString.append("-i ");

                        String instanceName = CommonQuery.getDB2Instance(connectionUtilities.getConnectionProfile(),
                                false);

                        commandString.append(instanceName);
                        commandString.append(" ");
                        commandString.append(partitionNumber);
                        commandString.append(" ");
                    }

                    commandStrings[0] = commandString;
                }

                if (commandStrings[0].length() > 0)
                    generatedChangeCommands.add(new LuwDb2setChangeCommand(commandStrings[0].toString()));

            }
        }

        else {
            // TODO: need to spend further time on this; Need to also consider if there
            // is a clash in commands amongst database and instances and make a group
            // Beside variable parameters have total of 4 clauses in the UPDATE cfg command
            // 1: DEFERRED.. applies to both immediate and deferred
            // 2. IMMEDIATE
            // 3: AUTOMATIC.. can apply to immediate and deferred
            // 4: MANUAL.. applies to value, dft_value and value clauses which can be applied
            // to both immediate or deferred so we need to find a good strategy
            // this hassle is because a single parameter can extand to multiple lines
            if (currentList.size() > 0) {
                // There can be only some changes required to flags and no change to parameter
                String[] commandClauses = generateCommandClauseForParameters(currentList);
                // If we are using per member values, we need MEMBER 0 flag
                // If we need to modify a database parameter, we need DBPARTITIONNUM 0 flag
                if (!commandClauses[0].isEmpty()) {

                    // Some change that applies to immediate
                    commandStrings[0].append("UPDATE ");
                    if (parameter.getParameterType().equals(LUWConfigurationParameterType.DATABASE))
                        commandStrings[0].append("DB ");
                    else if (parameter.getParameterType().equals(LUWConfigurationParameterType.INSTANCE))
                        commandStrings[0].append("DBM ");
                    else if (parameter.getParameterType().equals(LUWConfigurationParameterType.MEMBER))
                        commandStrings[0].append("DB ");

                    commandStrings[0].append("CFG ");

                    // For example, a partitioned database at partition 2 gives "UPDATE DB CFG
                    // DBPARTITIONNUM 2 USING ...".
                    if (needsPartitionClause || needsMemberClause) {
                        commandStrings[0].append(generatePartitionOrMemberClause(partitionNumber, parameter));
                    }
                    commandStrings[0].append("USING ");
                    commandStrings[0].append(commandClauses[0]);

                }

                if (!commandClauses[1].isEmpty()) {

                    commandStrings[1].append("UPDATE ");
                    // This check comes too late to matter, because parameter was already
                    // dereferenced above.
                    if (parameter == null)
                        return generatedChangeCommands;
                    if (parameter.getParameterType().equals(LUWConfigurationParameterType.DATABASE))
                        commandStrings[1].append("DB ");
                    else if (parameter.getParameterType().equals(LUWConfigurationParameterType.INSTANCE))
                        commandStrings[1].append("DBM ");
                    else if (parameter.getParameterType().equals(LUWConfigurationParameterType.MEMBER))
                        commandStrings[1].append("DB ");

                    commandStrings[1].append("CFG ");

                    if (needsPartitionClause || needsMemberClause) {
                        commandStrings[1].append(generatePartitionOrMemberClause(partitionNumber, parameter));
                    }
                    commandStrings[1].append("USING ");
                    commandStrings[1].append(commandClauses[1]);
                }

                String dbCfg = commandStrings[0].toString();
                String dbmCfg = commandStrings[1].toString();

                if (!dbCfg.isEmpty())
                    generatedChangeCommands.add(new LuwDB2UpdateDbCfgChgCommand(dbCfg));

                // Both commands use the DB cfg change command type, whether the text says DB or
                // DBM.
                if (!dbmCfg.isEmpty())
                    generatedChangeCommands.add(new LuwDB2UpdateDbCfgChgCommand(dbmCfg));
            }

        }

        // Runs even when no command was generated, so subclasses can add set-up commands in front
        // of the list.
        prependSetClientCommands(generatedChangeCommands, partitionNumber);

        return generatedChangeCommands;
    }

    // Hook for subclasses; does nothing by default
    protected void prependSetClientCommands(ArrayList<ChangeCommand> generatedChangeCommands, String partitionNumber) {

    }

    /**
     * Returns "DBPARTITIONNUM n " for non-member parameters when values differ across partitions,
     * or "MEMBER n " for per-member parameters. Otherwise it returns an empty string. The same
     * number is used for both forms.
     */
    protected String generatePartitionOrMemberClause(String partitionNumber, LUWConfigurationParameter parameter) {
        StringBuffer clause = new StringBuffer();
        if (!(parameter instanceof LUWMemberParameter)) {
            if (!this.sameValuesAcrossPartition) {
                clause.append("DBPARTITIONNUM ");
                clause.append(partitionNumber);
                clause.append(" ");
            }
        }

        else if (((LUWMemberParameter) parameter).isPerMember()) {
            clause.append("MEMBER ");
            clause.append(partitionNumber);
            clause.append(" ");
        }

        return clause.toString();
    }

    /**
     * Builds the USING clauses for every dirty parameter in the list. Element 0 collects immediate
     * clauses and registry assignments; element 1 collects clauses that go into a command ending
     * in DEFERRED. An empty element means no command is needed for that phase.
     */
    private String[] generateCommandClauseForParameters(EList<LUWConfigurationParameter> currentList) {

        boolean automaticChanged = false;
        boolean valueChanged = false;
        boolean anyChanged = false;

        EMap<String, LUWConfigurationParameterAttributes> parameterAttributes = this.configureCommandAttributes
                .getParameterAttributes();
        // Generate result for both immediate commands and deferred commands
        StringBuffer[] commandClause = { new StringBuffer(), new StringBuffer() };

        // Consider a case where the current_value is changed, and a different flags_value is selected
        // Also, consider a case,
        // where default_value doesn't change from currnet but deferred changes from current
        // whereby defaultValueFlags is AUTOMATIC and currentValueFlags is non-automatic
        // In this case, we issue an AUTOMATIC clause for deferred only against the immediate command
        for (LUWConfigurationParameter parameter : currentList) {
            if (!parameter.isDirty())
                continue;
            // Reset for every parameter change
            StringBuffer commandString = new StringBuffer();
            // Want to issue an UPDATE only in case of a value change
            String deferredValue = parameter.getDeferred_value();
            String value = parameter.getValue_2();

            // The flags are reset for every parameter, so they only reflect the parameter currently
            // being handled.
            valueChanged = false;
            automaticChanged = false;

            if (!deferredValue.equals(value)) {
                valueChanged = true;
                anyChanged = true;
            }

            // Registry variables always go to the immediate slot as " NAME=value ". The value is
            // the deferred value, even when it equals the current value.
            if (parameter.getParameterType().equals(LUWConfigurationParameterType.REGISTRY)) {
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

            if (valueChanged) {

                commandString.append(parameter.getDeferred_value());
                commandString.append(" ");
            }

            // Possible values for deferred_value_flags are "AUTOMATIC", "COMPUTED" "INFORMATIONAL", "NONE"
            // INFORMATIONAL is not relevant for non-registry parameters
            // For deferred, it is possible only that the dft phase value is to be changed

            // if values are changed or the deferred_value_flags are changed, create the commands

            boolean shouldBeAutomatic = true;

            String deferredValueFlags = parameter.getDeferred_value_flags();

            // No need for an else; if neither of them apply, it doesn't make any difference
            if (deferredValueFlags.equals("AUTOMATIC"))
                shouldBeAutomatic = true;
            else if (deferredValueFlags.equals("NONE"))
                shouldBeAutomatic = false;

            // if one of them have changed and is automatic, add AUTOMATIC to the command
            if (!(parameterAttributes.get(parameter.getName()).getDefaultValueFlags()).equals(deferredValueFlags)) {
                automaticChanged = true;
                anyChanged = true;
            }
            // TODO: if only the defferredValueFlag changes (or if value changes and not AUTOMATIC), then
            // there is side effect to current_value. So it should be better as informational.
            // So if defferedValue and defaultValeu is same and if value Changes but not deffered value flags
            // the change will not take place for current value if it is already automatic. So the clause
            // MANUAL should be added
            if (shouldBeAutomatic && automaticChanged) {
                commandString.append("AUTOMATIC ");
            }

            // condition for this is that value modded and value mode original is AUTOMATIC
            // if there is a flag change at the same time, the above if condition may have been
            // fullfilled; lets consider this case as well.
            else if ((parameterAttributes.get(parameter.getName()).getDefaultValueFlags()).equals("AUTOMATIC")
                    && !valueChanged) {
                commandString.append("MANUAL ");
            }

            // If the phase value is being changed or flag is being changed, there is little need to change
            // the dft phrase
            boolean shouldBeDeferred = false;
            // If the old default value is "AUTOMATIC" and the current changes to AUTOMATIC,
            // dft phrase is obsolete
            if (valueChanged || automaticChanged) {
                if (parameterAttributes != null && parameterAttributes.size() > 0) {
                    LUWConfigurationParameterAttributes currentParameterAttributes = parameterAttributes
                            .get(parameter.getName());

                    // A parameter that is not immediate is routed to the deferred command. Without
                    // attributes it stays in the immediate command.
                    if (currentParameterAttributes != null)
                        shouldBeDeferred = !parameter.isImmediate();
                }
            } else
                continue;

            // Add this new string to the appropriate immediate/deferred clause
            if (shouldBeDeferred)
                commandClause[1].append(commandString);
            else
                commandClause[0].append(commandString);
        }

        // DEFERRED is added once at the end of the deferred clause, never once per parameter. An
        // example result is " X 5 DEFERRED ".
        if (commandClause[1].length() != 0)
            commandClause[1].append("DEFERRED ");

        // None of the value changed, so kill the clause if there are any
        if (!anyChanged) {
            commandClause[0].replace(0, commandClause[0].length(), "");
            commandClause[1].replace(0, commandClause[1].length(), "");
        }

        return new String[] { commandClause[0].toString(), commandClause[1].toString() };
    }

}
