/*
 * Adds a column to a base table and makes it a primary key member, creating the primary key first
 * when the table has none. When the auto-migrate preference is on, migration commands are built
 * for the key's foreign keys or for the new member. Each foreign key whose relationship is many
 * children to one parent then gets its member columns set to not nullable. Every sub-command is
 * also composed into commandExecuted, and the new column is the command's result.
 */
package com.ibm.datatools.diagram.internal.er.commands;

import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.preferences.PreferenceUtil;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.diagram.internal.er.util.resources.ResourceLoader;

import java.util.Iterator;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

public class CreateKeyCommand extends AbstractSQLObjectCreationCommand {

	private static final String LABEL = ResourceLoader.DATATOOLS_DIAGRAM_ER_PALETTE_KEY;
	
	/**
	 * Passed unchanged to the migration command built when the primary key already exists.
	 */
	private static final int OLD_INDEX = -1;

	public CreateKeyCommand(EObject context) {
		super(LABEL, SQLConstraintsPackage.eINSTANCE.getPrimaryKey(), context);
	}

	protected BaseTable getContext() {
		return (BaseTable) context;
	}
	
	/**
	 * Reads the identifying flag from the relationship annotation. The string becomes true only
	 * for "true" in any case, and a missing detail gives false; the annotation itself must exist.
	 */
	private boolean isIdentifying(ForeignKey key) {
		return (new Boolean((String) key.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP).getDetails().get(RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP))).booleanValue();
	}
	
	/**
	 * Acts only when the child multiplicity is MANY and the parent is ONE. Each member column gets
	 * its own set command, composed and run at once; if one fails, that column keeps its
	 * nullability and the loop goes on.
	 */
	private void setAdditionalProperties(ForeignKey fk) {
		EAnnotation ann = fk.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
		String child = fk.getEAnnotationDetail(ann, RDBCorePlugin.FK_CHILD_MULTIPLICITY);
		String parent = fk.getEAnnotationDetail(ann, RDBCorePlugin.FK_PARENT_MULTIPLICITY);
		if (RDBCorePlugin.MANY.equals(child) && RDBCorePlugin.ONE.equals(parent)) {
			for (Iterator it = fk.getMembers().iterator(); it.hasNext();) {
				ICommand cmd = CommandFactory.INSTANCE.createSetCommand(getLabel(), (EObject) it.next(), SQLTablesPackage.eINSTANCE.getColumn_Nullable(), new Boolean("false")); //$NON-NLS-1$
				commandExecuted.compose(cmd);
				try {
					cmd.execute(new NullProgressMonitor(), null);
				}
				catch (ExecutionException e) {
				}
			}
		}
	}

	/**
	 * Only the column add and a primary key creation end the method early on failure. For example,
	 * with an existing key of 2 members, pk becomes 2, the column is added as the third member,
	 * and migration gets OLD_INDEX and 2.
	 */
	private Column createNewKey(BaseTable table) {
		IDataToolsCommand cmd1 = CommandFactory.INSTANCE.createAddColumnCommand(LABEL, table, false);
		commandExecuted.compose(cmd1);
		try {
			cmd1.execute(new NullProgressMonitor(), null);
		}
		catch (ExecutionException e) {
			return null;
		}
		// The add-column command reports the new column as its first affected object.
		Column column = (Column) cmd1.getAffectedObjects().iterator().next();
		ICommand cmd2 = null;
		// Batch for key membership and migration, run together below; commandExecuted also
		// receives each of its commands.
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(LABEL);
		int pk = 0;
		PrimaryKey constraint = table.getPrimaryKey();
		if (constraint == null) {
			// Create primary key constraint
			cmd1 = CommandFactory.INSTANCE.createAddPKConstraintCommandWithFKSet(LABEL, table, column);
			commandExecuted.compose(cmd1);
			try {
				cmd1.execute(new NullProgressMonitor(), null);
			}
			catch (ExecutionException e) {
				return null;
			}
			constraint = (PrimaryKey) cmd1.getAffectedObjects().iterator().next();
			//key migration commands
            if (PreferenceUtil.getAutoMigrate()) {
				// One migration command per foreign key that references the new key, carrying that
				// key's identifying flag.
				for (Iterator it = constraint.getForeignKey().iterator(); it.hasNext();) {
					ForeignKey fk = (ForeignKey) it.next();
					cmd2 = CommandFactory.INSTANCE.createKeyMigrationCommand(LABEL, constraint, fk, isIdentifying(fk));
					cmd.compose(cmd2);
					commandExecuted.compose(cmd2);
				}
			}
		}
		else {
			// Member count before the new column is added, passed to migration as the position
			// reference.
			pk = constraint.getMembers().size();
			// primary key already exists - add the column as a member
			cmd2 = CommandFactory.INSTANCE.createAddCommand(LABEL, constraint, constraint.eClass().getEStructuralFeature("members"), column);
			cmd.compose(cmd2);
			commandExecuted.compose(cmd2);
	        if (PreferenceUtil.getAutoMigrate()) {
	        	// migrate the new key column
	        	cmd2 = CommandFactory.INSTANCE.createKeyMigrationCommand(LABEL, constraint, column, OLD_INDEX, pk);
	        	// A migration command that cannot execute is left out of both the batch and
	        	// commandExecuted.
	        	if (cmd2.canExecute()) {
	            	cmd.compose(cmd2);
	            	commandExecuted.compose(cmd2);
	        	}
	        }
		}
		// A failure in the batch is printed and the column is still returned, so execute reports
		// OK.
		if (!cmd.isEmpty()) {
			try {
				cmd.execute(new NullProgressMonitor(), null);
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Runs in both branches, over every foreign key that references the primary key.
		for(Iterator it = constraint.getForeignKey().iterator(); it.hasNext();) {
			setAdditionalProperties((ForeignKey) it.next());
		}
		return column;
	}

	protected Column createKey() {
		return createNewKey(getContext());
	}

	@Override
	protected CommandResult execute() throws ExecutionException {
		Column table = createKey();
		// A null column, from a failed column add or key creation, yields a cancelled result.
		setResult(table != null ? (CommandResult) CommandResult.newOKCommandResult(table) : (CommandResult) CommandResult.newCancelledCommandResult());
		return getCommandResult();
	}

}
