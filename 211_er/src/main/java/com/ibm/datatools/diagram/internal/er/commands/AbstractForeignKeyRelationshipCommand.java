package com.ibm.datatools.diagram.internal.er.commands;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.preferences.ICorePreferenceService;
import com.ibm.datatools.diagram.internal.er.util.ERType;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;

/**
 * Creates a foreign key or an entry in SQLModelAnnotations table.
 */
public abstract class AbstractForeignKeyRelationshipCommand extends AbstractSQLObjectCreationCommand {

	/** The source table. */
	protected BaseTable			source;
	/** The target table. */
	protected BaseTable			target;
	/** The ER type. */
	protected ERType			type;
	
	/**
	 * Depending on the user's choice of Relationship type, sets the
	 * different multiplicity for the Foreign Key.
	 */
	private void setMultiplicity(ForeignKey fk) {

		EAnnotation modelingRelationship = fk.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
		// Types other than the four listed leave the multiplicity annotations unchanged.
		if (type == ERType.IDENTIFYING) {
			fk.setAnnotationDetail(modelingRelationship, RDBCorePlugin.FK_CHILD_MULTIPLICITY, RDBCorePlugin.MANY);
			fk.setAnnotationDetail(modelingRelationship, RDBCorePlugin.FK_PARENT_MULTIPLICITY, RDBCorePlugin.ONE);
		} else if (type == ERType.NON_IDENTIFYING_MANDATORY) {
			fk.setAnnotationDetail(modelingRelationship, RDBCorePlugin.FK_CHILD_MULTIPLICITY, RDBCorePlugin.MANY);
			fk.setAnnotationDetail(modelingRelationship, RDBCorePlugin.FK_PARENT_MULTIPLICITY, RDBCorePlugin.ONE);
		} else if (type == ERType.NON_IDENTIFYING_ONE_TO_ONE) {
			fk.setAnnotationDetail(modelingRelationship, RDBCorePlugin.FK_CHILD_MULTIPLICITY, RDBCorePlugin.ZERO_TO_ONE);
			fk.setAnnotationDetail(modelingRelationship, RDBCorePlugin.FK_PARENT_MULTIPLICITY, RDBCorePlugin.ONE);
		} else if (type == ERType.NON_IDENTIFYING_OPTIONAL) {
			// For optional relationships, the parent end is ONE only when every member column is
			// NOT NULL. Two members that are both NOT NULL give ONE. One nullable column, or no
			// members at all, gives ZERO_TO_ONE.
			int count = 0;
			fk.setAnnotationDetail(modelingRelationship, RDBCorePlugin.FK_CHILD_MULTIPLICITY, RDBCorePlugin.MANY);
			for (Iterator iter = fk.getMembers().iterator(); iter.hasNext();) {
				Column column = (Column)iter.next();
				if (!column.isNullable()) {
					++count;
				}
			}
			if ((count != 0) && (count == fk.getMembers().size())) {
				fk.setAnnotationDetail(modelingRelationship, RDBCorePlugin.FK_PARENT_MULTIPLICITY, RDBCorePlugin.ONE);
			} else {
				fk.setAnnotationDetail(modelingRelationship, RDBCorePlugin.FK_PARENT_MULTIPLICITY, RDBCorePlugin.ZERO_TO_ONE);
			}
		}
	}
	
	/**
	 * Sets the additional properties for the FK.
	 * @param fk the given FK
	 */
	private void setAdditionalProperties(ForeignKey fk) {

		EAnnotation modelingRelationship = fk.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
		String childMultiplicity = fk.getEAnnotationDetail(modelingRelationship, RDBCorePlugin.FK_CHILD_MULTIPLICITY);
		String parentMultiplicity = fk.getEAnnotationDetail(modelingRelationship, RDBCorePlugin.FK_PARENT_MULTIPLICITY);
		// A many-to-one relationship makes every member column NOT NULL. Each set command is
		// composed before it runs, so undo and redo cover it, and a failed set is ignored.
		if (RDBCorePlugin.MANY.equals(childMultiplicity) && RDBCorePlugin.ONE.equals(parentMultiplicity)) {
			for (Iterator iter = fk.getMembers().iterator(); iter.hasNext();) {
				ICommand set = CommandFactory.INSTANCE.createSetCommand(
					getLabel(), (EObject)iter.next(), SQLTablesPackage.eINSTANCE.getColumn_Nullable(), new Boolean("false"));
				commandExecuted.compose(set);
				try {
					set.execute(new NullProgressMonitor(), null);
				} catch (ExecutionException ex) {
					// Error occurred when setting the nullable property of the column.
				}
			}
		}
		// A table referencing itself is recorded as non-identifying.
		if ((source != null) && (target != null) && source.equals(target)) {
			fk.setAnnotationDetail(modelingRelationship, RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP, "false");
		}
	}
	
