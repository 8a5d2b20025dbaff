/*
 * Turns the checked members of a check-box list model into db2start commands for a pure-scale
 * system, with one command per checked member.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.unquiesce;

import com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel.CheckBoxListChangeCommand;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel.CheckBoxListItem;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel.CheckBoxListModel;

import java.util.ArrayList;
import java.util.List;

public class UnquiesceDatabaseSDCommand extends CheckBoxListChangeCommand {
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00A9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";	}
	
	/**
	 * Index into START_COMMANDS that selects the member keyword.
	 */
	public static final int MEMBER = 0;
	
	public static final String[] START_COMMANDS = new String[]{"MEMBER", "FORCE"}; //$NON-NLS-N$

	public UnquiesceDatabaseSDCommand(CheckBoxListModel instance_) {
		super();
		instance = instance_;
	}
	/**
	 * Generates the command string based on the checked items.
	 */
	public String[] generateCommands() {
		ArrayList<String> commands = new ArrayList<String>();
		// Returns an empty array when the system is not pure-scale or when nothing is checked;
		// callers treat that as having no member commands.
		if (!instance.isDB2SD() || instance.getNumOperatedOn() == 0)
			return new String[0];
			
		if (instance.getNumOperatedOn() > 0) {
			//Add commands
			List<CheckBoxListItem> list = instance.getSortedList();
			for (CheckBoxListItem item : list) {
				if (item.getOperateOn())
					commands.add("db2start " + START_COMMANDS[MEMBER] + " " + item.getAttribute(2)); //$NON-NLS-N$
			}
		}
		String[] serializedCommands = new String[commands.size()];
		return  commands.toArray(serializedCommands);
	}
}
