/*
 * Extends the property handler policy so that a property change on a list item whose view sits
 * among its container's transient children is run as one compound command. The first step moves
 * that view into the container's persisted children, and the original change runs after it.
 */
package com.ibm.datatools.diagram.internal.er.editpolicies;

import com.ibm.datatools.core.internal.ui.command.DataToolsUICommandManager;

import java.util.List;

import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.PropertyHandlerEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.requests.ChangePropertyValueRequest;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.gmf.runtime.notation.impl.ViewImpl;

public class ERDecoratedListItemCompartmentPropertyHandlerEditPolicy
		extends PropertyHandlerEditPolicy {

	
	public Command getCommand(Request request) {
		Command original = super.getCommand(request);
		// Other request types, or requests the base policy answers with null, return the base
		// result unchanged.
		if (request instanceof ChangePropertyValueRequest
				&& (original != null)) {
			if (isNonPersistentCompartmentChild()) {
				CompoundCommand cc = new CompoundCommand();
				// Added before the original command, so the view is persisted by the time the
				// property change is applied.
				cc.add(new MakeCompartmentChildrenPersistentCommand());
				cc.add(original);
				return cc;
			}
		}
		return original;
	}
	
	private void makeCompartmentChildPersistent() {
		
		View view = (View) getHost().getModel();
		// The container is cast to ViewImpl to reach the persisted-children feature through eGet.
		ViewImpl compartment = (ViewImpl) view.eContainer();

		// Checked again at execute time; if the view is already persisted, nothing is added.
		if (isNonPersistentCompartmentChild()) {
			List<View> persistedCompartmentItems = (List<View>)compartment.eGet(NotationPackage.Literals.VIEW__PERSISTED_CHILDREN);
			// Adding to the persisted children containment list also removes the view from the
			// transient children, because EMF allows only one containment feature per object.
			persistedCompartmentItems.add(view);
		}
		
	}
	
	/**
	 * Check the containment feature of this objects view.  If it is 
	 * containment feature is transient, then this object is currently 
	 * non-persistant in the view and we should return true.
	 * @return
	 */
	private boolean isNonPersistentCompartmentChild() {
		
		ViewImpl view = (ViewImpl) getHost().getModel();
		if (view.eContainingFeature() == NotationPackage.Literals.VIEW__TRANSIENT_CHILDREN) {
			return true;
		}
		return false;
	}


	private class MakeCompartmentChildrenPersistentCommand extends Command {

		public void execute() {
			
			// The change is handed to DataToolsUICommandManager as a Runnable rather than made
			// directly.
			DataToolsUICommandManager.INSTANCE.runCommand(new Runnable() {

				public void run() {
					makeCompartmentChildPersistent();
				}});
		}

		public boolean canExecute() {
			return true;
		}

		public boolean canUndo() {
			return true;
		}

		public void redo() {
		}

		public void undo() {
		}
	
	
	}


}
