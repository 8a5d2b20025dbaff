/*
 * Holds one index definition with its ordered key columns and a comma-separated list of database
 * versions. canBeCreated uses that list to decide whether the index applies to a given version and
 * mode.
 */
package com.ibm.datatools.dsoe.common.admin;

import java.util.ArrayList;

class IndexVO {

	private String name;

	private String nameForV8CM;
	private String type;
	private String order;
	private String cluster;
	String unique;
	private String qualifier;
	private String dbVersions = "";

	String getUnique() {
		return unique;
	}

	private ArrayList<IdxKeyVO> keys = new ArrayList<IdxKeyVO>();

	ArrayList<IdxKeyVO> getKeys() {
		return keys;
	}

	IndexVO(String name, String unique, String type, String order, String cluster, String qualifier, String dbVersions) {
		this.name = name;
		this.unique = unique;
		this.type = type;
		this.order = order;
		this.cluster = cluster;
		this.qualifier = qualifier;
		this.dbVersions = dbVersions;
	}

	String getName() {
		return this.name;
	}

	void setKey(int keyno, IdxKeyVO key) {
		// keyno is 1-based and the key is inserted at keyno-1, so it must run from 1 to size+1. A
		// larger number throws IndexOutOfBoundsException, and a reused number shifts later keys
		// right.
		keys.add(keyno - 1, key);
	}

	String getType() {
		return type;
	}

	String getOrder() {
		return order;
	}

	String getCluster() {
		return cluster;
	}

	String getQualifer() {
		return qualifier;
	}

	boolean canBeCreated(int dbVersion, int dbMode) {
		boolean canCreated = false;
		if (!canCreated && dbVersions.equals("")) {
			canCreated = true;
		}
		if (!canCreated) {
			String[] versions = dbVersions.split(",");
			String versionStr = "";
			// A mode below 5 appends C, otherwise N, so version 10 with mode 5 gives "10N" and
			// matches "9,10N". A plain "10" entry matches either mode.
			if (dbMode < 5) {
				versionStr = new StringBuilder(String.valueOf(dbVersion)).append("C").toString();
			} else {
				versionStr = new StringBuilder(String.valueOf(dbVersion)).append("N").toString();
			}

			for (int i = 0; i < versions.length; i++) {
				if (versions[i].equals(String.valueOf(dbVersion)) || versions[i].equals(versionStr)) {
					canCreated = true;
					break;
				}
			}
			// for upward compatibility
			if (!canCreated && dbVersion > 10) {
				// With no direct match, a version above 10 also accepts a "10" or "10N" entry, so
				// version 12 passes "10N" but not "10C".
				for (int i = 0; i < versions.length; i++) {
					if (versions[i].equals("10") || versions[i].equals("10N")) {
						canCreated = true;
						break;
					}
				}
			}
		}
		return canCreated;
	}

	void setNameForV8CM(String nameForV8CM) {
		this.nameForV8CM = nameForV8CM;
	}

	String getNameForV8CM() {
		return this.nameForV8CM;
	}

}
