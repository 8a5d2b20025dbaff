/*
 * Builds an expanded, titled section with two parts. First come the platform-specific controls
 * from createApplicationSettingsControls, which adds nothing here. Below them is a collapsible
 * free-form SQL area with a statement text field and a terminator field. loadFromModel and
 * updateModel read and write two keys in the property map of the profile's dbconnection nature.
 * Every edit in either field goes through modifyText to fireSelectionNotification. createControls
 * runs inside the superclass constructor, and toolkit and managedForm are already set by then.
 */
package com.ibm.datatools.server.profile.framework.ui.editor.pages.appsettings;

import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.ui.FrameworkResourceLoader;

import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

public class BaseApplicationSettingsTabContent extends ApplicationSettingsTabContent
		implements ModifyListener {

	protected static final int SQL_TEXT_MIN_HEIGHT = 200;
	/**
	 * Width hint in pixels for the terminator field. The two-argument GridData constructor sets
	 * widthHint and heightHint, and SWT.DEFAULT leaves the height free.
	 */
	protected static final int SQL_TERMINATOR_MIN_WIDTH = 10;

	/**
	 * These fields are assigned during the superclass constructor. An explicit initializer such as
	 * = null would run afterwards and wipe the assignments.
	 */
	private Text sqlTerminatorText;
	private Text sqlField;

	public BaseApplicationSettingsTabContent(FormToolkit toolkit,
			IManagedForm managedForm, Composite controlParent, int style) {
		super(toolkit, managedForm, controlParent, style);
	}

	@Override
	public Composite createControls(Composite parent) {
		// This local hides the inherited controlParent field. The field still holds the parent
		// passed in, and fireSelectionNotification uses it as the event widget. The superclass
		// ignores the composite returned here.
		Composite controlParent = toolkit.createComposite(parent, SWT.NONE);
		controlParent.setLayout(new GridLayout(2, false));
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 3;
		controlParent.setLayoutData(gd);
		Section section = toolkit.createSection(controlParent, Section.DESCRIPTION|ExpandableComposite.TITLE_BAR|ExpandableComposite.EXPANDED);
		section.setLayout(new GridLayout(2, false));
		section.setText(FrameworkResourceLoader.DatabaseSettings);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 3;
		section.setLayoutData(gd);
		section.setDescription(FrameworkResourceLoader.BaseApplicationSettingsTabContent_appProcessSettingsDescription);
		section.addExpansionListener(new ExpansionAdapter()
		{
			public void expansionStateChanged(ExpansionEvent e)
		    {
		      // Reflowing makes the form recompute its size after the section opens or closes.
		      managedForm.getForm().reflow(true);
		    }
		});
		Composite sectionClient = toolkit.createComposite(section);
		sectionClient.setLayout(new GridLayout(2,false));
		GridData gridData = new GridData();
        gridData.horizontalSpan = 2;
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessHorizontalSpace = true;
		// Platform controls come first, so the free-form SQL area always sits below them.
		createApplicationSettingsControls(sectionClient);
		createBaseControls(sectionClient);
		section.setClient(sectionClient);
		section.pack();
		toolkit.adapt(controlParent);
		managedForm.reflow(true);
		return controlParent;
	}

	/**
	 * create and return platform-specific application settings controls
	 */
	protected Composite createApplicationSettingsControls(Composite parent){
		// subclasses may redefine this
		return parent;
	}

	/**
	 * create and return platform-independent application settings controls
	 */
	protected Composite createBaseControls(Composite parent){
		ExpandableComposite ec = toolkit.createExpandableComposite(parent,
				ExpandableComposite.TREE_NODE | ExpandableComposite.CLIENT_INDENT);
		ec.setText(FrameworkResourceLoader.BaseApplicationSettingsTabContent_freeFormSQLLabel);
		ec.setLayout(new GridLayout(2, false));
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		ec.setLayoutData(gd);
		Composite controlParent = toolkit.createComposite(ec, SWT.NONE);
		controlParent.setLayout(new GridLayout(2, false));
		controlParent.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// Each call adds a label and a field to the two-column grid, so the statement and the
		// terminator each get one row, in this order.
		sqlField = createSQLTextField(controlParent);
		sqlTerminatorText = createSQLTerminatorField(controlParent);

		controlParent.pack();
		toolkit.adapt(controlParent);
		ec.setClient(controlParent);
		ec.pack();
		ec.addExpansionListener(new ExpansionAdapter() {
			public void expansionStateChanged(ExpansionEvent e) {
				managedForm.getForm().reflow(true);
			}
		});
		// The area is left expanded when the tab first opens.
		ec.setExpanded(false);
		ec.setExpanded(true);
		return ec;
	}

	protected Text createSQLTerminatorField(Composite controlParent) {
		toolkit.createLabel(controlParent, FrameworkResourceLoader.Zv9ApplicationSettingsTabContent_sqlStatementTerminator);
	    Text sqlTerminatorField = toolkit.createText(controlParent, ";",
	        SWT.BORDER);
	    GridData gd = new GridData(SQL_TERMINATOR_MIN_WIDTH, SWT.DEFAULT);
	    sqlTerminatorField.setLayoutData(gd);
	    // The listener is added after the initial ";" is set, so creating the field sends no
	    // change notification.
	    sqlTerminatorField.addModifyListener(this);
	    return sqlTerminatorField;
	}

	protected Text createSQLTextField(Composite controlParent) {
		return ApplicationSettingsTabContentUtil
				.createStandardLabelAndText(toolkit, controlParent,
						FrameworkResourceLoader.Zv9ApplicationSettingsTabContent_sqlToSetupCon,
						this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.server.profile.framework.ui.editor.pages
	 * .appsettings.ApplicationSettingsTabContent#loadFromModel
	 * (com.ibm.datatools.server.profile.framework.core.model.IServerProfile)
	 */
	public void loadFromModel(IServerProfile profile) {
	    // The nature must exist, because its result is dereferenced with no check.
	    Map<String, String> props = profile
	        .getNatureById("com.ibm.datatools.server.profile.framework.core.dbconnection.nature")
	        .getProperties().map();

	    String str;
	    // Load the various SQL string controls
	    str = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.freeFormSQL");
	    sqlField.setText(ApplicationSettingsTabContentUtil
	        .getEmptyStringForNulls(str));
	    str = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.freeFormSQLTerminator");
	    // Only a missing key shows the default ";". A stored empty string stays empty.
	    sqlTerminatorText.setText((str == null? ";" : str));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.server.profile.framework.ui.editor.pages
	 * .appsettings.ApplicationSettingsTabContent#updateModel
	 * (com.ibm.datatools.server.profile.framework.core.model.IServerProfile)
	 */
	public void updateModel(IServerProfile profile) {
	    Map<String, String> props = profile
	        .getNatureById("com.ibm.datatools.server.profile.framework.core.dbconnection.nature")
	        .getProperties().map();
	    // Field text is stored exactly as typed, so an empty field stores "" instead of removing
	    // the key. On the next load the terminator then shows empty, not ";".
	    props.put("com.ibm.datatools.server.profile.framework.core.appsettings.freeFormSQL", sqlField
	        .getText());
	    props.put(
	        "com.ibm.datatools.server.profile.framework.core.appsettings.freeFormSQLTerminator",
	        sqlTerminatorText.getText());
	}
	
	public void modifyText(ModifyEvent e) {
		// Edits are sent out as selection events, which the tab turns into fireNotifyChange.
		fireSelectionNotification();
	}
}
