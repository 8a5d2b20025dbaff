/*
 * Builds and prepares the command model that converts DB2 LUW tables, or a whole database, to
 * column organization. The selection given to createAdminCommand is stored first, and every later
 * step reads it: the first selected element picks table mode or database mode for the runners, the
 * execution runner, the name, the title and the description. Table selections are checked against
 * column-table rules before the command is built, and any messages are shown in dialogs on the UI
 * thread. A static counter shared by all instances decides on which calls that check runs. For the
 * data-server admin command type, a list of schema, table and tablespace names for each table is
 * attached after the build.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.convertcolumnstore;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandExecutionRunner;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsFactory;
import com.ibm.datatools.adm.command.models.admincommands.CommandObject;
import com.ibm.datatools.adm.command.models.admincommands.util.AdminCommandModelChangeNotifier;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.LUWConvertColumnStoreCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.LUWConvertColumnStoreCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.LUWConvertCommandType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.LUWConvertType;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.db2.luw.util.LUWNameTitleFormatProvider;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;
import com.ibm.datatools.administrator.integration.taskassistant.LUWConvertTableColumnOrganizationInfo;
import com.ibm.datatools.core.internal.ui.util.ErrorDetailsDialog;
import com.ibm.datatools.db2.util.validator.DB2ColumnTableModelLiveValidator;
import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.icu.text.MessageFormat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * Reads the inherited selection field, which createAdminCommand assigns before it delegates to the
 * superclass, so the name, title and runner methods reflect the most recent createAdminCommand
 * call.
 */
public class LUWConvertColumnStoreCommandModelHelper extends LUWGenericCommandModelHelper
{
	// TODO: refactor.  This will only cause problems if we have
	// multiple of these commands running at the same time.
	private static int parityCheck = 0;
	
	/**
	 * Wrap point for parityCheck, applied only inside the validating branch, where the counter is
	 * reset to NEW_LOOP_START; both values are odd, so parity is kept: an old value of 1022
	 * validates, becomes 1023, then becomes 1.
	 */
	private final int LOOP_LIMIT = 1023;
	private final int NEW_LOOP_START = 1;
	
	@Override
	protected AdminCommand getAdminCommand()
	{
		//creates an instance of the LUWConvertColumnStoreCommand class 
		LUWConvertColumnStoreCommand luwConvertCommand = LUWConvertColumnStoreCommandFactory.eINSTANCE.createLUWConvertColumnStoreCommand();
        AdminCommandModelChangeNotifier modelChangeNotifier = new AdminCommandModelChangeNotifier();
        // The repairer is registered as an observer, so model changes on this command reach it.
        modelChangeNotifier.addModelChangeObserver(new LUWConvertColumnStoreExpertAssistantCommandRepairer());
        luwConvertCommand.setModelChangeNotifier(modelChangeNotifier);
		return luwConvertCommand;
	}
	
	protected AdminCommandAttributes getAdminCommandAttributes()
	{
		//creates an instance of the AdminCommandAttributes class.
		return AdminCommandsFactory.eINSTANCE.createAdminCommandAttributes();
	}
	
	protected void addSelectedObjectsToAdminCommand()
	{
		// Only databases, connection profiles and LUW tables become command objects; any other
		// selected type is skipped.
		for (Object selectedObject : selection.toArray())
		{
			if (selectedObject instanceof LUWDatabase || selectedObject instanceof ConnectionProfile)
			{
				LUWDatabase database = null;
				if (selectedObject instanceof ConnectionProfile)
				{
					// A connection profile is resolved to its database and then handled the same
					// way as a selected database.
					database = (LUWDatabase)ConnectionProfileUtilities.getDatabaseFromProfile((ConnectionProfile)selectedObject);
				}
				else
				{
					database = (LUWDatabase) selectedObject;
				}
				createCommandObjectFeature(database);
			}
			if (selectedObject instanceof LUWTable)
			{
				createCommandObjectFeature((SQLObject)selectedObject);
			}
		}
	}
	
	
	/**
	 * A helper method used factor out the database/instance command model helpers
	 */
	@Override
	protected void initializeModelWithInstanceAndDatabaseProperties()
	{
		String primaryLogArchiveMethod = getDatabaseProperty("com.ibm.dbtools.cme.db.LogArchMeth1");
		String secondaryLogArchiveMethod = getDatabaseProperty("com.ibm.dbtools.cme.db.LogArchMeth2");
		// Only when both log archive method properties read OFF is the conversion non-recoverable;
		// any other value in either property yields a recoverable conversion.
		if (primaryLogArchiveMethod.equals("OFF") && secondaryLogArchiveMethod.equals("OFF"))
		{
			((LUWConvertColumnStoreCommand) adminCommand).setConvertType(LUWConvertType.NON_RECOVERABLE);
		}
		else
		{
			((LUWConvertColumnStoreCommand) adminCommand).setConvertType(LUWConvertType.RECOVERABLE);
		}
		if (selection.getFirstElement() instanceof LUWTable)
		{
			// Table selections run through JDBC, which matches the first entry that
			// getSupportedRunners returns for tables.
			adminCommand.setExecutionRunner(AdminCommandExecutionRunner.JDBC);
		}
	}
	
