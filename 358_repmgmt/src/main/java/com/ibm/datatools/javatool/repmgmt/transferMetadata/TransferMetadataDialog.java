/*
 * Lets the user choose where metadata is transferred: either a runtime group and version inside a
 * DB2 repository connection, picked from a lazily loaded tree, or a .zip file path. The tree's
 * input is a RepositoryConnectionRoot built from the connection profiles that
 * getDSEConnectionsProfiles keeps. Selecting or expanding a node fills the name and version fields
 * from that node's path. Each change to the radio buttons, text fields or browse result reruns
 * checkAndEnableOK, which decides whether OK is enabled and, for a connection target, uses
 * checkRuntimeVersion to refuse an existing active version. okPressed copies the widget values
 * into plain fields, which callers read through the getters after the dialog closes.
 */
package com.ibm.datatools.javatool.repmgmt.transferMetadata;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.repmgmt.RepMgmtPlugin;
import com.ibm.datatools.javatool.repmgmt.ResourceLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Stack;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ILazyTreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.events.TreeEvent;
import org.eclipse.swt.events.TreeListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;

public class TransferMetadataDialog extends TitleAreaDialog {
	
	//PLUS UI plugin context id
	public final static String TRANSFER_METADATA_DIALOG_CONTEXT_ID = "com.ibm.datatools.javatool.plus.ui.transferMetadata_TransferMetadataDialog_contextId";
	
	/**
	 * Set by the tree selection handler from the RepositoryConnection segment of the selected
	 * node's path; reset to null at the start of every selection.
	 */
	private IConnectionProfile selectedConnection;
	private TreeViewer existingConnectionsList;
	private Button browseButton;
	private Button exportToFileSystemButton;
	private Button exportToConnectionButton;
	private Text filePath;
	private Text txtRuntimeGroupName;
	private Text txtRuntimeGroupVersion;
	/**
	 * These three strings are filled only in okPressed, so they stay null until OK has been
	 * pressed.
	 */
	private String filePathText;
	private String strRuntimeGroupName;
	private String strRuntimeGroupVersion;
	private Group appGroup;
	private Shell shell;
	/**
	 * Copied from the connection radio button in okPressed; read through isTransferToConnection.
	 */
	private boolean exportToConnection;
	/**
	 * Tree input built in createConnectionsListViewer; checkRuntimeVersion searches its children,
	 * and version checks are skipped while it is null.
	 */
	private RepositoryConnectionRoot root;

	
	/**
	 * Results of the most recent checkRuntimeVersion call; both are reset to false at the start of
	 * each call.
	 */
	private boolean isVersionExists;
	private boolean isVersionActive;
	
	public boolean isVersionActive()
	{
		return isVersionActive;
	}
	
	public boolean isVersionExists()
	{
		return isVersionExists;
	}
	
	public TransferMetadataDialog(Shell parentShell) {
		super(parentShell);
		// Kept as the parent for the overwrite message box and the file dialog.
		this.shell = parentShell;
	}

	/**
	 * Get the selected connection
	 * 
	 * @return target transfer connection
	 */
	public IConnectionProfile getConnection() {
		return this.selectedConnection;
	}

	/**
	 * Get the specified file path to transfer into
	 * 
	 * @return target transfer file
	 */
	public String getFilePath() {
		return filePathText;
	}
	
	public String getRuntimeGroupName() {
		return strRuntimeGroupName;
	}
	
	public String getRuntimeGroupVersion() {
		return strRuntimeGroupVersion;
	}

	/**
	 * Tells the user whether the task is save to a connection
	 * 
	 * @return save to a connection, false otherwise
	 */
	public boolean isTransferToConnection() {
		return exportToConnection;
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(PlusResourceLoader.Transfer_Metadata_Dialog_Title);
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		// OK starts disabled and is turned on only by checkAndEnableOK.
		getButton(OK).setEnabled(false);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		
		super.setTitle(PlusResourceLoader.Transfer_Metadata_Dialog_Area_Title);
		Composite container = (Composite) super.createDialogArea(parent);
		super.setMessage(PlusResourceLoader.Transfer_Metadata_Dialog_Area_Intro_Message);
		GridLayout containerLayout = new GridLayout(1, false);
		container.setLayout(containerLayout);
		
		// Ties the dialog area to the help context id above for context-sensitive help.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(container, TransferMetadataDialog.TRANSFER_METADATA_DIALOG_CONTEXT_ID);
		applyDialogFont(container);

		addDialogControls(container);

		return container;
	}

