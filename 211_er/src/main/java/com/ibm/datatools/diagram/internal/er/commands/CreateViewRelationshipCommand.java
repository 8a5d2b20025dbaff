package com.ibm.datatools.diagram.internal.er.commands;

import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.diagram.internal.er.util.resources.ResourceLoader;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.DerivedTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

public class CreateViewRelationshipCommand extends AbstractSQLObjectCreationCommand {	
	private static final String LABEL = ResourceLoader.DATATOOLS_DIAGRAM_ER_PALETTE_VIEW_RELATIONSHIP;

	private Table source;
	private Table target;

	public CreateViewRelationshipCommand(Object source, Object target) {
		super(LABEL, SQLSchemaPackage.eINSTANCE.getDependency(), null);
		this.source = source instanceof Table ? (Table) source : null;
		this.target = target instanceof Table ? (Table) target : null;
	}

	private Dependency createNewDependency() {
		commandExecuted.compose(CommandFactory.INSTANCE.createAddDependencyCommand(LABEL, source, target));
		try {
			commandExecuted.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			return null;
		}
		return (Dependency) commandExecuted.getAffectedObjects().iterator().next();
	}
	
	protected Dependency createDependency() {
		
		if(source instanceof DerivedTable) {
			if(target instanceof BaseTable || ((target instanceof DerivedTable) && (source != target)))
				return createNewDependency();
		}
		
		return null;
	}

	/**
	 * @generated NOT
	 */
	protected CommandResult execute() throws ExecutionException {
		if(source != null && target != null) {
			Dependency newDependency = createDependency();
			setResult(newDependency != null ? CommandResult.newOKCommandResult(newDependency) : CommandResult.newCancelledCommandResult());
			return getCommandResult();
		}
		
		return CommandResult.newCancelledCommandResult();
	}
}
