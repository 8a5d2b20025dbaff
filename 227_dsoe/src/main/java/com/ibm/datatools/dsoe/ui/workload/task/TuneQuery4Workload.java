/*
 * Gathers explain and parse information for one workload statement in a background job, then asks
 * the workflow to tune the result. handleInvoke starts a cancelable job that runs
 * GatherInfoThread. A helper thread waits for that job, then moves to the SWT display thread to
 * call openInvoke with the field latest. The gather thread sets latest to the enriched statement,
 * or to null on cancel or error. openInvoke turns that statement into override properties through
 * loadContextFromSQL and sends a TUNE_SELECTED_QUERY event through the context's service.
 */
package com.ibm.datatools.dsoe.ui.workload.task;

import com.ibm.datatools.dsoe.ui.project.util.ProjectUtil;
import com.ibm.datatools.dsoe.common.DSOECommonUtil;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfo;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.explain.luw.impl.ExplainInfoImpl;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.parse.zos.impl.ParseInfoImpl;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.ProjectIdentifier;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.ui.wf.capture.ViewType;
import com.ibm.datatools.dsoe.ui.tunesql.ContextTab;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.wcc.SourceType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.luw.WorkloadLUW;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

import java.util.ArrayList;
import java.util.Properties;

import org.eclipse.swt.widgets.Display;

public class TuneQuery4Workload
{
	private WorkloadSubsystem subsystem;
	private Workload workload;
	private SQL sql;
	/**
	 * Written only by GatherInfoThread on the job's thread and read by openInvoke on the display
	 * thread after the job ends; null makes openInvoke do nothing.
	 */
	private SQL latest;
	private IContext context;
	/**
	 * Taken from the subsystem, or DB2ZOS when there is none; it picks the explain info type
	 * reExplain checks, the getExplainInfo variant, and whether RETURN_COLUMN_STATS is added.
	 */
	private DatabaseType databaseType;

	/**
	 * Keys in the override Properties sent with the tune event.
	 */
	public static final String SCHEMA = "SCHEMA";
	
	public static final String SQLID = "SQLID";
	public static String QUERYNO = "QUERYNO";
	
	public TuneQuery4Workload(WorkloadSubsystem subsystem, Workload workload, SQL sql, IContext context)
	{
		this.subsystem = subsystem;
		this.workload = workload;
		this.sql = sql;
		this.context = context;
		if(this.subsystem != null)
			this.databaseType = this.subsystem.getDatabaseType(); 
		else 
			this.databaseType = DatabaseType.DB2ZOS;
	}

	/**
	 * Returns null unless subsystem, workload and sql are all set; handleInvoke treats null as
	 * nothing to gather.
	 */
	private OSCJobHandler createJob()
	{
		if (subsystem != null && workload != null && sql != null)
		{
			OSCUserThread thread = new GatherInfoThread(workload, sql);
			final OSCJobHandler job = new OSCJobHandler(new ArrayList(),
					OSCUIMessages.PROGRESS_GATHER_WORLOAD_EXPLAIN, thread);
			job.setCancelable(true);
			job.setUser(true);
			return job;
		}
		return null;
	}

