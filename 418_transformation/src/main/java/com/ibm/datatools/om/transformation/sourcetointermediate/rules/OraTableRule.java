/*
 * Adds Oracle table settings to the generic table rule through two overridden hooks.
 * setAdditionalProperties copies logging, compression, PCTUSED, INITRANS and MAXTRANS from the
 * OracleTable source, and getSrcTableSpaceName returns its tablespace name. Each setter writes
 * into getProperties(), which must be an OracleTableProperties.
 */
package com.ibm.datatools.om.transformation.sourcetointermediate.rules;

import com.ibm.datatools.om.transformation.intermodel.OracleTableProperties;
import com.ibm.db.models.oracle.OracleTable;
import com.ibm.xtools.transform.core.ITransformContext;

public class OraTableRule extends TableRule {

	private static OraTableRule _INSTANCE = null;

	/**
	 * Lazy singleton; the private constructor leaves this as the only way to obtain an instance.
	 */
	public static OraTableRule getInstance_2() {
		if (_INSTANCE == null) {
			_INSTANCE = new OraTableRule();
		}
		return _INSTANCE;
	}

	/**
	 * Private Constructor
	 */
	private OraTableRule() {
	}

	@Override
	protected void setAdditionalProperties(ITransformContext context) {
		OracleTable srcTable = (OracleTable) context.getSource();
		setLogging(srcTable.isLogging());
		setCompress(srcTable.isCompress());
		setPCTUsed(srcTable.getPCTUsed());
		setInitTran(srcTable.getInitTrans());
		setMaxTrans(srcTable.getMaxTrans());
	}

	@Override
	protected String getSrcTableSpaceName(Object srcTable) {
		OracleTable oraTable = (OracleTable) srcTable;
		// Returns null when no tablespace is set on the source table.
		if (oraTable.getTablespace() != null) {
			return oraTable.getTablespace().getName();
		} else {
			return null;
		}
	}

	protected void setLogging(boolean isLogging) {
		// Throws ClassCastException if the properties record is not an OracleTableProperties.
		OracleTableProperties oraTableProp = (OracleTableProperties) getProperties();
		oraTableProp.setLogging(isLogging);
	}

	protected void setCompress(boolean isCompress) {
		OracleTableProperties oraTableProp = (OracleTableProperties) getProperties();
		oraTableProp.setCompress(isCompress);
	}

	protected void setPCTUsed(int PCTUsed) {
		OracleTableProperties oraTableProp = (OracleTableProperties) getProperties();
		oraTableProp.setPCTUsed(PCTUsed);
	}

	protected void setInitTran(int initTrans) {
		OracleTableProperties oraTableProp = (OracleTableProperties) getProperties();
		oraTableProp.setInitTran(initTrans);
	}

	protected void setMaxTrans(int maxTrans) {
		OracleTableProperties oraTableProp = (OracleTableProperties) getProperties();
		oraTableProp.setMaxTrans(maxTrans);
	}

	/**
	 * Hides TableRule.getInstance so this class name yields the Oracle singleton.
	 */
	public static TableRule getInstance() {
		return getInstance_2();
	}
}
