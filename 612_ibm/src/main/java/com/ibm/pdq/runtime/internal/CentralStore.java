package com.ibm.pdq.runtime.internal;

import com.ibm.pdq.runtime.exception.ExceptionFactory;
import com.ibm.pdq.runtime.internal.CentralStoreKey.CentralStoreKeyType;
import com.ibm.pdq.runtime.internal.db.XmlFileHelper;
import com.ibm.pdq.runtime.internal.repository.MetadataException;
import com.ibm.pdq.runtime.internal.repository.api.IncrementalDataManager;
import com.ibm.pdq.runtime.internal.repository.api.IncrementalSavedDataInfo;
import com.ibm.pdq.runtime.internal.repository.api.MDOutputStream;
import com.ibm.pdq.runtime.internal.repository.api.ManagerFactory;
import com.ibm.pdq.runtime.internal.repository.api.RuntimeGroupManager;
import com.ibm.pdq.runtime.internal.repository.api.RuntimeGroupManager.MemberType;
import com.ibm.pdq.runtime.internal.repository.api.SavedData;
import com.ibm.pdq.runtime.internal.repository.api.SavedDataInfo;
import com.ibm.pdq.runtime.internal.resources.Messages;
import com.ibm.pdq.runtime.internal.trace.DataLogger;
import com.ibm.pdq.runtime.internal.trace.Log;
import com.ibm.pdq.runtime.internal.wrappers.ConnectionExecutionHandler;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * 
 * 	Central Store module interfaces.
 * 
 */
public class CentralStore
{
	// Logger
	private static Logger logger_= Log.getLogger();
	
	// Set of member types to read/write properties and pdqxml
	private static Set<MemberType> rPdqXml = new HashSet<MemberType>(2);
	/**
	 * Member sets passed to getData and getSavedDataInfo choose which members are read. They are
	 * filled once in the static block and only read afterwards, so all threads can share them.
	 */
	private static Set<MemberType> rPdqProps = new HashSet<MemberType>(2);
	private static Set<MemberType> rPdqPropsXml = new HashSet<MemberType>(4);
	static
	{
		rPdqProps.add(MemberType.PdqProps);
		rPdqXml.add(MemberType.PDQXML);
		rPdqPropsXml.add(MemberType.PdqProps);
		rPdqPropsXml.add(MemberType.PDQXML);
	}
	
	/**
	 * All members are static, so no instances are created.
	 */
	private CentralStore(){};

	// Central store flags
	public enum CentralStoreFlags
	{
		/**
		 * The same enum serves as both the request and the outcome written back on the key.
		 * FETCH_NOTHING and WRITE_NOTHING occur only as outcomes: fetchFromCentralStore and
		 * writeToCentralStore reject them as requests.
		 */
		FETCH_NOTHING,
		FETCH_PROPERTIES,
		FETCH_XML_FILE,
		FETCH_PROPERTIES_XML_FILE,
		WRITE_NOTHING,
		WRITE_PROPERTIES,
		WRITE_XML_FILE,
		WRITE_PROPERTIES_XML_FILE,
		CREATE_TEMP_XML_FILE_AND_WRITE_XML,  //NOTE: Temporary files cannot be saved in repository
		DELETE_TEMP_XML_FILE,
		DELETE_RECORD
	}

	/**
	 * Debug routine to indicate the processingRepository_ ThreadLocal's value is being set
	 * 	to something other then null. 
	 * 
	 * @param instanceName - Calling class
	 * @param methodName - Calling routine
	 */
	public static void processingRepositorySetTrue(String instanceName, String methodName)
	{
		if ((logger_ != null) && (logger_.isLoggable(Level.FINER)))
			logger_.logp(Level.FINER,instanceName,methodName,"processingRepository_ set true\t\t<");
	}//End method processingRepositorySetTrue
	
	/**
	 * Debug routine to indicate the processingRepository_ ThreadLocal's value is being set
	 * 	to be null. 
	 * 
	 * @param instanceName - Calling class
	 * @param methodName - Calling routine
	 */
	public static void processingRepositorySetNull(String instanceName, String methodName)
	{
		if ((logger_ != null) && (logger_.isLoggable(Level.FINER)))
			logger_.logp(Level.FINER,instanceName,methodName,"processingRepository_ set null\t\t>");
	}//End method processingRepositorySetNull

	/**
	 * Debug routine to indicate the processingRepository_ ThreadLocal's value is being set
	 * 
	 * @param instanceName - Calling class
	 * @param methodName - Calling routine
	 * @param setVal - Value being set
	 */
	public static void processingRepositorySet(String instanceName, String methodName, Boolean setVal)
	{
		if (logger_ != null && logger_.isLoggable(Level.FINER))
			logger_.logp(Level.FINER, instanceName, methodName, "processingRepository_ set " + (setVal == null ? "null\t\t>" : "true\t\t<"));
	}// End method processingRepositorySet
	
	/**
	 * Check status of a record, is it a directory, are there access rights, last modified, does it exist.
	 * 
	 * @param key - CentralStoreKey for the record
	 * @param forInput - processing input or output
	 * @throws SQLException
	 */
	protected static void checkRecordStatus(CentralStoreKey key, boolean forInput) throws SQLException
	{
		Connection con = null;
		RuntimeGroupManager runtimeGrpManager = null;
		IncrementalDataManager incrementalDataManager = null;
		
		switch (key.getKeyType())
		{
			//Check file system for records' existence
			case FILE_SYSTEM:
				chkFileExistance(key);
				break;
				
			//Check repository for record's existence
			case DATASOURCE:
		    case URL:
		    	try
				{
	                con = getConnection(key);
	                // For input, the group is checked for existing properties and pdqxml. For
	                // output, only whether the group can be written is checked.
	                if(forInput)
	                {
	                	runtimeGrpManager = ManagerFactory.getRuntimeGroupManager(con, "");
		                chkRepositoryRecordExistance(key,runtimeGrpManager);
	                }
	                else
	                {
	                	incrementalDataManager = ManagerFactory.getIncrementalDataManager(con, "");
		                chkRepositoryXMLRecordExistance(key,incrementalDataManager);
	                }
				}
				catch (SQLException e)
				{
					// Errors are chained on the key, not thrown, so checkRecordStatus returns
					// normally even when the check fails.
					key.addToExceptionChain(e);
				}
				finally
				{
					// The key holds the connection after getConnection, so the close goes through
					// the key.
					if (con != null)
						try { key.closeCon(); } catch (Exception ignoreEx) { }
				}
	            	
				break;
		}//EndSwitch on Input type
	}//End checkRecordStatus
	
	/**
	 * Check whether an output record can be written to the repository
	 * 
	 * @param key - CentralStoreKey
	 * @param incrementalDataManager - IncrementalDataManager for the connection
	 */
	private static void chkRepositoryXMLRecordExistance(CentralStoreKey key, IncrementalDataManager incrementalDataManager)
	{
		// Starting from false means any failure below leaves the key marked as not writable.
		key.setOutputXmlExistsForWrite(false);
		
		try
		{
			MetadataException exception = incrementalDataManager.canWrite(key.getPropertiesGroupId());
			// canWrite returns its problem instead of throwing it. Throwing it here sends it
			// through the same catch as any other failure.
			if (exception != null) throw exception;
		    key.setOutputXmlExistsForWrite(true);
		    key.setOutputXmlLastModifiedTime(0L);
		}
		catch(Exception e)
		{
			// record the error
			key.setExceptionChain(
				ExceptionFactory.createDataSQLExceptionForOptimizer(null,
					Messages.getText("ERR_CS_WRITING_XML") +
					getMessageDescribingPropertyLocations(key),
				null,e,10914));
		}
	}//End chkRepositoryXMLRecordExistance
	
	
	/**
	 * The fetchFromCentralStore method is coded to obtain PDQ properties and/or pdqxml.
	 * 
	 * @param csFlags - CentralStoreFlags describing action to take, FETCH_PROPERTIES, FETCH_XML_FILE, etc...
	 * @param key - CentralStoreKey describing the file location
	 * @param propertiesReturned - Any properties gathered will be added into this parameter
	 * @return InputStream - containing pdqxml, may be null
	 * 						A null returned if a file is not found, error on open
	 * 							file, file connect error, etc...
	 * @throws SQLException
	 */
	public static InputStream fetchFromCentralStore (
			CentralStoreFlags csFlags,
			CentralStoreKey key, 
			Properties propertiesReturned
			) throws SQLException 
	{		
		InputStream xmlInputStream = null;
		Connection con = null;
		RuntimeGroupManager runtimeGrpManager = null;

		if (key == null) throw 
			ExceptionFactory.createDataSQLExceptionForOptimizer(null,
				Messages.getText("ERR_CS_PROG_LOGIC_ERR") +
				getMessageDescribingPropertyLocations(key),
			null,null,10915);

		//Verify that flags before continuing
		if (csFlags != CentralStoreFlags.FETCH_PROPERTIES &&
			csFlags != CentralStoreFlags.FETCH_PROPERTIES_XML_FILE &&
			csFlags != CentralStoreFlags.FETCH_XML_FILE		
		)
			throw ExceptionFactory.createDataSQLExceptionForOptimizer(null,
				Messages.getText("ERR_CS_PROG_LOGIC_ERR") +
				getMessageDescribingPropertyLocations(key),
				null,null,10916);
		
		//Verify parameters are correct
		boolean invalidCsFlasgsAndParms = false;
		
		// Both property-returning flags need a Properties object to merge into. FETCH_XML_FILE
		// accepts null.
		switch (csFlags)
		{
			case FETCH_PROPERTIES:
				if (propertiesReturned == null)
					invalidCsFlasgsAndParms = true;
				break;

			case FETCH_PROPERTIES_XML_FILE:
				if (propertiesReturned == null)
					invalidCsFlasgsAndParms = true;
				break;
		}
	
		if (invalidCsFlasgsAndParms)
			throw ExceptionFactory.createDataSQLExceptionForOptimizer(null,
				Messages.getText("ERR_CS_PROG_LOGIC_ERR") +
				getMessageDescribingPropertyLocations(key),
				null,null,10917);
		
		//Verify that Variable Keys have the KEY PART 2
		if (key.isVariableKey() && "".equals(key.getKeyPart2()))
			throw ExceptionFactory.createDataSQLExceptionForOptimizer(null,
				Messages.getText("ERR_CS_PROG_LOGIC_ERR") +
				getMessageDescribingPropertyLocations(key),
				null,null,10918);		

		// From here on, failures are not thrown. SQLExceptions are chained on the key and anything
		// else is wrapped and chained, so the caller sees only a null or partial result and must
		// inspect key.getExceptionChain().
		try 
		{
			// for file system (FS) and repository sources
			switch (key.getKeyType()) 
			{
				case FILE_SYSTEM:
					xmlInputStream = fetchFromFileSystem(csFlags,key,propertiesReturned);
					break;
					
				case DATASOURCE:
				case URL:
	                con = getConnection(key);
                    runtimeGrpManager = ManagerFactory.getRuntimeGroupManager(con, "");
                    xmlInputStream = fetchFromRepository(csFlags,key,propertiesReturned,runtimeGrpManager);
					break;
			}//End switch
		} 
		catch (SQLException e)
		{
			key.addToExceptionChain(e);
		} 
		catch (Exception e)
		{
			SQLException wrapException = 
				ExceptionFactory.createDataSQLExceptionForRuntimeOnly(
					Messages.getText("ERR_CS_PROG_LOGIC_ERR") +
					getMessageDescribingPropertyLocations(key), e, 10919
				);
			key.addToExceptionChain(wrapException);
		}
		finally
		{
			// -------------------------------------------------------------------
			// If the xmlInputStream is null, the repository connection (if any) needs to be 
			// closed through the key.
			// -------------------------------------------------------------------
			
			if ((xmlInputStream == null) && (con != null))
			{
				// A non-null stream leaves the connection open and held by the key for the caller.
				// Only a fetch that returns no stream closes it here.
				try { key.closeCon(); } catch (Exception ignoreEx) { }
			}
			
		}
	
		// Logged after the close so that the key's outcome flag and exception chain are final.
		logCentralStoreFetchResults(key,propertiesReturned);

		// this may return null
		return xmlInputStream;
	}//End fetchFromCentralStore

