/*
 * Launches a visual explain viewer as a separate Java process for one SQL or XQuery statement.
 * launch(String, ConnectionInfo) shows a progress indicator, tears down any earlier run with
 * closeVE, and calls getAliasInfo, which finds an existing catalog alias for the connection or
 * catalogs a new node and alias through the db2 command line. The four-argument launch runs
 * cleanup on the statement, builds a class path from the plugin's lib folder and starts the child
 * JVM on a worker thread. Two reader threads fill outvec and errvec, and processJobOutput reports
 * a failing exit code. All state sits in static fields, so only the latest launch is tracked.
 */
package com.ibm.datatools.visualexplain.v9.luw;

import com.ibm.datatools.externalservices.ClientUtil;
import com.ibm.datatools.visualexplain.v9.VisualExplainPluginV9;
import com.ibm.datatools.visualexplain.v9.nls.VisualExplainMessages;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Timestamp;
import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.Vector;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jdt.launching.IVMInstall;
import org.eclipse.jdt.launching.JavaRuntime;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.wst.rdb.internal.core.connection.ConnectionInfo;
import org.eclipse.wst.rdb.internal.outputview.OutputItem;
import org.eclipse.wst.rdb.internal.outputview.OutputViewAPI;
import org.osgi.framework.Bundle;

public class VELUWLaunchV9
{
	/**
	 * Child JVM of the latest launch; closeVE destroys it before a new launch starts.
	 */
	protected static Process proc = null;
	protected static String sqlstmt = "";
	protected static String userid = "";
	protected static String passwd = "";
	protected static String dbName = "";
	protected static String jrePath = "";
	protected static String aliasName = null;
	protected static String nodeName = null;
	/**
	 * True only when getAliasInfo cataloged the node and alias itself, so closeVE uncatalogs just
	 * those and leaves aliases that already existed.
	 */
	protected static boolean cleanIt = false;

	protected static Thread progressThread = null;
	/**
	 * Filled by reader threads and read by processJobOutput only after both threads are joined.
	 */
	protected static java.util.Vector<String> outvec = new java.util.Vector<String>();
	protected static java.util.Vector<String> errvec = new java.util.Vector<String>();
	/**
	 * Set by closeVE when it destroys a running child, so the killed run's exit code is not
	 * reported as a failure.
	 */
	protected static boolean bProcKilled = false;

