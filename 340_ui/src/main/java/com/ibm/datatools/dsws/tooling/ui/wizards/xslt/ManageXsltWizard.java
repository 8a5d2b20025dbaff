/*
 * Edits the XSLT style sheets and custom root elements of one operation on a copy of its web
 * service's metadata, writing the copy only at Finish. The constructor clones the service and
 * picks the operation by the folder's operation name. XsltPage builds two Transformation groups,
 * request and response, filled from that operation and from getSchemaNamespaces. performFinish
 * reads the groups back, so the page's controls must exist before it runs. It then updates the
 * operation, marks the copy dirty, writes it and refreshes the web service folder with it.
 */
package com.ibm.datatools.dsws.tooling.ui.wizards.xslt;

import com.ibm.datatools.dsws.generator.OperationMetadataGenerator;
import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.tooling.shared.ToolingServiceMetadata;
import com.ibm.datatools.dsws.tooling.ui.DSWSMetadataUtil;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUI;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUIMessages;
import com.ibm.datatools.dsws.tooling.ui.folders.OperationFolder;
import com.ibm.datatools.dsws.tooling.ui.wizards.shared.AbstractDSWSWizard;
import com.ibm.datatools.dsws.tooling.ui.wizards.shared.AbstractDSWSWizardPage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.namespace.QName;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Manage XSLT on an operation: the style sheets that transform its request and its response messages (copied into
 * the service's XSLT folder), each with the root element, of one of the service's custom schemas, the transformed
 * message has; Finish writes the service.
 */
public class ManageXsltWizard extends AbstractDSWSWizard {

	private final OperationFolder folder;

	private final ToolingServiceMetadata service;

	private XsltPage page;

	public ManageXsltWizard(OperationFolder folder) {
		this.folder = folder;
		// When cloning throws a DSWSException, the service the folder already holds is used
		// instead, so Finish then changes that object in place.
		ToolingServiceMetadata copy;
		try {
			copy = folder.getWebServiceFolder().getMetadata().cloneIt();
		} catch (DSWSException e) {
			copy = folder.getWebServiceFolder().getMetadata();
		}
		service = copy;
		// The operation is looked up by name in the copy, so Finish changes the copy's operation
		// and not the folder's.
		setMetadata(service.getOperationMetadata(folder.getMetadata().getName()));
		setWindowTitle(DSWSToolingUIMessages.ManageXsltWizard_TITLE);
	}

	/**
	 * The cast relies on the object handed to setMetadata in the constructor.
	 */
	public OperationMetadataGenerator getMetadata() {
		return (OperationMetadataGenerator) super.getMetadata();
	}

	public void addPages() {
		page = new XsltPage(this);
		addPage(page);
	}

	public boolean performFinish() {
		// The style sheets are handled first; if copying one fails, the element names are left
		// unset and nothing is written.
		OperationMetadataGenerator operation = getMetadata();
		try {
			// a style sheet named as it is kept (already in the service's XSLT folder) is left as it is
			String input = page.input.getFile();
			// A file field that is empty after trimming clears the style sheet.
			if (input.length() == 0) {
				operation.setInputXSLT(null);
			} else if (!input.equals(operation.getInputXsltFileName())) {
				operation.setAndCopyInputXSLT(input);
			}
			String output = page.output.getFile();
			if (output.length() == 0) {
				operation.setOutputXSLT(null);
			} else if (!output.equals(operation.getOutputXsltFileName())) {
				operation.setAndCopyOutputXSLT(output);
			}
		} catch (DSWSException e) {
			// Returning false keeps the wizard open with the error shown on the page.
			page.setErrorMessage(DSWSToolingUI.toString(e));
			return false;
		}
		// Each element is null when its root element field is empty, whatever namespace is chosen.
		operation.setCustomRequestMessagePartElementName(page.input.getElement());
		operation.setCustomResponseMessagePartElementName(page.output.getElement());
		service.setDirty(true);
		// When writing fails, Finish returns false and the tree keeps its former metadata.
		if (!DSWSMetadataUtil.writeGeneratorConfig(service)) {
			return false;
		}
		// The folder takes the copy, so the tree shows the service that was just written.
		folder.getWebServiceFolder().updateFolder(service, true);
		return true;
	}

	/** The namespaces of the service's custom schemas, sorted. */
	List<String> getSchemaNamespaces() {
		// The keys of the custom schemas map are taken as namespace strings and sorted, so
		// "urn:b", "urn:a" appear as "urn:a", "urn:b".
		List<String> namespaces = new ArrayList<String>();
		for (Object namespace : service.getSchemaManager().getCustomSchemas().keySet()) {
			namespaces.add((String) namespace);
		}
		Collections.sort(namespaces);
		return namespaces;
	}

	/** The request and the response transformations. */
	static class XsltPage extends AbstractDSWSWizardPage {

		Transformation input;

		Transformation output;

		XsltPage(ManageXsltWizard wizard) {
			super(wizard, "ManageXsltPage"); //$NON-NLS-1$
			setTitle(DSWSToolingUIMessages.ManageXsltPage_TITLE);
			setDescription(DSWSToolingUIMessages.ManageXsltPage_DESCRIPTION);
		}

		public ManageXsltWizard getWizard() {
			return (ManageXsltWizard) super.getWizard();
		}

		public void createControl(Composite parent) {
			Composite control = new Composite(parent, SWT.NONE);
			control.setLayout(new GridLayout(1, false));
			// Both groups start from the operation's current file names and root elements, so
			// reopening the wizard shows what was saved.
			OperationMetadataGenerator operation = getWizard().getMetadata();
			input = new Transformation(control, DSWSToolingUIMessages.ManageXsltPage_INPUT_MESSAGE_TRANSFORMATION_LABEL,
					DSWSToolingUIMessages.ManageXsltComposite_INPUT_XSLT_FILENAME, DSWSToolingUIMessages.ManageXsltComposite_INPUT_CUSTOM_SCHEMA,
					DSWSToolingUIMessages.ManageXsltComposite_INPUT_ROOT_ELEMENT, getWizard().getSchemaNamespaces(),
					operation.getInputXsltFileName(), operation.getCustomRequestMessagePartElementName());
			output = new Transformation(control, DSWSToolingUIMessages.ManageXsltPage_OUTPUT_MESSAGE_TRANSFORMATION_LABEL,
					DSWSToolingUIMessages.ManageXsltComposite_OUTPUT_XSLT_FILENAME, DSWSToolingUIMessages.ManageXsltComposite_OUTPUT_CUSTOM_SCHEMA,
					DSWSToolingUIMessages.ManageXsltComposite_OUTPUT_ROOT_ELEMENT, getWizard().getSchemaNamespaces(),
					operation.getOutputXsltFileName(), operation.getCustomResponseMessagePartElementName());
			setControl(control);
		}

		public void widgetDefaultSelected(SelectionEvent e) {
		}
	}

	/** A style sheet file (Browse...) and the custom schema and root element of the message it makes. */
	static class Transformation {

		private final Text file;

		private final Combo schema;

		private final Text element;

		Transformation(Composite parent, String title, String fileLabel, String schemaLabel, String elementLabel,
				List<String> namespaces, String currentFile, QName currentElement) {
			Group group = new Group(parent, SWT.NONE);
			group.setText(title);
			group.setLayout(new GridLayout(3, false));
			group.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			new Label(group, SWT.NONE).setText(fileLabel);
			file = new Text(group, SWT.BORDER);
			file.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			// With no current file the field is empty, and leaving it empty clears the style sheet
			// at Finish.
			file.setText(currentFile == null ? "" : currentFile); //$NON-NLS-1$
			Button browse = new Button(group, SWT.PUSH);
			browse.setText(DSWSToolingUIMessages.BROWSE_);
			browse.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					FileDialog dialog = new FileDialog(file.getShell(), SWT.OPEN);
					// The first filter matches both .xsl and .xslt files; the names array lines up
					// with the extensions by index.
					dialog.setFilterExtensions(new String[] { "*.xsl;*.xslt", "*.*" }); //$NON-NLS-1$ //$NON-NLS-2$
					dialog.setFilterNames(new String[] { DSWSToolingUIMessages.ManageXsltComposite_XSLT_FILES,
							DSWSToolingUIMessages.ManageXsltComposite_XSLT_ALL_FILES });
					String name = dialog.open();
					// A cancelled dialog returns null and leaves the typed path as it was.
					if (name != null) {
						file.setText(name);
					}
				}
			});
			new Label(group, SWT.NONE).setText(schemaLabel);
			schema = new Combo(group, SWT.DROP_DOWN);
			// The empty first entry stands for no namespace; DROP_DOWN also lets a namespace be
			// typed that is not in the list.
			schema.add(""); //$NON-NLS-1$
			for (String namespace : namespaces) {
				schema.add(namespace);
			}
			// The current namespace is shown even when it is not among the custom schemas.
			schema.setText(currentElement == null ? "" : currentElement.getNamespaceURI()); //$NON-NLS-1$
			GridData gd = new GridData(GridData.FILL_HORIZONTAL);
			// Spanning two columns lets the combo fill the file field's and Browse button's
			// columns of the three-column grid.
			gd.horizontalSpan = 2;
			schema.setLayoutData(gd);
			new Label(group, SWT.NONE).setText(elementLabel);
			element = new Text(group, SWT.BORDER);
			element.setText(currentElement == null ? "" : currentElement.getLocalPart()); //$NON-NLS-1$
			gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.horizontalSpan = 2;
			element.setLayoutData(gd);
		}

		String getFile() {
			return file.getText().trim();
		}

		/** The root element of the transformed message; null when none is named. */
		QName getElement() {
			String name = element.getText().trim();
			// For example, namespace "urn:staff" and element " member " give {urn:staff}member; an
			// empty namespace gives an element in no namespace.
			return name.length() == 0 ? null : new QName(schema.getText().trim(), name);
		}
	}
}
