package com.ibm.datatools.adm.db2.luw.ui.internal.configure.util;

import com.ibm.datatools.adm.db2.luw.ui.internal.configure.ConfigureCheckBoxLabelProvider;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.ConfigureColumnLabelProvider;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.ConfigureContentProvider;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.ConfigureDDLSection;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.ConfigureEditingSupport;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.ConfigureException;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.ConfigureInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.ConfigureSorter;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.ConfigureTaskAssistant;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.command.ConfigureCommand;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.command.ConfigureCommandException;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.command.ConfigureCommandScript;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.model.ConfigureMetadata;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.model.ConfigureParameter;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.model.DatabaseParameter;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.model.InstanceParameter;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;

import java.io.InputStream;
import java.sql.Connection;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.forms.widgets.Form;
import org.w3c.dom.Document;

/**
 * Helper class for the Configure Wizard. This is the main driving point for the
 * configure wizard; the form/tree is generated here by a ConfigureInput;
 * listeners for the tree are added here
 * 
 * this helper maintains a content provider which is linked to the tree in order
 * to provide the metadata for anything needed by the wizard
 */
public class ConfigureHelper {
	public static String copyright(){
		return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp."; //$NON-NLS-1$
	}
	// --------------------------------------------------------------------------
	// Constants
	// --------------------------------------------------------------------------
	/** The location of our metadata files */
	public static final String RESOURCE_LOCATION = "com.ibm.datatools.adm.db2.luw.ui.internal.configure.resources"; //$NON-NLS-1$

	/** The name of the database metadata file */
	public static final String DATABASE_METADATA = "/database_metadata.xml"; //$NON-NLS-1$

	/** The name of the instance metadata file */
	public static final String INSTANCE_METADATA = "/instance_metadata.xml"; //$NON-NLS-1$

	/** Registry parameter metadata file name */
	public static final String REGISTRY_METADATA = "/registry_metadata.xml"; //$NON-NLS-1$

	/* Constants for editor type */
	public static final int DATABASE = -1;
	/**
	 * The editor type codes are distinct negative values, compared only for equality with
	 * getEditorType.
	 */
	public static final int INSTANCE = -2;
	public static final int REGISTRY = -3;
	public static final int MIXED = -4;
	public static final int OTHER = -5;
	public static final int MEMBER = -6;

	/** A double click only edits if it comes less than 175 ms after the last single click */
	public static final int MOUSE_INTERVAL = 175;

	// --------------------------------------------------------------------------
	// GUI fields
	// --------------------------------------------------------------------------

	/** The reset button */
	private Button reset;

	// --------------------------------------------------------------------------
	// Categories for the tree
	// --------------------------------------------------------------------------

	private static final String NAME_COLUMN = IAManager.ConfigureName;
	private static final String VALUE_COLUMN = IAManager.ConfigureValue;
	private static final String DEFERREDVALUE_COLUMN = IAManager.ConfigureDeferredValue;
	private static final String AUTOMATIC_COLUMN = IAManager.ConfigureAutomatic;
	private static final String IMMEDIATE_COLUMN = IAManager.ConfigureImmediate;

	/** static definition of the columns used in setting the column properties */
	public static final int NAME_COLINDEX = 0;
	public static final int VALUE_COLINDEX = 1;
	public static final int DEFERREDVALUE_COLINDEX = 2;
	public static final int AUTOMATIC_COLINDEX = 3;
	public static final int IMMEDIATE_COLINDEX = 4;

	/** static definition of the width of the columns */
	public static final int NAME_WIDTH = 150;
	public static final int VALUE_WIDTH = 110;
	public static final int DEFERREDVALUE_WIDTH = 100;
	public static final int AUTOMATIC_WIDTH = 75;
	public static final int IMMEDIATE_WIDTH = 75;

	// --------------------------------------------------------------------------
	// Instance fields
	// --------------------------------------------------------------------------

	/** The viewer for the tree */
	private TreeViewer treeViewer;

	/** The content provider for the tree */
	private ConfigureContentProvider provider;

	/** The type of editor, based on the constants defined above */
	private int editorType;

	/** A reference to the editor itself */
	private ConfigureTaskAssistant editor;

	/** A reference to the editor input */
	private ConfigureInput editorInput;

	/** The active database connection */
	private Connection connection;

	/** The selected object */
	private EObject selection;

	// --------------------------------------------------------------------------
	// Instance fields used to maintain sort information
	// --------------------------------------------------------------------------

	/** Static final used to store the columns in an array for ease of access */
	private static final String[] columnNames = new String[] { NAME_COLUMN,
			VALUE_COLUMN, DEFERREDVALUE_COLUMN, AUTOMATIC_COLUMN,
			IMMEDIATE_COLUMN };

	/** An index denoting the last column chosen */
	private int lastColumnChosen;

