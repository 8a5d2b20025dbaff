package com.ibm.datatools.core.internal.ui.command;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.ForeignKeyUtilities;
import com.ibm.datatools.core.internal.ui.util.TableUtilities;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.preferences.PreferenceUtil;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.dialogs.AddKeyMigrationDialog;
import com.ibm.datatools.core.ui.dialogs.DeleteKeyMigrationDialog;
import com.ibm.datatools.core.ui.dialogs.IRelationshipDialogFactory;
import com.ibm.datatools.core.ui.dialogs.RelationshipDialog;
import com.ibm.datatools.core.ui.dialogs.RelationshipDialogRegistry;
import com.ibm.datatools.core.ui.dialogs.RenameDocumentationKeyMigrationDialog;
import com.ibm.datatools.core.ui.dialogs.RenameKeyMigrationDialog;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.core.ui.preferences.ICorePreferenceService;
import com.ibm.datatools.internal.core.util.ModelHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.TimeDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.widgets.Display;

/**
 * KeyMigrationCommand is responsible to migrate the change of a primary key to
 * its dependent/related foreign keys.
 * All foreign keys will be verified and updated to match the primary key including 
 * the addition, removal, and order modification of PK columns.
 * This command can be used to handle any of user's interactions, such as create key, 
 * update key properties, key migration, delete key, etc., 
 */

public class KeyMigrationCommand extends DataToolsCommand {

	/** Unknown Migration Type. */
	protected static final int UNKNOWN = 1<<0;
	/** Modify Migration Type. */
	protected static final int MODIFY = 1<<1;
	/** Add Migration Type. */
	protected static final int ADD = 1<<2;
	/** Delete Migration Type. */
	protected static final int DELETE = 1<<3;
	/** Move Migration Type. */
	protected static final int MOVE = 1<<4;
	
	/** Rename Migration Type. */
	protected static final int RENAME = 1<<5;
	protected static final int RENAME_DOCUMENTATION = 1<<6;

	private static ICorePreferenceService SERVICE = null;

	private static final String COLUMN = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_COLUMN;
	private static final String VERB1 = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_VERB1;
	
	private static final String KEYMIGRATION_TITLE = ResourceLoader.DATATOOLS_CORE_UI_KEY_MIGRATION_TITLE_TEXT;
	
	/** Modify Name. */
	private static final String MODIFY_NAME = "Modify Name";
	private static final String MODIFY_DOCUMENTATION = "Modify Documentation";
		
	/** The unique constraint. */
	protected UniqueConstraint uniqueConstraint;
	/** The foreign key. */
	protected ForeignKey foreignKey;
	/** Indicate if identifying. */
	protected boolean isIdentifying;
	/** The resource. */
	protected Resource resource;
	/** The progress monitor. */
	protected IProgressMonitor monitor;

	/**
	 * New instance.
	 * 
	 * @param name
	 *            the label
	 * @param uniqueconstraint
	 *            the parent unique constraint
	 * @param forignkey
	 *            the foreign key
	 * @param identify
	 *            the isIdentifying
	 */
	public KeyMigrationCommand(String name, UniqueConstraint uniqueconstraint,
			ForeignKey forignkey, boolean identify) {

		super(name);
		this.uniqueConstraint = uniqueconstraint;
		this.foreignKey = forignkey;
		this.isIdentifying = identify;

	}
	
	/**
	 * New instance.
	 * 
	 * @param name
	 *            the label
	 * @param uniqueconstraint
	 *            the parent unique constraint
	 * @param childTable
	 *            the childTable
	 * @param identify
	 *            the isIdentifying
	 */
	public KeyMigrationCommand(String name, UniqueConstraint uniqueconstraint,
			BaseTable childTable, boolean identify) {
		
		super(name);
		this.uniqueConstraint = uniqueconstraint;
		// Runs during construction, before the field initializers below have been assigned, so
		// "commands" is still null here and any command this call records cannot be added to it.
		// It is also not undoable through this command. Subclass constructors that rely on
		// "commands" must not assume it holds the foreign key creation.
		foreignKey = constructForeignKey(uniqueconstraint,
				childTable, commands, identify);
		this.isIdentifying = identify;
	}
	
	
	/**
	 * New instance that only sets the label; no relationship is assigned.
	 * 
	 * @param name
	 * @param parentTable
	 * @param childTable
	 * @param identify
	 */
	public KeyMigrationCommand(String name, BaseTable parentTable,
			BaseTable childTable, boolean identify) {
		
		super(name);
	}

	/**
	 * New instance while being modified
	 * 
	 * @param name
	 *            the label
	 * @param uniqueconstraint
	 *            the parent unique constraint
	 * @param forignkey
	 *            the foreign key
	 * @param identify
	 *            the isIdentifying
	 * @param column
	 *            the modified column
	 */
	public KeyMigrationCommand(String name,
			UniqueConstraint uniqueconstraint, ForeignKey forignkey,
			boolean identify, Column column) {

		super(name);
		this.uniqueConstraint = uniqueconstraint;
		this.foreignKey = forignkey;
		this.isIdentifying = identify;
		this.column = column;
		this.migrationType = RENAME;
	}	
	
	public KeyMigrationCommand(String name,
			UniqueConstraint uniqueconstraint, ForeignKey forignkey,
			boolean identify, Column column, EStructuralFeature feature) {

		super(name);
		this.uniqueConstraint = uniqueconstraint;
		this.foreignKey = forignkey;
		this.isIdentifying = identify;
		this.column = column;
		this.migrationType = RENAME;
	 	this.migrationFeature = feature;
	}	
	
	/**
	 * New instance while being modified
	 * 
	 * @param name
	 *            the label
	 * @param uniqueconstraint
	 *            the parent unique constraint
	 * @param forignkey
	 *            the foreign key
	 * @param identify
	 *            the isIdentifying
	 * @param column
	 *            the modified column
	 * @param oldIndex
	 * 			  old index, 0-base, -1 means unknown
	 * @param newIndex
	 * 			  new index, 0-base, -1 means unknown
	 */
	public KeyMigrationCommand(String name,
			UniqueConstraint uniqueconstraint, ForeignKey forignkey,
			boolean identify, Column column, int oldIndex, int newIndex) {

		super(name);
		this.uniqueConstraint = uniqueconstraint;
		this.foreignKey = forignkey;
		this.isIdentifying = identify;
		this.column = column;
		// The two indexes pick the migration type: both -1 gives MODIFY, both set gives MOVE, only
		// the new index gives ADD, and only the old index gives DELETE. For example (-1, 2) adds a
		// column at position 2, and (3, -1) deletes the column at position 3.
		if(oldIndex==-1 && newIndex==-1){
			this.migrationType = MODIFY;
		}else if(oldIndex!=-1 && newIndex!=-1){
			this.newIndex = newIndex;
			this.oldIndex = oldIndex;
			this.migrationType = MOVE;
		}else if(oldIndex==-1){
			this.newIndex = newIndex;
			this.migrationType = ADD;
		}else if(newIndex==-1){
			this.oldIndex = oldIndex;
			this.migrationType = DELETE;
		}
	}	
	
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {
		
		this.monitor = monitor;
		resource = uniqueConstraint.eResource();
		if (!validateEdit(resource)) {
			monitor.setCanceled(true);
			return CommandResult.newCancelledCommandResult();
		}
		
		if(migrationType == ADD){
			migrateAddColumn(uniqueConstraint, foreignKey, isIdentifying, column, newIndex, commands, new Vector<ForeignKey>());
		}else if(migrationType == DELETE){
			migrateDeleteColumn(uniqueConstraint, foreignKey, isIdentifying, oldIndex, commands, new Vector<ForeignKey>());
		}else if(migrationType == MOVE){
			migrateMoveColumn(uniqueConstraint, foreignKey, isIdentifying, oldIndex, newIndex, commands, new Vector<ForeignKey>());
		}else if(migrationType == MODIFY){
			migrateModifyColumn(uniqueConstraint, foreignKey, isIdentifying, column, commands, new Vector<ForeignKey>());
		}else if(migrationType == RENAME){
			if(migrationFeature==null){
				migrateRenameColumn(uniqueConstraint, foreignKey, isIdentifying, column, commands, new Vector<ForeignKey>());
			} else {
					// With a feature set, only the description feature is cascaded. Any other
					// feature leaves the model unchanged, and the command still reports success.
					if (migrationFeature.getName().equals(SQLSchemaPackage.eINSTANCE.getSQLObject_Description().getName())){
						migrateRenameColumnDocumentation(uniqueConstraint, foreignKey, isIdentifying, column, commands, new Vector<ForeignKey>());
					}
				}
		}else{
			migrate(uniqueConstraint, foreignKey, isIdentifying, commands, new Vector<ForeignKey>()); 
		}
		
		addAffectedObject(uniqueConstraint);
		
		return CommandResult.newOKCommandResult(foreignKey);
	}
	@Override
	protected CommandResult doUndoWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {
		
		if (!validateEdit(resource)) 
			return CommandResult.newCancelledCommandResult();

		// Undo walks the recorded commands from last to first, so that later steps, such as adding
		// a column to a key, are reverted before the steps they depend on, such as creating that
		// column.
		ListIterator it = commands.listIterator(commands.size());
		while (it.hasPrevious()) {
			ICommand cmd = (ICommand) it.previous();
			cmd.undo(monitor, info);
		}

		return CommandResult.newOKCommandResult();
	}
	@Override
	protected CommandResult doRedoWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {
		
		if (!validateEdit(resource)) 
			return CommandResult.newCancelledCommandResult();
		
		// Redo replays the recorded commands in their original order, the reverse of undo.
		Iterator it = commands.listIterator();
		while (it.hasNext()) {
			ICommand cmd = (ICommand) it.next();
			cmd.redo(monitor, info);
		}
		return CommandResult.newOKCommandResult();
	}

