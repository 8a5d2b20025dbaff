/*
 * A background thread that gathers one subsystem's workloads and passes them, with a map of UI
 * status info per workload, to registered listeners. run starts a progress timer and calls
 * listWorkload. It then notifies the caller with an empty Notification on success, or with one
 * carrying the exception, and it always releases the connection. For a tutorial subsystem the list
 * is built from directories on disk, each described by a workload.properties file, and the
 * MonitorView and CaptureSQL page are updated when they are set. For other subsystems the
 * workloads are read through WorkloadControlCenterFacade and stored in WorkloadListCache.
 */
package com.ibm.datatools.dsoe.ui.workload.task;

import com.ibm.datatools.dsoe.common.TutorialConstants;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.ProgressCenter;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wcc.MonitorView;
import com.ibm.datatools.dsoe.ui.wcc.OSCUtil;
import com.ibm.datatools.dsoe.ui.wcc.Scope;
import com.ibm.datatools.dsoe.ui.wcc.tutorial.TutorialWorkload;
import com.ibm.datatools.dsoe.ui.wf.capture.CaptureSQL;
import com.ibm.datatools.dsoe.ui.workload.UIWorkloadInfo;
import com.ibm.datatools.dsoe.ui.workload.WorkloadListCache;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.ui.workload.manage.IListWorkloadListener;
import com.ibm.datatools.dsoe.ui.workload.manage.WorkloadInfoLoader;
import com.ibm.datatools.dsoe.ui.workload.manage.WorkloadListTablePanel;
import com.ibm.datatools.dsoe.wcc.ExplainInfoGranularityType;
import com.ibm.datatools.dsoe.wcc.MonitorType;
import com.ibm.datatools.dsoe.wcc.ProfileStatusType;
import com.ibm.datatools.dsoe.wcc.STMTRuntimeInfoGranularityType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadCollection;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.WorkloadIterator;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.security.UserImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

import org.eclipse.ui.PlatformUI;

/**
 * Thread for listing workloads
 * 
 */
public class ListWorkloadThread extends WorkloadThread
{
	private static final String CLASS_NAME = ListWorkloadThread.class.getName();

	protected boolean refreshWorkloadView; //control if table panel need to be refresh when list workload stage is finished, because sometimes list workload is done in the background, and we don't want to refresh the table panel;

	protected String workloadProjectName;

	/**
	 * Keyed by the Workload object that is placed in the listed list. Both listing paths fill it,
	 * and nothing here clears it.
	 */
	private Map<Workload, UIWorkloadInfo> uiWorkloadInfoMap;

	/**
	 * Filled through addListWorkloadListener and called on this worker thread once a list is
	 * built, but only when refreshWorkloadView is true.
	 */
	private List<IListWorkloadListener> listeners;

	protected WorkloadListTablePanel wlv;

	/**
	 * Read only by the tutorial path, and only when non-null, to rebuild its per-subsystem
	 * monitor, status and property maps.
	 */
	protected MonitorView mv;

	/**
	 * When non-null, the tutorial path pushes the new list to this page on the UI thread.
	 */
	protected CaptureSQL page;

	public ListWorkloadThread(WorkloadSubsystem sub)
	{
		// Defaults to notifying listeners and to an empty project name.
		this(sub, true, "");
	}

	public ListWorkloadThread(WorkloadSubsystem sub, boolean refreshWorkloadView,
			String workloadProjectName)
	{
		super(sub);
		setName("List Workload Thread");
		this.uiWorkloadInfoMap = new HashMap<Workload, UIWorkloadInfo>();
		this.listeners = new ArrayList<IListWorkloadListener>(2);
		this.refreshWorkloadView = refreshWorkloadView;
		this.workloadProjectName = workloadProjectName;
	}

	/**
	 * Reassigned for each tutorial workload. listWorkload declares a local of the same name that
	 * hides this field.
	 */
	UIWorkloadInfo wlInfo;

