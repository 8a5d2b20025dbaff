/*
 * Builds and drives the workload index analysis tab: a scrolled page whose recommendation summary,
 * recommendation, parameter and existing-index areas each stack a normal panel and a house-clean
 * panel, with the visible one chosen by the USER_SCENARIO property of the project's analysis
 * parameters. createPartControl must run first; it builds every widget, wires the listeners, then
 * calls update and refresh. update compares the editor's current subsystem, connection and
 * workload with cached copies and, on any change, clears the widgets, disposes every
 * recommendation tab, loads analysis info through GetWIAInfoAction when a workload and an enabled
 * subsystem exist, and rebuilds the recommendation tabs. updateTopAndOptionArea then copies the
 * selected recommendation tab's results and settings into the summary and option fields. The
 * wiaTabs and wiaTabItems lists stay index-aligned, and count numbers the extra what-if tabs.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.preferences.ui.impl.WIAIndexEliminationTab;
import com.ibm.datatools.dsoe.preferences.ui.util.CheckboxTreeViewerManager;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.model.UIIndex;
import com.ibm.datatools.dsoe.ui.project.model.impl.ProjectModelWCC;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wia.WIAExistingIndex;
import com.ibm.datatools.dsoe.wia.WIATable;
import com.ibm.datatools.dsoe.wia.WorkloadIndexAnalysisInfo;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.Twistie;

/**
 * Tab handler that owns both the normal and house-clean widget sets at once; switching the
 * scenario only changes which stacked child is on top, so both sets must be cleared and filled
 * together.
 */
public class TabHandler4WIA extends WorkloadViewTabHandler {

	/**
	 * the column names of a tree containing existing indexes
	 */
	protected final static String[]	COLUMNS	= new String[] {
			OSCUIMessages.WIA_TAB_TABLE_COLUMN_OBJECT_NAME,
			OSCUIMessages.WIA_TAB_TABLE_COLUMN_CREATOR,
			OSCUIMessages.WIA_TAB_TABLE_COLUMN_INDEX_COLUMNS,
			OSCUIMessages.WIA_TAB_TABLE_COLUMN_USED,
			OSCUIMessages.WIA_TAB_TABLE_COLUMN_USED_WITHOUT_RECOMMEND,
			OSCUIMessages.WIA_TAB_TABLE_COLUMN_FOREIGN_KEY };

	/**
	 * the column names of a tree containing existing indexes under house
	 * clean mode
	 */
	protected final static String[]	COLUMNS_HOUSE_CLEAN	= new String[] {
			OSCUIMessages.WIA_TAB_TABLE_COLUMN_OBJECT_NAME,
			OSCUIMessages.WIA_TAB_TABLE_COLUMN_CREATOR,
			OSCUIMessages.WIA_TAB_TABLE_COLUMN_INDEX_COLUMNS,
			OSCUIMessages.WIA_TAB_TABLE_COLUMN_USED,
			OSCUIMessages.WIA_TAB_TABLE_COLUMN_FOREIGN_KEY,
			OSCUIMessages.WIA_TAB_TABLE_COLUMN_CREATION_TIME,
			OSCUIMessages.WIA_TAB_TABLE_COLUMN_LAST_USED_TIME };


	/**
	 * Value of USER_SCENARIO that puts the house-clean panels on top in every stacked area; it is
	 * compared with equals on the constant, so a missing property (null) selects the normal
	 * panels.
	 */
	private static final String HOUSE_CLEAN_MODE = "5"; //$NON-NLS-1$

	/**
	 * Horizontal screen resolution divided by 1024 in float arithmetic, computed once at class
	 * load; on a 1280-pixel-wide screen it is 1.25, making the section width hint 875 and the tree
	 * width hint 525.
	 */
	private static float rate = (float) GUIUtil.getSystemResolution()[0] / 1024;

	/**
	 * Class name passed to the trace calls in updateTopAndOptionArea.
	 */
	private static final String CLASSNAME = TabHandler4WIA.class.getName();
	
	// width hints scaled to the screen resolution
	private static int	SECTION_WIDTH_HINT				=	(int) (700.0F * rate);
	/**
	 * Package-visible width for both existing-index trees, scaled by rate like the section width.
	 */
	static int			TABLE_WIDTH_HINT				=	(int) (420.0F * rate);

	
	/**
	 * Root control returned by createPartControl; refresh sets its minimum size from the preferred
	 * height of top so scroll bars appear when the view is smaller.
	 */
	private ScrolledComposite	sc;

	/**
	 * Single content child of sc; every section is laid out inside it.
	 */
	private Composite	top;

	/**
	 * Section created with a title but forced to stay collapsed by its expansion listener.
	 */
	private Section	listSection;
	
	/**
	 * Holds the stacked top area and the recommendation, parameter and existing-index sections.
	 */
	private Composite	listFrame;
	
	// top components
	public Text			performanceImprove;

	/**
	 * Read-only, disabled field showing estimated DASD usage in MB; performanceImprove beside it
	 * shows the rounded percent improvement.
	 */
	public Text			dasd;
	
	// counter for the recommendation tabs
	private int count = 0;
	
	/**
	 * Folder of normal-mode recommendation tabs; every item created by createRecommendTab carries
	 * its WIATab as data, which updateTopAndOptionArea casts back.
	 */
	private CTabFolder tf;
	
	// option area components
	protected Text		dasdSpace;

	/**
	 * Read-only display of MAX_IX_PER_TABLE; dasdSpace shows IXSPACE or the no-limit text.
	 */
	protected Text		indexNumber;

	/**
	 * Viewer over TableIndex[] rows parsed from MAX_IX_LIST by processIxList.
	 */
	protected TableViewer tableViewer;

	/**
	 * Table of tableViewer, kept so update can empty it directly.
	 */
	protected Table		table;
	
	/**
	 * Analysis result handed to the first recommendation tab by updateRecommendationTable; update
	 * sets it to null before starting a reload.
	 */
	public WorkloadIndexAnalysisInfo wiaInfo;
	
	/**
	 * Cached subsystem that update compares with the editor's current one to decide whether to
	 * reload.
	 */
	private Subsystem subsystem;

	/**
	 * Connection taken when the last load ran; it stays null when no load ran, which update also
	 * compares.
	 */
	private Connection connection;

	/**
	 * Cached workload compared in update like the subsystem.
	 */
	protected Workload				workload;

	/**
	 * Recommendation tabs in creation order; entry i matches entry i of wiaTabItems, and entry 0
	 * is the main, non-closable tab.
	 */
	public ArrayList<WIATab>			wiaTabs;
	
	/**
	 * Tab items parallel to wiaTabs; removals always take the same index from both lists.
	 */
	protected ArrayList<CTabItem> wiaTabItems;
	
