/*
 * Adds LUW table settings to the generic table rule through two overridden hooks.
 * setAdditionalProperties copies restrict-on-drop, partition mode, append mode, log mode, row lock
 * size, volatile, data capture and PCTFREE from the LUWTable source, and getSrcTableSpaceName
 * returns the name of its regular data table space. Each setter writes into the record returned by
 * getProperties(), which must be an LUWTableProperties.
 */
package com.ibm.datatools.om.transformation.sourcetointermediate.rules;

import com.ibm.datatools.om.transformation.intermodel.LUWTableProperties;
import com.ibm.db.models.db2.DataCaptureType;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.xtools.transform.core.ITransformContext;

/**
 * LUWTableRule class extends TableRule and supports
 * LUWTable-specific properties
 */

public class LUWTableRule extends TableRule {

	private static LUWTableRule _INSTANCE = null;

	/**
	 * Lazy singleton; the constructor is private, so this is the only way to get an instance.
	 */
	public static LUWTableRule getInstance_2() {
		if (_INSTANCE == null) {
			_INSTANCE = new LUWTableRule();
		}
		return _INSTANCE;
	}

	/**
	 * Private Constructor
	 */
	private LUWTableRule() {
	}

	@Override
	protected void setAdditionalProperties(ITransformContext context) {
		// The source must be an LUWTable; setPCTFree is not declared here, so it comes from
		// TableRule.
		LUWTable srcTable = (LUWTable) context.getSource();
		setRestrictOnDrop(srcTable.isRestrictOnDrop());
		setPartitionMode(srcTable.getPartitionMode());
		setAppendMode(srcTable.isAppendMode());
		setLoggMode(srcTable.getLogMode());
		setLockSizeRow(srcTable.isLockSizeRow());
		setVolatile(srcTable.isVolatile());
		setDataCapture(srcTable.getDataCapture());
		setPCTFree(srcTable.getPCTFree());
	}

	@Override
	protected String getSrcTableSpaceName(Object srcTable) {
		LUWTable luwTable = (LUWTable) srcTable;
		// Returns null when the table has no regular data table space, instead of dereferencing
		// the missing object.
		if (luwTable.getRegularDataTableSpace() != null) {
			return luwTable.getRegularDataTableSpace().getName();
		} else {
			return null;
		}
	}

	protected void setRestrictOnDrop(boolean isRestrictOnDrop) {
		// Throws ClassCastException if the properties record was not created as an
		// LUWTableProperties.
		LUWTableProperties LUWTableProp = (LUWTableProperties) getProperties();
		LUWTableProp.setRestrictOnDrop(isRestrictOnDrop);
	}

	protected void setPartitionMode(String partitionMode) {
		LUWTableProperties LUWTableProp = (LUWTableProperties) getProperties();
		LUWTableProp.setPartitionMode(partitionMode);
	}

	protected void setAppendMode(boolean isAppendMode) {
		LUWTableProperties LUWTableProp = (LUWTableProperties) getProperties();
		LUWTableProp.setAppendMode(isAppendMode);
	}

	protected void setLoggMode(String logMode) {
		LUWTableProperties LUWTableProp = (LUWTableProperties) getProperties();
		LUWTableProp.setLoggMode(logMode);
	}

	protected void setLockSizeRow(boolean isLockSizeRow) {
		LUWTableProperties LUWTableProp = (LUWTableProperties) getProperties();
		LUWTableProp.setLockSizeRow(isLockSizeRow);
	}

	protected void setVolatile(boolean isVolatile) {
		LUWTableProperties LUWTableProp = (LUWTableProperties) getProperties();
		LUWTableProp.setVolatile(isVolatile);
	}
	
	protected void setDataCapture(DataCaptureType dataCapture){
		LUWTableProperties LUWTableProp = (LUWTableProperties) getProperties();
		LUWTableProp.setDataCapture(dataCapture);
		
	}

	/**
	 * Hides TableRule.getInstance so callers naming this class get the LUW singleton, typed as
	 * TableRule.
	 */
	public static TableRule getInstance() {
		return getInstance_2();
	}
	
}
