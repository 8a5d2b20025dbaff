package com.ibm.datatools.dsoe.common.input;

import com.ibm.datatools.dsoe.common.XMLUtil;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.xerces.dom.DeferredCDATASectionImpl;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * The manager class to create, save, load, and delete the SQL objects.
 *  
 * <p>Creates an SQL object with given details via the create() method. Once created, an SQL object can be saved to disk 
 * using the saveSQL() method. Saved SQL objects can be loaded using the loadSQL() method or deleted using the delSQL() method.</p> 
 */
public class SQLManager
{
	private static final String  className  = "com.ibm.datatools.dsoe.common.input.SQLManager";
	
	/**
	 * The attribute name for the modified SQL text.
	 */
	public static final String MODIFIEDSQLTEXT = "MODIFIEDSQLTEXT";
	
	/**
	 * The attribute name for the terminator of the statement that should be identified in a given statement text.
	 */
	public static final String STATEMENT_TERMINATOR = "STATEMENT_TERMINATOR";

	/**
	 * Creates an SQL object with the given SQL statement and attribute list.
	 * 
	 * @param statement The SQL statement 
	 * @param attrList The attribute list. It should be a hashtable mapping no-null objects to no-null objects or 
	 *                     a hashtable where both the keys and the values are strings.
	 * 
	 * @return The created SQL object
	 */
	public static SQL create( String statement, HashMap attrList )
	{
		String methodName = "SQL create(String statement,HashMap attrList)"; 
		
		if (InputConst.isLogEnabled()||InputConst.isTraceEnabled())
			InputConst.entryLogTrace(className, methodName, "Began to create an SQL object. The SQL statement: "+statement);

		// Create an empty SQL object
		SQLImpl createdSQL = (SQLImpl)SQLFactory.generate();

		// Invalid XML characters are removed so that the text can later be written into a CDATA
		// section. A null or empty statement is stored as given.
		if ((statement!=null)&&statement.length()>0)
			statement = XMLUtil.removeInvalidXMLCharacters(statement);		
		// Set the sql text
		createdSQL.setText(statement);
		
		// Set the attribute list to the created SQL object.
		if (attrList!=null)
			createdSQL.setAttributes(attrList);
		else
			createdSQL.setAttributes(new HashMap());

		if (InputConst.isLogEnabled()||InputConst.isTraceEnabled())
			InputConst.exitLogTrace(className, methodName, "Succeeded to create the SQL object.");

		return createdSQL;
	}

