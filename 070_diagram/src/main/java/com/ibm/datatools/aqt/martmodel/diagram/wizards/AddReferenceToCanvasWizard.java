package com.ibm.datatools.aqt.martmodel.diagram.wizards;

import com.ibm.datatools.aqt.martmodel.Reference;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.MartDiagramUtilities;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import org.eclipse.jface.dialogs.IPageChangedListener;
import org.eclipse.jface.dialogs.PageChangedEvent;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;

/**
 * Wiz for when user is editing the diagram editor, and wants to create a new
 * Reference to add.
 * 
 */
public class AddReferenceToCanvasWizard extends Wizard implements INewWizard {

	// -------------------------------------------------------------------------
	// Fields
	// -------------------------------------------------------------------------

	private final AddReferenceToCanvasWizardFirstPage firstPage;
	private AddReferenceToCanvasWizardSecondPage secondPage;
	private boolean isFinished = false;

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * A wizard for creating a new reference in the diagram editor that is
	 * found in the workbench.
	 * 
	 * @param ref
	 *            the reference to edit
	 */
	public AddReferenceToCanvasWizard(Reference ref) {
		// Uses the editor found by MartDiagramUtilities instead of one passed by the caller.
		this(MartDiagramUtilities.findEditor(), ref);
	}

	/**
	 * A wizard for creating a new reference in the diagram editor.
	 * 
	 * @param editor
	 *            the diagram editor
	 * @param ref
	 *            the reference to edit
	 */
	public AddReferenceToCanvasWizard(MartDiagramEditor editor, Reference ref) {
		super();
		this.setWindowTitle(AqtWizardMessages.NEW_REFERENCE);

		firstPage = new AddReferenceToCanvasWizardFirstPage(editor,
				AqtWizardMessages.NEW_REFERENCE, ref);
		// Both pages receive the same editor and reference.
		secondPage = new AddReferenceToCanvasWizardSecondPage(editor,
				AqtWizardMessages.NEW_REFERENCE, ref);

		setDefaultPageImageDescriptor(ImageDescriptor
				.createFromImage(ImageProvider
						.getImage("wizard/NewReference")));
	}

	// -------------------------------------------------------------------------
	// Methods
	// -------------------------------------------------------------------------

	/**
	 * 
	 * @see org.eclipse.jface.wizard.Wizard#addPages()
	 */
	public void addPages() {
		addPage(firstPage);
		addPage(secondPage);
		// The container may still be null here, and only a WizardDialog offers page change
		// listeners. In any other container the help context is not registered.
		IWizardContainer container = getContainer();
		if (container != null && container instanceof WizardDialog) {
			((WizardDialog) container)
					.addPageChangedListener(new IPageChangedListener() {

						public void pageChanged(PageChangedEvent event) {
							if (event.getSelectedPage() instanceof WizardPage) {
								WizardPage page = (WizardPage) event
										.getSelectedPage();
								// Each time a page is shown, its shell gets the reference wizard's
								// help context, so context help follows the current page.
								PlatformUI
										.getWorkbench()
										.getHelpSystem()
										.setHelp(
												page.getShell(),
												"com.ibm.datatools.aqt.doc.r_dwa_add_reference_wizard_1"); //$NON-NLS-1$
							}
						}

					});
		}
	}

	/**
	 * Internal wizard ended reference.
	 * 
	 * @return
	 */
	public boolean isFinished() {
		return isFinished;
	}

	/**
	 * @see org.eclipse.jface.wizard.Wizard#performFinish()
	 */
	public boolean performFinish() {
		// Nothing is changed here; the only outcome recorded is the isFinished flag, set from
		// canFinish.
		if (canFinish()) {

			isFinished = true;
			return true;

		} else {
			isFinished = false;
			return false;
		}
	}

	/**
	 * @see org.eclipse.ui.IWorkbenchWizard#init(org.eclipse.ui.IWorkbench,
	 *      org.eclipse.jface.viewers.IStructuredSelection)
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
	}

}