	/**
	 * The writeToCentralStore method is coded to write PDQ properties and/or pdqxml.
	 * 
	 * @param csFlags - CentralStoreFlags describing action to take, WRITE_PROPERTIES, WRITE_XML_FILE, etc...
	 * @param key - CentralStoreKey describing the file location
	 * @param propertiesToWrite - properties to be written
	 * @return BufferedWriter - may be null
	 * 						A null returned if a file is not available
	 * 							file could not be opened, etc...
	 * @throws SQLException
	 */
	public static BufferedWriter writeToCentralStore (
			CentralStoreFlags csFlags,
			CentralStoreKey key, 
			Properties propertiesToWrite
			) throws SQLException 
	{
		Connection con = null;
		IncrementalDataManager incrFileManager = null;
		BufferedWriter xmlBufferedWriter = null;

		if (key == null) throw 
			ExceptionFactory.createDataSQLExceptionForOptimizer(null,
					Messages.getText("ERR_CS_PROG_LOGIC_ERR") +
					getMessageDescribingPropertyLocations(key),
				null,null,10920);
	
		CentralStoreKeyType keyType = key.getKeyType();
		
		// File-system keys accept every WRITE_ and DELETE_ flag except WRITE_NOTHING. Repository
		// keys accept only WRITE_XML_FILE.
		if (keyType == CentralStoreKeyType.FILE_SYSTEM) 
		{
			if (csFlags != CentralStoreFlags.WRITE_PROPERTIES &&
					csFlags != CentralStoreFlags.WRITE_PROPERTIES_XML_FILE &&
					csFlags != CentralStoreFlags.WRITE_XML_FILE &&
					csFlags != CentralStoreFlags.CREATE_TEMP_XML_FILE_AND_WRITE_XML &&
					csFlags != CentralStoreFlags.DELETE_TEMP_XML_FILE &&
					csFlags != CentralStoreFlags.DELETE_RECORD)
				throw ExceptionFactory.createDataSQLExceptionForOptimizer(null,
						Messages.getText("ERR_CS_PROG_LOGIC_ERR") +
						getMessageDescribingPropertyLocations(key),
					null,null,10921);
		}
		else if (keyType == CentralStoreKeyType.DATASOURCE || keyType == CentralStoreKeyType.URL) 
		{
			// --------------------------------------------------------------
			// Only an XML OutputStream is supported with repository handling.
			// Repositories never write to temporary files.
			// --------------------------------------------------------------
			if (csFlags != CentralStoreFlags.WRITE_XML_FILE)
				throw ExceptionFactory.createDataSQLExceptionForOptimizer(null,
						Messages.getText("ERR_CS_PROG_LOGIC_ERR") +
						getMessageDescribingPropertyLocations(key),
					null,null,10922);
		}
		
		//Verify parameters are correct
		boolean invalidCsFlasgsAndParms = false;

		//Verify parameters are correct before continuing
		switch (csFlags) 
		{
			case WRITE_PROPERTIES:
				if (propertiesToWrite == null)
					invalidCsFlasgsAndParms = true;
				break;

			case WRITE_PROPERTIES_XML_FILE:
				if (propertiesToWrite == null)
					invalidCsFlasgsAndParms = true;
				break;
		}//End switch

		if (invalidCsFlasgsAndParms) throw 
			ExceptionFactory.createDataSQLExceptionForOptimizer(null,
				Messages.getText("ERR_CS_PROG_LOGIC_ERR") +
				getMessageDescribingPropertyLocations(key),
			null,null,10923);
		
		// Nothing here closes a repository connection. It stays with the key after getConnection.
		try 
		{
			// for file system (FS) and repository sources
			switch (keyType) {
				case FILE_SYSTEM:
					xmlBufferedWriter = writeToFileSystem(csFlags,key,propertiesToWrite);
					break;
					
				case DATASOURCE:
			    case URL:
                	con = getConnection(key);
                	incrFileManager = ManagerFactory.getIncrementalDataManager(con, "");
                    xmlBufferedWriter = writeToRepository(csFlags,key,propertiesToWrite,incrFileManager);
					break;
			}//EndSwitch on keyType
		}
		catch (SQLException e) {
			// Only SQLExceptions are caught. A failed connection leaves the writer null, with the
			// reason on the key's chain.
			key.addToExceptionChain(e);
		}
	
		return xmlBufferedWriter;
	}//End writeToCentralStore

	
	
	/**
	 * The fetchFromFileSystem method gets data found in the file system described by 
	 * 	the key provided.  The CentralStore key must contain the following:
	 * 				- file name (without suffix)
	 * 				- suffix/extension
	 * 				- optional non-shareable part2 key
	 * 
	 * 	Based upon the data found with the key, requests may be made to get 
	 * 	the XML InputStream and/or properties that correspond to the requested record.
	 * 
	 * @param csFlags - CentralStoreFlags describing action to take, FETCH_PROPERTIES, FETCH_XML_FILE, etc...
	 * @param key - CentralStoreKey describing the file location
	 * @param propertiesReturned - Any properties gathered will be added into this parameter
	 * @return InputStream - containing pdqxml, may be null
	 * 						A null returned if a file is not found, error on open
	 * 							file, file connect error, etc...
	 * @throws SQLException
	 */	
	private static InputStream fetchFromFileSystem(
		CentralStoreFlags csFlags,
		CentralStoreKey key, 
		Properties propertiesReturned)
		throws SQLException 
	{
		// A one-element array serves as an out parameter, so the helper can return both a success
		// flag and the stream.
		InputStream[] xmlInputStreamReturn=new InputStream[1];
		boolean propsSucceded = false;
		boolean xmlSucceded = false;

		//Reset values being checked
		key.setPropertiesLastModifiedTime(0);
		// Both times are zeroed first so that a source not read by this call reports 0 instead of
		// a value left over from an earlier fetch.
		key.setInputXmlLastModifiedTime(0);
		
		switch(csFlags)
		{
			case FETCH_PROPERTIES:
				{
					propsSucceded = fetchPropertiesFromFile(key,propertiesReturned);
					break;
				}
				
			case FETCH_XML_FILE:	
				{
					xmlSucceded = fetchXmlFromFile(key,xmlInputStreamReturn);
					break;
				}
				
			case FETCH_PROPERTIES_XML_FILE:	
				{
					propsSucceded = fetchPropertiesFromFile(key,propertiesReturned);
					// Properties are read before the XML. fetchPropertiesFromFile replaces the
					// exception chain, while fetchXmlFromFile appends to it, so this order keeps
					// both errors. Reversing it would let a properties failure discard the XML
					// errors.
					xmlSucceded = fetchXmlFromFile(key,xmlInputStreamReturn);
					break;
				}
		}
		
		// ------------------------------------------------
		// Update the key's flag to reflect what was actually fetched.
		// ------------------------------------------------
		if (propsSucceded && xmlSucceded)
		{
			// The flag records what actually succeeded. For example, a FETCH_PROPERTIES_XML_FILE
			// request with no XML file ends as FETCH_PROPERTIES.
			key.setCentralStoreFlags(CentralStoreFlags.FETCH_PROPERTIES_XML_FILE);
		}
		else if (propsSucceded)
		{
			key.setCentralStoreFlags(CentralStoreFlags.FETCH_PROPERTIES);
		}
		else if (xmlSucceded)	
		{
			key.setCentralStoreFlags(CentralStoreFlags.FETCH_XML_FILE);
		}
		else
		{
			key.setCentralStoreFlags(CentralStoreFlags.FETCH_NOTHING);	
		}

		return xmlInputStreamReturn[0];
	}//End fetchFromFileSystem
	
	
	/**
	 * The fetchFromRepository method obtains data found within the repository related the key provided.
	 * The requests may ask for the XML InputStream and/or properties that correspond to the requested record.
	 * 
	 * The objects in the saved data (found using the key's GroupID) will be checked with the input request.
	 * If the request doesn't ask for an object, no attempt is made to access that object.
	 *  
	 * @param csFlags - CentralStoreFlags describing action to take, FETCH_PROPERTIES, FETCH_XML_FILE, etc...
	 * @param key - CentralStoreKey describing the file location
	 * @param propertiesReturned - Any properties gathered will be added into this parameter
	 * @param runtimeGroupManager - Interface for retrieving data from the group
	 * @return InputStream - containing pdqxml, may be null
	 * 						A null returned if a file is not found, error on open
	 * 							file, file connect error, etc...
	 * @throws SQLException
	 */
	private static InputStream fetchFromRepository(
		CentralStoreFlags csFlags,
		CentralStoreKey key, 
		Properties propertiesReturned,
		RuntimeGroupManager runtimeGroupManager)
		throws SQLException 
	{
		InputStream xmlInputStream = null;
		
		//Reset values being checked
		key.setPropertiesLastModifiedTime(0);
		key.setInputXmlLastModifiedTime(0);
		
		switch(csFlags)
		{
			case FETCH_PROPERTIES:
				fetchPropertiesFromRepository(key,propertiesReturned,runtimeGroupManager);
				break;
				
			case FETCH_PROPERTIES_XML_FILE:
				xmlInputStream = fetchPropertiesXMLFromRepository(key,propertiesReturned,runtimeGroupManager);
				break;
					
			case FETCH_XML_FILE:	
				xmlInputStream = fetchXmlFromRepository(key,runtimeGroupManager);
				break;
		}
		return xmlInputStream;
	}//End fetchFromRepository
	
	
	/**
	 * The fetchXmlFromFile method will try and find the PDQ XML file described by
	 * 	the CentralStoreKey provided.  If the file {part1} + {part2} +  ".xml"
	 * 	is not found, an attempt will be made with a the extension ".pdqxml".
	 * 
	 * If the key contains an extension, only that extension will be used to search for the file.
	 * 
	 * @param key -  CentralStoreKey
	 * @param xmlInputStreamReturn - InputStream to be populated
	 * @return boolean - true if the attempt was made and was successful and false otherwise
	 * @throws SQLException
	 */
	private static boolean fetchXmlFromFile(
		CentralStoreKey key,
		InputStream[] xmlInputStreamReturn) throws SQLException 
	{
		boolean xmlSucceded = true;
		
		// With a key extension, only that exact file is tried. Without one, this is part1+part2
		// plus an extension found by an earlier call, or else ".xml".
		String xmlFileName = generateFileNameFromKey(key,false,true,false,false);		
		String testExtension=".xml";

		File xmlFile = new File(xmlFileName);
		InputStream xmlInputStream = null;
		
		try
		{
			xmlInputStream = getFileInputStream(xmlFile);
			key.setInputXmlExistsForRead(true);
			key.setInputXmlLastModifiedTime(getFileLastModified(xmlFile));
		} 
		catch (Exception e)
		{
			xmlSucceded = false;
			
			// -------------------------------------------------------
			// Add the exception to the exception chain.
			// -------------------------------------------------------
			SQLException xmlException = 
				ExceptionFactory.createDataSQLExceptionForOptimizer(null,
					Messages.getText("ERR_CS_LOAD_XML") +
					getMessageDescribingPropertyLocations(key),
				null,e,10924);

			SQLException prevChain = key.getExceptionChain();
			if (prevChain == null)
				key.setExceptionChain(xmlException);
			else
				prevChain.setNextException(xmlException);				
		}

		// Check for the .pdqxml file if the .xml file doesn't exist
		if (!xmlSucceded && !key.hasExtension())
		{
			// The .pdqxml fallback runs only when the key has no extension. A success here still
			// leaves the .xml failure on the exception chain.
			xmlSucceded = true;
			
			xmlFileName = generateFileNameFromKey(key,false,false,true,false);		
			testExtension = ".pdqxml";
			xmlFile = new File(xmlFileName);
	
			try
			{
				xmlInputStream = getFileInputStream(xmlFile);
				key.setInputXmlExistsForRead(true);
				key.setInputXmlLastModifiedTime(getFileLastModified(xmlFile));
			} 
			catch (Exception e)
			{
				xmlSucceded = false;
				
				// -------------------------------------------------------
				// Add the exception to the exception chain.
				// -------------------------------------------------------
				SQLException xmlException = 
					ExceptionFactory.createDataSQLExceptionForOptimizer(null,
						Messages.getText("ERR_CS_LOAD_XML") +
						getMessageDescribingPropertyLocations(key),
					null,e,10925);
				
				SQLException prevChain = key.getExceptionChain();
				if (prevChain == null)
					key.setExceptionChain(xmlException);
				else
					prevChain.setNextException(xmlException);
			}
		}

		if (xmlSucceded)
		{
			// The extension is recorded only once per key. From then on, every XML name generated
			// for the key uses the extension that was actually found.
			if (!key.hasExtension() && key.getXmlExtensionFound() == null)
			{
				key.setXmlExtensionFound(testExtension);
			}
			xmlInputStreamReturn[0] = xmlInputStream;
		}

		return xmlSucceded;
	}//End fetchXmlFromFile
	
	
	/**
	 * The fetchXmlFromRepository method will try and retrieve the PDQ XML file described by
	 * 	the CentralStoreKey provided from the repository.
	 * @param key - CentralStoreKey
	 * @param runtimeGroupManager - Interface for retrieving data from the group
	 * @return InputStream - Null if xml could not be loaded
	 * @throws SQLException
	 */
	private static InputStream fetchXmlFromRepository(
		CentralStoreKey key,
		RuntimeGroupManager runtimeGroupManager) throws SQLException 
	{
		InputStream xmlInputStream = null;
		
		// Map to hold the xml input stream
		Map<MemberType,SavedData> pdqXmlInStream = null;
		
		try
		{
			// Only the PDQXML member is requested. If the map has no PDQXML entry, the dereference
			// fails into the catch below, which sets FETCH_NOTHING.
			pdqXmlInStream = runtimeGroupManager.getData(key.getPropertiesGroupId(), rPdqXml);
			xmlInputStream = pdqXmlInStream.get(MemberType.PDQXML).getContentStream();
			// A null content stream returns null with no chained error and does not change the
			// key's flag.
			if (xmlInputStream != null)
			{
				key.setCentralStoreFlags(CentralStoreFlags.FETCH_XML_FILE);
				
				SavedDataInfo xmlFileInfo = pdqXmlInStream.get(MemberType.PDQXML).getSavedDataInfo();
				
				if (xmlFileInfo != null)
				{
					key.setInputXmlExistsForRead(true);
					key.setInputXmlLength(xmlFileInfo.getLength());
					key.setInputXmlLastModifiedTime(xmlFileInfo.getImportTime());
					key.setGroupVersion(xmlFileInfo.getGroupVersion());
				}
			}
		} 
		catch (Exception e)
		{
			key.setCentralStoreFlags(CentralStoreFlags.FETCH_NOTHING);
			
			// -------------------------------------------------------
			// Add the exception to the exception chain.
			// -------------------------------------------------------
			SQLException xmlException = 
				ExceptionFactory.createDataSQLExceptionForOptimizer(null,
					Messages.getText("ERR_CS_LOAD_XML") +
					getMessageDescribingPropertyLocations(key),
				null,e,10926);
			
			SQLException prevChain = key.getExceptionChain();
			if (prevChain == null)
				key.setExceptionChain(xmlException);
			else
				prevChain.setNextException(xmlException);
		}
		return xmlInputStream;
	}//End fetchXmlFromRepository
	
