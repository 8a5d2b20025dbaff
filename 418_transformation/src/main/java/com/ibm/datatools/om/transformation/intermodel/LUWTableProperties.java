/*
 * Adds table options for LUW targets to the inherited table properties: restrict on drop,
 * partition mode, append mode, log mode, row locking, volatile and data capture.
 */
package com.ibm.datatools.om.transformation.intermodel;

import com.ibm.datatools.om.transformation.lib.TransformUtil;

public class LUWTableProperties extends TableProperties {

	/**
	 * Boolean options pass through TransformUtil.getBooleanConstant before storage, while the mode
	 * and capture options keep the caller's Object as given.
	 */
	public void setRestrictOnDrop(Boolean value) {
		properties.put(SQLObjectKeys.RESTRICTONDROP, TransformUtil.getBooleanConstant(value));
	}

	public void setPartitionMode(Object value) {
		properties.put(SQLObjectKeys.PARTITIONMODE, value);
	}

	public void setAppendMode(Boolean value) {
		properties.put(SQLObjectKeys.APPENDMODE, TransformUtil.getBooleanConstant(value));
	}

	public void setLoggMode(Object value) {
		properties.put(SQLObjectKeys.LOGMODE, value);
	}

	public void setLockSizeRow(Boolean value) {
		properties.put(SQLObjectKeys.LOCKSIZEROW, TransformUtil.getBooleanConstant(value));
	}

	public void setVolatile(Boolean value) {
		properties.put(SQLObjectKeys.VOLATILE, TransformUtil.getBooleanConstant(value));
	}

	public void setDataCapture(Object value) {
		properties.put(SQLObjectKeys.DATACAPTURE, value);
	}
}
