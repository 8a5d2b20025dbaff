/*
 * Maps a pair of Hadoop input and output format class names to an LUWHadoopFileFormatType.
 * Sequence, RC, ORC and Parquet are recognised only when both names equal one pair exactly and
 * case-sensitively. Any other combination, including a mismatched pair, yields TEXTFILE.
 */
package com.ibm.datatools.bigsql.util;

import com.ibm.db.models.db2.luw.LUWHadoopFileFormatType;

public class FileFormatHelper {
	
	private static final String DELIMITED_INPUTFORMAT = "org.apache.hadoop.mapred.TextInputFormat";
	private static final String DELIMITED_OUTPUTFORMAT = "org.apache.hadoop.hive.ql.io.HiveIgnoreKeyTextOutputFormat";
	/**
	 * Each input constant is tested only together with its output partner; a name that differs in
	 * package or spelling falls through to the text default.
	 */
	private static final String SEQUENCE_INPUTFORMAT = "org.apache.hadoop.mapred.SequenceFileInputFormat";
	private static final String SEQUENCE_OUTPUTFORMAT = "org.apache.hadoop.hive.ql.io.HiveSequenceFileOutputFormat";
	private static final String RCFILE_INPUTFORMAT = "org.apache.hadoop.hive.ql.io.RCFileInputFormat";
	private static final String RCFILE_OUTPUTFORMAT = "org.apache.hadoop.hive.ql.io.RCFileOutputFormat";
	private static final String ORCFILE_INPUTFORMAT = "org.apache.hadoop.hive.ql.io.OrcFileInputFormat";
	private static final String ORCFILE_OUTPUTFORMAT = "org.apache.hadoop.hive.ql.io.OrcFileOutputFormat";
	private static final String PARQUETFILE_INPUTFORMAT = "parquet.hive.DeprecatedParquetInputFormat";
	private static final String PARQUETFILE_OUTPUTFORMAT = "parquet.hive.DeprecatedParquetOutputFormat";
	  	
	/**
	 * inputFormat must not be null, because equals is called on it first; outputFormat is
	 * dereferenced only when inputFormat equals one of the four known input names.
	 */
	public static LUWHadoopFileFormatType getFileFormatType(String inputFormat, String outputFormat) {
		LUWHadoopFileFormatType fileFormatType = null;

		if ((inputFormat.equals(SEQUENCE_INPUTFORMAT)) && (outputFormat.equals(SEQUENCE_OUTPUTFORMAT)))
				fileFormatType = LUWHadoopFileFormatType.SEQUENCEFILE_LITERAL;
		else
		if ((inputFormat.equals(RCFILE_INPUTFORMAT)) && (outputFormat.equals(RCFILE_OUTPUTFORMAT)))
				fileFormatType = LUWHadoopFileFormatType.RCFILE_LITERAL;
		else
		if ((inputFormat.equals(ORCFILE_INPUTFORMAT)) && (outputFormat.equals(ORCFILE_OUTPUTFORMAT)))
				fileFormatType = LUWHadoopFileFormatType.ORC_LITERAL;
		else
		if ((inputFormat.equals(PARQUETFILE_INPUTFORMAT)) && (outputFormat.equals(PARQUETFILE_OUTPUTFORMAT)))
				fileFormatType = LUWHadoopFileFormatType.PARQUETFILE_LITERAL;
		else
				fileFormatType = LUWHadoopFileFormatType.TEXTFILE_LITERAL;
		
		// The result is never null, since the last else supplies TEXTFILE, for example for a
		// sequence input paired with an RC output.
		return fileFormatType;
	}


}
