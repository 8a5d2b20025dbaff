package com.ibm.datatools.core.internal.ui.command;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * Command that migrates the key columns of a unique constraint or unique index to a foreign key.
 * 
 *
 */
public class ChangeKeyMigrationCommand extends KeyMigrationCommand {
	// next instances of foreignKey must be avoided
	private ArrayList processedForeignKeys;
	
	/**
	 * Set only by the index constructor; when it is set, uniqueConstraint is null, and
	 * doExecuteWithResult picks the branch from that.
	 */
	private Index uniqueIndex;
	
	/**
	 * Construct an instance of ChangeKeyMigrationCommand.
	 * 
	 * @param label the label of the command
	 * @param uc the UniqueConstraint from which the migration is performed
	 * @param fk the foreign key
	 * @param identifying whether the foreign key is identifying
	 * @param foreignKeyList the foreign key list
	 */
	public ChangeKeyMigrationCommand(String label, UniqueConstraint uc, ForeignKey fk,  
			boolean identifying, ArrayList foreignKeyList) {
		super(label, uc, fk, identifying);
		processedForeignKeys = foreignKeyList;
	}
	
	/**
	 * Construct an instance of ChangeKeyMigrationCommand.
	 * 
	 * @param label the label of the command
	 * @param uniqueIndx the Unique Index from which the migration is performed
	 * @param fk the foreign key
	 * @param identifying whether the foreign key is identifying
	 * @param foreignKeyList the foreign key list
	 */
	public ChangeKeyMigrationCommand(String label, Index uniqueIndx, ForeignKey fk,  
			boolean identifying, ArrayList foreignKeyList) {
		super(label, null, fk, identifying);
		processedForeignKeys = foreignKeyList;
		uniqueIndex = uniqueIndx;
	}
	
	/**
	 * Execute the ChangeKeyMigrationCommand.
	 * 
	 */
	protected CommandResult doExecuteWithResult(IProgressMonitor progressMonitor,
			IAdaptable adaptable) throws ExecutionException {
		monitor = progressMonitor;
		
		// The resource is kept so undo and redo check the same resource that execute checked.
		resource = (uniqueConstraint != null) ? uniqueConstraint.eResource() : uniqueIndex.eResource();				
		if (!validateEdit(resource)) {
			monitor.setCanceled(true);
			return CommandResult.newCancelledCommandResult();
		}
		if (uniqueConstraint != null) {
			// Passing the shared list lets callers see which foreign keys this migration already
			// handled.
			migrate(uniqueConstraint, foreignKey, isIdentifying, commands, processedForeignKeys);
			addAffectedObject(uniqueConstraint);			
		} else {
			migrate(uniqueIndex, foreignKey, isIdentifying, commands, processedForeignKeys);
			addAffectedObject(uniqueIndex);			
		}
		return CommandResult.newOKCommandResult();
	}
	
	/* 
	 * This method is very similar to the method with the same signature in KeyMigrationCommand.
	 */
	private void migrate(UniqueConstraint uniqueConstraint, ForeignKey foreignKey, 
			boolean isIdentifying, List commands, ArrayList processedForeignKeys) {
		// Record the foreign key as processed
		processedForeignKeys.add(foreignKey);
		
		BaseTable childTable = (BaseTable) foreignKey.getBaseTable();

		// Remove existing bindings
		cleanRelationship(foreignKey, commands);
		
		// An existing unique-constraint binding is kept and not replaced.
		if (foreignKey.getUniqueConstraint() == null) 
			setUniqueConstraint(uniqueConstraint,foreignKey,commands);
		// Migrate unique constraint columns to child & back reference.
		Vector referenceColumns = new Vector();		

		Column parentCol = null;
		Column childCol = null;
		
		for (Iterator i = uniqueConstraint.getMembers().iterator(); i.hasNext();) {
			parentCol = (Column) i.next();
			// Get or construct child column
			childCol = null;
			boolean bCutToCompany = false;
			// A self-referencing key has the parent and child as the same table, so no column is
			// looked up by name and a new one is always made, passing false for the last flag.
			if (uniqueConstraint.getBaseTable() == childTable) {	
				bCutToCompany = true;
			} else {
				// A child column with the parent column's name is reused instead of a new one
				// being added.
				childCol = findColumn(childTable, parentCol.getName());
			}
						
			// If no child column is found, construct it from the
			// parent column
			if (childCol == null) {
				childCol = constructColumn(childTable, parentCol, commands, !bCutToCompany);
			}
						
			// Add the child column to the foreign key
			addColumnToForeignKey(foreignKey, childCol,commands);
		} // end for loop
	}
	
	/**
	 * Same steps as the constraint version, but columns are read through IndexMember and the table
	 * through getTable.
	 */
	private void migrate(Index uniqueIndex, ForeignKey foreignKey, 
			boolean isIdentifying, List commands, ArrayList processedForeignKeys) {
		// Record the foreign key as processed
		processedForeignKeys.add(foreignKey);
		
		BaseTable childTable = (BaseTable) foreignKey.getBaseTable();

		// Remove existing bindings
		cleanRelationship(foreignKey, commands);
		
		// An existing unique-index binding is kept and not replaced.
		if (foreignKey.getUniqueIndex() == null) 
			setUniqueIndex(uniqueIndex,foreignKey,commands);
		// Migrate unique index columns to child & back reference.
		Vector referenceColumns = new Vector();		

		Column parentCol = null;
		Column childCol = null;
		
		IndexMember indexMember = null;
		for (Iterator i = uniqueIndex.getMembers().iterator(); i.hasNext();) {
			indexMember = (IndexMember) i.next();
			parentCol = indexMember.getColumn();
			// Get or construct child column
			childCol = null;
			boolean bCutToCompany = false;
			if (uniqueIndex.getTable() == childTable) {	
				bCutToCompany = true;
			} else {
				childCol = findColumn(childTable, parentCol.getName());
			}
						
			// If no child column is found, construct it from the
			// parent column
			if (childCol == null) {
				childCol = constructColumn(childTable, parentCol, commands, !bCutToCompany);
			}
						
			// Add the child column to the foreign key
			addColumnToForeignKey(foreignKey, childCol,commands);
		} // end for loop
	}

	
	/**
	 * Redo the ChangeKeyMigrationCommand.
	 * 
	 */
	protected CommandResult doRedoWithResult(IProgressMonitor progressMonitor,
			IAdaptable adaptable) throws ExecutionException {
		if(!validateEdit(resource)) {
			return CommandResult.newCancelledCommandResult();
		}
		// Recorded sub-commands are redone in the order they ran.
		for (Iterator i = commands.listIterator(); i.hasNext();) {
			((ICommand) i.next()).redo(monitor, adaptable);
		}
		return CommandResult.newOKCommandResult();
	}

	/**
	 * Undo the ChangeKeyMigrationCommand.
	 * 
	 */
	protected CommandResult doUndoWithResult(IProgressMonitor progressMonitor,
			IAdaptable adaptable) throws ExecutionException {
		if(!validateEdit(resource)) {
			return CommandResult.newCancelledCommandResult();
		}
		// Undo walks the sub-commands backwards, so later steps that depend on earlier ones are
		// reversed first.
		for (ListIterator i = commands.listIterator(commands.size()); i.hasPrevious();) {
			((ICommand) i.previous()).undo(monitor, adaptable);
		}
		return CommandResult.newOKCommandResult();
	}
}
