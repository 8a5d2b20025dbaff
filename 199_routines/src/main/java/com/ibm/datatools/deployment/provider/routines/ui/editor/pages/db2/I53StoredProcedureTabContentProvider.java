/*
 * Fills the routines tab with three collapsible sections for this server: SQL procedures, JDBC
 * through the shared LUW helper, and SQLJ procedures, stacked in that order. Each section this
 * class builds puts an options group inside a section client, loads the group from the profile,
 * and adds it to the caller's optionGroups set. The tab later uses that set to listen for edits
 * and to save the groups. The SQL and SQLJ builders differ only in their texts and in the group
 * class they create.
 */
package com.ibm.datatools.deployment.provider.routines.ui.editor.pages.db2;

import com.ibm.datatools.deployment.provider.routines.ProviderMessages;
import com.ibm.datatools.deployment.provider.routines.ui.editor.pages.BaseRoutineDeployOptionsGroup;
import com.ibm.datatools.deployment.provider.routines.ui.editor.pages.IRoutinesTabContentProvider;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import java.util.HashSet;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

public class I53StoredProcedureTabContentProvider implements IRoutinesTabContentProvider {

    public void createTabContent(FormToolkit toolkit, IManagedForm managedForm, Composite parent, IServerProfile profile, HashSet<BaseRoutineDeployOptionsGroup> optionGroups)
    {
        // The call order fixes the top-to-bottom order of the sections inside parent.
        createSQLSection(toolkit, managedForm, parent, profile, optionGroups);
        LuwStoredProcedureTabContentProviderUtil.createJDBCSection(toolkit, managedForm, parent, profile, optionGroups);
        createSQLJSection(toolkit, managedForm, parent, profile, optionGroups);
    }

    protected void createSQLSection(FormToolkit toolkit, final IManagedForm managedForm, Composite parent, IServerProfile profile, HashSet<BaseRoutineDeployOptionsGroup> optionGroups)
    {
        Section section = toolkit.createSection(parent, Section.TITLE_BAR | Section.DESCRIPTION | Section.TWISTIE | Section.EXPANDED);
        section.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        section.setText(ProviderMessages.I53StoredProcedureTabContentProvider_SQL_STORED_PROCEDURES);
        section.setDescription(ProviderMessages.I53StoredProcedureTabContentProvider_SQL_STORED_PROCEDURES_OPTIONS);
        // Collapsing or expanding changes the section's height, so the listener asks the whole
        // managed form to recompute its layout.
        section.addExpansionListener(new ExpansionAdapter()
        {
            public void expansionStateChanged(ExpansionEvent e)
            {
                managedForm.reflow(true);
            }
        });
        
        // The client composite holds the group. setClient at the end makes it the part that the
        // twistie shows and hides.
        Composite sectionClient = toolkit.createComposite(section);
        sectionClient.setLayout(new GridLayout());
        sectionClient.setLayoutData(new GridData());
        
        BaseRoutineDeployOptionsGroup deployOptionsGroup = new ISeriesSQLProcedureDeployOptionsGroup(sectionClient, SWT.SHADOW_ETCHED_OUT);
        deployOptionsGroup.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
        // Values are loaded before pack, so the computed size reflects the loaded text. They are
        // also loaded before the group joins optionGroups, so the tab is not yet listening while
        // the group loads.
        deployOptionsGroup.loadFromModel(profile);
        deployOptionsGroup.pack();
        
        // Adding the group to optionGroups is what lets the tab save it; a group left out would
        // show its values but never write them back.
        optionGroups.add(deployOptionsGroup);
        section.setClient(sectionClient);
    }
    
    protected void createSQLJSection(FormToolkit toolkit, final IManagedForm managedForm, Composite parent, IServerProfile profile, HashSet<BaseRoutineDeployOptionsGroup> optionGroups)
    {
        Section section = toolkit.createSection(parent, Section.TITLE_BAR | Section.DESCRIPTION | Section.TWISTIE | Section.EXPANDED);
        section.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        section.setText(ProviderMessages.I53StoredProcedureTabContentProvider_SQLJ_STORED_PROCEDURES);
        section.setDescription(ProviderMessages.I53StoredProcedureTabContentProvider_SQLJ_STORED_PROCEDURES_OPTIONS);
        section.addExpansionListener(new ExpansionAdapter()
        {
            public void expansionStateChanged(ExpansionEvent e)
            {
                managedForm.reflow(true);
            }
        });
        
        Composite sectionClient = toolkit.createComposite(section);
        sectionClient.setLayout(new GridLayout());
        sectionClient.setLayoutData(new GridData());
        
        // Same steps as the SQL section, but with the SQLJ group and its three text fields.
        BaseRoutineDeployOptionsGroup deployGroup = new ISeriesSQLJProcedureDeployOptionsGroup(sectionClient, SWT.SHADOW_ETCHED_OUT);
        deployGroup.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
        deployGroup.loadFromModel(profile);
        deployGroup.pack();
        
        optionGroups.add(deployGroup);

        section.setClient(sectionClient);
    }
}
