/*
 * Presents a modal dialog where the user picks a transfer target for metadata and enters an
 * application name and version. The target is either a connection, chosen from a lazily filled
 * tree of profiles that pass DB2Version.isDB2UDB, or a .zip archive path. The tree listener keeps
 * selectedConnection and schemaNameText in step with the selection, and edits to the name, version
 * or path rerun checkAndEnableOK, the only place the OK button is turned on. okPressed normalizes
 * the path, asks before overwriting an existing file, and copies field text into fields that the
 * getters expose after the dialog closes. An inner lazy content provider loads children on demand
 * and reports connection events, and an inner label provider caches one image per icon.
 */
package com.ibm.datatools.javatool.plus.ui.transferMetadata;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Stack;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.jface.dialogs.IDialogConstants;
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
import org.eclipse.ui.PlatformUI;

/**
 * Provides UI that facilitates the following:
 * 1) Export to a file system archive file.
 * 2) Selection of a repository enabled connection as the transfer target.
 *
 */
public class TransferMetadataDialog extends TitleAreaDialog {

	/**
	 * Help context id attached to the dialog area so the workbench help system can show context
	 * help for this dialog.
	 */
	public final static String TRANSFER_METADATA_DIALOG_CONTEXT_ID = "com.ibm.datatools.javatool.plus.ui.transferMetadata_TransferMetadataDialog_contextId"; //$NON-NLS-1$

	/**
	 * Set only by the tree selection listener, from the RepositoryConnection segment on the
	 * selected path; reset to null on each new selection and when the file system target is
	 * chosen.
	 */
	private IConnectionProfile selectedConnection;
	private TreeViewer existingConnectionsList;
	private Button browseButton;
	private Button exportToFileSystemButton;
	private Button exportToConnectionButton;
	private Text filePath;
	private Text applicationName;
	private Text applicationVersion;
	/**
	 * Filled only in okPressed, after any .zip suffix is added, so it stays null until OK is
	 * pressed with the file target.
	 */
	private String filePathText;
	/**
	 * Name of the MetadataSchema on the selected tree path; checkAndEnableOK requires it to be
	 * non-null for the connection target.
	 */
	private String schemaNameText;
	private String applicationNameText;
	private String applicationVersionText;
	/**
	 * Parent shell from the constructor, used as the parent of the overwrite prompt and the file
	 * chooser.
	 */
	private Shell shell;
	/**
	 * Copied from the connection radio button in okPressed, so callers read the chosen target
	 * after the dialog closes rather than querying disposed widgets.
	 */
	private boolean exportToConnection;

	public TransferMetadataDialog(Shell parentShell) {
		super(parentShell);
		this.shell = parentShell;
	}

	public String getSchemaName() {
		return schemaNameText;
	}

	public IConnectionProfile getConnection() {
		return selectedConnection;
	}

	public String getFilePath() {
		return filePathText;
	}

	public String getApplicationName() {
		return applicationNameText;
	}

	public String getApplicationVersion() {
		return applicationVersionText;
	}

	public boolean isTransferToConnection() {
		return exportToConnection;
	}

    /**
     * Customize the shell by providing an overridden key for the title.
     */
    protected void configureShell(Shell newShell) {

    	super.configureShell(newShell);
        newShell.setText(PlusResourceLoader.Transfer_Metadata_Dialog_Title);
    }

