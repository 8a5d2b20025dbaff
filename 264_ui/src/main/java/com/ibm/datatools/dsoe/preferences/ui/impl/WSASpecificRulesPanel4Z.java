/*
 * Builds a collapsible section with a bold title holding three check boxes for z/OS
 * statistics-collection rules, and moves their boolean values between the widgets and either an
 * Eclipse preference store or a Properties object. Each check box's widget data is read as its
 * preference id, and every load, export and listener-registration loop walks btnList in creation
 * order. The constructor builds all widgets, so it must run before any load or apply call.
 * load(Properties) takes keys without "WSA." or the z/OS suffix and adds both, while getProperties
 * strips them off again.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefValueChangeManager;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.Section;

public class WSASpecificRulesPanel4Z
{
    private Composite parent;
    private Button rangeCHB; //range for /SA_COLLECT_HISTOGRAM_FOR_RANGE_OP/
    private Button likeCHB;// like for /SA_COLLECT_HISTOGRAM_FOR_LIKE_OP/
    private Button additionalColumnCHB;//check.basic.column  /WSA_AGGRESSIVE_COLLECT/
    /**
     * Holds every check box in creation order; all the load, apply, export and listener loops
     * iterate it, so a new box must be added here to be persisted.
     */
    private List<Button> btnList = new ArrayList<Button>();
    /**
     * Optional; when null, no focus listeners are registered.
     */
    private PrefValueChangeManager prefList;

    public WSASpecificRulesPanel4Z(Composite parent, boolean editable, ValidationManager vm, PrefValueChangeManager prefList)
    {
        this.parent = parent;
        this.prefList = prefList;
        this.createContent(parent, editable, vm);
    }

    private void createContent(Composite parent, boolean editable, ValidationManager vm)
    {
        Section section = new Section(parent, Section.TITLE_BAR | Section.TREE_NODE | Section.TWISTIE);
        // Derives a bold variant from the section's first font data; the Font is an OS resource,
        // so the dispose listener below frees it together with the section.
        FontData newFontData = section.getFont().getFontData()[0];
        newFontData.setStyle(SWT.BOLD);
        // Needs at least one open workbench shell; only its display is used, to create the font.
        Shell shell = PlatformUI.getWorkbench().getDisplay().getShells()[0];
        final Font newFont = new Font(shell.getDisplay(), newFontData);
        section.setFont(newFont);
        section.addListener(SWT.Dispose, new Listener()
        {
            public void handleEvent(Event e)
            {
                newFont.dispose();
            }
        });
        section.setText(PrefConstants.WSA_SPECRULES_PANEL_TITLE_TEXT);
        section.setLayout(new GridLayout());
        GridData data = PrefUIUtil.createGrabHorizon();
        section.setLayoutData(data);
        section.setExpanded(true);
        PrefUIUtil.setWhiteBackground(section);
        // Expanding or collapsing the twistie resizes the section, and updateLayout then resizes
        // the parent so the rest of the page moves with it.
        section.addListener(SWT.Resize, new Listener()
        {
            public void handleEvent(Event e)
            {
                updateLayout();
            }
        });
        //basic
        Group group = PrefUIUtil.createGroup(section, "", 1);
        PrefUIUtil.setWhiteBackground(group);
        section.setClient(group);

        Label basicLabel = new Label(group, SWT.WRAP);
        basicLabel.setText(PrefConstants.WSA_CHECK_BASIC_CHB_TEXT);
        PrefUIUtil.setWhiteBackground(basicLabel);

        Composite basicComposite = PrefUIUtil.createIdentedComposite(group, group, 1, 2, 2 * 4);
        PrefUIUtil.setWhiteBackground(basicComposite);

        // load and apply read this button's data as its preference id, so whatever
        // createCheckBoxButton stores there must be a store key.
        this.rangeCHB = PrefUIUtil.createCheckBoxButton(basicComposite,
            PrefConstants.WSA_COLLECT_HISTOGRAM_FOR_RANGE_OP_ZOS, PrefConstants.SA_COLLECT_HISTOGRAM_FOR_RANGE_OP);
        rangeCHB.setToolTipText(PrefConstants.SA_COLLECT_HISTOGRAM_FOR_RANGE_OP_TOOLTIP);
        // When the panel is read-only, the box still shows its value but cannot be toggled.
        this.rangeCHB.setEnabled(editable);
        PrefUIUtil.setWhiteBackground(rangeCHB);
        this.btnList.add(rangeCHB);

        this.likeCHB = PrefUIUtil.createCheckBoxButton(basicComposite,
            PrefConstants.WSA_COLLECT_HISTOGRAM_FOR_LIKE_OP_ZOS, PrefConstants.SA_COLLECT_HISTOGRAM_FOR_LIKE_OP);
        likeCHB.setToolTipText(PrefConstants.SA_COLLECT_HISTOGRAM_FOR_LIKE_OP_TOOLTIP);
        PrefUIUtil.setWhiteBackground(likeCHB);
        this.likeCHB.setEnabled(editable);
        this.btnList.add(likeCHB);

        
        // Inconsistent data
        Label inconsistentLabel = new Label(group, SWT.WRAP);
        inconsistentLabel.setText(PrefConstants.WSA_CHECK_INCONSISTENT_LABEL_TEXT);
        PrefUIUtil.setWhiteBackground(inconsistentLabel);

        // Additional column for distribution statistics
        Label basicColumnLabel = new Label(group, SWT.WRAP);
        basicColumnLabel.setText(PrefConstants.WSA_CHECK_BASIC_COLUMN_LABEL_TEXT);
        basicColumnLabel.setToolTipText(PrefConstants.WSA_CHECK_BASIC_COLUMN_LABEL_TOOLTIP);
        PrefUIUtil.setWhiteBackground(basicColumnLabel);

        Composite basicColumnComposite = PrefUIUtil.createIdentedComposite(group, group, 1, 2, 2 * 4);
        PrefUIUtil.setWhiteBackground(basicColumnComposite);

        this.additionalColumnCHB = PrefUIUtil.createCheckBoxButton(basicColumnComposite,
                PrefConstants.WSA_AGGRESSIVE_COLLECT_ZOS, PrefConstants.WSA_CHECK_ADDITIONAL_COLUMN_CHB_TEXT);
        this.additionalColumnCHB.setToolTipText(PrefConstants.WSA_CHECK_ADDITIONAL_COLUMN_CHB_TOOLTIP);
        this.additionalColumnCHB.setEnabled(editable);
        PrefUIUtil.setWhiteBackground(additionalColumnCHB);
        this.btnList.add(additionalColumnCHB);

        // Runs last so that all three boxes are already in btnList when they are registered.
        if (this.prefList != null)
        {
            this.addPrefChangeListener();
        }
    }

    
    private void updateLayout()
    {
        // Resizes the parent to its preferred size for its current children before laying it out
        // again.
        this.parent.setSize(this.parent.computeSize(SWT.DEFAULT, SWT.DEFAULT));
        // ensures that the parent layout is properly updated when this
        // section is resized
        this.parent.layout();
    }

    private void addPrefChangeListener()
    {
        for (int i = 0; i < btnList.size(); i++)
        {
            Button button = btnList.get(i);
            // Registered under the button's label text, not its preference id.
            this.prefList.addFocusListener(button, button.getText());
        }
    }

    /**
     * Copies the current stored value into each box; getBoolean yields false for a key with
     * neither a value nor a default.
     */
    public void load(IPreferenceStore store)
    {
        for (int i = 0; i < btnList.size(); i++)
        {
            Button button = btnList.get(i);
            String id = (String)button.getData();
            boolean value = store.getBoolean(id);
            button.setSelection(value);
        }
    }

    /**
     * Only the widgets change here; the store keeps its values until apply is called.
     */
    public void loadDefault(IPreferenceStore store)
    {
        for (int i = 0; i < btnList.size(); i++)
        {
            Button button = btnList.get(i);
            String id = (String)button.getData();
            boolean value = store.getDefaultBoolean(id);
            button.setSelection(value);
        }
    }

    /**
     * Writes every box back, changed or not, under its preference id.
     */
    public void apply(IPreferenceStore store)
    {
        for (int i = 0; i < btnList.size(); i++)
        {
            Button button = btnList.get(i);
            String id = (String)button.getData();
            boolean value = button.getSelection();
            store.setValue(id, value);
        }
    }

    public void load(Properties properties)
    {
        // Rebuilds full store keys: an entry "K" = "true" becomes "WSA.K" followed by SUFFIX_ZOS,
        // mapped to "true".
        Properties props = new Properties();
        for(Map.Entry<Object, Object> entry : properties.entrySet())
        {
            String key = new StringBuilder("WSA.").append(entry.getKey().toString()).append(PrefConstants.SUFFIX_ZOS).toString();
            props.put(key, entry.getValue());
        }
        
        for (int i = 0; i < btnList.size(); i++)
        {
            Button button = btnList.get(i);
            String id = (String)button.getData();
            // Each button id must be among the rebuilt keys, or props.get returns null and
            // toString throws; parseBoolean turns anything but "true" (any case) into false.
            boolean value = Boolean.parseBoolean(props.get(id).toString());
            button.setSelection(value);
        }
    }
    
    /**
     * Exports each box as "true" or "false" under its id, then removes the DB2ZOS suffix and then
     * the "WSA." prefix, in that order.
     */
    public Properties getProperties()
    {
        Properties props = new Properties();
        for (int i = 0; i < this.btnList.size(); i++)
        {
            Button button = btnList.get(i);
            String id = (String)button.getData();
            boolean value = button.getSelection();
            props.setProperty(id, String.valueOf(value));
        }
        props = PrefConfiguration.removeSuffix(props, DatabaseType.DB2ZOS);
        props = PrefConfiguration.removePerfix(props, "WSA.");
        return props;
    }
}
