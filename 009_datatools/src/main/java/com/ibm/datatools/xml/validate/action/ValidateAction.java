/*
 * Opens the XML validation wizard for a table cell picked in a data view. selectionChanged keeps
 * the latest structured selection in the selection field and turns the action on or off from the
 * first selected cell's value. run later reads that same field and passes the cell's editor to a
 * new ValidateActionWizard. Any exception raised while opening is written to the plugin log rather
 * than passed to the workbench.
 */
package com.ibm.datatools.xml.validate.action;

import com.ibm.datatools.xml.validate.ColumnData;
import com.ibm.datatools.xml.validate.ValidatePlugin;
import com.ibm.datatools.xml.validate.ui.wizard.ValidateActionWizard;

import java.util.Iterator;

import org.eclipse.datatools.sqltools.data.internal.ui.editor.TableDataCell;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Class for validate wizard.
 */
public class ValidateAction implements IViewActionDelegate {

    /**
     * workbench window.
     */
    protected IWorkbenchWindow window;

    /**
     * Structured selection.
     */
    protected IStructuredSelection selection;

    /**
     * Construction.
     */
    public ValidateAction() {

    }

    /**
	 * init() method.
	 *
	 * @see org.eclipse.ui.IViewActionDelegate#init(org.eclipse.ui.IViewPart)
	 */
    public void init(final IViewPart view) {
    }

    /**
     * run() method.
     *
     * @see org.eclipse.ui.IActionDelegate#run(IAction)
     */
    public void run(final IAction action) {
        try {
            final Iterator iterSel = selection.iterator();
            Object obj = null;
            // Only the first selected element is used; an empty selection leaves obj null, so
            // nothing opens.
            if (iterSel.hasNext()) {
                obj = iterSel.next();
            }

            // If the selected cell is TableDataCell
            if (obj != null && obj instanceof TableDataCell) {
                final ValidateActionWizard vw = new ValidateActionWizard();
                // Open the wizard.
                vw.openWizard(((TableDataCell) obj).getEditor());
            }

        } catch (Exception e) {
            // This also catches the failure when run is called before any structured selection has
            // been stored, because selection is still null.
            ValidatePlugin.getDefault().writeLog(4, 0,
                    e.getMessage(), e);
        }
    }

    /**
     * selectionChanged() method.
     *
     * @see org.eclipse.ui.IActionDelegate#selectionChanged(IAction,
     *      ISelection)
     */
    public void selectionChanged(final IAction action,
            final ISelection iSelection) {
        if (iSelection instanceof IStructuredSelection) {
            // A selection that is not structured keeps the previously stored selection in place.
            selection = (IStructuredSelection) iSelection;
        }

        if (selection != null) {
            final Iterator iterSel = selection.iterator();

            Object obj = null;
            if (iterSel.hasNext()) {
                obj = iterSel.next();
            }

            // Cells that are not TableDataCell, or that hold values other than ColumnData, leave
            // the action's enabled state as it was.
            if (obj instanceof TableDataCell) {
                final Object colData = ((TableDataCell) obj).getValue();

                if (colData instanceof ColumnData) {
                    // Set the enable of the action as false for null value.
                    if (((ColumnData) colData).getColValue() == null) {
                        // A cell with no value has no XML to validate, so the wizard cannot be
                        // opened from it.
                        action.setEnabled(false);
                    } else {
                        action.setEnabled(true);
                    }
                }
            }
        }
    }
}
