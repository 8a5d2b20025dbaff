/*
 * Eclipse workbench view where the user picks a SQL source, lists the statements it yields and
 * sends a chosen statement into a tuning project. createPartControl builds three form sections:
 * connection, source and query. Choosing an entry in the source combo runs sourceTypeChanged,
 * which puts a matching pair of option frames on the two source stacks and a text, table or
 * category frame on the query stack. Table sources use saved filter views, cached in viewMap and
 * flagged in dirtyMap under keys made of type string, separator and name. Background jobs fetch
 * rows, and the public createTable methods build a virtual table from a result list; doAddAction
 * and the static showCaptureSQL methods pass statements on to project dialogs and wizards.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.input.plantables.PlanTableFilterElement;
import com.ibm.datatools.dsoe.common.input.plantables.PlanTablesViewer;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.common.util.FileUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.category.CategoryFrame;
import com.ibm.datatools.dsoe.ui.detail.ProjectConnectionProvider;
import com.ibm.datatools.dsoe.ui.license.LicenseWarningDialog;
import com.ibm.datatools.dsoe.ui.project.ProjectManager;
import com.ibm.datatools.dsoe.ui.project.model.INode;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IStatementGroup;
import com.ibm.datatools.dsoe.ui.project.util.ProjectUtil;
import com.ibm.datatools.dsoe.ui.project.wizard.OECreationWizard;
import com.ibm.datatools.dsoe.ui.project.wizard.OETutorialWizard;
import com.ibm.datatools.dsoe.ui.tunesql.IProcessAdapter;
import com.ibm.datatools.dsoe.ui.util.BoldFontHolder;
import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.ui.util.OSCWizardDialog;
import com.ibm.datatools.dsoe.apg.zos.ui.PatternConstructor;
import com.ibm.datatools.dsoe.ui.util.SQLDialog;
import com.ibm.datatools.dsoe.ui.util.SQLViewerComparator;
import com.ibm.datatools.dsoe.ui.util.TutorialSQLDialog;
import com.ibm.datatools.dsoe.ui.util.ViewUtil;
import com.ibm.datatools.dsoe.ui.wcc.IViewChecker;
import com.ibm.datatools.dsoe.ui.wcc.ListWorkloadThread;
import com.ibm.datatools.dsoe.ui.wcc.MonitorView;
import com.ibm.datatools.dsoe.ui.wcc.WorkloadListView;
import com.ibm.datatools.dsoe.wcc.MonitorType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;

import java.nio.charset.Charset;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IPropertySetChangeEvent;
import org.eclipse.datatools.connectivity.IPropertySetListener;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ILazyContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.part.ViewPart;

/**
 * SQL Capture GUI View
 * 
 */
public class CaptureSQL extends ViewPart implements IViewChecker, ICacheTracePanel4SingleQuery
{
	/**
	 * Workbench view id; the static showCaptureSQL methods pass it to showView or showViewPartbyID
	 * to open this view or find the open one.
	 */
	public static final String ID = "com.ibm.datatools.dsoe.ui.capture_sql"; //$NON-NLS-1$				

	public static final String CLASS_NAME = CaptureSQL.class.getName();

	/**
	 * A key is the type string, then this one character, then the view name, so prepareViewList,
	 * viewListFocusGain and checkExist split a key back at its first separator; a type string
	 * holding this character would split wrongly.
	 */
	public static final String VIEWTYPE_PREFIX = String.valueOf((char) 1);// separates the view type from the view name in cache keys

	/**
	 * These message strings serve both as link labels and as keys: linkActiveAction compares the
	 * activated link's label with them to choose an action, and getImage(String) picks each link's
	 * icon by the same text.
	 */
	private static final String NEW = OSCUIMessages.CAPTURE_SQL_FILTER_NEW;

	private static final String SAVE = OSCUIMessages.CAPTURE_SQL_FILTER_SAVE;

	private static final String SAVE_AS = OSCUIMessages.CAPTURE_SQL_FILTER_SAVEAS;

	private static final String DELETE = OSCUIMessages.CAPTURE_SQL_FILTER_DELETE;

	private static final String REFRESH = OSCUIMessages.CAPTURE_SQL_FILTER_REFRESH;

	private static final String SEARCH = OSCUIMessages.CAPTURE_SQL_FILTER_SEARCH;

	private static final String EDIT = OSCUIMessages.CAPTURE_SQL_FILTER_EDIT;

	private static final String CREATE_STATEMENT_GROUP = OSCUIMessages.CAPTURE_SQL_CREATE_STATEMENT_GROUP;

	private static final String ADD = OSCUIMessages.CAPTURE_SQL_ADD_TO_STATEMENT_GROUP;

	private static final String BROWSE = OSCUIMessages.CAPTURE_SQL_FILE_BROWSE;
	
	private static final String CHANGE = OSCUIMessages.CAPTURE_SQL_FILE_CHANGE;

	private static final String RETRIEVE = OSCUIMessages.SQLTAB_RETRIEVE_QUERY;

	/**
	 * Label for the connection link; updateConnectionText replaces its text and image at once, and
	 * linkActiveAction recognises that link by widget, not by label.
	 */
	private static final String CONN_LINK = "conn";

	/**
	 * Static, so every instance shares one search dialog; getSearchDialogInstance creates it
	 * lazily and each createTable call points it at the newest table and row list.
	 */
	private static SearchDialog searchDialog;

	private Composite parent;

	private FormToolkit toolkit;

	private BoldFontHolder boldFontHolder = null;

	private ScrolledForm form;
	
	/**
	 * Stays null until setConnInfo runs; a null wrapper means the view is offline, and many
	 * methods test for it before asking for a provider or subsystem.
	 */
	private ConnectionWrapper connWrapper;

	/**
	 * With node, chooses where doAddAction places a statement: the node when the project is open,
	 * otherwise the project itself.
	 */
	private IProjectModel project;

	private INode node;
	
	private ImageHyperlink connectionText, linkNew, linkSave, linkSaveAs, linkDelete, linkRefresh,
			linkSearch, linkEdit, linkCreateStatementGroup, linkCreateStmtGrp, linkBrowse, linkChange, linkRefreshMonitor;

	/**
	 * Entries of sqlSourceType line up by index with VIEW_TYPE, except one extra entry that
	 * setSourceText may append after the last type.
	 */
	private Combo sqlSourceType, viewList;

	/**
	 * Public so other code can reach them; their visibility is switched on and off for each source
	 * type, and the getters at the end of the class return them.
	 */
	public Button enableCacheTraceBtn;

	public Button disableCacheTraceBtn;

	public Button disableWhenFinishChBox;

	private Section connectInfoSection;

	private Section querySection, sourceSection;

	/**
	 * Holds textFrame, tableFrame and the category frame's parent under a StackLayout; the
	 * layout's topControl decides which one shows, and null shows none.
	 */
	private Composite queryStackContainer;

	private Composite connectionContent;

	private Composite textFrame;

	private Composite fileFrame;

	private Composite xmlFileFrame;

	private Composite viewlistFrame;
	
	private Composite perchTextFrame;
	
	private CategoryFrame categoryFrame;

	/**
	 * Public because the static showCaptureSQL passes it to restoreBelowLayout on the view it
	 * opened.
	 */
	public Composite tableFrame;

	private Composite queryTableToolPanel;

	private Composite tableComposite;

	private TableViewer tableViewer;

	/**
	 * Rebuilt by each createTable call and disposed by disposeContent, which also sets it to null;
	 * nearly every table method checks for null or disposed first.
	 */
	public Table table;
	
	/**
	 * Label above the table with the row count or limit message; it is disposed together with the
	 * table.
	 */
	private Label tableLimit;

	protected Menu editMenu;

	protected MenuItem filterMenuItem, sortMenuItem, customizeColumnsMenuItem;

	protected Label dirtyLabel;

	private Text file, charsetText;
	
	/**
	 * Starts as the JVM default charset; loadQueryFromFile reads files with it, and the Change
	 * link replaces it after the charset dialog.
	 */
	private String charsetName = Charset.defaultCharset().toString();

	private Text sqlText;

	/**
	 * Every key here needs a matching Boolean in dirtyMap, because saveMonitorView unboxes that
	 * entry without checking for null.
	 */
	protected HashMap<String, View> viewMap = new HashMap<String, View>();// use to save the cached views

	protected HashMap<String, Boolean> dirtyMap = new HashMap<String, Boolean>();// use to represent the views under cached which have not been saved

	/**
	 * Index of the last real view picked in viewList; showViewWizard selects it again when the
	 * wizard is cancelled, and prepareViewList starts it at the New View entry.
	 */
	private int last;

	/**
	 * Cleared while customizeTableColumns rearranges columns, so the controlMoved listener does
	 * not copy a half-built column order into the view.
	 */
	private boolean doSyncViewColumn;
	
	/**
	 * Set either from a table selection holding an SQL row or by RetrieveRelevantQueryThread on a
	 * job thread; retrieveRelevantQuery reads it on the UI thread after the job ends.
	 */
	private SQL selectedSQL;
	
	private List<SQL> sqls;
	
	/**
	 * Static counter shared by all instances; the statement-list createTable resets it to 0 and
	 * then numbers rows that carry neither STMT_NO nor instid as they are first drawn.
	 */
	static int stmt_no = 0;
	
	/*
	 * extra source type entry appended to the source type combo by showCaptureSQL
	 */
	private String sourceType;
	
	/**
	 * Written by the cache-trace job: 1 enables only the disable button and the checkbox, and 0 or
	 * any other value enables only the enable button.
	 */
	private int isDBTraceEnabled = 0;

	/**
	 * The four types offered when there is no connection, the connection test fails, authority is
	 * missing or no process adapter exists.
	 */
	private static final ViewType[] VIEW_TYPE_OFF_LINE = new ViewType[] { ViewType.TEXT,
			ViewType.FILE, ViewType.XML_FILE, ViewType.CATEGORY };

	/**
	 * Static, so all instances share it; initSourceType and sourceTypeChanged replace it, and
	 * every lookup by combo index reads it.
	 */
	private static ViewType[] VIEW_TYPE;

	/**
	 * True until the statement-list showCaptureSQL first brings tableFrame to the top; after that
	 * call it stays false.
	 */
	private boolean clear = true;
 	
	private Composite monitorFrame;
	
	private Composite monitorFrameLeft;
	
	private CCombo monitorList;
	
	/**
	 * Maps each listed monitor name to its Workload; refreshMonitorList fills it and
	 * monitorListChanged reads it by the selected item's text.
	 */
	private HashMap name2Workload = new HashMap();
	
	/**
	 * setConnInfo adds this listener to the connection profile; dispose and the next setConnInfo
	 * remove it when the wrapper is not a tutorial one.
	 */
	private IPropertySetListener propertySetListener = new IPropertySetListener() {

		public void propertySetChanged(IPropertySetChangeEvent arg0) {
			refreshPanelSync();
		}
	};
	
	public void setClear(boolean clear) {
		this.clear = clear;
	}
	
	/**
	 * Refreshes the connection text and source list without resetting the stacks and without
	 * switching threads, so callers must already be on the UI thread.
	 */
	private void refreshPanel(){
		updateConnectionText();
		initSourceType();
	}
	
	/**
	 * syncExec runs the updates on the UI thread, whatever thread fires the listener, and blocks
	 * that thread until they finish; the stacks are reset because initSourceType leaves the combo
	 * with no selection.
	 */
	private void refreshPanelSync() {
		PlatformUI
		.getWorkbench()
		.getDisplay()
		.syncExec(
				new Runnable() {

					public void run() {
						updateConnectionText();
						initSourceType();
						restoreProjectLayout();
					}

				});
	}
	
	/* (non-javadoc)
	 * dispose the contents
	 * 
	 * @see org.eclipse.ui.part.ViewPart#dispose()
	 */
	public void dispose() {
		// The listener is removed only for non-tutorial wrappers, and only when a wrapper was set
		// at all.
		if (connWrapper != null && !connWrapper.isTutorial()) {
			connWrapper.getConnProvider().getConnectionProfile().removePropertySetListener(propertySetListener);
		}
		// Dispose the toolkit
		if (toolkit != null)
			toolkit.dispose();
		if (boldFontHolder != null)
			boldFontHolder.dispose();
		super.dispose();
	}
	
	/**
	 * Disposes everything one result set created so the next createTable and createQueryToolLinks
	 * start fresh; the scroll-bar listener is removed before the table, since it redraws the table
	 * on each scroll.
	 */
	public void disposeContent(){
		if (tableLimit != null && !tableLimit.isDisposed()) {
			tableLimit.dispose();
			tableLimit = null;
		}
		if (table != null && !table.isDisposed()) {
			if(tableSelectListener != null){
				form.getVerticalBar().removeSelectionListener(tableSelectListener);
				form.getHorizontalBar().removeSelectionListener(tableSelectListener);
			}
			table.dispose();
			table = null;
		}
		if (linkSearch != null && !linkSearch.isDisposed()) {	
			linkSearch.dispose();
			linkSearch = null;
		}
		if (linkCreateStatementGroup != null
				&& !linkCreateStatementGroup.isDisposed()) {
			linkCreateStatementGroup.dispose();
			linkCreateStatementGroup = null;
		}		
	}

	/**
	 * Init the SQL source type combo
	 */
	public void initSourceType() {
		// Removing all entries drops the current selection too, and any entry setSourceText
		// appended.
		sqlSourceType.removeAll();
		ViewType[] types = null;
		// Online needs all three: a wrapper, a passing connection test and CAPTURE_SQL authority;
		// the adapter then decides the types, and a missing adapter falls back to the offline set.
		if (connWrapper != null && connWrapper.getConnProvider().testConnection() && connWrapper.checkAuthority(COMPONENT.CAPTURE_SQL)) { 
			IProcessAdapter adapter = connWrapper.getProcessAdapter();
			if (adapter != null) {
				types = adapter.getViewTypes();
			}else{
				types = VIEW_TYPE_OFF_LINE;
			}
		} else {// offline
			types = VIEW_TYPE_OFF_LINE;
		}
		// Replacing the static array changes the index mapping for every instance; the combo is
		// refilled in the same order, so index i shows types[i].
		VIEW_TYPE = types;
		for (int i = 0; i < types.length; i++) {
			sqlSourceType.add(types[i].toDisplayedString());
		}
		sqlSourceType.setEnabled(true);
	}

	/**
	 * Adds the given source at the end of the sqlSourceType combo box
	 * and selects it
	 * @param s
	 */
	public void setSourceText(String s) {
		// The appended entry has no VIEW_TYPE counterpart, as its index equals VIEW_TYPE.length;
		// sourceTypeChanged recognises it through the sourceType field and removes it when another
		// entry is chosen.
		sqlSourceType.add(s);
		sqlSourceType.setText(s);
		if(enableCacheTraceBtn != null)
			enableCacheTraceBtn.setVisible(false);
		if(disableCacheTraceBtn != null)
			disableCacheTraceBtn.setVisible(false);
		if(disableWhenFinishChBox != null)
			disableWhenFinishChBox.setVisible(false);
		// tableFrame is put on top because the statement-list showCaptureSQL follows with
		// createTable, which fills that frame.
		StackLayout querylayout = (StackLayout) queryStackContainer.getLayout();
		querylayout.topControl = tableFrame;			
		queryStackContainer.layout();
	}

	/**
	 * This is a callback that will allow us to create the viewer and
	 * initialize it.
	 * 
	 * @param theparent
	 *            parent composite
	 */
	public void createPartControl(Composite theparent) {
		// Sections are added in order (connection, source, query) with empty labels between them
		// as spacers; the first updateConnectionText inside createConnectionInfoSection runs
		// before the other sections exist.
		this.parent = theparent;
		boldFontHolder = new BoldFontHolder();
		toolkit = new FormToolkit(Display.getCurrent());
		this.form = toolkit.createScrolledForm(this.parent);
		this.form.setText(OSCUIMessages.CAPTURE_SQL_FORM_TITLE);
		this.form.setImage(ImageEntry.createImage("capSQLform.gif"));

		// Add content to the body area.
		// The content should be the section only
		Composite formBody = this.form.getBody();
		formBody.setLayout(new GridLayout());

		// Decorate the form heading badges
		this.toolkit.decorateFormHeading(this.form.getForm());

		// Create database connection info section
		this.createConnectionInfoSection();
		this.toolkit.createLabel(formBody, "");

		// Create source section
		this.createSourceSection();
		this.toolkit.createLabel(formBody, "");

		// Create query panel and tree
		this.createQuerySection();
		// Run again once every section exists.
		this.updateConnectionText();
		
		this.getSite()
				.getWorkbenchWindow()
				.getWorkbench()
				.getHelpSystem()
				.setHelp(this.form,
						"com.ibm.datatools.dsoe.ui.view_queries"); //$NON-NLS-1$	

	}

