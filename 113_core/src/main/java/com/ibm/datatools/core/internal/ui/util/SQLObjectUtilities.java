package com.ibm.datatools.core.internal.ui.util;

import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.impl.ResourceProjectExplorerHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.ResourceUtil;
import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public class SQLObjectUtilities
{
	private static final ContainmentService containmentService =
		RDBCorePlugin.getDefault().getContainmentService();
	
	public static Database getDatabase(EObject object)
	{
	 	if (object == null)
	 	{
	 		return null;
	 	}
		
		if(object instanceof Database)
		{
			return (Database)object;
		}

		// Call getDatabase recursively with the object's container
		// until we find an ancestor that is a Database 
		return (getDatabase(containmentService.getContainer(object)));
	}
	
	/**
	 * Returns the root element of the model to which the specified
	 * object belongs.
	 * 
	 * @param object The object whose root element is desired
	 * @return The root element of the specified object
	 */
	public static EObject getRoot(EObject object)
	{
	 	if (object == null)
	 	{
	 		return null;
	 	}
		
		EObject container;
		
		if ( (container = containmentService.getContainer(object)) == null)
		{
			return object;
		}
		return getRoot(container);
	}
	
	/**
	 * Returns a list of the model objects that are roots within the
	 * specified resource.
	 * 
	 * @param resource The resource whose roots are desired
	 * @return A list of the roots within the specified resource
	 */
	public static List getRoots(Resource resource)
	{
		if (resource == null)
		{
			return Collections.EMPTY_LIST;
		}
			
	    List rootElements = new ArrayList();
		EObject[] elements = ResourceUtil.getRootElements(resource);
		
		for (int i = 0; i < elements.length; i++ )
		{
		    if (ResourceProjectExplorerHelper.INSTANCE.isRootElement(elements[i].eClass())) 
		    {
		        rootElements.add(elements[i]);
		    }
		}
		return rootElements;
	}

	/**
	 * Return the Schema qualified name of this object: 'SCHEMA'.'NAME'.
	 * If the object has no Schema, then return the name.
	 *  
	 * @param sqlObj The SQLObject to convert to the format of Schema.Name
	 * @return the qualified name
	 */		
	public static String getSchemaQualifiedName(SQLObject sqlObj) {
		StringBuffer sb = new StringBuffer();
		
		Schema schema = SQLObjectUtilities.getSchema(sqlObj);
		
		if (schema != null) {
			sb.append(schema.getName()).append(".");
		}
		
		sb.append(sqlObj.getName());
		
		return sb.toString();
	}

	/**
	 * Given a SQLObject, it will return its schema, if it is not applicable,
	 * then return null.
	 * 
	 * @param sqlObj
	 *            The SQLObject to convert to Schema
	 * @return the Schema
	 */
	public static Schema getSchema(SQLObject sqlObj) {
		Schema schema = null;

		if (sqlObj instanceof Table) {
			schema = ((Table) sqlObj).getSchema();
		} else if (sqlObj instanceof Routine) {
			schema = ((Routine) sqlObj).getSchema();
		} else if (sqlObj instanceof Sequence) {
			schema = ((Sequence) sqlObj).getSchema();
		} else if (sqlObj instanceof UserDefinedType) {
			schema = ((UserDefinedType) sqlObj).getSchema();
		} else if (sqlObj instanceof Index) {
			schema = ((Index) sqlObj).getSchema();
		} else if (sqlObj instanceof CheckConstraint) {
			schema = ((CheckConstraint) sqlObj).getBaseTable().getSchema();
		} else if (sqlObj instanceof UniqueConstraint) {
			schema = ((UniqueConstraint) sqlObj).getBaseTable().getSchema();
		} else if (sqlObj instanceof ForeignKey) {
			schema = ((ForeignKey) sqlObj).getBaseTable().getSchema();
		} else if (sqlObj instanceof Trigger) {
			schema = ((Trigger) sqlObj).getSchema();
		} else if (sqlObj instanceof Schema) {
			schema = (Schema) sqlObj;
		}

		return schema;
	}

}
