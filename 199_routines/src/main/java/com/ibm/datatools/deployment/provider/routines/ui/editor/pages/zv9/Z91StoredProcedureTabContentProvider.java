/*
 * Builds the stored-procedure tab of a server profile editor as four collapsible form sections, in
 * the order native SQL, external SQL, JDBC and SQLJ. Each section gets a client composite holding
 * a routine override options group above a deploy options group. Every group is created, loaded
 * from the same profile, packed and added to the caller's optionGroups_p set. The provider keeps
 * no fields, so that set is the only place the groups are handed back. The four create methods are
 * protected and follow one pattern, so a subclass can override one section without touching the
 * rest.
 */
package com.ibm.datatools.deployment.provider.routines.ui.editor.pages.zv9;

import com.ibm.datatools.deployment.provider.routines.ProviderMessages;
import com.ibm.datatools.deployment.provider.routines.ui.editor.pages.BaseRoutineDeployOptionsGroup;
import com.ibm.datatools.deployment.provider.routines.ui.editor.pages.IRoutinesTabContentProvider;
import com.ibm.datatools.deployment.provider.routines.ui.editor.pages.RoutineOverrideOptionsGroup;
import com.ibm.datatools.deployment.provider.routines.ui.editor.pages.db2.ZSeriesExternalSQLDeployOptionsGroup;
import com.ibm.datatools.deployment.provider.routines.ui.editor.pages.db2.ZSeriesExternalSQLRoutineOptionsGroup;
import com.ibm.datatools.deployment.provider.routines.ui.editor.pages.db2.ZSeriesJDBCRoutineOptionsGroup;
import com.ibm.datatools.deployment.provider.routines.ui.editor.pages.db2.ZSeriesSQLJRoutineOptionsGroup;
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

