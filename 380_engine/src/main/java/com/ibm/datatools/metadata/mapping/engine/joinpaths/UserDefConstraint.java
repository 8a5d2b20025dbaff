/*
 * A join constraint marked as not from the catalog. It copies the tables and attribute sets of its
 * element and names itself after the element's rendered text plus a shared, ever-increasing
 * counter, so each name is distinct. Its cost is fixed at 2.
 */
package com.ibm.datatools.metadata.mapping.engine.joinpaths;

import com.ibm.datatools.metadata.mapping.engine.joinpaths.util.OSet;

public class UserDefConstraint extends AbstractJoinConstraint
{

	private static int udcCount = 0;
	protected UserDefConstraint(JoinPathElement jpe)
	{
		leftTable = jpe.getLeftTable();
		rightTable = jpe.getRightTable();
		leftAttributes = (OSet) jpe.getLeftAttributes();
		rightAttributes = (OSet) jpe.getRightAttributes();
		isFromCatalog = false;
		name = new String(JoinPathHelper.convertToString(jpe) + ":" + udcCount);
		udcCount++;
		jpeImpl = (JoinPathElmImpl) jpe;
	}

    public float getCost()
    {
    	return (float) 2.0;
    }
    	
	@Override
	public String toString()
	{
		return name;
	}
	
}
