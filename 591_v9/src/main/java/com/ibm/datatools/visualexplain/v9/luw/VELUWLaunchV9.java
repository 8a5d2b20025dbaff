/*
 * Starts the explain GUI for an SQL statement in a separate Java process. launch(statement,
 * profile) checks for a default JRE, starts the progress indicator and closes any earlier run. It
 * then resolves a catalogued database alias from the connection URL, using the db2 command to
 * catalog a temporary node and alias when none exists. The four-argument launch cleans the SQL and
 * spawns LUWVEV9Main on a background thread, passing the password on standard input. The static
 * fields carry the process and any temporary names from one run to the next, so that closeVE can
 * end and uncatalog them.
 */
package com.ibm.datatools.visualexplain.v9.luw;

import com.ibm.datatools.externalservices.ClientUtil;
import com.ibm.datatools.visualexplain.v9.VisualExplainPluginV9;
import com.ibm.datatools.visualexplain.v9.nls.VisualExplainMessages;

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
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * 
 * Class for LUW Visual Explain GUI launching. Visual Explain will be launched by spawning a new Java process. 
 *
 */
public class VELUWLaunchV9 {
	
	protected static Process proc = null;
	protected static String sqlStat = "";
	protected static String userid = "";
	protected static String passwd = "";
	protected static String dbName = "";
	protected static String jrePath = ""; 
	protected static String aliasName = null;
	protected static String nodeName = null;
	/**
	 * Set to true only when getAliasInfo created the current node and alias, so closeVE never
	 * uncatalogs entries it did not create.
	 */
	protected static boolean cleanIt = false;
	protected static Thread progressThread = null;

	public static void launch( String sqlStatement, final ConnectionInfo connProfile) {
		// check if JRE path has been set in Eclipse preferences
		jrePath = getDefaultVMInstallName();
		if ( jrePath == null ) {

			// Pop up an error message
			
			MessageBox dialog = new MessageBox(VisualExplainPluginV9.getDefault().getWorkbench().getDisplay().getActiveShell(), SWT.ICON_ERROR);
			dialog.setText(VisualExplainMessages.VE_TITLE);
			dialog.setMessage("JRE path is not set properly in Preferences.");
			// open dialog and await user selection
			dialog.open();
			
			return ;			
		}
		 
		// The indicator is created on its own thread. Every path below starts a stopIt thread to
		// close it again.
		progressThread = new Thread(new Runnable(){
			public void run() {
				LUWVEV9Progress.createProgressIndicator();
			}
		});
		progressThread.start();
		
	    // before launching VE, check to see if a previous instance is running and close it
		closeVE();
		
		// closeVE must run before this call, because it reads the previous run's alias, node and
		// cleanup flag, and getAliasInfo overwrites them.
		getAliasInfo(connProfile);
		// A null alias means the URL could not be resolved or cataloguing failed, so only the
		// progress indicator is closed.
		if ( aliasName != null )
			launch( sqlStatement, connProfile.getUserName(), connProfile.getPassword(), aliasName );
		else
			new Thread(new Runnable(){
				public void run() {
					LUWVEV9Progress.stopIt();
				}
			}).start();
    }
    
