/*
 * Concrete expert assistant editor whose form page is an ExpertAssistantPage. The static open
 * method checks an admin command, prepares its model helper, wraps the command's expert assistant
 * annotation in an ExpertAssistantInput, and opens the editor with the id that AbstractEditor
 * searches for.
 */
package com.ibm.datatools.adm.expertassistant.ui.editor;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.Activator;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPage;
import com.ibm.datatools.adm.expertassistant.ui.util.ExpertAssistantUIUtilities;
import com.ibm.datatools.common.ui.contextmenu.checker.IContextMenuChecker;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class ExpertAssistant extends AbstractEditor {

	/**
	 * Assigned in createFormPage, so it is null until part control has been created.
	 */
	protected ExpertAssistantPage expertAssistantPage;

	protected AbstractFormPage createFormPage(Composite parent) {
		expertAssistantPage = new ExpertAssistantPage(this, parent);
		return expertAssistantPage;
	}

	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		super.init(site, input);
	}

	public void dispose() {
		super.dispose();
	}

	public ExpertAssistantPage getExpertAssistantPage() {
		return expertAssistantPage;
	}

	/**
	 * A null command, a checker veto or a missing annotation each end the method without opening
	 * anything; only a veto with a non-null message shows a dialog.
	 */
	public static void open(AdminCommand mainAdminCommand) {
		if (mainAdminCommand == null) {
			return;
		}

		IContextMenuChecker checker = ExpertAssistantUIUtilities.getCommandChecker(mainAdminCommand);
		if (checker != null && !checker.canActionExecute(mainAdminCommand)) {
			String message = checker.getMessage();
			if (message != null) {
				MessageDialog.openError(getShell(), checker.getMessageTitle(), message);
			}
			return;
		}
		
		AbstractCommandModelHelper commandModelHelper = ExpertAssistantUtilities.getAdminCommandModelHelper(mainAdminCommand);
		// Runs before the annotation lookup, so it happens even when the method then returns
		// without opening an editor.
		commandModelHelper.initializeFileSystemService();

		ExpertAssistantCommand expertAssistantCommand = ExpertAssistantUtilities.getExpertAssistantCommandAnnotation(mainAdminCommand);
		if (expertAssistantCommand == null) {
			return;
		}
		
		ExpertAssistantInput input = new ExpertAssistantInput(expertAssistantCommand);

		try {
			// Any failure, including a missing active window or page, is logged with the plugin
			// rather than thrown to the caller.
			Activator.getDefault().getWorkbench().getActiveWorkbenchWindow().getActivePage().openEditor(input, "com.ibm.datatools.adm.expertassistant");
		} catch (Exception ex) {
			Activator.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
		}
	}

	/**
	 * Active shell of the workbench display, which SWT reports as null when no shell is active.
	 */
	private static Shell getShell() {
		return PlatformUI.getWorkbench().getDisplay().getActiveShell();
	}

}
