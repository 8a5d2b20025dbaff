package com.ibm.datatools.dsoe.explain.luw.impl;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.ProductLicense;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.HealthStatus;
import com.ibm.datatools.dsoe.common.input.RecommendationPriority;
import com.ibm.datatools.dsoe.common.input.SQLInfoImpl;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.explain.common.util.EPLogTracer;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.explain.luw.ExplainStatement;
import com.ibm.datatools.dsoe.explain.luw.constants.ExplainSource;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the result of one LUW explain, either filled by a live explain run or rebuilt from a saved
 * XML file by load. Most getters read straight from epParas, so they throw NullPointerException
 * after dispose or before setEpParas is called.
 */
public class ExplainInfoImpl extends SQLInfoImpl implements ExplainInfo {

	private static final String className = ExplainInfoImpl.class.getName();

	protected boolean isInFactory = false;

	/** Data members */
	private ExplainParameters epParas;
	private ExplainSource source;
	private String explainTableSchema;
	
	private boolean IsAllExpTablesExist = false;

	private String dbVersion;

	private int dbMajorVersion;

	private int dbMinorVersion;

	private String dbProductName;

	private String dbURL;

	private int dbFixedPackID;

	private String sqlText;
	private String apgXMLFileName;
	private ExplainStatementImpl expStatement;
	private List warnings = new ArrayList();

	private EPResultSet epData;
	private boolean isAPGXMLFileInTempPath = true;

	private String optFormattedQueryTagContent; //the apg XML segment for optimizablequery tag

	private ProductLicense license; //the license info at the time of explain and save
	private String productVersion; //the product version information at the time of explain and save

	private boolean isLoadedFromFile = false;// if this explain info is loaded from file

	private boolean isExplainedWithDetailMode = false; // default is false for: e.g. old explain info.
	
	
	/** Constructor */
	public ExplainInfoImpl() {
		epData = new EPResultSet();
	}

	void addWarnings(Object msg) {
		warnings.add(msg);
	}

	/**
	 * Dispose current explain object and release the memory
	 * 
	 * @return true
	 */
	public boolean dispose() throws DSOEException {
		final String methodName = "dispose()";

		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer
					.entryTraceOnly(className, methodName, "Starts to dispose LUW ExplainInfo.");
		}
		
		// clean the imported information
		beginTime = null;
		endTime = null;
		status = null;
		epParas = null;
		epData = null;
		// A fresh empty result set is put back instead of leaving null, so a later load or save on
		// this object still has somewhere to read and write.
		epData = new EPResultSet();//reset the ep data

		if (expStatement != null) {
			expStatement.dispose();
			// The statement is disposed before it is dropped from the factory, and the field is
			// cleared only afterwards, so the factory never keeps a statement that still holds
			// data.
			EPElementFactory.drop(expStatement);
			expStatement = null;
		}

		sqlText = null;
		dbVersion = null;
		dbProductName = null;
		dbURL = null;

		// clean the derived information
		apgXMLFileName = null;

		if (warnings != null) {
			warnings.clear();
			warnings = new ArrayList();
		}