	public static void launch(String sql, String userID, String pw, String dbAlias){
		try {
		// Early returns still run the finally block, which closes the progress indicator.
		if (sql == null || userID == null || pw == null|| dbAlias == null){ 
			return;
		}
		sqlStat = cleanup(sql.trim() );
		userid = userID.trim();
		passwd = pw.trim();
		dbName = dbAlias.trim();
		
		// Values that are empty after trimming and cleanup also stop the launch, for example a
		// statement made only of "--" comment lines.
		if (sqlStat.length() == 0 || userid.length() == 0 || passwd.length() == 0 || dbName.length() == 0){ 
			return;
		}
		final String[] launchArgs = { sqlStat, userid, passwd, dbName };
		
		try {
			Thread veThread = new Thread(new Runnable(){
				public void run() {
					try {
						String pluginsPath = Platform.resolve(VisualExplainPluginV9.getDefault().getBundle().getEntry("/")).getPath(); //$NON-NLS-1$
						// On Windows the resolved file path starts with a slash before the drive
						// letter, as in /C:/plugins/x/, and that slash is removed.
						if (File.separatorChar != '/') {
							if (pluginsPath.startsWith("/")) { //$NON-NLS-1$
								pluginsPath = pluginsPath.substring(1);
							}
						}
						
						if(!jrePath.endsWith(File.separator))
							jrePath = jrePath + File.separator;
						String classPath = pluginsPath + "lib"; //$NON-NLS-1$
						// The install location must contain a jre folder, so C:\jdk becomes
						// C:\jdk\jre\bin\java.
						String javaExe = jrePath + "jre" + File.separator + "bin" + File.separator + "java"; //$NON-NLS-1$	//$NON-NLS-2$	//$NON-NLS-3$
						// Every jar comes from the plug-in's lib folder except
						// visualexplainv9.jar, which sits at the plug-in root.
						String cp = classPath + File.separator + "db2java.zip" + File.pathSeparator; //$NON-NLS-1$
						cp += classPath + File.separator + "Common.jar" + File.pathSeparator; //$NON-NLS-1$
						cp += classPath + File.separator + "db2dgraph.jar" + File.pathSeparator; //$NON-NLS-1$
						cp += classPath + File.separator + "db2cmn.jar" + File.pathSeparator; //$NON-NLS-1$
						cp += classPath + File.separator + "db2jdbcext.jar" + File.pathSeparator; //$NON-NLS-1$
						cp += classPath + File.separator + "db2explain.jar" + File.pathSeparator; //$NON-NLS-1$
						cp += pluginsPath + "visualexplainv9.jar"; //$NON-NLS-1$
						String[] command = new String[] {
								javaExe,
								"-cp", //$NON-NLS-1$
								cp,
								"com.ibm.datatools.visualexplain.v9.luw.LUWVEV9Main", //$NON-NLS-1$
								launchArgs[0],
								launchArgs[1],
								launchArgs[3] };
						Process p = Runtime.getRuntime().exec(command);
						// Stored before waiting, so that closeVE can destroy the process while it
						// is still running.
						proc = p;
						// The password, followed by a line separator, becomes the first line
						// LUWVEV9Main reads from standard input. This write must come before
						// drain, which closes that stream.
						p.getOutputStream().write((launchArgs[2] + System.lineSeparator()).getBytes());
						drain(p);
						p.waitFor();
					}
					catch (Exception e) {
						VisualExplainPluginV9.getPlugin().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
					}
				}
			});
			veThread.start();
			}
			catch (Exception e){
				VisualExplainPluginV9.getPlugin().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
			}	

			
		}
		finally {
			Thread thread = new Thread(new Runnable(){
				public void run() {
					LUWVEV9Progress.stopIt();
				}
			});
			thread.start();				
		}
	}
	
	protected static void setNames(String aName, String nName, boolean clean) {
		aliasName = aName;
		nodeName = nName;
		cleanIt = clean;
	}
	
