package com.ibm.datatools.aqt.taskviewer.editor;

import com.ibm.datatools.aqt.isaomodel2.CTask;

import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.ViewerCell;

/**
 * A column of the task viewer: its subclass writes the cell of a task.
 */
public abstract class TaskLabelProvider extends CellLabelProvider {

	protected abstract void update(ViewerCell cell, CTask task);

	@Override
	public void update(ViewerCell cell) {
		Object element = cell.getElement();
		if (element instanceof CTask) {
			update(cell, (CTask) element);
		} else {
			cell.setText(String.valueOf(element));
		}
	}
}
