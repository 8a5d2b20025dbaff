/*
 * Shows the candidate tables of a workload analysis, with a toolbar of buttons and a filter combo.
 * The "initTableData" command stores the analysis and sets the tables with current organization 1
 * and recommended organization 2 as TABLE_DATA. The resulting property change then feeds the
 * viewer. A "status" property change enables each button whose data array lists the new status.
 * Buttons, double-clicks and the combo send named events through the context's dispatcher. The
 * viewer and the filter index are placed in the context for those handlers.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wtsa;

import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.Event;
import com.ibm.datatools.dsoe.common.ui.impl.UIConfig;
import com.ibm.datatools.dsoe.common.ui.impl.UIContextHelper;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewerHelper;
import com.ibm.datatools.dsoe.common.util.CommonLogger;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.license.LicChecker;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.wtsa.luw.WTSATable;
import com.ibm.datatools.dsoe.wtsa.luw.WorkloadWTSAAnalysisInfo;
import com.ibm.datatools.dsoe.wtsa.luw.impl.WTSATableImpl;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

public class WTSAReviewSummaryView extends WTSAReviewSubView {
	/**
	 * Status codes 10 to 13, attached to buttons as arrays and matched in isStatusSupported.
	 */
	public static int STATUS_CONVERT = 10;
	public static int STATUS_SELECT_CONVERTED = 11;
	public static int STATUS_SELECT_NOT_CONVERTED_WITH_RECOMMENDATION = 12;
	public static int STATUS_INIT_WITH_RECOMMENDATION = 13;
	private static CommonLogger log = CommonLogger.getLogger(WTSAReviewSummaryView.class);
	private TableViewer tableViewer;
	private List<Button> buttons;

	public WTSAReviewSummaryView(Object parent, Context context, UIConfig config)
	{
		super(parent, context, config);
		registerCommand("initTableData", "initTableData");
	}

	/**
	 * A "status" change, matched case-insensitively and with a non-null Integer value, sets the
	 * enabled state of every button in buttons. Only the DDL button is in that list, and the list
	 * exists only after buildToolBar has run.
	 */
	public void propertyChange(PropertyChangeEvent event)
	{
		super.propertyChange(event);
		if(WTSABusinessModel.TABLE_DATA.equals(event.getPropertyName()))
		{
			updateData(event.getNewValue());
		}
		if ("status".equalsIgnoreCase(event.getPropertyName())&&event.getNewValue()!=null)
		{
			for(Button btn:this.buttons)
				btn.setEnabled(isStatusSupported((Integer)event.getNewValue(),(int[]) btn.getData()));
			}
		else
			return;
		}

	/**
	 * Replaces the viewer input without an explicit refresh. Non-collection values, null included,
	 * are ignored.
	 */
	public void updateData(Object data)
	{
		if(data instanceof Collection)
		{
			Collection<WTSATable> tables = ((Collection<WTSATable>)data);
			this.tableViewer.setInput(tables);
		}
	}

	/**
	 * Needs at least four elements: index 1 holds the analysis and index 3 a String for the help
	 * ID. For example, "x" gives "com.ibm.datatools.dsoe.ui.x". The help key is written even when
	 * the analysis is null.
	 */
	public void initTableData(Event event)
	{
		final Object[] datas = (Object[]) event.getData();
		if (datas == null)
      return;
		final WorkloadWTSAAnalysisInfo wtsaInfo = (WorkloadWTSAAnalysisInfo) datas[1];
		getWTSABusinessModel().setDomainObj(wtsaInfo);
		if(wtsaInfo!=null)
		{

			Iterator<WTSATable> iterator = wtsaInfo.getTables().iterator();
			Collection<WTSATable> convertedTablesList = new HashSet<WTSATable>();
			while(iterator.hasNext())
			{
				// Every table must be a WTSATableImpl, or the cast throws ClassCastException. The
				// HashSet drops tables that are equal and keeps no order.
				WTSATableImpl table = (WTSATableImpl) iterator.next();
				if (table.getCurrentOrganization() == 1
						&& table.getRecommendOrganization() == 2){
					convertedTablesList.add(table);
				}
			}
			getWTSABusinessModel().setTablesData(convertedTablesList);
		}
		else
			getWTSABusinessModel().setTablesData(null);
		getContext().put("help", "com.ibm.datatools.dsoe.ui."+(String)datas[3]);	
	}

	/**
	 * Has no build-once guard, so each call adds another toolbar and table to the panel.
	 */
	public void buildContent(Composite panel) {
		panel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		this.buildToolBar(panel);
		this.buildSummaryTable(panel);
	}

	public TableViewer getTableViewer(){
		return this.tableViewer;
	}

	private TableViewer buildSummaryTable(Composite panel) {
		tableViewer = TableViewerHelper.createTableViewer(panel,
				WTSAViewModelFactory.getCandidateTablesViewModel());
		WTSAActionFactory.createRecommendedTableContextMenu(tableViewer.getTable(),
				getContext());
		this.tableViewer.getTable().addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				// Keeps the clicked TableItem on the table under "CURRENT_ROW".
				tableViewer.getTable().setData("CURRENT_ROW", e.item);
				getWTSABusinessModel().setSelectedData(tableViewer.getSelection());
			}
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		this.tableViewer.getTable().addMouseListener(new MouseAdapter(){

			public void mouseDoubleClick(MouseEvent e) {
				// The selection is stored before "showConversionWarning" is sent, so the event
				// sees the double-clicked table.
				getWTSABusinessModel().setSelectedData(tableViewer.getSelection());
				UIContextHelper.getEventDispatcher(WTSAReviewSummaryView.this.getContext()).
				sendEvent("showConversionWarning", 
						UIContextHelper.getModel(WTSAReviewSummaryView.this.getContext()), WTSAReviewSummaryView.this.getContext());
			}

		});
		// Publishes the viewer under "tableViewer" so handlers working from the context can reach
		// it.
		getContext().put("tableViewer", this.tableViewer);
		return this.tableViewer;
	}

	private void buildToolBar(Composite panel) {
		Composite toolbarComp = new Composite(panel, SWT.NONE);
		GridLayout layout = new GridLayout();
		// Seven columns lay the DDL button, test button, toolbar, label and combo out in a single
		// row.
		layout.numColumns = 7;
		toolbarComp.setLayout(layout);
		this.buttons = new ArrayList<Button>();
		Button showDDLBtn = new Button(toolbarComp,
				SWT.NONE);
		showDDLBtn.setText(OSCUIMessages.WTSA_REVIEW_BUTTON_LABEL_DDL);
		showDDLBtn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				UIContextHelper.getEventDispatcher(WTSAReviewSummaryView.this.getContext()).
				sendEvent("showDDL", 
						UIContextHelper.getModel(WTSAReviewSummaryView.this.getContext()), WTSAReviewSummaryView.this.getContext());
			
			}
		});
		// Enabled for all four statuses. It starts disabled until a "status" change arrives.
		showDDLBtn.setData(new int[]{STATUS_CONVERT,STATUS_INIT_WITH_RECOMMENDATION,STATUS_SELECT_CONVERTED,STATUS_SELECT_NOT_CONVERTED_WITH_RECOMMENDATION});
		showDDLBtn.setEnabled(false);
		buttons.add(showDDLBtn);
		Button testCandidateBtn = new Button(toolbarComp, SWT.NONE);

		testCandidateBtn.setText(OSCUIMessages.WTSA_REVIEW_BUTTON_LABEL_TEST_CANDIDATE);
		testCandidateBtn
		.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				UIContextHelper.getEventDispatcher(WTSAReviewSummaryView.this.getContext()).
				sendEvent("testCandidateTables", 
						UIContextHelper.getModel(WTSAReviewSummaryView.this.getContext()), WTSAReviewSummaryView.this.getContext());
			}
		});


		// The license is checked only here. This button is not in buttons, so status changes never
		// alter it.
		testCandidateBtn.setEnabled(hasLicense());
		ToolBar toolBar = WTSAActionFactory.createRecommendatoinTableToolBar(toolbarComp, this.getContext());
		new ToolItem(toolBar, SWT.SEPARATOR);

		Label label = new Label(toolbarComp, SWT.NONE);

		label.setText(OSCUIMessages.QIA_TAB_FILTER_LABEL);

		Combo filterByList = new Combo(toolbarComp, SWT.BORDER | SWT.READ_ONLY);
		String[] filterby_list_items = new String[] { OSCUIMessages.WTSA_COMBO_LABEL_ALLTABLES, 
				OSCUIMessages.WTSA_COMBO_LABEL_CONVERT_TABLE,
				OSCUIMessages.WTSA_COMBO_LABEL_NOT_CONVERT_TABLE };
		filterByList.setItems(filterby_list_items);
		// Starts on index 1. SWT's select does not fire the listener, so no filter event is sent
		// until the user picks an item.
		filterByList.select(1);

		filterByList.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// The index follows the items order: 0 all tables, 1 convert, 2 not convert. It is
				// stored in the context before the event is sent, so the "filterTablesData"
				// handler can read it.
				int filterSelection = ((Combo) e.getSource()).getSelectionIndex();
				getContext().put("filterSelection",filterSelection);
				UIContextHelper.getEventDispatcher(WTSAReviewSummaryView.this.getContext()).
				sendEvent("filterTablesData", 
						UIContextHelper.getModel(WTSAReviewSummaryView.this.getContext()), WTSAReviewSummaryView.this.getContext());
			}

		});


	}



	/**
	 * Only a WTSABusinessModel gets the TABLE_DATA listener.
	 */
	public void setModel(Object model)

	{
		super.setModel(model);
		if(model instanceof WTSABusinessModel){
			((WTSABusinessModel)model).addPropertyChangeListener(WTSABusinessModel.TABLE_DATA, this);
		}
	}

	/**
	 * A linear search; a null array gives false. For example, value 11 against the DDL array
	 * {10,13,11,12} gives true, and 14 gives false.
	 */
	private boolean isStatusSupported(int value, int[] status) {
		if (status == null)
			return false;
		for (int item : status) {
			if (value == item) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Follows context, then parent, then the IContext stored under its class name. A missing step
	 * at any point returns false, which leaves the test button disabled.
	 */
	private boolean hasLicense() {
		if(getContext()==null)
			return false;
		if (getContext().getParent() == null)
		{
			return false;
		}
		else
		{
			IContext iContext = (IContext) getContext().getParent().get(IContext.class.getName());

			if (iContext == null)
			{
				return false;
			}

			return LicChecker.hasValidateLic(iContext);
		}

	}




}
