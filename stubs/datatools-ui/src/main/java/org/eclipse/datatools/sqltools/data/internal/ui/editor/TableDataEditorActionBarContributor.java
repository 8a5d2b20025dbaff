// Stands in for the data tools TableDataEditorActionBarContributor (sqltools.data.ui): the actions of the active
// table data editor (revert, refresh, update value, set null, insert and delete row, save), run on that editor.
package org.eclipse.datatools.sqltools.data.internal.ui.editor;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.part.EditorActionBarContributor;

public class TableDataEditorActionBarContributor extends EditorActionBarContributor {
	protected ITableDataEditor editor;

	private final IAction revertAction = new Action(Messages.getString("TableDataEditor.Revert")) { //$NON-NLS-1$
		public void run() {
			if (editor != null) {
				editor.doRevert();
			}
		}
	};

	private final IAction refreshAction = new Action(Messages.getString("TableDataEditor.Refresh")) { //$NON-NLS-1$
		public void run() {
			if (editor != null) {
				editor.doRefresh();
			}
		}
	};

	private final IAction updateAction = new Action(Messages.getString("TableDataEditor.UpdateValue")) { //$NON-NLS-1$
		public void run() {
			if (editor != null) {
				editor.doUpdateValue();
			}
		}
	};

	private final IAction setNullAction = new Action(Messages.getString("TableDataEditor.SetNull")) { //$NON-NLS-1$
		public void run() {
			if (editor != null) {
				editor.doSetNull();
			}
		}
	};

	private final IAction insertAction = new Action(Messages.getString("TableDataEditor.InsertRow")) { //$NON-NLS-1$
		public void run() {
			if (editor != null) {
				editor.doInsertRow();
			}
		}
	};

	private final IAction deleteAction = new Action(Messages.getString("TableDataEditor.DeleteRow")) { //$NON-NLS-1$
		public void run() {
			if (editor != null) {
				editor.doDelete();
			}
		}
	};

	private final IAction saveAction = new Action(Messages.getString("TableDataEditor.Save")) { //$NON-NLS-1$
		public void run() {
			if (editor != null) {
				editor.doSave(new NullProgressMonitor());
			}
		}
	};

	public void setActiveEditor(IEditorPart targetEditor) {
		editor = targetEditor instanceof ITableDataEditor ? (ITableDataEditor) targetEditor : null;
		boolean writable = editor != null && !editor.isReadonly();
		updateAction.setEnabled(writable);
		setNullAction.setEnabled(writable);
		insertAction.setEnabled(writable);
		deleteAction.setEnabled(writable);
	}

	public IAction getRevertAction() {
		return revertAction;
	}

	public IAction getRefreshAction() {
		return refreshAction;
	}

	public IAction getUpdateAction() {
		return updateAction;
	}

	public IAction getSetNullAction() {
		return setNullAction;
	}

	public IAction getInsertAction() {
		return insertAction;
	}

	public IAction getDeleteAction() {
		return deleteAction;
	}

	public IAction getSaveAction() {
		return saveAction;
	}
}
