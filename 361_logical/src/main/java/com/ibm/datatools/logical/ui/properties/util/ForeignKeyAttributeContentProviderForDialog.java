package com.ibm.datatools.logical.ui.properties.util;

import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.Key;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The content provider for the attributes that can be added to the foreign key of a generalization
 * in the generalization dialog. It lists the attributes of the entity owning the foreign key, or of
 * the sub type entity if the generalization has no foreign key.
 */
public class ForeignKeyAttributeContentProviderForDialog implements IStructuredContentProvider {

	/**
	 * Returns attributes from the foreign key's entity when the generalization has one, otherwise
	 * from the subtype entity.
	 */
	public ForeignKeyAttributeContentProviderForDialog () {
	}
	
	/** Description copied from interface: IContentProvider */
	public void dispose() {}

	/** Description copied from interface: IContentProvider */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}
	
	/** Description copied from interface: IStructuredContentProvider */
	public Object[] getElements(Object inputElement) {
		// Stays empty, giving an empty array, when the chosen entity is null.
		List attrbList = new ArrayList();
		
		// The input must be a Generalization; any other input throws ClassCastException.
		Generalization generalization  = (Generalization) inputElement;
		Key key = generalization.getForeignKey();
		if (key != null) {
			Entity entity = key.getEntity();
			if (entity != null) {
				// Copies the attribute list so the returned array does not follow later changes to
				// the entity.
				attrbList = new ArrayList(entity.getAttributes());
			}
		} else {
			Entity entity = generalization.getSubtype();
			if (entity != null) {
				attrbList = new ArrayList(entity.getAttributes());
			}
		}
		
		return attrbList.toArray();
	}

}
