/*
 * Keeps a case-insensitive cache of connection settings (OperatorInfo), keyed by upper-cased name
 * and loaded on demand from a connection.info properties file under the plugin state location's
 * connection/ folder. Creating, removing, renaming, connecting and disconnecting each notify the
 * registered listeners. Each notification runs over a copy of the listener list and unregisters
 * any listener that throws. connect2Maa builds or refreshes a command cached on the OperatorInfo
 * and opens it. The single INSTANCE also owns a delay thread, started when it is built, and a
 * timeout handler that is told about connected servers.
 */
package com.ibm.datatools.cac.server.oper.connection;

import com.ibm.datatools.cac.cacapi.CXException;
import com.ibm.datatools.cac.common.EncryptedDataException;
import com.ibm.datatools.cac.common.Encryptor;
import com.ibm.datatools.cac.common.TimeoutHandler;
import com.ibm.datatools.cac.messaging.DelayThread;
import com.ibm.datatools.cac.oper.command.CacCmd;
import com.ibm.datatools.cac.server.oper.CACOperPlugin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import org.eclipse.core.runtime.IPath;

public class OperatorManager
{
	private static final String CONNECTION_URI = "ConnectionURI"; //$NON-NLS-1$
	private static final String CONNECTION_URI_KEY = "ConnectionKey"; //$NON-NLS-1$
	
	public static final String WORKAREA = "workarea/"; //$NON-NLS-1$
	
	public static final String CONNECTION = "connection/"; //$NON-NLS-1$

	public static final String PRODUCT = "Product"; //$NON-NLS-1$
	
	public static final String VERSION = "Version"; //$NON-NLS-1$
	
	public static final String PASSWORD = "Password"; //$NON-NLS-1$
	
	public static final String SAVE_PASSWORD = "Save Password"; //$NON-NLS-1$
	
	public static final String SECURE_CONNECT = "Secure Connect"; //$NON-NLS-1$
	
	public static final String PORT = "Port"; //$NON-NLS-1$
	
	public static final String ADDRESS = "Address"; //$NON-NLS-1$
	
	public static final String USER = "User"; //$NON-NLS-1$
	
	public static final String INFO_FILE_EXTENSION = "info"; //$NON-NLS-1$

	public static final String NAME = "Name"; //$NON-NLS-1$

	/**
	 * The constructor is private, so this is the only instance, and its delay thread starts when
	 * the class is initialized.
	 */
	public static final OperatorManager INSTANCE = new OperatorManager();

	/**
	 * Keys are upper-cased names, so lookups ignore case: "Prod" and "PROD" share one entry.
	 */
	private Map infoMap = new HashMap();
	/**
	 * Listeners are matched by identity. Callers iterate over a copy, so a listener removed during
	 * a callback does not disturb the loop.
	 */
	private Collection listeners = new LinkedList();
	private Map loaderMap = new HashMap();
	private int timeout;

	private DelayThread delayThread;
	
	private TimeoutHandler timeoutHandler;

	private OperatorManager()
	{
		delayThread = new DelayThread();
		delayThread.start();
		timeoutHandler = new TimeoutHandler();
	}

	/**
	 * Returns the cached entry, or loads it from disk and caches it. Returns null if no file
	 * exists. Throws NullPointerException on null and IllegalArgumentException on a blank name.
	 */
	public OperatorInfo getOperatorInfo(String name)
	{
		OperatorInfo info = null;
		
		if (name == null)
		{
			throw new NullPointerException();
		}
		
		if (name.trim().equals(""))
		{
			throw new IllegalArgumentException();
		}

		// The cache key is upper-cased, but loadOperatorInfo builds the file path from the name as
		// given.
		String nameKey = name.toUpperCase();
		
		if (infoMap.containsKey(nameKey))
		{
			info = (OperatorInfo) infoMap.get(nameKey);
		}
		else
		{
			info = loadOperatorInfo(name);			
		}
		
		return info;
	}
	
	/**
	 * Checks only the cache, not the disk, so a saved connection that has not been loaded yet
	 * reports false.
	 */
	public boolean isOperatorInfoExists(String name)
	{
		boolean exists = false;
		
		if (name == null)
		{
			throw new NullPointerException();
		}
		
		if (name.trim().equals(""))
		{
			throw new IllegalArgumentException();
		}

		String nameKey = name.toUpperCase();
		
		if (infoMap.containsKey(nameKey))
		{
			exists = true;
		}
		
		return exists;
	}

