/*
 * Builds a unique virtual index with fixed sizing inputs, runs the stats computation of
 * VirtualIndexCreator on it, and returns one line giving the computed leaf pages, nonleaf pages
 * and size.
 */
package com.ibm.datatools.dsoe.ia.zos.vic;

import com.ibm.datatools.dsoe.ia.zos.WIAConfiguration;
import com.ibm.datatools.dsoe.ia.zos.rca.RCAFactory;

public class VICAgentTest
{

	public static String getComputationResultUniqueIX()
	{
		String retValue = null;

		VICIndex index = (VICIndex) VICFactory.generate(VICIndex.class.getName());
		index.setUnique(true);
		index.setLength(10);
		index.setTableCard(100000);
		// A full key card equal to the table card fits a unique index, where every row has its own
		// key.
		index.setFullKeyCard(100000);
		index.setPctFree(5);
		index.setFreePage(4);
		index.setRidLength(4);

		VirtualIndexCreator vic = new VirtualIndexCreator();
		vic.buildStatsInfo(index, new WIAConfiguration());

		retValue = new StringBuilder()
				.append("getNLeaf: ").append(index.getNLeaf())
				.append("; getNNonleaf: ").append(index.getNNonleaf())
				.append("; getSize: ").append(index.getSize())
				.toString();

		RCAFactory.drop(index);

		return retValue;
	}
}
