/*
 * Shows a caption label and a value label for a table's mapped-from property, laid out with form
 * attachments below a given control. The value label is created with empty text, and update leaves
 * both labels as they are.
 */
package com.ibm.datatools.modeler.properties.table;

import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class MappedFrom extends AbstractGUIElement {

    private CLabel m_nameText = null;
    
    public MappedFrom( Composite composite, TabbedPropertySheetWidgetFactory tabFactory, Control attachedControl )
    {
    
        m_nameText = tabFactory.createCLabel( composite, "" ); //$NON-NLS-1$
        // The value label takes the left and right edges of attachedControl and sits 4 pixels
        // below its bottom, so it lines up under the row above.
        FormData data = new FormData();
        data.left = new FormAttachment( attachedControl, 0, SWT.LEFT);
        data.right = new FormAttachment( attachedControl, 0, SWT.RIGHT );
        data.top = new FormAttachment( attachedControl, 4, SWT.BOTTOM );
        m_nameText.setLayoutData( data );

        CLabel Label = tabFactory.createCLabel( composite, ResourceLoader.MAPPED_FROM_LABEL_TEXT); 
        // The caption spans from the composite's left edge to 5 pixels short of the value label
        // and is centred on it vertically.
        data = new FormData();
        data.left = new FormAttachment( 0, 0 );
        data.right = new FormAttachment( m_nameText, -5 );
        data.top = new FormAttachment( m_nameText, 0, SWT.CENTER );
        Label.setLayoutData( data );
    }
    
    public void update(SQLObject obj, boolean isReadOnly) {
        
    }

}
