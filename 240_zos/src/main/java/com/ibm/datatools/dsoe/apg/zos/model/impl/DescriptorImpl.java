/*
 * Models one descriptor of an APG document: its id, name, type, column titles, attributes,
 * attribute view ids and typed link sets to other descriptors. Attributes are not parsed in the
 * constructor; every method that reads attributes first calls addAttrFromDescriptorElement, which
 * builds them once from the DOM element and sets attrAdded. Link sets and view ids are appended by
 * callers through addDescriptorLinkSet and addAttrView. setDescriptorToLink then resolves link
 * targets by looking their ids up in the owning document. Type and name lookups against link sets
 * ignore case and stop at the first match.
 */
package com.ibm.datatools.dsoe.apg.zos.model.impl;

import com.ibm.datatools.dsoe.apg.zos.InputConst;
import com.ibm.datatools.dsoe.apg.zos.model.api.APGDocument;
import com.ibm.datatools.dsoe.apg.zos.model.api.AttrView;
import com.ibm.datatools.dsoe.apg.zos.model.api.AttrViews;
import com.ibm.datatools.dsoe.apg.zos.model.api.Attribute;
import com.ibm.datatools.dsoe.apg.zos.model.api.Attributes;
import com.ibm.datatools.dsoe.apg.zos.model.api.Descriptor;
import com.ibm.datatools.dsoe.apg.zos.model.api.DescriptorLinkInfo;
import com.ibm.datatools.dsoe.apg.zos.model.api.DescriptorLinkSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class DescriptorImpl implements Descriptor {
	private static String className = DescriptorImpl.class.getName();

	private String type;

	private String descriptorId;

	private String descriptorName;

	/**
	 * Attributes keyed by their attribute id string, so a second attribute with the same id
	 * replaces the first; iteration order is that of HashMap, which is why readers sort before
	 * returning.
	 */
	private HashMap attrs;

	private String nameTitle;

	private String valueTitle;

	private String otherTitle1;

	private String otherTitle2;

	private String visibleAttrViewId;

	/**
	 * View id strings in the order addAttrView received them; duplicates are kept.
	 */
	private ArrayList attrViews;

	/**
	 * DescriptorLinkSet entries searched front to back, so when two sets share a name (ignoring
	 * case) only the earlier one is ever returned by type.
	 */
	private ArrayList descriptorLinks;

	private APGDocument parentDocument;

	private Element descriptorElement;

	/**
	 * Becomes true only after the whole element has been parsed, so later calls skip the parse; if
	 * parsing throws part way, the flag stays false and the next call parses again, overwriting
	 * the same ids.
	 */
	private boolean attrAdded;

	public DescriptorImpl(String descriptorId, String descriptorName, int numOfAttrs,
			int numOfAttrViews, int numOfDescriptorLinks, APGDocument parentDocument,
			String nameTitle, String valueTitle, String otherTitle1, String otherTitle2,
			String type, Element descriptorElement) {
		String methodName = "public DescriptorImpl( ... )";
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName, "Constructor");
		}

		this.attrAdded = false;
		this.descriptorElement = descriptorElement;
		this.type = type;
		this.descriptorId = descriptorId;
		this.descriptorName = descriptorName;
		// Zero counts are accepted; numOfAttrs is only checked, not used as a capacity, while the
		// other two counts size their lists.
		if (numOfAttrs < 0) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.errorLogTrace(className, methodName,
						"Illegal number of attributes: " + numOfAttrs);
			}
			throw new IllegalArgumentException("Illegal number of attributes: " + numOfAttrs);
		} else {
			attrs = new HashMap();
		}
		if (numOfAttrViews < 0) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.errorLogTrace(className, methodName,
						"Illegal number of attribute views: " + numOfAttrViews);
			}
			throw new IllegalArgumentException("Illegal number of attribute views: "
					+ numOfAttrViews);
		} else {
			attrViews = new ArrayList(numOfAttrViews);
		}
		if (numOfDescriptorLinks < 0) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.errorLogTrace(className, methodName,
						"Illegal number of descriptor links:" + numOfDescriptorLinks);
			}
			throw new IllegalArgumentException("Illegal number of descriptor links: "
					+ numOfDescriptorLinks);
		} else {
			descriptorLinks = new ArrayList(numOfDescriptorLinks);
		}
		this.parentDocument = parentDocument;
		this.nameTitle = nameTitle;
		this.valueTitle = valueTitle;
		this.otherTitle1 = otherTitle1;
		this.otherTitle2 = otherTitle2;

		if (InputConst.isTraceEnabled()) {
			InputConst.exitTraceOnly(className, methodName, "Constructor");
		}
	}

	public String getDescriptorType() {
		return type;
	}

	public String getDescriptorId() {
		return this.descriptorId;
	}

	public String getDescriptorName() {
		return this.descriptorName;
	}

	/**
	 * Returns the link set names in the order the sets were added, one entry per set, so duplicate
	 * names appear more than once.
	 */
	public String[] getChildDescriptorTypes() {
		String methodName = "public String[] getChildDescriptorTypes()";
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName,
					"Returns all the first level child descriptor types.");
		}

		Object[] arrayOfDescriptorLinks = descriptorLinks.toArray();
		ArrayList names = new ArrayList(arrayOfDescriptorLinks.length);
		for (int i = 0; i < arrayOfDescriptorLinks.length; i++) {
			names.add(((DescriptorLinkSet) arrayOfDescriptorLinks[i]).getName());
		}
		Object[] arrayOfTypeObjects = names.toArray();
		String[] arrayOfType = new String[arrayOfTypeObjects.length];
		for (int i = 0; i < arrayOfType.length; i++) {
			arrayOfType[i] = (String) arrayOfTypeObjects[i];
		}

		if (InputConst.isTraceEnabled()) {
			InputConst.exitTraceOnly(className, methodName,
					"Returns all the first level child descriptor types.");
		}
		return arrayOfType;

	}

	public APGDocument getParentDocument() {
		return parentDocument;
	}

	public Descriptor[] getChildDescriptorsByType(String descriptorType) {
		String methodName =
				"public Descriptor[] getChildDescriptorsByType(String descriptorType)";
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName,
					"Returns the child descriptors with the given type.");
		}

		// The subtype array is copied into a new Descriptor[] so the caller gets an array whose
		// element type is the interface.
		Descriptor[] arrayOfDescriptorImpl = getChildDescriptorImplsByType(descriptorType);
		Descriptor[] arrayOfDescriptor = new Descriptor[arrayOfDescriptorImpl.length];
		for (int i = 0; i < arrayOfDescriptorImpl.length; i++) {
			arrayOfDescriptor[i] = arrayOfDescriptorImpl[i];
		}

		if (InputConst.isTraceEnabled()) {
			InputConst.exitTraceOnly(className, methodName,
					"Returns the child descriptors with the given type.");
		}
		return arrayOfDescriptor;
	}

	/**
	 * Matches names without regard to case over the attributes sorted by id, so the lowest id wins
	 * when two attributes share a name; an empty string is returned when nothing matches.
	 */
	public String getAttrValueByName(String attrName) {
		addAttrFromDescriptorElement();
		Attribute[] arrayOfAttrImpl = (Attribute[]) getAttrImpls();
		for (int i = 0; i < arrayOfAttrImpl.length; i++) {
			if (((Attribute) arrayOfAttrImpl[i]).getName().compareToIgnoreCase(attrName) == 0) {
				return ((Attribute) arrayOfAttrImpl[i]).getValue();
			}
		}
		return "";
	}

	public Attribute[] getAttrs() {
		Attribute[] arrayOfAttrImpl = getAttrImpls();
		Attribute[] arrayOfAttr = new Attribute[arrayOfAttrImpl.length];
		for (int i = 0; i < arrayOfAttrImpl.length; i++) {
			arrayOfAttr[i] = arrayOfAttrImpl[i];
		}
		return arrayOfAttr;
	}


	/*
	 * This method help to return nameTitle, valueTile, otherTitle1 of this descriptor.
	 */
	public String getNameTitle() {
		return nameTitle;
	}

	public String getValueTitle() {
		return valueTitle;
	}

	public String getOtherTitle1() {
		return otherTitle1;
	}

	public String getOtherTitle2() {
		return otherTitle2;
	}

	/*
	 * This is just a helper method, just return an array, not sets
	 */
	public AttributeImpl[] getAttrImpls() {
		String methodName = "public AttributeImpl[] getAttrImpls()";
		if (InputConst.isTraceEnabled()) {
			InputConst
					.entryTraceOnly(
							className,
							methodName,
							"Returns all the attributes inside this descriptor according to attribute id's sequence.");
		}
		addAttrFromDescriptorElement();
		ArrayList sortedAttrs = new ArrayList(attrs.values());
		// Ids are compared as integers, so "10" sorts after "9". Ids that fail to parse sort after
		// all numeric ids and keep their relative order, because Collections.sort is stable.
		Collections.sort(sortedAttrs, new Comparator() {
			public int compare(Object as, Object bs) {
				int Id_Of_A = 0;
				int Id_Of_B = 0;
				boolean numA = true;
				boolean numB = true;
				try {
					Id_Of_A = Integer.parseInt(((AttributeImpl) as).getAttrId());
				} catch (Exception e) {
					numA = false;
				}
				try {
					Id_Of_B = Integer.parseInt(((AttributeImpl) bs).getAttrId());
				} catch (Exception e) {
					numB = false;
				}
				if (numA != numB) {
					return numA ? -1 : 1;
				}
				if (!numA) {
					return 0;
				}
				// Both ids numeric, e.g. "2" against "10": 2 < 10 gives -1, so the order for ids
				// "10","x","2","1" becomes 1, 2, 10, x.
				return Id_Of_A < Id_Of_B ? -1 : (Id_Of_A == Id_Of_B ? 0 : 1);
			}
		});
		AttributeImpl[] arrayOfAttr = new AttributeImpl[sortedAttrs.size()];
		for (int i = 0; i < sortedAttrs.size(); i++) {
			arrayOfAttr[i] = (AttributeImpl) sortedAttrs.get(i);
		}
		if (InputConst.isTraceEnabled()) {
			InputConst
					.entryTraceOnly(
							className,
							methodName,
							"Returns all the attributes inside this descriptor according to attribute id's sequence successfully.");
		}
		return arrayOfAttr;
	}

	/*
	 * This is just a helper method, just return an array, can not sets
	 */
	DescriptorImpl[] getChildDescriptorImplsByType(String descriptorType) {
		String methodName =
				"DescriptorImpl[] getChildDescriptorImplsByType(String descriptorType)";
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName,
					"Returns child descriptors with the given type ");
		}
		for (int i = 0; i < descriptorLinks.size(); i++) {
			if (((DescriptorLinkSet) descriptorLinks.get(i)).getName().compareToIgnoreCase(
					descriptorType) == 0) {
				DescriptorLinkInfo[] arrayOfLinkInfo =
						((DescriptorLinkSet) descriptorLinks.get(i)).getLinks();
				DescriptorImpl[] arrayOfDescriptorImpl =
						new DescriptorImpl[arrayOfLinkInfo.length];
				for (int j = 0; j < arrayOfDescriptorImpl.length; j++) {
					arrayOfDescriptorImpl[j] = (DescriptorImpl) arrayOfLinkInfo[j]
							.getDescriptor();
				}
				return arrayOfDescriptorImpl;
			}
		}
		if (InputConst.isTraceEnabled()) {
			InputConst.exitTraceOnly(className, methodName,
					"Returns child descriptors with the given type ");
		}
		return new DescriptorImpl[0];
	}

	/*
	 * This method helps to work out the attributes which should be displayed when a new attrview
	 * is set as visible based on the given viewId.It just return an array and can not set the
	 * values.
	 */
	public AttributeImpl[] getAttributesByViewId(String viewId) {
		String methodName = "public AttributeImpl[] getAttributesByViewId(String viewId)";
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName,
					"Returns an array of attributes within the given view.");
		}
		addAttrFromDescriptorElement();
		AttrView attrView = parentDocument.getAttrView(viewId);
		if (attrView == null) {
			if (InputConst.isTraceEnabled()) {
				InputConst.exitTraceOnly(className, methodName,
						"no such view can be found , return all");
			}
			return this.getAttrImpls();
		}

		String[] arrayOfAttrId = attrView.getAttrIds();
		ArrayList matched = new ArrayList(arrayOfAttrId.length);
		for (int i = 0; i < arrayOfAttrId.length; i++) {
			Attribute attr = (Attribute) attrs.get(arrayOfAttrId[i]);
			if (attr != null) {
				matched.add(attr);
			}
		}
		matched.trimToSize();
		AttributeImpl[] arrayOfAttr = new AttributeImpl[matched.size()];
		for (int i = 0; i < arrayOfAttr.length; i++) {
			arrayOfAttr[i] = (AttributeImpl) matched.get(i);
		}
		if (InputConst.isTraceEnabled()) {
			InputConst.exitTraceOnly(className, methodName,
					"Returns an array of attributes within the given view successfully.");
		}
		return arrayOfAttr;
	}

	/*
	 * At this layer,just return the number of Attribute inside this descriptor
	 */
	int getNumOfAttrs() {
		// Loading first makes the count include the attributes parsed from the element, not only
		// those added directly.
		this.addAttrFromDescriptorElement();
		return this.attrs.size();
	}

	/*
	 * Determines the number of view defined in this descriptor
	 */
	public int getNumOfViews() {
		return attrViews.size();
	}

	/*
	 * Return an array of attrViews id, in the order the views were added.
	 */
	public String[] getAttrViews() {
		// Each stored entry is cast to String, matching what addAttrView stores.
		Object[] viewObjects = attrViews.toArray();
		String[] arrayOfAttrViews = new String[viewObjects.length];
		for (int i = 0; i < viewObjects.length; i++) {
			arrayOfAttrViews[i] = (String) viewObjects[i];
		}
		return arrayOfAttrViews;
	}

	/*
	 * Set the given view as visible to determine which view will be visible to users
	 */
	void setVisibleAttrView(String viewId) {
		// Stores the id as given; it is not checked against the ids in attrViews.
		visibleAttrViewId = viewId;
	}

	/*
	 * Get visible view id in this Descriptor
	 */
	String getVisibleAttrViewId() {
		return visibleAttrViewId;
	}

	public void addAttr(Attribute attr) {
		// Keyed by getAttrId, so an attribute with an existing id replaces the stored one.
		this.attrs.put(attr.getAttrId(), attr);
	}

	public void addAttrView(String attrViewId) {
		this.attrViews.add(attrViewId);
	}

	public DescriptorLinkSet getDescriptorLinkSetByType(String type) {
		for (int i = 0; i < descriptorLinks.size(); i++) {
			Object link = descriptorLinks.get(i);
			// Null entries are skipped; the name comparison ignores case and the first match is
			// returned, or null when none matches.
			if (link != null
					&& ((DescriptorLinkSet) link).getName().compareToIgnoreCase(type) == 0) {
				return (DescriptorLinkSet) link;
			}
		}
		return null;
	}


	public void addDescriptorLinkSet(DescriptorLinkSet descriptorLinkSet) {
		this.descriptorLinks.add(descriptorLinkSet);
	}

	int getNumOfDescriptorLinkSet() {
		return this.descriptorLinks.size();
	}

	public String[] getDescriptorLinkSetTypes() {
		String[] arrayOfDescriptorLinkSetType = new String[descriptorLinks.size()];
		for (int i = 0; i < arrayOfDescriptorLinkSetType.length; i++) {
			arrayOfDescriptorLinkSetType[i] =
					((DescriptorLinkSet) descriptorLinks.get(i)).getName();
		}
		return arrayOfDescriptorLinkSetType;
	}

	/**
	 * Each link set must be a DescriptorLinkSetImpl, since the loop casts every entry before
	 * delegating resolution to it. Attribute links are then pointed at whatever getDescriptorById
	 * returns for their stored descriptor id at the moment of the call.
	 */
	void setDescriptorToLink(APGDocument documentImpl) {
		String methodName = "void setDescriptorToLink(APGDocument documentImpl)";
		if (InputConst.isTraceEnabled()) {
			InputConst
					.exitTraceOnly(className, methodName,
							"traverse all the descriptor link , add descriptor pointer to the link");
		}
		for (int i = 0; i < this.descriptorLinks.size(); i++) {
			Object linkObject = this.descriptorLinks.get(i);
			DescriptorLinkSetImpl descriptorLinkSet = (DescriptorLinkSetImpl) linkObject;
			descriptorLinkSet.setDescriptorToLink(documentImpl);
		}
		// The attributes are loaded from the element first, so every attribute link is resolved.
		addAttrFromDescriptorElement();
		Collection collectionOfAttrs = attrs.values();
		for (Iterator iteratorForAttrs = collectionOfAttrs.iterator(); iteratorForAttrs.hasNext();) {
			Object attrObject = iteratorForAttrs.next();
			AttributeImpl attr = (AttributeImpl) attrObject;
			if (attr.getDescriptorLinkInfo() != null) {
				attr.getDescriptorLinkInfo().setDescriptor(
						documentImpl.getDescriptorById(attr.getDescriptorLinkInfo()
								.getDescriptorId()));
			}
		}
		if (InputConst.isTraceEnabled()) {
			InputConst
					.exitTraceOnly(className, methodName,
							"traverse all the descriptor link , add descriptor pointer to the link successfully.");
		}
	}

	/**
	 * Parses each attr element into an AttributeImpl. getElementsByTagName searches all
	 * descendants, so attr elements nested at any depth under the descriptor element are included.
	 * An absent XML attribute is read as an empty string by the DOM API.
	 */
	private void addAttrFromDescriptorElement() {
		String methodName = "private void addAttrFromDescriptorElement()";
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName,
					"Add attributes from descriptor element ");
		}
		if (this.attrAdded) {
			if (InputConst.isTraceEnabled()) {
				InputConst.infoTraceOnly(className, methodName, "The attributes have bean added.");
			}
			return;
		}
		NodeList attrList = this.descriptorElement.getElementsByTagName("attr");
		for (int i = 0; i < attrList.getLength(); i++) {
			Element attrElement = (Element) attrList.item(i);
			String attrId = attrElement.getAttribute("id");
			String attrName = attrElement.getAttribute("name");
			String attrValue = attrElement.getAttribute("value");
			String attrOtherValue1 = attrElement.getAttribute("otherValue1");
			String attrOtherValue2 = attrElement.getAttribute("otherValue2");
			String attrType = attrElement.getAttribute("type");
			DescriptorLinkInfo attrDescriptorLinkInfo = null;
			NodeList attrDescriptorLinkInfoList =
					attrElement.getElementsByTagName("descriptorlink");
			// Only the first descriptorlink element inside an attr is used; further ones are
			// ignored and an attr without one gets a null link info.
			if (attrDescriptorLinkInfoList != null && attrDescriptorLinkInfoList.getLength() > 0) {
				Element attrDescriptorLinkInfoElement =
						(Element) attrDescriptorLinkInfoList.item(0);
				if (attrDescriptorLinkInfoElement != null) {
					String attrDescriptorLinkInfoIdRef =
							attrDescriptorLinkInfoElement.getAttribute("descriptorid");
					String attrDescriptorLinkInfoType =
							attrDescriptorLinkInfoElement.getAttribute("type");
					attrDescriptorLinkInfo =
							new DescriptorLinkInfoImpl(attrDescriptorLinkInfoIdRef,
									attrDescriptorLinkInfoType);
				}
			}
			Attribute attr =
					new AttributeImpl(attrId, attrName, attrValue, attrOtherValue1,
							attrOtherValue2, attrType, attrDescriptorLinkInfo);
			this.addAttr(attr);
		}
		this.attrAdded = true;
		if (InputConst.isTraceEnabled()) {
			InputConst.exitTraceOnly(className, methodName,
					"Add attributes from descriptor element successfully.");
		}
	}

	public Attributes getAttributes() {
		// The attributes come sorted by id from getAttrImpls and are wrapped in an AttributesImpl
		// in that order.
		AttributeImpl[] attrs = getAttrImpls();
		int count = (attrs == null) ? 0 : attrs.length;
		ArrayList lst = new ArrayList(count);
		for (int i = 0; i < count; i++) {
			lst.add(attrs[i]);
		}
		return new AttributesImpl(lst);
	}

	public AttrViews getAttributeViews() {
		String[] viewids = getAttrViews();
		ArrayList lst = new ArrayList();
		for (int i = 0; viewids != null && i < viewids.length; i++) {
			String viewId = viewids[i];
			// Views are looked up in the owning document in the order they were added; an id the
			// document does not know adds a null entry.
			AttrView attrView = parentDocument.getAttrView(viewId);
			lst.add(attrView);
		}
		return new AttriViewsImpl(lst);
	}
}
