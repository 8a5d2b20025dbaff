package com.ibm.datatools.dsoe.common.da;

import java.sql.Connection;
import java.util.StringTokenizer;

/**
 * One of the tool's static packages as package.xml describes it: its group and collection, name
 * and version, the serialized profile it is bound from, the DB2 versions it serves ("8,9" or
 * "9-11"; empty for all) and its own bind options.
 */
public class Package
{
   final String groupName;

   final String collid;

   final String name;

   final String version;

   private final String ser;

   private final String dbVersions;

   private final String bindOptions;

   Package(String groupName, String collid, String name, String version, String ser, String dbVersions,
         String bindOptions)
   {
      this.groupName = groupName;
      this.collid = collid;
      this.name = name;
      this.version = version;
      this.ser = ser;
      this.dbVersions = dbVersions;
      this.bindOptions = bindOptions == null ? "" : bindOptions;
   }

   String getGroupName()
   {
      return groupName;
   }

   String getCollID()
   {
      return collid;
   }

   public String getName()
   {
      return name;
   }

   public String getVersion()
   {
      return version;
   }

   String getSer()
   {
      return ser;
   }

   String getBindOptions()
   {
      return bindOptions;
   }

   /** Whether the package is bound with VALIDATE(RUN), so authorization errors are checked at run time. */
   boolean isBindWithValidateRUN()
   {
      String options = bindOptions.toUpperCase().replace(" ", "");
      return options.contains("VALIDATE(RUN)") || options.contains("VALIDATERUN");
   }

   /** Whether the package serves the connection's DB2 version. */
   boolean isSupportedVersion(Connection conn)
   {
      if (dbVersions == null || dbVersions.trim().length() == 0)
         return true;
      int v = ConnectionFactory.getDBVersion(conn);
      StringTokenizer st = new StringTokenizer(dbVersions, ", ");
      while (st.hasMoreTokens())
      {
         String t = st.nextToken();
         int dash = t.indexOf('-');
         try
         {
            if (dash > 0 ? Integer.parseInt(t.substring(0, dash)) <= v && v <= Integer.parseInt(t.substring(dash + 1))
                  : Integer.parseInt(t) == v)
               return true;
         }
         catch (NumberFormatException e)
         {
            // a token that is not a version serves none
         }
      }
      return false;
   }
}
