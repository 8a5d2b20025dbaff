/*
 * Shows the summary of a workload access path analysis: the number of analyzed statements, the
 * number of statements with warnings, and two checkbox tables that filter warnings by severity or
 * by warning type. buildPanel creates the scrolled container, and buildContent fills it and
 * registers the commands that map to selectAll, deSelectAll and showFitlerDetailView. setInput
 * stores the analysis info, workload and project context in the WAPAModel. propertyChange reacts
 * to a "domainObj" change by refreshing the counts and both tables. Two radio buttons choose which
 * table is active, and the checked rows of the active table are pushed into the model as the
 * selected data.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wapa;

import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSAnalysisGroupMessageID;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSWarningSeverity;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.Controller;
import com.ibm.datatools.dsoe.common.ui.Event;
import com.ibm.datatools.dsoe.common.ui.impl.AbstractSWTView;
import com.ibm.datatools.dsoe.common.ui.widget.AbstractTableLabelObjProvider;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewModel;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewerHelper;
import com.ibm.datatools.dsoe.common.ui.widget.WidgetHelper;
import com.ibm.datatools.dsoe.common.util.BeanUtils;
import com.ibm.datatools.dsoe.common.util.CollectionUtils;
import com.ibm.datatools.dsoe.common.util.StringUtils;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wf.review.wapa.model.WAPAModel;
import com.ibm.datatools.dsoe.ui.wf.review.wapa.model.WAPAViewModelFactory;
import com.ibm.datatools.dsoe.wapa.WorkloadAccessPathAnalysisInfo;
import com.ibm.datatools.dsoe.wapa.list.WAPAStatements;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.beans.PropertyChangeEvent;
import java.util.Map;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;

public class WAPASummaryView extends AbstractSWTView
{

	public WAPASummaryView(Object parent, Context context)
	{
		super(parent, context);
	}

	private org.eclipse.swt.widgets.Text statementSuc; // analyzed statements

	private org.eclipse.swt.widgets.Text statementWarning; // statements with warnings

	/**
	 * Radio button for the severity filter; selectAll and deSelectAll act on the severity table
	 * while it is selected and on the type table otherwise.
	 */
	private Button severityFilter;

	private CheckboxTableViewer severityTableViewer; // tableview for severity warning

	private Button typeFilter;

	private CheckboxTableViewer typeTableViewer; // tableview for warning type

	/**
	 * Created on first use by showFitlerDetailView and reused while the tab is not disposed; close
	 * disposes it.
	 */
	private CTabItem detailTabItem;

	private WAPADetailView wapaDetailView;

	/**
	 * buildContent places its panel inside sc, so this method must run before buildContent.
	 */
	protected org.eclipse.swt.widgets.Composite buildPanel(org.eclipse.swt.widgets.Composite parent)
	{
		//create parent container
		sc = new ScrolledComposite(parent, SWT.V_SCROLL | SWT.H_SCROLL);
		sc.setAlwaysShowScrollBars(false);
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);
		sc.setLayout(new GridLayout());
		sc.setLayoutData(GUIUtil.createGrabBoth());

		return sc;
	}

	private ScrolledComposite sc;

	/**
	 * The severity table is built before the type table because the type table sizes itself from
	 * the severity table's row height.
	 */
	public void buildContent(Composite top)
	{
		Composite panel = new Composite(top, SWT.NONE);
		panel.setLayout(new GridLayout());
		sc.setContent(panel);
		// Scroll bars appear once the view becomes smaller than 800 by 550 pixels.
		sc.setMinSize(800, 550);
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, panel);

		// build summary description part
		buildSummaryDescrip(panel);

		//createToobar for severity table
		ToolBar toolBar = WAPAViewModelFactory.createSummaryTableToolBar(panel, getContext());
		// The cast assumes the factory gave the toolbar GridData layout data.
		GridData data = (GridData) toolBar.getLayoutData();
		data.horizontalIndent = 20;
		data.verticalIndent = 5;

		//severity warning table
		buildWSeverityTable(panel);

		// spacer
		WidgetHelper.createSpacer(panel);

		//build table for warning type data.
		buildWTypeTable(panel);

		// Each command name equals the name of the public handler method below that takes an
		// Event.
		WidgetHelper.setChildrenBackground(top);
		registerCommand("selectAll", "selectAll");
		registerCommand("deSelectAll", "deSelectAll");
		registerCommand("showFitlerDetailView", "showFitlerDetailView");
	}

	private void buildWTypeTable(org.eclipse.swt.widgets.Composite parent)
	{
		typeFilter = WidgetHelper.createButton(parent, OSCUIMessages.WAPA_BT_FILTER_WT, null,
				SWT.RADIO);
		typeFilter.setSelection(false);
		// The radio button and the table both use this listener, so clicking a row sends the type
		// table's checked elements to the model again and keeps this table enabled while disabling
		// the severity table.
		SelectionListener listener = new SelectionListener() {
			public void widgetSelected(SelectionEvent e)
			{
				getWAPAModel().setSelectedData(typeTableViewer.getCheckedElements());
				severityTableViewer.getTable().setEnabled(false);
				typeTableViewer.getTable().setEnabled(true);
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e)
			{
			}
		};
		typeFilter.addSelectionListener(listener);
		TableViewModel model = WAPAViewModelFactory.getTypeFilterTableModel();
		model.setLabelProvider(new WAPATablesLableProvider());
		typeTableViewer = TableViewerHelper.createCheckboxTableViewer(parent, model);
		// TableViewerHelper is expected to attach GridData to the table, which this cast depends
		// on.
		GridData data = (GridData) typeTableViewer.getTable().getLayoutData();
		data.horizontalIndent = 20;
		data.verticalIndent = 5;
		// Eight rows tall, measured with the severity table's row height, so severityTableViewer
		// must already exist.
		data.heightHint = severityTableViewer.getTable().getItemHeight() * 8;
		typeTableViewer.getTable().addSelectionListener(listener);

		WAPAViewModelFactory.createSummaryTableMenu(typeTableViewer.getTable(), this.getContext());
	}

	private void buildWSeverityTable(org.eclipse.swt.widgets.Composite parent)
	{
		severityFilter = WidgetHelper.createButton(parent, OSCUIMessages.WAPA_BT_FILTER_SEV, null,
				SWT.RADIO);
		// Severity is the default filter, so selectAll and deSelectAll target the severity table
		// until the type radio button is chosen.
		severityFilter.setSelection(true);
		GridData data = (GridData) severityFilter.getLayoutData();
		data.verticalIndent = 5;

		// Mirrors the type listener: it pushes the severity table's checked elements to the model,
		// enables this table and disables the type table.
		SelectionListener listener = new SelectionListener() {
			public void widgetSelected(SelectionEvent e)
			{
				getWAPAModel().setSelectedData(severityTableViewer.getCheckedElements());
				severityTableViewer.getTable().setEnabled(true);
				typeTableViewer.getTable().setEnabled(false);
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e)
			{
			}
		};
		severityFilter.addSelectionListener(listener);
		TableViewModel model = WAPAViewModelFactory.getSeverityFilterTableModel();
		model.setLabelProvider(new WAPATablesLableProvider());
		severityTableViewer = TableViewerHelper.createCheckboxTableViewer(parent, model);
		data = (GridData) severityTableViewer.getTable().getLayoutData();
		data.horizontalIndent = 20;

		// Four rows tall.
		data.heightHint = severityTableViewer.getTable().getItemHeight() * 4;
		data.verticalIndent = 5;

		severityTableViewer.getTable().addSelectionListener(listener);
		WAPAViewModelFactory.createSummaryTableMenu(severityTableViewer.getTable(),
				this.getContext());
	}

	private void buildSummaryDescrip(org.eclipse.swt.widgets.Composite parent)
	{
		WidgetHelper.createLabel(parent, OSCUIMessages.WAPA_LB_SUMMARY, SWT.LEFT);
		// layout summary description part as table
		Composite panel = new Composite(parent, SWT.NONE);
		// Two columns, so each caption label sits beside its read-only value field.
		panel.setLayout(new GridLayout(2, false));
		panel.setLayoutData(GUIUtil.createGrabHorizon());

		WidgetHelper.createLabel(panel, OSCUIMessages.WAPA_STAT_ANA, SWT.LEFT);
		statementSuc = WidgetHelper.createText(panel, SWT.READ_ONLY | SWT.RIGHT, null, 125);

		WidgetHelper.createLabel(panel, OSCUIMessages.WAPA_STAT_WARN, SWT.LEFT);
		statementWarning = WidgetHelper.createText(panel, SWT.READ_ONLY | SWT.RIGHT, null, 125);

		WidgetHelper.createLabel(parent, OSCUIMessages.WAPA_FILTER_DESC, SWT.WRAP);

	}

	protected Controller initController()
	{
		return new WAPAController(getContext());
	}

	protected WAPAModel getWAPAModel()
	{
		return (WAPAModel) getModel();
	}

	protected Object initModel()
	{
		return new WAPAModel();
	}

	public void propertyChange(PropertyChangeEvent event)
	{
		// Only "domainObj" changes are handled, and a null new value leaves the previously shown
		// numbers and tables as they were.
		if ("domainObj".equals(event.getPropertyName()))
		{
			if (event.getNewValue() == null)
			{
				return;
			}
			// The data is read back from the model rather than taken from the event's new value.
			updateData((WorkloadAccessPathAnalysisInfo) getWAPAModel().getDomainObj());
		}
	}

	private void updateData(WorkloadAccessPathAnalysisInfo info)
	{
		// For example, 120 finished statements of which 7 have warnings would show "120" and "7".
		statementSuc.setText(StringUtils.valueOf(info.getNumberOfFinished()));
		statementWarning.setText(StringUtils.valueOf(info.getNumberOfStmtsWithWarning()));
		// Only the severity table has all of its rows selected after loading, which matches
		// severity being the default filter; the type table is loaded without that call.
		severityTableViewer.setInput(getWAPAModel().getWarningSeverityDatas());
		TableViewerHelper.selectAll(severityTableViewer);
		typeTableViewer.setInput(getWAPAModel().getWarningTypeData());
	}

	/**
	 * The project context and workload are stored for later use by showFitlerDetailView when it
	 * opens or refreshes the detail tab.
	 */
	public void setInput(WorkloadAccessPathAnalysisInfo info, IContext pContext, Workload workload)
	{
		getWAPAModel().setDomainObj(info);
		getWAPAModel().setWorkload(workload);
		getWAPAModel().setPContext(pContext);
	}

	public void selectAll(Event e)
	{
		if (severityFilter.getSelection())
			TableViewerHelper.selectAll(severityTableViewer);
		else
			TableViewerHelper.selectAll(typeTableViewer);

	}

	public void deSelectAll(Event e)
	{
		if (severityFilter.getSelection())
			TableViewerHelper.deSelectAll(severityTableViewer);
		else
			TableViewerHelper.deSelectAll(typeTableViewer);
	}

	public void showFitlerDetailView(Event e)
	{
		// The detail tab can only be added when this view sits directly in a CTabFolder; in any
		// other parent the command does nothing.
		if (!(getParent() instanceof CTabFolder))
			return;

		CTabFolder reviewFolder = (CTabFolder) getParent();

		// When a live detail tab already exists, it receives the new statements instead of a
		// second tab being created.
		if (detailTabItem != null && detailTabItem.isDisposed() == false)
		{
			// The event data must be a WAPAStatements list.
			wapaDetailView.setInput((WAPAStatements) e.getData(), getWAPAModel().getPContext(),
					getWAPAModel().getWorkload());
		}
		else
		{
			// A new closable tab is created; after the user closes it, isDisposed returns true and
			// the next call builds a fresh tab.
			detailTabItem = new CTabItem((CTabFolder) getParent(), SWT.V_SCROLL | SWT.H_SCROLL | SWT.CLOSE);
			detailTabItem.setText(OSCUIMessages.WAPA_TAB_DETAIL);
			wapaDetailView = (WAPADetailView) WAPAViewModelFactory.createWAPAFilterDetailView(
					(Composite) getParent(), (WAPAStatements) e.getData(), getWAPAModel()
							.getPContext(), getWAPAModel().getWorkload());
			detailTabItem.setControl((org.eclipse.swt.widgets.Composite) wapaDetailView.getPeer());
		}
		// The detail tab is brought to the front in both cases.
		reviewFolder.setSelection(detailTabItem);
	}

	public void close()
	{
		// The detail tab belongs to the parent folder and not to this view's panel, so it is
		// disposed here explicitly.
		super.close();
		if (detailTabItem != null)
			detailTabItem.dispose();
	}

	/**
	 * Pairs each warning severity with its display text; column 0 of the severity table is looked
	 * up here, and a severity missing from this map shows as null.
	 */
	private static Map severityMap = CollectionUtils.buildMapbyArray(new Object[] {
			AccessPathZOSWarningSeverity.HIGH, OSCUIMessages.WAPA_STAT_H_WARN,
			AccessPathZOSWarningSeverity.MEDIUM, OSCUIMessages.WAPA_STAT_M_WARN,
			AccessPathZOSWarningSeverity.LOW, OSCUIMessages.WAPA_STAT_L_WARN });

	/**
	 * Both tables use their own instance of this class, and each instance finds out which table it
	 * serves by checking identity against the severity viewer's label provider.
	 */
	class WAPATablesLableProvider extends AbstractTableLabelObjProvider
	{

		public Object getColumnObject(Object element, int columnIndex)
		{
			// Each row must be a SummaryWarningData, whose warning type is a severity in one table
			// and a message ID in the other.
			WAPAModel.SummaryWarningData data = (WAPAModel.SummaryWarningData) element;

			if (severityTableViewer.getLabelProvider() == this)
			{
				// Columns after the first read the bean property named by that column's property
				// string.
				if (columnIndex == 0)
				{
					AccessPathZOSWarningSeverity severity = (AccessPathZOSWarningSeverity) data
							.getWarningType();
					return severityMap.get(severity);
				}
				else
					return BeanUtils.getExpressValue(element, severityTableViewer
							.getColumnProperties()[columnIndex].toString());
			}
			else
			{
				if (columnIndex == 0)
				{
					AccessPathZOSAnalysisGroupMessageID id = (AccessPathZOSAnalysisGroupMessageID) data
							.getWarningType();
					// A warning type's label is the message whose key is the ID's string form.
					return OSCMessage.getMessage(id.toString());
				}
				else
					return BeanUtils.getExpressValue(element, typeTableViewer
							.getColumnProperties()[columnIndex].toString());
			}

		}

	}

}
