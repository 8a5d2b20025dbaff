/*
 * Builds the first page of an import wizard where the user picks reference files, either from the
 * local file system or as datasets fetched over FTP from a remote host, along with their file type
 * and the workspace project to import into. The selection-based constructor presets the type and
 * project from the selected folder or project, and createControl builds the location, file and
 * project groups before restoring saved dialog settings. Validation rules attached to the fields
 * decide whether the page is complete. In remote mode each entry is downloaded into the workspace
 * directory, and the resulting name-to-source map is handed to the wizard's second page. Temporary
 * downloads are deleted on cancel. The shared fields hostLevel, dbType, filePathEntry and
 * remoteConnectionFailed tie the listeners, validation rules and FTP steps together.
 */
package com.ibm.datatools.db2.cac.ui.wizards;

import com.ibm.datatools.cac.common.ControlDecorationHandler;
import com.ibm.datatools.cac.common.EncryptedDataException;
import com.ibm.datatools.cac.common.Encryptor;
import com.ibm.datatools.cac.common.FieldHandler;
import com.ibm.datatools.cac.common.IValidationRule;
import com.ibm.datatools.cac.common.MessageErrorDialog;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.common.UserNameValidationRule;
import com.ibm.datatools.cac.common.ValidationMessage;
import com.ibm.datatools.cac.common.WizardPageWithHelp;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.project.internal.ui.wizard.NewDataDesignProjectWizard;
import com.ibm.datatools.db2.cac.ftp.DoFtp;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.db2.cac.ui.dialogs.CacFtpDialog;
import com.ibm.datatools.db2.cac.ui.nature.AddClassicNature;
import com.ibm.datatools.db2.cac.ui.nature.ConfigFolder;
import com.ibm.datatools.db2.cac.ui.nature.CopyBookFolder;
import com.ibm.datatools.db2.cac.ui.nature.IncludeFolder;
import com.ibm.datatools.db2.cac.ui.nature.RefIDMSFolder;
import com.ibm.datatools.db2.cac.ui.nature.RefIMSFolder;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.DatabaseDesignProject;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.ScriptFolder;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

public class ImportReferenceSelectionPage extends WizardPageWithHelp {
	/**
	 * Browse filters for the local FileDialog; getFilterExtensions picks one by dbType, and each
	 * filter ends with *.* so any file can still be chosen.
	 */
	private static final String[] COBOL_FILTER = new String[] { "*.cpy",
			"*.cob", "*.cbl", "*.*" };
	private static final String[] PL1_FILTER = new String[] { "*.inc", "*.mac",
			"*.*" };
	private static final String[] IDMS_SCHEMA_FILTER = new String[] { "*.sch",
			"*.*" };
	private static final String[] IDMS_SUBSCHEMA_FILTER = new String[] {
			"*.sub", "*.*" };
	private static final String[] IMS_FILTER = new String[] { "*.dbd", "*.*" };
	private static final String[] SQL_FILTER = new String[] { "*.sql", "*.*" };
	private static final String[] MTO_FILTER = new String[] { "*.mto", "*.*" };
	private static final String[] NO_FILTER = new String[] { "*.*" };

	public static final String SCHEMA = Messages.ImportReferenceSelectionPage_0;
	public static final String SUBSCHEMA = Messages.ImportReferenceSelectionPage_7;

	private Button localHostButton = null;

	private Button remoteHostButton = null;

	private Button fileBrowseButton = null;

	private Button savePasswordCheckbox = null;
	private Button overwriteCheckbox = null;

	private Label fileLabel = null;
	private Label hostAddressLabel = null;
	private Label userIdLabel = null;
	private Label userPasswordLabel = null;
	private Text filePathText = null;

	private Text userIdText = null;
	private Text userPasswordText = null;
	private Combo hostAddressCombo = null;

	/**
	 * Read-only type selector; its index is not always equal to dbType, so getComboIndex and
	 * getTypeIndex translate between the two.
	 */
	protected Combo fileTypeCombo = null;
	/**
	 * Reference type index into FILE_WIN_TYPES; -1 means no type was derived from the selection,
	 * which lets restoreWidgetValues apply the saved type.
	 */
	protected int dbType = -1;

	/**
	 * Starts at 999, which is neither LOCAL_HOST nor REMOTE_HOST, so the first
	 * buttonLocationSelected call never returns early and always sets up the FTP widgets.
	 */
	private int hostLevel = 999;

	public static final int LOCAL_HOST = 0;
	public static final int REMOTE_HOST = 1;
	/**
	 * Last file list accepted or rewritten by validation, kept as comma-separated entries; reset
	 * whenever the location or type changes or the field is emptied.
	 */
	private String filePathEntry = "";
	/**
	 * Set true when the local location is chosen and false for remote.
	 */
	boolean referenceEntryFlag = false;
	private String projectName = "";

	/**
	 * Type labels for Windows; the order matches the dbType values used by getFilterExtensions and
	 * the selection-based constructor.
	 */
	private static final String[] FILE_WIN_TYPES = {
			Messages.ImportReferenceSelectionPage2_25,
			Messages.ImportReferenceSelectionPage2_26,
			Messages.ImportReferenceSelectionPage2_23,
			Messages.ImportReferenceSelectionPage2_27,
			Messages.ImportReferenceSelectionPage2_33,
			Messages.ImportReferenceSelectionPage2_24,
			Messages.ImportReferenceSelectionPage2_32 };

	/**
	 * Same list without the sixth Windows entry, so on other platforms the combo indexes after
	 * position 4 are shifted by one.
	 */
	private static final String[] FILE_TYPES = {
			Messages.ImportReferenceSelectionPage2_25,
			Messages.ImportReferenceSelectionPage2_26,
			Messages.ImportReferenceSelectionPage2_23,
			Messages.ImportReferenceSelectionPage2_27,
			Messages.ImportReferenceSelectionPage2_33,
			Messages.ImportReferenceSelectionPage2_32 };

	private Combo projectCombo;
	private Button projectNewButton;

	/**
	 * Message of the last failed FTP connection, or null once a connection succeeds;
	 * RemoteConnectionValidationRule reports it on the file field.
	 */
	private String remoteConnectionFailed = null;

	/**
	 * Decorators for the required fields; the host, user and password handlers are enabled only in
	 * remote mode.
	 */
	ControlDecorationHandler fileNameFieldHandler;
	ControlDecorationHandler hostNameFieldHandler;
	ControlDecorationHandler userNameFieldHandler;
	ControlDecorationHandler passwordFieldHandler;
	ControlDecorationHandler projectFieldHandler;
	protected SelectionListener fileTypeComboListener;

