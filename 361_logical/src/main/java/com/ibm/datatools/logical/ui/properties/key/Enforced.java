/*
 * Shows a check box bound to the enforced flag of a table constraint and writes the user's changes
 * back through the command manager. The constructor builds the box disabled at the top left of a
 * form layout and sends its selection events to onCheckedChangedEnforced. update stores the
 * constraint, sets enablement from the read-only flag and copies isEnforced into the box. A later
 * click reads the box state. If a constraint is held, it runs a set command on the constraint's
 * enforced feature, so the change passes through the command stack.
 */
package com.ibm.datatools.logical.ui.properties.key;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class Enforced extends AbstractGUIElement
{
    private Button       m_enforcedCheckBox;
    /**
     * Replaced on every update, and update casts to this type, so passing a non-TableConstraint
     * object there throws ClassCastException.
     */
    private TableConstraint m_keyConstraint;

    /**
     * Constructor
     * @param parent
     * @param widgetFactory
     * @param controlAfter
     */
    public Enforced(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, Control controlAfter)
    {
        m_enforcedCheckBox = new Button(parent, SWT.CHECK);

        m_enforcedCheckBox.setSize(140, 21);
        // Starts disabled; the first update decides enablement from its read-only flag.
        m_enforcedCheckBox.setEnabled(false);

        FormData data = new FormData();
        data.left = new FormAttachment(0, 3);
        data.top = new FormAttachment(0, 0);
        m_enforcedCheckBox.setLayoutData(data);
        ResourceLoader.getResourceLoader();
        m_enforcedCheckBox.setText(ResourceLoader.ENFORCED_CHECKBOX_TEXT);

        m_enforcedCheckBox.addListener(SWT.Selection, new Listener()
        {
            public void handleEvent(Event e)
            {
                onCheckedChangedEnforced(m_enforcedCheckBox, e);
            }

        });


    }
    
    @Override
    public void update(SQLObject obj, boolean readOnly)
    {
        // A null object is allowed: the box is still enabled unless read-only but keeps its last
        // state, and clicks are ignored.
        m_keyConstraint = (TableConstraint)obj;
        
        EnableControls(!readOnly);
        
        if(m_keyConstraint!=null)
        {          
            // SWT does not fire a Selection event when the state is set in code, so this refresh
            // does not send a set command back to the model.
            m_enforcedCheckBox.setSelection(m_keyConstraint.isEnforced());
            
        }
    }

    
    private void onCheckedChangedEnforced(Object source, Event e)
    {
        if(m_keyConstraint!=null)
        {
            setEnforced(m_enforcedCheckBox.getSelection());
        }
    }

    
    private void setEnforced(boolean enforced)
    {
        EStructuralFeature ef = m_keyConstraint.eClass().getEStructuralFeature("enforced"); //$NON-NLS-1$
        // The resource text labels the command, and the boolean is boxed because the generic set
        // command takes its new value as an object.
        ICommand command = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.ENFORCED_CHANGE, m_keyConstraint, ef, new Boolean(enforced));
        DataToolsPlugin.getDefault().getCommandManager().execute(command);
    }


    @Override
    public Control getAttachedControl()
    {
        return m_enforcedCheckBox;
    }

}
