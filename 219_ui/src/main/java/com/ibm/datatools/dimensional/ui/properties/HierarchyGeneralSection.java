/*
 * Builds the General tab controls for a hierarchy, a root member text field and a read-only type
 * combo, and writes user edits back to the model. update stores the hierarchy being shown and
 * fills both widgets from it. It must run before any edit handler, because both handlers read the
 * hierarchy field. Leaving the text field, or choosing in or leaving the combo, builds one
 * composite command. That command sets the edited feature and, when the owning dimension is not
 * yet marked user-defined, also marks it so. The command goes to the plug-in's command manager
 * only if it can execute.
 */
package com.ibm.datatools.dimensional.ui.properties;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.dimensional.ui.commands.DimensionalCommandFactory;
import com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.dimensional.Hierarchy;
import com.ibm.db.models.dimensional.HierarchyTypeEnum;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * GUI Element class for the General tab of the Hierarchy Properties view
 */
public class HierarchyGeneralSection extends AbstractGUIElement 
{
    private Text nameText;

    private Text rootMemberText;
    private CCombo typeCombo;

    /**
     * Runs onEditRootMember when focus leaves the text, so the model is written once per edit
     * rather than on every keystroke.
     */
    private Listener rootMemberTextListener;

    private Hierarchy hierarchy;

    /**
     * Names of the available hierarchy types
     */
    private final String[] typeList;

    /**
     * One handler shared by the combo's FocusOut, Selection and DefaultSelection events, so focus
     * changes, mouse picks and keyboard picks all reach onTypeChanged.
     */
    private Listener typeChangedHandler = null;

    /**
     * Constructor for a HierarchyGeneralSection object.
     * 
     * @param parent
     *            The Composite that will be the parent container of the GUI
     *            elements created in this class.
     * @param factory
     *            The current Widget Factory.
     * @param attachedControl
     *            The Control to which the controls in this section are attached.
     */
    public HierarchyGeneralSection(Composite parent,TabbedPropertySheetWidgetFactory factory,Control attachedControl) 
    {
        // Combo items are the enum names in values() order, so item i names the i-th literal;
        // onTypeChanged relies on this order when it maps the selection index back to a literal.
        HierarchyTypeEnum[] typeEnumList = HierarchyTypeEnum.values();
        typeList = new String[typeEnumList.length];
        
        for (int i=0;i<typeEnumList.length;i++)
        {
            typeList[i] = typeEnumList[i].getName();
        }
    
        createControls(parent,factory,attachedControl);
    }

    /**
     * Create the controls for the singular section of this tab.
     */
    private void createControls(Composite parent,TabbedPropertySheetWidgetFactory factory,Control attachedControl) 
    {        
        // Root Member text widget
        rootMemberText = factory.createText(parent,""); //$NON-NLS-1$
        // The text starts 110 pixels from the left edge and stretches to the right edge; the label
        // and the combo are placed relative to it.
        FormData formData = new FormData();
        formData.left = new FormAttachment(0,110);
        formData.right = new FormAttachment(100,0);
        formData.top = new FormAttachment(0,0);
        rootMemberText.setLayoutData(formData);

        Label rootMemberLabel = factory.createLabel(parent,ResourceLoader.ROOT_MEMBER_LABEL+":"); //$NON-NLS-1$
        formData = new FormData();
        formData.left = new FormAttachment(0,3);
        // The label ends 5 pixels before the text field and is centred vertically on it.
        formData.right = new FormAttachment(rootMemberText,-5);
        formData.top = new FormAttachment(rootMemberText,0,SWT.CENTER);
        rootMemberLabel.setLayoutData(formData);

        rootMemberTextListener = new Listener()
        {
            public void handleEvent(Event e)
            {
                onEditRootMember(e);
            }
        };
        rootMemberText.addListener(SWT.FocusOut,rootMemberTextListener);

        // Type Combo
        Label typeLabel = factory.createLabel(parent,ResourceLoader.TYPE_LABEL+":"); //$NON-NLS-1$
        typeCombo = factory.createCCombo(parent,SWT.SINGLE|SWT.READ_ONLY|SWT.FLAT);

        formData = new FormData();
        formData.left = new FormAttachment(0,110);
        formData.right = new FormAttachment(100,0);
        // The combo sits directly under the root member text and shares its 110-pixel left inset,
        // so the two fields line up.
        formData.top = new FormAttachment(rootMemberText,0,SWT.BOTTOM);
        typeCombo.setLayoutData(formData);
        typeCombo.setItems(typeList);

        // Attach Listeners
        typeChangedHandler = new Listener()
        {
            public void handleEvent(Event event)
            {
                onTypeChanged(event);
            }
        };

        typeCombo.addListener(SWT.FocusOut,typeChangedHandler);
        typeCombo.addListener(SWT.Selection,typeChangedHandler);
        typeCombo.addListener(SWT.DefaultSelection,typeChangedHandler);

        formData = new FormData();
        formData.left = new FormAttachment(0,3);
        formData.top = new FormAttachment(typeCombo,0,SWT.CENTER);
        typeLabel.setLayoutData(formData);
    }
    
