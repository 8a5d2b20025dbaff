/*
 * Browses datasets on a remote host over FTP so the user can pick one. The dialog opens with a
 * caller-supplied directory and dataset list. Pressing Go or Return runs executeGo, which
 * normalizes the directory text and fetches a new list through FtpBrowseUtilities inside a
 * progress dialog. Choosing the ".." entry climbs to the parent directory and fetches again, while
 * choosing any other entry records it in selectedDir and enables OK. After close, getSelectedDir
 * returns the chosen entry in single quotes, and getWorkingDirectory returns the trimmed directory
 * text captured on OK or Cancel.
 */
package com.ibm.datatools.db2.cac.ui.dialogs;

import com.ibm.datatools.cac.common.ExtendedDialog;
import com.ibm.datatools.cac.common.FieldHandler;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.db2.cac.ftp.FtpBrowseUtilities;
import com.ibm.datatools.db2.cac.ftp.SearchDatasetValidationRule;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.db2.cac.internal.ui.util.ResourceLoader;

import java.util.ArrayList;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

public class CacExportFtpDialog extends ExtendedDialog {
	private static final String DIALOG_HELP_ID = "export_browse_datase_description";

	private Text workingDirectoryText = null;
	private List datasetsList = null;
	private Button goButton = null;
	private Label progressLabel = null;

	/**
	 * Connection details passed unchanged to every FtpBrowseUtilities.retrieveDatasetList call.
	 */
	private String hostName = null;
	private String userName = null;
	private String password = null;
	/**
	 * Backing list for the list widget; starts as the caller's list and is replaced by each fetch.
	 */
	private ArrayList<String> datasetList = null;
	/**
	 * Last directory queried, uppercased and unquoted by executeGo; ".." navigation computes the
	 * parent from this value, not from the text box.
	 */
	private String currentWorkingDir = null;
	/**
	 * Trimmed directory text captured when the dialog closes through OK or Cancel.
	 */
	private String workingDir = null;
	/**
	 * Entry chosen in the list; null until a non-".." entry is selected, and reset after each
	 * non-empty fetch.
	 */
	private String selectedDir = null;
	/**
	 * Holds the monitor of the running fetch while executeGo's operation executes.
	 */
	private IProgressMonitor monitor = null;

	public CacExportFtpDialog(Shell parentShell, String host, String user, String pwd, ArrayList<String> list, String dir) {
		super(parentShell);
		setShellStyle(SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL | SWT.RESIZE);
		this.hostName = host;
		this.userName = user;
		this.password = pwd;
		this.datasetList = list;
		this.currentWorkingDir = dir;		
	}

