package com.ibm.datatools.server.profile.framework.ui.wizard.pages;

import com.ibm.datatools.common.ui.controls.SmartEllipsis;
import com.ibm.datatools.common.ui.controls.support.CompositeLayout;
import com.ibm.datatools.common.ui.controls.support.EllipsisDirectoryDialog;
import com.ibm.datatools.common.ui.controls.support.FileFormatter;
import com.ibm.datatools.common.ui.controls.support.SmartFactory;
import com.ibm.datatools.common.ui.diagnoser.handler.WizardPageDiagnosisHandler;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisHandler;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstants;
import com.ibm.datatools.server.profile.framework.ui.FrameworkResourceLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;

/**
 * This class encapsulates generic functionality common to all artifact export wizard pages. It contains a table where the artifacts to
 * be exported are listed. Selection of a checkbox associated with the table item allows the corresponding artifact to be exported.
 */
public abstract class FrameworkExportWizardPage<T> extends WizardPage implements IExportWizardPage<T>, SelectionListener,
ISelectionChangedListener {

	/**
	 * List of profile items chosen for export
	 */
	protected List<T> selectedItems;
	/**
	 * Table viewer containing the items available for export
	 */
	protected CheckboxTableViewer tableViewer;
	/**
	 * control to get the target directory for exported items
	 */
	protected SmartEllipsis targetDir;
	/**
	 * handler to validate directory selection
	 */
	protected DiagnosisHandler diagHandler;
	
	/**
	 * Identifier - target directory
	 */
	private final String TARGET_DIR_SETTING = "sourceDir";

	/**
	 * Button - select all
	 */
	protected Button selectAll;
	/**
	 * Button - deselect all
	 */
	protected Button selectNone;

	/**
	 * Supplies the elements listed in the table from the object returned by getInput().
	 */
	protected abstract IContentProvider getContentProvider();

	protected abstract ILabelProvider getLabelProvider();

	/**
	 * Object used as input to content provider
	 *
	 * @return Input object
	 */
	protected abstract Object getInput();

	/**
	 * May return null. getTargetDirPreviousText then leaves the target field without a stored
	 * value.
	 */
	protected abstract IDialogSettings getDialogSettings();

	/**
	 * Stores the absolute target path under the "sourceDir" key, which createControl reads back
	 * the next time the page is built.
	 */
	public void updateDialogSettings() {
		IDialogSettings settings = getDialogSettings();
		if (settings != null) {
			settings.put(TARGET_DIR_SETTING, this.getTargetDirectory().getAbsolutePath());
		}
	}

	/**
	 * selectedItems is only the initially checked set and is stored as given. getSelectedItems
	 * reads the table, not this field.
	 */
	public FrameworkExportWizardPage(String pageName, String title, String description, List<T> selectedItems) {
		super(pageName);
		this.selectedItems = selectedItems;
		setTitle(title);
		setDescription(description);

		diagHandler = new WizardPageDiagnosisHandler(this);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void createControl(Composite parent) {
		Composite panel = new Composite(parent, SWT.NONE);
		setControl(panel);

		// Two-column layout in which every widget below spans both columns.
		panel.setLayout(new CompositeLayout(2));

		Label conLabel = new Label(panel, SWT.NONE);
		conLabel.setText(FrameworkResourceLoader.FrameworkExportWizardPage_selectItemsToExportLabel);
		CompositeLayout.setHorizontalSpan(conLabel, 2);

		// Create and setup the TableViewer
		Table table = new Table(panel, SWT.BORDER | SWT.CHECK | SWT.SINGLE | SWT.V_SCROLL | SWT.TOP);
		// The label and content providers are set before setInput, because the viewer reads the
		// input through the content provider.
		tableViewer = new CheckboxTableViewer(table);
		tableViewer.setLabelProvider(getLabelProvider());
		tableViewer.setContentProvider(getContentProvider());
		tableViewer.setInput(getInput());

		CompositeLayout.setHorizontalSpan(table, 2);
		CompositeLayout.setMaxSize(table, 0, 200);

		// Check the elements that have been selected for export
		tableViewer.setCheckedElements(selectedItems.toArray());
		// Page completeness is recomputed whenever the table selection or check state changes.
		tableViewer.addSelectionChangedListener(this);
		tableViewer.addCheckStateListener(new ICheckStateListener() {
			public void checkStateChanged(CheckStateChangedEvent event) {
				setPageComplete(isPageComplete());
			}
		});

		// "Select all" and "Deselect all" buttons
		Composite btnPanel = new Composite(panel, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginWidth = 0;
		gridLayout.numColumns = 2;
		btnPanel.setLayout(gridLayout);
		GridData btnLayout = new GridData(GridData.FILL_HORIZONTAL);
		btnPanel.setLayoutData(btnLayout);
		CompositeLayout.setHorizontalSpan(btnPanel, 2);

		selectAll = new Button(btnPanel, SWT.PUSH);
		selectAll.setText(FrameworkResourceLoader.FrameworkExportWizardPage_selectAll);
		selectAll.addSelectionListener(this);

		selectNone = new Button(btnPanel, SWT.PUSH);
		selectNone.setText(FrameworkResourceLoader.FrameworkExportWizardPage_deselectAll);
		selectNone.addSelectionListener(this);

		// Widgets to accept folder name
		Label targetLabel = new Label(panel, SWT.NONE);
		targetLabel.setText(FrameworkResourceLoader.FrameworkExportWizardPage_selectTargetDir);
		CompositeLayout.setHorizontalSpan(targetLabel, 2);

		targetDir = SmartFactory.createSmartEllipsis(panel, SWT.BORDER, SmartConstants.OS_FILENAME_PATHONLY);
		targetDir.getConstraints().setDescription(FrameworkResourceLoader.FrameworkExportWizardPage_targetDir);
		targetDir.setFormatter(new FileFormatter());
		EllipsisDirectoryDialog fdialog = new EllipsisDirectoryDialog(null, SWT.NONE, targetDir.getText());
		targetDir.setEllipsisDialog(fdialog);

		// The stored directory may be null when there are no settings or nothing has been saved
		// yet.
		targetDir.setText(this.getTargetDirPreviousText());

		// Registers the field with the diagnosis handler. isPageComplete relies on it through
		// isPageValid.
		diagHandler.handleDiagnosis(targetDir);

		CompositeLayout.setHorizontalSpan(targetDir, 2);
	}

	private String getTargetDirPreviousText() {
		IDialogSettings settings = getDialogSettings();
		String previousDir = null;
		if (settings != null) {
			previousDir = settings.get(TARGET_DIR_SETTING);
		}
		return previousDir;
	}

	/**
	 * Get the list of items chosen for export
	 *
	 * @return checked items
	 */
	public List<T> getSelectedItems() {
		// Builds a new list on each call, in viewer order. Elements are cast unchecked to T.
		Object[] checkedElements = tableViewer.getCheckedElements();
		List<T> items = new ArrayList<T>();
		for (Object element : checkedElements) {
			items.add((T)element);
		}
		return items;
	}

	/**
	 * Get the target directory
	 *
	 * @return directory where exported items should be saved
	 */
	public File getTargetDirectory() {
		// The field may yield a File or some other object. Anything that is not a File is turned
		// into a path through toString().
		Object dir = targetDir.getObject();
		if (dir instanceof File) {
			return (File) dir;
		} else {
			return new File(dir.toString());
		}
	}

	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		// Nothing to do
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		if (e.widget == selectAll) {
			tableViewer.setAllChecked(true);

		} else if (e.widget == selectNone) {
			tableViewer.setAllChecked(false);
		}
		// Select all and deselect all change the checked count, so completeness must be
		// recomputed.
		setPageComplete(isPageComplete());
	}

	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		setPageComplete(isPageComplete());
	}

	/**
	 * Page is complete if at least one item is checked and a valid target directory is set
	 */
	@Override
	public boolean isPageComplete() {
		// At least one item must be checked and the target directory must be valid.
		if (diagHandler.isPageValid() &&
				tableViewer.getCheckedElements().length > 0) {
			return true;
		}
		return false;
	}
}
