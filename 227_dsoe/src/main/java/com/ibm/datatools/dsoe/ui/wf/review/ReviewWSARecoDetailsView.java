/*
 * Builds the SWT view that lists the tables and statistical views held by a
 * WLStatisticsAnalysisInfoImpl in a checkbox summary table, and shows statistics for the selected
 * row in a tabbed details area. The owner first calls setInfo with the context and info, then
 * createPartControl to build the widgets, then update or refresh to load data. refresh reads the
 * auto-maintenance settings through GetDBConfig, fills the summary table from the filter combo,
 * checks every row and selects the first one. Selecting a row runs updateTableDetails and then
 * updateTableDetailStats, which feed the column, frequency, quantile, column-group, index and
 * conflict tabs. The inner label and content providers turn the analysis objects into cell text
 * and share nameMap for status names, while the toolbar, pop-up menu and check listener keep the
 * select, deselect and RUNSTATS controls enabled or disabled together.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.ui.impl.CommonUIFacade;
import com.ibm.datatools.dsoe.common.ui.widget.AbstractTableLabelObjProvider;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewModel;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewerHelper;
import com.ibm.datatools.dsoe.common.util.StringUtils;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.dsoe.sa.luw.ConflictReason;
import com.ibm.datatools.dsoe.sa.luw.impl.Conflict;
import com.ibm.datatools.dsoe.sa.luw.util.GetDBConfig;
import com.ibm.datatools.dsoe.sa.zos.ObjectType;
import com.ibm.datatools.dsoe.sa.zos.Recommendation;
import com.ibm.datatools.dsoe.sa.zos.RunstatsCommandsIterator;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.SQLViewerComparator;
import com.ibm.datatools.dsoe.ui.wcc.SQLDialog;
import com.ibm.datatools.dsoe.ui.wf.capture.ShowSQLDialog;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wsa.luw.WSAColgroup;
import com.ibm.datatools.dsoe.wsa.luw.WSAColumn;
import com.ibm.datatools.dsoe.wsa.luw.WSAFrequency;
import com.ibm.datatools.dsoe.wsa.luw.WSAHistogram;
import com.ibm.datatools.dsoe.wsa.luw.WSAIndex;
import com.ibm.datatools.dsoe.wsa.luw.WSATable;
import com.ibm.datatools.dsoe.wsa.luw.constants.WSATableObjectStatus;
import com.ibm.datatools.dsoe.wsa.luw.constants.WSATableStatus;
import com.ibm.datatools.dsoe.wsa.luw.constants.WSATableType;
import com.ibm.datatools.dsoe.wsa.luw.impl.WLStatisticsAnalysisInfoImpl;
import com.ibm.datatools.dsoe.wsa.luw.impl.WSAColgroupImpl;
import com.ibm.datatools.dsoe.wsa.luw.impl.WSATableImpl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabFolder2Adapter;
import org.eclipse.swt.custom.CTabFolderEvent;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * This class is not a widget itself: callers pass a parent and a toolkit and get back the
 * ScrolledComposite. Every widget is kept in a field so that refresh, the detail updates and the
 * anonymous listeners can reach it long after the create methods return.
 */
public class ReviewWSARecoDetailsView
{
	
	/**
	 * Used as the source-class argument of every Tracer.trace call in this class.
	 */
	private static String CLASS_NAME = ReviewWSARecoDetailsView.class.getName();
	
	/**
	 * One color object shared by the section title bars and the selected-tab background of the
	 * details folder, so they look the same.
	 */
	private Color tabColor = new Color(null, 207, 227, 250);
	
	/**
	 * the scroll composite
	 */
	private ScrolledComposite sc;
	/**
	 * Inner composite set as the content of sc. Its computed size drives the scroll minimum in
	 * createPartControl and refreshlayout.
	 */
	private Composite top;
	
	private FormToolkit toolkit;
	
	private IContext context;
	
	/**
	 * Scale factor equal to the first element returned by GUIUtil.getSystemResolution divided by
	 * 1024. If that element is 2048, rate is 2.0.
	 */
	private static float rate = GUIUtil.getSystemResolution()[0] / 1024f;
	
	/**
	 * Scaled sizes. With rate 2.0, TEXTAREALENGTH is 400 and SECTION_WIDTH_HINT is 1400. With rate
	 * 1.0 they are 200 and 700, and refreshlayout uses the latter as the minimum scroll width.
	 */
	private static int TEXTAREALENGTH = (int) (200 * rate);
	private static int SECTION_WIDTH_HINT = (int) (700 * rate); 
	
	private Section detailsSection;
	private Section tableDetailsSection;
	
	private Label descLabel;
	private Label tableDetailsLabel;
	
	/**
	 * the label to display the status of auto stats flag
	 */
	private Label autoStatImage;

	/**
	 * the label to display the status of auto stats flag
	 */
	private Label autoStatStatusLabel;
	
	/**
	 * the tool bar
	 */
	private ToolBar toolbar;
	private ToolItem selectToolbar;
	private ToolItem deselectToolbar;
	private Button runstatsButton;
	private ToolItem helpToolbar;
	
	protected MenuItem selectAllMenuItem;
	protected MenuItem deSelectAllMenuItem;
	protected MenuItem runstatsDDLMenuItem;
	
	/**
	 * Analysis result set by setInfo. refresh reads it for the table lists and the two status
	 * counts, so setInfo must run with a WLStatisticsAnalysisInfoImpl before refresh.
	 */
	private WLStatisticsAnalysisInfoImpl wsaLUWInfo;

	protected RunstatsCommandsIterator prcit;

	protected Recommendation partial;

	protected RunstatsCommandsIterator crcit;

	protected Recommendation complete;
	
	private int globalScale;

	private CheckboxTableViewer tableViewer;
	
	/**
	 * When true, buildSummaryTable uses the 14-column layout with an extra update counter column.
	 * setInfo sets it, so setInfo must run before createPartControl for the extra column to
	 * appear.
	 */
	private boolean withUDICounter = false;
	
	/**
	 * Header texts of the summary table in display order. Column 0 is the checkbox column, which
	 * WSATablesLabelProvider leaves blank. The header, tooltip, width and alignment arrays of this
	 * layout all hold 13 entries and are read by position.
	 */
	private static String[] SUM_TABLE_COL_PROP = new String[] {
			OSCUIMessages.WSA_LUW_SUMMARY_TABLE_NAME_SELECT,
			OSCUIMessages.WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_TABLE,
			OSCUIMessages.WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_TYPE,
			OSCUIMessages.WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_STATUS,
			OSCUIMessages.WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_CARD,
			OSCUIMessages.WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_SQL_REF ,
			OSCUIMessages.WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_QUERY_COST ,
			OSCUIMessages.WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_TIMESTAMP,
			OSCUIMessages.WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_STATSMISSING,
			OSCUIMessages.WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_STATSCONFLICT,
			OSCUIMessages.WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_STATSOLD,
			OSCUIMessages.WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_STATSEMPTY,
			OSCUIMessages.WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_STATSTBLOLD
			};

	private static String[] SUM_TABLE_COL_PROP_TOOLTIP = new String[] {			
		OSCUIMessages.WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_TABLE_TOOLTIP,
		"",
		OSCUIMessages.WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_TYPE_TOOLTIP,
		"",
		"",
		OSCUIMessages.WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_SQL_REF_TOOLTIP,
		OSCUIMessages.WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_QUERY_COST_TOOLTIP,
		OSCUIMessages.WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_TIMESTAMP_TOOLTIP,
		OSCUIMessages.WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_STATSMISSING_TOOLTIP,
		OSCUIMessages.WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_STATSCONFLICT_TOOLTIP,
		OSCUIMessages.WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_STATSOLD_TOOLTIP,
		OSCUIMessages.WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_STATSEMPTY_TOOLTIP,
		OSCUIMessages.WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_STATSTBLOLD_TOOLTIP
		};
	
	/**
	 * Pixel widths for the 13 summary columns. The entries are not scaled by rate.
	 */
	private static int[] TABLE_COL_WIDTH = new int[] { 150, 150, 150, 120, 100, 135, 155 , 175, 80, 80, 80, 125, 180};
	
	/**
	 * Alignments for the 13 summary columns. The checkbox column and the cardinality,
	 * reference-count and weight columns are right-aligned.
	 */
	private static final int[] TABLE_COL_ALIGN = new int[] { SWT.RIGHT, SWT.LEFT, SWT.LEFT, SWT.LEFT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.LEFT, SWT.LEFT, SWT.LEFT, SWT.LEFT, SWT.LEFT, SWT.LEFT };
	
	/**
	 * The 14-column layout used when withUDICounter is true. The update counter header sits at
	 * position 8, so every later column moves one place to the right. This shift is why
	 * WSATablesLabelProvider keeps two index branches.
	 */
	private static String[] SUM_TABLE_COL_PROP_WITHUDI = new String[] {
		OSCUIMessages.WSA_LUW_SUMMARY_TABLE_NAME_SELECT,
		OSCUIMessages.WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_TABLE,
		OSCUIMessages.WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_TYPE,
		OSCUIMessages.WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_STATUS,
		OSCUIMessages.WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_CARD,
		OSCUIMessages.WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_SQL_REF ,
		OSCUIMessages.WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_QUERY_COST ,
		OSCUIMessages.WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_TIMESTAMP,
		OSCUIMessages.WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_UDI_COUNTER,
		OSCUIMessages.WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_STATSMISSING,
		OSCUIMessages.WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_STATSCONFLICT,
		OSCUIMessages.WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_STATSOLD,
		OSCUIMessages.WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_STATSEMPTY,
		OSCUIMessages.WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_STATSTBLOLD
		};

	/**
	 * Tooltips for the 14-column layout. An empty string gives a column no tooltip.
	 */
	private static String[] SUM_TABLE_COL_PROP_TOOLTIP_WITHUDI = new String[] {			
		OSCUIMessages.WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_TABLE_TOOLTIP,
		"",
		OSCUIMessages.WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_TYPE_TOOLTIP,
		"",
		"",
		OSCUIMessages.WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_SQL_REF_TOOLTIP,
		OSCUIMessages.WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_QUERY_COST_TOOLTIP,
		OSCUIMessages.WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_TIMESTAMP_TOOLTIP,
		OSCUIMessages.WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_UDI_TOOLTIP,
		OSCUIMessages.WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_STATSMISSING_TOOLTIP,
		OSCUIMessages.WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_STATSCONFLICT_TOOLTIP,
		OSCUIMessages.WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_STATSOLD_TOOLTIP,
		OSCUIMessages.WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_STATSEMPTY_TOOLTIP,
		OSCUIMessages.WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_STATSTBLOLD_TOOLTIP
		};
	
	/**
	 * Widths for the 14-column layout. Position 8 holds the 90-pixel update counter column.
	 */
	private static int[] TABLE_COL_WIDTH_WITHUDI = new int[] { 150, 150, 150, 120, 100, 135, 155 , 175, 90, 80, 80, 80, 125, 180};
	
	/**
	 * Alignments for the 14-column layout. The update counter at position 8 is right-aligned
	 * because it shows a number.
	 */
	private static final int[] TABLE_COL_ALIGN_WITHUDI = new int[] { SWT.RIGHT, SWT.LEFT, SWT.LEFT, SWT.LEFT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.LEFT, SWT.RIGHT, SWT.LEFT, SWT.LEFT, SWT.LEFT, SWT.LEFT, SWT.LEFT };

	private TableViewer colsTableViewer;
	