	@Override
	protected void okPressed() {

		// In the file branch the path is normalised and checked for overwrite before anything is
		// stored.
		if (exportToFileSystemButton.getSelection()) {
			filePathText = filePath.getText();

			// For example "out/meta" becomes "out/meta.zip"; the check is case-sensitive, so
			// "meta.ZIP" becomes "meta.ZIP.zip".
			if (!filePathText.endsWith(".zip"))
			{
				// Appends .zip to the file path if the user does not type it
				filePathText = filePathText + ".zip";
			}
			
			File file = new File(filePathText);
			if(file.exists()) {
				MessageBox messageBox = new MessageBox(shell, SWT.ICON_QUESTION
						| SWT.YES | SWT.NO);
				// Prompts user with a message box if transferring metadata to a file that already exists
				messageBox.setMessage(NLS.bind(PlusResourceLoader.Transfer_Metadata_Dialog_Target_File_Confirm_Overwrite, new String[] {filePathText}));
				messageBox.setText(PlusResourceLoader.Transfer_Metadata_Dialog_Target_File_Confirm_Overwrite_Dialog_Title);

				int response = messageBox.open();
				// Answering NO returns before super.okPressed, so the dialog stays open with the
				// user's input intact.
				if (response == SWT.NO) {
					return;
				}
			}
		}

		// Both fields are read and trimmed even when the file target is chosen.
		strRuntimeGroupName = txtRuntimeGroupName.getText().trim();
		strRuntimeGroupVersion = txtRuntimeGroupVersion.getText().trim();
		exportToConnection = exportToConnectionButton.getSelection();
		
		// Refreshes isVersionExists and isVersionActive so callers can read them after the dialog
		// closes; it does not stop OK here.
		if (isTransferToConnection() && root!= null)
		{
			checkRuntimeVersion();
		}
		
		super.okPressed();
	}

	private void addDialogControls(Composite container) {

		// The export group's listeners use the name and version fields, which exist only after
		// createApplicationInfoComposite runs, and the OK button, which the button bar creates
		// later, so they depend on no event firing while the controls are built.
		Composite exportToConnection = createExportToTargetComposite(container);
		GridData exportToConnectionData = new GridData(SWT.FILL,
				SWT.BEGINNING, true, true);
		exportToConnection.setLayoutData(exportToConnectionData);

		Composite applicationInfo = createApplicationInfoComposite(container);
		GridData applicationInfoData = new GridData(SWT.FILL,
				SWT.BEGINNING, true, true);
		applicationInfo.setLayoutData(applicationInfoData);

	}

