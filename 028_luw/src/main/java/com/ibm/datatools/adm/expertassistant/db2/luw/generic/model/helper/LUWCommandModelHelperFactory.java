/*
 * Maps a command identifier string to a newly built command model helper for one DB2 LUW
 * administration task. A caller passes an ID, normally one of the public constants declared here,
 * to createCommandModelHelper. That method compares the ID with each constant in turn and hands
 * off to the matching protected getter, which constructs a new helper and returns it. This class
 * keeps no state between calls, so each successful lookup yields a distinct instance and an
 * unrecognised ID yields null. A subclass can override single getters to supply a different helper
 * while keeping the same ID dispatch.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper;

import com.ibm.datatools.adm.expertassistant.db2.luw.backup.LUWBackupCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.configure.LUWConfigureDatabaseCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.configure.LUWConfigureInstanceCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.configureLogging.LUWConfigureLoggingCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.convertcolumnstore.LUWConvertColumnStoreCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.createdatabase.LUWNewDatabaseCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.dropdatabase.LUWDropDatabaseCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.exporttable.LUWExportCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.highperformanceunload.LUWHighPerformanceUnloadCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.importTable.LUWImportCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.load.LUWLoadCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.managedb2pureclusterconfiguration.LUWManageDB2PureClusterConfigurationCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.managehadr.LUWManageHADRCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.managestorage.LUWManageStorageCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.quiesce.LUWQuiesceCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.rebind.LUWRebindCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.recover.LUWRecoverCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.reorg.LUWReorgIndexCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.reorg.LUWReorgTableCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.restartdatabase.LUWRestartDatabaseCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.restore.LUWRestoreCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.revalidate.LUWRevalidateCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.rollforward.LUWCancelRollForwardCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.rollforward.LUWCompleteRollForwardCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.rollforward.LUWRollForwardCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.runstatistics.LUWRunstatsCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.settableintegrity.LUWSetTableIntegrityCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.settablespacecontainers.LUWSetTablespaceContainersCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.setuphadr.LUWSetupHADRCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.startdatabase.LUWStartDatabaseCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.startinstance.LUWStartInstanceCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.stopdatabase.LUWStopDatabaseCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.stopinstance.LUWStopInstanceCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.unquiesce.LUWUnQuiesceCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.verifydb2pureclusterstatus.LUWVerifyDB2PureClusterStatusCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelperFactory;
import com.ibm.datatools.adm.expertassistant.model.util.ICommandModelHelper;

/**
 * Declares nothing but static string constants, one static method and methods that construct
 * objects, so the result of a lookup here depends only on its argument and on which getters a
 * subclass overrides.
 */
public class LUWCommandModelHelperFactory extends AbstractCommandModelHelperFactory {

