package com.ibm.datatools.data.extensions.util;

import com.ibm.datatools.data.extensions.Activator;
import com.ibm.datatools.data.extensions.Messages;

import java.io.IOException;
import java.io.Writer;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.ParameterMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IPreferencesService;
import org.eclipse.datatools.sqltools.result.IResultSetObject;
import org.eclipse.datatools.sqltools.result.IResultSetRow;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.Parameter;
import org.eclipse.datatools.sqltools.result.ResultSetObject;
import org.eclipse.datatools.sqltools.result.ResultSetRow;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.datatools.sqltools.result.ResultsViewPlugin;
import org.eclipse.datatools.sqltools.result.internal.utils.HexHelper;

/**
 * Utility class to do supporting type of functions.
 */
public class ExtensionsUtility {

    private static char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7',
					'8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    private static String SQL_RESULTS_VIEW_QUALIFIER = "org.eclipse.datatools.sqltools.result";
    // currently we do not expose the following strings as public from org.eclipse.datatools.sqltools.result.
    private static String NULL_DISPLAY_KEY = ResultsViewPlugin.getPluginId()+".preferences.display.nulldisplaystr"; //$NON-NLS-1$
    private static String DEFAULT_NULL_VALUE = "NULL";
    private static String DATETIME_YEAR_TO_DAY = "DATETIME YEAR TO DAY";

	/**
	 * Reads the value of a cell of the current result set row as a string.
	 * XML columns are read like default columns; other columns are read
	 * according to their SQL type.
	 * 
	 * @param result the row to be read
	 * @param columnIndex the column index of the cell we are reading, starting at 1
	 * @param length the length of the value we have to read, 0 for the whole value
	 * @return the string contents of the cell
	 */
	public static Object getColumnValueFromResultSet(ResultSet result, int columnIndex, int length)
			throws SQLException {

		String val = null;

		if (result != null && columnIndex > 0) {
			ResultSetMetaData rmeta = result.getMetaData();

			if (isXML(result, columnIndex)) {// For XML, use same way as default
												// column value
				val = getValueForXML(result, columnIndex, length);
			}
			else {						
				// getColumnType returns the SQL data type
				int dataType = rmeta.getColumnType(columnIndex);	
				val = (String) getColumnValueForType(result, columnIndex, dataType, length);
			}

		}
		return val;

	}
	
	/**
	 * Reads the value of a cell according to the given SQL type.
	 * 
	 * @param result
	 * @param columnIndex
	 * @param type
	 * @param length
	 * @return
	 */
    private static Object getColumnValueForType(ResultSet result, int columnIndex, int type, int length)
    {

        String val = null;

        if (result != null && columnIndex > 0)
        {
            // now based on type, get result
            switch (type)
            {

            case Types.TIMESTAMP:
                val = getValueForTIMESTAMP(result, columnIndex, length);
                break;

            case Types.BLOB:
                val = getValueForBLOB(result, columnIndex, length);
                break;

            case Types.CLOB:
                val = getValueForCLOB(result, columnIndex, length);
                break;
                        
            case Types.BINARY:
                val = getValueForBinary(result, columnIndex, length);
                break;
            
            case Types.DECIMAL:
                val = getValueForDecimal(result, columnIndex, length);
                break;
                
            default:
                val = getDefaultColumnValue( result,  columnIndex,  length);
                break;
            }

        }
        return val;

    }

	/**
	 * Get the value for column retrieved from result; assumes that result is not null and the columnIndex is within the acceptable range.
	 * A null value is returned if the column value is null or cannot be read.
	 * 
	 * @param aResult
	 * @param columnIndex
	 * @param length
	 * @return  
	 */    
	@SuppressWarnings("deprecation")
	public static String getValueForTIMESTAMP(ResultSet aResult, int columnIndex, int length) {
		String value = null;
		
		try {
			Object obj = aResult.getObject(columnIndex);
			if (obj == null)
				return null;
			ResultSetMetaData rmeta = aResult.getMetaData();
			String typeName = rmeta.getColumnTypeName(columnIndex);
			GregorianCalendar cal = new GregorianCalendar();
			cal.setTime(aResult.getTimestamp(columnIndex, cal));
			StringBuffer sb = new StringBuffer(28);
			
			//add this condition to deal with DATETIME YEAR TO DAY type
			if(DATETIME_YEAR_TO_DAY.equalsIgnoreCase(typeName)){
				int mon = cal.get(Calendar.MONTH)+1;
				int d = cal.get(Calendar.DAY_OF_MONTH);
								
				sb.append(cal.get(Calendar.YEAR)).append('-');   // eg. append(2003)                    
				if(mon<10){				
					sb.append('0').append(mon);
				}else{
					sb.append(mon);
				}
				sb.append('-');
				if(d<10){				
					sb.append('0').append(d);
				}else{
					sb.append(d);
				}
				value = sb.toString();
				
			}else if(!(obj instanceof Timestamp)){
				value = aResult.getTimestamp(columnIndex).toString();
				
			} else {
				value = getDefaultColumnValue(aResult, columnIndex, length);
				
			}
		} catch (java.sql.SQLException ex) {
			Activator.getDefault().writeLog(
					IStatus.ERROR, 0,
					"ExtensionsUtility:getValueForTIMESTAMP.", ex); //$NON-NLS-1$
		}
		return value;

	}

