package com.ibm.datatools.db2.luw.storage.ui.wizards.applytablespace;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsUICommandManager;
import com.ibm.datatools.db2.luw.storage.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.luw.storage.ui.command.LUWTableSpaceCommandFactory;
import com.ibm.datatools.internal.core.util.ITableSpaceUtility;
import com.ibm.datatools.storage.ui.wizards.applytablespace.ApplyTablespaceWizard;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.TableSpaceType;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.operation.IRunnableWithProgress;

public class LUWApplyTablespaceWizard extends ApplyTablespaceWizard {

	/**
	 * This is the constructor for the LUWApplyTablespaceWizard
	 * @param selectTablespacePage - Page to select the table space
	 * @param selectTablesAndOptionsPage - Page to select the tables and options
	 */
	public LUWApplyTablespaceWizard(LUWSelectTablespaceWizardPage selectTablespacePage, 
					  LUWSelectTablesAndOptionsWizardPage selectTablesAndOptionsPage) {
		super(selectTablespacePage, selectTablesAndOptionsPage);
	}
	
	/**
	 * This method is called to get the runnable for the wizard
	 * @param tablespace - Selected table space
	 * @param tables - Selected tables
	 * @param isCreateForEachTable - True if create for each table is selected
	 * @param prefixForTableSpace - Selected prefix for the table space
	 * @param isUpdateTablespace - True to update the table spaces
	 * @param tsUtil - Table Space utility for volumetrics if exist
	 * @return IRunnableWithProgress instance
	 */
	public IRunnableWithProgress getFinishRunnable(final SQLObject tablespace, final Table[] tables, final boolean isCreateForEachTable, final String prefixForTableSpace, final boolean isUpdateTablespace, final ITableSpaceUtility tsUtil) {
		IRunnableWithProgress runnable = new IRunnableWithProgress() {
			public void run(IProgressMonitor monitor) {
				if (monitor == null) {
					monitor = new NullProgressMonitor();
				}
				// Three units in total: two are reported once the command is built, and the last
				// when it is executed.
				monitor.beginTask("", 3); //$NON-NLS-1$
				monitor.setTaskName(ResourceLoader.INSTANCE.queryString("LUWApplyTablespaceWizard.Begin.Apply")); //$NON-NLS-1$
				monitor.worked(2);
				final DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(ResourceLoader.INSTANCE.queryString("LUWApplyTablespaceWizard.Apply.Tablespace")); //$NON-NLS-1$
				// The selection must be an LUWTableSpace that belongs to a partition group, or
				// this cast or the next line fails.
				final LUWPartitionGroup group = ((LUWTableSpace)tablespace).getGroup();
				final LUWDatabase db = group.getDatabase();
				TableSpaceType tableSpaceType = ((LUWTableSpace)tablespace).getTablespaceType();
				// With create for each table, the factory builds one table space per table, named
				// with the prefix and modelled on the selected one; otherwise the tables are added
				// to the selected table space.
				if (isCreateForEachTable) {
					LUWTableSpaceCommandFactory.INSTANCE.createAddTableSpaceForEachTableCommand(tablespace, tables, cmd, db, tableSpaceType, prefixForTableSpace, isUpdateTablespace, tsUtil);
				} else {
					LUWTableSpaceCommandFactory.INSTANCE.createAddTablesToTableSpaceCommand(tablespace, tables, cmd, tableSpaceType, isUpdateTablespace, tsUtil);
				}
				  
				final IProgressMonitor runMonitor = monitor;
				final ICommand applyCmd = cmd;
				
				// The composite command is executed inside the command manager's runnable, so it
				// goes through the shared command stack and can be undone.
				DataToolsUICommandManager.INSTANCE.runCommand(
				
				new Runnable() {
					public void run() {
						runMonitor.setTaskName(ResourceLoader.INSTANCE.queryString("LUWApplyTablespaceWizard.Finish.Apply")); //$NON-NLS-1$
						runMonitor.worked(1);
					   	
						DataToolsPlugin.getDefault().getCommandManager().execute(applyCmd);
					   	try {
							// The sleep runs after execute, so each finish holds this thread for
							// about five seconds.
							Thread.sleep(5000);
						} catch (Exception e) {
							
						}
					}
				});
			}
		};
		return runnable;
	}


	

}
