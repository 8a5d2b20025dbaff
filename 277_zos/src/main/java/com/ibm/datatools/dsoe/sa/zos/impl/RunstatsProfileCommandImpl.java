/*
 * Holds the text of one statistics-profile command and the tables it touches, kept as one flat
 * list of alternating creator and name strings.
 */
package com.ibm.datatools.dsoe.sa.zos.impl;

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

	/** creator and name of each table, one after the other */
	public LinkedList<String> getTables() {
		// The list itself is returned, so table i sits at indexes 2i and 2i+1.
		return this.tables;
	}

	void addTable(String creator, String name) {
		tables.add(creator);
		tables.add(name);
	}
}
