/*
 * Holds one hint validation result: a summary, an ordered list of column names, and rows that map
 * column names to string values. It converts this result to and from XML. loadFromXMLDom reads a
 * root element's attributes and its Summary, Columns and ValidationData children. toXML rebuilds
 * the same structure in a Xerces DOM and serializes it as indented UTF-8 text. The two private
 * XML-character checks keep illegal characters out of the written REASONCODE, while
 * isHintGenerated, the generation problems and the generation result exist only in memory and
 * neither method reads or writes them.
 */
package com.ibm.datatools.dsoe.vph.zos.model;

import com.ibm.datatools.dsoe.vph.core.exception.VPHCoreException;
import com.ibm.datatools.dsoe.vph.core.model.DBPlatform;
import com.ibm.datatools.dsoe.vph.core.model.DBVersion;
import com.ibm.datatools.dsoe.vph.core.model.IProblems;
import com.ibm.datatools.dsoe.vph.core.util.Utility;
import com.ibm.datatools.dsoe.vph.core.util.VPHLogTracer;

import java.io.StringWriter;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.apache.xerces.util.XMLChar;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 
 * encapsulate the hint validation information.
 * 
 *
 */
public class HintValidationtInfoModel 
{
	private static String className = HintValidationtInfoModel.class.getName();	
	
	/**
	 * To describe whether the validation hint is generated successfully or not.
	 * 
	 */
	private boolean isHintGenerated = false;
	
	/**
	 * Version number of Optitmal Query Hint XML
	 */
	private static final String schemaversion = "1.0";
	/**
	 * The problems when generating hint failed.
	 * 
	 */
	private IProblems hintGeneraionProblems;
	
	/**
	 * The hint information.
	 * 
	 */
	private HintValidationBasicInfo basicInfo;
	
	/**
	 * Root-level version and platform, separate from those on basicInfo. toXML calls getType on
	 * both, so both must be set before writing.
	 */
	private DBVersion db2version = null;

	private DBPlatform db2platform = null;	

	/**
	 * Package-private. toXML writes it as the text null when it is unset, and loadFromXMLDom
	 * treats that text as absent.
	 */
	Timestamp timestamp = null;	
	
	/**
	 * The column names of the validation data.
	 */
	private List columns = null;
	
	/**
	 * The validation data rows, each a map from column name to value.
	 */	
	private List data = null;
	
	private IHintGenerationResult hintGenerationResult = null;
	
	/**
	 * if there is surrogates that are valid
	 * 
	 * @param high
	 * @param low
	 * @return boolean
	 */
	private boolean surrogates(int high, int low) {
		// True only when high is a high surrogate, low is a low surrogate and the code point they
		// form is a legal XML character; for example, 0xD800 followed by 0xDC00 forms 0x10000. Any
		// high value that is not a high surrogate gives false.
		boolean valid = false;
		
		if (XMLChar.isHighSurrogate ( high )){
			if (!XMLChar.isLowSurrogate ( low )){
				return valid;
			}
			int supplemental = XMLChar.supplemental ( (char)high, (char)low); 
			if (!XMLChar.isValid ( supplemental )){
				return valid;
			}
			valid = true;
		}
		
		return valid;
	}

	/**
	 * test an xml string is valid or not
	 * 
	 * @return whether the string is valid
	 */
	private boolean isValidXMLString(String xmlString) {
        // Null counts as invalid, so a null REASONCODE is written as an empty string; an empty
        // string counts as valid.
        if (xmlString == null)
            return false;
        int length = xmlString.length();
        int i = 0;
		for (i = 0; i < length; ++i) {
			int ch = xmlString.charAt(i);
			if (XMLChar.isValid(ch)) {
				continue;
			}
			// A character outside the legal XML set is accepted only as the first half of a
			// surrogate pair, so the next char is consumed as its partner. An unpaired half at the
			// end makes the string invalid.
			i++;
			if (i >= length){
				return false;
			}
			boolean isValid = surrogates(ch, xmlString.charAt(i));
			if(!isValid){
				return false;
			}
			
		
		}
        return true;
    }

