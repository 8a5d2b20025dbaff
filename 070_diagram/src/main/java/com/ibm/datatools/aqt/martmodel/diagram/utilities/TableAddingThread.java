/*
 * Background job that adds a set of database base tables to a mart diagram and lays them out. run
 * drops tables already on the diagram, disables the editor and executes a
 * CreateTablesAndInitializeCommand through the editor's operation history. If the command throws
 * or returns a non-OK status, the job deletes the tables created so far along with their
 * references. On success, it arranges all tables when the mart was empty or only the new ones
 * otherwise, re-enables the editor and fires a mart size change. canceling forwards cancellation
 * to the running command.
 */
package com.ibm.datatools.aqt.martmodel.diagram.utilities;

import com.ibm.datatools.aqt.martmodel.Mart;
import com.ibm.datatools.aqt.martmodel.Reference;
import com.ibm.datatools.aqt.martmodel.Table;
import com.ibm.datatools.aqt.martmodel.diagram.edit.commands.CreateTablesAndInitializeCommand;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.utilities.AqtErrorMessages;
import com.ibm.datatools.aqt.utilities.ErrorHandler;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.emf.edit.command.DeleteCommand;
import org.eclipse.swt.widgets.Display;

public class TableAddingThread extends Job {

	protected final MartDiagramEditor mde;
	protected final Set<BaseTable> tablesToAdd;
	/**
	 * Tables the command actually created, read back after execution so that rollback and layout
	 * work on exactly those.
	 */
	protected Set<Table> addedTables = new HashSet<Table>();
	protected final Point tableLocation;
	protected IStatus mStatus = Status.OK_STATUS;
	/**
	 * Set by canceling when the job is asked to stop.
	 */
	boolean isCancelled;
	/**
	 * Stays null until run creates it, so cancelling earlier only sets the flag.
	 */
	CreateTablesAndInitializeCommand createAllTablesCmd = null;

	protected TableAddingThread(final MartDiagramEditor mde,
			final BaseTable[] tablesToAdd, final Point tableLocation) {
		super(Messages.TableAddingThread_ADDING_TABLES);
		// Copying into a set drops duplicate tables and lets run subtract tables already shown
		// without altering the caller's array.
		this.tablesToAdd = new HashSet<BaseTable>();
		this.tablesToAdd.addAll(Arrays.asList(tablesToAdd));
		this.mde = mde;
		this.tableLocation = tableLocation;
		isCancelled = false;
	}

	private boolean isCancelled() {
		return isCancelled;
	}

	@Override
	protected void canceling() {
		super.canceling();
		isCancelled = true;
		if (createAllTablesCmd != null) {
			createAllTablesCmd.cancel();
		}
	}

	protected void rollback() {
		// References on either side of each added table are gathered so they can be deleted before
		// the tables they connect.
		final Set<Reference> references = new HashSet<Reference>();
		for (Table table : addedTables) {
			references.addAll(table.getReferencesParent());
			references.addAll(table.getReferencesDependent());
		}

		final DeleteCommand deleteReferencesCmd = new DeleteCommand(
				mde.getEditingDomain(), references);
		final DeleteCommand deleteTablesCmd = new DeleteCommand(
				mde.getEditingDomain(), addedTables);

		// Both deletions go through the editing domain's command stack on the UI thread,
		// references first.
		Display.getDefault().syncExec(new Runnable() {

			@Override
			public void run() {
				mde.getEditingDomain().getCommandStack().execute(deleteReferencesCmd);
				mde.getEditingDomain().getCommandStack().execute(deleteTablesCmd);
			}
		});

		// Rollback ends by re-enabling the editor that before() disabled.
		after();
	}

	protected void before() {
		mde.setEditorEnabled(false);
	}

	protected void after() {
		mde.setEditorEnabled(true);
	}

	@Override
	protected IStatus run(final IProgressMonitor monitor) {
		// Read before the command runs, because once tables are added the mart is no longer empty;
		// the flag later chooses between full and selective layout.
		final boolean noTablesInMart = (((Mart) mde
				.getDiagram().getElement()).getTable().size() == 0) ? true : false;
		// Tables already mapped to diagram tables are skipped; for example, adding A and B while A
		// is shown creates only B.
		tablesToAdd.removeAll(mde.getEmfTableToBaseTableMapping()
				.getAllBaseTables());
		// Disables the editor while tables are created; after() re-enables it, either directly on
		// success or through rollback on failure.
		before();

		createAllTablesCmd = new CreateTablesAndInitializeCommand(
				Messages.TableAddingThread_ADDING_TABLES,
				tablesToAdd, mde, monitor, tableLocation);
		try {
			// The command reports progress to the job's monitor, which it received at
			// construction, while the history gets a NullProgressMonitor.
			mStatus = mde
					.getOperationHistory()
					.execute(createAllTablesCmd,
							new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			// A null editor input means the editor is gone, so nothing is rolled back and OK is
			// returned.
			if(mde.getEditorInput() == null){
				return Status.OK_STATUS;
			}
			addedTables = createAllTablesCmd.getAddedTables();
			monitor.setCanceled(true);
			rollback();
			return ErrorHandler.createStatus(AqtErrorMessages.AQT00001E, e);
		}
		addedTables = createAllTablesCmd.getAddedTables();

		// A non-OK status from the command is rolled back just like an exception, and that status
		// is returned to the job framework.
		if (!mStatus.isOK()) {
			monitor.setCanceled(true);
			rollback();
			return mStatus;
		}
		monitor.beginTask(Messages.TableAddingThread_ARRANGING_TABLES, 1);
		// Layout touches edit parts, so it runs on the UI thread, using the edit parts the command
		// created for the new tables.
		Display.getDefault().syncExec(new Runnable() {
			@Override
			public void run() {
				if (noTablesInMart) {
					CreateTablesAndReferencesUtility.arrangeAllTables(mde);
				} else {
					CreateTablesAndReferencesUtility.arrangeSelectedTables(
							mde, addedTables, createAllTablesCmd.getEditPartList());
				}
			}
		});
		monitor.worked(1);
		monitor.done();
		after();
		
		// The size change is fired on the UI thread after the editor is re-enabled.
		final Mart mart = (Mart)mde.getDiagram().getElement();
		Display.getDefault().syncExec(new Runnable() {
			@Override
			public void run() {
				mart.fireMartSizeChanged();
			}
		});
		
		return mStatus;
	}
}
