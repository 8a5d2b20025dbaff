package com.ibm.datatools.db2.luw.ui.properties.MQT;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;
import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;
import com.ibm.db.models.db2.luw.RefreshType;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Represents the Refresh Type field on the MQT Properties Details tab.
 *
 */
public class MQTRefreshType extends AbstractGUIElement 
{

	private CCombo m_refreshTypeCombo = null;
	private Listener m_refreshTypeListener = null;
	private DB2MaterializedQueryTable m_mqt = null;

	/**
	 * Convenience constructor for setting up this control.
	 * @param parent Parent composite to place these controls in.
	 * @param widgetFactory Widget factory for creating the controls.
	 * @param previousCtrl Previous control to anchor this to on the layout.
	 */
	public MQTRefreshType(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, Control previousCtrl)
	{

		CLabel refreshLabel = widgetFactory.createCLabel(parent, ResourceLoader.MQT_FRESHTYPE_LABEL_TEXT);
		
		FormData data;

		m_refreshTypeCombo = widgetFactory.createCCombo(parent, SWT.FLAT | SWT.READ_ONLY | SWT.SINGLE);
		data = new FormData();
		// The combo starts 110 pixels from the left edge, which leaves that width for the label
		// placed against it below.
		data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(previousCtrl, 0);
		m_refreshTypeCombo.setLayoutData(data);

		// create listener
		m_refreshTypeListener = new Listener() {
		    public void handleEvent(Event e) {
		    	onRefreshTypeChanged(m_refreshTypeCombo, e);
		    }
		};
		
		// register listener
    	m_refreshTypeCombo.addListener(SWT.Selection, m_refreshTypeListener);
    	// DefaultSelection is also handled, so committing the value (for example with Enter)
    	// persists it the same way a list pick does.
    	m_refreshTypeCombo.addListener(SWT.DefaultSelection, m_refreshTypeListener);
	    
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The label ends 5 pixels before the combo and is centred on the combo vertically, so it
		// depends on the combo's layout data being set first.
		data.right = new FormAttachment(m_refreshTypeCombo, -5);
		data.top = new FormAttachment(m_refreshTypeCombo, 0, SWT.CENTER);
		refreshLabel.setLayoutData(data);

		AccessibilityUtils.associateLabelandCombo(refreshLabel, m_refreshTypeCombo);
	}
	
	/**
	 * Writes out metadata to the UI
	 * @param eObject Input metadata object from Modeler tooling
	 * @param isReadOnly Whether to set the UI to read-only or not
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#update(org.eclipse.datatools.modelbase.sql.schema.SQLObject, boolean)
	 */
	@Override
	public void update(SQLObject eObject, boolean isReadOnly) 
	{		
		// if passed SQLObject is not null
    	if (eObject != null ) 
    	{
    		// clear the controls
    		clearControls();

    		// set the read-only flag
    		m_readOnly = isReadOnly;

    		// cast the input SQL object to DB2MaterializedQueryTable
    		m_mqt = (DB2MaterializedQueryTable) eObject;
    		// The cast above throws for any other type rather than yielding null, so this check
    		// only guards a null result that cannot happen once eObject is non-null.
    		if( m_mqt != null )
    		{	
    			if( !isReadOnly )
    			{
    				// an LUW MQT whose maintained-by value is 0 offers every refresh type,
    				// anything else offers only DEFERRED
    				if (eObject instanceof LUWMaterializedQueryTable && m_mqt.getMaintainedBy().getValue()==0)
    				{
    					for( Iterator itor = RefreshType.VALUES.iterator(); itor.hasNext(); )
    					{
    						RefreshType refreshValue = (RefreshType) itor.next();
    						m_refreshTypeCombo.add( refreshValue.toString() );
    					}
    				}
    				else
    				{
    					m_refreshTypeCombo.add(RefreshType.DEFERRED_LITERAL.toString());
    				}
    				// Selecting by name lets a stored value the list doesn't offer, such as a
    				// non-DEFERRED refresh on a table outside the full-list case, be added and
    				// shown instead of leaving the combo blank.
    				select( m_mqt.getRefresh().getName() );
    				EnableControls(true);
    			}
    			else
    			{
    				// In read-only mode the combo holds only the current value, so index 0 is
    				// always that value.
    				m_refreshTypeCombo.add( m_mqt.getRefresh().getName() );
    				m_refreshTypeCombo.select(0);
    				EnableControls(false);
    			}
    		}	
	    }
	}
	
	private void select( String value )
	{
		// indexOf returns -1 when the text is not an item. Any value of 0 or more is a valid
		// index.
		int index = m_refreshTypeCombo.indexOf(value);
		if( index >= 0 )
		{
			m_refreshTypeCombo.select(index);
		}
		else if( index == -1 )
		{
			// value not offered yet: insert it at the top and select it
			m_refreshTypeCombo.add( value, 0 );
			m_refreshTypeCombo.select(0);
		}
	}
	
	/**
	 * Removes all entries from the refresh type combo.
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#clearControls()
	 */
	@Override
	public void clearControls() 
	{
		m_refreshTypeCombo.removeAll();
	}

	/**
	 * Enables or disables the refresh type combo.
	 * @param isEnabled Whether to allow the user to modify metadata through this UI.
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#EnableControls(boolean)
	 */
	@Override
	public void EnableControls(boolean isEnabled) 
	{
		m_refreshTypeCombo.setEnabled(isEnabled);
	}

	/**
	 * Handler for persisting the
	 * Refresh Type back to the metadata.
	 * @param obj Control that raised the event
	 * @param e Event raised by the combo
	 */
	private void onRefreshTypeChanged(Object obj, Event e)
	{
    	// Reads the combo text, not the index, because the item order differs between the full
    	// list, the DEFERRED-only list and the read-only single entry. A null result means the
    	// text named no RefreshType literal, and then nothing is written.
    	RefreshType value = RefreshType.get( m_refreshTypeCombo.getText() );
    	
    	if( value != null )
    	{
    		// Looks up the feature by the name "refresh" at run time. Renaming that attribute in
    		// the model would make this lookup return null.
    		EStructuralFeature feature = m_mqt.eClass().getEStructuralFeature( "refresh" );
    		ICommand command = CommandFactory.INSTANCE.createSetCommand( ResourceLoader.MQT_REFRESH_CHANGE, m_mqt, feature, value );
    		DataToolsPlugin.getDefault().getCommandManager().execute( command );

    		// Rebuilds the combo from the model after the command runs, so the list and selection
    		// match the stored value. Calling setText or select here does not fire SWT.Selection,
    		// so this does not re-enter the handler.
    		update( m_mqt, this.m_readOnly );
    	}
	}
	
	/**
	 * Gets the last control constructed for this MQT field.
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#getAttachedControl()
	 */
	@Override
	public Control getAttachedControl() 
	{
		return m_refreshTypeCombo;
	}
}
