package com.ibm.datatools.db2.zseries.storage.ui.wizards.applytablespace;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsUICommandManager;
import com.ibm.datatools.db2.zseries.storage.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.zseries.storage.ui.command.ZSeriesTableSpaceCommandFactory;
import com.ibm.datatools.internal.core.util.ITableSpaceUtility;
import com.ibm.datatools.storage.ui.wizards.applytablespace.ApplyTablespaceWizard;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * ZSeriesApplyTablespaceWizard
 * 
 *
 */
public class ZSeriesApplyTablespaceWizard extends ApplyTablespaceWizard {


	/**
	 * @param pageOne ZSeriesSelectTablespaceWizardPage
	 * @param pageTwo ZSeriesSelectTablesAndOptionsWizardPage
	 */
	public ZSeriesApplyTablespaceWizard(ZSeriesSelectTablespaceWizardPage pageOne,
			ZSeriesSelectTablesAndOptionsWizardPage pageTwo) {
		super(pageOne, pageTwo);
	}

	
	/**
	 * Creates and returns the Runnable for the Apply Tablespace.
	 * 
	 * @param tablespace
	 *            the SQLObject tablespace
	 * @param tables
	 *            the array of Table objects
	 * @param createTableSpaceForEachTable
	 *             true if creating tablespace for each table
	 * @param prefix
	 *            the String Prefix for the name of the tablespace
	 * @param updateTablespace     
	 *             true indicates when you change a table's table space schema in the database, the table will be 
	 *             moved to the new table space in the database           
	 * @param tsUtility
	 *             tablespace utility
	 * @return IRunnableWithProgress - the runnable
	 */
	@Override
	public IRunnableWithProgress getFinishRunnable(final SQLObject tablespace, final Table[] tables,
			final boolean createTableSpaceForEachTable, final String prefix, final boolean updateTablespace,
			final ITableSpaceUtility tsUtility) {

		IRunnableWithProgress runnable = new IRunnableWithProgress() {

			public void run(IProgressMonitor monitor) {
				// A null monitor is swapped for a NullProgressMonitor, so later progress calls
				// never have to check for null.
				IProgressMonitor tempMonitor = monitor;
				if (tempMonitor == null) {
					tempMonitor = new NullProgressMonitor();
				}
				// Three units are planned in total: two are reported when the command is built and
				// the last one just before it runs.
				tempMonitor.beginTask("", 3); //$NON-NLS-1$

				final IProgressMonitor finalMonitor = tempMonitor;
				tempMonitor.setTaskName(ResourceLoader.INSTANCE.queryString("ZSeriesApplyTablespaceWizard.Begin.Apply")); //$NON-NLS-1$
				tempMonitor.worked(2);
				
				final DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(
						ResourceLoader.INSTANCE.queryString("ZSeriesApplyTablespaceWizard.Apply.Tablespace")); //$NON-NLS-1$

				// This flag picks the command shape: a new tablespace per table, named with the
				// prefix, or all tables moved into the selected tablespace. Both variants add
				// their work to cmd.
				if (createTableSpaceForEachTable) {
					ZSeriesTableSpaceCommandFactory.INSTANCE.createAddTableSpaceForEachTableCommand(tablespace,
							tables, cmd, prefix, updateTablespace, tsUtility);
				} else {
					ZSeriesTableSpaceCommandFactory.INSTANCE.createAddTablesToTableSpaceCommand(tablespace, tables, cmd, updateTablespace,
							tsUtility);
				}

				final ICommand applyCmd = cmd;
				// The command runs through the UI command manager and not directly in this
				// runnable, so the finish status and execution happen inside that Runnable.
				DataToolsUICommandManager.INSTANCE.runCommand(new java.lang.Runnable() {
					
					public void run() {
						finalMonitor.setTaskName(ResourceLoader.INSTANCE.queryString("ZSeriesApplyTablespaceWizard.Finish.Apply")); //$NON-NLS-1$
						finalMonitor.worked(1);

						// Execute the command through the plugin's command manager.
						DataToolsPlugin.getDefault().getCommandManager().execute(applyCmd);
					}
				});
			}
		};

		return runnable;
	}

}
