/*
 * Builds a data set named "Properties" with one name/value row for each parallel-partition
 * property found in the context. Thirteen fixed context keys are read in a set order, and absent
 * ones are skipped. Each row's NAME is a localized label whose message key is built from the
 * property name, the message prefix and the database. Each row's VALUE is the property's value as
 * trimmed text.
 */
package com.ibm.datatools.dsoe.tap.ui.zos;

import com.ibm.datatools.dsoe.tap.core.model.DataSet;
import com.ibm.datatools.dsoe.tap.core.model.IData;
import com.ibm.datatools.dsoe.tap.core.model.Property;
import com.ibm.datatools.dsoe.tap.ui.model.ITransformer;
import com.ibm.datatools.dsoe.tap.ui.model.Messages;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class ParallelPartPropertiesTransformer implements ITransformer {
	public IData transform(Map<String, IData> context,
	IData source, String database, String messageProfix) {
		// Rows come out in the order properties are added here, so changing the sequence below
		// changes the display order.
		List<Property> props = new ArrayList<Property>();

		// Collect the parallel partition properties in display order
		Property p = (Property) context.get("db2zos.parallelpart.GROUPID");
		if (p != null)
			props.add(p);

		p = (Property) context.get("db2zos.parallelpart.LOWKEY");
		if (p != null)
			props.add(p);

		p = (Property) context.get("db2zos.parallelpart.HIGHKEY");
		if (p != null)
			props.add(p);

		p = (Property) context.get("db2zos.parallelpart.KEYCOLS");
		if (p != null)
			props.add(p);

		p = (Property) context.get("db2zos.parallelpart.FIRSTPAGE");
		if (p != null)
			props.add(p);

		p = (Property) context.get("db2zos.parallelpart.LASTPAGE");
		if (p != null)
			props.add(p);

		p = (Property) context.get("db2zos.parallelpart.RANGEKIND");
		if (p != null)
			props.add(p);

		p = (Property) context.get("db2zos.parallelpart.STYLE");
		if (p != null)
			props.add(p);

		p = (Property) context.get("db2zos.parallelpart.MODE");
		if (p != null)
			props.add(p);
		
		p = (Property) context.get("db2zos.parallelpart.ELAPSEDTIME");
		if (p != null)
			props.add(p);

		p = (Property) context.get("db2zos.parallelpart.LOCALCPU");
		if (p != null)
			props.add(p);

		p = (Property) context.get("db2zos.parallelpart.DEGREE");
		if (p != null)
			props.add(p);

		p = (Property) context.get("db2zos.parallelpart.REASON");
		if (p != null)
			props.add(p);

		DataSet dataSet = new DataSet();
		dataSet.setName("Properties");
		{
			for (Property property : props) {
				String key = property.getName();
				Map<String, IData> item = new Hashtable<String, IData>();
				String fullKey = "";
				// A name that already starts with the database is used as it is. Otherwise it is
				// qualified: with database "db2zos", prefix "access" and name "GROUPID", the key
				// becomes "access.GROUPID" and then "db2zos.access.GROUPID".
				if (!key.startsWith(database)) {
					fullKey = messageProfix.trim() + "." + key.trim();
					if (!fullKey.startsWith(database))
						fullKey = database + "." + fullKey;
				} else
					fullKey = key;
				// Reusing p here does not affect props, which already holds the collected
				// properties.
				p = new Property("NAME", Messages.getString(fullKey));
				item.put(p.getName(), p);

				// String concatenation turns a null value into the text "null" rather than
				// failing.
				p = new Property("VALUE", property == null ? ""
						: (property.getValue() + "").trim());
				item.put(p.getName(), p);
				dataSet.addItem(item);
			}
		}

		return dataSet;
	}
}
