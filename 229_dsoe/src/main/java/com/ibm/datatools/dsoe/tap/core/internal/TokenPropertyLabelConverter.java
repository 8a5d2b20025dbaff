/*
 * Relabels a Property by setting its value to the text looked up under "TOKEN." plus its name,
 * with the property's data as a string used as the fallback; any other IData is returned
 * unchanged. The same Property object is changed in place and returned.
 */
package com.ibm.datatools.dsoe.tap.core.internal;

import com.ibm.datatools.dsoe.tap.core.internal.zos.Properties;
import com.ibm.datatools.dsoe.tap.core.model.IData;
import com.ibm.datatools.dsoe.tap.core.model.Property;

public class TokenPropertyLabelConverter implements IConverter {
	protected String prefix = "TOKEN.";

	@Override
	public IData convert(IData data){
		if(data instanceof Property){
			Property p = (Property)data;
			p.setValue(Properties.getString(prefix + p.getName(),p.getData() + ""));
			return p;
		}
		return data;
	}
}
