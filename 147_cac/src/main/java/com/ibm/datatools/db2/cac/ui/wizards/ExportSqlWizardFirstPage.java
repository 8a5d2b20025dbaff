/*
 * Lets the user pick a workspace SQL script, an FTP host, a user ID and password, and a dataset
 * and member, and then uploads the script by FTP. The constructor seeds sqlFile and curProjectPath
 * from the workbench selection. createControl builds the widgets, restores saved values from the
 * dialog settings and runs the enablement check. Modify listeners then keep the page message and
 * completion state current through dialogChanged and updateWidgetEnablements. The dataset browse
 * lists the remote directory with DoFtp, and executeUpload later lists the dataset's members, asks
 * before overwriting, rewrites the script's line endings and stores it.
 */
package com.ibm.datatools.db2.cac.ui.wizards;

import com.ibm.datatools.db2.cac.ftp.DoFtp;
import com.ibm.datatools.db2.cac.ftp.FtpBrowseUtilities;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.ui.DB2CACUIPlugin;
import com.ibm.datatools.db2.cac.ui.dialogs.CacExportFtpDialog;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.DatabaseDesignProject;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.Script;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import org.eclipse.core.internal.resources.Project;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import com.ibm.datatools.cac.common.ValidationMessage;
import com.ibm.datatools.cac.common.WizardPageWithHelp;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.internal.ide.IDEWorkbenchMessages;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.dialogs.ResourceChooserDialog;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.widgets.IDataSelectionValidator;

/**
 * Input screen to requesting correct inputs for MVS access
 */
public class ExportSqlWizardFirstPage extends WizardPageWithHelp
{

    /**
     * Holds the script's workspace path. Each edit revalidates the page and re-derives the member
     * name, so the member field follows whatever path is typed or browsed.
     */
    private Text sqlFilePathText = null;

	// FTP
	private Text userIdText = null;
	private Text userPasswordText = null;
	// MVS
	private Text datasetNameText = null;
	private Text memberNameText = null;

	private Button sqlFileBrowseButton = null;
	private Button overwriteCheckbox = null;
	private Button savePasswordCheckbox = null;
	private Button datasetBrowseButton = null;
	private Combo hostAddressCombo = null;
    /**
     * The script to export. It is set from the selection in the constructor and replaced by
     * dialogChanged whenever the typed path resolves to an existing workspace file. While it is
     * null, initMemeberName does nothing.
     */
    private IFile sqlFile = null;

    /**
     * The project's workspace full path (starting with the project name), not a file-system
     * location. It resolves a bare file name typed into the path field and is the starting folder
     * of the browse dialog. It stays null when the selection gave no project.
     */
    private String curProjectPath = null;

	/**
	 * The most host names kept in the saved combo history; addToHistory trims to this count.
	 */
	private static final int COMBO_HISTORY_LENGTH = 5;

    /**
     * The answers queryOverwrite returns, one per button of the overwrite question and in the same
     * order; executeUpload compares the answer against these strings.
     */
    public static final String CANCEL = "CANCEL"; //$NON-NLS-1$
	public static final String NO = "NO"; //$NON-NLS-1$
	public static final String YES = "YES"; //$NON-NLS-1$
	public static final String ALL = "ALL"; //$NON-NLS-1$
	public static final String NO_ALL = "NOALL"; //$NON-NLS-1$

	/**
	 * Constructor for ExportSqlWizardFirstPage
	 * @param selection project selected in the Workbench
	 */
	public ExportSqlWizardFirstPage(ISelection selection)
	{
		// Delegates with a null help id.
		this(selection, null);
	}

	/**
	 * For the export pages of other files (ExportFileWizardFirstPage), with their help.
	 */
	protected ExportSqlWizardFirstPage(ISelection selection, String helpId)
	{
		super("ExportSqlWizardFirstPage", helpId); //$NON-NLS-1$
		setTitle(Messages.ExportSqlWizardFirstPage_1);
		setDescription(Messages.ExportSqlWizardFirstPage_2);
		// Only the first selected element is examined. A selection of any other type leaves
		// sqlFile and curProjectPath null, and the user must then type a full path.
		if (selection instanceof IStructuredSelection) {
			Iterator selectIt =((IStructuredSelection)selection).iterator();
			if (selectIt.hasNext()) {
				Object obj = selectIt.next();
				if (obj instanceof Project) {
					initializeFromProject((Project)obj);
				}
				else if (obj instanceof DatabaseDesignProject) {
					initializeFromProject(((DatabaseDesignProject)obj).getProject());
				}
				else if (obj instanceof IFile) {
					// Only files whose extension is "sql" in any case are taken as the script; for
					// other files nothing is initialized.
					if(((IFile)obj).getFileExtension().equalsIgnoreCase("sql")){//$NON-NLS-1$
						sqlFile = (IFile)obj;
						initializeFromProject(sqlFile.getProject());
					}
				}
				else if (obj instanceof Script) {
					if( ((Script)obj).getResource().getFileExtension().equalsIgnoreCase("sql")) {//$NON-NLS-1$
						IPath path = ((Script)obj).getResource().getFullPath();
						// The script's path is resolved again through the workspace root, and it
						// is used only if that file exists.
						if(ResourcesPlugin.getWorkspace().getRoot().getFile(path).exists()){
							sqlFile = ResourcesPlugin.getWorkspace().getRoot().getFile(path);
							initializeFromProject(sqlFile.getProject());
						}
					}
				}
			}
		}
	}

