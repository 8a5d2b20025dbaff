/*
 * Shows a Descriptor's attributes as a table of up to four columns: name, value and two other
 * values. The rows come from a flat attribute array. When the descriptor has views, they come
 * instead from a map of view id to attribute array, and visibleViewId picks the array. The first
 * two column titles are looked up through the STStrings of the properties, and the other two are
 * taken as they stand. Column widths are measured on first request and kept until setDescriptor
 * loads a new descriptor.
 */
package com.ibm.datatools.dsoe.apg.zos.ui;

import com.ibm.datatools.dsoe.apg.zos.APGNodeProperty;
import com.ibm.datatools.dsoe.apg.zos.APGProperties;
import com.ibm.datatools.dsoe.apg.zos.model.api.Attribute;
import com.ibm.datatools.dsoe.apg.zos.model.api.Descriptor;
import com.ibm.datatools.dsoe.apg.zos.model.impl.DescriptorImpl;
import com.ibm.datatools.dsoe.apg.zos.model.impl.DescriptorInfoTableCellValue;

import java.util.HashMap;

public class DescriptorInfoTableModel {
	/**
	 * Column indexes checked by getValueAt and getToolTipAt. They are static but not final, so all
	 * instances share them.
	 */
	static int COL_POS_NAME = 0;

	static int COL_POS_VALUE = 1;

	static int COL_POS_OTHER_VALUE_1 = 2;

	static int COL_POS_OTHER_VALUE_2 = 3;

	/**
	 * Column titles of this instance, built from its current descriptor.
	 */
	private String[] columnNames;

	/**
	 * Null until getColumnDisplaySize first runs. Each entry is the longest text length found in
	 * that column, starting from the title length.
	 */
	private int[] colSizes;

	private String descriptorType;

	private Descriptor descriptor;

	/**
	 * Flat attribute list. It is empty when the descriptor has views, so a view id that matches no
	 * view gives zero rows.
	 */
	private Attribute[] allAttrImples;

	private APGNodeProperty nodeProperty;

	private APGProperties properties;

	private boolean hasView;

	/**
	 * View id to Attribute[] for that view. It is built only when hasView is true.
	 */
	private HashMap allViewSet;

	/**
	 * View whose attributes form the rows. Null means the flat list is used.
	 */
	private String visibleViewId;

	public DescriptorInfoTableModel(APGProperties properties,
			Descriptor descriptor, String visibleViewId) {
		super();
		this.descriptor = descriptor;
		nodeProperty = properties.getNodeProperty();
		this.properties = properties;
		descriptorType = descriptor.getDescriptorType();
		// if the current descriptor has views
		this.hasView = descriptor.getNumOfViews() >= 1;
		if (hasView) {
			allViewSet = new HashMap();
			allAttrImples = new Attribute[0];
			// The cast requires the descriptor to be a DescriptorImpl, or a ClassCastException is
			// thrown.
			String[] attrViews = ((DescriptorImpl) descriptor).getAttrViews();
			for (int i = 0; i < attrViews.length; i++) {
				Attribute[] attrs = ((DescriptorImpl) descriptor)
						.getAttributesByViewId(attrViews[i]);
				allViewSet.put(attrViews[i], attrs);
			}
		}
		else
			allAttrImples = ((DescriptorImpl) descriptor).getAttrs();
		this.visibleViewId = visibleViewId;

		// The column titles are built here and rebuilt by setDescriptor for each new descriptor.
		columnNames = new String[4];
		columnNames[0] = properties.getSTStrings().getString(
				descriptor.getNameTitle());
		columnNames[1] = properties.getSTStrings().getString(
				descriptor.getValueTitle());
		columnNames[2] = descriptor.getOtherTitle1();
		columnNames[3] = descriptor.getOtherTitle2();
	}
	
	/**
	 * A null descriptor is stored and makes the row and column counts return 0. For a non-null
	 * descriptor the titles are rebuilt and the cached colSizes is reset.
	 */
	public void setDescriptor(Descriptor descriptor) {
		this.descriptor = descriptor;
		if(this.descriptor == null) return;
		colSizes = null;
		columnNames = new String[4];
		columnNames[0] = properties.getSTStrings().getString(
				descriptor.getNameTitle());
		columnNames[1] = properties.getSTStrings().getString(
				descriptor.getValueTitle());
		columnNames[2] = descriptor.getOtherTitle1();
		columnNames[3] = descriptor.getOtherTitle2();
		descriptorType = descriptor.getDescriptorType();
		// if the current descriptor has views
		this.hasView = descriptor.getNumOfViews() >= 1;
		if (hasView) {
			allViewSet = new HashMap();
			allAttrImples = new Attribute[0];
			String[] attrViews = ((DescriptorImpl) descriptor).getAttrViews();
			for (int i = 0; i < attrViews.length; i++) {
				Attribute[] attrs = ((DescriptorImpl) descriptor)
						.getAttributesByViewId(attrViews[i]);
				allViewSet.put(attrViews[i], attrs);
			}
		}
		else
			allAttrImples = ((DescriptorImpl) descriptor).getAttrs();		
	}

