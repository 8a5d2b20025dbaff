/*
 * Builds a JFace tree for choosing a data type for the edited element. It has two roots: the
 * database definition found for that element's database, and the database itself. Under the
 * definition it lists the first name of each predefined data type as a sorted string. Under any
 * other model object it lists only the user-defined types and schemas that the shared containment
 * service reports inside it. Parents also come from that service.
 */
package com.ibm.datatools.modeler.properties.common;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

public class TypeTreeContentProvider implements ITreeContentProvider
{
	/**
	 * Static, so it is fetched once when the class initialises and shared by every instance; the
	 * plugin must already be available at that point.
	 */
	public static ContainmentService service = DataToolsPlugin.getDefault().getContainmentService();
	protected IPropertyElement propertyObject;
	
	public TypeTreeContentProvider( IPropertyElement propertyObj)
	{
		this.propertyObject = propertyObj;
	}

	public Object[] getChildren( Object parent )
	{
		List types = new ArrayList();
		// if the parent is DB definition, then add all datatypes with DB definition type 
		if( parent instanceof DatabaseDefinition )
		{
			types.addAll( getDatatypes( (DatabaseDefinition) parent ) );
		}
		// for any other object, return the UDTs and schemas inside that object
		else if( parent instanceof EObject )
		{
			// Other contained objects, such as tables, are dropped so only type holders appear in
			// the tree.
			Iterator childrenItor = service.getContainedDisplayableElements( (EObject) parent )
					.iterator();
			while( childrenItor.hasNext() )
			{
				Object aChild = childrenItor.next();
				if( aChild instanceof UserDefinedType || aChild instanceof Schema )
				{
					types.add( aChild );
				}
			}
		}
		return types.toArray();
	}

	public Object getParent( Object element )
	{
		if( element instanceof EObject )
		{
			return service.getContainer( (EObject) element );
		}
		return null;
	}

	/**
	 * Every non-String element reports children, so an empty schema may still show an expand
	 * control; the Strings are the type names from getDatatypes and are the leaves.
	 */
	public boolean hasChildren( Object element )
	{
		if (element instanceof String)
		{
			return false;
		}
		return true;
	}

	public Object[] getElements( Object inputElement )
	{
		// add PDT and the container db to allow the selection of types .
		List rootElements = new ArrayList( );
		// The roots come from the element passed to the constructor, not from inputElement, which
		// is ignored.
		Database db = SQLObjectUtilities.getDatabase(propertyObject.getObject() );
		DatabaseDefinition dbDef = AbstractGUIElement.getDBDefinition(db);
		rootElements.add( dbDef );
		rootElements.add( db );
		return rootElements.toArray();
	}

	private List getDatatypes( DatabaseDefinition dbDef )
	{
		Vector datatypesNamesTemp = new Vector();
		Iterator datatypeIterator = dbDef.getPredefinedDataTypes();
		while( datatypeIterator.hasNext() )
		{
			Object type = datatypeIterator.next();
			if( type instanceof PredefinedDataTypeDefinition )
			{
				PredefinedDataTypeDefinition pdf = (PredefinedDataTypeDefinition) type;
				// Only the first name of each type is kept.
				datatypesNamesTemp.add( pdf.getName().get( 0 ) );
			}
		}
		int size = datatypesNamesTemp.size();
		String[] datatypesArray = new String[size];
		datatypesNamesTemp.copyInto( datatypesArray );
		// This is a case-sensitive natural order: {"VARCHAR", "BIGINT", "CHAR"} becomes BIGINT,
		// CHAR, VARCHAR, and every upper-case name sorts before lower-case ones.
		Arrays.sort( datatypesArray );
		List sorted = new ArrayList();
		for( int i = 0; i < size; i++ )
		{
			sorted.add( datatypesArray[i] );
		}
		return sorted;
	}

	public void dispose()
	{
	}

	public void inputChanged( Viewer viewer, Object oldInput, Object newInput )
	{
	}

}
