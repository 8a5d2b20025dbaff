package com.ibm.datatools.adm.db2.luw.ui.internal.stopinstance;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.partition.PartitionedTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel.CheckBoxListItem;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel.CheckBoxListSDClusterModel;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.PartitionedInstance;
import com.ibm.dbtools.changecmd.ChangeCommand;
import com.ibm.dbtools.common.query.CommonQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * Chooses between two command models. SD clusters use per-host db2stop commands from the checkbox
 * list model; other instances use the partition model.
 */
public class StopInstanceTAInput extends PartitionedTAInput {
	/**
	 * ConnectionProfile
	 */
	private IConnectionProfile m_connprofile = null;

	/**
	 * Name of Instance
	 */
	private String m_instancename = ""; //$NON-NLS-1$

	/**
	 * Is Instance specified?
	 */
	private boolean m_isInstanceSpecified = false;
	
	public StopInstanceTAInput(Object selectedObj, String contrib_id) {
		super(selectedObj, contrib_id);
	
	    // The profile of the selection (an Instance's current one, or a database's connection)
	    // backs both models.
	    m_connprofile = cp;
	     
	     instanceModel = new PartitionedInstance(m_connprofile);
	     m_cachedinstancename = ((PartitionedInstance)instanceModel).getInstance(false);
	     if (m_cachedinstancename == null)
	     {	
	    	// If the instance name cannot be read, a placeholder label is used so titles never
	    	// show null.
	    	m_cachedinstancename = IAManager.DB_INSTANCE_UNKNOWN;
	     }
		// add a partition command instance here
		StopPartitionedCommand command = new StopPartitionedCommand(instanceModel);
		// set the partition command (db2stop FORCE)
		instanceModel.setPartitionCommand(command);
		// create the DB2 SD cluster model for this connection
		checkBoxListModel = new CheckBoxListSDClusterModel(cp);
		// Sets the query that lists the SD cluster hosts, which feeds the host checkbox list.
		checkBoxListModel.setQuery(CommonQuery.QUERY_SD_CLUSTER, 5);
        // The SD command is attached only for DB2 SD instances; elsewhere the checkbox model is
        // left without a command.
        if (this.isDB2SD()) {
        	// now set SD command (issues db2stop force instance on <hostname>)
			StopSDCommand command_SD = new StopSDCommand(checkBoxListModel);
			checkBoxListModel.setCommand(command_SD);
        }
	      
	     this.isValid = true;
	     this.taName = IAManager.StopInstanceTAName;
	}
	/** 
	 * Sets the instance name.
	 */
	public void setInstanceName(String p_instancename)
	{
		m_instancename = p_instancename;
	}
	/**
	 * Sets whether the instance has been specified or not.
	 */
	public void setInstanceSpecified(boolean p_instancespecified)
	{
		m_isInstanceSpecified = p_instancespecified;
	}
	/** 
	 * Generate Commands
	 */
	public String[] generateCommands()
	{
		if (this.isDB2SD())
		{
			// Host commands must be rebuilt from the current selection before the model serializes
			// them.
			this.generateHostCommands();
			return checkBoxListModel.generateCommands();
		}
		else
		{
			return instanceModel.generateCommands();
		}
	}
	
	/** 
	 * Generate ChangeCommands
	 */
	public List<ChangeCommand> generateChangeCommands()
	{
		if (this.isDB2SD())
		{
			return checkBoxListModel.generateChangeCommands();
		}
		else
		{
			return instanceModel.generateChangeCommands();
		}
	}
	
	/**
	 * setStopHostOption sets a flag on the model indicating whether or not to perform all
	 * actions with the HOST option.
	 */
	public void setStopHostOption(boolean hostOptionSelected)
	{
		// Only valid when the checkbox model is the SD cluster model; the cast fails otherwise.
		CheckBoxListSDClusterModel sdModel = (CheckBoxListSDClusterModel)checkBoxListModel;
		sdModel.setHostOption(hostOptionSelected);
		this.updated(); 
	}
	/*
	 * generate host commands.  based on selected hosts, run db2stop instance on <hostname>,
	 * each distinct command only once
	 */
	public void generateHostCommands()
	{

		 ArrayList<String> commands = new ArrayList<String>();
	        // With no hosts chosen, an empty command array is stored.
	        if (checkBoxListModel.getNumOperatedOn() > 0) { // only when at least one host is selected
	            for (CheckBoxListItem item : checkBoxListModel.getSortedList()){
					// Attribute 3 of each item is taken to be the host name.
					String hostName = (String)item.getAttribute(3);
					if (item.getOperateOn()){
						String command =  "db2stop FORCE INSTANCE" + " ON " + hostName ;
						commands.add(command);
					}	
	            }
	        }
	        // Sorting puts identical commands next to each other, so the loop only has to compare
	        // each command with the one before. For example, host lists a, b, a become two
	        // commands.
	        Collections.sort(commands);
	        ArrayList<String> newCommands = new ArrayList<String>();
	        String preItem = "";
	        Iterator<String> commandsIter = commands.iterator();
	        while (commandsIter.hasNext()) {
	        	String item = commandsIter.next();
	        	if (preItem.equals(item) == false) {
	        		newCommands.add(item);
	        		preItem = item;
	        	}
	        }
	        CheckBoxListSDClusterModel sdModel = (CheckBoxListSDClusterModel)checkBoxListModel;
	        String[] serializedCommands = new String[newCommands.size()];
	        sdModel.setHostCommands(newCommands.toArray(serializedCommands));
	}

	public static String copyright()
	{
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}	

	public String getToolTipText() {
		return IAManager.StopInstanceTA_StopInstance + " " + getName(); //$NON-NLS-1$
	}

}
