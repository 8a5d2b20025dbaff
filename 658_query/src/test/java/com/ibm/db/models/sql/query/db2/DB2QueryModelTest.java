/*
 * Exercises the extended query packages DB2QueryPackage and DB2LUWQueryPackage. The first method
 * checks that their factories build each concrete class, and the second that an OLAP window
 * partition moves between ranking functions by containment. The third checks that a select
 * statement with row expressions, a row change expression, a ranked column and a window frame
 * keeps its values and references through an XMI save and reload. Each save and load uses its own
 * set from resourceSet(), so the loaded objects are new instances parsed from the file.
 */
package com.ibm.db.models.sql.query.db2;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Path;

import org.eclipse.datatools.modelbase.sql.query.QueryExpressionRoot;
import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.SQLQueryModelFactory;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.db.models.sql.query.db2.luw.DB2LUWQueryFactory;
import com.ibm.db.models.sql.query.db2.luw.DB2LUWQueryPackage;
import com.ibm.db.models.sql.query.db2.luw.OLAPAggregationGroup;
import com.ibm.db.models.sql.query.db2.luw.OLAPGroupTypeBetween;
import com.ibm.db.models.sql.query.db2.luw.OLAPGroupTypeConstant;
import com.ibm.db.models.sql.query.db2.luw.OLAPGroupTypeUnbounded;
import com.ibm.db.models.sql.query.db2.luw.OLAPOrderByValueExpression;
import com.ibm.db.models.sql.query.db2.luw.OLAPRankingFunction;
import com.ibm.db.models.sql.query.db2.luw.OLAPSortOrder;
import com.ibm.db.models.sql.query.db2.luw.OLAPWindowOrderBy;
import com.ibm.db.models.sql.query.db2.luw.OLAPWindowPartition;

class DB2QueryModelTest {

	@Test
	void factoriesCreateEachConcreteClassOfTheExtendedQueryModel() {
		// Both packages are walked, so a concrete class left out of either factory's create switch
		// fails here; data types and abstract classes are skipped because only concrete EClasses
		// can be passed to create.
		for (EPackage p : new EPackage[] { DB2QueryPackage.eINSTANCE, DB2LUWQueryPackage.eINSTANCE }) {
			for (EClassifier c : p.getEClassifiers()) {
				if (c instanceof EClass && !((EClass) c).isAbstract()) {
					// assertSame, not assertEquals: the created object's eClass must be the
					// package's own classifier instance, which catches a switch case that builds
					// the wrong implementation class.
					assertSame(c, p.getEFactoryInstance().create((EClass) c).eClass());
				}
			}
		}
		// the DB2 classes are classes of the served query model too
		assertTrue(org.eclipse.datatools.modelbase.sql.query.SQLQueryModelPackage.Literals.QUERY_SELECT_STATEMENT
				.isSuperTypeOf(DB2QueryPackage.Literals.DB2_SELECT_STATEMENT));
	}

	@Test
	void rankingOverAWindowMovesBetweenFunctions() {
		OLAPRankingFunction rank = DB2LUWQueryFactory.eINSTANCE.createOLAPRankingFunction();
		// Adding dept to the partition's list makes the partition its container, and setting the
		// partition as rank's window partition clause makes rank the partition's container, giving
		// the chain rank, partition, dept.
		OLAPWindowPartition partition = DB2LUWQueryFactory.eINSTANCE.createOLAPWindowPartition();
		ValueExpressionColumn dept = SQLQueryModelFactory.eINSTANCE.createValueExpressionColumn();
		partition.getValueExprList().add(dept);
		rank.setWindowPartitionClause(partition);
		assertSame(rank, partition.eContainer());
		assertSame(partition, dept.eContainer());

		// Assigning the same partition to a second function must detach it from the first; the
		// null result on rank proves it is moved, not shared.
		OLAPRankingFunction other = DB2LUWQueryFactory.eINSTANCE.createOLAPRankingFunction();
		other.setWindowPartitionClause(partition);
		assertNull(rank.getWindowPartitionClause());
		assertSame(other, partition.eContainer());
	}

