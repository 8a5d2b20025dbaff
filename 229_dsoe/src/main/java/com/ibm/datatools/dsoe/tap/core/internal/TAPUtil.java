/*
 * Static helpers that read text out of DOM elements, test and convert numeric strings, classify
 * DB2 product names and format doubles for display. A product name beginning "DB2/" counts as LUW
 * and any other name beginning "DB2" as z/OS; getPlatformType turns that into one of the PLATFROM_
 * constants. The formatting methods pick among plain integer text, locale-grouped NumberFormat
 * output, BigDecimal HALF_UP rounding and scientific DecimalFormat patterns according to the
 * value's size. Apart from the static fields no state is shared, and the methods can be called in
 * any order.
 */
package com.ibm.datatools.dsoe.tap.core.internal;

import com.ibm.datatools.dsoe.explain.luw.impl.ExplainInfoImpl;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TAPUtil {
	public static String PLATFROM_LUW="db2luw";
	public static String PLATFROM_ZOS="db2zos";
	/**
	 * Default separator used whenever a caller passes a null separator to the array and
	 * character-code methods.
	 */
	private static String STRING_SEPARATOR ="," ;
    private static final String className = VersionManager.class.getName();
    
    /**
     * Joins only direct TEXT and CDATA children, so text inside nested elements is skipped:
     * <a>x<b>y</b><![CDATA[z]]></a> gives "xz"; a null element gives "".
     */
    public static String getTextFromElement(Element element)
    {
        if (element == null)
        {
            return "";
        }
        
        StringBuffer buffer = new StringBuffer();
        
        NodeList txts = element.getChildNodes();
        int txtCount = txts.getLength();
        for (int j = 0; j < txtCount; j++)
        {
            Node txt = txts.item(j);
            
            if (txt.getNodeType() == Node.CDATA_SECTION_NODE)
            {
                buffer.append(txt.getNodeValue() + "");
            }
            
            else if (txt.getNodeType() == Node.TEXT_NODE)
            {
                buffer.append(txt.getNodeValue() + "");
            }
        }
        
        return buffer.toString();
    }
	/**
	 * True only when Integer.parseInt accepts the string, so " 5" and values outside int range
	 * give false.
	 */
	public static boolean isInteger(String value)
	{
		if(value == null)
			return false;
		try
		{
			Integer.parseInt(value);
			return true;
		}
		catch(NumberFormatException e)
		{
			return false;
		}
	}
	/**
	 * Any object is turned into text by concatenation first; Double.parseDouble tolerates
	 * surrounding whitespace, so " 1.5 " is true.
	 */
	public static boolean isDouble(Object value)
	{
		if(value == null)
			return false;
		try
		{
			Double.parseDouble(value + "");
			return true;
		}
		catch(NumberFormatException e)
		{
			return false;
		}
	}
	/**
	 * LUW is tested first because every "DB2/" name also starts with "DB2"; a non-DB2 name returns
	 * null, and a null name throws from startsWith.
	 */
	public static String getPlatformType(String type)
	{
        if (isDB2LUW(type,null))
        {
            return PLATFROM_LUW;
        }
        else if (isDB2ZOS(type))
        {
            return PLATFROM_ZOS;
        }
        return null;
	}
    public static String getPlatfromVersion(ExplainInfoImpl epInfo)
    {
        // Joins major, minor and fix pack with dots, e.g. 9, 7 and 4 give "9.7.4".
        return epInfo.getDBMajorVersion() + "."
               + epInfo.getDBMinorVersion() + "."
               + epInfo.getDBFixedPackID();

    }
	
	public static boolean isDB2LUW(String dbProductName, String minVersion)
	{
		if (!dbProductName.startsWith("DB2/"))
			return false;	
		if(minVersion != null)
			if (dbProductName.compareTo(minVersion) < 0) 
				return false;
		return true;
	}
		
	public static boolean isDB2(String dbProductName)
	{
		return dbProductName.startsWith("DB2");	
	}

	public static boolean isDB2ZOS(String dbProductName)
	{
		// z/OS here means any "DB2" name that lacks the slash marking LUW.
		if (dbProductName.startsWith("DB2") && !dbProductName.startsWith("DB2/"))
			return true;	
		else
			return false;
	}
	
	public static String arrayToString(Object[] arr,String separator)
	{
		String str="";		
		separator=(separator==null?TAPUtil.STRING_SEPARATOR:separator);
		for(Object s:arr)
		{
			// Appends a separator after every element, nulls printing as "null", so {1,2} builds
			// "1,2," before the last character is cut off, giving "1,2".
			str+=s+separator;
		}
		return str.length()>1?str.substring(0,str.length()-1):str;
	}
	
	/**
	 * string to assic
	 * @param str
	 * @param separator
	 * @return
	 */
	public static String string2Assic(String str,String separator)
	{
		if(str == null)
			return str;
		separator=(separator==null?TAPUtil.STRING_SEPARATOR:separator);
		String result = "";
		char[] chars = str.toCharArray();
		// An empty string returns "" without entering the loop.
		if(chars==null || chars.length<1) 
			return result;
		for(int i=0;i<chars.length;i++)
		{
			// Each character becomes its decimal code with the separator in front, so "AB" builds
			// ",65,66" and substring(1) drops the leading separator to give "65,66".
			result+=separator+(int)chars[i]+"";
		}
		return result.substring(1,result.length());
	}
	
	public static String assic2String(String assicStr,String separator)
	{
		if(assicStr == null)
			return assicStr;
		separator=(separator==null?TAPUtil.STRING_SEPARATOR:separator);
		// split treats the separator as a regular expression; empty pieces are skipped below, and
		// a piece that is not a plain integer throws NumberFormatException, so "65,66" returns
		// "AB".
		String[] chars = assicStr.split(separator);
		String result = "";
		for(int i=0;i<chars.length;i++)
		{
			if(chars[i].trim().equals(""))continue;
			result += (char)Integer.parseInt(chars[i]);
		}
		return result;		
	}
	
	/**
	 * string to int
	 * @param str
	 * @return
	 */
	public static int string2Int(String str)
	{
		// Null or empty input returns -1, which cannot be told apart from a parsed value of -1.
		if(str == null)
			return -1;
		char[] chars = str.toCharArray();
		if(chars==null || chars.length<1) 
			return -1;
		int result = 0;
		int unit = 10;
		int count = chars.length;
		int j;
		// Walks digits from the right, recomputing the power of ten each time: "123" gives 3, then
		// 2*10, then 1*100, totalling 123; a non-digit character throws NumberFormatException.
		for(int i=count-1;i>-1;i--)
		{
			if(i != count-1) 
			{
				for(unit=1,j=0;j<count-i-1;j++)
					unit = unit * 10;
				result += Integer.parseInt(chars[i]+"") * unit;
			}
			else
				result += Integer.parseInt(chars[i]+"");			
		}
		return result;
	}
	
	/**
	 * to integer string data
	 * @param input
	 * @return
	 */
	public static String  toIntegerValue(double input)
	{
    	// Truncates toward zero, e.g. 1234.7 gives "1234"; above 999999 it switches to scientific
    	// form, e.g. 12345678.0 gives "1.2346E007".
    	String inputString = input +"";
    	if(new Double(inputString).intValue()>999999)
    	{
    		DecimalFormat df=new DecimalFormat("0.0000E000");
    		return df.format(input);
    	}
    	else
    		return new Double(inputString).intValue()+"";
	}
	
	/**
	 * to float and scale 6 
	 * @param input
	 * @return
	 */
	
	public static String  toFloatValue(double input)
	{
		// Chooses a format by size, aiming at about six significant digits; 999999 is the limit
		// for plain output.
		String pattern="######";
    	String inputString = input +"";   
    	// Whole values whose text ends in ".0" and fit in six digits drop the decimals, e.g. 42.0
    	// gives "42".
    	if(inputString.indexOf(".")==inputString.length()-2 && inputString.charAt(inputString.length()-1)=='0' && new Double(inputString).intValue()<=999999){
    		return new BigDecimal(input).setScale(0, BigDecimal.ROUND_HALF_UP).toString();
    	}
    	else{			
    		int radixPos=-1;
    		if(input>999999)
    		{
    			// Large values use five decimal places in scientific form, e.g. 1234567.0 gives
    			// "1.23457E006".
    			pattern="0.00000E000"; 		
    			DecimalFormat formatter=new DecimalFormat(pattern);
    			String formatted=formatter.format(input);			
    			return formatted; 
    		}      
    		else if(input>1 && input<=999999)
    		{
    			// The dot's position sets the scale so that about six digits are kept: 12.3456789
    			// has the dot at index 2, scale 4, giving "12.3457".
    			radixPos=inputString.indexOf(".");
    			if(radixPos>-1)
    				return   new BigDecimal(input).setScale(6-radixPos, BigDecimal.ROUND_HALF_UP).toString();   			
    			return new BigDecimal(input).setScale(6, BigDecimal.ROUND_HALF_UP).toString();
    		}
    		
    		else if(inputString.indexOf("e")>-1 || inputString.indexOf("E")>-1)
    			return inputString;   
    		else
    		{
    			// Counts zeros after the leading "0." (count starts at -1 so the integer zero is
    			// not counted) and keeps six digits past them: "0.00123" counts 2, scale 8, giving
    			// "0.00123000"; 0.5 gives "0.500000".
    			int count=-1;
    			int index=-1; 
    			while(++index<inputString.length() && count<=6){
    				if(inputString.charAt(index)=='0' || inputString.charAt(index)=='.'){
    					if(inputString.charAt(index)!='.')
    						count++;
    				}
    				else{
    					break; 
    				}
    			}
    			return new BigDecimal(input).setScale(6+count, BigDecimal.ROUND_HALF_UP).toString();
    		}   		
    	} 	
	}  
	
	public static String toFloatWithScale(double input,int scale){
		// Exactly 1.0 prints as "1"; values of at least 0.01 are rounded HALF_UP to the given
		// scale.
		if(input==1.0)
			return 1+"";
		else{
			if(input>=0.01)
				return new BigDecimal(input).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
			else
			{
				// Values below 0.01, including zero and negatives, go to scientific form, e.g.
				// 0.005 gives "5.0000E-003".
				DecimalFormat df=new DecimalFormat("0.0000E000");
				return df.format(input);
			}
		}
	}
	/**
	 * to localdata string
	 * @param input
	 * @return
	 */
	public static String toLocalDataString(double input,int scale)
	{		
		// A negative scale means 6; minValue becomes 10 to the minus scale by repeated
		// multiplication by 0.1, and scale 0 makes it 1.0.
		if (scale<0) scale=6;
		
		double minValue = 0.000001;
		if(scale!=0)
		{
			minValue = 1.0;
			for(int k=0;k<scale;k++)
				minValue = minValue * 0.1;
		}
		else 
			minValue = 1.0;
		NumberFormat ft = NumberFormat.getInstance();
		// Raising the minimum fraction digits also raises the maximum when needed, so at scale 6 a
		// US-style locale formats 1234.5 as "1,234.500000".
		ft.setMinimumFractionDigits(scale);
		// Zero is formatted directly, e.g. "0.000000" at scale 6.
		if(input==0) return ft.format(input);
    	if(input<1 && input>minValue)
    	{
    		return ft.format(input);
    	}   	
    	else if(input>=1)
    	{
    		return ft.format(input).toString();
    		
    	}
    	else if(input<minValue)
		{
    		String inputString = input+"";
    		// Tiny values that Java prints in exponent form use six decimals in scientific form,
    		// e.g. 1.0E-8 gives "1.000000E-008".
    		if(inputString.indexOf("e")>-1 || inputString.indexOf("E")>-1)
    		{   			
    			String pattern="0.000000E000";    		
    			DecimalFormat sciFormat=new DecimalFormat(pattern);
    			return sciFormat.format(input);
    		}
    		else
    		{	
    			// Plain-notation values below minValue keep scale digits past their leading zeros:
    			// at scale 2, "0.005" counts 2 zeros and gives "0.0050"; -3.5 breaks at once on
    			// "-" and gives "-3.50000".
    			int count=-1;
    			int index=-1; 
    			while(++index<inputString.length()-1 && count<=scale){
    				if(inputString.charAt(index)=='0' || inputString.charAt(index)=='.'){
    					if(inputString.charAt(index)!='.')
    						count++;
    				}
    				else
    					break; 
    			}
    			return new BigDecimal(input).setScale(scale+count, BigDecimal.ROUND_HALF_UP).toString();
    		}    				
		}
		else
		{
			// Reached only when input equals minValue exactly or is NaN, since every comparison
			// above is then false.
			return ft.format(input).toString();
		}
	}
	
	
	/**
	 * to local data string with scale 6
	 * @param input
	 * @return
	 */
	public static String toLocalData(double input)
	{		
		// Works like toLocalDataString with the scale fixed at 6 and the small-value threshold at
		// 0.000001.
		NumberFormat ft = NumberFormat.getInstance();
		ft.setMinimumFractionDigits(6);
		if(input==0) return ft.format(input);
    	if(input<1 && input>0.000001)
    	{
    		return ft.format(input);
    	} 
    	
    	else if(input>=1)
    	{
    		return ft.format(input).toString();  		
    	}
		
    	else if(input<0.000001)
		{
    		String inputString = input+"";
    		if(inputString.indexOf("e")>-1 || inputString.indexOf("E")>-1)
    		{   			
    			String pattern="0.000000E000";    		
    			DecimalFormat sciFormat=new DecimalFormat(pattern);
    			return sciFormat.format(input);
    		}
    		else
    		{	
    			int count=-1;
    			int index=-1; 
    			while(++index<inputString.length()-1 && count<=6){
    				if(inputString.charAt(index)=='0' || inputString.charAt(index)=='.'){
    					if(inputString.charAt(index)!='.')
    						count++;
    				}
    				else
    					break; 
    			}
    			return new BigDecimal(input).setScale(6+count, BigDecimal.ROUND_HALF_UP).toString();
    		}    				
		}
		else
		{
			return ft.format(input).toString();
		}
	}
	
	/*
	 * transform indetifyPath and tableName to full Name;
	 * eg:identifyPath is 4,tableName is db2.table
	 * return 4.db2.table
	 */
	public static String getFullName(String identifier,String name)
	{
		// Plain concatenation, so a null part appears as the text "null".
		return identifier+"."+name;
	}
	
}
