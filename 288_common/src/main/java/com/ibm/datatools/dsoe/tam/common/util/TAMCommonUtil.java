package com.ibm.datatools.dsoe.tam.common.util;

import com.ibm.datatools.dsoe.tam.common.TAMColumn;
import com.ibm.datatools.dsoe.tam.common.TAMIndex;
import com.ibm.datatools.dsoe.tam.common.TAMKey;
import com.ibm.datatools.dsoe.tam.common.TAMQueryBlock;
import com.ibm.datatools.dsoe.tam.common.TAMTable;
import com.ibm.datatools.dsoe.tam.common.TAMTableAccess;
import com.ibm.datatools.dsoe.tam.common.constants.TAMOrderType;
import com.ibm.datatools.dsoe.tam.common.impl.TAMIndexCommon;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.Properties;

public class TAMCommonUtil {
	
	public final static String TAMINFO_CONTENT_TAM = "TAM";
	
	public final static String TAMINFO_CONTENT_TAM_APPEND = "TAM_APPEND";
	
	public  static String TAMINFO_SIGN_HEAD = "{head";

	public  static String TAMINFO_SIGN_TABLES = "{tabs";

	public  static String TAMINFO_SIGN_COLUMNS = "{cols";

	public  static String TAMINFO_SIGN_COLUMNGROUPS = "{colgs";

	public  static String TAMINFO_SIGN_INDEXES = "{idxs";

	public  static String TAMINFO_SIGN_CONSTRAINTS = "{consts";

	public  static String TAMINFO_SIGN_COLGROUP_FREQ = "{colg_freqs";

	public  static String TAMINFO_SIGN_COLGROUP_HIST = "{colg_hists";

	public  static String TAMINFO_SIGN_STMTS = "{stmts";

	public  static String TAMINFO_SIGN_QBLOCKS = "{qbs";

	public  static String TAMINFO_SIGN_TABACCESSES = "{t_refs";

	public  static String TAMINFO_SIGN_LOCALPREDS = "{l_preds";

	public  static String TAMINFO_SIGN_JOINPREDS = "{j_preds";

	public  static String TAMINFO_SIGN_COMPPREDS = "{c_preds";

	public  static String TAMINFO_SIGN_OTHERPREDS = "{o_preds";
	
	/**
	 * this defines the sign used by WorkloadCaptureEnhancement statement summary file
	 * 
	 */
	public static String TAMINFO_SIGN_WCE_SORT_SUMMARY = "{wce_sort_sum";
	
	public static String TAMINFO_SIGN_WCE_OPERATION_SUMMARY = "{wce_op_sum";
	
	public  static String TAMINFO_SIGN_NULL = "NULL";

	public  static String TAMINFO_SIGN_SEPERATOR = "/";
	
    public static final String className = TAMCommonUtil.class.getName();

	
	/**
	 * when total content'length is bigger than 2M, write it to file and clear the StringBuffer
	 * @param bw
	 * @param content
	 * @throws IOException
	 */
	public   static void writeToFileIfNeeded(BufferedWriter bw,
			StringBuffer content) throws IOException {
		// 2097152 is 2 * 1024 * 1024 characters. Below that the text stays buffered, so the caller
		// must write out whatever is left after its last call.
		if(content.length() >= 2097152)
	    {
	        bw.write(content.toString());
	        // Clearing the buffer after the write keeps a later call from writing the same text
	        // twice.
	        content.delete(0, content.length());
	    }
	}

	
	/**
	 * Check if a index is a index which contains random part
	 * 
	 * @param tamIndex
	 * @return TRUE only if the given index contains at least one random part
	 */
	public static boolean isIndexContainRandomKeys(TAMIndexCommon tamIndex) {
		boolean ret = false;
		// A null key array is treated as having no random keys, so the result is false.
		TAMKey[] tamKeys = tamIndex.getTAMKeys();
		if (tamKeys != null) {
			for (TAMKey key : tamKeys) {
				if (key.getOrderType().equals(TAMOrderType.RANDOM)) {
					ret = true;
					break;
				}
			}
		}
		return ret;
	}
	
	/**
	 * Returns the first column whose name equals colName, using a case-sensitive match. Returns
	 * null if there is no match or the table is null.
	 */
	public static TAMColumn getTAMColumnFromTAMTable(TAMTable tamTable ,String colName){
		if(tamTable == null)
			return null;
		TAMColumn tamColumn = null;
		TAMColumn [] tamColumns = tamTable.getTAMColumns();
		for(int j =0 ; j < tamColumns.length; j++){
			if(tamColumns[j].getName().equals(colName))
			{
				tamColumn=tamColumns[j];
				break;
			}
		}
		return tamColumn;
	}
	
