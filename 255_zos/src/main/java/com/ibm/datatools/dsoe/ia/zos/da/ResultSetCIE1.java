package com.ibm.datatools.dsoe.ia.zos.da;

import java.util.ArrayList;

/**
 * The candidate columns of the second expansion, statements by weight: as ResultSetCIE0 (the table
 * references scanned fully or through an existing index, of statements above the weight), but
 * every column the reference uses counts, not only those of its predicates.
 */
public class ResultSetCIE1 extends ResultSetCIE0
{
	ResultSetCIE1()
	{
	}

	ArrayList getColumns(IADBTabRef tabRef)
	{
		return db.getColumns().getForCIE2(tabRef.getId());
	}
}