	/**
	 * A null argument is ignored, so this method cannot switch back to the flat list once a view
	 * has been set.
	 */
	public void setAttrView(String visibleViewId) {
		if (visibleViewId != null)
			this.visibleViewId = visibleViewId;
	}

	
	public int getRowCount() {
		if(descriptor == null) return 0;
		
		// Example: the only view is "a" with 3 attributes and visibleViewId is "b". The map lookup
		// then gives null, and the row count is the length of the empty flat array, which is 0.
		if (hasView && visibleViewId != null) {
			Attribute[] attrs = (Attribute[]) allViewSet.get(visibleViewId);
			if (attrs == null) return allAttrImples.length;
			else
				return attrs.length;
		} else {
			return allAttrImples.length;
		}
	}

	
	public String getColumnName(int c) {
		return columnNames[c];
	}

	
	/**
	 * The first call fills all four widths. Each starts at its title length and grows to the
	 * longest attribute text in that column. The name column measures the display name from
	 * nodeProperty, not the raw name. Example: the title "Name" gives 4, and names of lengths 3
	 * and 9 raise it to 9. Later calls return the cached array.
	 */
	public int getColumnDisplaySize(int c) {
		if (colSizes == null) {
			colSizes = new int[4];
			colSizes[0] = columnNames[0].length();
			colSizes[1] = columnNames[1].length();
			colSizes[2] = columnNames[2].length();
			colSizes[3] = columnNames[3].length();
			// These early returns still leave the title-only widths in the cache.
			if(descriptor == null) return colSizes[c];
			if(c >= columnNames.length) return colSizes[c];
			// The attributes are chosen the same way as in getRowCount, so the widths match the
			// rows shown.
			if (hasView && visibleViewId != null) {

				Attribute[] attrs = (Attribute[]) allViewSet.get(visibleViewId);
				if(attrs == null) attrs = allAttrImples;
				for (int i = 0; i < attrs.length; i++) {
					Attribute attr = attrs[i];

					String nameStr = nodeProperty.getAttrName(descriptorType,
							attr.getName());
					String valueStr = attr.getValue();
					String otherValue1 = attr.getOtherValue1();
					String otherValue2 = attr.getOtherValue2();

					if (nameStr.length() > colSizes[0])
						colSizes[0] = nameStr.length();

					if (valueStr.length() > colSizes[1])
						colSizes[1] = valueStr.length();

					if (otherValue1.length() > colSizes[2])
						colSizes[2] = otherValue1.length();

					if (otherValue2.length() > colSizes[3])
						colSizes[3] = otherValue2.length();

				}
			} else {
				for (int i = 0; i < allAttrImples.length; i++) {
					Attribute attr = allAttrImples[i];

					String nameStr = nodeProperty.getAttrName(descriptorType,
							attr.getName());
					String valueStr = attr.getValue();
					String otherValue1 = attr.getOtherValue1();
					String otherValue2 = attr.getOtherValue2();

					if (nameStr.length() > colSizes[0])
						colSizes[0] = nameStr.length();

					if (valueStr.length() > colSizes[1])
						colSizes[1] = valueStr.length();

					if (otherValue1.length() > colSizes[2])
						colSizes[2] = otherValue1.length();

					if (otherValue2.length() > colSizes[3])
						colSizes[3] = otherValue2.length();

				}
			}

		}
		return colSizes[c];
	}

	
	/**
	 * The count depends only on which of the two other titles are non-empty. Both give 4, only the
	 * first gives 3, and any other case gives 2, including when only the second title is set.
	 */
	public int getColumnCount() {
		if(descriptor == null) return 0;
		if (columnNames[2].length() > 0 && columnNames[3].length() > 0)
			return columnNames.length;
		else if (columnNames[2].length() > 0)
			return columnNames.length - 1;
		else
			return columnNames.length - 2;
	}

	public String getToolTipAt(int r, int c) {
		if(descriptor == null) return "";
		if(c >= columnNames.length) return "";
		Attribute attr;
		if (hasView && visibleViewId != null) {
			Attribute[] attrs = (Attribute[]) allViewSet.get(visibleViewId);
			if(attrs == null) attr = allAttrImples[r];
			else
				attr = attrs[r];
			
			
		} else {
			if (r > allAttrImples.length)
				return "";
			attr = allAttrImples[r];
		}

		// The name column returns the explanation text from nodeProperty. Every other column
		// returns the attribute's main value, not its other values.
		if (c == COL_POS_NAME) {
			return nodeProperty.getAttrExplain(descriptorType, attr.getName());
		} else {
			return attr.getValue();
		}

	}

	public Object getValueAt(int r, int c) {
		if(descriptor == null) return null;
		if(descriptor == null) return null;
		if(c >= columnNames.length) return null;
		Attribute attr;
		if (hasView && visibleViewId != null) {
			Attribute[] attrs = (Attribute[]) allViewSet.get(visibleViewId);
			if(attrs == null) attr = allAttrImples[r];
			else
				attr = attrs[r];
			
		} else {
			if (r > allAttrImples.length)
				return null;
			attr = allAttrImples[r];
		}

		// Each cell pairs its text with the attribute type in a DescriptorInfoTableCellValue. The
		// name cell uses the display name resolved through nodeProperty.
		if (c == COL_POS_NAME) {
			return new DescriptorInfoTableCellValue(nodeProperty.getAttrName(
					descriptorType, attr.getName()),attr.getType());
		} else if (c == COL_POS_VALUE) {
			return new DescriptorInfoTableCellValue(attr.getValue(),attr.getType());
		} else if (c == COL_POS_OTHER_VALUE_1) {
			return new DescriptorInfoTableCellValue(attr.getOtherValue1(),attr.getType());
		} else if (c == COL_POS_OTHER_VALUE_2) {
			return new DescriptorInfoTableCellValue(attr.getOtherValue2(),attr.getType());
		} else
			return new DescriptorInfoTableCellValue("", attr.getType());

	}

}
