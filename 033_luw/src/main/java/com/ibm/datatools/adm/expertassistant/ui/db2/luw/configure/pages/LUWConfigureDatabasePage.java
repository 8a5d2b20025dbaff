/*
 * Builds the database-parameter page of the configure editor on top of LUWConfigurePage, taking
 * the form, toolkit and container it inherits and filling the container with expand items. The
 * constructor gets the command's model helper, marks the display type as DATABASE and titles the
 * form, adding the current partition when the database is partitioned. addPartitioningInfo or
 * addMemberInfo puts a management item at expand index 1 and stores its combos in the viewCombo
 * and applyCombo fields. addConfigureTree or addMemberConfigureTree then puts the parameter tree
 * after it and hands over whatever those fields hold, so the info builder must run first or the
 * tree gets null combos.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.configure.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.configure.LUWConfigureCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.configure.widget.ConfigureMemberTreeWidget;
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

public class LUWConfigureDatabasePage extends LUWConfigurePage implements SelectionListener, 
                                                                          FocusListener {

    private final LUWConfigureCommand configureCommand;
	
    /**
     * Set by addConfigureTree each time it runs; a later call replaces the earlier widget.
     */
    protected ConfigureTreeWidget treeWidget; 
    /**
     * Set by addMemberConfigureTree, the per-member counterpart of treeWidget.
     */
    protected ConfigureMemberTreeWidget memberTreeWidget; 
    /**
     * Model helper for the command, found in the constructor; its configureCommandAttributes carry
     * the display type this page sets.
     */
    protected LUWConfigureCommandModelHelper helper;
    /**
     * viewCombo is assigned only by addPartitioningInfo; applyCombo by addPartitioningInfo or
     * addMemberInfo, and whichever of them runs last decides which combo the tree builders
     * receive.
     */
    protected Combo viewCombo, applyCombo;
	
    public LUWConfigureDatabasePage(Composite parent,
			                        TabbedPropertySheetWidgetFactory tabbedPropertySheetWidgetFactory,
			                        LUWConfigureCommand configureCommand) {
        super(parent, tabbedPropertySheetWidgetFactory, 
  	          configureCommand, LUWConfigurationParameterType.DATABASE);
        this.configureCommand = configureCommand;
        // The cast assumes the helper registered for this command is a
        // LUWConfigureCommandModelHelper; any other helper type throws ClassCastException here.
        helper = (LUWConfigureCommandModelHelper)
    		     ExpertAssistantUtilities.getAdminCommandModelHelper(configureCommand);
        // Set at construction so the shared attributes report DATABASE before the first update.
        helper.configureCommandAttributes.setDisplayType(LUWConfigurationParameterType.DATABASE);
        // A partitioned database gets its current partition after a space, so the title reads the
        // parameters label, one space, then the partition value.
        if (helper.isDatabasePartitioned())
        	form.setText(IAManager.CONFIGURE_DATABASE_PARAMETERS+" "+helper.getCurrentPartition());
        else
            form.setText(IAManager.CONFIGURE_DATABASE_PARAMETERS);
        fillbody(parent, tabbedPropertySheetWidgetFactory);	    
	}


    /**
     * Always passes true to the superclass, whatever isUpdate is, and sets the display type back
     * to DATABASE afterwards so it holds once the update has finished.
     */
    public void update(EObject obj, boolean isUpdate) {
        super.update(obj, true);
        helper.configureCommandAttributes.setDisplayType(LUWConfigurationParameterType.DATABASE);
    }
	
	private void fillbody(Composite parent, TabbedPropertySheetWidgetFactory formToolkit) {
			
	}


	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		
	}


	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent selectionEvent) {		
	}


	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.FocusListener#focusGained(org.eclipse.swt.events.FocusEvent)
	 */
	public void focusGained(FocusEvent focusEvent) {
	}


	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.FocusListener#focusLost(org.eclipse.swt.events.FocusEvent)
	 */
	public void focusLost(FocusEvent focusEvent) {
	}
	
	
	/**
	 * Builds a FormLayout holder with a filter label, a bordered filter text, a reset button and
	 * an include-description checkbox, gives them all to a new ConfigureTreeWidget and wraps the
	 * holder in an expanded parameter item.
	 */
	protected ConfigureTreeWidget addConfigureTree(final LUWConfigureCommand configureCommand, 
                                                   LUWConfigurationParameterType displayType){
		Composite treeHolder = null;
	
		treeHolder = toolkit.createComposite(container, SWT.NONE);
		
		FormLayout treeLayout = new FormLayout();
		treeHolder.setLayout(treeLayout);
		treeWidget = new ConfigureTreeWidget(form, configureCommand, treeHolder, displayType);
        Label filterLabel = toolkit.createLabel(treeHolder, IAManager.CONFIGURE_PARAMETERS_FILTER);
        Text filterText = toolkit.createText(treeHolder, "", SWT.BORDER);
        Button reset = toolkit.createButton(treeHolder, IAManager.CONFIGURE_UNDO_PARAMETERS, SWT.FLAT);
		treeWidget.setResetButton(reset);
		treeWidget.setFilterLabel(filterLabel);
		treeWidget.setFilterText(filterText);
		treeWidget.setIncludeDescriptionInFilterCheckBox(toolkit.createButton(treeHolder, IAManager.CONFIGURE_PARAMETERS_FILTER_INCLUDE_DESCRIPTION, SWT.CHECK));
		// Passes the current field values, so both combos are null unless addPartitioningInfo ran
		// before this.
		treeWidget.setCombos(viewCombo, applyCombo);
		
		
		// Called only after every setter, so the widget has its reset button, filter controls and
		// combos by the time it builds.
		treeWidget.construct();		
		
		// Adapting the tree to the toolkit gives it the same look as the controls the toolkit
		// created.
		toolkit.adapt(treeWidget.getTree());
		
	    ExpandItem parameterHolder = null;
		// the partition management item takes index 1 when the database is partitioned
		if (((LUWGenericCommandModelHelper)ExpertAssistantUtilities.getAdminCommandModelHelper(configureCommand)).isDatabasePartitioned())
			parameterHolder = new ExpandItem(container, SWT.NONE, 2);
		else
			parameterHolder = new ExpandItem(container, SWT.NONE, 1);
		
		parameterHolder.setText(IAManager.CONFIGURE_PARAMETERS);
		// The item does not size itself, so its height is taken from the holder's preferred
		// height, computed after construct so the tree is counted.
		parameterHolder.setHeight(treeHolder.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
		parameterHolder.setExpanded(true);
		parameterHolder.setControl(treeHolder);
		
		return treeWidget;
	}


	/**
	 * Same construction as addConfigureTree but with a ConfigureMemberTreeWidget, a filter text
	 * without a border and only applyCombo, which addMemberInfo is expected to have set.
	 */
	protected ConfigureTreeWidget addMemberConfigureTree(final LUWConfigureCommand configureCommand, LUWConfigurationParameterType displayType){
		Composite treeHolder = null;
	
		treeHolder = toolkit.createComposite(container, SWT.NONE);
		
		FormLayout treeLayout = new FormLayout();
		treeHolder.setLayout(treeLayout);
		memberTreeWidget = new ConfigureMemberTreeWidget(form, configureCommand, treeHolder, displayType);
        Label filterLabel = toolkit.createLabel(treeHolder, IAManager.CONFIGURE_PARAMETERS_FILTER);
        Text filterText = toolkit.createText(treeHolder, "");
        Button reset = toolkit.createButton(treeHolder, IAManager.CONFIGURE_UNDO_PARAMETERS, SWT.FLAT);
		memberTreeWidget.setResetButton(reset);
		memberTreeWidget.setFilterLabel(filterLabel);
		memberTreeWidget.setFilterText(filterText);
		memberTreeWidget.setIncludeDescriptionInFilterCheckBox(toolkit.createButton(treeHolder, IAManager.CONFIGURE_PARAMETERS_FILTER_INCLUDE_DESCRIPTION, SWT.CHECK));
		memberTreeWidget.setCombo(applyCombo);
		
		
		memberTreeWidget.construct();		
		
		toolkit.adapt(memberTreeWidget.getTree());
		
		// Always index 2, after the member item at index 1; SWT rejects an index above the current
		// item count, so two items must already exist.
		ExpandItem parameterHolder = new ExpandItem(container, SWT.NONE, 2);
		parameterHolder.setText(IAManager.CONFIGURE_PARAMETERS);
		parameterHolder.setHeight(treeHolder.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
		parameterHolder.setExpanded(true);
		parameterHolder.setControl(treeHolder);
		
		return memberTreeWidget;
	}
	
	/**
	 * Builds a two-column grid with 10-pixel margins and spacing: a wrapped instruction label
	 * across both columns, then label/combo rows for view and apply, placed in an expanded item at
	 * index 1.
	 */
	protected void addPartitioningInfo(){
		String whitespace = "";
		Composite partitionInfo = toolkit.createComposite(container, SWT.NONE);
		GridLayout layout = new GridLayout(2, false);
		layout.marginBottom = 10;
		layout.marginRight = 10;
		layout.marginTop = 10;
		layout.marginLeft = 10;
		layout.verticalSpacing = 10;
		partitionInfo.setLayout(layout);
		GridData row = new GridData();
		row.horizontalSpan = 2;
		// The wrapping label spans both columns and gets a width hint of 570 so its text breaks
		// into lines within that width.
		row.widthHint = 570;
		Label info = toolkit.createLabel(partitionInfo, IAManager.CONFIGURE_PARTITION_INSTRUCTIONS, SWT.WRAP);
		info.setLayoutData(row);
		info.pack();
		toolkit.createLabel(partitionInfo, IAManager.CONFIGURE_PARTITION_VIEW);
		viewCombo = new Combo(partitionInfo, SWT.READ_ONLY | SWT.DROP_DOWN);
		toolkit.createLabel(partitionInfo, IAManager.CONFIGURE_PARTITION_APPLY);
		// Read-only combos only allow picking from their item lists; this one is stored for the
		// tree builders to use.
		applyCombo = new Combo(partitionInfo, SWT.READ_ONLY | SWT.DROP_DOWN | SWT.MULTI);

		// pad the item title with spaces to a fixed width
	    for (int i=0; i < 125 - IAManager.CONFIGURE_PARTITION_MANAGEMENT.length(); i++)
	    	whitespace += " ";
		// Index 1 places the partition item directly after the first item in the container.
		ExpandItem partitionExpand = new ExpandItem(container, SWT.NONE, 1);
		// With a 25-character title the loop adds 100 spaces; a title of 125 or more characters
		// gets none, because the loop does not run.
		partitionExpand.setText(IAManager.CONFIGURE_PARTITION_MANAGEMENT+whitespace);
		partitionExpand.setHeight(partitionInfo.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
		partitionExpand.setExpanded(true);
		partitionExpand.setControl(partitionInfo);
		
	}

	/**
	 * Member version of addPartitioningInfo: same grid and instructions, but a single
	 * choose-member combo that overwrites applyCombo and leaves viewCombo as it was.
	 */
	protected void addMemberInfo(){
		StringBuffer whitespace = new StringBuffer();
		Composite memberInfo = toolkit.createComposite(container, SWT.NONE);
		GridLayout layout = new GridLayout(2, false);
		layout.marginBottom = 10;
		layout.marginRight = 10;
		layout.marginTop = 10;
		layout.marginLeft = 10;
		layout.verticalSpacing = 10;
		memberInfo.setLayout(layout);
		GridData row = new GridData();
		row.horizontalSpan = 2;
		row.widthHint = 570;
		Label info = toolkit.createLabel(memberInfo, IAManager.CONFIGURE_PER_MEMBER_PARAMETER_DETAILS_PAGE_MEMBER_INSTRUCTIONS, SWT.WRAP);
		info.setLayoutData(row);
		info.pack();
		toolkit.createLabel(memberInfo, IAManager.CONFIGURE_PER_MEMBER_PARAMETER_DETAILS_PAGE_CHOOSE_MEMBER_LABEL+" ");
		applyCombo = new Combo(memberInfo, SWT.READ_ONLY | SWT.DROP_DOWN | SWT.MULTI);

		// pad the item title with spaces to a fixed width
	    for (int i=0; i < 125 - IAManager.CONFIGURE_PER_MEMBER_PARAMETER_DETAILS_PAGE_MEMBER_MANAGEMENT.length(); i++)
	    	whitespace.append(" ");
		
		// Also at index 1, so the member tree built by addMemberConfigureTree can go at index 2.
		ExpandItem partitionExpand = new ExpandItem(container, SWT.NONE, 1);
		// The title is padded to 125 characters in the same way as the partition item.
		partitionExpand.setText(IAManager.CONFIGURE_PER_MEMBER_PARAMETER_DETAILS_PAGE_MEMBER_MANAGEMENT+whitespace.toString());
		partitionExpand.setHeight(memberInfo.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
		partitionExpand.setExpanded(true);
		partitionExpand.setControl(memberInfo);
		
	}


} // LUWConfigureDatabasePage
