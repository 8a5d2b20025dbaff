/*
 * Supplies the text shown in each cell of a throughput table, where every row element is a metric
 * label string and each column picks a different counter for that metric. On each call it asks the
 * owning ThroughputView for its current Subscription and reads the last entry of that
 * subscription's SSubMetrics and TSubMetrics lists. A row label ending in a single space is
 * answered from the SSubMetrics entry; the same label without the space is answered from the
 * TSubMetrics entry. Numbers are formatted with the default-locale NumberFormat, and any case
 * without data yields an empty string. No images are supplied.
 */
package com.ibm.datatools.cac.repl.ui.views;

import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.models.server.cacserver.SSubMetrics;
import com.ibm.datatools.cac.models.server.cacserver.TSubMetrics;
import com.ibm.datatools.cac.server.repl.impl.Subscription;

import java.text.NumberFormat;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Acts as the table label provider, so the viewer calls getColumnText once per row and column, and
 * every call recomputes its value from the view's current state.
 */
public class ThroughputLabelProvider extends LabelProvider implements ITableLabelProvider  {
	
	/**
	 * Source of the subscription whose metrics are displayed; it is read fresh on every cell
	 * request rather than cached, so switching subscriptions in the view changes the cell values
	 * on the next refresh.
	 */
	ThroughputView throughputView = null;

	/**
	 * The view passed here must be non-null, since getColumnText dereferences it on every call
	 * without a check.
	 */
	public ThroughputLabelProvider(ThroughputView throughputView) {
		this.throughputView = throughputView;
	}

