/*
 * Holds the state for forcing applications off a database. The constructor resolves the database's
 * connection and builds a PartitionedInstance from its profile. setForceList records the chosen
 * application handles and signals an update, and generateCommands turns them into a single FORCE
 * APPLICATION command.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.applications;

import com.ibm.datatools.adm.db2.luw.ui.internal.applications.properties.Application;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.partition.PartitionedTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.PartitionedInstance;

import java.util.ArrayList;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * This class represents the input to the Applications Task Assistant
 */
public class ApplicationsTAInput extends PartitionedTAInput {
	
	public static String copyright(){
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
	
	/**
	 * Text placed verbatim inside the command's parentheses; an empty string means nothing is
	 * chosen.
	 */
	private String appHandleArray = "";
	private ArrayList<Application> applicationList;

	public ApplicationsTAInput(Object selectedObj, String contrib_id) {
		super(selectedObj, contrib_id);
		taName = IAManager.ApplicationsTAName;
		
		applicationList = new ArrayList<Application>();
				
		// The selected object must be a Database; anything else throws ClassCastException.
		Database database = (Database)selectedObj;
		
		ConnectionInfo m_connInfo = (ConnectionInfo)ConnectionUtil.getConnectionForEObject(database);
		// With no connection, instanceModel is not built and isValid is not set to true here.
		if (m_connInfo != null) 
		{
			IConnectionProfile m_connprofile = m_connInfo.getConnectionProfile();
			instanceModel = new PartitionedInstance(m_connprofile);
			isValid = true;
		}
	}

	public String[] generateCommands() {
		String[] commands =  new String[1];
		
		// Returns null rather than an empty array when no handles are set.
		if (appHandleArray.isEmpty()) return null;
		
		// For example, a list of "12, 15" yields FORCE APPLICATION (12, 15) MODE ASYNC.
		commands[0] = "FORCE APPLICATION (" + appHandleArray + ") MODE ASYNC";
		return commands;
	}
	
	public void setForceList(String forceAppList){
		
		appHandleArray = forceAppList;
		
		// Calls the inherited updated() after storing the list, so whatever it refreshes sees the
		// new value.
		updated();
	}

	/**
	 * Returns the live list, not a copy; it starts empty and this class never adds to it.
	 */
	public ArrayList<Application> getApplicationList() {
		return applicationList;
	}

	@Override
	public boolean isValid() {
		// Only an empty string is rejected; a null list, possible through setForceList(null),
		// counts as valid.
		if (appHandleArray != null) if (appHandleArray.isEmpty()) return false;
		return true;
	}
	
	public String getToolTipText() {
		return IAManager.ApplicationsTA_ForceApplications+" "+getName();
	}
}
