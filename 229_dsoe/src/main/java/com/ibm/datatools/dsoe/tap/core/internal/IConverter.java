/*
 * Contract for objects that turn an IData item into its display form.
 */
package com.ibm.datatools.dsoe.tap.core.internal;

import com.ibm.datatools.dsoe.tap.core.model.IData;

public interface IConverter {
	public IData convert(IData data);

}
