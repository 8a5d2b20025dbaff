/*
 * Shows the details of an access path advisor warning in an Eclipse form: the recommendation
 * message, the problem explanation, examples and the related plan table rows. createPanel (or
 * createPanel4Workload, which sets the workload flag first) builds the scrolled form and its
 * collapsible sections, so it must run before setInput, which writes into those widgets. For a
 * single statement, setInput reads the warning, SQL, version and suppress settings from a
 * Properties bag and fills the sections. In workload mode it fills a warning tree instead;
 * selecting a row there builds a new Properties input through AccessPathHelper and passes it back
 * into setInput.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSWarning;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSWarningIterator;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSWarningSeverity;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSWarnings;
import com.ibm.datatools.dsoe.apa.zos.impl.AccessPathZOSAnalysisInfoImpl;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.ui.util.DialogUtil;
import com.ibm.datatools.dsoe.common.ui.widget.AbstractTableLabelObjProvider;
import com.ibm.datatools.dsoe.common.ui.widget.EclipseHelper;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewModel;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewerHelper;
import com.ibm.datatools.dsoe.common.util.BeanUtils;
import com.ibm.datatools.dsoe.common.util.CollectionUtils;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.detail.SuppressDetailPanel;
import com.ibm.datatools.dsoe.ui.detail.helper.AccessPathHelper;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.tunesql.ISuppressListener;
import com.ibm.datatools.dsoe.ui.tunesql.ISuppressRuleManager;
import com.ibm.datatools.dsoe.ui.tunesql.RecommendItem;
import com.ibm.datatools.dsoe.ui.tunesql.SuppressAdapter;
import com.ibm.datatools.dsoe.ui.util.DSOEUIConstants;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.wapa.WAPAStatement;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.part.ViewPart;

/**
 * This class is used to show the access path advisor details on the GUI
 * screen.
 */
public class ReviewAccessPathAdvisorDetailsTab extends SuppressDetailPanel

{
	private static final String CLASS_NAME = ReviewAccessPathAdvisorDetailsTab.class.getName();

	/**
	 * Scale factor for text widths, computed once when the class loads: the first value from
	 * GUIUtil.getSystemResolution() divided by 1024. If that value is 1280, rate is 1.25 and
	 * createText gives a width hint of 400 * 1.25 = 500.
	 */
	private static float rate = GUIUtil.getSystemResolution()[0] / 1024F;

	/* The composite panel to store the gui items for this tab */
	private Composite base;

	/* The Analysis result text part of recommendation */
	private String recoText;

	/* The label to show the recommendation number */
	private Label recoLabel;

	/* The section to show the plan table records */
	private Section plantableSection;
	
	/* The frame inside section root, which contains all ui items of the plan table part */
	private Composite plantableFrame;

	boolean showLineNumber = false;

	private TreeViewer planTableView;

	/* The plan table graph item in the plan table's group */
	private Tree planTable;
	
	/**
	 * Set only by the IContext constructor. While it is null, createPanel registers no help and
	 * helpToolbar does nothing. getSuppressRuleManager dereferences it, so workload mode needs it.
	 */
	private IContext context;

	/* The section to show the recomendation details which displayed as a text */
	private Section recommendationDetailsSection;
	
	/* The frame inside section root, which contains all ui items of the recommendation table */
	private Composite recommendationDetailsFrame;
	
	/* The section to show the problem details which displayed as a text */
	private Section problemDetailsSection;
	
	/* The frame inside section root, which contains all ui items of the problem table */
	private Composite problemDetailsFrame;
	
	/* The section to show the examples which is displayed as texts */
	private Section examplesSection;
	
	/* The frame inside section root, which contains all ui items of the examples part */
	private Composite examplesFrame;
	
	/**
	 * Explanation properties for the current warning, loaded in generateSelect and read for the
	 * "explanation" and "examples" keys.
	 */
	private Properties ExplainProps = null;

	/* Text for recommendation details display */
	private Text recommendationDetailsText = null;

	/* Text to show problem details */
	private Text problemDetailsText = null;

	/* Text to show examples */
	private Text exampleText = null;

