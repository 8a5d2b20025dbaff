/*
 * Builds an import page with a folder field, a browse button, a checklist of the artifacts in that
 * folder and buttons to check or uncheck all. The table's input is the folder path string, which
 * the subclass's content provider turns into rows. Every change to the field, the checks or the
 * check-all buttons recomputes whether the page is complete, which needs at least one checked row.
 * The folder is stored in the subclass's dialog settings and filled in again when the control is
 * next built. Subclasses supply the extension, the providers, file loading and the settings.
 */
package com.ibm.datatools.server.profile.framework.ui.wizard.pages;

import com.ibm.datatools.server.profile.framework.ui.FrameworkResourceLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The page of an import wizard: a source folder and the artifacts found in it (files with the
 * artifact's extension), to check for import. The counterpart of FrameworkExportWizardPage.
 */
public abstract class FrameworkImportWizardPage<T> extends WizardPage {

	/**
	 * Key under which the source folder is stored in the dialog settings.
	 */
	private static final String SOURCE_DIR_SETTING = "sourceDir"; //$NON-NLS-1$

	/**
	 * Both widgets are created in createControl and are null before it runs.
	 */
	protected CheckboxTableViewer tableViewer;
	protected Text sourceDir;

	protected FrameworkImportWizardPage(String pageName, String title, String description) {
		super(pageName);
		setTitle(title);
		setDescription(description);
		// Starts incomplete, because nothing can be checked before the table exists.
		setPageComplete(false);
	}

	/** The extension of the artifact files, with its dot. */
	protected abstract String getArtifactFileExtension();

	/** Lists the artifacts of a folder given by its path. */
	protected abstract IContentProvider getContentProvider();

	/**
	 * Supplies the text and icon of each row in the checklist.
	 */
	protected abstract ILabelProvider getLabelProvider();

	protected abstract T loadArtifactFromFile(File file);

	/**
	 * May return null; the page then neither stores nor restores the folder.
	 */
	protected abstract IDialogSettings getDialogSettings();

	public abstract void saveDialogSettings();

	/** Stores the source folder, which createControl shows again the next time. */
	public void updateDialogSettings() {
		IDialogSettings settings = getDialogSettings();
		// Needs createControl to have run, since sourceDir is read here.
		if (settings != null) {
			settings.put(SOURCE_DIR_SETTING, sourceDir.getText());
		}
	}

	public void createControl(Composite parent) {
		Composite panel = new Composite(parent, SWT.NONE);
		// Three columns: label, text field and browse button; later rows span all three.
		panel.setLayout(new GridLayout(3, false));
		setControl(panel);

		new Label(panel, SWT.NONE).setText(FrameworkResourceLoader.FrameworkImportWizardPage_srcDir);
		sourceDir = new Text(panel, SWT.BORDER);
		sourceDir.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		Button browse = new Button(panel, SWT.PUSH);
		browse.setText("..."); //$NON-NLS-1$
		browse.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				DirectoryDialog dialog = new DirectoryDialog(getShell());
				dialog.setMessage(FrameworkResourceLoader.FrameworkImportWizardPage_selectSrcDir);
				// The folder chooser opens at whatever path is typed in the field.
				dialog.setFilterPath(sourceDir.getText());
				String dir = dialog.open();
				// The dialog returns null on cancel, which leaves the field as it was; setting the
				// text fires the modify listener, which reloads the table.
				if (dir != null) {
					sourceDir.setText(dir);
				}
			}
		});

		Label found = new Label(panel, SWT.NONE);
		found.setText(FrameworkResourceLoader.FrameworkImportWizardPage_foundItemsLabel);
		found.setLayoutData(span(3));

		tableViewer = CheckboxTableViewer.newCheckList(panel, SWT.BORDER | SWT.V_SCROLL);
		GridData tableData = span(3);
		// Asks the layout for a table about 200 pixels tall.
		tableData.heightHint = 200;
		tableViewer.getTable().setLayoutData(tableData);
		// The providers must be set before the first setInput, which the restored folder triggers.
		tableViewer.setContentProvider(getContentProvider());
		tableViewer.setLabelProvider(getLabelProvider());
		// Completion follows every single check or uncheck.
		tableViewer.addCheckStateListener(event -> setPageComplete(isPageComplete()));

		Composite buttons = new Composite(panel, SWT.NONE);
		buttons.setLayout(new GridLayout(2, true));
		buttons.setLayoutData(span(3));
		Button selectAll = new Button(buttons, SWT.PUSH);
		selectAll.setText(FrameworkResourceLoader.FrameworkImportWizardPage_selectAll);
		Button deselectAll = new Button(buttons, SWT.PUSH);
		deselectAll.setText(FrameworkResourceLoader.FrameworkImportWizardPage_deselectAll);
		selectAll.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				tableViewer.setAllChecked(true);
				setPageComplete(isPageComplete());
			}
		});
		deselectAll.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				tableViewer.setAllChecked(false);
				setPageComplete(isPageComplete());
			}
		});

		// The table lists the artifacts of the folder named in the field, as it is typed.
		sourceDir.addModifyListener(e -> {
			tableViewer.setInput(sourceDir.getText());
			// After a reload the checked rows may differ, so completion is computed again.
			setPageComplete(isPageComplete());
		});
		// Restored only after the modify listener is added, so a remembered folder also fills the
		// table when the page opens.
		IDialogSettings settings = getDialogSettings();
		if (settings != null && settings.get(SOURCE_DIR_SETTING) != null) {
			sourceDir.setText(settings.get(SOURCE_DIR_SETTING));
		}
	}

	private static GridData span(int columns) {
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = columns;
		return data;
	}

	/** The checked artifacts, in the table's order. */
	@SuppressWarnings("unchecked")
	public List<T> getSelectedItems() {
		List<T> items = new ArrayList<T>();
		for (Object element : tableViewer.getCheckedElements()) {
			// Unchecked cast: the content provider must yield elements of type T.
			items.add((T) element);
		}
		return items;
	}

	@Override
	public boolean isPageComplete() {
		// Returns false while the table does not exist yet, for example when the wizard asks
		// before createControl has run.
		return tableViewer != null && tableViewer.getCheckedElements().length > 0;
	}
}
