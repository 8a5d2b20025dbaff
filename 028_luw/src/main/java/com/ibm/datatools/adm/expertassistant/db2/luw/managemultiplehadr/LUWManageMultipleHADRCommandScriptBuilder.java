/*
 * Builds DB2 command-line scripts that start, stop or take over HADR across one primary database
 * and a list of standby databases. It produces one script for the primary and one per standby.
 * generateScripts picks the order of these scripts from the primary's stop flag. Each per-database
 * method turns that database's flags into a comment line naming host and instance, an ATTACH, an
 * activate or deactivate step and an HADR statement. The database name comes from the inherited
 * connection utilities, so every script targets the same name. Each script also gets the
 * connection descriptor from its own database's attributes, with standbys matched to their
 * attributes by list index.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.managemultiplehadr;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRStandbyDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandDatabaseAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandPrimaryDatabaseAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandStandbyDatabaseAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRPrimaryDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRStandbyDatabase;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUWGenericCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.script.ExpertAssistantScript;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.core.connection.information.IConnectionInformationService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.emf.common.util.EList;

/**
 * LUW Manage multiple HADR structures command script builder class
 */
public class LUWManageMultipleHADRCommandScriptBuilder extends LUWGenericCommandScriptBuilder {
    
	/**
	 * Generate the scripts for the selected command.
	 * @param command - the selected command
	 * @return ArrayList - the generated scripts, one for the primary database and one per standby database.
	 */
    protected ArrayList<ExpertAssistantScript> generateScripts(AdminCommand command) {
	    ArrayList<ExpertAssistantScript> executionScripts = new ArrayList<ExpertAssistantScript>();
	    LUWManageMultipleHADRCommand manageHADRCommand = (LUWManageMultipleHADRCommand) command;

	    // The primary database must be non-null here. When the primary is being stopped, its
	    // script goes first and the standbys follow. In every other case (start, takeover or no
	    // action) the standby scripts come first and the primary script last, so list order
	    // decides which side is handled first.
	    if (manageHADRCommand.getPrimaryDatabase().isStopHADR()){
	    	executionScripts.add(generatePrimaryScriptStatements(command));
		    executionScripts.addAll(generateStandbyScriptStatements(command));
	    } else {
	    	executionScripts.addAll(generateStandbyScriptStatements(command));
		    executionScripts.add(generatePrimaryScriptStatements(command));
	    }
	    return executionScripts;
    }
    
