package com.ibm.datatools.aqt.advisor.commands;

import com.ibm.datatools.aqt.advisor.model.Table;
import com.ibm.datatools.aqt.martmodel.diagram.edit.commands.TableCreateCommand;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.CreateTablesAndReferencesUtility;
import com.ibm.datatools.aqt.utilities.DatabaseCache;

import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.type.core.commands.CreateElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;

/**
 * The Class AdvisorTableCreateCommand builds a command allowing AQT to execute
 * the creation of a table both on the design canvas AND at the baseTables level
 * as well.
 * 
 * 
 */
public class AdvisorTableCreateCommand extends CreateElementCommand {

	/** The req. */
	protected CreateElementRequest req;

	/** The cache. */
	protected DatabaseCache cache;

	/** The advisor table. */
	protected Table advisorTable;

	/** The base table. */
	protected BaseTable baseTable;

	/** The editor. */
	protected MartDiagramEditor editor;

	/** The referenced columns. */
	protected Set<String> referencedColumns;

	/**
	 * Instantiates a new advisor table create command.
	 * 
	 * 
	 * @param req
	 *            the req
	 * @param editor
	 *            the editor
	 * @param cache
	 *            the cache
	 * @param advisorTable
	 *            the advisor table
	 * @param baseTable
	 *            the base table
	 * @param referencedColumns
	 *            the referenced columns
	 */
	public AdvisorTableCreateCommand(final CreateElementRequest req,
			final MartDiagramEditor editor, final DatabaseCache cache,
			final Table advisorTable, final BaseTable baseTable,
			final Set<String> referencedColumns) {
		super(req);
		this.req = req;
		this.editor = editor;
		this.cache = cache;
		this.advisorTable = advisorTable;
		this.baseTable = baseTable;
		this.referencedColumns = referencedColumns;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected CommandResult doExecuteWithResult(
			final IProgressMonitor monitor, final IAdaptable info)
			throws ExecutionException {

		// create a TableCreateCommand
		TableCreateCommand tableCreateCommand = new TableCreateCommand(req);
		// Execute the TableCreateCommand
		tableCreateCommand.execute(monitor, info);

		// The new element must be a mart table, because the fill and mapping steps below work on
		// it.
		com.ibm.datatools.aqt.martmodel.Table emfTable = (com.ibm.datatools.aqt.martmodel.Table) tableCreateCommand
				.getNewElement();
		// The canvas table is filled from the base table, limited by the referenced columns set.
		CreateTablesAndReferencesUtility.fillEmfTableWithDataFromBaseTable(
				editor, emfTable, baseTable, referencedColumns);

		// Add mapping from emfTable to baseTable
		editor.getEmfTableToBaseTableMapping().addToMapping(emfTable, baseTable);

		// The mapping has to be recorded so later look-ups from the canvas table can find its base
		// table. The canvas table is this command's new element.
		setNewElement(emfTable);
		return CommandResult.newOKCommandResult(emfTable);
	}
}