	private Composite createExportToTargetComposite(Composite parent) {

		Group exportGroup = new Group(parent, SWT.NONE);
		exportGroup
				.setText(PlusResourceLoader.Transfer_Metadata_Dialog_Export_Target_Group_Label);
		GridLayout groupLayout = new GridLayout(1, false);
		exportGroup.setLayout(groupLayout);

		exportToConnectionButton = new Button(exportGroup, SWT.RADIO);
		// The connection target is the default; the file widgets are disabled at the end of this
		// method to match.
		exportToConnectionButton.setSelection(true);
		exportToConnectionButton
				.setText(PlusResourceLoader.Transfer_Metadata_Dialog_Connection_Radio_Button_Label);
		GridData exportToConnectionButtonLayoutData = new GridData(
				SWT.FILL, SWT.BEGINNING, true, true);
		exportToConnectionButton
				.setLayoutData(exportToConnectionButtonLayoutData);

		existingConnectionsList = createConnectionsListViewer(exportGroup);

		GridData existingConnectionsListLayoutData = new GridData(
				GridData.FILL_VERTICAL | GridData.FILL_HORIZONTAL);
		// Size hints give the tree a visible area of about 300 by 150 pixels before any items are
		// loaded.
		existingConnectionsListLayoutData.widthHint = 300;
		existingConnectionsListLayoutData.heightHint = 150;
		existingConnectionsListLayoutData.horizontalIndent = 10;
		existingConnectionsList.getTree().setLayoutData(
				existingConnectionsListLayoutData);
				
		// Expanding a node also selects it and sends a synthetic SWT.Selection carrying that item,
		// so expanding fills the fields the same way a click does.
		existingConnectionsList.getTree().addTreeListener(new TreeListener(){

			public void treeCollapsed(TreeEvent e) {				
			}

			public void treeExpanded(TreeEvent e) {
				TransferMetadataDialog.this.existingConnectionsList.getTree().select((TreeItem) e.item);
				Event ev = new Event();
				ev.item = e.item;
				
				TransferMetadataDialog.this.existingConnectionsList.getTree().notifyListeners(SWT.Selection, ev);				
			}
			
		});

		existingConnectionsList.getTree().addListener(SWT.Selection,
				new Listener() {
					public void handleEvent(Event event) {
						if (event.type == SWT.Selection) {
							// reset the selection before reading it from the
							// path of the selected tree item
							selectedConnection = null;
							txtRuntimeGroupName.setText("");
							txtRuntimeGroupVersion.setText("");

							// The path runs from the connection down to the clicked node, without
							// the root. For connection C > group G > version V, the loop sets the
							// profile of C, then name G, then version V. Selecting only a
							// connection leaves both fields empty. Each setText fires the fields'
							// Modify listeners, which rerun checkAndEnableOK.
							TreePath path = 
								getTreePath(event.item.getData()); 
							
							for (int i = 0; i < path.getSegmentCount(); i++) {
								Object segment = path.getSegment(i);
								if (segment instanceof RepositoryConnection) {

									RepositoryConnection repConnection = (RepositoryConnection)segment;
									
									// Loads the connection's runtime groups if none are loaded
									// yet, so checkRuntimeVersion can find them even if the node
									// was never expanded. A failure is logged, and the profile is
									// still recorded as the selection.
									if(repConnection.getNumChildren() == 0)
									{
										try {
											repConnection.initChildren();
										} catch (Exception e) {
											// the repository's runtime groups could not be listed
											RepMgmtPlugin.writeLog(e);
										}
									}								
									selectedConnection = repConnection.getConnectionProfile();

								}
								if (segment instanceof MetadataRuntimeGroupNode) {
									MetadataRuntimeGroupNode node = (MetadataRuntimeGroupNode) segment;
									txtRuntimeGroupName.setText(node.getName());
								}

								if (segment instanceof Version) {
									Version version = (Version) segment;
									txtRuntimeGroupVersion
											.setText(version.getName());
								}
							}
						}
					}
				});

		exportToConnectionButton.addListener(SWT.Selection, new Listener() {

			public void handleEvent(Event e) {
				existingConnectionsList.getTree().setEnabled(true);
				browseButton.setEnabled(false);
				filePath.setEnabled(false);
				// The name and version fields follow the button's actual selection state.
				txtRuntimeGroupName.setEnabled(exportToConnectionButton
						.getSelection());
				txtRuntimeGroupVersion.setEnabled(exportToConnectionButton
						.getSelection());
				checkAndEnableOK();
			}

		});

		// Empty composite, 10 pixels high, that separates the connection option from the file
		// option.
		Composite spacer = new Composite(exportGroup, SWT.NONE);
		GridData spacerLayoutData = new GridData(SWT.FILL, SWT.BEGINNING,
				true, false);
		spacerLayoutData.horizontalSpan = 2;
		spacerLayoutData.heightHint = 10;
		spacer.setLayoutData(spacerLayoutData);

		exportToFileSystemButton = new Button(exportGroup, SWT.RADIO);
		exportToFileSystemButton
				.setText(PlusResourceLoader.Transfer_Metadata_Dialog_File_Radio_Button_Label);

		// Two-column composite that puts the path field and the Browse button side by side.
		Composite browse = new Composite(exportGroup, SWT.NONE);
		GridLayout browseLayout = new GridLayout(2, false);
		browseLayout.marginWidth = 0;
		browse.setLayout(browseLayout);
		GridData browseLayoutData = new GridData(GridData.FILL_HORIZONTAL
				| GridData.FILL_VERTICAL);
		browseLayoutData.verticalAlignment = SWT.CENTER;
		browse.setLayoutData(browseLayoutData);

		filePath = new Text(browse, SWT.BORDER);
		GridData filePathLayoutData = new GridData(GridData.FILL_HORIZONTAL
				| GridData.FILL_VERTICAL);
		filePathLayoutData.verticalAlignment = SWT.CENTER;
		filePathLayoutData.horizontalIndent = 10;
		filePath.setLayoutData(filePathLayoutData);
		filePath.addListener(SWT.Modify, new Listener() {

			public void handleEvent(Event e) {
				String filePath = TransferMetadataDialog.this.filePath.getText();
				// checkAndEnableOK clears the error message, so it runs before the path error is
				// set below.
				checkAndEnableOK();
				// A trailing separator or an existing directory gives the zip error, and a missing
				// parent folder gives the path error. Empty text raises no error, because
				// filePathExists treats it as existing, but OK stays disabled.
				if(filePathIsDirectory(filePath)) {
					setErrorMessage(PlusResourceLoader.Transfer_Metadata_Dialog_Must_Save_To_Zip);
				} else if (filePathExists(filePath)) {
					setErrorMessage(null);
				} else {
					setErrorMessage(PlusResourceLoader.Transfer_Metadata_Dialog_Path_Doesnt_Exist);
				}
			}
		});

		exportToFileSystemButton.addListener(SWT.Selection, new Listener() {

			public void handleEvent(Event e) {
				existingConnectionsList.getTree().setEnabled(false);
				// OK follows the same path checks as typing into the path field.
				checkAndEnableOK();
				browseButton.setEnabled(true);
				filePath.setEnabled(true);
			}
		});

		browseButton = new Button(browse, SWT.PUSH);
		browseButton
				.setText(PlusResourceLoader.Profile_Import_Browse);
		browseButton.addListener(SWT.Selection, new Listener() {

			public void handleEvent(Event e) {
				// Save-style dialog filtered to *.zip. When the user cancels, open returns null
				// and the path field is left unchanged.
				FileDialog fd = new FileDialog(shell, SWT.SAVE);
				String[] filterExt = { "*.zip" };
				fd.setFilterExtensions(filterExt);
				String selected = fd.open();
				if (selected != null) {
					// setText fires the Modify listener, which already runs checkAndEnableOK and
					// the path error checks; the next line runs it once more.
					filePath.setText(selected);
					checkAndEnableOK();
				}
			}
		});
		// File widgets start disabled to match the connection radio button, which is selected by
		// default.
		browseButton.setEnabled(false);
		filePath.setEnabled(false);

		return exportGroup;
	}
	
