package com.ibm.datatools.data.extensions.actions;

import com.ibm.datatools.data.extensions.Messages;
import com.ibm.datatools.data.extensions.samplecontent.DB2TableViewer;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.eclipse.datatools.sqltools.result.IResultSetRow;
import org.eclipse.datatools.sqltools.result.ResultSetObject;
import org.eclipse.datatools.sqltools.result.internal.utils.HexHelper;
import org.eclipse.datatools.sqltools.result.model.IResultInstance;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.ui.dialogs.ListSelectionDialog;

/**
 * Convert to Hexadecimal of the DB2 result tables' context menu: the values of the columns chosen are shown in
 * hexadecimal as the results show binary values, 0x and the digits (whole numbers by their value, binary values
 * byte by byte, texts by their UTF-8 bytes; fractions and NULLs stay).
 */
public class ConvertRowsToHexAction extends Action {

	private final DB2TableViewer viewer;
	private final ResultSetObject result;

	/** The profile and database of the run are not needed: the values are converted in the result shown. */
	public ConvertRowsToHexAction(String text, DB2TableViewer viewer, ResultSetObject result, String profileName,
			String databaseName) {
		super(text);
		this.viewer = viewer;
		this.result = result;
	}

	/** The run whose result the viewer shows (not needed: the values are converted in the result shown). */
	public void setInstance(IResultInstance instance) {
	}

	public void run() {
		ListSelectionDialog dialog = ListSelectionDialog.of(Arrays.asList(result.getColumnNames()))
				.contentProvider(ArrayContentProvider.getInstance()).labelProvider(new LabelProvider())
				.message(Messages.OUTPUT_VIEW_DEC_HEX_CONVERT_COLUMNS).title(getText())
				.create(viewer.getControl().getShell());
		if (dialog.open() != Window.OK || dialog.getResult().length == 0) {
			return;
		}
		int[] columns = new int[dialog.getResult().length];
		for (int i = 0; i < columns.length; i++) {
			columns[i] = Arrays.asList(result.getColumnNames()).indexOf(dialog.getResult()[i]);
		}
		BusyIndicator.showWhile(viewer.getControl().getDisplay(), () -> convert(columns));
		MessageDialog.openInformation(viewer.getControl().getShell(), getText(), Messages.OUTPUT_VIEW_DEC_HEX_SUCCESSFUL);
	}

	/** The values of the given columns (from 0) of every row in hexadecimal, then the table shown again. */
	public void convert(int[] columns) {
		for (int row = 0; row < result.getRowCount(); row++) {
			IResultSetRow data = result.getRowData(row);
			for (int column : columns) {
				data.setData(toHex(data.getData(column)), column);
			}
		}
		viewer.refresh();
	}

	private static Object toHex(Object value) {
		if (value instanceof byte[]) {
			return HexHelper.toHexString((byte[]) value);
		}
		if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
			return "0x" + Long.toHexString(((Number) value).longValue()); //$NON-NLS-1$
		}
		if (value instanceof BigInteger) {
			return "0x" + ((BigInteger) value).toString(16); //$NON-NLS-1$
		}
		if (value instanceof BigDecimal && ((BigDecimal) value).stripTrailingZeros().scale() <= 0) {
			return "0x" + ((BigDecimal) value).toBigInteger().toString(16); //$NON-NLS-1$
		}
		if (value instanceof String) {
			return HexHelper.toHexString(((String) value).getBytes(StandardCharsets.UTF_8));
		}
		return value;
	}
}
