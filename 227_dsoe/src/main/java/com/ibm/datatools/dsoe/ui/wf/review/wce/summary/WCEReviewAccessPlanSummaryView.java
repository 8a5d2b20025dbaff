/*
 * Fills a summary table with workload entries for table access, joins and sorts. The
 * "initTableAccessData" command carries a context and a WorkloadCharacteristicInfo;
 * initTableAccessData stores both and gathers the entries that have statements from the three
 * groupings. It hands them to the WCEBusinessModel, which reports a TABLE_ACCESS_DATA property
 * change. This view subscribes to that change in setModel, and propertyChange then passes the new
 * collection to updateData. buildContent must run before any update arrives, since it creates the
 * table viewer.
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

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableItem;

public class WCEReviewAccessPlanSummaryView extends WCEReviewSummaryView {
	private static CommonLogger log = CommonLogger
			.getLogger(WCEReviewAccessPlanSummaryView.class);

	private TableViewer tableViewer;

	public WCEReviewAccessPlanSummaryView(Object parent,
			Context context, UIConfig config) {
		super(parent, context, config);

		registerCommand("initTableAccessData", "initTableAccessData");
	}

	/**
	 * The listener is added only when the model is a WCEBusinessModel, and only for
	 * TABLE_ACCESS_DATA; other models get just the base class handling.
	 */
	public void setModel(Object model) {
		super.setModel(model);
		if (model instanceof WCEBusinessModel)
			((WCEBusinessModel) model).addPropertyChangeListener(
					WCEBusinessModel.TABLE_ACCESS_DATA, this);
	}

	public void propertyChange(PropertyChangeEvent event) {
		super.propertyChange(event);
		if (WCEBusinessModel.TABLE_ACCESS_DATA.equals(event.getPropertyName())) {
			updateData(event.getNewValue());
		}
	}

	/**
	 * Data that is not a Collection is ignored. After replacing the input, item i is given the
	 * i-th element in the collection's iteration order, so with entries [A, B] item 0 holds A and
	 * item 1 holds B.
	 */
	public void updateData(Object data) {
		if (data instanceof Collection) {
			// Replace the input
			Collection<SummaryEntry> tables = (Collection<SummaryEntry>) data;
			tableViewer.setInput(tables);

			TableItem[] items = tableViewer.getTable().getItems();
			if (items == null || tables == null)
				return;

			for (int i = 0; i < items.length; i++) {
				items[i].setData(tables.toArray()[i]);
			}
		}
	}

	public void initTableAccessData(Event event) {

		// The event data is an Object array with the IContext at index 0 and the workload info at
		// index 1; null data leaves the context and model unchanged.
		Object[] datas = (Object[]) event.getData();
		if (datas == null)
			return;
		IContext context = (IContext) datas[0];
		getContext().put(IContext.class.getName(), context);
		getContext().put(IContext.class.getName(), context);
		WorkloadCharacteristicInfo wceInfo = (WorkloadCharacteristicInfo) datas[1];
		// The domain object is set even when the info is null, so the model always reflects the
		// latest event.
		getWCEBusinessModel().setDomainObj(wceInfo);

		if (wceInfo != null) {

			Collection<SummaryEntry> tables = new ArrayList<SummaryEntry>();

			// Collect table access, join and sort entries that have statements
			Iterator<SummaryEntry> itr1 = wceInfo.getAllEntriesByTableAccess();
			// Entries are appended in a fixed order, table access first, then join, then sort, and
			// that order becomes the row order.
			collectSummaryEntry(itr1, tables);

			Iterator<SummaryEntry> itr2 = wceInfo.getAllEntriesByJoin();
			collectSummaryEntry(itr2, tables);

			Iterator<SummaryEntry> itr3 = wceInfo.getAllEntriesBySort();
			collectSummaryEntry(itr3, tables);

			getWCEBusinessModel().setTableAccessData(tables);
		} else {
			// With no workload info, the data becomes an empty collection, which clears the table.
			getWCEBusinessModel().setTableAccessData(new ArrayList<SummaryEntry>());

		}
	}

	/**
	 * Only entries with a positive statement count are kept, and a null iterator adds nothing;
	 * counts of 3, 0 and 1 add two entries.
	 */
	private void collectSummaryEntry(Iterator<SummaryEntry> itr,
			Collection<SummaryEntry> tables) {
		if (itr != null) {
			while (itr.hasNext()) {
				SummaryEntry type = itr.next();
				if (type.getStatementCount() > 0)
					tables.add(type);
			}
		}
	}

	/**
	 * The viewer built here is the one updateData fills, with columns from the table access
	 * summary definition.
	 */
	public void buildContent(Composite panel) {

		panel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		tableViewer = buildTable(panel,
				WCEViewModelFactory.getTableAccessSummaryView(),
				"AccessPathSummary");
		
		getContext().put("help",
				"com.ibm.datatools.dsoe.ui.waaa_review");

	}

}
