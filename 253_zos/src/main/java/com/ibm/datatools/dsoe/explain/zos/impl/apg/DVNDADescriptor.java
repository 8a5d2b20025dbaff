/*
 * Models one node of an access path description: a named descriptor holding ordered attributes,
 * derived and inserted attributes, view IDs and named groups that link to child descriptors.
 * Callers build it by adding attributes and groups, set its ID with setID, and may mark flags that
 * change output. genXMLString then writes this descriptor as XML and recurses into every
 * descriptor in its groups. The referred flag is shared state between those calls: it is set on
 * first output, so each descriptor is written at most once per object. clean releases the
 * collections when the graph is done.
 */
package com.ibm.datatools.dsoe.explain.zos.impl.apg;

import java.util.Vector;

class DVNDADescriptor
{

	/**
	 * Only the name is set; the ID stays "d" until setID appends a number to it.
	 */
	DVNDADescriptor(String descName)
	{
		this.descName = descName;
	}

	/**
	 * Builds a copy that has its own attribute vector, with each attribute rebuilt by the
	 * DVNDADescAttr copy constructor, while ID and flags keep their defaults.
	 */
	DVNDADescriptor(DVNDADescriptor descriptor)
	{
		this.descName = descriptor.descName;
		// Going through addDescAttr also rebuilds maxAttrID from the copied attributes.
		for (int i = 0; i < descriptor.attrVec.size(); i++)
		{
			DVNDADescAttr otherAttr = (DVNDADescAttr) descriptor.attrVec.elementAt(i);
			this.addDescAttr(new DVNDADescAttr(otherAttr));
		}
		// The derived attribute vector is shared with the source, not copied, so later additions
		// through either object show in both.
		this.derivedAttrVec = descriptor.derivedAttrVec;
		for (int i = 0; i < descriptor.descGroupVec.size(); i++)
		{
			DVNDADescGroup descGroup = (DVNDADescGroup) descriptor.descGroupVec.elementAt(i);
			// Only groups named "Table" are rebuilt and given this copy as parent; every other
			// group object is shared with the source and keeps its old parent.
			if (descGroup.getGroupName().equals("Table"))
			{
				descGroup = new DVNDADescGroup(descGroup);
				descGroup.setParentDesc(this);
				this.descGroupVec.add(descGroup);
			}
			else
			{
				this.descGroupVec.add(descGroup);
			}
		}
		// The views vector is shared as well, so setViews on either object fills it for both.
		this.views = descriptor.views;
		this.descNameLabel = descriptor.descNameLabel;
	}

	String getID()
	{
		return ID;
	}

	String getName()
	{
		return descName;
	}

	/**
	 * Uses the explicit label if one was set; otherwise cuts the name at its first underscore, so
	 * "TBSCAN_1" gives "TBSCAN", and a name with no underscore is returned whole.
	 */
	String getNameLabel()
	{
		if (descNameLabel == null)
		{
			int prefixPos = descName.indexOf("_");
			if (prefixPos != -1)
			{
				return descName.substring(0, prefixPos);
			}
			return descName;
		}
		else
			return descNameLabel;
	}

	boolean isReferred()
	{
		return referred;
	}

	boolean isRemoving()
	{
		return removing;
	}

	boolean isDefaultDesc()
	{
		return defaultDesc;
	}

	boolean isEmpty()
	{
		return empty;
	}

	boolean isInserted()
	{
		return inserted;
	}

	Vector getAttrVec()
	{
		return attrVec;
	}

	Vector getDerivedAttrVec()
	{
		return derivedAttrVec;
	}

	Vector getInsertedAttrVec()
	{
		return insertedAttrVec;
	}

	DVNDADescAttr getDerivedAttrByName(String name)
	{
		// Linear search that returns the first derived attribute with that name, or null if none
		// matches.
		for (int i = 0; i < derivedAttrVec.size(); i++)
		{
			DVNDADescAttr derivedAttr = (DVNDADescAttr) derivedAttrVec.elementAt(i);
			if (derivedAttr.getAttrName().equals(name))
			{
				return derivedAttr;
			}
		}
		return null;
	}

	Vector getDescGroupVec()
	{
		return descGroupVec;
	}

