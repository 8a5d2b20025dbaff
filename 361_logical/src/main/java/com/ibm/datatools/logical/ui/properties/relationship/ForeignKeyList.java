/*
 * Shows the attributes of a relationship's child-end foreign key in the table inherited from the
 * key package's KeyList, which is not the same-named class in this package. update stores the
 * object through setObject. It then reloads the table from the child end's key, unless the table
 * is disposed or the object is not a relationship. getOwner and getObjectFeature name that key and
 * its attributes feature, and expect a relationship with a child end and key to be set.
 */
package com.ibm.datatools.logical.ui.properties.relationship;

import com.ibm.datatools.logical.ui.properties.key.ColumnCellModifier;
import com.ibm.datatools.logical.ui.properties.key.ColumnLabelProvider;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.Relationship;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * lists the attributes of the foreign key of the child entity of the relationship.
 *
 */
public class ForeignKeyList extends com.ibm.datatools.logical.ui.properties.key.KeyList {

  protected Relationship relationship;

  public ForeignKeyList(Composite parent, TabbedPropertySheetWidgetFactory theWidgetFactory,
      Control previousGUIElement) {
    super(parent, theWidgetFactory, previousGUIElement);

    // Replaces the inherited label provider and cell modifier with those from the key package.
    keyAttributesTableViewer.setLabelProvider(new ColumnLabelProvider());
    keyAttributesTableViewer.setCellModifier(new ColumnCellModifier());
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.datatools.logical.ui.properties.key.KeyList#getObject()
   */
  public SQLObject getObject() {
    return relationship;
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.datatools.logical.ui.properties.key.KeyList#setObject(org.eclipse.datatools
   * .modelbase.sql.schema.SQLObject)
   */
  public void setObject(SQLObject adaptable) {
    // Any other object clears the field, so update then leaves the table rows as they were.
    if (adaptable instanceof Relationship) {
      relationship = (Relationship) adaptable;
    } else {
      relationship = null;
    }
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.datatools.logical.ui.properties.key.KeyList#getOwner()
   */
  public EObject getOwner() {
    return relationship.getChildEnd()
        .getKey();
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.datatools.logical.ui.properties.key.KeyList#getObjectFeature()
   */
  public EStructuralFeature getObjectFeature() {
    // The feature is looked up by name on the key's own EClass, so it follows whatever class the
    // key has.
    return relationship.getChildEnd()
        .getKey()
        .eClass()
        .getEStructuralFeature("attributes");
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.datatools.logical.ui.properties.key.KeyList#getColumnContentProvider()
   */
  public IStructuredContentProvider getColumnContentProvider() {
    return new ForeignKeyAttributeContentProvider();
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#update(org.eclipse.datatools
   * .modelbase.sql.schema.SQLObject, boolean)
   */
  public void update(SQLObject sqlObject, boolean structureChange) {
    setObject(sqlObject);

    // if the widget is already disposed, return
    if (keyAttributesTable.isDisposed()) {
      // Returning here avoids touching a disposed widget, which SWT rejects with an exception.
      return;
    }

    // check if object exists
    if (getObject() != null) {
      loadKeyAttributes();
    }
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.datatools.logical.ui.properties.key.KeyList#loadKeyAttributes()
   */
  public void loadKeyAttributes() {

    // With no child end, the table keeps its previous rows.
    if (relationship.getChildEnd() != null) {
      // The cast requires the child end's key to be a ForeignKey.
      ForeignKey foreignKey = (ForeignKey) relationship.getChildEnd()
          .getKey();

      // Remove everything in the existing list
      keyAttributesTable.removeAll();

      // Rows are removed before this null check, so a missing key leaves an empty table.
      if (foreignKey != null) {
        Iterator theKeyColumnIterator = foreignKey.getAttributes()
            .iterator();

        if (!theKeyColumnIterator.hasNext()) {
          return;
        }

        int i = 0;
        while (theKeyColumnIterator.hasNext()) {
          Attribute keyColumn = (Attribute) theKeyColumnIterator.next();

          // Inserting at a running index keeps the rows in the key's attribute order; for example,
          // attributes A and B go to rows 0 and 1.
          keyAttributesTableViewer.insert(keyColumn, i);
          i++;
        }
      }
    }
  }

}
