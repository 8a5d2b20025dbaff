/*
 * Builds a workbench preference page of checkboxes for compare and synchronize options, and keeps
 * them in step with boolean keys in the instance-scope preference node
 * "com.ibm.datatools.compare.ui". Nine fixed filter options and one pairing option use hard-coded
 * keys that default to false. More filter checkboxes come from ignore-list providers, which are
 * found once, when the class loads, on the "ignoreListProvider" extension point. createContents
 * builds the widgets and loads their state, performDefaults stores default values and reloads the
 * widgets, and performOk writes the widget state back. All three methods find a provider's
 * checkboxes by walking the same sorted provider list and summing text counts.
 */
package com.ibm.datatools.compare.internal.ui.preferences;

import com.ibm.datatools.compare.ComparePlugin;
import com.ibm.datatools.compare.ui.CompareUIPlugin;
import com.ibm.datatools.core.ui.compare.IIgnoreListProvider;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;
import org.osgi.service.prefs.Preferences;

/**
 * This class creates the preference page to set the default synchronization options which are used during compare
 * and merge & synchronize operations.
 */
public class CompareSyncPreferencesPage
extends PreferencePage
implements IWorkbenchPreferencePage {

	/**
	 * Checkboxes for the fixed filter options, each bound to one hard-coded preference key; these
	 * fields are only assigned in createContents, so performDefaults and performOk rely on it
	 * having run first.
	 */
	private Button ignoreDescriptionOptionCheckBox;
	private Button ignoreDomainReferenceFilenameOptionCheckBox;
    private Button ignoreTraceabilityOptionCheckBox;
    private Button ignoreUDPOptionCheckBox;
    private Button ignoreColumnOrderOptionCheckBox;
    private Button ignoreTableTablespaceOptionCheckBox;
    private Button ignorePrivilegesOptionCheckBox;
    private Button ignoreSchemaOptionCheckBox;
    private Button ignoreLabelOptionCheckBox;
	
	/**
	 * Sole checkbox of the pairing group, bound to the key "traceability_rename_pairing".
	 */
	private Button useTraceabilityToPairRenamesOptionCheckBox;
	
	/**
	 * Checkboxes for all provider texts laid end to end in provider order; if providers with 2 and
	 * 3 texts come first, the next provider's checkboxes start at index 5.
	 */
	private Button[] extCheckBoxes;
	
	/**
	 * Pairs a contributed ignore-list provider with the priority attribute of its extension
	 * element, which may be null, and forwards label, key, default and text queries to it.
	 */
	private static class Provider {
		
		/**
		 * Kept as the raw attribute string and compared as text, so "10" sorts before "9".
		 */
		private String priority;
		private IIgnoreListProvider provider;
		
		Provider(String prio, IIgnoreListProvider prov) {
			priority = prio;
			provider = prov;
		}
		
		public String getGroupLabel() {
			return provider.getGroupLabel();
		}
		
		public String[] getKeys() {
			return provider.getKeys();
		}
		
		public boolean[] getDefaults() {
			return provider.getDefaults();
		}
		
		public String[] getTexts() {
			return provider.getTexts();
		}
		
	}
	
	/**
	 * Filled once by the static initializer and shared by every page instance; its order fixes
	 * where each provider's checkboxes sit in extCheckBoxes.
	 */
	private static List<Provider> providers = new LinkedList<Provider>();
	
	static {
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		// Only child elements named "provider" under this extension point are read below; others
		// are ignored.
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint("com.ibm.datatools.core.ui", "ignoreListProvider"); //$NON-NLS-1$ //$NON-NLS-2$
		IExtension[] extensions = extensionPoint.getExtensions();
		for(int i=0; i<extensions.length; i++) {
			IConfigurationElement[] configElements = extensions[i].getConfigurationElements();
			for(int j=0; j<configElements.length; j++) {
				if(configElements[j].getName().equals("provider")) { //$NON-NLS-1$
					String priority = configElements[j].getAttribute("priority"); //$NON-NLS-1$
					IIgnoreListProvider provider = null;
					// A provider whose class cannot be instantiated is logged and skipped, so it
					// gets no checkboxes and no preference entries.
					try {
						provider = (IIgnoreListProvider) configElements[j].createExecutableExtension("class"); //$NON-NLS-1$
					} catch (CoreException e) {
						IStatus status = new Status (Status.ERROR,CompareUIPlugin.getDefault().getBundle().getSymbolicName(),IStatus.ERROR, "The error was detected when creating the ignore list provider " + provider, e); //$NON-NLS-1$
						ComparePlugin.getDefault().getLog().log(status);
						continue;
					}
					providers.add(new Provider(priority, provider) );
				}
			}
			// The sort runs inside the outer loop, so the whole list is re-sorted after each
			// extension's providers are added; the sort is stable, so providers with equal
			// priority keep their registration order.
			Collections.sort(providers, new Comparator<Provider>() {
				@Override
				public int compare(Provider o1, Provider o2) {
					// providers without a priority come first
					if(o1.priority == null) {
						return o2.priority == null ? 0 : -1;
					}
					if(o2.priority == null) {
						return 1;
					}
					// Plain string comparison: priorities "2" and "10" order as "10" then "2".
					return o1.priority.compareTo(o2.priority);
				}
			});
		}
	}
	
    /**
     * Constructor
     */
    public CompareSyncPreferencesPage() {
        // Only passes the localized title; no widgets exist until createContents runs.
        super(CompareSyncPreferencesMessages.COMPARE_SYNC_PREFERENCES_TITLE);
    }

    /**
     * Builds the filter group (fixed checkboxes, then one per provider text) and the pairing group
     * below it, then loads every checkbox from the preference node.
     */
    protected Control createContents(Composite parent) {
		
    	PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.compare.ui.comparesync_prefs"); //$NON-NLS-1$

    	Composite baseComposite = new Composite(parent, SWT.NONE);
    	GridLayout layout = new GridLayout();
    	layout.numColumns = 1;
    	baseComposite.setLayout(layout);
    	// The base composite fills the page both ways, while each group below stretches only
    	// horizontally.
    	baseComposite.setLayoutData(new GridData(GridData.FILL_BOTH));

        // Create the group first
        Group filterGroup = new Group(baseComposite, SWT.NONE);
        filterGroup.setText(CompareSyncPreferencesMessages.COMPARE_SYNC_PREFERENCES_FILTER_GROUP_TEXT);
        
        layout = new GridLayout();
        layout.numColumns = 1;
        filterGroup.setLayout(layout);
        filterGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        ignoreDescriptionOptionCheckBox = new Button(filterGroup, SWT.CHECK);
        ignoreDescriptionOptionCheckBox.setText(CompareSyncPreferencesMessages.COMPARE_SYNC_PREFERENCES_IGNORE_DESCRIPTION_CHECKBOX_TEXT);

        ignoreDomainReferenceFilenameOptionCheckBox = new Button(filterGroup, SWT.CHECK);
        ignoreDomainReferenceFilenameOptionCheckBox.setText(CompareSyncPreferencesMessages.COMPARE_SYNC_PREFERENCES_IGNORE_DOMAIN_REFERENCE_FILENAME_CHECKBOX_TEXT);
        
        ignoreTraceabilityOptionCheckBox = new Button(filterGroup, SWT.CHECK);
        ignoreTraceabilityOptionCheckBox.setText(CompareSyncPreferencesMessages.COMPARE_SYNC_PREFERENCES_IGNORE_TRACEABILITY_CHECKBOX_TEXT);
        
        ignoreUDPOptionCheckBox = new Button(filterGroup, SWT.CHECK);
        ignoreUDPOptionCheckBox.setText(CompareSyncPreferencesMessages.COMPARE_SYNC_PREFERENCES_IGNORE_UDP_CHECKBOX_TEXT);

        ignoreColumnOrderOptionCheckBox = new Button(filterGroup, SWT.CHECK);
        ignoreColumnOrderOptionCheckBox.setText(CompareSyncPreferencesMessages.COMPARE_SYNC_PREFERENCES_IGNORE_COLUMN_ORDER_CHECKBOX_TEXT);

        ignoreTableTablespaceOptionCheckBox = new Button(filterGroup, SWT.CHECK);
        ignoreTableTablespaceOptionCheckBox.setText(CompareSyncPreferencesMessages.COMPARE_SYNC_PREFERENCES_IGNORE_TABLE_TABLESPACE_CHECKBOX_TEXT);
        
        ignorePrivilegesOptionCheckBox = new Button(filterGroup, SWT.CHECK);
        ignorePrivilegesOptionCheckBox.setText(CompareSyncPreferencesMessages.COMPARE_SYNC_PREFERENCES_IGNORE_PRIVILEGES_CHECKBOX_TEXT);

        ignoreSchemaOptionCheckBox = new Button(filterGroup, SWT.CHECK);
        ignoreSchemaOptionCheckBox.setText(CompareSyncPreferencesMessages.COMPARE_SYNC_PREFERENCES_IGNORE_SCHEMA_CHECKBOX_TEXT);

        ignoreLabelOptionCheckBox = new Button(filterGroup, SWT.CHECK);
        ignoreLabelOptionCheckBox.setText(CompareSyncPreferencesMessages.COMPARE_SYNC_PREFERENCES_IGNORE_LABEL_CHECKBOX_TEXT);
        
        // First pass counts every provider's texts to size the flat array; with no providers its
        // length is 0 and the provider loops do nothing.
        int ext = 0;
        for(Provider pr: providers) {
        	ext += pr.getTexts().length;
        }
        extCheckBoxes = new Button[ext];
        ext = 0;
        // Second pass adds the provider checkboxes after the fixed ones in the filter group, in
        // the same provider order that the loading and saving loops walk.
        for(Provider pr: providers) {
        	String[] texts = pr.getTexts();
        	for(String checkBoxLabel : texts) {
        		extCheckBoxes[ext] = new Button(filterGroup, SWT.CHECK);
        		extCheckBoxes[ext].setText(checkBoxLabel);
        		ext++;
        	}
        }

        // The base layout has one column, so this group sits under the filter group.
        Group pairingGroup = new Group(baseComposite, SWT.NONE);
        pairingGroup.setText(CompareSyncPreferencesMessages.COMPARE_SYNC_PREFERENCES_AUTOPAIRING_GROUP_TEXT);

        layout = new GridLayout();
        layout.numColumns = 1;
        pairingGroup.setLayout(layout);
        pairingGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        useTraceabilityToPairRenamesOptionCheckBox = new Button(pairingGroup, SWT.CHECK);
        useTraceabilityToPairRenamesOptionCheckBox.setText(CompareSyncPreferencesMessages.COMPARE_SYNC_PREFERENCES_USE_TRACEABILITY_4_RENAME_PAIRING_CHECKBOX_TEXT);

        // A key not yet stored falls back to the given default, which is false for every fixed
        // option.
        final Preferences instanceNode = new InstanceScope().getNode("com.ibm.datatools.compare.ui"); //$NON-NLS-1$
        ignoreDescriptionOptionCheckBox.setSelection(instanceNode.getBoolean("ignore_description", false)); //$NON-NLS-1$
        ignoreDomainReferenceFilenameOptionCheckBox.setSelection(instanceNode.getBoolean("ignore_domain_reference_filename", false)); //$NON-NLS-1$
        ignoreTraceabilityOptionCheckBox.setSelection(instanceNode.getBoolean("ignore_traceability", false)); //$NON-NLS-1$
        ignoreUDPOptionCheckBox.setSelection(instanceNode.getBoolean("ignore_udp", false)); //$NON-NLS-1$
        ignoreColumnOrderOptionCheckBox.setSelection(instanceNode.getBoolean("ignore_column_order", false)); //$NON-NLS-1$
        ignoreTableTablespaceOptionCheckBox.setSelection(instanceNode.getBoolean("ignore_table_tablespace", false)); //$NON-NLS-1$
        ignorePrivilegesOptionCheckBox.setSelection(instanceNode.getBoolean("ignore_privileges", false)); //$NON-NLS-1$
        ignoreSchemaOptionCheckBox.setSelection(instanceNode.getBoolean("ignore_schema", false)); //$NON-NLS-1$
        ignoreLabelOptionCheckBox.setSelection(instanceNode.getBoolean("ignore_label", false)); //$NON-NLS-1$
        
        ext = 0;
        for(Provider pr: providers) {
        	String[] keys = pr.getKeys();
        	boolean[] defs = pr.getDefaults();
        	// Keys map to checkboxes by index, and keys past the last text go to the last
        	// checkbox: with 2 texts and 3 keys, key 0 sets box ext+0, key 1 sets box ext+1, then
        	// key 2 overwrites box ext+1, which ends up showing key 2's value.
        	int last = pr.getTexts().length - 1;
        	// Only indices present in both keys and defaults are read here.
        	for(int key = 0; key < keys.length && key < defs.length; key++) {
				extCheckBoxes[ext + Math.min(key, last)].setSelection(instanceNode.getBoolean(keys[key], defs[key]));
        	}
        	// Moves ext to the start of the next provider's checkboxes by adding this provider's
        	// text count.
        	ext += last + 1;
        }

        useTraceabilityToPairRenamesOptionCheckBox.setSelection(instanceNode.getBoolean("traceability_rename_pairing", false)); //$NON-NLS-1$

        return baseComposite;
    }

    /**
     * No setup is needed; all state comes from the static provider list and the preference node.
     */
    public void init(IWorkbench workbench) {
    	//Nothing to do here
    }
    
    /**
     * Writes the defaults straight into the preference node, not only into the widgets, then
     * reloads every checkbox from the node, so each checkbox shows the value just stored.
     */
    protected void performDefaults() {
    	final Preferences instanceNode = new InstanceScope().getNode("com.ibm.datatools.compare.ui"); //$NON-NLS-1$
    	instanceNode.putBoolean("ignore_description", false); //$NON-NLS-1$
    	instanceNode.putBoolean("ignore_domain_reference_filename", false); //$NON-NLS-1$
    	instanceNode.putBoolean("ignore_traceability", false); //$NON-NLS-1$
    	instanceNode.putBoolean("ignore_udp", false); //$NON-NLS-1$
    	instanceNode.putBoolean("ignore_column_order", false); //$NON-NLS-1$
    	instanceNode.putBoolean("ignore_table_tablespace", false); //$NON-NLS-1$
    	instanceNode.putBoolean("ignore_privileges", false); //$NON-NLS-1$
    	instanceNode.putBoolean("ignore_schema", false); //$NON-NLS-1$
    	instanceNode.putBoolean("ignore_label", false); //$NON-NLS-1$
    	instanceNode.putBoolean("traceability_rename_pairing", false); //$NON-NLS-1$
    	
    	int ext = 0;
    	for(Provider pr: providers) {
    		String[] keys = pr.getKeys();
    		boolean[] defs = pr.getDefaults();
    		// Provider defaults are written up to the shorter of the keys and defaults arrays;
    		// keys past that keep whatever value the node already holds.
    		for(int key = 0; key < keys.length && key < defs.length; key++) {
    			instanceNode.putBoolean(keys[key], defs[key]);
    		}
    		ext++;
    	}
    	
    	// Reads back the values just written, so each fixed checkbox becomes false.
    	ignoreDescriptionOptionCheckBox.setSelection(instanceNode.getBoolean("ignore_description", false)); //$NON-NLS-1$
        ignoreDomainReferenceFilenameOptionCheckBox.setSelection(instanceNode.getBoolean("ignore_domain_reference_filename", false)); //$NON-NLS-1$
        ignoreTraceabilityOptionCheckBox.setSelection(instanceNode.getBoolean("ignore_traceability", false)); //$NON-NLS-1$
        ignoreUDPOptionCheckBox.setSelection(instanceNode.getBoolean("ignore_udp", false)); //$NON-NLS-1$
        ignoreColumnOrderOptionCheckBox.setSelection(instanceNode.getBoolean("ignore_column_order", false)); //$NON-NLS-1$
        ignoreTableTablespaceOptionCheckBox.setSelection(instanceNode.getBoolean("ignore_table_tablespace", false)); //$NON-NLS-1$
        ignorePrivilegesOptionCheckBox.setSelection(instanceNode.getBoolean("ignore_privileges", false)); //$NON-NLS-1$
        ignoreSchemaOptionCheckBox.setSelection(instanceNode.getBoolean("ignore_schema", false)); //$NON-NLS-1$
        ignoreLabelOptionCheckBox.setSelection(instanceNode.getBoolean("ignore_label", false)); //$NON-NLS-1$

        useTraceabilityToPairRenamesOptionCheckBox.setSelection(instanceNode.getBoolean("traceability_rename_pairing", false)); //$NON-NLS-1$
    	
        // Same index walk as in createContents, with the same clamping of extra keys to a
        // provider's last checkbox.
        ext = 0;
    	for(Provider pr: providers) {
    		String[] keys = pr.getKeys();
    		boolean[] defs = pr.getDefaults();
    		int last = pr.getTexts().length - 1;
    		for(int key = 0; key < keys.length && key < defs.length; key++) {
    			extCheckBoxes[ext + Math.min(key, last)].setSelection(instanceNode.getBoolean(keys[key], defs[key]));
    		}
    		ext += last + 1;
    	}
    }
    
    /**
     * Copies every checkbox state into the node and always returns true, so the page never blocks
     * the dialog from closing.
     */
    public boolean performOk() {
    	
    	final Preferences instanceNode = new InstanceScope().getNode("com.ibm.datatools.compare.ui"); //$NON-NLS-1$
        instanceNode.putBoolean("ignore_description", ignoreDescriptionOptionCheckBox.getSelection()); //$NON-NLS-1$
        instanceNode.putBoolean("ignore_domain_reference_filename", ignoreDomainReferenceFilenameOptionCheckBox.getSelection()); //$NON-NLS-1$
        instanceNode.putBoolean("ignore_traceability", ignoreTraceabilityOptionCheckBox.getSelection()); //$NON-NLS-1$
        instanceNode.putBoolean("ignore_udp", ignoreUDPOptionCheckBox.getSelection()); //$NON-NLS-1$
        instanceNode.putBoolean("ignore_column_order", ignoreColumnOrderOptionCheckBox.getSelection()); //$NON-NLS-1$
        instanceNode.putBoolean("ignore_table_tablespace", ignoreTableTablespaceOptionCheckBox.getSelection()); //$NON-NLS-1$
        instanceNode.putBoolean("ignore_privileges", ignorePrivilegesOptionCheckBox.getSelection()); //$NON-NLS-1$
        instanceNode.putBoolean("ignore_schema", ignoreSchemaOptionCheckBox.getSelection()); //$NON-NLS-1$
        instanceNode.putBoolean("ignore_label", ignoreLabelOptionCheckBox.getSelection()); //$NON-NLS-1$
        
        // The pairing option is saved with the fixed filter keys, before any provider keys are
        // written.
        instanceNode.putBoolean("traceability_rename_pairing", useTraceabilityToPairRenamesOptionCheckBox.getSelection()); //$NON-NLS-1$
        
        int ext = 0;
    	for(Provider pr: providers) {
    		// Each key is written from the provider's checkbox with the same index; keys past the
    		// last checkbox use the last one, including keys that have no default.
    		String[] keys = pr.getKeys();
    		int last = pr.getTexts().length - 1;
    		for(int key = 0; key < keys.length; key++) {
    			instanceNode.putBoolean(keys[key], extCheckBoxes[ext + Math.min(key, last)].getSelection());
    		}
    		// Moves ext on by this provider's text count, matching the checkbox layout built in
    		// createContents.
    		ext += last + 1;
    	}
    	
    	return true;
    }
}