	public ImportReferenceSelectionPage() {
		super("ReferenceWizardPage", "import_refs");
	}

	public ImportReferenceSelectionPage(String helpId) {
		super("ReferenceWizardPage", helpId);
	}

	/**
	 * Derives dbType and the target project from the first selected element: each known folder
	 * type gets a fixed type index and its parent project, while a selected IProject supplies only
	 * the name. Any other element leaves dbType at -1 and projectName empty.
	 */
	public ImportReferenceSelectionPage(IWorkbench aWorkbench,
			IStructuredSelection selection) {
		super("ReferenceWizardPage", "import_refs");
		this.setTitle(Messages.SELECT_REFERENCE_TYPE);
		this.setDescription(Messages.SELECT_REFERENCE_TYPE_DESCRIPTION);
		Object obj = selection.getFirstElement();
		DatabaseDesignProject project = null;

		if (obj instanceof CopyBookFolder) {
			dbType = 2;
			project = (DatabaseDesignProject) ((CopyBookFolder) obj).getParent();
		} else if (obj instanceof RefIDMSFolder) {
			dbType = 0;
			project = (DatabaseDesignProject) ((RefIDMSFolder) obj).getParent();
		} else if (obj instanceof RefIMSFolder) {
			dbType = 3;
			project = (DatabaseDesignProject) ((RefIMSFolder) obj).getParent();
		} else if (obj instanceof IncludeFolder) {
			dbType = 5;
			project = (DatabaseDesignProject) ((IncludeFolder) obj).getParent();
		} else if (obj instanceof ScriptFolder) {
			dbType = 6;
			project = (DatabaseDesignProject) ((ScriptFolder) obj).getParent();
		} else if (obj instanceof ConfigFolder) {
			dbType = 4;
			project = (DatabaseDesignProject) ((ConfigFolder) obj).getParent();
		} else if (obj instanceof IProject) {
			projectName = ((IProject) obj).getName();
		}
		if (project != null)
			this.projectName = project.getName();

	}

	/**
	 * Builds the local/remote radio buttons, whose adapters call back into this page, followed by
	 * the FTP connection fields.
	 */
	private void createLocationControl(Composite container) {
		// location
		Group locationGroup = new Group(container, SWT.NONE);

		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		GridLayout gl = new GridLayout();
		gl.numColumns = 1;
		gl.verticalSpacing = 9;
		locationGroup.setLayout(gl);
		locationGroup.setLayoutData(gd);

		locationGroup.setText(Messages.LOCATION_IMPORTED_RESOURCE);

		locationGroup.setFont(container.getFont());

		Composite composite = new Composite(locationGroup, SWT.NULL);
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginRight += 9;
		gridLayout.numColumns = 1;
		gd = new GridData(GridData.FILL_HORIZONTAL);
		composite.setLayout(gridLayout);
		composite.setLayoutData(gd);

		localHostButton = new Button(composite, SWT.RADIO | SWT.LEFT);
		gd = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		localHostButton.setLayoutData(gd);
		localHostButton.setText(Messages.LOCAL_HOST);
		localHostButton.addSelectionListener(new LocationOptionZeroAdapter(this));

		remoteHostButton = new Button(composite, SWT.RADIO | SWT.LEFT);
		gd = new GridData();
		remoteHostButton.setLayoutData(gd);
		remoteHostButton.setText(Messages.REMOTE_HOST);
		remoteHostButton.addSelectionListener(new LocationOptionOneAdapter(this));

		createFtpConnect(composite);

	}

	/**
	 * Creates host, user ID and password fields in a two-column grid, all disabled with their
	 * required-field handlers turned off until remote mode is chosen by enableFTPGroup.
	 */
	private void createFtpConnect(Composite container) {
		// FTP connect info
		Composite ftpGroup = new Composite(container, SWT.NONE);

		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		GridLayout gl = new GridLayout();
		gl.numColumns = 2;
		gl.verticalSpacing = 9;
		ftpGroup.setLayout(gl);
		ftpGroup.setLayoutData(gd);

		// row 1
		hostAddressLabel = new Label(ftpGroup, SWT.NONE);
		hostAddressLabel.setText(Messages.CUI_NEWCW_HOST_LBL_UI);
		hostAddressLabel.setEnabled(false);

		hostAddressCombo = new Combo(ftpGroup, SWT.BORDER | SWT.DROP_DOWN);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		hostAddressCombo.setLayoutData(gd);

		hostAddressCombo.setEnabled(false);
		hostAddressCombo.setToolTipText(Messages.TT_HOST_ADDRESS);
		// The handler created here is stored so enableFTPGroup can switch host validation on and
		// off.
		this.hostNameFieldHandler = FieldHandler.createRequiredDecorator(
				getFieldHandler(), Messages.MSG5, hostAddressCombo);

		// row 2
		userIdLabel = new Label(ftpGroup, SWT.NONE);
		userIdLabel.setText(Messages.USER_ID);
		userIdLabel.setEnabled(false);

		userIdText = new Text(ftpGroup, SWT.SINGLE | SWT.BORDER);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		userIdText.setLayoutData(gd);
		userIdText.setEnabled(false);
		userIdText.setToolTipText(Messages.TT_USER_ID);
		this.userNameFieldHandler = FieldHandler.createRequiredDecorator(
				getFieldHandler(), Messages.MSG7, userIdText);
		this.userNameFieldHandler.addValidationRule(new UserNameValidationRule());

		// row 3
		userPasswordLabel = new Label(ftpGroup, SWT.NONE);
		userPasswordLabel.setText(Messages.USER_PASSWORD);
		userPasswordLabel.setEnabled(false);

		userPasswordText = new Text(ftpGroup, SWT.PASSWORD | SWT.SINGLE | SWT.BORDER);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		userPasswordText.setLayoutData(gd);
		userPasswordText.setEnabled(false);
		userPasswordText.setToolTipText(Messages.TT_USER_PASSWORD);
		this.passwordFieldHandler = FieldHandler.createRequiredDecorator(
				getFieldHandler(), Messages.MSG8, userPasswordText);

		// row 4
		savePasswordCheckbox = new Button(ftpGroup, SWT.CHECK);
		savePasswordCheckbox.setText(Messages.ImportReferenceSelectionPage_17);
		savePasswordCheckbox.setEnabled(false);
		savePasswordCheckbox.setFont(ftpGroup.getFont());

		// Disabled to match the disabled widgets, so an empty FTP field does not block the page in
		// local mode.
		hostNameFieldHandler.setEnabled(false);
		userNameFieldHandler.setEnabled(false);
		passwordFieldHandler.setEnabled(false);
	}

