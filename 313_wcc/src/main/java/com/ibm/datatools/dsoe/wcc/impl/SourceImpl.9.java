package com.ibm.datatools.dsoe.wcc.impl;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.admin.ExplainTableManager;
import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.input.Category;
import com.ibm.datatools.dsoe.common.input.CategoryElement;
import com.ibm.datatools.dsoe.common.input.CategoryManager;
import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.Filter;
import com.ibm.datatools.dsoe.common.input.FilterType;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLCollectionGenerator;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.common.input.exception.CategoryNotFoundException;
import com.ibm.datatools.dsoe.common.input.exception.FilterCreateFailException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.ConsolidateAccessPlan;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.EventType;
import com.ibm.datatools.dsoe.wcc.Source;
import com.ibm.datatools.dsoe.wcc.User;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotAvailableException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.memory.WorkloadGenerator;
import com.ibm.datatools.dsoe.wcc.util.AccessPlanManager;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A named source of a workload whose filter decides how statements are captured. The options are
 * the dynamic cache or packages and plans, a category, a file directory, or another workload.
 */
public class SourceImpl implements Source
{

	protected String name;

	protected Filter filter;

	protected WorkloadStatusType previousStatus = null;

	protected WorkloadImpl workload;

	protected int queryCount = 0;

	protected StaticSQLExecutor executor = null;

	protected DynamicSQLExecutor dynamicExecutor = null;

	protected int newStatement = 0;

	private String className = "com.ibm.db2zos.osc.dc.wcc.impl.SourceImpl";