	/**
	 * load the data from the XML description.
	 * load summary, columns and report data.
	 * 
	 * @throws VPHCoreException
	 */
	public void loadFromXMLDom(Element ele) throws VPHCoreException {
		String methodName = "public void loadFromXMLDom(Element ele)";
		// A null element leaves the model unchanged.
		if(ele == null){
			return ;
		}
		try {
			db2version = DBVersion.toType(ele.getAttribute("db2version"));
        	db2platform= DBPlatform.toType(ele.getAttribute("db2platform"));
			
			//load timestamp, such as 2009-09-10 15:03:25.453000
			String timestamp = ele.getAttribute("timestamp");
			// Empty text and the literal null leave the field as it was. Any other value must
			// match the JDBC timestamp escape format, or Timestamp.valueOf throws
			// IllegalArgumentException, which becomes a VPHCoreException below.
			if (timestamp != null && !timestamp.trim().equals("") && !timestamp.trim().equalsIgnoreCase("null")){
				this.timestamp = Timestamp.valueOf(timestamp);
			}	
			NodeList nodes = ele.getChildNodes();
			int nodeCount = nodes.getLength();
			for (int j=0; j<nodeCount; j++){
				Node node = nodes.item(j);
				if (node != null && node.getNodeType() == Node.ELEMENT_NODE){
					if (node.getNodeName().equals("Summary")){
						Element summaryEle = (Element)node;
						//load the summary information from ele.
						basicInfo = new HintValidationBasicInfo();
						basicInfo.setHintName(summaryEle.getAttribute("OPTHINT") + "");
						// getAttribute gives an empty string for a missing attribute, so a missing
						// or non-numeric QUERYNO throws NumberFormatException and aborts the whole
						// load.
						basicInfo.setQueryno(Integer.parseInt(summaryEle.getAttribute("QUERYNO") + ""));
						basicInfo.setApplName(summaryEle.getAttribute("APPLNAME") + "");
						basicInfo.setProgName(summaryEle.getAttribute("PROGNAME") + "");
						basicInfo.setVersion(summaryEle.getAttribute("VERSION") + "");
						basicInfo.setCollid(summaryEle.getAttribute("COLLID") + "");
						basicInfo.setREASONCODE(summaryEle.getAttribute("REASONCODE") + "");
						basicInfo.setSQLCODE(summaryEle.getAttribute("SQLCODE") + "");
						String zparmStatus = summaryEle.getAttribute("ZPARMSTATUS");
						if(ModelUtility.isInteger(zparmStatus))
							basicInfo.setZparmStatus(Integer.parseInt(zparmStatus));
						else
							basicInfo.setZparmStatus(3);
						
						// The SQL text joins, in document order, the CDATA sections directly under
						// Summary and those inside its sql children. Plain text nodes are ignored,
						// so the text must be in CDATA, which is the form toXML writes.
						StringBuffer buffer = new StringBuffer();
						NodeList txts = summaryEle.getChildNodes();
						int txtCount = txts.getLength();
						for (int k=0;k<txtCount;k++){
							Node txt = txts.item(k);
							if (txt.getNodeType() == Node.CDATA_SECTION_NODE){
								buffer.append(txt.getNodeValue() + "");
							}else if (txt.getNodeType() == Node.ELEMENT_NODE && txt.getNodeName().equals("sql")){
								NodeList sqlTxts = txt.getChildNodes();
								for (int m=0;m<sqlTxts.getLength();m++){
									if (sqlTxts.item(m).getNodeType() == Node.CDATA_SECTION_NODE){
										buffer.append(sqlTxts.item(m).getNodeValue() + "");
									}
								}
							}
						}	
						basicInfo.setSqlText(buffer.toString());
					}else if (node != null && node.getNodeType() == Node.ELEMENT_NODE && node.getNodeName().equals("Columns")){
						// Only the name attribute is kept: the order attribute written by toXML is
						// ignored, and document order decides column positions. Each Columns
						// element replaces the whole list.
						columns = new ArrayList();
						Element columnsElement = (Element)node;
						NodeList columnNodes = columnsElement.getChildNodes();
						int columnCount = columnNodes.getLength();
						for (int k=0; k<columnCount;k++){
							Node columnNode = columnNodes.item(k);
							if (columnNode != null && columnNode.getNodeType() == Node.ELEMENT_NODE){
								if (columnNode.getNodeName().equals("Column")){
									Element columnEle = (Element)columnNode;
									String name = columnEle.getAttribute("name");
									columns.add(name);
								}
							}
						}
					}else if (node != null && node.getNodeType() == Node.ELEMENT_NODE && node.getNodeName().equals("ValidationData")){
						data = new ArrayList();
						Element dataElement = (Element)node;
						// getElementsByTagName searches all descendants, so Row and Cell elements
						// are found at any depth, not only as direct children. The order attribute
						// on a row is ignored.
						NodeList rowEles = dataElement.getElementsByTagName("Row");
						int count = rowEles.getLength();
						for (int i=0;i<count;i++){
							Element rowEle = (Element)rowEles.item(i);
							// Cell names become the keys, so a repeated name keeps its last value.
							Map<String, String> item = new Hashtable();	
							NodeList cellEles = rowEle.getElementsByTagName("Cell");
							int cellCount = cellEles.getLength();
							for (int k=0;k<cellCount;k++){
								Element cellEle = (Element)cellEles.item(k);
								String name = cellEle.getAttribute("name");
								String value = cellEle.getAttribute("value");
								item.put(name, value);
							}
							data.add(item);
						}						
					}
				}
			}		
		} catch (Throwable e) {
			if(VPHLogTracer.isTraceEnabled()){
				VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage());
			}
			throw new VPHCoreException(e);
		}		
		
	}

	/**
	 * transform the validations into the XML description.
	 * 
	 * @return the XML string.
	 * @throws VPHCoreException
	 */
	public String toXML() throws VPHCoreException {
		
		try {
			// The root carries a namespace, but the child elements are created without one.
			Document xmldoc = new DocumentImpl();
			Element root = xmldoc.createElementNS("http://www.ibm.com/db2zos/osc/vph/validation", "validationInfo");
			root.setAttribute("schemaversion", schemaversion);
			// A null db2version or db2platform throws here, and the error surfaces as a
			// VPHCoreException.
			root.setAttribute("db2version", db2version.getType()+"");
			root.setAttribute("db2platform", db2platform.getType()+"");
			root.setAttribute("timestamp", timestamp + "");
			if (getBasicInfo() != null){
				Element summaryElement = xmldoc.createElement("Summary");
				summaryElement.setAttribute("OPTHINT", getBasicInfo().getHintName() + "");
				summaryElement.setAttribute("QUERYNO", getBasicInfo().getQueryno() + "");
				summaryElement.setAttribute("APPLNAME", getBasicInfo().getApplName() + "");
				summaryElement.setAttribute("PROGNAME", getBasicInfo().getProgName() + "");
				summaryElement.setAttribute("VERSION", getBasicInfo().getVersion() + "");
				summaryElement.setAttribute("COLLID", getBasicInfo().getCollid() + "");
				summaryElement.setAttribute("SQLCODE", getBasicInfo().getSQLCODE() + "");
				
				String reason = "";
				// A REASONCODE that is null or contains characters illegal in XML is written as an
				// empty string, so the attribute never carries such characters.
				if (isValidXMLString(getBasicInfo().getREASONCODE())) {
                    reason = getBasicInfo().getREASONCODE();
                }
				
				summaryElement.setAttribute("REASONCODE", reason + "");
				
				summaryElement.setAttribute("ZPARMSTATUS", getBasicInfo().getZparmStatus() + "");

				Element sqlElement = xmldoc.createElement("sql");
				// The SQL text goes into a single CDATA section inside sql, the form that
				// loadFromXMLDom reads back.
				Node sqlTextNode = xmldoc.createCDATASection(getBasicInfo().getSqlText() + "");
				sqlElement.appendChild(sqlTextNode);
				summaryElement.appendChild(sqlElement);
				root.appendChild(summaryElement);				
			}
			
			if (getColumns() != null){
				Element columnsElement = xmldoc.createElement("Columns");
				int columnCount = getColumns().size();
				for (int i=0; i<columnCount; i++){
					String columnName = (String)getColumns().get(i);
					Element columnElement = xmldoc.createElement("Column");
					// Order is 1-based: the first column gets order="1".
					columnElement.setAttribute("order", (i+1)+"");
					columnElement.setAttribute("name", columnName+"");
					columnsElement.appendChild(columnElement);
				}
				root.appendChild(columnsElement);
			}
			
			if (getData() != null){
				Element dataElement = xmldoc.createElement("ValidationData");
				int rowCount = getData().size();
				for (int i=0;i<rowCount;i++){
					Map row = (Map)getData().get(i);
					Element rowElement = xmldoc.createElement("Row");
					rowElement.setAttribute("order", (i+1)+"");
					
					// Cells follow the columns list, not the row's keys. A row key with no
					// matching column is not written, and data without columns throws a
					// NullPointerException that becomes a VPHCoreException.
					int columnCount = getColumns().size();
					for (int j=0;j<columnCount;j++){
						String columnName = (String)getColumns().get(j);
						String value = (String)row.get(columnName);
						Element cellElement = xmldoc.createElement("Cell");
						// Values rejected by Utility.isValidXMLString are written as empty
						// strings.
						if (!Utility.isValidXMLString(value)){
							value = "";
						}
						cellElement.setAttribute("name", columnName+"");
						cellElement.setAttribute("value", value+"");
						rowElement.appendChild(cellElement);
					}	
					dataElement.appendChild(rowElement);
				}					
				root.appendChild(dataElement);
			}
			
			
			xmldoc.appendChild(root);
			StringWriter fos = new StringWriter();
			OutputFormat of = new OutputFormat("XML", "UTF-8", true);
			// Output is indented one space per nesting level.
			of.setIndent(1);
			of.setIndenting(true);	
			XMLSerializer serializer = new XMLSerializer(fos, of);
			serializer.asDOMSerializer();
			// Only the document element is passed to the serializer.
			serializer.serialize(xmldoc.getDocumentElement());
			return fos.getBuffer().toString();	
		} catch (Throwable e) {
			e.printStackTrace();
			throw new VPHCoreException(e);
		}			
	
	}	
	
	/**
	 * get the hint information.
	 * 
	 * @return the hint information.
	 */
	public HintValidationBasicInfo getBasicInfo() {
		return basicInfo;
	}

	/**
	 * set the hint information.
	 * 
	 * @param basicInfo
	 */
	public void setBasicInfo(HintValidationBasicInfo basicInfo) {
		this.basicInfo = basicInfo;
	}

	/**
	 * @return the isHintGenerated
	 */
	public boolean isHintGenerated() {
		return isHintGenerated;
	}

	/**
	 * @param isHintGenerated the isHintGenerated to set
	 */
	public void setHintGenerated(boolean isHintGenerated) {
		this.isHintGenerated = isHintGenerated;
	}

	/**
	 * @return the hintGeneraionProblems
	 */
	public IProblems getHintGeneraionProblems() {
		return hintGeneraionProblems;
	}

	/**
	 * @param hintGeneraionProblems the hintGeneraionProblems to set
	 */
	public void setHintGeneraionProblems(IProblems hintGeneraionProblems) {
		this.hintGeneraionProblems = hintGeneraionProblems;
	}

	/**
	 * @return the columns
	 */
	public List getColumns() {
		return columns;
	}

	/**
	 * @param columns the columns to set
	 */
	public void setColumns(List columns) {
		this.columns = columns;
	}

	/**
	 * @return the data
	 */
	public List getData() {
		return data;
	}

	/**
	 * @param data the data to set
	 */
	public void setData(List data) {
		this.data = data;
	}
	

	public DBPlatform getDb2platform() {
		return db2platform;
	}

	public void setDb2platform(DBPlatform db2platform) {
		this.db2platform = db2platform;
	}

	public DBVersion getDb2version() {
		return db2version;
	}

	public void setDb2version(DBVersion db2version) {
		this.db2version = db2version;
	}

	public Timestamp getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Timestamp timestamp) {
		this.timestamp = timestamp;
	}

	/**
	 * @return the hintGenerationResult
	 */
	public IHintGenerationResult getHintGenerationResult() {
		return hintGenerationResult;
	}

	/**
	 * @param hintGenerationResult the hintGenerationResult to set
	 */
	public void setHintGenerationResult(IHintGenerationResult hintGenerationResult) {
		this.hintGenerationResult = hintGenerationResult;
	}	

}
