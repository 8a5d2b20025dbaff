/*
 * Builds an Eclipse Forms page that captures a SQL workload from DB2 event monitors whose target
 * is tables, and hands the result on as a workload source definition. createControl lays out the
 * frame and must run before initialize. initialize needs a non-null context and adds the event
 * monitor section, the filter widget and the hidden output section to the shared content
 * composite, and update then relies on all of these. On update the page either shows statements
 * passed in through the session under SQL_LIST, or re-reads the catalog: retrieveMonitorNames
 * lists monitors per owner, retrieveTargetTables fills the shared activity* fields for one
 * monitor, and resetTargetTables copies the selected monitor's table names into evmTables for the
 * filter widget. getSourceDef turns the output table's statements into a source definition whose
 * type depends on the database release.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.DB2LUWVersion;
import com.ibm.datatools.dsoe.common.da.DBUtil;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.ui.util.DBConUtil;
import com.ibm.datatools.dsoe.ui.MessageMapping;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;
import com.ibm.datatools.dsoe.ui.util.ExceptionDetailsDialog;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.wcc.util.Queries2WorkloadSourceDef;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;
import com.ibm.datatools.dsoe.workflow.ui.util.HelpAction;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Passes itself to FilterWidget and CaptureOutputTable as their owner view.
 */
