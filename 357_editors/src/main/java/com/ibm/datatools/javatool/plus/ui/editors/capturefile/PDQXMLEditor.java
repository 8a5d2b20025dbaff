/*
 * An Eclipse editor part that parses a pureQueryXML workspace file into a DOM and shows it in a
 * capture tree. The tree sits above a special-register table, a stacked SQL or package detail
 * area, and a red error text. createPartControl decides static-SQL, Oracle and default-path
 * support, builds the widgets and hands the DOM to the tree through setDOMInTree. doSave flushes
 * pending SQL edits, serializes the tree's document with getDocToSave and writes it through
 * saveFile; when the project has the data nature it may also configure and bind. As a workspace
 * resource listener, the editor closes itself when its project is closed or deleted or its file is
 * removed, and reloads the tree when the file's content changes.
 */
package com.ibm.datatools.javatool.plus.ui.editors.capturefile;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.Utility;
import com.ibm.datatools.javatool.core.util.ConnectionSettings;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.core.util.ProjectPropertiesHelper;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.actions.ProfilerRefreshAction;
import com.ibm.datatools.javatool.plus.ui.editors.PQEditorPlugin;
import com.ibm.datatools.javatool.plus.ui.editors.PQEditorResourceLoader;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileUIHelp;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileView;
import com.ibm.datatools.javatool.plus.ui.util.BindHelper;
import com.ibm.datatools.javatool.plus.ui.util.PureQueryOutlineHelper;
import com.ibm.datatools.javatool.plus.ui.wizards.SelectConnectionWizard;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.util.ModelHelper;
import com.ibm.datatools.javatool.ui.util.PluginUtil;
import com.ibm.datatools.javatool.ui.util.Utils;
import com.ibm.datatools.sqlxeditor.sourceviewer.SQLXExternalSourceViewConfiguration;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.help.IContextProvider;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jface.text.source.SourceViewerConfiguration;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.console.MessageConsoleStream;
import org.eclipse.ui.part.EditorPart;
import org.eclipse.ui.part.FileEditorInput;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Editor for pureQueryXML files.
 *
 */

public class PDQXMLEditor extends EditorPart implements IResourceChangeListener {

	/**
	 * Help context id; createPartControl attaches it to the tree control, and getAdapter returns
	 * it through an IContextProvider.
	 */
	public static final String PUREXMLEDITOR_CONTEXT_ID = "com.ibm.datatools.javatool.plus.ui.editors.pureXMLEditor_contextId"; //$NON-NLS-1$

	/**
	 * Tree viewer that owns the loaded DOM; createPartControl wires it to sqlViewer and lblErrMsg,
	 * and dispose sets it to null.
	 */
	private CaptureTreeViewer fDesignViewer;
	private Table tableSpecialRegisterValues;
	/**
	 * Workspace file behind the editor input, set in createPartControl only for an
	 * IFileEditorInput; almost every method dereferences it afterwards.
	 */
	private IFile xmlFile;
	private Text lblErrMsg;
	/**
	 * Holds sqlViewer and pkgComposite under a StackLayout; switchViewers chooses which one is on
	 * top.
	 */
	private Composite stackComposite;
	private SQLViewer sqlViewer;
	private Composite pkgComposite;
	private Text nameText;
	private Text collectionText;
	private Text versionText;

	
	private CaptureTreeSQLValidator sqlValidator;
	/**
	 * Profile view found or opened by openPureQueryOutline; saveFile passes it the project name
	 * and file path before writing.
	 */
	private ProfileView pdqOutline;

	/**
	 * Kept so that dispose can remove the resource listener that createPartControl registered.
	 */
	private IWorkspace workspace;

	/**
	 * False only while doSave runs and true otherwise; other classes read it through
	 * canModifyEditor().
	 */
	private boolean canModifyEditor;

	// ISelectionProvider that will be fired when user select one of the trees in CaptureTreeViewer
	class SimpleSelectionProvider implements ISelectionProvider {

	    /**
	     * Listeners are notified synchronously, in the order they were added, on each setSelection
	     * call.
	     */
	    private List<ISelectionChangedListener> selectionListeners = new ArrayList<ISelectionChangedListener>();
	    /**
	     * Starts as an always-empty selection, so getSelection returns a non-null value until
	     * setSelection is first called.
	     */
	    private ISelection fSelection = new ISelection() {
			public boolean isEmpty() { return true; }
	    };
		// Constructor
		public SimpleSelectionProvider() {}

		// For ISelectionProvider
		public ISelection getSelection() {
			return fSelection;
		}

		/**
		 * Stores the new selection first, then sends one shared event object to each registered
		 * listener.
		 */
		public void setSelection(ISelection selection) {
			fSelection = selection;
			if (selectionListeners != null) {
				SelectionChangedEvent event = new SelectionChangedEvent(this, selection);
				Iterator<ISelectionChangedListener> it = selectionListeners.iterator();
				while (it.hasNext()) {
					it.next().selectionChanged(event);
				}
			}
		}

		public void removeSelectionChangedListener(ISelectionChangedListener listener) {
			selectionListeners.remove(listener);
		}
		public void addSelectionChangedListener(ISelectionChangedListener listener) {
			selectionListeners.add(listener);
		}
	}

