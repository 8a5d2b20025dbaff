package com.ibm.datatools.logical.ui.properties.attribute;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.logical.util.DataTypeHelper;
import com.ibm.datatools.logical.util.DataTypeInstanceHelper;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Key;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Text field that edits the length, or the precision, inside the attribute's data type string.
 */
public class LengthPrecisionField extends AbstractGUIElement {
	private CLabel lengthPrecisionLabel = null;
	private Text lengthPrecisionTextBox = null;
	private Attribute attribute = null;
	private Listener lengthPrecisionChangeListener = null;

	protected static ResourceLoader resourceLoader =
		ResourceLoader.getResourceLoader() ;
	
    /**
	 * Constructor. Creates the GUI elements.
	 * @param parent Container object for the created GUI elements.
	 * @param widgetFactory Used to create the GUI elements.
	 * @param attachedControl Control below which the GUI elements should be
	 * created.
	 */
	public LengthPrecisionField(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, Control attachedControl)
    {
        lengthPrecisionTextBox = widgetFactory.createText(parent, "");

        FormData data = new FormData();
        data.left = new FormAttachment(attachedControl, 0, SWT.LEFT);
        data.right = new FormAttachment(attachedControl, 0, SWT.RIGHT);
        data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
        lengthPrecisionTextBox.setLayoutData(data);

        lengthPrecisionLabel = widgetFactory.createCLabel(parent, "", SWT.NONE);
        lengthPrecisionLabel.setText(resourceLoader.queryString("LENGTHPRECISION_LABEL_TEXT"));
        data = new FormData();
        data.left = new FormAttachment(0, 0);
        data.right = new FormAttachment(lengthPrecisionTextBox, -5 );
        data.top = new FormAttachment(lengthPrecisionTextBox, 0, SWT.CENTER);
        lengthPrecisionLabel.setLayoutData(data);

        // Add listener for updating the length / precision values:
        lengthPrecisionChangeListener = new TextChangeListener()
		{
			public void changeProperty (Event e)
			{
				onLengthPrecisionChanged(e);
			}
		};
		// Commits on focus loss or Enter only, not on every keystroke.
		lengthPrecisionTextBox.addListener(SWT.FocusOut, lengthPrecisionChangeListener);
		lengthPrecisionTextBox.addListener(SWT.DefaultSelection, lengthPrecisionChangeListener);
	}

	/**
	 * Clears the values of the GUI elements.
	 */
	public void clearControls()
	{
		lengthPrecisionTextBox.setText("");
	}

	/**
	 * Updates the Length / Precision field with the appropriate values for
	 * the specified attribute.
	 * @param element Object representing the attribute.
	 * @param readOnlyMode Indicates whether the component should be put in read-only mode or not.
	 */
	public void update( SQLObject element, boolean readOnlyMode){
		if (getAttachedControl() != null && !getAttachedControl().isDisposed()) {
			// Remembered so that the refresh after an edit keeps the same read-only state.
			m_readOnly = readOnlyMode;
	
			// Set up the GUI based on the attribute's current info:
			boolean visible = false;
			if (element != null)
			{
				attribute = (Attribute) element;
	
				// Get the data type info:
				String dataType = attribute.getDataType();
				String dataTypeName = DataTypeInstanceHelper.getDefault().extractTypeName(dataType);		
	
				// If the data type is supported, fill in the field:
				if(DataTypeHelper.getInstance().isPrimitive(dataTypeName))
				{
					if (DataTypeInstanceHelper.getDefault().supportsLength(dataTypeName))
					{
						String length = "";
						// An unparsable type leaves the length empty.
						try
						{
							length = DataTypeInstanceHelper.getDefault().extractLength(dataType);
						}
						catch (DataTypeInstanceHelper.DataTypeInstanceException dataTypeInstanceException )
						{
						}
	
						// A length that is not a number stays 0. The stored length -1 is shown as
						// "MAX", the reverse of the parsing in onLengthPrecisionChanged.
						int len = 0;
						try {
							len = Integer.valueOf(length).intValue();
						} catch (NumberFormatException e) {}
						
						if (len == -1) {
							lengthPrecisionTextBox.setText("MAX"); 
						}
						else {
							lengthPrecisionTextBox.setText(length);
						}
	
						visible = true;
					}
					else if (DataTypeInstanceHelper.getDefault().supportsPrecision(dataTypeName))
					{
						String precision = "";
						try
						{
							precision = DataTypeInstanceHelper.getDefault().extractPrecision(dataType);
						}
						catch (DataTypeInstanceHelper.DataTypeInstanceException dataTypeInstanceException )
						{
						}
	
						lengthPrecisionTextBox.setText(precision);
						visible = true;
					}
	
				}

                if (( attribute.getAttributeReference() != null ) )
                { // Referenced -- disable this field
                	super.EnableControls(false) ;
                }
                else { // Unreferenced -- enable unless read-only or not applicable
                	// Enabled only when the type is primitive and has a length or a precision, the
                	// attribute references nothing, and the field is not read-only.
                	super.EnableControls(readOnlyMode ? false : (visible ? true : false) ) ;		
                }
					
				lengthPrecisionTextBox.getParent().redraw();
			}
			else // No attribute selected
			{
				attribute = null;
				clearControls();
			}
		}
	}

