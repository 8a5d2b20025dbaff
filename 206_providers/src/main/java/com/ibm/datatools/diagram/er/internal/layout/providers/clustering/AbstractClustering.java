package com.ibm.datatools.diagram.er.internal.layout.providers.clustering;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.draw2d.graph.Edge;
import org.eclipse.draw2d.graph.Node;
import org.eclipse.draw2d.graph.Subgraph;
import org.eclipse.emf.ecore.EObject;

/**
 * Clustering layout utility. <br>
 * The implementation is extended to support (Physical) Data Model build clustering framework.
 */
public abstract class AbstractClustering extends AbstractClusteredGraphBuilder{

	/**
	 * list stores all the root elements
	 */
	private List rootSourceList= new LinkedList();
	/**
	 * list stores all the root elements(for read)
	 */
	private List fixedRootSourceList;
	/**
	 * List stores all SQL Object elements
	 */
	private List fixedSQLObjectList= new ArrayList(50);
	/**
	 * Map stores all elements based on their relationship nums <br>
	 * {@link AbstractClustering#fkConsolidation}
	 */
	private Map fixedClusterOutgoingEdgeMap= new HashMap();
	/**
	 * Map stores all target elements
	 */
	private Map targetMap= new HashMap();
	/**
	 * Final target element map
	 */
	private Map fixedforeignKeyMap= new HashMap();
	/**
	 * Constructs the clustering graph builder.
	 */
	public AbstractClustering(boolean diagramDisplay){
		super(diagramDisplay);
	}
	
	/**
	 * Update the target if the parameter contains any foreign keys
	 * @param obj UnderlyingObject
	 * @param li list of relationship(foreign keys)
	 */
	protected void storeUnderlyingObject(SQLObject obj, List li){

		// Every stored object starts as a root candidate; fixedforeignKeyMap keeps its full key
		// list for later passes.
		rootSourceList.add(obj);
		fixedforeignKeyMap.put(obj,li);

		Iterator iterator= li.iterator();
		while(iterator.hasNext()){
			Object ref= iterator.next();
			Object target= getTarget(ref);
			// Self-references are not counted as incoming, so a table pointing at itself can still
			// be a root.
			if(!obj.equals(target)){
				if(!targetMap.containsKey(target)){
					targetMap.put(target,new Integer(1));
				}else{
					// Counts how many keys point at each target; two objects referencing T give T
					// a count of 2.
					targetMap.put(target,new Integer(((Integer)targetMap.get(target)).intValue() + 1));
				}
			}
		}
	}

	/**
	 * Check if the input param is ont target
	 * @param obj UnderlyingObject
	 */
	private boolean notTargeted(Object obj){
		// True only for an object referenced exactly once; unreferenced objects return false.
		if(targetMap.get(obj) != null)
		if(((Integer)targetMap.get(obj)).intValue() == 1){
			return true;
		}
		return false;
	}

	/**
	 * Make sure there is no loops
	 * @param tempObj UnderlyingObject
	 * @param liKey list of relationship(foreign keys)
	 * @param ls list to be stored in hierarchy nodes in the graph
	 */
	private List traverseDegeneratedHierarchy(Object tempObj, List liKey, List ls){
		if(isDegeneratedHierarchyRespected(tempObj, liKey)){
			// Stops a chain at an object with no keys or only a self-reference, ending the list
			// with it.
			if(liKey == null || liKey.size() == 0 || (liKey.size()==1 && tempObj.equals(getTarget(liKey.get(0))))) {
				ls.add(tempObj);
				return ls;
			}
			ls.add(tempObj);
			Object tempTarget= getTarget(liKey.get(0));
			// Follows the single key to its target and continues from there, collecting a
			// one-to-one chain.
			return traverseDegeneratedHierarchy(tempTarget, (List)fixedforeignKeyMap.get(tempTarget), ls);
		}

		// null means the chain branches or a member is referenced other than exactly once, and the
		// caller adds nothing.
		return null;
	}

	/**
	 * Make sure there is loop or not in the map
	 * @param tempObj UnderlyingObject
	 * @param liKey list of relationship(foreign keys)
	 */
	private boolean isDegeneratedHierarchyRespected(Object tempObj, List liKey){
		boolean flag= true;
		// More than one key or a target count other than 1 breaks the chain.
		if((liKey != null && liKey.size() != 0 && (liKey.size() != 1)) || !notTargeted(tempObj)){
			flag= false;
		}
		return flag;
	}

