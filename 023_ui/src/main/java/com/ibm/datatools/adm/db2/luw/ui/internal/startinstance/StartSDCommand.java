package com.ibm.datatools.adm.db2.luw.ui.internal.startinstance;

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
 * This command builds start commands for an SD cluster: the host commands, a plain db2start, or
 * one db2start MEMBER or CF per selected item.
 */
public class StartSDCommand extends CheckBoxListCommand
{
  private CheckBoxListSDClusterModel sdModel;
  // Indices into the start command strings
  public static final int DB2START = 0;
  public static final int MEMBER = 1;
  public static final int CA = 2;

  public static String copyright()
  {
    return "Licensed Materials - Property of Acme 5724-X85 \u00a9 Copyright Acme Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd."; //$NON-NLS-1$
  }
  public static final String[] START_COMMANDS = { "db2start", //$NON-NLS-1$ 
      "MEMBER", //$NON-NLS-1$
      "CF"  //$NON-NLS-1$
  };

  public StartSDCommand(CheckBoxListModel instance)
  {
    this.instance = instance;
    sdModel = (CheckBoxListSDClusterModel)instance;
  }

  /**
   * Generate the start SD commands as a string. If the host option is selected,
   * the host commands of the model are returned. Otherwise either of the form db2start
   * if the operation is for all members, or a db2start MEMBER/CF <number> for each
   * member number being operated on.
   */
  
  public String[] generateCommands()
  {
     // The host commands are stored by StartInstanceTAInput.generateHostCommands, so that method
     // has to run first for this branch to return current values.
     if (sdModel.isHostOptionSelected() )
    	 return (sdModel.getHostCommands());
    else
    	 return( memberCommands());
  }
  
   /**
    * With everything selected, nothing selected, or the instance not SD, this returns the single
    * plain db2start.
    */
   public String[]  memberCommands()
   {
	  ArrayList<String> commands = new ArrayList<String>();
	    // Check to see if we need to do all the selected members. This is the
	    // normal case.
	    boolean all = true;
	    if (instance.isDB2SD())
	      all =  instance.areAllSelected();
	    if ((!all) && (instance.getNumOperatedOn() > 0 ) )
	    {
	    	 // Use the sorted list
	       for (CheckBoxListItem item: instance.getSortedList()) {
	           if (item.getOperateOn())
	           { 
	        	  // Any member type other than "CF" uses the MEMBER keyword. A null attribute 6 on
	        	  // a selected item throws here.
	        	  int idx = 1;
	        	  // attribute 6 holds the member type
	        	  String item_attribute =  (String) item.getAttribute(6);
	        	  // For example, a CF item numbered 128 gives "db2start CF 128", and a member
	        	  // numbered 0 gives "db2start MEMBER 0".
	        	  if (item_attribute.equals("CF")) //$NON-NLS-1$
	        		  idx = 2;
	             // attribute 2 holds the member number
	             commands
	                      .add(
	                    		  START_COMMANDS[DB2START] + " " + START_COMMANDS[idx] + " " //$NON-NLS-1$ //$NON-NLS-2$
	                          +item.getAttribute(2)); 
	           }
	         }
	    } else {
	      commands.add(START_COMMANDS[DB2START]);
	    }
	    String[] serializedCommands = new String[commands.size()];
	    return (String[]) commands.toArray(serializedCommands);
   }
  /**
   * Generate the start SD  commands as ODA ChangeCommands
   */
  public List<ChangeCommand> generateChangeCommands()
  {
	  List<ChangeCommand> result=null;


	  // Multiple commands become one parallel composite change command, and a single command uses
	  // the default handling.
	  if (generateCommands().length >1){
	       result = new ArrayList<ChangeCommand>();
	    ChangeListManager clm = instance.getChangeListManager();
           // get the list of ChangeCommands
           List<ChangeCommand> cl = clm.getChangeList(getCommandsAsString());
           LuwCmdCompositeChangeCommand compCmd = new LuwCmdCompositeChangeCommand();
               for (ChangeCommand cmd : cl ) {
                 compCmd.addChangeCommand(cmd);
               }
               compCmd.setExecutionParallel(true);
		result.add(compCmd);
		return result;
	  }else {
              result =  super.generateChangeCommands();
	  }
      return result;
  }

}
