/*
 * Builds a DataSet named db2zos.colgroup from the column-group data in the context, with one item
 * per group. Each item holds the group's cardinality, its column names joined with commas, and the
 * frequent-value rows of its first distribution entry. When the context holds no db2zos.colgroup
 * set, an empty DataSet without a name is returned.
 */
package com.ibm.datatools.dsoe.tap.ui.zos;

import com.ibm.datatools.dsoe.tap.core.model.DataSet;
import com.ibm.datatools.dsoe.tap.core.model.IData;
import com.ibm.datatools.dsoe.tap.core.model.Property;
import com.ibm.datatools.dsoe.tap.ui.model.ITransformer;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Transform the table COLGROUP and related tables data to DataSet
 */
public class ZOSColumnGroupTransformer implements ITransformer
{
	public IData transform(Map<String, IData> context, IData source, String database, String messageProfix)
	{
		DataSet colgroupSet = null;
		colgroupSet = (DataSet) context.get("db2zos.colgroup");
		DataSet set = new DataSet();
		if (colgroupSet == null)
		{
			return set;
		}
		set.setName("db2zos.colgroup");
		List<Map<String, IData>> items = colgroupSet.getItems();
		for (Map<String, IData> item : items)
		{
			Map<String, IData> newItem = new Hashtable<String, IData>();
			newItem.put("db2zos.colgroup.COLGROUPCARD", item.get("db2zos.colgroup.COLGROUPCARD"));
			DataSet nameSet = (DataSet) item.get("db2zos.colgroup.columns");
			// Column names are joined in order with commas and no spaces, so columns A and B give
			// "A,B". A missing name property adds an empty entry.
			StringBuffer names = new StringBuffer();
			int index = 0;
			for (Map<String, IData> columnItem : nameSet.getItems())
			{
				Property p = (Property) columnItem.get("db2zos.column.NAME");
				String v = p == null ? "" : p.getValue()+"";
				if (index == 0)
				{
					names.append(v);
				}
				else
				{
					names.append(new StringBuilder(",").append(v));
				}
				index++;
			}
			Property nameProp = new Property();
			nameProp.setName("db2zos.colgroup.NAME");
			nameProp.setValue(names.toString());
			((Map) newItem).put("db2zos.colgroup.NAME", nameProp);
			// The colgroupSet variable is reused here to hold the group's distribution set.
			colgroupSet = (DataSet) item.get("db2zos.coldist");
			if (colgroupSet != null && colgroupSet.getItems().size() > 0)
			{
				// Each item gets a db2zos.coldist entry, empty when the group has no distribution
				// or its first entry has no frequent-value set, so readers always find that key.
				DataSet freqSet = (DataSet) colgroupSet.getItems().get(0).get("db2zos.coldist.freqSameTime");
				if (freqSet == null)
				{
					freqSet = new DataSet();
					freqSet.setName("db2zos.coldist");
				}
				newItem.put("db2zos.coldist", freqSet);
			}
			else
			{
				DataSet emptyColdist = new DataSet();
				emptyColdist.setName("db2zos.coldist");
				newItem.put("db2zos.coldist", emptyColdist);
			}
			set.addItem(newItem);
		}
		return set;
	}
}
