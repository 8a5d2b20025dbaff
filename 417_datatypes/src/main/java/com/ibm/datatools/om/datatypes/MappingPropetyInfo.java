package com.ibm.datatools.om.datatypes;

import com.ibm.datatools.om.common.messages.MessageLogger;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * Reads mapping.properties and parses type specs such as "NAME[min..max]" or "NAME[p..p,s..s]".
 * parse keeps its result in fields, so each parse overwrites the previous ranges and flags.
 */
public class MappingPropetyInfo 
{
	private Properties mapProperties;
	private String srcDatabase;
	private String trgtDatabase;
	private HashMap<String, String> dataTypLst; 
	private HashMap<String, ArrayList<String>> allowedDataTypLst;
    private HashMap<String,ArrayList<String>> lenghtMinMax;
    private HashMap<String,ArrayList<String>> scaleMinMax;
    private HashMap<String,String> scaleNA;
    private HashMap<String,String> lengthNA;
    private String[] srcTypeList;
    private String[] trgtTypeList;
    private int lengthMin;
    private int lengthMax;
    private int precisionMin;
    private int precisionMax;
    private int scaleMin;
    private int scaleMax;
    private int precisionZero;
    private int scaleZero;
    private boolean hasLength;
    private boolean hasPrecScale;
    private boolean hasPrecZero;
    private boolean hasScaleZero;
    private boolean hasPrecValue;
    private String trgtDefaultLen;
    private Integer[] srcDtTypSizeInfo;
    /**
     * Marker value of TARGET.LENGTH meaning the target length is twice the source length.
     */
    private String doubleSize = "*2";

	public MappingPropetyInfo()
	{
		
	}
	
	public MappingPropetyInfo(String srcDatabase, String trgtDatabase) 
	{
		
		this.srcDatabase = srcDatabase;
		this.trgtDatabase = trgtDatabase;
		loadproperties();
	}
	