	/**
	 * Creates the SQL Capture Connection Info Section
	 */
	private void createConnectionInfoSection() {
		Composite parent = this.form.getBody();
		this.connectInfoSection = this.toolkit.createSection(parent,
				ExpandableComposite.TITLE_BAR
						| ExpandableComposite.TREE_NODE | ExpandableComposite.TWISTIE);
		this.connectInfoSection
				.setText(OSCUIMessages.CAPTURE_SQL_DATABASE_CONNECTION);
		this.connectInfoSection.setLayout(new GridLayout());
		this.connectInfoSection.setLayoutData(GUIUtil.createGrabHorizon());

		// Create the connect information area
		this.connectionContent = this.toolkit.createComposite(
				this.connectInfoSection, SWT.NONE);
		this.connectionContent.setLayout(new GridLayout());
		GridData data = GUIUtil.createGrabHorizon();
		data.horizontalIndent = 10;
		this.connectionContent.setLayoutData(data);
		// Made through createLink, so activating it reaches linkActiveAction; no label constant
		// matches it, and the final widget check sends it to doLinkSelect.
		this.connectionText = createLink(this.connectionContent,
				CaptureSQL.CONN_LINK);
		this.updateConnectionText();

		// Setting the content for connection info section
		this.connectInfoSection.setClient(this.connectionContent);
		this.connectInfoSection.setExpanded(true);

	}