	protected static void getAliasInfo(ConnectionInfo connProfile) {
		String hostName = null;
		String portNumber = null;
		String nodeName = null;
		String dbName = null;
		String url = null;
		
		if ( connProfile == null ) {
			setNames(null, null, false);	
			return;
		}
		else {
			dbName = connProfile.getDatabaseName();
			url = connProfile.getURL();
		}
		
		// Without "//" the alias is taken from offset 9, so "jdbc:db2:SAMPLE" gives SAMPLE. A URL
		// of 9 characters or fewer gives no alias, and the node stays null because the local
		// nodeName hides the field.
		if ( url.indexOf("//") == -1 ) { //$NON-NLS-1$
			if ( url.length() <= 9 ) {
				setNames(null, null, false);	
			}
			else
				setNames(url.substring(9), nodeName, false);	
			return;
		}
		
		StringTokenizer st = new StringTokenizer(url, "//"); //$NON-NLS-1$
		if ( !st.hasMoreTokens() ) {	
			setNames(null, null, false);	
			return;
		}
		st.nextToken();
		if ( !st.hasMoreTokens() ) {	
			setNames(null, null, false);	
			return;
		}
		
		String whole = st.nextToken("/"); //$NON-NLS-1$
		st = new StringTokenizer(whole, ":"); //$NON-NLS-1$
		if ( !st.hasMoreTokens() ) {	
			setNames(null, null, false);	
			return;
		}
		hostName = st.nextToken();
		
		if ( !st.hasMoreTokens() ) {	
			setNames(null, null, false);	
			return;
		}
		portNumber = st.nextToken();
		
		ClientUtil.cleanAliases();
		// The database name comes from the profile, not from the URL. An existing alias for that
		// host, port and database is reused, and cleanIt stays false.
		String dbAliasName = ClientUtil.findAlias(hostName, portNumber, dbName);
		
		if ( dbAliasName != null ) {
			setNames( dbAliasName, nodeName, false);
			return;
		}
		
		// create a new node and alias
		double rNumber = (new Random()).nextDouble();
		// A double in [0, 1) multiplied by 10000 gives a suffix from 0 to 9999, as in node n1234
		// and alias a1234.
		int suffix = (int) (rNumber * 10000);
    	
		String cmd1 = ""; //$NON-NLS-1$
		String cmd2 = ""; //$NON-NLS-1$
		nodeName = "n" +suffix; //$NON-NLS-1$
		dbAliasName = "a" +suffix; //$NON-NLS-1$
		if (System.getProperty("os.name").startsWith("Windows")){ //$NON-NLS-1$ //$NON-NLS-2$
			cmd1 = "db2cmd -c -w -i db2 catalog tcpip node "+ nodeName+ " remote "+ hostName+" server "+ portNumber; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    		cmd2 = "db2cmd -c -w -i db2 catalog database " + dbName +" as "+ dbAliasName + " at node "+ nodeName; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    	}
    	else {	
			cmd1 = "db2 catalog tcpip node "+ nodeName+ " remote "+ hostName+" server "+ portNumber; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    		cmd2 = "db2 catalog database " + dbName +" as "+ dbAliasName + " at node "+ nodeName; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    	}
    	try {
    		Process p = Runtime.getRuntime().exec(cmd1);
    		drain(p);
	  		p.waitFor();
	  		if ( p.exitValue() != 0 ) {
				throw new Exception(VisualExplainMessages.VE_LUW_CREATE_NODE_FAILED);

	  		}
	  		else {  // node catalogued, now create alias
	  			p = Runtime.getRuntime().exec(cmd2);
	  			drain(p);
	  			p.waitFor();
		  		if ( p.exitValue() != 0 ) {
					throw new Exception(VisualExplainMessages.VE_LUW_CREATE_ALIAS_FAILED);
		  		}
	  		}
  		}
    	catch (Exception ee){
			VisualExplainPluginV9.getPlugin().writeLog(IStatus.ERROR, 0, ee.getMessage(), ee);

			dbAliasName = null;			
		}
		
		if ( dbAliasName == null ) {
			// nodeName is always set at this point, so the generated node is uncatalogued whether
			// the node command or the alias command failed. processCmd absorbs the error if the
			// node was never created.
			if ( nodeName != null )
				processCmd((System.getProperty("os.name").startsWith("Windows") ? "db2cmd -c -w -i db2 " : "db2 ") + "uncatalog node "+nodeName); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			setNames( null, null, false );
		}
		else
			setNames(dbAliasName, nodeName, true);
	}
	
    
    /**
     * Rewrites a statement as one line: lines starting with -- are dropped, trailing -- comments
     * are cut, and each host variable outside quotes becomes ?. For "SELECT * FROM T -- c\nWHERE A
     * = :x" the result is "SELECT * FROM T WHERE A = ?".
     */
    public static String cleanup(String statement)
    {
    	String temp = "";  //$NON-NLS-1$
    	StringTokenizer st;
    	
    	if (statement.indexOf("--") != -1) { //$NON-NLS-1$
    	// clean up comments if any, since JDBC can't take comments properly
    		st = new StringTokenizer( statement, "\n" ); //$NON-NLS-1$
    		while ( st.hasMoreTokens() ) {
    	   		String sline = st.nextToken().trim();
    	    	if (sline.startsWith("--")) //$NON-NLS-1$
    	    		continue;
    	    	int cindex = sline.indexOf("--"); //$NON-NLS-1$
    	    	if (  cindex != -1 )
    	    		temp += " " + sline.substring(0,cindex); //$NON-NLS-1$
    	    	else
    	    		temp +=" " + sline; //$NON-NLS-1$
    		}
    		statement = temp;
    	}

    	temp = ""; //$NON-NLS-1$
    	if (statement.indexOf(":") != -1) {  //$NON-NLS-1$
    		// need to cleanup host or parameter/sql variables
    		st = new StringTokenizer(statement);
    		boolean inLiteral = false;
    		while ( st.hasMoreTokens() ) {
	  			String tok = st.nextToken();
				for (int pos = 0; pos < tok.length(); pos++){
					if (tok.charAt(pos) == '\'')
						inLiteral = !inLiteral;
					else if (tok.charAt(pos) == ':' && !inLiteral){
						int end = pos + 1;
						// A variable ends at ')', at ',' or at the end of the token, so "(:a,:b)"
						// becomes "(?,:b)" and then "(?,?)" as the scan goes on.
						while (end < tok.length() && tok.charAt(end) != ')' && tok.charAt(end) != ',')
							end++;
						tok = tok.substring(0, pos) + "?" + tok.substring(end); //$NON-NLS-1$
					}
				}
				temp += " " + tok; //$NON-NLS-1$
			}
    	}
    	else
    		temp = statement;
    	return temp.trim();
     	
    }
    
