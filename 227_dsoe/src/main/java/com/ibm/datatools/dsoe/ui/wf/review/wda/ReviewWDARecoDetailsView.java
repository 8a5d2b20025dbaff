/*
 * Builds a scrollable Eclipse Forms page for a DB2 LUW workload design advisor result: an estimate
 * row with performance gain and disk space, a toolbar, and checkbox tables of recommended MQTs,
 * MDCs, TPs (only for DPF results) and indexes. setInfo must be called before createPartControl,
 * which builds every widget from the stored result; update later re-checks every row. Check
 * listeners keep related rows in step across tables, and each check change recomputes which
 * select, deselect and Run controls are enabled. Run gathers the checked rows' DDL and RUNSTATS
 * text without duplicates, lets the user confirm it in WDARunDDLDialog, and executes the result as
 * a background job on the context's connection.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wda;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewModel;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewerHelper;
import com.ibm.datatools.dsoe.common.util.StringUtils;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.detail.RunWDAScriptAction;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.ui.util.RefreshCatalogCacheJobFactory;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wda.common.AbstractWDARcommendatation;
import com.ibm.datatools.dsoe.wda.luw.impl.WDARecommendedIndexImpl;
import com.ibm.datatools.dsoe.wda.luw.impl.WDARecommendedMDCImpl;
import com.ibm.datatools.dsoe.wda.luw.impl.WDARecommendedMQTImpl;
import com.ibm.datatools.dsoe.wda.luw.impl.WDARecommendedTPImpl;
import com.ibm.datatools.dsoe.wda.luw.impl.WorkloadDesignAdvisorInfoLUWImpl;

import java.sql.Connection;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * 
 * This class is used to display WDA workload advisor result 
 *
 */
public class ReviewWDARecoDetailsView
{	
	// scale factor of the screen width relative to 1024 pixels
	private static float rate = GUIUtil.getSystemResolution()[0]/1024.0f;
	/**
	 * Minimum content width for the scrolled area, scaled with screen width: on a 1920-pixel
	 * screen rate is 1.875, so 700*1.875 = 1312.5, which the cast truncates to 1312 pixels;
	 * refreshlayout passes it to setMinSize.
	 */
	private static int SECTION_WIDTH_HINT = (int)(700*rate);
	
	/**
	 * Decimal scale read from GUIUtil in createPartControl and update and pushed into StringUtils
	 * before numbers such as the estimate values are formatted.
	 */
	private int globalScale;

	private FormToolkit toolkit;
	private IContext context;
	/**
	 * Advisor result stored by setInfo; createPartControl, setSectionStatus, the check listeners
	 * and the workload-detail button all read it, so it has to be set before any widget is built.
	 */
	private WorkloadDesignAdvisorInfoLUWImpl wdaLUWInfo;

	private ScrolledComposite sc;
	private Composite top;
	private ToolBar toolbar;
	private ToolItem runddlToolbar;
	private ToolItem selectToolbar;
	private ToolItem deselectToolbar;
	private ToolItem showWorkloadDetailToolbar;
	private ToolItem helpToolbar;

	private Section indexDetailsSection;
	private Composite indexDetailsComp;
	/**
	 * Assigned last in createPartControl, after the MQT table whose listener reads it; that order
	 * works because that listener only runs on check changes after construction has finished.
	 */
	private CheckboxTableViewer indexTableViewer;
	
	private Section mqtDetailsSection;
	private Composite mqtDetailsComp;
	private CheckboxTableViewer mqtTableViewer;
	
	private Section mdcDetailsSection;
	private Composite mdcDetailsComp;
	private CheckboxTableViewer mdcTableViewer;
	
	private Section tpDetailsSection;
	private Composite tpDetailsComp;
	/**
	 * Stays null unless wdaLUWInfo.isDPF() is true, so each use outside the DPF-only paths tests
	 * it for null first.
	 */
	private CheckboxTableViewer tpTableViewer;
	
	/**
	 * Column properties for a recommended Indexes table
	 */
	private static String[] INDEX_TABLE_COL_PROP = new String[] {				
    	OSCUIMessages.WDA_LUW_INDEX_TABLE_COLUMN_NAME,
    	OSCUIMessages.WDA_LUW_TABLE_COLUMN_RECOMMENDATION_ACTION,
    	OSCUIMessages.WDA_LUW_INDEX_TABLE_COLUMN_CREATOR,
    	OSCUIMessages.WDA_LUW_INDEX_TABLE_COLUMN_TBNAME,
    	OSCUIMessages.WDA_LUW_INDEX_TABLE_COLUMN_TBCREATOR,
    	OSCUIMessages.WDA_LUW_INDEX_TABLE_COLUMN_COLNAMES,
    	OSCUIMessages.WDA_LUW_INDEX_TABLE_COLUMN_COLCOUNT,
    	OSCUIMessages.WDA_LUW_INDEX_TABLE_COLUMN_NLEAF,
    	OSCUIMessages.WDA_LUW_INDEX_TABLE_COLUMN_NLEVELS,
    	OSCUIMessages.WDA_LUW_INDEX_TABLE_COLUMN_FIRSTKEYCARD,
    	OSCUIMessages.WDA_LUW_INDEX_TABLE_COLUMN_FULLKEYCARD,
    	OSCUIMessages.WDA_LUW_INDEX_TABLE_COLUMN_INDEXTYPE,
    	OSCUIMessages.WDA_LUW_INDEX_TABLE_COLUMN_EXISTS,    
    };
	/**
	 * Column tooltips for a recommended Indexes table
	 */
	private static String[] INDEX_TABLE_COL_PROP_TOOLTIP = new String[] {				
		OSCUIMessages.WDA_LUW_INDEX_TABLE_COLUMN_NAME_TOOLTIP,
		OSCUIMessages.WDA_LUW_TABLE_COLUMN_RECOMMENDATION_ACTION_TOOLTIP,
		OSCUIMessages.WDA_LUW_INDEX_TABLE_COLUMN_CREATOR_TOOLTIP,
		OSCUIMessages.WDA_LUW_INDEX_TABLE_COLUMN_TBNAME_TOOLTIP,
		OSCUIMessages.WDA_LUW_INDEX_TABLE_COLUMN_TBCREATOR_TOOLTIP,
		OSCUIMessages.WDA_LUW_INDEX_TABLE_COLUMN_COLNAMES_TOOLTIP,
		OSCUIMessages.WDA_LUW_INDEX_TABLE_COLUMN_COLCOUNT_TOOLTIP,
		OSCUIMessages.WDA_LUW_INDEX_TABLE_COLUMN_NLEAF_TOOLTIP,
		OSCUIMessages.WDA_LUW_INDEX_TABLE_COLUMN_NLEVELS_TOOLTIP,
		OSCUIMessages.WDA_LUW_INDEX_TABLE_COLUMN_FIRSTKEYCARD_TOOLTIP,
		OSCUIMessages.WDA_LUW_INDEX_TABLE_COLUMN_FULLKEYCARD_TOOLTIP,
		OSCUIMessages.WDA_LUW_INDEX_TABLE_COLUMN_INDEXTYPE_TOOLTIP,
		OSCUIMessages.WDA_LUW_INDEX_TABLE_COLUMN_EXISTS_TOOLTIP,
    }; 
	/**
	 * Pixel widths matched by position to INDEX_TABLE_COL_PROP, its tooltips and
	 * INDEX_TABLE_COL_ALIGN, which all hold 13 entries; adding a column means extending all four
	 * arrays in the same order.
	 */
	private static int[] INDEX_TABLE_COL_WIDTH = new int[]{150 , 150,80, 150 ,120, 250, 80, 65,75,150,150,120,80};
	/**
	 * Column alignments for a recommended Indexes table
	 */
	private static final int[] INDEX_TABLE_COL_ALIGN = new int[]{SWT.LEFT, SWT.LEFT, SWT.LEFT, SWT.LEFT,
		 SWT.LEFT,  SWT.LEFT,  SWT.RIGHT,  SWT.RIGHT,  SWT.RIGHT, SWT.RIGHT, SWT.RIGHT,  SWT.LEFT,
		 SWT.LEFT};
	
