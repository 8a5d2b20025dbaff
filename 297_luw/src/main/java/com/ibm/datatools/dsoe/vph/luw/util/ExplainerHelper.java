/*
 * Answers structural questions about an explain plan, in which each operator's input streams lead
 * either to other operators or to data objects. Most tree walks follow input streams depth-first
 * and share a caller-supplied optbuffer list of visited operators, so an operator reached along
 * two paths is searched only once; the child-position, height and join-children checks build on
 * that walk. Other methods resolve a stream to the table, table ref or index it reads, classify an
 * access path from FETCH or scan operators, and group table correlation names into trees of
 * JoinScopeIdentifier scopes. Further methods sort local predicates by referenced table and read
 * explain options by reflection into a Properties object.
 */
package com.ibm.datatools.dsoe.vph.luw.util;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.explain.common.exception.ExplainInfoException;
import com.ibm.datatools.dsoe.explain.luw.ExplainArgument;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.explain.luw.ExplainObject;
import com.ibm.datatools.dsoe.explain.luw.ExplainOperator;
import com.ibm.datatools.dsoe.explain.luw.ExplainPredicate;
import com.ibm.datatools.dsoe.explain.luw.ExplainStatement;
import com.ibm.datatools.dsoe.explain.luw.ExplainStream;
import com.ibm.datatools.dsoe.explain.luw.Index;
import com.ibm.datatools.dsoe.explain.luw.ParsedPredicate;
import com.ibm.datatools.dsoe.explain.luw.SortColumn;
import com.ibm.datatools.dsoe.explain.luw.Table;
import com.ibm.datatools.dsoe.explain.luw.TableRef;
import com.ibm.datatools.dsoe.explain.luw.constants.ArgumentType;
import com.ibm.datatools.dsoe.explain.luw.constants.ElementType;
import com.ibm.datatools.dsoe.explain.luw.constants.OperatorType;
import com.ibm.datatools.dsoe.explain.luw.helper.ExplainHelper;
import com.ibm.datatools.dsoe.explain.luw.impl.ExplainOperatorImpl;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainArgumentIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainArguments;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainPredicateIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainPredicates;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainStreamIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainStreams;
import com.ibm.datatools.dsoe.explain.luw.list.SortColumnIterator;
import com.ibm.datatools.dsoe.explain.luw.list.SortColumns;
import com.ibm.datatools.dsoe.explain.luw.list.TableRefIterator;
import com.ibm.datatools.dsoe.explain.luw.list.TableRefs;
import com.ibm.datatools.dsoe.modelhelper.luw.ExpressionHelper;
import com.ibm.datatools.dsoe.modelhelper.luw.ModelHelper;
import com.ibm.datatools.dsoe.modelhelper.luw.PredicateHelper;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphNode;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphScope;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceNode;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceOperatorNode;
import com.ibm.datatools.dsoe.vph.core.util.VPHLogTracer;
import com.ibm.datatools.dsoe.vph.luw.model.IJoinScopeIdentifier;
import com.ibm.datatools.dsoe.vph.luw.model.JoinScopeIdentifier;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.eclipse.datatools.modelbase.sql.query.Predicate;
import org.eclipse.datatools.modelbase.sql.query.QuerySearchCondition;
import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;

public class ExplainerHelper {
	/**
	 * Passed as the class name to every VPHLogTracer call in this class.
	 */
	private static String className = ExplainerHelper.class.getName();

	/**
	 * Return true if the child operator is below the parent operator, searched
	 * by recursively calling isChildOperator
	 * 
	 * @param childOpt
	 * @param parentOpt
	 * @param optbuffer
	 * @return
	 */
	public static boolean isChildOperator(ExplainOperator childOpt,
			ExplainOperator parentOpt, List<ExplainOperator> optbuffer) {
		// The search is depth-first over the input operators not yet in optbuffer. When an input
		// does not contain the child, the remaining inputs of the same parent are searched.
		if (parentOpt.getInputStreams() == null) return false;
		// A null buffer is replaced only for this call and its recursion. Because the list is only
		// ever added to, a caller that passes the same list to a second search will find the
		// operators visited by the first search skipped.
		if (optbuffer == null) optbuffer = new ArrayList<ExplainOperator>();
		ExplainStreamIterator inIter = parentOpt.getInputStreams().iterator();
		ExplainStream ins = null;
		while (inIter.hasNext()) {
			ins = (ExplainStream) inIter.next();
			// Streams whose source is a data object end the path, since only operator inputs can
			// lead further down.
			if (!((ElementType) ins.getSourceType())
					.equals(ElementType.OPERATOR)) continue;
			ExplainOperator inputOperator = (ExplainOperator) ins.getSource();
			if (!optbuffer.contains(inputOperator)) {
				// The input is marked before it is compared, so it is recorded even when it is the
				// match.
				optbuffer.add(inputOperator);
				if (inputOperator == childOpt) return true;
				// The same buffer is passed down so that operators visited in this branch are not
				// searched again under a sibling input.
				if (isChildOperator(childOpt,
						(ExplainOperator) (ins.getSource()), optbuffer))
					return true;
			}
		}
		return false;
	}

	/**
	 * Return true if the child operator is the left child of the parent
	 * operator.
	 * 
	 * @param childOpt
	 * @param parentOpt
	 * @param optbuffer
	 * @return
	 */
	public static boolean isLeftChildOperator(ExplainOperator childOpt,
			Object parentOpt, List<ExplainOperator> optbuffer) {
		// Any parent that is not an operator, such as a data object or null, cannot have operator
		// children and yields false.
		if (parentOpt instanceof ExplainOperator) {
			ExplainOperator parent = (ExplainOperator) parentOpt;
			if (parent.getInputStreams() == null) return false;
			if (optbuffer == null) optbuffer = new ArrayList<ExplainOperator>();
			ExplainStreamIterator inIter = parent.getInputStreams().iterator();
			// The first input stream is treated as the left input. For a join whose inputs are
			// [TBSCAN A, FETCH B], a child under FETCH B is not a left child, while A or anything
			// beneath it is.
			ExplainStream ins = inIter.next();
			if (!((ElementType) ins.getSourceType())
					.equals(ElementType.OPERATOR)) return false;
			ExplainOperator inputOperator = (ExplainOperator) ins.getSource();
			// A direct match is tested first; otherwise only the subtree under the first input is
			// searched.
			if (inputOperator == childOpt) return true;
			return isChildOperator(childOpt, inputOperator, optbuffer);
		} else
			return false;
	}

	/**
	 * Return true if the child operator is the right child of the parent
	 * operator.
	 * 
	 * @param childOpt
	 * @param parentOpt
	 * @param optbuffer
	 * @return
	 */
	public static boolean isRightChildOperator(ExplainOperator childOpt,
			Object parentOpt, List<ExplainOperator> optbuffer) {
		if (parentOpt instanceof ExplainOperator) {
			ExplainOperator parent = (ExplainOperator) parentOpt;
			// Fewer than two inputs means there is no right input to search.
			if (parent.getInputStreams() == null
					|| parent.getInputStreams().size() < 2) return false;
			if (optbuffer == null) optbuffer = new ArrayList<ExplainOperator>();
			ExplainStreamIterator inIter = parent.getInputStreams().iterator();
			// The counter stops the iterator on the second stream (index 1), which is taken as the
			// right input; any later inputs are ignored here.
			int i = -1;
			ExplainStream ins = null;
			while (inIter.hasNext()) {
				ins = (ExplainStream) inIter.next();
				i++;
				if (i == 1) break;
			}
			if (!((ElementType) ins.getSourceType())
					.equals(ElementType.OPERATOR)) return false;
			ExplainOperator inputOperator = (ExplainOperator) ins.getSource();
			// As for the left side, a direct match wins, and otherwise only the subtree beneath
			// the second input is searched.
			if (inputOperator == childOpt) return true;
			return isChildOperator(childOpt, inputOperator, optbuffer);
		} else
			return false;
	}

	/**
	 * Return true if the child operator is below the third or a later input
	 * of the parent operator.
	 * 
	 * @param childOpt
	 * @param parentOpt
	 * @param optbuffer
	 * @return
	 */
	public static boolean isRightNChildOperator(ExplainOperator childOpt,
			ExplainOperator parentOpt, List<ExplainOperator> optbuffer) {
		// Only parents with three or more inputs have inputs beyond left and right.
		if (parentOpt.getInputStreams() == null
				|| parentOpt.getInputStreams().size() < 3) return false;
		if (optbuffer == null) optbuffer = new ArrayList<ExplainOperator>();
		ExplainStreamIterator inIter = parentOpt.getInputStreams().iterator();
		int i = -1;
		ExplainStream ins = null;
		while (inIter.hasNext()) {
			ins = (ExplainStream) inIter.next();
			i++;
			// Positions 0 and 1 are the left and right inputs and are handled by the other checks.
			if (i < 2) {
				continue;
			} else {
				if (!((ElementType) ins.getSourceType())
						.equals(ElementType.OPERATOR))
					continue;
				ExplainOperator inputOperator = (ExplainOperator) ins
						.getSource();
				if (childOpt == inputOperator) return true;
				// Each later input is searched in order, and the first one containing the child
				// ends the search.
				if (isChildOperator(childOpt, inputOperator, optbuffer))
					return true;
			}
		}
		return false;
	}

