package com.ibm.datatools.viz.sqlmodel.ui.internal.commands;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.command.DeletionService;
import com.ibm.datatools.viz.sqlmodel.ui.internal.util.ResourceLoader;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.AbstractCommand;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.datatools.modelbase.sql.constraints.Constraint;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * This command adds a new column to a table.  It will not add a new table object, but only 
 * add the column to the table, and optionally make it part of the primary key.
 * 
 */
public class CreateColumnCommand extends AbstractCommand {
	private static final CommandFactory factory = CommandFactory.INSTANCE;
	private static final String COLUMN_CREATION = ResourceLoader.INSTANCE.queryString("COM.IBM.DATATOOLS.VIZ.ACTIONBAR.COLUMN"); //$NON-NLS-1$
	private static final String COLUMN_PK_CREATION = ResourceLoader.INSTANCE.queryString("COM.IBM.DATATOOLS.VIZ.ACTIONBAR.PK"); //$NON-NLS-1$
	/**
	 * Must be non-null, because createNewColumn passes it straight to the factory commands.
	 */
	private Table table; /** The table where the column will be added.  Cannot be null, as it will try to dereference this.*/
	private Column column;
	private boolean pk; /** True if key needs to be added as well */
		
	/**
	 * Constructor.  Selected is actually not needed here, and serves no useful purpose.  FIXME: Remove this parameter.
	 * @param selected The selected table (doesn't need to be a table object.... priority is to have a good model
	 * @param table Should be the table where the column is about to be added.  Cannot be null in this model.
	 * @param pk Should a primary key be added as well.  Not validated with table to insure good table is picked up.
	 */
	public CreateColumnCommand(EObject selected, Table table, boolean pk)
	{
		super(COLUMN_CREATION);
		this.table = table;
		this.pk = pk;
	}
	
	/**
	 * Create a new column and, if requested, add it to the primary key.
	 * @return the new column
	 */
	private Column createNewColumn()
	{
		// The third argument is !pk, the opposite of the primary-key flag.
		IDataToolsCommand cmd = factory.createAddColumnCommand(COLUMN_CREATION, table, !pk);
		try {
			cmd.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			return null;
		}
		// Assumes the add command reports at least one affected object and that the first one is
		// the new Column; a failed execute returns null above instead.
		Column column = (Column) cmd.getAffectedObjects().iterator().next();
		// Add primary key if PK action is selected
		if (pk && table instanceof BaseTable)
		{
			// With no primary key yet, one is created containing the column. Otherwise the column
			// is appended to the existing key's members feature, found by name.
			if (((BaseTable)table).getPrimaryKey() == null) {
				cmd = factory.createAddPrimaryKeyConstraintCommand(COLUMN_PK_CREATION, (BaseTable)table, column);
			} else {
				Constraint constraint = ((BaseTable)table).getPrimaryKey();
				cmd = factory.createAddCommand(COLUMN_PK_CREATION, 
						constraint, 
						constraint.eClass().getEStructuralFeature("members"), //$NON-NLS-1$
						column);				
			}
			try {
				cmd.execute(new NullProgressMonitor(), null);
			} catch (ExecutionException e) {
				try {
					DeletionService.INSTANCE.createDeleteCommand(COLUMN_CREATION, column).execute(new NullProgressMonitor(), null);
				} catch (ExecutionException e2) { }
				return null;
			}
		}
		return column;
	}

	protected CommandResult doRedoWithResult(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {
		// Each redo builds a brand-new column rather than restoring the one undo deleted.
		column = createNewColumn();
		if (column == null) {
			return CommandResult.newErrorCommandResult(COLUMN_CREATION);
		}
		return CommandResult.newOKCommandResult(column);
	}
	/**
	 * Just invoke doRedoWithResult //FIXME: Seems like redundant work.  Evaluate if doRedo and doExecute should be separate
	 *
	 */
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {
		return doRedoWithResult(monitor, info);
	}

	/**
	 * Undo will generate a delete command for an existing column object 
	 */
	protected CommandResult doUndoWithResult(IProgressMonitor progressMonitor,
			IAdaptable info) throws ExecutionException {
		// Deletes the column made by the latest redo and clears the field, so calling undo twice
		// would pass a null column.
		DeletionService.INSTANCE.createDeleteCommand(COLUMN_CREATION, column).execute(new NullProgressMonitor(), null);
		column = null;
		return CommandResult.newOKCommandResult();
	}
}
