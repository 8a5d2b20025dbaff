package com.ibm.datatools.routines.core.ui.actions;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.SelectionListenerAction;

/**
 * Base class for all actions of the Routines plug-in.
 */
public abstract class Actions extends SelectionListenerAction implements
		IViewActionDelegate {
	
	// indicates that the action runs only on databases from DB2
	public static final int CHECKDB2 = 1;
	// indicates that the action runs only on databases the plug-in can handle
	public static final int CHECKTYPE = 2;
	// indicates that the action can handle multiple selection
	public static final int MULTISELECT = 4;
	
	/**
	 * Each flag field is set independently from its own bit, so several bits can be ORed together,
	 * e.g. CHECKDB2 | MULTISELECT = 5 sets checkDB2 and multiselect but not checkType.
	 */
	private boolean checkDB2;
	private boolean checkType;
	private boolean multiselect;
	
	// needed for non-instantiated but adapting objects, e.g. routines
	protected Object selectedObj = null;

	protected IStructuredSelection selection = null;

    protected IWorkbenchWindow window;

	public Actions(String text, int flags) {
		super(text);
		checkDB2 = ((flags & CHECKDB2) == CHECKDB2);
		checkType = ((flags & CHECKTYPE) == CHECKTYPE);
		multiselect = ((flags & MULTISELECT) == MULTISELECT);
	}
	
	/**
	 * Without flags the action checks the type only and rejects multiple selection, which is the
	 * same as passing CHECKTYPE.
	 */
	public Actions(String text) {
		super(text);
		checkDB2 = false;
		checkType = true;
		multiselect = false;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	public void run(IAction action) {
	}

	/**
	 * In contrast to the super-class this implementation checks if the action
	 * is assigned with a multiple selection it cannot handle.
	 */
	public boolean updateSelection(IStructuredSelection sSelection) {
		// The selection is stored even when the result is false, so the selection field always
		// reflects the latest call.
		boolean hr = super.updateSelection(sSelection);
		selection = sSelection;
		if (hr) {	
			// check multiselection
			if (multiselect == false) {
				// An empty selection passes this test; only a size above one is rejected when
				// multiselect is off.
				if (sSelection.size() > 1) {
					hr = false;
				}
			}
			// remember a selected routine
			if (hr) {
				// This tests the first selected element, so selectedObj is set
				// only when that element implements Routine.
				if (sSelection.getFirstElement() instanceof Routine) {
					selectedObj = sSelection.getFirstElement(); 
				}
			}
		}
		return hr;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction, org.eclipse.jface.viewers.ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {
	}
	
    /**
     * Until init is called, window stays null and getSelection uses the superclass selection.
     */
    public void init(IViewPart viewPart) {
        window = viewPart.getSite().getWorkbenchWindow();
    }
    
    public Object getSelectedObj() {
        return this.selectedObj;
    }	
    
    /**
     * Return a decent structured selection Normally create a structured
     * selection from active window selection. If this is not possible, use the
     * structured selection from SelectionListenerAction.
     */
    public IStructuredSelection getSelection() {
        // When a window and active page exist, only the page selection is used; a non-structured
        // page selection yields null and the superclass selection is not consulted.
        IStructuredSelection _selection = null;
        if (window != null && window.getActivePage() != null) {
            ISelection selectionO = window.getActivePage().getSelection();

            if (selectionO instanceof IStructuredSelection) {
                _selection = (IStructuredSelection) selectionO;
            }
        } else {
            // get from super class
            _selection = getStructuredSelection();
        }
        return _selection;
    }

    
}
