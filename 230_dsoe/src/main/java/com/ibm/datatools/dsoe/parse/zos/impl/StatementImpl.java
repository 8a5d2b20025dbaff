/*
 * Abstract base for parsed statements that turns explain-derived hashes held by the superclass
 * into table references and subqueries, groups line numbers into relevant-row sets, and lazily
 * caches a sorted subquery list. Callers run generateTabRefSubquery, which builds table references
 * from workfileHash into tabRefHash and then attaches new subqueries from a query-block map into
 * subqueryHash. setRelevantRowHash reads each reference's relevantRows in tabRefSet. getSubqueries
 * caches its result in the subqueries field, which generateSubquery and dispose reset so the list
 * can be rebuilt.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.explain.zos.constants.QBlockType;
import com.ibm.datatools.dsoe.parse.zos.Delete;
import com.ibm.datatools.dsoe.parse.zos.FMPredicate;
import com.ibm.datatools.dsoe.parse.zos.FMQuery;
import com.ibm.datatools.dsoe.parse.zos.Insert;
import com.ibm.datatools.dsoe.parse.zos.Merge;
import com.ibm.datatools.dsoe.parse.zos.Statement;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.TabCorr;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.Update;
import com.ibm.datatools.dsoe.parse.zos.dataType.FMTableType;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.FMPredicates;
import com.ibm.datatools.dsoe.parse.zos.list.Subqueries;
import com.ibm.datatools.dsoe.parse.zos.list.SubqueryIterator;
import com.ibm.datatools.dsoe.parse.zos.list.TabRefIterator;
import com.ibm.datatools.dsoe.parse.zos.list.TabRefs;
import com.ibm.datatools.dsoe.parse.zos.list.impl.PredicatesImpl;
import com.ibm.datatools.dsoe.parse.zos.list.impl.SubqueriesImpl;
import com.ibm.datatools.dsoe.parse.zos.util.CompSubquery;
import com.ibm.datatools.dsoe.parse.zos.util.FormatConst;
import com.ibm.datatools.dsoe.parse.zos.util.FormatTraceLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * OSC implement for statement.
 */
