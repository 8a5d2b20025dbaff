/*
 * Contract for turning a context map, a source IData and two strings into a new IData.
 */
package com.ibm.datatools.dsoe.tap.ui.model;

import com.ibm.datatools.dsoe.tap.core.model.IData;

import java.util.Map;

public abstract interface ITransformer
{
	public abstract IData transform(Map<String, IData> paramMap, IData paramIData, String paramString1, String paramString2);
}
