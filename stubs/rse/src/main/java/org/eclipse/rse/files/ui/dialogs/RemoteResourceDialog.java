// Stand-in for the remote resource dialogs of the remote system explorer (no registry serves them).
package org.eclipse.rse.files.ui.dialogs;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.rse.core.model.IHost;
import org.eclipse.rse.services.clientserver.messages.SystemMessage;
import org.eclipse.rse.services.files.IFileService;
import org.eclipse.rse.subsystems.files.core.model.RemoteFileUtility;
import org.eclipse.rse.subsystems.files.core.servicesubsystem.FileServiceSubSystem;
import org.eclipse.rse.subsystems.files.core.subsystems.IRemoteFile;
import org.eclipse.rse.ui.validators.IValidatorRemoteSelection;
import org.eclipse.rse.ui.view.ISystemRemoteElementAdapter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Chooses a file or folder of a host: its path typed, or found by going through the folders
 * listed (a double click opens a folder, ".." goes up). OK takes the path when it exists and the
 * validator allows it.
 */
abstract class RemoteResourceDialog extends Dialog {

	private final String title;
	private final int fileType;
	private IHost host;
	private IValidatorRemoteSelection validator;
	private IRemoteFile preSelection;
	private IRemoteFile selected;
	private Text path;
	private List entries;
	private Label message;

	RemoteResourceDialog(Shell shell, String title, IHost host, int fileType) {
		super(shell);
		this.title = title;
		this.host = host;
		this.fileType = fileType;
	}

	/**
	 * The onlyConnection argument is ignored, and this dialog only ever shows the one host it is
	 * given; in the remote system explorer, true limits the dialog to this connection, while false
	 * still lets the user choose among the other connections.
	 */
	public void setDefaultSystemConnection(IHost host, boolean onlyConnection) {
		this.host = host;
	}

	public void setSelectionValidator(IValidatorRemoteSelection validator) {
		this.validator = validator;
	}

	public void setPreSelection(IRemoteFile selection) {
		preSelection = selection;
	}

	/** The file or folder taken; null until OK. */
	public Object getSelectedObject() {
		return selected;
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(title);
	}

	private FileServiceSubSystem subSystem() {
		return (FileServiceSubSystem) RemoteFileUtility.getFileSubSystem(host);
	}

	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		area.setLayout(new GridLayout(1, false));
		path = new Text(area, SWT.BORDER);
		path.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		entries = new List(area, SWT.BORDER | SWT.SINGLE | SWT.V_SCROLL);
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
		data.heightHint = 240;
		data.widthHint = 420;
		entries.setLayoutData(data);
		message = new Label(area, SWT.WRAP);
		message.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		entries.addListener(SWT.DefaultSelection, e -> open(entries.getSelection().length == 0 ? null : entries.getSelection()[0]));
		entries.addListener(SWT.Selection, e -> {
			if (entries.getSelection().length > 0 && !"..".equals(entries.getSelection()[0])) { //$NON-NLS-1$
				path.setText(child(folder(), entries.getSelection()[0]));
			}
		});
		path.setText(preSelection != null ? preSelection.getAbsolutePath() : "/"); //$NON-NLS-1$
		show(preSelection != null && !preSelection.isDirectory() ? preSelection.getParentPath() : path.getText());
		return area;
	}

	private String folder;

	private String folder() {
		return folder;
	}

	private static String child(String folder, String name) {
		return folder.endsWith("/") ? folder + name : folder + "/" + name; //$NON-NLS-1$ //$NON-NLS-2$
	}

	private void open(String name) {
		if (name == null) {
			return;
		}
		if ("..".equals(name)) { //$NON-NLS-1$
			try {
				IRemoteFile parent = subSystem().getParentFolder(subSystem().getRemoteFileObject(folder, new NullProgressMonitor()), new NullProgressMonitor());
				if (parent != null) {
					show(parent.getAbsolutePath());
				}
			} catch (Exception e) {
				message.setText(String.valueOf(e.getMessage()));
			}
		} else {
			show(child(folder, name));
		}
	}

	/** Lists the folder's folders (and files when files are chosen). */
	private void show(String folderPath) {
		try {
			FileServiceSubSystem subSystem = subSystem();
			subSystem.connect(new NullProgressMonitor(), false);
			IRemoteFile dir = subSystem.getRemoteFileObject(folderPath, new NullProgressMonitor());
			if (!dir.isDirectory()) {
				return;
			}
			IRemoteFile[] children = subSystem.list(dir, fileType, new NullProgressMonitor());
			folder = dir.getAbsolutePath();
			entries.removeAll();
			entries.add(".."); //$NON-NLS-1$
			for (IRemoteFile child : children) {
				entries.add(child.getName());
			}
			if (fileType == IFileService.FILE_TYPE_FOLDERS) {
				path.setText(folder);
			}
			message.setText(""); //$NON-NLS-1$
		} catch (Exception e) {
			message.setText(String.valueOf(e.getMessage()));
		}
	}

	protected void okPressed() {
		try {
			IRemoteFile chosen = subSystem().getRemoteFileObject(path.getText().trim(), new NullProgressMonitor());
			if (!chosen.exists() || (fileType == IFileService.FILE_TYPE_FOLDERS && !chosen.isDirectory())) {
				message.setText("No such " + (fileType == IFileService.FILE_TYPE_FOLDERS ? "folder: " : "file: ") + chosen.getAbsolutePath()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				return;
			}
			if (validator != null) {
				// The adapter array holds a single null here, while the remote system explorer
				// passes each selected object's remote element adapter, so a validator that reads
				// the adapters gets null in this stub.
				SystemMessage refusal = validator.isValid(host, new Object[] { chosen }, new ISystemRemoteElementAdapter[1]);
				if (refusal != null) {
					message.setText(refusal.getLevelOneText());
					return;
				}
			}
			selected = chosen;
			super.okPressed();
		} catch (Exception e) {
			message.setText(String.valueOf(e.getMessage()));
		}
	}

	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}
}
