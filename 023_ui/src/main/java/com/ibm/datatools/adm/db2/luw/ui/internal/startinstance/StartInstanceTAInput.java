package com.ibm.datatools.adm.db2.luw.ui.internal.startinstance;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.partition.PartitionedTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel.CheckBoxListItem;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel.CheckBoxListSDClusterModel;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.PartitionedInstance;
import com.ibm.dbtools.changecmd.ChangeCommand;
import com.ibm.dbtools.common.query.CommonQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * Input for the start instance TA
 */
public class StartInstanceTAInput extends PartitionedTAInput
{
  private IConnectionProfile m_connprofile;

  private String m_instancename = ""; //$NON-NLS-1$

  private boolean m_isInstanceSpecified = false;

  /**
   * Constructor
   * 
   * @param p_selectedObj
   * @param p_explorerNodeContributorId
   */
  public StartInstanceTAInput(Object p_selectedObj, String p_explorerNodeContributorId)
  {
    // The profile of the selection (an Instance's current one, or a database's connection) drives
    // the instance model.
    super(p_selectedObj, p_explorerNodeContributorId);
    m_connprofile = null;
    m_connprofile = cp;
    instanceModel = new PartitionedInstance(m_connprofile);
    // When the instance name cannot be resolved, the unknown-instance label is shown in its place.
    m_cachedinstancename = ((PartitionedInstance) instanceModel).getInstance(false);
    if (m_cachedinstancename == null)
      m_cachedinstancename = IAManager.DB_INSTANCE_UNKNOWN;
    // The partitioned command is always attached, and the SD command only on an SD cluster, so
    // later isDB2SD checks pick which model produces the commands.
    StartPartitionedCommand command = new StartPartitionedCommand((PartitionedInstance) instanceModel);
    instanceModel.setPartitionCommand(command);
    checkBoxListModel = new CheckBoxListSDClusterModel(cp);
    checkBoxListModel.setQuery(CommonQuery.QUERY_SD_CLUSTER, 5);
    if (isDB2SD()) {
       StartSDCommand command_SD = new StartSDCommand(checkBoxListModel);
       checkBoxListModel.setCommand(command_SD);       
      }
    isValid = true;
    taName = IAManager.StartInstanceTAName;
  }

  public void setInstanceName(String p_instancename)
  {
    m_instancename = p_instancename;
  }

  public void setInstanceSpecified(boolean selection)
  {
    m_isInstanceSpecified = selection;
  }

  /**
   * Generates start instance commands as string.
   * 
   * @return String[] of the start instance commands to execute
   */
  public String[] generateCommands()
  {
    // Host commands are regenerated into the SD model before the model generates its own commands,
    // so the host option sees the current selection.
    if (isDB2SD()) {
      generateHostCommands();
      return (checkBoxListModel.generateCommands());        
    } else               
      return (instanceModel.generateCommands());
  }

  /**
   * Generates start instance commands as ODA ChangeCommands
   * 
   * @return list of the start instance commands as ODA ChangeCommands
   */
  public List<ChangeCommand> generateChangeCommands()
  {
    // Host commands are not regenerated on this path, so the model keeps whatever host commands
    // the last generateCommands call stored.
    if (isDB2SD())
      return (checkBoxListModel.generateChangeCommands());        
    else               
      return (instanceModel.generateChangeCommands());
  }
 // Method used when operating for a whole cluster is selected
  public void setStartHostOption(boolean startHostOption) {
      // This cast holds because the constructor always creates a CheckBoxListSDClusterModel.
      CheckBoxListSDClusterModel sdModel = (CheckBoxListSDClusterModel)checkBoxListModel;
      sdModel.setHostOption(startHostOption);
      updated();
  }
  // For each host represented by the selected cf and member lines, assert these commands:
  // db2start instance on <host>
  public void generateHostCommands() {
    ArrayList<String> commands = new ArrayList<String>();

    String hostName;

    // With no items operated on, an empty host command array is stored.
    if (checkBoxListModel.getNumOperatedOn() > 0 ) {
       // Use the sorted list
       for (CheckBoxListItem item: checkBoxListModel.getSortedList()) {
           // attribute 3 holds the host name
           hostName = (String) item.getAttribute(3);
           if (item.getOperateOn()) { // host name selected by user
             commands.add("db2start INSTANCE ON "+ hostName); //$NON-NLS-1$
           }
         }
     } 
    // Sorting puts identical strings next to each other, so comparing each one with the one before
    // it removes duplicates. For example, two members on host h1 collapse into a single "db2start
    // INSTANCE ON h1".
    Collections.sort( commands );
    // Remove any duplicates
    ArrayList<String> newCommands = new ArrayList<String>();
    // The empty seed string never equals a generated command, because every command starts with
    // "db2start".
    String preItem="";
    for(String item: commands )
    {
         if(!preItem.equals(item))
         {
        	 newCommands.add(item);
        	 preItem=item;
         }
    }
    CheckBoxListSDClusterModel sdModel = (CheckBoxListSDClusterModel)checkBoxListModel;
    String[] serializedCommands = new String[newCommands.size()];
    sdModel.setHostCommands(newCommands.toArray(serializedCommands));
  }
  public static String copyright()
  {
    return "Licensed Materials - Property of Acme 5724-X85 \u00a9 Copyright Acme Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd."; //$NON-NLS-1$
   
  }
  public String getToolTipText()
  {
    return IAManager.StartInstanceTA_StartInstance + " " + getName(); //$NON-NLS-1$
  }
}