public abstract class StatementImpl extends AnnotationImpl implements Statement, BuildProcess,
		FormatInterface, SetAnnotationInterface {
		/**
		 * Used only as the class name in trace entry, info and exit calls.
		 */
		private static String CLASS_NAME = StatementImpl.class.getName();
		private java.sql.Timestamp explainTime;

		protected IndexClass predicateCount;
		private int queryNo;
		/**
		 * Cache built by getSubqueries; null means the next call rebuilds it from subqueryHash.
		 */
		private Subqueries subqueries;
		private StringBuffer xmlString;

		private boolean isTransformed;

		public void clearTabRefRelevantRows() {
			TabRefIterator tbIter = this.getTabRefs().iterator();
			while (tbIter.hasNext()) {
				// Empties each reference's relevantRows set in place, so the same set objects stay
				// attached to the references.
				TabRef tabRef = tbIter.next();
				((TabRefImpl) tabRef).relevantRows.clear();
			}
		}

		/**
		 * Generate tabRef and subquery
		 * 
		 * @param qbAfterHash
		 */
		protected void generateTabRefSubquery(HashMap qbAfterHash) {
			// Table references go first so they are already in tabRefHash when subqueries are
			// attached.
			this.generateTabRef();
			this.generateSubquery(qbAfterHash);
		}

		/**
		 * Generate tabRef.
		 */
		protected void generateTabRef() {
			Iterator qbIter = workfileHash.keySet().iterator();
			while (qbIter.hasNext()) {
				String qbString = (String) qbIter.next();
				// Each workfileHash key has the form block number, dot, select flag; for example
				// "2.true" gives qb 2 and withSelect true, and any flag text other than "true" in
				// any case gives false.
				int qb = new Integer(qbString.substring(0, qbString.indexOf("."))).intValue();
				boolean withSelect = new Boolean(qbString.substring(qbString.indexOf(".") + 1,
						qbString.length())).booleanValue();
				List tnos = (List) workfileHash.get(qbString);
				Iterator tnoIter = tnos.iterator();
				while (tnoIter.hasNext()) {
					String tnoString = (String) tnoIter.next();

					// Each entry is split on dots into at most seven tokens: TNO, within-select
					// flag, type code, creator, name, optional correlation name, and a Direct
					// marker.
					String[] tokens = new String[7];
					int index = 0;
					StringTokenizer st = new StringTokenizer(tnoString, ".", false);
					while (st.hasMoreTokens()) {
						tokens[index] = st.nextToken();
						if (++index > 6) {
							break;
						}
					}
					// With only six tokens the last one is the marker, so it moves to slot 6 and
					// the correlation slot becomes null; "3.true.T.SYSIBM.EMP.Direct" gives corr
					// null and inDirect "Direct".
					if (tokens[6] == null) {
						tokens[6] = tokens[5];
						tokens[5] = null;
					}

					int tempTNO = Integer.parseInt(tokens[0]);
					boolean tempwithinSelect = Boolean.parseBoolean(tokens[1]);
					String tempType = tokens[2];
					String tempCreator = tokens[3];
					String tempName = tokens[4];
					String tempCorr = tokens[5];
					String inDirect = tokens[6];
					/*
					 * Is the tabRef already available?
					 */
					TabRef tabRef = (TabRef) tabRefHash.get(new Integer(tempTNO), withSelect);
					// A new reference is built only when none exists yet for this TNO and the
					// key's select flag, and the entry is marked Direct.
					if (tabRef == null && inDirect.equals("Direct")) {
						// init the tabRef
						if (tempType.equals("T") || tempType.equals("M") || tempType.equals("V")
								|| tempType.equals("L") || tempType.equals("I")
								|| tempType.equals("U")) {
							tabRef = (TabRef) FormatObjectFactory.generate(FMTableImpl.class
									.getName());
						} else if (tempType.equals("F")) {
							/*
							 * Table function.
							 */
							tabRef = (TabRef) FormatObjectFactory.generate(TableFunctionImpl.class
									.getName());
						} else if (tempType.equals("X")) {
							tabRef = (TabRef) FormatObjectFactory.generate(TableExprImpl.class
									.getName());
						} else if (tempType.equals("W") || tempType.equals("S")) {
							/*
							 * workFile or Sort
							 */
							tabRef = (TabRef) FormatObjectFactory.generate(WorkFileImpl.class
									.getName());
						} else if (tempType.equals("C")) {
							/**
							 * single CTE blocks
							 */
							tabRef = (TabRef) FormatObjectFactory
									.generate(CommonTableExprImpl.class.getName());

						} else if (tempType.equals("O")) {
							// XMLTABLE function
							tabRef = (TabRef) FormatObjectFactory
									.generate(XMLTableFunctionImpl.class.getName());

						}
						// For a CTE, an existing entry in cteHash replaces the object just
						// generated; the lookup key uses this statement's own isWithinSelect, not
						// the token's flag.
						if (tempType.equals("C")) {
							/**
							 * CTE from cte hash.
							 */
							String key = tempName + "." + this.isWithinSelect();
							if (this.cteHash != null && this.cteHash.containsKey(key)) {
								tabRef = (TabRef) this.cteHash.get(key);
							}
						}

						((TabRefImpl) tabRef).setType(FMTableType.getType(tempType));
						((TabRefImpl) tabRef).setTNO(tempTNO);
						((TabRefImpl) tabRef).setCreator(tempCreator);
						((TabRefImpl) tabRef).setName(tempName);
						((TabRefImpl) tabRef).setGenerated(true);
						((TabRefImpl) tabRef).setParentQBNO(qb);
						((TabRefImpl) tabRef).setWithinSelect(tempwithinSelect);
						// A correlation object is linked both ways, from the correlation to the
						// reference and from the reference back to it.
						if (tempCorr != null) {
							TabCorr tc = (TabCorr) FormatObjectFactory.generate(TabCorrImpl.class
									.getName());
							((TabCorrImpl) tc).setName(tempCorr);
							((TabCorrImpl) tc).setTabRef(tabRef);
							((TabRefImpl) tabRef).setTabCorr(tc);
						}
						// the initial setup
						String stmtType = "SELECT";

						// Queries pass "SELECT", while other statements pass their full class name
						// as the statement type to setup.
						if (!(this instanceof FMQuery)) {
							stmtType = this.getClass().getName().toString();
						}

						((TabRefImpl) tabRef).setup(this.viewDefHash, this.tabRefHash,
								this.subqueryHash, this.tabColHash, this.cteHash, this.workfileHash,
								this.columnList, this.etnoTabRefHash, stmtType, this.tnoQBNOHash,
								this.qblockHash, this.predicateSet);

						// tabRefHash maps each TNO to an inner map from query-block number to
						// reference, so one TNO can hold a reference for each block that uses it.
						HashMap tHash = (HashMap) tabRefHash.get(new Integer(tempTNO));
						if (tHash == null) {
							tHash = new HashMap();
						}
						tHash.put(new Integer(qb), tabRef);
						tabRefHash.put(new Integer(tempTNO), tHash);
					}
				}
			}
		}

		/**
		 * Generate subquery
		 * 
		 * @param qbAfterHash
		 */
		protected void generateSubquery(HashMap qbAfterHash) {
			// If the cached list already has as many entries as qbAfterHash, no new blocks are
			// assumed and nothing is done.
			if (getSubqueries().size() == qbAfterHash.size()) {
				return;
			}
			// traverse all existed qb
			SubqueryIterator subqIter = this.getSubqueries().iterator();
			// Collects the block numbers already present so that only blocks missing from the list
			// are added below.
			Set qbSet = new HashSet();
			while (subqIter.hasNext()) {
				Subquery subq = (Subquery) subqIter.next();
				qbSet.add(new Integer(subq.getQBNO()));
			}
			// the cached list is rebuilt on the next getSubqueries call
			this.subqueries = null;

			// qbAfterHash maps Integer block numbers to SubqueryBasicImpl objects; each missing
			// block is registered and linked to its parent.
			Iterator iter = qbAfterHash.keySet().iterator();
			while (iter.hasNext()) {
				Integer qbno = (Integer) iter.next();
				if (!qbSet.contains(qbno)) {
					SubqueryBasicImpl subquer = (SubqueryBasicImpl) qbAfterHash.get(qbno);
					// change the SubqueryBasicImpl to SubqueryCombinedImpl

					Subquery derivedSubquery = null;
					// Set-operation blocks (UNION, EXCEPT, INTERSECT and their ALL forms) are
					// copied field by field into a combined-subquery object; any other block is
					// reused as it is.
					if (((QBlockType) subquer.getQBlockType()).equals(QBlockType.UNION)
							|| ((QBlockType) subquer.getQBlockType()).equals(QBlockType.UNIONA)
							|| ((QBlockType) subquer.getQBlockType()).equals(QBlockType.EXCEPT)
							|| ((QBlockType) subquer.getQBlockType()).equals(QBlockType.EXCEPT_ALL)
							|| ((QBlockType) subquer.getQBlockType()).equals(QBlockType.INTERSECT)
							|| ((QBlockType) subquer.getQBlockType()).equals(QBlockType.INTERSECT_ALL)

					) {
						derivedSubquery = (Subquery) FormatObjectFactory
								.generate(SubqueryCombinedImpl.class.getName());

						((SubqueryCombinedImpl) derivedSubquery).setQBNO(subquer.getQBNO());
						((SubqueryCombinedImpl) derivedSubquery).setAtopen(subquer.getAtOpen());
						((SubqueryCombinedImpl) derivedSubquery).setContext(subquer.getContext());
						((SubqueryCombinedImpl) derivedSubquery).setDoatopen_parent(subquer
								.getDoatopen_parent());
						((SubqueryCombinedImpl) derivedSubquery).setRowcount(subquer.getRowCount());
						((SubqueryCombinedImpl) derivedSubquery).setOrderno(subquer.getOrderNo());
						((SubqueryCombinedImpl) derivedSubquery).setQbType(subquer.getQbType());
						((SubqueryCombinedImpl) derivedSubquery).setQblock_type(subquer
								.getQBlockType());
						((SubqueryCombinedImpl) derivedSubquery).setTimes(subquer.getTimes());
						((SubqueryCombinedImpl) derivedSubquery).setParent(subquer
								.getParentQBlockNo());

					} else {
						derivedSubquery = subquer;
					}

					((SubqueryImpl) derivedSubquery).subqueryHash = this.subqueryHash;
					// add to subquery hash
					subqueryHash.put(new Integer(derivedSubquery.getQBNO()), derivedSubquery);
					((SubqueryImpl) derivedSubquery).setGenerated(true);

					// The parent is looked up by parent block number; when none is registered the
					// block stays in subqueryHash but is not attached as a child.
					Subquery parent = (Subquery) this.subqueryHash.get(new Integer(
							((SubqueryImpl) derivedSubquery).getParentQBlockNo()));
					if (parent != null) {
						// Checks run in the order Delete, Insert, Update, Merge, then plain
						// Subquery, and each creates the parent's child list on first use before
						// appending.
						if (parent instanceof Delete) {
							if (((DeleteImpl) parent).childSubqueries == null) {
								((DeleteImpl) parent).childSubqueries = (Subqueries) FormatObjectFactory
										.generate(SubqueriesImpl.class.getName());
							}
							((SubqueriesImpl) ((DeleteImpl) parent).childSubqueries)
									.add(derivedSubquery);
						} else if (parent instanceof Insert) {
							if (((InsertImpl) parent).childSubqueries == null) {
								((InsertImpl) parent).childSubqueries = (Subqueries) FormatObjectFactory
										.generate(SubqueriesImpl.class.getName());
							}
							((SubqueriesImpl) ((InsertImpl) parent).childSubqueries)
									.add(derivedSubquery);
						} else if (parent instanceof Update) {
							if (((UpdateImpl) parent).childSubqueries == null) {
								((UpdateImpl) parent).childSubqueries = (Subqueries) FormatObjectFactory
										.generate(SubqueriesImpl.class.getName());
							}
							((SubqueriesImpl) ((UpdateImpl) parent).childSubqueries)
									.add(derivedSubquery);
						} else if (parent instanceof Merge) {
							if (((MergeImpl) parent).childSubqueries == null) {
								((MergeImpl) parent).childSubqueries = (Subqueries) FormatObjectFactory
										.generate(SubqueriesImpl.class.getName());
							}
							((SubqueriesImpl) ((MergeImpl) parent).childSubqueries)
									.add(derivedSubquery);
						} else if (parent instanceof Subquery) {
							if (((SubqueryImpl) parent).childSubqueries == null) {
								((SubqueryImpl) parent).childSubqueries = (Subqueries) FormatObjectFactory
										.generate(SubqueriesImpl.class.getName());
							}
							((SubqueriesImpl) ((SubqueryImpl) parent).childSubqueries)
									.add(derivedSubquery);
						}
						subqueryHash.put(new Integer(
								((SubqueryImpl) derivedSubquery).getParentQBlockNo()), parent);
					}
				}
			}

		}

		/**
		 * Build relevant row hash
		 * 
		 * @param relevantRowHash
		 */
		protected void setRelevantRowHash(HashMap relevantRowHash) {
			String METHOD_NAME = "public void setRelevantRowHash(HashMap)";
			if (FormatConst.isTraceEnabled()) {
				FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
						"Began to build relevant row hash");
			}
			// A line number found in exactly one reference's rows ends up local, and one found in
			// two or more ends up in the join set.
			Set localLineNoSet = new HashSet(); // line no set in sentence scope
			Set joinLineNoSet = new HashSet(); // line no set in tabRef scope

			// collect the line no set of a sentence and table reference
			Iterator tabRefIter = this.tabRefSet.iterator();
			// The first reference's rows seed the local set; later references move a repeated line
			// from local to join, and a line already in join stays there.
			if (tabRefIter.hasNext()) {
				TabRefImpl tabRef = (TabRefImpl) tabRefIter.next();
				Set relevantRowSet = (Set) tabRef.relevantRows;
				localLineNoSet.addAll(relevantRowSet);
			}
			while (tabRefIter.hasNext()) {
				TabRefImpl tabRef = (TabRefImpl) tabRefIter.next();
				Set relevantRowSet = (Set) tabRef.relevantRows;
				Iterator relevantRowLineIter = relevantRowSet.iterator();

				while (relevantRowLineIter.hasNext()) {
					Integer lineNo = (Integer) relevantRowLineIter.next();
					if (!joinLineNoSet.contains(lineNo)) {
						if (localLineNoSet.contains(lineNo)) {
							joinLineNoSet.add(lineNo);
							localLineNoSet.remove(lineNo);
						} else {
							localLineNoSet.add(lineNo);
						}
					}
				}
			}
			if (FormatConst.isTraceEnabled()) {
				FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"local line set and join line set evaluated");
			}
			// put the local line's table reference directly
			Iterator lineNoIter = localLineNoSet.iterator();
			while (lineNoIter.hasNext()) {
				Integer localLineNo = (Integer) lineNoIter.next();

				tabRefIter = this.tabRefSet.iterator();
				while (tabRefIter.hasNext()) {
					TabRefImpl tabRef = (TabRefImpl) tabRefIter.next();
					Set relevantRowSet = (Set) tabRef.relevantRows;

					if (relevantRowSet.contains(localLineNo)) {
						HashSet tempSet = (HashSet) relevantRowHash.get(localLineNo);
						if (tempSet == null) {
							tempSet = new HashSet();
						}
						tempSet.addAll(relevantRowSet);
						relevantRowHash.put(localLineNo, tempSet);
						break;
					}
				}
			}
			if (FormatConst.isTraceEnabled()) {
				FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"local line's table reference evaluated");
			}
			// for each joined lineNo, to find the tableRefs it at:
			lineNoIter = joinLineNoSet.iterator();
			while (lineNoIter.hasNext()) {
				Integer joinLineNo = (Integer) lineNoIter.next();

				Set joinTabRefSet = new HashSet(); // Join TabRefs.
				tabRefIter = this.tabRefSet.iterator();
				while (tabRefIter.hasNext()) {
					TabRefImpl tabRef = (TabRefImpl) tabRefIter.next();
					Set relevantRowSet = (Set) tabRef.relevantRows;
					if (relevantRowSet.contains(joinLineNo)) {
						joinTabRefSet.add(tabRef);
					}
				}

				// for each tableRef parsed, to find the common line no set
				Set commonLineNoSet = new HashSet();
				// Iterating over this copy while removing from commonLineNoSet avoids changing the
				// set being iterated.
				Set tempCommonLineNoSet = new HashSet();
				tabRefIter = joinTabRefSet.iterator();
				if (tabRefIter.hasNext()) {
					TabRefImpl tabRef = (TabRefImpl) tabRefIter.next();
					commonLineNoSet.addAll((Set) tabRef.relevantRows);
					tempCommonLineNoSet.addAll((Set) tabRef.relevantRows);
				}
				while (tabRefIter.hasNext()) {
					TabRefImpl tabRef = (TabRefImpl) tabRefIter.next();
					Set relevantRowSet = (Set) tabRef.relevantRows;
					// find the common set
					Iterator relevantRowLineIter = tempCommonLineNoSet.iterator();
					while (relevantRowLineIter.hasNext()) {
						Integer lineNo = (Integer) relevantRowLineIter.next();
						if (!relevantRowSet.contains(lineNo)) {
							commonLineNoSet.remove(lineNo);
						}
					}
				}
				// put into hash
				HashSet tempSet = (HashSet) relevantRowHash.get(joinLineNo);
				// Results merge into any set the caller's map already holds for the line rather
				// than replacing it.
				if (tempSet == null) {
					tempSet = new HashSet();
				}
				tempSet.addAll(commonLineNoSet);
				relevantRowHash.put(joinLineNo, tempSet);
			}
			if (FormatConst.isTraceEnabled()) {
				FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Finished to build relevant row hash");
			}
		}

		/**
		 * Each call returns a new list, so adding to or removing from it leaves predicateSet
		 * unchanged; the predicate objects themselves are shared.
		 */
		public FMPredicates getPredicates() {
			// to make a hard copy
			FMPredicates result = new PredicatesImpl();

			Iterator iter = this.predicateSet.iterator();
			while (iter.hasNext()) {
				FMPredicate predicate = (FMPredicate) iter.next();
				((PredicatesImpl) result).add(predicate);
			}
			return result;
		}

		/**
		 * Set this object to be disposed.
		 */
		@Override
		public void dispose() {
			// The superclass is disposed first, then this class's fields are reset, and the object
			// is handed to FormatObjectFactory.drop last; it should not be used afterwards.
			super.dispose();
			this.explainTime = null;
			this.isTransformed = false;
			this.predicateCount = null;
			this.queryNo = 0;
			if (this.subqueries != null) {
				this.subqueries = null;
			}
			this.xmlString = null;
			FormatObjectFactory.drop(this);
		}

		public abstract FMColumns getDistinctColumns();

		public abstract FMColumns getColumns();

		public java.sql.Timestamp getExplainTime() {
			return this.explainTime;
		}

		public int getQueryNo() {
			return this.queryNo;
		}

		@Override
		public Subqueries getSubqueries() {
			// Once built, the list is reused until generateSubquery or dispose resets the field,
			// so later changes to subqueryHash stay hidden until then.
			if (subqueries != null) {
				return subqueries;
			}
			subqueries = (Subqueries) FormatObjectFactory
					.generate(SubqueriesImpl.class.getName());
			// sort the subqueries with CompSubquery
			Collection c = subqueryHash.values();
			List tempList = new ArrayList();
			CompSubquery tempComp = new CompSubquery();
			Iterator it = c.iterator();
			while (it.hasNext()) {
				Subquery temp = (Subquery) it.next();
				// Blocks with a negative number are left out, and the rest are ordered by
				// CompSubquery.
				if (temp.getQBNO() >= 0) {
					tempList.add(temp);
				}
			}
			Collections.sort(tempList, tempComp);
			for (int i = 0; i < tempList.size(); i++) {
				((SubqueriesImpl) subqueries).add(tempList.get(i));
			}
			return subqueries;
		}

		@Override
		public TabRefs getTabRefs() {
			// Returns the values view from tabRefHash directly rather than building a copy.
			TabRefs result = tabRefHash.values();
			return result;
		}

		public StringBuffer getXmlString() {
			return this.xmlString;
		}

		protected void setExplainTime(java.sql.Timestamp explainTime) {
			this.explainTime = explainTime;
		}

		protected void setQueryNo(int queryNo) {
			this.queryNo = queryNo;
		}

		public void setXmlString(StringBuffer xmlString) {
			this.xmlString = xmlString;
		}

		public boolean isTransformed() {
			return isTransformed;
		}

		public void setTransformed(boolean isTransformed) {
			this.isTransformed = isTransformed;
		}

	}
