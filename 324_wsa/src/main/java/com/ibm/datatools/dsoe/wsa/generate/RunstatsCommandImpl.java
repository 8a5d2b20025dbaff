/*
 * Holds one RUNSTATS statement together with the tables and tablespace it covers. getText runs the
 * stored text through SARoutines.formatRunstats, while getUnformattedText returns it raw.
 */
package com.ibm.datatools.dsoe.wsa.generate;

import com.ibm.datatools.dsoe.sa.zos.RunstatsCommand;
import com.ibm.datatools.dsoe.sa.zos.util.SARoutines;

import java.util.ArrayList;
import java.util.LinkedList;

public class RunstatsCommandImpl implements RunstatsCommand {

	private String text;
	/**
	 * A flat list of alternating creator and name strings; addTable("A","T1") then
	 * addTable("B","T2") gives [A, T1, B, T2].
	 */
	private LinkedList<String> tables = new LinkedList<String>();
	private String tablespaceFullName;
	private ArrayList<String> displayStmt = new ArrayList<String>();

	public String getText() {
		return SARoutines.formatRunstats(text);
	}

	@Override
	public String getUnformattedText() {
		return text;
	}

	void setText(String text) {
		this.text = text;
	}

	/**
	 * Clears the text and the display list and passes this object to WSAElementFactory.drop.
	 */
	void dispose() {
		text = null;
		WSAElementFactory.drop(this);
		displayStmt.clear();
	}

	@Override
	public LinkedList<String> getTables() {
		return this.tables;
	}

	public void addTable(String creator, String name) {
		tables.add(creator);
		tables.add(name);
	}

	public String getTSFullName() {
		return this.tablespaceFullName;
	}

	public void attachTSFullName(String fullName) {
		this.tablespaceFullName = fullName;
	}
}
