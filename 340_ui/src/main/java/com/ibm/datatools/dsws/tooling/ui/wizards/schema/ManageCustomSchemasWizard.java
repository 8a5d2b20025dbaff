/*
 * Edits the custom XML schemas of one web service on a copy of its metadata. The page's Add and
 * Remove buttons act on that copy's SchemaManager, while Select All and Deselect All change only
 * the table's check marks. After each change, refresh rebuilds the table from the manager's
 * namespaces. Adding goes through the wizard's addSchema, which asks before one namespace's schema
 * replaces another. Finish marks the copy dirty, writes it out and only then updates the folder.
 */
package com.ibm.datatools.dsws.tooling.ui.wizards.schema;

import com.ibm.datatools.dsws.generator.SchemaManager;
import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.tooling.shared.ToolingServiceMetadata;
import com.ibm.datatools.dsws.tooling.ui.DSWSMetadataUtil;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUI;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUIMessages;
import com.ibm.datatools.dsws.tooling.ui.folders.WebServiceFolder;
import com.ibm.datatools.dsws.tooling.ui.wizards.shared.AbstractDSWSWizard;
import com.ibm.datatools.dsws.tooling.ui.wizards.shared.AbstractDSWSWizardPage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.w3c.dom.Document;

/**
 * Manage Custom Schemas on a web service: the XML schemas its operations' custom request and response elements come
 * from, by target namespace: added from .xsd files (one of a namespace already held replaces it when confirmed),
 * removed when checked; Finish writes the service.
 */
public class ManageCustomSchemasWizard extends AbstractDSWSWizard {

	private final WebServiceFolder folder;

	public ManageCustomSchemasWizard(WebServiceFolder folder) {
		this.folder = folder;
		setWindowTitle(DSWSToolingUIMessages.ManageCustomSchemasWizard_TITLE);
		// Edits go to a clone, so Cancel leaves the folder's metadata as it was. If cloning
		// throws, the folder's own metadata is used instead.
		try {
			setMetadata(folder.getMetadata().cloneIt());
		} catch (DSWSException e) {
			setMetadata(folder.getMetadata());
		}
	}

	public ToolingServiceMetadata getMetadata() {
		return (ToolingServiceMetadata) super.getMetadata();
	}

	public void addPages() {
		addPage(new SchemasPage(this));
	}

	public boolean performFinish() {
		ToolingServiceMetadata metadata = getMetadata();
		metadata.setDirty(true);
		// When writing fails, false keeps the wizard open and the folder is not updated.
		if (!DSWSMetadataUtil.writeGeneratorConfig(metadata)) {
			return false;
		}
		folder.updateFolder(metadata, true);
		return true;
	}

	/**
	 * Adds the schema of a file to the service; when it replaces one of the same namespace that the user keeps, the
	 * old one is put back. Returns the schema's namespace, null when none was added.
	 */
	String addSchema(String file) throws DSWSException {
		SchemaManager schemas = getMetadata().getSchemaManager();
		// A copy taken before the add, because the add puts the file's schema in place of one of
		// the same namespace. The copy still holds the old Document.
		Map<Object, Object> old = new HashMap<Object, Object>(schemas.getCustomSchemas());
		String namespace = schemas.addCustomSchemaFromFile(file);
		// The question is asked only when the namespace was held before, and a null namespace
		// returns null without asking. Example: the service holds "urn:a" and the file's schema
		// declares "urn:a". Answering No re-adds the old "urn:a" Document and returns null, while
		// Yes returns "urn:a".
		if (namespace != null && old.containsKey(namespace) && !MessageDialog.openQuestion(getShell(),
				DSWSToolingUIMessages.ManageCustomSchemasPage_TARGET_NAMESPACE_ALREADY_EXISTS_REPLACE_TITLE,
				NLS.bind(DSWSToolingUIMessages.ManageCustomSchemasPage_TARGET_NAMESPACE_ALREADY_EXISTS_REPLACE_MESSAGE, namespace))) {
			schemas.addCustomSchema((Document) old.get(namespace));
			return null;
		}
		return namespace;
	}

	/** The service's custom schemas by namespace, checked to be removed. */
	static class SchemasPage extends AbstractDSWSWizardPage {

