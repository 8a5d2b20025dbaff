/*
 * Shows and edits a Word's abbreviation and alternate abbreviation in a tabbed property sheet,
 * using two stacked text fields, each with a label to its left. update stores the Word it is given
 * and copies both strings into the fields, showing null as empty text. When a field loses focus or
 * fires default selection (Enter in a single-line text), its handler compares the text with the
 * model value. Only when they differ does it run an EMF set command through the plugin's shared
 * command manager. getAttachedControl exposes the lower field as the bottom edge of this element.
 */
package com.ibm.datatools.naming.ui.properties.word;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.naming.ui.util.resources.NamingUIResources;
import com.ibm.db.models.naming.Word;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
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

public class WordAbbreviation extends AbstractGUIElement
{
    /**
     * The Word being edited. Only update assigns it, so both handlers return early until update
     * has received a Word. A later null or non-Word object leaves it unchanged.
     */
    private Word  m_word;
    
    private Text m_abbreviation;
    private Text m_altAbbreviation;
    
    /**
     * Kept in fields so that the same listener instances can be removed and re-added around
     * command execution.
     */
    private Listener m_abbListener;
    private Listener m_altAbbListener;
    
    /**
     * attachedControl is not used: the first field is attached to the top of the composite, not
     * below another control.
     */
    public WordAbbreviation(
    		Composite composite,
            TabbedPropertySheetWidgetFactory factory,
            Control attachedControl)
    {

        // abbreviation
        m_abbreviation = factory.createText(composite, "");
        FormData data = new FormData();
        // The field starts 110 pixels from the left edge, leaving room for its label, and
        // stretches to the right edge.
        data.left = new FormAttachment(0, 110);
        data.right = new FormAttachment(100, 0);
        data.top = new FormAttachment(0, 0);
        m_abbreviation.setLayoutData(data);

        CLabel label =
            factory.createCLabel(
                composite,
                NamingUIResources.COM_IBM_DATATOOLS_NAMING_ABBREVIATION_LABEL);
        data = new FormData();
        data.left = new FormAttachment(0, 0);
        // The label ends 5 pixels left of its field and is centred vertically on it.
        data.right = new FormAttachment(m_abbreviation, -5);
        data.top = new FormAttachment(m_abbreviation, 0, SWT.CENTER);
        label.setLayoutData(data);

        m_abbListener = new Listener(){
            public void handleEvent(Event e)
            {
                onAbbreviationChanged();
            }};
        // The value is committed on focus loss or Enter, not on each keystroke, so one edit
        // produces one command rather than one per character.
        m_abbreviation.addListener(SWT.FocusOut, m_abbListener);
        m_abbreviation.addListener(SWT.DefaultSelection, m_abbListener);
        
        // alt-abbreviation
        m_altAbbreviation = factory.createText(composite, "");
        data = new FormData();
        data.left = new FormAttachment(0, 110);
        data.right = new FormAttachment(100, 0);
        // Placed 4 pixels below the abbreviation field, with the same 110-pixel left offset so
        // both fields line up.
        data.top = new FormAttachment(m_abbreviation, 4, SWT.BOTTOM);
        m_altAbbreviation.setLayoutData(data);

        label =
            factory.createCLabel(
                composite,
                NamingUIResources.
                COM_IBM_DATATOOLS_NAMING_ALT_ABBREVIATION_LABEL);
        data = new FormData();
        data.left = new FormAttachment(0, 0);
        data.right = new FormAttachment(m_altAbbreviation, -5);
        data.top = new FormAttachment(m_altAbbreviation, 0, SWT.CENTER);
        label.setLayoutData(data);

        m_altAbbListener = new Listener(){
            public void handleEvent(Event e)
            {
                onAltAbbreviationChanged();
            }};
        m_altAbbreviation.addListener(SWT.FocusOut, m_altAbbListener);
        m_altAbbreviation.addListener(SWT.DefaultSelection, m_altAbbListener);
    }

