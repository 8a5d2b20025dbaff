/*
 * Cleans up a column's old table after the column has been moved elsewhere: it removes the column
 * from the table's reference constraints and index members, and deletes any constraint or index
 * left with no members. When automatic key migration is enabled and the constraint is unique,
 * foreign keys that point at it are migrated as well. Every command is executed at once and
 * appended to the caller's list, so the caller can later undo or redo the whole sequence in order.
 * The two private helpers build new lists, so the loops iterate over copies rather than the
 * table's live collections.
 */
package com.ibm.datatools.core.internal.ui.modelexplorer.providers.dnd.reparent;

import com.ibm.datatools.core.internal.ui.command.KeyMigrationCommand;
import com.ibm.datatools.core.internal.ui.command.RemoveCommand;
import com.ibm.datatools.core.ui.command.DeletionService;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.Constraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.ReferenceConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.osgi.service.prefs.Preferences;

/**
 * This provider is called when a column is reparented. For any reference constraints that
 * reference the column, the column is removed.  If the reference constraint has no
 * member columns, it is deleted.  The column is likewise removed from the indexes of
 * the old table, and indexes left without members are deleted.
 */
public class ColumnReparentProvider implements IReparentProvider 
{
	/**
	 * Created once when the class loads and read again on every reparent call.
	 */
	private static final Preferences instanceNode =
		new InstanceScope().getNode("com.ibm.datatools.core.ui"); //$NON-NLS-1$
	
	@Override
	public void reparent(EObject obj, EObject oldContrainer, IProgressMonitor monitor, List commands) throws ExecutionException {
		// Keeps the caller's list; every command executed below is appended to it in execution
		// order.
		this.commands = commands;
		
		Column column = (Column)obj;
		Table table = (Table)oldContrainer;
		
		// A missing preference counts as enabled, so key migration runs unless the user has turned
		// it off.
		boolean autoKeyMigration = instanceNode.getBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION_OPTION", true); //$NON-NLS-1$

		Iterator it = getReferenceConstraints(table, column).iterator();
		while (it.hasNext()) {
			ReferenceConstraint rc = (ReferenceConstraint)it.next();
			
			EStructuralFeature feature = SQLConstraintsPackage.eINSTANCE.getReferenceConstraint_Members();
			// The position is taken before the removal below, because afterwards the column is no
			// longer in the list; for members [A, B, C] and column B this gives 1, which is passed
			// to the key migration command.
			int colIndex = rc.getMembers().indexOf(column);

            // The removal runs now rather than later so that the emptiness check further down sees
            // the updated member list.
            ICommand cmd = new RemoveCommand("", rc, feature, column); //$NON-NLS-1$
            cmd.execute(monitor, null);
            commands.add(cmd);
			
            if (autoKeyMigration && rc instanceof UniqueConstraint) {
            	UniqueConstraint uc = (UniqueConstraint)rc;

            	Iterator fkItor = uc.getForeignKey().iterator();
            	while (fkItor.hasNext()) {
            		ForeignKey fk = (ForeignKey)fkItor.next();
            		// Only foreign keys that carry the modeling-relationship annotation are
            		// migrated; all others are left as they are.
            		EAnnotation annotation = fk.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
            		if (annotation != null) {
						// A missing detail yields null, which Boolean.valueOf turns into false, so
						// the relationship is treated as non-identifying.
						String isIdentifyingString = (String)annotation.getDetails().
										get(RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP);
    	            	// remove the column in the fk
    	            	ICommand keyMigrationCmd = new KeyMigrationCommand("", uc, fk,  //$NON-NLS-1$
    	            			Boolean.valueOf(isIdentifyingString).booleanValue(), column, colIndex, -1);
    	            	// A command that cannot execute is neither run nor recorded.
    	            	if (keyMigrationCmd.canExecute()) {
    	            		// a foreign key with only this member is detached from the unique constraint
    	            		if (fk.getMembers().size() == 1) {
    	            			// Removing through the iterator keeps the loop over the unique
    	            			// constraint's foreign keys valid.
    	            			fkItor.remove();
    	            		}
    	            		keyMigrationCmd.execute(monitor, null);
    	            		commands.add(keyMigrationCmd);
    	            	}
            		}
            	}
            }
            
            if (rc.getMembers().isEmpty()) {
            	// delete the empty reference constraint
            	cmd = DeletionService.INSTANCE.createDeleteCommand("", rc); //$NON-NLS-1$
                cmd.execute(monitor, null);
                commands.add(cmd);
            }
		}
		
		// Every index of the old table is returned, not only those that use the column; the inner
		// loop does the filtering.
		it = getIndex(table, column).iterator();
		while (it.hasNext()) {
			Index index = (Index)it.next();
			
			Iterator members = index.getMembers().iterator();
			while (members.hasNext()) {
				IndexMember indexMember = (IndexMember)members.next();
				if (indexMember.getColumn().equals(column)) {
					EStructuralFeature feature = SQLConstraintsPackage.eINSTANCE.getIndex_Members();
					ICommand cmd = new RemoveCommand("", index, feature, indexMember); //$NON-NLS-1$
					cmd.execute(monitor, null);
					commands.add(cmd);

					if (index.getMembers().isEmpty()) {
						cmd = DeletionService.INSTANCE.createDeleteCommand("", index); //$NON-NLS-1$
						cmd.execute(monitor, null);
						commands.add(cmd);
					}
					
					// Only the first matching member is removed from each index, and by this point
					// the index may already have been deleted, so the scan stops here.
					break; //while members.hasNext()
				}
			}
		}
	}
	
	/**
	 * Returns the reference constraints of a base table whose members include the column; for any
	 * other kind of table the list is empty.
	 */
	private Collection getReferenceConstraints(Table table, Column column) {
		List constraints = new LinkedList();
		
		if (table instanceof BaseTable) {
			BaseTable bt = (BaseTable)table;

			Iterator it = bt.getConstraints().iterator();
			while (it.hasNext()) {
				Constraint constraint = (Constraint)it.next();

				if (constraint instanceof ReferenceConstraint) {
					ReferenceConstraint rc = (ReferenceConstraint)constraint;
					if (rc.getMembers().contains(column)) {
						constraints.add(rc);
					}
				}
			}
		}
		
		return constraints;
	}
	
	/**
	 * Copies all indexes of a base table into a new list, or returns an empty list for other
	 * tables, so deleting an index during the loop does not change the collection being iterated.
	 */
	private Collection getIndex(Table table, Column column) {
		List indexes = new LinkedList();
		
		if (table instanceof BaseTable) {
			BaseTable bt = (BaseTable)table;

			Iterator it = bt.getIndex().iterator();
			while (it.hasNext()) {
				indexes.add(it.next());
			}
		}
		
		return indexes;
	}
	
	/**
	 * Replaced by the caller's list on each reparent call.
	 */
	private List commands = new LinkedList();	
}
