/*
 * Builds the SQL-procedure capture page, which has a message and environment toolbar on top, a
 * filter widget, and an output section that starts hidden and holds a two-column statement table.
 * createControl must run before initialize, update or destroy, because those use the toolkit,
 * connection widget, filter widget and output table it creates. On update, statements left in the
 * session under "SQL_LIST" by a "DS_SP_ZOS" source are shown once and removed. Otherwise the
 * filter is refreshed when the function is enabled, and disabled when it is not. Filter results
 * come back through output(List, View), and getSourceDef wraps the current table rows as one
 * workload source.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.wcc.util.Queries2WorkloadSourceDef;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;
import com.ibm.datatools.dsoe.workflow.ui.util.HelpAction;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * The capture SQLs from SQL Procedures View
 * <br>Shows the SQL statements handed over in the session by a SQL procedure source,
 * or captures SQL procedure statements through the filter widget.
 */
public class CaptureFromSQLProcedureZOS extends AbstractCaptureView implements ICaptureFromFilterView, ISaveWorkloadSupport, ICaptureSQLEnvProvider {

	private CaptureOutputTable outputTable;
	/**
	 * IDs pair with the titles in columnNames by position, so STMT_ID goes with the number column
	 * and STMT_TEXT with the statement text; only output(List) uses these pairs, for statements
	 * handed over in the session.
	 */
	private String[] columnIDs = new String[] { "STMT_ID", "STMT_TEXT" };
	private String[] columnNames = new String[] { OSCUIMessages.CAPTURE_SQL_OUTPUT_TABLE_COLUMN_NO,
			OSCUIMessages.CAPTURE_SQL_OUTPUT_TABLE_COLUMN_STATEMENT_TEXT };
	private FormToolkit toolkit;
	private Section outputSection;
	private ConnectionStatusWidget connWidget;
	private FilterWidget filterWidget;
	private CaptureSQLEnvToolbar captureQueryEnvToolBar;
	

	public Control createControl(Composite parent, int style) {

		Composite container = new Composite(parent, SWT.FLAT);
		container.setBackground(ColorConstants.listBackground);
		FillLayout fillLayout = new FillLayout();
		fillLayout.marginWidth = 10;
		fillLayout.marginHeight = 5;
		container.setLayout(fillLayout);

		toolkit = new FormToolkit(container.getDisplay());
		Form form = toolkit.createForm(container);

		form.getBody().setLayout(new FillLayout());

		Composite body = toolkit.createComposite(form.getBody(), SWT.FLAT);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.numColumns = 1;
		layout.verticalSpacing = 10;
		body.setLayout(layout);
        // createTop must run first because it assigns connWidget from the toolbar, and the two
        // null checks below read it; the filter widget exists only when the toolbar supplied a
        // connection widget.
        createTop(body);
		if (connWidget != null)
			filterWidget = new FilterWidget(this, body, toolkit, ViewType.SQLPROC);
		createStatementsSection(body);
		if (connWidget != null)
			connWidget.setHelpContextID("com.ibm.datatools.dsoe.ui.cap_dat_zos_sqlpro_title");
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.ui.cap_dat_zos_sqlpro_title");
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, parent);

