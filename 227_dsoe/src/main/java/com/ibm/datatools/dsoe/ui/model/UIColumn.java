package com.ibm.datatools.dsoe.ui.model;

/**
 * UI model of a table column: its name, cardinality and length, the values the index
 * statistics estimate reads.
 */
public class UIColumn {

	private String name;

	private double cardinality = -1;

	private int length;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public double getCardinality() {
		return cardinality;
	}

	public void setCardinality(double cardinality) {
		this.cardinality = cardinality;
	}

	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}
}
