/*
 * Registry-parameter page that builds the parameter tree section and, when the database is
 * partitioned, a partition section with view and apply combos. The base constructor calls
 * addPartitioningInfo before addConfigureTree, so the combos exist by the time they are handed to
 * the tree widget; on an unpartitioned database both stay null. The constructor and update both
 * put REGISTRY back on the shared display type.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.configure.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.configure.LUWConfigureCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.configure.widget.ConfigureRegistryTreeWidget;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.configure.widget.ConfigureTreeWidget;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ExpandItem;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class LUWConfigureRegistryPage extends LUWConfigurePage implements
		SelectionListener, FocusListener {
	
	private final LUWConfigureCommand configureCommand;
	/**
	 * Shadows the base field; it is assigned inside addConfigureTree while the base constructor
	 * runs and, having no initializer, keeps that value after this constructor resumes.
	 */
	protected ConfigureTreeWidget treeWidget;
	/**
	 * Shadows the base helper and is still null while the base constructor runs, so the section
	 * hooks below must not use it.
	 */
	protected LUWConfigureCommandModelHelper helper;
	protected Combo viewCombo;
	protected Combo applyCombo;
	
	public LUWConfigureRegistryPage(Composite parent,
			TabbedPropertySheetWidgetFactory tabbedPropertySheetWidgetFactory,
			LUWConfigureCommand configureCommand) {
		super(parent, tabbedPropertySheetWidgetFactory, configureCommand, LUWConfigurationParameterType.REGISTRY);
		this.configureCommand = configureCommand;
		helper = (LUWConfigureCommandModelHelper)ExpertAssistantUtilities.getAdminCommandModelHelper(this.configureCommand);
		// Set again once this page's own helper field exists, so the attributes hold REGISTRY when
		// construction finishes.
		helper.configureCommandAttributes.setDisplayType(LUWConfigurationParameterType.REGISTRY);
		fillbody(parent, tabbedPropertySheetWidgetFactory);
	}
	
	@Override
	public void update(EObject obj, boolean readOnly) {
		// Passes true for read-only whatever the caller gave, then restores REGISTRY, because
		// other pages use the same attributes.
		super.update(obj, true);
		helper.configureCommandAttributes.setDisplayType(LUWConfigurationParameterType.REGISTRY);
	}
	
	private void fillbody(Composite parent, final TabbedPropertySheetWidgetFactory formToolkit) {}

	public void widgetDefaultSelected(SelectionEvent e) {}
	
	public void widgetSelected(SelectionEvent selectionEvent) {}	
	
	public void focusGained(FocusEvent focusEvent) {}
	
	public void focusLost(FocusEvent focusEvent) {}
	
	@Override
	protected ConfigureTreeWidget addConfigureTree(
			LUWConfigureCommand configureCommand, LUWConfigurationParameterType displayType) {
		Composite treeHolder = toolkit.createComposite(container, SWT.NONE);
		FormLayout treeLayout = new FormLayout();
		treeHolder.setLayout(treeLayout);
		// The tree widget is created first so the label, filter text, buttons and combos can be
		// attached to it; construct() has to follow all the setters so it can use them.
		treeWidget = new ConfigureRegistryTreeWidget(form, configureCommand,
				treeHolder, displayType);

		Label filterLabel = toolkit.createLabel(treeHolder,
				IAManager.CONFIGURE_PARAMETERS_FILTER);
		Text filterText = toolkit.createText(treeHolder, "");
		Button reset = toolkit.createButton(treeHolder,
				IAManager.CONFIGURE_UNDO_PARAMETERS, SWT.PUSH);

		treeWidget.setResetButton(reset);
		treeWidget.setFilterLabel(filterLabel);
		treeWidget.setFilterText(filterText);
		treeWidget.setIncludeDescriptionInFilterCheckBox(toolkit.createButton(treeHolder, IAManager.CONFIGURE_PARAMETERS_FILTER_INCLUDE_DESCRIPTION, SWT.CHECK));
		// Both combos are null unless addPartitioningInfo ran earlier in the base constructor.
		treeWidget.setCombos(viewCombo, applyCombo);

		treeWidget.construct();
		toolkit.adapt(treeWidget.getTree());
		ExpandItem parameterHolder;
		// Index 2 places the tree after instructions (0) and the partition section (1); without
		// partitioning it follows the instructions at index 1.
		if (((LUWGenericCommandModelHelper) ExpertAssistantUtilities.getAdminCommandModelHelper(configureCommand)).isDatabasePartitioned()) {
			parameterHolder = new ExpandItem(container, SWT.NONE, 2);
		} else {
			parameterHolder = new ExpandItem(container, SWT.NONE, 1);
		}
		parameterHolder.setText(IAManager.CONFIGURE_PARAMETERS);
		parameterHolder.setHeight(treeHolder.computeSize(-1, -1).y);
		parameterHolder.setExpanded(true);
		parameterHolder.setControl(treeHolder);
		return treeWidget;
	}

	@Override
	protected void addPartitioningInfo() {

		
		StringBuffer whitespace = new StringBuffer();
		Composite partitionInfo = toolkit.createComposite(container, SWT.NONE);
		GridLayout layout = new GridLayout(2, false);
		layout.marginBottom = 10;
		layout.marginRight = 10;
		layout.marginTop = 10;
		layout.marginLeft = 10;
		layout.verticalSpacing = 10;
		partitionInfo.setLayout(layout);
		
		GridData row = new GridData();
		row.horizontalSpan=2;
		// The description spans both grid columns and wraps within a 570-pixel width hint.
		row.widthHint = 570;
		Label info = toolkit.createLabel(partitionInfo,
				IAManager.CONFIGURE_PARTITION_INSTRUCTIONS, SWT.WRAP);
		info.setLayoutData(row);
		info.pack();

		toolkit.createLabel(partitionInfo, IAManager.CONFIGURE_PARTITION_VIEW);
		viewCombo = new Combo(partitionInfo, SWT.DROP_DOWN | SWT.READ_ONLY);
		toolkit.createLabel(partitionInfo, IAManager.CONFIGURE_PARTITION_APPLY);
		applyCombo = new Combo(partitionInfo, SWT.DROP_DOWN | SWT.MULTI
				| SWT.READ_ONLY);

		// pad the section title to a fixed width
		for (int i = 0; i < (125 - IAManager.CONFIGURE_PARTITION_MANAGEMENT
				.length()); i++) {
			// For example a 25-character title gets 100 spaces, making 125 characters in all; a
			// title of 125 characters or more gets none.
			whitespace.append(" ");
		}
		
		// Index 1 puts this section directly after the instructions.
		ExpandItem partitionExpand = new ExpandItem(container, SWT.NONE, 1);
		partitionExpand.setText(IAManager.CONFIGURE_PARTITION_MANAGEMENT
				+ whitespace.toString());
		partitionExpand.setHeight(partitionInfo.computeSize(-1, -1).y);
		partitionExpand.setExpanded(true);
		partitionExpand.setControl(partitionInfo);
	}
	
	/**
	 * The base calls this only for the DATABASE display type, and this page always passes
	 * REGISTRY.
	 */
	@Override
	protected ConfigureTreeWidget addMemberConfigureTree(
			LUWConfigureCommand configureCommand,  LUWConfigurationParameterType displayType) {
		//no member configuration tree for registry parameters
		return null;
	}

}