	/**
	 * Return 0 if the child operator is the left child of the parent
	 * operator, return 1 if the child operator is the right child of the
	 * parent operator, otherwise the index of the input it is found under, or
	 * -1.
	 * 
	 * @param childOpt
	 * @param parentOpt
	 * @param optbuffer
	 * @return
	 */
	public static int getChildOperatorIndex(ExplainOperator childOpt,
			ExplainOperator parentOpt, List<ExplainOperator> optbuffer) {
		// When the caller passes a non-null buffer, the left check records every operator it
		// visits, so the right check and the scan below skip those operators. For a parent with
		// inputs [L, R, X] and the child under X, the result is 2.
		if (isLeftChildOperator(childOpt, parentOpt, optbuffer)) {
			return 0;
		} else if (isRightChildOperator(childOpt, parentOpt, optbuffer)) {
			return 1;
		} else {
			// Reached only when the child is under neither of the first two inputs; with fewer
			// than three inputs there is nowhere left to look.
			if (parentOpt.getInputStreams() == null
					|| parentOpt.getInputStreams().size() < 3) return -1;
			if (optbuffer == null) optbuffer = new ArrayList<ExplainOperator>();
			ExplainStreamIterator inIter = parentOpt.getInputStreams()
					.iterator();
			int i = -1;
			ExplainStream ins = null;
			while (inIter.hasNext()) {
				ins = (ExplainStream) inIter.next();
				i++;
				if (i < 2) {
					continue;
				} else {
					if (!((ElementType) ins.getSourceType())
							.equals(ElementType.OPERATOR))
						continue;
					ExplainOperator inputOperator = (ExplainOperator) ins
							.getSource();
					// The returned value is the stream's zero-based position, so it is always 2 or
					// more in this loop.
					if (childOpt == inputOperator) return i;
					if (isChildOperator(childOpt, inputOperator, optbuffer))
						return i;
				}
			}
			return -1;
		}
	}

	/**
	 * Return true if the operator is a join, a ZZ join or a UNION.
	 * 
	 * @param opt
	 * @return
	 */
	public static boolean isGeneralizedJoin(ExplainOperator opt) {
		// Joins are recognised by ExplainHelper; UNION is counted as well because it also combines
		// several inputs.
		if (ExplainHelper.isJoin(opt) || ExplainHelper.isZZJoin(opt))
			return true;
		if (((OperatorType) opt.getType()).equals(OperatorType.UNION))
			return true;
		return false;
	}

	/**
	 * Return true if the operator has join operator in its inputs.
	 * 
	 * @param opt
	 * @param optbuffer
	 * @return
	 */
	public static boolean hasJoinChildren(ExplainOperator opt,
			List<ExplainOperator> optbuffer) {
		ExplainStreams inputStreams = opt.getInputStreams();
		ExplainStreamIterator inputStreamItr = inputStreams.iterator();
		ExplainStream inputStream = null;

		// A null or empty input list means there is nothing below to be a join.
		if (inputStreams != null && inputStreams.size() > 0) {
			if (optbuffer == null) optbuffer = new ArrayList<ExplainOperator>();

			while (inputStreamItr.hasNext()) {
				inputStream = (ExplainStream) inputStreamItr.next();
				// A join directly among the inputs returns true before any deeper search.
				if (((ElementType) inputStream.getSourceType())
						.equals(ElementType.OPERATOR)
						&& ExplainHelper
								.isJoin((ExplainOperator) inputStream.getSource()))
					return true;
				if (((ElementType) inputStream.getSourceType())
						.equals(ElementType.OPERATOR)) {
					ExplainOperator inputOperator = (ExplainOperator) inputStream
							.getSource();
					// Only operators not yet in the buffer are descended into, so shared subtrees
					// are searched once.
					if (!optbuffer.contains(inputOperator)) {
						optbuffer.add(inputOperator);
						if (hasJoinChildren(inputOperator, optbuffer))
							return true;
					}
				}
			}
			return false;
		} else {
			return false;
		}

	}

	/**
	 * Return true if the operator is of the specified operator type.
	 * 
	 * @param opt
	 * @param type
	 * @return
	 */
	public static boolean hasOperatorType(ExplainOperator opt, OperatorType type) {
		// A null operator has no type and yields false instead of failing.
		if (opt == null) return false;
		return ((OperatorType) opt.getType()).equals(type);
	}

	/**
	 * Return true if the operator has input operaor(s) that equal the specifed
	 * operator type
	 * 
	 * @param opt
	 * @param type
	 * @return
	 */
	public static boolean hasOperatorChildren(ExplainOperator opt,
			OperatorType type) {
		ExplainStreams inputStreams = opt.getInputStreams();
		ExplainStreamIterator inputStreamItr = inputStreams.iterator();
		ExplainStream inputStream = null;
		// An operator with no inputs has no children of any type.
		if (inputStreams.size() <= 0) return false;

		while (inputStreamItr.hasNext()) {
			inputStream = (ExplainStream) inputStreamItr.next();
			if (((ElementType) inputStream.getSourceType())
					.equals(ElementType.OPERATOR)
					&& hasOperatorType(
							(ExplainOperator) inputStream.getSource(), type))
				return true;
			// go deep - search recursively
			if (((ElementType) inputStream.getSourceType())
					.equals(ElementType.OPERATOR)) {
				// No visited list is kept here, so an operator reachable from two parents is
				// searched once through each of them.
				ExplainOperator inputOperator = (ExplainOperator) inputStream
						.getSource();
				// Each operator input is searched in turn until a match is found.
				if (hasOperatorChildren(inputOperator, type))
					return true;
			}
		}

		return false;
	}

	/**
	 * A data-object stream resolves to the table it references, the table of the index it
	 * references, or the ExplainObject itself when neither exists. An operator stream is resolved
	 * by searching below that operator with a fresh buffer.
	 */
	public static Object getObjectFromStream(ExplainStream stream)
			throws ExplainInfoException {
		if (((ElementType) stream.getSourceType())
				.equals(ElementType.DATAOBJECT)) {
			// for data object input operator
			ExplainObject o = (ExplainObject) stream.getSource();
			if (o.getReferencedTable() != null) {
				return o.getReferencedTable();
			} else if (o.getReferencedIndex() != null) {
				return o.getReferencedIndex().getTable();
			} else {

				return o;
			}

		}

		ExplainOperator opt = (ExplainOperator) stream.getSource();
		List<ExplainOperator> optbuffer = new ArrayList<ExplainOperator>();
		return getObjectFromOperator(opt, optbuffer);
	}

	/**
	 * Returns as soon as any input yields a result: the first data-object input ends the search at
	 * once, while operator inputs are searched recursively in stream order.
	 */
	private static Object getObjectFromOperator(ExplainOperator opt,
			List<ExplainOperator> optbuffer) throws ExplainInfoException {
		ExplainStreams inputStreams = opt.getInputStreams();
		ExplainStreamIterator inputStreamItr = inputStreams.iterator();
		ExplainStream inputStream = null;
		Object tableObject = null;
		ExplainObject inputStreamObject = null;

		if (inputStreams != null && inputStreams.size() > 0) {
			if (optbuffer == null) optbuffer = new ArrayList<ExplainOperator>();

			while (inputStreamItr.hasNext()) {
				inputStream = (ExplainStream) inputStreamItr.next();
				if (((ElementType) inputStream.getSourceType())
						.equals(ElementType.OPERATOR)) {

					ExplainOperator inputOperator = (ExplainOperator) inputStream
							.getSource();
					if (!optbuffer.contains(inputOperator)) {
						optbuffer.add(inputOperator);
						tableObject = getObjectFromOperator(inputOperator,
								optbuffer);
						if (tableObject != null) return tableObject;
					} else {
						// An operator already in the buffer is returned itself as the result
						// instead of being searched again.
						return inputOperator;
					}
				} else {

					// A data-object input always produces a non-null result, so the loop never
					// continues past it.
					inputStreamObject = (ExplainObject) inputStream.getSource();
					tableObject = inputStreamObject.getReferencedTable();
					if (tableObject != null)
						return tableObject;
					else {
						if (inputStreamObject.getReferencedIndex() != null)
							return inputStreamObject.getReferencedIndex()
									.getTable();
						else
							return inputStreamObject;
					}

				}
			}

			// Reached only when every operator input gave null.
			return tableObject;
		} else {
			// An operator without inputs cannot lead to a table, so the caller receives
			// ExplainInfoException.
			throw new ExplainInfoException();
		}

	}

	/**
	 * For a data-object stream the table ref is found through the stream's correlation names; when
	 * none matches, the ExplainObject itself is returned. Operator streams are searched below the
	 * operator.
	 */
	public static Object getExplainObjectFromStream(ExplainStream stream)
			throws ExplainInfoException {
		if (((ElementType) stream.getSourceType())
				.equals(ElementType.DATAOBJECT)) {
			// for data object input operator
			ExplainObject o = (ExplainObject) stream.getSource();
			TableRef tbf = getTableRef(o, stream);
			if (tbf != null) {
				return tbf;
			} else {
				return o;
			}

		}

		ExplainOperator opt = (ExplainOperator) stream.getSource();
		List<ExplainOperator> optbuffer = new ArrayList<ExplainOperator>();
		return getExplainObjectFromOperator(opt, optbuffer);
	}

	/**
	 * Return TableRef.
	 * 
	 * @param stream
	 * @return
	 * @throws ExplainInfoException
	 */
	public static TableRef getTableRefFromStream(ExplainStream stream)
			throws ExplainInfoException {
		if (((ElementType) stream.getSourceType())
				.equals(ElementType.DATAOBJECT)) {
			ExplainObject o = (ExplainObject) stream.getSource();
			// Data objects are matched by identity against the statement's table refs, without
			// using stream columns.
			return getTableRef(o);
		}

		ExplainOperator opt = (ExplainOperator) stream.getSource();
		List<ExplainOperator> optbuffer = new ArrayList<ExplainOperator>();
		return getTableRefFromOperator(opt, optbuffer);
	}

