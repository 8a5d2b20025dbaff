package com.ibm.datatools.dsoe.explain.zos.impl;

import com.ibm.datatools.dsoe.common.da.ProductLicense;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.HealthStatus;
import com.ibm.datatools.dsoe.common.input.RecommendationPriority;
import com.ibm.datatools.dsoe.common.input.SQLInfoImpl;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Query;
import com.ibm.datatools.dsoe.explain.zos.constants.ExplainInfoStatus;
import com.ibm.datatools.dsoe.explain.zos.constants.ExplainSource;
import com.ibm.datatools.dsoe.explain.zos.constants.OperationType;
import com.ibm.datatools.dsoe.explain.zos.constants.TabTypeInAccessPath;
import com.ibm.datatools.dsoe.explain.zos.constants.TableType;
import com.ibm.datatools.dsoe.explain.zos.exception.ExplainException;
import com.ibm.datatools.dsoe.explain.zos.exception.ExtractExplainDataException;
import com.ibm.datatools.dsoe.explain.zos.impl.apg.DVNDAGenXML;
import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

import java.io.File;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 * The explain information, which is implementation class of ExplainInfo.
 */
public class ExplainInfoImpl extends SQLInfoImpl implements ExplainInfo {

	private static final String className = ExplainInfoImpl.class.getName();
	/**
	 * This flag shadows the base class state used by the element factory. Its synchronized
	 * accessors are further down.
	 */
	protected boolean isInFactory = false;

	private ExplainParameters epParas;
	private ExplainSource source;
	private String invokeSource;
	private List warnings = new ArrayList();
	private QueryImpl query;
	/**
	 * This buffer holds the serialized model. The constructor, load and dispose always recreate
	 * it, so it is never left null.
	 */
	private EPResultSet epData;
	private String dbVersion;
	private int db2Version;
	private int db2Mode;
	private String dbURL;
	private String sqlText;
	private ExplainInfoStatus infoStatus = ExplainInfoStatus.FULL;
	private boolean isTableFull = true;
	private ProductLicense license;
	private String explainTableSchema;
	private boolean isJustStatsTime;
	private boolean isWithFullData = true;
	private boolean isQueryAccelerationSupprt = false;
	private boolean isQueryAccelerationArchiveSupport = false;

	public ExplainInfoImpl() {
		epData = new EPResultSet();
	}

	void setInfoStatus(ExplainInfoStatus status) {
		this.infoStatus = status;
	}

	public ExplainInfoStatus getInfoStatus() {
		return infoStatus;
	}

	void setTableFull(boolean isFull) {
		this.isTableFull = isFull;
	}

	public boolean isExplainTablesFull() {
		return isTableFull;
	}

	void setEpParas(ExplainParameters epParas) {
		this.epParas = epParas;
	}

	void setQuery(QueryImpl query) {
		this.query = query;
	}

	void setSource(ExplainSource source) {
		this.source = source;
	}

	void setInvokeSource(String invokeSource) {
		this.invokeSource = invokeSource;
	}

	void addWarnings(Object msg) {
		warnings.add(msg);
	}

	/**
	 * Get the object No. of the ExplainInfo. The query number of the explained query is used if it is set, otherwise the
	 * QUERYNO of the explain parameters.
	 */
	public int getNo() {
		// A query number of 0 counts as unset, and in that case the value falls back to the
		// explain parameters.
		if (query != null && query.getQueryNo() != 0)
			return query.getQueryNo();
		return epParas.getQUERYNO();
	}

	/**
	 * Get the SQL statement ID of this ExplainInfo.
	 * 
	 * @return the SQL Statement ID.
	 */
	public String getSQLID() {
		return epParas.getSQLID();
	}

    /**
	 * Get the global degree income.
	 * 
	 * @return the global degree 
	 */
	public String getDegree() {
		return epParas.getDEGREE();
	}

    /**
	 * Get the MQT_AGE of the ExplainInfo.
	 * 
	 * @return the MQT AGE
	 */
	public String getMQTAGE() {
		return epParas.getMQT_AGE();
	}

    /**
     * Get MQT
     */
    public String getMQT() {
        return epParas.getMQT();
    }

    /**
     * Get CURRENT QUERY ACCELERATION
     */
    public String getQueryAcceleration() {
        return epParas.getQUERY_ACCELERATION();
    }

	/**
	 * Get CURRENT GET_ACCEL_ARCHIVE
	 */
	public String getGetAccelArchive() {
		return epParas.getGET_ACCEL_ARCHIVE();
	}

	/**
	 * Get CURRENT SCHEMA
	 */
    public String getSchema() {
        return epParas.getSCHEMA();
    }

    /**
	 * Get the HINT attribute of the ExplainInfo.
	 * 
	 * @return the HINT
	 */
	public String getHint() {
		return epParas.getHINT();
	}

