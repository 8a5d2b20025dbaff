package com.ibm.datatools.viz.sqlmodel.ui.internal.wizards.outlinediagram;

import com.ibm.datatools.core.internal.ui.interaction.wizards.IConfigurationData;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;

public class OutlineConfigurationData implements IConfigurationData 
{
	private SQLObject rootNode;
	private List tablesSelected;
	private String diagramFileLocation;
	
	public void setDiagramFileLocation(String location)
	{
		this.diagramFileLocation = location; 
	}
	
	public String getDiagramFileLocation()
	{
		return this.diagramFileLocation;
	}
	
	/**
	 * 
	 * @param rootNode
	 */
	public OutlineConfigurationData(SQLObject rootNode)
	{
		this.rootNode = rootNode;
	}
	
	public SQLObject getRootNode()
	{
		return this.rootNode;
	}
	
	/**
	 * Throws if the root node has no resource or that resource has no workspace file.
	 */
	public IProject getRootNodeProject()
	{
		return EMFUtilities.getIFile(this.rootNode.eResource()).getProject();
	}
	
	/**
	 * This method returns an Iterator<Object> which iterates to a copy of the selected
	 * tables and the foreign keys of the selected base tables.
	 * 
	 * @return
	 */
	public Iterator getSelectionIterator()
	{
		List selection = new LinkedList();
		Iterator iterator;
		//	get the tables
		selection.addAll(this.tablesSelected);
		//	get the foreign keys
		for(iterator = this.tablesSelected.iterator();iterator.hasNext();)
		{
			Object obj = iterator.next();
			if(obj instanceof BaseTable)
			{
				BaseTable baseTable = (BaseTable)obj;
				selection.addAll(baseTable.getForeignKeys());
			}
		}
		return selection.iterator();
	}
	
	/**
	 * 
	 * @param tablesSelected
	 */
	public void setTablesSelected(List tablesSelected)
	{
		this.tablesSelected = tablesSelected;
	}
}