	/**
	 * The fetchPropertiesXMLFromRepository method obtains data found within the repository related 
	 * to the key provided. The repository is searched checking for the existence of both a properties 
	 * file and a pdq xml file for the specified key. The RuntimeManagerGroup getData method is used
	 * to obtain a map with entries containing InputStreams associated with the content from each object. 
	 * The outcome is one of: 
	 * 		1) false/false, exception occurs or neither stream is available 
	 * 		2) true/true, both entries are valid
	 * 		3) true/false, only the properties file entry exists
	 * 		4) false/true, only the pdqxml file entry exists
	 * The key's flags are set accordingly and any properties loaded are merged into propertiesReturned.
	 *
	 * @param key - CentralStoreKey
	 * @param propertiesReturned - Properties
	 * @param runtimeGroupManager RuntimeGroupManager
	 * @return InputStream - containing pdqxml, may be null
	 */
	private static InputStream fetchPropertiesXMLFromRepository(
			CentralStoreKey key, 
			Properties propertiesReturned, 
			RuntimeGroupManager runtimeGroupManager) {
		
		boolean propsSucceded = false;
		boolean xmlSucceded = false;
		Properties loadedProperties = new Properties();
		InputStream propsStream = null;
		InputStream xmlStream = null;

		Map<MemberType,SavedData> rInStreams = null;
		
		try {
			// A single getData call reads both members. A missing entry for either one fails the
			// whole call in the catch, so no properties are merged.
			rInStreams = runtimeGroupManager.getData(key.getPropertiesGroupId(), rPdqPropsXml);
			xmlStream = rInStreams.get(MemberType.PDQXML).getContentStream();
			propsStream = rInStreams.get(MemberType.PdqProps).getContentStream();
			SavedDataInfo xmlFileInfo = rInStreams.get(MemberType.PDQXML).getSavedDataInfo();
			SavedDataInfo propsFileInfo = rInStreams.get(MemberType.PdqProps).getSavedDataInfo();
			
			if (propsStream != null) {
				propsSucceded = true;
				
				if (propsFileInfo != null) {
					key.setPropertiesExistsForRead(true);
					key.setPropertiesLastModifiedTime(propsFileInfo.getImportTime());
					key.setGroupVersion(propsFileInfo.getGroupVersion());
				}
			}
			
			if (xmlStream != null) {
				xmlSucceded = true;

                                if (xmlFileInfo != null) {
                                        key.setInputXmlExistsForRead(true);
                                        key.setInputXmlLength(xmlFileInfo.getLength());
                                        key.setInputXmlLastModifiedTime(xmlFileInfo.getImportTime());
                                }
			} else {
				if (logger_ != null && logger_.isLoggable(Level.FINER)) {
					logRepositoryConnection(key, "xmlStream null, xmlFileInfo: " +
                                                (xmlFileInfo == null ? "null" : xmlFileInfo.getImportTime() + " " + xmlFileInfo.getLength()),
                                                "fetchPropertiesXMLFromRepository", 0);
				}
			}

			if (propsSucceded) {
				loadedProperties.load(propsStream);
			}
			
		} catch (Exception e) {
			propsSucceded = false;
			xmlSucceded = false;
			
			// This replaces any earlier exception chain instead of appending to it.
			key.setExceptionChain(ExceptionFactory.createDataSQLExceptionForOptimizer(null,
					Messages.getText("ERR_CS_LOAD_XML_PROPS") + getMessageDescribingPropertyLocations(key), 
					null, e, 10927));
		}
		
		if (propsSucceded) {
			// Loading into a fresh Properties and merging only on success means a partly read
			// source adds nothing to propertiesReturned.
			DataProperties.mergeProperties(propertiesReturned, loadedProperties);
		}
		
		if (propsSucceded && xmlSucceded) {
			key.setCentralStoreFlags(CentralStoreFlags.FETCH_PROPERTIES_XML_FILE);
		} else if (propsSucceded) {
			key.setCentralStoreFlags(CentralStoreFlags.FETCH_PROPERTIES);
		} else if (xmlSucceded) {
			key.setCentralStoreFlags(CentralStoreFlags.FETCH_XML_FILE);
		} else {
			key.setCentralStoreFlags(CentralStoreFlags.FETCH_NOTHING);
		}
		
		return xmlStream;
	}//End fetchPropertiesXMLFromRepository
	
	
	/**
	 * The getConnection method looks up and returns a connection to the target 
	 * 	repository, either through a data source or a URL, as described by the key.
	 *
	 * @param key - CentralStoreKey
	 * @return Connection - may be null
	 * @throws SQLException
	 */	
	private static Connection getConnection(
			CentralStoreKey key) 
	throws SQLException 
	{
		String urlString = null;
		String dsName = null;
		Connection con=null;
		DataSource dataSource = null;
		RepositoryConnection entryValueProcessingRepository = null;
		RepositoryConnection newProcessingRepository = null;
		
		switch (key.getKeyType())
		{
			case DATASOURCE:
				// ---------------------------------------------------------
				// If the thread's repository connection is already set, reuse it.
				// The thread local must be set before any connection is opened.
				// ---------------------------------------------------------
				entryValueProcessingRepository = ConnectionExecutionHandler.processingRepository_.get();
				// The thread-local RepositoryConnection stays set for the whole lookup and
				// connect. The finally block clears it only when this call was the one that set
				// it, so a RepositoryConnection already present on entry is reused and never
				// replaced or cleared here.
				try 
				{
					if (entryValueProcessingRepository == null)
					{
						newProcessingRepository = new RepositoryConnection();
						ConnectionExecutionHandler.processingRepository_.set(newProcessingRepository);
					}
					else
					{
						newProcessingRepository = entryValueProcessingRepository;
						ConnectionExecutionHandler keysRepositoryConnectionExecutionHandler = 
							key.getRepositoryConnectionExecutionHandler();
						// A handler on the key that differs from the thread's RepositoryConnection
						// handler means this repository access is nested inside another. The
						// mismatch is only logged, and the connection below is still tied to the
						// thread's handler.
						if (keysRepositoryConnectionExecutionHandler != null &&
							keysRepositoryConnectionExecutionHandler != newProcessingRepository.thisConnHandler &&
							(logger_ != null))
						{
							logger_.severe("[CentralStore][getConnection] Repository Connection Recursion, capture may be lost");
						}
					}
					
					dsName = key.getDsName();
					Context ctx = null;
					// With no data source name nothing is looked up, con stays null, and
					// getConnection returns null without an error.
					if (dsName!=null)
					{
						try {
							ctx = new InitialContext();
							dataSource = (DataSource) ctx.lookup(dsName);
							
							if (dataSource!=null)
							{
								try 
								{
									con=dataSource.getConnection();
									// The result is discarded. The call probes the new connection
									// so that a failure is reported here under the data source
									// name rather than on first use.
									if (con!=null) con.getAutoCommit();
								}
								catch (Exception e) 
								{
									throw ExceptionFactory.createDataSQLExceptionForOptimizer(CentralStore.class, Messages.getText("ERR_CS_DATASOURCE_FAILED", dsName)+ getMessageDescribingPropertyLocations(key), null, e, 10929);
								}
							}
							else
							{
								throw ExceptionFactory.createDataSQLExceptionForOptimizer(CentralStore.class, Messages.getText("ERR_CS_FAILED_TO_LOOKUP_DATASOURCE", dsName)+ getMessageDescribingPropertyLocations(key), null, null, 10930);
							}
						}
						catch (NamingException namingException) 
						{
							throw ExceptionFactory.createDataSQLExceptionForOptimizer(CentralStore.class,Messages.getText("ERR_CS_FAILED_TO_LOOKUP_DATASOURCE", dsName)+ getMessageDescribingPropertyLocations(key), null, namingException, 10931);
						}
					}
				}
				finally 
				{
					// Only a null found on entry is put back. An outer RepositoryConnection is
					// left exactly as it was.
					if (entryValueProcessingRepository == null)
					{
						ConnectionExecutionHandler.processingRepository_.set(entryValueProcessingRepository);
					}
				}
				
			break;
			
            case URL:
            	// ---------------------------------------------------------
            	// If the thread's repository connection is already set, reuse it.
            	// The thread local must be set before any connection is opened.
            	// ---------------------------------------------------------
            	entryValueProcessingRepository = ConnectionExecutionHandler.processingRepository_.get();
            	try 
            	{
            		if (entryValueProcessingRepository == null)
            		{
            			newProcessingRepository = new RepositoryConnection();
            			ConnectionExecutionHandler.processingRepository_.set(newProcessingRepository);
            		}
            		else
            		{
            			newProcessingRepository = entryValueProcessingRepository;
            			ConnectionExecutionHandler keysRepositoryConnectionExecutionHandler = 
            				key.getRepositoryConnectionExecutionHandler();
            			if (keysRepositoryConnectionExecutionHandler != null &&
            				keysRepositoryConnectionExecutionHandler != newProcessingRepository.thisConnHandler &&
            				(logger_ != null))
            			{
            				logger_.severe("[CentralStore][getConnection] Repository Connection Recursion, capture may be lost");
            			}
            		}
            		
                    urlString = key.getUrl();
                    try 
                    {
                        con=DriverManager.getConnection(urlString);	
	    				if (con!=null) con.getAutoCommit();              
                    }
					catch (Exception e) 
					{
						if (con != null) try { con.close(); } catch (Exception ignoreEx) { }
						throw ExceptionFactory.createDataSQLExceptionForOptimizer(CentralStore.class, Messages.getText("ERR_CS_URL_FAILED", urlString)+ getMessageDescribingPropertyLocations(key), null, e, 10928);
					}
            	}
            	finally 
            	{
            		if (entryValueProcessingRepository == null)
            		{
            			ConnectionExecutionHandler.processingRepository_.set(entryValueProcessingRepository);
            		}
            	}
            break;
		}
		
		try
		{
			if (con != null)
			{
				// newProcessingRepository is never null here, because both cases create or reuse
				// it before any connection is opened. From this point the key holds the
				// connection, and later closes go through key.closeCon().
				key.setConnection(newProcessingRepository.thisConnHandler, con);
				
				if ((logger_ != null) && (logger_.isLoggable(Level.FINER)))
					logRepositoryConnection(key,"Repository Connection - Get",DataLogger.getShortName(con),0);

				ManagerFactory.prepareConnection(con);
			}
		}
		catch(MetadataException e)
		{
			try { key.closeCon(); } catch (Exception ignoreEx) { }
			// A failure to prepare the connection is reported under the first source that is set:
			// the data source name, then the URL, then a generic message.
			if (dsName != null)
				throw 
				ExceptionFactory.createDataSQLExceptionForOptimizer(CentralStore.class,
					Messages.getText("ERR_CS_DATASOURCE_FAILED", dsName) +
                    getMessageDescribingPropertyLocations(key),
					null,e,10932);
			
			if (urlString != null)
				throw 
				ExceptionFactory.createDataSQLExceptionForOptimizer(CentralStore.class,
					Messages.getText("ERR_CS_URL_FAILED", urlString) +
					getMessageDescribingPropertyLocations(key),
					null,e,10933); 

			throw ExceptionFactory.createDataSQLExceptionForOptimizer(CentralStore.class,
					Messages.getText("ERR_CS_PROG_LOGIC_ERR","") +
					getMessageDescribingPropertyLocations(key),
					null,e,10934);
		}
		return con;
	}//End getConnection
	
