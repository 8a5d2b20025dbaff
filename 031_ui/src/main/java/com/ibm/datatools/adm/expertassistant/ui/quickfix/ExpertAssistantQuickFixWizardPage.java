/*
 * Lets the user share out a quick fix's affected objects among its resolutions before the wizard
 * finishes. The top list shows the quick fix's resolutions, and the checkbox table below shows the
 * selected resolution's objects (checked) followed by the quick fix's unassigned objects
 * (unchecked). Checking or unchecking a row moves that object between the quick fix's object list
 * and the selected resolution's list, so an object moved here belongs to at most one resolution.
 * ExpertAssistantQuickFixWizard.performFinish later calls applyFix on every resolution, and both
 * resolution classes shown act only when their object list is non-empty.
 */
package com.ibm.datatools.adm.expertassistant.ui.quickfix;

import com.ibm.datatools.adm.expertassistant.ui.internal.i18n.IAManager;

import java.util.ArrayList;

import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * This class is the wizard page implementation for resolving an Expert
 * Assistant quick fix.
 * 
 */
public class ExpertAssistantQuickFixWizardPage extends WizardPage {

	/**
	 * Shared with the wizard; this page changes its object list directly, with no copy.
	 */
	private ExpertAssistantQuickFix quickFix;
	private ListViewer resolutionsList;
	private CheckboxTableViewer objectsTable;

	/**
	 * Constructor for this class.
	 * 
	 * @param quickFix
	 *            The ExpertAssistantQuickFix to use.
	 */
	public ExpertAssistantQuickFixWizardPage(ExpertAssistantQuickFix quickFix) {
		// The quick fix name becomes the page name and is also bound into the page message below.
		super(quickFix.getName());
		this.quickFix = quickFix;

		setTitle(IAManager.EA_DBAWATCH_QUICKFIX_ACTION_TITLE);
		String message = NLS.bind(
				IAManager.EA_DBAWATCH_QUICKFIX_WIZARD_PAGE_MESSAGE, quickFix
						.getName());
		setMessage(message);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.wizard.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		initializeDialogUnits(parent);

		Composite control = new Composite(parent, SWT.NONE);
		control.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		setControl(control);

		FormLayout layout = new FormLayout();
		// The margins are 7 dialog units and the spacing between rows is 4, converted with the
		// font set up by initializeDialogUnits.
		layout.marginHeight = convertVerticalDLUsToPixels(7);
		layout.marginWidth = convertHorizontalDLUsToPixels(7);
		layout.spacing = convertHorizontalDLUsToPixels(4);
		control.setLayout(layout);

		// make the resolutions control
		Label resolutionsLabel = new Label(control, SWT.NONE);
		resolutionsLabel
				.setText(IAManager.EA_DBAWATCH_QUICKFIX_RESOLUTIONS_LIST_TITLE);
		resolutionsLabel.setLayoutData(new FormData());
		createResolutionsList(control);
		FormData listData = new FormData();
		listData.top = new FormAttachment(resolutionsLabel, 0);
		listData.left = new FormAttachment(0);
		listData.right = new FormAttachment(100, 0);
		// The resolutions list is fixed at 10 character rows; the objects table is also attached
		// to the bottom edge, so it takes any extra height.
		listData.height = convertHeightInCharsToPixels(10);
		resolutionsList.getControl().setLayoutData(listData);

		// make the objects table control
		Label objectsLabel = new Label(control, SWT.NONE);
		objectsLabel.setText(IAManager.EA_DBAWATCH_QUICKFIX_OBJECTS_LIST_TITLE);
		FormData objectsLabelData = new FormData();
		objectsLabelData.top = new FormAttachment(resolutionsList.getControl(),
				0);
		objectsLabelData.left = new FormAttachment(0);
		objectsLabel.setLayoutData(objectsLabelData);
		createObjectsTable(control);
		FormData tableData = new FormData();
		tableData.top = new FormAttachment(objectsLabel, 0);
		tableData.left = new FormAttachment(0);
		tableData.bottom = new FormAttachment(100);
		tableData.right = new FormAttachment(100, 0);
		tableData.height = convertHeightInCharsToPixels(10);
		objectsTable.getControl().setLayoutData(tableData);

		Dialog.applyDialogFont(control);

		// This runs only after both viewers exist, because the selection listener refreshes
		// objectsTable. Selecting the first resolution fills the table at once; with no
		// resolutions nothing is selected and the table stays empty.
		if (resolutionsList.getList().getItemCount() > 0) {
			resolutionsList.setSelection(new StructuredSelection(resolutionsList
					.getElementAt(0)));
		}
	}

