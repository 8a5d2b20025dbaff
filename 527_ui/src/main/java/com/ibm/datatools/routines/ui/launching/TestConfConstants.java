/*
 * Shared string constants for test configurations: names for baseline and output result and
 * parameter files, their suffixes and counts, a test status key, a text extension, the two
 * comparison types, a delimiter setting and the text encoding.
 */
package com.ibm.datatools.routines.ui.launching;

public class TestConfConstants {
	
	public static final String BASE_RESULTS_FILE = "BaseResultFiles";
	public static final String BASE_PARAMS_FILE = "BaseParamsFile";
	public static final String OUTPUT_RESULT_FILES = "OutputResultFiles";
	public static final String OUTPUT_PARAMA_FILE = "OutputParamsFile";
	public static final String TEST_STATUS = "testStatus";
	public static final String TEXT_TYPE = ".txt";
	public static final String BaselineResultFilename_postfix = "BaseResult";
	public static final String BaselineParamsFilename_postfix = "BaseParams";
	public static final String OutputResultFilename_Postfix = "OutputResult";
	public static final String OutputParamsFilename_Postfix = "OutputParams";
	public static final String BASE_RESULT_FILES_COUNT = "BaseResultFilesCount";
	public static final String OUTPUT_RESULT_FILES_COUNT = "OutputResultFilesCount";
	/**
	 * Values for CompareResultObject.setCompareType.
	 */
	public static final String COMPARE_RESULT_SET = "ResultSet";
	public static final String COMPARE_OUTPUT_PARAM = "OutputParam";
	public static final String DELIMETER_TYPE = "Column Aligned";
	/**
	 * Charset name that TestConfCompareFiles uses to read result files.
	 */
	public static final String ENCODING_TYPE = "UTF-8";

}