	/**
	 * True when the text ends with the platform separator, such as "out/" on Unix, or names an
	 * existing directory, such as "out" when that folder exists.
	 */
	private boolean filePathIsDirectory(String filePath) {
		boolean isDirectory = false;
		
		if (filePath.endsWith(File.separator) || (new File(filePath)).isDirectory()) {
			isDirectory = true;
		}
		return isDirectory;
	}
	
	/**
	 * Only the folder part is checked, never the file itself. For example "/tmp/x/meta.zip" checks
	 * that "/tmp/x" exists, and "meta.zip" with no separator counts as existing.
	 */
	private boolean filePathExists(String filePath) {
		boolean pathExists = false;
		
		if (filePath.equals("")) {
			
			// A user HAS to enter a path name, but don't complain if the path is empty
			pathExists = true;
		} else {
			int separatorIndex = filePath.lastIndexOf(File.separator);
			if (separatorIndex == -1) {
				/*
				 * File path consists of just a file name.  No separator means file path is in working directory.
				 */
				pathExists = true;
			} else {
				/*
				 * Get path prefix up to last separator before file name
				 */
				String pathPrefix = filePath.substring(0,separatorIndex);
				if ((new File(pathPrefix)).exists()) {
					pathExists = true;
				}
			}
		}
		
		return pathExists;
	}
	
