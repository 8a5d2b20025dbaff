/*
 * Exports result sets to the Excel binary format, one sheet per result set. The workbook-level
 * output method adds a sheet with an optional heading row and then either all rows or only the
 * selected rows, converting each value by its SQL type. The stream and path methods create the
 * workbook, fill it, write it out and, for paths, close the file before openExportFile is called.
 */
package com.ibm.datatools.data.extensions.export;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.sql.Date;
import java.sql.Types;
import java.util.Iterator;
import java.util.Properties;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.eclipse.datatools.sqltools.result.IResultSetObject;
import org.eclipse.datatools.sqltools.result.IResultSetRow;
import org.eclipse.datatools.sqltools.result.ResultSetObject;
import org.eclipse.datatools.sqltools.result.ResultsViewPlugin;
import org.eclipse.datatools.sqltools.result.export.AbstractOutputter;
import org.eclipse.datatools.sqltools.result.internal.utils.HexHelper;
import org.eclipse.datatools.sqltools.result.model.IResultInstance;
import org.eclipse.datatools.sqltools.result.model.ResultItem;
import org.eclipse.datatools.sqltools.result.ui.ResultsViewUIPlugin;
import org.eclipse.jface.preference.IPreferenceStore;

public class ExcelOutputter extends AbstractOutputter {

    public static final String PREFERENCE_PREFIX =
            ResultsViewPlugin.getPluginId();

    /**
     * Preference key under which the results view stores the text shown for SQL nulls;
     * getNullString reads it so exported nulls match the view.
     */
    public static final String SQL_RESULTS_VIEW_NULL_STRING =
			PREFERENCE_PREFIX + ".preferences.display.nulldisplaystr"; //$NON-NLS-1$

    /**
     * Only adds a sheet to the given workbook; writing the workbook to a stream is left to the
     * caller. A null workbook makes this a no-op.
     */
    public void output(IResultSetObject resultset, Properties props,
			OutputStream stream, int sheetNum, HSSFWorkbook workbook) throws IOException {
		if (workbook == null) {
			return;
		}
	    HSSFSheet sheet = workbook.createSheet("Sheet" + sheetNum); //$NON-NLS-1$
    	
		// set column heading
		int rowNum = -1;
		// rowNum starts at -1 and is incremented before each row, so with a heading the heading is
		// row 0 and data start at row 1, and without one data start at row 0.
		String[] colNames = resultset.getColumnNames();
        if (isIncludeColumnHeading(props)) {
        	rowNum++;
        	 HSSFRow row = sheet.createRow(rowNum);
	        for (int i = 0; i < colNames.length; i++) {
		        HSSFCell cell = row.createCell(i);
		        cell.setCellValue(colNames[i]);
	        }
        }
        
        // set data rows
        if (!isForRowSelection(props) || !(resultset instanceof ResultSetObject) 
        		|| ((ResultSetObject)resultset).getSelectedRowIndex() == null) {
            Iterator iter = resultset.getAllRecords();
            while (iter.hasNext()) {
                IResultSetRow resultSetRow = (IResultSetRow) iter.next();
            	rowNum++;
            	createExcelRowCells(resultset, sheet, resultSetRow, rowNum);
            }//end while
        } else {
        	// Row selection is used only when the properties ask for it, the result set is a
        	// ResultSetObject and it has selected indexes. Those rows are written in array order,
        	// and the selection is then cleared so a later export writes all rows again.
        	Integer[] selectedRowIndex = ((ResultSetObject)resultset).getSelectedRowIndex();
        	for (int i = 0; i < selectedRowIndex.length; i++) {
        		rowNum++;
        		IResultSetRow resultSetRow	= resultset.getRowData(selectedRowIndex[i]);
        		createExcelRowCells(resultset, sheet, resultSetRow, rowNum);
        	}
        	((ResultSetObject)resultset).setSelectedRowIndex(null);
        }
	}
    
