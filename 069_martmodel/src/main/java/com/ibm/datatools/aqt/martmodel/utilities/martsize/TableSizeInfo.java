package com.ibm.datatools.aqt.martmodel.utilities.martsize;

import static com.ibm.datatools.aqt.martmodel.utilities.martsize.Messages.*;

import com.ibm.datatools.aqt.martmodel.Column;
import com.ibm.icu.util.GregorianCalendar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.osgi.util.NLS;

/**
 * a class for representing the size information for a table
 */
public class TableSizeInfo implements Comparable {

  /**
   * marks the raw size as not set
   */
  private static final double INVALID_SIZE = -1;

  /**
   * a size info piece belongs to a table - it holds the table's schema and name
   */
  private HashMap<String, TableSizeInfoPiece> sizeInfos = new HashMap<String, TableSizeInfoPiece>();

  /**
   * In conjunction with {@link #sizeInfos} this field indicates the uncompressed table size
   */
  private double rawSize = INVALID_SIZE;

  /**
   * the administrative overhead size for this table
   */
  private double administrativeOverheadSize = 0;

  /**
   * Estimated space (bank size, useful for columns offloading recommendation)
   * the column occupies <br>
   * Key: column name
   */
  private HashMap<String, Double> columnsBankSizes = new HashMap<String, Double>();

  /**
   * Estimated space (dictionary size, useful for columns offloading
   * recommendation) the column occupies<br>
   * Key: column name
   */
  private HashMap<String, Double> columnsDictSizes = new HashMap<String, Double>();

  //----------------------------------------------------------------------------
  // Methods of modifying this object
  //----------------------------------------------------------------------------

  /**
   * 
   * @param size
   *          the uncompressed table size
   */
  public void setRawTableSize(double size) {
    rawSize = size;
  }

  /**
   * 
   * @param sizeInfo
   *          Explanation of this size info
   * @param schema
   *          to which the size info belongs
   * @param name
   *          of the table to which the size info belongs
   * @param tabSize
   * @param dictSize
   */
  public void addToTableSize(String sizeInfo, String schema, String name, double tabSize, double dictSize) {
    String key;
    if( schema != null && name != null) {
      // Pieces with the same schema and name share a key, so a later add replaces the earlier
      // piece rather than summing with it.
      key = createKey(schema, name);
    } else {
      // Without both schema and name, a time-plus-random key makes each such piece its own entry
      // instead of overwriting another one.
      key = String.valueOf((new GregorianCalendar()).getTimeInMillis() + Math.random() );
    }
    TableSizeInfoPiece value = new TableSizeInfoPiece(sizeInfo, schema, name, tabSize, dictSize);
    sizeInfos.put(key, value);
  }

  /**
   * create a key from the schema name and table name (both mandatory)
   * 
   * @param schema
   * @param name
   * @return schema+"."+table
   */
  private static String createKey(String schema, String name) {
    // String.valueOf turns a null schema into "null", so a lookup with a null schema never throws
    // here.
    return new StringBuilder(String.valueOf(schema)).append(".").append(name).toString();
  }

  //----------------------------------------------------------------------------
  // Methods offering info about this object
  //----------------------------------------------------------------------------

  /**
   * 
   * @return sum of all sizes recorded in this object
   */
  public double getTotalSize() {
    // An empty map gives 0, not NaN or INVALID_SIZE.
    double result = 0;
    for( TableSizeInfoPiece temp : sizeInfos.values() ) {
      result += temp.getSize();
    }
    return result;
  }

  /**
   * 
   * @return the size info as array list
   */
  public ArrayList<TableSizeInfoPiece> getSizeInfoArray() {
    return new ArrayList<TableSizeInfoPiece>(sizeInfos.values());
  }

  /**
   * for key the schema and the table name are used
   * 
   * @param schema
   * @param table
   * @return <code>NaN</code> if info not available
   */
  public double getSizeInfoForTable(String schema, String table) {
    String key = createKey(schema, table);
    TableSizeInfoPiece result = sizeInfos.get(key);
    // NaN rather than 0 tells the caller the table is unknown; convertToReadableSize shows it as
    // not available.
    return result == null ? Double.NaN : result.getSize();
  }

  public String getReadableSizeInfo() {
    return new StringBuffer(TableSizeInfo_EstimatedTotalSize).append(getExplanation()).toString();
  }

