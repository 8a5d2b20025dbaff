/*
 * Base for the element wrappers, deriving name, id, full name and description from the SQL object
 * each subclass supplies through getElement. The root field, set by subclass constructors, marks
 * the model being exported.
 */
package com.ibm.datatools.oslc.physical.visitor;

import com.ibm.datatools.oslc.client.eclipse.util.EclipseClientUtil;
import com.ibm.datatools.oslc.physical.util.PhysicalUtil;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public abstract class PhysicalElement implements IPhysicalElement {
	
	protected SQLObject root;
	
	public abstract SQLObject getElement();

	@Override
	public String getName() {
		return getElement().getName();
	}
	
	@Override
	public String getId() {
		// An empty id falls back to the qualified name; an id from a different EMF resource than
		// root gets the {LINK_REF} prefix, which never happens while root is null.
		String id = EclipseClientUtil.getId(getElement());
		if (id.equals(""))
			return getFullName();
		else if (PhysicalUtil.isCrossModel(getRoot(), getElement()))
			return new StringBuilder("{LINK_REF}").append(id).toString();
		else 
			return id;
	}
	
	@Override
	public String getFullName() {
		return EclipseClientUtil.getFullyQualifiedName(getElement());
	}
	
	@Override
	public String getDescription() {
		return getElement().getDescription();
	}
	
	@Override
	public SQLObject getRoot(){
		return root;
	}

	/**
	 * Any exception ends the whole iteration and is rethrown to the caller as an unchecked exception.
	 */
	public void enumerate(Collection coll, IConsumer consumer) {
		try {
			Iterator iter = coll.iterator();
			while (iter.hasNext())
				consumer.consume((IPhysicalElement) iter.next());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}	
}
