/*
 * Keeps a static in-memory cache of subsystem properties, keyed by the subsystem ID read from a
 * connection, and serves, updates and persists table status records through it. Lookups check the
 * map and validate a hit against the connection with isInMemoryCacheValid. On a miss they call
 * loadData and keep the result only when it is usable. writeToXML builds a SUBSYS_PROP document
 * holding one TABLE_STATUS element and writes it as UTF-8 to a file named after the subsystem. The
 * map is shared by every caller in the JVM, and only updateTableStatusType is synchronized.
 */
package com.ibm.datatools.dsoe.common.admin;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerFactoryConfigurationError;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * 
 * This class is used for load and save table status, and do some changing for table status based on table change.
 * 
 */
public class TableStatusManager {
	
	/**
	 * Passed as the class tag to every log and trace call in this class.
	 */
	static final String className = TableStatusManager.class.getName();

	/**
	 * Ends with a separator, and writeToXML adds another one before the file name.
	 */
	final static String BASEPATH = DSOEConstants.INPUT_PATH + File.separator + "SubsysProp" + File.separator;

	/**
	 * Raw map from subsystem ID to SubsystemPropertiesVO. getCachedTableStatus and
	 * updateTableStatusCache add entries, and getCachedTableStatus removes an entry when it fails
	 * validation.
	 */
	private static HashMap subSystemMap = new HashMap();