    public void output(IResultInstance ri, Properties props, OutputStream stream) throws IOException {
		// Sheets are numbered only for items whose result object is a result set, so two result
		// sets among other items still give Sheet1 and Sheet2 with no gap.
		int sheetNum = 0;
		HSSFWorkbook workbook = new HSSFWorkbook();
        for (int i=0; i<ri.getItemCount(); i++) {
            ResultItem item = ri.getItem(i);
            if (item != null && item.getResultObject() instanceof IResultSetObject) {
				sheetNum++;
                IResultSetObject result = (IResultSetObject)item.getResultObject();
				output(result, props, stream, sheetNum, workbook);
            }
        }
		// The whole workbook is written once after every sheet has been added; the stream is
		// flushed but left open for the caller to close.
		workbook.write(stream);
		stream.flush();
     }
	
    public void output(IResultSetObject rs, Properties props,
            String path) throws IOException {
        
        File file = new File(path);
        
		// The file is closed in the finally block even if filling or writing fails; the single
		// result set always goes to Sheet1.
		FileOutputStream out = new FileOutputStream(file);
		try {
			HSSFWorkbook workbook = new HSSFWorkbook();
			this.output(rs, props, out, 1, workbook);
			workbook.write(out);

			out.flush();
		} finally {
			out.close();
		}
        
        // Reached only if writing succeeded, after the file is closed.
        openExportFile(props, path);
	}
    
    public void output(IResultInstance ri, Properties props, String path) throws IOException {
		File file = new File(path);
		FileOutputStream out = new FileOutputStream(file);
		try {
			output(ri, props, out);
		} finally {
			out.close();
		}
		
        openExportFile(props, path);
	}
    
    /**
     * Returns the null display string from the results view UI preference store, which is the text
     * written into cells for null values.
     */
    protected String getNullString() {
        IPreferenceStore store =
            ResultsViewUIPlugin.getDefault().getPreferenceStore();

        String tableNullDisplayStr =
            store.getString(SQL_RESULTS_VIEW_NULL_STRING);

        return tableNullDisplayStr;
    }

    private void createExcelRowCells(IResultSetObject resultset, HSSFSheet sheet, IResultSetRow resultSetRow, int rowNum) {
		HSSFRow row = sheet.createRow(rowNum);
		int rowLen = resultset.getColumnCount();
		// Column types are indexed like the row data, so column i is converted according to
		// columnTypes[i]; the cell count comes from getColumnCount.
		int[] columnTypes = resultset.getColumnSQLTypes();
		for (int i = 0; i < rowLen; i++) {
			HSSFCell cell = row.createCell(i);
			int columnType = columnTypes[i];
			Object columnValue = resultSetRow.getData(i);
			setColumnDataCellValue(cell, columnValue, columnType);
		}
    }
    
    /**
     * Nulls become the preference null string and byte arrays become hex text. Any other value is
     * cast to String before the try block, so it must be a string.
     */
    private void setColumnDataCellValue(HSSFCell cell, Object columnValue, int columnType) {
		if (columnValue == null) {
			cell.setCellValue(this.getNullString());
		} else if (columnValue instanceof byte[]) {
			byte[] bytes = (byte[])columnValue;
			cell.setCellValue(HexHelper.toHexString(bytes));
		} else {
			String colValueText = (String)columnValue;
			try {
				switch(columnType) {
				case Types.BIGINT:
				case Types.SMALLINT:
				case Types.TINYINT:
				case Types.INTEGER:
					// Integer types are stored as numeric cells, for example "42" becomes 42; text
					// that does not parse, such as "abc", throws and falls back to a text cell
					// below.
					cell.setCellValue(Long.valueOf(colValueText).longValue());
					break;
				case Types.DECIMAL:
				case Types.NUMERIC:
				case Types.DOUBLE:
				case Types.FLOAT:
					cell.setCellValue(Double.valueOf(colValueText).doubleValue());
					break;
				case Types.REAL:
					cell.setCellValue(Float.valueOf(colValueText).floatValue());
					break;
				case Types.DATE:
					// Date.valueOf accepts only the JDBC form yyyy-mm-dd; any other text throws
					// IllegalArgumentException and is kept as text.
					cell.setCellValue(Date.valueOf(colValueText));
					break;
				default:
					cell.setCellValue(colValueText);
				break;
				}
			} catch(Exception e) {
				// Any parse failure keeps the original text, so a value is never lost, only left
				// unconverted.
				cell.setCellValue(colValueText);
			}
		}
 
	}
}
