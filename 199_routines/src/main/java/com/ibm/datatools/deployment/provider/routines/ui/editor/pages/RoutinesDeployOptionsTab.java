/*
 * Builds the stored-procedure deployment options tab of a server profile editor and copies its
 * settings between the widgets and the profile's StoredProcedureNature property map.
 * getTabContents first adds a general section with a debugging checkbox and a drop-duplicates
 * checkbox, both loaded from the map. It then asks the factory for a server-specific content
 * provider, which adds more sections and fills optionGroups. The tab listens to both checkboxes
 * and to every group, passing each event source to fireNotifyChange.
 * updateServerProfileModelObject writes the two checkboxes back and then lets each group write its
 * own keys.
 */
package com.ibm.datatools.deployment.provider.routines.ui.editor.pages;

import com.ibm.datatools.deployment.manager.ui.ResourceLoader;
import com.ibm.datatools.deployment.provider.routines.ProviderMessages;
import com.ibm.datatools.deployment.provider.routines.RoutinesPropertiesKeys;
import com.ibm.datatools.deployment.provider.routines.ui.util.EditorPageUtil;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.ui.editor.pages.GenericFrameworkEditorOptionsTab;

import java.util.HashSet;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

public class RoutinesDeployOptionsTab extends GenericFrameworkEditorOptionsTab implements SelectionListener {

    /**
     * Checked means the DROP duplicate-handling value and cleared means ERROR; both
     * loadDuplicateHandlingOption and updateModelForDuplicateHandlingOption follow this mapping.
     */
    protected Button bDupDrop;
    protected Button enableDebug;
    
    /**
     * Empty until the content provider fills it during getTabContents; it is later used for
     * listener registration and for saving. As a HashSet it has no fixed iteration order across
     * groups.
     */
    protected HashSet<BaseRoutineDeployOptionsGroup> optionGroups = new HashSet<BaseRoutineDeployOptionsGroup>();
    
    public Composite getTabContents(FormToolkit toolkit, Composite parent) {
        Composite composite = toolkit.createComposite(parent);
        composite.setLayout(new GridLayout(1, true));
        GridData gridData = new GridData();
        gridData.horizontalSpan = 2;
        gridData.horizontalAlignment = SWT.FILL;
        gridData.grabExcessHorizontalSpace = true;

        // The general section must come first: it creates and loads enableDebug and bDupDrop, and
        // it sits above the provider's sections in the one-column layout.
        createGeneralStoredProcedureSection(toolkit, composite, profile);                       
        // The factory falls back to a default provider and never returns null, so no check is
        // needed; the provider both builds its sections and adds their groups to optionGroups.
        IRoutinesTabContentProvider tabContentProvider = RoutinesDeployOptionsTabFactory
                .createStoredProcedureproviderProvider(profile);
        tabContentProvider.createTabContent(toolkit, getManagedForm(), composite, profile, optionGroups);
        
        // Groups are loaded from the profile inside the provider before this loop runs, so this
        // tab is registered on each group only after that loading has finished.
        for(BaseRoutineDeployOptionsGroup group: optionGroups)
        {
            group.addSelectionListener(this);
        }
        
        composite.pack();
        PlatformUI.getWorkbench().getHelpSystem()
                .setHelp(composite,
                        "com.ibm.datatools.deployment.provider.routines.profedit_routines");
        return composite;
    }

    /**
     * Builds the group holding bDupDrop and loads both checkbox states. Because it also calls
     * loadDebugOption, enableDebug must already exist; createGeneralStoredProcedureSection meets
     * this by creating the debug checkbox before calling this method.
     */
    protected Group createDuplicateHandlingControls(FormToolkit toolkit, Composite composite, GridData gridData) {
        Group dplHandlingGrp = new Group(composite, SWT.NONE);
        dplHandlingGrp.setText(ProviderMessages.StoredProcedureDeployOptionsPage_DUPLICATE_HANDLING);
        dplHandlingGrp.setLayoutData(gridData);
        GridLayout glDuplicateHandling = new GridLayout();
        glDuplicateHandling.horizontalSpacing = 75;
        dplHandlingGrp.setLayout(glDuplicateHandling);

        GridData btnGridData = new GridData(GridData.FILL_HORIZONTAL);
        bDupDrop = toolkit.createButton(dplHandlingGrp, ProviderMessages.PROPS_DROP_DUPLICATES, SWT.CHECK);
        bDupDrop.setLayoutData(btnGridData);

        toolkit.adapt(dplHandlingGrp);
        loadDuplicateHandlingOption(profile);
        loadDebugOption(profile);

        bDupDrop.addSelectionListener(this);

        dplHandlingGrp.pack();
        return dplHandlingGrp;
    }