	public static void closeVE() {
		
		// An indicator still showing from the previous launch is closed first. stopIt waits three
		// seconds on the calling thread.
		if ( LUWVEV9Progress.progressIndicator != null && LUWVEV9Progress.progressIndicator.isVisible() )
			LUWVEV9Progress.stopIt();
		
		if ( proc != null ) {
			proc.destroy();
			proc = null;
		}
		if ( cleanIt ) {
			String prefix = System.getProperty("os.name").startsWith("Windows") ? "db2cmd -c -w -i db2 " : "db2 "; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	    	// The alias is uncatalogued before its node, and each field is cleared before its
	    	// command runs.
	    	if ( aliasName != null ) {
	    		String cname = prefix + "uncatalog database "+aliasName; //$NON-NLS-1$
	    		aliasName = null;
	    		processCmd(cname);
	    	}
	    	if ( nodeName != null ) {
	    		String nname = prefix + "uncatalog node "+nodeName; //$NON-NLS-1$
	    		nodeName = null;
	    		processCmd(nname);
	    	}
	    	cleanIt = false;
		}
    }

	/**
	 * Runs a command and waits for it to finish. Any failure, including a non-zero exit, ends in
	 * the empty catch and is not reported to the caller.
	 */
	protected static void processCmd(String cmd) {
		try {
			Process p = Runtime.getRuntime().exec(cmd);
			drain(p);
	  		p.waitFor();
	  		if ( p.exitValue() != 0 ) {
				throw new Exception("VE_LUW_FAILED"); //$NON-NLS-1$
	  		}
  		}
    	catch (Exception ee){
 		}
	}

	private static void drain(Process p) {
		try {
			// Closing standard input tells the child that no more input is coming. The output and
			// error streams are then read on daemon threads so the child cannot block on a full
			// pipe, and those threads do not keep the JVM running.
			p.getOutputStream().close();
		}
		catch (IOException e) {
		}
		drainStream(p.getInputStream());
		drainStream(p.getErrorStream());
	}

	private static void drainStream(final InputStream in) {
		Thread t = new Thread(new Runnable(){
			public void run() {
				byte[] buf = new byte[1024];
				try {
					while (in.read(buf) != -1) {
					}
				}
				catch (IOException e) {
				}
				finally {
					try {
						in.close();
					}
					catch (IOException e) {
					}
				}
			}
		});
		t.setDaemon(true);
		t.start();
	}

	public static String getDefaultVMInstallName() {
		String vmName = null;
		IVMInstall defaultVMInstall = JavaRuntime.getDefaultVMInstall();
		if(defaultVMInstall != null) {
			vmName = defaultVMInstall.getInstallLocation().toString();
		}
		return vmName;		
	}
}
