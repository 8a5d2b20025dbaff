package com.ibm.datatools.modeler.properties.index;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.lang.reflect.Method;

import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Property-sheet element for the length of an index's character-string key type. It stays hidden
 * when the key type is not a character string or cannot be read.
 */
public class XMLIndexVarcharLength extends AbstractGUIElement
{
    // edit field
    private Text m_lengthEdit;
    // label
    private CLabel m_lengthLabel;
    // listener to handle user changing the value
    private TextChangeListener m_lengthListener;
    // index in focus
    private Index m_index;
    
    public Control getAttachedControl()
    {
        return m_lengthEdit; 
    }


    public void initialize(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
    {
        FormData data;
        
        m_lengthEdit = factory.createText(composite, "");

        // set the layout logic for the edit field
        data = new FormData();
        // The edit field takes the width of attachedControl and sits 4 px below it.
        data.left = new FormAttachment(attachedControl, 0, SWT.LEFT);
        data.right = new FormAttachment(attachedControl, 0, SWT.RIGHT);
        data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
        m_lengthEdit.setLayoutData(data);

        // create the label
        m_lengthLabel = factory.createCLabel(composite, "", SWT.NONE);
        
        m_lengthLabel.setText(ResourceLoader.XML_INDEX_VARCHAR_LENGTH_LABEL_TEXT);

        // set the layout logic for the label
        data = new FormData();
        data.left = new FormAttachment(0, 0);
        // The label runs from the left edge to 5 px short of the field, centred on it vertically.
        data.right = new FormAttachment(m_lengthEdit, -5);
        data.top = new FormAttachment(m_lengthEdit, 0, SWT.CENTER);
        m_lengthLabel.setLayoutData(data);
        
        m_lengthListener = new TextChangeListener()
        {
            protected void changeProperty(Event event)
            {
                onLengthChanged(event);
            }
        };

        // The length is committed on focus-out or Enter, not on every keystroke.
        m_lengthEdit.addListener(SWT.FocusOut, m_lengthListener);
        m_lengthEdit.addListener(SWT.DefaultSelection, m_lengthListener);
        
    }
    
    /**
     * Called upon change of length.
     * 
     * @param event -- event
     */
    protected void onLengthChanged(final Event event)
    {
        // has the object been selected?
        if (m_index == null)
        {
            return;
        }
        
        PredefinedDataType type = null;
        // current length
        int curLength = -1;
        
        // getAsSQLDataType is looked up reflectively by name. Any failure leaves type null and
        // curLength at -1.
        try
        {
            // obtain the data type of the key
            Method getLengthMethod = m_index.getClass().getMethod("getAsSQLDataType", null);

            if (getLengthMethod != null)
            { 
                type = (PredefinedDataType)getLengthMethod.invoke(m_index, null);
                
                // is it character string?
                if (type != null && type instanceof CharacterStringDataType)
                {
                    // get the lengh
                    curLength = ((CharacterStringDataType)type).getLength();
                }
            }
        }
        catch (Exception e)
        {
        }
        
        // extract the length from the control
        String lengInBox = m_lengthEdit.getText();
        
        // Text is parsed, then clamped to 1..1000 before comparing. For example "0" or "-3"
        // becomes 1 and "5000" becomes 1000. Non-numeric text throws before any command is built,
        // and the catch reloads the stored value into the box.
        int number = 1;
        
        try
        {
            // get the number
            number = Integer.parseInt(lengInBox);
            
            // range is between 1 and 1000
            number = Math.max(1, number);
            number = Math.min(1000, number);
            
            // make sure length has indeed changed
            if (curLength != number)
            {
                // handle only if Length field could be found
                EStructuralFeature feature = 
                    type.eClass().getEStructuralFeature("length");
                // A set command is built only when the type's EClass has a "length" feature. It
                // runs through the shared command manager and only if canExecute allows it.
                if (feature != null)
                {
                    String label = ResourceLoader.XML_VARCHAR_LENGTH_CHANGE;
                    DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(label);

                    // set the updated length
                    cmd.compose(CommandFactory.INSTANCE.createSetCommand(label, type, feature, new Integer(number)));
                    
                    if (cmd.canExecute())
                    {
                        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                    }                     
                }
            }
        }
        catch (NumberFormatException e)
        {
            // TODO : give visual cue to the user that the wrong number was put in
            update(m_index, !canModify());
        }
    }


    /**
     * Remembers the index and read-only flag, then reloads the field from the key's data type.
     */
    public void update(SQLObject obj, boolean isReadOnly)
    {
        // make sure there is a valid object
        if (m_lengthEdit == null  || obj == null)
        {
            return;
        }
        
        // obj must be an Index; any other SQLObject fails this cast.
        m_index = (Index)obj;
        m_readOnly = isReadOnly;
        
        boolean enableLength = true;
        PredefinedDataType type = null;
        // current length
        int curLength = -1;
        
        try
        {
            // obtain the data type of the key
            Method getLengthMethod = m_index.getClass().getMethod("getAsSQLDataType", null);

            if (getLengthMethod != null)
            { 
                type = (PredefinedDataType)getLengthMethod.invoke(m_index, null);
                
                // is it character string?
                if (type != null && type instanceof CharacterStringDataType)
                {
                    // get the lengh
                    curLength = ((CharacterStringDataType)type).getLength();
                    enableLength = true;
                }
                else
                {
                    enableLength = false;
                }
            }
        }
        catch (Exception e)
        {
            enableLength = false;
        }
        
        // Field and label are shown only for character-string types. Otherwise both are hidden and
        // the text is left as it was.
        if (enableLength)
        {
            // set the length
            m_lengthEdit.setText(Integer.toString(curLength));
            m_lengthEdit.setVisible(true);
            m_lengthLabel.setVisible(true);
        }
        else
        {
            m_lengthEdit.setVisible(false);
            m_lengthLabel.setVisible(false);
        }
        
        // The enabled state follows isReadOnly whether or not the field is visible.
        m_lengthEdit.setEnabled(!isReadOnly);
    }
}