    /**
     * Always returns a script, even when no statements were produced, so generateScripts always
     * adds exactly one primary entry.
     */
    private ExpertAssistantScript generatePrimaryScriptStatements(AdminCommand command) {
    	ExpertAssistantScript expertAssistantScript = new ExpertAssistantScript();
    	LUWManageMultipleHADRCommand manageHADRCommand = (LUWManageMultipleHADRCommand) command;
    	LUWManageMultipleHADRCommandAttributes manageHADRCommandAttributes = (LUWManageMultipleHADRCommandAttributes) ExpertAssistantUtilities.getAdminCommandAttributes(command);
    	ArrayList<String> scriptStatements = new ArrayList<String>();
    	String primaryInstanceName = null;
    	LUWManageMultipleHADRPrimaryDatabase primaryDatabase = manageHADRCommand.getPrimaryDatabase();
    	LUWManageMultipleHADRCommandPrimaryDatabaseAttributes primaryAttributes = manageHADRCommandAttributes.getPrimaryDatabaseAttributes();
    	if (primaryDatabase != null) {
    		primaryInstanceName = manageHADRCommand.getPrimaryDatabase().getInstanceName();
    	}
    	
    	// Read from the current connection profile rather than from the primary's attributes, so
    	// the primary and standby scripts name the same database.
    	String databaseName = connectionUtilities.getDatabaseNameFromProfile();
    	
    	// Statements are produced only when the primary exists, is marked for management, and both
    	// its instance name and the profile database name are non-empty; otherwise the statement
    	// list stays empty.
    	if ( (primaryDatabase != null) && primaryDatabase.isManage() && (primaryInstanceName != null) && (primaryInstanceName.length()>0) && (databaseName != null) && (databaseName.length()>0) ){
    			// Start is checked before stop, so if both flags are set only start statements
    			// result. Example: host node1, instance db2inst1, database SAMPLE, force on gives
    			// "-- On primary database - node1(db2inst1)", "ATTACH TO db2inst1", "DEACTIVATE
    			// DATABASE SAMPLE", "START HADR ON DATABASE SAMPLE AS PRIMARY BY FORCE".
    			if (manageHADRCommand.getPrimaryDatabase().isStartHADR()) {
    				scriptStatements.add(new StringBuilder().append("-- On primary database - ").append(getDatabaseIdentity(primaryAttributes)).toString());
    				scriptStatements.add(new StringBuilder().append("ATTACH TO ").append(primaryInstanceName).toString());
    				scriptStatements.add(new StringBuilder().append("DEACTIVATE DATABASE ").append(databaseName).toString());
    				scriptStatements.add(new StringBuilder().append("START HADR ON DATABASE ").append(databaseName)
    																					  .append(" AS PRIMARY")
    																					  .append((manageHADRCommand.getPrimaryDatabase().isStartHADRByForce())?" BY FORCE":"")
    																					  .toString());
    			} else if (manageHADRCommand.getPrimaryDatabase().isStopHADR()) {
    				scriptStatements.add(new StringBuilder().append("-- On primary database - ").append(getDatabaseIdentity(primaryAttributes)).toString());
    				scriptStatements.add(new StringBuilder().append("ATTACH TO ").append(primaryInstanceName).toString());
    				scriptStatements.add(new StringBuilder().append("DEACTIVATE DATABASE ").append(databaseName).toString());
    				scriptStatements.add(new StringBuilder().append("STOP HADR ON DATABASE ").append(databaseName).toString());
    			}
    	}
    	
    	LUWManageMultipleHADRCommandAttributes adminCommandAttributes = (LUWManageMultipleHADRCommandAttributes) ExpertAssistantUtilities.getAdminCommandAttributes(manageHADRCommand);
    	
         // The descriptor is set only when the primary attributes hold a profile that is an
         // IConnectionProfile; otherwise the script is returned without one being set here.
         if (primaryAttributes!=null){
            if (primaryAttributes.getConnectionProfile()!=null){
                if (primaryAttributes.getConnectionProfile() instanceof IConnectionProfile){
                    IConnectionDescriptor connectionDescriptor = IConnectionInformationService.INSTANCE.getConnectionInformation((IConnectionProfile) adminCommandAttributes.getPrimaryDatabaseAttributes().getConnectionProfile()     );

                    //apply the connection descriptor for the object to the script
                    expertAssistantScript.setConnectionDescriptor(connectionDescriptor);
                }
            }
        }

    	
    	expertAssistantScript.setScriptStatements(scriptStatements);
    	return expertAssistantScript;
    }
    
