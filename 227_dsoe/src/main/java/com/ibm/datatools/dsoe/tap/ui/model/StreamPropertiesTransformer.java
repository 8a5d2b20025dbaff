/*
 * Turns the context's Property entries into NAME/VALUE rows sorted by index, with no grouping. If
 * the context holds a db2luw.stream.COLUMNS data set, one COLUMN row is then appended for each of
 * its items. A null context produces an empty data set named Properties.
 */
package com.ibm.datatools.dsoe.tap.ui.model;

import com.ibm.datatools.dsoe.tap.core.model.DataSet;
import com.ibm.datatools.dsoe.tap.core.model.IData;
import com.ibm.datatools.dsoe.tap.core.model.Property;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stream Properties Transformer.
 */
public class StreamPropertiesTransformer implements ITransformer {

	/** 
	 * {@inheritDoc}
	 */
	public IData transform(Map<String, IData> context, IData source, String database,
			String messageProfix) {
		DataSet set = new DataSet();

		List<Property> props = new ArrayList<Property>();

		if (context != null) {
			Set<String> keys = context.keySet();
			for (String key : keys) {
				IData value = context.get(key);
				if (value instanceof Property) {
					Property p = (Property) value;
					props.add(p);
				}
			}

			// All properties are sorted ascending by index in a single list.
			Collections.sort(props, new Comparator<Property>() {
				public int compare(Property p1, Property p2) {
					return p1.getIndex() - p2.getIndex();
				}
			});
		}

		set.setName("Properties");

		if (context != null) {
			for (Property p : props) {
				Map<String, IData> item = new Hashtable<String, IData>();
				String key_ = "";
				// Key example: database "db2luw", prefix "stream" and name "ROWS" give
				// "db2luw.stream.ROWS"; a name that already starts with "db2luw" is used
				// unchanged.
				if (!p.getName().startsWith(database)) {
					key_ = messageProfix.trim() + "." + p.getName().trim();
					if (!key_.startsWith(database)) {
						key_ = database + "." + key_;
					}
				}
				else {
					key_ = p.getName();
				}
				// Only the built key is passed here; no property name goes along with it, unlike
				// in PropertiesTransformer.
				Property p1 = new Property("NAME", Messages.getString(key_));
				p1.setTooltip("%" + key_);
				item.put(p1.getName(), p1);
				Property p2 = new Property("VALUE", p == null ? "" : new StringBuilder().append(p.getValue())
						.toString().trim());
				p2.setTooltip("%" + key_);
				p2.setAlignment(p == null ? "left" : p.getAlignment());
				item.put(p2.getName(), p2);
				set.addItem(item);
			}

			// Column rows use the same fixed key twice: once to find the data set in the context
			// and once inside each of its items.
			IData columns = context.get("db2luw.stream.COLUMNS");
			if (columns != null && columns instanceof DataSet) {
				DataSet cs = (DataSet) columns;
				List<Map<String, IData>> datas = cs.getItems();
				for (Map<String, IData> d : datas) {
					Map<String, IData> item = new Hashtable<String, IData>();
					// If an item has no Property under that key, its row gets an empty,
					// left-aligned value.
					Property p = (Property) d.get("db2luw.stream.COLUMNS");
					Property p1 = new Property("NAME", Messages.getString("COLUMN"));
					item.put(p1.getName(), p1);
					// Column values are not trimmed, unlike the property values above.
					Property p2 = new Property("VALUE", p == null ? "" : new StringBuilder().append(p
							.getValue()).toString());
					p2.setAlignment(p == null ? "left" : p.getAlignment());
					item.put(p2.getName(), p2);
					set.addItem(item);
				}
			}
		}

		return set;
	}

}
