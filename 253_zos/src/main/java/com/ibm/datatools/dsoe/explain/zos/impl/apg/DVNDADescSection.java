package com.ibm.datatools.dsoe.explain.zos.impl.apg;

import java.util.Vector;

/**
 * this class contains all information for a segment in DML and struc descriptor
 * each section is reserved for a DB2 explain table.
 * */
class DVNDADescSection extends DVNDADescBase
{

	DVNDADescSection(String name)
	{
		this.sourceName = name;
	}

	/**
	 * the name of the explain table for this section
	 */
	String getSourceName()
	{
		return sourceName;
	}

	/**
	 * all attributes in this section
	 */
	Vector getAttrVec()
	{
		return attrVec;
	}

	/**
	 * accessor
	 * add one attribute in it
	 * @param attr
	 */
	void addAttr(DVNDADescAttr attr)
	{
		attrVec.add(attr);
	}

	/**
	 * retrieve data from info; a maximal ROWCOUNT is replaced by COMPCARD from addinfo
	 * @param desc : the store destination
	 * @param info : the data source, which is a DB2 table record
	 * @param addinfo : the record supplying the replacement value
	 */
	void retrieveReplacedValue(DVNDADescriptor desc, DVNDADataSetStruc info, DVNDADataSetStruc addinfo)
			throws DVNDAException
	{
		if (info == null)
			return;

		for (int i = 0; i < attrVec.size(); i++)
		{
			DVNDADescAttr attr = (DVNDADescAttr) attrVec.elementAt(i);
			// Each attribute is copied so that definitions in attrVec stay free of values and the
			// section can be filled from many records.
			DVNDADescAttr descAttr = new DVNDADescAttr(attr);
			String attrSource = attr.getAttrSource();
			// A derived attribute is added to both the derived and the full lists, and no value is
			// read for it here.
			if (descAttr.isDerived())//derived attributes will be added in the Derived attribute list
			{
				desc.addDerivedDescAttr(descAttr);
				desc.addDescAttr(descAttr);
			}
			else
			//db2 Original attributes will be added in the Original attribute list
			{
				if (descAttr.getAttrName().equals("TIMESTAMP") || descAttr.getAttrName().equals("EXPLAINTIME"))
				{
					// TIMESTAMP and EXPLAINTIME are always marked as timestamp attributes whatever
					// their configured type.
					descAttr.setAttrType(DVNDADescNameConst.ATTR_TIMESTAMP);
				}

				if (info != null)
				{
					String attrValue = info.getValue(descAttr.getAttrSource());
					// Formatting runs before the ROWCOUNT test, so both the float and the integer
					// form of the maximum must be matched.
					if (isFormatRequired(attrSource)) {
						attrValue = DVNDADescAttr.getFormattedFloatValue(attrValue);
					}
					if (attrSource.equals("ROWCOUNT")
							&& (attrValue.equals("2.147483647E9") || attrValue
									.equals("2147483647"))) {
						String replacedSource = "COMPCARD";
						String replacedValue = addinfo.getValue(replacedSource);
						if (isFormatRequired(replacedSource)) {
							replacedValue = DVNDADescAttr.getFormattedFloatValue(replacedValue);
						}
						descAttr.setAttrValue(replacedValue);
					} else {
						descAttr.setAttrValue(attrValue);
					}
				}
				else
				{
					descAttr.setAttrValue("N/A");
				}
				desc.addDescAttr(descAttr);//Add the updated desc attr(with value attached) to the segment
			}
		}
	}

	/**
	 * Like retrieveReplacedValue but without the ROWCOUNT substitution; a null record adds
	 * nothing.
	 */
	void retrieveValue(DVNDADescriptor desc, DVNDADataSetStruc info)
			throws DVNDAException
	{
		if (info == null)
			return;

		for (int i = 0; i < attrVec.size(); i++)
		{
			DVNDADescAttr attr = (DVNDADescAttr) attrVec.elementAt(i);
			DVNDADescAttr descAttr = new DVNDADescAttr(attr);
			String attrSource = attr.getAttrSource();
			if (descAttr.isDerived())//derived attributes will be added in the Derived attribute list
			{
				desc.addDerivedDescAttr(descAttr);
				desc.addDescAttr(descAttr);
			}
			else
			//original attributes will be added in the Original attribute list
			{
				if (descAttr.getAttrName().equals("TIMESTAMP") || descAttr.getAttrName().equals("EXPLAINTIME"))
				{
					descAttr.setAttrType(DVNDADescNameConst.ATTR_TIMESTAMP);
				}

				if (info != null)
				{
					String attrValue = info.getValue(descAttr.getAttrSource());
					if (isFormatRequired(attrSource)) {
						attrValue = DVNDADescAttr.getFormattedFloatValue(attrValue);
					}
					descAttr.setAttrValue(attrValue);

				}
				else
				{
					descAttr.setAttrValue("N/A");
				}
				desc.addDescAttr(descAttr);
			}
		}
	}

	/**
	 * whether the value of the given source column must be formatted as a float
	 * @param attrSource
	 */
	private boolean isFormatRequired(String attrSource) {
		boolean required = false;
		if (sourceName.equals("DSN_DETCOST_TABLE")) {
			required = true;
		} else if (sourceName.equals("DSN_STRUCT_TABLE") && attrSource.equals("TIMES")) {
			required = true;
		} else if (sourceName.equals("DSN_PREDICAT_TABLE")
				&& attrSource.equals("FILTER_FACTOR")) {
			required = true;
		} else if (sourceName.equals("DSN_PGROUP_TABLE")
				&& (attrSource.equals("CPUCOST") || attrSource.equals("IOCOST") || attrSource
						.equals("BESTTIME"))) {
			required = true;
		} else if (attrSource.endsWith("F")) {
			required = true;
		}
		return required;
	}

	void print()
	{
		for (int i = 0; i < attrVec.size(); i++)
		{
			DVNDADescAttr attr = (DVNDADescAttr) attrVec.elementAt(i);
			System.out.println(attr.getAttrName() + " " + attr.getAttrSource());
		}
	}

	/**
	 * After clean, attrVec is null and any further use of this section throws
	 * NullPointerException.
	 */
	void clean()
	{
		if (attrVec == null)
			return;
		attrVec = null;
	}

	private String sourceName = new String();
	private Vector attrVec = new Vector();
}