	/**
	 * Copies LUW explain settings onto the statement's attributes, skipping values equal to
	 * NULL_IN_XML for degree, path, isolation and optimization profile, and fills the override
	 * context with schema, query number, source and re-explain flags.
	 */
	private void loadContextFromSQL(SQL sql, Properties context)
	{
		SQLInfo explianInfo = (SQLInfo) sql.getInfo("com.ibm.datatools.dsoe.explain.luw.ExplainInfo");
		if (explianInfo != null)
		{
			ExplainInfoImpl luwExplainInfo = (ExplainInfoImpl) explianInfo;
			if (luwExplainInfo.getSchema() != null)
				context.setProperty(SCHEMA, DSOECommonUtil.addQuotesIfLowerOrMixedCase(luwExplainInfo.getSchema()));
			if (luwExplainInfo.getDegree() != null && !luwExplainInfo.getDegree().equals("NULL_IN_XML"))
				sql.setAttr(OSCUIMessages.CONTENTTAB_DEGREE_DEGREE_VALUE, luwExplainInfo.getDegree());

			if (luwExplainInfo.getPath() != null && !luwExplainInfo.getPath().equals("NULL_IN_XML"))
				sql.setAttr("PATH", luwExplainInfo.getPath());

			if (luwExplainInfo.getIsolation() != null && !luwExplainInfo.getIsolation().equals("NULL_IN_XML"))
				sql.setAttr(OSCUIMessages.CONTENTTAB4LUW_ISOLATION, luwExplainInfo.getIsolation());

			if (luwExplainInfo.getMaintainedTabTypes() != null)
				sql.setAttr(OSCUIMessages.CONTENTTAB4LUW_MAINTD_TAB_TYPES, luwExplainInfo.getMaintainedTabTypes());

			if (luwExplainInfo.getOptProfile() != null && !luwExplainInfo.getOptProfile().equals("NULL_IN_XML"))
				sql.setAttr(OSCUIMessages.CONTENTTAB4LUW_OPTIMIZATION, luwExplainInfo.getOptProfile());

			if (luwExplainInfo.getQueryOpt() != null)
				sql.setAttr("QUERY_OPT", luwExplainInfo.getQueryOpt());
			if (luwExplainInfo.getRefreshAge() != null)
				sql.setAttr("REFRESH_AGE", luwExplainInfo.getRefreshAge());
		}
		// Schema falls back in order: explain schema, QUALIFIER, DEFAULT_SCHEMA, then the
		// subsystem's SQLID; for example, with no LUW explain info and QUALIFIER "APP", SCHEMA
		// becomes "APP", and only the explain schema gets quotes added for lower or mixed case.
		if (context.getProperty(SCHEMA) == null)
		{
			Object qualifier = sql.getAttr("QUALIFIER");
			if (qualifier != null)
			{
				context.setProperty(SCHEMA, qualifier.toString());
			}
			else
			{
				Object defaultSchema = sql.getAttr("DEFAULT_SCHEMA");
				if (defaultSchema != null)
				{
					context.setProperty(SCHEMA, defaultSchema.toString());
				}
				else
				{
					context.setProperty(SCHEMA, subsystem.getSQLID());
				}
			}
		}

		// When only STMT_ID exists it is also copied into the QUERYNO attribute, so later readers
		// of the statement see it under that name.
		if (sql.getAttr("QUERYNO") != null)
		{
			context.setProperty(QUERYNO, sql.getAttr("QUERYNO").toString());
		}
		else if (sql.getAttr("STMT_ID") != null)
		{
			sql.setAttr("QUERYNO", sql.getAttr("STMT_ID"));
			context.setProperty(QUERYNO, sql.getAttr("QUERYNO").toString());
		}
		else
		{
			context.setProperty(QUERYNO, ContextTab.QUERYNO_VALUE);
		}
		
		
		context.put(ProjectIdentifier.QUERY_SOURCE, ViewType.WORKLOAD.toDisplayedString());

		// The initial YES is always overwritten by the reExplain outcome below, and FROM_WORKLOAD
		// is set to Y on both paths.
		context.setProperty("REEXPLAIN", "YES");
		if (reExplain(sql))
		{
			sql.setAttr("FROM_WORKLOAD", "Y");
			context.setProperty("REEXPLAIN", "YES");
		}
		else
		{
			sql.setAttr("FROM_WORKLOAD", "Y");
			context.setProperty("REEXPLAIN", "NO");
		}

		// add LUW specific property for return column stats
		if (databaseType == DatabaseType.DB2LUW)
		{
			context.setProperty("RETURN_COLUMN_STATS", "YES");
		}
	}

	/**
	 * The helper thread does the join so the caller never blocks; an interrupted join is ignored
	 * and openInvoke is still queued on the display thread.
	 */
	public void handleInvoke()
	{
		OSCJobHandler job = createJob();
		if (job == null)
		{
			openInvoke(latest);
		}
		else
		{
			final OSCJobHandler job2 = job;
			Thread t = new Thread()
			{
				public void run()
				{
					job2.schedule();
					try
					{
						job2.join();
					}
					catch (InterruptedException e)
					{
					}
					Display.getDefault().asyncExec(new Runnable()
					{

						public void run()
						{
							openInvoke(latest);
						}
					});
				}
			};
			t.start();
		}
	}

	private void openInvoke(SQL sql)
	{
		
		if(sql == null) return;
		
		Properties wccOverWriteContext = new Properties();
		loadContextFromSQL(sql, wccOverWriteContext);
		
		Event event = new Event("TUNE_SELECTED_QUERY");
		event.getData().put("SQL_TO_TUNE", sql);
		event.getData().put("WORKLOAD_OVERWRITE_CONTEXT", wccOverWriteContext);
		context.getService().sendEvent(event);
	}

