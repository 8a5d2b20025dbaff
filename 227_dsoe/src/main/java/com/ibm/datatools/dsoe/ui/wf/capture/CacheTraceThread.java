/*
 * Runs one DB2 statement cache trace operation (IFCID 318) on a worker thread against the panel's
 * connection: display status, start the trace, or stop it, as chosen by the constructor's type.
 * Trace numbers parsed from command messages are kept in a static per-connection list shared by
 * every instance. Display rebuilds that list, enable appends to it, and disable prunes it.
 * Outcomes go to the caller as Notification objects, and the panel's buttons are recomputed from
 * the list on the UI thread through handleChangeTraceStatus.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.admin.DB2CommandExecutionException;
import com.ibm.datatools.dsoe.common.admin.DB2CommandExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.PlatformUI;

public class CacheTraceThread extends OSCUserThread {

	/**
	 * Holds one trace number parsed from command output. isIncludeInClass marks entries found
	 * through class 13 or 29 lines, which disableCacheTrace skips. isPerfm marks performance
	 * traces.
	 */
	public static class TNO {
		private String tno;

		private boolean isIncludeInClass;
		
		private boolean isPerfm;

		public TNO(String tno, boolean isIncludeInClass, boolean isPerfm) {
			this.tno = tno;
			this.isIncludeInClass = isIncludeInClass;
			this.isPerfm = isPerfm;
		}
		
		/**
		 * Example: TNO("05", false, true) counts as started, while TNO("05", true, false) and
		 * TNO("05", false, false) do not.
		 */
		public boolean isOQTStarted() {
			if ( isPerfm && !isIncludeInClass) {
				return true;
			}
			return false;
		}
		
		public boolean isPerfm() {
			return isPerfm;
		}

		public String getTno() {
			return tno;
		}

		public boolean isIncludeInClass() {
			return isIncludeInClass;
		}

	}

	/**
	 * Token looked for in each DISPLAY TRACE output line to set isPerfm.
	 */
	private final static String PERFM = "PERFM";
	
	private final static String CLASS_NAME = CacheTraceThread.class.getName();

	public final static int TRACE_UNKNOWN = 0;

	public final static int TRACE_ENABLE = 1;

	public final static int TRACE_DISABLE = 2;

	/**
	 * run switches on the literals 0, 1 and 2, so these values must stay in step with its cases.
	 */
	public final static int DISPLAY_TRACE = 0;

	public final static int ENABLE_TRACE = 1;

	public final static int DISABLE_TRACE = 2;

	/**
	 * Keyed by Connection and shared by all threads. The Hashtable guards single get and put
	 * calls, but the ArrayList values themselves are not synchronized.
	 */
	private static Map<Connection, List<TNO>> connTnosMap = new Hashtable<Connection, List<TNO>>();


	/**
	 * Selects the operation in run; values other than 0, 1 or 2 make run do nothing.
	 */
	private int type;

	private ICacheTracePanel panel;

	public CacheTraceThread(ICacheTracePanel panel, int type) {
		this.setName(OSCUIMessages.CAPTURE_SQL_CACHE_TRACE_THREAD_NAME);
		this.panel = panel;
		this.type = type;
	}

	/**
	 * Takes the text after the last "TRACE NUMBER" in each message, matched without regard to
	 * case, and trims it. For example, "... TRACE NUMBER 05" adds TNO("05", false, true), which
	 * counts as started. No duplicate check is made.
	 */
	private void analyze(List list) {
		Connection conn = this.panel.getConnection();
		List<TNO> tnoList = this.getTnos(conn);
		for (int i = 0; i < list.size(); i++) {
			String msg = (String) list.get(i);
			int index = msg.toUpperCase().lastIndexOf("TRACE NUMBER");
			if (index != -1) {
				String tnoStr = msg.substring(index + "TRACE NUMBER".length())
						.trim();
				tnoList.add(new TNO(tnoStr, false,true));
			}
		}
	}

	/**
	 * The buffer is built even when neither logging nor tracing is on; it is only written out when
	 * one of them is.
	 */
	private void trace(List<String> list) {
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < list.size(); i++) {
			String msg = list.get(i);
			buffer.append(msg + "\r\n");
		}
		if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
			GUIUtil.exitLogTrace(CLASS_NAME, "trace", "The command execution result is: \r\n"
					+ buffer.toString());
		}
	}

	/**
	 * Enable the SQL statement cache trace
	 */
	private void enableCacheTrace() {
		if (GUIUtil.isTraceEnabled()) {
			GUIUtil.simpleEntry(CLASS_NAME, "enableCacheTrace");
		}
		if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
		  GUIUtil.infoLogTrace(CLASS_NAME, "enableCacheTrace", "Begin to enable cache trace");
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		// Both preferences may be set, giving two START commands. If neither is set, no command
		// runs but the success notification is still sent.
		boolean GTF = store.getBoolean("GTF");
		boolean SMF = store.getBoolean("SMF");

		DB2CommandExecutor executor = null;
		try {
			executor = new DB2CommandExecutor();
			if (GTF) {
				executor.execute(this.panel.getConnection(), "-START TRACE(P) DEST(GTF) CLASS(30) IFCID(318)");
			} 
			if (SMF) {
				executor.execute(this.panel.getConnection(), "-START TRACE(P) DEST(SMF) CLASS(30) IFCID(318)");
			}
			// Records the trace numbers from the start responses so disableCacheTrace can later
			// stop them.
			analyze(executor.getMessages());
			if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			 GUIUtil.infoLogTrace(CLASS_NAME, "enableCacheTrace", "Succeeded to enable cache trace");
			trace(executor.getMessages());

			Notification notification = new Notification();
			notification.data = GUIUtil.getOSCMessage("99010207",
					null);
			this.getCaller().notify(notification);

			// Only the success path refreshes the buttons; the catch blocks return with the panel
			// unchanged.
			this.handleChangeTraceStatus();
		} catch (DB2CommandExecutionException e) {
			if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			  GUIUtil.exceptionLogTrace(e, CLASS_NAME, "enableCacheTrace", "Failed to enable cache trace");
			String ifiMessage = e.getIfiMessage();
			// This failure is reported with the same 99010207 message as success and returns
			// early, skipping the exit trace.
			if (ifiMessage != null && ifiMessage.contains("-805")) {
				Notification notification = new Notification();
				notification.data = GUIUtil.getOSCMessage(
						"99010207", null);
				this.getCaller().notify(notification);
				return;
			}
			notify(e);
		} catch (ConnectionFailException e) {
			traceException(e);
			notify(e);
		} catch (OSCSQLException e) {
			traceException(e);
			notify(e);
		}
		if (GUIUtil.isTraceEnabled()) {
			GUIUtil.simpleExit(CLASS_NAME, "enableCacheTrace");
		}
	}

	/**
	 * Works like enableCacheTrace but starts class 31 and uses methodName in its log entries.
	 * Unlike that method, it carries on after a caught failure, so analyze, the success log, the
	 * notification and the button refresh all still run.
	 */
	private void enableTraceAgain(String methodName, boolean GTF, boolean SMF) {
		DB2CommandExecutor executor = new DB2CommandExecutor();
		try {
			if (GTF) {
				executor.execute(this.panel.getConnection(), "-START TRACE(P) DEST(GTF) CLASS(31) IFCID(318)");
			}
			if (SMF) {
				executor.execute(this.panel.getConnection(), "-START TRACE(P) DEST(SMF) CLASS(31) IFCID(318)");
			}
		} catch (DB2CommandExecutionException ex) {
			trace(executor.getMessages());
			traceException(ex);
			notify(ex);
		} catch (ConnectionFailException ex) {
			traceException(ex);
			notify(ex);
		} catch (OSCSQLException ex) {
			traceException(ex);
			notify(ex);
		}
		analyze(executor.getMessages());
		if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) 
		  GUIUtil.infoLogTrace(CLASS_NAME, methodName, "Succeeded to enable cache trace");
		trace(executor.getMessages());

		OSCMessage message = new OSCMessage(
				"99010207");
		// If the resource cannot be read, the notification carries this empty string.
		String msg = "";
		try {
			msg = ResourceReader.getResource(message);
		} catch (ResourceReaderException ex) {
			if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
			  GUIUtil.exceptionLogTrace(ex, CLASS_NAME, methodName, "Failed to load message for 99010207");
			}
		}
		Notification notification = new Notification();
		notification.data = msg;
		this.getCaller().notify(notification);

		this.handleChangeTraceStatus();
	}

	/**
	 * Disable the SQL statement cache trace
	 */
	private void disableCacheTrace() {
		if (GUIUtil.isTraceEnabled()) {
			GUIUtil.simpleEntry(CLASS_NAME, "disableCacheTrace");
		}
		if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
		  GUIUtil.infoLogTrace(CLASS_NAME, "disableCacheTrace", "Begin to disable cache trace");
		Connection conn = this.panel.getConnection();
		List<TNO> tnoList = this.getTnos(conn);
		List<TNO> disabledTNOList = new ArrayList<TNO>();
		DSOEException error = null;
		DB2CommandExecutor executor = new DB2CommandExecutor();
		for (TNO tno : tnoList) {
			// Entries marked isIncludeInClass are left running; every other entry gets its own
			// STOP TRACE command.
			if (!tno.isIncludeInClass()) {
				try {
					// Added after the command, so the entry stays in the list if the stop fails.
					executor.execute(conn, "-STOP TRACE(*) "
							+ "TNO(" + tno.getTno() + ")");
					disabledTNOList.add(tno);
				} catch (DSOEException e) {
					traceException(e);
					// A later failure overwrites an earlier one, so only the last error is
					// reported.
					error = e;
				} finally {
					// The shared executor's messages are logged after every attempt, whether it
					// succeeded or failed.
					trace(executor.getMessages());
				}
			}
		}
		// Removal happens after the loop, because removing inside the for-each would throw
		// ConcurrentModificationException.
		tnoList.removeAll(disabledTNOList);

		if (error != null) {
			notify(error);
		} else {
			if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			  GUIUtil.infoLogTrace(CLASS_NAME, "disableCacheTrace", "Succeeded to disable cache trace");
			Notification notification = new Notification();
			notification.data = GUIUtil.getOSCMessage("99010208", null);
			this.getCaller().notify(notification);
		}
		// Runs even after errors, so the buttons match whatever entries remain in the list.
		this.handleChangeTraceStatus();
		if (GUIUtil.isTraceEnabled()) {
			GUIUtil.simpleExit(CLASS_NAME, "disableCacheTrace");
		}
	}

	private void handleChangeTraceStatus() {
		handleChangeTraceStatus(false);
	}

	/**
	 * syncExec runs the widget updates on the SWT display thread and blocks this worker until they
	 * finish. Enable is on only for an empty list, and disable is on when any entry is started.
	 * isUnknown forces enable on and disable off.
	 */
	private void handleChangeTraceStatus(final boolean isUnknown) {
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {

			public void run() {

				Connection conn = panel.getConnection();
				List<TNO> tnoList = CacheTraceThread.getTnos(conn);
				boolean isEnableTraceButtonEnable = tnoList.isEmpty();
				boolean isDisableTraceButtonEnable = isCacheTraceEnabled(tnoList);

				if (isUnknown) {
					isEnableTraceButtonEnable = true;
					isDisableTraceButtonEnable = false;
				}

				panel.getDisableButton().setEnabled(isDisableTraceButtonEnable);
				panel.getEnableButton().setEnabled(isEnableTraceButtonEnable);
				if (panel instanceof ICacheTracePanelWithDisable) {
					((ICacheTracePanelWithDisable) panel).getDisableWhenFinishChBox()
							.setSelection(isDisableTraceButtonEnable);
					((ICacheTracePanelWithDisable) panel).getDisableWhenFinishChBox()
							.setEnabled(isDisableTraceButtonEnable);
				}

				// Happens when the list is not empty but holds no started entry. For example,
				// [TNO("03", true, false)] gives enable false and disable false, so the options
				// are hidden.
				if (!isEnableTraceButtonEnable && !isDisableTraceButtonEnable) {
					panel.hideCacheTraceOptions();
				}
			}

		});
	}

	private void traceException(DSOEException e) {
		if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
		  GUIUtil.exceptionLogTrace(e, CLASS_NAME, "traceException", "Failed to enable/disable cache trace");
	}

	/**
	 * Passes the exception itself as the notification data.
	 */
	private void notify(DSOEException e) {
		Notification notification = new Notification();
		notification.data = e;
		this.getCaller().notify(notification);
	}

	public void run() {
		switch (this.type) {
		case 0:
			this.displayCacheTrace();
			break;
		case 1:
			this.enableCacheTrace();
			break;
		case 2:
			this.disableCacheTrace();
			break;
		default:
			break;
		}
	}

	/**
	 * Creates and stores an empty list on first use, then returns the live shared list, so
	 * callers' changes persist for that connection.
	 */
	public static List<TNO> getTnos(Connection conn) {
		List<TNO> tnos = connTnosMap.get(conn);
		if (tnos == null) {
			tnos = new ArrayList<TNO>();
			connTnosMap.put(conn, tnos);
		}
		return tnos;
	}

	public int displayCacheTrace() {

		if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
		  GUIUtil.entryLogTrace("Guituil", "displayCacheTrace", "Begin to display cache trace status.");
		Connection cn = this.panel.getConnection();
		List<TNO> tnoList = this.getTnos(cn);
		DB2CommandExecutor executor = new DB2CommandExecutor();
		try {
			// Cleared before the command, so after a failure the list stays empty.
			tnoList.clear();
			executor.execute(cn, "-DISPLAY TRACE(*)");
			List list = executor.getMessages();
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < list.size(); i++) {
				String msg = (String) list.get(i);
				buffer.append(msg + "\r\n");
				StringTokenizer stn = new StringTokenizer(msg);
				List tokens = new ArrayList();
				while (stn.hasMoreTokens()) {
					tokens.add(stn.nextToken());
				}
				System.out.println("#trace tokens");
				System.out.println(tokens);

				// The first whitespace token of a matching line is taken as the trace number.
				// Example: tokens ["05", "PERFM", ..., "318"] add TNO("05", false, true).
				if (tokens.contains("318")) {
					String tnoToken = (String) tokens.get(0);
					if (!contains(tnoList, tnoToken)) {
						boolean isPerfm = tokens.contains(PERFM);
						tnoList.add(new TNO(tnoToken, false, isPerfm));
					}
				}

				// A value greater than 0 requires "13" after the first token. Because of the
				// contains check, a line that already matched "318" keeps its earlier flags.
				if (tokens.lastIndexOf("13") > 0) {
					String tnoToken = (String) tokens.get(0);
					if (!contains(tnoList, tnoToken)) {
						tnoList.add(new TNO(tnoToken, true, false));
					}
				}

				if (tokens.lastIndexOf("29") > 0) {
					String tnoToken = (String) tokens.get(0);
					if (!contains(tnoList, tnoToken)) {
						tnoList.add(new TNO(tnoToken, true, false));
					}
				}
			}

			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < tnoList.size(); i++) {
				if (i > 0)
					sb.append(",");
				sb.append(tnoList.get(i).getTno().toString());
			}

			if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			  GUIUtil.infoLogTrace("Guituil", "displayCacheTrace", "The active tno for statement cache trace is: " + sb.toString());

			if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			  GUIUtil.exitLogTrace("Guituil", "displayCacheTrace", "Succeeded to display cache trace, the return message is as following: \r\n"
					+ buffer.toString());

			// Both branches refresh the buttons. DISABLE_TRACE is returned whenever no entry is
			// started, even if class 13 or 29 entries exist.
			if (tnoList.isEmpty() || !isCacheTraceEnabled(tnoList)) {
				this.handleChangeTraceStatus();
				return DISABLE_TRACE;
			} else {
				this.handleChangeTraceStatus();
				return ENABLE_TRACE;
			}
		} catch (DSOEException e) {
			if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			  GUIUtil.exceptionLogTrace(e, "Guituil", "displayCacheTrace", "Failed to display cache trace status.");
			// Failure leaves the buttons in the unknown state and returns TRACE_UNKNOWN.
			this.handleChangeTraceStatus(true);
			return TRACE_UNKNOWN;
		}
	}

	/**
	 * Returns true if any entry is started; an empty list gives false.
	 */
	protected static boolean isCacheTraceEnabled(List<TNO> tnos) {

		for (TNO tno : tnos) {
			if (tno.isOQTStarted())
				return true;
		}

		return false;
	}

	/**
	 * Uses exact string equality, so "5" and "05" count as different trace numbers.
	 */
	protected static boolean contains(List<TNO> tnoList, String tnoToken) {

		for (TNO tno : tnoList) {
			if (tno.getTno().equals(tnoToken))
				return true;
		}

		return false;
	}


}
