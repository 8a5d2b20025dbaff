package com.ibm.datatools.adm.expertassistant.db2.luw.helper.runstats;

import com.ibm.datatools.adm.command.models.admincommands.CommandObject;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.ILUWGenericCommandModelHelper;
import com.ibm.db.models.db2.luw.LUWTable;

import java.util.List;

/**
 * Model helper for the RUNSTATS assistant; the adapter casts its model helper to this type, so the
 * object it holds must implement it.
 */
public interface ILUWRunstatsCommandModelHelper extends
		ILUWGenericCommandModelHelper {

	/*
	 * Empty String
	 */
	public final static String EMPTY_STRING = "";
	

	/*
	 * This will be used to return marker value to indicate whether
	 * any of the tables have Profile
	 */
	public ProfileExistsFieldValues getProfileExistsFieldValue();

	/*
	 * This will be used to return marker value to indicate whether
	 * LastStatistics Exists for the current table
	 */
	public boolean isLastStatisticsExists(LUWTable table);
	

	/**
	 * This method is used to generate database properties and initialize local variables based on a multiple-table command model helper.
	 */
	public void initializeModelForMultipleTable(List<CommandObject> cmdObjectList);
	
	
	/**
	 * This method is used to generate database properties and initialize local variables based on a single-table command model helper.
	 */
	public void initializeModelForSingleTable(List<CommandObject> cmdObjectList);	

}
