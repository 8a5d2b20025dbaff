/*
 * Dialog that previews the rows of a ResultSet in a table. createDialogArea builds the table, adds
 * one column per result column from the metadata, then populateTable calls next() until the rows
 * run out, leaving the cursor past the last row. Each cell is rendered by column type: BLOBs as
 * hex, while CLOBs and other values appear as text, all cut to MAX_CHARACTERS. SQL errors are
 * shown in a message box rather than thrown.
 */
package com.ibm.datatools.routines.oledb.ui.wizard.pages;

import com.ibm.datatools.routines.oledb.OLEDBMessages;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class OLEDBSampleContentDialog extends Dialog {

	// maximum number of characters shown per cell
	private static final int MAX_CHARACTERS = 60;
	private static final int TABLE_WIDTH = 600;
	private static final int TABLE_HEIGHT = 300;

	/**
	 * Lookup table for the high and low nibble of each BLOB byte.
	 */
	private char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6', '7', '8',
			'9', 'a', 'b', 'c', 'd', 'e', 'f' };

	private ResultSet myData;

	public OLEDBSampleContentDialog(Shell shell, ResultSet tabData) {

		super(shell);
		myData = tabData;

	}

	public Control createDialogArea(Composite parent) {
		GridLayout layout;

		Composite control = new Composite(parent, SWT.NONE);

		layout = new GridLayout();
		control.setLayout(layout);
		Table tab = createSampleTable(control);
		// addTableColumns returns 0 after an SQLException, in which case populateTable adds rows
		// with no cell text.
		int count = addTableColumns(tab);
		populateTable(tab, count);
		return control;
	}

	protected Table createSampleTable(Composite parent) {
		Table table = new Table(parent, SWT.BORDER | SWT.H_SCROLL
				| SWT.V_SCROLL);
		GridData gridData = new GridData();
		gridData.verticalAlignment = GridData.BEGINNING;
		table.setLayoutData(gridData);
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		table.setSize(TABLE_WIDTH, TABLE_HEIGHT);

		return table;

	}

	protected int addTableColumns(Table parent) {
		try {
			ResultSetMetaData rmeta = myData.getMetaData();
			int count = rmeta.getColumnCount();
			// Columns share the fixed width evenly, for example 3 columns get 600 / 3 = 200 pixels
			// each.
			int columnWidth = TABLE_WIDTH / count;
			for (int i = 1; i <= count; i++) {
				TableColumn column = new TableColumn(parent, SWT.NONE);
				String columnName = rmeta.getColumnName(i);

				column.setText(columnName);
				column.setResizable(true);
				column.setWidth(columnWidth);
			}
			return count;
		} catch (SQLException ex) {

			MessageDialog.openInformation(

			getShell(), OLEDBMessages.OLEDB_DATA_PAGE_SAMPLE, ex.getMessage());
		}
		return 0;
	}

	protected void populateTable(Table parent, int numColumns) {

		try {
			ResultSetMetaData rmeta = myData.getMetaData();
			// One array is reused for every row, and each row overwrites all numColumns entries
			// before setText.
			String itemTexts[] = new String[numColumns];
			// now data
			while (myData.next()) {

				for (int i = 1; i <= numColumns; i++) {
					int type = rmeta.getColumnType(i);
					String itemText = null;
					switch (type) {
					case Types.BLOB: {
						itemText = getBlobValue(i);
						break;
					}
					case Types.CLOB: {
						itemText = getClobValue(i);
						break;
					}
					default: {
						itemText = getStringValue(i);
					}
					}
					// JDBC columns are numbered from 1 while the array starts at 0.
					itemTexts[i - 1] = itemText;
				}

				TableItem item = new TableItem(parent, SWT.NONE);
				item.setText(itemTexts);

			}
		} catch (SQLException ex) {
			MessageDialog.openInformation(getShell(),
					OLEDBMessages.OLEDB_DATA_PAGE_SAMPLE, ex.getMessage());

		}

	}

	/*
	 * get the string value from a varchar
	 */
	protected String getStringValue(int column) throws SQLException {
		// An index below 1 yields an empty string; a SQL NULL is returned as null, and longer
		// values keep only their first 60 characters.
		if (column < 1)
			return new String("");
		String val = myData.getString(column);
		// truncate
		if ((val != null) && (val.length() > MAX_CHARACTERS))
			return val.substring(0, MAX_CHARACTERS);
		return val;
	}

	/*
	 * get the string value from a CLOB
	 */
	protected String getClobValue(int column) throws SQLException {
		if (column < 1)
			return new String("");
		Clob val = myData.getClob(column);
		if (val == null)
			return null;
		// getSubString counts from 1 and asks for the first MAX_CHARACTERS characters.
		return val.getSubString(1, MAX_CHARACTERS);

	}

	/*
	 * get the string value from a BLOB
	 */
	protected String getBlobValue(int column) throws SQLException {
		if (column < 1)
			return new String("");
		BufferedInputStream stream = null;
		stream = new BufferedInputStream(myData.getBinaryStream(column));
		byte byteArray[] = new byte[MAX_CHARACTERS];
		try {
			// available() serves only as a probe; an IOException here makes the cell an empty
			// string.
			stream.available();
		} catch (IOException e) {
			return new String(""); // don't process bad data
		}

		try {

			// A single read takes at most 60 bytes and may return fewer; nothing past that first
			// read is shown.
			int bytesRead = stream.read(byteArray, 0, MAX_CHARACTERS);
			if (bytesRead > 0) {
				StringBuffer sb = new StringBuffer(2 * bytesRead);
				for (int i = 0; i < bytesRead; ++i) {
					// Masking with 0xF0 and 0x0F avoids sign extension of the byte, so byte 0xA7
					// gives indexes 10 and 7, producing "a7"; each byte yields two characters.
					sb.append(hexDigits[(byteArray[i] & 0xF0) >>> 4]);
					sb.append(hexDigits[(byteArray[i] & 0x0F)]);
				}
				return sb.toString();
			}

		} catch (IOException ioe) {
			MessageDialog.openInformation(getShell(),
					OLEDBMessages.OLEDB_DATA_PAGE_SAMPLE, ioe.getMessage());
		} finally {
			// close connection to inputstream if necessary
			try {
				if (stream != null)
					stream.close();
			} catch (Exception ignore) {
			}
		}

		// Reached when no bytes were read or reading failed.
		return new String("");
	}

}
