/*
 * Supplies a JFace structured viewer with the primary-key attributes shown for a generalization.
 * getElements takes them from the entity that owns the generalization's foreign key, or from the
 * subtype when no foreign key is set. No state is kept between calls, so dispose and inputChanged
 * do nothing.
 */
package com.ibm.datatools.logical.ui.properties.generalization;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.PrimaryKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class ForeignKeyAttributeContentProvider implements IStructuredContentProvider {

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
	 */
	public void dispose() {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
	 */
	public Object[] getElements(Object inputElement) {
		List attrbList = new ArrayList();

		// The viewer input must be a Generalization; any other object fails this cast.
		Generalization generalization = (Generalization) inputElement;
		// When a foreign key exists, its owning entity's primary key supplies the attributes, and
		// the subtype is not consulted.
		Key key = (Key) generalization.getForeignKey();
		if (key != null) {
			Entity entity = (Entity) key.getEntity();
			if (entity != null) { 
				PrimaryKey primaryKey = entity.getPrimaryKey();
				if (primaryKey != null) {
					Iterator attrbItor = primaryKey.getAttributes().iterator();
					while (attrbItor.hasNext()) {
						Attribute attrb = (Attribute)attrbItor.next();
						attrbList.add(attrb);
					}
				}
			}
		} else {
			// Without a foreign key the subtype's own primary key is used instead.
			Entity entity = ((Generalization)generalization).getSubtype();
			if (entity != null) { 
				PrimaryKey primaryKey = entity.getPrimaryKey();
				if (primaryKey != null) {
					Iterator attrbItor = primaryKey.getAttributes().iterator();
					while (attrbItor.hasNext()) {
						Attribute attrb = (Attribute)attrbItor.next();
						attrbList.add(attrb);
					}
				}
			}
		}
		// A missing key, entity or primary key at any step leaves the list empty, so the viewer
		// shows no rows.
		return attrbList.toArray();
	}
}
