/*
 * Shows the results of a workload characteristic analysis as a two-level SWT review page. The top
 * level is a summary section with three tabbed summary views; the lower level is a detail section
 * whose tabs list statements, table references, interesting column groups or join groups for the
 * rows picked in the selected summary tab. Data arrives through initData or setWCEInfo, which put
 * the IContext and Workload into the shared context and the analysis object into the business
 * model. A non-null domainObj change rebuilds the page through buildContent, which needs the
 * scrolled composite that buildPanel creates. Detail tables get type-specific pop-up menus whose
 * handlers gather ids or objects from the selected rows, query the workload's TAM data or
 * WCEFacade, and open dialogs.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wce;

import com.ibm.datatools.dsoe.tap.core.TAPGenerator;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.Controller;
import com.ibm.datatools.dsoe.common.ui.DBConstants;
import com.ibm.datatools.dsoe.common.ui.Event;
import com.ibm.datatools.dsoe.common.ui.View;
import com.ibm.datatools.dsoe.common.ui.impl.AbstractSWTView;
import com.ibm.datatools.dsoe.common.ui.impl.UIConfig;
import com.ibm.datatools.dsoe.common.ui.widget.EclipseHelper;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewModel;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewerHelper;
import com.ibm.datatools.dsoe.common.ui.widget.WidgetHelper;
import com.ibm.datatools.dsoe.common.util.CommonLogger;
import com.ibm.datatools.dsoe.common.util.StringUtils;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.tam.common.TAMColumnGroup;
import com.ibm.datatools.dsoe.tam.common.TAMFrequency;
import com.ibm.datatools.dsoe.tam.common.TAMHistogram;
import com.ibm.datatools.dsoe.tam.common.TAMInfo;
import com.ibm.datatools.dsoe.tam.common.TAMPredicate;
import com.ibm.datatools.dsoe.tam.common.TAMStatement;
import com.ibm.datatools.dsoe.tam.common.TAMTable;
import com.ibm.datatools.dsoe.tam.zos.TAMPredicateZOS;
import com.ibm.datatools.dsoe.tap.core.model.ITAPInfo;
import com.ibm.datatools.dsoe.tap.core.model.TAPInfo;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.eo.APEDialog;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.wcc.ConnectionProvider4WCC;
import com.ibm.datatools.dsoe.ui.wf.review.wce.dialog.SQLStatementDialog;
import com.ibm.datatools.dsoe.ui.wf.review.wce.dialog.ShowDetailsDialog;
import com.ibm.datatools.dsoe.ui.wf.review.wce.dialog.ShowDistributionStatsDialog;
import com.ibm.datatools.dsoe.ui.wf.review.wce.summary.WCEReviewAccessPlanSummaryView;
import com.ibm.datatools.dsoe.ui.wf.review.wce.summary.WCEReviewStmtTypeSummaryView;
import com.ibm.datatools.dsoe.ui.wf.review.wce.summary.WCEReviewSummaryView;
import com.ibm.datatools.dsoe.ui.wf.review.wce.summary.WCEReviewTableRefSummaryView;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.ui.workload.task.ShowLatestAPGThread;
import com.ibm.datatools.dsoe.ui.workload.task.TuneQuery4Workload;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wce.common.api.InterestingColumnGroups;
import com.ibm.datatools.dsoe.wce.common.api.JoinTableGroup;
import com.ibm.datatools.dsoe.wce.common.api.SummaryEntry;
import com.ibm.datatools.dsoe.wce.common.api.TableReferenceConsolidation;
import com.ibm.datatools.dsoe.wce.common.api.WCEPredicate;
import com.ibm.datatools.dsoe.wce.common.api.WCETable;
import com.ibm.datatools.dsoe.wce.common.api.WorkloadCharacteristicInfo;
import com.ibm.datatools.dsoe.wce.zos.WCEFacade;
import com.ibm.datatools.dsoe.wce.zos.data.ColumnGroupStats;
import com.ibm.datatools.dsoe.wce.zos.data.PredicateColumn;
import com.ibm.datatools.dsoe.wce.zos.info.WorkloadCharacteristicInfoZOS;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * The controller and business model come from initController and initModel; buildPanel supplies
 * the scrolled composite that hosts every page build.
 */
public class WCEReviewView extends AbstractSWTView {

	private static CommonLogger log = CommonLogger
			.getLogger(WCEReviewView.class);

	//Tabs for two categories
	private FormToolkit toolkit;
	/**
	 * Summary tab folder; the Table inside its selected tab supplies the rows that
	 * buildSecondlayerTable turns into instance ids.
	 */
	private CTabFolder tf4Summary;
	/**
	 * The three summary views are cached in the shared context under their class names and rebuilt
	 * only when their peers are disposed; deHighlightCurrentViewedData queries them in a fixed
	 * order.
	 */
	private WCEReviewSummaryView wceStmtTypeSummaryView;
	private WCEReviewSummaryView wceTableRefSummaryView;
	private WCEReviewSummaryView wceTableAccessSummaryView;
	private CTabFolder tf4Details;

	/**
	 * Created once by buildPanel; each buildContent call sets a new panel as its content and
	 * recomputes its minimum size.
	 */
	private ScrolledComposite sc;
	private Section section4Summary;
	private Section section4Details;
	/**
	 * Recreated by each buildContent call; the summary and detail sections are both its children,
	 * so disposing it removes every tab at once.
	 */
	private Composite panel;

	/**
	 * The fields set here are declared further down; type2Title is final and must be assigned in
	 * this constructor.
	 */
	public WCEReviewView(Object parent, Context context) {
		super(parent, context);

		// Copies the GUI's general decimal scale into StringUtils through a static call, once for
		// each view constructed.
		StringUtils.setGeneralDecimalScale(GUIUtil.getGeneralDecimalScale());
		// Registers the initData command name, which matches the public initData(Event) method
		// that unpacks the context, analysis info and workload.
		registerCommand("initData", "initData");
		wceFacade = new WCEFacade();
		// The keys are the four type constants; buildSecondlayerTable looks up tab titles here by
		// the same keys it uses as context keys.
		type2Title = new HashMap<String ,String>();
		type2Title.put(STATEMENT,"Statements");
		type2Title.put(TABLEREFERENCE,"Table Reference");
		type2Title.put(INTERESTINGCOLGROUP,"Interesting column groups");
		type2Title.put(JOINTOPOLOGY,"Join Topology");

	}

	/**
	 * Only the domainObj property is handled. A null new value is logged and the current page
	 * stays as it is; any other value rebuilds the whole page on the peer.
	 */
	public void propertyChange(PropertyChangeEvent event) {
		if ("domainObj".equals(event.getPropertyName())) {
			if (event.getNewValue() == null) {
				log.warn("the domain model is null");
				return;
			} else {

				buildContent((Composite) this.getPeer());
			}
		}
	}

