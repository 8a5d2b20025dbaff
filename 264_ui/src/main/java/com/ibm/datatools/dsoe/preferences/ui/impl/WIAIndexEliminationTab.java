/*
 * Builds an index elimination tab with several controls: a pair of radio buttons that choose
 * between space and performance priority, two numeric fields for the space amount and the
 * performance tolerance, and a second radio pair for the cleanup policy. createHousecleanTab must
 * run first, because it creates every widget that setReadOnly and load touch. Each input is
 * registered with the PrefValueChangeManager, and the two text fields also get integer validators
 * in the ValidationManager. A caller that passes its own managers therefore sees this tab's
 * widgets next to its others. load fills the widgets from a Properties object whose keys come from
 * PrefConfiguration.getWIAConfiguration.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefResource;
import com.ibm.datatools.dsoe.preferences.ui.util.IntegerValidator;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefValueChangeManager;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationManager;

import java.util.Properties;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Create Housecleanning Tab in Index Advisor Page
 */
public class WIAIndexEliminationTab {
    
    //Space setting
    Button space;
    Button performance;
    /**
     * These fields hold the space amount and the performance tolerance. load copies the stored
     * strings into them unchanged.
     */
    Text tSpace;
    Text tPerformance;
    
    //Policy setting
    Button cpucost;
    Button plus_cpucost;
	
    //Validation Manager
    private ValidationManager vm;
    
    //Shows the help icon when the tab is displayed in view mode
    public boolean isView;

    /**
     * Receives each input widget together with its trimmed text. It is shared with the caller when
     * the two-argument constructor is used.
     */
    private PrefValueChangeManager prefList;
    
    /**
     * Creates its own validation and change managers, which no caller holds a reference to.
     */
    public WIAIndexEliminationTab()
    {
    	this(new ValidationManager(), new PrefValueChangeManager());
    }
    
    public WIAIndexEliminationTab(ValidationManager vm, PrefValueChangeManager prefList){
    	
    	this.vm = vm;
    	this.prefList = prefList;
    }