public class Z91StoredProcedureTabContentProvider implements
		IRoutinesTabContentProvider {

	/**
	 * The call order here fixes the top-to-bottom order of sections in parent_p; reordering these
	 * calls reorders the tab.
	 */
	@Override
	public void createTabContent(FormToolkit toolkit_p,
			IManagedForm managedForm_p, Composite parent_p,
			IServerProfile profile_p, HashSet<BaseRoutineDeployOptionsGroup> optionGroups_p) {
		
		createNativeSQLSection(toolkit_p, managedForm_p, parent_p, profile_p, optionGroups_p);
		createExternalSQLSection(toolkit_p, managedForm_p, parent_p, profile_p, optionGroups_p);
		createJDBCSection(toolkit_p, managedForm_p, parent_p, profile_p, optionGroups_p);
		createSQLJSection(toolkit_p, managedForm_p, parent_p, profile_p, optionGroups_p);
	}

	protected void createJDBCSection(FormToolkit toolkit_p, final IManagedForm managedForm_p, Composite parent_p, IServerProfile profile_p, HashSet<BaseRoutineDeployOptionsGroup> optionGroups_p){
		// TWISTIE adds a collapse toggle, DESCRIPTION shows the text set below the title, and
		// EXPANDED makes the section start open.
		Section section = toolkit_p.createSection(parent_p, Section.TITLE_BAR | Section.DESCRIPTION | Section.TWISTIE | Section.EXPANDED);
		section.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		section.setText(ProviderMessages.Z91StoredProcedureTabContentProvider_JAVA_STORED_PROCEDURES);
		section.setDescription(ProviderMessages.Z91StoredProcedureTabContentProvider_JAVA_STORED_PROCEDURES_OPTIONS);
		// Reflowing the whole managed form on each expand or collapse lets the surrounding layout
		// take up or release the section's height instead of keeping the old size.
		section.addExpansionListener(new ExpansionAdapter() {
			public void expansionStateChanged(ExpansionEvent e_p) {
				managedForm_p.reflow(true);
			}
		});
		
		// The client composite is made a child of the section, as Section.setClient expects, and a
		// default GridLayout has one column, so the two groups stack vertically.
		Composite sectionClient = toolkit_p.createComposite(section);
		sectionClient.setLayout(new GridLayout());
		sectionClient.setLayoutData(new GridData());
		
		// Created first, so the routine group sits above the deploy group in the single-column
		// layout.
		RoutineOverrideOptionsGroup group = new ZSeriesJDBCRoutineOptionsGroup(sectionClient, 64);
		group.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		// Loading right after construction fills the fields before pack, so pack sizes each group
		// with the profile values already in place.
		group.loadFromModel(profile_p);
		
		JDBCDeployOptionsGroup deployGroup = new JDBCDeployOptionsGroup(sectionClient, 64);
		deployGroup.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		deployGroup.loadFromModel(profile_p);
		
		group.pack();
		deployGroup.pack();
		// The set is a HashSet, so adding the same group twice has no effect, and iterating it
		// does not follow the order in which groups were added.
		optionGroups_p.add(group);
		optionGroups_p.add(deployGroup);
		
		// setClient comes last, after both groups exist inside sectionClient.
		section.setClient(sectionClient);		
	}
	
	/**
	 * Same steps as createJDBCSection, using the SQLJ routine group and SQLJDeployOptionsGroup.
	 */
	protected void createSQLJSection(FormToolkit toolkit_p, final IManagedForm managedForm_p, Composite parent_p, IServerProfile profile_p, HashSet<BaseRoutineDeployOptionsGroup> optionGroups_p){
		Section section = toolkit_p.createSection(parent_p, Section.TITLE_BAR | Section.DESCRIPTION | Section.TWISTIE | Section.EXPANDED);
		section.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		section.setText(ProviderMessages.Z91StoredProcedureTabContentProvider_SQLJ_STORED_PROCEDURES);
		section.setDescription(ProviderMessages.Z91StoredProcedureTabContentProvider_SQLJ_STORED_PROCEDURES_OPTIONS);
		section.addExpansionListener(new ExpansionAdapter() {
			public void expansionStateChanged(ExpansionEvent e_p) {
				managedForm_p.reflow(true);
			}
		});
		
		Composite sectionClient = toolkit_p.createComposite(section);
		sectionClient.setLayout(new GridLayout());
		sectionClient.setLayoutData(new GridData());
		
		RoutineOverrideOptionsGroup group = new ZSeriesSQLJRoutineOptionsGroup(sectionClient, 64);
		group.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		group.loadFromModel(profile_p);
		
		SQLJDeployOptionsGroup deployGroup = new SQLJDeployOptionsGroup(sectionClient, 64);
		deployGroup.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		deployGroup.loadFromModel(profile_p);
		
		group.pack();
		deployGroup.pack();
		optionGroups_p.add(group);
		optionGroups_p.add(deployGroup);
		
		section.setClient(sectionClient);		
	}
	
	/**
	 * Uses external SQL groups from the db2 package rather than this package; otherwise it follows
	 * the same steps as the JDBC section.
	 */
	protected void createExternalSQLSection(FormToolkit toolkit_p, final IManagedForm managedForm_p, Composite parent_p, IServerProfile profile_p, HashSet<BaseRoutineDeployOptionsGroup> optionGroups_p){
		Section section = toolkit_p.createSection(parent_p, Section.TITLE_BAR | Section.DESCRIPTION | Section.TWISTIE | Section.EXPANDED);
		section.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		section.setText(ProviderMessages.Z91StoredProcedureTabContentProvider_SQL_STORED_PROCEDURES);
		section.setDescription(ProviderMessages.Z91StoredProcedureTabContentProvider_SQL_STORED_PROCEDURES_OPTIONS);
		section.addExpansionListener(new ExpansionAdapter() {
			public void expansionStateChanged(ExpansionEvent e_p) {
				managedForm_p.reflow(true);
			}
		});
		
		Composite sectionClient = toolkit_p.createComposite(section);
		sectionClient.setLayout(new GridLayout());
		sectionClient.setLayoutData(new GridData());
				
		RoutineOverrideOptionsGroup group = new ZSeriesExternalSQLRoutineOptionsGroup(sectionClient, 64);
		group.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		group.loadFromModel(profile_p);
		
		ZSeriesExternalSQLDeployOptionsGroup deployOptionsGroup = new ZSeriesExternalSQLDeployOptionsGroup(sectionClient, 64);
		deployOptionsGroup.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		deployOptionsGroup.loadFromModel(profile_p);
		
		group.pack();
		deployOptionsGroup.pack();
		optionGroups_p.add(group);
		optionGroups_p.add(deployOptionsGroup);
		
		section.setClient(sectionClient);
	}
	
	/**
	 * Built from this package's two native SQL groups.
	 */
	protected void createNativeSQLSection(FormToolkit toolkit_p, final IManagedForm managedForm_p, Composite parent_p, IServerProfile profile_p, HashSet<BaseRoutineDeployOptionsGroup> optionGroups_p){
		Section section = toolkit_p.createSection(parent_p, Section.TITLE_BAR | Section.DESCRIPTION | Section.TWISTIE | Section.EXPANDED);
		section.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		section.setText(ProviderMessages.Z91StoredProcedureTabContentProvider_NATIVE_SQL_STORED_PROCEDURES);
		section.setDescription(ProviderMessages.Z91StoredProcedureTabContentProvider_NATIVE_SQL_STORED_PROCEDURES_OPTIONS);
		section.addExpansionListener(new ExpansionAdapter() {
			public void expansionStateChanged(ExpansionEvent e_p) {
				managedForm_p.reflow(true);
			}
		});
		
		Composite sectionClient = toolkit_p.createComposite(section);
		sectionClient.setLayout(new GridLayout());
		sectionClient.setLayoutData(new GridData());
		
		RoutineOverrideOptionsGroup routineOptionsGroup = new NativeSQLRoutineOptionsGroup(sectionClient, 64);
		routineOptionsGroup.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));		
		// Unlike the other three sections, each group here is packed and added to the set before
		// loadFromModel, so pack measures the controls before the profile values are filled in.
		routineOptionsGroup.pack();
		optionGroups_p.add(routineOptionsGroup);
		routineOptionsGroup.loadFromModel(profile_p);
		
		NativeSQLDeployOptionsGroup deployOptionsGroup = new NativeSQLDeployOptionsGroup(sectionClient, 64);
		deployOptionsGroup.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		deployOptionsGroup.pack();
		optionGroups_p.add(deployOptionsGroup);
		deployOptionsGroup.loadFromModel(profile_p);
		
		section.setClient(sectionClient);		
	}	
}
