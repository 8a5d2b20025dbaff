/*
 * Looks up z/OS display text in one resource bundle. A missing key falls back to the key itself.
 * The second form splices a caller's message into the first brace placeholder.
 */
package com.ibm.datatools.dsoe.tap.core.internal.zos;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Properties 
{
	private static final String BUNDLE_NAME = "com.ibm.datatools.dsoe.tap.core.internal.zos.ZOS_properties";
	
	/**
	 * The bundle is loaded once, when the class initializes. If the bundle is absent, that
	 * initialization fails, and no lookup can run.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);
	
	private Properties()
	{
		
	}

	
	public static String getString(String key)
	{
		try 
		{
			return RESOURCE_BUNDLE.getString(key);
		} 
		catch (MissingResourceException e) 
		{
			return key;
		}
	}
	
	// Replaces the first {...} placeholder of the bundle text with the given message
	public static String getString(String key, String message)
	{
		try 
		{
			String str = RESOURCE_BUNDLE.getString(key);
			if(str.indexOf("{")>-1)
			{
				// For example, the text "Found {0} rows" with message "5" gives "Found 5 rows".
				// The begin and end positions are 6 and 8.
				int begin = str.indexOf("{");
				int end = str.indexOf("}");
				if (begin == 0 ){
					return message+str.substring(end+1,str.length());
				}else
					return str.substring(0, begin)+message+str.substring(end+1, str.length());				
			}else
			return RESOURCE_BUNDLE.getString(key);
		} 
		catch (MissingResourceException e) 
		{
			return key;
		}
	}

	
	public static String getMessage(String str) {
		return "";
	}
	
	
}