	/**
	 * Clears the current error, then enables OK only when the chosen target is complete. For a
	 * connection target that means a selected connection plus a non-blank name and version. It
	 * returns the final enabled state, and its callers rely on it clearing any older error first.
	 */
	private boolean checkAndEnableOK() {

		setErrorMessage(null);

		getButton(OK).setEnabled(true);

		// The file branch needs a non-empty path that is not a directory and whose parent exists.
		if ((exportToConnectionButton.getSelection()
				&& selectedConnection != null
				&& !txtRuntimeGroupName.getText().trim().isEmpty() && !txtRuntimeGroupVersion
				.getText().trim().isEmpty())
				|| (exportToFileSystemButton.getSelection()
				&& !filePath.getText().equals("")
				&& !filePathIsDirectory(filePath.getText())
				&& filePathExists(filePath.getText()))) {

			getButton(OK).setEnabled(true);

		} else {
			getButton(OK).setEnabled(false);
		}

		// An existing inactive version leaves OK enabled; only a version that exists and is active
		// blocks it and shows the message.
		if(getButton(OK).getEnabled() && exportToConnectionButton.getSelection() && root!= null)
		{
			checkRuntimeVersion();

			if(this.isVersionExists() && this.isVersionActive())
			{
		
				setErrorMessage(ResourceLoader.UploadStep_VersionIsActive);
				getButton(OK).setEnabled(false);
			}

		}

		return getButton(OK).getEnabled();
	}

	
	/**
	 * Finds the repository connection whose profile name equals the selected profile's name, looks
	 * up the runtime group by the trimmed name, and scans its versions for the trimmed version
	 * text. For example, with group G holding versions "1.0" (active) and "2.0", typing "2.0"
	 * gives exists true and active false, and typing "3.0" leaves both false.
	 */
	private void checkRuntimeVersion()
	{
		isVersionActive = false;
		isVersionExists = false;
		ArrayList<RepositoryConnection> listRepConn = root.getChildren();
		
		for (RepositoryConnection repositoryConnection : listRepConn) {
			String selectedConnName = "";

			if (this.getConnection() != null) {
				selectedConnName = this.getConnection().getName();
			}

			if (selectedConnName.equals(repositoryConnection
					.getConnectionProfileName())) {

				String runtimeGroupName = "";
				if (txtRuntimeGroupName.getText() != null) {
					runtimeGroupName = txtRuntimeGroupName.getText()
							.trim();
				}

				if (repositoryConnection.containsChild(runtimeGroupName)) {
					// The child found by name is cast to MetadataRuntimeGroupNode, and each of its
					// children is cast to Version.
					MetadataRuntimeGroupNode runtimeGrpNode = (MetadataRuntimeGroupNode) repositoryConnection
							.getChild(runtimeGroupName);

					int numOfVersions = runtimeGrpNode.getNumChildren();

					for (int i = 0; i < numOfVersions; i++) {
						Version version = (Version) runtimeGrpNode
								.getChild(i);
						
						if (version != null && version.getName() != null) {
							String selectedVersionName = "";

							if (txtRuntimeGroupVersion.getText() != null) {
								selectedVersionName = txtRuntimeGroupVersion
										.getText().trim();
							}

							if (version.getName().equals(selectedVersionName))
							{
								isVersionExists = true;
								isVersionActive = version.isActive();
								break;
							}
						}

					}
					// Once a match is found, the remaining connections are not searched.
					if (isVersionExists) {
						break;
					}
				}
			}
		}
	}
	
	
	
	/**
	 * Walks parent links up from the node and stops at the root, which is left out, or at a null
	 * parent. It pushes each node onto a stack, then pops them to build the path top-down. For
	 * example, version V pushes V, G, C and yields the path C/G/V.
	 */
	private TreePath getTreePath(Object node) {

		Model currentNode = (Model) node;

		Stack<Object> segments = new Stack<Object>();

		while (currentNode != null) {
			if (currentNode instanceof RepositoryConnectionRoot) {
				break;
			}

			segments.push(currentNode);
			currentNode = currentNode.getParent();
		}

		TreePath path = TreePath.EMPTY;

		while (!segments.empty()) {
			path = path.createChildPath(segments.pop());
		}
		return path;
	}

	private Composite createApplicationInfoComposite(Composite parent) {

		appGroup = new Group(parent, SWT.NONE);
		appGroup.setText(PlusResourceLoader.Transfer_Metadata_Dialog_Application_Info_Group_Label);
		// Two columns hold the label and text pairs for the runtime group name and version.
		GridLayout groupLayout = new GridLayout(2, false);
		appGroup.setLayout(groupLayout);

		Label appNameLbl = new Label(appGroup, SWT.NONE);
		appNameLbl
				.setText(ResourceLoader.NewRuntimeGroupVersionInputDataPage_RuntimeGroupName);
		txtRuntimeGroupName = new Text(appGroup, SWT.BORDER);
		GridData txtRuntimeGroupNameLayoutData = new GridData(
				SWT.FILL, SWT.BEGINNING, true, true);
		txtRuntimeGroupName.setLayoutData(txtRuntimeGroupNameLayoutData);

		// Editing the name or the version reruns the OK check, which includes the active-version
		// check.
		txtRuntimeGroupName.addListener(SWT.Modify, new Listener() {

			public void handleEvent(Event e) {
				checkAndEnableOK();
			}

		});

		Label appVersionLbl = new Label(appGroup, SWT.NONE);
		appVersionLbl
				.setText(ResourceLoader.NewRuntimeGroupVersionInputDataPage_Version);
		txtRuntimeGroupVersion = new Text(appGroup, SWT.BORDER);
		GridData txtRuntimeGroupVersionLayoutData = new GridData(
				SWT.FILL, SWT.BEGINNING, true, true);
		txtRuntimeGroupVersion.setLayoutData(txtRuntimeGroupVersionLayoutData);
		txtRuntimeGroupVersion.addListener(SWT.Modify, new Listener() {

			public void handleEvent(Event e) {
				checkAndEnableOK();
			}

		});

		return appGroup;
	}