	/**
     * The data types default, allowed and min/max, scale min/max values are read from the mapping.properties file.
     *
     * 
     */
	public void loadproperties() {
		InputStream in = null;
		try {
			mapProperties = new Properties();
			// The file is looked up next to this class; if it is absent the stream is null and
			// load throws, which neither catch handles.
			in = this.getClass().getResourceAsStream("mapping.properties");
			mapProperties.load(in);
		}
		catch (FileNotFoundException e) {
			MessageLogger.writeToLog(4, 0, e.getMessage(), e, Activator.getDefault());		
		}
		catch (IOException e) {
			MessageLogger.writeToLog(4, 0, e.getMessage(), e, Activator.getDefault());
		}
		finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					MessageLogger.writeToLog(4, 0, e.getMessage(), e, Activator.getDefault());
				}
			}
		}
	}

	/**
	 * The data type Hash Map is built with below min max length, precision and scale value.
	 *
	 * 
	 */
	public void loadDatatypes() {

		dataTypLst = new HashMap<String, String>();
		allowedDataTypLst = new HashMap<String, ArrayList<String>>();
		lenghtMinMax = new HashMap<String, ArrayList<String>>();
		scaleMinMax = new HashMap<String, ArrayList<String>>();
		lengthNA = new HashMap<String, String>();
		scaleNA = new HashMap<String, String>();

		// Throws NumberFormatException if "<db>.Type.COUNT" is missing, e.g. for the SOURCE tag.
		int size = size(srcDatabase);

		if (size > 0) {

			srcTypeList = new String[size];
			trgtTypeList = new String[size];

			// For each source data type, the
			// function constructs the Default
			// Mapping and Allowed Mapping

			for (int i = 0; i < size; i++) {
				// Source types are listed under keys indexed from 0 to COUNT-1.
				srcTypeList[i] = getDataType(srcDatabase + "." +

				ConstantManager.Type + "." + i);
				defaultMapping(srcTypeList[i], i);
				allowedMapping(srcTypeList[i]);
			}
		}
	}

	/**
	 * The hash map for the default data types is read from the mapping.properties file.
	 *
	 * 
	 */
	public void defaultMapping(String src, int i) {
		String trgtVal = null;
		String value = null;
		ArrayList<String> lenMinMaxLst = new ArrayList<String>();
		ArrayList<String> sclMinMaxLst = new ArrayList<String>();

		// If no default mapping exists, trgtVal stays null and the following lookups use the
		// literal "null" in their keys.
		value = getDataType(srcDatabase + "." + trgtDatabase + "." +
				ConstantManager.DefaultMapping + "." + src);

		if (value != null) {
			trgtTypeList[i] = value;
			dataTypLst.put(src, trgtTypeList[i]);
			trgtVal = value;
		}

		String lMin = getDataType(srcDatabase + "." + trgtDatabase
				+ "." + trgtVal + "." + "LENGTH" + "." + "MIN");

		if (lMin != null) {
			lenMinMaxLst.add(lMin);
			String lMax = getDataType(srcDatabase + "." + trgtDatabase
					+ "." + trgtVal + "." + "LENGTH" + "." + "MAX");
			lenMinMaxLst.add(lMax);

			String lDefault = getDataType(srcDatabase + "." + trgtDatabase
					+ "." + trgtVal + "." + "LENGTH" + "." + "DEFAULT");
			lenMinMaxLst.add(lDefault);
			lenghtMinMax.put(trgtTypeList[i], lenMinMaxLst);
		}

		String sMin = getDataType(srcDatabase + "." + trgtDatabase + "."
				+ trgtVal + "." + "SCALE" + "." + "MIN");

		if (sMin != null) {
			sclMinMaxLst.add(sMin);
			String sMax = getDataType(srcDatabase + "." + trgtDatabase
					+ "." + trgtVal + "." + "SCALE" + "." + "MAX");
			sclMinMaxLst.add(sMax);

			String sDefault = getDataType(srcDatabase + "." + trgtDatabase
					+ "." + trgtVal + "." + "SCALE" + "." + "DEFAULT");
			sclMinMaxLst.add(sDefault);
			scaleMinMax.put(trgtTypeList[i], sclMinMaxLst);

		}

		String lNotApplicalbe = getDataType(srcDatabase + "."
				+ trgtDatabase + "." + trgtVal +"." + "LENGTH."+
				"NOT.APPLICABLE");

		if (lNotApplicalbe != null) {
			lengthNA.put(trgtTypeList[i], lNotApplicalbe);
		}

		String sNotApplicalbe = getDataType(srcDatabase + "."
				+ trgtDatabase + "." + trgtVal + "." + "SCALE." +
				"NOT.APPLICABLE");

		if (sNotApplicalbe != null) {
			scaleNA.put(trgtTypeList[i], sNotApplicalbe);
		}
		
		// Overwritten for every source type, so after loading only the last type's value remains.
		trgtDefaultLen = getDataType(srcDatabase + "." + trgtDatabase
				+ "." + parse(src) + "." + trgtVal + "." + "TARGET.LENGTH");
	}

	/**
	 * The hash map for the allowed data types is read from the mapping.properties file.
	 *
	 * 
	 */
	public void allowedMapping(String src) {
		String trgtVal = null;

		trgtVal = getDataType(srcDatabase + "." + trgtDatabase + "." +
				ConstantManager.AllowedMapping + "." + src);

		if (trgtVal != null) {
			ArrayList<String> trgtAry = new ArrayList<String>();
			// Allowed targets are separated by ";"; empty segments are dropped.
			StringTokenizer trgtTkn = new StringTokenizer(trgtVal, ";");

			while (trgtTkn.hasMoreTokens()) {
				trgtAry.add(trgtTkn.nextToken());
			}
			allowedDataTypLst.put(src, trgtAry);
		}
	}

	/**
	 * The function parses the string.
	 *
	 * @param str A string of source data type
	 * 
	 */
	
	public String parse(String str) {
		StringTokenizer st;
		hasLength = false;
		hasPrecScale = false;
		hasPrecZero = false;
		hasScaleZero = false;
		hasPrecValue = false;
		// Remove up to first parenthesis and last parenthesis
		st = new StringTokenizer(str, "()");

		// An empty or delimiter-only string throws NoSuchElementException.
		String type = st.nextToken();
		if (st.hasMoreTokens()) {
			st.nextToken();
		}

		// Strip List away
		st = new StringTokenizer(type, "[]");
		type = st.nextToken();

		// Check to see if list pressent
		if (st.hasMoreTokens()) {
			hasLength = true;
			// Get Parms
			String parms = st.nextToken();
			st = new StringTokenizer(parms, ",");
			// Get Max Length
			// Even if scale and precision
			// we use the length for parsing out
			String value = st.nextToken();
			if (st.hasMoreTokens()) {
				// We have Scale and Precision
				parsePrecScale(value, st);
			} else {
				// We only have length specification
				parseLength(value, st);
			}
		}
		return type;
	}

	/**
	 * The function parses the string for the precession and scale values. 
	 *
	 * @param value precision specification
	 * @param st tokenizer positioned before the scale specification
	 * 
	 */
	public void parsePrecScale(String value, StringTokenizer st) {

		StringTokenizer st1 = null;
		hasPrecScale = true;
		// -1 marks a scale with no range; with a fixed scale, any real scale fails the range test.
		scaleMin = -1;
		scaleMax = -1;

		// Precision may contain "P" of "P..P" or "0"

		st1 = new StringTokenizer(value, "..");
		String valPmin = st1.nextToken();

		if (st1.hasMoreTokens()) {
			hasPrecValue = true;
			precisionMin = Integer.parseInt(valPmin);
			String valPmax = st1.nextToken();
			precisionMax = Integer.parseInt(valPmax);

		} else {
			hasPrecZero = true;
			precisionZero = Integer.parseInt(valPmin);
		}

		// Scale 0 , S..s
		String scale = st.nextToken();
		st1 = new StringTokenizer(scale, "..");

		String valSmin = st1.nextToken();
		if (st1.hasMoreTokens()) {
			scaleMin = Integer.parseInt(valSmin);
			String valSmax = st1.nextToken();
			scaleMax = Integer.parseInt(valSmax);
		} else {
			hasScaleZero = true;
			scaleZero = Integer.parseInt(valSmin);
		}

	}

	/**
	 * The function parses the string for the length value.
	 *
	 * @param value length specification
	 * @param st tokenizer, replaced while parsing
	 * 
	 */
	public void parseLength(String value, StringTokenizer st) {
		st = new StringTokenizer(value, "..");
		if (st.hasMoreTokens()) {
			String val0 = st.nextToken();
			lengthMin = Integer.parseInt(val0);
			// A single value with no ".." throws NoSuchElementException here.
			String val3 = st.nextToken();
			lengthMax = Integer.parseInt(val3);
		}
	}

	/**
	 * The function gives the size of the data type list.
	 *
	 * @param val database name
	 * 
	 */
	public int size(String val) 
	{
		int value = 0;
		String sizeValue = getDataType(val + "." + ConstantManager.Type +
				"."+ ConstantManager.Count);
		// A missing key passes null, which throws NumberFormatException.
		value = Integer.parseInt(sizeValue);
		return value;
	}
	
	public String getTrgtDefLen(String srcTyp, String trgtTyp, String srcDB, String trgtDB)
	{
		String trgtDefLen = null;
		Integer Len = null;
		loadproperties();
	
		trgtDefLen = getDataType(srcDB + "." + trgtDB + "." + srcTyp +
		"." + trgtTyp + "." + "TARGET.LENGTH");

		// "*2" doubles the source length, e.g. 10 gives "20"; a null source length throws.
		if(trgtDefLen!=null && trgtDefLen.equals(doubleSize))
		{
			for(int i=0;i<srcDtTypSizeInfo.length;)
			{
				 Len = srcDtTypSizeInfo[i++];
				 Integer srcPrecision = srcDtTypSizeInfo[i++];
				 Integer srcScale = srcDtTypSizeInfo[i++];
			}
			
			 Len = Len*2;
			 trgtDefLen = Len.toString();
			 return trgtDefLen;
		}else{
			return trgtDefLen;
		}
	}
	


	/**
	 * The function to get the data type value.
	 *
	 * @param val property key
	 * 
	 */
	public String getDataType(String val) {
		String value = null;
		value = mapProperties.getProperty(val);
		return value;
	}

	public HashMap<String, String> getDataTypLst() {
		return dataTypLst;
	}

	public String[] getSrcTypeList() {
		return srcTypeList;
	}
	
	public String[] getTrgtTypeList() {
		return trgtTypeList;
	}

	public HashMap<String, ArrayList<String>> getAllowedDataTypLst() {
		return allowedDataTypLst;
	}

	public HashMap<String, ArrayList<String>> getLenMinMax() {
		return lenghtMinMax;
	}

	public HashMap<String, ArrayList<String>> getScaleMinMax() {
		return scaleMinMax;
	}

	public HashMap<String, String> getLengthNA() {
		return lengthNA;
	}

	public HashMap<String, String> getScaleNA() {
		return scaleNA;
	}


	public int getLengthMin() {
		return lengthMin;
	}

	public int getLengthMax() {
		return lengthMax;
	}

	public boolean isHasLength() {
		return hasLength;
	}

	public boolean isHasPrecScale() {
		return hasPrecScale;
	}

	public int getPrecisionMin() {
		return precisionMin;
	}

	public int getPrecisionMax() {
		return precisionMax;
	}

	public int getScaleMin() {
		return scaleMin;
	}

	public int getScaleMax() {
		return scaleMax;
	}

	public int getPrecisionZero() {
		return precisionZero;
	}

	public int getScaleZero() {
		return scaleZero;
	}

	public boolean isHasPrecZero() {
		return hasPrecZero;
	}

	public boolean isHasScaleZero() {
		return hasScaleZero;
	}

	public boolean isHasPrecValue() {
		return hasPrecValue;
	}

	public String getTrgtDefaultLen() {
		return trgtDefaultLen;
	}

	public Integer[] getSrcDtTypSizeInfo() {
		return srcDtTypSizeInfo;
	}

	public void setSrcDtTypSizeInfo(Integer[] srcDtTypSizeInfo) {
		this.srcDtTypSizeInfo = srcDtTypSizeInfo;
	}
}
