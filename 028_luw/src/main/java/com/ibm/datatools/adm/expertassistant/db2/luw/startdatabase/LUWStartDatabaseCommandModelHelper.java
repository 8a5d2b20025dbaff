/*
 * Builds the start-database admin command model. It creates an empty start-database command and a
 * generic attributes object, and hands selection handling plus the command's description, name and
 * title to a single adapter. The adapter is built on first use from the inherited adminCommand
 * field and this helper, and it is then reused for every later call.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.startdatabase;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startdatabase.LUWStartDatabaseCommandFactory;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.startdatabase.LUWStartDatabaseCommandModelHelperAdapter;

public class LUWStartDatabaseCommandModelHelper extends LUWGenericCommandModelHelper{
  /**
   * Cached adapter. It stays null until getSharedModelHelper first runs, so it captures whatever
   * adminCommand holds at that moment.
   */
  LUWStartDatabaseCommandModelHelperAdapter sharedModelHelper;
  
  /**
   * Builds a fresh adapter on each call; the delegating methods below go through
   * getSharedModelHelper so they share one instance.
   */
  public LUWStartDatabaseCommandModelHelperAdapter createSharedModelHelper(){
    return new LUWStartDatabaseCommandModelHelperAdapter(adminCommand, this);
  }
  
  public LUWStartDatabaseCommandModelHelperAdapter getSharedModelHelper(){
    if(sharedModelHelper == null)
    {
      sharedModelHelper = createSharedModelHelper();
    }
    return sharedModelHelper;
  }
  
  protected void addSelectedObjectsToAdminCommand()
  {
    getSharedModelHelper().addSelectedObjectsToAdminCommand();
  }
  @Override
  protected AdminCommand getAdminCommand() {
    // Returns a new, empty start-database command on each call rather than a cached one.
    return LUWStartDatabaseCommandFactory.eINSTANCE.createLUWStartDatabaseCommand();
  }

  protected AdminCommandAttributes getAdminCommandAttributes() {
    return AdminCommandsFactory.eINSTANCE.createAdminCommandAttributes();
  }

  protected String getAdminCommandDescription() {
      return getSharedModelHelper().getAdminCommandDescription();
  }

  protected String getAdminCommandName() {
      return getSharedModelHelper().getAdminCommandName();
  }
  
  protected String getAdminCommandTitle() {
      return getSharedModelHelper().getAdminCommandTitle();
  }

  public static String copyright() {
    return "Licensed Materials - Property of IBM 5724-L29 \ufffd Copyright IBM Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  }
}
