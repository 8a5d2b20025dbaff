/*
 * Runs a tuning job on z/OS from a Properties bag. The public tuneWorkload(Properties) either
 * captures statements into a new workload or loads an existing one for a retune, then hands it to
 * tuneWorkload(Connection, Workload, Properties). The source for a new workload is an uploaded SQL
 * file, or a cache source when only a staging-table schema is given. That second method builds a
 * chain of JobChainNode handlers: explain, then optional statistics and index advisors, a report
 * node and a closing node, run on the calling thread or a new one. The job name is kept in the
 * inherited workloadIdentifier field and registered with TuningJobStatusManager, and
 * isWorkloadTunningCanceled is polled between steps, calling deleteWorkload once a workload may
 * exist.
 */
package com.ibm.datatools.dsoe.serv.ots.zos;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.input.CaptureSQLFromFile;
import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.util.StringUtils;
import com.ibm.datatools.dsoe.serv.AbstractOQWTService;
import com.ibm.datatools.dsoe.serv.EmbedTuningAdvisor;
import com.ibm.datatools.dsoe.serv.JobChainNode;
import com.ibm.datatools.dsoe.serv.SilentJobHandler;
import com.ibm.datatools.dsoe.serv.TuningJobStatusManager;
import com.ibm.datatools.dsoe.serv.exception.TuningJobCancelledException;
import com.ibm.datatools.dsoe.serv.zos.OQWTServiceZOS;
import com.ibm.datatools.dsoe.wcc.ConsolidateAccessPlan;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.ExplainStatusType;
import com.ibm.datatools.dsoe.wcc.ExplainType;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.WorkloadGranularityType;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.IllegalTaskScheduleException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.task.TaskImpl;
import com.ibm.datatools.dsoe.wcc.util.Queries2WorkloadSourceDef;
import com.ibm.datatools.dsoe.wia.WorkloadIndexAdvisor;
import com.ibm.datatools.dsoe.wsa.WorkloadStatisticsAdvisor;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

public class OQWTServiceZOS4OTS extends OQWTServiceZOS
{
	/**
	 * Class name passed to the entry, exit and trace calls; the exception traces use the inherited
	 * CLASS_NAME instead.
	 */
	static final String		className															= OQWTServiceZOS4OTS.class.getName();
		
