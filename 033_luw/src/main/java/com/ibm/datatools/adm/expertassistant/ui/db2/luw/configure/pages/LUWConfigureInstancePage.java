/*
 * Builds the instance-parameter page of the configure editor on LUWConfigurePage, titled with the
 * instance-parameters label and without any partition or member area. Only addConfigureTree builds
 * controls: it puts the filtered parameter tree at expand index 1. addMemberConfigureTree returns
 * null and addPartitioningInfo adds nothing. No method in this class assigns viewCombo or
 * applyCombo, so the tree gets whatever values those fields hold.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.configure.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.configure.LUWConfigureCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.configure.widget.ConfigureTreeWidget;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ExpandItem;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class LUWConfigureInstancePage extends LUWConfigurePage implements SelectionListener, 
                                                                         FocusListener {

    private final LUWConfigureCommand configureCommand;
	
    protected ConfigureTreeWidget treeWidget; 
    /**
     * Model helper for the command; update uses its configureCommandAttributes to mark the display
     * type.
     */
    protected LUWConfigureCommandModelHelper helper;
    protected Combo viewCombo, applyCombo;
	
    public LUWConfigureInstancePage(Composite parent,
			                        TabbedPropertySheetWidgetFactory tabbedPropertySheetWidgetFactory,
			                        LUWConfigureCommand configureCommand) {
        super(parent, tabbedPropertySheetWidgetFactory, 
  	          configureCommand, LUWConfigurationParameterType.INSTANCE);
        this.configureCommand = configureCommand;
        // The cast assumes the command's helper is a LUWConfigureCommandModelHelper, and throws
        // otherwise.
        helper = (LUWConfigureCommandModelHelper)
		         ExpertAssistantUtilities.getAdminCommandModelHelper(configureCommand);
        // Unlike the database page, the title never includes a partition.
        form.setText(IAManager.CONFIGURE_INSTANCE_PARAMETERS);
		fillbody(parent, tabbedPropertySheetWidgetFactory);	    
	}

    /**
     * Passes true to super whatever isUpdate is, then sets the display type to INSTANCE; the
     * constructor does not set it, so it is INSTANCE only after the first update.
     */
    public void update(EObject obj, boolean isUpdate) {
        super.update(obj, true);
        helper.configureCommandAttributes.setDisplayType(LUWConfigurationParameterType.INSTANCE);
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
	 * Same holder, filter controls, reset button and checkbox as the database tree, built into a
	 * ConfigureTreeWidget whose expand item always goes at index 1.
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
		// Both fields are null here unless something outside this class has set them.
		treeWidget.setCombos(viewCombo, applyCombo);
		
		
		// Runs after all setters so the widget has its controls when it builds.
		treeWidget.construct();		
		
		toolkit.adapt(treeWidget.getTree());
		
		// Index 1 needs at least one item in the container already; with no partition item, the
		// tree comes directly after it.
		ExpandItem parameterHolder = new ExpandItem(container, SWT.NONE, 1);
		parameterHolder.setText(IAManager.CONFIGURE_PARAMETERS);
		// Height is taken from the holder's preferred size after construct, so the tree rows
		// count.
		parameterHolder.setHeight(treeHolder.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
		parameterHolder.setExpanded(true);
		parameterHolder.setControl(treeHolder);
		
		return treeWidget;
	}


    /**
     * Instance configuration has no member tree, so callers get null and no widget is built.
     */
    protected ConfigureTreeWidget addMemberConfigureTree(final LUWConfigureCommand configureCommand, LUWConfigurationParameterType displayType){
        return null;
	}

	
	/**
	 * Adds no partition area, which leaves index 1 free for the parameter tree.
	 */
	protected void addPartitioningInfo(){
	}


} // LUWConfigureInstancePage
