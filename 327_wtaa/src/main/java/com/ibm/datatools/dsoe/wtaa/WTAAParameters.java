package com.ibm.datatools.dsoe.wtaa;

import com.ibm.datatools.dsoe.wtaa.util.WTAAConst;

import java.util.Properties;

/**
 * The run settings of the table acceleration advisors (written from their callers): the SQLID of
 * the run, whether the tables are tried on a virtual accelerator (the run setting
 * WTAA_USE_VIRTUAL_ACCELERATOR is "YES") or by accelerator modeling, the virtual accelerator's
 * name and the CURRENT QUERY ACCELERATION value the statements are explained under.
 */
public class WTAAParameters implements Cloneable {

	private String sqlid = null;

	private boolean wtaaUseVirtualAccelerator = false;

	private String wtaaVirtualAccelName = null;

	private String currentQueryAcceleration = null;

	/**
	 * Takes the settings present in the configuration; the others keep their values (all of them
	 * when there is none). The callers ask for no integrity check (checkIntegrity false).
	 */
	public void load(Properties configuration, boolean checkIntegrity) {
		if (configuration == null)
			return;
		String value = configuration.getProperty(WTAAParameterKey.SQLID);
		if (value != null && value.trim().length() > 0)
			sqlid = value.trim();
		value = configuration.getProperty(WTAAConst.WTAA_USE_VIRTUAL_ACCELERATOR);
		if (value != null)
			wtaaUseVirtualAccelerator = "YES".equalsIgnoreCase(value.trim());
		value = configuration.getProperty(WTAAConst.WTAA_VIRTUAL_ACCEL_NAME);
		if (value != null && value.trim().length() > 0)
			wtaaVirtualAccelName = value.trim();
		value = configuration.getProperty(WTAAConst.WTAA_CURRENT_QUERY_ACCELERATION);
		if (value != null && value.trim().length() > 0)
			currentQueryAcceleration = value.trim();
	}

	public String getSqlid() {
		return sqlid;
	}

	public boolean getWtaaUseVirtualAccelerator() {
		return wtaaUseVirtualAccelerator;
	}

	public String getWtaaVirtualAccelName() {
		return wtaaVirtualAccelName;
	}

	public String getCurrentQueryAcceleration() {
		return currentQueryAcceleration;
	}

	@Override
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
