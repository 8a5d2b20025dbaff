/*
 * Turns the explain data attached to an SQL statement into a join graph model with a single query
 * block. generateJoinGrpahModel first walks the plan's operator tree into a nested scope tree and
 * maps local predicates by correlation name. buildNodeList then turns that tree into table nodes
 * and container scope nodes that carry table, column, index and predicate properties. Next, every
 * parsable join predicate becomes a column-level Edge, Graph links columns that are joined
 * directly or through a chain, and the result collapses into table-level JoinEdge pairs. Each pair
 * becomes a graph edge between the nodes whose TABID matches its two correlation names, with the
 * matching join predicates attached as properties.
 */
package com.ibm.datatools.dsoe.vph.luw;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.ExplainInfoNotFoundException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.luw.Column;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.explain.luw.ExplainOperator;
import com.ibm.datatools.dsoe.explain.luw.ExplainPredicate;
import com.ibm.datatools.dsoe.explain.luw.Index;
import com.ibm.datatools.dsoe.explain.luw.Key;
import com.ibm.datatools.dsoe.explain.luw.ParsedPredicate;
import com.ibm.datatools.dsoe.explain.luw.TableRef;
import com.ibm.datatools.dsoe.explain.luw.constants.ElementType;
import com.ibm.datatools.dsoe.explain.luw.constants.KeyType;
import com.ibm.datatools.dsoe.explain.luw.constants.OperatorType;
import com.ibm.datatools.dsoe.explain.luw.impl.KeyImpl;
import com.ibm.datatools.dsoe.explain.luw.list.ColumnIterator;
import com.ibm.datatools.dsoe.explain.luw.list.Columns;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainPredicateIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainPredicates;
import com.ibm.datatools.dsoe.explain.luw.list.IndexIterator;
import com.ibm.datatools.dsoe.explain.luw.list.Indexes;
import com.ibm.datatools.dsoe.explain.luw.list.KeyIterator;
import com.ibm.datatools.dsoe.explain.luw.list.TableRefIterator;
import com.ibm.datatools.dsoe.explain.luw.list.TableRefs;
import com.ibm.datatools.dsoe.modelhelper.luw.ExpressionHelper;
import com.ibm.datatools.dsoe.modelhelper.luw.ModelHelper;
import com.ibm.datatools.dsoe.modelhelper.luw.PredicateHelper;
import com.ibm.datatools.dsoe.vph.core.exception.VPHCoreException;
import com.ibm.datatools.dsoe.vph.core.model.DBPlatform;
import com.ibm.datatools.dsoe.vph.core.model.DBVersion;
import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceIdentifier;
import com.ibm.datatools.dsoe.vph.core.model.VPHModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.graph.GraphModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphEdge;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphModel;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphNode;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphQueryBlockModel;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphScope;
import com.ibm.datatools.dsoe.vph.core.model.graph.impl.JoinGraphScopeImpl;
import com.ibm.datatools.dsoe.vph.core.util.VPHLogTracer;
import com.ibm.datatools.dsoe.vph.luw.model.IJoinScopeIdentifier;
import com.ibm.datatools.dsoe.vph.luw.model.JoinScopeIdentifier;
import com.ibm.datatools.dsoe.vph.luw.util.ExplainerHelper;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.Predicate;
import org.eclipse.datatools.modelbase.sql.query.QuerySearchCondition;
import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.TableExpression;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;

/**
 * Holder of static helpers only. The single public method is generateJoinGrpahModel, and every
 * nested type is private to this class.
 */
public class JoinGraphGenerationHelper {

	/**
	 * Source class name passed to every trace and log call in this class.
	 */
	private static String className = JoinGraphGenerationHelper.class.getName();