	protected Control createDialogArea(Composite parent) {

		// set the title bar text
		getShell().setText(NLS.bind(Messages.CacExportFtpDialog_1, new Object[]{hostName}));

		// create a composite with standard margins and spacing
		Composite parentComposite = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginHeight = convertVerticalDLUsToPixels(7);
		gridLayout.marginWidth = convertHorizontalDLUsToPixels(7);
		gridLayout.verticalSpacing = convertVerticalDLUsToPixels(4);
		gridLayout.horizontalSpacing = convertHorizontalDLUsToPixels(4);
		gridLayout.makeColumnsEqualWidth = true;
		gridLayout.numColumns = 1;
		// This later assignment replaces the DLU-based vertical spacing set above, leaving 9
		// pixels.
		gridLayout.verticalSpacing = 9;

		parentComposite.setLayout(gridLayout);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.widthHint = 350;
		data.heightHint = 400;
		parentComposite.setLayoutData(data);

		Composite container1 = new Composite(parentComposite, SWT.NONE);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		GridLayout gl = new GridLayout();
		gl.numColumns = 3;
		container1.setLayout(gl);
		container1.setLayoutData(gd);

		//
		// Query Label
		//
		Label workingDirectoryLabel = new Label(container1, SWT.NONE);
		workingDirectoryLabel.setText(Messages.CacExportFtpDialog_2);
		workingDirectoryLabel.setLayoutData(new GridData());

		//
		// Query Text
		//
		workingDirectoryText = new Text(container1, SWT.BORDER | SWT.SINGLE);
		data = new GridData(GridData.FILL_HORIZONTAL);
		workingDirectoryText.setLayoutData(data);
		workingDirectoryText.setEnabled(true);
		// currentWorkingDir must be non-null here, since SWT Text.setText rejects null.
		workingDirectoryText.setText(this.currentWorkingDir);
		workingDirectoryText.addModifyListener(new DatasetTextModifyListener());
		workingDirectoryText.addTraverseListener(new DatasetTextTraverseListener());

		//
		// Go Button
		//
		goButton = new Button(container1, SWT.PUSH | SWT.RIGHT);
		goButton.setImage(ResourceLoader.INSTANCE.queryImage("run.gif"));
		goButton.addSelectionListener(new GoSelectionListener());

		// SearchDatasetValidationRule checks the directory text, and executeGo refuses to query
		// until it passes.
		FieldHandler.createDecorator(getFieldHandler(), null, workingDirectoryText, new SearchDatasetValidationRule());
		FieldHandler.adjustForRequiredIcon(goButton);

		//
		// Datasets Label
		//
		Label datasetsLabel = new Label(parentComposite, SWT.NONE);
		datasetsLabel.setText(Messages.CacExportFtpDialog_3);
		data = new GridData(GridData.FILL_HORIZONTAL);
		datasetsLabel.setLayoutData(data);

		//
		// Datasets List
		//
		datasetsList = new List(parentComposite, SWT.BORDER | SWT.SINGLE | SWT.V_SCROLL | SWT.H_SCROLL);
		GridData spec = new GridData(GridData.FILL_BOTH);
		datasetsList.setLayoutData(spec);
		datasetsList.addSelectionListener(new DatasetSelectionListener());

		//
		// Progress Label
		//
		progressLabel = new Label(parentComposite, SWT.NONE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		progressLabel.setLayoutData(gd);
		gd.horizontalSpan = 2;                                     
		progressLabel.setText(Messages.CacExportFtpDialog_4);
		progressLabel.setVisible(false);
		
		// The OK button does not exist yet because JFace creates the button bar after the dialog
		// area, so this call only updates Go; initializeBounds disables OK separately.
		// initDatasetList shows the caller's list, which must be non-null.
		validateButtons();
	    initDatasetList();
		return parentComposite;
	}

	protected void executeGo() {
		FieldHandler fhandler = getFieldHandler();
		if (!fhandler.validateInput(true)) {
			return;
		}

		// Normalizes the query: "'user.data '" becomes "USER.DATA" after uppercasing, dropping
		// quotes and trimming.
		currentWorkingDir = workingDirectoryText.getText().toUpperCase();
		//
		// Remove single quotes.
		//
		currentWorkingDir = currentWorkingDir.replace("'", "").trim();
		// A final copy is needed so the anonymous operation below can read it.
		final String thisQuery = currentWorkingDir;
		//
		// Define progress dialog operation
		//
		WorkspaceModifyOperation operation = new WorkspaceModifyOperation() {
			protected void execute(IProgressMonitor progMon) {
				monitor = progMon;
				try {
					//
					// Connect
					//
					monitor.beginTask(Messages.FTP_DIALOG_PPOGRESS_CONNECTING, 50);
					monitor.setTaskName(Messages.FTP_DIALOG_PPOGRESS_CONNECTING);
					monitor.worked(10);
					// The monitor is passed through so the retrieval can report its own progress
					// against the 50-unit task begun above.
					datasetList = FtpBrowseUtilities.retrieveDatasetList(hostName, 
							                                             userName, 
							                                             password, 
							                                             thisQuery,                                                                              
							                                             monitor,
							                                             true);

					// Only a non-empty result replaces the entries shown; a null or empty one
					// leaves the old entries on screen. Clearing selectedDir stops a selection
					// from the previous list from being returned.
					if ( (datasetList != null) && (datasetList.size() > 0) ) {
						initDatasetList ();
						selectedDir = null;
						validateButtons();
					}
				} catch(Exception ex) {
					// Any failure is shown in a warning box and traced, and the displayed list is
					// left as it was.
					MessageBox message = new MessageBox(getShell(), SWT.OK | SWT.ICON_WARNING);
					message.setText(Messages.CacExportFtpDialog_13);
					message.setMessage(ex.toString());
					message.open();
					LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
					return;
				} finally {
					monitor.done();
				}
			}
		};

		//
		// Run progress monitor dialog
		//
		try {
			ProgressMonitorDialog dialog = new ProgressMonitorDialog(getShell());
			// With fork false the operation runs on the UI thread, which is why it can refill the
			// list and open a MessageBox directly; cancelable false offers no cancellation.
			dialog.run(false, false, operation);
		} catch (Exception ex) {
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.window.Window#initializeBounds()
	 */
	protected void initializeBounds() {
		super.initializeBounds();
		// The buttons exist only from this point, so OK is relabelled here and disabled until a
		// dataset is selected.
		getButton(IDialogConstants.OK_ID).setText(Messages.CacExportFtpDialog_6);
		getButton(IDialogConstants.CANCEL_ID).setText(Messages.CacExportFtpDialog_7);
		getButton(IDialogConstants.OK_ID).setEnabled(false);
		ClassicConstants.setInfopopHelp(getShell().getChildren(), "browse_remote");
	}

	private void initDatasetList () {
		datasetsList.removeAll();
		String [] emptyArray = new String[0];
		// Passing a zero-length array lets toArray allocate a String[] of the right size.
		datasetsList.setItems(datasetList.toArray(emptyArray));
	}

	protected void okPressed() {
		// OK is ignored until a dataset other than ".." has been chosen.
		if ( (selectedDir != null) && (selectedDir.length() > 0) ) {
			workingDir = workingDirectoryText.getText().trim();    
			super.okPressed();	
		}
	}

	public String getWorkingDirectory() {
		return workingDir;
	}

	protected void cancelPressed() {
		// Capturing the directory on Cancel too lets the caller read back where the user browsed.
		workingDir = workingDirectoryText.getText().trim();    
		super.cancelPressed();
	}

	public String getSelectedDir() {
		if (selectedDir != null) {
			// For example, a selection of USER.DATA is returned as 'USER.DATA'.
			return "'"+selectedDir+"'";
		}
		else {
			return null;
		}
	}

	/**
	 * Go is enabled only for non-blank directory text, and OK only while the list has a selection.
	 * The OK null check matters because this also runs from createDialogArea before the button bar
	 * exists.
	 */
	private void validateButtons () {
		if (goButton != null) {
			if ( workingDirectoryText.getText().trim().length() > 0) {
				goButton.setEnabled (true);
			} else {
				goButton.setEnabled (false);
			}
		}
		if (this.getButton(IDialogConstants.OK_ID) != null) {
			if (datasetsList.getSelectionCount() > 0) {
				this.getButton(IDialogConstants.OK_ID).setEnabled(true);
			}
			else {
				this.getButton(IDialogConstants.OK_ID).setEnabled(false);
			}
		}
	}

	public String getHelpId() {
		return DIALOG_HELP_ID;
	}
	
	//
	// Inner Class.
	//
	private class DatasetTextModifyListener implements ModifyListener {
		public DatasetTextModifyListener() {
		}

		public void modifyText(ModifyEvent e) {
			validateButtons();
		}
	}

	//
	// Inner Class.
	//
	private class DatasetTextTraverseListener implements TraverseListener {
		public DatasetTextTraverseListener() {
		}

		public void keyTraversed(TraverseEvent e) {
			switch (e.detail) {
			// Setting doit to false consumes Return, so it runs the query instead of triggering
			// the dialog's default button.
			case SWT.TRAVERSE_RETURN: {
				e.doit = false;
				executeGo();
			}
			break;
			}
		}
	}

	//
	// Inner Class.
	//
	private class GoSelectionListener extends SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			executeGo();
		}
	}

	//
	// Inner Class.
	//
	private class DatasetSelectionListener implements SelectionListener {
		public DatasetSelectionListener() {
		}

		public void widgetSelected(SelectionEvent e) {
			String[] selections = datasetsList.getSelection();
			if (selections == null || selections.length == 0) {
				getButton(IDialogConstants.OK_ID).setEnabled(false);
				return;
			} else {
				String selectedDirectory = selections[0];
				// ".." moves to the parent of the last queried directory and refills the list. It
				// leaves OK disabled because no real dataset is chosen.
				if ( ("..".equals(selectedDirectory) ) ) {
					String parentDirectory = FtpBrowseUtilities.getParentDirectory(currentWorkingDir);
					workingDirectoryText.setText(parentDirectory);
					executeGo();
					getButton(IDialogConstants.OK_ID).setEnabled(false);
					return;                    
				} else {
					selectedDir = selectedDirectory; 
					getButton(IDialogConstants.OK_ID).setEnabled(true);
				}
			}	
		}

		/**
		 * Default selection, such as a double-click, is handled exactly like a single selection.
		 */
		public void widgetDefaultSelected(SelectionEvent e) {
			widgetSelected(e);
		}
	}
}
