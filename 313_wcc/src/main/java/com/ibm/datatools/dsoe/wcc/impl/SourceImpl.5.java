package com.ibm.datatools.dsoe.wcc.impl;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.Source;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Repository view of a workload source, identified by id; type selects which statement locates its
 * query instances.
 */
public class SourceImpl implements Source {
    protected int id;

    protected int type = 0;

    protected StaticSQLExecutor executor = null;

    private String className = "com.ibm.db2zos.osc.dc.wcc.impl.SourceImpl";

    /**
     * Gets the id of the query instance in the WCC repository that matches the given query
     * for this source. The lookup statement depends on the source type.
     * 
     * @param sql the query to look up
     * @return the query instance id, or 0 if none matches
     * @throws DataAccessException if there is no connection or the lookup fails
     */
    private int getQueryInstanceId(SQL sql) throws DataAccessException {
        final String methodName = "getQueryInstanceId(SQL sql)";
        if (WCCConst.isTraceEnabled())
            WCCConst.entryTraceOnly(className, methodName, "starts to  get query instance id");
        int queryInstanceId = 0;
        ParaType[] hvType = null;
        Object[] hvData = null;
        ResultSet rs = null; // must be initialized as null.
        try {
            // Each branch binds the source id first and the statement text id second; the
            // remaining values must match the order and count of hvType and the markers of the
            // statement run.
            switch (type) {
                // Types 1 and 2 also match on the ISOLATION, DEGREE and DYNAMICRULES attributes,
                // bound as CHAR.
                case 1:
                case 2:
                    hvType = new ParaType[5];
                    hvType[0] = ParaType.INTEGER;
                    hvType[1] = ParaType.INTEGER; // stmt_text_id
                    hvType[2] = ParaType.CHAR;
                    hvType[3] = ParaType.CHAR;
                    hvType[4] = ParaType.CHAR;
                    hvData = new Object[5];
                    hvData[0] = new Integer(id);
                    hvData[1] = sql.getAttr("STMT_TEXT_ID");
                    hvData[2] = (String) sql.getAttr("ISOLATION");
                    hvData[3] = (String) sql.getAttr("DEGREE");
                    hvData[4] = (String) sql.getAttr("DYNAMICRULES");
                    rs = executor.executeQuery(1073, hvType, hvData);
                    break;
                // Types 4 to 6 match on source id and statement text id alone.
                case 4:
                case 5:
                case 6:
                    hvType = new ParaType[2];
                    hvType[0] = ParaType.INTEGER;
                    hvType[1] = ParaType.INTEGER; // stmt_text_id
                    hvData = new Object[2];
                    hvData[0] = new Integer(id);
                    hvData[1] = sql.getAttr("STMT_TEXT_ID");
                    rs = executor.executeQuery(1075, hvType, hvData);
                    break;
                // Types 7 and 8 share statement 1079 and differ only in the attribute bound third:
                // OWNER here, OBJOWNER for type 8.
                case 7:
                    hvType = new ParaType[3];
                    hvType[0] = ParaType.INTEGER;
                    hvType[1] = ParaType.INTEGER; // stmt_text_id
                    hvType[2] = ParaType.VARCHAR;
                    hvData = new Object[3];
                    hvData[0] = new Integer(id);
                    hvData[1] = sql.getAttr("STMT_TEXT_ID");
                    hvData[2] = sql.getAttr("OWNER");
                    rs = executor.executeQuery(1079, hvType, hvData);
                    break;
                case 8:
                    hvType = new ParaType[3];
                    hvType[0] = ParaType.INTEGER;
                    hvType[1] = ParaType.INTEGER; // stmt_text_id
                    hvType[2] = ParaType.VARCHAR;
                    hvData = new Object[3];
                    hvData[0] = new Integer(id);
                    hvData[1] = sql.getAttr("STMT_TEXT_ID");
                    hvData[2] = sql.getAttr("OBJOWNER");
                    rs = executor.executeQuery(1079, hvType, hvData);
                    break;
            }
            // If several rows match, the last row's id wins; with no rows the result stays 0.
            while (rs.next()) {
                queryInstanceId = rs.getInt(1);
            }
            rs.close();
        } catch (ConnectionFailException cfe) {
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");

            throw new DataAccessException(cfe, new OSCMessage("14010101"));
        } catch (OSCSQLException ose) {
            DataAccessException dae = new DataAccessException(ose, new OSCMessage(
                    "14010102"));
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(dae, className, methodName,
                        "fail to check query instance because of JDBC error.");
            throw dae;
        } catch (SQLException sqle) {
            DataAccessException dae = new DataAccessException(sqle, new OSCMessage(
                    "14010102"));
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(dae, className, methodName,
                        "fail to check query instance because of JDBC error.");
            throw dae;
        }
        if (WCCConst.isTraceEnabled())
            WCCConst.exitTraceOnly(className, methodName, new StringBuilder("succeeds to  get query instance id ")
                    .append(queryInstanceId).toString());
        return queryInstanceId;
    }
}
