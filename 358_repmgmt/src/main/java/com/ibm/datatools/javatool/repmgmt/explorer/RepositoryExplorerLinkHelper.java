package com.ibm.datatools.javatool.repmgmt.explorer;

import com.ibm.datatools.javatool.repmgmt.RepMgmtPlugin;
import com.ibm.datatools.javatool.repmgmt.editor.RuntimeGroupWorkingCopyEditorInput;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupWorkingCopy;

import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;

/** Links the SQL management tree with the editors of runtime group working copies. */
public class RepositoryExplorerLinkHelper {

	/** The open editor of the working copy in the active page, or null. */
	public static IEditorPart isOpenInEditor(RuntimeGroupWorkingCopy runtimeGroupWorkingCopy) {
		IWorkbenchPage page = RepMgmtPlugin.getActivePage();
		if (page == null || runtimeGroupWorkingCopy == null)
			return null;
		RuntimeGroupWorkingCopyEditorInput input = new RuntimeGroupWorkingCopyEditorInput(runtimeGroupWorkingCopy);
		for (IEditorReference reference : page.getEditorReferences()) {
			try {
				if (input.equals(reference.getEditorInput()))
					return reference.getEditor(true);
			} catch (org.eclipse.ui.PartInitException e) {
				RepMgmtPlugin.writeLog(e);
			}
		}
		return null;
	}
}