	/**
	 * Timestamp handed to GetWIAInfoAction on the next reload and cleared right after, so it
	 * applies to one load only.
	 */
	public Timestamp wiaTimeStamp = null;
	
	/**
	 * Viewer over the normal existing-index tree; the house-clean viewer below uses a different
	 * label provider and column set.
	 */
	public CheckboxTreeViewer viewerExistingIndexes;
	public CheckboxTreeViewer viewerHouseCleanExistingIndexes;

	/**
	 * Tree under viewerExistingIndexes; emptied directly by update.
	 */
	private Tree	treeExistingIndexes;
	
	/**
	 * Tree under viewerHouseCleanExistingIndexes; emptied directly by update.
	 */
	private Tree	treeHouseCleanExistingIndexes;

	/**
	 * Tables needed to recalculate their size if vertical scroll bar moves.
	 */
	private List needRefreshTableList = new ArrayList();

    /*
     * components for wia house clean mode
     */
    Text				performanceImpact;
	/**
	 * Read-only saved-space field in MB of the house-clean top area; performanceImpact beside it
	 * shows a percent.
	 */
	Text				savedSpace;
    /**
     * The single house-clean recommendation tab; createHouseCleanRecommendTab replaces it on each
     * call.
     */
    public WIATabHouseClean tabHouseClean;
    
    /**
     * Parameter panel for house-clean mode; updateRecommendationTable reloads it from the project
     * parameters and sets it read-only.
     */
    private WIAIndexEliminationTab wiaIndexEliminationTab;
	
	/**
	 * Builds the whole page under parent, stores the editor and project model that later calls
	 * read, fills it through update, and returns the scrolled composite.
	 */
	@Override
	public Composite createPartControl(Composite parent, WCCEditor parentpart, ProjectModelWCC pModel) {

		this.parentTabView = parentpart;
		this.projectModel = pModel;
		
		// Both scroll bars are requested; setAlwaysShowScrollBars(false) shows them only when the
		// minimum size set by refresh exceeds the visible area.
		sc = new ScrolledComposite(parent, SWT.V_SCROLL | SWT.H_SCROLL);
		sc.setAlwaysShowScrollBars(false);
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);

		top = new Composite(sc, SWT.NONE);
		top.setLayout(new GridLayout());
		sc.setContent(top);

		// Section style is passed as a raw number.
		listSection = new Section(top, 262);
		Composite sectionComp = new Composite(listSection, SWT.NONE);
		
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.widthHint = SECTION_WIDTH_HINT;
		// Width hint keeps the section at the scaled width instead of shrinking to its text.
		listSection.setLayoutData(data);
		
		// by default hide whole section
		listSection.addExpansionListener(new ExpansionAdapter() {
			// Any attempt to expand snaps the section back, so its client composite is never
			// shown.
			public void expansionStateChanged(ExpansionEvent e) {
				listSection.setExpanded(false);
			}
		});
		listSection.setExpanded(false);
		createSection(listSection,
				OSCUIMessages.WORKLOAD_IATAB_SECTION_TITLE, sectionComp);

		// Frame width matches the section above so the areas line up.
		listFrame = new Composite(top, SWT.NONE);
		data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.widthHint = SECTION_WIDTH_HINT;
		listFrame.setLayoutData(data);
		listFrame.setLayout(new GridLayout());
		
		// user might change from house clean mode to other mode
		createListFrame(listFrame);
		
		// Must come after createListFrame, because the listener is added to tf, which only exists
		// once the recommendation section is built.
		createListener();

		// update fills the widgets first so that refresh measures the final content height.
		update();
		
		refresh();

		// Registers the help context on the scrolled root so help requests from anywhere in the
		// tab resolve to it.
		parentTabView
				.getSite()
				.getWorkbenchWindow()
				.getWorkbench()
				.getHelpSystem()
				.setHelp(
						sc,
						"com.ibm.datatools.dsoe.ui.wia"); //$NON-NLS-1$

