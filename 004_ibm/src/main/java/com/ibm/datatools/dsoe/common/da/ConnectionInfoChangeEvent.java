package com.ibm.datatools.dsoe.common.da;

import java.sql.Connection;

/**
 * A change of a connection ConnectionFactory hands out, sent to its ConnectionInfoChangeListeners:
 * the connection and the kind of change (3 when its profile disconnected, 4 when it was closed).
 */
public class ConnectionInfoChangeEvent
{
   private final Connection connection;

   private final int type;

   public ConnectionInfoChangeEvent(Connection connection, int type)
   {
      this.connection = connection;
      this.type = type;
   }

   public Connection getConnection()
   {
      return connection;
   }

   public int getType()
   {
      return type;
   }
}