	/**
	 * Entry point from a connection: it checks for a default JRE, opens the progress indicator on
	 * its own thread, and then resolves an alias before delegating to the four-argument launch.
	 */
	public static void launch(String _sqlStat, ConnectionInfo con) {
		jrePath = getDefaultVMInstallName();
		if (jrePath == null) 
		{
			MessageBox messageBox = 
					new MessageBox (
							VisualExplainPluginV9.getDefault().getWorkbench().getDisplay().getActiveShell(), 
							SWT.ICON_ERROR);

			messageBox.setText(VisualExplainMessages.VE_TITLE);
			messageBox.setMessage("JRE path is not set properly in Preferences.");
			messageBox.open();
			return;
		}

		/*
		 * Open the progress dialog asynchronously 
		 */
		progressThread = new Thread(  
				new Runnable() {  
					public void run() {  
						LUWVEV9Progress.createProgressIndicator(); }  
				});   
		progressThread.start(); 

		try 
		{
			// Stops the previous child and uncatalogs its generated alias before getAliasInfo
			// overwrites aliasName, nodeName and cleanIt.
			closeVE();
			getAliasInfo(con);
			if (aliasName != null) {
				String url = con.getURL();
				// When the URL carries this security mechanism setting, blank user and password
				// are passed instead of the stored credentials.
				if (url.contains("securityMechanism=11"))
					launch(_sqlStat," "," ",aliasName);
				else	
					launch(_sqlStat, con.getUserName(), con.getPassword(), aliasName);
			}
			else
				new Thread(  
						new Runnable() {  
							public void run() {  
								LUWVEV9Progress.stopIt(); }  
						}).start();
		}
		catch (Exception e) {
			MessageBox messageBox = 
					new MessageBox (
							VisualExplainPluginV9.getDefault().getWorkbench().getDisplay().getActiveShell(), 
							SWT.ICON_ERROR);

			messageBox.setText(VisualExplainMessages.VE_TITLE);
			messageBox.setMessage("JRE path is not set properly in Preferences.");
			messageBox.open();
		}

	}
	/**
	 * Returns silently on a null statement or database, or when either is empty after trimming and
	 * cleanup; the finally block still closes the progress indicator on those early returns.
	 */
	public static void launch(String _sqlStat, String _userid, String _passwd, String _dbName) {
		try {

			if (_sqlStat == null || _dbName == null)
				return;

			// Two forms are kept: sqlstmt has double quotes escaped with a backslash and goes to
			// the command on Windows, while sqlArg keeps them unescaped for other systems.
			sqlstmt = cleanup(_sqlStat.trim(),true);
			final String sqlArg = cleanup(_sqlStat.trim(),false);
			userid = _userid;
			passwd = _passwd;
			dbName = _dbName.trim();
			if (sqlstmt.length() == 0 || dbName.length() == 0)
				return;
			final String[] launchArgs = { sqlstmt, userid, passwd, dbName };

			try {

				new Thread(
						new Runnable(){
							public void run() {
								try{

									int retcd = 0;

									Bundle bundle = VisualExplainPluginV9.getDefault().getBundle();
									// The plugin's root folder is resolved to a file path; lib
									// jars and the plugin jar are looked up relative to it.
									String pathStr = Platform.resolve(bundle.getEntry("/")).getPath();

									// On Windows a resolved path such as "/C:/x/" becomes "C:/x/"
									// so it can prefix file names.
									if (File.separatorChar != '/') {
										if (pathStr.startsWith("/"))
											pathStr = pathStr.substring(1);
									}

									// Ensures a trailing separator before "jre/bin/java" is
									// appended; jrePath is static, but each entry launch sets it
									// again from the default VM install.
									if (!jrePath.endsWith(File.separator))
										jrePath+=File.separator;

									String libPath = pathStr+"lib";

									String javaExe = jrePath+"jre"+File.separator+"bin"+File.separator+"java";
									String classPath = libPath+File.separator+"db2java.zip"
									+File.pathSeparator
									+libPath+File.separator+"Common.jar"
									+File.pathSeparator
									+libPath+File.separator+"db2dgraph.jar"
									+File.pathSeparator
									+libPath+File.separator+"db2cmn.jar"
									+File.pathSeparator
									+libPath+File.separator+"db2jdbcext.jar"
									+File.pathSeparator
									+libPath+File.separator+"db2explain.jar"
									+File.pathSeparator
									+pathStr+ "visualexplainv9.jar";

									boolean isWindows = System.getProperty("os.name").startsWith("Windows");
									// The child gets statement, user id and database name as
									// arguments; the password is not among them.
									String[] javaCmd = {
											javaExe,
											"-cp",
											classPath,
											"com.ibm.datatools.visualexplain.v9.luw.LUWVEV9Main",
											isWindows ? launchArgs[0] : sqlArg,
											String.valueOf(launchArgs[1]),
											launchArgs[3]
									};

									final Process p = Runtime.getRuntime().exec(javaCmd);
									proc = p;
									// The password goes to the child's standard input followed by
									// a line separator, and the stream is then closed so the child
									// sees end of input.
									p.getOutputStream().write((launchArgs[2] + System.lineSeparator()).getBytes());
									p.getOutputStream().close();

									/*
									 * Collect the process output and the process errors
									 * on separate threads
									 */

									Thread t1 = new Thread() {
										public void run() {
											try {
												outvec.clear();
												getProcessOutput(p, outvec);
											} catch(Exception e) {
												e.printStackTrace();
											}
										};
									};

									Thread t2 = new Thread() {
										public void run() {
											try {
												errvec.clear();
												getProcessErrors(p, errvec);
											} catch(Exception e) {
												e.printStackTrace();
											}
										};
									};
									t1.start(); t2.start();


									boolean   keepTrying = true;


									//
									// The exitValue function will always throw an
									// exception if
									// the process has not yet terminated.
									//


									try {
										// A first nonblocking check; exitValue throws
										// IllegalThreadStateException if the child is still
										// running, which falls through to the waitFor loop.
										retcd = p.exitValue();
										// Joining the readers first makes outvec and errvec
										// complete before processJobOutput reads them.
										t1.join();
										t2.join();
										// Exit codes above zero are reported, except that a child
										// killed by closeVE must exit above one to be reported;
										// bProcKilled is then reset for the next run.
										if ((retcd > 1 && bProcKilled == true) || 
												(retcd > 0 && bProcKilled == false )) {
											processJobOutput( retcd );
										}

										bProcKilled = false;
										keepTrying = false;

									} catch ( IllegalThreadStateException e ) {
										retcd = 0;         // Ignore, and keep waiting
									}

									// Repeats waitFor until it returns a code; an interrupt only
									// causes a 500 ms pause and another try.
									while ( keepTrying == true ) {
										//
										// We are not done yet.  
										// Wait for the process; if interrupted, sleep briefly and try again.
										//
										try {
											retcd = p.waitFor();
											t1.join();
											t2.join();

											if ((retcd > 1 && bProcKilled == true) || 
													(retcd > 0 && bProcKilled == false )) {
												processJobOutput( retcd );
											}

											bProcKilled = false;
											keepTrying = false;

										} catch ( InterruptedException e ) {
											try {
												Thread.sleep( 500 );
											} catch ( Exception ee ) {};
										}
									}

								} catch( Exception ee ) {
									VisualExplainPluginV9.getPlugin().writeLog(IStatus.ERROR, IStatus.OK, ee.getMessage(), ee);
									ee.printStackTrace();
								}

							}
						}
				).start();

			} catch (Exception e) {
				System.out.println("Exception caught when launching DB2 LUW VE V9.." + e.getLocalizedMessage());
				e.printStackTrace();
				VisualExplainPluginV9.getPlugin().writeLog(IStatus.ERROR, IStatus.OK, e.getMessage(), e);
			}


		} catch (Exception e) {
			System.out.println(" Exception caught when processing the launch of DB2 LUW VE V9.." + e.getLocalizedMessage());
			e.printStackTrace();
			VisualExplainPluginV9.getPlugin().writeLog(IStatus.ERROR, IStatus.OK, e.getMessage(), e);
		}
		finally {
			/*
			 * Close the progress Dialog Asynchronously
			 */
			Thread threadStop = new Thread(  
					new Runnable() {  
						public void run() {  
							LUWVEV9Progress.stopIt(); }  
					});   
			threadStop.start(); 
		}

	}

