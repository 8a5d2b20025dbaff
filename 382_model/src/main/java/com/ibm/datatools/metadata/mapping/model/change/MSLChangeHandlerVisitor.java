package com.ibm.datatools.metadata.mapping.model.change;

import com.ibm.datatools.metadata.mapping.model.MSLContent;
import com.ibm.datatools.metadata.mapping.model.impl.MSLTreeVisitor;

import java.util.Vector;

/**
 * Finds the contents (resource specifications and paths) of an MSL tree that are connected to a
 * changed object: the walk's data is the object as it was before the change.
 */
public class MSLChangeHandlerVisitor extends MSLTreeVisitor {
	protected Vector affectedObjects = new Vector();

	public boolean visit(MSLContent content, Object data) {
		if (data != null && content.getResourceObject() == data)
			affectedObjects.add(content);
		return super.visit(content, data);
	}

	public Vector getAffectedObjects() {
		return affectedObjects;
	}
}
