/*
 * Lets each task column define only a typed CTask ordering. The viewer-facing compare casts both
 * elements to CTask and negates the result when the inherited mDesc flag is set.
 */
package com.ibm.datatools.aqt.taskviewer.editor;

import com.ibm.datatools.aqt.isaomodel2.CTask;
import com.ibm.datatools.aqt.ui.widgets.TableViewerComparator;

import java.util.Comparator;

import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;

public abstract class TaskComparator extends TableViewerComparator implements Comparator<CTask> {
  
  public TaskComparator(TableViewerColumn column) {
    super(column);
  }
  
  @Override
  public int compare(Viewer v, Object e1, Object e2) {
    int rc = compare((CTask) e1, (CTask) e2);
    if(mDesc) {
      rc= -rc;
    }
    return rc;
  }

}