		private CheckboxTableViewer schemasViewer;

		SchemasPage(ManageCustomSchemasWizard wizard) {
			super(wizard, "ManageCustomSchemasPage"); //$NON-NLS-1$
			setTitle(DSWSToolingUIMessages.ManageCustomSchemasPage_TITLE);
			setDescription(DSWSToolingUIMessages.ManageCustomSchemasPage_DESCRIPTION);
		}

		public ManageCustomSchemasWizard getWizard() {
			return (ManageCustomSchemasWizard) super.getWizard();
		}

		public void createControl(Composite parent) {
			Composite control = new Composite(parent, SWT.NONE);
			control.setLayout(new GridLayout(2, false));
			// Its elements are the namespace strings that refresh gives it, not schema Documents.
			schemasViewer = CheckboxTableViewer.newCheckList(control, SWT.BORDER);
			schemasViewer.getTable().setLayoutData(new GridData(GridData.FILL_BOTH));
			schemasViewer.setContentProvider(ArrayContentProvider.getInstance());
			schemasViewer.setLabelProvider(new SchemaLabelProvider());
			Composite buttons = new Composite(control, SWT.NONE);
			buttons.setLayout(new GridLayout(1, true));
			buttons.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
			button(buttons, DSWSToolingUIMessages.ManageCustomSchemasPage_ADD, DSWSToolingUIMessages.ManageCustomSchemasPage_ADD_TT).addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					add();
				}
			});
			button(buttons, DSWSToolingUIMessages.ManageCustomSchemasPage_REMOVE, DSWSToolingUIMessages.ManageCustomSchemasPage_REMOVE_TT).addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					// Removes each checked namespace from the copy's manager, and the table is
					// rebuilt once after all the removals.
					for (Object namespace : schemasViewer.getCheckedElements()) {
						getWizard().getMetadata().getSchemaManager().removeCustomSchema((String) namespace);
					}
					refresh();
				}
			});
			button(buttons, DSWSToolingUIMessages.ManageCustomSchemasPage_SELECT_ALL, DSWSToolingUIMessages.ManageCustomSchemasPage_SELECT_ALL_TT).addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					// Only check marks change here; nothing is removed until Remove is pressed.
					schemasViewer.setAllChecked(true);
				}
			});
			button(buttons, DSWSToolingUIMessages.ManageCustomSchemasPage_DESELECT_ALL, DSWSToolingUIMessages.ManageCustomSchemasPage_DESELECT_ALL_TT).addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					schemasViewer.setAllChecked(false);
				}
			});
			setControl(control);
			refresh();
		}

		private Button button(Composite parent, String text, String toolTip) {
			Button button = new Button(parent, SWT.PUSH);
			button.setText(text);
			button.setToolTipText(toolTip);
			// Filled horizontally so the buttons in the single column share one width.
			button.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			return button;
		}

		private void add() {
			FileDialog dialog = new FileDialog(getShell(), SWT.OPEN);
			dialog.setFilterExtensions(new String[] { "*.xsd", "*.*" }); //$NON-NLS-1$ //$NON-NLS-2$
			String file = dialog.open();
			// Null on cancel, so nothing is added and the table is left as it is.
			if (file == null) {
				return;
			}
			try {
				getWizard().addSchema(file);
				// Clears an error left by an earlier failed add.
				setErrorMessage(null);
			} catch (DSWSException e) {
				setErrorMessage(NLS.bind(DSWSToolingUIMessages.ManageCustomSchemasPage_ERROR_ADDING_CUSTOM_SCHEMA, file, DSWSToolingUI.toString(e)));
			}
			// Runs after a failure too, so the table shows the manager's current namespaces.
			refresh();
		}

		private void refresh() {
			List<String> namespaces = new ArrayList<String>();
			for (Object namespace : getWizard().getMetadata().getSchemaManager().getCustomSchemas().keySet()) {
				namespaces.add((String) namespace);
			}
			// Sorted so the namespaces show in string order, whatever order the manager's map
			// keeps.
			Collections.sort(namespaces);
			schemasViewer.setInput(namespaces);
		}

		public void widgetDefaultSelected(SelectionEvent e) {
		}
	}
}
