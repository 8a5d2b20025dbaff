/*
 * Shows the details of the Reference chosen on the first page in four composites: a join type
 * group on top, parent and child groups side by side, and a composite placed between those two. An
 * adapter added to the Reference in createControl calls updateComposites whenever one of four
 * custom notification types arrives, including the one the first page sends after filling the
 * Reference. updateComposites sets completeness from the Reference, passes it to each composite,
 * then runs the model validator, whose errors can make the page incomplete again. dispose removes
 * the adapter.
 */
package com.ibm.datatools.aqt.martmodel.diagram.wizards;

import com.ibm.datatools.aqt.martmodel.ParentCardinality;
import com.ibm.datatools.aqt.martmodel.Reference;
import com.ibm.datatools.aqt.martmodel.diagram.composites.ReferenceSectionDetailsCompositeChangeTables;
import com.ibm.datatools.aqt.martmodel.diagram.composites.ReferenceSectionDetailsGroupChild;
import com.ibm.datatools.aqt.martmodel.diagram.composites.ReferenceSectionDetailsGroupJoinType;
import com.ibm.datatools.aqt.martmodel.diagram.composites.ReferenceSectionDetailsGroupParent;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.martmodel.util.MartModelUtilities;
import com.ibm.datatools.aqt.martmodel.util.MartValidator;
import com.ibm.datatools.aqt.utilities.DatabaseCache;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

/**
 * Second page of the Add Reference To Canvas Wizard. Here the details of the reference could be changed. The sections are seperated in
 * several composite as one could see the block structur of this page.
 * 
 */
public class AddReferenceToCanvasWizardSecondPage extends WizardPage {

	/**
	 * Can be replaced by setReference, which the first page calls before and after filling it.
	 */
	private Reference ref;
	private MartDiagramEditor mde;

	// the different composite for the different blocks.
	private ReferenceSectionDetailsGroupParent groupParent;
	private ReferenceSectionDetailsGroupChild groupChild;
	private ReferenceSectionDetailsGroupJoinType groupReference;
	/**
	 * getTarget returns null and setTarget ignores its argument, so the adapter does nothing but
	 * forward matching notifications to updateComposites.
	 */
	private final Adapter adapter = new Adapter() {

		public void notifyChanged(Notification notification) {
			if (testIfRefreshIsNecessary(notification)) {
				updateComposites();
			}

		}

		public Notifier getTarget() {
			return null;
		}

		public boolean isAdapterForType(Object type) {
			return false;
		}

		public void setTarget(Notifier newTarget) {

		}

	};
	private ReferenceSectionDetailsCompositeChangeTables compositeChangeTables;

	/**
	 * 
	 * Constructor of the AddReferenceToCanvasWizardSecondPage wizard.
	 * 
	 * @param pageName
	 *            page name
	 * @param ref
	 *            reference
	 */
	protected AddReferenceToCanvasWizardSecondPage(MartDiagramEditor mde, String pageName, Reference ref) {
		super(pageName); // title
		this.setTitle(pageName);
		this.setMessage(AqtWizardMessages.SPECIFY_REFERENCE);
		this.setPageComplete(false);

		this.ref = ref;
		this.mde = mde;

	}

	public AddReferenceToCanvasWizardSecondPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);

	}

	public AddReferenceToCanvasWizardSecondPage(String pageName) {
		super(pageName);

	}

	public void createControl(Composite parent) {
		// The adapter is registered on the Reference held at this moment, before the composites
		// exist.
		ref.eAdapters().add(adapter);
		
		ScrolledComposite scrolledComposite;
		scrolledComposite = new org.eclipse.swt.custom.ScrolledComposite(parent, SWT.V_SCROLL | SWT.H_SCROLL);
		
		/* This Composite is the content of the scrolledComposite*/
		Composite contentComposite = new Composite(scrolledComposite, 8388608);
		contentComposite.setLayout(new FormLayout());

		groupReference = new ReferenceSectionDetailsGroupJoinType(contentComposite, SWT.NONE);
		groupParent = new ReferenceSectionDetailsGroupParent(contentComposite, SWT.NONE);
		compositeChangeTables = new ReferenceSectionDetailsCompositeChangeTables(contentComposite, SWT.NONE);
		groupChild = new ReferenceSectionDetailsGroupChild(contentComposite, SWT.NONE);

		FormData fd = new FormData();
		fd.left = new FormAttachment(0, 5);
		fd.right = new FormAttachment(100, -5);
		fd.top = new FormAttachment(0, 4);
		groupReference.setLayoutData(fd);

		fd = new FormData();
		fd.top = new FormAttachment(groupReference, 4);
		fd.left = new FormAttachment(0, 4);
		fd.right = new FormAttachment(50, -20);
		fd.bottom = new FormAttachment(100, -4);
		groupParent.setLayoutData(fd);

		fd = new FormData();
		// Centred vertically on the parent group and stretched across the gap between the parent
		// and child groups.
		fd.top = new FormAttachment(groupParent, 0,SWT.CENTER);
		fd.left = new FormAttachment(groupParent, 0);
		fd.right = new FormAttachment(groupChild, 0);

		compositeChangeTables.setLayoutData(fd);

		fd = new FormData();
		fd.top = new FormAttachment(groupReference, 4);
		fd.left = new FormAttachment(50, 20);
		fd.right = new FormAttachment(100, -4);
		fd.bottom = new FormAttachment(100, -4);
		groupChild.setLayoutData(fd);

		// Fills the new composites and sets the page state once; later refreshes come through the
		// adapter.
		updateComposites();
		
		PlatformUI.getWorkbench().getHelpSystem()
		.setHelp(contentComposite, "com.ibm.datatools.aqt.doc.r_dwa_add_reference_wizard_1"); //$NON-NLS-1$
		
		scrolledComposite.setContent(contentComposite);

		scrolledComposite.setMinSize(contentComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT).x, contentComposite
				.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);
		setControl(scrolledComposite);

	}

	/*
	 * This updates the completion state of the page and forwards the
	 * reference to all child composites.
	 */
	public void updateComposites() {

		// A parent unique constraint name or a parent cardinality of N makes the page complete,
		// but the validation that follows can still set it back to incomplete.
		if (ref.getParentUniqueConstraintName() != null || ref.getParentCardinality() == ParentCardinality.N) {
			this.setPageComplete(true);
		} else {
			this.setPageComplete(false);
		}

		// Each composite is null until createControl creates it, so a call before then only
		// updates the page state and message.
		if (groupParent != null) {
			groupParent.setReference(mde, ref);
		}
		if (groupChild != null) {
			groupChild.setReference(mde, ref);
		}
		if (groupReference != null) {
			groupReference.setReference(mde, ref);
		}
		if (compositeChangeTables != null) {
			compositeChangeTables.setReference(mde, ref);
		}

		updateWizzardMassege();
		getShell().redraw();

	}

	/*
	 * This updates the message and operates with a validator.
	 */
	private void updateWizzardMassege() {

		// The validator gets the editor's database cache in its context map, keyed by the
		// DatabaseCache class.
		BasicDiagnostic diagnostic = new BasicDiagnostic();
		Map<Object, Object> context = new HashMap<Object, Object>();
		context.put(DatabaseCache.class, mde.getDbCache());

		MartValidator.INSTANCE.validateReference(ref, diagnostic, context);

		if (diagnostic.getChildren().isEmpty()) {
			this.setErrorMessage(null);
			this.setMessage(AqtWizardMessages.SPECIFY_REFERENCE);
		} else {
			// Clears an error left over from an earlier call before a new one is chosen.
			this.setErrorMessage(null);

			// Only severity above WARNING (ERROR or CANCEL) blocks the page. Warnings are shown
			// but the page can still complete. Only one child's message is displayed: the first
			// error child if there is one, otherwise the first child.
			if (((Diagnostic) diagnostic).getSeverity() > Diagnostic.WARNING) {
				this.setPageComplete(false);
				for (Object child : diagnostic.getChildren()) {
					if (((Diagnostic) child).getSeverity() > Diagnostic.WARNING) {
						this.setErrorMessage(((Diagnostic) child).getMessage());
						break;
					}
				}
			} else {
				// A warning only changes the message; the completeness set in updateComposites
				// stays as it was.
				this.setMessage(((Diagnostic) diagnostic.getChildren().get(0)).getMessage(), WizardPage.WARNING);
			}

		}

	}

	/**
	 * Returns whichever Reference was last set, through the constructor or setReference.
	 */
	public Reference getReference() {
		return ref;
	}

	public void setReference(Reference ref) {
		this.ref = ref;
	}

	// only the accelerator specific notification types trigger a refresh
	private static boolean testIfRefreshIsNecessary(
			Notification notification) {
		// Type 1002 is the one the first page sends after fillReference; any other type, including
		// standard EMF changes, leaves the composites unchanged.
		if (notification.getEventType() == 1005
				|| notification.getEventType() == 1002
				|| notification.getEventType() == 1003
				|| notification.getEventType() == 1007) {
			return true;
		}
		return false;
	}

	@Override
	public void dispose() {
		// Removes the adapter so the Reference stops calling updateComposites on a disposed page.
		MartModelUtilities.removeAdapterFromEObject(ref, adapter);
		super.dispose();
	}
}
