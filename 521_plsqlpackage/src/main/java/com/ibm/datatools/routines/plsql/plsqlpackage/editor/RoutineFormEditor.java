/*
 * Multi-page editor with a specification page and a body page, each a RoutineEditor built by
 * constructDDLEditor. addPages builds both, records the body as the inherited ddlEditor and source
 * page, and shows the body first. Saving, dirty checks and refreshing then consult the two
 * editors, with the body taking precedence.
 */
package com.ibm.datatools.routines.plsql.plsqlpackage.editor;

import com.ibm.datatools.routines.plsql.plsqlpackage.PLSQLMessages;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;

public class RoutineFormEditor extends AbstractMultiPageRoutineEditor {
	RoutineEditor		 						specEditor;
	/**
	 * Stays -1 until addPages adds the specification page.
	 */
	int											specPageIndex = -1;

//	============================================================================================
//	METHODS
//	============================================================================================
	protected void addPages() {
		try {
			// Create spec editor.
			specEditor = constructDDLEditor(true);
			specPageIndex = addPage(specEditor, getEditorInput());
			setPageText(specPageIndex, PLSQLMessages.EDITOR_SPECIFICATION_PAGE_TITLE);
			specEditor.setEditorPart(this);

			// Create body editor.
			ddlEditor = constructDDLEditor(false);
			ddlEditor.setEditorPart(this);
			sourcePageIndex = addPage(ddlEditor, getEditorInput());
			setPageText(sourcePageIndex, PLSQLMessages.EDITOR_BODY_PAGE_TITLE);
			// The editor opens on the body even though the specification page was added first.
			setActivePage(sourcePageIndex);

			firePropertyChange(IWorkbenchPart.PROP_TITLE);
			setFocus();
		} catch (PartInitException e1) {
			// addPages cannot throw the checked exception, so it is rethrown unchecked with the
			// original as its cause.
			throw new RuntimeException(e1);
		}
	}

	public void refreshPages(boolean bForce) {
		// Only the body's source is refreshed; the specification page keeps its current text.
		ddlEditor.refreshSourceOnly();
	}

//	============================================================================================
//	METHODS (inherited)
//	============================================================================================
	public void doSave(IProgressMonitor monitor) {
		// When both pages are dirty, the specification is saved with a null monitor so the
		// caller's monitor is used by one save only, the body's. If only the specification is
		// dirty, it gets the monitor.
		if ( specEditor.isDirty() ) {
			if ( ddlEditor.isDirty() ) {
				specEditor.doSave(null);
			} else {
				specEditor.doSave(monitor);
			}
		}

		if ( ddlEditor.isDirty() ) {
			ddlEditor.doSave(monitor);
		}

		updateDirtyStatus();
		this.clearModifiedDocument();
	}

	public void doSaveAs() {
		// Save As not allowed.
	}

	public boolean isSaveAsAllowed() {
		return false;
	}

	public boolean isConfigDirty() {
		if ( ( getActivePage() >= 0 ) && ( routine == null ) ) {
			return super.isDirty();
		}

		return false;
	}

	public boolean isDirty() {
		// With no active page (-1, before pages exist), the editor reports clean. Otherwise,
		// without a routine it defers to the inherited check; with one, it is dirty if the body
		// is, and else takes the specification's state.
		if ( getActivePage() >= 0 ) {
			if ( routine == null ) {
				return super.isDirty();
			} else if ( ( ddlEditor != null ) && ddlEditor.isDirty() ) {
				return ddlEditor.isDirty();
			} else if ( specEditor != null ) {
				return specEditor.isDirty();
			}
		}

		return false;
	}

	public void pageChange(int newPageIndex) {
		super.pageChange(newPageIndex);

		// The outline is switched to the one belonging to the newly shown page.
		updateContentOutline(newPageIndex, IContentOutlinePage.class);
	}
}
// end RoutineFormEditor
