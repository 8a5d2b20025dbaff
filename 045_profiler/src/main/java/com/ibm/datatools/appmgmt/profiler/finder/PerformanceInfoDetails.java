package com.ibm.datatools.appmgmt.profiler.finder;

import com.ibm.datatools.appmgmt.profiler.analyzer.ProfileReader;
import com.ibm.datatools.appmgmt.profiler.analyzer.PureQuery.PureQueryAnalyzer;
import com.ibm.datatools.appmgmt.profiler.analyzer.PureQuery.SQLProfileRecord;
import com.ibm.datatools.appmgmt.profiler.client.writer.TargetMethod;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.Properties;

/**
 * Describes one performance data file: its path, where the data came from, and any custom
 * properties read from its first record.
 */
public class PerformanceInfoDetails
{	
	/**
	 * Constant names are matched by Enum.valueOf against text stored in the metadata record, so
	 * renaming a constant stops existing files from matching.
	 */
	public static enum PerformanceDataOrigin
	{
		PureQueryProfiling,
		OPM,
		Other;
	}
	
	/** A refernce to the back store for this PerformanceInfoDetails object */
	private String fileName = null;
		
	/** Provides details into the source of this performance data */
	private PerformanceDataOrigin source = PerformanceDataOrigin.Other;
	
	/** Provides a Properties instance that can be populated with custom details */
	private Properties properties = new Properties();
	
	public PerformanceInfoDetails()
	{
	}
	
	/** 
	 * Returns the name of the file that contains the EPD data.  The data can
	 * be either GZIPped or simply serialized.
	 */
	public String getFileName()
	{
		return this.fileName;
	}
	
	public void setFileName(String fileName)
	{
		this.fileName = fileName;
	}
		
	/** Returns the source of this performance data */
	public PerformanceDataOrigin getSource()
	{
		return this.source;
	}
	
	public void setSource(PerformanceDataOrigin source)
	{
		this.source = source;
	}
	
	public Properties getProperties()
	{
		return this.properties;
	}
	
	/**
	 * Builds a PerformanceInfoDetails object from an EPD file.
	 */
	public static PerformanceInfoDetails getDetailsFor(InputStream perfDataStream) throws IOException
	{
		// The details object starts as source Other with empty properties; the populator fills
		// these in from the first record only.
		PerformanceInfoDetails details = new PerformanceInfoDetails();
		ProfileReader reader = new ProfileReader(perfDataStream);
		DetailsPopulator detailsPopulator = new DetailsPopulator(reader, details);
		
		// The reader drives the populator, which stops reading after the first record.
		reader.accept(detailsPopulator);
		
		return details;
	}
	
	private static class DetailsPopulator extends PureQueryAnalyzer
	{
		private ProfileReader reader = null;
		private PerformanceInfoDetails details = null;
		
		public DetailsPopulator(ProfileReader reader, PerformanceInfoDetails details)
		{
			this.reader = reader;
			this.details = details;
		}
		
		@Override
		protected void addRecord(SQLProfileRecord record, int nestingLevel) throws Exception
		{
			TargetMethod targetMethod = record.getTargetMethod();

			if (targetMethod != null)
			{
				// Any record with a target method is taken as profiling data unless the metadata
				// record below names another origin.
				details.setSource(PerformanceDataOrigin.PureQueryProfiling);
				String targetClassName = targetMethod.getOwnerClass();
				String targetMethodName = targetMethod.getName();

				if ( EPDConstants.ExternallyGeneratedKey.equals(targetClassName)
						&& EPDConstants.MetadataMethodKey.equals(targetMethodName) )
				{
					// For the ExternallyGenerated.metadata record, parameter 0 holds the origin
					// name and parameter 1 holds properties text.
					Object[] parameters = targetMethod.getMethodParams();

					if (parameters.length > 0)
					{
						// The stored text must exactly match a constant name; any other value
						// falls back to Other.
						PerformanceDataOrigin origin = null;
						try
						{
							origin = Enum.valueOf(PerformanceDataOrigin.class, parameters[0].toString());
						}
						catch (IllegalArgumentException e)
						{
							origin = null;
						}
						
						if (origin == null)
							origin = PerformanceDataOrigin.Other;
						
						details.setSource(origin);
					}
					
					// The text is parsed in java.util.Properties format, with key=value lines, and
					// is added to any properties already present.
					if (parameters.length > 1 && parameters[1] != null)
					{
						String strProperties = parameters[1].toString();
						Properties p = details.getProperties();
						StringReader sr = new StringReader(strProperties);
						
						p.load(sr);
					}
				}
			}
			
			// Do not parse the entire file, only parse the first record
			reader.endRead();
		}

		
		/**
		 * Implemented since this method is abstract, but our technique does
		 * not result in a full parse of the EPD file
		 */
		@Override
		public void visitEnd()
		{
		}
	}
}
