/*
 * Evaluates user-defined properties of database objects by running each property's SQL query over
 * the connection of the object's connection profile and returning the first column of the single
 * result row. getPropertyValue looks the property up in the registry and has the property info
 * build the query from its template. runQuery then executes it, coercing and shortening the value.
 * getPropertyType instead prepares the query without running it and maps the first column's JDBC
 * type to a PropertyType. Both paths get their connection from getConnection, which here yields
 * one only for an already connected profile, and both turn SQL errors into
 * CustomPropertyException.
 */
package com.ibm.datatools.dse.customproperty.provider;

import com.ibm.datatools.ole.customproperty.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.CustomPropertyException;
import com.ibm.datatools.uom.internal.objectlist.prop.IPropertyValueProvider;
import com.ibm.datatools.uom.internal.objectlist.prop.IPropertyValueProviderWithQuerySupport;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.PropertyType;
import com.ibm.datatools.uom.internal.objectlist.prop.impl.CustomPropertyInfo;
import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyInfo;
import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyRegistry;
import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyValueLoaderImpl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class CustomPropertyValueProvider implements IPropertyValueProviderWithQuerySupport {

  /**
   * String values longer than this are cut to 64 characters plus "...", so a 100-character value
   * is shown as 67 characters.
   */
  private static final int MAX_STRING_VALUE_LENGTH = 64;
  
  /**
   * Retrieve Custom Property Value for Property Id
   */
  public Object getPropertyValue(Object object, String propid) throws CustomPropertyException {

    PropertyInfo propinfo = PropertyRegistry.getPropertyInfo(propid);
    // A missing registry entry gives null, which also fails the instanceof test, so unknown ids
    // and non-custom properties both raise this exception.
    if (!(propinfo instanceof CustomPropertyInfo)) throw new CustomPropertyException("BAD PROPINFO"); //$NON-NLS-1$

    // With a null loader the overload below returns the raw query template instead of running it.
    return getPropertyValue(object, (CustomPropertyInfo)propinfo, null);    
  }

  /** 
   * Execute and retrieve the result value for the property. 
   */
  public Object getPropertyValue(Object object, CustomPropertyInfo propinfo, IPropertyValueProvider propertyValueLoader) throws CustomPropertyException {

    String template = propinfo.query;
    
    // A property with no query has no value; without a loader to fill in the template, the
    // template text itself is returned and nothing is executed.
    if (template == null) return null;
    if (propertyValueLoader == null) return template;
    
    Object result = runQuery(propinfo, object, propertyValueLoader);
    return result;
  }

  /**
   * Determine the core PropertyType based on the SQL data type.
   */
  public PropertyType getPropertyType(String queryTemplate, Object obj) throws CustomPropertyException {

    // Only the first result column decides the type; a query with no columns yields 0, which
    // matches no case, so it returns null, as do unlisted types such as binary ones.
    int type = prepareQuery(obj, queryTemplate);
    
    switch (type) {
    case java.sql.Types.CHAR:
    case java.sql.Types.VARCHAR:
    case java.sql.Types.LONGVARCHAR:
    case java.sql.Types.NCHAR:
    case java.sql.Types.NVARCHAR:
    case java.sql.Types.LONGNVARCHAR:
    case java.sql.Types.CLOB:
    case java.sql.Types.NCLOB:
      return PropertyType.STRING;
    case java.sql.Types.TINYINT:
    case java.sql.Types.SMALLINT:
    case java.sql.Types.INTEGER:
    case java.sql.Types.BIGINT:
      return PropertyType.INTEGER;
    case java.sql.Types.DECIMAL:
      return PropertyType.DECIMAL;
    case java.sql.Types.REAL:
    case java.sql.Types.FLOAT:
    case java.sql.Types.DOUBLE:
      return PropertyType.FLOAT;
    case java.sql.Types.DATE:
      return PropertyType.DATE;
    case java.sql.Types.TIME:
    case java.sql.Types.TIMESTAMP:
      return PropertyType.TIMESTAMP;
    case java.sql.Types.BOOLEAN: 
      return PropertyType.BOOLEAN;
    default:
      return null;
    }
  }
  
  /**
   * Prepares but never executes the query, reading only the result metadata; returns the first
   * column's JDBC type, or 0 when there are no columns. The statement is closed in finally and any
   * error while closing is ignored.
   */
  private static int prepareQuery(Object object, String query) throws CustomPropertyException {

    PreparedStatement stmt = null;
    try {
      // Passing false means a profile that is not connected gives null here and so the
      // no-connection error, rather than a connect attempt.
      Connection conn = getConnection(object, false);
      if (conn == null) throw new CustomPropertyException(IAManager.CustomProperty_error_no_connection);
      
      stmt = conn.prepareStatement(query);

      ResultSetMetaData tmd = stmt.getMetaData();
      
      int resultCount = tmd.getColumnCount();
      return (resultCount > 0) ? tmd.getColumnType(1) : 0;
      
    } catch (SQLException e) {
      throw new CustomPropertyException(e.getMessage());
    }
    finally {
      if (stmt != null)
        try {stmt.close();} catch (Exception e) {}
    }
  }

  private static Object runQuery(CustomPropertyInfo propinfo, Object object, IPropertyValueProvider propertyValueLoader) throws CustomPropertyException {

    /* Build the SQL query from the template */
    String query = propinfo.getQuery(object, propertyValueLoader);
    Object[] data = null;

    Statement stmt = null;
    ResultSet rs = null;
    try {

      /* 
       * Obtain the shared connection; null when the object has no connected profile.
       */
      Connection conn = getConnection(object, false);
      if (conn == null) throw new CustomPropertyException(IAManager.CustomProperty_error_no_connection);

      stmt = conn.createStatement();

      rs = stmt.executeQuery(query);

      ResultSetMetaData tmd = rs.getMetaData();
      int numColumns = tmd.getColumnCount();

      // Only the first row is read; with no rows data stays null and the method falls through to
      // the empty-string result.
      if (rs.next()) {

        data = new Object[numColumns];
        for (int ii = 0; ii < numColumns; ii++) {

          // JDBC column indexes start at 1, hence ii + 1.
          Object valobject = rs.getObject(ii + 1);

          // Non-string values of a string property are read through getString
          if (propinfo.type == PropertyType.STRING && valobject != null && !(valobject instanceof String))
            valobject = rs.getString(ii + 1);

          // Coerce the value to the property's type
          valobject = PropertyValueLoaderImpl.forceType(valobject, propinfo.type);

          // Truncate long strings for display
          if (propinfo.type == PropertyType.STRING && valobject != null) {
            String str = (String) valobject;
            if (str.length() > MAX_STRING_VALUE_LENGTH) {
              valobject = str.substring(0, MAX_STRING_VALUE_LENGTH) + "..."; //$NON-NLS-1$
            }
          }
          data[ii] = valobject;
        }
      }
      // The second next() call only checks that the query yielded exactly one row; a second row is
      // an error, while zero rows skip this check because data is still null.
      if (data != null && rs.next()) throw new CustomPropertyException(IAManager.CustomProperty_error_too_many_values);

    }
    catch (SQLException e) {
      throw new CustomPropertyException(e.getMessage());
    }

    finally {
      if (rs != null)
        try {rs.close();} catch (Exception e) {}
      if (stmt != null)
        try {stmt.close();} catch (Exception e) {}
    }
    // Only the first column is returned. No row, no columns or a null first value all give ""
    // rather than null, so for example an empty result shows as a blank value.
    return (data != null && data.length > 0 && data[0] != null) ? data[0] : ""; //$NON-NLS-1$
  }
  
  /**
   * With forceConnect false, any profile state other than connected returns null. With
   * forceConnect true and a disconnected profile, it connects, takes the shared connection and
   * disconnects the profile again before returning.
   */
  private static Connection getConnection(Object object, boolean forceConnect){
    IConnectionProfile profile = getConnectionProfile(object);
    if (profile == null) return null;
    if (profile.getConnectionState() != IConnectionProfile.CONNECTED_STATE &&
        !forceConnect) return null;
    
    boolean disconnectWhenComplete = false;
    if ( profile.getConnectionState() == IConnectionProfile.DISCONNECTED_STATE ){
      profile.connectWithoutJob();
      disconnectWhenComplete = true;
    }
    
    Connection conn = null;
    // The managed connection is found by the ConnectionInfo class name. Its raw connection is cast
    // to ConnectionInfo, and the shared JDBC connection is returned, which is why callers in this
    // class close only their statements and result sets.
    IManagedConnection managedConnection = profile.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo");
    if (managedConnection != null) {
      IConnection iconnection = managedConnection.getConnection();
      if (iconnection != null) {
        ConnectionInfo connectionInfo = (ConnectionInfo) iconnection.getRawConnection();
        conn = connectionInfo.getSharedConnection();
      }
    }
    
    if (disconnectWhenComplete) profile.disconnect(null);
    
    return conn;
  }
  
  /**
   * Accepts a profile itself, a flat folder's profile, or the profile behind an SQL model object
   * via ConnectionUtil; any other object, or a model object with no connection, gives null.
   */
  private static IConnectionProfile getConnectionProfile(Object object){
    if (object instanceof IConnectionProfile){
      return (IConnectionProfile) object;
    }else if ( object instanceof FlatFolder ){
      return  ((FlatFolder)object).getConnectionProfile();
    } else if ( object instanceof SQLObject){
      ConnectionInfo info = ConnectionUtil.getConnectionForEObject((SQLObject)object);
      return info != null ? info.getConnectionProfile() : null;
    }
    return null;
  }
  
  public static String copyright() { return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; } //$NON-NLS-1$
}
