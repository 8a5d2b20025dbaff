/*
 * Carries one package statement's catalog data: identity (collection, package name, version, query
 * number, section, sequence number), bind time, cost estimates, bind options, owner, and statement
 * text in plain and hex form with its encoding and length. It is filled either through the full
 * constructor or field by field through setters, and hex text can be assembled in pieces with
 * appendHexText. getIdentifier builds a collection#name#queryNo#expansionReason key in the same
 * format as StatementPlanTableRecords, so a statement and its plan rows with equal fields produce
 * equal keys. Getters return fields as stored, nulls included.
 */
package com.ibm.datatools.dsoe.wapc.zos.dto;

import java.sql.Timestamp;

public class PackageStatement {
	private int queryNo;
	private String collectionID;
	private String name;
	private String version;
	private Timestamp bindTime;
	private int procsu;
	private int procms;
	/**
	 * Kept beside hasTotalCost as a separate flag pair; nothing here ties the two together, so
	 * both must be set.
	 */
	private double totalCost;
	private boolean hasTotalCost;
	private String qualifier;
	private String dynamicRules;
	private String isolation;
	private String groupMember;
	private String reoptVar;
	private String degree;
	private String owner;
	/**
	 * Defaults to an empty string so getIdentifier ends with "#" rather than "#null" when no
	 * reason is set.
	 */
	private String expansionReason ="";
	private int sectnoi;
	private int seqno;
	private String text;
	private String hexText;
	private char encoding;
	private int length;

	/**
	 * Sets every field except expansionReason and sectnoi, which keep "" and 0. In the argument
	 * order, seqno, text, hexText, encoding and length come before owner, which is last.
	 */
	public PackageStatement(int queryNo, String collectionID, String name,
			String version, Timestamp bindTime, int procsu, int procms, double totalCost,
			boolean hasTotalCost, String qualifier, String dynamicRules,
			String isolation, String groupMember, String reoptVar, String degree, int seqno,
			String text, String hexText, char encoding, int length, String owner) {
		this.queryNo = queryNo;
		this.collectionID = collectionID;
		this.name = name;
		this.version = version;
		this.bindTime = bindTime;
		this.procsu = procsu;
		this.procms = procms;
		this.totalCost = totalCost;
		this.hasTotalCost = hasTotalCost;
		this.qualifier = qualifier;
		this.dynamicRules = dynamicRules;
		this.isolation = isolation;
		this.groupMember = groupMember;
		this.reoptVar = reoptVar;
		this.degree = degree;
		this.seqno = seqno;
		this.text = text;
		this.hexText = hexText;
		this.encoding = encoding;
		this.length = length;
		this.owner = owner;
	}
	
	/**
	 * Leaves every field at its default: null references, zeros, false, the zero char, and
	 * expansionReason as "".
	 */
	public PackageStatement() {
	}
	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public int getQueryNo() {
		return queryNo;
	}

	public String getCollectionID() {
		return collectionID;
	}

	public String getName() {
		return name;
	}

	public String getVersion() {
		return version;
	}

	public Timestamp getBindTime() {
		return bindTime;
	}

	public int getProcsu() {
		return procsu;
	}

	public int getProcms() {
		return procms;
	}

	public double getTotalCost() {
		return totalCost;
	}

	public boolean isHasTotalCost() {
		return hasTotalCost;
	}

	public void setQueryNo(int queryNo) {
		this.queryNo = queryNo;
	}

	public void setCollectionID(String collectionID) {
		this.collectionID = collectionID;
	}
	
	
	public void setName(String name) {
		this.name = name;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setBindTime(Timestamp bindTime) {
		this.bindTime = bindTime;
	}

	public void setProcsu(int procsu) {
		this.procsu = procsu;
	}

	public void setProcms(int procms) {
		this.procms = procms;
	}

	public void setTotalCost(double totalCost) {
		this.totalCost = totalCost;
	}

	public void setHasTotalCost(boolean hasTotalCost) {
		this.hasTotalCost = hasTotalCost;
	}

	public int getSeqno() {
		return seqno;
	}

	public String getText() {
		return text;
	}

	public void setSeqno(int seqno) {
		this.seqno = seqno;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getHexText() {
		return hexText;
	}

	public char getEncoding() {
		return encoding;
	}

	public int getLength() {
		return length;
	}

	/**
	 * Joins collection ID, package name, query number and expansion reason with "#". A null
	 * collectionID or name is written as "null", and trim only touches the ends. With COLL1, PKGA,
	 * 12 and reason "" the key is "COLL1#PKGA#12#".
	 */
	public String getIdentifier()
	{
		return new StringBuilder(String.valueOf(this.collectionID)).append("#").append(this.name).append("#").append(this.queryNo).append("#").append(this.expansionReason).toString().trim();
	}

	/**
	 * Concatenates hex text pieces in the order the calls are made. If hexText is still null, the
	 * first piece becomes the hex text.
	 */
	public void appendHexText(String hexText) {
		this.hexText = (this.hexText == null ? hexText : this.hexText + hexText);
	}

	public void setLength(int length) {
		this.length = length;
	}

	/**
	 * Replaces any text built up by appendHexText; setting null makes the next append start
	 * afresh.
	 */
	public void setHexText(String hexText) {
		this.hexText = hexText;
	}

	public void setEncoding(char encoding) {
		this.encoding = encoding;
	}

	public String getQualifier() {
		return qualifier;
	}

	public String getDynamicRules() {
		return dynamicRules;
	}

	public String getIsolation() {
		return isolation;
	}

	public String getGroupMember() {
		return groupMember;
	}

	public String getReoptVar() {
		return reoptVar;
	}

	public String getDegree() {
		return degree;
	}

	public void setQualifier(String qualifier) {
		this.qualifier = qualifier;
	}

	public void setDynamicRules(String dynamicRules) {
		this.dynamicRules = dynamicRules;
	}



	public void setIsolation(String isolation) {
		this.isolation = isolation;
	}
	public void setGroupMember(String groupMember) {
		this.groupMember = groupMember;
	}



	public void setReoptVar(String reoptVar) {
		this.reoptVar = reoptVar;
	}



	public void setDegree(String degree) {
		this.degree = degree;
	}

	public String getExpansionReason() {
		return expansionReason;
	}

	public void setExpansionReason(String expansionReason) {
		this.expansionReason = expansionReason;
	}

	public int getSectnoi() {
		return sectnoi;
	}

	public void setSectnoi(int sectnoi) {
		this.sectnoi = sectnoi;
	}
}
