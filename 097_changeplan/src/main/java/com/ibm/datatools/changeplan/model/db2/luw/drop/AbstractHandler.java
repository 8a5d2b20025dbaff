package com.ibm.datatools.changeplan.model.db2.luw.drop;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.AbstractOperation;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

import com.ibm.datatools.changeplan.Activator;
import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.changeplan.service.IChangePlanListener;
import com.ibm.datatools.changeplan.service.impl.ChangePlanService;
import com.ibm.datatools.changeplan.util.ObjectConverterServices;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.ddl.service.changeplan.UserChange;
import com.ibm.datatools.ddl.service.changeplan.UserChangeAction;

/**
 * Drops an object of a change plan: the source object is marked dropped, a DROP user change is
 * recorded and the object's copy is taken out of the target model, as one undoable operation.
 * getHandler picks the handler for an object: with no target copy there is nothing to drop.
 */
public abstract class AbstractHandler implements DropHandler {
	protected ChangePlan plan;
	protected SQLObject sourceObject;
	protected SQLObject targetObject;

	/** The handler that drops sourceObject, whose copy in the plan's target model is targetObject. */
	public static AbstractHandler getHandler(ChangePlan plan, SQLObject sourceObject, SQLObject targetObject) {
		AbstractHandler handler = targetObject == null ? new NullHandler() : new AbstractHandler() {
			@Override
			protected IUndoableOperation createDropCommand() {
				return new DropOperation(this);
			}
		};
		handler.plan = plan;
		handler.sourceObject = sourceObject;
		handler.targetObject = targetObject;
		return handler;
	}

	public void drop(IProgressMonitor monitor) {
		IUndoableOperation operation = createDropCommand();
		if (operation == null)
			return;
		if (DataToolsPlugin.getDefault() != null)
			operation.addContext(DataToolsPlugin.getDefault().getCommandManager().getUndoContext());
		try {
			OperationHistoryFactory.getOperationHistory().execute(operation, monitor, null);
		} catch (ExecutionException e) {
			Activator.log(e);
		}
	}

	protected abstract IUndoableOperation createDropCommand();

	/** Removes the target copy and records the drop; undo puts the copy back where it was. */
	private static final class DropOperation extends AbstractOperation {
		private final AbstractHandler handler;
		private final UserChange change;
		private EObject container;
		private EStructuralFeature feature;
		private int index;

		DropOperation(AbstractHandler handler) {
			super("Drop " + handler.sourceObject.getName()); //$NON-NLS-1$
			this.handler = handler;
			this.change = new UserChange(UserChangeAction.DROP, handler.sourceObject, null);
		}

		@Override
		public IStatus execute(IProgressMonitor monitor, IAdaptable info) {
			SQLObject target = handler.targetObject;
			container = target.eContainer();
			feature = target.eContainingFeature();
			if (container != null && feature.isMany())
				index = ((java.util.List<?>) container.eGet(feature)).indexOf(target);
			EcoreUtil.remove(target);
			ObjectConverterServices.addAnnotation(handler.sourceObject, UserChangeAction.DROP);
			handler.plan.addUserChange(change);
			return Status.OK_STATUS;
		}

		@SuppressWarnings("unchecked")
		@Override
		public IStatus undo(IProgressMonitor monitor, IAdaptable info) {
			if (container != null) {
				if (feature.isMany())
					((java.util.List<EObject>) container.eGet(feature)).add(index, handler.targetObject);
				else
					container.eSet(feature, handler.targetObject);
			}
			ObjectConverterServices.clearObjectChangeAnnotation(handler.sourceObject);
			handler.plan.getUserChanges().remove(change);
			ChangePlanService.notifyChangePlanListeners(handler.plan, IChangePlanListener.Event.DELCHANGE, handler.plan.getUserChanges());
			return Status.OK_STATUS;
		}

		@Override
		public IStatus redo(IProgressMonitor monitor, IAdaptable info) {
			return execute(monitor, info);
		}
	}
}
