package com.ibm.datatools.db2.luw.federation.internal.ui.explorer.actions.popup;

import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.exceptions.EObjectNotFoundException;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.xtools.common.core.command.CommandManager;
import com.ibm.xtools.common.core.command.ICommand;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;

/**
 * This class contains various utility methods used to work with selected items.
 */
abstract class AbstractAction implements IViewActionDelegate {
    
    static class NullSelectionException extends Exception {
        final AbstractAction action;
        NullSelectionException(AbstractAction action) {
            this.action = action;
        }
    }
    
    /**
     * @see org.eclipse.ui.IViewActionDelegate#init(org.eclipse.ui.IViewPart)
     */
    public void init(IViewPart view) {
    }
    
    /**
     * This method returns all selected items that adapt to the specified type.
     * The stored selection is cleared afterwards.
     * @param type the type to adapt the selected items to.
     * @return the list of adapted items, possibly empty.
     * @throws NullSelectionException 
     */
    protected List getMultipleSelection(Class type) throws NullSelectionException {
        // Non-IAdaptable items are ignored even when they are already of the requested type,
        // unlike getUniqueSelection.
        List allSelectedObjects = new LinkedList();
        if (getSelection() instanceof IStructuredSelection) {
            IStructuredSelection ss = (IStructuredSelection) getSelection();
            for (Iterator it = ss.iterator(); it.hasNext(); ) {
                Object next = it.next();
                if (next instanceof IAdaptable) {
                    Object adaptedNext = ((IAdaptable) next).getAdapter(type);
                    // The adapter result is checked against the type; an adapter of an unrelated
                    // class is skipped instead of being added.
                    if (adaptedNext != null && type.isAssignableFrom(adaptedNext.getClass()))
                        allSelectedObjects.add(adaptedNext);
                }
            }
        }
        // Cleared on every path, including a non-structured or empty selection, so a second call
        // returns an empty list until selectionChanged stores a new selection.
        setSelection(null);
        return allSelectedObjects;
    }
    
    /**
     * This method returns the first selected item that is adaptable or of the specified type.
     * For an <code>IAdaptable</code> item its adapter for the type is returned.
     * @param type the type of <code>IAdaptable</code> to retrieve.
     * @return the selected item of the correct type.
     * @throws NullSelectionException if no such item is selected
     */
    protected Object getUniqueSelection(Class type) throws NullSelectionException {
        
        if (getSelection() instanceof IStructuredSelection) {
            IStructuredSelection ss = (IStructuredSelection) getSelection();
            for (Iterator it = ss.iterator(); it.hasNext(); ) {
                Object next = it.next();
                if (next instanceof IAdaptable) {
                    // Cleared before returning, so a later call without a new selectionChanged
                    // finds no structured selection and throws.
                    setSelection(null);
                    // The first IAdaptable item wins even if its adapter is null, so callers may
                    // receive null without an exception.
                    return ((IAdaptable) next).getAdapter(type);
                } else if (type.isAssignableFrom(next.getClass())) {
                    // Unlike the IAdaptable branch, the stored selection is not cleared before
                    // returning a directly typed item.
                    return next;
                }
            }
        }
        // Reached when the selection is not structured, is empty, or holds only items that are
        // neither IAdaptable nor of the type; the stored selection is left as it is here.
        throw new NullSelectionException(this);
    }

    /**
     * This method provides a location for setting the current selection.
     * It is called with a value of 'null' after the selection is retrieved
     * to ensure that stale selections are not returned.
     * @param selection
     */
    protected abstract void setSelection(ISelection selection);
    

    /**
     * This method is to be used to return the current selection when retrieving the Command selection.
     * @return the current Model Explorer tree selection
     */
    protected abstract ISelection getSelection();
    
    /**
     * This method will execute the command through the Commands framework.
     * @param command command to be executed
     */
    protected void execute(ICommand command) {
    	CommandManager.getDefault().execute(command);
    }

    /**
     * Processes pending UI events so that the tree elements can refresh. Next the
     * specified element is selected, and inline editing is opened.
     * @param qualifiedObject element to be selected and edited
     */
    public void executePostAction(final EObject qualifiedObject) {
        // Display.getCurrent() returns null off the UI thread, so this must run on the UI thread.
        try {
          // this is to ensure that the GUI (tree) has a chance to fully refresh
          // so that the new item will be selected
          while (Display.getCurrent().readAndDispatch()) {
            // do nothing
          }
          // When no interaction service is available, neither selection nor inline editing
          // happens.
          if (IDataToolsUIServiceManager.INSTANCE.getModelExplorerInteractionService() != null) {
              IDataToolsUIServiceManager.INSTANCE.getModelExplorerInteractionService().selectNode(new StructuredSelection(qualifiedObject));
              // The editing service comes from a different IDataToolsUIServiceManager than the
              // interaction service checked above.
              com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager.INSTANCE.getModelExplorerEditingService().startInlineEditing(qualifiedObject);
          }
        }
        catch (EObjectNotFoundException probablyCreatingNewModel) {
          // the element could not be found in the model explorer; only log it
          Logger.log(this, probablyCreatingNewModel, CoreUIDebugOptions.LOG_ME);
        } 
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction,
     *      org.eclipse.jface.viewers.ISelection)
     */
    public void selectionChanged(IAction action, ISelection selection) {
        // Stores the latest selection so that the getters above can read it when the action runs.
        setSelection(selection);
    }

    public void init(IAction action) {
    }

    public void dispose() {
    }
    
    public void runWithEvent(IAction action, Event event) {
        // Delegates to run(IAction), which subclasses provide; the event is not used.
        run(action);
    }

}
