/*
 * Prepares the model for a recover command. Most of the work is delegated to a
 * LUWRecoverCommandModelHelperAdapter, which is created once on first use and cached. The helper
 * itself only chooses the command class and supplies the attributes object. If the first selected
 * object belongs to a partitioned database, a DPF command is built and every database partition is
 * added to it. Otherwise a plain recover command is built.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.recover;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.LUWRecoverCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.LUWRecoverDPFCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.recover.ILUWRecoverCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.recover.LUWRecoverCommandModelHelperAdapter;

public class LUWRecoverCommandModelHelper extends LUWGenericCommandModelHelper implements ILUWRecoverCommandModelHelper {
	
	private LUWRecoverCommandModelHelperAdapter sharedModelHelper;

	/**
	 * The adapter is built lazily and then reused, so every delegating method below shares one
	 * adapter.
	 */
	public LUWRecoverCommandModelHelperAdapter getSharedModelHelper() {
		if(sharedModelHelper == null) {
			sharedModelHelper = createSharedModelHelper();
		}
		return sharedModelHelper;
	}

	/**
	 * The adapter receives the adminCommand reference that is current at its creation. If that
	 * field is later reassigned, the cached adapter does not see the change.
	 */
	protected LUWRecoverCommandModelHelperAdapter createSharedModelHelper() {
		return new LUWRecoverCommandModelHelperAdapter(adminCommand, this);
	}
	
	@Override
	protected void initializeModelWithInstanceAndDatabaseProperties() {
		getSharedModelHelper().initializeModelWithInstanceAndDatabaseProperties();
	}

	protected void addSelectedObjectsToAdminCommand() {
		getSharedModelHelper().addSelectedObjectsToAdminCommand();
	}	
	
	@Override
	protected AdminCommand getAdminCommand(){

		// Only the first selected element decides whether the command is partitioned. Any other
		// selected elements are not checked here.
		Object referencedObject = selection.getFirstElement();
		
		if(isDatabasePartitioned(referencedObject))
		{
		    LUWRecoverDPFCommand recoverCommand = 
		    	LUWRecoverCommandFactory.eINSTANCE.createLUWRecoverDPFCommand();
		    // The partitions are added before the command is returned, so callers get a DPF
		    // command that already lists all of them.
		    addDatabasePartitionsToModel(recoverCommand, getAllDatabasePartitions(referencedObject));
		    return recoverCommand;
		}
		else
		{
			return LUWRecoverCommandFactory.eINSTANCE.createLUWRecoverCommand();
		}		
	}
	
	protected AdminCommandAttributes getAdminCommandAttributes() {
		return LUWRecoverCommandFactory.eINSTANCE.createLUWRecoverCommandAttributes();
	}

	protected String getAdminCommandDescription() {
		return getSharedModelHelper().getAdminCommandDescription();
	}

	protected String getAdminCommandName() {
		return getSharedModelHelper().getAdminCommandName();
	}

	protected String getAdminCommandTitle() {
		return getSharedModelHelper().getAdminCommandTitle();
	}
	
	public String getDatabaseName() {
		return getSharedModelHelper().getDatabaseName();
	}
	
	public static String copyright() { 
		return "Licensed Materials - Property of Example Corp. \ufffd Copyright Example Corp. 2005, 2013. All Rights Reserved.";
	}

}