	/**
	 * This method creates a list viewer displaying the quick fix resolutions.
	 * 
	 * @param control
	 *            The parent control.
	 */
	private void createResolutionsList(Composite control) {
		resolutionsList = new ListViewer(control, SWT.BORDER | SWT.V_SCROLL
				| SWT.SINGLE);
		resolutionsList.setContentProvider(new IStructuredContentProvider() {
			public Object[] getElements(Object inputElement) {
				// The viewer input is ignored; the rows always come from the quick fix's current
				// resolutions.
				return quickFix.getResolutions().toArray();
			}

			public void dispose() {
			}

			public void inputChanged(Viewer viewer, Object oldInput,
					Object newInput) {
			}
		});
		resolutionsList.setLabelProvider(new LabelProvider() {
			public String getText(Object element) {
				return ((ExpertAssistantQuickFixResolution) element).getName();
			}
		});
		resolutionsList.setInput(this);
		// add selection listener so that when the user selects another
		// resolution, the objects are updated
		resolutionsList
				.addSelectionChangedListener(new ISelectionChangedListener() {
					public void selectionChanged(SelectionChangedEvent event) {
						// A refresh is needed because the table's rows depend on the list
						// selection, not on its own input, so changing the selection alone would
						// not reload them.
						objectsTable.refresh();

						// need to check off those objects that are already in
						// the list
						ExpertAssistantQuickFixResolution selectedResolution = getSelectedResolution();
						// Only the resolution's own objects get checked; the quick fix's
						// unassigned objects stay unchecked.
						objectsTable.setCheckedElements(selectedResolution
								.getObjectList().toArray());
					}
				});
	}

	/**
	 * This method creates a checkbox table viewer displaying the objects
	 * applicable to the selected quick fix resolution.
	 * 
	 * @param control
	 *            The parent control.
	 */
	private void createObjectsTable(Composite control) {
		// SWT.SINGLE limits row selection to one row, but any number of rows can still be checked.
		objectsTable = CheckboxTableViewer.newCheckList(control, SWT.BORDER
				| SWT.V_SCROLL | SWT.SINGLE);
		objectsTable.setContentProvider(new IStructuredContentProvider() {
			public Object[] getElements(Object inputElement) {
				ExpertAssistantQuickFixResolution selectedResolution = getSelectedResolution();
				if (selectedResolution == null) {
					return new Object[0];
				}

				// Example: the quick fix holds A and B. The user checks A under resolution R1,
				// then selects R2. The table shows only B, because A now sits in R1's list and in
				// neither R2's nor the quick fix's.
				ArrayList<ENamedElement> objects = new ArrayList<ENamedElement>();
				objects.addAll(selectedResolution.getObjectList());
				objects.addAll(quickFix.getObjectList());

				return objects.toArray();
			}

			public void dispose() {
			}

			public void inputChanged(Viewer viewer, Object oldInput,
					Object newInput) {
			}
		});
		objectsTable.setLabelProvider(new ITableLabelProvider() {

			public Image getColumnImage(Object element, int columnIndex) {
				return null;
			}

			public String getColumnText(Object element, int columnIndex) {
				return ((ENamedElement) element).getName();
			}

			public void addListener(ILabelProviderListener listener) {
			}

			public void dispose() {
			}

			public boolean isLabelProperty(Object element, String property) {
				return false;
			}

			public void removeListener(ILabelProviderListener listener) {
			}
		});
		objectsTable.addCheckStateListener(new ICheckStateListener() {
			public void checkStateChanged(CheckStateChangedEvent event) {
				// move the element between the quick fix and the selected
				// resolution's object lists
				ENamedElement element = (ENamedElement) event.getElement();
				if (event.getChecked()) {
					// Moving only when the removal succeeds keeps an object from being added
					// twice, or from ending up in both lists.
					boolean isRemoved = quickFix.removeFromObjectList(element);
					if (isRemoved) {
						getSelectedResolution().addToObjectList(element);
					}
				} else {
					boolean isRemoved = getSelectedResolution()
							.removeFromObjectList(element);
					if (isRemoved) {
						quickFix.addToObjectList(element);
					}
				}
			}
		});
		objectsTable.setInput(this);
	}

	/**
	 * @return The selected quick fix resolution.
	 */
	private ExpertAssistantQuickFixResolution getSelectedResolution() {
		// Returns null when the list has no selection, which the table's content provider handles
		// by showing no rows.
		return (ExpertAssistantQuickFixResolution) ((IStructuredSelection) resolutionsList
				.getSelection()).getFirstElement();
	}
}