	/**
	 * A boolean denoting whether the most recent sort will be presented in
	 * reverse
	 */
	private boolean reverseSort;

	// --------------------------------------------------------------------------
	// Static variables
	// --------------------------------------------------------------------------

	private static ConfigureMetadata databaseMetadata = null;

	private static ConfigureMetadata instanceMetadata = null;

	private static ConfigureMetadata registryMetadata = null;

	// --------------------------------------------------------------------------
	// Constructors etc.
	// --------------------------------------------------------------------------

	public ConfigureHelper(Form form, ConfigureInput input, Connection conn)
			throws ConfigureException {

		// Grab values set in the ConfigureInput class
		this.editorInput = input;
		this.editorType = input.getEditorType();
		this.editor = input.getEditor();
		this.selection = (EObject) input.getSelectedObj();
		this.connection = conn;

		// Create a new Tree underneath the form
		Tree tree = new Tree(form.getBody(), SWT.FULL_SELECTION
				| SWT.H_SCROLL | SWT.V_SCROLL);

		// Build the viewer, tree, metadata, and listeners

		this.treeViewer = new TreeViewer(tree);

		// Hash lookup maps elements to tree items by equals and hashCode, so parameters must keep
		// those stable while they are shown.
		treeViewer.setUseHashlookup(true);
		// Metadata is loaded before the content provider is created, and the provider must exist
		// before buildTree, which installs it and hands its parameter list to every column's
		// editing support.
		initializeCategories();
		provider = new ConfigureContentProvider(this);
		buildTree();

		// Input is set only after the columns exist, so the first render already has every label
		// provider and the default name sort.
		treeViewer.setInput(provider.getParameters());
		treeViewer.expandAll();

	}

	/**
     * Initialize the metadata.  After initialization all metadata is cached.
     */
    public void initializeCategories() throws ConfigureException {
    	// The metadata fields are static, so the XML files are parsed once and then shared by
    	// every helper; later helpers skip both parse blocks entirely.
    	String loc = RESOURCE_LOCATION.replace('.', '/');

    	try{
	    	if (databaseMetadata == null){
	    		// Use a DocumentBuilder to create the metadata
	    		String dbloc = loc + DATABASE_METADATA;
	    		// The system class loader is tried first; inside a plug-in it usually cannot see
	    		// bundle resources, so the class's own loader is the second attempt. The path has
	    		// no leading slash because ClassLoader resource names are absolute already.
	    		InputStream inputDatabase = ClassLoader.getSystemResourceAsStream(dbloc);
				if (inputDatabase == null) {
					// it might be in the plugin as well
					ClassLoader loader = getClass().getClassLoader();
					inputDatabase = loader.getResourceAsStream(dbloc);
				}

	    		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
				DocumentBuilder db = dbf.newDocumentBuilder();
	    		// Normalizing merges adjacent text nodes so ConfigureMetadata reads each element's
	    		// text as a single node.
	    		Document doc;
	    		try {
	    			doc = db.parse(inputDatabase);
	    		} finally {
	    			if (inputDatabase != null) {
	    				inputDatabase.close();
	    			}
	    		}
	    		doc.getDocumentElement().normalize();
	    		databaseMetadata = new ConfigureMetadata(doc);
	    	}
	    	if (instanceMetadata == null){
	    		// Use a DocumentBuilder to create the metadata
	    		String instloc = loc + INSTANCE_METADATA;
	    		InputStream inputInstance = ClassLoader.getSystemResourceAsStream(instloc);
				if (inputInstance == null) {
					ClassLoader loader = getClass().getClassLoader();
					inputInstance = loader.getResourceAsStream(instloc);
				}

	    		DocumentBuilderFactory dbf2 = DocumentBuilderFactory.newInstance();
	    		DocumentBuilder db2 = dbf2.newDocumentBuilder();
	    		Document doc2;
	    		try {
	    			doc2 = db2.parse(inputInstance);
	    		} finally {
	    			if (inputInstance != null) {
	    				inputInstance.close();
	    			}
	    		}
	    		doc2.getDocumentElement().normalize();
	    		instanceMetadata = new ConfigureMetadata(doc2);
	    	}

    	}catch(Exception e){
    		throw new ConfigureException(e.getMessage());
    	}
    }

	// --------------------------------------------------------------------------
	// Listeners
	// --------------------------------------------------------------------------

	/**
	 * Sets up listeners for the tree. The tree has several keyboard and mouse
	 * controls. This method sets them up.
	 * 
	 * @param tree
	 *            The tree to set the listeners to.
	 */
	public void setupListeners(final Tree tree) {
		addKeyListeners(tree);
		addTabListener(tree);
		addMouseListener(tree);
		addToolTipListener(tree);
	}