    protected void createGeneralStoredProcedureSection(FormToolkit toolkit, Composite parent, IServerProfile profile) {
        Section section;
        Composite sectionClient;
        section = toolkit.createSection(parent, Section.TITLE_BAR | Section.DESCRIPTION | Section.TWISTIE | Section.EXPANDED);
        section.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        section.setLayout(new GridLayout());
        section.setText(ProviderMessages.RoutinesDeployOptionsTab_GeneralRoutineSectionTitle);
        section.setDescription(ProviderMessages.RoutinesDeployOptionsTab_GeneralRoutineSectionDesc);

        sectionClient = toolkit.createComposite(section);
        sectionClient.setLayout(new GridLayout());
        sectionClient.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL));

        enableDebug = EditorPageUtil.createStandardCheckbox(sectionClient,
                ProviderMessages.PROPS_ENABLE_DEBUGGING);
        enableDebug.addSelectionListener(this);
        
        createDuplicateHandlingControls(toolkit, sectionClient, new GridData(GridData.FILL_HORIZONTAL));

        section.setClient(sectionClient);                
    }
    
    // sets initial value
    private void loadDuplicateHandlingOption(IServerProfile profile) {    
        // Reads duplicateHandling from the nature's map. DROP checks bDupDrop, ERROR clears it,
        // and any other string leaves the checkbox as it was.
        Map<String, String> props = profile.getNatureById(
                "com.ibm.datatools.deployment.provider.routines.StoredProcedureNature").getProperties().map();
        String duplicateHandlingType = props.get("com.ibm.datatools.deployment.provider.routines.duplicateHandling");
        if (duplicateHandlingType.equals(RoutinesPropertiesKeys.DUPLICATE_HANDLING_TYPE.DROP.toString()))
            bDupDrop.setSelection(true);
        else if (duplicateHandlingType.equals(RoutinesPropertiesKeys.DUPLICATE_HANDLING_TYPE.ERROR.toString()))
            bDupDrop.setSelection(false);
    }
    
    /**
     * Inverse of loadDuplicateHandlingOption, using the same key: a checked box stores the DROP
     * name and a cleared one stores ERROR, so the value round-trips.
     */
    private void updateModelForDuplicateHandlingOption(IServerProfile profile) {
        Map<String, String> spProps = profile.getNatureById(
                "com.ibm.datatools.deployment.provider.routines.StoredProcedureNature").getProperties().map();
        
        if (bDupDrop.getSelection()) {
            spProps.put("com.ibm.datatools.deployment.provider.routines.duplicateHandling", RoutinesPropertiesKeys.DUPLICATE_HANDLING_TYPE.DROP.toString() );
        } else {
            spProps.put("com.ibm.datatools.deployment.provider.routines.duplicateHandling", RoutinesPropertiesKeys.DUPLICATE_HANDLING_TYPE.ERROR.toString());
        }
    }
    
    /**
     * Boolean.parseBoolean returns true only for "true" in any letter case, so any other value,
     * including a missing key, leaves debugging unchecked.
     */
    private void loadDebugOption(IServerProfile profile) {
        Map<String, String> spProps = profile.getNatureById(
                "com.ibm.datatools.deployment.provider.routines.StoredProcedureNature").getProperties().map();
                enableDebug.setSelection(Boolean.parseBoolean(spProps.get("com.ibm.datatools.deployment.provider.routines.enableDebugging")));
    }
    
    /**
     * Stores the literal strings "true" or "false", which loadDebugOption parses back into the
     * same checkbox state.
     */
    private void updateModelForDebugOption(IServerProfile profile) {
        Map<String, String> spProps = profile.getNatureById(
                "com.ibm.datatools.deployment.provider.routines.StoredProcedureNature").getProperties().map();
        if (enableDebug.getSelection()) {
            spProps.put("com.ibm.datatools.deployment.provider.routines.enableDebugging", Boolean.toString(true));
        } else {
            spProps.put("com.ibm.datatools.deployment.provider.routines.enableDebugging", Boolean.toString(false));
        }        
    }

    /**
     * Both selection callbacks forward the widget that raised the event. They serve bDupDrop,
     * enableDebug and every registered option group alike.
     */
    public void widgetDefaultSelected(SelectionEvent e) {
        fireNotifyChange(e.getSource());
        return;
    }

    public void widgetSelected(SelectionEvent e) {
        fireNotifyChange(e.getSource());
        return;
    }

    /**
     * The two general options are written first, then each group writes its own keys. Groups are
     * visited in HashSet order, which is not fixed.
     */
    @Override
    protected void updateServerProfileModelObject(IServerProfile profile) {
        
        updateModelForDuplicateHandlingOption(profile);
        updateModelForDebugOption(profile);
        for( BaseRoutineDeployOptionsGroup group: optionGroups){
            group.updateModel(profile);
        }        
    }

    @Override
    public Image getTabIcon() {
        // The icon is looked up by file name in the shared ResourceLoader image registry.
        return ResourceLoader.INSTANCE.queryImageFromRegistry("stored_procedure.gif");
    }
}
