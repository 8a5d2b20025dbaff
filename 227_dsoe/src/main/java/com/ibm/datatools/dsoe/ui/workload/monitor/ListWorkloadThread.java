/*
 * Runs as a background thread that rebuilds one subsystem's workload list, stores it in the shared
 * maps of MonitorView, and then reports to its caller. run calls listWorkload, which takes one of
 * two paths. For a tutorial subsystem it reads workload folders and their workload.properties
 * files from a demo directory; otherwise it queries the workload control center over a connection
 * for each workload's definition, status and rounded CPU and elapsed times. Before writing new
 * entries, the subsystem's old entries are removed from the view's per-workload maps. The profile
 * status is fetched on a second thread that updates the status label through the display thread,
 * and the connection is released in run's finally block.
 */
package com.ibm.datatools.dsoe.ui.workload.monitor;

import com.ibm.datatools.dsoe.common.TutorialConstants;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wcc.tutorial.TutorialWorkload;
import com.ibm.datatools.dsoe.ui.workload.OSCUtil;
import com.ibm.datatools.dsoe.wcc.ExplainInfoGranularityType;
import com.ibm.datatools.dsoe.wcc.MonitorType;
import com.ibm.datatools.dsoe.wcc.ProfileStatusType;
import com.ibm.datatools.dsoe.wcc.STMTRuntimeInfoGranularityType;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadCollection;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.WorkloadIterator;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.security.UserImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

import org.eclipse.ui.PlatformUI;

public class ListWorkloadThread extends WorkloadThread{
	/**
	 * Passed as the class tag to every log and trace call in this class.
	 */
	private static final String CLASS_NAME = ListWorkloadThread.class.getName();
	
	/**
	 * When false, the MonitorView maps are still rebuilt but reloadWorkloadTable is not called.
	 */
	protected boolean refreshWorkloadView; //Whether to refresh workload view

	protected String workloadProjectName;

	/**
	 * Set only when the subsystem has MONITOR enabled, so it can stay null; every map write and UI
	 * update in this class checks it first.
	 */
	protected MonitorView mv;
	
	/**
	 * Defaults to refreshing the workload view, with an empty project name.
	 */
	public ListWorkloadThread(Subsystem sub)
	{
		this(sub,true,"");
	}