	/**
	 * MQT column names; buildMQTTable passes this array to TableViewModel twice, and its 12
	 * entries line up by position with the tooltip, width and alignment arrays below.
	 */
	private static String[] MQT_TABLE_COL_PROP = new String[]{
		OSCUIMessages.WDA_LUW_MQT_TABLE_COLUMN_NAME,
		OSCUIMessages.WDA_LUW_TABLE_COLUMN_RECOMMENDATION_ACTION,
		OSCUIMessages.WDA_LUW_MQT_TABLE_COLUMN_CREATOR,
		OSCUIMessages.WDA_LUW_MQT_TABLE_COLUMN_NUMROWS,
		OSCUIMessages.WDA_LUW_MQT_TABLE_COLUMN_NUMCOLS,
		OSCUIMessages.WDA_LUW_MQT_TABLE_COLUMN_ROWSIZE,
		OSCUIMessages.WDA_LUW_MQT_TABLE_COLUMN_USE_MQT,
		OSCUIMessages.WDA_LUW_MQT_TABLE_COLUMN_MQT_SOURCE,
		OSCUIMessages.WDA_LUW_MQT_TABLE_COLUMN_TBSPACE,
		OSCUIMessages.WDA_LUW_MQT_TABLE_COLUMN_REFRESH_TYPE,
		OSCUIMessages.WDA_LUW_MQT_TABLE_COLUMN_REPLICATE,
		OSCUIMessages.WDA_LUW_MQT_TABLE_COLUMN_EXISTS,
	};
	private static String[] MQT_TABLE_COL_PROP_TOOLTIP = new String[]{
		OSCUIMessages.WDA_LUW_MQT_TABLE_COLUMN_NAME_TOOLTIP,
		OSCUIMessages.WDA_LUW_TABLE_COLUMN_RECOMMENDATION_ACTION_TOOLTIP,
		OSCUIMessages.WDA_LUW_MQT_TABLE_COLUMN_CREATOR_TOOLTIP,
		OSCUIMessages.WDA_LUW_MQT_TABLE_COLUMN_NUMROWS_TOOLTIP,
		OSCUIMessages.WDA_LUW_MQT_TABLE_COLUMN_NUMCOLS_TOOLTIP,
		OSCUIMessages.WDA_LUW_MQT_TABLE_COLUMN_ROWSIZE_TOOLTIP,
		OSCUIMessages.WDA_LUW_MQT_TABLE_COLUMN_USE_MQT_TOOLTIP,
		OSCUIMessages.WDA_LUW_MQT_TABLE_COLUMN_MQT_SOURCE_TOOLTIP,
		OSCUIMessages.WDA_LUW_MQT_TABLE_COLUMN_TBSPACE_TOOLTIP,
		OSCUIMessages.WDA_LUW_MQT_TABLE_COLUMN_REFRESH_TYPE_TOOLTIP,
		OSCUIMessages.WDA_LUW_MQT_TABLE_COLUMN_REPLICATE_TOOLTIP,
		OSCUIMessages.WDA_LUW_MQT_TABLE_COLUMN_EXISTS_TOOLTIP,
	};
	/**
	 * Twelve widths for the twelve MQT columns; the trailing comma adds no element.
	 */
	private static int[] MQT_TABLE_COL_WIDTH = new int[]{150 , 150,80, 150 ,80, 120, 80, 120,150,100,100,120,};
	/**
	 * Column alignments for a recommended MQTs table
	 */
	private static final int[] MQT_TABLE_COL_ALIGN = new int[]{SWT.LEFT, SWT.LEFT, SWT.LEFT, SWT.RIGHT,
		 SWT.RIGHT,  SWT.RIGHT,  SWT.LEFT,  SWT.LEFT,  SWT.LEFT, SWT.LEFT, SWT.LEFT, SWT.LEFT,
	};
	
	/**
	 * MDC column names, 8 entries, matched by position with MDC_TABLE_COL_PROP_TOOLTIP,
	 * MDC_TABLE_COL_WIDTH and MDC_TABLE_COL_ALIGN.
	 */
	private static String[] MDC_TABLE_COL_PROP = new String[]{
		OSCUIMessages.WDA_LUW_MDC_TABLE_COLUMN_TABLE_NAME,
		OSCUIMessages.WDA_LUW_TABLE_COLUMN_RECOMMENDATION_ACTION,
		OSCUIMessages.WDA_LUW_MDC_TABLE_COLUMN_TABLE_SCHEMA,
		OSCUIMessages.WDA_LUW_MDC_TABLE_COLUMN_TABLESPACE,
		OSCUIMessages.WDA_LUW_MDC_TABLE_COLUMN_SELECTION_FLAG,
		OSCUIMessages.WDA_LUW_MDC_TABLE_COLUMN_TABLE_EXISTS,
		OSCUIMessages.WDA_LUW_MDC_TABLE_COLUMN_USE_TABLE,
		OSCUIMessages.WDA_LUW_MDC_TABLE_COLUMN_ORGANIZED_BY,
	};
	private static String[] MDC_TABLE_COL_PROP_TOOLTIP = new String[]{
		OSCUIMessages.WDA_LUW_MDC_TABLE_COLUMN_TABLE_NAME_TOOLTIP,
		OSCUIMessages.WDA_LUW_TABLE_COLUMN_RECOMMENDATION_ACTION_TOOLTIP,
		OSCUIMessages.WDA_LUW_MDC_TABLE_COLUMN_TABLE_SCHEMA_TOOLTIP,
		OSCUIMessages.WDA_LUW_MDC_TABLE_COLUMN_TABLESPACE_TOOLTIP,
		OSCUIMessages.WDA_LUW_MDC_TABLE_COLUMN_SELECTION_FLAG_TOOLTIP,
		OSCUIMessages.WDA_LUW_MDC_TABLE_COLUMN_TABLE_EXISTS_TOOLTIP,
		OSCUIMessages.WDA_LUW_MDC_TABLE_COLUMN_USE_TABLE_TOOLTIP,
		OSCUIMessages.WDA_LUW_MDC_TABLE_COLUMN_ORGANIZED_BY_TOOLTIP,
	};
	private static int[] MDC_TABLE_COL_WIDTH = new int[]{120, 150,120, 120 ,150, 150, 120, 120};
	/**
	 * Column alignments for a recommended MDCs table
	 */
	private static final int[] MDC_TABLE_COL_ALIGN = new int[]{SWT.LEFT, SWT.LEFT, SWT.LEFT, SWT.LEFT,
		 SWT.LEFT,  SWT.LEFT,  SWT.LEFT,  SWT.LEFT,  
	};
	