	/**
	 * Constructs the command to create FK by calling the createKeyMigrationCommand()
	 * of CommandFactory.
	 */
	private CommandResult getKeyMigrationCommand(UniqueConstraint pk) {

		// The command is composed before execution, so undo includes it even when execution fails.
		ICommand key = CommandFactory.INSTANCE.createKeyMigrationCommand(getLabel(), pk, target, isIdentifying());
		commandExecuted.compose(key);
		try {
			key.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			// Error occured when executing FK creation.
			return CommandResult.newErrorCommandResult(e);
		}
		Object returnValue = key.getCommandResult().getReturnValue();
		if (returnValue instanceof ForeignKey) {
			ForeignKey fk = (ForeignKey) returnValue;
			// Multiplicity is applied only to a key that references a unique constraint or index.
			// Otherwise the result is cancelled, although the migration command stays composed.
			if ((fk.getUniqueConstraint() != null) || (fk.getUniqueIndex() != null)) {
				setMultiplicity(fk);
				setAdditionalProperties(fk);
				return CommandResult.newOKCommandResult(fk);
			}
		}
		return CommandResult.newCancelledCommandResult();
	}

	/**
	 * Calls CommandFactory's createAddInactiveRelationshipCommand() method which creates
	 * entry(ies) in SQLModelAnnotations table, also creates correspondent FK(s).
	 */
	private CommandResult getFKAnnotationCommand() {

		IDataToolsCommand addRel = CommandFactory.INSTANCE.createAddInactiveRelationshipCommand(
			getLabel(), source, target, isIdentifying());
		commandExecuted.compose(addRel);
		try {
			addRel.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			// Error occured when executing FK annotations creation.
			return CommandResult.newErrorCommandResult(e);
		}
		// Only the first ForeignKey among the affected objects gets multiplicity and is returned.
		// This path does not change column nullability.
		for (Iterator iter = addRel.getAffectedObjects().iterator(); iter.hasNext();) {
			Object affectedCmd = iter.next();
			if (affectedCmd instanceof ForeignKey) {
				setMultiplicity((ForeignKey) affectedCmd);

				return CommandResult.newOKCommandResult(affectedCmd);
			}
		}
		return CommandResult.newCancelledCommandResult();
	}

	protected abstract boolean isIdentifying();

	/**
	 * Constructs create a FK or a FK annotation command.
	 * @param label the command label
	 * @param request the relationship create request
	 */
	protected AbstractForeignKeyRelationshipCommand(String label, CreateRelationshipRequest request) {

		super(label, SQLConstraintsPackage.eINSTANCE.getForeignKey(), null);
		// An end that is not a BaseTable becomes null, and execute then returns a cancelled
		// result.
		source = (request.getSource() instanceof BaseTable) ? (BaseTable)request.getSource() : null;
		target = (request.getTarget() instanceof BaseTable) ? (BaseTable)request.getTarget() : null;
		// The request's element type must be an ERType, or this cast throws.
		type = (ERType)request.getElementType();
	}

	/**
	 * Depending on the key migration preference setting, executes the
	 * command to create (a) FK and add annotations for (possibly non-
	 * existent) FKs.
	 * 
	 * @return the CommandResult
	 */
	protected CommandResult execute() {

		if ((source != null) && (target != null)) {
			UniqueConstraint uk = getUniqueConstraint(source);
			// Key migration needs a primary or unique key on the source and the preference turned
			// on. Otherwise only annotations are created.
			if ((uk != null) && ICorePreferenceService.INSTANCE.getKeyMigrationOption()) {
				return getKeyMigrationCommand(uk);
			} else {
				return getFKAnnotationCommand();
			}
		}
		return CommandResult.newCancelledCommandResult();
	}
	
	/**
	 * Performs necessary actions when redo the command.
	 * @return the execution result
	 */
	protected CommandResult doRedo() {
		
		// Runs execute() again, which composes new child commands into commandExecuted.
		return execute();
	}
	
	/**
	 * Gets the primary key, or else the first UniqueConstraint in the list.
	 * @param newSource The BaseTable
	 * @return the primary key or the first UniqueConstraint
	 */
	private UniqueConstraint getUniqueConstraint(BaseTable newSource) {
		// The primary key wins. Otherwise the first unique constraint in list order is used, or
		// null when there is none.
		PrimaryKey pk = newSource.getPrimaryKey();
		if (pk != null) {
			return pk;
		} else {
			List list = newSource.getUniqueConstraints();
			if (list.size() > 0) {
				return (UniqueConstraint)list.get(0);
			}
		}
		return null;
	}
}
