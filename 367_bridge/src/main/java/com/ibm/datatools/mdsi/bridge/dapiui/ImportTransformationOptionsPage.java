/*
 * Builds a wizard page of import options: each checkbox starts from the plugin preference store,
 * and the wizard reads the current states back through the is... getters. The split checkbox
 * controls a group that holds the excluded-word list, its add and remove buttons and the
 * ignore-case checkbox. validateListAndButtons enables those controls only while split is checked,
 * and runs again on each split toggle and each list selection change. The excluded words are
 * loaded once from a colon-joined preference string into a cached list. That one list is the
 * viewer's input and the getter's result, so add and remove edit it directly and then refresh the
 * viewer.
 */
package com.ibm.datatools.mdsi.bridge.dapiui;

import com.ibm.datatools.mdsi.bridge.dapiui.util.resources.DapiUIResources;

import java.util.ArrayList;
import java.util.Arrays;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.ContainerSelectionDialog;

/**
 * Page displays a list of boolean options that can affect the import.
 * 
 */
public class ImportTransformationOptionsPage extends WizardPage {

	/**
	 * Uses the excludedWords list itself as its input, so a refresh must follow every change to
	 * that list for the display to match.
	 */
	private ListViewer listViewer;
	/**
	 * Null until the first getExcludedWords call fills and caches it; after that the same instance
	 * is returned and edited in place.
	 */
	private ArrayList excludedWords = null;
	private Button addButton = null;
	private Button removeButton = null;
	private Button splitButton = null;
	private Button ignoreCaseButton = null;
	private Button updateDescButton = null;
	private Button ntolButton = null;
	private Label excludedWordsLabel = null;
	protected ImportGlossaryModelWizard theWizard = null;

	/**
	 * 
	 * Constructor for ImportTransformationOptionsPage.
	 * 
	 * 
	 */
	public ImportTransformationOptionsPage(ImportGlossaryModelWizard master, String pageId) {
		super(pageId);
		theWizard = master;
	}

	public void setVisible(boolean visible) {

		super.setVisible(visible);
	}

	/**
	 * Create and return a composite using a <code>FormLayout</code>
	 * 
	 * @param parent
	 *            parent composite
	 * @param numColumns
	 *            is not used
	 * @return Composite
	 */
	protected Composite createComposite(Composite parent, int numColumns) {
		// SWT.NULL is style 0, so the composite gets no extra style bits.
		Composite composite = new Composite(parent, SWT.NULL);
		FormLayout formLayout = new FormLayout();
		formLayout.marginHeight = 3; // spacing required for group boxes
		composite.setLayout(formLayout);
		return composite;
	}

	/**
	 * Create and return a composite which looks like a group, using a
	 * <code>FormLayout</code>
	 * 
	 * @param parent
	 *            parent composite
	 * @param numColumns
	 *            is not used
	 * @return Composite
	 */
	protected Group createGroup(Composite parent, int numColumns) {
		Group composite = new Group(parent, SWT.NULL);
		FormLayout formLayout = new FormLayout();
		formLayout.marginHeight = 3; // spacing required for group boxes
		composite.setLayout(formLayout);
		return composite;
	}

