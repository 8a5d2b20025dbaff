/*
 * Base for JFace table label providers that show index keys. Its getColsDesp overloads take an
 * existing index, a loser index recommendation or a common-model existing index. Each builds one
 * string of NAME(ordering) entries joined by ", ". A null index or null key collection gives an
 * empty string. Subclasses supply the ITableLabelProvider column methods.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.wia.WIAExistingIndex;
import com.ibm.datatools.dsoe.wia.WIAKey;
import com.ibm.datatools.dsoe.wia.WIAKeyIterator;
import com.ibm.datatools.dsoe.wia.WIAKeys;
import com.ibm.datatools.dsoe.wia.WIALoserIndexRecommendation;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;

public abstract class AbstractWIAExistingIndexLabelProvider extends LabelProvider implements ITableLabelProvider
{

	public String getColsDesp(WIAExistingIndex wiaExistingIndex)
	{
		if (wiaExistingIndex == null)
		{
			return "";
		}

		if (wiaExistingIndex.getKeys() == null)
		{
			return "";
		}
		return getColumnDisp(wiaExistingIndex.getKeys());

	}

	public String getColsDesp(WIALoserIndexRecommendation wiaExistingIndex)
	{
		if (wiaExistingIndex == null)
		{
			return "";
		}

		if (wiaExistingIndex.getKeys() == null)
		{
			return "";
		}
		return getColumnDisp(wiaExistingIndex.getKeys());

	}

	/**
	 * The same for an existing index of the common workload index advisor model (its keys a list).
	 */
	public String getColsDesp(com.ibm.datatools.dsoe.wia.common.WIAExistingIndex wiaExistingIndex)
	{
		if (wiaExistingIndex == null || wiaExistingIndex.getKeys() == null)
		{
			return "";
		}
		StringBuilder strBuilder = new StringBuilder();
		for (com.ibm.datatools.dsoe.wia.common.WIAKey key : wiaExistingIndex.getKeys())
		{
			if (strBuilder.length() > 0)
				strBuilder.append(", ");
			// The separator is added before every key except the first, so nothing needs trimming:
			// keys A and B give "A(o1), B(o2)".
			strBuilder.append(key.getName()).append('(').append(key.getOrdering().toString()).append(')');
		}
		return strBuilder.toString();
	}

	private String getColumnDisp(WIAKeys keys)
	{

		WIAKeyIterator keyIter = keys.iterator();
		StringBuilder strBuilder = new StringBuilder();
		boolean hasKey = false;
		while (keyIter.hasNext())
		{
			WIAKey key = keyIter.next();

			strBuilder.append(key.getName()).append('(').append(key.getOrdering().toString()).append(
					"), ");

			hasKey = true;
		}

		// drop the trailing ", "
		if (hasKey)
		{
			// Each key appended ", " after itself, so the last two characters are cut. Keys A and
			// B build "A(o1), B(o2), " and return "A(o1), B(o2)". No keys means nothing was
			// appended, hence the separate empty result.
			return strBuilder.substring(0, strBuilder.length() - 2);
		}
		else
		{
			return "";
		}
	}
}