	/**
	 * Builds and imports the workload for a new, non-retune job and returns it, or returns null
	 * when neither SQLFILENAME nor STAGINGTABLESCHEMA is non-empty. Statements read from the file
	 * go into the inherited sqls field, which is replaced on each call. Every exception raised
	 * inside, including the TuningJobCancelledException from the cancellation checks, reaches the
	 * caller wrapped in a DSOEException.
	 */
	private Workload captureAndSaveToWorkload(final Connection conn, String workload_job_name, String jobDesc, Properties parameters) throws DSOEException 
	{
		final String METHOD_NAME = "com.ibm.datatools.dsoe.serv.ots.zos.OQWTServiceZos4OTS.captureAndSaveToWorkload()";
		if(Tracer.isEnabled())
 	       Tracer.entry(35, className, METHOD_NAME, "");
		Workload wl = null;
		try 
		{
			if(isWorkloadTunningCanceled()){
				throw new TuningJobCancelledException(null);
			}

			String sqlFileName = parameters.getProperty("SQLFILENAME") ;
			String stmtDelimiter = parameters.getProperty("STMT_DELIMITER") ;
			String fileSrcSqlSchema = parameters.getProperty("DefaultSchema") ;
			String stagingTableSchema = parameters.getProperty("STAGINGTABLESCHEMA") ;
			
			// Capture SQLs
			final int MAX_SQL_FRAGMENT_LEN = 100;
			sqls = new ArrayList<SQL>();
			boolean isFileSource = false;
			// A non-empty file name takes priority: the staging-table schema is then ignored, and
			// the workload source becomes FILE rather than CACHE.
			if(sqlFileName != null && sqlFileName.length() > 0)
			{
				isFileSource = true;
				List<Object> rows = CaptureSQLFromFile.collectSql(sqlFileName, stmtDelimiter, MAX_SQL_FRAGMENT_LEN, fileSrcSqlSchema);
				if(rows != null && !rows.isEmpty())
				{
					// Each row that is a Map is read for its statement text, default schema and
					// explain status; rows of any other type, and rows with null or empty text,
					// are skipped.
					for (Iterator iter = rows.iterator(); iter.hasNext(); )
					{
						Object aRowObj = iter.next();
						if(aRowObj instanceof Map) 
						{
							Map<String, Object> aRow = (Map<String, Object>)aRowObj;
							String sqlText = (String)aRow.get("FullStatementText"); 
							String defaultSchema = (String)aRow.get("DefaultSchema"); 
							String explainStatus = (String)aRow.get("ExplainStatus"); 
							
							if(sqlText != null && sqlText.length() > 0)
							{
								HashMap<String, Object> sqlAttr = new HashMap<String, Object>();
								// The one default schema is stored under QUALIFIER, DEFAULT_SCHEMA
								// and SCHEMA; when it is null, none of the three keys is set.
								if(defaultSchema != null)
								{
									sqlAttr.put("QUALIFIER", defaultSchema);
									sqlAttr.put("DEFAULT_SCHEMA", defaultSchema);
									sqlAttr.put("SCHEMA", defaultSchema);
								}								
								
								// Only the exact string "Yes" marks the statement as fully
								// explained; "yes", null or any other value stores Integer 0, so
								// the two cases put different types in the map.
								sqlAttr.put("EXPLAINED", explainStatus != null && explainStatus.equals("Yes")? ExplainStatusType.FULL : Integer.valueOf(0) );
								SQL sqlObj = SQLManager.create(sqlText, sqlAttr);
								sqls.add(sqlObj);
							}
						}
					}
				}
			}
			else if(stagingTableSchema == null || stagingTableSchema.length() <= 0)
			{
				// Reached only when there is no file and no staging-table schema; with a schema,
				// the code goes on with an empty sqls list and a CACHE source.
				if(Tracer.isEnabled())
					Tracer.trace(1, className, METHOD_NAME, "Failed to capture workload SQL statements. There is no uploaded file or staging table schema provided.");				
				return null;
			}
			if(isWorkloadTunningCanceled()){
				throw new TuningJobCancelledException(null);
			}
			
			String filterName = null;
			List<Condition> conds = new ArrayList<Condition>();
			// Filter conditions are added only for a file source; a CACHE source gets an empty
			// list and a null filter name.
			if(isFileSource)
			{
				conds.add(new Condition("QUALIFIER", "=", fileSrcSqlSchema));
				conds.add(new Condition("CHARSET", "=", "UTF-8"));
				conds.add(new Condition("PATH", "=", sqlFileName));
			}
				
			Queries2WorkloadSourceDef sourceDefs = new Queries2WorkloadSourceDef((isFileSource ? Queries2WorkloadSourceDef.SourceType.FILE : Queries2WorkloadSourceDef.SourceType.CACHE), conds, sqls, filterName);
			List<Queries2WorkloadSourceDef> sourceDefsList = new ArrayList<Queries2WorkloadSourceDef>();
			sourceDefsList.add(sourceDefs);
			
			Properties workloadAttrs = new Properties();
			workloadAttrs.setProperty("description", (jobDesc != null? jobDesc : ""));
			// Explain data is collected from the source only in the CACHE case; file statements
			// already carry their own EXPLAINED attribute.
			workloadAttrs.setProperty("collectExplain", (isFileSource ? "false":"true"));
			
			if(isWorkloadTunningCanceled()){
				throw new TuningJobCancelledException(null);
			}
						
			// saveAsWorkload writes the source definitions and returns a path, which
			// importWorkload then loads under the job identifier with DEF_STMTS granularity; from
			// here on a cancellation also calls deleteWorkload.
			String pathToWorkloadFile = WorkloadControlCenterFacade.saveAsWorkload(conn, sourceDefsList,	workloadAttrs);

			if(isWorkloadTunningCanceled()){
				deleteWorkload(conn); 
				throw new TuningJobCancelledException(null);
			}
			
			wl = WorkloadControlCenterFacade.importWorkload(conn, getWorkloadIdentifier(), pathToWorkloadFile, WorkloadGranularityType.DEF_STMTS);
			
			if(isWorkloadTunningCanceled()){
				deleteWorkload(conn);
				throw new TuningJobCancelledException(null);
			}
		} catch (Exception e) 
		{	
			// The stack trace is printed whether or not tracing is on, before the trace calls and
			// the rethrow.
			e.printStackTrace();
		  if(Tracer.isEnabled()){
			  Tracer.exception(17, CLASS_NAME, METHOD_NAME, e);
			  Tracer.trace(17, CLASS_NAME, METHOD_NAME, "Failed to captureAndSaveToWorkload");
		  }
		  throw new DSOEException(e);
		} finally{
			if(Tracer.isEnabled())
        		Tracer.exit(35, className, METHOD_NAME, "");
		}
		
		return wl;
	}

