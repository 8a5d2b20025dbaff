/*
 * Shows a Visual Explain graph for a DB2 LUW statement, either in the shared ShowVELUWFrame or in
 * a separate JVM running LUWVEMain. The connection constructor checks the default VM, shows a
 * progress indicator, maps the connection to a catalogued alias (cataloguing a new node and
 * database with the db2 command line when none is found), strips comments and host variables from
 * the statement, then starts a worker thread that builds the classpath from the plugin folder and
 * runs the process. That process is kept in the static proc2 so that closeVE can destroy it. The
 * output of every child process is drained on background threads so the child never stalls on a
 * full pipe.
 */
package com.ibm.datatools.visualexplain.luw;

import com.ibm.datatools.externalservices.ClientUtil;
import com.ibm.datatools.visualexplain.VisualExplainPlugin;
import com.ibm.datatools.visualexplain.nls.VisualExplainMessages;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jdt.launching.IVMInstall;
import org.eclipse.jdt.launching.JavaRuntime;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.wst.rdb.internal.core.connection.ConnectionInfo;
import org.osgi.framework.Bundle;

/**
 * This class launches a process to run Visual Explain. 
 */
public class VELUWLaunch  {


	/**
	 * Shared by all instances: launch creates it once and later only resets its values.
	 */
	protected static ShowVELUWFrame showVE;
	/**
	 * The most recent Visual Explain process, set by the worker thread and read by the static
	 * closeVE.
	 */
	protected static Process proc2 = null;
    protected String myAlias;
	protected String myStmt;
	protected String myNode;
	protected String jrePath = "";
	protected static Thread progressThread = null;

	/**
	 * Pairs an alias with the node catalogued for it; the node is null when an existing alias or a
	 * JCC URL was used.
	 */
	class AliasInfo
	{

		public AliasInfo(String alias, String node)
		{
			this.alias = alias;
			this.node = node;
		}

	private String alias;
	private String node;

		public String getAlias()
		{
			return this.alias;
		}

		public String getNode()
		{
			return this.node;
		}

	}
		
	/**
	 * Constructor for VELUWLaunch.
	 */
	public  VELUWLaunch (String aliasName,String param, String myNode) {
		// remove any comments and/or host variables from param
		param = cleanup(param);
		// Shows the graph in this JVM through the shared frame; no process is started.
		launch (aliasName,param, myNode);
	} 
	