	Vector getViews()
	{
		return views;
	}

	int getMaxAttrID()
	{
		return maxAttrID;
	}

	DVNDADescGroup getDescGroupByName(String groupName)
	{
		// Returns the first group with that name, or null; duplicate names leave later groups
		// unreachable here.
		for (int i = 0; i < descGroupVec.size(); i++)
		{
			DVNDADescGroup group = (DVNDADescGroup) descGroupVec.elementAt(i);
			if (group.getGroupName().equals(groupName))
			{
				return group;
			}
		}
		return null;
	}

	// ----------------------------Finding Function-----------------------------------//
	// Find descAttr based on AttrName
	DVNDADescAttr findAttrByName(String attrName)
	{
		// Returns the first attribute in list order whose name matches, so duplicates after it are
		// never found.
		for (int i = 0; i < attrVec.size(); i++)
		{
			DVNDADescAttr attr = (DVNDADescAttr) attrVec.elementAt(i);
			if (attr.getAttrName().equals(attrName))
				return attr;
		}
		return null; // not found
	}

	// Find descAttr value based on AttrName
	String findAttrValueByName(String attrName)
	{
		DVNDADescAttr attr = findAttrByName(attrName);
		if (attr != null)
			return attr.getAttrValue();
		return null;
	}

	// Find descAttr based on AttrSource
	DVNDADescAttr findAttrBySource(String attrSource)
	{
		// Same first-match search as findAttrByName, but keyed on the attribute source.
		for (int i = 0; i < attrVec.size(); i++)
		{
			DVNDADescAttr attr = (DVNDADescAttr) attrVec.elementAt(i);
			if (attr.getAttrSource().equals(attrSource))
				return attr;
		}
		return null; // not found
	}

	// Find descAttr value based on AttrSource
	String findAttrValueBySource(String attrSource)
	{
		DVNDADescAttr attr = findAttrBySource(attrSource);
		if (attr != null)
			return attr.getAttrValue();
		return null;
	}

	// ----------------------------Modifying Function-----------------------------------//
	// Append ID with integer
	void setID(int ID)
	{
		// Appends rather than replaces: the default "d" with setID(12) gives "d12", and a second
		// call setID(3) would give "d123".
		this.ID += ID;
	}

	// Set Descriptor NameLabel
	void setNameLabel(String label)
	{
		descNameLabel = label;
	}

	// Set Referred flag
	void setReferred()
	{
		// This flag and the four below are one-way: this class has no method that sets them back
		// to false.
		if (referred == false)
			referred = true;
	}

	// Set Removing flag
	void setRemoving()
	{
		if (removing == false)
			removing = true;
	}

	// Set DefaultDesc flag
	void setDefaultDesc()
	{
		if (defaultDesc == false)
			defaultDesc = true;
	}

	// Set Empty flag
	void setEmpty()
	{
		if (empty == false)
			empty = true;
	}

	// Set Inserted flag
	void setInserted()
	{
		if (inserted == false)
			inserted = true;
	}

	// Add a descAttr to descAttrVec
	void addDescAttr(DVNDADescAttr attr)
	{
		// maxAttrID tracks the largest attribute ID ever added; it never drops when attributes are
		// removed.
		if (attr.getAttrID() > maxAttrID)
			maxAttrID = attr.getAttrID();
		attrVec.add(attr);
	}

	void addDescAttr(int i, DVNDADescAttr attr)
	{
		if (attr.getAttrID() > maxAttrID)
			maxAttrID = attr.getAttrID();
		// Inserts at position i and shifts later attributes right.
		attrVec.add(i, attr);
	}

	void addDerivedDescAttr(DVNDADescAttr attr)
	{
		derivedAttrVec.add(attr);
	}
	// Add a desAttr Array to insertedAttrVec
	void addInsertedAttr(DVNDADescAttr[] insertedAttr)
	{
		// Appends the array elements to insertedAttrVec in array order; attrVec is not touched.
		for (int i = 0; i < insertedAttr.length; i++)
		{
			insertedAttrVec.add(insertedAttr[i]);
		}
	}