	/**
	 * Only stored by setEditable and returned by isEditable; nothing in this class reads it
	 * otherwise.
	 */
	private boolean editable = true;
	/**
	 * Filled in createPartControl when the project has the data nature, otherwise lazily by
	 * getConnectionProfile; it is also handed to sqlViewer.
	 */
	private IConnectionProfile  conProfile;
	/**
	 * Cached by establishConnection; once it is non-null, establishConnection does not reconnect
	 * and hasConnection returns true.
	 */
	private ConnectionInfo conInfo;
	/**
	 * The editor's own dirty flag; isDirty() also takes the SQL cell editor and the SQL viewer
	 * into account.
	 */
	private boolean isDirty;

	/**
	 * Consecutive codes 0 to 4 in declaration order; DBTYPE_DB2 is 0, which is also the starting
	 * value in getDbTypeInPureQueryXML.
	 */
	private static int DBTYPE_DB2 = 0;
	private static int DBTYPE_iSERIES = DBTYPE_DB2 + 1;
	private static int DBTYPE_ORACLE = DBTYPE_iSERIES + 1;
	private static int DBTYPE_IDS = DBTYPE_ORACLE + 1;
	private static int DBTYPE_UNKNOWN = DBTYPE_IDS + 1;

	
	/**
	 * init() - called by framework. Store input of editor as member variable. 
	 * Set site to return SimpleSelectionProvider as ISelectionProvider
	 * 
	 * @param site
	 * @param input
	 */
	@Override
	public void init( IEditorSite site, IEditorInput input ) throws PartInitException {
		// setInput is overridden below to refresh the file from disk before the base class stores
		// the input.
		setSite(site);
		setInput(input);
		// Each editor instance registers its own provider on its site.
		site.setSelectionProvider(new SimpleSelectionProvider());
	}

