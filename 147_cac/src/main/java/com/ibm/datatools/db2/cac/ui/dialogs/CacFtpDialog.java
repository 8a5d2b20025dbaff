package com.ibm.datatools.db2.cac.ui.dialogs;

import com.ibm.datatools.cac.common.ExtendedDialog;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.db2.cac.ftp.FtpBrowseUtilities;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.internal.ui.util.ResourceLoader;

import java.util.ArrayList;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Browses the data sets of a host over FTP to choose the files to import: the data sets of a
 * directory (its partitioned ones marked "(*)", ".." for the parent), a partitioned data set's
 * members on double click, several chosen at once. The transfers of the chosen files report their
 * progress here (bytes received of the total).
 */
public class CacFtpDialog extends ExtendedDialog {

	private final String hostName;
	private final String userName;
	private final String password;

	private Text workingDirectoryText;
	private List datasetsList;
	private Label progressLabel;

	/** The directory listed, without quotes; the partitioned data set whose members are listed, or null. */
	private String currentDir;
	private String currentPds;
	private String workingDir;
	private ArrayList<String> selectedFiles = new ArrayList<String>();
	private int totalBytes;

	public CacFtpDialog(Shell parentShell, String host, String user, String pwd) {
		super(parentShell);
		setShellStyle(SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL | SWT.RESIZE);
		hostName = host;
		userName = user;
		password = pwd;
	}

	protected Control createDialogArea(Composite parent) {
		getShell().setText(NLS.bind(Messages.CacExportFtpDialog_1, new Object[] { hostName }));
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(3, false));
		GridData data = new GridData(GridData.FILL_BOTH);
		data.widthHint = 350;
		data.heightHint = 400;
		composite.setLayoutData(data);

		new Label(composite, SWT.NONE).setText(Messages.CacExportFtpDialog_2);
		workingDirectoryText = new Text(composite, SWT.BORDER | SWT.SINGLE);
		workingDirectoryText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// the login's own prefix (the user ID) to begin with
		workingDirectoryText.setText(userName == null ? "" : userName.toUpperCase()); //$NON-NLS-1$
		Button goButton = new Button(composite, SWT.PUSH);
		goButton.setImage(ResourceLoader.INSTANCE.queryImage("run.gif")); //$NON-NLS-1$
		goButton.addListener(SWT.Selection, e -> list(workingDirectoryText.getText()));

		Label datasetsLabel = new Label(composite, SWT.NONE);
		datasetsLabel.setText(Messages.CacExportFtpDialog_3);
		GridData span = new GridData(GridData.FILL_HORIZONTAL);
		span.horizontalSpan = 3;
		datasetsLabel.setLayoutData(span);
		datasetsList = new List(composite, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL);
		GridData fill = new GridData(GridData.FILL_BOTH);
		fill.horizontalSpan = 3;
		datasetsList.setLayoutData(fill);
		datasetsList.addListener(SWT.Selection, e -> validateButtons());
		datasetsList.addListener(SWT.DefaultSelection, e -> open(datasetsList.getSelectionIndex()));

		progressLabel = new Label(composite, SWT.NONE);
		GridData row = new GridData(GridData.FILL_HORIZONTAL);
		row.horizontalSpan = 3;
		progressLabel.setLayoutData(row);
		return composite;
	}

	protected void initializeBounds() {
		super.initializeBounds();
		getButton(IDialogConstants.OK_ID).setText(Messages.CacExportFtpDialog_6);
		getButton(IDialogConstants.CANCEL_ID).setText(Messages.CacExportFtpDialog_7);
		validateButtons();
	}

	public String getHelpId() {
		return "browse_remote"; //$NON-NLS-1$
	}

	/** Lists the data sets of a directory. */
	private void list(String directory) {
		currentDir = FtpBrowseUtilities.getDirectoryName(directory);
		currentPds = null;
		workingDirectoryText.setText(currentDir);
		try {
			show(FtpBrowseUtilities.retrieveDatasetList(hostName, userName, password, directory, null, false));
		} catch (Exception ex) {
			failed(ex);
		}
	}

	/** Opens the parent directory or the members of a partitioned data set. */
	private void open(int index) {
		if (index < 0)
			return;
		String item = datasetsList.getItem(index);
		if (item.equals(FtpBrowseUtilities.PARENT_DIR)) {
			String parentDir = FtpBrowseUtilities.getParentDirectory(currentDir);
			if (parentDir != null)
				list(parentDir);
		} else if (item.endsWith(FtpBrowseUtilities.DIR_SUFFIX)) {
			String pds = item.substring(0, item.length() - FtpBrowseUtilities.DIR_SUFFIX.length());
			try {
				ArrayList<String> members = FtpBrowseUtilities.retrieveMembersList(hostName, userName, password,
						currentDir + FtpBrowseUtilities.DOT + pds, null);
				currentPds = pds;
				ArrayList<String> items = new ArrayList<String>();
				for (String member : members)
					items.add(pds + "(" + member + ")"); //$NON-NLS-1$ //$NON-NLS-2$
				show(items);
			} catch (Exception ex) {
				failed(ex);
			}
		}
	}

	private void show(ArrayList<String> items) {
		datasetsList.setItems(items.toArray(new String[items.size()]));
		validateButtons();
	}

	private void failed(Exception ex) {
		MessageBox message = new MessageBox(getShell(), SWT.OK | SWT.ICON_WARNING);
		message.setText(Messages.CacExportFtpDialog_13);
		message.setMessage(ex.toString());
		message.open();
		LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
	}

	/** The chosen files are the chosen sequential data sets and members (not the parent, not a partitioned data set). */
	static ArrayList<String> chosenFiles(String[] selection) {
		ArrayList<String> files = new ArrayList<String>();
		for (String item : selection) {
			if (!item.equals(FtpBrowseUtilities.PARENT_DIR) && !item.endsWith(FtpBrowseUtilities.DIR_SUFFIX))
				files.add(item);
		}
		return files;
	}

	private void validateButtons() {
		Button ok = getButton(IDialogConstants.OK_ID);
		if (ok != null && datasetsList != null)
			ok.setEnabled(!chosenFiles(datasetsList.getSelection()).isEmpty());
	}

	protected void okPressed() {
		selectedFiles = chosenFiles(datasetsList.getSelection());
		workingDir = currentDir == null ? null : FtpBrowseUtilities.SINGLE_QUOTE + currentDir + FtpBrowseUtilities.SINGLE_QUOTE;
		super.okPressed();
	}

	/** The directory the files were chosen in, quoted (fully qualified), or null when none was listed. */
	public String getWorkingDirectory() {
		return workingDir;
	}

	public ArrayList<String> getSelectedFiles() {
		return selectedFiles;
	}

	public void setTotalBytes(int total) {
		totalBytes = total;
		setBytes(0);
	}

	/** Shows the bytes received so far (the transfer runs in its own thread). */
	public void setBytes(final int bytes) {
		Display display = progressLabel == null || progressLabel.isDisposed() ? null : progressLabel.getDisplay();
		if (display == null)
			return;
		display.asyncExec(() -> {
			if (!progressLabel.isDisposed())
				progressLabel.setText(totalBytes > 0 ? bytes + " / " + totalBytes : String.valueOf(bytes)); //$NON-NLS-1$
		});
	}
}
