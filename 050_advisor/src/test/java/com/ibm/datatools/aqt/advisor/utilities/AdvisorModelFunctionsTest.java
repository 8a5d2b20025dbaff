package com.ibm.datatools.aqt.advisor.utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.aqt.advisor.model.Block;
import com.ibm.datatools.aqt.advisor.model.Join;
import com.ibm.datatools.aqt.advisor.model.ModelFactory;
import com.ibm.datatools.aqt.advisor.model.Predicate;
import com.ibm.datatools.aqt.advisor.model.Query;
import com.ibm.datatools.aqt.advisor.model.Table;
import com.ibm.datatools.aqt.advisor.model.Workload;

/**
 * The mart advisor's reading of a workload: which table of a join is the parent (the unique key side,
 * else the smaller table), which joins count, and which tables are the fact tables of the queries.
 */
public class AdvisorModelFunctionsTest {

	private static final ModelFactory F = ModelFactory.eINSTANCE;

	private static Table table(String name, double cardinality) {
		Table table = F.createTable();
		table.setSchema("SALES"); //$NON-NLS-1$
		table.setName(name);
		table.setCardinality(cardinality);
		return table;
	}

	private static Join join(Table left, Table right, boolean leftUnique, String predicateType) {
		Join join = F.createJoin();
		join.setType("I"); //$NON-NLS-1$
		join.setLeftTable(left);
		join.setRightTable(right);
		if (leftUnique) {
			join.setLeftTableIndex(F.createUniqueIndex());
		}
		Predicate predicate = F.createPredicate();
		predicate.setType(predicateType);
		join.getPredicates().add(predicate);
		return join;
	}

	@Test
	public void factTablesOfAQueryAreTheDependentsThatAreNoParent() {
		Table day = table("TIME_DIM", 3650); //$NON-NLS-1$
		Table product = table("PRODUCT_DIM", 500); //$NON-NLS-1$
		Table sales = table("SALES_FACT", 1000000); //$NON-NLS-1$
		Block block = F.createBlock();
		block.getTables().add(day);
		block.getTables().add(product);
		block.getTables().add(sales);
		block.getJoins().add(join(day, sales, true, "EQUAL")); //$NON-NLS-1$
		block.getJoins().add(join(product, sales, false, "EQUAL")); //$NON-NLS-1$
		Query query = F.createQuery();
		query.getBlocks().put("1", block); //$NON-NLS-1$
		Workload workload = F.createWorkload();
		workload.getQueries().put("Q1", query); //$NON-NLS-1$

		HashSet<Table> facts = AdvisorModelFunctions.determineFactTablesForWorkload(workload);
		assertEquals(1, facts.size());
		assertTrue(facts.contains(sales));
	}

	@Test
	public void parentIsTheUniqueSideElseTheSmallerTable() {
		Table small = table("REGION", 10); //$NON-NLS-1$
		Table big = table("RETAILER", 900); //$NON-NLS-1$
		Join unique = join(big, small, true, "EQUAL"); //$NON-NLS-1$
		assertTrue(AdvisorModelFunctions.is_1_to_n_Join(unique));
		assertSame(big, AdvisorModelFunctions.getParent(unique));
		// another join between the same tables, without a unique side, takes the direction of the 1:n one
		Join again = join(small, big, false, "EQUAL"); //$NON-NLS-1$
		assertSame(big, AdvisorModelFunctions.getParent(again));

		Table region = table("REGION2", 10); //$NON-NLS-1$
		Table retailer = table("RETAILER2", 900); //$NON-NLS-1$
		Join noKey = join(retailer, region, false, "EQUAL"); //$NON-NLS-1$
		assertFalse(AdvisorModelFunctions.is_1_to_n_Join(noKey));
		assertSame(region, AdvisorModelFunctions.getParent(noKey));
		assertSame(retailer, AdvisorModelFunctions.getDependent(noKey));
	}

	@Test
	public void onlyEqualityJoinsThatAreNotFullOuterCount() {
		Table a = table("A", 1); //$NON-NLS-1$
		Table b = table("B", 2); //$NON-NLS-1$
		assertTrue(AdvisorModelFunctions.isValidJoin(join(a, b, false, "EQUAL"))); //$NON-NLS-1$
		assertFalse(AdvisorModelFunctions.isValidJoin(join(a, b, false, "RANGE"))); //$NON-NLS-1$
		Join full = join(a, b, false, "EQUAL"); //$NON-NLS-1$
		full.setType("F"); //$NON-NLS-1$
		assertFalse(AdvisorModelFunctions.isValidJoin(full));
	}
}