	/* check if re-explain required for an sql */
	private boolean reExplain(SQL sql)
	{
		// On z/OS, missing explain info forces a re-explain. A WORKLOAD source skips it. So does a
		// PLAN, PACKAGE, STAGINGTABLE_ZOS or CACHE source with no parse info; for example, explain
		// info present, no parse info and SOURCE CACHE gives false. Otherwise it is skipped only
		// when both infos are COMPLETED. On LUW, only a COMPLETED LUW explain info skips it.
		if (sql == null) return true;
		
		if (databaseType == DatabaseType.DB2ZOS)
		{
			SQLInfo explainInfo = sql.getInfo(ExplainInfo.class.getName());
			String source = (String) sql.getAttr("SOURCE");
			SQLInfo parseInfo = sql.getInfo(ParseInfo.class.getName());
			if (explainInfo == null)
				return true;
			else if ((parseInfo == null
					&& (source.equals(SourceType.PLAN.toString())
							|| source.equals(SourceType.PACKAGE.toString())
							|| source.equals(SourceType.STAGINGTABLE_ZOS.toString()) || source
								.equals(SourceType.CACHE.toString()))) || source
					.equals(SourceType.WORKLOAD.toString()))
				return false;
			else if (explainInfo != null && parseInfo != null
					&& SQLInfoStatus.COMPLETED.equals(explainInfo.getStatus())
					&& SQLInfoStatus.COMPLETED.equals(parseInfo.getStatus()))
				return false;
			else
				return true;
		}
		else
		{
			SQLInfo info = (SQLInfo) sql.getInfo(com.ibm.datatools.dsoe.explain.luw.ExplainInfo.class.getName());
			if (info == null)
			{
				return true;
			}
			else if (SQLInfoStatus.COMPLETED.equals(info.getStatus()))
			{
				return false;
			}
			else
			{
				return true;
			}
		}

	}

	/**
	 * Fills latest for openInvoke, checking cancellation between steps and notifying the caller
	 * with an empty Notification on success or one carrying the exception on failure.
	 */
	class GatherInfoThread extends OSCUserThread
	{

		private SQL sql;
		private Workload workload;

		public GatherInfoThread(Workload workload, SQL sql)
		{
			this.sql = sql;
			this.workload = workload;
		}

		public void run()
		{
			// Tutorial mode loads z/OS explain and parse info from files under DEMO_QUERY_PATH and
			// adds them to sql itself, not to a copy.
			if (subsystem.isTutorial())
			{
				// read from file
				String path = (String) sql.getAttr("DEMO_QUERY_PATH");
				try
				{
					SQLInfo info = new com.ibm.datatools.dsoe.explain.zos.impl.ExplainInfoImpl();
					info.load(path + "epInfo.xml");
					sql.addInfo(info);
					
					// Clearing latest on cancel makes openInvoke skip the tune event.
					if(isCanceled()){
						latest = null;
						return;
					}
					
					info = new ParseInfoImpl();
					info.load(path + "ParseInfo.XML");
					sql.addInfo(info);
					
					if(!isCanceled())
					{
						latest = sql;		
						getCaller().notify(new Notification());
					}else{
						latest = null;
					}
					
				}
				catch (DSOEException e)
				{
					latest = null;
					Notification n = new Notification();
					n.data = e;
					getCaller().notify(n);
				}
				catch (Exception e)
				{
					latest = null;
					Notification n = new Notification();
					n.data = e;
					getCaller().notify(n);
				}
				return;
			}

			try
			{
				// Infos are added to the result of cloneSQL, so the gathered data lands on latest
				// rather than on the sql passed in.
				latest = ProjectUtil.cloneSQL(sql);
				if(isCanceled()){
					latest = null;
					return;
				}
					
				SQLInfo info = null;
				Object explainInfo;
				
				// LUW workloads are cast to WorkloadLUW and asked to load with LOAD_TYPE
				// EXPMODE_AND_APGFILE.
				if(databaseType.equals(DatabaseType.DB2LUW))
				{
					Properties props = new Properties();
					props.setProperty("LOAD_TYPE", "EXPMODE_AND_APGFILE");
					explainInfo = ((WorkloadLUW) workload).getExplainInfo(latest, null, props);					
				}
				else
				{
					explainInfo = workload.getExplainInfo(latest, null);					
				}
				
				// A null explain or parse info is simply not added; reExplain then sees it missing
				// and sets REEXPLAIN to YES.
				if (explainInfo != null){
					latest.addInfo((SQLInfo) explainInfo);
				}
				
				if(isCanceled()){
					latest = null;
					return;
				}
				
				info = workload.getParseInfo(latest, null);

				if (info != null){
					latest.addInfo(info);
				}
				
				if(!isCanceled()){
					getCaller().notify(new Notification());
				}
				else{
					latest = null;
				}
			
			}
			catch (DSOEException e)
			{
				latest = null;
				Notification n = new Notification();
				n.data = e;
				getCaller().notify(n);
			}
			catch (Exception e)
			{
				latest = null;
				Notification n = new Notification();
				n.data = e;
				getCaller().notify(n);
			}
		}
	}

}