	protected static void setNames(String alias, String node, boolean _cleanIt) {
		aliasName = alias;
		nodeName = node;
		cleanIt = _cleanIt;
	}
	protected static void getAliasInfo(ConnectionInfo myCon) {
		if (myCon == null) {
			setNames(null,null,false);
			return;
		}

		String myAlias = null;
		String myNode = null;
		String dbName = myCon.getDatabaseName();
		String url = myCon.getURL();
		StringTokenizer st = null;
		String hostName;
		String portNum;

		if (url.indexOf("//") == -1) {
			// A URL of nine characters or fewer has nothing after the prefix, so no alias is set.
			if (url.length() <= 9) {
				setNames(null,null,false);
				return;
			}
			setNames(url.substring(9),myNode,false);
			return;
		}
		// The delimiter set is the single '/' character, so the first token is the scheme part
		// such as "jdbc:db2:".
		st = new StringTokenizer(url,"//");
		if (!st.hasMoreTokens()) {
			setNames(null,null,false);
			return;
		}
		st.nextToken();

		if (!st.hasMoreTokens()) {
			setNames(null,null,false);
			return;
		}
		// nextToken("/") returns the "host:port" segment, which is then split on ':'.
		st = new StringTokenizer(st.nextToken("/"),":");
		if (!st.hasMoreTokens()) {
			setNames(null,null,false);
			return;
		}
		hostName = st.nextToken();

		if (!st.hasMoreTokens()) {
			setNames(null,null,false);
			return;
		}
		portNum = st.nextToken();

		// Clean up the alias names if any
		ClientUtil.cleanAliases();
		myAlias = ClientUtil.findAlias(hostName,portNum,dbName);
		if (myAlias != null) {
			setNames(myAlias,myNode,false);
			return;
		}

		// Create the alias now
		int randInt = (int)(new Random().nextDouble() * 10000);
		myNode = "n"+randInt;
		myAlias = "a"+randInt;

		String cmd1 = "";
		String cmd2 = "";
		// On Windows each db2 command is wrapped in db2cmd; elsewhere db2 is called directly.
		if (System.getProperty("os.name").startsWith("Windows")) {
			cmd1 = "db2cmd -c -w -i db2 catalog tcpip node "+myNode+" remote "+hostName+" server "+portNum;
			cmd2 = "db2cmd -c -w -i db2 catalog database "+dbName+" as "+myAlias+" at node "+myNode;
		}
		else {
			cmd1 = "db2 catalog tcpip node "+myNode+" remote "+hostName+" server "+portNum;
			cmd2 = "db2 catalog database "+dbName+" as "+myAlias+" at node "+myNode;
		}
		try {
			Process proc1 = Runtime.getRuntime().exec(cmd1);
			drain(proc1);
			// The alias is cataloged only after the node command exits with 0, since the alias
			// refers to that node.
			if (proc1.waitFor() != 0)
				throw new Exception(VisualExplainMessages.VE_LUW_CREATE_NODE_FAILED);

			Process proc2 = Runtime.getRuntime().exec(cmd2);
			drain(proc2);
			if (proc2.waitFor() != 0)
				throw new Exception(VisualExplainMessages.VE_LUW_CREATE_ALIAS_FAILED);
		}
		catch (Exception e) {
			VisualExplainPluginV9.getPlugin().writeLog(IStatus.ERROR, IStatus.OK, e.getMessage(), e);
			myAlias = null;
		}
		// On failure the node cataloged so far is uncataloged, and no names are kept.
		if (myAlias == null) {
			if (myNode != null) {
				String cmd3 = (System.getProperty("os.name").startsWith("Windows") ? "db2cmd -c -w -i " : "") + "db2 uncatalog node "+myNode;
				processCmd(cmd3);
			}
			setNames(null,null,false);
		}
		else {
			setNames(myAlias,myNode,true);
		}

	}