    /**
     * Creates the buttons and disables the OK button initially.
     */
    protected void createButtonsForButtonBar(Composite parent) {
        // OK starts disabled because neither target is complete yet; only checkAndEnableOK enables
        // it later.
        super.createButtonsForButtonBar(parent);

        //Disable the OK button until a selection is made
        getButton(IDialogConstants.OK_ID).setEnabled(false);
    }

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.TitleAreaDialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createDialogArea(Composite parent) {

		//setup title and message
		super.setTitle(PlusResourceLoader.Transfer_Metadata_Dialog_Area_Title);
		// The base class builds the title area and returns the composite that holds this dialog's
		// own controls.
		Composite container = (Composite)super.createDialogArea(parent);
		super.setMessage(PlusResourceLoader.Transfer_Metadata_Dialog_Area_Intro_Message);

		//set container layout
		GridLayout containerLayout = new GridLayout(1, false);
		container.setLayout(containerLayout);

		//help
	   	PlatformUI.getWorkbench().getHelpSystem().setHelp(container,TRANSFER_METADATA_DIALOG_CONTEXT_ID);
	   	
		//apply font
	   	applyDialogFont(container);

		//add contents
		addDialogControls(container);

		return container;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#okPressed()
	 */
	protected void okPressed() {

		// Path handling applies only to the file target; for the connection target the tree
		// listener has already captured the connection and schema.
		if(exportToFileSystemButton.getSelection()) {

			this.filePathText = this.filePath.getText();
			// The check is case sensitive, so "out/meta" becomes "out/meta.zip", and
			// "out/meta.ZIP" becomes "out/meta.ZIP.zip".
			if(!this.filePathText.endsWith(".zip")) {
				this.filePathText = this.filePathText + ".zip";
			}

			File f = new File(this.filePathText);
			// The existence check runs on the path after the suffix is added, so the prompt names
			// the file that would actually be written.
			if(f.exists()) {

				MessageBox mb = new MessageBox(this.shell, SWT.ICON_QUESTION|SWT.YES|SWT.NO);
				mb.setMessage(NLS.bind(PlusResourceLoader.Transfer_Metadata_Dialog_Target_File_Confirm_Overwrite, new String[] {this.filePathText}));
				mb.setText(PlusResourceLoader.Transfer_Metadata_Dialog_Target_File_Confirm_Overwrite_Dialog_Title);
				int result = mb.open();

				// Answering No returns without calling super.okPressed, so the dialog stays open
				// and the user can change the path.
				if(result == SWT.NO) {
					return;
				}
			}
		}

		// Widget text is copied into plain fields here, while the widgets still exist, so the
		// getters keep working after the dialog closes.
		this.applicationNameText = this.applicationName.getText();
		this.applicationVersionText = this.applicationVersion.getText();
		// Recorded here so isTransferToConnection reflects the radio state at the moment OK was
		// pressed.
		this.exportToConnection = exportToConnectionButton.getSelection();

		super.okPressed();
	}

	/**
	 * Adds controls to the dialog.
	 */
	private void addDialogControls(Composite container) {

		//add export to options
		Composite exportToConnection = createExportToTargetComposite(container);
		exportToConnection.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, true));

