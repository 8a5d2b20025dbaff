/*
 * Builds before- and after-transformation statement trees for one explained statement from rows in
 * DSN_QUERY_TABLE and DSN_STRUCT_TABLE, and attaches them to the SQL object as a ParseInfoImpl.
 * Both entry points require a completed ExplainInfo, from which a table-number to query-block to
 * TableRef map is built. generateXMLFiles writes the node and summary XML to temp files, returns
 * the same text in buffers and fills per-stage query-block maps. Each file's root element then
 * picks the statement class to build. process runs on the caller's thread, while asyncProcess
 * attaches a STARTED ParseInfoImpl and hands the work to ProcessorThread, which checks for
 * cancellation between steps and reports through a Notifiable.
 */
package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.input.HealthStatus;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfo;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Plan;
import com.ibm.datatools.dsoe.explain.zos.Query;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.QBlockContext;
import com.ibm.datatools.dsoe.explain.zos.constants.QBlockType;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainParameters;
import com.ibm.datatools.dsoe.explain.zos.list.PlanIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Plans;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlocks;
import com.ibm.datatools.dsoe.parse.zos.exception.AddParseInfoFailureException;
import com.ibm.datatools.dsoe.parse.zos.exception.DataNotExistException;
import com.ibm.datatools.dsoe.parse.zos.exception.ExplainInfoNotCompleteException;
import com.ibm.datatools.dsoe.parse.zos.exception.ExplainInfoNotFoundException;
import com.ibm.datatools.dsoe.parse.zos.exception.XMLFileGenerateException;
import com.ibm.datatools.dsoe.parse.zos.impl.CommonParameters;
import com.ibm.datatools.dsoe.parse.zos.impl.DeleteImpl;
import com.ibm.datatools.dsoe.parse.zos.impl.FMQueryImpl;
import com.ibm.datatools.dsoe.parse.zos.impl.FormatObjectFactory;
import com.ibm.datatools.dsoe.parse.zos.impl.InsertImpl;
import com.ibm.datatools.dsoe.parse.zos.impl.MergeImpl;
import com.ibm.datatools.dsoe.parse.zos.impl.ParseInfoImpl;
import com.ibm.datatools.dsoe.parse.zos.impl.StatementImpl;
import com.ibm.datatools.dsoe.parse.zos.impl.SubqueryBasicImpl;
import com.ibm.datatools.dsoe.parse.zos.impl.SubqueryImpl;
import com.ibm.datatools.dsoe.parse.zos.impl.UnsupportedStatementImpl;
import com.ibm.datatools.dsoe.parse.zos.impl.UpdateImpl;
import com.ibm.datatools.dsoe.parse.zos.util.FormatConst;
import com.ibm.datatools.dsoe.parse.zos.util.FormatTraceLogger;
import com.ibm.datatools.dsoe.parse.zos.util.XMLUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Properties;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Processor implementation whose process, generateXMLFiles and generateRandomString methods are
 * synchronized on the Parser instance. A synchronous run and the file-generation step of any
 * ProcessorThread started by the same Parser therefore wait for each other. The statement building
 * inside ProcessorThread.run is not under that lock.
 */
public class Parser implements Processor {
    /**
     * Class name passed as the source tag to every FormatTraceLogger call in the outer class;
     * ProcessorThread declares its own field of the same name, which hides this one inside the
     * thread.
     */
    protected static String CLASS_NAME = Parser.class.getName();

    /**
     * Static, so one copy is shared by every Parser instance and replaced by each call to
     * initialize. The Properties arguments named parameters in process and asyncProcess hide this
     * field, so inside those methods the name means the argument, not this value.
     */
    private static ExplainParameters parameters;

    public static HashMap<Long, CommonParameters> commonParametersHash = new HashMap<Long, CommonParameters>();

    /**
     * Loads ExplainParameters from the given properties and keeps a clone in the static field. It
     * returns true whenever it finishes without throwing. A clone failure is wrapped in a plain
     * DSOEException, and a configuration error is re-raised with a Parser-specific message.
     */
    public boolean initialize(java.util.Properties properties) throws DSOEException {
        final String METHOD_NAME = "initialize(Properties)";
        if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
            FormatTraceLogger.logEntry(CLASS_NAME, METHOD_NAME,
                    "Starts to initialize Parser of SQL Formatter");

        // The object returned by ExplainParameters.initialize is cast and cloned, and the clone is
        // what the static field keeps.
        try {
            // clones the ParserParameters
            parameters = (ExplainParameters) ((ExplainParameters) ExplainParameters
                    .initialize(properties)).clone();
        } catch (CloneNotSupportedException ce) {
            if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
                FormatTraceLogger.logException(ce, CLASS_NAME, METHOD_NAME,
                        "Failed to clone ParserParameters.");
            throw new DSOEException(ce, null);
        } catch (InvalidConfigurationException ice) {
            // The original message's first token is carried over as the second token of the new
            // message, after the fixed token "Parser". This assumes the original token array has
            // at least one entry; an empty array would raise ArrayIndexOutOfBoundsException here
            // instead.
            String[] temptokens = (String[]) ice.getOSCMessage().getToken();
            String[] tokens = new String[2];
            tokens[0] = "Parser";
            tokens[1] = temptokens[0];
            if (FormatConst.isTraceEnabled()) {
                FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Parser configuration error");
            }
            throw new InvalidConfigurationException(ice, new OSCMessage(
                    "16010801", tokens));
        }
        if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
            FormatTraceLogger.logExit(CLASS_NAME, METHOD_NAME,
                    "Parser of SQL Formatter is initialized successfully");
        // Reaching this point means both the clone and the configuration load succeeded.
        return true;
    }

    // -------------------private HashMap getTableRefHashFromExplainInfo(ExplainInfo
    // explainInfo) ---------------------------------
    private HashMap getTableRefHashFromExplainInfo(ExplainInfo explainInfo) {
        // Walks every query block of the explained query and every plan in each block, and indexes
        // each plan's TableRef first by table number and then by query block number. For example,
        // table 3 accessed in blocks 1 and 2 gives {3: {1: ref, 2: ref}}. Plans without a TableRef
        // are skipped. If two plans in the same block name the same table number, the later one
        // replaces the earlier one in the inner map.
        HashMap result = new HashMap();

        Query equery = explainInfo.getQuery();
        QueryBlocks equeryBlocks = equery.getQueryBlocks();
        QueryBlockIterator equeryBlockIter = equeryBlocks.iterator();
        while (equeryBlockIter.hasNext()) {
            QueryBlock equeryBlock = equeryBlockIter.next();
            // get plan
            Plans eplans = equeryBlock.getPlans();
            PlanIterator eplanIterator = eplans.iterator();
            while (eplanIterator.hasNext()) {
                Plan eplan = eplanIterator.next();
                TableRef etabRef = eplan.getTableRef();
                if (etabRef != null) {
                    int etno = etabRef.getTabNo();

                    // The inner map is created the first time a table number is seen, and the same
                    // map is reused for every later block that touches that table.
                    HashMap tempHash = (HashMap) result.get(new Integer(etno));
                    if (tempHash == null) {
                        tempHash = new HashMap();
                    }
                    // Keys are boxed Integers, so lookups by callers must also use Integer keys
                    // for both the table number and the block number.
                    tempHash.put(new Integer(equeryBlock.getNo()), etabRef);
                    result.put(new Integer(etno), tempHash);
                }
            }
        }
        return result;
    }

    // --------------------public synchronized void process(Connection connection, SQL sql,
    // Properties parameters)--------------------

    public synchronized void process(Connection connection, SQL sql, Properties parameters)
            throws DSOEException {
        // Synchronous path: validates the input, generates the temp XML, builds the BEFORE
        // statement and then the AFTER statement, and attaches a COMPLETED ParseInfoImpl to sql.
        // Any failure is rethrown as a DSOEException. In that case nothing is attached to sql, and
        // the temp files are still removed.
        final String METHOD_NAME = "public void process(Connection, sql, parameters)";

        if (FormatConst.isTraceEnabled())
            FormatTraceLogger.traceEntry(
                    CLASS_NAME,
                    METHOD_NAME,
                    new StringBuilder("Starts to synchronously analyze SQL: ").append(
                            sql == null ? "" : sql.getText()).toString());

        if (FormatConst.isTraceEnabled())
            FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder(
                    "Parser Properties: ").append(parameters == null ? "null" : parameters)
                    .toString());

        // Both arguments are checked before anything else. A null connection or SQL raises
        // InvalidConfigurationException with the tokens "Parser" and the name of the missing
        // argument.
        if (connection == null || sql == null) {
            if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
                FormatTraceLogger
                        .logError(CLASS_NAME, METHOD_NAME, "Illegal input for Parser.process()");

            String invalidInputPara = "";
            // When both arguments are null, only "Connection" is reported, because that test comes
            // first. The SQL token carries a leading space.
            if (connection == null) {
                invalidInputPara = "Connection";
            } else if (sql == null) {
                invalidInputPara = " " + "SQL";
            }
            String[] token = { "Parser", invalidInputPara };
            OSCMessage mess = new OSCMessage("16010801", token);
            throw new InvalidConfigurationException(null, mess);
        }
        // The ParseInfoImpl is created and stamped as STARTED here, but on this path it is only
        // attached to sql after every step has succeeded.
        ParseInfoImpl parseInfo = (ParseInfoImpl) FormatObjectFactory
                .generate(ParseInfoImpl.class.getName());
        parseInfo.setStatus(SQLInfoStatus.STARTED);
        parseInfo.setBeginTime(new Timestamp(System.currentTimeMillis()));

        String sqlInfoType = ExplainInfo.class.getName();
        // The SQL must already carry an ExplainInfo under the ExplainInfo class name. Without one,
        // ExplainInfoNotFoundException is thrown before any database work.
        if (sql == null || sql.getInfo(sqlInfoType) == null
                || !(sql.getInfo(sqlInfoType) instanceof ExplainInfo)) {
            if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
                FormatTraceLogger.logError(CLASS_NAME, METHOD_NAME, "Null ExplainInfo");
            throw new ExplainInfoNotFoundException(null, new OSCMessage(
                    "16010401"));
        }

        SQLInfo sqlInfo = sql.getInfo(sqlInfoType);
        ExplainInfo explainInfo = (ExplainInfo) sqlInfo;

        // An ExplainInfo in any status other than COMPLETED is rejected, because its query number,
        // explain time and member name are the keys used for every explain-table lookup below.
        if (explainInfo.getStatus() != SQLInfoStatus.COMPLETED) {
            if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
                FormatTraceLogger.logError(CLASS_NAME, METHOD_NAME, "ExplainInfo is not complete");
            throw new ExplainInfoNotCompleteException(null, new OSCMessage(
                    "16010301"));
        }

        // Table-number to query-block to TableRef map, handed unchanged to each buildComponent
        // call.
        HashMap etnoTabRefHash = new HashMap();
        etnoTabRefHash = getTableRefHashFromExplainInfo(explainInfo);

        // Query-block maps keyed by QBLOCKNO, one per stage. They start empty and are filled by
        // generateXMLFiles from DSN_STRUCT_TABLE before the statements are built.
        HashMap qbBeforeHash = new HashMap();
        HashMap qbAfterHash = new HashMap();
        // Output buffers that generateXMLFiles appends the chosen temp file paths to. If it fails
        // before that point they stay empty, and removeTempFiles returns at once for empty names.
        StringBuffer fileNameBefore = new StringBuffer("");
        StringBuffer fileNameAfter = new StringBuffer("");

