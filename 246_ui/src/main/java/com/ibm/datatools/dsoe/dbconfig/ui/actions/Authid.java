package com.ibm.datatools.dsoe.dbconfig.ui.actions;

import java.util.HashMap;

/**
 * An authorization ID of a subsystem configured for tuning: the ID, whether it holds the
 * privileges the tuning needs (YES, NO, PARTIAL, UNKNOWN) and, by privilege or package name, what
 * it was granted (Boolean or the catalog's "Y"/"N").
 */
public class Authid {

	public String id;

	public StatusType status = StatusType.UNKNOWN;

	public HashMap<String, Object> map = new HashMap<String, Object>();

	public String toString() {
		return id;
	}
}