	public ListWorkloadThread(Subsystem sub,
			boolean refreshWorkloadView, String workloadProjectName) {
		super(sub);
		setName("List Workload Thread");
		this.refreshWorkloadView = refreshWorkloadView;
		this.workloadProjectName = workloadProjectName;
		// syncExec blocks until the UI thread has looked up the view, so mv is settled before the
		// constructor returns and before the thread can start.
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
		{
			public void run()
				{					
					if(subsystem.isEnabled("MONITOR")){
						mv = MonitorView.getDefault();
					}
				}});		
	}
	
	/**
	 * Builds the workload list from files instead of a database; it never throws, so run always
	 * sends a success notification on this path.
	 */
	private void listTutorialWorkload()
	{
		if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) 
			GUIUtil.entryLogTrace(CLASS_NAME, "listTutorialWorkload", "Begin to get the workload list of the subsystem " + subsystem.getAlias());
		
		if (mv != null)
		{
			// The map keys are the workload objects of the previous list, so each one is removed
			// here; otherwise stale workloads would stay in the per-workload maps.
			List old = (List)mv.subsystem2workload.remove(subsystem);
			if (old != null)
			{
				for (int i = 0; i < old.size(); i ++)
				{
					mv.wholeWorkload2Properties.remove(old.get(i));
					mv.wholeWorkload2CPUTimeProperties.remove(old.get(i));
					mv.wholeMonitor2Properties.remove(old.get(i));
					mv.wholeMonitor2Settings.remove(old.get(i));
				}
			}
					
			// Status starts as an empty string and the options as empty Properties; status becomes
			// ON only if at least one tutorial workload is loaded below.
			mv.subsystem2Status.remove(subsystem);
			mv.subsystem2Status.put(subsystem, "");
			mv.subsystem2MonitoringOptions.remove(subsystem);
			mv.subsystem2MonitoringOptions.put(subsystem, new Properties());			
		}	
		
		List list = new ArrayList();
		// Each subdirectory under DEMO_PATH + TUTORIAL_ZOS + "/workload/" is treated as one
		// workload.
		File root = new File(
				TutorialConstants.DEMO_PATH + 
				DatabaseType.TUTORIAL_ZOS.toString() +  
				File.separator + "workload" + File.separator); 
		
		if (root != null && root.isDirectory())
		{
		// listFiles can return null on an I/O error, hence the check.
		File[] files = root.listFiles();
		if (files != null)
		{
			for (int i = 0; i < files.length; i ++)
			{
				File file = files[i];
				// The CVS test upper-cases the name, so "cvs" and "Cvs" are skipped as well.
				if (file.exists() && file.isDirectory() && !file.getName().toUpperCase().equals("CVS"))
				{
					TutorialWorkload workload = new TutorialWorkload();
					workload.setPath(file.getAbsolutePath());
					
					Properties props = new Properties();
					// A missing or unreadable workload.properties leaves props empty, so every
					// getProperty default below applies.
					FileInputStream in = null;
					try
					{
						in = new FileInputStream(file.getAbsolutePath() + File.separator + "workload.properties");
						props.load(in);
					} 
					catch (FileNotFoundException e) {} 
					catch (IOException e) {}
					finally
					{
						if (in != null)
						{
							try { in.close(); } catch (IOException e) {}
						}
					}
					
					// MODE defaults to OSC; OSCPRO workloads are left out when OSCUtil.isOSC() is
					// true.
					String mode = props.getProperty("MODE", "OSC");
					if (OSCUtil.isOSC() && "OSCPRO".equalsIgnoreCase(mode))
					{
						continue;
					}
					boolean isMonitor = false;
					// If a setter throws DSOEException, the fields set before it are kept and the
					// workload is still added to the list.
					try
					{
						workload.setName(file.getName());
						workload.setOwner(new UserImpl(props.getProperty("OWNER", subsystem.getSQLID()), null));
						workload.setDescription(props.getProperty("DESCRIPTION", ""));
						
						// Only NORMAL or EXCEPTION (any case) marks the workload as a monitor; any
						// other value gives it ANALYZING status below.
						String mt = props.getProperty("MONITOR_TYPE", "");
						if ("NORMAL".equalsIgnoreCase(mt))
						{
							workload.setMonitorType(MonitorType.NORMAL);
							isMonitor = true;
						}
						else if ("EXCEPTION".equalsIgnoreCase(mt))
						{
							workload.setMonitorType(MonitorType.EXCEPTION);
							isMonitor = true;
						}
						
						// SCOPES holds semicolon-separated scopes, each made of comma-separated
						// NAME:value pairs; for example "PLAN:P1,AUTHID:U1;PACKAGE:K1" gives two
						// scopes, the first with plan P1 and authid U1, the second with pkg K1.
						workload.scopes = new ArrayList<Scope>();
						String line = props.getProperty("SCOPES", "");
						StringTokenizer stn = new StringTokenizer(line, ";");
						while (stn.hasMoreTokens())
						{
							String token = stn.nextToken().trim();
							Scope scope = new Scope();
							StringTokenizer ano = new StringTokenizer(token, ",");
							while (ano.hasMoreTokens())
							{
								String pair = ano.nextToken().trim();
								// Splitting at the first colon lets the value itself contain
								// colons; pairs with no colon or an unknown name are ignored, yet
								// the Scope is still added.
								int pos = pair.indexOf(":");
								if (pos != -1)
								{
									String name = pair.substring(0, pos);
									String value = pair.substring(pos + 1);
									if ("PLAN".equalsIgnoreCase(name))
									{
										scope.plan = value;
									}
									else if ("PACKAGE".equalsIgnoreCase(name))
									{
										scope.pkg = value;
									}
									else if ("COLLID".equalsIgnoreCase(name))
									{
										scope.collid = value;
									}
									else if ("AUTHID".equalsIgnoreCase(name))
									{
										scope.authid = value;
									}
									else if ("IP".equalsIgnoreCase(name))
									{
										scope.ip = value;
									}
								}
							}
							workload.scopes.add(scope);
						}
						
						// Only "0" gives NONE; any other value, including the default "1", gives
						// MAXIMUM.
						String value = props.getProperty("GRANULARITY", "1");
						if ("0".equalsIgnoreCase(value))
							workload.stmtRuntimeGranularity = STMTRuntimeInfoGranularityType.NONE;
						else
							workload.stmtRuntimeGranularity = STMTRuntimeInfoGranularityType.MAXIMUM;						

						// EXPLAIN is the reverse default: an absent key reads as "0" and gives
						// MINIMUM.
						value = props.getProperty("EXPLAIN", "0");
						if ("0".equalsIgnoreCase(value))
							workload.explainGranularity = ExplainInfoGranularityType.MINIMUM;
						else
							workload.explainGranularity = ExplainInfoGranularityType.MAXIMUM;						
						
						// These are raw strings and are null when their keys are absent.
						workload.normalTotal = props.getProperty("NORMAL_TOTAL");
						workload.setTotal(props.getProperty("TOTAL"));
						workload.setStmt(props.getProperty("STMT"));
						workload.setAbsCpu(props.getProperty("ABS_CPU"));
						workload.setRelCpu(props.getProperty("REL_CPU"));
					}
					catch (DSOEException e)
					{						
					}		
					
					if (mv != null)
					{
						if (isMonitor)
							mv.wholeWorkload2Properties.put(workload, "ENABLED/STARTED");
						else
							mv.wholeWorkload2Properties.put(workload, WorkloadStatusType.ANALYZING.toString());
						
						// Index 0 holds CPU and index 1 holds elapsed time; if either value fails
						// to parse, both are set to zero.
						float[] ff = new float[2];
						try
						{
							ff[0] = Float.parseFloat(props.getProperty("STAT_CPU", "0.0"));
							ff[1] = Float.parseFloat(props.getProperty("STAT_ELAP", "0.0"));							
						}
						catch (NumberFormatException nfe)
						{
							ff[0] = 0;
							ff[1] = 0;							
						}
						mv.wholeWorkload2CPUTimeProperties.put(workload, ff);
						// Every tutorial workload is marked ENABLED/STARTED in the monitor map,
						// whether or not isMonitor is set.
						mv.wholeMonitor2Properties.put(workload, "ENABLED/STARTED");
						mv.subsystem2Status.put(subsystem, ProfileStatusType.ON.toString());
					}
					list.add(workload);
				}
			}
		}
		}
		
		if (mv != null)
		{
			// The same list object is stored as both the workload list and the monitor list.
			mv.subsystem2workload.put(subsystem, list);
			mv.subsystem2monitor.put(subsystem, list);
		}
		if (refreshWorkloadView)
		{
		// The check inside runs on the UI thread and skips the reload if the view was closed or
		// now shows a different subsystem.
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
		{
			public void run()
			{			
				if((mv!=null)&&(!mv.isDisposed())&&(mv.getSubsystem() == subsystem)){
					mv.reloadWorkloadTable(subsystem);
					if ((mv.statusLabel != null)&&(!mv.statusLabel.isDisposed()))
						mv.statusLabel.setText(ProfileStatusType.ON.toString());
				}
			}
		});
		}
	}	
	
	/**
	 * Delegates tutorial subsystems to file loading; otherwise lists workloads from the control
	 * center and rethrows any failure after leaving empty lists in the view.
	 */
	protected void listWorkload() throws DSOEException, Exception
	{
		if (subsystem.isTutorial())
		{
			listTutorialWorkload();
			return;
		}
		
		if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) 
			GUIUtil.entryLogTrace(CLASS_NAME, "listWorkload", "Begin to get the workload list of the subsystem " + subsystem.getAlias());
		
		try
		{
			// If this call fails, the catch blocks below store empty lists for the subsystem.
			WorkloadCollection wc = WorkloadControlCenterFacade.listWorkloads(getConnection());			
			
			if (mv != null)
			{
				List old = (List)mv.subsystem2workload.remove(subsystem);
				if (old != null)
				{
					for (int i = 0; i < old.size(); i ++)
					{
						mv.wholeWorkload2Properties.remove(old.get(i));
						mv.wholeWorkload2CPUTimeProperties.remove(old.get(i));
						mv.wholeMonitor2Properties.remove(old.get(i));
						mv.wholeMonitor2Settings.remove(old.get(i));
					}
				}
			
				//fetch the subsystem monitoring status in the background
				final Connection conn = getConnection();
				// Status is fetched on its own thread so the listing does not wait for
				// displayProfile; until it finishes, subsystem2Status has no entry for this
				// subsystem.
				Thread t = 
				new Thread()
				{
					public void run()
					{
						setName("Get Monitoring Status Thread");
						mv.subsystem2Status.remove(subsystem);
						try
						{
							if (GUIUtil.isTraceEnabled()) 
								GUIUtil.traceOnly(CLASS_NAME, "listWorkload", "Begin to get the status of the subsystem monitoring.");	
							ProfileStatusType pst = WorkloadControlCenterFacade.displayProfile(conn);
							
							mv.subsystem2Status.put(subsystem, pst.toString());	
							if (GUIUtil.isTraceEnabled()) 
								GUIUtil.traceOnly(CLASS_NAME, "listWorkload", "Succeeded to get the status of the subsystem monitoring: " + mv.subsystem2Status.get(subsystem));	
						}
						catch (DataAccessException dae)
						{
							if (GUIUtil.isTraceEnabled()) 
								GUIUtil.exceptionTraceOnly(dae, CLASS_NAME, "listWorkload", "Failed to get the status of the subsystem monitoring.");	
							
							// A failed lookup stores an empty string, which the label then shows.
							mv.subsystem2Status.put(subsystem, "");
						}
						PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
						{
							public void run()
							{
								// The label is updated only if the view is still open and still
								// showing this subsystem; a null status is shown as empty.
								if((mv!=null)&&(!mv.isDisposed())&&(mv.getSubsystem() == subsystem)){								
									String status = (String)mv.subsystem2Status.get(subsystem);
									if ((mv.statusLabel != null)&&(!mv.statusLabel.isDisposed()))
									{
										if (status != null)
											mv.statusLabel.setText(status);
										else
											mv.statusLabel.setText("");
									}
								}
							}
						});									
					}
				};
				t.start();				
			
				// Options are added back only when a monitor task and its properties exist;
				// FREQUENCY is added as the task interval in string form.
				mv.subsystem2MonitoringOptions.remove(subsystem);		
				try
				{
					if (GUIUtil.isTraceEnabled()) 
						GUIUtil.traceOnly(CLASS_NAME, "listWorkload", "Begin to get the monitoring options.");	
					Task task = WorkloadControlCenterFacade.getMonitorTask(getConnection());
				
					if (task != null)
					{
						Properties props = task.getProperties();
						if (props != null)
						{
							props.put("FREQUENCY", task.getInterval() + "");
							mv.subsystem2MonitoringOptions.put(subsystem, props);
						}
					}
					if (GUIUtil.isTraceEnabled()) 
						GUIUtil.traceOnly(CLASS_NAME, "listWorkload", "Succeeded to get the monitoring options.");	
				}
				catch (DataAccessException dae)
				{
					if (GUIUtil.isTraceEnabled()) 
						GUIUtil.exceptionTraceOnly(dae, CLASS_NAME, "listWorkload", "Failed to get the monitoring options.");
				}
			}
			
			// For each listed workload, the full definition is fetched by name over the
			// subsystem's workload connection; a ResourceNotFoundException leaves that workload
			// out of the list.
			WorkloadIterator iter = wc.iterator();
			Workload workload = null;
			List list = new ArrayList();
			while (iter.hasNext())
			{
				workload = (Workload)iter.next();
				
				try
				{					
					if (GUIUtil.isTraceEnabled()) 
						GUIUtil.traceOnly(CLASS_NAME, "listWorkload", "Begin to get the definition of the workload " + workload.getName());
					
					Workload wl = WorkloadControlCenterFacade.getWorkload(this.subsystem.getWorkloadConnection(), workload.getName());
					
					if (GUIUtil.isTraceEnabled()) 
						GUIUtil.traceOnly(CLASS_NAME, "listWorkload", "Succeeded to get the definition of the workload " + workload.getName());
					
					boolean isMonitor = false;
					// If the monitor type cannot be read, the workload is treated as not a monitor
					// and keeps its plain status.
					try{						
						if (GUIUtil.isTraceEnabled()) 
							GUIUtil.traceOnly(CLASS_NAME, "listWorkload", "Begin to  to get the monitor type of the workload.");
						MonitorType type = wl.getMonitorType();
						if (type != null && type != MonitorType.NONE)
							isMonitor = true;
						if (GUIUtil.isTraceEnabled()) 
							GUIUtil.traceOnly(CLASS_NAME, "listWorkload", "Succeeded to  to get the monitor type of the workload." + 
									" The workload is monitor: " + isMonitor + ". The monitor type is " + (type==null?"null":type.toString()));
					}
					catch (DataAccessException e)
					{
						//workload is not monitor
						if (GUIUtil.isTraceEnabled()) 
							GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "listWorkload", "Failed to get the monitor type of the workload.");
					}
					catch (ResourceNotFoundException e)
					{
						//workload is not monitor
						if (GUIUtil.isTraceEnabled()) 
							GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "listWorkload", "Failed to get the monitor type of the workload.");
					}									
					
					// Monitor workloads get "ENABLED/<monitor status>" or "DISABLED/<monitor
					// status>"; all others get getStatus().
					String status = "";
					if (isMonitor)
					{
						StringBuffer buffer = new StringBuffer();
						if (wl.isMonitorEnabled())
							buffer.append("ENABLED");
						else
							buffer.append("DISABLED");
						buffer.append("/");
						buffer.append(wl.getMonitorStatus().toString());
						status = buffer.toString();
					}
					else
					{
						status = wl.getStatus().toString();
					}
					float f;
					float[] m = new float[2];
					m[0] = 0; m[1] = 0;
					// Truncates to two decimals: a CPU time of 12.3456 becomes (int)1234.56 =
					// 1234, then 12.34. Elapsed time is read only when CPU time is positive;
					// otherwise both values stay 0.
					f = wl.getWorkloadAccumulatedCPUTime();
					if (f > 0)
					{
						long l = (int)(f * 100);
						f = l / (float)100;
						m[0] = f;
						f = wl.getWorkloadAccumulatedElapseTime();
						l = (int)(f * 100);
						f = l / (float)100;
						m[1] = f;
					}
					if (mv != null)
					{
						// The maps are keyed by the fetched definition wl, not by the iterator's
						// workload object.
						mv.wholeWorkload2Properties.put(wl, status);
						mv.wholeWorkload2CPUTimeProperties.put(wl, m);
						mv.wholeMonitor2Properties.put(wl, status);
					}
					list.add(wl);
				}
				catch (ResourceNotFoundException e)
				{
					//don't add it to the list
				}
			}
			
			// The lists are stored only after the whole loop finishes.
			if (mv != null)
			{
				mv.subsystem2workload.put(subsystem, list);
				mv.subsystem2monitor.put(subsystem, list);
			}
			
			// Unlike the tutorial path, the status label is not set here; the status thread does
			// that.
			if (refreshWorkloadView)
			{
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
			{
				public void run()
				{
					if((mv!=null)&&(!mv.isDisposed())&&(mv.getSubsystem() == subsystem)){
						mv.reloadWorkloadTable(subsystem);
					}
				}
			});
			}
			
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) 
				GUIUtil.exitLogTrace(CLASS_NAME, "listWorkload", "Succeeded to get the workload list of the subsystem " + subsystem.getAlias());
		}
		catch(DSOEException e)
		{			
			// Old per-workload entries may already have been removed, so empty lists are stored to
			// keep the view consistent before rethrowing to run.
			if (mv != null)
			{
				mv.subsystem2workload.put(subsystem, new ArrayList());
				mv.subsystem2monitor.put(subsystem, new ArrayList());
			}
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) 
				GUIUtil.exceptionLogTrace(e, CLASS_NAME, "listWorkload", "Failed to get the workload list of the subsystem " + subsystem.getAlias());
			throw e;
		}
		catch (Exception e)
		{
			if (mv != null)
			{
				mv.subsystem2workload.put(subsystem, new ArrayList());
				mv.subsystem2monitor.put(subsystem, new ArrayList());
			}
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) 
				GUIUtil.exceptionLogTrace(e, CLASS_NAME, "listWorkload", "Failed to get the workload list of the subsystem " + subsystem.getAlias());
			throw e;
		}
	}	
	
	/**
	 * Sends the caller an empty Notification on success, or one whose data is the exception on
	 * failure, then releases the connection in every case.
	 */
	public void run()
	{
		try
		{
			listWorkload();
			//notify refresh successfully
			Notification notification = new Notification();
			getCaller().notify(notification);
		}
		catch (DSOEException e)
		{
			Notification notification = new Notification();
			notification.data = e;
			getCaller().notify(notification);
		}
		catch (Exception e) 
		{
			Notification notification = new Notification();
			notification.data = e;
			getCaller().notify(notification);
		}
		finally
		{
			releaseConnection();
		}
	}

}