	/**
	 * Get join graph model for the given SQL.
	 * 
	 * @param conn
	 * @param sql
	 * @return an instance of IJoinGraphModel
	 * @throws VPHCoreException
	 */
	public static IJoinGraphModel generateJoinGrpahModel(Connection conn, SQL sql)
			throws VPHCoreException {
		String methodName = "static public generateJoinScopeGrpahModel(SQL sql)";

		if (VPHLogTracer.isTraceEnabled()) {
			VPHLogTracer.entryLogTrace(className, methodName, "begin to generate join graph model."); //$NON-NLS-1$
		}

		// The whole build runs inside one try block whose catch wraps any Throwable, so even the
		// ExplainInfoNotFoundException thrown below reaches callers only as the cause of a
		// VPHCoreException.
		try {
			IJoinGraphModel model = GraphModelFactory.newJoinGraphModelInstance();
			model.setPlatform(DBPlatform.LUW);
			model.setVersion(DBVersion.UNKNOWN_VERSION);
			// The explain info must already be attached to the SQL object under the ExplainInfo
			// class name; this method only reads it and does not produce it.
			ExplainInfo epInfo = (ExplainInfo) sql.getInfo(ExplainInfo.class.getName());
			if (epInfo == null) {
				if (VPHLogTracer.isTraceEnabled()) {
					VPHLogTracer.errorLogTrace(className, methodName,
							"Failed to find Explain info model."); //$NON-NLS-1$
				}
				// The statement text is the single token substituted into the message.
				String[] tokens = new String[1];
				tokens[0] = sql.getText();
				OSCMessage msg = new OSCMessage("12000002", tokens);
				throw new ExplainInfoNotFoundException(null, msg);
			}
			// as the join sequence helper does: a saved hint session reads the graph back by these
			model.setTimestamp(epInfo.getBeginTime());
			model.setStatementText(sql.getText());

			IJoinGraphQueryBlockModel diagram = GraphModelFactory.newJoinGraphQueryBlockModelInstance();
			// Only one query block is built, numbered "1". Every node and edge below goes into it,
			// nested scopes included, and its layout is marked as not yet calculated.
			diagram.setQbno("1");
			diagram.setLayoutCalculated(false);
			model.getQblocks().add(diagram);

			VPHLogTracer.infoLogTrace(className, methodName, "Began to build node list");

			// Walks the plan from the top operator and fills scope with a tree of scope
			// identifiers. buildNodeList matches their names against table correlation names and
			// compares their ids with operator type names.
			ExplainOperator root = epInfo.getExplainStatement().getTopOperator();
			IJoinScopeIdentifier scope = new JoinScopeIdentifier();
			List<String> ids = new ArrayList<String>();
			VPHLogTracer.infoLogTrace(className, methodName, "Step 1 : build scope map");
			List<ExplainOperator> optList = new ArrayList<ExplainOperator>();
			ExplainerHelper.preOrderConstructTabRefScope(root,
					root.getInputStreams().iterator(), scope, ids, optList);

			VPHLogTracer.infoLogTrace(className, methodName, "Step 1.1 : build local predicate map ");
			// addJoinGraphNodeAttr later reads this map by a table reference's correlation name to
			// attach that table's local predicates.
			HashMap<String, List<ExplainPredicate>> map = ExplainerHelper.mapLocalPredicate(
					epInfo.getExplainStatement()
							.getExplainPredicates());

			List<IJoinGraphNode> nodeList = new ArrayList<IJoinGraphNode>();
		
			// nodeCollection receives every table node and scope node in creation order, flattened
			// across nesting, and edge endpoints are looked up in it. rootScope receives only the
			// top-level ones.
			List<IJoinGraphNode> nodeCollection = new ArrayList<IJoinGraphNode>();
			IJoinGraphScope rootScope = new JoinGraphScopeImpl();
			VPHLogTracer.infoLogTrace(className, methodName, "Step 1.2 : build node List map");
			JoinGraphGenerationHelper.buildNodeList(scope,
					root.getExplainStatement().getTableRefs(), map, nodeList, nodeCollection,
					rootScope);

			VPHLogTracer.infoLogTrace(className, methodName,
					"node list size is " + nodeCollection.size());

			
			
			// Only the top-level children go into the diagram's node list; nodes inside a scope
			// node stay reachable through that scope. For example, a table node T1 beside a scope
			// node holding T2 and T3 gives two diagram nodes but four collected entries.
			diagram.getNodes().addAll(rootScope.getChildNodes());
			
			
			
			VPHLogTracer.infoLogTrace(className, methodName, "Step 2. build edges for graph");

			// This same predicate list is scanned again for every edge by
			// getJoinPredicatesForEdge, so both scans see the same predicates.
			ExplainPredicates predicates = epInfo.getExplainStatement()
					.getExplainPredicates();
			ExplainPredicateIterator pIter = predicates.iterator();
			ExplainPredicate predicate = null;
			ParsedPredicate parsedP = null;
			QuerySearchCondition searchCondition = null;

			// rules gets one column-level Edge per join predicate whose two sides both resolve to
			// a table column. Nothing here sets their direction flag, so it stays false.
			List<Edge> rules = new ArrayList<Edge>();

			while (pIter.hasNext()) {
				predicate = pIter.next();

				parsedP = predicate.getParsedPredicate();

				// Predicates with no parsed form are skipped. For the rest, the parse tree is
				// rebuilt from the predicate text, and text that fails to parse is skipped too, so
				// such a join produces no edge.
				if (parsedP == null) {
					if (VPHLogTracer.isTraceEnabled()) {
						VPHLogTracer.infoLogTrace(className, methodName,
								"can not parse this predicate "
										+ predicate.getText());
					}
					continue;
				} else {

					try {
						searchCondition = ModelHelper.buildPredicateParseTree(predicate
								.getText());
					} catch (DSOEException e) {
						if (VPHLogTracer.isTraceEnabled()) {
							VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage());
						}
						continue;
					}

				}

				// Only join predicates make edges here; local predicates were already attached per
				// table through the map above.
				if (parsedP.isJoinPredicate()) {

				
					TableNode ltb = getLeftTableFromPredicate(searchCondition);
					
					if (ltb == null) {
						if (VPHLogTracer.isTraceEnabled()) {
							VPHLogTracer.infoLogTrace(className, methodName, "left table is null");
						}
						continue;
					}

						TableNode rtb = getRightTableFromPredicate(searchCondition);

					if (rtb == null) {
						if (VPHLogTracer.isTraceEnabled()) {
							VPHLogTracer.infoLogTrace(className, methodName, "right table is null");
						}
						continue;
					}

				
					// Vertex identity is schema, table, correlation and column together. So T1.A =
					// T2.B and T2.B = T3.C share the vertex T2.B, while a predicate on T2.C would
					// add a separate vertex.
					Vertex vl = new Vertex(ltb.tableSchema, ltb.tableName,
							ltb.correlationName, ltb.joinColumn);

					Vertex vr = new Vertex(rtb.tableSchema, rtb.tableName,
							rtb.correlationName, rtb.joinColumn);

					Edge e = new Edge(vl, vr);

					rules.add(e);

				} else {
					continue;
				}
			}

		
			Graph graph = new Graph(rules);

			// One JoinEdge per pair of correlation names whose columns are linked directly or
			// through a chain. From T1.A = T2.B and T2.B = T3.C this yields T1-T2, T1-T3 and
			// T2-T3, where T1-T3 is implied by the shared column.
			List<JoinEdge> joins = graph.getAllAssociatedEdges();

			for (int i = 0; i < joins.size(); i++) {
				JoinEdge edge = joins.get(i);
				String srcName = edge.getSource().correlationName;
				String tarName = edge.getTarget().correlationName;

				// Endpoints are matched on the TABID property, which holds the correlation name
				// for table nodes and the scope name for scope nodes. If either lookup fails, the
				// pair is dropped and only an error trace records it.
				IJoinGraphNode node1 = getNodeById(srcName, nodeCollection);
				IJoinGraphNode node2 = getNodeById(tarName,  nodeCollection);

				if (node1 != null && node2 != null) {
					IJoinGraphEdge graphEdge = GraphModelFactory.newJoinGraphEdgeInstance();

					graphEdge.setDirected(edge.isDirected());
					// inc numbers the property tree. JOIN_PREDICATES gets id 1, and the j-th
					// predicate entry gets id j+1, which its text, filter factor and type children
					// share; with two predicates the ids are 1, 2 and 3.
					int inc = 0;
					// For an implied pair such as T1-T3 above, no single predicate names both
					// tables, so the list is empty and the edge gets no JOIN_PREDICATES property.
					List<ExplainPredicate> joinPredicates = getJoinPredicatesForEdge(srcName, tarName,
							predicates);
					if (joinPredicates != null && joinPredicates.size() > 0) {
						inc++;
						IProperty attr = GraphModelFactory.newPropertyInstance();
						attr.setId(inc + "");
						attr.setName("JOIN_PREDICATES");
						attr.setValue("");
						ExplainPredicate pred = null;
						for (int j = 0; j < joinPredicates.size(); j++) {
							pred = joinPredicates.get(j);
							IProperty joinPredicateAttr = GraphModelFactory.newPropertyInstance();
							inc++;
							joinPredicateAttr.setId(inc + "");
							joinPredicateAttr.setName("JOIN_PREDICATE");
							joinPredicateAttr.setValue("");
							attr.getPropertySet().addProperty(joinPredicateAttr);
							
							
							IProperty predicateAttr = GraphModelFactory.newPropertyInstance();
							predicateAttr.setId(inc + "");
							predicateAttr.setName("JOIN_PREDICATE_TEXT");
							predicateAttr.setValue(pred.getText() + "");
							joinPredicateAttr.getPropertySet().addProperty(predicateAttr);
							
							predicateAttr = GraphModelFactory.newPropertyInstance();
							predicateAttr.setId(inc + "");
							predicateAttr.setName("FILTER_FACTOR");
							predicateAttr.setValue(pred.getFilterFactor() + "");
							joinPredicateAttr.getPropertySet().addProperty(predicateAttr);
							
							predicateAttr = GraphModelFactory.newPropertyInstance();
							predicateAttr.setId(inc + "");
							predicateAttr.setName("TYPE");
							predicateAttr.setValue("JOIN_PREDICATE");
							joinPredicateAttr.getPropertySet().addProperty(predicateAttr);
						}
						
						List att = new ArrayList();
						att.add(attr);
						
						graphEdge.getProperties().addProperty(attr);
					}
					// Edge ids follow the position in joins, not the number of edges added, so a
					// dropped pair leaves a gap: if the second pair's nodes are missing, the ids
					// are 1 and 3.
					graphEdge.setId((i + 1) + "");
					graphEdge.setSource(node1);
					graphEdge.setTarget(node2);
					diagram.getEdges().add(graphEdge);
				} else {

					if (VPHLogTracer.isTraceEnabled()) {
						VPHLogTracer.errorLogTrace(className, methodName,
								"At least one referred JoinGraphNode object is null. node 1 : srcName is "
										+ srcName + " -- node2 : tarName is " + tarName);
					}
				}
			}

			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.exitLogTrace(className, methodName,
						"end of generating join graph model.");
			}

