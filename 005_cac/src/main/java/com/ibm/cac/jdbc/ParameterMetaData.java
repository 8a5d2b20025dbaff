package com.ibm.cac.jdbc;

import com.ibm.cac.sqlcli.SQLStmt;

import java.sql.SQLException;
import java.sql.Types;

/**
   This interface returns information about the types and properties
   of the parameters in the PreparedStatement object used in setting
   up the MetaData.
   <P>
   This class provides a set of methods for determining the number of
   parameters in a CallableStatement, or PreparedStatement, and
   attributes about each parameter
    <P>
   For more details see the method descriptions.
*/
public class ParameterMetaData implements java.sql.ParameterMetaData {

   /** Statement handle's reference. */
   SQLStmt m_stmt = null;

  /**
   * Retrieves the number of parameters in the PreparedStatement object
   * for which this <code>ParameterMetaData</code> object contains information.
   * @return the number of parameters.
   * @throws SQLException indicates a error retrieving the number of parameters.
   */
  public int getParameterCount() throws SQLException {
      // Delegates to the statement handle; m_stmt must have been set through setStatement first or
      // this throws NullPointerException.
      return m_stmt.getParameterCount();
  }

  /**
  * Retrieves whether null values are allowed in the designated parameter.
  * @param param - the first parameter is 1, the second is 2, ...
  * @return the nullibility status of the given parameter; one of parameterNoNulls or parameterNullable
  * @throws SQLException indicates a invalid parameter number
  */
  public int isNullable(int param) throws SQLException {
       // Type codes come in even/odd pairs, with the odd code marking the nullable form, so an
       // even code means nulls are not allowed; param is 1-based and converted to the handle's
       // 0-based index.
       if (m_stmt.getParameterColumnType(param-1) % 2 == 0)
          return parameterNoNulls;
       else
          return parameterNullable;
  }

  /**
   * Determines whether values for the designated parameter can be signed (true) or unsigned (false).
   * @param param - the first parameter is 1, the second is 2, ...
   * @return true if the designated parameter has a signed type; false otherwise.
   * @throws SQLException indicates an error retrieving the type of the parameter.
   */
  public boolean isSigned(int param) throws SQLException {
      // Only types this class maps to INTEGER, SMALLINT, DECIMAL, DOUBLE or FLOAT count as signed;
      // all character types report unsigned.
      int sqlType = this.getParameterType(param);

      if ((sqlType == Types.INTEGER) ||
          (sqlType == Types.SMALLINT) ||
          (sqlType == Types.DECIMAL) ||
          (sqlType == Types.DOUBLE) ||
          (sqlType == Types.FLOAT) )
        return true;
      else
        return false;

  }

  /**
   * Retrieves the designated parameter's precision for decimal numbers,
   * and the column length for all other types.
   * @param param - the first parameter is 1, the second is 2, ...
   * @return the designated parameter's precision or column length
   * @throws SQLException indicates an error retrieving the precision of the parameter. 
   */
  public int getPrecision(int param) throws SQLException {
     // DECIMAL reports its declared precision; every other type reports the column length in its
     // place.
     if (getParameterType(param) == Types.DECIMAL )
          return m_stmt.getParameterColumnPrecision(param-1);
     else
          return m_stmt.getParameterColumnLen(param-1);
   }

  /**
   * Retrieves the designated parameter's number of digits to right of the decimal point.
   * This value is zero for non-decimal data types
   * @param param - the first parameter is 1, the second is 2, ...
   * @return the designated parameter's number of digits to the right of the decimal point
   * @throws SQLException indicates an error retrieving the scale of the parameter
   */
  public int getScale(int param) throws SQLException {
      if (getParameterType(param) == Types.DECIMAL )
          return m_stmt.getParameterColumnScale(param-1);
      else
          return 0;
  }

  /**
  * Retrieves the designated parameter's SQL type, as defined in Types class
  * @param param - the first parameter is 1, the second is 2, ...
  * @return SQL type from java.sql.Types
  * @throws SQLException indicates an error retrieving the SQL type of the parameter
  */
  public int getParameterType(int param) throws SQLException {
      // Zero is returned for any code not listed below, which getParameterTypeName turns into
      // null.
      int sqlType = 0;
      // column type codes come in pairs; the odd code is the nullable variant
      switch (m_stmt.getParameterColumnType(param-1) )
      {
       case 384:
       case 385:
       case 388:
       case 389:
       case 392:
       case 393:
           sqlType = Types.CHAR;
           break;
       case 448:
       case 449:
       case 456:
       case 457:
       case 460:
       case 461:
       case 464:
       case 465:
       case 472:
       case 473:
           sqlType = Types.VARCHAR;
           break;
       case 452:
       case 453:
       case 468:
       case 469:
           sqlType = Types.CHAR;
           break;
       case 496:
       case 497:
           sqlType = Types.INTEGER;
           break;
       case 500:
       case 501:
           sqlType = Types.SMALLINT;
           break;
       // The one float code pair is split by length: 8 gives DOUBLE, any other length gives FLOAT,
       // so the reported type depends on the column length as well as the code.
       case 480:
       case 481:
     if ( m_stmt.getParameterColumnLen(param-1) == 8 )
               sqlType = Types.DOUBLE;
            else
         sqlType = Types.FLOAT;
           break;
       case 484:
       case 485:
           sqlType = Types.DECIMAL;
           break;
       default:
           break;
      }
      return sqlType;
  }

