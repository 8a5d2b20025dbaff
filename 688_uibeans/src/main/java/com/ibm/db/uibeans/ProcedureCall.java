package com.ibm.db.uibeans;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import com.ibm.db.StatementMetaData;

/**
 * Calls a stored procedure: the CALL statement of its metadata, with its IN and INOUT parameters
 * bound from the values set by name, its OUT and INOUT parameters registered and read after the
 * call (by their position, from 1), and the result sets it returns kept as a Select keeps its
 * result.
 */
public class ProcedureCall extends Select {

    private Object[] outValues = new Object[0];

    protected PreparedStatement prepare(Connection connection, String sql) throws SQLException {
        return connection.prepareCall(sql);
    }

    protected void bindParameters(PreparedStatement stmt) throws SQLException {
        super.bindParameters(stmt);
        CallableStatement call = (CallableStatement) stmt;
        List<StatementMetaData.ParameterInfo> parameters = statementMetaData.parameters();
        for (int i = 0; i < parameters.size(); i++) {
            StatementMetaData.ParameterInfo p = parameters.get(i);
            if (!p.isOut()) {
                continue;
            }
            if (p.sqlType == Types.DECIMAL || p.sqlType == Types.NUMERIC) {
                call.registerOutParameter(i + 1, p.sqlType, p.scale);
            } else {
                call.registerOutParameter(i + 1, p.sqlType);
            }
        }
    }

    protected void executed(PreparedStatement stmt) throws SQLException {
        CallableStatement call = (CallableStatement) stmt;
        List<StatementMetaData.ParameterInfo> parameters = statementMetaData.parameters();
        outValues = new Object[parameters.size()];
        for (int i = 0; i < parameters.size(); i++) {
            if (parameters.get(i).isOut()) {
                outValues[i] = value(call.getObject(i + 1));
            }
        }
    }

    /**
     * The value of the parameter at a position (from 1) after the call: what the procedure gave
     * an OUT or INOUT parameter, the value set for an IN parameter.
     */
    public Object getParameter(int position) {
        StatementMetaData.ParameterInfo p = statementMetaData.parameters().get(position - 1);
        if (p.isOut()) {
            return position - 1 < outValues.length ? outValues[position - 1] : null;
        }
        return getParameterValue(p.name);
    }
}
