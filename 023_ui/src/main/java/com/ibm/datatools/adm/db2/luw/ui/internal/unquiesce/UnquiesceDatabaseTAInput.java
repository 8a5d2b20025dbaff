/*
 * Holds the unquiesce database settings and produces the command text. The constructor always
 * builds a cluster member model, and on pure-scale systems it also enables member filtering and
 * attaches UnquiesceDatabaseSDCommand. generateCommands then prefers those member commands over
 * the plain statement.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.unquiesce;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.partition.PartitionedTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel.CheckBoxListSDClusterModel;
import com.ibm.dbtools.common.query.CommonQuery;

public class UnquiesceDatabaseTAInput extends PartitionedTAInput {
	
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00A9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

	private boolean m_isInstanceSpecified = false;

	private String m_instancename = ""; //$NON-NLS-N$
	
	
    public UnquiesceDatabaseTAInput (Object selectedObj, String contrib_id) {
		super (selectedObj, contrib_id);
		taName = IAManager.UnquiesceTAName;
		// The model is always the cluster model, queried for its members, but the filter and
		// command below are set only for pure-scale systems.
		checkBoxListModel = new CheckBoxListSDClusterModel(cp);
		checkBoxListModel.setQuery(CommonQuery.QUERY_SD_CLUSTER, 5); 
		// The member filter and the SD command are attached only on pure-scale systems, so
		// elsewhere this class sets no command on the model.
		if (isDB2SD()) {
			if (checkBoxListModel instanceof CheckBoxListSDClusterModel)
				((CheckBoxListSDClusterModel)checkBoxListModel).setApplySDMemberFilter(true);
			
			UnquiesceDatabaseSDCommand command_SD = new UnquiesceDatabaseSDCommand(checkBoxListModel);
			checkBoxListModel.setCommand(command_SD);
		}
	}

	public String[] generateCommands () {
		// The default result is the single UNQUIESCE DATABASE statement.
		String[] commands = new String[1];
		commands[0] = "UNQUIESCE DATABASE"; //$NON-NLS-N$
		if (isDB2SD()) {
			String[] memberCmd = checkBoxListModel.generateCommands();
			// On pure-scale systems the member commands replace the default whenever any member is
			// checked. With members 1 and 3 checked, the result is two db2start commands; with
			// none checked, it falls back to UNQUIESCE DATABASE.
			if (memberCmd.length == 0)
				return commands;
			else
				return memberCmd;
		}
		else
			return commands;
	}	 
 
	/**
	 * Only stores the flag; this class does not read it back.
	 */
	public void setInstanceSpecified (boolean selection) { 
		this.m_isInstanceSpecified = selection; 
	}	 

	public void setInstanceName (String p_instancename) { 
		this.m_instancename = p_instancename;
	}
	 
	/**
	 * Always reports valid, so no setting here blocks the task.
	 */
	public boolean isValid () {
		return true;
	}
}
