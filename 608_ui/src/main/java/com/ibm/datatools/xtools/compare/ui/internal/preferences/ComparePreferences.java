/*
 * Shows a preference page where the user picks between two merge modes and whether changes are
 * rendered with full paths, backed by two boolean keys in the instance-scope preference node.
 * createContents reads both keys to set the initial widget state, performOk writes the widget
 * state back, and performDefaults resets both keys and widgets to false. A missing key reads as
 * false, so block mode and no full path is the starting state.
 */
package com.ibm.datatools.xtools.compare.ui.internal.preferences;

import com.ibm.datatools.xtools.compare.ui.internal.l10n.DatatoolsMessages;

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
import org.osgi.service.prefs.Preferences;

public class ComparePreferences extends PreferencePage implements IWorkbenchPreferencePage {

	/**
	 * Paired with parentChildOptionRadioButton in one group; only the parent-child selection is
	 * stored, and block mode is simply the false value of that key.
	 */
	private Button blockOptionRadioButton;
	
	private Button parentChildOptionRadioButton;
	
	private Button useFullPathButton;
	
	public ComparePreferences() {
		super();
		setTitle(DatatoolsMessages.COMPARE_PREFERENCES_TITLE);
	}

	protected Control createContents(Composite parent) {
		
	    Composite baseComposite = new Composite(parent, SWT.NONE);
        
        GridLayout layout = new GridLayout();
        
        layout.numColumns = 1;
        baseComposite.setLayout(layout);

        baseComposite.setLayoutData(new GridData(GridData.FILL_BOTH));
        
        Group mergeModeGroup = new Group(baseComposite, SWT.NONE);
        mergeModeGroup.setText(DatatoolsMessages.COMPARE_PREFERENCES_MERGE_MODE_GROUP_TEXT);
        layout = new GridLayout();
        layout.numColumns = 1;
        mergeModeGroup.setLayout(layout);
        mergeModeGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        
        blockOptionRadioButton = new Button(mergeModeGroup, SWT.RADIO);
        blockOptionRadioButton.setText(DatatoolsMessages.COMPARE_PREFERENCES_MERGE_MODE_BLOCK_RADIOBUTTON_TEXT);
        
        parentChildOptionRadioButton = new Button(mergeModeGroup, SWT.RADIO);
        parentChildOptionRadioButton.setText(DatatoolsMessages.COMPARE_PREFERENCES_MERGE_MODE_PARENT_CHILD_RADIOBUTTON_TEXT);
    
        // The same node name and key strings appear in performDefaults and performOk, so they must
        // stay identical in all three places or saved values will not be read back.
        Preferences instanceNode = InstanceScope.INSTANCE.getNode("com.ibm.datatools.xtools.compare.ui");
        boolean isParentChildModeEnabled = instanceNode.getBoolean("compare_merge_parent_child_merge_mode", false);

        // Exactly one radio is selected here; with no stored key the value is false and the block
        // option is chosen.
        if (isParentChildModeEnabled)
            parentChildOptionRadioButton.setSelection(true);
        else
            blockOptionRadioButton.setSelection(true);
	    
        Group changeRenderingGroup = new Group(baseComposite, SWT.NONE);
        changeRenderingGroup.setText(DatatoolsMessages.COMPARE_PREFERENCES_CHANGE_RENDERING_GROUP_TEXT);
        changeRenderingGroup.setToolTipText(DatatoolsMessages.COMPARE_PREFERENCES_CHANGE_RENDERING_GROUP_TOOLTIP);
        layout = new GridLayout();
        layout.numColumns = 1;
        changeRenderingGroup.setLayout(layout);
        changeRenderingGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        
        useFullPathButton = new Button(changeRenderingGroup, SWT.CHECK);
        useFullPathButton.setText(DatatoolsMessages.COMPARE_PREFERENCES_CHANGE_RENDERING_USE_FULL_PATH_BUTTON_TEXT);
        
        // Read from the same node fetched above, defaulting to false like the merge mode key.
        boolean isFullPathEnabled = instanceNode.getBoolean("compare_merge_use_full_path", false);
        useFullPathButton.setSelection(isFullPathEnabled);
	    
	    return baseComposite;
	}

	public void init(IWorkbench workbench) {
	}
	
	/**
	 * Unlike the usual pattern of saving on OK, this writes the default values to the store and
	 * flushes at once, besides resetting the widgets.
	 */
	protected void performDefaults() {
		
		try {
	        Preferences instanceNode = InstanceScope.INSTANCE.getNode("com.ibm.datatools.xtools.compare.ui");
	        instanceNode.putBoolean("compare_merge_parent_child_merge_mode", false);
	        blockOptionRadioButton.setSelection(true);
	        parentChildOptionRadioButton.setSelection(false);
	        
	        instanceNode.putBoolean("compare_merge_use_full_path", false);
	        useFullPathButton.setSelection(false);
	        // Flush persists the node; any failure is only printed, with no message to the user.
	        instanceNode.flush();
		} catch (Exception e ) {
			e.printStackTrace();
		}
	}
	
	public boolean performOk() {
		
		try {
	        Preferences instanceNode = InstanceScope.INSTANCE.getNode("com.ibm.datatools.xtools.compare.ui");
	        // Storing true here means parent-child mode; false means block mode.
	        instanceNode.putBoolean("compare_merge_parent_child_merge_mode", parentChildOptionRadioButton.getSelection());
	        instanceNode.putBoolean("compare_merge_use_full_path", useFullPathButton.getSelection());
	        instanceNode.flush();
		} catch (Exception e ) {
			e.printStackTrace();
		}
        // Returns true even if flushing failed, so the page still closes.
        return true;
	}
}
