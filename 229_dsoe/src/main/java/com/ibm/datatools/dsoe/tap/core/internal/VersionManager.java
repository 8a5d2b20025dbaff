/*
 * Finds the UI configuration name for a database platform and version in the uiconfigs.xml
 * resource. The first UIConfiguration element whose dbtype equals the platform is chosen. Within
 * it, the name of the first Version whose comma-separated dbversion list contains the version
 * wins, either by equality or by the version read as a regular expression; otherwise the Default
 * element's name is used. getUIConfigName consults a static map keyed by platform and version
 * before parsing the resource, and any failure while loading yields null.
 */
package com.ibm.datatools.dsoe.tap.core.internal;

import com.ibm.datatools.dsoe.tap.core.util.TAPLogTracer;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class VersionManager 
{
	private static String CONFIG_FILE_PATH = "com/ibm/datatools/dsoe/tap/core/internal/";
	private static String DATA_EXTRACTION_FILE_PATH = "com/ibm/datatools/dsoe/tap/core/internal/parser/";
	
	/**
	 * Static, so setFileName on any instance changes the value every instance's getFileName
	 * returns.
	 */
	private  static String fileName;
		
	public String getFileName()
	{
		return fileName;
	}
	
	public void setFileName(String file)
	{
		fileName=file;
	}
	
	/**
	 * Lookup table for getUIConfigName; keys are the platform string directly followed by the
	 * version string.
	 */
	private static Map uiConfigMap =new HashMap();
	private static final String className = VersionManager.class.getName();
	
	public static String getUIConfigName(String dbplatform, String dbVersion)
	{
		String methodName="getUIConfigName";
		if (TAPLogTracer.isTraceEnabled()) {
			TAPLogTracer.entryTraceOnly(className, methodName, "getUIConfigName start : dbplatform : "+dbplatform+" dbVersion : "+ dbVersion);
		}
		// No separator is used, so ("db2luw", "9.7") gives the key "db2luw9.7".
		String key = dbplatform + dbVersion;
		if(uiConfigMap.containsKey(key))
		{
			if (TAPLogTracer.isTraceEnabled()) {
				TAPLogTracer.entryTraceOnly(className, methodName, "getUIConfigName successful"+",key = "+key);
			}
			return (String)uiConfigMap.get(key);			
		}
		// On a cache miss the XML resource is read and parsed again.
		return loadConfigByKey(dbplatform, dbVersion);
		
	}
	
	private static String loadConfigByKey(String dbplatform, String dbVersion)
	{
		String methodName="loadConfigByKey";

		if (TAPLogTracer.isTraceEnabled()) {
			TAPLogTracer.entryTraceOnly(className, methodName, "loadConfigByKey start : dbplatform : "+dbplatform+" dbVersion : "+ dbVersion);
		}

		String configName = null;
		try
		{
			ClassLoader loader = VersionManager.class.getClassLoader();
			// open configuration mapping file
			DocumentBuilderFactory dcmFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder dcmBuilder = dcmFactory.newDocumentBuilder();
			// A missing resource gives a null stream, which DocumentBuilder.parse rejects with
			// IllegalArgumentException; the catch below turns that into a null result.
			Document dcmDocument = dcmBuilder.parse(loader.getResourceAsStream(CONFIG_FILE_PATH+"uiconfigs.xml"));

			Element root = dcmDocument.getDocumentElement();
			// get node
			NodeList elemGroups = root.getElementsByTagName("UIConfiguration");
			Element configGroup, defaultConf = null, conf;
			NodeList elements = null;
			
			// Only the first group whose dbtype matches is used, because the loop breaks there.
			for (int i = 0; i < elemGroups.getLength(); i++)
			{
				configGroup = (Element) elemGroups.item(i);
				String onc = configGroup.getAttribute("dbtype");
				if (onc.equals(dbplatform)) {
					// load default configuration
					defaultConf = (Element) configGroup.getElementsByTagName("Default").item(0);
					elements = configGroup.getElementsByTagName("Version");
					break;
				}
			}
			
			// With no matching group, defaultConf is still null, so reading its name throws and
			// the catch returns null.
			if(elements!=null && elements.getLength()>=1)
			{
				String dbverStr = null; 
				String[] dbverArr=null;
				for (int j = 0; j < elements.getLength(); j++) 
				{
					conf = (Element) elements.item(j);
					dbverStr = conf.getAttribute("dbversion");
					dbverArr=dbverStr.split(",");
					for(int i=0;i<dbverArr.length;i++)
					{
						// The version is also used as a regex pattern, so "9.7" matches an entry
						// "9x7", because "." matches any character; an invalid pattern throws
						// PatternSyntaxException, caught below.
						if ( !dbverArr[i].equals(dbVersion) && !Pattern.matches(dbVersion, dbverArr[i]))
						{
							continue;
						}					
						else
						{
							configName = conf.getAttribute("name");
							if (TAPLogTracer.isTraceEnabled()) {
								TAPLogTracer.exitTraceOnly(className, methodName, "loadConfigByKey successful"+" config name = "+configName);
							}
							return configName;
						}
					}
				}
			
				// No listed version matched, so the group's Default name is returned.
				configName = defaultConf.getAttribute("name");
				if (TAPLogTracer.isTraceEnabled()) {
					TAPLogTracer.exitTraceOnly(className, methodName, "loadConfigByKey successful"+" by default "+configName);
				}
				return configName;
			}
			else
			{
				configName = defaultConf.getAttribute("name");
				if (TAPLogTracer.isTraceEnabled()) {
					TAPLogTracer.entryTraceOnly(className, methodName, "loadConfigByKey successful with default . name ="+configName);
				}
				return configName;
			}
		}
		catch (Exception e)
		{			if (TAPLogTracer.isTraceEnabled()) {
				// The failure is logged only when tracing is on; execution then falls through to
				// return null.
				TAPLogTracer.exceptionTraceOnly(e, className, methodName,"Can not load UIConfig file");
        }
		}
		return null;
	}
	

	
}