			return model;
		} catch (Throwable e) {
			e.printStackTrace();
			if (VPHLogTracer.isLogEnabled() || VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage());
			}
			throw new VPHCoreException(e);
		}
	}

	/**
	 * Collects the join predicates whose left and right columns belong to the two given
	 * correlation names in either order, so src T1 with target T2 matches both T1.A = T2.B and
	 * T2.B = T1.A. Null arguments give an empty list. Each call re-parses every join predicate's
	 * text, so the total work grows with edges times predicates.
	 */
	private static List<ExplainPredicate> getJoinPredicatesForEdge(String src, String target,
			ExplainPredicates predicates) {
		String methodName = "getJoinPredicatesForEdge";
		if (VPHLogTracer.isTraceEnabled()) {
			VPHLogTracer.entryLogTrace(className, methodName, "Begins to getJoinPredicatesForEdge from src " + src +" to target target " + target);
		}
		List<ExplainPredicate> result = new ArrayList<ExplainPredicate>();

		if (predicates == null || src == null || target == null) {
			return result;
		}

		ExplainPredicateIterator iter = predicates.iterator();
		ParsedPredicate p = null;
		ExplainPredicate ep = null;
		QuerySearchCondition searchCondition = null;
		while (iter.hasNext()) {
			ep = iter.next();

			p = ep.getParsedPredicate();
			if (p == null) {
				continue;
			}
			if (p != null && p.isJoinPredicate()) {
			
				try {
					searchCondition = ModelHelper.buildPredicateParseTree(ep.getText());
				} catch (DSOEException e) {
					if (VPHLogTracer.isTraceEnabled()) {
						VPHLogTracer.exceptionLogTrace(e, className, methodName, "can not get searchCondition");
					}
					continue;
				}

				if(searchCondition == null) {
					continue;
				}
				
				TableNode tl = getLeftTableFromPredicate(searchCondition);
				TableNode tr = getRightTableFromPredicate(searchCondition);

				if (tl == null || tr == null) {
					continue;
				}

				if ((tl.correlationName.equals(src) && tr.correlationName.equals(target))
						|| (tr.correlationName.equals(src) && tl.correlationName.equals(target))) {
					result.add(ep);
				}

			}

		}

		if (VPHLogTracer.isTraceEnabled()) {
			VPHLogTracer.exitLogTrace(className, methodName, "End of the method getJoinPredicatesForEdge from src " + src +" to target target " + target);
		}
		
		return result;

	}

	/**
	 * Linear search that returns the first node in collection order whose TABID value equals the
	 * name, or null. If a table node and a scope node share a name, the one created earlier wins.
	 */
	private static IJoinGraphNode getNodeById(String coorName,
		List<IJoinGraphNode> nodeCollection) {
		IJoinGraphNode node = null;
		for (int i = 0; i < nodeCollection.size(); i++) {
			node = nodeCollection.get(i);

			IProperty foundAttr = node.getProperties().findPropertyByName("TABID");
			if (foundAttr != null && foundAttr.getValue().equals(coorName)) {
				return node;
			}
		}
		return null;
	}

	/**
	 * Recursively turns one scope identifier into graph nodes under rootScope. Each node is
	 * numbered by its position in collection, so ids run 1, 2, 3 in creation order across table
	 * and scope nodes alike.
	 */
	private static void buildNodeList(IJoinScopeIdentifier scope, TableRefs tableRefs,
			HashMap<String, List<ExplainPredicate>> predicates, List<IJoinGraphNode> nodeList,
			List<IJoinGraphNode> collection, IJoinGraphScope rootScope) {
		if (scope == null) {
			return;
		}
		String sn = scope.getName();
		String scopeId = scope.getId();
		scopeId = scopeId == null ? "" : scopeId;
		TableRef tbrf = JoinGraphGenerationHelper.findTableRef(sn, tableRefs);

		// A scope without a name creates no node of its own. Its children are attached directly to
		// the current parent, which flattens that level away.
		if (sn == null) {
			if (scope.getChildren() != null && scope.getChildren().size() > 0) {
				List<IJoinScopeIdentifier> childScopes = scope.getChildren();
				for (IJoinScopeIdentifier childScope : childScopes) {
					buildNodeList(childScope, tableRefs, predicates, nodeList, collection,
							rootScope);
				}
				return;
			} else {
				return;
			}
		}

		// Java binds && before ||, so this reads: a table ref was found, and either the scope id
		// is not DELETE, INSERT or UPDATE, or the scope's operator has no join below it. Such a
		// scope becomes a plain table node, and its children, if any, are not visited.
		if (tbrf != null
				&& (!scopeId.equals(OperatorType.DELETE.toString())
						&& !scopeId.equals(OperatorType.INSERT.toString()) && !scopeId
							.equals(OperatorType.UPDATE.toString())
				|| (scope.getData() != null && !ExplainerHelper
						.hasJoinChildren((ExplainOperator) scope.getData(), null)))) {
			IJoinGraphNode node = GraphModelFactory.newJoinGraphNodeInstance();
			collection.add(node);
			// Setting the id after the add makes it the node's 1-based position in collection.
			node.setId(collection.size() + "");
			JoinGraphGenerationHelper.addJoinGraphNodeAttr(node, tbrf, predicates);
			if (rootScope != null) {
				rootScope.addChildNode(node);
			}
		} else {
			// Otherwise the scope becomes a container node. A DELETE, INSERT or UPDATE scope with
			// a table ref carries full table attributes; any other scope carries only its name as
			// TABID. Its children are then built into it rather than into rootScope.
			IJoinGraphScope snode = GraphModelFactory.newJoinGraphScopeInstance();
			collection.add(snode);
			snode.setId(collection.size() + "");
			if (tbrf != null
					&& (scopeId.equals(OperatorType.DELETE.toString())
							|| scopeId.equals(OperatorType.INSERT.toString()) || scopeId
								.equals(OperatorType.UPDATE.toString()))) {

				JoinGraphGenerationHelper.addJoinGraphNodeAttr(snode, tbrf, predicates);
			} else {
				addJoinScopeNodeAttr(snode, sn);
			}
			if (rootScope != null) {
				rootScope.addChildNode(snode);
			}
			if (scope.getChildren() != null && scope.getChildren().size() > 0) {
				List<IJoinScopeIdentifier> childScopes = scope.getChildren();
				for (IJoinScopeIdentifier childScope : childScopes) {
					buildNodeList(childScope, tableRefs, predicates, nodeList, collection, snode);
				} 	// build child query block node
				return;
			} else {
				return;
			}
		}
	}

	/**
	 * Gives a scope node a single TABID property holding the scope name and mirrors it into the
	 * node's table reference. That TABID is what getNodeById matches, so edges can attach to scope
	 * nodes.
	 */
	private static void addJoinScopeNodeAttr(IJoinGraphNode node, String name) {

		List<IProperty> attrList = new ArrayList<IProperty>();

		IProperty attr = VPHModelFactory.newPropertyInstance();
		int inc = 0;
		//add scope name as table id
		inc++;
		attr.setId(inc + "");
		attr.setName("TABID");
		attr.setValue(name);
		attrList.add(attr);

		IPropertyContainer attributes = VPHModelFactory.newPropertyContainerInstance(attrList);
		node.setProperties(attributes);

		ITableReferenceIdentifier  tableIdentifier = GraphModelFactory.newTableReferenceInstance();
		IProperty foundAttr = attributes.findPropertyByName("TABID");
		if (foundAttr != null) {
			IProperty copiedAttr = GraphModelFactory.newPropertyInstance();
			copiedAttr.setName("TABID");
			copiedAttr.setValue(foundAttr.getValue());
			tableIdentifier.getTableIdentiferPropertyContainer().addProperty(copiedAttr);
		}
		node.setTableReference(tableIdentifier);

	}

	/**
	 * Builds the node's property list in a fixed order, with ids from one running counter. With a
	 * referenced table the order is TABLE_CREATOR 1, TABLE_NAME 2, TABID 3, TBTYPE 4,
	 * COLUMN_ORGANIZED 5, CARDF 6, ACCESS_TYPE 7, then REFINDEXES 8 when indexes are used. After
	 * that come COLUMNS, INDEXES and LOCAL_PREDICATES, whose child entries also draw from the
	 * counter.
	 */
	private static void addJoinGraphNodeAttr(IJoinGraphNode node, TableRef tbRef,
			HashMap<String, List<ExplainPredicate>> predicates) {
		String methodName = "createTableAttributes"; //$NON-NLS-1$
		// A null table ref is rejected at once. The callers in buildNodeList check the ref found
		// by findTableRef for null before calling.
		if (tbRef == null) {
			if (VPHLogTracer.isLogEnabled() || VPHLogTracer.isTraceEnabled())
				VPHLogTracer.errorLogTrace(className, methodName, "table ref is empty."); //$NON-NLS-1$
			throw new IllegalArgumentException();
		}
		List<IProperty> attrList = new ArrayList<IProperty>();

		IProperty attr = VPHModelFactory.newPropertyInstance();
		int inc = 0;
		//add table creator
		inc++;
		attr.setId(inc + "");
		attr.setName("TABLE_CREATOR");
		attr.setValue(tbRef.getExplainObject().getSchema());
		attrList.add(attr);
		//add table name
		inc++;
		attr = VPHModelFactory.newPropertyInstance();
		attr.setId(inc + "");
		attr.setName("TABLE_NAME");
		attr.setValue(tbRef.getExplainObject().getName()); //$NON-NLS-1$
		attrList.add(attr);

		//add table reference
		inc++;
		attr = VPHModelFactory.newPropertyInstance();
		attr.setId(inc + "");
		attr.setName("TABID");
		attr.setValue(tbRef.getCorrName()); //$NON-NLS-1$
		attrList.add(attr);

		//add table type
		inc++;
		attr = VPHModelFactory.newPropertyInstance();
		attr.setId(inc + "");
		attr.setName("TBTYPE");
		// TBTYPE is always added but has no value when the ref has no referenced table. In that
		// case COLUMN_ORGANIZED, columns, indexes and local predicates are left out altogether.
		if (tbRef.getExplainObject().getReferencedTable() != null) {
			attr.setValue(tbRef.getExplainObject().getReferencedTable().getType().toString()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		attrList.add(attr);

		if (tbRef.getExplainObject().getReferencedTable() != null) {
			//add column organized
			inc++;
			attr = VPHModelFactory.newPropertyInstance();
			attr.setId(inc + "");
			attr.setName("COLUMN_ORGANIZED");
			attr.setValue(tbRef.getExplainObject().getReferencedTable().isColumnOrganized() + ""); //$NON-NLS-1$ //$NON-NLS-2$
			attrList.add(attr);
		}

		//add card
		inc++;
		attr = VPHModelFactory.newPropertyInstance();
		attr.setId(inc + "");
		attr.setName("CARDF");
		attr.setValue(tbRef.getExplainObject().getRowCount() + ""); //$NON-NLS-1$ //$NON-NLS-2$
		attrList.add(attr);
		

		//access type
		inc++;
		attr = VPHModelFactory.newPropertyInstance();
		attr.setId(inc + "");
		attr.setName("ACCESS_TYPE");
		ExplainOperator targetOpt = null;
		
		// The access type comes from the operator at whichever end of the ref's explain stream is
		// an operator, checking the source first. If neither end is an operator, the value is
		// empty and REFINDEXES is not added.
		if (tbRef.getExplainStream().getSourceType().equals(ElementType.OPERATOR)) {
			targetOpt = (ExplainOperator) tbRef.getExplainStream().getSource();
			attr.setValue(ExplainerHelper.getAccessType((ExplainOperator) tbRef.getExplainStream().getSource(), tbRef));
		} else {
			if (tbRef.getExplainStream().getTargetType().equals(ElementType.OPERATOR)) {
				targetOpt = (ExplainOperator) tbRef.getExplainStream().getTarget();
				attr.setValue(ExplainerHelper.getAccessType((ExplainOperator) tbRef
						.getExplainStream().getTarget(), tbRef));
			} else {
				attr.setValue(""); //$NON-NLS-1$
			}
		}
		attrList.add(attr);
		
		// REFINDEXES is added only when that operator references at least one index.
		if(targetOpt != null) {
			String usedIxString = getRefIndexNames(targetOpt);
			if (usedIxString != null) {

					inc++;
					attr = VPHModelFactory.newPropertyInstance();
					attr.setId(inc + "");
					attr.setName("REFINDEXES");
					attr.setValue(usedIxString);
					attrList.add(attr);
				}	

		}

		// COLUMNS has an empty value and one COLUMN child per column; each child holds only a
		// COLNAME, which carries no id.
		if (tbRef != null && tbRef.getExplainObject() != null
				&& tbRef.getExplainObject().getReferencedTable() != null) {

			//add columns
			inc++;
			attr = VPHModelFactory.newPropertyInstance();
			attr.setId(inc + "");
			attr.setName("COLUMNS");
			attr.setValue(""); //$NON-NLS-1$
			attrList.add(attr);

			Columns columns = tbRef.getExplainObject().getReferencedTable().getColumns();

			if (columns != null) {
				ColumnIterator colIter = columns.iterator();
				Column col = null;

				while (colIter.hasNext()) {
					col = colIter.next();
					String name = col.getName();
					IProperty colAttr = VPHModelFactory.newPropertyInstance();
					inc++;
					colAttr.setId(inc + "");
					colAttr.setName("COLUMN");
					colAttr.setValue("");

					IProperty colNamecolAttr = VPHModelFactory.newPropertyInstance();
					colNamecolAttr.setName("COLNAME");
					colNamecolAttr.setValue(name + "");
					colAttr.getPropertySet().addProperty(colNamecolAttr);
					attr.getPropertySet().addProperty(colAttr);
				}
			}

			//add index 

			inc++;
			attr = VPHModelFactory.newPropertyInstance();
			attr.setId(inc + "");
			attr.setName("INDEXES");
			attr.setValue("");

			
			attrList.add(attr);
			// Each INDEX entry holds CREATOR, NAME and one KEY per index key. Each KEY holds
			// SEQUENCE, ORDERING, an optional NAME and TYPE.
			Indexes indexes = tbRef.getExplainObject().getReferencedTable().getIndexes();

			if (indexes != null) {
				IndexIterator ixIter = indexes.iterator();
				Index index = null;
				while (ixIter.hasNext()) {
					index = ixIter.next();

					String creator = index.getSchema();
					String name = index.getName();

					IProperty indexAttr = VPHModelFactory.newPropertyInstance();

					inc++;
					indexAttr.setId(inc + "");
					indexAttr.setName("INDEX");
					indexAttr.setValue("");

					IProperty creatorAttr = VPHModelFactory.newPropertyInstance();
					creatorAttr.setName("CREATOR");
					creatorAttr.setValue(creator + "");
					indexAttr.getPropertySet().addProperty(creatorAttr);

					IProperty nameAttr = VPHModelFactory.newPropertyInstance();
					nameAttr.setName("NAME");
					nameAttr.setValue(name + "");
					indexAttr.getPropertySet().addProperty(nameAttr);

					KeyIterator keys = index.getKeys().iterator();
					while (keys.hasNext()) {
						Key key = keys.next();

						IProperty keyAttr = VPHModelFactory.newPropertyInstance();
						keyAttr.setName("KEY");
						keyAttr.setValue("");

						IProperty sequenceAttr = VPHModelFactory.newPropertyInstance();
						sequenceAttr.setName("SEQUENCE");
						sequenceAttr.setValue(key.getSequence() + "");
						keyAttr.getPropertySet().addProperty(sequenceAttr);

						IProperty orderingAttr = VPHModelFactory.newPropertyInstance();
						orderingAttr.setName("ORDERING");
						orderingAttr.setValue(key.getOrding().toString() + "");
						keyAttr.getPropertySet().addProperty(orderingAttr);

						// NAME is the column name for column keys, added only when the key is a
						// KeyImpl, and the key expression for expression keys; other key types get
						// no NAME. TYPE is the key column's data type, or empty when the key has
						// no column.
						if (key.getKeyType().equals(KeyType.COLUMN)) {
							if (key instanceof KeyImpl) {

								IProperty keyNameAttr = VPHModelFactory
										.newPropertyInstance();
								keyNameAttr.setName("NAME");
								keyNameAttr.setValue(((KeyImpl) key).getColumnName() + "");
								keyAttr.getPropertySet().addProperty(keyNameAttr);

							}
						} else {
							if (key.getKeyType().equals(KeyType.EXPRESSION)) {

								IProperty keyNameAttr = VPHModelFactory
										.newPropertyInstance();
								keyNameAttr.setName("NAME");
								keyNameAttr.setValue(key.getKeyExpression() + "");
								keyAttr.getPropertySet().addProperty(keyNameAttr);
							}
						}
						if (key.getColumn() != null) {
							IProperty keyTypeAttr = VPHModelFactory.newPropertyInstance();
							keyTypeAttr.setName("TYPE");
							keyTypeAttr.setValue(key.getColumn().getType().toString() + "");
							keyAttr.getPropertySet().addProperty(keyTypeAttr);
						} else {
							IProperty keyTypeAttr = VPHModelFactory.newPropertyInstance();
							keyTypeAttr.setName("TYPE");
							keyTypeAttr.setValue("");
							keyAttr.getPropertySet().addProperty(keyTypeAttr);
						}

						indexAttr.getPropertySet().addProperty(keyAttr);
					}

					attr.getPropertySet().addProperty(indexAttr);
				}
			}

			//add local predicate
			inc++;
			attr = VPHModelFactory.newPropertyInstance();
			attr.setId(inc + "");
			attr.setName("LOCAL_PREDICATES");
			attr.setValue(""); //$NON-NLS-1$
		

			attrList.add(attr);
			// Local predicates come from the map built by mapLocalPredicate, looked up by this
			// ref's correlation name. A ref with no entry still gets an empty LOCAL_PREDICATES
			// property. Each PREDICATE entry and its three children share one id.
			List<ExplainPredicate> predicateList = predicates.get(tbRef.getCorrName());
			if (predicateList != null) {
				int localPredicateCount = predicateList.size();

				ExplainPredicate pred = null;
				for (int i = 0; i < localPredicateCount; i++) {
					pred = predicateList.get(i);
					IProperty localPredicateAttr = VPHModelFactory.newPropertyInstance();
					inc++;
					localPredicateAttr.setId(inc + "");
					localPredicateAttr.setName("PREDICATE");
					localPredicateAttr.setValue("");
					attr.getPropertySet().addProperty(localPredicateAttr);
					
					IProperty predicateAttr = VPHModelFactory.newPropertyInstance();
					predicateAttr.setId(inc + "");
					predicateAttr.setName("PREDICATE_TEXT");
					predicateAttr.setValue(pred.getText() + "");
					localPredicateAttr.getPropertySet().addProperty(predicateAttr);
					
					predicateAttr = VPHModelFactory.newPropertyInstance();
					predicateAttr.setId(inc + "");
					predicateAttr.setName("FILTER_FACTOR");
					predicateAttr.setValue(pred.getFilterFactor() + "");
					localPredicateAttr.getPropertySet().addProperty(predicateAttr);
					
					predicateAttr = VPHModelFactory.newPropertyInstance();
					predicateAttr.setId(inc + "");
					predicateAttr.setName("TYPE");
					predicateAttr.setValue("LOCAL");
					localPredicateAttr.getPropertySet().addProperty(predicateAttr);
					
				
				}
			}
		}

		// The identifying subset is copied into fresh properties on the table reference: creator,
		// name, TABID and, when present, COLUMN_ORGANIZED. These copies do not share objects with
		// the node's own property list.
		IPropertyContainer attributes = VPHModelFactory.newPropertyContainerInstance(attrList);
		node.setProperties(attributes);
		
		
		ITableReferenceIdentifier  tableIdentifier = GraphModelFactory.newTableReferenceInstance();
		IProperty foundAttr = attributes.findPropertyByName("TABLE_CREATOR");
		if (foundAttr != null) {
			IProperty copiedAttr = GraphModelFactory.newPropertyInstance();
			copiedAttr.setName("TABLE_CREATOR");
			copiedAttr.setValue(foundAttr.getValue());
			tableIdentifier.getTableIdentiferPropertyContainer().addProperty(copiedAttr);
		}
		
		
		foundAttr = attributes.findPropertyByName("TABLE_NAME");
		if (foundAttr != null) {
			IProperty copiedAttr = GraphModelFactory.newPropertyInstance();
			copiedAttr.setName("TABLE_NAME");
			copiedAttr.setValue(foundAttr.getValue());
			tableIdentifier.getTableIdentiferPropertyContainer().addProperty(copiedAttr);
		}
		
		foundAttr = attributes.findPropertyByName("TABID");
		if (foundAttr != null) {
			IProperty copiedAttr = GraphModelFactory.newPropertyInstance();
			copiedAttr.setName("TABID");
			copiedAttr.setValue(foundAttr.getValue());
			tableIdentifier.getTableIdentiferPropertyContainer().addProperty(copiedAttr);
		}
		
		foundAttr = attributes.findPropertyByName("COLUMN_ORGANIZED");
		if (foundAttr != null) {
			IProperty copiedAttr = GraphModelFactory.newPropertyInstance();
			copiedAttr.setName("COLUMN_ORGANIZED");
			copiedAttr.setValue(foundAttr.getValue());
			tableIdentifier.getTableIdentiferPropertyContainer().addProperty(copiedAttr);
		}
		
		
		
		node.setTableReference(tableIdentifier);

	}

	/**
	 * For a column of a database table, returns its schema, table, correlation name and column.
	 * For a column of any other table expression, returns only the expression's name as
	 * correlation name plus the column, with schema and table null.
	 */
	private static TableNode getTableNodeFromValueExpColumn(ValueExpressionColumn baseColumn) {

		if (baseColumn == null) {
			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.exitLogTrace(className, "getTableNodeFromValueExpColumn",
						"baseColumn =  null tableNode = null");
			}
			return null;
		}

		TableInDatabase baseTb = baseColumn.getTableInDatabase();
		if (baseTb != null) {
			TableInDatabase queryTable = baseColumn.getTableInDatabase();
			if (queryTable == null) {
				return null;
			}

			String schemaName = queryTable.getDatabaseTable().getSchema().getName();
			String tableName = queryTable.getDatabaseTable().getName();
			String correlationName = queryTable.getTableCorrelation().getName();
			String columnName = baseColumn.getName();
			return new TableNode(schemaName, tableName, correlationName, columnName);
		} else {
			TableExpression tbExp = baseColumn.getTableExpr();
			if (tbExp == null)
				return null;
			return new TableNode(null, null, tbExp.getName(), baseColumn.getName());
		}
	}

	/**
	 * Chooses the left-hand expression: the plain left side for local or literal-local predicates,
	 * the left join column for a simple join, and the predicate's left side otherwise. It then
	 * resolves that expression to a column and its table. Any error, such as a condition that is
	 * not a Predicate so the cast fails, yields null rather than an exception.
	 */
	private static TableNode getLeftTableFromPredicate(QuerySearchCondition searchCondition) {

		if (searchCondition == null) {
			return null;
		}

		String methodName = "getLeftTableFromPredicate";
		QueryValueExpression columnExpr = null;
		try {
			if (PredicateHelper.isLocalLiteralPredicate(searchCondition)
					|| PredicateHelper.isLocalPredicate(searchCondition)) {
				columnExpr = PredicateHelper.getLHSExpression((Predicate) searchCondition);
			} else {

				if (PredicateHelper.isSimpleJoin(searchCondition)) {
					columnExpr = PredicateHelper.getLHSColumnForSimpleJoin(searchCondition);
				} else {
					columnExpr = PredicateHelper.getLHSExpression((Predicate) searchCondition);
				}
			}

			if (columnExpr == null) {
				if (VPHLogTracer.isTraceEnabled()) {
					VPHLogTracer.exitLogTrace(className, methodName,
							"columnExpr =  null tableNode = null");
				}
				return null;
			}

			ValueExpressionColumn baseColumn = ExpressionHelper.getColumnReference(columnExpr);

			if (baseColumn == null) {
				if (VPHLogTracer.isTraceEnabled()) {
					VPHLogTracer.exitLogTrace(className, methodName,
							"baseColumn =  null tableNode = null");
				}
				return null;
			}
			return JoinGraphGenerationHelper.getTableNodeFromValueExpColumn(baseColumn);

		} catch (Throwable e) {
			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage());
				VPHLogTracer.exitLogTrace(methodName, methodName,
						"can not handle such kind of predicate");
				VPHLogTracer.exitLogTrace(methodName, methodName,
						"can not handle such kind of predicate");
			}

		}
		return null;
	}

	/**
	 * Mirror of getLeftTableFromPredicate for the right-hand side, with the same choice of
	 * expression and the same null-on-failure contract.
	 */
	private static TableNode getRightTableFromPredicate(QuerySearchCondition searchCondition) {
		String methodName = "getRightTableFromPredicate";
		if (searchCondition == null) {
			return null;
		}

		QueryValueExpression columnExpr = null;
		try {
			if (PredicateHelper.isLocalLiteralPredicate(searchCondition)
					|| PredicateHelper.isLocalPredicate(searchCondition)) {
				columnExpr = PredicateHelper.getRHSExpression((Predicate) searchCondition);
			} else {

				if (PredicateHelper.isSimpleJoin(searchCondition)) {
					columnExpr = PredicateHelper.getRHSColumnForSimpleJoin(searchCondition);
				} else {
					columnExpr = PredicateHelper.getRHSExpression((Predicate) searchCondition);
				}
			}

			if (columnExpr == null) {
				if (VPHLogTracer.isTraceEnabled()) {
					VPHLogTracer.exitLogTrace(className, methodName,
							"columnExpr =  null tableNode = null");
				}
				return null;
			}

			ValueExpressionColumn baseColumn = ExpressionHelper.getColumnReference(columnExpr);

			if (baseColumn == null) {
				if (VPHLogTracer.isTraceEnabled()) {
					VPHLogTracer.exitLogTrace(className, methodName,
							"baseColumn =  null tableNode = null");
				}
				return null;
			}
			return JoinGraphGenerationHelper.getTableNodeFromValueExpColumn(baseColumn);

		} catch (Throwable e) {
			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage());
				VPHLogTracer.exitLogTrace(methodName, methodName,
						"can not handle such kind of predicate");
			}
			return null;
		}
	}

	/**
	 * Returns the first table ref whose correlation name equals the given name, or null. A null
	 * name therefore always gives null.
	 */
	private static TableRef findTableRef(String coorName, TableRefs tbrefs) {
		TableRefIterator tbIter = tbrefs.iterator();
		TableRef tb = null;
		while (tbIter.hasNext()) {
			tb = tbIter.next();
			if (tb.getCorrName() != null && tb.getCorrName().equals(coorName)) {
				return tb;
			}
		}
		return null;
	}

	/**
	 * Returns the local predicates whose left or right column belongs to the given ref's
	 * correlation name. Unlike the main loop, it reads the parsed predicate's own search condition
	 * instead of re-parsing the text.
	 */
	private static List<ExplainPredicate> getTableRefLocalPredicate(TableRef tbRef,
			ExplainPredicates predicates) {

		List<ExplainPredicate> result = new ArrayList<ExplainPredicate>();
		if (predicates == null) {
			return result;
		}

		ExplainPredicateIterator PIterator = predicates.iterator();
		ExplainPredicate predicate = null;
		ParsedPredicate pPredcate = null;
		while (PIterator.hasNext()) {
			predicate = PIterator.next();
			pPredcate = predicate.getParsedPredicate();
			if (pPredcate != null) {

				if (!ExplainerHelper.isLocalPredicate(predicate)) {
					continue;
				}

				TableNode ltb = getLeftTableFromPredicate(pPredcate.getSearchCondition());

				TableNode rtb = getRightTableFromPredicate(pPredcate.getSearchCondition());

				if ((ltb != null && ltb.correlationName.equals(tbRef.getCorrName()))
						|| (rtb != null && rtb.correlationName.equals(tbRef.getCorrName()))) {
					result.add(predicate);
				}
			}
		}
		return result;
	}

	/**
	 * Joins the indexes the operator references as "schema.name" separated by ", " and trims the
	 * trailing separator, so indexes S.I1 and S.I2 give "S.I1, S.I2". Returns null when there are
	 * none, which tells the caller to omit REFINDEXES.
	 */
	private static String getRefIndexNames(ExplainOperator opt) {
		List<Index> ixInuse = ExplainerHelper.getRefIndexesOfPatern(opt);
		if (ixInuse != null && ixInuse.size() > 0) {
			String usedIndexString = "";
			for (Index usedIx : ixInuse) {
				usedIndexString += usedIx.getSchema() + "." + usedIx.getName() + ", ";
			}
			return usedIndexString.length() > 2 ? usedIndexString.substring(0,
					usedIndexString.length() - 2) : usedIndexString;
		} else {
			return null;
		}
	}

	private static List<TableNode> getAllTablesFromPredicate(QuerySearchCondition searchCondition) {

		List<ValueExpressionColumn> cls = PredicateHelper.getAllColumns(searchCondition);
		if (cls == null || cls.size() <= 0) {
			return null;
		} else {
			ValueExpressionColumn columnExpr = null;
			List<String> tbnames = new ArrayList<String>();
			String n = null;
			for (int i = 0; i < cls.size(); i++) {
				columnExpr = cls.get(i);
				n = ExpressionHelper.getReferenceTableName(columnExpr);
				tbnames.add(n);
			}

			return null;
		}
	}

	/**
	 * Column-level edge from one predicate side to the other. Graph reads only its endpoints and
	 * its direction flag, which defaults to false.
	 */
	private static class Edge {

		private Vertex source = null;
		private Vertex target = null;
		private boolean isDirected = false;

		public Edge(Vertex source, Vertex target) {
			this.source = source;
			this.target = target;
		}

		public Vertex getSource() {
			return source;
		}

		public void setSource(Vertex source) {
			this.source = source;
		}

		public Vertex getTarget() {
			return target;
		}

		public void setTarget(Vertex target) {
			this.target = target;
		}

		public String toString() {
			return this.source.toString() + "  ---  " + this.target.toString();
		}

		public boolean isDirected() {
			return isDirected;
		}

		public void setDirected(boolean isDirected) {
			this.isDirected = isDirected;
		}
	}

	/**
	 * One column of one table occurrence. equals compares correlation name, table, schema and
	 * column, and Graph relies on it through indexOf and contains to merge repeated columns into
	 * one vertex.
	 */
	private static class Vertex {

		String tableSchema = "";
		String correlationName = null;
		String tableName = "";
		String columnName = "";
		int tabno;

		public Vertex(String correlationName, String tableName, int tabno, String columnName) {
			this.correlationName = correlationName;
			this.tableName = tableName;
			this.tabno = tabno;
			this.columnName = columnName;
		}

		public Vertex(String tbSchema, String tableName, String correlationName, String columnName) {
			this.correlationName = correlationName;
			this.tableName = tableName;
			this.tableSchema = tbSchema;
			this.columnName = columnName;
		}

		public String getColumnName() {
			return columnName;
		}

		public void setColumnName(String columnName) {
			this.columnName = columnName;
		}

		public String getTableName() {
			return tableName;
		}

		public void setTableName(String tableName) {
			this.tableName = tableName;
		}

		public String toString() {
			return (this.correlationName == null ? "" : this.correlationName) + this.tableName
					+ "." + this.columnName;
		}

		public boolean equals(Object obj) {
			if (obj == null) {
				return false;
			}

			if (!(obj instanceof Vertex)) {
				return false;
			}

			Vertex v = (Vertex) obj;
			if (v == null) {
				return false;
			}

			if ((v.getCorrelationName() == null && this.correlationName == null)
					|| (v.getCorrelationName() != null && this.correlationName != null && v
							.getCorrelationName().equals(this.correlationName))) {
			} else {
				return false;
			}

			if ((v.getTableName() == null && this.tableName == null)
					|| v.getTableName().equals(this.tableName)) {
			} else {
				return false;
			}

			if ((v.tableSchema == null && this.tableSchema == null)
					|| v.tableSchema.equals(this.tableSchema)) {
			} else {
				return false;
			}

			if (v.getColumnName() != null && v.getColumnName().equals(this.columnName)) {
			} else {
				return false;
			}

			return true;
		}

		/**
		 * Copies the four compared fields through the four-argument constructor, so a clone equals
		 * its original.
		 */
		protected Object clone() throws CloneNotSupportedException {
			Vertex v = new Vertex(this.tableSchema, this.tableName, correlationName, this.columnName);
			return v;
		}

		public String getCorrelationName() {
			return correlationName;
		}

		public void setCorrelationName(String correlationName) {
			this.correlationName = correlationName;
		}
	}

	/**
	 * Adjacency matrix over the distinct vertices of the given edges, in first-seen order.
	 * matrix[m][n] records an edge stored from the m-th vertex to the n-th, and directedMatrix
	 * records that edge's direction flag.
	 */
	private static class Graph {

		List<Vertex> vertexs = null;
		boolean[][] matrix = null;
		boolean[][] directedMatrix = null;

		/**
		 * vertexs holds clones in the same order as vs, so indices computed against vs here also
		 * address vertexs in getAllAssociatedEdges.
		 */
		public Graph(List<Edge> facts) throws CloneNotSupportedException {
			List<Vertex> vs = this.getAllVertex(facts);
			vertexs = new ArrayList<Vertex>(vs == null ? 0 : vs.size());

			for (int i = 0; vs != null && i < vs.size(); i++) {
				Vertex v = vs.get(i);
				vertexs.add((Vertex) v.clone());
			}

			matrix = new boolean[vs == null ? 0 : vs.size()][vs == null ? 0 : vs.size()];
			directedMatrix = new boolean[vs == null ? 0 : vs.size()][vs == null ? 0 : vs.size()];

			int count = vs == null ? 0 : vs.size();

			for (int i = 0; i < count; i++) {
				for (int j = 0; j < count; j++) {
					matrix[i][j] = false;
					directedMatrix[i][j] = false;
				}
			}

			for (int i = 0; facts != null && i < facts.size(); i++) {
				Edge e = facts.get(i);
				Vertex v1 = e.getSource();
				Vertex v2 = e.getTarget();
				int m = vs.indexOf(v1);
				int n = vs.indexOf(v2);
				if (m == -1 || n == -1) {

				} else {
					matrix[m][n] = true;
					directedMatrix[m][n] = e.isDirected();
				}

			}
		}

		/**
		 * Tests each unordered vertex pair i < j for a path. It keeps a pair when the correlation
		 * names differ or either one is null, so T1.A and T1.C joined through T2.B are dropped.
		 * The kept pairs are then converted to TableNode pairs and deduplicated.
		 */
		public List<JoinEdge> getAllAssociatedEdges() {
			List<JoinEdge> edges = new ArrayList<JoinEdge>();
			List<Edge> es = new ArrayList<Edge>();
			int count = vertexs == null ? 0 : vertexs.size();
			for (int i = 0; i < count; i++) {
				for (int j = i + 1; j < count; j++) {
					int m = i, n = j;
					if (hasPathBetweenVertex(m, n)) {
						Vertex v1 = vertexs.get(m);
						Vertex v2 = vertexs.get(n);
						if (v1.correlationName == null || v2.correlationName == null
								|| !v1.correlationName.equals(v2.correlationName)) {
							Vertex v1_ = new Vertex(v1.tableSchema, v1.tableName, v1.correlationName,
									v1.columnName);
							Vertex v2_ = new Vertex(v2.tableSchema, v2.tableName, v2.correlationName,
									v2.columnName);
							Edge e = new Edge(v1_, v2_);
							if (directedMatrix[m][n]) {
								e.setDirected(true);
							}

							es.add(e);
						}
					}
				}
			}

			int count_ = es.size();

			for (int i = 0; i < count_; i++) {
				Edge e = es.get(i);
				Vertex v1 = e.getSource();
				Vertex v2 = e.getTarget();

				if (v1 == null || v2 == null) {
					continue;
				}

				TableNode t1 = new TableNode(v1.tableSchema, v1.tableName, v1.correlationName,
						v1.columnName);
				TableNode t2 = new TableNode(v2.tableSchema, v2.tableName, v2.correlationName,
						v2.columnName);

				JoinEdge je = new JoinEdge(t1, t2);
				// JoinEdge.equals ignores direction, so A-B and B-A collapse into one edge, and
				// only the first copy's direction flag is kept. TableNode equality compares
				// schema, table and correlation name but not the join column, so several join
				// columns between the same two tables give one edge.
				if (!edges.contains(je)) {
					edges.add(je);
					je.setDirected(e.isDirected());

				}
			}
			return edges;
		}

		/**
		 * Neighbours in both directions: the row gives edges stored out of the vertex and the
		 * column gives edges stored into it, so the matrix is read as undirected. A vertex linked
		 * both ways appears twice.
		 */
		private List<Integer> getAssociatedVertexs(int index) {
			List<Integer> lst = new ArrayList<Integer>();
			int count = vertexs == null ? 0 : vertexs.size();
			for (int i = 0; i < count; i++) {
				if (matrix[index][i]) {
					lst.add(new Integer(i));
				}
			}
			for (int i = 0; i < count; i++) {
				if (matrix[i][index]) {
					lst.add(new Integer(i));
				}
			}
			return lst;
		}

		/**
		 * Breadth-first search from m, using the list as a FIFO queue through remove(0). It
		 * returns true as soon as an expanded vertex lists n as a neighbour. Visited vertices are
		 * not queued again, so the search ends; m itself is not marked visited at the start, so it
		 * can be expanded once more.
		 */
		private boolean hasPathBetweenVertex(int m, int n) {
			List<Integer> stack = new ArrayList<Integer>();
			List<Integer> visited = new ArrayList<Integer>();

			List<Integer> associatedVertexs = getAssociatedVertexs(m);
			if (associatedVertexs.contains(new Integer(n))) {
				return true;
			} else {
				for (int i = 0; i < associatedVertexs.size(); i++) {
					stack.add(associatedVertexs.get(i));
				}
				;
			}

			while (!stack.isEmpty()) {
				Integer v = stack.get(0);
				stack.remove(0);

				associatedVertexs = getAssociatedVertexs(v);

				if (associatedVertexs.contains(new Integer(n))) {
					return true;
				} else {
					visited.add(v);

					for (int i = 0; i < associatedVertexs.size(); i++) {
						Integer index = associatedVertexs.get(i);
						if (!visited.contains(index)) {
							stack.add(index);
						}
					}
				}
			}
			return false;
		}

		/**
		 * Distinct endpoints of all edges in first-seen order, source before target, with
		 * duplicates found through Vertex.equals.
		 */
		private List<Vertex> getAllVertex(List<Edge> facts) {
			List<Vertex> lst = new ArrayList<Vertex>();

			for (int i = 0; facts != null && i < facts.size(); i++) {
				Edge e = facts.get(i);
				Vertex v1 = e.getSource();
				Vertex v2 = e.getTarget();
				if (!lst.contains(v1)) {
					lst.add(v1);
				}

				if (!lst.contains(v2)) {
					lst.add(v2);
				}
			}
			return lst;
		}
	}

	/**
	 * Table-level edge produced by Graph. generateJoinGrpahModel reads the correlation names of
	 * its two TableNode endpoints to find graph nodes, and copies its direction flag onto the
	 * graph edge.
	 */
	private static class JoinEdge {

		private TableNode source = null;
		private TableNode target = null;
		private boolean isDirected = false;

		public JoinEdge(TableNode source, TableNode target) {
			this.source = source;
			this.target = target;
		}

		public TableNode getSource() {
			return source;
		}

		public void setSource(TableNode source) {
			this.source = source;
		}

		public TableNode getTarget() {
			return target;
		}

		public void setTarget(TableNode target) {
			this.target = target;
		}

		@Override
		public String toString() {
			return this.source + "  ---  " + this.target;
		}

		public boolean equals(Object obj) {
			if (obj == null) {
				return false;
			}
			if (obj instanceof JoinEdge) {
				JoinEdge e = (JoinEdge) obj;
				if (e.getSource() != null && e.getSource().equals(source) && e.getTarget() != null
						&& e.getTarget().equals(target)) {
					return true;
				} else {
					if (e.getSource() != null && e.getSource().equals(target)
							&& e.getTarget() != null && e.getTarget().equals(source)) {
						return true;
					}
					return false;
				}

			} else {
				return false;
			}
		}

		public boolean isDirected() {
			return isDirected;
		}

		public void setDirected(boolean isDirected) {
			this.isDirected = isDirected;
		}
	}

	/**
	 * Table occurrence resolved from one side of a predicate, plus the column that side
	 * referenced. hashCode uses only the correlation name, which stays consistent with equals
	 * because equal nodes always share that name.
	 */
	private static class TableNode {

		public TableNode(String tableSchema, String tableName, String correlationName) {
			this.correlationName = correlationName;
			this.tableName = tableName;
			this.tableSchema = tableSchema;
		}

		public TableNode(String tableSchema, String tableName, String correlationName, String column) {
			this.correlationName = correlationName;
			this.tableName = tableName;
			this.tableSchema = tableSchema;
			this.joinColumn = column;
		}

		public String correlationName = null;
		public String tableName = "";
		public String tableSchema = "";
		public String joinColumn = null;

		@Override
		public boolean equals(Object obj) {
			if (!(obj instanceof TableNode)) {
				return false;
			}
			TableNode t = (TableNode) obj;
			return same(correlationName, t.correlationName) && same(tableName, t.tableName)
					&& same(tableSchema, t.tableSchema);
		}

		@Override
		public int hashCode() {
			return correlationName == null ? 0 : correlationName.hashCode();
		}

		private static boolean same(String a, String b) {
			return a == null ? b == null : a.equals(b);
		}

	}
}