	/**
	 * Lays out parent as a single column: an intro line, a note label, and then three groups for
	 * the priority choice, the priority settings and the policy, with spacers between them. The
	 * widgets start empty or unselected until load sets their values.
	 */
	public void createHousecleanTab(final Composite parent){
		
		GridLayout layout;
		Group utilGroup;
		Group utilGroup1;
		Group utilGroup2;
		
		layout = new GridLayout();
		parent.setLayout(layout);
		parent.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		Composite line2 = new Composite(parent, SWT.NONE);
		layout = new GridLayout();
		line2.setLayout(layout);
		PrefUIUtil.setWhiteBackground(line2);
		line2.setFont(parent.getFont());
        // isView is read only here, so it must be set before this method runs for the help icon to
        // appear.
        if (this.isView)
        {
        	PrefUIUtil.addHelpIcon(line2, "com.ibm.datatools.dsoe.ui.inv_wrk_options_wia_ie");
        }
		Label label = new Label(line2, SWT.LEFT | SWT.WRAP);
		label.setText(PrefResource.getText("WIA_HOUSE_CLEAN_SPECIFY_PRORITY_POLICY"));
        PrefUIUtil.setWhiteBackground(label);
		
		PrefUIUtil.createSpacer(2, line2);
		
		Label label1 = new Label(parent, SWT.LEFT | SWT.WRAP);
		label1.setText(PrefConstants.WIA_PAGE_LABEL_ONLY_WIA);
		PrefUIUtil.setWhiteBackground(label1);
		
		PrefUIUtil.createSpacer(2, parent);
		
		//Add Space settings
		utilGroup = new Group(parent, SWT.NONE);

		utilGroup.setText(PrefResource.getText("WIA_HOUSE_CLEAN_SPECIFY_PRORITY"));
		utilGroup.setToolTipText(PrefResource.getText("WIA_HOUSE_CLEAN_SPECIFY_PRORITY_TOOLTIP"));
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.verticalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		utilGroup.setLayoutData(data);
		layout = new GridLayout();
		utilGroup.setLayout(layout);

		Composite priorComp = new Composite(utilGroup, SWT.NONE);
		data = new GridData(GridData.FILL_HORIZONTAL);
		priorComp.setLayoutData(data);

		
		
		// Two columns put each radio button beside a blank label, so space and performance fall on
		// separate rows.
		layout = new GridLayout();
		layout.marginWidth = 40;
		layout.numColumns = 2;
		priorComp.setLayout(layout);
		
		//Space
		space = PrefUIUtil.createButton(priorComp, PrefResource.getText("WIA_HOUSE_CLEAN_SPACE"), SWT.RADIO);
		space.setToolTipText(PrefResource.getText("WIA_HOUSE_CLEAN_SPACE_TOOLTIP"));
		// Passes the button along with its trimmed label text.
		prefList.addFocusListener(space, space.getText().trim());
		Label inv = new Label(priorComp, SWT.RIGHT);
		inv.setText(" ");
		
		//Performance
		performance = PrefUIUtil.createButton(priorComp, PrefResource.getText("WIA_HOUSE_CLEAN_PERFORMANCE"), SWT.RADIO);
		
		performance.setToolTipText(PrefResource.getText("WIA_HOUSE_CLEAN_PERFORMANCE_TOOLTIP"));
		prefList.addFocusListener(performance, performance.getText().trim());
		
		PrefUIUtil.setWhiteBackgroundForAll(utilGroup);
		PrefUIUtil.setWhiteBackgroundForAll(priorComp);	
		
		PrefUIUtil.createSpacer(2, parent);
		
		//Comp 1 space and performance setting
		utilGroup1 = new Group(parent, SWT.NONE);
		utilGroup1.setText(PrefResource.getText("WIA_HOUSE_CLEAN_SPECIFY_PRORITY_SETTING"));
		utilGroup1.setToolTipText(PrefResource.getText("WIA_HOUSE_CLEAN_SPECIFY_PRORITY_TOOLTIP"));
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.verticalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		utilGroup1.setLayoutData(data);
		layout = new GridLayout();
		utilGroup1.setLayout(layout);

		Composite priorComp1 = new Composite(utilGroup1, SWT.NONE);
		data = new GridData(GridData.FILL_HORIZONTAL);
		priorComp1.setLayoutData(data);

		// Four columns give each row a caption, a blank spacer label, a text field 80 pixels wide
		// and a unit label.
		layout = new GridLayout();
		layout.marginWidth = 40;
		layout.numColumns = 4;
		priorComp1.setLayout(layout);
		
		
		
		//Add space setting
		Label spaceLabel = new Label(priorComp1, SWT.LEFT);
		spaceLabel.setText(PrefResource.getText("WIA_HOUSE_CLEAN_SPACE_SETTING"));
		spaceLabel.setToolTipText(PrefResource.getText("WIA_HOUSE_CLEAN_SPACE_TOOLTIP"));
		inv = new Label(priorComp1, SWT.RIGHT);
		inv.setText(" ");
		
		tSpace = new Text(priorComp1, SWT.BORDER);
		data = new GridData();
		data.widthHint = 80;
		tSpace.setLayoutData(data);
		// The space field must be an integer of at least 1, while the performance field below
		// accepts 0. Both are capped at Integer.MAX_VALUE.
		vm.addValidator(tSpace, new IntegerValidator(1, Integer.MAX_VALUE));
        // The text is read at registration, before load has set any value.
        prefList.addFocusListener(tSpace, tSpace.getText().trim());
		
		Label lMB = new Label(priorComp1, SWT.LEFT);
		lMB.setText(PrefResource.getText("WIA_HOUSE_CLEAN_SPACE_MB"));
		lMB.setToolTipText(PrefResource.getText("WIA_HOUSE_CLEAN_SPACE_MB"));
		
		//Add Perf setting
		Label perfLabel = new Label(priorComp1, SWT.LEFT);
		perfLabel.setText(PrefResource.getText("WIA_HOUSE_CLEAN_PERFORMANCE_SETTING"));
		perfLabel.setToolTipText(PrefResource.getText("WIA_HOUSE_CLEAN_PERFORMANCE_TOOLTIP"));
		
		inv = new Label(priorComp1, SWT.RIGHT);
		inv.setText(" ");
		
		
		tPerformance = new Text(priorComp1, SWT.BORDER);
		data = new GridData();
		data.widthHint = 80;
		tPerformance.setLayoutData(data);
		vm.addValidator(tPerformance, new IntegerValidator(0, Integer.MAX_VALUE));
		prefList.addFocusListener(tPerformance, tPerformance.getText().trim());
		Label lPer = new Label(priorComp1, SWT.LEFT);
		lPer.setText(PrefResource.getText("WIA_HOUSE_CLEAN_PERFORMANCE_PER"));
		lPer.setToolTipText(PrefResource.getText("WIA_HOUSE_CLEAN_PERFORMANCE_PER"));
		
		
		PrefUIUtil.setWhiteBackgroundForAll(utilGroup1);
		PrefUIUtil.setWhiteBackgroundForAll(priorComp1);
		
		PrefUIUtil.createSpacer(5, parent);
		
		//Comp2 policy setting
		utilGroup2 = new Group(parent, SWT.NONE);
		utilGroup2.setText(PrefResource.getText("WIA_HOUSE_CLEAN_POLICY"));
		utilGroup2.setToolTipText(PrefResource.getText("WIA_HOUSE_CLEAN_POLICY"));
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.verticalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		utilGroup2.setLayoutData(data);
		layout = new GridLayout();
		utilGroup2.setLayout(layout);

		Composite policyComp = new Composite(utilGroup2, SWT.NONE);
		policyComp.setLayoutData(PrefUIUtil.createGrabHorizon());
		// Uses the same 40-pixel indent as the groups above, in one column so that the two policy
		// radios stack.
		GridLayout layout3 = new GridLayout();
		layout3.marginWidth = 40;
		layout3.numColumns = 1;
		policyComp.setLayout(layout3);
		
		//Cpu cost
		cpucost = PrefUIUtil.createButton(policyComp, PrefResource.getText("WIA_HOUSE_CLEAN_CPUCOST"), PrefResource.getText("WIA_HOUSE_CLEAN_CPUCOST_TOOLTIP"), SWT.RADIO);
		prefList.addFocusListener(cpucost, cpucost.getText().trim());
		
		//Plus Cpu cost
		plus_cpucost = PrefUIUtil.createButton(policyComp, PrefResource.getText("WIA_HOUSE_CLEAN_PLUS_CPUCOST"), PrefResource.getText("WIA_HOUSE_CLEAN_PLUS_CPUCOST_TOOLTIP"), SWT.RADIO);
		prefList.addFocusListener(plus_cpucost, plus_cpucost.getText().trim());
		
		PrefUIUtil.setWhiteBackgroundForAll(utilGroup2);
		PrefUIUtil.setWhiteBackgroundForAll(policyComp);
		// Applied to parent last so that the spacers and labels created directly in it also get
		// the white background.
		PrefUIUtil.setWhiteBackgroundForAll(parent);

    }

