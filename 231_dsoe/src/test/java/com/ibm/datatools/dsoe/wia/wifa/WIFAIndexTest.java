package com.ibm.datatools.dsoe.wia.wifa;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.dsoe.wia.common.WIAKeyOrder;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndex;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndexKey;

/**
 * The index a what-if analysis assumes for a user's virtual index, and the CREATE INDEX statement
 * it is shown with: the ordered key columns, then the include columns in their own clause.
 */
public class WIFAIndexTest
{
	private static VirtualIndexKey key(String column, WIAKeyOrder order)
	{
		VirtualIndexKey key = new VirtualIndexKey();
		key.setColumnName(column);
		key.setOrdering(order);
		return key;
	}

	@Test
	void includeColumnsAreWrittenInTheirOwnClause() throws Exception
	{
		VirtualIndex vi = new VirtualIndex();
		vi.setCreator("ADM");
		vi.setName("IX1");
		vi.setTableCreator("SALES");
		vi.setTableName("ORDERS");
		vi.setUnique(true);
		vi.appendKey(key("CUSTNO", WIAKeyOrder.ASC));
		vi.appendKey(key("ODATE", WIAKeyOrder.DESC));
		vi.setIncludeKeys(new VirtualIndexKey[] { key("AMOUNT", WIAKeyOrder.INCLUDE) });

		String ddl = new WIFAIndex(vi, null).getDDL();
		assertEquals("CREATE UNIQUE INDEX \"ADM\".\"IX1\" ON \"SALES\".\"ORDERS\" ( \"CUSTNO\" ASC, \"ODATE\" DESC)"
				+ " INCLUDE ( \"AMOUNT\")", ddl.substring(0, ddl.indexOf(" FREEPAGE ")));
	}
}
