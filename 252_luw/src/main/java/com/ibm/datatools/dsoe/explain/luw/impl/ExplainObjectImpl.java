/*
 * Holds one row of the EXPLAIN_OBJECT table plus links to related plan elements. loadData fills
 * the scalar fields from the current row of a ResultSet. The package-private setters attach the
 * statement, the referenced index or table, and the input and output stream arrays. The public
 * getters return these values, and the stream getters wrap the stored arrays on each call. dispose
 * only drops references; it releases nothing that those references point to.
 */
package com.ibm.datatools.dsoe.explain.luw.impl;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.common.util.EPLogTracer;
import com.ibm.datatools.dsoe.explain.luw.ExplainObject;
import com.ibm.datatools.dsoe.explain.luw.ExplainStatement;
import com.ibm.datatools.dsoe.explain.luw.Index;
import com.ibm.datatools.dsoe.explain.luw.Table;
import com.ibm.datatools.dsoe.explain.luw.constants.RefObjectType;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainStreams;
import com.ibm.datatools.dsoe.explain.luw.list.impl.ExplainStreamsImpl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

public class ExplainObjectImpl extends ExplainTableElement implements
		ExplainObject {

	private static final String className = ExplainObjectImpl.class.getName();
	private int columnCount;
	private Timestamp createTime;
	/**
	 * Set through setExplainStatement and returned as the ExplainStatement interface; it stays
	 * null until set and becomes null again after dispose.
	 */
	private ExplainStatementImpl explainStatement;
	private int extentSize;
	private boolean isDistinct;
	private String objectName;
	private double overHead;
	private long pages;
	private int partitionNum;
	private int prefetchSize;
	private IndexImpl index;
	private TableImpl table;
	private long rowCount;
	private String objectSchema;
	private Timestamp statisticTime;
	private String statsSrc;
	private double transferRate;
	private RefObjectType objectType;
	private int width;
	/**
	 * The array passed to setInputStreams is stored as is, and the getters wrap whatever is
	 * stored, including null.
	 */
	private ExplainStreamImpl[] inputStreams;
	private ExplainStreamImpl[] outputStreams;

	void setExtentSize(int extentSize) {
		this.extentSize = extentSize;
	}

	void setExplainStatement(ExplainStatementImpl explainStatement) {
		this.explainStatement = explainStatement;
	}

	void setDistinct(boolean isDistinct) {
		this.isDistinct = isDistinct;
	}

	void setObjectName(String objectName) {
		this.objectName = objectName;
	}

	void setOverHead(double overHead) {
		this.overHead = overHead;
	}

	/**
	 * Takes an int that is widened into the long field, while loadData reads PAGES as a full long.
	 */
	void setPages(int pages) {
		this.pages = pages;
	}

	void setPartitionNum(int partitionNum) {
		this.partitionNum = partitionNum;
	}

	void setPrefetchSize(int prefetchSize) {
		this.prefetchSize = prefetchSize;
	}

	void setReferencedIndex(IndexImpl index) {
		this.index = index;
	}

	void setReferencedTable(TableImpl table) {
		this.table = table;
	}

	/**
	 * Same int-to-long widening as setPages; loadData reads ROW_COUNT with getLong.
	 */
	void setRowCount(int rowCount) {
		this.rowCount = rowCount;
	}

	void setObjectSchema(String objectSchema) {
		this.objectSchema = objectSchema;
	}

	void setStatisticTime(Timestamp statisticTime) {
		this.statisticTime = statisticTime;
	}

	void setStatsSrc(String statsSrc) {
		this.statsSrc = statsSrc;
	}

	void setTransferRate(double transferRate) {
		this.transferRate = transferRate;
	}

	void setObjectType(RefObjectType objectType) {
		this.objectType = objectType;
	}

	void setWidth(int width) {
		this.width = width;
	}

	/**
	 * Each slot of the stream arrays is nulled, not just the field, so any other holder of the
	 * same array object also sees null entries. The streams, index, table and statement are not
	 * disposed here. Numeric fields other than overHead and transferRate keep their values.
	 */
	void dispose() {
		index = null;
		table = null;
		if (inputStreams != null) {
			for (int i = 0; i < inputStreams.length; i++) {
				inputStreams[i] = null;
			}
			inputStreams = null;
		}
		if (outputStreams != null) {
			for (int i = 0; i < outputStreams.length; i++) {
				outputStreams[i] = null;
			}
			outputStreams = null;
		}
		explainStatement = null;

		createTime = null;
		objectName = null;
		objectSchema = null;
		overHead = 0;
		statisticTime = null;
		statsSrc = null;
		transferRate = 0;
		objectType = null;
	}

	/**
	 * Reads columns by name from the row the caller has already positioned the cursor on.
	 * SQLExceptions from the driver propagate, and a successful load always returns true.
	 */
	boolean loadData(ResultSet data, ExplainInfoImpl epInfo) throws SQLException {
		String methodName = "loadData(java.sql.ResultSet data, ExplainInfoImpl epInfo)";
		columnCount = data.getInt("COLUMN_COUNT");
		createTime = data.getTimestamp("CREATE_TIME");
		extentSize = data.getInt("EXTENTSIZE");
		// The value is trimmed and compared case-sensitively with "Y", so "Y " gives true while
		// "y" or "N" gives false.
		isDistinct = (data.getString("DISTINCT").trim().equals("Y"));
		objectName = data.getString("OBJECT_NAME").trim();
		overHead = data.getDouble("OVERHEAD");
		pages = data.getLong("PAGES");
		rowCount = data.getLong("ROW_COUNT");
		partitionNum = data.getInt("NUM_DATA_PARTS");
		prefetchSize = data.getInt("PREFETCHSIZE");
		objectSchema = data.getString("OBJECT_SCHEMA").trim();
		statisticTime = data.getTimestamp("STATISTICS_TIME");
		statsSrc = data.getString("STATS_SRC");
		transferRate = data.getDouble("TRANSFER_RATE");
		width = data.getInt("WIDTH");
		// An OBJECT_TYPE code that RefObjectType does not recognise leaves objectType null. The
		// load continues, and a warning naming the column and table is added to epInfo.
		objectType = RefObjectType.getType(data.getString("OBJECT_TYPE").trim());
		if (objectType == null) {
			String[] tokens = { "OBJECT_TYPE", "EXPLAIN_OBJECT" };
			OSCMessage msg = new OSCMessage("03010203", tokens);
			epInfo.addWarnings(msg);
			// Tracing is optional; the warning is recorded on epInfo whether or not tracing is
			// enabled.
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, msg.toString());
		}
		return true;
	}

	/**
	 * @return columnCount
	 */
	public int getColumnCount() {
		return columnCount;
	}

	/**
	 * @return createTime
	 */
	public Timestamp getCreateTime() {
		return createTime;
	}

	/**
	 * @return explainStatement
	 */
	public ExplainStatement getExplainStatement() {
		return explainStatement;
	}

	/**
	 * @return extentSize
	 */
	public int getExtentSize() {
		return extentSize;
	}

	/**
	 * @return isDistinct
	 */
	public boolean getIsDistinct() {
		return isDistinct;
	}

	/**
	 * @return name
	 */
	public String getName() {
		return objectName;
	}

	/**
	 * @return overHead
	 */
	public double getOverhead() {
		return overHead;
	}

	/**
	 * @return pages
	 */
	public long getPages() {
		return pages;
	}

	/**
	 * @return partitionNum
	 */
	public int getPartionNum() {
		// Returns the value loaded from NUM_DATA_PARTS or set through setPartitionNum.
		return partitionNum;
	}

	/**
	 * @return prefetchSize
	 */
	public int getPrefetchSize() {
		return prefetchSize;
	}

	/**
	 * @return referencedIndex
	 */
	public Index getReferencedIndex() {
		return index;
	}

	/**
	 * @return referencedTable
	 */
	public Table getReferencedTable() {
		return table;
	}

	/**
	 * @return rowCount
	 */
	public long getRowCount() {
		return rowCount;
	}

	/**
	 * @return schema
	 */
	public String getSchema() {
		return objectSchema;
	}

	/**
	 * @return statisticTime
	 */
	public Timestamp getStatisticTime() {
		return statisticTime;
	}

	/**
	 * @return statsSrc
	 */
	public String getStatsSrc() {
		return statsSrc;
	}

	/**
	 * @return transferRate
	 */
	public double getTransferRate() {
		return transferRate;
	}

	/**
	 * @return type
	 */
	public RefObjectType getType() {
		return objectType;
	}

	/**
	 * @return width
	 */
	public int getWidth() {
		return width;
	}

	/**
	 * @return inputStreams
	 */
	public ExplainStreams getInputStreams() {
		// Builds a new ExplainStreamsImpl around the stored array on each call, so two calls
		// return different wrapper objects.
		return new ExplainStreamsImpl(inputStreams);
	}

	/**
	 * @return outputStreams
	 */
	public ExplainStreams getOutputStreams() {
		// Wraps the stored output array the same way as getInputStreams, once per call.
		return new ExplainStreamsImpl(outputStreams);
	}

	void setInputStreams(ExplainStreamImpl[] inputStreams) {
		this.inputStreams = inputStreams;
	}

	void setOutputStreams(ExplainStreamImpl[] outputStreams) {
		this.outputStreams = outputStreams;
	}
}
