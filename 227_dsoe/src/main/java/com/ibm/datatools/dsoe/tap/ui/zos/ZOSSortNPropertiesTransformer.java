/*
 * Turns the SORTN sort settings in the context map into a "Properties" DataSet of four rows,
 * always in the order UNIQ, ORDERBY, GROUPBY, JOIN. Each row is a map with a NAME property and a
 * VALUE property. NAME holds the localized label looked up with the same key. VALUE holds the
 * context property's value, trimmed and passed through Messages.getMessage.
 */
package com.ibm.datatools.dsoe.tap.ui.zos;

import com.ibm.datatools.dsoe.tap.core.model.DataSet;
import com.ibm.datatools.dsoe.tap.core.model.IData;
import com.ibm.datatools.dsoe.tap.core.model.Property;
import com.ibm.datatools.dsoe.tap.ui.model.ITransformer;
import com.ibm.datatools.dsoe.tap.ui.model.Messages;

import java.util.Hashtable;
import java.util.Map;

/**
 * ZOS SORTN table properties transformer
 */
public class ZOSSortNPropertiesTransformer implements ITransformer{

	public IData transform(Map<String, IData> context, IData source,
			String database, String messageProfix) {
		DataSet retTable = new DataSet();
		retTable.setName("Properties");
	

		// Transform SORTN_UNIQ property
		Property sortnUniq = (Property)context.get("db2zos.sort.SORTN_UNIQ");
		// Each row gets its own map keyed by the property names "NAME" and "VALUE", so the label
		// and value of one setting stay together.
		Map<String, IData> map = new Hashtable<String, IData>();
		Property newNameProp = new Property("NAME", Messages.getString("db2zos.sort.SORTN_UNIQ"));
		map.put(newNameProp.getName(), newNameProp);
		// A missing key gives an empty string before the lookup. Otherwise the value is turned
		// into a string and trimmed, so " Y " becomes "Y". The cast fails with ClassCastException
		// if the key holds an IData that is not a Property.
		Property newValueProp = new Property("VALUE", Messages.getMessage((sortnUniq == null ? "" : sortnUniq.getValue() + "").trim()));
		map.put(newValueProp.getName(), newValueProp);
		retTable.addItem(map);

		// Transform SORTN_ORDERBY property
		sortnUniq = (Property)context.get("db2zos.sort.SORTN_ORDERBY");
		// The same variables are reused for each following setting; only the context key and the
		// label key change.
		map = new Hashtable<String, IData>();
		newNameProp = new Property("NAME", Messages.getString("db2zos.sort.SORTN_ORDERBY"));
		map.put(newNameProp.getName(), newNameProp);
		newValueProp = new Property("VALUE", Messages.getMessage((sortnUniq == null ? "" : sortnUniq.getValue() + "").trim()));
		map.put(newValueProp.getName(), newValueProp);
		retTable.addItem(map);

		// Transform SORTN_GROUPBY property
		sortnUniq = (Property)context.get("db2zos.sort.SORTN_GROUPBY");
		map = new Hashtable<String, IData>();
		newNameProp = new Property("NAME", Messages.getString("db2zos.sort.SORTN_GROUPBY"));
		map.put(newNameProp.getName(), newNameProp);
		newValueProp = new Property("VALUE", Messages.getMessage((sortnUniq == null ? "" : sortnUniq.getValue() + "").trim()));
		map.put(newValueProp.getName(), newValueProp);
		retTable.addItem(map);

		// Transform SORTN_JOIN property
		sortnUniq = (Property)context.get("db2zos.sort.SORTN_JOIN");
		map = new Hashtable<String, IData>();
		newNameProp = new Property("NAME", Messages.getString("db2zos.sort.SORTN_JOIN"));
		map.put(newNameProp.getName(), newNameProp);
		newValueProp = new Property("VALUE", Messages.getMessage((sortnUniq == null ? "" : sortnUniq.getValue() + "").trim()));
		map.put(newValueProp.getName(), newValueProp);
		retTable.addItem(map);

		// The table always has four rows, even when none of the keys is in the context.
		return retTable;
	}

}
