/*
 * Resolves a JNDI Reference into one of three data source objects of this package, chosen by the
 * reference's exact class name: DataSource, ConnectionPoolDataSource or XADataSource. The naming
 * service passes the stored reference to getObjectInstance, which builds the matching object with
 * its no-argument constructor and copies each recognised address entry into the matching setter.
 * Entries that are absent leave the new object's own defaults, and entry names not listed are
 * ignored. A class name matching none of the three yields null, so the lookup can fall through to
 * other factories.
 */
package com.ibm.cac.jdbc;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.RefAddr;
import javax.naming.Reference;

public class ObjectFactory implements javax.naming.spi.ObjectFactory  {
  /**
   * Each branch reads the same twelve entry names in the same order, so a later entry overwrites
   * an earlier one bound to the same setter. For example, a reference holding port=5000 and
   * PortNumber=6000 yields port number 6000. Every entry's content is cast to String; content of
   * any other type raises ClassCastException, which reaches the caller through the throws
   * Exception clause.
   */
  public Object getObjectInstance(Object nobj, Name name, Context namectx, Hashtable env)
  throws Exception   {
    // Only a Reference can be resolved here; any other object yields null so other factories
    // can try.
    if (!(nobj instanceof Reference)) {
        return null;
    }
    Reference ref = (Reference)nobj;
    Object objJdbc = null;
    Object objData = null;

    // The comparison is exact and case-sensitive, so a differently cased or subclass name falls
    // through to the next branch.
    if (ref.getClassName().equals("com.ibm.cac.jdbc.DataSource")) {
        objData = new DataSource ();
        RefAddr addr = ref.get("serverName");
        // Reference.get returns null for a missing entry, which leaves that property at the value
        // the constructor gave it.
        if (addr != null)  {
            ((DataSource)objData).setServerName((String)addr.getContent());
        }
        addr = ref.get("databaseName");
        if (addr != null)  {
            ((DataSource)objData).setDatabaseName((String)addr.getContent());
        }
        // Both port and PortNumber feed setPortNumber; PortNumber is read second, so it wins when
        // both are present.
        addr = ref.get("port");
        if (addr != null)  {
            ((DataSource)objData).setPortNumber((String)addr.getContent());
        }
        addr = ref.get("PortNumber");
        if (addr != null)  {
            ((DataSource)objData).setPortNumber((String)addr.getContent());
        }
        addr = ref.get("user");
        if (addr != null)  {
            ((DataSource)objData).setUser((String)addr.getContent());
        }
        addr = ref.get("password");
        if (addr != null) {
            ((DataSource)objData).setPassword((String)addr.getContent());
        }
        addr = ref.get("description");
        if (addr != null)  {
            ((DataSource)objData).setDescription((String)addr.getContent());
        }
        addr = ref.get("dataSourceName");
        if (addr != null)  {
            ((DataSource)objData).setDataSourceName((String)addr.getContent());
        }
        // URL and url both feed setURL; the lowercase entry is read last and so takes precedence.
        addr = ref.get("URL");
        if (addr != null)  {
            ((DataSource)objData).setURL((String)addr.getContent());
        }
        addr = ref.get("url");
        if (addr != null)  {
            ((DataSource)objData).setURL((String)addr.getContent());
        }
        // codepage and CODEPAGE both feed setCodepageName; CODEPAGE is read last and takes
        // precedence.
        addr = ref.get("codepage");
        if (addr != null)  {
            ((DataSource)objData).setCodepageName((String)addr.getContent());
        }
        addr = ref.get("CODEPAGE");
        if (addr != null)  {
            ((DataSource)objData).setCodepageName((String)addr.getContent());
        }
        return objData;
    }
    else {    // Connection pool data source object factory
      // Applies the same entry mapping as the DataSource branch through ConnectionPoolDataSource's
      // setters; the casts are needed because objData is declared as Object.
      if (ref.getClassName().equals("com.ibm.cac.jdbc.ConnectionPoolDataSource")) {
          objData = new ConnectionPoolDataSource ();
          RefAddr addr = ref.get("serverName");
          if (addr != null)  {
              ((ConnectionPoolDataSource)objData).setServerName((String)addr.getContent());
          }
          addr = ref.get("databaseName");
          if (addr != null)  {
              ((ConnectionPoolDataSource)objData).setDatabaseName((String)addr.getContent());
          }
          addr = ref.get("port");
          if (addr != null)  {
              ((ConnectionPoolDataSource)objData).setPortNumber((String)addr.getContent());
          }
          addr = ref.get("PortNumber");
          if (addr != null)  {
              ((ConnectionPoolDataSource)objData).setPortNumber((String)addr.getContent());
          }
          addr = ref.get("user");
          if (addr != null)  {
              ((ConnectionPoolDataSource)objData).setUser((String)addr.getContent());
          }
          addr = ref.get("password");
          if (addr != null) {
              ((ConnectionPoolDataSource)objData).setPassword((String)addr.getContent());
          }
          addr = ref.get("description");
          if (addr != null)  {
              ((ConnectionPoolDataSource)objData).setDescription((String)addr.getContent());
          }
          addr = ref.get("dataSourceName");
          if (addr != null)  {
              ((ConnectionPoolDataSource)objData).setDataSourceName((String)addr.getContent());
          }
          addr = ref.get("URL");
          if (addr != null)  {
              ((ConnectionPoolDataSource)objData).setURL((String)addr.getContent());
          }
          addr = ref.get("url");
          if (addr != null)  {
              ((ConnectionPoolDataSource)objData).setURL((String)addr.getContent());
          }
          addr = ref.get("codepage");
          if (addr != null)  {
              ((ConnectionPoolDataSource)objData).setCodepageName((String)addr.getContent());
          }
          addr = ref.get("CODEPAGE");
          if (addr != null)  {
              ((ConnectionPoolDataSource)objData).setCodepageName((String)addr.getContent());
          }
        return objData;
        }
    else {
      // Because the test is exact string equality, an XADataSource reference never matches the
      // ConnectionPoolDataSource branch, even though XADataSource extends that class.
      if (ref.getClassName().equals("com.ibm.cac.jdbc.XADataSource")) {
            objData = new XADataSource ();
            RefAddr addr = ref.get("serverName");
            if (addr != null)  {
                ((XADataSource)objData).setServerName((String)addr.getContent());
            }
            addr = ref.get("databaseName");
            if (addr != null)  {
                ((XADataSource)objData).setDatabaseName((String)addr.getContent());
            }
            addr = ref.get("port");
            if (addr != null)  {
                ((XADataSource)objData).setPortNumber((String)addr.getContent());
            }
            addr = ref.get("PortNumber");
            if (addr != null)  {
                ((XADataSource)objData).setPortNumber((String)addr.getContent());
            }
            addr = ref.get("user");
            if (addr != null)  {
                ((XADataSource)objData).setUser((String)addr.getContent());
            }
            addr = ref.get("password");
            if (addr != null) {
                ((XADataSource)objData).setPassword((String)addr.getContent());
            }
            addr = ref.get("description");
            if (addr != null)  {
                ((XADataSource)objData).setDescription((String)addr.getContent());
            }
            addr = ref.get("dataSourceName");
            if (addr != null)  {
                ((XADataSource)objData).setDataSourceName((String)addr.getContent());
            }
            addr = ref.get("URL");
            if (addr != null)  {
                ((XADataSource)objData).setURL((String)addr.getContent());
            }
            addr = ref.get("url");
            if (addr != null)  {
                ((XADataSource)objData).setURL((String)addr.getContent());
            }
            addr = ref.get("codepage");
            if (addr != null)  {
                ((XADataSource)objData).setCodepageName((String)addr.getContent());
            }
            addr = ref.get("CODEPAGE");
            if (addr != null)  {
                ((XADataSource)objData).setCodepageName((String)addr.getContent());
            }
            return objData;
        }
    else return null;
      }
  }
}
}
