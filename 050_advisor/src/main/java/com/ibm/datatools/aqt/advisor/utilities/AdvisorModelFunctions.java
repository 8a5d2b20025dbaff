package com.ibm.datatools.aqt.advisor.utilities;

import com.ibm.datatools.aqt.advisor.model.Block;
import com.ibm.datatools.aqt.advisor.model.Join;
import com.ibm.datatools.aqt.advisor.model.Predicate;
import com.ibm.datatools.aqt.advisor.model.Query;
import com.ibm.datatools.aqt.advisor.model.Table;
import com.ibm.datatools.aqt.advisor.model.Workload;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditorUtil;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;

public class AdvisorModelFunctions
{	
	
	/**
	 * @return true if only equals predicates
	 */
	public static boolean isValidJoin(Join join)
	{
		// Joins of type F are never treated as valid, whatever their predicates.
		if(join.getType().equals("F"))
			return false;
		
		for(Iterator<Predicate> it = join.getPredicates().iterator(); it.hasNext(); )
		{
			Predicate predicate = it.next();
			if(!predicate.getType().equals("EQUAL"))
				return false;
		}
		return true;
	}
	
	/**
	 * @return true if jointType of join is "1:n"
	 */
	public static boolean is_1_to_n_Join(Join join)
	{
		// Any index on either join side counts as 1:n, including when both sides have one.
		if(join.getLeftTableIndex() != null || join.getRightTableIndex() != null)
			return true;
		return false;
	}
	
	/**
	 * Gets the parent of the given join.
	 * In a 1:n join, this will be the 1 table.
	 * In a n:n join, the parent will be chosen according to
	 * the cardinality of the tables.
	 * 
	 * @param join
	 * @return parent table of join
	 */
	public static Table getParent(Join join)
	{
		if(parentIsLeftTableOfJoin(join))
			return join.getLeftTable();
		return join.getRightTable();
	}
	
	/**
	 * Determines if the left or the right table is parent of the join.
	 * In a 1:n join, this will be the 1 table.
	 * In a n:n join, the parent will be chosen according to
	 * the cardinality of the tables.
	 * 
	 * @param join
	 * @return true if the left table of join is parent table, 
	 * 			false if the right table of join is parent table.
	 */
	public static boolean parentIsLeftTableOfJoin(Join join)
	{
		
		// Exactly one indexed side makes that side the parent, being the unique 1 side.
		if(join.getLeftTableIndex() != null && join.getRightTableIndex() == null)
			return true;
		if(join.getRightTableIndex() != null && join.getLeftTableIndex() == null)
			return false;
		
		//Both (or no) tables have indexes on the join columns:
		
		if(!is_1_to_n_Join(join))
		{
			//use the direction of another 1:n join between the same tables, if any
			Table leftTable = join.getLeftTable();
			Table rightTable = join.getRightTable();
			for(Iterator<Join> it2 = leftTable.getJoinsLeft().iterator(); it2.hasNext(); )
			{
				Join candJoin = it2.next();
				if(candJoin.getRightTable() == rightTable)
				{
					if(AdvisorModelFunctions.is_1_to_n_Join(candJoin))
						return parentIsLeftTableOfJoin(candJoin);
				}
			}
			for(Iterator<Join> it2 = leftTable.getJoinsRight().iterator(); it2.hasNext(); )
			{
				Join candJoin = it2.next();
				if(candJoin.getLeftTable() == rightTable)
				{
					if(AdvisorModelFunctions.is_1_to_n_Join(candJoin))
						return !parentIsLeftTableOfJoin(candJoin);
				}
			}
		}
		
		// Otherwise the smaller table becomes the parent; with 100 rows left and 5000 right, left
		// is parent.
		double leftCard = join.getLeftTable().getCardinality();
		double rightCard = join.getRightTable().getCardinality();
		
		//left table has smaller cardinality
		if(leftCard < rightCard)
			return true;
		
		//right table has smaller cardinality
		if(leftCard > rightCard)
			return false;
		
		//use hashCode to chose parent
		if(join.getLeftTable().hashCode() < join.getRightTable().hashCode())
			return true;
		return false;
	}
	
	/**
	 * Gets the dependent of the given join.
	 * In a 1:n join, this will be the n table.
	 * In a n:n join, the dependent will be chosen according to
	 * the cardinality of the tables.
	 * 
	 * @param join
	 * @return dependent table of join
	 */
	public static Table getDependent(Join join)
	{
		if(parentIsLeftTableOfJoin(join))
			return join.getRightTable();
		return join.getLeftTable();
	}
	