	/* Plantable columns */ 
	static final String[] PLANTABLE_COLUMN = { "QBLOCKNO", "PLANNO", "MIXOPSEQ", "METHOD", "CREATOR", "TNAME",
			"CORRELATION_NAME", "ACCESSTYPE", "ACCESSCREATOR", "ACCESSNAME", "MATCHCOLS", "MERGE_JOIN_COLS",
			"INDEXONLY", "PREFETCH", "SORTN_UNIQ", "SORTN_JOIN", "SORTN_ORDERBY", "SORTN_GROUPBY", "SORTC_UNIQ",
			"SORTC_JOIN", "SORTC_ORDERBY", "SORTC_GROUPBY", "PAGE_RANGE", "JOIN_TYPE", "TABLE_TYPE", "QBLOCK_TYPE",
			"JOIN_DEGREE", "WHEN_OPTIMIZE", "PROGNAME", "TABLE_ENCODE", "HINT_USED", "TSLOCKMODE", "BIND_TIME",
			"TABLE_MCCSID", "ROUTINE_ID", "TABLE_DCCSID", "JOIN_PGROUP_ID", "TIMESTAMP", "ACCESS_PGROUP_ID",
			"GROUP_MEMBER", "PARENT_QBLOCKNO", "OPTHINT", "VERSION", "APPLNAME", "SORTC_PGROUP_ID", "QUERYNO",
			"REMARKS", "CTEREF", "SORTN_PGROUP_ID", "TABLE_SCCSID", "COLUMN_FN_EVAL", "PRIMARY_ACCESSTYPE", "STMTTOKEN",
			"PARALLELISM_MODE", "TABNO", "IBM_SERVICE_DATA", "ACCESS_DEGREE", "COLLID" };

	/**
	 * Created in createPanel and released in dispose; every section and frame is made through it.
	 */
	private FormToolkit toolkit;
	
	private SQL sql;
	
	/**
	 * Warning currently shown; setInput must assign it before generateSelect and the plan table
	 * step read it.
	 */
	private AccessPathHelper.AccessPathAdvisorWarning accessPathWarning;
	
	/**
	 * Exists only in workload mode, because createWarningTable is called only when isWorkload is
	 * true.
	 */
	private TreeViewer warningTableViewer;
	
	/**
	 * Must be set before createPanel runs, since it decides whether the reco label or the warning
	 * tree is built and which help page is used.
	 */
	private boolean isWorkload = false;
	
	/**
	 * Workload and statement are stored by setInput4Workload and later read by selectChange to
	 * look up the SQL for the selected warning.
	 */
	private Workload workload;
	
	private WAPAStatement statement;
	
	/**
	 * Assigned in getSuppressRuleManager after all items are built; the hide/show listeners read
	 * it only when they fire, by which time it is set.
	 */
	private ISuppressRuleManager suppressRuleManager;

	/**
	 * Passes the view to the superclass; context stays null here, so no help context is
	 * registered.
	 */
	public ReviewAccessPathAdvisorDetailsTab(ViewPart view)
	{
		super(view);
	}

	/**
	 * Keeps the context used for help IDs and for obtaining the suppress rule manager.
	 */
	public ReviewAccessPathAdvisorDetailsTab(IContext context)
	{
		this.context = context;
	}
	
	/*
	 * Creates the panel inside the given root.
	 */
	@Override
	public Composite createPanel(Composite root)
	{
		// panelRoot and form are inherited fields; the form body becomes the parent of every
		// section, so the form must exist before createRecommendationTab runs.
		panelRoot = root;
		// Create main body (the main form)
	    toolkit = new FormToolkit(Display.getDefault());
	    form = toolkit.createScrolledForm(panelRoot);

		createRecommendationTab();
	    // LUW and tutorial LUW databases get the LUW help page; any other type gets the workload
	    // page or the single-statement z/OS page, depending on isWorkload.
	    if(context != null)
	    {
	    	if(context.getDatabaseType().equals(DatabaseType.DB2LUW) || context.getDatabaseType().equals(DatabaseType.TUTORIAL_LUW))
	    		EclipseHelper.setHelp(panelRoot, "com.ibm.datatools.dsoe.ui.rev_db2luw_sng_ap");
	    	else {
	    		if(isWorkload)
	    			EclipseHelper.setHelp(panelRoot, "com.ibm.datatools.dsoe.ui.wapa_detail");
	    		else 
	    			EclipseHelper.setHelp(panelRoot, "com.ibm.datatools.dsoe.ui.rev_db2zos_sng_ap");
	    	}
	    }
		return panelRoot;
	}
	
