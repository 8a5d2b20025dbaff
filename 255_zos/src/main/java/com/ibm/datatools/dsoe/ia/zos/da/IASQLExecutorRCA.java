/*
 * Answers a fixed set of numbered statements about a session's tables, indexes, columns and keys.
 * Most of them are served from the per-session in-memory IADB store rather than by running SQL.
 * executeQuery either builds a result set object for the session, adds a new table, index or
 * column record with a sequenced id and returns that id, or finds a basic index. Two numbers are
 * forwarded to the inherited static executor. executeUpdate adds key records or removes type "B"
 * indexes. Host variables are positional Objects, and each case casts them to fixed types.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.ResultSet;

public class IASQLExecutorRCA extends StaticSQLExecutor

{

    /**
     * Class name passed as the source tag on every trace entry and exit call in this class.
     */
    private static final String className = IASQLExecutorRCA.class.getName();

    /**
     * Package-private and empty, so all setup comes from the superclass constructor.
     */
    IASQLExecutorRCA() throws StaticSQLExecutorException
    {
    }

    /**
     * Dispatches on sqlNo and reads hostVars by fixed position, so a wrong type throws
     * ClassCastException and a null unboxed to int or double throws NullPointerException.
     * hostVarTypes is only used when the call is forwarded to sExecutor. An sqlNo with no case,
     * such as 6, leaves rs null, so null is returned.
     */
    public ResultSet executeQuery(int sqlNo, ParaType hostVarTypes[], Object hostVars[])
            throws ConnectionFailException, OSCSQLException

    {

        String methodName = "executeQuery(int sqlNo, Object[] hostVar)";
        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceEntry(
                    className,
                    methodName,
                    "Start to extract data for the SQL with sql NO: " + sqlNo);

        ResultSet rs = null;
        switch (sqlNo)
        {
            case 0:
            {
                // Returns a ResultSetRCA0 built for the session id in hostVars[0]; no statement is
                // executed at this point.
                int SESSION_ID = (Integer) hostVars[0];
                ResultSetRCA0 rs0 = (ResultSetRCA0) IADAFactory
                        .generate(ResultSetRCA0.class.getName());
                rs0.initialize(SESSION_ID);
                rs = rs0;
                break;
            }
            case 1:
            case 2:
                // Forwards to the inherited sExecutor with an offset of 200, so sqlNo 1 runs
                // statement 201 and 2 runs 202, with both arrays passed unchanged.
                rs = sExecutor.executeQuery(200 + sqlNo, hostVarTypes, hostVars);
                break;

            case 3:
            {
                int SESSION_ID = (Integer) hostVars[0];
                String CREATOR = (String) hostVars[1];
                String NAME = (String) hostVars[2];
                double CARD = (Double) hostVars[3];
                // Table insert with hostVars laid out as [session id, creator, name, card as
                // Double]; the id comes from IADBTable.getNextSequence(), not from the caller.
                IADBTable table = (IADBTable) IADAFactory.generate(IADBTable.class.getName());
                table.setId(IADBTable.getNextSequence());
                table.setSession_id(SESSION_ID);
                table.setCreator(CREATOR);
                table.setName(NAME);
                table.setCard(CARD);
                // The record goes into the IADB for this session id, so later calls with the same
                // session see it.
                IADB db = IADB.getDB(SESSION_ID);
                IADBTables tables = db.getTables();
                tables.addElement(table);
                // The generated id is handed back inside a ResultSetSingle; the caller can pass it
                // as TABLE_ID to cases 4 and 5.
                ResultSetSingle rs3 = (ResultSetSingle) IADAFactory
                        .generate(ResultSetSingle.class.getName());
                rs3.initialize(table.getId());
                rs = rs3;
                break;
            }
            case 4:// insert index
            {
                // Index insert with ten positional values: session, table id, type, creator, name,
                // key column numbers, key column order, unique rule, key count as Integer,
                // trimmed; the positions must match exactly.
                int SESSION_ID = (Integer) hostVars[0];
                int TABLE_ID = (Integer) hostVars[1];
                String TYPE = (String) hostVars[2];
                String CREATOR = (String) hostVars[3];
                String NAME = (String) hostVars[4];
                String KEY_COL_NOS = (String) hostVars[5];
                String KEY_COL_ORDER = (String) hostVars[6];
                String VI_UNIQUE_RULE = (String) hostVars[7];
                int KEYCOUNT = (Integer) hostVars[8];
                String TRIMMED = (String) hostVars[9];
                IADBIndex index = (IADBIndex) IADAFactory.generate(IADBIndex.class.getName());
                index.setId(IADBIndex.getNextSequence());
                index.setSession_id(SESSION_ID);
                index.setTable_id(TABLE_ID);
                index.setType(TYPE);
                index.setCreator(CREATOR);
                index.setName(NAME);
                index.setKey_col_nos(KEY_COL_NOS);
                index.setKey_col_order(KEY_COL_ORDER);
                index.setVi_unique_rule(VI_UNIQUE_RULE);
                index.setKeycount(KEYCOUNT);
                index.setTrimmed(TRIMMED);
                // As with tables, the index joins the session's IADBIndexes and its sequenced id
                // is returned through a ResultSetSingle.
                IADB db = IADB.getDB(SESSION_ID);
                IADBIndexes indexs = db.getIndexes();
                indexs.addElement(index);
                ResultSetSingle rs4 = (ResultSetSingle) IADAFactory
                        .generate(ResultSetSingle.class.getName());
                rs4.initialize(index.getId());
                rs = rs4;
                break;
            }
            case 5:
            {
                // Column insert with hostVars as [session, table id, column name, column number,
                // length]; all but the name are Integer.
                int SESSION_ID = (Integer) hostVars[0];
                int TABLE_ID = (Integer) hostVars[1];
                String COL_NAME = (String) hostVars[2];
                int COL_NO = (Integer) hostVars[3];
                int LENGTH = (Integer) hostVars[4];
                IADBColumn obj = (IADBColumn) IADAFactory.generate(IADBColumn.class.getName());
                obj.setId(IADBColumn.getNextSequence());
                obj.setSession_id(SESSION_ID);
                obj.setTable_id(TABLE_ID);
                obj.setCol_name(COL_NAME);
                obj.setCol_no(COL_NO);
                obj.setLength(LENGTH);
                IADB db = IADB.getDB(SESSION_ID);
                IADBColumns objs = db.getColumns();
                objs.addElement(obj);
                ResultSetSingle tRs = (ResultSetSingle) IADAFactory
                        .generate(ResultSetSingle.class.getName());
                tRs.initialize(obj.getId());
                rs = tRs;
                break;
            }
            case 7:
            {
                int SESSION_ID = (Integer) hostVars[0];
                // Unlike the other result sets in this method, ResultSetRCA7 is also given the
                // inherited sExecutor after initialize.
                ResultSetRCA7 tRs = (ResultSetRCA7) IADAFactory
                        .generate(ResultSetRCA7.class.getName());
                tRs.initialize(SESSION_ID);
                tRs.setSQLExcutor(this.sExecutor);
                rs = tRs;
                break;
            }
            case 8:// get_basic_index
            {
                int SESSION_ID = (Integer) hostVars[0];
                int TABLE_ID = (Integer) hostVars[1];
                String KEY_COL_NOS = (String) hostVars[2];
                String KEY_COL_ORDER = (String) hostVars[3];
                IADB db = IADB.getDB(SESSION_ID);
                IADBIndexes objs = db.getIndexes();
                // Searches for an index of type "B" on the same table with the same key column
                // numbers and key order.
                IADBIndex obj = objs.get(TABLE_ID, KEY_COL_NOS, KEY_COL_ORDER, "B");

                ResultSetSingle tRs = (ResultSetSingle) IADAFactory
                        .generate(ResultSetSingle.class.getName());
                // With no match, -1 is returned in place of an id.
                if (obj != null)
                    tRs.initialize(obj.getId());
                else tRs.initialize(-1);
                rs = tRs;
                break;
            }
        }

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceExit(
                    className,
                    methodName,
                    "End.");
        return rs;
    }

    /**
     * Changes only the in-memory store, and always returns 1, whatever sqlNo is and even when no
     * case matches.
     */
    public int executeUpdate(int sqlNo, ParaType hostVarTypes[], Object hostVars[])
            throws ConnectionFailException, OSCSQLException
    {
        String methodName = "executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceEntry(
                    className,
                    methodName,
                    "Start to extract data for the SQL with sql NO: " + sqlNo);

        switch (sqlNo)
        {
            case 6:
            {
                int SESSION_ID = (Integer) hostVars[0];
                int INDEX_ID = (Integer) hostVars[1];
                int COLUMN_ID = (Integer) hostVars[2];
                int SEQUENCE = (Integer) hostVars[3];
                String ORDER = (String) hostVars[4];
                // A key row links an index id and a column id with its position and order; unlike
                // tables, indexes and columns, it gets no sequenced id.
                IADBKey obj = (IADBKey) IADAFactory.generate(IADBKey.class.getName());
                obj.setSession_id(SESSION_ID);
                obj.setIndex_id(INDEX_ID);
                obj.setColumn_id(COLUMN_ID);
                obj.setSequence(SEQUENCE);
                obj.setOrder(ORDER);
                IADB db = IADB.getDB(SESSION_ID);
                IADBKeys objs = db.getKeys();
                objs.addElement(obj);

                break;
            }
            case 9:
            {
                int SESSION_ID = (Integer) hostVars[0];
                IADB db = IADB.getDB(SESSION_ID);
                IADBIndexes objs = db.getIndexes();
                // Removes indexes of type "B" from this session's store, the same type that case 8
                // of executeQuery searches for.
                objs.removeByType("B");
                break;
            }
        }
        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceExit(
                    className,
                    methodName,
                    "End.");
        return 1;
    }

    /**
     * Package-private; it only delegates to the superclass cleanup.
     */
    void dispose()
    {
        super.dispose();
    }

}