	/**
	 * Returns the first table ref found under the operator, searching inputs in order; null when
	 * nothing matches. The caller's buffer, if any, records every operator visited.
	 */
	public static TableRef getTableRefFromOperator(ExplainOperator opt,
			List<ExplainOperator> optbuffer) throws ExplainInfoException {
		ExplainStreams inputStreams = opt.getInputStreams();
		ExplainStreamIterator inputStreamItr = inputStreams.iterator();
		ExplainStream inputStream = null;
		TableRef tableObject = null;
		ExplainObject inputStreamObject = null;

		if (inputStreams != null && inputStreams.size() > 0) {
			if (optbuffer == null) optbuffer = new ArrayList<ExplainOperator>();

			while (inputStreamItr.hasNext()) {
				inputStream = (ExplainStream) inputStreamItr.next();
				if (((ElementType) inputStream.getSourceType())
						.equals(ElementType.OPERATOR)) {

					ExplainOperator inputOperator = (ExplainOperator) inputStream
							.getSource();
					if (!optbuffer.contains(inputOperator)) {
						optbuffer.add(inputOperator);
						tableObject = getTableRefFromOperator(inputOperator,
								optbuffer);
						if (tableObject != null) return tableObject;
					} else {
						// Meeting an operator already visited ends this operator's search with
						// null, even if later inputs have not been looked at.
						return null;
					}
				} else {

					inputStreamObject = (ExplainObject) inputStream.getSource();
					// Data objects that are not base tables are passed over, and the loop goes on
					// to the next input.
					if (ExplainerHelper.isBaseTable(inputStreamObject)) {
						TableRef rf = ExplainerHelper
								.getTableRef(inputStreamObject);
						if (rf != null) {
							return rf;
						} else {
							continue;
						}
					} else {
						continue;
					}

				}
			}

			return tableObject;
		} else {

			// An operator with no inputs is resolved through the correlation names of its first
			// output stream, which must hold exactly one name.
			if (opt.getOutputStreams() != null
					&& opt.getOutputStreams().size() > 0) {
				TableRef tbrfo = getTableRef(opt.getExplainStatement(), opt
						.getOutputStreams().iterator().next());
				if (tbrfo != null) {
					return tbrfo;
				} else {
					return null;
				}
			}

			// Thrown only when the operator has neither inputs nor outputs.
			throw new ExplainInfoException();
		}

	}

	/**
	 * The result may be a TableRef, an ExplainStream, an ExplainOperator or an ExplainObject,
	 * depending on where the search stops, so callers must check its type.
	 */
	private static Object getExplainObjectFromOperator(ExplainOperator opt,
			List<ExplainOperator> optbuffer) throws ExplainInfoException {
		ExplainStreams inputStreams = opt.getInputStreams();
		ExplainStreamIterator inputStreamItr = inputStreams.iterator();
		ExplainStream inputStream = null;
		Object tableObject = null;
		ExplainObject inputStreamObject = null;

		if (inputStreams != null && inputStreams.size() > 0) {
			if (optbuffer == null) optbuffer = new ArrayList<ExplainOperator>();

			while (inputStreamItr.hasNext()) {
				inputStream = (ExplainStream) inputStreamItr.next();
				if (((ElementType) inputStream.getSourceType())
						.equals(ElementType.OPERATOR)) {

					ExplainOperator inputOperator = (ExplainOperator) inputStream
							.getSource();
					// CSE temp operators are not descended into; like operators already visited,
					// they are returned themselves as the result.
					if (!optbuffer.contains(inputOperator)
							&& !ExplainHelper.isCSETemp(inputOperator)) {
						optbuffer.add(inputOperator);
						tableObject = getExplainObjectFromOperator(
								inputOperator, optbuffer);
						if (tableObject != null) return tableObject;
					} else {
						return inputOperator;
					}
				} else {

					inputStreamObject = (ExplainObject) inputStream.getSource();
					if (ExplainerHelper.isBaseTable(inputStreamObject)) {
						TableRef tbrf = getTableRef(inputStreamObject,
								inputStream);
						if (tbrf != null) {
							return tbrf;
						} else {
							// A base table whose ref cannot be matched by correlation name yields
							// the stream it arrived on.
							return inputStream;
						}

					} else
						return inputStreamObject;
				}
			}

			return tableObject;
		} else {

			if (opt.getOutputStreams() != null
					&& opt.getOutputStreams().size() > 0) {
				TableRef tbrfo = getTableRef(opt.getExplainStatement(), opt
						.getOutputStreams().iterator().next());
				if (tbrfo != null) {
					return tbrfo;
				} else {
					// A leaf operator whose output stream names match no table ref is returned
					// itself.
					return opt;
				}
			}
			throw new ExplainInfoException();
		}

	}

	/**
	 * Check if the object refers to a base table
	 * 
	 * @param obj
	 * @return
	 */
	public static boolean isBaseTable(Object obj) {
		// Tables count directly; ExplainObjects count when they reference a table or an index that
		// belongs to a table; TableRefs are judged by their explain object. Anything else, null
		// included, is false.
		if (obj instanceof Table) {
			return true;
		} else if (obj instanceof ExplainObject) {
			ExplainObject epObj = (ExplainObject) obj;
			if (epObj.getReferencedTable() != null) {
				return true;
			} else if (epObj.getReferencedIndex() != null) {
				if (epObj.getReferencedIndex().getTable() != null) {
					return true;
				}
			}
		} else if (obj instanceof TableRef) {
			TableRef tbf = (TableRef) obj;
			return isBaseTable(tbf.getExplainObject());
		}
		return false;
	}

	/**
	 * Matching is by object identity, so the ExplainObject must be the instance held by the
	 * statement's table refs. Returns null when the statement has no refs or none matches.
	 */
	public static TableRef getTableRef(ExplainObject obj) {
		TableRefs rfs = obj.getExplainStatement().getTableRefs();
		if (rfs != null) {
			TableRefIterator rfIter = rfs.iterator();
			TableRef tbrf = null;
			while (rfIter.hasNext()) {
				tbrf = (TableRef) rfIter.next();
				if (tbrf.getExplainObject() == obj) return tbrf;
			}
		} else
			return null;
		return null;
	}

	/**
	 * Get the table ref of the explain object, using the correlation names of
	 * the stream columns.
	 * 
	 * @param epobj
	 * @param stream
	 * @return
	 */
	public static TableRef getTableRef(ExplainObject epobj, ExplainStream stream) {
		// One correlation name selects the ref by name: stream columns Q1.C1 and Q1.C2 give
		// ["Q1"], and the ref named Q1 is returned. With no names, the ref is matched by identity;
		// with several, the call is traced and null is returned.
		List<String> coorNames = getTabCoorName(stream);
		if (coorNames.size() == 1) {
			return getTableRef(epobj, coorNames.get(0)); // in the stream
															// column there is
															// only one coorName
		}

		else if (coorNames.size() == 0) { // no stream columns:
											// just return the table ref assosiated with the epobj
			TableRefs rfs = epobj.getExplainStatement().getTableRefs();
			if (rfs != null) {
				TableRefIterator rfIter = rfs.iterator();
				TableRef tbrf = null;
				while (rfIter.hasNext()) {
					tbrf = (TableRef) rfIter.next();
					if (tbrf.getExplainObject() == epobj) return tbrf;
				}
			} else
				return null;
		}

		else
			// multiple coorNames are not handled
			if (coorNames.size() > 1)
				VPHLogTracer
						.entryTraceOnly(className, "getTableRef",
								"Multiple coorNames !! can not handle ");

		return null;
	}

	/**
	 * Get table ref by ExplainStream
	 * 
	 * @param stm
	 * @param stream
	 * @return
	 */
	public static TableRef getTableRef(ExplainStatement stm, ExplainStream stream) {
		List<String> coorNames = getTabCoorName(stream);
		// Unlike the overload taking an ExplainObject, zero names also fall into this branch and
		// give null with the same trace message.
		if (coorNames.size() != 1) {
			VPHLogTracer.entryTraceOnly(className, "getTableRef",
					"Multiple coorNames !! can not handle ");
			return null;
		}
		TableRefs tbrs = stm.getTableRefs();
		if (tbrs == null) return null;
		TableRef tbr = null;
		TableRefIterator tbrIter = tbrs.iterator();
		String coorName = (String) coorNames.get(0);
		while (tbrIter.hasNext()) {
			tbr = (TableRef) tbrIter.next();
			// The first ref whose correlation name is equal wins; getCorrName must not be null for
			// any ref scanned before the match.
			if (tbr.getCorrName().equals(coorName)) return tbr;

		}

		return null;
	}

	/**
	 * Get table ref in the statement of the table object by the corresponding
	 * coorName
	 * 
	 * @param epobj
	 * @param coorName
	 * @return
	 */
	public static TableRef getTableRef(ExplainObject epobj, String coorName) {
		// Looks up refs in the explain object's own statement and returns the first whose
		// correlation name equals coorName, or null.
		ExplainStatement stm = epobj.getExplainStatement();
		TableRefs tbrs = stm.getTableRefs();
		if (tbrs == null) return null;
		TableRef tbr = null;
		TableRefIterator tbrIter = tbrs.iterator();
		while (tbrIter.hasNext()) {
			tbr = (TableRef) tbrIter.next();
			if (tbr.getCorrName().equals(coorName))
				return tbr;
		}

		return null;
	}