	/**
	 * Get the value for column retrieved from result as a hex string; assumes that result is not null and the columnIndex is within the acceptable range.
	 * The whole value is read if the maximum length is 0.
	 * 
	 * @param aResult
	 * @param columnIndex
	 * @param length
	 * @return
	 */
	public static String getValueForBLOB(ResultSet aResult, int columnIndex, int length) {
		String val = null;

		try {
			Blob blob = aResult.getBlob(columnIndex);
			if (blob == null)
				return null;
			int len = length;
			if (length == 0)
				len = (int)blob.length();
			byte[] bValue = blob.getBytes(1, len);
			// convert to Hex string.
			StringBuffer sb = new StringBuffer(len * 2);
			for (int i = 0; i < bValue.length; i++) {
				sb.append(hexDigits[(bValue[i] & 0xf0) >>> 4]);
				sb.append(hexDigits[(bValue[i] & 0xf)]);
			}
			val = sb.toString();

		} catch (Exception ex) {
			Activator.getDefault().writeLog(
					IStatus.ERROR, 0,
					"ExtensionsUtility:getValueForBLOB.", ex); //$NON-NLS-1$
		}

		return val;
	}

	/**
	 * Get the value for column retrieved from result; assumes that result is not null and the columnIndex is within the acceptable range.
	 * The whole value is read if the maximum length is 0.
	 * 
	 * @param aResult
	 * @param columnIndex
	 * @param length
	 * @return
	 */
	public static String getValueForCLOB(ResultSet aResult, int columnIndex, int length) {
		String val = null;

		try {
			Clob clob = aResult.getClob(columnIndex);
			if (clob == null)
				return null;
			int len = length;
			if (length == 0)
				len = (int)clob.length();
			String stringValue = clob.getSubString(1, len);
			
			val = stringValue;
		} catch (Exception ex) {
			Activator.getDefault().writeLog(
					IStatus.ERROR, 0,
					"ExtensionsUtility:getValueForCLOB.", ex); //$NON-NLS-1$
		}

		return val;
	}

	/**
	 * Get the value for column retrieved from result; assumes that result is not null.
	 * 
	 * @param result
	 * @param index
	 * @param maxLength
	 * @return the value for column;  
	 */
	public static String getValueForXML(ResultSet result, int index, int maxLength) {
		return getDefaultColumnValue(result, index, maxLength);
	}
	
	
	/**
	 * Get the value for column DECIMAL retrieved from result; assumes that result is not null and the columnIndex is within the acceptable range.
	 * 
	 * @param result
	 * @param index
	 * @param maxLength
	 * @return  
	 */
	public static String getValueForDecimal(ResultSet result, int index, int maxLength){
		if(result != null && index > 0){
			try {
				String val = result.getString(index) == null ?  null : result.getBigDecimal(index).toPlainString();
				if (maxLength == 0 || val == null)
					return val;
				else
					return val.substring(0, Math.min(maxLength, val.length()));
			} catch (SQLException ex) {
				Activator.getDefault().writeLog(
						IStatus.ERROR, 0,
						"ExtensionsUtility:getValueForDecimal.", ex); //$NON-NLS-1$
			}
		}
		return null;
	}
	
	/**
	 * Get the value for column BINARY retrieved from result; assumes that result is not null and the columnIndex is within the acceptable range.
	 * 
	 * @param result
	 * @param index
	 * @param maxLength
	 * @return  
	 */
	 public static String getValueForBinary(ResultSet result, int index, int maxLength) {		
			if(result != null && index > 0){
				try {
					byte[] bytes = result.getBytes(index);					
					if(bytes == null){
						return null;
					}
					String val = HexHelper.toHexString(bytes);
					
					if (maxLength == 0)
						return val;
					else
						return val.substring(0, Math.min(maxLength, val.length()));
				} catch (SQLException ex) {
					Activator.getDefault().writeLog(
							IStatus.ERROR, 0,
							"ExtensionsUtility:getValueForBinary.", ex); //$NON-NLS-1$
				}
			}
			
			return null;
		}