	/**
	 * Clean Relationship. 
	 * @param fk the fk
	 * @param commands the commands
	 */
	protected void cleanRelationship(ForeignKey fk, List commands){
		// The removals are collected first and run afterwards, because executing them while
		// iterating fk.getMembers() would change the list being iterated.
		Vector cmds = new Vector();
		if(fk!=null){
			Iterator it = fk.getMembers().iterator();
			while(it.hasNext()){
				
				EObject column = (EObject) it.next();
				//Deleted FK membership and its PK membership if applicable
				EStructuralFeature feature = SQLConstraintsPackage.eINSTANCE.getReferenceConstraint_Members();
				ICommand cmd = new RemoveCommand("",fk,feature,column); //$NON-NLS-1$
				cmds.add(cmd);
				
				// The primary key membership is removed only when no other foreign key of the same
				// table uses the column, so a column still needed by a sibling relationship keeps
				// its key role.
				if(!isSharedForeigKey(fk,column)){
					PrimaryKey pk = getPrimaryKey(fk.getBaseTable());
					if(pk!=null && isPrimayKey(pk,column)){
						cmd = new RemoveCommand("",pk,feature,column); //$NON-NLS-1$
						cmds.add(cmd);
					}
				}
			}
		}
		for (int i=0;i<cmds.size();i++) {
			ICommand cmd = (ICommand) cmds.get(i);
			try {
				cmd.execute(monitor,null);
				commands.add(cmd);
			} catch (ExecutionException e) {
			}
		} 
	}

	/**
	 * Apply 'pk' to 'child_pk' relationship over 'fk'
	 * @param pk the primary key 
	 * @param fk the foreign key 
	 * @param isIdentifying the isIdentifying
	 * @param commands the commands
	 * @param processedForeignleys the processed foreign keys
	 */
	private void migrate(UniqueConstraint pk, ForeignKey fk, boolean isIdentifying, List commands, Vector processedForeignleys) {
		// Marking the foreign key as processed before any recursion stops cycles in the
		// relationship graph, including self references, from recursing forever.
		processedForeignleys.add(fk);

		BaseTable child = fk.getBaseTable();
		PrimaryKey child_pk = child.getPrimaryKey();

		// A foreign key that already matches the key in column count and types is left as is. Only
		// the cascade to grandchildren below still runs.
		if(!isValidRelationship(pk,fk)){
			boolean manual = false;
			cleanRelationship(fk,commands);

			if(fk.getUniqueConstraint()==null)
				setUniqueConstraint(pk, fk, commands);
			
			Vector pkCols = new Vector();
			Iterator it = pk.getMembers().iterator();
			while(it.hasNext()){
			
				Column column = (Column) it.next();
				Column childColumn = null;
				// For a self reference the parent's own columns must not be reused as foreign key
				// members. A fresh column with a generated name is always created instead.
				boolean isSelfReference = pk.getBaseTable()==child;
				if(!isSelfReference){
					childColumn = findColumn(child, column.getName());
				}
				boolean acceptChildColumnAsFKMember = true;
				
				if(childColumn != null){
					popupMigrationOptionDialog(pk.getBaseTable(), child, childColumn.getName());
					if(isKeyMigrationReplace()){
						//Replace option by clearing attributes of existing column to match that of PK
						migrateProperties(column, childColumn, commands);
					}else if(isKeyMigrationReuse()){
						//Reuse option by reusing the existing column as is
					}else if(isKeyMigrationCreate()){
						//Create by creating a dup column with all noncolliding names/labels
						childColumn = constructColumn(child,column,commands,false);
					}else{
						//Manual option will perpare to pop up the advanced Dialog
						manual = true;
						// In manual mode the column is left out of the foreign key, and the
						// relationship dialog opened below is expected to choose it.
						acceptChildColumnAsFKMember = false;	
					}
				}else{
					childColumn = constructColumn(child,column,commands,!isSelfReference);
				}

				if(acceptChildColumnAsFKMember){
					addColumnToForeignKey(fk, childColumn, commands);
				}
			}
			
			if(manual && getPreferenceService().getKeyMigrationPromptOption()){
				//pop up the advance Dialog
				IRelationshipDialogFactory factory = RelationshipDialogRegistry.INSTANCE.getRelationshipDialogFactory();        
				//if factory exists, create a dialog and call open to bring again
				if(factory!=null){
					RelationshipDialog dialog = factory.createRelationshipDialog(fk);      
					dialog.setFKRelationship(fk);  
					dialog.setMonitor(monitor);
					dialog.setCommands(commands);
					dialog.open();
				} 
			}
			
			//add identifying relationship
			boolean isSelfReference = pk.getBaseTable()==child;
			if(isIdentifying && !isSelfReference){
				child_pk = child.getPrimaryKey();
				if(child_pk==null)
					child_pk = constructPrimaryKey(child,commands);
				
				// The child's primary key columns are collected here and added in a later loop, so
				// that fk.getMembers() is not being read while the key membership changes.
				for(int iFk = 0; iFk < fk.getMembers().size(); iFk++) {
					EObject column = (EObject)fk.getMembers().get(iFk);
					if(!isPrimayKey(child_pk,column)){
						pkCols.add(column);
					}
				}
			}
			
			// add extra pk colums just found the end of the loop
			for(int iPk = 0; iPk < pkCols.size(); iPk++) {
				addColumnToPrimaryKey(child_pk, (Column) pkCols.elementAt(iPk), commands);
			}
		}
		
		// Only identifying relationships cascade. The child's primary key now holds the migrated
		// columns, so foreign keys that reference the child are migrated against it in turn.
		if (isIdentifying && child_pk != null) {
			Object[] child_fks = child.getReferencingForeignKeys().toArray();
			for(int i = 0; i < child_fks.length; i++) { 
				ForeignKey cfk = (ForeignKey) child_fks[i]; 
					if(!processedForeignleys.contains(cfk)){
						migrate(child_pk, cfk, isIdentifyingRelationship(cfk), commands,processedForeignleys);					
					}
			}
		}
		
		selectDetailsTab(fk);

	}