	/**
	 * Constructor for VELUWLaunch.
	 */
	public VELUWLaunch (ConnectionInfo con, String statement) {
		// The install location of the default VM is used as the JRE path; without one, nothing is
		// launched.
		IVMInstall defaultVM = JavaRuntime.getDefaultVMInstall();
		jrePath = (defaultVM != null && defaultVM.getInstallLocation() != null) ? defaultVM.getInstallLocation().getAbsolutePath() : null;
		if (jrePath == null)
		{
			MessageBox messageBox = new MessageBox (
					VisualExplainPlugin.getDefault().getWorkbench().getDisplay().getActiveShell(),
					SWT.ICON_ERROR);
			messageBox.setText(VisualExplainMessages.VE_TITLE);
			messageBox.setMessage("JRE path is not set properly in Preferences.");
			messageBox.open();
			return;
		}
		progressThread = new Thread (new Runnable () {
			public void run()
			{
			    LUWVEProgress.createProgressIndicator();
			}
		});
		progressThread.start();
		
		try
		{
			AliasInfo aliasInfo = getAliasInfo(con);
			if (aliasInfo == null)
				return;
		
			// this function removes any host variables and/or comments from statement
			statement = cleanup(statement);
			myAlias = aliasInfo.getAlias();
			// The "-a " prefix and the statement travel together as a single command argument.
			myStmt = new StringBuffer("-a ").append(statement).toString();
			myNode = aliasInfo.getNode();
		
			try {
			
				new Thread (new Runnable() {
					public void run() 
					{
						try 
						{//get root path of plugin
							Bundle bundle = VisualExplainPlugin.getDefault().getBundle();
							String pathStr = Platform.resolve(bundle.getEntry("/")).getPath();
							// The resolved path may start with "/" before a drive letter, so on
							// Windows the slash is dropped to build file paths.
							if(pathStr.startsWith("/") && '/' != File.separatorChar) pathStr=pathStr.substring(1);
				
							// Makes sure the JRE path ends with a separator so that "jre/bin/java"
							// can be appended.
							if(!jrePath.endsWith(File.separator)) jrePath=new StringBuffer(jrePath).append(File.separator).toString();
							String libPath=new StringBuffer(pathStr).append("lib").toString();
							//This command String : "<JREPath> -cp db2java.zip;Common.jar;db2dgraph.jar;db2cmn.jar;db2jdbcext.jar;db2explain.jar;visualexplain.jar com.ibm.datatools.visualexplain.luw.LUWVEMain <Alias> <Statement> <Node>"
							//
							String javaExe = new StringBuffer(jrePath).append("jre").append(File.separator).append("bin").append(File.separator).append("java").toString();
							// With libPath "/p/lib" on Unix, sep is ":/p/lib/", so each jar after
							// the first gets its full path; visualexplain.jar is taken from the
							// plugin root instead.
							String sep = File.pathSeparator + libPath + File.separator;
							String classPath = new StringBuffer(libPath).append(File.separator).append("db2java.zip").append(sep).append("Common.jar").append(sep).append("db2dgraph.jar").append(sep).append("db2cmn.jar").append(sep).append("db2jdbcext.jar").append(sep).append("db2explain.jar").append(File.pathSeparator).append(pathStr).append("visualexplain.jar").toString();
							String[] javaCmd;
							// The node argument is passed only when a node was catalogued for this
							// launch.
							if (myNode != null)
							{
								javaCmd = new String[] {javaExe, "-cp", classPath, "com.ibm.datatools.visualexplain.luw.LUWVEMain", myAlias, myStmt, myNode};
							}
							else
							{
								javaCmd = new String[] {javaExe, "-cp", classPath, "com.ibm.datatools.visualexplain.luw.LUWVEMain", myAlias, myStmt};
							}

							// The array form keeps the statement one argument, spaces included.
							Process p = Runtime.getRuntime().exec(javaCmd);
							proc2 = p;
							drain(p.getInputStream());
							drain(p.getErrorStream());

							// waitFor blocks this worker thread only; proc2 is then cleared, unless
							// a later launch replaced it, so that closeVE does not destroy a process
							// that has already ended.
							p.waitFor();
							if (proc2 == p) proc2 = null;
						} 
						catch (Exception ee) 
						{
							VisualExplainPlugin.getPlugin().writeLog (IStatus.ERROR, 0, ee.getMessage(), ee);
						}
					}
				}).start();
			

			} catch (Exception e) {
				VisualExplainPlugin.getPlugin().writeLog (IStatus.ERROR, 0, e.getMessage(), e);
			}
		}
		finally
		{
			// Stops the indicator on every path, including an early return; it runs once the
			// worker is started, not when the process ends.
			new Thread (new Runnable () {
				public void run()
				{
				    LUWVEProgress.stopIt();
				}
			}).start();
		}
	}
	/**
	 * Two passes: lines are rejoined without "--" comments, then host variables become "?".
	 * Example: "select * from t -- c\nwhere id=:v" gives "select * from t where id=?".
	 */
	public String cleanup(String statement) {

		String ret="";

		// if any comments, remove them
		if (statement.indexOf ("--") != -1) {
			StringTokenizer stk = new StringTokenizer( statement , "\n" );
			while (stk.hasMoreTokens()) {
				String current = stk.nextToken().trim();
				
				// A line that starts with "--" is dropped entirely; otherwise only the text from
				// "--" on is cut.
				if (current.startsWith("--")) continue;
				
				int idx = current.indexOf ("--");
				if (idx != -1) {
					current = current.substring (0,idx);
					ret = new StringBuffer(ret).append(" ").append(current).toString();
				}else
				ret = new StringBuffer(ret).append(" ").append(current).toString();
			}
			
			statement = ret;			
		}

		// if any host variables, remove them
		ret = "";
		// Each ":" and the host variable name after it is replaced by "?", so "id=:v" becomes
		// "id=?" and "(:v)" becomes "(?)".
		if (statement.indexOf (":") != -1) {
			// The default tokenizer splits on all whitespace, so the result has single spaces
			// between tokens.
			StringTokenizer stk = new StringTokenizer( statement );
			while (stk.hasMoreTokens()) {
				String current = stk.nextToken();
			
				int idx = current.indexOf (":");
				while (idx != -1) {
					int end = idx + 1;
					// The name ends at ")" or "," or the token end. For "(:a,:b)" the first pass
					// gives "(?,:b)", the second "(?,?)".
					while (end < current.length() && current.charAt(end) != ')' && current.charAt(end) != ',')
						end++;
					current = new StringBuffer(current.substring (0,idx)).append("?").append(current.substring (end)).toString();
					// The search restarts after the inserted "?", so later colons in the same
					// token are also replaced.
					idx = current.indexOf (":", idx + 1);
				}
				ret = new StringBuffer(ret).append(" ").append(current).toString();
			}
		} else
			ret = statement;
		
		// Removes the leading space that each appended token adds.
		return ret.trim();	
	}
	
	/**
	 * Method launches ShowVELUWFrame class which sets UI for Visual Explain  
	 */
	private void launch(String aliasName,String param, String myNode){
	    if (showVE==null)
	     showVE = new ShowVELUWFrame(aliasName,param, myNode);
	    else {
	     showVE.setValue(aliasName,param, myNode);	     
	    }
	     showVE.execute();
	}

