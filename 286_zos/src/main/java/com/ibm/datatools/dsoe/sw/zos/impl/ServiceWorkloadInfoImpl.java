/*
 * Holds the outcome of one service workload run and moves it to and from a properties format.
 * Package-private setters fill it, and cancel() raises a flag that isCanceling() reports. toStream
 * and save both go through the private write, and load goes through fromStream, so both paths
 * share the keys BeginTime, EndTime, Status and ServiceFiles. Warning messages and the cancel flag
 * are not part of that format.
 */
package com.ibm.datatools.dsoe.sw.zos.impl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.sw.zos.ServiceWorkloadInfo;
import com.ibm.datatools.dsoe.wcc.EventStatusType;

/**
 * The result of a service workload run: its status and times, the service files written and the
 * warnings met.
 */
public class ServiceWorkloadInfoImpl implements ServiceWorkloadInfo
{
	private Timestamp beginTime;
	private Timestamp endTime;
	private EventStatusType status;
	/**
	 * volatile, so a cancel() made on one thread is seen by isCanceling() on another without
	 * further synchronization.
	 */
	private volatile boolean canceling = false;
	/**
	 * Starts as an empty array, and no setter in this class stores null, so write can join it even
	 * before setServiceFiles runs.
	 */
	private String[] serviceFiles = new String[0];
	private List warningMessages = new ArrayList();

	public Timestamp getBeginTS() { return beginTime; }
	public Timestamp getEndTS() { return endTime; }
	public EventStatusType getStatus() { return status; }
	public Object getDetail() { return null; }
	public String[] getServiceFiles() { return serviceFiles; }
	public List getWarningMessages() { return warningMessages; }

	public void cancel() { canceling = true; }
	boolean isCanceling() { return canceling; }
	void setStatus(EventStatusType status) { this.status = status; }
	void setBeginTime(Timestamp time) { beginTime = time; }
	void setEndTime(Timestamp time) { endTime = time; }
	void setWarningMessages(List messages) { warningMessages = messages; }

	/** The files the data set wrote (DDL, statistics, column statistics, parameters, log). */
	void setServiceFiles(SWDataSet dataset) {
		// Keeps the order DDL, statistics, column statistics, parameters, log. Any file the data
		// set returns as null is skipped, so the array can hold fewer than five paths.
		List<String> names = new ArrayList<String>();
		for (File f : new File[] { dataset.getDdlFile(), dataset.getStatsFile(), dataset.getColstatsFile(),
		        dataset.getParmFile(), dataset.getLogFile() })
			if (f != null)
				names.add(f.getPath());
		serviceFiles = names.toArray(new String[names.size()]);
	}

	/**
	 * The whole text is built in memory through write, which names the stream in any error
	 * message.
	 */
	public InputStream toStream() throws DSOEException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		write(out, "stream");
		return new ByteArrayInputStream(out.toByteArray());
	}

	public void fromStream(InputStream in) throws DSOEException {
		Properties props = new Properties();
		try {
			props.load(in);
		} catch (IOException e) {
			throw new OSCIOException(e, new OSCMessage("06000007", new String[] { "stream" }));
		}
		// An absent key becomes null, which mirrors write leaving null fields out. Status is read
		// back from the abbreviation that write stored.
		String b = props.getProperty("BeginTime"), e = props.getProperty("EndTime"), s = props.getProperty("Status");
		beginTime = b == null ? null : Timestamp.valueOf(b);
		endTime = e == null ? null : Timestamp.valueOf(e);
		status = s == null ? null : EventStatusType.getStatus(s);
		String files = props.getProperty("ServiceFiles", "");
		// An empty value maps to an empty array because splitting an empty string would give one
		// empty element. The pipe is escaped because split takes a regular expression, so a|b
		// reads back as two paths.
		serviceFiles = files.length() == 0 ? new String[0] : files.split("\\|");
	}

	/** Writes this info as a properties file in the given folder; returns its path. */
	public String save(String path) throws DSOEException {
		// Without a begin time no file name can be built, so nothing is written and null is
		// returned.
		if (beginTime == null)
			return null;
		// Each space, colon, dot and hyphen of the timestamp text becomes an underscore. For
		// example, a time part 03:04:05.0 turns into 03_04_05_0. The file is placed in the given
		// folder.
		String fileName = new File(path, "swInfo_" + beginTime.toString().replaceAll("[ :.-]", "_") + ".properties").getPath();
		try (OutputStream out = new FileOutputStream(fileName)) {
			write(out, fileName);
		} catch (IOException e) {
			throw new OSCIOException(e, new OSCMessage("06000007", new String[] { fileName }));
		}
		return fileName;
	}

	public boolean load(String fileName) throws DSOEException {
		// A missing path or a directory gives false and leaves every field as it was. Otherwise
		// fromStream replaces the begin time, end time, status and files.
		if (!new File(fileName).isFile())
			return false;
		try (InputStream in = new FileInputStream(fileName)) {
			fromStream(in);
		} catch (IOException e) {
			throw new OSCIOException(e, new OSCMessage("06000007", new String[] { fileName }));
		}
		return true;
	}

	private void write(OutputStream out, String name) throws DSOEException {
		Properties props = new Properties();
		// Null fields are left out rather than written empty. ServiceFiles is always written,
		// joined with the pipe that fromStream splits on.
		if (beginTime != null) props.setProperty("BeginTime", beginTime.toString());
		if (endTime != null) props.setProperty("EndTime", endTime.toString());
		if (status != null) props.setProperty("Status", status.toAbbreviation());
		props.setProperty("ServiceFiles", String.join("|", serviceFiles));
		try {
			props.store(out, null);
		} catch (IOException e) {
			throw new OSCIOException(e, new OSCMessage("06000007", new String[] { name }));
		}
	}
}