    /**
	 * Get the source to build this ExplainInfo.
	 * 
	 * @return the source
	 */
	public ExplainSource getSource() {
		return source;
	}

	/**
	 * Get the explain source to build this ExplainInfo.
	 * 
	 * @return the explain source
	 */
	public String getInvokeSource() {
		return invokeSource;
	}

	/**
	 * Get if virtual indexes are returned.
	 * 
	 * @return (true/false)
	 */

	public Boolean getReturnVirtualIndexes() {

		return epParas.isRETURNVIRINDEXES();
	}

    /** CURRENT TEMPORAL SYSTEM_TIME
     */
    public String getTemproalSystemTime() {
        return epParas.getTEMPORAL_SYSTEM_TIME();
    }

    /** CURRENT TEMPORAL BUSINESS_TIME
     */
    public String getTemproalBusinessTime() {
        return epParas.getTEMPORAL_BUSINESS_TIME();
    }

    /** CURRENT GET_ARCHIVE
     */
    public String getGetArchive() {
        return epParas.getGET_ARCHIVE();
    }


	/**
	 * Get if it is explained by running a stored procedure.
	 * 
	 * @return (true/false)
	 */
	public boolean isByStoredProc() {
		return epParas.isBYPROC();
	}

	/**
	 * Get the sub object that describes the explained query.
	 * 
	 * @return the query
	 */
	public Query getQuery() {
		return query;
	}

	/**
	 * Get all the warnings happen on translating/explaining the statement.
	 * 
	 * @return the warnings
	 */
	public List getWarnings() {
		return warnings;
	}

	/**
	 * Get the explain/translate begin time of the ExplainInfo.
	 * 
	 * @return the begin time
	 */
	public Timestamp getBeginTime() {
		return super.beginTime;
	}

	/**
	 * Get the end time of the explain/translate.
	 * 
	 * @return the end time
	 */
	public Timestamp getEndTime() {
		return super.endTime;
	}

	/**
	 * Get the status of the ExplainInfo.
	 * 
	 * @return status
	 */
	public SQLInfoStatus getStatus() {
		return super.status;
	}

	/**
	 * Get the Health status of the ExplainInfo. It indicates if the ExplainInfo is healthy enough for analysis.
	 * 
	 * @return the health status
	 */
	public HealthStatus getHealthStatus() {
		// Health status is not evaluated here, so this always returns NA.
		return HealthStatus.NA;
	}

	public RecommendationPriority getPriority() {
		// Priority is not supported for explain results, and calling this always throws.
		throw new UnsupportedOperationException();
	}

	/**
	 * Force to cancel this explain task. A started task is marked as "CANCELING".
	 */
	synchronized public void forceCancel() {
		// Only a task in the STARTED state can be cancelled. In any other state this call does
		// nothing, so cancelling a finished task has no effect.
		if (SQLInfoStatus.STARTED == status) {
			status = SQLInfoStatus.CANCELING;
		}
	}

	/**
	 * Read without synchronization, while forceCancel and setStatus are synchronized.
	 */
	public boolean isCanceling() {
		if (SQLInfoStatus.CANCELING == status) {
			return true;
		}
		return false;
	}

	/**
	 * 
	 * Save this explain information to the specified path. Either the filePath is an exist directory or a file whose extension is ".xml".
	 * 
	 * @param filePath
	 *            is an exist directory or a file name.
	 * @return the actual saved file name.
	 * @throws OSCIOException
	 */
	public String save(String filePath) throws OSCIOException {
		final String methodName = "save(String fileName)";
		// A single trailing separator is removed so that the joined path below does not contain a
		// doubled separator.
		if (filePath.endsWith(File.separator))
			filePath = filePath.substring(0, filePath.length() - 1);
		String fileName = filePath;
		// A path not ending in .xml is treated as a directory, and a file name is built from the
		// begin time. For example, begin time 2020-01-02 03:04:05.6 gives
		// epInfo_2020_01_02_03_04_05_6.xml. beginTime must be set before this point.
		if (!filePath.endsWith(".xml")) {
			fileName = filePath + File.separator + "epInfo_" + beginTime.toString().replace(' ', '_').replace('-', '_').replace(':', '_').replace('.', '_') + ".xml";
		}
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.entryTraceOnly(className, methodName, "Starts to save the explain info to a file: " + fileName);
		saveWithFileName(fileName);
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.exitTraceOnly(className, methodName, "Succeeds to save the explain info to a file: " + fileName);
		return fileName;		
	}
	
