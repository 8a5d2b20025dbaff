/*
 * Builds the Oracle stored procedure tab: an expandable titled section holding one
 * OracleDeployOptionsGroup. The group is loaded from the given profile, sized, and then added to
 * optionGroups, which is how the caller gets hold of it afterwards.
 */
package com.ibm.datatools.deployment.provider.routines.ui.editor.pages.oracle;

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

public class OracleStoredProcedureTabContentProvider implements
		IRoutinesTabContentProvider {

	@Override
	public void createTabContent(final FormToolkit toolkit, final IManagedForm managedForm, 
			final Composite parent,
			IServerProfile profile, final HashSet<BaseRoutineDeployOptionsGroup> optionGroups) {
		// TWISTIE makes the section collapsible, and EXPANDED makes it start open.
		Section section = toolkit.createSection(parent, Section.DESCRIPTION | Section.TITLE_BAR | Section.TWISTIE | Section.EXPANDED);
		section.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		section.setText(ProviderMessages.OracleStoredProcedureTabContentProvider_PLSQL_STORED_PROCEDURES);
		section.setDescription(ProviderMessages.OracleStoredProcedureTabContentProvider_PLSQL_STORED_PROCEDURES_OPTIONS);
		section.addExpansionListener(new ExpansionAdapter() {
			// Reflowing the whole form after a collapse or expand lets the surrounding layout take
			// up or give back the section's changed height.
			public void expansionStateChanged(ExpansionEvent e) {managedForm.reflow(true);}
		});
		Composite sectionClient = toolkit.createComposite(section);
		sectionClient.setLayout(new GridLayout());
		sectionClient.setLayoutData(new GridData());
		OracleDeployOptionsGroup group = new OracleDeployOptionsGroup(sectionClient, SWT.SHADOW_ETCHED_OUT);
		group.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL));
		// The group is loaded before pack, so pack sizes it to its loaded content.
		group.loadFromModel(profile);
		group.pack();
		optionGroups.add(group);
		// The client composite is attached only after its contents are built and sized.
		section.setClient(sectionClient);
	}

}