	/**
	 * Determines if a table has at least one valid join.
	 * See isValidJoin() for check of join validity.
	 * 
	 * @param table
	 * @return true if table has at least one valid join.
	 */
	public static boolean hasValidJoin(Table table)
	{
		boolean result = false;
		for(Iterator<Join> it = table.getJoinsLeft().iterator(); it.hasNext(); )
		{
			Join join = it.next();
			if(AdvisorModelFunctions.isValidJoin(join))
			{
				result = true;
				break;
			}
		}
		
		if(!result)
		{
			for(Iterator<Join> it = table.getJoinsRight().iterator(); it.hasNext(); )
			{
				Join join = it.next();
				if(AdvisorModelFunctions.isValidJoin(join))
				{
					result = true;
					break;
				}
			}
		}
		
		return result;
	}
	
	public static void addFactTableForQuery(Query query, HashSet<Table> factTables)
	{
		HashSet<Table> dependents = new HashSet<Table>();
		HashSet<Table> parents = new HashSet<Table>();
		for(Iterator<Map.Entry<String, Block>> blockIterator = query.getBlocks().iterator(); blockIterator.hasNext(); )
		{
			Map.Entry<String, Block> blockEntry = blockIterator.next();
			Block block = blockEntry.getValue();
			
			// A block with no joins and exactly one table treats that table as a fact table.
			if(block.getJoins().size() == 0)
			{
				if(block.getTables().size() == 1)
				{
					for(Iterator<Table> tableIterator = block.getTables().iterator(); tableIterator.hasNext(); )
					{
						Table table = tableIterator.next();
						System.out.println("mark single table in block as fact table:" + table.getSchema() + "." + table.getName());
						factTables.add(table);
					}
				}
			}
			for(Iterator<Join> it = block.getJoins().iterator(); it.hasNext(); )
			{
				Join join = it.next();
				if(!AdvisorModelFunctions.isValidJoin(join))
					continue;
				dependents.add(AdvisorModelFunctions.getDependent(join));
				parents.add(AdvisorModelFunctions.getParent(join));
			}
		}
		
		// Fact tables are dependents of valid joins that are never a parent in the same query; in
		// a chain A to B to C with C the parent of B and B the parent of A, only A remains.
		dependents.removeAll(parents);
		factTables.addAll(dependents);
	}
	
	/**
	 * Same rule as addFactTableForQuery, applied to one block in isolation.
	 */
	public static void addFactTableForBlock(Block block, HashSet<Table> factTables)
	{
		HashSet<Table> dependents = new HashSet<Table>();
		HashSet<Table> parents = new HashSet<Table>();


		if(block.getJoins().size() == 0)
		{
			if(block.getTables().size() == 1)
			{
				for(Iterator<Table> tableIterator = block.getTables().iterator(); tableIterator.hasNext(); )
				{
					Table table = tableIterator.next();
					System.out.println("mark single table in block as fact table:" + table.getSchema() + "." + table.getName());
					factTables.add(table);
				}
			}
		}
		for(Iterator<Join> it = block.getJoins().iterator(); it.hasNext(); )
		{
			Join join = it.next();
			if(!AdvisorModelFunctions.isValidJoin(join))
				continue;
			dependents.add(AdvisorModelFunctions.getDependent(join));
			parents.add(AdvisorModelFunctions.getParent(join));
		}
		
		dependents.removeAll(parents);
		factTables.addAll(dependents);
	}

	public static HashSet<Table> determineFactTablesForWorkload(Workload workload)
	{
		HashSet<Table> factTables = new HashSet<Table>();
	
		// Queries and workload blocks both contribute to one shared set, so a table found by
		// either is a fact table.
		for(Iterator<Map.Entry<String, Query>> it = workload.getQueries().iterator(); it.hasNext(); )
		{
			Map.Entry<String, Query> entry  = it.next();
			AdvisorModelFunctions.addFactTableForQuery((Query)entry.getValue(), factTables);
		}
		
		for(Iterator<Map.Entry<String, Block>> it = workload.getBlocks().iterator(); it.hasNext(); )
		{
			Map.Entry<String, Block> entry  = it.next();
			AdvisorModelFunctions.addFactTableForBlock((Block)entry.getValue(), factTables);
		}
		
		return factTables;
	}
	
	public static IFile createMartFile(String sourceProjectPath, boolean sampleSpecific)
	{
		String name = "default";
		// Sample-specific runs use the temp file name, so they do not use the default mart file.
		if(sampleSpecific)
			name = "temp";
		
		String fileName = MartDiagramEditorUtil.createDiagram(URI.createPlatformResourceURI(sourceProjectPath + "/" + name + ".mart_diagram", true), 
				URI.createPlatformResourceURI(sourceProjectPath + "/" + name + ".mart", true), new NullProgressMonitor()).getURI().toPlatformString(true);
		IResource resource = ResourcesPlugin.getWorkspace().getRoot().findMember(new Path(fileName));
		if(resource instanceof IFile)
			return (IFile) resource;
		
		// Null is returned when the created diagram path does not resolve to a workspace file.
		return null;
	}
	
}