	/**
	 * Leaf to root check
	 * @param ele UnderlyingObject
	 */
	private List isLeafConstraintRespected(Object ele){
		List liKey= (List)fixedforeignKeyMap.get(ele);
		// The first check assumes every element passed in has an entry in fixedforeignKeyMap.
		if(liKey.isEmpty() || ( (liKey.size()==1) && (getTarget(liKey.get(0))!=null) && (getTarget(liKey.get(0))).equals(ele))){
			return Collections.singletonList(ele);
		}else{
			LinkedList ll= new LinkedList();
			List ls = traverseDegeneratedHierarchy(ele, liKey, ll);
	
			return ls;
		}
	}

	/**
	 * Create a new node and delete the node and target and maintain targeted integrity
	 * @param ele base element
	 * @param str parent
	 */
	private Node addNode(EObject ele, Subgraph str){
		Node node= createNode(ele, str);
		maintainTargetIntegrity((Object)ele);
		return node;
	}

	/**
	 * Create a list of nodes
	 * @param ls list to be stored in hierarchy nodes in the graph
	 * @param str Subgraph to be the parent node
	 */
	private void addNode(List ls, Subgraph str){
		Iterator iterator= ls.iterator();
		while(iterator.hasNext()){
			EObject ele= (EObject)iterator.next();
			addNode(ele, str);
		}
	}

	/**
	 * Create a new cluster for the input root
	 * @param str current root
	 * @param li list of relationship
	 */
	private void createCluster(Node str, List li, Subgraph st){
		for(Iterator iterator=li.iterator();iterator.hasNext();){
			Object reference= iterator.next();
			Object target= (Object)getTarget(reference);
			// Only targets that are stored roots and not yet placed are pulled into this cluster.
			if(!hasNode(target) && fixedRootSourceList.contains(target)){
				List ls = isLeafConstraintRespected(target);
				if(ls!=null){
					addNode(ls, st);
				}
			}
		}
	}

	/**
	 * Remove the relevant element in the map after creating a new root
	 * @param ele the base for this HashMap
	 */
	private void createNewRoot(Object ele){
		List liKey= (List)fixedforeignKeyMap.get(ele);
		// Decrements the counts of everything this object references, so its targets may become
		// roots in the next round.
		if(liKey.isEmpty()){
			return;
		}
		for(Iterator iterator=liKey.iterator();iterator.hasNext();){
			Object fkey= iterator.next();
			Object target= (Object)getTarget(fkey);
			if(targetMap.containsKey(target)){
				Integer num= (Integer)targetMap.get(target);
				if(num.intValue() == 1){
					targetMap.remove(target);
				}else{
					targetMap.put(target, new Integer(num.intValue() - 1));
				}
			}
		}
	}

	/**
	 * Register all the clusters and their outgoing relationship to root clusters
	 * @param st name of the cluster
	 */
	private void registerOutgoingRelationship(Subgraph st){
		if(fixedClusterOutgoingEdgeMap.containsKey(st)){
			fixedClusterOutgoingEdgeMap.put(st, new Integer(((Integer)fixedClusterOutgoingEdgeMap.get(st)).intValue() + 1));
		}else{
			fixedClusterOutgoingEdgeMap.put(st, new Integer(1));
		}
	}

	/**
	 * Traverse the map and create FK edges
	 */
	private void traverseAndAddFKEdge(){
		Iterator iterator= fixedforeignKeyMap.keySet().iterator();
		while(iterator.hasNext()){
			Object obj= iterator.next();
			Node nodeSrc= createNode((EObject)obj,null);

			Iterator ite= ((List)fixedforeignKeyMap.get(obj)).iterator();
			while(ite.hasNext()){
				EObject ref= (EObject)ite.next();
				Object target= (Object)getTarget(ref);

				// Targets outside the stored roots and self-references produce no FK edge.
				if(!fixedRootSourceList.contains(target) || target.equals(obj)){
					continue;
				}
				Node nodeTgt= createNode((EObject)target, null);

				// Edge runs from target to source, the reverse of the key direction.
				createEdge(nodeTgt, nodeSrc, ref);

				Subgraph parentClusterSrc= (Subgraph)nodeSrc.getParent();
				Subgraph parentClusterTgt= (Subgraph)nodeTgt.getParent();

				// Only edges crossing clusters are counted, giving each source cluster its number
				// of outgoing cross-cluster edges.
				if(!((Object)parentClusterSrc).equals(parentClusterTgt)){
					// register the relationship from the Src to the Tgt
					registerOutgoingRelationship(parentClusterSrc);
				}
			}
		}
	}

	/**
	 * Traverse the map and create Dependency edges
	 */
	private void traverseAndAddDependencyEdge(){
		Iterator iterator= fixedSQLObjectList.iterator();
		while(iterator.hasNext()){
			SQLObject baseSQLObject=(SQLObject) iterator.next();
			List liekf=baseSQLObject.getDependencies();
			if(liekf.isEmpty()){
				continue;
			}else{
				Node baseNode=createNode(baseSQLObject,null);
				Iterator ite=liekf.iterator();
				while(ite.hasNext()){
					Dependency dependency=(Dependency)ite.next();
					EObject tempTarget= dependency.getTargetEnd();
					Node tempTargetNode=createNode(tempTarget,null);
					createEdge(baseNode, tempTargetNode, dependency);
				}
			}
		}
	}

