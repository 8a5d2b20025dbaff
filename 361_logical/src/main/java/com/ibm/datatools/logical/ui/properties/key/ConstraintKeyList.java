/*
 * Shows the attributes of a logical Key in the inherited table viewer and lets rows be moved by
 * dragging. The constructor wires a label provider, a content provider, a cell modifier and
 * move-only local drag and drop onto that viewer. update stores the Key it is given and makes it
 * the viewer's input. getOwner, getObject and getObjectFeature all read that stored key, so a Key
 * must reach setObject or update before they are called. For a foreign key, the column label is
 * turned back on after enableControls(false).
 */
package com.ibm.datatools.logical.ui.properties.key;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.logical.ui.properties.util.IEKeyListDropAdapter;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.Key;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.ui.dnd.LocalTransfer;
import org.eclipse.emf.edit.ui.dnd.ViewerDragAdapter;
import org.eclipse.emf.transaction.impl.InternalTransactionalEditingDomain;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class ConstraintKeyList extends KeyList 
{
    /**
     * Stays null until setObject receives a Key, and getObjectFeature and loadKeyAttributes
     * dereference it with no null check.
     */
    private Key key = null;
    
    /**
     * Constructor
     * 
     * @param parent
     * @param widgetFactory - Tabbed properties widget factory
     * @param controlAfter
     */
    public ConstraintKeyList(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, Control controlAfter)
    {
        super(parent, widgetFactory, controlAfter);

        keyAttributesTableViewer.setLabelProvider(new ColumnLabelProvider());

        // make this a content provider
        keyAttributesTableViewer.setContentProvider(new KeyListTableViewerContentProvider());

        keyAttributesTableViewer.setCellModifier(new ColumnCellModifier());

        // add drag and drop support 
        addDnDSupport();
    }

    private void addDnDSupport()
    {
        // Move is the only operation offered, and LocalTransfer hands the dragged selection over
        // as objects inside the running application instead of serialising it.
        int dndOperations = DND.DROP_MOVE;
        Transfer[] transfers = new Transfer[] { LocalTransfer.getInstance() };
        
        // The drop adapter takes the transactional domain type, so the plugin's domain is cast
        // here; a domain of any other type would throw ClassCastException while the list is being
        // built.
        InternalTransactionalEditingDomain editingDomain = (InternalTransactionalEditingDomain) DataToolsPlugin.getDefault().getEditingDomain();
        
        keyAttributesTableViewer.addDragSupport(dndOperations, transfers, new ViewerDragAdapter(keyAttributesTableViewer));
        keyAttributesTableViewer.addDropSupport(dndOperations, transfers, new IEKeyListDropAdapter(editingDomain, keyAttributesTableViewer));
    }
   
    
    //
    // Methods from IKeyList
    // ///////////////////////////////////////////////////////////////
    public SQLObject getObject()
    {
        return (SQLObject)key;
    }

    public void setObject(SQLObject obj)
    {
        // Anything that is not a Key, including null, leaves the key stored earlier in place.
        if (obj instanceof Key)
        {
            key = (Key) obj;
        }

    }

   
    public EObject getOwner()
    {
        return key;
    }

    public EStructuralFeature getObjectFeature()
    {
        // The feature is looked up by name on the key's own EClass, and EMF returns null if that
        // class has no feature called attributes.
        EStructuralFeature feature = key.eClass().getEStructuralFeature("attributes"); //$NON-NLS-1$
        return feature;
    }

    @Override
    public void update(SQLObject obj, boolean readOnly)
    {
        // Because setObject ignores non-Key objects, passing one keeps the viewer showing the
        // earlier key.
        setObject(obj);
    
        // Returns early once the table widget is gone, so the viewer is never given input after
        // disposal.
        if (keyAttributesTable.isDisposed())
            return;
        
        if (getObject() != null)
        {
            enableControls(queryIsKeyListChangeable(key));
            keyAttributesTableViewer.setInput(getObject());
            
         // this should set delete button disable through
            onKeyListSelectionChanged(null);
            
            // This check runs after the selection refresh, so for a foreign key it settles
            // enablement last; the label is then re-enabled on its own.
            if (key instanceof ForeignKey)
            {
                enableControls(false);
                keyColumnsLabel.setEnabled(true);
            }
        }
    }
    
    public void update(Object obj, String[] properties)
    {
    }

    
    // Set the controls for this widget
    // use model to get needed information and fill table

    public void loadKeyAttributes()
    {
        enableControls(queryIsKeyListChangeable(key));

        // The rows are rebuilt by hand from the key's attribute list. The table is cleared first,
        // and an empty list returns before any selection is made.
        Iterator theKeyColumnIterator = key.getAttributes().iterator();
        
        keyAttributesTable.removeAll();
        if (!theKeyColumnIterator.hasNext())
            return;

        // i gives each attribute its list position, so rows appear in the same order as
        // key.getAttributes().
        int i = 0;
        while (theKeyColumnIterator.hasNext())
        {
            // item will hold the Attribute objects that are related
            // to this Key.
            
            Attribute keyColumn = (Attribute) theKeyColumnIterator.next();
            keyAttributesTableViewer.insert(keyColumn, i++);
        }
        
        // selectedAttribute comes from the base class and is applied only after all rows exist;
        // SWT ignores an index past the last row.
        keyAttributesTable.select(selectedAttribute);
        onKeyListSelectionChanged(null); // this should set delete button disable through
        

        if (key instanceof ForeignKey)
        {
            enableControls(false);
            keyColumnsLabel.setEnabled(true);
        }
    }

    private void enableControls(boolean enabled)
    {
    }
    
}