	/**
	 * Returns the correlation names of the statement's table refs in iteration order, or an empty
	 * list when there are none.
	 */
	public static List<String> getTablefs(ExplainStatement stmt) {
		List<String> tblist = new ArrayList<String>();
		TableRefs tbfs = stmt.getTableRefs();
		if (tbfs == null || tbfs.size() < 1)
			return tblist;
		else {
			TableRefIterator iter = tbfs.iterator();
			while (iter.hasNext()) {
				tblist.add(((TableRef) iter.next()).getCorrName());
			}
			return tblist;
		}
	}

	/**
	 * DELETE, UPDATE and INSERT operators always count as scopes, as does any statement without
	 * table refs. Otherwise a name counts only when it is not a table ref's correlation name: with
	 * refs Q1 and Q2, "Q3" gives true and "Q1" gives false.
	 */
	public static boolean isScope(String coorName, ExplainOperator opt) {
		if (((OperatorType) opt.getType()).equals(OperatorType.DELETE)
				|| ((OperatorType) opt.getType()).equals(OperatorType.UPDATE)
				|| ((OperatorType) opt.getType()).equals(OperatorType.INSERT))
			return true;
		List<String> nodenames = ExplainerHelper.getTablefs(opt
				.getExplainStatement());
		if (nodenames == null || nodenames.size() < 1)
			return true;
		else
			return !nodenames.contains(coorName);
	}

	public static boolean isScope(IJoinScopeIdentifier scope,
			ExplainOperator opt) {
		// The same test as the string overload, but the DML check is on the scope's id, which
		// preOrderConstructTabRefScope sets to the operator type name. The cast requires the
		// JoinScopeIdentifier implementation.
		String id = ((JoinScopeIdentifier) scope).getId();
		if (id != null
				&& (id.equals(OperatorType.DELETE.toString())
						|| id.equals(OperatorType.UPDATE.toString()) || id
							.equals(OperatorType.INSERT.toString())))
			return true;
		String coorName = scope.getName();
		List<String> nodenames = ExplainerHelper.getTablefs(opt
				.getExplainStatement());
		if (nodenames == null || nodenames.size() < 1)
			return true;
		else
			return !nodenames.contains(coorName);
	}

	/**
	 * Height counts operators along the longest chain of operator inputs; data-object inputs add
	 * nothing. A TBSCAN over a table has height 1, a FETCH over an IXSCAN has height 2, and a join
	 * over both has height 3.
	 */
	public static int getOperatorHeight(ExplainOperator opt,
			List<ExplainOperator> optbuffer) {
		if (opt == null) return 0;
		ExplainStreams ins = opt.getInputStreams();
		if (optbuffer == null) optbuffer = new ArrayList<ExplainOperator>();
		// A null input list gives 0 before the operator is marked, so such an operator adds no
		// level of its own.
		if (ins == null) return 0;
		ExplainStreamIterator iter = ins.iterator();
		int height = 0;
		// An operator met a second time counts as height 1 instead of being measured again, which
		// keeps shared subtrees from being walked twice.
		if (!optbuffer.contains(opt))
			optbuffer.add(opt);
		else
			return 1;
		ExplainStream s = null;
		while (iter.hasNext()) {
			s = (ExplainStream) iter.next();
			if (((ElementType) s.getSourceType())
					.equals(ElementType.DATAOBJECT))
				continue;
			height = Math.max(height, getOperatorHeight(
					(ExplainOperator) s.getSource(), optbuffer));
		}
		return height + 1;
	}

	public static Table getTableFromStream(ExplainStream stream)
			throws ExplainInfoException {
		if (((ElementType) stream.getSourceType())
				.equals(ElementType.DATAOBJECT)) {
			// for data object input operator
			ExplainObject o = (ExplainObject) stream.getSource();
			// Only a directly referenced table is returned here, so an index-only data object
			// gives null, unlike getObjectFromStream.
			return o.getReferencedTable();

		}

		ExplainOperator opt = (ExplainOperator) stream.getSource();
		List<ExplainOperator> optbuffer = new ArrayList<ExplainOperator>();
		return getTableFromOperator(opt, optbuffer);
	}

	/**
	 * Differs from getObjectFromOperator in that operators already visited are skipped instead of
	 * returned, and a data object with neither table nor index ends the search with null.
	 */
	private static Table getTableFromOperator(ExplainOperator opt,
			List<ExplainOperator> optbuffer) throws ExplainInfoException {
		ExplainStreams inputStreams = opt.getInputStreams();
		ExplainStreamIterator inputStreamItr = inputStreams.iterator();
		ExplainStream inputStream = null;
		Table tableObject = null;
		ExplainObject inputStreamObject = null;

		if (inputStreams != null && inputStreams.size() > 0) {
			if (optbuffer == null) optbuffer = new ArrayList<ExplainOperator>();

			while (inputStreamItr.hasNext()) {
				inputStream = (ExplainStream) inputStreamItr.next();
				if (((ElementType) inputStream.getSourceType())
						.equals(ElementType.OPERATOR)) {

					ExplainOperator inputOperator = (ExplainOperator) inputStream
							.getSource();
					if (!optbuffer.contains(inputOperator)) {
						optbuffer.add(inputOperator);
						tableObject = getTableFromOperator(inputOperator,
								optbuffer);
						// A null result from one operator input lets the loop try the next input.
						if (tableObject != null) return tableObject;
					}
				} else {

					inputStreamObject = (ExplainObject) inputStream.getSource();
					tableObject = inputStreamObject.getReferencedTable();
					if (tableObject != null)
						return tableObject;
					else {
						if (inputStreamObject.getReferencedIndex() != null) {
							return inputStreamObject.getReferencedIndex()
									.getTable();
						} else
							return null;
					}

				}
			}

			return tableObject;
		} else {
			throw new ExplainInfoException();
		}

	}

	/**
	 * Accepts only whole numbers from 1 to 32767: "0" and "40000" give false, "32767" gives true.
	 * Unparsable or null text makes parseInt throw, which is traced and gives false.
	 */
	public static boolean isValidQueryNo(String queryno) {
		String methodName = " isValidQueryNo(String queryno)";
		try {
			int no = Integer.parseInt(queryno);
			if (no > 32767 || no <= 0)
				return false;
			else
				return true;
		} catch (Throwable e) {
			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.exceptionLogTrace(e, className, methodName,
						e.getMessage());
			return false;
		}

	}

	/**
	 * Return the access type of the table ref under the operator
	 * 
	 * @param opt
	 * @param tbf
	 * @return
	 */
	public static String getAccessType(ExplainOperator opt, TableRef tbf) {
		OperatorType optType = opt.getType();
		getTableRefOperator(opt, tbf, null);

		// FETCH is classified by its PREFETCH argument. With LIST prefetch, an IXAND below gives
		// IXAND, the RIDSCN-over-SORT pattern gives IXOR, and anything else gives LPREFETCH.
		// Otherwise XANDOR, IXAND, IXOR, XISCAN and IXSCAN are tried in that order, and if none
		// match the method falls through to ACCESS.
		if (((OperatorType) optType).equals(OperatorType.FETCH)) {
			// getArgument returns an empty string when the argument is absent, so the comparison
			// never sees null.
			if (getArgument(opt, ArgumentType.PREFETCH).equalsIgnoreCase(
					"LIST")) {
				List<OperatorType> list = new ArrayList<OperatorType>();
				if (ExplainHelper
						.searchForOperator(opt, OperatorType.IXAND, list))
					return "IXAND";
				else if (isPaternIXOr(opt))
					return "IXOR";
				else
					return "LPREFETCH";
			} else {
				List<OperatorType> list = new ArrayList<OperatorType>();
				if (ExplainHelper
						.searchForOperator(opt, OperatorType.XANDOR, list))
					return "XANDOR";
				if (ExplainHelper
						.searchForOperator(opt, OperatorType.IXAND, list))
					return "IXAND";
				else if (isPaternIXOr(opt))
					return "IXOR";
				else if (ExplainHelper.searchForOperator(opt,
						OperatorType.XISCAN, list))
					return "XISCAN";
				else if (ExplainHelper.searchForOperator(opt,
						OperatorType.IXSCAN, list))
					return "IXSCAN";
			}
		} else

		if (ExplainerHelper.isTBSCANAccess(opt, tbf)) {
			return "TBSCAN";
		} else if (((OperatorType) optType).equals(OperatorType.IXSCAN)
				|| ExplainerHelper.hasOperatorChildren(opt, OperatorType.IXSCAN)) {
			return "IXSCAN";
		} else if (((OperatorType) optType).equals(OperatorType.XISCAN)
				|| ExplainerHelper.hasOperatorChildren(opt, OperatorType.XISCAN)) {
			return "XISCAN";
		} else if (((OperatorType) optType).equals(OperatorType.XANDOR)
				|| ExplainerHelper.hasOperatorChildren(opt, OperatorType.XANDOR)) {
			return "XANDOR";
		}

		// Returned when no specific access pattern is recognised.
		return "ACCESS";
	}