	/**
	 * The writeToFileSystem method writes records to the file system described by the 
	 * key provided.  The key's setting defines what is to be done.
	 * The CentralStore key must contain the following:
	 * 				- file name (without suffix)
	 * 				- suffix/extension
	 * 				- optional non-shareable part2 key
	 * 
	 * 	Based upon the data found the central store key, actions may be taken
	 * 	to write and delete file system based properties and XML docouments.
	 * 
	 * @param csFlags - CentralStoreFlags describing action to take, WRITE_PROPERTIES, WRITE_XML_FILE, etc...
	 * @param key - CentralStoreKey describing the file location
	 * @param propertiesToWrite - properties to be written
	 * @return xmlBufferedWriter - BufferedWriter to be used for writing contents of XML document,
	 * 							   may be null.
	 * 						A null returned if a file is not found, error on open
	 * 							file, file connect error, etc...
	 */
	private static BufferedWriter writeToFileSystem(
			CentralStoreFlags csFlags,
			CentralStoreKey key, 
			Properties propertiesToWrite
	) 
	{
		BufferedWriter[] xmlBufferedWriterReturn=new BufferedWriter[1];
		boolean propsSucceded = false;
		boolean xmlSucceded = false;
		boolean deleteSucceded = false;
		boolean deleteTempSucceded = false;

		//Reset values being checked
		key.setPropertiesLastModifiedTime(0);
		key.setInputXmlLastModifiedTime(0);
		// All three times are zeroed so that an action which does not touch a file reports 0
		// instead of a stale value.
		key.setOutputXmlLastModifiedTime(0);
		
		//Continue with processing request
		switch(csFlags)
		{
			case WRITE_PROPERTIES:
	    		propsSucceded = writePropertiesToFile(key,propertiesToWrite);
	    		break;

	    	case WRITE_XML_FILE:
	    		xmlSucceded = writeXmlToFile(key,xmlBufferedWriterReturn);
	    		break;

	    	case WRITE_PROPERTIES_XML_FILE:
	    		propsSucceded = writePropertiesToFile(key,propertiesToWrite);
	    		xmlSucceded = writeXmlToFile(key,xmlBufferedWriterReturn);
	    		break;

	    	case CREATE_TEMP_XML_FILE_AND_WRITE_XML:
	    		xmlSucceded = writeXmlToTempFile(key,xmlBufferedWriterReturn);
	    		break;

	    	case DELETE_TEMP_XML_FILE:
	    		deleteTempSucceded = deleteXmlTempFile(key);
	    		break;

	    	case DELETE_RECORD:
	    		deleteSucceded = deleteFile(key);
	    		break;
		}
		// WRITE_ outcomes are checked before the delete outcomes. At most one delete flag can be
		// true, because each comes from its own case.
		if (propsSucceded && xmlSucceded) 
		{
			key.setCentralStoreFlags(CentralStoreFlags.WRITE_PROPERTIES_XML_FILE);
		}
		else if (propsSucceded)
		{
			key.setCentralStoreFlags(CentralStoreFlags.WRITE_PROPERTIES);
		}
		else if (xmlSucceded)
		{
			key.setCentralStoreFlags(CentralStoreFlags.WRITE_XML_FILE);
		}
		else if (deleteTempSucceded)
		{
			key.setCentralStoreFlags(CentralStoreFlags.DELETE_TEMP_XML_FILE);
		}
		else if (deleteSucceded)
		{
			key.setCentralStoreFlags(CentralStoreFlags.DELETE_RECORD);
		}
		else
		{
			key.setCentralStoreFlags(CentralStoreFlags.WRITE_NOTHING);
		}
		
		return xmlBufferedWriterReturn[0];
		
	}//End writeToFileSystem
	
	/**
	 * The writeToRepository method writes records to the Repository group described by 
	 * 	the key provided.  The key's setting defines what is to be done.
	 * Only writing the XML document is supported.
	 * 
	 * @param csFlags - CentralStoreFlags describing action to take
	 * @param key - CentralStoreKey describing the repository location
	 * @param propertiesToWrite - properties to be written (unused)
	 * @param incrFileMgr - IncrementalDataManager for the connection
	 * @return xmlBufferedWriter - BufferedWriter to be used for writing contents of XML document, 
	 * 							   may be null.
	 * 						A null returned if a file is not found, error on 
	 * 							connect to repository, etc...
	 * 
	 */
	private static BufferedWriter writeToRepository(
			CentralStoreFlags csFlags,
			CentralStoreKey key, 
			Properties propertiesToWrite, IncrementalDataManager incrFileMgr
	) 
	{
		BufferedWriter[] xmlBufferedWriterReturn=new BufferedWriter[1];
		boolean xmlSucceded = false;

		//Continue with processing request
		switch(csFlags)
		{		
	    	// Only WRITE_XML_FILE can arrive here, because writeToCentralStore rejects every other
	    	// flag for repository keys.
	    	case WRITE_XML_FILE: 
    			xmlSucceded = writeXmlToRepository(key,xmlBufferedWriterReturn, incrFileMgr);
	    		break;
		}
		
		// -----------------------------------------------
		// Set the flag according to the outcome of the write
		// -----------------------------------------------
		if (xmlSucceded)
			key.setCentralStoreFlags(CentralStoreFlags.WRITE_XML_FILE);
		else
			key.setCentralStoreFlags(CentralStoreFlags.WRITE_NOTHING);
		
		// This may be null
		return xmlBufferedWriterReturn[0];
		
	}//End writeToRepository
	
	
	/**
	 * The writeXmlToFile method opens the output XML file for writing.
	 * 	Any problems will add information to the central store exception.
	 * 
	 * @param key
	 * @param xmlBufferedWriterReturn
	 * @return true - XML file opened for writing, false otherwise
	 */
	private static boolean writeXmlToFile(
		CentralStoreKey key,
		BufferedWriter[] xmlBufferedWriterReturn ) 
	{
		BufferedWriter xmlBufferedWriter = null;

		try 
		{
			// Without a key extension, this opens the extension found by an earlier fetch, or else
			// part1+part2 with ".pdqxml". It never falls back to ".xml" on its own.
			String xmlFileName = generateFileNameFromKey(key,false,false,true,true);	
			File xmlFile = new File(xmlFileName);
			// The file is opened with append false, so existing content is replaced.
			xmlBufferedWriter = getFileAsBufferedWriter(xmlFile);
			xmlBufferedWriterReturn[0] = xmlBufferedWriter;

			key.setInputXmlExistsForRead(true);
			key.setInputXmlExistsForWrite(true);			
			key.setInputXmlLastModifiedTime(getFileLastModified(xmlFile));

			key.setOutputXmlExistsForRead(true);
			key.setOutputXmlExistsForWrite(true);			
			// Input and output both describe the same file here. The time is taken right after
			// opening, before anything is written.
			key.setOutputXmlLastModifiedTime(key.getInputXmlLastModifiedTime());
		}
		catch (Exception e) 
		{
			// -------------------------------------------------------
			// Add the exception to the exception chain.
			// -------------------------------------------------------
			SQLException exceptionChain = key.getExceptionChain();
			SQLException xmlException = 
				ExceptionFactory.createDataSQLExceptionForOptimizer(null,
					Messages.getText("ERR_CS_WRITING_XML") +
					getMessageDescribingPropertyLocations(key),
				null,e,10935);

			if (exceptionChain == null)
			{
				key.setExceptionChain(xmlException);
			}
			else
			{
				exceptionChain.setNextException(xmlException);
			}

			return false;
		}

		if (!key.hasExtension() && key.getXmlExtensionFound() == null)
			key.setXmlExtensionFound(".pdqxml");

		return true;
	}//End writeXmlToFile
	
	/**
	 * This routine updates the outputXml specific data in the passed in central store key.  Doing this 
	 * 	allows tracking the actual values written to the repository.
	 * 
	 * @param key
	 */
	public static void updateKeyOutputXmlInfo(CentralStoreKey key)
	{
		// Only update if there was a process to write contents and there exists a stream.
		if (key != null && key.getTempMDOutputStream() != null)
		{
			MDOutputStream mdOutStream = key.getTempMDOutputStream();
			
			IncrementalSavedDataInfo savedDataInfo = mdOutStream.getDataInfo();
			
			if (savedDataInfo != null)
			{
				key.setOutputXmlLength(savedDataInfo.getLength());
				key.setOutputXmlLastModifiedTime(savedDataInfo.getUpdateTime());
				// Storing the info key makes the next writeXmlToRepository for this key replace
				// this entry instead of adding a new one.
				key.setRepositoryFileInfoKey(savedDataInfo.getKey());
			}
			else
			{
				// Without saved data info, the length is recorded as 0 and the time as the current
				// clock.
				key.setOutputXmlLength(0);
				key.setOutputXmlLastModifiedTime(System.currentTimeMillis());
			}

			logCentralStoreWriteResults(key);
		}
	}
	
