/*
 * Fills in a RUNSTATS command model for the tables chosen by the user. On initialization it
 * registers a DBCFG query for the auto_runstats setting, reads the value back and stores a
 * localized enabled or not-enabled message. It then hands the command objects to the model
 * helper's single-table or multiple-table setup and sets the default action. It also turns the
 * selection into command objects and builds the title. It holds a profile-existence marker and a
 * per-table last-statistics map for later readers.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.helper.runstats;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandExecutionRunner;
import com.ibm.datatools.adm.command.models.admincommands.CommandObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.LUWRunstatsActionsType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.LUWRunstatsCommandPackage;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.LUWGenericCommandModelHelperAdapter;
import com.ibm.datatools.adm.expertassistant.db2.luw.util.LUWNameTitleFormatProvider;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;
import com.ibm.db.models.db2.luw.LUWIndex;
import com.ibm.db.models.db2.luw.LUWTable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.osgi.util.NLS;

public class LUWRunstatsCommandModelHelperAdapter extends LUWGenericCommandModelHelperAdapter
{

	public LUWRunstatsCommandModelHelperAdapter(AdminCommand command,AbstractCommandModelHelper cmh)
	{
		super(command, cmh);
	}

	/**
	 * Key under which the auto_runstats query is registered and under which its result is read
	 * back.
	 */
	private static String AUTOMATIC_RUNSTASTS_CONFIG_ON_DATABASE = "com.ibm.dbtools.cme.db.autorunstatsConfigOnDatabase";
	
	/*
	 * Used to store mapping for Table for whether its Last Statistics Exists
	 */
	private Map<LUWTable,Boolean> tableLastStatisticsMap = new HashMap<LUWTable,Boolean>();
	
	/*
	 * Stores the intermediate value which gets calculated by iterating
	 * through all the tables in commandObjects( by looking at their
	 * LastStatistics
	 */
	private ProfileExistsFieldValues profileExistsFieldValue = null;

	
	@Override
	public void initializeModelWithInstanceAndDatabaseProperties() {
		List<CommandObject> commandObjectList = adminCommand.getCommandObjects();

		// AUTO RUNSTATS:
		((ILUWRunstatsCommandModelHelper)modelHelper).getDatabasePropertyQueryMap().put(AUTOMATIC_RUNSTASTS_CONFIG_ON_DATABASE,
				"SELECT value FROM SYSIBMADM.DBCFG WHERE name = 'auto_runstats'");
		// The lookup depends on the query having been put into the property query map just above
		// under this same key, so the two steps must stay in this order.
		String autoRunstatsConfig = getDatabaseProperty(AUTOMATIC_RUNSTASTS_CONFIG_ON_DATABASE);

		// The comparison ignores case, so "on" or "On" also count as enabled; any other value,
		// including an empty one, gives the not-enabled message.
		if (autoRunstatsConfig.equalsIgnoreCase("ON")){
			setModelSingleFeatureValue(adminCommandAttributes,
					LUWRunstatsCommandPackage.eINSTANCE.getLUWRunstatsCommandAttributes_AutomaticRunstatsConfig(),modelHelper.getLocalizedMessage("RUNSTATS_AUTO_RUNSTAS_ENABLED"));
		}
		else {
			setModelSingleFeatureValue(adminCommandAttributes,
					LUWRunstatsCommandPackage.eINSTANCE.getLUWRunstatsCommandAttributes_AutomaticRunstatsConfig(),modelHelper.getLocalizedMessage("RUNSTATS_AUTO_RUNSTAS_NOT_ENABLED"));
		}
		
		
		// Exactly one command object takes the single-table path; zero or several take the
		// multiple-table path.
		if( commandObjectList.size() == 1){
			((ILUWRunstatsCommandModelHelper)modelHelper).initializeModelForSingleTable(commandObjectList);
		}
		else{
			((ILUWRunstatsCommandModelHelper)modelHelper).initializeModelForMultipleTable(commandObjectList);
		}
		// The action type is written after the table setup, so update statistics now is the value
		// the command starts with.
		setModelSingleFeatureValue(adminCommand,
				LUWRunstatsCommandPackage.eINSTANCE.getLUWRunstatsCommand_RunstatsActionsType(),LUWRunstatsActionsType.UPDATE_STATISTICS_NOW);
	}



	/**
	 * Only JDBC and CLP are offered, and a new array is built on each call.
	 */
	public AdminCommandExecutionRunner[] getSupportedRunners() {
		AdminCommandExecutionRunner[] array = {AdminCommandExecutionRunner.JDBC, AdminCommandExecutionRunner.CLP};
		return array;
	}



	/**
	 * A selected table is used as is, and a selected index contributes its owning table; any other
	 * kind of selected object adds nothing.
	 */
	public void addSelectedObjectsToAdminCommand() {
		for(Object object : modelHelper.getSelection().toArray()) {
			LUWTable table = null;			
			if (object instanceof LUWTable) {
				table = (LUWTable) object;
			} else if (object instanceof LUWIndex) {
				table = (LUWTable) ((LUWIndex) object).getTable();
			}
			if( table != null){
				createCommandObjectFeature(table);
			}
		}
	}

	
	public String getAdminCommandDescription() 
	{
		return modelHelper.getLocalizedMessage("RUNSTATS_GENERAL_DESCRIPTION");
	}

	/**
	 * The name is built exactly like the title: the RUNSTATS_TITLE message is bound with the
	 * referenced object names from the current selection.
	 */
	public String getAdminCommandName() 
	{
		List objects = modelHelper.getSelection().toList();
		LUWNameTitleFormatProvider provider = new LUWNameTitleFormatProvider(modelHelper, objects);
		return NLS.bind(modelHelper.getLocalizedMessage("RUNSTATS_TITLE"), provider.getReferencedObjectsForTitle());
	}
	
	public String getAdminCommandTitle() 
	{
		List objects = modelHelper.getSelection().toList();
		LUWNameTitleFormatProvider provider = new LUWNameTitleFormatProvider(modelHelper, objects);
		return NLS.bind(modelHelper.getLocalizedMessage("RUNSTATS_TITLE"), provider.getReferencedObjectsForTitle());
	}	

	/**
	 * The value stays null until setProfileExistsFieldValue is called.
	 */
	public ProfileExistsFieldValues getProfileExistsFieldValue() {
		return profileExistsFieldValue;
	}

	public void setProfileExistsFieldValue(
			ProfileExistsFieldValues profileExistsFieldValue) {
		this.profileExistsFieldValue = profileExistsFieldValue;
	}


	
	/**
	 * Returns true only when the vendor is exactly "DB2 UDB" and the version is exactly "V9.1";
	 * the match is case-sensitive.
	 */
	public boolean isDB2LUW91(){
		ConnectionProfileUtilities cpu = ExpertAssistantUtilities.getAdminCommandModelHelper(adminCommand).getConnectionProfileUtilities();
		String databaseVendor = cpu.getDatabaseVendorFromProfile();
		String databaseVersion = cpu.getDatabaseVersion();
		// Find out whether its DB2LUW-V9.1?
		if( databaseVendor.equals("DB2 UDB")  && databaseVersion.equals("V9.1")){
			return true;
		}
		return false;
	}
	
    /*
     * This will be used to return marker value to indicate whether
     * For particular table(whose 'LastStatistics' would be passed as param.). whether
     * LastStatistics exists
     */
	public boolean isLastStatisticsExists(LUWTable table){
		if( tableLastStatisticsMap != null){
			// The answer comes from the map returned by getTableLastStatisticsMap, so an entry for
			// the table must be stored there before this is called.
			return tableLastStatisticsMap.get(table);
		}
		return false;
	}

	/*
	 * Used to store mapping for Table for whether its Last Statistics Exists
	 */
	public Map<LUWTable,Boolean> getTableLastStatisticsMap(){
		// Returns the field itself rather than a copy, so callers fill this map directly.
		return tableLastStatisticsMap;
	}
	
	public static String copyright()
	{
		return "Licensed Materials - Property of IBM 5724-L29 " + //$NON-NLS-1$
		'\ufffd'+ 
		" Copyright IBM Corp. 2005, 2013. All Rights Reserved. US Government Users " + //$NON-NLS-1$
		"Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}


}
