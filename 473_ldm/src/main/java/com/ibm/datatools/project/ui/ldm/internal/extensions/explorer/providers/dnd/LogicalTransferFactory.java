/*
 * Adapts the generic SQL object transfer to logical models. A new target model is created through
 * CreateLogicalModel, and any source is accepted for any target. Children are recreated as logical
 * objects with the same class and name. Dropping onto an attribute becomes a MoveToAttribute when
 * every source already belongs to that attribute's entity. Every other case falls back to the base
 * transfer. Hierarchy decisions come from the shared consistency validator.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.dnd;

import com.ibm.datatools.project.internal.ui.explorer.providers.dnd.transfer.ITransfer;
import com.ibm.datatools.project.internal.ui.explorer.providers.dnd.transfer.TransferFactory;
import com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.popup.edit.ValidateConsistency;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;

import java.util.Collection;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class LogicalTransferFactory extends TransferFactory {

	/**
	 * Creates a new logical model to hold the dropped sources.
	 */
	@Override
	protected SQLObject createDataModel(final SQLObject[] sources, final Object target) {
		// The returned value is the new model's root package, or null if model creation threw,
		// because CreateLogicalModel only prints that exception.
		return (new CreateLogicalModel(sources, target)).execute();
	}

	@Override
	protected boolean isTargetCompliant(final SQLObject source, final SQLObject target) {
		// No compliance filtering is done here, so every source and target pair passes this check.
		return true;
	}

	/**
	 * Creates a logical model object of the same kind and name as the given child.
	 */
	@Override
	protected SQLObject getNewChild(final SQLObject child) {
		// The child's EClass must be one the logical model factory can create. Only the name is
		// copied to the new object.
		final SQLObject newChild = (SQLObject) LogicalDataModelFactory.eINSTANCE.create(child.eClass());
		newChild.setName(child.getName());
		return newChild;
	}

	@SuppressWarnings("rawtypes")
	@Override
	protected List shouldCreateHierarchy(final SQLObject source, final SQLObject target)
	throws Exception {
		return ValidateConsistency.INSTANCE.shouldCreateHierarchy(source, target);
	}

	@Override
	protected ITransfer transferSQLObjectData(final SQLObject[] sources, final SQLObject target) {
		boolean isContained = true;
		if (target instanceof Attribute) {
			final Entity targetEntity = ((Attribute) target).getEntity();
			@SuppressWarnings("rawtypes")
			final Collection containedElements = ContainmentServiceImpl.INSTANCE.getContainedElements(targetEntity);
			// The &= keeps the result true only if every source is contained. Two attributes from
			// the target's entity give true, but adding one from another entity gives false. An
			// empty sources array leaves it true.
			for (final SQLObject sqlObject : sources)
				isContained &= containedElements.contains(sqlObject);
			// This reorders objects within the same entity instead of transferring them.
			if (isContained) return new MoveToAttribute(sources, target);

		}
		return super.transferSQLObjectData(sources, target);

	}

	@Override
	public ITransfer getTransfer(final SQLObject[] sources, final Object target) {
		// Passes straight through to the base implementation.
		return super.getTransfer(sources, target);
	}
}