	/**
	 * Both schema and name must match exactly, and the first match is returned. Returns null if
	 * nothing matches or the table is null.
	 */
	public static TAMIndex getTAMIndexFromTAMTable(TAMTable tamTable ,String indexSchema, String indexName){
		if(tamTable == null)
			return null;
		TAMIndex tamIndex = null;
		TAMIndex [] tamIndexes = tamTable.getTAMIndexes();
		for(int j =0 ; j < tamIndexes.length; j++){
			if(tamIndexes[j].getSchema().equals(indexSchema) && tamIndexes[j].getName().equals(indexName) )
			{
				tamIndex = tamIndexes[j];
				break;
			}
		}
		return tamIndex;
	}
	

	/**
	 * each record's value is separed by "\",\"".
	 * meta data is field string array, get from the description in the first line of text file
	 * 
	 * @param metaData
	 * @param lineContent
	 * @param data
	 */	
	public static void splitToData(String [] metaData, String lineContent, Properties data){
		data.clear();
		// String.split reads this as a regex, but it has no special characters. Each field is
		// expected to be wrapped in double quotes. For example, "a","b" splits into ["a and b"],
		// and the outer quotes are then removed.
		String separator = "\",\"";
		String [] dataStrings = lineContent.split(separator);
		int length = metaData.length;

		// When the field count differs from the metadata count, nothing is stored, so the caller
		// gets an empty Properties.
		if(length == dataStrings.length)
		{
			//solve the problem: "" will be split to single ""
			if(length == 1){
				// A single field has no inner separator, so only the quotes around the whole line
				// are removed. For example, "x" gives x.
				dataStrings[0] = lineContent.substring(1,lineContent.length()-1);
			}
			else{
				// An empty first field splits into a lone quote. For example, "","b" gives ["" ,
				// b"], and the lone quote becomes an empty string.
				if(dataStrings[0].equals("\""))
					dataStrings[0] = "";
				else
					dataStrings[0] = dataStrings[0].substring(1,dataStrings[0].length());

				// The last field keeps its closing quote, and a lone quote here means the last
				// field was empty.
				int temp = length -1;
				if(dataStrings[temp].equals("\""))
					dataStrings[temp] = "";
				else
					dataStrings[temp] = dataStrings[temp].substring(0,dataStrings[temp].length()-1);
			}

			for(int i =0; i< length; i++)
			{
				data.put(metaData[i], dataStrings[i]);
			}
		}
		else
		{
        	if (TAMTracer.isTraceEnabled())
			{
        		StringBuffer paras = new StringBuffer();
				paras.append(TAMPrint.lineSeparator);
				for(int i=0;i<metaData.length;i++){
					paras.append(metaData[i]);
				}
				paras.append(TAMPrint.lineSeparator);
				paras.append(lineContent);
        		TAMTracer.traceOnly(className, "splitToData", "attention here:" + paras.toString());
			}
		}
    	// An empty result covers both a count mismatch and an empty metadata array.
    	if (TAMTracer.isTraceEnabled())
		{
    		if (data.size()==0){
        		TAMTracer.traceOnly(className, "splitToData", "TAMERROR: failt to parse data:"+lineContent +" with meta data : "+Arrays.toString(metaData));
    		}
    	}
	}
	
	/**
	 * Looks up the table access by correlation name if one is given, otherwise by table schema and name.
	 * 
	 * @param tamQueryBlock
	 * @param corrName
	 * @param tabSchema
	 * @param tbName
	 * @return the matching table access
	 */
	public static TAMTableAccess getTAMTableAccess(TAMQueryBlock tamQueryBlock, String corrName, String tabSchema,
			String tbName) {
		// A non-empty correlation name takes priority, and schema and name are ignored in that
		// case.
		TAMTableAccess ret = null; 		
		if (corrName != null && corrName.length() > 0)
		{
			ret = tamQueryBlock.getTAMTableAccess(corrName);
		}
		else
		{
			// Only the first access matching schema and name is used. An empty result array throws
			// ArrayIndexOutOfBoundsException.
			ret = tamQueryBlock.getTAMTableAccess(tabSchema,tbName)[0];
		}
		return ret;
	}
}