	/**
	 * Callback for the "Length/Precision changed" event.
	 * @param e Event object that triggered call.
	 */
	private void onLengthPrecisionChanged(Event e)
	{
		if (attribute == null) {
			return;
		}
		try
		{
			// Get the attribute's current data type:
			String dataType = attribute.getDataType();
			String dataTypeName = DataTypeInstanceHelper.getDefault().extractTypeName(dataType);
			
			// Default the length / precision to a sensible value:
			int length = 10;
			if (dataTypeName.equalsIgnoreCase("DECFLOAT")) length = 16;
	
			// Try to read the number the user specified:
			try {
				length = Integer.parseInt(lengthPrecisionTextBox.getText());
				
				if (dataTypeName.equalsIgnoreCase("DECFLOAT") && length!=16 && length!=34) length = 16;
			} catch (NumberFormatException e1) {
				// Handle the special directive for "max":
				if (lengthPrecisionTextBox.getText().equalsIgnoreCase("MAX")) length = -1;
			}
			
			// Update the data type using the new length / precision:
			try {
				if (DataTypeInstanceHelper.getDefault().supportsLength(dataTypeName)) {
					dataType = DataTypeInstanceHelper.getDefault().setLength(dataType, length);
				}
				else if (DataTypeInstanceHelper.getDefault().supportsPrecision(dataTypeName)) {
					dataType = DataTypeInstanceHelper.getDefault().setPrecision(dataType, length);
				}
				// Update the data type in the object using a command:
				EStructuralFeature feature = 
					attribute.eClass().getEStructuralFeature("dataType");
				ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
					resourceLoader.queryString("LENGTH_CHANGE"), attribute, feature, dataType);
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
			catch (DataTypeInstanceHelper.DataTypeInstanceException d1) {}
			
			// Refresh the GUI:
			this.update(attribute, m_readOnly);
		}
		catch (NumberFormatException numberFormatException) {}	
		catch (InvalidOperationException invalidOperation) {}	

		// Every alternate key that contains this attribute gets a migration command, so the change
		// reaches the attributes migrated from it.
		Iterator keyIterator = attribute.getAssociatedKeys().iterator();
	    while(keyIterator.hasNext())
	    {
	    	Key currentKey = (Key) keyIterator.next();

			if(currentKey instanceof AlternateKey)
			{
				ICommand cmd =
					LogicalCommandFactory.INSTANCE.createModifyAttributeKeyMigrationCommand(
							resourceLoader.queryString("LENGTH_CHANGE"),
							(AlternateKey) currentKey,
							attribute
					);
				
				if (cmd != null)  // In some cases we will decline to perform the selected operation
				    DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
	    }
		
		// Refreshes with the same read-only state, after the key migrations.
		this.update(attribute, m_readOnly);
	}
		
	/**
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#getAttachedControl()
	 */
	public Control getAttachedControl() {
		return lengthPrecisionTextBox;
	}
}
