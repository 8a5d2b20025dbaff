/*
 * Builds a capture page that filters SQL from a QMF source and shows the captured statements in a
 * table. createControl lays out a wrapping message, a SQL-environment toolbar that supplies the
 * connection status widget, a filter widget, and an output section that starts hidden. Each update
 * refreshes the connection state and enables or disables the filter. output fills the table and
 * shows the section. getSourceDef packs the filter's current conditions and the captured SQL into
 * a single QMF workload source definition.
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
import java.util.Arrays;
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

public class CaptureFromQMFView extends AbstractCaptureView implements ICaptureFromFilterView, ISaveWorkloadSupport, ICaptureSQLEnvProvider {
	private CaptureOutputTable outputTable;
	private FormToolkit toolkit;
	private Section outputSection;
	private ConnectionStatusWidget connWidget;
	private FilterWidget filterWidget;
	private CaptureSQLEnvToolbar captureQueryEnvToolBar;
	/**
	 * Only stored and returned through setCaptureEnvSQL and getCaptureEnvSQL; nothing else in this
	 * class reads it.
	 */
	private SQL sql2CaptureEnv;

	/**
	 * @param parent
	 *            the parent composite.
	 * @param style
	 *            the style.
	 */
	public Control createControl(Composite parent, int style) {
		Composite container = new Composite(parent, 8388608);
		container.setBackground(ColorConstants.listBackground);
		FillLayout fillLayout = new FillLayout();
		fillLayout.marginWidth = 10;
		fillLayout.marginHeight = 5;
		container.setLayout(fillLayout);

		toolkit = new FormToolkit(container.getDisplay());
		Form form = toolkit.createForm(container);
		form.getBody().setLayout(new FillLayout());
		Composite c = toolkit.createComposite(form.getBody(), 8388608);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.numColumns = 1;
		layout.verticalSpacing = 10;
		c.setLayout(layout);

		// createTop must run before the null check below, because connWidget stays null until
		// createTop reads it back from the toolbar.
		createTop(c);
		if (connWidget != null) {
			filterWidget = new FilterWidget(this, c, toolkit, ViewType.QMF);
		}
		createOutputSection(c);

		connWidget.setHelpContextID("com.ibm.datatools.dsoe.ui.cap_dat_zos_qmf_title");
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.ui.cap_dat_zos_qmf_title");

		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, parent);
		return container;
	}

	private void createTop(Composite c) {
		Label label = toolkit.createLabel(c, OSCUIMessages.CAPTURE_SQL_QMF_VIEW_TOP_MSG, SWT.WRAP);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		label.setLayoutData(gd);
		// On the first build connWidget is still null when it is passed here, so the toolbar's own
		// connection widget is read back on the next line.
		captureQueryEnvToolBar = new CaptureSQLEnvToolbar(this, c, toolkit, connWidget);
		connWidget = captureQueryEnvToolBar.getConnWidget();
	}

	private void createOutputSection(Composite c) {
		outputSection = toolkit.createSection(c, 262);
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
		// The section stays hidden until output receives captured statements.
		outputSection.setVisible(false);
	}

	public void destroy() {
		this.context = null;
		toolkit.dispose();
	}

	public void initialize(IContext context) {
		this.update(context);
	}

	/**
	 * Refreshes the connection widget after the superclass update. When the function is disabled,
	 * the filter is disabled and the output section hidden. When it is enabled, the section's
	 * visibility is left as it was.
	 */
	public void update(IContext context) {
		super.update(context);
		updateConnectionWidget(connWidget);
		if (isFunctionEnable()) {
			filterWidget.setEnable(true);
			filterWidget.update(getConnectionWrapper());
			// If the table already holds a capture, the filter widget reselects the name of the
			// view that produced it, so the two stay in step.
			if (outputTable.hasOutput()) {
				filterWidget.restoreFilterName(outputTable.getView().name);
			}
		} else {
			filterWidget.setEnable(false);
			outputSection.setVisible(false);
		}
	}

	public void output(List<SQL> result, View view) {
		outputSection.setVisible(true);
		// The view type's column list is passed as both of the first two arguments, with its
		// tooltips third. customizeTableColumns then adjusts the columns for this particular view.
		outputTable.update(result, new TableColumns(view.type.getViewColumns(), view.type.getViewColumns(),
				view.type.getViewColumnsTooltips()));
		outputTable.customizeTableColumns(view);
	}

	public IContext getContext() {
		return context;
	}

	public ConnectionWrapper getConnectionWrapper() {
		return super.getConnectionWrapper();
	}

	public View getFilterView() {
		return filterWidget.getView();
	}

	public List<Queries2WorkloadSourceDef> getSourceDef() {
		// Exactly one definition is returned, of type QMF, and it carries every SQL now in the
		// table.
		List<Queries2WorkloadSourceDef> result = new ArrayList<Queries2WorkloadSourceDef>(1);
		result.add(new Queries2WorkloadSourceDef(Queries2WorkloadSourceDef.SourceType.QMF, getConditions(), outputTable.getSQLs()));
		return result;
	}

	private List<Condition> getConditions() {
		// Arrays.asList gives a fixed-size list backed by the view's conditions array, so add or
		// remove throws and element changes reach the array.
		List<Condition> conditions = Arrays.asList(filterWidget.getView().conditions);
		return conditions;
	}

	public String getFilterWidgetHelpID() {
		return "com.ibm.datatools.dsoe.ui.cap_dat_zos_filter";
	}

	public String getOutputTableHelpID() {
		return "com.ibm.datatools.dsoe.ui.cap_dat_zos_qmf_capout";
	}

	public void clearOuput(String name) {
		// The section is hidden only when the table reports that it cleared the output for this
		// name; otherwise it stays as it is.
		if (outputTable.clearOutput(name)) {
			outputSection.setVisible(false);
		}
	}

	@Override
	public SQL getCaptureEnvSQL() {
		return sql2CaptureEnv;
	}

	@Override
	public void setCaptureEnvSQL(SQL sql) {
		sql2CaptureEnv = sql;
	}
}