  /**
  * Retrieves the designated parameter's database-specific type name of
  * the given parameter.
  * @param param - the first parameter is 1, the second is 2, ...
  * @return type the name used by the database, or null if the type is unknown.
  * @throws SQLException indicates an error retrieving the type name of the parameter
  */
  public String getParameterTypeName(int param) throws SQLException {
      // Builds the name from the mapped java.sql.Types value, so it can only ever return one of
      // the seven names below or null.
      int sqlType = this.getParameterType(param);
      String sqlTypeName = null;
      switch (sqlType)
      {
      case Types.CHAR:
              sqlTypeName = "CHAR";
              break;
      case Types.DECIMAL:
              sqlTypeName = "DECIMAL";
              break;
      case Types.DOUBLE:
              sqlTypeName = "DOUBLE";
              break;
      case Types.FLOAT:
              sqlTypeName = "FLOAT";
              break;
      case Types.INTEGER:
              sqlTypeName = "INTEGER";
              break;
      case Types.SMALLINT:
              sqlTypeName = "SMALLINT";
              break;
      case Types.VARCHAR:
              sqlTypeName = "VARCHAR";
              break;
      default: sqlTypeName = null;
     }
   return sqlTypeName;
  }

  /**
  * Retrieves the fully-qualified name of the Java class whose instances
  * should be passed to the method PreparedStatement.setObject.
  * @param param - the first parameter is 1, the second is 2, ...
  * @return the fully-qualified name of the class in the Java programming language that would be used by the method PreparedStatement.setObject to set the value in the specified parameter. This is the class name used for custom mapping.
  * @throws SQLException indicates an error retrieving the class names
  */
  public String getParameterClassName(int param) throws SQLException {
     // Must stay in step with getParameterType; codes not listed give null rather than a default
     // class.
     String className = null;
     switch (m_stmt.getParameterColumnType(param-1) )
      {
       case 384:
       case 385:
       case 388:
       case 389:
       case 392:
       case 393:
       case 448:
       case 449:
       case 452:
       case 453:
       case 456:
       case 457:
       case 460:
       case 461:
       case 464:
       case 465:
       case 468:
       case 469:
       case 472:
       case 473:
           className = "java.lang.String";
           break;
       case 496:
       case 497:
           className =  "java.lang.Integer";
          break;
       case 500:
       case 501:
          className = "java.lang.Short";
          break;
       case 480:
       case 481:
          // Uses the same length-of-8 test as getParameterType so the class agrees with the
          // reported DOUBLE or FLOAT type.
          if ( m_stmt.getParameterColumnLen(param-1) == 8 )
             className = "java.lang.Double";
          else
                className = "java.lang.Float";
         break;
       case 484:
       case 485:
          className = "java.math.BigDecimal";
          break;
       default:
          break;
      }
   return className;
  }

  /**
  * Retrieves the designated parameter's mode.
  * @param param - the first parameter is 1, the second is 2, ...
  * @return mode of the parameter; one of parameterModeIn, parameterModeOut, or parameterModeInOut parameterModeUnknown.
  * @throws SQLException indicates an error retrieving the mode and number of parameters.
  */
  public int getParameterMode(int param) throws SQLException {
      int mode = 0;
      // Handle mode 1 is OUT and 2 is IN; anything besides 1 to 3 reports parameterModeUnknown.
      switch (m_stmt.getParameterMode(param-1))
      {
      case 1:
         mode = parameterModeOut;
         break;
      case 2:
         mode = parameterModeIn;
         break;
      case 3:
         mode = parameterModeInOut;
         break;
      default :
         mode = parameterModeUnknown;
         break;
      }
    return mode;
  }

  /**
   * Associate the given statement with this class.
   *
   * @param stmt the statement handle.
   * @throws SQLException indicates an error in setting/getting the parameters.
   */
  public void setStatement(SQLStmt stmt) throws SQLException {
        // Replaces any earlier handle; later calls read through whatever statement was given last.
        m_stmt = stmt;
  } /* setStatement( ) */

    @Override
    public <T> T unwrap(Class<T> arg0) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public boolean isWrapperFor(Class<?> arg0) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
