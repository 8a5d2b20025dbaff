/*
 * Parses command-line words into input file names and an output file name, with hooks that
 * subclasses override to add options. A word starting with "-" selects the current option code,
 * and each following word is passed to processOption with that code until the next dash word. File
 * streams are opened lazily from the parsed names.
 */
package com.ibm.datatools.mdsi.modeltransform;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TransformerOptions {
	protected List inputFileNames = null;

	protected String outputFileName;

	protected List inputStreams = null;

	protected OutputStream outputStream = null;

	/**
	 * Subclasses number their own codes after LAST_OPTION.
	 */
	static final int UNKNOWN_OPTION = 0, 
		INPUT_OPTION = 1, 
		OUTPUT_OPTION = 2,
		LAST_OPTION = OUTPUT_OPTION;

	public TransformerOptions() {
		super();
	}

	/**
	 * Prefix matching: "-input" and "-in" both select INPUT_OPTION; anything else is unknown and
	 * its values are dropped.
	 */
	protected int getOptionCode(String optionName) {
		int rc = UNKNOWN_OPTION;
		if (optionName.startsWith("-in")) {
			rc = INPUT_OPTION;
		} else if (optionName.startsWith("-out")) {
			rc = OUTPUT_OPTION;
		}
		return rc;
	}

	protected void processOption(String optionValue, int optionCode) {
		switch (optionCode) {
		case UNKNOWN_OPTION:
			break;
		case INPUT_OPTION:
			getInputFileNames().add(optionValue);
			break;
		case OUTPUT_OPTION:
			setOutputFileName(optionValue);
			break;
		}
	}

	/**
	 * For "-in a.xml b.xml -out c.xml" the inputs are a.xml and b.xml and the output is c.xml;
	 * words before the first dash word are processed as unknown, and with repeated -out the last
	 * value wins.
	 */
	public TransformerOptions(String[] arguments) {
		super();
		int optionCode = UNKNOWN_OPTION;
		for (int i = 0; i < arguments.length; i++) {
			String optionWord = arguments[i];
			if (optionWord.startsWith("-")) {
				optionCode = getOptionCode(optionWord);
			} else {
				processOption(optionWord, optionCode);
			}
		}
	}

	public String toString() {
		return "Input files: " + inputFileNames
				+ ", output files: " + outputFileName;
	}

	
	public List getInputFileNames() {
		if (inputFileNames == null) {
			inputFileNames = new ArrayList();
		}
		return inputFileNames;
	}

	/**
	 * Opened once and cached; a missing file is printed and skipped, so the list can be shorter
	 * than the names and positions may not match. Closing the streams is left to the caller.
	 */
	public List getInputStreams() {
		if (inputStreams == null) {
			inputStreams = new ArrayList();
			Iterator iterator = getInputFileNames().iterator();
			while (iterator.hasNext()) {
				String fileName = (String) iterator.next();
				try {
					InputStream inputStream = new FileInputStream(
							fileName);
					inputStreams.add(inputStream);
				} catch (FileNotFoundException e) {
					System.out.println(e);
				}
			}
		}
		return inputStreams;
	}

	/**
	 * Creates or truncates the output file on first success; on failure it prints the error and
	 * returns null, and the next call tries again.
	 */
	public OutputStream getOutputStream() {
		if (outputStream == null) {
			try {
				outputStream = new FileOutputStream(outputFileName);
			} catch (FileNotFoundException e) {
				System.out.println(e);
			}
		}
		return outputStream;
	}

	public String getOutputFileName() {
		return outputFileName;
	}

	public void setOutputFileName(String outputFileName) {
		this.outputFileName = outputFileName;
	}

}
