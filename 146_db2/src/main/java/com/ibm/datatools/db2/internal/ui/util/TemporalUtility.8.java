package com.ibm.datatools.db2.internal.ui.util;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.db2.internal.ui.properties.table.DB2TemporalColumnTable;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2Period;
import com.ibm.db.models.db2.DB2Table;

import java.sql.Date;
import java.sql.Timestamp;
import java.text.MessageFormat;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.dialogs.MessageDialog;

/**
 * A central place for temporal related util methods.
 *
 */
public class TemporalUtility {
	/**
	 * Warns, without blocking the change, when a business period column default is the literal
	 * NULL or does not keep begin strictly before end. Empty, blank or unchanged values are not
	 * checked.
	 */
	public static void checkDefaultValueForBusPeriodColumn(DB2Column col, String newValue) {		
		if (newValue != null && !newValue.trim().isEmpty() && (col.getDefaultValue() == null || !col.getDefaultValue().equals(newValue))) {
			String message = null;
			if (newValue.equals("NULL")) {
				message = MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_COLUMN_DEFAULT_NULL, col.getName());
				showLiveValidationWarningWindow(message);
				return;
			} else {
				DB2Table table = (DB2Table) col.getTable();
				DB2Column busPeriodBeginCol = TemporalUtility.getBusPeriodBeginColumn(table);
				DB2Column busPeriodEndCol = TemporalUtility.getBusPeriodEndColumn(table);

				message = MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_APPLICATION_COLUMN_DEFAULT, newValue, col.getName());
				
				Timestamp newTS = getTimeStamp(newValue);
				if (isBusPeriodBeginColumn(col)) {
					// With no end column or no end default there is nothing to compare against.
					if (busPeriodEndCol == null || busPeriodEndCol.getDefaultValue() == null || busPeriodEndCol.getDefaultValue().trim().isEmpty())
						return;
					String otherValue = busPeriodEndCol.getDefaultValue();
					// Equal strings are caught before parsing so that defaults which are not
					// timestamps, such as special registers, still count as an empty period.
					if (newValue.compareTo(otherValue) == 0) {
						showLiveValidationWarningWindow(message);
						return;
					}
					Timestamp otherTS = getTimeStamp(otherValue);
					// If either default cannot be parsed as a timestamp or date, no ordering check
					// is made and no warning is shown.
					if (newTS != null && otherTS != null) {
						// Begin must be strictly earlier than end; an equal instant after parsing,
						// such as '2020-01-01' and '2020-01-01 00:00:00', also warns.
						if (newTS.compareTo(otherTS) >= 0) {
							showLiveValidationWarningWindow(message);
							return;
						}
					}
				} else if (isBusPeriodEndColumn(col)) {
					if (busPeriodBeginCol == null || busPeriodBeginCol.getDefaultValue() == null || busPeriodBeginCol.getDefaultValue().trim().isEmpty())
						return;
					String otherValue = busPeriodBeginCol.getDefaultValue();
					if (otherValue.compareTo(newValue) == 0) {
						showLiveValidationWarningWindow(message);
						return;
					}
					Timestamp otherTS = getTimeStamp(otherValue);
					if (newTS != null && otherTS != null) {
						if (otherTS.compareTo(newTS) >= 0) {
							showLiveValidationWarningWindow(message);
							return;
						}
					}
				}
			}
		}
	}

	/**
	 * Parses the value, with single quotes removed, as a JDBC timestamp or, failing that,
	 * as a JDBC date at midnight.
	 * @param value
	 * @return Timestamp, or null if the value cannot be parsed
	 */
	public static Timestamp getTimeStamp(String value) {
		Timestamp timeStamp = null;
		// Every single quote is removed, so a SQL literal like '2020-01-01' becomes parseable. A
		// null value throws here rather than returning null.
		value = value.replace("'", "");
		try {
			timeStamp = Timestamp.valueOf(value);
		} catch (Exception e) {
			// Ignore
			try {
				// Date-only input gives midnight in the default time zone, e.g. 2020-01-01 gives
				// 2020-01-01 00:00:00.0.
				Date date = Date.valueOf(value);
				timeStamp = new Timestamp(date.getTime());
			} catch (Exception e1) {
				// Ignore
			}
		}
		return timeStamp;
	}

	public static void showLiveValidationWarningWindow(String message) {
		MessageDialog.openWarning(DMPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.LIVE_VALIDATION_WINDOW_TITLE, message);
	}

	/**
	 * Adds the begin and end columns of the system and business periods of a catalog table
	 * to the new columns of the column table, unless they are already there.
	 * @param columnTable
	 */
	public static void processColumnsAddedByCompareSync(DB2TemporalColumnTable columnTable) {
		DB2Table table = (DB2Table) columnTable.getObject();
		DB2Period sysPeriod = getSysPeriod(table);
		DB2Period busPeriod = getBusPeriod(table);
		if (sysPeriod != null) {
			DB2Column sysBeginColumn = sysPeriod.getBeginColumn();
			DB2Column sysEndColumn = sysPeriod.getEndColumn();
			if (sysBeginColumn != null && sysEndColumn != null) {
				// Only periods whose columns belong to a catalog table are added.
				if (sysBeginColumn.getTable() instanceof ICatalogObject) {
					// Only the begin column is checked for presence; begin and end are added as a
					// pair, so a list holding just the end column gets it again.
					if (!columnTable.newColumns.contains(sysBeginColumn)) {
						columnTable.newColumns.add(sysBeginColumn);
						columnTable.newColumns.add(sysEndColumn);
					}
				}
			}
		}
		if (busPeriod != null) {
			DB2Column busBeginColumn = busPeriod.getBeginColumn();
			DB2Column busEndColumn = busPeriod.getEndColumn();
			if (busBeginColumn != null && busEndColumn != null) {
				if (busBeginColumn.getTable() instanceof ICatalogObject) {
					if (!columnTable.newColumns.contains(busBeginColumn)) {
						columnTable.newColumns.add(busBeginColumn);
						columnTable.newColumns.add(busEndColumn);
					}
				}
			}
		}
	}

	public static boolean isGeneratedTimeStamp12Column(DB2Column column) {
		// Row begin, row end and transaction start ID columns always count as generated; any other
		// column only when it is TIMESTAMP(12) with a generate expression.
		if (column.isRowBegin() || column.isRowEnd() || column.isTransStartID() || (isDataTypeBeTIMESTAMP12(column) && column.getGenerateExpression() != null)) {
			return true;
		}
		return false;
	}

	// Applies a length or precision change to the column, its history column and the other
	// business period column with its history column.
	public static void handleColumnDataTypePrecisionChange(DB2Column col, PredefinedDataType dataType, int val) {
		Table table = col.getTable();
		DB2Column historyColumn = null;
		DB2Table historyTable = null;
		if (table != null && table instanceof DB2Table) {
			historyTable = ((DB2Table) table).getHistoryTable();
			if (historyTable != null) {
				historyColumn = findMatchingHistoryColumn(historyTable, col);
				/**
				 * When user will set length or precision less than the existing value then show error that not support
				 */
				if (historyTable != null && historyTable instanceof ICatalogObject && historyColumn != null && historyColumn instanceof ICatalogObject) {
					//check value for precision
					try {
						int oldValue = val;
						if (PropertyUtil.isLengthSupported(col, dataType)) {
							// The old value is read from dataType before any change, so dataType
							// must still hold the column's current settings.
							oldValue = PropertyUtil.getLength(dataType);
						} else if (PropertyUtil.isPrecisionSupported(col, dataType)) {
							oldValue = PropertyUtil.getPrecision(dataType);
						}
						if(val < oldValue){
							MessageDialog.openError(DMPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.LIVE_VALIDATION_WINDOW_TITLE, com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.INVALID_COLUMN_LENGTH_REASON_TEMPORAL);
							return;
						} 
					} catch (Exception e) {
						// A failure while reading the old value is only printed, and the change
						// still goes ahead.
						e.printStackTrace();
					}
				}
			}
		}

		String label = com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.PRECISION_CHANGE;
		// All related columns are changed in one composite command, so the change runs and undoes
		// as one step.
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
		TemporalUtility0.setPrecisionAndLength(col, dataType, val, cmd);
		if (historyColumn != null) {
			TemporalUtility0.setPrecisionAndLength(historyColumn, (PredefinedDataType) historyColumn.getDataType(), val, cmd);
		}
		// Both business period columns are kept at the same length or precision, together with
		// their history columns.
		if (isBusPeriodBeginColumn(col) || isBusPeriodEndColumn(col)) {
			DB2Column otherColumn = null;

			if (isBusPeriodBeginColumn(col)) {
				otherColumn = getBusPeriodEndColumn((DB2Table) table);
			} else {
				otherColumn = getBusPeriodBeginColumn((DB2Table) table);
			}

			if (otherColumn != null) {
				TemporalUtility0.setPrecisionAndLength(otherColumn, (PredefinedDataType) otherColumn.getDataType(), val, cmd);
				if (historyTable != null) {
					DB2Column otherHistoryColumn = findMatchingHistoryColumn(historyTable, otherColumn);
					if (otherHistoryColumn != null) {
						TemporalUtility0.setPrecisionAndLength(otherHistoryColumn, (PredefinedDataType) otherHistoryColumn.getDataType(), val, cmd);
					}
				}
			}
		}
		// The command runs only after every update has been added to it.
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}

}