        Query query = explainInfo.getQuery();
        int queryNo = query.getQueryNo();
        parseInfo.setBeginTimeOfExplainInfo(explainInfo.getBeginTime());
        if (FormatConst.isTraceEnabled())
            FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder("Queryno is ")
                    .append(queryNo).toString());
        // The explain timestamp is bound as EXPLAIN_TIME in every explain-table query and is also
        // passed to every buildComponent call.
        Timestamp timestamp = query.getExplainTime();
        if (FormatConst.isTraceEnabled())
            FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder(
                    "Timestamp is ").append(timestamp.toString()).toString());
        // The member name is only bound into the queries when the database version is 9 or higher.
        String groupMember = explainInfo.getQuery().getMemberName();

        String explainTableSchema = explainInfo.getExplainTableSchema();
        if (FormatConst.isTraceEnabled())
            FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder(
                    "Member name is ").append(groupMember).toString());
        try {
            // generate statement in parseInfo
            StringBuffer xmlStringBefore = new StringBuffer("");
            StringBuffer xmlStringAfter = new StringBuffer("");
            // Shared flag buffer passed to every buildComponent call. It starts empty, and its
            // text is compared with "true" afterwards to decide whether to roll back and restore
            // auto-commit.
            StringBuffer disableAutoCommit = new StringBuffer("");
            // Fills both XML string buffers, both query-block maps and both file-name buffers. It
            // throws DSOEException if no explain rows exist for this query number and timestamp.
            generateXMLFiles(connection, queryNo, timestamp, groupMember, explainTableSchema,
                    xmlStringBefore, xmlStringAfter, parameters, qbBeforeHash, qbAfterHash,
                    fileNameBefore, fileNameAfter);

            if (FormatConst.isTraceEnabled())
                FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder(
                        "Temp XML file ").append(fileNameBefore).append("is generated").toString());
            // create DOM tree
            Document document = XMLUtil.TransXmlToDom(sql.getText(), fileNameBefore.toString());
            // The name of the first child of the parsed document selects the statement class. The
            // order is: the unsupported check first, then QUERY, INSERT, UPDATE, DELETE and MERGE.
            Node root = document.getFirstChild();

            // build the statement before transformation
            Statement stmt = null;
            Statement stmtAfter = null;

            // If the root is neither unsupported nor one of the five names, no branch runs and
            // stmt stays null, which is then stored as the BEFORE statement.
            if (UnsupportedStatementImpl.isUnsupportedStatement(root)) {
                if (FormatConst.isTraceEnabled())
                    FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                            "The statement being parsed is unsupported.");
                stmt = (Statement) FormatObjectFactory.generate(UnsupportedStatementImpl.class
                        .getName());
                ((StatementImpl) stmt).setXmlString(xmlStringBefore);
                ((UnsupportedStatementImpl) stmt).buildComponent(sql, root, root, connection,
                        queryNo, timestamp, null, null, null, null, null, null, null,
                        etnoTabRefHash, "BEFORE", null, null, fileNameBefore.toString(),
                        xmlStringBefore, "UNSUPPORTED", parameters, null, qbBeforeHash, null, 0,
                        disableAutoCommit);
            } else if (root.getNodeName().equals("QUERY")) {
                if (FormatConst.isTraceEnabled())
                    FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                            "The statement being parsed is a Query");
                stmt = (Statement) FormatObjectFactory.generate(FMQueryImpl.class.getName());
                ((StatementImpl) stmt).setXmlString(xmlStringBefore);
                ((FMQueryImpl) stmt).buildComponent(sql, root, root, connection, queryNo,
                        timestamp, null, null, null, null, null, null, null, etnoTabRefHash,
                        "BEFORE", null, null, fileNameBefore.toString(), xmlStringBefore, "SELECT",
                        parameters, null, qbBeforeHash, null, 0, disableAutoCommit);
            } else if (root.getNodeName().equals("INSERT")) {
                if (FormatConst.isTraceEnabled())
                    FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                            "The statement being parsed is an Insert");
                // INSERT, UPDATE, DELETE and MERGE pass the new statement itself, cast to
                // Subquery, as an argument to its own buildComponent call, whereas the QUERY and
                // unsupported branches pass null in that position.
                stmt = (Statement) FormatObjectFactory.generate(InsertImpl.class.getName());
                ((StatementImpl) stmt).setXmlString(xmlStringBefore);
                ((InsertImpl) stmt).buildComponent(sql, root, root, connection, queryNo, timestamp,
                        null, null, null, null, null, null, null, etnoTabRefHash, "BEFORE", null,
                        (Subquery) stmt, fileNameBefore.toString(), xmlStringBefore, "INSERT",
                        parameters, null, qbBeforeHash, null, 0, disableAutoCommit);
            } else if (root.getNodeName().equals("UPDATE")) {
                if (FormatConst.isTraceEnabled())
                    FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                            "The statement being parsed is an Update");
                stmt = (Statement) FormatObjectFactory.generate(UpdateImpl.class.getName());
                ((StatementImpl) stmt).setXmlString(xmlStringBefore);
                ((UpdateImpl) stmt).buildComponent(sql, root, root, connection, queryNo, timestamp,
                        null, null, null, null, null, null, null, etnoTabRefHash, "BEFORE", null,
                        (Subquery) stmt, fileNameBefore.toString(), xmlStringBefore, "UPDATE",
                        parameters, null, qbBeforeHash, null, 0, disableAutoCommit);
            } else if (root.getNodeName().equals("DELETE")) {
                if (FormatConst.isTraceEnabled())
                    FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                            "The statement being parsed is a Delete");
                stmt = (Statement) FormatObjectFactory.generate(DeleteImpl.class.getName());
                ((StatementImpl) stmt).setXmlString(xmlStringBefore);
                ((DeleteImpl) stmt).buildComponent(sql, root, root, connection, queryNo, timestamp,
                        null, null, null, null, null, null, null, etnoTabRefHash, "BEFORE", null,
                        (Subquery) stmt, fileNameBefore.toString(), xmlStringBefore, "DELETE",
                        parameters, null, qbBeforeHash, null, 0, disableAutoCommit);
            } else if (root.getNodeName().equals("MERGE")) {
                if (FormatConst.isTraceEnabled())
                    FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                            "The statement being parsed is a Merge");
                stmt = (Statement) FormatObjectFactory.generate(MergeImpl.class.getName());
                ((StatementImpl) stmt).setXmlString(xmlStringBefore);
                ((MergeImpl) stmt).buildComponent(sql, root, root, connection, queryNo, timestamp,
                        null, null, null, null, null, null, null, etnoTabRefHash, "BEFORE", null,
                        (Subquery) stmt, fileNameBefore.toString(), xmlStringBefore, "MERGE",
                        parameters, null, qbBeforeHash, null, 0, disableAutoCommit);
            }

            // build the statement after transformation
            if (FormatConst.isTraceEnabled())
                FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder(
                        "Temp XML file ").append(fileNameAfter).append("is generated").toString());
            // create DOM tree
            document = XMLUtil.TransXmlToDom(sql.getText(), fileNameAfter.toString());
            // The AFTER file is parsed into a fresh document, and root now refers to its first
            // child; the BEFORE tree has already been built from the previous document.
            root = document.getFirstChild();

            // Same dispatch as the BEFORE stage, except that each statement is marked as
            // transformed and built with the AFTER stage label, the AFTER XML string and the AFTER
            // query-block map.
            if (UnsupportedStatementImpl.isUnsupportedStatement(root)) {
                if (FormatConst.isTraceEnabled())
                    FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                            "The statement being parsed is unsupported.");
                stmtAfter = (Statement) FormatObjectFactory
                        .generate(UnsupportedStatementImpl.class.getName());
                ((StatementImpl) stmtAfter).setTransformed(true);
                ((StatementImpl) stmtAfter).setXmlString(xmlStringAfter);
                ((UnsupportedStatementImpl) stmtAfter).buildComponent(sql, root, root, connection,
                        queryNo, timestamp, null, null, null, null, null, null, null,
                        etnoTabRefHash, "AFTER", null, null, fileNameAfter.toString(),
                        xmlStringAfter, "UNSUPPORTED", parameters, null, qbAfterHash, null, 0,
                        disableAutoCommit);
            } else if (root.getNodeName().equals("QUERY")) {
                if (FormatConst.isTraceEnabled())
                    FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                            "The statement being parsed is a Query");
                stmtAfter = (Statement) FormatObjectFactory.generate(FMQueryImpl.class.getName());
                ((StatementImpl) stmtAfter).setTransformed(true);
                ((StatementImpl) stmtAfter).setXmlString(xmlStringAfter);
                ((FMQueryImpl) stmtAfter).buildComponent(sql, root, root, connection, queryNo,
                        timestamp, null, null, null, null, null, null, null, etnoTabRefHash,
                        "AFTER", null, null, fileNameAfter.toString(), xmlStringAfter, "SELECT",
                        parameters, null, qbAfterHash, null, 0, disableAutoCommit);
            } else if (root.getNodeName().equals("INSERT")) {
                if (FormatConst.isTraceEnabled())
                    FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                            "The statement being parsed is an Insert");
                stmtAfter = (Statement) FormatObjectFactory.generate(InsertImpl.class.getName());
                ((StatementImpl) stmtAfter).setTransformed(true);
                ((StatementImpl) stmtAfter).setXmlString(xmlStringAfter);
                ((InsertImpl) stmtAfter).buildComponent(sql, root, root, connection, queryNo,
                        timestamp, null, null, null, null, null, null, null, etnoTabRefHash,
                        "AFTER", null, (Subquery) stmtAfter, fileNameAfter.toString(),
                        xmlStringAfter, "INSERT", parameters, null, qbAfterHash, null, 0,
                        disableAutoCommit);
            } else if (root.getNodeName().equals("UPDATE")) {
                if (FormatConst.isTraceEnabled())
                    FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                            "The statement being parsed is an Update");
                stmtAfter = (Statement) FormatObjectFactory.generate(UpdateImpl.class.getName());
                ((StatementImpl) stmtAfter).setTransformed(true);
                ((StatementImpl) stmtAfter).setXmlString(xmlStringAfter);
                ((UpdateImpl) stmtAfter).buildComponent(sql, root, root, connection, queryNo,
                        timestamp, null, null, null, null, null, null, null, etnoTabRefHash,
                        "AFTER", null, (Subquery) stmtAfter, fileNameAfter.toString(),
                        xmlStringAfter, "UPDATE", parameters, null, qbAfterHash, null, 0,
                        disableAutoCommit);
            } else if (root.getNodeName().equals("DELETE")) {
                if (FormatConst.isTraceEnabled())
                    FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                            "The statement being parsed is a Delete");
                stmtAfter = (Statement) FormatObjectFactory.generate(DeleteImpl.class.getName());
                ((StatementImpl) stmtAfter).setTransformed(true);
                ((StatementImpl) stmtAfter).setXmlString(xmlStringAfter);
                ((DeleteImpl) stmtAfter).buildComponent(sql, root, root, connection, queryNo,
                        timestamp, null, null, null, null, null, null, null, etnoTabRefHash,
                        "AFTER", null, (Subquery) stmtAfter, fileNameAfter.toString(),
                        xmlStringAfter, "DELETE", parameters, null, qbAfterHash, null, 0,
                        disableAutoCommit);
            } else if (root.getNodeName().equals("MERGE")) {
                if (FormatConst.isTraceEnabled())
                    FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                            "The statement being parsed is a Merge");
                stmtAfter = (Statement) FormatObjectFactory.generate(MergeImpl.class.getName());
                ((StatementImpl) stmtAfter).setTransformed(true);
                ((StatementImpl) stmtAfter).setXmlString(xmlStringAfter);
                ((MergeImpl) stmtAfter).buildComponent(sql, root, root, connection, queryNo,
                        timestamp, null, null, null, null, null, null, null, etnoTabRefHash,
                        "AFTER", null, (Subquery) stmtAfter, fileNameAfter.toString(),
                        xmlStringAfter, "MERGE", parameters, null, qbAfterHash, null, 0,
                        disableAutoCommit);
            }

            // Runs only when some buildComponent call left exactly "true" in the shared buffer and
            // the connection is not in auto-commit mode. It rolls back the open unit of work and
            // switches auto-commit back on, so the caller gets the connection back in auto-commit
            // mode.
            if (!connection.getAutoCommit() && disableAutoCommit.toString().equals("true")) {
                connection.rollback();
                connection.setAutoCommit(true);
            }

            // The boolean selects the stage: true stores the BEFORE statement and false stores the
            // transformed AFTER statement.
            parseInfo.setStatement(true, stmt);
            parseInfo.setStatement(false, stmtAfter);
            parseInfo.setExplainTime(timestamp);
            parseInfo.setQueryNo(queryNo);
            parseInfo.setGroupMember(groupMember);
            parseInfo.setStatus(SQLInfoStatus.COMPLETED);
            parseInfo.setHealthStatus(HealthStatus.GOOD);
            parseInfo.setEndTime(new Timestamp(System.currentTimeMillis()));
            if (FormatConst.isTraceEnabled())
                FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                        "The parseInfo has been evaluated");
            // The parseInfo is marked COMPLETED before it is attached. If sql refuses it,
            // AddParseInfoFailureException is thrown and the result is discarded.
            if (!sql.addInfo(parseInfo)) {
                if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
                    FormatTraceLogger.logError(CLASS_NAME, METHOD_NAME,
                            "Failed to add parseInfo to sql");
                throw new AddParseInfoFailureException(null, new OSCMessage(
                        "16010101"));
            }

        } catch (DSOEException er) {
            if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
                FormatTraceLogger.logException(er, CLASS_NAME, METHOD_NAME, er.getMessages());
            // DSOEException subclasses are logged and rethrown unchanged, so callers keep the
            // specific message.
            throw er;
        } catch (Exception e) {
            if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
                FormatTraceLogger.logException(e, CLASS_NAME, METHOD_NAME, e.getMessage());
            // Any other checked or runtime exception, including SQLException from the rollback
            // step, is wrapped so that the method only throws DSOEException.
            throw new DSOEException(e, null);
        } catch (StackOverflowError e) {
            if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
                FormatTraceLogger.logException(e, CLASS_NAME, METHOD_NAME, e.getMessage());
            // StackOverflowError is not an Exception, so it needs its own catch to be converted
            // into a DSOEException instead of ending the caller's thread.
            throw new DSOEException(e, null);
        } finally {
            // remove temp XML files
            removeTempFiles(fileNameBefore.toString());
            // Both temp file sets are removed whether building succeeded or failed. The trace exit
            // below reads sql.getText(), which is safe here because a null sql is rejected before
            // this try block.
            removeTempFiles(fileNameAfter.toString());
            if (FormatConst.isTraceEnabled())
                FormatTraceLogger.traceExit(
                        CLASS_NAME,
                        METHOD_NAME,
                        new StringBuilder("SQL: ").append(sql.getText())
                                .append("has been analyzed").toString());
        }
    }

    /**
     * Deletes the temp XML files of one stage. It strips the last 10 characters of the given name
     * to get the shared prefix; every main file name ends in a 10-character suffix such as
     * SELECT.XML or MMERGE.XML. For example, .../7BEFORE_12345_SELECT.XML gives the prefix
     * .../7BEFORE_12345_, from which all five main files and their summary files are derived.
     */
    protected void removeTempFiles(String fileName) {
        // An empty name means generateXMLFiles never produced a file name for this stage, so there
        // is nothing to delete.
        if (fileName.equals(""))
            return;
        // remove temp xml files sharing the same name prefix
        String partialName = fileName.substring(0, fileName.length() - 10);

        // Each summary file is only deleted when its main file exists. Delete results are ignored,
        // so a file that cannot be removed is silently left behind.
        File tempFile = new File(partialName + "DELETE.XML");
        if (tempFile.exists()) {
            File tempSummary = new File(partialName + "DELETESUMMARY.XML");
            tempSummary.delete();
            tempFile.delete();
        }

        tempFile = new File(partialName + "INSERT.XML");
        if (tempFile.exists()) {
            File tempSummary = new File(partialName + "INSERTSUMMARY.XML");
            tempSummary.delete();
            tempFile.delete();
        }

        tempFile = new File(partialName + "SELECT.XML");
        if (tempFile.exists()) {
            File tempSummary = new File(partialName + "SELECTSUMMARY.XML");
            tempSummary.delete();
            tempFile.delete();
        }

        tempFile = new File(partialName + "UPDATE.XML");
        if (tempFile.exists()) {
            File tempSummary = new File(partialName + "UPDATESUMMARY.XML");
            tempSummary.delete();
            tempFile.delete();
        }

        // MERGE files are written with the MMERGE prefix so that their suffix is also 10
        // characters long and the prefix arithmetic above still holds.
        tempFile = new File(partialName + "MMERGE.XML");
        if (tempFile.exists()) {
            File tempSummary = new File(partialName + "MMERGESUMMARY.XML");
            tempSummary.delete();
            tempFile.delete();
        }
    }

    /**
     * Reads one explained statement's rows from the explain tables and turns them into temp files
     * and in-memory XML. First it reads the node data per stage and type from DSN_QUERY_TABLE,
     * then the summary rows, then the query-block structure from DSN_STRUCT_TABLE. Results are
     * returned only through the buffers and maps passed in. It throws DataNotExistException,
     * wrapped as described below, when node rows, summary rows or an AFTER first summary group are
     * missing.
     */
    protected synchronized void generateXMLFiles(Connection connection, int queryNo,
            Timestamp timestamp, String group_member, String explainTableSchema,
            StringBuffer xmlStringBefore, StringBuffer xmlStringAfter, Properties paras,
            HashMap qbBeforeHash, HashMap qbAfterHash, StringBuffer fileNameBefore,
            StringBuffer fileNameAfter) throws DSOEException {
        final String METHOD_NAME = "generateXMLFiles(Connection, int, Timestamp, String, "
                + "StringBuffer, StringBuffer, Properties, HashMap, HashMap, StringBuffer, StringBuffer)";
        if (FormatConst.isTraceEnabled())
            FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
                    "Starts to generate temp XML files");

        // store descriptors of each queryType
        String[] queryType = { "SELECT", "DELETE", "INSERT", "UPDATE", "MERGE", "SUMMARY" };
        // store relative path to name of generated file
        String randString = "";
        String partialNameBefore = "";
        String partialNameAfter = "";
        // store absolute path to name of generated file
        String absoluteNameBefore = "";
        String absoluteNameAfter = "";
        // current type of query in statement
        String tagBefore = "";
        String tagAfter = "";
        String iwTagBefore = "";
        String iwTagAfter = "";

        DynamicSQLExecutor sqlExecutor = null;
        try {
            // generate file name
            String absoPath = DSOEConstants.INSTALL_PATH;
            // Temp directory is INSTALL_PATH joined with FormatConst.RELATIVE_PATH.
            String path = "";
            // Adds a separator only when INSTALL_PATH does not already end in one, so both forms
            // of the install path give the same directory.
            if (absoPath != null && absoPath.endsWith(File.separator)) {
                path = absoPath + FormatConst.RELATIVE_PATH;
            } else {
                path = absoPath + File.separator + FormatConst.RELATIVE_PATH;
            }
            // generate directory if not exists
            File dir = new File(path);
            // The directory is created on first use. If mkdirs fails, XMLFileGenerateException is
            // raised with the path as its token.
            if (!dir.exists()) {
                if (!dir.mkdirs()) {
                    if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
                        FormatTraceLogger.logError(CLASS_NAME, METHOD_NAME,
                                new StringBuilder("Failed to generate directory with name ")
                                        .append(path).toString());
                    String[] token = { path };
                    throw new XMLFileGenerateException(null, new OSCMessage(
                            "16010601", token));
                }
            }

            // The clock-based string keeps file names from different calls apart; the loop below
            // retries until no file with that name exists yet.
            randString = generateRandomString();

            // check if there are duplicate file name
            partialNameBefore = path + File.separator + queryNo + "BEFORE" + "_" + randString
                    + "_";
            // Names follow path/<queryNo><STAGE>_<time>_<TYPE>.XML. For example, query 7 with time
            // string 12345 gives .../7BEFORE_12345_SELECT.XML and .../7AFTER_12345_SELECT.XML.
            partialNameAfter = path + File.separator + queryNo + "AFTER" + "_" + randString + "_";
            File fBeforeSelect = new File(partialNameBefore + "SELECT" + ".XML");
            File fBeforeDelete = new File(partialNameBefore + "DELETE" + ".XML");
            File fBeforeInsert = new File(partialNameBefore + "INSERT" + ".XML");
            File fBeforeUpdate = new File(partialNameBefore + "UPDATE" + ".XML");
            File fBeforeMMerge = new File(partialNameBefore + "MMERGE" + ".XML");

            File fAfterSelect = new File(partialNameAfter + "SELECT" + ".XML");
            File fAfterDelete = new File(partialNameAfter + "DELETE" + ".XML");
            File fAfterInsert = new File(partialNameAfter + "INSERT" + ".XML");
            File fAfterUpdate = new File(partialNameAfter + "UPDATE" + ".XML");
            File fAfterMMerge = new File(partialNameAfter + "MMERGE" + ".XML");

            // If any of the ten candidate main files for either stage already exists, a new time
            // string is drawn and all ten names are rebuilt. This repeats until none of them
            // exists, so one prefix pair covers both stages.
            while (fBeforeSelect.exists()
                    || fBeforeInsert.exists()
                    || fBeforeUpdate.exists()
                    || fBeforeDelete.exists()
                    || fBeforeMMerge.exists()
                    || (fAfterSelect.exists() || fAfterInsert.exists() || fAfterUpdate.exists()
                            || fAfterDelete.exists() || fAfterMMerge.exists())) {
                randString = generateRandomString();
                partialNameBefore = path + File.separator + queryNo + "BEFORE" + "_" + randString
                        + "_";
                partialNameAfter = path + File.separator + queryNo + "AFTER" + "_" + randString
                        + "_";
                fBeforeSelect = new File(partialNameBefore + "SELECT" + ".XML");
                fBeforeDelete = new File(partialNameBefore + "DELETE" + ".XML");
                fBeforeInsert = new File(partialNameBefore + "INSERT" + ".XML");
                fBeforeUpdate = new File(partialNameBefore + "UPDATE" + ".XML");
                fBeforeMMerge = new File(partialNameBefore + "MMERGE" + ".XML");
                fAfterSelect = new File(partialNameAfter + "SELECT" + ".XML");
                fAfterDelete = new File(partialNameAfter + "DELETE" + ".XML");
                fAfterInsert = new File(partialNameAfter + "INSERT" + ".XML");
                fAfterUpdate = new File(partialNameAfter + "UPDATE" + ".XML");
                fAfterMMerge = new File(partialNameAfter + "MMERGE" + ".XML");
            }

            // Set to false as soon as any row is read, so that it can tell an empty result set
            // apart from a non-empty one.
            boolean flag = true;

            if (FormatConst.isTraceEnabled())
                FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                        "Starts to get information from DSN_QUERY_TABLE");
            // parse dsn_query_table
            sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(connection);

            // Version and mode decide whether GROUP_MEMBER is part of the WHERE clause, both here
            // and in the two later queries.
            int dbVersion = ConnectionFactory.getDBVersion(connection);
            int dbMode = ConnectionFactory.getDbMode(connection);

            // escape double quotes inside the delimited schema identifier
            if (explainTableSchema != null) {
                // The schema is placed inside double quotes as a delimited identifier, so an
                // embedded quote is doubled. For example, my"s becomes "my""s" in the SQL text.
                explainTableSchema = explainTableSchema.replace("\"", "\"\"");
            }

            String query;

            // From version 9 the rows are also filtered by GROUP_MEMBER. For every lower version
            // the text omits it. ORDER BY QUERY_STAGE DESC, TYPE, SEQNO puts BEFORE rows first,
            // then groups rows by type alphabetically, and within a type keeps the pieces in SEQNO
            // order, so concatenating them rebuilds each XML text.
            if (dbVersion >= 9) {
                query = "SELECT QUERY_STAGE, SEQNO, TYPE, NODE_DATA FROM "
                        + "\""
                        + explainTableSchema
                        + "\""
                        + ".DSN_QUERY_TABLE"
                        + " WHERE QUERYNO=?                         "
                        + " and EXPLAIN_TIME=?                    "
                        + " and GROUP_MEMBER=?                    "
                        + " and TYPE in ('SELECT','DELETE','INSERT','UPDATE','MERGE')"
                        + " ORDER BY QUERY_STAGE DESC, TYPE, SEQNO";

            } else if (dbVersion == 8 && dbMode < 5) {
                query = "SELECT QUERY_STAGE, SEQNO, TYPE, NODE_DATA FROM " + "\""
                        + explainTableSchema + "\"" + ".DSN_QUERY_TABLE"
                        + " WHERE QUERYNO=?                         "
                        + " and EXPLAIN_TIME=?                    "
                        + " and TYPE in ('SELECT','DELETE','INSERT','UPDATE','MERGE')"
                        + " ORDER BY QUERY_STAGE DESC, TYPE, SEQNO";

            } else {
                query = "SELECT QUERY_STAGE, SEQNO, TYPE, NODE_DATA FROM " + "\""
                        + explainTableSchema + "\"" + ".DSN_QUERY_TABLE"
                        + " WHERE QUERYNO=?                         "
                        + " and EXPLAIN_TIME=?                    "
                        + " and TYPE in ('SELECT','DELETE','INSERT','UPDATE','MERGE')"
                        + " ORDER BY QUERY_STAGE DESC, TYPE, SEQNO";

            }
            ParaType[] paraTypes;
            Object[] parasQuery;

            // These bindings are reused for all three queries in this method, so every query text
            // must keep exactly these placeholders in this order: QUERYNO, EXPLAIN_TIME and, for
            // version 9 or higher, GROUP_MEMBER.
            if (dbVersion >= 9) {
                paraTypes = new ParaType[3];
                paraTypes[0] = ParaType.INTEGER;
                paraTypes[1] = ParaType.TIMESTAMP;
                paraTypes[2] = ParaType.VARCHAR;
                parasQuery = new Object[3];
                parasQuery[0] = new Integer(queryNo);
                parasQuery[1] = timestamp;
                parasQuery[2] = group_member;
            } else {
                paraTypes = new ParaType[2];
                paraTypes[0] = ParaType.INTEGER;
                paraTypes[1] = ParaType.TIMESTAMP;
                parasQuery = new Object[2];
                parasQuery[0] = new Integer(queryNo);
                parasQuery[1] = timestamp;
            }

            sqlExecutor.setSQLStatement(query);
            ResultSet rs = sqlExecutor.executeQueryPreparedStmt(paraTypes, parasQuery);

            // One buffer per statement type, indexed like queryType: 0 SELECT, 1 DELETE, 2 INSERT,
            // 3 UPDATE, 4 MERGE. Rows of a type are appended in arrival order.
            StringBuffer lobStrBefore[] = new StringBuffer[5];
            lobStrBefore[0] = new StringBuffer("");
            lobStrBefore[1] = new StringBuffer("");
            lobStrBefore[2] = new StringBuffer("");
            lobStrBefore[3] = new StringBuffer("");
            lobStrBefore[4] = new StringBuffer("");
            StringBuffer lobStrAfter[] = new StringBuffer[5];
            lobStrAfter[0] = new StringBuffer("");
            lobStrAfter[1] = new StringBuffer("");
            lobStrAfter[2] = new StringBuffer("");
            lobStrAfter[3] = new StringBuffer("");
            lobStrAfter[4] = new StringBuffer("");

            if (FormatConst.isTraceEnabled())
                FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                        "Begin to extract NODE_DATA from DSN_QUERY_TABLE");

            while (rs.next()) {
                flag = false;
                // Only the exact stage value BEFORE goes to the BEFORE buffers; every other stage
                // value is treated as the AFTER stage.
                String stage = rs.getString("QUERY_STAGE").trim();
                String temp = rs.getString("TYPE").trim();
                // NODE_DATA is read as a java.sql.Clob. A NULL value would make the getSubString
                // call below fail with NullPointerException.
                java.sql.Clob clobObject = (Clob) rs.getObject("NODE_DATA");

                if (stage.equals("BEFORE")) {
                    // Keeps SELECT once one SELECT row has been seen; otherwise it takes the type
                    // of the latest row. With rows DELETE then SELECT, tagBefore ends as SELECT.
                    // With only DELETE rows it ends as DELETE. It decides which file the BEFORE
                    // DOM is built from.
                    tagBefore = (tagBefore.equals("SELECT")) ? tagBefore : temp;
                    // Tracks the type of the last non-SELECT row, for example DELETE for rows
                    // DELETE then SELECT. It stays empty when only SELECT rows exist, and it names
                    // the file and tag for the first summary group when two groups exist.
                    iwTagBefore = (temp.equals("SELECT")) ? iwTagBefore : temp;

                    if (temp.equals("SELECT")) {
                        // Clob positions are 1-based, so getSubString(1, length) reads the whole
                        // value. The length is cast to int, which limits a single piece to
                        // Integer.MAX_VALUE characters.
                        lobStrBefore[0].append(clobObject.getSubString(1, (int) clobObject
                                .length()));
                    } else if (temp.equals("DELETE")) {
                        lobStrBefore[1].append(clobObject.getSubString(1, (int) clobObject
                                .length()));
                    } else if (temp.equals("INSERT")) {
                        lobStrBefore[2].append(clobObject.getSubString(1, (int) clobObject
                                .length()));
                    } else if (temp.equals("UPDATE")) {
                        lobStrBefore[3].append(clobObject.getSubString(1, (int) clobObject
                                .length()));
                    } else if (temp.equals("MERGE")) {
                        lobStrBefore[4].append(clobObject.getSubString(1, (int) clobObject
                                .length()));
                    }
                } else {
                    tagAfter = (tagAfter.equals("SELECT")) ? tagAfter : temp;
                    iwTagAfter = (temp.equals("SELECT")) ? iwTagAfter : temp;

                    if (temp.equals("SELECT")) {
                        lobStrAfter[0].append(clobObject.getSubString(1, (int) clobObject.length()));
                    } else if (temp.equals("DELETE")) {
                        lobStrAfter[1].append(clobObject.getSubString(1, (int) clobObject.length()));
                    } else if (temp.equals("INSERT")) {
                        lobStrAfter[2].append(clobObject.getSubString(1, (int) clobObject.length()));
                    } else if (temp.equals("UPDATE")) {
                        lobStrAfter[3].append(clobObject.getSubString(1, (int) clobObject.length()));
                    } else if (temp.equals("MERGE")) {
                        lobStrAfter[4].append(clobObject.getSubString(1, (int) clobObject.length()));
                    }
                }
            }
            rs.close();
            if (FormatConst.isTraceEnabled())
                FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                        "Finish to extract NODE_DATA from DSN_QUERY_TABLE");
            // No rows at all for this query number and timestamp means nothing was explained,
            // reported as DataNotExistException with the query number and timestamp as tokens.
            if (flag) {
                String[] token = new String[2];
                token[0] = new StringBuilder().append(queryNo).toString();
                token[1] = timestamp.toString();
                if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
                    FormatTraceLogger.logError(CLASS_NAME, METHOD_NAME,
                            "There is no explain result in database");
                throw new DataNotExistException(null, new OSCMessage(
                        "16010201", token));
            }

            // write one XML file per statement type
            if (FormatConst.isTraceEnabled())
                FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Begin to generate XML");

            // The bound length - 1 leaves out the trailing SUMMARY entry, so only the five
            // statement types are written here; summaries are handled separately below.
            for (int i = 0; i < queryType.length - 1; i++) {
                if (lobStrBefore[i].length() > 0) {
                    // The in-memory copy wraps each type's text in <XMLtype> tags, for example
                    // <XMLSELECT>...</XMLSELECT>. The summary sections are later inserted just
                    // before these closing tags.
                    xmlStringBefore.append("<XML").append(queryType[i].trim()).append(">").append(
                            lobStrBefore[i]).append("</").append("XML").append(queryType[i].trim())
                            .append(">");

                    // MERGE is written as MMERGE so that the file suffix has the same 10
                    // characters that removeTempFiles relies on.
                    if (queryType[i].trim().equals("MERGE")) {
                        absoluteNameBefore = partialNameBefore + "MMERGE" + ".XML";
                    } else {
                        absoluteNameBefore = partialNameBefore + queryType[i].trim() + ".XML";
                    }

                    File f = new File(absoluteNameBefore);
                    if (f == null) {
                        if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
                            FormatTraceLogger.logError(CLASS_NAME, METHOD_NAME,
                                    new StringBuilder("Failed to generate file with name ").append(
                                            absoluteNameBefore).toString());
                        String[] token = { absoluteNameBefore };
                        throw new XMLFileGenerateException(null, new OSCMessage(
                                "16010601", token));
                    }
                    // The file gets the text after XMLUtil.clean plus one line break, in UTF-8,
                    // while the xmlString buffer above keeps the uncleaned text. The file and the
                    // buffer can therefore differ.
                    BufferedWriter wr = new BufferedWriter(new OutputStreamWriter(
                            new FileOutputStream(f), "UTF8"));
                    try {
                        wr.write(XMLUtil.clean(lobStrBefore[i].toString()));
                        wr.newLine();
                    } finally {
                        wr.close();
                    }
                    f = null;
                }

                if (lobStrAfter[i].length() > 0) {
                    xmlStringAfter.append("<XML").append(queryType[i].trim()).append(">").append(
                            lobStrAfter[i]).append("</").append("XML").append(queryType[i].trim())
                            .append(">");

                    if (queryType[i].trim().equals("MERGE")) {
                        absoluteNameAfter = partialNameAfter + "MMERGE" + ".XML";
                    } else {
                        absoluteNameAfter = partialNameAfter + queryType[i].trim() + ".XML";
                    }
                    File f = new File(absoluteNameAfter);
                    if (f == null) {
                        if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
                            FormatTraceLogger.logError(CLASS_NAME, METHOD_NAME,
                                    new StringBuilder("Failed to generate file with name ").append(
                                            absoluteNameAfter).toString());
                        String[] token = { absoluteNameAfter };
                        throw new XMLFileGenerateException(null, new OSCMessage(
                                "16010601", token));
                    }
                    BufferedWriter wr = new BufferedWriter(new OutputStreamWriter(
                            new FileOutputStream(f), "UTF8"));
                    try {
                        wr.write(XMLUtil.clean(lobStrAfter[i].toString()));
                        wr.newLine();
                    } finally {
                        wr.close();
                    }
                    f = null;
                }
            }
            if (FormatConst.isTraceEnabled())
                FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Finish to generate XML");

            // The BEFORE file that process parses is the one named by tagBefore, so a SELECT part
            // wins over the statement's own type. For DELETE plus SELECT rows this is
            // .../7BEFORE_12345_SELECT.XML.
            fileNameBefore
                    .append(tagBefore.equals("MERGE") ? partialNameBefore + "MMERGE" + ".XML"
                            : partialNameBefore + tagBefore + ".XML");
            fileNameAfter.append(tagAfter.equals("MERGE") ? partialNameAfter + "MMERGE" + ".XML"
                    : partialNameAfter + tagAfter + ".XML");

            // The flag is reused for the summary query: it becomes false again only if at least
            // one summary row is read.
            flag = true;
            // generate XML file for summary
            // select summary records from dsn_query_table

            if (dbVersion >= 9) {
                // Summary rows use the same bindings and version rule as the node query. There is
                // no ORDER BY here, so the grouping below depends on the order in which the rows
                // arrive.
                query = "SELECT QUERY_STAGE, SEQNO, NODE_DATA FROM "
                        + "\""
                        + explainTableSchema
                        + "\""
                        + ".DSN_QUERY_TABLE"
                        + " WHERE QUERYNO= ? "
                        + " and EXPLAIN_TIME=? "
                        + " and GROUP_MEMBER=? "
                        + " and TYPE='SUMMARY' ";
            } else if (dbVersion == 8 && dbMode < 5) {
                query = "SELECT QUERY_STAGE, SEQNO, NODE_DATA FROM " + "\"" + explainTableSchema
                        + "\"" + ".DSN_QUERY_TABLE"
                        + " WHERE QUERYNO= ? "
                        + " and EXPLAIN_TIME=? "
                        + " and TYPE='SUMMARY' ";
            } else {
                query = "SELECT QUERY_STAGE, SEQNO, NODE_DATA FROM " + "\"" + explainTableSchema
                        + "\"" + ".DSN_QUERY_TABLE"
                        + " WHERE QUERYNO= ? "
                        + " and EXPLAIN_TIME=? "
                        + " and TYPE='SUMMARY' ";
            }

            sqlExecutor.setSQLStatement(query);
            // The same parameter arrays as the first query are bound again, which works because
            // the placeholders match.
            rs = sqlExecutor.executeQueryPreparedStmt(paraTypes, parasQuery);

            StringBuffer lobStr1Before = new StringBuffer("");
            StringBuffer lobStr2Before = new StringBuffer("");
            StringBuffer lobStr1After = new StringBuffer("");
            StringBuffer lobStr2After = new StringBuffer("");

            // Each of these toggles flips on every row with SEQNO 1, splitting a stage's summary
            // rows into a first group and a second group.
            boolean infirst = false, infirstAfter = false;

            if (FormatConst.isTraceEnabled())
                FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                        "Begin to extract Summary from DSN_QUERY_TABLE");

            while (rs.next()) {
                flag = false;
                String stage = rs.getString("QUERY_STAGE").trim();
                int seqno = rs.getInt("SEQNO");

                java.sql.Clob clobObject = (Clob) rs.getObject("NODE_DATA");

                if (stage.equals("BEFORE")) {
                    // Example for BEFORE rows with SEQNO 1, 2, 1: the first two rows set infirst
                    // and go to lobStr1Before, and the third flips it back and goes to
                    // lobStr2Before. A row that arrives before any SEQNO 1 row goes to the second
                    // group.
                    if (seqno == 1 && !infirst) {
                        infirst = true;
                    } else if (seqno == 1 && infirst) {
                        infirst = false;
                    }
                    if (infirst) {
                        lobStr1Before.append(clobObject
                                .getSubString(1, (int) clobObject.length()));
                    } else {
                        // Second-group pieces get a trailing space each, while first-group pieces
                        // are joined with nothing between them.
                        lobStr2Before.append(clobObject
                                .getSubString(1, (int) clobObject.length())
                                + " ");
                    }

                } else {
                    if (seqno == 1 && !infirstAfter) {
                        infirstAfter = true;
                    } else if (seqno == 1 && infirstAfter) {
                        infirstAfter = false;
                    }
                    if (infirstAfter) {
                        lobStr1After
                                .append(clobObject.getSubString(1, (int) clobObject.length()));
                    } else {
                        lobStr2After.append(clobObject
                                .getSubString(1, (int) clobObject.length())
                                + " ");
                    }

                }
            }

            rs.close();

            if (FormatConst.isTraceEnabled())
                FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                        "Finish to extract Summary from DSN_QUERY_TABLE");

            // A statement with node rows but no summary rows is also reported as having no explain
            // result.
            if (flag) {
                String[] token = new String[2];
                token[0] = new StringBuilder().append(queryNo).toString();
                token[1] = timestamp.toString();
                if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
                    FormatTraceLogger.logError(CLASS_NAME, METHOD_NAME,
                            "There is no explain result in database");
                throw new DataNotExistException(null, new OSCMessage(
                        "16010201", token));
            }

            if (FormatConst.isTraceEnabled())
                FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                        "Begin to generate Summary XML");
            // write summary XML files
            if (lobStr1Before.length() > 0) {
                // With a single summary group, the summary goes into the section named by
                // tagBefore. With two groups, the first goes into the section named by
                // iwTagBefore, the non-SELECT type, because the second is reserved for the SELECT
                // section.
                if (lobStr2Before.length() == 0) {

                    // The summary is inserted just before the matching closing tag. If that tag is
                    // missing, indexOf returns -1, insert throws StringIndexOutOfBoundsException,
                    // and the generic catch wraps it.
                    xmlStringBefore.insert(xmlStringBefore.indexOf("</XML" + tagBefore + ">"),
                            "<XMLSUMMARY>" + lobStr1Before + "</XMLSUMMARY>");
                    if (tagBefore.equals("MERGE")) {
                        absoluteNameBefore = partialNameBefore + "MMERGE" + "SUMMARY" + ".XML";
                    } else {
                        absoluteNameBefore = partialNameBefore + tagBefore + "SUMMARY" + ".XML";
                    }

                } else {
                    xmlStringBefore.insert(xmlStringBefore.indexOf("</XML" + iwTagBefore + ">"),
                            "<XMLSUMMARY>" + lobStr1Before + "</XMLSUMMARY>");
                    if (iwTagBefore.equals("MERGE")) {
                        absoluteNameBefore = partialNameBefore + "MMERGE" + "SUMMARY" + ".XML";
                    } else {
                        absoluteNameBefore = partialNameBefore + iwTagBefore + "SUMMARY" + ".XML";
                    }
                }
                File f = new File(absoluteNameBefore);
                if (f == null) {
                    if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
                        FormatTraceLogger.logError(CLASS_NAME, METHOD_NAME,
                                new StringBuilder("Failed to generate file with name ").append(
                                        absoluteNameBefore).toString());
                    String[] token = { absoluteNameBefore };
                    throw new XMLFileGenerateException(null, new OSCMessage(
                            "16010601", token));
                }
                BufferedWriter wr = new BufferedWriter(new OutputStreamWriter(
                        new FileOutputStream(f), "UTF8"));
                try {
                    wr.write(XMLUtil.clean(lobStr1Before.toString()));
                    wr.newLine();
                } finally {
                    wr.close();
                }
                f = null;
            }

            // The second summary group always goes into the <XMLSELECT> section and to the
            // SELECTSUMMARY file. This requires a SELECT section to exist in the BEFORE string.
            if (lobStr2Before.length() > 0) {
                xmlStringBefore.insert(xmlStringBefore.indexOf("</XMLSELECT>"), "<XMLSUMMARY>"
                        + lobStr2Before + "</XMLSUMMARY>");
                absoluteNameBefore = partialNameBefore + "SELECT" + "SUMMARY" + ".XML";
                File f = new File(absoluteNameBefore);
                if (f == null) {
                    String[] token = new String[2];
                    token[0] = absoluteNameBefore;
                    if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
                        FormatTraceLogger.logError(CLASS_NAME, METHOD_NAME,
                                new StringBuilder("Failed to generate file with name ").append(
                                        absoluteNameBefore).toString());
                    throw new XMLFileGenerateException(null, new OSCMessage(
                            "16010601", token));
                }
                BufferedWriter wr = new BufferedWriter(new OutputStreamWriter(
                        new FileOutputStream(f), "UTF8"));
                try {
                    wr.write(XMLUtil.clean(lobStr2Before.toString()));
                    wr.newLine();
                } finally {
                    wr.close();
                }
                f = null;
            }

            // Everything after this point, including the AFTER summaries and the whole
            // DSN_STRUCT_TABLE read, runs only when the AFTER stage has a first summary group.
            // Otherwise control falls through to the DataNotExistException below, and both
            // query-block maps stay empty.
            if (lobStr1After.length() > 0) {
                if (lobStr2After.length() == 0) {
                    xmlStringAfter.insert(xmlStringAfter.indexOf("</XML" + tagAfter + ">"),
                            "<XMLSUMMARY>" + lobStr1After + "</XMLSUMMARY>");
                    if (tagAfter.equals("MERGE")) {
                        absoluteNameAfter = partialNameAfter + "MMERGE" + "SUMMARY" + ".XML";
                    } else {
                        absoluteNameAfter = partialNameAfter + tagAfter + "SUMMARY" + ".XML";
                    }
                } else {
                    xmlStringAfter.insert(xmlStringAfter.indexOf("</XML" + iwTagAfter + ">"),
                            "<XMLSUMMARY>" + lobStr1After + "</XMLSUMMARY>");
                    if (iwTagAfter.equals("MERGE")) {
                        absoluteNameAfter = partialNameAfter + "MMERGE" + "SUMMARY" + ".XML";
                    } else {
                        absoluteNameAfter = partialNameAfter + iwTagAfter + "SUMMARY" + ".XML";
                    }
                }
                File f = new File(absoluteNameAfter);
                if (f == null) {
                    if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
                        FormatTraceLogger.logError(CLASS_NAME, METHOD_NAME,
                                new StringBuilder("Failed to generate file with name ").append(
                                        absoluteNameAfter).toString());
                    String[] token = { absoluteNameAfter };
                    throw new XMLFileGenerateException(null, new OSCMessage(
                            "16010601", token));
                }
                BufferedWriter wr = new BufferedWriter(new OutputStreamWriter(
                        new FileOutputStream(f), "UTF8"));
                try {
                    wr.write(XMLUtil.clean(lobStr1After.toString()));
                    wr.newLine();
                } finally {
                    wr.close();
                }
                f = null;

                // AFTER counterpart of the second-group handling: it goes into <XMLSELECT> of the
                // AFTER string and to the AFTER SELECTSUMMARY file.
                if (lobStr2After.length() > 0) {
                    xmlStringAfter.insert(xmlStringAfter.indexOf("</XMLSELECT>"), "<XMLSUMMARY>"
                            + lobStr2After + "</XMLSUMMARY>");
                    absoluteNameAfter = partialNameAfter + "SELECT" + "SUMMARY" + ".XML";
                    File f1 = new File(absoluteNameAfter);
                    if (f1 == null) {
                        String[] token = new String[2];
                        token[0] = absoluteNameAfter;
                        if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
                            FormatTraceLogger.logError(CLASS_NAME, METHOD_NAME,
                                    new StringBuilder("Failed to generate file with name ").append(
                                            absoluteNameAfter).toString());
                        throw new XMLFileGenerateException(null, new OSCMessage(
                                "16010601", token));
                    }
                    BufferedWriter wr1 = new BufferedWriter(new OutputStreamWriter(
                            new FileOutputStream(f1), "UTF8"));
                    try {
                        wr1.write(XMLUtil.clean(lobStr2After.toString()));
                        wr1.newLine();
                    } finally {
                        wr1.close();
                    }
                    f1 = null;
                }

                if (FormatConst.isTraceEnabled())
                    FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                            "Finish to generate Summary XML");

                flag = true;
                // ------------------ get data from Struct Table
                if (dbVersion >= 9) {
                    // Reads the query-block structure for both stages with the same bindings and
                    // version rule as the earlier queries. No ORDER BY is needed, because rows are
                    // stored by block number.
                    query = "SELECT QUERY_STAGE, QBLOCKNO,PARENT,TIMES,ROWCOUNT,ATOPEN,CONTEXT,"
                            + "ORDERNO,DOATOPEN_PARENT,QBLOCK_TYPE "
                            + "FROM " + "\"" + explainTableSchema + "\"" + ".DSN_STRUCT_TABLE "
                            + "WHERE QUERYNO= ?"
                            + " and EXPLAIN_TIME=? "
                            + " and GROUP_MEMBER=? ";
                } else if (dbVersion == 8 && dbMode < 5) {
                    query = "SELECT QUERY_STAGE, QBLOCKNO,PARENT,TIMES,ROWCOUNT,ATOPEN,CONTEXT,"
                            + "ORDERNO,DOATOPEN_PARENT,QBLOCK_TYPE "
                            + "FROM " + "\"" + explainTableSchema + "\"" + ".DSN_STRUCT_TABLE "
                            + "WHERE QUERYNO= ? and EXPLAIN_TIME=?";
                } else {
                    query = "SELECT QUERY_STAGE, QBLOCKNO,PARENT,TIMES,ROWCOUNT,ATOPEN,CONTEXT,"
                            + "ORDERNO,DOATOPEN_PARENT,QBLOCK_TYPE "
                            + "FROM " + "\"" + explainTableSchema + "\"" + ".DSN_STRUCT_TABLE "
                            + "WHERE QUERYNO= ? and EXPLAIN_TIME=?";
                }

                sqlExecutor.setSQLStatement(query);
                // Same bound parameters as the two earlier queries.
                rs = sqlExecutor.executeQueryPreparedStmt(paraTypes, parasQuery);

                if (FormatConst.isTraceEnabled())
                    FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                            "Begin to extract data from DSN_STRUCT_TABLE");

                // parsing structure information
                while (rs.next()) {
                    flag = false;
                    // Each structure row becomes a new SubqueryBasicImpl holding only the
                    // block-level data; the builders look these up later by block number.
                    Subquery qblock = (Subquery) FormatObjectFactory.generate(SubqueryBasicImpl.class
                            .getName());

                    String stage = rs.getString("QUERY_STAGE").trim();
                    int qblockNo = rs.getInt("QBLOCKNO");
                    int parent = rs.getInt("PARENT");
                    // getString returns null for SQL NULL, so a NULL CONTEXT or QBLOCK_TYPE fails
                    // at trim, and an empty ATOPEN fails at charAt(0). Either way the generic
                    // catch wraps the error.
                    String context = rs.getString("CONTEXT").trim();
                    String qblockType = rs.getString("QBLOCK_TYPE").trim();

                    ((SubqueryImpl) qblock).setQBNO(qblockNo);
                    ((SubqueryImpl) qblock).setParent(parent);
                    ((SubqueryImpl) qblock).setTimes(rs.getDouble("TIMES"));
                    ((SubqueryImpl) qblock).setRowcount(rs.getInt("ROWCOUNT"));
                    ((SubqueryImpl) qblock).setAtopen(rs.getString("ATOPEN").charAt(0));
                    ((SubqueryImpl) qblock).setContext(QBlockContext.getType(context.trim().replace(
                            '_', ' ')));
                    ((SubqueryImpl) qblock).setOrderno(rs.getInt("ORDERNO"));
                    ((SubqueryImpl) qblock).setDoatopen_parent(rs.getInt("DOATOPEN_PARENT"));

                    ((SubqueryImpl) qblock).setQbType(qblockType.trim());
                    // Any block type containing CTE maps to the CTE type whatever else it
                    // contains. Other types have underscores turned into spaces before the lookup,
                    // as CONTEXT does above.
                    if (((SubqueryImpl) qblock).getQbType().indexOf("CTE") > -1) {
                        ((SubqueryImpl) qblock).setQblock_type(QBlockType.getType("CTE"));
                    } else
                        ((SubqueryImpl) qblock).setQblock_type(QBlockType.getType(((SubqueryImpl) qblock)
                                .getQbType().replace('_', ' ')));

                    // Blocks are keyed by QBLOCKNO within their stage, so a second row with the
                    // same number in the same stage replaces the first.
                    if (stage.equals("BEFORE")) {
                        qbBeforeHash.put(new Integer(((SubqueryImpl) qblock).getQBNO()), qblock);
                    } else {
                        qbAfterHash.put(new Integer(((SubqueryImpl) qblock).getQBNO()), qblock);
                    }
                }

                rs.close();

                if (FormatConst.isTraceEnabled())
                    FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                            "Finish to extract data from DSN_STRUCT_TABLE");
                // ------------------ end of parsing structure information
                return;
            }

            // Reached when the AFTER stage has no first summary group, and reported the same way
            // as missing explain rows.
            String[] token = new String[2];
            token[0] = new StringBuilder().append(queryNo).toString();
            token[1] = timestamp.toString();
            if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
                FormatTraceLogger.logError(CLASS_NAME, METHOD_NAME,
                        "There is no explain result in database");
            throw new DataNotExistException(null, new OSCMessage(
                    "16010201", token));
        } catch (ConnectionFailException ce) {
            // Connection and SQL errors are logged with their own prefixes; all four catches
            // rethrow as a plain DSOEException that carries the cause.
            if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
                FormatTraceLogger.logException(ce, CLASS_NAME, METHOD_NAME,
                        new StringBuilder("Connect failed ").append(ce.getMessage()).toString());
            throw new DSOEException(ce, null);
        } catch (OSCSQLException se) {
            if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
                FormatTraceLogger.logException(se, CLASS_NAME, METHOD_NAME,
                        new StringBuilder("OSCSQLException ").append(se.getMessage()).toString());
            throw new DSOEException(se, null);
        } catch (SQLException se) {
            if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
                FormatTraceLogger.logException(se, CLASS_NAME, METHOD_NAME,
                        new StringBuilder("SQLException ").append(se.getMessage()).toString());
            throw new DSOEException(se, null);
        } catch (Exception e) {
            if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
                FormatTraceLogger.logException(e, CLASS_NAME, METHOD_NAME,
                        new StringBuilder("Exception ").append(e.getMessage()).toString());
            throw new DSOEException(e, null);
        } finally {
            // The executor is released on every exit path, including the normal return after the
            // structure read.
            SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
            if (FormatConst.isTraceEnabled())
                FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                        "Finished to generate temp XML files");
        }
    }

    // sleeps around reading the current time so that successive calls return different strings
    private synchronized String generateRandomString() throws Exception {
        // The lock on this Parser serializes calls. Each call sleeps 5 ms after reading the clock
        // and the next call sleeps 5 ms before reading it, so two reads on the same instance are
        // roughly 10 ms or more apart.
        Thread.sleep(5);
        String result = new StringBuilder().append(System.currentTimeMillis()).toString();
        Thread.sleep(5);
        return result;
    }

    // ===========================public void asyncProcess(Connection connection, SQL sql,
    // Properties parameters, Notifiable caller)=============

    public void asyncProcess(Connection connection, SQL sql, Properties parameters,
            Notifiable caller) throws DSOEException {
        // Asynchronous path: performs the same validation as process, attaches a STARTED
        // ParseInfoImpl carrying the explain keys to sql, then starts a ProcessorThread and
        // returns without waiting. Later failures reach the caller only through the Notifiable.
        final String METHOD_NAME = "public void asyncProcess(...)";
        if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
            FormatTraceLogger.logEntry(CLASS_NAME, METHOD_NAME,
                    new StringBuilder("Starts to asynchronously analyze SQL: ").append(
                            sql == null ? "" : sql.getText()).toString());
        if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
            FormatTraceLogger.logEntry(CLASS_NAME, METHOD_NAME,
                    new StringBuilder("Parser Properties: ").append(
                            parameters == null ? "null" : parameters).toString());


        // Same null checks and message tokens as in process, including the precedence of the
        // connection check.
        if (connection == null || sql == null) {
            if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
                FormatTraceLogger
                        .logError(CLASS_NAME, METHOD_NAME, "Illegal input for Parser.process()");

            String invalidInputPara = "";
            if (connection == null) {
                invalidInputPara = "Connection";
            } else if (sql == null) {
                invalidInputPara = " " + "SQL";
            }
            String[] token = { "Parser", invalidInputPara };
            OSCMessage mess = new OSCMessage("16010801", token);
            throw new InvalidConfigurationException(null, mess);
        }
        // The worker thread gets its own copy of the properties, or an empty set if none were
        // given, so later changes to the caller's object are not seen by the thread.
        final Properties clonedInitialProperties;
        if (parameters != null) {
            clonedInitialProperties = (Properties) parameters.clone();
        } else {
            clonedInitialProperties = new Properties();
        }

        // Here the ParseInfoImpl is attached before any work starts, so the caller can watch its
        // status and request cancellation through it.
        ParseInfoImpl parseInfo = (ParseInfoImpl) FormatObjectFactory
                .generate(ParseInfoImpl.class.getName());
        parseInfo.setStatus(SQLInfoStatus.STARTED);
        parseInfo.setBeginTime(new Timestamp(System.currentTimeMillis()));

        String sqlInfoType = ExplainInfo.class.getName();
        if (sql == null || sql.getInfo(sqlInfoType) == null
                || !(sql.getInfo(sqlInfoType) instanceof ExplainInfo)) {
            if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
                FormatTraceLogger.logError(CLASS_NAME, METHOD_NAME, "There is no ExplainInfo");
            throw new ExplainInfoNotFoundException(null, new OSCMessage(
                    "16010401"));
        }

        SQLInfo sqlInfo = sql.getInfo(sqlInfoType);
        ExplainInfo explainInfo = (ExplainInfo) sqlInfo;
        if (explainInfo.getStatus() != SQLInfoStatus.COMPLETED) {
            if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
                FormatTraceLogger.logError(CLASS_NAME, METHOD_NAME, "ExplainInfo is not complete");
            throw new ExplainInfoNotCompleteException(null, new OSCMessage(
                    "16010301"));
        }

        // Computed on the caller's thread while the ExplainInfo is at hand, then handed to the
        // worker through the parseInfo.
        HashMap etnoTabRefHash = getTableRefHashFromExplainInfo(explainInfo);
        Query query = explainInfo.getQuery();
        int queryNo = query.getQueryNo();
        String groupMember = query.getMemberName();
        if (FormatConst.isTraceEnabled())
            FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder("Queryno is ")
                    .append(queryNo).toString());
        Timestamp timestamp = query.getExplainTime();
        if (FormatConst.isTraceEnabled())
            FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder(
                    "Timestamp is ").append(timestamp).toString());


        // These fields are how the worker thread receives its inputs; run reads them back instead
        // of touching the ExplainInfo.
        parseInfo.setetnoTabRefHash(etnoTabRefHash);
        parseInfo.setExplainTime(timestamp);
        parseInfo.setQueryNo(queryNo);
        parseInfo.setGroupMember(groupMember);
        parseInfo.setBeginTimeOfExplainInfo(explainInfo.getBeginTime());
        parseInfo.setExplainTableSchema(explainInfo.getExplainTableSchema());

        // If sql refuses the info, no thread is started and the caller gets
        // AddParseInfoFailureException.
        if (!sql.addInfo(parseInfo)) {
            if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
                FormatTraceLogger.logError(CLASS_NAME, METHOD_NAME,
                        "Failed to add parseInfo to sql");
            throw new AddParseInfoFailureException(null, new OSCMessage(
                    "16010101"));
        }

        if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
            FormatTraceLogger.logInfo(CLASS_NAME, METHOD_NAME, "Runs the processor thread.");
        // A fresh flag buffer for this run, shared by the worker's buildComponent calls and its
        // rollback checks.
        StringBuffer disableAutoCommit = new StringBuffer("");
        // From here on, progress and results are reported only through caller and the parseInfo
        // status.
        new ProcessorThread(connection, sql, clonedInitialProperties, caller, parseInfo,
                disableAutoCommit).start();
        if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
            FormatTraceLogger.logInfo(CLASS_NAME, METHOD_NAME,
                    "The processor thread is started.");
    }

    /**
     * Worker for asyncProcess. It runs generateXMLFiles and builds both statements on its own
     * thread using the connection, SQL and parseInfo it was given. Between the steps it checks
     * whether the parseInfo is being cancelled.
     */
    class ProcessorThread extends Thread {
        /**
         * Own class name for log entries, hiding the outer CLASS_NAME inside this class.
         */
        private final String CLASS_NAME = ProcessorThread.class.getName();
        Connection connection;
        SQL sql;

        Notifiable caller;

        ParseInfoImpl parseInfo = null;
        StringBuffer disableAutoCommit = null;
        Properties clonedInitialProperties;
        private CommonParameters commonParameters;


        /**
         * Stores the references as given. The parseInfo is the one already attached to sql, so
         * status changes made by the thread are visible through sql.
         */
        public ProcessorThread(Connection connection, SQL sql, Properties clonedInitialProperties,
                Notifiable caller, ParseInfoImpl parseInfo, StringBuffer disableAutoCommit) {

            this.connection = connection;
            this.sql = sql;
            this.clonedInitialProperties = clonedInitialProperties;
            this.caller = caller;
            this.parseInfo = parseInfo;
            this.disableAutoCommit = disableAutoCommit;
        }

        /**
         * Returns true when the parseInfo reports a cancel request. In that case it sets
         * CANCELLED, sends a CANCELLED notification with the outer Parser as sender, and undoes
         * any work the builders left open. run returns as soon as this yields true.
         */
        private boolean handleCancelingAction() throws Exception {
            final String METHOD_NAME = "private boolean handleCancelingAction()";
            if (parseInfo.isCanceling()) {
                parseInfo.setStatus(SQLInfoStatus.CANCELLED);
                Notification notification = new Notification();
                notification.message = SQLInfoStatus.CANCELLED;
                notification.sender = Parser.this;
                if (caller != null) {
                    caller.notify(notification);
                }
                if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
                    FormatTraceLogger.logInfo(CLASS_NAME, METHOD_NAME, "The process was canceled.");
                // Same rule as on the completion path: a rollback and a return to auto-commit
                // happen only when a builder left "true" in the flag and the connection is not in
                // auto-commit mode.
                if (!connection.getAutoCommit() && disableAutoCommit.toString().equals("true")) {
                    connection.rollback();
                    connection.setAutoCommit(true);
                }
                return true;
            }
            return false;
        }

        /**
         * Performs the same steps as process but reports through the caller instead of throwing.
         * All exceptions and StackOverflowError set the parseInfo to FAILED and BAD and send a
         * FAILED notification that carries a DSOEException. Temp files are removed in every case,
         * including cancellation.
         */
        @Override
        public void run() {
            final String METHOD_NAME = "public void run()";
            if (FormatConst.isTraceEnabled())
                FormatTraceLogger
                        .traceEntry(
                                CLASS_NAME,
                                METHOD_NAME,
                                "Began to processes the SQL object, and generates the parseInfo in a seperate thread.");

            // store relative path to name of generated file
            StringBuffer fileNameBefore = new StringBuffer("");
            StringBuffer fileNameAfter = new StringBuffer("");
            try {

                // A cancel request made between asyncProcess returning and the thread starting
                // stops the work before any database access.
                if (handleCancelingAction()) {
                    return;
                }
                int queryNo;
                Timestamp timestamp;
                String group_member;
                String explainTableSchema;
                HashMap etnoTabRefHash;
                HashMap qbBeforeHash = new HashMap();
                HashMap qbAfterHash = new HashMap();
                StringBuffer xmlStringBefore = new StringBuffer("");
                StringBuffer xmlStringAfter = new StringBuffer("");
                {
                    // Inputs come from the parseInfo that asyncProcess filled, not from the
                    // ExplainInfo.
                    queryNo = parseInfo.getQueryNo();
                    timestamp = parseInfo.getExplainTime();
                    group_member = parseInfo.getGroupMember();
                    explainTableSchema = parseInfo.getExplainTableSchema();
                    etnoTabRefHash = parseInfo.getetnoTabRefHash();
                    // generate statement in parseInfo
                    generateXMLFiles(connection, queryNo, timestamp, group_member,
                            explainTableSchema, xmlStringBefore, xmlStringAfter,
                            clonedInitialProperties, qbBeforeHash, qbAfterHash, fileNameBefore,
                            fileNameAfter);
                }
                // Checked after file generation. Returning here still runs the finally block
                // below, so the temp files just written are removed.
                if (handleCancelingAction()) {
                    return;
                }
                if (FormatConst.isTraceEnabled())
                    FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder(
                            "Temp XML file ").append(fileNameBefore).append("is generated")
                            .toString());
                // create DOM tree
                Document document = XMLUtil
                        .TransXmlToDom(sql.getText(), fileNameBefore.toString());

                // Checked again after the BEFORE document is parsed and before the first statement
                // is built.
                if (handleCancelingAction()) {
                    return;
                }

                Node root = document.getFirstChild();

                // build the statement before transformation
                Statement stmt = null;
                Statement stmtAfter = null;


                // Same dispatch and arguments as the BEFORE stage in process, except that the
                // cloned properties are passed instead of the caller's Properties.
                if (UnsupportedStatementImpl.isUnsupportedStatement(root)) {
                    if (FormatConst.isTraceEnabled())
                        FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                "The statement being parsed is unsupported.");
                    stmt = (Statement) FormatObjectFactory
                            .generate(UnsupportedStatementImpl.class.getName());
                    ((StatementImpl) stmt).setXmlString(xmlStringBefore);
                    ((UnsupportedStatementImpl) stmt).buildComponent(sql, root, root, connection,
                            queryNo, timestamp, null, null, null, null, null, null, null,
                            etnoTabRefHash, "BEFORE", null, null, fileNameBefore.toString(),
                            xmlStringBefore, "UNSUPPORTED", clonedInitialProperties, null,
                            qbBeforeHash, null, 0, disableAutoCommit);

                } else if (root.getNodeName().equals("QUERY")) {
                    if (FormatConst.isTraceEnabled())
                        FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                "The statement being parsed is a Query");
                    stmt = (Statement) FormatObjectFactory.generate(FMQueryImpl.class.getName());
                    ((StatementImpl) stmt).setXmlString(xmlStringBefore);
                    ((FMQueryImpl) stmt).buildComponent(sql, root, root, connection, queryNo,
                            timestamp, null, null, null, null, null, null, null, etnoTabRefHash,
                            "BEFORE", null, null, fileNameBefore.toString(), xmlStringBefore,
                            "SELECT", clonedInitialProperties, null, qbBeforeHash, null, 0,
                            disableAutoCommit);
                } else if (root.getNodeName().equals("INSERT")) {
                    if (FormatConst.isTraceEnabled())
                        FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                "The statement being parsed is an Insert");
                    stmt = (Statement) FormatObjectFactory.generate(InsertImpl.class.getName());
                    ((StatementImpl) stmt).setXmlString(xmlStringBefore);
                    ((InsertImpl) stmt).buildComponent(sql, root, root, connection, queryNo,
                            timestamp, null, null, null, null, null, null, null, etnoTabRefHash,
                            "BEFORE", null, (Subquery) stmt, fileNameBefore.toString(),
                            xmlStringBefore, "INSERT", clonedInitialProperties, null,
                            qbBeforeHash, null, 0, disableAutoCommit);

                } else if (root.getNodeName().equals("UPDATE")) {

                    if (FormatConst.isTraceEnabled())
                        FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                "The statement being parsed is an Update");
                    stmt = (Statement) FormatObjectFactory.generate(UpdateImpl.class.getName());
                    ((StatementImpl) stmt).setXmlString(xmlStringBefore);
                    ((UpdateImpl) stmt).buildComponent(sql, root, root, connection, queryNo,
                            timestamp, null, null, null, null, null, null, null, etnoTabRefHash,
                            "BEFORE", null, (Subquery) stmt, fileNameBefore.toString(), xmlStringBefore,
                            "UPDATE", clonedInitialProperties, null, qbBeforeHash, null, 0,
                            disableAutoCommit);

                } else if (root.getNodeName().equals("DELETE")) {
                    if (FormatConst.isTraceEnabled())
                        FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                "The statement being parsed is a Delete");
                    stmt = (Statement) FormatObjectFactory.generate(DeleteImpl.class.getName());
                    ((StatementImpl) stmt).setXmlString(xmlStringBefore);
                    ((DeleteImpl) stmt).buildComponent(sql, root, root, connection, queryNo,
                            timestamp, null, null, null, null, null, null, null, etnoTabRefHash,
                            "BEFORE", null, (Subquery) stmt, fileNameBefore.toString(), xmlStringBefore,
                            "DELETE", clonedInitialProperties, null, qbBeforeHash, null, 0,
                            disableAutoCommit);
                } else if (root.getNodeName().equals("MERGE")) {
                    if (FormatConst.isTraceEnabled())
                        FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                "The statement being parsed is a Merge");
                    stmt = (Statement) FormatObjectFactory.generate(MergeImpl.class.getName());

                    ((StatementImpl) stmt).setXmlString(xmlStringBefore);
                    ((MergeImpl) stmt).buildComponent(sql, root, root, connection, queryNo,
                            timestamp, null, null, null, null, null, null, null, etnoTabRefHash,
                            "BEFORE", null, (Subquery) stmt, fileNameBefore.toString(), xmlStringBefore,
                            "MERGE", clonedInitialProperties, null, qbBeforeHash, null, 0,
                            disableAutoCommit);
                }

                // After the BEFORE statement is built. A cancel here also rolls back anything the
                // builder left open, through handleCancelingAction.
                if (handleCancelingAction()) {
                    return;
                }


                if (FormatConst.isTraceEnabled())
                    FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder(
                            "Temp XML file ").append(fileNameAfter).append("is generated")
                            .toString());
                // build the statement after transformation
                document = XMLUtil.TransXmlToDom(sql.getText(), fileNameAfter.toString());

                // After the AFTER document is parsed and before the AFTER statement is built.
                if (handleCancelingAction()) {
                    return;
                }

                root = document.getFirstChild();


                // Same dispatch as the AFTER stage in process: each statement is marked
                // transformed and uses the AFTER string and query-block map.
                if (UnsupportedStatementImpl.isUnsupportedStatement(root)) {
                    if (FormatConst.isTraceEnabled())
                        FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                "The statement being parsed is unsupported.");
                    stmtAfter = (Statement) FormatObjectFactory
                            .generate(UnsupportedStatementImpl.class.getName());
                    ((StatementImpl) stmtAfter).setTransformed(true);
                    ((StatementImpl) stmtAfter).setXmlString(xmlStringAfter);
                    ((UnsupportedStatementImpl) stmtAfter).buildComponent(sql, root, root,
                            connection, queryNo, timestamp, null, null, null, null, null, null,
                            null, etnoTabRefHash, "AFTER", null, null, fileNameAfter.toString(),
                            xmlStringAfter, "UNSUPPORTED", clonedInitialProperties, null,
                            qbAfterHash, null, 0, disableAutoCommit);
                } else if (root.getNodeName().equals("QUERY")) {
                    if (FormatConst.isTraceEnabled())
                        FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                "The statement being parsed is a Query");
                    stmtAfter = (Statement) FormatObjectFactory.generate(FMQueryImpl.class
                            .getName());
                    ((StatementImpl) stmtAfter).setTransformed(true);
                    ((StatementImpl) stmtAfter).setXmlString(xmlStringAfter);
                    ((FMQueryImpl) stmtAfter).buildComponent(sql, root, root, connection, queryNo,
                            timestamp, null, null, null, null, null, null, null, etnoTabRefHash,
                            "AFTER", null, null, fileNameAfter.toString(), xmlStringAfter,
                            "SELECT", clonedInitialProperties, null, qbAfterHash, null, 0,
                            disableAutoCommit);
                } else if (root.getNodeName().equals("INSERT")) {
                    if (FormatConst.isTraceEnabled())
                        FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                "The statement being parsed is an Insert");
                    stmtAfter = (Statement) FormatObjectFactory.generate(InsertImpl.class.getName());
                    ((StatementImpl) stmtAfter).setTransformed(true);
                    ((StatementImpl) stmtAfter).setXmlString(xmlStringAfter);
                    ((InsertImpl) stmtAfter).buildComponent(sql, root, root, connection, queryNo,
                            timestamp, null, null, null, null, null, null, null, etnoTabRefHash,
                            "AFTER", null, (Subquery) stmtAfter, fileNameAfter.toString(),
                            xmlStringAfter, "INSERT", clonedInitialProperties, null, qbAfterHash,
                            null, 0, disableAutoCommit);
                } else if (root.getNodeName().equals("UPDATE")) {
                    if (FormatConst.isTraceEnabled())
                        FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                "The statement being parsed is an Update");
                    stmtAfter = (Statement) FormatObjectFactory.generate(UpdateImpl.class.getName());
                    ((StatementImpl) stmtAfter).setTransformed(true);
                    ((StatementImpl) stmtAfter).setXmlString(xmlStringAfter);
                    ((UpdateImpl) stmtAfter).buildComponent(sql, root, root, connection, queryNo,
                            timestamp, null, null, null, null, null, null, null, etnoTabRefHash,
                            "AFTER", null, (Subquery) stmtAfter, fileNameAfter.toString(), xmlStringAfter,
                            "UPDATE", clonedInitialProperties, null, qbAfterHash, null, 0,
                            disableAutoCommit);
                } else if (root.getNodeName().equals("DELETE")) {
                    if (FormatConst.isTraceEnabled())
                        FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                "The statement being parsed is a Delete");
                    stmtAfter = (Statement) FormatObjectFactory.generate(DeleteImpl.class.getName());
                    ((StatementImpl) stmtAfter).setTransformed(true);
                    ((StatementImpl) stmtAfter).setXmlString(xmlStringAfter);
                    ((DeleteImpl) stmtAfter).buildComponent(sql, root, root, connection, queryNo,
                            timestamp, null, null, null, null, null, null, null, etnoTabRefHash,
                            "AFTER", null, (Subquery) stmtAfter, fileNameAfter.toString(), xmlStringAfter,
                            "DELETE", clonedInitialProperties, null, qbAfterHash, null, 0,
                            disableAutoCommit);
                } else if (root.getNodeName().equals("MERGE")) {
                    if (FormatConst.isTraceEnabled())
                        FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                "The statement being parsed is a Merge");
                    stmtAfter = (Statement) FormatObjectFactory.generate(MergeImpl.class.getName());
                    ((StatementImpl) stmtAfter).setTransformed(true);
                    ((StatementImpl) stmtAfter).setXmlString(xmlStringAfter);
                    ((MergeImpl) stmtAfter).buildComponent(sql, root, root, connection, queryNo,
                            timestamp, null, null, null, null, null, null, null, etnoTabRefHash,
                            "AFTER", null, (Subquery) stmtAfter, fileNameAfter.toString(), xmlStringAfter,
                            "MERGE", clonedInitialProperties, null, qbAfterHash, null, 0,
                            disableAutoCommit);
                }

                // move "ON" clause to "WHERE" clause

                new OnClauseToWhereClauseMover(stmtAfter).move();

                // stmtAfter has just had its ON clauses moved into WHERE clauses, a step that
                // process does not perform. It is stored before the last cancel check, so a
                // cancelled run still leaves the AFTER statement on the parseInfo.
                parseInfo.setStatement(false, stmtAfter);

                // Final cancel point. After it, the run is committed to completing and notifying
                // COMPLETED.
                if (handleCancelingAction()) {
                    return;
                }

                // Rolls back and restores auto-commit only when a builder flagged it and the
                // connection is not already in auto-commit mode.
                if (!connection.getAutoCommit() && disableAutoCommit.toString().equals("true")) {
                    connection.rollback();
                    connection.setAutoCommit(true);
                }

                // Both stages are stored again, so the BEFORE statement is only set on a run that
                // was not cancelled.
                parseInfo.setStatement(true, stmt);
                parseInfo.setStatement(false, stmtAfter);

                parseInfo.setStatus(SQLInfoStatus.COMPLETED);
                parseInfo.setHealthStatus(HealthStatus.GOOD);
                parseInfo.setEndTime(new Timestamp(System.currentTimeMillis()));

                if (FormatConst.isTraceEnabled())
                    FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                            "The parseInfo has been evaluated");
                // The caller is optional; with a null caller the outcome is visible only through
                // the parseInfo status.
                Notification notification = new Notification();
                notification.message = SQLInfoStatus.COMPLETED;
                notification.sender = Parser.this;
                if (caller != null) {
                    caller.notify(notification);
                }

            } catch (DSOEException er) {
                if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
                    FormatTraceLogger.logException(er, CLASS_NAME, METHOD_NAME, new StringBuilder(
                            "OSCException ").append(er.getMessages()).toString());
                // DSOEException is passed to the caller as it is, in the notification data;
                // nothing is rethrown and the thread ends after the finally block.
                parseInfo.setStatus(SQLInfoStatus.FAILED);
                parseInfo.setHealthStatus(HealthStatus.BAD);
                Notification notification = new Notification();
                notification.message = SQLInfoStatus.FAILED;
                notification.sender = Parser.this;
                notification.data = er;
                if (caller != null) {
                    caller.notify(notification);
                }
            } catch (Exception er) {
                if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
                    FormatTraceLogger.logException(er, CLASS_NAME, METHOD_NAME, new StringBuilder(
                            "Exception ").append(er.getMessage()).toString());
                parseInfo.setStatus(SQLInfoStatus.FAILED);
                parseInfo.setHealthStatus(HealthStatus.BAD);
                Notification notification = new Notification();
                notification.message = SQLInfoStatus.FAILED;
                notification.sender = Parser.this;
                // Other exceptions are wrapped, so the notification data is always a
                // DSOEException.
                notification.data = new DSOEException(er, null);

                if (caller != null) {
                    caller.notify(notification);
                }
            } catch (StackOverflowError er) {
                // StackOverflowError is handled like an exception: it is wrapped and reported as
                // FAILED instead of ending the thread unreported.
                if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
                    FormatTraceLogger.logException(er, CLASS_NAME, METHOD_NAME, new StringBuilder(
                            "Exception ").append(er.getMessage()).toString());
                parseInfo.setStatus(SQLInfoStatus.FAILED);
                parseInfo.setHealthStatus(HealthStatus.BAD);
                Notification notification = new Notification();
                notification.message = SQLInfoStatus.FAILED;
                notification.sender = Parser.this;
                notification.data = new DSOEException(er, null);

                if (caller != null) {
                    caller.notify(notification);
                }
            } finally {
                // remove temp XML files
                removeTempFiles(fileNameBefore.toString());
                // Runs on success, on failure and on every cancel return. An empty name from an
                // early failure is skipped by removeTempFiles.
                removeTempFiles(fileNameAfter.toString());
            }
            // This exit trace sits after the try block, so it is written on completion and failure
            // but not when run returns early on cancellation.
            if (FormatConst.isTraceEnabled())
                FormatTraceLogger
                        .traceExit(
                                CLASS_NAME,
                                METHOD_NAME,
                                "Finished to processes the SQL object, and generates the parseInfo in a seperate thread.");
        }
    }

}