	/**
	 * Apply 'ukey' to 'child_pk' relationship over 'fk'
	 * @param ukey the unique constraint 
	 * @param fk the foreign key 
	 * @param isIdentifying the isIdentifying
	 * @param modifiedColumn the modified column
	 * @param cmds the commands
	 * @param pkeys the processed foreign keys
	 */
	private void migrateModifyColumn(UniqueConstraint ukey, ForeignKey fk, boolean isIdentifying, Column modifiedColumn, List cmds, Vector pkeys) {
		
		pkeys.add(fk);
	
		BaseTable child = fk.getBaseTable();
		PrimaryKey child_pk = child.getPrimaryKey();
		boolean isSelfReference = (ukey.getBaseTable() == child);
	
		// watch the assumption here that FK cols and PK cols are in the same ordering!!!!
		int index = ukey.getMembers().indexOf (modifiedColumn);
		Column childColumn = null;
		if (index >= 0) {
			childColumn = (Column) fk.getMembers().get (index);
		}

		if(childColumn != null){
			migrateProperties(modifiedColumn, childColumn, cmds);
			if(!isSelfReference && child_pk != null) {
				Object[] child_fks = child.getReferencingForeignKeys().toArray();
				for(int i = 0; i < child_fks.length; i++) { 
					ForeignKey cfk = (ForeignKey) child_fks[i]; 
					if(!pkeys.contains(cfk)){
						migrateModifyColumn(child_pk, cfk, isIdentifyingRelationship(cfk), childColumn, cmds,pkeys);
					}
				}
			}
		} 
	}

	/**
	 * Apply 'ukey' to 'child_pk' relationship over 'fk'
	 * @param ukey the unique constraint 
	 * @param fk the foreign key 
	 * @param isIdentifying the isIdentifying
	 * @param modifiedColumn the modified column
	 * @param cmds the commands
	 * @param pkeys the processed foreign keys
	 */
	private void migrateRenameColumn(UniqueConstraint ukey, ForeignKey fk, boolean isIdentifying, Column modifiedColumn, List cmds, Vector pkeys) {
		
		pkeys.add(fk);

		BaseTable child = fk.getBaseTable();
		PrimaryKey child_pk = child.getPrimaryKey();
		boolean isSelfReference = (ukey.getBaseTable() == child);

		int index = ukey.getMembers().indexOf (modifiedColumn);
		Column childColumn = null;
		if (index >= 0) {
			childColumn = (Column) fk.getMembers().get (index);
		}

		// If the child column already has the parent's name, the rename stops here with no prompt
		// and no cascade. This also ends recursion along chains that are already in step.
		if(childColumn != null && (childColumn.getName().equals(modifiedColumn.getName()))){
			return;
		}
		
		popupRenameMigrationOptionDialog(ukey.getBaseTable(), child);
		if(!isKeyMigrationRename()){
			return;
		}
			
		if(childColumn != null){
			migrateName(modifiedColumn, childColumn, cmds);
			if(!isSelfReference && child_pk != null) {
				Object[] child_fks = child.getReferencingForeignKeys().toArray();
				for(int i = 0; i < child_fks.length; i++) {
					ForeignKey cfk = (ForeignKey) child_fks[i]; 
					if(!pkeys.contains(cfk)){
						migrateRenameColumn(child_pk, cfk, isIdentifyingRelationship(cfk), childColumn, cmds,pkeys);
					}
				}
			}
		}

	}

	private void migrateRenameColumnDocumentation(UniqueConstraint ukey, ForeignKey fk, boolean isIdentifying, Column modifiedColumn, List cmds, Vector pkeys) {
		
		pkeys.add(fk);
	
		BaseTable child = fk.getBaseTable();
		PrimaryKey child_pk = child.getPrimaryKey();
		boolean isSelfReference = (ukey.getBaseTable() == child);

		int index = ukey.getMembers().indexOf (modifiedColumn);
		Column childColumn = null;
		if (index >= 0) {
			childColumn = (Column) fk.getMembers().get (index);
		}

		// An exception here, for example from a null description, is swallowed on purpose so that
		// the prompt and the copy still happen.
		try
		{
			if(childColumn!=null && (childColumn.getDescription().equals(modifiedColumn.getDescription())))
				return;
		}
		catch(Exception exp)
		{
		}
		
		popupRenameDocumentationMigrationOptionDialog(ukey.getBaseTable(), child);
		if(!isKeyMigrationRenameDocumentation()){
			return;
		}

		
		if(childColumn != null){
			migrateDocumentation(modifiedColumn, childColumn, cmds);
			if(!isSelfReference && child_pk != null) {
				Object[] child_fks = child.getReferencingForeignKeys().toArray();
				for(int i = 0; i < child_fks.length; i++) {
					ForeignKey cfk = (ForeignKey) child_fks[i]; 
					if(!pkeys.contains(cfk)){
						migrateRenameColumnDocumentation(child_pk, cfk, isIdentifyingRelationship(cfk), childColumn, cmds,pkeys);
					}
				}
			}
		}

	}

	/**
	 * Apply 'ukey' to 'child_pk' relationship over 'fk'
	 * @param ukey the unique constraint 
	 * @param fk the foreign key 
	 * @param isIdentifying the isIdentifying
	 * @param newColumn the added column
	 * @param index the index
	 * @param cmds the commands
	 * @param fkeys the processed foreign keys
	 */
	private void migrateAddColumn(UniqueConstraint ukey, ForeignKey fk, boolean isIdentifying, Column newColumn, 
			int index, List cmds, Vector fkeys) {
		
		fkeys.add(fk);
	
		BaseTable child = fk.getBaseTable();
		PrimaryKey child_pk = child.getPrimaryKey();
		boolean isSelfReference = (ukey.getBaseTable() == child);

		Column childColumn = null;
		if(!isSelfReference){
			childColumn = findColumn(child, newColumn.getName());
		}
		
		boolean manual = false;
		
		// An existing child column with the same name triggers the migration option prompt. The
		// saved preference then picks replace, reuse, create or manual.
		if(childColumn != null){
			popupMigrationOptionDialog(ukey.getBaseTable(), child, childColumn.getName());
			if(isKeyMigrationReplace()){
				//Replace option by clearing attributes of existing column to match that of PK
				migrateProperties(newColumn, childColumn, cmds);
			}else if(isKeyMigrationReuse()){
				//Reuse option by reusing the existing column as is
			}else if(isKeyMigrationCreate()){
				//Create by creating a dup column with all noncolliding names/labels
				childColumn = constructColumn(child,newColumn,cmds,false);
			}else{
				//Manual option will perpare to pop up the advanced Dialog
				manual = true;
			}
		}else{
			childColumn = constructColumn(child,newColumn,cmds,!isSelfReference);
		}

		if(!manual){
			addColumnToForeignKey(fk, childColumn, cmds, index);
		}else if(getPreferenceService().getKeyMigrationPromptOption()){
			//pop up the advance Dialog
			IRelationshipDialogFactory factory = RelationshipDialogRegistry.INSTANCE.getRelationshipDialogFactory();        
			//if factory exists, create a dialog and call open to bring again
			if(factory!=null){
				RelationshipDialog dialog = factory.createRelationshipDialog(fk);      
				dialog.setFKRelationship(fk);  
				dialog.open();
			}
		}

		// An identifying relationship needs a child primary key, so one is created when the child
		// has none. Self references are excluded.
		if(isIdentifying && !isSelfReference && child_pk == null) {
			child_pk = constructPrimaryKey(child,cmds);
		} 
		if(child_pk!=null){
			//compose the relationship further until those PK cols are filtered out
			if(!isSelfReference && isIdentifying){
				if(manual){
					//already added by relationship dialog
					Iterator it = fk.getMembers().iterator();
					while(it.hasNext()){
						EObject column = (EObject) it.next();
						if(!isPrimayKey(child_pk,column)){
							addColumnToPrimaryKey(child_pk, (Column) column, cmds);
						}
					}
				}else if (!isPrimayKey(child_pk,childColumn)){
					addColumnToPrimaryKey(child_pk, childColumn, cmds);
				}
			}
			//then propagate changes to the corresponding children
			Object[] child_fks = child.getReferencingForeignKeys().toArray();
			for(int i = 0; i < child_fks.length; i++) { 
				ForeignKey cfk = (ForeignKey) child_fks[i]; 
				if(!fkeys.contains(cfk) && isPrimayKey(child_pk,childColumn)){
					// The position passed down is the column's place in the child's primary key,
					// not its place in the parent key, because the grandchild's foreign key
					// follows the child's key order.
					index = child_pk.getMembers().indexOf(childColumn);
					migrateAddColumn(child_pk, cfk, isIdentifyingRelationship(cfk), childColumn, index,cmds,fkeys);
				}
			}
		}
	}