	/**
	 * The writeXmlToRepository method opens a stream for writing the output XML document to the repository.
	 * 	Any problems will add information to the central store exception. The stream is kept in the
	 *  central store key so the output XML information can later be updated from it.
	 * 
	 * @param key
	 * @param xmlBufferedWriterReturn
	 * @param incFileMgr 
	 * @return true - stream opened (or no stream provided), false on error
	 */
	private static boolean writeXmlToRepository(
		CentralStoreKey key,
		BufferedWriter[] xmlBufferedWriterReturn, IncrementalDataManager incFileMgr) 
	{
		try 
		{
			MDOutputStream mdOutputStream = null;

			int rFileInfoKey = key.getRepositoryFileInfoKey();

			// A zero info key means nothing has been written for this key yet, so a new entry is
			// added. Otherwise the entry whose key was stored by updateKeyOutputXmlInfo is
			// replaced.
			if (rFileInfoKey == 0)
				mdOutputStream = incFileMgr.add(key.getPropertiesGroupId(), "");
			else
				mdOutputStream = incFileMgr.replace(key.getPropertiesGroupId(), "", rFileInfoKey);
				
			// A null stream leaves the writer slot empty but still returns true, so
			// writeToRepository reports WRITE_XML_FILE with a null writer.
			if (mdOutputStream != null)
			{
				// The stream is kept on the key so that updateKeyOutputXmlInfo can read its
				// IncrementalSavedDataInfo once the caller has finished writing.
				key.setTempMDOutputStream(mdOutputStream);
				xmlBufferedWriterReturn[0] = new BufferedWriter(new OutputStreamWriter(mdOutputStream, "UTF-8"));
			}
		}
		catch (Exception e) 
		{
			// -------------------------------------------------------
			// Add the exception to the exception chain.
			// -------------------------------------------------------
			SQLException exceptionChain = key.getExceptionChain();
			SQLException xmlException = 
				ExceptionFactory.createDataSQLExceptionForOptimizer(null,
						Messages.getText("ERR_CS_WRITING_XML") +
						getMessageDescribingPropertyLocations(key),
					null,e,10936);

			if (exceptionChain == null)
			{
				key.setExceptionChain(xmlException);
			}
			else
			{
				exceptionChain.setNextException(xmlException);
			}

			return false;	//Was error, could not write output
		}

		return true;
	}//End writeXmlToRepository
	
	/**
	 * The writeXmlToTempFile method is used to write a temporary file (contains information
	 * 	asked to be written). The file name is not the same as the key provided.  The key
	 * 	provided is updated with this information.
	 * 
	 * @param key
	 * @param xmlBufferedWriterReturn
	 * @return true - temporary file created and opened, false otherwise
	 */
	private static boolean writeXmlToTempFile(
		CentralStoreKey key,
		BufferedWriter[] xmlBufferedWriterReturn ) 
	{
		// Example: key parts "cfg/app" and "_s1" give "cfg/app_s1_tmp". This is split into the
		// directory "cfg" and the name prefix "app_s1_tmp", so the temp file is created beside the
		// target. The "_tmp" ending also guarantees the three-character minimum prefix that
		// File.createTempFile requires.
		String xmlPrefix = combineFileNamePart1AndPart2(key) + "_tmp";

		File xmlPrefixDirectory = new File(xmlPrefix);
		String xmlPrefixDirectoryStr = xmlPrefixDirectory.getParent();
		
		if (xmlPrefixDirectoryStr != null)
		{
			xmlPrefix = xmlPrefixDirectory.getName();
			xmlPrefixDirectory = new File(xmlPrefixDirectoryStr);
		}
		else
		{
			// A null directory makes File.createTempFile use the default temporary-file directory.
			xmlPrefixDirectory = null;
		}

		// Example: a key extension "xml" gives ".xml", and no extension gives ".pdqxml".
		String xmlSuffix = "." + (key.hasExtension() ?
			key.getKeyExtension() : "pdqxml");

		try 
		{
			File xmlTempFile = createTempFile(xmlPrefix,xmlSuffix,xmlPrefixDirectory);
			// If DELETE_TEMP_XML_FILE never runs, the file is still removed when the JVM exits
			// normally.
			xmlTempFile.deleteOnExit();

			BufferedWriter xmlBufferedWriter = getFileAsBufferedWriter(xmlTempFile);
			xmlBufferedWriterReturn[0] = xmlBufferedWriter;
		
			key.setTempFile(xmlTempFile);
			// A key built from the temp file's absolute path supplies the name parts. Copying them
			// makes this key point at the temp file, so later file names generated from it resolve
			// there.
			CentralStoreKey tempFileKey = new CentralStoreKey(xmlTempFile.getAbsolutePath(),null,false,(DataProperties.SourceInfoForNonGlobalProperties) null);
	
			key.setFileName(tempFileKey.getFileName());
	        key.setKeyExtension(tempFileKey.getKeyExtension());
	        key.setPropertiesGroupId(tempFileKey.getPropertiesGroupId());        
	        key.setRecordKeyPart2(tempFileKey.getRecordKeyPart2());
	
			key.setInputXmlExistsForRead(true);
			key.setInputXmlExistsForWrite(true);			
			key.setInputXmlLastModifiedTime(getFileLastModified(xmlTempFile));
	
			key.setOutputXmlExistsForRead(true);
			key.setOutputXmlExistsForWrite(true);			
			key.setOutputXmlLastModifiedTime(key.getInputXmlLastModifiedTime());
		}
		catch (Exception e) 
		{
			// -------------------------------------------------------
			// Record the exception.
			// -------------------------------------------------------
			SQLException xmlException = 
				ExceptionFactory.createDataSQLExceptionForOptimizer(null,
					Messages.getText("ERR_CS_WRITING_XML") +
					getMessageDescribingPropertyLocations(key),
				null,e,10937);

			key.setExceptionChain(xmlException);	//Clear any previous errors.
			return false;	//Was error, could not write output
		}
		
		return true;
	}//End writeXmlToTempFile
	
	
	/**
	 * The deleteXmlTempFile is intended to remove the temporary file specified by
	 * 	the provided key.  If any exceptions occur, the central store exception
	 * 	will be set.
	 * 
	 * @param key - CentralStoreKey
	 * @return boolean - true if temp file deleted, false otherwise
	 */
	private static boolean deleteXmlTempFile(
		CentralStoreKey key) 
	{
		File tempFile = key.getTempFile();
		// A temp file exists only after CREATE_TEMP_XML_FILE_AND_WRITE_XML succeeded on this same
		// key.
		if (tempFile == null)
		{
			// -------------------------------------------------------
			// Record the exception.
			// -------------------------------------------------------
			SQLException xmlException = 
				ExceptionFactory.createDataSQLExceptionForOptimizer(null,
						Messages.getText("ERR_CS_PROG_LOGIC_ERR") +
						getMessageDescribingPropertyLocations(key),
					null,null,10938);

			key.setExceptionChain(xmlException);	//Clear any previous errors.
			return false;	//Was error, could not delete temp file
		}

		try {
			if (!deleteTempFile(tempFile))
			{
				// -------------------------------------------------------
				// Record the exception.
				// -------------------------------------------------------
				key.setExceptionChain(
					ExceptionFactory.createDataSQLExceptionForOptimizer(null,
							Messages.getText("ERR_CS_DELETE_TEMP",key.toString()),
						null,null,10939));

				return false;	//Was error, could not delete temp file
			}

			// The key forgets the temp file only after a successful delete, so a failed delete can
			// be retried with the same key.
			key.setTempFile(null);
	
			key.setInputXmlExistsForRead(false);
			key.setInputXmlExistsForWrite(false);			
			key.setInputXmlLastModifiedTime(0);
	
			key.setOutputXmlExistsForRead(false);
			key.setOutputXmlExistsForWrite(false);			
			key.setOutputXmlLastModifiedTime(0);
		}
		catch (Exception e) {
			// -------------------------------------------------------
			// Record the exception.
			// -------------------------------------------------------
			SQLException xmlException = 
				ExceptionFactory.createDataSQLExceptionForOptimizer(null,
						Messages.getText("ERR_CS_DELETE_TEMP",key.toString()),
					null,e,10940);

			key.setExceptionChain(xmlException);	//Clear any previous errors.
			return false;	//Was error, could not delete temp file
		}
		
		return true;
	}//End deleteXmlTempFile
	
	
	/**
	 * The deleteFile is intended to remove the file specified by
	 * 	the provided key.  If any exceptions occur, the central store exception
	 * 	will be set.
	 * 
	 * @param key - CentralStoreKey
	 * @return boolean - true if file deleted, false otherwise
	 */
	private static boolean deleteFile(
		CentralStoreKey key) {
		//Try and delete the file
		try
		{
			// With no key extension, the bare part1+part2 path is deleted. Neither the properties
			// file nor an XML file is removed.
			String filename = generateFileNameFromKey(key,false,false,false,false);
			
			File deleteFile = new File(filename);
			if (deleteTempFile(deleteFile))
				return (true);
			else 
			{
				// -------------------------------------------------------
				// Record the exception.
				// -------------------------------------------------------
				key.setExceptionChain(
					ExceptionFactory.createDataSQLExceptionForOptimizer(null,
						Messages.getText("ERR_CS_DELETE_RECORD",key.toString()) +
						getMessageDescribingPropertyLocations(key),
					null,null,10941));
				return false;	//Was error, could not delete file
			}
		}
		catch (Exception e) 
		{
			// -------------------------------------------------------
			// Record the exception.
			// -------------------------------------------------------
			SQLException xmlException = 
				ExceptionFactory.createDataSQLExceptionForOptimizer(null,
					Messages.getText("ERR_CS_DELETE_RECORD",key.toString()) +
					getMessageDescribingPropertyLocations(key),
				null,e,10942);

			key.setExceptionChain(xmlException);	//Clear any previous errors.
			return false;	//Was error, could not delete file
		}
	}//End deleteFile
	
	
	/**
	 * The writePropertiesToFile method is used to write the properties file.
	 * 	Any problems will add information to the central store exception.
	 * 
	 * @param key
	 * @param propertiesToWrite
	 * @return true - properties file written, false otherwise
	 */
	private static boolean writePropertiesToFile(
		CentralStoreKey key,
		Properties propertiesToWrite) 
	{

		try 
		{
			String filename = generateFileNameFromKey(key,true,false,false,false);	
			File outFile = new File(filename);		
			OutputStream out = getFileOutputStream(outFile);	
			try {
				propertiesToWrite.store(out, "");
			} finally {
				out.close();
			}

			key.setPropertiesExistsForRead(true);
			key.setPropertiesExistsForWrite(true);			
			key.setPropertiesLastModifiedTime(getFileLastModified(outFile));
		}
		catch (Exception e) 
		{
			// -------------------------------------------------------
			// Record the exception.
			// -------------------------------------------------------
			key.setExceptionChain(
				ExceptionFactory.createDataSQLExceptionForOptimizer(null,
					Messages.getText("ERR_CS_PROG_LOGIC_ERR") +
					getMessageDescribingPropertyLocations(key),
				null,e,10943));
			return false;
		}
	
		return true;
	}//End writePropertiesToFile


