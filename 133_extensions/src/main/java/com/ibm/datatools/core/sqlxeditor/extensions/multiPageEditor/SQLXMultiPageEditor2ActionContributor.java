package com.ibm.datatools.core.sqlxeditor.extensions.multiPageEditor;

import com.ibm.datatools.core.sqlxeditor.extensions.SQLXEditor2ActionContributor;

import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.part.MultiPageEditorActionBarContributor;

/**
 * The multi-page SQL editor's menus and tool bar: those of its SQL source page
 * (SQLXEditor2ActionContributor), bound to the page while it is the active one.
 */
public class SQLXMultiPageEditor2ActionContributor extends MultiPageEditorActionBarContributor {

	private final SQLXEditor2ActionContributor sourceContributor = new SQLXEditor2ActionContributor();

	public void init(IActionBars bars, IWorkbenchPage page) {
		super.init(bars, page);
		sourceContributor.init(bars, page);
	}

	public void setActivePage(IEditorPart activeEditor) {
		sourceContributor.setActiveEditor(activeEditor);
	}

	public void dispose() {
		sourceContributor.dispose();
		super.dispose();
	}
}