	/**
	 * Sets the flag before building, because createRecommendationTab and the help selection in
	 * createPanel both read it.
	 */
	public Composite createPanel4Workload(Composite root){
		isWorkload = true;
		return createPanel(root);
	}

	/**
	 * Create section for Recommendation
	 */
	private void createRecommendationTab()
	{
		base = form.getBody();
		base.setLayout(new GridLayout());
		// The label exists only outside workload mode, and it shows "null" after the prefix if
		// setRecoText was not called first.
		if(!isWorkload){
			recoLabel = new Label(base, SWT.NONE);
			recoLabel.setBackground(base.getBackground());		
			recoLabel.setText(OSCUIMessages.DETAILSTAB_RECO_NUMBER + " " + recoText);
		}

		// The inherited helper builds hideAndShowToolBar; the separator and help button are then
		// appended to it.
		createHideAndShowToolBar(base);
		ToolItem separator = new ToolItem(hideAndShowToolBar, SWT.SEPARATOR);
		separator.setEnabled(true);
		helpItem = new ToolItem(hideAndShowToolBar, SWT.PUSH);
		helpItem.setImage(ImageEntry.createImage("help.gif"));
		helpItem.setToolTipText(OSCUIMessages.MANAGE_COMMON_HELP);
		helpItem.setEnabled(true);
		helpItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				helpToolbar();
			}
		});

		// Children of base are laid out in creation order, so the warning tree sits above the
		// detail sections.
		if(isWorkload){
			createWarningTable(base);
		}

		// Create "Recommendation details" section
		createRecommendationDetails();

		// Create "Problem details" section
		createProblemDetails();
		
		// Create "Examples" section
		createExamples();

		// Create other part of plan table
		createPlanTable();

		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, base);
	}

	/**
	 * Builds the help ID from the database type: LUW types map to the LUW page, and z/OS types
	 * pick the workload or single-statement page. The ID is then appended to the plugin prefix.
	 */
	private void helpToolbar() {
		if (context != null) {
			String contextID = null;
			if (context.getDatabaseType().equals(DatabaseType.DB2LUW) || context.getDatabaseType().equals(DatabaseType.TUTORIAL_LUW))
				contextID = "rev_db2luw_sng_ap";
			else {
				if (context.getDatabaseType().equals(DatabaseType.DB2ZOS) || context.getDatabaseType().equals(DatabaseType.TUTORIAL_ZOS)) {
					if (isWorkload)
						contextID = "wapa_detail";
					else
						contextID = "rev_db2zos_sng_ap";
				}
			}
			PlatformUI.getWorkbench().getHelpSystem().displayHelp("com.ibm.datatools.dsoe.ui." + contextID);
		}
	}
	
	/**
	 * Two-column tree (severity, message) at widths 200 and 500, with labels from
	 * WarningTablesLableProvider and rows from WarningTreeContentProvider.
	 */
	private void createWarningTable(Composite parent){
		
		TableViewModel model = new TableViewModel(
				TABLE_COL_PROP, 
				TABLE_COL_NAME, 
				null, 
				TABLE_COL_WIDTH,
				null,
				new WarningTablesLableProvider());
		
		model.setContentProvider(new WarningTreeContentProvider());
		warningTableViewer = TableViewerHelper.createTreeViewer(parent, model);
		
		GridData data = (GridData) warningTableViewer.getTree().getLayoutData();
		// Sized to show about six rows.
		data.heightHint = warningTableViewer.getTree().getItemHeight() * 6 ;
		
		// Selection changes and double-clicks both go to selectChange, so a double-click redraws
		// the current row's details.
		warningTableViewer.addSelectionChangedListener(new ISelectionChangedListener(){
			public void selectionChanged(SelectionChangedEvent event) {
				selectChange(TableViewerHelper.getSelectedData(warningTableViewer));
			}
		});
		warningTableViewer.getTree().addMouseListener(new MouseAdapter(){
			public void mouseDoubleClick(MouseEvent e) {
				selectChange(TableViewerHelper.getSelectedData(warningTableViewer));
			}
		});
	}
	
	/**
	 * Uses only the first selected element; group rows that are not RecommendItems, or an empty
	 * selection, clear the panel.
	 */
	private void selectChange(Object[] selectedData){
		if(selectedData!=null && selectedData.length>=1 && selectedData[0] instanceof RecommendItem){
			RecommendItem recommendItem = (RecommendItem)selectedData[0];
			
			SQL sql = null;
			// If the statement lookup throws, the error is logged and the panel is cleared.
			try {
				// The SQL is looked up by the statement's ID. getExplainInfo is called before plan
				// table info is generated from that SQL, and its return value is not used.
				sql = workload.getStatement(statement.getStatementId());
				workload.getExplainInfo(sql, null);
			} catch (DataAccessException e) {
				GUIUtil.exceptionLogTrace(e, CLASS_NAME, "selectChange", "Failed to get the statement from the workload.");
			}
			// sql stays null when the lookup threw, so the panel is cleared rather than analysed.
			if (sql == null) {
				setInput(null);
				return;
			}
	        // The helper analyses the item, attaches plan table info for the warning and SQL, and
	        // produces the Properties bag that setInput then renders.
	        AccessPathHelper helper = new AccessPathHelper(recommendItem);
	 		helper.setWorkload(true);
	 		helper.analysis();
	 		helper.generatePlanTableInfo((AccessPathZOSWarning)recommendItem.getData(), sql);
			setInput(helper.getInput());
		}else{
			setInput(null);
		}
	}

	/**
	 * Create "Recommendation details" section
	 */
	private void createRecommendationDetails()
	{
		// The recommendation section starts expanded, while the problem and examples sections
		// start collapsed.
		recommendationDetailsSection = toolkit.createSection(base, Section.TWISTIE | Section.TREE_NODE | Section.COMPACT | Section.EXPANDED | Section.DESCRIPTION | Section.TITLE_BAR);
		recommendationDetailsSection.setText(OSCUIMessages.APADETAILSTAB_RECO_SECTION_TITLE);
		recommendationDetailsSection.setLayout(new GridLayout());
		recommendationDetailsSection.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		recommendationDetailsFrame = toolkit.createComposite(recommendationDetailsSection);
		recommendationDetailsFrame.setLayout(new GridLayout());
		recommendationDetailsFrame.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		recommendationDetailsText =  createText(recommendationDetailsText, recommendationDetailsFrame);

		DialogUtil.createSection(recommendationDetailsSection, OSCUIMessages.APADETAILSTAB_RECO_SECTION_TITLE, recommendationDetailsFrame);
		recommendationDetailsSection.setClient(recommendationDetailsFrame);
		recommendationDetailsSection.setExpanded(true);
		
		this.addActionToControl(recommendationDetailsText);
		this.addActionToControl(recommendationDetailsSection);
	}

	/**
	 * Create "Problem details" section
	 */
	private void createProblemDetails()
	{
		problemDetailsSection = toolkit.createSection(base, Section.TWISTIE | Section.TREE_NODE | Section.COMPACT | Section.EXPANDED | Section.DESCRIPTION | Section.TITLE_BAR);
		problemDetailsSection.setText(OSCUIMessages.APADETAILSTAB_PROBLEM_SECTION_TITLE);
		problemDetailsSection.setLayout(new GridLayout());
		problemDetailsSection.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		problemDetailsFrame = toolkit.createComposite(problemDetailsSection);
		problemDetailsFrame.setLayout(new GridLayout());
		problemDetailsFrame.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		problemDetailsText =  createText(problemDetailsText, problemDetailsFrame);

		DialogUtil.createSection(problemDetailsSection, OSCUIMessages.APADETAILSTAB_PROBLEM_SECTION_TITLE, problemDetailsFrame);
		problemDetailsSection.setClient(problemDetailsFrame);
		problemDetailsSection.setExpanded(false);
		
		this.addActionToControl(problemDetailsText);
		this.addActionToControl(problemDetailsSection);
	}
	
	/**
	 * Create "Examples" section
	 */
	private void createExamples()
	{
		examplesSection = toolkit.createSection(base, Section.TWISTIE | Section.TREE_NODE | Section.COMPACT | Section.EXPANDED | Section.DESCRIPTION | Section.TITLE_BAR);
		examplesSection.setText(OSCUIMessages.APADETAILSTAB_EXAMPLES_SECTION_TITLE);
		examplesSection.setLayout(new GridLayout());
		examplesSection.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		examplesFrame = toolkit.createComposite(examplesSection);
		examplesFrame.setLayout(new GridLayout());
		examplesFrame.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		exampleText =  createText(exampleText, examplesFrame);

		DialogUtil.createSection(examplesSection, OSCUIMessages.APADETAILSTAB_EXAMPLES_SECTION_TITLE, examplesFrame);
		examplesSection.setClient(examplesFrame);
		examplesSection.setExpanded(false);
		
		this.addActionToControl(exampleText);
		this.addActionToControl(examplesSection);
	}
	

	/**
   * Create Plan table detail:PLAN_TABLE
	 */
	private void createPlanTable()
	{	
		// Unlike the text sections, this one has no description or compact style, but it is still
		// expanded explicitly below.
		plantableSection = toolkit.createSection(base, Section.TWISTIE | Section.TREE_NODE | Section.TITLE_BAR);
		plantableSection.setText(OSCUIMessages.APATAB_PLANTABLE_TITLE);
		plantableSection.setLayout(new GridLayout());
		plantableSection.setLayoutData(GUIUtil.createGrabHorizon());

		plantableFrame = toolkit.createComposite(plantableSection);
		createPlanTableFrame();

		plantableSection.setClient(plantableFrame);
		plantableSection.setExpanded(true);
	}

	/**
	 * layout(true, true) relayouts every descendant of base, so the change in visibility is
	 * reflected at once.
	 */
	private void setPlanTableSectionVisible(boolean visible){
		plantableSection.setVisible(visible);
		base.layout(true, true);
	}

	/*
	 * Creates the contents of the plan table section.
	 */
	private void createPlanTableFrame()
	{
		// The frame fills horizontally but does not claim extra space.
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = false;
		plantableFrame.setLayoutData(data);
		plantableFrame.setLayout(new GridLayout());

		toolkit.createLabel(plantableFrame, OSCUIMessages.APATAB_PLANTABLE_DESC);

		// Single selection with full-row highlight; the viewer's model is the list of plan table
		// row maps set in setInput.
		planTableView = new TreeViewer(plantableFrame, SWT.SINGLE | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION );
		planTable = planTableView.getTree();
		planTable.setToolTipText("");
		
		toolkit.adapt(planTable, true, false);
		planTableView.setLabelProvider(new PlanTableLabelProvider());
		planTableView.setContentProvider(new PlanTableContentProvider());
		
	    planTable.setHeaderVisible(true);
	    planTable.setLinesVisible(true);
		
		data = new GridData(GridData.FILL_HORIZONTAL);
		// Sized to show about eight rows, with a width hint of 400.
		data.heightHint = planTable.getItemHeight() * 8;
		data.widthHint = 400;
		planTable.setLayoutData(data);

		// One 70-pixel column per name in PLANTABLE_COLUMN, in array order.
		for(int i = 0; i < PLANTABLE_COLUMN.length; i++)
		{
			TreeColumn column = new TreeColumn(planTable, SWT.NONE);
			column.setText(PLANTABLE_COLUMN[i]);
			column.setWidth(70);
		}
	}

	protected void doSuppressRule()
	{
	}

	/**
	 * A null input clears all three texts and the plan table and disables the hide/show items. A
	 * bag holding a workload is routed to setInput4Workload. Any other bag is handled as a
	 * single-statement warning.
	 */
	@Override
	public void setInput(Object input){
		Properties properties = (Properties)input;
		if(input == null){
			hideItem.setEnabled(false);
			showItem.setEnabled(false);
			planTable.removeAll();
			recommendationDetailsText.setText("");
			problemDetailsText.setText("");
			exampleText.setText("");
			return;
		}else if(properties.get(DSOEUIConstants.WORKLOAD)!=null){
			setInput4Workload(properties);
			return;
		}
	
		// version and visible are overwritten only when their keys are present, so earlier values
		// carry over otherwise.
		accessPathWarning = (AccessPathHelper.AccessPathAdvisorWarning)properties.get(DSOEUIConstants.ACCESS_PATH_WARNING);
		suppressListener = (ISuppressListener)properties.get(DSOEUIConstants.SUPPRESS_LISTENER);
		if(properties.get(DSOEUIConstants.VERSION)!=null)
			version = (IVersion)properties.get(DSOEUIConstants.VERSION);
		if(properties.get(DSOEUIConstants.SUPPRESS_VISABLE)!=null)
			visible = (Boolean)properties.get(DSOEUIConstants.SUPPRESS_VISABLE);
		sql = (SQL) properties.get(DSOEUIConstants.SQL);

		// generateSelect needs accessPathWarning, which is assigned above, so this order must be
		// kept.
		bringToTop();
		generateSelect();

		if (accessPathWarning.isShowRelatedPlanTableRecords()){
			// show the related plan table records
			setPlanTableSectionVisible(true);
			List<Map<String, String>> planTableRecords = accessPathWarning.getPlanTableRecords();
			// This sorts the list in place, so the warning's own list is reordered. PLANNO is
			// compared as a number, so "9", "2" and "10" come out as "10", "9", "2".
			sortPlanTableRecords(planTableRecords); // sort by DESC
			planTableView.setInput(planTableRecords);

		}else{
			setPlanTableSectionVisible(false);
		}

		// recoLabel is null in workload mode, hence the guard.
		if(!isWorkload){
			recoLabel.setText(OSCUIMessages.DETAILSTAB_RECO_NUMBER + " " + recoText);
			recoLabel.setVisible(true);
		}
		updateHideAndShow();
		base.layout();
	}
	
	/**
	 * Wraps the statement's warnings (fetched with a null filter) as RecommendItems and loads them
	 * into the tree. It then expands the top-level row at index 1 and selects its first child,
	 * which fires the selection listener and so selectChange. If that row has no children, the
	 * details are cleared.
	 */
	private void setInput4Workload(Properties properties){
		Object data = properties.get(DSOEUIConstants.WORKLOAD);
		if(data!=null){
			workload = (Workload) properties.get(DSOEUIConstants.WORKLOAD);
			statement = (WAPAStatement) properties.get(DSOEUIConstants.STATEMENT);
			
			AccessPathZOSWarnings warnings = statement.getFilteredWarnings(null);
			RecommendItem[] inputData = getFiltedWarnings(warnings); 
			warningTableViewer.setInput(inputData);
			
			TreeItem treeItem = warningTableViewer.getTree().getItem(1);
			warningTableViewer.expandToLevel(treeItem,1);
			if(treeItem.getItemCount()>0){
				WarningTreeContentProvider contentProvider = (WarningTreeContentProvider)warningTableViewer.getContentProvider();
				Object[] children = contentProvider.getChildren(treeItem.getData());
				if(children!=null && children[0]!=null)
					TableViewerHelper.select(warningTableViewer, new Object[]{children[0]});
			}else{
				setInput(null);
			}
		}
	}
	
	/**
	 * Sizes the array from warnings.size() and fills it in iterator order. Each warning gets a
	 * fresh analysis info object and a suppress listener. After the loop, one rule manager is
	 * created for all items and updateRule is applied to them.
	 */
	private RecommendItem[] getFiltedWarnings(AccessPathZOSWarnings warnings){		
		RecommendItem[] recommendItems = new RecommendItem[warnings.size()];
		AccessPathZOSWarningIterator it = warnings.iterator();
		int i = 0;
		while(it.hasNext()){
			final AccessPathZOSWarning warning =it.next();
			final RecommendItem recommendItem = new RecommendItem();
			recommendItem.setInfo(new AccessPathZOSAnalysisInfoImpl());
			recommendItem.setData(warning);
			
			recommendItem.setSuppressListener(new SuppressAdapter(){
				// Hiding or showing marks the item, updates its rule through the manager, and
				// resets the tree input so the tree rebuilds from the same array.
				public void hidden(boolean notShow) {
					recommendItem.setVisible(false);
					suppressRuleManager.disableRule(recommendItem, notShow);
					warningTableViewer.setInput(warningTableViewer.getInput());
				}
				public void show(boolean notShow) {
					recommendItem.setVisible(true);	
					suppressRuleManager.enableRule(recommendItem, notShow);
					warningTableViewer.setInput(warningTableViewer.getInput());
				}
			});
			recommendItems[i++] = recommendItem;
		}
		ISuppressRuleManager manager = getSuppressRuleManager(recommendItems);
		manager.updateRule();
		return recommendItems;
	}
	
	/**
	 * Obtains the manager from the context's process adapter and stores it in the field the
	 * suppress listeners use.
	 */
	private ISuppressRuleManager getSuppressRuleManager(RecommendItem[] recommendItems){
		suppressRuleManager = context.getProcessAdapter().getSuppressRuleManager(recommendItems, context);
		return suppressRuleManager;
	}
	
	/**
	 * a utility method to sort the APA plan table records DESC by the PLANNO
	 * @param planTableRecords
	 */
	private void sortPlanTableRecords(List<Map<String, String>> planTableRecords){
		// PLANTABLE_COLUMN[1] is PLANNO. When either value is not an integer, the comparison falls
		// back to a descending string order, so "x" sorts before "2". Rows missing PLANNO compare
		// as equal, and Collections.sort is stable, so equal rows keep their relative order.
		Collections.sort(planTableRecords, new Comparator(){
			public int compare(Object o1, Object o2)
			{
				Map<String, String> planTableRecord1 = (Map<String, String>)o1;
				Map<String, String> planTableRecord2 = (Map<String, String>)o2;
				Object planNo1 = planTableRecord1.get(PLANTABLE_COLUMN[1]);
				Object planNo2 = planTableRecord2.get(PLANTABLE_COLUMN[1]);

				if (planNo1!=null&&planNo2!=null) {
					try {
						return -Integer.valueOf(planNo1.toString().trim()).compareTo(Integer.valueOf(planNo2.toString().trim()));
					} catch (NumberFormatException e) {
						return -planNo1.toString().compareTo(planNo2.toString());
					}
				}
				else return 0;
			}
		});
	}

	/*
	 * generate the selected warning's details
	 */
	private void generateSelect()
	{
		//get main text
		String msg="";
		// msg stays empty when the resource cannot be read; the failure is logged only when
		// logging or tracing is on.
		try{
			msg=  ResourceReader.getResource(accessPathWarning.getMessage());
		}
		catch (ResourceReaderException ex)
		{
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.exceptionLogTrace(
						ex,
						CLASS_NAME,
						"update",
						"Failed to load message for "
								+ accessPathWarning.getMessage().getResourceID());
		}
		
		//Get details from Properties
		ExplainProps = GUIUtil.getExplanationDetail(accessPathWarning.getExplanationKey());
		
		recommendationDetailsText.setText(msg);
		problemDetailsText.setText(ExplainProps.getProperty("explanation"));
		exampleText.setText(ExplainProps.getProperty("examples"));
	}

	/*
	 * Try to bring the current gui to the top of the page
	 */
	private void bringToTop()
	{
		// Uses the active window's active page to raise the parent view, so it relies on an active
		// workbench window.
		IWorkbench workbench = PlatformUI.getWorkbench();
		workbench.getActiveWorkbenchWindow().getActivePage().bringToTop(this.getParentView());
	}
	
	/**
	 * The baseText argument is replaced by a new widget, so callers must assign the returned Text.
	 * The text is read-only, wraps, takes the frame's background and fills horizontally from a
	 * width hint of 400 * rate.
	 */
	public static Text createText(Text baseText, Composite frame){
		if (Tracer.isEnabled())
		{
			Tracer.entry(0, CLASS_NAME, "createText",
					"Begin to create the text for sections");
		}
		baseText = new Text(frame, SWT.MULTI | SWT.WRAP);
		baseText.setEditable(false);
		baseText.setBackground(frame.getBackground());
		GridData data = new GridData();
		data.widthHint = (int) (400 * rate);
		data.grabExcessHorizontalSpace = true;
		data.horizontalAlignment = GridData.FILL;
		baseText.setLayoutData(data);
		if (Tracer.isEnabled())
		{
			Tracer.exit(0, CLASS_NAME, "createControl",
					"Finished creating text");
		}
		return baseText;
	}

	/**
	 * Always false, and needReset below is also always false.
	 */
	@Override
	public boolean needRefresh()
	{
		return false;
	}

	@Override
	public boolean needReset()
	{
		return false;
	}

	/**
	 * Only the form toolkit is released here.
	 */
	public void dispose()
	{
		if(toolkit!=null){
			toolkit.dispose();
		}
	}

	/**
	 * String elements are group rows and show text only in column 0. RecommendItem rows show a
	 * severity label in column 0 and the warning message in column 1; any other column falls back
	 * to a bean expression named by that column's property.
	 */
	class WarningTablesLableProvider extends AbstractTableLabelObjProvider{
		public Object getColumnObject(Object element, int columnIndex) {
			if(element instanceof String){
				if(columnIndex==0)
					return element;
				return "";
			}
			
			RecommendItem item = (RecommendItem) element;
			AccessPathZOSWarning warning = (AccessPathZOSWarning)item.getData();
			switch (columnIndex)
			{
			case 0:
				// Maps HIGH, MEDIUM and LOW to display labels; any other severity gives null.
				return severityMap.get(warning.getWarningSeverity());
			// If reading the message throws, the error is logged and the cell is left empty.
			case 1:
				try
				{
					return warning.getMessage().getString();
				}
				catch (ResourceReaderException e)
				{
					GUIUtil.exceptionLogTrace(e, CLASS_NAME, "WarningTablesLableProvider.getColumnObject", "Can't get resource for message.");
					return "";
				}
			default:
				return BeanUtils.getExpressValue(element, warningTableViewer.getColumnProperties()[columnIndex].toString());
			}
		}
	}
	
	/* APA TAB ONLY */
	
	private static final String[] TABLE_COL_PROP = new String[] { 
					OSCUIMessages.APATAB_WARNINGLIST_COLUMN_SERVERITY, 
					OSCUIMessages.APATAB_DETAIL_MESSAGE };
	/**
	 * Column properties and names share the same two strings, and the widths below align with them
	 * by index.
	 */
	private static final String[] TABLE_COL_NAME = new String[] { 
					OSCUIMessages.APATAB_WARNINGLIST_COLUMN_SERVERITY, 
					OSCUIMessages.APATAB_DETAIL_MESSAGE };
	private static int[] TABLE_COL_WIDTH = {200, 500};
	/**
	 * Built from alternating key/value entries: each severity is followed by its label.
	 */
	private static Map severityMap = CollectionUtils.buildMapbyArray(
			
			new Object[]{
			AccessPathZOSWarningSeverity.HIGH, OSCUIMessages.WAPA_COL_H_SEVERITY,
			AccessPathZOSWarningSeverity.MEDIUM, OSCUIMessages.WAPA_COL_M_SEVERITY,
			AccessPathZOSWarningSeverity.LOW, OSCUIMessages.WAPA_COL_L_SEVERITY});

	/**
	 * These three keys name the settings the superclass uses for the suppress-rule dialog, the
	 * rule level and the option page.
	 */
	@Override
	protected String getNotShowDlgKey() {
		return "APA_SUPPRESS_RULE_NOT_SHOW_DIALOG";
	}
	
	@Override
	protected String getSuppressRuleLevelKey() {
		return "APA_SUPPRESS_RULE_LEVEL";
	}

	@Override
	protected String getPreferenceKey() {
		return "apa_options";
	}
	
	/**
	 * Must be called before createPanel or setInput for the label to show a real number.
	 */
	public void setRecoText(String recoText)
	{
		this.recoText = recoText;
	}

	@Override
	protected void help() {
		// Opens the single-statement access path recommendation help page.
		PlatformUI.getWorkbench().getHelpSystem().displayHelp("com.ibm.datatools.dsoe.ui.rev_sng_rec_apa");
	}
}
