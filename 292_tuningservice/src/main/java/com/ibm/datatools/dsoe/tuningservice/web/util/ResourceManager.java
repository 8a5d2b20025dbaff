/*
 * Manages the tuning output folder and the tuning service properties file as a single lazily
 * created instance. start() first copies a default properties file into place if none exists and
 * loads it, then launches a background task. Every two hours that task walks the output folder and
 * deletes each subfolder whose create.date timestamp is at least the link duration old. It also
 * drops the matching cached entry from WebVEGeneratorServlet. Callers stamp new folders with
 * createDataFile so that the cleaner can age them; stop() ends the loop after its current sleep.
 */
package com.ibm.datatools.dsoe.tuningservice.web.util;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.tuningservice.web.servlets.WebVEGeneratorServlet;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class ResourceManager
{
	private static ResourceManager instance;
	/**
	 * Properties file name, looked up under the tuning service path and, as a default copy, under
	 * the read-only configure folder.
	 */
	private static final String CONFIG_FILE = "tuning_service.properties";

	/**
	 * link life hour configuration.
	 */
	private static final String LINK_LIFE_HOURS = "LINK_LIFE_HOURS";
	
	/**
	 * current sqlid property name
	 */
	public static final String CURRENT_SQLID = "CURRENT_SQLID";

	/**
	 * current schema property name
	 */
	public static final String CURRENT_SCHEMA = "CURRENT_SCHEMA";
	
	/**
	 * default link life time.
	 */
	private static final int CONFIG_LINK_LIFE_HOURS = 168;

	/**
	 * time unit hour.
	 */
	private static final int TIME_UNIT = 60 * 60 * 1000;

	/**
	 * link duration time.
	 */
	private long duration = CONFIG_LINK_LIFE_HOURS * TIME_UNIT;

	/**
	 * Name of the file inside each output folder that holds its creation time in epoch
	 * milliseconds.
	 */
	private static final String DATE_FILE_NAME = "create.date";

	private String resourceDir;

	private boolean started = false;

	/**
	 * property config
	 */
	private Properties config = new Properties();

	private ResourceManager()
	{
		// Output root ends with a separator so that removeInCache can strip it off an absolute
		// path as a prefix.
		resourceDir = DSOEConstants.TUNING_SERVICE_PATH + "tuning_output" + File.separator;
		File folder = new File(resourceDir);
		if (!folder.exists())
		{
			// mkdir creates only the last level, so this succeeds only if the tuning service path
			// already exists.
			folder.mkdir();
		}
	}

	public static synchronized ResourceManager getInstance()
	{
		if (instance == null)
		{
			instance = new ResourceManager();
		}
		return instance;
	}

	public void start()
	{
		// Config is read before the cleaner runs so that the first sweep uses the configured
		// duration.
		initAndReadConfigFile();
		// set before the cleaner starts: its loop runs only while started is true
		started = true;
		ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.submit(new CleanResourceManager());
	}

	/**
	 * Initialize the config file for wiping resources and read it.
	 * 
	 */
	private void initAndReadConfigFile()
	{
		File configFile = new File(DSOEConstants.TUNING_SERVICE_PATH + CONFIG_FILE);
		if (!configFile.exists())
		{
			// Fallback source for a first run; if it is also absent, refreshConfig finds no file
			// and the defaults stay.
			File configParent = new File(DSOEConstants.CONFIG_PATH_READONLY + "configure" + File.separator + CONFIG_FILE);
			if (configParent.exists())
			{
				copyFile(configParent, configFile);
			}
		}
		refreshConfig();
	}

	public static boolean copyFile(File srcFile, File destFile)
	{
		try
		{
			FileChannel fcin = new FileInputStream(srcFile).getChannel();
			FileChannel fcout = new FileOutputStream(destFile).getChannel();
			// Copies the whole source in one transfer from offset 0.
			fcin.transferTo(0L, fcin.size(), fcout);
			fcin.close();
			fcout.close();
			return true;
		}
		catch (FileNotFoundException e)
		{
			return false;
		}
		catch (IOException e)
		{
			return false;
		}
	}

	public void refreshConfig()
	{
		File configFile = new File(DSOEConstants.TUNING_SERVICE_PATH + CONFIG_FILE);
		if (configFile.exists())
		{
			try
			{
				config.load(new FileInputStream(configFile));
			}
			catch (Exception e)
			{
				// A load failure leaves duration and any earlier properties as they were.
				return;
			}
			if (config.getProperty(LINK_LIFE_HOURS) != null)
			{
				int value = 0;
				try
				{
					// A missing number or a non-numeric value leaves value at 0, so the default
					// duration is kept.
					value = Integer.parseInt(config.getProperty(LINK_LIFE_HOURS));
				}
				catch (Throwable t)
				{
				}
				;
				if (value > 0)
				{
					// Widened before multiplying: 1000 hours is 3,600,000,000 ms, which would
					// overflow an int.
					duration = (long) value * TIME_UNIT;
				}
			}
		}
	}

	/**
	 * get config property
	 * 
	 * @param key
	 * @return
	 */
	public String getConfigValue(String key)
	{
		// Blank or whitespace-only values are returned as null, the same as absent keys.
		if (config.getProperty(key) != null && "".equals(config.getProperty(key).trim()))
		{
			return null;
		}
		else
		{
			return config.getProperty(key);
		}
	}

	class CleanResourceManager implements Runnable
	{
		public void run()
		{
			while (started)
			{
				// The output root normally has no date file, so the sweep goes down into its
				// subfolders.
				deleteAgedFolder(new File(resourceDir));
				try
				{
					// An interruption only shortens the wait; the loop keeps going until stop()
					// clears started.
					TimeUnit.HOURS.sleep(2);
				}
				catch (InterruptedException e)
				{
				}
			}
		}
	}

	/**
	 * Read data from date file
	 * 
	 * @param folder
	 * @return -1 means there is an error
	 */
	public static long readDateFile(File folder)
	{
		String dataFilePath = folder.getPath() + File.separator + DATE_FILE_NAME;
		if (!folder.exists() || new File(dataFilePath).exists() == false)
		{
			return -1;
		}
		long value = -1;
		try
		{
			BufferedReader br = new BufferedReader(new FileReader(dataFilePath));
			String line = null;
			StringBuilder sb = new StringBuilder();
			while ((line = br.readLine()) != null)
			{
				sb.append(line);
			}
			br.close();
			// Lines are joined without separators before parsing; empty or non-numeric content
			// leaves -1.
			value = Long.parseLong(sb.toString());
		}
		catch (Exception e)
		{
			// ignore
		}
		return value;
	}

	/**
	 * write the current date to the date file.
	 * 
	 * @param folder
	 */
	public void createDataFile(File folder)
	{
		if (!folder.exists() || !folder.isDirectory())
		{
			return;
		}
		File file = new File(folder.getPath() + File.separator + DATE_FILE_NAME);
		try
		{
			FileWriter fw = new FileWriter(file);
			fw.write(String.valueOf(System.currentTimeMillis()));
			fw.flush();
			fw.close();
		}
		catch (IOException e)
		{

		}
	}

	/**
	 * delete aged folder
	 * 
	 * @param folder
	 */
	private void deleteAgedFolder(File folder)
	{
		if (!folder.exists() || !folder.isDirectory())
		{
			return;
		}
		long date = readDateFile(folder);
		if (date == -1)
		{
			// An unstamped folder is not deleted itself; stamped folders are looked for among its
			// subfolders.
			for (File child : folder.listFiles())
			{
				if (child.isDirectory())
				{
					deleteAgedFolder(child);
				}
			}
		}
		else
		{
			// For example, with the default duration, a folder stamped at T is deleted by the
			// first sweep at or after T + 168 hours.
			boolean flag = (System.currentTimeMillis() - date) >= duration;
			if (flag)
			{
				deleteFolder(folder);
				removeInCache(folder);
			}
		}
	}

	/**
	 * If the folder's relative path is cached, remove it from the cache.
	 * 
	 * @param folder
	 */
	private void removeInCache(File folder)
	{
		String path = folder.getAbsolutePath();
		// Builds the cache key as the path relative to the output root with forward slashes, e.g.
		// resourceDir + "abc" becomes "abc/".
		path = path.replace(resourceDir, "").replace("\\", "/");
		if (!path.endsWith("/"))
		{
			path += "/";
		}
		if (WebVEGeneratorServlet.existLicenseInfo(path))
		{
			WebVEGeneratorServlet.removeLicenseInfo(path);
		}
	}

	/**
	 * delete folder with all the children.
	 * 
	 * @param folder
	 */
	private static void deleteFolder(File folder)
	{
		if (!folder.exists() || !folder.isDirectory())
		{
			return;
		}
		for (File child : folder.listFiles())
		{
			if (child.isFile())
			{
				child.delete();
			}
			else
			{
				// Children are removed first because a directory can only be deleted once it is
				// empty.
				deleteFolder(child);
			}
		}
		folder.delete();
	}

	/**
	 * get output resource folder path.
	 * 
	 * @return
	 */
	public String getOutputResourceFolderPath()
	{
		return resourceDir;
	}

	public long getDuration()
	{
		return duration;
	}

	public void stop()
	{
		started = false;
	}

}
