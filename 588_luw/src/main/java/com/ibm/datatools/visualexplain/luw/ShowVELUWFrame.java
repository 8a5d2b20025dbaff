/*
 * Opens a DB2 Visual Explain view for a database alias, chosen by an option string, and afterwards
 * uncatalogs the node and database when a node name was supplied. The constructor stores the
 * alias, option and node, then runs static setup of the attach handler, the JDBC driver policy and
 * the UI manager; execute must be called afterwards to open the view. The launcher calls back
 * processResult and openWindowCountChanged, and both lead to cleanup. Uncatalog commands run as
 * external processes whose output streams are drained by daemon threads.
 */
package com.ibm.datatools.visualexplain.luw;

import com.ibm.datatools.visualexplain.v9.luw.SimpleAttachHandler;
import COM.ibm.db2.jdbc.app.DB2Driver;

import com.ibm.datatools.visualexplain.VisualExplainPlugin;
import com.ibm.datatools.visualexplain.nls.VisualExplainMessages;
import com.ibm.db2.tools.common.CCEnvironment;
import com.ibm.db2.tools.common.CommonUIManager;
import com.ibm.db2.tools.shared.jdbc_ext.AdminConnection_App;
import com.ibm.db2.tools.shared.jdbc_ext.CCServerDriver;
import com.ibm.db2.tools.ve.VEAccessPlanFrame;
import com.ibm.db2.tools.ve.VEAccessPlanHandlerInterface;
import com.ibm.db2.tools.ve.VELauncher;
import com.ibm.db2.tools.ve.VEOpenWindowEventListener;

import java.io.IOException;
import java.io.InputStream;

import org.eclipse.jface.dialogs.MessageDialog;

/**
 * Options: If -e option, show the explain SQL view
 * If -h option, show the explained statement history
 * If -a option, show the access plan for the text following the option
 */
public class ShowVELUWFrame implements VEAccessPlanHandlerInterface, VEOpenWindowEventListener {

	private String myNode;
	private String myAlias;
	private String param;
	/**
	 * Static, so it holds the frame opened most recently by any instance, and closeAccFrame closes
	 * only that one.
	 */
	private static VEAccessPlanFrame accFrame;

	public static void main(String[] args) {
		new ShowVELUWFrame("mydba1", "-h", null);

	}

	public ShowVELUWFrame(String dbName, String param, String myNode) {
		this.setValue(dbName, param, myNode);
		ShowVELUWFrame.initAll();
	}

	public void setValue(String dbName, String param, String myNode) {
		this.myNode = myNode;
		this.myAlias = dbName;
		this.param = param;
	}

	private static void initAll() {
		AdminConnection_App.setAttachHandler(SimpleAttachHandler.HANDLER);
		ShowVELUWFrame.setCCServerJniPolicy();
		CommonUIManager.initialize("");
	}

	public void execute() {
		VELauncher veLauncher = new VELauncher(this.myAlias, "", "");
		veLauncher.setGraphHandlerInterface(this);
		veLauncher.addOpenWindowEventListener(this);
		if (this.param.equals("-e")) {
			veLauncher.showExplainSQL();

		} else if (this.param.equals("-h")) {
			veLauncher.showExplainedHistoryView(null);

		} else if (this.param.startsWith("-a")) {
			// The statement starts after "-a " (three characters): "-a xy" has length 5 and yields
			// "xy", while "-a x" has length 4 and is rejected.
			if (this.param.length() > 4) {
				accFrame = veLauncher.showAccessPlanFrame(this.param.substring(3));
			} else {
				MessageDialog.openError(null, VisualExplainMessages.VE_TITLE, VisualExplainMessages.VE_LUW_INVALID_STATEMENT);
			}
		}
	}

	public void processResult(boolean success) {
		// Only a failed result schedules cleanup; a success waits for the window count to reach
		// zero.
		if (!success) {
			// handle failure: clean up after a short delay
			Thread t = new Thread() {
				public void run() {
					try {
						sleep(5000);
					} catch (InterruptedException ie) {
					}
					ShowVELUWFrame.this.cleanup();
				}
			};
			t.start();
		}
	}

	public void openWindowCountChanged(int count) {
		if (count == 0) {
			this.cleanup();
		}
	}

	/**
	 * Synchronized, and it nulls myNode before running commands, so repeated calls from the
	 * failure thread and the window listener uncatalog only once per setValue.
	 */
	private synchronized void cleanup() {
		if (this.myNode != null) {
			// teardown catalogs for node and database
			String db2 = System.getProperty("os.name").startsWith("Windows") ? "db2cmd -c -w -i db2" : "db2";
			String cmd2 = db2 + " uncatalog database " + this.myAlias;
			String cmd1 = db2 + " uncatalog node " + this.myNode;
			this.myAlias = null;
			this.myNode = null;
			// The node is uncataloged before the database.
			this.processCmd(cmd1);
			this.processCmd(cmd2);
		}
	}

	protected void processCmd(String cmd1) {
		try {
			Process proc1 = Runtime.getRuntime().exec(cmd1);
			drain(proc1);
			// A nonzero exit status is only printed; the caller still runs the next command.
			if (proc1.waitFor() != 0) {
				throw new Exception(VisualExplainMessages.VE_LUW_CLEANUP_NODE_FAILED);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static void drain(Process p) {
		try {
			// Closing stdin and reading both output streams keeps the child from waiting on input
			// or blocking on a full pipe.
			p.getOutputStream().close();
		} catch (IOException e) {
		}
		drainStream(p.getInputStream());
		drainStream(p.getErrorStream());
	}

	private static void drainStream(final InputStream in) {
		Thread t = new Thread() {
			public void run() {
				byte[] buf = new byte[1024];
				try {
					while (in.read(buf) != -1) {
					}
				} catch (IOException e) {
				} finally {
					try {
						in.close();
					} catch (IOException e) {
					}
				}
			}
		};
		// Daemon threads do not keep the JVM alive if a stream never ends.
		t.setDaemon(true);
		t.start();
	}

	private static void setCCServerJniPolicy() {
		try {
			// In application mode the native server driver and the app JDBC driver are loaded;
			// otherwise the net driver is loaded by reflection.
			if (CCEnvironment.isApplication()) {
				try {
					// try the native server driver and the local app JDBC driver
					CCServerDriver cctemp = new CCServerDriver();
					CCEnvironment.setCCServerJni(true);
					DB2Driver jdbcDriver = (DB2Driver) Class.forName("COM.ibm.db2.jdbc.app.DB2Driver").newInstance();
				} catch (Throwable e) {
					VisualExplainPlugin.getPlugin().writeLog(1, 0, "Failed to set CC Server JNI policy", e);
				} 
			} else {
				CCEnvironment.setCCServerJni(false);
				COM.ibm.db2.jdbc.net.DB2Driver jdbcDriver = (COM.ibm.db2.jdbc.net.DB2Driver) Class.forName("COM.ibm.db2.jdbc.net.DB2Driver").newInstance();
			}
		} catch (Exception e) {
			VisualExplainPlugin.getPlugin().writeLog(1, 0, "Failed to load CC Server JNI policy", e);
		}
	}

	public void closeAccFrame()
	{
		try
		 {
			if(accFrame != null){
			// Closing is triggered with a null event, and any exception is ignored.
			accFrame.windowClosing(null);
			accFrame= null;
		 }
		} catch (Exception ex) {
		
		}
	}

}
