/*
 * Shows two versions of an SQL statement's access plan graph side by side, with a tree of their
 * differences above them. init keeps the APGCompareInput and registers for preference changes.
 * createPartControl builds the tree and the two graph panels. On first focus, setFocus checks the
 * license and that both versions have graph info, attaches node-selection listeners and calls
 * process. process runs CompareAPGOperation in a progress dialog: it loads both graphs, compares
 * their models, fills the tree and highlights every difference. Clicking a tree entry or a graph
 * node highlights the matching nodes on both sides, and the last highlighted lists are kept for
 * the repaint actions. The comparison result and the cached colors are owned here and disposed in
 * dispose.
 */
package com.ibm.datatools.dsoe.ui.apg.compare;

import com.ibm.datatools.dsoe.apg.AccessPlanGraphInfo;
import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.detail.ProjectConnectionProvider;
import com.ibm.datatools.dsoe.ui.license.LicenseWarningDialog;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.db2zos.osc.sc.apg.ui.IAccessGraphPanelListener;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Node;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableContext;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.part.EditorPart;

/**
 * Registers itself as a preference listener in init and unregisters in dispose, so color and node
 * preference changes rerun the comparison while the editor is open.
 */
public class APGCompareEditor extends EditorPart implements Preferences.IPropertyChangeListener {
	public static final String ID = "com.ibm.datatools.dsoe.ui.ApgCompareEditor";
	public static final String CLASS_NAME = APGCompareEditor.class.getName();
	public static final String separator = "/";
	
	private FormToolkit toolkit;
	private SashForm vSash;
	private SashForm hSash;

	/**
	 * Graph parts built in createPartControl: the left one uses side index 1 and the right one
	 * index 2, and the toolbar actions use that index to pick their part.
	 */
	private APGPart lApgTab;
	private APGPart rApgTab;

	/**
	 * Last node clicked in each graph that matched a compare entry, set by
	 * AccessGraphPanelListener.
	 */
	private Node lSelectedNode;
	private Node rSelectedNode;
	/**
	 * Node lists most recently highlighted on each side; ReHignlightAction paints them again. Each
	 * stays null until the first highlight and is not cleared by the clear actions.
	 */
	private List<Node> lHighlightedNode;
	private List<Node> rHighlightedNode;

	private TreeViewer viewer;
	private Tree tree;

	/**
	 * Stays null unless the editor input is an APGCompareInput; later methods read it without a
	 * null check, so the editor must be opened with such an input.
	 */
	private APGCompareInput input;
	/**
	 * Makes setFocus do the license check and comparison only on the first focus, whichever path
	 * it ends on.
	 */
	private boolean done = false;

	/**
	 * Result of the last comparison and the tree's input. The editor owns these levels: process
	 * disposes the old list when a new one replaces it, and dispose frees the current one.
	 */
	List<DiagramLevel> levels;

	/**
	 * Colors made from preference RGB values, reused by getCompareColor and disposed together in
	 * dispose.
	 */
	private List<Color> colors = new ArrayList<Color>();

	/**
	 * Zoom and highlight actions of each side's toolbar, filled by createSectionToolbar so
	 * setFocus can disable one side's buttons as a group.
	 */
	private List<Action> lActions = new ArrayList<Action>(3);
	private List<Action> rActions = new ArrayList<Action>(3);

	/**
	 * Current zoom scale of each graph, where 1.0 is 100%; ZoomAction changes it and passes it to
	 * the panel's setScale.
	 */
	private double radioLeft = 1.0;// 100%
	private double radioRight = 1.0;

	/**
	 * Last argument to hightlightNodes: 50 when all differences are painted at once, 100 for the
	 * entry the user selected; the clear actions pass 0.
	 */
	public static final int FULL_TRANSPARENT = 50;
	public static final int QUERY_TRANSPARENT = 100;
	
	/**
	 * Warning text chosen by checkLicense and shown by setFocus when the check fails; set back to
	 * null on success.
	 */
	private String unlicencedMessage = null;

	/**
	 * {@inheritDoc}
	 */
	public void doSave(IProgressMonitor monitor) {
	}

	/**
	 * {@inheritDoc}
	 */
	public void doSaveAs() {
	}

