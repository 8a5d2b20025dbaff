package com.ibm.datatools.core.internal.ui.command;

import com.ibm.datatools.core.DataToolsPlugin;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.transaction.impl.InternalTransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.core.util.CrossReferenceAdapter;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Removes incoming and outgoing references of one element, recording each step for undo and redo.
 */
public class DestroyReferenceCommand extends AbstractTransactionalCommand {
	
	private final EObject elementToDestroy;	
	
    /**
     * Instantiates a new destroy reference command for the element to destroy of the given request.
     * @param request The DestroyElementRequest
     */
    public DestroyReferenceCommand(DestroyElementRequest request) {
        // The editing domain always comes from the plugin, not from the request, and no affected
        // files are declared.
        super((InternalTransactionalEditingDomain)DataToolsPlugin.getDefault().getEditingDomain(), request.getLabel(), Collections.EMPTY_LIST);
        
        this.elementToDestroy = request.getElementToDestroy();
    }

    /**
     * Executes the command by tearing down incoming and outgoing references 
     * for <code>elementToDestroy</code>.
     */
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
    	EObject destructee = elementToDestroy;
    	if (destructee != null) {
	        tearDownIncomingReferences(destructee, monitor, info);
	        tearDownOutgoingReferences(destructee, monitor, info);
    	}
		return CommandResult.newOKCommandResult();
	}
	
    /**
     * For each incoming EReference, unset the reference from the source of reference.
     * Referencing notation nodes and edges are destroyed instead.
     */
	protected void tearDownIncomingReferences(EObject destructee, IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// Without a cross-reference adapter on the element, incoming references cannot be found
		// and are left as they are.
		CrossReferenceAdapter crossReferencer = CrossReferenceAdapter.getExistingCrossReferenceAdapter(destructee);
		if(crossReferencer != null) {
			Collection inverseReferences = crossReferencer.getInverseReferences(destructee);
			if(inverseReferences == null) {
				return;
			}
			
			int size = inverseReferences.size();
			if(size > 0) {
				// The settings are copied to an array because the removals below change the
				// inverse reference collection.
				EStructuralFeature.Setting[] settings = (EStructuralFeature.Setting[])inverseReferences.toArray(new EStructuralFeature.Setting[size]);
				for(int i = 0; i < size; i++) {
					EStructuralFeature.Setting setting = (EStructuralFeature.Setting)settings[i];
					EReference eRef = (EReference)setting.getEStructuralFeature();
					// Containment and container links belong to the element's containment and are
					// handled by DeleteCommand.
					if(!eRef.isChangeable() || eRef.isDerived() || eRef.isContainment() || eRef.isContainer()) {
						// opposite containment & container reference?
						continue;
					}

					EObject toRemove = setting.getEObject();
					// Diagram nodes and edges that point at the element are destroyed as a whole
					// instead of having only the reference removed; this is recorded for undo.
					if (NotationPackage.eINSTANCE.getNode().isSuperTypeOf(toRemove.eClass()) ||
						NotationPackage.eINSTANCE.getEdge().isSuperTypeOf(toRemove.eClass())	) {
						ICommand destroyView = new org.eclipse.gmf.runtime.diagram.core.commands.DeleteCommand(getEditingDomain(), (View)toRemove);
						destroyView.execute(monitor, info);
						commands.add(destroyView);
						continue;
					}
					ICommand remove = new RemoveCommand("remove", setting.getEObject(), eRef, destructee); //$NON-NLS-1$
					remove.execute(monitor, info);
					commands.add(remove);
				}
			}
		}
	}
    /**
     * Unset outgoing references for <code>destructee</code>.
     */
	protected void tearDownOutgoingReferences(EObject destructee, IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		for(Iterator iter = destructee.eClass().getEAllReferences().iterator(); iter.hasNext();) {
			EReference reference = (EReference)iter.next();
			// Only one-way, changeable, non-derived, non-containment references that are set are
			// cleared here; two-way references are removed from the incoming side.
			if(reference.isChangeable() 
					&& !reference.isDerived() 
					&& !reference.isContainer()//parent reference
					&& !reference.isContainment()//containment reference
					&& reference.getEOpposite() == null //no opposite reference
					&& destructee.eIsSet(reference)) {
				ICommand unset = new SetCommand("unset", destructee, reference, null); //$NON-NLS-1$
				unset.execute(monitor, info);
				commands.add(unset);
			}
		}
	}
	
	public boolean canExecute() {
		if (elementToDestroy != null) 
			return true;
		else
			return false;
	}
	
	protected IStatus doUndo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// Undo runs in reverse order of execute, like DeleteCommand.
		for (int i = commands.size() - 1; i >= 0; i--) {
			commands.get(i).undo(monitor, info);
		}
		return Status.OK_STATUS;
	}

	protected IStatus doRedo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		for (ICommand cmd : commands) {
			cmd.redo(monitor, info);
		}
		return Status.OK_STATUS;
	}
	
	private List<ICommand> commands = new LinkedList<ICommand>();
}
