package com.ibm.datatools.adm.expertassistant.db2.luw.quiesce;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.script.operation.ExpertAssistantScriptOperation;
import com.ibm.datatools.adm.explorer.model.Instance;

import java.util.HashSet;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * Pre-execution step that closes every connected profile belonging to the quiesced instance.
 */
public class LUWQuiesceDisconnectAllConnectionProfilesJobOperation extends ExpertAssistantScriptOperation {
  
  public static String copyright() {
    return "Licensed Materials - Property of Example Vendor 5724-L29 \ufffd Copyright Example Vendor 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
  }
  
  /**
   * Disconnects all connected connection profiles of the instance
   * referenced by the quiesce command
   */
  public LUWQuiesceDisconnectAllConnectionProfilesJobOperation() {
    super(IAManager.DISCONNECT_ALL_CONNECTION_PROFILES);
  }
  
  protected void executeOperation(AdminCommand adminCommand) {
    
    // Assumes the command is a LUWQuiesceCommand. Any other type throws ClassCastException.
    LUWQuiesceCommand quiesceCommand = (LUWQuiesceCommand) adminCommand;
    
    // Non-instance targets skip the disconnect but still end with success status.
    if(ExpertAssistantUtilities.getAdminCommandReferencedObject(quiesceCommand) instanceof Instance) {
      
      // Steps:
      // 1) Get all connection profiles using this instance
      // 2) Disconnect each profile
      
      // 1) Get all connection profiles using this instance
      Instance instance = (Instance) ExpertAssistantUtilities.getAdminCommandReferencedObject(quiesceCommand);
      HashSet<IConnectionProfile> connectionProfileHashset = instance.getDatabases();
      // The set is copied to an array, and only the array is iterated below.
      IConnectionProfile connectionProfiles[] = connectionProfileHashset.toArray(new IConnectionProfile[connectionProfileHashset.size()]);
      
      // 2) Disconnect each profile
      for(int i = 0; i < connectionProfiles.length; i++) {
        // Profiles that are already disconnected are left alone, so running this again only
        // affects ones still connected.
        if(connectionProfiles[i].getConnectionState() == IConnectionProfile.CONNECTED_STATE) {
          connectionProfiles[i].disconnect();
        }
      }
      
    }
    
    // If this point is reached without exceptions,
    // then execution status is ok
    executionStatus = 0;
    
  }
  
}