	/**
	 * Apply 'ukey' to 'child_pk' relationship over 'fk'
	 * @param ukey the unique constraint 
	 * @param fk the foreign key 
	 * @param isIdentifying the isIdentifying
	 * @param index the index of the deleted column
	 * @param cmds the commands
	 * @param fkeys the processed foreign keys
	 */
	private void migrateDeleteColumn(UniqueConstraint ukey, ForeignKey fk, boolean isIdentifying, int index, List cmds, Vector fkeys) {
		
		BaseTable child = fk.getBaseTable();
		PrimaryKey child_pk = child.getPrimaryKey();
		EList fkMemebers = fk.getMembers();
		// An index outside the foreign key means the keys are already out of step. The full
		// migrate() then rebuilds the relationship instead of removing a single column.
		if(index<0 || fkMemebers.size()<=index){
			//Change to other action change cases such as removing all PK cols in one shoot to clean fk! 
			migrate(ukey, fk, isIdentifying, cmds, fkeys); 
			return;
		}

		fkeys.add(fk);
		
		//Has added the mapping before processing children because each portion is handled individually anyway except just state flags maintained
		Column childColumn = (Column)fkMemebers.get(index);
		if(childColumn==null)
			return;

		//Popup a message box after deletion is accepted 
		popupDeleteMigrationOptionDialog(ukey.getBaseTable(), child, childColumn.getName());
		
		// Sharing is checked before the removal on purpose, while the column's membership in this
		// key is still in place.
		boolean isSharedForeigKey = isSharedForeigKey(fk,childColumn);

		//Deleted FK membership but doing PK membership deletion is postponed to working on PK cases
		removeColumnFromForeignKey(fk, childColumn, cmds);
		
		// A foreign key with no members left is deleted, and its referenced table and unique
		// constraint are cleared as well.
		if(fk.getMembers().isEmpty()){
			removeConstraint(child,fk,cmds);
			setReferencedTable(fk, null, cmds);
			setUniqueConstraint(null, fk, cmds);
		}
		
		if(isIdentifying && child_pk!=null){
		
			if(!isSharedForeigKey && isPrimayKey(child_pk,childColumn)){
				// The index is reset to the column's place in the child's primary key, so that
				// grandchildren remove the matching position in their own foreign keys.
				index = child_pk.getMembers().indexOf (childColumn);
				removeColumnFromPrimaryKey(child_pk, childColumn, cmds);
				if(child_pk.getMembers().isEmpty()){
					removeConstraint(child,child_pk,cmds);
				}
			}
			
			//Propagate changes to the corresponding children
			Object[] child_fks = child.getReferencingForeignKeys().toArray();
			for(int i = 0; i< child_fks.length; i++){
				ForeignKey cfk = (ForeignKey) child_fks[i];
				if(!fkeys.contains(cfk)){
					migrateDeleteColumn(child_pk, cfk, isIdentifyingRelationship(cfk), index, cmds, fkeys);
				}
			}
		}
		
		//Delete a column when it is not shared with another fk
		if(isKeyMigrationDelete() && !isSharedForeigKey){
			removeColumnFromTable(child,childColumn,cmds);
		}
		
	}


	/**
	 * Apply 'ukey' to 'child_pk' relationship over 'fk'
	 * @param ukey the unique constraint 
	 * @param fk the foreign key 
	 * @param isIdentifying the isIdentifying
	 * @param oldIndex the old index
	 * @param newIndex the new index
	 * @param cmds the commands
	 * @param fkeys the processed foreign keys
	 */
	private void migrateMoveColumn(UniqueConstraint ukey, ForeignKey fk, boolean isIdentifying, int oldIndex, int newIndex, List cmds, Vector fkeys) {
		
		BaseTable child = fk.getBaseTable();
		PrimaryKey child_pk = child.getPrimaryKey();
		EList fkMemebers = fk.getMembers();
		// Either index falling outside the foreign key sends control to the full migrate() instead
		// of a move.
		if(fkMemebers.size()<=oldIndex || fkMemebers.size()<=newIndex){
			migrate(ukey, fk, isIdentifying, cmds, fkeys); 
			return;
		}
		fkeys.add(fk);
		
		moveColumn(fk,oldIndex,newIndex,cmds);
		
		if(child_pk!=null){
		
			Column child_column = (Column)fk.getMembers().get(newIndex);
			// The column's position in the primary key is read before and after adjustPrimaryKey.
			// That pair of positions becomes the move that is passed on to the grandchildren.
			int child_oldIndex = child_pk.getMembers().indexOf(child_column);
			
			adjustPrimaryKey(child_pk, cmds);
			int child_newIndex = child_pk.getMembers().indexOf(child_column);
			
			//Propagate changes to the corresponding children
			Object[] child_fks = child.getReferencingForeignKeys().toArray();
			for(int i = 0; i<child_fks.length; i++){
				ForeignKey cfk = (ForeignKey) child_fks[i];
				if(!fkeys.contains(cfk) && child_oldIndex>=0 && child_newIndex>=0){
					migrateMoveColumn(child_pk, cfk, isIdentifyingRelationship(cfk), child_oldIndex, child_newIndex, cmds, fkeys);
				}
			}
		}
	}

