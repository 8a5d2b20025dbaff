/*
 * Imports database connections from a descriptor XML file into the RDB connection manager, reusing
 * the parsing helpers inherited from DBDescriptorManager. The static importConnection creates one
 * shared helper on first use and delegates to importConnections. That method gathers either the
 * single descriptor root or each descriptor child of a multi-descriptor root. For each descriptor
 * it builds a ConnectionInfo from the matching database definition and an unused name, copies the
 * driver, URL, database, user, filters and custom properties into it, and saves it.
 */
package com.ibm.datatools.server.extensions.ui.util;

import com.ibm.datatools.dbdescriptor.util.DBDescriptorManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import org.eclipse.wst.rdb.connection.internal.ui.wizards.shared.NewCWJDBCPage;
import org.eclipse.wst.rdb.internal.core.RDBCorePlugin;
import org.eclipse.wst.rdb.internal.core.connection.ConnectionFilterImpl;
import org.eclipse.wst.rdb.internal.core.connection.ConnectionInfo;
import org.eclipse.wst.rdb.internal.core.connection.ConnectionInfoImpl;
import org.eclipse.wst.rdb.internal.core.definition.DatabaseDefinition;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ConnectionImportExportHelper extends DBDescriptorManager
{
   /**
    * Created by the first importConnection call and reused by every later call.
    */
   protected static ConnectionImportExportHelper helper = null;
   /**
    * Constructor
    */
   public ConnectionImportExportHelper()
   {
   }
   
   public static void importConnection(File filePath) throws Exception
   {
      if (helper == null)
      {
         helper = new ConnectionImportExportHelper();
      }
      helper.importConnections(filePath);
   }
   
   protected void importConnections(File filePath) throws Exception
   {
      Document document = readDocument(filePath);
      ArrayList dbs = new ArrayList();
      Element root = getRootElement(document);
      // A root that is neither kind leaves dbs empty, so the method returns without importing
      // anything or reporting an error.
      if (isDBDescriptorRoot(root))
      {
         dbs.add(root);
      }
      else if (isMultipleDBDescriptorRoot(root))
      {
         // Only element children that are themselves descriptor roots are kept; the instanceof
         // check skips text nodes such as whitespace between elements.
         NodeList dblist = root.getChildNodes();
         int count = dblist.getLength();
         for (int d=0; d<count; d++) 
         {
            Node db = dblist.item(d);
            if (db instanceof Element)
            {
               if (isDBDescriptorRoot((Element)db))
               {
                  dbs.add(db); 
               }
            }
         }
      }
      
      Object descriptor = null;
      Iterator i = dbs.iterator();
      while (i.hasNext())
      {
         descriptor = i.next();
         // The definition is looked up by the descriptor's product name and version.
         DatabaseDefinition dbDefinition = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(
            getProductName(descriptor), getProductVersion(descriptor));
         
         // The descriptor's connection name is passed to createUniqueConnectionName with the list
         // of existing names, and the result names the new connection.
         String uniqueConnectionName = NewCWJDBCPage.createUniqueConnectionName(
            NewCWJDBCPage.getExistingConnectionNamesList(), getConnectionName(descriptor));
         
         ConnectionInfo connection = RDBCorePlugin.getDefault().getConnectionManager().createConnectionInfo(dbDefinition,
            uniqueConnectionName);
         connection.setDriverClassName(getDriverClassName(descriptor));
         connection.setLoadingPath(getDriverPath(descriptor));
         connection.setDatabaseName(getDatabaseName(descriptor));
         connection.setURL(getConnectionURL(descriptor));
         connection.setUserName(getUserName(descriptor));
         
         // The identifier quote string and product version are set only on ConnectionInfoImpl; any
         // other implementation skips these two values.
         if (connection instanceof ConnectionInfoImpl)
         {
            ((ConnectionInfoImpl) connection).setIdentifierQuoteString(getIdentifierQuoteString(descriptor));
            ((ConnectionInfoImpl) connection).setDatabaseProductVersion(getDatabaseProductVersion(descriptor));   
         }
         
         // Keys are filter types and values are filter strings, each wrapped in a
         // ConnectionFilterImpl; Hashtable enumeration follows no set order.
         Hashtable filters = getFiltersWithTypes(descriptor);
         Enumeration filterTypes = filters.keys();
         while (filterTypes.hasMoreElements())
         {
            String filterType = (String) filterTypes.nextElement();
            connection.addFilter(filterType, new ConnectionFilterImpl((String) filters.get(filterType)));
         }
         
         Hashtable customProperties = getCustomProperties(descriptor);
         Enumeration customPropertyKeys = customProperties.keys();
         while (customPropertyKeys.hasMoreElements())
         {
            String customPropertyKey = (String) customPropertyKeys.nextElement();
            connection.setCustomProperty(customPropertyKey, (String) customProperties.get(customPropertyKey));
         }
         
         // Each connection is saved as soon as it is built, so an exception on a later descriptor
         // leaves the earlier ones saved.
         connection.saveConnectionInfo();
      } 
   }
}