	private void initializeFromProject(IContainer proj) {
		curProjectPath = proj.getFullPath().toOSString();
	}

	/**
	 * @see IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite parent)
	{
		// Widgets are created before restoreWidgetValues, which writes into them.
		// updateWidgetEnablements runs after the restore, so the browse button and message reflect
		// the restored host, user and password.
		Composite container = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		container.setLayout(layout);
		layout.numColumns = 1;
		layout.verticalSpacing = 9;
		container.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		createSqlFileControl(container);
		createDestinationControl(container);

		restoreWidgetValues();
		updateWidgetEnablements();

		setControl(container);

	}

    /**
     * Builds the source group: a path label, the path text, a browse button and, below them, the
     * overwrite checkbox.
     */
    private void createSqlFileControl(Composite container)
    {
        Group groupSqlFiles = new Group(container, SWT.NONE);
        GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 1;
        groupSqlFiles.setLayout(gridLayout);
        groupSqlFiles.setLayoutData(gridData);
        groupSqlFiles.setText(Messages.ExportSqlWizardFirstPage_5);
        groupSqlFiles.setFont(container.getFont());

        Composite sqlFileContainer = new Composite(groupSqlFiles, SWT.NULL);
        GridLayout gridLayout1 = new GridLayout();
        gridLayout1.numColumns = 3;
        gridLayout1.verticalSpacing = 9;
        sqlFileContainer.setLayout(gridLayout1);
        GridData gridData1 = new GridData(GridData.FILL_HORIZONTAL);
        gridData1.horizontalSpan = 3;
        sqlFileContainer.setLayoutData(gridData1);

        Label lblSqlPath = new Label(sqlFileContainer, SWT.NULL);
        lblSqlPath.setText(Messages.ExportSqlWizardFirstPage_6);
        lblSqlPath.setLayoutData(new GridData());

        sqlFilePathText = new Text(sqlFileContainer, SWT.SINGLE | SWT.BORDER);
        GridData gridData2 = new GridData(GridData.FILL_HORIZONTAL);
        sqlFilePathText.setLayoutData(gridData2);
        // dialogChanged runs first so that sqlFile already points at the newly typed file when
        // initMemeberName derives the member name from it.
        sqlFilePathText.addModifyListener(new ModifyListener()
        {
            public void modifyText(ModifyEvent e) {
                dialogChanged();
                initMemeberName();
            }
        });
        // Pre-filling fires the listener above while the destination widgets do not exist yet.
        // That is why dialogChanged and initMemeberName test those fields for null.
        if (sqlFile != null) {
            sqlFilePathText.setText(sqlFile.getFullPath().toOSString());
        }

        sqlFileBrowseButton = new Button(sqlFileContainer, SWT.PUSH);
        sqlFileBrowseButton.setText(Messages.ExportSqlWizardFirstPage_7);
        // The push button's selection handling is delegated to a listener object built with this
        // page.
        sqlFileBrowseButton.addSelectionListener(new ExportSqlWizardFirstPageClosure2(this));
        sqlFileBrowseButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));

		// Protected hook, so a subclass can change how the overwrite checkbox is built;
		// executeUpload reads its selection.
		createOverwriteCheckbox(groupSqlFiles);

    }

	private void createDestinationControl(Composite container)
	{
		Group groupSqlFiles = new Group(container, SWT.NONE);
		GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		gridLayout.verticalSpacing = 9;
		groupSqlFiles.setLayout(gridLayout);
		groupSqlFiles.setLayoutData(gridData);
		groupSqlFiles.setText(Messages.ExportSqlWizardFirstPage_8);
		groupSqlFiles.setFont(container.getFont());

		createFtpConnect(groupSqlFiles);

	}

    /**
     * Lays out host, user ID and password in a three-column grid. Each field spans two columns
     * next to its label, followed by the save-password checkbox and a nested grid for dataset and
     * member.
     */
    private void createFtpConnect(Composite container)
    {
		Composite ftpContainer = new Composite(container, SWT.NONE);
		GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
		ftpContainer.setLayout(gridLayout);
		ftpContainer.setLayoutData(gridData);

        Label lblHost = new Label(ftpContainer, SWT.NULL);
        lblHost.setText(Messages.CUI_NEWCW_HOST_LBL_UI_);

        hostAddressCombo = new Combo(ftpContainer, SWT.SINGLE | SWT.BORDER);
        GridData gridData1 = new GridData(GridData.FILL_HORIZONTAL);
        gridData1.horizontalSpan = 2;
        hostAddressCombo.setLayoutData(gridData1);
        hostAddressCombo.setToolTipText(Messages.TT_HOST_ADDRESS);
		// The host, user and password listeners only rerun updateWidgetEnablements, which enables
		// the dataset browse button once all three are filled.
		hostAddressCombo.addModifyListener(new ModifyListener()
				{
            public void modifyText(ModifyEvent e) {
					updateWidgetEnablements();
				}
				});

        Label lblUserId = new Label(ftpContainer, SWT.NULL);
        lblUserId.setText(Messages.USER_ID);

        userIdText = new Text(ftpContainer, SWT.SINGLE | SWT.BORDER);
        GridData gridData4 = new GridData(GridData.FILL_HORIZONTAL);
        gridData4.horizontalSpan = 2;
        userIdText.setLayoutData(gridData4);
        userIdText.setToolTipText(Messages.TT_USER_ID);
        userIdText.addModifyListener(new ModifyListener()
        {
            public void modifyText(ModifyEvent e) {
                updateWidgetEnablements();
            }
        });

        Label lblPassword = new Label(ftpContainer, SWT.NULL);
        lblPassword.setText(Messages.USER_PASSWORD);

        userPasswordText = new Text(ftpContainer, SWT.SINGLE | SWT.BORDER | SWT.PASSWORD);
        GridData gridData5 = new GridData(GridData.FILL_HORIZONTAL);
        gridData5.horizontalSpan = 2;
        userPasswordText.setLayoutData(gridData5);
        userPasswordText.setToolTipText(Messages.TT_USER_PASSWORD);
        userPasswordText.addModifyListener(new ModifyListener()
        {
            public void modifyText(ModifyEvent e) {
                updateWidgetEnablements();
            }
        });

        savePasswordCheckbox = new Button(ftpContainer, SWT.CHECK);
        savePasswordCheckbox.setText(Messages.ExportSqlWizardFirstPage_15);
        savePasswordCheckbox.setFont(ftpContainer.getFont());
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 3;
		savePasswordCheckbox.setLayoutData(gd);

        Composite datasetContainer = new Composite(ftpContainer, SWT.NULL);
        GridLayout gridLayout1 = new GridLayout();
        gridLayout1.numColumns = 3;
        datasetContainer.setLayout(gridLayout1);
        GridData gridData6 = new GridData(GridData.FILL_HORIZONTAL);
        gridData6.horizontalSpan = 3;
        datasetContainer.setLayoutData(gridData6);

        Label lblDataset = new Label(datasetContainer, SWT.NULL);
        lblDataset.setText(Messages.ExportSqlWizardFirstPage_16);
        lblDataset.setLayoutData(new GridData());

        datasetNameText = new Text(datasetContainer, SWT.SINGLE | SWT.BORDER);
        GridData gridData2 = new GridData(GridData.FILL_HORIZONTAL);
        datasetNameText.setLayoutData(gridData2);
        // updateWidgetEnablements runs before dialogChanged, so the message left showing is the
        // one from dialogChanged about the file, dataset and member.
        datasetNameText.addModifyListener(new ModifyListener()
        {
            public void modifyText(ModifyEvent e) {
                updateWidgetEnablements();
                dialogChanged();
            }
        });

        datasetBrowseButton = new Button(datasetContainer, SWT.PUSH);
        datasetBrowseButton.setText(Messages.ExportSqlWizardFirstPage_17);
        datasetBrowseButton.addSelectionListener(new ExportSqlWizardFirstPageClosure7(this));
        datasetBrowseButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));

        Label lblMem = new Label(datasetContainer, SWT.NULL);
        lblMem.setText(Messages.ExportSqlWizardFirstPage_18);
        lblMem.setLayoutData(new GridData());

        memberNameText = new Text(datasetContainer, SWT.SINGLE | SWT.BORDER);
        GridData gridData3 = new GridData(GridData.FILL_HORIZONTAL);
        memberNameText.setLayoutData(gridData3);
		// Member names are capped at eight characters, the same length initMemeberName truncates
		// to.
		memberNameText.setTextLimit(8);
        memberNameText.addModifyListener(new ModifyListener()
        {
            public void modifyText(ModifyEvent e) {
                updateWidgetEnablements();
                dialogChanged();
            }
        });
        // Repeats the member-name derivation now that memberNameText exists; the call from the
        // path listener during createSqlFileControl skipped it.
        if (sqlFile != null) {
            initMemeberName();
		}
    }

	/**
	 * Derives the member from sqlFile's name: it upper-cases the name, cuts it at the last ".sql"
	 * in any case, and keeps at most eight characters. For example, "createTables.sql" becomes
	 * "CREATETABLES" and then "CREATETA". Because the path listener calls it, changing the path
	 * replaces any member the user typed.
	 */
	private void initMemeberName()
	{
		if (sqlFile == null) {
			return;
		}
		String tempMem = sqlFile.getName().toUpperCase();

		// The search runs on a lower-cased copy so that ".SQL" is found, while the cut applies to
		// the upper-cased name. The last occurrence counts, so "a.sql.bak" becomes "A".
		if (tempMem.toLowerCase().lastIndexOf(".sql") > -1) { //$NON-NLS-1$
			tempMem = tempMem.substring(0, tempMem.toLowerCase().lastIndexOf(".sql")); //$NON-NLS-1$
		}
		if (tempMem.length() > 8 ) {
			tempMem = tempMem.substring(0, 8);
		}
		if (memberNameText != null) {
			memberNameText.setText(tempMem);
		}
	}

    /**
     * Validates the SQL file path and the dataset and member fields.
     */
    private void dialogChanged()
    {
        // Checks run in this order: empty path (prompt), wrong extension (error), unresolvable or
        // missing file (error), empty dataset (prompt), empty member (prompt). Only when every
        // check passes are the messages cleared. A prompt also marks the page incomplete, through
        // updateMessage.
        String sqlFileString = sqlFilePathText.getText().trim();

        if (sqlFileString.length() == 0) {
			updateMessage(Messages.ExportSqlWizardFirstPage_19);
            return;
        }

        ValidationMessage typeMessage = validateFileType(sqlFileString);
        if (typeMessage == null) {
            {
                IPath curPath = new Path(sqlFileString);
                // A bare name is taken relative to the selected project. For example, "a.sql" with
                // curProjectPath "/P" becomes "/P/a.sql", because getFile on the workspace root
                // needs a project segment followed by the file.
                if (curPath.segmentCount() == 1) {
					if (curProjectPath == null) {
						updateError(Messages.ExportSqlWizardFirstPage_23);
						return;
					} else {
						curPath = new Path(new StringBuffer().append(curProjectPath).append('/').append(sqlFileString).toString());
					}
				}
                // Only an existing workspace file replaces sqlFile; a path that does not exist
                // leaves sqlFile at its earlier value and shows an error.
                if (ResourcesPlugin.getWorkspace().getRoot().getFile(curPath).exists()) {
                    sqlFile = ResourcesPlugin.getWorkspace().getRoot().getFile(curPath);
                    // The null checks cover calls made before createDestinationControl has built
                    // these fields.
                    if (datasetNameText != null && datasetNameText.getText().length() == 0 ) {
						updateMessage(Messages.ExportSqlWizardFirstPage_25);
						return;
					}
					if (memberNameText != null && memberNameText.getText().length() == 0 ) {
						updateMessage(Messages.ExportSqlWizardFirstPage_26);
						return;
					}
					updateError(null);
                } else {
					updateError(Messages.ExportSqlWizardFirstPage_23);
				}
            }
        } else {
			updateError(typeMessage.getMessage());
		}
    }

    /**
     * Whether the file named may be exported: null if so, else why not. The extension is what
     * follows the last dot ("a.sql" and "a.b.sql" pass, "a" does not).
     */
    protected ValidationMessage validateFileType(String sFqlFilePath) {
        int pos = sFqlFilePath.lastIndexOf('.');
        if (pos != -1 && sFqlFilePath.substring(pos + 1).equalsIgnoreCase("sql")) { //$NON-NLS-1$
            return null;
        }
        return new ValidationMessage(Messages.ExportSqlWizardFirstPage_21);
    }

    /**
     * The files the browse dialog offers.
     */
    protected void setFileFilter(ResourceChooserDialog dialog) {
        // Both spellings are listed so that upper- and lower-case extensions are offered.
        dialog.setFileFilter(new String[] { "sql", "SQL" }); //$NON-NLS-1$ //$NON-NLS-2$
    }

	/**
	 * Host, user and password are tested in that order. The first empty one sets a prompt,
	 * disables the dataset browse button and marks the page incomplete. When all three are filled,
	 * the messages are cleared and browsing is enabled, whatever the file and dataset state is.
	 */
	private void updateWidgetEnablements()
	{
		if (hostAddressCombo.getText().length() == 0) {
			updateMessage(Messages.ExportSqlWizardFirstPage_27);
			datasetBrowseButton.setEnabled(false);
			return;
		}
		if (userIdText.getText().length() == 0) {
			updateMessage(Messages.ExportSqlWizardFirstPage_28);
			datasetBrowseButton.setEnabled(false);
			return;
		}
		if (userPasswordText.getText().length() == 0) {
			updateMessage(Messages.ExportSqlWizardFirstPage_29);
			datasetBrowseButton.setEnabled(false);
			return;
		}
		updateError(null);
		datasetBrowseButton.setEnabled(true);
	}

    /**
     * Protected, so subclasses may build the overwrite checkbox differently. When it is selected,
     * executeUpload overwrites an existing member without asking.
     */
    protected void createOverwriteCheckbox(Composite parent) {
        overwriteCheckbox = new Button(parent, SWT.CHECK);
		overwriteCheckbox.setText(Messages.ExportSqlWizardFirstPage_30);
        overwriteCheckbox.setFont(parent.getFont());
    }

	/**
	 * Uses the standard sqlfile selection dialog to choose the script file to export.
	 */
	final void handleSqlFileBrowse() {
		// The chooser is rooted at the workspace root and opens at curProjectPath; setFileFilter
		// narrows what it lists.
		ResourceChooserDialog dialog= new ResourceChooserDialog(getShell(), ResourcesPlugin.getWorkspace().getRoot(),false, curProjectPath, true);
		setFileFilter(dialog);
		// A selection is accepted as soon as any element is an IFile. Any exception while checking
		// maps to the same rejection message.
		dialog.setValidator(new IDataSelectionValidator()
		{
			public String isValid(IStructuredSelection selection) {
				try {
					boolean filterMatch =  false;
					Iterator iter = selection.iterator();
					while (iter.hasNext()) {
						if (iter.next() instanceof IFile) {
							filterMatch = true;
						}
					}
					if (filterMatch) {
						return null;
					} else {
						return Messages.ExportSqlWizardFirstPage_33;
					}
				} catch (Exception e) {
					return Messages.ExportSqlWizardFirstPage_33;
				}
			}
		});
		// Only the first element of the first result is used. Setting its full path into the text
		// fires the path listener, which validates the path and sets the member name.
		if (dialog.open()== Window.OK) {
			Object[] curResultArray= dialog.getResult();
			if (curResultArray==null) {
				return;
			}
			IStructuredSelection fTableSelection = (IStructuredSelection) curResultArray[0];
			sqlFilePathText.setText(((IResource)fTableSelection.getFirstElement()).getFullPath().toOSString());
		}
	}

    protected void handleDatasetBrowse()
    {
        // The last directory saved by a browse is reused, or an empty start. With an empty start,
        // getDatasetList fills in the server's current directory.
        String workingDir = restoreWorkingDirectory();
        workingDir = (workingDir == null ? "" : workingDir); //$NON-NLS-1$
        StringBuffer enteredDirectory = new StringBuffer(workingDir);
        // get dataset list
        String datasetList = getDatasetList(enteredDirectory);
        // Null means the listing failed and updateError already shows why. The dialog is skipped,
        // but the widget values are still saved.
        if (datasetList != null) {
            String hostAddress = hostAddressCombo.getText();
            String userId = userIdText.getText();
            String password = userPasswordText.getText();
            CacExportFtpDialog dialog = new CacExportFtpDialog(
                getShell(), 
                hostAddress.trim(),
                userId.trim(),
                password.trim(),
                FtpBrowseUtilities.parseDatasetList(datasetList.trim(), "", enteredDirectory.toString(), false), //$NON-NLS-1$
                enteredDirectory.toString());
            dialog.open();
            String selectedDataSet = dialog.getSelectedDir();
            if (selectedDataSet != null) {
                datasetNameText.setText(selectedDataSet);
            }
            // The directory the user ended in is saved, so the next browse starts there.
            saveWorkingDirectory(dialog.getWorkingDirectory());
        }
        // save control values in dialog settings
        saveWidgetValues();
    }

	/**
	 * Saves all the control values in the dialog settings.
	 */
	protected void saveWidgetValues() {
		// Every value goes under an "ExportReferenceSelectionPage." key. STORE_SET tells
		// restoreWidgetValues that the other keys have been written.
		IDialogSettings settings = getDialogSettings();
		// store normal variables
		settings.put("ExportReferenceSelectionPage.STORE_SET", true); //$NON-NLS-1$

		// store combo boxes
		String[] hostNames = settings.getArray("ExportReferenceSelectionPage.HOST_NAMES"); //$NON-NLS-1$
		if (hostNames == null) {
			hostNames = new String[]{};
		}
		// The current host moves to the front of the saved history; for example, ["b","a"] with
		// host "a" becomes ["a","b"].
		hostNames = addToHistory(hostNames, hostAddressCombo.getText());
		settings.put("ExportReferenceSelectionPage.HOST_NAMES", hostNames); //$NON-NLS-1$

		settings.put("ExportReferenceSelectionPage.USER_ID", userIdText.getText()); //$NON-NLS-1$

		//Only store password, if they checked the save password checkbox
		if (savePasswordCheckbox.getSelection()) {
			// The password is kept only when the checkbox is selected. Otherwise any earlier
			// stored value is overwritten.
			settings.put("ExportReferenceSelectionPage.PASSWORD", userPasswordText.getText()); //$NON-NLS-1$
		} else {
			// clear the password from settings if the save box is not checked.
			settings.put("ExportReferenceSelectionPage.PASSWORD", ""); //$NON-NLS-1$ //$NON-NLS-2$
		}

		settings.put("ExportReferenceSelectionPage.SAVE_PASSWORD", savePasswordCheckbox.getSelection()); //$NON-NLS-1$

		settings.put("ExportReferenceSelectionPage.DATASET_PATH", datasetNameText.getText().trim()); //$NON-NLS-1$
	}

	/**
	 * Restores all the control values from the dialog settings.
	 */
	protected void restoreWidgetValues() {
		// retrieve normal variables
		IDialogSettings settings = getDialogSettings();
		// Nothing is restored until saveWidgetValues has run once. It writes every key read below
		// together with this flag, so those keys are present here.
		if (!settings.getBoolean("ExportReferenceSelectionPage.STORE_SET")) { //$NON-NLS-1$
			return;
		}

		// restore combo boxes
		String[] items = settings.getArray("ExportReferenceSelectionPage.HOST_NAMES"); //$NON-NLS-1$
		if (items != null) {
			for (int i = 0; i < items.length; i++) {
				hostAddressCombo.add(items[i]);
			}
			// The first entry is the most recent host, because addToHistory inserts at index zero.
			hostAddressCombo.select(0);
		}

		userIdText.setText(settings.get("ExportReferenceSelectionPage.USER_ID")); //$NON-NLS-1$
		userPasswordText.setText(settings.get("ExportReferenceSelectionPage.PASSWORD")); //$NON-NLS-1$

		savePasswordCheckbox.setSelection(settings.getBoolean("ExportReferenceSelectionPage.SAVE_PASSWORD")); //$NON-NLS-1$
		// Setting the dataset fires its listener and so dialogChanged, which relies on
		// createSqlFileControl having run before this.
		datasetNameText.setText(settings.get("ExportReferenceSelectionPage.DATASET_PATH")); //$NON-NLS-1$
	}

	/**
	 * Adds an entry to a history, while taking care of duplicate history items
	 * and excessively long histories.  The assumption made is that all histories
	 * should be of length <code>COMBO_HISTORY_LENGTH</code>.
	 *
	 * @param history the current history
	 * @param newEntry the entry to add to the history
	 */
	protected String[] addToHistory(String[] history, String newEntry) {
		// The fixed-size list from Arrays.asList is copied into an ArrayList so the overload can
		// insert and remove; the caller's array is left unchanged.
		ArrayList l = new ArrayList(Arrays.asList(history));
		addToHistory(l, newEntry);
		String[] r= new String[l.size()];
		l.toArray(r);
		return r;
	}

	/**
	 * Adds an entry to a history, while taking care of duplicate history items
	 * and excessively long histories.  The assumption made is that all histories
	 * should be of length <code>COMBO_HISTORY_LENGTH</code>.
	 *
	 * @param history the current history
	 * @param newEntry the entry to add to the history
	 */
	protected void addToHistory(List history, String newEntry) {
		// remove uses equals, so a repeated entry moves to the front instead of appearing twice.
		// For example, with a limit of 5, ["a","b","c","d","e"] plus "f" becomes
		// ["f","a","b","c","d","e"] and is then cut to ["f","a","b","c","d"]. Adding "c" instead
		// gives ["c","a","b","d","e"].
		history.remove(newEntry);
		history.add(0, newEntry);

		// since only one new item was added, we can be over the limit
		// by at most one item
		if (history.size() > COMBO_HISTORY_LENGTH) {
			history.remove(COMBO_HISTORY_LENGTH);
		}
	}

	/**
	 * Shows an error, clears any prompt, and marks the page complete only when the error is null.
	 */
	private void updateError(String errorMessage)
	{
		setErrorMessage(errorMessage);
		setMessage(null);
		setPageComplete(errorMessage == null);
	}

	/**
	 * Shows a prompt and clears any error. A non-null prompt marks the page incomplete, because
	 * prompts stand for missing input.
	 */
	private void updateMessage(String infoMessage)
	{
		setMessage(infoMessage);
		setErrorMessage(null);
		setPageComplete(infoMessage == null);
	}
	/**
	 * overwrites superclass's method, as additional local fields must first be set and checked
	 */
	public boolean isPageComplete()
	{
		// The override does not read the flag that setPageComplete stores. It reports complete
		// exactly when all six fields are non-empty, so setPageComplete only serves to refresh the
		// wizard's buttons.
		if (hostAddressCombo.getText().length() > 0 &&
			userIdText.getText().length() > 0 &&
			userPasswordText.getText().length() > 0 &&
			datasetNameText.getText().length() > 0 &&
			memberNameText.getText().length() > 0 &&
			sqlFilePathText.getText().length() > 0) {
			return true;
		} else {
			return false;
		}
	}

    /**
     * Resolves the typed host to its numeric address and runs "ls -l" through DoFtp in the given
     * directory. If the directory buffer was empty, the server's working directory is appended to
     * it for the caller. Any failure shows an error, is logged to the plugin and returns null.
     */
    private String getDatasetList(StringBuffer workingDir)
    {
        String hostAddress = hostAddressCombo.getText();
		String userId = userIdText.getText();
		String password = userPasswordText.getText();

        DoFtp doFtp;
        String datasetList = null;
        try {
            InetAddress remotehostInfo = InetAddress.getByName(hostAddress);
            remotehostInfo.getHostName();
            // DoFtp receives the resolved numeric address rather than the name typed into the
            // combo.
            hostAddress = remotehostInfo.getHostAddress();
            doFtp = new DoFtp();
            datasetList = doFtp.cdExecute(hostAddress.trim(), userId.trim(), password.trim(), "ls -l", null, null, workingDir.toString()); //$NON-NLS-1$
            if (workingDir.length() == 0) {
                workingDir.append(doFtp.getWorkingDirectory());
            }
        } catch (UnknownHostException uhe) {
            updateError(uhe.getMessage());
            // Log the error
            DB2CACUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, uhe.getMessage(), uhe);
            return null;
        } catch (Exception ex) {
            updateError(ex.getMessage());
            // Log the error
            DB2CACUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
            return null;
        }
        return datasetList;
    }

	/**
	 * Returns null until saveWorkingDirectory has run once, because FTP_STORE_SET is only written
	 * there.
	 */
	private String restoreWorkingDirectory() {
		IDialogSettings settings = getDialogSettings();
		if (settings.getBoolean("ExportReferenceSelectionPage.FTP_STORE_SET")) { //$NON-NLS-1$
			String workingDir = settings.get("ExportReferenceSelectionPage.WORKING_DIR"); //$NON-NLS-1$
			return workingDir;
        }
        return null;
    }

	private void saveWorkingDirectory(String workingDir) {
		IDialogSettings settings = getDialogSettings();
		settings.put("ExportReferenceSelectionPage.FTP_STORE_SET", true); //$NON-NLS-1$
		settings.put("ExportReferenceSelectionPage.WORKING_DIR", workingDir); //$NON-NLS-1$
    }

    /**
     * Lists the dataset, asks about overwriting if the member exists, rewrites the script's line
     * endings, uploads it and saves the widget values. It returns false on cancel or on a failed
     * upload, and true on success or when the user declines to overwrite.
     */
    public boolean executeUpload(IProgressMonitor monitor)
    {
        StringBuffer workingDir;
        boolean ok = true;
		boolean updateSQLfile = true;
        String memberValue = memberNameText.getText().trim();
        // The progress steps of 300, 300 and 500 units assume the caller began the task with a
        // matching total.
        monitor.subTask(memberValue);
        monitor.worked(300);
        String datasetPath = datasetNameText.getText().trim();
        // The dataset is wrapped in single quotes after any quotes inside it become spaces and are
        // trimmed. For example, both "USER.SQL" and "'USER.SQL'" become "'USER.SQL'".
        datasetPath = new StringBuffer("'").append(datasetPath.replace('\'', ' ').trim()).append("'").toString(); //$NON-NLS-1$ //$NON-NLS-2$
        workingDir = new StringBuffer(datasetPath);

        /*
        1. check if memName exists in the datasetpath
        2. if exists, check overwrite
        3. if overwrite, send ftp upload command
        4. if overwrite is false, stop
        Else (memname not exists)
        1. send ftp upload command
        */

        // "ls -l" the datasetpath to get existing mem name
        String output = null;
        // A trailing ".sql" in any case is dropped from the member, so "A.sql" becomes "A".
        if (memberValue.toLowerCase().lastIndexOf(".sql") > -1) { //$NON-NLS-1$
            memberValue = memberValue.substring(0, memberValue.toLowerCase().lastIndexOf(".sql")); //$NON-NLS-1$
        }
        // check if memberValue is in the existing mem name list
        output = getDatasetList(workingDir);
        Vector memberList = getMembersList(output);
		monitor.worked(300);

        // Matching is exact and case-sensitive against the names parsed from the listing.
        int found = memberList.indexOf(memberValue);
        // get overwrite choice
		if (!overwriteCheckbox.getSelection() && found > -1 ) {
			String askOverwrite = queryOverwrite(memberValue, workingDir.toString());
            if (askOverwrite.equals(YES) || askOverwrite.equals(ALL)) {
                updateSQLfile = true;
            } else if (askOverwrite.equals(NO)) {
                updateSQLfile = false;
            } else if (askOverwrite.equals(NO_ALL)) {
                updateSQLfile = false;
            } else if (askOverwrite.equals(CANCEL)) {
                return false;
            }
        }

        if (updateSQLfile) {
			// Line endings are rewritten in the local file before every upload.
			checkCarriageReturn();
			StringBuffer lengthBuf = new StringBuffer();
            // do upload
            output = uploadFile(memberValue, workingDir.toString(), lengthBuf, monitor);
            monitor.worked(500);
            if (output != null) {
                // Success is judged by the byte count that uploadFile put in lengthBuf. A positive
                // count shows the server output as information. An empty or zero count shows the
                // output as an error.
                if (lengthBuf.length() > 0 && Integer.parseInt(lengthBuf.toString()) > 0) {
					ClassicConstants.showInformationMessage(Messages.ExportSqlWizardFirstPage_37,
                                       output, getShell());
                } else {
                    updateError(output);
                    ok = false;
                }
            } else {
                ok = false;
            }
        }
        monitor.done();
        // Values are saved after any attempt that gets here; a cancel returns earlier without
        // saving.
        saveWidgetValues();
        return ok;
    }

	/**
	 * Rewrites the SQL file so that every line ends with CR LF.
	 */
	private void checkCarriageReturn()
	{
		// readLine strips "\n", "\r" or "\r\n", and each line is written back followed by "\r\n".
		// For example, "a\nb" becomes "a\r\nb\r\n", so the last line gains an ending too. Both
		// reading and writing use the platform's default charset, and an IOException is only
		// logged, so the upload still goes ahead.
		FileReader fr = null;
		FileWriter fw = null;
		BufferedReader br = null;
		StringBuffer buf = new StringBuffer();
		String line = null;
		try {
			String filePath = sqlFile.getLocation().toOSString();
			fr = new FileReader(filePath);
			br = new BufferedReader(fr);
			do {
				line = br.readLine();
				if (line != null) {
					buf.append(new StringBuffer().append(line).append("\r\n").toString()); //$NON-NLS-1$
				}
			}while (line != null);
			br.close();
			fr.close();
			fw = new FileWriter(filePath);
			fw.write(buf.toString());
			fw.flush();
			fw.close();
		} catch (IOException ioe) {
			DB2CACUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, ioe.getMessage(), ioe);
		} finally {
			fr = null;
			br = null;
			buf = null;
			fw = null;
		}
	}

    /**
     * Splits the listing on '\r'. The first line's first token must be "Name", or an empty list is
     * returned. Each later line adds its first token. The leading '\n' of each line is skipped by
     * StringTokenizer's default delimiters, and text after the last '\r' is ignored. For example,
     * "Name VV.MM\r\nMEM1 01.00\r\n" yields ["MEM1"].
     */
    private Vector getMembersList(String membersInfo)
    {
        boolean header = true;
        Vector memberList = new Vector();
        if (membersInfo == null) {
            return memberList;
        }
        StringBuffer curText = null;
        String curLine = null;
        int len = membersInfo.length();
        curText = new StringBuffer();
        for (int i = 0; i < len; i++) {
            if (membersInfo.charAt(i) != '\r') {
                curText.append(membersInfo.charAt(i));
            } else {
                if(header) {  // the first line must be the "Name" header
                    curLine = new String(curText);
                    StringTokenizer st = new StringTokenizer(curLine);
                    String firstToken = st.nextToken();
                    if (! firstToken.equals("Name")) { //$NON-NLS-1$
						return memberList; // not a valid member list
					}
                    header = false;
                } else {
                    curLine = new String(curText);
                    StringTokenizer st = new StringTokenizer(curLine);
                    memberList.add(st.nextToken());
                }
                curText = new StringBuffer();
            }
        }
        return memberList;
    }

    public String queryOverwrite(String mName, String dsName){
        // Button labels and the answers below share index order, so the return code indexes
        // straight into the answers; for example, code 1 maps to ALL.
        String [] buttonLabels = new String[]{IDialogConstants.YES_LABEL,IDialogConstants.YES_TO_ALL_LABEL,IDialogConstants.NO_LABEL,IDialogConstants.NO_TO_ALL_LABEL,IDialogConstants.CANCEL_LABEL};

        String [] conversion = new String[]{YES, ALL, NO, NO_ALL, CANCEL};
        String queryStr = NLS.bind(Messages.ExportSqlWizardFirstPage_38, new Object[]{mName, dsName});
        final MessageDialog dialog = new MessageDialog(this.getContainer().getShell(), IDEWorkbenchMessages.Question, null,
                                                           queryStr, MessageDialog.QUESTION, buttonLabels, 0);

        // syncExec runs the modal dialog on the display thread and waits, so this method can also
        // be called from a worker thread.
        getControl().getDisplay().syncExec(new Runnable() {
            public void run() {
                dialog.open();
            }});

        int clicked = dialog.getReturnCode();
        // A negative return code, as when the dialog is closed without a button, maps to CANCEL.
        return clicked < 0 ? CANCEL : conversion[clicked];
    }

    /**
     * Returns text for the caller to show: the DoFtp output, an exception message, or the file
     * name followed by a message when the file is not accessible. The byte count goes into
     * lengthBuf only when the store completes without an exception.
     */
    private String uploadFile(String memberValue,
                              String datasetPath,
                              StringBuffer lengthBuf,
                              IProgressMonitor monitor)
    {
        String output = null;
		if (sqlFile.isAccessible()) {
            String hostAddress = hostAddressCombo.getText();
            String userId = userIdText.getText();
			String password = userPasswordText.getText();
			String localSqlFile = sqlFile.getLocation().toOSString();
			DoFtp doFtp;
			try {
				InetAddress remotehostInfo = InetAddress.getByName(hostAddress);
				remotehostInfo.getHostName();
				hostAddress = remotehostInfo.getHostAddress();
				doFtp = new DoFtp();
				// The member and the quoted dataset are passed through for the "stor" command, and
				// the host is resolved the same way getDatasetList resolves it.
				output = doFtp.cdExecute(hostAddress.trim(), userId.trim(), password.trim(), "stor", localSqlFile, memberValue, datasetPath); //$NON-NLS-1$
                monitor.subTask(output);
                lengthBuf.append((new Integer(doFtp.getTotalBytes())).toString());
			} catch (UnknownHostException uhe) {
				output = uhe.getMessage();
			} catch (Exception ex) {
				output = ex.getMessage();
			}
		} else {
			output = new StringBuffer(sqlFile.toString()).append(Messages.ExportSqlWizardFirstPage_40).toString();
		}
		return output;
	}
}
