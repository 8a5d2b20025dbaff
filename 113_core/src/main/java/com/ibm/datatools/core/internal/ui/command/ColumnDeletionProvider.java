/*
 * Deletes a table column together with everything that refers to it, as one undoable command.
 * createDeleteCommand only builds the nested command. Executing it runs each cleanup step at once
 * and appends that step's undoable command to a shared ordered list. The steps take the column out
 * of reference constraints, optionally migrate it in dependent foreign keys, take it out of
 * indexes, detach its character set, and finally remove it from its container. Undo walks that
 * list backwards and redo walks it forwards, so both rely on the order in which execute recorded
 * the steps.
 */
package com.ibm.datatools.core.internal.ui.command;

import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.command.DeletionProvider;
import com.ibm.datatools.core.ui.command.DeletionService;
import com.ibm.datatools.core.ui.preferences.ICorePreferenceService;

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
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.Constraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.ReferenceConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterSet;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.core.util.CrossReferenceAdapter;
import org.osgi.service.prefs.Preferences;

/**
 * Provides deletion of Column. 
 * 
 *
 */
public class ColumnDeletionProvider implements DeletionProvider {
	/**
	 * Acts as a log of sub-commands rather than a single edit: it has no undo logic of its own
	 * beyond replaying the commands list, so anything it changes must go through a command added
	 * to that list.
	 */
	private static class ColumnDeletionCommand extends DataToolsCommand {
		private Column column;
		/**
		 * Captured during execute, while the column is still attached, so that undo and redo can
		 * validate the same resource even after the column has been detached from its table.
		 */
		private Resource resource;
		
		protected ColumnDeletionCommand(String label, Column column) {
			super(label);
			this.column = column;
		}
		
		/**
		 * Before execute runs, the commands list is empty and only the column is returned;
		 * afterwards every object touched by any recorded sub-command is included, and the HashSet
		 * collapses objects reported by several sub-commands.
		 */
		public Collection getAffectedObjects() {
			Set affected = new HashSet();
			affected.add(column);
			// The column to be deleted might be involved in some Constraints, Indices etc,
			// and any of those may also get modified.
			for (Iterator it = commands.iterator(); it.hasNext();) {
				IDataToolsCommand cmd = (IDataToolsCommand)it.next();
				for (Iterator objs = cmd.getAffectedObjects().iterator(); objs.hasNext();) {
					// For each affected object in each of these command, add it to our affected objects, if it isn't already added.
					Object o = objs.next();
					if (!affected.contains(o)) {
						affected.add(o);
					}
				}
			}			
			return affected;
		}
		
		protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
			// Read before any step runs, because once the final remove detaches the column its
			// resource can no longer be reached through the column.
			resource = column.eResource();
			if(!validateEdit(resource)) {
				monitor.setCanceled(true);
				return CommandResult.newCancelledCommandResult();
			}						
			// The preference is read on every execute, so a changed setting affects the next
			// deletion without rebuilding the provider.
			boolean autoKeyMigrationa = getPreferenceService().getKeyMigrationDeleteOption();
			
