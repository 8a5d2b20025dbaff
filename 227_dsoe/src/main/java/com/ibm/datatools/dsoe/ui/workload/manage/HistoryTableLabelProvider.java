/*
 * Turns each history row, a Properties object, into the text shown in the History tab table. It
 * switches on the column constants that HistoryTableViewerSorter also uses for sorting. Start and
 * stop cells print their Timestamp values, and event, status and owner cells print string
 * properties. The elapsed cell is not read from the row but computed from the start and stop
 * timestamps. No column carries an image.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;

import java.sql.Timestamp;
import java.util.Properties;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * This Class is the label provider of the History Tab table.
 * 
 */
public class HistoryTableLabelProvider extends LabelProvider implements
		ITableLabelProvider {

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	/**
	 * Returns null for anything that is not a Properties row and for column indices outside the
	 * six constants.
	 */
	public String getColumnText(Object element, int columnIndex) {
		if (element instanceof Properties) {

			Properties property = (Properties) element;

			switch (columnIndex) {
			case HistoryTableViewerSorter.START: {
				Object time = property
						.get(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_START);
				// A missing or non-Timestamp value shows as an empty cell instead of failing.
				if (time instanceof Timestamp)
					return ((Timestamp) time).toString();
				else
					return "";
			}
			case HistoryTableViewerSorter.STOP: {
				Object time = property
						.get(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_STOP);
				if (time instanceof Timestamp)
					return ((Timestamp) time).toString();
				else
					return "";
			}
			case HistoryTableViewerSorter.ELASPEDTIME: {
				Object start = property
						.get(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_START);
				if (!(start instanceof Timestamp))
					return "";

				Object end = property
						.get(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_STOP);
				if (!(end instanceof Timestamp))
					return "";

				// Timestamp.getTime already includes whole milliseconds, so this is the gap in
				// milliseconds; the nanoseconds below one millisecond are handled separately
				// below.
				long elapsed = ((Timestamp) end).getTime()
						- ((Timestamp) start).getTime();

				// When the end's sub-millisecond part is smaller than the start's, one millisecond
				// is borrowed here; the matching remainder is wrapped back into range further
				// down.
				if (((Timestamp) end).getNanos() % (1000 * 1000) < ((Timestamp) start)
						.getNanos() % (1000 * 1000)) {
					elapsed -= 1;
				}
				// Splits the milliseconds into hours, minutes, seconds and leftover milliseconds;
				// hours are not capped, so 100 hours prints as three digits.
				long elapsed_hour = elapsed / (3600 * 1000);
				elapsed %= (3600 * 1000);
				long elapsed_min = elapsed / (60 * 1000);
				elapsed %= (60 * 1000);
				long elapsed_sec = elapsed / 1000;
				elapsed %= 1000;

				String hour = elapsed_hour + "";
				if (hour.length() == 1) {
					hour = "0" + hour;
				}
				String min = elapsed_min + "";
				if (min.length() == 1) {
					min = "0" + min;
				}
				String sec = elapsed_sec + "";
				if (sec.length() == 1) {
					sec = "0" + sec;
				}

				// Rebuilds the fraction of a second in nanoseconds: the sub-millisecond
				// difference, wrapped to match the earlier borrow, plus the leftover milliseconds
				// times one million.
				long nano = ((Timestamp) end).getNanos() % (1000 * 1000)
						- ((Timestamp) start).getNanos() % (1000 * 1000);
				if (nano < 0) {
					nano += 1000 * 1000;
				}
				nano = nano + elapsed * (1000 * 1000);

				String strNano = nano + "";
				// pad to nine digits so the value reads as a fraction of a second
				while (nano >= 0 && strNano.length() < 9) {
					strNano = "0" + strNano;
				}
				// Drops trailing zeros but keeps at least one digit, so a zero fraction prints as
				// "0".
				while (strNano.length() > 1 && strNano.endsWith("0")) {
					strNano = strNano.substring(0, strNano.length() - 1);
				}

				// Example: a 1500 ms gap with equal sub-millisecond parts gives 0 h, 0 min, 1 s
				// and 500 ms, so nano is 500000000, trimmed to "5", giving "00:00:01.5".
				return hour + ":" + min + ":" + sec + "." + strNano;
			}
			case HistoryTableViewerSorter.EVENT:
				// Properties.getProperty yields null when the key is absent or its value is not a
				// String.
				return property
						.getProperty(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_EVENT);
			case HistoryTableViewerSorter.STATUS:
				return property
						.getProperty(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_STATUS);
			case HistoryTableViewerSorter.OWNER:
				return property
						.getProperty(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_OWNER);
			default:
				break;
			}
		}
		return null;
	}
}
