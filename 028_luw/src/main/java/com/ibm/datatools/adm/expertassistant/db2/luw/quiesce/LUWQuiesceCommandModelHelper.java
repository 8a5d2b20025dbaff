/*
 * Base model helper for the quiesce command, which fits into the generic LUW helper by handing
 * selected-object handling, naming, title and description to a shared adapter. The adapter is
 * created once on demand through the overridable createSharedModelHelper, so subclasses change
 * behaviour by overriding that hook and getAdminCommand. initializeModel runs the generic set-up
 * first and then the adapter's own initialization.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.quiesce;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommandFactory;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.quiesce.LUWQuiesceCommandModelHelperAdapter;

public class LUWQuiesceCommandModelHelper extends LUWGenericCommandModelHelper {
  
  /**
   * Cached adapter; null until first requested, then reused for the lifetime of this helper.
   */
  private LUWQuiesceCommandModelHelperAdapter sharedModelHelper;
  
  public LUWQuiesceCommandModelHelperAdapter getSharedModelHelper() {
    if(sharedModelHelper == null) {
      sharedModelHelper = createSharedModelHelper();
    }
    
    return sharedModelHelper;
  }
  
  /**
   * Factory hook used only by getSharedModelHelper; subclasses return version-specific adapters
   * bound to the same adminCommand.
   */
  protected LUWQuiesceCommandModelHelperAdapter createSharedModelHelper() {
    return new LUWQuiesceCommandModelHelperAdapter(adminCommand, this);
  }
  
  public void initializeModel() {
    
    // Parent set-up precedes the adapter's, and the getSharedModelHelper call that follows may be
    // the one that creates the adapter.
    super.initializeModel();
    
    // initialize the shared model
    getSharedModelHelper().initializeModel();
    
  }
  
  protected AdminCommand getAdminCommand() {
    return LUWQuiesceCommandFactory.eINSTANCE.createLUWQuiesceCommand();
  }
  
  protected AdminCommandAttributes getAdminCommandAttributes() {
    return AdminCommandsFactory.eINSTANCE.createAdminCommandAttributes();
  }
  
  /**
   * This and the three getters below all go through getSharedModelHelper, so whichever is called
   * first creates the adapter.
   */
  protected void addSelectedObjectsToAdminCommand() {
    getSharedModelHelper().addSelectedObjectsToAdminCommand();
  }
  
  protected String getAdminCommandName() {
    return getSharedModelHelper().getAdminCommandName();
  }
  
  protected String getAdminCommandTitle() {
    return getSharedModelHelper().getAdminCommandTitle();
  }
  
  protected String getAdminCommandDescription() {
    return getSharedModelHelper().getAdminCommandDescription();
  }
  
  public static String copyright() {
    return "Licensed Materials - Property of Example Vendor 5724-L29 \ufffd Copyright Example Vendor 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
  }
  
}
