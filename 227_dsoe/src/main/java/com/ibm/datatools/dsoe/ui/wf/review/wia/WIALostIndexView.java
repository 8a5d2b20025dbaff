/*
 * Shows the discarded indexes of the tables selected in the shared IA business model, using the
 * same event flow as the existing-index view. A selectedData event from another source becomes the
 * selected tables, and a selTables event builds the table once and refills it. Row selection is
 * written back to the model, and an empty table resets the status to initial. It builds no tool
 * bar or menu, and its view model takes no connection. A nested content provider reads the
 * discarded indexes straight from an IABusinessModel input.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wia;

import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.impl.UIConfig;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewModel;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewerHelper;
import com.ibm.datatools.dsoe.common.util.CommonLogger;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wf.review.wia.model.IABusinessModel;
import com.ibm.datatools.dsoe.ui.wf.review.wia.model.ViewModelFactory;
import com.ibm.datatools.dsoe.wia.common.WIADiscardedIndex;

import java.beans.PropertyChangeEvent;
import java.util.Collection;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;

public class WIALostIndexView extends WIAReviewSubView
{

	private static CommonLogger log = CommonLogger.getLogger(WIALostIndexView.class);
	private TableViewer tableViewer;

	public WIALostIndexView(Object parent, Context context, UIConfig config)
	{
		super(parent, context, config);
	}

	@Override
	public void propertyChange(PropertyChangeEvent event)
	{
		super.propertyChange(event);
		if ("selectedData".equals(event.getPropertyName())
				&& event.getSource() != getIABusinessModel())
		{
			getIABusinessModel().setSelTables((Object[]) event.getNewValue());
		}
		// This matches when the event name is a suffix of "selTables"; building is a no-op after
		// the first time.
		if ("selTables".endsWith(event.getPropertyName()))
		{
			buildContent((Composite) getPeer());
			updateData(null);
		}
	}

	public void updateData(Object data)
	{
		// Returning before tableViewer is used matters, because the table is only built once a
		// domain object exists.
		if (getIABusinessModel().getDomainObj() == null)
		{
			log.warn("the selected table is null");
			return;
		}
		// A null index set leaves the earlier rows unchanged.
		Object value = getIABusinessModel().getSelTableDiscardIndex();
		if (value != null)
			tableViewer.setInput(value);
		// Unlike the existing-index view, a reload never resets the status here; only a selection
		// on an empty table does.
		getIABusinessModel().setSelectedData((Object[]) null);
	}

	public void buildContent(Composite panel)
	{
		if (getIABusinessModel().getDomainObj() != null && tableViewer == null)
		{
			buildIndexTable(panel);
		}
	}

	private void buildIndexTable(Composite panel)
	{
		// The view model depends only on database type and the house-cleaning flag.
		TableViewModel tvm = ViewModelFactory.getLostIndexViewModel(getIABusinessModel().getDatabaseType(), getIABusinessModel().isHouseCleaning());
		this.tableViewer = TableViewerHelper.createTableViewer(panel, tvm);

		tableViewer.getTable().addSelectionListener(new SelectionListener()
		{

			public void widgetSelected(SelectionEvent e)
			{
				// The selection is stored on every click, and the status is changed only when the
				// table has no rows.
				getIABusinessModel().setSelectedData(TableViewerHelper.getSelectedData(tableViewer));
				if (tableViewer.getTable().getItemCount() < 1)
				{
					getIABusinessModel().setStatus(STATUS_INIT);
				}
			}

			public void widgetDefaultSelected(SelectionEvent e)
			{

			}

		});

		tableViewer.getTable().setLayoutData(GUIUtil.createGrabBoth());
		// This shares the "tableViewer" context key with WIAExistIndexView.
		getContext().put("tableViewer", tableViewer);
	}

	/**
	 * A content provider which provide the elements of <code>tableViewer</code>
	 */
	class WIATablesContentProvider implements IStructuredContentProvider
	{

		/**
		 * The input must be an IABusinessModel; the rows follow the iteration order of its
		 * discarded-index collection.
		 */
		public Object[] getElements(Object inputElement)
		{
			IABusinessModel model = (IABusinessModel) inputElement;
			// Returns null rather than an empty array when the model has no domain object.
			if (model.getDomainObj() == null)
			{
				log.error("model is null");
				return null;
			}
			Collection<WIADiscardedIndex> list = model.getSelTableDiscardIndex();
			return list.toArray();
		}

		public void dispose()
		{

		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
		{

		}

	}

}
