/*
 * Emulates a SQL executor over per-session in-memory collections, where each statement number
 * picks a switch case that inserts a new object into an IADB collection, looks one up, or adds to
 * its stored weights. executeQuery handles inserts that hand back a generated id and lookups by
 * key, and wraps the single answer in a ResultSetSingle. executeUpdate handles inserts that return
 * no id, and additive updates of table and column weights. Objects come from IADAFactory.generate,
 * ids from each type's getNextSequence, and collections from IADB.getDB keyed by a session number,
 * which is either the first host variable or the inherited sessionID. Lookups and weight updates
 * only see objects that earlier add calls have already stored.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.ResultSet;

/**
 * Executes the numbered SQL statements against the in-memory {@link IADB} objects.
 */
public class IASQLExecutorAPA extends StaticSQLExecutor
{

    /** The classname for tracing */
    private static final String className = IASQLExecutorAPA.class.getName();

    /**
     * The interface for executing a statement with the corresponding SQL.
     * 
     * @param sqlNo
     *            the SQL statement id
     * @param hostVarTypes
     *            the types of the parameters
     * @param hostVars
     *            the parameters of the SQL
     * @return the ResultSet object which holds the data we need, or null for an unknown statement id
     * @throws ConnectionFailException
     * @throws OSCSQLException
     */
    @Override
    public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
            throws ConnectionFailException, OSCSQLException
    {

        // Used only as the label in the trace entry and exit calls; nothing else reads it.
        String methodName = "executeQuery(int sqlNo, Object[] hostVar)";
        // Tracing is checked first, so the message that concatenates sqlNo is built only when
        // tracing is on.
        if (WIATraceLogger.isTraceEnabled())
        {
            WIATraceLogger.traceEntry(className, methodName,
                    "Start to extract data for the SQL with sql NO: " + sqlNo);
        }

        // Stays null unless a case below assigns it, so an sqlNo with no matching case makes the
        // method return null.
        IAResultSet rs = null;

        // Shared locals reused across the cases; each case assigns only the ones it needs.
        IADBStmt obj;
        IADBTable tObj;
        IADBColumn cObj;
        IADBIndex indexObj;
        IADBTabRef tRefObj;
        IADBColRef cRefObj;
        IADBPredicate pObj;
        IADBColSeq cSeqObj;
        IADBGbObDist gbObDistObj;
        IADB db;

        // Every handled case answers with a single-value ResultSetSingle built by IADAFactory
        // rather than by a JDBC driver.
        ResultSetSingle tRs;

        // Each case number fixes the position and Java type of every host variable. A wrong type
        // raises ClassCastException, and a null unboxed into a primitive raises
        // NullPointerException.
        switch (sqlNo)
        {
            // look up a table by creator and name
            case 55:
            {
                // hv0 selects the session's IADB; it is unboxed into an int, so a null there fails
                // before any lookup.
                int hv0 = (Integer) hostVars[0];
                String hv1 = (String) hostVars[1];
                String hv2 = (String) hostVars[2];

                // This lookup takes the IADB from hv0, whereas the table insert in case 4 adds to
                // the IADB for sessionID.
                db = IADB.getDB(hv0);
                tObj = db.getTables().get(hv1, hv2);
                tRs = (ResultSetSingle) IADAFactory.generate(ResultSetSingle.class.getName());
                // A miss goes through the boolean initialize overload and a hit through the id
                // overload, so the result carries an id only when the table exists.
                if (tObj == null)
                {
                    tRs.initialize(false);
                }
                else
                {
                    tRs.initialize(tObj.getId());
                }
                rs = tRs;
                break;
            }

            // add a table
            case 4:
            {
                // Eleven host variables in fixed order. The doubles must arrive as Double and the
                // ints as Integer, because each is cast and unboxed without conversion.
                int hv0 = (Integer) hostVars[0];
                String hv1 = (String) hostVars[1];
                String hv2 = (String) hostVars[2];
                String hv3 = (String) hostVars[3];
                double hv4 = (Double) hostVars[4];
                int hv5 = (Integer) hostVars[5];
                int hv6 = (Integer) hostVars[6];
                int hv7 = (Integer) hostVars[7];
                double hv8 = (Double) hostVars[8];
                double hv9 = (Double) hostVars[9];
                int hv10 = (Integer) hostVars[10];

                tObj = (IADBTable) IADAFactory.generate(IADBTable.class.getName());
                // The id comes from IADBTable's sequence rather than from the caller, and it is
                // the value this case hands back.
                tObj.setId(IADBTable.getNextSequence());
                tObj.setSession_id(hv0);
                tObj.setCreator(hv1);
                tObj.setName(hv2);
                tObj.setVolatileCol(hv3);
                tObj.setCard(hv4);
                tObj.setCurrent_idx_no(hv5);
                tObj.setNo_existing_idx(hv6);
                tObj.setNo_chosen_idx(hv7);
                tObj.setWeight_ref_counts(hv8);
                tObj.setBasic_wrc(hv9);
                tObj.setColcount(hv10);

                // The new table joins the collection of the IADB for the inherited sessionID; hv0
                // is only recorded on the object.
                db = IADB.getDB(sessionID);
                IADBTables tObjs = db.getTables();
                tObjs.addElement(tObj);

                // Returning the generated id gives the caller a value it can later pass as a table
                // id, which cases 5, 6 and 8 and update case 14 take.
                tRs = (ResultSetSingle) IADAFactory.generate(ResultSetSingle.class.getName());
                tRs.initialize(tObj.getId());
                rs = tRs;
                break;
            }

            // look up an index by creator and name
            case 27:
            {
                Integer hv0 = (Integer) hostVars[0];
                String hv1 = (String) hostVars[1];
                String hv2 = (String) hostVars[2];

                // Mirrors the table lookup in case 55: the session comes from hv0, and creator
                // plus name form the key.
                db = IADB.getDB(hv0);
                indexObj = db.getIndexes().get(hv1, hv2);
                tRs = (ResultSetSingle) IADAFactory.generate(ResultSetSingle.class.getName());
                // As in case 55, a missing index yields a result set initialized with false.
                if (indexObj == null)
                {
                    tRs.initialize(false);
                }
                else
                {
                    tRs.initialize(indexObj.getId());
                }
                rs = tRs;
                break;
            }

            // add a statement
            case 2:
            {
                // Eighteen host variables. Every Integer and Double except hv13 is unboxed
                // directly and must be non-null, while the String slots hv9, hv11 and hv12 may
                // hold null.
                int hv0 = (Integer) hostVars[0];
                int hv1 = (Integer) hostVars[1];
                double hv2 = (Double) hostVars[2];
                double hv3 = (Double) hostVars[3];
                double hv4 = (Double) hostVars[4];
                double hv5 = (Double) hostVars[5];
                double hv6 = (Double) hostVars[6];
                double hv7 = (Double) hostVars[7];
                double hv8 = (Double) hostVars[8];
                String hv9 = (String) hostVars[9];
                double hv10 = (Double) hostVars[10];
                String hv11 = (String) hostVars[11];
                String hv12 = (String) hostVars[12];
                Integer hv13 = (Integer) hostVars[13];
                double hv14 = (Double) hostVars[14];
                double hv15 = (Double) hostVars[15];
                double hv16 = (Double) hostVars[16];
                double hv17 = (Double) hostVars[17];

                obj = (IADBStmt) IADAFactory.generate(IADBStmt.class.getName());
                // The statement id is drawn from IADBStmt's sequence and returned below. It is the
                // kind of value later rows carry as stmt_id, such as table references (case 8,
                // hv1) and predicates (case 12, hv2).
                obj.setId(IADBStmt.getNextSequence());
                obj.setSession_id(hv0);
                obj.setFrequency(hv1);
                obj.setAct_cost(hv2);
                obj.setOriginal_cost(hv3);
                obj.setEst_cost_base(hv4);
                obj.setEst_cost_1(hv5);
                obj.setEst_cost_2(hv6);
                obj.setEst_cost_3(hv7);
                obj.setEst_cost_4(hv8);
                obj.setProblem_type(hv9);
                obj.setWeight(hv10);
                obj.setSql_text(hv11);
                obj.setSql_schema(hv12);
                // A null workload id is stored as -1. For example, hostVars[13] == null gives
                // workload_id -1, while 7 gives 7.
                obj.setWorkload_id(hv13 != null ? hv13.intValue() : -1);
                obj.setElapsed_time(hv14);
                obj.setOriginal_cpu_cost(hv15);
                obj.setEst_cpu_cost_1(hv16);
                obj.setEst_cpu_cost_2(hv17);

                // Here the IADB is chosen by hv0, the same value stored as session_id, rather than
                // by sessionID.
                db = IADB.getDB(hv0);
                IADBStmts objs = db.getStmts();
                objs.addElement(obj);

                tRs = (ResultSetSingle) IADAFactory.generate(ResultSetSingle.class.getName());
                tRs.initialize(obj.getId());
                rs = tRs;
                break;
            }

            // look up a column by table id and column number
            case 56:
            {
                // hv1 is a table id and hv2 a column number, the pair case 5 stores as table_id
                // and col_no. All three slots are unboxed and must be non-null.
                int hv0 = (Integer) hostVars[0];
                int hv1 = (Integer) hostVars[1];
                int hv2 = (Integer) hostVars[2];

                db = IADB.getDB(hv0);
                cObj = db.getColumns().get(hv1, hv2);
                tRs = (ResultSetSingle) IADAFactory.generate(ResultSetSingle.class.getName());
                // As in case 27, a missing column yields a result set initialized with false.
                if (cObj == null)
                {
                    tRs.initialize(false);
                }
                else
                {
                    tRs.initialize(cObj.getId());
                }
                rs = tRs;
                break;
            }

            // add a column
            case 5:
            {
                // Twenty-two host variables. hv4–hv15 and hv20–hv21 are starting weights, which
                // update case 15 later increments in the same order.
                int hv0 = (Integer) hostVars[0];
                int hv1 = (Integer) hostVars[1];
                String hv2 = (String) hostVars[2];
                int hv3 = (Integer) hostVars[3];
                double hv4 = (Double) hostVars[4];
                double hv5 = (Double) hostVars[5];
                double hv6 = (Double) hostVars[6];
                double hv7 = (Double) hostVars[7];
                double hv8 = (Double) hostVars[8];
                double hv9 = (Double) hostVars[9];
                double hv10 = (Double) hostVars[10];
                double hv11 = (Double) hostVars[11];
                double hv12 = (Double) hostVars[12];
                double hv13 = (Double) hostVars[13];
                double hv14 = (Double) hostVars[14];
                double hv15 = (Double) hostVars[15];
                int hv16 = (Integer) hostVars[16];
                String hv17 = (String) hostVars[17];
                String hv18 = (String) hostVars[18];
                String hv19 = (String) hostVars[19];
                double hv20 = (Double) hostVars[20];
                double hv21 = (Double) hostVars[21];

                cObj = (IADBColumn) IADAFactory.generate(IADBColumn.class.getName());
                // The column id is generated here, not supplied by the caller.
                cObj.setId(IADBColumn.getNextSequence());
                cObj.setSession_id(hv0);
                cObj.setTable_id(hv1);
                cObj.setCol_name(hv2);
                cObj.setCol_no(hv3);
                cObj.setWeight_equal(hv4);
                cObj.setWeight_range(hv5);
                cObj.setWeight_in(hv6);
                cObj.setWeight_gbobdis(hv7);
                cObj.setWeight_join(hv8);
                cObj.setWeight_select(hv9);
                cObj.setBasic_equal_wrc(hv10);
                cObj.setBasic_range_wrc(hv11);
                cObj.setBasic_in_wrc(hv12);
                cObj.setBasic_join_wrc(hv13);
                cObj.setBasic_gbobdist_wrc(hv14);
                cObj.setBasic_select_wrc(hv15);
                cObj.setLength(hv16);
                cObj.setColtype(hv17);
                cObj.setNullable(hv18);
                cObj.setIs_vary_length(hv19);
                cObj.setWeight_stage1(hv20);
                cObj.setWeight_stage2(hv21);

                // Stored in the IADB for sessionID; hv0 only sets the object's session_id.
                db = IADB.getDB(sessionID);
                IADBColumns cObjs = db.getColumns();
                cObjs.addElement(cObj);

                // The returned id is what key rows (update case 7, hv2), column sequence keys
                // (update case 11, hv3) and column references (case 9, hv2) take as column_id.
                // Update case 15 also takes it as hv0 to find this column.
                tRs = (ResultSetSingle) IADAFactory.generate(ResultSetSingle.class.getName());
                tRs.initialize(cObj.getId());
                rs = tRs;
                break;
            }

            // add a predicate
            case 12:
            {
                // All numeric slots are read as boxed types so nulls are allowed. Each null is
                // replaced by -2, or -2.0 for the filter factor; for example, a null hv1 stores
                // qblockno -2.
                Integer hv0 = (Integer) hostVars[0];
                Integer hv1 = (Integer) hostVars[1];
                Integer hv2 = (Integer) hostVars[2];
                String hv3 = (String) hostVars[3];
                Double hv4 = (Double) hostVars[4];

                pObj = (IADBPredicate) IADAFactory.generate(IADBPredicate.class.getName());
                pObj.setId(IADBPredicate.getNextSequence());
                pObj.setSession_id((hv0 != null) ? hv0.intValue() : -2);
                pObj.setQblockno((hv1 != null) ? hv1.intValue() : -2);
                pObj.setStmt_id((hv2 != null) ? hv2.intValue() : -2);
                pObj.setType(hv3);
                pObj.setFilter_factor((hv4 != null) ? hv4.doubleValue() : -2.0);

                // Stored in the IADB for sessionID even though hv0 may differ or be null.
                db = IADB.getDB(sessionID);
                IADBPredicates pObjs = db.getPredicates();
                pObjs.addElement(pObj);

                tRs = (ResultSetSingle) IADAFactory.generate(ResultSetSingle.class.getName());
                tRs.initialize(pObj.getId());
                rs = tRs;
                break;
            }

            // look up a column sequence; -1 when none matches
            case 16:
            {
                // hv3 is a byte array that goes through getHexString, so it compares against the
                // string case 10 stored through the same call. Equal bytes are needed for a match.
                Integer hv0 = (Integer) hostVars[0];
                String hv1 = (String) hostVars[1];
                String hv2 = (String) hostVars[2];
                byte[] hv3 = (byte[]) hostVars[3];
                String hv4 = (String) hostVars[4];

                db = IADB.getDB(hv0);
                cSeqObj = db.getColSeqs().get(hv1, hv2, getHexString(hv3), hv4);
                tRs = (ResultSetSingle) IADAFactory.generate(ResultSetSingle.class.getName());
                // A miss gives -1 here instead of the boolean form the other lookups use.
                tRs.initialize((cSeqObj != null) ? cSeqObj.getId() : -1);
                rs = tRs;
                break;
            }

            // add a table reference
            case 8:
            {
                // hv3 (table id) and hv4 (winner index id) are the only nullable numeric slots,
                // and a null becomes -2. The other ints are unboxed and must be non-null.
                int hv0 = (Integer) hostVars[0];
                int hv1 = (Integer) hostVars[1];
                int hv2 = (Integer) hostVars[2];
                Integer hv3 = (Integer) hostVars[3];
                Integer hv4 = (Integer) hostVars[4];
                String hv5 = (String) hostVars[5];
                int hv6 = (Integer) hostVars[6];
                String hv7 = (String) hostVars[7];
                int hv8 = (Integer) hostVars[8];

                tRefObj = (IADBTabRef) IADAFactory.generate(IADBTabRef.class.getName());
                tRefObj.setId(IADBTabRef.getNextSequence());
                tRefObj.setSession_id(hv0);
                tRefObj.setStmt_id(hv1);
                tRefObj.setQblockno(hv2);
                tRefObj.setTable_id((hv3 != null) ? hv3.intValue() : -2);
                tRefObj.setWinner_index_id((hv4 != null) ? hv4.intValue() : -2);
                tRefObj.setAccess_type(hv5);
                tRefObj.setMatch_cols(hv6);
                tRefObj.setCorrelation_name(hv7);
                tRefObj.setTabno(hv8);

                db = IADB.getDB(sessionID);
                IADBTabRefs tRefObjs = db.getTabRefs();
                tRefObjs.addElement(tRefObj);

                tRs = (ResultSetSingle) IADAFactory.generate(ResultSetSingle.class.getName());
                // The returned id is the kind of value case 9 takes as hv1 (tab_ref_id).
                tRs.initialize(tRefObj.getId());
                rs = tRs;
                break;
            }

            // add a column reference
            case 9:
            {
                // Every numeric slot is nullable and defaults to -2. For example, a reference
                // given a predicate id in hv3 and null in hv4 stores gbobdist_id -2.
                Integer hv0 = (Integer) hostVars[0];
                Integer hv1 = (Integer) hostVars[1];
                Integer hv2 = (Integer) hostVars[2];
                Integer hv3 = (Integer) hostVars[3];
                Integer hv4 = (Integer) hostVars[4];
                String hv5 = (String) hostVars[5];

                cRefObj = (IADBColRef) IADAFactory.generate(IADBColRef.class.getName());
                cRefObj.setId(IADBColRef.getNextSequence());
                cRefObj.setSession_id((hv0 != null) ? hv0.intValue() : -2);
                cRefObj.setTab_ref_id((hv1 != null) ? hv1.intValue() : -2);
                cRefObj.setColumn_id((hv2 != null) ? hv2.intValue() : -2);
                cRefObj.setPredicate_id((hv3 != null) ? hv3.intValue() : -2);
                cRefObj.setGbobdist_id((hv4 != null) ? hv4.intValue() : -2);
                cRefObj.setType(hv5);

                db = IADB.getDB(sessionID);
                IADBColRefs cRefObjs = db.getColRefs();
                cRefObjs.addElement(cRefObj);

                tRs = (ResultSetSingle) IADAFactory.generate(ResultSetSingle.class.getName());
                tRs.initialize(cRefObj.getId());
                rs = tRs;
                break;
            }

            // add a column sequence
            case 10:
            {
                // hv4 is converted with getHexString, the same conversion the lookup in case 16
                // applies to its key.
                int hv0 = (Integer) hostVars[0];
                String hv1 = (String) hostVars[1];
                String hv2 = (String) hostVars[2];
                double hv3 = (Double) hostVars[3];
                byte[] hv4 = (byte[]) hostVars[4];
                String hv5 = (String) hostVars[5];

                cSeqObj = (IADBColSeq) IADAFactory.generate(IADBColSeq.class.getName());
                cSeqObj.setId(IADBColSeq.getNextSequence());
                cSeqObj.setSession_id(hv0);
                cSeqObj.setTbcreator(hv1);
                cSeqObj.setTbname(hv2);
                cSeqObj.setWeight(hv3);
                cSeqObj.setKey_column_nos(getHexString(hv4));
                cSeqObj.setKey_col_order(hv5);

                db = IADB.getDB(sessionID);
                IADBColSeqs cSeqObjs = db.getColSeqs();
                cSeqObjs.addElement(cSeqObj);

                tRs = (ResultSetSingle) IADAFactory.generate(ResultSetSingle.class.getName());
                // The returned id is the col_seq_id that case 13 (hv1) and update case 11 (hv1)
                // take.
                tRs.initialize(cSeqObj.getId());
                rs = tRs;
                break;
            }

            // add a group by / order by / distinct entry
            case 13:
            {
                // As in the other nullable cases, each null Integer is stored as -2.
                Integer hv0 = (Integer) hostVars[0];
                Integer hv1 = (Integer) hostVars[1];
                Integer hv2 = (Integer) hostVars[2];
                Integer hv3 = (Integer) hostVars[3];
                String hv4 = (String) hostVars[4];

                gbObDistObj = (IADBGbObDist) IADAFactory.generate(IADBGbObDist.class.getName());
                gbObDistObj.setId(IADBGbObDist.getNextSequence());
                gbObDistObj.setSession_id((hv0 != null) ? hv0.intValue() : -2);
                gbObDistObj.setCol_seq_id((hv1 != null) ? hv1.intValue() : -2);
                gbObDistObj.setQblockno((hv2 != null) ? hv2.intValue() : -2);
                gbObDistObj.setStmt_id((hv3 != null) ? hv3.intValue() : -2);
                gbObDistObj.setType(hv4);

                db = IADB.getDB(sessionID);
                IADBGbObDists gbObDistObjs = db.getGbObDists();
                gbObDistObjs.addElement(gbObDistObj);

                tRs = (ResultSetSingle) IADAFactory.generate(ResultSetSingle.class.getName());
                // The returned id is the kind of value case 9 takes as hv4 (gbobdist_id).
                tRs.initialize(gbObDistObj.getId());
                rs = tRs;
                break;
            }

            // add an index
            case 6:
            {
                // Twenty-two host variables. hv9 (key count) is the only nullable Integer and
                // defaults to -2, and hv6 is a byte array turned into a string by getHexString.
                int hv0 = (Integer) hostVars[0];
                int hv1 = (Integer) hostVars[1];
                double hv2 = (Double) hostVars[2];
                String hv3 = (String) hostVars[3];
                String hv4 = (String) hostVars[4];
                String hv5 = (String) hostVars[5];
                byte[] hv6 = (byte[]) hostVars[6];
                int hv7 = (Integer) hostVars[7];
                String hv8 = (String) hostVars[8];
                Integer hv9 = (Integer) hostVars[9];
                String hv10 = (String) hostVars[10];
                String hv11 = (String) hostVars[11];
                int hv12 = (Integer) hostVars[12];
                int hv13 = (Integer) hostVars[13];
                String hv14 = (String) hostVars[14];
                int hv15 = (Integer) hostVars[15];
                double hv16 = (Double) hostVars[16];
                double hv17 = (Double) hostVars[17];
                int hv18 = (Integer) hostVars[18];
                String hv19 = (String) hostVars[19];
                String hv20 = (String) hostVars[20];
                String hv21 = (String) hostVars[21];

                indexObj = (IADBIndex) IADAFactory.generate(IADBIndex.class.getName());
                indexObj.setId(IADBIndex.getNextSequence());
                indexObj.setSession_id(hv0);
                indexObj.setTable_id(hv1);
                indexObj.setWeight(hv2);
                indexObj.setType(hv3);
                indexObj.setCreator(hv4);
                indexObj.setName(hv5);
                indexObj.setKey_col_nos(getHexString(hv6));
                indexObj.setRef_count(hv7);
                indexObj.setTrimmed(hv8);
                indexObj
                        .setKeycount(hv9 != null ? hv9.intValue() : -2);
                indexObj.setVi_unique_rule(hv10);
                indexObj.setVi_clustering(hv11);
                indexObj.setVi_nleaf(hv12);
                indexObj.setVi_nlevels(hv13);
                indexObj.setVi_indextype(hv14);
                indexObj.setVi_pgsize(hv15);
                indexObj.setVi_firstkeycardf(hv16);
                indexObj.setVi_fullkeycardf(hv17);
                indexObj.setIndex_size(hv18);
                indexObj.setKey_col_order(hv19);
                indexObj.setRecommend_query(hv20);
                indexObj.setRecommend_idx(hv21);

                db = IADB.getDB(sessionID);
                IADBIndexes objs = db.getIndexes();
                objs.addElement(indexObj);

                tRs = (ResultSetSingle) IADAFactory.generate(ResultSetSingle.class.getName());
                // The returned id is the kind of value update case 7 takes as hv1 (index_id).
                tRs.initialize(indexObj.getId());
                rs = tRs;
                break;
            }
            // Unrecognized statement numbers leave rs null and raise no exception.
            default:
                // We do nothing here.
                break;
        }

        if (WIATraceLogger.isTraceEnabled())
        {
            WIATraceLogger.traceExit(className, methodName, "End.");
        }

        // Either the single-value result set of the matched case, or null.
        return rs;
    }

