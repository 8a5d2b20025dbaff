/*
 * Builds a labelled text box for the scale of a group attribute's data type, placed below a given
 * control in a tabbed property sheet. update stores the model object, reads its data type string,
 * and enables the box only when that type is primitive and supports a scale, filling it with the
 * scale taken from the string. When the box loses focus or the user presses Enter, onScaleChanged
 * parses the integer, writes a new type string with that scale through a set command on the
 * "dataType" feature, and then reloads the box from the model. onScaleChanged works on the object
 * kept by the most recent update call.
 */
package com.ibm.datatools.logical.ui.properties.groupAttribute;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.logical.util.DataTypeHelper;
import com.ibm.datatools.logical.util.DataTypeInstanceHelper;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.db.models.logical.GroupAttribute;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EClass;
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
 * Represents the portion of the property section for setting the scale of a
 * group attribute's data type.
 * 
 */
public class ScaleField extends AbstractGUIElement {

    /**
     * The label is created after the text box so that its layout can attach to the box.
     */
    private CLabel scaleLabel = null;
    private Text scaleTextBox = null;
    /**
     * Set by update and cleared when update gets null; onScaleChanged reads and writes this
     * object.
     */
    private GroupAttribute groupAttribute = null;
    /**
     * One listener object serves both the focus-out and default-selection events.
     */
    private Listener scaleChangeListener = null;
    protected static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();

    /**
     * Constructor for ScaleField. Create the attached controls
     * 
     * @param parent
     * @param factory
     * @param attachToMe
     */
    public ScaleField(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachToMe) {
        // The box is created first because the label's form data below refers to it.
        scaleTextBox = factory.createText(parent, ""); //$NON-NLS-1$

        FormData data = new FormData();
        // The box spans the same horizontal extent as attachToMe and sits 4 pixels below its
        // bottom edge.
        data.left = new FormAttachment(attachToMe, 0, SWT.LEFT);
        data.right = new FormAttachment(attachToMe, 0, SWT.RIGHT);
        data.top = new FormAttachment(attachToMe, 4, SWT.BOTTOM);
        scaleTextBox.setLayoutData(data);

        scaleLabel = factory.createCLabel(parent, "", SWT.NONE); //$NON-NLS-1$
        scaleLabel.setText(resourceLoader.queryString("SCALE_LABEL_TEXT")); //$NON-NLS-1$

        data = new FormData();
        // The label runs from the container's left edge to 5 pixels short of the text box, and is
        // vertically centred on it.
        data.left = new FormAttachment(0, 0);
        data.right = new FormAttachment(scaleTextBox, -5);
        data.top = new FormAttachment(scaleTextBox, 0, SWT.CENTER);
        scaleLabel.setLayoutData(data);

        scaleChangeListener = new TextChangeListener() {
            public void changeProperty(Event event) {
                onScaleChanged(event);
            }
        };
        // Both leaving the box and pressing Enter commit the typed value through onScaleChanged.
        scaleTextBox.addListener(SWT.FocusOut, scaleChangeListener);
        scaleTextBox.addListener(SWT.DefaultSelection, scaleChangeListener);
    }

    /**
     * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#clearControls()
     */
    public void clearControls() {
        scaleTextBox.setText(""); //$NON-NLS-1$
    }

    /**
     * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#update(org.eclipse.datatools.modelbase.sql.schema.SQLObject, boolean)
     */
    public void update(SQLObject sqlObject, boolean readOnly) {

        // Stays false when the object is null or its type takes no scale, so the label and box end
        // up disabled.
        boolean localIsSupported = false;

        if (sqlObject != null) {
            groupAttribute = (GroupAttribute) sqlObject;
            m_readOnly = readOnly;

            String key = groupAttribute.getDataType();

            String typeName = DataTypeInstanceHelper.getDefault().extractTypeName(key);

            // Both checks must pass: a primitive type without scale support, or a scaled
            // non-primitive type, leaves the box disabled.
            if (DataTypeHelper.getInstance().isPrimitive(typeName) && DataTypeInstanceHelper.getDefault().supportsScale(typeName)) {
                // Refresh from the model
                String str = ""; //$NON-NLS-1$
                // If the scale cannot be read from the type string, the box is shown empty but
                // still enabled.
                try {
                    str = DataTypeInstanceHelper.getDefault().extractScale(key);
                } catch (DataTypeInstanceHelper.DataTypeInstanceException ignore) {
                }
                scaleTextBox.setText(str);
                localIsSupported = true;
            }
        } else {
            groupAttribute = null;
        }

        scaleTextBox.setEditable(localIsSupported);
        scaleLabel.setEnabled(localIsSupported);
        scaleTextBox.setEnabled(localIsSupported);
        // Redrawing the parent repaints the label and box in their new enabled state.
        scaleTextBox.getParent().redraw();
    }

    /*
     * Executes on the focus out or default selection event of the scale field
     */
    private void onScaleChanged(Event event) {
        try {
            // Text that is not a whole number, such as "abc" or "1.5", throws here and skips the
            // model change.
            int s = Integer.parseInt(scaleTextBox.getText());
            String type = groupAttribute.getDataType();
            try {
                String key = DataTypeInstanceHelper.getDefault().extractTypeName(type);
                // When the type takes no scale, the unchanged type string is still set through the
                // command below.
                if (DataTypeInstanceHelper.getDefault().supportsScale(key)) {
                    type = DataTypeInstanceHelper.getDefault().setScale(type, s);
                }

                EClass thisClass = groupAttribute.eClass();
                EStructuralFeature feature = thisClass.getEStructuralFeature("dataType");
                // The command's label text comes from the ATTRIBUTE_TYPE_TEXT resource entry.
                ICommand command = CommandFactory.INSTANCE.createSetCommand(resourceLoader.queryString("ATTRIBUTE_TYPE_TEXT"), //$NON-NLS-1$
                        groupAttribute, feature, type);
                DataToolsPlugin.getDefault().getCommandManager().execute(command);

            } catch (DataTypeInstanceHelper.DataTypeInstanceException e) {
                // the value is restored from the model below
            }
            // Refreshes the box from the model so it shows the scale as now stored.
            update(groupAttribute, m_readOnly);
        } catch (NumberFormatException ignored) {
            // Reset the value to the old
            // if the text contains non numeric characters
        } catch (InvalidOperationException e) {
            // Reset the value to the old
        }
        // Runs on every path, so after input such as "abc" the box is refilled with the scale
        // still stored in the model.
        update(groupAttribute, false);
    }

    /**
     * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#getAttachedControl()
     */
    @Override
    public Control getAttachedControl() {
        return scaleTextBox;
    }
}
