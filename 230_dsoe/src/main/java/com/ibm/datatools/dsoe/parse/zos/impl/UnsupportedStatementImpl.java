/*
 * Models a statement whose parse output carries only the "STATEMENT NOT SUPPORTED" marker,
 * presenting it as an empty but navigable statement. isUnsupportedStatement tests a DOM node for
 * that marker. buildComponent must run before the collection getters are used: it stores the
 * shared maps on the inherited fields, creating empty ones where the caller passed null, and
 * builds a single placeholder query block numbered 0. formatModel emits only the marker text,
 * setAnnotation changes nothing, and the remaining getters return 0, false or null.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.ColumnMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.TableRefMapping;
import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.explain.zos.constants.QBlockContext;
import com.ibm.datatools.dsoe.explain.zos.constants.QBlockType;
import com.ibm.datatools.dsoe.parse.zos.FetchFirstClause;
import com.ibm.datatools.dsoe.parse.zos.FromClause;
import com.ibm.datatools.dsoe.parse.zos.OrderBy;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.UnsupportedStatement;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.Subqueries;
import com.ibm.datatools.dsoe.parse.zos.list.impl.FMColumnsImpl;
import com.ibm.datatools.dsoe.parse.zos.list.impl.FromItemsImpl;
import com.ibm.datatools.dsoe.parse.zos.list.impl.SubqueriesImpl;
import com.ibm.datatools.dsoe.parse.zos.util.TabRefHashMap;
import com.ibm.datatools.dsoe.parse.zos.util.WorkfileHashMap;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Properties;

import org.w3c.dom.Node;

public class UnsupportedStatementImpl extends StatementImpl implements UnsupportedStatement {

	/**
	 * The marker is matched after trimming and upper-casing in isUnsupportedStatement, and it is
	 * written as the sole output line by formatModel.
	 */
	public static final String STATEMENT_NOT_SUPPORTED = "STATEMENT NOT SUPPORTED";

	/**
	 * All three placeholder fields stay null until buildComponent runs, so getColumns,
	 * getChildSubqueries and getSubqueries return null before then.
	 */
	private Subqueries dummySubQueries;
	private FMColumns dummyFMColumns;
	private SubqueryBasicImpl dummySubQuery;

	/**
	 * getTextContent concatenates the text of the node and all its descendants. For example, "
	 * statement not supported \n" matches, while null content or any other text returns false.
	 * root must not be null.
	 */
	public static boolean isUnsupportedStatement(Node root) {
		String text = root.getTextContent();
		if (text != null && text.trim().toUpperCase().equals(STATEMENT_NOT_SUPPORTED))
			return true;

		return false;

	}

	@Override
	public FMColumns getColumns() {
		return dummyFMColumns;
	}

	@Override
	public FMColumns getDistinctColumns() {
		return dummyFMColumns;
	}

	@Override
	public char getAtOpen() {
		return 0;
	}

	@Override
	public int getCTENo() {
		return 0;
	}

	@Override
	public Subqueries getChildSubqueries() {
		return dummySubQueries;
	}

	@Override
	public QBlockContext getContext() {
		return null;
	}

	@Override
	public Subquery getDoAtOpenParentSubquery() {
		return null;
	}

	@Override
	public FetchFirstClause getFetchFirstClause() {
		return null;
	}

	@Override
	public OrderBy getOrderBy() {
		return null;
	}

	@Override
	public int getOrderNo() {
		return 0;
	}

	@Override
	public Subquery getParentSubquery() {
		return null;
	}

	@Override
	public int getQBNO() {
		return 0;
	}

	@Override
	public QBlockType getQBlockType() {
		return null;
	}

	@Override
	public int getRowCount() {
		return 0;
	}

	@Override
	public double getTimes() {
		return 0;
	}

	@Override
	public boolean isGenerated() {
		return false;
	}

	@Override
	public boolean isNegative() {
		return false;
	}

	@Override
	public boolean isPruned() {
		return false;
	}

	@Override
	public boolean isScalar() {
		return false;
	}

	@Override
	public void buildComponent(SQL sqlObj, Node rootNode, Node node, Connection connection,
			int queryNo, Timestamp timestamp, HashMap viewDefHash, TabRefHashMap tabRefHash,
			HashMap subqueryHash, HashMap tabColHash, HashMap cteHash,
			WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash,
			String queryStage, IndexClass classIndex, Subquery predSubquery, String fileName,
			StringBuffer xmlString, String stmtType, Properties paras, HashMap tnoQBNOHash,
			HashMap qblockHash, HashSet predicateSet, int viewDegree,
			StringBuffer disableAutoCommit) throws DSOEException {

		// Each null argument is replaced by a new empty container, so the fields assigned below
		// are never null. These new containers live only on this object, because reassigning a
		// parameter does not reach the caller. The subquery and table-column maps use
		// LinkedHashMap, which keeps insertion order.
		if (viewDefHash == null)
			viewDefHash = new HashMap();
		if (tabRefHash == null)
			tabRefHash = new TabRefHashMap();
		if (subqueryHash == null)
			subqueryHash = new LinkedHashMap();
		if (tabColHash == null)
			tabColHash = new LinkedHashMap();
		if (cteHash == null)
			cteHash = new HashMap();
		if (workfileHash == null)
			workfileHash = new WorkfileHashMap();
		if (columnList == null)
			columnList = new ArrayList();
		if (predicateSet == null)
			predicateSet = new HashSet();
		if (etnoTabRefHash == null)
			etnoTabRefHash = new HashMap();
		if (classIndex == null)
			classIndex = new IndexClass(0);
		if (tnoQBNOHash == null)
			tnoQBNOHash = new HashMap();
		if (qblockHash == null)
			qblockHash = new HashMap();
		// These fields are inherited from StatementImpl, so code in the base class sees the same
		// maps the caller passed in.
		this.tabRefHash = tabRefHash;
		this.tnoQBNOHash = tnoQBNOHash;

		this.viewDefHash = viewDefHash;
		this.subqueryHash = subqueryHash;
		this.tabColHash = tabColHash;
		this.cteHash = cteHash;
		this.workfileHash = workfileHash;
		this.columnList = columnList;
		this.etnoTabRefHash = etnoTabRefHash;
		this.qblockHash = qblockHash;
		this.predicateSet = predicateSet;

		// placeholder query block with an empty FROM clause and no children
		dummySubQuery = new SubqueryBasicImpl() {
			private FromClauseImpl fromClause = new FromClauseImpl();
			{
				// Instance initializers run after field initializers, so fromClause already exists
				// here. Its fromItems field is filled by reflection with a freshly created item
				// list.
				setPrivateField(fromClause, "fromItems", new FromItemsImpl());
			}

			public FromClause getFromClause() {
				return fromClause;
			}

			public Subqueries getChildSubqueries() {
				return new SubqueriesImpl();
			}

		};
		// QBNO 0 and type SELECT describe the block registered under key 0 in qblockHash below.
		dummySubQuery.setQBNO(0);
		dummySubQuery.setQblock_type(QBlockType.SELECT);
		dummySubQueries = new SubqueriesImpl();
		((SubqueriesImpl) dummySubQueries).add(dummySubQuery);

		// The key 0 is autoboxed to Integer. It overwrites any block already stored at 0 in a
		// caller-supplied map.
		qblockHash.put(0, dummySubQuery);
		dummyFMColumns = new FMColumnsImpl();
	}

	@Override
	public void formatModel(int startPosition, int startLine, HashMap textHash,
			HashMap annotationHash, HashMap subqueryEndLineHash, HashMap typeHash, HashMap nameHash,
			HashMap viewName, boolean inUpdate, boolean onlyOutputColumnName, Properties parameters,
			boolean isForFormatter, SQL sqlObject, Connection contn, boolean isTopPred,
			boolean isTopSubquery, PredicateBasicOperator opp, QueryStage annotionStage,
			boolean inRowChange, boolean inXMLExists, boolean isTopLevel,
			HashMap relevantRowHash, int viewDegree, HashMap clauseEndLineHash,
			boolean isTopOrBranch, HashMap colStatsHash, HashMap dataSkewedColumnsHash,
			HashMap defaultValueColumnsHash) {
		// The marker is appended to the inherited output lines and also stored as text for line
		// key 1.
		lines.add(STATEMENT_NOT_SUPPORTED);
		textHash.put(1, STATEMENT_NOT_SUPPORTED);

	}

	/**
	 * The body is empty, so all four mappings are left exactly as passed.
	 */
	@Override
	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qbmap,
			PredicateMapping predmap, boolean setAnnotation, String queryStage,
			Properties saDefaultValues) {

	}

	/**
	 * This returns the same one-element list as getChildSubqueries, holding the placeholder block.
	 */
	@Override
	public Subqueries getSubqueries() {
		return dummySubQueries;
	}

	/**
	 * getDeclaredField looks only at fields declared on the runtime class itself, not on its
	 * superclasses. Any reflection failure is rethrown as an unchecked RuntimeException. Because
	 * this runs during construction of the placeholder block, such an exception escapes
	 * buildComponent.
	 */
	private static void setPrivateField(Object obj, String fieldName, Object value) {
		try {
			Field fieldObj = obj.getClass().getDeclaredField(fieldName);
			fieldObj.setAccessible(true);
			fieldObj.set(obj, value);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

}
