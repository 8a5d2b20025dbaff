/*
 * Shows three groups of check boxes for logical data model options (persistence, domain
 * documentation, generalization sets) and keeps them in step with five keys in the instance-scope
 * node "com.ibm.datatools.core.ui". createContents builds the widgets and loads each stored value,
 * using a fixed default when a key is absent. performDefaults puts those same defaults back into
 * the widgets, and performOk reads every box, then writes and flushes all five keys. The "use
 * domain documentation" box decides whether the "always update" box is enabled, both on load and
 * through its selection listener. createContents must run before the other methods, because they
 * use the check-box fields it assigns.
 */
package com.ibm.datatools.logical.ui.preferences;

import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

/**
 * This class can construct a GUI for users to process logical model preferences.
 *
 */
public class LogicalDataModelPage extends PreferencePage implements IWorkbenchPreferencePage {
	
	/**
	 * Whether entities are persistent.
	 */
	private Button entityPersistentCheckBox = null;
    
    /**
     * Whether propagate "Persistent" property between relationship child role and foreign key
     */
    private Button propagatePersistentCheckBox = null;	
	
    /**
     * Whether use generic documentation or the corresponding domain documentation.
     */
	private Button useDomainDocCheckBox;
	
	/**
	 * Whether update all attributes with same names to the documentation.
	 */
	private Button replaceDocCheckBox;
	
	/**
	 * Whether prompting for generalization sets.
	 */
	private Button generalizationSetCheckBox;	

