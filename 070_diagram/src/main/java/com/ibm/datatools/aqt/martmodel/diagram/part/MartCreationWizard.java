package com.ibm.datatools.aqt.martmodel.diagram.part;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * A Wizard that creates and opens a Model file and a Diagram file.
 * @generated
 */
public class MartCreationWizard extends Wizard implements INewWizard {

    /**
     * The workbench which is passed to the Wizard via the {@link #init} method.
     * @generated
     */
    private IWorkbench workbench;

    /**
     * The currently selected resource when invoking the Wizard.
     * @generated
     */
    protected IStructuredSelection selection;

    /**
     * The page where the diagram file gets created.
     * @generated
     */
    protected MartCreationWizardPage diagramModelFilePage;

    protected MartCreationWizardPage domainModelFilePage;

    /**
     * The diagram resource created when the wizard finishes.
     * 
     * @generated
     */
    protected Resource diagram;

    /**
     * @modifiable
     */
    private boolean openNewlyCreatedDiagramEditor = true;

    /**
     * @generated
     */
    public IWorkbench getWorkbench() {
        return workbench;
    }

    /**
     * @generated
     */
    public IStructuredSelection getSelection() {
        return selection;
    }

    public final Resource getDiagram() {
        return diagram;
    }

    /**
     * @modifiable
     */
    public final boolean isOpenNewlyCreatedDiagramEditor() {
        return openNewlyCreatedDiagramEditor;
    }

    /**
     * @modifiable
     */
    public void setOpenNewlyCreatedDiagramEditor(boolean openNewlyCreatedDiagramEditor) {
        this.openNewlyCreatedDiagramEditor = openNewlyCreatedDiagramEditor;
    }

    /**
     * This method is called when invoking this Wizard. It is responsible for setting
     * the Wizard's title, default page image, and the model object.
     * @generated
     */
    public void init(IWorkbench workbench, IStructuredSelection selection) {
        this.workbench = workbench;
        this.selection = selection;
        setWindowTitle(Messages.MartCreationWizardTitle);
        setDefaultPageImageDescriptor(MartDiagramEditorPlugin
                .getBundledImageDescriptor("icons/wizban/NewMartWizard.gif"));
        setNeedsProgressMonitor(true);
    }

    /**
     * Adds the pages to the wizard.
     * @generated
     */
    public void addPages() {
        // diagram file page
        diagramModelFilePage = new MartCreationWizardPage(
                "DiagramModelFile", getSelection(), "mart_diagram");//$NON-NLS-1$
        diagramModelFilePage.setTitle(Messages.MartCreationWizard_DiagramModelFilePageTitle);
        diagramModelFilePage
                .setDescription(Messages.MartCreationWizard_DiagramModelFilePageDescription);
        addPage(diagramModelFilePage);
        // domain model file page
        domainModelFilePage = new MartCreationWizardPage(
                "DomainModelFile", getSelection(), "mart") { //$NON-NLS-1$

            @Override
            public void setVisible(boolean visible) {
                if (visible) {
                    String fileName = diagramModelFilePage.getFileName();
                    String name = fileName.substring(
                            0,
                            fileName.length()
                                    - ".mart_diagram".length());
                    setFileName(MartDiagramEditorUtil.getUniqueFileName(getContainerFullPath(),
                            name, "mart"));
                }
                super.setVisible(visible);
            }

        };
        domainModelFilePage.setTitle(Messages.MartCreationWizard_DomainModelFilePageTitle);
        domainModelFilePage.setDescription(Messages.MartCreationWizard_DomainModelFilePageDescription);
        addPage(domainModelFilePage);
    }

    /**
     * @generated
     */
    public boolean performFinish() {
        WorkspaceModifyOperation operation = new WorkspaceModifyOperation(null) {

            @Override
            protected void execute(final IProgressMonitor monitor) throws CoreException,
                    InterruptedException {
                diagram = MartDiagramEditorUtil.createDiagram(diagramModelFilePage.getURI(),
                        domainModelFilePage.getURI(), monitor);
                if (isOpenNewlyCreatedDiagramEditor() && diagram != null) {
                    try {
                        MartDiagramEditorUtil.openDiagram(diagram);
                    }
                    catch (PartInitException exception) {
                        ErrorDialog.openError(getContainer().getShell(),
                                Messages.MartCreationWizardOpenEditorError, null, exception.getStatus());
                    }
                }
            }
        };
        try {
            getContainer().run(false, true, operation);
        }
        catch (InterruptedException e) {
            return false;
        }
        catch (InvocationTargetException e) {
            if (e.getTargetException() instanceof CoreException) {
                ErrorDialog.openError(getContainer().getShell(),
                        Messages.MartCreationWizardCreationError, null,
                        ((CoreException) e.getTargetException()).getStatus());
            }
            else {
                MartDiagramEditorPlugin.getInstance().logError(
                        "Error creating diagram", e.getTargetException());//$NON-NLS-1$ 
            }
            return false;
        }
        return diagram != null;
    }
}