	/**
	 * Consolidate the cluster (degree == 1).
	 * @param st cluster (degree == 1)
	 */
	private void consolidateCluster(Subgraph st){
		Subgraph commonCluster=null;
		List list= new ArrayList(st.members.size());
		for(Iterator iterator=st.members.iterator();iterator.hasNext();){
			Node node=(Node)iterator.next();
			list.add(node);
			// Key edges run from the referenced table, so a member's keys are its incoming edges.
			List li= node.incoming;
			Iterator iter=li.iterator();
			while(iter.hasNext()){
				Edge edge= (Edge)iter.next();
				Node tgt= edge.source;
				Subgraph newCluster= (Subgraph)tgt.getParent();
				//compare between the parents
				if(((Object)node.getParent()).equals(newCluster)){
					continue;
				}
				// Consolidation needs every outgoing cross-cluster edge to reach one common
				// cluster; a second distinct cluster aborts.
				if(commonCluster == null){
					commonCluster=newCluster;
				}else if(!((Object)commonCluster).equals(newCluster)){
					// has other clusters, cannot consolidate
					return;
				}else{
					// compare next one
					continue;
				}
			}
		}

		if(commonCluster!=null){
			Iterator it2= list.iterator();
			while(it2.hasNext()){
				Node element=(Node)it2.next();
				// Moves every member into the common cluster; the emptied source cluster is
				// removed by updateCluster.
				updateCluster(element.getParent(),commonCluster,element);
			}
		}
	}

	/**
	 * Consolidate the cluster (degree == 1) and the cluster is the only one target.
	 * @param map egdeOutgoingMap
	 */
	private void fkConsolidation(Map map){
		Iterator iterator= map.keySet().iterator();
		while(iterator.hasNext()){
			Subgraph st= (Subgraph)iterator.next();
			int outgoingEdgeNum= ((Integer)map.get(st)).intValue();
			// First pass: clusters whose count equals their size, excluding a count of 1.
			if(outgoingEdgeNum == st.members.size() && outgoingEdgeNum != 1){
				// this cluster only has outgoing edges
				consolidateCluster(st);
			}
		}

		Iterator it = map.keySet().iterator();
		while(it.hasNext()){
			Subgraph st= (Subgraph)it.next();
			int degree= ((Integer)map.get(st)).intValue();
			// Second pass handles clusters with one outgoing edge or one member.
			if(degree != 1 && st.members.size() != 1)
				continue;

			consolidateCluster(st);
		}
	}

	/**
	 * Put the all target clusters to a list
	 * @param ls list containing all target clusters
	 */
	private void updateClusterList(List ls, Subgraph st){

		int index;
		// Inserts a repeat right after its first occurrence so equal clusters stay adjacent and
		// can be counted as a run.
		if((index=ls.indexOf(st))!=-1){
			index ++;
			ls.add(index, st);
		}else if(st!=null){
			ls.add(st);
		}
	}

	/**
	 * Get the cluster which has the maximum degree as the target
	 * @param ls list containing all target clusters
	 */
	private Subgraph getMaxWeightCluster(List ls){
		Object pre= null;
		int weight= 0;
		int countWeight= 0;
		Subgraph gt= null;
		for(Iterator iterator=ls.iterator();iterator.hasNext();){
			Object next= iterator.next();
			// Weight counts repeats of the preceding entry; the first cluster reaching the longest
			// run wins. For [A, B, B] B wins with weight 1.
			if(next.equals((Object)pre)){
				weight++;
			}else{
				weight= 0;
			}

			if(weight > countWeight){
				countWeight= weight;
				gt= (Subgraph)next;
			}
			pre= next;
		}
		if(gt!= null){
			return gt;
		}
		// With no repeats the last cluster in the list is chosen, or null for an empty list.
		return (Subgraph)pre;
	}

	/**
	 * Put the current sqlObject to one of the cluster(s)
	 * @param ls list containing all target clusters
	 * @param node SQLObject
	 */
	private void createSQLObjectCluster(List ls, SQLObject node){
		Subgraph gt= getMaxWeightCluster(ls);
		// A top-level target cluster gets wrapped in a new cluster holding this object; a nested
		// one takes the object as a sibling.
		if(gt!= null && ((Object)gt.getParent()).equals(rootCluster)){
			Subgraph st= createSubgraph(node,rootCluster);
			createNode(node,st);
			setParentCluster(gt, st);
		}else if(gt!= null){
			createNode(node,gt.getParent());
		}else{
			Subgraph st= createSubgraph(node,rootCluster);
			createNode(node,st);
		}
	}