	/**
	 * createPartControl()
	 * -- called by framework. Creates controls that include:
	 *    GUI tree, table, SQL ...
	 * @param parent
	 */
	@Override
	public void createPartControl (Composite parent) {

		// Editing is allowed from the start; only doSave turns this off temporarily.
		setModifyEditor(true);

		// Initialize the editor file
		if(getEditorInput() instanceof IFileEditorInput) {
			xmlFile = ((IFileEditorInput) getEditorInput()).getFile();
		}

		// Children are added to the sash in the order tree, table, stack area, error text; the
		// weights set below follow that order.
		SashForm sashForm = new SashForm(parent, SWT.VERTICAL | SWT.SMOOTH);
		GridData gd = new GridData();
		gd.grabExcessVerticalSpace = true;
		gd.grabExcessVerticalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.FILL;
		gd.widthHint = 100;
		sashForm.setLayoutData(gd);
		
		// Stays null when parsing fails; the feature checks below then keep their defaults and
		// setDOMInTree does nothing.
		Document dom = null;

		try {
		 dom = getDom();
		}
		catch (CoreException e) {
			PQEditorPlugin.writeLog(e);
		}
		
		// With a profile, feature support comes from its database definition. Without one, it
		// comes from the file's dbProductName element; with neither, the result is no static SQL,
		// not Oracle, default path supported.
		IConnectionProfile conProf = ProjectHelper.getConnectionProfile(xmlFile.getProject());
		boolean isStaticSupported = false;
		boolean isOracle = false;
		boolean defaultPathSupported = true;
		if (conProf == null) {
			if (dom != null) {
				int dbType = getDbTypeInPureQueryXML(dom);
				isStaticSupported = isStaticSupportedInPureQueryXML(dbType);
				isOracle = (dbType == DBTYPE_ORACLE);
				defaultPathSupported = isDefaultPathSupported(dbType);
			}
		}
		else {
			DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(conProf);
			isStaticSupported = ModelHelper.isStaticSQLSupportedDB(dbDef);
			isOracle = DB2Version.isOracle(dbDef);
			defaultPathSupported = Utility.isDatabaseSupportsDefaultPath(conProf);
		}

		fDesignViewer = new CaptureTreeViewer(sashForm,xmlFile.getProject(), isStaticSupported, isOracle);
		fDesignViewer.setEditor(this);	
		
		// Four-column table for special register values: schema, current path, decimal rounding
		// mode and SQLID.
		tableSpecialRegisterValues = new Table (sashForm, SWT.SINGLE | SWT.BORDER | SWT.FULL_SELECTION);
		
		tableSpecialRegisterValues.setLinesVisible (true);
		tableSpecialRegisterValues.setHeaderVisible (true);

		String[] titles = { PlusResourceLoader.SpecialRegister_Schema, PlusResourceLoader.SpecialRegister_CurrentPath,
				PlusResourceLoader.SpecialRegister_DecRoundingMode, PlusResourceLoader.SpecialRegister_SQLID};
		for (int i = 0; i < titles.length; i++) {
			TableColumn column = new TableColumn (tableSpecialRegisterValues, SWT.CENTER);
			column.setText (titles[i]);
		}
		// Column weights of 50, 60, 50 and 50 give the current path column 60 of the 210 units.
		TableLayout layout = new TableLayout();
		layout.addColumnData(new ColumnWeightData(50, true));
		layout.addColumnData(new ColumnWeightData(60, true));
		layout.addColumnData(new ColumnWeightData(50, true));
		layout.addColumnData(new ColumnWeightData(50, true));
		
		tableSpecialRegisterValues.setLayout(layout);
		GridData data = new GridData(GridData.FILL_BOTH);

		tableSpecialRegisterValues.setLayoutData(data);
		
		stackComposite = new Composite(sashForm, SWT.NONE);
		StackLayout stackLayout = new StackLayout();
		stackComposite.setLayout(stackLayout);

		// Reuse the GridData for the stack composite.
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.FILL;
		gd.horizontalSpan = 2;
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		stackComposite.setLayoutData(gd);
		
		// The validator is built before the SQL viewer because the viewer receives it in its
		// constructor.
		sqlValidator = new CaptureTreeSQLValidator(this);

		IProject prj = xmlFile.getProject();
		String currentSchema = ""; //$NON-NLS-1$
		String currentPath = ""; //$NON-NLS-1$
		// Schema and path stay empty strings unless the project has the data nature; the profile
		// is also read only in that case.
		if(projectHasDataNature(prj)) {
			currentSchema = ProjectHelper.getCurrentSchema(prj);
			currentPath = ProjectHelper.getCurrentPath(prj);
			conProfile = ProjectHelper.getConnectionProfile(getProject());
		}
		
		// A null path is passed to SQLViewer when the database type lacks default-path support;
		// from the file, only DB2 and iSeries have it.
		if (!defaultPathSupported) {
			currentPath = null;
		}
		
		sqlViewer = new SQLViewer(stackComposite, SWT.NONE, conProfile, currentSchema, currentPath, sqlValidator);

		// Read-only package detail panel laid out as label and value pairs in two columns;
		// switchViewers fills the values.
		pkgComposite = new Composite(stackComposite, SWT.NONE);
		pkgComposite.setLayout(new GridLayout(2,false));
		Label collectionLbl = new Label(pkgComposite, SWT.NONE);
		collectionLbl.setText(PQEditorResourceLoader.PkgCollection);
		collectionText = new Text(pkgComposite, SWT.READ_ONLY);
		
		Label nameLbl = new Label(pkgComposite, SWT.NONE);
		nameLbl.setText(PQEditorResourceLoader.PkgName);
		nameText = new Text(pkgComposite, SWT.READ_ONLY);
		
		Label versionLbl = new Label(pkgComposite, SWT.NONE);
		versionLbl.setText(PQEditorResourceLoader.PkgVersion);
		versionText = new Text(pkgComposite, SWT.READ_ONLY);
		// The package panel is on top until switchViewers selects a statement.
		stackLayout.topControl = pkgComposite;

		// Read-only red text in the last sash pane; the tree viewer writes its messages here.
		lblErrMsg = new Text(sashForm, SWT.BORDER | SWT.WRAP | SWT.V_SCROLL);
		lblErrMsg.setSize(sashForm.getBounds().width, 20);
		lblErrMsg.setForeground(sashForm.getDisplay().getSystemColor(SWT.COLOR_RED));
		lblErrMsg.setText(" "); //$NON-NLS-1$
		lblErrMsg.setEditable(false);
		
		// Set the label gd
		gd = new GridData(sashForm.getBounds().width, 20);	  
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		lblErrMsg.setLayoutData(gd);
		
		// Pane shares out of 100: tree 35, special-register table 12, stack area 47, error text 6.
		int[] weights = {35,12,47,6};
		
		sashForm.setWeights(weights);
		sashForm.layout();
		
		// Connect the tree viewer to the SQL viewer and the error label
		fDesignViewer.setSQLViewer(sqlViewer);
		// The tree must be connected to both viewers before setDOMInTree, because
		// selectFirstItemInTree runs there.
		fDesignViewer.setErrorLabel(lblErrMsg);
		setDOMInTree(dom);

		// Set editor's title to the xml file's name
		super.setPartName(xmlFile.getName());

		// The profile outline view is opened only for projects with the data nature.
		if(projectHasDataNature(prj)){
			openPureQueryOutline();
		}

		//  Add listener to resources changes (for the case that the opened xml file is removed)
		workspace = PlusUIPlugin.getWorkspace();
		// Registered here and removed in dispose; it lets the editor react to its file being
		// removed or changed.
		workspace.addResourceChangeListener(this);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(fDesignViewer.getTreeViewer().getControl() ,PUREXMLEDITOR_CONTEXT_ID );
	}

	/**
	 * True only for DB2 and iSeries codes; isDefaultPathSupported below applies the same rule.
	 */
	private boolean isStaticSupportedInPureQueryXML(int dbType) {
		boolean isStaticSupported = false;
		if (DBTYPE_DB2 == dbType || DBTYPE_iSERIES == dbType) {
			isStaticSupported = true;
		}
		return isStaticSupported;
	}

	private boolean isDefaultPathSupported(int dbType) {
		boolean isDefaultPathSupported = false;
		if (DBTYPE_DB2 == dbType || DBTYPE_iSERIES == dbType) {
			isDefaultPathSupported = true;
		}
		return isDefaultPathSupported;
	}

