package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.constants.QBlockContext;
import com.ibm.datatools.dsoe.explain.zos.constants.QBlockType;
import com.ibm.datatools.dsoe.parse.zos.FetchFirstClause;
import com.ibm.datatools.dsoe.parse.zos.OrderBy;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.exception.DataNotExistException;
import com.ibm.datatools.dsoe.parse.zos.list.ListItems;
import com.ibm.datatools.dsoe.parse.zos.list.Subqueries;
import com.ibm.datatools.dsoe.parse.zos.list.impl.SubqueriesImpl;
import com.ibm.datatools.dsoe.parse.zos.util.FormatConst;
import com.ibm.datatools.dsoe.parse.zos.util.FormatTraceLogger;
import com.ibm.datatools.dsoe.parse.zos.util.TabRefHashMap;
import com.ibm.datatools.dsoe.parse.zos.util.WorkfileHashMap;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Base for one query block parsed from explain XML or from query block records. Parent, child and
 * DOATOPEN parent links are resolved lazily through subqueryHash, keyed by query block number.
 */
public abstract class SubqueryImpl extends AnnotationImpl implements Subquery, FormatInterface,
		SetAnnotationInterface {

	private static String CLASS_NAME = SubqueryImpl.class.getName();

	protected int qbno = -1;

	private int parent;

	private String qbType = "";

	private double times;

	private int rowcount;

	/**
	 * ATOPEN value of the query block
	 */
	private char atopen = '0';

	/**
	 * CONTEXT of the query block
	 */
	private QBlockContext context;

	/**
	 * The order number of this query block in the query
	 */
	private int orderno;

	/**
	 * Used as internal variable for getDoAtOpenParentSubquery helper method
	 */
	private int doatopen_parent;

	/**
	 * QBLOCK_TYPE
	 */
	private QBlockType qblock_type;

	protected ArrayList unaryOps;

	protected Subquery parentSubquery;

	protected Subqueries subqueries;

	protected OrderBy orderBy;

	protected FetchFirstClause fetchFirstClause;

	protected Subqueries childSubqueries;

	/** this flag indicates the query block was generated */
	private boolean isGenerated;

	protected Subquery doatopenParentSubquery;

	private boolean isIn;

	private boolean isScalar;

	/**
	 * This flag indicates the query block has been pruned
	 */
	protected boolean isPruned;

	/**
	 * Resets every field to its initial value and disposes owned children (child list,
	 * fetch-first, order by, subqueries) before the object goes back to FormatObjectFactory.
	 * Parent links are only nulled, not disposed, because this block does not own them.
	 */
	public void dispose() {
		super.dispose();
		atopen = '0';
		if (childSubqueries != null) {
			((SubqueriesImpl) childSubqueries).dispose();
			childSubqueries = null;

		}
		context = null;
		doatopen_parent = 0;

		if (doatopenParentSubquery != null) {
			doatopenParentSubquery = null;

		}
		if (fetchFirstClause != null) {
			((FetchFirstClauseImpl) fetchFirstClause).dispose();
			fetchFirstClause = null;

		}
		isGenerated = false;
		isPruned = false;
		isIn = false;
		isScalar = false;
		if (orderBy != null) {
			((OrderByImpl) orderBy).dispose();
			orderBy = null;

		}
		orderno = 0;
		parent = 0;
		if (parentSubquery != null) {
			parentSubquery = null;

		}
		qblock_type = null;
		qbno = -1;
		qbType = "";
		rowcount = 0;
		if (subqueries != null) {
			((SubqueriesImpl) subqueries).dispose();
			subqueries = null;

		}
		times = 0.;
		if (unaryOps != null) {
			// The list is cleared in place rather than dropped, so a caller that handed it in
			// through setUnaryOps sees it emptied.
			unaryOps.clear();
		}

		FormatObjectFactory.drop(this);
	}

	/**
	 * Each known attribute overwrites its field, and unknown names are ignored. A value that is
	 * not numeric throws NumberFormatException, and an empty ATOPEN throws
	 * StringIndexOutOfBoundsException.
	 */
	protected void buildAttribute(NamedNodeMap attrs) {
		for (int i = 0; i < attrs.getLength(); i++) {
			Node current = attrs.item(i);
			if ("QBNO".equals(current.getNodeName()))
				qbno = Integer.parseInt(current.getNodeValue().trim());
			if ("PARENT".equals(current.getNodeName())) {
				parent = Integer.parseInt(current.getNodeValue().trim());
			}
			if ("TIMES".equals(current.getNodeName())) {
				times = Double.parseDouble(current.getNodeValue().trim());
			}
			if ("ROWCOUNT".equals(current.getNodeName())) {
				rowcount = Integer.parseInt(current.getNodeValue().trim());
			}
			if ("ATOPEN".equals(current.getNodeName())) {
				atopen = current.getNodeValue().trim().charAt(0);
			}
			if ("CONTEXT".equals(current.getNodeName())) {
				// "INTERSECT ALL" is looked up as written. Any other value has underscores turned
				// into spaces first, e.g. "UNION_ALL" becomes "UNION ALL".
				if (current.getNodeValue().trim().equals("INTERSECT ALL"))
					context = QBlockContext.INTERSECT_ALL;
				else
					context = QBlockContext.getType(current.getNodeValue().trim().replace('_', ' '));
			}
			if ("ORDERNO".equals(current.getNodeName())) {
				orderno = Integer.parseInt(current.getNodeValue().trim());
			}
			if ("DOATOPEN_PARENT".equals(current.getNodeName())) {
				doatopen_parent = Integer.parseInt(current.getNodeValue().trim());
			}
			if ("QBLOCK_TYPE".equals(current.getNodeName())) {
				// The raw value is kept in qbType so getCTENo can read the number after "CTE". The
				// enum maps every CTE variant to the single "CTE" type.
				qbType = current.getNodeValue().trim();
				if (qbType.indexOf("CTE") > -1)
					qblock_type = QBlockType.getType("CTE");
				else
					qblock_type = QBlockType.getType(qbType.replace('_', ' '));
			}

		}
	}

	/**
	 * Returns the ATOPEN value of the query block
	 * 
	 * @return char the ATOPEN value
	 */
	public char getAtOpen() {
		return atopen;
	}

	/**
	 * Retrieve the children subqueries of the query block
	 * 
	 * @return Subqueries Retrieve the child query block list
	 */

	public Subqueries getChildSubqueries() {
		// Without a list of its own, a call falls back to the instance registered under this
		// qbno, so a copy of a block shares that instance's child list without caching it. If
		// that instance has none, an empty list is created and cached, so the result is never
		// null. This assumes subqueryHash holds an entry for qbno.
		if (childSubqueries == null) {

			Subquery subQuery = (Subquery) subqueryHash.get(Integer.valueOf(qbno));
			Subqueries shared = ((SubqueryImpl) subQuery).childSubqueries;
			if (shared != null) {
				return shared;
			}
			childSubqueries =
					(Subqueries) FormatObjectFactory.generate(SubqueriesImpl.class.getName());
		}
		return childSubqueries;
	}

	/**
	 * @return Context
	 */
	public QBlockContext getContext() {
		return context;
	}

	/**
	 * If the query block type contains CTE, returns the number following its first three
	 * characters; otherwise, return 0
	 */
	public int getCTENo() {
		// For example, "CTE12" gives 12. This relies on "CTE" being at the very start; any
		// non-digit after it throws NumberFormatException.
		if (qbType.indexOf("CTE") > -1) {
			return Integer.parseInt(qbType.substring(3));
		}
		return 0;
	}

	public abstract ListItems getListItemsByName(String name);

	public abstract ListItems getListItemsByIndex(int index);

	public int getDoatopen_parent() {
		return doatopen_parent;
	}

	/**
	 * Looked up once and cached. The result stays null when no block is registered under
	 * doatopen_parent.
	 */
	public Subquery getDoAtOpenParentSubquery() {
		if (doatopenParentSubquery == null) {
			doatopenParentSubquery = (Subquery) subqueryHash.get(Integer.valueOf(doatopen_parent));
		}
		return doatopenParentSubquery;
	}

	protected void getInformationFromDB(SQL sqlObj, Node rootNode, Node node, Connection conn,
			int queryNo, Timestamp explainTime, String queryStage, int qbno, String stmtType,
			Properties envInfo, HashMap qblockHash) throws DSOEException {
		final String METHOD_NAME =
				"public void getInformationFromDB(Connection, int, Timestamp, String) throws OSCException";

		// With no connection, attributes come from the SUBQUERY<qbno> element in the XML, and the
		// first child of the root is skipped. If no matching element exists, control falls through
		// to the qblockHash lookup below.
		if (conn == null) {
			for (Node child = rootNode.getFirstChild().getNextSibling(); child != null; child =
					child.getNextSibling()) {
				if (child.getNodeName().equals("SUBQUERY" + qbno)) {
					NamedNodeMap mapNode = child.getAttributes();
					if (mapNode != null) {
						buildAttribute(mapNode);
					}
					return;
				}
			}
		}
		// get QBLOCK information from the query block map
		SubqueryBasicImpl qblock =
				(SubqueryBasicImpl) qblockHash.get(Integer.valueOf(qbno));

		// A missing query block record is a hard error, not a default. The message tokens are
		// qbno, query number and explain time, so explainTime must be non-null here.
		if (qblock == null) {
			String[] token =
					new String[] {Integer.toString(qbno), Integer.toString(queryNo),
							explainTime.toString()};
			if (FormatConst.isTraceEnabled()) {
				FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"Subquery information does not exist");
			}
			throw new DataNotExistException(null, new OSCMessage("16010202", token));
		}

		this.parent = qblock.getParentQBlockNo();
		this.times = qblock.getTimes();
		this.rowcount = qblock.getRowCount();
		this.atopen = qblock.getAtOpen();
		this.context = qblock.getContext();
		this.orderno = qblock.getOrderNo();
		this.doatopen_parent = qblock.getDoatopen_parent();
		this.qbType = qblock.getQbType();
		this.qblock_type = qblock.getQBlockType();
	}

	/**
	 * Retrieve the operator string.
	 * 
	 * @return String Retrieve the operator string
	 */

	protected abstract String getOperatorToString();

	public int getOrderNo() {
		return orderno;
	}

	/**
	 * Retrieve the parent query block number of the query block.
	 * 
	 * @return int Retrieve the parent query block number
	 */
	public int getParentQBlockNo() {
		return parent;
	}

	/**
	 * Cached after the first lookup, so a later setParent does not change the returned subquery
	 * until dispose clears the cache.
	 */
	public Subquery getParentSubquery() {
		if (parentSubquery == null) {
			parentSubquery = (Subquery) subqueryHash.get(Integer.valueOf(parent));
		}
		return parentSubquery;
	}

	/**
	 * Logical or physical QBLOCK_TYPE of the query block
	 * 
	 * @return QBlockType Retrieve the query block type
	 */
	public QBlockType getQBlockType() {
		return qblock_type;
	}

	/**
	 * Retrieve QBlock number
	 * 
	 * @return int Retrieve QBlock number
	 */
	public int getQBNO() {
		return qbno;
	}

	/**
	 * Raw QBLOCK_TYPE value of the query block
	 * 
	 * @return String
	 */
	public String getQbType() {
		return qbType;
	}

	public int getRowCount() {
		return rowcount;
	}

	public abstract Subqueries getSubqueries();

	/**
	 * Retrieve the TIMES value of the query block.
	 * 
	 * @return double Retrieve the TIMES value
	 */
	public double getTimes() {
		return times;
	}

	protected boolean isIn() {
		return isIn;
	}

	/**
	 * Retrieve whether the subquery has an odd number of unary operators '-'.
	 * 
	 * @return boolean Retrieve the flag whether the subquery is negated
	 */
	public boolean isNegative() {
		// Each "-" flips the sign. For example, ["-", "+", "-"] gives false and ["-"] gives true,
		// and a null list means not negated.
		boolean operator = false;
		if (unaryOps == null)
			return operator;
		Iterator it = unaryOps.iterator();
		while (it.hasNext()) {
			String op = (String) it.next();
			if (op.equals("-"))
				operator = !operator;
		}
		return operator;
	}

	public boolean isScalar() {
		return isScalar;
	}

	public void setParent(int parents) {
		this.parent = parents;
	}

	/**
	 * Sets whether the subquery is scalar
	 * 
	 * @param isScalar
	 */
	protected void setScalar(boolean isScalar) {
		this.isScalar = isScalar;
	}

	/**
	 * Sets the unary operators applied to the subquery
	 * 
	 * @param unaryOps
	 */
	protected void setUnaryOps(ArrayList unaryOps) {
		this.unaryOps = unaryOps;
	}

	protected abstract void buildComponent(SQL sqlObj, Node root, Node node, Connection conn,
			int queryNo, Timestamp explainTime, HashMap viewDefHash, TabRefHashMap tabRefHash,
			HashMap subqueryHash, HashMap tabColHash, HashMap cteHash,
			WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash,
			String queryStage, IndexClass classIndex, Subquery predSubquery, String qString,
			StringBuffer strBuf, String stmtType, Properties envInfo, HashMap tnoQBNOHash,
			HashMap qblockHash, HashSet predicateSet, int viewDegree,
			StringBuffer disableAutoCommit) throws DSOEException;

	/**
	 * Retrieve the order by of the query block and return {@link OrderBy} if there is orderby.
	 * otherwise, return <code> null </code>
	 * 
	 * @return OrderBy Retrieve order by.
	 */
	public OrderBy getOrderBy() {
		return this.orderBy;
	}

	public void setQBNO(int qbno) {
		this.qbno = qbno;
	}

	public void setTimes(double times) {
		this.times = times;
	}

	public void setRowcount(int rowcount) {
		this.rowcount = rowcount;
	}

	public void setAtopen(char atopen) {
		this.atopen = atopen;
	}

	public void setContext(QBlockContext context) {
		this.context = context;
	}

	public void setDoatopen_parent(int doatopen_parent) {
		this.doatopen_parent = doatopen_parent;
	}

	public void setOrderno(int orderno) {
		this.orderno = orderno;
	}

	public void setQblock_type(QBlockType qblock_type) {
		this.qblock_type = qblock_type;
	}

	public void setQbType(String qbType) {
		this.qbType = qbType;
	}

	public FetchFirstClause getFetchFirstClause() {
		return this.fetchFirstClause;
	}

	public boolean isGenerated() {
		return isGenerated;
	}

	public void setGenerated(boolean isDerived) {
		this.isGenerated = isDerived;
	}

	/**
	 * check if the query block has been pruned
	 * 
	 * @return true if the query block has been pruned, otherwise false
	 */
	public boolean isPruned() {
		return isPruned;
	}

}