	//Read only of the panel
    public void setReadOnly(){
    	
    	// Disables all six inputs. This works only after createHousecleanTab has built them,
    	// because the fields are null before that.
    	space.setEnabled(false);
        performance.setEnabled(false);
        tSpace.setEnabled(false);
        tPerformance.setEnabled(false);
        cpucost.setEnabled(false);
        plus_cpucost.setEnabled(false);
    }
	
    //Load
    public void load(Properties store) {
        /** Space and performance **/
    	String preferspace = store.getProperty(PrefConfiguration.getWIAConfiguration("WIA.PREFER_SPACE"));
    	// Only the exact string "true" selects space. "TRUE", any other text or a missing key
    	// selects performance, so exactly one radio of the pair is set either way.
    	if (Boolean.TRUE.toString().equals(preferspace))
    	{
	    	space.setSelection(true);
	    	performance.setSelection(false);
    	} else
    	{
    		performance.setSelection(true);
    		space.setSelection(false);
    	}
    	//space
    	String cleanSpaceStr = store.getProperty(PrefConfiguration.getWIAConfiguration("WIA.CLEAN_SPACE"));
        // A missing key leaves whatever text the field already holds rather than clearing it. The
        // loaded value is not validated here.
        if (cleanSpaceStr != null) 
        {
        	tSpace.setText(cleanSpaceStr);
        }
    	//Performance
    	String performanceStr = store.getProperty(PrefConfiguration.getWIAConfiguration("WIA.REGRESS_TOLERANCE"));
        if (performanceStr != null) 
        {
        	tPerformance.setText(performanceStr);
        }
        
        /** Policy **/
    	String cost = store.getProperty(PrefConfiguration.getWIAConfiguration("WIA.HC_POLICY"));
    	// Same rule as the priority pair: exact "true" picks the CPU cost policy, and anything
    	// else, including null, picks the plus-CPU-cost policy.
    	if (Boolean.TRUE.toString().equals(cost))
    	{
    		cpucost.setSelection(true);
    		plus_cpucost.setSelection(false);
    	} else
    	{
    		plus_cpucost.setSelection(true);
    		cpucost.setSelection(false);
    	}	
    	
    }
}
