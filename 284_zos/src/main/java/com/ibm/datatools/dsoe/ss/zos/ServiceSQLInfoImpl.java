package com.ibm.datatools.dsoe.ss.zos;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.HealthStatus;
import com.ibm.datatools.dsoe.common.input.RecommendationPriority;
import com.ibm.datatools.dsoe.common.input.SQLInfoImpl;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * The service SQL of a statement, kept with the statement: the files it was written to (SQL,
 * PARM, DDL, statistics, column statistics, log, explain records, the query reports), the
 * additional files the user gave, whether the buffer pool sizes were valid, and the warnings.
 */
public class ServiceSQLInfoImpl extends SQLInfoImpl implements ServiceSQLInfo {

	private static final String[] FILE_KEYS = { "SQL", "PARM", "DDL", "STATS", "COLST", "LOG", "EXPL", "REPORT1", "REPORT2",
			"REPORT3" };

	private String[] fileNames = new String[FILE_KEYS.length];

	private String[] additionalFiles;

	private boolean validVPSize = true;

	private List warningMessages = new ArrayList();

	public Timestamp getBeginTime() {
		return beginTime;
	}

	public Timestamp getEndTime() {
		return endTime;
	}

	public SQLInfoStatus getStatus() {
		return status;
	}

	public HealthStatus getHealthStatus() {
		return healthStatus;
	}

	public RecommendationPriority getPriority() {
		return priority;
	}

	public void forceCancel() {
		isCanceling = true;
		status = SQLInfoStatus.CANCELING;
	}

	public boolean isCanceling() {
		return isCanceling;
	}

	void setBeginTime(Timestamp beginTime) {
		this.beginTime = beginTime;
	}

	void setEndTime(Timestamp endTime) {
		this.endTime = endTime;
	}

	void setStatus(SQLInfoStatus status) {
		this.status = status;
	}

	/**
	 * The files written (null for one not written); the log is given by its name.
	 */
	void setServiceFiles(File sqlFile, File parmFile, File ddlFile, File statsFile, File colstatsFile, String logFileName,
			File explFile, String report1, String report2, String report3) {
		setServiceFileNames(path(sqlFile), path(parmFile), path(ddlFile), path(statsFile), path(colstatsFile), logFileName,
				path(explFile), report1, report2, report3);
	}

	void setServiceFileNames(String sqlFile, String parmFile, String ddlFile, String statsFile, String colstatsFile,
			String logFileName, String explFile, String report1, String report2, String report3) {
		fileNames = new String[] { sqlFile, parmFile, ddlFile, statsFile, colstatsFile, logFileName, explFile, report1, report2,
				report3 };
	}

	private static String path(File file) {
		return file == null ? null : file.getAbsolutePath();
	}

	/**
	 * The names of the files written, in the order SQL, PARM, DDL, statistics, column statistics,
	 * log, explain records, query reports (those not written left out).
	 */
	public String[] getServiceSQLFiles() {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < fileNames.length; i++)
			if (fileNames[i] != null)
				names.add(fileNames[i]);
		return names.toArray(new String[names.size()]);
	}

	void setAdditionalFiles(String[] files) {
		additionalFiles = files;
	}

	/**
	 * The additional files the user gave to send with the service SQL (null for none).
	 */
	public String[] getAdditionalFiles() {
		return additionalFiles;
	}

	void setValidVPSize(boolean valid) {
		validVPSize = valid;
	}

	public boolean isValidVPSize() {
		return validVPSize;
	}

	void setWarningMessages(List messages) {
		warningMessages = messages;
	}

	public List getWarningMessages() {
		return warningMessages;
	}

	/**
	 * Writes the file names, times and status as ssInfo_BEGINTIME.properties in the directory;
	 * returns the file's name (null for an analysis not completed).
	 */
	public String save(String path) throws DSOEException {
		if (status != SQLInfoStatus.COMPLETED || beginTime == null)
			return null;
		String fileName = new File(path, "ssInfo_" + beginTime.toString().replaceAll("[ :.-]", "_") + ".properties").getPath();
		Properties props = new Properties();
		props.setProperty("BeginTime", beginTime.toString());
		if (endTime != null)
			props.setProperty("EndTime", endTime.toString());
		props.setProperty("Status", status.toString());
		props.setProperty("ValidVPSize", Boolean.toString(validVPSize));
		for (int i = 0; i < FILE_KEYS.length; i++)
			if (fileNames[i] != null)
				props.setProperty(FILE_KEYS[i], fileNames[i]);
		try (java.io.Writer w = Files.newBufferedWriter(new File(fileName).toPath(), StandardCharsets.UTF_8)) {
			props.store(w, null);
		} catch (IOException e) {
			throw new OSCIOException(e, new OSCMessage("06000007", new String[] { fileName }));
		}
		return fileName;
	}

	/**
	 * Reads back what save wrote.
	 */
	public boolean load(String fileName) throws DSOEException {
		Properties props = new Properties();
		try (java.io.Reader r = Files.newBufferedReader(new File(fileName).toPath(), StandardCharsets.UTF_8)) {
			props.load(r);
			beginTime = Timestamp.valueOf(props.getProperty("BeginTime"));
			endTime = props.getProperty("EndTime") == null ? null : Timestamp.valueOf(props.getProperty("EndTime"));
		} catch (IOException | RuntimeException e) {
			throw new OSCIOException(e, new OSCMessage("06000007", new String[] { fileName }));
		}
		status = SQLInfoStatus.COMPLETED.toString().equals(props.getProperty("Status")) ? SQLInfoStatus.COMPLETED : null;
		validVPSize = Boolean.parseBoolean(props.getProperty("ValidVPSize", "true"));
		for (int i = 0; i < FILE_KEYS.length; i++)
			fileNames[i] = props.getProperty(FILE_KEYS[i]);
		return true;
	}

	public boolean dispose() throws DSOEException {
		fileNames = new String[FILE_KEYS.length];
		additionalFiles = null;
		warningMessages = null;
		beginTime = null;
		endTime = null;
		status = null;
		return true;
	}
}