	/**
	 * TP column names, 9 entries; in TP_TABLE_COL_ALIGN only the last column, cost, is
	 * right-aligned.
	 */
	private static String[] TP_TABLE_COL_PROP = new String[]{
		OSCUIMessages.WDA_LUW_TP_TABLE_COLUMN_TABLE_NAME,
		OSCUIMessages.WDA_LUW_TABLE_COLUMN_RECOMMENDATION_ACTION,
		OSCUIMessages.WDA_LUW_TP_TABLE_COLUMN_TABLE_SCHEMA,
		OSCUIMessages.WDA_LUW_TP_TABLE_COLUMN_TABLESPACE,
		OSCUIMessages.WDA_LUW_TP_TABLE_COLUMN_TABLE_EXISTS,
		OSCUIMessages.WDA_LUW_TP_TABLE_COLUMN_USE_TABLE,
		OSCUIMessages.WDA_LUW_TP_TABLE_COLUMN_COLNAMES,
		OSCUIMessages.WDA_LUW_TP_TABLE_COLUMN_USEIT,
		OSCUIMessages.WDA_LUW_TP_TABLE_COLUMN_COST,
	};
	private static String[] TP_TABLE_COL_PROP_TOOLTIP = new String[]{
		OSCUIMessages.WDA_LUW_TP_TABLE_COLUMN_TABLE_NAME_TOOLTIP,
		OSCUIMessages.WDA_LUW_TABLE_COLUMN_RECOMMENDATION_ACTION_TOOLTIP,
		OSCUIMessages.WDA_LUW_TP_TABLE_COLUMN_TABLE_SCHEMA_TOOLTIP,
		OSCUIMessages.WDA_LUW_TP_TABLE_COLUMN_TABLESPACE_TOOLTIP,
		OSCUIMessages.WDA_LUW_TP_TABLE_COLUMN_TABLE_EXISTS_TOOLTIP,
		OSCUIMessages.WDA_LUW_TP_TABLE_COLUMN_USE_TABLE_TOOLTIP,
		OSCUIMessages.WDA_LUW_TP_TABLE_COLUMN_COLNAMES_TOOLTIP,
		OSCUIMessages.WDA_LUW_TP_TABLE_COLUMN_USEIT_TOOLTIP,
		OSCUIMessages.WDA_LUW_TP_TABLE_COLUMN_COST_TOOLTIP,
	};
	private static int[] TP_TABLE_COL_WIDTH = new int[]{150, 150,150, 150 ,150, 150, 250, 100, 120};
	/**
	 * Column alignments for a recommended TPs table
	 */
	private static final int[] TP_TABLE_COL_ALIGN = new int[]{SWT.LEFT, SWT.LEFT, SWT.LEFT, SWT.LEFT,
		 SWT.LEFT,  SWT.LEFT,  SWT.LEFT,  SWT.LEFT,  SWT.RIGHT, 
	};

	/**
	 * Popup items per table, indexed by the slot passed to createMenu: 0 MQT, 1 MDC, 2 TP, 3
	 * index. Slot 2 stays null when the TP table is not built, and the enable loops skip null
	 * slots.
	 */
	private MenuItem[] viewSQLMenuItem = new MenuItem[4];
	private MenuItem[] selectAllMenuItem = new MenuItem[4];
	private MenuItem[] deSelectAllMenuItem = new MenuItem[4];
	/**
	 * Holds the total row count of all tables as of the last updateSelectAllDeSelectAllStatus
	 * call, not the checked count. It is -1 until that method first runs.
	 */
	private int selectedCount = -1;

	/**
	 * Has to run before createPartControl; the context stored here later supplies the connection
	 * that runDDLService uses when Run is confirmed.
	 */
	public void setInfo(IContext context, WorkloadDesignAdvisorInfoLUWImpl info, boolean partial, String recText,
			Workload workload)
	{
		this.context = context;
		wdaLUWInfo = info;

	}

	public Composite createPartControl(Composite parent, FormToolkit toolkit)
	{
	    // The scale is set into StringUtils here, before createEstimateArea formats the
	    // improvement and disk values below.
	    globalScale = GUIUtil.getGeneralDecimalScale();
		StringUtils.setGeneralDecimalScale(globalScale);
		
		this.toolkit = toolkit;
		
		// Scroll bars stay visible and the single content composite top expands to fill the
		// viewport; refreshlayout later sets the minimum size below which scrolling starts.
		sc = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		sc.setAlwaysShowScrollBars(true);

		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);
		top = new Composite(sc, SWT.NONE);
		top.setBackground(parent.getBackground());

		top.setLayout(new org.eclipse.swt.layout.GridLayout());
		top.setLayoutData(GUIUtil.createGrabBoth());

		sc.setContent(top);

		// create Estimation Area
		createEstimateArea(top);
				
		// create Tool Bar
		createToolbar(top);					
		
		// One GridData filling both directions, used as the layout data of each section's inner
		// composite.
		GridData data = new GridData(GridData.FILL_BOTH);
		data.grabExcessHorizontalSpace = true;
		// create MQT recommendations details section //
		mqtDetailsSection = toolkit.createSection(top, Section.TITLE_BAR | Section.TREE_NODE | Section.TWISTIE | Section.EXPANDED);
		mqtDetailsComp = toolkit.createComposite(mqtDetailsSection);
		mqtDetailsComp.setLayout(new GridLayout());
		// The section title carries the recommendation count: a null list fills the placeholder
		// with the string "0", while a list of three MQTs fills it with 3.
		String mqtTitle = (new MessageFormat(OSCUIMessages.WDA_LUW_VIEW_MQT_DETAILS_SECTION_TITLE)).format(
	    		new Object[] {  wdaLUWInfo.getMQTRecommendations()==null? "0":wdaLUWInfo.getMQTRecommendations().size()});
		GUIUtil.createSection(mqtDetailsSection, mqtTitle, mqtDetailsComp);
		mqtDetailsComp.setLayoutData(data);
		String mqtInlineText = OSCUIMessages.WDA_LUW_VIEW_MQT_DETAILS_SECTION_INLINE_TEXT;
		createInlineText(mqtDetailsComp, mqtInlineText);
		buildMQTTable(mqtDetailsComp);
		// Expanding or collapsing a section changes the content height, so the scroll minimum is
		// recomputed on each change.
		mqtDetailsSection.addExpansionListener(new ExpansionAdapter(){
			public void expansionStateChanged(ExpansionEvent e) {
				refreshlayout();
			}
		});
		
		
		// create MDC recommendations details section //
		mdcDetailsSection = toolkit.createSection(top, Section.TITLE_BAR | Section.TREE_NODE | Section.TWISTIE | Section.EXPANDED);
		mdcDetailsComp = toolkit.createComposite(mdcDetailsSection);
		mdcDetailsComp.setLayout(new GridLayout());
		String mdcTitle = (new MessageFormat(OSCUIMessages.WDA_LUW_VIEW_MDC_DETAILS_SECTION_TITLE)).format(
	    		new Object[] {  wdaLUWInfo.getMDCRecommendations()==null? "0":wdaLUWInfo.getMDCRecommendations().size()});
		GUIUtil.createSection(mdcDetailsSection, mdcTitle, mdcDetailsComp);
		mdcDetailsComp.setLayoutData(data);
		String mdcInlineText = OSCUIMessages.WDA_LUW_VIEW_MDC_DETAILS_SECTION_INLINE_TEXT;
		createInlineText(mdcDetailsComp, mdcInlineText);
		buildMDCTable(mdcDetailsComp);
		mdcDetailsSection.addExpansionListener(new ExpansionAdapter(){
			public void expansionStateChanged(ExpansionEvent e) {
				refreshlayout();
			}
		});
		
		
		// create TP recommendations details section //
		if (wdaLUWInfo.isDPF())
		{
			// The TP section and tpTableViewer exist only for DPF results; sections are created in
			// the order MQT, MDC, TP, index, which is their top-to-bottom order on the page.
			// Unlike the others, this section gets no inline text.
			tpDetailsSection = toolkit.createSection(top, Section.TITLE_BAR | Section.TREE_NODE | Section.TWISTIE | Section.EXPANDED);
			tpDetailsComp = toolkit.createComposite(tpDetailsSection);
			tpDetailsComp.setLayout(new GridLayout());
			String tpTitle = (new MessageFormat(OSCUIMessages.WDA_LUW_VIEW_TP_DETAILS_SECTION_TITLE)).format(
		    		new Object[] {  wdaLUWInfo.getTPRecommendations()==null? "0":wdaLUWInfo.getTPRecommendations().size()});
			GUIUtil.createSection(tpDetailsSection, tpTitle, tpDetailsComp);
			tpDetailsComp.setLayoutData(data);

			buildTPTable(tpDetailsComp);
			tpDetailsSection.addExpansionListener(new ExpansionAdapter(){
				public void expansionStateChanged(ExpansionEvent e) {
					refreshlayout();
				}
			});
		}
		
