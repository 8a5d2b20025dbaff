/*
 * Turns a WXS or DTD file, parsed by XdrXMLParserImpl, into a DB2XMLSchema model made of one
 * primary document plus one document per dependent file the parser loaded. The constructor runs
 * all the work through init, which creates the parser and calls convert2DB2XsrObject. References
 * the parser could not resolve are gathered by processXdrErrors into unresolvedXsrObjects, with
 * aList as shared state that keeps them unique. Callers then read getDB2XMLSchema and
 * getUnresolvedXsrObjects, and may pass the unresolved entries to convertUnresolved2DB2.
 */
package com.ibm.datatools.xml.core.ui.util;

import com.ibm.datatools.xml.core.ui.UiPlugin;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2XMLSchema;
import com.ibm.db.models.db2.DB2XMLSchemaDocument;
import com.ibm.db2.common.xmlutils.xdr.XdrFileTypeException;
import com.ibm.db2.common.xmlutils.xdr.XdrObject;
import com.ibm.db2.common.xmlutils.xdr.XdrType;
import com.ibm.db2.common.xmlutils.xdr.XdrXMLParserImpl;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.runtime.IStatus;

public class Xdr2DB2XsrObject {
	private XdrXMLParserImpl xdrParser;
	private XdrType _xdrType;
	private URL _aUrl;
	private String primarySchema = null;
	private DB2XMLSchema db2XmlSchema;
	/**
	 * Created fresh in init before conversion runs, so it is empty rather than null when no parser
	 * could be built.
	 */
	private ArrayList unresolvedXsrObjects;
	/**
	 * Names of unresolved documents already handled, shared across every processXdrErrors call.
	 */
	ArrayList aList = new ArrayList();

	public Xdr2DB2XsrObject(URL aUrl, XdrType xdrType) {
		this._aUrl = aUrl;
		_xdrType = xdrType;		
		init();
	}
	
	private void init(){
		// Only WXS and DTD create a parser; for any other type xdrParser stays null and no schema
		// is built.
		if(_xdrType == XdrType.WXS) {
			try {
				xdrParser = new XdrXMLParserImpl(_aUrl, XdrType.WXS);
			} catch (XdrFileTypeException e) {
				
				UiPlugin.getDefault().writeLog(IStatus.ERROR, 0, "Xdr2DB2XsrObject.init()", e); //$NON-NLS-1$
			}
		} else if(_xdrType==XdrType.DTD){
			try {
				xdrParser = new XdrXMLParserImpl(_aUrl, XdrType.DTD);
			} catch (XdrFileTypeException e) {
				
				UiPlugin.getDefault().writeLog(IStatus.ERROR, 0, "Xdr2DB2XsrObject.init()", e); //$NON-NLS-1$
			}
		}		
		
		unresolvedXsrObjects=new ArrayList();
		if (xdrParser != null)
			convert2DB2XsrObject(xdrParser.getXdrObject());
		
	}
	
	/**
	 * Builds a non-primary document from an XdrObject without linking it to the DB2XMLSchema. Any
	 * other argument, including null, returns null.
	 */
	public DB2XMLSchemaDocument convertUnresolved2DB2(Object xdrObject){
		if(xdrObject instanceof XdrObject){
		
			DB2XMLSchemaDocument db2XmlSchemaDoc = DB2ModelFactory.eINSTANCE
			.createDB2XMLSchemaDocument();
	
			db2XmlSchemaDoc.setPrimary(false);
			db2XmlSchemaDoc.setFileName(((XdrObject) xdrObject).getFullPathName());
			db2XmlSchemaDoc.setName(getName(((XdrObject) xdrObject).getFile()));
			
			return db2XmlSchemaDoc;
		}
		return null;
	}

