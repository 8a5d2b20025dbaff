/*
 * Adds a hierarchy to the dimension attached to a table or entity. canExecute allows the command
 * only when DimensionalTypeUtils reports the context as a dimension and the base class also allows
 * it. execute calls createHierarchy, which requires a Table or Entity context, looks up its
 * dimension notation and passes it to createNewHierarchy. With no dimension, or a failed add, the
 * result is cancelled. Unlike the table and entity commands, no usage command is run on the
 * result.
 */
package com.ibm.datatools.dimensional.diagram.commands;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.diagram.internal.er.commands.AbstractSQLObjectCreationCommand;
import com.ibm.datatools.dimensional.diagram.resources.DimensionalResourceLoader;
import com.ibm.datatools.dimensional.diagram.utils.DimensionalTypeUtils;
import com.ibm.datatools.dimensional.ui.commands.DimensionalCommandFactory;
import com.ibm.db.models.dimensional.Dimension;
import com.ibm.db.models.dimensional.DimensionalPackage;
import com.ibm.db.models.dimensional.Hierarchy;
import com.ibm.db.models.logical.Entity;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

/**
 * Creates a new hierarchy in a dimension.
 *
 */
public class CreateHierarchyCommand extends AbstractSQLObjectCreationCommand {
	
	private static final String LABEL = DimensionalResourceLoader.DATATOOLS_DIMENSIONAL_DIAGRAM_HIERARCHY;
	
	public CreateHierarchyCommand(EObject context) {
		super(LABEL, DimensionalPackage.eINSTANCE.getHierarchy(), context);
	}
	
	protected EObject getContext()
	{
		return context;
	}
	
	private Hierarchy createNewHierarchy(Dimension dimension) {
		
		IDataToolsCommand tempCommand = DimensionalCommandFactory.INSTANCE.createAddHierarchyCommand(
				DimensionalResourceLoader.DATATOOLS_DIMENSIONAL_DIAGRAM_ADD_HIERARCHY,
				dimension);
		// The add command is composed into commandExecuted but executed on its own below; the
		// result is still read from the composite's affected objects.
		commandExecuted.compose(tempCommand);
		
		try {
			tempCommand.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			// A failed add yields null, which execute turns into a cancelled result.
			return null;
		}
		
		// Takes the composite's first affected object and casts it to Hierarchy.
		return (Hierarchy)commandExecuted.getAffectedObjects().iterator().next();
	}
	
	protected Hierarchy createHierarchy() {

		// Contexts other than Table or Entity, and tables or entities without a dimension
		// notation, produce null and hence a cancelled result.
		if (context instanceof Table || context instanceof Entity) {
			Dimension dimension = DimensionalTypeUtils.getDimensionNotation(getContext());
			if (dimension != null) {
				return createNewHierarchy(dimension);
			}
		}
		return null;
	}
	
	/**
	 * @return boolean - Returns true if the context is a dimension and the command can otherwise be executed.
	 */
	@Override
	public boolean canExecute() {
		
		// Both checks must pass; because && short-circuits, super.canExecute is consulted only
		// when the context is a dimension.
		if (DimensionalTypeUtils.isDimension(getContext()) &&
				super.canExecute()){
			return true;
		}
		
		return false;
	}
	
	/**
	 * Creates the hierarchy in the dimension of the context.
	 *
	 * @return CommandResult - OK with the new hierarchy, or cancelled if none was created
	 * @throws ExecutionException
	 */
	protected CommandResult execute()
		throws ExecutionException {
		
		Hierarchy hierarchy = createHierarchy();
		// A null hierarchy maps to a cancelled result rather than an error.
		setResult(hierarchy != null ? CommandResult.newOKCommandResult(hierarchy) : CommandResult.newCancelledCommandResult());
		return getCommandResult();
	}
}
