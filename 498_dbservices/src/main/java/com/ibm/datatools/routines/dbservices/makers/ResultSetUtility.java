package com.ibm.datatools.routines.dbservices.makers;

import java.io.IOException;
import java.io.Writer;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IPreferencesService;
import org.eclipse.datatools.sqltools.result.IResultSetObject;
import org.eclipse.datatools.sqltools.result.IResultSetRow;
import org.eclipse.datatools.sqltools.result.Parameter;
import org.eclipse.datatools.sqltools.result.ResultSetObject;
import org.eclipse.datatools.sqltools.result.ResultSetRow;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.datatools.sqltools.result.ResultsViewPlugin;

/**
 * Turns JDBC column values into display strings for the results view. Lengths are truncated to
 * maxLength, and 0 means no limit.
 */
public class ResultSetUtility
{
    private static char[] hexDigits =
    { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    private static String SQL_RESULTS_VIEW_QUALIFIER = "org.eclipse.datatools.sqltools.result";

    private static String NULL_DISPLAY_KEY = ResultsViewPlugin.getPluginId() + ".preferences.display.nulldisplaystr";

    private static String DEFAULT_NULL_VALUE = "NULL";

    private static String DATETIME_YEAR_TO_DAY = "DATETIME YEAR TO DAY";
    
    /**
     * The numeric value of java.sql.Types.SQLXML, kept here as a literal constant.
     */
    private static int Types_SQLXML = 2009;

    /**
     * Gets column value from the result set. The metadata about the given ResultSet will be used to get the proper type
     * for data to be retrieved from the ResultSet. This is used for display purpose only.
     * 
     * @param result -
     *            ResultSet from which to get the value
     * @param columnIndex -
     *            column number in the result set
     * @param maxLength -
     *            max length allowed for this data. If the length of the data is more than maxLength then data will be
     *            truncated to maxLength
     * 
     * @return -Object object represent the column value
     * 
     * @throws SQLException
     */
    public static Object getColumnValueFromResultSet(ResultSet result, int columnIndex, int maxLength)
            throws SQLException
    {
        String val = null;

        if (result != null && columnIndex > 0)
        {
            ResultSetMetaData rmeta = result.getMetaData();
            // XML is checked before the generic type switch, because drivers report XML either as
            // OTHER or as SQLXML.
            if (isXML(result, columnIndex))
            {
                val = getValueForXML(result, columnIndex, maxLength);
            }
            else
            {
                int dataType = rmeta.getColumnType(columnIndex);
                // Every branch of getColumnValueForType yields a String, so this cast is valid.
                val = (String) getColumnValueForType(result, columnIndex, dataType, maxLength);
            }
        }

        return val;
    }

    /**
     * Gets the column value for the given column index & SQL type & max length
     * 
     * @param rs -
     *            ResultSet
     * @param columnIndex -
     *            column index starting from 1
     * @param sqlType -
     *            type as specified in <code>java.sql.Types</code>
     * @param maxLength -
     *            max length up to which data should ber read, 0 means no limit
     * 
     * @return -Object column value
     */
    private static Object getColumnValueForType(ResultSet rs, int columnIndex, int sqlType, int maxLength)
    {
        String val = null;
        if (rs != null && columnIndex > 0)
        {
            switch (sqlType)
            {
                case Types.BLOB:
                    val = getValueForBLOB(rs, columnIndex, maxLength);
                    break;
                case Types.CLOB:
                    val = getValueForCLOB(rs, columnIndex, maxLength);
                    break;
                case Types.DECIMAL:
                    val = getValueForDecimal(rs, columnIndex, maxLength);
                    break;
                case Types.TIMESTAMP:
                    val = getValueForTIMESTAMP(rs, columnIndex, maxLength);
                    break;
                default:
                    val = getDefaultColumnValue(rs, columnIndex, maxLength);
            }
        }

        return val;
    }

    /**
     * Returns the String representation of the TIMESTAMP value.
     * 
     * @param aResult -
     *            the result set
     * @param columnIndex -
     *            column number in the result set
     * @param maxLength -
     *            max length allowed for this data. If the length of the data is more than maxLength then the data will
     *            be truncated to maxLength
     * @return the string value of the TIMESTAMP object.
     */
    public static String getValueForTIMESTAMP(ResultSet aResult, int columnIndex, int maxLength)
    {
        String value = null;

        try
        {
            Object obj = aResult.getObject(columnIndex);

            if (obj == null)
            {
                return null;
            }

            ResultSetMetaData rmeta = aResult.getMetaData();
            String typeName = rmeta.getColumnTypeName(columnIndex);
            GregorianCalendar cal = new GregorianCalendar();
            // The calendar passed in supplies a time zone for the driver. The fields read below
            // come from the column value, which is then set as the calendar's time.
            cal.setTime(aResult.getTimestamp(columnIndex, cal));
            StringBuffer sb = new StringBuffer(28);

            // For a type with that name, only the date part is written, padded to two digits, for
            // example 2024-3-5 becomes 2024-03-05.
            if (DATETIME_YEAR_TO_DAY.equalsIgnoreCase(typeName))
            {
                int mon = cal.get(Calendar.MONTH) + 1;
                int d = cal.get(Calendar.DAY_OF_MONTH);

                sb.append(cal.get(Calendar.YEAR)).append('-');

                if (mon < 10)
                {
                    sb.append('0').append((mon));
                }
                else
                {
                    sb.append(mon);
                }

                sb.append('-');

                if (d < 10)
                {
                    sb.append('0').append((d));
                }
                else
                {
                    sb.append(d);
                }

                value = sb.toString();
            }
            else
            {
                // A value that is already a Timestamp goes through the default getString path, so
                // truncation and NUL replacement still apply.
                if (obj instanceof Timestamp)
                {
                    value = getDefaultColumnValue(aResult, columnIndex, maxLength);
                }
                else
                {
                    value = aResult.getTimestamp(columnIndex).toString();
                }
            }
        }
        catch (SQLException ex)
        {
            // ignored; null is returned
        }

        return value;
    }

    /**
     * Returns the String represention of the column at <code>colIndex</code> in the result set of type BLOB.
     * 
     * @param aResult -
     *            ResultSet from which to get the value
     * @param columnIndex -
     *            column number in the result set
     * @param maxLength -
     *            max length allowed for this data. If the length of the data is more than maxLength then data will be
     *            truncated to maxLength
     * @return the String representation of the BLOB
     */
    public static String getValueForBLOB(ResultSet aResult, int columnIndex, int maxLength)
    {
        int length = maxLength;

        try
        {
            Blob blob = aResult.getBlob(columnIndex);

            if (blob != null)
            {
                // A maxLength of 0 means read the whole BLOB. The cast to int truncates lengths
                // above Integer.MAX_VALUE.
                if (maxLength == 0)
                {
                    length = (int) blob.length();
                }
                // JDBC LOB positions start at 1. The result is lowercase hex, two characters per
                // byte, so 3 bytes {0x0A,0xFF,0x10} become "0aff10", twice maxLength characters.
                byte[] bValue = blob.getBytes(1, length);
                StringBuffer sb = new StringBuffer(length * 2);

                for (int i = 0; i < bValue.length; ++i)
                {

                    // Masking before the shift avoids sign extension. The byte (byte)0xF0 maps to
                    // index 15, not a negative index.
                    sb.append(hexDigits[(bValue[i] & 0xf0) >>> 4]);
                    sb.append(hexDigits[bValue[i] & 0x0f]);
                }

                return sb.toString();
            }
            else
            {
                return null;
            }
        }
        catch (Exception ex)
        {
            return null;
        }
    }

    /**
     * Returns the String representation of the column at <code>columnIndex</code> in the result set of type CLOB.
     * 
     * @param aResult -
     *            ResultSet from which to get the value
     * @param columnIndex -
     *            column number in the result set
     * @param maxLength -
     *            max length allowed for this data. If the length of the data is more than maxLength then data will be
     *            truncated to maxLength
     * @return the String representation of the CLOB
     */
    public static String getValueForCLOB(ResultSet aResult, int columnIndex, int maxLength)
    {
        int length = maxLength;

        try
        {
            Clob clob = aResult.getClob(columnIndex);

            if (clob == null)
            {
                return null;
            }

            if (maxLength == 0)
            {
                length = (int) clob.length();
            }

            // When maxLength is nonzero, it is passed directly as the substring length. Any
            // exception leads to a null return.
            String stringValue = clob.getSubString(1, length);
            return stringValue;
        }
        catch (Exception ex)
        {
            return null;
        }
    }

    /**
     * Returns the String represention of the column at columnIndex in the result set of type XML.
     * 
     * @param result -
     *            ResultSet from which to get the value
     * @param columnIndex -
     *            column number in the result set
     * @param maxLength -
     *            max length allowed for this data. If the length of the data is more than maxLength then data will be
     *            truncated to maxLength
     * 
     * @return the String representation of the XML
     */
    public static String getValueForXML(ResultSet result, int columnIndex, int maxLength)
    {

        return getDefaultColumnValue(result, columnIndex, maxLength);
    }

    /**
     * Returns the String representation of column at <code>columnIndex</code> in given ResultSet. BigDecimal object is
     * created out of the result set and <code>toPlainString</code> function is invoked on the BigDecimal object to get
     * the String representation. This is used to make sure that String returned is not in Scientific notation (e.g.
     * 7.8E-10 for 0.00000000078)<br>
     * String returned is truncated to <code>maxLength</code> characters if required.
     * 
     * @param result -
     *            ResultSet from which to get the column
     * @param columnIndex -
     *            index of the column <code>columnIndex</code> begins with 1
     * @param maxLength -
     *            maximum number of characters to return
     * 
     * @return String representation of the column
     */
    public static String getValueForDecimal(ResultSet result, int columnIndex, int maxLength)
    {
        if (result != null && columnIndex > 0)
        {
            try
            {
                String val = null;
                // getString is called first only to detect SQL NULL. toPlainString avoids exponent
                // notation, so 7.8E-10 becomes 0.00000000078.
                val = (result.getString(columnIndex) == null ? null : result.getBigDecimal(columnIndex).toPlainString());

                if (maxLength == 0 || val == null || val.length() <= maxLength)
                {
                    return val;
                }
                else
                {
                    return val.substring(0, maxLength);
                }
            }
            catch (SQLException noEx)
            {
                return null;
            }
        }

        return null;
    }

    /**
     * Returns the String representation of column at <code>columnIndex</code> in given ResultSet. <code>getString</code>
     * function is invoked on the ResultSet object to get the String representation <br>
     * String returned is truncated to <code>maxLength</code> characters if required.
     * 
     * @param result -
     *            ResultSet from which to get the column
     * @param columnIndex -
     *            index of the column <code>columnIndex</code> begins with 1
     * @param maxLength -
     *            maximum number of characters to return
     * 
     * @return String representation of the column
     */
    public static String getDefaultColumnValue(ResultSet result, int columnIndex, int maxLength)
    {
        if (result != null && columnIndex > 0)
        {
            try
            {
                String val = null;
                val = result.getString(columnIndex);
                if (val != null)
                {
                    // NUL characters are replaced with U+FFFD, because the display widgets would
                    // otherwise cut the text at the NUL.
                    val = val.replaceAll("\0", "\ufffd");
                }

                if (maxLength == 0 || val == null || val.length() <= maxLength)
                {
                    return val;
                }
                else
                {
                    return val.substring(0, maxLength);
                }
            }
            catch (SQLException ex)
            {
                // ignored; null is returned
            }
        }

        return null;
    }

    /**
     * Saves one row to the writer. Each data element in the row will be written as one line of text to the
     * writer. The client is responsible to close the writer.
     * 
     * @param writer -
     *            the writer to which the data is written
     * @param row -
     *            the row to be written
     */
    public static void saveRowToStream(Writer writer, IResultSetRow row) throws IOException
    {
        if (writer == null || row == null)
        {
            return;
        }

        int columnCount = row.getData().length;
        for (int i = 0; i < columnCount; ++i)
        {
            Object obj = row.getData(i);
            // Each cell is cast to String and written on its own line. Rows built by
            // appendResultToOutputView always hold String cells.
            writer.write((String) obj);
            writer.write(System.getProperty("line.separator"));
        }
        writer.flush();
    }

    /**
     * Returns <code>true</code> if <code>columnIndex</code> in the given result set represents a column of XML type.
     * 
     * @param result -
     *            ResultSet
     * @param columnIndex -
     *            column number in ResultSet
     * 
     * @return -boolean <code>true</code> if <code>columnIndex</code> represents a column of XML type in the result
     *         set.
     */
    protected static boolean isXML(ResultSet result, int columnIndex)
    {
        if (result == null || columnIndex <= 0)
        {
            return false;
        }

        try
        {
            ResultSetMetaData rmeta = result.getMetaData();
            int dataType = rmeta.getColumnType(columnIndex);
            String typeName = rmeta.getColumnTypeName(columnIndex);

            // 1111 is Types.OTHER. The type name must also be XML, because OTHER covers many
            // vendor types.
            if (1111 == dataType || Types_SQLXML == dataType)
            {
                if ("XML".equalsIgnoreCase(typeName))
                {
                    return true;
                }
            }
        }
        catch (SQLException e)
        {
            return false;
        }

        return false;
    }

    public static IResultSetObject appendResultToOutputView(ResultSet result) throws SQLException, Exception
    {
        int maxRetrieveRows = ResultsViewAPI.getInstance().getMaxRowPreference();
        int maxDisplayRows = ResultsViewAPI.getInstance().getMaxRowDisplayPreference();
        List<IResultSetRow> rowsInResultSet = new ArrayList<IResultSetRow>();

        ResultSetMetaData rmeta = result.getMetaData();
        final int colCount = rmeta.getColumnCount();
        String columnNames[] = new String[colCount];
        String colTypeNames[] = new String[colCount];
        int columnTypes[] = new int[colCount];
        int colDisplaySizes[] = new int[colCount];
        int totalResultSetRows = 0;

        boolean showLabels = ResultsViewAPI.getInstance().getShowLabelPreference();
        // gather the column attributes.
        for (int i = 0; i < colCount; ++i)
        {
            if (showLabels)
            {
                columnNames[i] = rmeta.getColumnLabel(i + 1);
                // An empty or blank label falls back to the column name.
                if (columnNames[i] == null || columnNames[i].trim().equals(""))
                {
                    columnNames[i] = rmeta.getColumnName(i + 1);
                }
            }
            else
            {
                columnNames[i] = rmeta.getColumnName(i + 1);
            }
            colTypeNames[i] = rmeta.getColumnTypeName(i + 1);
            columnTypes[i] = rmeta.getColumnType(i + 1);
            colDisplaySizes[i] = rmeta.getColumnDisplaySize(i + 1);
        }

        // A row limit of 0 means unlimited. When the limit is reached, the cursor has already
        // moved one row past the last row kept.
        while (result.next() && (maxRetrieveRows == 0 || totalResultSetRows < maxRetrieveRows))
        {
            ResultSetRow row = new ResultSetRow(colCount);
            for (int i = 0; i < colCount; ++i)
            {
                // A maxLength of 0 fetches full values. The display limit is applied by the view,
                // using maxDisplayRows.
                String val = (String) getColumnValueFromResultSet(result, i + 1, 0);
                if (val != null)
                {
                    val = val.replaceAll("\0", "\ufffd");
                }
                // A null value is shown as the user's preferred null string from the results view
                // preferences, or "NULL" when none is set.
                if (val == null)
                {
                    IPreferencesService service = Platform.getPreferencesService();
                    val = service.getString(SQL_RESULTS_VIEW_QUALIFIER, NULL_DISPLAY_KEY, DEFAULT_NULL_VALUE, null);
                }
                row.setData(val, i);
            }
            rowsInResultSet.add(row);
            totalResultSetRows++;
        }
        IResultSetObject resultSetObject = new ResultSetObject(rowsInResultSet, columnNames, columnTypes,
                colDisplaySizes, colTypeNames, maxDisplayRows);

        return resultSetObject;
    }

    public static Parameter createParameter(String name, int mode, String dataTypeName, String inValue, Object outValue)
    {
        String parmMode = "UNKNOWN";
        String parmOutputValue = null;

        // mode values: 1 = in, 2 = in/out, 4 = out
        switch (mode)
        {
            case 1:
                parmMode = "INPUT";
                break;
            case 2:
                parmMode = "IN/OUT";
                break;
            case 4:
                parmMode = "OUTPUT";
                break;
        }

        if (outValue != null)
            parmOutputValue = outValue.toString();
        return new Parameter(name, parmMode, inValue, dataTypeName, parmOutputValue);
    }

    public static String getDisplayValueForNull()
    {
        IPreferencesService service = Platform.getPreferencesService();
        return service.getString(SQL_RESULTS_VIEW_QUALIFIER, NULL_DISPLAY_KEY, DEFAULT_NULL_VALUE, null);
    }

}