	/**
	 * Twelve headers for the interesting-columns table. They match cases 0 to 11 of
	 * WSATableColDetailsLableProvider and the twelve widths in TABLE_COL_DETAILS_NAME_WID.
	 */
	private static String[] TABLE_COL_DETAILS_NAME = new String[] { 
		OSCUIMessages.WSA_LUW_COL_TABLE_COLUMN_NAME_COLUMN,
		OSCUIMessages.WSA_LUW_COL_TABLE_COLUMN_NAME_CARD,
		OSCUIMessages.WSA_LUW_COL_TABLE_COLUMN_NAME_L2KEY,
		OSCUIMessages.WSA_LUW_COL_TABLE_COLUMN_NAME_H2KEY,
		OSCUIMessages.WSA_LUW_COL_TABLE_COLUMN_NAME_FREQ,
		OSCUIMessages.WSA_LUW_COL_TABLE_COLUMN_NAME_FREQVAL_COUNT,
		OSCUIMessages.WSA_LUW_COL_TABLE_COLUMN_NAME_QUANT,
		OSCUIMessages.WSA_LUW_COL_TABLE_COLUMN_NAME_BASIC,
		OSCUIMessages.WSA_LUW_COL_TABLE_COLUMN_NAME_FREQ_STATUS,
		OSCUIMessages.WSA_LUW_COL_TABLE_COLUMN_NAME_QUANT_STATUS,
		OSCUIMessages.WSA_LUW_COL_TABLE_COLUMN_NAME_RECO_STATS,
		OSCUIMessages.WSA_LUW_COL_TABLE_COLUMN_NAME_REASON
		};
	
	private TableViewer colsNonIntTableViewer;
	/**
	 * The first seven headers of the interesting-columns layout. The non-interesting table reuses
	 * the same label provider, so only cases 0 to 6 of that provider are shown.
	 */
	private static String[] TABLE_COL_NON_INT_DETAILS_NAME = new String[] { 
		OSCUIMessages.WSA_LUW_COL_TABLE_COLUMN_NAME_COLUMN,
		OSCUIMessages.WSA_LUW_COL_TABLE_COLUMN_NAME_CARD,
		OSCUIMessages.WSA_LUW_COL_TABLE_COLUMN_NAME_L2KEY,
		OSCUIMessages.WSA_LUW_COL_TABLE_COLUMN_NAME_H2KEY,
		OSCUIMessages.WSA_LUW_COL_TABLE_COLUMN_NAME_FREQ,
		OSCUIMessages.WSA_LUW_COL_TABLE_COLUMN_NAME_FREQVAL_COUNT,
		OSCUIMessages.WSA_LUW_COL_TABLE_COLUMN_NAME_QUANT,
		};
	
	private static int[] TABLE_COL_DETAILS_NAME_WID = new int[] { 150, 100, 100, 100, 100, 175, 100, 100, 100, 100, 240, 150};
	private static int[] TABLE_NONINT_COL_DETAILS_NAME_WID = new int[] { 150, 100, 100, 100, 100, 175, 100};

	private TreeViewer colsFreqTableViewer;
	
	/**
	 * Four tree columns. Column 0 shows the column name on root rows, and columns 1 to 3 show
	 * sequence, value and count on frequency child rows.
	 */
	private static String[] TABLE_COL_FREQ_DETAILS_NAME = new String[] { 
		OSCUIMessages.WSA_LUW_FREQ_TABLE_COLUMN_NAME,
		OSCUIMessages.WSA_LUW_FREQ_TABLE_SEQ_VALUE,
		OSCUIMessages.WSA_LUW_FREQ_TABLE_COLUMN_VALUE,
		OSCUIMessages.WSA_LUW_FREQ_TABLE_COLUMN_ITEMS
		};
	
	private static int[] TABLE_COL_FREQ_DETAILS_NAME_WID = new int[] { 150, 100, 150, 250};
	
	private TreeViewer colsQuanTableViewer;
	
	/**
	 * Five tree columns for quantiles. They are the same as the frequency tree plus a fifth column
	 * filled from the histogram's distinct count.
	 */
	private static String[] TABLE_COL_QUANT_DETAILS_NAME = new String[] { 
		OSCUIMessages.WSA_LUW_FREQ_TABLE_COLUMN_NAME,
		OSCUIMessages.WSA_LUW_FREQ_TABLE_SEQ_VALUE,
		OSCUIMessages.WSA_LUW_FREQ_TABLE_COLUMN_VALUE,
		OSCUIMessages.WSA_LUW_FREQ_TABLE_COLUMN_ITEMS,
		OSCUIMessages.WSA_LUW_QUANT_TABLE_COLUMN_ITEMS
		};
	
	private static int[] TABLE_COL_QUANT_DETAILS_NAME_WID = new int[] { 150, 100, 150, 250, 300};
	
	private TableViewer colsGroupTableViewer;
	
	/**
	 * Headers for the interesting column-group table. They match cases 0 to 3 of
	 * WSATableColGroupDetailsLableProvider and the four-entry width and alignment arrays.
	 */
	private static String[] TABLE_COL_GROUP_DETAILS_NAME = new String[] { 
		OSCUIMessages.WSA_LUW_COLGROUP_TABLE_COLGROUP_ID,
		OSCUIMessages.WSA_LUW_COLGROUP_TABLE_COLGROUP_NAME,
		OSCUIMessages.WSA_LUW_COLGROUP_TABLE_COLGROUP_CARD,
		OSCUIMessages.WSA_LUW_COLGROUP_TABLE_COLGROUP_STATUS
		};
	
	private static int[] TABLE_COL_GROUP_DETAILS_NAME_WID = new int[] { 100, 250, 150, 100};
	private static final int[] TABLE_COL_GROUP_ALIGN = new int[] { SWT.RIGHT, SWT.LEFT, SWT.RIGHT, SWT.LEFT };
	
	private TableViewer colsGroupNonIntTableViewer;
	
	/**
	 * The first three column-group headers, used for non-interesting groups. The status case of
	 * the shared provider is therefore never shown here.
	 */
	private static String[] TABLE_COL_GROUP_NON_INT_DETAILS_NAME = new String[] { 
		OSCUIMessages.WSA_LUW_COLGROUP_TABLE_COLGROUP_ID,
		OSCUIMessages.WSA_LUW_COLGROUP_TABLE_COLGROUP_NAME,
		OSCUIMessages.WSA_LUW_COLGROUP_TABLE_COLGROUP_CARD
		};
	
	private static int[] TABLE_NONINT_COL_GROUP_DETAILS_NAME_WID = new int[] { 100, 250, 150};
	private static final int[] TABLE_NONINT_COL_GROUP_ALIGN = new int[] { SWT.RIGHT, SWT.LEFT, SWT.RIGHT };
	
	private TableViewer colsIndexTableViewer;
	
	/**
	 * Nine index headers. They match cases 0 to 8 of WSATableIndexDetailsLableProvider and the
	 * nine widths below.
	 */
	private static String[] TABLE_INDEX_DETAILS_NAME = new String[] { 
		OSCUIMessages.WSA_LUW_INDEX_TABLE_INDEX_NAME,
		OSCUIMessages.WSA_LUW_INDEX_TABLE_INDEX_COL,
		OSCUIMessages.WSA_LUW_INDEX_TABLE_INDEX_TIMESTAMP,
		OSCUIMessages.WSA_LUW_INDEX_TABLE_INDEX_FIRSTKEYCARD,
		OSCUIMessages.WSA_LUW_INDEX_TABLE_INDEX_FULLKEYCARD,
		OSCUIMessages.WSA_LUW_INDEX_TABLE_INDEX_LEVELS,
		OSCUIMessages.WSA_LUW_INDEX_TABLE_INDEX_LEAF,
		OSCUIMessages.WSA_LUW_INDEX_TABLE_INDEX_STATUS,
		OSCUIMessages.WSA_LUW_INDEX_TABLE_INDEX_EXT
		};
	
	private static int[] TABLE_INDEX_DETAILS_NAME_WID = new int[] { 150, 120, 172, 100, 100, 100, 80, 100, 125};
	
	private Text conflictText;
	
	/**
	 * Tab folder holding all detail tabs. It starts hidden and is shown only once
	 * updateTableDetails finds a selected summary row.
	 */
	private CTabFolder tf;
	
	/**
	 * Composite holding the details label and the tab folder. The folder's minimize, maximize and
	 * restore handlers lay it out again.
	 */
	private Composite panel;
	
	/**
	 * Filter choices for the showList combo. refresh reads the combo by index, so the order must
	 * stay all tables, then the first filtered list, then the second filtered list, as indexes 0,
	 * 1 and 2.
	 */
	private static String[] reco_list_items;
	static {

		reco_list_items= new String[] {
			OSCUIMessages.WSA_LUW_VIEW_ACTION_LIST_ALL_TABLES,
			OSCUIMessages.WSA_LUW_VIEW_ACTION_LIST_TABLES_RECO,
			OSCUIMessages.WSA_LUW_VIEW_ACTION_LIST_TABLES_NOREC
		
	};
	}
	
	private Combo showList;
	private Label probTablesCountLbl;
	private Label okTablesCountLbl;
	
	private WSATable wsaTable = null;
	
	/**
	 * Running counter that WSATableConflictDetailsLableProvider increments each time it fills
	 * column 0. updateTableDetailStats and refresh reset it to zero.
	 */
	private int conflictsCount = 0;
	
	/**
	 * Maps enum constant names from both WSATableStatus and WSATableObjectStatus to display
	 * strings. Every getStringName helper looks names up here and returns an empty string when a
	 * name has no entry.
	 */
	private static HashMap<String, String> nameMap = new HashMap<String, String>();
	
	static {
		nameMap.put(WSATableStatus.PROBLEMATIC.name(), OSCUIMessages.WSA_LUW_TABLE_STATUS_PROB);
		nameMap.put(WSATableStatus.OK.name(), OSCUIMessages.WSA_LUW_TABLE_STATUS_OK);
		nameMap.put(WSATableObjectStatus.MISSING.name(), OSCUIMessages.WSA_LUW_COL_STATUS_MISSING);
		nameMap.put(WSATableObjectStatus.NOROW.name(), OSCUIMessages.WSA_LUW_COL_STATUS_NOROW);
		nameMap.put(WSATableObjectStatus.OBSOLETE.name(), OSCUIMessages.WSA_LUW_COL_STATUS_OBSOLETE);
		nameMap.put(WSATableObjectStatus.CONFLICTING.name(), OSCUIMessages.WSA_LUW_COL_STATUS_CONFLICTING);
		nameMap.put(WSATableObjectStatus.MISSING_EXTENDED_STATS.name(), OSCUIMessages.WSA_LUW_COL_STATUS_MISSING_STATS);
		nameMap.put(WSATableObjectStatus.AVAILABLE.name(), OSCUIMessages.WSA_LUW_COL_STATUS_AVAILABLE);
	}
	
	/**
	 * Comparator for the sql list viewer
	 */
	private SQLViewerComparator comparator = new SQLViewerComparator();
	
	
	/**
	 * Applies GUIUtil's general decimal scale to StringUtils before any label provider formats
	 * numbers.
	 */
	public ReviewWSARecoDetailsView()
	{		
		StringUtils.setGeneralDecimalScale(GUIUtil.getGeneralDecimalScale());
	}
	
	/**
	 * Builds an alternative content that shows only a wrapped warning description and an expanded
	 * "Steps" section with further warning text. It writes the same sc, top and descLabel fields
	 * as createPartControl, so whichever of the two runs last owns those fields.
	 */
	public Composite createWSVAPartControl(Composite parent, FormToolkit toolkit) {
		this.toolkit = toolkit;		
		
		sc = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		sc.setAlwaysShowScrollBars(false);
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);
		
		top = new Composite(sc, SWT.NONE);
		top.setBackground(parent.getBackground());

		top.setLayout(new GridLayout());
		top.setLayoutData(GUIUtil.createGrabBoth());
		
		sc.setContent(top);
		
		String label = OSCUIMessages.WSA_LUW_VIEW_DESC_WSVA_WARNING_DESC;
		descLabel = toolkit.createLabel(top, label, SWT.WRAP);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		descLabel.setLayoutData(gd);
		
		GUIUtil.createSpacer(top);

        // The section is expanded and then disabled, so its twistie cannot be used to collapse the
        // steps text.
        final Section detailsSection = new Section(top, Section.TITLE_BAR | Section.TREE_NODE | Section.TWISTIE);
        detailsSection.setExpanded(true);
        detailsSection.setEnabled(false);
        detailsSection.setTitleBarBackground(tabColor);

        final Composite detailsComp = new Composite(detailsSection, SWT.NONE);