	private void convert2DB2XsrObject(XdrObject xdrObject)  {
		// Every document built below is linked to this single schema object through setXmlSchema,
		// and this is the object getDB2XMLSchema returns.
		db2XmlSchema = DB2ModelFactory.eINSTANCE.createDB2XMLSchema();
		
		try {
			// The primary's file URL string is what dependents are compared against, so the
			// primary can be recognised among the parser's artifacts.
			primarySchema = xdrObject.getFile().toURL().toString().trim();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

		DB2XMLSchemaDocument db2XmlSchemaDoc = DB2ModelFactory.eINSTANCE
				.createDB2XMLSchemaDocument();

		db2XmlSchemaDoc.setPrimary(true);
		db2XmlSchemaDoc.setFileName(xdrObject.getFullPathName());
		db2XmlSchemaDoc.setName(getName(xdrObject.getFile()));
		// WXS documents store their target namespace; DTDs put their public id in the same field.
		if(xdrObject.getXdrType() == XdrType.WXS)
			db2XmlSchemaDoc.setTargetNamespace(xdrObject.getTargetNamespace());
		else if(xdrObject.getXdrType() == XdrType.DTD)
			db2XmlSchemaDoc.setTargetNamespace(xdrObject.getPublicId());
		
		
		// Only the primary's location goes through replaceUnwiseCharacters; dependents keep their
		// location unchanged at the setSchemaLocation call in the loop.
		db2XmlSchemaDoc.setSchemaLocation(replaceUnwiseCharacters(xdrObject.getSchemaLocation()));
		db2XmlSchemaDoc.setXmlSchema(db2XmlSchema);

		// Unresolved references of the primary are turned into XdrObjects here, and those of each
		// dependent inside the loop; the aList check in processXdrErrors keeps duplicates out.
		ArrayList unresolvedList =xdrObject.getUnresolvedArtifactList();
		if(unresolvedList != null){
			processXdrErrors(unresolvedList,xdrObject.getPath());
		}
		
		// The artifact map can contain the primary itself, so entries whose URL matches
		// primarySchema are skipped rather than added a second time as dependents.
		Iterator anIterator = xdrParser.getXMLArtifactMap().values().iterator();		
		while (anIterator.hasNext()) {
			XdrObject dependentXdrObject = (XdrObject) anIterator.next();			
			String dependent=null;
			try {
				dependent = dependentXdrObject.getFile().toURL().toString().trim();
				
			} catch (MalformedURLException e1) {
				e1.printStackTrace();
			}
		
			if(!dependent.equals(primarySchema)){
				DB2XMLSchemaDocument db2XmlSchemaDoc1 = DB2ModelFactory.eINSTANCE
						.createDB2XMLSchemaDocument();				
				db2XmlSchemaDoc1.setPrimary(false);
				db2XmlSchemaDoc1.setFileName(dependentXdrObject.getFullPathName());
				db2XmlSchemaDoc1.setName(getName(dependentXdrObject.getFile()));

				if(xdrObject.getXdrType() == XdrType.WXS){
					db2XmlSchemaDoc.setTargetNamespace(xdrObject.getTargetNamespace());
					db2XmlSchemaDoc1.setTargetNamespace(dependentXdrObject.getTargetNamespace());
				}
				else if(xdrObject.getXdrType() == XdrType.DTD){
					db2XmlSchemaDoc.setTargetNamespace(xdrObject.getPublicId());
					db2XmlSchemaDoc1.setTargetNamespace(dependentXdrObject.getPublicId());
				}

				db2XmlSchemaDoc1.setSchemaLocation(dependentXdrObject
						.getSchemaLocation());
				db2XmlSchemaDoc1.setXmlSchema(db2XmlSchema);
				ArrayList dependentUnresolvedList = dependentXdrObject.getUnresolvedArtifactList();
				if(dependentUnresolvedList != null){
					processXdrErrors(dependentUnresolvedList, dependentXdrObject.getPath());
				}
			}
		}		
	}
	
	/**
	 * Backslashes become '/', each whitespace character becomes %20, then every character outside
	 * the allowed URI set is percent-escaped. Null returns null. For example, "C:\my dir\a^b.xsd"
	 * becomes "C:/my%20dir/a%5eb.xsd".
	 */
	protected String replaceUnwiseCharacters(String schemaLocation) {
		String newSchemaLocation = null;
		if (schemaLocation != null) {
			newSchemaLocation = schemaLocation;
			// replace backward slash with forward slash
			newSchemaLocation = newSchemaLocation.replace('\\', '/');
			newSchemaLocation = newSchemaLocation.replaceAll("\\s", "\\%20");
			StringBuffer sb = new StringBuffer(newSchemaLocation.length());
			for (int i=0; i < newSchemaLocation.length(); ++i) {
				int codePoint = newSchemaLocation.codePointAt(i);
				if ( (codePoint >= 'A' && codePoint <= 'Z') ||  
						(codePoint >= 'a' && codePoint <= 'z') ||
						(codePoint >= '0' && codePoint <= '9') ||
						codePoint == ';' ||
						codePoint == '/' ||
						codePoint == '?' ||
						codePoint == ':' ||
						codePoint == '@' ||
						codePoint == '&' ||
						codePoint == '=' ||
						codePoint == '+' ||
						codePoint == '$' ||
						codePoint == ',' ||
						codePoint == '[' ||
						codePoint == ']' ||
						codePoint == '-' ||
						codePoint == '_' ||
						codePoint == '.' ||
						codePoint == '!' ||
						codePoint == '~' ||
						codePoint == '*' ||
						codePoint == '\'' ||
						codePoint == '(' ||
						codePoint == ')' ||
						codePoint == '%') {
						// A character is appended only while the result stays below 1000
						// characters; otherwise the text built so far is returned and the rest is
						// dropped.
						if (sb.length()+1 >= 1000)
							return sb.toString(); // truncate below 1000 characters
						sb.append(newSchemaLocation.charAt(i));
				}
				else {
					String hexString = Integer.toHexString(codePoint);
					// Code points up to 0xff become two hex digits, e.g. '^' (0x5e) becomes %5e. A
					// point below 0x10, which yields one digit, would fail on charAt(1).
					if (codePoint <= 0xff) {
						if (sb.length()+3 >= 1000)
							return sb.toString(); // truncate below 1000 characters
						sb.append('%');
						sb.append(hexString.charAt(0));
						sb.append(hexString.charAt(1));
					}
					else {
						// Above 0xff the hex digits are split by an underscore after the first
						// two, padded with a leading '0' when their count is odd. For example,
						// 0x100 gives %01_00 and 0x263a gives %26_3a.
						if (sb.length()+6 >= 1000)
							return sb.toString(); // truncate below 1000 characters
						sb.append('%');
						if (hexString.length()%2 == 1) {
							sb.append('0');
							sb.append(hexString.charAt(0));
							sb.append('_');
							sb.append(hexString.charAt(1));
							sb.append(hexString.charAt(2));
						}
						else {
							sb.append(hexString.charAt(0));
							sb.append(hexString.charAt(1));
							sb.append('_');
							sb.append(hexString.charAt(2));
							sb.append(hexString.charAt(3));
						}
					}
					
				}
			}
			newSchemaLocation = sb.toString();
		}
		return newSchemaLocation;
	}

	
	
	/**
	 * Null when init built no parser, either because the type was neither WXS nor DTD or because
	 * the parser threw.
	 */
	public DB2XMLSchema getDB2XMLSchema() {
		return db2XmlSchema;
	}
	
	/**
	 * Each name not yet in aList becomes an XdrObject in unresolvedXsrObjects. A relative name
	 * takes the referencing document's path as its root, and an absolute name takes its own
	 * absolute path. The name is added to aList before the URL is formed, so one that fails is not
	 * tried again.
	 */
	private void processXdrErrors(ArrayList anArrayList, String primarySchemaPath){
		
		for(int i=0;i<anArrayList.size();i++){
			String unresolvedDocName = (String) anArrayList.get(i);
			if(!aList.contains(unresolvedDocName)){//Avoid reparsing this file.
				aList.add(unresolvedDocName);
				try{
					File unresolvedFile = new File(unresolvedDocName);
					String rootPath = null;
					if(!unresolvedFile.isAbsolute()){//Probably a relative File
						rootPath = primarySchemaPath;
					}else {
						rootPath = unresolvedFile.getAbsolutePath();
					}
					// Created as WXS whatever type was given to the constructor.
					XdrObject unresolvedObject = new XdrObject(unresolvedFile.toURL(),rootPath,XdrType.WXS);					
					unresolvedXsrObjects.add(unresolvedObject);
					
				}catch(MalformedURLException e){
					e.printStackTrace();		
				}			
			}
		}
	}
	
	/**
	 * Returns the field itself, so callers see the same list this object filled.
	 */
	public ArrayList getUnresolvedXsrObjects(){		
		return unresolvedXsrObjects;
	}
	
	private String getName(File file){

	       String fileName = file.getName();
		   // Strips the last extension, e.g. "order.xsd" becomes "order"; a name without a dot
		   // is kept whole.
		   int dot = fileName.lastIndexOf('.');
		   String name = dot < 0 ? fileName : fileName.substring(0, dot);

		   return name;
	}
}
