/*
 * Single-page wizard that validates the selected MTO file and then opens it in an editor on the
 * active workbench page. performFinish runs the page's field validation first and keeps the wizard
 * open if it fails. Otherwise it runs a workspace-modifying operation in the wizard container, and
 * that operation opens the file returned by page.getMtoFile(). addPages must run before
 * performFinish, because it creates the page that the finish step reads.
 */
package com.ibm.datatools.cac.console.ui.wizards.config;

import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.cac.common.WizardWithHelp;
import com.ibm.datatools.cac.console.ui.util.resources.ResourceLoader;
import com.ibm.datatools.cac.utils.LogUtils;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.ide.IDE;

public class EditMTOCommandsWizard extends WizardWithHelp {

	EditMTOCommandsWizardPage page;
	
	static final ImageDescriptor TABLEWIZARD_BANNER = ResourceLoader.INSTANCE.getImageDescriptor("edit_mto_wiz.png");//$NON-NLS-1$
	
	public EditMTOCommandsWizard() {
        setWindowTitle(Messages.EDIT_MTO_COMMANDS_WIZARD_TITLE);
        setNeedsProgressMonitor(true);
        setDefaultPageImageDescriptor(TABLEWIZARD_BANNER);
 	}

	public String getHelpId() {
        return "edit_mto_wizard";
	}

    public boolean performFinish() {
    	
        if (!page.getFieldHandler().validateInput()){
        	return false;
        }

        WorkspaceModifyOperation operation = new WorkspaceModifyOperation() {
            protected void execute(IProgressMonitor monitor) {
                try {
                	
                	// The task is declared as 1500 units and only 100 are reported. monitor.done
                	// in the finally block closes the task whether or not the editor opens.
                	monitor.beginTask(Messages.NEW_EDIT_MTO_COMMANDS_PROGRESS,1500);
                	monitor.worked(100);
                	
                	IWorkbenchPage workBenchPage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
                	IDE.openEditor(workBenchPage,page.getMtoFile());
                	
                } catch (Exception ex) {
                	// A failure to open the editor is only logged, and performFinish still returns
                	// true.
                	LogUtils.getInstance().writeTrace(ex.getMessage(),ex);
                } finally {
                	monitor.done();
                }
            }
        };
        
        try {
            // With fork set to false the operation runs in the UI thread, which the workbench and
            // editor calls need. The second false makes it non-cancelable.
            getContainer().run(false,false,operation);
        } catch (Exception ex) {
        	LogUtils.getInstance().writeTrace(ex.getMessage(),ex);
            // An error from running the operation keeps the wizard open.
            return false;
        }
        
        return true;
	}

    /**
     * Adds the pages for this wizard.
     */
    public void addPages() {
        page = new EditMTOCommandsWizardPage();
        addPage(page);
    }
}