	public void createControl(Composite parent) {
		// The page is complete from the start, because every option has a starting value and
		// validatePage returns true.
		setPageComplete(true);
		// Define the page
		Composite composite = createComposite(parent, 1);
		final Shell shell = composite.getShell();

		Group group = createGroup(composite, 1);

		splitButton = new Button(group, SWT.CHECK);
		splitButton.setText(DapiUIResources._UI_TransformationOptionsPage_splitButton);
		FormData data = new FormData();
		// Places the checkbox 5 percent of the group width from its left edge; the later controls
		// in the group align to this edge, so moving it moves the whole column.
		data.left = new FormAttachment(5, 0);
		splitButton.setLayoutData(data);

		// Each checkbox's starting state comes from one of these keys; a key that was never set
		// reads as false.
		IPreferenceStore prefStore = DapiuiPlugin.getDefault().getPreferenceStore();
		boolean bSplit = prefStore.getBoolean("dapiui.import.split");
		boolean bIgnore = prefStore.getBoolean("dapiui.import.ignore");
		boolean bUpdate = prefStore.getBoolean("dapiui.import.update.description");
		boolean bJumpStart = prefStore.getBoolean("dapiui.import.jump.star");

		splitButton.setSelection(bSplit);

		excludedWordsLabel = new Label(group, SWT.NONE);
		excludedWordsLabel.setText(DapiUIResources._UI_TransformationOptionsPage_excludedWords_title);
		data = new FormData();
		data.left = new FormAttachment(splitButton, 0, SWT.LEFT);
		data.top = new FormAttachment(splitButton, 10, SWT.DEFAULT);
		excludedWordsLabel.setLayoutData(data);

		listViewer = new ListViewer(group, SWT.V_SCROLL);
		listViewer.setContentProvider(new ListContentProvider());
		listViewer.setLabelProvider(new listLabelProvider());
		// If the words are not loaded yet, this call loads them and fixes the list instance that
		// the viewer and both button listeners share.
		listViewer.setInput(getExcludedWords());
		data = new FormData();
		data.width = 100;
		data.height = 200;
		data.left = new FormAttachment(splitButton, 0, SWT.LEFT);
		data.top = new FormAttachment(excludedWordsLabel, 10, SWT.DEFAULT);
		listViewer.getControl().setLayoutData(data);
		addButton = new Button(group, SWT.PUSH);
		addButton.setText(DapiUIResources._UI_TransformationOptionsPage_addButton);
		data = new FormData();
		// Sits 10 pixels right of the list and level with its top, so the add and remove buttons
		// form a column beside it.
		data.left = new FormAttachment(listViewer.getControl(), 10, SWT.DEFAULT);
		data.top = new FormAttachment(listViewer.getControl(), 0, SWT.TOP);
		data.width = 60;
		addButton.setLayoutData(data);

		addButton.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				// prompt for a new word for the exclusion list
				InputDialog dialog = new InputDialog(shell, DapiUIResources._UI_TransformationOptionsPage_inputDialog_title,
						DapiUIResources._UI_TransformationOptionsPage_inputDialog_message, null, null);
				// Cancel leaves the list untouched; with no validator, any accepted value is
				// appended as typed, even an empty string or a word already listed.
				if (Window.OK == dialog.open()) {
					String newValue = dialog.getValue();
					if (newValue != null) {
						getExcludedWords().add(newValue);
						listViewer.refresh();
					}
				}
			}

		});

		removeButton = new Button(group, SWT.PUSH);
		removeButton.setText(DapiUIResources._UI_TransformationOptionsPage_removeButton);
		data = new FormData();
		data.left = new FormAttachment(addButton, 0, SWT.LEFT);
		data.top = new FormAttachment(addButton, 20, SWT.DEFAULT);
		data.width = 60;
		removeButton.setLayoutData(data);

		removeButton.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				// Only the first selected word is removed; with nothing selected, getFirstElement
				// gives null and remove finds no match, so the list stays unchanged.
				if (listViewer.getSelection() != null) {
					ISelection selection = listViewer.getSelection();
					getExcludedWords().remove(((StructuredSelection) selection).getFirstElement());
				}
				listViewer.refresh();
			}

		});

		ignoreCaseButton = new Button(group, SWT.CHECK);
		ignoreCaseButton.setText(DapiUIResources._UI_TransformationOptionsPage_ignoreCaseButton);
		data = new FormData();
		data.left = new FormAttachment(listViewer.getControl(), 0, SWT.LEFT);
		data.top = new FormAttachment(listViewer.getControl(), 10, SWT.DEFAULT);
		ignoreCaseButton.setLayoutData(data);
		ignoreCaseButton.setSelection(bIgnore);

		// Runs after all five controls it touches exist and after split is restored, so the group
		// starts enabled or disabled to match the saved preference.
		validateListAndButtons();

		// This checkbox and the next sit in the outer composite below the group, so the split
		// state never disables them; top offsets of 20 and 50 stack them.
		updateDescButton = new Button(composite, SWT.CHECK);
		updateDescButton.setText(DapiUIResources._UI_TransformationOptionsPage_updateDescriptionButton);
		data = new FormData();
		data.left = new FormAttachment(group, 0, SWT.LEFT);
		data.top = new FormAttachment(group, 20, SWT.DEFAULT);
		updateDescButton.setLayoutData(data);

		ntolButton = new Button(composite, SWT.CHECK);
		ntolButton.setText(DapiUIResources._UI_TransformationOptionsPage_model_ntol);
		data = new FormData();
		data.left = new FormAttachment(group, 0, SWT.LEFT);
		data.top = new FormAttachment(group, 50, SWT.DEFAULT);
		ntolButton.setLayoutData(data);

		updateDescButton.setSelection(bUpdate);
		ntolButton.setSelection(bJumpStart);

		// Reruns the enablement so the remove button is enabled only while a word is selected.
		listViewer.addSelectionChangedListener(new ISelectionChangedListener() {

			public void widgetDefaultSelected(SelectionEvent e) {

			}

			public void selectionChanged(SelectionChangedEvent e) {
				validateListAndButtons();
			}
		});
		splitButton.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {

			}

			public void widgetSelected(SelectionEvent e) {
				validateListAndButtons();
			}
		});
		ntolButton.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {

			}

			// validatePage always returns true, so toggling this checkbox leaves the page
			// complete.
			public void widgetSelected(SelectionEvent e) {
				setPageComplete(validatePage());
			}
		});
		setControl(composite);
	}

	/**
	 * Enables the exclusion list controls only while splitting is selected.
	 */
	private void validateListAndButtons() {
		excludedWordsLabel.setEnabled(splitButton.getSelection());
		listViewer.getControl().setEnabled(splitButton.getSelection());
		addButton.setEnabled(splitButton.getSelection());
		// Remove needs split checked and a non-empty selection; the other controls follow split
		// alone.
		removeButton.setEnabled(splitButton.getSelection() && !listViewer.getSelection().isEmpty());
		ignoreCaseButton.setEnabled(splitButton.getSelection());
	}

	/**
	 * Opens a file dialog and puts the chosen file into the given text box.
	 * 
	 * @param setText
	 *            - the text box that will receive the final selected value.
	 */
	private String handleBrowse(Text setText) {
		// Writes to the text box only when a non-empty path comes back, and returns the path
		// either way.
		String file = getFile();
		if (null != file && file.length() > 0)
			setText.setText(file);

		return file;
	}

	private String getFile() {
		// Joins the dialog's filter directory and file name with a backslash, e.g. directory dir
		// and file a.txt give dir\a.txt; the return value of open is not consulted.
		String result = ""; //$NON-NLS-1$

		FileDialog fd = new FileDialog(getShell(), SWT.SINGLE);
		fd.open();
		String path = fd.getFilterPath();
		String file = fd.getFileName();
		result = path + "\\" + file; //$NON-NLS-1$

		return result;
	}

	private void getProject(Text containerText) {
		// Choose a folder
		ContainerSelectionDialog dialog = new ContainerSelectionDialog(getShell(), ResourcesPlugin.getWorkspace().getRoot(), false, "Select File"); //$NON-NLS-1$
		if (dialog.open() == Window.OK) {
			Object[] result = dialog.getResult();
			// A single result is cast to Path and written as an operating-system path string; any
			// other count leaves the text box unchanged.
			if (result.length == 1) {
				containerText.setText(((Path) result[0]).toOSString());
			}
		}
	}

	/**
	 * Supplies the viewer from its input, which must be an ArrayList; createControl passes the
	 * excludedWords list.
	 */
	private class ListContentProvider implements IStructuredContentProvider {

		/*
		 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
		 */
		public void dispose() {

		}

		/*
		 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse
		 * .jface.viewers.Viewer, java.lang.Object, java.lang.Object)
		 */
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

		}

		/*
		 * @see
		 * org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java
		 * .lang.Object)
		 */
		public Object[] getElements(Object inputElement) {
			// Builds a new array on each refresh, so the viewer shows the list as it is at that
			// moment.
			return ((ArrayList) inputElement).toArray();
		}

	}

	private class listLabelProvider extends LabelProvider {

		public String getText(Object element, int columnIndix) {
			return element.toString();
		}
	}

	/**
	 * @return the excludedWords
	 */
	public ArrayList getExcludedWords() {
		// Loads only once, so later preference changes are not seen while this page instance
		// lives; nothing in this file writes edits back to the store.
		if (excludedWords == null) {
			IPreferenceStore prefStore = DapiuiPlugin.getDefault().getPreferenceStore();
			String excludedWordString = prefStore.getString("dapiui.import.excluded");
			// Words are stored joined by colons, e.g. "of:the:and" gives three words. An empty
			// stored string gives an empty list, and no word may contain a colon.
			String[] stringArray = excludedWordString.length() == 0 ? new String[0] : excludedWordString.split(":");
			excludedWords = new ArrayList(Arrays.asList(stringArray));
		}
		return excludedWords;
	}

	/**
	 * @return the ignoreCase
	 */
	public boolean isIgnoreCase() {
		// Reads the live checkbox, so these getters work only after createControl has built the
		// widgets and before they are disposed.
		return ignoreCaseButton.getSelection();
	}

	/**
	 * @return the split
	 */
	public boolean isSplit() {
		return splitButton.getSelection();
	}

	public boolean isUpdateDesc() {
		return updateDescButton.getSelection();
	}

	/**
	 * Returns ntolButton's state, whose starting value comes from the dapiui.import.jump.star
	 * preference.
	 */
	public boolean isNamingToLogical() {
		return ntolButton.getSelection();
	}

	protected boolean validatePage() {
		// No condition is checked, so the page is always reported valid.
		boolean nextPage = true;
		return nextPage;
	}

	protected boolean isNTOLPageCurrentPage() {
		// Gives the result of the inherited isCurrentPage under this protected name, for callers
		// in the package or in subclasses.
		return isCurrentPage();
	}

}