		// create Indexes recommendations details section //
		indexDetailsSection = toolkit.createSection(top, Section.TITLE_BAR | Section.TREE_NODE | Section.TWISTIE | Section.EXPANDED);
		indexDetailsComp = toolkit.createComposite(indexDetailsSection);
		indexDetailsComp.setLayout(new GridLayout());
		String indexTitle = (new MessageFormat(OSCUIMessages.WDA_LUW_VIEW_INDEX_DETAILS_SECTION_TITLE)).format(
	    		new Object[] {  wdaLUWInfo.getIndexRecommendations()==null? "0":wdaLUWInfo.getIndexRecommendations().size()});
		GUIUtil.createSection(indexDetailsSection, indexTitle, indexDetailsComp);
		indexDetailsComp.setLayoutData(data);
		
		String inlineText = OSCUIMessages.WDA_LUW_VIEW_INDEX_DETAILS_SECTION_INLINE_TEXT;
		createInlineText(indexDetailsComp, inlineText);
		// Built last, so indexTableViewer is still null while the MQT table is being built; see
		// the MQT listener for why that is acceptable.
		buildIndexTable(indexDetailsComp);
		indexDetailsSection.addExpansionListener(new ExpansionAdapter(){
			public void expansionStateChanged(ExpansionEvent e) {
				refreshlayout();
			}
		});

		// set the expanded status for all sections //
		setSectionStatus();
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(top, 
				"com.ibm.datatools.dsoe.ui.wda_recommendations"); //$NON-NLS-1$
		
		// Layout runs before refreshlayout reads the content's preferred height for the scroll
		// minimum.
		top.layout();
		FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", parent); //$NON-NLS-1$
		refreshlayout();
		
