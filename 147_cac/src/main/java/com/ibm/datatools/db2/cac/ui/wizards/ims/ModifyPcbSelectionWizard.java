package com.ibm.datatools.db2.cac.ui.wizards.ims;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.db2.cac.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.cac.ui.wizards.SelectedTablePage;
import com.ibm.db.models.db2.cac.CACIMSIndex;
import com.ibm.db.models.db2.cac.CACIMSTable;

import java.util.Iterator;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

public class ModifyPcbSelectionWizard extends Wizard implements INewWizard {
    
    /**
     * Banner displayed at the top of the wizard.
     */
    static final ImageDescriptor TABLEWIZARD_BANNER = ResourceLoader.INSTANCE.getImageDescriptor("newtable_wiz.gif"); //$NON-NLS-1$
        
    /**
     * The PCB selection wizard page
     */
    private ModifyPcbSelectionPage firstPage;
    /**
     * The selection value.
     */
    private ISelection selection;
    /**
     * The workbench this wizard is associated with
     */
    private IWorkbench workbench;
    /**
     * True - this wizard was successfully finished, false otherwise.
     */
    private boolean finished = false;    
    /**
     * Either CACIMSTable or CACIMSIndex.
     */
    private Object imsObject = null;
    
    /**
     * Creates a new instance of the Wizard.
     */
    public ModifyPcbSelectionWizard() {
    	super();
    	setupWizard();
    }    
    
    /**
     * Constructs a new ModifyPcbSelectionWizard and intializes its workbench and
     * its selection.
     * 
     * @param workbench the active workbench
     * @param selection selected object in the explorer view
     */
    public ModifyPcbSelectionWizard(IWorkbench workbench, IStructuredSelection selection) {
    	super();
    	setupWizard(); 
    	init(workbench, selection);
    }     
    
    private void setupWizard() {        
        setWindowTitle(Messages.ModifyPcbSelectionWizard_0);
        setDefaultPageImageDescriptor(TABLEWIZARD_BANNER);
        setNeedsProgressMonitor(true);
    }
    
    /**
     * Initializes this wizard.
     * 
     * @param workbench the active workbench
     * @param selection the selection object used to control which fields are initialized
     */
    public void init(IWorkbench workbench, IStructuredSelection selection) {
        this.selection = selection;
        this.workbench = workbench;
        // only the first selected element is used
        if (selection instanceof IStructuredSelection) {
            Iterator i = ((IStructuredSelection) selection).iterator();
            if (i.hasNext()) {
                Object object = i.next();
                if (object instanceof CACIMSTable) {
                    imsObject = (CACIMSTable)object;
                } 
                else if (object instanceof CACIMSIndex) {
                    imsObject = (CACIMSIndex)object;
                }
            }
        } 
    }    
    
    /* (non-Javadoc)
     * Method declared on IWizard.
     */
    public void addPages() {
        // With no usable selection the page tells what to select.
        if (imsObject != null) {
            firstPage = new ModifyPcbSelectionPage(imsObject, null);
            // The page starts incomplete so Finish stays disabled until the page marks itself
            // complete.
            firstPage.setPageComplete(false);
            addPage(firstPage);
        } else {
            addPage(new SelectedTablePage(Messages.SelectedTablePage_1));
        }
    }    
    
    /**
     * @see org.eclipse.jface.wizard.IWizard#performFinish()
     */
    public boolean performFinish() {
        // Reset so a failed or thrown run reports false instead of a result from an earlier
        // attempt.
        finished = false;
        
        WorkspaceModifyOperation operation = 
        	new WorkspaceModifyOperation() {
	               protected void execute(IProgressMonitor monitor) {
	                   try {
	                       // Exceptions are only logged, so a failure leaves finished false and
	                       // the dialog stays open.
	                       finished = createModelElements(monitor);
	                   } 
	                   catch (Exception ex) {
	                       LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
	                   } finally {
	                       monitor.done();
	                   }
	               }
        };

        try {
            // Runs in the UI thread without cancel, since the page reads SWT text fields during
            // the save.
            getContainer().run(false, false, operation);
        }
        catch (Exception ex) {
            LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
        }        
        return finished;
    }    
    
    /**
     * 
     * Applies the modified PCB selection to the IMS object.
     * 
     * @param monitor The progress monitor used to update the wizard dialog
     * @return boolean True - the PCB selection was applied, false otherwise
     */
    protected boolean createModelElements(IProgressMonitor monitor) {
        // The 200 units are split evenly around the single save step; the progress bar shows only
        // before and after.
        monitor.beginTask(Messages.TableFromDBDWizard_9, 200);
        monitor.worked(100);
        // Assigns finished directly as well, so the caller's assignment of the return value gives
        // the same result.
        finished = firstPage.performFinish();
        monitor.worked(100);
        return finished;
    }    
    
    /**
     * Dispose of this wizards dialog and nested pages 
     */
    public void dispose()
    {
        super.dispose();
    }
    
    public void createPageControls(Composite pageContainer) {
        super.createPageControls(pageContainer);
        // Help is attached after the controls exist, because it walks the shell's children.
        ClassicConstants.setInfopopHelp(getShell().getChildren(), "modify_pcb_wizard"); //$NON-NLS-1$
    }    
    
}