	protected Composite buildPanel(Composite parent) {
		// Must run before buildContent, which calls setContent and setMinSize on the composite
		// kept in sc.
		sc = new ScrolledComposite(parent, SWT.H_SCROLL
				| SWT.V_SCROLL);
		sc.setAlwaysShowScrollBars(false);
		// Expanding both ways lets the panel fill the viewport; scroll bars appear only when the
		// viewport is smaller than the minimum size set in buildContent.
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);

		sc.setLayout(new GridLayout());
		sc.setLayoutData(GUIUtil.createGrabBoth());

		sc.setFont(parent.getFont());

		return sc;
	}

	/**
	 * Created lazily by buildSecondlayerTable and set back to null by buildContent, because
	 * disposing the old panel has already destroyed these widgets.
	 */
	private Section section4SecondLayer;
	private CTabFolder tab4SecondLayer;
	private final HashMap<String, String> type2Title;
	/**
	 * Each key selects the table model, menu and data of a detail tab, and is also the context key
	 * under which that type's current tab is stored.
	 */
	private static final String STATEMENT = "STMT";
	private static final String TABLEREFERENCE = "TABLEREF";
	private static final String INTERESTINGCOLGROUP = "INTERESTINGCOLGROUP";
	private static final String JOINTOPOLOGY = "JOIN";
	/**
	 * Instance used for index, predicate column and column group lookups; statements are fetched
	 * through the static WCEFacade.getStatementsByInstIds.
	 */
	private WCEFacade wceFacade;

	/**
	 * Fills the detail tab for one type, which must be one of the four keys in type2Title. A null
	 * withVar means no host variable filter; TRUE keeps only statements with host variables and
	 * FALSE keeps only those without. The detail section and its tab folder are created on the
	 * first call after each content build and reused after that.
	 */
	public void buildSecondlayerTable(String type, Boolean withVar){
		/* for the first time createing tab */
		if (section4SecondLayer == null) {
			// Created inside the current panel, so after a rebuild the first detail request
			// creates a new section in the new page.
			section4SecondLayer = toolkit.createSection(panel, 262);
			section4SecondLayer.setText(OSCUIMessages.WCE_DETAIL_SECTION_TITLE);
			section4SecondLayer.setLayoutData(GUIUtil.createGrabBoth());

			Composite comp = new Composite(section4SecondLayer, SWT.NONE);
			GridLayout layout = new GridLayout();
			layout.numColumns = 1;
			comp.setLayout(layout);
			comp.setBackground(comp.getParent().getBackground());

			tab4SecondLayer = new CTabFolder(comp, SWT.FLAT | SWT.TOP
					| SWT.BORDER);

			tab4SecondLayer.setBackground(comp.getBackground());
			tab4SecondLayer.setSelectionBackground(WidgetHelper.TAB_COLOR);
			tab4SecondLayer.setSimple(false);
			tab4SecondLayer.setLayoutData(GUIUtil.createGrabBoth());

			toolkit.adapt(tab4SecondLayer);
			section4SecondLayer.setClient(comp);
			section4SecondLayer.setExpanded(true);

		}
		/*Dispose the item if has the same type of tab*/
		Object existingTab = this.getContext().get(type);
		// Removing the previous tab of this type keeps at most one tab per type. Its control is
		// disposed explicitly because disposing a CTabItem does not dispose its control. The
		// isDisposed check covers tabs that already went away with an earlier panel.
		if(existingTab != null){
			CTabItem tab = (CTabItem)existingTab;
			if(!tab.isDisposed() && tab.getControl() != null){
				tab.getControl().dispose();
			}
			tab.dispose();
		}
		/*Added tab in the SecondlayerTabFolder*/
		CTabItem tabItem = new CTabItem(tab4SecondLayer, SWT.NONE);
		tabItem.setText(this.type2Title.get(type));
		// Stored before the table is filled, so the next call for this type finds this tab and
		// replaces it.
		this.getContext().put(type, tabItem);

		TableViewModel model = null;
		/*Create table viewer regarding to the model and create table menu*/
		if (type.equals(WCEReviewView.STATEMENT)) {
			model = WCEViewModelFactory.getStatementTable();
		} else if (type.equals(WCEReviewView.TABLEREFERENCE)) {
			model = WCEViewModelFactory.getTableReferencTable();
		} else if (type.equals(WCEReviewView.INTERESTINGCOLGROUP)) {
			model = WCEViewModelFactory.getColunmGroupTable();
		} else if (type.equals(WCEReviewView.JOINTOPOLOGY)) {
			model = WCEViewModelFactory.getJoinTopologyTable();
		}

		// The viewer's table is created directly in tab4SecondLayer and only attached to the tab
		// at the end of this method.
		final TableViewer tableViewer = TableViewerHelper.createTableViewer(tab4SecondLayer, model, true);

		createContextMenu4SecondLayer(tableViewer, type);

		/*Get the select item in firstlayer table*/
		Table currentTable =null;
		// Reads the rows selected in whichever summary tab is showing. If its composite holds more
		// than one Table, the last one found is used, and at least one must exist.
		Control[] children = ((Composite)tf4Summary.getSelection().getControl()).getChildren();

		for(Control c: children){
			if(c instanceof Table){
				currentTable = (Table) c;
			}
		}

		TableItem[] selection = currentTable.getSelection();
		List<Integer> instIDList = new ArrayList<Integer>();
		// SummaryEntry rows add getINSTIDList and table-reference rows add getRelatedINSTIDList;
		// other row types add nothing. An id shared by several selected rows is appended once per
		// row.
		for (TableItem item : selection) {
			if(item.getData() instanceof SummaryEntry){
				instIDList.addAll(((SummaryEntry)item.getData()).getINSTIDList());
			} else if(item.getData() instanceof TableReferenceConsolidation){
				instIDList.addAll(((TableReferenceConsolidation)item.getData()).getRelatedINSTIDList());
			}
		}

		// Table-reference, column group and join lookups below go through this
		// WorkloadCharacteristicInfoZOS, which is the business model's domain object.
		WorkloadCharacteristicInfoZOS wceInfo = (WorkloadCharacteristicInfoZOS)this.getWCEBusinessModel().getDomainObj();
		
		/* Add information into Tables*/
		if(type.equals(WCEReviewView.STATEMENT)){
			// Filters by host variables through the TAM statements. For ids [3, 5, 8] where only 5
			// has host variables, TRUE leaves [5], FALSE leaves [3, 8], and null keeps all three.
			if(withVar != null) {
				List<Integer> tempList = new ArrayList<Integer>();
				Workload workload = (Workload) getContext()
						.get(Workload.class.getName());
				// Needs the Workload that setWCEInfo stored in the context under its class name.
				TAMInfo tamInfo = (TAMInfo) workload.getTAMInfo();
				if(withVar) {

					for(int id:instIDList){
						TAMStatement tamStmt=tamInfo.getTAMStatement(id);
						if(tamStmt.isContainHostVar()){
							tempList.add(id);
						}
					}
				} else {
					for(int id:instIDList){
						TAMStatement tamStmt=tamInfo.getTAMStatement(id);
						if(!tamStmt.isContainHostVar()){
							tempList.add(id);
						}
					}
				}
				instIDList = tempList;
			}

			// Statement rows come from WCEFacade's static lookup by id, not from wceInfo.
			List<SQL> input = WCEFacade.getStatementsByInstIds(instIDList);
			tableViewer.setInput(input);
		} else if(type.equals(WCEReviewView.TABLEREFERENCE)){
			Map<String,TableReferenceConsolidation> tableRefMap = wceInfo.getTableReferences(instIDList);
			tableViewer.setInput(tableRefMap.values());
		} else if(type.equals(WCEReviewView.INTERESTINGCOLGROUP)){
			// Column groups come back grouped in a map; the groups of every map entry are
			// flattened into one list for the viewer.
			Map<String,List<InterestingColumnGroups>> result = wceInfo.getInterestingColGroups(instIDList);
			List<InterestingColumnGroups> input = new ArrayList<InterestingColumnGroups>();
			for(Iterator<List<InterestingColumnGroups>> iterator=result.values().iterator();iterator.hasNext();){
				input.addAll(iterator.next());
			}
			tableViewer.setInput(input);
		} else if(type.equals(WCEReviewView.JOINTOPOLOGY)){
			List<JoinTableGroup> input = wceInfo.getJoinTableGroups(instIDList);
			tableViewer.setInput(input);
		}   

		// setData ties the tab to the analysis object shown, and selecting the tab brings the
		// newest detail table to the front.
		tabItem.setControl(tableViewer.getControl());
		tabItem.setData(getWCEBusinessModel().getDomainObj());
		tab4SecondLayer.setSelection(tabItem);
	}

	/**
	 * Builds one pop-up menu per detail table. The items depend on the type, and every menu ends
	 * with a separator and a Create a Workload item. Each handler reads the table's selection when
	 * it fires and passes it to a show or run method.
	 */
	private void createContextMenu4SecondLayer(final TableViewer tableViewer, final String type) {

		Menu menu = new Menu(tableViewer.getTable().getShell());
		tableViewer.getTable().setMenu(menu);

		if (type.equals(WCEReviewView.STATEMENT)) {
			tableViewer.addDoubleClickListener(new IDoubleClickListener(){

				public void doubleClick(DoubleClickEvent event) {
					// Double-click and the first menu item both use only the first selected row
					// and open its SQL text; rows that are not SQL are ignored.
					Object data = tableViewer.getTable().getSelection()[0].getData();
					if(data instanceof SQL){
						SQLStatementDialog dialog = new SQLStatementDialog(GUIUtil.getShell(), ((SQL)data).getText());
						dialog.open();
					}
				}

			});
			MenuItem showStmtTextItem = new MenuItem(menu, SWT.PUSH);
			showStmtTextItem.setText("Show SQL Statement Text");
			showStmtTextItem.addSelectionListener(new SelectionAdapter(){
				public void widgetSelected(SelectionEvent e){
					Object data = tableViewer.getTable().getSelection()[0].getData();
					if(data instanceof SQL){
						SQLStatementDialog dialog = new SQLStatementDialog(GUIUtil.getShell(), ((SQL)data).getText());
						dialog.open();
					}
				}
			}
					);
			showStmtTextItem.setImage(ImageEntry.createImage("viewQueries.gif"));			


			MenuItem showRefTablesItem = new MenuItem(menu, SWT.PUSH);
			showRefTablesItem.setText("Show Referenced Tables");
			showRefTablesItem.addSelectionListener(new SelectionAdapter(){
				public void widgetSelected(SelectionEvent e) {
					showReferenceTable(tableViewer.getTable().getSelection());

				}
			});

			showRefTablesItem.setImage(ImageEntry.createImage("view.gif"));


			MenuItem showAPGItem = new MenuItem(menu, SWT.PUSH);
			showAPGItem.setText("Show Access Plan Graph On Selected Statement");
			showAPGItem.addSelectionListener(new SelectionAdapter(){
				public void widgetSelected(SelectionEvent e){
					// Unlike the single-statement actions, the access plan graph action passes
					// every selected row on, and showLatestAPG keeps those that are SQL.
					showLatestAPG(tableViewer.getTable().getSelection());

				}

			});			
			showAPGItem.setImage(ImageEntry.createImage("apg.gif"));
			
			MenuItem showAPEItem = new MenuItem(menu, SWT.PUSH);
			showAPEItem.setText("Show Access Plan Explorer On Selected Statement");
			showAPEItem.addSelectionListener(new SelectionAdapter(){
				public void widgetSelected(SelectionEvent e){
					showAPE(tableViewer.getTable().getSelection());
				}

			});			
			showAPEItem.setImage(ImageEntry.createImage("navigator.gif"));

			MenuItem runSingleTuningItem = new MenuItem(menu, SWT.PUSH);
			runSingleTuningItem.setText("Run Single-Query Advisors and Tools On Selected Statement");
			runSingleTuningItem.addSelectionListener(new SelectionAdapter(){
				public void widgetSelected(SelectionEvent e){
					runSingleQuery(tableViewer.getTable().getSelection());
				}

			});			
			runSingleTuningItem.setImage(ImageEntry.createImage("run_all_advisors.gif"));

		} else if (type.equals(WCEReviewView.TABLEREFERENCE)) {

			// Table-reference menus drill from the selected tables into column groups, statements,
			// predicate columns, indexes and catalog data.
			MenuItem showInterestingColGroupItem = new MenuItem(menu,
					SWT.PUSH);
			showInterestingColGroupItem.setText("Show Interesting Column Groups");
			showInterestingColGroupItem
			.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					showInterestingColGroups(tableViewer.getTable()
							.getSelection());
				}
			});

			showInterestingColGroupItem.setImage(ImageEntry
					.createImage("context.gif"));

			MenuItem showStmtItem = new MenuItem(menu,
					SWT.PUSH);
			showStmtItem
			.setText("Show Related Statements On Selected Tables");
			showStmtItem.addSelectionListener(new SelectionAdapter() {

				public void widgetSelected(SelectionEvent e) {
					showStmts(tableViewer.getTable().getSelection());
				}

			});
			showStmtItem.setImage(ImageEntry.createImage("viewQueries.gif"));

			MenuItem showPredicateItem = new MenuItem(menu,SWT.PUSH);
			showPredicateItem.setText("Show Related Referenced predicate Columns On Selected Tables");
			showPredicateItem.addSelectionListener(new SelectionAdapter(){

				public void widgetSelected(SelectionEvent e) {
					showPredicateColumns(tableViewer.getTable().getSelection());	
				}
			});
			showPredicateItem.setImage(ImageEntry.createImage("details.gif"));

			MenuItem showIndexItem = new MenuItem(menu,SWT.PUSH);
			showIndexItem.setText("Show Referenced Indexes On Selected Tables");
			showIndexItem.addSelectionListener(new SelectionAdapter(){

				public void widgetSelected(SelectionEvent e) {
					showIndexes(tableViewer.getTable().getSelection());	
				}
			});
			showIndexItem.setImage(ImageEntry.createImage("index_advisor.gif"));		



			MenuItem showCatalogItem = new MenuItem(menu,SWT.PUSH);
			showCatalogItem.setText("Show Catalog Information On Selected Tables");
			showCatalogItem.addSelectionListener(new SelectionAdapter(){

				public void widgetSelected(SelectionEvent e) {
					showCatalogInfo(tableViewer.getTable().getSelection());	
				}
			});
			showCatalogItem.setImage(ImageEntry.createImage("new_view.gif"));
		} else if (type.equals(WCEReviewView.INTERESTINGCOLGROUP)){
			MenuItem showStmtItem = new MenuItem(menu,
					SWT.PUSH);
			showStmtItem
			.setText("Show Related Statements On Selected Column Groups");
			showStmtItem.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					showStmts(tableViewer.getTable().getSelection());
				}
			});
			showStmtItem.setImage(ImageEntry.createImage("viewQueries.gif"));

			MenuItem showDistributionStatsItem = new MenuItem(menu,SWT.PUSH);
			showDistributionStatsItem.setText("Show Distribution Statistics On Selected Column Groups");
			showDistributionStatsItem.addSelectionListener(new SelectionAdapter(){

				public void widgetSelected(SelectionEvent e) {
					showDistribution(tableViewer.getTable().getSelection());	
				}
			});
			showDistributionStatsItem.setImage(ImageEntry.createImage("viewQueries.gif"));

			MenuItem showPredicateItem =  new MenuItem(menu,SWT.PUSH);
			showPredicateItem.setText("Show Predicates On Selected Column Groups");
			showPredicateItem.addSelectionListener(new SelectionAdapter(){

				public void widgetSelected(SelectionEvent e) {
					showPredicate(tableViewer.getTable().getSelection());	
				}
			});

			MenuItem openAdvisorRecommendationItem =  new MenuItem(menu,SWT.PUSH);
			openAdvisorRecommendationItem.setText("Open Advisor Recommendation On Selected Column Groups");
			openAdvisorRecommendationItem.addSelectionListener(new SelectionAdapter(){

				public void widgetSelected(SelectionEvent e) {		
				}
			});
		} else if(type.equals(WCEReviewView.JOINTOPOLOGY)){
			MenuItem showStmtItem = new MenuItem(menu,
					SWT.PUSH);
			showStmtItem
			.setText("Show Related Statements On Selected Column Groups");
			showStmtItem.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					showStmts(tableViewer.getTable().getSelection());
				}
			});
			showStmtItem.setImage(ImageEntry.createImage("viewQueries.gif"));

			// In the join menu this item opens predicate columns, since showPredicateColumns also
			// accepts JoinTableGroup rows and expands all of their join tables.
			MenuItem showGraphOnJoinTablesItem = new MenuItem(menu, SWT.PUSH);
			showGraphOnJoinTablesItem.setText("Show Related Referenced Predicate Columns On Selected Tables");
			showGraphOnJoinTablesItem.addSelectionListener(new SelectionAdapter(){

			
				public void widgetSelected(SelectionEvent e) {
					showPredicateColumns(tableViewer.getTable().getSelection());
				}
			});
		}

		// Every type falls through to this shared tail, so the separator and the workload item
		// appear on all four menus.
		new MenuItem(menu, SWT.SEPARATOR);

		MenuItem createWorkloadItem = new MenuItem(menu,SWT.PUSH);
		createWorkloadItem.setText("Create a Workload on Related Statements");
		createWorkloadItem.addSelectionListener(new SelectionAdapter(){

			public void widgetSelected(SelectionEvent e) {
			}

		});

		createWorkloadItem.setImage(ImageEntry.createImage("refineworkload.gif"));
	}

	/**
	 * Uses only the first selected row, which must be an SQL carrying an Integer "INSTID"
	 * attribute. A missing attribute fails when it is unboxed. A DataAccessException during the
	 * refetch is printed and no tuning starts.
	 */
	protected void runSingleQuery(TableItem[] selection) {
		Workload workload = (Workload) this.getContext().get(
				Workload.class.getName());
		Object data = selection[0].getData();
		SQL sql = (SQL) data;

		if(sql==null) return;
		SQL stmt = null;
		int instid=(Integer)sql.getAttr("INSTID");
		try {
			// The statement is fetched again from the workload by its INSTID, and that copy is
			// tuned, not the row object.
			stmt = workload.getStatement(instid);

		} catch (DataAccessException e) {
			e.printStackTrace();
			return;
		} 

		// The IContext and its connection profile come from the context filled by setWCEInfo; each
		// run wraps a new connection provider in a new WorkloadSubsystem.
		IContext ctx = (IContext) getContext().get(IContext.class.getName());
		WorkloadSubsystem connProvider = new WorkloadSubsystem(
				new ConnectionProvider4WCC(
						ctx.getConnectionProfile()));
		TuneQuery4Workload tuneQueryTask=new TuneQuery4Workload(connProvider, workload, stmt,ctx);

		tuneQueryTask.handleInvoke();

	}
	/**
	 * Uses only the first selected row, which must be an SQL with an "INSTID" attribute. A failed
	 * fetch is printed and stops here. Exceptions while generating are only printed; a missing
	 * TAPInfo afterwards is how that failure is detected.
	 */
	private void showAPE(TableItem[] selection) {
		Workload workload = (Workload) this.getContext().get(
				Workload.class.getName());
		Object data = selection[0].getData();
		SQL sql = (SQL) data;

		int instid=(Integer)sql.getAttr("INSTID");
		SQL stmt = null;
		try {
			stmt = workload.getStatement(instid);

		} catch (DataAccessException e) {
			e.printStackTrace();
			return;
		} 

		// Explain info is requested on the statement fetched again here, before TAP generation
		// runs on it with the workload's connection.
		workload.getExplainInfo(stmt, null);

		TAPGenerator generator = new TAPGenerator();
		Properties prop=new Properties();
		// The preference key is used as it stands; its int value is stored as a string under
		// DECIMAL_SCALE in the properties given to the generator.
		IPreferenceStore store=PrefUIPlugin.getDefault().getPreferenceStore();
		int scale = store.getInt("6");
		prop.put("DECIMAL_SCALE", (new Integer(scale)).toString());
		
		
		try {
			generator.process(workload.getConnection(), stmt,prop);
		} catch (DSOEException e) {
			e.printStackTrace();
		}

		//detect if TAP generation failed
		TAPInfo info =(TAPInfo)stmt.getInfo(ITAPInfo.class.getName());
		// The TAPInfo is read from the statement under the ITAPInfo class name, which is also what
		// the dialog then displays.
		if(info==null)
		{
			MessageDialog.openError(GUIUtil.getShell(),OSCUIMessages.DIALOG_ERROR,
					"No TAP Info");
			return;
		}

		APEDialog dialog = new APEDialog(GUIUtil.getShell(),
				OSCUIMessages.APE_DIALOG_TITLE_APE,info);
		dialog.open();


	}
	/**
	 * Collects every SQL row of the selection in table order and returns when there are none. The
	 * graph thread is always started for the DB2ZOS database type with the workload and that list.
	 */
	private void showLatestAPG(TableItem[] selection) {
		ArrayList<SQL> sqls = new ArrayList<SQL>();
		Workload workload = (Workload) this.getContext().get(
				Workload.class.getName());
		for(TableItem item : selection){
			Object data = item.getData();
			if(data instanceof SQL){
				SQL sql = (SQL)data;
				sqls.add(sql);
			}
		}
		if(sqls == null || sqls.size() == 0) return;
		ShowLatestAPGThread showAPG = new ShowLatestAPGThread(DatabaseType.DB2ZOS,workload,sqls);
		showAPG.handleInvoke();

	}


	/**
	 * Builds the referenced-table list for the selected statements from their INSTID attributes
	 * and the workload's TAM info. Nothing opens when the business model has no domain object.
	 */
	private void showReferenceTable(TableItem[] selection) {
		Workload workload = (Workload) this.getContext().get(
				Workload.class.getName());
		TAMInfo tamInfo = (TAMInfo) workload.getTAMInfo();

		List<Integer> InstanceIDList = new ArrayList<Integer>();

		for(TableItem item: selection){
			Object data = item.getData();
			if(data instanceof SQL){
				SQL sql = (SQL)data;
				InstanceIDList.add((Integer)sql.getAttr("INSTID"));
			}
		}
		WorkloadCharacteristicInfoZOS wceInfo = (WorkloadCharacteristicInfoZOS)this.getWCEBusinessModel().getDomainObj();
		if(wceInfo != null){
			// A separate WCEFacade is created for this call; the values of the returned map are
			// copied in iteration order into the dialog input.
			Map<String,TableReferenceConsolidation> refTables  = 
				new WCEFacade().analyzeReferenceTables(tamInfo, InstanceIDList, wceInfo);
			Iterator<TableReferenceConsolidation> iterator = refTables.values().iterator();
			List<TableReferenceConsolidation> input = new ArrayList<TableReferenceConsolidation>();
			while (iterator.hasNext()) {
				input.add(iterator.next());
			}

			TableViewModel viewModel = WCEViewModelFactory.getTableReferencTable();

			new ShowDetailsDialog(GUIUtil.getShell(), viewModel, input,
					"Show Referenced table", workload).open();
		}

	}

	/**
	 * Only InterestingColumnGroups rows are used. Each related predicate is looked up in TAM by
	 * statement id and predicate id, and its filter factor, stage and indexable flag are written
	 * onto the WCEPredicate itself, so the column group objects keep those values after the dialog
	 * closes.
	 */
	protected void showPredicate(TableItem[] selections) {
		List<InterestingColumnGroups> input = new ArrayList<InterestingColumnGroups>();
		Workload workload = (Workload) this.getContext().get(
				Workload.class.getName());
		TAMInfo tamInfo = (TAMInfo) workload.getTAMInfo();

		for(TableItem sel : selections){
			Object data = sel.getData();
			if(data instanceof InterestingColumnGroups){

				InterestingColumnGroups colGroup= (InterestingColumnGroups)data;
				List<List<WCEPredicate>> wcepredicates = colGroup.getRelatedPredicate();
				for(List<WCEPredicate> wcePredList: wcepredicates){
					for (WCEPredicate wcepred : wcePredList) {
						// The TAM predicate is found by the statement id and predicate id that the
						// WCE predicate carries.
						TAMPredicate tamPred = tamInfo.getTAMPredicate(
								wcepred.getStmtID(), wcepred.getPredcateID());
						wcepred.setFf(tamPred.getFilterFactor());
						if (tamPred instanceof TAMPredicateZOS)
							wcepred
							.setHowApplied(((TAMPredicateZOS) tamPred)
									.getStage());
						wcepred.setIndexable(((TAMPredicateZOS) tamPred)
								.isIndexable());
					}					
				}
				input.add(colGroup);
			}
		}

		TableViewModel viewModel = WCEViewModelFactory.getColumnGroupPredicateTable();
		new ShowDetailsDialog(GUIUtil.getShell(), viewModel, input,
				"Show Predicate on Selected Column Group",workload).open();
	}

	/**
	 * Builds one ColumnGroupStats per selected column group that TAM knows for its table, with the
	 * frequencies and histograms of the current workload.
	 */
	protected void showDistribution(TableItem[] selections) {
		List<ColumnGroupStats> input = new ArrayList<ColumnGroupStats>();
		for(TableItem sel : selections){
			Object data = sel.getData();
			if(data instanceof InterestingColumnGroups){

				String tableSchema = ((InterestingColumnGroups)data).getTableSchema();
				String tableName = ((InterestingColumnGroups)data).getTableName();
				List<String> colGroup=((InterestingColumnGroups)data).getColGroup();


				Workload workload = (Workload) this.getContext().get(
						Workload.class.getName());
				TAMInfo tamInfo = (TAMInfo) workload.getTAMInfo();
				TAMTable table = tamInfo.getTAMTable(tableSchema, tableName);
				// A column group with no matching TAM column group is skipped, so the dialog input
				// can be shorter than the selection.
				TAMColumnGroup tamColGroup = table.getTAMColumnGroup(colGroup);
				if(tamColGroup!=null){
					ColumnGroupStats colGroupStats = new ColumnGroupStats(tableSchema,tableName,((InterestingColumnGroups)data).getColGroup());
					TAMFrequency[] frequency = tamColGroup.getTAMFrequencies(workload.getId());
						colGroupStats.setFrequency(frequency);

					TAMHistogram[] histogram = tamColGroup.getTAMHistograms(workload.getId());
						colGroupStats.setHistogram(histogram);

					input.add(colGroupStats);
				}

			}
		}

		// Scans for at least one non-empty frequency and histogram array and stops once both are
		// seen. With one group having only frequencies and another only histograms, both flags end
		// up true.
		boolean hasFrequency=false,hasHistogram =false;

		for(ColumnGroupStats colS : input){
			TAMFrequency[] freq = colS.getFrequency();
			if(freq!=null&&freq.length>0){
				hasFrequency = true;
			}
			TAMHistogram[] hist = colS.getHistogram();
			if(hist!=null&&hist.length>0){
				hasHistogram = true;
			}
			if(hasFrequency&&hasHistogram)
				break;
		}

		// The two flags are passed to the dialog; when neither is set an information box appears
		// instead.
		if(!hasFrequency&&!hasHistogram)
			MessageDialog.openInformation(GUIUtil.getShell(),"Information","No distribution stats for column group(s)");
		else
			new ShowDistributionStatsDialog(GUIUtil.getShell(), input,hasFrequency,hasHistogram).open(); 
	}

	/**
	 * Collects the table of each selected table-reference row and opens the catalog dialog, even
	 * when no such rows were selected and the list is empty.
	 */
	protected void showCatalogInfo(TableItem[] selections) {
		List<WCETable> tables = new ArrayList<WCETable>();
		for(TableItem sel : selections){
			Object data = sel.getData();
			if(data instanceof TableReferenceConsolidation){
				WCETable t = ((TableReferenceConsolidation)data).getTable();
				tables.add(t);
			}
		}

		TableViewModel viewModel = WCEViewModelFactory.getTableCatalogTable();

		Workload workload = (Workload) this.getContext().get(
				Workload.class.getName());
		new ShowDetailsDialog(GUIUtil.getShell(), viewModel, tables,
				OSCUIMessages.WCE_DIALOG_TITLE_OPEN_CATALOG, workload)
		.open();
	}

	/**
	 * Merges the related statement ids of all selected table-reference rows, without duplicates
	 * and in first-seen order, and keeps each row's table. With no ids nothing is shown at all.
	 */
	protected void showIndexes(TableItem[] selections) {
		List<Integer> INSTIDS = new ArrayList<Integer>();
		List<WCETable> tables = new ArrayList<WCETable>();

		for(TableItem sel : selections){
			Object data = sel.getData();	
			if(data instanceof TableReferenceConsolidation){
				List<Integer> insts = ((TableReferenceConsolidation)data).getRelatedINSTIDList();

				//ensure no duplicate statement
				for(int id: insts){
					// Rows with ids [1, 2] and [2, 4] merge to [1, 2, 4]; contains scans the whole
					// list for each id.
					if(!INSTIDS.contains(id)){
						INSTIDS.add(id);
					}
				}
				tables.add(((TableReferenceConsolidation)data).getTable());
			}
		}

		if(INSTIDS.size()>0){
			TableViewModel viewModel = WCEViewModelFactory.getReferencedIndexTable();

			Workload workload = (Workload) this.getContext().get(
					Workload.class.getName());
			// The facade gets the TAM info, the merged ids and the selected tables; a null or
			// empty result shows an information box instead of the dialog.
			List input = wceFacade.getReferencedIndexes((TAMInfo) workload.getTAMInfo(), INSTIDS, tables);
			if(input == null || input.size()==0){
				MessageDialog.openInformation(GUIUtil.getShell(),"Information","No referenced Index");
			} else{
				new ShowDetailsDialog(GUIUtil.getShell(), viewModel,
						input, OSCUIMessages.WCE_DIALOG_TITLE_OPEN_RELATED_INDEX,
						workload).open();
			}
		}

	}

	/**
	 * Accepts both table-reference and join-group rows: ids are merged without duplicates, and
	 * tables are appended from each row, all join tables of a group included.
	 */
	protected void showPredicateColumns(TableItem[] selections) {
		List<Integer> INSTIDS = new ArrayList<Integer>();
		List<WCETable> tables = new ArrayList<WCETable>();

		for(TableItem sel : selections){
			Object data = sel.getData();	
			if(data instanceof TableReferenceConsolidation){
				List<Integer> insts = ((TableReferenceConsolidation)data).getRelatedINSTIDList();
				//ensure no duplicate statement
				for(int id: insts){
					if(!INSTIDS.contains(id)){
						INSTIDS.add(id);
					}
				}
				tables.add(((TableReferenceConsolidation)data).getTable());
			} else if (data instanceof JoinTableGroup){
				JoinTableGroup tableGroup = (JoinTableGroup)data;
				List<Integer> insts = tableGroup.getRelatedINSTIDList();
				for(int id: insts){
					if(!INSTIDS.contains(id)){
						INSTIDS.add(id);
					}
				}
				tables.addAll(((JoinTableGroup)data).getJoinTables());

			}
		}

		if(INSTIDS.size()>0){
			TableViewModel viewModel = WCEViewModelFactory.getPredicateColumnTable();

			Workload workload = (Workload) this.getContext().get(
					Workload.class.getName());

			// The facade returns predicate columns per table; they are flattened in map iteration
			// order into one list for a single dialog.
			Map<WCETable, List<PredicateColumn>> result =  wceFacade.getPredicateColumns((TAMInfo) workload.getTAMInfo(), INSTIDS, tables);

			if(result != null && result.size() != 0)
			{	
				Iterator<List<PredicateColumn>> iterator = result.values().iterator();
				List<PredicateColumn> input = new ArrayList<PredicateColumn>();
				while (iterator.hasNext()) {
					input.addAll(iterator.next());
				}
				new ShowDetailsDialog(GUIUtil.getShell(), viewModel, input,OSCUIMessages.WCE_DIALOG_TITLE_OPEN_PREDICATE_COL, workload)
				.open();
			} else{
				MessageDialog.openInformation(GUIUtil.getShell(),"Information","No predicate column");
			}
		}
	}

	/**
	 * Finds interesting column groups for the selected table-reference rows; the facade returns
	 * them grouped in a map, flattened here into one list, and an empty list shows an information
	 * box.
	 */
	protected void showInterestingColGroups(TableItem[] selections) {
		List<Integer> INSTIDS = new ArrayList<Integer>();
		List<WCETable> tableList = new ArrayList<WCETable>();
		for(TableItem sel : selections){
			Object data = sel.getData();	
			if(data instanceof TableReferenceConsolidation){
				List<Integer> insts = ((TableReferenceConsolidation)data).getRelatedINSTIDList();
				// Unlike showStmts and showIndexes, ids are appended with addAll, so an id shared
				// by two selected tables appears twice in the list passed to the facade.
				INSTIDS.addAll(insts);
				tableList.add(((TableReferenceConsolidation)data).getTable());
			}
		}

		if(INSTIDS.size()>0){

			TableViewModel viewModel = WCEViewModelFactory.getColunmGroupTable();
			Workload workload = (Workload) this.getContext().get(
					Workload.class.getName());

			Map<String, List<InterestingColumnGroups>> result =  wceFacade.analyzeInterestingColGroups((TAMInfo) workload.getTAMInfo(), INSTIDS, tableList);
			List<InterestingColumnGroups> input = new ArrayList<InterestingColumnGroups>();
			for(Iterator<List<InterestingColumnGroups>> iterator=result.values().iterator();iterator.hasNext();){
				input.addAll(iterator.next());
			}

			if(input == null || input.size() == 0){
				MessageDialog.openInformation(GUIUtil.getShell(),"Information","No interesting column group");
			}else{
				new ShowDetailsDialog(GUIUtil.getShell(), viewModel, input,
						OSCUIMessages.WCE_DIALOG_TITLE_OPEN_COLGROUP,
						workload).open();
			}
		}

	}

	/**
	 * Gathers statement ids from table-reference, column group and join group rows, skipping
	 * duplicates, and opens the statement dialog.
	 */
	protected void showStmts(TableItem[] selections) {
		List<Integer> INSTIDS = new ArrayList<Integer>();
		for(TableItem sel : selections){
			Object data = sel.getData();	
			if(data instanceof TableReferenceConsolidation){
				List<Integer> insts = ((TableReferenceConsolidation)data).getRelatedINSTIDList();
				//ensure no duplicate statement
				for(int id: insts){
					if(!INSTIDS.contains(id)){
						INSTIDS.add(id);
					}
				}
			} else if(data instanceof InterestingColumnGroups){
				List<Integer> insts = ((InterestingColumnGroups)data).getRelatedINSTIDList();
				for(int id: insts){
					if(!INSTIDS.contains(id)){
						INSTIDS.add(id);
					}
				}
			} else if(data instanceof JoinTableGroup){
				List<Integer> insts = ((JoinTableGroup)data).getRelatedINSTIDList();
				for(int id: insts){
					if(!INSTIDS.contains(id)){
						INSTIDS.add(id);
					}
				}
			}
		}

		// When no ids are gathered or no statements come back, the method returns without any
		// message.
		if(INSTIDS.size()>0){
			TableViewModel viewModel = WCEViewModelFactory.getStatementTable();
			List<SQL> input = WCEFacade.getStatementsByInstIds(INSTIDS);
			if(input!=null&&input.size()!=0){
				Workload workload = (Workload) this.getContext().get(
						Workload.class.getName());
				new ShowDetailsDialog(GUIUtil.getShell(), viewModel, input,
						OSCUIMessages.WCE_DIALOG_TITLE_OPEN_STMT, workload)
				.open();
			}
		}
	}

	/**
	 * Rebuilds the whole page from the current analysis object and returns at once when there is
	 * none.
	 */
	public void buildContent(Composite parent) {

		if (getWCEBusinessModel().getDomainObj() == null)
			return;

		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, parent);

		// Disposing the old panel removes the summary and detail sections with it; the old toolkit
		// is disposed and a new one is made for the new panel.
		if (panel != null && !panel.isDisposed()) {
			panel.dispose();
		}
		if (toolkit != null) {
			toolkit.dispose();
		}
		// Reset because their widgets died with the old panel; buildSecondlayerTable recreates
		// them when a detail table is next requested.
		section4SecondLayer = null;
		tab4SecondLayer = null;
		panel = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		panel.setLayout(layout);

		sc.setContent(panel);

		panel.setLayoutData(GUIUtil.createGrabBoth());

		toolkit = new FormToolkit(panel.getDisplay());

		WidgetHelper.setChildrenBackground(parent);

		// The minimum height scales with the font height: a 10-point font gives 800 by 750 pixels.
		// If reading the font throws or yields less than 1, the 8-point default gives 800 by 600.
		int h = 8;

		try {
			// Any failure while reading the font is swallowed so the default height is kept.
			h = (int) sc.getFont().getFontData()[0].getHeight();
		} catch (Throwable e) {
		}

		if (h < 1) {
			h = 8;
		}

		// setMinSize controls when the scrolled composite starts showing scroll bars.
		sc.setMinSize(800, h * 75);

		ScrollBar vBar = sc.getVerticalBar();
		if (vBar != null && !vBar.isDisposed()) {
			vBar.setIncrement(100);
			vBar.setPageIncrement(100);
		}

		ScrollBar hBar = sc.getHorizontalBar();
		if (hBar != null && !hBar.isDisposed()) {
			hBar.setIncrement(100);
			hBar.setPageIncrement(100);
		}

		// Builds the summary tabs only; detail tabs appear when buildSecondlayerTable is called.
		buildSummaryTabsView(panel);

		EclipseHelper.setHelp((Composite)this.getParent(), "com.ibm.datatools.dsoe.ui.waaa_review");

		//update selectedData so that the relative view could display
		this.getWCEBusinessModel().firePropertyChange("selectedData", null, getWCEBusinessModel().getSelectedData());
	}


	/**
	 * Holds the data of summary rows currently highlighted as viewed; deHighlightCurrentViewedData
	 * clears it in place rather than replacing it.
	 */
	public List currentViewedSummaryData;
	/**
	 * Asks the statement-type view first, then the access plan view, then the table reference
	 * view, and uses the first that reports rows. Those rows are painted white and the list is
	 * cleared; when no view reports rows the list is left as it is.
	 */
	public void deHighlightCurrentViewedData() {
		if (currentViewedSummaryData != null) {
			TableItem[] items = wceStmtTypeSummaryView
			.getCurrentViewedItems();
			if (items == null || items.length < 1) {
				items = wceTableAccessSummaryView.getCurrentViewedItems();
			}
			if (items == null || items.length < 1) {
				items = wceTableRefSummaryView.getCurrentViewedItems();
			}
			if (items != null&&items.length > 0) {
				for(TableItem item : items){
					item.setBackground(Display
							.getDefault().getSystemColor(SWT.COLOR_WHITE));					
				}

				currentViewedSummaryData.clear();
			}
		}
	}

	/**
	 * Each summary view gets its own config pointing at the current analysis object; every caller
	 * here passes false for the shared-model flag.
	 */
	private UIConfig getSubViewConfig(boolean isSharedModel) {
		UIConfig config = new UIConfig();
		config.setDomainObj(getWCEBusinessModel().getDomainObj());
		config.setSharedModel(isSharedModel);
		return config;
	}

	/**
	 * Creates the summary section and its three tabs in statement type, table reference, access
	 * plan order, then selects index 0 and marks the statement-type view as showed.
	 */
	private void buildSummaryTabsView(Composite panel) {
		section4Summary = toolkit.createSection(panel, 262);
		section4Summary.setText(OSCUIMessages.WCE_SUMMARY_SECTION_TITLE);
		section4Summary.setLayoutData(GUIUtil.createGrabHorizon());

		Composite comp = new Composite(section4Summary, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		comp.setLayout(layout);
		comp.setBackground(comp.getParent().getBackground());

		this.tf4Summary = new CTabFolder(comp, SWT.FLAT | SWT.TOP | SWT.BORDER);
		tf4Summary.setBackground(comp.getBackground());
		tf4Summary.setSelectionBackground(WidgetHelper.TAB_COLOR);
		tf4Summary.setSimple(false);
		tf4Summary.setLayoutData(GUIUtil.createGrabBoth());

		toolkit.adapt(tf4Summary);
		section4Summary.setClient(comp);

		View stmtTypeSummaryView = buildStmtTypeSummaryTab();
		buildTableRefSummaryTab();
		buildAccessPlanSummaryTab();

		section4Summary.setExpanded(true);
		tf4Summary.setSelection(0);
		stmtTypeSummaryView.setStatus(STATUS_SHOWED);
	}

	/**
	 * Disposes every detail tab item; it does nothing before the detail folder exists or after
	 * buildContent has reset it.
	 */
	public void diposeSecondLayerTabs(){
		if(tab4SecondLayer==null) return;
		CTabItem[] allTabs = tab4SecondLayer.getItems();
		if (allTabs != null)
			for (CTabItem item : allTabs) {
				item.dispose();				
			}
	}

	/**
	 * The view is cached in the context under its class name. A tab and view are created when no
	 * cached view exists or its peer was disposed with an earlier panel. The new view gets this view in
	 * its own context so it can reach back here.
	 */
	private View buildStmtTypeSummaryTab() {
		wceStmtTypeSummaryView = (WCEReviewStmtTypeSummaryView) getContext()
		.get(WCEReviewStmtTypeSummaryView.class.getName());
		if (wceStmtTypeSummaryView == null || ((Control) wceStmtTypeSummaryView.getPeer()).isDisposed()) {
			CTabItem tabItem = new CTabItem(tf4Summary, SWT.NONE);
			tabItem.setText(OSCUIMessages.WCE_STMT_TYPE_SUMMARY);
			wceStmtTypeSummaryView = new WCEReviewStmtTypeSummaryView(
					tf4Summary, getContext(), getSubViewConfig(false));
			tabItem.setControl((Composite) wceStmtTypeSummaryView.getPeer());
			wceStmtTypeSummaryView.getContext().put(WCEReviewView.class.getName(),
					this);
			getContext().put(WCEReviewStmtTypeSummaryView.class.getName(),
					wceStmtTypeSummaryView);
			tabItem.setData(getWCEBusinessModel().getDomainObj());
		}

		return wceStmtTypeSummaryView;
	}

	/**
	 * Same lookup and rebuild rule as the statement-type tab, keyed by
	 * WCEReviewTableRefSummaryView's class name; the new view also gets this view under
	 * WCEReviewView's class name.
	 */
	private View buildTableRefSummaryTab() {
		wceTableRefSummaryView = (WCEReviewTableRefSummaryView) getContext()
		.get(WCEReviewTableRefSummaryView.class.getName());
		if (wceTableRefSummaryView == null || ((Control) wceTableRefSummaryView.getPeer()).isDisposed()) {
			CTabItem tabItem = new CTabItem(tf4Summary, SWT.NONE);
			tabItem.setText(OSCUIMessages.WCE_TABLE_REFERENCE_SUMMARY);
			wceTableRefSummaryView = new WCEReviewTableRefSummaryView(tf4Summary,
					getContext(), getSubViewConfig(false));
			tabItem.setControl((Composite) wceTableRefSummaryView.getPeer());
			wceTableRefSummaryView.getContext().put(WCEReviewView.class.getName(),
					this);
			getContext().put(WCEReviewTableRefSummaryView.class.getName(),
					wceTableRefSummaryView);
			tabItem.setData(getWCEBusinessModel().getDomainObj());


		}

		return wceTableRefSummaryView;
	}

	/**
	 * Same lookup and rebuild rule, keyed by WCEReviewAccessPlanSummaryView's class name; this
	 * view is stored in wceTableAccessSummaryView.
	 */
	private View buildAccessPlanSummaryTab() {
		wceTableAccessSummaryView = (WCEReviewAccessPlanSummaryView) getContext()
		.get(WCEReviewAccessPlanSummaryView.class.getName());
		if (wceTableAccessSummaryView == null || ((Control) wceTableAccessSummaryView.getPeer()).isDisposed()) {
			CTabItem tabItem = new CTabItem(tf4Summary, SWT.NONE);
			tabItem.setText(OSCUIMessages.WCE_ACCESS_PLAN_SUMMARY);
			wceTableAccessSummaryView = new WCEReviewAccessPlanSummaryView(
					tf4Summary, getContext(), getSubViewConfig(false));
			tabItem.setControl((Composite) wceTableAccessSummaryView.getPeer());
			wceTableAccessSummaryView.getContext().put(WCEReviewView.class
					.getName(), this);
			getContext().put(WCEReviewAccessPlanSummaryView.class.getName(),
					wceTableAccessSummaryView);
			tabItem.setData(getWCEBusinessModel().getDomainObj());

		}

		return wceTableAccessSummaryView;
	}

	private void buildDetailsTabsView(Composite panel) {
		section4Details = toolkit.createSection(panel, 262);
		section4Details.setText("Analysis Details of SELECT statements");
		section4Details.setLayoutData(GUIUtil.createGrabBoth());

		Composite comp = new Composite(section4Details, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		comp.setLayout(layout);
		comp.setBackground(comp.getParent().getBackground());

		this.tf4Details = new CTabFolder(comp, SWT.FLAT | SWT.TOP | SWT.BORDER);
		tf4Details.setBackground(comp.getBackground());
		tf4Details.setSelectionBackground(WidgetHelper.TAB_COLOR);
		tf4Details.setSimple(false);
		tf4Details.setLayoutData(GUIUtil.createGrabBoth());

		toolkit.adapt(tf4Details);
		section4Details.setClient(comp);
		section4Details.setExpanded(false);

	}

	/**
	 * The event data must be an Object array holding IContext, WorkloadCharacteristicInfo and
	 * Workload in that order; null data is ignored.
	 */
	public void initData(Event event) {
		Object[] datas = (Object[]) event.getData();
		if (datas == null)
			return;
		setWCEInfo((IContext) datas[0],
				(WorkloadCharacteristicInfo) datas[1], (Workload) datas[2]);
	}


	/**
	 * Stores the IContext, Workload and database type in the shared context, where the menu
	 * handlers look them up, and the analysis object in the business model. The three summary view
	 * fields must already be set by a content build, because each view is then sent its own init
	 * event with the same three objects.
	 */
	public void setWCEInfo(IContext context,
			WorkloadCharacteristicInfo wceInfo, Workload workload) {

		getContext().put(IContext.class.getName(), context);
		getWCEBusinessModel().setDomainObj(wceInfo);
		getContext().put(IContext.class.getName(), context);
		getContext().put(Workload.class.getName(), workload);
		getContext().put(DBConstants.PROJECT_DB_TYPE,
				context.getDatabaseType());

		wceStmtTypeSummaryView.getEventDispatcher().sendEvent(
				"initStmtTypeData", new Object[] { context, wceInfo,
						workload });
		wceTableRefSummaryView.getEventDispatcher().sendEvent(
				"initTableReferenceData", new Object[] { context,
						wceInfo, workload });
		wceTableAccessSummaryView.getEventDispatcher().sendEvent(
				"initTableAccessData", new Object[] { context, wceInfo,
						workload });
	}

	/**
	 * The cast holds because initModel creates the model as a WCEBusinessModel.
	 */
	public WCEBusinessModel getWCEBusinessModel() {
		return (WCEBusinessModel) getModel();
	}

	protected Controller initController() {
		return new WCEReviewController(getContext());
	}

	protected Object initModel() {
		return new WCEBusinessModel();
	}

}