	/**
	 * Returns null for a null connection, a URL that does not parse, or a failed catalog step.
	 */
	protected AliasInfo getAliasInfo(ConnectionInfo myCon) {

		if (myCon == null) return null;

		String myAlias= null;
		String myNode= null;
		String dbName = myCon.getDatabaseName();
		String url = myCon.getURL();
		// A URL without "//" is taken as a JCC form; substring(9) drops the first nine characters,
		// as in "jdbc:db2:SAMPLE" giving "SAMPLE".
		if (url.indexOf("//") == -1)
		{
			// got a JCC connection
			if (url.length() <= 9) return null;
			return new AliasInfo(url.substring(9), myNode);
		}
		StringTokenizer st = new StringTokenizer (url, "//");
		// skip over jdbc:db2:
		if (!st.hasMoreTokens()) return null;
		st.nextToken();
		// extract the hostName
		if (!st.hasMoreTokens()) return null;
		// Switching the delimiter to "/" returns "host:50000", which is then split at ":" into
		// host and port.
		st = new StringTokenizer (st.nextToken("/"), ":");
		if (!st.hasMoreTokens()) return null;
		String hostName = st.nextToken();
		// extract the port number
		if (!st.hasMoreTokens()) return null;
		String portNum = st.nextToken();	
		ClientUtil.cleanAliases();
		myAlias = ClientUtil.findAlias (hostName, portNum, dbName);
		boolean isWindows = System.getProperty("os.name").startsWith("Windows");
		if (myAlias == null)
		{
			// Create node name and alias name
			int randInt = (int) (new Random().nextDouble() * 10000);
			myNode = new StringBuffer("n").append(randInt).toString();
			myAlias = new StringBuffer("a").append(randInt).toString();
			String[] cmd1;
			String[] cmd2;
			if (isWindows)
			{
				// On Windows the db2 command runs through db2cmd, which opens the DB2 command
				// environment and waits for it.
				cmd1 = new String[] {"db2cmd", "-c", "-w", "-i", "db2", "catalog", "tcpip", "node", myNode, "remote", hostName, "server", portNum};
				cmd2 = new String[] {"db2cmd", "-c", "-w", "-i", "db2", "catalog", "database", dbName, "as", myAlias, "at", "node", myNode};
			}
			else
			{
				cmd1 = new String[] {"db2", "catalog", "tcpip", "node", myNode, "remote", hostName, "server", portNum};
				cmd2 = new String[] {"db2", "catalog", "database", dbName, "as", myAlias, "at", "node", myNode};
			}
			try
			{
				Process proc1 = Runtime.getRuntime().exec(cmd1);
				drain(proc1.getInputStream());
				drain(proc1.getErrorStream());
				// A nonzero exit ends cataloguing; the catch clears the alias, which leads to the
				// node cleanup below.
				if (proc1.waitFor() != 0)
				{
					throw new Exception (VisualExplainMessages.VE_LUW_CREATE_NODE_FAILED);
				}
				// This local proc2 hides the static field, so the catalog process is never visible
				// to closeVE.
				Process proc2 = Runtime.getRuntime().exec(cmd2);
				drain(proc2.getInputStream());
				drain(proc2.getErrorStream());
				if (proc2.waitFor() != 0)
				{
					throw new Exception (VisualExplainMessages.VE_LUW_CREATE_ALIAS_FAILED);	
				}
			}
			catch (Exception e)
			{
				VisualExplainPlugin.getPlugin().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
				// return if could not create the alias
				myAlias = null;
			}

		}
		if (myAlias == null)
		{
			// myNode is set only when a new node was attempted here, so an existing catalog entry
			// is never removed.
			if (myNode != null)
			{
				// remove the node cataloged above
				String cmd1 = new StringBuffer(isWindows ? "db2cmd -c -w -i db2 uncatalog node " : "db2 uncatalog node ").append(myNode).toString();
				try
				{
					Process proc1 = Runtime.getRuntime().exec(cmd1);
					drain(proc1.getInputStream());
					drain(proc1.getErrorStream());
					if (proc1.waitFor() != 0)
					{
						throw new Exception (VisualExplainMessages.VE_LUW_CLEANUP_NODE_FAILED);
					}
				}
				catch (Exception e)
				{
				}
			}
			return null;
		}
		return new AliasInfo(myAlias, myNode);
	}
	/**
	 * Hides the progress indicator if it is showing and destroys the running Visual Explain
	 * process.
	 */
	public static void closeVE()
	{
		if (LUWVEProgress.progressIndicator != null && LUWVEProgress.progressIndicator.isVisible())
			LUWVEProgress.stopIt();
		if (proc2 != null)
		{
			proc2.destroy();
			proc2 = null;
		}
	}
	
	/**
	 * Reads into a 1024-byte buffer and discards it until end of stream; an IOException quietly
	 * ends the thread.
	 */
	private static void drain(final InputStream in) {
		new Thread (new Runnable () {
			public void run()
			{
				try
				{
					byte[] buf = new byte[1024];
					while (in.read(buf) != -1) {
					}
				}
				catch (IOException e)
				{
				}
			}
		}).start();
	}
	
	/**
	 * Returns the name of the workspace default VM, or null when none is set.
	 */
	public static String getDefaultVMInstallName() {
		
		IVMInstall install=JavaRuntime.getDefaultVMInstall();
		if(install!=null){
			return install.getName();
		}else {
			return null;
		}
	}
	
	
}