	/**
	 * Construct a duplicated column for FK and its PK if applicable.
	 * @param table the table
	 * @param parentColumn the parent column
	 * @param commands the commands
	 * @param tryOriginalName whether to copy the parent column's name
	 * @return the constructed column
	 */
	protected Column constructColumn(BaseTable table, Column parentColumn, List commands, boolean tryOriginalName) {

		//Create a new column under the FK table
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(ModelHelper.getDatabase(table.getSchema()));
	    DataModelElementFactory factory = def.getDataModelElementFactory();
		Column column = (Column) factory.create(SQLTablesPackage.eINSTANCE.getColumn());
		if (tryOriginalName) {
			column.setName(parentColumn.getName());
			column.setLabel(parentColumn.getLabel());
		}
		else {
			String name = CommandFactory.INSTANCE.createUniqueName(table.getColumns(), COLUMN);
			column.setName(name);
		}
		// systemName and labelText exist only on some column subclasses, so they are looked up by
		// name and copied only when present.
		EStructuralFeature systemNameFeature = parentColumn.eClass().getEStructuralFeature("systemName"); //$NON-NLS-1$
		if (systemNameFeature!=null) {
			Object obj = parentColumn.eGet(systemNameFeature);
			column.eSet(systemNameFeature, obj);
		}
		
		EStructuralFeature labelTextFeature = parentColumn.eClass().getEStructuralFeature("labelText"); //$NON-NLS-1$
		if (labelTextFeature != null)
		{
			Object obj = parentColumn.eGet(labelTextFeature);
			column.eSet(labelTextFeature, obj);
		}
		
			
		DataType pkDatatype = parentColumn.getDataType();
		if(pkDatatype instanceof UserDefinedType){
			column.setReferencedType((UserDefinedType)pkDatatype);
		}else if(pkDatatype instanceof PredefinedDataType){
			PredefinedDataTypeDefinition typeDef = null;
			// On Informix a serial key column maps to a plain INTEGER foreign key column, since a
			// serial type would generate its own values in the child.
			if (def.getProduct().equalsIgnoreCase("Informix") && (pkDatatype.getName().equalsIgnoreCase("SERIAL") || pkDatatype.getName().equalsIgnoreCase("SERIAL8"))) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				typeDef = def.getPredefinedDataTypeDefinition("INTEGER");
			else
				typeDef = def.getPredefinedDataTypeDefinition(pkDatatype.getName());
			PredefinedDataType type = def.getPredefinedDataType(typeDef);
			// Only the type properties that the database definition says the type supports are
			// copied. For example, VARCHAR(20) copies a length of 20, and DECIMAL(10,2) copies a
			// precision of 10 and a scale of 2.
			if(typeDef.isLengthSupported()){
				EStructuralFeature feature = type.eClass().getEStructuralFeature("length"); //$NON-NLS-1$
				type.eSet(feature, pkDatatype.eGet(feature));				
			}else if(typeDef.isPrecisionSupported()){
				if(typeDef.isLeadingFieldQualifierSupported()){
					EStructuralFeature feature = type.eClass().getEStructuralFeature("leadingQualifier"); //$NON-NLS-1$
					type.eSet(feature, pkDatatype.eGet(feature));
					feature = type.eClass().getEStructuralFeature("leadingFieldPrecision"); //$NON-NLS-1$
					type.eSet(feature, pkDatatype.eGet(feature));
				}else{
					//	precision for timestamp case should be fractionalSecondsPrecision
					EStructuralFeature feature = null;
					// Time types keep their precision in fractionalSecondsPrecision, not in
					// precision.
					if (type instanceof TimeDataType)
						feature = type.eClass().getEStructuralFeature("fractionalSecondsPrecision"); //$NON-NLS-1$
					else
						feature = type.eClass().getEStructuralFeature("precision"); //$NON-NLS-1$
					if (feature != null)
						type.eSet(feature, pkDatatype.eGet(feature));
				}
			}else if(typeDef.isLeadingFieldQualifierSupported()){
				EStructuralFeature feature = type.eClass().getEStructuralFeature("leadingQualifier"); //$NON-NLS-1$
				type.eSet(feature, pkDatatype.eGet(feature));
				feature = type.eClass().getEStructuralFeature("leadingFieldPrecision"); //$NON-NLS-1$
				type.eSet(feature, pkDatatype.eGet(feature));
			}
			if(typeDef.isScaleSupported()){
				EStructuralFeature feature = type.eClass().getEStructuralFeature("scale"); //$NON-NLS-1$
				type.eSet(feature, pkDatatype.eGet(feature)); 
			}else if(typeDef.isTrailingFieldQualifierSupported()){
				EStructuralFeature feature = type.eClass().getEStructuralFeature("trailingQualifier"); //$NON-NLS-1$
				type.eSet(feature, pkDatatype.eGet(feature));
				feature = type.eClass().getEStructuralFeature("trailingFieldPrecision"); //$NON-NLS-1$
				type.eSet(feature, pkDatatype.eGet(feature));
			}
			column.setContainedType(type);
		}

		column.setDescription(parentColumn.getDescription());
		Iterator annotationsIter = parentColumn.getEAnnotations().iterator();
		while (annotationsIter.hasNext()) {
			column.getEAnnotations().add(
					(EAnnotation) EcoreUtil.copy((EObject) annotationsIter
							.next()));
		}

		ICommand cmd = new AddCommand("", table, SQLTablesPackage.eINSTANCE.getTable_Columns(),column); //$NON-NLS-1$
		try {
			cmd.execute(monitor,null);
			commands.add(cmd);
		} catch (ExecutionException e) {
		}
		
		return column;
	}

	/**
	 * Construct a primary key for the table.
	 * @param table the table
	 * @param commands the commands
	 * @return the primary key constructed
	 */
	protected PrimaryKey constructPrimaryKey(BaseTable table, List commands) {

		//Creating a PK constraint
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(ModelHelper.getDatabase(table.getSchema()));
	    DataModelElementFactory factory = def.getDataModelElementFactory();
		PrimaryKey constraint = (PrimaryKey) factory.create(SQLConstraintsPackage.eINSTANCE.getPrimaryKey());
		// A positive maximum identifier length caps the generated name. Zero or a negative value
		// means no limit is applied.
		int max = def.getMaximumIdentifierLength(constraint);
	    String name;
	    if ( max > 0 ) {
	        name = CommandFactory.INSTANCE.createUniqueConstraintName(
	                table.getConstraints(), PreferenceUtil.getExpandedPKString(table), max );
	    } else {
	        name = CommandFactory.INSTANCE.createUniqueConstraintName(
	                table.getConstraints(), PreferenceUtil.getExpandedPKString(table) );
	    }
		constraint.setName(name);
		ICommand cmd = new AddCommand("", table, SQLTablesPackage.eINSTANCE.getBaseTable_Constraints(),constraint); //$NON-NLS-1$
		try {
			cmd.execute(monitor,null);
			commands.add(cmd);
		} catch (ExecutionException e) {
		}
		
		return constraint;
		
	}
	
