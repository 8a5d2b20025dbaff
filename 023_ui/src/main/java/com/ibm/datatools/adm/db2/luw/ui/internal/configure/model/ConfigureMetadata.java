/*
 * Wraps a parsed DOM of configuration-parameter metadata and answers questions about one parameter
 * at a time through XPath lookups keyed on the parameter's name child element. The single-value
 * getters compile a fresh expression on each call and return the matched text. getDatabaseInfo
 * finds the parameter node once and then evaluates eight relative expressions held in static
 * fields; these must be compiled by a call with XPathCompiled false before any call passes true.
 * getFullPath chooses which classpath resource to parse, by configuration type, version text and
 * the SD flag.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.configure.model;

import com.ibm.datatools.adm.db2.luw.ui.internal.configure.util.ConfigureConstants;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;

/**
 * <p><b>Purpose:</b>
 * <br/>This class represents the parsed MetaData we use for the new Configure to function.
 * The XPath class is used and queries are made on it to retrieve information about parameters.
 *
 */
public class ConfigureMetadata {

	public static final String DEFAULT_CATEGORY = IAManager.ConfigureOTHER;

	private Document metadata;

	/**
	 * Each instance gets its own XPath object from the default factory when it is constructed.
	 */
	XPath xpath = getXPath();
	
	/**
	 * These static expressions are shared by all instances and stay null until getDatabaseInfo
	 * runs with XPathCompiled false; calling it with true first fails with a NullPointerException
	 * as soon as a matching node is found.
	 */
	static XPathExpression categoryExpr = null;
	static XPathExpression supportsAutomaticExpr = null;
	static XPathExpression onlineExpr = null;
	static XPathExpression readOnlyExpr = null;
	static XPathExpression unitsExpr = null;
	static XPathExpression lowerRangeExpr = null;
	static XPathExpression upperRangeExpr = null;	
	static XPathExpression idExpr = null;	

	public static String copyright() {
		return "Licensed Materials - Property of Example Co. 5724-X85 \u00a9 Copyright Example Co. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Co.";
	}

	public ConfigureMetadata(Document metadata) {
		this.metadata = metadata;
	}

	public String getId(String name) throws XPathExpressionException {
		// With STRING as the result type, the attribute text of the first matching parameter in
		// document order is returned; if no parameter has this name, the result is an empty string
		// rather than null.
		XPathExpression expr = xpath.compile("//parameter[name='" + name + "']/@id");
		Object result = expr.evaluate(metadata, XPathConstants.STRING);
		return (String) result;
	} 

	public String getCategory(String name) throws XPathExpressionException {
		XPathExpression expr = xpath.compile("//parameter[name='" + name + "']/@category");
		Object result = expr.evaluate(metadata, XPathConstants.STRING);
		return (String) result;
	} 

	public String getSupportsAutomatic(String name) throws XPathExpressionException {
		XPathExpression expr = xpath.compile("//parameter[name='" + name + "']/@supports_automatic");
		Object result = expr.evaluate(metadata, XPathConstants.STRING);
		return (String) result;
	}

	public String getSupportsImmediate(String name) throws XPathExpressionException {
		XPathExpression expr = xpath.compile("//parameter[name='" + name + "']/@online");
		Object result = expr.evaluate(metadata, XPathConstants.STRING);
		return (String) result;
	}

	/**
	 * Only the text "true", in any letter case, counts as read-only; a missing attribute evaluates
	 * to an empty string and gives false.
	 */
	public boolean isReadOnly(String name) throws XPathExpressionException {
		XPathExpression expr = xpath.compile("//parameter[name='" + name + "']/@readonly");
		Object result = expr.evaluate(metadata, XPathConstants.STRING);
		String readOnly = (String) result;
		if ((readOnly != null) && (readOnly.equalsIgnoreCase("true"))) { //$NON-NLS-1$
			return true;
		} 
		return false;	
	}

	/**
	 * The data type comes from the units attribute of the parameter.
	 */
	public String getDatatype(String name) throws XPathExpressionException {
		XPathExpression expr = xpath.compile("//parameter[name='" + name + "']/@units");
		Object result = expr.evaluate(metadata, XPathConstants.STRING);
		return (String) result;
	}
	
	/**
	 * Description is a child element, so its string value joins all text nodes beneath it.
	 */
	public String getDescription(String name) throws XPathExpressionException {
		XPathExpression expr = xpath.compile("//parameter[name='" + name + "']/description");
		Object result = expr.evaluate(metadata, XPathConstants.STRING);
		return (String) result;
	}

	public String getHint(String name) throws XPathExpressionException {
		XPathExpression expr = xpath.compile("//parameter[name='" + name + "']/hint");
		Object result = expr.evaluate(metadata, XPathConstants.STRING);
		return (String) result;
	}

	/**
	 * The range bounds are attributes of a range child element; with no range element the result
	 * is an empty string.
	 */
	public String getLowerRange(String name) throws XPathExpressionException {
		XPathExpression expr = xpath.compile("//parameter[name='" + name + "']/range/@lower");
		Object result = expr.evaluate(metadata, XPathConstants.STRING);
		return (String) result;
	}

