package com.ibm.datatools.oracle.ui.properties.table;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.datatools.oracle.internal.ui.util.ResourceLoader;
import com.ibm.db.models.oracle.OracleExternalTable;
import com.ibm.db.models.oracle.OracleModelPackage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * 
 * 
 * This class provides the mechanism to handle the User
 * Interface of the table properties page for External table.
 * This will handle the external table's location string.
 *
 */

public class ExternalTableLocation extends AbstractGUIElement
{

    private Label m_locationLabel;
    private Text m_locationText;
    private Listener m_locationListener;
    private OracleExternalTable table;

    /**
     * ExternalTableLocation constructor
     * 
     * @param composite
     * @param factory
     * @param attachedControl
     */
    public ExternalTableLocation(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
    {
        // Construct the label for Location
        m_locationLabel = factory.createLabel(composite, ResourceLoader.EXTERNAL_TABLE_LOCATION_LABEL);
        // Once layout data is set, the form layout recomputes the size, so this fixed size does
        // not hold.
        m_locationLabel.setSize(new Point(140, 21));
        
        FormData data = new FormData();
        data.left = new FormAttachment(0, 0);
        // With no element above, the label sits 5 pixels from the top of the composite.
        if (attachedControl != null)
            data.top = new FormAttachment(attachedControl, 10, SWT.BOTTOM);
        else
            data.top = new FormAttachment(0, 5);
        m_locationLabel.setLayoutData(data);
        Point pt = m_locationLabel.computeSize(-1, -1);
        
        // Construct the text field that contains location string.     
        m_locationText = factory.createText(composite, ""); //$NON-NLS-1$
        data = new FormData();
        // Labels wider than 105 pixels push the text to start right after them. Otherwise the text
        // starts at 110.
        if(pt.x > 105 ) {
        	data.left  = new FormAttachment( m_locationLabel, 0, SWT.RIGHT );	
        }
        else {
        	data.left  = new FormAttachment( 0, 105+5 );
        }
        
        // The text is attached to the vertical centre of the label with an offset of 10.
        data.top   = new FormAttachment( m_locationLabel, 10, SWT.CENTER );
        data.right = new FormAttachment(100, 0);
        m_locationText.setLayoutData(data);
        m_locationText.setText(""); //$NON-NLS-1$
        m_locationText.setEnabled(true);

        // This listener listens to the Location change to invoke the UNDOable command.
        m_locationListener = new TextChangeListener()
        {
            public void changeProperty(Event e)
            {
                onLocationChanged(e);
            }
        };
       
        // The model is written on focus loss and on Enter (DefaultSelection).
        m_locationText.addListener(SWT.FocusOut, m_locationListener);
        m_locationText.addListener(SWT.DefaultSelection, m_locationListener);
    }

    /**
     * Update the UI based on the model object.
     * 
     * @param SQLObject
     * @param boolean
     */
    public void update(SQLObject obj, boolean readOnly)
    {
    	// No null check is made here, so a null object throws when getLocation is called below.
    	super.update(obj, readOnly);
    	
        // The cast throws for an object that is not an external table.
        table = (OracleExternalTable) obj;     
        if (table.getLocation() != null){
        	m_locationText.setText(table.getLocation()); 
        	}
        else {
        	m_locationText.setText(""); //$NON-NLS-1$
        }
        EnableControls(!readOnly);
    }

    /**
     * Listener for change in location value. 
     * 
     * @param event
     */
    private void onLocationChanged(Event e)
    {
        // Events that arrive before the first update are ignored.
        if (table == null)
            return;
           
        DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(ResourceLoader.CHANGE_EXTERNAL_TABLE_LOCATION);
        cmd.add(new SetCommand(ResourceLoader.CHANGE_EXTERNAL_TABLE_LOCATION, table, OracleModelPackage.eINSTANCE
                .getOracleExternalTable_Location(), m_locationText.getText()));
        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
    }
    
    /**
	 * Enable controls
	 * 
	 * @param boolean
	 */
	public void EnableControls(boolean enable)
	{
		m_locationText.setEditable(enable);
		m_locationText.setEnabled(enable);
	}
}