	/**
	 * Returns the trimmed statement with comments removed and, for SQL only, each host variable
	 * outside quotes replaced by "?". For example, "SELECT A FROM T WHERE B = :hv AND C = ':x'"
	 * becomes "SELECT A FROM T WHERE B = ? AND C = ':x'". A statement whose first word, possibly
	 * after a leading "<!-- ... -->" comment, is "xquery" is treated as XQuery. Null or empty
	 * input gives "".
	 */
	public static String cleanup(String statement, boolean escapeDoubleQuotes) {
		if (statement == null || statement.equals(""))
			return "";

		StringBuffer ret = new StringBuffer();
		boolean SQL = true;

		// This routine strips the comments out of the statement and
		// replaces host variables with parameter markers
		StringBuffer s1 = new StringBuffer();
		StringTokenizer token = new StringTokenizer(statement);
		String currentToken = "";
		int idx = 0;
		if(token.hasMoreTokens()){
			currentToken = token.nextToken();

			// if the first token is "xquery" then its an XQUERY statement
			if(currentToken.equalsIgnoreCase("xquery"))
				SQL = false;
			// if the first token is "<!--" there might be some XQUERY comments.
			// Skip the XQUERY comments.
			else if(currentToken.startsWith("<!--")){
				idx = statement.indexOf("-->");
				if(idx != -1){
					token = new StringTokenizer(statement.substring(idx + "-->".length()));
					if(token.hasMoreTokens() && token.nextToken().equalsIgnoreCase("xquery"))
						SQL = false;
				}
			}
		}
		// SQL statement is processed differently than XQUERY
		if(SQL){
			// Lines beginning with "--" are dropped, text after "--" on other lines is cut off,
			// and the remaining lines are joined with single spaces.
			if(statement.indexOf("--") != -1) {
				StringTokenizer stk = new StringTokenizer(statement, "\n");
				while(stk.hasMoreTokens()){
					String currentLine = stk.nextToken().trim();
					if(!currentLine.startsWith("--")){
						idx = currentLine.indexOf("--");
						if(idx != -1) { // comment appears after good statement part
							s1.append(" " + currentLine.substring(0,idx));
						}
						else {
							s1.append(" " + currentLine);
						}
					}
				}
			}
			else
				s1.append(statement);
		}
		// XQUERY comments
		else{
			if (statement.indexOf("<!--") != -1) {
				StringTokenizer stk = new StringTokenizer(statement, "\n");
				idx = 0;
				// firstcomment is true while inside a "<!--" comment that spans lines, so lines
				// until the one holding "-->" are skipped.
				boolean firstcomment = false;
				while(stk.hasMoreTokens()) {
					String current = stk.nextToken().trim();
					if(current.startsWith("<!--")) {
						firstcomment = true;
						idx = current.indexOf("-->");
						if(idx != -1) { // a comment ends on the same line
							s1.append(" " + current.substring(idx + "-->".length()));
							firstcomment = false;
						}
					}
					else {
						idx = current.indexOf("<!--");
						if(idx != -1) { // comment appears after good statement part
							firstcomment = true;
							s1.append(" " + current.substring(0,idx));
							idx = current.indexOf("-->");
							if(idx != -1) {
								s1.append(" " + current.substring(idx + "-->".length()));
								firstcomment = false;
							}
						}
						else {
							// Treat here the case "blah -->". Otherwise it would be added to the query
							if(current.indexOf("-->") != -1){
								firstcomment = false;
								s1.append(" " + current.substring((current.indexOf("-->") + "-->".length())));
							}
							else if( ! firstcomment) {
								s1.append(" " + current);
							}
						}
					}
				}
			}
			else
				s1.append(statement);
		}


		statement = s1.toString();
		StringBuffer s2 = new StringBuffer();
		StringCharacterIterator iterator = new StringCharacterIterator(statement);
		char character = iterator.first();
		boolean firstSingle = false;
		boolean firstDouble = false;
		// The quote flags toggle only for SQL and mark whether the current character lies inside a
		// quoted string, where a colon is kept as written.
		for (; character != CharacterIterator.DONE; character = iterator.next()) {
			switch (character) {
			case '"':
				if(SQL){
					if(firstDouble)
						firstDouble = false;
					else
						firstDouble = true;
				}
				if(escapeDoubleQuotes)
					s2.append("\\\"");
				else
					s2.append(character);
				break;
			case '\'':
				if(SQL){
					if(firstSingle)
						firstSingle = false;
					else
						firstSingle = true;
				}
				s2.append(character);
				break;
			case ':':
				if(firstSingle || firstDouble || ! SQL)
					s2.append(character);
				else {
					// The host variable name is skipped up to whitespace, a comma, a closing
					// parenthesis or the end; previous() steps back so the loop's next() returns
					// that terminator and it is copied.
					s2.append("?");
					character = iterator.next();
					while ((character != CharacterIterator.DONE) && (!Character.isWhitespace(character))
							&& (character != ',') && (character != ')'))
						character = iterator.next();
					iterator.previous();
				}
				break;
			default:
				s2.append(character);
			break;
			}
		}
		ret = s2;
		if (ret != null)
			return ret.toString().trim();
		else
			return "";
	}