	public String getUpperRange(String name) throws XPathExpressionException {
		XPathExpression expr = xpath.compile("//parameter[name='" + name + "']/range/@upper");
		Object result = expr.evaluate(metadata, XPathConstants.STRING);
		return (String) result;
	}	
	
	/**
	 * Creates the data categories associated with validation that is returned as an array of strings.
	 * <p>
	 * 		result[0] = category
	 * <p>
	 * 		result[1] = supports_automatic
	 * <p>		
	 *  	result[2] = supports_immediate
	 * <p>
	 *  	result[3] = readonly
	 * <p>
	 * 		result[4] = datatype
	 * <p>
	 * 		result[5] = lower range
	 * <p>
	 * 		result[6] = upper range
	 * <p>
	 * 		result[7] =  guiId
	 * <p>
	 * 		result[8] = undefined
	 * <p>
	 * 		result[9] = undefined
	 * 
	 * @param name of configuration property.
	 * @param XPathCompiled whether the shared attribute expressions are already compiled.
	 * @return
	 * @throws XPathExpressionException
	 */
	public String[] getDatabaseInfo(String name, boolean XPathCompiled) throws XPathExpressionException {
		
		// Ten slots are allocated but only indexes 0 to 7 are filled; slots 8 and 9 stay null.
		String[] results = (String[]) null;  
		results = new String[10];

		// The relative expressions are compiled once and reused across calls and instances, so
		// callers pass true after the first call.
		if (XPathCompiled == false) {
			categoryExpr = xpath.compile("@category");
			supportsAutomaticExpr = xpath.compile("@supports_automatic");
			onlineExpr = xpath.compile("@online");
			readOnlyExpr = xpath.compile("@readonly");
			unitsExpr = xpath.compile("@units");
			lowerRangeExpr = xpath.compile("range/@lower");
			upperRangeExpr = xpath.compile("range/@upper");
			idExpr = xpath.compile("@id");			
		}

		XPathExpression expr = xpath.compile("//parameter[name='" + name + "']");

		// With NODE as the result type, the first matching parameter element is returned, or null
		// when none matches.
		Object nodeData = expr.evaluate(metadata, XPathConstants.NODE);
		
		// Unlike the single-value getters, an unknown name yields null here instead of empty
		// strings.
		if (nodeData == null)
			return null;
		
		// Each expression is evaluated relative to the found parameter node, so a missing
		// attribute gives an empty string in its slot.
		Object result = categoryExpr.evaluate(nodeData, XPathConstants.STRING);
		results[0] = (String) result;		

		result = supportsAutomaticExpr.evaluate(nodeData, XPathConstants.STRING);
		results[1] = (String) result;		

		result = onlineExpr.evaluate(nodeData, XPathConstants.STRING);
		results[2] = (String) result;

		result = readOnlyExpr.evaluate(nodeData, XPathConstants.STRING);
		results[3] = (String) result;	
		
		result = unitsExpr.evaluate(nodeData, XPathConstants.STRING);
		results[4] = (String) result;

		result = lowerRangeExpr.evaluate(nodeData, XPathConstants.STRING);
		results[5] = (String) result;

		result = upperRangeExpr.evaluate(nodeData, XPathConstants.STRING);
		results[6] = (String) result;
	
		result = idExpr.evaluate(nodeData, XPathConstants.STRING);
		results[7] = (String) result;
	 
		return results;
	}
		
	private XPath getXPath() {

		XPathFactory factory = XPathFactory.newInstance();
		 
		return factory.newXPath();
	}
	
	/**
	 * Returns the full path for the metadata file according to the type and the version of database.
	 * 
	 * @param metadataType type of configuration.
	 * @param dbVersion version of database.
	 * @param isDB2SD whether the server is a DB2 pureScale (SD) system.
	 */
	public static String getFullPath(ConfigureConstants.ConfigureType metadataType, String dbVersion, boolean isDB2SD) {

		// The package name is turned into a slash-separated resource path for class loader lookup.
		String loc = "com.ibm.datatools.adm.db2.luw.ui.internal.configure.resources".replace('.', '/'); //$NON-NLS-1$

		switch (metadataType) {
		case DATABASE:
			// The SD flag is checked before the version, so any version gives
			// global_metadata_98.xml when it is set; otherwise dbVersion must not be null. For
			// example, "db2 v9.1.0" uppercases to "DB2 V9.1.0", which contains "V9.1" and selects
			// database_metadata_91.xml.
			if (isDB2SD)
				return loc + "/global_metadata_98.xml";
			else if (dbVersion.toUpperCase().contains("V9.1"))
				return loc + "/database_metadata_91.xml";
			else
				return loc + "/database_metadata.xml";
		// Instance files follow the same order: SD flag first, then the V9.1 text check, then the
		// default file.
		case INSTANCE:
			if (isDB2SD)
				return loc + "/instance_metadata_98.xml";
			else if (dbVersion.toUpperCase().contains("V9.1"))
				return loc + "/instance_metadata_91.xml";
			else
				return loc + "/instance_metadata.xml";
		// Member metadata has a single file, whatever the version text or SD flag.
		case MEMBER:
			return loc + "/member_metadata_98.xml";
		}
		
		// Reached only for a type without a case above, so callers get null instead of a path.
		return null;
	}
}