	private TreeViewer createConnectionsListViewer(Composite parent) {
		// SWT.VIRTUAL together with the lazy content provider creates tree items only when they
		// are shown or expanded.
		TreeViewer existingConnectionsList = new TreeViewer(parent, SWT.VIRTUAL
				| SWT.BORDER | SWT.V_SCROLL);
		existingConnectionsList
				.setContentProvider(new ConnectionLazyTreeContentProvider());
		existingConnectionsList.setLabelProvider(new ConnectionTreeLabelProvider());

		// Hash lookup lets the viewer map model elements to tree items without scanning all items.
		existingConnectionsList.setUseHashlookup(true);

		root = getInitialConnectionInput();
		// setInput calls the provider's inputChanged, which registers it as a listener on the root
		// and on the children loaded so far.
		existingConnectionsList.setInput(root);
		return existingConnectionsList;
	}

	/**
	 * Adds one connection to the root for each filtered profile, and also stores the root in the
	 * field.
	 */
	private RepositoryConnectionRoot getInitialConnectionInput() {
		root = new RepositoryConnectionRoot();
		IConnectionProfile[] dseConnProfiles = getDSEConnectionsProfiles();
		for (IConnectionProfile connectionProfile : dseConnProfiles) {
			root.addConnection(connectionProfile);
		}

		return root;
	}

	protected IConnectionProfile[] getDSEConnectionsProfiles() {
		ArrayList<IConnectionProfile> filteredProfiles = null;
		// Takes every profile from the profile manager and keeps those whose database definition
		// is DB2 but not DB2 for AS/400. Returns an empty array when nothing qualifies.
		IConnectionProfile[] profiles = ProfileManager.getInstance()
				.getProfiles(false);

		// for each profile check whether its database definition is
		// compatible with DSE
		if (profiles.length > 0) {
			filteredProfiles = new ArrayList<IConnectionProfile>();

			for (int i = 0; i < profiles.length; i++) {
				IConnectionProfile connProfile = profiles[i];

				DatabaseDefinition dbDef = ConnectionProfileUtility
						.getDatabaseDefinition(connProfile);

				if (DB2Version.isDB2(dbDef) && !DB2Version.isDB2AS400(dbDef)) {

					filteredProfiles.add(connProfile);
				}

			}
		}
		if (filteredProfiles == null) {
			return new IConnectionProfile[0];
		}
		return filteredProfiles
				.toArray(new IConnectionProfile[filteredProfiles.size()]);
	}

	/**
	 * Gives each node type its text and icon; images are cached per descriptor and disposed
	 * together in dispose.
	 */
	private class ConnectionTreeLabelProvider extends LabelProvider {

		private Hashtable<ImageDescriptor, Image> imageCache;

		public String getText(Object element) {

			String text = null;

			if (element instanceof RepositoryConnection) {
				RepositoryConnection conn = (RepositoryConnection) element;
				text = conn.getConnectionProfile().getName();
			}
			else if (element instanceof MetadataRuntimeGroupNode) {
				MetadataRuntimeGroupNode node = (MetadataRuntimeGroupNode) element;
				text = node.getName();
			}
			else if (element instanceof Version) {

				Version version = (Version) element;
				String isActiveValue = version.isActive() ? ResourceLoader.RepositoryExplorerLabelProvider_Active
						: "";
				// For example, an active version "1.0" shows "1.0 " followed by the active label,
				// and an inactive one shows "1.0 " with a trailing space.
				text = version.getName() + " " + isActiveValue;

			} 
			else if (element instanceof String) {
				text = (String) element;
			} 

			return text;
		}

