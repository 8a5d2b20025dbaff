/*
 * Holds a container's auto-extend settings, a next size and a max size each with a unit letter,
 * and writes them to an IContainer in kilobytes. Values with unit 'k' or 'K' pass through, and any
 * other unit is multiplied by 1024. When auto-extend is off, both sizes are written as 0.
 */
package com.ibm.datatools.modeler.re.language.parser.ddl.oracle;

import com.ibm.datatools.modeler.common.transitory.graph.models.data.IContainer;

class AutoExtend {
	AutoExtend(int nextSize, char nextSizeUnit, int maxSize,
			char maxSizeUnit) {
		this.nextSize = nextSize;
		this.nextSizeUnit = nextSizeUnit;
		this.maxSize = maxSize;
		this.maxSizeUnit = maxSizeUnit;
	}

	void setAutoExtendOn(boolean isOn) {
		on = isOn;
	}

	void setNextSize(int nextSize) {
		this.nextSize = nextSize;
	}

	void setNextSizeUnit(char nextSizeUnit) {
		this.nextSizeUnit = nextSizeUnit;
	}

	void setMaxSize(int maxSize) {
		this.maxSize = maxSize;
	}

	void setMaxSizeUnit(char maxSizeUnit) {
		this.maxSizeUnit = maxSizeUnit;
	}

	boolean isAutoExtendOn() {
		return on;
	}

	int getNextSize() {
		return nextSize;
	}

	char getNextSizeUnit() {
		return nextSizeUnit;
	}

	int getMaxSize() {
		return maxSize;
	}

	char getMaxSizeUnit() {
		return maxSizeUnit;
	}

	/**
	 * Example: next size 2 with unit 'M' gives setExtentSize(2048), and max size 100 with unit 'K'
	 * gives setMaxSize(100).
	 */
	void populateToModel(IContainer iContainer) {
		if (isAutoExtendOn()) {
			if (getNextSizeUnit() == 'k' || getNextSizeUnit() == 'K')
				iContainer.setExtentSize(getNextSize());
			else
				iContainer.setExtentSize(getNextSize() * 1024);

			if (getMaxSizeUnit() == 'k' || getMaxSizeUnit() == 'K')
				iContainer.setMaxSize(getMaxSize());
			else
				iContainer.setMaxSize(getMaxSize() * 1024);
		} else {
			iContainer.setExtentSize(0);
			iContainer.setMaxSize(0);
		}
	}

	/**
	 * Uses the same conversion as populateToModel, so the printed figures match what it writes,
	 * always with a K suffix. When off, it prints 0K for both sizes whatever is stored.
	 */
	public String toString() {
		String string = "Auto Extend ";
		if (isAutoExtendOn()) {
			string += "On: ";
			string += "next size ";
			if (getNextSizeUnit() == 'k' || getNextSizeUnit() == 'K')
				string += String.valueOf(getNextSize());
			else
				string += String.valueOf(getNextSize() * 1024);
			string += "K";
			string += ", max size ";
			if (getMaxSizeUnit() == 'k' || getMaxSizeUnit() == 'K')
				string += String.valueOf(getMaxSize());
			else
				string += String.valueOf(getMaxSize() * 1024);
			string += "K";
		} else {
			string += "Off: ";
			string += "next size 0K";
			string += ", max size 0K";
		}

		return string;
	}

	/**
	 * Starts enabled, so a new instance is treated as on until setAutoExtendOn(false) is called.
	 */
	private boolean on = true;
	private int nextSize;
	private char nextSizeUnit;
	private int maxSize;
	private char maxSizeUnit;
	public static final int NEXTSIZE = 2;
	public static final char NEXTSIZEUNIT = 'K';
	/**
	 * MAXSIZE equals UNLIMITEDMAXSIZE. With unit 'K', populateToModel passes this -1 through
	 * unchanged.
	 */
	public static final int MAXSIZE = -1;
	public static final char MAXSIZEUNIT = 'K';
	public static final int UNLIMITEDMAXSIZE = -1;
}