    /**
     * Walks the standby list by index and adds one script per entry, including entries that yield
     * no statements. The result therefore has the same length and order as getStandbyDatabases().
     */
    private List<ExpertAssistantScript> generateStandbyScriptStatements(AdminCommand command){
        List<ExpertAssistantScript> scripts = new ArrayList<ExpertAssistantScript>();
    	LUWManageMultipleHADRCommand manageHADRCommand = (LUWManageMultipleHADRCommand) command;
    	LUWManageMultipleHADRCommandAttributes manageHADRCommandAttributes = (LUWManageMultipleHADRCommandAttributes) ExpertAssistantUtilities.getAdminCommandAttributes(command);
    	EList<LUWManageMultipleHADRStandbyDatabase> standbyDatabases = manageHADRCommand.getStandbyDatabases();
    	for (int index=0; index<standbyDatabases.size(); index++){
    		LUWManageHADRStandbyDatabase standbyDatabase = (LUWManageHADRStandbyDatabase) standbyDatabases.get(index);
    		ExpertAssistantScript expertAssistantScript = new ExpertAssistantScript();
    		ArrayList<String> scriptStatements = new ArrayList<String>();
    		String standbyInstanceName = null;
    		if (standbyDatabase != null){
            	standbyInstanceName = standbyDatabase.getInstanceName();
    		}
        	// Re-read on every pass but it comes from the same profile, so each standby uses the
        	// same name as the primary.
        	String databaseName = connectionUtilities.getDatabaseNameFromProfile();
    		if ( (standbyDatabase != null) && standbyDatabase.isManage() && (standbyInstanceName != null) && (standbyInstanceName.length()>0) && (databaseName != null) && (databaseName.length()>0) ){
    			// Attributes are taken at the same index as the model entry. The attributes list
    			// must line up with the standby list and be at least as long.
    			LUWManageMultipleHADRCommandStandbyDatabaseAttributes standbyAttributes = (LUWManageMultipleHADRCommandStandbyDatabaseAttributes) manageHADRCommandAttributes.getStandbyDatabasesAttributes().get(index);
    			// Flags are checked in the order start, stop, takeover, so only the first one set
    			// counts. Takeover activates the database instead of deactivating it. For example,
    			// with database SAMPLE and force set, the last statement is "TAKEOVER HADR ON
    			// DATABASE SAMPLE BY FORCE".
    			if (standbyDatabase.isStartHADR()) {
    				scriptStatements.add(new StringBuilder().append("-- On standby database - ").append(getDatabaseIdentity(standbyAttributes)).toString());
    				scriptStatements.add(new StringBuilder().append("ATTACH TO ").append(standbyInstanceName).toString());
    				scriptStatements.add(new StringBuilder().append("DEACTIVATE DATABASE ").append(databaseName).toString());
    				// A standby start never gets a BY FORCE suffix; only the primary start and the
    				// takeover can carry one.
    				scriptStatements.add(new StringBuilder().append("START HADR ON DATABASE ").append(databaseName)
    																							  .append(" AS STANDBY").toString());
    			} else if (standbyDatabase.isStopHADR()){
    				scriptStatements.add(new StringBuilder().append("-- On standby database - ").append(getDatabaseIdentity(standbyAttributes)).toString());
    				scriptStatements.add(new StringBuilder().append("ATTACH TO ").append(standbyInstanceName).toString());
    				scriptStatements.add(new StringBuilder().append("DEACTIVATE DATABASE ").append(databaseName).toString());
    				scriptStatements.add(new StringBuilder().append("STOP HADR ON DATABASE ").append(databaseName).toString());
    			} else if (standbyDatabase.isTakeover()){
    			    scriptStatements.add(new StringBuilder().append("-- On standby database - ").append(getDatabaseIdentity(standbyAttributes)).toString());
    				scriptStatements.add(new StringBuilder().append("ATTACH TO ").append(standbyInstanceName).toString());
    				scriptStatements.add(new StringBuilder().append("ACTIVATE DATABASE ").append(databaseName).toString());
    				scriptStatements.add(new StringBuilder().append("TAKEOVER HADR ON DATABASE ").append(databaseName)
    																							  .append((standbyDatabase.isTakeoverByForce())?" BY FORCE":"").toString());
    			}
    		}
    		
            LUWManageMultipleHADRCommandAttributes adminCommandAttributes = (LUWManageMultipleHADRCommandAttributes) ExpertAssistantUtilities.getAdminCommandAttributes(manageHADRCommand);
            // This runs outside the managed-database check, so any standby whose attributes have a
            // profile gets a descriptor, even if its script has no statements. The profile is cast
            // straight to IConnectionProfile, so it must be one.
            if (adminCommandAttributes.getStandbyDatabasesAttributes().get(index) != null)
            {
                if (((LUWManageMultipleHADRCommandStandbyDatabaseAttributes) adminCommandAttributes.getStandbyDatabasesAttributes().get(index)).getConnectionProfile() != null)
                {
                    IConnectionDescriptor connectionDescriptor = IConnectionInformationService.INSTANCE.getConnectionInformation((IConnectionProfile) ((LUWManageMultipleHADRCommandStandbyDatabaseAttributes) adminCommandAttributes.getStandbyDatabasesAttributes().get(index)).getConnectionProfile());

                    //apply the connection descriptor for the object to the script
                    expertAssistantScript.setConnectionDescriptor(connectionDescriptor);
                }
            }

            
    		expertAssistantScript.setScriptStatements(scriptStatements);
    		scripts.add(expertAssistantScript);
    	}
    	return scripts;
    }
    
    /**
     * Formats a database as memberHost(instance), for example node1(db2inst1). Null attributes
     * give an empty string, so the comment line then ends in "- ".
     */
    private String getDatabaseIdentity(LUWManageMultipleHADRCommandDatabaseAttributes databaseAttributes){
    	if (databaseAttributes == null){
    		return "";
    	} else {
    		return new StringBuilder().append(databaseAttributes.getMemberHost())
    								  .append("(")
    								  .append(databaseAttributes.getInstance())
    								  .append(")")
    								  .toString();
    	}
    }

	/**
	 * Returns the Copyright.
	 * @return String - the copyright.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-L29 \ufffd Copyright IBM Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}

}