			// Remove the column from ReferenceConstraints
			//-----------------------------------------
			for (Iterator it = getReferenceConstraints().iterator(); it.hasNext();) {
				ICommand cmd = null;
				ReferenceConstraint rc = (ReferenceConstraint)it.next();
				EStructuralFeature feature = SQLConstraintsPackage.eINSTANCE.getReferenceConstraint_Members();
	    		
	    		// Each step is executed directly and its undoable command is saved in a list
	    		int colIndex = rc.getMembers().indexOf(column);
	    		// The position is taken before the remove so it can be passed to
	    		// KeyMigrationCommand as the column's former index in the constraint; -1 means the
	    		// column was not a member and no remove is recorded.
	    		if (colIndex != -1) {
	    			cmd = new RemoveCommand("", rc, feature, column);
	    			cmd.execute(monitor, info);
	    			commands.add(cmd);
	    		}	
	    		
	    		// Foreign-key migration applies only to unique constraints, since only they expose
	    		// getForeignKey; other reference constraints only lose the member.
	    		if(autoKeyMigrationa && rc instanceof UniqueConstraint) {
	    			// migrate foreign key columns
	    			
	    			// Get foreign keys to be processed
	    			UniqueConstraint uc = (UniqueConstraint) rc;
	    			EList fks = uc.getForeignKey();
	    			for (int iFk = 0; iFk < fks.size(); iFk++) {
	    				ForeignKey fk = (ForeignKey)fks.get(iFk);
	    				EAnnotation annotation = fk.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
	    				// Foreign keys without the modeling-relationship annotation are skipped.
	    				// Boolean.valueOf turns a missing detail or any text other than "true", in
	    				// any case, into false, so such keys are treated as non-identifying.
	    				if (annotation != null) {
	    					String isIdentifyingString = 				
	    						(String) annotation.getDetails().get(RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP);
	    					ICommand keyMigrationCmd =
	    						new KeyMigrationCommand(
	    								"", uc, fk, Boolean.valueOf(isIdentifyingString).booleanValue(), column, colIndex, -1);
	    					// A migration that reports it cannot execute is neither run nor
	    					// recorded, so undo never sees it.
	    					if (keyMigrationCmd.canExecute()) {
	    						keyMigrationCmd.execute(monitor, info);
	    						commands.add(keyMigrationCmd);
	    					} 												 					
	    				}
	    			} 			
	    			
	    		}

	    	
	    		// if this reference constraint has 0 members, delete it
	    		if (rc.getMembers().isEmpty()) {
	    			// Runs after the migration so an emptied constraint is deleted last; for
	    			// example, removing the only column of a one-column key leaves zero members
	    			// and the whole constraint is deleted.
	    			cmd = DeletionService.INSTANCE.createDeleteCommand("", rc);
	    			cmd.execute(monitor, info);
	    			commands.add(cmd);
	    		}			
	    						
			}
			// Index
			//--------
			for (Iterator it = getIndex().iterator(); it.hasNext();) {
				// getIndex may return every index of the base table, so each index is checked here
				// for a member that actually points at the column; the break stops after the first
				// matching key member.
				Index index = (Index)it.next();
				for (Iterator members = index.getMembers().iterator(); members.hasNext();) {
					IndexMember indexMember = (IndexMember)members.next();
					if (indexMember.getColumn() != null && indexMember.getColumn().equals(column)) {
						EStructuralFeature feature = SQLConstraintsPackage.eINSTANCE.getIndex_Members();
						ICommand cmd = new RemoveCommand("", index, feature, indexMember);
						cmd.execute(monitor, info);
						commands.add(cmd);
						// Then the index must be deleted too
						if (index.getMembers().isEmpty()) {
							// Delete include columns too
							if (!index.getIncludedMembers().isEmpty()) {
								// Clone the list first to prevent concurrent modification exception
								Object[] indArray =  index.getIncludedMembers().toArray();
								for(Object ind : indArray){
									IndexMember indexIncludeMember=(IndexMember)ind;
									EStructuralFeature indexIncludeFeature = SQLConstraintsPackage.eINSTANCE.getIndex_IncludedMembers();
									cmd = new RemoveCommand("", index, indexIncludeFeature, indexIncludeMember);
									cmd.execute(monitor, info);
									commands.add(cmd);
								}
							}
							// Deleting the index comes after its included members have each been
							// removed with their own recorded command, so undo restores the index
							// first and then refills it.
							cmd = DeletionService.INSTANCE.createDeleteCommand("", index);
							cmd.execute(monitor, info);
							commands.add(cmd);
						}						
						
						break;
					}
				}
				// Also runs for an index that was just deleted, but in that case the included
				// members were all removed above, so the list is empty and nothing happens.
				for (Iterator includeMembers = index.getIncludedMembers().iterator(); includeMembers.hasNext();) {
					IndexMember indexIncludeMember = (IndexMember)includeMembers.next();
					if(indexIncludeMember.getColumn().equals(column)){
					    EStructuralFeature feature = SQLConstraintsPackage.eINSTANCE.getIndex_IncludedMembers();
						ICommand cmd = new RemoveCommand("", index, feature, indexIncludeMember);
						cmd.execute(monitor, info);
						commands.add(cmd);
						break;
					}
				}
			}
			
			// CharacterStringDataType
			//--------------------------
			DataType dt = column.getDataType();
			// Only character string types can carry a character set; any other data type leaves
			// nothing to clean up here.
			if(dt != null && dt instanceof PredefinedDataType &&
					dt instanceof CharacterStringDataType){
				CharacterSet charSet = ((CharacterStringDataType)dt).getCharacterSet();
				if(charSet != null){
					// This composite is executed and added to commands, so undo and redo
					// restore the character set.
					DataToolsCompositeCommand cmd = new DataToolsCompositeCommand("");
					// feature id 13 is the character set feature
					EStructuralFeature feature = ((CharacterStringDataType)dt).eClass().getEStructuralFeature(13);
					// The set is first unlinked from the data type and then deleted, both inside
					// one composite, so a single recorded entry undoes both steps.
					cmd.compose(CommandFactory.INSTANCE.createRemoveCommand("", (CharacterStringDataType)dt, feature, charSet));
					cmd.compose(CommandFactory.INSTANCE.createDeleteCommand("", charSet));
					cmd.execute(monitor, info);
					commands.add(cmd);
				}
			}
			
			// Finally, the column
			// The container of the column (Table/ BaseTable/ View) is used in the remove command.
			// Remove column itself from its containing object (Table)
			//----------------------------------------------------------			
			EObject container = column.eContainer();
			// A column with no container is already detached, so no remove is recorded and the
			// command still succeeds.
			if (container != null) {
				EStructuralFeature containmentFeature = column.eContainmentFeature();
				ICommand cmd = new RemoveCommand("", container, containmentFeature, column);
				cmd.execute(monitor, info);
				commands.add(cmd);
			}
			