	/**
	 * Get the operator associated to the specified table
	 * 
	 * @param opt
	 * @param tbref
	 * @param optbuffer
	 * @return
	 */
	private static ExplainOperator getTableRefOperator(ExplainOperator opt,
			TableRef tbref, List<ExplainOperator> optbuffer) {
		// Finds the operator that has the table ref's data object as a direct input, searching
		// depth-first; null when the ref is not found under opt.
		ExplainStreams inputStreams = opt.getInputStreams();
		ExplainStreamIterator inputStreamItr = inputStreams.iterator();
		ExplainStream inputStream = null;
		ExplainOperator tableObject = null;
		ExplainObject epObj = null;

		if (inputStreams != null && inputStreams.size() > 0) {
			if (optbuffer == null) optbuffer = new ArrayList<ExplainOperator>();

			while (inputStreamItr.hasNext()) {
				inputStream = (ExplainStream) inputStreamItr.next();
				if (((ElementType) inputStream.getSourceType())
						.equals(ElementType.OPERATOR)) {

					ExplainOperator inputOperator = (ExplainOperator) inputStream
							.getSource();
					if (!optbuffer.contains(inputOperator)) {
						optbuffer.add(inputOperator);
						ExplainOperator found = getTableRefOperator(inputOperator, tbref,
								optbuffer);
						if (found != null) return found;
					} else {
						// An operator already visited has been searched, so it is skipped.
						continue;
					}
				} else {

					epObj = (ExplainObject) inputStream.getSource();
					if (epObj == tbref.getExplainObject()) {
						// Matching is by identity with the ref's explain object. The loop keeps
						// running, and a match found under a later input is returned instead.
						tableObject = opt;
					}
				}
			}

			// Holds opt only when one of its own data-object inputs matched and no deeper match
			// was returned first.
			return tableObject;
		} else {
			return null;
		}
	}

	/**
	 * Returns the value of the first argument of the given type, or an empty string when there is
	 * none.
	 */
	private static String getArgument(ExplainOperator opt, ArgumentType targ) {
		ExplainArguments args = opt.getExplainArguments();
		ExplainArgumentIterator iter = args.iterator();
		ExplainArgument arg = null;
		String d = "";
		while (iter.hasNext()) {
			arg = (ExplainArgument) iter.next();
			if (((ArgumentType) arg.getType()).equals(targ)) {
				d = arg.getValue();
				break;
			}
		}
		return d;
	}

	/**
	 * @param result
	 * @param stack
	 * @param inputStreamItrStack
	 * @param scopeStack
	 * @param ids
	 */
	public static void postOrderConstructTabRefScope(
			List<IJoinScopeIdentifier> result, List<ExplainOperator> stack,
			List<ExplainStreamIterator> inputStreamItrStack,
			List<IJoinScopeIdentifier> scopeStack, List<String> ids) {
		// stack, inputStreamItrStack and scopeStack are parallel stacks whose top is index 0: each
		// pushed operator gets its own input iterator and a scope. The caller must seed all three
		// with the start operator, its iterator and a scope before calling.
		String methodName = "postOrderConstructTabRefScope";
		IJoinScopeIdentifier newScope = null;

		// Recursively traverses the query execution plan
		// The basic idea is to use a stack to remember each tree node if
		// recursively visiting each child of node
		while (!stack.isEmpty()) {
			// The top operator's iterator is advanced in place, so when a recursive call returns,
			// this loop resumes with that operator's next input.
			ExplainStreamIterator inputStreamItr = inputStreamItrStack.get(0);
			ExplainStream inputStream = null;
			ExplainOperatorImpl currentOperator = null;

			if (inputStreamItr != null) {
				while (inputStreamItr.hasNext()) {
					inputStream = (ExplainStream) inputStreamItr.next();
					if (!((ElementType) inputStream.getSourceType())
							.equals(ElementType.OPERATOR)) {
						continue;
					}
					currentOperator = (ExplainOperatorImpl) inputStream
							.getSource();
					// An operator already on the stack, or whose id already appears in result, is
					// not descended into again.
					if (!stack.contains(currentOperator)
							&& !isOperatorDirty(result, currentOperator.getID())) {

						stack.add(0, currentOperator);
						inputStreamItrStack
								.add(0, (currentOperator.getInputStreams() == null) ? null
										: (currentOperator.getInputStreams()
												.iterator()));
					} else {
						// A clone is pushed with a null iterator so the stacks stay aligned, and
						// buildScopeAttr pops it without revisiting its inputs.
						try {
							stack.add(0, (ExplainOperatorImpl) currentOperator.clone());
						} catch (CloneNotSupportedException e) {
							if (VPHLogTracer.isTraceEnabled())
								VPHLogTracer.exceptionLogTrace(e, className,
										methodName, e.getMessage());
						}
						inputStreamItrStack.add(0, null);
					}

					// build scope's attributes
					newScope = new JoinScopeIdentifier(null);
					((JoinScopeIdentifier) newScope).setId(currentOperator.getID()
							+ "");
					((JoinScopeIdentifier) newScope).setData(currentOperator);
					// The new scope is pushed in step with the operator just pushed, so
					// buildScopeAttr can pop both together.
					scopeStack.add(0, newScope);
					postOrderConstructTabRefScope(result, stack, inputStreamItrStack,
							scopeStack, ids);
				}
				// Once all inputs of the top operator are consumed, it is popped and its scope is
				// completed.
				buildScopeAttr(result, stack, inputStreamItrStack, scopeStack, ids);
			}// if inputStreamItr is null
			else {
				// A null iterator, meaning no inputs or a repeated operator, is popped at once.
				buildScopeAttr(result, stack, inputStreamItrStack, scopeStack, ids);
			}
		}

	}

	/**
	 * Compares the operator id, as a decimal string, with the id of every scope in result; the
	 * scan does not stop at the first hit.
	 */
	private static boolean isOperatorDirty(List<IJoinScopeIdentifier> result,
			int id) {
		boolean dirty = false;
		if (result.size() > 0) {
			for (int j = 0; j < result.size(); j++) {
				JoinScopeIdentifier fnode = (JoinScopeIdentifier) (result
						.get(j));
				if ((id + "").equals(fnode.getId()))
					dirty = true;
			}
			return dirty;
		} else
			return dirty;
	}

	/**
	 * Bottom-up visit of thre model tree
	 * 
	 * @param collection
	 * @param stack
	 * @param scopeStack
	 */
	private static void buildScopeAttr(List<IJoinScopeIdentifier> collection,
			List<ExplainOperator> stack,
			List<ExplainStreamIterator> inputStreamItrStack,
			List<IJoinScopeIdentifier> scopeStack, List<String> ids) {
		// Pops the top operator and settles its scope, attaching it to the scope of the operator
		// now on top.
		if (stack.isEmpty()) {
			return;
		}
		ExplainOperator opt = stack.remove(0);

		if (opt.getID() == 2)
			System.out.println(" ");
		// A RETURN operator is popped, but its iterator and scope entries stay on their stacks.
		if (opt.getType() != null
				&& ((OperatorType) opt.getType())
						.equals(OperatorType.RETURN))
			return;

		inputStreamItrStack.remove(0);
		IJoinScopeIdentifier newScope = scopeStack.remove(0);
		((JoinScopeIdentifier) newScope).setId(opt.getID() + "");

		// Correlation names leaving the operator are compared with those entering it to decide
		// whether it starts a new scope.
		List<String> outList = getTabCoorName(opt.getOutputStreams());
		List<String> inList = ExplainerHelper.getTabCoorName(opt
				.getInputStreams());

		// This branch is taken when every output name is either an input name or already recorded
		// in ids, so the operator adds no unseen name.
		if (noNewScopeExist2(outList, inList, ids) || outList.size() < 1) {

			for (String id : outList) {
				if (!ids.contains(id)) {
					{
						// A name is recorded and the scope named after it only when isScope
						// accepts the scope for this operator.
						if (!ExplainerHelper.isScope(newScope, opt))
							continue;
						ids.add(id);
						newScope.setName(id);
						IJoinScopeIdentifier ps = null;

						// The scope now at the top of scopeStack belongs to the parent operator;
						// with an empty stack the scope gets id "-1" and a detached parent.
						if (stack.size() > 0) {
							ps = scopeStack.get(0);
							ps.addChild(newScope);
						} else {
							ps = new JoinScopeIdentifier(null);
							((JoinScopeIdentifier) newScope).setId("-1");
						}

						newScope.setParent(ps);
					}
				} else // scope id is already existed
				{
					// For a name already recorded, the popped scope's children are moved up to the
					// parent scope, skipping names the parent already has.
					IJoinScopeIdentifier ps = null;
					List<IJoinScopeIdentifier> cl = null;
					if (stack.size() > 0) {
						ps = scopeStack.get(0);
						cl = newScope.getChildren();
						if (cl != null) {
							for (IJoinScopeIdentifier c : cl) {
								if (!ExplainerHelper.checkScopeChildren(ps, c
										.getName())) {
									ps.addChild(c);
								}
							}
						}
					} else {
						ps = new JoinScopeIdentifier(null);
						((JoinScopeIdentifier) newScope).setId("-1");
					}

					if (cl != null) {
						for (IJoinScopeIdentifier c : cl) {
							c.setParent(ps);
						}
					}
				}

			}
		} else {
			// An operator that brings a name not seen in its inputs or ids gets a fresh scope that
			// takes over the popped scope's children.
			JoinScopeIdentifier s = new JoinScopeIdentifier(null);
			List<IJoinScopeIdentifier> cl = null;
			cl = newScope.getChildren();
			if (cl != null) {
				for (IJoinScopeIdentifier c : cl) {
					s.addChild(c);
				}
			}
			s.setId(opt.getID() + "");
			s.setData(opt);
			// outList is not empty here, because noNewScopeExist2 only returns false after finding
			// an output name.
			String newID = outList.get(0);

			s.setName(newID);
			// The fresh scope is appended at the end of scopeStack, not pushed at index 0.
			scopeStack.add(s);
		}

	}

	/**
	 * Returns true when any direct child of the scope has a name equal to id; a scope without
	 * children gives false.
	 */
	private static boolean checkScopeChildren(IJoinScopeIdentifier scope,
			String id) {
		List<IJoinScopeIdentifier> children = scope.getChildren();
		if (children == null)
			return false;
		else {
			Iterator iterator = children.iterator();
			while (iterator.hasNext()) {
				IJoinScopeIdentifier s = (IJoinScopeIdentifier) iterator.next();
				if (s.getName().equals(id))
					return true;
			}
		}
		return false;
	}

