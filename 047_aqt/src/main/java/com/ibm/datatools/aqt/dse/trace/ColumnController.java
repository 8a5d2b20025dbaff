/*
 * An abstract per-column helper that acts as both label provider and element comparator for one
 * TableViewer column, and adds click-to-sort behaviour to the column header. Clicking a header
 * calls toggleSortDirection, which calls setSortDirection; that method updates the table's sort
 * indicator and installs this column's comparator on the viewer, or refreshes the viewer if the
 * comparator is already installed. Subclasses supply the labels and the compare method.
 */
package com.ibm.datatools.aqt.dse.trace;

import java.util.Comparator;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Table;

public abstract class ColumnController<T> extends ColumnLabelProvider implements Comparator<T>
{
	protected final TableViewerColumn mColumn;
	/**
	 * Adapts the typed compare to the viewer by an unchecked cast, so every element in the viewer
	 * must be a T. Results are passed through unchanged, so the sort order is reversed only if
	 * compare itself reads mAsc.
	 */
	protected final ViewerComparator mComparator;
	protected boolean mAsc = true;

	public ColumnController(TableViewerColumn column)
	{
		this.mColumn = column;
		this.mComparator = new ViewerComparator()
		{
			@SuppressWarnings("unchecked")
			public int compare(Viewer viewer, Object e1, Object e2)
			{
				return ColumnController.this.compare((T)e1, (T)e2);
			}
		};
		// Registers this object as the column's label provider, so subclasses control the cell
		// text as well as the ordering.
		column.setLabelProvider(this);
		column.getColumn().addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				toggleSortDirection();
			}
		});
	}

	/**
	 * Sets the sort direction.
	 *
	 * @param direction one of SWT.NONE, SWT.DOWN, or SWT.UP
	 */
	public void setSortDirection(int direction)
	{
		TableViewer tableViewer = (TableViewer)this.mColumn.getViewer();
		Table table = tableViewer.getTable();

		// SWT.NONE removes the sort indicator and the comparator, so the rows return to the
		// content provider's order.
		if (SWT.NONE == direction)
		{
			table.setSortColumn(null);
			tableViewer.setComparator(null);
		}
		else
		{
			if (SWT.UP == direction)
			{
				this.mAsc = true;
			}
			else if (SWT.DOWN == direction)
			{
				this.mAsc = false;
			}
			else
			{
				// Any value other than NONE, UP or DOWN is rejected before the table is changed.
				throw new IllegalArgumentException(Integer.toString(direction));
			}

			table.setSortColumn(this.mColumn.getColumn());
			// setComparator re-sorts only when the comparator changes, so when this column is
			// already sorting, an explicit refresh is needed to apply the new mAsc.
			if (tableViewer.getComparator() != this.mComparator)
			{
				tableViewer.setComparator(this.mComparator);
			}
			else
			{
				tableViewer.refresh();
			}
		}

		table.setSortDirection(direction);
	}

	/**
	 * Toggles the sort direction.
	 */
	public void toggleSortDirection()
	{
		TableViewer tableViewer = (TableViewer)this.mColumn.getViewer();
		// Example: the first click on a column sorts it UP; a second click finds it is the sort
		// column with UP and switches to DOWN; a third click returns to UP. Clicking a different
		// column always starts at UP.
		if (this.mColumn.getColumn().equals(tableViewer.getTable().getSortColumn()))
		{
			switch (tableViewer.getTable().getSortDirection())
			{
			case SWT.UP:
				setSortDirection(SWT.DOWN);
				break;
			default:
				setSortDirection(SWT.UP);
				break;
			}
		}
		else
		{
			setSortDirection(SWT.UP);
		}
	}
}
