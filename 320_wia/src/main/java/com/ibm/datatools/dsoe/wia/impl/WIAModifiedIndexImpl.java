package com.ibm.datatools.dsoe.wia.impl;

import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wia.WIAKeyIterator;
import com.ibm.datatools.dsoe.wia.WIAModifiedIndex;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wia.util.XMLUtil;

import java.util.LinkedList;

import org.w3c.dom.Element;

/**
 * This is the default implementation of the WIAModifiedIndex interface.
 * 
 */
public class WIAModifiedIndexImpl extends WIAIndexRecommendationImpl
                                implements WIAModifiedIndex {
	
	/**
	 * Re-created DDL statements, saved as the attributes DDL, DDL1, DDL2 and so on.
	 */
	private String[] ddls;
	
	private String rcmdName;
	private String rcmdCreator;
	private WIAKeysImpl oldKeys;
	
	private static final String CLASS_NAME = WIAIndexRecommendationImpl.class.getName();
	
	/**
	 * <p>Get the old keys of this index</p>
	 * @return the old keys
	 */
	public WIAKeysImpl getOldKeys() {
		return oldKeys;
	}
	
	/**
	 * <p>Sets the old keys for this index.</p>
	 * @param keys the old keys
	 */
	public void setOldKeys(WIAKeysImpl keys) {
		oldKeys = keys;
	}
	
	/**
	 * <p>Gets the re-created DDL statements for this index.</p> 
	 * @return String array
	 */
	public String[] getDDLs(){
		return ddls;
	}
	
	/**
	 * <p>Sets the re-created DDL statements for this index.</p> 
	 * @param ddl DDL statements
	 */
	public void setDDLs(String[] ddl){
		// The array is kept by reference, not copied.
		ddls = ddl;
		//the base class uses DDL as single index only, avoid it and to save space
		super.setDDL(null);
	}
	
	/**
	 * <p>Get OldKeys XML</p>
	 * @return OldKeys XML
	 */
	@Override
	protected String getOtherNodeXML(String workloadName) throws OSCIOException
	{
		final String METHOD_NAME = "getSpecialAttrib";
		
		StringBuffer xml = new StringBuffer();
		// Old keys are required for saving; without them the whole recommendation cannot be
		// written out.
		if (oldKeys == null) {
			String[] token = { workloadName };
			OSCMessage msg = new OSCMessage("24010902", token);
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Cannot save XML with null keys, throwing exception ...");
			}
			throw new OSCIOException(null, msg);
		}
		
		xml.append("<OldKeys>");
		WIAKeyIterator keyItr = oldKeys.iterator();
		while (keyItr.hasNext()) {
			// The cast requires every old key to be a WIAKeyImpl.
			WIAKeyImpl key = (WIAKeyImpl) keyItr.next();
			// Each key writes itself, so a key with a null name aborts the whole element.
			xml.append(key.toXML(workloadName));
		}
		xml.append("</OldKeys>");
		
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add " + oldKeys.size() + " keys");
		}
		
		return xml.toString();
	}
	
	
	/**
	 * <p>Get other attribute for index recommendation</p>
	 * get re-created DDL
	 * @return re-created DDL
	 */
	@Override
	protected String getOtherAttribXML() throws OSCIOException
	{
		StringBuffer xml = new StringBuffer();
		
		// Example: three statements give DDL = "s0" DDL1 = "s1" DDL2 = "s2". The first attribute
		// has no number, and a null or empty array writes nothing.
		if(ddls != null && ddls.length > 0){
			xml.append("DDL = \"");
			xml.append(XMLUtil.ReplaceSpecialCharacters(ddls[0]));
			xml.append("\" ");
			for(int i=1;i < ddls.length;i++){
				xml.append("DDL"+i+" = \"");
				xml.append(XMLUtil.ReplaceSpecialCharacters(ddls[i]));
				xml.append("\" ");
			}
		}
		
		return xml.toString();
	}
	
	/**
	 * Read keys from recommended index element root
	 * @param idxRecommendationRoot
	 * @throws OSCIOException 
	 */
	@Override
	protected void readOtherInElement(Element idxRecommendationRoot) throws OSCIOException 
	{
		//load keys
		oldKeys = readKeys(idxRecommendationRoot, "OldKeys");
		
		//load ddls
		int i=0;
		String ddlTag = "DDL";
		// Reads DDL, then DDL1, DDL2 and so on, stopping at the first missing or empty attribute.
		// A gap in the numbering drops every later statement.
		String idxDDL = idxRecommendationRoot.getAttribute(ddlTag);
		LinkedList<String> ddlList = new LinkedList<String>();
		while(idxDDL != null && idxDDL.length() > 0){
			ddlList.add(idxDDL);
			i++;
			ddlTag = "DDL" + i;
			idxDDL = idxRecommendationRoot.getAttribute(ddlTag);
		}
		// With no DDL attribute at all, ddls becomes an empty array rather than null.
		ddls = ddlList.toArray(new String[0]);
		
		//the base class uses DDL as single index only, avoid it
		super.setDDL(null);
	}
	
	/**
	 * <p>Gets the tag name for recommended index</p>
	 * @return tag name
	 */
	@Override
	protected String getIndexTag(){
		return "ModifiedIndex";
	}
	
	/**
	 * <p>Disposes object of this class</p>
	 */
	public void dispose() 
	{
		super.dispose();
		
		ddls = null;
		rcmdName = null;
		if(oldKeys != null){
			// The old keys belong to this index and are disposed along with it.
			oldKeys.dispose();
			oldKeys = null;
		}
	}
	
	
	/**
	 * <p>Set the recommended name</p>
	 * @param oldName recommended name
	 */
	public void setRecommendName(String oldName) {
		this.rcmdName = oldName;
	}	
	
	/**
	 * <p>Get the recommended name</p>
	 * @return recommended name
	 */
	public String getRecommendName() {
		return rcmdName;
	}
	
	/**
	 * <p>Set the recommended creator</p>
	 * @param rcmdCreator recommended creator
	 */
	public void setRecommendCreator(String rcmdCreator) {
		this.rcmdCreator = rcmdCreator;
	}
	
	/**
	 * <p>Get the recommended creator</p>
	 * @return recommended creator
	 */
	public String getRecommendCreator() {
		return rcmdCreator;
	}
}
