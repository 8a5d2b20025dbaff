package com.ibm.datatools.adm.db2.luw.ui.internal.unquiesceinstance;

import com.ibm.datatools.adm.db2.luw.ui.internal.partition.PartitionedTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel.CheckBoxListSDClusterModel;
import com.ibm.dbtools.changecmd.ChangeCommand;
import com.ibm.dbtools.common.ConnectionService;
import com.ibm.dbtools.common.query.CommonQuery;

import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;

public class UnquiesceInstanceTAInput extends PartitionedTAInput 
{
	/**
	 * Connection profile of the selected object
	 */
	private IConnectionProfile m_connprofile = null;
	private String m_instancename = ""; //$NON-NLS-1$
	
	private String m_cachedinstancename = "";
	private boolean m_isInstanceSpecified = false;

    /**
     * Constructor
     * 
     * @param selectedObject
     * @param contrib_id
     */
	public UnquiesceInstanceTAInput(Object selectedObject, String contrib_id) 
	{
		super(selectedObject, contrib_id);
		
		// the profile of the selected database's connection
		m_connprofile = cp;
		
		// Initialize cache to default instance name taken from the Connection Profile.
		m_cachedinstancename = ConnectionService.getDB2Instance(m_connprofile, false);
		// Falls back to a localized unknown label so the command and titles never contain "null".
		if( m_cachedinstancename == null )
			m_cachedinstancename = com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager.DB_INSTANCE_UNKNOWN;
		
		taName = com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager.UnquiesceInstanceTAName;
		
		// Create checkboxlistmodel depending on status of SD
		checkBoxListModel = new CheckBoxListSDClusterModel(cp);
		// The SD member filter is set only when the model is a CheckBoxListSDClusterModel, which
		// it always is here.
		checkBoxListModel.setQuery(CommonQuery.QUERY_SD_CLUSTER,5);
		if ( checkBoxListModel instanceof CheckBoxListSDClusterModel )
			((CheckBoxListSDClusterModel)checkBoxListModel).setApplySDMemberFilter(true);
		
		// Create commands to use with this model
		if ( isDB2SD())
		{
			UnquiesceInstanceSDCommand command_SD = new UnquiesceInstanceSDCommand(checkBoxListModel);
			checkBoxListModel.setCommand(command_SD);
		}
	}

	/**
	 * Returns an array of strings for given taskassistant's commands.
	 *
	 * @return An array of strings for given task assistant's commands.
	 */
	public String[] generateCommands() 
	{
		String[] commands = new String[1];
		commands[0] = "UNQUIESCE INSTANCE ";
		
	    // With no name specified, the name from the connection profile is used, e.g. "UNQUIESCE
	    // INSTANCE db2inst1".
	    if (m_isInstanceSpecified == true) {
	        commands[0] += m_instancename; }
	    else {
	    	commands[0] += m_cachedinstancename;
	    }
		
	    // For SD, the member commands replace the unquiesce command when any member is selected
		if ( isDB2SD() )
		{
			String memberCmd[] = checkBoxListModel.generateCommands();
			// With no member selected, SD falls back to the plain instance command.
			if ( memberCmd.length == 0 )
				return commands;
			else
				return memberCmd;
		}
		else
		{
			return commands;
		}
	}
	
	
	/**
	 * @see com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput#generateChangeCommands()
	 */
	public List<ChangeCommand> generateChangeCommands()
	{
		// Delegated entirely to the model, so the change commands can differ from generateCommands
		// when no member is selected.
		return checkBoxListModel.generateChangeCommands();
	}

	/**
     * This method is included for tracking the copyright.
     */
	public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. " +
        		"All Rights Reserved. " +
        		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by " +
        		"GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }
	
	/**
	 * Default instance name taken from the connection profile
	 * @return instance name
	 */
	@Override
	public String getCachedInstanceName() {
		return m_cachedinstancename;
	}	
	
	/**
	 * Set user-specified instance name
	 * 
	 */
	public void setInstanceName(String p_instancename) {
		m_instancename = p_instancename;
		
		// Both setters call updated so the preview of the command is regenerated.
		updated();
	}
	
	public void setInstanceSpecified(boolean selection) {
		m_isInstanceSpecified = selection;
		
		updated();
	}

	@Override
	public boolean isValid() {
		// Always valid; even an empty instance name is accepted.
		return true;
	}
}