  public String getExplanation() {
    StringBuffer result = new StringBuffer();
    for( TableSizeInfoPiece temp : sizeInfos.values() ) {
      result.append(NLS.bind(TableSizeInfo_DataCompressionDictionaries, new Object[] {
        TableSizeInfo.convertToReadableSize(temp.getSize()),
        TableSizeInfo.convertToReadableSize(temp.getDataSize() - administrativeOverheadSize),
        TableSizeInfo.convertToReadableSize(temp.getDictSize()),
        TableSizeInfo.convertToReadableSize(administrativeOverheadSize) })).append("\n").append(
          temp.getExplanation()).append("\n");
    }
     // rawSize is only reported once a caller has set it; -1 means unset.
     if( rawSize != INVALID_SIZE) {
      result.append(TableSizeUtility_UncompressedSize).append(TableSizeInfo.convertToReadableSize(rawSize)).append("\n");
    }

    // With nothing appended, an empty string is returned so the trim below cannot run on a
    // zero-length buffer.
    if( result.length() == 0 ) {
      return "";
    }
    // remove superfluous line break at the end
    return result.substring(0, result.length() - 1);
  }

  public String toReadableSize() {

    String result;
    // A negative total (for example from negative piece sizes) shows as not available instead of a
    // negative number.
    if( getTotalSize() < 0 ) {
      result = TableSizeInfo_NA;
    } else {
      result = TableSizeInfo.convertToReadableSize(getTotalSize());
    }
    return result;
  }

  /**
   * Converts bytes to the appropriate unit. This should produce no more than
   * four digits before the comma.
   * 
   * @param sizeInB
   * @return size, e.g.123 B, 3.4 KB etc.
   */
  public static String convertToReadableSize(double sizeInB) {
  	
  	
    if( Double.isNaN(sizeInB) ) {
      return TableSizeInfo_NA;
    }
    // Largest unit first, so the first factor the size exceeds is the biggest fitting unit.
    final Unit[] units = new Unit[] {new Unit(TableSizeInfo_YB, Math.pow(1024, 8)),
    																			new Unit(TableSizeInfo_ZB, Math.pow(1024, 7)), 
    																			new Unit(TableSizeInfo_EB, Math.pow(1024, 6)),
    																			new Unit(TableSizeInfo_PB, Math.pow(1024, 5)),
    																			new Unit(TableSizeInfo_TB, Math.pow(1024, 4)),
    																			new Unit(TableSizeInfo_GB, Math.pow(1024, 3)),
    																			new Unit(TableSizeInfo_MB, Math.pow(1024, 2)),
    																			new Unit(TableSizeInfo_KB, 1024), 
    																			new Unit(TableSizeInfo_B, 1)};
    double result = sizeInB;
    String unitString = TableSizeInfo_B;

    for( int i = 0; i < units.length; i++ ) {
      Unit unit = units[i];
      // Strictly greater: exactly 1024 bytes stays "1024 B" after the one-decimal text grows too
      // long, and sizes of 1 or below, including 0 and negatives, keep the bytes default.
      if( sizeInB > unit.getFactor() ) {
        result = sizeInB / unit.getFactor();
        unitString = unit.getName();
        // Values of 100 or more are moved up one unit to keep the text short, e.g. 200 KB becomes
        // 0.2 MB; at the largest unit (i == 0) no step up is possible.
        if( result >= 100 ) {
          if( i > 0 ) {
            Unit temp = units[i - 1];
            result = result / 1024;
            unitString = temp.getName();
          }
        }
        break;
      }
    }

    // Formatting through String.valueOf keeps the shown decimal value instead of the binary
    // expansion of the double.
    String resultString = new BigDecimal(String.valueOf(result)).setScale(1, BigDecimal.ROUND_HALF_EVEN).toString();

    // With one decimal, more than three characters (e.g. "99.5") falls back to no decimals, giving
    // "100" or "99"; single-digit values keep their decimal.
    if( resultString.length() > 3 ) {
      resultString = new BigDecimal(String.valueOf(result)).setScale(0, BigDecimal.ROUND_HALF_EVEN).toString();
    }
    return new StringBuilder(String.valueOf(resultString)).append(" ").append(unitString).toString();
  }