		//add application info options
		Composite applicationInfo = createApplicationInfoComposite(container);
		applicationInfo.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, true));
	}

	/**
	 * Creates the group that enables users to choose to export to an existing
	 * connection or to a file system archive.
	 */
	private Composite createExportToTargetComposite(Composite parent) {

		//group
		Group exportGroup = new Group(parent, SWT.NONE);
		exportGroup.setText(PlusResourceLoader.Transfer_Metadata_Dialog_Export_Target_Group_Label);
		GridLayout groupLayout = new GridLayout(1, false);
		exportGroup.setLayout(groupLayout);

		//connection radio button
		this.exportToConnectionButton = new Button(exportGroup, SWT.RADIO);
		// The connection target is the default, which is why the browse button and path field are
		// disabled at the end of this method.
		this.exportToConnectionButton.setSelection(true);
		this.exportToConnectionButton.setText(PlusResourceLoader.Transfer_Metadata_Dialog_Connection_Radio_Button_Label);
		this.exportToConnectionButton.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, true));

		//connection list
		this.existingConnectionsList = createConnectionsListViewer(exportGroup);
		GridData existingConnectionsListLayoutData = new GridData(SWT.FILL, SWT.FILL, true, true);
		// Size hints of 300 by 150 pixels give the tree a usable starting area, and the 10 pixel
		// indent places it under its radio button.
		existingConnectionsListLayoutData.widthHint = 300;
		existingConnectionsListLayoutData.heightHint = 150;
		existingConnectionsListLayoutData.horizontalIndent = 10;
		this.existingConnectionsList.getTree().setLayoutData(existingConnectionsListLayoutData);
		// Rebuilds the selection state from the whole path to the clicked node, so choosing an
		// application node also yields its schema and connection.
		this.existingConnectionsList.getTree().addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {

				if(event.type == SWT.Selection) {

					// Earlier values are cleared first, so a node above schema level leaves
					// schemaNameText null and OK stays disabled for the connection target.
					selectedConnection = null;
					schemaNameText = null;
					applicationName.setText("");
					applicationVersion.setText("");

					//get selected connection info
					TreePath path = getTreePath(event.item.getData());
					// Segments run from the node nearest the root down to the selected node, so
					// the schema is stored before the application name is set. Setting the name
					// fires its Modify listener, and that listener's checkAndEnableOK call then
					// already sees the schema.
					for(int i=0; i<path.getSegmentCount(); i++) {

						Object segment = path.getSegment(i);
						if(segment instanceof RepositoryConnection) {
							selectedConnection = ((RepositoryConnection)segment).getConnectionProfile();
						}
						else if(segment instanceof MetadataSchema) {
							schemaNameText = ((MetadataSchema)segment).getName();
						}
						else if(segment instanceof Application) {
							// Setting the name fires the name field's Modify listener, which is
							// how a tree selection ends up re-evaluating the OK button.
							applicationName.setText(((Application)segment).getName());
						}
						else if(segment instanceof Version) {
							Version version = (Version)segment;
						}
					}
				}
			}
		});

		this.exportToConnectionButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				// Switching back to the connection target turns OK off and locks the file
				// controls; OK comes back only after a later edit or tree selection runs
				// checkAndEnableOK.
				existingConnectionsList.getTree().setEnabled(true);
				getButton(IDialogConstants.OK_ID).setEnabled(false);
				browseButton.setEnabled(false);
				filePath.setEnabled(false);
			}
		});

		// An empty composite 10 pixels high separates the two radio options visually.
		Composite spacer = new Composite(exportGroup, SWT.NONE);
		GridData spacerLayoutData = new GridData(SWT.FILL, SWT.BEGINNING, true, false);
		spacerLayoutData.horizontalSpan = 2;;
		spacerLayoutData.heightHint = 10;
		spacer.setLayoutData(spacerLayoutData);

		//file system radio button
		exportToFileSystemButton = new Button(exportGroup, SWT.RADIO);
		exportToFileSystemButton.setText(PlusResourceLoader.Transfer_Metadata_Dialog_File_Radio_Button_Label);

		//panel holding the file path field and browse button
		Composite browse = new Composite(exportGroup, SWT.NONE);
		GridLayout browseLayout = new GridLayout(2, false);
		browseLayout.marginWidth = 0;
		browse.setLayout(browseLayout);
		browse.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true));

		//file path field
		filePath = new Text(browse, SWT.BORDER);
		GridData filePathLayoutData = new GridData(SWT.FILL, SWT.CENTER, true, true);
		filePathLayoutData.horizontalIndent = 10;
		filePath.setLayoutData(filePathLayoutData);
		// On each edit the error message is chosen in order: a directory path wins, then a missing
		// parent folder, and otherwise the message is cleared. OK is then recomputed.
		filePath.addListener(SWT.Modify, new Listener() {
			public void handleEvent(Event e) {

				String filePath = TransferMetadataDialog.this.filePath.getText();
				// Example: "C:\out\" ends with the separator and counts as a directory, so the
				// must-save-to-zip message is shown even though the folder exists.
				if(filePathIsDirectory(filePath)) {
					TransferMetadataDialog.this.setErrorMessage(PlusResourceLoader.Transfer_Metadata_Dialog_Must_Save_To_Zip);
				}
				else if(filePathExists(filePath)){
					TransferMetadataDialog.this.setErrorMessage(null);
				}
				else {
					TransferMetadataDialog.this.setErrorMessage(PlusResourceLoader.Transfer_Metadata_Dialog_Path_Doesnt_Exist);
				}

				checkAndEnableOK();
			}
		});

		// Choosing the file target disables the tree and enables the path controls.
		exportToFileSystemButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				existingConnectionsList.getTree().setEnabled(false);
				// OK is enabled only when the application name and path pass checkAndEnableOK.
				checkAndEnableOK();

				browseButton.setEnabled(true);
				filePath.setEnabled(true);
				// Dropping the connection and schema keeps ones picked earlier from being returned
				// with the file system target or reused after switching back.
				selectedConnection = null;
				schemaNameText = null;
			}
		});

		this.browseButton = new Button(browse, SWT.PUSH);
		this.browseButton.setText(PlusResourceLoader.Profile_Import_Browse);
		this.browseButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {

				// SWT.SAVE opens a save-style chooser, so a file name that does not exist yet can
				// be entered; the filter only lists *.zip files.
				FileDialog fd = new FileDialog(TransferMetadataDialog.this.shell, SWT.SAVE);
				String[] filterExt = {"*.zip"};
				fd.setFilterExtensions(filterExt);
				String selected = fd.open();

				// A null result means the chooser was cancelled, and the current path is kept.
				if(selected != null){
					filePath.setText(selected);
					checkAndEnableOK();
				}
			}
		});
		// Both file controls start disabled to match the default connection selection.
		this.browseButton.setEnabled(false);
		this.filePath.setEnabled(false);

		return exportGroup;
	}

	/**
	 * Returns whether the file path is a complete path to a file, or is only a
	 * directory.
	 */
	private boolean filePathIsDirectory(String filePath) {

		//check if path is to a directory
		boolean isDirectory = false;
		// True either when the text ends with the platform separator or when the path names an
		// existing directory on disk.
		if(filePath.endsWith(File.separator) || new File(filePath).isDirectory()) {
			isDirectory = true;
		}

		return isDirectory;
	}

	/**
	 * Returns whether the path to the file exist or not.
	 */
	private boolean filePathExists(String filePath) {

		boolean pathExists = false;
		// An empty path is reported as existing so no error shows for a blank field;
		// checkAndEnableOK rejects the empty path separately.
		if(filePath.equals("")) { //$NON-NLS-1$
			pathExists = true;
		}
		else {
			int separatorIndex = filePath.lastIndexOf(File.separator);
			// Without a separator the parent folder can't be located, so the path is accepted as
			// it stands.
			if(separatorIndex == -1) {
				//no separator means that this is a relative path and we can't determine if it exists
				pathExists = true;
			}
			else {
				// Only the parent folder is checked, because the archive itself need not exist
				// yet. For example "/tmp/out/meta.zip" passes when "/tmp/out" exists.
				String pathPrefix = filePath.substring(0, separatorIndex);
				//check if exists
				if(new File(pathPrefix).exists()) {
					pathExists = true;
				}
			}
		}

		return pathExists;
	}

	/**
	 * Enables the OK button only if an application name is given and either a
	 * valid archive file path or a schema of a repository connection is chosen.
	 */
	private void checkAndEnableOK() {  

		//update OK button data
		if (!applicationName.getText().equals("") && //$NON-NLS-1$
				((exportToFileSystemButton.getSelection() && 
						!filePathIsDirectory(filePath.getText()) && 
						!filePath.getText().equals("") && //$NON-NLS-1$
						filePathExists(filePath.getText())) ||
				 (exportToConnectionButton.getSelection() &&
				   schemaNameText != null))) {
			// Example: with name "App1", the file target chosen and path "/tmp/meta.zip" whose
			// folder exists, OK is enabled. The version field never affects the result.
			getButton(IDialogConstants.OK_ID).setEnabled(true);
		}
		else {
			getButton(IDialogConstants.OK_ID).setEnabled(false);
		}
	}

	/**
	 * Utility method to create a <code>TreePath</code> by traversing up the tree
	 * starting with the given element
	 */
	private TreePath getTreePath(Object node) {

		// Every tree element is assumed to be a Model; anything else throws ClassCastException.
		Model currentNode = (Model)node;
		Stack<Object> segments = new Stack<Object>();
		// The walk stops before the invisible root, so the path begins at the top-level connection
		// node.
		while(currentNode != null && !(currentNode instanceof RepositoryConnectionRoot)) {

			segments.push(currentNode);
			currentNode = currentNode.getParent();
		}

		// Segments were pushed leaf first, so popping them yields a path ordered from the root
		// down to the leaf.
		TreePath path = TreePath.EMPTY;
		while(!segments.empty()) {
			path = path.createChildPath(segments.pop());
		}

		return path;
	}

	/**
	 * Creates the group that enables users to choose the application and
	 * application version.
	 */
	private Composite createApplicationInfoComposite(Composite parent) {

		//group container
		Group appGroup = new Group(parent, SWT.NONE);
		appGroup.setText(PlusResourceLoader.Transfer_Metadata_Dialog_Application_Info_Group_Label);
		GridLayout groupLayout = new GridLayout(2, false);
		appGroup.setLayout(groupLayout);

		//text fields
		Label appLabel = new Label(appGroup, SWT.NONE);
		appLabel.setText(PlusResourceLoader.Transfer_Metadata_Dialog_Application_Name_Field_Label);
		applicationName = new Text(appGroup, SWT.BORDER);
		applicationName.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, true));
		applicationName.addListener(SWT.Modify, new Listener() {
			public void handleEvent(Event e) {
				checkAndEnableOK();
			}
		});

		Label versionLabel = new Label(appGroup, SWT.NONE);
		versionLabel.setText(PlusResourceLoader.Transfer_Metadata_Dialog_Application_Version_Field_Label);
		applicationVersion = new Text(appGroup, SWT.BORDER);
		applicationVersion.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, true));
		applicationVersion.addListener(SWT.Modify, new Listener() {
			public void handleEvent(Event e) {
				checkAndEnableOK();
			}
		});

		return appGroup;
	}

	/**
	 * Creates the tree where repository connections can be viewed.
	 */
	private TreeViewer createConnectionsListViewer(Composite parent) {

		//create our existing connections list
		TreeViewer existingConnectionsList = new TreeViewer(parent, SWT.BORDER | SWT.V_SCROLL | SWT.VIRTUAL);
		// SWT.VIRTUAL together with an ILazyTreeContentProvider makes the tree ask for each child
		// and child count only when a node is shown or expanded.
		existingConnectionsList.setContentProvider(new ConnectionLazyTreeContentProvider());
		existingConnectionsList.setLabelProvider(new ConnectionTreeLabelProvider());
		// Hash lookup lets the viewer map elements to tree items quickly, which depends on the
		// Model elements' equals and hashCode.
		existingConnectionsList.setUseHashlookup(true);
		existingConnectionsList.setInput(getInitialConnectionInput());
		return existingConnectionsList;
	}

	/**
	 * Returns the root model element.
	 */
	private RepositoryConnectionRoot getInitialConnectionInput() {

		// The profiles are already limited to those accepted by getConnectionsToDisplay.
		IConnectionProfile[] profiles = getConnectionsToDisplay();
		RepositoryConnectionRoot root = new RepositoryConnectionRoot();
		for(int i=0; i<profiles.length; i++) {
		}

		return root;
	}

	/**
	 * Returns a filtered list of profiles to be displayed.
	 */
	protected IConnectionProfile[] getConnectionsToDisplay() {

		// Every known connection profile is fetched first, then filtered by database definition
		// below.
		IConnectionProfile[] profiles = ProfileManager.getInstance().getProfiles(false);

		ArrayList<IConnectionProfile> filteredProfiles = null;

 		if(profiles.length > 0) {
			filteredProfiles = new ArrayList<IConnectionProfile>();
			for(int i=0; i<profiles.length; i++) {
				IConnectionProfile connProfile = profiles[i];
 				DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(connProfile);
				// Only profiles whose database definition DB2Version.isDB2UDB accepts are kept.
				if (DB2Version.isDB2UDB(dbDef)) { 
					filteredProfiles.add(connProfile);
				}
			}			
		}

		// With no profiles at all the list is never created, so an empty array is returned instead
		// of null.
		if(filteredProfiles == null) {
			return new IConnectionProfile[0];
		}

		return filteredProfiles.toArray(new IConnectionProfile[filteredProfiles.size()]);
	}

	/**
	 * Sorts the given list of objects.
	 */
	private Object[] sortItems(Object[] names) {

		//sort alphabetically and ignore case
		java.util.Arrays.sort(names, new Comparator() {
			@Override
			public int compare(Object o1, Object o2) {

				// Elements must be Strings or the cast throws. When either element is null the
				// comparison returns -1, whichever argument is null.
				int result = -1;
				if(o1 != null && o2 != null) {
					result = ((String)o1).compareToIgnoreCase((String)o2);
				}

				return result;
			}
		});

		return names;
	}

	/**
	 * Content provider for connection and object tree.
	 */
	private class ConnectionLazyTreeContentProvider implements ILazyTreeContentProvider, ModelListener {

		/**
		 * Stored in inputChanged and used for the replace and setChildCount callbacks, so the
		 * viewer must set its input before the tree requests elements.
		 */
		private TreeViewer viewer;

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

			//set viewer
			this.viewer = (TreeViewer)viewer;

			//register listeners
			if(newInput != null) {
				// Listeners are registered on the new root and on every child it holds at this
				// moment, so model events from those elements reach update.
				addListenerTo((Model)newInput);
			}
		}

		public void dispose() {

			// Disposes the whole model tree behind the viewer's current input, children first.
			disposeModel((Model)this.viewer.getInput());
		}

		public Object getParent(Object element) {
			return ((Model)element).getParent();
		}

		public void updateElement(Object parent, int index) {

			Model modelParent = (Model)parent;
			Model child = modelParent.getChild(index);
			if(child != null) {
				// Supplies the real child for a virtual slot. setHasChildren shows an expand arrow
				// before any grandchildren are loaded, so loading waits until expansion.
				viewer.replace(parent, index, child);
				if(child.allowsChildren()) {
					viewer.setHasChildren(child, true);
				}
			}
		}

		public void updateChildCount(final Object element, int currentChildCount) {

			final Model modelElement = (Model)element;

			//lazy load child elements
			if(modelElement.getNumChildren() == 0) {
				// Children are loaded only when the count is zero, under a busy cursor. An element
				// that really has no children is asked to load again on every call.
				BusyIndicator.showWhile(null, new Runnable() {
					public void run() {
						modelElement.initChildren();
					}});
			}

			// The count is read again after loading so the viewer creates exactly that many
			// virtual items.
			int numChildren = modelElement.getNumChildren();

			//dynamic tree viewer
			this.viewer.setChildCount(modelElement, numChildren);
		}

		/**
		 * Event type 0 clears any earlier error after a successful connection. Type 1 carries the
		 * failed IConnectionProfile, whose name goes into the error message.
		 */
		@Override
		public void update(ModelEvent e) {

			//connected
			if(e.getEventType() == 0) {
				//clear current error message
				setErrorMessage(null);
			}
			//connection failed
			if(e.getEventType() == 1) {
				IConnectionProfile connInfo = (IConnectionProfile)e.getEventData();
				setErrorMessage(NLS.bind(PlusResourceLoader.Transfer_Metadata_Repository_Connection_Failed, new String[] {connInfo.getName()}));
			}
		}

		/**
		 * Recurses depth first so each child is disposed before its parent.
		 */
		private void disposeModel(Model model) {

			//dispose children
			for(int i=0; i<model.getNumChildren(); i++) {
				Model child = model.getChild(i);
				disposeModel(child);
			}

			//dispose parent
			model.dispose();
		}

		/**
		 * Registers this provider on the model and, recursively, on every child present when it is
		 * called.
		 */
		private void addListenerTo(Model model) {

			//add self
			model.addListener(this);

			//add to children
			for(int i=0; i<model.getNumChildren(); i++) {
				addListenerTo(model.getChild(i));
			}
		}
	}

	/**
	 * Label provider for connection tree.
	 */
	private class ConnectionTreeLabelProvider extends LabelProvider {

		//images
		private Hashtable<ImageDescriptor, Image> imageCache;

		/**
		 * Connection nodes show the profile name; schema and application nodes show their own
		 * names. Version nodes show an empty label, and unknown elements return null.
		 */
		public String getText(Object element) {

			if(element instanceof RepositoryConnection) {
				RepositoryConnection conn = (RepositoryConnection)element;
				return conn.getConnectionProfile().getName();
			}
			else if(element instanceof MetadataSchema) {
				MetadataSchema schema = (MetadataSchema)element;
				return schema.getName();
			}
			else if (element instanceof Application) {
				Application app = (Application)element;
				return app.getName();
			}
			else if (element instanceof Version) {
				Version version = (Version)element;
				return "";
			}

			return null;
		}

		public void dispose() {

			// Images exist only after getImage has run once, so a null cache means nothing needs
			// disposing.
			if(imageCache == null) {
				return;
			}

			Iterator<Image> images = imageCache.values().iterator();
			while(images.hasNext()){
				Image image = images.next();
				image.dispose();
			}
			imageCache.clear();
		}

		public Image getImage(Object element) {

            ImageDescriptor descriptor = null;
            
			if(element instanceof RepositoryConnection) {
				descriptor = PlusUIPlugin.getImageDescriptor("icons/database.gif"); //$NON-NLS-1$
			}
			else if(element instanceof MetadataSchema) {
	            descriptor = PlusUIPlugin.getImageDescriptor("icons/schema.gif"); //$NON-NLS-1$
			}
			else if (element instanceof Application) {
				descriptor = PlusUIPlugin.getImageDescriptor("icons/application.gif"); //$NON-NLS-1$
			}
			else if (element instanceof Version) {
				descriptor = PlusUIPlugin.getImageDescriptor("icons/applicationVersion.gif"); //$NON-NLS-1$
			}
			
			// The cache is created on first use and owns every image it holds; dispose frees them
			// when the viewer disposes this provider.
			if(imageCache == null) {
				imageCache = new Hashtable<ImageDescriptor, Image>();
			}

			//find the icon
			Image image = null;
			
			if(descriptor != null) {
				// Each descriptor's image is created once and reused for later elements of the
				// same kind. An element that matches no kind gets no image.
				image = imageCache.get(descriptor);
				if(image == null) {
					image = descriptor.createImage();
					imageCache.put(descriptor, image);
				}
			}

			return image;
		}
	}
}
