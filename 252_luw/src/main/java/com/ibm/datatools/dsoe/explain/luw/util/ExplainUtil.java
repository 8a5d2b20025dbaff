package com.ibm.datatools.dsoe.explain.luw.util;

import com.ibm.datatools.dsoe.common.exception.DSOEException;

import java.io.StringReader;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * An utility class for explain on LUW provide some util method. 
 * 
 *
 */
@SuppressWarnings("all")
public class ExplainUtil {
	public static int DEFAULT_TBSPACEID_OF_PARTITION_IDX_IN_CATALOG = 65530;

	/**
	 * Replace illegal char in the given string for XML
	 * @param str
	 * @return
	 */
	public static String replaceIllegalChar4XML(String str) {
		String newstr = new String();
		char[] chs = str.toCharArray();
		for (int i = 0; i < chs.length; i++) {
			Character ch = new Character(chs[i]);
			String s = ch.toString();
			// Each of the five XML markup characters is replaced by its predefined entity; "&" is
			// handled per character, so existing entities in the input are escaped again.
			if (s.equals(">")) {
				s = "&gt;";
			} else if (s.equals("<")) {
				s = "&lt;";
			} else if (s.equals("'")) {
				s = "&apos;";
			} else if (s.equals("\"")) {
				s = "&quot;";
			} else if (s.equals("&")){
				s = "&amp;";
			} 
			newstr = newstr + s;
		}

		return newstr;

	}


	/**
	 * Check whether the database is DB2 V9.7 FP1 or a later release
	 * @param dbMajorVersion
	 * @param dbMinorVersion
	 * @param dbFixedPackID
	 * @return true if V9.7 FP1 or higher
	 */
	public static boolean isDB2V97FP1orHigher(int dbMajorVersion, int dbMinorVersion, int dbFixedPackID){
		boolean ret = false;
		if (dbMajorVersion >= 9){
			if (dbMajorVersion == 9){
				if (dbMinorVersion >= 7){
					if (dbMinorVersion == 7){
						// Major 9, minor 7 qualifies only from fix pack 1 up: 9.7.0 gives false,
						// 9.7.1 gives true.
						if (dbFixedPackID >= 1){
							ret = true;
						}
					}else{
						// Any minor release above 7 in major 9 qualifies regardless of fix pack.
						ret = true;
					}
				}
			}else{
				// Any major release above 9 qualifies regardless of minor release and fix pack.
				ret = true;
			}
		}
		return ret;
	}
	
	/**
	 * Check whether the database is DB2 V9.7 or a later release
	 * @param dbMajorVersion
	 * @param dbMinorVersion
	 * @param dbFixedPackID
	 * @return true if V9.7 or higher
	 */
	public static boolean isDB2V97orHigher(int dbMajorVersion, int dbMinorVersion, int dbFixedPackID){
		boolean ret = false;
		if (dbMajorVersion >= 9){
			if (dbMajorVersion == 9){
				// Fix pack is not checked here, so 9.7.0 already returns true.
				if (dbMinorVersion >= 7){
				    ret = true;
				}
			}else{
				ret = true;
			}
		}
		return ret;
	}

	public static String[] parseAPGXMLforFormatQuery(String queryContent) throws DSOEException {
		Document document = null;
		try{
			InputSource is = new InputSource(new StringReader(queryContent));
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// do not resolve external entities or DTDs
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			factory.setExpandEntityReferences(false);
			document = factory.newDocumentBuilder().parse(is);
		}catch(SAXException e){			
			throw new DSOEException(e);
		}catch(Exception e){
			throw new DSOEException(e);
		}
		HashMap<Integer, String> formattedQueryHash = new HashMap<Integer, String>();
		// Only the first "query" element is read; a document without one makes ele null and the
		// next line throws a NullPointerException, which is not wrapped in DSOEException.
		Element ele = (Element) document.getElementsByTagName("query").item(0);
		NodeList txts = ele.getChildNodes();
		int txtCount = txts.getLength();
		for (int j = 0; j < txtCount; j++) {
			Node txt = txts.item(j);
			if (txt.getNodeType() == Node.CDATA_SECTION_NODE) {
				// The key is a running count of CDATA sections, so non-CDATA children do not
				// shift the keys.
				formattedQueryHash.put(formattedQueryHash.size(), txt.getNodeValue());
			}
		}
		String[] formattedQuery = new  String[formattedQueryHash.keySet().size()];
		// Slots are filled by keys 0..n-1, which are contiguous.
		for (int i = 0; i < formattedQueryHash.keySet().size(); i++) {
			formattedQuery[i] = formattedQueryHash.get(i);
		}
		
		formattedQueryHash.clear();
		formattedQueryHash = null;
		
		return formattedQuery;
	}

	/**
	 * The text padded on the right with the character to the length (the fixed-length fields of an
	 * explain handle); a longer text as it is, null as null.
	 */
	public static String stringPadding(String str, int length, char pad) {
		if (str == null || str.length() >= length) {
			return str;
		}
		StringBuilder padded = new StringBuilder(str);
		while (padded.length() < length) {
			padded.append(pad);
		}
		return padded.toString();
	}

	/**
	 * Completes the explain parameters from the database: without a schema, the statements are
	 * explained under the connection's CURRENT SCHEMA.
	 */
	public static void checkParameters(java.sql.Connection conn, com.ibm.datatools.dsoe.explain.luw.impl.ExplainParameters epParas)
			throws com.ibm.datatools.dsoe.common.exception.DSOEException {
		if (epParas == null || epParas.getSCHEMA() != null && epParas.getSCHEMA().length() > 0) {
			return;
		}
		epParas.setSCHEMA(com.ibm.datatools.dsoe.common.da.DBUtil.getCurrentSchema(conn));
	}
}