	/**
	 * Static, so the notice can be read without creating a factory, and it returns the same text
	 * on every call. Both operands of the + are string literals, so Java joins them at compile
	 * time and no string is built at run time.
	 */
	public static String copyright()
	{
		return "Licensed Materials - Property of IBM 5724-L29 \ufffd Copyright IBM Corp. 2005, 2013. All Rights Reserved. " +
			   "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}

	/**
	 * Every *_COMMAND_ID constant is a key that createCommandModelHelper matches against. Each
	 * value is the prefix com.ibm.datatools.adm.expertassistant.db2.luw. plus a task suffix.
	 * Matching uses String.equals, so it is exact and case-sensitive: a value that differs in case
	 * or has a trailing space finds no helper. These are public static final String literals, so
	 * Java copies their values into every class that references them. After changing a value here,
	 * those classes must be recompiled, or they keep sending the old string.
	 */
	public static final String BACKUP_COMMAND_ID = "com.ibm.datatools.adm.expertassistant.db2.luw.Backup";

	/**
	 * Table reorganisation and index reorganisation have separate IDs and dispatch to two
	 * different helper classes from the same reorg package.
	 */
	public static final String REORG_TABLE_COMMAND_ID = "com.ibm.datatools.adm.expertassistant.db2.luw.ReorgTable";

	public static final String REORG_INDEX_COMMAND_ID = "com.ibm.datatools.adm.expertassistant.db2.luw.ReorgIndex";

	public static final String RESTORE_COMMAND_ID = "com.ibm.datatools.adm.expertassistant.db2.luw.Restore";

	public static final String RECOVER_COMMAND_ID = "com.ibm.datatools.adm.expertassistant.db2.luw.Recover";

	public static final String QUIESCE_COMMAND_ID = "com.ibm.datatools.adm.expertassistant.db2.luw.Quiesce";

	/**
	 * The value ends in Unquiesce with a lowercase q, while the helper class it selects is
	 * LUWUnQuiesceCommandModelHelper. Only the string value takes part in the lookup.
	 */
	public static final String UNQUIESCE_COMMAND_ID = "com.ibm.datatools.adm.expertassistant.db2.luw.Unquiesce";

	public static final String REBIND_COMMAND_ID = "com.ibm.datatools.adm.expertassistant.db2.luw.Rebind";

	public static final String CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND_ID = "com.ibm.datatools.adm.expertassistant.db2.luw.ConfigureAutomaticMaintenance";

	public static final String CONFIGURE_LOGGING_COMMAND_ID = "com.ibm.datatools.adm.expertassistant.db2.luw.ConfigureLogging";

	public static final String CONFIGURE_INSTANCE_COMMAND_ID = "com.ibm.datatools.adm.expertassistant.db2.luw.ConfigureInstance";

	public static final String CONFIGURE_DATABASE_COMMAND_ID = "com.ibm.datatools.adm.expertassistant.db2.luw.ConfigureDatabase";

	public static final String CONFIGURE_BLU_ACCELERATION_COMMAND_ID = "com.ibm.datatools.adm.expertassistant.db2.luw.ConfigureBLUAcceleration";

	public static final String NEW_DATABASE_COMMAND_ID = "com.ibm.datatools.adm.expertassistant.db2.luw.NewDatabase";

	public static final String SETUP_HADR_COMMAND_ID = "com.ibm.datatools.adm.expertassistant.db2.luw.SetupHADR";

	/**
	 * The constant is IMPORT_COMMAND_ID but its value ends in ImportTable, and lookups compare
	 * values, so a caller that builds the string by hand must use the ImportTable form. The same
	 * holds for EXPORT_COMMAND_ID, whose value ends in ExportTable.
	 */
	public static final String IMPORT_COMMAND_ID = "com.ibm.datatools.adm.expertassistant.db2.luw.ImportTable";
	
    public static final String LOAD_COMMAND_ID = "com.ibm.datatools.adm.expertassistant.db2.luw.Load";

	public static final String STOP_INSTANCE_COMMAND_ID = "com.ibm.datatools.adm.expertassistant.db2.luw.StopInstance";

	public static final String START_INSTANCE_COMMAND_ID = "com.ibm.datatools.adm.expertassistant.db2.luw.StartInstance";

	public static final String MANAGE_HADR_COMMAND_ID = "com.ibm.datatools.adm.expertassistant.db2.luw.ManageHADR";

	public static final String EXPORT_COMMAND_ID = "com.ibm.datatools.adm.expertassistant.db2.luw.ExportTable";

	/**
	 * The three roll-forward IDs map to three distinct helper classes from the rollforward
	 * package. A caller picks the variant by choosing the ID; no option on a shared helper selects
	 * it.
	 */
	public static final String ROLL_FORWARD_COMMAND_ID = "com.ibm.datatools.adm.expertassistant.db2.luw.RollForward";

	public static final String CANCEL_ROLL_FORWARD_COMMAND_ID = "com.ibm.datatools.adm.expertassistant.db2.luw.CancelRollForward";

	public static final String COMPLETE_ROLL_FORWARD_COMMAND_ID = "com.ibm.datatools.adm.expertassistant.db2.luw.CompleteRollForward";

	public static final String SET_TABLESPACE_CONTAINERS_COMMAND_ID = "com.ibm.datatools.adm.expertassistant.db2.luw.SetTablespaceContainers";
	
	public static final String RUNSTATS_COMMAND_ID = "com.ibm.datatools.adm.expertassistant.db2.luw.Runstats";
    
    public static final String MANAGE_PURESCALE_HOST_MAINTENANCE_MODE_COMMAND_ID = "com.ibm.datatools.adm.expertassistant.db2.luw.ManagePureScaleHostMaintenanceMode";

    public static final String VERIFY_DB2_PURECLUSTER_STATUS_COMMAND_ID = "com.ibm.datatools.adm.expertassistant.db2.luw.VerifyDB2PureClusterStatus";

    public static final String MANAGE_DB2_PURECLUSTER_CONFIGURATION_COMMAND_ID = "com.ibm.datatools.adm.expertassistant.db2.luw.ManageDB2PureClusterConfiguration";
    
    public static final String MANAGE_STORAGE_COMMAND_ID = "com.ibm.datatools.adm.expertassistant.db2.luw.ManageStorage";

    /**
     * The constant name is spelled INTEGERITY, while its value ends in SetTableIntegrity. Java
     * code must reference the name exactly as written, and callers that send the string must use
     * the value.
     */
    public static final String SET_TABLE_INTEGERITY_COMMAND_ID = "com.ibm.datatools.adm.expertassistant.db2.luw.SetTableIntegrity";

    public static final String START_DATABASE_COMMAND_ID = "com.ibm.datatools.adm.expertassistant.db2.luw.StartDatabase";

    public static final String STOP_DATABASE_COMMAND_ID = "com.ibm.datatools.adm.expertassistant.db2.luw.StopDatabase";

    /**
     * The constant name is spelled DATBASE, while its value ends in RestartDatabase. The name has
     * to be referenced exactly as written.
     */
    public static final String RESTART_DATBASE_COMMAND_ID = "com.ibm.datatools.adm.expertassistant.db2.luw.RestartDatabase";

    public static final String HIGH_PERFORMANCE_UNLOAD_COMMAND_ID = "com.ibm.datatools.adm.expertassistant.db2.luw.HighPerformanceUnload";
	
    public static final String DROP_DATABASE_COMMAND_ID = "com.ibm.datatools.adm.expertassistant.db2.luw.DropDatabase";
    
    public static final String REVALIDATE_COMMAND_ID = "com.ibm.datatools.adm.expertassistant.db2.luw.Revalidate";
    
    public static final String CONVERT_COLUMNSTORE_COMMAND_ID = "com.ibm.datatools.adm.expertassistant.db2.luw.ConvertColumnStore";

	/**
	 * Dispatches by testing commandID against the constants in the order written, and the first
	 * match returns. All the ID values are distinct, so the order never changes which helper is
	 * chosen; it only sets how many comparisons run. For example, the ConvertColumnStore ID is
	 * tested 37 times before it matches. commandID must not be null: the first line calls equals
	 * on it, and a null reference throws NullPointerException there instead of falling through to
	 * the null return.
	 */
	public ICommandModelHelper createCommandModelHelper(String commandID)
	{
		// Example: passing the exact value of BACKUP_COMMAND_ID matches on this first test and
		// returns a new LUWBackupCommandModelHelper. The same string ending in lowercase backup
		// fails every test below and reaches the final return null.
		if (commandID.equals(BACKUP_COMMAND_ID)) return getBackupCommandModelHelper();
		if (commandID.equals(NEW_DATABASE_COMMAND_ID)) return getNewDatabaseCommandModelHelper();
		if (commandID.equals(REORG_TABLE_COMMAND_ID)) return getReorgTableCommandModelHelper();
		if (commandID.equals(REORG_INDEX_COMMAND_ID)) return getReorgIndexCommandModelHelper();
		if (commandID.equals(RESTORE_COMMAND_ID)) return getRestoreCommandModelHelper();
		if (commandID.equals(RECOVER_COMMAND_ID)) return getRecoverCommandModelHelper();
		if (commandID.equals(QUIESCE_COMMAND_ID)) return getQuiesceCommandModelHelper();
		if (commandID.equals(UNQUIESCE_COMMAND_ID)) return getUnQuiesceCommandModelHelper();
		if (commandID.equals(REBIND_COMMAND_ID)) return getRebindCommandModelHelper();
		if (commandID.equals(CONFIGURE_LOGGING_COMMAND_ID)) return getConfigureLoggingCommandModelHelper();
		if (commandID.equals(CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND_ID)) return getConfigureAutomaticMaintenanceModelHelper();
		if (commandID.equals(CONFIGURE_DATABASE_COMMAND_ID)) return getConfigureDatabaseCommandModelHelper();
		if (commandID.equals(CONFIGURE_INSTANCE_COMMAND_ID)) return getConfigureInstanceCommandModelHelper();
		if (commandID.equals(STOP_INSTANCE_COMMAND_ID)) return getStopInstanceCommandModelHelper();
		if (commandID.equals(IMPORT_COMMAND_ID)) return getImportCommandModelHelper();
		if (commandID.equals(LOAD_COMMAND_ID)) return getLoadCommandModelHelper();
		if (commandID.equals(START_INSTANCE_COMMAND_ID)) return getStartInstanceCommandModelHelper();
		if (commandID.equals(SETUP_HADR_COMMAND_ID)) return getSetupHADRCommandModelHelper();
		if (commandID.equals(MANAGE_HADR_COMMAND_ID)) return getManageHADRCommandModelHelper();
		if (commandID.equals(EXPORT_COMMAND_ID)) return getExportTableCommandModelHelper();
		if (commandID.equals(ROLL_FORWARD_COMMAND_ID)) return getRollForwardCommandModelHelper();
		if (commandID.equals(CANCEL_ROLL_FORWARD_COMMAND_ID)) return getCancelRollForwardCommandModelHelper();
		if (commandID.equals(COMPLETE_ROLL_FORWARD_COMMAND_ID)) return getCompleteRollForwardCommandModelHelper();
		if (commandID.equals(SET_TABLESPACE_CONTAINERS_COMMAND_ID)) return getSetTablespaceContainersCommandModelHelper();
		if (commandID.equals(RUNSTATS_COMMAND_ID)) return getRunstatsCommandModelHelper();
		// The ManageStorage ID goes through getStorageManagementCommandModelHelper, whose name
		// differs from both the constant and the class it builds,
		// LUWManageStorageCommandModelHelper.
		if (commandID.equals(MANAGE_STORAGE_COMMAND_ID)) return getStorageManagementCommandModelHelper();
		// The pureScale maintenance-mode, pureCluster status and pureCluster configuration IDs
		// each select their own helper class; no helper is shared among them.
		if (commandID.equals(MANAGE_PURESCALE_HOST_MAINTENANCE_MODE_COMMAND_ID)) return getManagePureScaleHostMaintenanceModeCommandModelHelper();
		if (commandID.equals(VERIFY_DB2_PURECLUSTER_STATUS_COMMAND_ID)) return getVerifyDB2PureClusterStatusCommandModelHelper();
		if (commandID.equals(MANAGE_DB2_PURECLUSTER_CONFIGURATION_COMMAND_ID)) return getManageDB2PureClusterConfigurationCommandModelHelper();
		if (commandID.equals(SET_TABLE_INTEGERITY_COMMAND_ID)) return getSetTableIntegrityCommandModelHelper();
		// Start, stop and restart of a database are three separate IDs, each with its own getter
		// and helper class, and they are distinct from the instance-level start and stop IDs
		// tested above.
		if (commandID.equals(START_DATABASE_COMMAND_ID)) return getStartDatabaseCommandModelHelper();
		if (commandID.equals(STOP_DATABASE_COMMAND_ID)) return getStopDatabaseCommandModelHelper();
		if (commandID.equals(RESTART_DATBASE_COMMAND_ID)) return getRestartDatabaseCommandModelHelper();
		if (commandID.equals(HIGH_PERFORMANCE_UNLOAD_COMMAND_ID)) return getHighPerformanceUnloadCommandModelHelper();
		if (commandID.equals(DROP_DATABASE_COMMAND_ID)) return getDropDatabaseCommandModelHelper();
		if (commandID.equals(REVALIDATE_COMMAND_ID)) return getRevalidateCommandModelHelper();
		// A new command needs a constant, a getter and a test line here before the final return.
		// If any of the three is missing, the new ID falls through to null.
		if (commandID.equals(CONVERT_COLUMNSTORE_COMMAND_ID)) return getConvertCommandModelHelper();
		// Unknown command IDs have no helper
		return null;
	}

	/**
	 * The getters below construct a new object on every call and cache nothing, so helpers
	 * returned by separate lookups share no instance state through this factory. They are
	 * protected, and createCommandModelHelper calls them as virtual methods. A subclass that
	 * overrides one therefore changes what its ID returns without touching the dispatch chain.
	 */
	protected ICommandModelHelper getRunstatsCommandModelHelper() {
		return new LUWRunstatsCommandModelHelper();
	}
	
	/**
	 * Called only for BACKUP_COMMAND_ID. Each call returns a fresh LUWBackupCommandModelHelper, so
	 * a caller that needs one helper for a whole session must keep the reference it gets.
	 */
	protected ICommandModelHelper getBackupCommandModelHelper() {
		return new LUWBackupCommandModelHelper();
	}

	protected ICommandModelHelper getNewDatabaseCommandModelHelper()
	{
		return new LUWNewDatabaseCommandModelHelper();
	}

	protected ICommandModelHelper getReorgTableCommandModelHelper()
	{
		return new LUWReorgTableCommandModelHelper();
	}

	protected ICommandModelHelper getReorgIndexCommandModelHelper()
	{
		return new LUWReorgIndexCommandModelHelper();
	}

	protected ICommandModelHelper getRestoreCommandModelHelper()
	{
		return new LUWRestoreCommandModelHelper();
	}

	protected ICommandModelHelper getRecoverCommandModelHelper()
	{
		return new LUWRecoverCommandModelHelper();
	}

	protected ICommandModelHelper getQuiesceCommandModelHelper()
	{
		return new LUWQuiesceCommandModelHelper();
	}

	protected ICommandModelHelper getUnQuiesceCommandModelHelper()
	{
		return new LUWUnQuiesceCommandModelHelper();
	}

	protected ICommandModelHelper getRebindCommandModelHelper()
	{
		return new LUWRebindCommandModelHelper();
	}

	protected ICommandModelHelper getConfigureLoggingCommandModelHelper()
	{
		return new LUWConfigureLoggingCommandModelHelper();
	}

	protected ICommandModelHelper getConfigureAutomaticMaintenanceModelHelper()
	{
		return new LUWConfigureAutomaticMaintenanceCommandModelHelper();
	}

	protected ICommandModelHelper getConfigureDatabaseCommandModelHelper()
	{
		return new LUWConfigureDatabaseCommandModelHelper();
	}

	protected ICommandModelHelper getConfigureInstanceCommandModelHelper()
	{
		return new LUWConfigureInstanceCommandModelHelper();
	}

	protected ICommandModelHelper getStopInstanceCommandModelHelper()
	{
		return new LUWStopInstanceCommandModelHelper();
	}

	protected ICommandModelHelper getStartInstanceCommandModelHelper()
	{
		return new LUWStartInstanceCommandModelHelper();
	}

	protected ICommandModelHelper getManageHADRCommandModelHelper()
	{
		return new LUWManageHADRCommandModelHelper();
	}

	protected ICommandModelHelper getImportCommandModelHelper()
	{
		return new LUWImportCommandModelHelper();
	}

	protected ICommandModelHelper getLoadCommandModelHelper()
	{
		return new LUWLoadCommandModelHelper();
	}

	/**
	 * Setting up HADR and managing HADR use separate IDs and separate helper classes. This getter
	 * serves only SETUP_HADR_COMMAND_ID, and getManageHADRCommandModelHelper serves
	 * MANAGE_HADR_COMMAND_ID.
	 */
	protected ICommandModelHelper getSetupHADRCommandModelHelper()
	{
		return new LUWSetupHADRCommandModelHelper();
	}

	/**
	 * Serves EXPORT_COMMAND_ID. The class it builds is named LUWExportCommandModelHelper, without
	 * the Table suffix that the getter name and the ID value carry.
	 */
	protected ICommandModelHelper getExportTableCommandModelHelper()
	{
		return new LUWExportCommandModelHelper();
	}

	protected ICommandModelHelper getRollForwardCommandModelHelper()
	{
		return new LUWRollForwardCommandModelHelper();
	}

	protected ICommandModelHelper getCancelRollForwardCommandModelHelper()
	{
		return new LUWCancelRollForwardCommandModelHelper();
	}

	protected ICommandModelHelper getCompleteRollForwardCommandModelHelper() {
		return new LUWCompleteRollForwardCommandModelHelper();
	}

	protected ICommandModelHelper getSetTablespaceContainersCommandModelHelper() {
		return new LUWSetTablespaceContainersCommandModelHelper();
	}

	/**
	 * Overriding this method changes the helper returned for MANAGE_STORAGE_COMMAND_ID. It is the
	 * only getter whose name, StorageManagement, reverses the word order of its ID suffix,
	 * ManageStorage.
	 */
	protected ICommandModelHelper getStorageManagementCommandModelHelper() 
    {
		return new LUWManageStorageCommandModelHelper();
	}
    
	protected ICommandModelHelper getManagePureScaleHostMaintenanceModeCommandModelHelper() {
		return new LUWManagePureScaleHostMaintenanceModeCommandModelHelper();
	}
    
	protected ICommandModelHelper getVerifyDB2PureClusterStatusCommandModelHelper() {
		return new LUWVerifyDB2PureClusterStatusCommandModelHelper();
	}

	protected ICommandModelHelper getManageDB2PureClusterConfigurationCommandModelHelper() {
		return new LUWManageDB2PureClusterConfigurationCommandModelHelper();
	}

	protected ICommandModelHelper getSetTableIntegrityCommandModelHelper()
	{
		return new LUWSetTableIntegrityCommandModelHelper();
	}

	protected ICommandModelHelper getStartDatabaseCommandModelHelper()
	{
		return new LUWStartDatabaseCommandModelHelper();
	}

	protected ICommandModelHelper getStopDatabaseCommandModelHelper()
	{
		return new LUWStopDatabaseCommandModelHelper();
	}

	protected ICommandModelHelper getRestartDatabaseCommandModelHelper()
	{
		return new LUWRestartDatabaseCommandModelHelper();
	}

	/**
	 * Reached only for HIGH_PERFORMANCE_UNLOAD_COMMAND_ID. Like the other getters, it adds no
	 * checks before construction, so any precondition for the task lies inside the helper class.
	 */
	protected ICommandModelHelper getHighPerformanceUnloadCommandModelHelper()
	{
		return new LUWHighPerformanceUnloadCommandModelHelper();
	}

	protected ICommandModelHelper getDropDatabaseCommandModelHelper()
	{
		return new LUWDropDatabaseCommandModelHelper();
	}
	
	protected ICommandModelHelper getRevalidateCommandModelHelper()
	{
		return new LUWRevalidateCommandModelHelper();
	}
	
	/**
	 * Reached only for CONVERT_COLUMNSTORE_COMMAND_ID, the last test in the dispatch chain. The
	 * getter name is shortened to Convert, but the class it builds is
	 * LUWConvertColumnStoreCommandModelHelper.
	 */
	protected ICommandModelHelper getConvertCommandModelHelper()
	{
		return new LUWConvertColumnStoreCommandModelHelper();
	}

}
