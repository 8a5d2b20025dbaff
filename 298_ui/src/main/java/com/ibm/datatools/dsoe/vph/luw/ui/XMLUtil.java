package com.ibm.datatools.dsoe.vph.luw.ui;

/*
 * XML Document Utility. Including common functions. 
 * 
 */
public class XMLUtil {
	/**
	 * Text written for a null value, so null never yields an empty string.
	 */
	public static final String NULL_IN_XML="NULL";
	/**
	 * replace the illegal character       
     * < >' " &
	 * @param str
	 * @return
	 */
	public static String replaceIllegalChar(String str)
	{
		// Each character is handled on its own, so the '&' inside an inserted entity is never
		// escaped again.
		if(str == null)
			return NULL_IN_XML;
		
		String newstr = new String();
		char[] chs = str.toCharArray();
		
		for(int i=0; i<chs.length; i++){
			String s; 
			Character ch = new Character(chs[i]);
			s = ch.toString();
			
			if(s.equals(">")){
				s="&gt;";
			}
			else if(s.equals("<")){
				s="&lt;";
			}
			else if(s.equals("'")){
				s="&apos;";
			}
			else if(s.equals("\"")){
				s="&quot;";
			}
			else if(s.equals("&")){
				// For example, a&b becomes a&amp;b, and <x> becomes &lt;x&gt;.
				s="&amp;";
			}
			
			// '\0' is written as a blank
			if(ch.charValue()==0)
				s=" ";
			
			
			newstr = newstr+s;
		}
		return newstr;
	}
	
	/**
	 * Like replaceIllegalChar, but it only turns NUL characters into blanks and escapes nothing.
	 * Null input stays null.
	 */
	public static String translateBlank(String str)
	{
		if(str == null)
			return null;
		
		String newstr = new String();
		char[] chs = str.toCharArray();
		
		for(int i=0; i<chs.length; i++){
			String s; 
			Character ch = new Character(chs[i]);
			s = ch.toString();
			
			// '\0' is written as a blank
			if(ch.charValue()==0)
				s=" ";
			
			
			newstr = newstr+s;
		}
		return newstr;
	}

}