	public String getColumnText(Object element, int columnIndex) {
		String result = null;
		// May be null when no subscription is selected; in that case both metric entries stay null
		// and every value column falls through to the empty string.
		Subscription sub = throughputView.getCurrentSub();
		
		TSubMetrics tSubMetrics = null;
		SSubMetrics sSubMetrics = null;
		// Only String row elements are handled; any other element type skips the switch and comes
		// back as an empty cell.
		if (element instanceof String) {
			String metricType = (String) element;
			
			if (sub != null){
				// Takes the last list entry as the most recent sample, for example index 2 of a
				// three-entry list; an empty list leaves the metrics null so the matching rows
				// show blanks instead of failing on get(-1).
				if (sub.getSSubMetrics().size() > 0) {
					sSubMetrics = (SSubMetrics) sub.getSSubMetrics().get(sub.getSSubMetrics().size()-1);
				}
				if (sub.getTSubMetrics().size() > 0) {
					tSubMetrics = (TSubMetrics) sub.getTSubMetrics().get(sub.getTSubMetrics().size()-1);
				}
			}

			// Column 0 is the label itself, columns 1 to 4 read InSec, In, OutSec and Out
			// counters, and any other index leaves the result null.
			switch (columnIndex) {
			case 0:
				result = metricType;
				break;
			case 1:
				// The section header rows carry no numbers, so they get an empty value in every
				// numeric column.
				if (metricType.equals(Messages.THROUGHPUT_SOURCE) || metricType.equals(Messages.THROUGHPUT_TARGET) ) {
					result = "";
				} else if (metricType.equals(Messages.THROUGHPUT_BYTES + " ") && sSubMetrics != null) {
					result = NumberFormat.getInstance().format(sSubMetrics.getBytesInSec());	
				} else if (metricType.equals(Messages.THROUGHPUT_OPERATIONS + " ") && sSubMetrics != null) {
					// Operations is derived as the sum of insert, update and delete rates, for
					// example 5 + 3 + 2 giving 10, which NumberFormat renders as "10"; larger sums
					// get locale grouping, such as "12,345" under a US locale.
					result = NumberFormat.getInstance().format(sSubMetrics.getInsertsInSec() + sSubMetrics.getUpdatesInSec() + sSubMetrics.getDeletesInSec());	
				} else if (metricType.equals(Messages.THROUGHPUT_COMMITS + " ") && sSubMetrics != null) {
					result = NumberFormat.getInstance().format(sSubMetrics.getCommitsInSec());
				} else if (metricType.equals(Messages.THROUGHPUT_INSERTS + " ") && sSubMetrics != null) {
					result = NumberFormat.getInstance().format(sSubMetrics.getInsertsInSec());
				} else if (metricType.equals(Messages.THROUGHPUT_UPDATES + " ") && sSubMetrics != null) {
					result = NumberFormat.getInstance().format(sSubMetrics.getUpdatesInSec());
				} else if (metricType.equals(Messages.THROUGHPUT_DELETES + " ") && sSubMetrics != null) {
					result = NumberFormat.getInstance().format(sSubMetrics.getDeletesInSec());
				} else if (metricType.equals(Messages.THROUGHPUT_BYTES) && tSubMetrics != null) {
					result = NumberFormat.getInstance().format(tSubMetrics.getBytesInSec());	
				} else if (metricType.equals(Messages.THROUGHPUT_OPERATIONS) && tSubMetrics != null) {
					result = NumberFormat.getInstance().format(tSubMetrics.getInsertsInSec() + tSubMetrics.getUpdatesInSec() + tSubMetrics.getDeletesInSec());	
				} else if (metricType.equals(Messages.THROUGHPUT_COMMITS) && tSubMetrics != null) {
					result = NumberFormat.getInstance().format(tSubMetrics.getCommitsInSec());
				} else if (metricType.equals(Messages.THROUGHPUT_INSERTS) && tSubMetrics != null) {
					result = NumberFormat.getInstance().format(tSubMetrics.getInsertsInSec());
				} else if (metricType.equals(Messages.THROUGHPUT_UPDATES) && tSubMetrics != null) {
					result = NumberFormat.getInstance().format(tSubMetrics.getUpdatesInSec());
				} else if (metricType.equals(Messages.THROUGHPUT_DELETES) && tSubMetrics != null) {
					result = NumberFormat.getInstance().format(tSubMetrics.getDeletesInSec());
				}
				break;	
			// Column 2 repeats the same row matching as column 1 but reads the In counters instead
			// of the per-second InSec rates.
			case 2:
				if (metricType.equals(Messages.THROUGHPUT_SOURCE) || metricType.equals(Messages.THROUGHPUT_TARGET) ) {
					result = "";
				} else if (metricType.equals(Messages.THROUGHPUT_BYTES + " ") && sSubMetrics != null) {
					result = NumberFormat.getInstance().format(sSubMetrics.getBytesIn());	
				} else if (metricType.equals(Messages.THROUGHPUT_OPERATIONS + " ") && sSubMetrics != null) {
					result = NumberFormat.getInstance().format(sSubMetrics.getInsertsIn() + sSubMetrics.getUpdatesIn() + sSubMetrics.getDeletesIn());	
				} else if (metricType.equals(Messages.THROUGHPUT_COMMITS + " ") && sSubMetrics != null) {
					result = NumberFormat.getInstance().format(sSubMetrics.getCommitsIn());
				} else if (metricType.equals(Messages.THROUGHPUT_INSERTS + " ") && sSubMetrics != null) {
					result = NumberFormat.getInstance().format(sSubMetrics.getInsertsIn());
				} else if (metricType.equals(Messages.THROUGHPUT_UPDATES + " ") && sSubMetrics != null) {
					result = NumberFormat.getInstance().format(sSubMetrics.getUpdatesIn());
				} else if (metricType.equals(Messages.THROUGHPUT_DELETES + " ") && sSubMetrics != null) {
					result = NumberFormat.getInstance().format(sSubMetrics.getDeletesIn());
				} else if (metricType.equals(Messages.THROUGHPUT_BYTES) && tSubMetrics != null) {
					result = NumberFormat.getInstance().format(tSubMetrics.getBytesIn());	
				} else if (metricType.equals(Messages.THROUGHPUT_OPERATIONS) && tSubMetrics != null) {
					result = NumberFormat.getInstance().format(tSubMetrics.getInsertsIn() + tSubMetrics.getUpdatesIn() + tSubMetrics.getDeletesIn());	
				} else if (metricType.equals(Messages.THROUGHPUT_COMMITS) && tSubMetrics != null) {
					result = NumberFormat.getInstance().format(tSubMetrics.getCommitsIn());
				} else if (metricType.equals(Messages.THROUGHPUT_INSERTS) && tSubMetrics != null) {
					result = NumberFormat.getInstance().format(tSubMetrics.getInsertsIn());
				} else if (metricType.equals(Messages.THROUGHPUT_UPDATES) && tSubMetrics != null) {
					result = NumberFormat.getInstance().format(tSubMetrics.getUpdatesIn());
				} else if (metricType.equals(Messages.THROUGHPUT_DELETES) && tSubMetrics != null) {
					result = NumberFormat.getInstance().format(tSubMetrics.getDeletesIn());
				}
				break;	
			// Column 3 reads the per-second Out rates, with Operations again summed from inserts,
			// updates and deletes.
			case 3:
				if (metricType.equals(Messages.THROUGHPUT_SOURCE) || metricType.equals(Messages.THROUGHPUT_TARGET) ) {
					result = "";
				} else if (metricType.equals(Messages.THROUGHPUT_BYTES + " ") && sSubMetrics != null) {
					result = NumberFormat.getInstance().format(sSubMetrics.getBytesOutSec());	
				} else if (metricType.equals(Messages.THROUGHPUT_OPERATIONS + " ") && sSubMetrics != null) {
					result = NumberFormat.getInstance().format(sSubMetrics.getInsertsOutSec() + sSubMetrics.getUpdatesOutSec() + sSubMetrics.getDeletesOutSec());	
				} else if (metricType.equals(Messages.THROUGHPUT_COMMITS + " ") && sSubMetrics != null) {
					result = NumberFormat.getInstance().format(sSubMetrics.getCommitsOutSec());
				} else if (metricType.equals(Messages.THROUGHPUT_INSERTS + Messages.ThroughputLabelProvider_18) && sSubMetrics != null) {
					result = NumberFormat.getInstance().format(sSubMetrics.getInsertsOutSec());
				} else if (metricType.equals(Messages.THROUGHPUT_UPDATES + " ") && sSubMetrics != null) {
					result = NumberFormat.getInstance().format(sSubMetrics.getUpdatesOutSec());
				} else if (metricType.equals(Messages.THROUGHPUT_DELETES + " ") && sSubMetrics != null) {
					result = NumberFormat.getInstance().format(sSubMetrics.getDeletesOutSec());
				} else if (metricType.equals(Messages.THROUGHPUT_BYTES) && tSubMetrics != null) {
					result = NumberFormat.getInstance().format(tSubMetrics.getBytesOutSec());	
				} else if (metricType.equals(Messages.THROUGHPUT_OPERATIONS) && tSubMetrics != null) {
					result = NumberFormat.getInstance().format(tSubMetrics.getInsertsOutSec() + tSubMetrics.getUpdatesOutSec() + tSubMetrics.getDeletesOutSec());	
				} else if (metricType.equals(Messages.THROUGHPUT_COMMITS) && tSubMetrics != null) {
					result = NumberFormat.getInstance().format(tSubMetrics.getCommitsOutSec());
				} else if (metricType.equals(Messages.THROUGHPUT_INSERTS) && tSubMetrics != null) {
					result = NumberFormat.getInstance().format(tSubMetrics.getInsertsOutSec());
				} else if (metricType.equals(Messages.THROUGHPUT_UPDATES) && tSubMetrics != null) {
					result = NumberFormat.getInstance().format(tSubMetrics.getUpdatesOutSec());
				} else if (metricType.equals(Messages.THROUGHPUT_DELETES) && tSubMetrics != null) {
					result = NumberFormat.getInstance().format(tSubMetrics.getDeletesOutSec());
				}
				break;	
			// Column 4 reads the Out counters and follows the same row matching as the other value
			// columns.
			case 4:
				if (metricType.equals(Messages.THROUGHPUT_SOURCE) || metricType.equals(Messages.THROUGHPUT_TARGET) ) {
					result = "";
				} else if (metricType.equals(Messages.THROUGHPUT_BYTES + " ") && sSubMetrics != null) {
					result = NumberFormat.getInstance().format(sSubMetrics.getBytesOut());	
				} else if (metricType.equals(Messages.THROUGHPUT_OPERATIONS + " ") && sSubMetrics != null) {
					result = NumberFormat.getInstance().format(sSubMetrics.getInsertsOut() + sSubMetrics.getUpdatesOut() + sSubMetrics.getDeletesOut());	
				} else if (metricType.equals(Messages.THROUGHPUT_COMMITS + " ") && sSubMetrics != null) {
					result = NumberFormat.getInstance().format(sSubMetrics.getCommitsOut());
				} else if (metricType.equals(Messages.THROUGHPUT_INSERTS + " ") && sSubMetrics != null) {
					result = NumberFormat.getInstance().format(sSubMetrics.getInsertsOut());
				} else if (metricType.equals(Messages.THROUGHPUT_UPDATES + " ") && sSubMetrics != null) {
					result = NumberFormat.getInstance().format(sSubMetrics.getUpdatesOut());
				} else if (metricType.equals(Messages.THROUGHPUT_DELETES + " ") && sSubMetrics != null) {
					result = NumberFormat.getInstance().format(sSubMetrics.getDeletesOut());
				} else if (metricType.equals(Messages.THROUGHPUT_BYTES) && tSubMetrics != null) {
					result = NumberFormat.getInstance().format(tSubMetrics.getBytesOut());	
				} else if (metricType.equals(Messages.THROUGHPUT_OPERATIONS) && tSubMetrics != null) {
					result = NumberFormat.getInstance().format(tSubMetrics.getInsertsOut() + tSubMetrics.getUpdatesOut() + tSubMetrics.getDeletesOut());	
				} else if (metricType.equals(Messages.THROUGHPUT_COMMITS) && tSubMetrics != null) {
					result = NumberFormat.getInstance().format(tSubMetrics.getCommitsOut());
				} else if (metricType.equals(Messages.THROUGHPUT_INSERTS) && tSubMetrics != null) {
					result = NumberFormat.getInstance().format(tSubMetrics.getInsertsOut());
				} else if (metricType.equals(Messages.THROUGHPUT_UPDATES) && tSubMetrics != null) {
					result = NumberFormat.getInstance().format(tSubMetrics.getUpdatesOut());
				} else if (metricType.equals(Messages.THROUGHPUT_DELETES) && tSubMetrics != null) {
					result = NumberFormat.getInstance().format(tSubMetrics.getDeletesOut());
				}
				break;
			}
		}
		// Converts every unmatched case to an empty string so the viewer never receives null.
		// These cases include a non-String element, a missing metric entry, an unknown label and
		// an out-of-range column.
		if (result==null) {
			result="";
		}
		return result;
	}

	/**
	 * Always returns null, so no cell in the table shows an image.
	 */
	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		Image image = null;
		return image;
	}

	
}
