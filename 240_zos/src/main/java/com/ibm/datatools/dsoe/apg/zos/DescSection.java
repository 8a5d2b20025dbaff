package com.ibm.datatools.dsoe.apg.zos;

import java.util.Vector;

/**
 * DescSection 
 * 
 * This class contains a vector of DescAttr. It is one of the sections of the APG document.
 * 
 * sourceName: the name of the DSN table this section is retrieved from; attrVec: contains the DescAttr objects of this section.
 */
class DescSection extends DescBase {
	/**
	 * Used only as the class name in trace entries.
	 */
	private static String className = DescSection.class.getName();

	/**
	 * Constructor
	 * 
	 * @param sourceName
	 * @param context
	 */

	DescSection(String sourceName, AccessPlanGraphGenerationContext context) {
		// Fails at construction so that later value formatting always has a context.
		if (context == null)
			throw new IllegalArgumentException("The APG generator context is null.");
		this.context = context;

		// Compared with fixed table names in isFormatRequired, so a null sourceName throws there.
		this.sourceName = sourceName;
	}

	/**
	 * To get the name of the DSN table that this section is retrieved from.
	 * 
	 * @return The name of the DSN table that this section is retrieved from.
	 */
	String getSourceName() {
		return sourceName;

	}

	/**
	 * To get Vector that contains descAttr of this section
	 * 
	 * @return the attribute vector contained by this section
	 */
	Vector getAttrVec() {
		return attrVec;

	}

	/**
	 * Add attribute to this Section
	 * 
	 * @param attr
	 */
	void addAttr(DescAttr attr) {
		// Throws NullPointerException once clean() has run, because clean() sets attrVec to null.
		attrVec.add(attr);

	}

	/**
	 * Retrieve data from inputed DataSetStruc, set copies of this DescSection's attributes to the values and add them to the inputed Descriptor.
	 * 
	 * @param desc
	 *            the descriptor the attributes are added to
	 * @param info
	 *            the data set the attribute values are read from
	 * @throws DAException
	 */
	void retrieveValue(Descriptor desc, DataSetStruc info) throws DAException {
		// The attributes in this section are templates: each one is copied before a value is set,
		// so the section can be used again for the next data set.
		String methodName = "void retrieveValue(Descriptor desc, DataSetStruc info)";
		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName, "Began to retrieve attribute values from dataset.");
		// A null data set adds nothing to desc, not even derived attributes.
		if (info == null) {
			if (InputConst.isTraceEnabled())
				InputConst.exitTraceOnly(className, methodName, "Because The inputed DataSetStruc is null, Returns");
			return;
		}
		for (int i = 0; i < attrVec.size(); i++) {
			DescAttr attr = (DescAttr) attrVec.elementAt(i);
			DescAttr descAttr = new DescAttr(attr);
			String attrSource = attr.getAttrSource();

			// Derived attributes get no value from the data set. They go into the derived list and
			// also into the main list.
			if (descAttr.isDerived()) {
				desc.addDerivedDescAttr(descAttr); 
				desc.addDescAttr(descAttr);
			} else {
				// Marks the attribute type as a timestamp by its name, before the value is read.
				if (descAttr.getAttrName().equals("TIMESTAMP") || descAttr.getAttrName().equals("EXPLAINTIME"))
					descAttr.setAttrType(DescNameConst.ATTR_TIMESTAMP);

				if (info != null) {
					String attrValue = info.getValue(descAttr.getAttrSource());
					
					// The test uses the template's source, which is the same as the copy's.
					if (isFormatRequired(attrSource)) {
						attrValue =DescAttr.getFormattedFloatValue(attrValue, context) ; // format string
					}
					descAttr.setAttrValue(attrValue); // set format string
				} else {
					descAttr.setAttrValue("N/A"); // set magic string
				}
				desc.addDescAttr(descAttr);

			}
		}
		if (InputConst.isTraceEnabled())
			InputConst.exitTraceOnly(className, methodName, "Retrieved attribute values from dataset successfully.");
	}

	/**
	 * This is the private method checks whether the corresponding attribute needs to be formatted, it uses the attribute's source name, table name to check whether it
	 * needs to do format.
	 * 
	 * @param attrSource
	 * @return true if the attribute value needs to be formatted
	 */
	private boolean isFormatRequired(String attrSource) {
		
		// The first matching rule wins. Every column of DSN_DETCOST_TABLE is formatted. For other
		// tables, one of the listed columns or any source ending in "F" is formatted. For example
		// "COSTF" is formatted for any table, but "FILTER_FACTOR" is formatted only for
		// DSN_PREDICAT_TABLE.
		String methodName = "private boolean isFormatRequired(String attrSource)";
		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName, "Began to checks whether the attribute needs to be formatted.");
		if (InputConst.isTraceEnabled())
			InputConst.infoTraceOnly(className, methodName, "The inputed attrSource is: " + attrSource);

		boolean required = false;
 
		if (sourceName.equals("DSN_DETCOST_TABLE")) { // DSN_DETCOST_TABLE required to do format
			required = true;
		} else if (sourceName.equals("DSN_STRUCT_TABLE") && attrSource.equals("TIMES")) {
			required = true;
		} else if (sourceName.equals("DSN_PREDICAT_TABLE") && attrSource.equals("FILTER_FACTOR")) {
			required = true;
		} else if (sourceName.equals("DSN_PGROUP_TABLE")
				&& (attrSource.equals("CPUCOST") || attrSource.equals("IOCOST") || attrSource.equals("BESTTIME"))) {
			required = true;
		} else if (attrSource.endsWith("F")) {  // Attributes ended by "F" required to do format
			required = true;
		}
		if (InputConst.isTraceEnabled())
			InputConst.exitTraceOnly(className, methodName, "The checked result is: " + required);
		return required;
	}

	void print() {
		for (int i = 0; i < attrVec.size(); i++) {
			DescAttr attr = (DescAttr) attrVec.elementAt(i);
			System.out.println(attr.getAttrName() + " " + attr.getAttrSource());
		}
	}

	/**
	 * After this call the section cannot take or give out attributes.
	 */
	void clean() {
		if (attrVec == null)
			return;
		attrVec = null;
	}

	private AccessPlanGraphGenerationContext context;

	private String sourceName = new String();

	private Vector attrVec = new Vector();

}