	public StringBuffer save() {
		final String methodName = "save()";
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.entryTraceOnly(className, methodName, "Starts to save the explain info to a StringBuffer");
		// The XML buffer has to be refreshed from the current state before it is read.
		epData.addEPInfoToXML(this);
		StringBuffer explainInfo = epData.getExplainInfoXML();
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.exitTraceOnly(className, methodName, "Succeeds to save the explain info to a StringBuffer");
		return explainInfo;
	}


	void saveWithFileName(String fileName) throws OSCIOException {
		final String methodName = "saveWithFileName(String fileName)";
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.entryTraceOnly(className, methodName, "Starts to save the explain info to a file: " + fileName);
		try {
			if (epData != null) {
				// The model is first written into epData and only then written to disk. Swapping
				// these two calls would save stale content.
				epData.addEPInfoToXML(this);
				epData.save(fileName);
			} else {
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName, "No data saved for epData = null");
			}
		} catch (OSCIOException e) {
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.exceptionTraceOnly(e, className, methodName, "Fails to save the explain info to a file: " + fileName);
			}
			// The exception is logged and then rethrown unchanged, so the caller still sees the
			// original failure.
			throw e;
		} catch (RuntimeException e) {
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.exceptionTraceOnly(e, className, methodName, "Fails to save the explain info to a file: " + fileName);
			throw e;
		}
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.exitTraceOnly(className, methodName, "Succeeds to save the explain info to a file: " + fileName);
	}

	/**
	 * Load explain information from the specified saved file created by the save() method.
	 * 
	 * @return true if it loads successfully.
	 * @throws DSOEException
	 */
	public boolean load(String fileName) throws DSOEException {
		final String methodName = "load(String fileName)";
		if(EPLogTracer.isTraceEnabled())
			EPLogTracer.entryTraceOnly(className, methodName, "Starts to load explain model from file :" + fileName);

		// A fresh ExplainThread is created for each load. It rebuilds the model from the XML that
		// was just parsed.
		ExplainThread explainer = new ExplainThread();
		if (epData == null)
			epData = new EPResultSet();

		// This call sits outside the try block, so a failure while opening the file reaches the
		// caller without being traced here.
		epData.openEPData(fileName);
		try {
			// The order matters: the fields are read from the XML first, and only then is the
			// model loaded from them.
			epData.getEPInfoFromXML(this);
			explainer.loadEPInfo(this);
		} catch (DSOEException e) {
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.exceptionTraceOnly(e, className, methodName, "Fails to load explain model from file :" + fileName);
			}

			throw e;
		}

		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.exitTraceOnly(className, methodName, "Succeds to load explain model from file :" + fileName);
		}
		return true;
	}

	/**
	 * 
	 * load from String Buffer
	 * 
	 * @param sb
	 *            the saved explain information
	 * @return true if it loads successfully.
	 */

	public boolean load(StringBuffer sb, Properties configs) throws DSOEException {

		ExplainThread explainer = new ExplainThread();
		if (epData == null)
			epData = new EPResultSet();

		epData.openEPData(sb);
		try {
			epData.getEPInfoFromXML(this);
			explainer.loadEPInfo(this);
		} catch (DSOEException e) {
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.exceptionTraceOnly(e, className, "load(StringBuffer sb)", "Fails to load explain model from file StringBuffer");
			}
			throw e;
		}
		return true;

	}

	/**
	 * Releases this object and the query it owns, then returns both to the element factory. Every
	 * getter that delegates to epParas fails after this call. It always returns true.
	 */
	public boolean dispose() {
		final String methodName = "dispose()";
		if(EPLogTracer.isTraceEnabled()){
			EPLogTracer.entryTraceOnly(className, methodName, "Starts to dispose the ExplainInfo.");
		}
		super.beginTime = null;
		super.endTime = null;
		super.status = null;

		epParas = null;
		// The old buffer is disposed and a fresh one put in its place. This lets the instance be
		// loaded again after it has been disposed.
		epData.dispose();
		epData = new EPResultSet();
		if (query != null) {
			// The query is dropped from the factory only after it has been disposed, and it is
			// then set to null so it is not released twice.
			query.dispose();
			EPElementFactory.drop(query);
			query = null;
			
		}
		source = null;
		sqlText = null;
		super.status = null;
		dbVersion = null;
		dbURL = null;
		if (warnings != null) {
			warnings.clear();
			warnings = new ArrayList();
		}
		infoStatus = null;
		isTableFull = true;
		license = null;
		if(EPLogTracer.isTraceEnabled()){
			EPLogTracer.exitTraceOnly(className, methodName, "Finished to dispose the ExplainInfo.");
		}
		// This object is handed back to the factory last, after all of its state has been cleared.
		EPElementFactory.drop(this);
		return true;
	}

	/**
	 * Returns a copy of the query's table map. In the copy, only tables and MQTs are replaced by
	 * catalog clones tied to epInfo, and every other entry still refers to the original object.
	 * This requires query to be non-null.
	 */
	HashMap cloneCatalogInfo(ExplainInfoImpl epInfo) throws ExtractExplainDataException {
		final String methodName = "cloneCatalogInfo(ExplainInfoImpl epInfo)";
		if(EPLogTracer.isTraceEnabled())
			EPLogTracer.entryTraceOnly(className, methodName, "Starts to build a copy of catalog information for the explain model.");
		HashMap fullNameTableMap = query.getFullNameTableMap();
		// The map is copied so that replacing entries during the loop neither changes the query's
		// own map nor interferes with the iteration.
		HashMap newFullNameTableMap = (HashMap) fullNameTableMap.clone();
		Collection keys = newFullNameTableMap.keySet();
		Iterator iter = keys.iterator();
		while (iter.hasNext()) {
			String key = (String) iter.next();
			// Reading from the original map means the clone is always made from the query's own
			// table.
			TableImpl newTable = (TableImpl) fullNameTableMap.get(key);
			// The type may come from either of two constant sets, so both the TableType and the
			// TabTypeInAccessPath values are checked.
			if (TableType.TABLE.equals(newTable.getType()) || TableType.MQT.equals(newTable.getType()) ||
					TabTypeInAccessPath.TABLE.equals(newTable.getType()) || TabTypeInAccessPath.MQT.equals(newTable.getType()))
				newFullNameTableMap.put(key, newTable.cloneCatalogInfo(epInfo, true));
			}
		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.exitTraceOnly(className, methodName, "Succeed to build a copy of catalog information for the explain model: ");
		}
		return newFullNameTableMap;
	}

	public EPResultSet getEpData() {
		return epData;
	}

	synchronized void setStatus(SQLInfoStatus status) {
		super.status = status;
	}

	public void setBeginTime(Timestamp beginTime) {
		super.beginTime = beginTime;
	}

	public void setEndTime(Timestamp endTime) {
		super.endTime = endTime;
	}

	protected synchronized boolean isInFactory() {
		return isInFactory;
	}

	protected synchronized void setInFactory(boolean isInFactory) {
		this.isInFactory = isInFactory;
	}

	public String getDBVersion() {
		return dbVersion;
	}

	public int getDB2Version() {
		return db2Version;
	}

	public int getDB2Mode() {
		return db2Mode;
	}

	void setDB2Version(int db2Version) {
		this.db2Version = db2Version;
	}

	void setDB2Mode(int db2Mode) {
		this.db2Mode = db2Mode;
	}

	public String getGroupMember() {
		if (query != null)
			return query.getMemberName();
		return null;
	}

	String getApgXml() throws ExplainException {
		String apgXml = DVNDAGenXML.genApgXml(this);
		return apgXml;
	}

	void setDbVersion(String dbVersion) {
		this.dbVersion = dbVersion;
	}

	public String getSqlText() {
		return sqlText;
	}

	public void setSqlText(String sqlText) {
		this.sqlText = sqlText;
	}

	ExplainParameters getEpParas() {
		return epParas;
	}

	public String getDBURL() {
		return dbURL;

	}

	void setDBURL(String dbURL) {
		this.dbURL = dbURL;
	}

	public ProductLicense getProductLicense() {
		return license;
	}

	void setProductLicense(ProductLicense license) {
		this.license = license;
	}

	public String getExplainTableSchema() {
		return explainTableSchema;
	}

	void setExplainTableSchema(String explainTableSchema) {
		this.explainTableSchema = explainTableSchema;
	}

	public HashMap<OperationType, Integer> getOperationCounts() {
		// count the operators of the query before returning the counts
		query.countOperators();
		return query.getOperationCounts();
	}

	public boolean isJustStatsTime() {
		return isJustStatsTime;
	}

	public void setJustStatsTime(boolean isJustStatsTime) {
		this.isJustStatsTime = isJustStatsTime;
	}

	public String getExpansionReason() {
		return query.getExpansionReason();
	}

	public boolean isWithFullData() {
		return isWithFullData;
	}

	void setIsWithFullData(boolean isWithFullData) {
		this.isWithFullData = isWithFullData;
	}

	public boolean isQueryAccelerationSupprt() {
		return isQueryAccelerationSupprt;
	}

	void setIsQueryAccelerationSupprt(boolean isQueryAccelerationSupprt) {
		this.isQueryAccelerationSupprt = isQueryAccelerationSupprt;
	}

	public boolean isQueryAccelerationArchiveSupprt() {
		return isQueryAccelerationArchiveSupport;
	}

	void setIsQueryAccelerationArchiveSupprt(boolean isQueryAccelerationArchiveSupprt) {
		this.isQueryAccelerationArchiveSupport = isQueryAccelerationArchiveSupprt;
	}
}
