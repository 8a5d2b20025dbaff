/*
 * Flattens the index data set found under "db2luw.index" in the context into rows with NAME,
 * SEQUENCE, COLUMN and ORDERING columns. Each index gives a header row holding its
 * schema-qualified name, followed by one row per key from its nested "db2luw.indexkeys" set.
 */
package com.ibm.datatools.dsoe.tap.ui.model;

import com.ibm.datatools.dsoe.tap.core.model.DataSet;
import com.ibm.datatools.dsoe.tap.core.model.IData;
import com.ibm.datatools.dsoe.tap.core.model.Property;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class IndexesTransformer implements ITransformer
{
	public IData transform(Map<String, IData> context, IData source, String database, String messageProfix)
	{
		DataSet s = (DataSet) context.get("db2luw.index");
		DataSet set = new DataSet();

		// An absent index set yields an empty DataSet, never null.
		if (s == null)
		{
			return set;
		}

		List<Map<String, IData>> items = s.getItems();
		for (Iterator<Map<String, IData>> x = items.iterator(); x.hasNext();)
		{
			Map<String, IData> item = (Map<String, IData>) x.next();
			Property schema = (Property) item.get("db2luw.index.SCHEMA");
			Property iname = (Property) item.get("db2luw.index.NAME");

			// One header row per index, followed by one row per key column
			String name = schema.getValue() + "." + iname.getValue();
			Map<String, IData> n = new Hashtable<String, IData>();
			n.put("NAME", new Property("NAME", name));
			n.put("SEQUENCE", new Property("SEQUENCE", ""));
			n.put("COLUMN", new Property("COLUMN", ""));
			n.put("ORDERING", new Property("ORDERING", ""));
			set.addItem(n);

			DataSet keySet = (DataSet) item.get("db2luw.indexkeys");
			@SuppressWarnings("unchecked")
			List<Map<String, IData>> keyItems = keySet.getItems();
			for (Iterator<Map<String, IData>> y = keyItems.iterator(); y.hasNext();)
			{
				@SuppressWarnings("unchecked")
				Map<String, IData> keyItem = (Map<String, IData>) y.next();
				Map<String, IData> keyRow = new Hashtable<String, IData>();
				keyRow.put("NAME", new Property("NAME", ""));
				// Hashtable rejects null values, so every key item must carry SEQUENCE, COLUMN and
				// ORDERING entries.
				keyRow.put("SEQUENCE", (IData) keyItem.get("db2luw.indexkey.SEQUENCE"));
				keyRow.put("COLUMN", (IData) keyItem.get("db2luw.indexkey.COLUMN"));
				keyRow.put("ORDERING", (IData) keyItem.get("db2luw.indexkey.ORDERING"));
				set.addItem(keyRow);
			}
		}

		return set;
	}
}