        // The label is created with the description text and then immediately given the steps
        // text. Only the second text is visible.
        final Label stepsLabel = toolkit.createLabel(detailsComp, label, SWT.WRAP);
        GridData gd1 = new GridData();
        gd1.grabExcessHorizontalSpace = true;
        gd1.horizontalAlignment = GridData.FILL;
        stepsLabel.setLayoutData(gd1);
        String stepsDetail = OSCUIMessages.WSA_LUW_VIEW_DESC_WSVA_WARNING;
        stepsLabel.setText(stepsDetail);        
        detailsComp.setLayout(new GridLayout());
        
        GUIUtil.createSection(detailsSection, "Steps", detailsComp);
        
    	GridData data = new GridData(GridData.FILL_BOTH);
    	data.grabExcessHorizontalSpace = true;
    	detailsSection.setLayoutData(data);
    	
        // Lays out the steps composite again whenever the section is resized, so the wrapped label
        // reflows to the new width.
        detailsSection.addListener(SWT.Resize, new Listener() {
            public void handleEvent(Event event) {            	
                detailsComp.layout();
            }
        });
		
        PrefUIUtil.setWhiteBackgroundForAll(top);
        FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", sc); //$NON-NLS-1$
        
		return sc;
	}
	
	/**
	 * Create the content of the view
	 * 
	 * @param parent
	 */
	public Composite createPartControl(Composite parent,
			FormToolkit toolkit) {
			
		// Reads integer preference "6" into globalScale before building the widgets.
		// updateTableDetails and update read it again later.
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		globalScale = store.getInt("6");
	
		this.toolkit = toolkit;
		
		sc = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		sc.setAlwaysShowScrollBars(false);
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);
		
		top = new Composite(sc, SWT.NONE);
		top.setBackground(parent.getBackground());

		top.setLayout(new GridLayout());
		top.setLayoutData(GUIUtil.createGrabBoth());
		
		sc.setContent(top);
		
		// The build order decides the vertical order inside the single-column grid of top: header,
		// then toolbar and filter, then summary table, then a spacer, then the collapsible details
		// section.
		createHeader(top);
				
		createToolbar(top);
		
		// create the summary table on the top half of this view
		tableViewer = buildSummaryTable(top);
		
        // The pop-up menu belongs to the summary table's shell. Its items are fields, so the
        // toolbar handlers and updateSelectAllDeSelectAll can enable and disable them.
        Menu menu = new Menu(tableViewer.getTable().getShell(), SWT.POP_UP);
        
		createMenu(menu);
		
		tableViewer.getTable().setMenu(menu);
		
		GUIUtil.createSpacer(top);
		
		// create the table details section on the lower half of this view
		tableDetailsSection = toolkit.createSection(top, Section.TITLE_BAR | Section.TREE_NODE | Section.TWISTIE);
		
		// Lower area of the view. Its client composite holds the selected-table label and the tab
		// folder built by createDetailsSection.
		tableDetailsSection.setText(OSCUIMessages.WSA_LUW_VIEW_TABLE_DETAILS_SECTION_TITLE);
		
		Composite detailsComp = toolkit.createComposite(tableDetailsSection);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.verticalSpacing = 1;
		detailsComp.setLayout(layout);
		createDetailsSection(detailsComp);
		
		// Gives the section a 100-pixel height hint while letting it grab horizontal space. The
		// actual scroll extent is fixed later from the computed size of top.
		GridData data = PrefUIUtil.createGrabHorizon();
		data.heightHint = 100;
		tableDetailsSection.setLayoutData(data);
		tableDetailsSection.setClient(detailsComp);		

		tableDetailsSection.setExpanded(true);
		tableDetailsSection.layout();
		tableDetailsSection.setTitleBarBackground(tabColor);
		// Expanding or collapsing the section changes the height of top, so refreshlayout
		// recomputes the scroll minimum. Without this the scrollbars would keep the old extent.
		tableDetailsSection.addExpansionListener(new ExpansionAdapter() {
            public void expansionStateChanged(ExpansionEvent e) {                                    
            		refreshlayout();
            }
        });
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(top,	"com.ibm.datatools.dsoe.ui.wsa_rev_db2_luw_recommendations");
		
		PrefUIUtil.setWhiteBackgroundForAll(top);
		
        // First scroll minimum, taken from the natural size of top. refreshlayout replaces it
        // later with a fixed minimum width.
        sc.setMinSize(top.computeSize(SWT.DEFAULT, SWT.DEFAULT));
        
        top.layout();
       
        FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", sc); //$NON-NLS-1$
        
		return sc;
	}
	
	
	/**
	 * Sets the scroll minimum to SECTION_WIDTH_HINT wide and 20 pixels taller than the current
	 * computed height of top. It also sets both scrollbars to 100-pixel line and page steps. For
	 * example, with rate 1.0 and a computed height of 900, the minimum becomes 700 by 920. Each
	 * bar is skipped when it is null or disposed.
	 */
	public void refreshlayout(){
		sc.setMinSize(new Point(SECTION_WIDTH_HINT, top.computeSize(SWT.DEFAULT, SWT.DEFAULT).y+ 20));        
        ScrollBar vBar = sc.getVerticalBar();
        if(vBar != null && ! vBar.isDisposed())
        {
          vBar.setIncrement(100);
          vBar.setPageIncrement(100);
        }
        ScrollBar hBar = sc.getHorizontalBar();
        if(hBar != null && ! hBar.isDisposed())
        {
          hBar.setIncrement(100);
          hBar.setPageIncrement(100);
        }
	}

	/**
	 * Builds the wrapped description and a seven-cell status row. The cells are the auto-stats
	 * label, its icon, the auto-stats status text, a problem icon, the problem count text, an OK
	 * icon indented 30 pixels, and the OK count text. refresh overwrites the icon and the three
	 * texts.
	 */
	private void createHeader(Composite panel) {
		// create the header section: describing the rule quickly
		
		String label = OSCUIMessages.WSA_LUW_VIEW_DESC;
		descLabel = toolkit.createLabel(panel, label, SWT.WRAP);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		descLabel.setLayoutData(gd);
		
		Composite comp = new Composite(panel, SWT.NONE);
		GridLayout layout = new GridLayout();
		// Seven columns so that the seven labels created below sit on one row.
		layout.numColumns = 7;
		layout.marginLeft = 10;
		comp.setLayout(layout);
		comp.setLayoutData(GUIUtil.createGrabHorizon());

		Label autoStatLabel = new Label(comp, SWT.LEFT);
		autoStatLabel.setText(OSCUIMessages.WSA_LUW_VIEW_AUTOSTATS_LABEL);
		
		// Starts with the OK icon and the not-enabled text. refresh replaces both according to the
		// database configuration.
		autoStatImage = new Label(comp, SWT.LEFT);
		autoStatImage.setImage(ImageEntry
				.createImage("notification_ok.png"));
		
		autoStatStatusLabel = new Label(comp, SWT.LEFT);
		GridData gdLabel = new GridData(GridData.FILL_HORIZONTAL);
		autoStatStatusLabel.setLayoutData(gdLabel);
		autoStatStatusLabel.setText(OSCUIMessages.SUBSYSTEM_STATUS_SQLID_NOT_ENABLED);
		
		Label probTablesCount = new Label(comp, SWT.LEFT);
		probTablesCount.setImage(ImageEntry.createImage("notification_problem.png"));

		probTablesCountLbl = new Label(comp, SWT.LEFT);
		gdLabel = new GridData(GridData.FILL_HORIZONTAL);
		probTablesCountLbl.setLayoutData(gdLabel);
		
		probTablesCountLbl.setText(OSCUIMessages.WSA_LUW_PROB_TABLES_STATUS);		
		
		Label okTablesCount = new Label(comp, SWT.LEFT);
		GridData gd1 = new GridData();
		gd1.horizontalIndent = 30;
		okTablesCount.setLayoutData(gd1);
		okTablesCount.setImage(ImageEntry.createImage("notification_ok.png"));

		okTablesCountLbl = new Label(comp, SWT.LEFT);
		gdLabel = new GridData(GridData.FILL_HORIZONTAL);
		okTablesCountLbl.setLayoutData(gdLabel);
		
		okTablesCountLbl.setText(OSCUIMessages.WSA_LUW_OK_TABLES_STATUS);
		
	}	
	
	/**
	 * Create the toolbar (select all, deselect all)
	 * 
	 * @param panel
	 *            The parent panel
	 */
	private void createToolbar(Composite panel) {
		
		// Five-column grid holding the RUNSTATS button, the tool bar and then the filter label and
		// combo, which are added to the same parent at the end.
		Composite  toolbarComp = toolkit.createComposite(panel);
		
		GridLayout layout = new GridLayout();
		layout.numColumns = 5;
		
		toolbarComp.setLayout(layout);
		
		runstatsButton  = new Button(toolbarComp, SWT.NONE);
		runstatsButton.setToolTipText(OSCUIMessages.WSA_LUW_VIEW_RUNSTATS_SELECTED_TOOLTIP);
		runstatsButton.setText(OSCUIMessages.WSA_LUW_VIEW_RUNSTATS_LABEL);
		// Collects the rows returned by TableViewerHelper.getSelectedData, casts each one to
		// WSATable, and opens ReviewWSARunstatsWizard4LUW with the context and that list. Any
		// exception, including a failed cast, is only printed to the stack trace.
		runstatsButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				try
				{

					Object[] tablesArray = TableViewerHelper.getSelectedData(tableViewer);
					List<WSATable> selectedTables = new ArrayList<WSATable>();
					
					for(int i=0; i < tablesArray.length; i++) {
						selectedTables.add((WSATable) tablesArray[i]);
					}
				
					ReviewWSARunstatsWizard4LUW runstatsWizard = new ReviewWSARunstatsWizard4LUW(context, selectedTables);
					// Anonymous subclass that fixes the wizard shell at 1000 by 700 pixels after
					// the default shell setup.
					WizardDialog dialog= new WizardDialog(GUIUtil.getShell(), runstatsWizard){
						protected void configureShell(Shell newShell) {
							super.configureShell(newShell);
							newShell.setSize(1000, 700);	        		
			            }
					};
					dialog.open();
				}catch (Exception e1)
				{
					e1.printStackTrace();
				}
			}
		});
		toolbar = new ToolBar(toolbarComp, SWT.FLAT | SWT.RIGHT);
		toolbar.getAccessible().addAccessibleListener(GUIUtil.getAccessibleListener(toolbar));
		GridData data = new GridData();
		data.grabExcessHorizontalSpace = true;
		data.horizontalAlignment = GridData.FILL;
		toolbar.setLayoutData(data);
		
		selectToolbar = new ToolItem(toolbar, SWT.PUSH);
		selectToolbar.setToolTipText(OSCUIMessages.WSA_LUW_VIEW_SELECT_ALL_TOOLTIP);
		selectToolbar.setImage(ImageEntry.createImage("selectAll.png"));
		// After checking every row, it disables the select-all pair and enables the deselect pair
		// and both RUNSTATS controls. The state then matches what updateSelectAllDeSelectAll would
		// compute for a full table.
		selectToolbar.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				TableViewerHelper.selectAll(tableViewer);
				
				selectToolbar.setEnabled(false);
				selectAllMenuItem.setEnabled(false);
				
				deSelectAllMenuItem.setEnabled(true);
				deselectToolbar.setEnabled(true);
				deselectToolbar.setSelection(true);

				runstatsButton.setEnabled(true);
				runstatsDDLMenuItem.setEnabled(true);

			}
		});
		
		deselectToolbar = new ToolItem(toolbar, SWT.PUSH);
		deselectToolbar.setToolTipText(OSCUIMessages.WSA_LUW_VIEW_DESELECT_ALL_TOOLTIP);
		deselectToolbar.setImage(ImageEntry.createImage("deselectAll.png"));
		deselectToolbar.setEnabled(false);
		// Deselect starts disabled. Its handler clears every check, enables the select-all pair
		// and disables the deselect pair and both RUNSTATS controls.
		deselectToolbar.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				TableViewerHelper.deSelectAll(tableViewer);
				
				selectToolbar.setEnabled(true);
				selectToolbar.setSelection(true);
				selectAllMenuItem.setEnabled(true);
				
				deSelectAllMenuItem.setEnabled(false);
				deselectToolbar.setEnabled(false);
				runstatsButton.setEnabled(false);
				runstatsDDLMenuItem.setEnabled(false);
			}
		});
		
		// Add spacer
		new ToolItem(toolbar, SWT.SEPARATOR);
		
		helpToolbar = new ToolItem(toolbar, SWT.PUSH);
		helpToolbar.setToolTipText(OSCUIMessages.WSA_LUW_VIEW_HELP_TOOLTIP);
		helpToolbar.setImage(ImageEntry.createImage("help.gif"));
		helpToolbar.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				PlatformUI.getWorkbench().getHelpSystem().displayHelp("com.ibm.datatools.dsoe.ui.wsa_rev_db2_luw_recommendations");
			}
		});

		// Add spacer
		new ToolItem(toolbar, SWT.SEPARATOR);
		
		// The label and combo are added to the tool bar's parent composite instead of the tool
		// bar, so they take the next cells of the five-column grid.
		Label label = new Label(toolbar.getParent(), SWT.NONE);
		label.setText(OSCUIMessages.WSA_LUW_VIEW_ACTION_LIST_TABLES_LABEL);
		
		showList = new Combo(toolbar.getParent(), SWT.BORDER | SWT.READ_ONLY);
		showList.setItems(reco_list_items);
		// Starts on index 1, so the first refresh shows the first filtered list instead of all
		// tables. Every later change of choice runs a full refresh.
		showList.select(1);
		showList.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				refresh();
			}
		});
		
		toolbar.setBackground(panel.getBackground());
		toolbar.getAccessible().addAccessibleListener(GUIUtil.getAccessibleListener(toolbar));
	}

	/**
	 * Builds the pop-up menu: a RUNSTATS item with the same wizard flow as the toolbar button, a
	 * separator, and select-all and deselect-all items. The select and deselect items start
	 * disabled. Their handlers also update the matching toolbar items.
	 */
	private void createMenu(Menu toolMenu) {
		// RUNSTATS ...
		runstatsDDLMenuItem = new MenuItem(toolMenu, SWT.PUSH);
		runstatsDDLMenuItem.setText(OSCUIMessages.WSA_LUW_VIEW_RUNSTATS_SELECTED_TOOLTIP);
		runstatsDDLMenuItem.setImage(ImageEntry.createImage("statsRecDetail.gif"));
		runstatsDDLMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				try
				{

					Object[] tablesArray = TableViewerHelper.getSelectedData(tableViewer);
					List<WSATable> selectedTables = new ArrayList<WSATable>();
					
					for(int i=0; i < tablesArray.length; i++) {
						selectedTables.add((WSATable) tablesArray[i]);
					}	
					
					ReviewWSARunstatsWizard4LUW runstatsWizard = new ReviewWSARunstatsWizard4LUW(context, selectedTables);
					WizardDialog dialog= new WizardDialog(GUIUtil.getShell(), runstatsWizard){
						protected void configureShell(Shell newShell) {
							super.configureShell(newShell);
							newShell.setSize(1000, 700);	        		
			            }
					};
					dialog.open();
				}catch (Exception e1)
				{
					e1.printStackTrace();
				}
			}
		});

		// Add spacer
		new MenuItem(toolMenu, SWT.SEPARATOR);
		// select all
		selectAllMenuItem = new MenuItem(toolMenu, SWT.PUSH);
		selectAllMenuItem.setText(OSCUIMessages.WSA_LUW_VIEW_SELECT_ALL_TOOLTIP);
		selectAllMenuItem.setImage(ImageEntry.createImage("selectAll.png"));
		selectAllMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				TableViewerHelper.selectAll(tableViewer);
				selectToolbar.setEnabled(false);
				selectAllMenuItem.setEnabled(false);
				deSelectAllMenuItem.setEnabled(true);
				deselectToolbar.setEnabled(true);
				runstatsButton.setEnabled(true);
				runstatsDDLMenuItem.setEnabled(true);
			}
		});
		selectAllMenuItem.setEnabled(false);

		// deselect all
		deSelectAllMenuItem = new MenuItem(toolMenu, SWT.PUSH);
		deSelectAllMenuItem.setText(OSCUIMessages.WSA_LUW_VIEW_DESELECT_ALL_TOOLTIP);
		deSelectAllMenuItem.setImage(ImageEntry.createImage("deselectAll.png"));
		deSelectAllMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				TableViewerHelper.deSelectAll(tableViewer);
				deselectToolbar.setEnabled(false);
				deSelectAllMenuItem.setEnabled(false);
				selectAllMenuItem.setEnabled(true);
				selectToolbar.setEnabled(true);
			}
		});
		deSelectAllMenuItem.setEnabled(false);
	}

	// update the selectAllMenuItem and deSelectAllMenuItem
	private void updateSelectAllDeSelectAll() {
		// Recomputes the enablement after a check change. It first disables the deselect pair and
		// both RUNSTATS controls, then enables them again if at least one row is checked. The
		// select toolbar item is disabled only when the checked count equals the row count, while
		// the select-all menu item is enabled in both branches. On an empty table only the initial
		// disabling happens.
		TableItem[] item = tableViewer.getTable().getItems();
		deselectToolbar.setEnabled(false);
		deSelectAllMenuItem.setEnabled(false);
		runstatsButton.setEnabled(false);
		runstatsDDLMenuItem.setEnabled(false);
		
		if (item.length > 0) {
			for (int i = 0; i < item.length; i++)
				if (item[i].getChecked()) {
					deselectToolbar.setEnabled(true);
					deSelectAllMenuItem.setEnabled(true);
					runstatsButton.setEnabled(true);
					runstatsDDLMenuItem.setEnabled(true);
					break;
				}
			if (item.length == tableViewer.getCheckedElements().length) {
				selectToolbar.setEnabled(false);
				selectAllMenuItem.setEnabled(true);
			} else {
				selectToolbar.setEnabled(true);
				selectAllMenuItem.setEnabled(true);
			}
		}
	}

	/**
	 * Builds the checkbox summary table through TableViewerHelper from a TableViewModel. The model
	 * carries headers, tooltips, widths, alignments, a label provider and the sortable columns. It
	 * also stores the viewer in the tableViewer field and returns it.
	 */
	private CheckboxTableViewer buildSummaryTable(Composite panel) {

		TableViewModel viewModel = new TableViewModel(SUM_TABLE_COL_PROP, SUM_TABLE_COL_PROP, SUM_TABLE_COL_PROP_TOOLTIP,
				TABLE_COL_WIDTH,TABLE_COL_ALIGN, new WSATablesLabelProvider(withUDICounter));
		
		// Every column except the checkbox column 0 can be sorted: columns 1 to 12 in the
		// 13-column layout.
		viewModel.setSortCols(new int[] { 1, 2, 3, 4, 5 , 6, 7, 8,9,10,11,12});
		
		// The 14-column model replaces the first one entirely. Its label provider is built with
		// the same flag, so its column indexes match the UDI branch, and its sortable columns
		// extend to 13.
		if (withUDICounter){
			viewModel = new TableViewModel(SUM_TABLE_COL_PROP_WITHUDI, SUM_TABLE_COL_PROP_WITHUDI, SUM_TABLE_COL_PROP_TOOLTIP_WITHUDI,
					TABLE_COL_WIDTH_WITHUDI,TABLE_COL_ALIGN_WITHUDI, new WSATablesLabelProvider(withUDICounter));
			
			viewModel.setSortCols(new int[] { 1, 2, 3, 4, 5 , 6, 7, 8,9,10,11,12,13});
		}
		
		
		tableViewer = TableViewerHelper.createCheckboxTableViewer(panel, viewModel);
		
		Table table = tableViewer.getTable();
		
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		// Ten rows high, based on the table's item height.
		data.heightHint = table.getItemHeight() * 10;
		table.setLayoutData(data);
		FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", table);
		
		// A plain row selection, not a check, loads the details tabs for that row.
		tableViewer.getTable().addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				updateTableDetails();
			}
			public void widgetDefaultSelected(SelectionEvent e) {			}
		});
		tableViewer.addSelectionChangedListener(new ISelectionChangedListener(){
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				IStructuredSelection selection = (IStructuredSelection)event.getSelection();
			}
			
});
		// Check changes go through updateSelectAllDeSelectAll, so the select, deselect and
		// RUNSTATS controls follow the checked rows.
		tableViewer.addCheckStateListener(new ICheckStateListener() {
			public void checkStateChanged(CheckStateChangedEvent event) {
				updateSelectAllDeSelectAll();
			}

		});
		tableViewer.getTable().setSortDirection(SWT.UP);
		return tableViewer;
	}
	
	/**
	 * Refreshes globalScale and, if a row is selected, fills the details label with a type prefix
	 * and creator.name. It then shows the tab folder and loads the statistics. When nothing is
	 * selected, getSelectionIndex returns -1 and the tabs keep their current visibility and
	 * content.
	 */
	private void updateTableDetails() {
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		globalScale = store.getInt("6");
		
		int num = tableViewer.getTable().getSelectionIndex();
		
		if(num >= 0){
			TableItem item = tableViewer.getTable().getItem(num);
			// The row data must be a WSATableImpl, as supplied by the wsaLUWInfo lists. Any other
			// type fails with a ClassCastException here.
			WSATableImpl wsaTable = (WSATableImpl) (item.getData());
			
			String status = "";
			
			// Only the TABLE and STATISTICAL_VIEW types get a prefix. Any other type shows just
			// creator.name.
			if (wsaTable.getType() == WSATableType.TABLE)
				status = OSCUIMessages.WSA_LUW_TABLE_TYPE_TABLE + " ";
			else if (wsaTable.getType() == WSATableType.STATISTICAL_VIEW)
				status = OSCUIMessages.WSA_LUW_TABLE_TYPE_VIEW + " ";
			
			tableDetailsLabel.setText(status + wsaTable.getCreator() + "." + wsaTable.getName());
			tf.setVisible(true);
			updateTableDetailStats(wsaTable);
		}
	}

	/**
	 * Label provider for the summary table. getColumnText sends each cell through getColumnObject
	 * and StringUtils.format, and getColumnImage puts a status icon into column 3.
	 */
	class WSATablesLabelProvider extends AbstractTableLabelObjProvider {

		/**
		 * Own copy of the flag, fixed at construction, so the column mapping cannot change under
		 * an existing viewer.
		 */
		boolean withUDICounter = false;
		public WSATablesLabelProvider (boolean anUDICounter)
		{
			withUDICounter = anUDICounter;
			// Stores GUIUtil's general decimal scale in the common global context under
			// GENERAL_DECIMAL_SCALE each time a provider is created.
			CommonUIFacade.getGlobalContext().put("GENERAL_DECIMAL_SCALE", GUIUtil.getGeneralDecimalScale());
		}
		/**
		 * Column 3 is the status column in both layouts, so the icon logic needs no UDI branch: a
		 * problem icon for PROBLEMATIC and an OK icon for any other status.
		 */
		public Image getColumnImage(Object element, int columnIndex) {
			if (element instanceof WSATableImpl){
				WSATableImpl wsaTable = (WSATableImpl)element;
			
				if (columnIndex == 3) {

					if (wsaTable.getStatus() == WSATableStatus.PROBLEMATIC)
						return ImageEntry.createImage("notification_problem.png");
										
					return ImageEntry.createImage("notification_ok.png");
				}
			}			
			return null;
		}
		/**
		 * Returns the raw cell value by column index. The UDI branch places the update counter at
		 * 8 and moves the yes/no flag columns to 9 through 13. The other branch puts the same
		 * flags at 8 through 12. Unknown indexes and elements that are not WSATableImpl yield
		 * null.
		 */
		public Object getColumnObject(Object element, int columnIndex) {
			if (element instanceof WSATableImpl){
				WSATableImpl wsaTable = (WSATableImpl)element;
				
				if (withUDICounter){
					if (columnIndex == 1) {
						return wsaTable.getCreator() + "." + (wsaTable.getName());
					} 
					else if (columnIndex == 2) {
						return wsaTable.getType();
					} 
					else if (columnIndex == 3) {
						return this.getStringName(wsaTable.getStatus().name());
					} 	
					else if (columnIndex == 4 ) {
						// The cardinality is cast to int, which drops the fraction, so -1 still
						// shows as -1.
						double card = wsaTable.getCardinality();						
						return (int)card;
					}
					else if (columnIndex == 5 ) {
						return wsaTable.getQueryRefCount();
					}
					else if (columnIndex == 6 ) {
						return wsaTable.getCumulativeQueryWeight();
					}
					else if (columnIndex == 7) {
						if (wsaTable.getStatsTime() != null)
							return formatTS(wsaTable.getStatsTime());
						else return OSCUIMessages.WSA_LUW_TABLES_STATUS_NOT_COLLECTED;
					}
					else if (columnIndex == 8) {
						// Statistical views show the not-applicable text instead of an update
						// counter.
						if (wsaTable.getType() == WSATableType.STATISTICAL_VIEW)
							return OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_TABLE_EXEC_NA;
						else
							return wsaTable.getIUDCounter();
					}
					else if (columnIndex == 9) {
						// Statistics count as missing when the cardinality is the value -1 or when
						// the table reports missing object statistics.
						if (wsaTable.getCardinality() == -1 || wsaTable.isObjectsStatsMissing())
							return OSCUIMessages.WSA_LUW_SUMMARY_TABLE_VALUE_YES;
						return OSCUIMessages.STATUS_TYPE_NO;
					}
					else if (columnIndex == 10) {
						// Shows yes as soon as the conflict iterator has a first element. Each
						// call asks the table for a new iterator, so the check does not use up the
						// conflicts shown later in the details tab.
						if (wsaTable.getConflicts().hasNext())
							return OSCUIMessages.WSA_LUW_SUMMARY_TABLE_VALUE_YES;
						return OSCUIMessages.STATUS_TYPE_NO;	
					}
					else if (columnIndex == 11) {
						if (wsaTable.isObsolete())
							return OSCUIMessages.WSA_LUW_SUMMARY_TABLE_VALUE_YES;
						return OSCUIMessages.STATUS_TYPE_NO;	
					}
					else if (columnIndex == 12) {
						if (wsaTable.isEmpty())
							return OSCUIMessages.WSA_LUW_SUMMARY_TABLE_VALUE_YES;
						return OSCUIMessages.STATUS_TYPE_NO;	
					}
					else if (columnIndex == 13) {
						if (wsaTable.isBaseTableStatsNewer())
							return OSCUIMessages.WSA_LUW_SUMMARY_TABLE_VALUE_YES;
						return OSCUIMessages.STATUS_TYPE_NO;	
					}
					
				}
				else {
					if (columnIndex == 1) {
						return wsaTable.getCreator() + "." + (wsaTable.getName());
					} 
					else if (columnIndex == 2) {
						return wsaTable.getType();
					} 
					else if (columnIndex == 3) {
						return this.getStringName(wsaTable.getStatus().name());
					} 	
					else if (columnIndex == 4 ) {
						double card = wsaTable.getCardinality();						
						return (int)card;
					}
					else if (columnIndex == 5 ) {
						return wsaTable.getQueryRefCount();
					}
					else if (columnIndex == 6 ) {
						return wsaTable.getCumulativeQueryWeight();
					}
					else if (columnIndex == 7) {
						if (wsaTable.getStatsTime() != null)
							return formatTS(wsaTable.getStatsTime());
						else return OSCUIMessages.WSA_LUW_TABLES_STATUS_NOT_COLLECTED;
					}
					else if (columnIndex == 8) {
						if (wsaTable.getCardinality() == -1 || wsaTable.isObjectsStatsMissing())
							return OSCUIMessages.WSA_LUW_SUMMARY_TABLE_VALUE_YES;
						return OSCUIMessages.STATUS_TYPE_NO;
					}
					else if (columnIndex == 9) {
						if (wsaTable.getConflicts().hasNext())
							return OSCUIMessages.WSA_LUW_SUMMARY_TABLE_VALUE_YES;
						return OSCUIMessages.STATUS_TYPE_NO;	
					}
					else if (columnIndex == 10) {
						if (wsaTable.isObsolete())
							return OSCUIMessages.WSA_LUW_SUMMARY_TABLE_VALUE_YES;
						return OSCUIMessages.STATUS_TYPE_NO;	
					}
					else if (columnIndex == 11) {
						if (wsaTable.isEmpty())
							return OSCUIMessages.WSA_LUW_SUMMARY_TABLE_VALUE_YES;
						return OSCUIMessages.STATUS_TYPE_NO;	
					}
					else if (columnIndex == 12) {
						if (wsaTable.isBaseTableStatsNewer())
							return OSCUIMessages.WSA_LUW_SUMMARY_TABLE_VALUE_YES;
						return OSCUIMessages.STATUS_TYPE_NO;	
					}
				}
			}
			return null;
		}
		
		/**
		 * Formats as year-month-day, colon, hours, minutes and seconds. It then replaces only the
		 * first colon, the one between the date and the hour, with two spaces. The colons inside
		 * the time stay.
		 */
		public String formatTS(Date date) {
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd:HH:mm:ss");//$NON-NLS-1$
			String dateString = dateFormat.format(date);
			return dateString.replaceFirst(":", "  ");
		}
		
		/**
		 * Turns an enum constant name into its display text through nameMap. A name with no entry
		 * gives an empty string instead of null.
		 */
		public String getStringName(String id) {			
			String name = nameMap.get(id);
			return name == null?"":name;
		}
		
		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object,
		 *      int)
		 */
		public String getColumnText(Object element, int columnIndex) {
			// Column 0 holds only the checkbox, so it gets no text. All other cells are formatted
			// by StringUtils, which uses the decimal scale set earlier.
			if (columnIndex == 0) {
				return null;
			}
			return StringUtils.format(getColumnObject(element, columnIndex));

		}
	}
	
	/**
	 * Builds the details area: a label naming the selected table and a tab folder with six tabs.
	 * The tabs are columns, frequencies, quantiles, column groups, indexes and conflicts. The
	 * viewers are kept in fields so updateTableDetailStats can set their input.
	 */
	private void createDetailsSection(Composite comp) {
		GridLayout layout = new GridLayout();
		comp.setLayout(layout);

		panel = comp;
		tableDetailsLabel = new Label(panel, SWT.NONE);
		tableDetailsLabel.setText(OSCUIMessages.WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_SELECT_LABEL);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		
		tableDetailsLabel.setLayoutData(gd); 
		
		// Hidden until a row is selected. refresh hides it again before reloading.
		tf = new CTabFolder (panel, SWT.NONE);
		tf.setBackground( panel.getParent().getBackground() );
		tf.setLayoutData(new GridData (GridData.FILL_HORIZONTAL) );

		tf.setBorderVisible(true);
		tf.setSelectionBackground(tabColor);
		tf.setSimple (false);
		tf.setVisible(false);
		
		// When the selected item is the one in the event, it is made bold and the others normal,
		// then it is selected again and the folder takes focus.
		tf.addSelectionListener (new SelectionAdapter () {
			public void widgetSelected(SelectionEvent event) {
			    CTabItem thisTabItem = tf.getSelection();
					if(event.item == thisTabItem ){
						setSelectedTabFont(thisTabItem);
						tf.setSelection(thisTabItem);
						tf.setFocus();
					}
			}
		});
		// Minimize collapses the folder in place. Maximize lets it grab both directions, and
		// restore returns it to filling horizontally only. Each handler lays out panel again so
		// the new layout data takes effect.
		tf.addCTabFolder2Listener(new CTabFolder2Adapter() {
			public void minimize(CTabFolderEvent event) {
				tf.setMinimized(true);
				panel.layout ();
			}
			public void maximize(CTabFolderEvent event) {
				tf.setMaximized (true);
				tf.setLayoutData(new GridData (SWT.FILL, SWT.FILL, true, true));
				panel.layout ();
			}
			public void restore(CTabFolderEvent event) {
				tf.setMinimized(false);
				tf.setMaximized(false);
				tf.setLayoutData(new GridData (SWT.FILL, SWT.FILL, true, false));
				panel.layout ();
			}
		});
		// The columns tab stacks the interesting-columns table, a wrapped warning at an 800-pixel
		// width hint, and the non-interesting-columns table in one composite.
		CTabItem  colsTab = new CTabItem (tf, GridData.FILL_HORIZONTAL);
		colsTab.setText (OSCUIMessages.REPORTTAB_APGOPTION_TALBE_COLUMNS);
		
		Composite tables = new Composite(tf, SWT.NONE);
		GridLayout l = new GridLayout();
		tables.setLayout(l);
		
		colsTableViewer = createTable(tables, TABLE_COL_DETAILS_NAME, TABLE_COL_DETAILS_NAME_WID, null);		
		Table colsTable = colsTableViewer.getTable();
		
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.heightHint = colsTable.getItemHeight() * 13;
		colsTable.setLayoutData(data);	
		
		TableColumn[] cols = colsTable.getColumns();
		
		// Left-aligns the name, the two key columns and every column after 6, and right-aligns the
		// numeric cardinality and count columns 1, 4, 5 and 6.
		for(int i=0; i < cols.length; i++ )
		{
			if(i == 0 || i== 2 || i==3 ||  i > 6 )
				cols[i].setAlignment(SWT.LEFT);
			else
				cols[i].setAlignment(SWT.RIGHT);
		}
		
		colsTableViewer.setLabelProvider(new WSATableColDetailsLableProvider());		
		String label = OSCUIMessages.WSA_LUW_COLUMN_DETAILS_WARNING;
		Label warningLabel = toolkit.createLabel(tables, label, SWT.WRAP);
		GridData gd1 = new GridData();
		gd1.widthHint = 800;
		warningLabel.setLayoutData(gd1);
		// Created without an alignment array, so the loop below sets the same left and right
		// pattern. With only seven columns, the i > 6 case never applies here.
		colsNonIntTableViewer =  createTable(tables, TABLE_COL_NON_INT_DETAILS_NAME, TABLE_NONINT_COL_DETAILS_NAME_WID, null);
		Table colsNonIntTable = colsNonIntTableViewer.getTable();
		
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.heightHint = colsNonIntTable.getItemHeight() * 13;
		colsNonIntTable.setLayoutData(data);
		
		TableColumn[] cols1 = colsNonIntTable.getColumns();
		
		for(int i=0; i < cols1.length; i++ )
		{
			if(i == 0 || i== 2 || i==3 ||  i > 6 )
				cols1[i].setAlignment(SWT.LEFT);
			else
				cols1[i].setAlignment(SWT.RIGHT);
		}		
		
		colsNonIntTableViewer.setLabelProvider(new WSATableColDetailsLableProvider());
		colsTab.setControl (tables);
		
		// Frequency tree: each interesting column is a root, with its frequency records as
		// children, supplied by WSAFreqContentProvider.
		CTabItem  freqTab = new CTabItem (tf, GridData.FILL_HORIZONTAL);
		freqTab.setText (OSCUIMessages.WSA_LUW_TABLE_DETAILS_FREQ_TAB_NAME);
		
		colsFreqTableViewer = createTreeViewer(tf, TABLE_COL_FREQ_DETAILS_NAME, TABLE_COL_FREQ_DETAILS_NAME_WID);			
		Tree freqTree = colsFreqTableViewer.getTree();
		
		colsFreqTableViewer.setContentProvider(new WSAFreqContentProvider());		
		colsFreqTableViewer.setLabelProvider(new WSAFreqDetailsLabelProvider());
		
		freqTab.setControl (freqTree);
		TreeColumn[] cols2 = freqTree.getColumns();
		
		// Only the name column is left-aligned. The sequence, value and count columns are
		// right-aligned.
		for(int i=0; i < cols2.length; i++ )
		{
			if(i == 0  )
				cols2[i].setAlignment(SWT.LEFT);
			else
				cols2[i].setAlignment(SWT.RIGHT);
		}
		
		CTabItem  quantTab = new CTabItem (tf, GridData.FILL_HORIZONTAL);
		quantTab.setText (OSCUIMessages.WSA_LUW_TABLE_DETAILS_QUANT_TAB_NAME);
		
		colsQuanTableViewer = createTreeViewer(tf, TABLE_COL_QUANT_DETAILS_NAME, TABLE_COL_QUANT_DETAILS_NAME_WID);
		Tree quanTree = colsQuanTableViewer.getTree();
		colsQuanTableViewer.setContentProvider(new WSAQuantContentProvider());		
		colsQuanTableViewer.setLabelProvider(new WSAQuantDetailsLabelProvider());
		
		quantTab.setControl (quanTree);		
		TreeColumn[] cols3 = quanTree.getColumns();
		
		for(int i=0; i < cols3.length; i++ )
		{
			if(i == 0  )
				cols3[i].setAlignment(SWT.LEFT);
			else
				cols3[i].setAlignment(SWT.RIGHT);
		}
		
		
		// Column-group tab: the interesting group table, a wrapped warning, then the
		// non-interesting group table. Both use WSATableColGroupDetailsLableProvider.
		CTabItem  colGroupTab = new CTabItem (tf, GridData.FILL_HORIZONTAL);
		colGroupTab.setText (OSCUIMessages.WSA_LUW_TABLE_DETAILS_COLGROUP_TAB_NAME);
		Composite tableGroups = new Composite(tf, SWT.NONE);
		GridLayout lt = new GridLayout();
		tableGroups.setLayout(lt);
		colsGroupTableViewer = createTable(tableGroups, TABLE_COL_GROUP_DETAILS_NAME, TABLE_COL_GROUP_DETAILS_NAME_WID, TABLE_COL_GROUP_ALIGN);
		Table groupTable = colsGroupTableViewer.getTable();
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.heightHint = groupTable.getItemHeight() * 13;
		groupTable.setLayoutData(data);
		colsGroupTableViewer.setLabelProvider(new WSATableColGroupDetailsLableProvider());		
		TableColumn[] cols4 = groupTable.getColumns();
		
		for(int i=0; i < cols4.length; i++ )
		{
			if(i == 0 || i ==2 )
				cols4[i].setAlignment(SWT.RIGHT);
			else
				cols4[i].setAlignment(SWT.LEFT);		
		}
		
		String cglabel = OSCUIMessages.WSA_LUW_COLGROUP_DETAILS_WARNING;
		Label cgwarningLabel = toolkit.createLabel(tableGroups, cglabel, SWT.WRAP);
		GridData gd2 = new GridData();
		gd2.widthHint = 800;
		cgwarningLabel.setLayoutData(gd2);
		// Its three-entry alignment array already right-aligns the ID and cardinality columns. The
		// loop below sets the same pattern.
		colsGroupNonIntTableViewer =  createTable(tableGroups, TABLE_COL_GROUP_NON_INT_DETAILS_NAME, TABLE_NONINT_COL_GROUP_DETAILS_NAME_WID, TABLE_NONINT_COL_GROUP_ALIGN);		
		Table groupNonIntTable = colsGroupNonIntTableViewer.getTable();
		
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.heightHint = colsNonIntTable.getItemHeight() * 13;
		groupNonIntTable.setLayoutData(data);
		colsGroupNonIntTableViewer.setLabelProvider(new WSATableColGroupDetailsLableProvider());		
		TableColumn[] cols5 = groupNonIntTable.getColumns();
		
		for(int i=0; i < cols5.length; i++ )
		{
			if(i == 0 || i ==2 )
				cols5[i].setAlignment(SWT.RIGHT);
			else
				cols5[i].setAlignment(SWT.LEFT);
		}
		
		colGroupTab.setControl (tableGroups);
		
		// The index table is the tab's direct control and sits in the folder without a wrapping
		// composite.
		CTabItem  indexTab = new CTabItem (tf, GridData.FILL_HORIZONTAL);
		indexTab.setText (OSCUIMessages.WSA_LUW_TABLE_DETAILS_INDEX_TAB_NAME);
		colsIndexTableViewer =  createTable(tf, TABLE_INDEX_DETAILS_NAME, TABLE_INDEX_DETAILS_NAME_WID, null);
		Table indexTable = colsIndexTableViewer.getTable();
		
		colsIndexTableViewer.setLabelProvider(new WSATableIndexDetailsLableProvider());
		
		TableColumn[] cols6 = indexTable.getColumns();
		
		for(int i=0; i < cols6.length; i++ )
		{
			// Right-aligns the four numeric columns 3 to 6: first-key cardinality, full-key
			// cardinality, levels and leaf pages.
			if(i >= 3 && i<=6)
				cols6[i].setAlignment(SWT.RIGHT);
			else
				cols6[i].setAlignment(SWT.LEFT);
		}
		
		indexTab.setControl (indexTable);
		
		// The conflict tab is a multi-line wrapping text filled by updateTableDetailStats with one
		// paragraph per conflict.
		CTabItem conflictTab = new CTabItem(tf, GridData.FILL_HORIZONTAL);
		conflictTab.setText(OSCUIMessages.WSA_LUW_TABLE_DETAILS_CONFLICT_TAB_NAME);

		conflictText = new Text(tf, SWT.MULTI | SWT.BORDER | SWT.WRAP | SWT.V_SCROLL);
				
		GridData confdata = new GridData();
		confdata.heightHint = 200;
		// The width hint scales with rate. With rate 1.0 it is 400 pixels.
		confdata.widthHint = (int)(400 * rate);
		confdata.grabExcessHorizontalSpace = true;
		confdata.horizontalAlignment = GridData.FILL;
		conflictText.setLayoutData(confdata);
		
		conflictTab.setControl(conflictText);
		
		// Starts on the columns tab.
		tf.setSelection(0);				
		
	}
	
	/**
	 * Opens a ShowSQLDialog with the column-1 text of the first selected row of the given table.
	 * It does nothing when no row is selected.
	 */
	private void showConflicts(Table list)
	{
		if (list.getSelectionCount() > 0)
		{
			TableItem it = list.getSelection()[0];
			if (it.getText(1) != null)
			{
				ShowSQLDialog dialog = new ShowSQLDialog(GUIUtil.getShell(), it.getText(1));
				dialog.open();
			}
		}
	}
	
	/**
	 * Makes the given tab's font bold and every other tab's font normal by building a new Font
	 * from the changed FontData each time.
	 */
	private void setSelectedTabFont(CTabItem thisTabItem) {
		
	   Font font = thisTabItem.getFont();
	   FontData[] fd = font.getFontData();
	   for (int i = 0; i < fd.length; i++) {
		   fd[i].setStyle(SWT.BOLD);
		}
		Font oldFont = thisTabItem.getFont();
		font = new Font(tf.getDisplay(), fd);
	    thisTabItem.setFont(font);
	    // Each old font is disposed to free its native resource, except when it is the folder's
	    // own font, which other tabs still use.
	    if (oldFont != tf.getFont()) oldFont.dispose();

		for( int i = 0; i < tf.getItems().length ; i++ ){
			if( thisTabItem != tf.getItems()[i]){
				CTabItem tabNotInFocus =  tf.getItems()[i];
				Font tabfont = tabNotInFocus.getFont();
			    FontData[] tabfd = tabfont.getFontData();
			    for (int j = 0; j < tabfd.length; j++) {
			    	tabfd[j].setStyle(SWT.NORMAL);
				}
			    Font oldTabFont = tabfont;
			    tabfont = new Font(tf.getDisplay(), tabfd);
			    tabNotInFocus.setFont(tabfont);
			    if (oldTabFont != tf.getFont()) oldTabFont.dispose();
			}
		}				
	}
	
	/**
	 * Copies each iterator from the table into a list and hands the lists to the detail viewers,
	 * then builds the conflict text. The same interesting-column list feeds the column table and
	 * both trees. Lists are used because ArrayContentProvider and the tree content providers read
	 * List input.
	 */
	public void updateTableDetailStats(WSATable wsat)
	{
		// Resets the running number used by the conflict label provider before new content loads.
		conflictsCount = 0;

		List<WSAColumn> colDetails = new ArrayList();
		Iterator<WSAColumn> colIter = wsat.getInterestingColumns();
		
		while(colIter.hasNext()) {
			WSAColumn col = colIter.next();
			
			colDetails.add(col);
		}

		colsTableViewer.setInput(colDetails);
		colsFreqTableViewer.setInput(colDetails);
		colsQuanTableViewer.setInput(colDetails);
		List<WSAColumn> colNonIntDetails = new ArrayList();
		Iterator<WSAColumn> colNonIntIter = wsat.getNonInterestingColumns();
		
		while(colNonIntIter.hasNext()) {
			WSAColumn col = colNonIntIter.next();
			colNonIntDetails.add(col);
		}
		
		colsNonIntTableViewer.setInput(colNonIntDetails);
		
		
		List<WSAColgroup> colgroupDetails = new ArrayList();
		Iterator<WSAColgroup> cgIter = wsat.getInterestingColgroups();
		
		while(cgIter.hasNext()) {
			WSAColgroup colgroup = cgIter.next();
			colgroupDetails.add(colgroup);
		}
		colsGroupTableViewer.setInput(colgroupDetails);
		
		List<WSAColgroup> colgroupNonIntDetails = new ArrayList();
		Iterator<WSAColgroup> cgNonIntIter = wsat.getNonInterestingColgroups();
		
		while(cgNonIntIter.hasNext()) {
			WSAColgroup colgroup = cgNonIntIter.next();
			colgroupNonIntDetails.add(colgroup);
		}
		colsGroupNonIntTableViewer.setInput(colgroupNonIntDetails);
		
		List<WSAIndex> tableIndexes = new ArrayList();
		Iterator<WSAIndex> indIter = wsat.getIndexes();
		
		while (indIter.hasNext()){
			WSAIndex ind = indIter.next();
			tableIndexes.add(ind);
		}
		colsIndexTableViewer.setInput(tableIndexes);
		
		List<Conflict> conflictList = new ArrayList();
		Iterator<Conflict> conflicts = wsat.getConflicts();

		String conflictsMessage = "";
		OSCMessage message;
		// Each conflict is turned into a message through getConflictDetails. A
		// ResourceReaderException only skips that conflict's text and traces the failure.
		while (conflicts.hasNext()){
			Conflict ind = conflicts.next();
			conflictList.add(ind);
			message = getConflictDetails(ind);
			try
			{
				// The first message gets no leading newline. Later ones are preceded by a newline,
				// so two conflicts A and B give "A", a newline, a blank line, "B" and a newline.
				if (conflictsMessage.equalsIgnoreCase(""))
					conflictsMessage = message.getString() + '\n';
				else
					conflictsMessage = conflictsMessage + '\n' + message.getString() + '\n';
			}catch (ResourceReaderException e)
			{
				if ( Tracer.isEnabled() )
				{
					Tracer.trace(7, CLASS_NAME, "updateTableDetailsStats()", "Failed to conflict reasons: " + e.getMessage());
				}
			}
		}
			// If no text was built, whether because there were no conflicts or because every
			// lookup failed, the conflict tab shows the no-conflict message.
			if (conflictsMessage.equalsIgnoreCase("")){
					conflictText.setText(OSCUIMessages.WSA_LUW_TABLE_DETAILS_NOCONFLICT);
			}else
			{	
			
				conflictText.setText(conflictsMessage);
			}
	}
	
	/**
	 * Stores the context for the database and wizard calls. Only a WLStatisticsAnalysisInfoImpl is
	 * taken as the analysis result, and it also decides whether the summary table gets the update
	 * counter column.
	 */
	public void setInfo(IContext context, WorkloadInfo info, boolean partial, String recText) {
		this.context = context;
		
		if (info instanceof WLStatisticsAnalysisInfoImpl)
		{

			wsaLUWInfo = (WLStatisticsAnalysisInfoImpl)info;
			
			// with the IUD counter rule, the summary table gets an extra column
			withUDICounter = wsaLUWInfo.isObsoleteRuleUsingIUD();
		}
		
	}
	
	/**
	 * Reloads the whole view. It shows the auto-statistics status, fills the summary table from
	 * the combo filter, checks all rows, selects the first row and loads its details, updates the
	 * problem and OK counts, and recomputes the scroll size.
	 */
	private void refresh() {
		
		// auto stats is on only if auto_maint, auto_tbl_maint and auto_runstats are all on
		String autoStatsON = "OFF";
		try
		{
			// The three settings are read in sequence, and the next one is asked only when the
			// previous one was ON. autoStatsON therefore ends as ON only when auto_maint,
			// auto_tbl_maint and auto_runstats are all ON.
			autoStatsON = GetDBConfig.execute(context.getConnection(), "auto_maint");
			if (autoStatsON !=null && autoStatsON.trim().equals("ON"))
			{
				autoStatsON = GetDBConfig.execute(context.getConnection(), "auto_tbl_maint");
				if (autoStatsON !=null && autoStatsON.trim().equals("ON"))
					autoStatsON = GetDBConfig.execute(context.getConnection(), "auto_runstats");
			}
			
		}catch (DSOEException e) {
			if ( Tracer.isEnabled() )
			{
				Tracer.trace(7, CLASS_NAME, "refresh()", "Failed to check AUTOSTATS status: " + e.getMessage());
			}
		}catch (Exception e) {
			if ( Tracer.isEnabled() )
			{
				Tracer.trace(7, CLASS_NAME, "refresh()", "Failed to check AUTOSTATS status: " + e.getMessage());
			}
		}
		finally {
			// Runs even after an exception. It sets the connected icon and enabled text when the
			// last value read is ON, and the disconnected icon and not-enabled text otherwise.
			if (autoStatsON != null && autoStatsON.trim().equals("ON")) {
				autoStatImage.setImage(ImageEntry.createImage("connected.gif"));
				autoStatStatusLabel.setText(OSCUIMessages.SUBSYSTEM_STATUS_SQLID_ENABLED);
			}
			else {
				autoStatImage.setImage(ImageEntry.createImage("disconnected.gif"));
				autoStatStatusLabel.setText(OSCUIMessages.SUBSYSTEM_STATUS_SQLID_NOT_ENABLED);
			}
			
		}

		// The index must follow the order of reco_list_items. Index 1, the default, uses the
		// problematic list and index 2 the non-problematic list.
		if (showList.getSelectionIndex() == 0) {			
			
			tableViewer.setInput(wsaLUWInfo.getAllTablesAndViews());		

		} else if (showList.getSelectionIndex() == 1) {
			tableViewer.setInput(wsaLUWInfo.getProblematicTablesAndViews());
		} else if (showList.getSelectionIndex() == 2) {
			tableViewer.setInput(wsaLUWInfo.getNonProblematicTablesAndViews());			
		}
				
		
		// Checks every row, the same call the select-all toolbar uses.
		TableViewerHelper.selectAll(tableViewer);		
		
		tf.setVisible(false);				
		tableDetailsLabel.setText(OSCUIMessages.WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_SELECT_LABEL);
		// Selecting row 0 and calling updateTableDetails shows the first row's details. On an
		// empty table the selection index stays -1, so the tab folder stays hidden and the
		// select-table prompt remains.
		tableViewer.getTable().setSelection(0);

		updateTableDetails();

		conflictsCount = 0;
		
		// Each count is written before its fixed message. For example, 3 problematic tables give
		// "3" followed by a space and the problem message.
		probTablesCountLbl.setText(wsaLUWInfo.getProblematicTablesAndViewsCount() + " " +  OSCUIMessages.WSA_LUW_PROB_TABLES_STATUS);
		okTablesCountLbl.setText(wsaLUWInfo.getNonProblematicTablesAndViewsCount() + " " + OSCUIMessages.WSA_LUW_OK_TABLES_STATUS );
		refreshlayout();

	}
	
	
	/**
	 * @param pattern
	 * @param nodeType
	 */
	public void update(Pattern pattern, ObjectType nodeType) {
		// Rereads the preference scale and the general decimal scale so number formatting follows
		// any changed preference, then reloads everything through refresh.
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		globalScale = store.getInt("6");
		StringUtils.setGeneralDecimalScale(GUIUtil.getGeneralDecimalScale());

		refresh();
	}
	
	/**
	 * Create the table to look the column details
	 * 
	 * @param parent
	 * @param columns
	 * @param colsWidth
	 * @param colsAlign 
	 * @return
	 */
	private TableViewer createTable(Composite parent, String[] columns,
			int[] colsWidth, int[] colsAlign) {
		// Initialize the custom table viewer
		TableViewer viewer = new TableViewer(parent, SWT.FULL_SELECTION | SWT.MULTI | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		// ArrayContentProvider accepts the lists that updateTableDetailStats passes to these
		// viewers.
		viewer.setContentProvider(new ArrayContentProvider());
		
		final Table table = viewer.getTable();
		table.setToolTipText("");
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.heightHint = table.getItemHeight() * 8;
		table.setLayoutData(data);
		table.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
			}
		});


		// The width and alignment arrays, when given, must be at least as long as columns.
		// Otherwise an ArrayIndexOutOfBoundsException is thrown here. An alignment entry is
		// applied only when it is above zero, and without a width array every column is 100 pixels
		// wide.
		for (int i = 0; i < columns.length; i++) {
			TableColumn column = new TableColumn(table, SWT.NONE);
			column.setText(columns[i]);			
			if(colsAlign != null && colsAlign[i] > 0)
				column.setAlignment(colsAlign[i]);		
			
			if (colsWidth != null)
				column.setWidth(colsWidth[i]);
			else
				column.setWidth(100);
			column.setMoveable(true);
			column.setData(columns[i]);
		}
		
		// Double-clicking a row whose data is an SQL object with non-empty text opens a
		// ShowSQLDialog with that text. Rows holding other objects are ignored.
		table.addMouseListener(new MouseAdapter() {
			public void mouseDoubleClick(MouseEvent e) {
				if (table.getSelectionCount() > 0) {
					TableItem it = table.getSelection()[0];
					if (it.getData() instanceof SQL) {
						SQL selectedSql = (SQL) it.getData();
						if (selectedSql == null || selectedSql.getText() == null || selectedSql.getText().equals(""))
							return;
						ShowSQLDialog dialog = new ShowSQLDialog(GUIUtil.getShell(), selectedSql.getText());
						dialog.open();
					}
				}
			}
		});

		// Pressing Enter on a row holding an SQL object with non-empty text opens an SQLDialog
		// with that SQL object.
		table.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
				if (e.character == SWT.CR) {
					if (table.getSelectionCount() > 0) {
						TableItem it = table.getSelection()[0];
						if (it.getData() instanceof SQL) {
							SQL selectedSql = (SQL) it.getData();
							if (selectedSql == null || selectedSql.getText() == null || selectedSql.getText().equals(""))
								return;

							SQLDialog dialog = new SQLDialog(GUIUtil.getShell(), selectedSql);
							dialog.open();
						}
					}
				}
			}

			public void keyReleased(KeyEvent e) {
			}
		});
		
		TableColumn[] cols = table.getColumns();

		return viewer;
	}

	/**
	 * Builds a tree viewer with the given headers and widths and a 150-pixel height hint.
	 * columnWidth must be at least as long as columns.
	 */
	private TreeViewer createTreeViewer(Composite parent, String[] columns, int[] columnWidth) {

		TreeViewer customViewer = new TreeViewer(parent, 2575);
		final Tree customTree = customViewer.getTree();
		// When a checked, non-grayed item expands, every child is un-grayed and checked, so the
		// children follow the parent's check state.
		customTree.addListener(SWT.Expand, new Listener() {
			  public void handleEvent(Event e) {
			    if (e.item instanceof TreeItem) {
			      TreeItem parent = (TreeItem) e.item;
			      if (parent.getChecked() && !parent.getGrayed()) {
				        TreeItem[] subitems = parent.getItems();
				        for (int j = 0; j < subitems.length; j++) {
				          if (subitems[j].getGrayed()) {
				            subitems[j].setGrayed(false);
				          }
				          subitems[j].setChecked(true);
				        }
				      }
			    }
			  }
		});
		customTree.setToolTipText("");
		customTree.setHeaderVisible(true);
		customTree.setLinesVisible(true);
		
		GridData customTreeData = new GridData(GridData.FILL_BOTH);
		customTreeData.heightHint = 150;
		customTree.setLayoutData(customTreeData);
		
		for(int i = 0; i < columns.length; i++){
			TreeColumn c = new TreeColumn(customTree, SWT.BORDER);
			c.setText(columns[i]);
			c.setWidth(columnWidth[i]);
			
		}
		
		return customViewer;
	}
	
	
	/**
	 * Maps an interesting or non-interesting column to cells 0 to 11: name, cardinality, low and
	 * high keys, frequency and histogram counts, three status names, required statistics and
	 * reason. Elements that are not WSAColumn, and unknown indexes, give an empty string.
	 */
	class WSATableColDetailsLableProvider extends AbstractTableLabelObjProvider {
		public Object getColumnObject(Object element, int columnIndex) {
			if (element instanceof WSAColumn){
			WSAColumn wsaCol = (WSAColumn)element;
				switch(columnIndex)
				{
				case 0:			
					return wsaCol.getName();				

				case 1:
					// Drops the fraction, so 1234.0 shows as "1234" and -1.0 as
					// "-1".
					String value =  Long.toString((long) wsaCol.getCardinality());				
					return value;
				case 2:
					return wsaCol.getLow2Key();
				case 3: 
					return wsaCol.getHigh2Key();
				case 4: 
					return wsaCol.getFrequenciesSize();
				case 5: 
					return wsaCol.getSumOfFrequencyRecords();
				case 6: 
					return wsaCol.getHistogramsSize();
				case 7: 
					return getStringName(wsaCol.getUniformStatus().name());
				case 8:
					return getStringName(wsaCol.getFrequencyStatus().name());
				case 9:
					return getStringName(wsaCol.getQuantileStatus().name());
				case 10: 
					return wsaCol.getRequiredStats();
				case 11:
					return wsaCol.getReason();				
				}
			}
			return "";
		}
		
		public String getStringName(String id) {			
			String name = nameMap.get(id);
			return name == null?"":name;
		}
	}
	
	/**
	 * Maps a column group to ID, parenthesized name, cardinality truncated to a long, and status
	 * name. The element is cast directly, so the viewer input must contain only WSAColgroupImpl
	 * objects.
	 */
	class WSATableColGroupDetailsLableProvider extends AbstractTableLabelObjProvider {
		public Object getColumnObject(Object element, int columnIndex) {
			WSAColgroupImpl wsaColGroup = (WSAColgroupImpl)element;
			
			switch(columnIndex)
			{
			case 0:
				// A new group has no stored ID yet, so the integer 0 is returned in place of the
				// ID string.
				if(wsaColGroup.isNew()) return 0;
				return Integer.toString(wsaColGroup.getID());
			case 1:
				return "(" + wsaColGroup.getName() + ")";
			case 2:
				String value =  Long.toString((long) wsaColGroup.getCardinality());				
				return value;
				
			case 3:
				return getStringName(wsaColGroup.getStatus().name());
			}
			return "";
		}
		
		public String getStringName(String id) {			
			String name = nameMap.get(id);
			return name == null?"":name;
		}
	}

	
	/**
	 * Numbers conflicts by incrementing conflictsCount each time column 0 is asked for, so the
	 * numbering depends on how often the viewer requests that cell. Column 1 is the resolved
	 * message text, left empty when getConflictDetails returns null or the lookup throws.
	 */
	class WSATableConflictDetailsLableProvider extends AbstractTableLabelObjProvider {
		public Object getColumnObject(Object element, int columnIndex) {
			Conflict conflict = (Conflict)element;
			switch(columnIndex)
			{
			case 0:
				return ++conflictsCount;
			case 1:
				OSCMessage message = getConflictDetails(conflict);
				String msg = "";
				
				try {
					if (message != null)
						msg = ResourceReader.getResource(message);
				} catch (ResourceReaderException e) {
					// leave the message empty
				}				
				
				return msg;
			}
			return "";
		}
	}
	
	/**
	 * Maps an index to creator.name, ordered key names, formatted statistics time or the
	 * not-collected text, first-key and full-key cardinality truncated to long, levels, leaf
	 * pages, status name, and a yes/no detailed-statistics flag.
	 */
	class WSATableIndexDetailsLableProvider extends AbstractTableLabelObjProvider {
		public Object getColumnObject(Object element, int columnIndex) {
			WSAIndex wsaInd = (WSAIndex)element;

			
			switch(columnIndex)
			{
			case 0:			
				return wsaInd.getCreator() + "." + wsaInd.getName(); 
			case 1: 
				return wsaInd.getKeyNamesWithOrdering();
			case 2:
				if (wsaInd.getStatsTime() != null)
					return formatTS(wsaInd.getStatsTime());
				else return OSCUIMessages.WSA_LUW_TABLES_STATUS_NOT_COLLECTED;
			case 3:
				String value = Long.toString((long) wsaInd.getFirstKeyCard());				
				return value;
			case 4:
				String fullValue = Long.toString((long) wsaInd.getFullKeyCard());				
				return fullValue;
			case 5:
				return Integer.toString(wsaInd.getLevels());
			case 6:
				return Long.toString(wsaInd.getLeafPages()); 
			case 7: 
				return getStringName(wsaInd.getStatus().name());
			case 8:
				return wsaInd.isDetailedStats() ? OSCUIMessages.WSA_LUW_TABLES_STATUS_YES : OSCUIMessages.WSA_LUW_TABLES_STATUS_NO ;
			}
			return "";
		}
		
		public String formatTS(Date date) {
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd:HH:mm:ss");//$NON-NLS-1$
			String dateString = dateFormat.format(date);
			return dateString.replaceFirst(":", "  ");
		}
		
		public String getStringName(String id) {			
			String name = nameMap.get(id);
			return name == null?"":name;
		}
	}
	
	 /**
	  * Tree content for the frequency tab. Roots are the WSAColumn objects from the List input,
	  * and children are each column's frequency records copied into an array.
	  */
	 public class WSAFreqContentProvider implements ITreeContentProvider {
				
		public Object[] getChildren(Object parentElement) {
			if (parentElement instanceof WSAColumn) {
				WSAColumn wsaCol = (WSAColumn) parentElement;
				List<WSAFrequency> freqDetails = new ArrayList<WSAFrequency>();
				Iterator<WSAFrequency> freqIter = wsaCol.getFrequencies();
				while(freqIter.hasNext()) {
					WSAFrequency freq = freqIter.next();
					freqDetails.add(freq);
				}
				// A column with no frequencies gives null instead of an empty array.
				if (freqDetails != null && freqDetails.size() > 0) {
					return freqDetails.toArray(new WSAFrequency[freqDetails.size()]);
				}
				else return null;
			} 
			else
				return null;
		}

		public Object getParent(Object element) {
			if (element instanceof  WSAFrequency){
				WSAFrequency freq = (WSAFrequency)element;
				return freq.getColValue(); 
			}		
			return null;
		}

		/**
		 * Reports children for every column without counting them, so getChildren decides what
		 * appears on expansion.
		 */
		public boolean hasChildren(Object element) {
			if (element instanceof WSAColumn) {
				return true;
			} 		
			return false;
		}	

		/**
		 * Input that is not a List gives null roots.
		 */
		public Object[] getElements(Object inputElement) {
			if ((inputElement != null) && (inputElement instanceof List)) {
				List list = (List) inputElement;
				return (WSAColumn[]) list.toArray(new WSAColumn[list.size()]);
			}
			
			return null;
		}

		public void dispose() {
						
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			
		}
		
	 }
	 		
	/**
	 * Fills the sequence number, value and count columns for frequency child rows. Column 0 of a
	 * child and every histogram row get null.
	 */
	public class WSAFreqDetailsLabelProvider extends
	AbstractWSATableDetailsLabelProvider {

		protected String getColumnText(WSAFrequency freq, int columnIndex) {
		
			switch (columnIndex) {
			case 1:
				return Integer.toString(freq.getSEQNO());
			case 2:
				return freq.getColValue();
			case 3:
				return Long.toString(freq.getValCount());
			
			default:
				return null;
			}		
		}
		@Override
		protected String getColumnText(WSAHistogram quant, int columnIndex) {
			return null;
		}
	}
	
	 /**
	  * Same structure as WSAFreqContentProvider, but the children are each column's histogram
	  * entries.
	  */
	 public class WSAQuantContentProvider implements ITreeContentProvider {
					
			public Object[] getChildren(Object parentElement) {
				if (parentElement instanceof WSAColumn) {
					WSAColumn wsaCol = (WSAColumn) parentElement;
					List<WSAHistogram> quantDetails = new ArrayList<WSAHistogram>();
					Iterator<WSAHistogram> quantIter = wsaCol.getHistograms();
					while(quantIter.hasNext()) {
						WSAHistogram quant = quantIter.next();
						quantDetails.add(quant);
					}
					if (quantDetails != null && quantDetails.size() >0){
						return quantDetails.toArray(new WSAHistogram[quantDetails.size()]);
					}
					else return null;
				} 
				else
					return null;
			}

			public Object getParent(Object element) {
				if (element instanceof  WSAHistogram){
					WSAHistogram quant = (WSAHistogram)element;					
					return quant.getColValue(); 
				}		
				return null;
			}

			public boolean hasChildren(Object element) {
				if (element instanceof WSAColumn) {
					return true;
				} 		
				return false;
			}	

			public Object[] getElements(Object inputElement) {
				if ((inputElement != null) && (inputElement instanceof List)) {
					List list = (List) inputElement;
					return (WSAColumn[]) list.toArray(new WSAColumn[list.size()]);
				}
				
				return null;
			}

			public void dispose() {
							
			}

			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
				
			}
			
		 }
	 		
		/**
		 * Fills sequence number, value, value count and distinct count for quantile child rows.
		 * Frequency rows get null.
		 */
		public class WSAQuantDetailsLabelProvider extends
		AbstractWSATableDetailsLabelProvider {

			protected String getColumnText(WSAHistogram quant, int columnIndex) {
			
				switch (columnIndex) {
				case 1:
					return Integer.toString(quant.getSEQNO());
				case 2:
					return quant.getColValue();
				case 3:
					return Long.toString(quant.getValCount());
				case 4:
					return Long.toString(quant.getDistCount());			
				default:
					return null;
				}		
			}

			@Override
			protected String getColumnText(WSAFrequency quant, int columnIndex) {
				return null;
			}
}
	
	
	/**
	 * Shared base of the two tree label providers. It never returns an image and reports no label
	 * properties. getColumnText sends each element to the matching subclass overload by type.
	 */
	public abstract class AbstractWSATableDetailsLabelProvider implements
	ITableLabelProvider {

/*
 * (non-Javadoc)
 * 
 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object,
 *      int)
 */
public Image getColumnImage(Object element, int columnIndex) {
	return null;
}

/*
 * (non-Javadoc)
 * 
 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object,
 *      int)
 */
public String getColumnText(Object element, int columnIndex) {
	// A column root fills only column 0 with its name. Any other index falls through the switch
	// and returns null at the end.
	if (element instanceof WSAColumn) {
		WSAColumn histo = (WSAColumn) element;

		switch (columnIndex) {
		case 0:
			return histo.getName();
		default:
			break;
		}
	}
	if(element instanceof WSAFrequency) {
		return getColumnText((WSAFrequency) element, columnIndex);
	}
	if(element instanceof WSAHistogram) {
		return getColumnText((WSAHistogram) element, columnIndex);
	}
	
	return null;
}

abstract protected String getColumnText(WSAHistogram quant, int columnIndex);

abstract protected String getColumnText(WSAFrequency freq, int columnIndex);

public void addListener(ILabelProviderListener listener) {
}

/*
 * (non-Javadoc)
 * 
 * @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose()
 */
public void dispose() {
}

/*
 * (non-Javadoc)
 * 
 * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(java.lang.Object,
 *      java.lang.String)
 */
public boolean isLabelProperty(Object element, String property) {
	return false;
}

public void removeListener(ILabelProviderListener listener) {
}
}
	
	/**
	 * Turns a conflict into an OSCMessage. It picks a fixed message ID string for each
	 * ConflictReason and passes the conflict's details array as the message arguments. A reason
	 * that matches no branch leaves the message null, which the conflict label provider checks
	 * for.
	 */
	public OSCMessage getConflictDetails(Conflict conflict)
	{
		ConflictReason reason = conflict.getReason();		
		String [] details = conflict.getDetails();
		
		OSCMessage message = null;	
			
		if  (ConflictReason.TABCARD_LESS_THAN_INDEX_KEYCARD == reason)
			message = new OSCMessage("07030103", details);
		else if (ConflictReason.TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD == reason)
			message = new OSCMessage("07030104", details);
		else if (ConflictReason.INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD == reason)
			message = new OSCMessage("07030105", details);
		else if (ConflictReason.INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD == reason)
			message = new OSCMessage("07030106", details);
		else if (ConflictReason.SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD == reason)
			message = new OSCMessage("07030107", details);
		else if (ConflictReason.COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD == reason)
			message = new OSCMessage("07030150", details);
		else if (ConflictReason.PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD == reason)
			message = new OSCMessage("07030151", details);
		else if (ConflictReason.QUANTILE_CARD_GREATER_THAN_COLCARD == reason)
			message = new OSCMessage("07030152", details);
		
		else if (ConflictReason.DIFFERENT_COLGROUP_CARD_FROM_INDEX == reason)
			message = new OSCMessage("07030131", details);
		else if (ConflictReason.DIFFERENT_FULLKEY_CARD_FROM_INDEXES == reason)
			message = new OSCMessage("07030132", details);
		
		else if (ConflictReason.DIFFERENT_FIRSTKEY_CARD_FROM_INDEXES == reason)
			message = new OSCMessage("07030133", details);
		else if (ConflictReason.DIFFERENT_FIRST2KEY_CARD_FROM_INDEXES == reason)
			message = new OSCMessage("07030134", details);
		else if (ConflictReason.DIFFERENT_FIRST3KEY_CARD_FROM_INDEXES == reason)
			message = new OSCMessage("07030135", details);
		else if (ConflictReason.DIFFERENT_FIRST4KEY_CARD_FROM_INDEXES == reason)
			message = new OSCMessage("07030136", details);
		
		else if (ConflictReason.PAGE_FETCH_PAIRS_SECOND_HALF_GREATER_THAN_TABCARD == reason)
			message = new OSCMessage("07030137", details);
		else if (ConflictReason.PAGE_FETCH_PAIRS_SECOND_HALF_LESS_THAN_NPAGES == reason)
			message = new OSCMessage("07030138", details);
		else if (ConflictReason.INCONSISTENT_INDEX_STATS_LEVEL == reason)
			message = new OSCMessage("07030139", details);		
		else if (ConflictReason.DIFFERENT_SINGLE_COL_CARD_FROM_INDEX_FIRSTKEY_CARD == reason)
			message = new OSCMessage("07030140", details);
		else if (ConflictReason.RATIO_OF_MAXIMUM_FREQUENCY_TO_SUM_OF_FREQUENCY_RECORDS_LESS_THAN_RECIPROCAL_OF_COL_CARD == reason)
			message = new OSCMessage("07030141", details);
		else if (ConflictReason.NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COL_CARD == reason)
			message = new OSCMessage("07030142", details);
		
		else if (ConflictReason.QUANTILE_VALCOUNT_LESS_THAN_DISTCOUNT == reason)
			message = new OSCMessage("07030143", details);
		else if (ConflictReason.QUANTILE_DISTCOUNT_GREATER_THAN_NEXT_QUANTILE_DISTCOUNT == reason)
			message = new OSCMessage("07030144", details);
		else if (ConflictReason.QUANTILE_VALCOUNT_GREATER_THAN_NEXT_QUANTILE_VALCOUNT == reason)
			message = new OSCMessage("07030145", details);
		else if (ConflictReason.INDEX_FULLKEYCARD_LESS_THAN_FIRST2KEYCARD == reason)
			message = new OSCMessage("07030146", details);
		
		else if (ConflictReason.INDEX_FULLKEYCARD_LESS_THAN_FIRST3KEYCARD == reason)
			message = new OSCMessage("07030147", details);
		else if (ConflictReason.INDEX_FULLKEYCARD_LESS_THAN_FIRST4KEYCARD == reason)
			message = new OSCMessage("07030148", details);
			
		
		// Returns the message for the matching reason, or null when none matched.
		return message;
	}

}