	/**
	 * The generateFileNameFromKey method uses the provided Central Store key to construct 
	 * a String representing the actual file name provided by the caller.
	 * 		"...if the key has an extension"
	 * 			<KeyPart1> + <KeyPart2> + "." + <extension>
	 * 		"...if xml is requested and an xml extension was found"
	 * 			<KeyPart1> + <KeyPart2> + <extension found>
	 * 		"...else"
	 * 			".properties"= <KeyPart1> + <KeyPart2> + ".properties"
	 * 			".xml"=<KeyPart1> + <KeyPart2> + ".xml"
	 * 			".pdqxml"=<KeyPart1> + <KeyPart2> + ".pdqxml"
	 * 			""= <KeyPart1> + <KeyPart2>
	 *
	 * @param key - CentralStoreKey
	 * @param retProps - Build a file name for properties
	 * @param retDocXml - Build a file name for a doc xml file
	 * @param retDocPdqXml - Build a file name for a PDQ xml file
	 * @param allowVariable - unused
	 * @return String - the file name
	 * @throws SQLException
	 */
	private static String generateFileNameFromKey(
		CentralStoreKey key, 
		boolean retProps,
		boolean retDocXml,
		boolean retDocPdqXml,
		boolean allowVariable) 
	throws SQLException 
	{
		String filename=null;

		//Build the filename
		if (key.hasExtension()) {
			// Example: part1 "cfg/app", part2 "_s1" and extension "txt" give "cfg/app_s1.txt" for
			// every mode.
			filename=combineFileNamePart1AndPart2(key)+"."+key.getKeyExtension();
		}
		else if ( 
			!((retDocXml || retDocPdqXml) &&				//Xml requested
			 (key.getXmlExtensionFound() != null)) ) 		//... and an extension was found
		{		
			// Example with no extension: properties give "cfg/app_s1.properties", the XML mode
			// gives "cfg/app_s1.xml", the PDQ XML mode gives "cfg/app_s1.pdqxml", and no mode
			// gives "cfg/app_s1".
			if (retProps) {
				filename=combineFileNamePart1AndPart2(key)+".properties";				
			}
			else if (retDocXml) {
				filename=combineFileNamePart1AndPart2(key)+".xml";
			}
			else if (retDocPdqXml) {
				filename=combineFileNamePart1AndPart2(key)+".pdqxml";
			}
			else {
				filename=combineFileNamePart1AndPart2(key);
			}
		}
		else {
			// Once an XML extension has been found, both XML modes use it. For example, after
			// ".pdqxml" was found, the XML mode also gives "cfg/app_s1.pdqxml". The properties
			// mode is unaffected.
			filename=combineFileNamePart1AndPart2(key)+key.getXmlExtensionFound();				
		}
		
		return filename;	
	}//End generateFileNameFromKey
	
	
	/**
	 * Creates a new, empty file.
	 * 
	 * @param filename
	 * @return true if the file was created, false otherwise
	 * @throws PrivilegedActionException
	 */
	private static boolean createNewFile(
		String filename) 
		throws PrivilegedActionException {

		File file = new File(filename);
		
		try 
		{
			if (DataProperties.runningUnderSecurityManager_)
			{
				return(AccessController.doPrivileged(CentralStore.createNewFilePriv(file)).booleanValue());
			}
			else
			{
				return(file.createNewFile());
			}
		}
		catch (IOException e) {
			// Only the direct call's IOException becomes false. Under a security manager, the
			// IOException arrives wrapped in PrivilegedActionException and is thrown.
			return false;
		}
	}//End createNewFile

	
	
	private static final PrivilegedExceptionAction<Boolean> createNewFilePriv(final File file) {
		return new PrivilegedExceptionAction<Boolean> () {
			public Boolean run() throws IOException {
				return(file.createNewFile());
			}
		};
	}

	/**
	 * This routine combines part1 with part2 and returns it a string. If part2 is null or zero
	 * 	length, part1 alone is returned. Otherwise the function returns
	 * 	the result of these joined together.
	 * 
	 * 
	 * @param centralStoreKey
	 * @return String - filename with the concatenated parts, parts2's may be empty
	 */
	private static String combineFileNamePart1AndPart2 (CentralStoreKey centralStoreKey) 
	{
		String keyPart2 = centralStoreKey.getKeyPart2();
		
	   	if (keyPart2==null || keyPart2.length()==0) 
	    	return (centralStoreKey.getKeyPart1());
	    else
	        return (centralStoreKey.getKeyPart1() + centralStoreKey.getKeyPart2());
	}//End combineFileNamePart1AndPart2
	
	
	private static PrivilegedExceptionAction<InputStream> getFileAsInputStreamPriv(final File file) 
	{
		return new PrivilegedExceptionAction<InputStream> () {
			public InputStream run() throws IOException {
				return(CentralStore.getFileInputStreamLocked(file));
			}
		};
	}

	/**
	 * Uses file locking to get a stream that is a buffered version of
	 * 	the provided File
	 * 
	 * @param file File specification to be returned as the Stream
	 * @return InputStream
	 * @throws PrivilegedActionException
	 * @throws IOException
	 */
	private static InputStream getFileInputStream (File file) throws PrivilegedActionException, IOException 
	{
		InputStream ins = null;
		
		// Under a security manager, file access runs inside doPrivileged, so this class's own
		// permissions apply instead of those of every caller on the stack. The same pattern is
		// used by the other file helpers below.
		if (DataProperties.runningUnderSecurityManager_)
		{
			ins = AccessController.doPrivileged(CentralStore.getFileAsInputStreamPriv(file));
		}
		else
		{
			ins = CentralStore.getFileInputStreamLocked(file);
		}
		
		return ins;
	}//End getFileInputStream
	
	private static final InputStream getFileInputStreamLocked (File file) throws IOException 
	{
		FileInputStream fis = new FileInputStream(file);
		// This is a shared lock over the whole file, from position 0 for Long.MAX_VALUE bytes.
		// Readers can overlap, but the exclusive lock taken by getFileAsBufferedWriterLocked
		// cannot be held at the same time. The lock lasts until the returned stream, and with it
		// the channel, is closed. A second overlapping lock from this JVM throws
		// OverlappingFileLockException, which the callers' catch-all blocks treat as a failed
		// open.
		try {
			fis.getChannel().lock(0, Long.MAX_VALUE, true);
		} catch (IOException | RuntimeException e) {
			fis.close();
			throw e;
		}
		return new BufferedInputStream(fis);
	}
	
	private static PrivilegedExceptionAction<Long> getFileLastModifiedPriv(final File file) 
	{
		return new PrivilegedExceptionAction<Long> () {
			public Long run() throws FileNotFoundException {
				return(file.lastModified());
			}
		};
	}

	private static long getFileLastModified (File file)
	{
		long lmts = 0;
		try 
		{
			if (DataProperties.runningUnderSecurityManager_)
			{
				lmts = AccessController.doPrivileged(CentralStore.getFileLastModifiedPriv(file)).longValue();
			}
			else
			{
				lmts = file.lastModified();
			}
			
			return lmts; 
		}
		catch (Exception e) 
		{ 
			// 0 doubles as "unknown". File.lastModified also returns 0 for a file that does not
			// exist.
			return 0L;
		} 
	}//End getFileLastModified
	
	
	private static PrivilegedExceptionAction<Long> getFileLengthPriv(final File file) 
	{
		return new PrivilegedExceptionAction<Long> () {
			public Long run() throws FileNotFoundException {
				return(file.length());
			}
		};
	}

	/**
	 * Executes the proper check for a length. In the case of no SM, the actual routine
	 * 	is executed.  In the case of SM a privileged action is executed.
	 * 
	 * @param file
	 * @return the file length, 0 if it could not be determined
	 */
	private static long getFileLength(File file)
	{
		// The length stays 0 when it cannot be determined. File.length also returns 0 for a file
		// that does not exist.
		long length = 0;
		
		if (DataProperties.runningUnderSecurityManager_)
		{
			try
			{
				length = AccessController.doPrivileged(CentralStore.getFileLengthPriv(file)).longValue();
			}
			catch (PrivilegedActionException ignoredException) {}
		}
		else
		{
			length = file.length();
		}
		
		return length;
	}//End getFileLength
	

	
	
	/**
	 * 
	 * @param file
	 * @return a buffered output stream for the file
	 * @throws PrivilegedActionException
	 * @throws IOException
	 */
	private static OutputStream getFileOutputStream (
		File file
	) throws PrivilegedActionException, IOException 
	{

		OutputStream outs = null;
		
		if (DataProperties.runningUnderSecurityManager_)
		{
			outs = AccessController.doPrivileged(CentralStore.getFileAsBufferedOutputStreamPriv(file));
		}
		else 
		{
			outs = new BufferedOutputStream(new FileOutputStream(file));
		}
		
		return outs;
	}//End getFileOutputStream	
	
	/**
	 * 
	 * @param file
	 * @return privileged action creating a buffered output stream for the file
	 */
	private static PrivilegedExceptionAction<BufferedOutputStream> getFileAsBufferedOutputStreamPriv(
		final File file) 
	{
		return new PrivilegedExceptionAction<BufferedOutputStream> () {
			public BufferedOutputStream run() throws FileNotFoundException {
				return(new BufferedOutputStream(new FileOutputStream(file)));
			}
		};
	}//End getFileAsBufferedOutputStreamPriv

	
	
	private static  File createTempFile (
		String prefix, 
		String suffix,
		File directory
		) throws PrivilegedActionException, IOException 
	{

		File tempFile = null;
		
		if (DataProperties.runningUnderSecurityManager_)
		{
			tempFile = AccessController.doPrivileged(CentralStore.createTempFilePriv(prefix,suffix,directory));
		}
		else
		{
			tempFile = File.createTempFile(prefix,suffix,directory);
		}
		
		return tempFile;
	}//End createTempFile
	

	
	private static PrivilegedExceptionAction<File> createTempFilePriv(
		final String prefix, 
		final String suffix,
		final File directory) 
	{
		return new PrivilegedExceptionAction<File> () {
			public File run() throws IOException {
				return(File.createTempFile(prefix,suffix,directory));
			}
		};
	}//End createTempFilePriv

	/**
	 * 
	 * @param file
	 * @return a locked buffered writer for the file
	 * @throws PrivilegedActionException
	 * @throws IOException
	 */
	private static BufferedWriter getFileAsBufferedWriter (
		File file
		) throws PrivilegedActionException, IOException 
	{
		if (DataProperties.runningUnderSecurityManager_)
		{
			return AccessController.doPrivileged(CentralStore.getFileAsBufferedWriterPriv(file));
		}
		else
		{
			return getFileAsBufferedWriterLocked (file);
		}
	}//End getFileAsBufferedWriter
	
	// use this ONLY to create a buffered writer which is under lock
	// for any other support, use getFileAsBufferedWriter()
	private static final BufferedWriter getFileAsBufferedWriterLocked (
			File file) throws IOException {
		FileOutputStream fos = new FileOutputStream(file,false);
		// This is an exclusive lock on the whole file. lock() blocks until no other process holds
		// a lock on it, and the lock is released when the returned writer is closed.
		try {
			fos.getChannel().lock();
		} catch (IOException | RuntimeException e) {
			fos.close();
			throw e;
		}
		// always write UTF-8, independent of the platform default
		return new BufferedWriter(new OutputStreamWriter(fos,"UTF-8"));
	}
	
	/**
	 * 
	 * @param file
	 * @return privileged action creating a locked buffered writer for the file
	 */
	private static final PrivilegedExceptionAction<BufferedWriter> getFileAsBufferedWriterPriv(
		final File file) 
	{
		return new PrivilegedExceptionAction<BufferedWriter> () {
			public BufferedWriter run() throws IOException {
				return getFileAsBufferedWriterLocked(file);
			}
		};
	}//End getFileAsBufferedWriterPriv