	/**
	 * Capture SQL statements from this source
	 * 
	 * @param consolidateAccessPlan
	 * @param operStatus
	 *            To record the exception of the operation and status
	 * @param keepOldStmt
	 *            True, keep the old statements before capture new statements
	 * @return SQLCollection newly captured SQLs
	 * @throws DataAccessException
	 * @throws ResourceNotFoundException
	 * @throws InSufficientPrivilegeException
	 */
	public SQLCollection capture(ConsolidateAccessPlan consolidateAccessPlan,
			OperationStatusImpl operStatus, boolean keepOldStmt)
			throws DataAccessException, ResourceNotAvailableException,
			ResourceNotFoundException, InSufficientPrivilegeException
	{
		String methodName = "SQLCollection capture()";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(
					className,
					methodName,
					"starts to capture SQL from the source " + this.name);

		//set the default state of operation status as EventStatusType.RUNNING
		if (operStatus == null)
		{
			// With a local status object, the progress and cancel calls below need no null checks.
			// The caller cannot see the result.
			operStatus = new OperationStatusImpl(EventStatusType.RUNNING);
		}

		// The status is saved before it is changed to CAPTURING. Every finally block restores it
		// from previousStatus when at least one query exists.
		setPreviousStatus();

		// If the status cannot move to CAPTURING, the method throws before anything else happens.
		// No old statements are deleted, no event is written and operStatus is not updated.
		if (!setStatus(WorkloadStatusType.CAPTURING))
		{
			Object[] statusToken = { this.getStatus().toString() };
			ResourceNotAvailableException rnae = new ResourceNotAvailableException(
					null, new OSCMessage(
							"14010303",
							statusToken));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(
						rnae,
						className,
						methodName,
						"source " + this.name + " is " + statusToken[0]);
			throw rnae;
		}

		/************* set event ************/
		//start capturing from the source
		newStatement = 0;
		// Start and end times come from the database clock through the workload connection.
		Timestamp startTime = WCCConst.getCurrentTimestamp(this.workload
				.getConnection());

		// Clean the statement which contains old statements if any

		if (!keepOldStmt)
			deleteOldStatements();

		// This stays null when the filter type matches no branch, or when a CATEGORY filter has no
		// conditions.
		SQLCollection sqlCol = null;

		FilterType thisType = filter.getType();
		User currentUser = com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(this.workload
				.getConnection());

		// Each branch overwrites this value. It becomes ABEND on errors and CANCELLED when
		// operStatus reports a cancel.
		EventStatusType finalEventStatus = EventStatusType.FINISHED;

		// These flags stay false unless the filter is PLAN, PACKAGE or WORKLOAD and a
		// consolidation other than NONE is requested. The WORKLOAD branch passes them on to the
		// plan copy.
		boolean isV8 = false;
		boolean isV9formatWCC = false;//If wcc explain tables are v9 format and the code is v8, this value is true.
		HashMap isUserV9EPFormatMap = new HashMap();

		// only dynamic captures from filter PACKAGE, PLAN or WORKLOAD 
		// need these information.
		if (thisType == FilterType.PLAN || thisType == FilterType.PACKAGE
				|| thisType == FilterType.WORKLOAD)
		{
			if (consolidateAccessPlan != null
					&& consolidateAccessPlan != ConsolidateAccessPlan.NONE)
			{
				// The static executor must already be set when consolidation is requested for
				// these filter types.
				isV8 = WCCConst.isRealDB2V8(executor.getConnection());
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.infoLogTrace(className, methodName,
							"the database is version 8 " + isV8);
				if (isV8)
				{
					try
					{
						// A format value of 3 sets isV9formatWCC. If the format cannot be read,
						// the flag stays false and the capture goes on.
						isV9formatWCC = (ExplainTableManager.getFormatWithCache(
								executor.getConnection(), "DB2OSC") == 3) ? true
								: false;
						//If wcc explain tables are v9 format and the code is v8, this value is true
						if (isV9formatWCC)
							if (WCCConst.isLogEnabled()
									|| WCCConst.isTraceEnabled())
								WCCConst.infoLogTrace(className, methodName,
										"v8 code but v9 wcc explain tables");
					}
					catch (TableManagerException tme)
					{
						if (WCCConst.isLogEnabled()
								|| WCCConst.isTraceEnabled())
							WCCConst.exceptionLogTrace(tme, className,
									methodName,
									"fail to get the version of wcc explain tables");
					}
				}
			}
		}

		if (thisType == FilterType.CACHE || thisType == FilterType.PLAN
				|| thisType == FilterType.PACKAGE || thisType == FilterType.QMF
				|| thisType == FilterType.QMFHPO)
		{
			try
			{
				sqlCol = SQLCollectionGenerator.create(
						workload.getConnection(), filter);
				SQLIterator sqlItr = sqlCol.iterator();
				SQL sql = null;
				Timestamp sqlTp = null;
				String user = null;
				HashMap<String, ArrayList> batchData = new HashMap<String, ArrayList>();
				ArrayList<Integer> insts = new ArrayList<Integer>();
				int numberOfstmt = 0;
				boolean newQuery = false;
				while (sqlItr.hasNext())
				{
					sql = sqlItr.next();
					
					// store degree "ANY" as "A"
					String str = (String) sql.getAttr("DEGREE");
					// DEGREE is stored as "A" before consolidate(), so the consolidated statement
					// keeps the single-letter value.
					if(str!=null && str.equals("ANY")){
						sql.setAttr("DEGREE", "A");
					}
					
					if ((thisType == FilterType.QMF)
							|| (thisType == FilterType.QMFHPO))
					{
						// For QMF sources the qualifier is always the current user's name,
						// replacing any captured value.
						sql.setAttr("QUALIFIER", currentUser.getName());
					}
					// consolidate() returns true only for a statement that is new to this
					// workload. Statements already captured are skipped for the access plan copy
					// below.
					newQuery = consolidate(sql);
					
					// only dynamic captures from filter PACKAGE OR PLAN need these information
					if (thisType == FilterType.PACKAGE
							|| thisType == FilterType.PLAN)
					{
						String explain = (String) sql.getAttr("EXPLAIN");
						// If "EXPLAIN YES", need get access path immediately.
						if ("Y".equalsIgnoreCase(explain)
								&& ConsolidateAccessPlan.NONE != consolidateAccessPlan
								&& newQuery)
						{
							// These casts unbox the attributes. A missing QUERYNO or INSTID ends
							// in the generic Exception handler as a DataAccessException.
							int queryNo = (Integer) sql.getAttr("QUERYNO");
							int instId = (Integer) sql.getAttr("INSTID");
							String srcType = (String) sql.getAttr("SOURCE");
							if (srcType.equalsIgnoreCase(FilterType.PLAN.toString()) //compare srcType with a constant "PLAN"
									|| srcType.equalsIgnoreCase(FilterType.PACKAGE.toString()))
							{
								sqlTp = (Timestamp) sql.getAttr("BINDTIME");
								user = (String) sql.getAttr("OWNER");
							}
							//get the format of user's explain tables
							if (!isUserV9EPFormatMap.containsKey(user))
							{
								boolean isV9formatUser = (ExplainTableManager
										.getFormatWithCache(executor
												.getConnection(), user) == 3) ? true
										: false;
								isUserV9EPFormatMap.put(user, isV9formatUser);
								if (WCCConst.isLogEnabled()
										|| WCCConst.isTraceEnabled())
									WCCConst.infoLogTrace(className,
											methodName, user
													+ "'s explain tables are v9 format?:"
													+ isV9formatUser);
							}

							// batchData maps each owner to a flat list holding three entries per
							// statement, in the order instance id, query number, bind time. Two
							// statements for one owner give a list like [101, 5, ts1, 102, 7,
							// ts2]. The copy calls below depend on that order.
							ArrayList triples = batchData.get(user);
							if (triples == null)
							{
								triples = new ArrayList();
								batchData.put(user, triples);
							}
							triples.add(instId);
							triples.add(queryNo);
							triples.add(sqlTp);

							insts.add(instId);
						}
					}
					// The count includes the statement just processed before the cancel check.
					// Statements already batched are still copied after the loop breaks.
					numberOfstmt++;
					operStatus.setQueryCount(numberOfstmt);
					if (operStatus.isCancelled())
					{
						finalEventStatus = EventStatusType.CANCELLED;
						break;
					}
				}
				
				//Only dynamic capture uses this, so place it out of the sql iterator  
				if ((thisType == FilterType.PACKAGE || thisType == FilterType.PLAN)
						&& !batchData.isEmpty())
				{						
					// The access plans are copied from the DB2OSC qualifier first. When SQLID
					// switching is disabled, the current user's entry is removed before the second
					// copy, so only other owners are copied again under the current user's name.
					// That reduced map is then passed to getParseInfo().
					AccessPlanManager.copyAccessPlan(dynamicExecutor, batchData, isV8, isV9formatWCC, isUserV9EPFormatMap, "DB2OSC");
					if (!DSOEConstants.ENABLE_SWTICH_SQLID)
					{
						batchData.remove(currentUser.getName());
						AccessPlanManager.copyAccessPlan(dynamicExecutor,
								batchData, isV8, isV9formatWCC, isUserV9EPFormatMap, currentUser.getName());
						if (!DSOEConstants.ENABLE_SWTICH_SQLID)
						{
							getParseInfo(batchData);
						}
					}
					// Explain timestamps are updated for every instance collected in insts, and
					// only after the plans have been copied.
					updateExplainTimestamp(insts);
					consolidateAccessPlan(consolidateAccessPlan, null);
				}
				AccessPlanManager.cleanBatchData(batchData);
				sqlCol.close();
				// Cancellation is checked again after the batch copy, so a cancel that arrives
				// during the copy still ends as CANCELLED.
				if (operStatus.isCancelled())
				{
					finalEventStatus = EventStatusType.CANCELLED;
				}
				else
				{
					finalEventStatus = EventStatusType.FINISHED;
				}
			}
			catch (OSCSQLException oscSqlE)
			{
				finalEventStatus = EventStatusType.ABEND;
				// Here the SQL code is compared as the string "-551". The SQLException handlers
				// compare the integer error code instead. Both map to
				// InSufficientPrivilegeException.
				if (oscSqlE.getSqlCode().equals("-551"))
				{
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(
								oscSqlE,
								className,
								methodName,
								"failed to capture the source "
										+ this.name
										+ " because of the current user does not have the privilege to access catalog or explain tables");
					InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(
							oscSqlE, new OSCMessage(
									"14010102"));
					operStatus.addException(ispe);
					throw ispe;
				}
				else
				{
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(oscSqlE, className,
								methodName, "failed to capture the source "
										+ this.name + " because of JDBC error");
					DataAccessException dae = new DataAccessException(oscSqlE,
							new OSCMessage("14010102"));
					operStatus.addException(dae);
					throw dae;
				}
			}
			catch (ConnectionFailException cfe)
			{
				finalEventStatus = EventStatusType.ABEND;
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(cfe, className, methodName,
							"there is no database connection");
				DataAccessException dae = new DataAccessException(cfe,
						new OSCMessage("14010101"));
				operStatus.addException(dae);
				throw dae;
			}
			catch (StaticSQLExecutorException ssee)
			{
				finalEventStatus = EventStatusType.ABEND;
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(ssee, className, methodName,
							"fail to initialize a static sql executor.");
				DataAccessException dae = new DataAccessException(ssee,
						new OSCMessage(
								"14010113"));
				operStatus.addException(dae);
				throw dae;
			}
			catch (SQLException sqle)
			{
				finalEventStatus = EventStatusType.ABEND;
				// 551 means no enough privilege 
				if (sqle.getErrorCode() == -551)
				{
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(
								sqle,
								className,
								methodName,
								"failed to capture the source "
										+ this.name
										+ " because of the current user does not have the privilege to access catalog or explain tables");
					InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(
							sqle, new OSCMessage(
									"14010102"));
					operStatus.addException(ispe);
					throw ispe;
				}
				else
				{
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className,
								methodName, "failed to capture the source "
										+ this.name + " because of JDBC error");
					DataAccessException dae = new DataAccessException(sqle,
							new OSCMessage("14010102"));
					operStatus.addException(dae);
					throw dae;
				}
			}
			catch (TableManagerException tme)
			{
				finalEventStatus = EventStatusType.ABEND;
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.exceptionLogTrace(tme, className, methodName,
							"fail to get the version of uesr explain tables");
				DataAccessException dae = new DataAccessException(tme,
						new OSCMessage("14010102"));
				operStatus.addException(dae);
			}
			catch (Exception e)
			{
				finalEventStatus = EventStatusType.ABEND;
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(e, className, methodName,
							"failed to capture the source " + this.name
									+ " because of JDBC error");
				DataAccessException dae = new DataAccessException(e,
						new OSCMessage("14010102"));
				operStatus.addException(dae);
				throw dae;
			}
			finally
			{
				// This finally runs on success, on cancel and on every thrown error. If the source
				// still has no queries, its status falls back to DEFINED; otherwise the saved
				// status is restored. The local queryCount shadows the field of the same name.
				setInstanceCount();
				// PLAN, PACKAGE, CACHE, QMF and WORKLOAD captures set the explain status to false.
				// CATEGORY and FILEDIR captures set it to true.
				getWorkload().setExplainStatus(false);
				int queryCount = getQueryCount();
				// If no capture is successful, reset to DEFINED
				if (queryCount == 0)
				{
					setStatus(WorkloadStatusType.DEFINED);
				}
				// Else set to previous status, if no exception happens
				else
				{
					setStatus(previousStatus);
				}

				Timestamp endTime = WCCConst.getCurrentTimestamp(this.workload
						.getConnection());
				// New statements count
				setNewStatementNumber(endTime);

				getWorkload().addEvent(startTime, endTime, EventType.CAPTURE,
						"Capture the source " + this.name, finalEventStatus);
				// operStatus receives the final status even when an exception is propagating.
				operStatus.setStatus(finalEventStatus);
			}
		}
		else if (thisType == FilterType.CATEGORY)
		{
			// For CATEGORY filters, the last CATEGORY and QUALIFIER conditions in the list win.
			List condList = filter.getConditions();
			Iterator iterator = condList.iterator();
			Condition cond = null;
			String path = null;
			String qualifier = null;
			List sqlList = null;
			List sqlObjList = new ArrayList();

			while (iterator.hasNext())
			{
				cond = (Condition) iterator.next();

				if (cond.getLhs().compareTo("CATEGORY") == 0)
				{
					// get category path from condition
					path = cond.getRhs();
				}
				else if (cond.getLhs().compareTo("QUALIFIER") == 0)
				{
					// get qualifier from condition
					qualifier = cond.getRhs();
				}
			}
			// This only checks that the filter had conditions. The path can still be null when no
			// CATEGORY condition was given.
			if (cond != null)
			{
				try
				{
					Category cate = CategoryManager.loadCategory(path);

					sqlList = cate.listStatements();
					Iterator itr = sqlList.iterator();
					CategoryElement curElement = null;
					int numberOfstmt = 0;
					while (itr.hasNext())
					{
						curElement = (CategoryElement) itr.next();
						// get sql form Category, for example, select * from table1
						// initial attr
						HashMap sqlAttr = new HashMap();
						sqlAttr.put("SOURCE", "CATEGORY");
						// put qualifier 
						sqlAttr.put("QUALIFIER", qualifier);
						SQL sql = SQLManager.create(
								curElement.getStatementText(), sqlAttr);
						sqlObjList.add(sql);
						// The result of consolidate() is not used here. sqlObjList keeps every
						// statement, including ones already in the workload.
						consolidate(sql);
						numberOfstmt++;
						operStatus.setQueryCount(numberOfstmt);
						if (operStatus.isCancelled())
						{
							finalEventStatus = EventStatusType.CANCELLED;
							break;
						}
					}
					// The collection holds only the statements processed before a cancel.
					sqlCol = SQLCollectionGenerator.create(sqlObjList);
					
					if (operStatus.isCancelled())
					{
						finalEventStatus = EventStatusType.CANCELLED;
					}
					else
					{
						finalEventStatus = EventStatusType.FINISHED;
					}
				}
				catch (ConnectionFailException cfe)
				{
					finalEventStatus = EventStatusType.ABEND;
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(cfe, className, methodName,
								"there is no database connection");
					DataAccessException dae = new DataAccessException(cfe,
							new OSCMessage("14010101"));
					operStatus.addException(dae);
					throw dae;
				}
				catch (XMLParserFailException xmlE)
				{
					finalEventStatus = EventStatusType.ABEND;
					operStatus.addException(xmlE);
					sqlList = null;
				}
				catch (CategoryNotFoundException cateNotFoundE)
				{
					finalEventStatus = EventStatusType.ABEND;
					operStatus.addException(cateNotFoundE);
					sqlList = null;
				}
				catch (OSCSQLException oscSqlE)
				{
					finalEventStatus = EventStatusType.ABEND;
					if (oscSqlE.getSqlCode().equals("-551"))
					{
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(
									oscSqlE,
									className,
									methodName,
									"failed to capture the source "
											+ this.name
											+ " because of the current user does not have the privilege to access catalog or explain tables");
						InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(
								oscSqlE, new OSCMessage(
										"14010102"));
						operStatus.addException(ispe);
						throw ispe;
					}
					else
					{
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(oscSqlE, className,
									methodName, "failed to capture the source "
											+ this.name + " because of JDBC error");
						DataAccessException dae = new DataAccessException(oscSqlE,
								new OSCMessage("14010102"));
						operStatus.addException(dae);
						throw dae;
					}
				}
				catch (SQLException sqle)
				{
					finalEventStatus = EventStatusType.ABEND;
					// 551 means no enough privilege 
					if (sqle.getErrorCode() == -551)
					{
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(
									sqle,
									className,
									methodName,
									"failed to capture the source "
											+ this.name
											+ " because of the current user does not have the privilege to access catalog or explain tables");
						InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(
								sqle, new OSCMessage(
										"14010102"));
						operStatus.addException(ispe);
						throw ispe;
					}
					else
					{
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className,
									methodName, "failed to capture the source "
											+ this.name + " because of JDBC error");
						DataAccessException dae = new DataAccessException(sqle,
								new OSCMessage("14010102"));
						operStatus.addException(dae);
						throw dae;
					}
				}
				catch (Exception e)
				{
					finalEventStatus = EventStatusType.ABEND;
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(e, className, methodName,
								"failed to capture the source " + this.name
										+ " because of JDBC error");
					DataAccessException dae = new DataAccessException(e,
							new OSCMessage("14010102"));
					operStatus.addException(dae);
					throw dae;
				}
				finally
				{
					setInstanceCount();
					//This workload will be explained.
					getWorkload().setExplainStatus(true);
					int queryCount = getQueryCount();
					// If no capture is successful, reset to DEFINED
					if (queryCount == 0)
					{
						setStatus(WorkloadStatusType.DEFINED);
					}
					// Else set to previous status, if no exception happens
					else
					{
						setStatus(previousStatus);
					}

					Timestamp endTime = WCCConst.getCurrentTimestamp(this.workload
							.getConnection());
					// New statements count
					setNewStatementNumber(endTime);

					getWorkload().addEvent(startTime, endTime, EventType.CAPTURE,
							"Captured the source.", finalEventStatus);
					operStatus.setStatus(finalEventStatus);
				}
			}
		}
		else if (thisType == FilterType.FILEDIR)
		{
			try
			{
				List condList = filter.getConditions();
				Iterator iterator = condList.iterator();
				Condition cond = null;
				String path = null;
				String qualifier = null;
				String charset = null;
				while (iterator.hasNext())
				{
					cond = (Condition) iterator.next();

					// The last PATH, QUALIFIER and CHARSET conditions win. An absent charset is
					// passed to getSQLFromFile() as null.
					if (cond.getLhs().compareTo("PATH") == 0)
					{
						// get path from condition. for example, 'c:\abc'
						path = cond.getRhs();
					}
					else if (cond.getLhs().compareTo("QUALIFIER") == 0)
					{
						qualifier = cond.getRhs();
					}
					else if (cond.getLhs().compareTo("CHARSET") == 0)
					{
						charset = cond.getRhs();
					}
				}
				List sqlList = getSQLFromFile(path, charset);
				List sqlObjList = new ArrayList();
				Iterator itr = sqlList.iterator();
				String curSql = "";
				int numberOfstmt = 0;
				while (itr.hasNext())
				{
					curSql = (String) itr.next();
					//initial attr
					HashMap sqlAttr = new HashMap();
					sqlAttr.put("SOURCE", "FILEDIR");
					//put qualifier
					sqlAttr.put("QUALIFIER", qualifier);
					SQL sql = SQLManager.create(curSql, sqlAttr);
					sqlObjList.add(sql);
					consolidate(sql);
					numberOfstmt++;
					operStatus.setQueryCount(numberOfstmt);
					if (operStatus.isCancelled())
					{
						finalEventStatus = EventStatusType.CANCELLED;
						break;
					}
				}
				sqlCol = SQLCollectionGenerator.create(sqlObjList);
				if (operStatus.isCancelled())
				{
					finalEventStatus = EventStatusType.CANCELLED;
				}
				else
				{
					finalEventStatus = EventStatusType.FINISHED;
				}
			}
			catch (ResourceNotFoundException rnfe)
			{
				finalEventStatus = EventStatusType.ABEND;
				operStatus.addException(rnfe);
				throw rnfe;
			}
			catch (ConnectionFailException cfe)
			{
				finalEventStatus = EventStatusType.ABEND;
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(cfe, className, methodName,
							"there is no database connection");
				DataAccessException dae = new DataAccessException(cfe,
						new OSCMessage("14010101"));
				operStatus.addException(dae);
				throw dae;
			}
			catch (OSCSQLException oscSqlE)
			{
				finalEventStatus = EventStatusType.ABEND;
				if (oscSqlE.getSqlCode().equals("-551"))
				{
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(
								oscSqlE,
								className,
								methodName,
								"failed to capture the source "
										+ this.name
										+ " because of the current user does not have the privilege to access catalog or explain tables");
					InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(
							oscSqlE, new OSCMessage(
									"14010102"));
					operStatus.addException(ispe);
					throw ispe;
				}
				else
				{
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(oscSqlE, className,
								methodName, "failed to capture the source "
										+ this.name + " because of JDBC error");
					DataAccessException dae = new DataAccessException(oscSqlE,
							new OSCMessage("14010102"));
					operStatus.addException(dae);
					throw dae;
				}
			}
			catch (SQLException sqle)
			{
				finalEventStatus = EventStatusType.ABEND;
				// 551 means no enough privilege 
				if (sqle.getErrorCode() == -551)
				{
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(
								sqle,
								className,
								methodName,
								"failed to capture the source "
										+ this.name
										+ " because of the current user does not have the privilege to access catalog or explain tables");
					InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(
							sqle, new OSCMessage(
									"14010102"));
					operStatus.addException(ispe);
					throw ispe;
				}
				else
				{
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className,
								methodName, "failed to capture the source "
										+ this.name + " because of JDBC error");
					DataAccessException dae = new DataAccessException(sqle,
							new OSCMessage("14010102"));
					operStatus.addException(dae);
					throw dae;
				}
			}
			catch (Exception e)
			{
				finalEventStatus = EventStatusType.ABEND;
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(e, className, methodName,
							"failed to capture the source " + this.name
									+ " because of JDBC error");
				DataAccessException dae = new DataAccessException(e,
						new OSCMessage("14010102"));
				operStatus.addException(dae);
				throw dae;
			}
			finally
			{
				setInstanceCount();
				//This workload will be explained.
				getWorkload().setExplainStatus(true);
				int queryCount = getQueryCount();
				// If no capture is successful, reset to DEFINED
				if (queryCount == 0)
				{
					setStatus(WorkloadStatusType.DEFINED);
				}
				// Else set to previous status, if no exception happens
				else
				{
					setStatus(previousStatus);
				}

				Timestamp endTime = WCCConst.getCurrentTimestamp(this.workload
						.getConnection());
				// New statements count
				setNewStatementNumber(endTime);

				getWorkload().addEvent(
						startTime,
						endTime,
						EventType.CAPTURE,
						"Captured the source " + this.name,
						finalEventStatus);
				operStatus.setStatus(finalEventStatus);
			}
		}
		else if (thisType == FilterType.WORKLOAD)
		{
			//Get filter conditions, and the NAME is the copied workload name 
			List condList = filter.getConditions();
			Iterator condItr = condList.iterator();
			Condition curCond = null;
			// wldName stays empty when no NAME condition exists. The loop stops at the first NAME
			// condition it finds.
			String wldName = "";
			List gotSqlList = new ArrayList();

			while (condItr.hasNext())
			{
				curCond = (Condition) condItr.next();
				if (curCond.getLhs().equalsIgnoreCase("NAME"))
				{
					wldName = curCond.getRhs();
					break;
				}
			}

			Connection newCon = null;
			// The NAME condition is removed so that only the remaining conditions filter the
			// copied workload's statements.
			condList.remove(curCond);
			try
			{
				//Create the copied workload
				WorkloadImpl wld = (WorkloadImpl) WorkloadGenerator.generate(
						workload.getConnection(), wldName, true);

				SQLCollection gotSqlCol;
				// A separate cloned connection reads the copied workload. The finally block
				// releases it before the status bookkeeping.
				newCon = ConnectionFactory
						.cloneConnection(workload.getConnection());
				// With no conditions left, every statement of the copied workload is read.
				if (condList.isEmpty())
				{
					gotSqlCol = wld.getStatements(newCon);
				}
				else
				{
					//Get sql collection from the copied workload by filters
					gotSqlCol = wld.getStatements(newCon, condList, null, 0);
				}

				//Capture the gotSqlCol into this workload
				SQLIterator sqlItr = gotSqlCol.iterator();
				SQL curSql = null;
				int numberOfstmt = 0;

				Map instIDMap = new HashMap();
				while (sqlItr.hasNext())
				{
					curSql = (SQL) sqlItr.next();
					// skip statements that could not be read
					if (curSql == null)
					{
						continue;
					}
					// INSTID is read before and after consolidate() because consolidate() can give
					// the statement this workload's instance id. For example, old id 42 becoming 7
					// adds {42=7} to instIDMap. Equal ids are not mapped, but their access plan is
					// still copied.
					int oldInstId = (Integer) curSql
							.getAttr("INSTID");
					consolidate(curSql);
					//Get capture instance by the captured unique SQL
					int instId = (Integer) curSql
							.getAttr("INSTID");
					if (oldInstId != instId)
					{
						instIDMap.put(oldInstId, instId);
					}
					AccessPlanManager
							.copyAccessPlanForCaptureSQLsFromWorkload(oldInstId,
									instId, isV8, dynamicExecutor, isV9formatWCC);
					// An explain timestamp is carried over only when the copied statement has one.
					if (curSql.getAttr("LAST_EXPLAIN_TS") != null)
					{
						updateExplainTimestamp(
								instId,
								(Timestamp) curSql
										.getAttr("LAST_EXPLAIN_TS"));
					}

					gotSqlList.add(curSql);
					numberOfstmt++;
					operStatus.setQueryCount(numberOfstmt);
					if (operStatus.isCancelled())
					{
						finalEventStatus = EventStatusType.CANCELLED;
						break;
					}
				}
				// Explain info is copied once, after the loop, using the old-to-new instance id
				// map. The map is then cleared.
				AccessPlanManager
						.copyExplainInfoForCaptureSQLsFromWorkload(newCon,
								instIDMap);
				instIDMap.clear();

				//Consolidate AccessPath into capture tables
				consolidateAccessPlan(consolidateAccessPlan, null);

				if (operStatus.isCancelled())
				{
					finalEventStatus = EventStatusType.CANCELLED;
				}
				else
				{
					finalEventStatus = EventStatusType.FINISHED;
				}
			}
			catch (FilterCreateFailException fe)
			{
				finalEventStatus = EventStatusType.ABEND;
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.exceptionLogTrace(fe, className, methodName,
							"Failed to create the wccFilter.");
				operStatus.addException(fe);
			}
			catch (ResourceNotFoundException rnfe)
			{
				finalEventStatus = EventStatusType.ABEND;
				operStatus.addException(rnfe);
				throw rnfe;
			}
			catch (ConnectionFailException cfe)
			{
				finalEventStatus = EventStatusType.ABEND;
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(cfe, className, methodName,
							"there is no database connection");
				DataAccessException dae = new DataAccessException(cfe,
						new OSCMessage("14010101"));
				operStatus.addException(dae);
				throw dae;
			}
			catch (OSCSQLException oscSqlE)
			{
				finalEventStatus = EventStatusType.ABEND;
				if (oscSqlE.getSqlCode().equals("-551"))
				{
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(
								oscSqlE,
								className,
								methodName,
								"failed to capture the source "
										+ this.name
										+ " because of the current user does not have the privilege to access catalog or explain tables");
					InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(
							oscSqlE, new OSCMessage(
									"14010102"));
					operStatus.addException(ispe);
					throw ispe;
				}
				else
				{
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(oscSqlE, className,
								methodName, "failed to capture the source "
										+ this.name + " because of JDBC error");
					DataAccessException dae = new DataAccessException(oscSqlE,
							new OSCMessage("14010102"));
					operStatus.addException(dae);
					throw dae;
				}
			}
			catch (SQLException sqle)
			{
				finalEventStatus = EventStatusType.ABEND;
				// 551 means no enough privilege 
				if (sqle.getErrorCode() == -551)
				{
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(
								sqle,
								className,
								methodName,
								"failed to capture the source "
										+ this.name
										+ " because of the current user does not have the privilege to access catalog or explain tables");
					InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(
							sqle, new OSCMessage(
									"14010102"));
					operStatus.addException(ispe);
					throw ispe;
				}
				else
				{
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className,
								methodName, "failed to capture the source "
										+ this.name + " because of JDBC error");
					DataAccessException dae = new DataAccessException(sqle,
							new OSCMessage("14010102"));
					operStatus.addException(dae);
					throw dae;
				}
			}

			catch (Exception e)
			{
				finalEventStatus = EventStatusType.ABEND;
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(e, className, methodName,
							"failed to capture the source " + this.name
									+ " because of JDBC error");
				DataAccessException dae = new DataAccessException(e,
						new OSCMessage("14010102"));
				operStatus.addException(dae);
				throw dae;
			}

			finally
			{
				if (newCon != null)
				{
					ConnectionFactory.releaseConnection(newCon);
				}
				setInstanceCount();
				getWorkload().setExplainStatus(false);
				int queryCount = getQueryCount();
				// If no capture is successful, reset to DEFINED
				if (queryCount == 0)
				{
					setStatus(WorkloadStatusType.DEFINED);
				}
				// Else set to previous status, if no exception happens
				else
				{
					setStatus(previousStatus);
				}

				Timestamp endTime = WCCConst.getCurrentTimestamp(this.workload
						.getConnection());
				// New statements count
				setNewStatementNumber(endTime);

				getWorkload().addEvent(startTime, endTime, EventType.CAPTURE,
						"Captured the source.", finalEventStatus);
				operStatus.setStatus(finalEventStatus);
			}
			// This is outside the try, so it runs only when no exception propagated. After a
			// cancel or a recorded failure it holds the statements consolidated up to that point.
			sqlCol = SQLCollectionGenerator.create(gotSqlList);
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to capture source: " + this.name);

		// The result is null for unmatched filter types, and for CATEGORY failures that are
		// recorded rather than thrown.
		return sqlCol;
	}

}