	/**
	 * Builds the tutorial list from demo directories instead of the database. It fills
	 * uiWorkloadInfoMap and mv's maps, then informs listeners and the page, and it never touches
	 * WorkloadListCache.
	 */
	private void listTutorialWorkload() throws DataAccessException
	{
		if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
		{
			GUIUtil.entryLogTrace(
					CLASS_NAME,
					"listTutorialWorkload",
					"Begin to get the workload list of the subsystem "
							+ this.subsystem.getAlias());
		}

		//clean up first
		if (mv != null)
		{
			// Drops the previous monitor list for this subsystem and each monitor's properties and
			// settings, so tutorial workloads from an earlier listing do not linger.
			List old = (List)mv.subsystem2monitor.remove(subsystem);
			//remove old property and settings
			if (old != null)
			{
				for (int i = 0; i < old.size(); i++)
				{
					mv.wholeMonitor2Properties.remove(old.get(i));
					mv.wholeMonitor2Settings.remove(old.get(i));
				}
			}
			// the status of this subsystem needs to be update to off.
			mv.subsystem2Status.remove(subsystem);
			// The status resets to an empty string and becomes ON only if at least one workload is
			// added below.
			mv.subsystem2Status.put(subsystem, "");

			// clean up subsystem level property
			mv.subsystem2MonitoringOptions.remove(subsystem);
			mv.subsystem2MonitoringOptions.put(subsystem, new Properties());
		}

		List<Workload> list = new ArrayList<Workload>();
		// The path is DEMO_PATH, then the lowercased tutorial z/OS type name, then "workload" and
		// a trailing separator.
		File root = new File(TutorialConstants.DEMO_PATH
				+ DatabaseType.TUTORIAL_ZOS.toString().toLowerCase() + File.separator + "workload"
				+ File.separator);
		TutorialWorkload workload = null;
		// If the directory is absent, the list stays empty but is still stored in mv and sent to
		// listeners and the page.
		if (root != null && root.isDirectory())
		{
			File[] files = root.listFiles();
			if (files != null)
			{
				for (int i = 0; i < files.length; i++)
				{
					File file = files[i];
					if (!file.exists())
					{
						continue;
					}
					if (!file.isDirectory())
					{
						continue;
					}
					// Version-control folders named CVS, in any case, are not workloads.
					if (file.getName().toUpperCase().equals("CVS"))
					{
						continue;
					}
					workload = new TutorialWorkload();
					workload.setPath(file.getAbsolutePath());
					Properties props = new Properties();
					// A missing or unreadable file is ignored and props stays empty, so each
					// lookup below uses its default: MODE becomes OSC and OWNER becomes the
					// subsystem's SQL ID.
					try (FileInputStream in = new FileInputStream(file.getAbsolutePath() + File.separator
							+ "workload.properties"))
					{
						props.load(in);
					}
					catch (FileNotFoundException e)
					{
					}
					catch (IOException e)
					{
					}

					String mode = props.getProperty("MODE", "OSC");
					// In OSC mode, demos marked OSCPRO are skipped before anything is recorded for
					// them.
					if (OSCUtil.isOSC() && "OSCPRO".equalsIgnoreCase(mode))
					{
						continue; //ignore oscpro demo
					}
					boolean isMonitor = false;
					try
					{
						workload.setName(file.getName());
						workload.setOwner(new UserImpl(props.getProperty("OWNER",
								this.subsystem.getSQLID()), null));
						workload.setDescription(props.getProperty("DESCRIPTION", ""));

						// Only NORMAL or EXCEPTION marks a monitor, which later gives status
						// "ENABLED/STARTED". Any other value leaves the monitor type unset and the
						// status ANALYZING.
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
						String line;
						String token;
						workload.scopes = new ArrayList<Scope>();
						line = props.getProperty("SCOPES", "");
						// scopes are separated by ';', each scope is a ','-separated list of NAME:VALUE pairs
						StringTokenizer stn = new StringTokenizer(line, ";");
						while (stn.hasMoreTokens())
						{
							token = stn.nextToken().trim();
							// Example: SCOPES "PLAN:P1,AUTHID:U1;COLLID:C1" yields two scopes, the
							// first with plan P1 and authid U1, the second with collid C1.
							Scope scope = new Scope();
							StringTokenizer ano = new StringTokenizer(token, ",");
							while (ano.hasMoreTokens())
							{
								String pair = ano.nextToken().trim();
								// A pair with no colon is skipped. The split is at the first
								// colon, so a value may itself contain colons, and unknown names
								// are ignored.
								int pos = pair.indexOf(":");
								if (pos == -1)
								{
									continue;
								}
								String name = pair.substring(0, pos);
								String value = pair.substring(pos + 1);
								if ("PLAN".equalsIgnoreCase(name))
								{
									scope.plan = value;
									continue;
								}
								if ("PACKAGE".equalsIgnoreCase(name))
								{
									scope.pkg = value;
									continue;
								}
								if ("COLLID".equalsIgnoreCase(name))
								{
									scope.collid = value;
									continue;
								}
								if ("AUTHID".equalsIgnoreCase(name))
								{
									scope.authid = value;
									continue;
								}
								if ("IP".equalsIgnoreCase(name))
								{
									scope.ip = value;
									continue;
								}
							}
							// A scope is added even when none of its pairs matched a known name.
							workload.scopes.add(scope);
						}

						// Only "0" gives NONE. Any other value, including the default "1", gives
						// MAXIMUM.
						String value = props.getProperty("GRANULARITY", "1");
						if ("0".equalsIgnoreCase(value))
						{
							workload.stmtRuntimeGranularity = STMTRuntimeInfoGranularityType.NONE;
						}
						else
						{
							workload.stmtRuntimeGranularity = STMTRuntimeInfoGranularityType.MAXIMUM;
						}
						// The default "0" gives MINIMUM, and any other value gives MAXIMUM.
						value = props.getProperty("EXPLAIN", "0");
						if ("0".equalsIgnoreCase(value))
						{
							workload.explainGranularity = ExplainInfoGranularityType.MINIMUM;
						}
						else
						{
							workload.explainGranularity = ExplainInfoGranularityType.MAXIMUM;
						}
						// These are stored as raw strings and are null when the key is absent.
						workload.normalTotal = props.getProperty("NORMAL_TOTAL");
						workload.setTotal(props.getProperty("TOTAL"));
						workload.setStmt(props.getProperty("STMT"));
						workload.setAbsCpu(props.getProperty("ABS_CPU"));
						workload.setRelCpu(props.getProperty("REL_CPU"));

					}
					catch (DSOEException e1)
					{
					}

					// Reached even if a setter above threw DSOEException, so a partly filled
					// workload is still listed.
					wlInfo = new UIWorkloadInfo();

					String status = null;
					if (isMonitor)
					{
						status = "ENABLED/STARTED";
					}
					else
					{
						status = WorkloadStatusType.ANALYZING.toString();
					}
					// A bad number in either key resets both values. For example, STAT_CPU "1.5"
					// with STAT_ELAP "x" first sets 1.5, then the catch sets both to 0.
					float[] ff = new float[2];
					try
					{
						ff[0] = Float.parseFloat(props.getProperty("STAT_CPU", "0.0"));
						ff[1] = Float.parseFloat(props.getProperty("STAT_ELAP", "0.0"));
					}
					catch (NumberFormatException e)
					{
						ff[0] = 0;
						ff[1] = 0;
					}
					wlInfo.setStatus(status);
					wlInfo.setAccumulatedCPUTime(ff[0]);
					wlInfo.setAccumulatedElapseTime(ff[1]);

					// populate the whole monitor status and properties map
					if (mv != null)
					{
						// Every tutorial workload, monitor or not, is recorded as ENABLED/STARTED,
						// and any added workload turns the subsystem status ON.
						mv.wholeMonitor2Properties.put(workload, "ENABLED/STARTED");
						mv.subsystem2Status.put(subsystem, ProfileStatusType.ON.toString());
					}

					list.add(workload);
					this.uiWorkloadInfoMap.put(workload, wlInfo);
				}
			}
		}
		if (mv != null)
		{
			// Stored even when empty, which replaces the list removed at the start.
			this.mv.subsystem2monitor.put(subsystem, list);
		}

		if (refreshWorkloadView)
		{
			for (IListWorkloadListener listener : listeners)
			{
				listener.handleListWorkloadFinished(list, this.uiWorkloadInfoMap);
			}
		}

		if (this.page != null)
		{
			// syncExec blocks this thread until the page has refreshed its monitor list and then
			// been told the list changed, in that order.
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {

				public void run()
				{
					page.refreshMonitorList(list);
					page.monitorListChanged();
				}
			});
		}
	}

	/**
	 * Get the workload on the subsystem.
	 * @throws DSOEException 
	 */
	protected void listWorkload() throws DSOEException, Exception
	{
		// Tutorial subsystems return here, so the cache update and the exit trace below do not
		// apply to them.
		if (this.subsystem.isTutorial())
		{
			this.listTutorialWorkload();
			return;
		}

		if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
		{
			GUIUtil.entryLogTrace(CLASS_NAME, "listWorkload",
					"Begin to get the workload list of the subsystem.");
		}

		try
		{
			// The connection comes from the parent thread, and run's finally releases it.
			WorkloadCollection wc = WorkloadControlCenterFacade.listWorkloads(getConnection());

			Workload workload = null;
			WorkloadIterator iter = wc.iterator();

			// Collect the workloads into a separate list.
			List<Workload> list = new ArrayList<Workload>();

			while (iter.hasNext())
			{
				workload = (Workload) iter.next();

				// Only DB2ZOS reloads each workload by name over the workload connection and
				// builds its UI info. For other types the listed object is added without a map
				// entry, so listeners get a map without those keys.
				if (subsystem.getDatabaseType().equals(DatabaseType.DB2ZOS))
				{
					if (GUIUtil.isTraceEnabled())
					{
						GUIUtil.traceOnly(CLASS_NAME, "listWorkload",
								"Begin to get the definition of the workload "
										+ workload.getName());
					}

					// Load the full definition of the workload by its name.
					workload = WorkloadControlCenterFacade.getWorkload(
							this.subsystem.getWorkloadConnection(), workload.getName());
					UIWorkloadInfo wlInfo = WorkloadInfoLoader.loadWorkloadInfo(workload, null,
							this.subsystem.getDatabaseType());
					this.uiWorkloadInfoMap.put(workload, wlInfo);
				}

				list.add(workload);
			} // end of while

			// The cache is keyed by the subsystem's own connection, not by the thread connection
			// used for the listing.
			WorkloadListCache.getInstance().setSubsystem2Workload(subsystem.getConnection(), list);

			if (refreshWorkloadView)
			{
				for (IListWorkloadListener listener : listeners)
				{
					listener.handleListWorkloadFinished(list, this.uiWorkloadInfoMap);
				}
			}

			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			{
				GUIUtil.exitLogTrace(CLASS_NAME, "listWorkload",
						"Succeeded to get the workload list of the subsystem.");
			}
		}
		catch (DSOEException e)
		{
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			{
				GUIUtil.exceptionLogTrace(e, CLASS_NAME, "listWorkload",
						"Failed to get the workload list of the subsystem.");
			}
			// Rethrown after logging so that run can place it in the caller's Notification.
			throw e;
		}
		catch (Exception e)
		{
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			{
				GUIUtil.exceptionLogTrace(e, CLASS_NAME, "listWorkload",
						"Failed to get the workload list of the subsystem.");
			}
			throw e;
		}
	}

	public void addListWorkloadListener(IListWorkloadListener listener)
	{
		// Null listeners are ignored, so the notify loops never meet a null.
		if (listener != null)
		{
			this.listeners.add(listener);
		}
	}

	@Override
	public void run()
	{
		try
		{
			ProgressCenter.startBigAtomicTimer(2000, 1000000);
			this.listWorkload();
			Notification n = new Notification();
			// An empty Notification signals success. The catches below put the exception in data.
			this.getCaller().notify(n);
		}
		catch (DSOEException e)
		{
			Notification n = new Notification();
			n.data = e;
			this.getCaller().notify(n);
		}
		catch (Exception e)
		{
			Notification n = new Notification();
			n.data = e;
			this.getCaller().notify(n);
		}
		finally
		{
			// The connection is released whether listing succeeded or failed.
			this.releaseConnection();
		}
	}
}
