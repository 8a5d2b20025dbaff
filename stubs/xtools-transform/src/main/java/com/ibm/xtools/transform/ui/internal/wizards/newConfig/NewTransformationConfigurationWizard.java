// Part of the stand-in for the transformation framework's UI com.ibm.xtools.transform.ui (another product, not
// served): the new transformation configuration wizard. One page names the configuration and the folder it is saved
// in, picks one of the registered transformations that accept the selected sources, and the target container; Finish
// saves the configuration file (name.tc) that the Transform command runs.
package com.ibm.xtools.transform.ui.internal.wizards.newConfig;

import com.ibm.xtools.transform.core.TransformationDescriptor;
import com.ibm.xtools.transform.core.internal.config.TransformConfiguration;
import com.ibm.xtools.transform.ui.internal.TransformHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

public class NewTransformationConfigurationWizard extends Wizard implements INewWizard {

	private final List sources = new ArrayList();
	private List transformations = new ArrayList();
	private ConfigurationPage page;

	public NewTransformationConfigurationWizard() {
		setWindowTitle("New Transformation Configuration"); //$NON-NLS-1$
	}

	/** The selected model elements and files are the sources (no selection: none). */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		sources.clear();
		if (selection != null) {
			for (Iterator it = selection.iterator(); it.hasNext();) {
				Object source = it.next();
				if (TransformConfiguration.address(source) != null) {
					sources.add(source);
				}
			}
		}
		transformations = sources.isEmpty() ? new ArrayList() : TransformHandler.accepting(sources);
	}

	public void addPages() {
		page = new ConfigurationPage();
		addPage(page);
	}

	public boolean performFinish() {
		TransformationDescriptor descriptor = (TransformationDescriptor) transformations.get(page.transformation.getSelectionIndex());
		String folder = page.folder.getText().trim().replaceAll("/+$", ""); //$NON-NLS-1$ //$NON-NLS-2$
		URI file = URI.createPlatformResourceURI(folder + "/" + page.name.getText().trim() + "." //$NON-NLS-1$ //$NON-NLS-2$
				+ TransformConfiguration.EXTENSION, true);
		try {
			TransformConfiguration.save(file, descriptor.getId(), sources, page.target.getText().trim());
			return true;
		} catch (Exception e) {
			MessageDialog.openError(getShell(), getWindowTitle(), String.valueOf(e));
			return false;
		}
	}

	/** The workspace path of the project holding the first source ("" when none). */
	private String project() {
		URI address = sources.isEmpty() ? null : TransformConfiguration.address(sources.get(0));
		return address != null && address.isPlatformResource() ? "/" + address.segment(1) : ""; //$NON-NLS-1$ //$NON-NLS-2$
	}

	private class ConfigurationPage extends WizardPage {

		Text name;
		Text folder;
		Combo transformation;
		Text target;

		ConfigurationPage() {
			super("configuration", "Transformation Configuration", null); //$NON-NLS-1$ //$NON-NLS-2$
			setDescription("Name the configuration, choose the transformation and its target."); //$NON-NLS-1$
		}

		public void createControl(Composite parent) {
			Composite area = new Composite(parent, SWT.NONE);
			area.setLayout(new GridLayout(2, false));
			name = field(area, "Name:", ""); //$NON-NLS-1$ //$NON-NLS-2$
			folder = field(area, "Save in folder:", project()); //$NON-NLS-1$
			new Label(area, SWT.NONE).setText("Transformation:"); //$NON-NLS-1$
			transformation = new Combo(area, SWT.READ_ONLY);
			transformation.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			for (Iterator it = transformations.iterator(); it.hasNext();) {
				transformation.add(((TransformationDescriptor) it.next()).getName());
			}
			if (transformation.getItemCount() > 0) {
				transformation.select(0);
			}
			new Label(area, SWT.NONE).setText("Source:"); //$NON-NLS-1$
			new Label(area, SWT.NONE).setText(sources.size() + " selected element(s)"); //$NON-NLS-1$
			target = field(area, "Target container:", project()); //$NON-NLS-1$
			transformation.addListener(SWT.Selection, e -> update());
			setControl(area);
			update();
		}

		private Text field(Composite area, String label, String value) {
			new Label(area, SWT.NONE).setText(label);
			Text text = new Text(area, SWT.BORDER);
			text.setText(value);
			text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			text.addListener(SWT.Modify, e -> update());
			return text;
		}

		private void update() {
			String problem = transformations.isEmpty() ? "No transformation accepts the selection." //$NON-NLS-1$
					: name.getText().trim().length() == 0 ? "Enter the configuration's name." //$NON-NLS-1$
					: folder.getText().trim().length() < 2 ? "Enter the folder to save it in." //$NON-NLS-1$
					: target.getText().trim().length() < 2 ? "Enter the target container." : null; //$NON-NLS-1$
			setErrorMessage(problem);
			setPageComplete(problem == null);
		}
	}
}
