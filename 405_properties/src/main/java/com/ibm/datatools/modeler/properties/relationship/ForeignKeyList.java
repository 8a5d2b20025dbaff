/*
 * Shows the member columns of a reference constraint in a table and tells the shared key-list
 * editing code which object and feature to change. setObject stores the constraint, and
 * loadColumns needs it stored before it runs. loadColumns rebuilds the rows from the constraint's
 * members, restores the selected row and refreshes the dependent controls. getOwner and
 * getObjectFeature give the constraint and its members feature, so column edits go to that list.
 */
package com.ibm.datatools.modeler.properties.relationship;

import com.ibm.datatools.modeler.properties.common.KeyList;
import com.ibm.datatools.modeler.properties.constraint.ColLabelProvider;
import com.ibm.datatools.modeler.properties.constraint.ConstraintColumnContentProvider;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.constraints.ReferenceConstraint;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class ForeignKeyList extends KeyList
{
	private ReferenceConstraint m_keyConstraint;
    
    public ForeignKeyList(final Composite composite, TabbedPropertySheetWidgetFactory factory, final Control attachedControl)
    {
        
        super(composite, factory, attachedControl);
         m_tableViewer.setLabelProvider(new ColLabelProvider ());
    }
    
  public SQLObject getObject()
  {
    return m_keyConstraint;
  }
    
    public void setObject(SQLObject obj)
    {
        // Any other object type leaves the previously stored constraint in place.
        if(obj instanceof ReferenceConstraint)
        	m_keyConstraint = (ReferenceConstraint)obj;
    }  
    public IStructuredContentProvider getColumnContentProvider(){
    	return new ConstraintColumnContentProvider();
    }
    
  public void loadColumns()
  {
    // load the columns in the list
    Iterator theKeyColumnIterator = m_keyConstraint.getMembers().iterator();
    int i = 0;
    // Clearing first keeps a reload from duplicating rows, and i keeps members order, so the third
    // member lands at row 2.
    m_table.removeAll();
    while (theKeyColumnIterator.hasNext())
    {
      Column keyColumn = (Column) theKeyColumnIterator.next();
      m_tableViewer.insert(keyColumn, i++);
    }
    m_table.select(m_selectedCol);
    
    // set the control properly
    onKeyListSelectionChanged(null);
  }
  
  /**
   * Returns the Foreign Key, the object that owns the edited columns
   * @return EObject
   */
  public EObject getOwner(){
  		return m_keyConstraint;
  }
  /**
   * Returns the feature on which the column has to be added
   * @return EStructuralFeature
   */
  public EStructuralFeature getObjectFeature()
  {
  	// The lookup is by name, so it gives null if the constraint's class has no members feature.
  	return m_keyConstraint.eClass().getEStructuralFeature("members");
  }
  
}