	/**
	 * pre order traversing
	 * 
	 * @param opt
	 * @param streamsIter
	 * @param scope
	 * @param ids
	 * @param optList
	 * @return
	 */
	public static void preOrderConstructTabRefScope(ExplainOperator opt,
			ExplainStreamIterator streamsIter, IJoinScopeIdentifier scope,
			List<String> ids, List<ExplainOperator> optList) {
		// The RETURN operator, or any operator without outputs, is treated as the root: no scope
		// is made for it, and each of its inputs is walked under the given scope.
		if (((OperatorType) opt.getType()).equals(OperatorType.RETURN)
				|| opt.getOutputStreams() == null) {
			List<String> firstScope = getTabCoorName(opt.getInputStreams());
			int firstChildren = firstScope.size();
			ExplainStreamIterator rinstr = opt.getInputStreams().iterator();
			while (rinstr.hasNext()) {
				ExplainStream s = (ExplainStream) rinstr.next();
				ExplainOperator nextOpt = (ExplainOperator) s.getSource();
				preOrderConstructTabRefScope(nextOpt, nextOpt.getInputStreams()
						.iterator(), scope, ids, optList);
			}
		}else if (opt.getOutputStreams() != null && opt.getInputStreams() != null
				&& !optList.contains(opt)) {
			IJoinScopeIdentifier currentId = null;
			List<String> outList = getTabCoorName(opt.getOutputStreams());
			List<String> inList = ExplainerHelper.getTabCoorName(opt
					.getInputStreams());
			// With output names [Q1, Q2] and input names [Q1], noNewScopeExist is true because
			// every input name is kept; with [Q2] against [Q1] it is false and new scopes are
			// made.
			if (noNewScopeExist(outList, inList) || outList.size() < 1) {
				for (String id : outList) {
					if (!ids.contains(id)) {
						if (ExplainerHelper.isScope(scope, opt)) {
							ids.add(id);
							IJoinScopeIdentifier newScope = new JoinScopeIdentifier(
									scope);
							newScope.setName(id);
							newScope.setId(opt.getType().toString());
							newScope.setData(opt);
							if (scope != null) {
								scope.addChild(newScope);
							}
						}
					}
				}
				// In this branch the operator creates no nested level, so its inputs are walked
				// under the same scope.
				currentId = scope;

			} else {

				// Each output name that is not already a child of scope becomes a new scope.
				// currentId ends as the scope for the last output name, and the inputs are walked
				// under it.
				for (String newID : outList) {
					IJoinScopeIdentifier haschild = scope.hasChild(newID);
					if (haschild == null) {
						ids.add(newID);
						IJoinScopeIdentifier newScope = new JoinScopeIdentifier(
								scope);
						newScope.setName(newID);
						newScope.setId(opt.getType().toString());
						newScope.setData(opt);
						if (scope != null
								&& ExplainerHelper.isScope(scope, opt)) {
							scope.addChild(newScope);
						} else {
							// When isScope rejects the parent, the new scope replaces the local
							// scope variable instead of being attached to the parent.
							scope = newScope;
						}
						currentId = newScope;
					} else {
						currentId = haschild;
					}
				}

			}
			// Marked before its inputs are walked, so repeated operators below are skipped.
			optList.add(opt);
			ExplainStream s = null;
			ExplainOperator newOpt = null;
			while (streamsIter.hasNext()) {

				s = (ExplainStream) streamsIter.next();
				if (((ElementType) s.getSourceType())
						.equals(ElementType.OPERATOR)) {
					newOpt = (ExplainOperator) s.getSource();
					preOrderConstructTabRefScope(newOpt, newOpt
							.getInputStreams().iterator(), currentId, ids,optList);
				} else {
					if (((ElementType) s.getSourceType())
							.equals(ElementType.DATAOBJECT)) {
						// For a data-object input, every not-yet-recorded name from all of this
						// operator's input streams becomes a child of currentId, provided isScope
						// accepts currentId's name.
						List<String> ins = getTabCoorName(opt.getInputStreams());
						for (String id : ins) {
							if (!ids.contains(id)) {

								if (ExplainerHelper.isScope(currentId.getName(),
										opt)) {
									ids.add(id);
									IJoinScopeIdentifier newScope = new JoinScopeIdentifier(
											currentId);
									newScope.setName(id);

									if (currentId != null) {
										currentId.addChild(newScope);
									}
								}
							}
						}
					}
					// else do nothing
				}
			}
		}

	}

	/**
	 * Collects distinct correlation names over all streams' columns in first-seen order: columns
	 * Q1.A, Q2.B and Q1.C give [Q1, Q2].
	 */
	private static List<String> getTabCoorName(ExplainStreams streams) {
		List<String> nameList = new ArrayList<String>();
		ExplainStreamIterator iter = streams.iterator();
		ExplainStream s = null;
		SortColumns cols = null;
		SortColumnIterator colIter = null;
		SortColumn c = null;
		while (iter.hasNext()) {
			s = (ExplainStream) iter.next();
			cols = s.getStreamColumns();
			if (cols != null) {
				colIter = cols.iterator();
				while (colIter.hasNext()) {
					c = (SortColumn) colIter.next();
					if (!nameList.contains(c.getCorrelationName())) {
						nameList.add(c.getCorrelationName());
					}
				}
			}
		}
		return nameList;
	}

	/**
	 * Same as the list overload for a single stream; a stream without columns gives an empty list.
	 */
	public static List<String> getTabCoorName(ExplainStream stream) {
		List<String> nameList = new ArrayList<String>();
		SortColumnIterator colIter = null;
		SortColumn c = null;
		SortColumns cols = stream.getStreamColumns();
		if (cols != null) {
			colIter = cols.iterator();
			while (colIter.hasNext()) {
				c = (SortColumn) colIter.next();
				if (!nameList.contains(c.getCorrelationName())) {
					nameList.add(c.getCorrelationName());
				}
			}
			return nameList;
		} else
			return nameList;
	}

	/**
	 * Builds a scope tree below root with fresh state, then tests whether the names are siblings
	 * in it.
	 */
	public static boolean checkJoinScope(List<String> nameList,
			ExplainOperator root) {
		IJoinScopeIdentifier scope = new JoinScopeIdentifier();
		List<String> ids = new ArrayList<String>();
		List<ExplainOperator> optList = new ArrayList<ExplainOperator>();
		preOrderConstructTabRefScope(root, root.getInputStreams().iterator(),
				scope, ids, optList);
		return ExplainerHelper.checkJoinScope(nameList, scope);
	}

	/**
	 * Get all JoinGraphNodes under the root, recursively
	 * 
	 * @param rootScope
	 * @return
	 */
	public static List<IJoinGraphNode> getJoinGraphNodeListAll(
			IJoinGraphNode rootScope) {
		// Lists the root first, then each child's subtree in order. A scope S with children A and
		// scope T holding B gives [S, A, T, B]; nodes that are not scopes are leaves.
		List<IJoinGraphNode> nodeList = new ArrayList<IJoinGraphNode>();
		nodeList.add(rootScope);
		if (!(rootScope instanceof IJoinGraphScope))
			return nodeList;
		List<IJoinGraphNode> children = ((IJoinGraphScope) rootScope)
				.getChildNodes();

		if (children != null) {
			List<IJoinGraphNode> sublist = null;
			for (int i = 0; i < children.size(); i++) {
				sublist = ExplainerHelper.getJoinGraphNodeListAll(children
						.get(i));
				nodeList.addAll(sublist);
			}
			return nodeList;
		} else {
			return nodeList;
		}
	}

	/**
	 * Get all JoinGraphNodes under each root, recursively
	 * 
	 * @param rootScopeList
	 * @return
	 */
	public static List<IJoinGraphNode> getJoinGraphNodeListAll(
			List<IJoinGraphNode> rootScopeList) {
		// Concatenates each root's list; a node reachable from two roots appears twice.
		List<IJoinGraphNode> nodeList = new ArrayList<IJoinGraphNode>();
		for (IJoinGraphNode node : rootScopeList) {
			nodeList.addAll(ExplainerHelper.getJoinGraphNodeListAll(node));
		}
		return nodeList;
	}

	public static boolean checkJoinScope(List<String> nameList,
			IJoinScopeIdentifier map) {
		// At least two names are needed. The first name is found by getScopeById, and each other
		// name must be a child of that scope's parent: [Q1, Q2] is true only when Q1 and Q2 share
		// a parent.
		if (nameList == null || nameList.size() < 2)
			return false;
		String firstName = (String) nameList.get(0);
		IJoinScopeIdentifier p = map.getScopeById(firstName);
		if (p == null)
			return false;
		else {
			for (int i = 1; i < nameList.size(); i++) {
				if (p.getParent().hasChild(nameList.get(i)) == null)
					return false;
			}
			return true;
		}
	}

	/**
	 * True when every output name is among the inputs, or, failing that, when every input name is
	 * among the outputs, meaning the operator only adds names. It is false as soon as an input
	 * name is missing from the outputs.
	 */
	private static boolean noNewScopeExist(List<String> outList,
			List<String> inList) {
		boolean exist = true;
		ArrayList<String> nonExists = new ArrayList<String>();
		for (String s : outList) {
			if (!inList.contains(s)) {
				exist = false;
				nonExists.add(s);
			}
		}
		if (exist)
			return true;

		for (String s : inList) {
			if (!outList.contains(s)) {

				return false;
			}
		}
		return true;
	}