	/**
	 * {@inheritDoc}
	 */
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		setSite(site);
		setInput(input);
		// A null input leaves the part name and the input field unset.
		if (input != null) {
			setPartName(input.getName());
			if (input instanceof APGCompareInput)
				this.input = (APGCompareInput) input;
		}
		// Paired with removePropertyChangeListener in dispose; without that call the plugin
		// preferences would keep a reference to this closed editor.
		PrefUIPlugin.getDefault().getPluginPreferences().addPropertyChangeListener(this);
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isDirty() {
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isSaveAsAllowed() {
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public void createPartControl(Composite parent) {
		// The toolkit owns the form colors used by every section here and is disposed in dispose.
		toolkit = new FormToolkit(Display.getCurrent());
		parent.setLayout(new FillLayout());
		Composite content = toolkit.createComposite(parent);
		GridLayout gridLayout = new GridLayout(1, true);
		gridLayout.marginWidth = 0;
		content.setLayout(gridLayout);

		//layout top and down
		vSash = new SashForm(content, SWT.VERTICAL);
		vSash.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		//the difference tab
		createDifferentTab(vSash);

		//layout left and right
		hSash = new SashForm(vSash, SWT.HORIZONTAL);
		toolkit.adapt(hSash, true, true);

		// Versions whose info is not loaded or that are not active are reloaded before getSQL is
		// read to build the graph parts.
		if (!input.lversion.isInfoLoaded() || !input.lversion.isActive())
			input.lversion.reload();
		if (!input.rversion.isInfoLoaded() || !input.rversion.isActive())
			input.rversion.reload();

		// Index 1 and 2 decide which action list and which zoom field each section's toolbar uses.
		lApgTab = createAPGSection(hSash, 1, APGCompareInput.getDisplayName(input.lversion), input.lversion.getSQL());
		rApgTab = createAPGSection(hSash, 2, APGCompareInput.getDisplayName(input.rversion), input.rversion.getSQL());

		hSash.setWeights(new int[] { 1, 1 });

		toolkit.adapt(vSash, true, true);
		// Gives the difference tree 35 parts and the two graphs 65 parts of the height.
		vSash.setWeights(new int[] { 35, 65 });

		getSite().getWorkbenchWindow().getWorkbench().getHelpSystem().setHelp(content, "com.ibm.datatools.dsoe.ui.apg_compare");
	}

	/**
	 * Builds a collapsible titled section holding the side's toolbar and an APGPart for the SQL,
	 * and returns the part so the editor can reach its graph panel.
	 */
	private APGPart createAPGSection(Composite parent, int index, String name, SQL sql) {
		Composite composite = toolkit.createComposite(parent, SWT.BORDER);
		composite.setLayout(new GridLayout());

		Section section = toolkit.createSection(composite, Section.TITLE_BAR | Section.TREE_NODE | Section.TWISTIE);
		section.setText(name);

		section.setLayout(new GridLayout());
		section.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		// The toolbar becomes the section's text client, so it sits in the title bar next to the
		// name.
		createSectionToolbar(section, index);

		APGPart tab = new APGPart(sql);
		Composite content = tab.createPartControl(section, toolkit);

		section.setClient(content);
		section.setExpanded(true);
		return tab;
	}

	/**
	 * Builds the top section: a single-selection tree of differences and a title-bar toolbar with
	 * collapse all, expand all, highlight all and clear all.
	 */
	private void createDifferentTab(Composite parent) {
		//tree compare
		Composite composite = toolkit.createComposite(parent, SWT.BORDER);
		composite.setLayout(new GridLayout());

		Section section = toolkit.createSection(composite, Section.TITLE_BAR);
		section.setText(OSCUIMessages.APG_COMPARE_SECTION_TEXT);
		section.setLayout(new GridLayout());
		section.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		ToolBarManager toolBarManager = new ToolBarManager(SWT.FLAT);
		ToolBar toolbar = toolBarManager.createControl(section);
		final Cursor handCursor = new Cursor(Display.getCurrent(), SWT.CURSOR_HAND);
		toolbar.setCursor(handCursor);
		// Cursor needs to be explicitly disposed
		toolbar.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				if ((handCursor != null) && (handCursor.isDisposed() == false)) {
					handCursor.dispose();
				}
			}
		});

		viewer = new TreeViewer(section, SWT.SINGLE);
		tree = viewer.getTree();

		tree.setToolTipText("");
		GridData data = new GridData(GridData.FILL_BOTH);
		// A height hint of 50 keeps the tree's preferred height small; the vertical sash weights
		// decide the space it gets.
		data.heightHint = 50;
		tree.setLayoutData(data);

