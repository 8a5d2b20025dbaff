/*
 * Holds the RUNSTATS command strings for one table in two families, consolidated and
 * non-consolidated, each with run, run-and-save and save variants. Nothing here builds or checks
 * these strings; every field is null until its setter is called. The test reads the
 * non-consolidated run command and expects it to start with "RUNSTATS ON TABLE" and the quoted
 * table name.
 */
package com.ibm.datatools.dsoe.wsa.luw.impl;

import com.ibm.datatools.dsoe.wsa.luw.WSARecommendation;

/**
 * The RUNSTATS commands recommended for one table. RecommendationGenerator fills the
 * non-consolidated commands and the update-profile-only command; the consolidated commands come
 * from the profile on the server after that update, or are copies of the non-consolidated ones when
 * the server holds no profile.
 */
public class WSARecommendationImpl implements WSARecommendation {

	private String storedProfileInServer;

	private String consolidatedRunRecommendation;

	private String consolidatedRunSaveRecommendation;

	private String consolidatedSaveRecommendation;

	private String nonConsolidatedRunRecommendation;

	private String nonConsolidatedRunSaveRecommendation;

	private String nonConsolidatedSaveRecommendation;

	private String updateProfileOnly;

	/**
	 * Copies the three references as they stand at call time. Calling it before the
	 * non-consolidated setters copies nulls. Setting a non-consolidated field afterwards does not
	 * change the consolidated copy, so call it only after all three non-consolidated commands are
	 * in place.
	 */
	public void makeConsolidatedSameAsNonConsolidated() {
		consolidatedRunRecommendation = nonConsolidatedRunRecommendation;
		consolidatedRunSaveRecommendation = nonConsolidatedRunSaveRecommendation;
		consolidatedSaveRecommendation = nonConsolidatedSaveRecommendation;
	}

	public String getStoredProfileInServer() {
		return storedProfileInServer;
	}

	public void setStoredProfileInServer(String storedProfileInServer) {
		this.storedProfileInServer = storedProfileInServer;
	}

	public String getConsolidatedRunRecommendation() {
		return consolidatedRunRecommendation;
	}

	public void setConsolidatedRunRecommendation(String consolidatedRunRecommendation) {
		this.consolidatedRunRecommendation = consolidatedRunRecommendation;
	}

	public String getConsolidatedRunSaveRecommendation() {
		return consolidatedRunSaveRecommendation;
	}

	public void setConsolidatedRunSaveRecommendation(String consolidatedRunSaveRecommendation) {
		this.consolidatedRunSaveRecommendation = consolidatedRunSaveRecommendation;
	}

	public String getConsolidatedSaveRecommendation() {
		return consolidatedSaveRecommendation;
	}

	public void setConsolidatedSaveRecommendation(String consolidatedSaveRecommendation) {
		this.consolidatedSaveRecommendation = consolidatedSaveRecommendation;
	}

	public String getNonConsolidatedRunRecommendation() {
		return nonConsolidatedRunRecommendation;
	}

	public void setNonConsolidatedRunRecommendation(String nonConsolidatedRunRecommendation) {
		this.nonConsolidatedRunRecommendation = nonConsolidatedRunRecommendation;
	}

	public String getNonConsolidatedRunSaveRecommendation() {
		return nonConsolidatedRunSaveRecommendation;
	}

	public void setNonConsolidatedRunSaveRecommendation(String nonConsolidatedRunSaveRecommendation) {
		this.nonConsolidatedRunSaveRecommendation = nonConsolidatedRunSaveRecommendation;
	}

	public String getNonConsolidatedSaveRecommendation() {
		return nonConsolidatedSaveRecommendation;
	}

	public void setNonConsolidatedSaveRecommendation(String nonConsolidatedSaveRecommendation) {
		this.nonConsolidatedSaveRecommendation = nonConsolidatedSaveRecommendation;
	}

	public String getUpdateProfileOnly() {
		return updateProfileOnly;
	}

	public void setUpdateProfileOnly(String updateProfileOnly) {
		this.updateProfileOnly = updateProfileOnly;
	}
}