	// For closer conversion wizard validation
	String[] errorMsgs;
	/**
	 * errorMsgs and errorSummary are fields rather than locals so the dialog Runnables in
	 * liveValidateBeforeConvertion can read them; each validation call overwrites them.
	 */
	String errorSummary;
	@Override
	public AdminCommand createAdminCommand(IStructuredSelection oSelection)
	{
		selection = oSelection;
		
		if (selection != null && selection.size() > 0)
		{
			// validation only runs on every other call
			if ((parityCheck++ % 2) == 0)
			{
				if (selection.getFirstElement() instanceof LUWTable)
				{
					// Once the first element is a table, every selected object is cast to
					// LUWTable; the first table that fails stops the loop and returns null without
					// building a command, which also skips the wrap check below.
					for (Object obj : selection.toArray())
					{
						if (liveValidateBeforeConvertion((LUWTable)obj) != true)
						{
							return null;
						}
					}
				}
				if (parityCheck == LOOP_LIMIT)
				{
					parityCheck = NEW_LOOP_START;
				}
			}
		}
		// The superclass builds the command from the stored selection; the table list is filled
		// afterwards because it reads the built command's type and command objects.
		LUWConvertColumnStoreCommand luwConvertCommand = (LUWConvertColumnStoreCommand)super.createAdminCommand(oSelection);
		initCommandParamList(luwConvertCommand);

		boolean isNonRecoverable = (luwConvertCommand.getConvertType() == LUWConvertType.NON_RECOVERABLE);
		if (isNonRecoverable)
		{
			// This extra increment flips the parity back to even, so the next call validates too.
			parityCheck++;
		}
		return luwConvertCommand;
	}

	/**
	 * For Multiple Table conversion
	 * @param luwConvertCommand
	 */
	private void initCommandParamList(LUWConvertColumnStoreCommand luwConvertCommand)
	{
		// Only the data-server admin command type gets a table list; for other types the command
		// is left unchanged.
		if (luwConvertCommand.getConvertCommandType() == LUWConvertCommandType.FOR_DS_ADMIN)
		{
			List<LUWConvertTableColumnOrganizationInfo> tableInfoList = new ArrayList<LUWConvertTableColumnOrganizationInfo>();
			EList<CommandObject> commandObjects = luwConvertCommand.getCommandObjects();
			// With no command objects, an empty list is still set on the command.
			if(commandObjects != null && commandObjects.size() > 0)
			{
				Iterator<CommandObject> iter = commandObjects.iterator();
				while (iter.hasNext())
				{
					CommandObject cmdObj = iter.next();
					SQLObject sqlObject = cmdObj.getSqlObject();
					// Command objects that are not tables, such as a database, add no entry.
					if (sqlObject instanceof LUWTable)
					{
						LUWTable table = (LUWTable)sqlObject;
						String schemaName = (table.getSchema() == null) ? "" : table.getSchema().getName();
						String tableName = table.getName();
						String regularTsName = table.getRegularDataTableSpace() == null ? "" : table.getRegularDataTableSpace().getName();
						// The index and LOB tablespace names fall back to the regular tablespace
						// name, which itself falls back to an empty string; for example, a table
						// in TS1 with no index or LOB tablespace yields TS1, TS1, TS1.
						String indexTsName = table.getIndexDataTableSpace() == null ? regularTsName : table.getIndexDataTableSpace().getName();
						String lobTsName = table.getLOBDataTableSpace() == null ? regularTsName : table.getLOBDataTableSpace().getName();
						LUWConvertTableColumnOrganizationInfo infoObj =
							new LUWConvertTableColumnOrganizationInfo(schemaName, tableName, regularTsName, indexTsName, lobTsName);
						tableInfoList.add(infoObj);
					}
					
				}
			}
			luwConvertCommand.setTableInfoList(tableInfoList);
		}
	}
	
