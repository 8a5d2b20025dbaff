/*
 * Adds four SQL-collection flags to the common configuration preview. The flags start false and
 * are set through the protected setters by ZOSConfigurationPreviewBuilder in the same package.
 * They are read through the interface getters, and toString appends them after the base text.
 */
package com.ibm.datatools.perf.repository.api.config.impl.plugins.zos;

import com.ibm.datatools.perf.repository.api.config.impl.BaseConfigurationPreview;
import com.ibm.datatools.perf.repository.api.config.plugins.zos.IZOSConfigurationPreview;
import com.ibm.db2pm.common.pdb.PDBConstants;

/** 
 * The "configuration preview" class for ORACLE_PLUGIN feature. 
 * 
 */
public class ZOSConfigurationPreview extends BaseConfigurationPreview implements IZOSConfigurationPreview {
	/**
	 * All four stay false unless the builder sets them; for an inactive configuration the builder
	 * returns the preview untouched, so they remain false.
	 */
	private boolean isDynamicSQLTextCollected = false;
	private boolean isStaticSQLTextCollected = false;
	private boolean isDynamicSQLMetricCollected = false;
	private boolean isStaticSQLMetricCollected = false;

	//***************** getter/setter interface

	/* (non-Javadoc)
	 * @see com.ibm.datatools.perf.repository.api.config.plugins.zos.IZOSConfigurationPreview#isDynamicSQLTextCollected()
	 */
	@Override
	public boolean isDynamicSQLTextCollected() {
		return isDynamicSQLTextCollected;
	}
	
	/**
	 * Protected, so only this package and subclasses can change the flags; interface users see
	 * read-only values.
	 */
	protected void setDynamicSQLTextCollected(boolean isDynamicSQLTextCollected) {
		this.isDynamicSQLTextCollected = isDynamicSQLTextCollected;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.perf.repository.api.config.plugins.zos.IZOSConfigurationPreview#isStaticSQLTextCollected()
	 */
	@Override
	public boolean isStaticSQLTextCollected() {
		return isStaticSQLTextCollected;
	}
	
	protected void setStaticSQLTextCollected(boolean isStaticSQLTextCollected) {
		this.isStaticSQLTextCollected = isStaticSQLTextCollected;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.perf.repository.api.config.plugins.zos.IZOSConfigurationPreview#isDynamicSQLMetricCollected()
	 */
	@Override
	public boolean isDynamicSQLMetricCollected() {
		return isDynamicSQLMetricCollected;
	}
	
	protected void setDynamicSQLMetricCollected(boolean isDynamicSQLMetricCollected) {
		this.isDynamicSQLMetricCollected = isDynamicSQLMetricCollected;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.perf.repository.api.config.plugins.zos.IZOSConfigurationPreview#isStaticSQLMetricCollected()
	 */
	@Override
	public boolean isStaticSQLMetricCollected() {
		return isStaticSQLMetricCollected;
	}
	
	/**
	 * Set by the builder only when Extended Insight is active, statement data collection is on and
	 * the database version is 10 or later; for example version "9.1.0000" leaves it false.
	 */
	protected void setStaticSQLMetricCollected(boolean isStaticSQLMetricCollected) {
		this.isStaticSQLMetricCollected = isStaticSQLMetricCollected;
	}
	
	
	//*********** overrides
	
	@Override
	public String toString() {
		// The output has the base class text first, then one "name=value" line per flag, each
		// ended by PDBConstants.NEWLINE.
		StringBuffer result = new StringBuffer();
		
		result.append(super.toString());
		
		result.append("isDynamicSQLTextCollected=" + isDynamicSQLTextCollected + PDBConstants.NEWLINE);
		result.append("isStaticSQLTextCollected=" + isStaticSQLTextCollected + PDBConstants.NEWLINE);
		result.append("isDynamicSQLMetricCollected=" + isDynamicSQLMetricCollected + PDBConstants.NEWLINE);
		result.append("isStaticSQLMetricCollected=" + isStaticSQLMetricCollected + PDBConstants.NEWLINE);
		
		return result.toString();
	}
}