	/**
	 * Stops a visible progress indicator, destroys any running child and marks it as killed, and
	 * uncatalogs the alias and node only when cleanIt shows this class created them. Each name is
	 * cleared before its command runs, so a later call does not uncatalog it again.
	 */
	public static void closeVE() {

		if ((LUWVEV9Progress.progressIndicator != null) && 
				(LUWVEV9Progress.progressIndicator.isVisible())) {
			LUWVEV9Progress.stopIt();
		}

		if (proc != null) {
			proc.destroy();
			proc = null;
			bProcKilled = true;	
		}

		if (cleanIt) {
			if (aliasName != null) {
				String cmd = (System.getProperty("os.name").startsWith("Windows") ? "db2cmd -c -w -i " : "") + "db2 uncatalog database "+aliasName;
				aliasName = null;
				processCmd(cmd);
			}
			if (nodeName != null) {
				String cmd = (System.getProperty("os.name").startsWith("Windows") ? "db2cmd -c -w -i " : "") + "db2 uncatalog node "+nodeName;
				nodeName = null;
				processCmd(cmd);
			}
			cleanIt = false;
		}

	}
	/**
	 * Runs one command and waits for it; a failure or nonzero exit is caught and ignored.
	 */
	protected static void processCmd(String cmd1) {
		try {
			Process proc1 = Runtime.getRuntime().exec(cmd1);
			drain(proc1);
			if (proc1.waitFor() != 0)
				throw new Exception("VE_LUW_FAILED");	
		}
		catch(Exception e) {

		}
	}

