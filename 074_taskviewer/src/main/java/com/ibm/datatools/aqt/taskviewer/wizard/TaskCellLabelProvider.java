/*
 * Base for the per-column label providers of the task tree: the framework's update(ViewerCell)
 * checks the cell's element and hands ITask elements to the abstract two-argument update, which
 * subclasses use to set the column text. Any element that is not an ITask gets its fully qualified
 * class name as its text instead.
 */
package com.ibm.datatools.aqt.taskviewer.wizard;

import com.ibm.datatools.aqt.taskviewer.model.ITask;

import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.ViewerCell;

public abstract class TaskCellLabelProvider extends CellLabelProvider {

    /*--------------------------------------------------------------------------*
     * Protected methods
     *--------------------------------------------------------------------------*/
    protected abstract void update(ViewerCell cell, ITask task);


    /*--------------------------------------------------------------------------*
     * Extends CellLabelProvider
     *--------------------------------------------------------------------------*/

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.CellLabelProvider#update(org.eclipse.jface.viewers.ViewerCell)
     */
    public void update(ViewerCell cell) {
        Object element = cell.getElement();
        if (element instanceof ITask) {
            update(cell, (ITask)element);
            return;
        }
        // Reached only for elements that are not ITask, e.g. a plain String row would show
        // "java.lang.String".
        cell.setText(element.getClass().getName());
    }

}
