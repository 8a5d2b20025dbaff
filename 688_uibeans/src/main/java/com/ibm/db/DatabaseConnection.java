package com.ibm.db;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * The JDBC connection that the data access beans run their statements on.
 */
public class DatabaseConnection {

    private final Connection connection;

    public DatabaseConnection(Connection connection) {
        this.connection = connection;
    }

    public Connection getConnection() {
        return connection;
    }

    public void setAutoCommit(boolean autoCommit) throws DataException {
        try {
            connection.setAutoCommit(autoCommit);
        } catch (SQLException e) {
            throw new DataException(e.getMessage(), e);
        }
    }
}