	/**
	 * This routine is responsible for fetching the PDQ properties from a file and determining
	 *  the success of the fetch.
	 * 
	 * @param key - CentralStoreKey
	 * @param propertiesReturned - loaded properties are merged into this parameter
	 * @return true - properties loaded successfully, false otherwise
	 */
	private static final boolean fetchPropertiesFromFile(
			CentralStoreKey key,
			Properties propertiesReturned
	) 
	{

		boolean propsSucceded = true;
		Properties loadedProperties = new Properties();
		
		//Try and load the properties
		try
		{

			File propsFile = new File(generateFileNameFromKey(key,true,false,false,false));
			InputStream propsStream = getFileInputStream(propsFile);
			try {
			// Loading into a fresh object means a partial or failed load never touches
			// propertiesReturned. The merge happens only after a full success.
			loadedProperties.load(propsStream);							
										
			} finally {
				propsStream.close();
			}
			key.setPropertiesExistsForRead(true);
			key.setPropertiesLastModifiedTime(getFileLastModified(propsFile));
		} 
		catch (Exception e) 
		{
			// This replaces the key's exception chain instead of appending to it.
			propsSucceded = false;
			
			// -------------------------------------------------------
			// Record the exception.
			// -------------------------------------------------------
			key.setExceptionChain(
				ExceptionFactory.createDataSQLExceptionForOptimizer(null,
						Messages.getText("ERR_CS_LOAD_PROPS") +
						getMessageDescribingPropertyLocations(key),
					null,e, 10945));
		}

		if (propsSucceded) {
			DataProperties.mergeProperties(propertiesReturned, loadedProperties);						
		}

		return propsSucceded;
	}//End fetchPropertiesFromFile
	
	
	/**
	 * 
	 * @param key - CentralStoreKey
	 * @param propertiesReturned
	 * @param runtimeGroupManager RuntimeGroupManager
	 */
	private static final void fetchPropertiesFromRepository(
			CentralStoreKey key,
			Properties propertiesReturned,
			RuntimeGroupManager runtimeGroupManager
	) 
	{
		Properties loadedProperties = new Properties();
		InputStream propsStream = null;

		Map<MemberType,SavedData> rInStreams = null;
		
		try
		{
			rInStreams = runtimeGroupManager.getData(key.getPropertiesGroupId(), rPdqProps);
			propsStream = rInStreams.get(MemberType.PdqProps).getContentStream();
			SavedDataInfo propsFileInfo = rInStreams.get(MemberType.PdqProps).getSavedDataInfo();
			if (propsStream != null)
			{
				// The flag is set before load(). If load() fails, the catch overwrites it with
				// FETCH_NOTHING.
				key.setCentralStoreFlags(CentralStoreFlags.FETCH_PROPERTIES);
				loadedProperties.load(propsStream);		
				
				if (propsFileInfo != null) {
					key.setPropertiesExistsForRead(true);
					key.setPropertiesLastModifiedTime(propsFileInfo.getImportTime());
					key.setGroupVersion(propsFileInfo.getGroupVersion());
				}
			}
		} 
		catch (Exception e) 
		{
			// Got an error.  Indicate nothing was successfully obtained.
			// and return immediately.
			key.setCentralStoreFlags(CentralStoreFlags.FETCH_NOTHING);	
			
			// -------------------------------------------------------
			// Record the exception.
			// -------------------------------------------------------
			key.setExceptionChain(
				ExceptionFactory.createDataSQLExceptionForOptimizer(null,
							Messages.getText("ERR_CS_LOAD_PROPS") +
							getMessageDescribingPropertyLocations(key),
						null,e, 10946));
			// Returning here skips the merge, so nothing from a failed read reaches
			// propertiesReturned.
			return;
		}

		// This is also reached when the properties stream is null. An empty set is then merged and
		// the key's flag is left unchanged.
		DataProperties.mergeProperties(propertiesReturned, loadedProperties);
	
	}//End fetchPropertiesFromRepository
	
	/**
	 * 
	 * @param tempFile
	 * @return true if the file was deleted
	 */
	private static boolean deleteTempFile(
			File tempFile
	)
	{
		if (DataProperties.runningUnderSecurityManager_)
		{
			// Uses PrivilegedAction, because File.delete reports failure as false rather than
			// throwing a checked exception.
			return AccessController.doPrivileged(deleteTempFileSM(tempFile));
		}
		else
		{
			return deleteTempFileNoSM (tempFile);
		}
	}//End deleteTempFile
	
	
	private static boolean deleteTempFileNoSM (
			File tempFile
	)
	{
			return tempFile.delete();
	}
	
	private static final PrivilegedAction<Boolean> deleteTempFileSM(
		final File tempFile
		) 
	{
		return new PrivilegedAction<Boolean> () {
			public Boolean run () { return deleteTempFileNoSM (tempFile); }
		};
	}//End deleteTempFileSM
		
	/**
	 * The chkFileExistence verifies the existence of a file based upon the data contained in the provided
	 * 	key.  If the extension is defined, the single file identified is checked. If no extension is defined
	 * 	the properties file is checked, then the ".xml" file and, if that doesn't exist, the ".pdqxml" file.
	 * 
	 * @param key
	 * @throws SQLException
	 */
	private static void chkFileExistance(
		CentralStoreKey key) throws SQLException 
	{
		//Common test file processing to be performed
		File testFile = null;			//File in use for checking
		boolean chkProperties = true;	//True: check properties file
		boolean chkXML = true;			//True: check XML file
		
		//Only check those files that can be impacted.....if the file name is specified.
		if (key.hasExtension())  
		{
			// An explicit extension of "properties", in any case, checks only the properties
			// fields. Any other extension is treated as the XML file.
			if (key.getKeyExtension().equalsIgnoreCase("properties"))
				chkXML = false;
			else
				chkProperties = false;
			
			testFile = new File(generateFileNameFromKey(key,false,false,false,false));
			
			doFileChecks(key,testFile,chkProperties,chkXML);
			return;
		}
		
		//Check to see if properties exist
		testFile = new File(generateFileNameFromKey(key,true,false,false,false));
		// chkXML is still true here, but chkProperties takes precedence in doFileChecks, so this
		// call updates only the properties fields.
		doFileChecks(key,testFile,true,chkXML);

		String testExtension = ".xml";
		
		testFile = new File(generateFileNameFromKey(key,false,true,false,false));
		doFileChecks(key,testFile,false,chkXML);
		
		// .pdqxml is checked only when the key reports no input XML after the .xml check. Its
		// result then overwrites the .xml one.
		if (!key.isInputXmlExists()) 
		{
			testFile = new File(generateFileNameFromKey(key,false,false,true,false));
			doFileChecks(key,testFile,false,chkXML);
			testExtension=".pdqxml";
		}
		
		//Update the extension/suffix if the extension wasn't specified
		if (!key.hasExtension() && key.isInputXmlExists())
			key.setXmlExtensionFound(testExtension);
		
		return;
	}//End chkFileExistance

	/**
	 * 
	 * @param key
	 * @param runtimeGrpManager RuntimeGroupManager
	 * @throws SQLException
	 */
	private static void chkRepositoryRecordExistance(
			CentralStoreKey key, RuntimeGroupManager runtimeGrpManager) throws SQLException
	{
		Map<MemberType,SavedDataInfo> savedDataInfo = null;
		
		// Both read flags start false, so a failed lookup reports neither member as present.
		key.setPropertiesExistsForRead(false) ;
		key.setInputXmlExistsForRead(false);
		
		try
		{
			// ----------------------------------------------------
			// Get the SavedData Info for the properties and pdqxml
			// ----------------------------------------------------
			savedDataInfo = runtimeGrpManager.getSavedDataInfo(key.getPropertiesGroupId(),rPdqPropsXml);
			// A member missing from the map leaves its flag false. The group version is taken from
			// the properties member only.
			SavedDataInfo fileInfo = savedDataInfo.get(MemberType.PdqProps);
			if (fileInfo != null) {
				key.setPropertiesExistsForRead(true);
				key.setPropertiesLastModifiedTime(fileInfo.getImportTime());
				key.setGroupVersion(fileInfo.getGroupVersion());
			}
			
			fileInfo = savedDataInfo.get(MemberType.PDQXML);
			if (fileInfo != null) {
				key.setInputXmlExistsForRead(true);
				key.setInputXmlLastModifiedTime(fileInfo.getImportTime());
			}
		} 
		catch (Exception e) 
		{
			// -------------------------------------------------------
			// Record the exception.
			// -------------------------------------------------------
			key.setExceptionChain(
					ExceptionFactory.createDataSQLExceptionForOptimizer(null,
							Messages.getText("ERR_CS_LOAD_PROPS") +
							getMessageDescribingPropertyLocations(key),
					null,e,10947));
		}
	}//end chkRepositoryRecordExistance
	
	
	/**
	 * The doFileChecks executes common file checks that are necesssary
	 * 	to verify file existence.
	 * 
	 * @param key
	 * @param testFile
	 * @param chkProperties
	 * @param chkXML
	 */
	private static void doFileChecks(
			CentralStoreKey key,
			File testFile,
			boolean chkProperties,
			boolean chkXML) 
	{
		boolean canRead=false;
		boolean canWrite=false;
		long lastModTime=0L;

		if (fileExists(testFile)) {
			// A directory counts as present but is neither readable nor writable. Its
			// last-modified time is still recorded.
			if (!isDirectory(testFile)) {
				canRead=canRead(testFile);
				canWrite=canWrite(testFile);
			}
			lastModTime=getFileLastModified(testFile);
		}

		// Properties take precedence: with both flags true, only the properties fields are set.
		if (chkProperties) {

			key.setPropertiesExistsForRead(canRead) ;
			key.setPropertiesExistsForWrite(canWrite);			
			key.setPropertiesLastModifiedTime(lastModTime);
		}
		else if (chkXML) {
			
			// Input and output XML fields are both filled from the one file tested.
			key.setInputXmlLength(getFileLength(testFile));
			key.setInputXmlExistsForRead(canRead);
			key.setInputXmlExistsForWrite(canWrite);			
			key.setInputXmlLastModifiedTime(lastModTime);

			key.setOutputXmlLength(getFileLength(testFile));
			key.setOutputXmlExistsForRead(canRead);
			key.setOutputXmlExistsForWrite(canWrite);			
			key.setOutputXmlLastModifiedTime(lastModTime);
		}		
	}//End doFileChecks

	/**
	 * The fileExists() routine verifies the existence of a file. If the routine
	 * 	encounters a file related problem, a false is returned and the method continues.
	 * 
	 * @param fileToTest
	 * @return boolean true if file exists
	 */
	private static boolean fileExists(File fileToTest) 
	{
		try
		{
			if (DataProperties.runningUnderSecurityManager_)
			{
				return (AccessController.doPrivileged(CentralStore.doesFileExistPriv(fileToTest)).booleanValue());
			}
			else
			{
				return (fileToTest.exists());
			}
		} 
		catch (Exception ignored) {}
		
		return false;
	}//End fileExists

	private static boolean isDirectory(File fileToTest) 
	{
		try
		{
			if (DataProperties.runningUnderSecurityManager_)
			{
				return (AccessController.doPrivileged(CentralStore.isFileDirectoryPriv(fileToTest)).booleanValue());
			}
			else
			{
				return (fileToTest.isDirectory());
			}
		} 
		catch (Exception ignored) {}
		
		return false;
	}//End isDirectory
	
	
	private static boolean canRead(File fileToTest) 
	{
		try
		{
			if (DataProperties.runningUnderSecurityManager_)
			{
				return(AccessController.doPrivileged(CentralStore.canReadFilePriv(fileToTest)).booleanValue());
			}
			else
			{
				return (fileToTest.canRead());
			}
		} 
		catch (Exception ignored) {}
		
		return false;
	}//End canRead
	
	
	private static boolean canWrite(File fileToTest) 
	{
		try
		{
			if (DataProperties.runningUnderSecurityManager_)
			{
				return (AccessController.doPrivileged(CentralStore.canWriteFilePriv(fileToTest)).booleanValue());
			}
			else
			{
				return fileToTest.canWrite();
			}
		} 
		catch (Exception ignored) {}
		
		return false;
	}//End canWrite
	