	// remove all DescAttr with removable flag
	void removeDescAttrs()
	{
		DVNDADescAttr attr;
		for (int i = 0; i < attrVec.size(); i++)
		{
			attr = (DVNDADescAttr) attrVec.elementAt(i);
			if (attr.isRemovable())
			{
				attrVec.removeElement(attr);
				// Removing shifts the next element into slot i, so the index steps back to check
				// that slot again instead of skipping it.
				i--;
			}
		}
	}

	// Insert Array of descAttr before descAttr
	void insertDescAttr(DVNDADescAttr descAttr, DVNDADescAttr[] insertedAttr)
	{
		// The target must be in attrVec, since a missing one gives index -1 and the insert fails;
		// with [A,B] and insertedAttr [X,Y] before B, i starts at 1 and the list becomes
		// [A,X,Y,B], keeping array order.
		int i = this.attrVec.indexOf(descAttr);
		for (int j = 0; j < insertedAttr.length; j++)
		{
			this.addDescAttr(i, insertedAttr[j]);
			i++;
		}
	}

	// Add a DescGroup to descGroupVec
	void addDescGroup(DVNDADescGroup descGroup)
	{
		// The parent is set before the group is stored so it already points back to this
		// descriptor.
		descGroup.setParentDesc(this);
		descGroupVec.add(descGroup);
	}

	// Set Title for name and value 
	void setTitle(String nameTitle, String valueTitle)
	{

		this.nameTitle = nameTitle;
		this.valueTitle = valueTitle;
	}

	void setViews(DVNDADescContent content)
	{
		// Views are copied from the content only when none exist yet; later calls leave the first
		// set in place.
		if (views.size() == 0)
		{
			for (int i = 0; i < content.getViewVec().size(); i++)
				views.add(((DVNDADescView) content.getViewVec().elementAt(i)).getViewID());
		}
		else
			return;
	}

	void setMaxAttrID(int id)
	{
		if (id > maxAttrID)
			maxAttrID = id;
	}

	/**
	 * Marks both cardinality attributes with type "5" and every attribute strictly between them
	 * with type "4"; with INCARDINALITY at index 2 and CARDINALITY at index 5, indexes 3 and 4 get
	 * "4".
	 */
	void setCardAttrType()
	{
		DVNDADescAttr incardAttr = this.findAttrByName("INCARDINALITY");
		DVNDADescAttr outcardAttr = this.findAttrByName("CARDINALITY");
		if (incardAttr != null)
			incardAttr.setAttrType("5");
		if (outcardAttr != null)
			outcardAttr.setAttrType("5");
		if (incardAttr != null && outcardAttr != null)
		{
			int cardStart = attrVec.indexOf(incardAttr);
			int cardEnd = attrVec.indexOf(outcardAttr);
			// If CARDINALITY comes before INCARDINALITY, cardEnd is not above cardStart and
			// nothing in between is marked.
			for (int i = cardStart + 1; i < cardEnd; i++)
			{
				DVNDADescAttr cardAttr = (DVNDADescAttr) attrVec.elementAt(i);
				cardAttr.setAttrType("4");
			}
		}
	}