	/**
	 * Saves the specified SQL object in the specified directory.
	 * 
	 * @param sql The SQL object
	 * @param path The path where the SQL object should be saved.
	 * @param withInfo The parameter indicating whether the SQLInfo objects associated with the specified SQL object  
	 *                     should also be saved. The value can be 1, 2, and 0, which indicate the integration, 
	 *                     expansion, and exclusion of SQLInfo objects, respectively. If the SQLInfo objects are expanded, 
	 *                     the non-null objects will be saved, but the null ones will be ignored.    
	 * 
	 * @return True if the SQL object is successfully saved.
	 * @throws OSCIOException 
	 */
	public static boolean saveSQL( SQL sql, String path, int withInfo )throws OSCIOException
	{
		String methodName = "boolean saveSQL(SQL sql,String path, int withInfo)";
		
		if (InputConst.isLogEnabled()||InputConst.isTraceEnabled())
			InputConst.entryLogTrace(className, methodName, "Began to save the filter under"+path);

		if (InputConst.isTraceEnabled())
			InputConst.traceOnly(className, methodName, "path="+path);
		if (InputConst.isTraceEnabled())
			InputConst.traceOnly(className, methodName, "withInfo="+withInfo);
		
		// Verify that the specified path is not a file, and create the directory if it does not exist yet.
		File savedDir = new File(path);
		// A path naming an existing file, or one that cannot be created, makes this return false.
		// The directory is created before withInfo is checked, so an illegal withInfo can still
		// leave a new empty directory.
		if (savedDir.isFile())    // The path denotes a file.
			return false;
		else if (!savedDir.exists())
			if (!savedDir.mkdirs())
				return false;
			
		// Verify that the third parameter is legal.
		if (withInfo!=2
				&&withInfo!=1
				&&withInfo!=0 )
		{
			if (InputConst.isLogEnabled()||InputConst.isTraceEnabled())
				InputConst.exitLogTrace(className, methodName, "Failed to to save the SQLInfo objects due to the illegal " +
						"parameter: withInfo= "+withInfo+".");
			
			return false;
		}		

		StringBuffer xmlFileBuffer = new StringBuffer();
		
		// Use an XMLFile to model this SQL object.
		xmlFileBuffer.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n");
		xmlFileBuffer.append("<SQLOBJ>\r\n");
		// Inside CDATA every ">" is written as "&gt;", so a "]]>" in the text cannot end the
		// section early. Every loader reverses this with replaceAll("&gt;", ">"), and the same
		// applies to KEY, VALUE, TYPE, IMPL and SQLINFO below.
		xmlFileBuffer.append("<TEXT><![CDATA["+sql.getText().replaceAll(">", "&gt;")+"]]></TEXT>\r\n");

		// Populate <ATTRIBUTES></ATTRIBUTES>
		SQLAttributes sqlAttr = sql.getAttributes();
		Set names = sqlAttr.getNames();
		Iterator itr = names.iterator();
		Object curKeyObj = null;
		Object curValueObj = null;
		String key = null;
		String value = null;
		// Null and empty keys are skipped because the loader uses the key text as the map key.
		if (itr!=null)      // names is for sure non-null. But need to verify itr.
		{
			while (itr.hasNext())
			{
				curKeyObj = itr.next();
				key = (curKeyObj!=null)? curKeyObj.toString(): null;
				
				// Skip the attribute with empty or null key
				if (key==null||key.length()==0)
				{
					continue;
				} 
				
				curValueObj = sqlAttr.get(key);
				// A null value becomes "", but the type check below then skips that attribute.
				value = (curValueObj!=null)? curValueObj.toString() : "";

				// Skip null values and unsupported types
				if (!(curValueObj instanceof String || curValueObj instanceof Integer || curValueObj instanceof Double ||
					curValueObj instanceof Float || curValueObj instanceof Short || curValueObj instanceof Long ||
					curValueObj instanceof Timestamp || curValueObj instanceof Date || curValueObj instanceof Time ||
					curValueObj instanceof Byte)) 
				{
					continue;
				}
				
				 
				xmlFileBuffer.append("<ATTRIBUTES>\r\n");
				xmlFileBuffer.append("  <KEY><![CDATA["+key.replaceAll(">", "&gt;")+"]]></KEY>\r\n");
				// The TYPE holds the runtime class name, for example "java.lang.Integer". The
				// loaders compare it case-insensitively against the same class names.
				xmlFileBuffer.append("  <TYPE><![CDATA["+curValueObj.getClass().getName()+"]]></TYPE>\r\n");
				xmlFileBuffer.append("  <VALUE><![CDATA["+value.replaceAll(">", "&gt;")+"]]></VALUE>\r\n"); 
				xmlFileBuffer.append("</ATTRIBUTES>\r\n");
			}
		}

		// Populate <SQLINFOLIST></SQLINFOLIST>
		if (withInfo!=0 )
		{
			// The previous SQL.XML is read before it is overwritten. This lets a type whose
			// SQLInfo object is not in memory (getInfo returns null) keep its stored IMPL and file
			// name in the new file.
			File existingFile = new File(path + File.separator +  "SQL.XML");
			HashMap<String, String> existingInfoMap = new HashMap<String, String>();//<type, impl+sqlinfoname>
			
			Document doc = null;
			if(existingFile.exists()){
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				factory.setValidating(false);
				
				try {
					// DOCTYPE declarations are rejected. Any parse failure is only traced, so doc
					// stays null and existingInfoMap stays empty.
					factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
					doc = factory.newDocumentBuilder().parse(existingFile);
				} catch (Exception e) {
					if (InputConst.isTraceEnabled())
						InputConst.traceOnly(className, methodName, "Fail to part existing sql.xml file");			
				}
				
				if (doc != null) {
					NodeList list = doc.getElementsByTagName("SQLINFOLIST");
					for(int i=0; i<list.getLength(); i++){
						Element node = (Element)list.item(i);
						
						Element typeNode =  (Element)node.getElementsByTagName("TYPE").item(0);
						// The casts assume the parser hands back Xerces deferred-DOM nodes and
						// that TYPE, IMPL and SQLINFO each have a CDATA section as their first
						// child. Any other node class throws ClassCastException here. That
						// exception is outside the try above, so it escapes saveSQL.
						String type = ((DeferredCDATASectionImpl)typeNode.getFirstChild()).getData();
						
						Element implNode = (Element)node.getElementsByTagName("IMPL").item(0);
						String impl = ((DeferredCDATASectionImpl)implNode.getFirstChild()).getData();

						Element sqlInfoNode = (Element)node.getElementsByTagName("SQLINFO").item(0);
						String sqlInfo = ((DeferredCDATASectionImpl)sqlInfoNode.getFirstChild()).getData();
						existingInfoMap.put(type, impl+"||" +sqlInfo);
					}
				}
			}
			
			HashMap sqlInfoMap = sql.listInfo();
					
			// Keep the SQLInfo entries of the previous file
			
			if(( sqlInfoMap == null || sqlInfoMap.isEmpty() ) && !existingInfoMap.isEmpty()){
				// doc is never null here, because existingInfoMap can only be filled from a
				// document that parsed.
				NodeList infoNodelist = doc.getElementsByTagName("SQLINFOLIST");
				for(int i=0;i<infoNodelist.getLength();i++){
					Element infoNode = (Element)infoNodelist.item(i);
					xmlFileBuffer.append("<SQLINFOLIST>\r\n");
					xmlFileBuffer.append("<TYPE><![CDATA["+getText((Element)infoNode.getElementsByTagName("TYPE").item(0))+"]]></TYPE>\r\n" );
					xmlFileBuffer.append("<IMPL><![CDATA["+getText((Element)infoNode.getElementsByTagName("IMPL").item(0))+"]]></IMPL>\r\n" );
					NodeList infoNames = infoNode.getElementsByTagName("SQLINFO");
					for(int j=0;j<infoNames.getLength();j++)
						xmlFileBuffer.append("<SQLINFO><![CDATA["+getText((Element)infoNames.item(j))+"]]></SQLINFO>\r\n" );
					xmlFileBuffer.append("</SQLINFOLIST>\r\n");
				}
			}
			
			// Else modify the text and sqlinfo			
			if(sqlInfoMap != null){				
				Set sqlInfoTypes = sqlInfoMap.keySet();
				itr = sqlInfoTypes.iterator();			
				while (itr.hasNext())
				{
					Object infoType = itr.next();
					String type = null;
					if (infoType == null) continue;
					type = (String)infoType;
									
					SQLInfo curInfoObj = sql.getInfo(type);
					String impl = null; // the name of the class that implements the target SQLInfo
					if (curInfoObj != null){
						impl = curInfoObj.getClass().getName();
					} else {
						// The type is skipped when there is no object in memory and no entry in
						// the previous file, because its implementation class cannot be named.
						if (existingInfoMap.get(type) == null) continue;		
						String str = (String)existingInfoMap.get(type);
						impl = str.substring(0 , str.indexOf("||"));
					}
					LinkedList header = (LinkedList)sqlInfoMap.get(type);
					if (header == null) continue;
					
					// In integrated mode each type gets exactly one SQLInfo file, written by
					// getInfo(type). If there is no object in memory, the file name from the
					// previous SQL.XML is reused.
					if (withInfo == 1)    // Integrated: one SQLInfo object per type
					{
						try{	
							String savedpathForSQLInfo = "";
							if (sql.getInfo(type) != null) {
								savedpathForSQLInfo = sql.getInfo(type).save( path);
								if (savedpathForSQLInfo==null) savedpathForSQLInfo = path + File.separator + System.currentTimeMillis()+"";
								// This strips the directory and one separator so that SQL.XML
								// stores a name relative to path. For example, path "/w/q1" and a
								// returned "/w/q1/info1.xml" give "info1.xml". The loaders join it
								// back with path + File.separator.
								savedpathForSQLInfo = savedpathForSQLInfo.substring(path.length()+1);
							} else if (existingInfoMap.get(type) != null) {
								String str = (String)existingInfoMap.get(type);
								savedpathForSQLInfo = str.substring(str.indexOf("||") + 2,str.length());
							}
							
							// Save the SQLIno object only if it is correctly saved.
							if (savedpathForSQLInfo != null){
								xmlFileBuffer.append("<SQLINFOLIST>\r\n");
								xmlFileBuffer.append("<TYPE><![CDATA["+type.replaceAll(">", "&gt;")+"]]></TYPE>\r\n" );
								xmlFileBuffer.append("<IMPL><![CDATA["+impl.replaceAll(">", "&gt;")+"]]></IMPL>\r\n" );
								xmlFileBuffer.append("<SQLINFO><![CDATA["+savedpathForSQLInfo.replaceAll(">", "&gt;")+"]]></SQLINFO>\r\n" );
								xmlFileBuffer.append("</SQLINFOLIST>\r\n");
									
								if (InputConst.isTraceEnabled())
									InputConst.traceOnly(className, methodName, "The SQLInfo object of "+ type+ " is successfully saved in "+ savedpathForSQLInfo);
							}
						}
						catch(Throwable oscEx){
							// Failed to save the SQLIno object. Ignore it, and log the error message.
							savedDir 	= null;
							if (InputConst.isLogEnabled()||InputConst.isTraceEnabled()){
								InputConst.exceptionLogTrace(oscEx, className, methodName, "Failed to save the SQLIno object");
							}
							// A failed save drops this type from the new file, and the remaining
							// types are still written.
							continue;
						}
					}
					else if (withInfo == 2)    // Expanded: every SQLInfo object in the list
					{
						Iterator infoItr = header.iterator();
						boolean flag = false;
						while (infoItr.hasNext()){
							Object curInfoImplObj = infoItr.next();
							if (curInfoImplObj != null) {
								SQLInfo currInfo = (SQLInfo) curInfoImplObj;
								try{
									String savedpathForSQLInfo = currInfo.save( path);
									savedpathForSQLInfo = savedpathForSQLInfo.substring(path.length()+1);
									// Save the SQLIno object only if it is correctly saved.
									if (savedpathForSQLInfo != null){
										if (!flag) {
											xmlFileBuffer.append("<SQLINFOLIST>\r\n");
											xmlFileBuffer.append("<TYPE><![CDATA["+type.replaceAll(">", "&gt;")+"]]></TYPE>\r\n" );
											xmlFileBuffer.append("<IMPL><![CDATA["+impl.replaceAll(">", "&gt;")+"]]></IMPL>\r\n" );
											flag = true;
										}
										xmlFileBuffer.append("<SQLINFO><![CDATA["+savedpathForSQLInfo.replaceAll(">", "&gt;")+"]]></SQLINFO>\r\n");
										if (InputConst.isTraceEnabled())
											InputConst.traceOnly(className, methodName, "The SQLInfo object of "+ type+ " is successfully saved in "+ savedpathForSQLInfo);
									}
								}
								catch(Throwable oscEx){
									// Failed to save the SQLIno object. Ignore it, and log the error message.
									savedDir 	= null;
									if (InputConst.isLogEnabled()||InputConst.isTraceEnabled()){
										InputConst.exceptionLogTrace(oscEx, className, methodName, "Failed to save the SQLIno object");
									}
									// A failed save skips only this object, and the others of the
									// same type are still tried.
									continue;
								}
							}
						}
						if (flag) xmlFileBuffer.append("</SQLINFOLIST>\r\n");	
					}
				}	
			}
		}

		xmlFileBuffer.append("</SQLOBJ>\r\n");

		try{
			// SQL.XML is overwritten only after the whole buffer is built. The bytes are UTF-8 to
			// match the declaration on the first line.
			FileOutputStream fos = new FileOutputStream(path+ File.separator+ "SQL.XML");
			try {
				fos.write(xmlFileBuffer.toString().getBytes("UTF-8"));
			} finally {
				fos.close();
			}
		}
		catch(IOException oscEx)
		{
			savedDir = null;
			if(InputConst.isLogEnabled()||InputConst.isTraceEnabled())
				InputConst.exceptionLogTrace(oscEx, className, methodName, "Failed to save the SQL under "+path);
			// Write failures are rethrown as OSCIOException, naming the target file. All other
			// failures above return false or are logged and skipped.
			throw new OSCIOException(oscEx, new OSCMessage("01010603", path+File.separator+"SQL.XML")); 
		}

		if (InputConst.isLogEnabled()||InputConst.isTraceEnabled())
			InputConst.exitLogTrace(className, methodName, "Succeeded to save the filter under "+path);

		savedDir = null;
		return true;
	}