	/**
	 * Builds the type combo, the file path field and the Browse button; the path field carries
	 * both the local existence check and the remote connection check.
	 */
	private void createFileControl(Composite container) {
		// Type and File

		Group group = new Group(container, SWT.NONE);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		GridLayout gl = new GridLayout();
		gl.numColumns = 1;
		gl.verticalSpacing = 9;
		group.setLayout(gl);
		group.setLayoutData(gd);

		group.setText(Messages.ImportReferenceSelectionPage_18);

		group.setFont(container.getFont());

		Composite composite = new Composite(group, SWT.NULL);
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginRight += 9;
		gridLayout.numColumns = 3;
		gd = new GridData(GridData.FILL_HORIZONTAL);
		composite.setLayout(gridLayout);
		composite.setLayoutData(gd);

		Label label = new Label(composite, SWT.NONE);
		label.setText(Messages.ImportReferenceSelectionPage2_28);

		fileTypeCombo = new Combo(composite, SWT.READ_ONLY | SWT.DROP_DOWN);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		fileTypeCombo.setLayoutData(gd);
		fileTypeCombo.setToolTipText(Messages.TT_HOST_ADDRESS);
		fileTypeCombo.setItems(getFileTypes());
		// Selects the entry for the dbType taken from the selection; a -1 from getComboIndex
		// matches no combo item.
		fileTypeCombo.select(getComboIndex());
		fileTypeCombo.setVisibleItemCount(getFileTypes().length);
		fileTypeComboListener = new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {

			}

			public void widgetSelected(SelectionEvent e) {
				// The combo index is translated back to a type index, which matters on non-Windows
				// platforms where the list is shorter.
				dbType = getTypeIndex(fileTypeCombo.getSelectionIndex());
				// A local path picked for one type is cleared when the type changes, because the
				// source-location rule checks it against the chosen type; remote entries are kept.
				if (hostLevel == LOCAL_HOST
						&& filePathText.getText().trim().length() > 0) {
					filePathText.setText("");
					filePathText.setToolTipText("");
					filePathEntry = "";
				}
				fileNameFieldHandler.doValidation();
			}

		};
		fileTypeCombo.addSelectionListener(fileTypeComboListener);

		// The returned handler is not kept, so the type combo's required check cannot be switched
		// off later.
		FieldHandler.createRequiredDecorator(getFieldHandler(), Messages.MSG1,
				fileTypeCombo);

		fileLabel = new Label(composite, SWT.NONE);
		fileLabel.setText(Messages.ImportReferenceSelectionPage2_29);