	/**
	 * A helper method to designate which runners are allowed for the command.  Array order is the preferred order.
	 */
	@Override
	public AdminCommandExecutionRunner[] getSupportedRunners()
	{
		AdminCommandExecutionRunner[] runners = null;
		// Table selections allow JDBC first and CLP second; database selections and an unset
		// selection allow only CLP.
		if (selection != null && selection.getFirstElement() instanceof LUWTable)
		{
			runners = new AdminCommandExecutionRunner[2];
			runners[0] = AdminCommandExecutionRunner.JDBC;
			runners[1] = AdminCommandExecutionRunner.CLP;
		}
		else
		{
			runners = new AdminCommandExecutionRunner[1];
			runners[0] = AdminCommandExecutionRunner.CLP;
		}
		return runners;
	}
	
	/**
	 * Returns the command name
	 */
	protected String getAdminCommandName()
	{
		if (selection != null && selection.getFirstElement() instanceof LUWTable)
		{
			// Name, title and description depend only on the first element; in table mode the
			// selected list is formatted into the message, while database mode also uses the
			// database title string as its name.
			return MessageFormat.format(IAManager.CONVERT_TABLES_TO_COLUMN_STORE_COMMAND_NAME, new Object[] {new LUWNameTitleFormatProvider(selection.toList()).getReferencedObjectsForName()});
		}
		else
		{
			return IAManager.CONVERT_DB_TO_COLUMN_STORE_TITLE;
		}
	}
	/**
	 * Returns the command title used for display in the UI
	 */
	protected String getAdminCommandTitle()
	{
		if (selection != null && selection.getFirstElement() instanceof LUWTable)
		{
			return MessageFormat.format(IAManager.CONVERT_TABLES_TO_COLUMN_STORE_TITLE, new Object[] {new LUWNameTitleFormatProvider(selection.toList()).getReferencedObjectsForTitle()});
		}
		else
		{
			return IAManager.CONVERT_DB_TO_COLUMN_STORE_TITLE;
		}
	}
	/**
	 * Returns the command description.
	 */
	protected String getAdminCommandDescription()
	{
		if (selection != null && selection.getFirstElement() instanceof LUWTable)
		{
			return IAManager.CONVERT_TABLES_TO_COLUMN_STORE_TITLE_DESCRIPTION;
		}
		else
		{
			return IAManager.CONVERT_DB_TO_COLUMN_STORE_TITLE_DESCRIPTION;
		}
	}
	
	/**
	 * Returns true for a null table, or when only conversion warnings exist; returns false when
	 * the data-partition check reports messages. It opens dialogs through Display.getCurrent,
	 * which returns null off the UI thread, so it must be called on the UI thread.
	 */
	public boolean liveValidateBeforeConvertion(DB2Table table)
	{
		if (table == null)
		{
			return true;
		}
		
		boolean canConvert = false;
		
		// The summary is built before validating so that either dialog Runnable can read it.
		errorSummary = MessageFormat.format(IAManager.VALIDATION_COLUMN_TABLE_ERROR_SUMMARY_WITH_NAME, new Object[] {table.getName()});

		errorMsgs = DB2ColumnTableModelLiveValidator.validateWithMsgDataPartitions(table);
		if (errorMsgs != null && errorMsgs.length > 0)
		{
			canConvert = false;
			// A failed check bumps the shared counter so that, after createAdminCommand returns
			// null, the next call validates again: from 0, the call leaves 1 and the failure makes
			// it 2, which is even.
			parityCheck++;
		}
		else
		{
			// Only tables that pass the partition check reach this second validation, whose
			// messages are shown as warnings and never block conversion.
			errorMsgs = DB2ColumnTableModelLiveValidator.validateForConversionTA(table);
			canConvert = true;
		}
		if (errorMsgs != null && errorMsgs.length > 0)
		{
			if (!canConvert)
			{
				// syncExec waits for the Runnable to finish before this method goes on to return
				// its result.
				Display.getCurrent().syncExec(new Runnable() {
					public void run() {
						ErrorDetailsDialog edd = new ErrorDetailsDialog(IAManager.VALIDATION_COLUMN_TABLE_ERROR_DLG_TITLE, errorSummary, errorMsgs);
						edd.open();
					}
				});
			}
			else
			{
				// conversion is still possible, so the messages are shown as warnings
				Display.getCurrent().syncExec(new Runnable() {
					public void run() {
						ErrorDetailsDialog edd = new ErrorDetailsDialog(IAManager.VALIDATION_COLUMN_TABLE_ERROR_DLG_TITLE, errorSummary, errorMsgs) {

							// Overriding getImage and isResizable turns the same error dialog into
							// a resizable warning.
							protected Image getImage()
							{
								return getWarningImage();
							}
							
							protected boolean isResizable()
							{
								return true;
							}
							
						};
						edd.open();
					}
				});
			}
		}
		
		return canConvert;
	}
}