		// The content provider expects a List of DiagramLevel as input, which CompareAPGOperation
		// sets after comparing.
		viewer.setContentProvider(new DifferentContentProvider());
		viewer.setLabelProvider(new DifferentLabelProvider());
		// Every selection change in the tree repaints the graphs for the chosen entry.
		tree.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				updateHighlight();
			}
		});

		Action collapse = new TreeAction(viewer, OSCUIMessages.APG_COMPARE_COLLAPSE_ALL, true);
		Action expand = new TreeAction(viewer, OSCUIMessages.APG_COMPARE_EXPAND_ALL, false);
		Action highlightAll = new HighLightAllAction(this);
		Action clearAll = new ClearAllHignlightAction(this);

		toolBarManager.add(collapse);
		toolBarManager.add(expand);
		toolBarManager.add(highlightAll);
		toolBarManager.add(clearAll);

		// Forces the manager to create the tool items for the actions just added.
		toolBarManager.update(true);

		section.setTextClient(toolbar);
		section.setClient(tree);
	}

	/**
	 * Acts only on a single selection. A DiagramLevel switches each graph to that level's query
	 * block. A NodesLevel switches a side only when it is not already showing the parent level's
	 * block, then highlights the entry's nodes on both sides in the preference colors and records
	 * them for repainting. Selecting a Different leaf changes nothing.
	 */
	protected void updateHighlight() {
		TreeItem[] items = tree.getSelection();
		if (items.length == 1) {
			TreeItem item = items[0];
			if (item.getData() instanceof DiagramLevel) {
				DiagramLevel dl = (DiagramLevel) item.getData();
				// Each side is switched only when the level holds a block id for that side.
				if (dl.getDiagramId1() != null)
					lApgTab.getAccessPlanGraphMainUIPanel().selectQBlock(dl.getDiagramId1());
				if (dl.getDiagramId2() != null)
					rApgTab.getAccessPlanGraphMainUIPanel().selectQBlock(dl.getDiagramId2());
			} else if (item.getData() instanceof NodesLevel) {
				Properties props = PrefConfiguration.getAPGCompareConfiguration();
				Color colorLeft = getCompareColor(props, "APG_LEFT_NODE");
				Color colorRight = getCompareColor(props, "APG_RIGHT_NODE");

				NodesLevel nl = (NodesLevel) item.getData();
				DiagramLevel parent = nl.getParent();

				// Comparing with the current block first avoids reselecting, and so redrawing, a
				// block that is already shown.
				if (parent.getDiagramId1() != null
						&& !lApgTab.getAccessPlanGraphMainUIPanel().getCurrentSelectedQBlockno().equals(parent.getDiagramId1()))
					lApgTab.getAccessPlanGraphMainUIPanel().selectQBlock(parent.getDiagramId1());
				if (parent.getDiagramId2() != null
						&& !rApgTab.getAccessPlanGraphMainUIPanel().getCurrentSelectedQBlockno().equals(parent.getDiagramId2()))
					rApgTab.getAccessPlanGraphMainUIPanel().selectQBlock(parent.getDiagramId2());

				// Records the lists just painted so ReHignlightAction can restore them after a
				// clear.
				lApgTab.getAccessPlanGraphMainUIPanel().hightlightNodes(nl.getRealHighLight1(), colorLeft, QUERY_TRANSPARENT);
				lHighlightedNode = nl.getRealHighLight1();
				rApgTab.getAccessPlanGraphMainUIPanel().hightlightNodes(nl.getRealHighLight2(), colorRight, QUERY_TRANSPARENT);
				rHighlightedNode = nl.getRealHighLight2();
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void setFocus() {
		if (!done) {
			// On a failed license check done is set first, so the warning is shown once and the
			// comparison never runs for this editor.
			if (!checkLicense()){
				done = true;
				LicenseWarningDialog.openWarning(COMPONENT.PROJECT_CLONE, this.unlicencedMessage);
				return;
			}
			boolean cando = true;
			SQL sql1 = input.lversion.getSQL();
			// The info is looked up under the class name; a null result means that version has no
			// access plan graph to compare.
			AccessPlanGraphInfo info1 = (AccessPlanGraphInfo) sql1.getInfo(AccessPlanGraphInfo.class.getName());

			SQL sql2 = input.rversion.getSQL();
			AccessPlanGraphInfo info2 = (AccessPlanGraphInfo) sql2.getInfo(AccessPlanGraphInfo.class.getName());

			// One message is appended for each version that lacks graph info; if either is
			// missing, the general message is added and a single error dialog shows all of it.
			String msg = "";
			if (info1 == null) {
				IVersion version = input.lversion;
				msg += GUIUtil.getOSCMessage("99010504", new String[] { version.getName(), version.getProjectModel()
						.getName(), version.getStatementGroup().getName(), version.getParent().getName() });
			}
			if (info2 == null) {
				IVersion version = input.rversion;
				msg += GUIUtil.getOSCMessage("99010504", new String[] { version.getName(), version.getProjectModel()
						.getName(), version.getStatementGroup().getName(), version.getParent().getName() });
			}

			if (info1 == null || info2 == null) {
				cando = false;
				msg += OSCUIMessages.APG_COMPARE_CREATE_APG_MESSAGE;
				MessageDialog.openError(GUIUtil.getShell(), OSCUIMessages.ERROR_DIALOG_TITLE, msg);
			}

			// Without graph info on both sides the zoom and highlight buttons of both graphs are
			// disabled.
			if (!cando) {
				enableToolbar(lActions, false);
				enableToolbar(rActions, false);
			}

			if (cando) {
				// Node listeners are attached only when the comparison can run, and before
				// process, so clicks on nodes find the tree input that process sets.
				lApgTab.getAccessPlanGraphMainUIPanel().addAccessPlanGraphPanelListener(new AccessGraphPanelListener(this, lApgTab));
				rApgTab.getAccessPlanGraphMainUIPanel().addAccessPlanGraphPanelListener(new AccessGraphPanelListener(this, rApgTab));

				process();
			}
			done = true;
		}
	}

	/**
	 * Check license. Stores the warning message to show and returns false if a project is a demo project,
	 * the connection info is missing or the license check against the database fails.
	 * @return true for the authorized license,false for the unauthorized license
	 */
	private boolean checkLicense(){
		// A demo project on either side fails the check before any connection is used.
		if(this.input.lversion.getProjectModel().isDemo() || this.input.rversion.getProjectModel().isDemo()){
			this.unlicencedMessage = OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE;
			return false;
		}
		
		// The left version's project supplies the connection used for the first authority check.
		ConnectionInfo info = (new ProjectConnectionProvider(this.input.lversion.getProjectModel())).getConnectionInfo();
		if (info == null) {
			this.unlicencedMessage = OSCUIMessages.CONNECTION_THREAD_CONNECTION_FAILED;
			if (Tracer.isEnabled())
				Tracer.trace(0, CLASS_NAME, "checkLicense()",
						"Current connection info is null; cannot check license info from db.");
			return false;
		}
		
		ConnectionWrapper connWrapper = new ConnectionWrapper(info);
		
		// The warning text depends on the database type of the connection: z/OS, LUW, or a general
		// message for other types.
		if (!connWrapper.checkAuthority(COMPONENT.ANNOTATION)) {
			if(connWrapper.getType() == DatabaseType.DB2ZOS){
				this.unlicencedMessage = OSCUIMessages.NO_LICENSE_WARNING_MESSAGE_ZOS;
				return false;
			}else if(connWrapper.getType() == DatabaseType.DB2LUW){
				this.unlicencedMessage = OSCUIMessages.NO_LICENSE_WARNING_MESSAGE_LUW;
				return false;
			}else{
				this.unlicencedMessage = OSCUIMessages.NO_LICENSE_WARNING_MESSAGE;
				return false;
			}		
		}
		
		// When both versions belong to the same project model object the connection is the same,
		// so the second check is skipped.
		if(this.input.rversion.getProjectModel() == this.input.lversion.getProjectModel()){
			this.unlicencedMessage = null;
			return true;	
		}
		
		// Different projects: the right project's connection is checked the same way.
		info = (new ProjectConnectionProvider(this.input.rversion.getProjectModel())).getConnectionInfo();
		if (info == null) {
			this.unlicencedMessage = OSCUIMessages.CONNECTION_THREAD_CONNECTION_FAILED;
			if (Tracer.isEnabled())
				Tracer.trace(0, CLASS_NAME, "checkLicense()",
						"Target connection info is null; cannot check license info from db.");
			return false;
		}
		
		connWrapper = new ConnectionWrapper(info);
		
		if (!connWrapper.checkAuthority(COMPONENT.ANNOTATION)) {
			if(connWrapper.getType() == DatabaseType.DB2ZOS){
				this.unlicencedMessage = OSCUIMessages.NO_LICENSE_WARNING_MESSAGE_ZOS;
				return false;
			}else if(connWrapper.getType() == DatabaseType.DB2LUW){
				this.unlicencedMessage = OSCUIMessages.NO_LICENSE_WARNING_MESSAGE_LUW;
				return false;
			}else{
				this.unlicencedMessage = OSCUIMessages.NO_LICENSE_WARNING_MESSAGE;
				return false;
			}		
		}
		
		this.unlicencedMessage = null;
		return true;
		
	}
	
	/**
	 * Runs the comparison with a progress dialog, adopts its result and reports when the graphs
	 * are identical. Called from setFocus and again on relevant preference changes.
	 */
	private void process() {
		CompareAPGOperation op = new CompareAPGOperation(viewer, levels, lApgTab, rApgTab);
		try {
			IRunnableContext context = new ProgressMonitorDialog(GUIUtil.getShell());
			// Forked and not cancelable: the operation runs off the UI thread and cannot be
			// stopped halfway. Exceptions here are only traced.
			context.run(true, false, op);
		}
		catch (Exception e) {
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "process", "Failed to open and run ProgressMonitor in APGCompare Editor.");
			}
		}

		// The old levels are disposed only when the operation produced a new list. If compare
		// failed before assigning, op.levels is still the list passed in, so nothing is disposed
		// or replaced.
		if (op.levels != null && op.levels != levels) {
			if (levels != null) {
				for (DiagramLevel level : levels)
					level.dispose();
			}
			levels = op.levels;
		}

		// Identical means the comparison returned an empty list; a null result shows no dialog.
		if (op.isIdentical()) {
			MessageDialog.openInformation(GUIUtil.getShell(), OSCUIMessages.APG_COMPARE_DIALOG_RESULT_TITLE,
					OSCUIMessages.APG_COMPARE_DIALOG_IDENTICAL_MESSAGE);
		}
	}

	private void enableToolbar(List<Action> actions, boolean status) {
		for (Action action : actions)
			action.setEnabled(status);
	}

	/**
	 * Turns the preference value for key into an RGB and returns a cached Color with that RGB,
	 * creating and caching one otherwise. For example, if the left and right keys hold the same
	 * RGB, both calls return the same Color, and only one Color is disposed later.
	 */
	private Color getCompareColor(Properties props, String key) {
		RGB rgb = PrefUIUtil.getRGBColor(props.getProperty(key));
		for (Color color : colors) {
			if (color.getRGB().equals(rgb))
				return color;
		}
		Color color = new Color(Display.getDefault(), rgb);
		colors.add(color);
		return color;
	}

	/**
	 * Builds a side's toolbar with zoom in, zoom out, clear and repaint, all bound to index, and
	 * puts it in the section's title bar.
	 */
	private void createSectionToolbar(Section section, int index) {
		ToolBarManager toolBarManager = new ToolBarManager(SWT.FLAT);
		ToolBar toolbar = toolBarManager.createControl(section);
		final Cursor handCursor = new Cursor(Display.getCurrent(), SWT.CURSOR_HAND);
		toolbar.setCursor(handCursor);
		// Cursor needs to be explicitly disposed
		toolbar.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				if ((handCursor != null) && (handCursor.isDisposed() == false)) {
					handCursor.dispose();
				}
			}
		});

		// create zoom-in and zoom-out
		ZoomAction zoomin = new ZoomAction(index, ZoomAction.ZOOM_IN, OSCUIMessages.APG_COMPARE_ZOOM_IN, this);
		ZoomAction zoomout = new ZoomAction(index, ZoomAction.ZOOM_OUT, OSCUIMessages.APG_COMPARE_ZOOM_OUT, this);

		// create highlight and rehighlight actions
		ClearHignlightAction clear = new ClearHignlightAction(index, this);
		ReHignlightAction rehighlight = new ReHignlightAction(index, this);

		// remember the actions of each side and add them to the toolbar
		if (index == 1) {
			lActions.add(zoomin);
			lActions.add(zoomout);
			lActions.add(clear);
			lActions.add(rehighlight);
		} else if (index == 2) {
			rActions.add(zoomin);
			rActions.add(zoomout);
			rActions.add(clear);
			rActions.add(rehighlight);
		}
		toolBarManager.add(zoomin);
		toolBarManager.add(zoomout);
		toolBarManager.add(clear);
		toolBarManager.add(rehighlight);

		toolBarManager.update(true);

		section.setTextClient(toolbar);
	}

	/**
	 * One instance listens to each graph panel, and part tells which side it serves. A clicked
	 * node is looked up in every compare entry, and each matching entry highlights its node lists
	 * on both graphs.
	 */
	class AccessGraphPanelListener implements IAccessGraphPanelListener {
		private APGCompareEditor editor;
		private APGPart part;

		public AccessGraphPanelListener(APGCompareEditor owner, APGPart part) {
			this.editor = owner;
			this.part = part;
		}

		//********************************************************
		// Node Selected
		//********************************************************
		public void onNodeSelected(Node node) {

			// Compared by identity against the editor's left part to tell the side.
			boolean left = (part == editor.lApgTab);
			// The tree input is the comparison result; before the first comparison it is null and
			// clicks do nothing.
			List<DiagramLevel> levels = (List<DiagramLevel>) editor.viewer.getInput();
			if (levels == null)
				return;

			//default color
			Properties props = PrefConfiguration.getAPGCompareConfiguration();
			Color colorLeft = getCompareColor(props, "APG_LEFT_NODE");
			Color colorRight = getCompareColor(props, "APG_RIGHT_NODE");

			// Every entry that contains the node is applied in turn, so when several match, the
			// editor fields end up holding the last match's lists.
			for (DiagramLevel dl : levels) {
				List<NodesLevel> nodes = dl.getNodes();
				for (NodesLevel nl : nodes) {
					if (left) {
						if (nl.contains1(node)) {
							editor.lSelectedNode = node;
							editor.lHighlightedNode = nl.getRealHighLight1();
							editor.rHighlightedNode = nl.getRealHighLight2();
							editor.lApgTab.getAccessPlanGraphMainUIPanel().hightlightNodes(nl.getRealHighLight1(), colorLeft,
									QUERY_TRANSPARENT);
							editor.rApgTab.getAccessPlanGraphMainUIPanel().hightlightNodes(nl.getRealHighLight2(), colorRight,
									QUERY_TRANSPARENT);
						}
					} else {
						if (nl.contains2(node)) {
							editor.rSelectedNode = node;
							editor.lHighlightedNode = nl.getRealHighLight1();
							editor.rHighlightedNode = nl.getRealHighLight2();
							editor.rApgTab.getAccessPlanGraphMainUIPanel().hightlightNodes(nl.getRealHighLight2(), colorRight,
									QUERY_TRANSPARENT);
							editor.lApgTab.getAccessPlanGraphMainUIPanel().hightlightNodes(nl.getRealHighLight1(), colorLeft,
									QUERY_TRANSPARENT);
						}
					}
				}
			}
		}

		/**
		 * Query block selections in a graph need no reaction here.
		 */
		public void onQBlockSelected(String qblockno) {
		}
	}

	////////////////////////////////////////////////////////////
	//
	//  Actions
	//
	////////////////////////////////////////////////////////////

	class ZoomAction extends Action {
		public static final int ZOOM_IN = 0;
		public static final int ZOOM_OUT = 1;
		public static final double MIN_DIAGRAM_SCALE = 0.10;
		public static final double MAX_DIAGRAM_SCALE = 2.5;
		public static final double DIAGRAM_SCALE_STEP = 0.10;
		private int index;
		private int type;
		private APGCompareEditor editor;

		public ZoomAction(int index, int type, String actionName, APGCompareEditor owner) {
			super(actionName);
			this.index = index;
			this.type = type;
			this.editor = owner;
			if (type == ZOOM_IN) {
				this.setImageDescriptor(ImageEntry.createImageDescriptor("zoom_in.gif"));
			} else if (type == ZOOM_OUT) {
				this.setImageDescriptor(ImageEntry.createImageDescriptor("zoom_out.gif"));
			}
		}

		public void run() {

			// Only the scale of the chosen side changes; the other graph keeps its zoom.
			if (index == 1) {
				editor.radioLeft = set(editor.radioLeft);
				editor.lApgTab.getAccessPlanGraphMainUIPanel().setScale(editor.radioLeft);
			}
			if (index == 2) {
				editor.radioRight = set(editor.radioRight);
				editor.rApgTab.getAccessPlanGraphMainUIPanel().setScale(editor.radioRight);
			}
			return;
		}

		/**
		 * The zoom-in limit is checked before the step, so the scale can end one step past it; zoom
		 * out stops at the minimum. From 1.0 each click adds or removes 0.10, so about 15 clicks reach 2.5.
		 */
		private double set(double radio) {
			if (type == ZOOM_IN && radio < MAX_DIAGRAM_SCALE) {
				radio += DIAGRAM_SCALE_STEP;
			}
			// The half-step margin guards against floating-point drift. From 0.2 one click gives
			// about 0.1; at about 0.1 the value is below 0.15, so it stops there instead of
			// dropping to about 0.0.
			if (type == ZOOM_OUT && radio > MIN_DIAGRAM_SCALE + DIAGRAM_SCALE_STEP / 2) {
				radio -= DIAGRAM_SCALE_STEP;
			}
			return radio;
		}
	}

	/**
	 * Clears one side by highlighting an empty list in white at 0. The editor's stored lists are
	 * left as they are, so ReHignlightAction can restore them.
	 */
	class ClearHignlightAction extends Action {
		private int index;
		private APGCompareEditor editor;

		public ClearHignlightAction(int index, APGCompareEditor owner) {
			super(OSCUIMessages.APG_COMPARE_CLEAR_HIGHLIGHTS);
			this.index = index;
			this.editor = owner;
			setImageDescriptor(ImageEntry.createImageDescriptor("reset_text.gif"));
		}

		public void run() {
			List<Node> nodes = new ArrayList<Node>();
			if (index == 1) {
				editor.lApgTab.getAccessPlanGraphMainUIPanel().hightlightNodes(nodes, Display.getDefault().getSystemColor(SWT.COLOR_WHITE), 0);
			} else if (index == 2) {
				editor.rApgTab.getAccessPlanGraphMainUIPanel().hightlightNodes(nodes, Display.getDefault().getSystemColor(SWT.COLOR_WHITE), 0);
			}
		}
	}

	/**
	 * Repaints one side's stored highlight list in the current preference color; does nothing when
	 * that list is null or empty.
	 */
	class ReHignlightAction extends Action {
		private int index;
		private APGCompareEditor editor;

		public ReHignlightAction(int index, APGCompareEditor owner) {
			super(OSCUIMessages.APG_COMPARE_REPAINT_HIGHLIGHTS);
			this.index = index;
			this.editor = owner;
			setImageDescriptor(ImageEntry.createImageDescriptor("data_skew.gif"));
		}

		public void run() {
			// Colors are read from preferences on each run, so a changed color takes effect on
			// repaint.
			Properties props = PrefConfiguration.getAPGCompareConfiguration();
			Color colorLeft = getCompareColor(props, "APG_LEFT_NODE");
			Color colorRight = getCompareColor(props, "APG_RIGHT_NODE");

			if (index == 1) {
				if (editor.lHighlightedNode != null && editor.lHighlightedNode.size() > 0)
					editor.lApgTab.getAccessPlanGraphMainUIPanel().hightlightNodes(editor.lHighlightedNode, colorLeft, QUERY_TRANSPARENT);
			} else if (index == 2) {
				List<Node> nodes = new ArrayList<Node>();
				if (editor.rHighlightedNode != null && editor.rHighlightedNode.size() > 0)
					editor.rApgTab.getAccessPlanGraphMainUIPanel().hightlightNodes(editor.rHighlightedNode, colorRight, QUERY_TRANSPARENT);
			}
		}
	}

	/**
	 * Clears both graphs in the same way as ClearHignlightAction, without touching the stored
	 * lists.
	 */
	class ClearAllHignlightAction extends Action {

		private APGCompareEditor editor;

		public ClearAllHignlightAction(APGCompareEditor owner) {
			super(OSCUIMessages.APG_COMPARE_CLEAR_ALL_HIGHLIGHTS);
			this.editor = owner;
			setImageDescriptor(ImageEntry.createImageDescriptor("reset_text.gif"));
		}

		public void run() {
			ArrayList<Node> nodes = new ArrayList<Node>();
			editor.lApgTab.getAccessPlanGraphMainUIPanel().hightlightNodes(nodes, Display.getDefault().getSystemColor(SWT.COLOR_WHITE), 0);
			editor.rApgTab.getAccessPlanGraphMainUIPanel().hightlightNodes(nodes, Display.getDefault().getSystemColor(SWT.COLOR_WHITE), 0);
		}
	}

	/**
	 * Collapses or expands the whole difference tree, depending on the flag given at construction.
	 */
	class TreeAction extends Action {
		private TreeViewer tree;
		private boolean collapse;

		public TreeAction(TreeViewer tree, String name, boolean collapse) {
			super(name);
			this.tree = tree;
			this.collapse = collapse;
			if (collapse)
				setImageDescriptor(ImageEntry.createImageDescriptor("collapse_all.gif"));
			else
				setImageDescriptor(ImageEntry.createImageDescriptor("expand_all.gif"));
		}

		public void run() {
			if (collapse)
				tree.collapseAll();
			else
				tree.expandAll();
		}
	}

	/**
	 * Paints every level's combined differences on both graphs at FULL_TRANSPARENT, the same way
	 * the comparison does after it finishes.
	 */
	class HighLightAllAction extends Action {
		private APGCompareEditor editor;

		public HighLightAllAction(APGCompareEditor owner) {
			this.setText(OSCUIMessages.APG_COMPARE_HIGHLIGHT_ALL_DIFFERENTS);
			this.setImageDescriptor(ImageEntry.createImageDescriptor("data_skew.gif"));
			editor = owner;
		}

		public void run() {
			List<DiagramLevel> levels = (List<DiagramLevel>) editor.viewer.getInput();
			// Nothing to paint until a comparison has set the tree input.
			if (levels == null)
				return;

			Properties props = PrefConfiguration.getAPGCompareConfiguration();
			Color colorLeft = getCompareColor(props, "APG_LEFT_NODE");
			Color colorRight = getCompareColor(props, "APG_RIGHT_NODE");
			for (DiagramLevel dl : levels) {
				editor.lApgTab.getAccessPlanGraphMainUIPanel().hightlightNodes(dl.getRealHighLight1(), colorLeft, FULL_TRANSPARENT);
				editor.rApgTab.getAccessPlanGraphMainUIPanel().hightlightNodes(dl.getRealHighLight2(), colorRight, FULL_TRANSPARENT);
				// Rewritten on each pass, so after the loop the stored lists are those of the last
				// level, and a later repaint restores only that level.
				lHighlightedNode = dl.getRealHighLight1();
				rHighlightedNode = dl.getRealHighLight2();
			}
		}
	}

	class MaxAction extends Action {
		private int index;
		public boolean is_Magnify;

		public MaxAction(int index) {
			super("", Action.AS_CHECK_BOX);
			this.index = index;
			is_Magnify = false;
			this.setImageDescriptor(ImageEntry.createImageDescriptor("Max.gif"));
		}

		public void run() {
		}

	}

	/**
	 * Feeds the tree three levels: DiagramLevel entries, their NodesLevel children and Different
	 * leaves.
	 */
	class DifferentContentProvider implements ITreeContentProvider {

		public Object[] getChildren(Object parentElement) {
			if (parentElement instanceof DiagramLevel) {
				return ((DiagramLevel) parentElement).getChildren();
			} else if (parentElement instanceof NodesLevel) {
				return ((NodesLevel) parentElement).getChildren();
			}
			// Leaves get null; hasChildren returns false for them, so the viewer does not ask for
			// their children.
			return null;
		}

		public Object getParent(Object element) {
			return null;
		}

		public boolean hasChildren(Object element) {
			// A DiagramLevel is expandable only when it has node entries, and a NodesLevel only
			// when it has differences.
			if (element instanceof DiagramLevel) {
				if (((DiagramLevel) element).getNodes().size() > 0)
					return true;
				else
					return false;
			} else if (element instanceof NodesLevel) {
				if (((NodesLevel) element).getDifferents().size() > 0)
					return true;
				else
					return false;
			}
			return false;
		}

		public Object[] getElements(Object inputElement) {
			// Only a List input gives top-level elements; any other input shows an empty tree.
			if (inputElement instanceof List) {
				return ((List) inputElement).toArray();
			}
			return new Object[] {};
		}

		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
	}

	class DifferentLabelProvider extends LabelProvider {

		/**
		 * Picks an icon by tree level; unknown elements get none.
		 */
		public Image getImage(Object element) {
			if (element instanceof DiagramLevel)
				return ImageEntry.createImage("apg.gif");
			else if (element instanceof NodesLevel)
				return ImageEntry.createImage("expandall.gif");
			else if (element instanceof Different)
				return ImageEntry.createImage("query_no_annot.gif");
			return null;
		}

		public String getText(Object element) {
			if (element instanceof DiagramLevel)
				return ((DiagramLevel) element).getDisplayString();
			else if (element instanceof NodesLevel)
				return ((NodesLevel) element).getDisplayString();
			else if (element instanceof Different)
				return ((Different) element).getMessage();
			return null;
		}
	}

	/**
	 * Loads both graphs, compares their models, fills the tree and highlights every difference, in
	 * five steps of one unit each. It runs on the progress dialog's worker thread, so each widget
	 * step goes through Display.syncExec.
	 */
	class CompareAPGOperation implements IRunnableWithProgress {

		private APGPart lAPGTab;
		private APGPart rAPGTab;
		private TreeViewer viewer;
		private List<DiagramLevel> levels;

		public CompareAPGOperation(TreeViewer viewer, List<DiagramLevel> levels, APGPart lAPGTab, APGPart rAPGTab) {
			this.viewer = viewer;
			// Starts as the editor's current list; process reads the field back afterwards, so it
			// stays the old list if compare never completes.
			this.levels = levels;
			this.lAPGTab = lAPGTab;
			this.rAPGTab = rAPGTab;
		}

		/**
		 * True only for an empty result; a null list does not count as identical.
		 */
		public boolean isIdentical() {
			if (levels != null && levels.size() == 0)
				return true;
			else
				return false;
		}

		public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
			try {

				monitor.beginTask(OSCUIMessages.APG_COMPARE_RUNNING_MSG, 5);

				//load apg
				monitor.setTaskName(OSCUIMessages.APG_COMPARE_LOADING_MSG);
				// syncExec blocks the worker until the UI thread finishes, so the left graph is
				// loaded before the right one starts and both before comparing.
				Display.getDefault().syncExec(new Runnable() {
					public void run() {
						lAPGTab.update();
					}
				});
				monitor.worked(1);

				monitor.setTaskName(OSCUIMessages.APG_COMPARE_LOADING_VERSION_MSG);
				Display.getDefault().syncExec(new Runnable() {
					public void run() {
						rAPGTab.update();
					}
				});
				monitor.worked(1);

				monitor.setTaskName(OSCUIMessages.APG_COMPARE_CACULATE_MSG);
				//caculate the APG
				levels = APGCompareProcessor.compare(lAPGTab.getAccessPlanGraphMainUIPanel().getModel(), rAPGTab
						.getAccessPlanGraphMainUIPanel().getModel());
				monitor.worked(1);

				monitor.setTaskName(OSCUIMessages.APG_COMPARE_GENERATING_TREE_MSG);
				Display.getDefault().syncExec(new Runnable() {
					public void run() {
						// A null result leaves the tree showing the previous input.
						if (levels != null) {
							viewer.setInput(levels);
							viewer.refresh();
						}
					}
				});
				monitor.worked(1);

				monitor.setTaskName(OSCUIMessages.APG_COMPARE_HIGHLIGHT_MSG);
				Display.getDefault().syncExec(new Runnable() {
					public void run() {
						Properties props = PrefConfiguration.getAPGCompareConfiguration();
						Color colorLeft = getCompareColor(props, "APG_LEFT_NODE");
						Color colorRight = getCompareColor(props, "APG_RIGHT_NODE");
						for (DiagramLevel dl : levels) {
							lAPGTab.getAccessPlanGraphMainUIPanel().hightlightNodes(dl.getRealHighLight1(), colorLeft,
									FULL_TRANSPARENT);
							rAPGTab.getAccessPlanGraphMainUIPanel().hightlightNodes(dl.getRealHighLight2(), colorRight,
									FULL_TRANSPARENT);
							// These write the editor's stored lists; the last level's lists remain
							// after the loop.
							lHighlightedNode = dl.getRealHighLight1();
							rHighlightedNode = dl.getRealHighLight2();
						}
					}
				});
				monitor.worked(1);

			}
			catch (Exception e) {
				// Every failure is only traced, so the dialog closes normally and process goes on
				// with whatever levels holds.
				if (GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionTraceOnly(e, "CompareAPGOperation", "run(IProgressMonitor monitor)", "Failed to run APG Compare operation");
				}
			}
			finally {
				// Runs on every path so the progress dialog can close.
				monitor.done();
			}
		}
	}

	/**
	 * Frees what the editor owns: the toolkit, the preference listener, the current comparison
	 * levels and every cached color.
	 */
	@Override
	public void dispose() {
		super.dispose();
		toolkit.dispose();
		PrefUIPlugin.getDefault().getPluginPreferences().removePropertyChangeListener(this);
		if (levels != null) {
			for (DiagramLevel level : levels)
				level.dispose();
		}
		for (Color color : colors)
			color.dispose();
		// Emptying the cache after disposal leaves no disposed Color for getCompareColor to
		// return.
		colors.clear();
	}

	/**
	 * Reruns the whole comparison when one of six graph color keys changes; other keys and a null
	 * key are ignored. process then disposes the old levels and paints again in the new colors.
	 */
	public void propertyChange(Preferences.PropertyChangeEvent event) {
		String key = event.getProperty();
		if (key == null)
			return;

		if ("APG_OBJECT_NODE".equals(key) || "APG_JOIN_NODE".equals(key) || "APG_ATTRIBUTE_CHANGE".equals(key)
				|| "APG_SORT_NODE".equals(key) || "APG_LEFT_NODE".equals(key) || "APG_RIGHT_NODE".equals(key))
			process();
	}
}
