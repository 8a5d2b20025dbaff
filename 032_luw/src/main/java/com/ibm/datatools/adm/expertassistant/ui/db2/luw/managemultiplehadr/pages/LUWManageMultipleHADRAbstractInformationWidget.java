package com.ibm.datatools.adm.expertassistant.ui.db2.luw.managemultiplehadr.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.managemultiplehadr.LUWManageMultipleHADRCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * One database of the Manage Multiple HADR page (the primary or the selected standby): a group
 * of monitor fields under the database's connection profile, each a label and the value read
 * from the selected database's attributes, above the controls that choose what the command does
 * with that database.
 */
public abstract class LUWManageMultipleHADRAbstractInformationWidget implements SelectionListener {

	/**
	 * Turns the selected database's attributes into the text of one field; null when it has no
	 * value, so that the field shows its default text.
	 */
	protected interface ValueFormatter {
		String format(Object target);
	}

	/**
	 * Shows one feature of the attributes as it is.
	 */
	protected class FeatureFormatter implements ValueFormatter {

		EStructuralFeature feature;

		public FeatureFormatter(EStructuralFeature feature) {
			this.feature = feature;
		}

		public String format(Object target) {
			if (target instanceof EObject && ((EObject) target).eClass().getEAllStructuralFeatures().contains(feature)) {
				Object value = ((EObject) target).eGet(feature);
				if (value != null) {
					return value.toString();
				}
			}
			return null;
		}
	}

	private class Field {
		final String id;
		final String defaultValue;
		final ValueFormatter formatter;
		final Label value;

		Field(String id, String defaultValue, ValueFormatter formatter, Label value) {
			this.id = id;
			this.defaultValue = defaultValue;
			this.formatter = formatter;
			this.value = value;
		}
	}

	protected final FormToolkit toolkit;
	protected final LUWManageMultipleHADRPage manageMultipleHADRPage;
	protected final LUWManageMultipleHADRCommand manageHADRCommand;
	protected final LUWManageMultipleHADRCommandModelHelper manageHADRCommandModelHelper;

	private final Composite topComposite;
	private Composite fieldsComposite;
	// the connection profile of the selected database: the refresh and the commands reach it through it
	protected Combo connectionProfileCombo;
	private final List<Field> fields = new ArrayList<Field>();

	public LUWManageMultipleHADRAbstractInformationWidget(LUWManageMultipleHADRPage manageMultipleHADRPage,
			LUWManageMultipleHADRCommand manageHADRCommand, FormToolkit widgetFactory, Composite parent) {
		this.manageMultipleHADRPage = manageMultipleHADRPage;
		this.manageHADRCommand = manageHADRCommand;
		this.manageHADRCommandModelHelper = (LUWManageMultipleHADRCommandModelHelper) ExpertAssistantUtilities.getAdminCommandModelHelper(manageHADRCommand);
		this.toolkit = widgetFactory;

		topComposite = createTopComposite(parent);
		fieldsComposite = toolkit.createComposite(topComposite);
		fieldsComposite.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		fieldsComposite.setLayout(gridLayout);
		toolkit.createLabel(fieldsComposite, IAManager.MANAGE_HADR_PAGE_PAIR_CONNECTION_PROFILE, SWT.NONE);
		connectionProfileCombo = new Combo(fieldsComposite, SWT.BORDER | SWT.READ_ONLY);
		connectionProfileCombo.setData("org.eclipse.swtbot.widget.key", "LUWManageMultipleHADRPage.connectionProfileCombo");
		connectionProfileCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		toolkit.adapt(connectionProfileCombo, true, true);
		connectionProfileCombo.addSelectionListener(this);
		addFields();
		createDatabaseControlUI(topComposite);
	}

	/** The composite holding the whole widget; the page shows and hides it. */
	public Composite getTopComposite() {
		return topComposite;
	}

	protected abstract Composite createTopComposite(Composite parent);

	/** Adds the monitor fields, in the order they are shown. */
	protected abstract void addFields();

	/** Creates the controls under the fields that set what the command does with the database. */
	protected abstract void createDatabaseControlUI(Composite parent);

	/** Adds a field showing one feature of the selected database's attributes. */
	protected void add(String id, String label, String defaultValue, EStructuralFeature feature) {
		add(id, label, defaultValue, new FeatureFormatter(feature));
	}

	/** Adds a field whose text the formatter makes from the selected database's attributes. */
	protected void add(String id, String label, String defaultValue, ValueFormatter formatter) {
		toolkit.createLabel(fieldsComposite, label, SWT.NONE);
		Label value = toolkit.createLabel(fieldsComposite, defaultValue, SWT.NONE);
		value.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		value.setData("org.eclipse.swtbot.widget.key", id);
		fields.add(new Field(id, defaultValue, formatter, value));
	}

	/** True where the field is to show its default text instead of the attributes' value. */
	protected boolean shouldUseDefaultValue(String id) {
		return false;
	}

	/** Shows the selected database's connection profile and attributes. */
	public void update() {
		List<String> names = new ArrayList<String>();
		for (IConnectionProfile profile : ProfileManager.getInstance().getProfiles()) {
			names.add(profile.getName());
		}
		connectionProfileCombo.setItems(names.toArray(new String[0]));
		IConnectionProfile profile = manageHADRCommandModelHelper.getSelectedDatabaseConnectionProfile();
		if (profile != null) {
			connectionProfileCombo.select(names.indexOf(profile.getName()));
		}
		update(manageHADRCommandModelHelper.getSelectedDatabaseAttributes());
	}

	/** Shows the given attributes in the fields. */
	protected void update(Object target) {
		for (Field field : fields) {
			String text = shouldUseDefaultValue(field.id) ? null : field.formatter.format(target);
			field.value.setText(text == null || text.length() == 0 ? field.defaultValue : text);
		}
		fieldsComposite.layout(true);
	}

	/** A profile chosen for the selected database connects it to the command. */
	public void widgetSelected(SelectionEvent event) {
		if (event.widget == connectionProfileCombo) {
			IConnectionProfile profile = ProfileManager.getInstance().getProfileByName(connectionProfileCombo.getText());
			if (profile != null) {
				manageHADRCommandModelHelper.setConnectionProfile(profile);
				manageMultipleHADRPage.databaseWidget.refresh();
				update();
			}
		}
	}

	public void widgetDefaultSelected(SelectionEvent event) {
	}
}