		return sc;
	}

	/**
	 * Gives a section its title, names its twistie for accessibility, attaches the client
	 * composite, and builds a screen-wide image separator under the title bar.
	 */
	private static void createSection(Section section, String text,
			Composite client) {
		section.setText(text);

		// The twistie is one of the section's own children; if none exists, no accessible name is
		// added.
		Control[] controls = section.getChildren();
		
		if (controls != null) {
			// Scans from the last child down and stops at the first Twistie found.
			for (int size = controls.length; size-- > 0;) {
				if (!(controls[size] instanceof Twistie)) {
					continue;
				}

				GUIUtil.addAccessibleListener(controls[size], text);

				break;
			}
		}

		// The client is attached before the separator is created, so the separator label is added
		// as the section's last child.
		section.setClient(client);
		section.setToggleColor(ImageEntry.COLOR_LIST_SELECTION);
		section.setTitleBarBorderColor(ImageEntry.COLOR_GRAY);
		Image line = ImageEntry.createImage("Line.gif");//$NON-NLS-1$
		// scale the separator line to the screen width
		final Image scaledLine = new Image(Display.getCurrent(), line.getImageData().scaledTo(GUIUtil.getSystemResolution()[0], 20));

		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		
		Label lineLabel = new Label(section, SWT.LEFT);
		lineLabel.setImage(scaledLine);
		lineLabel.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				// Checking isDisposed avoids a second dispose if the image was already freed.
				if (!scaledLine.isDisposed()) {
					scaledLine.dispose();
				}
			}
		});
		lineLabel.setLayoutData(data);
		
		// The label becomes the section's separator control rather than an ordinary child in its
		// layout.
		section.setSeparatorControl(lineLabel);
	}

	/**
	 * Adds the two page-level listeners: tab switching refreshes the summary fields, and vertical
	 * scrolling nudges the registered trees.
	 */
	private void createListener() {
        tf.addSelectionListener(new SelectionAdapter(){
            public void widgetSelected(SelectionEvent e) {
                // Refreshes only when the folder has items and the selected item carries a WIATab;
                // items without data are skipped.
                if (tf.getItemCount() > 0 && tf.getItem(tf.getSelectionIndex()).getData() != null){
                    updateTopAndOptionArea();
                }
            };
        });
        
		// When the vertical scroll bar moves, the registered controls need to be refreshed.
		ScrollBar scrollBar = sc.getVerticalBar();
		// Vertical bar may be null, in which case scroll-driven refreshing is simply not
		// installed.
		if (scrollBar != null) {
			scrollBar.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					Iterator iterator = needRefreshTableList.iterator();
					while (iterator.hasNext()) {
						Control ctrl = (Control)iterator.next();
						if (!ctrl.isDisposed()) {
							// Re-applies each control's own bounds so that, as the field's comment
							// says, the trees recalculate their size while the page scrolls;
							// disposed controls are skipped but stay in the list.
							ctrl.setBounds(ctrl.getBounds());
						}
					}
				}
			});
		}
	}

	/**
	 * @param parent
	 */
	private void createListFrame(Composite parent) {
		
		// Each of the four areas below is a StackLayout composite holding a house-clean child and
		// a normal child; both are always built, and the scenario only picks which one is
		// topControl.
		Composite compTop = new Composite(parent, SWT.NONE);
		compTop.setLayoutData(GUIUtil.createGrabHorizon());
		StackLayout stackLayout = new StackLayout();
		compTop.setLayout(stackLayout);
		
		Composite noneHourseClean = new Composite(compTop, SWT.NONE);
		Composite hourseClean= new Composite(compTop, SWT.NONE);
		// check what mode user select currently
		String scenario = projectModel.getWiaParameter().getProperty("USER_SCENARIO"); //$NON-NLS-1$
		createTopArea(noneHourseClean);
		createHouseCleanTopArea(hourseClean);
		
		// Same scenario test as the other three stacks; they are set once here and are not
		// re-evaluated when the parameter changes later.
		if (HOUSE_CLEAN_MODE.equals(scenario)) {
			stackLayout.topControl = hourseClean;
		}
		else {
			stackLayout.topControl = noneHourseClean;
		}
		
		
		// recommendation section
		Section sectionTab = new Section(parent, 262);
		// Recommendation section, expanded by default.
		Composite compTab = new Composite(sectionTab, SWT.NONE);
		compTab.setLayout(new GridLayout());
		sectionTab.setLayoutData(GUIUtil.createGrabHorizon());
		sectionTab.setExpanded(true);
		// Expanding or collapsing changes the page height, so refresh recomputes the scrolled
		// minimum size.
		sectionTab.addExpansionListener(new ExpansionAdapter() {
			public void expansionStateChanged(ExpansionEvent e) {
				refresh();
			}
		});
		Composite compRecommendTab = new Composite(compTab, SWT.NONE);
		StackLayout stackLayoutRecommend = new StackLayout();
		compRecommendTab.setLayout(stackLayoutRecommend);
		
		Composite hourseCleanRecommend = new Composite(compRecommendTab, SWT.NONE);
        hourseCleanRecommend.setLayout(new GridLayout());
        hourseCleanRecommend.setLayoutData(GUIUtil.createGrabHorizon());
        
        Composite recommend = new Composite(compRecommendTab, SWT.NONE);
        recommend.setLayout(new GridLayout());
        recommend.setLayoutData(GUIUtil.createGrabHorizon());

		// tf lives only in the normal child; the house-clean child gets its own local folder.
		tf = new CTabFolder(recommend, SWT.TOP);
		tf.setLayoutData(GUIUtil.createGrabHorizon());	
		
		// create the tab for the detail recommendation.
		createRecommendTab(projectModel.getWiaParameter(), null);
		// create house clean recommend tab
        createHouseCleanRecommendTab(hourseCleanRecommend,projectModel.getWiaParameter(), null);
        
        // Picks the recommendation panel matching the scenario read above.
        if (HOUSE_CLEAN_MODE.equals(scenario)) {
            stackLayoutRecommend.topControl = hourseCleanRecommend;
		}
		else {
		    stackLayoutRecommend.topControl = recommend;
		}
				
		createSection(sectionTab,
				OSCUIMessages.WIA_TAB_SECTION_RECOMMEND, compTab);


		// recommendation parameters section
		Section sectionParam = new Section(parent, 262);
		// Parameter section, collapsed by default; its listener also calls refresh.
		Composite compParamRoot = new Composite(sectionParam, SWT.NONE);
		GridLayout layout = new GridLayout();
		compParamRoot.setLayout(layout);
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		sectionParam.setLayoutData(data);
		// by default hide this section
		sectionParam.setExpanded(false);
		// Same min-size recomputation as for the recommendation section.
		sectionParam.addExpansionListener(new ExpansionAdapter() {
			public void expansionStateChanged(ExpansionEvent e) {
				refresh();
			}
		});
		
		// Stack for the normal and house-clean parameter panels.
		Composite compParamTab = new Composite(compParamRoot, SWT.NONE);
		StackLayout stackLayoutParam = new StackLayout();
		compParamTab.setLayout(stackLayoutParam);
		
        Composite paramHouseClean = new Composite(compParamTab, SWT.NONE);
        paramHouseClean.setLayout(new GridLayout());
        paramHouseClean.setLayoutData(GUIUtil.createGrabHorizon());
        
        Composite param = new Composite(compParamTab, SWT.NONE);
        param.setLayout(new GridLayout());
        param.setLayoutData(GUIUtil.createGrabHorizon());
		// Normal option fields stay empty until updateTopAndOptionArea fills them.
		createOptionArea(param);
		
		// House-clean parameters come from a separate elimination tab loaded later in
		// updateRecommendationTable.
		createHouseCleanOptionArea(paramHouseClean);
        
        if (HOUSE_CLEAN_MODE.equals(scenario)) {
            stackLayoutParam.topControl = paramHouseClean;
        }
        else {
            stackLayoutParam.topControl = param;
        }
		
		createSection(sectionParam,
				OSCUIMessages.WIA_TAB_SECTION_RECOMMEND_PARAMETER,
				compParamRoot);

		// existing index section
		Section sectionExistIndex = new Section(parent, 262);
		// Existing-index section fills the width and is expanded by default.
		data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		sectionExistIndex.setLayoutData(data);
		sectionExistIndex.addExpansionListener(new ExpansionAdapter() {
			public void expansionStateChanged(ExpansionEvent e) {
				refresh();
			}
		});
		Composite compExistIndexRoot = new Composite(sectionExistIndex, SWT.NONE);
		// Two columns: the tree on the left and its button column on the right.
		compExistIndexRoot.setLayout(new GridLayout(2,false));
		compExistIndexRoot.setLayoutData(GUIUtil.createGrabHorizon());
		// Expanded state is set after the listener is added, so this call may trigger refresh
		// before all content exists.
		sectionExistIndex.setExpanded(true);
		
		// Stack for the normal and house-clean existing-index panels.
		Composite compExistIndex = new Composite(compExistIndexRoot, SWT.NONE);
		StackLayout stackLayoutExistIndex = new StackLayout();
		compExistIndex.setLayout(stackLayoutExistIndex);
		
		Composite existIndexHouseClean = new Composite(compExistIndex, SWT.NONE);
		existIndexHouseClean.setLayout(new GridLayout(2,false));
		existIndexHouseClean.setLayoutData(GUIUtil.createGrabHorizon());
		
		Composite existIndex = new Composite(compExistIndex, SWT.NONE);
		existIndex.setLayout(new GridLayout(2,false));
		existIndex.setLayoutData(GUIUtil.createGrabHorizon());
        createExistIndexArea(existIndex);
		
		createHouseCleanExistIndexArea(existIndexHouseClean);
        
        if (HOUSE_CLEAN_MODE.equals(scenario)) {
            // Shows the house-clean tree panel for that scenario.
            stackLayoutExistIndex.topControl= existIndexHouseClean;
        }
        else {
            stackLayoutExistIndex.topControl = existIndex;
        }
		
		
		createSection(sectionExistIndex, OSCUIMessages.WIA_TAB_SECTION_EXISTING_INDEX,
				compExistIndexRoot);

		// Spacer after the last section leaves room at the bottom of the frame.
		GUIUtil.createSpacer(parent);
	}
	
	/**
	 * Builds the normal existing-index tree with its checkbox viewer and a related-SQL button
	 * enabled by the tree's selection.
	 */
	private void createExistIndexArea(Composite parent) {

		treeExistingIndexes = new Tree(parent, SWT.FULL_SELECTION
				| SWT.V_SCROLL | SWT.BORDER);
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.verticalAlignment = GridData.FILL;
		data.grabExcessVerticalSpace =	true;
		// Fixed height of 300 pixels; only the width is scaled.
		data.heightHint =	300;
		data.widthHint = TABLE_WIDTH_HINT;
		treeExistingIndexes.setLayoutData(data);
		
		// Registered so the scroll-bar listener re-applies its bounds.
		needRefreshTableList.add(treeExistingIndexes);

		viewerExistingIndexes = new CheckboxTreeViewer(treeExistingIndexes);
		viewerExistingIndexes
				.setContentProvider(new WIAExistIndexProvider());
		viewerExistingIndexes.setLabelProvider(new WIAExistIndexLabelProvider());
		// Created only for what its constructor does to the viewer; no reference is kept.
		new CheckboxTreeViewerManager(viewerExistingIndexes);

		treeExistingIndexes.setHeaderVisible(true);
		treeExistingIndexes.setLinesVisible(true);

		// Six columns from COLUMNS, each 100 pixels wide.
		addTreeColumn(treeExistingIndexes, COLUMNS);
		
		Composite buttonComp = new Composite(parent, SWT.NONE);
		buttonComp.setLayout(new GridLayout());
		buttonComp.setLayoutData(new GridData(GridData.FILL_VERTICAL));
		
		final Button btnShowRelateSQL = GUIUtil.createButton(buttonComp, OSCUIMessages.WORKLOAD_IATAB_EXIST_INDEX_SHOW_RELATED_SQL_BUTTON);
		btnShowRelateSQL.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {
				showSelectedExistingIndexReleatedSQLStatements(TabHandler4WIA.this.viewerExistingIndexes);
			}
		});
		// Disabled until a selection qualifies.
		btnShowRelateSQL.setEnabled(false);
		
		treeExistingIndexes.addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The tree has no SWT.MULTI style, so at most one item is selected: the button is
				// enabled only when that item is a WIAExistingIndex that isRecommended; a table
				// row or an unrecommended index disables it.
				boolean flag = false;
				if(TabHandler4WIA.this.treeExistingIndexes.getSelectionCount() > 0){
					TreeItem[] items = TabHandler4WIA.this.treeExistingIndexes.getSelection();
					for(int i=0; i<items.length; i++){
						TreeItem item = items[i];
						if(item.getData() instanceof WIATable){
							flag = false;
						}
						else if(item.getData() instanceof WIAExistingIndex){
							if(((WIAExistingIndex)item.getData()).isRecommended()){
								flag = true;
							}
						}
					}
				}
				else{
					// An empty selection returns early and leaves the button state unchanged.
					return;
				}
				btnShowRelateSQL.setEnabled(flag);
			}
		});
		
		GUIUtil.createSpacer(parent);
	}

	/**
	 * Same structure as createExistIndexArea for house-clean mode, with its own label provider,
	 * seven columns and a differently built button.
	 */
	private void createHouseCleanExistIndexArea(Composite parent) {
		treeHouseCleanExistingIndexes = new Tree(parent, SWT.FULL_SELECTION
				| SWT.V_SCROLL | SWT.BORDER);
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.verticalAlignment = GridData.FILL;
		data.grabExcessVerticalSpace =	true;
		data.widthHint = TABLE_WIDTH_HINT;
		data.heightHint =	300;
		treeHouseCleanExistingIndexes.setLayoutData(data);
		
		needRefreshTableList.add(treeHouseCleanExistingIndexes);

		viewerHouseCleanExistingIndexes = new CheckboxTreeViewer(treeHouseCleanExistingIndexes);
		viewerHouseCleanExistingIndexes
				.setContentProvider(new WIAExistIndexProvider());
		// House-clean label provider matches the seven COLUMNS_HOUSE_CLEAN titles.
		viewerHouseCleanExistingIndexes.setLabelProvider(new WIAHouseCleanExistIndexLabelProvider());
		new CheckboxTreeViewerManager(viewerHouseCleanExistingIndexes);

		treeHouseCleanExistingIndexes.setHeaderVisible(true);
		treeHouseCleanExistingIndexes.setLinesVisible(true);

		addTreeColumn(treeHouseCleanExistingIndexes, COLUMNS_HOUSE_CLEAN);
		
		Composite buttonComp = new Composite(parent, SWT.NONE);
		buttonComp.setLayout(new GridLayout());
		buttonComp.setLayoutData(new GridData(GridData.FILL_VERTICAL));
		
		final Button btnShowRelateSQL = new Button(buttonComp, SWT.NONE);
		btnShowRelateSQL.setText(OSCUIMessages.WORKLOAD_IATAB_EXIST_INDEX_SHOW_RELATED_SQL_BUTTON);
		data = new GridData();
		// Fixed 150-pixel width, because this button is built directly rather than through
		// GUIUtil.createButton.
		data.widthHint = 150;
		btnShowRelateSQL.setLayoutData(data);
		btnShowRelateSQL.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {
				showSelectedExistingIndexReleatedSQLStatements(TabHandler4WIA.this.viewerHouseCleanExistingIndexes);
			}
		});
		btnShowRelateSQL.setEnabled(false);
		
		treeHouseCleanExistingIndexes.addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e) {
				boolean flag = false;
				if(TabHandler4WIA.this.treeHouseCleanExistingIndexes.getSelectionCount() > 0){
					TreeItem[] items = TabHandler4WIA.this.treeHouseCleanExistingIndexes.getSelection();
					for(int i=0; i<items.length; i++){
						TreeItem item = items[i];
						if(item.getData() instanceof WIATable){
							flag = false;
						}
						else if(item.getData() instanceof WIAExistingIndex){
							if(((WIAExistingIndex)item.getData()).isOriginalUsed()){
								flag = true;
							}
						}
					}
				}
				else{
					// Empty selection leaves the button as it was.
					return;
				}
				btnShowRelateSQL.setEnabled(flag);
			}
		});
		
		GUIUtil.createSpacer(parent);
	}
	
	/**
	 * Opens one related-SQL dialog for each selected WIAExistingIndex of the given viewer's tree;
	 * selected table rows are ignored.
	 */
	private void showSelectedExistingIndexReleatedSQLStatements(CheckboxTreeViewer viewer){
		Tree tb = viewer.getTree();
		if(tb.getSelectionCount() < 0){
			return;
		}
		
		// With an empty selection the loop runs zero times and nothing opens.
		TreeItem[] selectedItems = tb.getSelection();
		for(int i=0; i<selectedItems.length ; i++){
			TreeItem selected = selectedItems[i];
			
			if(selected.getData() instanceof WIAExistingIndex) {
				WIAExistingIndex index = (WIAExistingIndex)selected.getData();
				// Dialog is parented to the shell from GUIUtil and given the editor so it can
				// reach editor state.
				WIARelatedSQLDialog dia = new WIARelatedSQLDialog(GUIUtil.getShell(), index, parentTabView);
				dia.open();
			}
		}
	}
	
	/**
	 * Adds one 100-pixel column per title in the given order, e.g. six for COLUMNS and seven for
	 * COLUMNS_HOUSE_CLEAN.
	 */
	private void addTreeColumn(Tree tree, String[] colTitle) {
		for (int i = 0; i < colTitle.length; i++) {
			final TreeColumn c = new TreeColumn(tree, SWT.BORDER);
	        c.setText(colTitle[i]);
	        c.setWidth(100);
		}
	}
	/**
	 * House-clean summary: a description, then two rows of label, read-only value and unit, for
	 * saved space in MB and performance impact in percent.
	 */
	private void createHouseCleanTopArea(Composite parent) {
		GUIUtil.createCommonContent(parent, OSCUIMessages.WORKLOAD_IATAB_HOUSE_CLEAN_SECTION_DESC);

		Composite temp = new Composite(parent, SWT.NONE);
		temp.setLayoutData(GUIUtil.createGrabHorizon());
		GridLayout layout = new GridLayout();
		// Three columns hold label, value field and unit on each row.
		layout.numColumns = 3;
		layout.marginLeft = 20;
		temp.setLayout(layout);
		
		new Label(temp, SWT.LEFT)
		.setText(OSCUIMessages.WORKLOAD_IATAB_LABEL_SAVED_SPACE);
		// Unlike the normal summary fields, these are read-only but neither disabled nor given a
		// tooltip.
		savedSpace = new Text(temp, SWT.READ_ONLY | SWT.RIGHT | SWT.BORDER);
		GridData data = new GridData();
		data.widthHint = 80;
		savedSpace.setLayoutData(data);
		
		new Label(temp, SWT.LEFT)
		.setText(OSCUIMessages.WORKLOAD_IATAB_LABEL_MB);
		
		new Label(temp, SWT.LEFT)
		.setText(OSCUIMessages.WORKLOAD_IATAB_LABEL_PERFORMANCE_IMPACT);
		performanceImpact = new Text(temp, SWT.READ_ONLY | SWT.RIGHT | SWT.BORDER);
		data = new GridData();
		data.widthHint = 80;
		performanceImpact.setLayoutData(data);

		new Label(temp, SWT.LEFT)
		.setText(OSCUIMessages.WORKLOAD_IATAB_LABEL_PERCENT);

		
	}
	
	/**
	 * Creates top area
	 */
	private void createTopArea(Composite parent) {
		// Normal summary: a description, then rows for percent performance improvement and DASD
		// space in MB.
		GUIUtil.createCommonContent(parent, OSCUIMessages.WORKLOAD_IATAB_SECTION_DESC);

		Composite temp = new Composite(parent, SWT.NONE);
		temp.setLayoutData(GUIUtil.createGrabHorizon());
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		layout.marginLeft = 20;
		temp.setLayout(layout);

		new Label(temp, SWT.LEFT)
				.setText(OSCUIMessages.WORKLOAD_IATAB_LABEL_PERFORMANCE_IMPROVEMENT);
		performanceImprove = new Text(temp, SWT.READ_ONLY | SWT.RIGHT | SWT.BORDER);
		performanceImprove
				.setToolTipText(OSCUIMessages.WORKLOAD_IATAB_LABEL_PERFORMANCE_IMPROVEMENT_TOOLTIP);
		GridData data = new GridData();
		data.widthHint = 80;
		performanceImprove.setLayoutData(data);
		// Disabled as well as read-only, so the value cannot be focused or selected.
		performanceImprove.setEnabled(false);
		new Label(temp, SWT.LEFT)
				.setText(OSCUIMessages.WORKLOAD_IATAB_LABEL_PERCENT);

		new Label(temp, SWT.LEFT)
				.setText(OSCUIMessages.WORKLOAD_IATAB_LABEL_DASD_SPACE);
		dasd = new Text(temp, SWT.READ_ONLY | SWT.RIGHT | SWT.BORDER);
		dasd
				.setToolTipText(OSCUIMessages.WORKLOAD_IATAB_LABEL_DASD_SPACE_TOOLTIP);
		data = new GridData();
		data.widthHint = 80;
		dasd.setLayoutData(data);
		// Same disabled, read-only treatment as the improvement field.
		dasd.setEnabled(false);
		new Label(temp, SWT.LEFT)
				.setText(OSCUIMessages.WORKLOAD_IATAB_LABEL_MB);

	}
	
	/**
	 * Creates optional area
	 */
	private void createOptionArea(Composite parent) {
		// Normal parameter panel showing, read-only, the space limit, the indexes-per-table limit
		// and the per-table customized limits of the selected recommendation.
		Group group = new Group(parent, SWT.NONE);
		group.setLayoutData(GUIUtil.createGrabHorizon());
		GridLayout layout = new GridLayout();
		group.setLayout(layout);

		GUIUtil.createLabel(group, OSCUIMessages.WORKLOAD_IATAB_OPTION_DESC);
	
		Composite temp = new Composite(group, SWT.NONE);
		GridData data;
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		temp.setLayoutData(data);
		layout = new GridLayout();
		layout.numColumns = 3;
		layout.marginLeft = 20;
		// Three columns: label, value field and unit.
		temp.setLayout(layout);

		new Label(temp, SWT.LEFT)
				.setText(OSCUIMessages.WORKLOAD_IATAB_OPTION_DASD);
		dasdSpace = new Text(temp, SWT.BORDER | SWT.READ_ONLY);
		data = new GridData();
		data.widthHint = 80;
		dasdSpace.setLayoutData(data);
		new Label(temp, SWT.LEFT)
				.setText(OSCUIMessages.WORKLOAD_IATAB_OPTION_MB_LABEL);

		new Label(temp, SWT.LEFT)
				.setText(OSCUIMessages.WORKLOAD_IATAB_OPTION_INDEX_NUMBER);
		indexNumber = new Text(temp, SWT.BORDER | SWT.READ_ONLY);
		data = new GridData();
		data.widthHint = 80;
		indexNumber.setLayoutData(data);

		// Fills the third cell of the index-number row, which has no unit label.
		GUIUtil.createSpacer(temp);

		temp = new Composite(group, SWT.NONE);
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		temp.setLayoutData(data);
		layout = new GridLayout();
		layout.marginLeft = 20;
		temp.setLayout(layout);
	
		new Label(temp, SWT.LEFT)
				.setText(OSCUIMessages.WORKLOAD_IATAB_OPTION_CUSTOMIZED_TABLE_DESC);
	
		// Single selection; the table only displays parsed MAX_IX_LIST entries.
		tableViewer = new TableViewer(temp, SWT.SINGLE | SWT.BORDER | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
		table = tableViewer.getTable();
		table.setToolTipText(""); //$NON-NLS-1$
		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		String[] columns = { OSCUIMessages.WIA_PAGE_CUSTOMIZED_IX_NUMBER_TABLE_CREATOR,
				OSCUIMessages.WIA_PAGE_CUSTOMIZED_IX_NUMBER_TABLE_NAME,
				OSCUIMessages.WIA_PAGE_CUSTOMIZED_IX_NUMBER_TABLE_INDEX_NUMBER };

		for (int i = 0; i < columns.length; i++) {
			final TableColumn column = new TableColumn(table, SWT.NONE);
			column.setText(columns[i]);
			column.setWidth(150);
		}

		data = GUIUtil.createGrabBoth();
		// Height fits about six rows.
		data.heightHint = table.getItemHeight() * 6; 
		table.setLayoutData(data);

		// Expects a TableIndex[] input as set by processIxList; any other input shows no rows.
		tableViewer.setContentProvider(new TableIndexContentProvider());

		tableViewer.setLabelProvider(new TableIndexLabelProvider());

		GUIUtil.createSpacer(parent);
	}
	
	/**
	 * House-clean parameters are built entirely by WIAIndexEliminationTab, kept in a field so
	 * updateRecommendationTable can reload it.
	 */
	private void createHouseCleanOptionArea(Composite parent) {
	    wiaIndexEliminationTab = new WIAIndexEliminationTab();
	    wiaIndexEliminationTab.createHousecleanTab(parent);
	}
	
	/**
	 * Inner class designated for holding index information
	 *
	 */
	private class TableIndex {
		/**
		 * the schema name of the table
		 */
		String creator;

		/**
		 * the table name
		 */

		String name;

		/**
		 * the number of indexes
		 */

		String number;

		/**
		 * constructor
		 */
		public TableIndex(String creator, String name, String number)
		{
			// Values are stored as given; processIxList has already trimmed them and dropped
			// entries with an empty part.
			this.creator = creator;
			this.name = name;
			this.number = number;
		}
	}

	/**
	 * A content provider for customized indexes
	 *
	 */
	private class TableIndexContentProvider implements
			IStructuredContentProvider {
		/**
		 * Returns the input array itself when it is a TableIndex[]; null or any other input yields
		 * an empty array, so the table shows nothing.
		 */
		public Object[] getElements(Object element) {
			if (element instanceof TableIndex[])
				return (TableIndex[]) element;

			return new Object[0];
		}

		/**
		 * No resources to release.
		 */
		public void dispose() {
		}

		/**
		 * Nothing is cached per input, so input changes need no handling.
		 */
		public void inputChanged(Viewer viewer, Object oldInput,
				Object newInput) {
		}
	}

	/**
	 * A label provider for customized indexes
	 *
	 */
	private class TableIndexLabelProvider extends LabelProvider implements
			ITableLabelProvider {
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		/**
		 * Columns 0, 1 and 2 map to creator, table name and index number; any other column or
		 * element type gets an empty string.
		 */
		public String getColumnText(Object element, int columnIndex) {
			if (element instanceof TableIndex) {
				final TableIndex ti = (TableIndex) element;
				if (columnIndex == 0)
					return ti.creator;
				if (columnIndex == 1)
					return ti.name;
				if (columnIndex == 2)
					return ti.number;
			}

			return "";
		}
	}

	/**
	 * Creates recommendation composite and recommendation result tab
	 */
	public void createRecommendTab(Properties prop, WorkloadIndexAnalysisInfo inputwiaInfo) {
	    // When count is 0 the main tab is created with no close button; later calls create
	    // closable what-if tabs titled with the count, e.g. the second call adds suffix 1 and
	    // leaves count at 2.
	    CTabItem tabItem;
	    if(count == 0){
	    	tabItem = new CTabItem(tf, SWT.NONE);
	    	tabItem.setText(OSCUIMessages.WORKLOAD_IATAB_RECOMMENDATION_TAB_TITLE);
	    	count++;
	    }
	    else{
			tabItem = new CTabItem(tf, SWT.CLOSE);   
			tabItem.setText(OSCUIMessages.WORKLOAD_IATAB_RECOMMENDATION_TAB_WHATIFTITLE + count++);
	    }
        // Lists are created lazily because dispose sets them to null.
        if(wiaTabs == null){
        	wiaTabs = new ArrayList<WIATab>();
        }
        
		if(wiaTabItems == null){
			wiaTabItems = new ArrayList<CTabItem>();
		}
        
        // The tab gets the given properties and analysis info; on the first build from
        // createListFrame the info is null.
        WIATab tab = new WIATab(prop, inputwiaInfo, parentTabView, projectModel);
        Composite comp = tab.createPartControl(tf);
        // The tab's tree joins the scroll-refresh list.
        needRefreshTableList.add(tab.tree);
        comp.setLayoutData(GUIUtil.createGrabHorizon());
        tabItem.setControl(comp);
        // Selecting programmatically sends no SWT selection event, so the summary fields are not
        // updated here; callers such as update call updateTopAndOptionArea afterwards.
        tf.setSelection(tf.indexOf(tabItem));
        // Stored data lets the selection listener and updateTopAndOptionArea reach the WIATab from
        // the item.
        tabItem.setData(tab);
        
        // Fills the new tab before it is recorded in the two parallel lists.
        tab.updateRecommendationTable();
        wiaTabs.add(tab);
		wiaTabItems.add(tabItem);
	}
	
	/**
	 * Builds the single house-clean recommendation tab in its own folder under the given composite
	 * and stores it in tabHouseClean.
	 */
	public void createHouseCleanRecommendTab(Composite noneHourseCleanRecommend, Properties prop, WorkloadIndexAnalysisInfo inputwiaInfo) {
        // This local folder hides the field tf, so house-clean tabs never enter wiaTabs and are
        // not touched by update or dispose.
        TabFolder tf = new TabFolder(noneHourseCleanRecommend, SWT.TOP);

        tf.setLayoutData(GUIUtil.createGrabHorizon());
        TabItem tabItem = new TabItem(tf, SWT.NONE);

        tabItem.setText(OSCUIMessages.WORKLOAD_IATAB_RECOMMENDATION_DROP_TAB_TITLE);

        tabHouseClean = new WIATabHouseClean(prop, parentTabView);
        Composite comp = tabHouseClean.createPartControl(tf);
        // Registered for scroll refreshing like the normal tabs' trees.
        needRefreshTableList.add(tabHouseClean.tree);
        comp.setLayoutData(GUIUtil.createGrabHorizon());
        tabItem.setControl(comp);
        tf.setSelection(tf.indexOf(tabItem));
        tabItem.setData(tabHouseClean);
        tabHouseClean.updateRecommendationTable();
    }
	
	
	/**
	 * Update the top and option area
	 */
	public void updateTopAndOptionArea() {
	    // With no tabs only the two summary fields are cleared; the option fields keep their
	    // previous text.
	    if (tf.getItemCount() < 1) {
	        performanceImprove.setText("");//$NON-NLS-1$
	        dasd.setText("");//$NON-NLS-1$
	        return;
	    }
	    // Reads the selected tab; props copies that tab's analysis configurations, and each lookup
	    // below falls back to the tab's wiaProperties.
	    WorkloadIndexAnalysisInfo wiaf = ((WIATab)tf.getItem(tf.getSelectionIndex()).getData()).wiaInfo;
	    Properties props = new Properties();
	    
		if (wiaf != null)
		{
			props.putAll(wiaf.getConfigurations());
		}
		Properties defaultProps = ((WIATab)tf.getItem(tf.getSelectionIndex()).getData()).wiaProperties;

		// IXSPACE of -1 is shown as the no-limit text; e.g. props lacks IXSPACE and the defaults
		// hold -1, so no-limit is shown.
		if("-1".equals(props.getProperty("IXSPACE", defaultProps.getProperty("IXSPACE")))){ //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			dasdSpace.setText(OSCUIMessages.WORKLOAD_IATAB_OPTION_NO_LIMIT);
		}
		else{
			dasdSpace.setText(props.getProperty("IXSPACE", defaultProps.getProperty("IXSPACE"))); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		// Shows the configured value, else the default; if both are missing setText receives null.
		indexNumber.setText(props.getProperty("MAX_IX_PER_TABLE", defaultProps.getProperty("MAX_IX_PER_TABLE"))); //$NON-NLS-1$ //$NON-NLS-2$
		

		if (wiaf != null) {
			 if (wiaf.getBeginTS()!= null) {
				  if(GUIUtil.isTraceEnabled())
					  GUIUtil.traceOnly(CLASSNAME, "updateTopAndOptionArea", "update wia info for wia with timestamp: " + wiaf.getBeginTS());//$NON-NLS-1$
			  }
			  // Truncates to two decimals and then rounds to a whole percent: 12.3456 becomes
			  // 1234, then 12.34, then 12; 12.5 gives 13.
			  int value = (int) (wiaf.getPerformanceImprovement() * 100);
		      double percent = ((double)value) / 100;
		      long roundedPercent = Math.round(percent);
		      performanceImprove.setText(String.valueOf(roundedPercent));
		      
			  if(GUIUtil.isTraceEnabled())
				  GUIUtil.traceOnly(CLASSNAME, "updateTopAndOptionArea", "performance improvement" + performanceImprove.getText());//$NON-NLS-1$
			  
			  // DASD usage keeps two truncated decimals without rounding: 3.14159 becomes 314,
			  // then 3.14.
			  value = (int) (wiaf.getEstimatedDASDUsage() * 100);
		      percent = ((double)value) / 100;
		      dasd.setText(String.valueOf(percent));
			  if(GUIUtil.isTraceEnabled())
				  GUIUtil.traceOnly(CLASSNAME, "updateTopAndOptionArea", "estimated DASD usage" + dasd.getText());//$NON-NLS-1$

			} else {
				// Without analysis info both summary fields are blanked.
				performanceImprove.setText(""); //$NON-NLS-1$
				dasd.setText(""); //$NON-NLS-1$

			}

			// Customized limits are parsed whether or not analysis info exists, falling back to
			// the tab's defaults.
			processIxList(props.getProperty("MAX_IX_LIST", defaultProps.getProperty("MAX_IX_LIST"))); //$NON-NLS-1$ //$NON-NLS-2$
	}

	
	/*
	 * Update the recommendation table
	 */
	public void updateRecommendationTable() {
		// With existing tabs the main tab is reused: what-if tabs are disposed from the last index
		// down to 1, the main tab gets wiaInfo and is refilled; otherwise a new main tab is built
		// with wiaInfo.
		if (wiaTabs != null && wiaTabs.size() > 0) {
        	
			// remove all tabs except the first one
        	int size = wiaTabs.size();
        	// Counting down keeps the lower indexes valid while removing; with three tabs indexes
        	// 2 and 1 are removed.
        	while (size-- > 1) { 
        		CTabItem item = wiaTabItems.get(size);
				wiaTabItems.remove(size);
				wiaTabs.remove(size);
				item.dispose();
        	}
        	
        	//set wiaInfo
        	wiaTabs.get(0).setWIAInfo(wiaInfo);
        	
        	//update recommendation table
        	wiaTabs.get(0).updateRecommendationTable();
        	
        	// Reset so the next what-if tab is titled with suffix 1.
        	count = 1;
        } else {
        	// Empty list means count is 0, so this creates the non-closable main tab.
        	createRecommendTab(projectModel.getWiaParameter(), wiaInfo);
        }
	    // Guard keeps calls before createHouseCleanOptionArea from failing; afterwards the panel
	    // is reloaded and made read-only each time.
	    if(wiaIndexEliminationTab != null){
	        wiaIndexEliminationTab.load(projectModel.getWiaParameter());
	        wiaIndexEliminationTab.setReadOnly();
	    }
	}

	
	/*
	 * Update the page
	 */
	@Override
	public void update() {
		// Entry point after createPartControl and whenever the editor wants the tab refreshed;
		// reloads only when the connection context changed, but always refreshes the summary and
		// option fields.
		sc.setFocus();
		
		// Falls back to the editor's model; without any model nothing is updated at all.
		if(projectModel == null){
			projectModel = parentTabView.pModel;
		}
		if(projectModel == null){
			return;
		}
		// Reload triggers: a different subsystem object, a subsystem whose connection differs from
		// the cached one, a cached connection without a subsystem, or a different workload.
		if (subsystem != parentTabView.getCurrentSubsystem() 
				|| (subsystem != null && connection != subsystem.getConnection())
				|| (subsystem == null && connection != null) 
				|| workload != parentTabView.getCurrentWorkload()
		){
			
			subsystem = parentTabView.getCurrentSubsystem();
			workload = parentTabView.getCurrentWorkload();
			// Connection is cleared here and set again only when a load actually runs below.
			connection = null;
			//			Clear top part
			performanceImprove.setText(""); //$NON-NLS-1$
			dasd.setText(""); //$NON-NLS-1$
			//			Clear option part
			dasdSpace.setText("");
			indexNumber.setText("");
			// Every data widget is emptied so nothing from the previous context stays visible.
			table.removeAll();
			treeExistingIndexes.removeAll();
			treeHouseCleanExistingIndexes.removeAll();

			// remove old recommendation tab
			if(wiaTabs != null && wiaTabs.size() > 0){
				int size = wiaTabs.size();
	        	// Unlike updateRecommendationTable this disposes every tab, including the main
	        	// one, so the lists become empty.
	        	while (size-- > 0) { 
	        		CTabItem item = wiaTabItems.get(size);
					wiaTabItems.remove(size);
					wiaTabs.remove(size);
					item.dispose();
	        	}
				// With count 0 and empty lists, updateRecommendationTable below recreates the main
				// tab.
				count = 0;
			}
			
			// Without a workload, or with a missing or disabled subsystem, no loading is done and
			// the main tab is rebuilt from whatever wiaInfo holds.
			if(parentTabView.getCurrentWorkload() == null){
				//don't need to do anything
			} else if(parentTabView.getCurrentSubsystem() == null || parentTabView.getCurrentSubsystem().isEnabled() == false){
				//don't need to do anything
			} else {
				//need to fetch latest analysis and recommendations
					connection = parentTabView.getCurrentSubsystem().getConnection();
					
					// Cleared before the action is built, so the action receives null as its info
					// argument.
					wiaInfo = null;
					
					
					// load wia from table
					GetWIAInfoAction action = new GetWIAInfoAction(
                									parentTabView, 
                									this, 
		                							wiaTimeStamp, wiaInfo);
					// Timestamp handed over once and then cleared so later reloads do not reuse
					// it.
					wiaTimeStamp = null;
					action.run();	
			}
			// Rebuilds the recommendation tabs for the new context.
			updateRecommendationTable();
		}
		
		// Runs on every update, whether or not a reload happened.
		updateTopAndOptionArea();
		
	
	}
	
	/**
	 * parse the ixList string that contains data for the customized table
	 * 
	 * @param list
	 */
	private void processIxList(String list) {
		// Parses entries of the form creator.name:number separated by semicolons, e.g.
		// "SYSADM.ORDERS:3; X.Y:" gives one row (SYSADM, ORDERS, 3); the second entry is dropped
		// because its number is empty.
		if (list == null) {
			// Null is treated like an empty list, so the table is emptied.
			list = ""; //$NON-NLS-1$
		}

		final StringTokenizer st = new StringTokenizer(list, ";"); //$NON-NLS-1$
		final List result = new ArrayList();
		while (st.hasMoreTokens()) {
			String token = st.nextToken().trim();

			// Creator ends at the first dot, so "A.B.C:2" gives creator A and name B.C.
			int pos = token.indexOf("."); //$NON-NLS-1$
			if (pos >= 0) {
				final String creator = token.substring(0, pos).trim();
				// Colon is searched from the dot onward; an entry without a dot or without a colon
				// is skipped.
				final int pos2 = token.indexOf(":", pos); //$NON-NLS-1$
				if (pos2 >= 0) {
					final String name = token.substring(pos + 1, pos2).trim();
					final String value = token.substring(pos2 + 1).trim();
					if (!"".equals(creator) && !"".equals(name) && !"".equals(value)) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						result.add(new TableIndex(creator.trim(), name.trim(), value
								.trim()));
					}
				}
			}
		}

		// Always replaces the viewer input, so earlier rows disappear even when nothing parses.
		tableViewer.setInput(result.toArray(new TableIndex[result.size()]));
	}

	/*
	 * Dispose the page
	 */
	@Override
	public void dispose() {
		// Drops control references and cached state so a later update sees a changed context and
		// reloads.
		needRefreshTableList.clear();
		subsystem = null;
		connection = null;		
		workload = null;
		wiaInfo = null;
		count = 0;
		if (wiaTabs != null) {
	        if(wiaTabs.size() > 0) {
	        	int size = wiaTabs.size();
	        	while (size-- > 0) { 
	        		CTabItem item = wiaTabItems.get(size);
	        		// Items already disposed are skipped here and left in the lists, which are
	        		// cleared anyway below.
	        		if (item != null && !item.isDisposed()) {
						wiaTabItems.remove(size);
						wiaTabs.remove(size);
						item.dispose();
					}
	        	}
	        	 
	        }
	        wiaTabs.clear();
	        wiaTabItems.clear();
	        // Set to null so createRecommendTab recreates both lists on its next call.
	        wiaTabs = null;
	        wiaTabItems = null;
	      }
	}
	
	/**
	 * When changePModel is true the editor reference is dropped before the normal dispose runs.
	 */
	public void dispose(boolean changePModel){
		if (changePModel)
			parentTabView = null;
		dispose();
	}
	
	
	/**
	 * Compute size of top for scrolled composite.
	 */
	@Override
	public void refresh(){
		// Minimum width is the scaled section width and minimum height is the preferred height of
		// top plus 20 pixels, so scroll bars appear once the view is smaller.
		sc.setMinSize(new Point(SECTION_WIDTH_HINT,
				top.computeSize(SWT.DEFAULT, SWT.DEFAULT).y + 20));
	}
	
	/**
	 * Label provider for index rows: column 0 shows the index name and column 1 its DDL.
	 */
	private class WIAShowRelateSqlLabelProvider extends LabelProvider implements
    ITableLabelProvider {

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		public String getColumnText(Object element, int columnIndex) {
			if (element instanceof UIIndex) {
				UIIndex indexModel = (UIIndex) element;
				if (columnIndex == 0)
					return indexModel.getName();
				else if (columnIndex == 1)
					return indexModel.getDDL();
			}

			// Other columns and non-UIIndex elements return null rather than an empty string.
			return null;
		}
	}

	
}