	/**
	 * Returns null for a null or blank name instead of throwing. Throws IllegalArgumentException
	 * if the name is already cached or a file exists for it.
	 */
	public OperatorInfo createOperatorInfo(String name, String host, String port, String user, String password, boolean savePassword, boolean secureConnect)
	{
		if (name == null || name.trim().isEmpty())
		{
			return null;
		}
		
		String nameKey = name.toUpperCase();
		if (infoMap.containsKey(nameKey))
		{
			throw new IllegalArgumentException();
		}
		
		// A successful load also caches the loaded entry, so after this throws, the name stays in
		// the cache.
		if (loadOperatorInfo(name) != null)
		{
			throw new IllegalArgumentException();
		}
		
		OperatorInfo info = new OperatorInfo(name, host, port, user, password, savePassword, secureConnect);
		// Only the cache is updated; nothing is written to disk here.
		infoMap.put(nameKey, info);
		
		// Iterates a copy because removeListener below changes the live list.
		Collection c = new LinkedList();
		c.addAll(listeners);
		Iterator it = c.iterator();
		while (it.hasNext())
		{
			OperatorManagerListener l = (OperatorManagerListener) it.next();
			try
			{
				l.operatorInfoCreated(info);
			}
			catch (Throwable e)
			{
				removeListener(l);
			}
		}

		return info;
	}
	
	/**
	 * Loads every subfolder of connection/ that is not yet cached. A folder without
	 * connection.info loads nothing. Then returns every cached entry, including ones created only
	 * in memory.
	 */
	public OperatorInfo[] getAllNamedOperatorInfo()
	{
		IPath path;
		path = CACOperPlugin.getDefault().getStateLocation();
		path = path.append(CONNECTION);
		File dir = path.toFile();
		if (dir.exists())
		{
			File[] files = dir.listFiles();
			for (int i = 0; i < files.length; i++)
			{
				if (files[i].isDirectory())
				{
					String n = files[i].getName();
					String nKey = n.toUpperCase();
					if (!infoMap.containsKey(nKey))
					{
						loadOperatorInfo(n);
					}
				}
			}
		}
		
		Vector v = new Vector();
		Iterator it = infoMap.keySet().iterator();
		while (it.hasNext())
		{
			Object key = it.next();
			if (key instanceof String)
			{
				v.add(infoMap.get(key));
			}
		}
		
		OperatorInfo[] namedInfo = new OperatorInfo[v.size()];
		v.copyInto(namedInfo);
		
		return namedInfo;
	}