	/**
	 * Closes the child's input and empties both output streams on daemon threads so waitFor is not
	 * held up by a full pipe.
	 */
	private static void drain(Process p) {
		try {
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
	/**
	 * Returns the install location of the workspace's default JVM, or null when none is set.
	 */
	public static String getDefaultVMInstallName() {
		IVMInstall install = JavaRuntime.getDefaultVMInstall();
		if (install != null)
			return install.getInstallLocation().toString();

		return null;
	}


	/**
	 * Appends each line of the child's standard output to vec until end of stream; a read error
	 * ends the loop and keeps the lines read so far.
	 */
	static void getProcessOutput(Process process, Vector<String> vec)
	{
		BufferedReader br = null;

		br = new BufferedReader(
				new InputStreamReader(process.getInputStream()));		

		boolean moreLines = true;
		String inline = null;

		try {
			while (moreLines) {
				inline = br.readLine();
				if (inline == null)
					moreLines = false;
				else
					vec.add(inline);
			}
		}
		catch(Exception e) {
			moreLines = false;
		}

		try { 
			if (br != null) br.close(); 

		}
		catch (IOException e) { 
		}


	}
	/**
	 * Same as getProcessOutput but reads the child's error stream.
	 */
	static void getProcessErrors(Process process, Vector<String> vec)
	{
		BufferedReader br = null;

		//
		// Get the error stream of the process.
		//
		br = new BufferedReader(
				new InputStreamReader(process.getErrorStream()));		

		boolean moreLines = true;
		String inline = null;

		try {
			while (moreLines) {
				inline = br.readLine();
				if (inline == null)
					moreLines = false;
				else
					vec.add(inline);
			}
		}
		catch(Exception e) {
			moreLines = false;
		}

		try { 
			if (br != null) br.close(); 

		}
		catch (IOException e) { 
		}


	}


	/**
	 * Writes the exit code and collected text to the output view. On systems other than Windows,
	 * codes 129 and 137 produce no output. For a positive code, errvec is shown if it has lines,
	 * otherwise the status is updated again and outvec is shown.
	 */
	static void processJobOutput(int rc)
	{
		if ((!System.getProperty("os.name").startsWith("Windows")) && (rc == 129 || rc == 137))
			return;

		OutputViewAPI ovapi = OutputViewAPI.getInstance();

		OutputItem oItem = new OutputItem(1, 23, 
				VisualExplainMessages.VE_TITLE);

		String outputStr =  new Timestamp(System.currentTimeMillis()) + 
		" " + VisualExplainMessages.VE_LAUNCH_FINISHED + " RC = " + rc + "\n" ;
		
		if (rc > 0) {
			ovapi.updateStatus(oItem, 4, true);
			if (errvec.size() > 0) {
				outputStr+= errvec.toString();
			}
			else {
				ovapi.updateStatus(oItem, 3, true);
				if (outvec.size() > 0)
					outputStr+= outvec.toString();
			}
		}
		else {
			ovapi.updateStatus(oItem, 2, true);
			if (errvec.size() > 0) {
				ovapi.updateStatus(oItem, 3, true);
				outputStr+= errvec.toString();
			}
			else if (outvec.size() > 0) {
				outputStr+= outvec.toString();
			}
		}
		ovapi.showMessage(oItem, outputStr, true);

	}

	/**
	 * Formats each stack frame as "at Class.method ( 42)" on its own line, with a space before the
	 * line number.
	 */
	public static String getStackString(Exception e) {
		StackTraceElement[] st = e.getStackTrace();
		StringBuffer stackstr = new StringBuffer();
		for (int i = 0; i < st.length; i++){
			stackstr.append("at " + st[i].getClassName() + "." +st[i].getMethodName() + " (" + " " + st[i].getLineNumber() + ")" +"\n");
		}
		return stackstr.toString();
	}

}
