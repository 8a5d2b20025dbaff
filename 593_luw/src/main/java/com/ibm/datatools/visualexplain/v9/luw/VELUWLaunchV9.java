/*
 * Launches Visual Explain for DB2 LUW in a separate Java process from an Eclipse plug-in. The
 * connection-based launch checks the default JRE, shows a progress indicator and tears down any
 * earlier child process and temporary catalog entries. It then finds a catalog alias for the
 * connection's host, port and database, cataloging a temporary node and alias when none exists,
 * and passes it to the string overload. That overload strips comments and host variables from the
 * SQL and runs LUWVEV9Main with a classpath built from the bundle's lib folder, sending the
 * password over stdin. Static fields hold the running process and alias state across calls.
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
import org.eclipse.wst.rdb.internal.core.connection.ConnectionInfo;
import org.osgi.framework.Bundle;

public class VELUWLaunchV9 {
	/**
	 * Child process of the most recent launch; closeVE destroys it before the next launch.
	 */
	protected static Process proc = null;
	protected static String sqlStat = "";
	protected static String userid = "";
	protected static String passwd = "";
	protected static String dbName = "";
	protected static String jrePath = "";
	protected static String aliasName = null;
	protected static String nodeName = null;
	/**
	 * True only when getAliasInfo cataloged the node and alias itself, so closeVE uncatalogs them;
	 * an alias that was found already in place is never removed.
	 */
	protected static boolean cleanIt = false;
	protected static Thread progressThread = null;
	
	public static void launch(String _sqlStat, ConnectionInfo con)
	{
		jrePath = getDefaultVMInstallName();
		if (jrePath == null)
		{
			MessageBox messageBox = new MessageBox(VisualExplainPluginV9.getDefault().getWorkbench().getDisplay().getActiveShell(), SWT.ICON_ERROR);
        	messageBox.setText(VisualExplainMessages.VE_TITLE);
      		messageBox.setMessage("JRE path is not set properly in Preferences.");
      		messageBox.open();
      		return;
		}
		progressThread = new Thread(new Runnable()
		{
			public void run()
			{
				LUWVEV9Progress.createProgressIndicator();
			}
		});
		progressThread.start();
		// closeVE must run before getAliasInfo, because it uncatalogs the previous temporary alias
		// and node through aliasName and nodeName, which getAliasInfo then overwrites.
		closeVE();
		getAliasInfo(con);
		if (aliasName != null)
			launch(_sqlStat, con.getUserName(), con.getPassword(), aliasName);	
		else
			new Thread(new Runnable()
			{
				public void run()
				{
					LUWVEV9Progress.stopIt();
				}
			}).start();
	}
	
	public static void launch(String _sqlStat, String _userid, String _passwd, String _dbName)
	{
		try 
		{
			// Null or blank arguments return silently, but the finally block still stops the
			// progress indicator.
			if((_sqlStat == null) || (_userid == null) || (_passwd == null) || (_dbName == null))
				return;
				
			sqlStat = cleanup(_sqlStat.trim());
			userid = _userid.trim();
			passwd = _passwd.trim();
			dbName = _dbName.trim();
			if((sqlStat.length() == 0) || (userid.length() == 0) || (passwd.length() == 0) || (dbName.length() == 0))
				return;
			// Password is kept out of the command line below and is written to the child's stdin
			// instead, where main reads one line.
			final String[] launchArgs = { sqlStat, userid, passwd, dbName };
			
			try
			{
				Thread thr = new Thread(new Runnable() 
				{
					public void run() 
					{
						try 
						{
					     	// get the path of the given bundle
							Bundle bundle = VisualExplainPluginV9.getDefault().getBundle();
							String pathStr = Platform.resolve(bundle.getEntry("/")).getPath();
							
							// Remove the leading '/' on Windows paths
							if ((File.separatorChar != '/') && (pathStr.startsWith("/"))) 
								pathStr = pathStr.substring(1);
							if (!jrePath.endsWith(File.separator))
								jrePath = jrePath + File.separator;
							String jarStr = pathStr + "lib";
							String classPath = jarStr + File.separator + "db2java.zip" + File.pathSeparator
								+ jarStr + File.separator + "Common.jar" + File.pathSeparator
								+ jarStr + File.separator + "db2dgraph.jar" + File.pathSeparator
								+ jarStr + File.separator + "db2cmn.jar" + File.pathSeparator
								+ jarStr + File.separator + "db2jdbcext.jar" + File.pathSeparator
								+ jarStr + File.separator + "db2explain.jar" + File.pathSeparator
								+ pathStr + "visualexplainv9.jar";
							String[] execArgs = {
								jrePath + "jre" + File.separator + "bin" + File.separator + "java",
								"-cp",
								classPath,
								"com.ibm.datatools.visualexplain.v9.luw.LUWVEV9Main",
								launchArgs[0], launchArgs[1], launchArgs[3] };
								
	            			Process p = Runtime.getRuntime().exec(execArgs);
	            			proc = p;
	            			// The write happens before drain, whose closing of the output stream
	            			// delivers the line and signals end of input.
	            			p.getOutputStream().write((launchArgs[2] + System.lineSeparator()).getBytes());
							drain(p);
							// waitFor blocks only this worker thread, not the caller.
							p.waitFor();
						} 
						catch (Exception ee)
						{
							VisualExplainPluginV9.getPlugin().writeLog(IStatus.ERROR, IStatus.OK, ee.getMessage(), ee);
						}
					}					
				});
		 		thr.start();		
			}
			catch (Exception e)
			{
				VisualExplainPluginV9.getPlugin().writeLog(IStatus.ERROR, IStatus.OK, e.getMessage(), e);
			}
		}
		finally
		{
			// Runs as soon as the worker thread is started, so the indicator stops before the
			// child process has finished.
			new Thread(new Runnable()
			{
				public void run()
				{
					LUWVEV9Progress.stopIt();
				}
			}
			).start();
		}
	}
	
	protected static void setNames(String alias, String node, boolean _cleanIt)
	{
		aliasName = alias;
		nodeName = node;
		cleanIt = _cleanIt;
	}
	
	protected static void getAliasInfo(ConnectionInfo myCon)
	{
		if (myCon == null)
			setNames(null, null, false);
		else
		{
			String myAlias = null;
			String myNode = null;
			String dbName = myCon.getDatabaseName();
			String url = myCon.getURL();
			if (url.indexOf("//") == -1)
			{
				if(url.length() <= 9)
					setNames(null, null, false);
				else
					setNames(url.substring(9), myNode, false);
			}
			else
			{
				StringTokenizer st = new StringTokenizer(url, "//");
				if(!st.hasMoreTokens())
					setNames(null, null, false);
				else
				{
					st.nextToken();
					if(!st.hasMoreTokens())
						setNames(null, null, false);
					else
					{
						// Switching the delimiter to "/" takes the whole "host:port" segment,
						// which is then split on ':'.
						StringTokenizer st1 = new StringTokenizer(st.nextToken("/"), ":");
						if (!st1.hasMoreTokens())
							setNames(null, null, false);
						else
						{
							String hostName = st1.nextToken();
							if (!st1.hasMoreTokens())
								setNames(null, null, false);
							else
							{
								String portNum = st1.nextToken();
					            ClientUtil.cleanAliases();
								myAlias = ClientUtil.findAlias(hostName, portNum, dbName);
								if (myAlias != null)
									setNames(myAlias, myNode, false);
								else
								{
									// Random value is 0 to 9999, so for 1234 the node is "n1234"
									// and the alias "a1234".
									int randInt = (int)(new Random().nextDouble() * 10000);
									myNode = "n" + randInt;
									myAlias = "a" + randInt;
					
									String[] cmd1;
									String[] cmd2;
									// On Windows the db2 command needs the db2cmd environment, so
									// it is wrapped with db2cmd.
									if (System.getProperty("os.name").startsWith("Windows"))
									{
										cmd1 = new String[] { "db2cmd", "-c", "-w", "-i", "db2", "catalog", "tcpip", "node", 
											myNode, "remote", hostName, "server", portNum };
										cmd2 = new String[] { "db2cmd", "-c", "-w", "-i", "db2", "catalog", "database", 
											dbName, "as", myAlias, "at", "node", myNode };
									}
									else
									{
										cmd1 = new String[] { "db2", "catalog", "tcpip", "node", 
											myNode, "remote", hostName, "server", portNum };
										cmd2 = new String[] { "db2", "catalog", "database", 
											dbName, "as", myAlias, "at", "node", myNode };
									}
									try
									{
									    Process proc = Runtime.getRuntime().exec(cmd1);
									    drain(proc);
						            	// A failed node catalog skips the database catalog step
						            	// entirely.
						            	if (proc.waitFor() != 0)
            								throw new Exception(VisualExplainMessages.VE_LUW_CREATE_NODE_FAILED);
									    proc = Runtime.getRuntime().exec(cmd2);
									    drain(proc);
						            	if (proc.waitFor() != 0)
            								throw new Exception(VisualExplainMessages.VE_LUW_CREATE_ALIAS_FAILED);
									}
									catch (Exception e)
									{
										VisualExplainPluginV9.getPlugin().writeLog(IStatus.ERROR, IStatus.OK, e.getMessage(), e);
										myAlias = null;
									}
									if (myAlias == null)
									{
										// The node is uncataloged on any failure, including when
										// its own creation failed; processCmd ignores that
										// outcome.
										if (myNode != null)
										{
											String cmd3 = (System.getProperty("os.name").startsWith("Windows") ? "db2cmd -c -w -i db2" : "db2") + " uncatalog node " + myNode;
											processCmd(cmd3);
										}
										setNames(null, null, false);
									}
									else
									{
										setNames(myAlias, myNode, true);
									}
								}
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Two passes: first drop "--" comments line by line, then replace each host variable outside
	 * quotes with "?". For example, "SELECT * FROM T -- note\nWHERE C = :hv" becomes "SELECT *
	 * FROM T WHERE C = ?". Both passes rejoin pieces with single spaces.
	 */
	public static String cleanup(String sqlStat)
	{
		String ret = "";
		if(sqlStat.indexOf("--") != -1)
		{
			StringTokenizer stk = new StringTokenizer(sqlStat, "\n");
			while (stk.hasMoreTokens())
			{
				String current = stk.nextToken().trim();
				if(current.startsWith("--"))
					continue;
				int idx = current.indexOf("--");
				if(idx != -1)
					ret = ret + " " + current.substring(0, idx);
				else
					ret = ret + " " + current;
			}
			sqlStat = ret;
		}
		ret = "";
		if (sqlStat.indexOf(":") != -1)
		{
			StringTokenizer stk = new StringTokenizer(sqlStat);
			boolean inLiteral = false;
			while (stk.hasMoreTokens())
			{
				String current = stk.nextToken();
				for (int i = 0; i < current.length(); i++)
				{
					char c = current.charAt(i);
					// inLiteral is kept across tokens, so a colon anywhere inside a quoted string
					// is left as it is.
					if (c == '\'')
						inLiteral = !inLiteral;
					else if ((c == ':') && !inLiteral)
					{
						int end = i + 1;
						// The variable name ends at ')', ',' or the end of the token, so "(:a,:b)"
						// becomes "(?,?)"; the loop then continues on the shortened string.
						while ((end < current.length()) && (current.charAt(end) != ')') && (current.charAt(end) != ','))
							end++;
						current = current.substring(0, i) + "?" + current.substring(end);
					}
				}
				ret = ret + " " + current;
			}
		}
		else
			ret = sqlStat;
		return ret.trim();	
	}
	
	/**
	 * Stops the indicator, kills the child process and removes temporary catalog entries; the
	 * database alias is uncataloged before the node it refers to.
	 */
	public static void closeVE()
	{
		if((LUWVEV9Progress.progressIndicator != null) && LUWVEV9Progress.progressIndicator.isVisible())
			LUWVEV9Progress.stopIt();
		if (proc != null)
		{
			proc.destroy();
			proc = null;
		}
		if (cleanIt)
		{
			String db2 = System.getProperty("os.name").startsWith("Windows") ? "db2cmd -c -w -i db2" : "db2";
			if (aliasName != null)
			{
				String cmd = db2 + " uncatalog database " + aliasName;
				aliasName = null;
				processCmd(cmd);
			}
			if (nodeName != null)
			{
				String cmd = db2 + " uncatalog node " + nodeName;
				nodeName = null;
				processCmd(cmd);
			}	
			cleanIt = false;
		}
	}
	
	/**
	 * exec splits the single string on whitespace; any failure, including a nonzero exit, is
	 * swallowed.
	 */
	protected static void processCmd(String cmd1)
	{
		try
		{
	    	Process proc1 = Runtime.getRuntime().exec(cmd1);
	    	drain(proc1);
	    	if (proc1.waitFor() != 0)
				throw(new Exception("VE_LUW_FAILED"));
		}
		catch (Exception e)
		{
			return;
		}
	}
	
	/**
	 * Returns the default VM's install directory, or null when Eclipse has no default VM; launch
	 * appends "jre/bin/java" to this path.
	 */
	public static String getDefaultVMInstallName()
	{
		IVMInstall install = JavaRuntime.getDefaultVMInstall();
		if (install != null)
			return install.getInstallLocation().toString();
		return null;	
	}

	/**
	 * Closes the child's stdin and reads its stdout and stderr in the background, so the child
	 * cannot block on a full pipe while the caller waits for it.
	 */
	private static void drain(Process p)
	{
		try
		{
			p.getOutputStream().close();
		}
		catch (IOException e)
		{
		}
		drainStream(p.getInputStream());
		drainStream(p.getErrorStream());
	}
	
	private static void drainStream(final InputStream in)
	{
		Thread t = new Thread(new Runnable()
		{
			public void run()
			{
				byte[] buf = new byte[1024];
				try
				{
					while (in.read(buf) != -1)
					{
					}
				}
				catch (IOException e)
				{
				}
				finally
				{
					try
					{
						in.close();
					}
					catch (IOException e)
					{
					}
				}
			}
		});
		// Daemon threads do not keep the JVM alive if a stream never reaches end of input.
		t.setDaemon(true);
		t.start();
	}
	
}