			return CommandResult.newOKCommandResult();
		}
		
		protected CommandResult doUndoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
			if(!validateEdit(resource)) {
				return CommandResult.newCancelledCommandResult();
			}
			// Reverse order is required because later steps depend on earlier ones, for example an
			// index is re-created before its member is put back into it.
			for (ListIterator i = commands.listIterator(commands.size()); i.hasPrevious();) {
				((ICommand)i.previous()).undo(monitor, info);
			}
			return CommandResult.newOKCommandResult();
		}
		
		protected CommandResult doRedoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
			if(!validateEdit(resource)) {
				return CommandResult.newCancelledCommandResult();
			}
			// Replays in the original execute order, mirroring the reverse walk of undo.
			for (Iterator i = commands.listIterator(); i.hasNext();) {
				((ICommand)i.next()).redo(monitor, info);
			}
			return CommandResult.newOKCommandResult();
		}
		
		/**
		 * Get all the reference constraints
		 * 
		 * @return the collection of reference constraints
		 */
		private Collection getReferenceConstraints() {
        	// A fresh list is built so later removals from the table's constraints cannot disturb
        	// the iteration in execute; a column whose table is not a BaseTable, or has no table,
        	// yields an empty list.
        	List constraints = new LinkedList();
        	Table table = column.getTable();
        	if (table instanceof BaseTable) {
	    		for (Iterator it = ((BaseTable)table).getConstraints().iterator(); it.hasNext();) {
	    			Constraint constraint = (Constraint)it.next();
	    			if (constraint instanceof ReferenceConstraint) {
	    				ReferenceConstraint rc = (ReferenceConstraint)constraint;
	    				if (rc.getMembers().contains(column)) {
	    		        	constraints.add(rc);
	    				}
	    			}
	    		}
	    		return constraints;
        	} else {
        		return constraints;
        	}

		}
		
		/**
		 * Get all the index
		 * 
		 * @return the collection of index
		 */
		private Collection<Index> getIndex() {
			List<Index> indexes = new LinkedList<Index>();

			// Uses only an adapter already attached to the column; without one, no index is found
			// by back reference and only the table's own indexes are returned.
			CrossReferenceAdapter crossReferencer = (CrossReferenceAdapter)
                    CrossReferenceAdapter.getExistingCrossReferenceAdapter(column);
			if (crossReferencer != null) {
			    Collection<EStructuralFeature.Setting> inverseReferences =   
				crossReferencer.getInverseReferences(column);
			    if (inverseReferences != null) {
					int size = inverseReferences.size();
					if (size > 0) {
						// The settings are copied into an array before the loop so the index
						// lookup does not iterate the live inverse-reference collection.
						EStructuralFeature.Setting[] settings = 
							inverseReferences.toArray(new EStructuralFeature.Setting[size]);
						for (int i = 0; i < size; i++) {
							EStructuralFeature.Setting setting = settings[i];
							EReference eRef = (EReference)setting.getEStructuralFeature();
							// Filter out opposite references if they are non-changeable, derived, containments, etc. 
							if (eRef.isChangeable() && !eRef.isDerived() && !eRef.isContainment() && !eRef.isContainer()) {
								EObject candidate = setting.getEObject();
								// An index is reached through the IndexMember that references the
								// column; members not held in an index are ignored.
								if (candidate instanceof IndexMember) {
									IndexMember member = (IndexMember)candidate;
									if (member.eContainer() != null) {
										indexes.add((Index)member.eContainer());
									}	
								}
							}
						}
					}
			    }
			}

			// merge pseudo indexes
			//---------------------
			Table table = column.getTable();
			if (table instanceof BaseTable) {
				// Adds every index of the base table not yet collected, whether or not it uses the
				// column, so execute must match members itself.
				for (Object index : ((BaseTable) table).getIndex()) {
					if (!indexes.contains(index)) {
						indexes.add((Index) index);
					}
				}
			}		

			return indexes;
		}

		/**
		 * Lazily caches the shared preference service in the static field of the outer class, so
		 * all deletion commands reuse one instance.
		 */
		private ICorePreferenceService getPreferenceService() {
        	if (SERVICE == null) {
        		SERVICE = ICorePreferenceService.INSTANCE;
        	}
        	return SERVICE;
        }
		
		/**
		 * Ordered log of the sub-commands already executed; undo and redo depend on this order.
		 */
		private List commands = new LinkedList();
	}
	
	private static final Preferences instanceNode = 
		new InstanceScope().getNode("com.ibm.datatools.core.ui");
	
	/**
	 * Shared by every ColumnDeletionCommand and filled on first use by getPreferenceService.
	 */
	private static ICorePreferenceService SERVICE = null;

	/**
	 * The object is cast to Column, so passing any other type raises ClassCastException here;
	 * nothing is executed until the returned command runs.
	 */
	public ICommand createDeleteCommand(String label, EObject obj) {
		return new ColumnDeletionCommand(label, (Column)obj);
	}
}
