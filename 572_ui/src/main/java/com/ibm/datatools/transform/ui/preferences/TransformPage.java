package com.ibm.datatools.transform.ui.preferences;

import com.ibm.datatools.transform.ui.TransformUIPlugin;
import com.ibm.datatools.transform.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.transform.util.CheckDataModelUtility;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

/**
 * <p>
 * This define the class to return the WorkbenchEditor Preferences Page for The Transform Plug-in. <br />
 * Therefore, concrete transform preferences can add items here when they are defined.</p>
 */
public class TransformPage extends FieldEditorPreferencePage 
implements IWorkbenchPreferencePage {

    /** Resource key of the description of this preference page. */
    private static final String TRANSFORM_PREFERENCE_PAGE_DESCRIPTION = "TRANSFORM_PREFERENCE_DESC"; 
    
    /** Label for preference item to check the model by transform to Physical */
    private static final String TRANSFORM_TO_PHYSICAL_CHECK_MODEL_PREFERENCE_LABEL = 
    	"CHECK_LOGICAL_MODEL_B4_TRANSFORM_LABEL";
    
    /** Label for preference item to check the model by transform to Logical */
    private static final String TRANSFORM_TO_LOGICAL_CHECK_MODEL_PREFERENCE_LABEL = 
    	"CHECK_PHYSICAL_MODEL_B4_TRANSFORM_LABEL";
    
    /** Store listeners added by this page, removed again when the page is disposed. */
    private IPropertyChangeListener logicalListener, physicalListener;
    
    /**
     * Create this page.
     */
    public TransformPage () {
        
        // pass GRID to the parent to lay out the field editors in a grid
        super (GRID); 
        
        // get the category description and assign it.
        ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
        // The description text is looked up by resource key, not shown directly.
        setDescription (resourceLoader.queryString(TRANSFORM_PREFERENCE_PAGE_DESCRIPTION));
        
        // Assign the workbench preference store to this field editor.
        setPreferenceStore (TransformUIPlugin.getDefault().getPreferenceStore());
    }

    @Override
    protected Control createContents(Composite parent) {
        // Links the page to its help context before the field editors are built.
        PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.transform.ui.trans_prefs");
        return super.createContents(parent);
    }
    
    /**
     * Creates the field editors of this page.
     */
    protected void createFieldEditors() {
    	// add check box for checking the logical model before transforming
    	BooleanFieldEditor checkLogicalModelButton = new BooleanFieldEditor("checkLogicalModel", 
                ResourceLoader.getResourceLoader().queryString(TRANSFORM_TO_PHYSICAL_CHECK_MODEL_PREFERENCE_LABEL),
                getFieldEditorParent());
    	// The listener pushes the stored value to CheckDataModelUtility on every change of this
    	// key. A new listener is added each time the editors are created and is removed at dispose.
    	getPreferenceStore().addPropertyChangeListener(logicalListener = 
	    	new IPropertyChangeListener() {
	            public void propertyChange(PropertyChangeEvent event) {
	                if (event.getProperty().equals("checkLogicalModel")) { //$NON-NLS-1$
	                	CheckDataModelUtility.setCheckLogicalModelPreference(
	                			getPreferenceStore().getBoolean("checkLogicalModel")); //$NON-NLS-1$
	            	} 
	    		}
            } 
        );
    	
    	BooleanFieldEditor checkPhysicalModelButton = new BooleanFieldEditor("checkPhysicalModel", 
                ResourceLoader.getResourceLoader().queryString(TRANSFORM_TO_LOGICAL_CHECK_MODEL_PREFERENCE_LABEL),
                getFieldEditorParent());
    	// Same as above for the physical model check; each listener ignores the other's key.
    	getPreferenceStore().addPropertyChangeListener(physicalListener = 
    	    	new IPropertyChangeListener() {
    	            public void propertyChange(PropertyChangeEvent event) {
    	                if (event.getProperty().equals("checkPhysicalModel")) { //$NON-NLS-1$
    	                	CheckDataModelUtility.setCheckPhysicalModelPreference(
    	                			getPreferenceStore().getBoolean("checkPhysicalModel")); //$NON-NLS-1$
    	            	} 
    	    		}
                } 
            );
    	
    	
        // Fields must be added for the store to load and save their values.
        addField (checkLogicalModelButton);  
        addField (checkPhysicalModelButton); 
    }

    @Override
    public void dispose() {
        if (logicalListener != null) getPreferenceStore().removePropertyChangeListener(logicalListener);
        if (physicalListener != null) getPreferenceStore().removePropertyChangeListener(physicalListener);
        super.dispose();
    }

    public void init(IWorkbench workbench) {

    }
}