	/**
	 * Returns false at the first output name found neither among the input names nor in ids; an
	 * empty output list gives true.
	 */
	private static boolean noNewScopeExist2(List<String> outList,
			List<String> inList, List<String> ids) {
		ArrayList<String> nonExists = new ArrayList<String>();
		for (String s : outList) {
			if (!inList.contains(s) && !ids.contains(s)) {
				return false;
			}
		}
		return true;

	}

	/**
	 * The first RIDSCN operator input decides the result. It matches when the RIDSCN has at least
	 * two inputs and each is a SORT whose UNIQUE argument is not "false"; an absent argument gives
	 * an empty string and so also passes. Any data-object or non-SORT input gives false.
	 */
	private static boolean isPaternIXOr(ExplainOperator opt) {
		ExplainStreams inStreams = opt.getInputStreams();
		ExplainStreamIterator instmItr = inStreams.iterator();
		ExplainStream inputStream = null;

		while (instmItr.hasNext()) {
			inputStream = (ExplainStream) instmItr.next();
			if (((ElementType) inputStream.getSourceType())
					.equals(ElementType.OPERATOR)) {
				ExplainOperator srcOp = (ExplainOperator) inputStream
						.getSource();
				if (((OperatorType) srcOp.getType())
						.equals(OperatorType.RIDSCN)) {
					ExplainStreamIterator iIter2 = srcOp.getInputStreams()
							.iterator();
					if (srcOp.getInputStreams().size() < 2)
						return false;
					ExplainStream inStream2 = null;
					ExplainOperator sortOp = null;
					while (iIter2.hasNext()) {
						inStream2 = iIter2.next();
						if (((ElementType) inStream2.getSourceType())
								.equals(ElementType.DATAOBJECT))
							return false;
						sortOp = (ExplainOperator) inStream2.getSource();
						if (((OperatorType) sortOp.getType())
								.equals(OperatorType.SORT)
								&& !getArgument(sortOp, ArgumentType.UNIQUE)
										.equalsIgnoreCase("false"))
							continue;
						else
							return false;
					}
					return true;
				} else
					continue;
			}
		}
		return false;
	}

	/**
	 * Locates the operator that reads the ref's data object and accepts it when it is a TBSCAN or
	 * an XSCAN.
	 */
	private static boolean isTBSCANAccess(ExplainOperator opt, TableRef tbf) {
		ExplainOperator refOpt = getTableRefOperator(opt, tbf, null);
		if (refOpt != null
				&& (((OperatorType) refOpt.getType())
						.equals(OperatorType.TBSCAN) || ((OperatorType) refOpt
						.getType()).equals(OperatorType.XSCAN)))
			return true;
		else
			return false;
	}

	/**
	 * Locates the operator that reads the ref's data object and accepts it when it is an IXSCAN or
	 * an XSCAN.
	 */
	private static boolean isIXSCANAccess(ExplainOperator opt, TableRef tbf) {
		ExplainOperator refOpt = getTableRefOperator(opt, tbf, null);
		if (refOpt != null
				&& (((OperatorType) refOpt.getType())
						.equals(OperatorType.IXSCAN) || ((OperatorType) refOpt
						.getType()).equals(OperatorType.XSCAN)))
			return true;
		else
			return false;
	}

	/**
	 * different from getRefIndexesOfOperator, this collects the referenced
	 * indexes of the whole subtree
	 * 
	 * @param root
	 * @return
	 */
	public static List<Index> getRefIndexesOfPatern(ExplainOperator root) {
		// The one-argument form always passes a fresh, non-null list into the recursive walk.
		List<Index> arr = new ArrayList<Index>();
		ExplainerHelper.getRefIndexesOfPatern(root, arr);
		return arr;
	}

	public static void getRefIndexesOfPatern(ExplainOperator root,
			List<Index> ixlist) {

		if (ixlist == null)
			ixlist = new ArrayList<Index>();
		ExplainStreams instreams = root.getInputStreams();
		if (instreams == null)
			return;
		ExplainStreamIterator inIter = instreams.iterator();
		ExplainStream in = null;
		ExplainObject obj = null;
		ExplainOperator opt = null;
		Index ix = null;
		// No visited list is kept, so shared subtrees are walked again, but addRefIndex keeps each
		// index only once.
		while (inIter.hasNext()) {
			in = (ExplainStream) inIter.next();
			if (((ElementType) in.getSourceType())
					.equals(ElementType.DATAOBJECT)) {
				obj = (ExplainObject) in.getSource();
				ix = obj.getReferencedIndex();
				if (ix != null) {
					ExplainerHelper.addRefIndex(ixlist, ix);
				}
			} else if (((ElementType) in.getSourceType())
					.equals(ElementType.OPERATOR)) {
				opt = (ExplainOperator) in.getSource();
				ExplainerHelper.getRefIndexesOfPatern(opt, ixlist);
			}
		}

	}

	/**
	 * Return the indexes referenced by the data objects directly input to the
	 * operator.
	 * 
	 * @param opt
	 * @return
	 */
	public static List<Index> getRefIndexesOfOperator(ExplainOperator opt) {
		// Looks only at direct data-object inputs. Returns null when the operator has no inputs,
		// and otherwise a list that may contain repeats.
		ExplainStreams instreams = opt.getInputStreams();
		if (instreams == null)
			return null;
		List<Index> arr = new ArrayList<Index>();
		ExplainStreamIterator inIter = instreams.iterator();
		ExplainStream in = null;
		ExplainObject obj = null;
		Index ix = null;
		while (inIter.hasNext()) {
			in = (ExplainStream) inIter.next();
			if (((ElementType) in.getSourceType())
					.equals(ElementType.DATAOBJECT)) {
				obj = (ExplainObject) in.getSource();
				ix = obj.getReferencedIndex();
				if (ix != null) {
					arr.add(ix);
				}
			}
		}
		return arr;
	}

	/**
	 * Two indexes count as the same when both schema and name are equal, not by identity, so S.IX1
	 * is added once even if reached through two data objects.
	 */
	private static List<Index> addRefIndex(List<Index> ixList, Index index) {
		if (ixList == null)
			ixList = new ArrayList<Index>();
		Index ix = null;
		boolean hit = false;
		for (int i = 0; i < ixList.size(); i++) {
			ix = ixList.get(i);
			if (ix.getSchema().equals(index.getSchema())
					&& ix.getName().equals(index.getName())) {
				hit = true;
				break;
			}
		}

		if (!hit)
			ixList.add(index);
		return ixList;
	}

	/**
	 * Return list of ExplainStreams, see if start's value = -1, return the list
	 * from 0 to the end if end's value = -1, return the list from the start to
	 * the last
	 * 
	 * @param strs
	 * @param start
	 * @param end
	 * @return
	 */
	public static List<ExplainStream> getExplainStreams(ExplainStreams strs,
			int start, int end) {
		// Both bounds are inclusive, and -1 means open. With five streams, start 1 and end -1 give
		// streams 1 to 4, while start -1 and end 2 give streams 0 to 2. A null list gives null.
		if (strs == null)
			return null;
		start = (start == -1) ? (0) : start;
		end = (end == -1) ? (strs.size() - 1) : (end);
		List<ExplainStream> streamList = new ArrayList<ExplainStream>();
		ExplainStreamIterator iter = strs.iterator();
		ExplainStream s = null;
		int i = -1;
		// The loop stops once the position passes end, so streams after the range are not read.
		while (iter.hasNext() && i <= end) {
			i++;
			s = (ExplainStream) iter.next();
			if (i >= start && i <= end) {
				streamList.add(s);
			} else
				continue;
		}
		return streamList;
	}

	/**
	 * Return ExplainStream
	 * 
	 * @param strs
	 * @param index
	 *            : start from 0
	 * @return
	 */
	public static ExplainStream getExplainStream(ExplainStreams strs, int index) {
		// Returns the stream at the zero-based position, or null when the position is negative or
		// beyond the last stream.
		if (strs == null)
			return null;
		ExplainStreamIterator iter = strs.iterator();
		ExplainStream s = null;
		int i = -1;
		while (iter.hasNext()) {
			i++;
			s = (ExplainStream) iter.next();
			if (i == index) {
				return s;
			} else
				continue;
		}
		return null;
	}

	/**
	 * The predicate text is parsed again; a parse failure is traced and yields false. A predicate
	 * is local when it is neither a join nor of an unknown kind.
	 */
	public static boolean isLocalPredicate(ExplainPredicate p) {
		QuerySearchCondition searchCondition = null;
		try {
			searchCondition = ModelHelper.buildPredicateParseTree(p.getText());
		} catch (DSOEException e) {
			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.exceptionLogTrace(e, className, "islocalpredicate",
						e.getMessage());
		}
		if (searchCondition == null)
			return false;
		if (PredicateHelper.isJoin((QuerySearchCondition) searchCondition)
				|| PredicateHelper
						.isUnknownPredicate((QuerySearchCondition) searchCondition))
			return false;
		return true;
	}

	/**
	 * Predicates without a parsed form are skipped before the text is parsed.
	 */
	public static List<ExplainPredicate> getAllLocalPredicates(
			ExplainPredicates predicates) {
		List<ExplainPredicate> localList = new ArrayList<ExplainPredicate>();
		ExplainPredicateIterator PIterator = predicates.iterator();
		ExplainPredicate predicate = null;
		ParsedPredicate pPredcate = null;
		while (PIterator.hasNext()) {
			predicate = (ExplainPredicate) PIterator.next();
			pPredcate = predicate.getParsedPredicate();
			if (pPredcate == null)
				continue;
			if (!ExplainerHelper.isLocalPredicate(predicate)) {
				continue;
			} else {
				localList.add(predicate);
			}
		}
		return localList;
	}