	// Convert the descriptor information to XML String
	String genXMLString()
	{
		DVNDADescAttr attr;
		DVNDADescriptor desc;
		DVNDADescGroup group;
		StringBuffer xml = new StringBuffer("");
		// An already written descriptor returns an empty string, which keeps a descriptor reached
		// through several groups from being written twice and ends recursion on cycles.
		if (referred == true)
			return xml.toString();

		setReferred();
		xml.append("<!-- Start of desc " + ID + " -->\n");
		// The name attribute is the label after replaceIllegalChar, and the type is the "db2zos."
		// prefix followed by the raw descriptor name.
		xml.append("<descriptor id=\"" + ID + "\" name=\"" + DVNDACatalogCenter.replaceIllegalChar(getNameLabel()) + "\" type=\""
				+ prefix + descName + "\">\n");
		xml.append("<datatitle nametitle=\"" + nameTitle + "\">" + valueTitle + "</datatitle>\n");

		for (int i = 0; i < attrVec.size(); i++)
		{
			attr = (DVNDADescAttr) attrVec.elementAt(i);
			// Attributes are skipped only when this descriptor is marked removing and the
			// attribute itself is removable.
			if (removing == false || attr.isRemovable() == false)
			{
				xml.append("<data id=\"" + attr.getAttrID() + "\" name=\"" + attr.getAttrName() + "\" group=\"" + attr.getAttrType()
						+ "\"");
				// An attribute linked to another descriptor carries a nested descriptorlink naming
				// that descriptor's ID after its value.
				if (attr.getDesclink() != null)
				{
					xml.append(">");
					xml.append(attr.getAttrValue());
					xml.append("<descriptorlink descriptorid=\"" + attr.getDesclink().getID() + "\"/>\n");
					xml.append("</data>\n");
				}
				else
				{
					xml.append(">");
					xml.append(attr.getAttrValue());
					xml.append("</data>\n");
				}
			}
		}
		for (int i = 0; i < views.size(); i++)
		{
			xml.append("<dataviewid id=\"" + (String) views.elementAt(i) + "\"/>\n");
		}
		if (descGroupVec.size() > 0)
		{
			for (int i = 0; i < descGroupVec.size(); i++)
			{
				group = (DVNDADescGroup) descGroupVec.elementAt(i);
				Vector descVec = group.getDescList();
				// A group with no descriptors writes no descriptorlinklist element at all.
				if (descVec.size() > 0)
				{
					xml.append("<descriptorlinklist name =\"" + group.getGroupName() + "\">\n");
				}
				for (int j = 0; j < descVec.size(); j++)
				{
					desc = (DVNDADescriptor) descVec.elementAt(j);
					xml.append("<descriptorlink descriptorid=\"" + desc.getID() + "\"/>\n");
				}
				if (descVec.size() > 0)
				{
					xml.append("</descriptorlinklist>\n");
				}
			}
		}
		xml.append("<!-- End of desc " + ID + " -->\n");
		xml.append("</descriptor>\n");

		// Child descriptors are written after this one's closing tag, so the output is a flat
		// sequence of descriptor elements joined by ID links, not nested elements.
		if (descGroupVec.size() > 0)
		{
			for (int i = 0; i < descGroupVec.size(); i++)
			{
				group = (DVNDADescGroup) descGroupVec.elementAt(i);
				Vector descList = group.getDescList();
				for (int j = 0; j < descList.size(); j++)
				{
					desc = (DVNDADescriptor) descList.elementAt(j);
					xml.append(desc.genXMLString());
				}
			}
		}
		return xml.toString();
	}

	void print()
	{
		DVNDADescAttr attr;
		for (int i = 0; i < attrVec.size(); i++)
		{
			attr = (DVNDADescAttr) attrVec.elementAt(i);
			System.out.println(attr.getAttrName() + " " + attr.getAttrValue());
		}
	}

	/**
	 * Releases the attribute, group and view data and asks each group to clean itself; the object
	 * should not be used for output afterwards.
	 */
	void clean()
	{
		// A null attrVec means clean already ran, so a second call returns without touching the
		// nulled vectors.
		if (attrVec == null)
		{
			return;
		}

		attrVec.clear();
		attrVec = null;
		for (int i = 0; i < descGroupVec.size(); i++)
		{
			((DVNDADescGroup) descGroupVec.elementAt(i)).clean();
		}
		descGroupVec.clear();
		descGroupVec = null;
		views = null;
		descName = null;
		nameTitle = null;
		valueTitle = null;
		descNameLabel = null;
	}

	/**
	 * Put in front of descName to form the type attribute in the XML output.
	 */
	static final String prefix = "db2zos.";

	/**
	 * Starts as "d" so IDs look like "d" plus the number that setID appends.
	 */
	private String ID = "d";
	private String descName = new String();

	private Vector attrVec = new Vector();
	private Vector derivedAttrVec = new Vector();
	private Vector insertedAttrVec = new Vector();

	private Vector descGroupVec = new Vector(); // Store Reference list
	private Vector views = new Vector();

	private boolean referred = false;
	private boolean removing = false;
	private boolean defaultDesc = false;
	private boolean empty = false;
	private boolean inserted = false;
	private String nameTitle = "NAME";
	private String valueTitle = "VALUE";
	private String descNameLabel = null;
	/**
	 * Holds the largest attribute ID added so far and starts at 0.
	 */
	private int maxAttrID = 0;

}