	/**
	 * Executes the proper getStackTrace. In the case of no SM, the actual routine
	 * 	is executed.  In the case of SM a privileged action is executed.
	 * 
	 * @param thread
	 * @return the thread's stack trace
	 */
	private static StackTraceElement[] getStackTrace(Thread thread)
	{
		if (DataProperties.runningUnderSecurityManager_)
		{
			return AccessController.doPrivileged(getStackTracePriv(thread));
		}
		else
		{
			return thread.getStackTrace();
		}
	}//End getStackTrace
	
	
	final static PrivilegedAction<StackTraceElement[]> getStackTracePriv (final Thread thread) 
	{
		return new PrivilegedAction<StackTraceElement[]> () {
			public StackTraceElement[] run () { return thread.getStackTrace(); }
		};
	}

	final static PrivilegedAction<Boolean> doesFileExistPriv (final File fileToTest) 
	{
		return new PrivilegedAction<Boolean> () {
			public Boolean run () { return fileToTest.exists(); }
		};
	}
	
	final static PrivilegedAction<Boolean> isFileDirectoryPriv (final File fileToTest)
	{
		return new PrivilegedAction<Boolean> () {
			public Boolean run () { return fileToTest.isDirectory(); }
		};
	}
	
	final static PrivilegedAction<Boolean> canReadFilePriv (final File fileToTest)
	{
		return new PrivilegedAction<Boolean> () {
			public Boolean run () { return fileToTest.canRead(); }
		};
	}
	
	final static PrivilegedAction<Boolean> canWriteFilePriv (final File fileToTest) 
	{
		return new PrivilegedAction<Boolean> () {
			public Boolean run () { return fileToTest.canWrite(); }
		};
	}
	
	public static void logCentralStoreFetchResults(CentralStoreKey key, Properties fetchedProperties) 
	{	
		if (logger_ == null) return;

		//-----------------------------------------------
		// Log the exception chain only when FINEST tracing is on.
		//-----------------------------------------------
		if (key.getExceptionChain() != null && logger_.isLoggable(Level.FINEST))
		{
			logger_.logp(Level.FINEST, DataLogger.getShortName(CentralStore.class), "logCentralStoreFetchResults", "CENTRAL STORE WARNING: Central store fetch failed for central store key: " + 
					key + ". Central store processing trapped the following: " + key.getExceptionChain() +
					". Message: " + key.getExceptionChain().getMessage() + ", cause: " + key.getExceptionChain().getCause(), key.getExceptionChain());
			return;
		}

		//-----------------------------------------------
		// If debugging config tracing...write out what was gathered.
		//-----------------------------------------------
		if (logger_.isLoggable(Level.CONFIG))	// Special debug test
		{
			String header = "[Thread:"+Thread.currentThread().getName()+"][fetchFromCentralStore] ";
		
			// Log when this request occurred
			CentralStoreFlags flag = key.getCentralStoreFlags();
			
			GregorianCalendar lastCheckedTime = new GregorianCalendar();
			lastCheckedTime.setTime(new Date(key.getLastCheckedTime()));

			//Log when the properties were last modified and the properties
			if (flag == CentralStoreFlags.FETCH_PROPERTIES ||
				flag == CentralStoreFlags.  FETCH_PROPERTIES_XML_FILE)
			{
				GregorianCalendar propertiesLastModified = new GregorianCalendar();
				propertiesLastModified.setTime(new Date(key.getPropertiesLastModifiedTime()));
				
				// JDBC URL passwords are masked before the properties reach the log.
				logger_.logp(Level.CONFIG, DataLogger.getShortName(CentralStore.class), "logCentralStoreFetchResults", header +
				"Properties fetched from central store key: " + key + ". Properties are: " + 
					StaticProfileConstants.maskJdbcURLPasswords(fetchedProperties) +
				".\n  Properties last modified: " + 
						XmlFileHelper.datatypeFactory_.newXMLGregorianCalendar(propertiesLastModified).toXMLFormat() + ". " +
						(key.getGroupVersion() == null ? "" : "Properties groupVersion: " + key.getGroupVersion()));
			}
			
			//Log when the xml was last modified and its length
			if (flag == CentralStoreFlags.FETCH_XML_FILE ||
				flag == CentralStoreFlags.  FETCH_PROPERTIES_XML_FILE)
			{
				GregorianCalendar xmlLastModified = new GregorianCalendar();
				xmlLastModified.setTime(new Date(key.getInputXmlLastModifiedTime()));

				logger_.logp(Level.CONFIG, DataLogger.getShortName(CentralStore.class), "logCentralStoreFetchResults", header +
				"XML fetched from central store key: " + key + ".  XML last modified: " + 
						XmlFileHelper.datatypeFactory_.newXMLGregorianCalendar(xmlLastModified).toXMLFormat() + ". " +
						(key.getInputXmlLength() <= 0? "" : "Xml length: " + key.getInputXmlLength() + "."));
			}
		}
	}//End logCentralStoreFetchResults
	
	/**
	 * Formats epoch milliseconds as an xsd:dateTime string in the JVM's default time zone.
	 */
	public static String formatTimeInGregorianCalendar(long time) {
		GregorianCalendar timeToFormat = new GregorianCalendar();
		timeToFormat.setTimeInMillis(time);
		return XmlFileHelper.datatypeFactory_.newXMLGregorianCalendar(timeToFormat).toXMLFormat();
	}
	
	public static void logCentralStoreWriteResults(CentralStoreKey key)
	{
		if (logger_ == null) return;

		//-----------------------------------------------
		// Log the exception chain only when FINEST tracing is on.
		//-----------------------------------------------
		if (key.getExceptionChain() != null && logger_.isLoggable(Level.FINEST))
		{
			logger_.logp(Level.FINEST, DataLogger.getShortName(CentralStore.class), "logCentralStoreFetchResults", "CENTRAL STORE WARNING: Central store write failed for central store key: " + 
					key + ". Central store processing trapped the following: " + key.getExceptionChain() +
					". Message: " + key.getExceptionChain().getMessage() + ", cause: " + key.getExceptionChain().getCause(), key.getExceptionChain());
			return;
		}

		//-----------------------------------------------
		// If debugging config tracing...write out what was gathered.
		//-----------------------------------------------
		if (logger_.isLoggable(Level.CONFIG))
		{
			String header = "[Thread:"+Thread.currentThread().getName()+"][writeToCentralStore] ";
		
			// Log when this request occurred
			CentralStoreFlags flag = key.getCentralStoreFlags();
			
			GregorianCalendar lastCheckedTime = new GregorianCalendar();
			lastCheckedTime.setTime(new Date(key.getLastCheckedTime()));

			//Log when the xml was last modified and its length
			if (flag == CentralStoreFlags.WRITE_XML_FILE ||
				flag == CentralStoreFlags.  WRITE_PROPERTIES_XML_FILE)
			{
				GregorianCalendar xmlLastModified = new GregorianCalendar();
				xmlLastModified.setTime(new Date(key.getOutputXmlLastModifiedTime()));

				logger_.logp(Level.CONFIG, DataLogger.getShortName(CentralStore.class), "logCentralStoreWriteResults", header +
				"XML written to central store key: " + key + ". InfoKey: " + key.getRepositoryFileInfoKey() + ".  XML last modified: " + 
						XmlFileHelper.datatypeFactory_.newXMLGregorianCalendar(xmlLastModified).toXMLFormat() + ". " +
						(key.getOutputXmlLength() <= 0? "" : "Xml length: " + key.getOutputXmlLength() + "."));
			}
			
			//No information is kept about the temp xml file
			if (flag == CentralStoreFlags.  DELETE_TEMP_XML_FILE)
			{
				GregorianCalendar xmlLastModified = new GregorianCalendar();
				xmlLastModified.setTime(new Date(key.getOutputXmlLastModifiedTime()));

				logger_.logp(Level.CONFIG, DataLogger.getShortName(CentralStore.class), "logCentralStoreWriteResults", header +
				"Temporary XML file deleted for central store key: " + key + ".");
			}
		}
	}//End logCentralStoreWriteResults
	
	/**
	 * Trace the closing of a repository connection
	 * 
	 * @param conn Connection
	 * @param key CentralStoreKey
	 * @param adjustStack int
	 * 
	 */
	public static void logRepositoryConnectionClose(Connection conn, CentralStoreKey key, final int adjustStack) {
		if (logger_ != null) {
			// If FINER trace enabled, go ahead and do it
			if (logger_.isLoggable(Level.FINER)) {
				logRepositoryConnection(key,"Repository Connection - Close",DataLogger.getShortName(conn), 0);
			}
		}
	}

	/**
	 * Builds " Stack Trace: " followed by up to pdq.stackTraceDepth frames of the current thread,
	 * skipping adjustStack frames at the top. A non-numeric value, including null, or a negative
	 * value becomes 10. A depth of 0 gives the prefix alone.
	 */
	public static String formatStackTrace(int adjustStack) {
		Thread currThread = Thread.currentThread();

		String stackTraceDepthStr = DataProperties.getProperty("pdq.stackTraceDepth");
		int stackTraceDepth = 0;
		try {
			stackTraceDepth = Integer.parseInt(stackTraceDepthStr);
		} catch (NumberFormatException e) {
			stackTraceDepth = Integer.parseInt("10");
		}

		if (stackTraceDepth < 0) {
			stackTraceDepth = Integer.parseInt("10");
		}

		// Dump the current stack trace first
		StringBuffer strBuff = new StringBuffer();
		strBuff.append(" Stack Trace: ");
		if (stackTraceDepth > 0) {
			// The depth counts from the top of the stack, so it is shifted by the frames skipped.
			// A depth of 10 with adjustStack 2 prints frames 2 through 11.
			stackTraceDepth = stackTraceDepth + adjustStack;
			StackTraceElement[] stack = getStackTrace(currThread);
			int stackSize = stack.length;

			// if doing a stack adjust, verify that it is valid (< the
			// stack size). If it's not, back out the stack adjust and
			// use the stack size

			if (adjustStack >= stackSize) {
				stackTraceDepth = stackTraceDepth - adjustStack;
				adjustStack = 0;
			}

			// Capping at the stack length keeps every stack[i] below in range.
			if (stackTraceDepth > stackSize) {
				stackTraceDepth = stackSize;
			}

			for (int i = adjustStack; i < stackTraceDepth; i++) {
				strBuff.append(stack[i].toString());
				strBuff.append(", ");
			}
		}
		return strBuff.toString();
	}

	/**
	 * Log a repository connection event, detail the stack trace. The adjustStack field indicates how many
	 * elements at the top of the stack trace should be skipped over. For example
	 * 1 indicates to skip one element.
	 * 
	 * @param instance Object
	 * @param methodName String
	 * @param frontMsg String
	 * @param adjustStack int
	 */
	public static void logRepositoryConnection(Object instance, String methodName, String frontMsg, final int adjustStack) {
		// Any Throwable raised while tracing is swallowed, so logging never fails the repository
		// operation that called it.
		try {
			if (logger_ != null) {
				// If FINER trace enabled, go ahead and do it
				if (logger_.isLoggable(Level.FINER)) {
					logger_.logp(Level.FINER,DataLogger.getShortName(instance),methodName, frontMsg + formatStackTrace(adjustStack));
				}
			}
		} catch (Throwable t) {
			// Tracing failures are ignored
		}
	}//End logRepositoryConnection

	private static String getMessageDescribingPropertyLocations(
			CentralStoreKey key) 
	{
		return DataProperties.getMessageDescribingPropertyLocations(key, null, false,"  ");
	}
	
} //End class