		filePathText = new Text(composite, SWT.SINGLE | SWT.BORDER);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		filePathText.setLayoutData(gd);
		this.fileNameFieldHandler = FieldHandler.createRequiredDecorator(
				getFieldHandler(), Messages.MSG3, filePathText);
		this.fileNameFieldHandler.addValidationRule(new SourceLocationValidationRule());
		this.fileNameFieldHandler.addValidationRule(new RemoteConnectionValidationRule());
		// Every edit revalidates the whole page, and clearing the field also clears the cached
		// entry so isFilePathEntryChanged reports the next text as new.
		filePathText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				dialogChanged();
				if(filePathText.getText().isEmpty() && !filePathEntry.isEmpty()) {
					filePathEntry = "";
				}
			}
		});

		fileBrowseButton = new Button(composite, SWT.PUSH);
		fileBrowseButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
		fileBrowseButton.setText(Messages.BROWSE2);
		FieldHandler.adjustForRequiredIcon(fileBrowseButton);
		fileBrowseButton.addSelectionListener(new BrowseAdapter(this));
	}

	/**
	 * Runs the remote download check as a workspace operation on the UI thread with no cancel
	 * button; any exception is only logged.
	 */
	protected void runReferenceEntryOperation() {
		WorkspaceModifyOperation operation = new RemoteReferenceEntryValidationOperation(this);

		try {
			getContainer().run(false, false, operation);
		} catch (Exception ex) {
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
		}
	}

	/**
	 * Downloads every comma-separated entry of the file field and returns true if at least one
	 * arrived. Quotes are replaced by spaces and parseFileInfo trims them, so 'A.B(X)', 'A.B(Y)'
	 * is read as A.B(X) and A.B(Y). Each entry that arrives is appended, quoted and
	 * comma-separated, to filePathEntry, and its member-to-dataset pair goes to the second page.
	 */
	boolean isRemoteReferenceEntryValid(IProgressMonitor monitor) {
		Vector messageNumber = new Vector();
		boolean flag = true;
		StringBuffer bufferFiles1 = new StringBuffer();
		StringBuffer bufferFiles2 = new StringBuffer();
		Hashtable hSelection = new Hashtable();
		Vector vTemp = new Vector();

		String remoteFile = null;
		bufferFiles1.append(this.filePathText.getText().replace('\'', ' ')
				.trim());
		int fileNumbers = getFileNumbers(bufferFiles1);

		// The total work is 1000 units per file, counted with getFileNumbers before the buffer is
		// consumed.
		monitor.beginTask(Messages.ImportReferenceSelectionPage_45,
				fileNumbers * 1000);
		int fileNum = 0;

		while (bufferFiles1.length() > 0) {
			vTemp.clear();
			remoteFile = parseFileInfo(bufferFiles1);
			fileNum++;
			monitor.worked(fileNum * 250);
			monitor.setTaskName(Messages.ImportReferenceSelectionPage_46
					+ remoteFile);

			StringBuffer localUrl = new StringBuffer();
			messageNumber.clear();
			// vTemp and messageNumber are cleared on each pass so they hold only this file's
			// result.
			if (this.isfileRemotePathEntryValid(remoteFile, localUrl, vTemp,
					messageNumber)) {
				if (flag) {
					if (bufferFiles2.length() > 0)
						bufferFiles2.append(", ");
					bufferFiles2.append("'");
					bufferFiles2.append(remoteFile);
					bufferFiles2.append("'");

					// Two elements means the download worked: the local member name and the quoted
					// dataset name.
					if (vTemp.size() == 2) {
						hSelection.put(vTemp.get(0), vTemp.get(1));
					}
				}
			} else {
				// A failed file asks the user; only a Cancel answer stops the loop, deletes the
				// files fetched so far and cancels the monitor.
				if (validateCancelRespond(messageNumber, hSelection)) {
					monitor.setCanceled(true);
					return false;
				}
			}
		}
		monitor.worked(fileNumbers * 1000);
		if (bufferFiles2.length() > 0) {
			filePathEntry = bufferFiles2.toString();
			setImportedFilesList(hSelection);
			flag = true;
		} else {
			flag = false;
		}

		return flag;
	}

	/**
	 * Removes the first comma-separated entry from the buffer and returns it trimmed. For the
	 * buffer "a, b", the first call returns "a" and leaves " b", and the second call finds no
	 * comma, returns "b" and empties the buffer. An empty entry such as in "a,,b" comes back as an
	 * empty string.
	 */
	protected String parseFileInfo(StringBuffer bufferFiles) {
		String files = bufferFiles.toString();
		StringBuffer theBuf = new StringBuffer();
		if (bufferFiles.toString().indexOf(",") != -1) {
			for (int i = 0; i < files.length(); i++) {
				if (files.charAt(i) == ',') {
					bufferFiles.delete(0, i + 1);
					break;
				}
				theBuf.append(files.charAt(i));
			}
		} else {
			theBuf.append(bufferFiles.toString().trim());
			bufferFiles.delete(0, bufferFiles.length());
		}

		return theBuf.toString().trim();
	}

	/**
	 * Counts entries as commas plus one, so "a,b,c" gives 3, an empty buffer gives 1 and a
	 * trailing comma adds one more.
	 */
	protected int getFileNumbers(StringBuffer bufferFiles) {
		int num = 1;
		String files = bufferFiles.toString();
		if (bufferFiles.toString().indexOf(",") != -1) {
			for (int i = 0; i < files.length(); i++) {
				if (files.charAt(i) == ',') {
					num++;
				}
			}

			return num;
		}

		return num;
	}

	/**
	 * Switches between local and remote mode. The file field and cached entry are cleared because
	 * a path from one mode means nothing in the other. Reselecting the current mode does nothing.
	 */
	public void buttonLocationSelected(int ltype) {
		if (hostLevel == ltype)
			return;

		hostLevel = ltype;
		if (!filePathText.getText().isEmpty()) { //$NON-NLS-1$
			filePathText.setText(""); //$NON-NLS-1$
			filePathText.setToolTipText(""); //$NON-NLS-1$
		}

		filePathEntry = ""; //$NON-NLS-1$

		switch (ltype) {
		case LOCAL_HOST:
			referenceEntryFlag = true;
			enableFTPGroup(false);
			break;
		case REMOTE_HOST:
			referenceEntryFlag = false;
			enableFTPGroup(true);
			break;
		}

	}

	/**
	 * Uses the host label's enabled state to stand for the whole group, so repeated calls with the
	 * same value return early. On a real change it clears every validation message on the page.
	 */
	private void enableFTPGroup(boolean enable) {
		if (hostAddressLabel.getEnabled() == enable)
			return;

		hostAddressLabel.setEnabled(enable);
		userIdLabel.setEnabled(enable);
		userPasswordLabel.setEnabled(enable);
		hostAddressCombo.setEnabled(enable);
		userIdText.setEnabled(enable);
		userPasswordText.setEnabled(enable);
		savePasswordCheckbox.setEnabled(enable);

		hostNameFieldHandler.setEnabled(enable);
		userNameFieldHandler.setEnabled(enable);
		passwordFieldHandler.setEnabled(enable);

		this.getFieldHandler().clearAllValidationMessages();
		setErrorMessage(null); // clear error message
		setMessage(null); // clear info message
	}

	/**
	 * In local mode the chosen paths are put back into the field and also set as its tooltip, so
	 * the full list is visible when the field is too narrow; in remote mode the FTP dialog is
	 * used.
	 */
	void handleBrowse() {
		if (hostLevel == LOCAL_HOST) {
			handleLocalBrowse(getFilterExtensions());
			String theFilePath = filePathText.getText();
			if (theFilePath != null && theFilePath.length() > 0) {
				filePathText.setText(theFilePath);
				filePathText.setToolTipText(theFilePath);
			}
		} else {
			handleRemoteBrowse();
		}
	}

	/**
	 * Opens a multi-select file dialog and joins the folder and each file name into a
	 * comma-separated list. For folder C:\src with a.cpy and b.cpy it yields "C:\src\a.cpy,
	 * C:\src\b.cpy". The field is left unchanged when the dialog returns null or an empty path.
	 */
	private void handleLocalBrowse(String[] filterExtensions) {
		FileDialog dialog = new FileDialog(getShell(), SWT.MULTI);
		StringBuffer buf = new StringBuffer();
		dialog.setFilterExtensions(filterExtensions);

		String theFilePath = dialog.open();
		String[] fileNames = dialog.getFileNames();

		String path = dialog.getFilterPath();
		
		for (int i = 0; i < fileNames.length; i++) {
			if (i > 0) {
				buf.append(", ");
			}
			buf.append(path);
			// Avoids a doubled separator when the filter path already ends with one, as a drive
			// root does.
			if (!path.endsWith(File.separator))
				buf.append(File.separator);
			buf.append(fileNames[i]);
		}

		if (theFilePath != null && theFilePath.length() > 0) {
			filePathText.setText(buf.toString());
			filePathText.setToolTipText(buf.toString());
		}
	}

	/**
	 * Requires valid host, user and password, stopping at the first that fails, before trying a
	 * connection. It starts from the saved working directory and opens the dataset dialog only if
	 * the listing succeeded. In either case it then revalidates the file field and saves the
	 * settings.
	 */
	private void handleRemoteBrowse() {
		if (this.getFieldHandler().validateInput(hostAddressCombo, true)) {
			if (this.getFieldHandler().validateInput(userIdText, true)) {
				if (this.getFieldHandler().validateInput(userPasswordText,
						true)) {
					// all connection fields are valid
				} else {
					return;
				}
			} else {
				return;
			}

		} else {
			return;
		}

		String dir = this.restoreWorkingDirectory();
		if (dir == null)
			dir = "";
		StringBuffer workDir = new StringBuffer(dir);
		String datasetList = getDatasetList(workDir);
		if (dir.trim().length() == 0)
			dir = workDir.toString();

		if (datasetList != null) {
			String hostName = hostAddressCombo.getText();
			String userName = userIdText.getText();
			String pwd = userPasswordText.getText();
			CacFtpDialog ftp = new CacFtpDialog(getShell(), hostName.trim(),
					userName.trim(), pwd.trim());
			ftp.open();
			updateSelectedFiles(ftp.getWorkingDirectory(),
					ftp.getSelectedFiles());
		}

		fileNameFieldHandler.doValidation();
		saveWidgetValues();
	}

	/**
	 * Connects by resolved IP address and runs an "ls -l" in workDir, returning the listing or
	 * null on any failure. When workDir is empty, it is filled with the server's working
	 * directory. Success clears remoteConnectionFailed, and a failure records its message and
	 * shows the connection error dialog.
	 */
	private String getDatasetList(StringBuffer workDir) {

		String hostName = hostAddressCombo.getText();
		String userName = userIdText.getText();
		String pwd = userPasswordText.getText();
		String list = null;

		try {
			InetAddress host = InetAddress.getByName(hostName);
			hostName = host.getHostName();
			String ipAddress = host.getHostAddress();
			DoFtp ftp = new DoFtp();
			list = ftp.cdExecute(ipAddress.trim(), userName.trim(),
					pwd.trim(), "ls -l", null, null, workDir.toString());
			if (workDir.length() == 0)
				workDir.append(ftp.getWorkingDirectory());
			remoteConnectionFailed = null;
		} catch (UnknownHostException uxe) {
			remoteConnectionFailed = uxe.getMessage();
			LogUtils.getInstance().writeTrace(uxe.getMessage(), uxe);
			list = null;
		} catch (Exception ex) {
			remoteConnectionFailed = ex.getMessage();
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
			list = null;
		}

		if (remoteConnectionFailed != null) {
			this.showConnectionErrorDialog(remoteConnectionFailed);
		}

		return list;
	}

	/**
	 * Maps dbType indexes to browse filters in the same order as FILE_WIN_TYPES.
	 */
	private String[] getFilterExtensions() {
		switch (dbType) {
		case 0:
			return IDMS_SCHEMA_FILTER;
		case 1:
			return IDMS_SUBSCHEMA_FILTER;
		case 2:
			return COBOL_FILTER;
		case 3:
			return IMS_FILTER;
		case 4:
			return MTO_FILTER;
		case 5:
			return PL1_FILTER;
		case 6:
			return SQL_FILTER;
		default:
			return NO_FILTER;
		}
	}

	/**
	 * dbType indexes FILE_WIN_TYPES. FILE_TYPES has no PL/I entry, so on other platforms the combo
	 * index of SQL is one less, and PL/I has none.
	 */
	private int getComboIndex() {
		// Example on a non-Windows platform: dbType 6 maps to combo index 5, while dbType 5 maps
		// to -1. On Windows every type maps to itself.
		if (!ClassicConstants.isWindowsPlatform() && dbType >= 5)
			return dbType == 5 ? -1 : dbType - 1;
		return dbType;
	}

	/**
	 * Inverse of getComboIndex: on a non-Windows platform, combo index 5 becomes dbType 6.
	 */
	private static int getTypeIndex(int comboIndex) {
		if (!ClassicConstants.isWindowsPlatform() && comboIndex >= 5)
			return comboIndex + 1;
		return comboIndex;
	}

	/**
	 * Compares the trimmed field with the cached entry and updates the cache as a side effect, so
	 * a second call without further edits returns false.
	 */
	protected boolean isFilePathEntryChanged() {
		boolean flag = false;
		if (!filePathEntry.equals(filePathText.getText().trim())) {
			flag = true;
			filePathEntry = filePathText.getText().trim();
		}

		return flag;
	}

	/**
	 * Downloads one entry with FTP "retr" into the workspace directory. For A.B(X), the member is
	 * X and the dataset is 'A.B'. For USER.DATA.SET, which has no parentheses, the last qualifier
	 * SET becomes the local name and 'USER.DATA' is the dataset. It returns true only when more
	 * than zero bytes arrived.
	 */
	private boolean isfileRemotePathEntryValid(String remoteFile,
			StringBuffer localUrl, Vector selected, Vector messageNumber) {
		boolean exist = false;

		String hostName = hostAddressCombo.getText();
		String userName = userIdText.getText();
		String pwd = userPasswordText.getText().trim();

		int index = remoteFile.indexOf(".");
		int end = remoteFile.length();

		String remoteUrl = new String(remoteFile);
		index = remoteFile.indexOf("(");
		end = remoteFile.indexOf(")");

		// no member in parentheses: use the last qualifier
		if (index == -1 && end == -1) {
			index = remoteFile.lastIndexOf(".");
			end = remoteFile.length();
		}

		remoteFile = remoteFile.substring(index + 1, end);

		index = remoteUrl.indexOf("(");
		if (index != -1) {
			remoteUrl = remoteUrl.substring(0, index);
		} else {
			index = remoteUrl.lastIndexOf(".");
			if (index != -1) {
				remoteUrl = remoteUrl.substring(0, index);
			}
		}

		remoteUrl = "'" + remoteUrl + "'";

		// localUrl is filled even when the download fails, so the caller and removeTempFile can
		// locate the file.
		localUrl.append(getWorkspacePath() + remoteFile);

		try {
			InetAddress host = InetAddress.getByName(hostName);
			hostName = host.getHostName().trim();
			String ipAddress = host.getHostAddress().trim();

			DoFtp ftp = new DoFtp();
			ftp.cdExecute(ipAddress, userName, pwd, "retr", localUrl.toString(), remoteFile,
					remoteUrl);
			if (ftp.getTotalBytes() > 0) {
				selected.addElement(remoteFile);
				selected.addElement(remoteUrl);
				exist = true;
			} else {
				String title = Messages.ImportReferenceSelectionPage_89;
				String error = Messages.ImportReferenceSelectionPage_90;

				// Stores the user's answer to the not-found message; validateCancelRespond
				// compares it with SWT.CANCEL.
				messageNumber.addElement(ClassicConstants
						.getMessageNumber(title, error, getShell()));

				if (hostLevel == REMOTE_HOST) {
					this.removeTempFile(localUrl.toString());
				}
			}
			remoteConnectionFailed = null;
		} catch (UnknownHostException uxe) {
			remoteConnectionFailed = uxe.getMessage();
			LogUtils.getInstance().writeTrace(uxe.getMessage(), uxe);
		} catch (Exception ex) {
			remoteConnectionFailed = ex.getMessage();
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
		}
		if (remoteConnectionFailed != null) {
			this.showConnectionErrorDialog(remoteConnectionFailed);
		}
		return exist;
	}

	/**
	 * Restores the saved settings the first time the page is shown after a save. Without STORE_SET
	 * it only selects local mode. A saved type is applied only when the selection did not already
	 * set one, and a password that fails to decrypt is replaced by an empty string.
	 */
	protected void restoreWidgetValues() {
		IDialogSettings settings = getDialogSettings();

		if (!settings.getBoolean("ImportReferenceSelectionPage.STORE_SET")) {
			setLocationButton(LOCAL_HOST);

			return;
		}

		if (this.dbType == -1) {
			// Settings hold the combo index written by saveWidgetValues, so it is converted back
			// to a type index here.
			this.dbType = getTypeIndex(settings.getInt("ImportReferenceSelectionPage.DBTYPE_INT"));
			fileTypeCombo.select(getComboIndex());
		}

		setLocationButton(settings.getInt("ImportReferenceSelectionPage.HOSTLEVEL_INT"));

		String[] hostNames = settings
				.getArray("ImportReferenceSelectionPage.HOST_NAMES");
		if (hostNames != null) {
			for (int i = 0; i < hostNames.length; i++) {
				this.hostAddressCombo.add(hostNames[i]);
			}
			// Selects the first history entry, which saveWidgetValues built from the last host
			// used.
			hostAddressCombo.select(0);
		}

		userIdText.setText(settings.get("ImportReferenceSelectionPage.USER_ID"));

		String password = settings.get("ImportReferenceSelectionPage.PASSWORD");
		if(!password.isEmpty()) {
			try {
				password = Encryptor.decodeAndDecrypt(password);
			} catch (EncryptedDataException e) {
				password = "";
				e.printStackTrace();
			}
		}

		userPasswordText.setText(password);
		savePasswordCheckbox.setSelection(settings
				.getBoolean("ImportReferenceSelectionPage.SAVE_PASSWORD"));
		overwriteCheckbox.setSelection(settings
				.getBoolean("ImportReferenceSelectionPage.OVERWRITE"));
	}

	/**
	 * Returns the FTP directory saved by updateSelectedFiles, or null before any remote selection
	 * has been made.
	 */
	private String restoreWorkingDirectory() {
		IDialogSettings settings = getDialogSettings();
		if (settings.getBoolean("ImportReferenceSelectionPage.FTP_STORE_SET")) {
			return settings.get("ImportReferenceSelectionPage.WORKING_DIR");
		} else {
			return null;
		}

	}

	/**
	 * Turns the list chosen in the FTP dialog into the field's comma-separated format by cutting
	 * the brackets from the list's text. For example, [A.B(X), A.B(Y)] becomes "A.B(X), A.B(Y)",
	 * and a null or empty list clears the field. It also records the directory for the next
	 * browse.
	 */
	private void updateSelectedFiles(String dir, ArrayList<String> fileNames) {
		String fileNamesString = "";
		if (fileNames != null && fileNames.size() > 0) {
			fileNamesString = fileNames.toString();
			fileNamesString = fileNamesString.substring(1,
					fileNamesString.length() - 1);
		}

		filePathText.setText(fileNamesString);
		IDialogSettings settings = getDialogSettings();
		settings.put("ImportReferenceSelectionPage.FTP_STORE_SET", true);
		settings.put("ImportReferenceSelectionPage.WORKING_DIR", dir);

	}

	/**
	 * Runs the mode switch first and then checks the matching radio button, because setting a
	 * radio's selection from code does not fire its listener; an unknown type selects neither
	 * button.
	 */
	private void setLocationButton(int type) {
		buttonLocationSelected(type);
		switch (type) {
		case LOCAL_HOST:
			this.localHostButton.setSelection(true);
			break;
		case REMOTE_HOST:
			this.remoteHostButton.setSelection(true);
			break;
		}
	}

	/**
	 * Writes the page state that restoreWidgetValues reads back. The current host is merged into
	 * the host history. The password is stored in encrypted and encoded form only when the save
	 * box is checked; otherwise the stored value is blanked. The type is saved as a combo index.
	 */
	protected void saveWidgetValues() {
		IDialogSettings settings = getDialogSettings();
		settings.put("ImportReferenceSelectionPage.STORE_SET", true);

		String[] hostNames = settings
				.getArray("ImportReferenceSelectionPage.HOST_NAMES");
		if (hostNames == null)
			hostNames = new String[0];
		hostNames = ClassicConstants.addToHistory(hostNames,
				hostAddressCombo.getText());
		settings.put("ImportReferenceSelectionPage.HOST_NAMES", hostNames);

		settings.put("ImportReferenceSelectionPage.USER_ID", userIdText.getText());

		if (savePasswordCheckbox.getSelection()) {
			String encodedPassword = Encryptor.encryptAndEncode(userPasswordText.getText());
			settings.put("ImportReferenceSelectionPage.PASSWORD", encodedPassword);
		}
		else {
			settings.put("ImportReferenceSelectionPage.PASSWORD", "");
		}

		settings.put("ImportReferenceSelectionPage.DBTYPE_INT", getComboIndex());
		settings.put("ImportReferenceSelectionPage.HOSTLEVEL_INT", hostLevel);
		settings.put("ImportReferenceSelectionPage.SAVE_PASSWORD",
				savePasswordCheckbox.getSelection());
		settings.put("ImportReferenceSelectionPage.OVERWRITE",
				overwriteCheckbox.getSelection());

	}

	protected String getErrorDialogTitle() {
		return Messages.ImportReferenceSelectionPage_92;
	}

	public int getDBType() {
		return this.dbType;
	}



	protected boolean isOverwrightWithoutWarning() {
		return overwriteCheckbox.getSelection();
	}

	/**
	 * Passes the file map and the current mode to the second page, which uses them to list
	 * members; keys are local file or member names and values are paths or quoted datasets.
	 */
	public void setImportedFilesList(Hashtable selection) {
		ImportReferenceWizard wizard = (ImportReferenceWizard) this.getWizard();
		ImportReferenceSelectionPage2 nextPage = wizard.getSelection_page2();
		nextPage.initMembersList(selection, hostLevel);
	}

	// delete temp file
	public void removeTempFile(String filePath) {
		// Deletes only in remote mode, so files listed in local mode, which come from the user's
		// own file dialog, are never removed.
		if (hostLevel == REMOTE_HOST) {
			File file = new File(filePath);

			if (file.exists())
				file.delete();
		}
	}

	/**
	 * Returns true only when the first stored answer is SWT.CANCEL. In that case it deletes every
	 * file already downloaded, rebuilding each path as workspace path plus key in the same way
	 * localUrl is built, and empties the map.
	 */
	private boolean validateCancelRespond(Vector messageNumber,
			Hashtable importedFiles) {
		if (messageNumber.size() > 0) {
			Integer mNum = (Integer) messageNumber.get(0);
			int respond = mNum.intValue();
			if (respond == SWT.CANCEL) {
				if (importedFiles != null) {
					Enumeration eNum = importedFiles.keys();
					String fileName = null;
					while (eNum.hasMoreElements()) {
						fileName = getWorkspacePath()
								+ (String) eNum.nextElement();
						this.removeTempFile(fileName);
					}
					importedFiles.clear();
					return true;
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * In remote mode, deletes the downloads the second page holds, asking that page for each
	 * file's path, and empties its list.
	 */
	public void performCancel() {
		if (hostLevel == REMOTE_HOST) {
			ImportReferenceWizard wizard = (ImportReferenceWizard) this
					.getWizard();
			ImportReferenceSelectionPage2 nextPage = wizard
					.getSelection_page2();
			Hashtable importedFiles = nextPage.getFilesList();
			if (importedFiles != null) {
				Enumeration eNum = importedFiles.keys();
				String fileName = null;
				String theFilePath = null;
				while (eNum.hasMoreElements()) {
					fileName = (String) eNum.nextElement();
					theFilePath = nextPage.initFilePath(fileName);
					this.removeTempFile(theFilePath);
				}
				importedFiles.clear();
			}
		}
	}

	/**
	 * Ends with a separator so a member name can be appended directly to form a download path.
	 */
	public String getWorkspacePath() {
		return Platform.getLocation().addTrailingSeparator().toOSString();
	}

	public String getProjectName() {
		return projectName;
	}

	public int getHostLevel() {
		return hostLevel;
	}

	public void setHostLevel(int hostLevel) {
		this.hostLevel = hostLevel;
	}

	/**
	 * @return if current page can flip to next page
	 */
	public boolean canFlipToNextPage() {
		return this.isPageComplete();
	}

	private String[] getFileTypes() {
		if (ClassicConstants.isWindowsPlatform())
			return FILE_WIN_TYPES;
		else
			return FILE_TYPES;
	}

	public boolean isReferenceEntryFlag() {
		return referenceEntryFlag;
	}

	/**
	 * Looks up the chosen project by name and adds the Classic nature if it is missing; failures
	 * are logged and otherwise ignored.
	 */
	public void addProjectClassicNature() {
		Path path = new Path(this.getProjectName());
		IProject folder = (IProject) ResourcesPlugin.getWorkspace().getRoot()
				.findMember(path);

		try {
			if (folder != null
					&& !folder
							.hasNature("com.ibm.datatools.db2.cac.ui.ClassicNature")) {
				AddClassicNature.convertProject(folder);
			}
		} catch (Exception e) {
			LogUtils.getInstance().writeTrace(e.getMessage(), e);
		}

	}

	/**
	 * Builds the location, file and project groups in that order. restoreWidgetValues runs only
	 * after every widget it touches exists, the overwrite checkbox included. The page then starts
	 * incomplete, so it waits for validation before Next is enabled.
	 */
	public void createControl(Composite parent) {
		getFieldHandler().setForceFocus(false);

		Composite composite = new Composite(parent, SWT.NULL);
		composite.setLayout(new GridLayout());
		composite.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL));

		composite.setSize(composite.computeSize(-1, -1));

		Composite container = new Composite(composite, SWT.NULL);

		GridLayout layout = new GridLayout();
		container.setLayout(layout);
		layout.numColumns = 1;
		layout.verticalSpacing = 9;
		container.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		createLocationControl(container);

		createFileControl(container);

		// add project Combo
		Group projectGroup = new Group(container, SWT.NONE);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		GridLayout gl = new GridLayout();
		gl.numColumns = 1;
		gl.verticalSpacing = 9;
		projectGroup.setLayout(gl);
		projectGroup.setLayoutData(gd);

		projectGroup
				.setText(Messages.ImportReferenceSelectionIntoGroup);

		Composite subComposite = new Composite(projectGroup, SWT.NULL);
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginRight += 9;
		gridLayout.numColumns = 3;
		gd = new GridData(GridData.FILL_HORIZONTAL);
		subComposite.setLayout(gridLayout);
		subComposite.setLayoutData(gd);
		Label projectLabel = new Label(subComposite, SWT.NONE);
		projectLabel.setText(Messages.ImportReferenceSelectionIntoFolder);
		projectLabel.setFont(parent.getFont());

		projectCombo = new Combo(subComposite, SWT.DROP_DOWN);
		this.projectFieldHandler = FieldHandler.createRequiredDecorator(
				getFieldHandler(), Messages.ImportReferenceSelectionPage_38,
				projectCombo);
		this.projectFieldHandler.addValidationRule(new ProjectValidationRule());

		// Filled before the modify listener is attached, so setting the initial project does not
		// trigger dialogChanged.
		loadProjects();
		projectCombo.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				dialogChanged();
				// Keeps projectName in step with typed text so getProjectName and
				// addProjectClassicNature see the current value.
				projectName = projectCombo.getText().trim();
			}
		});

		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		projectCombo.setLayoutData(data);

		// new project button
		projectNewButton = new Button(subComposite, SWT.PUSH);
		projectNewButton.setText(Messages.NEW_BUTTON_LABEL);
		projectNewButton.setLayoutData(new GridData());
		FieldHandler.adjustForRequiredIcon(projectNewButton);
		projectNewButton.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				handleNewProject();
			}

		});

		this.overwriteCheckbox = new Button(subComposite, SWT.CHECK);
		overwriteCheckbox
				.setText(Messages.ImportReferenceSelectionPage_10);
		gd = new GridData();
		gd.horizontalSpan = 3;
		overwriteCheckbox.setLayoutData(gd);

		restoreWidgetValues();
		setPageComplete(false);
		setControl(composite);

	}

	class SourceLocationValidationRule implements IValidationRule {

		/**
		 * Checks only local entries; an empty field returns no message here, and remote entries
		 * are left to RemoteConnectionValidationRule. Types 4 and 6 get an empty error text.
		 */
		public ValidationMessage validateText(String text) {
			if (text == null || text.isEmpty())
				return null;

			if (hostLevel == LOCAL_HOST && !isfileLocalPathEntryValid()) {
				String errorMessage = "";
				if (dbType == 0) {
					errorMessage = Messages.ImportReferenceSelectionPage_28;
				} else if (dbType == 3) {
					errorMessage = Messages.ImportReferenceSelectionPage_29;
				} else if (dbType == 2) {
					errorMessage = Messages.ImportReferenceSelectionPage_30;
				} else if (dbType == 1) {
					errorMessage = Messages.ImportReferenceSelectionPage2_30;
				} else if (dbType == 5) {
					errorMessage = Messages.ImportReferenceSelectionPage2_31;
				}
				return new ValidationMessage(errorMessage);
			}
			return null;
		}

		/**
		 * Keeps only entries that name existing files and returns false if none remain. For
		 * "a.cpy, gone.cpy," with only a.cpy present, the field becomes "a.cpy,", keeping the
		 * trailing comma. Files with the same name share one map key, so the later path wins.
		 */
		private boolean isfileLocalPathEntryValid() {
			boolean flag = true;
			StringBuffer bufferFiles1 = new StringBuffer();
			StringBuffer bufferFiles2 = new StringBuffer();
			Hashtable hSelection = new Hashtable();

			String localFile = null;
			bufferFiles1.append(filePathText.getText().replace('\'', ' ')
					.trim());
			while (bufferFiles1.length() > 0) {

				localFile = parseFileInfo(bufferFiles1);
				File ffile = null;
				ffile = new File(localFile);
				if (ffile.exists()) {
					if (bufferFiles2.length() > 0)
						bufferFiles2.append(", ");
					bufferFiles2.append(localFile);

					hSelection.put(ffile.getName(), ffile.getPath());
				}
			}
			if (bufferFiles2.length() > 0) {
				// Keep a trailing comma (,) so that the user can
				// append more files

				String path = filePathText.getText().trim();
				if (path.charAt(path.length() - 1) == ',') {
					bufferFiles2.append(',');
				}
				// The rewrite is wrapped in suppressValidation so replacing the field's text from
				// inside its own validation does not start another validation pass.
				fileNameFieldHandler.suppressValidation(true);
				filePathText.setText(bufferFiles2.toString());
				fileNameFieldHandler.suppressValidation(false);
				filePathEntry = bufferFiles2.toString();
				setImportedFilesList(hSelection);
				flag = true;
			} else {
				flag = false;
			}

			return flag;
		}
	}

	class ProjectValidationRule implements IValidationRule {

		/**
		 * Accepts an empty name and any existing project with the database design nature. Unknown
		 * names, non-project resources and a CoreException from hasNature all fall through to the
		 * error.
		 */
		public ValidationMessage validateText(String text) {
			if (text.isEmpty())
				return null;

			try {
				IPath path = new Path(text);
				IResource member = ResourcesPlugin.getWorkspace()
						.getRoot().findMember(path);
				IProject folder = member instanceof IProject ? (IProject) member : null;

				if (folder != null
						&& folder
								.hasNature("com.ibm.datatools.core.ui.DatabaseDesignNature")) {
					return null;
				}
			} catch (CoreException e) {
			}

			return new ValidationMessage(
					Messages.ImportReferenceSelectionProjectError);
		}
	}

	class RemoteConnectionValidationRule implements IValidationRule {

		/**
		 * Ignores the text and reports the last FTP failure, but only while remote mode is active.
		 */
		public ValidationMessage validateText(String text) {
			if (hostLevel == REMOTE_HOST && remoteConnectionFailed != null) {
				return new ValidationMessage(NLS.bind(
						Messages.ImportReferenceSelectionRemoteHostError,
						new Object[] { remoteConnectionFailed }));
			}

			return null;
		}
	}

	protected void showConnectionErrorDialog(String message) {
		String[] messages = new String[] { NLS.bind(
				Messages.ImportReferenceSelectionRemoteHostError,
				new Object[] { message }) };
		MessageErrorDialog errorDialog = new MessageErrorDialog(getShell(),
				Messages.CONNECTION_ERROR_TITLE, messages, 1);
		errorDialog.open();

	}

	/**
	 * Recomputes completeness from every enabled field handler on each edit.
	 */
	protected void dialogChanged() {
		setPageComplete(getFieldHandler().validateInput());
	}

	/**
	 * Fills the project combo with the database design projects of the
	 * workspace.
	 */
	private void loadProjects() {
		// Only open projects are checked for the nature. A preset projectName wins over the first
		// entry, even if it is not in the list.
		boolean populated = false;
		try {
			IProject[] allProjects = ResourcesPlugin.getWorkspace().getRoot()
					.getProjects();
			for (int i = 0; i < allProjects.length; i++) {
				IProject currentProject = allProjects[i];
				if (currentProject.isOpen() && currentProject
						.hasNature("com.ibm.datatools.core.ui.DatabaseDesignNature")) {
					projectCombo.add(currentProject.getName());
					populated = true;
				}
			}
		} catch (CoreException e) {
			LogUtils.getInstance().writeTrace(e.getMessage(), e);
		}

		if (!projectName.isEmpty()) {
			projectCombo.setText(projectName);
		} else if (populated) {
			projectCombo.select(0);
			projectName = projectCombo.getText();
		}
	}

	/**
	 * Creates a new project, adds the Classic nature and selects it in the
	 * project combo.
	 */
	protected void handleNewProject() {
		// Runs the new-project wizard modally; when it creates a project, the Classic nature is
		// added and the project is put first in the combo and selected. If the nature cannot be
		// added, the combo stays unchanged.
		NewDataDesignProjectWizard wizard = new NewDataDesignProjectWizard();
		IWorkbench workbench = PlatformUI.getWorkbench();
		wizard.init(workbench, null);
		Shell shell = workbench.getActiveWorkbenchWindow().getShell();
		WizardDialog dialog = new WizardDialog(shell, wizard);
		dialog.open();
		IProject newProject = wizard.getNewProject();

		if (newProject != null) {
			try {
				AddClassicNature.convertProject(newProject);
			} catch (CoreException e) {
				LogUtils.getInstance().writeTrace(e.getMessage(), e);
				return;
			}
			projectCombo.add(newProject.getName(), 0);
			projectCombo.select(0);
		}
	}

}
