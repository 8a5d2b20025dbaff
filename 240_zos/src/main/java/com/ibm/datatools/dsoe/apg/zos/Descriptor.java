/*
 * Holds one named descriptor as an ordered list of attributes plus named groups of linked
 * descriptors, and renders it and everything it links to as XML. Attributes enter through
 * addDescAttr, which also tracks the highest attribute ID. They can then be placed with
 * insertDescAttr, hidden on output by the removing flag, or retyped by setCardAttrType.
 * genXMLString walks the linked descriptors depth-first through each group's descriptor list and
 * uses each node's referred flag so a descriptor is written at most once. clean releases the
 * vectors and must come last, since the other methods dereference them.
 */
package com.ibm.datatools.dsoe.apg.zos;

import java.util.Vector;

class Descriptor {

	/**
	 * Passed as the class name on every trace call.
	 */
	private static String className = Descriptor.class.getName();

	Descriptor(String descName) {
		this.descName = descName;
	}

	/**
	 * The copy starts with fresh flags, an empty inserted list, the default ID "d" and the default
	 * titles, because none of these are copied from the other descriptor.
	 */
	Descriptor(Descriptor other) {

		String methodName = "Descriptor(Descriptor other)";

		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName, "Copy constructor.");
		}

		this.descName = other.descName;

		// Each attribute is cloned through DescAttr's copy constructor and added with addDescAttr,
		// so maxAttrID is rebuilt from the copied IDs.
		for (int i = 0; i < other.attrVec.size(); i++) {
			DescAttr otherAttr = (DescAttr) other.attrVec.elementAt(i);
			this.addDescAttr(new DescAttr(otherAttr));
		}

		// Only the reference is copied, so both descriptors share one derived list and a later
		// addDerivedDescAttr on either is seen by both.
		this.derivedAttrVec = other.derivedAttrVec;

		for (int i = 0; i < other.descGroupVec.size(); i++) {
			DescGroup descGroup = (DescGroup) other.descGroupVec.elementAt(i);
			// Only groups named "Table" are cloned and reparented to the copy. Any other group is
			// the same object in both descriptors, and its parent is left as it was.
			if (descGroup.getGroupName().equals("Table")) {
				DescGroup newDescGroup = new DescGroup(descGroup);
				newDescGroup.setParentDesc(this);
				this.descGroupVec.add(newDescGroup);
			} else {
				this.descGroupVec.add(descGroup);
			}
		}

		// Views are shared by reference too, so after either descriptor fills them, setViews on
		// the other does nothing.
		this.views = other.views;
		this.descNameLabel = other.descNameLabel;

		if (InputConst.isTraceEnabled()) {
			InputConst.exitTraceOnly(className, methodName, "Copy constructor successfully.");
		}
	}

	String getID() {
		return this.ID;
	}

	String getName() {
		return this.descName;
	}

	String getNameLabel() {

		String methodName = "String getNameLabel()";

		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName,
					"Returns the descriptor name label.");
		}

		// An explicit label from setNameLabel wins. Otherwise the name is cut at its first
		// underscore, so "TABLE_3" gives "TABLE", and a name without one is returned whole.
		if (this.descNameLabel == null) {

			int prefixPos = this.descName.indexOf("_");
			if (prefixPos != -1) {
				if (InputConst.isTraceEnabled()) {
					InputConst.exitTraceOnly(className, methodName, "the return value:"
							+ this.descName.substring(0, prefixPos));
				}
				return this.descName.substring(0, prefixPos);
			} else {
				if (InputConst.isTraceEnabled()) {
					InputConst.exitTraceOnly(className, methodName, "the return value:"
							+ this.descName);
				}
				return this.descName;
			}

		} else {
			return this.descNameLabel;
		}
	}

	boolean isReferred() {
		return this.referred;
	}

	boolean isRemoving() {
		return this.removing;
	}

	boolean isDefaultDesc() {
		return this.defaultDesc;
	}

	boolean isEmpty() {
		return this.empty;
	}

	boolean isInserted() {
		return this.inserted;
	}

	Vector getAttrVec() {
		return this.attrVec;
	}

	Vector getDerivedAttrVec() {
		return this.derivedAttrVec;
	}

	Vector getInsertedAttrVec() {
		return this.insertedAttrVec;
	}

	DescAttr getDerivedAttrByName(String name) {

		String methodName = "DescAttr getDerivedAttrByName(String name)";

		if (InputConst.isTraceEnabled()) {
			InputConst
					.entryTraceOnly(className, methodName,
							"Began to get the derived attribute by the given name.");
		}

		if (InputConst.isTraceEnabled()) {
			InputConst.infoTraceOnly(className, methodName, "The given name is:" + name);
		}

		// Linear scan that returns the first derived attribute whose name matches, or null when
		// none does.
		for (int i = 0; i < this.derivedAttrVec.size(); i++) {
			DescAttr derivedAttr = (DescAttr) this.derivedAttrVec.elementAt(i);

			if (derivedAttr.getAttrName().equals(name)) {
				if (InputConst.isTraceEnabled()) {
					InputConst.exitTraceOnly(className, methodName,
							"Retuened The derived attribute.");
				}
				return derivedAttr;
			}
		}

		if (InputConst.isTraceEnabled()) {
			InputConst.exitTraceOnly(className, methodName, "The returned attribute  is null");
		}
		return null;
	}

	Vector getDescGroupVec() {
		return this.descGroupVec;
	}

	Vector getViews() {
		return this.views;
	}

	int getMaxAttrID() {
		return this.maxAttrID;
	}

	DescGroup getDescGroupByName(String groupName) {

		String methodName = "DescGroup getDescGroupByName(String groupName)";

		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName,
					"Began to get the descriptor group by given group name.");
		}

		if (InputConst.isTraceEnabled()) {
			InputConst.infoTraceOnly(className, methodName, "The given group name is:" + groupName);
		}

		// Returns the first group with that exact name, so with duplicate group names the later
		// ones are never found here.
		for (int i = 0; i < descGroupVec.size(); i++) {
			DescGroup group = (DescGroup) descGroupVec.elementAt(i);

			if (group.getGroupName().equals(groupName)) {
				if (InputConst.isTraceEnabled()) {
					InputConst.exitTraceOnly(className, methodName,
							"The descriptor group is returned.");
				}
				return group;
			}
		}

		if (InputConst.isTraceEnabled()) {
			InputConst
					.exitTraceOnly(className, methodName, "The returned descriptor group is null.");
		}
		return null;
	}

	DescAttr findAttrByName(String attrName) {

		String methodName = "DescAttr findAttrByName(String attrName)";

		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName,
					"Began to get the attribute object in this descritor.");
		}

		if (InputConst.isTraceEnabled()) {
			InputConst.infoTraceOnly(className, methodName, "The given name is:" + attrName);
		}

		for (int i = 0; i < attrVec.size(); i++) {
			DescAttr attr = (DescAttr) attrVec.elementAt(i);

			if (attr.getAttrName().equals(attrName)) {
				if (InputConst.isTraceEnabled()) {
					InputConst.exitTraceOnly(className, methodName,
							"The attribute object in this descritor is returned.");
				}
				return attr;
			}
		}

		if (InputConst.isTraceEnabled()) {
			InputConst.exitTraceOnly(className, methodName,
					"The attribute object in this descritor is null.");
		}
		return null;
	}

	String findAttrValueByName(String attrName) {

		String methodName = "String findAttrValueByName(String attrName)";

		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName,
					"Began to the attribute value in this descriptor.");
		}

		if (InputConst.isTraceEnabled()) {
			InputConst.infoTraceOnly(className, methodName, "The given name is:" + attrName);
		}

		// A null result means either that no attribute has this name or that the matching
		// attribute holds a null value.
		DescAttr attr = findAttrByName(attrName);

		if (attr != null) {
			if (InputConst.isTraceEnabled()) {
				InputConst.exitTraceOnly(className, methodName,
						"The attribute value in this descriptor is returned.");
			}
			return attr.getAttrValue();
		}

		else {
			if (InputConst.isTraceEnabled()) {
				InputConst.exitTraceOnly(className, methodName,
						"The attribute value in this descriptor is null.");
			}
			return null;
		}
	}

	DescAttr findAttrBySource(String attrSource) {

		String methodName = "DescAttr findAttrBySource(String attrSource)";
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName,
					"Began to the attribute object in this descritor.");
		}

		if (InputConst.isTraceEnabled()) {
			InputConst.infoTraceOnly(className, methodName, "The given name is:" + attrSource);
		}
		for (int i = 0; i < attrVec.size(); i++) {
			DescAttr attr = (DescAttr) attrVec.elementAt(i);

			// Matches on the attribute's source rather than its name, and returns the first hit in
			// list order.
			if (attr.getAttrSource().equals(attrSource)) {
				if (InputConst.isTraceEnabled()) {
					InputConst.exitTraceOnly(className, methodName,
							"The attribute object in this descritor is returned.");
				}
				return attr;
			}
		}

		if (InputConst.isTraceEnabled()) {
			InputConst.exitTraceOnly(className, methodName,
					"The attribute object in this descritor is null.");
		}
		return null;
	}

	String findAttrValueBySource(String attrSource) {

		String methodName = "DescAttr findAttrBySource(String attrSource)";

		if (InputConst.isTraceEnabled()) {
			InputConst
					.entryTraceOnly(className, methodName,
							"Began to the attribute value in this descriptor by the specified attribute source name.");
		}

		if (InputConst.isTraceEnabled()) {
			InputConst.infoTraceOnly(className, methodName, "The given name is:" + attrSource);
		}

		DescAttr attr = findAttrBySource(attrSource);

		if (attr != null) {
			if (InputConst.isTraceEnabled()) {
				InputConst
						.exitTraceOnly(className, methodName,
								"the attribute value in this descriptor by the specified attribute source name is returned.");
			}
			return attr.getAttrValue();
		}

		else {
			if (InputConst.isTraceEnabled()) {
				InputConst
						.exitTraceOnly(
								className,
								methodName,
								"the attribute value in this descriptor by the specified attribute source name is null.");
			}
			return null;
		}
	}

	/**
	 * Appends the number to the current ID instead of replacing it: from the initial "d",
	 * setID(12) gives "d12".
	 */
	void setID(int ID) {
		this.ID = this.ID + ID;
	}

	void setNameLabel(String label) {
		this.descNameLabel = label;
	}

	/**
	 * These flags only ever go from false to true, because nothing in this class resets them.
	 */
	void setReferred() {
		if (this.referred == false) {
			this.referred = true;
		}
	}

	void setRemoving() {
		if (this.removing == false) {
			this.removing = true;
		}
	}

	void setDefaultDesc() {
		if (this.defaultDesc == false) {
			this.defaultDesc = true;
		}
	}

	void setEmpty() {
		if (this.empty == false) {
			this.empty = true;
		}
	}

	void setInserted() {
		if (this.inserted == false) {
			this.inserted = true;
		}
	}

	void addDescAttr(DescAttr attr) {

		String methodName = "void addDescAttr(DescAttr attr)";

		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName,
					"Began to add one attribute into this descritor.");
		}

		if (InputConst.isTraceEnabled()) {
			InputConst.infoTraceOnly(className, methodName, "AttrID: " + attr.getAttrID());
		}

		// Keeps maxAttrID at the highest ID ever added. Removing attributes later does not lower
		// it.
		if (attr.getAttrID() > maxAttrID) {
			maxAttrID = attr.getAttrID();
		}
		this.attrVec.add(attr);

		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName,
					"Added one attribute into this descritor successfully.");
		}
	}

	void addDescAttr(int i, DescAttr attr) {

		String methodName = "void addDescAttr(int i, DescAttr attr)";

		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName,
					"Began to add one attribute into this descritor.");
		}

		if (InputConst.isTraceEnabled()) {
			InputConst.infoTraceOnly(className, methodName, "The index is: " + i);
		}

		if (InputConst.isTraceEnabled()) {
			InputConst.infoTraceOnly(className, methodName, "AttrID: " + attr.getAttrID());
		}

		if (attr.getAttrID() > maxAttrID) {
			maxAttrID = attr.getAttrID();
		}
		// Vector.add(int, Object) shifts later elements right and throws
		// ArrayIndexOutOfBoundsException when i is below 0 or above the current size.
		this.attrVec.add(i, attr);

		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName,
					"Added one attribute into this descritor successfully.");
		}
	}

	void addDerivedDescAttr(DescAttr attr) {
		this.derivedAttrVec.add(attr);
	}

	/**
	 * Only records the attributes in insertedAttrVec. It does not place them in attrVec, which
	 * insertDescAttr does.
	 */
	void addInsertedAttr(DescAttr[] insertedAttr) {
		for (int i = 0; i < insertedAttr.length; i++) {
			this.insertedAttrVec.add(insertedAttr[i]);
		}
	}

	void removeDescAttrs() {

		String methodName = "void removeDescAttrs()";

		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName,
					"Removed all removable attributes from attrVec.");
		}

		for (int i = 0; i < attrVec.size(); i++) {
			DescAttr attr = (DescAttr) attrVec.elementAt(i);

			if (attr.isRemovable()) {
				// The decrement after removal makes the next pass recheck the same index, which
				// now holds the element that shifted into it.
				attrVec.removeElement(attr);
				i--;
			}
		}

		if (InputConst.isTraceEnabled()) {
			InputConst.exitTraceOnly(className, methodName,
					"Removed all removable attributes from attrVec successfully.");
		}
	}

	void insertDescAttr(DescAttr descAttr, DescAttr[] insertedAttr) {

		String methodName = "void insertDescAttr(DescAttr descAttr, DescAttr[] insertedAttr)";

		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName,
					"Began to Insert attributes into this descritor.");
		}

		// The anchor must already be in attrVec, or the index is -1 and the first add throws. The
		// new attributes go before the anchor in array order: [A,B,C] with anchor B and [X,Y]
		// becomes [A,X,Y,B,C].
		int i = attrVec.indexOf(descAttr);
		for (int j = 0; j < insertedAttr.length; j++) {
			this.addDescAttr(i, insertedAttr[j]);
			i++;
		}
		if (InputConst.isTraceEnabled()) {
			InputConst.exitTraceOnly(className, methodName,
					"Began to Insert attributes into this descritor successfully.");
		}
	}

	void addDescGroup(DescGroup descGroup) {
		// Setting the parent before storing the group keeps each group's parent pointing at the
		// descriptor that holds it.
		descGroup.setParentDesc(this);
		this.descGroupVec.add(descGroup);
	}

	void setTitle(String nameTitle, String valueTitle) {
		this.nameTitle = nameTitle;
		this.valueTitle = valueTitle;
	}

	void setViews(DescContent content) {
		// Views are filled only while the list is empty, so a second call with different content
		// keeps the first set of view IDs.
		if (this.views.size() == 0) {
			for (int i = 0; i < content.getViewVec().size(); i++) {
				this.views.add(((DescView) content.getViewVec().elementAt(i)).getViewID());
			}
		} else {
			return;
		}
	}

	void setMaxAttrID(int id) {
		// Only raises the value. A smaller id is ignored.
		if (id > this.maxAttrID) {
			this.maxAttrID = id;
		}
	}

	void setCardAttrType() {

		String methodName = "void setCardAttrType()";

		if (InputConst.isTraceEnabled()) {
			InputConst
					.entryTraceOnly(className, methodName,
							"Began to set  cardinality attributes type.");
		}

		// Both cardinality attributes get type "5". When both exist, every attribute strictly
		// between them gets type "4".
		DescAttr incardAttr = findAttrByName("INCARDINALITY");
		DescAttr outcardAttr = findAttrByName("CARDINALITY");

		if (incardAttr != null) {
			incardAttr.setAttrType("5");
		}
		if (outcardAttr != null) {
			outcardAttr.setAttrType("5");
		}

		if (incardAttr != null && outcardAttr != null) {
			int cardStart = attrVec.indexOf(incardAttr);
			int cardEnd = attrVec.indexOf(outcardAttr);

			// With [INCARDINALITY, A, B, CARDINALITY], A and B become type "4". If CARDINALITY
			// comes first, cardEnd is not above cardStart and the loop does nothing.
			for (int i = cardStart + 1; i < cardEnd; i++) {
				DescAttr cardAttr = (DescAttr) attrVec.elementAt(i);
				cardAttr.setAttrType("4");
			}
		}

		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName,
					"Setted cardinality attributes type successfully.");
		}
	}

	String genXMLString() {

		String methodName = "String genXMLString()";

		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName,
					"Began to generate XML string to represent this descriptor.");
		}
		StringBuffer xml = new StringBuffer("");

		// A descriptor that is already referred yields an empty string. This stops repeated output
		// and endless recursion when descriptors link back to each other, and it also means a
		// second call on the same object returns "".
		if (this.referred == true) {
			return xml.toString();
		}

		// The flag is set before the recursion below, so a cycle that leads back here is cut off
		// at once.
		this.setReferred();

		xml.append("<!-- Start of desc " + this.ID + " -->\n");
		xml.append("<descriptor id=\"" + this.ID + "\" name=\"" + this.getNameLabel()
				+ "\" type=\"" + this.descName + "\">\n");
		xml.append("<attrTitle nameTitle=\"" + this.nameTitle + "\" valueTitle=\"" + this.valueTitle
				+ "\"/>\n");

		for (int i = 0; i < this.attrVec.size(); i++) {
			DescAttr attr = (DescAttr) this.attrVec.elementAt(i);

			// Removable attributes are dropped only while the removing flag is set. Otherwise
			// every attribute is written.
			if (!(this.removing && attr.isRemovable())) {

				xml.append("<attr id=\"" + attr.getAttrID() + "\" name=\"" + attr.getAttrName()
						+ "\" value=\"" + attr.getAttrValue() + "\" type=\"" + attr.getAttrType());
				// An attribute with a descriptor link is written as an open element with a nested
				// descriptorlink. Without a link, the element is closed at once.
				if (attr.getDesclink() != null) {
					xml.append("\">\n");
					xml.append("<descriptorlink descriptorid=\"" + attr.getDesclink().getID()
							+ "\" type=\"" + attr.getDesclink().getName() + "\"/>\n");
					xml.append("</attr>\n");
				} else {
					xml.append("\"/>\n");
				}

			}
		}

		for (int i = 0; i < this.views.size(); i++) {
			xml.append("<attrviewId id=\"" + (String) this.views.elementAt(i) + "\"/>\n");
		}

		if (this.descGroupVec.size() > 0) {

			for (int i = 0; i < this.descGroupVec.size(); i++) {
				DescGroup group = (DescGroup) this.descGroupVec.elementAt(i);
				Vector descVec = group.getDescList();

				// Each group becomes a list of links by ID and type only. The linked descriptors'
				// full elements follow after this descriptor's closing tag.
				xml.append("<descriptorlinklist name =\"" + group.getGroupName() + "\">\n");

				for (int j = 0; j < descVec.size(); j++) {
					Descriptor desc = (Descriptor) descVec.elementAt(j);
					xml.append("<descriptorlink descriptorid=\"" + desc.getID() + "\""
							+ " type=\"" + desc.getName() + "\"/>\n");
				}

				xml.append("</descriptorlinklist>\n");
			}
		}

		xml.append("<!-- End of desc " + this.ID + " -->\n");
		xml.append("</descriptor>\n");

		// Linked descriptors are emitted as sibling elements after this one, depth-first in group
		// and list order. Any descriptor already referred contributes nothing.
		if (this.descGroupVec.size() > 0) {
			for (int i = 0; i < this.descGroupVec.size(); i++) {
				DescGroup group = (DescGroup) descGroupVec.elementAt(i);
				Vector descList = group.getDescList();
				for (int j = 0; j < descList.size(); j++) {
					Descriptor desc = (Descriptor) descList.elementAt(j);
					xml.append(desc.genXMLString());
				}
			}
		}

		if (InputConst.isTraceEnabled()) {
			InputConst.infoTraceOnly(className, methodName, "The generated XML:\n"
					+ xml.toString());
		}

		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName, "XML string was generated successfully.");
		}
		return xml.toString();
	}

	void print() {
		// Writes name and value pairs straight to standard output, apart from the trace facility.
		for (int i = 0; i < attrVec.size(); i++) {
			DescAttr attr = (DescAttr) attrVec.elementAt(i);
			System.out.println(attr.getAttrName() + " " + attr.getAttrValue());
		}
	}

	void clean() {

		String methodName = "void clean()";

		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
			InputConst.entryLogTrace(className, methodName, "Began to clean.");
		}
		// A null attrVec marks a descriptor that is already cleaned, so a repeated call returns
		// here.
		if (attrVec == null) {
			if (InputConst.isTraceEnabled()) {
				InputConst.exitTraceOnly(className, methodName, "attrVec is null");
			}
			return;
		}
		attrVec.clear();
		attrVec = null;

		// Groups are cleaned before the list is dropped. A non-Table group shared with a copy is
		// cleaned for both.
		for (int i = 0; i < descGroupVec.size(); i++) {
			((DescGroup) descGroupVec.elementAt(i)).clean();
		}
		descGroupVec.clear();
		descGroupVec = null;

		views = null;
		descName = null;
		nameTitle = null;
		valueTitle = null;
		descNameLabel = null;

		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
			InputConst.entryLogTrace(className, methodName, "Cleaned successfully.");
		}
	}

	/**
	 * Starts as the prefix "d". setID appends the number that makes it the XML id.
	 */
	private String ID = "d";

	private String descName = new String();

	/**
	 * The ordered attributes that genXMLString writes. Order matters to insertDescAttr and
	 * setCardAttrType.
	 */
	private Vector attrVec = new Vector();

	private Vector derivedAttrVec = new Vector();

	/**
	 * Filled only by addInsertedAttr and read through getInsertedAttrVec.
	 */
	private Vector insertedAttrVec = new Vector();

	private Vector descGroupVec = new Vector();

	private Vector views = new Vector();

	/**
	 * Set by genXMLString on first output and checked to skip later output.
	 */
	private boolean referred = false;

	/**
	 * When set, genXMLString leaves out attributes whose isRemovable is true.
	 */
	private boolean removing = false;

	private boolean defaultDesc = false;

	private boolean empty = false;

	private boolean inserted = false;

	private String nameTitle = "NAME";

	private String valueTitle = "VALUE";

	private String descNameLabel;

	/**
	 * The highest attribute ID seen through addDescAttr or setMaxAttrID, starting from 0.
	 */
	private int maxAttrID = 0;
}
