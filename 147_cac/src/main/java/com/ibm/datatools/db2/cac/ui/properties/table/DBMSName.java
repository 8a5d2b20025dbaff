package com.ibm.datatools.db2.cac.ui.properties.table;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.ui.properties.AbstractClassicGUIElement;
import com.ibm.db.models.db2.cac.CACTable;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Implements a GUI Element that displays the name of the DBMS type that a table is defined in.
 */
public class DBMSName extends AbstractClassicGUIElement {
    private CLabel m_dbmsNameLabel;
    // Table object
    private CACTable m_table;

    /**
     * Constructs this GUI Element and initializes the controls.
     * @param parent The Composite where the controls are created.
     * @param factory The TabbedPropertySheetWidgetFactory to be used to create the controls.
     * @param attachedControl The Control to attach the controls to.
     */
    public DBMSName(final Composite parent, final TabbedPropertySheetWidgetFactory factory, final Control attachedControl) {
        m_dbmsNameLabel = factory.createCLabel(parent, "", SWT.NONE);
        FormData data = new FormData();
        // A left offset of 110 pixels leaves room for the caption label, which spans from the left
        // edge to 5 pixels short of this control.
        data.left = new FormAttachment(0, 110);
        data.right = new FormAttachment(100, 0);
        data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
        m_dbmsNameLabel.setLayoutData(data);

        // Create a label to go with the label control.
        CLabel dbmsLabel = factory.createCLabel(parent, Messages.DBMS, SWT.NONE);
        data = new FormData();
        data.left = new FormAttachment(0, 0);
        data.right = new FormAttachment(m_dbmsNameLabel, -5);
        data.top = new FormAttachment(m_dbmsNameLabel, 0, SWT.CENTER);
        dbmsLabel.setLayoutData(data);
    }

    /**
     * Updates the GUI Element with data from <code>obj</code>. If <code>obj</code> is not the type that the
     * control is capable of displaying, then this operation has no effect.
     * @param obj A SQLObject to gather data from.
     * @param readOnly Indicates if the controls should be editable or not.
     */
    @Override
    public void update(SQLObject obj, boolean readOnly) {
        // Any non-null object is cast to CACTable, so a non-table object throws a
        // ClassCastException here rather than being ignored.
        if (obj != null) {
            m_table = (CACTable) obj;
            // The label is cleared first, so a null DBMS type name leaves it blank instead of
            // showing the previous table's name.
            clearControls();
            // This assumes getDbmsType never returns null for a table.
            String dbmsName = m_table.getDbmsType().getName();
            if (dbmsName != null) {
                m_dbmsNameLabel.setText(dbmsName);
            }
        }
    }

    /**
     * Retrieves that control that other controls within this GUI Element would be attached to on
     * the screen.
     * @return A Control object.
     */
    public Control getAttachedControl()
    {
        return m_dbmsNameLabel;
    }
}
