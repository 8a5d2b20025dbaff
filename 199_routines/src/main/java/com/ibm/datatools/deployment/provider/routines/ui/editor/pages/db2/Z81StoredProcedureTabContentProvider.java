/*
 * Fills the stored procedure tab of a server profile editor with three collapsible form sections,
 * for external SQL, Java and SQLJ stored procedures, created in that order by createTabContent.
 * Each builder follows the same steps. It creates a section that reflows the managed form when
 * expanded or collapsed and gives it a grid-laid client composite. It places a routine override
 * group and a deploy options group in that composite, loads both from the profile, packs them and
 * adds them to the caller's optionGroups set.
 */
package com.ibm.datatools.deployment.provider.routines.ui.editor.pages.db2;

import com.ibm.datatools.deployment.provider.routines.ProviderMessages;
import com.ibm.datatools.deployment.provider.routines.ui.editor.pages.BaseRoutineDeployOptionsGroup;
import com.ibm.datatools.deployment.provider.routines.ui.editor.pages.IRoutinesTabContentProvider;
import com.ibm.datatools.deployment.provider.routines.ui.editor.pages.RoutineOverrideOptionsGroup;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import java.util.HashSet;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

public class Z81StoredProcedureTabContentProvider implements IRoutinesTabContentProvider {

	/**
	 * optionGroups is only added to here, never read, and each section adds its two groups; this
	 * is how the caller reaches the groups once the tab is built.
	 */
	@Override
	public void createTabContent(FormToolkit toolkit, IManagedForm managedForm,
			Composite parent, IServerProfile profile,
			HashSet<BaseRoutineDeployOptionsGroup> optionGroups) {
		
		this.createExternalSQLSection(toolkit, managedForm, parent, profile, optionGroups);
		this.createJDBCSection(toolkit, managedForm, parent, profile, optionGroups);
		this.createSQLJSection(toolkit, managedForm, parent, profile, optionGroups);
	}
	
	/**
	 * managedForm is declared final because the anonymous expansion listener below captures it.
	 */
	protected void createJDBCSection(FormToolkit toolkit, final IManagedForm managedForm, Composite parent, IServerProfile profile, HashSet<BaseRoutineDeployOptionsGroup> optionGroups){
		Section section = toolkit.createSection(parent, 450);
		section.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		section.setText(ProviderMessages.Z81StoredProcedureTabContentProvider_JAVA_STORED_PROCEDURES);
		section.setDescription(ProviderMessages.Z81StoredProcedureTabContentProvider_JAVA_STORED_PROCEDURES_OPTIONS);
		// Expanding or collapsing changes the section's height, so the whole form is reflowed to
		// lay out the sections below it again.
		section.addExpansionListener(new ExpansionAdapter() {
			@Override
			public void expansionStateChanged(ExpansionEvent e) {
				managedForm.reflow(true);
			}});
		
		// The client composite is created with the section as its parent, which Section.setClient
		// at the end of the method requires.
		Composite sectionClient = toolkit.createComposite(section);
		sectionClient.setLayout(new GridLayout());
		sectionClient.setLayoutData(new GridData());
		
		RoutineOverrideOptionsGroup group = new ZSeriesJDBCRoutineOptionsGroup(sectionClient, 64);
		group.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		// Loading right after construction relies on the group's controls already being present
		// once its constructor returns.
		group.loadFromModel(profile);
		
		Z81JDBCDeployOptionsGroup deployGroup = new Z81JDBCDeployOptionsGroup(sectionClient, 64);
		deployGroup.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		deployGroup.loadFromModel(profile);
		
		// Packing after loading sizes each group to the text it now holds rather than to empty
		// fields.
		group.pack();
		deployGroup.pack();
		
		// HashSet keeps no order, so code that iterates optionGroups cannot rely on these groups
		// coming before or after those of the other sections.
		optionGroups.add(group);
		optionGroups.add(deployGroup);
		
		section.setClient(sectionClient);
	}
	
	protected void createSQLJSection(FormToolkit toolkit, final IManagedForm managedForm, Composite parent, IServerProfile profile, HashSet<BaseRoutineDeployOptionsGroup> optionGroups){
		Section section = toolkit.createSection(parent, 450);
		section.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		section.setText(ProviderMessages.Z81StoredProcedureTabContentProvider_SQLJ_STORED_PROCEDURES);
		section.setDescription(ProviderMessages.Z81StoredProcedureTabContentProvider_SQLJ_STORED_PROCEDURES_OPTIONS);
		section.addExpansionListener(new ExpansionAdapter() {
			@Override
			public void expansionStateChanged(ExpansionEvent e) {
				managedForm.reflow(true);
			}});
		
		Composite sectionClient = toolkit.createComposite(section);
		sectionClient.setLayout(new GridLayout());
		sectionClient.setLayoutData(new GridData());
		
		// Same steps as the JDBC section, using the SQLJ override group and the SQLJ deploy group,
		// whose three fields map to the sqlj nature properties.
		RoutineOverrideOptionsGroup group = new ZSeriesSQLJRoutineOptionsGroup(sectionClient, 64);
		group.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		group.loadFromModel(profile);
		
		Z81SQLJDeployOptionsGroup deployGroup = new Z81SQLJDeployOptionsGroup(sectionClient, 64);
		deployGroup.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		deployGroup.loadFromModel(profile);
		
		group.pack();
		deployGroup.pack();
		
		optionGroups.add(group);
		optionGroups.add(deployGroup);
		
		section.setClient(sectionClient);
	}
	
	protected void createExternalSQLSection(FormToolkit toolkit, final IManagedForm managedForm, Composite parent, IServerProfile profile, HashSet<BaseRoutineDeployOptionsGroup> optionGroups){
		Section section = toolkit.createSection(parent, 450);
		section.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		section.setText(ProviderMessages.Z81StoredProcedureTabContentProvider_SQL_STORED_PROCEDURES);
		section.setDescription(ProviderMessages.Z81StoredProcedureTabContentProvider_SQL_STORED_PROCEDURES_OPTIONS);
		section.addExpansionListener(new ExpansionAdapter() {
			@Override
			public void expansionStateChanged(ExpansionEvent e) {
				managedForm.reflow(true);
			}});
		
		Composite sectionClient = toolkit.createComposite(section);
		sectionClient.setLayout(new GridLayout());
		sectionClient.setLayoutData(new GridData());
		
		// The external SQL pair reads and writes keys that mostly end in _extSQL, though some,
		// such as runtimeOptions and linkOptions, have no suffix.
		RoutineOverrideOptionsGroup group = new ZSeriesExternalSQLRoutineOptionsGroup(sectionClient, 64);
		group.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		group.loadFromModel(profile);
		
		ZSeriesExternalSQLDeployOptionsGroup deployOptionsGroup = new ZSeriesExternalSQLDeployOptionsGroup(sectionClient, 64);
		deployOptionsGroup.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		deployOptionsGroup.loadFromModel(profile);
		
		group.pack();
		deployOptionsGroup.pack();
		
		optionGroups.add(group);
		optionGroups.add(deployOptionsGroup);
		
		section.setClient(sectionClient);
	}
}
