/*
 * Static helpers behind the DB2 column and table property editors. The query methods decide
 * whether a property of a column may be edited: generated, default value, nullable or primary key.
 * The setters turn a checkbox change into model edits. Every setter builds commands from
 * CommandFactory or DB2CommandFactory and runs them through the DataToolsPlugin command manager
 * rather than editing the model directly. setGenerated hands off to setIdentity when the column
 * may hold an identity constraint, and setPrimaryKey follows the key change with key-migration and
 * relationship-type updates. Setters catch and print every exception, so callers get no failure
 * signal.
 */
package com.ibm.datatools.db2.internal.ui.properties;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;
import com.ibm.datatools.db2.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.ui.command.DB2CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2TableOrganization;
import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.MaintenanceType;
import com.ibm.db.models.db2.zSeries.ZSeriesGlobalTemporaryTable;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.datatypes.XMLDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.IdentitySpecifier;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.TemporaryTable;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

public class DB2PropertyUtil extends PropertyUtil {
	/**
	 * Checks run in order and the first veto wins. XML-typed columns and nickname columns are
	 * rejected, then the column must qualify as a generated column, and finally the database
	 * definition must support computed columns. Because of that last check, a column accepted only
	 * through the identity path on a database without computed-column support is still reported as
	 * not changeable.
	 */
	public static boolean queryIsGeneratedChangeable(Column col) {
		if(col.getDataType() instanceof XMLDataType) return false;
		if(col.getTable() instanceof LUWNickname) return false;
		if(!queryCanBeGeneratedColumn(col) ) return false;
		return querySupportsComputedExpression(col);
	}
	
