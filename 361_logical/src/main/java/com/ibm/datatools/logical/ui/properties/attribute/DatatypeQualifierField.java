package com.ibm.datatools.logical.ui.properties.attribute;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.logical.util.DataTypeInstanceHelper;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.LogicalDataModelPackage;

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
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The class is used to construct the "Datatype Qualifier" widget set.
 */
public class DatatypeQualifierField extends AbstractGUIElement 
{

    /**
     * The label that displays "Datatype Qualifier:" string.
     */
    private CLabel datatypeQualifierLabel = null;

    
    /**
     * The textbox used to provide a value for the qualifier of datatype for
     * this attribute.
     */
    private Text datatypeQualifierTextBox = null;

    /**
     * The attribute whose qualifier of datatype is being modified.
     */
    private Attribute attribute = null;

    /**
     * Listener that listens to change events.
     */
    private Listener datatypeQualifierChangeListener = null;

    /**
     * Standard constructor.
     * 
     * @param composite
     *            composite
     * @param factory
     *            factory
     * @param attachedControl
     *            attachedControl
     */
    public DatatypeQualifierField(Composite composite, TabbedPropertySheetWidgetFactory factory,
            Control attachedControl) {

        // creation of the qualifier text box
        datatypeQualifierTextBox = factory.createText(composite, "");

        // set layout for text box to equate to the accompanying label on the
        // left.
        FormData data = new FormData();
        // The text box takes the left and right edges of attachedControl and sits 4 pixels below
        // it, so it lines up under the field above.
        data.left = new FormAttachment(attachedControl, 0, SWT.LEFT);
        data.right = new FormAttachment(attachedControl, 0, SWT.RIGHT);
        data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
        datatypeQualifierTextBox.setLayoutData(data);

        // creation of simple label-object to describe each property
        datatypeQualifierLabel = factory.createCLabel(composite, "", SWT.NONE);
        datatypeQualifierLabel.setText(ResourceLoader.getResourceLoader()
                .queryString("DATATYPE_QUALIFIER_LABEL_TEXT"));

        // set layout for label
        data = new FormData();
        data.left = new FormAttachment(0, 0);
        data.right = new FormAttachment(datatypeQualifierTextBox, -5);
        data.top = new FormAttachment(datatypeQualifierTextBox, 0, SWT.CENTER);
        datatypeQualifierLabel.setLayoutData(data);
        
        // set listeners for focus lost and ENTER key events.
        datatypeQualifierChangeListener = new TextChangeListener() {
            public void changeProperty(Event e) {
                onDatatypeQualifierChanged(e);
            }
        };
        // A change is committed when focus is lost and when Enter is pressed; both events go to
        // the same listener.
        datatypeQualifierTextBox.addListener(SWT.FocusOut,
                datatypeQualifierChangeListener);
        datatypeQualifierTextBox.addListener(SWT.DefaultSelection,
                datatypeQualifierChangeListener);
   }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#clearControls()
     */
    public void clearControls() {
        datatypeQualifierTextBox.setText("");
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#update(org.eclipse.datatools.modelbase.sql.schema.SQLObject, boolean)
     */
    public void update(SQLObject obj, boolean readOnly) {
        Control control = getAttachedControl();
        // This skips the update when the text box has already been disposed.
        if (control == null || control.isDisposed() == true) 
            return;
        
        m_readOnly = readOnly;
        boolean visible = false;
        
        if ( obj != null )
        {
            attribute = (Attribute)obj;
            String dataType = attribute.getDataType();
            // The qualifier is shown only for types that support one. Otherwise visible stays
            // false, the controls are disabled, and the text is emptied.
            if (DataTypeInstanceHelper.getDefault().supportsQualifier(dataType)) {
            
                // update UI
                String qualifier = attribute.getDataTypeQualifier();
                // A missing qualifier is shown as empty text.
                if (qualifier == null) {
                    qualifier = "";
                }
                datatypeQualifierTextBox.setText(qualifier);
                visible = true;
            } else {
                datatypeQualifierTextBox.setText("");
            }
            // An attribute with an attribute reference is always disabled, whatever readOnly says.
            if (attribute.getAttributeReference() != null) {
                super.EnableControls(false);
            } else {
                super.EnableControls(!readOnly && visible);
            }
            datatypeQualifierTextBox.getParent().redraw();
        }
        else
        {
            // A null object forgets the attribute and empties the text box.
            attribute = null;
            clearControls();
        }
    }
       
    /**
     * Called when the Attribute Datatype qualifier is changed. Reset the same
     * in the attribute in the model
     * 
     * @param e
     *            The change event.
     */
    private void onDatatypeQualifierChanged(Event e)
    {
        try {
            if (attribute  != null) {
                String qualifier = datatypeQualifierTextBox.getText();
                String label = ResourceLoader.getResourceLoader().queryString("DATATYPE_QUALIFIER_CHANGE"); // $NON-NLS-1$
                EStructuralFeature feature = LogicalDataModelPackage.eINSTANCE.getAttribute_DataTypeQualifier();
                // The text is stored exactly as typed, including an empty string.
                ICommand cmd = LogicalCommandFactory.INSTANCE.createSetCommand(label, attribute, feature, qualifier);
                // The qualifier is set as its own command before the key-migration composite is
                // built and executed separately.
                DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                // now check if the attribute is the member of any alternate
                // keys; if positive, then the corresponding persistent
                // key migrations are modified
                DataToolsCompositeCommand compositeCmd = new DataToolsCompositeCommand(
                        label);
                
                // Persistent key migration is updated only for alternate keys. With none, an empty
                // composite still executes.
                Iterator keyIterator = attribute.getAssociatedKeys().iterator();
                while (keyIterator.hasNext()) {
                    Key currentKey = (Key) keyIterator.next();
                    if (currentKey instanceof AlternateKey) {
                        compositeCmd.compose(LogicalCommandFactory.INSTANCE.createModifyAttributePersistentKeyMigrationCommand(label,
                                            (AlternateKey) currentKey, attribute));
                    }
                }
                DataToolsPlugin.getDefault().getCommandManager().execute(compositeCmd);
            }
        } catch(InvalidOperationException invalidOperation) {
            // On failure the message is shown, and the text box keeps what the user typed.
            MessageBox.show(Display.getCurrent().getActiveShell(),
                invalidOperation.getLocalizedMessage(), 
                com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_TITLE); 
            return;
        }
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#getAttachedControl()
     */
    public Control getAttachedControl() {
        return datatypeQualifierTextBox;
    }

}
