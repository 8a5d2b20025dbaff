/*
 * Checks, creates, aliases, migrates and grants on the DB2 EXPLAIN tables under one schema (the
 * qualifier), and lists schemas by the state of those tables. A TableStatus read through
 * getTableStatus or TableManagerUtil.getTableStatusFromDB is passed between the methods.
 * validFormat has TableStatusManager update its status type, then throws TableManagerException
 * with 17020115 or 17020116 for unsupported or old formats, and TableStatusManager.saveTableStatus
 * stores it. listAvailableAuthIDs turns those message IDs back into status numbers. Shared state
 * is static (the warnings list and the isUsingCache flag), and most public methods are
 * synchronized on the class, so those calls do not overlap.
 */
package com.ibm.datatools.dsoe.common.admin;

import com.ibm.datatools.dsoe.common.DSOECommonUtil;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.admin.exception.DBCFGExceptionMapper;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds only static members; every operation works on the Connection and schema names passed in,
 * plus the two static fields below.
 */
public class ExplainTableManager
{

    /**
     * Class name passed as the source of every trace entry written through AdminConst.
     */
    private static String className = ExplainTableManager.class.getName();

    /**
     * Collects OSCMessage 17020117 warnings that name explain tables already present when enable
     * or enableForWCC runs. Entries pile up across calls and schemas until clearWarning empties
     * the list; getWarning hands out a copy.
     */
    private static List warnings = new ArrayList();
    /**
     * Read by getTableStatus. Methods set it just before reading, and createAlias turns it off for
     * its database reads.
     */
    private static boolean isUsingCache = true;


    /**
     * @param connection
     * @param qualifier
     * @return int: 0 tables are missing, 1 all tables exist, 2 PLAN_TABLE, DSN_STATEMNT_TABLE
     *         and DSN_FUNCTION_TABLE exist but other tables are missing, 3 only PLAN_TABLE
     *         exists
     * @throws TableManagerException
     */
    public synchronized static int checkEnabled(Connection connection, String qualifier)
        throws TableManagerException
    {
        String methodName = "int checkEnabled(Connection connection, String qualifier)";
        if (AdminConst.isTraceEnabled())
            AdminConst.entryTraceOnly(className, methodName,
                "Began to check whether the explain tables are created for " + qualifier + '.');

        // Forces the cache-reading path in getTableStatus, since createAlias may have left the
        // flag false if its reads failed part way.
        isUsingCache = true;

        TableStatus ts = getTableStatus(connection, qualifier);

        // Stays -1 when no branch below sets it, for example an UNKNOWN_FORMAT status whose
        // unknown-table list is empty, or a status type not tested here.
        int status = -1;

        int dbVersion = ConnectionFactory.getDBVersion(connection);

        // For an alias schema the format of the base tables decides. validFormat throws
        // TableManagerException for every format it rejects and returns true otherwise, so this
        // branch yields 1 or an exception.
        if (ts.isAlias())
        {
            boolean retValue = validFormat(connection, ts, dbVersion);
            if (retValue)
            {
                status = 1;
            }

        }
        else
        {
            TableStatusType tbStatusType = ts.getStatusType();
            // Status types are compared by their toString text here, while validFormat and
            // listAvailableAuthIDs compare the enum values with equals.
            String tbStatusTypeString = tbStatusType.toString();
            String errorToken = "";

            if (tbStatusTypeString.equals(TableStatusType.MISSING.toString()))
            {
                // 0 is the answer unless PLAN_TABLE is among the existing tables. Example: if only
                // DSN_STATEMNT_TABLE and DSN_FUNCTION_TABLE exist, no flag below sets PLAN_TABLE
                // and the result stays 0.
                status = 0;
                // Need to judge whether three explain tables exist
                boolean isPLAN_TABLE_Exist = false;
                boolean isSTATEMNT_TABLE_Exist = false;
                boolean isFUNCTION_TABLE_Exist = false;

                // Names are matched exactly and case-sensitively, so the existing-table names must
                // come back in upper case for a table to count.
                for (String tempTabName : ts.getExistingTableNames())
                {
                    if (tempTabName.equals("PLAN_TABLE"))
                    {
                        isPLAN_TABLE_Exist = true;
                    }

                    if (tempTabName.equals("DSN_STATEMNT_TABLE"))
                    {
                        isSTATEMNT_TABLE_Exist = true;
                    }

                    if (tempTabName.equals("DSN_FUNCTION_TABLE"))
                    {
                        isFUNCTION_TABLE_Exist = true;
                    }

                    // Stops scanning once all three tables are found; the remaining names cannot
                    // change the result.
                    if (isPLAN_TABLE_Exist && isSTATEMNT_TABLE_Exist && isFUNCTION_TABLE_Exist)
                    {
                        break;
                    }

                }

                if (isPLAN_TABLE_Exist && isSTATEMNT_TABLE_Exist && isFUNCTION_TABLE_Exist)
                {
                    //three explain tables exist
                    if (AdminConst.isTraceEnabled())
                        AdminConst
                            .entryTraceOnly(
                                className,
                                methodName,
                                "the three tables (PLAN_TABLE, DSN_STATEMNT_TABLE, DSN_FUNCTION_TABLE) exist, but never check its format for now");

                    // Even with other tables missing, the schema counts as fully enabled on DB2
                    // version 11 when DSN_STAT_FEEDBACK is the only missing table. Example:
                    // missing list [DSN_STAT_FEEDBACK] gives 1, while [DSN_STAT_FEEDBACK,
                    // DSN_DETCOST_TABLE] gives 2.
                    if (isTolerantEnable(connection, ts))
                    {
                        status = 1;
                    }
                    else
                    {
                        status = 2;
                    }

                }
                else if (isPLAN_TABLE_Exist)
                {
                    //only the plan table exists
                    if (AdminConst.isTraceEnabled())
                        AdminConst
                            .entryTraceOnly(
                                className,
                                methodName,
                                "only one tables (PLAN_TABLE) exist, but never check its format for now");
                    // Reached when PLAN_TABLE exists but at least one of the other two does not.
                    // Example: PLAN_TABLE and DSN_STATEMNT_TABLE present, DSN_FUNCTION_TABLE
                    // absent, gives 3.
                    status = 3;

                }
            }
            else if (tbStatusTypeString.equals(TableStatusType.UNKNOWN_FORMAT.toString()))
            {
                // Builds the message token as a comma-and-space list of qualified names, e.g.
                // unknown tables T1 and T2 under Q give "Q.T1, Q.T2". An empty list throws nothing
                // and leaves status at -1.
                List otherTb = ts.getUnknownTables();
                if (otherTb.size() > 0)
                {
                    int length = otherTb.size();
                    for (int i = 0; i < length; i++)
                    {
                        if (i == 0)
                        {
                            errorToken += qualifier + "." + otherTb.get(i);
                        }
                        else
                        {
                            errorToken += ", " + qualifier + "." + otherTb.get(i);
                        }
                    }

                    if (AdminConst.isTraceEnabled())
                        AdminConst.exitTraceOnly(className, methodName,
                            "The format of tables " + errorToken + " is not supported.");
                    // Message 17020115 is the ID that listAvailableAuthIDs maps to status 3, so
                    // the ID must stay in step with that caller.
                    throw new TableManagerException(null, new OSCMessage("17020115", errorToken));
                }

            }
            else if (tbStatusTypeString.equals(TableStatusType.OLD_VERSION.toString()))
            {
                // Old-version names are joined with a bare comma, without the space used by the
                // other lists: tables A and B under Q give "Q.A,Q.B". HashMap key order decides
                // the sequence.
                Iterator oldVerTabsIt = ts.getOldVersionTables().keySet().iterator();
                while (oldVerTabsIt.hasNext())
                {
                    if (errorToken.length() > 0)
                    {
                        errorToken += "," + qualifier + "." + (String) oldVerTabsIt.next();
                    }
                    else
                    {
                        errorToken += qualifier + "." + (String) oldVerTabsIt.next();
                    }
                }

                String[] tokens = new String[1];
                tokens[0] = errorToken;

                if (AdminConst.isTraceEnabled())
                    AdminConst.exitTraceOnly(className, methodName,
                        "The format of the tables " + errorToken + " is out of date.");
                // Message 17020116 is mapped to status 2 by listAvailableAuthIDs; this branch
                // throws for any OLD_VERSION status, even when the map is empty.
                throw new TableManagerException(null, new OSCMessage("17020116", tokens));
            }
            else if (tbStatusTypeString.equals(TableStatusType.CORRECT_FORMAT.toString()))
            {
                status = 1;
            }
        }

        return status;
    }

    /**
     * Empties the shared list for all callers at once. Without it, getWarning keeps returning
     * warnings from every earlier enable run, whichever schema it handled.
     */
    public synchronized static void clearWarning()
    {
        warnings.clear();
    }