	/**
	 * The default value is editable unless the column is XML-typed, belongs to a
	 * ZSeriesGlobalTemporaryTable or LUWNickname, or DB2UIUtility reports it as Big SQL.
	 */
	public static boolean queryIsDefaultValueChangeable(Column col){
		if(col.getDataType() instanceof XMLDataType) return false;
		if(col.getTable() instanceof ZSeriesGlobalTemporaryTable || 
				col.getTable() instanceof LUWNickname) return false;
		if(DB2UIUtility.isBigSQL(col)) return false;
		return true;
	}
	/**
	 * Turning generation on prefers an identity column when queryCanBeInIdentityConstraint allows
	 * it; otherwise it sets a generate expression through a generated-column command. Turning it
	 * off clears each kind on its own: an existing identity specifier goes through setIdentity,
	 * and an existing expression goes through the same command with false. A column with neither
	 * is left untouched.
	 */
	public static void setGenerated(DB2Column col, boolean isGenerated) {
		try {
			if(isGenerated) {
				if(queryCanBeInIdentityConstraint(col)) {
					// The third argument, false, is what setIdentity writes into the specifier's
					// systemGenerated flag.
					setIdentity((Column)col, true, false);
				} else {
					ICommand cmd = CommandFactory.INSTANCE.
					createSetGeneratedColumnCommand(ResourceLoader.GENERATED_CHANGE, col, true);
					DataToolsPlugin.getDefault().getCommandManager().execute(cmd);					
				}
			} else {
				// remove identity
				if(col.getIdentitySpecifier()!= null) {
					setIdentity((Column)col, false, false);
				}
				if( col.getGenerateExpression()!= null) {
					ICommand cmd = CommandFactory.INSTANCE.
					createSetGeneratedColumnCommand(ResourceLoader.GENERATED_CHANGE, col, false);
					DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Gathers the edits in one DataToolsCompositeCommand labelled IDENTITY_CHANGE and runs it only
	 * if canExecute holds. When enabling, a missing specifier is first created by a separate
	 * command executed at once, because the systemGenerated set command needs the specifier object
	 * to exist; enabling can therefore execute two commands. When disabling, the specifier is
	 * removed from the column's identitySpecifier feature.
	 */
	public static void setIdentity( final Column col, boolean isIdentity, boolean isSystemGenerated) {
		try {
			
			
			IdentitySpecifier is = col.getIdentitySpecifier();
			DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(ResourceLoader.IDENTITY_CHANGE);
			if(isIdentity) {
				// Identity and generate expression are kept mutually exclusive here, so the
				// expression is cleared in the same composite that sets up the identity.
				if( col.getGenerateExpression() != null) {
					//remove generation expression
					EStructuralFeature feature = col.eClass().getEStructuralFeature(12);
					cmd.compose(new SetCommand(ResourceLoader.IDENTITY_CHANGE, col, feature, null));
				}
				if ( is == null) {
					ICommand createCmd = CommandFactory.INSTANCE.
					createAddIdentitySpecifierCommand(ResourceLoader.IDENTITY_CHANGE, col);
					DataToolsPlugin.getDefault().getCommandManager().execute(createCmd);
					is = col.getIdentitySpecifier();
				}
				// The specifier is re-read after creation; if none exists even then, the
				// systemGenerated step is skipped instead of failing.
				if( is != null) {
					EStructuralFeature feature = is.eClass().getEStructuralFeature("systemGenerated");
					cmd.compose(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.IDENTITY_CHANGE, 
							is, feature, new Boolean(isSystemGenerated)));
				}
			} else {
				if( is != null) {
					EStructuralFeature feature = col.eClass().getEStructuralFeature("identitySpecifier");
					cmd.compose(CommandFactory.INSTANCE.createRemoveCommand(ResourceLoader.IDENTITY_CHANGE, col, feature, is));
				}
			}
			if(cmd.canExecute()) {
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);	
			}
			
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Columns that belong to a foreign key cannot have their primary key setting changed; every
	 * other column can.
	 */
	public static boolean queryIsPrimaryKeyChangeable(Column col) {
		if(col.isPartOfForeignKey()) return false;
		return true;
	}
	
	/**
	 * Columns of temporary tables and nicknames cannot join a primary key; all others defer to the
	 * inherited unique-key check.
	 */
	public static boolean queryCanBeInPrimaryKeyConstraint(Column col) {
		if(col.getTable() instanceof TemporaryTable || col.getTable() instanceof LUWNickname) return false;
		return queryCanBeInUniqueKeyConstraint(col);
	}

	public static boolean queryIsNullableChangeable(Column col) {
		if(col.getTable() instanceof LUWNickname) return false;
		return true;
	}


	/**
	 * This database-aware overload skips the temporary-table and nickname checks and applies only
	 * the unique-key rule for the given database.
	 */
	public static boolean queryCanBeInPrimaryKeyConstraint(Column col,  Database db) {
		return queryCanBeInUniqueKeyConstraint(col, db);
	}
	
	/**
	 * Handles only columns of a BaseTable. Key membership is changed first with commands executed
	 * at once, recording colIndex as the column's position in the key. For example, appending to a
	 * key of three members gives colIndex 3, so key migration receives oldIndex -1 and newIndex 3.
	 * Removing the member at position 1 gives oldIndex 1 and newIndex -1. A second composite then
	 * carries key migration, deletion of an emptied key and the relationship-type update.
	 */
	public static void setPrimaryKey(Column col, boolean isPrimaryKey) {
		try {
			Table table = col.getTable();
			if(!(table instanceof BaseTable)) return;
			PrimaryKey pk = ((BaseTable)table).getPrimaryKey();
			String label = ResourceLoader.PRIMARYKEY_CHANGE;
			int colIndex = -1;

			// When the table has no key yet, a key is created whose single member is the column,
			// at index 0.
			if(pk==null) {
				colIndex = 0;
				//create a primary key and add the column
				IDataToolsCommand createCmd = CommandFactory.INSTANCE.
				createAddPrimaryKeyConstraintCommand(label, (BaseTable)table, col);
				DataToolsPlugin.getDefault().getCommandManager().execute(createCmd);
				// The first affected object of the create command is taken as the new key.
				pk = (PrimaryKey) createCmd.getAffectedObjects().iterator().next();
				final PrimaryKey currentPK = pk;
				// attach the referencing foreign keys to the new primary key
				Iterator fkItor = ((BaseTable)col.getTable()).getReferencingForeignKeys().iterator();
				while(fkItor.hasNext()) {
					final ForeignKey fk = (ForeignKey)fkItor.next();
					// Each referencing foreign key is added through its own Runnable passed to the
					// command manager's runCommand.
					DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
			        	public void run() {
			        		currentPK.getForeignKey().add(fk);
			        	}
			        });
				}
			} else {
				EStructuralFeature feature = pk.eClass().getEStructuralFeature("members");
				if(isPrimaryKey) {
					ICommand addCmd = CommandFactory.INSTANCE.createAddPrimaryKeyColumnCommand(label, pk, col);
					// The size is read before the add runs, so it equals the index the appended
					// column will take.
					colIndex = pk.getMembers().size();
					DataToolsPlugin.getDefault().getCommandManager().execute(addCmd);
				} else {
					// The index is read before removal; it is -1 if the column was not a member.
					colIndex = pk.getMembers().indexOf(col);
					ICommand removeCmd = CommandFactory.INSTANCE.createRemoveCommand(label, pk, feature, col);
					DataToolsPlugin.getDefault().getCommandManager().execute(removeCmd);
					// The key is fetched again from the table after the removal runs, so later
					// steps use whatever key the table then holds.
					pk = ((BaseTable)table).getPrimaryKey();
				}
			}
			DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
			
			int oldIndex, newIndex;
			if(isPrimaryKey) {
				oldIndex = -1;
				newIndex = colIndex;
			} else {
				newIndex = -1;
				oldIndex = colIndex;
			}
		
			// Key migration runs only when the migration option in instanceNode is true, and it
			// defaults to true when unset. The command is also composed only if it can execute.
			if(pk != null 
					&& instanceNode.getBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION_OPTION", true)){
				ICommand keyMigrationCmd  = CommandFactory.INSTANCE.
				createKeyMigrationCommand(label, pk, col, oldIndex, newIndex);
				if(keyMigrationCmd.canExecute()) cmd.compose(keyMigrationCmd);
			}
			// A key left with no members, such as after removing its last column, is deleted in
			// the same composite.
			if(pk.getMembers().isEmpty()) {
				cmd.compose(CommandFactory.INSTANCE.createDeleteCommand(label, pk));
			}
			
			// The relationship-type update is composed after key migration and any key deletion.
			ICommand updateRelCmd = UpdateRelationshipType(label, col, isPrimaryKey);
			if(updateRelCmd.canExecute()) cmd.compose(updateRelCmd);
			if(cmd.canExecute()) DataToolsPlugin.getDefault().getCommandManager().execute(cmd);			
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Returns true if the given Column is a member of primary key defined on
	 * the Table.
	 */
	public static boolean isColumnPartofPK(Column col)
	{
		// A null column is reported as not part of the key instead of throwing.
		if (col == null)
		{
			return false;
		}
		return col.isPartOfPrimaryKey();
	}
	
	/**
	 * Applies only to an LUWMaterializedQueryTable that is maintained by replication and organized
	 * by column; every other table returns silently. Unlike setPrimaryKey, there is no index
	 * tracking, key migration or relationship update here, only the membership change and deletion
	 * of an emptied key. A new key is created through DB2CommandFactory.
	 */
	public static void setMQTPrimaryKey(Column col, boolean isPrimaryKey) {
		try {
			Table table = col.getTable();
			if(!(table instanceof LUWMaterializedQueryTable)) return;
			if(((LUWMaterializedQueryTable)table).getMaintainedBy() != MaintenanceType.REPLICATION_LITERAL) { return; }
			if(((LUWMaterializedQueryTable)table).getOrganizeBy() != DB2TableOrganization.COLUMN_LITERAL){ return;}
			PrimaryKey pk = ((LUWMaterializedQueryTable)table).getPrimaryKey();
			String label = ResourceLoader.PRIMARYKEY_CHANGE;

			if(pk!=null) {
				EStructuralFeature feature = pk.eClass().getEStructuralFeature("members");
				if(isPrimaryKey) {
					ICommand addCmd = CommandFactory.INSTANCE.createAddPrimaryKeyColumnCommand(label, pk, col);
					DataToolsPlugin.getDefault().getCommandManager().execute(addCmd);
				} else {
					ICommand removeCmd = CommandFactory.INSTANCE.createRemoveCommand(label, pk, feature, col);
					DataToolsPlugin.getDefault().getCommandManager().execute(removeCmd);
					pk = ((LUWMaterializedQueryTable)table).getPrimaryKey();
				}
			} else {
				//create a primary key and add the column
				IDataToolsCommand createCmd = DB2CommandFactory.INSTANCE.
				createAddPrimaryKeyConstraintCommand(label, (LUWMaterializedQueryTable)table, col);
				DataToolsPlugin.getDefault().getCommandManager().execute(createCmd);
				pk = (PrimaryKey) createCmd.getAffectedObjects().iterator().next();
			}
			
			DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
		
			// A key whose last member was just removed is deleted through a follow-up composite.
			if(pk.getMembers().isEmpty()) {
				cmd.compose(CommandFactory.INSTANCE.createDeleteCommand(label, pk));
			}
			if(cmd.canExecute()) DataToolsPlugin.getDefault().getCommandManager().execute(cmd);			
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Asks the DB definition of the column's database whether computed columns are supported.
	 */
	public static boolean querySupportsComputedExpression(Column col) {
		return AbstractGUIElement.getDBDefinition(SQLObjectUtilities.getDatabase(col)).supportsComputedColumns();
	}
	/**
	 * ZSeriesGlobalTemporaryTable columns never qualify. Without computed-column support, a column
	 * still qualifies if it may hold an identity constraint. With support, every column qualifies
	 * except Big SQL ones.
	 */
	public static boolean queryCanBeGeneratedColumn(Column m_column) {
		if(m_column.getTable() instanceof ZSeriesGlobalTemporaryTable) return false;
		if(!querySupportsComputedExpression(m_column)) {
			return queryCanBeInIdentityConstraint(m_column);
		} else {
			if(DB2UIUtility.isBigSQL(m_column)) return false;
			return true;
		}
		
		
	}
	
}
