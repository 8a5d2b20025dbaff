/*
 * Builds the parsed model of one SQL statement from explain data that has already been collected,
 * and attaches the result to the SQL object as a parse info. process first requires a completed
 * ExplainInfo on the SQL. It then indexes every explain plan's table reference by table number and
 * query block number, and calls generateXMLFiles. The file named in fileNameBefore is parsed into
 * a DOM, and the name of the root element picks the statement implementation whose buildComponent
 * walks the tree. Temporary files are removed in every outcome, and failures are rethrown as
 * DSOEException.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.HealthStatus;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfo;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Plan;
import com.ibm.datatools.dsoe.explain.zos.Query;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.list.PlanIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Plans;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlocks;
import com.ibm.datatools.dsoe.parse.zos.Parser;
import com.ibm.datatools.dsoe.parse.zos.Statement;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.exception.AddParseInfoFailureException;
import com.ibm.datatools.dsoe.parse.zos.exception.ExplainInfoNotCompleteException;
import com.ibm.datatools.dsoe.parse.zos.exception.ExplainInfoNotFoundException;
import com.ibm.datatools.dsoe.parse.zos.util.FormatConst;
import com.ibm.datatools.dsoe.parse.zos.util.FormatTraceLogger;
import com.ibm.datatools.dsoe.parse.zos.util.XMLUtil;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Properties;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class ParserImpl extends Parser
{
	/**
	 * Class name passed to every trace and log call as the source identifier.
	 */
	protected static String CLASS_NAME = ParserImpl.class.getName();

	/**
	 * Synchronized, so calls on the same instance run one at a time. viewDefHash, iic,
	 * setPredicate and viewDegree are not read here and are passed unchanged to the statement's
	 * buildComponent.
	 */
	public synchronized void process(Connection jdbcConn, SQL sql, Properties prop,
			HashMap viewDefHash, IndexClass iic, HashSet setPredicate, int viewDegree) throws DSOEException
	{
		final String METHOD_NAME = "public void process(Connection, sql, parameters)";

		if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
			FormatTraceLogger.logEntry(CLASS_NAME, METHOD_NAME, "Starts to synchronously analyze SQL: "
					+ ((sql == null) ? "" : sql.getText()));

		// The parse info is created and marked STARTED before the explain checks, but it is only
		// attached to sql after a statement has been built.
		ParseInfoImpl p = (ParseInfoImpl) FormatObjectFactory.generate(ParseInfoImpl.class.getName());
		p.setStatus(SQLInfoStatus.STARTED);
		p.setBeginTime(new Timestamp(System.currentTimeMillis()));

		// get explain info
		String ss = ExplainInfo.class.getName();
		// Precondition: sql is non-null and carries an ExplainInfo registered under the
		// ExplainInfo class name; otherwise ExplainInfoNotFoundException is thrown before any
		// work.
		if (sql == null || sql.getInfo(ss) == null || !(sql.getInfo(ss) instanceof ExplainInfo))
		{
			if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
				FormatTraceLogger.logError(CLASS_NAME, METHOD_NAME, "Null ExplainInfo");

			throw new ExplainInfoNotFoundException(null, new OSCMessage("16010401"));
		}
		else
		{
			SQLInfo sqlInfo = sql.getInfo(ss);
			ExplainInfo ei = (ExplainInfo) sqlInfo;
			// Any explain status other than COMPLETED is rejected, so partial explain data is
			// never parsed.
			if (ei.getStatus() != SQLInfoStatus.COMPLETED)
			{
				if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
					FormatTraceLogger.logError(CLASS_NAME, METHOD_NAME, "ExplainInfo is not complete");

				throw new ExplainInfoNotCompleteException(null, new OSCMessage("16010301"));
			}
			else
			{
				// Maps an Integer table number to a HashMap from query block number to TableRef.
				// For example, table 3 planned in blocks 1 and 2 gives {3: {1: refA, 2: refB}}. A
				// second plan for the same table in the same block overwrites the first.
				HashMap etnoTabRefHash = new HashMap();
				// Before and after query-block maps given to generateXMLFiles; only qbBeforeHash
				// is later passed to buildComponent.
				HashMap qbBeforeHash = new HashMap();
				HashMap qbAfterHash = new HashMap();
				Query equery = ei.getQuery();
				QueryBlocks equeryBlocks = equery.getQueryBlocks();
				for (QueryBlockIterator equeryBlockIter = equeryBlocks.iterator(); equeryBlockIter
						.hasNext();)
				{
					QueryBlock equeryBlock = equeryBlockIter.next();

					Plans eplans = equeryBlock.getPlans();
					for (PlanIterator eplanIterator = eplans.iterator(); eplanIterator.hasNext();)
					{

						Plan eplan = (Plan) eplanIterator.next();
						TableRef etabRef = eplan.getTableRef();
						// Plans without a table reference add nothing to the index.
						if (etabRef != null)
						{
							int etno = etabRef.getTabNo();

							// Get-or-create of the inner map; the put below re-stores it, which
							// matters only when it was just created.
							HashMap tempHash = (HashMap) etnoTabRefHash.get(new Integer(etno));
							if (tempHash == null)
								tempHash = new HashMap();

							tempHash.put(new Integer(equeryBlock.getNo()), etabRef);

							etnoTabRefHash.put(new Integer(etno), tempHash);

						}
					}
				}

				Query query = ei.getQuery();

				int queryNo = query.getQueryNo();
				String groupMember = query.getMemberName();

				String explainTableSchema = ei.getExplainTableSchema();

				p.setBeginTimeOfExplainInfo(ei.getBeginTime());

				if (FormatConst.isTraceEnabled())
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Queryno is " + queryNo);

				Timestamp timestamp = query.getExplainTime();
				if (FormatConst.isTraceEnabled())
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Timestamp is "
							+ timestamp.toString());

				// Declared outside the try so the finally block can read whatever names were
				// written into them.
				StringBuffer fileNameBefore = new StringBuffer("");
				StringBuffer fileNameAfter = new StringBuffer("");

				try
				{
					StringBuffer xmlString = new StringBuffer("");
					StringBuffer xmlStringAfter = new StringBuffer("");
					// Shared buffer handed to buildComponent, letting nested builders pass a flag
					// back through it.
					StringBuffer disableAutoCommit = new StringBuffer("");
					this.generateXMLFiles(jdbcConn, queryNo, timestamp, groupMember,
							explainTableSchema, xmlString, xmlStringAfter, prop, qbBeforeHash,
							qbAfterHash, fileNameBefore, fileNameAfter);
					if (FormatConst.isTraceEnabled())
						FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Temp XML file "
								+ fileNameBefore + "is generated");

					// The DOM comes from the temporary file named in fileNameBefore, not from
					// xmlString.
					Document doc = XMLUtil.TransXmlToDom(sql.getText(), fileNameBefore.toString());

					// The root element's name selects the statement kind. If it matches none of
					// QUERY, INSERT, UPDATE, DELETE or MERGE, stmt stays null and null is stored
					// as the statement.
					Node root = doc.getFirstChild();

					Statement stmt = null;
					Statement stmtAfter = null;
					if (root.getNodeName().equals("QUERY"))
					{
						if (FormatConst.isTraceEnabled())
							FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									"The statement being parsed is a Query");

						// For a query, the subquery argument is null and the tag is SELECT. Only
						// this branch copies the parse info's begin time into the statement.
						stmt = (Statement) FormatObjectFactory.generate(FMQueryImpl.class.getName());
						((StatementImpl) stmt).setXmlString(xmlString);
						((FMQueryImpl) stmt).buildComponent(sql, root, root, jdbcConn, queryNo,
								timestamp, viewDefHash, null, null, null, null, null, null,
								etnoTabRefHash, "BEFORE", iic, null, fileNameBefore.toString(),
								xmlString, "SELECT", prop, null, qbBeforeHash, setPredicate,
								viewDegree, disableAutoCommit);
						((FMQueryImpl) stmt).setParseInfoTimestamp(p.getBeginTime());
					}
					else if (root.getNodeName().equals("INSERT"))
					{
						if (FormatConst.isTraceEnabled())
							FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									"The statement being parsed is an Insert");

						// For data-change statements, the statement itself is passed as the
						// enclosing Subquery, with its own tag name.
						stmt = (Statement) FormatObjectFactory
								.generate(InsertImpl.class.getName());
						((StatementImpl) stmt).setXmlString(xmlString);
						((InsertImpl) stmt).buildComponent(sql, root, root, jdbcConn, queryNo,
								timestamp, viewDefHash, null, null, null, null, null, null,
								etnoTabRefHash, "BEFORE", iic, (Subquery) stmt,
								fileNameBefore.toString(), xmlString, "INSERT", prop, null,
								qbBeforeHash, setPredicate, viewDegree, disableAutoCommit);
					}
					else if (root.getNodeName().equals("UPDATE"))
					{
						if (FormatConst.isTraceEnabled())
							FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									"The statement being parsed is an Update");

						stmt = (Statement) FormatObjectFactory
								.generate(UpdateImpl.class.getName());
						((StatementImpl) stmt).setXmlString(xmlString);
						((UpdateImpl) stmt).buildComponent(sql, root, root, jdbcConn, queryNo,
								timestamp, viewDefHash, null, null, null, null, null, null,
								etnoTabRefHash, "BEFORE", iic, (Subquery) stmt,
								fileNameBefore.toString(), xmlString, "UPDATE", prop, null,
								qbBeforeHash, setPredicate, viewDegree, disableAutoCommit);
					}
					else if (root.getNodeName().equals("DELETE"))
					{
						if (FormatConst.isTraceEnabled())
							FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									"The statement being parsed is a Delete");

						stmt = (Statement) FormatObjectFactory
								.generate(DeleteImpl.class.getName());
						((StatementImpl) stmt).setXmlString(xmlString);
						((DeleteImpl) stmt).buildComponent(sql, root, root, jdbcConn, queryNo,
								timestamp, viewDefHash, null, null, null, null, null, null,
								etnoTabRefHash, "BEFORE", iic, (Subquery) stmt,
								fileNameBefore.toString(), xmlString, "DELETE", prop, null,
								qbBeforeHash, setPredicate, viewDegree, disableAutoCommit);
					}
					else if (root.getNodeName().equals("MERGE"))
					{
						if (FormatConst.isTraceEnabled())
							FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									"The statement being parsed is a Merge");

						stmt = (Statement) FormatObjectFactory.generate(MergeImpl.class.getName());
						((StatementImpl) stmt).setXmlString(xmlString);
						((MergeImpl) stmt).buildComponent(sql, root, root, jdbcConn, queryNo,
								timestamp, viewDefHash, null, null, null, null, null, null,
								etnoTabRefHash, "BEFORE", iic, (Subquery) stmt,
								fileNameBefore.toString(), xmlString, "MERGE", prop, null,
								qbBeforeHash, setPredicate, viewDegree, disableAutoCommit);
					}

					// The true slot holds the statement built from the BEFORE stage. The false
					// slot receives stmtAfter, which this method leaves null.
					p.setStatement(true, stmt);
					p.setStatement(false, stmtAfter);
					p.setExplainTime(timestamp);
					p.setQueryNo(queryNo);
					p.setGroupMember(groupMember);
					p.setStatus(SQLInfoStatus.COMPLETED);
					p.setHealthStatus(HealthStatus.GOOD);
					p.setEndTime(new Timestamp(System.currentTimeMillis()));
					if (FormatConst.isTraceEnabled())
						FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"The parseInfo has been evaluated");

					// The temp files are removed in the finally block, on success and on failure.
					if (!sql.addInfo(p))
					{
						if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
							FormatTraceLogger.logError(CLASS_NAME, METHOD_NAME,
									"Failed to add parseInfo to sql");
						throw new AddParseInfoFailureException(null, new OSCMessage("16010101"));
					}
				}
				catch (DSOEException er)
				{
					if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
						FormatTraceLogger.logException(er, CLASS_NAME, METHOD_NAME, er.getMessages());
					throw er;
				}
				catch (Exception e)
				{
					// Any other exception is logged and wrapped in a DSOEException, so callers
					// only see the declared exception type.
					if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
						FormatTraceLogger.logException(e, CLASS_NAME, METHOD_NAME, e.getMessage());
					throw new DSOEException(e, null);
				}
				catch (StackOverflowError e)
				{
					if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
						FormatTraceLogger.logException(e, CLASS_NAME, METHOD_NAME, e.getMessage());
					throw new DSOEException(e, null);
				}
				finally
				{
					// Runs after success and after every rethrow, for both the before and after
					// file names.
					this.removeTempFiles(fileNameBefore.toString());
					this.removeTempFiles(fileNameAfter.toString());
				}

				if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
					FormatTraceLogger.logExit(CLASS_NAME, METHOD_NAME, "SQL: " + sql.getText()
							+ "has been analyzed");
				return;
			}
		}
	}
}