	/**
	 * Loads an SQL object saved under the specified location.
	 * 
	 * @param path The path of where the SQL object is saved.
	 * 
	 * @return The loaded SQL object
	 * @throws OSCIOException 
	 * @throws XMLParserFailException 
	 */
	public static SQL loadSQL( String path )  throws OSCIOException, XMLParserFailException{
		String methodName = "SQL loadSQL(String path)"; 
		
		if (InputConst.isLogEnabled()||InputConst.isTraceEnabled())
			InputConst.entryLogTrace(className, methodName, "Began to load SQL object indicated by "+path);

		if (InputConst.isTraceEnabled())
			InputConst.traceOnly(className, methodName, "Path: "+path);
		
		// The XML file holding the SQL object.
		File sqlToBeLoaded = new File(path+File.separator+"SQL.XML");
		
		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setValidating(false);	
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			Document doc = factory.newDocumentBuilder().parse(sqlToBeLoaded);
			if (doc==null)
			{
				if (InputConst.isLogEnabled()||InputConst.isTraceEnabled())
					InputConst.exitLogTrace(className, methodName, "The file "+sqlToBeLoaded.toString()+" contains no valid root " +
								"elememt. This method exited abnormally by throwing a XMLParserFailException.");
				throw new XMLParserFailException(null, new OSCMessage("01010501", sqlToBeLoaded.toString()));
			}

			Element rootElement = doc.getDocumentElement();
			// The root name is matched case-insensitively, so "sqlobj" is accepted as well.
			if (rootElement==null||(!rootElement.getNodeName().equalsIgnoreCase("SQLOBJ")))
			{
				if (InputConst.isTraceEnabled())
					InputConst.traceOnly(className, methodName, "The root element of "+sqlToBeLoaded.toString()+
							" is invalidate. This method exited abnormally by throwing a XMLParserFailException.");
				throw new XMLParserFailException(null, new OSCMessage("01010502", sqlToBeLoaded.toString()));
			}
			
			// The text for the SQL stored in the <TEXT></TEXT>.
			Element textElement = (Element)rootElement.getElementsByTagName("TEXT").item(0);
			// A missing TEXT element or a TEXT without CDATA yields "" rather than null.
			String loadedText = getText(textElement).replaceAll("&gt;", ">");

			// Load the attributes.
			NodeList attrList = rootElement.getElementsByTagName("ATTRIBUTES");
			HashMap attrMap = new HashMap();      // Used to store the current attributes.
			if (attrList!=null&&attrList.getLength()>0)
			{
				Object curObj = null;
				int attrNumber = attrList.getLength();
				for (int i=0; i<attrNumber; i++)
				{
					Element keyValuePairElement = (Element)attrList.item(i);

					// Extract the attribute's key.
					Element keyElement = (Element)keyValuePairElement.getElementsByTagName("KEY").item(0);
					String key = getText(keyElement).replaceAll("&gt;", ">");

					// Extract the attribute value's type.
					Element typeElement = (Element)keyValuePairElement.getElementsByTagName("TYPE").item(0);
					String type = getText(typeElement);

					// Extract the attribute's value. 
					Element valueElement = (Element)keyValuePairElement.getElementsByTagName("VALUE").item(0);
					final String value = getText(valueElement).replaceAll("&gt;", ">");

					// getText never returns null, so type is always trimmed and compared here.
					if (type==null){
						curObj = value;
					}
					else{
						type = type.trim();
						if (type.equalsIgnoreCase(Integer.class.getName())){
							// Unparseable numbers fall back to zero of the stored type.
							// Unparseable Timestamp, Date, Time and Byte values fall back to null
							// instead, and that null is still put into the map.
							try {curObj = Integer.valueOf(value);} catch (NumberFormatException e) {curObj = new Integer("0");}
						}
						else if (type.equalsIgnoreCase(Double.class.getName())){
							try {curObj  = Double.valueOf(value);} catch (NumberFormatException e) {curObj = new Double("0.0");}
						}
						else if (type.equalsIgnoreCase(Float.class.getName())){
							try {curObj  = Float.valueOf(value);} catch (NumberFormatException e) {curObj = new Float("0.0");}
						}
						else if (type.equalsIgnoreCase(Long.class.getName())){
							try {curObj  = Long.valueOf(value);} catch (NumberFormatException e) {curObj = new Long("0");}
						}
						else if (type.equalsIgnoreCase(Short.class.getName())){
							try {curObj  = Short.valueOf(value);} catch (NumberFormatException e) {curObj = new Short("0");}
						}
						else if (type.equalsIgnoreCase(Timestamp.class.getName())){
							try {curObj  = Timestamp.valueOf(value);} catch (IllegalArgumentException e) {curObj = null;}
						}
						else if (type.equalsIgnoreCase(Date.class.getName())){
							try {curObj  = Date.valueOf(value);} catch (IllegalArgumentException e) {curObj = null;}
						}
						else if (type.equalsIgnoreCase(Time.class.getName())){
							try {curObj  = Time.valueOf(value);} catch (IllegalArgumentException e) {curObj = null;}
						}
						else if (type.equalsIgnoreCase(Byte.class.getName())){
							try {curObj  = new Byte(value);} catch (NumberFormatException e) {curObj = null;}
						}
						else
							curObj = value;
					}
					// getText never returns null, so every ATTRIBUTES element ends up in the map.
					// A repeated key keeps the last value.
					if (value!=null) attrMap.put(key, curObj);
				}
			}
			
			// Create a new SQL object with the given text and attributes.
			SQL loadedSQL=create(loadedText,attrMap);
		
			// Load the objects implementing SQLInfo if there are any.
			NodeList sqlInfoHeader = rootElement.getElementsByTagName("SQLINFOLIST");
			SQLInfo sqlInfoObj = null;
			if (sqlInfoHeader!=null&&sqlInfoHeader.getLength()>0) //implies the SQL object is stored with the attached SQLInfo object(s)
			{
				int numberOfTypes = sqlInfoHeader.getLength();
				for (int i=0; i<numberOfTypes; i++)
				{
					// Extract type of current set of SQLInfo object.
					Element infoHeader = (Element)sqlInfoHeader.item(i);
					Element typeElement = (Element)infoHeader.getElementsByTagName("TYPE").item(0);
					String type = getText(typeElement).replaceAll("&gt;", ">");

					// Extract the name of the SQLInfo implementation and build dynamically the instance of that class.
					Element implElement = (Element)infoHeader.getElementsByTagName("IMPL").item(0); 
					String impl = getText(implElement).replaceAll("&gt;", ">");

					// Extract the name of files (the last element of the local path) of all the SQLInfo objects of this type.
					NodeList sqlInfoList = infoHeader.getElementsByTagName("SQLINFO");
					if (sqlInfoList!=null&&sqlInfoList.getLength()>0)
					{
						int numberOfInfo = sqlInfoList.getLength();
						// The SQLINFO files of one type are loaded in reverse document order, so
						// addInfo receives the last listed file first.
						for (int j=numberOfInfo-1; j>=0; j--)
						{
							// Build the name for the current SQLInfo object and load it. 
							Element sqlInfo = (Element)sqlInfoList.item(j);
							String sqlInfoName = getText(sqlInfo).replaceAll("&gt;", ">");
							// Stored names are relative, so the directory is joined back on here.
							sqlInfoName = path+File.separator+sqlInfoName;

							try{
								Class cl = Class.forName(impl);
								sqlInfoObj = (SQLInfo)cl.newInstance();
								if (sqlInfoObj!=null&&sqlInfoObj.load(sqlInfoName))
									loadedSQL.addInfo(sqlInfoObj);
							}
							catch(Exception ex)
							{
								// Fails to create the instance with the default constructor and no parameter. In this case,
								// all the SQLInfo objects within this info list will be ignored.
								if (InputConst.isTraceEnabled())
									InputConst.exceptionTraceOnly(ex, className, methodName, "Failed to create the instance for the class "+type);
								// A failure to load or instantiate the class stops only the
								// remaining files of this type. Later SQLINFOLIST types are still
								// processed.
								break;
							}
						}
					}
				}
			}

			if (InputConst.isLogEnabled()||InputConst.isTraceEnabled())
				InputConst.exitLogTrace(className, methodName, "Succeeded to load the SQL object.");

			return loadedSQL;		
		}
		catch (DSOEException e2)
		{
			if (InputConst.isLogEnabled()||InputConst.isTraceEnabled())
				InputConst.exceptionLogTrace(e2, className, methodName, "Fails to open file: "+sqlToBeLoaded.toString());
			throw new OSCIOException(e2, new OSCMessage("01010601", path));
		}
		catch (Exception e)
		{
			if (InputConst.isLogEnabled()||InputConst.isTraceEnabled())
				InputConst.exceptionLogTrace(e, className, methodName, "Fails to parse the XML file: "+sqlToBeLoaded.toString());
			throw new XMLParserFailException(e, new OSCMessage("01010503", sqlToBeLoaded.toString()));
		}
	}

	/**
	 * Deletes the SQL object indicated by the specified path.
	 * 
	 * @param path The path of the SQL to be deleted.
	 * 
	 * @return True if the SQL is deleted successfully.
	 * @throws OSCIOException 
	 */
	public static boolean delSQL( String path )  throws OSCIOException {

		String methodName = "boolean delSQL(String path)";

		if (InputConst.isLogEnabled()||InputConst.isTraceEnabled())
			InputConst.entryLogTrace(className, methodName, "Began to delete the SQL object indicated by "+path);

		if (InputConst.isTraceEnabled())
			InputConst.traceOnly(className, methodName, "Path: "+path);
		
		// Check whether the corresponding directory exists.
		File fileToBeDeleted = new File(path);
		if (!fileToBeDeleted.isDirectory())
		{
			if (InputConst.isTraceEnabled())
				InputConst.traceOnly(className, methodName, "The directory "+path+" does not exist.");
			if (InputConst.isLogEnabled()||InputConst.isTraceEnabled())
				InputConst.exitLogTrace(className, methodName, "Failed to deleted the SQL object indicated by "+path);
			return false;
		} else {
			// Only the direct children are deleted. A subdirectory that is not empty stays in
			// place, so deleting the directory itself then fails and false is returned.
			File[] files = fileToBeDeleted.listFiles();
			int numberOfFiles = files.length;
			for (int i=0; i<numberOfFiles; i++)
				files[i].delete();
			// The result reports only whether the directory itself was removed. Failures to delete
			// individual files are ignored.
			boolean deleted = fileToBeDeleted.delete();
			if (deleted){
				if (InputConst.isLogEnabled()||InputConst.isTraceEnabled())
					InputConst.exitLogTrace(className, methodName, "Succeeded to delete the SQL object indicated by "+path);
			}
			else{
				if (InputConst.isLogEnabled()||InputConst.isTraceEnabled())
					InputConst.exitLogTrace(className, methodName, "Failed to delete the SQL object indicated by "+path);
			}
			return deleted;
		}
	}

	/**
	 * This returns the data of the first CDATA child only; plain text children are ignored. It
	 * returns "" for a null element or when there is no CDATA, so callers never receive null.
	 */
	private static String getText(Element e)
	{
		if (e==null) return "";

		NodeList nl = e.getChildNodes();
		if (nl!=null)
		{
			int nlLength = nl.getLength();
			for (int i=0; i<nlLength; i++)
			{
				if (nl.item(i).getNodeType()==Node.CDATA_SECTION_NODE )
					return ((Text)nl.item(i)).getData();
			}
			return "";
		}
		else
			return "";
	}
	
	
	
	/**
	 * This does the same as loadSQL(String) when loadInfo is true. When loadInfo is false, no
	 * SQLInfo class is loaded; each type is instead mapped to an SQLInfoList holding the IMPL name
	 * and the relative file names.
	 */
	public static SQL loadSQL( String path, boolean loadInfo )  throws OSCIOException, XMLParserFailException{
		String methodName = "SQL loadSQL(String path,boolean loadInfo)"; 
		if (InputConst.isLogEnabled()||InputConst.isTraceEnabled())
			InputConst.entryLogTrace(className, methodName, "Began to load SQL object indicated by "+path);

		if (InputConst.isTraceEnabled())
			InputConst.traceOnly(className, methodName, "Path: "+path);
		if (InputConst.isTraceEnabled())
			InputConst.traceOnly(className, methodName, "loadInfo: "+loadInfo);
		
		// The XML file holding the SQL object.
		File sqlToBeLoaded = new File(path+File.separator+"SQL.XML");
		
		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();	
			factory.setValidating(false);
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			
			Document doc = factory.newDocumentBuilder().parse(sqlToBeLoaded);
			if (doc==null){
				if (InputConst.isLogEnabled()||InputConst.isTraceEnabled())
					InputConst.exitLogTrace(className, methodName, "The file "+sqlToBeLoaded.toString()+" contains no valid root " +
								"elememt. This method exited abnormally by throwing a XMLParserFailException.");
				throw new XMLParserFailException(null, new OSCMessage("01010501", sqlToBeLoaded.toString()));
			}

			Element rootElement = doc.getDocumentElement();
			if (rootElement==null||(!rootElement.getNodeName().equalsIgnoreCase("SQLOBJ")))
			{
				if (InputConst.isTraceEnabled())
					InputConst.traceOnly(className, methodName, "The root element of "+sqlToBeLoaded.toString()+
							" is invalidate. This method exited abnormally by throwing a XMLParserFailException.");
				throw new XMLParserFailException(null, new OSCMessage("01010502", sqlToBeLoaded.toString()));
			}
			
			// The text for the SQL stored in the <TEXT></TEXT>.
			Element textElement = (Element)rootElement.getElementsByTagName("TEXT").item(0);
			String loadedText = getText(textElement).replaceAll("&gt;", ">");

			// Load the attributes.
			NodeList attrList = rootElement.getElementsByTagName("ATTRIBUTES");
			HashMap attrMap = new HashMap();      // Used to store the current attributes.
			if (attrList!=null&&attrList.getLength()>0)
			{
				Object curObj = null;
				int attrNumber = attrList.getLength();
				for (int i=0; i<attrNumber; i++)
				{
					Element keyValuePairElement = (Element)attrList.item(i);

					// Extract the attribute's key.
					Element keyElement = (Element)keyValuePairElement.getElementsByTagName("KEY").item(0);
					String key = getText(keyElement).replaceAll("&gt;", ">");

					// Extract the attribute value's type.
					Element typeElement = (Element)keyValuePairElement.getElementsByTagName("TYPE").item(0);
					String type = getText(typeElement);

					// Extract the attribute's value. 
					Element valueElement = (Element)keyValuePairElement.getElementsByTagName("VALUE").item(0);
					final String value = getText(valueElement).replaceAll("&gt;", ">");

					if (type==null){
						curObj = value;
					}
					else{
						type = type.trim();
						if (type.equalsIgnoreCase(Integer.class.getName())){
							try {curObj = Integer.valueOf(value);} catch (NumberFormatException e) {curObj = new Integer("0");}
						}
						else if (type.equalsIgnoreCase(Double.class.getName())){
							try {curObj  = Double.valueOf(value);} catch (NumberFormatException e) {curObj = new Double("0.0");}
						}
						else if (type.equalsIgnoreCase(Float.class.getName())){
							try {curObj  = Float.valueOf(value);} catch (NumberFormatException e) {curObj = new Float("0.0");}
						}
						else if (type.equalsIgnoreCase(Long.class.getName())){
							try {curObj  = Long.valueOf(value);} catch (NumberFormatException e) {curObj = new Long("0");}
						}
						else if (type.equalsIgnoreCase(Short.class.getName())){
							try {curObj  = Short.valueOf(value);} catch (NumberFormatException e) {curObj = new Short("0");}
						}
						else if (type.equalsIgnoreCase(Timestamp.class.getName())){
							try {curObj  = Timestamp.valueOf(value);} catch (IllegalArgumentException e) {curObj = null;}
						}
						else if (type.equalsIgnoreCase(Date.class.getName())){
							try {curObj  = Date.valueOf(value);} catch (IllegalArgumentException e) {curObj = null;}
						}
						else if (type.equalsIgnoreCase(Time.class.getName())){
							try {curObj  = Time.valueOf(value);} catch (IllegalArgumentException e) {curObj = null;}
						}
						else if (type.equalsIgnoreCase(Byte.class.getName())){
							try {curObj  = new Byte(value);} catch (NumberFormatException e) {curObj = null;}
						}
						else
							curObj = value;
					}
					if (value!=null) attrMap.put(key, curObj);
				}
			}
			
			// Create a new SQL object with the given text and attributes.
			SQL loadedSQL=create(loadedText,attrMap);
		
			// Load the objects implementing SQLInfo if there are any.
			if(loadInfo)
			{
				NodeList sqlInfoHeader = rootElement.getElementsByTagName("SQLINFOLIST");
				SQLInfo sqlInfoObj = null;
				if (sqlInfoHeader!=null&&sqlInfoHeader.getLength()>0) //implies the SQL object is stored with the attached SQLInfo object(s)
				{
					int numberOfTypes = sqlInfoHeader.getLength();
					for (int i=0; i<numberOfTypes; i++)
					{
						// Extract type of current set of SQLInfo object.
						Element infoHeader = (Element)sqlInfoHeader.item(i);
						Element typeElement = (Element)infoHeader.getElementsByTagName("TYPE").item(0);
						String type = getText(typeElement).replaceAll("&gt;", ">");

						// Extract the name of the SQLInfo implementation and build dynamically the instance of that class.
						Element implElement = (Element)infoHeader.getElementsByTagName("IMPL").item(0);     
						String impl = getText(implElement).replaceAll("&gt;", ">");

						// Extract the name of files (the last element of the local path) of all the SQLInfo objects of this type.
						NodeList sqlInfoList = infoHeader.getElementsByTagName("SQLINFO");
						if (sqlInfoList!=null&&sqlInfoList.getLength()>0)
						{
							int numberOfInfo = sqlInfoList.getLength();
							for (int j=numberOfInfo-1; j>=0; j--)
							{
								// Build the name for the current SQLInfo object and load it. 
								Element sqlInfo = (Element)sqlInfoList.item(j);
								String sqlInfoName = getText(sqlInfo).replaceAll("&gt;", ">");
								sqlInfoName = path+File.separator+sqlInfoName;

								try{
									Class cl = Class.forName(impl);
									sqlInfoObj = (SQLInfo)cl.newInstance();
									if (sqlInfoObj!=null&&sqlInfoObj.load(sqlInfoName))
										loadedSQL.addInfo(sqlInfoObj);
								}
								catch(Exception ex)
								{
									// Fails to create the instance with the default constructor and no parameter. In this case,
									// all the SQLInfo objects within this info list will be ignored.
									if (InputConst.isTraceEnabled())
										InputConst.exceptionTraceOnly(ex, className, methodName, "Failed to create the instance for the class "+type);
									break;
								}
							}
						}
					}
				}
			}
			else
			{
				NodeList sqlInfoHeader = rootElement.getElementsByTagName("SQLINFOLIST");
				// The keys are TYPE strings and the values are SQLInfoList objects.
				HashMap sqlInfoListMap = new HashMap();
				if (sqlInfoHeader!=null&&sqlInfoHeader.getLength()>0) //implies the SQL object is stored with the attached SQLInfo object(s)
				{
					int numberOfTypes = sqlInfoHeader.getLength();
					for (int i=0; i<numberOfTypes; i++)
					{
						// Extract type of current set of SQLInfo object.
						Element infoHeader = (Element)sqlInfoHeader.item(i);
						Element typeElement = (Element)infoHeader.getElementsByTagName("TYPE").item(0);
						String type = getText(typeElement).replaceAll("&gt;", ">");

						// Extract the name of the SQLInfo implementation.
						Element implElement = (Element)infoHeader.getElementsByTagName("IMPL").item(0);     
						String impl = getText(implElement).replaceAll("&gt;", ">");

						SQLInfoList sqlInfoNameList = new SQLInfoList();
						sqlInfoNameList.setImpl(impl);
						// Extract the name of files (the last element of the local path) of all the SQLInfo objects of this type.
						NodeList sqlInfoList = infoHeader.getElementsByTagName("SQLINFO");
						if (sqlInfoList!=null&&sqlInfoList.getLength()>0)
						{
							int numberOfInfo = sqlInfoList.getLength();
							for (int j=0; j<=numberOfInfo-1; j++)
							{
								// Record the name of the current SQLInfo object without loading it. 
								Element sqlInfo = (Element)sqlInfoList.item(j);
								String sqlInfoName = getText(sqlInfo).replaceAll("&gt;", ">");
								sqlInfoNameList.setSqlInfoName(sqlInfoName);							
							}
						}
						sqlInfoListMap.put(type, sqlInfoNameList);
					}
				}
				loadedSQL.setSqlInfoList(sqlInfoListMap);
			}

			if (InputConst.isLogEnabled()||InputConst.isTraceEnabled())
				InputConst.exitLogTrace(className, methodName, "Succeeded to load the SQL object.");

			return loadedSQL;		
			}
		
			catch (DSOEException e2)
			{
				if (InputConst.isLogEnabled()||InputConst.isTraceEnabled())
					InputConst.exceptionLogTrace(e2, className, methodName, "Fails to open file: "+sqlToBeLoaded.toString());
				throw new OSCIOException(e2, new OSCMessage("01010601", path));
			}
			catch (Exception e)
			{
				if (InputConst.isLogEnabled()||InputConst.isTraceEnabled())
					InputConst.exceptionLogTrace(e, className, methodName, "Fails to parse the XML file: "+sqlToBeLoaded.toString());
				throw new XMLParserFailException(e, new OSCMessage("01010503", sqlToBeLoaded.toString()));
			}		
	}

}