	/**
	 * Get the value for default column based on JDBCresultSet
	 * The whole value is read if the maximum length is 0.
	 * 
	 * @param result
	 * @param index
	 * @param maxLength
	 * @return  
	 */    
	public static String getDefaultColumnValue(ResultSet result, int index, int maxLength) {
			if(result != null && index > 0){		
				try {
					String val = result.getString(index);
					if(val != null){
						val = val.replaceAll(new String(new char[]{'\u0000'}), new String(new char[]{'\uFFFD'}));
					}
					if (maxLength == 0 || val == null)
						return val;
					else
						return val.substring(0, Math.min(maxLength, val.length()));
				} catch (SQLException ex) {
					Activator.getDefault().writeLog(
							IStatus.ERROR, 0,
							"ExtensionsUtility:getDefaultColumnValue.", ex); //$NON-NLS-1$
				}
			}
		
		return null;			
	}		


	/**
	 * write content of a query row to a stream
	 * @param writer
	 * @param row
	 * @throws IOException
	 */
	public static void saveRowToStream(Writer writer, IResultSetRow row)
			throws IOException {
		if (writer == null || row == null)
			return;
		int columnCount = row.getData().length;

        for (int i = 0; i < columnCount; i++){
        	Object obj = row.getData(i);
			writer.write((String)obj);                    
			writer.write(System.getProperty("line.separator")); //$NON-NLS-1$ 
        }
        writer.flush();
	} 
	
	/**
	 * 
	 * @param result
	 * @param columnIndex get range between 1 and result set column count.
	 * @return true if columnIndex is XML
	 */
	protected static boolean isXML(ResultSet result, int columnIndex) {
		
		if (result != null && columnIndex > 0) {
			try {
				ResultSetMetaData rmeta = result.getMetaData();
				int dataType = rmeta.getColumnType(columnIndex);				
				String typeName = rmeta.getColumnTypeName(columnIndex);				
				if ((Types.OTHER == dataType || Types.SQLXML == dataType) && "XML".equalsIgnoreCase(typeName)){ //$NON-NLS-1$
					return true;
				}
				
			} catch (SQLException e) {
				return false;
			}
		}
		
		return false;		
	}

	/**
	 * Appends the result set in the process or an execution to the output view
	 * @param outputItem the command that is getting executed
	 * @param result the result set to be appended to the result view
	 * @param maxRetrieveRows max number of rows to be retrieved from the result
	 * @param maxDisplayRows max number of rows to be displayed 
	 * @return true if results are successfully transferred.
	 */
	public static boolean appendResultToOutputView(OperationCommand outputItem, ResultSet result, int maxRetrieveRows, int maxDisplayRows) {		
		boolean ok = false;
		List<IResultSetRow> rowsInResultSet = new ArrayList<IResultSetRow>();

		try {
			ResultSetMetaData rmeta = result.getMetaData();
			int colCount = rmeta.getColumnCount();
			String[] columnNames = new String[colCount];
			String[] colTypeNames = new String[colCount];
			int[] columnTypes = new int[colCount];
			int[] colDisplaySizes = new int[colCount];
			int totalResultSetRows = 0;
			ArrayList<ArrayList<String>> nameList = new ArrayList<ArrayList<String>>();
			boolean showLabels = ResultsViewAPI.getInstance().getShowLabelPreference(); 
			
			for (int i = 0; i < colCount; i++) {
				ArrayList<String> sqlObjectNames = new ArrayList<String>();
				if(showLabels){
					columnNames[i] = rmeta.getColumnLabel(i + 1);
					
					if(columnNames[i] == null || columnNames[i].trim().equals("")){ //$NON-NLS-1$
						columnNames[i] = rmeta.getColumnName(i + 1);
					}
					
					sqlObjectNames.add(rmeta.getSchemaName(i + 1));
					sqlObjectNames.add(rmeta.getTableName(i + 1));
					nameList.add(sqlObjectNames);

				}else{
					columnNames[i] = rmeta.getColumnName(i + 1);
					sqlObjectNames.add(rmeta.getSchemaName(i + 1));
					sqlObjectNames.add(rmeta.getTableName(i + 1));
					nameList.add(sqlObjectNames);
				}
				colTypeNames[i] = rmeta.getColumnTypeName(i + 1);
				columnTypes[i] = rmeta.getColumnType(i + 1);
				colDisplaySizes[i] = rmeta.getColumnDisplaySize(i + 1);				
			}

			while (result.next()) {
				if (maxRetrieveRows !=0 && totalResultSetRows >= maxRetrieveRows){
					break;
				}

				IResultSetRow row = new ResultSetRow(colCount);

				for (int i = 0; i < colCount; i++) {
					String val = (String) getColumnValueFromResultSet(result, i + 1, 0);
					if(val != null){
						val = val.replaceAll(new String(new char[]{'\u0000'}), new String(new char[]{'\uFFFD'}));
					}
					if (val == null){
						val = getDisplayValueForNull();
					}
					row.setData(val, i);

				}
				rowsInResultSet.add(row);
				totalResultSetRows++;
			}

			IResultSetObject resultSetObject = new ResultSetObject(rowsInResultSet, columnNames, columnTypes,
					colDisplaySizes, colTypeNames, maxDisplayRows);
			
			//Set sch,obj name lists as data object on OperationCommand to enable copy-paste operations via context menu
			outputItem.setData(nameList);
			ok = ResultsViewAPI.getInstance().appendResultSet(outputItem, resultSetObject);

		}
		catch (SQLException ex) {
			Activator.getDefault().writeLog(
					IStatus.ERROR, 0,
					"ExtensionsUtility:appendResultToOutputView.", ex); //$NON-NLS-1$
			ResultsViewAPI.getInstance().appendStatusMessage(outputItem,
					Messages.RUN_RESULT_ERROR + " - " + ex.getMessage()); //$NON-NLS-1$
			ResultsViewAPI.getInstance().updateStatus(outputItem, 6);			
		}
		
		return ok;

	}
	
