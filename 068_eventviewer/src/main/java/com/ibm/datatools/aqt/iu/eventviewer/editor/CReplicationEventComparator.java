/*
 * Sorts a replication event table by one column and handles that column's header clicks. Each
 * instance is bound to one field and one TableViewerColumn, and registers itself as the column's
 * Selection listener. Header clicks cycle the table through ascending, descending and unsorted,
 * installing or removing this object as the viewer's comparator. The viewer calls the Object
 * compare, which delegates to the typed compare for the chosen field and negates the result when
 * sorting descending.
 */
package com.ibm.datatools.aqt.iu.eventviewer.editor;

import com.ibm.datatools.aqt.isaomodel2.CReplicationEvent;

import java.util.Comparator;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class CReplicationEventComparator extends ViewerComparator implements Listener, Comparator<CReplicationEvent> {
	private static final String COPYRIGHT =
    "*************************************************************\n" + //$NON-NLS-1$
    "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
    "5697-DA7\n" + //$NON-NLS-1$
    "(C) Copyright IBM Corp. 2010, 2017.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights -\n" + //$NON-NLS-1$
    "Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$
    "Contract with IBM Corporation\n" + //$NON-NLS-1$
    "*************************************************************";  //$NON-NLS-1$

	/**
	 * True while the table is sorted descending on this column; read by compare.
	 */
	private boolean mDesc = false;

	private final CReplicationEventPropEnum mField;

	private final TableViewerColumn mColumn;

	public CReplicationEventComparator(CReplicationEventPropEnum field, TableViewerColumn column) {
		mField = field;
		mColumn = column;
		mColumn.getColumn().addListener(SWT.Selection, this);
	}

	@Override
	public int compare(CReplicationEvent o1, CReplicationEvent o2) {
		int result = 0;

		switch(mField) {
		case TYPE:
			result = o1.getSeverity().compareTo(o2.getSeverity());
			break;
		case MESSAGE:
			result = o1.getMessage().compareTo(o2.getMessage());
			break;
		case EVENT_ID:
			result = o1.getId().compareTo(o2.getId());
			break;
		case ORIGINATOR:
			result = o1.getOriginator().compareTo(o2.getOriginator());
			break;
		case TIME:
			result = o1.getTime().compare(o2.getTime());
			break;
		}
		// Negation flips the order; for example, an ascending result of -1 becomes 1.
		if (mDesc)
			result = -result;
		return result;
	}

	@Override
	public void handleEvent(Event e) {
		TableViewer tv = (TableViewer) mColumn.getViewer();
		Table table = tv.getTable();
		TableColumn tbcol = mColumn.getColumn();

		// A click on a column that is not the current sort column starts an ascending sort, and
		// setComparator re-sorts the viewer with this object.
		if (table.getSortColumn() != tbcol) {
			table.setSortColumn(tbcol);
			table.setSortDirection(SWT.UP);
			mDesc = false;
			tv.setComparator(this);
		} else {
			if (table.getSortDirection() == SWT.UP) {
				table.setSortDirection(SWT.DOWN);
				mDesc = true;
				// The comparator is already installed, so a refresh alone re-sorts the rows using
				// the flipped flag.
				tv.refresh();
			} else {
				// The third click clears the header indicator and removes the comparator, so the
				// viewer shows elements in content-provider order again.
				table.setSortDirection(SWT.NONE);
				table.setSortColumn(null);
				tv.setComparator(null);
			}
		}
	}

	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		return compare((CReplicationEvent) e1, (CReplicationEvent) e2);
	}

}
