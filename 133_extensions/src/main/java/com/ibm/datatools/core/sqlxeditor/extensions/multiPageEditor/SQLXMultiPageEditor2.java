package com.ibm.datatools.core.sqlxeditor.extensions.multiPageEditor;

import com.ibm.datatools.core.sqlxeditor.extensions.Activator;
import com.ibm.datatools.core.sqlxeditor.extensions.SQLXEditor2;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IPropertyListener;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.MultiPageEditorPart;

/**
 * The editor opened under the ID com.ibm.datatools.core.sqlxeditor.extensions.SQLXEditor2: a
 * multi-page editor whose SQL source page is an SQLXEditor2 (getsqlXSourcePage); saving, the
 * title and the adapters (outline ...) are the source page's.
 */
public class SQLXMultiPageEditor2 extends MultiPageEditorPart {

	public static final String EDITOR_ID = SQLXEditor2.EDITOR_ID;

	private SQLXEditor2 sqlXSourcePage;

	protected void createPages() {
		sqlXSourcePage = new SQLXEditor2();
		try {
			int index = addPage(sqlXSourcePage, getEditorInput());
			setPageText(index, "SQL"); //$NON-NLS-1$
		} catch (PartInitException e) {
			Activator.getDefault().writeLog(IStatus.ERROR, 0, "SQLXMultiPageEditor2:createPages", e); //$NON-NLS-1$
			return;
		}
		setPartName(sqlXSourcePage.getTitle());
		// the source page's Save As gives it a new input and name: the editor follows it
		sqlXSourcePage.addPropertyListener(new IPropertyListener() {
			public void propertyChanged(Object source, int propId) {
				if (propId == IEditorPart.PROP_TITLE || propId == IEditorPart.PROP_INPUT) {
					setInputWithNotify(sqlXSourcePage.getEditorInput());
					setPartName(sqlXSourcePage.getTitle());
				}
			}
		});
	}

	public void doSave(IProgressMonitor monitor) {
		sqlXSourcePage.doSave(monitor);
	}

	public void doSaveAs() {
		sqlXSourcePage.doSaveAs();
	}

	public boolean isSaveAsAllowed() {
		return sqlXSourcePage != null && sqlXSourcePage.isSaveAsAllowed();
	}

	public Object getAdapter(Class adapter) {
		Object result = sqlXSourcePage == null ? null : sqlXSourcePage.getAdapter(adapter);
		return result != null ? result : super.getAdapter(adapter);
	}

	/** @return the SQL source page */
	public SQLXEditor2 getsqlXSourcePage() {
		return sqlXSourcePage;
	}

}