	/**
	 * Reads the text of the first dbProductName element and maps it by substring, checking in this
	 * order: contains "DB2", starts with "AS", contains "IDS", contains "Oracle", otherwise
	 * unknown. For example, "DB2 UDB" maps to DBTYPE_DB2. A missing element, a missing text child
	 * or a blank value leaves the result at 0.
	 */
	private int getDbTypeInPureQueryXML(Document dom) {
		int DBType = 0;
		NodeList nl = dom.getElementsByTagName("dbProductName"); //$NON-NLS-1$
		if (nl != null) {
			if (nl.getLength() > 0) {
		    	Element dbNameElement = (Element) nl.item(0);
		    	Node textElem = dbNameElement.getFirstChild();
		    	
		    	if (textElem != null) {
			    	String dbName = textElem.getNodeValue();
			    	if (dbName != null && !dbName.trim().isEmpty()) {
				    	if (dbName.contains("DB2")) { //$NON-NLS-1$
				    		DBType = DBTYPE_DB2;
				    	} else if (dbName.startsWith("AS")) { //$NON-NLS-1$
				    		DBType = DBTYPE_iSERIES;
				    	} else if (dbName.contains("IDS")) { //$NON-NLS-1$
				    		DBType = DBTYPE_IDS;
				    	} else if (dbName.contains("Oracle")) { //$NON-NLS-1$
				    		DBType = DBTYPE_ORACLE;
				    	} else {
				    		DBType = DBTYPE_UNKNOWN;
				    	}
			    	}
		    	}
			}
		}
		return DBType;
	}
	
	
	/**
	 * For a package element, shows its name, collection and version; DOM getAttribute gives an
	 * empty string for a missing attribute. For processedSql or statement elements, shows the SQL
	 * viewer. Any other element keeps the current top control.
	 */
	public void switchViewers(Element xmlElement) {

		if (xmlElement.getNodeName().equals("package")) { //$NON-NLS-1$
			String name = xmlElement.getAttribute("name"); //$NON-NLS-1$
			nameText.setText(name);
			String collection = xmlElement.getAttribute("collection"); //$NON-NLS-1$
			collectionText.setText(collection);
			String version = xmlElement.getAttribute("version"); //$NON-NLS-1$
			versionText.setText(version);

			((StackLayout)stackComposite.getLayout()).topControl = pkgComposite;
		}
		
		if (xmlElement.getNodeName().equals("processedSql") || xmlElement.getNodeName().equals("statement")) { //$NON-NLS-1$ //$NON-NLS-2$
			((StackLayout)stackComposite.getLayout()).topControl = sqlViewer;
		}
		
		// A StackLayout shows a newly chosen top control only after its composite is laid out
		// again.
		stackComposite.layout();
	}
	
	/**
	 * Connects at most once per editor. getConnectionProfile may prompt the user; on success, the
	 * SQL viewer receives the profile.
	 */
	public ConnectionInfo establishConnection() {

		if (conInfo == null && getConnectionProfile() != null) {
			conInfo = Utils.reestablishConnection( conProfile, true, true);
			
			if (conInfo != null && sqlViewer != null) {
				sqlViewer.setConnectionProfile(conProfile);
			}
		}
		return conInfo;
	}
	
	/**
	 * Lazily resolves the profile. With the data nature, it is read from the project; otherwise
	 * the user is prompted, and a cancel leaves it null so the next call prompts again.
	 */
	public IConnectionProfile getConnectionProfile() {
		if (conProfile == null) {
			if (projectHasDataNature(getProject())) {
				conProfile = ProjectHelper.getConnectionProfile(getProject());
			}
			else {
				conProfile = promptForConnectionProfile();
				
				if (sqlViewer != null && conProfile != null) {
					sqlViewer.setConnectionProfile(conProfile);
				}
			}
		}
		return conProfile;
	}
	
	/**
	 * Reports only whether establishConnection has cached a ConnectionInfo.
	 */
	public boolean hasConnection() {
		if (conInfo != null) {
			return true;
		}
		
		return false;
	}
	
	 /**
	  * Opens the connection wizard with no preselected profile; returns null on cancel.
	  */
	 protected IConnectionProfile promptForConnectionProfile(){

	        SelectConnectionWizard wizard = null;
	        wizard = new SelectConnectionWizard(
	                "", null); //$NON-NLS-1$

	        // Display.getCurrent() is non-null only on the UI thread, so this must be called from
	        // it.
	        WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
	        dialog.create();
	        
	        if (dialog.open() == Window.CANCEL) {
	            return null;
	        }
	        return wizard.getConnectionProfile();
	    }
	 
    protected SourceViewerConfiguration createViewerConfiguration(ConnectionInfo conInfo, String schema) {
        SQLXExternalSourceViewConfiguration myConfig = null;
        return myConfig;
    }

    /**
     * Finds the profile view by id on the active page, or opens it. Any exception returns false
     * and leaves pdqOutline as it was.
     */
    private boolean openPureQueryOutline() {
		try {
			IWorkbenchWindow window= PQEditorPlugin.getActiveWorkbenchWindow();
			IWorkbenchPage page= window.getActivePage();
			IViewPart vPart= page.findView("com.ibm.datatools.javatool.plus.ui.profile.ProfileView"); //$NON-NLS-1$
			if (vPart == null) {
				pdqOutline= (ProfileView) page.showView("com.ibm.datatools.javatool.plus.ui.profile.ProfileView"); //$NON-NLS-1$
			} else {
				pdqOutline= (ProfileView) vPart;
			}
		} catch (Exception e) {
			return false;
		}
		if (pdqOutline!=null) {
			return true;
		}
		return false;
	}
	
