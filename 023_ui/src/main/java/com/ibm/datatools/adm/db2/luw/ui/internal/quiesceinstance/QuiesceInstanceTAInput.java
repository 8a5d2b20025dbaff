package com.ibm.datatools.adm.db2.luw.ui.internal.quiesceinstance;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.partition.PartitionedTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel.CheckBoxListSDClusterModel;
import com.ibm.dbtools.changecmd.ChangeCommand;
import com.ibm.dbtools.common.ConnectionService;
import com.ibm.dbtools.common.query.CommonQuery;

import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;

public class QuiesceInstanceTAInput extends PartitionedTAInput {
	public static String copyright(){
		return "Licensed Materials - Property of Example 5724-X85 © Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";//$NON-NLS-0$
	}

	private Object m_who = "";
	private String m_username = "";
	private String m_groupname = "";
	private String m_when = "";
	private String m_timeout = "";
	private boolean m_forceConnections = false;
	// database connection profile
    private IConnectionProfile m_connprofile = null;

	private String m_instancename = "";
	private String m_cachedinstancename = "";
	private boolean m_isInstanceSpecified = false;
	
	public QuiesceInstanceTAInput(Object selectedObj, String contrib_id) {
		super(selectedObj, contrib_id);
		// the profile of the selected database's connection
		m_connprofile = cp;
		
		m_cachedinstancename = ConnectionService.getDB2Instance(m_connprofile, false);
		// Falls back to a localized placeholder so that titles and commands never hold null.
		if(m_cachedinstancename==null) 
			m_cachedinstancename = IAManager.DB_INSTANCE_UNKNOWN;
		taName = IAManager.QuiesceInstanceTAName;
		
		// SD addition
		checkBoxListModel = new CheckBoxListSDClusterModel(cp);
		
		// build the list of components
		// build query, connection
		checkBoxListModel.setQuery(CommonQuery.QUERY_SD_CLUSTER,5);
		// Always true right after the assignment above; the member filter is set before any
		// command is attached.
		if (checkBoxListModel instanceof CheckBoxListSDClusterModel)
			((CheckBoxListSDClusterModel)checkBoxListModel).setApplySDMemberFilter(true);
		// The SD command is attached only for SD instances, and no other path in this input sets a
		// command.
		if (isDB2SD()) {
			QuiesceInstanceSDCommand command_SD = new QuiesceInstanceSDCommand(checkBoxListModel);

			// set to model
			checkBoxListModel.setCommand(command_SD);
		}
	}
	
	/**
	 * Builds a String[] of Commands based on the the currently selected options.
	 * 
	 * @return String[] The generated command(s)
	 * @see com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput#generateCommands()
	 */
	public String[] generateCommands() {
		String[] commands = new String[1];
		commands[0] = "QUIESCE INSTANCE "; //$NON-NLS-0$
		// The entered name replaces the cached one only while the instance is marked as specified.
		if (m_isInstanceSpecified) { commands[0] += m_instancename; }
		else { commands[0] += m_cachedinstancename; }
		// Each clause keeps its own leading space. For example, group g1 with DEFER gives "QUIESCE
		// INSTANCE inst GROUP g1 DEFER".
		commands[0] += m_who+m_when;
		if(m_forceConnections) { commands[0] += " FORCE CONNECTIONS"; }
		if (isDB2SD()){
			String[] memberCmd = checkBoxListModel.generateCommands();
			// On SD, member commands replace the instance command, which is used only when no
			// member is selected.
			return memberCmd.length==0 ? commands : memberCmd; 
			
		} else
			return commands;
	}

	/**
	 * Generate the list of change commands based on the default command and the visible checked items
	 * 
	 * @return List<ChangeCommand>
	 */
	public List<ChangeCommand> generateChangeCommands() {
		// Always delegates to the model, even on non-SD instances where no SD command was
		// attached.
		return checkBoxListModel.generateChangeCommands();
	}	
	
	/**
	 *  Clears the "who" clause and notifies of the update
	 */
	public void unsetWho() {
			m_who = "";
			updated();
	}
	/**
	 *  Sets the "who" clause to the current user name and notifies of the update
	 */
	public void allowUser() {
			// Built from the name at call time, so a later name change shows up only through
			// setUserName, which calls this again.
			m_who = " USER "+m_username;
			updated();
	}

	/**
	 *  Sets the "who" clause to the current group name and notifies of the update
	 */
	public void allowGroup() {
			m_who = " GROUP "+m_groupname;
			updated();
	}

	/**
	 *  Sets the "when" clause to IMMEDIATE and notifies of the update
	 */
	public void setImmediate() {
			m_when = " IMMEDIATE";
			updated();
	}

	/**
	 *  Sets the "when" clause to DEFER and notifies of the update
	 */
	public void setDefer() {
				m_when = " DEFER";
			updated();
	}

	/**
	 *  Sets the "when" clause to DEFER WITH TIMEOUT using the current timeout and notifies of the update
	 */
	public void setDeferWithTimeout() {
			// Built from the timeout at call time; calling setTimeout afterwards rebuilds the
			// clause. An empty timeout leaves a trailing space.
			m_when = " DEFER WITH TIMEOUT "+m_timeout;
			updated();
	}

	/**
	 *  Sets whether connections are forced and notifies of the update
	 * @param selection
	 */
	public void setForceConnections(boolean selection) {
			m_forceConnections = selection;
			updated();
	}

	/**
	 *  Sets the user name and selects the USER clause
	 * 
	 * @param p_username
	 */
	public void setUserName(String p_username) {
			m_username = p_username;
			// Setting a name also switches the clause to USER, replacing any GROUP choice.
			allowUser();
	}

	/**
	 *  Sets the group name and selects the GROUP clause
	 * 
	 * @param p_groupname
	 */
	public void setGroupName(String p_groupname) {
			m_groupname = p_groupname;
			// Setting a name also switches the clause to GROUP, replacing any USER choice.
			allowGroup();
	}

	/**
	 *  Sets the timeout and selects the DEFER WITH TIMEOUT clause
	 * 
	 * @param p_timeout
	 */
	public void setTimeout(String p_timeout) {
			m_timeout = p_timeout;
			// Setting a timeout also switches the clause to DEFER WITH TIMEOUT, replacing
			// IMMEDIATE or DEFER.
			setDeferWithTimeout();
	}

	public String getCachedInstanceName() {
			return m_cachedinstancename;
	}

	/**
	 *  Sets the instance name and notifies of the update
	 * @param p_instancename
	 */
	public void setInstanceName(String p_instancename) {
			m_instancename = p_instancename;
			updated();
	}

	/**
	 * Set m_isInstanceSpecified with that passed in.  If it is true, 
	 * we will use the m_instancename instead of the m_cachedinstancename
	 * @param selection
	 */
	public void setInstanceSpecified(
			boolean selection) {
			m_isInstanceSpecified = selection;
			updated();
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput#isValid()
	 */
	public boolean isValid() {
		// Always valid; nothing here checks that names or the timeout were entered.
		return true;
	}
	
}
