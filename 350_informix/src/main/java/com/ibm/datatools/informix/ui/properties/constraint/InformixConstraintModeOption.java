/*
 * Builds a read-only combo box and label for choosing the constraint mode of an Informix table
 * constraint and writes the choice back to the model. update binds the constraint and selects the
 * entry whose index equals its stored mode. A user selection fires the listener, which runs two
 * set commands through the plugin's command manager and then calls update again to resync. The
 * combo's item order is the mode encoding.
 */
package com.ibm.datatools.informix.ui.properties.constraint;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.informix.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.db.models.informix.constraints.ConstraintsPackage;
import com.ibm.db.models.informix.constraints.InformixTableConstraint;

import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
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
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Creates an GUIElement combo box for Constraint Mode option of Informix table
 * constraints
 */
public class InformixConstraintModeOption extends AbstractGUIElement {

    /**
     * These texts are only display items; the model stores an item's position in the combo, not
     * its text.
     */
    private static final String CONSTRAINT_MGMT_ENABLED = "Enabled"; //$NON-NLS-1$
    
    private static final String CONSTRAINT_MGMT_FILTERING_WITH_ERROR = "Filtering With Error"; //$NON-NLS-1$
    
    private static final String CONSTRAINT_MGMT_FILTERING_WITHOUT_ERROR = "Filtering Without Error"; //$NON-NLS-1$
    
    private static final String CONSTRAINT_MGMT_DISABLED = "Disabled"; //$NON-NLS-1$
    
    private CCombo constraintModeComboBox;

    private CLabel constraintModeLabel;

    /**
     * Null until update binds a constraint, and selections made before then are ignored.
     */
    private InformixTableConstraint informixTableConstraint;

    private Listener listener;

    public InformixConstraintModeOption(Composite parent,
            TabbedPropertySheetWidgetFactory widgetFactory, 
            Control nextTopControl ) {
       
        // READ_ONLY stops typed text, so the selection index always refers to one of the fixed
        // items.
        constraintModeComboBox = widgetFactory.createCCombo(parent, SWT.FLAT
                | SWT.READ_ONLY | SWT.SINGLE);
        // The combo box stays disabled until update binds a constraint.
        constraintModeComboBox.setEnabled(false);
        FormData data = new FormData();
        
        // The combo box starts 110 pixels from the left edge, leaving room for the label, and
        // stretches to the right edge.
        data.left = new FormAttachment(0, 110);
        data.right = new FormAttachment(100, 0);
        data.top = new FormAttachment(nextTopControl, 0);
        constraintModeComboBox.setLayoutData(data);
        
        // add option items to combobox
        constraintModeComboBox.add(""); //$NON-NLS-1$
        // The blank item at index 0 shifts the rest: Enabled is 1, Filtering With Error 2,
        // Filtering Without Error 3 and Disabled 4.
        constraintModeComboBox.add(CONSTRAINT_MGMT_ENABLED);
        constraintModeComboBox.add(CONSTRAINT_MGMT_FILTERING_WITH_ERROR);
        constraintModeComboBox.add(CONSTRAINT_MGMT_FILTERING_WITHOUT_ERROR);
        constraintModeComboBox.add(CONSTRAINT_MGMT_DISABLED);

        // apply the selected constraint mode when the selection changes
        listener = new Listener() {
            public void handleEvent(Event e) {
            	onConstraintModeOptionChanged(constraintModeComboBox, e);
            }
        };
        constraintModeComboBox.addListener(SWT.Selection, listener);

        constraintModeLabel = widgetFactory.createCLabel( parent, ResourceLoader.CONSTRAINT_MGMT_MODE_LABEL + ":", SWT.NONE); //$NON-NLS-1$
        data = new FormData();
        data.left = new FormAttachment(0, 0);
        // The label ends 5 pixels left of the combo box and is centred on it vertically.
        data.right = new FormAttachment(constraintModeComboBox,
            -5 );
        data.top = new FormAttachment( constraintModeComboBox, 0, SWT.CENTER);
        constraintModeLabel.setLayoutData(data);

    }

    private void onConstraintModeOptionChanged( Object source, Event e ) {
        if (informixTableConstraint != null) {
            try 
            {
                // The raw selection index becomes the mode, so choosing Filtering With Error
                // stores 2.
                setConstraintModeOption(constraintModeComboBox.getSelectionIndex());
            } 
            catch (InvalidOperationException invalidOperation) 
            {
                MessageBox.show(Display.getCurrent().getActiveShell(), invalidOperation
                    .getLocalizedMessage(),
                    com.ibm.datatools.modeler.properties.util.resources.ResourceLoader
                        .MESSAGE_TITLE);
                // After a failure, the selection is reset from the model's mode so the combo box
                // shows what is actually stored.
                constraintModeComboBox.select(getConstraintModeOption());
                constraintModeComboBox.setFocus();
            }
            // Runs after both success and failure, re-reading the mode and reapplying the
            // read-only state.
            update(informixTableConstraint, m_readOnly);
        }
    }

    /**
     * <code>update</code> shows the constraint mode of the given constraint
     * and disables the combo box when read-only.
     */
    public void update(SQLObject obj, boolean readOnly) {
        // A null object keeps the previous binding and display.
        if (obj == null)
            return;
        
        // Any SQLObject that is not an Informix table constraint throws ClassCastException here.
        informixTableConstraint = (InformixTableConstraint) obj;
        m_readOnly = readOnly;
        
        // check to see if the widget is disposed
        if (constraintModeComboBox.isDisposed())
            return;        
        if( informixTableConstraint != null ) {
            constraintModeComboBox.setVisible(true);
            constraintModeComboBox.setEnabled(true);
            constraintModeComboBox.select(getConstraintModeOption());
        } 
        else {
            constraintModeComboBox.setEnabled(false);
            constraintModeComboBox.clearSelection();
        }               
        // Read-only wins over the enabling above, so the combo box is shown but cannot be changed.
        if (m_readOnly) {           
                constraintModeComboBox.setEnabled(false); 
        }        
    }

    public Control getAttachedControl() {
        return constraintModeComboBox;
    }

    private int getConstraintModeOption( ) {               
        return informixTableConstraint.getConstraintMode();        
    }

    private void setConstraintModeOption( int mode ) {       
        boolean bEnforced = true;
        // Disabled is found by its text, giving index 4, so this check still holds if items are
        // reordered.
        if ( mode == constraintModeComboBox.indexOf(CONSTRAINT_MGMT_DISABLED))
            bEnforced = false;
        
        // only the disabled mode turns enforcement off
        EStructuralFeature feature = SQLConstraintsPackage.eINSTANCE.
            getConstraint_Enforced();
        // The enforced flag is set first, and each command is executed separately through the
        // plugin's command manager.
        ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
            "enforced", informixTableConstraint, feature, new Boolean(bEnforced)); //$NON-NLS-1$
        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
        feature = ConstraintsPackage.eINSTANCE.
            getInformixTableConstraint_ConstraintMode();
        // The mode is stored as the plain combo index.
        cmd = CommandFactory.INSTANCE.createSetCommand(
            ResourceLoader.CONSTRAINT_MGMT_MODE_LABEL, informixTableConstraint, feature, mode);
        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
    }    
}
