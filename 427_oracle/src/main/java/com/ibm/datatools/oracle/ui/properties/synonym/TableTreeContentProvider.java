package com.ibm.datatools.oracle.ui.properties.synonym;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.db.models.oracle.MaterializedView;
import com.ibm.db.models.oracle.Synonym;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * This is a content provider for a Synonym editor UIs that
 * require a list of all other base tables, view tables 
 * to a Synonym to be shown.
 */
public class TableTreeContentProvider implements ITreeContentProvider
{

	/**
	 * Fetched once, when the class is loaded, and shared by every instance.
	 */
	protected static ContainmentService containmentService = DataToolsPlugin.getDefault().getContainmentService(); 

	// Sort based on Name
	private static Comparator comparator = null;
	
	// The synonym being viewed/updated
	private Synonym    m_synonym;
	private Schema     m_schema;

	/**
	 * This constructor requires the Synonym object 
	 * to be set as the viewer's input before getElements is called.
	 * 
	 * @param synonym The Synonym object that is of interest.
	 */
	public TableTreeContentProvider(Synonym synonym)
	{
		m_synonym   = synonym;
		// The synonym must already belong to a schema here, or the constructor fails.
		m_schema    = synonym.getSchema();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
	 */
	public Object[] getChildren(Object inputElement)
	{
		// Assumes the containment service returns a fresh, modifiable collection, because the
		// entries are removed from it in place.
		Collection childKids = containmentService.getContainedDisplayableElements((EObject)inputElement, "core.");
		// When the children are for this Synonym's parent (the schema), remove this synonym
		// from the list, because a synonym cannot be for itself.
		childKids.remove(m_synonym);
		
		// Iterate over the children and filter out the elements a synonym cannot refer to
		Iterator kidoicil = childKids.iterator();
		EObject oneKidEObj;
		
		while (kidoicil.hasNext())
		{
			oneKidEObj = (EObject) kidoicil.next();
			if (!isDisplayable(oneKidEObj))
			{
				// remove this one from the iterator
				kidoicil.remove();
			}
		}
			
		// Sorted by name with a plain String comparison, so uppercase sorts before lowercase.
		Object[] retVal = childKids.toArray(new Object[childKids.size()]);
		
		// Sort the array
		Arrays.sort(retVal, getComparator());
		return retVal;		   
	}
	

	/**
	 * @param element
	 * 
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
	 */
	public Object getParent(Object element)
	{
		return containmentService.getContainer((SQLObject)element);
	}

	/**
	 * @param element
	 * 
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
	 */
	public boolean hasChildren(Object element)
	{
		// Only databases and schemas can be expanded; every other element is a leaf.
		return (element instanceof Database || element instanceof Schema)? true : false;
	}

	/**
	 * @param inputElement
	 * 
	 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
	 */
	public Object[] getElements(Object inputElement) {
		// Top-level nodes are all the schemas of the synonym's database; any other input gives an
		// empty tree.
		ArrayList returnObjs = new ArrayList();
		if (inputElement instanceof Synonym ) {			
			Synonym synonym = (Synonym) inputElement;
			// return the schema objects
			Database db = synonym.getSchema().getDatabase();
			Iterator itor = db.getSchemas().iterator();
			Schema schema;
			while (itor.hasNext()) {
				schema = (Schema) itor.next();				
				returnObjs.add(schema);				
			}
		}
		return returnObjs.toArray();
	}


	/**
	 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
	 */
	public void dispose()
	{
		// Nothing to do
	}

	/**
	 * @param viewer
	 * @param oldInput
	 * @param newInput
	 * 
	 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
	{
		// Nothing to do
	}
	
	/**
	 * @param child
	 * @return
	 */
	protected static boolean isDisplayable(EObject child)
	{
		// Routines, materialized views and user-defined types appear here alongside tables, views,
		// sequences and synonyms.
		return (child instanceof BaseTable ||
				child instanceof ViewTable ||				
				child instanceof Sequence ||
				child instanceof Routine ||
				child instanceof Synonym |
				child instanceof MaterializedView ||
				child instanceof UserDefinedType) /* UDT is not an OracleModel field */ ? true : false; 
	}
	
	/** 
	 * @return
	 */
	private static Comparator getComparator()
	{
		// Created lazily and cached for later sorts; the elements compared must be ENamedElements
		// with non-null names.
		if(comparator == null)
		{
			comparator = new Comparator(){
				public int compare(Object o1, Object o2)
				{
					ENamedElement e1 = (ENamedElement)o1;
					ENamedElement e2 = (ENamedElement)o2;
					
					return e1.getName().compareTo(e2.getName());
				}
			};
		}
		
		return comparator;
	}



}
