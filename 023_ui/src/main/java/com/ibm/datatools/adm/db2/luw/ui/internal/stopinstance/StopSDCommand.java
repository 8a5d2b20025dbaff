package com.ibm.datatools.adm.db2.luw.ui.internal.stopinstance;

import com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel.CheckBoxListCommand;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel.CheckBoxListItem;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel.CheckBoxListModel;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel.CheckBoxListSDClusterModel;
import com.ibm.datatools.changecmd.db2.luw.LuwCmdCompositeChangeCommand;
import com.ibm.dbtools.changecmd.ChangeCommand;
import com.ibm.dbtools.changecmd.ChangeListManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends CheckBoxListCommand and provides the actual command line to be
 * executed for each of the 5 combination of options (i.e., quiesce int_val,
 * db2stop, and db2stop force, etc)
 */
public class StopSDCommand extends CheckBoxListCommand {


    /**
     * Same object as the inherited instance, kept under its cluster type so host-option calls need
     * no cast. The constructor cast fails for any model that is not a CheckBoxListSDClusterModel.
     */
    private CheckBoxListSDClusterModel sdModel;

    /**
     * Indexes into START_COMMANDS below; the order of that array must match these values.
     */
    public static final int DB2STOP_FORCE = 0;

    public static final int MEMBER = 1;

    public static final int CA = 2;

    public static final int QUIESCE = 3;

    public static final int DB2STOP = 4;

    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }

    /**
     * Pieces of stop command lines, indexed by the constants above. Despite the name, every entry
     * builds a db2stop command.
     */
    public static final String[] START_COMMANDS = {
            "db2stop FORCE", //DB2STOP_FORCE			// $NON-NLS-1$
            "MEMBER", //MEMBER			// $NON-NLS-1$
            "CF", //CA				// $NON-NLS-1$
            "QUIESCE", //QUIESCE			// $NON-NLS-1$
            "db2stop" //DB2STOP			// $NON-NLS-1$
    };

    /**
     * Constructor
     * 
     * @param instance
     */
    public StopSDCommand(CheckBoxListModel instance) {
        this.instance = instance;
        // Throws ClassCastException when the model is not an SD cluster model, so this command
        // only serves SD instances.
        sdModel = (CheckBoxListSDClusterModel) instance;
    }

    /**
     * @return an array of command strings
     */
    public String[] generateCommands() {

        // if we are using SD, and the "host" option is selected, 
        // call the sdModel to generate commands
        if (sdModel.isHostOptionSelected()) {
            // The host option bypasses the member/CF selection entirely.
            return sdModel.getHostCommands();
        }
        // for all other cases, we loop through the tree of all members/cfs
        // to determine the correct list of commands to issue --- please note,
        // the order of the commands should reflect the order of the members/cfs
        // as displayed within the tree.
        else {
            return memberCommands();
        }

    }

    /**
     * Builds one stop command per selected member or CF, or a single
     * "db2stop FORCE" when everything (or nothing) is selected.
     * 
     * @return an array of command strings
     */
    public String[] memberCommands() {
        ArrayList<String> commands = new ArrayList<String>();
        // A non-SD instance keeps all true, so it always gets a single plain "db2stop FORCE".
        boolean all = true;
        boolean all_cfs = false;
        if (instance.isDB2SD()) {
            all = instance.areAllSelected();
            all_cfs = instance.areAllCFSSelected();
        }
        // Per-item commands are built only for a partial selection with at least one item;
        // selecting everything, all CFs, or nothing falls back to one "db2stop FORCE".
        if (!all && !all_cfs && instance.getNumOperatedOn() > 0) {
            // The sorted list keeps the commands in the order the members and CFs are displayed.
            java.util.List<? extends CheckBoxListItem> items = ((CheckBoxListModel) instance).getSortedList();
            for (CheckBoxListItem item : items) {
                if (item.getOperateOn()) {
                    int idx = MEMBER;
                    // Attribute 6 holds the item type and attribute 2 the member or CF id; a null
                    // type throws here.
                    if (((String) item.getAttribute(6)).equalsIgnoreCase("MEMBER")) { //$NON-NLS-1$
                        StringBuffer command = new StringBuffer();
                        // With a force/defer value the command uses plain db2stop plus QUIESCE;
                        // with none it uses db2stop FORCE. Example: member 0 and value 30 give
                        // "db2stop MEMBER 0 QUIESCE 30 ".
                        if (instance.getForceDeferOption().length() > 0)
                            command.append(START_COMMANDS[DB2STOP] + " "); //$NON-NLS-1$
                        else
                            command.append(START_COMMANDS[DB2STOP_FORCE] + " "); //$NON-NLS-1$
                        command.append(START_COMMANDS[idx] + " " + ((String) item.getAttribute(2)) + " "); //$NON-NLS-1$//$NON-NLS-2$
                        if (instance.getForceDeferOption().length() > 0) {
                            // "-1" means quiesce with no timeout, so only the keyword is appended.
                            if (instance.getForceDeferOption().equals("-1")) command.append(START_COMMANDS[QUIESCE] + " "); //$NON-NLS-1$
                            else
                                command.append(START_COMMANDS[QUIESCE] + " " + instance.getForceDeferOption() + " "); //$NON-NLS-1$//$NON-NLS-2$
                        }
                        commands.add(command.toString());
                    } else idx = CA;
                    // Compared case-sensitively, unlike the MEMBER test; a CF is always stopped
                    // with FORCE and no quiesce option. Example: "db2stop FORCE CF 128".
                    if (((String) item.getAttribute(6)).equals("CF")) { //$NON-NLS-1$
                        idx = CA;
                        commands.add(START_COMMANDS[DB2STOP_FORCE] + " " + START_COMMANDS[idx] //$NON-NLS-1$
                                + " " + ((String) item.getAttribute(2))); //$NON-NLS-1$ 
                    }
                }
            }
        } else
            commands.add(START_COMMANDS[DB2STOP_FORCE]);
        String[] serializedCommands = new String[commands.size()];
        return (String[]) commands.toArray(serializedCommands);

    }

    /**
     * @return the change commands for the generated command lines
     */
    public java.util.List<ChangeCommand> generateChangeCommands() {

        // More than one command line becomes one parallel composite; a single line goes through
        // the parent.
        java.util.List<ChangeCommand> result = null;

        // host command or all options implying therein
        if (generateCommands().length > 1) {

            result = new ArrayList<ChangeCommand>();

            // wrap the commands in a composite SD command so that they are
            // executed in parallel
            ChangeListManager clm = instance.getChangeListManager();
            // Every generated line becomes a change command under the same composite.
            List<ChangeCommand> cl = clm.getChangeList(this.getCommandsAsString());
            LuwCmdCompositeChangeCommand compCmd = new LuwCmdCompositeChangeCommand();
            for (ChangeCommand cmd : cl) {
                compCmd.addChangeCommand(cmd);
            }
            // Parallel execution lets the members and CFs stop at the same time rather than one
            // after another.
            compCmd.setExecutionParallel(true);
            result.add(compCmd);

            return result;
        }
        // selected member command
        else {

            // call parent to generate change commands
            result = super.generateChangeCommands();

            return result;
        }
    }

}
