/*
 * Sorts task tree rows on three levels that subclasses can override: the viewer-level compare
 * casts both elements to ITask and flips the sign when the inherited mDesc flag is set. The
 * ITask-level compare unwraps each row to its CTask. The CTask-level compare, overridden by most
 * columns, falls back to comparing the tasks' toString texts. Overriding a level replaces
 * everything beneath it, as the Name column does by overriding the ITask level.
 */
package com.ibm.datatools.aqt.taskviewer.wizard;

import com.ibm.datatools.aqt.isaomodel2.CTask;
import com.ibm.datatools.aqt.taskviewer.model.ITask;
import com.ibm.datatools.aqt.ui.widgets.TreeViewerComparator;

import java.util.Comparator;

import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.Viewer;

// sort a list of tasks
public class TaskComparator extends TreeViewerComparator implements Comparator<ITask> {

    /** Constructor */
    public TaskComparator(TreeViewerColumn column) {
        super(column);
    }


    /*--------------------------------------------------------------------------*
     * Implements ViewerComparator
     *--------------------------------------------------------------------------*/
    @Override
    public int compare(Viewer viewer, Object e1, Object e2) {
        // Every element in the tree must be an ITask, or this cast throws ClassCastException.
        int compare = compare((ITask) e1, (ITask) e2);
        if (mDesc) {
            // Negating reverses the order, e.g. a result of 3 becomes -3 when sorting descending.
            compare = -compare;
        }
        return compare;
    }

    /*--------------------------------------------------------------------------*
     * Implements Comparator<ITask>
     *--------------------------------------------------------------------------*/
    public int compare(ITask l1, ITask l2) {
        return compare(l1.getTask(), l2.getTask());
    }



    /*--------------------------------------------------------------------------*
     * Default comparison of the underlying tasks, overridden per column
     *--------------------------------------------------------------------------*/
    public int compare(CTask t1, CTask t2) {
        // Default used when a column does not override this; ordering follows String.compareTo on
        // the toString texts.
        return t1.toString().compareTo(t2.toString());
    }
}
