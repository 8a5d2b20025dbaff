/*
 * Looks up a named child inside a logical data model. The lookup dispatches by the runtime type of
 * the component: a package is searched for itself as root, its child packages and its entities,
 * and an entity is searched for its attributes.
 */
package com.ibm.datatools.metadata.mapping.scenario.rdb.model.resolvers;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.impl.PackageImpl;

import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class LDMSchemaWalkVisitor {
	
	/**
	 * Overloads are chosen at compile time, so the instanceof tests route to the right visit; any
	 * other type reaches the base visit and throws.
	 */
	public SQLObject accept(SQLObject component, String name){
		if (component instanceof PackageImpl)
			return visit ((PackageImpl)component, name);
		else if (component instanceof Entity)
			return visit ((Entity)component, name);
		else
			return visit (component, name);
	}
	
	protected SQLObject visit(SQLObject component, String name) {
		throw new RuntimeException ("Should not be here.");
	}
	
	/**
	 * Returns the package itself only if it is the root with that exact name. Otherwise it returns
	 * the first direct child package, then the first entity from the recursive list, whose trimmed
	 * name equals contentName case-sensitively. If nothing matches, it returns null.
	 */
	protected SQLObject visit(PackageImpl packageImpl, String contentName) {
		if (contentName.equals(packageImpl.getName()) && packageImpl.getParent() == null)
		{
			return packageImpl;
		}
		List childPackages = packageImpl.getChildren();
		for (Iterator i = childPackages.iterator(); i.hasNext();){
			PackageImpl pack = (PackageImpl)i.next();
			String packName = pack.getName().trim();
			if (contentName.equals(packName))
			{
				return pack;
			}
		}
		List entities = packageImpl.getEntitiesRecursively();
		for (Iterator i = entities.iterator(); i.hasNext();){
			Entity entity = (Entity)i.next();
			String entityName = entity.getName().trim();
			if (contentName.equals(entityName))
				return entity;
		}
		return null;
	}
	
	/**
	 * Returns the first attribute whose trimmed name equals contentName exactly, or null.
	 */
	protected SQLObject visit (Entity entity, String contentName) {
		List attributes = entity.getAttributes();
		for (Iterator i = attributes.iterator(); i.hasNext();){
			Attribute attribute = (Attribute)i.next();
			String attrName = attribute.getName().trim();
			if (contentName.equals(attrName))
				return attribute;
		}
		return null;
	}

}
