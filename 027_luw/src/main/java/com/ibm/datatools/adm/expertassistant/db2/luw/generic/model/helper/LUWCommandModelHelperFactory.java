/*
 * Maps a command ID string to a newly created ICommandModelHelper for one LUW administration
 * command. createCommandModelHelper compares the ID against the twelve public constants and
 * delegates to the matching protected getter; each getter builds a fresh helper, and no state is
 * shared between calls. Subclasses change which helper class a command gets by overriding only the
 * relevant getters, while the dispatch logic here stays unchanged and picks up those overrides
 * through ordinary virtual calls.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper;

import com.ibm.datatools.adm.expertassistant.db2.luw.backup.LUWBackupCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.configure.LUWConfigureCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.configureLogging.LUWConfigureLoggingCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.quiesce.LUWQuiesceCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.rebind.LUWRebindCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.reorg.LUWReorgIndexCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.reorg.LUWReorgTableCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.restore.LUWRestoreCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.startinstance.LUWStartInstanceCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.stopinstance.LUWStopInstanceCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.unquiesce.LUWUnQuiesceCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.model.util.ICommandModelHelper;
import com.ibm.datatools.adm.expertassistant.model.util.ICommandModelHelperFactory;

public class LUWCommandModelHelperFactory implements ICommandModelHelperFactory {

  /**
   * Returns a fixed legal notice text; it plays no part in choosing or building helpers.
   */
  public static String copyright()
  { return "Licensed Materials - Property of Sample Vendor 5724-L29 \u00a9 Copyright Sample Vendor 2005, 2009. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; }

  /**
   * These are the command IDs accepted by createCommandModelHelper; matching uses exact
   * String.equals, so a caller must pass one of these values verbatim, including case and the full
   * package-style prefix.
   */
  public static final String BACKUP_COMMAND_ID = "com.ibm.datatools.adm.expertassistant.db2.luw.Backup";
  public static final String REORG_TABLE_COMMAND_ID =  "com.ibm.datatools.adm.expertassistant.db2.luw.ReorgTable";
  public static final String REORG_INDEX_COMMAND_ID = "com.ibm.datatools.adm.expertassistant.db2.luw.ReorgIndex";
  public static final String RESTORE_COMMAND_ID = "com.ibm.datatools.adm.expertassistant.db2.luw.Restore";
  public static final String QUIESCE_COMMAND_ID = "com.ibm.datatools.adm.expertassistant.db2.luw.Quiesce";
  public static final String UNQUIESCE_COMMAND_ID = "com.ibm.datatools.adm.expertassistant.db2.luw.Unquiesce";
  public static final String REBIND_COMMAND_ID = "com.ibm.datatools.adm.expertassistant.db2.luw.Rebind";
  public static final String CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND_ID = "com.ibm.datatools.adm.expertassistant.db2.luw.ConfigureAutomaticMaintenance";
  public static final String CONFIGURE_LOGGING_COMMAND_ID = "com.ibm.datatools.adm.expertassistant.db2.luw.ConfigureLogging";
  public static final String CONFIGURE_COMMAND_ID = "com.ibm.datatools.adm.expertassistant.db2.luw.Configure";
  public static final String STOP_INSTANCE_COMMAND_ID = "com.ibm.datatools.adm.expertassistant.db2.luw.StopInstance";
  public static final String START_INSTANCE_COMMAND_ID = "com.ibm.datatools.adm.expertassistant.db2.luw.StartInstance";

  /**
   * Returns a new helper for the given ID, or null when no constant matches. The getters are
   * called on this, so a subclass override such as
   * LUW97CommandModelHelperFactory.getRebindCommandModelHelper is what a caller receives for
   * REBIND_COMMAND_ID. A null commandID fails with NullPointerException on the first equals call
   * rather than returning null.
   */
  public ICommandModelHelper createCommandModelHelper(String commandID){
    // All the IDs are distinct, so the order of the checks changes only how many comparisons run,
    // not the result. Exact matching also keeps the IDs apart:
    // "...luw.ConfigureLogging".equals("...luw.Configure") is false, so each of those IDs reaches
    // only its own branch.
    if (commandID.equals(BACKUP_COMMAND_ID))
      return getBackupCommandModelHelper();
    else if (commandID.equals(REORG_TABLE_COMMAND_ID))
      return getReorgTableCommandModelHelper();
    else if (commandID.equals(REORG_INDEX_COMMAND_ID))
      return getReorgIndexCommandModelHelper();
    else if (commandID.equals(RESTORE_COMMAND_ID))
      return getRestoreCommandModelHelper();
    else if (commandID.equals(QUIESCE_COMMAND_ID))
      return getQuiesceCommandModelHelper();
    else if (commandID.equals(UNQUIESCE_COMMAND_ID))
      return getUnQuiesceCommandModelHelper();
    else if (commandID.equals(REBIND_COMMAND_ID))
      return getRebindCommandModelHelper();
    else if (commandID.equals(CONFIGURE_LOGGING_COMMAND_ID))
      return getConfigureLoggingCommandModelHelper();
    else if (commandID.equals(CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND_ID))
      return getConfigureAutomaticMaintenanceModelHelper();
    else if (commandID.equals(CONFIGURE_COMMAND_ID))
      return getConfigureCommandModelHelper();
    else if (commandID.equals(STOP_INSTANCE_COMMAND_ID))
      return getStopInstanceCommandModelHelper();
    else if (commandID.equals(START_INSTANCE_COMMAND_ID))
      return getStartInstanceCommandModelHelper();
    // This line is reached for any unrecognized ID, including an empty string, so callers need a
    // null check before using the result.
    return null;
  }

  /**
   * Each getter constructs a new instance per call, so two requests for the same command never
   * share a helper object, and overriding one getter changes only that command.
   */
  protected ICommandModelHelper getBackupCommandModelHelper() {
    return new LUWBackupCommandModelHelper();
  }
  
  protected ICommandModelHelper getReorgTableCommandModelHelper() {
    return new LUWReorgTableCommandModelHelper();
  }
  
  /**
   * All four LUW9x factories override this, swapping in LUW91ReorgIndexCommandModelHelper or
   * LUW97ReorgIndexCommandModelHelper.
   */
  protected ICommandModelHelper getReorgIndexCommandModelHelper() {
    return new LUWReorgIndexCommandModelHelper();
  }
  
  protected ICommandModelHelper getRestoreCommandModelHelper() {
    return new LUWRestoreCommandModelHelper();
  }

  protected ICommandModelHelper getQuiesceCommandModelHelper() {
    return new LUWQuiesceCommandModelHelper();
  }

  protected ICommandModelHelper getUnQuiesceCommandModelHelper() {
    return new LUWUnQuiesceCommandModelHelper();
  }

  /**
   * Each of the four LUW9x factories also overrides this, returning LUW91RebindCommandModelHelper
   * or LUW97RebindCommandModelHelper instead of this default.
   */
  protected ICommandModelHelper getRebindCommandModelHelper() {
    return new LUWRebindCommandModelHelper();
  }

  protected ICommandModelHelper getConfigureLoggingCommandModelHelper() {
    return new LUWConfigureLoggingCommandModelHelper();
  }

  /**
   * The LUW95, LUW97 and LUW98 factories replace this with
   * LUW95ConfigureAutomaticMaintenanceCommandModelHelper, while LUW91CommandModelHelperFactory
   * keeps this base helper.
   */
  protected ICommandModelHelper getConfigureAutomaticMaintenanceModelHelper() {
    return new LUWConfigureAutomaticMaintenanceCommandModelHelper();
  }

  /**
   * Of the LUW91, LUW95, LUW97 and LUW98 factories, only LUW98CommandModelHelperFactory overrides
   * this, returning LUW98ConfigureCommandModelHelper.
   */
  protected ICommandModelHelper getConfigureCommandModelHelper() {
    return new LUWConfigureCommandModelHelper();
  }

  /**
   * None of the LUW9x factories overrides the stop-instance, start-instance, backup, restore,
   * quiesce, unquiesce, reorg-table or configure-logging getters, so those commands get these base
   * helpers from every factory.
   */
  protected ICommandModelHelper getStopInstanceCommandModelHelper() {
    return new LUWStopInstanceCommandModelHelper();
  }

  protected ICommandModelHelper getStartInstanceCommandModelHelper() {
    return new LUWStartInstanceCommandModelHelper();
  }

}