public class CaptureFromEventMonitorTablesView extends AbstractCaptureView implements
		ICaptureFromFilterView, ISaveWorkloadSupport {

	

		private static final String CLASS_NAME = CaptureFromEventMonitorTablesView.class
				.getName();

		final String[] columnIDs = { "STMT_ID",
				"STMT_TEXT" };
		final String[] columnNames = {
				OSCUIMessages.CAPTURE_SQL_OUTPUT_TABLE_COLUMN_NO,
				OSCUIMessages.CAPTURE_SQL_OUTPUT_TABLE_COLUMN_STATEMENT_TEXT };

		public int timeframe = 2;

		private CaptureOutputTable outputTable;

		private FormToolkit toolkit;

		private Section outputSection;
		private ConnectionStatusWidget connWidget;

		private Section eventMonitorInfoSection;
		private FilterWidget filterWidget;
		private Label topMessage;
		private Composite contentComposite;
		private CaptureSQLEnvToolbar captureQueryEnvToolBar;
		private Label separatorLine = null;
		private Label eventTypeList;
		private Combo eventMonitorNames;
		private Combo eventMonitorOwners;
		/**
		 * Maps each owner to a map of monitor name to table properties. retrieveMonitorNames
		 * builds it in ORDER BY owner order, so owners keep catalog order, while names within an
		 * owner sit in a HashMap with no set order. resetMonitorNameList removes entries from the
		 * inner maps.
		 */
		private LinkedHashMap<String, HashMap<String, Properties>> eventMonitorNamesMap;
		/**
		 * Scratch results of retrieveTargetTables for the monitor it last queried, and callers
		 * read them right after each call. Values are a bare table name and schema, or null when
		 * the monitor has no table in that logical group.
		 */
		private String activityTable = "";
		private String activityTableSchema = "";
		private String activityStmtTable = "";
		private String activityStmtTableSchema = "";
		private String activityMetricsTable = "";
		private String activityMetricsTableSchema = "";
		
		/**
		 * Holds the selected monitor name and its activity, statement and optional metrics tables
		 * as SCHEMA.TABLE, keyed by the DSOEConstants keys. resetTargetTables rebuilds it and
		 * passes it to the filter widget.
		 */
		private Properties evmTables = new Properties();

		/**
		 * The only entry is shown as the fixed event type label, and retrieveMonitorNames filters
		 * SYSCAT.EVENTS by that label's text.
		 */
		private String[] eventMonTypes = new String[] { "ACTIVITIES" };
		
		/**
		 * Stays EMPTY until an output method runs. It becomes INPUT after session-supplied
		 * statements are shown and FILTER after a filter run, and getSourceDef branches on it.
		 */
		private ViewOutputMode outputMode = ViewOutputMode.EMPTY;

		private Properties toSet;

		/**
		 * Release string cached by getSourceDef. Each FILTER call sets it, and other modes read it
		 * from the connection only while it is still null.
		 */
		private String dbrel;
		
		/**
		 * Builds only the outer frame, the top description and the connection status here. The
		 * remaining sections are added to contentComposite by initialize once a context exists, so
		 * toolkit and contentComposite must be set before initialize runs.
		 */
		public Control createControl(Composite parent, int style) {

			Composite container = new Composite(parent, 8388608);
			container.setBackground(ColorConstants.listBackground);

			FillLayout layout = new FillLayout();
			layout.marginWidth = 10;
			layout.marginHeight = 5;
			container.setLayout(layout);

			this.toolkit = new FormToolkit(container.getDisplay());
			Form form = toolkit.createForm(container);

			FillLayout flayout = new FillLayout();
			form.getBody().setLayout(flayout);

			 contentComposite = toolkit.createComposite(form.getBody(), 8388608);
			GridLayout cl = new GridLayout();
			cl.marginWidth = 0;
			cl.numColumns = 1;
			cl.verticalSpacing = 10;
			contentComposite.setLayout(cl);

			createTop(contentComposite);

			connWidget = new ConnectionStatusWidget(contentComposite, toolkit);
			connWidget
					.setHelpContextID("com.ibm.datatools.dsoe.ui.opmintg_db2_capwrkldopm");

			FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, parent);
			PlatformUI.getWorkbench().getHelpSystem()
					.setHelp(parent, "com.ibm.datatools.dsoe.ui.cap_evntmontbls");
			this.setContextHelpId("com.ibm.datatools.dsoe.ui.cap_evntmontbls");

			return container;
		}

		public void initialize(IContext context) {

			// With a null context nothing below is built, and update, output and getSourceDef use
			// these widgets, so initialize must first run with a real context.
			if (context != null) {
				this.context = context;
				// Event monitor section
				eventMonitorInfoSection = createEventMonitorSection(
						contentComposite, toolkit);

				// filter section
				String dbVersionString = DBConUtil.getDatabaseVersion(context.getConnectionInfo());
				// Takes the single character at index 6 of the version string as a digit, which
				// needs at least seven characters. A 5 there picks the V95 filter view, while any
				// other digit or a missing version (ver stays 0) picks the standard one.
				int ver = 0;
				if (dbVersionString != null && !dbVersionString.equals("")) {
					ver = (new Integer(dbVersionString.substring(6, 7))).intValue();
				}
				if (ver == 5) {
					this.filterWidget = new FilterWidget(this, contentComposite, toolkit,
							ViewType.EVENTMONITORTABLEV95);
				} else {
					this.filterWidget = new FilterWidget(this, contentComposite, toolkit,
							ViewType.EVENTMONITORTABLE);
				}
				filterWidget.setCaptureButtonStatus(true);

				// output SQLs sections
				createStatementsSection(contentComposite);

				FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, contentComposite);

				this.updateConnectionWidget(connWidget);
			}
		}

		private void createTop(Composite parent) {
			this.topMessage = toolkit.createLabel(parent,
					OSCUIMessages.CAPTURE_SQL_EVENT_MON_DESC, SWT.WRAP);

			GridData gd = new GridData();
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalAlignment = GridData.FILL;
			this.topMessage.setLayoutData(gd);
		}



		

		/**
		 * The output section starts expanded but hidden. output makes it visible, and clearOuput
		 * or update hides it again.
		 */
		private void createStatementsSection(Composite parent) {
			outputSection = toolkit.createSection(parent, 262);
			outputSection
					.setText(OSCUIMessages.CAPTURE_SQL_SECTION_TITLE_CAPTURE_OUTPUT);

			Composite container = toolkit.createComposite(outputSection);
			GridLayout layout = new GridLayout();
			layout.numColumns = 1;
			layout.verticalSpacing = 1;
			container.setLayout(layout);

			this.outputTable = new CaptureOutputTable(this, container, toolkit);
			HelpAction.addHelpIcon(outputSection, getOutputTableHelpID());
			outputSection.setClient(container);

			outputSection.setLayoutData(GUIUtil.createGrabBoth());
			outputSection.setExpanded(true);
			outputSection.setVisible(false);

		}


		/**
		 * Releases the FormToolkit created in createControl and drops the context reference.
		 */
		public void destroy() {
			this.context = null;
			this.toolkit.dispose();
		}

		public void update(IContext context) {
			super.update(context);

			this.updateConnectionWidget(connWidget);

			// Demo mode or no usable connection disables the filter and hides the output. A
			// connection counts as usable when isFunctionEnable holds or connect succeeds, and
			// connect is tried only when isFunctionEnable is false.
			if (!context.isDemo()
					&& (isFunctionEnable() || getConnectionWrapper()
							.getConnProvider().connect())) {

				List<SQL> sqls = null;
				// SQL_LIST is used only when it is a List and SOURCE equals CONTEXT_LAUNCH;
				// otherwise the page falls through to selection from the catalog.
				if (context.getSession().getAttribute(
						"SQL_LIST") instanceof List) {
					sqls = (List<SQL>) context.getSession().getAttribute(
							"SQL_LIST");
				}
				boolean isContextLaunchSource = false;
				if ("CONTEXT_LAUNCH"
						.equals(context.getSession().getAttribute(
								"SOURCE"))) {
					isContextLaunchSource = true;
				}

				// Statements launched from elsewhere are shown directly and the selection widgets
				// are hidden. Removing SQL_LIST sends the next update through the catalog branch
				// instead of showing the same list again.
				if (sqls != null && isContextLaunchSource) {
					this.output(sqls);
					this.setVisible(eventMonitorInfoSection, false);
					this.filterWidget.setVisible(false);
					// clear the transfer workload object in the session
					context.getSession().removeAttribute(
							"SQL_LIST");
				} else {
					this.setVisible(eventMonitorInfoSection, true);
					// Re-reads owners and names from the catalog on every update, keeping the
					// previous owner selection when that owner still exists.
					this.initEventMonTypeList();
					this.filterWidget.setVisible(true);
					filterWidget.setEnable(true);
					// With no usable monitor name the filter stays disabled.
					if (this.eventMonitorNames.getItemCount() <= 0) {
						filterWidget.setEnable(false);
					}
					filterWidget.update(this.getConnectionWrapper());
					outputSection.setVisible(false);
					// Earlier output is kept across updates. The filter name is restored from the
					// output's view, or from the default EVENTMONITORTABLE name when the output
					// has no view.
					if (outputTable.hasOutput()) {
						filterWidget
								.restoreFilterName(outputTable.getView() != null ? outputTable
										.getView().name
										: ViewType.EVENTMONITORTABLE.toString());
						outputSection.setVisible(true);
					}
				}
			} else {
				filterWidget.setEnable(false);
				outputSection.setVisible(false);
			}
		}

		/**
		 * Hides a control by shrinking its GridData hints to zero so the parent grid layout gives
		 * it no space, which requires the control's layout data to be a GridData. Showing it
		 * replaces the layout data with a fresh grab-horizontal GridData rather than restoring the
		 * old hints.
		 */
		public void setVisible(Control section, boolean b) {
			if (b == false) {
				GridData gd = (GridData) section.getLayoutData();
				gd.widthHint = 0;
				gd.heightHint = 0;
				((Composite) section.getParent()).layout();

			} else {
				section.setLayoutData(GUIUtil.createGrabHorizon());

				((Composite) section.getParent()).layout();
			}
		}

		/**
		 * This function output the result of the input workload.
		 * */
		public void output(List<SQL> result) {
			this.outputSection.setVisible(true);
			// load
			// the output table

			String[] columnNames = null;
			String[] columnIDs = null;
			// Both the headers and the column IDs come from the same getViewColumns(9) call of the
			// EVENTMONITORTABLE view type, and no tooltips are passed.
			columnNames = ViewType.EVENTMONITORTABLE
					.getViewColumns(9);
			columnIDs = ViewType.EVENTMONITORTABLE
					.getViewColumns(9);
			outputTable.update(result, new TableColumns(columnNames, columnIDs, null));
			// INPUT mode makes getSourceDef build its definition without filter conditions.
			this.outputMode = ViewOutputMode.INPUT;
		}

		public void output(List<SQL> result, View view) {
			this.outputSection.setVisible(true);
			// load the output table
			try {
				// Headers and IDs come from the same getViewColumns(9) call of the filter view's
				// type, and the tooltips come from that same type.
				outputTable.update(result, new TableColumns(view.type
						.getViewColumns(9),
						view.type
								.getViewColumns(9),
						view.type
								.getViewColumnsTooltips(9)));
				outputTable.customizeTableColumns(view);
				this.outputMode = ViewOutputMode.FILTER;
			} catch (Exception e) {
				// Any failure while filling or customising the table is traced and the section is
				// hidden, and outputMode keeps its previous value.
				if (Tracer.isEnabled())
					Tracer.exception(0, CLASS_NAME,
							"output", e);
				e.printStackTrace();
				this.outputSection.setVisible(false);
			}
		}

		public IContext getContext() {
			return this.context;
		}

		public ConnectionWrapper getConnectionWrapper() {
			return super.getConnectionWrapper();
		}

		public View getFilterView() {
			return filterWidget.getView();
		}

		public String getFilterWidgetHelpID() {
			return "com.ibm.datatools.dsoe.ui.cap_dat_luw_filter";
		}

		public String getOutputTableHelpID() {
			return "com.ibm.datatools.dsoe.ui.cap_evntmontbls_capout";
		}

		public void clearOuput(String name) {
			// Hides the section only when the table reports that it cleared the named output.
			if (this.outputTable.clearOutput(name)) {
				this.outputSection.setVisible(false);
			}
		}

		/**
		 * FILTER mode reads the release from the live connection and stores it in dbrel. Other
		 * modes use the value stored by an earlier FILTER call, or read it from the connection
		 * when none was stored. Release V9_7 or later selects
		 * EVENTMONITORTABLE, older ones EVENTMONITORTABLEV95.
		 */
		public List<Queries2WorkloadSourceDef> getSourceDef() {
			List<Queries2WorkloadSourceDef> result = new ArrayList<Queries2WorkloadSourceDef>(
					1);
			if(this.outputMode == ViewOutputMode.FILTER){
				// Filter-mode definitions carry the filter view's conditions and a null filter
				// name.
				String filterName = null;
				List<SQL> sqlList = outputTable.getSQLs();
				
				dbrel = DBUtil.getDBVerRelMod_String(context.getConnection());
				result.add(new Queries2WorkloadSourceDef(
						DBUtil.isGreaterEqualThanDB2LUWVersion(context.getConnection(), DB2LUWVersion.V9_7)? Queries2WorkloadSourceDef.SourceType.EVENTMONITORTABLE
						: Queries2WorkloadSourceDef.SourceType.EVENTMONITORTABLEV95, this
						.getConditions(), sqlList, filterName));
			}else{
				// Non-filter modes pass an empty condition list and use the constructor without a
				// filter name.
				if (dbrel == null)
					dbrel = DBUtil.getDBVerRelMod_String(context.getConnection());
				DB2LUWVersion dbrelObj = new DB2LUWVersion(dbrel);
				result.add(new Queries2WorkloadSourceDef(
						DB2LUWVersion.isGreaterEqualThan(dbrelObj, DB2LUWVersion.V9_7)? Queries2WorkloadSourceDef.SourceType.EVENTMONITORTABLE
						: Queries2WorkloadSourceDef.SourceType.EVENTMONITORTABLEV95, new ArrayList(),
						this.outputTable.getSQLs()));
			}
			return result;
		}
		private List<Condition> getConditions() {
			// Arrays.asList gives a fixed-size list backed by the view's condition array. Changes
			// to that array show through, and add or remove throws UnsupportedOperationException.
			List<Condition> conditions = Arrays.asList(filterWidget.getView().conditions);
			return conditions;
		} 

		/**
		 * Builds the collapsible section holding the description and the type, owner and name
		 * selectors in a two-column grid. The combos start empty and are filled by
		 * initEventMonTypeList.
		 */
		private Section createEventMonitorSection(Composite parent,FormToolkit toolkit) {
			Section section = toolkit.createSection(parent, 262);
			section.setText(OSCUIMessages.CAPTURE_SQL_EVENT_MON_INFOR_SECTION);
			HelpAction.addHelpIcon(section, "com.ibm.datatools.dsoe.ui.cap_evntmontbls_evntmoninfo");
			Composite infoComp = toolkit.createComposite(section);
			infoComp.setLayout(new GridLayout(2, false));
			infoComp.setLayoutData(GUIUtil.createGrabHorizon());



			

			Label descritpionLabel = toolkit.createLabel(infoComp, OSCUIMessages.CAPTURE_SQL_EVENT_MON_INFOR_DESC, SWT.WRAP);

			GridData gd = new GridData();
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalAlignment = GridData.FILL;
			gd.horizontalSpan = 3;
			descritpionLabel.setLayoutData(gd);
			

			createEvenMonitorTypeList(infoComp, toolkit);
			GUIUtil.createSpacer(infoComp);
			section.setClient(infoComp);
			section.setLayoutData(GUIUtil.createGrabHorizon());
			section.setExpanded(true);
			return section;
		}

		

		/**
		 * The event type is a plain label showing the first entry of eventMonTypes. The owner and
		 * name combos share one pattern: a mouse press reloads both lists from the catalog, a
		 * selection narrows or applies the choice, and in demo mode each handler only shows the
		 * tutorial restriction message.
		 */
		private void createEvenMonitorTypeList(Composite parent, FormToolkit toolkit) {

			
			toolkit.createLabel(parent,
					OSCUIMessages.CAPTURE_SQL_EVENT_MON_SELECT_MON_TYPE);
			eventTypeList = new Label(parent,SWT.NONE);
			eventTypeList.setText(this.eventMonTypes[0]);
			GridData gd2 = new GridData();
			// High-contrast displays get a larger minimum width; otherwise a fixed width hint of
			// 100 applies.
			if(parent.getDisplay().getHighContrast())
				gd2.minimumWidth = 250;
			else
				gd2.widthHint = 100;
			eventTypeList.setLayoutData(gd2);
			// Events List by owner
			toolkit.createLabel(parent,	OSCUIMessages.CAPTURE_SQL_EVENT_MON_OWNER);
			eventMonitorOwners = new Combo(parent, 524);
			eventMonitorOwners.setSize(400, 100);
			GridData gd4 = new GridData();
			if(parent.getDisplay().getHighContrast())
				gd4.minimumWidth = 250;
			else
				gd4.widthHint = 100;
			eventMonitorOwners.setLayoutData(gd4);
			toolkit.adapt(this.eventMonitorOwners);
			this.eventMonitorOwners.addMouseListener(new MouseListener(){

				@Override
				public void mouseDoubleClick(MouseEvent arg0) {
					
				}

				@Override
				public void mouseDown(MouseEvent arg0) {
					// Demo sessions do not query the catalog, so the handler returns right after
					// the message.
					if (context.isDemo()) {
						MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], 2);
						   box.setText(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE);
						   box.setMessage(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE);
						   box.open();
						   return;
					}
					// Reloading on each press lets the lists pick up monitors created since the
					// page was last updated.
					initEventMonTypeList();
					
				}

				@Override
				public void mouseUp(MouseEvent arg0) {
					
				}
				
			});
			
			eventMonitorOwners.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					if (context.isDemo()) {
						MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], 2);
						   box.setText(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE);
						   box.setMessage(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE);
						   box.open();
						   return;
					}
					// An owner change rebuilds only the name list for that owner.
					resetMonitorNameList(eventMonitorOwners.getText());
				}
			});
			
			// Events List "EVENTS" name by event monitor type
			toolkit.createLabel(parent, OSCUIMessages.CAPTURE_SQL_EVENT_MON_NAME);
			eventMonitorNames = new Combo(parent, 524);
			GridData gd3 = new GridData();
			// Unlike the owner combo, the name combo gets only a minimum width here, and
			// resetMonitorNameList later sets a width hint from the longest name.
			if(parent.getDisplay().getHighContrast())
				gd3.minimumWidth = 250;
			else
				gd3.minimumWidth = 100;
			eventMonitorNames.setLayoutData(gd3);
			toolkit.adapt(this.eventMonitorNames);
			this.eventMonitorNames.addMouseListener(new MouseListener(){

				@Override
				public void mouseDoubleClick(MouseEvent arg0) {
					
				}

				@Override
				public void mouseDown(MouseEvent arg0) {
					if (context.isDemo()) {
						MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], 2);
						   box.setText(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE);
						   box.setMessage(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE);
						   box.open();
						   return;
					}
					initEventMonTypeList();
				}

				@Override
				public void mouseUp(MouseEvent arg0) {
					
				}
				
			});
			eventMonitorNames.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					if (context.isDemo()) {
						MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], 2);
						   box.setText(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE);
						   box.setMessage(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE);
						   box.open();
						   return;
					}
					// A name change writes that monitor's tables into evmTables and the filter
					// widget.
					resetTargetTables();
				}
			});


		}

		/**
		 * Each name is checked again against the catalog with retrieveTargetTables, which costs
		 * one query per monitor. Names whose activity or statement table is now missing are
		 * removed from the shared map itself, so later lookups by resetTargetTables no longer see
		 * them.
		 */
		private void resetMonitorNameList(String monitorOwner) {

			HashMap<String, Properties> monitorNameList = eventMonitorNamesMap.get(monitorOwner);
			eventMonitorNames.removeAll();
			if(monitorNameList == null)
				return; // should never hit this one
			Set<String> keySet = monitorNameList.keySet();
			int maxL = 0;
			// iterate explicitly so that entries can be removed safely
			for(Iterator<String> it = keySet.iterator(); it.hasNext();){
				String monitorName = it.next();
				retrieveTargetTables(monitorName, monitorOwner);
				if(activityTable == null || activityTable.length() <= 0 || activityStmtTable == null || activityStmtTable.length() <= 0){
					it.remove();
					continue;
				}
				// indexOf keeps a name from being added twice.
				if(eventMonitorNames.indexOf(monitorName) == -1){
					eventMonitorNames.add(monitorName); 
					if(monitorName.length() > maxL)
						maxL = monitorName.length();
					
				}
			}
			// Picks the first name; on an empty combo, SWT ignores the out-of-range index.
			eventMonitorNames.select(0);
			if(maxL > 0){
				GridData gd = (GridData)eventMonitorNames.getLayoutData();
				if(gd != null){
					// Width is ten pixels per character with a floor of 100. A 7-character longest
					// name gives 70, which is raised to 100, and a 15-character one gives 150.
					gd.widthHint = maxL*10 < 100?100:maxL*10;
					eventMonitorNames.getParent().layout(true);
				}
			}
		}

		/**
		 * Doubles single quotes so the value can be placed inside an SQL string literal.
		 */
		private static String escapeSqlLiteral(String value) {
			return value == null ? null : value.replace("'", "''");
		}

		/**
		 * Reads the event tables of one monitor and stores them in the six activity* fields
		 * instead of returning them, so callers must read the fields before the next call.
		 */
		private void retrieveTargetTables(String eventMonitorName, String owner) {
			Connection con = getConnectionWrapper().getConnProvider().getConnection();
			DynamicSQLExecutor sqlExecutor = SQLExecutorFactory
					.newDynamicSQLExecutor(con);
			String currentMonitorName = eventMonitorName;
			String currentMonitorOwner = owner;
			// Clearing first means a monitor with no table in some logical group reports null
			// there, not the previous monitor's value. A failed query leaves all six fields null,
			// and callers then skip that monitor.
			activityTable = null;
			activityTableSchema = null;
			activityStmtTable = null;
			activityStmtTableSchema = null;
			activityMetricsTable = null;
			activityMetricsTableSchema = null;
			// The join to SYSCAT.TABLES keeps only event tables that exist as tables, and the
			// owner and name are quoted with escapeSqlLiteral.
			sqlExecutor
					.setSQLStatement("WITH EVTB AS ( "
							+ "	SELECT ET.TABNAME, ET.TABSCHEMA, ET.LOGICAL_GROUP, ET.EVMONNAME "
							+ "	FROM SYSCAT.EVENTTABLES ET, SYSCAT.TABLES T"
							+ "	WHERE ET.TABNAME = T.TABNAME AND ET.TABSCHEMA = T.TABSCHEMA) "
							+ "SELECT ET.TABNAME, ET.TABSCHEMA, ET.LOGICAL_GROUP FROM SYSCAT.EVENTMONITORS EM, EVTB ET "
							+ "WHERE EM.EVMONNAME = ET.EVMONNAME AND EM.OWNER = '"
							+ escapeSqlLiteral(currentMonitorOwner)
							+ "' "
							+ "  AND EM.EVMONNAME = '" + escapeSqlLiteral(currentMonitorName) + "' ");

			ResultSet rs = null;
			try {
				rs = sqlExecutor.executeQuery();
				while (rs.next()) {
					String logicalGroup = rs.getString("LOGICAL_GROUP");
					// Logical groups match case-insensitively and other groups are ignored. If a
					// group appears in more than one row, the last row wins.
					if(DSOEConstants.evmActivityLogicalGroup.equalsIgnoreCase(logicalGroup)){
						activityTable = rs.getString("TABNAME");
						activityTableSchema = rs.getString("TABSCHEMA");
					}else if(DSOEConstants.evmActivitystmtLogicalGroup.equalsIgnoreCase(logicalGroup)){
						activityStmtTable = rs.getString("TABNAME");
						activityStmtTableSchema = rs.getString("TABSCHEMA");
					}else if(DSOEConstants.evmActivityMetricsLogicalGroup.equalsIgnoreCase(logicalGroup)){
						activityMetricsTable = rs.getString("TABNAME");
						activityMetricsTableSchema = rs.getString("TABSCHEMA");
					}
				}
			} catch (ConnectionFailException e) {
				e.printStackTrace();
			} catch (OSCSQLException e) {
				e.printStackTrace();
			} catch (SQLException e) {
				e.printStackTrace();
			} finally {
				if (rs != null) {
					try {
						rs.close();
					} catch (SQLException e1) {
						e1.printStackTrace();
					}
				}
				// The executor is returned to the factory even when the query fails.
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
			}

		}

		/**
		 * Remembers the owner shown before clearing both combos, then refills the owners from a
		 * fresh catalog read. The earlier owner is reselected by a case-insensitive match,
		 * otherwise the first owner is chosen. With no owners both combos stay empty and evmTables
		 * is left unchanged.
		 */
		private void initEventMonTypeList() {
			String selectedMonOwner = eventMonitorOwners.getText();
			eventMonitorOwners.removeAll();
			eventMonitorNames.removeAll();
			int selectIndex1 = 0;
			this.eventMonitorNamesMap = retrieveMonitorNames();
			Set<String> keys = eventMonitorNamesMap.keySet();
			for(String eventMonOwner : keys){
				if(eventMonitorOwners.indexOf(eventMonOwner) == -1){
					eventMonitorOwners.add(eventMonOwner);
					if(selectedMonOwner.equalsIgnoreCase(eventMonOwner))
						selectIndex1 = eventMonitorOwners.indexOf(selectedMonOwner);
				}
			}
			if(eventMonitorOwners.getItemCount() > 0){
				eventMonitorOwners.select(selectIndex1);
				resetMonitorNameList(eventMonitorOwners.getText());
				// Runs after the name list is rebuilt, so evmTables reflects the first name of the
				// selected owner.
				resetTargetTables();
				

			}
		}
		/**
		 * Reads the selected owner and name from the combos and looks them up in
		 * eventMonitorNamesMap, so both must be present as keys there. The metrics entry is
		 * removed first and put back only when the monitor has a metrics table, so a monitor
		 * without one leaves no stale metrics value.
		 */
		private void resetTargetTables() {
			evmTables.remove(DSOEConstants.evmName);
			evmTables.remove(DSOEConstants.evmActivityLogicalGroup);
			evmTables.remove(DSOEConstants.evmActivitystmtLogicalGroup);
			evmTables.remove(DSOEConstants.evmActivityMetricsLogicalGroup);
			evmTables.put(DSOEConstants.evmName, eventMonitorNames.getText());
			evmTables.put(DSOEConstants.evmActivityLogicalGroup, eventMonitorNamesMap.get(eventMonitorOwners.getText()).get(eventMonitorNames.getText()).getProperty(DSOEConstants.evmActivityLogicalGroup));
			evmTables.put(DSOEConstants.evmActivitystmtLogicalGroup, eventMonitorNamesMap.get(eventMonitorOwners.getText()).get(eventMonitorNames.getText()).getProperty(DSOEConstants.evmActivitystmtLogicalGroup));
			if(eventMonitorNamesMap.get(eventMonitorOwners.getText()).get(eventMonitorNames.getText()).getProperty(DSOEConstants.evmActivityMetricsLogicalGroup) != null){
				evmTables.put(DSOEConstants.evmActivityMetricsLogicalGroup, eventMonitorNamesMap.get(eventMonitorOwners.getText()).get(eventMonitorNames.getText()).getProperty(DSOEConstants.evmActivityMetricsLogicalGroup));
			}
			// The null check lets this run before initialize has created the filter widget.
			if(filterWidget != null)
				filterWidget.setProps(evmTables);
		}

		/**
		 * Lists table-target monitors for the event type shown in the label, sorted by owner then
		 * name, and groups them into one inner map per owner. Grouping relies on that sort,
		 * because a new inner map starts whenever the owner differs from the previous row's owner.
		 * Each monitor also costs a retrieveTargetTables query, and monitors without both activity
		 * and statement tables are left out, so an owner whose monitors all lack them gets no
		 * entry.
		 */
		private LinkedHashMap<String, HashMap<String, Properties>> retrieveMonitorNames() {
			LinkedHashMap<String, HashMap<String, Properties>> monitorNamesMap = new LinkedHashMap<String, HashMap<String, Properties>>();

			Connection con = getConnectionWrapper().getConnProvider()
					.getConnection();
			DynamicSQLExecutor sqlExecutor = null;
			ResultSet rs = null;
			try {
				 sqlExecutor = SQLExecutorFactory
						.newDynamicSQLExecutor(con);
				sqlExecutor
						.setSQLStatement("SELECT EM.EVMONNAME, EM.OWNER FROM SYSCAT.EVENTMONITORS EM, SYSCAT.EVENTS E "
								+ "WHERE EM.EVMONNAME = E.EVMONNAME "
								+ "AND EM.TARGET_TYPE = 'T' "
								+ "  AND E.TYPE = '" + eventTypeList.getText() + "' "
								+ "ORDER BY EM.OWNER, EM.EVMONNAME");
				rs = sqlExecutor.executeQuery();
				String prevMonitorOwner = "";
				HashMap<String, Properties> monitorList = null;
				while (rs.next()) {
					String monitorName = rs.getString("EVMONNAME");
					String monitorOwner = rs.getString("OWNER");
					Properties targetTables = new Properties();
					retrieveTargetTables(monitorName, monitorOwner);
					if(activityTable == null || activityTable.length() <= 0 || activityStmtTable == null || activityStmtTable.length() <= 0){
						continue;
					}
					
					// Values are SCHEMA.TABLE, so schema S and table T give S.T, and the metrics
					// table is optional.
					targetTables.put(DSOEConstants.evmActivityLogicalGroup, activityTableSchema+"."+activityTable);
					targetTables.put(DSOEConstants.evmActivitystmtLogicalGroup, activityStmtTableSchema+"."+activityStmtTable);
					if(activityMetricsTable != null && activityMetricsTable.length() > 0)
						targetTables.put(DSOEConstants.evmActivityMetricsLogicalGroup, activityMetricsTableSchema+"."+activityMetricsTable);
					if(prevMonitorOwner.equals(monitorOwner)){
						monitorList.put(monitorName, targetTables);
					}else{
						prevMonitorOwner = monitorOwner;
						monitorList = new HashMap<String, Properties>();
						monitorList.put(monitorName, targetTables);
						monitorNamesMap.put(monitorOwner, monitorList);
					}
				}
			} catch (ConnectionFailException e) {
				// Connection and SQL errors show a details dialog, and the map built up to the
				// failure is still returned, empty if the first row failed.
				try {
					ExceptionDetailsDialog dialog = new ExceptionDetailsDialog(
							GUIUtil.getShell(), OSCUIMessages.DIALOG_ERROR,
							MessageMapping.messageMapping(e), e);
					dialog.open();
				} catch (ResourceReaderException e1) {
					e1.printStackTrace();
				}
			} catch (OSCSQLException e) {
				try {
					ExceptionDetailsDialog dialog = new ExceptionDetailsDialog(
							GUIUtil.getShell(), OSCUIMessages.DIALOG_ERROR,
							MessageMapping.messageMapping(e), e);
					dialog.open();
				} catch (ResourceReaderException e1) {
					e1.printStackTrace();
				}
			} catch (SQLException e) {
				// A plain SQLException is only printed, and the partial map is still returned.
				e.printStackTrace();
			} finally {
				if (rs != null) {
					try {
						rs.close();
					} catch (SQLException e) {
						e.printStackTrace();
					}
				}
				if (sqlExecutor != null)
					SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
			}

			return monitorNamesMap;

		}

		/**
		 * @return the event monitor names combo
		 */
		public Combo getEventMonitorNames() {
			return eventMonitorNames;
		}


		
	}
