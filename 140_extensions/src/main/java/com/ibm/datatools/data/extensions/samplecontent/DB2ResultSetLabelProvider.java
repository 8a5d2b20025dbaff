/*
 * Supplies cell text for a results table whose elements are Integer row indexes into the result
 * set object. When showRows is set, table column 0 holds a one-based row number, and every other
 * column index is shifted down by one before the row data is read. Byte arrays are shown as hex
 * and other values through toString. A missing row or a null value is shown as "NULL".
 * getColumnText cuts text to 60 characters, while getEntireColumnText returns it in full.
 * isSnippet and isXMLColumn let DB2TableViewer decide whether to dock an ellipsis button on a
 * clicked cell.
 */
package com.ibm.datatools.data.extensions.samplecontent;

import java.sql.Types;

import org.eclipse.datatools.sqltools.result.IResultSetObject;
import org.eclipse.datatools.sqltools.result.IResultSetRow;
import org.eclipse.datatools.sqltools.result.ResultSetObject;
import org.eclipse.datatools.sqltools.result.internal.utils.HexHelper;
import org.eclipse.datatools.sqltools.result.ui.ResultsViewUIAccessor;
import org.eclipse.datatools.sqltools.result.ui.view.ResultsViewControl;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

// Label provider for DB2 result sets; it also handles XML data.
public class DB2ResultSetLabelProvider implements ITableLabelProvider {

	/**
	 * Rows are looked up here by each element's Integer index; isXMLColumn also casts it to
	 * ResultSetObject.
	 */
	private IResultSetObject result;

	private boolean showRows;

	private static final String NULL_COLUMN = "NULL"; //$NON-NLS-1$
	
	//the variable supported internal method isXMLColumn(index)
	private static final String XML_TYPE_NAME = "XML";//$NON-NLS-1$

	/**
	 * @param aResult
	 */
	public DB2ResultSetLabelProvider(IResultSetObject aResult, boolean showRows, ResultsViewControl control) {
		result = aResult;
		this.showRows = showRows;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		// Both branches return null, so no cell shows an image.
		if (showRows && columnIndex == 0){
			return null;
		}
		
		return null;
	}
	

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
	 */
	public void addListener(ILabelProviderListener listener) {
		// Do nothing
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#removeListener(org.eclipse.jface.viewers.ILabelProviderListener)
	 */
	public void removeListener(ILabelProviderListener listener) {
		// Do nothing
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose()
	 */
	public void dispose() {
		// Do nothing
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(java.lang.Object, java.lang.String)
	 */
	public boolean isLabelProperty(Object element, String property) {
		// Returning false means no property change forces a cell to be relabelled.
		return false;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
	 */
	public String getColumnText(Object element, int columnIndex) {
		if (showRows){
			if (columnIndex == 0) {
				// The index is zero-based, so row element 4 is shown as "5".
				return Integer.toString(((Integer)element).intValue() + 1);
			}
			// This shift makes table column 1 read data column 0.
			columnIndex--;
		}

		// snippet is used for displays only
		IResultSetRow resutSetRow = (IResultSetRow)result.getRowData(((Integer)element).intValue());
		if (resutSetRow != null) {
			Object data = resutSetRow.getData(columnIndex);
			if (data != null) {
				String display = ""; //$NON-NLS-1$
				// if byte array - convert to hex
				if (data instanceof byte[]) {
					byte[] os = (byte[]) data;
					display = HexHelper.toHexString(os);
				}
				else {
					display = data.toString();
				}	
				
				// Only the first 60 characters are shown; for example, a 100-character value
				// displays characters 0 to 59.
				if (display.length() > 60)
				{
					return display.substring(0,60);					
				}
				else
				{
					return display; //$NON-NLS-1$
				}					
			}
		}
		// This is reached both for a missing row and for a null value.
		return NULL_COLUMN;
	}
	
	public String getEntireColumnText(Object element, int columnIndex) 
	{
		if (showRows){
			// This uses the same column shift as getColumnText, but without the row-number special
			// case.
			columnIndex--;
		}
		
	  IResultSetRow resutSetRow = (IResultSetRow)result.getRowData(((Integer)element).intValue());
	  if (resutSetRow != null) {
		Object data = resutSetRow.getData(columnIndex);
	    if (data != null) {
		   // Byte arrays are shown as hex; other values use their string form.
		   return data instanceof byte[] ? HexHelper.toHexString((byte[]) data) : data.toString();
	    }
      }
	  
	  return NULL_COLUMN;
	}
	
	
	
	public boolean isSnippet(Object element, int columnIndex)
	{
		if (showRows){
			columnIndex--;
		}
		
		IResultSetRow resutSetRow = (IResultSetRow)result.getRowData(((Integer)element).intValue());
	    if (resutSetRow != null) {
		  Object data = resutSetRow.getData(columnIndex);
	      if (data != null) {
	    	  // The threshold comes from the results view preferences, so this agrees with the
	    	  // view's ellipsis setting.
	    	  int maxLengthToShowEllipses = ResultsViewUIAccessor.getInstance().getMaxLengthToShowEllipses();
	    	  // Only text strictly longer than the threshold counts; with a threshold of 100, a
	    	  // 101-character value returns true and a 100-character value returns false.
	    	  if ((data instanceof byte[] ? HexHelper.toHexString((byte[]) data) : data.toString()).length() > maxLengthToShowEllipses)
	    	  {
	    		  return true;
	    	  }
	    	  else
	    		  return false;
	      }
        } 
	    return false;
	}
	
	/*  
	 * Returns whether the given table column holds XML data.
	 * */
	public boolean isXMLColumn(int index){
		if(showRows){
			index--;
		}
		
	  // The cast throws ClassCastException if the result is any other IResultSetObject.
	  ResultSetObject res = (ResultSetObject)(this.result);
	  	
	  int[] columnTypes = res.getColumnSQLTypes();
	  String[] columnTypeNames = res.getColumnTypeNames();
	  // The range check also rejects the row-number column, which becomes index -1 after the
	  // shift. Both the type name "XML", in any case, and an SQL type of OTHER or SQLXML are
	  // required.
	  if(index>=0&&index<columnTypes.length
			  &&XML_TYPE_NAME.equalsIgnoreCase(columnTypeNames[index]) 
			  &&( Types.OTHER == columnTypes[index]||Types.SQLXML== columnTypes[index]))
	  {
		  return true;
	  }	
	  
	  return false;
	}
	
}
