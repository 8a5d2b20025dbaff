/*
 * Shows the existing indexes of the tables selected in the shared IA business model, in a table
 * with a tool bar and a context menu. Property events drive it: a selectedData event from another
 * source becomes the model's selected tables, and a selTables event builds the widgets once and
 * reloads the rows. Row selection writes the selected rows back into the model and sets the view
 * status. A double click sends a showRelatedSQLSingle event through the context's dispatcher.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wia;

import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.impl.UIConfig;
import com.ibm.datatools.dsoe.common.ui.impl.UIContextHelper;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewModel;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewerHelper;
import com.ibm.datatools.dsoe.common.util.CommonLogger;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wf.review.wia.model.ViewModelFactory;
import com.ibm.datatools.dsoe.ui.wf.review.wia.model.WIAActionFactory;
import com.ibm.datatools.dsoe.wia.common.WIAExistingIndex;

import java.beans.PropertyChangeEvent;
import java.sql.Connection;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;

public class WIAExistIndexView extends WIAReviewSubView
{

	private static CommonLogger log = CommonLogger.getLogger(WIAExistIndexView.class);
	private TableViewer tableViewer;

	public WIAExistIndexView(Object parent, Context context, UIConfig config)
	{
		super(parent, context, config);
	}

	@Override
	public void propertyChange(PropertyChangeEvent event)
	{
		super.propertyChange(event);
		// The source check skips selectedData events that the model itself fires, such as this
		// view's own selection changes.
		if ("selectedData".equals(event.getPropertyName())
				&& event.getSource() != getIABusinessModel())
		{
			getIABusinessModel().setSelTables((Object[]) event.getNewValue());
		}
		// This is true when the event name is a suffix of "selTables", including "selTables"
		// itself.
		if ("selTables".endsWith(event.getPropertyName()))
		{
			// buildContent does nothing once tableViewer exists, so repeated events only reload
			// the data.
			buildContent((Composite) getPeer());
			updateData(null);
		}
	}

	public void updateData(Object data)
	{
		// Without a domain object no table was built, so returning here avoids using a null
		// tableViewer.
		if (getIABusinessModel().getDomainObj() == null)
		{
			log.warn("the selected table is null");
			return;
		}
		// A null index set leaves the rows already shown in place.
		Object value = getIABusinessModel().getSelTableExistIndex();
		if (value != null)
			tableViewer.setInput(value);
		// The model's selection is cleared after a reload, and an empty table then sets the status
		// back to initial.
		getIABusinessModel().setSelectedData((Object[]) null);
		// reset the status if the table has no item
		if (tableViewer.getTable().getItemCount() < 1)
			getIABusinessModel().setStatus(STATUS_INIT);

	}

	public void buildContent(Composite panel)
	{
		// Widgets are built at most once, and only after the model has a domain object.
		if (getIABusinessModel().getDomainObj() != null && tableViewer == null)
		{
			buildToolBar(panel);
			buildIndexTable(panel);
		}
	}

	private void buildToolBar(Composite panel)
	{
		WIAActionFactory.createExistIndexButtonBar(panel, this.getContext());
	}

	private void buildIndexTable(Composite panel)
	{
		// The existing-index view model also needs the project's live connection, unlike the
		// lost-index one.
		Connection counnection = getIABusinessModel().getProjectContext(getContext()).getConnection();
		TableViewModel tvm = ViewModelFactory.getExistingIndexViewModel(getIABusinessModel().getDatabaseType(),
				getIABusinessModel().isHouseCleaning(),
				counnection);
		this.tableViewer = TableViewerHelper.createTableViewer(panel, tvm);
		WIAActionFactory.createExistIndexContextMenu(tableViewer.getTable(), getContext());

		tableViewer.getTable().addSelectionListener(new SelectionListener()
		{

			public void widgetSelected(SelectionEvent e)
			{
				// The selection is stored first, because the status checks below read it back
				// through getSelectedData.
				getIABusinessModel().setSelectedData(TableViewerHelper.getSelectedData(tableViewer));
				if (tableViewer.getTable().getItemCount() < 1)
				{
					getIABusinessModel().setStatus(STATUS_INIT);
				}
				else
				{
					// Only the first selected row decides: an existing index with no relevant SQL
					// statements sets view status, and in every other case the status is left as
					// it was.
					if (getIABusinessModel().getSelectedData().length > 0)
					{
						Object obj = getIABusinessModel().getSelectedData()[0];
						if (obj instanceof WIAExistingIndex && ((WIAExistingIndex) obj).getRelevantSQLStatements().isEmpty())
						{
							//no statement found for the index, it should be viewable only.
							getIABusinessModel().setStatus(STATUS_VIEW);
						}
					}
				}

			}

			public void widgetDefaultSelected(SelectionEvent e)
			{

			}

		});

		/**
		 * a double click shows the related sql statements of the selected index
		 */
		tableViewer.getTable().addMouseListener(new MouseListener()
		{

			public void mouseDoubleClick(MouseEvent e)
			{
				// The event carries the context's model and the context itself, so the handler can
				// find the current selection.
				UIContextHelper.getEventDispatcher(getContext()).sendEvent("showRelatedSQLSingle",
					UIContextHelper.getModel(getContext()), getContext());

			}

			public void mouseDown(MouseEvent e)
			{

			}

			public void mouseUp(MouseEvent e)
			{

			}

		});

		tableViewer.getTable().addKeyListener(new KeyListener()
		{

			public void keyPressed(KeyEvent e)
			{
				// The Enter key is only printed to standard output.
				if (e.character == '\r')
				{
					System.out.println("key enter");
				}
			}

			public void keyReleased(KeyEvent e)
			{
			}

		});

		tableViewer.getTable().setLayoutData(GUIUtil.createGrabBoth());
		// The viewer is published under the "tableViewer" key, the same key that WIALostIndexView
		// uses.
		getContext().put("tableViewer", tableViewer);
	}

}