    /**
     * Creates one alias under aliasQualifier for each existing explain table under qualifier. It
     * returns true or throws TableManagerException after checking, in order: no missing tables, no
     * aliases under qualifier, a valid format, no base tables under aliasQualifier, and no alias
     * under aliasQualifier already pointing at another schema.
     */
    public synchronized static boolean createAlias(Connection connection, String qualifier, String aliasQualifier)
        throws TableManagerException
    {
        String methodName =
            "boolean createAlias(Connection con, String qualifier, String aliasQualifier) ";
        if (AdminConst.isTraceEnabled())
            AdminConst.entryTraceOnly(className, methodName,
                "Began to create aliases for explain tables. qualifier:" + qualifier
                    + ", aliasQualifier:" + aliasQualifier);

        // Both names are trimmed and upper-cased only when the global flag is set, so they must
        // then be non-null; otherwise they are used exactly as given.
        if (DSOEConstants.isToUppercase)
        {
            qualifier = qualifier.trim().toUpperCase();
            aliasQualifier = aliasQualifier.trim().toUpperCase();
        }

        // Clearing the flag makes both reads go to TableManagerUtil.getTableStatusFromDB rather
        // than the cached path, so the checks below see the current catalog. The flag is restored
        // right after the two reads.
        isUsingCache = false;
        TableStatus ts = getTableStatus(connection, qualifier);
        TableStatus aliasQualifierTs = getTableStatus(connection, aliasQualifier);
        isUsingCache = true;
        List missingTb = ts.getMissingTables();
        List existingTb = ts.getExistingTables();
        List existingTbNames = ts.getExistingTableNames();
        // Tokens for message 17020123, used when the outer catches wrap SQL, connection or
        // static-SQL failures.
        String[] tokens = new String[2];
        tokens[0] = "EXPLAIN";
        tokens[1] = qualifier;

        try
        {


            // missing table
            if (missingTb.size() > 0)
            {

                if (AdminConst.isTraceEnabled())
                    AdminConst.exitTraceOnly(className, methodName,
                        "Failed to create the aliases for explain tables of " + qualifier
                            + " because  explain tables are missing.");
                Iterator miTbItr = missingTb.iterator();
                String missingTables = "";
                int i = 0;
                while (miTbItr.hasNext())
                {
                    if (i == 0)
                    {
                        missingTables += qualifier + "." + (String) miTbItr.next();
                    }
                    else
                    {
                        missingTables += ", " + qualifier + "." + (String) miTbItr.next();
                    }
                    i++;
                }

                String[] errors = {"EXPLAIN", qualifier, missingTables};
                throw new TableManagerException(null, new OSCMessage("17020127", errors));
            }

            // check whether there are existing aliases under qualifier.
            Iterator itr = existingTb.iterator();
            boolean isAlias = false;
            String aliases = "";
            int aliasCount = 0;
            while (itr.hasNext())
            {
                TableProperties tb = (TableProperties) itr.next();
                if (tb.isAlias())
                {
                    isAlias = true;

                    if (aliasCount == 0)
                    {
                        aliases += tb.getQualifier() + "." + tb.getName();
                    }
                    else
                    {
                        aliases += ", " + tb.getQualifier() + "." + tb.getName();
                    }
                    aliasCount++;
                }
            }
            if (isAlias)
            {
                String[] errors = {aliases};
                if (AdminConst.isTraceEnabled())
                    AdminConst.exitTraceOnly(className, methodName,
                        "There are some aliases " + aliases + " under " + qualifier
                            + ". Failed to create the aliass based on aliases.");
                throw new TableManagerException(null, new OSCMessage("17020131", errors));
            }

            // check the db version and the existing table format
            int dbVersion = ConnectionFactory.getDBVersion(connection);

            // The boolean result is ignored; only the TableManagerException thrown for an
            // unsupported, old or inconsistent format matters, and the catch for
            // TableManagerException below rethrows it unchanged.
            validFormat(connection, ts, dbVersion);

            // check whether the base tables under aliasQualifier exist
            List<TableProperties> existingTableUnderAliasQualifier = new ArrayList<TableProperties>(aliasQualifierTs.getExistingTables());
            itr = existingTableUnderAliasQualifier.iterator();
            TableProperties baseTb = null;

            boolean isBaseTable = false;
            int baseTableCount = 0;
            String baseTbNames = "";
            while (itr.hasNext())
            {
                baseTb = (TableProperties) itr.next();
                if (baseTb.isAlias())
                {
                    continue;
                }

                if (baseTableCount == 0)
                {
                    baseTbNames = baseTb.getQualifier() + "." + baseTb.getName();
                    isBaseTable = true;
                }
                else
                {
                    baseTbNames += ", " + baseTb.getQualifier() + "." + baseTb.getName();
                }
                baseTableCount++;
            }

            if (isBaseTable)
            {
                if (AdminConst.isTraceEnabled())
                    AdminConst
                        .exitTraceOnly(className, methodName,
                            "Failed to create the aliases under " + aliasQualifier
                                + " because the table " + baseTbNames + " already exist.");
                throw new TableManagerException(null, new OSCMessage("17020133", baseTbNames));
            }

            // check if there are existng aliase in this schema basing on other schema
            itr = existingTbNames.iterator();
            String aliaseToBeCreated = "";
            String existingAliaseBasedOnOtherTables = "";
            String otherTableNames = "";
            boolean hasExistingAliaseBasedOnOtherTables = false;
            while (itr.hasNext())
            {
                aliaseToBeCreated = (String) itr.next();

                String[] existingAliase =
                    TableManager.getTableForAlias(connection, aliasQualifier, aliaseToBeCreated);

                if (existingAliase == null)
                {
                    continue;
                }

                // Only the target schema is compared, ignoring case. An alias that already points
                // into qualifier is just traced and the loop continues; one pointing into another
                // schema is collected for message 17020136.
                boolean isToSameTable = existingAliase[1].equalsIgnoreCase(qualifier);
                if (!isToSameTable)
                {
                    if (!hasExistingAliaseBasedOnOtherTables)
                    {
                        existingAliaseBasedOnOtherTables = aliasQualifier + "." + aliaseToBeCreated;
                        otherTableNames = existingAliase[1] + "." + existingAliase[0];
                        hasExistingAliaseBasedOnOtherTables = true;
                    }
                    else
                    {
                        existingAliaseBasedOnOtherTables +=
                            ", " + aliasQualifier + "." + aliaseToBeCreated;
                        otherTableNames += ", " + existingAliase[1] + "." + existingAliase[0];
                    }

                }
                else
                {
                    if (AdminConst.isTraceEnabled())
                        AdminConst.traceOnly(className, methodName, "The aliase " + qualifier + "."
                            + aliaseToBeCreated + " already exist.");
                }

            }

            if (hasExistingAliaseBasedOnOtherTables)
            {
                if (AdminConst.isTraceEnabled())
                    AdminConst
                        .traceOnly(className, methodName, "Failed to created the aliase for "
                            + aliasQualifier + " based on the tables under " + qualifier
                            + ". The existing aliases " + existingAliaseBasedOnOtherTables
                            + " are based on the tables " + otherTableNames);

                String[] eToken =
                    new String[] {existingAliaseBasedOnOtherTables, otherTableNames};
                throw new TableManagerException(null, new OSCMessage("17020136", eToken));
            }

            // create aliases
            TableStatus aliasTs = new TableStatus(TableType.EXPLAIN, aliasQualifier);
            TableStatusManager.updateTableStatusCache(connection, aliasTs);
            aliasTs.setBaseQualifier(qualifier);
            aliasTs.setAlias(true);

            List aliasList = new ArrayList();
            itr = existingTbNames.iterator();
            String tbName = "";
            try
            {
                while (itr.hasNext())
                {
                    tbName = (String) itr.next();

                    // Only the schema is quoted, the table name is not. Example: aliasQualifier
                    // ALIASQ, qualifier BASEQ and table PLAN_TABLE give alias "ALIASQ".PLAN_TABLE
                    // for "BASEQ".PLAN_TABLE.
                    TableManager.createAlias(connection, "\"" + aliasQualifier + "\"." + tbName,
                        "\"" + qualifier + "\"" + "." + tbName);

                    TableProperties tp = new TableProperties();
                    tp.setName(tbName);
                    tp.setQualifier(aliasQualifier);
                    tp.setBaseName(tbName);
                    tp.setBaseQualifier(qualifier);
                    tp.setAlias(true);
                    aliasList.add(tp);
                }

            }
            catch (OSCSQLException e)
            {
                if (AdminConst.isTraceEnabled())
                    AdminConst.exceptionTraceOnly(e, className, methodName,
                        "Failed to create the aliases for explain tables of " + qualifier + ".");
                throw e;

            }
            catch (ConnectionFailException e)
            {
                if (AdminConst.isTraceEnabled())
                    AdminConst.exceptionTraceOnly(e, className, methodName,
                        "Failed to create the aliases for explain tables of " + qualifier + ".");
                throw e;

            }
            finally
            {
                // Links the alias status to the base status whether or not every alias was
                // created, so aliasTs points at ts even after a partial run.
                aliasTs.setBaseTableStatus(ts);
            }


            if (AdminConst.isTraceEnabled())
                AdminConst.exitTraceOnly(className, methodName,
                    "Succeeded to create aliases for explain tables.");
        }
        catch (OSCSQLException oscSqlEx)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionTraceOnly(oscSqlEx, className, methodName,
                    "Failed to create the aliases for explain tables of " + qualifier + ".");
            throw new TableManagerException(oscSqlEx, new OSCMessage("17020123", tokens));
        }
        catch (ConnectionFailException conFailE)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionTraceOnly(conFailE, className, methodName,
                    "Failed to create the aliases for explain tables of " + qualifier + ".");
            throw new TableManagerException(conFailE, new OSCMessage("17020123", tokens));
        }
        catch (TableManagerException tbEx)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionTraceOnly(tbEx, className, methodName,
                    "Failed to create the aliases for explain tables of " + qualifier + ".");
            throw tbEx;
        }
        catch (StaticSQLExecutorException staticSqlEx)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionTraceOnly(staticSqlEx, className, methodName,
                    "Failed to create the aliases for explain tables of " + qualifier + '.');
            throw new TableManagerException(staticSqlEx, new OSCMessage("17020123", tokens));
        }
        finally
        {
            // Saves the status of qualifier on every exit, including the TableManagerException
            // thrown by the checks above.
            TableStatusManager.saveTableStatus(connection, ts);
        }

        return true;
    }


    /**
     * @param connection
     * @param qualifier
     * @return
     * @throws TableManagerException
     */
    public synchronized static boolean disable(Connection connection, String qualifier)
        throws TableManagerException
    {
        String methodName = "boolean disable(Connection connection, String qualifier)";
        if (AdminConst.isTraceEnabled())
            AdminConst.entryTraceOnly(className, methodName,
                "Began to disable the explain tables for " + qualifier + '.');

        try
        {
            TableManagerUtil.disable(connection, TableType.EXPLAIN, qualifier);
        }
        catch (OSCSQLException oscSqlE)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionTraceOnly(oscSqlE, className, methodName,
                    "Failed to disable the explain tables for " + qualifier + '.');
            TableManagerException tme = new TableManagerException(oscSqlE, new OSCMessage(
                "17020102", "EXPLAIN Tables"));
            tme =
                DBCFGExceptionMapper.mapException(tme,
                    DBCFGExceptionMapper.addUserActionMessage("17020174"));
            throw tme;
        }
        catch (ConnectionFailException conFailE)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionTraceOnly(conFailE, className, methodName,
                    "Failed to disable the explain tables for " + qualifier + '.');
            TableManagerException tme = new TableManagerException(conFailE, new OSCMessage(
                "17020102", "EXPLAIN Tables"));
            tme =
                DBCFGExceptionMapper.mapException(tme,
                    DBCFGExceptionMapper.addUserActionMessage("17020174"));
            throw tme;
        }
        catch (XMLParserFailException xmlE)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionTraceOnly(xmlE, className, methodName,
                    "Failed to disable the explain tables for " + qualifier + '.');
            throw new TableManagerException(xmlE, new OSCMessage("17020102", "EXPLAIN Tables"));
        }
        catch (StaticSQLExecutorException staticSqlE)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionTraceOnly(staticSqlE, className, methodName,
                    "Failed to disable the explain tables for " + qualifier + '.');
            throw new TableManagerException(staticSqlE, new OSCMessage("17020102", "EXPLAIN Tables"));
        }

        if (AdminConst.isTraceEnabled())
            AdminConst.exitTraceOnly(className, methodName,
                "Succeeded to disable the explain tables for " + qualifier + '.');

        return true;

    }

    /**
     * Creates the missing explain tables under the qualifier.
     * 
     * @param connection
     * @param db_name
     *            IN, the database to be used
     * @param stgGroup
     *            IN, storage group
     * @param bp4k
     *            IN, bufferpool 4 k
     * @param bp8k
     *            IN, bufferpool 8 k
     * @param bp16k
     *            IN, bufferpool 16 k
     * @param bp32k
     *            IN, bufferpool 32 k
     * @param stgGroup_idx
     *            IN, storage group for explain index
     * @param bp4k_idx
     *            IN, bufferpool for explain index
     * @param qualifier
     *            IN, the qualifier of the explain tables
     * @throws TableManagerException
     */
    public synchronized static boolean enable(Connection connection, String db_name, String stgGroup,
        String bp4k, String bp8k, String bp16k, String bp32k, String stgGroup_idx, String bp4k_idx,
        String qualifier) throws TableManagerException
    {
        String methodName =
            "boolean enable(Connection connection,String db_name,String stgGroup,String bp4k, "
                + "String bp8k, String bp16k, String bp32k,String stgGroup_idx,"
                + "String bp4k_idx,String qualifier)";
        if (AdminConst.isTraceEnabled())
            AdminConst.entryTraceOnly(className, methodName,
                "Began to create explain tables for " + qualifier + '.');

        TableStatus ts = null;

        try
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.traceOnly(className, methodName, "db_name: " + db_name + "; stgGroup: "
                    + stgGroup + "; bp4k: " + bp4k + "; bp8k: " + bp8k + "; bp16k: " + bp16k
                    + "; bp32k: " + bp32k + "; stgGroup_idx: " + stgGroup_idx + "; bp4k_idx: "
                    + bp4k_idx + "; qualifier: " + qualifier);

            // checks the explain table status
            int dbVersion = ConnectionFactory.getDBVersion(connection);
            int dbMode = ConnectionFactory.getDbMode(connection);

            // Reads straight from the database, not through getTableStatus, so isUsingCache has no
            // effect here.
            ts = TableManagerUtil.getTableStatusFromDB(connection, TableType.EXPLAIN, qualifier);

            ArrayList missingTb = ts.getMissingTables();
            List existingTbs = ts.getExistingTables();

            ArrayList<String> existingTbNames = ts.getExistingTableNames();
            // Starts from every tablespace that the EXPLAIN definitions need for this version and
            // mode. It then drops those whose table already exists, so checkDbAndTs checks only
            // storage still to be created. Example: if PLAN_TABLE exists, any TableSpace whose
            // table name equals PLAN_TABLE, ignoring case, is removed.
            List<TableSpace> tablespaces =
                TableManagerUtil.getTablespaces(TableType.EXPLAIN, dbVersion, dbMode);
            // remove the table spaces that the explain tables occupy
            for (String tbNameTemp : existingTbNames)
            {
                Iterator<TableSpace> tsIt = tablespaces.iterator();
                while (tsIt.hasNext())
                {
                    if (tsIt.next().getTableName().equalsIgnoreCase(tbNameTemp))
                    {
                        tsIt.remove();
                    }
                }
            }

            if (AdminConst.isTraceEnabled())
                AdminConst.traceOnly(className, methodName, "Checks the Database and the tablespaces.");
            // Runs before the alias check, so storage errors are reported even for an alias
            // schema. The index storage group stgGroup_idx is not among the values checked here.
            TableManagerUtil.checkDbAndTs(connection, db_name, stgGroup, bp4k, bp8k, bp16k, bp32k,
                bp4k_idx, tablespaces, TableType.EXPLAIN);

            // aliases under the qualifier cannot be enabled
            if (ts.isAlias())
            {
                String aliases = "";
                Iterator itr = existingTbs.iterator();
                boolean first = true;
                while (itr.hasNext())
                {
                    TableProperties tp = (TableProperties) itr.next();
                    if (tp.isAlias())
                    {
                        if (first)
                        {
                            aliases += tp.getQualifier() + "." + tp.getName();
                            first = false;
                        }
                        else
                        {
                            aliases += ", " + tp.getQualifier() + "." + tp.getName();
                        }
                    }
                }

                String baseTableOwner = ts.getBaseQualifier();
                String[] tokens =
                    new String[] {aliases, qualifier, baseTableOwner, "EXPLAIN", qualifier,
                            "EXPLAIN", baseTableOwner, baseTableOwner};

                if (AdminConst.isTraceEnabled())
                    AdminConst.exitTraceOnly(className, methodName,
                        "There are some aliases " + aliases + " under " + qualifier
                            + ". Enable failed.");

                throw new TableManagerException(null, new OSCMessage("17020129", tokens));
            }

            // Tables already present are not an error. Their qualified names, e.g. "Q.PLAN_TABLE,
            // Q.DSN_STATEMNT_TABLE", go into one 17020117 warning on the shared list.
            if (existingTbNames.size() > 0)
            {
                Iterator itr = existingTbNames.iterator();
                boolean first = true;
                String existingTbName = "";
                while (itr.hasNext())
                {
                    String eTbName = (String) itr.next();
                    if (first)
                    {
                        existingTbName += qualifier + "." + eTbName;
                        first = false;
                    }
                    else
                    {
                        existingTbName += ", " + qualifier + "." + eTbName;
                    }
                }

                if (AdminConst.isTraceEnabled())
                    AdminConst.traceOnly(className, methodName, "existing table: " + existingTbName);
                String[] warning_token = new String[1];
                warning_token[0] = existingTbName;
                warnings.add(new OSCMessage("17020117", warning_token));
            }

            // The caller's auto-commit setting is captured once so it can be restored after each
            // table.
            boolean isAutoCommit = connection.getAutoCommit();
            // Version 7 stops with false before anything is created. A version below 7 matches
            // neither branch, so nothing is created but validFormat still runs.
            if (dbVersion == 7)
            {
                if (AdminConst.isTraceEnabled())
                {
                    AdminConst.traceOnly(className, methodName, "DB2 Version: V7");
                }
                if (AdminConst.isTraceEnabled())
                    AdminConst
                        .exitTraceOnly(className, methodName,
                            "Failed to create explain tables for " + qualifier
                                + " because the DB2 version is not supported.");
                return false;
            }
            else if (dbVersion > 7)
            {
                // Create new tables

                Iterator itr = missingTb.iterator();
                while (itr.hasNext())
                {
                    String missingTbName = (String) itr.next();
                    if (AdminConst.isTraceEnabled())
                        AdminConst.traceOnly(className, methodName, "Missed table: " + missingTbName);
                    // Each table gets its own transaction. If auto-commit was on it is switched
                    // off; if it was already off, pending work is committed first, so a later
                    // rollback undoes only this table's DDL.
                    synchronized (connection)
                    {
                        if (isAutoCommit)
                            connection.setAutoCommit(false);
                        else
                            connection.commit();
                    }

                    VersionedTable table = null;
                    String ts_name = null;
                    GenericTableManager tableManager =
                        GenericTableManager.getTableManager(TableType.EXPLAIN);
                    try
                    {
                        // Picks the newest table definition for this DB2 version and mode. When
                        // none exists, nothing is created, yet the name is still moved to the
                        // existing list below.
                        table =
                            tableManager.getLatestVersionedTable(dbVersion, dbMode, missingTbName,
                                null);
                        if (table != null)
                        {
                            // The tablespace name comes from the bare table name. Each auxiliary
                            // table of the definition gets its own tablespace name, in the order
                            // of getAuxTableList.
                            ts_name = TableManagerUtil.getTsName(missingTbName);
                            String[] auxTabspaces = null;
                            if (table.getAuxTableList().size() > 0)
                            {
                                auxTabspaces = new String[table.getAuxTableList().size()];
                                for (int i = 0; i < table.getAuxTableList().size(); i++)
                                {
                                    auxTabspaces[i] =
                                        TableManagerUtil.getTsName(((AuxTableVO) table
                                            .getAuxTableList().get(i)).getAuxTableName());
                                }
                            }

                            tableManager.createTable(connection, qualifier, missingTbName, db_name,
                                ts_name, auxTabspaces, stgGroup_idx);

                        }
                        // Auto-commit was switched off above in both cases, so this commits the
                        // table's DDL unless createTable changed the setting.
                        if (!connection.getAutoCommit())
                        {
                            connection.commit();
                        }
                    }
                    catch (OSCSQLException e)
                    {
                        if (AdminConst.isTraceEnabled())
                            AdminConst.exceptionTraceOnly(e, className, methodName,
                                "Failes to create the object, the transaction is rollback.");
                        // Undoes the partial DDL of this table only; tables committed in earlier
                        // iterations stay. The finally below restores auto-commit on both success
                        // and failure.
                        connection.rollback();
                        throw new TableManagerException(e, new OSCMessage("17020101",
                            "EXPLAIN TABLES"));
                    }
                    finally
                    {
                        if (isAutoCommit)
                        {
                            connection.setAutoCommit(true);
                        }
                    }

                    // Removing through the iterator takes the name off the status's missing list.
                    // A TableProperties with encoding "U" is added to the existing list so
                    // validFormat sees the new table. The existing-name list is not updated.
                    itr.remove();
                    TableProperties tp = new TableProperties();
                    tp.setName(missingTbName);
                    tp.setQualifier(qualifier);
                    tp.setEncodingScheme("U");
                    existingTbs.add(tp);
                }
            }


            // check the table format
            validFormat(connection, ts, dbVersion);

            try
            {
                // Joins the creation options with colons in this fixed order, which differs from
                // the parameter order. Example: DB1, SG, SGI, BP0, BP1, BP8K0, BP16K0, BP32K0, Q
                // gives "DB1:SG:SGI:BP0:BP1:BP8K0:BP16K0:BP32K0:Q". Failures here are only traced,
                // and enable still returns true.
                String comment =
                    db_name + ":" + stgGroup + ":" + stgGroup_idx + ":" + bp4k + ":" + bp4k_idx
                        + ":" + bp8k + ":" + bp16k + ":" + bp32k + ":" + qualifier;
                TableManager.commentTable(connection, qualifier, "DSN_DETCOST_TABLE", comment);
            }
            catch (ConnectionFailException e)
            {
                if (AdminConst.isTraceEnabled())
                    AdminConst.traceOnly(className, methodName,
                        "unexpected error happen, e.getMessage" + e.getMessage());
            }
            catch (OSCSQLException e)
            {
                if (AdminConst.isTraceEnabled())
                    AdminConst.traceOnly(className, methodName,
                        "unexpected error happen, e.getMessage" + e.getMessage());
            }
        }
        catch (OSCSQLException oscSqlE)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionTraceOnly(oscSqlE, className, methodName,
                    "Failed to check whether the explain tables are created for " + qualifier + '.');
            throw new TableManagerException(oscSqlE, new OSCMessage("17020106", "EXPLAIN"));
        }

        catch (ConnectionFailException conFailE)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionTraceOnly(conFailE, className, methodName,
                    "Failed to check whether the explain tables are created for " + qualifier + '.');
            throw new TableManagerException(conFailE, new OSCMessage("17020106", "EXPLAIN"));
        }
        catch (XMLParserFailException xmlE)
        {
            if (AdminConst.isTraceEnabled())
            {
                AdminConst.exceptionTraceOnly(xmlE, className, methodName,
                    "Failed to check whether the explain tables are created for " + qualifier + '.');
            }
            throw new TableManagerException(xmlE, new OSCMessage("17020106", "EXPLAIN"));
        }
        catch (StaticSQLExecutorException staticSqlE)
        {
            if (AdminConst.isTraceEnabled())
            {
                AdminConst.exceptionTraceOnly(staticSqlE, className, methodName,
                    "Failed to check whether the explain tables are created for " + qualifier + '.');
            }
            throw new TableManagerException(staticSqlE, new OSCMessage("17020106", "EXPLAIN"));
        }
        catch (SQLException sqlE)
        {
            if (AdminConst.isTraceEnabled())
            {
                AdminConst.exceptionTraceOnly(sqlE, className, methodName,
                    "Failed to create explain tables for " + qualifier + '.');
            }
            throw new TableManagerException(sqlE, new OSCMessage("17020101", "EXPLAIN TABLES"));
        }
        finally
        {
            // ts is still null here when the first database read failed, and saveTableStatus
            // receives that value.
            TableStatusManager.saveTableStatus(connection, ts);
        }

        return true;

    }

    /**
     * @param connection
     * @param qualifier
     * @return
     * @throws TableManagerException
     */
    public static TableStatus getTableStatus(Connection connection, String qualifier)
        throws TableManagerException
    {
        String methodName = "TableStatus getTableStatus(Connection connection, String qualifier)";
        if (AdminConst.isTraceEnabled())
        {
            AdminConst.entryTraceOnly(className, methodName,
                "Began to get the status of the EXPLAIN tables of " + qualifier + ".");
        }

        TableStatus ts = null;
        try
        {
            if (isUsingCache)
                ts = TableManagerUtil.getTableStatus(connection, TableType.EXPLAIN, qualifier);
            else
                ts = TableManagerUtil.getTableStatusFromDB(connection, TableType.EXPLAIN, qualifier);
        }
        catch (OSCSQLException oscSqlE)
        {
            if (AdminConst.isTraceEnabled())
            {
                AdminConst.exceptionTraceOnly(oscSqlE, className, methodName,
                    "Failed to check whether the explain tables are created for " + qualifier + '.');
            }
            throw new TableManagerException(oscSqlE, new OSCMessage("17020106", "EXPLAIN"));
        }
        catch (ConnectionFailException conFailE)
        {
            if (AdminConst.isTraceEnabled())
            {
                AdminConst.exceptionTraceOnly(conFailE, className, methodName,
                    "Failed to check whether the explain tables are created for " + qualifier + '.');
            }
            throw new TableManagerException(conFailE, new OSCMessage("17020106", "EXPLAIN"));
        }
        catch (XMLParserFailException xmlE)
        {
            if (AdminConst.isTraceEnabled())
            {
                AdminConst.exceptionTraceOnly(xmlE, className, methodName,
                    "Failed to check whether the explain tables are created for " + qualifier + '.');
            }
            throw new TableManagerException(xmlE, new OSCMessage("17020106", "EXPLAIN"));
        }
        catch (StaticSQLExecutorException staticSqlE)
        {
            if (AdminConst.isTraceEnabled())
            {
                AdminConst.exceptionTraceOnly(staticSqlE, className, methodName,
                    "Failed to check whether the explain tables are created for " + qualifier + '.');
            }
            throw new TableManagerException(staticSqlE, new OSCMessage("17020106", "EXPLAIN"));
        }

        if (AdminConst.isTraceEnabled())
        {
            AdminConst.exitTraceOnly(className, methodName,
                "Succeeded to get the status of EXPLAIN tables of " + qualifier + ".");
        }

        return ts;
    }

    /**
     * Returns the status of the explain tables, as given by checkEnabled.
     * 
     * @param connection
     *            The jdbc connection
     * @param qualifier
     *            the qualifier of the explain tables
     * @return the status of explain tables
     */
    public synchronized static int getFormatWithCache(Connection connection, String qualifier)
        throws TableManagerException
    {
        String methodName = "int getFormatWithCache(Connection connection, String qualifier)";
        if (AdminConst.isTraceEnabled())
        {
            AdminConst.entryTraceOnly(className, methodName,
                "Began to check format for " + qualifier + '.');
        }

        // checkEnabled sets isUsingCache to true before reading, so this result comes from the
        // cache-reading path; the codes are checkEnabled's, including -1.
        int status = checkEnabled(connection, qualifier);

        if (AdminConst.isTraceEnabled())
        {
            AdminConst.exitTraceOnly(className, methodName,
                "The status of the tables of " + qualifier + " is " + status);
        }

        return status;
    }

    /**
     * Holds the warnings of every enable or enableForWCC run since the last clearWarning, for all
     * schemas.
     */
    public synchronized static List getWarning()
    {
        // A copy of the shared list, taken while no enable or migrate adds to it.
        return new ArrayList(warnings);
    }


    /**
     * Grants the privileges in priviList on every existing explain table under qualifier to authID
     * in one TableManager.grantTable call. Missing tables block the grant except in the version-11
     * DSN_STAT_FEEDBACK case. Every failure is wrapped or remapped with user-action message
     * 17020175.
     */
    public synchronized static boolean grant(Connection connection, String qualifier, String authID,
        List priviList) throws TableManagerException
    {
        String methodName =
            "boolean grant(Connection connection, String sqlid,String qualifier, String authID)";
        if (AdminConst.isTraceEnabled())
            AdminConst.entryTraceOnly(className, methodName,
                "Began to grant the privileges of explain tables from qualifier:" + qualifier
                    + " to " + authID + ".");

        // Unlike revoke, both names are trimmed and upper-cased directly; with the flag set
        // neither may be null.
        if (DSOEConstants.isToUppercase)
        {
            qualifier = qualifier.trim().toUpperCase();
            authID = authID.trim().toUpperCase();
        }

        String[] tokens = new String[3];
        tokens[0] = "EXPLAIN";
        tokens[1] = qualifier;
        tokens[2] = authID;

        try
        {
            // Reads through the cache path and leaves the flag true for later readers.
            isUsingCache = true;
            TableStatus ts = getTableStatus(connection, qualifier);
            List existingTb = ts.getExistingTableNames();

            List missingTbs = ts.getMissingTables();

            // isTolerantEnable is evaluated only when something is missing. Example: on version 11
            // with only DSN_STAT_FEEDBACK missing the grant goes ahead on the tables that exist.
            if ((missingTbs.size() > 0) && (!isTolerantEnable(connection, ts)))
            {
                if (AdminConst.isTraceEnabled())
                    AdminConst.traceOnly(className, methodName,
                        "Failed to grant the privileges of explain tables to " + authID
                            + " because there are no explain tables.");
                Iterator itr = missingTbs.iterator();
                String missingTbNames = "";
                while (itr.hasNext())
                {
                    if (missingTbNames.length() == 0)
                    {
                        missingTbNames += qualifier + "." + (String) itr.next();
                    }
                    else
                    {
                        missingTbNames += ", " + qualifier + "." + (String) itr.next();
                    }
                }

                if (AdminConst.isTraceEnabled())
                    AdminConst.traceOnly(className, methodName, "The following tables "
                        + missingTbNames + " are missing.");

                throw new TableManagerException(null, new OSCMessage("17020135", missingTbNames));
            }

            // Quotes both schema and table and joins them with bare commas. Example: tables
            // PLAN_TABLE and DSN_STATEMNT_TABLE under Q give
            // "Q"."PLAN_TABLE","Q"."DSN_STATEMNT_TABLE", granted in a single statement call.
            Iterator itr = existingTb.iterator();
            String tbName = "";
            boolean isFirst = true;
            StringBuffer tabNames = new StringBuffer();
            while (itr.hasNext())
            {
                tbName = (String) itr.next();
                if (!isFirst)
                {
                    tabNames.append(",");
                }
                tabNames.append("\"").append(qualifier).append("\".").append("\"").append(tbName)
                    .append("\"");
                isFirst = false;
            }

            TableManager.grantTable(connection, tabNames.toString(), priviList, "\"" + authID
                + "\"");

            if (AdminConst.isTraceEnabled())
                AdminConst.exitTraceOnly(className, methodName,
                    "Succeeded to grant the privileges of explain tables to " + authID + '.');
        }
        catch (OSCSQLException oscSqlEx)
        {

            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionTraceOnly(oscSqlEx, className, methodName,
                    "Failed to grant the privileges of explain tables to " + authID + ".");

            TableManagerException tme = new TableManagerException(oscSqlEx, new OSCMessage("17020124",
                tokens));
            tme =
                DBCFGExceptionMapper.mapException(tme,
                    DBCFGExceptionMapper.addUserActionMessage("17020175"));
            throw tme;
        }
        catch (ConnectionFailException conFailE)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionTraceOnly(conFailE, className, methodName,
                    "Failed to grant the privileges of explain tables to " + authID + '.');
            TableManagerException tme = new TableManagerException(conFailE, new OSCMessage("17020124",
                tokens));
            tme =
                DBCFGExceptionMapper.mapException(tme,
                    DBCFGExceptionMapper.addUserActionMessage("17020175"));
            throw tme;

        }
        catch (TableManagerException e)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionTraceOnly(e, className, methodName,
                    "Failed to grant the privileges of explain tables to " + authID + '.');
            TableManagerException e1 =
                DBCFGExceptionMapper.mapException(e,
                    DBCFGExceptionMapper.addUserActionMessage("17020175"));
            throw e1;
        }

        return true;

    }

    /**
     * Reports existence only; table formats are not checked. The answer is true when nothing is
     * missing, or when isTolerantEnable accepts the missing list; otherwise the missing names are
     * traced and the answer is false.
     */
    public synchronized static boolean isExplainTableExist(Connection connection, String qualifier)
        throws TableManagerException
    {
        String methodName =
            "boolean isExplainTableExist(Connection connection, String qualifier)";
        if (AdminConst.isTraceEnabled())
            AdminConst.entryTraceOnly(className, methodName,
                "Began to check whether the explain tables are created for " + qualifier + '.');

        isUsingCache = true;

        TableStatus ts = getTableStatus(connection, qualifier);

        List missingTables = ts.getMissingTables();

        int length = missingTables.size();

        if (length > 0)
        {
            if (isTolerantEnable(connection, ts))
            {
                if (AdminConst.isTraceEnabled())
                    AdminConst.traceOnly(className, methodName,
                        "All tables are created except the optional table.");
                return true;
            }
            else
            {
                String missingTb = "";
                int i = 0;
                for (i = 0; i < length; i++)
                {
                    if (i == 0)
                    {
                        missingTb += qualifier + "." + (String) missingTables.get(i);
                    }
                    else
                    {
                        missingTb += ", " + qualifier + "." + (String) missingTables.get(i);
                    }
                }

                if (AdminConst.isTraceEnabled())
                    AdminConst.entryTraceOnly(className, methodName,
                        "The following tables are missing: " + missingTb);
                return false;
            }
        }
        else
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.entryTraceOnly(className, methodName, "All tables are created.");
            return true;
        }
    }

    /**
     * Empty Properties carry no OPERATOR, so applyFilterCondition returns the schema array
     * unchanged and every schema is examined.
     */
    public synchronized static HashMap listAvailableAuthIDs(Connection connection)
        throws TableManagerException
    {
        Properties filterConditions = new Properties();
        return listAvailableAuthIDs(connection, filterConditions);
    }
    
    /**
     * Lists the schemas together with the status of their explain tables
     * (1 correct, 2 old version, 3 unknown format, 4 missing). DB2OSC, DB2OSCA,
     * SYSIBM and DB2OE are skipped.
     * @param connection
     * @param filterConditions the OPERATOR and VALUE used to filter the schemas
     * @return
     * @throws TableManagerException
     */
    public synchronized static HashMap listAvailableAuthIDs(Connection connection,Properties filterConditions)
    throws TableManagerException
    {
        String methodName = "String[] listAvailableAuthIDs(Connection connection)";
        if (AdminConst.isTraceEnabled())
            AdminConst.entryTraceOnly(className, methodName,
                "Began to get the available authIDs for explain tables.");

        // Schema names come from TableManager; the integer argument is passed through as given.
        String[] authIdArray = TableManager.listAvailableAuthIDs(connection,0);
        
        authIdArray = applyFilterCondition(authIdArray,filterConditions);
        int num = authIdArray.length;
        
        HashMap retAuthIDs = new HashMap();
        // Declared outside the loop and not reset per schema, so it holds the last status type
        // that was read.
        TableStatusType enableStatus=null;
        for (int i = 0; i < num; i++)
        {
            String authid = authIdArray[i];
            // These four schemas are skipped with a case-insensitive match and never appear in the
            // result.
            if (authid.equalsIgnoreCase("DB2OSC") || authid.equalsIgnoreCase("DB2OSCA")
                || authid.equalsIgnoreCase("SYSIBM") || authid.equalsIgnoreCase("DB2OE"))
            {
                continue;
            }

            try
            {
                if (AdminConst.isTraceEnabled())
                    AdminConst.entryTraceOnly(className, methodName,
                        "Began to check whether the explain tables are created for " + authid + '.');



                isUsingCache = true;
                TableStatus ts = getTableStatus(connection, authid);


                enableStatus = ts.getStatusType();
                // A MISSING status skips the format check. For other types validFormat throws on
                // OLD_VERSION and on UNKNOWN_FORMAT with a non-empty unknown list, which sends
                // control to the catch. The save below then does not happen for that schema.
                if (!enableStatus.equals(TableStatusType.MISSING))
                {
                    int dbVersion = ConnectionFactory.getDBVersion(connection);
                    validFormat(connection, ts, dbVersion);
                }

                TableStatusManager.saveTableStatus(connection, ts);

                if (AdminConst.isTraceEnabled())
                    AdminConst.exitTraceOnly(className, methodName,
                        "The status of the table of " + authid + " is " + enableStatus);
                // Only CORRECT_FORMAT (1) and MISSING (4) are recorded here. A schema whose type
                // passes validFormat but is neither gets no entry, for example UNKNOWN_FORMAT with
                // an empty unknown list.
                if (enableStatus.equals(TableStatusType.CORRECT_FORMAT))
                {
                    addAuthIDIntoReturn(retAuthIDs,authid, 1);
                    if (AdminConst.isTraceEnabled())
                        AdminConst.traceOnly(className, methodName, authid + " is enabled");
                }
                else if (enableStatus.equals(TableStatusType.MISSING))
                {
                    addAuthIDIntoReturn(retAuthIDs,authid, 4);
                    if (AdminConst.isTraceEnabled())
                        AdminConst.traceOnly(className, methodName, authid
                            + " is partially missing");
                }

            }
            catch (TableManagerException e)
            {
                // the status is known only if the table status was read
                if (enableStatus != null
                    && (enableStatus.equals(TableStatusType.UNKNOWN_FORMAT)
                    || enableStatus.equals(TableStatusType.OLD_VERSION))
                    )
                {
                    OSCMessage msg = e.getOSCMessage();
                    String msgid = msg.getResourceID();
                    if (msgid.equalsIgnoreCase("17020116"))
                    {
                        // old format
                        addAuthIDIntoReturn(retAuthIDs,authid, 2);
                        if (AdminConst.isTraceEnabled())
                            AdminConst.traceOnly(className, methodName, authid + ":2, "
                                + msg.getEnglishString());
                    }
                    else if (msgid.equalsIgnoreCase("17020115"))
                    {
                        // unknow format
                        addAuthIDIntoReturn(retAuthIDs,authid, 3);
                        if (AdminConst.isTraceEnabled())
                            AdminConst.traceOnly(className, methodName, authid + ":3, "
                                + msg.getEnglishString());
                    }
                    else
                    {
                        if (AdminConst.isTraceEnabled())
                            AdminConst.exceptionTraceOnly(e, className, methodName,
                                "Failed to check the status of the explain tables of " + authid);
                    }
                }
            }
        }

        if (AdminConst.isTraceEnabled())
            AdminConst.exitTraceOnly(className, methodName,
                "Succeeded to get the available authIDs for explain tables.");

        return retAuthIDs;
    }
    
    /**
     * put replaces an earlier value, so a schema name listed twice keeps the status of its last
     * pass; the int is stored boxed as an Integer.
     */
    private static void addAuthIDIntoReturn(HashMap retAuthIDs,String authid,int status)
    {
        retAuthIDs.put(authid, status);
    }

    
    /**
     * Filters schema names by the OPERATOR and VALUE properties with case-sensitive matching. A
     * null filter, a missing OPERATOR or an operator other than =, IN, NOT IN, >, < and LIKE
     * returns the input array itself.
     */
    public static String[] applyFilterCondition(String[] authIdArray,Properties filterConditions)
    {
        String[] ret = authIdArray;
        if(filterConditions!=null)
        {
            String operator = filterConditions.getProperty("OPERATOR");
            String value = filterConditions.getProperty("VALUE");
            if(operator!=null)
            {
                if(operator.equals("="))//select a schema
                {
                    // With "=" and no VALUE this block is skipped and the whole input array is
                    // returned, while the other operators give an empty array when VALUE is
                    // missing.
                    if(value!=null)
                    {
                        boolean hasMatch=false;
                        for(int i=0;i<authIdArray.length;i++)
                        {
                            if(value.equals(authIdArray[i]))
                            {
                                hasMatch=true;
                                break;
                            }
                        }
                        
                        // Returns the VALUE string, not the array element, which is the same text.
                        // Example: VALUE "A" against [A, B] gives [A], and VALUE "C" gives [].
                        if(hasMatch)
                        {
                            ret = new String[1];
                            ret[0] = value;
                        }
                        else
                        {
                            ret = new String[0];
                        }
                        
                        return ret;
                    }
                }
                else if(operator.equals("IN"))//select schemas
                {
                    ArrayList<String> matchedList = new ArrayList<String>();
                    if(value!=null)
                    {
                        // VALUE is split on commas without trimming, so "A, C" looks for " C".
                        // Output follows VALUE order and repeats duplicates: against [A, B, C],
                        // "C,A" gives [C, A] and "A,A" gives [A, A].
                        String[] values = value.split(",");
                        for(int i=0;i<values.length;i++)
                        {
                            value = values[i];
                            for(int j=0;j<authIdArray.length;j++)
                            {
                                if(value.equals(authIdArray[j]))
                                {
                                    matchedList.add(authIdArray[j]);
                                    break;
                                }
                            }
                        }
                    }
                    
                    
                    ret = matchedList.toArray(new String[matchedList.size()]);
                }
                else if(operator.equals("NOT IN"))//do not select schemas
                {
                    ArrayList<String> matchedList = new ArrayList<String>();
                    if(value!=null)
                    {
                        // Keeps input order and removes every listed name. Example: VALUE "A,C"
                        // against [A, B, C] gives [B]. Without a VALUE the result is empty, not
                        // the full input.
                        String[] values = value.split(",");
                        for(int i=0;i<authIdArray.length;i++)
                        {
                            boolean hasEqualValue=false;
                            for(int j=0;j<values.length;j++)
                            {
                                value = values[j];
                                if(value.equals(authIdArray[i]))
                                {
                                    hasEqualValue=true;
                                    break;
                                }
                            }
                            
                            if(!hasEqualValue)
                            {
                                matchedList.add(authIdArray[i]);
                            }
                        }
                    }
                    
                    ret = matchedList.toArray(new String[matchedList.size()]);
                }
                else if(operator.equals(">"))
                {
                    ArrayList<String> matchedList = new ArrayList<String>();
                    if(value!=null)
                    {
                        for(int i=0;i<authIdArray.length;i++)
                        {
                            // String.compareTo orders by UTF-16 code unit, so upper and lower case
                            // differ. Example: VALUE "B" against [A, B, C] gives [C] here, and [A]
                            // with the "<" operator below.
                            if(authIdArray[i].compareTo(value)>0)
                            {
                                matchedList.add(authIdArray[i]);
                            }
                        }
                    }
                    
                    ret = matchedList.toArray(new String[matchedList.size()]);
                }
                else if(operator.equals("<"))
                {
                    ArrayList<String> matchedList = new ArrayList<String>();
                    if(value!=null)
                    {
                        for(int i=0;i<authIdArray.length;i++)
                        {
                            if(authIdArray[i].compareTo(value)<0)
                            {
                                matchedList.add(authIdArray[i]);
                            }
                        }
                    }
                    
                    ret = matchedList.toArray(new String[matchedList.size()]);
                }
                else if(operator.equals("LIKE"))
                {
                    ArrayList<String> matchedList = new ArrayList<String>();
                    if(value!=null)
                    {
                        // SQL wildcards become regex ones, e.g. "DB%" becomes "DB.*". Other
                        // characters, "." or "$" included, are taken literally.
                        StringBuilder regex = new StringBuilder();
                        for (char c : value.toCharArray())
                        {
                            if (c == '%')
                                regex.append(".*");
                            else if (c == '_')
                                regex.append('.');
                            else
                                regex.append(Pattern.quote(String.valueOf(c)));
                        }
                        
                        Pattern pattern = Pattern.compile(regex.toString());
                        for(int i=0;i<authIdArray.length;i++)
                        {
                            Matcher matcher = pattern.matcher(authIdArray[i]);
                            // matches() requires the whole name to match, so "DB%" does not
                            // accept "MYDB2".
                            if(matcher.matches())
                            {
                                matchedList.add(authIdArray[i]);
                            }
                        }
                    }
                    
                    ret = matchedList.toArray(new String[matchedList.size()]);
                }
            }
        }
        return ret;
    }

    /**
     * Always returns false.
     */
    public synchronized static boolean maintain(Connection connection, String creator, Timestamp timestamp)
    {
        return false;
    }

    /**
     * Reads the status from the database and migrates each old-version table with the version ID
     * stored as its map value. If none are old, nothing is validated or saved. On failure the
     * status is not saved, and every failure becomes 17020104.
     */
    public synchronized static void migrate(Connection con, String qualifier)
        throws TableManagerException
    {
        String methodName = "void migrate(Connection con, String qualifier)";
        TableStatus ts = null;
        try
        {
            ts = TableManagerUtil.getTableStatusFromDB(con, TableType.EXPLAIN, qualifier);
            HashMap oldVerTabs = ts.getOldVersionTables();
            if (oldVerTabs.size() > 0)
            {

                Iterator<String> iterator = oldVerTabs.keySet().iterator();
                while (iterator.hasNext())
                {
                    String tabName = iterator.next();
                    int versionID = (Integer) oldVerTabs.get(tabName);
                    if (AdminConst.isTraceEnabled())
                        AdminConst.traceOnly(className, methodName, "old version table: "
                            + tabName + " version is: " + versionID);

                    // The migrate options applied by setMigrateOptions are set on the manager that
                    // getTableManager returns for EXPLAIN.
                    GenericTableManager tableManager =
                        GenericTableManager.getTableManager(TableType.EXPLAIN);
                    tableManager.migrate(con, qualifier, tabName, versionID);
                    // Removing through the key-set iterator deletes the entry from the status's
                    // old-version map. After the loop that map is empty, so validFormat no longer
                    // raises 17020116 for these tables.
                    iterator.remove();
                }
                validFormat(con, ts, ConnectionFactory.getDBVersion(con));

                TableStatusManager.saveTableStatus(con, ts);
            }
        }
        catch (OSCSQLException oscSqlE)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionTraceOnly(oscSqlE, className, methodName,
                    "Failed to migrate the explain tables for " + qualifier + '.');
            throw new TableManagerException(oscSqlE, new OSCMessage("17020104", "EXPLAIN"));
        }
        catch (ConnectionFailException conFailE)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionTraceOnly(conFailE, className, methodName,
                    "Failed to migrate the explain tables for " + qualifier + '.');
            throw new TableManagerException(conFailE, new OSCMessage("17020104", "EXPLAIN"));
        }
        catch (XMLParserFailException xmlE)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionTraceOnly(xmlE, className, methodName,
                    "Failed to migrate the explain tables for " + qualifier + '.');
            throw new TableManagerException(xmlE, new OSCMessage("17020104", "EXPLAIN"));
        }
        catch (StaticSQLExecutorException staticSqlE)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionTraceOnly(staticSqlE, className, methodName,
                    "Failed to migrate the explain tables for " + qualifier + '.');
            throw new TableManagerException(staticSqlE, new OSCMessage("17020104", "EXPLAIN"));
        }
        catch (SQLException sqlE)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionTraceOnly(sqlE, className, methodName,
                    "Failed to migrate the explain tables for " + qualifier + '.');
            throw new TableManagerException(sqlE, new OSCMessage("17020104", "EXPLAIN TABLES"));
        }

    }


    /**
     * Revokes the privileges in priviList from authID with one TableManager.revokeTable call per
     * existing table. No existing tables gives false without an exception, and missing tables do
     * not block the revoke, unlike grant. Failures are wrapped or remapped with user-action
     * message 17020152.
     */
    public synchronized static boolean revoke(Connection connection, String qualifier, String authID,
        List priviList) throws TableManagerException
    {
        String methodName =
            "boolean revoke(Connection connection, String sqlid,String qualifier, String authID)";
        if (AdminConst.isTraceEnabled())
            AdminConst.entryTraceOnly(className, methodName,
                "Began to revoke the privileges of explain tables from qualifier:" + qualifier
                    + ", authID:" + authID);

        if (DSOEConstants.isToUppercase)
        {
            // The qualifier goes through DSOECommonUtil.getProcessedValue, while authID is trimmed
            // and upper-cased directly as in grant.
            qualifier = DSOECommonUtil.getProcessedValue(qualifier);
            authID = authID.trim().toUpperCase();
        }

        String[] tokens = new String[3];
        tokens[0] = "EXPLAIN";
        tokens[1] = qualifier;
        tokens[2] = authID;

        try
        {
            isUsingCache = true;
            TableStatus ts = getTableStatus(connection, qualifier);
            List existingTb = ts.getExistingTableNames();
            if (existingTb.size() == 0)
            {
                if (AdminConst.isTraceEnabled())
                    AdminConst.exitTraceOnly(className, methodName,
                        "Failed to revoke the privileges of explain tables from " + authID
                            + " because there are no explain tables.");
                return false;
            }
            else
            {
                Iterator itr = existingTb.iterator();
                String tbName = "";
                while (itr.hasNext())
                {
                    tbName = (String) itr.next();

                    // Only the schema is quoted, e.g. "Q".PLAN_TABLE, whereas grant quotes the
                    // table name as well.
                    TableManager.revokeTable(connection, "\"" + qualifier + "\"." + tbName,
                        priviList, "\"" + authID + "\"");
                }
            }


            if (AdminConst.isTraceEnabled())
                AdminConst.exitTraceOnly(className, methodName,
                    "Succeeded to revoke the privileges of explain tables from " + authID + '.');
        }
        catch (OSCSQLException oscSqlEx)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionTraceOnly(oscSqlEx, className, methodName,
                    "Failed to revoke the privileges of explain tables from " + authID + ".");

            TableManagerException tme = new TableManagerException(oscSqlEx, new OSCMessage("17020126", tokens));
            tme =
                DBCFGExceptionMapper.mapException(tme,
                    DBCFGExceptionMapper.addUserActionMessage("17020152"));
            throw tme;
        }
        catch (ConnectionFailException conFailE)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionTraceOnly(conFailE, className, methodName,
                    "Failed to revoke the privileges of explain tables from " + authID + '.');
            TableManagerException tme = new TableManagerException(conFailE, new OSCMessage("17020126", tokens));
            tme =
                DBCFGExceptionMapper.mapException(tme,
                    DBCFGExceptionMapper.addUserActionMessage("17020152"));
            throw tme;
        }
        catch (TableManagerException e)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionTraceOnly(e, className, methodName,
                    "Failed to revoke the privileges of explain tables from " + authID + '.');
            TableManagerException e1 =
                DBCFGExceptionMapper.mapException(e,
                    DBCFGExceptionMapper.addUserActionMessage("17020152"));
            throw e1;
        }

        return true;
    }

    /**
     * Failure to get the EXPLAIN table manager is swallowed, and the two flags are then not set.
     */
    public static void setMigrateOptions(boolean migrateContent, boolean migratePrivilege)
    {
        try
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.traceOnly(className, "setMigrateOptions", "migrateContent:"
                    + migrateContent + " migratePrivilege:" + migratePrivilege);
            GenericTableManager tableManager =
                GenericTableManager.getTableManager(TableType.EXPLAIN);
            tableManager.setIsMigrateContent(migrateContent);
            tableManager.setIsMigratePrivilege(migratePrivilege);
        }
        catch (XMLParserFailException e)
        {

        }
    }

    /**
     * @param con
     * @param ts
     * @param dbVersion
     * @throws TableManagerException
     */
    public static boolean validFormat(Connection con, TableStatus ts, int dbVersion)
        throws TableManagerException
    {
        String methodName = "validFormat(Connection con,TableStatus ots,int dbVersion)";
        if (AdminConst.isTraceEnabled())
            AdminConst.entryTraceOnly(className, methodName,
                "Begin to valid the explain table status of " + ts.getQualifier());

        // Runs first so the alias flag and status type read below are the ones it leaves on ts.
        TableStatusManager.updateTableStatusType(ts);

        if (ts.isAlias())
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exitTraceOnly(className, methodName,
                    "The existing tables under " + ts.getQualifier()
                        + " are aliases. Check the format of the basetables.");
            // When a base status is attached and has no base of its own, the check moves to that
            // base status and its result is returned. Example: the status built by createAlias has
            // the base qualifier's status attached.
            if (ts.getBaseTableStatus() != null)
            {
                if (ts.getBaseTableStatus().getBaseTableStatus() == null)
                {
                    boolean b = validFormat(con, ts.getBaseTableStatus(), dbVersion);
                    return b;
                }

                // Reached when the base status is itself linked to another base, a chain of two
                // aliases. Both creator names are read from the same base qualifier, and message
                // 17020132 names the base owner and this qualifier.
                String qualifier = ts.getQualifier();
                String tableCreator = ts.getBaseQualifier();
                String otherCreator = ts.getBaseQualifier();

                if (AdminConst.isTraceEnabled())
                    AdminConst.traceOnly(className, methodName, "The table under " + qualifier
                        + " is alias for the table under " + tableCreator
                        + ", but the tables under " + tableCreator
                        + " is also alias for the table under " + otherCreator);
                String[] errorToken = {tableCreator, qualifier};
                throw new TableManagerException(null, new OSCMessage("17020132", errorToken));
            }
            else
            {
                Iterator itr = ts.getExistingTables().iterator();
                String diffBaseNames = "";
                String diffAliasNames = "";
                while (itr.hasNext())
                {
                    TableProperties tp = (TableProperties) itr.next();
                    // An alias is flagged when its base table has another name, or when its base
                    // table is under a schema other than the base schema. For base schema B, alias
                    // Q.PLAN_TABLE on B.PLAN_TABLE passes, while Q.PLAN_TABLE on B.OTHER is reported.
                    if (!tp.getBaseName().equalsIgnoreCase(tp.getName())
                        || !tp.getBaseQualifier().equalsIgnoreCase(ts.getBaseQualifier()))
                    {
                        if (diffBaseNames.length() == 0)
                        {
                            diffBaseNames += tp.getBaseQualifier() + "." + tp.getBaseName();
                        }
                        else
                        {
                            diffBaseNames += ", " + tp.getBaseQualifier() + "." + tp.getBaseName();
                        }

                        if (diffAliasNames.length() == 0)
                        {
                            diffAliasNames += tp.getQualifier() + "." + tp.getName();
                        }
                        else
                        {
                            diffAliasNames += ", " + tp.getQualifier() + "." + tp.getName();
                        }
                    }
                }

                if (diffBaseNames.length() > 0)
                {
                    if (AdminConst.isTraceEnabled())
                        AdminConst.traceOnly(className, methodName, "The aliases " + diffAliasNames
                            + " are created for the base tables with different name or under different schema: "
                            + diffBaseNames);
                    String[] tokens =
                        new String[] {diffAliasNames, diffBaseNames, "EXPLAIN"};
                    // Drops any base link before throwing 17020137 for mismatched alias targets.
                    ts.setBaseTableStatus(null);
                    throw new TableManagerException(null, new OSCMessage("17020137", tokens));
                }
            }
        }

        // Reached for non-alias schemas and for alias schemas whose tables all pass the check
        // above.
        TableStatusType tbStatusType = ts.getStatusType();
        String qualifier = ts.getQualifier();

        String errorToken = "";

        if (tbStatusType.equals(TableStatusType.UNKNOWN_FORMAT))
        {
            List otherTb = ts.getUnknownTables();
            // An empty unknown list throws nothing and falls through to the final return, so
            // UNKNOWN_FORMAT alone does not fail the check.
            if (otherTb.size() > 0)
            {
                int length = otherTb.size();
                for (int i = 0; i < length; i++)
                {
                    if (i == 0)
                    {
                        errorToken += qualifier + "." + otherTb.get(i);
                    }
                    else
                    {
                        errorToken += ", " + qualifier + "." + otherTb.get(i);
                    }
                }

                if (AdminConst.isTraceEnabled())
                    AdminConst.exitTraceOnly(className, methodName,
                        "The format of tables " + errorToken + " is not supported.");
                throw new TableManagerException(null, new OSCMessage("17020115", errorToken));
            }
        }
        else if (tbStatusType.equals(TableStatusType.OLD_VERSION))
        {
            // Joined with a bare comma, e.g. "Q.A,Q.B"; the order is that of the HashMap keys.
            Iterator oldVerTabsIt = ts.getOldVersionTables().keySet().iterator();
            while (oldVerTabsIt.hasNext())
            {
                if (errorToken.length() > 0)
                {
                    errorToken += "," + qualifier + "." + (String) oldVerTabsIt.next();
                }
                else
                {
                    errorToken += qualifier + "." + (String) oldVerTabsIt.next();
                }
            }

            String[] tokens = new String[1];
            tokens[0] = errorToken;

            if (AdminConst.isTraceEnabled())
                AdminConst.exitTraceOnly(className, methodName,
                    "The format of the tables " + errorToken + " is out of date.");
            throw new TableManagerException(null, new OSCMessage("17020116", tokens));
        }
        else if (tbStatusType.equals(TableStatusType.CORRECT_FORMAT))
        {
            return true;
        }
        // Types other than the three tested, for example MISSING, also pass.
        return true;


    }

    /**
     * Creates the missing EXPLAIN tables under DB2OSC.
     * 
     * @param connection
     * @param db_name
     *            IN, the database to be used
     * @param stgGroup_idx
     *            IN, storage group for explain indexes
     * @return true enabled successfully
     * @throws TableManagerException
     */
    static synchronized boolean enableForWCC(Connection connection, String db_name,
        String stgGroup_idx) throws TableManagerException
    {
        String methodName =
            "boolean enableForWCC(Connection connection, String db_name,String stgGroup_idx)";

        String qualifier = "DB2OSC";
        if (AdminConst.isTraceEnabled())
            AdminConst.entryTraceOnly(className, methodName,
                "Began to create explain tables for " + qualifier + '.');

        TableStatus ts = null;

        try
        {
            // checks the explain table status

            ts = TableManagerUtil.getTableStatusFromDB(connection, TableType.EXPLAIN, qualifier);

            ArrayList missingTb = ts.getMissingTables();
            List existingTbs = ts.getExistingTables();

            ArrayList existingTbNames = ts.getExistingTableNames();


            // Same alias rejection and 17020129 tokens as enable, with DB2OSC as the qualifier.
            if (ts.isAlias())
            {
                String aliases = "";
                Iterator itr = existingTbs.iterator();
                boolean first = true;
                while (itr.hasNext())
                {
                    TableProperties tp = (TableProperties) itr.next();
                    if (tp.isAlias())
                    {
                        if (first)
                        {
                            aliases += tp.getQualifier() + "." + tp.getName();
                            first = false;
                        }
                        else
                        {
                            aliases += ", " + tp.getQualifier() + "." + tp.getName();
                        }
                    }
                }

                String baseTableOwner = ts.getBaseQualifier();
                String[] tokens =
                    new String[] {aliases, qualifier, baseTableOwner, "EXPLAIN", qualifier,
                            "EXPLAIN", baseTableOwner, baseTableOwner};

                if (AdminConst.isTraceEnabled())
                    AdminConst.exitTraceOnly(className, methodName,
                        "There are some aliases " + aliases + " under " + qualifier
                            + ". Enable failed.");

                throw new TableManagerException(null, new OSCMessage("17020129", tokens));
            }

            // Tables already present under DB2OSC add a 17020117 warning to the shared list, as in
            // enable.
            if (existingTbNames.size() > 0)
            {
                Iterator itr = existingTbNames.iterator();
                boolean first = true;
                String existingTbName = "";
                while (itr.hasNext())
                {
                    String eTbName = (String) itr.next();
                    if (first)
                    {
                        existingTbName += qualifier + "." + eTbName;
                        first = false;
                    }
                    else
                    {
                        existingTbName += ", " + qualifier + "." + eTbName;
                    }
                }

                if (AdminConst.isTraceEnabled())
                    AdminConst.traceOnly(className, methodName, "existing table: " + existingTbName);
                String[] warning_token = new String[1];
                warning_token[0] = existingTbName;
                warnings.add(new OSCMessage("17020117", warning_token));
            }

            boolean isAutoCommit = connection.getAutoCommit();

            // Version and mode are read here, after the alias and warning steps, whereas enable
            // reads them first.
            int dbVersion = ConnectionFactory.getDBVersion(connection);
            int dbMode = ConnectionFactory.getDbMode(connection);
            if (dbVersion == 7)
            {
                if (AdminConst.isTraceEnabled())
                {
                    AdminConst.traceOnly(className, methodName, "DB2 Version: V7");
                }
                if (AdminConst.isTraceEnabled())
                    AdminConst
                        .exitTraceOnly(className, methodName,
                            "Failed to create explain tables for " + qualifier
                                + " because the DB2 version is not supported.");
                return false;
            }
            else if (dbVersion > 7)
            {
                // Create new tables

                boolean isV8cm = ConnectionFactory.isV8CM(connection);
                if (!isV8cm && qualifier.equalsIgnoreCase("DB2OSC"))
                {

                }

                Iterator itr = missingTb.iterator();
                while (itr.hasNext())
                {
                    String missingTbName = (String) itr.next();
                    if (AdminConst.isTraceEnabled())
                        AdminConst.traceOnly(className, methodName, "Missed table: " + missingTbName);
                    // Same per-table transaction setup as enable: auto-commit off, or a commit of
                    // pending work when it was already off.
                    synchronized (connection)
                    {
                        if (isAutoCommit)
                            connection.setAutoCommit(false);
                        else
                            connection.commit();
                    }

                    VersionedTable table = null;
                    GenericTableManager tableManager =
                        GenericTableManager.getTableManager(TableType.EXPLAIN);
                    table =
                        tableManager.getLatestVersionedTable(dbVersion, dbMode, missingTbName, null);
                    try
                    {
                        if (table != null)
                        {
                            // Tablespace names here come from the schema-qualified name, e.g.
                            // getTsName("DB2OSC.PLAN_TABLE"), while enable passes the bare table
                            // name.
                            String ts_name =
                                TableManagerUtil.getTsName(qualifier + "." + missingTbName);

                            String[] auxTabspaces = null;
                            if (table.getAuxTableList().size() > 0)
                            {
                                auxTabspaces = new String[table.getAuxTableList().size()];
                                for (int i = 0; i < table.getAuxTableList().size(); i++)
                                {
                                    auxTabspaces[i] =
                                        TableManagerUtil.getTsName(qualifier
                                            + "."
                                            + ((AuxTableVO) table.getAuxTableList().get(i))
                                                .getAuxTableName());
                                }
                            }

                            tableManager.createTable(connection, qualifier, missingTbName, db_name,
                                ts_name, auxTabspaces, stgGroup_idx);

                            // The commit happens only when a definition was found; with no
                            // definition nothing runs and the name is still moved to the existing
                            // list.
                            if (!connection.getAutoCommit())
                            {
                                connection.commit();
                            }
                        }
                    }
                    catch (OSCSQLException e)
                    {
                        if (AdminConst.isTraceEnabled())
                            AdminConst.exceptionTraceOnly(e, className, methodName,
                                "Failes to create the object, the transaction is rollback.");
                        connection.rollback();
                        throw new TableManagerException(e, new OSCMessage("17020101",
                            "EXPLAIN TABLES"));
                    }
                    finally
                    {
                        if (isAutoCommit)
                        {
                            connection.setAutoCommit(true);
                        }
                    }

                    // The new TableProperties gets no encoding scheme, unlike the one added in
                    // enable.
                    itr.remove();
                    TableProperties tp = new TableProperties();
                    tp.setName(missingTbName);
                    tp.setQualifier(qualifier);
                    existingTbs.add(tp);
                }
            }


            // check the table format
            validFormat(connection, ts, dbVersion);
        }
        catch (OSCSQLException oscSqlE)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionTraceOnly(oscSqlE, className, methodName,
                    "Failed to check whether the explain tables are created for " + qualifier + '.');
            throw new TableManagerException(oscSqlE, new OSCMessage("17020106", "EXPLAIN"));
        }

        catch (ConnectionFailException conFailE)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionTraceOnly(conFailE, className, methodName,
                    "Failed to check whether the explain tables are created for " + qualifier + '.');
            throw new TableManagerException(conFailE, new OSCMessage("17020106", "EXPLAIN"));
        }
        catch (XMLParserFailException xmlE)
        {
            if (AdminConst.isTraceEnabled())
            {
                AdminConst.exceptionTraceOnly(xmlE, className, methodName,
                    "Failed to check whether the explain tables are created for " + qualifier + '.');
            }
            throw new TableManagerException(xmlE, new OSCMessage("17020106", "EXPLAIN"));
        }
        catch (StaticSQLExecutorException staticSqlE)
        {
            if (AdminConst.isTraceEnabled())
            {
                AdminConst.exceptionTraceOnly(staticSqlE, className, methodName,
                    "Failed to check whether the explain tables are created for " + qualifier + '.');
            }
            throw new TableManagerException(staticSqlE, new OSCMessage("17020106", "EXPLAIN"));
        }
        catch (SQLException sqlE)
        {
            if (AdminConst.isTraceEnabled())
            {
                AdminConst.exceptionTraceOnly(sqlE, className, methodName,
                    "Failed to create explain tables for " + qualifier + '.');
            }
            throw new TableManagerException(sqlE, new OSCMessage("17020101", "EXPLAIN TABLES"));
        }
        finally
        {
            // Saves the status on every exit; ts is null if the first read failed.
            TableStatusManager.saveTableStatus(connection, ts);
        }

        return true;
    }

    public synchronized static int checkEnabledWithCache(Connection connection, String qualifier)
        throws TableManagerException
    {
        String methodName = "int checkEnabledWithCache(Connection connection, String qualifier)";
        if (AdminConst.isTraceEnabled())
        {
            AdminConst.entryTraceOnly(className, methodName,
                "Began to check whether the explain tables are created for " + qualifier + '.');
        }

        // Codes 0 to 3, or -1, exactly as checkEnabled returns them.
        int enabled = checkEnabled(connection, qualifier);

        if (AdminConst.isTraceEnabled())
        {
            AdminConst.exitTraceOnly(className, methodName,
                "The status of tables of " + qualifier + " is " + enabled);
        }

        return enabled;
    }
    
    /**
     * Returns true on DB2 version 11 if DSN_STAT_FEEDBACK is the only missing table.
     */
    private static boolean isTolerantEnable(Connection conn, TableStatus ts)
    {
        boolean ret = false;
        if(!ret&&ConnectionFactory.getDBVersion(conn)==11)
        {
            // Works on a clone, so the missing list held by ts is not changed. Example on version
            // 11: [DSN_STAT_FEEDBACK] leaves an empty copy and gives true, [DSN_STAT_FEEDBACK,
            // PLAN_TABLE] leaves one name and gives false, and an empty list also gives true.
            @SuppressWarnings("unchecked")
            ArrayList<String> missTabNamesCloned = (ArrayList<String>)ts.getMissingTables().clone();
            missTabNamesCloned.remove("DSN_STAT_FEEDBACK");
            if(missTabNamesCloned.size()==0)
            {
                ret = true;
            }
        }
        
        return ret;
    }
}