	/**
	 * Builds and starts the tuning chain for an existing workload and returns the same parameters
	 * object with WORKLOAD_IDENTIFIER added, plus explain task details when available. It returns
	 * the parameters untouched, with no task created, when TUNING_ACTIVITIES is absent or
	 * getInvokeComponent yields an empty list.
	 */
	public Properties tuneWorkload(final Connection conn, final Workload workload,
			Properties parameters)
			throws DataAccessException, ResourceNotFoundException, IllegalTaskScheduleException,
			InSufficientPrivilegeException, DSOEException
	{

		if (Tracer.isEnabled())
			Tracer.entry(35, className,
					"public Properties tuneWorkload(final Connection conn, final Workload workload,Properties parameters)",
					"");

		if(isWorkloadTunningCanceled()){
			deleteWorkload(conn);
			throw new TuningJobCancelledException(null);
		}
		
		if (parameters.getProperty("TUNING_ACTIVITIES") == null)
			return parameters;
		
		// Sets a static flag shared by the whole process, not only by this job, before any task is
		// created.
		DSOEConstants.RUN_IN_WEB_SERVER = true;

		List componentList = getInvokeComponent(parameters);

		if (componentList.isEmpty())
			return parameters;

		// This umbrella analyze task is marked RUNNING here, and only the closing node at the end
		// of the chain marks it FINISHED and sets its end time.
		Task embTask = WorkloadControlCenterFacade.createAnalyzeTask(conn, workload.getName(), null,
				new EmbedTuningAdvisor(), new Properties());
		
		((TaskImpl) embTask).setStatus(EventStatusType.RUNNING, true);
		((TaskImpl) embTask).updateActualStartTime();

		JobChainNode lastJobHandler = null;

		// explain
		Task explainTask = WorkloadControlCenterFacade.createExplainTask(conn, workload.getName(),
				ExplainType.EXPLAIN_ALL, null, null, ConsolidateAccessPlan.NONE,
				new Properties());

		SilentJobHandler explainJobHandler = new SilentJobHandler(explainTask, conn, this, false);
		
		// curJobHandler always points at the chain's tail, so each setNextJob appends after the
		// node added last.
		JobChainNode curJobHandler = explainJobHandler;
		
		boolean isSync = false;
		
		boolean runReport = false;

		if (componentList.contains(COMPONENT.WSA))
		{
			Task wsaTask = WorkloadControlCenterFacade.createAnalyzeTask(conn, workload.getName(),
					null, new WorkloadStatisticsAdvisor(), new Properties());
			
			SilentJobHandler saJobHandler = new SilentJobHandler(wsaTask, conn, this,
					false);
			curJobHandler.setNextJob(saJobHandler);
			curJobHandler = saJobHandler;
			runReport = true;
		}

		if (componentList.contains(COMPONENT.WIA))
		{
			Task wiaTask = WorkloadControlCenterFacade.createAnalyzeTask(conn, workload.getName(),
					null, new WorkloadIndexAdvisor(), new Properties());
			
			// Unlike the other handlers, the index advisor handler is created with true as its
			// last argument.
			SilentJobHandler wiaJobHandler = new SilentJobHandler(wiaTask, conn, this,
					true);
			curJobHandler.setNextJob(wiaJobHandler);
			curJobHandler = wiaJobHandler;
			runReport = true;
		}
		
		// A report node is appended only when at least one advisor was added; it receives the full
		// component list.
		if(runReport){
			AbstractOQWTService.ReportJobChainNode node = new AbstractOQWTService.ReportJobChainNode(conn, workload, this, componentList);
			if(node == null)
				return parameters;
			((JobChainNode) curJobHandler).setNextJob(node);
			curJobHandler = node;
		}

		// Closing node: a DataAccessException while finishing the umbrella task is only traced, so
		// the chain ends without rethrowing.
		JobChainNode endingJob = new JobChainNode(conn, this)
		{
			@Override
			public void doRun()
			{
				try
				{
					((TaskImpl) embTask).setStatus(EventStatusType.FINISHED, true);
					((TaskImpl) embTask).updateActualEndTime();

				} catch (DataAccessException e)
				{
					if (Tracer.isEnabled())
						Tracer.exception(17, CLASS_NAME,
								"public Properties tuneWorkload(final Connection conn, final Workload workload,Properties parameters)",
								e);
				}
			}
		};
		((JobChainNode) curJobHandler).setNextJob(endingJob);

		// Only the presence of SYNC_PROCESS_WORKLOAD matters; any value, even "false", selects
		// synchronous mode.
		isSync = parameters.get("SYNC_PROCESS_WORKLOAD") != null ? true : false;

		if (isSync)
		{
			// In synchronous mode the whole chain runs on this thread before the code below;
			// otherwise it starts on a new thread and this method continues at once.
			explainJobHandler.run();
		} else
		{
			new Thread(explainJobHandler).start();
		}

		parameters.put("WORKLOAD_IDENTIFIER", getWorkloadIdentifier()); 
		parameters.put("WORKLOAD_IDENTIFIER", getWorkloadIdentifier()); 
		// EXPLAIN_TASK_ID and both time keys are added only when the explain task object carries
		// both timestamps at this point, formatted with the pattern yyyy-MM-dd HH:mm:ss.SSS;
		// otherwise all three are left out.
		if (explainTask != null && ((TaskImpl) explainTask).getActualStartTS() != null
				&& ((TaskImpl) explainTask).getActualEndTS() != null)
		{
			parameters.put("EXPLAIN_TASK_ID", explainTask.getId());
			parameters.put("WORKLOAD_EXPLAIN_STARTTIME",
					StringUtils.format(((TaskImpl) explainTask).getActualStartTS(), "yyyy-MM-dd HH:mm:ss.SSS"));
			parameters.put("WORKLOAD_EXPLAIN_ENDTIME",
					StringUtils.format(((TaskImpl) explainTask).getActualEndTS(), "yyyy-MM-dd HH:mm:ss.SSS"));
		}

		
		if(isWorkloadTunningCanceled()){
			deleteWorkload(conn);
			throw new TuningJobCancelledException(null);
		}
		
		if (Tracer.isEnabled())
			Tracer.exit(35, className,
					"public Properties tuneWorkload(final Connection conn, final Workload workload,Properties parameters)",
					"");

		return parameters;
	}