		// After dispose this flag reads true, not the false it starts with, so a disposed object
		// reports all explain tables as present.
		IsAllExpTablesExist = true;
		isAPGXMLFileInTempPath = true;
		license = null;

		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.exitTraceOnly(className, methodName, "Finished to dispose the ExplainInfo.");
		}
		// This object is also dropped from the factory, so it should not be used again after
		// dispose returns.
		EPElementFactory.drop(this);
		return true;

	}

	/**
	 * Only a STARTED run moves to CANCELING; any other status is left as it is. The lock is shared
	 * with setStatus, so the check and the change cannot be split by a status update.
	 */
	public synchronized void forceCancel() {
		if (SQLInfoStatus.STARTED == status)
			status = SQLInfoStatus.CANCELING;
	}

	/**
	 * Return the APG XML file name
	 */
	public String getAPGXMLFileName() {
		return this.apgXMLFileName;
	}

	/** Return the begin time */
	public java.sql.Timestamp getBeginTime() {
		return beginTime;
	}

	/** Return the database product name */
	public String getDBProductName() {
		return dbProductName;
	}

	/** Return the database product version */
	public String getDBProductVersion() {
		return dbVersion;
	}

	/** Return the degree of parallism */
	public String getDegree() {
		return epParas.getDEGREE();
	}

	/** Return the end time */
	public java.sql.Timestamp getEndTime() {
		return endTime;
	}

	EPResultSet getEpData() {
		return epData;
	}

	/** Return the explain mode */
	String getExplainMode() {
		return epParas.getEXPLAINMODE();
	}

	public ExplainStatement getExplainStatement() {
		return this.expStatement;
	}

	public HealthStatus getHealthStatus() {
		return HealthStatus.NA;
	}

	/** Return the isoation level */
	public String getIsolation() {
		return epParas.getISOLATION();
	}

	/** Return the tables maintained type */
	public String getMaintainedTabTypes() {
		return epParas.getMAINTDTABTYPES();
	}

	/** Return the optimization profile */
	public String getOptProfile() {
		return epParas.getOPTPROFILE();
	}

	/** Return the path */
	public String getPath() {
		return epParas.getPATH();
	}

	public RecommendationPriority getPriority() {
		throw new UnsupportedOperationException();
	}

	/** Return the query number */
	public int getQueryNo() {
		return epParas.getQUERYNO();
	}

	/** Return the query optimization level */
	public String getQueryOpt() {
		return epParas.getQUERYOPT();
	}

	/** Return the refresh age */
	public String getRefreshAge() {
		return epParas.getREFRESHAGE();
	}

	/** Return the schema */
	public String getSchema() {
		return epParas.getSCHEMA();
	}

	/** Return the sql text */
	public String getSqlText() {
		return this.sqlText;
	}

	public SQLInfoStatus getStatus() {
		return status;
	}

	/** Return the warnings */
	public List getWarnings() {
		return warnings;
	}

	public int getDBMajorVersion() {
		return this.dbMajorVersion;
	}

	public int getDBMinorVersion() {
		return this.dbMinorVersion;
	}

	ExplainSource getSource() {
		return this.source;
	}

	public int getDBFixedPackID() {
		return this.dbFixedPackID;
	}

	public boolean IsAllExpTablesExist() {
		return this.IsAllExpTablesExist;
	}

	/**
	 * This reads status without the lock that forceCancel and setStatus hold.
	 */
	public boolean isCanceling() {
		if (SQLInfoStatus.CANCELING == status)
			return true;
		return false;
	}

	protected synchronized boolean isInFactory() {
		return this.isInFactory;
	}

	/**
	 * Load the explain data from files
	 */
	public boolean load(String fileName) throws DSOEException {

		final String methodName = "load(String fileName)";

		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.entryTraceOnly(className, methodName,
					"Starts to load explain model from file :" + fileName);
		}

		ExplainThread explainer = new ExplainThread();

		//create new instance of object epData if there is none
		if (epData == null) {
			epData = new EPResultSet();
		}

		// The file is opened outside the try, so a failure to open is not traced here.
		epData.openEPData(fileName);
		try {
			// load EP data from XML file
			epData.getEPInfoFromXML(this);

			//pass/transfer EP info to EP data model
			explainer.loadEPInfo(this);
		}
		catch (DSOEException e) {
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.exceptionTraceOnly(e, className, methodName,
						"Fails to load explain model from file :" + fileName);
			}
			throw e;
		}

		// A loaded info never owns a temp APG file, so a later save will not try to move one.
		setIsAPGXMLFileInTempPath(false); //APG XML file is not in temp path
		isLoadedFromFile = true; //the explain info comes from file XML
		
		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.exitTraceOnly(className, methodName,
					"Succeds to load explain model from file :" + fileName);
		}
		return true;
	}

	/**
	 * The explain data as text (the XML that save(String) writes to its file), for the workload to
	 * store with the statement; load(StringBuffer, Properties) rebuilds the info from it.
	 */
	public StringBuffer save() {
		if (epData == null) {
			return new StringBuffer();
		}
		epData.addEPInfoToXML(this, null);
		return new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n").append(epData.xmlContent);
	}

	/** Rebuilds the explain info from the text save() gave; the properties are not needed for LUW. */
	public boolean load(StringBuffer input, Properties subsystemProp) throws DSOEException {
		final String methodName = "load(StringBuffer input, Properties subsystemProp)";
		if (epData == null) {
			epData = new EPResultSet();
		}
		epData.openEPData(input);
		try {
			epData.getEPInfoFromXML(this);
			new ExplainThread().loadEPInfo(this);
		} catch (DSOEException e) {
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.exceptionTraceOnly(e, className, methodName, "Fails to load explain model from its text");
			}
			throw e;
		}
		setIsAPGXMLFileInTempPath(false);
		isLoadedFromFile = true;
		return true;
	}

	/**
	 * As load(StringBuffer, Properties), on the connection of the database the statement was
	 * explained on: its URL is taken where the text names none.
	 */
	public boolean load(StringBuffer input, Connection con, Properties subsystemProp) throws DSOEException {
		boolean loaded = load(input, subsystemProp);
		if (dbURL == null && con != null) {
			try {
				dbURL = con.getMetaData().getURL();
			} catch (SQLException e) {
				if (EPLogTracer.isTraceEnabled()) {
					EPLogTracer.exceptionTraceOnly(e, className, "load(StringBuffer, Connection, Properties)", "No URL of the connection");
				}
			}
		}
		return loaded;
	}

	/** An LUW explain info always holds the whole explain data of its statement. */
	public boolean isWithFullData() {
		return true;
	}

	public String save(String path) throws OSCIOException {
		final String methodName = "save(String path)";

		// Only one trailing separator is removed; "dir//" becomes "dir/".
		if (path.endsWith(File.separator)) {
			path = path.substring(0, path.length() - 1);
		}

		// The file name comes from beginTime with spaces, dashes, colons and dots replaced by
		// underscores. For example "2020-01-02 03:04:05.6" gives
		// "epInfo_2020_01_02_03_04_05_6.xml". A null beginTime throws NullPointerException here.
		String fileName = path + File.separator + "epInfo_"
				+ beginTime.toString().replace(' ', '_').replace('-', '_').replace(':', '_').replace('.', '_')
				+ ".xml";

		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.entryTraceOnly(className, methodName,
					"Starts to move APG " + this.apgXMLFileName + ".xml" + " to current path: " + path);
		}

		//move APG XML file from project temp path to current path
		if (apgXMLFileName != null && isAPGXMLFileInTempPath) {
			String tmpPath = DSOEConstants.TEMP_PATH;
			File srcfile = new File(tmpPath + File.separator + apgXMLFileName);
			if (srcfile.exists()) {
				File desDirect = new File(path);
				boolean success = srcfile.renameTo(new File(desDirect, srcfile.getName()));
				if (!success) {
					if (EPLogTracer.isTraceEnabled()) {
						EPLogTracer.exitTraceOnly(className, methodName,
								"Failed to move APG " + this.apgXMLFileName + ".xml"
										+ " to current path:: " + path);
					}
				}
				else {
					//the APG XML file has been moved to the same folder, so it is no longer in the temp path
					setIsAPGXMLFileInTempPath(false);
				}
			}
		}

		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.entryTraceOnly(className, methodName,
					"Starts to save the explain info to a file: " + fileName);
		}

		saveWithFileName(fileName);

		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.exitTraceOnly(className, methodName,
					"Succeeds to save the explain info to a file: " + fileName);
		}

		return fileName;
	}

	void saveWithFileName(String fileName) throws OSCIOException {
		final String methodName = "saveWithFileName(String fileName)";
		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.entryTraceOnly(className, methodName,
					"Starts to save the explain info to a file: " + fileName);
		}

		String epInfoPath = null;
		if (fileName != null) {
			// The directory part is everything before the last "epInfo". If the name has no "epInfo",
			// lastIndexOf gives -1 and substring throws StringIndexOutOfBoundsException.
			int index = fileName.lastIndexOf("epInfo");
			epInfoPath = fileName.substring(0, index);
		}

		try {
			// A disposed object always has an epData, so this branch is taken only if epData was
			// set to null some other way.
			if (epData != null) {
				// add explain info to epinfo.xml file
				epData.addEPInfoToXML(this, epInfoPath);
				
				// save epInfo.xml file
				epData.save(fileName);
			}
			else {
				if (EPLogTracer.isTraceEnabled()) {
					EPLogTracer.traceOnly(className, methodName, "No data saved for epData = null");
				}
			}
		}
		catch (OSCIOException oscIOEx) {
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.exceptionTraceOnly(oscIOEx, className, methodName,
						"Fails to save the explain info to a file: " + fileName);
			}
			throw oscIOEx;
		}

		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.exitTraceOnly(className, methodName,
					"Succeeds to save the explain info to a file: " + fileName);
		}
	}

	void setAllExpTabExist(boolean exist) {
		this.IsAllExpTablesExist = exist;
	}

	void setAPGXMLFileName(String apgXMLFileName) {
		this.apgXMLFileName = apgXMLFileName;
	}

	void setBeginTime(Timestamp beginTime) {
		this.beginTime = beginTime;
	}

	void setDBProductName(String dbProductName) {
		this.dbProductName = dbProductName;
	}

	void setDBProductVersion(String dbVersion) {
		this.dbVersion = dbVersion;
	}

	void setEndTime(Timestamp endTime) {
		this.endTime = endTime;
	}

	/** Set the explain parameters */
	ExplainParameters getEpParas() {
		return epParas;
	}

	void setEpParas(ExplainParameters epParas) {
		this.epParas = epParas;
	}

	void setExplainStatement(ExplainStatementImpl expStatement) {
		this.expStatement = expStatement;
	}

	protected synchronized void setInFactory(boolean isInFactory) {
		this.isInFactory = isInFactory;
	}

	void setSqlText(String sqlText) {
		this.sqlText = sqlText;
	}

	synchronized void setStatus(SQLInfoStatus status) {
		this.status = status;
	}

	void setDBMajorVersion(int majorVersion) {
		this.dbMajorVersion = majorVersion;
	}

	void setDBMinorVersion(int minorVersion) {
		this.dbMinorVersion = minorVersion;
	}

	void setSource(ExplainSource source) {
		this.source = source;
	}

	void setDBFixedPackID(int dbFixedPackId) {
		this.dbFixedPackID = dbFixedPackId;
	}
	
	void setExplainTableSchema(String explainTableSchema) {
		this.explainTableSchema = explainTableSchema;
	}
	
	public String getExplainTableSchema() {
		return this.explainTableSchema;
	}

	/**
	 * Return if APG XML file is in temp folder.
	 */
	public boolean isAPGXMLFileInTempPath() {
		return this.isAPGXMLFileInTempPath;
	}

	/**
	 * Set if APG XML file is in temp folder.
	 */
	void setIsAPGXMLFileInTempPath(boolean param) {
		this.isAPGXMLFileInTempPath = param;
	}

	String getOptFormattedQueryTagContent() {
		return this.optFormattedQueryTagContent;
	}

	void setOptFormattedQueryTagContent(String optFormattedQueryTagContent) {
		this.optFormattedQueryTagContent = optFormattedQueryTagContent;
	}

	public String getDBURL() {
		return this.dbURL;
	}

	void setDBURL(String dbURL) {
		this.dbURL = dbURL;
	}

	public ProductLicense getProductLicense() {
		return this.license;
	}

	void setProductLicense(ProductLicense license) {
		this.license = license;
	}

	/**
	 * Get product version
	 */
	public String getProductVersion() {
		return this.productVersion;
	}

	/**
	 * Set the product version
	 */
	void setProductVersion(String productVersion) {
		this.productVersion = productVersion;
	}

	/**
	 * Check if the object is loaded from file instead of an actual EXPLAIN
	 */
	public boolean isLoadedFromFile() {
		return this.isLoadedFromFile;
	}

	/**
	 * Set if the object is loaded from file
	 */
	void setIsLoadedFromFile(boolean isLoadedFromFile) {
		this.isLoadedFromFile = isLoadedFromFile;
	}

	/**
	 * Check if this explain info was explained in detail mode or not
	 */
	public boolean isExplainedWithDetailMode() {
		return this.isExplainedWithDetailMode;
	}

	/**
	 * Set if this explain info was explained in detail mode or not
	 */
	void setIsExplainedWithDetailMode(boolean isExplainedWithDetailMode) {
		this.isExplainedWithDetailMode = isExplainedWithDetailMode;
	}

}
