/*
 * Rebuilds the column-group data set found under "db2luw.colgroup" in the context. Each group
 * keeps its id and cardinality entries as they are and gets one comma-separated NAME property
 * built from its nested name items.
 */
package com.ibm.datatools.dsoe.tap.ui.model;

import com.ibm.datatools.dsoe.tap.core.model.DataSet;
import com.ibm.datatools.dsoe.tap.core.model.IData;
import com.ibm.datatools.dsoe.tap.core.model.Property;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ColumnGroupTransformer implements ITransformer
{
	public IData transform(Map<String, IData> context, IData source, String database, String messageProfix)
	{
		DataSet s = (DataSet) context.get("db2luw.colgroup");
		DataSet set = new DataSet();

		// With no group set in the context, an empty DataSet with no name is returned rather than
		// null.
		if (s == null)
			return set;
		set.setName("db2luw.colgroup");

		List<Map<String, IData>> items = s.getItems();
		for (Iterator<Map<String, IData>> x = items.iterator(); x.hasNext();)
		{
			Map<String, IData> item = (Map<String, IData>) x.next();
			Map<String, IData> n = new Hashtable<String, IData>();
			// Hashtable rejects null values, so every group item must carry COLGROUPID and
			// COLGROUPCARD entries.
			n.put("db2luw.colgroup.COLGROUPID", (IData) item.get("db2luw.colgroup.COLGROUPID"));
			n.put("db2luw.colgroup.COLGROUPCARD", (IData) item.get("db2luw.colgroup.COLGROUPCARD"));

			DataSet nameSet = (DataSet) item.get("db2luw.colgroup.NAME");
			StringBuffer names = new StringBuffer();

			// Join the column names of the group with commas
			int index = 0;
			for (Iterator<Map<String, IData>> y = nameSet.getItems().iterator(); y.hasNext();)
			{
				Map<String, IData> nameItem = (Map<String, IData>) y.next();
				Property p = (Property) nameItem.get("db2luw.colgroup.NAME");
				// A nested item without a NAME property adds an empty name. Names A, B and C give
				// "A,B,C", while A, a missing one and C give "A,,C".
				Object v = p == null ? "" : p.getValue();
				if (index == 0)
				{
					names.append(v);
				}
				else
				{
					names.append(new StringBuilder(",").append(v).toString());
				}
				index++;
			}

			Property nameProperty = new Property();
			nameProperty.setName("db2luw.colgroup.NAME");
			nameProperty.setValue(names.toString());
			n.put("db2luw.colgroup.NAME", nameProperty);
			set.addItem(n);
		}

		return set;
	}
}