		public void dispose() {

			if (this.imageCache != null && this.imageCache.values() != null) {
				Iterator<Image> images = this.imageCache.values().iterator();
				while (images.hasNext()) {
					Image image = (Image) images.next();
					image.dispose();
				}
				this.imageCache.clear();
			}
		}

		public Image getImage(Object element) {
			// Elements of other types, such as plain strings, keep a null descriptor and so get no
			// image.
			ImageDescriptor descriptor = null;

			if (element instanceof RepositoryConnection) {
				descriptor = PlusUIPlugin.getImageDescriptor("icons/dseConnProfile.gif");
			} 
			else if (element instanceof MetadataRuntimeGroupNode) {
				descriptor = RepMgmtPlugin.getImageDescriptor("icons/runtimeGroupNode.gif");
			} 
			else if (element instanceof Version) {
				descriptor = RepMgmtPlugin.getImageDescriptor("icons/rgVersionNode.gif");
			} 
				
			if (this.imageCache == null) {
				this.imageCache = new Hashtable<ImageDescriptor, Image>();
			}

			Image image = null;
			if (descriptor != null) {
				image = imageCache.get(descriptor);
				if (image == null) {
					image = descriptor.createImage();
					imageCache.put(descriptor, image);
				}
			}
			return image;
		}

	}

	/**
	 * Feeds the virtual tree on demand from the Model nodes. It also listens to those nodes and
	 * shows or clears connection errors in the dialog's title area.
	 */
	private class ConnectionLazyTreeContentProvider implements
			ILazyTreeContentProvider, ModelListener {

		private TreeViewer viewer;

		
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			this.viewer = (TreeViewer) viewer;
			if (newInput != null) {
				Model model = (Model) newInput;
				addListenerTo(model);
			}
		}

		public void dispose() {
			// Disposes the whole model under the input, children before parents.
			disposeModel((Model) this.viewer.getInput());
		}

		public Object getParent(Object element) {
			Model model = (Model) element;
			return model.getParent();
		}

		/**
		 * Puts the real child into the placeholder at that index. Nodes that allow children get an
		 * expand marker, so updateChildCount runs only when the node is expanded.
		 */
		public void updateElement(Object parent, int index) {
			Model modelParent = (Model) parent;
			Model child = modelParent.getChild(index);
			if (child != null) {
				viewer.replace(parent, index, child);

				if (child.allowsChildren()) {
					viewer.setHasChildren(child, true);
				}
			}
		}

		public void updateChildCount(Object element, int currentChildCount) {
			final Model modelElement = (Model) element;
			// Children are loaded only once, under a busy cursor. A failure is logged, and the
			// count then reflects whatever was loaded, possibly zero.
			if (modelElement.getNumChildren() == 0) {

				BusyIndicator.showWhile(null, new Runnable() {
					public void run() {
						try {
							modelElement.initChildren();
						} catch (Exception e) {
							RepMgmtPlugin.writeLog(e);
						}
					}
				});
			}

			int numChildren =  modelElement.getNumChildren();
			this.viewer.setChildCount(modelElement, numChildren);

		}

		public void update(ModelEvent e) {
			// event type 0: refresh, event type 1: connection failure
			if (e.getEventType() == 0)
			{
				TransferMetadataDialog.this.setErrorMessage(null);
			}

			// For a type 1 event, the event data is cast to IConnectionProfile and its name goes
			// into the failure message.
			if (e.getEventType() == 1) {
				IConnectionProfile connInfo = (IConnectionProfile) e
						.getEventData();
				TransferMetadataDialog.this.setErrorMessage(NLS.bind(PlusResourceLoader.Transfer_Metadata_Repository_Connection_Failed, new String[] {connInfo.getName()}));			
			}
		}

		private void disposeModel(Model model) {
			for (int i = 0; i < model.getNumChildren(); i++) {
				Model child = model.getChild(i);
				disposeModel(child);
			}

			model.dispose();
		}

		/**
		 * Registers on the given node and, recursively, on the children it has at the time of the
		 * call.
		 */
		private void addListenerTo(Model model) {
			if (model != null) {
				model.addListener(this);

				for (int i = 0; i < model.getNumChildren(); i++) {
					Model tmpModel = model.getChild(i);
					addListenerTo(tmpModel);
				}
			}
		}

	}

}