  @Override
  public int compareTo(Object other) {
    // Any other type compares as equal, and equal totals return 0, so sorting stays consistent
    // only among TableSizeInfo objects.
    if( other instanceof TableSizeInfo ) {
      TableSizeInfo otherTSI = (TableSizeInfo) other;
      if( getTotalSize() > otherTSI.getTotalSize() ) {
        return 1;
      } else if( getTotalSize() < otherTSI.getTotalSize() ) {
        return -1;
      } else {
        return 0;
      }
    } else {
      return 0;
    }
  }

  /**
   * Get the column's estimated size for the table
   * 
   * @param column
   * @return 0 If not available
   */
  public double getSizeInfoForColumn(Column column) {
    // A column seen in neither map contributes 0, so an unknown column cannot be told apart from
    // an empty one.
    double result = 0;
    result = getColumnBankSize(column) + getColumnDictSize(column);
    return result;
  }

  /**
   * Remember the estimated space and bank size, respectively, the column
   * occupies
   * 
   * @param column
   * @param bankSize
   */
  public void setColumnBankSize(Column column, double bankSize) {
    // Keyed by column name only, so equally named columns of different tables share one entry.
    columnsBankSizes.put(column.getName(), bankSize);
  }

  /**
   * Get the column's estimated bank size
   * 
   * @param column
   * @return 0 If not available
   */
  public double getColumnBankSize(Column column) {
    return getColumnBankSize(column.getName());
  }

  private double getColumnBankSize(String columnName) {
    double result = 0;
    if( columnsBankSizes.containsKey(columnName) ) {
      result = columnsBankSizes.get(columnName);
    }
    return result;
  }

  /**
   * Remember the estimated dictionary size the column occupies
   * 
   * @param column
   * @param dictSize
   */
  public void setColumnDictSize(Column column, double dictSize) {
    columnsDictSizes.put(column.getName(), dictSize);
  }

  /**
   * Get the column's estimated dictionary size
   * 
   * @param column
   * @return 0 If not available
   */
  public double getColumnDictSize(Column column) {
    return getColumnDictSize(column.getName());
  }

  private double getColumnDictSize(String columnName) {
    double result = 0;
    if( columnsDictSizes.containsKey(columnName) ) {
      result = columnsDictSizes.get(columnName);
    }
    return result;
  }

  /**
   * @param ao
   *          the size that is only used for administrative purposes or writing
   *          meta data
   */
  public void setAdministrativeOverheadSize(double ao) {
    // Subtracted from every piece's data size in getExplanation, not only once for the table.
    administrativeOverheadSize = ao;
  }

  /**
   * @return the size of the administrative overhead for this table and its
   *         indices
   */
  public double getAdministrativeOverheadSize() {
    return administrativeOverheadSize;
  }

  @Override
  public String toString() {
    StringBuilder asText = new StringBuilder();
    asText.append("[");
    asText.append(TableSizeInfo.class.getSimpleName());
    asText.append(":");
    asText.append(" sizeInfos={");
    for( Map.Entry<String, TableSizeInfoPiece> current : sizeInfos.entrySet() ) {
      asText.append("(");
      asText.append(current.getKey());
      asText.append(", ");
      asText.append(current.getValue());
      asText.append(")");
    }
    asText.append("}");
    asText.append(" rawSize=");
    asText.append(rawSize);
    asText.append(" administrativeOverheadSize=");
    asText.append(administrativeOverheadSize);
    asText.append(" columnBankAndDictSizes={");
    
    // Union of both key sets, so columns with only one recorded size are listed too, the other
    // shown as 0.
    Set<String> allColumnKeySet = new HashSet<String>(columnsBankSizes.keySet()); 
    allColumnKeySet.addAll(columnsDictSizes.keySet()); 
    for( String columnKey : allColumnKeySet ) {
      asText.append("(");
      asText.append(columnKey);
      asText.append(", ");
      asText.append(getColumnBankSize(columnKey));
      asText.append(", ");
      asText.append(getColumnDictSize(columnKey));
      asText.append(")");
    }
    asText.append("}");
    asText.append("]");

    return asText.toString();
  }

  /**
   * a unit how memory sizes are formatted, that contains a string how it will
   * be displayed to user and a number by which the size is divided to get that
   * unit
   */
  private static class Unit {

    private final String name;

    private final double factor;

    /**
     * 
     * @param name
     * @param factor
     */
    public Unit(String name, double factor) {
      this.name = name;
      this.factor = factor;
    }

    /**
     * @return the name
     */
    public String getName() {
      return name;
    }

    /**
     * @return the factor
     */
    public double getFactor() {
      return factor;
    }

  }
}
