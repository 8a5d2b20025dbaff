/*
 * Builds an undoable command that removes a DB2 table from its schema and deletes it, along with
 * its history table when that table is in a resource set. createDeleteCommand wraps the object in
 * the inner command. Running that command executes the remove and delete sub-commands at once and
 * records each in a list, which undo walks backward and redo walks forward. The table's resource
 * is captured during execute and checked with validateEdit before undo and redo, so execute must
 * run first.
 */
package com.ibm.datatools.db2.internal.ui.explorer.providers.delete;

import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.DeleteCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.RemoveCommand;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.ui.command.DeletionProvider;
import com.ibm.datatools.db2.ui.adapter.util.AdapterUtil;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.DB2Table;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * custom table delete command provider
 */
public class DB2TableDeletionProvider implements DeletionProvider {

	private static class DB2TableDeletionCommand extends DataToolsCommand {
		private DB2Table table;
		private Resource resource;

		protected DB2TableDeletionCommand(String label, DB2Table table) {
			super(label);
			this.table = table;
		}

		/**
		 * The set holds the table plus every sub-command's affected objects, with duplicates
		 * collapsed; when the table had no schema, the table is the only entry.
		 */
		public Collection getAffectedObjects() {
			Set affected = new HashSet();
			affected.add(table);
			for (Iterator it = commands.iterator(); it.hasNext();) {
				IDataToolsCommand cmd = (IDataToolsCommand) it.next();
				for (Iterator objs = cmd.getAffectedObjects().iterator(); objs
						.hasNext();) {
					Object o = objs.next();
					if (!affected.contains(o)) {
						affected.add(o);
					}
				}

			}
			return affected;
		}

		protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
				IAdaptable info) throws ExecutionException {
			// The resource is stored here so that undo and redo validate against the same resource
			// the deletion touched.
			resource = table.eResource();
			if (!validateEdit(resource)) {
				// Cancelling here returns before any sub-command runs, so the commands list stays
				// empty.
				monitor.setCanceled(true);
				return CommandResult.newCancelledCommandResult();
			}
			
			EObject container = (EObject) table.getSchema();
			DB2Table historyTable = table.getHistoryTable();
			
			// With no schema, nothing is removed and the result is still OK.
			if (container != null) {
				// The temporal adapter is removed only when a history table exists but is not in a
				// resource set; a history table that is in one is deleted further down instead.
				if (historyTable != null && !EMFUtilities.hasResourceInResourceSet(historyTable)) {
					AdapterUtil.removeTemporalTableAdapter(table);	
				}
				
				ICommand cmd = new RemoveCommand("",
						container, SQLSchemaPackage.eINSTANCE
								.getSchema_Tables(), table);
				ICommand delCommand = new DeleteCommand(
						ResourceLoader.REMOVETABLE_CHANGE, table);
				// Remove runs before delete, and each is recorded right after it executes, so a
				// reversed undo restores the deletion first and then re-adds the table to the
				// schema.
				cmd.execute(monitor, info);
				commands.add(cmd);
				delCommand.execute(monitor, info);
				commands.add(delCommand);
				
				if (historyTable != null && EMFUtilities.hasResourceInResourceSet(historyTable)) {
					// handle history table deletion
					ICommand historyTableCmd = new RemoveCommand("",
							container, SQLSchemaPackage.eINSTANCE
									.getSchema_Tables(), historyTable);
					ICommand hisDelCmd = new DeleteCommand(
							ResourceLoader.REMOVETABLE_CHANGE, historyTable);
					// The history table's commands are appended after the base table's, so undo
					// restores the history table before the base table.
					historyTableCmd.execute(monitor, info);
					hisDelCmd.execute(monitor, info);
					commands.add(historyTableCmd);
					commands.add(hisDelCmd);
				}
			}
			return CommandResult.newOKCommandResult();
		}

		/*
		 * Validates the edit first, then undoes the executed commands in
		 * reverse order.
		 */
		protected CommandResult doUndoWithResult(IProgressMonitor monitor,
				IAdaptable info) throws ExecutionException {
			if (!validateEdit(resource)) {
				return CommandResult.newCancelledCommandResult();
			}
			// The iterator starts at the list's end, so commands are undone newest first.
			for (ListIterator it = commands.listIterator(commands.size()); it
					.hasPrevious();) {
				((ICommand) it.previous()).undo(monitor, info);
			}
			return CommandResult.newOKCommandResult();
		}

		/*
		 * Validates the edit first, then redoes the executed commands in
		 * order.
		 */
		protected CommandResult doRedoWithResult(IProgressMonitor monitor,
				IAdaptable info) throws ExecutionException {
			if (!validateEdit(resource)) {
				return CommandResult.newCancelledCommandResult();
			}
			for (Iterator it = commands.listIterator(); it.hasNext();) {
				((ICommand) it.next()).redo(monitor, info);
			}
			return CommandResult.newOKCommandResult();
		}

		/**
		 * Sub-commands are kept in execution order, and redo replays them in that same order.
		 */
		private List commands = new LinkedList();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.core.ui.command.DeletionProvider#createDeleteCommand
	 * (java.lang.String, org.eclipse.emf.ecore.EObject)
	 */
	public ICommand createDeleteCommand(String label, EObject obj) {
		// The object must be a DB2Table; any other type throws ClassCastException here.
		return new DB2TableDeletionCommand(label, (DB2Table) obj);
	}

}