	@Test
	void selectWithRowExpressionsAndWindowSurvivesXmi(@TempDir Path dir) throws Exception {
		// Builds the tree stmt, root, select, with the table EMP owned by the FROM clause; the
		// same table object is reused by the row change expression below.
		DB2SelectStatement stmt = DB2QueryFactory.eINSTANCE.createDB2SelectStatement();
		QueryExpressionRoot root = SQLQueryModelFactory.eINSTANCE.createQueryExpressionRoot();
		QuerySelect select = SQLQueryModelFactory.eINSTANCE.createQuerySelect();
		TableInDatabase table = SQLQueryModelFactory.eINSTANCE.createTableInDatabase();
		table.setName("EMP");
		select.getFromClause().add(table);
		root.setQuery(select);
		stmt.setQueryExpr(root);
		// Two row expressions in this order, isolation UR then optimize-for with row count 10; the
		// checks after load read them by index 0 and 1, so the order matters.
		DB2RowExpressionIsolation iso = DB2QueryFactory.eINSTANCE.createDB2RowExpressionIsolation();
		iso.setIsolationType(DB2IsolationType.UR_LITERAL);
		DB2RowExpressionOptimizeFor opt = DB2QueryFactory.eINSTANCE.createDB2RowExpressionOptimizeFor();
		opt.setRowCount(10);
		stmt.getRowExprList().add(iso);
		stmt.getRowExprList().add(opt);
		DB2RowChangeExpression change = DB2QueryFactory.eINSTANCE.createDB2RowChangeExpression();
		change.setRowChangeType(DB2RowChangeExpressionType.TIMESTAMP_LITERAL);
		change.setTableExpr(table);
		select.getSelectClause().add(resultOf(change));

		// A dense ranking ordered by one value expression with DESC_NULLS_LAST; only the dense
		// flag and the sort order literal are checked after load.
		OLAPRankingFunction rank = DB2LUWQueryFactory.eINSTANCE.createOLAPRankingFunction();
		rank.setDense(true);
		OLAPWindowOrderBy order = DB2LUWQueryFactory.eINSTANCE.createOLAPWindowOrderBy();
		OLAPOrderByValueExpression byValue = DB2LUWQueryFactory.eINSTANCE.createOLAPOrderByValueExpression();
		byValue.setSortOrder(OLAPSortOrder.DESC_NULLS_LAST_LITERAL);
		order.getOrderBySpecificationList().add(byValue);
		rank.setWindowOrderClause(order);
		select.getSelectClause().add(resultOf(rank));
		// A window frame between a constant bound of 2 and an unbounded bound with following set;
		// it belongs to no select, so it needs its own place in the resource.
		OLAPAggregationGroup group = DB2LUWQueryFactory.eINSTANCE.createOLAPAggregationGroup();
		OLAPGroupTypeBetween between = DB2LUWQueryFactory.eINSTANCE.createOLAPGroupTypeBetween();
		OLAPGroupTypeConstant preceding = DB2LUWQueryFactory.eINSTANCE.createOLAPGroupTypeConstant();
		preceding.setValue(2);
		OLAPGroupTypeUnbounded following = DB2LUWQueryFactory.eINSTANCE.createOLAPGroupTypeUnbounded();
		following.setFollowing(true);
		between.setBound1(preceding);
		between.setBound2(following);
		group.setGroupType(between);

		URI uri = URI.createFileURI(new File(dir.toFile(), "select.xmi").getAbsolutePath());
		// The statement and the unowned aggregation group become the resource's first and second
		// roots, read back by getContents() index 0 and 1.
		Resource out = resourceSet().createResource(uri);
		out.getContents().add(stmt);
		out.getContents().add(group);
		out.save(null);

		// A fresh resource set makes getResource parse the saved file instead of returning the
		// resource still held by the first set.
		Resource in = resourceSet().getResource(uri, true);
		DB2SelectStatement loaded = (DB2SelectStatement) in.getContents().get(0);
		assertEquals(DB2IsolationType.UR_LITERAL, ((DB2RowExpressionIsolation) loaded.getRowExprList().get(0)).getIsolationType());
		assertEquals(10, ((DB2RowExpressionOptimizeFor) loaded.getRowExprList().get(1)).getRowCount());
		QuerySelect loadedSelect = (QuerySelect) loaded.getQueryExpr().getQuery();
		DB2RowChangeExpression loadedChange = (DB2RowChangeExpression) ((org.eclipse.datatools.modelbase.sql.query.ResultColumn) loadedSelect
				.getSelectClause().get(0)).getValueExpr();
		// a reference, not a copy: the row change names the table of the FROM clause
		assertSame(loadedSelect.getFromClause().get(0), loadedChange.getTableExpr());
		// Result columns 0 and 1 follow the order they were added to the select clause: the row
		// change first, the ranking function second.
		OLAPRankingFunction loadedRank = (OLAPRankingFunction) ((org.eclipse.datatools.modelbase.sql.query.ResultColumn) loadedSelect
				.getSelectClause().get(1)).getValueExpr();
		assertTrue(loadedRank.isDense());
		assertSame(OLAPSortOrder.DESC_NULLS_LAST_LITERAL,
				((OLAPOrderByValueExpression) loadedRank.getWindowOrderClause().getOrderBySpecificationList().get(0)).getSortOrder());
		// The frame is reached through the second root; bound 1 must load as the constant 2 and
		// bound 2 as an unbounded bound with following true.
		OLAPGroupTypeBetween loadedBetween = (OLAPGroupTypeBetween) ((OLAPAggregationGroup) in.getContents().get(1)).getGroupType();
		assertEquals(2, ((OLAPGroupTypeConstant) loadedBetween.getBound1()).getValue());
		assertTrue(((OLAPGroupTypeUnbounded) loadedBetween.getBound2()).isFollowing());
	}

	/**
	 * Wraps a value expression in a new result column so it can sit in a select clause; the column
	 * becomes the expression's container.
	 */
	private static org.eclipse.datatools.modelbase.sql.query.ResultColumn resultOf(
			org.eclipse.datatools.modelbase.sql.query.QueryValueExpression expr) {
		org.eclipse.datatools.modelbase.sql.query.ResultColumn column = SQLQueryModelFactory.eINSTANCE.createResultColumn();
		column.setValueExpr(expr);
		return column;
	}

	private static ResourceSet resourceSet() {
		ResourceSet rs = new ResourceSetImpl();
		// Maps every extension to the XMI factory on this set only, so each call yields an
		// independent set able to save and load the .xmi file.
		rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		return rs;
	}
}