	/**
	 * There are two types of mouse events we want to capture and the behavior
	 * that results. 1) A mouse down cancels any active edit, 2) A double click
	 * shortly after a single click edits the deferred value
	 * 
	 * @param tree
	 *            The tree to add the mouse listener to
	 */
	public void addMouseListener(Tree tree) {
		tree.addMouseListener(new MouseAdapter() {
			// Time of the last mouse-up with a click count of 1, in the event's millisecond clock.
			int lastup;

			public void mouseDoubleClick(MouseEvent e) {
				// A double click only opens the editor if it arrives within MOUSE_INTERVAL of the
				// preceding single-click release. For example, a release at 1000 and a double
				// click at 1120 gives 120, which is under 175 and edits; a double click at 1200
				// gives 200 and is ignored.
				if ((e.time - lastup) < MOUSE_INTERVAL) {
					Tree t = (Tree) e.getSource();
					TreeItem[] ti = t.getSelection();
					TreeItem item = null;
					if (ti.length > 0) {
						item = ti[0];
					} else {
						return;
					}
					if (!(item.getData() instanceof ConfigureParameter))
						return;

					ConfigureParameter cp = (ConfigureParameter) item.getData();
					if (cp.isReadOnly()) {
						return; // read-only parameters are not editable
					}

					treeViewer.editElement(item.getData(),
							DEFERREDVALUE_COLINDEX);
				}
			}

			public void mouseUp(MouseEvent e) {
				if (e.count == 1) {
					lastup = e.time;
				}
			}

			// Every press cancels an open cell editor first, so clicking elsewhere in the tree
			// never leaves a half-finished edit behind.
			public void mouseDown(MouseEvent e) {
				treeViewer.cancelEditing();
			}
		});
	}