    @Override
    public void update(SQLObject obj, boolean refreshWidget)
    {
        super.update(obj, refreshWidget);
        // When obj is null or not a Word, the previously stored Word is kept and the fields are
        // refilled from it. refreshWidget is only passed on to the superclass.
        if (obj != null && obj instanceof Word)
        {
            m_word = (Word)obj;
        }

        if (m_word != null)
        {
            String  str;
            str = m_word.getAbbreviation();
            // A null model value becomes empty text, so the handlers always compare against a
            // non-null string.
            if (str != null)
            {
                m_abbreviation.setText(str);
            }
            else
            {
                m_abbreviation.setText("");
            }         
            str = m_word.getAlternateAbbreviation();
            if (str != null)
            {
                m_altAbbreviation.setText(str);
            }
            else
            {
                m_altAbbreviation.setText("");
            }         
        }
    }

    private void onAbbreviationChanged()
    {
        if (m_word == null)
        {
            return;
        }

        // A null model value and an empty field count as equal, so tabbing out of a blank field
        // creates no command. Any other difference is written, including clearing "ABC" to "",
        // which sets the feature to "" rather than null.
        String  old = m_word.getAbbreviation();
        if (old == null)
        {
            if (m_abbreviation.getText().length() == 0 ||
                    m_abbreviation.getText().equals(""))
            {
                return;
            }
        }
        else
        {
            if (old.equals(m_abbreviation.getText()))
            {
                // not changed
                return;
            }
        }

        // Both listeners are detached while the command runs, so that a focus-out or
        // default-selection event raised during execution cannot re-enter this handler. They are
        // reattached once execute returns.
        m_abbreviation.removeListener(SWT.FocusOut, m_abbListener);
        m_abbreviation.removeListener(SWT.DefaultSelection, m_abbListener);
        
        // the word's abbreviation
        EStructuralFeature  abbrev = m_word.eClass().getEStructuralFeature("abbreviation");
        // The feature is looked up by name on the Word's EClass. The new value is the field text
        // exactly as typed, with no trimming.
        ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
                NamingUIResources.ABBREVIATION_CHANGE,
                m_word,
                abbrev,
                m_abbreviation.getText());
        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

        m_abbreviation.addListener(SWT.FocusOut, m_abbListener);
        m_abbreviation.addListener(SWT.DefaultSelection, m_abbListener);
    
    }

    /**
     * Follows the same steps as onAbbreviationChanged, but for the alternate field and the
     * "alternateAbbreviation" feature.
     */
    private void onAltAbbreviationChanged()
    {
        if (m_word == null)
        {
            return;
        }

        String  old = m_word.getAlternateAbbreviation();
        if (old == null)
        {
            if (m_altAbbreviation.getText().length() == 0 ||
                    m_altAbbreviation.getText().equals(""))
            {
                return;
            }
        }
        else
        {
            if (old.equals(m_altAbbreviation.getText()))
            {
                // not changed
                return;
            }
        }

        m_altAbbreviation.removeListener(SWT.FocusOut, m_altAbbListener);
        m_altAbbreviation.removeListener(SWT.DefaultSelection, m_altAbbListener);
        
        // the word's alternate abbreviation
        EStructuralFeature  abbrev = m_word.eClass().getEStructuralFeature("alternateAbbreviation");
        ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
                NamingUIResources.ALT_ABBREVIATION_CHANGE,
                m_word,
                abbrev,
                m_altAbbreviation.getText());
        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

        m_altAbbreviation.addListener(SWT.FocusOut, m_altAbbListener);
        m_altAbbreviation.addListener(SWT.DefaultSelection, m_altAbbListener);
    
    }

    /**
     * Returns the lower of the two fields so that a following element can attach below this one.
     */
    public Control getAttachedControl()
    {
        return m_altAbbreviation;
    }

    /**
     * Toggles editability rather than enabled state, so the fields keep showing their text when
     * locked.
     */
    @Override
    public void EnableControls(boolean enabled)
    {
        m_abbreviation.setEditable(enabled);
        m_altAbbreviation.setEditable(enabled);
    }
}
