/*
 * Turns the Property entries of a context map into a two-column NAME/VALUE data set. Properties
 * without a group come first, sorted by index. Each named group then follows as a header row
 * carrying the group's localized title, then its own properties sorted by index. Every row's label
 * and tooltip come from a message key built from the database name, the message prefix and the
 * property name.
 */
package com.ibm.datatools.dsoe.tap.ui.model;

import com.ibm.datatools.dsoe.tap.core.model.DataSet;
import com.ibm.datatools.dsoe.tap.core.model.IData;
import com.ibm.datatools.dsoe.tap.core.model.Property;
import com.ibm.datatools.dsoe.tap.ui.util.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Transforms the properties of the context into a name/value data set, grouped by property group.
 */
public class PropertiesTransformer implements ITransformer {

	/**
	 * Collects the properties that share one trimmed group name.
	 */
	private class Group {
		public String name = "";
		public List<Property> props = new ArrayList<Property>();
	}

	/** 
	 * {@inheritDoc}
	 */
	public IData transform(Map<String, IData> context, IData source, String database,
			String messageProfix) {
		DataSet set = new DataSet();
		set.setName("Properties");

		// Holds properties with an empty group; its name is never written to the output.
		Group nonGrouped = new Group();
		nonGrouped.name = "DEFAULT";

		Map<String, Group> groups = new Hashtable<String, Group>();

		if (context != null) {
			Set<String> keys = context.keySet();
			for (String key : keys) {
				IData value = context.get(key);
				// Non-Property values are skipped, and the context keys themselves are not used;
				// each row is keyed by the property's own name.
				if (value instanceof Property) {
					Property p = (Property) value;
					if (!Utility.isEmptyString(p.getGroup())) {
						// Group names are trimmed, so " io" and "io" fall into the same group.
						Group g = groups.get(p.getGroup().trim());
						if (g == null) {
							g = new Group();
							g.name = p.getGroup().trim();
							g.props.add(p);
							groups.put(g.name, g);
						}
						else {
							g.props.add(p);
						}
					}
					else {
						nonGrouped.props.add(p);
					}
				}
			}
		}

		if (nonGrouped.props.size() > 0) {
			// Sorts ascending by index; properties with equal indexes keep their map-iteration
			// order because the sort is stable.
			Collections.sort(nonGrouped.props, new Comparator<Property>() {
				public int compare(Property p1, Property p2) {
					return p1.getIndex() - p2.getIndex();
				}
			});

			for (Property p : nonGrouped.props) {
				String key = p.getName();
				Map<String, IData> item = new Hashtable<String, IData>();
				String key_ = "";
				// Example: with database "db2luw", prefix "stream" and name "ROWS", "stream.ROWS"
				// gains the database prefix to become "db2luw.stream.ROWS"; with prefix
				// "db2luw.table" no second prefix is added; a name already starting with "db2luw"
				// is used as is.
				if (!key.startsWith(database)) {
					key_ = messageProfix.trim() + "." + key.trim();
					if (!key_.startsWith(database)) {
						key_ = database + "." + key_;
					}
				}
				else {
					key_ = key;
				}
				Property p1 = new Property("NAME", Messages.getString(key_, key)); 
				p1.setTooltip("%" + key_);
				item.put(p1.getName(), p1);
				// The value's string form is trimmed; a null value becomes "null" through
				// StringBuilder.append.
				Property p2 = new Property("VALUE", p == null ? "" : new StringBuilder().append(p.getValue())
						.toString().trim());
				p2.setAlignment(p == null ? "left" : p.getAlignment());
				p2.setTooltip("%" + key_);
				item.put(p2.getName(), p2);
				set.addItem(item);
			}
		}

		if (!groups.isEmpty()) {
			Set<String> keys = groups.keySet();
			// Groups come out in Hashtable key order, which is neither sorted nor insertion order.
			for (String gkey : keys) {
				Group g = groups.get(gkey);
				if (g.props.size() > 0) {
					Collections.sort(g.props, new Comparator<Property>() {
						public int compare(Property p1, Property p2) {
							return p1.getIndex() - p2.getIndex();
						}
					});

					// The title key is the upper-cased group name plus _GROUP_NAME, so "io" looks
					// up IO_GROUP_NAME.
					String groupName = Messages.getString(g.name.toUpperCase() + "_GROUP_NAME");
					Map<String, IData> item = new Hashtable<String, IData>();
					// The header row puts a Separator holding the same title in both the NAME and
					// VALUE columns.
					Separator sep1 = new Separator("NAME", groupName);
					item.put(sep1.getName(), sep1);
					Separator sep2 = new Separator("VALUE", groupName);
					item.put(sep2.getName(), sep2);
					set.addItem(item);

					for (Property p : g.props) {
						String key = p.getName();
						Map<String, IData> item1 = new Hashtable<String, IData>();
						String key_ = "";
						// Same key construction as for ungrouped properties.
						if (!key.startsWith(database)) {
							key_ = messageProfix.trim() + "." + key.trim();
							if (!key_.startsWith(database)) {
								key_ = database + "." + key_;
							}
						}
						else {
							key_ = key;
						}
						Property p1 = new Property("NAME", Messages.getString(key_, key));
						p1.setTooltip("%" + key_);
						item1.put(p1.getName(), p1);
						Property p2 = new Property("VALUE", p == null ? "" : new StringBuilder().append(
								p.getValue()).toString().trim());
						p2.setAlignment(p == null ? "left" : p.getAlignment());
						p2.setTooltip("%" + key_);
						item1.put(p2.getName(), p2);
						set.addItem(item1);
					}
				}
			}
		}

		return set;
	}

}