	/**
	 * Pressing Enter or Delete while an editable parameter row is selected
	 * puts that row in edit mode on the deferred value
	 * 
	 * The default key listeners are at a higher level and will not react in the
	 * way we want. We need to set the listeners ourself in some cases
	 * 
	 */
	public void addKeyListeners(Tree tree) {
		tree.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				Tree t = (Tree) e.getSource();
				TreeItem[] ti = t.getSelection();
				TreeItem item = null;
				if (ti.length > 0) {
					item = ti[0];
				} else {
					return;
				}

				if (!(item.getData() instanceof ConfigureParameter))
					return;

				ConfigureParameter cp = (ConfigureParameter) item.getData();
				if (cp.isReadOnly()) {
					return; // read-only parameters are not editable
				}

				// Only Enter ('\r') or Delete starts an edit; every other key falls through to the
				// tree's own handling.
				if (e.character == '\r' || e.character == (char)SWT.DEL) {
					treeViewer.editElement(item.getData(),
							DEFERREDVALUE_COLINDEX);
				}
			}
		});
	}

	/**
	 * Adds a tool tip provider to the tree. Categories show the general tree
	 * tool tip; parameters show their description, a read-only marker, the
	 * range and the hint.
	 * 
	 * @param tree
	 *            The tree to add the tool tip listener to
	 */
	public void addToolTipListener(final Tree tree) {
		tree.addListener(SWT.MouseHover, new Listener() {
			public void handleEvent(Event event) {
				TreeItem item = tree.getItem(new Point(event.x, event.y));
				if (item == null) {
					return; // no tool tip needed if we don't
				}
				// have an item under the mouse pointer
				if (!(item.getData() instanceof ConfigureParameter)) {
					// we are looking at a category
					tree.setToolTipText(IAManager.Configure_Tree_ToolTip);
				}else{
					// the description, range, and advanced mode hints all reside in the tool tip
					ConfigureParameter cp = (ConfigureParameter)item.getData();
					String currToolTip = cp.getDescription();
					if (cp.isReadOnly()){
						currToolTip = currToolTip + " (" + IAManager.ConfigureReadOnly + ")"; //$NON-NLS-1$ //$NON-NLS-2$
					}
					
					String[] range = cp.getRange();
					// The range is shown when either bound is non-empty, e.g. " [1, 100]" or " [,
					// 100]"; both bounds empty adds nothing.
					if (!(range[0].length() == 0) || !(range[1].length() == 0)){
						currToolTip = currToolTip + " [" + range[0] + ", " + range[1] + "]";  //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
					}

					// now add the hint
					if (cp.getHint().length() > 0){
						// The hint always starts on its own line below the description.
						currToolTip = currToolTip + System.getProperty("line.separator"); //$NON-NLS-1$
						String hint = cp.getHint();
						
						// break the tool tip up if it is longer than 3 lines
						hint = processHint(hint);
						
						currToolTip = currToolTip + hint;
					}
					
					tree.setToolTipText(currToolTip);
				}
			}
		});
	}

	/**
	 * Simple helper method used to limit the tool tip hint to a number of lines
	 * 
	 * Words are collected into lines of at least 150 characters. Once the hint
	 * reaches 3 lines it is cut off and a referral message is appended.
	 * 
	 * @param hint
	 *            The hint to break up
	 * @return The hint split into lines
	 */
	private String processHint(String hint){
		// Words are split on single spaces, and each is re-added with a trailing space, so the
		// result always ends in a space or in the referral text.
		String[] tokens = hint.split(" "); //$NON-NLS-1$
		String curr = ""; //$NON-NLS-1$
		String result = ""; //$NON-NLS-1$
		int numLines = 1;
		boolean hadToBreak = false;

		for (String s : tokens){
			// concatenate the word to the current line
			curr = curr + s + " "; //$NON-NLS-1$

			// A line is closed as soon as it reaches 150 characters, so lines can run past 150 by
			// the length of the last word.
			if (curr.length() >= 150){
				++numLines; // increment the number of lines
				result = result + curr; // add the pre-appended line
				// numLines starts at 1, so this triggers when the second full line is closed. For
				// example, a 400-character hint gives two lines of about 150 characters each, then
				// "...", a line break and the referral; the remaining words are dropped.
				if (numLines >= 3){
					result = result + "..."; // terminate the line //$NON-NLS-1$
					result = result + System.getProperty("line.separator"); //$NON-NLS-1$
					// now add the message
					result = result + "(" + IAManager.ConfigureToolTipReferral + ")"; //$NON-NLS-1$ //$NON-NLS-2$
					hadToBreak = true;
					break;
				}
				else{
					result = result + System.getProperty("line.separator"); //$NON-NLS-1$
					curr = new String();
				}
			}
		}

		// No line reached 150 characters, so the whole hint is the single partial line. A hint of
		// exactly one full line plus a remainder gives that line, a line break, then the
		// remainder.
		if (numLines == 1){
			// we have our result saved as curr
			result = curr;
		}
		else if (!hadToBreak){
			// append the remaining partial line
			result = result + curr;
		}

		return result;
	}

	/**
	 * Add a tabbing listener in order to use the tab key to tab between
	 * categories and values in the tree
	 * 
	 * @param tree
	 *            The tree to which the listener will be added
	 */
	public void addTabListener(Tree tree) {
		tree.addTraverseListener(new TraverseListener() {
			public void keyTraversed(TraverseEvent e) {
				Tree t = (Tree) e.getSource();
				TreeItem[] ti = t.getSelection();
				TreeItem item = null;
				if (ti.length > 0) {
					item = ti[0];
				} else {
					return;
				}

				if (e.detail == SWT.TRAVERSE_TAB_NEXT) {
					// Cancelling the traversal keeps focus inside the tree; Tab moves the
					// selection instead of leaving the control.
					e.doit = false;
					// Tab cycles through the tree: from a parameter to the next parameter, from
					// the last parameter to the next category, from a category to its first child,
					// and from the last category back to the first.
					TreeItem sib = getSibling(item);
					treeViewer.setSelection(
							new StructuredSelection(sib.getData()), true);
				}
			}
		});
	}

	/**
	 * Retrieves a sibling from the selected item
	 * 
	 * @param item
	 *            The selected tree item
	 * @return The next item or a category
	 */
	private TreeItem getSibling(TreeItem item) {
		// Any data that is not a DatabaseParameter is taken to be a category row.
		Object data = item.getData();

		DatabaseParameter db = null;
		if (data instanceof DatabaseParameter) {
			db = (DatabaseParameter) data;
			String name = db.getName();

			// now retrieve the parent
			TreeItem parent = item.getParentItem();
			TreeItem[] chil = parent.getItems();
			for (int i = 0; i < chil.length; ++i) {
				DatabaseParameter dbchil = (DatabaseParameter) chil[i].getData();
				String currName = dbchil.getName();
				// Siblings are matched by name ignoring case, so two parameters whose names differ
				// only in case would resolve to the first one.
				if (currName.equalsIgnoreCase(name)) {
					if ((i + 1) == chil.length) {
						return getCategorySibling(chil[0].getParentItem());
					}
					return chil[i + 1];
				}
			}
		}
		// we are on a category
		else {
			return getChildSibling(item);
		}

		// in case everything fails
		return null;
	}

	/**
	 * Accepts a TreeItem acts as a category item and returns the first child
	 * item
	 * 
	 * @param item
	 *            The category on which to select the first child
	 * @return The first child in the tree.
	 */
	private TreeItem getChildSibling(TreeItem item) {
		// Expects the category to have at least one child; an empty category would have no element
		// at index 0.
		TreeItem[] children = item.getItems();
		return children[0];
	}

	/**
	 * Accepts a category item and returns the category that follows it. If the
	 * given category is the last category the first category is returned
	 * 
	 * @param item
	 *            The category item
	 * @return The next category
	 */
	private TreeItem getCategorySibling(TreeItem item) {
		// Category rows carry their heading string as data, and headings are compared ignoring
		// case.
		String heading = (String) item.getData();

		Tree tParent = item.getParent();
		TreeItem[] cats = tParent.getItems();
		for (int i = 0; i < cats.length; ++i) {
			String currHead = (String) cats[i].getData();
			if (heading.equalsIgnoreCase(currHead)) {
				if ((i + 1) == cats.length) {
					return cats[0];
				}
				return cats[i + 1];
			}
		}
		// in case everything fails
		return null;
	}

	// --------------------------------------------------------------------------
	// Public methods
	// --------------------------------------------------------------------------

	/**
	 * This performs the building of the tree, table columns, and everything
	 * else involved in building the UI.
	 * 
	 */
	public void buildTree() {
		// grab the tree for display
		Tree tree = treeViewer.getTree();
		// Listeners are attached when the tree is built, so building it again would register a
		// second set on the same tree.
		tree.setHeaderVisible(true);
		tree.setLinesVisible(true);
		tree.setToolTipText(IAManager.Configure_Tree_ToolTip);
		setupListeners(tree);

		// set the content provider
		treeViewer.setContentProvider(provider);

		// create the parameter column
		TreeViewerColumn nameColumn = new TreeViewerColumn(treeViewer,
				SWT.LEFT);
		nameColumn.getColumn().setWidth(NAME_WIDTH);
		nameColumn.getColumn().setText(NAME_COLUMN);
		nameColumn
				.setLabelProvider(new ConfigureColumnLabelProvider(
						ConfigureConstants.ColumnIndex.NAME)); // the provider will let the delegate do all of the work
		nameColumn.getColumn().addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Clicking the column already sorted on flips the direction; clicking a different
				// column makes it the sort column and starts ascending. The same rule repeats for
				// every column below.
				if (lastColumnChosen == NAME_COLINDEX) {
					reverseSort = !reverseSort;
				} else {
					lastColumnChosen = NAME_COLINDEX;
					reverseSort = false;
				}
				treeViewer.setSorter(new ConfigureSorter(
						ConfigureConstants.ColumnIndex.NAME, reverseSort));
			}
		});
		nameColumn.setEditingSupport(new ConfigureEditingSupport(treeViewer,
				ConfigureConstants.ColumnIndex.NAME, provider.getParameters()));

		// create the current value column
		TreeViewerColumn valueColumn = new TreeViewerColumn(treeViewer,
				SWT.LEFT);
		valueColumn.getColumn().setWidth(VALUE_WIDTH);
		valueColumn.getColumn().setText(VALUE_COLUMN);
		valueColumn
				.setLabelProvider(new ConfigureColumnLabelProvider(
						ConfigureConstants.ColumnIndex.VALUE)); // the provider will let the delegate do all of the work
		valueColumn.getColumn().addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (lastColumnChosen == VALUE_COLINDEX) {
					reverseSort = !reverseSort;
				} else {
					lastColumnChosen = VALUE_COLINDEX;
					reverseSort = false;
				}
				treeViewer.setSorter(new ConfigureSorter(
						ConfigureConstants.ColumnIndex.VALUE, reverseSort));
			}
		});
		valueColumn.setEditingSupport(new ConfigureEditingSupport(treeViewer,
				ConfigureConstants.ColumnIndex.VALUE, provider.getParameters()));

		// create the delayed value column
		TreeViewerColumn newValueColumn = new TreeViewerColumn(treeViewer,
				SWT.LEFT);
		String newValueToolTipText = IAManager.ConfigureDeferredTooltip;
		newValueColumn.getColumn().setToolTipText(newValueToolTipText);
		newValueColumn.getColumn().setWidth(DEFERREDVALUE_WIDTH);
		newValueColumn.getColumn().setText(DEFERREDVALUE_COLUMN);
		newValueColumn
				.setLabelProvider(new ConfigureColumnLabelProvider(
						ConfigureConstants.ColumnIndex.DEFERREDVALUE)); // the provider will let the delegate do all of the work
		newValueColumn.getColumn()
				.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						if (lastColumnChosen == DEFERREDVALUE_COLINDEX) {
							reverseSort = !reverseSort;
						} else {
							lastColumnChosen = DEFERREDVALUE_COLINDEX;
							reverseSort = false;
						}
						treeViewer
								.setSorter(new ConfigureSorter(
										ConfigureConstants.ColumnIndex.DEFERREDVALUE,
										reverseSort));
					}
				});
		newValueColumn.setEditingSupport(new ConfigureEditingSupport(treeViewer,
				ConfigureConstants.ColumnIndex.DEFERREDVALUE, provider
						.getParameters()));

		// create the automatic column
		TreeViewerColumn automaticColumn = new TreeViewerColumn(treeViewer,
				SWT.CENTER);
		String automaticToolTipText = IAManager.ConfigureAutomaticTooltip;
		automaticColumn.getColumn().setToolTipText(automaticToolTipText);
		automaticColumn.getColumn().setWidth(AUTOMATIC_WIDTH);
		automaticColumn.getColumn().setText(AUTOMATIC_COLUMN);
		automaticColumn
				.setLabelProvider(new ConfigureCheckBoxLabelProvider(
						ConfigureConstants.ColumnIndex.AUTOMATIC)); // the provider will let the delegate do all of the work
		automaticColumn.getColumn()
				.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						if (lastColumnChosen == AUTOMATIC_COLINDEX) {
							reverseSort = !reverseSort;
						} else {
							lastColumnChosen = AUTOMATIC_COLINDEX;
							reverseSort = false;
						}
						treeViewer.setSorter(new ConfigureSorter(
								ConfigureConstants.ColumnIndex.AUTOMATIC,
								reverseSort));
					}
				});
		automaticColumn.setEditingSupport(new ConfigureEditingSupport(
				treeViewer, ConfigureConstants.ColumnIndex.AUTOMATIC, provider
						.getParameters()));

		// create the immediate column
		TreeViewerColumn immediateColumn = new TreeViewerColumn(treeViewer,
				SWT.CENTER);
		String objectType = ""; //$NON-NLS-1$
		String objectAction = ""; //$NON-NLS-1$

		// Database editors describe the immediate column as needing a database reactivation; every
		// other editor type refers to an instance restart.
		if (editorType == DATABASE) {
			objectType = IAManager.ConfigureDatabase;
			objectAction = IAManager.ConfigureReactivated;
		} else {
			objectType = IAManager.ConfigureInstance;
			objectAction = IAManager.ConfigureRestarted;
		}
		String[] immediateStrings = { objectType, objectAction };
		String immediateToolTipText = NLS.bind(
				IAManager.ConfigureImmediateTooltip, immediateStrings);
		immediateColumn.getColumn().setToolTipText(immediateToolTipText);
		immediateColumn.getColumn().setWidth(IMMEDIATE_WIDTH);
		immediateColumn.getColumn().setText(IMMEDIATE_COLUMN);
		immediateColumn
				.setLabelProvider(new ConfigureCheckBoxLabelProvider(
						ConfigureConstants.ColumnIndex.IMMEDIATE)); // the provider will let the delegate do all of the work
		immediateColumn.getColumn()
				.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						if (lastColumnChosen == IMMEDIATE_COLINDEX) {
							reverseSort = !reverseSort;
						} else {
							lastColumnChosen = IMMEDIATE_COLINDEX;
							reverseSort = false;
						}
						treeViewer.setSorter(new ConfigureSorter(
								ConfigureConstants.ColumnIndex.IMMEDIATE,
								reverseSort));
					}
				});
		immediateColumn.setEditingSupport(new ConfigureEditingSupport(
				treeViewer, ConfigureConstants.ColumnIndex.IMMEDIATE, provider
						.getParameters()));

		treeViewer.setColumnProperties(columnNames);
		// The default sort is name ascending, and lastColumnChosen matches it so the first click
		// on the name header reverses the order.
		reverseSort = false;
		lastColumnChosen = NAME_COLINDEX;
		treeViewer.setSorter(new ConfigureSorter(
				ConfigureConstants.ColumnIndex.NAME, reverseSort));
	}

	// --------------------------------------------------------------------------
	// Getters and setters
	// --------------------------------------------------------------------------

	/**
	 * Retrieve the main tree object
	 * 
	 * @return The tree on which the wizard is based
	 */
	public Tree getTree() {
		return treeViewer.getTree();
	}

	/**
	 * Retrieve the viewer for the tree on which the wizard is based
	 * 
	 * @return The treeViewer
	 */
	public TreeViewer getViewer() {
		return this.treeViewer;
	}

	/**
	 * Get the database connection that all operations are based on
	 * 
	 * @return The active connection
	 */
	public Connection getConnection() {
		return this.connection;
	}

	/**
	 * Get the variable representing the type of editor
	 * 
	 * @return Constant integer representing the type of editor
	 */
	public int getEditorType() {
		return this.editorType;
	}

	/**
	 * Get the editor associated with the wizard
	 * 
	 * @return The editor on which this wizard is being driven off of
	 */
	public ConfigureTaskAssistant getEditor() {
		return this.editor;
	}

	/**
	 * Get the metadata object associated with the wizard
	 * 
	 * @return Metatadata for a database
	 */
	public ConfigureMetadata getDatabaseMetadata() {
		return ConfigureHelper.databaseMetadata;
	}

	/**
	 * Get the metadata object associated with the wizard
	 * 
	 * @return Metatadata for an instance
	 */
	public ConfigureMetadata getInstanceMetadata() {
		return ConfigureHelper.instanceMetadata;
	}

	/**
	 * Get the metadata object associated with the wizard
	 * 
	 * @return Metatadata for the registry
	 */
	public ConfigureMetadata getRegistryMetadata() {
		return ConfigureHelper.registryMetadata;
	}

	/**
	 * Responsible for saving changed settings
	 * 
	 * @param monitor
	 *            The progress monitor
	 */
	public void doSave(IProgressMonitor monitor) {
		// Create an iterator over all of the parameters to determine which were
		// changed
		Iterator<ConfigureParameter> changeList = provider.getParameters()
				.iterator();
		ConfigureParameter current = null;
		ConfigureCommandScript script = new ConfigureCommandScript();
		// The database name is set only for a database editor whose selection is a Database;
		// otherwise the script runs without one.
		if ((editorType == DATABASE) && (selection instanceof Database)) {
			script.setDb(((SQLObject) selection).getName());
		}
		try {
			while (changeList.hasNext()) {
				current = changeList.next();
				if (current.isDirty()) {
					ConfigureCommand c = new ConfigureCommand(3);
					c.setParameter(current);
					script.add(c);
				}
			}
			if (script.size() > 0) {
				ConfigureCommandHandler.updateConfigureParameters(connection,
						script);
				// Dirty state is cleared only once the update has been sent, so the flags stay
				// set if the update throws.
				Iterator<ConfigureParameter> sent = provider.getParameters()
						.iterator();
				while (sent.hasNext()) {
					current = sent.next();
					if (current.isDirty()) {
						current.reset();
					}
				}
			} else {
				// With nothing changed, the monitor is marked cancelled and no update is sent.
				monitor.setCanceled(true);
				return;
			}
		} catch (ConfigureCommandException cce) {
			cce.printStackTrace();
			monitor.setCanceled(true);
		}
	}

	/**
	 * Generate commands
	 * 
	 * @return Array of commands to be used in running the wizard
	 */
	public String[] generateCommands() {
		String[] commands = null;

		Iterator<ConfigureParameter> changeList = provider.getParameters()
				.iterator();
		ConfigureParameter current = null;
		ConfigureCommandScript script = new ConfigureCommandScript();
		if ((editorType == DATABASE) && (selection instanceof Database)) {
			script.setDb(((SQLObject) selection).getName());
		}
		while (changeList.hasNext()) {
			current = changeList.next();
			if (current.isDirty()) {
				ConfigureCommand c = new ConfigureCommand(3);
				c.setParameter(current);
				script.add(c);
			}
		}

		try {
			if (script.size() > 0) {
				commands = script.serialize();
			} else {
				// With nothing changed, a single null entry is produced; the null filter below
				// then turns it into an empty array.
				commands = new String[1];
				commands[0] = null;
			}
		} catch (ConfigureCommandException cce) {
			cce.printStackTrace();
			commands = new String[0];
		}

		// Null entries are counted and dropped, so the returned array holds only real commands.
		int size = 0;
		for (String s : commands) {
			if (s != null) {
				++size;
			}
		}
		String[] finalCommands = new String[size];
		int finalI = 0;
		boolean addConnectReset = false;
		for (int i = 0; i < commands.length; ++i) {
			if (commands[i] != null) {
				finalCommands[finalI++] = commands[i];
				// Any command mentioning LOGARCHMETH makes a single CONNECT RESET be appended
				// after all commands, however many of them match.
				if (commands[i].trim().contains("LOGARCHMETH")) { //$NON-NLS-1$
					// if it is LOGARCHMETH then we need to add a CONNECT RESET
					addConnectReset = true;
				}
			}
		}

		String[] moreCommands = finalCommands;
		if (addConnectReset) {
			moreCommands = new String[size + 1];
			int count = 0;
			for (; count < finalCommands.length; ++count) {
				moreCommands[count] = finalCommands[count];
			}
			moreCommands[count] = "CONNECT RESET"; //$NON-NLS-1$
			return moreCommands;
		}

		return moreCommands;
	}

	/**
	 * Refresh a given parameter
	 * 
	 * @param current
	 *            The parameter to refresh
	 * @return The refreshed parameter
	 */
	public ConfigureParameter refreshParameter(ConfigureParameter current) {
		ConfigureParameter refreshed = null;

		// Instance parameters are refreshed through the instance query; every other kind is
		// treated as a database parameter.
		try {
			if (current instanceof InstanceParameter) {
				refreshed = ConfigureCommandHandler.refreshInstanceParameter(
						current.getName(), this);
			} else {
				refreshed = ConfigureCommandHandler.refreshDatabaseParameter(
						current.getName(), this);
			}
		} catch (ConfigureException ce) {
			ce.printStackTrace();
		}

		if (refreshed != null) {

			// Fields are compared ignoring case and written back only when they differ, so values
			// that differ only in case keep their current spelling.
			if (!current.getValue().equalsIgnoreCase(refreshed.getValue())) {
				current.setValue(refreshed.getValue());
			}
			if (!current.getDeferredValue().equalsIgnoreCase(
					refreshed.getDeferredValue())) {
				current.setDeferredValue(refreshed.getDeferredValue());
			}
			// compare the DB items
			String valueFlag = ((DatabaseParameter) current).getValueFlag();
			String refreshValueFlag = ((DatabaseParameter) refreshed)
					.getValueFlag();
			String deferredValueFlag = ((DatabaseParameter) current)
					.getDeferredValueFlag();
			String refreshDeferredValueFlag = ((DatabaseParameter) refreshed)
					.getDeferredValueFlag();

			if (!valueFlag.equalsIgnoreCase(refreshValueFlag)) {
				((DatabaseParameter) current).setValueFlag(refreshValueFlag);
			}
			if (!deferredValueFlag.equalsIgnoreCase(refreshDeferredValueFlag)) {
				((DatabaseParameter) current)
						.setDeferredValueFlag(refreshDeferredValueFlag);
			}
			// The immediate flag is synchronized only for parameters that support immediate
			// changes.
			if (current.getSupportsImmediate()
					&& (current.isImmediate() != refreshed.isImmediate())) {
				current.setImmediate(refreshed.isImmediate());
			}
		}
		// The same object that was passed in is returned, updated in place, rather than the
		// refreshed copy.
		return current;
	}

	/**
	 * Remove all non-saved changes to parameter settings
	 */
	public void reset(final Button run) {
		// Create an iterator over all of the parameters to determine which were
		// changed
		Iterator<ConfigureParameter> changeList = provider.getParameters()
				.iterator();
		ConfigureParameter current = null;
		while (changeList.hasNext()) {
			current = changeList.next();
			if (current.isDirty()) {
				// Dirty parameters are first reloaded from the server, then their dirty state is
				// cleared, so the tree shows the stored values.
				current = refreshParameter(current);
				current.reset();
			}
		}

		// skip the UI refresh if the display has already been disposed
		Display display = treeViewer.getTree().getDisplay();
		// Reset can run after the window has closed; with the display disposed, no UI work is
		// queued.
		if (display.isDisposed()) {
			return;
		}
		// The UI updates are queued on the display thread, so they run after this method returns
		// and after the parameter loop above.
		display.asyncExec(new Runnable() {
			public void run(){
				treeViewer.refresh();
				run.setEnabled(editorInput.isValid());
				ConfigureDDLSection ddl = (ConfigureDDLSection) editorInput.getTa().getTaPage().getDDLSection();
				ddl.refreshDDL();
				ddl.enableDisableRun();
				// After a reset nothing is pending, so the reset button is disabled.
				enableReset(false);
			}
		});
	}

	/**
	 * Undo all non-saved changes to the parameters
	 * 
	 * @param editorType
	 *            The type of editor to check for changes
	 */
	public void undoChanges(int editorType) {
		// The parameters are reset only if the input reports unsaved changes for the given editor
		// type.
		if (editorInput.isDirty(editorType)) {
			provider.resetParameters();
			treeViewer.refresh();
		}
	}

	/**
	 * Getter for the editorInput reference
	 * 
	 * @return The editorInput belonging to the given helper
	 */
	public ConfigureInput getEditorInput() {
		return editorInput;
	}

	/**
	 * Helper method used to determine whether all parameters are valid
	 * 
	 * @return true if every parameter is valid
	 */
	public boolean checkValidity() {
		Iterator<ConfigureParameter> changeList = provider.getParameters()
				.iterator();
		ConfigureParameter current = null;
		while (changeList.hasNext()) {
			current = changeList.next();
			// Stops at the first invalid parameter; an empty parameter list counts as valid.
			if (!current.isValid()) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Determine whether the parameters in the configure action have been
	 * changed
	 * 
	 * @return boolean representing the dirty status of the action
	 */
	public boolean isDirty() {
		Iterator<ConfigureParameter> changeList = provider.getParameters()
				.iterator();
		ConfigureParameter current = null;
		while (changeList.hasNext()) {
			current = changeList.next();
			if (current.isDirty()) {
				return true;
			}
		}

		return false;
	}

	/**
	 * @param reset
	 *            the reset to set
	 */
	public void setReset(Button reset) {
		this.reset = reset;
	}

	public void enableReset(boolean enable){
		// setReset must be called before this, since the button field starts unset.
		reset.setEnabled(enable);
	}
}
