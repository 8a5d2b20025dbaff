package com.ibm.datatools.adm.expertassistant.ui.db2.luw.configureAutomaticMaintenance.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ConfigureAutomaticMaintenanceParameters;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ParameterValues;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.ExpandBar;
import org.eclipse.swt.widgets.ExpandItem;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Property page that shows the automatic maintenance switches as check boxes and writes each
 * change straight into the parameters object for the partition being viewed. On a partitioned
 * database it also offers combos to choose which partition to view and which partitions to apply
 * the changes to.
 */
public class LUWConfigureAutomaticMaintenanceOptionsPage extends
		AbstractGUIElement
		implements SelectionListener, ModifyListener {
	/**
	 * Wrap width in pixels shared by the detail label, the relationship explanation and the
	 * partition info label, so their text breaks at the same width.
	 */
	private static final int defaultLabelWidth = 500;

	protected FormToolkit formToolkit;
	private Form form;
	private Label details;

	protected Group enableGroup;
	private Button autoMaintButton;
	private Button autoDbBackupButton;
	private Button autoTblMaintButton;
	private Button autoReorgButton;
	private Button autoRunstatsButton;
	private Button autoStatsProfButton;
	private Button autoProfUpdButton;
	private ExpandBar container;
	private Combo viewCombo;
	private Combo applyCombo;

	// Contains objects associated with the input returned by the wizard page
	protected LUWConfigureAutomaticMaintenanceCommandModelHelper helper;
	// Contains the current settings of the Automatic Maintenance configuration
	// parameters
	protected ConfigureAutomaticMaintenanceParameters parameters;
	// Contains a reference to the list of database partitions available in the
	// current database
	protected EList<LUWDatabasePartition> databasePartitions;
	// Contains a reference to the current database partition
	private LUWDatabasePartition currentPartition;
	// Contains the current database partition number
	protected int currentDatabasePartitionNumber;
	// Contains the expanded explanation of automatic child, parent
	// relationships
	private Label childParentRelationshipExplanation;
	// Contains a reference to the catalog database partition
	private LUWDatabasePartition catalogPartition;
	// Contains the AutomaticMaintenance command attributes object
	private LUWConfigureAutomaticMaintenanceCommandAttributes configureAutomaticMaintenanceAttributes;

	public LUWConfigureAutomaticMaintenanceOptionsPage() {
		super();
	}

	/**
	 * The order matters here. The helper, parameters, attributes and partition list must all be
	 * set before fillBody runs, because the widget setup reads them.
	 * updateSelectionWithParameterValues comes last because it needs the buttons to exist.
	 */
	public LUWConfigureAutomaticMaintenanceOptionsPage(Composite parent,
			TabbedPropertySheetWidgetFactory tabbedPropertySheetWidgetFactory,
			LUWConfigureAutomaticMaintenanceCommand command) {
		super();

		// Grab the command model helper from the Admin Commands package and
		// cast to the correct helper so the correct Automatic Maintenance
		// parameters can be retrieved from the new helper methods
		helper = (LUWConfigureAutomaticMaintenanceCommandModelHelper) ExpertAssistantUtilities
				.getAdminCommandModelHelper(command);
		// Get the current partition number available from the helper
		currentDatabasePartitionNumber = helper.getCurrentPartitionNumber();
		// Set the Automatic Maintenance configuration parameters
		parameters = helper
				.getAutomaticMaintenanceConfigurationParmeters(currentDatabasePartitionNumber);
		// Grab the command attributes object from the Admin Commands package
		// so the atributes can be queried to determine what options to show/hide
		configureAutomaticMaintenanceAttributes = (LUWConfigureAutomaticMaintenanceCommandAttributes) ExpertAssistantUtilities
				.getAdminCommandAttributes(command);
		// Now see if the current database is partitioned
		if (helper.isDatabasePartitioned()) {
			// Create a list of database partitions from the IBMDEFAULTGROUP
			// partition group
			databasePartitions = helper
					.getDatabasePartitionsFromPartitionGroup("IBMDEFAULTGROUP");
		}
		// fillBody reads databasePartitions through addPartitioningInfo. That list is only filled
		// when the database is partitioned, and only then is it used.
		fillBody(parent, tabbedPropertySheetWidgetFactory);
		// Copies the initial parameter values into the check boxes that fillBody has just created.
		updateSelectionWithParameterValues();
	}

	// This method is used to update the widget selection states with the
	// configuration parameter values retrieved in the constructor or when a
	// partition-specific setting has changed and the new values must be set in
	// the widgets for display
	protected void updateSelectionWithParameterValues() {
		// Set Automatic Maintenance button
		autoMaintButton.setSelection((parameters.getAutomaticMaintenance()
				.equals(ParameterValues.ON)));
		// Set Automatic Database Backup button
		autoDbBackupButton.setSelection((parameters.getAutomaticDatabaseBackup()
				.equals(ParameterValues.ON)));
		// Set Automatic Table Maintenance button
		autoTblMaintButton.setSelection((parameters
				.getAutomaticTableMaintenance().equals(ParameterValues.ON)));
		// Set Automatic Reorganization button
		autoReorgButton.setSelection((parameters.getAutomaticReorganization()
				.equals(ParameterValues.ON)));
		// Set Automatic Runstats button
		autoRunstatsButton.setSelection((parameters.getAutomaticRunstats()
				.equals(ParameterValues.ON)));
		// If not pureScale, not database partitioned, and not federated,
		// include the following widgets
		if (!(helper.isPureScaleEnvironment() || helper
				.isDatabasePartitioned())
				&& !configureAutomaticMaintenanceAttributes.isFederated()) {
			// Set Automatic Statistics Profiling button
			autoStatsProfButton
					.setSelection((parameters.getAutomaticStatisticsProfiling()
							.equals(ParameterValues.ON)));
			// Set Automatic Profile Update button
			autoProfUpdButton.setSelection((parameters
					.getAutomaticProfileUpdate().equals(ParameterValues.ON)));
		}
	}

	/**
	 * Builds the form from top to bottom. Each widget's FormAttachment points at the widget above
	 * it, so the creation order sets the vertical order.
	 */
	public void fillBody(Composite parent,
			TabbedPropertySheetWidgetFactory tabbedPropertySheetWidgetFactory) {
		formToolkit = tabbedPropertySheetWidgetFactory;
		form = formToolkit.createForm(parent);

		form.getBody().setLayout(new FormLayout());
		form.setText(IAManager.CONFIG_AUTO_MAINT_OPTIONS_TITLE);
		formToolkit.decorateFormHeading(form);

		// Set up the information label
		details = formToolkit.createLabel(form.getBody(),
				IAManager.CONFIG_AUTO_MAINT_OPTIONS_DETAIL, SWT.WRAP);
		FormData formData = new FormData();
		formData.top = new FormAttachment(0, 6);
		formData.left = new FormAttachment(0, 6);
		formData.width = LUWConfigureAutomaticMaintenanceOptionsPage.defaultLabelWidth;
		details.setLayoutData(formData);

		// This must run before the explanation label is attached below container. container stays
		// null when the database is not partitioned, and the check below falls back to the details
		// label.
		addPartitioningInfo();

		childParentRelationshipExplanation = formToolkit.createLabel(form
				.getBody(),
				IAManager.CONFIG_AUTO_MAINT_CHILD_RELATIONSHIP_EXPLANATION0,
				SWT.WRAP);
		FormData formData2 = new FormData();
		if (container != null)
			formData2.top = new FormAttachment(container, 4, SWT.BOTTOM);
		else
			formData2.top = new FormAttachment(details, 4, SWT.BOTTOM);
		formData2.left = new FormAttachment(0, 6);
		formData2.width = LUWConfigureAutomaticMaintenanceOptionsPage.defaultLabelWidth;
		childParentRelationshipExplanation.setLayoutData(formData2);

		// The enable group attaches below the explanation label, so the label has to exist first.
		setupEnableGroup();
		formToolkit.adapt(enableGroup);

		// This table is invisible and only reserves 350 pixels below the enable group, which keeps
		// the form from collapsing under the group.
		Table spaceFillerTable = new Table(form.getBody(), SWT.BORDER);
		FormData spaceFillerTableFormData = new FormData();
		spaceFillerTableFormData.top = new FormAttachment(enableGroup, 0,
				SWT.BOTTOM);
		spaceFillerTableFormData.height = 350;
		spaceFillerTable.setLayoutData(spaceFillerTableFormData);
		spaceFillerTable.setVisible(false);
	}

	/**
	 * The button conditions here must match those in updateSelectionWithParameterValues. The
	 * statistics profiling and profile update buttons are only created when the database is not
	 * pureScale, not partitioned and not federated. Otherwise those fields stay null.
	 */
	protected void setupEnableGroup() {
		// Set up a group for the Enable options
		enableGroup = new Group(form.getBody(), 20);
		enableGroup.setText(IAManager.CONFIG_AUTO_MAINT_OPTIONS_ENABLEGROUP_NAME);
		FormData formData = new FormData();
		formData.top = new FormAttachment(childParentRelationshipExplanation, 4,
				SWT.BOTTOM);
		formData.left = new FormAttachment(0, 6);
		formData.right = new FormAttachment(100, -6);
		enableGroup.setLayoutData(formData);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		enableGroup.setLayout(layout);

		// Set up the Enable Automatic Maintenance option
		autoMaintButton = formToolkit.createButton(enableGroup,
				IAManager.CONFIG_AUTO_MAINT_OPTIONS_AUTO_MAINT, SWT.CHECK);
		autoMaintButton.addSelectionListener(this);

		// Set up the Enable Automatic Database Backup option
		autoDbBackupButton = formToolkit.createButton(enableGroup,
				IAManager.CONFIG_AUTO_MAINT_OPTIONS_AUTO_DB_BACKUP, SWT.CHECK);
		autoDbBackupButton.addSelectionListener(this);
		GridData autoDbBackupButtonGridData = new GridData();
		// The indents of 16, 32 and 48 pixels show the parent and child levels under automatic
		// maintenance. Profile update sits one level deeper than statistics profiling.
		autoDbBackupButtonGridData.horizontalIndent = 16;
		autoDbBackupButton.setLayoutData(autoDbBackupButtonGridData);

		// Set up the Enable Automatic Table Maintenance option
		autoTblMaintButton = formToolkit.createButton(enableGroup,
				IAManager.CONFIG_AUTO_MAINT_OPTIONS_AUTO_TBL_MAINT, SWT.CHECK);
		autoTblMaintButton.addSelectionListener(this);
		GridData autoTblMaintButtonGridData = new GridData();
		autoTblMaintButtonGridData.horizontalIndent = 16;
		autoTblMaintButton.setLayoutData(autoTblMaintButtonGridData);

		// Set up the Enable Automatic Reorganization option
		autoReorgButton = formToolkit.createButton(enableGroup,
				IAManager.CONFIG_AUTO_MAINT_OPTIONS_AUTO_REORG, SWT.CHECK);
		autoReorgButton.addSelectionListener(this);
		GridData autoReorgButtonGridData = new GridData();
		autoReorgButtonGridData.horizontalIndent = 32;
		autoReorgButton.setLayoutData(autoReorgButtonGridData);

		// If not pureScale, not database partitioned, and not federated,
		// include the following widgets
		if (!(helper.isPureScaleEnvironment() || helper
				.isDatabasePartitioned())
				&& !configureAutomaticMaintenanceAttributes.isFederated()) {
			// Set up the Enable Automatic Statistics Profiling option
			autoStatsProfButton = formToolkit.createButton(enableGroup,
					IAManager.CONFIG_AUTO_MAINT_OPTIONS_AUTO_STATSPROF,
					SWT.CHECK);
			autoStatsProfButton.addSelectionListener(this);
			GridData autoStatsProfButtonGridData = new GridData();
			autoStatsProfButtonGridData.horizontalIndent = 32;
			autoStatsProfButton.setLayoutData(autoStatsProfButtonGridData);

			// Set up the Enable Profile Updates option
			autoProfUpdButton = formToolkit.createButton(enableGroup,
					IAManager.CONFIG_AUTO_MAINT_OPTIONS_AUTO_PROFUPD,
					SWT.CHECK);
			autoProfUpdButton.addSelectionListener(this);
			autoProfUpdButton.addSelectionListener(this);
			GridData autoProfUpdButtonGridData = new GridData();
			autoProfUpdButtonGridData.horizontalIndent = 48;
			autoProfUpdButton.setLayoutData(autoProfUpdButtonGridData);
		}

		// Set up the Enable Automatic Runstats option
		autoRunstatsButton = formToolkit.createButton(enableGroup,
				IAManager.CONFIG_AUTO_MAINT_OPTIONS_AUTO_RUNSTATS, SWT.CHECK);
		autoRunstatsButton.addSelectionListener(this);
		GridData autoRunstatsButtonGridData = new GridData();
		autoRunstatsButtonGridData.horizontalIndent = 32;
		autoRunstatsButton.setLayoutData(autoRunstatsButtonGridData);
	}

	/**
	 * Returns true and builds the partition expand bar only for a partitioned database. It returns
	 * false and creates nothing for other databases, in which case container, viewCombo and
	 * applyCombo stay null.
	 */
	public boolean addPartitioningInfo() {
		StringBuffer additionalStrings = new StringBuffer();

		if (helper.isDatabasePartitioned()) {
			container = new ExpandBar(form.getBody(), SWT.V_SCROLL);
			container.setSpacing(1);
			FormData layout = new FormData();
			layout.top = new FormAttachment(details, 4, SWT.BOTTOM);
			boolean isLinux = false;
			String localOs = System.getProperty("os.name");
			if (localOs.trim().equalsIgnoreCase("Linux")) {
				isLinux = true;
			}
			// On Linux only, the bar is pinned to 20% of the form height and stretched to both
			// edges. On other platforms only the top edge is attached.
			if (isLinux == true) {
				layout.bottom = new FormAttachment(20);
				// Keeps the left edge of the partition label from being cut
				// off on Linux when the scroll bar appears
				layout.left = new FormAttachment(0, 3);
				// Keeps the right edge of the partition label from being cut
				// off on Linux when the scroll bar appears
				layout.right = new FormAttachment(100, 0);
			}
			container.setLayoutData(layout);
			formToolkit.adapt(container);

			// Create top level group for this bundle of controls
			Composite bundle = formToolkit.createComposite(container, SWT.NONE);
			GridLayout baseLayout = new GridLayout(2, false);
			baseLayout.marginBottom = 0;
			baseLayout.marginRight = 0;
			baseLayout.marginTop = 0;
			baseLayout.marginLeft = 0;
			baseLayout.verticalSpacing = 10;
			bundle.setLayout(baseLayout);

			// Display some information regarding the expandable box that
			// contains the partition-selecting controls
			Label partitionInfo = formToolkit
					.createLabel(
							bundle,
							IAManager.CONFIG_AUTO_MAINTPARTITION_WIDGET_DETAILS,
							SWT.WRAP);
			GridData labelLayout = new GridData();
			labelLayout.horizontalSpan = 2;
			labelLayout.widthHint = LUWConfigureAutomaticMaintenanceOptionsPage.defaultLabelWidth;
			partitionInfo.setLayoutData(labelLayout);
			partitionInfo.pack();

			// Create the 'viewing parameters for database partition' combo box
			formToolkit
					.createLabel(bundle,
							IAManager.CONFIG_AUTO_MAINTVIEW_PARTITION_INFO);
			viewCombo = new Combo(bundle, SWT.DROP_DOWN | SWT.READ_ONLY);

			// Create the apply command or parameter settings to database
			// partition combo box
			formToolkit
					.createLabel(bundle,
							IAManager.CONFIG_AUTO_MAINTAPPLY_TO_PARTITION);
			applyCombo = new Combo(bundle, SWT.DROP_DOWN | SWT.READ_ONLY
					| SWT.MULTI);

			// Pad the Expand widget label with blanks up to a length of 100
			// characters so that the widget fills the frame width
			for (int i = 0; i < 100
					- IAManager.CONFIG_AUTO_MAINTPARTITION_WIDGET_LABEL
							.length(); ++i) {
				additionalStrings.append(" ");
			}

			ExpandItem item0 = new ExpandItem(container, SWT.NONE, 0);
			item0.setText(IAManager.CONFIG_AUTO_MAINTPARTITION_WIDGET_LABEL
					+ additionalStrings.toString());
			item0.setHeight(bundle.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
			item0.setExpanded(true);
			item0.setControl(bundle);

			viewCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
					false));
			applyCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
					false));

			// Set the list of partitions for the viewCombo
			String[] partitionInformation = getPartitionInformation();
			// Now iterate through the partitionInformation array to see which
			// one has the same partition number as the current one, in order
			// to set the initial value for the combo
			int vi = -1;
			// Each entry starts with a partition label, a blank and the number, for example
			// "Partition 3". tokens[1] is therefore the number, and this holds as long as the
			// partition label has no blanks. The catalog suffix comes after the number, so it does
			// not shift the index.
			for (int i = 0; i < partitionInformation.length; ++i) {
				String[] tokens = partitionInformation[i].split(" ");
				String val = tokens[1];
				if (val.equalsIgnoreCase(String
						.valueOf(currentDatabasePartitionNumber))) {
					vi = i;
				}
			}
			viewCombo.setItems(partitionInformation);
			// Set the current partition
			viewCombo.select(vi);
			viewCombo.addSelectionListener(this);

			// Set the list of partitions for the applyCombo
			applyCombo.setItems(getApplyItems(partitionInformation));
			// Select the first item, which should be the "All Partitions" item
			applyCombo.select(0);
			// Add to the applyCombo the selection listener
			applyCombo.addSelectionListener(this);
			return true;
		}
		return false;
	}

	// This method creates the array of Strings to be displayed in the apply
	// combo: the fixed choices, a separator and then the partition entries
	private String[] getApplyItems(String[] partitionInformation) {
		int i = 0;
		String[] additionalItems = new String[partitionInformation.length + 5];
		// The first item is always the All Partitions value
		additionalItems[i++] = IAManager.TA_OPT_PARTITION_WIDGET_SELECT_ALL_STR;
		// The second item is always the Current Partition value
		StringBuffer current = new StringBuffer();
		current.append(IAManager.CONFIG_AUTO_MAINTCURRENT_PARTITION)
				.append(" (")
				.append(IAManager.CONFIG_AUTO_MAINTPARTITION)
				.append(" ")
				.append(currentPartition.getNumber()).append(")");
		additionalItems[i++] = current.toString();
		// This is the catalog-only value
		StringBuffer catalog = new StringBuffer();
		catalog.append(IAManager.CONFIG_AUTO_MAINT_CATALOG_ONLY).append(" (")
				.append(IAManager.CONFIG_AUTO_MAINTPARTITION).append(" ")
				.append(catalogPartition.getNumber()).append(")");
		additionalItems[i++] = catalog.toString();
		// This is the all non-catalog value
		additionalItems[i++] = IAManager.CONFIG_AUTO_MAINT_ALL_NON_CATALOG;
		// Now separate the list of partition-based choices from the previous
		// selections with a dashed line
		additionalItems[i++] = "---------------------------";
		// Now place the list of partitions in the combo box so they follow the
		// previous selections
		for (String part : partitionInformation) {
			additionalItems[i++] = part;
		}
		return additionalItems;
	}

	/**
	 * Builds one "<partition label> <number>" string per partition, with a catalog marker appended
	 * after the number, and records the current and catalog partitions as a side effect. Every
	 * partition that matches overwrites the earlier one, so the last match wins.
	 */
	private String[] getPartitionInformation() {
		// Create a string array big enough to hold all partition information
		String[] partitionInformation = new String[databasePartitions.size()];
		// Index of the next cell to fill in the partitionInformation array
		int i = 0;
		// Now iterate through the list of partitions in the current database
		for (LUWDatabasePartition partition : databasePartitions) {
			StringBuffer currentParitionInformation = new StringBuffer();
			currentParitionInformation
					.append(IAManager.CONFIG_AUTO_MAINTPARTITION).append(" ")
					.append(partition.getNumber());
			// Set the current partition based on the
			// currentDatabasePartitionNumber so that it can be available to be
			// set as the default apply-to value
			if (currentDatabasePartitionNumber == partition.getNumber()) {
				currentPartition = partition;
			}
			// Look for catalog partition, which is used for the selection list
			// of the applyCombo
			if (partition.isCatalogPartition()) {
				catalogPartition = partition;
				// Mark the catalog partition in its entry
				currentParitionInformation.append(" (")
						.append(IAManager.CONFIG_AUTO_MAINT_CATALOG_PARTITION)
						.append(")");
			}
			partitionInformation[i++] = currentParitionInformation.toString();
		}
		return partitionInformation;
	}

	public void widgetDefaultSelected(SelectionEvent e) {
		// Do nothing
		return;
	}

	/**
	 * For the combos, this updates the parameters being viewed or the helper's apply-to
	 * partitions. For a check box, it writes ON or OFF into the current parameters object.
	 */
	public void widgetSelected(SelectionEvent e) {
		Control control = (Control) e.widget;
		Button button = null;
		Combo combo = null;

		if (control instanceof Button) {
			button = (Button) control;
		} else if (control instanceof Combo) {
			combo = (Combo) control;
			if (combo.equals(viewCombo)) {
				// Reset the ConfigureAutomaticMaintenanceParameters object to
				// reflect the partition that was just selected in the combo box
				String value = viewCombo.getItem(viewCombo
						.getSelectionIndex());
				String[] splitString = value.split(" ");
				String partitionNumber = splitString[1];
				// Get the ConfigureAutomaticMaintenanceParameters object
				// with the partition-specific settings
				parameters = helper
						.getAutomaticMaintenanceConfigurationParmeters(Integer
								.parseInt(partitionNumber));
				updateSelectionWithParameterValues();
			} else if (combo.equals(applyCombo)) {
				// Index 0 (All Partitions) is passed as null, not as a list of every partition.
				if (applyCombo.getSelectionIndex() == 0) {
					helper.setApplyToPartition(null);
				} else if (applyCombo.getSelectionIndex() == 1) {
					EList<LUWDatabasePartition> list = new BasicEList<LUWDatabasePartition>();
					list.add(currentPartition);
					helper.setApplyToPartition(list);
				} else if (applyCombo.getSelectionIndex() == 2) {
					EList<LUWDatabasePartition> list = new BasicEList<LUWDatabasePartition>();
					list.add(catalogPartition);
					helper.setApplyToPartition(list);
				} else if (applyCombo.getSelectionIndex() == 3) {
					// This is every partition except the catalog partition. It is built from a
					// copy so that databasePartitions itself is not changed.
					EList<LUWDatabasePartition> list = new BasicEList<LUWDatabasePartition>();
					list.addAll(databasePartitions);
					list.remove(catalogPartition);
					helper.setApplyToPartition(list);
				} else if (applyCombo.getSelectionIndex() == 4) {
					// This item is to separate the non-catalog selection from
					// the partition-specific selections with a dashed line.
					// Therefore, the function should not be allowed to be
					// selected.
					applyCombo.select(0);
					helper.setApplyToPartition(null);
				} else {
					EList<LUWDatabasePartition> list = new BasicEList<LUWDatabasePartition>();
					// The offset of 5 skips the fixed entries that getApplyItems puts before the
					// partition list.
					list.add(databasePartitions
							.get(applyCombo.getSelectionIndex() - 5));
					// Set the applyToPartition for the helper to the partition
					// that was selected
					helper.setApplyToPartition(list);
				}
			}
		}

		if (button != null) {

			// The optional buttons may be null. equals on a real button returns false for a null
			// field, so those branches are simply never taken.
			if (button.equals(autoMaintButton)) {
				/*
				 * Add the command parameter to the command
				 */
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(
						parameters,
						LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
								.getConfigureAutomaticMaintenanceParameters_AutomaticMaintenance(),
						autoMaintButton.getSelection() ? ParameterValues.ON
								: ParameterValues.OFF);
			} else if (button.equals(autoDbBackupButton)) {
				/*
				 * Add the command parameter to the command
				 */
				LUWGenericCommandModelHelper
						.setModelSingleFeatureValue(
								parameters,
								LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
										.getConfigureAutomaticMaintenanceParameters_AutomaticDatabaseBackup(),
								autoDbBackupButton.getSelection() ? ParameterValues.ON
										: ParameterValues.OFF);
			} else if (button.equals(autoTblMaintButton)) {
				/*
				 * Add the command parameter to the command
				 */
				LUWGenericCommandModelHelper
						.setModelSingleFeatureValue(
								parameters,
								LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
										.getConfigureAutomaticMaintenanceParameters_AutomaticTableMaintenance(),
								autoTblMaintButton.getSelection() ? ParameterValues.ON
										: ParameterValues.OFF);
			} else if (button.equals(autoReorgButton)) {
				/*
				 * Add the command parameter to the command
				 */
				LUWGenericCommandModelHelper
						.setModelSingleFeatureValue(
								parameters,
								LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
										.getConfigureAutomaticMaintenanceParameters_AutomaticReorganization(),
								autoReorgButton.getSelection() ? ParameterValues.ON
										: ParameterValues.OFF);
			} else if (button.equals(autoRunstatsButton)) {
				/*
				 * Add the command parameter to the command
				 */
				LUWGenericCommandModelHelper
						.setModelSingleFeatureValue(
								parameters,
								LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
										.getConfigureAutomaticMaintenanceParameters_AutomaticRunstats(),
								autoRunstatsButton.getSelection() ? ParameterValues.ON
										: ParameterValues.OFF);
			} else if (button.equals(autoStatsProfButton)) {
				/*
				 * Add the command parameter to the command
				 */
				LUWGenericCommandModelHelper
						.setModelSingleFeatureValue(
								parameters,
								LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
										.getConfigureAutomaticMaintenanceParameters_AutomaticStatisticsProfiling(),
								autoStatsProfButton.getSelection() ? ParameterValues.ON
										: ParameterValues.OFF);
			} else if (button.equals(autoProfUpdButton)) {
				/*
				 * Add the command parameter to the command
				 */
				LUWGenericCommandModelHelper
						.setModelSingleFeatureValue(
								parameters,
								LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
										.getConfigureAutomaticMaintenanceParameters_AutomaticProfileUpdate(),
								autoProfUpdButton.getSelection() ? ParameterValues.ON
										: ParameterValues.OFF);
			}
		}
	}

	public void modifyText(ModifyEvent e) {
		// Do nothing
		return;
	}

}