		return container;
	}

	/**
	 * create top section 
	 * 
	 * @param parent
	 */
	private void createTop(Composite parent) {
		Label label = toolkit.createLabel(parent, OSCUIMessages.CAPTURE_SQL_SQL_PROCEDURE_TOP_MSG, SWT.WRAP);
		GridData labelData = new GridData();
		labelData.grabExcessHorizontalSpace = true;
		labelData.horizontalAlignment = GridData.FILL;
		label.setLayoutData(labelData);
		// connWidget is assigned only on the next line, so on the first build the toolbar receives
		// null here and its own widget is read back afterwards.
		captureQueryEnvToolBar = new CaptureSQLEnvToolbar(this,parent, toolkit,connWidget);
		connWidget = captureQueryEnvToolBar.getConnWidget();
	}


	/**
	 * create statements section
	 * 
	 * @param parent
	 */
	private void createStatementsSection(Composite parent) {
		outputSection = toolkit.createSection(parent, 262);
		outputSection.setText(OSCUIMessages.CAPTURE_SQL_SECTION_TITLE_CAPTURE_OUTPUT);

		Composite container = toolkit.createComposite(outputSection);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.verticalSpacing = 1;
		container.setLayout(layout);
		outputTable = new CaptureOutputTable(this, container, toolkit);

		HelpAction.addHelpIcon(outputSection, getOutputTableHelpID());

		outputSection.setClient(container);
		outputSection.setLayoutData(GUIUtil.createGrabBoth());
		outputSection.setExpanded(true);
		// The section stays hidden until output() or update() finds rows to show.
		outputSection.setVisible(false);
	}
	
	
	public void destroy() {
		this.context = null;
		// The toolkit exists only after createControl, so destroy must not come first.
		toolkit.dispose();
	}

	
	public void initialize(IContext context) {
		this.context = context;
		// Only the connection widget is refreshed here; the filter and output state are set up by
		// the first update.
		updateConnectionWidget(connWidget);
	}

	
	/**
	 * @param context
	 */
	public void update(IContext context) {
		super.update(context);
		updateConnectionWidget(connWidget);
		List<SQL> sqls = null;
		// The instanceof test skips a missing or non-list attribute; the cast is unchecked, so its
		// elements are taken to be SQL objects.
		if (context.getSession().getAttribute("SQL_LIST") instanceof List) {
			sqls = (List<SQL>) context.getSession().getAttribute("SQL_LIST");
		}
		// Calling equals on the literal yields false when no SOURCE attribute is set.
		boolean isSPSource = "DS_SP_ZOS".equals(context.getSession().getAttribute("SOURCE"));
		
		if(sqls != null && isSPSource){
			output(sqls);
			filterWidget.setVisible(true);
			// Removing the list makes the next update take the filter branch instead of showing
			// the same handed-over statements again.
			context.getSession().removeAttribute("SQL_LIST");
		}
		else if (isFunctionEnable()) {
			filterWidget.setVisible(true);
			filterWidget.setEnable(true);
			filterWidget.update(getConnectionWrapper());
			// The section is hidden first and shown again only if the table still holds rows from
			// an earlier capture.
			outputSection.setVisible(false);
			if (outputTable.hasOutput()) {
				// The filter name comes from the view that produced the rows, or falls back to the
				// SQLPROC type name when the table has no view.
				filterWidget.restoreFilterName(outputTable.getView() != null ? outputTable.getView().name : ViewType.SQLPROC
						.toString());
				outputSection.setVisible(true);
			}
		} else {
			filterWidget.setEnable(false);
			outputSection.setVisible(false);
		}
	}

	/**
	 * @param result
	 */
	public void output(List<SQL> result) {
		outputSection.setVisible(true);
		// The fixed two-column layout is used with no tooltips (null).
		outputTable.update(result, new TableColumns(columnNames, columnIDs, null));
	}
	
	
	/**
	 * @param viewResult
	 * @param view
	 */
	public void output(List<SQL> viewResult, View view) {
		outputSection.setVisible(true);
		// The view type's column list serves as both the titles and the IDs.
		outputTable.update(viewResult, new TableColumns(view.type.getViewColumns(), view.type.getViewColumns(),
				view.type.getViewColumnsTooltips()));
		outputTable.customizeTableColumns(view);
	}

	
	/**
	 * getContext and pass to filter widget
	 */
	public IContext getContext() {
		return this.context;
	}
	
	
	public ConnectionWrapper getConnectionWrapper() {
		return super.getConnectionWrapper();
	}
	
	
	/**
	 * filterWidget return the view to outputTable
	 */
	public View getFilterView() {
		return this.filterWidget.getView();

	}

	/**
	 * Output the generated List<Queries2WorkloadSourceDef> to ISaveWorkloadView
	 */
	public List<Queries2WorkloadSourceDef> getSourceDef() {
		List<Queries2WorkloadSourceDef> result = new ArrayList<Queries2WorkloadSourceDef>(1);
		// One PACKAGE source is built with an empty condition list and whatever SQLs the output
		// table currently holds.
		result.add(new Queries2WorkloadSourceDef(Queries2WorkloadSourceDef.SourceType.PACKAGE, new ArrayList<Condition>(), outputTable.getSQLs()));
		return result;
	}

	public String getFilterWidgetHelpID() {
		return "com.ibm.datatools.dsoe.ui.cap_dat_zos_filter";
	}

	public String getOutputTableHelpID() {
		return "com.ibm.datatools.dsoe.ui.cap_dat_zos_sqlpro_capout";
	}

	public void clearOuput(String viewID) {
		// The section is hidden only when the table reports that it cleared output for this view
		// ID.
		if (outputTable.clearOutput(viewID)) {
			outputSection.setVisible(false);
		}
	}
	
	
	/**
	 * Stores the statement that the environment toolbar works on; the getter and setter only read
	 * and write it.
	 */
	private SQL sql2CaptureEnv;
	
	public SQL getCaptureEnvSQL() {
		return sql2CaptureEnv;
	}
	
	public void setCaptureEnvSQL(SQL sql) {
		this.sql2CaptureEnv = sql;	
	}
}