		// Returns the scrolled wrapper, not top, so the caller places the scrolling container in
		// its own layout.
		return sc;
	}
	
	/**
     * Set the expanded status for all sections.
     */
    private void setSectionStatus()
    {
		// Each section starts collapsed and opens only when its list is non-null and non-empty;
		// e.g. zero MDC recommendations leave the MDC section closed. The TP section is touched
		// only for DPF results because it is null otherwise.
		mqtDetailsSection.setExpanded(false);
		if (wdaLUWInfo.getMQTRecommendations()!=null && wdaLUWInfo.getMQTRecommendations().size()>0)
			mqtDetailsSection.setExpanded(true);
    	
		mdcDetailsSection.setExpanded(false);
		if (wdaLUWInfo.getMDCRecommendations()!=null && wdaLUWInfo.getMDCRecommendations().size()>0)
			mdcDetailsSection.setExpanded(true);
    	
		if (wdaLUWInfo.isDPF()){
			tpDetailsSection.setExpanded(false);
			if (wdaLUWInfo.getTPRecommendations()!=null && wdaLUWInfo.getTPRecommendations().size()>0)
				tpDetailsSection.setExpanded(true);
		}
    	
		indexDetailsSection.setExpanded(false);
		if (wdaLUWInfo.getIndexRecommendations()!=null && wdaLUWInfo.getIndexRecommendations().size()>0)
			indexDetailsSection.setExpanded(true);
    }
    
	private void createEstimateArea(Composite panel)
	{
		// Seven-column grid holding one row of seven labels: improvement caption, value, percent
		// sign, a two-space spacer, disk caption, value and MB unit.
		Composite compo = new Composite(panel, SWT.NONE);
		compo.setBackground(panel.getBackground());
		compo.setLayout(new GridLayout(7, false));
		compo.setLayoutData(GUIUtil.createGrabHorizon());
		
		toolkit.createLabel(compo, OSCUIMessages.WORKLOAD_LUW_PERFORMANCE_IMPROVE, SWT.LEFT | SWT.WRAP);	    
		// The improvement arrives as a fraction and is multiplied by 100, then formatted with
		// scale 0: 0.25 becomes 25, shown before the percent label.
		toolkit.createLabel(compo, StringUtils.format(wdaLUWInfo.getPerformanceImprovement()*100, 0), SWT.RIGHT | SWT.WRAP);
		toolkit.createLabel(compo, OSCUIMessages.WORKLOAD_IATAB_LABEL_PERCENT, SWT.LEFT | SWT.WRAP);
		toolkit.createLabel(compo, "  ", SWT.LEFT | SWT.WRAP); //$NON-NLS-1$

		toolkit.createLabel(compo, OSCUIMessages.WORKLOAD_LUW_DASD_REQUIRED, SWT.LEFT | SWT.WRAP);
		// Estimated disk usage is formatted with scale 2 and followed by the MB label.
		toolkit.createLabel(compo, StringUtils.format(wdaLUWInfo.getEstimatedDASDUsage(), 2), SWT.RIGHT | SWT.WRAP);
		toolkit.createLabel(compo, OSCUIMessages.WORKLOAD_IATAB_LABEL_MB, SWT.LEFT | SWT.WRAP);

	}
	
	private void createToolbar(Composite panel)
	{
		Composite toolbarComp = toolkit.createComposite(panel);
		GridLayout layout = new GridLayout();
		layout.numColumns = 5;
		toolbarComp.setLayout(layout);
		
		toolbar = new ToolBar(toolbarComp, SWT.FLAT | SWT.RIGHT);

		toolbar.getAccessible().addAccessibleListener(GUIUtil.getAccessibleListener(toolbar));
		GridData data = new GridData();
		data.grabExcessHorizontalSpace = true;	
		data.horizontalAlignment = SWT.FILL;
		toolbar.setLayoutData(data);
		
		runddlToolbar = new ToolItem(toolbar, SWT.PUSH);
		runddlToolbar.setToolTipText(OSCUIMessages.WDA_LUW_VIEW_RUN_DDL_TOOLTIP);
		// disable at first
		runddlToolbar.setEnabled(false);
		runddlToolbar.setImage(ImageEntry.createImage("statsRecRun.gif"));
		runddlToolbar.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				try{
					List<String> ddlArrayList = new ArrayList<String>();
					
					// Reads the checked rows of every table; tpArray stays null when the TP table
					// was not built, and the TP loop below is skipped.
					Object[] indexArray = TableViewerHelper.getSelectedData(indexTableViewer);
					Object[] mqtArray = TableViewerHelper.getSelectedData(mqtTableViewer);
					Object[] mdcArray = TableViewerHelper.getSelectedData(mdcTableViewer);
					Object[] tpArray = null;
					if (tpTableViewer != null)
						tpArray = TableViewerHelper.getSelectedData(tpTableViewer);
					
					// some recommendations may have the same ddl
					WDARecommendedMQTImpl mqtRec;
					WDARecommendedMDCImpl mdcRec;
					WDARecommendedTPImpl tpRec;
					WDARecommendedIndexImpl indexRec;
					// MQT statements are gathered first, then MDC, TP and index ones, so an
					// index's DDL follows the DDL of an MQT it is built on. An MQT's RUNSTATS is
					// considered only when its DDL was not yet listed; e.g. two MQTs sharing one
					// DDL contribute that DDL plus the first one's RUNSTATS only.
					for (int i = 0; i < mqtArray.length; i++){
						mqtRec = (WDARecommendedMQTImpl) mqtArray[i];
						if (!ddlArrayList.contains(mqtRec.getDDL())) {
							ddlArrayList.add(mqtRec.getDDL());
							if (!ddlArrayList.contains(mqtRec.getRunstats()))
								ddlArrayList.add(mqtRec.getRunstats());
						}
					}
					
					// MDC and TP rows add their DDL and RUNSTATS independently, each skipped only
					// if identical text is already listed; List.contains uses equals, so a null is
					// also matched and added at most once.
					for (int i = 0; i < mdcArray.length; i++){
						mdcRec = (WDARecommendedMDCImpl) mdcArray[i];
						if (!ddlArrayList.contains(mdcRec.getDDL()))
							ddlArrayList.add(mdcRec.getDDL());
						if (!ddlArrayList.contains(mdcRec.getRunstats()))
							ddlArrayList.add(mdcRec.getRunstats());
					}					
					
					if (tpArray != null){
						for (int i = 0; i < tpArray.length; i++){
							tpRec = (WDARecommendedTPImpl) tpArray[i];
							if (!ddlArrayList.contains(tpRec.getDDL()))
								ddlArrayList.add(tpRec.getDDL());
							if (!ddlArrayList.contains(tpRec.getRunstats()))
								ddlArrayList.add(tpRec.getRunstats());
						}
					}
					
					// An index whose DDL is not yet listed adds that DDL unless isExist() and
					// IsInuse() are both true, and adds its RUNSTATS in either case unless already
					// listed; e.g. an existing index in use contributes only its RUNSTATS.
					for (int i = 0; i < indexArray.length; i++)
					{
						indexRec = (WDARecommendedIndexImpl) indexArray[i];
						if (!ddlArrayList.contains(indexRec.getDDL())){
							if(indexRec.isExist()){
								if ((indexRec.IsInuse()) == false)
									ddlArrayList.add(indexRec.getDDL());
							}else{								
									ddlArrayList.add(indexRec.getDDL());
							}
							if (!ddlArrayList.contains(indexRec.getRunstats()))
								ddlArrayList.add(indexRec.getRunstats());
						}
					}					
					
					// Every add above is guarded by contains, so the list holds at most one null,
					// and this single remove(null), which drops only the first null, clears it.
					ddlArrayList.remove(null);
					WDARunDDLDialog runDDLDialog = new WDARunDDLDialog(GUIUtil.getShell(), ddlArrayList);
					// The dialog shows the gathered statements; on OK its chosen DDLs and commands
					// are run, and when both lists are empty the action ends without scheduling a
					// job.
					if (runDDLDialog.open() == IDialogConstants.OK_ID)
					{
						List<String> ddlList = runDDLDialog.getDDLs();
						List<String> cmdList = runDDLDialog.getCMDs();
						if(ddlList.size() <= 0 && cmdList.size() <= 0){
							return;
						}else{
							runDDLService(context, ddlList, cmdList, DatabaseType.DB2LUW);
						}
					}
				} catch (Exception e1) {
					// Exceptions from gathering or running are printed to standard error and not
					// rethrown to SWT.
					e1.printStackTrace();
				}

			}
		});
	

		// Select all and deselect all act on every table at once; deselect starts disabled until
		// updateSelectAllDeSelectAllStatus or selectAllRecs enables it.
		selectToolbar = new ToolItem(toolbar, SWT.PUSH);
		selectToolbar.setToolTipText(OSCUIMessages.WSA_LUW_VIEW_SELECT_ALL_TOOLTIP);
		selectToolbar.setImage(ImageEntry.createImage("selectAll.png")); //$NON-NLS-1$
		selectToolbar.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				selectAllRecs();
			}

		});
		
		deselectToolbar = new ToolItem(toolbar, SWT.PUSH);
		deselectToolbar.setToolTipText(OSCUIMessages.WSA_LUW_VIEW_DESELECT_ALL_TOOLTIP);
		deselectToolbar.setImage(ImageEntry.createImage("deselectAll.png")); //$NON-NLS-1$
		deselectToolbar.setEnabled(false);
		deselectToolbar.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				deSelectAllRecs();
			}

		});

		showWorkloadDetailToolbar = new ToolItem(toolbar, SWT.PUSH);
		showWorkloadDetailToolbar.setToolTipText(OSCUIMessages.WDA_LUW_VIEW_WORKLOAD_DETAIL_TOOLTIP);
		showWorkloadDetailToolbar.setImage(ImageEntry.createImage("workloadhistory.gif")); //$NON-NLS-1$
		showWorkloadDetailToolbar.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e)
			{
				// Opens a dialog on the advisor result's statements; it does not depend on which
				// rows are checked.
				ViewWorkLoadDetailDialog viewDetailDialog = new ViewWorkLoadDetailDialog(GUIUtil.getShell(), wdaLUWInfo.getStatements());
				viewDetailDialog.open();
			}
		});
		
		// separator
		new ToolItem(toolbar, SWT.SEPARATOR);

		helpToolbar = new ToolItem(toolbar, SWT.PUSH);
		helpToolbar.setToolTipText(OSCUIMessages.WDA_LUW_VIEW_HELP_TOOLTIP);
		helpToolbar.setImage(ImageEntry.createImage("help.gif")); //$NON-NLS-1$
		helpToolbar.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				// Uses the same help context ID that createPartControl attaches to the top
				// composite.
				PlatformUI.getWorkbench().getHelpSystem().displayHelp("com.ibm.datatools.dsoe.ui.wda_recommendations"); //$NON-NLS-1$
			}
		});

		toolbar.setBackground(  panel.getBackground() );
		toolbar.getAccessible().addAccessibleListener(GUIUtil.getAccessibleListener(toolbar));
	}
	
	private void createMenu(Menu toolMenu, int arrayIndex,  final CheckboxTableViewer tableViewer)
	{
		// Rejects slots outside 0..3, the bounds of the three menu-item arrays; a rejected slot
		// leaves the given menu without items.
		if(arrayIndex < 0 || arrayIndex >= selectAllMenuItem.length){
			return;
		}
		
		// Popup menu
		viewSQLMenuItem[arrayIndex] = new MenuItem(toolMenu, SWT.PUSH);
		// View SQL opens the statements of the row selected in this menu's own table, while the
		// select-all and deselect-all items below affect all tables.
		viewSQLMenuItem[arrayIndex].setText(OSCUIMessages.WDA_LUW_RUN_DDL_TITLE_VIEW_SQL);
		viewSQLMenuItem[arrayIndex].setImage(ImageEntry.createImage("statsRecDetail.gif")); //$NON-NLS-1$		
		viewSQLMenuItem[arrayIndex].addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {
				showSQLStatement(tableViewer);
			}
		});
		
		new MenuItem(toolMenu, SWT.SEPARATOR);
		
		selectAllMenuItem[arrayIndex] = new MenuItem(toolMenu, SWT.PUSH);
		selectAllMenuItem[arrayIndex].setText(OSCUIMessages.WSA_LUW_VIEW_SELECT_ALL_TOOLTIP);
		selectAllMenuItem[arrayIndex].setImage(ImageEntry.createImage("selectAll.png")); //$NON-NLS-1$
		selectAllMenuItem[arrayIndex].addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				selectAllRecs();
			}

		});
		
		deSelectAllMenuItem[arrayIndex] = new MenuItem(toolMenu, SWT.PUSH);
		deSelectAllMenuItem[arrayIndex].setText(OSCUIMessages.WSA_LUW_VIEW_DESELECT_ALL_TOOLTIP);
		deSelectAllMenuItem[arrayIndex].setImage(ImageEntry.createImage("deselectAll.png")); //$NON-NLS-1$
		deSelectAllMenuItem[arrayIndex].addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				deSelectAllRecs();
			}

		});
	}
	
	private void buildMQTTable(Composite panel)
	{
		// The column names are passed for both of the first two model arguments;
		// WDATablesLabelProvider is the label provider for all four tables.
		TableViewModel viewModel = new TableViewModel(MQT_TABLE_COL_PROP, MQT_TABLE_COL_PROP, 
				MQT_TABLE_COL_PROP_TOOLTIP, MQT_TABLE_COL_WIDTH, MQT_TABLE_COL_ALIGN, new WDATablesLabelProvider());
		// Every slot ends up equal to its own index, 0 to 11, because Java zero-fills slot 0; the
		// length matches the 12 MQT columns.
		int[] sortCols = new int[12];
		sortCols[1] = 1;
		sortCols[2] = 2;
		sortCols[3] = 3;
		sortCols[4] = 4;
		sortCols[5] = 5;
		sortCols[6] = 6;
		sortCols[7] = 7;
		sortCols[8] = 8;
		sortCols[9] = 9;
		sortCols[10] = 10;
		sortCols[11] = 11;

		viewModel.setSortCols(sortCols);
		// The list is given to the viewer as the advisor returned it, null included.
		mqtTableViewer = buildTable(panel, viewModel, this.wdaLUWInfo.getMQTRecommendations());
		// listen the checked event
		mqtTableViewer.addCheckStateListener(new ICheckStateListener(){
			// Unchecking an MQT unchecks each checked index whose table name and schema match the
			// MQT's name and creator, compared trimmed and ignoring case; e.g. unchecking MQT
			// S1.M1 clears a checked index on s1.m1. Checking an MQT changes no index.
			public void checkStateChanged(CheckStateChangedEvent event)
			{
				// if uncheck an mqt, need uncheck all of its related indexes
				if (!event.getChecked())
				{
					WDARecommendedMQTImpl mqt = (WDARecommendedMQTImpl) event.getElement();
					Object[] indexes = indexTableViewer.getCheckedElements();
					WDARecommendedIndexImpl indexRec;
					if (indexes != null)
						for (int i = 0; i < indexes.length; i++)
						{
							indexRec =  (WDARecommendedIndexImpl) indexes[i];
							if (indexRec != null)
								if (indexRec.getTableName() != null && 
										indexRec.getTableSchema() != null){
									if (indexRec.getTableName().trim().equalsIgnoreCase(mqt.getName().trim()) && 
											indexRec.getTableSchema().trim().equalsIgnoreCase(mqt.getCreator().trim()))
										indexTableViewer.setChecked(indexRec, false);
								}
						}
				}
				// Runs after any unchecking above, so the counts include the indexes just cleared.
				updateSelectAllDeSelectAllStatus();
			}});
		// Popup menu for the MQT table, stored in slot 0 of the menu-item arrays.
		Menu menu = new Menu(mqtTableViewer.getTable().getShell(), SWT.POP_UP);
		createMenu(menu, 0, mqtTableViewer);
		mqtTableViewer.getTable().setMenu(menu);
	}
	
	private void buildMDCTable(Composite panel)
	{
		TableViewModel viewModel = new TableViewModel(MDC_TABLE_COL_PROP, MDC_TABLE_COL_PROP, 
				MDC_TABLE_COL_PROP_TOOLTIP, MDC_TABLE_COL_WIDTH, MDC_TABLE_COL_ALIGN, new WDATablesLabelProvider());
		int[] sortCols = new int[8];
		sortCols[1] = 1;
		sortCols[2] = 2;
		sortCols[3] = 3;
		sortCols[4] = 4;
		sortCols[5] = 5;
		sortCols[6] = 6;
		sortCols[7] = 7;

		viewModel.setSortCols(sortCols);
		mdcTableViewer = buildTable(panel, viewModel, this.wdaLUWInfo.getMDCRecommendations());
		
		mdcTableViewer.addCheckStateListener(new ICheckStateListener(){
			public void checkStateChanged(CheckStateChangedEvent event)
			{
				// if mdc/tp has same ddl, need to check the related mdc/tp together
				WDARecommendedMDCImpl mdcRec;
				// Only DPF results have a TP table; for them, an MDC row with non-blank DDL passes
				// its new check state to every TP row whose trimmed DDL equals it, ignoring case.
				// TableItem.setChecked raises no check event, so the TP listener does not echo the
				// change back.
				if (wdaLUWInfo.isDPF()){
					mdcRec = (WDARecommendedMDCImpl) event.getElement();
					String ddl = mdcRec.getDDL() == null ? null : mdcRec.getDDL().trim();
					if (ddl != null && !ddl.isEmpty()){
						// find the related recommended TP
						TableItem[] tps = tpTableViewer.getTable().getItems();
						if (tps != null)
							for (int i = 0; i < tps.length; i++)
							{
								WDARecommendedTPImpl tpRec = (WDARecommendedTPImpl) tps[i].getData();
								if (tpRec.getDDL() != null)
									if (tpRec.getDDL().trim().equalsIgnoreCase(ddl))
										tps[i].setChecked(event.getChecked());
							}
					}
					
				}

				// update the enabled status of the select/deselect all actions
				updateSelectAllDeSelectAllStatus();
			}});
		Menu menu = new Menu(mdcTableViewer.getTable().getShell(), SWT.POP_UP);
		// Popup menu for the MDC table, stored in slot 1.
		createMenu(menu, 1, mdcTableViewer);
		mdcTableViewer.getTable().setMenu(menu);
	}
	
	private void buildTPTable(Composite panel)
	{
		TableViewModel viewModel = new TableViewModel(TP_TABLE_COL_PROP, TP_TABLE_COL_PROP, 
				TP_TABLE_COL_PROP_TOOLTIP, TP_TABLE_COL_WIDTH, TP_TABLE_COL_ALIGN, new WDATablesLabelProvider());
		// Nine slots, filled so that each equals its index, matching the nine TP columns.
		int[] sortCols = new int[9];
		sortCols[1] = 1;
		sortCols[2] = 2;
		sortCols[3] = 3;
		sortCols[4] = 4;
		sortCols[5] = 5;
		sortCols[6] = 6;
		sortCols[7] = 7;
		sortCols[8] = 8;
		viewModel.setSortCols(sortCols);
		tpTableViewer = buildTable(panel, viewModel, this.wdaLUWInfo.getTPRecommendations());
		tpTableViewer.addCheckStateListener(new ICheckStateListener(){
			public void checkStateChanged(CheckStateChangedEvent event)
			{
				// if mdc/tp has same ddl, need to check the related mdc/tp together
				WDARecommendedTPImpl tpRec;
				// Mirrors the MDC rule in the other direction: a TP row with non-blank DDL passes
				// its check state to MDC rows with equal trimmed DDL. No DPF test is needed here
				// because this table is built only for DPF results.
				tpRec = (WDARecommendedTPImpl) event.getElement();
				String ddl = tpRec.getDDL() == null ? null : tpRec.getDDL().trim();
				if (ddl != null && !ddl.isEmpty()){
					// find the related recommended MDC
					TableItem[] mdcs = mdcTableViewer.getTable().getItems();
					if (mdcs != null)
						for (int i = 0; i < mdcs.length; i++)
						{
							WDARecommendedMDCImpl mdcRec = (WDARecommendedMDCImpl) mdcs[i].getData();
							if (mdcRec.getDDL() != null)
								if (mdcRec.getDDL().trim().equalsIgnoreCase(ddl))
									mdcs[i].setChecked(event.getChecked());
						}
				}
				
				updateSelectAllDeSelectAllStatus();
			}});
		
		Menu menu = new Menu(tpTableViewer.getTable().getShell(), SWT.POP_UP);
		// Popup menu for the TP table, stored in slot 2, which stays null when this method is not
		// called.
		createMenu(menu, 2, tpTableViewer);
		tpTableViewer.getTable().setMenu(menu);
	}
	
	private void buildIndexTable(Composite panel)
	{
		TableViewModel viewModel = new TableViewModel(INDEX_TABLE_COL_PROP, INDEX_TABLE_COL_PROP, 
				INDEX_TABLE_COL_PROP_TOOLTIP, INDEX_TABLE_COL_WIDTH, INDEX_TABLE_COL_ALIGN, new WDATablesLabelProvider());
		// Thirteen slots, filled so that each equals its index, matching the thirteen index
		// columns.
		int[] sortCols = new int[13];
		sortCols[1] = 1;
		sortCols[2] = 2;
		sortCols[3] = 3;
		sortCols[4] = 4;
		sortCols[5] = 5;
		sortCols[6] = 6;
		sortCols[7] = 7;
		sortCols[8] = 8;
		sortCols[9] = 9;
		sortCols[10] = 10;
		sortCols[11] = 11;
		sortCols[12] = 12;
		
		viewModel.setSortCols(sortCols);
		indexTableViewer = buildTable(panel, viewModel, this.wdaLUWInfo.getIndexRecommendations());
		/*
		 * An index recommended on an MQT needs that MQT to be recommended too.
		 */
		indexTableViewer.addCheckStateListener(new ICheckStateListener(){
			public void checkStateChanged(CheckStateChangedEvent event)
			{
				// Every time when check an index, check it's related mqt(parent) if there's still some related mqts need to be checked (hasn't be checked)
				// but we won't uncheck the mqt(parent) of this index
				WDARecommendedIndexImpl indexRec;
				// Only checking propagates: each unchecked MQT whose name and creator match the
				// index's table name and schema, trimmed and ignoring case, becomes checked;
				// unchecking an index leaves MQTs alone. E.g. checking an index on S1.M1 checks
				// MQT S1.M1 if it was clear.
				if (event.getChecked())
				{
					indexRec = (WDARecommendedIndexImpl) event.getElement();
					TableItem[] mqts = mqtTableViewer.getTable().getItems();
					if (mqts != null)
						for (int i = 0; i < mqts.length; i++){
							if (!mqts[i].getChecked()){
								WDARecommendedMQTImpl mqt = (WDARecommendedMQTImpl) mqts[i].getData();
								if (indexRec.getTableName().trim().equalsIgnoreCase(mqt.getName().trim()) && 
										indexRec.getTableSchema().trim().equalsIgnoreCase(mqt.getCreator().trim()))
									mqts[i].setChecked(true);
							}
						}
				}
				
				// Counts read each table's items directly, so an MQT checked just above is
				// included.
				updateSelectAllDeSelectAllStatus();
			}});
		Menu menu = new Menu(indexTableViewer.getTable().getShell(), SWT.POP_UP);
		// Popup menu for the index table, stored in slot 3.
		createMenu(menu, 3, indexTableViewer);
		indexTableViewer.getTable().setMenu(menu);
	}
	
	public void createInlineText(Composite compo, String text)
	{
		Label inlineTextLabel = toolkit.createLabel(compo, text, SWT.WRAP);

		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		
        // The fixed 850-pixel width hint gives the wrapping label a preferred width, so long text
        // breaks into lines instead of sizing the label to one line.
        gd.widthHint = 850;
		inlineTextLabel.setLayoutData(gd);
	}
	
	private CheckboxTableViewer buildTable(Composite panel, TableViewModel viewModel, Object input)
	{
		final CheckboxTableViewer tableViewer = TableViewerHelper.createCheckboxTableViewer(panel, viewModel);
		Table table = tableViewer.getTable();
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		// The table's height hint is ten rows' worth of item height; more rows scroll inside the
		// table itself.
		data.heightHint = table.getItemHeight() * 10;
		table.setLayoutData(data);
		
		FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", table); //$NON-NLS-1$
		// Double-click and Enter (SWT.CR) both open the statements of the selected row; mouse down
		// and up do nothing.
		table.addMouseListener(new MouseListener()
		{
			public void mouseDoubleClick(MouseEvent e)
			{
				showSQLStatement(tableViewer);
			}

			public void mouseDown(MouseEvent e)
			{
			}

			public void mouseUp(MouseEvent e)
			{
			}

		});
		
		table.addKeyListener(new KeyListener()
		{

			public void keyPressed(KeyEvent e)
			{
				if (e.character == SWT.CR)
				{
					showSQLStatement(tableViewer);
				}
			}

			public void keyReleased(KeyEvent e)
			{
			}

		});

		// The sort direction is set before the input is assigned.
		tableViewer.getTable().setSortDirection(SWT.UP);
		tableViewer.setInput(input);
		
		return tableViewer;
	}
	
	private void showSQLStatement(CheckboxTableViewer tableViewer)
	{
		if (tableViewer == null)
			return;
		Table table = tableViewer.getTable();
		// Uses the selected row, not the checked ones; an index of -1 means no selection, and
		// nothing opens.
		int index = table.getSelectionIndex();
		if (index == -1)
			return;
		TableItem selection = table.getItem(index);
		// Rows of all four tables are cast to AbstractWDARcommendatation here, so one method
		// serves each table.
		AbstractWDARcommendatation rec = (AbstractWDARcommendatation) selection.getData();
		List<String> ddlArrayList = new ArrayList<String>();
			ddlArrayList.add(rec.getDDL());
			ddlArrayList.add(rec.getRunstats());
			// Drops the first null, so a row whose RUNSTATS is null shows only its DDL.
			ddlArrayList.remove(null);
		WDARunDDLDialog runDDLDialog = new WDARunDDLDialog(GUIUtil.getShell(), ddlArrayList, true, false);
		runDDLDialog.open();
	}
	
	private void updateSelectAllDeSelectAllStatus() 
	{
		// Sums checked and total rows over the tables that exist, then sets the controls: no rows
		// disables select, deselect and Run; some checked enables Run and deselect, with select
		// enabled unless every row is checked; none checked enables only select. E.g. 2 of 3 index
		// rows and 2 of 2 MQT rows checked gives 4 of 5, so all three are enabled.
		int selectLength = 0;
		int allLength = 0;
		TableItem[] indexTtems;
		TableItem[] mqtTtems;
		TableItem[] mdcTtems;
		TableItem[] tpTtems;
		if(indexTableViewer != null){
			indexTtems = indexTableViewer.getTable().getItems();
			selectLength += indexTableViewer.getCheckedElements().length;
			allLength += indexTtems.length;
		}		
		if(mqtTableViewer != null){
			mqtTtems = mqtTableViewer.getTable().getItems();
			selectLength += mqtTableViewer.getCheckedElements().length;
			allLength += mqtTtems.length;
		}
		if(mdcTableViewer !=null) {
			mdcTtems = mdcTableViewer.getTable().getItems();
			selectLength += mdcTableViewer.getCheckedElements().length;
			allLength += mdcTtems.length;
		}
		if(tpTableViewer !=null) {
			tpTtems = tpTableViewer.getTable().getItems();
			selectLength += tpTableViewer.getCheckedElements().length;
			allLength += tpTtems.length;
		}
		
		selectedCount = allLength;
		
		if(allLength == 0){
			selectToolbar.setEnabled(false);
			deselectToolbar.setEnabled(false);
			runddlToolbar.setEnabled(false);
		}else{
			if(selectLength > 0){
				runddlToolbar.setEnabled(true);
				if(selectLength == allLength){
					updateAllSelectAllButtonOrMenu(false);
					updateAllDeSelectAllButtonOrMenu(true);
				}else{
					updateAllSelectAllButtonOrMenu(true);
					updateAllDeSelectAllButtonOrMenu(true);
				}
			}else{
				updateAllSelectAllButtonOrMenu(true);
				updateAllDeSelectAllButtonOrMenu(false);
				runddlToolbar.setEnabled(false);
			}
		}
	}
	
	private void updateAllSelectAllButtonOrMenu(boolean status)
	{
		// The toolbar button and each created popup item change together; null slots, such as the
		// TP slot for a result without DPF, are skipped.
		selectToolbar.setEnabled(status);
		for(int i = 0; i < selectAllMenuItem.length; i++){
			if(selectAllMenuItem[i] != null){
				selectAllMenuItem[i].setEnabled(status);
			}
		}
	}
	
	private void updateAllDeSelectAllButtonOrMenu(boolean status)
	{
		// Same pattern as the select-all update, applied to the toolbar deselect button and every
		// created deselect-all popup item.
		deselectToolbar.setEnabled(status);
		for(int i = 0;i < deSelectAllMenuItem.length; i++){
			if(deSelectAllMenuItem[i] != null){
				deSelectAllMenuItem[i].setEnabled(status);
			}
		}
	}
	
	/**
	 * Checks every row in all tables, sets the buttons and recounts the rows.
	 */
	private void selectAllRecs()
	{
		TableViewerHelper.selectAll(indexTableViewer);
		TableViewerHelper.selectAll(mqtTableViewer);
		TableViewerHelper.selectAll(mdcTableViewer);
		if (tpTableViewer != null)
			TableViewerHelper.selectAll(tpTableViewer);
		
		// These calls set the buttons for the all-checked case first; the recount below overrides
		// them, e.g. disabling select, deselect and Run when every table is empty.
		updateAllSelectAllButtonOrMenu(false);
		updateAllDeSelectAllButtonOrMenu(true);
		deselectToolbar.setSelection(true);
		// Recounts the rows first, so Run stays disabled only when every table is empty.
		updateSelectAllDeSelectAllStatus();
		runddlToolbar.setEnabled(selectedCount > 0);
	}
	
	private void deSelectAllRecs()
	{
		// Clears every table and sets the controls for the nothing-checked case directly, without
		// recounting rows: select all is enabled, while deselect all and Run are disabled.
		TableViewerHelper.deSelectAll(indexTableViewer);
		TableViewerHelper.deSelectAll(mqtTableViewer);
		TableViewerHelper.deSelectAll(mdcTableViewer);
		if (tpTableViewer != null)
			TableViewerHelper.deSelectAll(tpTableViewer);
		updateAllSelectAllButtonOrMenu(true);
		selectToolbar.setSelection(true);
		updateAllDeSelectAllButtonOrMenu(false);
		runddlToolbar.setEnabled(false);
	}
	
	public void runDDLService(IContext projectContext, List<String> list, List<String> cmdList, DatabaseType dbType) {
		// Returns without a project context. Otherwise wraps the DDL and command lists in
		// RunWDAScriptAction on the context's connection and schedules it as a user job that
		// cannot be cancelled; the job is scheduled before the catalog cache refresh is requested
		// with it.
		if (projectContext == null)
			return;

		Connection connection = projectContext.getConnection();		
		OSCUserThread thread = new RunWDAScriptAction(connection, list, cmdList);
		OSCJobHandler job = new OSCJobHandler(OSCUIMessages.PROGRESS_EXECUTEDDL, thread);
		job.setCancelable(false);
		job.setUser(true);
		job.schedule();
		RefreshCatalogCacheJobFactory.scheduleRefreshCatalogCacheJob(connection, job, dbType);
	}
	
	public void update()
	{
	    // Re-reads the decimal scale and checks every recommendation in every table, which also
	    // recomputes the toolbar and menu states.
	    globalScale = GUIUtil.getGeneralDecimalScale();
		StringUtils.setGeneralDecimalScale(globalScale);
		// select all the recommendations
		selectAllRecs();
		refresh();
	}
	
	private void refresh()
	{
		
	}
	
	public void refreshlayout() {
		// Minimum width is SECTION_WIDTH_HINT and minimum height is the content's preferred height
		// (-1 is SWT.DEFAULT) plus 20 pixels, so scroll bars engage once the window is smaller;
		// e.g. content 900 pixels high gives a minimum of 920.
		sc.setMinSize(new Point(SECTION_WIDTH_HINT, top.computeSize(-1, -1).y+20));
		ScrollBar vBar = sc.getVerticalBar();
		if ((vBar != null) && (!vBar.isDisposed()))
		{
			// Arrow and page steps both move 100 pixels; a missing or disposed bar is skipped.
			vBar.setIncrement(100);
			vBar.setPageIncrement(100);
		}
		ScrollBar hBar = sc.getHorizontalBar();
		if ((hBar != null) && (!hBar.isDisposed()))
		{
			hBar.setIncrement(100);
			hBar.setPageIncrement(100);
		}
	}

}
