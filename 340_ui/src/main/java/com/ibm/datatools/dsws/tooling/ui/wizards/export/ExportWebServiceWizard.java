/*
 * Writes the web services checked on its single page into one ZIP archive. The constructor copies
 * the given services, and addPages lists them all with each one checked. The page's file field and
 * Browse button name the archive, and each edit reruns the completion check of services, name and
 * parent folder. Finish asks before overwriting an existing file, gathers every file under each
 * checked service's module folder by recursion and hands the paths to ZipFiles.
 */
package com.ibm.datatools.dsws.tooling.ui.wizards.export;

import com.ibm.datatools.dsws.tooling.shared.ToolingServiceMetadata;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUI;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUIMessages;
import com.ibm.datatools.dsws.tooling.ui.folders.WebServiceFolder;
import com.ibm.datatools.dsws.tooling.ui.wizards.shared.AbstractDSWSWizard;
import com.ibm.datatools.dsws.tooling.ui.wizards.shared.WebServiceSelectionPage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Export on web services: the checked services written into one ZIP archive, each service's folder under its name
 * (as Import Web Service reads them back into a project).
 */
public class ExportWebServiceWizard extends AbstractDSWSWizard {

	/**
	 * A copy of the list the wizard was given, so later changes to the caller's list do not reach
	 * the page.
	 */
	private final ArrayList<WebServiceFolder> services;

	private ExportPage page;

	public ExportWebServiceWizard(ArrayList<WebServiceFolder> services) {
		this.services = new ArrayList<WebServiceFolder>(services);
		setWindowTitle(DSWSToolingUIMessages.EXPORT_WEB_SERVICE);
	}

	public void addPages() {
		page = new ExportPage(this);
		// The same list is passed as listed and as checked, so every service starts checked.
		page.setServices(services, services);
		addPage(page);
	}

	public boolean performFinish() {
		String fileName = page.getFileName();
		File file = new File(fileName);
		// Answering No returns false, which keeps the wizard open so another name can be typed.
		if (file.exists() && !MessageDialog.openQuestion(getShell(), DSWSToolingUIMessages.EXPORT_WEB_SERVICE,
				DSWSToolingUIMessages.MSG_FILE_EXISTS)) {
			return false;
		}
		List<WebServiceFolder> selected = page.getSelectedWebServices();
		ArrayList<String> files = new ArrayList<String>();
		String root = null;
		for (WebServiceFolder service : selected) {
			ToolingServiceMetadata metadata = service.getMetadata();
			// Reassigned for each service, so root ends as the module path of the Web Services
			// folder of the last checked service. At least one service is checked here, because
			// Finish is only enabled once the page is complete.
			root = service.getWebServicesFolder().getModulePath();
			addFiles(new File(metadata.getModulePath()), files);
		}
		ZipFiles.zipFiles(files, fileName, root, false);
		return true;
	}

	/** The files under a folder, its subfolders' included. */
	static void addFiles(File folder, ArrayList<String> files) {
		// listFiles gives null for a path that is not a directory or cannot be read, and that adds
		// nothing. Folders are walked depth first and only files are added, so an empty folder
		// adds no path.
		File[] children = folder.listFiles();
		if (children == null) {
			return;
		}
		for (File child : children) {
			if (child.isDirectory()) {
				addFiles(child, files);
			} else {
				files.add(child.getPath());
			}
		}
	}

	/** The services to export and the archive to write. */
	static class ExportPage extends WebServiceSelectionPage {

		private Text fileText;

		ExportPage(AbstractDSWSWizard wizard) {
			super(wizard, "ExportWebServicePage"); //$NON-NLS-1$
			setTitle(DSWSToolingUIMessages.ExportWebServiceWizardSelectionPage_TITLE);
			setDescription(DSWSToolingUIMessages.EXPORT_SELECT_QUESTION);
		}

		protected void createExtraControls(Composite control) {
			Composite file = new Composite(control, SWT.NONE);
			file.setLayout(new GridLayout(3, false));
			GridData gd = new GridData(GridData.FILL_HORIZONTAL);
			// Two columns wide, so in the page's two-column grid the file row sits under both the
			// list and the buttons.
			gd.horizontalSpan = 2;
			file.setLayoutData(gd);
			new Label(file, SWT.NONE).setText(DSWSToolingUIMessages.EXPORT_MSG_FILENAME);
			fileText = new Text(file, SWT.BORDER);
			fileText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			fileText.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					// Reruns the completion check on each keystroke through this page's
					// isPageComplete, so the error message follows the typed name.
					checkStateChanged(null);
				}
			});
			Button browse = new Button(file, SWT.PUSH);
			browse.setText(DSWSToolingUIMessages.BROWSE_);
			browse.setToolTipText(DSWSToolingUIMessages.ExportWebServiceWizardSelectionPage_TT_EXPORT_BROWSE);
			browse.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					FileDialog dialog = new FileDialog(getShell(), SWT.SAVE);
					dialog.setFilterExtensions(new String[] { "*.zip" }); //$NON-NLS-1$
					// Null when the dialog is cancelled, which leaves the field as it was.
					String name = dialog.open();
					if (name != null) {
						fileText.setText(name);
					}
				}
			});
		}

		String getFileName() {
			// Empty before the controls exist. The name is trimmed, so a name of only spaces
			// counts as none.
			return fileText == null ? "" : fileText.getText().trim(); //$NON-NLS-1$
		}

		/** Complete with a service checked and an archive named in an existing folder. */
		public boolean isPageComplete() {
			String message = null;
			if (getSelectedWebServices().isEmpty()) {
				message = DSWSToolingUIMessages.ExportWebServiceWizardSelectionPage_ERROR_NO_WEB_SERVICE_SELECTED;
			} else if (getFileName().length() == 0) {
				message = DSWSToolingUIMessages.EXPORT_MSG_NO_FILENAME;
			} else {
				// Example: "out.zip" resolves against the working folder, which is its parent and
				// passes. "/no/such/a.zip" fails because "/no/such" is not a folder, and naming an
				// existing folder fails as well.
				File parent = new File(getFileName()).getAbsoluteFile().getParentFile();
				if (parent == null || !parent.isDirectory() || new File(getFileName()).isDirectory()) {
					message = DSWSToolingUIMessages.ExportWebServiceWizard_EXPORT_MSG_WRONG_PATH;
				}
			}
			// Before the controls exist only the result is given, and no message is set.
			if (fileText != null) {
				setErrorMessage(message);
			}
			return message == null;
		}
	}
}
