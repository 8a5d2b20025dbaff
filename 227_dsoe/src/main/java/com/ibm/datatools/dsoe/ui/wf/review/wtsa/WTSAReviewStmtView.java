/*
 * Shows the statements affected by a workload analysis in a table. The registered "initStmtData"
 * command takes the analysis object from the event, stores it on the shared WTSABusinessModel and
 * computes the affected statements. propertyChange reacts to STMT_DATA changes on that model,
 * which setModel subscribes to, and pushes the collection into the table viewer. The table is
 * built once, and only after the model holds an analysis object. Selecting or double-clicking a
 * row writes the viewer selection back to the model, so other handlers can act on the chosen
 * statement.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wtsa;

import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.Event;
import com.ibm.datatools.dsoe.common.ui.impl.UIConfig;
import com.ibm.datatools.dsoe.common.ui.impl.UIContextHelper;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewerHelper;
import com.ibm.datatools.dsoe.common.ui.widget.WidgetHelper;
import com.ibm.datatools.dsoe.common.util.CommonLogger;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.wtsa.luw.WTCTOInfoForLUW;
import com.ibm.datatools.dsoe.wtsa.luw.WTSAStatement;
import com.ibm.datatools.dsoe.wtsa.luw.WTSATable;
import com.ibm.datatools.dsoe.wtsa.luw.WorkloadWTSAAnalysisInfo;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class WTSAReviewStmtView extends WTSAReviewSubView {
	private static CommonLogger log = CommonLogger.getLogger(WTSAReviewStmtView.class);
	private TableViewer tableViewer;
	private boolean                dataInited                 = false;
	public WTSAReviewStmtView(Object parent, Context context, UIConfig config) {
		super(parent, context, config);
		registerCommand("initStmtData", "initStmtData");
	}
	/**
	 * Reads the analysis object from index 1 of the event's data array, so the array must hold at
	 * least two elements. A null array leaves the model untouched. A null analysis object clears
	 * both the domain object and the statement data.
	 */
	public void initStmtData(Event event){
		final Object[] datas = (Object[]) event.getData();
		if (datas == null)
			return;
		final WorkloadWTSAAnalysisInfo wtsaInfo = (WorkloadWTSAAnalysisInfo) datas[1];
		((WTSABusinessModel)(this.getModel())).setDomainObj(wtsaInfo);
		if(wtsaInfo!=null){
			
			((WTSABusinessModel)(this.getModel())).setSTMTsData(getAffectedStmtList(wtsaInfo));
			}
		else{
			((WTSABusinessModel)(this.getModel())).setSTMTsData(null);
		}
	}
	/**
	 * Gathers statement IDs from the tables, then keeps each statement whose instance ID is in
	 * that set, in the order getStatements returns them. A WTCTOInfoForLUW takes IDs from every
	 * table. Any other analysis takes IDs only from tables with current organization 1 and
	 * recommended organization 2. For example, IDs {3,5} and {5,7} give the set {3,5,7}, and each
	 * matching statement is added once.
	 */
	private Collection<WTSAStatement> getAffectedStmtList(WorkloadWTSAAnalysisInfo info) {
		Collection<WTSAStatement> stmts = new ArrayList<WTSAStatement>();
		HashSet<Integer> relatedIDs = new HashSet<Integer>();
		for(Iterator<WTSATable> iterator = info.getTables().iterator();iterator.hasNext();){			
			WTSATable table = iterator.next();
			if(info instanceof WTCTOInfoForLUW){
				relatedIDs.addAll(table.getRelatedStmtIDs());
			}else
				if(table.getCurrentOrganization() == 1
						&&table.getRecommendOrganization() == 2)
					relatedIDs.addAll(table.getRelatedStmtIDs());
		}
		// Both branches return the same list. With no IDs collected, the statement scan is skipped
		// and the result is an empty list, never null.
		if(!relatedIDs.isEmpty()){
			for(WTSAStatement stmt:info.getStatements()){
				if(relatedIDs.contains(stmt.getInstanceID()))
					stmts.add(stmt);
			}
			return stmts;
		}else
			return stmts;
	}
	/**
	 * The base handling runs first. Only STMT_DATA changes reach the table.
	 */
	public void propertyChange(PropertyChangeEvent event) {
		super.propertyChange(event);
		if(WTSABusinessModel.STMT_DATA.equals(event.getPropertyName())){
			updateData(event.getNewValue());
		}
	}
	/**
	 * Values that are not a Collection, null included, are ignored and the table keeps its old
	 * rows. The viewer must already exist, so buildContent has to run before a collection arrives.
	 */
	public void updateData(Object data){
		if(data instanceof Collection){
			Collection<WTSAStatement> stmts = ((Collection<WTSAStatement>)data);
			tableViewer.setInput(stmts);
			tableViewer.refresh();
		}
	}
	/**
	 * Returns without touching the panel until initStmtData has stored a domain object, and
	 * returns again once the viewer exists. This makes building a one-time step. The background is
	 * applied last so that it also reaches the toolbar and table just added.
	 */
	public void buildContent(Composite panel) {
		if (((WTSABusinessModel)(this.getModel())).getDomainObj()==null||tableViewer!=null) return;
			this.buildToolBar(panel);
			this.buildStmtTable(panel);
			WidgetHelper.setChildrenBackground(panel);
	}
	
	/**
	 * Only a WTSABusinessModel gets the STMT_DATA listener; with any other model the table is
	 * never filled.
	 */
	public void setModel(Object model){
		super.setModel(model);
		if(model instanceof WTSABusinessModel){
			((WTSABusinessModel)model).addPropertyChangeListener(WTSABusinessModel.STMT_DATA, this);
		}
	}
	
	
	private void buildToolBar(Composite panel) {
		WTSAActionFactory.createAffectedStmtToolBar(panel, this.getContext());
	}

	public TableViewer getTableViewer() {
		return this.tableViewer;
	}
	private void buildStmtTable(final Composite panel) {
		this.tableViewer = TableViewerHelper.createTableViewer(panel,
				WTSAViewModelFactory.getAffectedStmtViewModel());
		this.tableViewer.getTable().setLayoutData(GUIUtil.createGrabBoth());
		WTSAActionFactory.createAffectedStmtContextMenu(this.tableViewer.getTable(), this.getContext());
		
		tableViewer.getTable().addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				// Keeps the clicked TableItem on the table under "CURRENT_ROW", where code holding
				// the table can read it.
				tableViewer.getTable().setData("CURRENT_ROW", e.item);
				((WTSABusinessModel)WTSAReviewStmtView.this.getModel()).setSelectedData(tableViewer.getSelection());
			}
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		
		tableViewer.getTable().addMouseListener(new MouseListener(){
			// Stores the selection first, so "showStatementText" is sent with the double-clicked
			// row already in the model.
			public void mouseDoubleClick(MouseEvent arg0) {
				((WTSABusinessModel)WTSAReviewStmtView.this.getModel()).setSelectedData(tableViewer.getSelection());
				UIContextHelper.getEventDispatcher(WTSAReviewStmtView.this.getContext()).
				sendEvent("showStatementText", 
						UIContextHelper.getModel(WTSAReviewStmtView.this.getContext()), WTSAReviewStmtView.this.getContext());
	}
			public void mouseDown(MouseEvent arg0) {				
			}
			public void mouseUp(MouseEvent arg0) {				
			}			
		});
		
		Table table = this.tableViewer.getTable();
		// This GridData replaces the grab-both layout data set just after the viewer was created,
		// because setLayoutData overwrites it.
		GridData data = new GridData(GridData.VERTICAL_ALIGN_FILL
				| GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL
				| GridData.GRAB_VERTICAL);

		// Asks for ten rows of height; with 20-pixel items the hint is 200.
		data.heightHint = table.getItemHeight() * 10;

		data.widthHint = 400;

		table.setLayoutData(data);
		// Finds the column whose header equals the weight label and marks it sorted descending.
		// SWT only draws the indicator here and does not reorder rows. With no matching column, no
		// indicator is shown.
		TableColumn sortCol = null;
		for(TableColumn col:table.getColumns()){
			if(col.getText().equals(OSCUIMessages.WTSA_TABLE_COL_WEIGHT)){
				sortCol = col;
				break;
			}
		}
			
		if (sortCol != null) {
			table.setSortColumn(sortCol);
			table.setSortDirection(SWT.DOWN);
		}
	}
}
