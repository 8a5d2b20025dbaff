/*
 * Loads the list of workloads for one subsystem on a background thread, fills the shared caches
 * held by the workload list view and the monitor view, and then pushes the result to those views
 * and to an optional capture page on the UI thread. Tutorial subsystems are served from
 * directories on disk, each with a workload.properties file. Other subsystems are queried through
 * the facade, with the monitoring status fetched on a second thread. Both paths first remove the
 * subsystem's old entries from the view maps and then put the new list back. run reports success
 * or the caught exception to the caller through a Notification and always releases the connection.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.TutorialConstants;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wcc.lazy.WorkloadInfoLazyLoader;
import com.ibm.datatools.dsoe.ui.wcc.tutorial.TutorialWorkload;
import com.ibm.datatools.dsoe.ui.wf.capture.CaptureSQL;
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

import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class ListWorkloadThread extends WorkloadThread
{

	private static final String CLASS_NAME = ListWorkloadThread.class.getName();

	/**
	 * When false, the caches are still rebuilt but the views are not given the new list. The
	 * capture page is refreshed either way.
	 */
	protected boolean refreshWorkloadView;

	protected String workloadProjectName;

	/**
	 * Looked up on the UI thread in the constructor; every use is null-checked so the thread still
	 * works without it.
	 */
	protected WorkloadListView wlv;

	/**
	 * Stays null unless the subsystem has MONITOR enabled, which skips all monitor bookkeeping
	 * below.
	 */
	protected MonitorView mv;

	/**
	 * Set only by the two-argument constructor; when non-null it receives the final list after
	 * listing.
	 */
	protected CaptureSQL page;

	public ListWorkloadThread(Subsystem subsystem)
	{
		// Defaults to refreshing the views, with an empty project name.
		this(subsystem, true, "");
	}

	public ListWorkloadThread(Subsystem subsystem, CaptureSQL page)
	{
		this(subsystem, true, "");
		this.page = page;
	}

	public ListWorkloadThread(Subsystem subsystem, boolean refreshWorkloadView,
			String workloadProjectName)
	{

		super(subsystem);

		this.setName("List Workload Thread");

		this.refreshWorkloadView = refreshWorkloadView;
		this.workloadProjectName = workloadProjectName;

		// The views are fetched with syncExec because SWT widgets belong to the UI thread; the
		// constructor blocks until both fields are assigned.
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run() {
				wlv = WorkloadListView.getDefault();
				if (subsystem.isEnabled("MONITOR"))
				{
					mv = MonitorView.getDefault();
				}
			}
		});
	}

	/**
	 * List the Capture Tutorial Workload.
	 */
	private void listTutorialWorkload()
	{
		if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
		{
			GUIUtil.entryLogTrace(CLASS_NAME, "listTutorialWorkload",
					"Begin to get the workload list of the subsystem " + subsystem.getAlias());
		}
		if (wlv != null)
		{
			// Drops the previous list for this subsystem and each of its workloads' entries in
			// both property maps, so no stale workload keys stay behind.
			List obj = (List) wlv.subsystem2workload.remove(subsystem);
			if (obj != null)
			{
				for (int i = 0; i < obj.size(); i++)
				{
					wlv.wholeWorkload2Properties.remove(obj.get(i));
					wlv.wholeWorkload2CPUTimeProperties.remove(obj.get(i));
				}
			}
		}
		if (mv != null)
		{
			List obj = (List) mv.subsystem2monitor.remove(subsystem);
			if (obj != null)
			{
				for (int i = 0; i < obj.size(); i++)
				{
					mv.wholeMonitor2Properties.remove(obj.get(i));
					mv.wholeMonitor2Settings.remove(obj.get(i));
				}
			}

			// Status starts empty and the options start as an empty Properties; the status becomes
			// ON later once any tutorial workload is loaded.
			mv.subsystem2Status.remove(subsystem);
			mv.subsystem2Status.put(subsystem, "");

			mv.subsystem2MonitoringOptions.remove(subsystem);
			mv.subsystem2MonitoringOptions.put(subsystem, new Properties());
		}

		final List list = new ArrayList();
		File root = new File(TutorialConstants.DEMO_PATH + DatabaseType.TUTORIAL_ZOS.toString()
				+ File.separator + "workload" + File.separator);
		if (root != null && root.isDirectory())
		{
			File[] children = root.listFiles();
			if (children != null)
			{
				for (int i = 0; i < children.length; i++)
				{
					File workloadFile = children[i];
					if (workloadFile.exists() && workloadFile.isDirectory())
					{
						// CVS metadata directories are skipped, compared case-insensitively.
						if (workloadFile.getName().toUpperCase().equals("CVS"))
						{
							continue;
						}
						TutorialWorkload workload = new TutorialWorkload();
						workload.setPath(workloadFile.getAbsolutePath());

						Properties properties = new Properties();
						// A missing or unreadable properties file leaves the Properties empty, so
						// every default below applies, e.g. MODE becomes OSC and the owner becomes
						// the subsystem's SQL ID.
						try (FileInputStream in = new FileInputStream(workloadFile.getAbsolutePath()
								+ File.separator + "workload.properties"))
						{
							properties.load(in);
						}
						catch (FileNotFoundException e)
						{
						}
						catch (IOException e)
						{
						}

						String mode = properties.getProperty("MODE", "OSC");
						// Workloads marked OSCPRO, in any case, are hidden when OSCUtil.isOSC() is
						// true.
						if (OSCUtil.isOSC() && "OSCPRO".equalsIgnoreCase(mode))
						{
							continue;
						}

						// Only MONITOR_TYPE NORMAL or EXCEPTION, in any case, marks the workload
						// as a monitor; anything else leaves the monitor type unset.
						boolean isMonitor = false;
						try
						{
							workload.setName(workloadFile.getName());
							workload.setOwner(new UserImpl(properties.getProperty("OWNER",
									subsystem.getSQLID()), null));
							workload.setDescription(properties.getProperty("DESCRIPTION", ""));
							String type = properties.getProperty("MONITOR_TYPE", "");
							if ("NORMAL".equalsIgnoreCase(type))
							{
								workload.setMonitorType(MonitorType.NORMAL);
								isMonitor = true;
							}
							else if ("EXCEPTION".equalsIgnoreCase(type))
							{
								workload.setMonitorType(MonitorType.EXCEPTION);
								isMonitor = true;
							}
							// SCOPES holds scopes split by semicolons, each with name:value parts
							// split by commas. For example, "PLAN:P1,AUTHID:U1;COLLID:C1" gives
							// two scopes: the first with plan P1 and authid U1, the second with
							// collid C1.
							workload.scopes = new ArrayList();
							String value = properties.getProperty("SCOPES", "");
							StringTokenizer st = new StringTokenizer(value, ";");
							while (st.hasMoreTokens())
							{
								String scopeValue = st.nextToken().trim();
								Scope scope = new Scope();
								StringTokenizer anotherSt = new StringTokenizer(scopeValue, ",");
								while (anotherSt.hasMoreTokens())
								{
									String subScopeValue = anotherSt.nextToken().trim();
									// Splits at the first colon only, so a value may itself
									// contain colons. Parts with no colon or an unknown name are
									// ignored, yet the scope is still added.
									int index = subScopeValue.indexOf(":");
									if (index != -1)
									{
										String subScopeName = subScopeValue.substring(0, index);
										String subScopeInfo = subScopeValue.substring(index + 1);
										if ("PLAN".equalsIgnoreCase(subScopeName))
										{
											scope.plan = subScopeInfo;
										}
										else if ("PACKAGE".equalsIgnoreCase(subScopeName))
										{
											scope.pkg = subScopeInfo;
										}
										else if ("COLLID".equalsIgnoreCase(subScopeName))
										{
											scope.collid = subScopeInfo;
										}
										else if ("AUTHID".equalsIgnoreCase(subScopeName))
										{
											scope.authid = subScopeInfo;
										}
										else if ("IP".equalsIgnoreCase(subScopeName))
										{
											scope.ip = subScopeInfo;
										}
									}
								}
								workload.scopes.add(scope);
							}
							// Only "0" gives NONE; any other value, including the default "1",
							// gives MAXIMUM.
							value = properties.getProperty("GRANULARITY", "1");
							if ("0".equalsIgnoreCase(value))
							{
								workload.stmtRuntimeGranularity = STMTRuntimeInfoGranularityType.NONE;
							}
							else
							{
								workload.stmtRuntimeGranularity = STMTRuntimeInfoGranularityType.MAXIMUM;
							}
							// The default "0" gives MINIMUM; any other value gives MAXIMUM.
							value = properties.getProperty("EXPLAIN", "0");
							if ("0".equalsIgnoreCase(value))
							{
								workload.explainGranularity = ExplainInfoGranularityType.MINIMUM;
							}
							else
							{
								workload.explainGranularity = ExplainInfoGranularityType.MAXIMUM;
							}

							// Raw strings are passed through and are null when the key is absent.
							workload.normalTotal = properties.getProperty("NORMAL_TOTAL");
							workload.setTotal(properties.getProperty("TOTAL"));
							workload.setStmt(properties.getProperty("STMT"));
							workload.setAbsCpu(properties.getProperty("ABS_CPU"));
							workload.setRelCpu(properties.getProperty("REL_CPU"));
						}
						catch (DSOEException e)
						{

						}

						// Also reached when a setter above threw DSOEException; the workload is
						// still listed with whatever fields were set before the failure.
						if (wlv != null)
						{
							if (isMonitor)
							{
								wlv.wholeWorkload2Properties.put(workload, "ENABLED/STARTED");
							}
							else
							{
								wlv.wholeWorkload2Properties.put(workload,
										WorkloadStatusType.ANALYZING.toString());
							}

							// If either number fails to parse, both are reset. For example,
							// STAT_CPU "1.5" with STAT_ELAP "x" stores {0.0, 0.0}.
							float[] cpuAndElapTime = new float[2];
							try
							{
								cpuAndElapTime[0] = Float.parseFloat(properties.getProperty(
										"STAT_CPU", "0.0"));
								cpuAndElapTime[1] = Float.parseFloat(properties.getProperty(
										"STAT_ELAP", "0.0"));
							}
							catch (NumberFormatException e)
							{
								cpuAndElapTime[0] = 0.0f;
								cpuAndElapTime[1] = 0.0f;
							}
							wlv.wholeWorkload2CPUTimeProperties.put(workload, cpuAndElapTime);
						}
						if (mv != null)
						{
							// Every tutorial workload shows as enabled and started in the monitor
							// view, and loading any one of them marks the subsystem ON.
							mv.wholeMonitor2Properties.put(workload, "ENABLED/STARTED");

							mv.subsystem2Status.put(subsystem, ProfileStatusType.ON.toString());
						}

						list.add(workload);
					}
				}
			}
		}

		// The list is stored even when empty, so the view sees a loaded but empty subsystem rather
		// than a missing entry.
		if (wlv != null)
		{
			wlv.subsystem2workload.put(subsystem, list);
		}

		if (mv != null)
		{
			mv.subsystem2monitor.put(subsystem, list);
		}

		if (refreshWorkloadView)
		{
			// Each view is updated only if it is not disposed and still shows this same subsystem
			// object, since the user may have switched subsystems while listing ran.
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
				public void run() {
					if (wlv != null && !wlv.isDisposed()
							&& wlv.getSubsystem() == subsystem)
					{
						// The table is filled at once. The lazy loader then fetches extra workload
						// information, and its listener resets the input asynchronously on each
						// refresh so the table redraws with the new data.
						wlv.workloadTableViewer.setInput(list);

						IRefreshListener listener = new IRefreshListener() {
							@Override
							public void refresh()
							{
								Display.getDefault().asyncExec(new Runnable() {
									public void run()
									{
										wlv.workloadTableViewer.setInput(list);
									}
								});
							}

						};
						wlv.lazyInfoGetter.start(list, new WorkloadInfoLazyLoader(), listener);

						wlv.workloadSelectionChanged();
					}
					if (mv != null && !mv.isDisposed() && mv.getSubsystem() == subsystem)
					{
						mv.reloadWorkloadTable(subsystem);
						if (mv.statusLabel != null && !mv.statusLabel.isDisposed())
						{
							mv.statusLabel.setText(ProfileStatusType.ON.toString());
						}
					}
				}
			});
		}

		if (page != null)
		{
			// Runs whether or not refreshWorkloadView is set.
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
				public void run() {
					page.refreshMonitorList(list);
					page.monitorListChanged();
				}
			});
		}

		// Hook called at the end of the tutorial path too, just as the database path calls it on
		// success and on failure.
		this.removeSync();
	}

	protected void listWorkload() throws DSOEException, Exception
	{

		// Tutorial subsystems never touch the database here.
		if (subsystem.isTutorial())
		{
			listTutorialWorkload();

			return;
		}

		if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
		{
			GUIUtil.entryLogTrace(CLASS_NAME, "listWorkload",
					"Begin to get the workload list of the subsystem " + subsystem.getAlias());
		}

		try
		{
			// Listing happens before the old cache entries are cleared. If it throws, the catch
			// blocks below store empty lists for the subsystem instead.
			WorkloadCollection wc = WorkloadControlCenterFacade.listWorkloads(getConnection());

			if (wlv != null)
			{
				List obj = (List) wlv.subsystem2workload.remove(subsystem);
				if (obj != null)
				{
					for (int i = 0; i < obj.size(); i++)
					{
						wlv.wholeWorkload2Properties.remove(obj.get(i));
						wlv.wholeWorkload2CPUTimeProperties.remove(obj.get(i));
					}
				}
			}

			if (mv != null)
			{
				List obj = (List) mv.subsystem2monitor.remove(subsystem);
				if (obj != null)
				{
					for (int i = 0; i < obj.size(); i++)
					{
						mv.wholeMonitor2Properties.remove(obj.get(i));
						mv.wholeMonitor2Settings.remove(obj.get(i));
					}
				}

				// The status query runs on its own thread, concurrently with the rest of this
				// method, and shares mv.subsystem2Status with the UI code that reads it.
				final Connection conn = getConnection();
				Thread t = new Thread() {
					public void run() {
						this.setName("Get Monitoring Status Thread");

						// Removed first so the entry is absent until the query finishes. On
						// DataAccessException it is set to an empty string.
						mv.subsystem2Status.remove(subsystem);

						try
						{
							if (GUIUtil.isTraceEnabled())
							{
								GUIUtil.traceOnly(CLASS_NAME, "listWorkload",
										"Begin to get the status of the subsystem monitoring.");
							}

							ProfileStatusType pst = WorkloadControlCenterFacade
									.displayProfile(conn);
							mv.subsystem2Status.put(subsystem, pst.toString());

							if (GUIUtil.isTraceEnabled())
							{
								GUIUtil.traceOnly(CLASS_NAME, "listWorkload",
										"Succeeded to get the status of the subsystem monitoring: "
												+ mv.subsystem2Status.get(subsystem));
							}
						}
						catch (DataAccessException dae)
						{
							if (GUIUtil.isTraceEnabled())
							{
								GUIUtil.exceptionTraceOnly(dae, CLASS_NAME, "listWorkload",
										"Failed to get the status of the subsystem monitoring.");
							}

							mv.subsystem2Status.put(subsystem, "");
						}

						// A status that is still absent is shown as an empty label.
						PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
							public void run() {
								if (mv != null && !mv.isDisposed()
										&& mv.getSubsystem() == subsystem)
								{
									String status = (String) mv.subsystem2Status.get(subsystem);

									if (mv.statusLabel != null
											&& !mv.statusLabel.isDisposed())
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

				// Options are put back only when the monitor task and its properties are both
				// non-null. The task interval is written into those properties under FREQUENCY,
				// e.g. an interval of 60 becomes "60".
				mv.subsystem2MonitoringOptions.remove(subsystem);
				try
				{
					if (GUIUtil.isTraceEnabled())
					{
						GUIUtil.traceOnly(CLASS_NAME, "listWorkload",
								"Begin to get the monitoring options.");
					}
					Task task = WorkloadControlCenterFacade.getMonitorTask(getConnection());
					if (task != null)
					{
						Properties pp = task.getProperties();

						if (pp != null)
						{
							pp.put("FREQUENCY", String.valueOf(task.getInterval()));
							mv.subsystem2MonitoringOptions.put(subsystem, pp);
						}
					}
					if (GUIUtil.isTraceEnabled())
					{
						GUIUtil.traceOnly(CLASS_NAME, "listWorkload",
								"Succeeded to get the monitoring options.");
					}

				}
				catch (DataAccessException dae)
				{
					if (GUIUtil.isTraceEnabled())
					{
						GUIUtil.exceptionTraceOnly(dae, CLASS_NAME, "listWorkload",
								"Failed to get the monitoring options.");
					}
				}

			}

			WorkloadIterator iter = wc.iterator();

			final List list = new ArrayList();

			while (iter.hasNext())
			{

				Workload workload = iter.next();

				try
				{

					if (GUIUtil.isTraceEnabled())
					{
						GUIUtil.traceOnly(CLASS_NAME, "listWorkload",
								"Begin to get the definition of the workload " + workload.getName());
					}

					// The full definition is fetched over the subsystem's workload connection. A
					// ResourceNotFoundException here, or from the status calls below, drops this
					// workload from the list through the outer catch.
					Workload wl = WorkloadControlCenterFacade.getWorkload(
							subsystem.getWorkloadConnection(), workload.getName());

					if (GUIUtil.isTraceEnabled())
					{
						GUIUtil.traceOnly(CLASS_NAME, "listWorkload",
								"Succeeded to get the definition of the workload "
										+ workload.getName());
					}

					boolean isMonitor = false;
					try
					{

						if (GUIUtil.isTraceEnabled())
						{
							GUIUtil.traceOnly(CLASS_NAME, "listWorkload",
									"Begin to  to get the monitor type of the workload.");
						}

						// A null or NONE type, or a failed lookup, leaves the workload treated as
						// a non-monitor.
						MonitorType type = wl.getMonitorType();
						if (type != null && type != MonitorType.NONE)
						{
							isMonitor = true;
						}

						if (GUIUtil.isTraceEnabled())
						{
							GUIUtil.traceOnly(CLASS_NAME, "listWorkload",
									"Succeeded to  to get the monitor type of the workload."
											+ " The workload is monitor: " + isMonitor
											+ ". The monitor type is "
											+ (type == null ? "null" : type.toString()));
						}

					}
					catch (DataAccessException e)
					{
						if (GUIUtil.isTraceEnabled())
						{
							GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "listWorkload",
									"Failed to get the monitor type of the workload.");
						}
					}
					catch (ResourceNotFoundException e)
					{
						if (GUIUtil.isTraceEnabled())
						{
							GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "listWorkload",
									"Failed to get the monitor type of the workload.");
						}
					}

					String status = "";

					// Monitors show "ENABLED" or "DISABLED", a slash and the monitor status; other
					// workloads show their workload status.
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

					float[] values = new float[2];
					values[0] = 0;
					values[1] = 0;

					// Values are truncated, not rounded, e.g. 12.3456 becomes (int)1234.56 = 1234,
					// then 12.34. Elapsed time is read only when the CPU time is positive;
					// otherwise both stay 0.
					float f = wl.getWorkloadAccumulatedCPUTime();
					if (f > 0)
					{
						// truncate to two decimal places
						int i = (int) (f * 100);
						f = i / ((float) 100);
						values[0] = f;
						f = wl.getWorkloadAccumulatedElapseTime();
						i = (int) (f * 100);
						f = i / ((float) 100);
						values[1] = f;
					}

					if (wlv != null)
					{
						// The fetched definition wl is the cache key and list element, not the
						// iterator's workload.
						wlv.wholeWorkload2Properties.put(wl, status);
						wlv.wholeWorkload2CPUTimeProperties.put(wl, values);
					}

					if (mv != null)
					{
						mv.wholeMonitor2Properties.put(wl, status);
					}

					list.add(wl);
				}
				catch (ResourceNotFoundException e)
				{

				}

			}

			if (wlv != null)
			{
				wlv.subsystem2workload.put(subsystem, list);
			}

			if (mv != null)
			{
				mv.subsystem2monitor.put(subsystem, list);
			}

			// Unlike the tutorial path, the monitor status label is left to the status thread
			// started above.
			if (refreshWorkloadView)
			{
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					public void run() {
						if (wlv != null && !wlv.isDisposed()
								&& wlv.getSubsystem() == subsystem)
						{
							wlv.workloadTableViewer.setInput(list);

							IRefreshListener listener = new IRefreshListener() {
								@Override
								public void refresh()
								{
									Display.getDefault().asyncExec(new Runnable() {
										public void run()
										{
											wlv.workloadTableViewer.setInput(list);
										}
									});
								}

							};

							wlv.lazyInfoGetter.start(list, new WorkloadInfoLazyLoader(), listener);
							wlv.workloadSelectionChanged();

						}

						if (mv != null && !mv.isDisposed() && mv.getSubsystem() == subsystem)
						{
							mv.reloadWorkloadTable(subsystem);
						}
					}
				});
			}

			if (page != null)
			{
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					public void run() {
						page.refreshMonitorList(list);
						page.monitorListChanged();
					}
				});
			}

			// Called on success before the exit log, and in each catch below before rethrowing.
			this.removeSync();

			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			{
				GUIUtil.exitLogTrace(CLASS_NAME, "listWorkload",
						"Succeeded to get the workload list of the subsystem "
								+ subsystem.getAlias());
			}
		}
		catch (DSOEException e)
		{
			// Empty lists are stored so the views show no workloads for this subsystem; the
			// exception is rethrown to run.
			this.removeSync();
			if (wlv != null)
			{
				wlv.subsystem2workload.put(subsystem, new ArrayList());
			}
			if (mv != null)
			{
				mv.subsystem2monitor.put(subsystem, new ArrayList());
			}
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			{
				GUIUtil.exceptionLogTrace(e, CLASS_NAME, "listWorkload",
						"Failed to get the workload list of the subsystem "
								+ subsystem.getAlias());
			}
			throw e;
		}
		catch (Exception e)
		{
			// Same handling as above for any other exception.
			this.removeSync();

			if (wlv != null)
			{
				wlv.subsystem2workload.put(subsystem, new ArrayList());
			}
			if (mv != null)
			{
				mv.subsystem2monitor.put(subsystem, new ArrayList());
			}
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			{
				GUIUtil.exceptionLogTrace(e, CLASS_NAME, "listWorkload",
						"Failed to get the workload list of the subsystem "
								+ subsystem.getAlias());
			}
			throw e;
		}
	}

	/**
	 * Does nothing here; it is called once at the end of each listing path, including failures.
	 */
	protected void removeSync()
	{

	}

	@Override
	public void run()
	{
		try
		{
			this.listWorkload();
			// An empty Notification signals success; on failure the caught exception is carried in
			// its data field.
			getCaller().notify(new Notification());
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
			// The connection is released only after the caller has been notified, whatever the
			// outcome.
			this.releaseConnection();
		}
	}
}
