/*
 * Shows and edits the label of a SQL model object in a text field, with a prefix label beside it,
 * inside a tabbed property sheet. The constructor builds and lays out both widgets and commits
 * edits when the field loses focus or Enter is pressed. A commit compares the typed text with the
 * object's label, runs a set command only when they differ, then calls update to reload the field
 * from the object. update must be called with an object before any commit, because the commit path
 * reads m_sqlObject without a null check.
 */
package com.ibm.datatools.modeler.properties.common;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Label GUI Element class
 * 
 * 
 */
public class Label extends AbstractGUIElement
{
    /**
     * Index of the structural feature within the object's EClass, used both when building the set
     * command and in getElementFeature.
     */
    public static final int LABEL_FEATURE_ID = 4;

    // UI Widgets
    private Text m_nameText = null;

    // Reference to SQL Object
    private SQLObject m_sqlObject = null;

    // Listeners
    private Listener m_nameTextListener = null;

    private org.eclipse.swt.widgets.Label m_nameLabel = null;

    public Label(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attaching)
    {
        m_nameText = factory.createText(parent, "");

        // Lay out the text field
        FormData fData = new FormData();
        if (attaching == null)
        {
            // With no control to attach to, the field starts 110 pixels from the left edge,
            // leaving room for the prefix label, and stretches to the right edge.
            fData.left = new FormAttachment(0, 110);
            fData.right = new FormAttachment(100, 0);
            fData.top = new FormAttachment(0, 0);
        }
        else
        {
            // Otherwise the field takes the attached control's left and right edges and sits 4
            // pixels below it, so the elements stack in a column.
            fData.left = new FormAttachment(attaching, 0, SWT.LEFT);
            fData.right = new FormAttachment(attaching, 0, SWT.RIGHT);
            fData.top = new FormAttachment(attaching, 4, SWT.BOTTOM);
        }
        // Kept before any highlighting so that setFeatureHighlight(false) can restore the original
        // background.
        m_defaultColor = m_nameText.getBackground();
        m_nameText.setLayoutData(fData);

        // Add the label prefix
        m_nameLabel = factory.createLabel(parent, "");
        fData = new FormData();
        fData.left = new FormAttachment(0, 0);
        // The prefix runs from the left edge to 5 pixels short of the text field and is centred
        // vertically on it.
        fData.right = new FormAttachment(m_nameText, -5);
        fData.top = new FormAttachment(m_nameText, 0, SWT.CENTER);
        m_nameLabel.setLayoutData(fData);

        // Hook up listeners
        m_nameTextListener = new TextChangeListener()
        {
            protected void changeProperty(Event e)
            {
                onLeaveText(e);
            }
        };
        // FocusOut and DefaultSelection (Enter) both go through the same listener, so either one
        // commits the edit.
        m_nameText.addListener(SWT.FocusOut, m_nameTextListener);
        m_nameText.addListener(SWT.DefaultSelection, m_nameTextListener);
    }

    private void onLeaveText(Event e)
    {
        // Check value
        String oldName = m_sqlObject.getLabel();
        if (oldName == null)
        {
            // When the object has no label, an empty field counts as unchanged, so no command is
            // issued that would set an empty label.
            if (m_nameText.getText().length() == 0 || m_nameText.getText().equals(""))
            {
                return;
            }

        }
        else
        {
            // Identical text means nothing changed, so no command is run.
            if (oldName.compareTo(m_nameText.getText()) == 0)
            {
                return;
            }
        }

        EStructuralFeature eFeature = m_sqlObject.eClass().getEStructuralFeature(LABEL_FEATURE_ID);
        // Set command
        ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.LABEL_CHANGE, m_sqlObject, eFeature, m_nameText
                .getText());
        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

        // Update to check correctness...
        update(m_sqlObject, m_readOnly);

    }

    public void update(SQLObject sqlObject, boolean readOnly)
    {
        super.update(sqlObject, readOnly);
        m_sqlObject = sqlObject;
        // disable editing if Resource Set not present and connected to db2
        Database db = SQLObjectUtilities.getDatabase(m_sqlObject);

        // Editing is turned off when the object belongs to a database whose vendor is "DB2 UDB"
        // and the object has no resource in a resource set.
        if (db != null && !EMFUtilities.hasResourceInResourceSet(m_sqlObject) && db.getVendor().equals("DB2 UDB"))
            EnableControls(false);

        // set label to either name or label accordingly
        m_nameLabel.setText(labelUtil.GetLabel(m_sqlObject, labelUtil.LABEL));

        // Update the name text
        if (m_sqlObject != null)
        {
            String strLabel = m_sqlObject.getLabel();
            // A missing label is shown as an empty field.
            if (strLabel == null)
            {
                m_nameText.setText("");
            }
            else
            {
                m_nameText.setText(strLabel);
            }
        }

        // Routines are editable only when not read only
        if (sqlObject instanceof Routine)
        {
            // For routines, editability follows readOnly and replaces whatever was set above.
            this.m_nameText.setEditable(!readOnly);
        }

    }

    public void EnableControls(boolean enable)
    {
        m_nameText.setEditable(enable);
    }

    public Control getAttachedControl()
    {
        return m_nameText;
    }

    public EStructuralFeature getElementFeature()
    {
        // No feature can be reported until update has supplied an object.
        if (m_sqlObject == null)
            return null;
        EClass eClass = m_sqlObject.eClass();
        return eClass.getEStructuralFeature(LABEL_FEATURE_ID);
    }

    public void setFeatureHighlight(boolean highlight)
    {
        if (highlight)
        {
            m_nameText.setBackground(HIGHLIGHT_COLOR);
        }
        else
        {
            m_nameText.setBackground(m_defaultColor);
        }
    }

}
