package com.ibm.datatools.aqt.martmodel.diagram.part;

import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.dialogs.WizardNewFileCreationPage;

/**
 * A page of the new mart wizard that names a new file (a mart diagram or a mart model) of the given
 * extension in a workspace folder.
 */
public class MartCreationWizardPage extends WizardNewFileCreationPage {

	private final String fileExtension;

	public MartCreationWizardPage(String pageName, IStructuredSelection selection, String fileExtension) {
		super(pageName, selection);
		this.fileExtension = fileExtension;
	}

	/** The file's extension, without the dot. */
	protected String getExtension() {
		return fileExtension;
	}

	/** The file's workspace URI. */
	public URI getURI() {
		return URI.createPlatformResourceURI(getFilePath().toString(), false);
	}

	/** The file's workspace path, its extension added. */
	protected IPath getFilePath() {
		IPath path = getContainerFullPath();
		if (path == null) {
			path = new org.eclipse.core.runtime.Path(""); //$NON-NLS-1$
		}
		String fileName = getFileName();
		if (fileName != null) {
			path = path.append(fileName);
		}
		return path;
	}

	public void createControl(org.eclipse.swt.widgets.Composite parent) {
		super.createControl(parent);
		setFileName(MartDiagramEditorUtil.getUniqueFileName(getContainerFullPath(), getFileName(), getExtension()));
		setPageComplete(validatePage());
	}

	protected boolean validatePage() {
		if (!super.validatePage()) {
			return false;
		}
		String extension = getExtension();
		if (extension != null && !getFilePath().toString().endsWith("." + extension)) { //$NON-NLS-1$
			setErrorMessage(Messages.MartCreationWizardPageExtensionError == null ? extension
					: org.eclipse.osgi.util.NLS.bind(Messages.MartCreationWizardPageExtensionError, extension));
			return false;
		}
		return true;
	}
}