	/**
	 * Entry point for a job described entirely by parameters. It returns null without creating
	 * anything if TUNING_ACTIVITIES, REEXPLAIN or AUTHID_SWITCH is missing; otherwise it returns
	 * the parameters, possibly extended by the tuning step. Each call builds a new connection from
	 * the inherited connInfo.
	 */
	public Properties tuneWorkload(Properties parameters) throws DSOEException {
		final String METHOD_NAME = "com.ibm.datatools.dsoe.serv.zos.OQWTServiceZOS.tuneWorkload()";
		if (Tracer.isEnabled())
			Tracer.entry(35, className, METHOD_NAME, "");
		try {
			//1. retrieve parameters
			if(parameters.getProperty("TUNING_ACTIVITIES") == null ||
					parameters.getProperty("REEXPLAIN") == null ||
					parameters.getProperty("AUTHID_SWITCH") == null)
			{
				if (Tracer.isEnabled())
					Tracer.trace(17, CLASS_NAME, METHOD_NAME,
							"Missing required parameters to tuneWorkload");
				return null;
			}
			
			String workload_job_name = parameters.getProperty("WORKLOAD_JOB_NAME");
			String jobDesc = parameters.getProperty("JOB_DESC");
			// the job is known by its workload's name (the workload captured, or retuned, by it)
			this.workloadIdentifier = workload_job_name;
			
			//2. Add the job into the status manager
			TuningJobStatusManager.getInstance().setStatus(workloadIdentifier, TuningJobStatusManager.STATUS.RUNNING);
			
			if(isWorkloadTunningCanceled()){
				throw new TuningJobCancelledException(null);
			}
			Connection conn = ConnectionFactory.buildConnection(connInfo);
			
			if(isWorkloadTunningCanceled()){
				throw new TuningJobCancelledException(null);
			}			

			// RETUNE may arrive as a Boolean or a String. A String counts as true only for "true"
			// in any letter case, and any other type or a missing key means a new capture.
			Object isRetuneObj = parameters.get("RETUNE");
			boolean isRetune = false;
			if(isRetuneObj != null )
			{
				if(isRetuneObj instanceof Boolean) {
					isRetune = Boolean.valueOf((Boolean)isRetuneObj);
				}
				else if(isRetuneObj instanceof String) {
					isRetune = Boolean.parseBoolean((String)isRetuneObj);
				}
			}
			Workload wl = null;
			if(!isRetune)
			{
				//3. Capture SQLs from the file & save them into the workload file 
				wl = captureAndSaveToWorkload(conn,workload_job_name,jobDesc, parameters);
			}
			else
			{
				// A retune loads the existing workload by the job name instead of capturing
				// statements again.
				wl = WorkloadControlCenterFacade.getWorkload(conn, workload_job_name) ; 
			}
			
			//4. process tuning for the workload
			if(isWorkloadTunningCanceled()){
				deleteWorkload(conn);
				throw new TuningJobCancelledException(null);
			}
			// no workload could be captured or found, so there is nothing to tune
			if(wl != null)
			{
				// The result is not assigned because the same parameters object is updated in
				// place and returned below.
				tuneWorkload(conn, wl, parameters);			
			}
			if(isWorkloadTunningCanceled()){
				deleteWorkload(conn);
				throw new TuningJobCancelledException(null);
			}
			return parameters;
			
		} finally{
			// The status entry is removed on every exit, including the early null return and any
			// exception.
			if(workloadIdentifier != null)
				TuningJobStatusManager.getInstance().removeStatus(workloadIdentifier);
			if (Tracer.isEnabled())
				Tracer.exit(35, className, METHOD_NAME, "");			
		}

	}

	/**
	 * Returns the parameters unchanged; the locale is not used.
	 */
	public Properties runWhatIf( Properties parameters, Locale locale)	throws DSOEException{
		return parameters;
	}

	/**
	 * Returns the parameters unchanged.
	 */
	public Properties runWhatIfWorkload( Properties parameters ) throws DSOEException
	{		
		return parameters;
	}
	
}