    /**
     * Adds or updates the in-memory objects matching the given SQL statement number.
     * 
     * @return always 1
     */
    @Override
    public int executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
            throws ConnectionFailException,
            OSCSQLException
    {
        // Used only as the label in the trace calls.
        String methodName = "executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
        if (WIATraceLogger.isTraceEnabled())
        {
            WIATraceLogger.traceEntry(className, methodName,
                    "Start to extract data for the SQL with sql NO: " + sqlNo);
        }
        // Shared locals; each case assigns only the ones it needs.
        IADB db;

        IADBTable tObj;
        IADBColumn cObj;
        IADBQBlock qBlockObj;
        IADBKey keyObj;
        IADBColSeqKey cSeqKeyObj;

        // These cases either add objects without generated ids or modify existing ones, so no
        // per-case result is produced.
        switch (sqlNo)
        {

            // add a query block
            case 3:
            {
                int hv0 = (Integer) hostVars[0];
                int hv1 = (Integer) hostVars[1];
                int hv2 = (Integer) hostVars[2];

                // Query blocks get no sequence id; they are identified only by session, statement
                // id and block number.
                qBlockObj = (IADBQBlock) IADAFactory.generate(IADBQBlock.class.getName());
                qBlockObj.setSession_id(hv0);
                qBlockObj.setStmt_id(hv1);
                qBlockObj.setQblockno(hv2);

                // Added to the IADB for sessionID; hv0 only sets the session_id field.
                db = IADB.getDB(sessionID);
                IADBQBlocks qBlockObjs = db.getQBlocks();
                qBlockObjs.addElement(qBlockObj);

                break;
            }

            // add an index key
            case 7:
            {
                int hv0 = (Integer) hostVars[0];
                int hv1 = (Integer) hostVars[1];
                int hv2 = (Integer) hostVars[2];
                int hv3 = (Integer) hostVars[3];
                String hv4 = (String) hostVars[4];

                // Keys get no generated id. hv1 holds an index id of the kind query case 6
                // returns, hv2 a column id and hv3 the key's position.
                keyObj = (IADBKey) IADAFactory.generate(IADBKey.class.getName());
                keyObj.setSession_id(hv0);
                keyObj.setIndex_id(hv1);
                keyObj.setColumn_id(hv2);
                keyObj.setSequence(hv3);
                keyObj.setOrder(hv4);

                db = IADB.getDB(sessionID);
                IADBKeys objs = db.getKeys();
                objs.addElement(keyObj);

                break;
            }

            // add a column sequence key
            case 11:
            {
                int hv0 = (Integer) hostVars[0];
                int hv1 = (Integer) hostVars[1];
                int hv2 = (Integer) hostVars[2];
                int hv3 = (Integer) hostVars[3];
                String hv4 = (String) hostVars[4];

                // The slot order differs from case 7: here hv2 is the sequence and hv3 the column
                // id.
                cSeqKeyObj = (IADBColSeqKey) IADAFactory.generate(IADBColSeqKey.class.getName());
                cSeqKeyObj.setSession_id(hv0);
                cSeqKeyObj.setCol_seq_id(hv1);
                cSeqKeyObj.setSequence(hv2);
                cSeqKeyObj.setColumn_id(hv3);
                cSeqKeyObj.setOrder(hv4);

                db = IADB.getDB(sessionID);
                IADBColSeqKeys cSeqKeyObjs = db.getColSeqKeys();
                cSeqKeyObjs.addElement(cSeqKeyObj);
                break;
            }

            // add to the reference count weights of a table
            case 14:
            {
                int hv0 = (Integer) hostVars[0];
                int hv1 = (Integer) hostVars[1];
                Double hv2 = (Double) hostVars[2];
                Double hv3 = (Double) hostVars[3];

                // hv0 picks the IADB and hv1 the table id. The object from getByID is used without
                // a null check, so the table must have been added beforehand.
                db = IADB.getDB(hv0);
                tObj = db.getTables().getByID(hv1);
                // Increments rather than overwrites. For example, weight_ref_counts 3.0 plus hv2
                // 1.5 leaves 4.5, and a null hv2 or hv3 fails when unboxed in the addition.
                tObj.setWeight_ref_counts(tObj.getWeight_ref_counts() + hv2);
                tObj.setBasic_wrc(tObj.getBasic_wrc() + hv3);
                break;
            }

            // add to the weights of a column
            case 15:
            {
                // hv0 is the column id. hv1–hv14 are deltas in the same order as the weight
                // setters of query case 5, with the non-weight fields left out.
                int hv0 = (Integer) hostVars[0];
                double hv1 = (Double) hostVars[1];
                double hv2 = (Double) hostVars[2];
                double hv3 = (Double) hostVars[3];
                double hv4 = (Double) hostVars[4];
                double hv5 = (Double) hostVars[5];
                double hv6 = (Double) hostVars[6];
                double hv7 = (Double) hostVars[7];
                double hv8 = (Double) hostVars[8];
                double hv9 = (Double) hostVars[9];
                double hv10 = (Double) hostVars[10];
                double hv11 = (Double) hostVars[11];
                double hv12 = (Double) hostVars[12];
                double hv13 = (Double) hostVars[13];
                double hv14 = (Double) hostVars[14];

                // The IADB comes from sessionID, and the column from getByID is dereferenced at
                // once, so the column must have been added earlier through query case 5.
                db = IADB.getDB(sessionID);
                cObj = db.getColumns().getByID(hv0);
                // Each of the fourteen weights is accumulated; for example, weight_equal 2.0 with
                // hv1 0.5 becomes 2.5. Repeated calls keep adding, so sending the same deltas
                // twice doubles their effect.
                cObj.setWeight_equal(cObj.getWeight_equal() + hv1);
                cObj.setWeight_range(cObj.getWeight_range() + hv2);
                cObj.setWeight_in(cObj.getWeight_in() + hv3);
                cObj.setWeight_gbobdis(cObj.getWeight_gbobdis() + hv4);
                cObj.setWeight_join(cObj.getWeight_join() + hv5);
                cObj.setWeight_select(cObj.getWeight_select() + hv6);
                cObj.setBasic_equal_wrc(cObj.getBasic_equal_wrc() + hv7);
                cObj.setBasic_range_wrc(cObj.getBasic_range_wrc() + hv8);
                cObj.setBasic_in_wrc(cObj.getBasic_in_wrc() + hv9);
                cObj.setBasic_join_wrc(cObj.getBasic_join_wrc() + hv10);
                cObj.setBasic_gbobdist_wrc(cObj.getBasic_gbobdist_wrc() + hv11);
                cObj.setBasic_select_wrc(cObj.getBasic_select_wrc() + hv12);
                cObj.setWeight_stage1(cObj.getWeight_stage1() + hv13);
                cObj.setWeight_stage2(cObj.getWeight_stage2() + hv14);
                break;
            }

            // Unknown statement numbers change nothing yet still report a count of 1.
            default:
                // We do nothing here.
                break;
        }

        if (WIATraceLogger.isTraceEnabled())
        {
            WIATraceLogger.traceExit(className, methodName, "End.");
        }

        // The count is 1 whatever sqlNo did, so it cannot tell the caller whether a statement
        // number was recognized.
        return 1;
    }

    /**
     * Delegates cleanup to StaticSQLExecutor and adds nothing, since this class keeps no instance
     * state of its own.
     */
    @Override
    void dispose()
    {
        super.dispose();
        // We have no other things to do here.
    }


}