	/**
	 * build a new cluster for the baseNode according to the max degree of the target
	 * @param obj SQLObject
	 * @param li baseNode's dependency list
	 */
	private void createSQLObjectCluster(SQLObject obj, List li){
		List ls= new LinkedList();
		for(Iterator iterator=li.iterator();iterator.hasNext();){
			Dependency dependency=(Dependency)iterator.next();
			EObject target= dependency.getTargetEnd();
			if(target!=null){
				Node node= createNode(target,null);
				if(node!=null){
					Subgraph cluster= (Subgraph)node.getParent();
					updateClusterList(ls, cluster);
				}
			}
		}
		createSQLObjectCluster(ls,obj);
	}

	/**
	 * Maintain the list and delete ele from the map if it has key
	 * @param ls list containing all elements
	 * @param refObj Object
	 */
	private void maintainTotalElementsIntegrity(List ls, Object refObj){
		if(ls.contains(refObj)){
			ls.remove(refObj);
			createNewRoot(refObj);
		}
	

	}

	/**
	 * Maintain the RootSourceList integrity
	 * @param obj node
	 */
	private void maintainMapIntegrity(Map m, Object obj){
		if(m.containsKey(obj)){
			m.remove(obj);
		}
		maintainTotalElementsIntegrity(rootSourceList, obj);
	}

	/**
	 * Maintain the RootSourceList integrity
	 * @param obj node
	 */
	private void maintainRootIntegrity(SQLObject obj){
		maintainTotalElementsIntegrity(rootSourceList, obj);
	}

	/**
	 * Maintain the targetMap integrity
	 * @param obj UnderlyingObject
	 */
	private void maintainTargetIntegrity(Object obj){
		maintainMapIntegrity(targetMap, obj);
	}
	
	/**
	 * Get the root list of the list which is neither null nor targeted
	 */
	private List getRootList(){
		List rootList= new ArrayList(rootSourceList);
		rootList.removeAll(targetMap.keySet());
		// If every remaining root is targeted, as in a cycle, the counts are dropped and all
		// remaining objects are treated as roots so the loop can finish.
		if(rootList.size()==0 && rootSourceList.size()!=0){
			rootList= null;
			targetMap.clear();
			rootList= new ArrayList(rootSourceList);
		}
		return rootList;
	}

	protected void assignRank(Node node, EObject obj){
		if(node!=null){
			shouldAssignRank(obj);
		}
	}
	
	protected abstract boolean storeUnderlyingObject(Object obj);
	
	protected abstract Object getTarget(Object obj);

	protected abstract boolean shouldAssignRank(EObject obj);

	protected void registerUnderlyingObject(Object obj){
		// Objects the subclass does not store, yet are SQLObjects, are placed later from their
		// dependencies.
		if(!storeUnderlyingObject(obj)){
			if(obj instanceof SQLObject){
				fixedSQLObjectList.add(obj);
			}
		}
	}

	protected Subgraph traverseAndBuild(){
		rootCluster= createSubgraph(null,null);
		// Snapshot taken before the loop, which drains rootSourceList.
		fixedRootSourceList= new ArrayList(rootSourceList);

		// Each pass removes every listed root, and getRootList never returns an empty list while
		// objects remain, so the loop ends.
		while(rootSourceList.size()!= 0 ){
			List rootList= getRootList();
			Iterator iterator= rootList.iterator();
			while(iterator.hasNext()){
				SQLObject sqObject= (SQLObject)iterator.next();
				List fta= (List)fixedforeignKeyMap.get(sqObject);
				Subgraph cluster= createSubgraph(sqObject,rootCluster);
				Node node= createNode(sqObject,cluster);
				if(!fta.isEmpty()){
					createCluster(node, fta, cluster);
				}
				maintainRootIntegrity(sqObject);
			}
		}

		traverseAndAddFKEdge();
		// Works on a copy so the recorded counts stay fixed while clusters move.
		fkConsolidation(new HashMap(fixedClusterOutgoingEdgeMap));

		Iterator it=fixedSQLObjectList.iterator();
		while(it.hasNext()){
			SQLObject node=(SQLObject)it.next();
			List li=node.getDependencies();
			if(!li.isEmpty()){
				createSQLObjectCluster(node,li);
			}else{
				Subgraph cluster= createSubgraph(node,rootCluster);
				createNode(node,cluster);
			}
		}
		traverseAndAddDependencyEdge();
		// Runs last because consolidation and dependency placement can leave clusters empty.
		cleanEmptyClusters();

		return rootCluster;
	}
}
