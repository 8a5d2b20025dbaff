package com.ibm.datatools.db2.internal.ui.properties.FGAC;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.db.models.db2.DB2Mask;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Permission;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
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
 * The Class DB2FGACCorrelationName is the UI handler for the correlation
 * name in DB2 masks and permissions.
 */
public class DB2FGACCorrelationName extends AbstractGUIElement {
	
	/** The correlation name text widget. */
	protected Text correlationNameText; 
	
	/** The correlation label. */
	protected Label correlationNameLabel;
	
	/** The correlation name changed handler. */
	protected Listener correlationNameChangedHandler;
	
	/** The m_FGAC object. */
	protected SQLObject m_FGACObject = null;
	
	/** Contains whether the current (input) SQLObject is a DB2Mask or a DB2Permission. */
	protected boolean m_isDB2Mask; 
	
	/** Contains the current (input) SQLObject's correlation name. */
	protected String m_correlationName;
	
	/**
	 * Instantiates a new DB2FGACCorrelationName widget.
	 *
	 * @param composite the composite
	 * @param factory the factory
	 * @param attachedControl the attached control
	 */
	DB2FGACCorrelationName(Composite composite,
			TabbedPropertySheetWidgetFactory factory, Control attachedControl) 
	{
				
		correlationNameLabel = factory.createLabel(composite, ResourceLoader.CORRELATION_LABEL);		
		FormData data = new FormData();		
		if (attachedControl == null)
		{
			data.left = new FormAttachment(0,0);	
			data.top = new FormAttachment(0, 4);
		}
		else
		{
			data.left = new FormAttachment(attachedControl,0, SWT.LEFT);
			data.top =  new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		}		
		
		int labelWidth = correlationNameLabel.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;	
		data.width = 100;
		if (labelWidth > data.width)
		{
			data.width = labelWidth;
		}	
		correlationNameLabel.setLayoutData(data);	
		
		//create the correlation text
		correlationNameText = factory.createText(composite, "");
		data = new FormData();	
		data.top = new FormAttachment(correlationNameLabel,0,SWT.TOP);
		data.left = new FormAttachment(correlationNameLabel,0,SWT.RIGHT);
		data.right = new FormAttachment(100,0);
		correlationNameText.setLayoutData(data);	
		AccessibilityUtils.associateLabelAndText(correlationNameLabel,correlationNameText);

		//create the correlation changed handler
		correlationNameChangedHandler = new Listener()
		{

			public void handleEvent(Event event) 
			{
				if(m_FGACObject != null)
				{
					onCorrelationNameTextChanged(event);
				}
			}
		};
		correlationNameText.addListener(SWT.FocusOut, correlationNameChangedHandler);
		correlationNameText.addListener(SWT.DefaultSelection, correlationNameChangedHandler);
	}

	/**
	 * Method update.
	 *
	 * @param obj the obj
	 * @param isReadOnly the is read only
	 * 
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#update(org.eclipse.datatools.modelbase.sql.schema.SQLObject, boolean)
	 */
	public void update(SQLObject obj, boolean isReadOnly) 
	{
		m_readOnly = isReadOnly;
		// Other object types, or a call after dispose has cleared the widgets, are ignored and
		// leave the previous object and text in place.
		if ((obj == null) || !(obj instanceof DB2Mask || obj instanceof DB2Permission) || correlationNameText == null)
		{
			return; //input error
		}		
		resolveObject(obj);
		updateCorrelation();
	}
	
	/**
	 * Updates the correlation name text widget.
	 */
	private void updateCorrelation()
	{
		
		// The tooltip depends on the kind of object, so it is reset on each update.
		if(correlationNameLabel != null)
		{
			//update the hover help text
			String hoverHelpText = null;
			if(m_isDB2Mask)
			{
				hoverHelpText = ResourceLoader.MASK_CORRELATION_TOOLTIP;
			}
			else
			{
				hoverHelpText = ResourceLoader.PERMISSION_CORRELATION_TOOLTIP;
			}
			correlationNameLabel.setToolTipText(hoverHelpText);	
		}
		
		// A null correlation name is shown as an empty field.
		if (m_correlationName == null) correlationNameText.setText("");
		else correlationNameText.setText(m_correlationName);
		// Read-only disables editing but keeps the text selectable, unlike a disabled control.
		correlationNameText.setEditable(!m_readOnly);
	}
	
	/**
	 * Resolve various FGAC SQLObjects
	 *
	 * @param obj the obj (DB2Mask or DB2Permission)
	 */
	private void resolveObject(SQLObject obj)
	{
		// Callers must pass only a DB2Mask or DB2Permission; any other type lands in the else
		// branch and fails the cast.
		m_FGACObject = obj;
		
		if(obj instanceof DB2Mask)
		{
			m_isDB2Mask = true;
			m_correlationName = ((DB2Mask)obj).getCorrelationName();
		}
		else
		{
			m_isDB2Mask = false;
			m_correlationName = ((DB2Permission)obj).getCorrelationName();
		}
	}
	
	/**
	 * On correlation name text changed.
	 *
	 * @param event the event
	 */
	public void onCorrelationNameTextChanged(Event event)
	{
		String newVal = correlationNameText.getText();
		// A null stored name is compared as empty text, so focusing out of an empty field for a
		// null name issues no command.
		if( newVal != null && newVal.equals(m_correlationName == null ? "" : m_correlationName)) return; //nothing to do. Ex, tabbing back and fourth between field and header
		// Listeners are detached while the command runs so that focus or selection events raised
		// during execution do not write the value again.
		correlationNameText.removeListener(SWT.FocusOut, correlationNameChangedHandler);
		correlationNameText.removeListener(SWT.DefaultSelection, correlationNameChangedHandler);	
		
		EStructuralFeature feature = null; 
		if(m_isDB2Mask)
		{
			feature = DB2ModelPackage.eINSTANCE.getDB2Mask_CorrelationName();
		}
		else
		{
			feature = DB2ModelPackage.eINSTANCE.getDB2Permission_CorrelationName();		
		}
		// One feature covers both kinds of object because the set target is m_FGACObject and the
		// feature is chosen by m_isDB2Mask.
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.MODIFY_CORRELATION, m_FGACObject, feature, newVal);
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		correlationNameText.addListener(SWT.FocusOut, correlationNameChangedHandler);
		correlationNameText.addListener(SWT.DefaultSelection, correlationNameChangedHandler);	
		
		// Re-reading the object refreshes m_correlationName so the next comparison against the
		// text uses the stored value.
		update(m_FGACObject, m_readOnly);
	}
	
	/**
	 * Gets the attached control.
	 *
	 * @return the attached control
	 * 
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#getAttachedControl()
	 */
	public Control getAttachedControl() 
	{
		return correlationNameLabel;
	}
	
	/**
	 * Disposes this panel.
	 */
	public void dispose()
	{
		// After this the widget references are null, which makes update return early instead of
		// touching them.
		correlationNameText = null;
		correlationNameLabel = null;
		correlationNameChangedHandler = null;
		m_FGACObject = null;
	}
}
