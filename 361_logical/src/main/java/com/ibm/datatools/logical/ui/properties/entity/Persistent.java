/*
 * Provides the persistent check box on an entity's property tab and turns each toggle into model
 * commands. update loads the selected entity and shows its persistent flag in the box, and
 * clearControls unchecks it. A toggle first executes a set command on the entity itself. It then
 * executes one composite command that copies the same value to every attribute and owned
 * relationship and adds a key migration command for each alternate key on those attributes. An
 * InvalidOperationException from any of these steps is shown to the user in a message box.
 */
package com.ibm.datatools.logical.ui.properties.entity;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.Relationship;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class Persistent extends AbstractGUIElement {
    private Button persistentCheckBox = null;

    /**
     * Entity from the last update call; the toggle handler builds every command against it, so
     * update must run before the box can be toggled.
     */
    private Entity entity = null;

    private CLabel abbreviationLabel = null;

    public Persistent(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
        // The box has empty text because its caption is the separate label created below, which is
        // laid out to the left of the box.
        this.persistentCheckBox = factory.createButton(composite, "", SWT.CHECK);//$NON-NLS-1$
        FormData data = new FormData();
        // The box starts 110 pixels from the left edge, which leaves that strip for the caption.
        data.left = new FormAttachment(0, 110);
        data.top = new FormAttachment(0, 0);
        this.persistentCheckBox.setLayoutData(data);
        CLabel persistentLabel = factory.createCLabel(composite, ResourceLoader.getResourceLoader().queryString(
                "PERSISTENT_LABEL_TEXT"));
        data = new FormData();
        data.left = new FormAttachment(0, 0);
        // The caption runs from the left edge to 5 pixels before the box and is centred vertically
        // on the box.
        data.right = new FormAttachment(this.persistentCheckBox, -5);
        data.top = new FormAttachment(this.persistentCheckBox, 0, SWT.CENTER);
        persistentLabel.setLayoutData(data);
        this.persistentCheckBox.addListener(SWT.Selection, new Listener() {
            public void handleEvent(Event event) {
                onPersistentToggled(persistentCheckBox, event);
            }
        });
    }

    public void clearControls() {
        this.persistentCheckBox.setSelection(false);
    }

    public void update(SQLObject obj, boolean readOnly) {
        // The cast expects the section to pass only entities; a null object is stored but the box
        // is not refreshed.
        this.entity = (Entity) obj;

        if (this.entity != null) {
            this.persistentCheckBox.setSelection(this.entity.isPersistent());
        }
    }

    private void onPersistentToggled(Object source, Event event) {
        try {
            String label = ResourceLoader.getResourceLoader().queryString("PERSISTENT_CHANGE");

            // Read after the click, so this is the new state the user chose, boxed into a Boolean
            // for the set commands.
            Boolean isPersistent = persistentCheckBox.getSelection();

            EStructuralFeature feature = LogicalDataModelPackage.eINSTANCE.getEntity_Persistent();

            ICommand cmd = LogicalCommandFactory.INSTANCE.createSetCommand(label, this.entity, feature, isPersistent);

            // Runs on its own before the composite is built, so the entity change and the changes
            // to its children are two separate commands.
            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

            DataToolsCompositeCommand compositeCmd = new DataToolsCompositeCommand(label);

            Iterator attributeIterator = this.entity.getAttributes().iterator();

            while (attributeIterator.hasNext()) {
                Attribute currentAttribute = (Attribute) attributeIterator.next();

                // Each attribute gets the same persistent value as the entity.
                compositeCmd.compose(LogicalCommandFactory.INSTANCE.createSetCommand(label, currentAttribute,
                        LogicalDataModelPackage.eINSTANCE.getAttribute_Persistent(), isPersistent));

                Iterator keyIterator = currentAttribute.getAssociatedKeys().iterator();

                while (keyIterator.hasNext()) {
                    Key currentKey = (Key) keyIterator.next();

                    // Only alternate keys get a migration command; other key kinds on the
                    // attribute get nothing extra.
                    if (currentKey instanceof AlternateKey) {
                        compositeCmd.compose(LogicalCommandFactory.INSTANCE
                                .createModifyAttributePersistentKeyMigrationCommand(label, (AlternateKey) currentKey,
                                        currentAttribute));
                    }
                }
            }

            // Relationships returned by getRelationships are set to the same value as the entity.
            Iterator ownedRelationshipIterator = this.entity.getRelationships().iterator();

            while (ownedRelationshipIterator.hasNext()) {
                Relationship currentRelationship = (Relationship) ownedRelationshipIterator.next();

                compositeCmd.compose(LogicalCommandFactory.INSTANCE.createSetCommand(label, currentRelationship,
                        LogicalDataModelPackage.eINSTANCE.getRelationship_Persistent(), isPersistent));
            }

            // All attribute, key and relationship changes run together as one composite command.
            DataToolsPlugin.getDefault().getCommandManager().execute(compositeCmd);
        } catch (InvalidOperationException invalidOperation) {
            // Display.getCurrent works here because the handler runs on the UI thread that
            // delivered the selection event.
            Shell activeShell = Display.getCurrent().getActiveShell();
            String localizedMessage = invalidOperation.getLocalizedMessage();
            com.ibm.datatools.modeler.properties.util.MessageBox.show(activeShell, localizedMessage,
                    com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_TITLE);
        }
    }

    /**
     * Returns the check box as this element's control.
     */
    public Control getAttachedControl() {
        return this.persistentCheckBox;
    }
}
