/*
 * Shows and edits the Oracle XML storage settings of a column: whether the column's data type
 * carries an OracleXMLDatatypeExtension, its storage type, and its securefile, anySchema and
 * nonSchema flags. update copies the model into the widgets, and EnableControls then enables
 * widgets by the chosen storage type. Each widget listener compares the widget with the model and
 * builds set, add or remove commands, which it runs through the DataToolsPlugin command manager
 * instead of changing the model directly. m_column, set by update, is the state the handlers
 * share, so no handler does anything before update has supplied a column.
 */
package com.ibm.datatools.oracle.ui.properties.xmlstorage;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.oracle.internal.ui.util.ResourceLoader;
import com.ibm.datatools.oracle.util.OracleUtil;
import com.ibm.db.models.oracle.OracleModelFactory;
import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OracleXMLDatatypeExtension;
import com.ibm.db.models.oracle.XMLStorageType;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class OracleXMLColumnStorage extends AbstractGUIElement {
    private Button m_enableStorageSpecCheckBox;
    private CCombo m_typeCombo;
    /**
     * Column being edited. It stays null until update runs with a non-null object, and every
     * handler checks it before touching the model.
     */
    private Column m_column;
    private Button m_secureFileCheckBox;
    private Button m_anySchemaCheckBox;
    private Button m_nonSchemaCheckBox;
     
    /**
     * Stacks the controls with FormLayout attachments: the enable checkbox first, the label below
     * it, the combo to the right of the label, then the securefile, anySchema and nonSchema
     * checkboxes, each below the one before.
     */
    public OracleXMLColumnStorage(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
        m_enableStorageSpecCheckBox = factory.createButton(parent, ResourceLoader.ENABLE_XML_STORAGE_LABEL_TEXT, SWT.CHECK);
        m_enableStorageSpecCheckBox.setSize(new Point(140, 21));
        FormData data = new FormData();
        data.left = new FormAttachment(0);
        if (attachedControl != null) {
            // Alignment 1024 is SWT.BOTTOM, so the checkbox sits 4 pixels below the bottom edge of
            // the anchor control; with no anchor it goes to the top of the parent.
            data.top = new FormAttachment(attachedControl, 4, 1024);
        }
        else {
            data.top = new FormAttachment(0, 0);
        }
        m_enableStorageSpecCheckBox.setLayoutData(data);
        
        m_enableStorageSpecCheckBox.addSelectionListener(new SelectionListener() {            
            public void widgetSelected(SelectionEvent e) {
                onEnableStorageSpecChecked();                
            }            
            public void widgetDefaultSelected(SelectionEvent e) {
            }
        });
        
        CLabel label = factory.createCLabel(parent, ResourceLoader.XML_STORAGE_TYPE_LABEL);
        data = new FormData();
        data.left = new FormAttachment(0);
        data.top = new FormAttachment(m_enableStorageSpecCheckBox, 0);
        label.setLayoutData(data);
        
        m_typeCombo = factory.createCCombo(parent, SWT.FLAT | SWT.READ_ONLY | SWT.DROP_DOWN);
        // Items are added in VALUES order, and update selects by type.getValue() as an index, so a
        // literal's value must equal its position in VALUES.
        Object[] types = XMLStorageType.VALUES.toArray(); 
        for(Object xmlstorageType : types) {
            m_typeCombo.add(xmlstorageType.toString());            
        }
        data = new FormData();
        data.left = new FormAttachment(label, 0);
        // Centres the combo vertically on the label it follows.
        data.top = new FormAttachment(label, 0, SWT.CENTER);        
        m_typeCombo.setLayoutData(data);
        
        m_typeCombo.addListener(SWT.Selection, new Listener() {
            public void handleEvent(Event event) {
                onModifyStorageType();                
            }            
        }); 
        
        m_secureFileCheckBox = factory.createButton(parent, ResourceLoader.SECUREFILE_CHECKBOX_LABEL_TEXT, SWT.CHECK);
        m_secureFileCheckBox.setSize(new Point(140, 21));
        data = new FormData();
        data.left = new FormAttachment(0);
        data.top = new FormAttachment(m_typeCombo, 0);
        m_secureFileCheckBox.setLayoutData(data);
        m_secureFileCheckBox.addSelectionListener(new SelectionListener() {
            public void widgetSelected(SelectionEvent e) {   
                onSecureFileChecked();
            }
            public void widgetDefaultSelected(SelectionEvent e) {
            }
        });
        
        m_anySchemaCheckBox = factory.createButton(parent, ResourceLoader.ANYSCHEMA_CHECKBOX_LABEL_TEXT, SWT.CHECK);
        m_anySchemaCheckBox.setSize(new Point(140, 21));
        data = new FormData();
        data.left = new FormAttachment(0);
        data.top = new FormAttachment(m_secureFileCheckBox, 0);
        m_anySchemaCheckBox.setLayoutData(data);
        m_anySchemaCheckBox.addSelectionListener(new SelectionListener() {
            public void widgetSelected(SelectionEvent e) {   
                onAnySchemaChecked();
            }
            public void widgetDefaultSelected(SelectionEvent e) {
            }
        });

        m_nonSchemaCheckBox = factory.createButton(parent, ResourceLoader.NONSCHEMA_CHECKBOX_LABEL_TEXT, SWT.CHECK);
        m_nonSchemaCheckBox.setSize(new Point(140, 21));
        data = new FormData();
        data.left = new FormAttachment(0);
        data.top = new FormAttachment(m_anySchemaCheckBox, 0);
        m_nonSchemaCheckBox.setLayoutData(data);
        m_nonSchemaCheckBox.addSelectionListener(new SelectionListener() {
            public void widgetSelected(SelectionEvent e) {   
                onNonSchemaChecked();
            }
            public void widgetDefaultSelected(SelectionEvent e) {
            }
        });
                        
    }

    /**
     * Keeps nonSchema and anySchema mutually exclusive in one composite command, so a single undo
     * reverts both. Example: anySchema true, nonSchema false, user checks nonSchema gives two
     * sets, nonSchema true and anySchema false; unchecking gives only nonSchema false.
     */
    protected void onNonSchemaChecked() {
        boolean checked = m_nonSchemaCheckBox.getSelection(); 
        DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(ResourceLoader.CHANGE_ALLOWED_SCHEMAS_CMD_LABEL);
        
        if (m_column != null) {
            OracleXMLDatatypeExtension ext = OracleUtil.getXMLDatatypeExtension(m_column);
            if (ext != null) {
                if (ext.isNonSchema() != checked) {
                    cmd.add(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.CHANGE_ALLOWED_SCHEMAS_CMD_LABEL, ext,
                        OracleModelPackage.eINSTANCE.getOracleXMLDatatypeExtension_NonSchema(), checked));   
                }                
                if (ext.isAnySchema() && checked) {
                    cmd.add(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.CHANGE_ALLOWED_SCHEMAS_CMD_LABEL, ext,
                            OracleModelPackage.eINSTANCE.getOracleXMLDatatypeExtension_AnySchema(), false));                        
                }                            
            }
            // The command is empty when there is no extension or the model already matches the
            // checkbox; an empty command is not executed.
            if (!cmd.isEmpty()) {
                DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
            }        
        }
        
    }

    /**
     * Mirror of onNonSchemaChecked: checking anySchema also clears nonSchema in the same command,
     * while unchecking only clears anySchema.
     */
    protected void onAnySchemaChecked() {
        boolean checked = m_anySchemaCheckBox.getSelection(); 
        DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(ResourceLoader.CHANGE_ALLOWED_SCHEMAS_CMD_LABEL);
        
        if (m_column != null) {
            OracleXMLDatatypeExtension ext = OracleUtil.getXMLDatatypeExtension(m_column);
            if (ext != null) {
                if (ext.isAnySchema() != checked) {
                    cmd.add(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.CHANGE_ALLOWED_SCHEMAS_CMD_LABEL, ext,
                        OracleModelPackage.eINSTANCE.getOracleXMLDatatypeExtension_AnySchema(), checked));
                }
                if (ext.isNonSchema() && checked) {
                    cmd.add(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.CHANGE_ALLOWED_SCHEMAS_CMD_LABEL, ext,
                            OracleModelPackage.eINSTANCE.getOracleXMLDatatypeExtension_NonSchema(), false));                        
                }                        
            }            
            if (!cmd.isEmpty()) {
                DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
            }            
        }        
    }

    /**
     * Uses a single set command instead of a composite, because only the securefile flag changes;
     * nothing runs when there is no extension or the flag already matches.
     */
    protected void onSecureFileChecked() {
        boolean checked = m_secureFileCheckBox.getSelection();
        IDataToolsCommand cmd = null;         
        if (m_column != null) {
            OracleXMLDatatypeExtension ext = OracleUtil.getXMLDatatypeExtension(m_column);
            if (ext != null) {
                if (ext.isSecurefile() != checked) {
                    cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.CHANGE_ALLOWED_SCHEMAS_CMD_LABEL, ext,
                        OracleModelPackage.eINSTANCE.getOracleXMLDatatypeExtension_Securefile(), checked);
                }                                
            }
            if (cmd != null) {
                DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
            }            
        }        
    }

    private void onEnableStorageSpecChecked() {
        boolean isEnableStorageSpec = this.m_enableStorageSpecCheckBox.getSelection();
        setStorageSpecEnabled(isEnableStorageSpec);   
    }
    
    /**
     * Creates or removes the extension on the column's data type, never on the column itself.
     * Enabling adds a new extension only when none exists, and disabling removes only an existing
     * one, so a repeated call with the same state issues no command.
     */
    private void setStorageSpecEnabled(boolean isEnableStorageSpec) {        
        if (m_column != null) {
            OracleXMLDatatypeExtension ext = OracleUtil.getXMLDatatypeExtension(m_column);
            IDataToolsCommand cmd = null;            
            if (isEnableStorageSpec) {                
                if (ext == null) {
                    ext = OracleModelFactory.eINSTANCE.createOracleXMLDatatypeExtension();
                    cmd = CommandFactory.INSTANCE.createAddCommand(ResourceLoader.COLUMN_ENABLE_XML_STORAGE_SPEC, m_column.getDataType(),
                        SQLSchemaPackage.eINSTANCE.getSQLObject_Extensions(), ext);
                }
            }
            else {                
                if (ext != null) {
                    cmd = CommandFactory.INSTANCE.createRemoveCommand(ResourceLoader.COLUMN_DISABLE_XML_STORAGE_SPEC, m_column.getDataType(),
                        SQLSchemaPackage.eINSTANCE.getSQLObject_Extensions(), ext);
                }
            }
            
            if (cmd != null) {
                DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
            }
        }
    }

    private void onModifyStorageType() {                
        // Skipped when read-only, before update has set a column, or when the element is not
        // active.
        if (!m_readOnly && m_column != null && IsActive()) {
            XMLStorageType newType = XMLStorageType.get(m_typeCombo.getText());
            OracleXMLDatatypeExtension ext = OracleUtil.getXMLDatatypeExtension(m_column);
            if (ext != null) {                                
                DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(ResourceLoader.COLUMN_CHANGE_XML_STORAGE_TYPE);                
                // Example: the extension holds BINARY XML with anySchema and securefile true, and
                // the user picks OBJECT-RELATIONAL. The command gets three sets: the type,
                // securefile false and anySchema false.
                if (ext.getStorageType() != newType) {
                    cmd.add(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.COLUMN_CHANGE_XML_STORAGE_TYPE, ext,
                            OracleModelPackage.eINSTANCE.getOracleXMLDatatypeExtension_StorageType(), newType));
                    // When Storage type is changed to "OBJECT-RELATIONAL" then secureFile should be false, as secureFile should be
                    // enabled only for Storage Type "CLOB" or "BINARY XML".
                    if (newType == XMLStorageType.OBJECT_RELATIONAL_LITERAL && ext.isSecurefile()) {                     
                        cmd.add(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.CHANGE_ALLOWED_SCHEMAS_CMD_LABEL, ext,
                            OracleModelPackage.eINSTANCE.getOracleXMLDatatypeExtension_Securefile(), false));                        
                    }                    
                    // Any change of storage type resets anySchema and nonSchema.
                    if (ext.isAnySchema()) {                        
                        cmd.add(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.CHANGE_ALLOWED_SCHEMAS_CMD_LABEL, ext,
                            OracleModelPackage.eINSTANCE.getOracleXMLDatatypeExtension_AnySchema(), false));                        
                    }
                    if (ext.isNonSchema()) {
                        cmd.add(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.CHANGE_ALLOWED_SCHEMAS_CMD_LABEL, ext,
                            OracleModelPackage.eINSTANCE.getOracleXMLDatatypeExtension_NonSchema(), false));   
                    }
                } 
                //If Storage Type is "CLOB", "AnySchema" and "NonSchema" must be unchecked
                else if (newType == XMLStorageType.CLOB_LITERAL) {                                        
                    if (ext.isAnySchema()) {                        
                        cmd.add(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.CHANGE_ALLOWED_SCHEMAS_CMD_LABEL, ext,
                            OracleModelPackage.eINSTANCE.getOracleXMLDatatypeExtension_AnySchema(), false));                        
                    }
                    if (ext.isNonSchema()) {
                        cmd.add(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.CHANGE_ALLOWED_SCHEMAS_CMD_LABEL, ext,
                            OracleModelPackage.eINSTANCE.getOracleXMLDatatypeExtension_NonSchema(), false));   
                    }
                }
                if (!cmd.isEmpty()) {
                    DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                }
                
            }            
        }
        // Runs on every path and clears only the highlight in the combo's text field, not the
        // chosen item.
        m_typeCombo.clearSelection();        
    }    
    
    /**
     * Returns the type combo as this element's anchor control rather than the last checkbox.
     */
    public Control getAttachedControl() {
        return m_typeCombo;
    }
    
    public void update(SQLObject eObject, boolean readOnly) {
        // Stored before the guard so that onModifyStorageType sees the current read-only state
        // even when the refresh below is skipped.
        m_readOnly = readOnly;
        if (this.m_typeCombo != null && eObject != null && IsActive()) {
            super.update(eObject, readOnly);
            
            // The object is cast to Column with no check, so update expects a column.
            m_column = (Column) eObject;
            OracleXMLDatatypeExtension ext = OracleUtil.getXMLDatatypeExtension(m_column);
            if (ext != null) {
                XMLStorageType type = ext.getStorageType();
                if (type != null) {
                    // A null storage type leaves the combo showing whatever it showed before.
                    m_typeCombo.select(type.getValue());     
                }
                m_enableStorageSpecCheckBox.setSelection(true);
                m_anySchemaCheckBox.setSelection(ext.isAnySchema());
                m_nonSchemaCheckBox.setSelection(ext.isNonSchema());
                m_secureFileCheckBox.setSelection(ext.isSecurefile());
                
            }
            else {
                m_enableStorageSpecCheckBox.setSelection(false);
                // With no extension the combo text is emptied, which EnableControls cannot match
                // to any storage type.
                m_typeCombo.setText("");
                m_anySchemaCheckBox.setSelection(false);
                m_nonSchemaCheckBox.setSelection(false);
                m_secureFileCheckBox.setSelection(false);
                
            }            
            this.m_typeCombo.clearSelection();            
        }
        // Called on every path, including when the refresh above was skipped.
        EnableControls(readOnly);
    }
    
    /**
     * The enable checkbox follows only the read-only state. The other controls are enabled only
     * when the checkbox is selected and the element is editable: OBJECT-RELATIONAL disables all
     * three checkboxes, CLOB enables only securefile, and BINARY XML enables all three.
     */
    public void EnableControls(boolean isReadonly) {    
        m_enableStorageSpecCheckBox.setEnabled(!isReadonly);
        if (m_enableStorageSpecCheckBox.getSelection() && !isReadonly) {                                                     
            m_typeCombo.setEnabled(true);            
            // Text that matches no type, such as the empty text, leaves the three checkboxes with
            // their previous enabled state.
            XMLStorageType type = XMLStorageType.get(m_typeCombo.getText());            
            if (type == XMLStorageType.OBJECT_RELATIONAL_LITERAL) {
                m_secureFileCheckBox.setEnabled(false);
                m_anySchemaCheckBox.setEnabled(false);
                m_nonSchemaCheckBox.setEnabled(false);
            }
            else if (type == XMLStorageType.CLOB_LITERAL) {
                m_secureFileCheckBox.setEnabled(true);
                m_anySchemaCheckBox.setEnabled(false); 
                m_nonSchemaCheckBox.setEnabled(false);                
            }
            //When storageType is "BINARY XML"
            else if (type == XMLStorageType.BINARY_XML_LITERAL) {
                m_secureFileCheckBox.setEnabled(true);
                m_anySchemaCheckBox.setEnabled(true);
                m_nonSchemaCheckBox.setEnabled(true);          
            }        
        }
        else {
            m_typeCombo.setEnabled(false);
            m_secureFileCheckBox.setEnabled(false);
            m_anySchemaCheckBox.setEnabled(false);
            m_nonSchemaCheckBox.setEnabled(false);                     
        }        
    }    
}
