/*
 * Holds a table's creator, name and index recommendations and converts it to and from XML. toXML
 * builds a Table element with escaped Creator and Name attributes plus, when recommendations
 * exist, one IndexRecommendation element each, throwing OSCIOException with message 08010902 when
 * a required value is null. fromXML reads back only the Creator and Name attributes and leaves the
 * recommendations as they were. dispose clears the fields, disposes the recommendation collection
 * and hands the instance back to WIAObjectFactory for reuse.
 */
package com.ibm.datatools.dsoe.ia.zos.impl;

import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ia.zos.IAIndexRecommendationIterator;
import com.ibm.datatools.dsoe.ia.zos.IAIndexRecommendations;
import com.ibm.datatools.dsoe.ia.zos.IATable;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wia.util.XMLUtil;

import org.w3c.dom.Element;

/*
 * table node looks like below:
 *  <Table Creator="SCHEMA1" Name="TABLE1">
 *  	<IndexRecommendations>
 *  		<IndexRecommendation Creator="SCHEMA1" Name="IDX1"/>
 *  		<IndexRecommendation Creator="SCHEMA1" Name="IDX2"/>
 *  	</IndexRecommendations>
 *  </Table>
 * 
 */

public class WIATableImpl implements IATable {

	private String creator = null ;
	private String name = null ;
	/**
	 * Null or empty means toXML writes no IndexRecommendations element; dispose casts this to
	 * WIAIndexRecommendationsImpl and toXML casts each element to WIAIndexRecommendationImpl, so
	 * other implementations fail with ClassCastException.
	 */
	private IAIndexRecommendations indexRecommendations = null ;
	
	private static final String CLASS_NAME = WIATableImpl.class.getName();
	
	public WIATableImpl() {
	}
	
	public String getCreator() {
		return creator;
	}
	
	public void setCreator(String creator) {
		this.creator = creator;
	}

	public IAIndexRecommendations getIndexRecommendations() {
		return indexRecommendations;
	}
	