	/**
	 * Construct foreign key based on a existing unique constraint.
	 * @param uniqueConstraint the unique constraint
	 * @param table the table
	 * @param commands the commands
	 * @param identify the identify
	 * @return the constructed foreign key
	 */
	private ForeignKey constructForeignKey(UniqueConstraint uniqueConstraint, BaseTable table, List commands, boolean identify) {
		
		//creating a FK constraint by shallow clone. No duplicate column at all, used for migration instead conversion. 
		Database database = ModelHelper.getDatabase(table.getSchema());
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
	    DataModelElementFactory factory = def.getDataModelElementFactory();
		ForeignKey constraint = (ForeignKey) factory.create(SQLConstraintsPackage.eINSTANCE.getForeignKey());      
		int max = def.getMaximumIdentifierLength(constraint);
	    String name;
	    if ( max > 0 ) {
	        name = CommandFactory.INSTANCE.createUniqueConstraintName(
	                table.getConstraints(), PreferenceUtil.getExpandedFKString(table, uniqueConstraint.getBaseTable(), max), max );
	    } else {
	        name = CommandFactory.INSTANCE.createUniqueConstraintName(
	                table.getConstraints(), PreferenceUtil.getExpandedFKString(table, uniqueConstraint.getBaseTable()));                                                                                        
	    }
		constraint.setName(name);
		
        // add Relationship EAnnotation
        EAnnotation eAnnotation = EcoreFactory.eINSTANCE.createEAnnotation();
        // The relationship annotation carries the identifying flag that
        // isIdentifyingRelationship() reads later. Without it that method fails with a null
        // annotation.
        eAnnotation.setSource(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
        // details:
        constraint.addEAnnotationDetail(eAnnotation, 
                RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP, 
                new Boolean(identify).toString());
        constraint.addEAnnotationDetail(eAnnotation, 
                RDBCorePlugin.FK_CHILD_MULTIPLICITY,
                new String());
        constraint.addEAnnotationDetail(eAnnotation, 
                RDBCorePlugin.FK_CHILD_ROLE_NAME, 
                VERB1);
        constraint.addEAnnotationDetail(eAnnotation, 
                RDBCorePlugin.FK_PARENT_MULTIPLICITY, 
                new String());
        constraint.addEAnnotationDetail(eAnnotation, 
                RDBCorePlugin.FK_PARENT_ROLE_NAME, 
                new String());
        constraint.getEAnnotations().add(eAnnotation);

        // get default referential state for foreign key onDelete
        def.getParentDeleteDRIRules();
        constraint.setOnDelete(ForeignKeyUtilities.getReferentialOnDelete(def));
		// end get default referential state for foreign key onDelete
		if (TableUtilities.isColumnStore(table))
		{
			constraint.setEnforced(false);
		}


		ICommand cmd = new AddCommand("", table, SQLTablesPackage.eINSTANCE.getBaseTable_Constraints(), constraint); //$NON-NLS-1$
		try {
			cmd.execute(monitor,null);
			commands.add(cmd);
		} catch (ExecutionException e) {
		}

		//setting unique constraint
		setUniqueConstraint(uniqueConstraint,constraint,commands);
	
		//setting referenced table
		cmd = new SetCommand("", constraint, SQLConstraintsPackage.eINSTANCE.getForeignKey_ReferencedTable(), uniqueConstraint.getBaseTable());
		try {
			cmd.execute(monitor,null);
			commands.add(cmd);
		} catch (ExecutionException e) {
		}
		
		return constraint;		
	}
	
	/**
	 * Find a column.
	 * 
	 * @param table the table
	 * @param columnName the column name
	 * 
	 * @return the column
	 */
	protected Column findColumn(BaseTable table, String columnName) {
		
		Iterator it = table.getColumns().iterator();	
		while(it.hasNext()){
			Column c = (Column) it.next();
			// Names are compared exactly, with case sensitivity, and the first match wins.
			if(c.getName().equals(columnName)){
				return c;
			}
		}		
		return null;
	}
	
	/**
	 * Add a column to a foreign key.
	 * @param fk the foreign key
	 * @param column the column
	 * @param commands the commands
	 */
	protected void addColumnToForeignKey(ForeignKey fk, Column column, List commands) {
		//add the same column in pk into fk
		ICommand cmd = new AddCommand("",fk,SQLConstraintsPackage.eINSTANCE.getReferenceConstraint_Members(), column);	
		try {
			cmd.execute(monitor,null);
			commands.add(cmd);
		} catch (ExecutionException e) {
		}
	}

	private void addColumnToForeignKey(ForeignKey fk, Column column, List commands, int index) {
		//add the same column in pk into fk
		ICommand cmd = new AddCommand("",fk,SQLConstraintsPackage.eINSTANCE.getReferenceConstraint_Members(), column, index);	
		try {
			cmd.execute(monitor,null);
			commands.add(cmd);
		} catch (ExecutionException e) {
		}
	}

	/**
	 * Remove a column from a foreign key.
	 * @param fk the foreign key
	 * @param column the column
	 * @param commands the commands
	 */
	private void removeColumnFromForeignKey(ForeignKey fk, Column column, List commands) {

		ICommand cmd = new RemoveCommand("",fk,SQLConstraintsPackage.eINSTANCE.getReferenceConstraint_Members(),column);	
		try {
			cmd.execute(monitor,null);
			commands.add(cmd);
		} catch (ExecutionException e) {
		}
	}

	/**
	 * Add a column to a primary key.
	 * @param pk the primary key
	 * @param column the column
	 * @param commands the commands
	 */
	protected void addColumnToPrimaryKey(PrimaryKey pk, Column column, List commands) {

		// A new primary key column goes before the first member that is also a foreign key column.
		// The inherited columns therefore stay at the end.
		ICommand cmd = new AddCommand("",pk,SQLConstraintsPackage.eINSTANCE.getReferenceConstraint_Members(), column, getNextOrdinal(pk));	
		try {
			cmd.execute(monitor,null);
			commands.add(cmd);
		} catch (ExecutionException e) {
		}
		
		//Changing the state of a column
		ICommand cmd2 = new SetCommand("", column, column.eClass().getEStructuralFeature(14), new Boolean(false));			 
	try {
		cmd2.execute(monitor,null);
		commands.add(cmd2);
	} catch (ExecutionException e) {
		}	
	}

	private void removeColumnFromPrimaryKey(PrimaryKey pk, Column column, List commands) {

		ICommand cmd = new RemoveCommand("",pk,SQLConstraintsPackage.eINSTANCE.getReferenceConstraint_Members(),column);	
		try {
			cmd.execute(monitor,null);
			commands.add(cmd);
		} catch (ExecutionException e) {
		}
	}
	
	/**
	 * Set the unique constraint
	 * @param pk the unique constraint
	 * @param fk the foreign key
	 * @param commands the commands
	 */
	protected void setUniqueConstraint(UniqueConstraint pk, ForeignKey fk, List commands) {
		
		ICommand cmd = new SetCommand("", fk, SQLConstraintsPackage.eINSTANCE.getForeignKey_UniqueConstraint(), pk);
		try {
			cmd.execute(monitor,null);
			commands.add(cmd);
		} catch (ExecutionException e) {
		}
	} 
	
	/**
	 * Set the uniqueindex
	 * @param key the index
	 * @param fk the foreign key
	 * @param commands the commands
	 */
	protected void setUniqueIndex(Index key, ForeignKey fk, List commands) {
		
		ICommand cmd = new SetCommand("", fk, SQLConstraintsPackage.eINSTANCE.getForeignKey_UniqueIndex(), key);
		try {
			cmd.execute(monitor,null);
			commands.add(cmd);
		} catch (ExecutionException e) {
		}
	} 
	
	/**
	 * Move the index of a column
	 * @param fk the foreign key
	 * @param oldIndex the old index
	 * @param newIndex the new index
	 * @param commands the commands
	 */
	private void moveColumn(ForeignKey fk, int oldIndex, int newIndex, List commands) {

		ICommand cmd = new MoveCommand("",fk,SQLConstraintsPackage.eINSTANCE.getReferenceConstraint_Members(),oldIndex,newIndex);	
		try {
			cmd.execute(monitor,null);
			commands.add(cmd);
		} catch (ExecutionException e) {
		}
	}
	
	/**
	 * Remove a constraint
	 * @param table the table
	 * @param constraint the constraint
	 * @param commands the commands
	 */
	private void removeConstraint(BaseTable table, TableConstraint constraint, List commands) {

	    ICommand cmd = new DeleteCommand("",	constraint); //$NON-NLS-1$
	    
		try {
			cmd.execute(monitor,null);
			commands.add(cmd);
		} catch (ExecutionException e) {
		}
	}
	
	/**
	 * Remove a column from table
	 * @param table the table
	 * @param column the column
	 * @param commands the commands
	 */
	private void removeColumnFromTable(BaseTable table, Column column, List commands) {

		ICommand cmd = new RemoveCommand("",table,SQLTablesPackage.eINSTANCE.getTable_Columns(),column);	
		try {
			cmd.execute(monitor,null);
			commands.add(cmd);
		} catch (ExecutionException e) {
		}
	}
	
	/**
	 * Set the direct reference 
	 * @param fk the foreign key
	 * @param table the table
	 * @param commands the commands
	 */
	private void setReferencedTable(ForeignKey fk, BaseTable table, List commands) {
		
		ICommand cmd = new SetCommand("",fk,SQLConstraintsPackage.eINSTANCE.getForeignKey_ReferencedTable(),table);	
		try {
			cmd.execute(monitor,null);
			commands.add(cmd);
		} 	catch (ExecutionException e) {
		}
	}
	
	/**
	 * Adjust the order of the members of a primary key
	 * @param pk the primary key
	 * @param commands the commands
	 */
	private void adjustPrimaryKey(PrimaryKey pk, List commands) {
		// Members are reordered so that columns inherited through foreign keys come first, in
		// foreign key order, followed by the remaining key columns. Members whose
		// isPartOfPrimaryKey is false are dropped.
		List colList = new ArrayList();
		
		Iterator it = pk.getBaseTable().getForeignKeys().iterator();
		while(it.hasNext()){
			ForeignKey fk = (ForeignKey) it.next();
			Iterator it1 = fk.getMembers().iterator();
			while(it1.hasNext()){
				Column col = (Column) it1.next();
				if(col.isPartOfPrimaryKey()){
					colList.add(col);
				}
			}
		}
		
		it = pk.getMembers().iterator();
		while(it.hasNext()){
			Column col = (Column)it.next();
			if(col.isPartOfPrimaryKey() && !colList.contains(col)){
				colList.add(col);
			}
		}
		
		// Removing all members and then adding them back in the new order is recorded as two
		// commands, so undo restores the previous order.
		ICommand cmd = new RemoveCommand("",pk,SQLConstraintsPackage.eINSTANCE.getReferenceConstraint_Members(),pk.getMembers());	
		try {
			cmd.execute(monitor,null);
			commands.add(cmd);
			
			cmd = new AddCommand("",pk,SQLConstraintsPackage.eINSTANCE.getReferenceConstraint_Members(), colList);
			cmd.execute(monitor,null);
			commands.add(cmd);
		} catch (ExecutionException e) {
		}
	
	}
	
	private PrimaryKey getPrimaryKey(BaseTable table) {
		PrimaryKey pk = null;
		for(Iterator it = table.getConstraints().iterator();it.hasNext();){
			EObject constraint = (EObject) it.next();
			if(constraint instanceof PrimaryKey){
				pk = (PrimaryKey) constraint;
				break;
			}
		}
		return pk;
	}

	/**
	 * Check if a column is shared by more than one foreign key
	 * @param fk the foreign key
	 * @param column the column
	 * @return true if another foreign key of the same table contains the column
	 */
	private boolean isSharedForeigKey(ForeignKey fk,EObject column){
		boolean isShared = false;
		for(Iterator it = fk.getBaseTable().getForeignKeys().iterator();it.hasNext();){
			ForeignKey fk1 = (ForeignKey)it.next();
			if(fk1!=fk && fk1.getMembers().contains(column)){
				isShared = true;
				break;
			}
		}
		return isShared;
		
	}
	/**
	 * Check if a column is a member of the primary key.
	 */
	protected boolean isPrimayKey(PrimaryKey pk, EObject column) {
		return pk.getMembers().contains(column);
	}
	
	/**
	 * Check if the relationship of the foreign key is identifying.
	 */
	protected boolean isIdentifyingRelationship(ForeignKey forignkey){
		
		boolean isIdentifying = false;
		
		EAnnotation eAnnotaion = forignkey.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
		// This method assumes the relationship annotation is present. A foreign key created
		// elsewhere without it causes a NullPointerException.
		if(eAnnotaion.getDetails().containsKey(RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP)){
			String value = (String)eAnnotaion.getDetails().get(RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP);
			if(value.equalsIgnoreCase("true")){ //$NON-NLS-1$
				isIdentifying = true;
			}
		}
		return isIdentifying;
	}
	
	private void migrateProperties(Column pkColumn, Column fkColumn, List commands){

		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(ModelHelper.getDatabase(pkColumn.getTable().getSchema()));

		DataType pkDatatype = pkColumn.getDataType();
		if(pkDatatype instanceof UserDefinedType){
			// The type is also set directly, after the recorded SetCommand has run. Undoing that
			// command therefore restores the original type.
			ICommand cmd = new SetCommand("",fkColumn,SQLSchemaPackage.eINSTANCE.getTypedElement_ReferencedType(),pkDatatype);	
			try {
				cmd.execute(monitor,null);
				commands.add(cmd);
				fkColumn.setReferencedType((UserDefinedType)pkDatatype);
			} catch (ExecutionException e) {
			}
		}else if(pkDatatype instanceof PredefinedDataType){
			PredefinedDataTypeDefinition typeDef = null;
			if (def.getProduct().equalsIgnoreCase("Informix") && (pkDatatype.getName().equalsIgnoreCase("SERIAL") || pkDatatype.getName().equalsIgnoreCase("SERIAL8"))) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				typeDef = def.getPredefinedDataTypeDefinition("INTEGER");
			else
				typeDef = def.getPredefinedDataTypeDefinition(pkDatatype.getName());
			PredefinedDataType type = def.getPredefinedDataType(typeDef);
			if(typeDef.isLengthSupported()){
				EStructuralFeature feature = type.eClass().getEStructuralFeature("length"); //$NON-NLS-1$
				type.eSet(feature, pkDatatype.eGet(feature));				
			}else if(typeDef.isPrecisionSupported()){
				if(typeDef.isLeadingFieldQualifierSupported()){
					EStructuralFeature feature = type.eClass().getEStructuralFeature("leadingQualifier"); //$NON-NLS-1$
					type.eSet(feature, pkDatatype.eGet(feature));
					feature = type.eClass().getEStructuralFeature("leadingFieldPrecision"); //$NON-NLS-1$
					type.eSet(feature, pkDatatype.eGet(feature));
				}else{
					EStructuralFeature feature = type.eClass().getEStructuralFeature(type instanceof TimeDataType ? "fractionalSecondsPrecision" : "precision"); //$NON-NLS-1$ //$NON-NLS-2$
					type.eSet(feature, pkDatatype.eGet(feature));
				}
			}else if(typeDef.isLeadingFieldQualifierSupported()){
				EStructuralFeature feature = type.eClass().getEStructuralFeature("leadingQualifier"); //$NON-NLS-1$
				type.eSet(feature, pkDatatype.eGet(feature));
				feature = type.eClass().getEStructuralFeature("leadingFieldPrecision"); //$NON-NLS-1$
				type.eSet(feature, pkDatatype.eGet(feature));				
			}
			if(typeDef.isScaleSupported()){
				EStructuralFeature feature = type.eClass().getEStructuralFeature("scale"); //$NON-NLS-1$
				type.eSet(feature, pkDatatype.eGet(feature)); 
			}else if(typeDef.isTrailingFieldQualifierSupported()){
				EStructuralFeature feature = type.eClass().getEStructuralFeature("trailingQualifier"); //$NON-NLS-1$
				type.eSet(feature, pkDatatype.eGet(feature));
				feature = type.eClass().getEStructuralFeature("trailingFieldPrecision"); //$NON-NLS-1$
				type.eSet(feature, pkDatatype.eGet(feature));				
			}

			// The type, description and annotation copies are grouped into one composite, so they
			// are recorded and undone as a single step.
			DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand("");
			cmd.compose(new SetCommand("", fkColumn,SQLSchemaPackage.eINSTANCE.getTypedElement_ContainedType(),type));	
			cmd.compose(new SetCommand("", fkColumn,SQLSchemaPackage.eINSTANCE.getSQLObject_Description(),pkColumn.getDescription()));
			Iterator annotationsIter = pkColumn.getEAnnotations().iterator();
			while (annotationsIter.hasNext()) {
			cmd.compose(new AddCommand("", fkColumn, pkColumn.eClass().getEStructuralFeature("eAnnotations"), EcoreUtil.copy((EObject) annotationsIter.next())));
			}
			try {
				cmd.execute(monitor,null);
				commands.add(cmd);
			} catch (ExecutionException e) {
			}
		}
	}
	
	private void migrateName(Column pkColumn, Column fkColumn, List commands) {
		
		if (pkColumn.getName().equals(fkColumn.getName())) return;
		
		ICommand cmd = new SetCommand("",fkColumn,EcorePackage.eINSTANCE.getENamedElement_Name(),pkColumn.getName());	
		try {
			cmd.execute(monitor,null);
			commands.add(cmd);
		} catch (ExecutionException e) {
		}
	}
	
	private void migrateDocumentation(Column pkColumn, Column fkColumn, List commands) {

		if(pkColumn.getDescription()!=null && pkColumn.getDescription().equals(fkColumn.getDescription())) 
			return;
		ICommand cmd = new SetCommand("",fkColumn,SQLSchemaPackage.eINSTANCE.getSQLObject_Description(),pkColumn.getDescription());	
		try {
			cmd.execute(monitor,null);
			commands.add(cmd);
		} catch (ExecutionException e) {
		}
	}

	/**
	 * Check if the foreign key columns match the unique constraint columns
	 * in count and data type.
	 */	
	protected boolean isValidRelationship(UniqueConstraint ukConstraint, ForeignKey foreignKey){
		
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(ModelHelper.getDatabase(ukConstraint.getBaseTable().getSchema()));
		boolean isValid = true;
		EList ukCols = ukConstraint.getMembers();
		EList fkCols = foreignKey.getMembers();
		// Columns are compared by position. A different count, or any positional type mismatch,
		// makes the relationship invalid.
		if(ukCols.size()!=fkCols.size()){
			return false;
		}
		
		for(int i=0;i< ukCols.size();i++){
			
			Column ukColumn = (Column) ukCols.get(i);
			Column fkColumn = (Column) fkCols.get(i);
			DataType ukDatatype = ukColumn.getDataType();
			DataType fkDatatype = fkColumn.getDataType();
			if(ukDatatype instanceof UserDefinedType){
				if(!(fkDatatype instanceof UserDefinedType)){
					return false;
				}else if(ukDatatype!=fkDatatype){
					return false;
				}
			}else if(ukDatatype instanceof PredefinedDataType){
				if(!(fkDatatype instanceof PredefinedDataType)){
					return false;
				}else{
					if(!ukDatatype.getName().equals(fkDatatype.getName())){
						return false;
					}
					PredefinedDataTypeDefinition typeDef = def.getPredefinedDataTypeDefinition(ukDatatype.getName());
					PredefinedDataType type = def.getPredefinedDataType(typeDef);
					
					if(typeDef.isLengthSupported()){
						EStructuralFeature feature = type.eClass().getEStructuralFeature("length"); //$NON-NLS-1$
						Integer ukLength = (Integer) ukDatatype.eGet(feature);
						Integer fkLength = (Integer) fkDatatype.eGet(feature);
						// These values are unboxed without a null check, so a property that is
						// unset on either side throws a NullPointerException.
						if(ukLength.intValue()!=fkLength.intValue()){
							return false;
						}			
					}else if(typeDef.isPrecisionSupported()){
						if(typeDef.isLeadingFieldQualifierSupported()){
							EStructuralFeature feature = type.eClass().getEStructuralFeature("leadingQualifier"); //$NON-NLS-1$
							Integer ukLength = (Integer) ukDatatype.eGet(feature);
							Integer fkLength = (Integer) fkDatatype.eGet(feature);
							if(ukLength.intValue()!=fkLength.intValue()){
								return false;
							}		
							feature = type.eClass().getEStructuralFeature("leadingFieldPrecision"); //$NON-NLS-1$
							ukLength = (Integer) ukDatatype.eGet(feature);
							fkLength = (Integer) fkDatatype.eGet(feature);
							if(ukLength.intValue()!=fkLength.intValue()){
								return false;
							}							
						}else{
							EStructuralFeature feature = type.eClass().getEStructuralFeature(type instanceof TimeDataType ? "fractionalSecondsPrecision" : "precision"); //$NON-NLS-1$ //$NON-NLS-2$
							Integer ukLength = (Integer) ukDatatype.eGet(feature);
							Integer fkLength = (Integer) fkDatatype.eGet(feature);
							if(ukLength.intValue()!=fkLength.intValue()){
								return false;
							}							
						}
					}else if(typeDef.isLeadingFieldQualifierSupported()){
						EStructuralFeature feature = type.eClass().getEStructuralFeature("leadingQualifier"); //$NON-NLS-1$
						Integer ukLength = (Integer) ukDatatype.eGet(feature);
						Integer fkLength = (Integer) fkDatatype.eGet(feature);
						if(ukLength.intValue()!=fkLength.intValue()){
							return false;
						}		
						feature = type.eClass().getEStructuralFeature("leadingFieldPrecision"); //$NON-NLS-1$
						ukLength = (Integer) ukDatatype.eGet(feature);
						fkLength = (Integer) fkDatatype.eGet(feature);
						if(ukLength.intValue()!=fkLength.intValue()){
							return false;
						}												
					}
					if(typeDef.isScaleSupported()){
						EStructuralFeature feature = type.eClass().getEStructuralFeature("scale"); //$NON-NLS-1$
						Integer ukLength = (Integer) ukDatatype.eGet(feature);
						Integer fkLength = (Integer) fkDatatype.eGet(feature);
						if(ukLength.intValue()!=fkLength.intValue()){
							return false;
						}			
					}else if(typeDef.isTrailingFieldQualifierSupported()){
						EStructuralFeature feature = type.eClass().getEStructuralFeature("trailingQualifier"); //$NON-NLS-1$
						Integer ukLength = (Integer) ukDatatype.eGet(feature);
						Integer fkLength = (Integer) fkDatatype.eGet(feature);
						if(ukLength.intValue()!=fkLength.intValue()){
							return false;
						}
						feature = type.eClass().getEStructuralFeature("trailingFieldPrecision"); //$NON-NLS-1$
						ukLength = (Integer) ukDatatype.eGet(feature);
						fkLength = (Integer) fkDatatype.eGet(feature);
						if(ukLength.intValue()!=fkLength.intValue()){
							return false;
						}										
					}							
				}
			}
		}		
		return isValid;
	}
	
	/**
	 * Find the next ordinal for a new PK column
	 * Assumes that columns has already been added to table
	 * and their isPartOfForeignKey flag has been set
	 */
	private int getNextOrdinal(PrimaryKey pk) {
	
		// This counts the leading members that are not foreign key columns. For example, with
		// members A, B (foreign key), C the result is 1.
		int nextOrdinal = 0;		
		Iterator iter =  pk.getMembers().iterator();		
		while ( iter.hasNext() ) {
		   Column column = (Column)iter.next();			
		   if ( column.isPartOfForeignKey()) {	
				break;   	
			} else {
				++nextOrdinal;
			}
		}
		return nextOrdinal;
	}
	
	private boolean canLaunch() {
		//If no need to prompt again if dialog canceled previously and preference popup menu changed to create option, 
		//then the option takes effect
		return (getPreferenceService().getKeyMigrationPromptOption() && this.promptMigrationDialog &&
			DMPlugin.getDefault().getWorkbench()!=null && 
			DMPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow()!=null &&
			DMPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell()!=null);
	}
	
	private void popupMigrationOptionDialog(final BaseTable parent, final BaseTable child, final String childColumnName) {
		if(canLaunch()){
			promptMigrationDialog = false;
			final String parentName = parent.getName();
			final String childName = child.getName();
			// syncExec runs the dialog on the UI thread and waits for it to close. The dialog's
			// choice is then read back through the preference service.
			Display.getDefault().syncExec(new Runnable() {
				public void run() {
					AddKeyMigrationDialog dialog =
						new AddKeyMigrationDialog(
							AddKeyMigrationDialog.AddType.ADD_ELEMENT,
							parentName,
							childName,
							childColumnName);
					dialog.launch();
				}
			});
		}
	}
	
	private void popupDeleteMigrationOptionDialog(final BaseTable parent, final BaseTable child, final String childColumnName) {
		if(canLaunch()){
			promptMigrationDialog = false;
			final String parentName = parent.getName();
			final String childName = child.getName();
			Display.getDefault().syncExec(new Runnable() {              
				public void run() {            
					DeleteKeyMigrationDialog dialog = new DeleteKeyMigrationDialog(DeleteKeyMigrationDialog.DeleteType.DELETE_ELEMENT,parentName,childName,childColumnName);
					dialog.launch();
				}
			});
		}
	}
	
	private void popupRenameMigrationOptionDialog(final BaseTable parent, final BaseTable child) {
		if(canLaunch()){
			promptMigrationDialog = false;
			final String parentName = parent.getName();
			final String childName = child.getName();
			Display.getDefault().syncExec(new Runnable() {
				public void run() {
					RenameKeyMigrationDialog dialog =
						new RenameKeyMigrationDialog(
							KEYMIGRATION_TITLE,
							parentName,
							childName);
					dialog.launch();
				}
			});
		}
	}
	
	private void popupRenameDocumentationMigrationOptionDialog(final BaseTable parent, final BaseTable child) {
		if(canLaunch()){
			promptMigrationDialog = false;
			final String parentName = parent.getName();
			final String childName = child.getName();
			Display.getDefault().syncExec(new Runnable() {
				public void run() {
					RenameDocumentationKeyMigrationDialog dialog =
						new RenameDocumentationKeyMigrationDialog(
							KEYMIGRATION_TITLE,
							parentName,
							childName);
					dialog.launch();
				}
			});
		}
	}
	
	private ICorePreferenceService getPreferenceService() {
		// The service is looked up lazily and cached in a static field that is shared by all
		// instances.
		if(SERVICE==null){
			SERVICE = ICorePreferenceService.INSTANCE;
		}
		return SERVICE;
	}

	private boolean isKeyMigrationReplace(){
		return getPreferenceService().getKeyMigrationReplaceOption();
	}
	
	private boolean isKeyMigrationReuse(){
		return getPreferenceService().getKeyMigrationReuseOption();
	}

	private boolean isKeyMigrationCreate(){
		return getPreferenceService().getKeyMigrationCreateOption();
	}	
	private boolean isKeyMigrationDelete(){
		return getPreferenceService().getKeyMigrationDeleteCascadeOption();
	}
	private boolean isKeyMigrationRename(){
		return getPreferenceService().getKeyMigrationRenameNameCascadeOption();
	}
	private boolean isKeyMigrationRenameDocumentation(){
		return getPreferenceService().getKeyMigrationRenameDocumentationCascadeOption();
	}

	/** The commands. */
	protected List commands = new LinkedList();
	private int migrationType = UNKNOWN;
	private EStructuralFeature migrationFeature = null;
	private Column column;
	private int oldIndex;
	private int newIndex;
	private boolean promptMigrationDialog = true;
}