	/**
	 * Appends the result set in the process to the given output view
	 * @param outputItem is the command that is getting executed
	 * @param resultSetObject
	 * @return true if results are successfully transferred to the given result set.
	 */
	public static boolean appendResultToOutputView(OperationCommand outputItem, IResultSetObject resultSetObject) {		
		boolean ok = ResultsViewAPI.getInstance().appendResultSet(outputItem, resultSetObject);
		return ok;
	}
    
	/**
     * This method gets the ResultsetObject parameter, takes the column names, sql types and column display sizes
     * and copies to the convertedObj's corresponding fields. and appends to results view
     * 
     * @param outputItem operation on sql execution
     * @param resultObj obj that will be used to get values from
     * @param convertedRows values to be set to the convertedObj that will be displayed in the output view
     */
    public static boolean appendHexResultToOutputView (OperationCommand outputItem, ResultSetObject resultObj, List<IResultSetRow> convertedRows) {
         
        boolean ok = false;
        if (resultObj !=null && outputItem != null && convertedRows != null) {
            
            String[] columnNames = resultObj.getColumnNames();
            int[] columnTypes = resultObj.getColumnSQLTypes();
            int[] displaySizes = resultObj.getColumnDisplaySizes();
            String[] columnTypeNames = resultObj.getColumnTypeNames();
            int maxDisplayRows = 0;
            
            IResultSetObject convertedObj = new ResultSetObject (convertedRows, columnNames,
                    columnTypes,  displaySizes, columnTypeNames, maxDisplayRows);
            
            ok = ResultsViewAPI.getInstance().appendResultSet(outputItem, convertedObj);
        }
        
        return ok;
         
     }
    /**
     * to create parameter object with input parameters to use for Stored procedure
     *
     * @param name parameter name
     * @param mode parameter mode
     * @param dataTypeName name of the parameter's data type
     * @param inValue Value to be set to parameter before execution of procedure
     * @param outValue Value returned for the parameter, shown as its output value
     */
    
    public static Parameter createParameter(String name, int mode, String dataTypeName, String inValue, Object outValue){
        String parmMode = "UNKNOWN"; //$NON-NLS-1$
        String parmOutputValue = null;
        switch (mode){                    
        case ParameterMetaData.parameterModeIn: parmMode = "INPUT"; break; //$NON-NLS-1$
        case ParameterMetaData.parameterModeInOut: parmMode = "IN/OUT"; break; //$NON-NLS-1$
        case ParameterMetaData.parameterModeOut: parmMode = "OUTPUT"; break; //$NON-NLS-1$
        }
        if(outValue != null){
            parmOutputValue = outValue.toString();
        }
        return new Parameter(name, parmMode, inValue, dataTypeName, parmOutputValue);
    } 

	public static String getDisplayValueForNull(){
		IPreferencesService service = Platform.getPreferencesService();
		return service.getString(SQL_RESULTS_VIEW_QUALIFIER, NULL_DISPLAY_KEY, DEFAULT_NULL_VALUE, null);
	}
}
