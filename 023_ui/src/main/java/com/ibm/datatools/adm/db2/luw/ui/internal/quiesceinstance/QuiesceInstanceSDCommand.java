package com.ibm.datatools.adm.db2.luw.ui.internal.quiesceinstance;

import com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel.CheckBoxListChangeCommand;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel.CheckBoxListItem;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel.CheckBoxListModel;
import com.ibm.datatools.changecmd.db2.luw.LuwCmdCompositeChangeCommand;
import com.ibm.dbtools.changecmd.ChangeCommand;
import com.ibm.dbtools.changecmd.ChangeListManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class QuiesceInstanceSDCommand extends CheckBoxListChangeCommand {
	public static String copyright(){
		return "Licensed Materials - Property of Example 5724-X85 © Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";//$NON-NLS-0$
	}
	
	// indexes into static command components arrays
	private static final int DB2STOP = 0;
	private static final int MEMBER = 1;
	private static final int QUIESCE = 2;
	
	/**
	 * The entries are indexed by DB2STOP, MEMBER and QUIESCE; reordering the array changes the
	 * commands it builds.
	 */
	public static final String[] START_COMMANDS = {"db2stop ",	"MEMBER", "QUIESCE",};
	
	/**
	 * @param sdInstance the SD cluster model the commands are built from
	 */
	public QuiesceInstanceSDCommand(CheckBoxListModel sdInstance) {
		super();
		this.instance = sdInstance;
	}
	
	/**
	 * Returns array of commands based on the visible checked items
	 * @return String[] 
	 */
	public String[] generateCommands() {
		ArrayList<String> commands = new ArrayList<String>();
		int index = DB2STOP;

		// Yields nothing unless the instance is SD and at least one item is marked to operate on.
		if (instance.isDB2SD() && instance.getNumOperatedOn()!=0){

			String selectedMembers = ""; //$NON-NLS-0$
			
			if (instance.getNumOperatedOn()>0){
				List<CheckBoxListItem> sortedList = instance.getSortedList();
				Iterator<CheckBoxListItem> itr = sortedList.iterator();
				while (itr.hasNext()) {
					CheckBoxListItem item = (CheckBoxListItem)itr.next();
					if (item.getOperateOn()){
						index = MEMBER;
						// attribute 6 holds the item type, attribute 2 the member name
						if (item.getAttribute(6).equalsIgnoreCase("MEMBER")){
				  			selectedMembers = (String) item.getAttribute(2);
				  			// "db2stop " ends with a space, and a space is added before a
				  			// non-empty option, so the gaps double. For member m1 and option FORCE
				  			// this gives "db2stop  MEMBER m1 QUIESCE  FORCE".
				  			String command = START_COMMANDS[DB2STOP] + " "+START_COMMANDS[index]+" "+selectedMembers+" "+START_COMMANDS[QUIESCE]+" "+ (instance.getForceDeferOption().length()>0 ? " "+instance.getForceDeferOption() : "");
							commands.add(command);
						}
					}
				}
			}
		}
		// Returns an empty array, never null, when no member qualifies.
		String[] serializedCommands= new String[commands.size()];
		return (String[]) commands.toArray(serializedCommands);
	}
	
	/**
	 * Generates the list of change commands based on the visible checked item count
	 *
	 * @return List<ChangeCommand>
	 */
	public List<ChangeCommand> generateChangeCommands() {
		List<ChangeCommand> result = null;
		// test to see if we have any auto-generated commands
		if (generateCommands().length>1){
			// create change command list based on those values then add them as children off of a master parallel exec composite command.
			result = new ArrayList<ChangeCommand>();
			ChangeListManager clm = instance.getChangeListManager();
			List<ChangeCommand> cl = clm.getChangeList(getCommandsAsString());
			LuwCmdCompositeChangeCommand compCmd = new LuwCmdCompositeChangeCommand();
			Iterator<ChangeCommand> changeCmdIterator = cl.iterator();
			while (changeCmdIterator.hasNext()) {
				ChangeCommand cmd = changeCmdIterator.next();
				compCmd.addChangeCommand(cmd);
			}
			// All member commands go into one composite that runs them in parallel, so they
			// execute together as one change.
			compCmd.setExecutionParallel(true);
			result.add(compCmd);
		} else {
			result = super.generateChangeCommands();
		}
		return result;
	}

}
