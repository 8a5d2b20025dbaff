/*
 * Holds one datafile clause of a tablespace: the file name literal, a size with its unit letter, a
 * reuse flag and an autoextend setting. The class constants give default values for these parts.
 * populateToModel turns the clause into a container on a model tablespace, and toString renders
 * the same data as text. The constructor leaves autoextend null, so setAutoextend must be called
 * before populateToModel or toString, both of which use it without a check.
 */
package com.ibm.datatools.modeler.re.language.parser.ddl.oracle;

import com.ibm.datatools.modeler.common.transitory.graph.models.data.IContainer;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ITableSpace;

class Filespec {
	public static final String FILENAME = "SYS_DATAFILE"; //$NON-NLS-1$

	public static final int FILESIZE = 500;

	public static final char FILESIZEUNIT = 'K';

	public static final boolean FILEREUSABLE = false;

	private int size;

	private char unit;

	private boolean reuse;

	private LiteralText filename;

	private AutoExtend autoExtend;

	Filespec(LiteralText filename, int size, char unit, boolean reusable) {
		this.unit = unit;
		this.size = size;
		this.reuse = reusable;
		this.filename = filename;
		autoExtend = null;
	}

	void setFilename(LiteralText filename) {
		this.filename = filename;
	}

	void setAutoextend(AutoExtend autoextend) {
		autoExtend = autoextend;
	}

	LiteralText getFilename() {
		return filename;
	}

	int getSize() {
		return size;
	}

	char getUnit() {
		return unit;
	}

	boolean getReuse() {
		return reuse;
	}

	AutoExtend getAutoextend() {
		return autoExtend;
	}

	/**
	 * Delegates to the stored literal's compareLiteralText, so the filename must be non-null.
	 */
	boolean compareDataFileName(LiteralText otherName) {

		return getFilename().compareLiteralText(otherName);

	}

	void populateToModel(ITableSpace tbSpace) {
		IContainer container = tbSpace.addContainer();
		// The device name is the raw token image after filterConsecutiveSingleQuotes.
		container.setDevice(ParserInfo.filterConsecutiveSingleQuotes(getFilename()
				.getLiteralText().image));
		// Sizes not given in kilobytes are scaled by 1024
		if (getUnit() == 'k' || getUnit() == 'K') {
			container.setInitSize(getSize());
		} else {
			container.setInitSize(getSize() * 1024);
		}
		// Throws if setAutoextend was never called.
		getAutoextend().populateToModel(container);
	}

	public String toString() {

		String tempString = ""; //$NON-NLS-1$
		tempString += "Device: "
				+ ParserInfo.filterConsecutiveSingleQuotes(getFilename()
						.getLiteralText().image); //$NON-NLS-1$
		tempString += " (Initial Size: "; //$NON-NLS-1$

		// Every unit other than k/K is multiplied by 1024, the same rule populateToModel applies.
		// For example, size 10 with unit 'M' prints "10240K".
		if (getUnit() == 'k' || getUnit() == 'K')
			tempString += String.valueOf(getSize());
		else
			tempString += String.valueOf(getSize() * 1024);
		tempString += 'K';

		// The reuse note is printed only when the flag is true; there is no text for false.
		if (getReuse()) {
			tempString += ", reusable"; //$NON-NLS-1$
		}

		tempString += (", " + getAutoextend().toString()); //$NON-NLS-1$
		tempString += ")"; //$NON-NLS-1$
		return tempString;
	}

}