	/**
	 * Creates the Source Flyout Section
	 *
	 */
	private void createSourceSection() {
		Composite parent = this.form.getBody();
		this.sourceSection = this.toolkit.createSection(parent,
				ExpandableComposite.TITLE_BAR
						| ExpandableComposite.TREE_NODE | ExpandableComposite.TWISTIE);
		this.sourceSection.setText(OSCUIMessages.CAPTURE_SQL_SOURCE);
		this.sourceSection.setLayout(new GridLayout());
		GridData sdata = GUIUtil.createGrabBoth();
		// Keeps the source section at least 150 pixels high while the grab-both layout data lets
		// it grow.
		sdata.minimumHeight = 150;
		this.sourceSection.setLayoutData(sdata);

		// Create the source composite area
		Composite content = this.toolkit.createComposite(this.sourceSection,
				SWT.NONE);
		// Left column for bold labels and right column for controls; each side has a top row and a
		// bottom StackLayout, and sourceTypeChanged sets both bottom stacks' topControl together
		// so label and control frames stay paired.
		content.setLayout(new GridLayout(2, false));
		content.setLayoutData(GUIUtil.createGrabBoth());		
		this.panelSourceLeft = this.toolkit.createComposite(content);
		this.panelSourceLeft.setLayout(new GridLayout());		
		this.panelSourceRight = this.toolkit.createComposite(content);
		this.panelSourceRight.setLayout(new GridLayout());
		this.panelSourceRight.setLayoutData(GUIUtil.createGrabHorizon());
		Composite panelSourceLeftTop = this.toolkit.createComposite(panelSourceLeft);
		panelSourceLeftTop.setLayout(new GridLayout());
		Composite panleSourceRightTop = this.toolkit.createComposite(panelSourceRight);
		panleSourceRightTop.setLayout(new GridLayout(5, false));
		// SQL source area
		Label labelSource = new Label(panelSourceLeftTop, SWT.NONE);
		GridData gdata = new GridData();
		labelSource.setText(OSCUIMessages.CAPTURE_SQL_SOURCE_TYPE);
		labelSource.setLayoutData(gdata);
		labelSource.setFont(boldFontHolder.getBoldFont(this.form.getBody().getFont()));
		this.sqlSourceType = new Combo(panleSourceRightTop, SWT.DROP_DOWN
				| SWT.READ_ONLY | SWT.BORDER);
		// Filled right after creation, before the selection listener is added, so filling it
		// triggers no sourceTypeChanged.
		initSourceType();
		this.sqlSourceType
				.setToolTipText(OSCUIMessages.VIEWQUERIESTAB_Selectsource_tooltip);
		gdata = new GridData(GridData.BEGINNING);
		gdata.widthHint = 350;
		this.sqlSourceType.setLayoutData(gdata);
		this.toolkit.adapt(this.sqlSourceType, true, false);
		this.sqlSourceType.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				sourceTypeChanged();
			}

		});	
		
		// Fixed 15-pixel spacer between the source combo and the cache-trace buttons in the
		// five-column top row.
		Label perchLabel = new Label(panleSourceRightTop, SWT.LEFT);
		gdata = new GridData();
		gdata.widthHint = 15;
		perchLabel.setLayoutData(gdata);
		
		this.enableCacheTraceBtn = this.toolkit.createButton(
				panleSourceRightTop, OSCUIMessages.VIEWQUERY_VIEW_ENABLE_CACHE_TRACE,
				SWT.NONE);
		this.enableCacheTraceBtn.setVisible(false);
		this.enableCacheTraceBtn.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				// The -1 check avoids reading VIEW_TYPE[-1] when nothing is selected; trace is
				// only enabled while the selected entry maps to CACHE.
				int index = sqlSourceType.getSelectionIndex();
				boolean b2 = index != -1 && VIEW_TYPE[index] == ViewType.CACHE;
				if (b2) {
					cacheTrace(true);
				}
			}

		});
		this.enableCacheTraceBtn
		.setToolTipText(OSCUIMessages.VIEWQUERIESTAB_Enablecachetrace_tooltip);	
				
			this.disableCacheTraceBtn = this.toolkit.createButton(
					panleSourceRightTop, OSCUIMessages.VIEWQUERY_VIEW_DISABLE_CACHE_TRACE,
					SWT.NONE);
			this.disableCacheTraceBtn.setVisible(false);
			this.disableCacheTraceBtn.addSelectionListener(new SelectionAdapter() {
	
				// Unlike the enable button, this handler does not check the selected source type
				// before calling cacheTrace.
				public void widgetSelected(SelectionEvent e) {
					cacheTrace(false);
				}
	
			});
			this.disableCacheTraceBtn
			.setToolTipText(OSCUIMessages.VIEWQUERIESTAB_Disablecachetrace_tooltip);
			
			// Check-style button; restoreProjectLayout clears its selection, and
			// getDisableWhenFinishBtn exposes it.
			this.disableWhenFinishChBox = this.toolkit.createButton(
					panleSourceRightTop, OSCUIMessages.VIEWQUERY_VIEW_DISABLE_TRACE_WHEN_FINISH,
					SWT.CHECK);	
			
			this.disableWhenFinishChBox.setVisible(false);
		// The bottom stacks start with no topControl, so nothing shows below the source combo
		// until a type is picked.
		this.panelSourceLeftBottom = this.toolkit.createComposite(panelSourceLeft);		
		this.panelSourceLeftBottom.setLayout(new StackLayout());
		this.panelSourceRightBottom = this.toolkit.createComposite(panelSourceRight);		
		this.panelSourceRightBottom.setLayout(new StackLayout());

		// Set the content for source section
		this.createViewlistFrame();
		// View frame
		this.createFileFrame();
		this.createXMLFileFrame();
		this.createPerchTextFrame();
		this.createMonitorFrame();
		this.sourceSection.setClient(content);

		this.sourceSection.setExpanded(true);

	}

	/**
	 * Create stack file frame for XML Type
	 */
	private void createXMLFileFrame(){	
		// The left stack gets an empty label, then the bold File label; the right frame has a
		// read-only path box and a Browse link in two columns.
		xmlFileFrameLeft = this.toolkit.createComposite(panelSourceLeftBottom);
		xmlFileFrameLeft.setLayout(new GridLayout());
		Label name = new Label(xmlFileFrameLeft, SWT.LEFT);
		name.setText("");
		this.xmlFileFrame = this.toolkit.createComposite(panelSourceRightBottom, SWT.NONE);		
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.horizontalSpacing = 10;
		this.xmlFileFrame.setLayout(layout);	
		this.xmlFileFrame.setLayoutData(GUIUtil.createGrabBoth());
		Label labelfile = this.toolkit.createLabel(xmlFileFrameLeft,
				OSCUIMessages.CAPTURE_SQL_FILE);
		GridData gdata = new GridData();
		labelfile.setLayoutData(gdata);
		labelfile.setFont(boldFontHolder.getBoldFont(this.form.getBody().getFont()));
		// Read-only, so the path can only come from the Browse dialog.
		xmlFile = this.toolkit.createText(xmlFileFrame, "", SWT.BORDER);
		xmlFile.setEditable(false);
		gdata = new GridData();
		gdata.widthHint = 400;
		gdata.verticalIndent = 5;
		xmlFile.setLayoutData(gdata);	
		// createFileFrame stores its own Browse link in the same field; createSourceSection calls
		// this method second, so the field ends up holding this frame's link.
		this.linkBrowse = GUIUtil.createImageHyperlink(this.toolkit,
				this.xmlFileFrame, CaptureSQL.BROWSE, ImageEntry.createImage("browseFile.gif"));
		this.linkBrowse.addHyperlinkListener(new HyperlinkAdapter() {

			public void linkActivated(HyperlinkEvent e) {
				FileDialog fileDialog = new FileDialog(getSite().getShell(), SWT.OPEN);
				fileDialog.setFilterExtensions(new String[] { "*.xml" }); 
				// FileDialog.open returns null when the user cancels, and then nothing is loaded.
				String fileName = fileDialog.open();
				if(fileName != null){
					xmlFile.setText(fileName);
					loadQueryFromXMLFile(fileName);
				}
			}

		});	

	}
	
	/**
	 *  Hook for loading queries from an XML file; does nothing by default.
	 *
	 */
	protected void loadQueryFromXMLFile(String fileName) {
		
	}
	/**
	 * Create stack file frame for monitor Type	
	 */
	private void createMonitorFrame(){	
		// The monitor frame is a plain Composite rather than one from the toolkit; it holds a
		// read-only CCombo of monitor names and a Refresh link.
		monitorFrameLeft = this.toolkit.createComposite(panelSourceLeftBottom);
		monitorFrameLeft.setLayout(new GridLayout());
		Label name = new Label(monitorFrameLeft, SWT.LEFT);
		name.setText("");
		monitorFrame = new Composite(panelSourceRightBottom, SWT.NONE);		
		GridLayout layout = new GridLayout(2,false);
		monitorFrame.setLayout(layout);	
		monitorFrame.setLayoutData(GUIUtil.createGrabHorizon());
		Label label = new Label(monitorFrameLeft, SWT.LEFT);	
		label.setText(OSCUIMessages.VIEWQUERY_VIEW_MONITOR_PROFILE_LABEL);
		GridData data = new GridData();
		data.verticalAlignment = SWT.CENTER;
		label.setLayoutData(data);
		label.setFont(boldFontHolder.getBoldFont(this.form.getBody().getFont()));
		monitorList = new CCombo(monitorFrame, SWT.BORDER | SWT.H_SCROLL | SWT.READ_ONLY);
		data = new GridData();
		data.widthHint = 350;
		monitorList.setLayoutData(data);
		this.toolkit.adapt(monitorList, true, false);
		monitorList.addSelectionListener(new SelectionAdapter()
		{

			public void widgetSelected(SelectionEvent e)
			{
				monitorListChanged();
			}

		});
		// The list is rebuilt each time the combo gains focus, so monitors added elsewhere since
		// the last visit appear.
		monitorList.addFocusListener(new FocusAdapter() {

			public void focusGained(FocusEvent e) {
				monitorListFocusGain();
			}

		});	
		// Refresh runs monitorListChanged again for the current selection, which reschedules the
		// statement-listing job.
		linkRefreshMonitor = GUIUtil.createImageHyperlink(this.toolkit,
				monitorFrame, CaptureSQL.REFRESH, null, ImageEntry
						.createImage("refresh.gif"));
		linkRefreshMonitor
				.addHyperlinkListener(new HyperlinkAdapter() {

					public void linkActivated(HyperlinkEvent e) {
						monitorListChanged();
					}

				});

	}

	/**
	 * Keeps the old text and selection, rebuilds the list from MonitorView's cache, then picks the
	 * old name again by case-insensitive match; for example, a previously selected "m1" that is
	 * now listed as "M1" stays selected under the old text.
	 */
	protected void monitorListFocusGain()
	{
		String text = monitorList.getText();
		int sel = monitorList.getSelectionIndex();
		monitorList.removeAll();
		int index = sqlSourceType.getSelectionIndex();
		if (index != -1)
		{
			Subsystem sub = this.connWrapper.getSubsystem();
			if (sub == null)
			{
				// Returns with the combo already emptied, so neither the old selection nor the
				// hint text is restored.
				return; 
			}
			List input = null;
			// Only a subsystem with MONITOR enabled contributes monitors; in every other case the
			// list is rebuilt from an empty list and shows only the hint text.
			if (sub.isEnabled("MONITOR"))
			{
				MonitorView mv = MonitorView.getDefault();
				if (mv != null){
					Object obj = mv.subsystem2monitor.get(sub);
					if (obj instanceof List)
					{
						input = (List) obj;
					}
				}
			}
			if (input == null)
			{
				input = new ArrayList();
			}
			refreshMonitorList(input);
		}
		if (sel != -1)
		{
			boolean found = false;
			String[] items = monitorList.getItems();
			for (int i = 0; i < items.length; i++)
			{
				if (items[i].equalsIgnoreCase(text))
				{
					monitorList.setText(text);
					monitorList.select(i);
					found = true;
					break;
				}
			}

			// The old monitor vanished: the table is dropped, and monitorListChanged runs with no
			// selection, which disposes content again and leaves the view empty.
			if (!found)
			{
				monitorList
						.setText(OSCUIMessages.VIEWQUERY_VIEW_MONITOR_LIST_INITIAL_TEXT);
				disposeContent();
			
				monitorListChanged();
			}
		}
		else
		{
			monitorList
					.setText(OSCUIMessages.VIEWQUERY_VIEW_MONITOR_LIST_INITIAL_TEXT);
		}                       
	
	}
	
	/**
	 * Reruns the link state, then schedules a job that lists the chosen monitor's statements;
	 * schedule returns at once, so the tableSelectionChanged call below works on whatever table
	 * exists now.
	 */
	public void monitorListChanged()
	{
		// populate the SQL source table for the selected monitor 
		updateMonitorLinkStatus();
		int index = monitorList.getSelectionIndex();
		if(index != -1){
			// The item text is the key, which matches because refreshMonitorList stores each
			// workload under the same name it adds to the combo.
			Workload wl = (Workload) name2Workload.get(monitorList
							.getItem(monitorList.getSelectionIndex()));
			if(wl != null){
				OSCUserThread thread = new ListMonitorStatementThread(this.connWrapper.getSubsystem(),
						wl, this);
				OSCJobHandler job = new OSCJobHandler(this,
						OSCUIMessages.PROGRESS_LIST_MONITOR_PROFILE_STATEMENTS, thread);
				job.setUser(true);
				job.schedule();
			}
		}else {
			disposeContent();
		}

		tableSelectionChanged();
	}
	
	/**
	 * Refresh is usable only while both combos are enabled and a monitor is picked.
	 */
	private void updateMonitorLinkStatus() {
		if (sqlSourceType.isEnabled() && monitorList.isEnabled()
				&& monitorList.getSelectionIndex() != -1) {
			linkRefreshMonitor.setEnabled(true);

		} else {
			linkRefreshMonitor.setEnabled(false);
		}

	}
	
	/**
	 * Appends without clearing the combo, so callers remove the old items first; workloads with no
	 * monitor type or with NONE or NORMAL are skipped, and one whose type cannot be read is logged
	 * and skipped.
	 */
	public void refreshMonitorList(List list)
	{
		name2Workload.clear();
		for (int i = 0; i < list.size(); i++)
		{
			Workload wl = (Workload) list.get(i);
			try
			{
				MonitorType type = wl.getMonitorType();
				boolean b = type == null || type == MonitorType.NONE || type == MonitorType.NORMAL;
				if (!b)
				{
					String wlName = wl.getName();
					monitorList.add(wlName);
					name2Workload.put(wlName, wl);
					// Called for its side effect: it makes sure a view exists and is cached under
					// this name, with a dirty flag entry.
					createMonitorView(wlName);
				}
			}
			catch (DataAccessException e)
			{
				if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionLogTrace(e, CLASS_NAME, "refreshMonitorList", //$NON-NLS-1$
					"Failed to get the monitor type of the workload.");
				}
			}
			catch (ResourceNotFoundException e)
			{
				if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionLogTrace(e, CLASS_NAME, "refreshMonitorList", //$NON-NLS-1$
					"Failed to get the monitor type of the workload.");
				}
			}
		}
		// Resets to the hint text with no item selected, so callers that follow with
		// monitorListChanged get the no-selection branch.
		monitorList.setText(OSCUIMessages.VIEWQUERY_VIEW_MONITOR_LIST_INITIAL_TEXT);
	}
	
	/**
	 * View name is the subsystem alias, an underscore and the monitor name; for alias DB1 and
	 * monitor M the name is "DB1_M". The view comes from the cache, else from storage, else a new
	 * MONITOR view with default columns is created and saved.
	 */
	private View createMonitorView(String monitorName)
	{
		String name = connWrapper.getSubsystem().getAlias() + "_"+ monitorName;

		String key = ViewType.MONITOR.toString() + VIEWTYPE_PREFIX	+ name;
		View view = (View) viewMap.get(key);
		if (view == null)
		{
			view = ViewManager.loadView(ViewType.MONITOR, name);
		}

		if (view == null)
		{
			view = new View(ViewType.MONITOR);
			view.viewColumns = ViewType.MONITOR.getViewColumns();

			view.name = name;
			try
			{
				// A failed save is ignored, so the new view then lives only in the cache for this
				// session.
				ViewManager.saveView(view);
			}
			catch (OSCIOException e)
			{
				// ignore
			}
		}

		// Keeps the dirty flag of a cached view with unsaved column changes; otherwise the flag
		// is set to false.
		viewMap.put(key, view);
		if (!Boolean.TRUE.equals(dirtyMap.get(key))) {
			dirtyMap.put(key, Boolean.FALSE);
		}
		return view;

	}
	
	/**
	 * Walks every cached view and writes only MONITOR views whose dirty flag is true; a failed
	 * save is traced and the loop continues.
	 */
	public void saveMonitorView()
	{
		Iterator iter = viewMap.keySet().iterator();
		while (iter.hasNext())
		{
			String key = (String) iter.next();
			View view = (View) viewMap.get(key);
			if(view.type != ViewType.MONITOR) {
				continue;
			}

			// Unboxing here needs a Boolean for every viewMap key; createMonitorView always adds
			// one.
			boolean dirty = ((Boolean) dirtyMap.get(key)).booleanValue();
			if (GUIUtil.isTraceEnabled())
			{
				GUIUtil.traceOnly(CLASS_NAME, "saveMonitorView", "Monitor view "+view.name+" is dirty: "+dirty);
			}
			if (dirty)
			{
				try
				{
					ViewManager.saveView(view);
				}
				catch (OSCIOException e)
				{
					if (GUIUtil.isTraceEnabled())
					{
						GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "saveMonitorView", //$NON-NLS-1$
						"failed to save View");
					}
				}
			}
		}
	}
	
	/**
	 * Works only on a selected row backed by a HashMap; the job runs RetrieveRelevantQueryThread,
	 * and a plain thread waits for it, so join never blocks the UI thread before the result goes
	 * back through asyncExec.
	 */
	private void retrieveRelevantQuery() {	
		if (table == null || table.isDisposed() || table.getSelectionCount() < 1)
		{
			return;
		}
		
	    int index = sqlSourceType.getSelectionIndex();
		if (index == -1){
			return;
		}else{
	    	// Copied into a final local so the inner runnable sees the type that was selected when
	    	// the action began.
	    	final ViewType type = VIEW_TYPE[index];
	    	TableItem[] items = table.getSelection();
	    	
	    	if (items[0].getData() instanceof HashMap){
	    		final HashMap map = (HashMap) items[0].getData(); 
				// Cleared first so a job that stops early (for example when connect fails) leaves
				// it null and the runnable returns.
				this.selectedSQL = null;
				OSCUserThread thread = new RetrieveRelevantQueryThread(this, map);
				
				List views = new ArrayList();
				views.add(this);
				final OSCJobHandler job = new OSCJobHandler(views,
						OSCUIMessages.SQLTAB_RETRIEVE_QUERY_tooltip, thread);
				job.setCancelable(true);
				job.setUser(true);
				Thread t = new Thread() {
					public void run() {
						job.schedule();
						try {
							// An interrupt only ends the wait; the runnable is still posted.
							job.join();
						} catch (InterruptedException e) {

						}

						Display.getDefault().asyncExec(new Runnable() {
							public void run() {
								if (selectedSQL == null) {
									return;
								}
								// copy fields from the selected row to the retrieved statement
								Object value = null;
								// The explain time comes from BIND_TIME for plan tables and from
								// EXPLAIN_TIME for statement and function tables; any other type
								// stores null.
								if (type == ViewType.PLANTABLE) {
									value = map.get("BIND_TIME");								
								} else if (type == ViewType.STMTTABLE || type == ViewType.FUNCTABLE) {
									value = map.get("EXPLAIN_TIME");
								}
								selectedSQL.setAttr("EXPLAIN_TIME", value);

								selectedSQL.setAttr("VIEW_TYPE", type.toDisplayedString());
								// Falls back to STMT_ID; the value's string form is parsed as an
								// integer, so the row must hold one of the two as whole-number
								// text.
								value = map.get("QUERYNO");
								if (value == null) {
									value = map.get("STMT_ID");
								}
								selectedSQL.setAttr("QUERYNO", new Integer(value.toString()));
								String tempSource = (String) selectedSQL.getAttr("SOURCE");	

								// With no SOURCE attribute set, the statement is treated as a
								// package statement: BINDTIME copies EXPLAIN_TIME, GROUP_MEMBER is
								// copied, and TABLE_QUALIFIER becomes OWNER when present.
								if (tempSource == null) {
									selectedSQL.setAttr("SOURCE", "PACKAGE");
									selectedSQL.setAttr("BINDTIME",
											selectedSQL.getAttr("EXPLAIN_TIME"));
									Object tempValue = map.get("GROUP_MEMBER");
									if (tempValue != null) {
										selectedSQL.setAttr("GROUP_MEMBER", tempValue);
									}
									tempValue = map.get("TABLE_QUALIFIER");
									if (tempValue != null) {
										selectedSQL.setAttr("OWNER", tempValue);
									} 
								}
								if (Status.CANCEL_STATUS.equals(job.getResult())) {
									return;
								}
								if (!Status.CANCEL_STATUS.equals(job.getResult())) {
									// The thread creates an empty SQL when no text is found; the
									// user may still add it, and it is then marked partial.
									if (selectedSQL.getText().trim().equals("")) {
										if (!MessageDialog.openConfirm(
												GUIUtil.getShell(),
												OSCUIMessages.DIALOG_PARTIALEXPLAIN_TITLE,										
												OSCUIMessages.DIALOG_PARTIALEXPLAININFO)) {
											return;
										}
										selectedSQL.setAttr("partial", "YES");										
									}
									doAddAction(selectedSQL);
								}
							}
						});
					}
				};
				t.start();	
	    	}					
	    }
	}
	
	/**
	 * Nothing happens when the connection cannot be made; otherwise the flag picks ENABLE_TRACE or
	 * DISABLE_TRACE and the matching progress title, and the job cannot be cancelled.
	 */
	public void cacheTrace(boolean b){	
		if (!this.connWrapper.getConnProvider().connect()){
			return;
		}
		
		OSCUserThread thread = new CacheTraceThread(this, b ? CacheTraceThread.ENABLE_TRACE : CacheTraceThread.DISABLE_TRACE);
		String name = OSCUIMessages.PROGRESS_DISABLE_CACHE_TRACE;
		if (b)
			name = OSCUIMessages.PROGRESS_ENABLE_CACHE_TRACE; //$NON-NLS-1$
		OSCJobHandler job = new OSCJobHandler(
				this, name, thread); //$NON-NLS-1$
		job.setCancelable(false);
		job.setUser(true);
		job.schedule();
	}

	/**
	 * Creates the Query Flyout Section
	 *
	 */
	private void createQuerySection() {
		// The query stack starts with no topControl, so the section is blank until a source type
		// puts a frame on top.
		Composite parent = this.form.getBody();
		this.querySection = this.toolkit.createSection(parent,
				ExpandableComposite.TITLE_BAR
						| ExpandableComposite.TREE_NODE | ExpandableComposite.TWISTIE);
		this.querySection.setText(OSCUIMessages.CAPTURE_SQL_QUERY);
		this.querySection.setLayout(new GridLayout());
		this.querySection.setLayoutData(GUIUtil.createGrabBoth());
		this.queryStackContainer = this.toolkit.createComposite(this.querySection,
				SWT.NONE);
		this.queryStackContainer.setLayout(new StackLayout());
		this.queryStackContainer.setLayoutData(GUIUtil
				.createGrabBoth());

		// Create query text frame
		this.createTextFrame();
		// query table frame
		this.createTableFrame();
		this.createCategoryFrame();
		
		// Set content for query section
		this.querySection.setClient(this.queryStackContainer);
		this.querySection.setExpanded(true);
	}
	
	/**
	 * Create perch composite for other views in source flyout 
	 *
	 */	
	private void createPerchTextFrame(){
		// Empty placeholders shown on both source stacks for types with no source options, such as
		// TEXT and CATEGORY.
		perchTextFrameLeft = new Composite(panelSourceLeftBottom, SWT.NONE);		
		perchTextFrame = new Composite(panelSourceRightBottom, SWT.NONE);		
	}
	
	/**
	 * Create viewlist composite for view options in source flyout section
	 *
	 */	
	private void createViewlistFrame(){
		// The right frame has three columns (view combo, dirty marker and a row of six action
		// links); the left side pairs an empty label with the bold Name label.
		viewListFrameLeft = this.toolkit.createComposite(panelSourceLeftBottom);
		viewListFrameLeft.setLayout(new GridLayout());
		Label name = new Label(viewListFrameLeft, SWT.LEFT);
		name.setText("");
		
		this.viewlistFrame = this.toolkit.createComposite(panelSourceRightBottom, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		this.viewlistFrame.setLayout(layout);
		this.viewlistFrame.setLayoutData(GUIUtil.createGrabHorizon());
	
		// Name label
		Label name2 = this.toolkit.createLabel(viewListFrameLeft,
				OSCUIMessages.CAPTURE_SQL_FILTER_NAME);
		
		GridData gdata = new GridData();
		gdata.verticalAlignment = SWT.CENTER;
		name2.setLayoutData(gdata);
		name2.setFont(boldFontHolder.getBoldFont(this.form.getBody().getFont()));

		// Viewlist combo box
		this.viewList = new Combo(viewlistFrame, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER);
		gdata = new GridData();
		gdata.widthHint = 350;
		this.viewList.setLayoutData(gdata);
		this.toolkit.adapt(this.viewList, true, false);
		// Rebuilt on each focus so views saved or deleted elsewhere show, and unsaved ones stay
		// listed.
		this.viewList.addFocusListener(new FocusAdapter() {

			public void focusGained(FocusEvent e) {
				viewListFocusGain();
			}

		});
		this.viewList.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				viewListChanged();
			}

		});
		this.viewList
				.setToolTipText(OSCUIMessages.VIEWQUERIESTAB_Selectaview_tooltip);

		// Dirty label
		this.dirtyLabel = new Label(viewlistFrame, SWT.LEFT);
		gdata = new GridData();
		gdata.widthHint = 10;
		this.dirtyLabel.setLayoutData(gdata);

		// Views action links
		Composite links = this.toolkit.createComposite(viewlistFrame,
				SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 6;
		layout.makeColumnsEqualWidth = false;
		layout.horizontalSpacing = 5;
		links.setLayout(layout);
		gdata = new GridData();
		gdata.grabExcessHorizontalSpace = true;
		links.setLayoutData(gdata);
		// Each link's label is its constant, which is how linkActiveAction tells the six apart.
		this.linkNew = this.createLink(links, CaptureSQL.NEW);
		this.linkSave = this.createLink(links, CaptureSQL.SAVE);
		this.linkSaveAs = this.createLink(links, CaptureSQL.SAVE_AS);
		this.linkEdit = this.createLink(links, CaptureSQL.EDIT);
		this.linkDelete = this.createLink(links, CaptureSQL.DELETE);
		this.linkRefresh = this.createLink(links, CaptureSQL.REFRESH);

		
	}
	
	/**
	 * Create stack file frame for FILE Type
	 *
	 */
	protected void createFileFrame(){
		// Read-only path box with Browse, and read-only charset box with Change; both links load
		// into the SQL text area through loadQueryFromFile.
		fileFrameLeft = this.toolkit.createComposite(panelSourceLeftBottom);
		fileFrameLeft.setLayout(new GridLayout());
		Label name = new Label(fileFrameLeft, SWT.LEFT);
		name.setText("");
		this.fileFrame = this.toolkit.createComposite(panelSourceRightBottom, SWT.NONE);		
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.horizontalSpacing = 10;
		this.fileFrame.setLayout(layout);	
		this.fileFrame.setLayoutData(GUIUtil.createGrabBoth());
		Label labelfile = this.toolkit.createLabel(fileFrameLeft,
				OSCUIMessages.CAPTURE_SQL_FILE);
		GridData gdata = new GridData();
		labelfile.setLayoutData(gdata);
		labelfile.setFont(boldFontHolder.getBoldFont(this.form.getBody().getFont()));
		file = this.toolkit.createText(fileFrame, "", SWT.BORDER);
		file.setEditable(false);
		gdata = new GridData();
		gdata.widthHint = 400;
		file.setLayoutData(gdata);	
		this.linkBrowse = GUIUtil.createImageHyperlink(this.toolkit,
				this.fileFrame, CaptureSQL.BROWSE, ImageEntry.createImage("browseFile.gif"));
		this.linkBrowse.addHyperlinkListener(new HyperlinkAdapter() {

			public void linkActivated(HyperlinkEvent e) {
				FileDialog fileDialog = new FileDialog(getSite().getShell(), SWT.OPEN);
				// No extension filter is set here, unlike the XML frame's "*.xml".
				String fileName = fileDialog.open();
				if(fileName != null){
					loadQueryFromFile(fileName, charsetName);
				}
			}

		});	
		
		Label fileecode = this.toolkit.createLabel(fileFrameLeft,
		OSCUIMessages.CAPTURE_SQL_FILE_CHARACTER_SET);
		gdata = new GridData();
		fileecode.setLayoutData(gdata);
		fileecode.setFont(boldFontHolder.getBoldFont(this.form.getBody().getFont()));
		this.charsetText = this.toolkit.createText(fileFrame, "", SWT.BORDER);
		this.charsetText.setEditable(false);
		gdata = new GridData();
		gdata.widthHint = 400;
		this.charsetText.setLayoutData(gdata);	
		this.charsetText.setText(charsetName);
		this.linkChange = GUIUtil.createImageHyperlink(this.toolkit,
				this.fileFrame, CaptureSQL.CHANGE, ImageEntry.createImage("changeFile.gif"));
		this.linkChange.addHyperlinkListener(new HyperlinkAdapter() {

			public void linkActivated(HyperlinkEvent e) {
				GUIUtil.CharsetDialog sd = new GUIUtil.CharsetDialog(
						linkChange.getShell());
				sd.setCharsetName(charsetName);
				if (sd.open() == IDialogConstants.OK_ID) {
					charsetName = sd.getCharsetName();
					charsetText.setText(charsetName);
					// Reloads only when a file was chosen before; the empty path means none yet.
					if(!"".equals(file.getText())){
						loadQueryFromFile(file.getText(), charsetName);
					}
				}
			}

		});	
	}
	
	/**
	 * @param fileName
	 *            file path name
	 */
	private void loadQueryFromFile(String fileName, String charset) {
		// Shows the path, reads the file with the given charset and swaps the query stack to the
		// text frame before filling the text box.
		file.setText(fileName);
		String query = FileUtil.readFile(fileName, charset);
		// put the query into text frame
		StackLayout layout = (StackLayout) queryStackContainer.getLayout();
		layout.topControl = textFrame;
		queryStackContainer.layout();
		this.sqlText.setText(query);
		// This only ever turns the link on; turning it off is left to viewListChanged and
		// sourceTypeChanged.
		if (checkCreateStmtGrpLinkStatus()) {
			linkCreateStmtGrp.setEnabled(checkCreateStmtGrpLinkStatus());
		}
	}	
	
	/**
	 * @return true if linkCreateStmtGrp should be enabled
	 */
	private boolean checkCreateStmtGrpLinkStatus() {
		// False for tutorial connections, for a missing or disposed text box, for a missing link,
		// or when the trimmed text is empty; for example, a text of only spaces and line breaks
		// gives false.
		if (this.connWrapper!=null && this.connWrapper.isTutorial()) {
			return false;
		}
		boolean status = false;
		String query = "";
		if (sqlText != null && !sqlText.isDisposed()) {
			query = this.sqlText.getText().trim();
		}
		if (linkCreateStmtGrp != null && !linkCreateStmtGrp.isDisposed() && !query.equals("")) {
				status = true;
		}		
		return status;
	}
	
	/**
	 * Create stack text frame for text type(default)
	 *
	 */
	private void createTextFrame() {		 				
		// Top row holds the Add link, disabled until the text box has non-blank text; below it the
		// bold prompt label and a 200-pixel-high wrapping text box share two columns.
		this.textFrame = this.toolkit.createComposite(queryStackContainer, SWT.NONE);
		this.textFrame.setData(GUIUtil.createGrabBoth());
		this.textFrame.setLayout(new GridLayout());		
		linkCreateStmtGrp = this.createLink(textFrame, CaptureSQL.ADD);
		linkCreateStmtGrp.setEnabled(false);
		Composite core = this.toolkit.createComposite(textFrame, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.horizontalSpacing = 5;
		core.setLayout(layout);
		core.setLayoutData(new GridData(GridData.FILL_BOTH));
		Label info = this.toolkit.createLabel(core, OSCUIMessages.CAPTURE_SQL_TO_TUNE);
		info.setFont(boldFontHolder.getBoldFont(this.form.getBody().getFont()));
		GridData gdata = new GridData();
		gdata.verticalAlignment = SWT.TOP;
		info.setLayoutData(gdata);
		this.sqlText = this.toolkit.createText(core, "", SWT.BORDER | SWT.WRAP
				| SWT.V_SCROLL | SWT.MULTI);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.grabExcessHorizontalSpace = true;
		data.heightHint = 200;
		this.sqlText.setLayoutData(data);
		// Re-evaluated on every keystroke; as in loadQueryFromFile, this listener can only enable
		// the link.
		this.sqlText.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				if (checkCreateStmtGrpLinkStatus()) {			
					linkCreateStmtGrp.setEnabled(checkCreateStmtGrpLinkStatus());
				}
			}

		});

	}

	/**
	 * Create stack table frame for query result table
	 * 
	 */
	private void createTableFrame() {		
		// The tool panel on top receives the Search or Retrieve links each createTable call makes;
		// tableComposite below receives the limit label and the table.
		this.tableFrame = this.toolkit.createComposite(queryStackContainer, SWT.NONE);			
		this.tableFrame.setLayout(new GridLayout());	
		this.tableFrame.setData(GUIUtil.createGrabBoth());
		
		this.queryTableToolPanel = this.toolkit.createComposite(this.tableFrame);
		GridLayout layout = new GridLayout(2, false);
		layout.verticalSpacing = 5;
		queryTableToolPanel.setLayout(layout);
		queryTableToolPanel.setLayout(new GridLayout(2,false));
		GridData data = GUIUtil.createGrabHorizon();
		this.queryTableToolPanel.setLayoutData(data);	
		Composite core = this.toolkit.createComposite(this.tableFrame, SWT.NONE);
		layout = new GridLayout();
		core.setLayout(layout);
		core.setLayoutData(new GridData(GridData.FILL_BOTH));
		tableComposite = this.toolkit.createComposite(core);
		tableComposite.setLayout(new GridLayout());
		data = GUIUtil.createGrabBoth();
		tableComposite.setLayoutData(data);
	}
	
	/**
	 * Create stack category frame for category type
	 * 
	 */
	protected void createCategoryFrame(){
		// CategoryFrame builds itself inside its own parent, and that parent is what
		// sourceTypeChanged and setFocus compare with the query stack's topControl.
		Composite categoryFrameParent = this.toolkit.createComposite(this.queryStackContainer, SWT.NONE);
		categoryFrameParent.setLayoutData(GUIUtil.createGrabBoth());
		categoryFrameParent.setLayout(new GridLayout());
		categoryFrame = new CategoryFrame();
		categoryFrame
				.createViewFrame(
						categoryFrameParent,
						this,
						this.toolkit, 
						150);
	}
	
	/**
	 * Plan, statement and function tables get a disabled Retrieve link; every other source gets
	 * Search plus a disabled Create Statement Group link; returns true for the first case, and
	 * disposeContent removes these links before the next call.
	 */
	private boolean createQueryToolLinks(Composite right) {
		boolean isPlanTable = false;
		String sqlSource = sqlSourceType.getText();
		
		// Compares display text rather than index, so it also works while the extra entry from
		// setSourceText is selected (that entry then takes the non-plan branch).
		if (sqlSource.equals(ViewType.PLANTABLE.toDisplayedString())||
			sqlSource.equals(ViewType.STMTTABLE.toDisplayedString())||
			sqlSource.equals(ViewType.FUNCTABLE.toDisplayedString()))
			{
			this.linkSearch = createLink(right, CaptureSQL.RETRIEVE);
			GridData data = new GridData();
			this.linkSearch.setLayoutData(data);
			this.linkSearch.setEnabled(false);
			isPlanTable = true;
		} else {
			this.linkSearch = createLink(right, CaptureSQL.SEARCH);
			GridData data = new GridData();
			this.linkSearch.setLayoutData(data);
			data = new GridData();
			this.linkCreateStatementGroup = createLink(right, CaptureSQL.CREATE_STATEMENT_GROUP);
			this.linkCreateStatementGroup.setLayoutData(data);
			this.linkCreateStatementGroup.setEnabled(false);

		}
		return isPlanTable;
	}

	/**
	 * Get sql source type
	 */
	private void sourceTypeChanged() {
		// Recomputes the types with the same rule as initSourceType to detect a connection that
		// changed since the combo was filled.
		ViewType[] types = null;
		if (connWrapper != null && connWrapper.getConnProvider().testConnection() && connWrapper.checkAuthority(COMPONENT.CAPTURE_SQL)) { // from online
			IProcessAdapter adapter = connWrapper.getProcessAdapter();
			if (adapter != null) {
				types = adapter.getViewTypes();
			}else{
				types = VIEW_TYPE_OFF_LINE;
			}
		} else {// offline
			types = VIEW_TYPE_OFF_LINE;
		}
		// Arrays.equals compares element by element, so only a different list or order triggers
		// the rebuild.
		if (!Arrays.equals(types, VIEW_TYPE)) {
			// the connection state changed since the combo was filled, so it is rebuilt and the
			// type picked is selected again when it is still offered
			String picked = sqlSourceType.getText();
			initSourceType();
			if (sqlSourceType.indexOf(picked) == -1) {
				restoreProjectLayout();
				return;
			}
			sqlSourceType.select(sqlSourceType.indexOf(picked));
		}
		VIEW_TYPE = types; 
		int index = sqlSourceType.getSelectionIndex();
		// dispose the extra element for file type
		if (sqlSourceType.getItem(sqlSourceType.getItemCount() - 1)
				.equals(sourceType)){
			if(index == (sqlSourceType.getItemCount() - 1)){
				return;
			}else{
				sqlSourceType.remove(sqlSourceType.getItemCount() - 1);
				sourceType = null;
			}
		}
		
		StackLayout sourcelayoutLeft = (StackLayout)panelSourceLeftBottom.getLayout();
		StackLayout sourcelayoutRight = (StackLayout)panelSourceRightBottom.getLayout();
		StackLayout querylayout = (StackLayout)queryStackContainer.getLayout();
		// With no selection, only the three stacks are laid out again.
		if(index != -1)		{
			if(VIEW_TYPE[index] == ViewType.TEXT ){
				sourcelayoutLeft.topControl = perchTextFrameLeft;
				sourcelayoutRight.topControl = perchTextFrame;
				querylayout.topControl = textFrame;
				GridData data = (GridData) viewlistFrame.getLayoutData();
				// GridData.exclude makes GridLayout skip a control; TEXT and CATEGORY clear it on
				// both frames, while FILE and XML_FILE set it on their own frame.
				data.exclude = false;	
				data = (GridData) fileFrame.getLayoutData();
				data.exclude = false;
				
				this.enableCacheTraceBtn.setVisible(false);
				this.disableCacheTraceBtn.setVisible(false);
				this.disableWhenFinishChBox.setVisible(false);
				// Tutorial connections keep the Add link disabled whatever text is entered.
				if (this.connWrapper!=null && this.connWrapper.isTutorial() && linkCreateStmtGrp != null) {
					linkCreateStmtGrp.setEnabled(false);
				}
			}else if(VIEW_TYPE[index] == ViewType.FILE){
				sourcelayoutRight.topControl = fileFrame;
				sourcelayoutLeft.topControl = fileFrameLeft;
				querylayout.topControl = textFrame;
				GridData data = (GridData) viewlistFrame.getLayoutData();
				data.exclude = false;

				data = (GridData) fileFrame.getLayoutData();
				data.exclude = true;		
				
				this.enableCacheTraceBtn.setVisible(false);
				this.disableCacheTraceBtn.setVisible(false);
				this.disableWhenFinishChBox.setVisible(false);
				
			} else if(VIEW_TYPE[index] == ViewType.XML_FILE){
				sourcelayoutRight.topControl = xmlFileFrame;
				sourcelayoutLeft.topControl = xmlFileFrameLeft;

				querylayout.topControl = tableFrame;
				GridData data = (GridData) viewlistFrame.getLayoutData();
				data.exclude = false;

				data = (GridData) xmlFileFrame.getLayoutData();
				data.exclude = true;		
				
				this.enableCacheTraceBtn.setVisible(false);
				this.disableCacheTraceBtn.setVisible(false);
				this.disableWhenFinishChBox.setVisible(false);
					
				
			} else if(VIEW_TYPE[index]==ViewType.CATEGORY){
				sourcelayoutLeft.topControl = perchTextFrameLeft;
				sourcelayoutRight.topControl = perchTextFrame;
				querylayout.topControl = categoryFrame.getParent();
				GridData data = (GridData) viewlistFrame.getLayoutData();
				data.exclude = false;	
				data = (GridData) fileFrame.getLayoutData();
				data.exclude = false;
				this.enableCacheTraceBtn.setVisible(false);
				this.disableCacheTraceBtn.setVisible(false);
				this.disableWhenFinishChBox.setVisible(false);
				// set demo flag on the category frame for tutorial connections
				if (this.connWrapper!=null && this.connWrapper.isTutorial())
					categoryFrame.setDemo(true);
				categoryFrame.refresh();

			} else if (VIEW_TYPE[index] == ViewType.MONITOR){
				this.enableCacheTraceBtn.setVisible(false);
				this.disableCacheTraceBtn.setVisible(false);
				this.disableWhenFinishChBox.setVisible(false);
				
				Subsystem sub = this.connWrapper.getSubsystem();
				if (sub == null)
				{
					// clear4Monitor sets both source stacks' topControl to null, so the order of
					// the two layout arguments makes no difference.
					clear4Monitor(sourcelayoutRight, sourcelayoutLeft,
							querylayout);
					return;
				}
				// Each status other than AUTHORIZED empties the stacks and returns; NON_DB2ZOS and
				// UNAUTHORIZED also show a warning first.
				switch (sub.getSubsystemStatus(true))
				{
					case OFF_LINE :
						clear4Monitor(sourcelayoutRight, sourcelayoutLeft,
								querylayout);
						return;
					case NON_DB2ZOS :
						MessageDialog.openWarning(GUIUtil.getShell(), OSCUIMessages.DIALOG_WARNING,
								OSCUIMessages.CONNECTIONPROVIDER4WCC_MONITORNOTSUPPORT);
						clear4Monitor(sourcelayoutRight, sourcelayoutLeft,
								querylayout);
						return;
					case UNAUTHORIZED : 
						LicenseWarningDialog.openWarning(COMPONENT.MONITOR);
						clear4Monitor(sourcelayoutRight, sourcelayoutLeft,
								querylayout);
						return;
					case AUTHORIZED :					
						sourcelayoutRight.topControl = monitorFrame;
						sourcelayoutLeft.topControl = monitorFrameLeft;
						querylayout.topControl = tableFrame;		
						
						// remove monitor list content
						monitorList.removeAll();
						name2Workload.clear();
						
					
						
						// A cached monitor list for this subsystem is used at once; without one, a
						// ListWorkloadThread job is scheduled and monitorListChanged first runs on
						// the empty combo, which disposes the table.
						if (sub.isEnabled("MONITOR"))
						{
							MonitorView mv = MonitorView.getDefault();
							if (mv != null)
							{
								Object obj = mv.subsystem2monitor.get(sub);
								if (obj instanceof List)
								{
									refreshMonitorList((List) obj);
									monitorListChanged();
								}
								else
								{
									WorkloadListView.getDefault();
									
									monitorListChanged();
									
									OSCUserThread thread = new ListWorkloadThread(sub, this);
									List views = new ArrayList();
									views.add(this);
									final OSCJobHandler job = new OSCJobHandler(views,
											OSCUIMessages.MONITORVIEW_PROGRESS_LOADMONITORS_DESC, thread);
									job.setCancelable(false);
									job.setUser(true);
									job.schedule();
								}
							}
						}
						else
						{
							refreshMonitorList(new ArrayList());
							monitorListChanged();
						}
						break;
					// Any other status returns without laying out the stacks again.
					default :
						return;
				}
				

			} else{
				// Every remaining type works from saved views; CACHE also needs a subsystem at V8
				// NF or above unless the connection is a tutorial one.
				this.enableCacheTraceBtn.setVisible(false);
				this.disableCacheTraceBtn.setVisible(false);
				this.disableWhenFinishChBox.setVisible(false);
				if(VIEW_TYPE[index] == ViewType.CACHE) {
					if (!connWrapper.isV8nfAbove() && !connWrapper.isTutorial()) {
						MessageDialog
								.openInformation(
										GUIUtil.getShell(),
										OSCUIMessages.CAPTURE_SQL_WARNING,
										OSCUIMessages.CAPTURE_SQL_WARN_MESSAGE_NOT_SUPPORT_STMT_CACHE);
						clear4Cache(sourcelayoutRight, sourcelayoutLeft,
								querylayout);
						return;
					}

					this.enableCacheTraceBtn
							.setText(OSCUIMessages.VIEWQUERY_VIEW_ENABLE_CACHE_TRACE);
					this.enableCacheTraceBtn
							.setToolTipText(OSCUIMessages.VIEWQUERIESTAB_Enablecachetrace_tooltip);
					// The trace controls show only for non-tutorial connections; a background job
					// then reads the trace state and enables the matching buttons.
					this.enableCacheTraceBtn.setVisible(!connWrapper.isTutorial());
					this.disableCacheTraceBtn.setVisible(!connWrapper.isTutorial());
					this.disableWhenFinishChBox.setVisible(!connWrapper.isTutorial());
					OSCUserThread thread = new OSCUserThread() {
						public void run() {
							isDBTraceEnabled = new CacheTraceThread(CaptureSQL.this,
									CacheTraceThread.DISPLAY_TRACE).displayCacheTrace();

							Display.getDefault().asyncExec(new Runnable() {
								public void run() {
									// 0 and any unexpected value give the same state as a trace
									// that is off; only 1 enables the disable button and the
									// checkbox.
									if (isDBTraceEnabled == 0) {
										enableCacheTraceBtn.setEnabled(true);
										disableCacheTraceBtn.setEnabled(false);
										disableWhenFinishChBox
												.setEnabled(false);
									} else if (isDBTraceEnabled == 1) {
										enableCacheTraceBtn.setEnabled(false);
										disableCacheTraceBtn.setEnabled(true);
										disableWhenFinishChBox.setEnabled(true);
									} else {
										enableCacheTraceBtn.setEnabled(true);
										disableCacheTraceBtn.setEnabled(false);
										disableWhenFinishChBox
												.setEnabled(false);
									}
									getCaller().notify(new Notification());
								}
							});

						}
					};
					// The state job runs only for V8 NF and above with a working connection;
					// otherwise all three trace controls are disabled, which is the case for a
					// tutorial connection below V8 NF.
					if (connWrapper.isV8nfAbove()
							&& this.connWrapper.getConnProvider().connect()) {
						OSCJobHandler job = new OSCJobHandler(this,
								OSCUIMessages.CAPTURE_SQL_JOB_GET_TRACE_INFORMATION,
								thread);
						job.setCancelable(false);
						job.setUser(true);
						job.schedule();
					} else {
						this.enableCacheTraceBtn.setEnabled(false);
						this.disableCacheTraceBtn.setEnabled(false);
						this.disableWhenFinishChBox.setEnabled(false);
					}
				}
				// prepareViewList ends with no view selected, so the table is disposed until a
				// view is chosen.
				prepareViewList();
				sourcelayoutRight.topControl = viewlistFrame;
				sourcelayoutLeft.topControl = viewListFrameLeft;

				querylayout.topControl = tableFrame;
			}				
		}
		panelSourceLeftBottom.layout();
		panelSourceRightBottom.layout();
		queryStackContainer.layout();
		// The tutorial notice appears for every type except CACHE and MONITOR; the early returns
		// above skip it.
		if(this.connWrapper != null && this.connWrapper.isTutorial() 
				&& types[index] != ViewType.CACHE && types[index] != ViewType.MONITOR )
			MessageDialog.openInformation(GUIUtil.getShell(), OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE, OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE );
	}

	/**
	 * Hides the trace controls and clears all three stacks, leaving the source and query areas
	 * blank.
	 */
	private void clear4Cache(StackLayout sourcelayoutRight,
			StackLayout sourcelayoutLeft, StackLayout querylayout)
	{
		this.enableCacheTraceBtn.setVisible(false);
		this.disableCacheTraceBtn.setVisible(false);
		this.disableWhenFinishChBox.setVisible(false);
		sourcelayoutRight.topControl = null;
		sourcelayoutLeft.topControl = null;
		querylayout.topControl = null;

		panelSourceLeftBottom.layout();
		panelSourceRightBottom.layout();
		queryStackContainer.layout();
	}
	
	/**
	 * Like clear4Cache, and also empties the monitor combo and its name map so no stale workload
	 * can be chosen.
	 */
	private void clear4Monitor(StackLayout sourcelayoutLeft, 
			StackLayout sourcelayoutRight, StackLayout querylayout){
		this.enableCacheTraceBtn.setVisible(false);
		this.disableCacheTraceBtn.setVisible(false);
		this.disableWhenFinishChBox.setVisible(false);
		sourcelayoutRight.topControl = null;
		sourcelayoutLeft.topControl = null;
		querylayout.topControl = null;
		
		panelSourceLeftBottom.layout();
		panelSourceRightBottom.layout();
		queryStackContainer.layout();
		monitorList.removeAll();
		name2Workload.clear();
	}

	/**
	 * Get view type
	 * 
	 */
	private ViewType getViewType() {
		// Takes the types straight from the process adapter without testing the connection, so
		// connWrapper must be set and the adapter's list must match the one used to fill the
		// combo.
		ViewType[] types = null;		
		IProcessAdapter adapter = connWrapper.getProcessAdapter();
		if (adapter != null) {
			types = adapter.getViewTypes();
		}else{
			types = VIEW_TYPE_OFF_LINE;
		}
		int index = sqlSourceType.getSelectionIndex();
		if (index != -1)
		{
			return types[index];
		}		
		return null;
	}

	/**
	 * initialize the viewlist, including refreshing the viewlist display, add newly created views to the list, and dispose the result table
	 */
	private void prepareViewList() {
		// Combo order is the stored names for the type, then dirty cached names not stored yet,
		// then the New View label last; for example, stored [A, B] plus an unsaved C gives [A, B,
		// C, New View].
		viewList.removeAll();
		ViewType type = getViewType();
		if (type != null) {
			viewList.setItems(ViewManager.listViewNames(type));
			Iterator<String> iter = dirtyMap.keySet().iterator();
			String typeName = type.toString();
			while (iter.hasNext()) {
				String key = (String) iter.next();
				boolean dirty = ((Boolean) dirtyMap.get(key)).booleanValue();
				if (dirty) {
					// Cut at the first separator: the part before it is the type string, the part
					// after it is the view name.
					String keyType = key.substring(0, key.indexOf(VIEWTYPE_PREFIX));
					if (keyType.equals(typeName)) {
						String name = key.substring(key.indexOf(VIEWTYPE_PREFIX) + 1);
						if (viewList.indexOf(name) == -1) {
							viewList.add(name);
						}
					}
				}
			}

			viewList.add(OSCUIMessages.VIEWQUERY_VIEW_NEWVIEW_LABEL);
			
		}
		// Points last at the New View entry, and the hint text leaves nothing selected, so the
		// viewListChanged call below disposes the table.
		this.last = viewList.getItemCount() - 1;
		viewList.setText(OSCUIMessages.VIEWQUERY_VIEW_VIEWLIST_DESC);
		this.viewListChanged();
	}

	/**
	 * Refresh the result for the selected view, or open the new view wizard, and update the link status
	 */
	private void viewListChanged() {
		// Index -1 disposes the table, the last entry opens the new-view wizard, and any other
		// entry is remembered in last and retrieved.
		linkCreateStmtGrp.setEnabled(false);
		this.updateLinkStatus();
		int index = viewList.getSelectionIndex();
		if (index != -1) {
			if (index != viewList.getItemCount() - 1) {
				last = index;
				retrieve();
			} else {
				doNewViewAction();
			}
		} else {
			disposeTable();
		}
		viewList.layout();
		tableSelectionChanged();
	}
	
	/**
	 * @return View
	 */
	public View getView() {
		// Monitor views are found by the selected monitor name; otherwise a dirty view comes from
		// the cache so its unsaved edits survive, and a clean one is reloaded from storage and
		// cached as clean. Returns null for the hint text, the New View entry or an unknown type.
		if (sqlSourceType != null && sqlSourceType.getSelectionIndex() != -1
				&& sqlSourceType.getText().equals(ViewType.MONITOR.toDisplayedString())) {
			int index = monitorList.getSelectionIndex();
			if(index != -1){
				String name = monitorList.getItem(index);
				return createMonitorView(name);
			}
			return null; 
		}
		
		int index = viewList.getSelectionIndex();
		ViewType type = getViewType();
		if (index != -1 && index != viewList.getItemCount() - 1 && type != null) {
			String name = viewList.getText();
			String key = type.toString() + VIEWTYPE_PREFIX + name;
			Boolean dirObj = (Boolean) dirtyMap.get(key);
			boolean dirty = false;
			if (dirObj != null) {
				dirty = dirObj.booleanValue();
			}
			if (dirty) {
				return (View) viewMap.get(key);
			} else {
				View view = ViewManager.loadView(type, name);
				if (view != null) {
					viewMap.put(key, view);
					dirtyMap.put(key, false);
				}
				return view;
			}
		}
		return null;
	}

	/**
	 * Retrieve the viewlist every time it gets focus
	 */
	private void viewListFocusGain() {
		// Same rebuild-and-reselect routine as monitorListFocusGain; it also shows the trace
		// controls for CACHE, leaves them unchanged for plan-family types and hides them for all
		// others.
		String text = viewList.getText();
		int sel = viewList.getSelectionIndex();
		viewList.removeAll();
		int index = sqlSourceType.getSelectionIndex();
		if (index != -1) {
			if (VIEW_TYPE[index] == ViewType.CACHE) {
				this.enableCacheTraceBtn.setText(OSCUIMessages.VIEWQUERY_VIEW_ENABLE_CACHE_TRACE);
				this.enableCacheTraceBtn.setToolTipText(OSCUIMessages.VIEWQUERIESTAB_Enablecachetrace_tooltip);
				GridData layoutData = (GridData) enableCacheTraceBtn.getLayoutData();
				this.enableCacheTraceBtn.setVisible(true);
				this.disableCacheTraceBtn.setVisible(true);
				this.disableWhenFinishChBox.setVisible(true);
			} else if (VIEW_TYPE[index] != ViewType.PLANTABLE && VIEW_TYPE[index] != ViewType.STMTTABLE && VIEW_TYPE[index] != ViewType.FUNCTABLE) {
			this.enableCacheTraceBtn.setVisible(false);
			this.disableCacheTraceBtn.setVisible(false);
			this.disableWhenFinishChBox.setVisible(false);
		    }
			
			viewList.setItems(ViewManager.listViewNames(VIEW_TYPE[index]));
			Iterator<String> iter = dirtyMap.keySet().iterator();
			String typeName = VIEW_TYPE[index].toString();
			while (iter.hasNext()) {
				String key = (String) iter.next();
				boolean dirty = ((Boolean) dirtyMap.get(key)).booleanValue();
				if (dirty) {
					String keyType = key.substring(0, key.indexOf(VIEWTYPE_PREFIX));
					if (keyType.equals(typeName)) {
						String name = key.substring(key.indexOf(VIEWTYPE_PREFIX) + 1);
						if (viewList.indexOf(name) == -1) {
							viewList.add(name);
						}
					}
				}
			}

			viewList.add(OSCUIMessages.VIEWQUERY_VIEW_NEWVIEW_LABEL);
		} else {
			this.enableCacheTraceBtn.setVisible(false);
			this.disableCacheTraceBtn.setVisible(false);
			this.disableWhenFinishChBox .setVisible(false);
		}
		if (sel != -1) {
			boolean found = false;
			String[] items = viewList.getItems();
			for (int i = 0; i < items.length; i++) {
				if (items[i].equalsIgnoreCase(text)) {
					viewList.setText(text);
					viewList.select(i);
					found = true;
					break;
				}
			}

			if (!found) {
				viewList.setText(OSCUIMessages.VIEWQUERY_VIEW_VIEWLIST_DESC);
				disposeContent();
				viewListChanged();
			}
		} else {
			viewList.setText(OSCUIMessages.VIEWQUERY_VIEW_VIEWLIST_DESC);
		}
	}


	/**
	 * dispose the result table
	 */
	private void disposeTable() {
		disposeContent();
	}

	/**
	 * Enables or disables query lists.
	 */
	private void tableSelectionChanged() {
		// The table is single-select, so only the first selected item is read; SQL rows enable
		// Create Statement Group and become selectedSQL, and map rows enable the Retrieve link.
		if (table == null || table.isDisposed())
		{
			return;
		}
		if (table.getSelectionCount() < 1)
		{
			return;
		}		
		TableItem[] items = table.getSelection();
		if (items[0].getData() instanceof SQL){
			this.selectedSQL = (SQL)items[0].getData();
			// Only non-plan sources create this link in createQueryToolLinks, and only those
			// sources are expected to give SQL rows.
			linkCreateStatementGroup.setEnabled(true);
		}else if(items[0].getData() instanceof HashMap){
			linkSearch.setEnabled(true);
		}
		// An index outside VIEW_TYPE, such as the extra source entry, counts as another source.
		int index = sqlSourceType.getSelectionIndex();
		ViewType selType = (index >= 0 && index < VIEW_TYPE.length) ? VIEW_TYPE[index] : null;
		if (this.connWrapper!=null && this.connWrapper.isTutorial() && selType != ViewType.CACHE 
				&& selType != ViewType.MONITOR) {
			this.linkCreateStatementGroup.setEnabled(false);
		}
	}

	/**
	 * retrieve the curent view
	 */
	private void retrieve() {
		// Returns without effect if the connection fails or no adapter exists; otherwise the
		// adapter supplies the retrieval thread and getJobName the progress title.
		if (this.connWrapper.getConnProvider().connect()) {			
			IProcessAdapter adapter = connWrapper.getProcessAdapter();
			if (adapter == null) {
				return;
			}

			OSCUserThread thread = adapter.getRetrievalSQLThread(this);
			OSCJobHandler job = new OSCJobHandler(this,
					getJobName(), thread);
			job.setUser(true);
			job.schedule();

		}
	}
	
	/**
	 * getView must not be null here; viewListChanged calls retrieve only for a real view entry.
	 */
	private String getJobName() {
		String title = "";
		View view = getView();	
		if (view.type == ViewType.CACHE) {
			title = OSCUIMessages.PROGRESS_RFSTMTCACHE_RETRIEVESQL;
		} else if (view.type == ViewType.QMF) {
			title = OSCUIMessages.PROGRESS_RFQMF_RETRIEVESQL;
		} else if (view.type == ViewType.QMFHPO) {
			title = OSCUIMessages.PROGRESS_RFQMFHPO_RETRIEVESQL;
		} else if (view.type == ViewType.CATALOG) {
			title = OSCUIMessages.PROGRESS_RFCATALOG_RETRIEVESQL;
		} else if (view.type == ViewType.PLANTABLE) {
			title = OSCUIMessages.VIEWQUERY_VIEW_PROGRESS_SHOW_PLAN_TABLE;
		} else if (view.type == ViewType.STMTTABLE) {
			title = OSCUIMessages.VIEWQUERY_VIEW_PROGRESS_SHOW_STATEMENT_TABLE;
		} else if (view.type == ViewType.FUNCTABLE) {
			title = OSCUIMessages.VIEWQUERY_VIEW_PROGRESS_SHOW_FUNCTION_TABLE;
		} else if(view.type == ViewType.QM) {

			title = OSCUIMessages.VIEWQUERY_VIEW_PROGRESS_SHOW_QUERY_MONITOR;
		} 
		else if(view.type == ViewType.APPLSRC) {	
			title = OSCUIMessages.VIEWQUERY_VIEW_PROGRESS_SHOW_APPLSRC;
		}
		else {
			title = OSCUIMessages.PROGRESS_RFDEFAULT;
		}
		return title;
	}
	
	/**
	 * Initialize the database connection information
	 */
	private void updateConnectionText() {
		// A connection state from the wrapper selects the icon through getImage(int); with no
		// wrapper the not-connected text shows with the -1 icon.
		if (this.connectionContent.isDisposed()) {
			return;
		}
		if (this.connWrapper != null) {
			int status = this.connWrapper.getConnectionState();		
			this.connectionText.setImage(getImage(status));
			this.connectionText.setText(this.connWrapper.getDatabaseDisplayString());
			this.connectionText.layout();
			this.connectionContent.layout();
		} else {
			StringBuilder builder = new StringBuilder();
			builder
					.append(OSCUIMessages.CAPTURE_SQL_DATABASE_NOT_CONNECTED);
			this.connectionText.setText(builder.toString());
			this.connectionText.setImage(getImage(-1));
			this.connectionText.layout();
			this.connectionContent.layout();
		}
	}
	
	/**
	 * Returns the image which indicate the database connection state
	 * @param status - Database connection state
	 * @return Image
	 */
	private Image getImage(int status) {
		// 1 gives connected, 0 disconnected and 2 partial; any other value, including -1 for no
		// wrapper, gives stop.
		if (status == 1) { 
			return ImageEntry.createImage("connected.gif");
		} else if (status == 0) {
			return ImageEntry.createImage("disconnected.gif");
		} else if(status == 2){
			return ImageEntry.createImage("partial.gif");
		} else {
			return ImageEntry.createImage("stop.gif");//$NON-NLS-1$
		}
	}

	/**
	 * Return image for the hyperlink
	 * @param key - Hyperlink name
	 * @return Image
	 */
	private Image getImage(String key) {
		// Matching ignores case; REFRESH and RETRIEVE share an icon, and a key matching nothing,
		// such as the connection link's, falls back to a shared workbench image.
		if (CaptureSQL.NEW.equalsIgnoreCase(key)) {
			return ImageEntry.createImage("new_view.gif");
		} else if (CaptureSQL.SAVE.equalsIgnoreCase(key)) {
			return ImageEntry.createImage("save.gif");
		} else if (CaptureSQL.SAVE_AS.equalsIgnoreCase(key)) {
			return ImageEntry.createImage("save_as_view.gif");
		} else if (CaptureSQL.SAVE_AS.equalsIgnoreCase(key)) {
			return ImageEntry.createImage("save_as_view.gif");
		} else if (CaptureSQL.DELETE.equalsIgnoreCase(key)) {
			return ImageEntry.createImage("delete_view.gif");
		}else if (CaptureSQL.REFRESH.equalsIgnoreCase(key)) {
			return ImageEntry.createImage("Refresh.gif");
		} else if (CaptureSQL.ADD.equalsIgnoreCase(key)) {
			return ImageEntry.createImage("monitoring_start.gif");
		} else if (CaptureSQL.SEARCH.equalsIgnoreCase(key)){
			return ImageEntry.createImage("InMemSearchMenuItem.gif");
		} else if (CaptureSQL.CREATE_STATEMENT_GROUP.equalsIgnoreCase(key)) {
			return ImageEntry.createImage("copy_sql.gif");
		} else if (CaptureSQL.EDIT.equalsIgnoreCase(key)) {
			return ImageEntry.createImage("edit_monitor_profile.gif");
		} else if(CaptureSQL.RETRIEVE.equalsIgnoreCase(key)){
			return ImageEntry.createImage("Refresh.gif");
		} else {
			return PlatformUI.getWorkbench().getSharedImages().getImage(
					"IMG_OBJ_ELEMENTS");
		}
	}

	/**
	 * createLink
	 * 
	 * @param container
	 * @param key
	 * @return ImageHyperlink
	 */
	private ImageHyperlink createLink(Composite container, final String key) {
		// Every link made here sends activation to linkActiveAction, which tells the links apart
		// by label.
		ImageHyperlink link = GUIUtil.createImageHyperlink(this.toolkit, container, key,
				getImage(key));
		link.addHyperlinkListener(new HyperlinkAdapter() {

			public void linkActivated(HyperlinkEvent e) {
				linkActiveAction(e);
			}

		});
		return link;
	}

	private void linkActiveAction(HyperlinkEvent e) {		
		// The label is the message text the link was created with, so it equals one of the
		// constants.
		String key = e.getLabel();
		if (key.equals(CaptureSQL.NEW)) {
			doNewViewAction();
		} else if (key.equals(CaptureSQL.SAVE)) {
			doSaveAction();
		} else if (key.equals(CaptureSQL.SAVE_AS)) {
			doSaveAsAcion();
		} else if (key.equals(CaptureSQL.DELETE)) {
			doDeleteAction();
		} else if (key.equals(CaptureSQL.EDIT)) {
			doShowMenu(key);
		} else if (key.equals(CaptureSQL.REFRESH)) {
			doRefreshAction();
		} else if (key.equals(CaptureSQL.SEARCH)) {
			doSearchAction();
		} else if (key.equals(CaptureSQL.ADD)){	
			// Blank text does nothing; text with several statements is split, and after the user
			// confirms only the first one is added.
			if(sqlText.getText().trim().equals("")){
				return;
			}
			SQL sql = SQLManager.create(sqlText.getText().trim(), null);			
			// A text or file of several statements gives its first one, as the text capture view does.
			InputSQLBreak statements = new InputSQLBreak(sql.getText(), null);
			statements.run();
			if (statements.getResult().size() > 1) {
				if (!MessageDialog.openConfirm(GUIUtil.getShell(), OSCUIMessages.DIALOG_WARNING,
						OSCUIMessages.CAPTURE_INPUT_TEXT_WARNING_MULTIPLE_SQLS))
					return;
				sql = statements.getResult().get(0);
			}
			// Records the combo's display text, so statements added this way carry the source they
			// came from.
			sql.setAttr("VIEW_TYPE", sqlSourceType.getText());						
			doAddAction(sql);			
		}
		else if (key.equals(CaptureSQL.CREATE_STATEMENT_GROUP)) {
			// Reads the first selected row; the link is enabled only after tableSelectionChanged
			// sees a selected SQL row.
			TableItem item = table.getSelection()[0];
			if (item.getData() instanceof SQL) {
				SQL sql = (SQL) item.getData();
				if (sql == null || sql.getText() == null || sql.getText().equals("")) {
					return;
				}
				sql.setAttr("VIEW_TYPE", sqlSourceType.getText());						
				doAddAction(sql);
			}
		} else if(key.equals(CaptureSQL.RETRIEVE)){
			retrieveRelevantQuery();
		} else if (e.widget == connectionText){
			doLinkSelect();
		}
	}

	/**
	 * Do connection link select action
	 */
	private void doLinkSelect() {
				
	}

	/**
	 * Add capture SQL to statement group
	 */
	public void doAddAction(SQL sql) {		
		// Offline uses every workspace project; tutorial connections use projects of the tutorial
		// database type; online connections use projects with the same profile. No project, or a
		// tutorial source other than MONITOR, opens a wizard instead of the project dialog.
		INode inode = null;
		if (this.node != null && this.project != null && this.project.isOpen()) {
			inode = this.node;
		} else if (this.project != null && this.project.isOpen()) {
			inode = this.project;
		}		
		try {
			int index = sqlSourceType.getSelectionIndex();
			IProjectModel[] projects = null;
			if (this.connWrapper == null) { // no connection - offline
				projects = ProjectManager.listWorkspaceProject(true);
				if (projects.length == 0) {
					openNewProjectWizard(sql);
					return;
				}
			} else if (this.connWrapper.isTutorial()){
				projects = GUIUtil.filterProjectByConnection(this.connWrapper.getTutorialDatabase().getType());
				// VIEW_TYPE is read at the combo index taken above, so this branch expects a
				// selected source entry.
				if (projects.length == 0 || !VIEW_TYPE[index].equals(ViewType.MONITOR)){
					openTutorialWizard(sql);
					return;
				} 
			} else{ // has connection
				projects = GUIUtil.filterProjectByConnection(this.connWrapper.getConnProvider().getConnectionProfile());
				if (projects.length == 0) {					
					openNewProjectWizard(sql);
					return;
				}
			}
			ProjectSelectDialog dialog = new ProjectSelectDialog(this.getViewSite().getShell(), inode,
					sql);
			// Tutorial projects stay hidden except for a tutorial connection on the MONITOR
			// source, where only z/OS tutorial projects show.
			dialog.setShowTutorialProject(false);
			if (this.connWrapper == null)
				dialog.setShowTutorialProject(false);
			if (this.connWrapper!= null && this.connWrapper.isTutorial() && VIEW_TYPE[index].equals(ViewType.MONITOR)){ 
				dialog.setShowTutorialProject(true);
				dialog.setShowOnlyZosTutorialProject(true);
				dialog.setTutorialMonitor(true);
			} 
			if (this.connWrapper != null && this.connWrapper.getConnProvider() != null) {
				dialog
						.setConnectionProfile(this.connWrapper
								.getConnProvider().getConnectionProfile());
			}
			dialog.open();

		} catch (Exception e) {
			// Any failure while finding projects or opening the dialog is printed and traced, and
			// the statement is not added.
			e.printStackTrace();
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "doAddAction", //$NON-NLS-1$
						"failed to save View");
			}
		}

	}
	
	private void openTutorialWizard(SQL sql)
	{		
		OETutorialWizard wizard = new OETutorialWizard(ProjectUtil.cloneSQL(sql), this.connWrapper.getType()); 
		WizardDialog dlg = new OSCWizardDialog(this.getViewSite().getShell(), wizard); 
		dlg.open();
	}

	private void openNewProjectWizard(SQL sql)
	{
		OECreationWizard wizard = new OECreationWizard();
		wizard.setWindowTitle(OSCUIMessages.PROJ_SELECT_DIALOG_DIALOG_TITLE);
		wizard.setSql(ProjectUtil.cloneSQL(sql));
		if (this.connWrapper != null && this.connWrapper.getConnProvider() != null) {
			wizard.setConnectionProfile(this.connWrapper
					.getConnProvider().getConnectionProfile());
		}
		WizardDialog dlg = new OSCWizardDialog(GUIUtil.getShell(),
				wizard);

		dlg.open();		
	}

	/**
	 * Do Search link select action
	 */
	private void doSearchAction() {
		// The dialog keeps its last row list and search position between openings, since
		// createTable updates it each time.
		if (getSearchDialogInstance() != null) {
			searchDialog.open();
		}
	}

	/**
	 * doShowMenu
	 * 
	 * @param key
	 */
	private void doShowMenu(String key) {
		// The key is not used; Edit opens the view wizard on the current view at page 0.
		this.showViewWizard(this.getView(), 0);
	}

	/**
	 * Do refresh link select action
	 */
	private void doRefreshAction() {
		this.viewListChanged();
	}

	/**
	 * Do delete link select action
	 */
	private void doDeleteAction() {
		// Deletes from storage and from both caches, then clears the selection so viewListChanged
		// disposes the table; Delete is enabled only for a real, non-predefined view.
		ViewType type = this.getViewType();
		String name = this.viewList.getText();
		String key = type.toString() + VIEWTYPE_PREFIX + name;
		ViewManager.deleteView(type, name);
		this.viewList.remove(name);
		this.viewMap.remove(key);
		this.dirtyMap.remove(key);
		this.viewList.select(-1);
		this.viewList.setText(OSCUIMessages.VIEWQUERY_VIEW_VIEWLIST_DESC);
		this.viewListChanged();
	}

	/**
	 * Do save as action
	 */
	private void doSaveAsAcion() {
		// Column order and widths are synced first so the copy gets what the table shows now; the
		// validator rejects blank names and names already used by stored or unsaved views of the
		// type.
		this.syncViewColumns();
		final View view = this.getView();
		if (view == null)
		{
			return;
		}
		IInputValidator validator = new IInputValidator()
		{

			public String isValid(String text)
			{				
				if (text == null || "".equals(text.trim()))
				{
					String msg = "";
		            OSCMessage message = new OSCMessage("99010203");
		    		try{
		    			msg = ResourceReader.getResource(message);  
		        	}catch (ResourceReaderException e){
		        		if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
		        			GUIUtil.exceptionLogTrace(e, CLASS_NAME, "saveAsView",					//$NON-NLS-1$
		        			"Failed to load message for 99010203");
		        		}  
		        	}
		    		
		      		// If the message cannot be loaded, the empty string is still non-null, and
		      		// InputDialog keeps OK disabled for any non-null result.
		      		return msg;//$NON-NLS-1$					
				}
				text = text.trim();
				boolean exist = checkExist(view.type, text);
				if (exist)
				{
					
					String msg = "";
		            OSCMessage message = new OSCMessage("99010204", new String[]{text});
		    		try{
		    			msg = ResourceReader.getResource(message);  
		        	}catch (ResourceReaderException e){
		        		if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
		        			GUIUtil.exceptionLogTrace(e, CLASS_NAME, "saveAsView",					//$NON-NLS-1$
		        			"Failed to load message for 99010204");
		        		}  
		        	}
		    		
					return msg;  
					  
				}
				// null tells InputDialog the name is valid and enables OK.
				return null;
			}

		};
		InputDialog dialog = new InputDialog(this.getSite().getShell(),
				OSCUIMessages.VIEWQUERY_VIEW_SAVEAS_DLG_TITLE,
				OSCUIMessages.VIEWQUERY_VIEW_SAVEAS_DLG_MSG, null, validator);
		int result = dialog.open();
		
		
		
		if (result == Window.OK)
		{
			String name = dialog.getValue().trim();
			View viewCopied;
			try
			{
				viewCopied = ViewManager.saveAsView(view, name);
			}
			catch (OSCIOException e)
			{
				OSCMessageDialog.showErrorDialog(e);
				return;
			}
			// Inserting at the New View entry's index pushes that entry down, so it stays last and
			// the new name is selected.
			int index = viewList.getItemCount() - 1;
			viewList.add(name, index);
			viewList.select(index);

			ViewType type = this.getViewType();			
			String key = type.toString() + VIEWTYPE_PREFIX + name;
			this.viewMap.put(key, viewCopied);
			this.dirtyMap.put(key, Boolean.FALSE);
			this.updateLinkStatus();
		}
		
	}

	/**
	 * Do save action
	 */
	private void doSaveAction() {
		// Syncs columns, saves the current view and clears its dirty flag; a failed save shows an
		// error and leaves the flag set.
		this.syncViewColumns();
		try
		{    		                               
			ViewManager.saveView(this.getView());
		}
		catch (OSCIOException e)
		{
			OSCMessageDialog.showErrorDialog(e);
			return;
		}
		ViewType type = this.getViewType();
		
		String name = this.viewList.getText();
		String key = type.toString() + VIEWTYPE_PREFIX + name;
		this.dirtyMap.put(key, Boolean.FALSE);
		this.updateLinkStatus();
	}

	/**
	 * Do new action
	 *  
	 */
	private void doNewViewAction() {
		View view = this.createView();
		this.showViewWizard(view, 0);
	}
	
	private void showViewWizard(View view, int pageindex)
	{
		// On OK the view is cached, flagged dirty if modified, added before New View when not
		// listed yet, then either retrieved again or given its new columns; on cancel the previous
		// selection comes back.
		NewViewWizard wizard = new NewViewWizard(view, pageindex, this);
		WizardDialog dlg = new OSCWizardDialog(GUIUtil.getShell(), wizard);
		int result = dlg.open();
		if (result == Window.OK)
		{
			String name = view.name;
			view.newCreated = false;
			ViewType type = this.getViewType();
			String key = type.toString() + VIEWTYPE_PREFIX + name;
			this.viewMap.put(key, view);
			
			// An unmodified view keeps whatever dirty flag it had, and gets none if it never had
			// one.
			if (view.modified)
				this.dirtyMap.put(key, Boolean.TRUE);
			
			if (viewList.indexOf(name) == -1)
			{
				int index = viewList.getItemCount() - 1;
				viewList.add(name, index);
				viewList.select(index);
			}
			if (view.refresh)
			{
				viewListChanged();
			}
			else
			{
				if (view.modified && table != null && !table.isDisposed())
				{
					this.customizeTableColumns(view);
					tableSelectionChanged();
					updateLinkStatus();
				}
			}
		}
		else
		{
			// last may point past the end after deletions, hence the bounds check before
			// selecting.
			if (last >= 0 && last < viewList.getItemCount())
			{
				viewList.select(last);
			}
			if (table != null && !table.isDisposed())
			{
				table.setFocus();
			}
			updateLinkStatus();
		}
	}
	/**
	 * createView
	 * 
	 * @return newly created view.
	 */
	private View createView()
	{
		// Plan-family views start with no filters and the SQLID as qualifier; other types get one
		// "=" condition with an empty value per type condition, and CACHE also takes the SQLID.
		// Tutorial connections clear the qualifier.
		ViewType type = this.getViewType();
		this.setTypeSubsystemVersion(type);
		String[] viewColumns = type.getDefaultViewColumns();
		View view = null;
		if (type == ViewType.PLANTABLE || type == ViewType.STMTTABLE || type==ViewType.FUNCTABLE) {
			view = new View(type, new PlanTableFilterElement[0], new SortColumn[0],
					viewColumns);
			view.qualifier = this.connWrapper.getSqlid();
		}else {		
			Condition[] cons = type.getCondtions();
			Condition[] conditions = new Condition[cons.length];
			for (int i = 0; i < conditions.length; i++) {
				conditions[i] = new Condition(cons[i].getLhs(), "=", "");
			}

			view = new View(type, conditions, new SortColumn[0],
					viewColumns);
			if (type == ViewType.CACHE) {
				view.qualifier = this.connWrapper.getSqlid();
			}
		}
		// Counts up from 1 until the name is free; if the base name with _1 and _2 is taken, the
		// new view gets _3.
		int i = 1;
		String defViewName = OSCUIMessages.VIEWQUERY_VIEW_DEFAULT_VIEWNAME + "_" + i;
		while (checkExist(type, defViewName))
		{
			i++;
			defViewName = OSCUIMessages.VIEWQUERY_VIEW_DEFAULT_VIEWNAME + "_" + i;
		}

		view.name = defViewName;
		view.newCreated = true;
		if (this.connWrapper!=null && this.connWrapper.isTutorial()) {
			view.qualifier = "";
		}
		
		return view;
	}
	/**
	 * Check if the view name already exists
	 * 
	 * @param type
	 *            type of view
	 * @param viewname
	 *            name of the new view
	 * @return - if the name is duplicated, return true. otherwise,return false.
	 */
	@Override
	public boolean checkExist(ViewType type, String viewname)
	{
		// Case-insensitive check against stored names first, then against unsaved dirty views of
		// the same type; for example "view_1" clashes with a stored "View_1".
		String[] names = ViewManager.listViewNames(type);
		boolean exist = false;
		for (String name : names)
		{
			if (viewname.equalsIgnoreCase(name))
			{
				exist = true;
				break;
			}
		}

		if (!exist)
		{
			Iterator<String> iter = dirtyMap.keySet().iterator();
			String typeName = type.toString();
			while (iter.hasNext())
			{
				String key = (String) iter.next();
				String keyType = key
						.substring(0, key.indexOf(VIEWTYPE_PREFIX));
				if (keyType.equals(typeName))
				{
					boolean dirty = ((Boolean) dirtyMap.get(key))
							.booleanValue();
					if (dirty)
					{
						String str = key.substring(key.indexOf(VIEWTYPE_PREFIX) + 1);
						if(viewname.equalsIgnoreCase(str)){
							exist = true;
							break;	
						}
					}
				}
			}
			
		}
		
		return exist;
	}

	/**
	 * The table maybe changed because of the move or resize of the columns
	 * 
	 */
	protected void syncViewColumns()
	{
		// Skips new views and missing tables; columns with width 0 are the ones
		// customizeTableColumns hid, so only visible columns go into the view, in display order.
		View view = this.getView();
		if (view == null || view.newCreated || table == null
				|| table.isDisposed())
			return;

		int[] orders = table.getColumnOrder();
		List list = new ArrayList();
		for (int i = 0; i < orders.length; i++)
		{
			if (table.getColumn(orders[i]).getWidth() > 0)
			{
				list.add(table.getColumn(orders[i]).getData());
			}
		}
		view.viewColumns = (String[]) list.toArray(new String[list.size()]);	
	}

	/**
	 * customizeTableColumns
	 * 
	 * @param view
	 *            view whose columns are shown
	 */
	public void customizeTableColumns(View view) {
		// Visible columns follow the view's order and take the view's width, else the default from
		// createTable, else a packed width; hidden columns get width 0 and go last. For table
		// columns [A,B,C,D] and view [C,A] the order becomes [2,0,1,3].
		if (GUIUtil.isTraceEnabled()) {
			GUIUtil.traceOnly(CLASS_NAME, "customizeTableColumns",
					"Customize columns to show");
		}
		this.doSyncViewColumn = false;
		TableColumn[] cols = table.getColumns();
		List<String> columns = new ArrayList<String>();// used to save all the
														// columns ordered int
														// factory sequence
		String[] viewItems = view.viewColumns;
		List<String> viewColumns = Arrays.asList(viewItems);
		List<String> hideColumns = new ArrayList<String>();
		for (int i = 0; i < cols.length; i++) {
			String name = (String) cols[i].getData();
			columns.add(name);
			if (!viewColumns.contains(name))
				hideColumns.add(name);
		}
		int[] orders = new int[cols.length];
		// Pixel widths set by the view-based createTable; the statement-list createTable stores
		// none, so this is null there.
		int[] lens = (int[]) this.table.getData();
		for (int i = 0; i < viewItems.length; i++) {
			// Each name in the view's column list is expected to be one of the table's columns, as
			// indexOf would give -1 otherwise.
			int index = columns.indexOf(viewItems[i]);
			int value = view.getColumnWidth(viewItems[i]);
			if (value > 0)
			{
				cols[index].setWidth(value);
			}
			else
			{
				// the view has not been saved
				if (lens == null)
				{
					cols[index].pack();
					view.setColumnWidth(viewItems[i], cols[index].getWidth());
				}
				else
				{
					cols[index].setWidth(lens[index]);
					view.setColumnWidth(viewItems[i], lens[index]);
				}
			}
			orders[i] = index;
		}
		int len = viewItems.length;
		for (int i = 0; i < hideColumns.size(); i++) {
			int index = columns.indexOf(hideColumns.get(i));
			cols[index].setWidth(0);
			orders[len + i] = index;
		}
		table.setColumnOrder(orders);
		table.setFocus();
		this.doSyncViewColumn = true;
	}

	/**
	 * Update link status and layout
	 */
	private void updateLinkStatus() {
		// Skipped while lockView has disabled the form; otherwise New needs a selected source, and
		// every other link needs a real view entry.
		if(!this.form.isEnabled()){
			return;
		}
		boolean b = this.sqlSourceType != null
				&& this.sqlSourceType.isEnabled()
				&& this.sqlSourceType.getSelectionIndex() != -1;
		this.linkNew.setEnabled(b);
		this.dirtyLabel.setEnabled(b);
		int index = this.viewList.getSelectionIndex();
		if ((this.sqlSourceType != null && !this.sqlSourceType.isEnabled()) || !viewList.isEnabled() || index == -1
				|| index == viewList.getItemCount() - 1) {
			this.dirtyLabel.setText("");
			this.linkSave.setEnabled(false);
			this.linkSaveAs.setEnabled(false);
			this.linkDelete.setEnabled(false);
			this.linkEdit.setEnabled(false);
			this.linkRefresh.setEnabled(false);
		} else {
			ViewType type = this.getViewType();
			View view = this.getView();
			String name = view.name;
			String key = type.toString() + VIEWTYPE_PREFIX + name;
			// Needs a dirty entry for the current view's key; getView adds one when it loads a
			// view from storage.
			boolean dirty = ((Boolean) this.dirtyMap.get(key)).booleanValue();
			this.linkSave.setEnabled(dirty);
			if (dirty) {
				this.dirtyLabel.setText("*");
			} else {
				this.dirtyLabel.setText("");
			}
			this.linkSaveAs.setEnabled(true);
			this.linkDelete.setEnabled(!view.predefined);
			this.linkEdit.setEnabled(true);
			// Refresh is enabled only with a wrapper whose isV8cm() is false.
			this.linkRefresh.setEnabled(this.connWrapper != null ? !this.connWrapper.isV8cm() : false);
		}
	}

	public void setFocus()
	{
		StackLayout querylayout = (StackLayout) queryStackContainer.getLayout();
		// The category frame is refreshed each time the view gets focus while it is on top.
		boolean catagoryOnTop = categoryFrame.getParent().equals(querylayout.topControl);
		if (catagoryOnTop)
		{
			categoryFrame.refresh();
		}

	}

	public ConnectionWrapper getConnWrapper()
	{
		return connWrapper;
	}
	
	/**
	 * 	Set database connection info.
	 * @param connInfo - Database connection info.
	 */
	public void setConnInfo(ConnectionInfo connInfo) {
		// A null argument keeps the current connection; otherwise the listener moves from the old
		// profile to the new wrapper's profile.
		if(connInfo == null){
			return;
		}
		if(this.connWrapper != null && !this.connWrapper.isTutorial()){
			this.connWrapper.getConnProvider().getConnectionProfile().removePropertySetListener(propertySetListener);
		}
		this.connWrapper = new ConnectionWrapper(connInfo);
		if (this.connWrapper != null)
		{
			this.connWrapper.getConnProvider().getConnectionProfile().addPropertySetListener(propertySetListener);
		}
		this.updateConnectionText();
	}

	private void setTypeSubsystemVersion(ViewType type){
	}
	
	/**
	 * Opens a tutorial or a normal SQL dialog for an SQL row; a map row only enables the Retrieve
	 * link.
	 */
	private void showSQLDialog() {
		TableItem item = table.getSelection()[0];
		if (item.getData() instanceof SQL) {
			SQL sql = (SQL) item.getData();
			if (sql == null || sql.getText() == null || sql.getText().equals(""))
				return;
			if (this.connWrapper != null && this.connWrapper.isTutorial()) {
				TutorialSQLDialog dialog = new TutorialSQLDialog(this
						.getViewSite().getShell(), sql);
				dialog.open();
			}else {
				SQLDialog dialog = new SQLDialog(this
						.getViewSite().getShell(), sql, this);
				dialog.open();
			}	 
		} else if (item.getData() instanceof HashMap) {
			linkSearch.setEnabled(true);
		}
	}
	
	/**
	 * createTable
	 * 
	 * @param view
	 *            view whose columns are shown
	 * @param notAll
	 *            whether the result was cut at the view limit
	 * @param result
	 *            rows to show
	 * @param lens
	 *            column widths in characters
	 */
	public void createTable(View view, boolean notAll, final List result, int[] lens) {
		// Builds a virtual, single-select table with every column of the view type, converts the
		// given character widths to pixels, then lets customizeTableColumns hide and order columns
		// by the view; the search dialog, row-opening listeners and sort listeners are attached
		// here.
		String msg = "";
		if (notAll) {
			OSCMessage message = new OSCMessage("99010209", new String[]{String.valueOf(view.limit)});
    		try{
    			msg = ResourceReader.getResource(message);  
        	}catch (ResourceReaderException e){
        		if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
        			GUIUtil.exceptionLogTrace(e, CLASS_NAME, "createTable",					//$NON-NLS-1$
        			"Failed to load message for 99010202");
        		}  
        	}	
		} else {	
			OSCMessage message = new OSCMessage("99010201", new String[]{String.valueOf(result.size())});
    		try{
    			msg = ResourceReader.getResource(message);  
        	}catch (ResourceReaderException e){
        		if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
        			GUIUtil.exceptionLogTrace(e, CLASS_NAME, "createTable",					//$NON-NLS-1$
        			"Failed to load message for 99010201");
        		}  
        	}
		}	
		tableLimit = this.toolkit.createLabel(tableComposite, msg, SWT.WRAP);
		GridData data = new GridData();
		data.widthHint = 700;
		tableLimit.setLayoutData(data);
		
		tableViewer = new TableViewer(tableComposite, SWT.VIRTUAL | SWT.FULL_SELECTION | SWT.BORDER
				| SWT.H_SCROLL | SWT.V_SCROLL | SWT.SINGLE);
		table = tableViewer.getTable();
		
		
		// The search dialog gets this table and row list, which also resets its search position.
		notifySearchDialog(table, result);
		
		table.setToolTipText("");

		this.table.addMouseListener(new MouseAdapter() {

			public void mouseDoubleClick(MouseEvent e) {
				 if (table.getSelectionCount() > 0) {	
					 showSQLDialog();
				 }	 
			}

		});
		this.table.addKeyListener(new KeyListener() {

			public void keyPressed(KeyEvent e) {
				if (e.character == SWT.CR && table.getSelectionCount() > 0) {				
					showSQLDialog();
				}
			}

			public void keyReleased(KeyEvent e) {

			}

		});
		// add listener which the GUI is scrolled, the table should forced to redraw to fix some redraw issue
		tableSelectListener = new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				table.setBounds(table.getBounds());
			}
		};
		// tableSelectListener is kept in a field so disposeContent can remove it from the form's
		// scroll bars.
		form.getVerticalBar().addSelectionListener(tableSelectListener);
		form.getHorizontalBar().addSelectionListener(tableSelectListener);
		
		this.table.setHeaderVisible(true);
		this.table.setLinesVisible(true);

		String[] columns_tooltips = view.type.getViewColumnsTooltips();
		String[] columns = view.type.getViewColumns();
		for (int i = 0; i < columns.length; i++) {
			final TableColumn column = new TableColumn(this.table, SWT.NONE);
			column.setText(columns[i]);
			column.setToolTipText((String) columns_tooltips[i]);
			
			column.setMoveable(true);					
			// Each column's data holds its name, which customizeTableColumns and syncViewColumns
			// use to match view columns.
			column.setData(columns[i]);
		}	
		for (int i = 0; i < lens.length; i++) {
			// Widths are capped at 259 characters, then two characters and 20 pixels are added; a
			// 300-character column becomes the pixel width of 261 characters plus 20.
			if (lens[i] > 259) {
				lens[i] = 259;
			}
			lens[i] = GUIUtil.convertWidthInCharsToPixels(lens[i] + 2,
					table) + 20;
		}
		// Stored as the table's plain data, which customizeTableColumns reads as default widths;
		// the rows go under the RESULT key.
		this.table.setData(lens);
		this.table.setData("RESULT", result);
		data = new GridData(GridData.FILL_BOTH);
		data.grabExcessVerticalSpace = true;
		data.heightHint = 350;
		table.setLayoutData(data);
		
		this.table.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent event) {
				tableSelectionChanged();
			}

		});
		this.hookRightClickMenu();
		tableViewer.setLabelProvider(new ITableLabelProvider() {

			public void removeListener(ILabelProviderListener listener) {

			}

			public boolean isLabelProperty(Object element, String property) {
				return false;
			}

			public void dispose() {

			}

			public void addListener(ILabelProviderListener listener) {

			}

			public String getColumnText(Object element, int columnIndex) {
				if (element instanceof SQL) {
					SQL sql = (SQL) element;
					String name = table.getColumn(columnIndex).getText();
					// The header text is used as the attribute name, so SQL rows show the
					// attribute matching each column.
					return SQLUtil.getAttrInString(sql, name);
				}else if (element instanceof HashMap) {
					HashMap map = (HashMap) element;
					// Map rows are looked up by the header text; a missing value shows as an empty
					// cell.
					Object value = map.get(table.getColumn(columnIndex).getText());
					String text = "";
					if (value!=null) {
						text = value.toString();
					}
					return text;
				} else{
					return "";
				}
			}

			public Image getColumnImage(Object element, int columnIndex) {
				return null;
			}

		});

		tableViewer.setContentProvider(new ILazyContentProvider() {

			public void inputChanged(Viewer tableViewer, Object oldInput,
					Object newInput) {

			}

			public void dispose() {

			}

			// With SWT.VIRTUAL the table asks for rows as they become visible; the bounds check
			// ignores indexes outside the current list.
			public void updateElement(int index) {
				List result = (List) table.getData("RESULT");
				if (index >= 0 && index < result.size()) {
					tableViewer.replace(result.get(index), index);
				}

			}

		});
		tableViewer.setItemCount(result.size());
		// getView must return the view for this table; customizeTableColumns reads its column
		// list.
		this.customizeTableColumns(this.getView());
		TableColumn[] cs = table.getColumns();
		final SQLViewerComparator comparator = new SQLViewerComparator();
		for (int i = 0; i < cs.length; i++) {
			final TableColumn column = cs[i];
			column.addControlListener(new ControlListener() {

				public void controlMoved(ControlEvent e) {
					// The view is flagged dirty first, so the sync below changes the cached view
					// rather than one reloaded from storage.
					ViewType type = VIEW_TYPE[sqlSourceType.getSelectionIndex()];
					String key = type.toString() + VIEWTYPE_PREFIX
							+ getView().name;
					dirtyMap.put(key, Boolean.TRUE);
					if (doSyncViewColumn)
						syncViewColumns();
					updateLinkStatus();
				}

				public void controlResized(ControlEvent e) {
					TableColumn tc = (TableColumn) e.widget;
					View current = getView();
					// Resizing stores the width in the view under the header text and marks the
					// view dirty, so Save is enabled.
					current.setColumnWidth(tc.getText(), tc.getWidth());
					ViewType type = VIEW_TYPE[sqlSourceType.getSelectionIndex()];
					String key = type.toString() + VIEWTYPE_PREFIX
							+ current.name;
					dirtyMap.put(key, Boolean.TRUE);
					updateLinkStatus();
				}

			});
			column.addSelectionListener(new SelectionAdapter() {

				public void widgetSelected(SelectionEvent e) {
					// The comparator's ascending flag after setColumn decides the arrow; the row
					// list is sorted in place, and the item count and refresh make the table ask
					// for every row again.
					comparator.setColumn(column.getText());
					table.setSortColumn(column);
					if (comparator.ascending) {
						table.setSortDirection(SWT.UP);
					} else {
						table.setSortDirection(SWT.DOWN);
					}
					List rs = (List) table.getData("RESULT");
					Collections.sort(rs, comparator);
					table.setData("RESULT", rs);
					tableViewer.setItemCount(rs.size());
					tableViewer.refresh();
				}

			});
		}	
		// Search is enabled only for non-plan sources with rows; plan-family tables use Retrieve,
		// which waits for a row selection.
		boolean isPlanTable = createQueryToolLinks(this.queryTableToolPanel);
		this.linkSearch.setEnabled(result.size() > 0 && !isPlanTable);
		this.querySection.layout(true, true);				
	}
	
	/**
	 * A SearchDialog needs an enclosing CaptureSQL, so the first call creates a spare instance
	 * that is never shown; later calls return the same dialog.
	 */
	public static SearchDialog getSearchDialogInstance() {
		if (searchDialog == null) {
			searchDialog = (new CaptureSQL()).new SearchDialog(GUIUtil
					.getShell());
		}
		return searchDialog;
	}
	
	private void notifySearchDialog(Table table, List<SQL> result){
		if (getSearchDialogInstance() != null) {
			getSearchDialogInstance().setSqlList(result);
			searchDialog.setTable(table);
		}
	}
	/**
	 * Add the right click menu for the result table
	 */
	protected void hookRightClickMenu()
	{

	}
	
	/**
	 * Create query table for the given statements
	 * 
	 * @param result
	 *            statements to show
	 */
	public void createTable(final List<SQL> result) {
		// Lists statements with two fixed columns, STMT_NO (100 pixels) and STMT_TEXT (580
		// pixels), with no saved view, no width data and no scroll redraw listener.
		String msg = OSCUIMessages.CAPTURE_SQL_ROW_NUMBER + result.size() + OSCUIMessages.CAPTURE_SQL_PERIOD;
		tableLimit = this.toolkit.createLabel(tableComposite, msg);
		tableViewer = new TableViewer(tableComposite, SWT.VIRTUAL | SWT.FULL_SELECTION | SWT.BORDER
				| SWT.H_SCROLL | SWT.V_SCROLL | SWT.SINGLE);
		table = tableViewer.getTable();
		
		notifySearchDialog(table, result);
		this.table.addMouseListener(new MouseAdapter() {

			public void mouseDoubleClick(MouseEvent e) {
				 if (table.getSelectionCount() > 0) {	
					 showSQLDialog();
				 }	 
			}

		});
		this.table.addKeyListener(new KeyListener() {

			public void keyPressed(KeyEvent e) {
				if (e.character == SWT.CR && table.getSelectionCount() > 0) {				
					showSQLDialog();
				}
			}

			public void keyReleased(KeyEvent e) {

			}

		});
		this.table.setHeaderVisible(true);
		this.table.setLinesVisible(true);
		final TableColumn column1 = new TableColumn(this.table, SWT.NONE);
		column1.setText("STMT_NO");
		column1.setMoveable(true);
		column1.setData("STMT_NO");
		column1.setWidth(100);
		final TableColumn column2 = new TableColumn(this.table, SWT.NONE);
		column2.setText("STMT_TEXT");
		column2.setMoveable(true);
		column2.setData("STMT_TEXT");
		column2.setWidth(580);
		this.table.setData("RESULT", result);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		table.setLayoutData(data);
		
		this.table.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent event) {
				tableSelectionChanged();
			}

		});
		this.hookRightClickMenu();
		// The counter restarts for each table; numbers come from the order rows are first drawn,
		// not from list order.
		stmt_no = 0;
		tableViewer.setLabelProvider(new ITableLabelProvider() {

			public void removeListener(ILabelProviderListener listener) {

			}

			public boolean isLabelProperty(Object element, String property) {
				return false;
			}

			public void dispose() {

			}

			public void addListener(ILabelProviderListener listener) {

			}

			public String getColumnText(Object element, int columnIndex) {
				if (element instanceof SQL) {
					SQL sql = (SQL) element;
					String name = table.getColumn(columnIndex).getText();
					if (name.equals("STMT_NO")) {
						// instid, when present, becomes the statement number; otherwise the next
						// counter value is stored on the SQL, so the number stays put across
						// redraws and sorts.
						if (sql.getAttr("instid") !=null && sql.getAttr("STMT_NO") == null) {
							sql.setAttr("STMT_NO", sql.getAttr("instid"));
						} 
						if (sql.getAttr("STMT_NO") == null) {
							sql.setAttr("STMT_NO", stmt_no++);
						}
					}				
					return SQLUtil.getAttrInString(sql, name);
				}else if (element instanceof HashMap) {
					HashMap map = (HashMap) element;
					Object value = map.get(table.getColumn(columnIndex).getText());
					String text = "";
					if (value!=null) {
						text = value.toString();
					}
					return text;
				} else{
					return "";
				}
			}

			public Image getColumnImage(Object element, int columnIndex) {
				return null;
			}

		});

		tableViewer.setContentProvider(new ILazyContentProvider() {

			public void inputChanged(Viewer tableViewer, Object oldInput,
					Object newInput) {

			}

			public void dispose() {

			}

			public void updateElement(int index) {
				List result = (List) table.getData("RESULT");
				if (index >= 0 && index < result.size()) {
					tableViewer.replace(result.get(index), index);
				}

			}

		});
		tableViewer.setItemCount(result.size());
		table.setFocus();		
		TableColumn[] cs = table.getColumns();
		final SQLViewerComparator comparator = new SQLViewerComparator();
		for (int i = 0; i < cs.length; i++) {
			final TableColumn col = cs[i];
			col.addSelectionListener(new SelectionAdapter() {

				public void widgetSelected(SelectionEvent e) {
					comparator.setColumn(col.getText());
					table.setSortColumn(col);
					if (comparator.ascending) {
						table.setSortDirection(SWT.UP);
					} else {
						table.setSortDirection(SWT.DOWN);
					}
					
					List rs = (List) table.getData("RESULT");
					Collections.sort(rs, comparator);
					table.setData("RESULT", rs);
					tableViewer.setItemCount(rs.size());
					tableViewer.refresh();
				}

			});
		}
		// The returned flag is not used; Search is enabled whenever there are rows.
		createQueryToolLinks(this.queryTableToolPanel);
		this.linkSearch.setEnabled(result.size() > 0);
		this.querySection.layout(true, true);
	}
	
	/**
	 * Job body for retrieveRelevantQuery: connects, asks PlanTablesViewer for the statement behind
	 * the selected row's map and stores it in the view, an empty SQL when none is found.
	 */
	class RetrieveRelevantQueryThread extends OSCUserThread{
		private CaptureSQL view;
		private HashMap map;
		
		public RetrieveRelevantQueryThread(CaptureSQL tab, HashMap hm){
			view = tab;
			map = hm;
		}
		
		public void run() {
			if (!connWrapper.getConnProvider().connect()) {			
				 return;
			}	
			
			SQL sql = PlanTablesViewer.getSQL(connWrapper.getConnProvider().getConnection(), map);
			   			
			if (sql == null){
					sql = SQLManager.create("", new HashMap() );
			}	
			// Written on the job thread and read by the UI runnable only after job.join, so the
			// value is in place when it is read.
			view.selectedSQL = sql;
			
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
				}
			});	
			this.getCaller().notify(new Notification());
		}

	}
	
	/**
	 * Casts the row data to SQL, so it suits only tables whose rows are SQL objects.
	 */
	protected SQL getSQL() {
		if (table == null || table.isDisposed())
			return null;
		int index = table.getSelectionIndex();
		if (index != -1) {
			return (SQL) table.getItem(index).getData();
		}
		return null;
	}
	
	/**
	 * showCaptureSQL
	 * Activate CaptureSQL View for tuning
	 */
	public static void showCaptureSQL(ConnectionInfo info,
			String source, List<SQL> sqls, Properties captureProps) {		
		// A single statement skips the view: it goes to a new-project wizard when info is given
		// and no project shares its profile, and to the project selection dialog otherwise.
		if (sqls != null && sqls.size() == 1)
		{
			IProjectModel projects[] = ProjectManager.listWorkspaceProject(true);
			if (info != null)
			{
				ArrayList<String> projNames = new ArrayList<String>();
				for (IProjectModel proj : projects)
				{
					// Projects match on the connection profile's instance ID.
					if (proj.getConnectionProfile() != null
							&& proj.getConnectionProfile().getInstanceID().equals(
									info.getConnectionProfile().getInstanceID()))
					{
						projNames.add(proj.getName());
					}
				}
				if (projNames.size() == 0)
				{
					OECreationWizard wizard = new OECreationWizard();
					wizard.setWindowTitle(OSCUIMessages.PROJ_SELECT_DIALOG_DIALOG_TITLE);
					wizard.setSql(sqls.get(0));
					wizard.setConnectionProfile(info.getConnectionProfile());
		
					WizardDialog dlg = new OSCWizardDialog(GUIUtil.getShell(),
							wizard);
		
					dlg.open(); 
		
					return;
				}
			}
			ProjectSelectDialog dialog = new ProjectSelectDialog(GUIUtil.getShell(), null, sqls.get(0));
			if(info != null){
				dialog.setConnectionProfile(info.getConnectionProfile());
			}
			// Any exception from opening the dialog is swallowed.
			try {
				dialog.open();
			} catch (Exception e) {
			}
			return;		
		}		
		IViewPart view = null;
		try{
			view = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
			.getActivePage().showView(CaptureSQL.ID); 
		}catch (Exception e)
		{
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME,
						"showCaptureSQL(ConnectionInfo info, String source,List<SQL> sqls, Properties captureProps)", "failed to show Capture SQL for "
								+ "tuning view.");
			}
		}
		
		// Resets the view for a fresh capture: the connection is replaced when info is not null,
		// the project and node are cleared, the source is appended and selected, and old content
		// is removed before the new table is built.
		if(view != null && view instanceof CaptureSQL){
			CaptureSQL captureSQL = (CaptureSQL)view;			
			captureSQL.setConnInfo(info);
			captureSQL.setProject(null);
			captureSQL.setNode(null); 
			captureSQL.initSourceType();
			captureSQL.setSourceText(source);
			captureSQL.disposeContent();						
			captureSQL.restoreTopLayout();	
			if (captureSQL.isClear()){
				captureSQL.restoreBelowLayout(captureSQL.tableFrame);
				captureSQL.setClear(false);
			}
			captureSQL.setSqls(sqls);
			// Recording the source lets sourceTypeChanged recognise and remove the appended entry
			// later.
			captureSQL.setSourceType(source);			
			if (sqls != null) {
				captureSQL.createTable(sqls);
			}
			ViewUtil.activeView(captureSQL);
		}			
	}
	
	/**
	 * showCaptureSQL 
	 * Activate CaptureSQL View for project statement group
	 * 
	 */
	public static void showCaptureSQL(IProjectModel projModel) {
		// Points the view at the project and its connection, then clears all stacks so the user
		// starts by choosing a source.
		IViewPart view = ViewUtil.showViewPartbyID(CaptureSQL.ID);
		if (view != null && view instanceof CaptureSQL) {
			CaptureSQL captureSQL = (CaptureSQL) view;
			captureSQL.setProject(projModel);
			captureSQL.setConnInfo(new ProjectConnectionProvider(projModel)
					.getConnectionInfo());
			captureSQL.initSourceType();		
			captureSQL.disposeContent();
			captureSQL.restoreProjectLayout();
			ViewUtil.activeView(captureSQL);
		}
	}

	/**
	 * showCaptureSQL
	 * Activate CaptureSQL View
	 */
	public static void showCaptureSQL(INode node) {
		// The node must be a project, a statement group or a statement; demo projects keep the
		// current connection.
		IProjectModel projectModel = null;
		IStatementGroup group = null;
		IStatement statement = null;
		if (node instanceof IProjectModel) {
			projectModel = (IProjectModel) node;
		} else if (node instanceof IStatementGroup) {
			group = (IStatementGroup) node;
			projectModel = group.getParent();
		} else if (node instanceof IStatement) {
			statement = (IStatement) node;
			group = statement.getParent();
			projectModel = group.getParent();
		}

		IViewPart view = null;
		try{
			view = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
			.getActivePage().showView(CaptureSQL.ID); 
		}catch (Exception e)
		{
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME,
						"showCaptureSQL(INode node)", "failed to show capture sql for "
								+ "tuning view");
			}
		}
	
		if (view != null && view instanceof CaptureSQL) {
			CaptureSQL captureSQL = (CaptureSQL) view;
			captureSQL.setProject(projectModel);
			captureSQL.setNode(node);
			if (!projectModel.isDemo()){
				captureSQL.setConnInfo(new ProjectConnectionProvider(projectModel)
					.getConnectionInfo());
            }
			captureSQL.initSourceType();		
			captureSQL.disposeContent();
			captureSQL.restoreProjectLayout();
			ViewUtil.activeView(captureSQL);
		}
	}
	
	/**
	 * Clears all three stacks, then hides the trace controls and unchecks the checkbox.
	 */
	private void restoreProjectLayout(){
		StackLayout sourcelayoutLeft = (StackLayout)panelSourceLeftBottom.getLayout();
		StackLayout sourcelayout = (StackLayout)panelSourceRightBottom.getLayout();
		StackLayout querylayout = (StackLayout)queryStackContainer.getLayout();		
		sourcelayout.topControl = null;
		querylayout.topControl = null;
		sourcelayoutLeft.topControl = null;
		panelSourceLeftBottom.layout();
		panelSourceRightBottom.layout();
		queryStackContainer.layout();	
		this.enableCacheTraceBtn.setVisible(false);
		this.disableCacheTraceBtn.setVisible(false);
		this.disableWhenFinishChBox.setVisible(false);
		this.disableWhenFinishChBox.setSelection(false);
	}
	
	/**
	 * Clears the source stacks and shows the table frame in the query area.
	 */
	private void restoreCaptureLayout(){
		StackLayout sourcelayoutLeft = (StackLayout)panelSourceLeftBottom.getLayout();
		StackLayout sourcelayout = (StackLayout)panelSourceRightBottom.getLayout();		
		StackLayout querylayout = (StackLayout)queryStackContainer.getLayout();
		
		sourcelayout.topControl = null;
		sourcelayoutLeft.topControl = null;
		querylayout.topControl = tableFrame;
		panelSourceLeftBottom.layout();
		panelSourceRightBottom.layout();
		queryStackContainer.layout();
	}
	
	/**
	 * Clears only the two source stacks and leaves the query area as it is.
	 */
	private void restoreTopLayout() {
		StackLayout sourcelayoutLeft = (StackLayout) panelSourceLeftBottom
				.getLayout();
		StackLayout sourcelayout = (StackLayout) panelSourceRightBottom
				.getLayout();		
		sourcelayout.topControl = null;
		sourcelayoutLeft.topControl = null;
		panelSourceLeftBottom.layout();
		panelSourceRightBottom.layout();
	}
	
	/**
	 * Puts c on top and lays the stack out again.
	 */
	private void restoreBelowLayout(Composite c){
		StackLayout querylayout = (StackLayout)queryStackContainer.getLayout();
		if (querylayout.topControl == null || querylayout.topControl != c) {
			querylayout.topControl = c;
			queryStackContainer.layout();
		}
		queryStackContainer.layout();
	}	
	
	public IProjectModel getProject()
	{
		return project;
	}
	
	public void setProject(IProjectModel project)
	{
		this.project = project;
	}

	public void setNode(INode node)
	{
		this.node = node;
	}

	public INode getNode()
	{
		return node;
	}
	
	public boolean isClear() {
		return clear;
	}

	public void setSqls(List<SQL> sqls) {
		this.sqls = sqls;
	}
	
	public void setSourceType(String sourceType){
		this.sourceType = sourceType;
	}
	
	/**
	 * Disables the whole form and adds the busy suffix to the part name on the UI thread;
	 * updateLinkStatus returns early while the form is disabled.
	 */
	public void lockView() {

		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {

			public void run() {
				form.setEnabled(false);
				setPartName(getPartName() + " " + OSCUIMessages.PROJVIEW_BUSY);
			}
		});
	}

	@Override
	public void showBusy(boolean busy) {
		if (busy) {
			lockView();
		} else {
			unlockView();
		}
	}

	/**
	 * Enables the form and cuts the part name at the first busy suffix, so a name locked twice
	 * loses both suffixes.
	 */
	public void unlockView() {
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {

			public void run() {
				form.setEnabled(true);
				if (getPartName().indexOf(
						" " + OSCUIMessages.PROJVIEW_BUSY) >= 0) {
					setPartName(getPartName().substring(0,
							getPartName().indexOf(
									" " + OSCUIMessages.PROJVIEW_BUSY)));
				}
			}
		});
	}

	/**
	 * Find dialog over the row list of the latest table; searchIndex marks where the next search
	 * starts, moving past each match and back to 0 when nothing more is found.
	 */
	public class SearchDialog extends Dialog {

		private Text txWord;

		private Button chCaseSensitive;

		private CLabel lbStatus;

		private Button chRegular;

		private Button btnFindNext;

		private java.util.List<SQL> sqlList;

		private int searchIndex = 0;
		
		private Table table;

		protected SearchDialog(Shell parentShell) {
			super(parentShell);
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
		 */
		protected Control createDialogArea(Composite parent) {
			getShell().setText(OSCUIMessages.VIEWQUERY_VIEW_SEARCHDLG_TITLE);
			Composite compTop = new Composite(parent, SWT.NONE);
			compTop.setLayout(new GridLayout(1, false));
			GridData gridData = new GridData(GridData.FILL_BOTH);
			gridData.heightHint = 100;
			gridData.widthHint = 600;
			compTop.setLayoutData(gridData);

			// data part
			GridLayout gridLayout = new GridLayout();
			gridLayout.numColumns = 2;
			gridLayout.marginHeight = 15;
			gridLayout.marginWidth = 10;
			compTop.setLayout(gridLayout);

			Label label = new Label(compTop, SWT.NONE);
			gridData = new GridData();
			gridData.horizontalSpan = 2;
			label.setLayoutData(gridData);
			label.setText(OSCUIMessages.VIEWQUERY_VIEW_SEARCHDLG_DESC);

			txWord = new Text(compTop, SWT.BORDER);
			gridData = new GridData();
			gridData.grabExcessHorizontalSpace = true;
			gridData.horizontalAlignment = GridData.FILL;
			txWord.setLayoutData(gridData);
			txWord.addModifyListener(new ModifyListener() {

				public void modifyText(ModifyEvent e) {
					validateRegex();
				}
			});

			chCaseSensitive = new Button(compTop, SWT.CHECK);
			chCaseSensitive
					.setText(OSCUIMessages.VIEWQUERY_VIEW_SEARCHDLG_CASESENSITIVE);

			lbStatus = new CLabel(compTop, SWT.NONE);
			lbStatus.setText(OSCUIMessages.VIEWQUERY_VIEW_SEARCHDLG_STATUS_LABEL);
			lbStatus.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

			chRegular = new Button(compTop, SWT.CHECK);
			chRegular.setText(OSCUIMessages.VIEWQUERY_VIEW_SEARCHDLG_REGULAR);

			return compTop;
		}

		/**
		 * Find Next is enabled only for non-blank text; when the regex box is checked, an invalid
		 * pattern shows its description in red.
		 */
		private void validateRegex() {
			String text = txWord.getText().trim();
			if (text == null || text.trim().equals("")) {
				btnFindNext.setEnabled(false);
			} else {
				btnFindNext.setEnabled(true);
			}
			if (chRegular.getSelection()) {
				try {
					GUIUtil.validateRegex(txWord.getText());
				} catch (PatternSyntaxException e) {
					this.statusMessage(true, e.getDescription());
					return;
				}
				this.statusMessage(false, "");
			}
		}

		private void statusMessage(boolean error, String message) {
			lbStatus.setText(message);
			if (error)
				lbStatus.setForeground(ImageEntry.COLOR_RED);
			else
				lbStatus.setForeground(null);
		}

		protected void createButtonsForButtonBar(Composite parent) {

			// Id 10 is neither OK nor Cancel, so Dialog.buttonPressed does nothing for it and the
			// dialog stays open between searches.
			btnFindNext = createButton(parent, 10,
					OSCUIMessages.VIEWQUERY_VIEW_SEARCHDLG_BUTTON_FIND_NEXT, true);
			btnFindNext.setEnabled(false);
			btnFindNext.addSelectionListener(new SelectionAdapter() {

				public void widgetSelected(SelectionEvent e) {

					if (sqlList == null || sqlList.isEmpty()) {
						showNotFindWarning();
						return;
					}
					if ("".equals(txWord.getText().trim()))
						return;
					// Column sorts reorder this same list in place, so list indexes still match
					// table rows; the Search link is off for plan-family tables, whose rows are
					// maps.
					for (int i = searchIndex; i < sqlList.size(); i++) {

						SQL sql = (SQL) sqlList.get(i);
						Pattern pattern = PatternConstructor.createPattern(txWord.getText().trim(),
								chCaseSensitive.getSelection(), 
								chRegular.getSelection());
						Matcher matcher = pattern.matcher(sql.getText());
						if (matcher.find()) { 
							searchIndex = i + 1;
							// The loop index is copied into a one-element final array so the
							// runnable can read it.
							final int[] indexs = new int[1];
							indexs[0]=i;
							Display.getDefault().syncExec(
									new Runnable(){
										public void run(){
											if (table != null) {
												table.select(indexs[0]);
												table.setTopIndex(indexs[0]);											
												table.redraw();
											}
										}										
									});						
							return;
						}
					}
					// Reaching the end shows a notice and restarts the next search from the first
					// row.
					showNotFindWarning();
					searchIndex = 0;
					
				}
				
				private void showNotFindWarning(){
					MessageDialog.openInformation(GUIUtil.getShell(), OSCUIMessages.VIEWQUERY_VIEW_SEARCHDLG_TITLE, OSCUIMessages.VIEWQUERY_VIEW_SEARCHDLG_WARNING);
				}
			});

			createButton(parent, IDialogConstants.CANCEL_ID,
					IDialogConstants.CANCEL_LABEL, false);
		}

		/**
		 * A new list always restarts the search at row 0.
		 */
		public void setSqlList(java.util.List<SQL> sqlList) {
			this.sqlList = sqlList;
			searchIndex = 0;
		}
		
		public void setTable(Table table) {
			this.table = table;
		}

		public int getSearchIndex() {
			return searchIndex;
		}

		public void setSearchIndex(int searchIndex) {
			this.searchIndex = searchIndex;
		}
	}
	
	/**
	 * Returns null with no wrapper or provider.
	 */
	@Override
	public Connection getConnection()
	{
		if(this.connWrapper != null && this.connWrapper.getConnProvider() != null)
		{
			return this.connWrapper.getConnProvider().getConnection();
		}
		return null;
	}

	@Override
	/**
	 * Hides the cache trace buttons when neither enabling nor disabling applies (only other
	 * traces are active).
	 */
	public void hideCacheTraceOptions()
	{
		this.enableCacheTraceBtn.setVisible(false);
		this.disableCacheTraceBtn.setVisible(false);
		this.disableWhenFinishChBox.setVisible(false);
	}

	public Button getDisableButton()
	{
		return this.disableCacheTraceBtn;
	}

	@Override
	public Button getEnableButton()
	{
		return this.enableCacheTraceBtn;
	}

	@Override
	public Control getDisableWhenFinishBtn()
	{
		return this.disableWhenFinishChBox;
	}

	/**
	 * The source panels come in left/right pairs; each source type sets one frame from each pair
	 * on the two bottom stacks together.
	 */
	private Composite panelSourceLeft, panelSourceRight, panelSourceLeftBottom, panelSourceRightBottom, viewListFrameLeft, fileFrameLeft,
	xmlFileFrameLeft, perchTextFrameLeft;
	
	private SelectionListener tableSelectListener;

	private Text xmlFile;
	
}