    /**
     * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#update(org.eclipse.datatools.modelbase.sql.schema.SQLObject, boolean)
     */
    public void update(SQLObject obj,boolean readOnly)
    {
        hierarchy = (Hierarchy)obj;

        rootMemberText.setText(hierarchy.getRootLevel());

        HierarchyTypeEnum type = hierarchy.getType();
        
        // indexOf returns -1 for a name that is not in the list; the combo then keeps whatever
        // selection it had before.
        int index = typeCombo.indexOf(type.getName());
        if (index>=0)
            typeCombo.select(index);

        // The superclass update runs last, after both widgets hold the new hierarchy's values.
        super.update(obj,readOnly);
    }

    private void onEditRootMember(Event e)
    {
        String oldRootMember = hierarchy.getRootLevel();
        String newRootMember = rootMemberText.getText();

        // No command is built when the text is unchanged, so focus merely passing through the
        // field does not mark the dimension user-defined. A null root level never equals the text,
        // so even an empty field then counts as a change.
        if (newRootMember.equals(oldRootMember))
            return;

        // the hierarchy's root level
        EStructuralFeature feature = hierarchy.eClass().getEStructuralFeature("rootLevel");
        DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(""); //$NON-NLS-1$

        cmd.compose(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.SET_ROOT_MEMBER, hierarchy,feature,newRootMember));
        
        // Any edit also marks the owning dimension user-defined, composed into the same command so
        // that both changes run together.
        if (!hierarchy.getDimension().getUserDefined())
        {
            cmd.compose(DimensionalCommandFactory.INSTANCE.createSetDimensionalUserDefinedCommand("", hierarchy.getDimension(), true)); //$NON-NLS-1$
        }
        
        // If canExecute fails, nothing runs, and the field keeps the edited text while the model
        // keeps the old value.
        if (cmd.canExecute())
        {
            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
        }
    }

    private void onTypeChanged(Event e)
    {
        // The selection index is passed straight to HierarchyTypeEnum.get, so it stands for the
        // enum value. With the combo filled in values() order, index 1 maps to the second literal
        // when the literals' values run 0, 1, 2. A command is built on every focus loss or
        // selection, not only when the type changes.
        HierarchyTypeEnum newType = HierarchyTypeEnum.get(typeCombo.getSelectionIndex());
        
        // the hierarchy's type
        EStructuralFeature feature = hierarchy.eClass().getEStructuralFeature("type");
        DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(""); //$NON-NLS-1$

        cmd.compose(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.SET_HIERARCHY_TYPE, hierarchy,feature,newType));
        
        if (!hierarchy.getDimension().getUserDefined())
        {
            cmd.compose(DimensionalCommandFactory.INSTANCE.createSetDimensionalUserDefinedCommand("", hierarchy.getDimension(), true)); //$NON-NLS-1$
        }
        
        if (cmd.canExecute())
        {
            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
        }
    }
}
