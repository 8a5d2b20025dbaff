/*
 * Wraps a single AddReferenceToCanvasWizardSecondPage, given the editor and the reference being
 * edited, in a wizard titled EDIT_REFERENCE. Finishing always succeeds, so after the dialog closes
 * the caller tells Finish from Cancel through isCanceled.
 */
package com.ibm.datatools.aqt.martmodel.diagram.wizards;

import com.ibm.datatools.aqt.martmodel.Reference;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.Wizard;

public class EditReferenceWizard extends Wizard {

    private boolean canceled;

    private AddReferenceToCanvasWizardSecondPage firstPage;

    public EditReferenceWizard(MartDiagramEditor editor, Reference activeReference) {
        super();
        this.setWindowTitle(AqtWizardMessages.EDIT_REFERENCE);
        this.canceled = false;
        this.firstPage = new AddReferenceToCanvasWizardSecondPage(editor,
            AqtWizardMessages.EDIT_REFERENCE, activeReference);
        setDefaultPageImageDescriptor(ImageDescriptor.createFromImage(ImageProvider
            .getImage("wizard/EditReference")));
    }

    public boolean performFinish() {
        return true;
    }
    
    public void addPages() {
        super.addPage(firstPage);
    }

    @Override
    public boolean performCancel() {
        // Cancel is always accepted; this is the only place the flag becomes true, so it stays
        // false after Finish.
        this.canceled = true;
        return true;
    }

    /**
     * Returns whether the wizard was canceled.
     */
    public boolean isCanceled() {
        return this.canceled;
    }
}