	/**
	 * Firing PROP_DIRTY makes the workbench re-query isDirty and update its save state.
	 */
	public void setDirty(boolean isDirty) {
		this.isDirty = isDirty;		
		firePropertyChange(IEditorPart.PROP_DIRTY);
	}
	
	/**
	 * Dirty if the flag is set, or the SQL cell editor is active with unsaved input, or the SQL
	 * viewer reports changes.
	 */
	@Override
	public boolean isDirty() {
		if ( isDirty
			|| (fDesignViewer.getSqlCellEditor().isActivated() && fDesignViewer.getSqlCellEditor().isDirty())
			|| (sqlViewer != null && sqlViewer.isDirty()) ) {				
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Serializes the DOM with a default identity transformer into a string, then encodes it as
	 * UTF-8. Transform errors are logged and whatever text was produced is still returned; null
	 * comes back only when the UTF-8 encoding fails.
	 */
	public InputStream getDocToSave(Document doc){
		DOMSource source = new DOMSource(doc);
		StringWriter xmlAsWriter = new StringWriter();
		StreamResult result =  new StreamResult(xmlAsWriter);
		try {
			TransformerFactory.newInstance().newTransformer().transform(source, result);
		} catch (TransformerConfigurationException e) {
			PQEditorPlugin.writeLog(IStatus.ERROR, 0, "###Error..PDQXMLEditor():getDocToSave()", e); //$NON-NLS-1$
		} catch (TransformerException e) {
			PQEditorPlugin.writeLog(IStatus.ERROR, 0, "###Error..PDQXMLEditor():getDocToSave()", e); //$NON-NLS-1$
		} catch (TransformerFactoryConfigurationError e) {
			PQEditorPlugin.writeLog(IStatus.ERROR, 0, "###Error..PDQXMLEditor():getDocToSave()", e); //$NON-NLS-1$
		} 
		ByteArrayInputStream is = null;
		try {
			is = new ByteArrayInputStream(xmlAsWriter.toString().getBytes("UTF-8")); //$NON-NLS-1$
		} catch (UnsupportedEncodingException e) {
			PQEditorPlugin.writeLog(IStatus.ERROR, 0, "###Error..PDQXMLEditor():getDocToSave()", e); //$NON-NLS-1$
		}

		return is;
	}
	
	/**
	 * In order, it notifies the outline, writes the contents with local history, configures for
	 * data-nature projects, and then refreshes the file or the profiler. Returns true only when
	 * the stream is non-null and no CoreException occurs.
	 */
	private boolean saveFile(InputStream is, IProgressMonitor monitor) {
		boolean success = false;
		try {
			if (is != null) {
				if (projectHasDataNature(getProject())) {
					openPureQueryOutline();
				}

				if (pdqOutline != null) {
					pdqOutline.setConfigFailedFile(xmlFile.getProject().getName(), xmlFile.getLocation().toOSString());
				}

				// Without the FORCE flag, Eclipse refuses to overwrite a file that is out of sync
				// with disk and throws a CoreException.
				xmlFile.setContents(is, IResource.KEEP_HISTORY, null);
				
				if (projectHasDataNature(getProject())) {
					configure();
				}

				// An out-of-sync file is refreshed from disk; otherwise a data-nature project gets
				// a profiler refresh instead.
				if (!xmlFile.isSynchronized(IResource.DEPTH_ZERO)) {
					try {
						xmlFile.refreshLocal(IResource.DEPTH_ZERO, null);
					} catch(CoreException e) {}
				} else {
					if (projectHasDataNature(xmlFile.getProject())) {
						ProfilerRefreshAction.refresh(xmlFile.getProject());
					}
				}
				success = true;
			}
		} catch (CoreException e) {
			// A CoreException with this status code is shown to the user in a dialog; all others
			// are only logged.
			if (e.getStatus().getCode() == 274) {
			    MessageBox messageBox = new MessageBox(PQEditorPlugin.getShell(), SWT.PRIMARY_MODAL | SWT.OK | SWT.ICON_ERROR);
			    messageBox.setText(PQEditorResourceLoader.Error_Msg);
			    messageBox.setMessage(e.getLocalizedMessage());
			   				    
			    messageBox.open();
			} else {
				PQEditorPlugin.writeLog(e);
			}
		}
		
		return success;
	}
	
	/**
	 * Saves the pureXML document, first applying any work in progress
	 * in the SQL cell editor.
	 */
	@Override
	public void doSave(IProgressMonitor monitor) {

		// An active cell editor's value is applied first, so the serialized DOM includes the text
		// still being typed.
		if (fDesignViewer.getSqlCellEditor().isActivated()){
			fDesignViewer.getSqlCellEditor().applyValue();
		}
		
		fDesignViewer.saveUpdatedSQL();

		// Block editor modifications while saving.
		setModifyEditor(false);
		InputStream is = null;
		Cursor cursor = null;
		try {
			// Get a cursor for busy cursor and set it.
			cursor = PQEditorPlugin.getShell().getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
			PQEditorPlugin.getShell().setCursor(cursor);
			
			is = getDocToSave(fDesignViewer.getXMLDocument()); 
			// The early return still runs the finally block, so the cursor and the modify flag are
			// restored.
			if (is == null) {
				return;
			}
			
			// For a "DWS" origin, the file is written without the error check and without the bind
			// step.
			String originType = fDesignViewer.getXMLOriginType();
			if (originType != null && originType.equals("DWS")) { //$NON-NLS-1$
				// for DWS, save without checking for errors
				if(saveFile(is,monitor)){
					setDirty(false);
				}
			} else {

				// With validation errors, nothing is written, the editor stays dirty, and the
				// monitor is cancelled after the message.
				if(fDesignViewer.hasErrors()){
				    MessageBox messageBox = new MessageBox(PQEditorPlugin.getShell(), SWT.PRIMARY_MODAL | SWT.OK | SWT.ICON_ERROR);
				    messageBox.setText(PQEditorResourceLoader.Error_Msg);
				    messageBox.setMessage(PQEditorResourceLoader.Msg_Editor_has_errors_Save);
				    messageBox.open();
					monitor.setCanceled(true);
				}
				else if (!monitor.isCanceled()){
					if(saveFile(is, monitor)){
						setDirty(false);
					} else {
						return; // The file was not written.
					}
					// Bind runs only after a successful save. It needs
					// the data nature, the bind-on-save project setting and a connection chosen in
					// the wizard.
					if (projectHasDataNature(xmlFile.getProject()) && ProjectHelper.getPdqXmlBindOnSave(xmlFile.getProject())){
						ConnectionInfo conInfo = getConnectionInfoForBind();
						if (conInfo != null) {
							bind(conInfo);
						}
					}
				}
			}
		} finally {
			// Runs on every path: it ends the monitor, re-enables editing, closes the stream,
			// restores the cursor and re-expands the last modified package.
			monitor.done();
			setModifyEditor(true);
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {}
			is = null;
			
			// Set the cursor back.
			cursor = PQEditorPlugin.getShell().getDisplay().getSystemCursor(SWT.CURSOR_ARROW);
			PQEditorPlugin.getShell().setCursor(cursor);

			// Re-expand the last modified package.
			expandPackage();
		}
	}
	
	/**
	 * upon successful save, configuring the pureQueryXML xml document
	 */
	private boolean configure(){
		// Returns true only when a connected ConnectionInfo is found and BindHelper.configure
		// reports CONFIG_OK; with no connection, it returns false without configuring.
		boolean isSuccessful = false;
		String xmlAbsolutePath = xmlFile.getLocation().toOSString(); 
		ConnectionInfo conInfo = 
			PureQueryOutlineHelper.getConnectedConnectionInfo(xmlFile.getProject(), true);
		if (conInfo!=null){
			int status = BindHelper.configure(xmlFile.getProject(), xmlAbsolutePath, conInfo);
			isSuccessful = (status == BindHelper.CONFIG_OK);
		}
		return isSuccessful;
	}
	
	/**
	 * Opens the wizard with the project's profile preselected. A cancel or a failed reconnect
	 * returns null, which makes doSave skip the bind.
	 */
	private ConnectionInfo getConnectionInfoForBind(){
		SelectConnectionWizard wizard = null;
		IConnectionProfile  conProfile = ProjectHelper.getConnectionProfile(xmlFile.getProject(), true); 
		wizard = new SelectConnectionWizard("",conProfile); //$NON-NLS-1$
		
		WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
		dialog.create();
		wizard.setWindowTitle(PQEditorResourceLoader.Select_Connection_For_Bind);
		wizard.setTile(PQEditorResourceLoader.Select_Connection_For_Bind);
		// If user canceled the connection dialog, do not bind.
		if (dialog.open() == Window.CANCEL) {
			return null;
		}
		
		conProfile = wizard.getConnectionProfile();
		ConnectionInfo conInfo = Utils.reestablishConnection(conProfile, true, true);
		if (conInfo == null){
			return null;
		}
		
		return conInfo;
	}
	
	/**
	 * Binds the file's absolute path through a console-backed writer and closes the writer
	 * afterwards. On success, it writes a batch file if the project setting is enabled. Both
	 * outcomes show the console and a message naming the file, connection and project.
	 */
	private void bind(ConnectionInfo conInfo){
		String xmlFilePath = xmlFile.getLocation().toOSString(); 
		IProject project = xmlFile.getProject();

		// bind the xml file
		MessageConsole console = PluginUtil.findConsole(ResourceLoader.PluginUtil_DataZeroConsole);

		PrintWriter writer = getPrintWriter(console);
		int retValue = BindHelper.bindPdq(conInfo, JavaCore.create(project),
        		xmlFilePath, true, null, writer);
		writer.close();
		if (retValue == BindHelper.BIND_OK){
            String msg = NLS.bind(PlusResourceLoader.BindXMLAction_Bind_XML_succeeded, new String[] {xmlFile.getName(), conInfo.getName(), project.getName()});
			if (ProjectPropertiesHelper.isSaveCmdScriptPathEnabled(xmlFile.getProject())) {
				BindHelper.writeBatchFile(xmlFile, null, conInfo);
			}
    	    ConsolePlugin.getDefault().getConsoleManager().showConsoleView(console);
            PluginUtil.writeMessageLn(msg);
		}
		else{
            String msg = NLS.bind(PlusResourceLoader.BindXMLAction_Bind_XML_Failed, new String[] {xmlFile.getName(), conInfo.getName(), project.getName()});
    	    ConsolePlugin.getDefault().getConsoleManager().showConsoleView(console);
            PluginUtil.writeMessageLn(msg);
		}
	}
	
    /**
     * Autoflush is on, so each println reaches the console at once.
     */
    private PrintWriter getPrintWriter(MessageConsole console){
		MessageConsoleStream msc = new MessageConsoleStream(console);
		PrintWriter writer = new PrintWriter(msc, true);

		return writer;
    }

	/**
	 * Save As not allowed for pureQueryXML editor
	 */
	@Override
	public void doSaveAs() {
		//do nothing
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public Object getAdapter(Class key) {
	    if (key == IContextProvider.class) {
	    	return ProfileUIHelp.getHelpContextProvider(this, PUREXMLEDITOR_CONTEXT_ID);
	    }
	    return super.getAdapter(key);
	}

	/**
	 * External general and parameter entities and external DTD loading are turned off; a parser
	 * that does not support a feature is ignored. Parse and IO errors are logged and give null; a
	 * CoreException from getContents propagates to the caller.
	 */
	private Document getDom() throws CoreException {
		Document dom = null;
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		try {
			// Do not resolve external entities or external DTDs
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false); //$NON-NLS-1$
		} catch (ParserConfigurationException e) {
			// feature not supported by this parser
		}
		try {
			DocumentBuilder db = dbf.newDocumentBuilder();
			dom = db.parse(xmlFile.getContents());
			
		} catch (ParserConfigurationException e) {
			PQEditorPlugin.writeLog(IStatus.ERROR, 0, "###Error..MultiPageEditor():getDom()", e); //$NON-NLS-1$
		} catch (SAXException e) {
			PQEditorPlugin.writeLog(IStatus.ERROR, 0, "###Error..MultiPageEditor():getDom()", e); //$NON-NLS-1$
		} catch (IOException e) {
			PQEditorPlugin.writeLog(IStatus.ERROR, 0, "###Error..MultiPageEditor():getDom()", e); //$NON-NLS-1$
		}
		return dom;		
	}

	/**
	 * The tree's root input is the first programSet element; if there is none, item(0) is null and
	 * the tree gets a null input. Does nothing when the document or the viewer is null.
	 */
	private void setDOMInTree(Document doc) {
		if ((doc != null) && (fDesignViewer != null)) {
			fDesignViewer.setXMLDocument(doc); 
			fDesignViewer.getTreeViewer().setInput(doc.getElementsByTagName("programSet").item(0)); //$NON-NLS-1$
			doc = null;
			fDesignViewer.selectFirstItemInTree();
		}
	}
	
	/**
	 * Refreshes the file if it is out of sync, then reparses it and reloads the tree, but only
	 * once the tree has a content provider. resourceChanged calls it after content changes.
	 */
	public void syncTreeWithXMLFile() throws CoreException{
		if (!xmlFile.isSynchronized(IResource.DEPTH_ZERO)) {
			xmlFile.refreshLocal(IResource.DEPTH_ZERO, null);
		}
		
		// set the document to the tree
		if (fDesignViewer != null && fDesignViewer.getTreeViewer() != null &&
		   (fDesignViewer.getTreeViewer().getContentProvider() != null)) {
			setDOMInTree(getDom());
		}
	}
	
	/**
	 * Expands one level below the package last modified in the tree; doSave calls it after each
	 * save attempt.
	 */
	private void expandPackage() {
		String lastPackageName = fDesignViewer.getLastModifiedPackageName();
		if (lastPackageName != null) {
			TreeItem packageItem = fDesignViewer.getPackageTreeItem(lastPackageName);
			if (packageItem != null) {
				fDesignViewer.getTreeViewer().expandToLevel(packageItem.getData(), 1);
			}
		}
	}

	/**
	 * Determines if the given project has the plugin specific data nature
	 * @param project input project
	 * @return Whether or not the nature is present; false if project is closed or if an
	 * 			exception occurs while accessing the list of natures
	 */
	public boolean projectHasDataNature(IProject project) {
	    // A closed project returns false without its natures being checked; a CoreException is
	    // logged and also gives false.
	    boolean hasDataNature = false;

	    try {
		    if (project.isOpen()) {
		    	hasDataNature = project.hasNature("com.ibm.datatools.javatool.core.datanature"); //$NON-NLS-1$
		    }
	    } catch (CoreException ex) {
			PQEditorPlugin.writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
	    }
	    return hasDataNature;
	}

	
	/**
	 * SAVE As is NOT supported, the override 
	 * is to explicitly turn off the ability for Save As
	 */
	@Override
	public boolean isSaveAsAllowed(){
		return false;
	}
	
	/**
	 * Delegates to sqlViewer, so this and the next two getters need createPartControl to have run.
	 */
	public String getCurrentSchema() {
		return sqlViewer.getCurrentSchema();
	}

	public String getCurrentPath() {
		return sqlViewer.getCurrentPath();
	}

	public ConnectionSettings getCurrentConnectionSettings() {
		return sqlViewer.getCurrentConnectionSettings();
	}

	/**
	 * Refreshes the input file from disk before the base class stores it; a refresh failure is
	 * logged and the input is still set.
	 */
	@Override
	protected void setInput(IEditorInput newInput){

		try
		{
		    if ( newInput instanceof IFileEditorInput) {
		        ((IFileEditorInput) newInput).getFile().refreshLocal(IResource.DEPTH_ZERO, null);
		    }
		}
		catch (CoreException e1)
		{
			PQEditorPlugin.writeLog(e1);
		}
		
		super.setInput(newInput);
	}

	@Override
	public void dispose() {
		// Removes the listener before the widgets are disposed, so no later resource event reaches
		// a disposed editor.
		if (workspace != null) {
			workspace.removeResourceChangeListener(this);
		}

		if (fDesignViewer != null) {
			fDesignViewer.getTree().dispose();
		}
		
		if (lblErrMsg != null) {
			lblErrMsg.dispose();
		}

		fDesignViewer = null;
		super.dispose();
	}
	
	public IFile getXMLFile() {
		return xmlFile;
	}

	/**
	 * Needs xmlFile, which is set only in createPartControl.
	 */
	public IProject getProject() {
		return xmlFile.getProject();
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public boolean isEditable() {
		return editable;
	}
	
	public boolean canModifyEditor() {
		return canModifyEditor;
	}

	/**
	 * Set only in createPartControl and doSave.
	 */
	private void setModifyEditor(boolean canModifyEditor) {
		this.canModifyEditor = canModifyEditor;
	}

	public boolean selectSQLElement(String sqlId, int sectionNumber) {
		return fDesignViewer.selectSQLElement(sqlId, sectionNumber);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.resources.IResourceChangeListener#resourceChanged(org.eclipse.core.resources.IResourceChangeEvent)
	 */
	public void resourceChanged(IResourceChangeEvent event) {
		// Check if the project containing the current file is being closed or deleted
		if (event.getType() == IResourceChangeEvent.PRE_CLOSE || event.getType() == IResourceChangeEvent.PRE_DELETE) {
			// Resource events can arrive off the UI thread, so closing the editor is posted to the
			// display. For PRE_CLOSE and PRE_DELETE, event.getResource() is the project being
			// closed or deleted.
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
            		// Each workbench page is searched for this editor and closes it with the save
            		// flag set.
            		IWorkbenchPage pages[] = getSite().getWorkbenchWindow().getPages();
            		for (int i = 0; i < pages.length; i++){
            			IEditorInput input = getEditorInput();
            			if(input instanceof FileEditorInput) {
            				if(((FileEditorInput)input).getFile().getProject().equals(event.getResource())){
            					IEditorPart editorPart = pages[i].findEditor(getEditorInput());
            						pages[i].closeEditor(editorPart,true);
            				}
            			}
            		}
				}
			});
		} else if (event.getType() == IResourceChangeEvent.POST_CHANGE) {
			// findMember narrows the workspace delta to this file; it returns null when the file
			// was not touched.
			IResourceDelta delta= event.getDelta();
			if (getEditorInput() instanceof FileEditorInput) {
				IFile currentFile= ((FileEditorInput) getEditorInput()).getFile();
				delta= delta.findMember(currentFile.getFullPath());

				if (delta != null) {
					// A removed file closes this editor on each page, again through an
					// asynchronous UI task.
					if (delta.getKind() == IResourceDelta.REMOVED) { 
			    		final IResource file = delta.getResource();
						Display.getDefault().asyncExec(new Runnable() {
							public void run() {
			            		IWorkbenchPage pages[] = getSite().getWorkbenchWindow().getPages();
			            		for (int i = 0; i < pages.length; i++){
		            				try  {
			            				if(((FileEditorInput)getEditorInput()).getFile().equals(file)){	
			            					IEditorPart editorPart = pages[i].findEditor(getEditorInput());
			            						pages[i].closeEditor(editorPart,true);
			            				}
		            				} catch (Exception e) {}
			            		}
							}
			    		});
					}
					// Only content changes cause a reload. The Thread object is used only as a
					// Runnable, so asyncExec runs its run method on the UI thread rather than
					// starting a thread.
					if ((delta.getKind() == IResourceDelta.CHANGED) && ((delta.getFlags() & IResourceDelta.CONTENT) != 0)) {
						Display.getDefault().asyncExec(new Thread() {
							public void run() {
								try {
									syncTreeWithXMLFile();
								}
								catch(CoreException ex){
									PQEditorPlugin.writeLog(IStatus.ERROR, 0, "###Error..MultiPageEditor():resourceChanged()", ex); //$NON-NLS-1$									
								}
							}
						});
					}
				}
			}
		}
	}

	@Override
	public void setFocus() {
	}

	public CaptureTreeViewer getCaptureTreeViewer() {
		return fDesignViewer;
	}

	public CaptureTreeSQLValidator getSqlValidator() {
		return sqlValidator;
	}

	public SQLViewer getSqlViewer() {
		return sqlViewer;
	}

	public Text getLblErrMsg() {
		return lblErrMsg;
	}

	public Table getSpecialRegisterTable() {
		return tableSpecialRegisterValues;
	}	
}
