package com.ibm.datatools.dsoe.ia.zos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.ia.zos.da.JavaFactory;
import com.ibm.datatools.dsoe.ia.zos.impl.WIAObjectFactory;
import com.ibm.datatools.dsoe.ia.zos.util.MathUtil;
import com.ibm.datatools.dsoe.ia.zos.util.V8cmUtil;
import com.ibm.datatools.dsoe.ia.zos.wia.WIAResultImpl;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * The z/OS index advisor's result objects: the cost benefit of a statement under the recommended
 * indexes, the object pool its analysis objects come from, index names for DB2 V8 compatibility
 * mode and the column number strings.
 */
public class IndexAdvisorResultsTest
{
	@Test
	void costBenefitIsTheSavingOnTheOldCostInPercent()
	{
		WIAResultImpl result = new WIAResultImpl();
		result.setOldCostBase(200);
		result.setStmtCost(150);
		assertEquals(25.0, result.getCostBenefit(), 1e-9);
		result.setStmtCost(300);
		assertEquals(-50.0, result.getCostBenefit(), 1e-9);
		// without an old cost there is no benefit
		WIAResultImpl noBase = new WIAResultImpl();
		noBase.setStmtCost(10);
		assertEquals(Double.NEGATIVE_INFINITY, noBase.getCostBenefit());
		assertNull(result.getTableRef(1, 1));
	}

	@Test
	void analysisObjectsComeBackFromThePool()
	{
		String name = WIAResultImpl.class.getName();
		Object first = WIAObjectFactory.generate(name);
		assertTrue(first instanceof WIAResultImpl);
		int inUse = WIAObjectFactory.countObjectInUse();
		WIAObjectFactory.drop(first);
		assertEquals(inUse - 1, WIAObjectFactory.countObjectInUse());
		// the dropped object is handed out again, a further one is new
		assertSame(first, WIAObjectFactory.generate(name));
		assertNotSame(first, WIAObjectFactory.generate(name));
		assertNull(WIAObjectFactory.generate("no.such.Class"));
	}

	@Test
	void queryResultListsArePooledEmptied()
	{
		@SuppressWarnings("unchecked")
		ArrayList<String> list = (ArrayList<String>) JavaFactory.generate(ArrayList.class.getName());
		list.add("IX1");
		JavaFactory.drop(list);
		JavaFactory.drop(list); // once only
		assertEquals(1, JavaFactory.checkPoolSize());
		ArrayList<?> again = (ArrayList<?>) JavaFactory.generate(ArrayList.class.getName());
		assertSame(list, again);
		assertTrue(again.isEmpty());
		assertEquals(0, JavaFactory.checkPoolSize());
	}

	@Test
	void v8CompatibilityModeIndexNamesHaveAtMost18Characters()
	{
		assertEquals("IX1", V8cmUtil.getIndexName4V8cm("IX1"));
		// a longer name loses its virtual index marker
		assertEquals("EMPDEPTNO", V8cmUtil.getIndexName4V8cm("EMP_VIRT_IDX_DEPTNO"));
		// and if still too long keeps its last 18 characters
		assertEquals("DEPTNOWORKDEPTJOBS", V8cmUtil.getIndexName4V8cm("EMP_VIRT_IDX_DEPTNOWORKDEPTJOBS"));
		assertNull(V8cmUtil.getIndexName4V8cm(null));
	}

	@Test
	void columnNumbers()
	{
		assertEquals("007", MathUtil.formatIntLength3(7));
		assertEquals("042", MathUtil.formatIntLength3(42));
		assertNull(MathUtil.formatIntLength3(1000));
		assertEquals("001A", MathUtil.toHexStringWithLeadingZeros(26));
		assertTrue(Arrays.equals(new int[] { 3, 12 }, MathUtil.toIntArray(Arrays.asList("3", "12"))));
	}
}