	public void setIndexRecommendations(IAIndexRecommendations indexes) {
		this.indexRecommendations = indexes;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	
	/*
	 * generates one xml content for one table node
	 * <Table Creator="SCHEMA1" Name="TABLE1">
	 * 		<IndexRecommendations>
	 * 			index node (one or more)
	 * 		</IndexRecommendations>
	 * </Table>
	 * 
	 */
	public String toXML(String workloadName) throws OSCIOException {
		String METHOD_NAME = "toXML(String)";
		if (WIATraceLogger.isTraceEnabled()) WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to generate XML for a table in workload "+workloadName);
		
		// Attribute values are escaped, so quotes or angle brackets in names still produce
		// well-formed XML.
		StringBuffer xml = new StringBuffer();
		// Attributes are written with spaces around the equals sign, which XML allows; for creator
		// S1, name T1 and no recommendations the result is <Table Creator = "S1" Name = "T1"
		// ></Table>.
		xml.append("<Table ");
		if(creator!=null) {
			xml.append("Creator = \""+ XMLUtil.ReplaceSpecialCharacters(creator) + "\" ");
		}
		else {
			// The message token is the workload name, not the missing field, and the same message
			// id is used for a null creator, table name or index attribute.
			String[] token = {workloadName};
			OSCMessage msg = new OSCMessage("08010902", token);
			if (WIATraceLogger.isTraceEnabled()) WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Cannot save XML with null creator, throwing exception ...");
			throw new OSCIOException(null, msg);
		}
		if(name!=null) {
			xml.append("Name = \"" + XMLUtil.ReplaceSpecialCharacters(name) + "\" >");
		}
		else {
			String[] token = {workloadName};
			OSCMessage msg = new OSCMessage("08010902", token);
			if (WIATraceLogger.isTraceEnabled()) WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Cannot save XML with null name, throwing exception ...");
			throw new OSCIOException(null, msg);			
		}

		// An empty collection is skipped entirely, so no empty IndexRecommendations wrapper is
		// ever written.
		if (indexRecommendations != null && indexRecommendations.size()>0) {
			xml.append("<IndexRecommendations>");
			IAIndexRecommendationIterator itr = indexRecommendations.iterator() ;
			while(itr.hasNext()) {
				WIAIndexRecommendationImpl idx = (WIAIndexRecommendationImpl)itr.next() ;
				
			    // add the IndexRecommendation node
				xml.append("<IndexRecommendation ") ;
				// Creator and name must both be present; the partly built buffer is discarded when
				// the exception is thrown, so no half-written XML is returned.
				if(idx.getCreator()!=null && idx.getName()!=null) {
					xml.append("Creator = \""+ XMLUtil.ReplaceSpecialCharacters(idx.getCreator()) + "\" ");
					xml.append("Name = \""+XMLUtil.ReplaceSpecialCharacters(idx.getName())+"\" />");
					
				}
				else {
					String[] token = {workloadName};
					OSCMessage msg = new OSCMessage("08010902", token);
					if (WIATraceLogger.isTraceEnabled()) WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Cannot save XML with null index creator or null index name, throwing exception ...");
					throw new OSCIOException(null, msg);					
				}
			}
			xml.append("</IndexRecommendations>");
			
			if (WIATraceLogger.isTraceEnabled()) WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add "+indexRecommendations.size()+" index recommendations");
		}
		
		xml.append("</Table>");
		if (WIATraceLogger.isTraceEnabled()) WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns XML for table "+creator+"."+name);
		return xml.toString();			
	}
	
	/*
	 * reads the Creator and Name attributes of a table node
	 */
	public void fromXML(Element tableRoot) throws OSCIOException {
		String METHOD_NAME =  "fromXML(Element)";
		if (WIATraceLogger.isTraceEnabled()) WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to load table from XML");	
		
		// DOM getAttribute returns an empty string for an absent attribute, so the length test is
		// what catches a missing Creator.
		String tbcreator = tableRoot.getAttribute("Creator") ;
		if(tbcreator==null || tbcreator.length()==0) {
			// The tokens carry the attribute name and the empty value that was read.
			String[] tokens = { "Creator", tbcreator } ;
			OSCMessage msg = new OSCMessage("08010802" , tokens) ;
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) WIATraceLogger.logError(CLASS_NAME, METHOD_NAME , "Error: Cannot load XML because of null table creator") ;
			throw new OSCIOException(null, msg) ;
		}
		else {
			// Creator is assigned before Name is checked, so a missing Name still leaves the new
			// creator in place.
			creator = tbcreator ;
		}
		
		String tbname = tableRoot.getAttribute("Name") ;
		if(tbname == null || tbname.length()==0) {
			String[] tokens = { "Name", tbname } ;
			OSCMessage msg = new OSCMessage("08010802" , tokens) ;
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) WIATraceLogger.logError(CLASS_NAME, METHOD_NAME , "Error: Cannot load XML because of null table name") ;
			throw new OSCIOException(null, msg) ;			
		}
		else {
			// The recommendation collection is not read here; nested IndexRecommendation nodes are
			// ignored by this method.
			name = tbname ;
		}
		if (WIATraceLogger.isTraceEnabled()) WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finish loading from XML for table "+creator+"."+name);			

	}
	
	public void dispose() {
		// Fields are cleared before the instance goes back to the pool, so a later generate for
		// this class hands out an object with null creator, name and recommendations.
		creator = null;
		name = null ;
		if(indexRecommendations!=null) {
			((WIAIndexRecommendationsImpl)indexRecommendations).disposeCollection();
			indexRecommendations = null;
		}
		// After this call the instance may be handed out again by WIAObjectFactory.generate, so
		// the caller must not keep using it.
		WIAObjectFactory.drop(this) ;
	}
}
