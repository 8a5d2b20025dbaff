package com.ibm.db2zos.osc.sc.apg.ui.model.impl;

import com.ibm.db2zos.osc.sc.apg.ui.model.api.AccessPlanGraphDocumentIterator;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.AccessPlanGraphDocuments;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.AccessPlanGraphModel;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.DB2Platform;

/**
 * An access plan graph model: the header of an explain (versions, platform, time) and its documents.
 */
public class AccessPlanGraphModelImpl implements AccessPlanGraphModel {

	private String db2Version;
	private DB2Platform db2Platform;
	private String appVersion;
	private String timeStamp;
	private AccessPlanGraphDocuments documents;

	public String getDB2Version() {
		return db2Version;
	}

	public void setDB2Version(String db2Version) {
		this.db2Version = db2Version;
	}

	public DB2Platform getDB2Platform() {
		return db2Platform;
	}

	public void setDB2Platform(String platform) {
		this.db2Platform = new DB2Platform(platform);
	}

	public String getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public AccessPlanGraphDocuments getAccessPlanGraphDocuments() {
		return documents;
	}

	public void setAccessPlanGraphDocuments(AccessPlanGraphDocuments documents) {
		this.documents = documents;
	}

	/**
	 * Brings the model up to date after it was built or changed: each diagram's node list is
	 * gathered again from its node tree.
	 */
	public void rebuildModel() {
		if (documents == null) {
			return;
		}
		for (AccessPlanGraphDocumentIterator it = documents.iterator(); it.hasNext();) {
			((AccessPlanGraphDocumentImpl) it.next()).rebuildDiagrams();
		}
	}
}
