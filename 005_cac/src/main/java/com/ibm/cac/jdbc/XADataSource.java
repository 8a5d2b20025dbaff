/*
 * Builds XA connections by opening a physical connection through dx, a Driver created on first
 * use, and wrapping it in an XAConnection linked to a new XAResource. Connection settings come
 * from fields inherited from ConnectionPoolDataSource. Each call stores its new resource in
 * m_xaresource, replacing the previous one.
 */
package com.ibm.cac.jdbc;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.Properties;

import javax.naming.Referenceable;

public class XADataSource extends ConnectionPoolDataSource implements javax.sql.XADataSource ,Referenceable,Serializable
{
   XAResource m_xaresource = null;
   PooledConnection m_pooledconnection = null;
   XAConnection m_xaconnection = null;

   public javax.sql.XAConnection getXAConnection() throws SQLException
   {
      Connection c = null;
      XAConnection xAc1 = null;

      if ( dx == null )
      {
         try
         {
            dx = new Driver();
         }
         catch(Exception e)
         {
            throw new SQLException(e.getMessage());
         }
      }

      String sURL = null;
      // With no explicit URL, one is assembled from the parts: for example, databaseName DB,
      // serverName host and port 5000 give jdbc:cac:DB:tcp/host/5000. An explicit URL is used
      // unchanged.
      if (super.getURL() == null)  sURL = "jdbc:cac:" + databaseName + ":" + "tcp" + "/" + serverName + "/" + port;
      else sURL = super.getURL();
      // The codepage suffix is added only to an assembled URL; for example, codepage X makes it
      // jdbc:cac:DB:tcp/host/5000:CODEPAGE=X.
      if ((super.getURL() == null) && (codepageName!=null)) sURL = sURL + ":CODEPAGE=" + codepageName;

      Properties props = null;
      // When neither credential is set, no Properties object is built and null is passed to
      // connect.
      if ((user == null) && (password == null))
      {
         props = null;
      }
      else
      {
         props = new Properties();
         // Only the values of user and password that are set are passed to the driver.
         if (user != null) props.setProperty("user", user);
         if (password != null) props.setProperty("password", password);
      }

      c = (Connection) dx.connect(sURL, props);

      if (c != null)
      {
         // Auto-commit is switched off before wrapping, so work on this connection waits for an
         // explicit commit or rollback.
         c.setAutoCommit(false);
         xAc1 = new XAConnection(c);
      }

      if (xAc1 != null)
      {
         m_xaresource = new XAResource(this);
         m_xaresource.setXAConnection(c,xAc1);
         xAc1.setXAResource(m_xaresource);
      }

      return xAc1;
   }

   public javax.sql.XAConnection getXAConnection(String user, String password) throws SQLException
   {
      Connection c = null;
      XAConnection xAc1 = null;
      if ( dx == null )
      {
          try
         {
            dx = new Driver();
         }
         catch(Exception e)
         {
            throw new SQLException(e.getMessage());
         }
      }

      String sURL = null;
      // Unlike the no-argument form, this URL never gets a codepage suffix, auto-commit is left as
      // returned, and the user and password arguments are used in place of the stored fields.
      if (super.getURL() == null)  sURL = "jdbc:cac" + ":" + databaseName + ":" + "tcp" + "/" + serverName + "/" + port;
      else sURL = super.getURL();

      Properties props = null;

      if ((user == null) && (password == null))
      {
         props = null;
      }
      else
      {
         props = new Properties();
         if (user != null) props.setProperty("user", user);
         if (password != null) props.setProperty("password", password);
      }
      c = (Connection) dx.connect(sURL, props);

      if (c != null)
      {
         xAc1 = new XAConnection(c);
      }

      if (xAc1 != null)
      {
         m_xaresource = new XAResource(this);
         m_xaresource.setXAConnection(xAc1);
         xAc1.setXAResource(m_xaresource);
      }

      return xAc1;
   }
}
