// Stand-in for the data access runtime's class com.ibm.pdq.runtime.factory.DataFactory (the database maker's, not to be used).
package com.ibm.pdq.runtime.factory;

import com.ibm.pdq.runtime.Data;
import com.ibm.pdq.runtime.generator.GeneratorData;
import com.ibm.pdq.runtime.statement.StatementDescriptor;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Makes the data object on a connection: each descriptor's SQL is prepared with its cursor attributes and run by plain
 * JDBC (nothing is bound statically: the properties' execution mode changes nothing here).
 */
public class DataFactory {
  public static Data getData(Connection connection, Properties properties) {
    return new JdbcData(connection);
  }

  private static final class JdbcData implements Data, GeneratorData {
    private final Connection connection;

    JdbcData(Connection connection) {
      this.connection = connection;
    }

    private PreparedStatement prepare(StatementDescriptor sd, boolean call) throws SQLException {
      int[] a = sd.getStatementAttributes();
      return call ? connection.prepareCall(sd.getProcessedSql(), a[4], a[2], a[3])
          : connection.prepareStatement(sd.getProcessedSql(), a[4], a[2], a[3]);
    }

    public ResultSet queryResults(StatementDescriptor sd, Object... params) {
      try {
        PreparedStatement ps = prepare(sd, false);
        sd.handleParameters(ps, params);
        return ps.executeQuery();
      } catch (SQLException e) {
        throw new RuntimeException(e);
      }
    }

    public int update(StatementDescriptor sd, Object... params) {
      try (PreparedStatement ps = prepare(sd, false)) {
        sd.handleParameters(ps, params);
        return ps.executeUpdate();
      } catch (SQLException e) {
        throw new RuntimeException(e);
      }
    }

    public Object call(StatementDescriptor sd, Object... params) {
      try {
        CallableStatement cs = (CallableStatement) prepare(sd, true);
        sd.handleParameters(cs, params);
        cs.execute();
        return sd.handleCall(cs, params);
      } catch (SQLException e) {
        throw new RuntimeException(e);
      }
    }
  }
}
