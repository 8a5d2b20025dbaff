/*
 * Holds one RUNSTATS profile command's text and its tables as alternating creator and name
 * entries; dispose clears the text and passes the object to WSAElementFactory.drop.
 */
package com.ibm.datatools.dsoe.wsa.generate;

import com.ibm.datatools.dsoe.sa.zos.RunstatsProfileCommand;

import java.util.LinkedList;

public class RunstatsProfileCommandImpl implements RunstatsProfileCommand {

	private String text;
	private LinkedList<String> tables = new LinkedList<String>();

	public String getText() {
		return text;
	}

	void setText(String text) {
		this.text = text;
	}

	public LinkedList<String> getTables() {
		return this.tables;
	}

	void addTable(String creator, String name) {
		tables.add(creator);
		tables.add(name);
	}

	void dispose() {
		text = null;
		WSAElementFactory.drop(this);
	}

}