	/**
	 * map ExplainPredicate with corresponding reference table.<br>
	 * 
	 * @param predicates
	 * @return
	 */
	public static HashMap<String, List<ExplainPredicate>> mapLocalPredicate(
			ExplainPredicates predicates) {
		// Groups local predicates under the reference table name of the first column they mention;
		// predicates whose two sides give no table name are left out. A null input gives null, and
		// an input without local predicates gives an empty map.
		if (predicates == null)
			return null;
		HashMap<String, List<ExplainPredicate>> map = new HashMap<String, List<ExplainPredicate>>();
		List<ExplainPredicate> locals = ExplainerHelper
				.getAllLocalPredicates(predicates);
		ParsedPredicate pPredcate = null;
		QuerySearchCondition searchCondition = null;
		for (ExplainPredicate predicate : locals) {
			pPredcate = predicate.getParsedPredicate();
			if (pPredcate == null)
				continue;
			else {
				try {
					searchCondition = ((searchCondition = (QuerySearchCondition) ModelHelper
							.buildPredicateParseTree(predicate.getText())));
				} catch (DSOEException e) {
					if (VPHLogTracer.isTraceEnabled())
						VPHLogTracer.exceptionLogTrace(e, className,
								"islocalpredicate", e.getMessage());
				}
				if (searchCondition == null)
					continue;
				String refL = ExplainerHelper
						.getLeftRefTableNameFromPredicate(searchCondition);
				String refR = ExplainerHelper
						.getRightRefTableNameFromPredicate(searchCondition);
				if (refL == null && refR == null)
					continue;
				else {
					String refN = getTableRefFromPredicate(searchCondition);
					if (refN != null)
						addRefTableMap(map, refN, predicate);
				}
			}
		}

		return map;
	}

	/**
	 * return table ref of this predicate
	 * 
	 * @param searchCondition
	 * @return
	 */
	private static String getTableRefFromPredicate(
			QuerySearchCondition searchCondition) {
		// Only the first column decides the table, which is enough for a local predicate that
		// refers to a single table.
		List<ValueExpressionColumn> cls = PredicateHelper
				.getAllColumns(searchCondition);
		if (cls == null || cls.size() <= 0)
			return null;
		ValueExpressionColumn columnExpr = (ValueExpressionColumn) cls.get(0);
		return ExpressionHelper.getReferenceTableName(columnExpr);
	}

	/**
	 * return table refs
	 * 
	 * @param searchCondition
	 * @return
	 */
	private static List<String> getTableRefsFromPredicate(
			QuerySearchCondition searchCondition) {
		// Gives one entry per column in order, keeping repeats and any null names.
		List<ValueExpressionColumn> cls = PredicateHelper
				.getAllColumns(searchCondition);
		if (cls == null || cls.size() <= 0)
			return null;
		ValueExpressionColumn columnExpr = null;
		List<String> tbnames = new ArrayList<String>();
		String n = null;
		for (int i = 0; i < cls.size(); i++) {
			columnExpr = (ValueExpressionColumn) cls.get(i);
			n = ExpressionHelper.getReferenceTableName(columnExpr);
			tbnames.add(n);
		}
		return tbnames;
	}

	private static String getLeftRefTableNameFromPredicate(
			QuerySearchCondition searchCondition) {
		// Simple joins use the join-specific helper for the left column; other conditions are cast
		// to Predicate. Any failure, including a failed cast, is traced and gives null.
		String methodName = "String getLeftRefTableNameFromPredicate QuerySearchCondition searchCondition";
		Object o = null;
		QueryValueExpression columnExpr = null;
		try {
			if (PredicateHelper
					.isSimpleJoin((QuerySearchCondition) searchCondition))
				o = PredicateHelper
						.getLHSColumnForSimpleJoin((QuerySearchCondition) searchCondition);
			else
				o = PredicateHelper
						.getLHSExpression((Predicate) searchCondition);
			if (o == null)
				return null;

			columnExpr = (QueryValueExpression) o;
			ValueExpressionColumn column = ExpressionHelper
					.getColumnReference(columnExpr);
			if (column == null)
				return null;
			else
				return ExpressionHelper.getReferenceTableName(column);

		} catch (Throwable e) {
			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.exceptionLogTrace(e, className, methodName,
						e.getMessage());
				VPHLogTracer.exitLogTrace(methodName, methodName,
						"can not handle such kind of predicate "
								+ searchCondition.getLabel());
			}
			return null;
		}

	}

	private static String getRightRefTableNameFromPredicate(
			QuerySearchCondition searchCondition) {
		// Mirrors the left-side lookup for the right-hand side of the condition.
		String methodName = "String getRightRefTableNameFromPredicate QuerySearchCondition searchCondition";
		Object o = null;
		QueryValueExpression columnExpr = null;
		try {
			if (PredicateHelper
					.isSimpleJoin((QuerySearchCondition) searchCondition))
				o = PredicateHelper
						.getRHSColumnForSimpleJoin((QuerySearchCondition) searchCondition);
			else
				o = PredicateHelper
						.getRHSExpression((Predicate) searchCondition);
			if (o == null)
				return null;

			columnExpr = (QueryValueExpression) o;
			ValueExpressionColumn column = ExpressionHelper
					.getColumnReference(columnExpr);
			if (column == null)
				return null;
			else
				return ExpressionHelper.getReferenceTableName(column);
		} catch (Throwable e) {
			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.exceptionLogTrace(e, className, methodName,
						e.getMessage());
				VPHLogTracer.exitLogTrace(methodName, methodName,
						"can not handle such kind of predicate "
								+ searchCondition.getLabel());
			}
			return null;
		}

	}

	/**
	 * Keeps one list per table name and adds a predicate only if an equal one is not already
	 * listed.
	 */
	private static void addRefTableMap(HashMap map, String refName,
			ExplainPredicate predicate) {
		if (map.containsKey(refName)) {
			List<ExplainPredicate> l = (List<ExplainPredicate>) map
					.get(refName);
			if (!l.contains(predicate))
				l.add(predicate);
		} else {
			List<ExplainPredicate> nl = new ArrayList<ExplainPredicate>();
			nl.add(predicate);
			map.put(refName, nl);
		}
	}

	/**
	 * Direct children (left, right and the rightN list) are checked before descending, and a node
	 * with none of them cannot have c below it.
	 */
	public static boolean isNodeChild(IJoinSequenceOperatorNode c,
			IJoinSequenceNode parent) {
		if (parent == null || c == null)
			return false;
		else {
			if (parent.getLeft() == null && parent.getRight() == null
					&& (parent.getRightN() == null || parent.getRightN().size() < 1))
				return false;
		}
		if (parent.getLeft() == c) {
			return true;
		} else if (parent.getRight() == c) {
			return true;
		} else if (parent.getRightN() != null && parent.getRightN().contains(c)) {
			return true;
		} else if (ExplainerHelper.isNodeChild(c, parent.getLeft())) {
			return true;
		} else if (ExplainerHelper.isNodeChild(c, parent.getRight())) {
			return true;
		} else if (ExplainerHelper.isNodeChild(c, parent.getRightN())) {
			return true;
		} else
			return false;
	}

	public static boolean isNodeChild(IJoinSequenceOperatorNode c,
			List<IJoinSequenceNode> parents) {
		if (parents == null || c == null)
			return false;
		// Each non-null parent is examined in turn, and the search continues to the next while c
		// is not found; a null parent ends the search with false.
		for (IJoinSequenceNode parent : parents) {
			if (ExplainerHelper.isNodeChild(c, parent))
				return true;
			else if (parent == null)
				return false;
			else if (parent.getRightN() != null && parent.getRightN().size() > 0) {
				if (ExplainerHelper.isNodeChild(c, parent.getRightN()))
					return true;
			}
		}

		return false;
	}

	/**
	 * allNames and getterNames are parallel: entry i pairs a property key with the no-argument
	 * getter invoked by reflection on epInfo's runtime class. If getSchema returns a value S, the
	 * result holds SCHEMA=S; PATH has no getter and is skipped.
	 */
	public static Properties getExplainOptions(ExplainInfo epInfo) {
		String[] allNames = { "SCHEMA", "DEGREE", "PATH",
				"MAINTAINED TABLE TYPES", "REFRESH AGE", "QUERY ACCELERATION",
				"GET_ACCEL_ARCHIVE", "TEMPORAL SYSTEM_TIME",
				"TEMPORAL BUSINESS_TIME", "SYSIBMADM.GET_ARCHIVE" };
		String[] getterNames = new String[] { "getSchema", "getDegree", null,
				"getMQT", "getMQTAGE", "getQueryAcceleration",
				"getGetAccelArchive", "getTemproalSystemTime",
				"getTemproalBusinessTime", "getGetArchive" };

		String[] methodNames = getterNames;
		Properties p = new Properties();
		for (int i = 0; i < methodNames.length; ++i) {
			String srName = allNames[i];
			String mName = methodNames[i];
			if (mName == null || srName == null)
				continue;
			Method method = null;
			try {
				method = epInfo.getClass().getMethod(mName, null);
				Object v = method.invoke(epInfo, null);
				// Null values and the literal string "NULL" are left out, so absent options
				// produce no key.
				if (v != null && !"NULL".equals(v))
					p.put(srName, v);
			} catch (NoSuchMethodException | SecurityException
					| IllegalAccessException | IllegalArgumentException
					| InvocationTargetException e) {
				// Reflection failures skip only that option; other throwables are printed, and the
				// loop continues with the next name.
				continue;
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
		return p;
	}

}
