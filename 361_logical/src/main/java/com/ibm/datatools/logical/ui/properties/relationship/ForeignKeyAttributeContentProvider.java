/*
 * Supplies a viewer with every attribute of the entity that owns a relationship's child-end key,
 * in the entity's own order. The input must be a Relationship, since getElements casts it. dispose
 * and inputChanged keep no state.
 */
package com.ibm.datatools.logical.ui.properties.relationship;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * the ContentProvider for the ForeignKey attribute list, which returns all attribute Objects in the
 * child Entity
 */

public class ForeignKeyAttributeContentProvider implements IStructuredContentProvider {

  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.viewers.IContentProvider#dispose()
   */
  public void dispose() {

  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer,
   * java.lang.Object, java.lang.Object)
   */
  public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
   */
  public Object[] getElements(Object inputElement) {
    List attrbList = new ArrayList();

    // A non-Relationship input throws ClassCastException here.
    Relationship relationship = (Relationship) inputElement;
    RelationshipEnd childEnd = relationship.getChildEnd();
    // With no child end or no key, the result is an empty array rather than null.
    if (childEnd != null) {
      Key foreignKey = childEnd.getKey();
      if (foreignKey != null) {
        // All of the entity's attributes are returned, not just those in the key.
        Entity entity = foreignKey.getEntity();
        Iterator attrbItor = entity.getAttributes()
            .iterator();
        while (attrbItor.hasNext()) {
          Attribute attrb = (Attribute) attrbItor.next();
          attrbList.add(attrb);
        }

      }
    }
    return attrbList.toArray();
  }

}
