/*
 * Builds a join graph model for a DB2 for z/OS statement from the explain information attached to
 * an SQL object. It makes one query-block diagram per query block, with a node for each distinct
 * table reference in that block's plans and an edge for each pair of tables linked by join
 * predicates, directly or through a chain of shared columns. generateJoinGrpahModel turns join
 * predicates into column-level Edge objects. The private Graph class finds connected column pairs
 * and folds them into table-level JoinEdge pairs, which are matched back to TableRefs by tabno to
 * pick the nodes to connect. Nodes carry PLAN_TABLE columns, index definitions and local predicate
 * texts as nested properties; edges carry join predicate texts and a directed flag for left outer
 * joins. The helper's methods are static and share only the class name used for logging.
 */
package com.ibm.datatools.dsoe.vph.zos;

import com.ibm.datatools.dsoe.common.exception.ExplainInfoNotFoundException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Index;
import com.ibm.datatools.dsoe.explain.zos.Key;
import com.ibm.datatools.dsoe.explain.zos.Plan;
import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.explain.zos.Query;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.JoinType;
import com.ibm.datatools.dsoe.explain.zos.list.IndexIterator;
import com.ibm.datatools.dsoe.explain.zos.list.KeyIterator;
import com.ibm.datatools.dsoe.explain.zos.list.PlanIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Plans;
import com.ibm.datatools.dsoe.explain.zos.list.PredicateIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Predicates;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlocks;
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
import com.ibm.datatools.dsoe.vph.core.util.Utility;
import com.ibm.datatools.dsoe.vph.core.util.VPHLogTracer;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class JoinGraphGenerationHelper {
	
	/**
	 * Passed as the class name to every log and trace call in this helper.
	 */
	private static String className = JoinGraphGenerationHelper.class.getName();
	
	/**
	 * Sets the platform and version first, then adds one IJoinGraphQueryBlockModel per query block
	 * in the query's iteration order. Within a block, node ids run "1" to "n" in table order and
	 * restart in each block. Edge ids come from the position in the pair list, so a skipped pair
	 * leaves a gap: three pairs with the second skipped give edge ids "1" and "3". Any exception
	 * or error thrown in the body, including those raised deliberately here, leaves as
	 * VPHCoreException through the catch at the end.
	 */
	public static IJoinGraphModel generateJoinGrpahModel(Connection conn, SQL sql) throws VPHCoreException
	{
		final String methodName = "static public IJoinGraphModel generateJoinGrpahModel(SQL sql)";
		
		try
		{					
			IJoinGraphModel model = GraphModelFactory.newJoinGraphModelInstance();
			model.setPlatform(DBPlatform.ZOS);
			
			// A null connection is accepted; the version is then recorded as unknown instead of
			// being queried from the server.
			if(conn==null)
				model.setVersion(DBVersion.UNKNOWN_VERSION);
			else
			{
				DBVersion version = Utility.getDB2ZOSVersion(conn);
				model.setVersion(version);
			}

			//fetch explain info from sql
	        ExplainInfo explainInfo = (ExplainInfo) sql.getInfo(ExplainInfo.class.getName());
			
			// Without explain info nothing can be built, so the statement text becomes the only
			// message token and the failure is raised; the catch below rewraps it as
			// VPHCoreException.
			if(explainInfo == null) {
				if(VPHLogTracer.isTraceEnabled()) {
					VPHLogTracer.errorLogTrace(className, methodName, "Failed to find Explain info model.");
				}
				String[] tokens = new String[1];
				tokens[0] = sql.getText();
				OSCMessage msg = new OSCMessage("12000002", tokens);
				throw new ExplainInfoNotFoundException(null, msg);
			}
			
			Query query = explainInfo.getQuery();			
			VPHLogTracer.infoLogTrace(className, methodName, "Began to generate join graph model.");

			// The model timestamp is the query's explain time, not the time this model is built.
			model.setTimestamp(query.getExplainTime());
			model.setStatementText(sql.getText());
			
			QueryBlocks queryBlocks = query.getQueryBlocks();
			QueryBlockIterator QIterator =  queryBlocks.iterator();
			
			int count = 0;
			while(QIterator.hasNext())
			{		
				count++;
				
				IJoinGraphQueryBlockModel diagram = GraphModelFactory.newJoinGraphQueryBlockModelInstance();
				
				QueryBlock queryBlock = QIterator.next();
				
				VPHLogTracer.infoLogTrace(className, methodName, new StringBuilder("Query Block No: ").append(queryBlock.getNo()).toString());
				
				Predicates predicates = queryBlock.getPredicates();
				// The PLAN_TABLE rows are used below as maps keyed by column name such as "PLANNO"
				// and supply node properties, while getPlans in step 1 decides which tables become
				// nodes.
				List planTableRecords = queryBlock.getPlanList();
				
				VPHLogTracer.infoLogTrace(className, methodName, new StringBuilder("The PLAN_TABLE records: ").append(planTableRecords).toString());

				diagram.setQbno(new StringBuilder().append(queryBlock.getNo()).toString());
				
				//Step 1: Get all correlative tables in current query block.
				List<TableRef> tables = getAllCorrelativeTablesInQueryBlock(queryBlock);
				
				//Step 2: Make a table to Join Graph Node hashtable.
				//Create a Join Graph Node for each correlative table otherwise tables with isolated join relationship will be ignored.
				Hashtable<TableRef, IJoinGraphNode> nodeTables = new Hashtable<TableRef, IJoinGraphNode>();
				// The map lets step 5 turn each TableRef found by tabno back into the node created
				// here; node ids are 1-based positions in the table list.
				int tableCount = tables.size();
				for(int i=0; i<tableCount; i++)
				{
					TableRef tableRef = tables.get(i); 
					
					IJoinGraphNode node = createJoinGraphNodeFromTableRef(new StringBuilder().append(i+1).toString(), tableRef, planTableRecords, predicates);
					nodeTables.put(tableRef, node);
					diagram.getNodes().add(node);
				}
				
				//Step 3: Collect join edges from the join predicates
				PredicateIterator PIterator = predicates.iterator();
				// Holds one column-level Edge per usable join predicate, in predicate order;
				// repeated column pairs are kept here and merged inside Graph.
				List<Edge> rules = new ArrayList<Edge>();
				while(PIterator.hasNext())
				{
					Predicate predicate = PIterator.next();
					
					// Both sides must name a table, so a join predicate with a null left or right
					// table adds no edge. The Vertex constructors also dereference each side's
					// table and column, so a null there throws and the outer catch wraps it.
					if((isJoinPredicate(predicate))&&(predicate.getLeftTable() != null)&&(predicate.getRightTable() != null)){
						Vertex v1 = new Vertex(predicate.getLeftTable().getCorrelationName(),predicate.getLeftTable().getTable().getName(), predicate.getLeftTable().getTabNo(), predicate.getLeftColumn().getName());
						Vertex v2 = new Vertex(predicate.getRightTable().getCorrelationName(),predicate.getRightTable().getTable().getName(), predicate.getRightTable().getTabNo(), predicate.getRightColumn().getName());
						
						// The source is the predicate's left side and the target its right side.
						// The edge is directed only when the predicate's plan records a left outer
						// join; a predicate without a plan gives an undirected edge.
						Edge e = new Edge(v1, v2);
						
						//set directed property
						if(predicate.getPlan()!=null&&predicate.getPlan().getJoinType()==JoinType.LEFT_OUT_JOIN)
							e.setDirected(true);
						else
							e.setDirected(false);
						
						rules.add(e);
						
					}					
				}		
				
				//Step 4: Build a graph from the edges and get all connected table pairs
				Graph graph = new Graph(rules);
				
				// Pairs come back at table level, deduplicated regardless of orientation, and
				// include tables linked only through a chain. T1.a = T2.b with T2.b = T3.c also
				// yields a T1–T3 pair, because T2.b is one shared vertex. Vertices are columns, so
				// T1.a = T2.b with T2.c = T3.d does not connect T1 and T3.
				List<JoinEdge> joins = graph.getAllAssociatedEdges();
				
				//Step 5: Generate join graph edges
				for(int i=0; i<joins.size(); i++)
				{
					JoinEdge edge = joins.get(i);
					
					// Lookup is by tabno alone; a pair whose tabno matches no table of this block
					// resolves to null.
					TableRef ref1 = findTableRefFromTableList(edge.getSource(), tables);
					TableRef ref2 = findTableRefFromTableList(edge.getTarget(), tables);
					
					
					// ref1 == ref2 happens when a path links two columns of one table: T1.a = T2.b
					// with T2.b = T1.c connects T1.a and T1.c. Such self pairs and unresolved
					// pairs get no edge.
					if((ref1==null)||(ref2==null)||(ref1==ref2))
						continue;
					
					IJoinGraphNode node1 = nodeTables.get(ref1);
					IJoinGraphNode node2 = nodeTables.get(ref2);
					
					if((node1==null)||(node2==null))
					{
						if(VPHLogTracer.isTraceEnabled())
							VPHLogTracer.errorLogTrace(className, methodName, "At least one referred JoinGraphNode object is null.");
						
						// Unlike the skip above, a resolved table without a node aborts the whole
						// model; the catch below turns this into VPHCoreException.
						throw new RuntimeException("At least one referred JoinGraphNode object is null.");
					}
					
					IJoinGraphEdge graphEdge = GraphModelFactory.newJoinGraphEdgeInstance();
					//set direction
					graphEdge.setDirected(edge.isDirected());
					
					//set predicates	
					List joinPredicates = getJoinPreicateForJoinGraphEdge(ref1, ref2, predicates);
					
					// Only predicates that directly join the two tables are listed, so a pair
					// connected only through a chain gets no JOIN_PREDICATES property.
					if(joinPredicates!=null&&joinPredicates.size()>0)
					{
						// The container and its children share one id sequence: the container
						// takes "1" and k predicate texts take "2" to "k+1". For example, two
						// predicates give ids "1", "2" and "3".
						int inc = 0;	//used to generate the id of prop
						
						inc++;
						IProperty attr = GraphModelFactory.newPropertyInstance();
						attr.setId(new StringBuilder().append(inc).toString());
						
						attr.setName("JOIN_PREDICATES");
						// The container's own value stays empty; the predicate texts live in its
						// property set.
						attr.setValue(""); 
						
						for(int j=0; j<joinPredicates.size(); j++)
						{
							String predicateText = (String) joinPredicates.get(j);
							
							IProperty joinPredicateAttr = GraphModelFactory.newPropertyInstance();
							
							inc++;
							joinPredicateAttr.setId(new StringBuilder().append(inc).toString());
							joinPredicateAttr.setName("JOIN_PREDICATE");
							joinPredicateAttr.setValue(new StringBuilder().append(predicateText).toString());
							
							attr.getPropertySet().addProperty(joinPredicateAttr);
						}
						
						List attrs = new ArrayList();
						attrs.add(attr);
						
						// Only the container is added to the edge; the JOIN_PREDICATE children
						// reach the edge through its property set.
						graphEdge.getProperties().addProperty(attr);
					}
					
					
					graphEdge.setId(new StringBuilder().append(i+1).toString());
					
					// Source and target follow the JoinEdge's order, which for a directed pair is
					// the order chosen in getAllAssociatedEdges.
					graphEdge.setSource(node1);
					graphEdge.setTarget(node2);
					
					diagram.getEdges().add(graphEdge);
				}
				
				diagram.setLayoutCalculated(false);
				
				model.getQblocks().add(diagram);
				
			}
			
			return model;						
			
		}
		catch(Throwable e)
		{
			// Every Throwable, including Errors and the exceptions raised above, is printed to
			// standard error, logged when logging or tracing is on, and wrapped, so callers
			// receive it as VPHCoreException.
			e.printStackTrace();
			if(VPHLogTracer.isLogEnabled() || VPHLogTracer.isTraceEnabled())
				VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage());
			
			throw new VPHCoreException(e);
		}		
	}
	
	/**
	 * Resolves a table-level node to a TableRef of the query block by tabno only; names are not
	 * compared, although a null table name is rejected. A null node, list or table name throws
	 * IllegalArgumentException; no match returns null, and the caller then skips the pair.
	 */
	private static TableRef  findTableRefFromTableList(TableNode node, List<TableRef> tables)
	{
		final String methodName = "static private TableRef  findTableRefFromTableList(...)";
		
		if((node==null)||(tables==null))
		{
			if(VPHLogTracer.isLogEnabled() || VPHLogTracer.isTraceEnabled())
				VPHLogTracer.errorLogTrace(className, methodName, "Error: the given TableNode object or table list is null.");
			
			throw new IllegalArgumentException("The given TableNode object or table list is null.");
		}
		
		if(node.getTableName()==null)
		{
			if(VPHLogTracer.isLogEnabled() || VPHLogTracer.isTraceEnabled())
				VPHLogTracer.infoLogTrace(className, methodName, "Error: the table name property in the given TableNode object is null.");
			
			throw new IllegalArgumentException("The table name property in the given TableNode object is null.");
		}
		
		int count = tables.size();		
		
		for(int i=0; i<count; i++)
		{
			
			TableRef tableRef = tables.get(i);
			
			// Null entries and entries without a table are passed over; the first entry with the
			// node's tabno wins.
			if((tableRef != null)&&(tableRef.getTable() != null)&&(node.getTabno() == tableRef.getTabNo()))
			{
				return tableRef;
			}			
		}
		
		return null;
	}
	
	/**
	 * Collects the text of join predicates whose left and right tabnos equal those of ref1 and
	 * ref2, in either orientation. Any null argument gives an empty list.
	 */
	private static List<String>  getJoinPreicateForJoinGraphEdge(TableRef ref1, TableRef ref2, Predicates predicates)
	{
		List<String> result = new ArrayList<String>();
		
		if((predicates==null)||(ref1 == null)||(ref2 == null))
			return result;
		
		PredicateIterator PIterator = predicates.iterator();
		
		while(PIterator.hasNext())
		{
			Predicate predicate = PIterator.next();
			if(isJoinPredicate(predicate))
			{
				TableRef leftTable = predicate.getLeftTable();
				TableRef rightTable = predicate.getRightTable();
				
				if((leftTable != null)&&(rightTable != null)&&(ref1 != null)&&(ref2 != null))
				{
					if(((leftTable.getTabNo()==ref1.getTabNo())&&(rightTable.getTabNo()==ref2.getTabNo()))||((leftTable.getTabNo()==ref2.getTabNo())&&(rightTable.getTabNo()==ref1.getTabNo())))
						result.add(predicate.getText());
				}
					
			}
		}
		
		// Texts come in predicate iteration order; the returned list is empty rather than null
		// when nothing matches.
		return result;
		
	}

	
	/**
	 * Collects the block's table references in plan order. Plan rows without a table reference or
	 * table are skipped, and a row whose TableRef isTableSame reports as already listed is
	 * dropped. A null block gives an empty list.
	 */
	private static List<TableRef> getAllCorrelativeTablesInQueryBlock(QueryBlock queryBlock)
	{
		List<TableRef> tables = new ArrayList<TableRef>();
		
		if(queryBlock==null)
			return tables;		
		
		Plans plans = queryBlock.getPlans();
		PlanIterator planIterator = plans.iterator();
		
		while(planIterator.hasNext())
		{
			com.ibm.datatools.dsoe.explain.zos.Plan plan = planIterator.next();
			
			TableRef tableRef = plan.getTableRef();
			if(tableRef!=null&&tableRef.getTable()!=null&&(!isTableInList(tableRef, tables)))
				tables.add(tableRef);			
		}
		
		return tables;
	}
	
	/**
	 * Linear scan with isTableSame; null entries in the list are skipped, while a null argument
	 * throws IllegalArgumentException.
	 */
	private static boolean isTableInList(TableRef tableRef, List<TableRef> lst)
	{
		final String methodName = "static private boolean isTableInList(...)";
		if((tableRef==null)||(lst==null))
		{
			if(VPHLogTracer.isLogEnabled() || VPHLogTracer.isTraceEnabled())
				VPHLogTracer.errorLogTrace(className, methodName, "Error: The given TableRef object is null or the given list is null.");
			throw new IllegalArgumentException("The given TableRef object is null or the given list is null.");
		}
		
		int count = lst.size();
		for(int i=0; i<count; i++)
		{
			TableRef tableRef_ = (TableRef) lst.get(i);
			if(tableRef_!=null&&isTableSame(tableRef, tableRef_))
				return true;
		}
		
		return false;
	}
	
	/**
	 * Two references are the same table when both have a table type and a table and their tabnos
	 * are equal. A missing type or table on either side gives false, so such references are never
	 * merged as duplicates by isTableInList.
	 */
	private static boolean isTableSame(TableRef table1, TableRef table2)
	{
		final String methodName = "static private boolean isTableSame(TableRef table1, TableRef table2)";		
		if((table1==null)||(table2==null))
		{
			if(VPHLogTracer.isLogEnabled() || VPHLogTracer.isTraceEnabled())
				VPHLogTracer.errorLogTrace(className, methodName, "Error: At least one given TableRef object is null.");
			throw new IllegalArgumentException("At least one given TableRef object is null.");
		}
		
		if((table1 .getTableType()==null)||(table2.getTableType()==null))
			return false;
		
		if((table1.getTable() == null)||(table2.getTable() == null))
			return false;
		
		int tabno1 = table1.getTabNo();
		int tabno2 = table2.getTabNo();
		
		if(tabno1 == tabno2)
			return true;
		else 
			return false;
	}
	
	/**
	 * Builds one node after checking its arguments; each null case throws
	 * IllegalArgumentException. It finds the PLAN_TABLE row with the reference's plan number,
	 * turns that row into the node's properties, and copies five identifying properties into a
	 * separate table reference identifier. A missing row throws RuntimeException, which the entry
	 * point wraps.
	 */
	private static IJoinGraphNode createJoinGraphNodeFromTableRef(String id, TableRef tableRef, List planTableRecords, Predicates predicates) throws VPHCoreException
	{
		final String methodName = "static private IJoinGraphNode createJoinGraphNodeFromTableRef(...)";
		
		if(tableRef==null)
		{
			if(VPHLogTracer.isLogEnabled() || VPHLogTracer.isTraceEnabled())
				VPHLogTracer.errorLogTrace(className, methodName, "Error: The given TableRef object id null.");			
			throw new IllegalArgumentException("The given TableRef object id null");
		}
			
		if(id==null)
		{
			if(VPHLogTracer.isLogEnabled() || VPHLogTracer.isTraceEnabled())
				VPHLogTracer.errorLogTrace(className, methodName, "Error: The given node id is null.");			
			throw new IllegalArgumentException("The given node id is null.");
		}
		
		if(tableRef.getTable()==null)
		{
			if(VPHLogTracer.isLogEnabled() || VPHLogTracer.isTraceEnabled())
				VPHLogTracer.errorLogTrace(className, methodName, "Error: The the reffered table of TableRef object is null.");			
			throw new IllegalArgumentException("The the reffered table of TableRef object is null.");
		}
		
		IJoinGraphNode node = GraphModelFactory.newJoinGraphNodeInstance();
			
		node.setId(id);
				
		Map planTableRecord = getPlanTableRecordWithTableRef(tableRef, planTableRecords);
		if(planTableRecord==null)
		{
			if(VPHLogTracer.isLogEnabled() || VPHLogTracer.isTraceEnabled())
				VPHLogTracer.errorLogTrace(className, methodName, "Error: The plan record can't be founded.");			
			throw new RuntimeException("The plan record can't be founded.");
		}
		
		IPropertyContainer attributes = createTableAttributesFromPlanTableRecord(tableRef,planTableRecord, predicates);
		
		node.setProperties(attributes);
		
		//set table reference information
		ITableReferenceIdentifier tableIdentifier = GraphModelFactory.newTableReferenceInstance();
		
		// The identifier receives new property objects with the same names and values but no ids,
		// not the objects held in the node's property container.
		IProperty attr = attributes.findPropertyByName("QBLOCKNO");
		if(attr!=null)
		{
			IProperty attr_ = GraphModelFactory.newPropertyInstance();
			attr_.setName("QBLOCKNO");
			attr_.setValue(attr.getValue());		
			
			tableIdentifier.getTableIdentiferPropertyContainer().addProperty(attr_);
		}
		
		attr = attributes.findPropertyByName("TABLE_CREATOR");
		if(attr!=null)
		{
			IProperty attr_ = GraphModelFactory.newPropertyInstance();
			attr_.setName("TABLE_CREATOR");
			attr_.setValue(attr.getValue());		
			
			tableIdentifier.getTableIdentiferPropertyContainer().addProperty(attr_);
		}		
		
		attr = attributes.findPropertyByName("TABLE_NAME");
		if(attr!=null)
		{
			IProperty attr_ = GraphModelFactory.newPropertyInstance();
			attr_.setName("TABLE_NAME");
			attr_.setValue(attr.getValue());		
			
			tableIdentifier.getTableIdentiferPropertyContainer().addProperty(attr_);
		}
		
		attr = attributes.findPropertyByName("TABNO");
		if(attr!=null)
		{
			IProperty attr_ = GraphModelFactory.newPropertyInstance();
			attr_.setName("TABNO");
			attr_.setValue(attr.getValue());		
			
			tableIdentifier.getTableIdentiferPropertyContainer().addProperty(attr_);
		}	

		attr = attributes.findPropertyByName("CORRELATION_NAME");
		if(attr!=null)
		{
			IProperty attr_ = GraphModelFactory.newPropertyInstance();
			attr_.setName("CORRELATION_NAME");
			attr_.setValue(attr.getValue());		
			
			tableIdentifier.getTableIdentiferPropertyContainer().addProperty(attr_);
		}
		node.setTableReference(tableIdentifier);
		
		return node;
	}
	
	/**
	 * Returns the first row whose PLANNO value, parsed as an int, equals the number of the
	 * reference's plan, or null when none matches. PLANNO must be stored as a decimal String in
	 * every row scanned before the match; a missing or non-numeric value throws
	 * NumberFormatException. A null list throws IllegalArgumentException.
	 */
	private static Map getPlanTableRecordWithTableRef(TableRef tableRef, List planTableRecords)
	{
		final String methodName = "static private Map getPlanTableRecordWithTableRef(...)";
		if(planTableRecords == null)
		{
			if(VPHLogTracer.isLogEnabled() || VPHLogTracer.isTraceEnabled())
				VPHLogTracer.errorLogTrace(className, methodName, "Error: The PLAN_TABLE records is empty.");			
			throw new IllegalArgumentException("The PLAN_TABLE records is empty.");
		}
			
		Plan plan = tableRef.getPlan();
		int planno = plan.getNo();
		int count = planTableRecords.size();
		for(int i=0; i<count; i++)
		{
			Map record = (Map) planTableRecords.get(i);
			
			int no = Integer.parseInt((String) record.get("PLANNO"));
			
			if(no == planno)
				return record;			
		}
		
		return null;
	}
	
	/**
	 * Turns one PLAN_TABLE row into the node's top-level properties, ids "1" to "20" in fixed
	 * order, then adds "INDEXES" and "LOCAL_PREDICATES" containers whose children take the
	 * following ids. Values are read by PLAN_TABLE column name, some under a different property
	 * name: METHOD becomes JOIN_METHOD, TNAME becomes TABLE_NAME and ACCESSTYPE becomes
	 * ACCESS_TYPE. A column absent from the map is appended as the text "null", since
	 * StringBuilder.append writes a null object that way.
	 */
	private static IPropertyContainer createTableAttributesFromPlanTableRecord(TableRef tableRef, Map plan, Predicates predicates) throws VPHCoreException
	{		

		final String methodName = "static private IPropertyContainer createTableAttributesFromPlanTableRecord(...)";
		if(plan==null)
		{
			if(VPHLogTracer.isLogEnabled() || VPHLogTracer.isTraceEnabled())
				VPHLogTracer.errorLogTrace(className, methodName, "Error: The PLAN_TABLE records is empty.");			
			throw new IllegalArgumentException();
		}

		PlanTableConstant.IHintColumnValueConstraint constraint = null;
		List<IProperty> attrList = new ArrayList<IProperty>();
		
		//no
		IProperty attr = VPHModelFactory.newPropertyInstance();
		// inc is the running id counter for every property given an id in this node, nested ones
		// included, so ids are unique within one node.
		int inc = 0;
		inc++;
		attr.setId(new StringBuilder().append(inc).toString());
		attr.setName("PLANNO");
		attr.setValue(Utility.getStringValue(plan.get("PLANNO")));
		attrList.add(attr);
		
		
		//qbno
		inc++;
		attr = VPHModelFactory.newPropertyInstance();
		attr.setId(new StringBuilder().append(inc).toString());
		attr.setName("QBLOCKNO");
		attr.setValue(Utility.getStringValue(plan.get("QBLOCKNO")));
		attrList.add(attr);
		
		//join method
		inc++;
		attr = VPHModelFactory.newPropertyInstance();
		attr.setId(new StringBuilder().append(inc).toString());
		attr.setName("JOIN_METHOD");
		
		// JOIN_METHOD and the other columns fetched with a constraint are normalized through
		// PlanTableConstant with HintType.FULL_HINT before storing. TABLE_TYPE, PREFETCH,
		// PAGE_RANGE, SORTN_JOIN, SORTC_JOIN, WHEN_OPTIMIZE and PRIMARY_ACCESSTYPE are stored as
		// raw text.
		constraint = PlanTableConstant.instance.getHintColumnValueConstraintByName("JOIN_METHOD");
		attr.setValue(constraint.getUniformValue(new StringBuilder().append(plan.get("METHOD")).toString(), HintType.FULL_HINT));
		attrList.add(attr);

		//TABLE_CREATOR
		inc++;
		attr = VPHModelFactory.newPropertyInstance();
		attr.setId(new StringBuilder().append(inc).toString());
		attr.setName("TABLE_CREATOR");
		constraint = PlanTableConstant.instance.getHintColumnValueConstraintByName("TABLE_CREATOR");
		attr.setValue(constraint.getUniformValue(new StringBuilder().append(plan.get("CREATOR")).toString(), HintType.FULL_HINT));
		attrList.add(attr);
		
		//TABLE_NAME
		inc++;
		attr = VPHModelFactory.newPropertyInstance();
		attr.setId(new StringBuilder().append(inc).toString());
		attr.setName("TABLE_NAME");
		constraint = PlanTableConstant.instance.getHintColumnValueConstraintByName("TABLE_NAME");
		attr.setValue(constraint.getUniformValue(new StringBuilder().append(plan.get("TNAME")).toString(), HintType.FULL_HINT));
		attrList.add(attr);
		
		//CORRELATION_NAME
		inc++;
		attr = VPHModelFactory.newPropertyInstance();
		attr.setId(new StringBuilder().append(inc).toString());
		attr.setName("CORRELATION_NAME");
		constraint = PlanTableConstant.instance.getHintColumnValueConstraintByName("CORRELATION_NAME");
		attr.setValue(constraint.getUniformValue(new StringBuilder().append(plan.get("CORRELATION_NAME")).toString(), HintType.FULL_HINT));
		attrList.add(attr);
		
		//TABNO
		inc++;
		attr = VPHModelFactory.newPropertyInstance();
		attr.setId(new StringBuilder().append(inc).toString());
		attr.setName("TABNO");
		constraint = PlanTableConstant.instance.getHintColumnValueConstraintByName("TABNO");
		attr.setValue(constraint.getUniformValue(new StringBuilder().append(plan.get("TABNO")).toString(), HintType.FULL_HINT));
		attrList.add(attr);
		
		//TABLE_TYPE
		inc++;
		attr = VPHModelFactory.newPropertyInstance();
		attr.setId(new StringBuilder().append(inc).toString());
		attr.setName("TABLE_TYPE");
		attr.setValue(new StringBuilder().append(plan.get("TABLE_TYPE")).toString());
		attrList.add(attr);
		
		//prefetch
		inc++;
		attr = VPHModelFactory.newPropertyInstance();
		attr.setId(new StringBuilder().append(inc).toString());
		attr.setName("PREFETCH");
		attr.setValue(new StringBuilder().append(plan.get("PREFETCH")).toString());
		attrList.add(attr);
		
		//page range
		inc++;
		attr = VPHModelFactory.newPropertyInstance();
		attr.setId(new StringBuilder().append(inc).toString());
		attr.setName("PAGE_RANGE");
		attr.setValue(new StringBuilder().append(plan.get("PAGE_RANGE")).toString());
		attrList.add(attr);

		//sortn_join
		inc++;
		attr = VPHModelFactory.newPropertyInstance();
		attr.setId(new StringBuilder().append(inc).toString());
		attr.setName("SORTN_JOIN");
		attr.setValue(new StringBuilder().append(plan.get("SORTN_JOIN")).toString());
		attrList.add(attr);

		//sortc_join
		inc++;
		attr = VPHModelFactory.newPropertyInstance();
		attr.setId(new StringBuilder().append(inc).toString());
		attr.setName("SORTC_JOIN");
		attr.setValue(new StringBuilder().append(plan.get("SORTC_JOIN")).toString());
		attrList.add(attr);

		//when optimize
		inc++;
		attr = VPHModelFactory.newPropertyInstance();
		attr.setId(new StringBuilder().append(inc).toString());
		attr.setName("WHEN_OPTIMIZE");
		attr.setValue(new StringBuilder().append(plan.get("WHEN_OPTIMIZE")).toString());
		attrList.add(attr);
		
		//primary_access_type
		inc++;
		attr = VPHModelFactory.newPropertyInstance();
		attr.setId(new StringBuilder().append(inc).toString());
		attr.setName("PRIMARY_ACCESSTYPE");
		attr.setValue(new StringBuilder().append(plan.get("PRIMARY_ACCESSTYPE")).toString());
		attrList.add(attr);

		//access_type
		inc++;
		attr = VPHModelFactory.newPropertyInstance();
		attr.setId(new StringBuilder().append(inc).toString());
		attr.setName("ACCESS_TYPE");
		constraint = PlanTableConstant.instance.getHintColumnValueConstraintByName("ACCESS_TYPE");
		attr.setValue(constraint.getUniformValue(new StringBuilder().append(plan.get("ACCESSTYPE")).toString(),HintType.FULL_HINT));
		attrList.add(attr);
		
		//access_creator
		inc++;
		attr = VPHModelFactory.newPropertyInstance();
		attr.setId(new StringBuilder().append(inc).toString());
		attr.setName("ACCESS_CREATOR");
		constraint = PlanTableConstant.instance.getHintColumnValueConstraintByName("ACCESS_CREATOR");
		attr.setValue(constraint.getUniformValue(new StringBuilder().append(plan.get("ACCESSCREATOR")).toString(),HintType.FULL_HINT));
		attrList.add(attr);
		
		//access_name
		inc++;
		attr = VPHModelFactory.newPropertyInstance();
		attr.setId(new StringBuilder().append(inc).toString());
		attr.setName("ACCESS_NAME");
		constraint = PlanTableConstant.instance.getHintColumnValueConstraintByName("ACCESS_NAME");
		attr.setValue(constraint.getUniformValue(new StringBuilder().append(plan.get("ACCESSNAME")).toString(),HintType.FULL_HINT));
		attrList.add(attr);
		
		//parallelism
		inc++;
		attr = VPHModelFactory.newPropertyInstance();
		attr.setId(new StringBuilder().append(inc).toString());
		attr.setName("PARALLELISM_MODE");
		constraint = PlanTableConstant.instance.getHintColumnValueConstraintByName("PARALLELISM_MODE");
		attr.setValue(constraint.getUniformValue(new StringBuilder().append(plan.get("PARALLELISM_MODE")).toString(),HintType.FULL_HINT));
		attrList.add(attr);
		
		//access_degree
		inc++;
		attr = VPHModelFactory.newPropertyInstance();
		attr.setId(new StringBuilder().append(inc).toString());
		attr.setName("ACCESS_DEGREE");
		constraint = PlanTableConstant.instance.getHintColumnValueConstraintByName("ACCESS_DEGREE");
		attr.setValue(constraint.getUniformValue(new StringBuilder().append(plan.get("ACCESS_DEGREE")).toString(),HintType.FULL_HINT));
		attrList.add(attr);
		
		//join_degree
		inc++;
		attr = VPHModelFactory.newPropertyInstance();
		attr.setId(new StringBuilder().append(inc).toString());
		attr.setName("JOIN_DEGREE");
		constraint = PlanTableConstant.instance.getHintColumnValueConstraintByName("JOIN_DEGREE");
		attr.setValue(constraint.getUniformValue(new StringBuilder().append(plan.get("JOIN_DEGREE")).toString(),HintType.FULL_HINT));
		attrList.add(attr);

				
		// Always true on the path from createJoinGraphNodeFromTableRef, which rejects a missing
		// table first, so nodes built there always get both containers.
		if((tableRef!=null)&&(tableRef.getTable()!=null))
		{
			//add indexes
			inc++;
			attr = VPHModelFactory.newPropertyInstance();
			attr.setId(new StringBuilder().append(inc).toString());
			attr.setName("INDEXES");
			attr.setValue(""); 
			attrList.add(attr);
			
			// Every index defined on the table is listed, not only one the plan uses. Each INDEX
			// child takes the next id, while its CREATOR, NAME and KEY children and each key's
			// SEQUENCE, ORDERING, NAME and TYPE entries get no id. With two indexes, INDEX ids are
			// "22" and "23" and LOCAL_PREDICATES becomes "24".
			IndexIterator indexIterator = tableRef.getTable().getIndexes().iterator();			

			while(indexIterator.hasNext())
			{
				Index index = indexIterator.next();

				String creator = index.getCreator();
				String name = index.getName();
								
				IProperty indexAttr = VPHModelFactory.newPropertyInstance();
				
				inc++;
				indexAttr.setId(new StringBuilder().append(inc).toString());
				indexAttr.setName("INDEX"); 
				indexAttr.setValue("");						
				
				IProperty prop = VPHModelFactory.newPropertyInstance();
				
				prop.setName("CREATOR");
				prop.setValue(new StringBuilder().append(creator).toString());
				
				indexAttr.getPropertySet().addProperty(prop);
				
				prop = VPHModelFactory.newPropertyInstance();
				
				prop.setName("NAME");
				prop.setValue(new StringBuilder().append(name).toString());
				
				indexAttr.getPropertySet().addProperty(prop);
				
				KeyIterator keys = index.getKeys().iterator();
				
				while(keys.hasNext())
				{
					Key key = keys.next();
					
					prop = VPHModelFactory.newPropertyInstance();
					
					prop.setName("KEY");
					prop.setValue(""); 
					
					IProperty prop1 = VPHModelFactory.newPropertyInstance();					
										
					prop1.setName("SEQUENCE");
					prop1.setValue(new StringBuilder().append(key.getSequence()).toString());					
									
					prop.getPropertySet().addProperty(prop1);
					
					prop1 = VPHModelFactory.newPropertyInstance();
									
					prop1.setName("ORDERING");
					prop1.setValue(new StringBuilder().append(key.getOrdering().toString()).toString());					
									
					prop.getPropertySet().addProperty(prop1);
					
					prop1 = VPHModelFactory.newPropertyInstance();
									
					prop1.setName("NAME");
					prop1.setValue(new StringBuilder().append(key.getColumn().getName()).toString());					
									
					prop.getPropertySet().addProperty(prop1);
					
					prop1 = VPHModelFactory.newPropertyInstance();	
					
					prop1.setName("TYPE");
					prop1.setValue(new StringBuilder().append(key.getColumn().getType().toString()).toString());					
									
					prop.getPropertySet().addProperty(prop1);
					
					indexAttr.getPropertySet().addProperty(prop);					
				}
				
				// INDEX entries go under INDEXES, which is already in attrList, so they reach the
				// node through that container.
				attr.getPropertySet().addProperty(indexAttr);				
				
			}

			// attr now points at the new LOCAL_PREDICATES container, so later children are added
			// to it and not to INDEXES.
			inc++;
			attr = VPHModelFactory.newPropertyInstance();
			attr.setId(new StringBuilder().append(inc).toString());
			attr.setName("LOCAL_PREDICATES");
			attr.setValue(""); 
			attrList.add(attr);

			// Each local predicate text becomes a PREDICATE child with the next id, in the order
			// getTableRefLocalPredicate returns them.
			List<String> predicateList = getTableRefLocalPredicate(tableRef, predicates);
			int localPredicateCount = predicateList.size();
			for(int i=0; i<localPredicateCount; i++)
			{
				String text = predicateList.get(i);
				
				IProperty predicateAttr = VPHModelFactory.newPropertyInstance();
				inc++;
				predicateAttr.setId(new StringBuilder().append(inc).toString());
				predicateAttr.setName("PREDICATE");
				predicateAttr.setValue(new StringBuilder().append(text).toString());
				
				attr.getPropertySet().addProperty(predicateAttr);
			}
		}
		
		IPropertyContainer attributes = VPHModelFactory.newPropertyContainerInstance(attrList);
		
		return attributes;
		
	}

	
	/**
	 * Returns the text of every predicate that isJoinPredicate rejects and whose left or right
	 * table has the same tabno as tableRef, in iteration order. Null predicates give an empty
	 * list; tableRef must be non-null.
	 */
	private static List<String> getTableRefLocalPredicate(TableRef tableRef, Predicates predicates)
	{
		List<String> result = new ArrayList<String>();
		
		if(predicates==null)
			return result;
		
		PredicateIterator PIterator = predicates.iterator();
		
		while(PIterator.hasNext())
		{
			Predicate predicate = PIterator.next();
			if(isJoinPredicate(predicate))
				continue;
				
			TableRef leftTable = predicate.getLeftTable();
			TableRef rightTable = predicate.getRightTable();
					
			if(((leftTable != null)&&(leftTable.getTabNo() == tableRef.getTabNo()))||((rightTable != null)&&(rightTable.getTabNo() == tableRef.getTabNo())))
				result.add(new StringBuilder().append(predicate.getText()).toString()); 
				
		}
		
		return result;
		
	}
	
	//to check whether the given predicate is a join predicate
	private static boolean isJoinPredicate(Predicate predicate)
	{
		if(predicate==null)
			return false;
				
		if(predicate.getJoin())
			return true;
				
		//the following case is for handle a special case, that is the 'join' property of the Predicate object is false but actually it is a join predicate
		
		TableRef lt = predicate.getLeftTable();
		TableRef rt = predicate.getRightTable();
		
		// Two sides on different tabnos count as a join even when the join flag is false. A
		// predicate with a missing side, or with both sides on one table such as T1.a = T1.b,
		// counts as local.
		if((lt==null)||(rt==null))
			return false;
				
		if(lt.getTabNo()==rt.getTabNo())
			return false;
		else
			return true;
	}
	
	/**
	 * One column end of a join predicate. Two vertices are equal when correlation names match,
	 * with null matching null, and table names, column names and tabnos all match. The same column
	 * of one table reference used in several predicates therefore becomes a single graph vertex,
	 * found through List.contains and indexOf in Graph.
	 */
	private static class Vertex
	{
		String correlationName = null;
		String tableName = "";
		String columnName = "";
		
		int tabno;
		
		public Vertex(String correlationName, String tableName, int tabno, String columnName)
		{
			this.correlationName = correlationName;
			this.tableName = tableName;
			this.tabno = tabno;
			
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
		
		public String toString()
		{
			return new StringBuilder(String.valueOf((correlationName==null)?"":correlationName)).append(tableName).append(".").append(columnName).toString();
		}

		public int getTabno() {
			return tabno;
		}
		
		public boolean equals(Object obj)
		{
			if(obj == null)
				return false;
			
			if(!(obj instanceof Vertex))
				return false;
			
			Vertex v = (Vertex) obj;
			if(v==null)
				return false;
			
			if((((v.getCorrelationName()==null)&&(correlationName==null))||((v.getCorrelationName() != null)&&(correlationName != null)&&(v.getCorrelationName().equals(correlationName))))&&
					((v.getTableName() != null)&&(v.getTableName().equals(tableName)))&&
					((v.getColumnName() != null)&&(v.getColumnName().equals(columnName)))&&
					(v.getTabno()==tabno))
			{
				return true;
			}
			else
			{
				return false;
			}
		}

		@Override
		protected Object clone() throws CloneNotSupportedException {
			
			// new String on a null tableName or columnName throws NullPointerException, so a
			// vertex with either name null fails when Graph copies it.
			Vertex v = new Vertex(correlationName==null?null:new String(correlationName), new String(tableName), tabno, new String(columnName));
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
	 * Column-level join between two vertices, with the source taken from the predicate's left
	 * side; isDirected marks a left outer join and defaults to false.
	 */
	private static class Edge
	{		
		private Vertex source;
		private Vertex target;
		
		private boolean isDirected = false;
		
		public Edge(Vertex source, Vertex target)
		{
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
		
		public String toString()
		{
			return new StringBuilder().append(source.toString()).append("  ---  ").append(target.toString()).toString();
		}

		public boolean isDirected() {
			return isDirected;
		}

		public void setDirected(boolean isDirected) {
			this.isDirected = isDirected;
		}
	}
	
	
	/**
	 * Table-level end of a pair. Equality compares correlation name, with null matching null, and
	 * table name only; tabno is ignored, so two references with the same names and different
	 * tabnos are equal and collapse into one JoinEdge.
	 */
	private static class TableNode
	{
		String correlationName = "";
		String tableName = "";
		
		int tabno;
		
		public TableNode(String correlationName, String tableName, int tabno)
		{
			this.correlationName = correlationName;
			this.tableName = tableName;
			this.tabno = tabno;
		}
		
		public String getTableName() {
			return tableName;
		}

		public void setTableName(String tableName) {
			this.tableName = tableName;
		}
		
		public String toString()
		{
			return new StringBuilder(String.valueOf((correlationName==null)?"":correlationName)).append(getTableName()).toString();
		}
		
		public boolean equals(Object obj)
		{
			if(obj == null)
				return false;
			
			if(!(obj instanceof TableNode))
				return false;
			
			TableNode n = (TableNode) obj;
			
			if(((n.getCorrelationName()==null)&&(correlationName==null))||((n.getCorrelationName() != null)&&(correlationName != null)&&(n.getCorrelationName().equals(correlationName))))
			{
				if((n.getTableName() != null)&&(n.getTableName().equals(getTableName())))
					return true;
				else
					return false;
			}
			else
			{
				return false;
			}
		}

		public String getCorrelationName() {
			return correlationName;
		}

		public void setCorrelationName(String correlationName) {
			this.correlationName = correlationName;
		}

		public int getTabno() {
			return tabno;
		}

		public void setTabno(int tabno) {
			this.tabno = tabno;
		}
	}
	
	/**
	 * Table pair with a direction flag. equals accepts either orientation, so A–B equals B–A,
	 * which lets getAllAssociatedEdges drop repeated pairs with List.contains.
	 */
	private static class JoinEdge
	{
		
		private TableNode source;
		private TableNode target;	
		
		private boolean isDirected = false;
		
		public JoinEdge(TableNode source, TableNode target)
		{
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
		
		public String toString()
		{
			return new StringBuilder().append(source).append("  ---  ").append(target).toString();
		}
		
		public boolean equals(Object obj)
		{
			if(obj == null)
				return false;
			
			if(obj instanceof JoinEdge)
			{
				JoinEdge e = (JoinEdge) obj;
				
				if(((e.getSource()!=null)&&(e.getSource().equals(source)))&&((e.getTarget()!=null)&&(e.getTarget().equals(target))))
					return true;
				
				if(((e.getSource()!=null)&&(e.getSource().equals(target)))&&((e.getTarget()!=null)&&(e.getTarget().equals(source))))
					return true;
				
				return false;
			}
			else
			{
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
	
	/*
	 * Class for build join graph
	 */	
	private static class Graph
	{
		
		/**
		 * vertexs holds copies of the distinct vertices in first-seen order. matrix[m][n] is true
		 * when some edge runs from vertex m to vertex n, and directedMatrix[m][n] holds that
		 * edge's directed flag; both are square with one row per vertex.
		 */
		List<Vertex> vertexs = null;
		boolean[][] matrix = null;
		boolean[][] directedMatrix = null;
		
		/**
		 * Collects and copies the distinct vertices, then sets the cell from each edge's source
		 * index to its target index. Indexes come from vs, the uncopied list, which has the same
		 * order as vertexs. When several edges join the same two vertices in the same orientation,
		 * the last one decides directedMatrix: a directed edge followed by an undirected one
		 * leaves the cell false.
		 */
		public Graph(List<Edge> facts) throws CloneNotSupportedException
		{
			List<Vertex> vs = getAllVertex(facts);
			vertexs = new ArrayList<Vertex>((vs==null)?0:vs.size());
			
			for(int i=0; (vs!=null&&i<vs.size()); i++)
			{
				Vertex v = vs.get(i);				
				vertexs.add((Vertex) v.clone());				
			}
			
			matrix = new boolean[(vs==null)?0:vs.size()][(vs==null)?0:vs.size()];
			directedMatrix = new boolean[(vs==null)?0:vs.size()][(vs==null)?0:vs.size()];			
			
			//initialize
			int count = (vs==null)?0:vs.size();
			for(int i=0; i<count; i++)
			for(int j=0; j<count; j++)
			{
				matrix[i][j] = false;
				directedMatrix[i][j] = false;
			}
			
			for(int i=0; (facts!=null&&i<facts.size()); i++)
			{
				Edge e = (Edge) facts.get(i);
				Vertex v1 = e.getSource();
				Vertex v2 = e.getTarget();
				
				int m = vs.indexOf(v1);
				int n = vs.indexOf(v2);
				
				if(m==-1||n==-1)
					continue;
				
				matrix[m][n] = true;
				
				directedMatrix[m][n] = e.isDirected();
			}
		}	
		
	
		/**
		 * Checks each vertex pair i < j once, keeps the pairs hasPathBetweenVertex connects, then
		 * folds them into table-level JoinEdges, keeping the first occurrence of each table pair.
		 * Take vertices T1.a(0), T2.b(1), T1.c(2) and T2.d(3), with an undirected edge 0–1 and a
		 * directed edge 2–3. Pair (0,1) is met first, so the single T1–T2 JoinEdge is undirected
		 * and the flag of (2,3) is dropped.
		 */
		public List<JoinEdge> getAllAssociatedEdges()
		{
			List<JoinEdge> edges = new ArrayList<JoinEdge>();
			List<Edge> es = new ArrayList<Edge>();
			
			int count = (vertexs==null)?0:vertexs.size();
			
			for(int i=0; i<count; i++)
			for(int j=i+1; j<count; j++)
			{
				int m = i, n = j;
				if(hasPathBetweenVertex(m, n))
				{
					Vertex v1 = vertexs.get(m);
					Vertex v2 = vertexs.get(n);
					
					Vertex v1_ = new Vertex(v1.getCorrelationName(), v1.getTableName(), v1.getTabno(), v1.getColumnName());
					Vertex v2_ = new Vertex(v2.getCorrelationName(), v2.getTableName(), v2.getTabno(), v2.getColumnName());
										
					Edge e = (!directedMatrix[m][n] && directedMatrix[n][m]) ? new Edge(v2_, v1_) : new Edge(v1_, v2_);
					
					// Both the [m][n] and [n][m] cells are read, with m < n by position. A directed
					// flag stored as [n][m] keeps its own order by swapping the ends, and an
					// indirect pair with no direct edge always stays undirected.
					if(directedMatrix[m][n] || directedMatrix[n][m])
						e.setDirected(true);
					
					es.add(e);
				}
			}
			
			
			
			
			int count_ = es.size();
			for(int i=0; i<count_; i++)
			{
				Edge e = es.get(i);
				Vertex v1 = e.getSource();
				Vertex v2 = e.getTarget();
				
				// An Edge whose source or target is null adds no JoinEdge.
				if((v1==null)||(v2==null))
					continue;
				
				TableNode t1 = new TableNode(v1.getCorrelationName(), v1.getTableName(),v1.getTabno());
				TableNode t2 = new TableNode(v2.getCorrelationName(), v2.getTableName(),v2.getTabno());
				
				JoinEdge je = new JoinEdge(t1, t2);
				// Because JoinEdge.equals ignores orientation and TableNode.equals ignores tabno,
				// a repeat of the same two tables in either order is dropped with its direction
				// flag; the flag is set only on the kept edge.
				if(!edges.contains(je))
				{
					edges.add(je);
					je.setDirected(e.isDirected());
				}
			}
			
			return edges;
		}
		
		/**
		 * Returns the neighbours of a vertex along both directions of matrix, so connectivity
		 * ignores edge direction; an index linked both ways appears twice.
		 */
		private List<Integer> getAssociatedVertexs(int index)
		{
			List<Integer> lst = new ArrayList<Integer>();
			
			int count = (vertexs==null)?0:vertexs.size();
			
			//from a vertex point to another vertex
			for(int i=0; i<count; i++)
			{
				if(matrix[index][i])
					lst.add(new Integer(i));
			}						
			
			//form a vertex point from another vertex
			for(int i=0; i<count; i++)
			{
				if(matrix[i][index])
					lst.add(new Integer(i));
			}
			
			return lst;
		}
	
		/**
		 * Breadth-first search from m for n over getAssociatedVertexs, using the list as a queue
		 * by taking index 0. A vertex is marked visited when taken off, and only unvisited
		 * neighbours are queued, so a vertex may be queued more than once; the search still ends
		 * once the reachable vertices run out. It returns true as soon as n is a neighbour of m or
		 * of any dequeued vertex.
		 */
		private boolean hasPathBetweenVertex(int m, int n)
		{
			List<Integer> stack = new ArrayList<Integer>();
			List<Integer> visited = new ArrayList<Integer>();
			List<Integer> associatedVertexs = getAssociatedVertexs(m);
			
			if(associatedVertexs.contains(new Integer(n)))
				return true;
						
			
			for(int i=0; i<associatedVertexs.size(); i++)
			{
				stack.add(associatedVertexs.get(i));
			}
			
			while(!stack.isEmpty())
			{
				Integer v = stack.get(0);
				stack.remove(0);
				
				associatedVertexs = getAssociatedVertexs(v.intValue());
				
				if(associatedVertexs.contains(new Integer(n)))
					return true;
				
				visited.add(v);
				
				for(int i=0; i<associatedVertexs.size(); i++)
				{
					Integer index = (Integer) associatedVertexs.get(i);
					
					if(!visited.contains(index))
						stack.add(index);
				}
				
			}
			
			return false;
		}	
		

		/**
		 * Collects each distinct vertex by Vertex.equals, source before target, edge by edge;
		 * these positions become the matrix indexes. A null list gives an empty list.
		 */
		private List<Vertex> getAllVertex(List<Edge> facts)
		{
			List<Vertex> lst = new ArrayList<Vertex>();
			
			
			for(int i=0; (facts!=null&&i<facts.size()); i++)
			{
				Edge e = (Edge) facts.get(i);
				Vertex v1 = e.getSource();
				Vertex v2 = e.getTarget();
				
				if(!lst.contains(v1))
					lst.add(v1);
				
				if(!lst.contains(v2))
					lst.add(v2);
			}
			
			return lst;
		}
		
		
	}

}