	/**
	 * Load table status.
	 *
	 * @param conn
	 * @param tableType
	 * @param qualifier
	 * @return TableStatus
	 */
	public static TableStatus loadTableStatus(Connection conn, TableType tableType,
			String qualifier) {
		final String methodName = "loadTableStatus(Connection conn, TableType type, String qualifier)";
		// Here the subsystem ID is used only in log and trace messages.
		String subsystemId = TableManager.getSubsystemID(conn);
		
		// A fresh object is loaded on every call and is never stored in subSystemMap, so repeated
		// calls reload each time, unlike getCachedTableStatus.
		SubsystemPropertiesVO subsysProp = new SubsystemPropertiesVO();
		try {
			subsysProp.loadData(conn, tableType, qualifier);

			if (subsysProp.isValid()) {
				return subsysProp.getTableStatus(qualifier, tableType);
			} else {
				if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
					AdminConst.exitLogTrace(className, methodName, "The loaded properties" +
							" of the subsystem " + subsystemId + " is not valid.");
				}
				
				return null;
			}
		} catch (XMLParserFailException e) {
			// Load failures are traced and swallowed. The caller gets null, the same result as for
			// invalid data, so it cannot tell the two cases apart.
			if (AdminConst.isTraceEnabled()) {
				AdminConst.exceptionTraceOnly(e, className, methodName, "Failed to load the properties" +
						" of the subsystem " + subsystemId + " from the local file.");
			}

			subsysProp = null;
			
			if (AdminConst.isTraceEnabled()) {
				AdminConst.exitTraceOnly(className, methodName, "Failed to load the" +
						" properties of the subsystem " + subsystemId + " from" +
						" the local file.");
			}
			
			return null;
		}
	}

	/**
	 * Save table status.
	 *
	 * @param conn
	 * @param status
	 * @return table status is saved or not
	 */
	public static boolean saveTableStatus(Connection conn, TableStatus status) {
		final String methodName = "saveTableStatus(Connection connection, TableStatus status)";
		
		String subsystemId = TableManager.getSubsystemID(conn);
		
		if (AdminConst.isTraceEnabled()) {
			AdminConst.entryTraceOnly(className, methodName, "Begin to write the subsystem" +
					" properties of :" + subsystemId);
		}
		
		// Only a subsystem already in the cache is written, and what is serialized is the whole
		// cached object through its toXML. When the subsystem is not cached, nothing is written
		// and the method still returns true.
		if (subSystemMap.containsKey(subsystemId)) {
			if (AdminConst.isTraceEnabled()) {
				AdminConst.traceOnly(className, methodName, "The properties of the" +
						" subsystem " + subsystemId + " is found in cache.");
			}
			
			SubsystemPropertiesVO subsysProp = (SubsystemPropertiesVO) subSystemMap
					.get(subsystemId);
			
			try {
				subsysProp.toXML();
				
				if (AdminConst.isTraceEnabled()) {
					AdminConst.exitTraceOnly(className, methodName, "Succeed to write the subsystem" +
							" properties of :" + subsystemId);
				}
			} catch (XMLParserFailException e) {
				if (AdminConst.isTraceEnabled()) {
					AdminConst.exceptionTraceOnly(e, className, methodName,
							"Failed to save the subsystem properties of :" + subsystemId + " to local file.");
				}	
				// False is returned only when toXML throws XMLParserFailException.
				return false;
			}
		}
		return true;

	}

	/**
	 * Write the current table status to XML file.
	 *
	 * @param conn
	 * @param subsysProp
	 * @param status
	 */
	static void writeToXML(Connection conn, SubsystemPropertiesVO subsysProp, TableStatus status)
			throws XMLParserFailException {
		final String methodName = "writeToXML(Connection conn, SubsystemPropertiesVO subsysProp, TableStatus status)";
		DocumentBuilder builder = null;
		
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			builder = factory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		// builder is set only if newDocumentBuilder succeeded, because the catch above just prints
		// the stack trace.
		Document doc = builder.newDocument();
		Element root = doc.createElement("SUBSYS_PROP");
		doc.appendChild(root);

		String subsystemId = TableManager.getSubsystemID(conn);

		String dbVersion;
		
		// VERSION is set only when getDBVersion succeeds. On OSCSQLException or
		// ConnectionFailException the attribute is left out and the document is still written.
		try {
			dbVersion = TableManager.getDBVersion(conn);
			root.setAttribute("VERSION", dbVersion);
		} catch (OSCSQLException e1) {
			if (AdminConst.isTraceEnabled()) {
				AdminConst.exceptionTraceOnly(e1, className, methodName, "Failed to get DBVersion.");
			}
			
		} catch (ConnectionFailException e1) {
			if (AdminConst.isTraceEnabled()) {
				AdminConst.exceptionTraceOnly(e1, className, methodName, "Connection failed.");
			}
		}

		// The write time, in java.sql.Timestamp text form.
		root.setAttribute("TIME_STAMP", new Timestamp(System.currentTimeMillis()).toString());
		
		String qualifier = status.getQualifier();

		// The document holds just this one status, so the file written below holds only this
		// status.
		Element authIdElement = doc.createElement("TABLE_STATUS");
		// STATUSTYPE is left out when the type is null, but QUALIFIER and TABLETYPE are always
		// set, so getTableType must not return null.
		if (status.getStatusType() != null) {
			authIdElement.setAttribute("STATUSTYPE", status.getStatusType().toString());
		}
		authIdElement.setAttribute("QUALIFIER", qualifier);
		authIdElement.setAttribute("TABLETYPE", status.getTableType().toString()); 
		
		// An alias status also records the creator of its base table.
		if(status.isAlias()){
			authIdElement.setAttribute("ALIAS", "Y");
			authIdElement.setAttribute("BASETBCREATOR", status.getBaseQualifier());
		}

		ArrayList<TableProperties> tablesExisting = status.getExistingTables();

		// Each section (EXISTING, MISSING, UNKNOWN, OLDVERSION) is emitted only for a non-null,
		// non-empty collection. Its SIZE equals its child count; for example, two existing tables
		// give EXISTING with SIZE 2 and two TABLE children.
		if (tablesExisting != null && tablesExisting.size() > 0) {
			int existingSize = tablesExisting.size();

			Element existingTables = doc.createElement("EXISTING");
			existingTables.setAttribute("SIZE", String.valueOf(existingSize));

			authIdElement.appendChild(existingTables);

			for (int i = 0; i < existingSize; i++) {
				Element tableProp = doc.createElement("TABLE");

				TableProperties tbPro = tablesExisting.get(i);

				tableProp.setAttribute("NAME", tbPro.getName());
				tableProp.setAttribute("CREATOR", tbPro.getQualifier());
				
				// Alias tables also carry the name and creator of the table they point to.
				if(tbPro.isAlias()){
					tableProp.setAttribute("ALIAS", "Y");
					tableProp.setAttribute("BASE_NAME", tbPro.getBaseName());
					tableProp.setAttribute("BASE_CREATOR", tbPro.getBaseQualifier());
					
				}

				existingTables.appendChild(tableProp);
			}
		}

		// Missing and unknown tables are kept as bare names, so each TABLE gets its CREATOR from
		// the status qualifier instead of from per-table data.
		ArrayList<String> tablesMissing = status.getMissingTables();

		if (tablesMissing != null && tablesMissing.size() > 0) {
			int missingSize = tablesMissing.size();

			Element missingTables = doc.createElement("MISSING");
			missingTables.setAttribute("SIZE", String.valueOf(missingSize));
			authIdElement.appendChild(missingTables);

			for (int i = 0; i < missingSize; i++) {
				Element tableProp = doc.createElement("TABLE");

				String tbName = tablesMissing.get(i);
				tableProp.setAttribute("NAME", tbName);
				tableProp.setAttribute("CREATOR", qualifier);

				missingTables.appendChild(tableProp);
			}
		}

		ArrayList<String> tablesUnknown = status.getUnknownTables();

		if (tablesUnknown != null && tablesUnknown.size() > 0) {
			int unknownSize = tablesUnknown.size();

			Element unknownTables = doc.createElement("UNKNOWN");
			unknownTables.setAttribute("SIZE", String.valueOf(unknownSize));
			authIdElement.appendChild(unknownTables);

			for (int i = 0; i < unknownSize; i++) {
				Element tableProp = doc.createElement("TABLE");
				String tbName = tablesUnknown.get(i);
				tableProp.setAttribute("NAME", tbName);
				tableProp.setAttribute("CREATOR", qualifier);

				unknownTables.appendChild(tableProp);
			}
		}
		
		// Maps table name to version ID, which is written as VERSIONID. HashMap iteration order
		// decides the order of TABLE children here.
		HashMap<String, Integer> tablesOldVer = status.getOldVersionTables();
		
		//For tables with old version ID, need also write to XML file.
		if (tablesOldVer != null && tablesOldVer.size() > 0) {
			Element oldversionTables = doc.createElement("OLDVERSION");
			oldversionTables.setAttribute("SIZE", String.valueOf(tablesOldVer.size()));
			authIdElement.appendChild(oldversionTables);

			
			Iterator itr = tablesOldVer.entrySet().iterator();

			while (itr.hasNext()) {
				Map.Entry entry = (Map.Entry) itr.next();
				String tbName = (String)entry.getKey();
				Integer oldversionID = (Integer)entry.getValue();
        	
				Element tableProp = doc.createElement("TABLE");
				tableProp.setAttribute("NAME", tbName);
				tableProp.setAttribute("CREATOR", qualifier);
				tableProp.setAttribute("VERSIONID", Integer.toString(oldversionID));
        	
				oldversionTables.appendChild(tableProp);
			}
			
		}

		// TABLE_STATUS is attached to the root only after all its sections have been built.
		root.appendChild(authIdElement);

		try {
			// Creates BASEPATH, including any missing parent directories, before the file is
			// opened.
			File dir = new File(BASEPATH);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			// Serializing into a StringWriter first means a serializer failure is thrown before
			// FileOutputStream is created, so the existing file is left untouched in that case.
			StringWriter fos = new StringWriter();

			// UTF-8 output with a one-space indent. The same charset is used for the
			// OutputStreamWriter below, so the declared and actual encodings match.
			OutputFormat of = new OutputFormat("XML", "UTF-8", true);
			of.setIndent(1);
			of.setIndenting(true);
			XMLSerializer serializer = new XMLSerializer(fos, of);
			// As a DOM Serializer
			serializer.asDOMSerializer();

			serializer.serialize(doc.getDocumentElement());
			
			// FileOutputStream opens without append, so any earlier file for this subsystem is
			// replaced.
			BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(
					   new FileOutputStream(BASEPATH + File.separator+ subsystemId + ".xml"), "UTF-8"));

			   bw.write(fos.toString());
			   bw.flush();
			   bw.close();
			   
		} catch (IllegalArgumentException e) {
			if (AdminConst.isTraceEnabled()) {
				AdminConst.exceptionTraceOnly(e, className, methodName,
						"Failed to generate the XML file: " + BASEPATH  + File.separator + subsystemId + ".xml");
			}
			
			throw new XMLParserFailException(e, new OSCMessage(
					"01010503", BASEPATH  + File.separator + subsystemId + ".xml"));
		} catch (TransformerFactoryConfigurationError e) {
			if (AdminConst.isTraceEnabled()) {
				AdminConst.exceptionTraceOnly(e, className, methodName,
						"Failed to generate the XML file: " + BASEPATH  + File.separator + subsystemId + ".xml");
			}
			
			throw new XMLParserFailException(e, new OSCMessage(
					"01010503", BASEPATH  + File.separator + subsystemId + ".xml"));
		} catch (IOException e) {
			if (AdminConst.isTraceEnabled()) {
				AdminConst.exceptionTraceOnly(e, className, methodName,
						"Failed to generate the XML file: " + BASEPATH  + File.separator + subsystemId + ".xml");
			}
			
			throw new XMLParserFailException(e, new OSCMessage(
					"01010503", BASEPATH + File.separator + subsystemId + ".xml"));
		}
		
		if (AdminConst.isTraceEnabled()) {
			AdminConst.exitTraceOnly(className, methodName, "Successed to save the properties" +
					" of " + subsystemId + " to XML file.");
		}
	}
	

	 /**
	 * Get cached table status from memory, if it is valid.
	 *
	 * @param conn
	 * @param tableType
	 * @param qualifier
	 * @return TableStatus
	 */
	public static TableStatus getCachedTableStatus(Connection conn, TableType tableType,
			String qualifier) {
		final String methodName = "TableStatus getCachedTableStatus(Connection conn, TableType tableType, String qualifier)";

		String subsystemId = TableManager.getSubsystemID(conn);

		if (AdminConst.isTraceEnabled()) {
			AdminConst.entryTraceOnly(className, methodName, "Begin to get the " + tableType.toString()
					+ " tables status for " + qualifier + " from " + subsystemId);
		}
		
		// Hit path: a cached entry is used only if it still validates against this connection.
		if (subSystemMap.containsKey(subsystemId)) {
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
				AdminConst.infoLogTrace(className, methodName, "The properties of" +
						" the subsystem " + subsystemId + " is found from the local memory cache.");
			}
			
			SubsystemPropertiesVO subsysProp = (SubsystemPropertiesVO) subSystemMap
					.get(subsystemId);
			
			if(subsysProp.isInMemoryCacheValid(conn)){
				if (AdminConst.isTraceEnabled()) {
					AdminConst.exitTraceOnly(className, methodName, "The cached properties of " +
							"the subsystem " + subsystemId + " is valid.");
				}
				
				return subsysProp.getTableStatus(qualifier, tableType);
			}else{
				if (AdminConst.isTraceEnabled()) {
					AdminConst.exitTraceOnly(className, methodName, "The cached properties of " +
						"the subsystem " + subsystemId + " is not valid and removed from the " +
						"hashmap.");
				}
				
				// An invalid entry is evicted and null is returned without reloading. The next
				// call takes the miss path and loads again.
				subSystemMap.remove(subsystemId);
				return null;
			}
			

		} else {

			if (AdminConst.isTraceEnabled()) {
				AdminConst.traceOnly(className, methodName, "The properties of the subsystem " +
							subsystemId + " is not found in the cache. Try to load them" +
							" from the local file."); 
			}
			
			SubsystemPropertiesVO subsysProp = new SubsystemPropertiesVO();
			
			try {
				// Miss path: the loaded properties are cached only when isValid is true. An
				// invalid load is not stored, so nothing is removed despite what the log message
				// says.
				subsysProp.loadData(conn, tableType, qualifier);

				if (subsysProp.isValid()) {
					if (AdminConst.isTraceEnabled()) {
						AdminConst.exitTraceOnly(className, methodName, "Successed to load the properties of the subsystem " +
								subsystemId + " and get the table status from it.");
					}

					subSystemMap.put(subsystemId, subsysProp);
					
					return subsysProp.getTableStatus(qualifier, tableType);
					
				} else {
					if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
						AdminConst.exitLogTrace(className, methodName, "The loaded properties of the" +
							" subsystem " + subsystemId + " is not valid and removed from the hashmap.");
					}
					return null;
				}
			} catch (XMLParserFailException e) {
				if (AdminConst.isTraceEnabled()) {
					AdminConst.exceptionTraceOnly(e, className, methodName, "Failed to load the properties of" +
							" the subsystem " + subsystemId + " from the local file.");
				}
				subsysProp = null;
				
				if (AdminConst.isTraceEnabled()) {
					AdminConst.exitTraceOnly(className, methodName, "Failed to load the properties of the subsystem " +
							subsystemId + " from the local file.");
				}
				return null;
			}

		}
	}

	/**
	 * Update the in-memory cache with the given table status.
	 *
	 * @param conn
	 * @param tableStatus
	 */
	public static void updateTableStatusCache(Connection conn, TableStatus tableStatus) {
		final String methodName = "updateTableStatusCache(Connection conn, TableStatus tableStatus)";

		String subsystemId = TableManager.getSubsystemID(conn);
		if (AdminConst.isTraceEnabled()) {
			AdminConst.entryTraceOnly(className, methodName, "Begin to update the subsystem properties of :" + subsystemId);
		}
		

		if (AdminConst.isTraceEnabled()) {
			   // tableStatus is dereferenced for its type and qualifier, so it must be non-null.
			   AdminConst.traceOnly(className, methodName, "Table Type: " + tableStatus.getTableType().toString() + ", SQLID: " + tableStatus.getQualifier());
		}
		
		
		SubsystemPropertiesVO subsysProp;
		
		// A hit is reused as is; unlike getCachedTableStatus, no isInMemoryCacheValid check is
		// made on this path.
		if (subSystemMap.containsKey(subsystemId)) {
			if (AdminConst.isTraceEnabled()) {
				AdminConst.traceOnly(className, methodName, "The properties of the subssysem " +
						subsystemId + " is found in cache");
			}
			
			subsysProp = (SubsystemPropertiesVO) subSystemMap.get(subsystemId);
			
		} else {
			if (AdminConst.isTraceEnabled()) {
				AdminConst.traceOnly(className, methodName, "The properties of the" +
						" subssysem " + subsystemId + " is not found in cache. Try to load from the local file.");
			}
			
			subsysProp = new SubsystemPropertiesVO();
			try{
				subsysProp.loadData(conn, tableStatus.getTableType(), tableStatus.getQualifier());
				// Stored right after loading. If the checks below reject it, the entry is
				// overwritten with a fresh object.
				subSystemMap.put(subsystemId, subsysProp);
			} catch(XMLParserFailException e){
				if (AdminConst.isTraceEnabled()) {
					AdminConst.exceptionTraceOnly(e, className, methodName, "Failed to load the properties" +
							" of the subsystem " + subsystemId + " from the local file.");
				}
				subsysProp = null;
			}

			// fall back to fresh properties when loading failed or the loaded data is unusable
			if (subsysProp == null) {
				subsysProp = new SubsystemPropertiesVO(conn);
				subSystemMap.put(subsystemId, subsysProp);
			} else {
				if (!subsysProp.isValid()) {
					subsysProp = new SubsystemPropertiesVO(conn);
					subSystemMap.put(subsystemId, subsysProp);
				} else {
					if (!subsysProp.isInMemoryCacheValid(conn)) { 
						subsysProp = new SubsystemPropertiesVO(conn);
						subSystemMap.put(subsystemId, subsysProp);
					}
				}
			}
		}

		// By this point subSystemMap maps subsystemId to subsysProp on every path, so the added
		// status is visible to later cache lookups.
		subsysProp.addTableStatus(tableStatus);
		
		if (AdminConst.isTraceEnabled()) {
			AdminConst.exitTraceOnly(className, methodName, "Successed to update the subsystem" +
					" properties of :" + subsystemId);
		}
	}

	/**
	 * Update table status type by checking missing, unknown, old version and existing tables
	 * @param tableStatus - the table status to be updated
	 */
	public static synchronized void updateTableStatusType(TableStatus tableStatus) {
		// Priority is MISSING, then UNKNOWN_FORMAT, then OLD_VERSION, then CORRECT_FORMAT. For
		// example, one missing and two old-version tables give MISSING. All three collections must
		// be non-null, since size() is called on them directly.
		if (tableStatus != null) {
			if (tableStatus.getMissingTables().size() > 0) {
				tableStatus.setStatusType(TableStatusType.MISSING);
			} else if (tableStatus.getUnknownTables().size() > 0) {
				tableStatus.setStatusType(TableStatusType.UNKNOWN_FORMAT);
			} else if (tableStatus.getOldVersionTables().size() > 0) {
				tableStatus.setStatusType(TableStatusType.OLD_VERSION);
			} else {
				tableStatus.setStatusType(TableStatusType.CORRECT_FORMAT);
			}
		}
	}

	/**
	 * Note: The caller should ensure that the conn is valid. Get all cached
	 * table status from the local memory. The returned result may be empty if
	 * (1) the memory cache has been cleared. (2) no valid table status in the
	 * cache.
	 * 
	 * @param conn
	 * @return a list of cached table status.
	 */
	protected static ArrayList<TableStatus> getAllCachedTableStatus(Connection conn,
			String UIChangedSQLID) {
		ArrayList<TableStatus> cachedTableStatusList = null;

		String subsystemId = TableManager.getSubsystemID(conn);
		String curSQLID = null;
		try {
			// If the current SQLID cannot be read, curSQLID stays null and the qualifier filter
			// below is skipped entirely.
			curSQLID = TableManager.getCurrentSQLID(conn);
		} catch (OSCSQLException e) {
			curSQLID = null;
			if (AdminConst.isTraceEnabled()) {
				AdminConst.exceptionTraceOnly(e,"TableStatusManager", "getAllCachedTableStatus", "");
			}
		} catch (ConnectionFailException e) {
			curSQLID = null;
			if (AdminConst.isTraceEnabled()) {
				AdminConst.exceptionTraceOnly(e,"TableStatusManager", "getAllCachedTableStatus", "");
			}
		}

		// Only a cached entry that validates against this connection contributes; otherwise the
		// result is an empty list.
		if (subSystemMap.containsKey(subsystemId)) {
			SubsystemPropertiesVO subsysProp = (SubsystemPropertiesVO) subSystemMap
					.get(subsystemId);
			
			if(subsysProp.isInMemoryCacheValid(conn)){
				cachedTableStatusList = subsysProp.getAllCachedTableStatus();
			}
		}

		if (cachedTableStatusList == null) {
			cachedTableStatusList = new ArrayList<TableStatus>();
		} else {

			// EXPLAIN and CACHE statuses are dropped unless their qualifier is the current SQLID,
			// UIChangedSQLID, DB2OSC or SYSIBM, and every other type is kept. For example, with
			// current SQLID A and UI SQLID B, EXPLAIN for C is removed, EXPLAIN for B stays, and
			// WCC for C stays.
			if (curSQLID != null) {
				Iterator<TableStatus> tableStatuses = cachedTableStatusList.iterator();
				while (tableStatuses.hasNext()) {
					TableStatus tabStatus = tableStatuses.next();
					// Types are compared by their toString text rather than by reference.
					if ((tabStatus.getTableType().toString().equals(TableType.EXPLAIN.toString()) || tabStatus
							.getTableType().toString().equals(TableType.CACHE.toString()))
							&& !tabStatus.getQualifier().equals(curSQLID) 
							&& !tabStatus.getQualifier().equals(UIChangedSQLID) 
							&& !tabStatus.getQualifier().equals("DB2OSC")
							&& !tabStatus.getQualifier().equals("SYSIBM")){
						tableStatuses.remove();
					}

				}
			}
		}

		// Each index records the last matching position, or -1 if nothing matched. The three
		// matches are EXPLAIN with qualifier DB2OSC, CACHE with qualifier DB2OSC, and WCC with any
		// qualifier.
		int posWCCExpTabStatus = -1;
		int posWCCCacheTabStatus = -1;
		int posWCCTabStatus = -1;

		for (int i = 0; i < cachedTableStatusList.size(); i++) {
			TableStatus tabStatus = cachedTableStatusList.get(i);
			if (tabStatus.getTableType().toString().equals(TableType.EXPLAIN.toString())
					&& tabStatus.getQualifier().equals("DB2OSC")) {
				posWCCExpTabStatus = i;
			} else if (tabStatus.getTableType().toString().equals(TableType.CACHE.toString())
					&& tabStatus.getQualifier().equals("DB2OSC")) {
				posWCCCacheTabStatus = i;
			} else if (tabStatus.getTableType().toString().equals(TableType.WCC.toString())) {
				posWCCTabStatus = i;
			}
		}

		// The matched entries are placed first, in the fixed order EXPLAIN, CACHE, WCC.
		ArrayList<TableStatus> retValue = new ArrayList<TableStatus>();
		if (posWCCExpTabStatus != -1)
			retValue.add(cachedTableStatusList.get(posWCCExpTabStatus));
		if (posWCCCacheTabStatus != -1)
			retValue.add(cachedTableStatusList.get(posWCCCacheTabStatus));
		if (posWCCTabStatus != -1)
			retValue.add(cachedTableStatusList.get(posWCCTabStatus));

		// Then every entry is appended except those whose type is EXPLAIN, CACHE or WCC and whose
		// qualifier is DB2OSC. For example, [EXPLAIN A, WCC DB2OSC, EXPLAIN DB2OSC] yields
		// [EXPLAIN DB2OSC, WCC DB2OSC, EXPLAIN A].
		for (TableStatus tabStatus : cachedTableStatusList) {
			if (!(tabStatus.getTableType().toString().equals(TableType.EXPLAIN.toString())
					|| tabStatus.getTableType().toString().equals(TableType.CACHE.toString()) || tabStatus
					.getTableType().toString().equals(TableType.WCC.toString())) || !tabStatus.getQualifier().equals("DB2OSC")) {
				retValue.add(tabStatus);
			}
		}

		return retValue;
	}

	
	/**
	 * clean the cache in memory.
	 *
	 * @param conn
	 */
	public static void cleanCachedTableStatus(Connection conn){

		// Statuses are cleared only from a cached entry that still validates. The entry itself
		// stays in the map, and an invalid entry is left as it is.
		String subsystemId = TableManager.getSubsystemID(conn);
		
		if (subSystemMap.containsKey(subsystemId)) {
			SubsystemPropertiesVO subsysProp = (SubsystemPropertiesVO) subSystemMap.get(subsystemId);

			if (subsysProp.isInMemoryCacheValid(conn)) {
				subsysProp.clearCachedTableStatus();
			}

		}
	}

}
