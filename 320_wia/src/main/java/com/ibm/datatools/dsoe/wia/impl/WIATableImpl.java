/*
 * Holds a workload table's creator and name with its four index groups, all set by callers, and
 * writes them as one Table element in which each index is only a creator and name reference under
 * a tag naming its group. fromXML reads back just the creator and name, so the groups must be
 * attached afterwards. dispose tears down each group of a known implementation class, clears every
 * field and passes the object to WIAObjectFactory.drop, after which the instance should not be
 * used.
 */
package com.ibm.datatools.dsoe.wia.impl;

import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wia.WIAExistingIndex;
import com.ibm.datatools.dsoe.wia.WIAExistingIndexIterator;
import com.ibm.datatools.dsoe.wia.WIAExistingIndexes;
import com.ibm.datatools.dsoe.wia.WIAIndexRecommendation;
import com.ibm.datatools.dsoe.wia.WIAIndexRecommendationIterator;
import com.ibm.datatools.dsoe.wia.WIAIndexRecommendations;
import com.ibm.datatools.dsoe.wia.WIALoserIndexRecommendationIterator;
import com.ibm.datatools.dsoe.wia.WIALoserIndexRecommendations;
import com.ibm.datatools.dsoe.wia.WIAModifiedIndexIterator;
import com.ibm.datatools.dsoe.wia.WIAModifiedIndexes;
import com.ibm.datatools.dsoe.wia.WIATable;
import com.ibm.datatools.dsoe.wia.util.WIAObjectFactory;
import com.ibm.datatools.dsoe.wia.util.XMLUtil;

import org.w3c.dom.Element;

/**
 * A table of an analyzed workload with the indexes recommended, kept, modified and lost on it. In
 * the saved XML a table lists its indexes by creator and name; the indexes themselves are saved
 * in the sections of the analysis.
 */
public class WIATableImpl implements WIATable {
	private String creator;

	private String name;

	/**
	 * Any of the four groups may be null: toXML then writes no entries for it and dispose skips
	 * it.
	 */
	private WIAIndexRecommendations indexRecommendations;

	private WIAExistingIndexes existingIndexes;

	private WIAModifiedIndexes modifiedIndexes;

	private WIALoserIndexRecommendations loserIndexRecommendations;

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public WIAIndexRecommendations getIndexRecommendations() {
		return indexRecommendations;
	}

	public void setIndexRecommendations(WIAIndexRecommendations indexRecommendations) {
		this.indexRecommendations = indexRecommendations;
	}

	public WIAExistingIndexes getExistingIndexes() {
		return existingIndexes;
	}

	public void setExistingIndexes(WIAExistingIndexes existingIndexes) {
		this.existingIndexes = existingIndexes;
	}

	public WIAModifiedIndexes getModifiedIndexes() {
		return modifiedIndexes;
	}

	public void setModifiedIndexes(WIAModifiedIndexes modifiedIndexes) {
		this.modifiedIndexes = modifiedIndexes;
	}

	public WIALoserIndexRecommendations getLoserIndexRecommendations() {
		return loserIndexRecommendations;
	}

	public void setLoserIndexRecommendations(WIALoserIndexRecommendations loserIndexRecommendations) {
		this.loserIndexRecommendations = loserIndexRecommendations;
	}

	/**
	 * For creator APP, name ORDERS and one recommendation APP.IDX1 the result is <Table Creator =
	 * "APP" Name = "ORDERS"><IndexRecommendation Creator = "APP" Name = "IDX1"/></Table>; every
	 * creator and name goes through XMLUtil.ReplaceSpecialCharacters before entering an attribute.
	 */
	public String toXML(String workloadName) throws OSCIOException {
		StringBuffer xml = new StringBuffer();
		xml.append("<Table Creator = \"").append(XMLUtil.ReplaceSpecialCharacters(creator)).append("\" Name = \"")
				.append(XMLUtil.ReplaceSpecialCharacters(name)).append("\">");
		// Groups are written in fixed order, recommended, existing, modified, lost, and each in
		// its own iterator's order.
		if (indexRecommendations != null) {
			for (WIAIndexRecommendationIterator it = indexRecommendations.iterator(); it.hasNext();) {
				WIAIndexRecommendation ix = it.next();
				appendIndex(xml, "IndexRecommendation", ix.getCreator(), ix.getName());
			}
		}
		if (existingIndexes != null) {
			for (WIAExistingIndexIterator it = existingIndexes.iterator(); it.hasNext();) {
				WIAExistingIndex ix = it.next();
				appendIndex(xml, "ExistingIndex", ix.getCreator(), ix.getName());
			}
		}
		if (modifiedIndexes != null) {
			for (WIAModifiedIndexIterator it = modifiedIndexes.iterator(); it.hasNext();) {
				// Modified and lost indexes are read through their WIAIndexRecommendation
				// supertype, since only creator and name are written.
				WIAIndexRecommendation ix = it.next();
				appendIndex(xml, "ModifiedIndex", ix.getCreator(), ix.getName());
			}
		}
		if (loserIndexRecommendations != null) {
			for (WIALoserIndexRecommendationIterator it = loserIndexRecommendations.iterator(); it.hasNext();) {
				WIAIndexRecommendation ix = it.next();
				appendIndex(xml, "LoserIndex", ix.getCreator(), ix.getName());
			}
		}
		xml.append("</Table>");
		return xml.toString();
	}

	/**
	 * Writes one empty element; tag ExistingIndex with APP and IX1 gives <ExistingIndex Creator =
	 * "APP" Name = "IX1"/>.
	 */
	private static void appendIndex(StringBuffer xml, String tag, String ixCreator, String ixName) {
		xml.append("<").append(tag).append(" Creator = \"").append(XMLUtil.ReplaceSpecialCharacters(ixCreator))
				.append("\" Name = \"").append(XMLUtil.ReplaceSpecialCharacters(ixName)).append("\"/>");
	}

	/** Reads the table's creator and name; the caller links its indexes. */
	public void fromXML(Element tableRoot) throws OSCIOException {
		// Under DOM a missing attribute comes back as empty text, so the check below catches a
		// missing or empty Creator or Name alike.
		creator = tableRoot.getAttribute("Creator");
		name = tableRoot.getAttribute("Name");
		// The fields are already overwritten when this throws, and the message shows what was
		// read, e.g. APP. when Name is missing.
		if (creator.length() == 0 || name.length() == 0) {
			throw new OSCIOException(null, new OSCMessage("24010802", new String[] { "Table",
					creator + "." + name }));
		}
	}

	/**
	 * Groups are disposed first because their references are cleared below; a group of another
	 * class is dropped without being disposed.
	 */
	public void dispose() {
		if (indexRecommendations instanceof WIAIndexRecommendationsImpl)
			((WIAIndexRecommendationsImpl) indexRecommendations).disposeCollection();
		if (existingIndexes instanceof WIAExistingIndexesImpl)
			((WIAExistingIndexesImpl) existingIndexes).disposeCollection();
		if (modifiedIndexes instanceof WIAModifiedIndexesImpl)
			((WIAModifiedIndexesImpl) modifiedIndexes).disposeCollection();
		if (loserIndexRecommendations instanceof WIALoserIndexRecommendationsImpl)
			((WIALoserIndexRecommendationsImpl) loserIndexRecommendations).disposeCollection();
		// Every field is cleared before the drop call, so the factory gets an emptied object.
		creator = null;
		name = null;
		indexRecommendations = null;
		existingIndexes = null;
		modifiedIndexes = null;
		loserIndexRecommendations = null;
		WIAObjectFactory.drop(this);
	}
}