	/**
	 * Removes the entry from the cache, then deletes the files directly inside its folder and the
	 * folder itself. Listeners are notified if either step found something; otherwise it throws
	 * IllegalArgumentException. The results of the delete calls are not checked.
	 */
	public void removeOperatorInfo(OperatorInfo info)
	{
		boolean removed = false;
		
		if (info == null)
		{
			throw new NullPointerException();
		}
		
		// Only an exactly empty name is rejected here; a name of spaces passes.
		if (info.getName().equals(""))
		{
			throw new IllegalArgumentException();
		}

		String nameKey = info.getName().toUpperCase();
		if (infoMap.containsKey(nameKey))
		{
			infoMap.remove(nameKey);
			removed = true;
		}
		
		IPath path = CACOperPlugin.getDefault().getStateLocation();
		IPath infoPath = path.append(CONNECTION + info.getName());
		File dir = infoPath.toFile();
		if (dir.exists())
		{
			File[] files = dir.listFiles();
			for (int i = 0; i < files.length; i++)
			{
				files[i].delete();
			}
			dir.delete();
			removed = true;
		}
		
		if (removed)
		{
			Collection c = new LinkedList();
			c.addAll(listeners);
			Iterator it = c.iterator();
			while (it.hasNext())
			{
				Object l = it.next();
				OperatorManagerListener opL = (OperatorManagerListener) l;
				try
				{
					opL.operatorInfoRemoved(info);
				}
				catch (Throwable e)
				{
					removeListener(opL);
				}
			}
			return;
		}
		else
		{
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Listeners are told first. The timeout handler is told only when the info reports connected
	 * and has a server.
	 */
	public void operatorInfoConnected(OperatorInfo info)
	{
		Collection c = new LinkedList();
		c.addAll(listeners);
		Iterator it = c.iterator();
		while (it.hasNext())
		{
			OperatorManagerListener l = (OperatorManagerListener) it.next();
			try
			{
				l.connected(info);
			}
			catch (Throwable e)
			{
				removeListener(l);
			}
		}
		
		if (info.isConnected())
		{
			if (info.getServer() != null)
			{
				timeoutHandler.serverConnected(info.getServer().getName());
			}
		}
	}

	/**
	 * Picks the async or sync command cached on info. When none is cached, it builds one from
	 * info, which needs info.getServer() to be non-null. When reusing one, it refreshes host,
	 * port, user, password and token, but not the secure flag or the server name. Exceptions from
	 * Connect are caught, and the result is cmd.isConnected().
	 */
	public boolean connect2Maa(OperatorInfo info, boolean async) throws Exception
	{
		CacCmd cmd = null;

		if (async)
		{
			cmd = info.getMaaAsyncCommand();
		}
		else
		{
			cmd = info.getMaaCommand();
		}
				
		if (cmd == null)
		{
			cmd = new CacCmd(info.getAddress(), info.getPort(), info.getUser(), info.getPassword(), info.getServer().getMaaName(), async, info.getToken(), info.isSecureConnect());
			if (async)
			{
				info.setMaaAsyncCommand(cmd);
			}
			else
			{
				info.setMaaCommand(cmd);
			}
		}
		else
		{
			cmd.setHost(info.getAddress());
			cmd.setPort(info.getPort());
			cmd.setUserId(info.getUser());
			cmd.setPassword(info.getPassword());
			cmd.setToken(info.getToken());
		}

		if (cmd == null)
		{
			return false;
		}

		try
		{
			cmd.Connect();
			// Runs only when Connect returns without throwing.
			info.handlePassphraseReset();
		}
		catch (Exception e)
		{
			String s = ""; //$NON-NLS-1$
			if (!(e instanceof CXException))
			{
				Throwable t = e;
				while (t != null)
				{
					s += System.getProperties().getProperty("line.separator") + t.getMessage(); //$NON-NLS-1$

					if (t instanceof SQLException && ((SQLException) t).getNextException() != t)
					{
						t = ((SQLException) t).getNextException();
					}
					else if (t.getCause() != t)
					{
						t = t.getCause();
					}
					else
					{
						t = null;
					}
				}
			}
			else
			{
				s = System.getProperties().getProperty("line.separator") + System.getProperties().getProperty("line.separator") + ((CXException) e).getMessage(); //$NON-NLS-1$
			}
		}

		boolean connected = cmd.isConnected();
		return connected;
	}

	public String getConnectionEAnnotationUri()
	{
		return CONNECTION_URI;
	}

	public String getConnectionEAnnotationKey()
	{
		return CONNECTION_URI_KEY;
	}

	/**
	 * Returns false and adds nothing if this exact object is already registered. Throws
	 * NullPointerException on null.
	 */
	public boolean addListener(OperatorManagerListener listener)
	{
		if (listener == null)
		{
			throw new NullPointerException();
		}
		Iterator it = listeners.iterator();
		while (it.hasNext())
		{
			if (listener == it.next())
			{
				return false;
			}
		}
		listeners.add(listener);
		return true;
	}

	/**
	 * Removes the first entry identical to listener and returns whether one was found.
	 */
	public boolean removeListener(OperatorManagerListener listener)
	{
		if (listener == null)
		{
			throw new NullPointerException();
		}
		Iterator it = listeners.iterator();
		while (it.hasNext())
		{
			if (listener == it.next())
			{
				it.remove();
				return true;
			}
		}
		return false;
	}

	/**
	 * Does nothing when the names differ only in case. Throws IllegalStateException if oldName is
	 * not cached. It moves the cache entry, replacing any entry already held under newName, and
	 * deletes the old folder's files. Nothing is written for the new name here.
	 */
	void rename(String oldName, String newName)
	{
		if (oldName.equalsIgnoreCase(newName))
		{
			return;
		}
		String oldNameKey = oldName.toUpperCase();
		String newNameKey = newName.toUpperCase();
		Object info = infoMap.get(oldNameKey);
		if (info == null)
		{
			throw new IllegalStateException();
		}
		infoMap.remove(oldNameKey);
		infoMap.put(newNameKey, info);
		IPath path = CACOperPlugin.getDefault().getStateLocation();
		IPath oldPath = path.append(CONNECTION + oldName);
		File oldFile = oldPath.toFile();
		if (oldFile.exists())
		{
			File[] files = oldFile.listFiles();
			for (int i = 0; i < files.length; i++)
			{
				files[i].delete();
			}
			oldFile.delete();
		}
		Collection c = new LinkedList();
		c.addAll(listeners);
		Iterator it = c.iterator();
		while (it.hasNext())
		{
			OperatorManagerListener l = (OperatorManagerListener) it.next();
			try
			{
				l.operatorInfoRenamed(oldName, newName, (OperatorInfo) info);
			}
			catch (Throwable e)
			{
				removeListener(l);
			}
		}
	}

	public void disconnect(OperatorInfo info)
	{
		Collection c = new LinkedList();
		c.addAll(listeners);
		Iterator it = c.iterator();
		while (it.hasNext())
		{
			OperatorManagerListener l = (OperatorManagerListener) it.next();
			try
			{
				l.disconnected(info);
			}
			catch (Throwable e)
			{
				removeListener(l);
			}
		}
	}

	/**
	 * Reads key/value pairs from connection.info into a new OperatorInfo; unknown keys are
	 * ignored. I/O errors are swallowed, so a partly filled entry is still cached and returned. A
	 * Name property can change the info's name, but the cache key stays infoName.
	 */
	private OperatorInfo loadOperatorInfo(String infoName)
	{
		OperatorInfo info;
		IPath path = CACOperPlugin.getDefault().getStateLocation();
		path = path.append(CONNECTION + infoName + "/connection." + INFO_FILE_EXTENSION); //$NON-NLS-1$
		File file = path.toFile();
		if (!file.exists())
		{
			return null;
		}

		info = new OperatorInfo(infoName);

		InputStream input = null;
		try
		{
			Properties properties = new Properties();
			input = new FileInputStream(file);
			properties.load(input);
			Enumeration e = properties.propertyNames();
			while (e.hasMoreElements())
			{
				String name = (String) e.nextElement();
				if (name.equals(PORT))
				{
					info.setPort(properties.getProperty(name));
				}
				else if (name.equals(ADDRESS))
				{
					info.setAddress(properties.getProperty(name));
				}
				else if (name.equals(PRODUCT))
				{
					properties.getProperty(name);
				}
				else if (name.equals(VERSION))
				{
					properties.getProperty(name);
				}
				else if (name.equals(USER))
				{
					info.setUser(properties.getProperty(name));
				}
				else if (name.equals(PASSWORD))
				{
					String password = properties.getProperty(name);
					// An empty password stays empty. A stored value that fails decryption becomes
					// an empty password.
					if(! password.isEmpty()){
						try 
						{
							password = (Encryptor.decodeAndDecrypt(password));
						} 
						catch (EncryptedDataException e1)
						{
							password = "";
						}
					}
					info.setPassword(password);
				}
				else if (name.equals(SAVE_PASSWORD))
				{
					info.setSavePassword(Boolean.parseBoolean(properties.getProperty(name)));
				}
				else if (name.equals(SECURE_CONNECT))
				{
					info.setSecureConnect(Boolean.parseBoolean(properties.getProperty(name)));
				}
				else if (name.equals(NAME))
				{
					info.setName(properties.getProperty(name));
				}
			}
			input.close();
		}
		catch (FileNotFoundException e)
		{
		}
		catch (IOException e)
		{
		}
		finally
		{
			// Closes the stream even when reading failed before the close in the try block.
			if (input != null)
			{
				try
				{
					input.close();
				}
				catch (IOException e)
				{
				}
			}
		}
		String infoNameKey = infoName.toUpperCase().trim();
		infoMap.put(infoNameKey, info);

		return info;
	}

	/**
	 * Joins the trimmed host and port and compares the result, ignoring case, with each cached
	 * entry. For example, host "db1" and port "5000" give "db15000". Only cached entries are
	 * searched; it returns the first match in HashMap order, or null.
	 */
	public String getHostPortName(String host, String port)
	{
		String hostKey = host.trim() + port.trim();
		Iterator it = infoMap.keySet().iterator();
		while (it.hasNext())
		{
			Object key = it.next();
			if (key instanceof String)
			{
				OperatorInfo info = (OperatorInfo) infoMap.get(key);
				if (hostKey.equalsIgnoreCase(info.getAddress().trim() + info.getPort().trim()))
				{
					return info.getName();
				}
			}
		}

		return null;
	}

	public void setTimeout(int timeout) 
	{
		this.timeout = timeout;
	}

	public int getTimeout() 
	{
		return timeout;
	}

	public DelayThread getDelayThread() 
	{
		return delayThread;
	}
	
	public TimeoutHandler getTimeoutHandler()
	{
		return timeoutHandler;
	}
}