    /**
     * Create GUI interface for the preference page.
     * @param container
     */
    protected Control createContents(Composite container) {
        Composite parent = new Composite(container, SWT.NONE);
        GridLayout layout = new GridLayout();
        parent.setLayout(layout);
        // The spacing and column fields can be set after setLayout because GridLayout reads them
        // when the composite is laid out, not when the layout is attached.
        layout.verticalSpacing = 9;
        // One column stacks the three groups vertically, and each group fills the page width
        // through FILL_HORIZONTAL.
        layout.numColumns = 1;
        parent.setLayoutData(new GridData(GridData.FILL_BOTH));
        
        Group persistenceGroup = new Group(parent, SWT.NONE);
        persistenceGroup.setText(ResourceLoader.getResourceLoader().queryString("PREF_PERSISTENT_TEXT"));
        GridLayout persistenceGroupLayout = new GridLayout();
        persistenceGroup.setLayout(persistenceGroupLayout);
        // Two columns pair each check box with the label created right after it, so every row is a
        // box followed by its text; creating a control out of that order would shift every later
        // row.
        persistenceGroupLayout.numColumns = 2;
        persistenceGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        // This box has no text of its own; its caption is the separate label placed in the second
        // column.
        this.entityPersistentCheckBox = new Button(persistenceGroup, SWT.CHECK);
        
        Label label = new Label(persistenceGroup, SWT.NONE);
        label.setText(ResourceLoader.getResourceLoader().queryString("ENTITY"));
        // A selection calls the overridable onEntityPersistentSelected hook; default-selection
        // events do nothing.
        this.entityPersistentCheckBox.addSelectionListener(new SelectionListener() {
            public void widgetSelected(SelectionEvent e) {
                onEntityPersistentSelected();
            }
            public void widgetDefaultSelected(SelectionEvent e) {
               
                
            }
        });
        
        
        // performOk writes to this same node, so a value saved there is what is read back the next
        // time the page opens.
        Preferences instanceNode = 
            new InstanceScope().getNode("com.ibm.datatools.core.ui");
        // This key is read as a string rather than a boolean; an absent key yields "" and takes
        // the else branch.
        String preferenceString = instanceNode.get("logical_data_model_persistent_entity_key", "");
        if (preferenceString != null && preferenceString.length() > 0) {
            // Boolean.valueOf is true only for "true" in any letter case, so any other non-empty
            // text, such as "yes", unchecks the box.
            Boolean isPersistent = Boolean.valueOf(preferenceString);
            if (isPersistent) {
                this.entityPersistentCheckBox.setSelection(true);
             } else {
                 this.entityPersistentCheckBox.setSelection(false);
             }   
        } else {
            // With no stored value, entities default to persistent, the same value performDefaults
            // sets.
            this.entityPersistentCheckBox.setSelection(true);
        }
        
        // logical model propagate "Persistent" property between relationship child role and foreign key
        this.propagatePersistentCheckBox = new Button(persistenceGroup, SWT.CHECK);
        
        Label propagatePersistentLabel = new Label(persistenceGroup, SWT.NONE);
        propagatePersistentLabel.setText(ResourceLoader.getResourceLoader().queryString("PREF_PROPAGATE_PERSISTENT_TEXT"));
        
        // This key uses the same string-based read as the entity key: missing or "" means checked,
        // "TRUE" means checked, and "no" means unchecked.
        String propagatePersistentString = instanceNode.get("logical_data_model_propagate_persistent_key", "");
        if (propagatePersistentString != null && propagatePersistentString.length() > 0) {
            boolean propagatePersistent = Boolean.valueOf(propagatePersistentString);
            if (propagatePersistent) {
                this.propagatePersistentCheckBox.setSelection(true);
             } else {
                 this.propagatePersistentCheckBox.setSelection(false);
             }   
        } else {
            this.propagatePersistentCheckBox.setSelection(true);
        }
		/**
		 * Domain section
		 */
		Group domainDocGroup = new Group(parent, SWT.NONE);
		domainDocGroup.setText( ResourceLoader.getResourceLoader().queryString("PREF_DOMAIN_DOC_TEXT"));
		GridLayout domainDocGroupLayout = new GridLayout();
		domainDocGroup.setLayout(domainDocGroupLayout);
		// A single column stacks the two domain boxes, each carrying its own text.
		domainDocGroupLayout.numColumns = 1;
		domainDocGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		useDomainDocCheckBox = new Button(domainDocGroup, SWT.CHECK);
		useDomainDocCheckBox.setText(ResourceLoader.getResourceLoader().queryString("PREF_DOMAIN_DOC_USE_DOMAIN"));

		replaceDocCheckBox = new Button(domainDocGroup, SWT.CHECK);
		replaceDocCheckBox.setText(ResourceLoader.getResourceLoader().queryString("PREF_DOMAIN_DOC_AUTO_UPDATE"));
		
        // This listener keeps the enabled state of the replace box in step with the use-domain box
        // while the page is open.
        this.useDomainDocCheckBox.addSelectionListener(new SelectionListener() {
            public void widgetSelected(SelectionEvent e) {
                onUseDomainSelected();
            }
            public void widgetDefaultSelected(SelectionEvent e) {
               
                
            }
        });
		
		// getBoolean falls back to false, so both documentation options start off when they have
		// never been saved.
		boolean useDomain  = instanceNode.getBoolean("logical_attribute_use_domain_documentation", false);
		boolean replaceDoc = instanceNode.getBoolean("logical_attribute_always_update", false);
        // The replace box is enabled only when use-domain is checked, but its saved selection is
        // still restored below, so a stored true with use-domain off shows as a checked, greyed
        // box.
        if (useDomain) {
            this.useDomainDocCheckBox.setSelection(true);
            this.replaceDocCheckBox.setEnabled(true);
        } else {
            this.useDomainDocCheckBox.setSelection(false);
            this.replaceDocCheckBox.setEnabled(false);
   
        }
        if (replaceDoc) {
            this.replaceDocCheckBox.setSelection(true);
        } else {
        	this.replaceDocCheckBox.setSelection(false);
        }
        
        
        /**
         * Generalization Set
         */
		Group generalizationSetGroup = new Group(parent, SWT.NONE);
		generalizationSetGroup.setText( ResourceLoader.getResourceLoader().queryString("PREF_PAGE_GENERALIZATION_SET_TEXT"));
		GridLayout generalizationSetGroupLayout = new GridLayout();
		generalizationSetGroup.setLayout(generalizationSetGroupLayout);
		generalizationSetGroupLayout.numColumns = 1;
		generalizationSetGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));		
		
		generalizationSetCheckBox = new Button(generalizationSetGroup, SWT.CHECK);
		generalizationSetCheckBox.setText( ResourceLoader.getResourceLoader().queryString("PREF_PAGE_ENABLE_GENERALIZATION_SET_PROMPT_TEXT"));
		// Prompting for generalization sets stays off unless the key was saved as true.
		boolean useGeneralizationSet  = instanceNode.getBoolean("logical_data_model_generalization_set_key", false);
		generalizationSetCheckBox.setSelection(useGeneralizationSet);
                
        return parent;
    }

    
    /**
     * The page needs no workbench state; all loading happens in createContents.
     */
    public void init(IWorkbench workbench) {        
       
    }
    
	/**
	 * Perform the defaults when "Restore Defaults" is clicked.
	 */
	public void performDefaults() {
		// These values match the fallbacks in createContents: both persistence boxes checked, the
		// other boxes unchecked, and the replace box disabled. Nothing is stored until performOk
		// runs.
		Boolean isPersistent = true;
		this.entityPersistentCheckBox.setSelection(isPersistent);
		
		this.propagatePersistentCheckBox.setSelection(true);

		this.useDomainDocCheckBox.setSelection(false);
		this.replaceDocCheckBox.setSelection(false);
		// Disabled here for the same reason onUseDomainSelected would disable it: use-domain has
		// just been unchecked.
		this.replaceDocCheckBox.setEnabled(false);
		this.generalizationSetCheckBox.setSelection(false);
	}

    /**
     * Save the data when the user hits OK or APPLY.
     */
    public boolean performOk() {
        // The entity key is written with put and toString ("true" or "false"), which the string
        // read in createContents parses back with Boolean.valueOf.
        Boolean isPersistent = this.entityPersistentCheckBox.getSelection();
        
        Preferences instanceNode = 
            new InstanceScope().getNode("com.ibm.datatools.core.ui");
        instanceNode.put("logical_data_model_persistent_entity_key", isPersistent.toString());
        
        boolean propagatePersistent = this.propagatePersistentCheckBox.getSelection();
        instanceNode.putBoolean("logical_data_model_propagate_persistent_key", propagatePersistent);
        
		boolean useDomain = this.useDomainDocCheckBox.getSelection();
		instanceNode.putBoolean("logical_attribute_use_domain_documentation", useDomain);
		// The replace box is saved even when it is disabled, so switching use-domain off keeps the
		// earlier replace choice.
		boolean replaceDoc = this.replaceDocCheckBox.getSelection();
		instanceNode.putBoolean("logical_attribute_always_update", replaceDoc);
		boolean useGeneralizationSet = this.generalizationSetCheckBox.getSelection();
		instanceNode.putBoolean("logical_data_model_generalization_set_key", useGeneralizationSet);
		try{
			// flush pushes the node to its backing store. A BackingStoreException is caught with
			// no action, and true is still returned so the dialog closes.
			instanceNode.flush();
		}catch(BackingStoreException e){};
        return true;
    }
    
    /**
     * Called when the entity persistent check box is selected.
     */
   
    protected void onEntityPersistentSelected() {
        // leave empty
    }
    
    /**
     * Called from the use-domain listener. It enables the replace box exactly when use-domain is
     * checked and leaves the replace box's selection unchanged.
     */
    protected void onUseDomainSelected() {
    	boolean selected = this.useDomainDocCheckBox.getSelection();
    	this.replaceDocCheckBox.setEnabled(selected);	
    }
    
}
