/*
 * Eclipse plugin activator that, on start, points the repository configuration at the bundled SQL
 * setup and drop scripts and at the plugin's state directory, sends Derby's error log into that
 * directory, and prepares two config files there. The profiler filter file is copied from the
 * bundle on first run and read line by line into a list handed to MetadataLoader. The trace-method
 * XML is recopied whenever its version differs from the bundled copy. The constructor records the
 * instance in a static field. The connection name read on start can later be replaced through the
 * setter.
 */
package com.ibm.datatools.appmgmt;

import com.ibm.datatools.appmgmt.repository.MetadataLoader;
import com.ibm.datatools.appmgmt.repository.RepositoryConfiguration;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.util.LinkedList;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

public class AppmgmtPlugin extends Plugin {
	/**
	 * Set only by the constructor, so getInstance returns null until the framework has created the
	 * plugin.
	 */
	private static AppmgmtPlugin PluginInstance;

	private static final String ProfilerFilterName = "ProfilerFilter.ini";
	private static final String RepositoryConnectionName = "RepositoryConnectionName.ini";
	private static final String DerbyLogFile = "derby.stream.error.file";
	private static final String TraceMethodName = "traceMethods.xml";
	private static final String TraceMethodNameInBundle = "config/traceMethods.xml";
	private String connectionName;
	
	public static AppmgmtPlugin getInstance() {
		return PluginInstance;
	}
	
	public AppmgmtPlugin() {
		PluginInstance = this;
	}
	
	public void start(BundleContext context) throws Exception {
		super.start(context);
		RepositoryConfiguration configuration = RepositoryConfiguration.getInstance();
		configuration.setSetupScriptURL(context.getBundle().getEntry("sql/repositorySetup.sql"));
		configuration.setDropScriptURL(context.getBundle().getEntry("sql/repositoryDrop.sql"));
		configuration.setDataDirectory(getStateLocation().toString());
		// The log file sits beside the repository data, in the same state directory passed to
		// setDataDirectory above.
		System.getProperties().setProperty(DerbyLogFile, getStateLocation().toString() + "/appmgmt_derby.log");
		initializeProfiler(context);
		validateTraceMethodFile(context);
		// Overwrites any name set earlier through setConnectionName with the file's contents, or
		// with null if the file is absent or cannot be read.
		connectionName = getRepositoryConnectionName(context);
	}
	
	public void setConnectionName(String name) {
		connectionName = name;
	}
	
	public void stop(BundleContext context) throws Exception {
		Utility.shutdown();
		super.stop(context);
	}
	

	
	/**
	 * Returns the whole of RepositoryConnectionName.ini from the state directory, decoded as UTF-8
	 * with any trailing newline kept; returns null when the file is missing or any read fails,
	 * after printing the exception.
	 */
	private String getRepositoryConnectionName(BundleContext context)
	{
		InputStream input = null;
		
		try {
			File file = getStateLocation().append(RepositoryConnectionName).toFile();
			if (!file.exists())
			{
				// Clears the field as well as returning null, so the result and the field agree.
				connectionName = null;
				return null;
			}
			else
			{
				input = new FileInputStream(file);
				ByteArrayOutputStream os = new ByteArrayOutputStream();
				byte[] bytebuffer = new byte[1024];
				int bytesRead=0;
				while((bytesRead = input.read(bytebuffer))!=-1)
				{
					os.write(bytebuffer, 0, bytesRead);
				}
				return os.toString("UTF-8");
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally {
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}
	
	/**
	 * Builds the stack trace filter list, where each run of CR and LF characters ends one entry,
	 * so CRLF gives one break rather than an empty entry. The text after the last break is added
	 * even when empty: "a\r\nb\n" gives [a, b, ""]. A run split across two 1024-char reads counts
	 * as two breaks.
	 */
	private void initializeProfiler(BundleContext context) {
		InputStream input = null;
		FileWriter outputFile = null;
		LinkedList<String> filter = new LinkedList<String>();
		
		try {
			File file = getStateLocation().append(ProfilerFilterName).toFile();
			// On first run the bundled file is parsed and, chunk by chunk as it is read, copied
			// into the state directory, so later runs read the copy on disk instead.
			if (!file.exists()) {  
				URL base = context.getBundle().getEntry(ProfilerFilterName);
				input = base.openStream();
				outputFile = new FileWriter(file);
			}
			else
			{
				input = new FileInputStream(file);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		char[] buffer = new char[1024];
		InputStreamReader reader = new InputStreamReader(input);
		int len=0;
		StringBuffer line = new StringBuffer();
		try {
			while ((len = reader.read(buffer)) != -1) {
				if (outputFile != null)
				{
					outputFile.write(buffer, 0, len);
				}
				int i=0;
				while (i < len) {
					if (buffer[i] == '\r' || buffer[i] == '\n')
					{
						filter.add(line.toString());
						while (i < len && (buffer[i] == '\r' || buffer[i] == '\n'))
						{
							i++;
						}
						line = new StringBuffer();
						// re-check the bounds before reading the next character
						continue;
					}
					line.append(buffer[i++]);
				}
				
			}
			// Adds the text after the last break, which is an empty string when the input ends
			// with CR or LF.
			filter.add(line.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The list is handed over even if reading stopped on an IOException, holding whatever was
		// parsed up to that point.
		MetadataLoader.setStackTraceFilter(filter);
		
		try {
			reader.close();
			input.close();
			if (outputFile != null)
			{
				outputFile.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Keeps traceMethods.xml in the state directory in step with the bundle. It is copied when
	 * absent, and recopied when the "config" version from Utility.getXMLFileVersion differs from
	 * the bundled one, ignoring case. An equal version leaves the disk copy as it is.
	 */
	private void validateTraceMethodFile(BundleContext context) {
		InputStream is = null;
		FileInputStream is2 = null;
		try
		{	
			File file = getMethodTraceFile();
			if (!file.exists())
			{
				initializeTraceMethodFile(context, file);
				
			}
			else
			{
				URL base = context.getBundle().getEntry(TraceMethodNameInBundle);
				 is = base.openStream();
				String strVersionInBundle = Utility.getXMLFileVersion(is, "config");
				is2 = new FileInputStream(file);
				String strVersionOnDisk = Utility.getXMLFileVersion(is2, "config");
				if (!strVersionInBundle.equalsIgnoreCase(strVersionOnDisk))
				{
					initializeTraceMethodFile(context, file);
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (is2 != null) {
				try {
					is2.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}			
		}
	}
	
	/**
	 * Overwrites fTarget with config/traceMethods.xml from the bundle through Utility.copyStream;
	 * errors are printed, and both streams are closed in the finally block.
	 */
	private void initializeTraceMethodFile(BundleContext contextSource, File fTarget)
	{
		InputStream is = null;
		OutputStream os = null;
		try
		{
			URL base = contextSource.getBundle().getEntry(TraceMethodNameInBundle);
			is = base.openStream();
			os = new FileOutputStream(fTarget);
			Utility.copyStream(is, os);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (os != null) {
				try {
					os.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}			
		}
	}
	/**
	 * Same path that validateTraceMethodFile checks and fills during start.
	 */
	public File getMethodTraceFile()
	{
		return getStateLocation().append(TraceMethodName).toFile();		
	}
	/**
	 * @return the connectionName
	 */
	public String getConnectionName() {
		return connectionName;
	}

	
}
