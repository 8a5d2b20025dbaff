/*
 * Static helpers that each add one collapsible form section to a tab and put one kind of stored
 * procedure options pane in it, for SQL, PL/SQL, JDBC or SQLJ. Every helper follows the same
 * steps: create an expanded section with title bar, twistie and description, hook expansion to a
 * form reflow, give the section a one-column inner composite, build the options pane inside it,
 * load the pane from the profile, pack it, record it in deployOptionPanes and finally hand the
 * composite to the section as its client. The tab content providers call these helpers in the
 * order the sections should stack.
 */
package com.ibm.datatools.deployment.provider.routines.ui.editor.pages.db2;

import com.ibm.datatools.deployment.provider.routines.ProviderMessages;
import com.ibm.datatools.deployment.provider.routines.ui.editor.pages.BaseRoutineDeployOptionsGroup;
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

public class LuwStoredProcedureTabContentProviderUtil {
	
	/**
	 * Creates the SQL section holding a LuwSQLProcedureDeployOptionsGroup.
	 */
	public static void createSQLSection(FormToolkit tk, final IManagedForm mform,
			Composite client,IServerProfile profile, HashSet<BaseRoutineDeployOptionsGroup> deployOptionPanes) {
		final Section section = tk.createSection(client, Section.DESCRIPTION
				| Section.TITLE_BAR | Section.TWISTIE | Section.EXPANDED);
		section.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		section.setText(ProviderMessages.LuwStoredProcedureTabContentProviderUtil_SQL_STORED_PROCEDURES);
		section.setDescription(ProviderMessages.LuwStoredProcedureTabContentProviderUtil_SQL_STORED_PROCEDURES_OPTIONS);
		// Expanding or collapsing changes the section height, so the whole managed form is
		// reflowed to move the sections below it and update scrolling.
		section.addExpansionListener(new ExpansionAdapter() {
			public void expansionStateChanged(ExpansionEvent e) {
				mform.reflow(true);
			}
		});
		// The inner composite is the section's child and becomes its client at the end, which is
		// what the twistie shows and hides.
		Composite sclient = tk.createComposite(section);
		sclient.setLayout(new GridLayout());
		sclient.setLayoutData(new GridData());

		LuwSQLProcedureDeployOptionsGroup optionsGroup = new LuwSQLProcedureDeployOptionsGroup(sclient, 64);
		optionsGroup.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		// Loading right after construction works only because the pane's text fields already exist
		// by then, and it reads the profile's StoredProcedureNature properties.
		optionsGroup.loadFromModel(profile);
		
		optionsGroup.pack();
		// Recording the pane lets the caller reach every options pane built on the tab, and a
		// HashSet keeps each pane once.
		deployOptionPanes.add(optionsGroup);
		section.setClient(sclient);
	}

	/**
	 * Creates the PL/SQL section holding a LuwPLSQLProcedureDeployOptionsGroup, using the same
	 * steps as the SQL section.
	 */
	public static void createPLSQLSection(FormToolkit tk, final IManagedForm mform,
			Composite client,IServerProfile profile, HashSet<BaseRoutineDeployOptionsGroup> deployOptionPanes) {
		final Section security_section = tk.createSection(client, Section.DESCRIPTION
				| Section.TITLE_BAR | Section.TWISTIE | Section.EXPANDED);
		security_section.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		security_section.setText(ProviderMessages.LuwStoredProcedureTabContentProviderUtil_PLSQL_STORED_PROCEDURES);
		security_section.setDescription(ProviderMessages.LuwStoredProcedureTabContentProviderUtil_PLSQL_STORED_PROCEDURES_OPTIONS);

		// Reflows the form on expand or collapse, as in the other sections.
		security_section.addExpansionListener(new ExpansionAdapter() {
			public void expansionStateChanged(ExpansionEvent e) {
				mform.reflow(true);
			}
		});
		Composite sclient = tk.createComposite(security_section);
		sclient.setLayout(new GridLayout());
		sclient.setLayoutData(new GridData());
		
		LuwPLSQLProcedureDeployOptionsGroup optionsGroup = new LuwPLSQLProcedureDeployOptionsGroup(sclient, 64);
		optionsGroup.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		// Fills the precompile options field from the profile before the pane is packed.
		optionsGroup.loadFromModel(profile);
		
		optionsGroup.pack();
		deployOptionPanes.add(optionsGroup);
				
		// Setting the client last places the fully built and loaded pane under the section's
		// twistie.
		security_section.setClient(sclient);
	}

	/**
	 * Creates the Java stored procedure section holding a LuwJDBCProcedureDeployOptionsGroup with
	 * compile options and JDK home fields.
	 */
	public static void createJDBCSection(FormToolkit tk, final IManagedForm mform,
			Composite client,IServerProfile profile, HashSet<BaseRoutineDeployOptionsGroup> deployOptionPanes) {
		final Section section = tk.createSection(client, Section.DESCRIPTION
				| Section.TITLE_BAR | Section.TWISTIE | Section.EXPANDED);
		section.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		section.setText(ProviderMessages.LuwStoredProcedureTabContentProviderUtil_JAVA_STORED_PROCEDURES);
		section.setDescription(ProviderMessages.LuwStoredProcedureTabContentProviderUtil_JAVA_STORED_PROCEDURES_OPTIONS);
		section.addExpansionListener(new ExpansionAdapter() {
			public void expansionStateChanged(ExpansionEvent e) {
				mform.reflow(true);
			}
		});
		Composite sclient = tk.createComposite(section);
		sclient.setLayout(new GridLayout());
		sclient.setLayoutData(new GridData());
		LuwJDBCProcedureDeployOptionsGroup optionsGroup = new LuwJDBCProcedureDeployOptionsGroup(sclient, 64);
		optionsGroup.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		// Reads the JDBC compile options and JDK home values from the profile into the pane.
		optionsGroup.loadFromModel(profile);
		
		optionsGroup.pack();
		deployOptionPanes.add(optionsGroup);
		section.setClient(sclient);
	}

	/**
	 * Creates the SQLJ section holding a LuwSQLJProcedureDeployOptionsGroup with root package and
	 * translator fields.
	 */
	public static void createSQLJSection(FormToolkit tk, final IManagedForm mform,
			Composite client,IServerProfile profile, HashSet<BaseRoutineDeployOptionsGroup> deployOptionPanes) {
		final Section section = tk.createSection(client, Section.DESCRIPTION
				| Section.TITLE_BAR | Section.TWISTIE | Section.EXPANDED);
		section.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		section.setText(ProviderMessages.LuwStoredProcedureTabContentProviderUtil_SQLJ_STORED_PROCEDURES);
		section.setDescription(ProviderMessages.LuwStoredProcedureTabContentProviderUtil_SQLJ_STORED_PROCEDURES_OPTIONS);
		section.addExpansionListener(new ExpansionAdapter() {
			public void expansionStateChanged(ExpansionEvent e) {
				mform.reflow(true);
			}
		});
		Composite sclient = tk.createComposite(section);
		sclient.setLayout(new GridLayout());
		sclient.setLayoutData(new GridData());
		LuwSQLJProcedureDeployOptionsGroup optionsGroup = new LuwSQLJProcedureDeployOptionsGroup(sclient, 64);
		optionsGroup.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		// Loads all three SQLJ values from the profile before packing.
		optionsGroup.loadFromModel(profile);
		
		optionsGroup.pack();
		deployOptionPanes.add(optionsGroup);
		section.setClient(sclient);
	}
}
