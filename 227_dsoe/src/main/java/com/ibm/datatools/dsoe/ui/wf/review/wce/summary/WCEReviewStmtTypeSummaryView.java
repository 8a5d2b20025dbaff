/*
 * Fills a summary table with workload entries grouped by statement type. The "initStmtTypeData"
 * command supplies a context and a WorkloadCharacteristicInfo; initStmtTypeData stores them and
 * keeps the statement type entries that have at least one statement. The list goes to the
 * WCEBusinessModel, which reports a STMT_TYPE_DATA property change. Once setModel has subscribed
 * this view, propertyChange routes that change to updateData, which replaces the rows of the
 * viewer built in buildContent.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wce.summary;

import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.Event;
import com.ibm.datatools.dsoe.common.ui.impl.UIConfig;
import com.ibm.datatools.dsoe.common.util.CommonLogger;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.wf.review.wce.WCEBusinessModel;
import com.ibm.datatools.dsoe.ui.wf.review.wce.WCEViewModelFactory;
import com.ibm.datatools.dsoe.wce.common.api.SummaryEntry;
import com.ibm.datatools.dsoe.wce.common.api.WorkloadCharacteristicInfo;
import com.ibm.datatools.dsoe.wce.zos.info.SummaryEntryZOS_StmtType;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableItem;

public class WCEReviewStmtTypeSummaryView extends WCEReviewSummaryView {
	private static CommonLogger log = CommonLogger
			.getLogger(WCEReviewStmtTypeSummaryView.class);

	private TableViewer tableViewer;

	public WCEReviewStmtTypeSummaryView(Object parent,
			Context context, UIConfig config) {
		super(parent, context, config);

		registerCommand("initStmtTypeData", "initStmtTypeData");
	}

	/**
	 * Only a WCEBusinessModel gains this view as a listener, and only for STMT_TYPE_DATA.
	 */
	public void setModel(Object model) {
		super.setModel(model);
		if (model instanceof WCEBusinessModel)
			((WCEBusinessModel) model).addPropertyChangeListener(
					WCEBusinessModel.STMT_TYPE_DATA, this);
	}

	public void propertyChange(PropertyChangeEvent event) {
		super.propertyChange(event);
		if (WCEBusinessModel.STMT_TYPE_DATA.equals(event.getPropertyName())) {
			updateData(event.getNewValue());
		}
	}

	/**
	 * Anything other than a Collection leaves the table unchanged. Each table item then gets the
	 * collection element at its own index, so the third row holds the third entry in iteration
	 * order.
	 */
	public void updateData(Object data) {
		if (data instanceof Collection) {
			// Replace the input
			Collection<SummaryEntryZOS_StmtType> tables = (Collection<SummaryEntryZOS_StmtType>) data;
			tableViewer.setInput(tables);

			TableItem[] items = tableViewer.getTable().getItems();
			if (items == null || tables == null)
				return;

			for (int i = 0; i < items.length; i++) {
				items[i].setData(tables.toArray()[i]);
			}
		}
	}

	public void initStmtTypeData(Event event) {

		// Event data must be an Object array holding the IContext first and the workload info
		// second; null data makes the command do nothing.
		Object[] datas = (Object[]) event.getData();
		if (datas == null)
			return;
		IContext context = (IContext) datas[0];
		getContext().put(IContext.class.getName(), context);
		getContext().put(IContext.class.getName(), context);
		WorkloadCharacteristicInfo wceInfo = (WorkloadCharacteristicInfo) datas[1];
		getWCEBusinessModel().setDomainObj(wceInfo);

		if (wceInfo != null) {

			// This starts empty, so the model receives an empty list when no entry has
			// statements.
			Collection<SummaryEntryZOS_StmtType> tables = new ArrayList<SummaryEntryZOS_StmtType>();

			// Collect statement type entries that have statements
			Iterator<SummaryEntry> itr = wceInfo.getAllEntriesByStmtType();
			if (itr != null) {
				while (itr.hasNext()) {
					// Each element is cast to the z/OS statement type entry, so this iterator is
					// expected to yield only that type.
					SummaryEntryZOS_StmtType type = (SummaryEntryZOS_StmtType) itr
							.next();
					// Entries with zero statements are skipped; counts of 5, 0 and 2 give a list
					// of two entries.
					if (type.getStatementCount() > 0) {
						if (tables == null) {
							tables = new ArrayList<SummaryEntryZOS_StmtType>();
						}
						tables.add(type);
					}
				}
			}

			getWCEBusinessModel().setStmtTypesData(tables);
		} else {
			// A null workload info clears the table by sending an empty list.
			getWCEBusinessModel().setStmtTypesData(new ArrayList<SummaryEntryZOS_StmtType>());

		}

	}

	public void buildContent(Composite panel) {

		panel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		tableViewer = buildTable(panel,
				WCEViewModelFactory.getStmtTypeSummaryView(), "STMT");
		
		getContext().put("help",
				"com.ibm.datatools.dsoe.ui.waaa_review");

	}

}
