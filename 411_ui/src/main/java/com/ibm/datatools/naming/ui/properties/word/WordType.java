/*
 * Edits a Word's classification and modifier flag in a property sheet. A read-only combo with a
 * blank, a prime and a class entry is placed below attachedElement, with a checkbox below it.
 * update stores the Word, selects the combo entry from the classification's integer value, and
 * sets the checkbox from isModifier. Choosing a combo entry or toggling the checkbox runs a
 * handler that compares the widget with the model. Only on a difference does the handler execute a
 * set command through the plugin's command manager. Combo indices 0, 1 and 2 correspond to the
 * NONE, PRIME and CLASS literals, in both directions.
 */
package com.ibm.datatools.naming.ui.properties.word;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.naming.ui.util.resources.NamingUIResources;
import com.ibm.db.models.naming.ClassType;
import com.ibm.db.models.naming.Word;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class WordType extends AbstractGUIElement
{
    /**
     * The order of these items must match NONE_INDEX, PRIME_INDEX and CLASS_INDEX. The empty first
     * item stands for no classification.
     */
    private static final String [] TYPES =
        new String [] {
        "",
        NamingUIResources.
        COM_IBM_DATATOOLS_NAMING_PRIME,
        NamingUIResources.
        COM_IBM_DATATOOLS_NAMING_CLASS
    };
    
    /**
     * These are positions in TYPES. update uses them to select an entry from the model, and
     * onTypeChanged uses them to choose the ClassType literal to write.
     */
    private static final int NONE_INDEX = 0;
    private static final int PRIME_INDEX = 1;
    private static final int CLASS_INDEX = 2;

    private Word      m_word;

    private CCombo  m_typeCombo;
    private Button  m_modifierCheckbox;

    private Listener m_typeListener;
    private SelectionListener m_modifierListener;

    public WordType(Composite composite,
                    TabbedPropertySheetWidgetFactory factory,
                    Control attachedElement)
    {
        // type
        m_typeCombo = factory.createCCombo(composite, SWT.READ_ONLY);
        FormData data = new FormData();
        data.left = new FormAttachment(0, 110);
        data.right = new FormAttachment(100, 0);
        // The combo sits 4 pixels below attachedElement and 110 pixels from the left, leaving room
        // for its label.
        data.top = new FormAttachment(attachedElement, 4, SWT.BOTTOM);
        m_typeCombo.setLayoutData(data);
        m_typeCombo.setItems(TYPES);
        m_typeCombo.addSelectionListener(new SelectionListener() {

            // Default selection is ignored; only widgetSelected commits a change.
            public void widgetDefaultSelected(SelectionEvent e)
            {
            }

            public void widgetSelected(SelectionEvent e)
            {
                onTypeChanged();
            }});


        CLabel label =
            factory.createCLabel(
                composite,
                NamingUIResources.COM_IBM_DATATOOLS_NAMING_TYPE_LABEL);
        data = new FormData();
        data.left = new FormAttachment(0, 0);
        // The label has no right attachment and is centred vertically on the combo.
        data.top = new FormAttachment(m_typeCombo, 0, SWT.CENTER);
        label.setLayoutData(data);

        m_modifierCheckbox =
            factory.createButton(
                composite,
                NamingUIResources.COM_IBM_DATATOOLS_NAMING_MODIFIER,
                SWT.CHECK);
        // The checkbox spans the full width, 4 pixels under the combo, and its own text serves as
        // its label.
        data = new FormData();
        data.left = new FormAttachment(0, 0);
        data.right = new FormAttachment(100, 0);
        data.top = new FormAttachment(m_typeCombo, 4, SWT.BOTTOM);
        m_modifierCheckbox.setLayoutData(data);
        m_modifierCheckbox.addSelectionListener(new SelectionListener(){

            public void widgetDefaultSelected(SelectionEvent e)
            {
            }

            public void widgetSelected(SelectionEvent e)
            {
                onModifierChanged();
            }});
    }
    
    @Override
    public void update(SQLObject obj, boolean refreshWidget)
    {
        super.update(obj, refreshWidget);
        if (obj != null && obj instanceof Word)
        {
            m_word = (Word)obj;
        }
        
        // m_word has already been updated at this point, so a disposed combo skips only the widget
        // refresh.
        if (m_typeCombo.isDisposed())
        {
            // return immediately if combo has been disposed.
            return;
        }

        if (m_word != null)
        {
            // classification values: 0 none, 1 prime, 2 class
            if (m_word.getClassification().getValue() == 2)
            {
                // For example, classification value 2 selects index 2, the class entry. Any value
                // other than 1 or 2 falls through to the blank entry.
                m_typeCombo.select(CLASS_INDEX);
            }
            else if (m_word.getClassification().getValue() == 1)
            {
                m_typeCombo.select(PRIME_INDEX);
            }
            else
            {
                m_typeCombo.select(NONE_INDEX);
            }

            // The checkbox mirrors isModifier on every update, overwriting any state left from a
            // previous Word.
            if (m_word.isModifier())
            {
                m_modifierCheckbox.setSelection(true);
            }
            else
            {
                m_modifierCheckbox.setSelection(false);
            }
        }
    }

    private void onTypeChanged()
    {
        if (m_word == null)
        {
            return;
        }

        // cmd stays null when the chosen entry already matches the classification, so reselecting
        // the current type runs nothing.
        DataToolsCompositeCommand cmd = null;
        if (m_typeCombo.getSelectionIndex() == NONE_INDEX)
        {
            // none is selected
            if (m_word.getClassification().getValue() != 0)
            {
                // For example, choosing the blank entry for a Word whose value is 1 builds a
                // composite holding one command that sets classification to NONE_LITERAL.
                cmd = new DataToolsCompositeCommand(
                        NamingUIResources.datatools_naming_ui_MODIFY_TYPE);
                // the word's classification
                EStructuralFeature classifyFeature = m_word.eClass().
                getEStructuralFeature("classification");
                cmd.compose(
                    CommandFactory.INSTANCE.createSetCommand(
                        NamingUIResources.datatools_naming_ui_MODIFY_TYPE,
                        m_word,
                        classifyFeature,
                        ClassType.NONE_LITERAL));                
            }
        }
        else if(m_typeCombo.getSelectionIndex() == PRIME_INDEX)
        {
            // prime is selected
            if (m_word.getClassification().getValue() != 1)
            {
                // Choosing prime when the value is 0 or 2 sets classification to PRIME_LITERAL.
                cmd = new DataToolsCompositeCommand(
                        NamingUIResources.datatools_naming_ui_MODIFY_TYPE);
                EStructuralFeature classifyFeature = m_word.eClass().
                getEStructuralFeature("classification");
                cmd.compose(
                    CommandFactory.INSTANCE.createSetCommand(
                        NamingUIResources.datatools_naming_ui_MODIFY_TYPE,
                        m_word,
                        classifyFeature,
                        ClassType.PRIME_LITERAL));
            }
        }
        else if(m_typeCombo.getSelectionIndex() == CLASS_INDEX)
        {
            // class is selected
            if (m_word.getClassification().getValue() != 2)
            {
                // Choosing class when the value is 0 or 1 sets classification to CLASS_LITERAL.
                cmd = new DataToolsCompositeCommand(
                    NamingUIResources.datatools_naming_ui_MODIFY_TYPE);
                EStructuralFeature classifyFeature = m_word.eClass().
                getEStructuralFeature("classification");
                cmd.compose(
                    CommandFactory.INSTANCE.createSetCommand(
                        NamingUIResources.datatools_naming_ui_MODIFY_TYPE,
                        m_word,
                        classifyFeature,
                        ClassType.CLASS_LITERAL));
            }
        }
        // cmd is also null when the selection index is none of the three known indices, for
        // example -1, so no command runs in that case.
        if (cmd != null)
        {
            // only when cmd is composed
            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
        }
    }
       
    
    private void onModifierChanged()
    {
        if (m_word == null)
        {
            return;
        }

        // For example, if isModifier is false and the box is ticked, true differs from false and
        // "modifier" is set to TRUE. If they already match, nothing is executed.
        boolean old = m_word.isModifier();
        if (m_modifierCheckbox.getSelection() != old)
        {
            // the word's modifier flag
            EStructuralFeature modify = m_word.eClass().
                getEStructuralFeature("modifier");
            // The checkbox state is boxed as a Boolean because the set command takes an object
            // value.
            ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
                NamingUIResources.MODIFIER_CHANGE,
                m_word,
                modify,
                new Boolean(m_modifierCheckbox.getSelection()));
            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
        }
    }
}
