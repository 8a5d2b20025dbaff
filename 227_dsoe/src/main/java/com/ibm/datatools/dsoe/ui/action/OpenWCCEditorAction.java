/*
 * Opens the editor of one workload in the active workbench page, or activates the editor the
 * register already holds for it, so one workload keeps a single editor.
 */
package com.ibm.datatools.dsoe.ui.action;

import com.ibm.datatools.dsoe.ui.project.model.IWorkload;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wcc.WCCEditor;
import com.ibm.datatools.dsoe.ui.wcc.WCCEditorInput;
import com.ibm.datatools.dsoe.ui.wcc.WCCEditorRegister;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Opens the workload's editor, or brings an already open one forward.
 */
public class OpenWCCEditorAction extends Action {
	private static final String CLASS_NAME = OpenWCCEditorAction.class.getName();

	private IWorkload workload;

	public OpenWCCEditorAction(IWorkload workload) {
		super();
		this.workload = workload;
	}

	public void run() {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		// With no active window or page the action does nothing.
		if (window == null || window.getActivePage() == null)
			return;
		IWorkbenchPage page = window.getActivePage();
		try {
			// Whether the register has an editor for the workload decides between open and
			// activate.
			WCCEditor editor = WCCEditorRegister.getEditorByStatement(workload);
			if (editor == null)
				page.openEditor(new WCCEditorInput(workload), WCCEditor.ID);
			else
				page.activate(editor);
		} catch (PartInitException e) {
			// A failed open is only traced when tracing is enabled, and the user sees no message.
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "run", "Failed to open the workload editor");
			}
		}
	}
}
