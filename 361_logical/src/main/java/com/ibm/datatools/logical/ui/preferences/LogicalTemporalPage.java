/*
 * Shows a preference page for naming the temporal period attributes of logical entities. It nests
 * its groups in this order: a naming-standard group, then a temporal entity group, then
 * system-period and application-period groups. Each period group holds a begin row and an end row,
 * and each row is a label and a text field. Each field is loaded through PreferenceUtil.getString
 * under one of four keys. performOk writes the fields back under the same keys to the
 * instance-scope node "com.ibm.datatools.core.ui" and flushes it. performDefaults refills the
 * fields with fixed names. Two selection handlers match a source button to its field: one adds the
 * {entity} token chosen in a dialog, and the other shows the pattern with that token replaced by a
 * sample name.
 */
package com.ibm.datatools.logical.ui.preferences;

import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.preferences.PreferenceUtil;
import com.ibm.datatools.core.ui.preferences.PreferencePage;

import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.dialogs.ElementTreeSelectionDialog;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

/**
 * This class can construct a GUI for users to process logical model temporal preferences.
 *
 */
public class LogicalTemporalPage extends PreferencePage implements IWorkbenchPreferencePage
{
  // Initialize resourceLoader to avoid nulls
  private com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader m_resourceLoader = com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.getResourceLoader();
  
  /**
   * Token that users place in a naming pattern. The label provider in onAddVariableSelected
   * recognises it by reference, and onShowSampleSelected replaces it with ENTITY_EXAMPLE.
   */
  public static final String ENTITY = "{entity}";
  public static final String SPACE = " ";

  // Description shown for each of the entity variables
  public static final String ENTITY_DESCRIPTION = ENTITY + SPACE + ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_ENTITY_DESCRIPTION;
  /**
   * Text put in place of every {entity} token when a sample is shown, so "{entity}_START" displays
   * as "myEntity_START".
   */
  public static final String ENTITY_EXAMPLE = "myEntity";

    
  /**
   * Title of the variable-selection dialog that onAddVariableSelected opens.
   */
  private static final String TITLE = ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_TITLE;
  
   /**
    * Each of the four period patterns has a text field, an add button and an example button. The
    * two handlers compare the event source with these buttons to decide which text field to read
    * or change.
    */
   private Text entitySystemPeriodStartText;
   private Button entitySystemPeriodStartButton;
   private Button entitySystemPeriodStartExampleButton;
   
   private Text entitySystemPeriodEndText;
   private Button entitySystemPeriodEndButton;
   private Button entitySystemPeriodEndExampleButton;
   
   private Text entityApplicationPeriodStartText;
   private Button entityApplicationPeriodStartButton;
   private Button entityApplicationPeriodStartExampleButton;
   
   private Text entityApplicationPeriodEndText;
   private Button entityApplicationPeriodEndButton;
   private Button entityApplicationPeriodEndExampleButton;
   
   /**
    * Field that onShowSampleSelected fills with the chosen pattern after token substitution.
    */
   private Text exampleText;
   
   /**
    * Constructor
    */
   public LogicalTemporalPage()
   {
       super();
       // m_resourceLoader is already set here because field initialisers run after super() returns
       // and before the rest of the constructor body.
       setTitle(m_resourceLoader.queryString(com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.PREF_TEMPORAL_PAGE_TITLE));
   }

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.PreferencePage#createContents(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createContents(Composite parent)
	{		
       // Create the Naming Standard group
       Group namingStandardGroup = createNamingStandardGroup(parent);

		// Create the Entity Temporal Properties group
       Group temporalEntityGroup = createTemporalEntityGroup(namingStandardGroup);
       
       // Create the system and application period groups
       Group entitySystemPeriodGroup = createSystemPeriodGroup(temporalEntityGroup);
       // Both period groups are children of the temporal entity group, whose single-column layout
       // stacks the system group above the application group.
       Group entityApplicationPeriodGroup = createApplicationPeriodGroup(temporalEntityGroup);
       
       // Now add the controls to each group
       addEntitySystemPeriodRows(entitySystemPeriodGroup);
       // The rows are added only after their groups exist. They assign the four text fields that
       // performDefaults and performOk read, so both of those methods depend on this method having
       // run first.
       addEntityApplicationPeriodRows(entityApplicationPeriodGroup);
               
       return null;
	}
	
	/**
	 * Fills the two-column application group with a begin row and an end row, each a label
	 * followed by a text field. Creation order alone decides which column each control lands in.
	 */
	private void addEntityApplicationPeriodRows(Group entityApplicationPeriodGroup) 
	{
	    // Create the left side controls
	    Label applicationPeriodStartlabel = new Label(entityApplicationPeriodGroup, SWT.NONE);

	    // create a fill gridata
	    GridData gd = new GridData(GridData.FILL_HORIZONTAL);

	    // Create the start row
	    applicationPeriodStartlabel.setText(m_resourceLoader.queryString(com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.PREF_PERIOD_BEGIN));

	    // Create the text box in the right column
	    entityApplicationPeriodStartText = new Text(entityApplicationPeriodGroup, SWT.BORDER | SWT.SINGLE);
	    // This GridData serves only the start field; the end field gets a new one because an SWT
	    // control's layout data must not be shared with another control.
	    entityApplicationPeriodStartText.setLayoutData(gd);
	    // Key "entity_app_start_key" must match the key used in performOk.
	    entityApplicationPeriodStartText.setText(PreferenceUtil.getString("entity_app_start_key"));

	    
	    // Create the end row
	    Label applicationPeriodEndlabel = new Label(entityApplicationPeriodGroup, SWT.NONE);
	    // The begin and end captions are shared with the system-period rows; only the enclosing
	    // group's title tells the two periods apart.
	    applicationPeriodEndlabel.setText(m_resourceLoader.queryString(com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.PREF_PERIOD_END));

	    entityApplicationPeriodEndText = new Text(entityApplicationPeriodGroup, SWT.BORDER | SWT.SINGLE);
	    entityApplicationPeriodEndText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	    // This key is the same one performOk writes for the application end field, so the value
	    // saved there is shown here on the next opening.
	    entityApplicationPeriodEndText.setText(PreferenceUtil.getString("entity_app_end_key"));
	}

	/**
	 * Builds the same two rows for the system period and loads them from "entity_system_start_key"
	 * and "entity_system_end_key", the keys performOk writes.
	 */
	private void addEntitySystemPeriodRows(Group entitySystemPeriodGroup)
	{
	    // Create the left side controls
	    Label systemPeriodStartlabel = new Label(entitySystemPeriodGroup, SWT.NONE);

	    // create a fill gridata
	    GridData gd = new GridData(GridData.FILL_HORIZONTAL);

	    // Create the start row
	    systemPeriodStartlabel.setText(m_resourceLoader.queryString(com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.PREF_PERIOD_BEGIN));

	    // Create the text box in the right column
	    entitySystemPeriodStartText = new Text(entitySystemPeriodGroup, SWT.BORDER | SWT.SINGLE);
	    entitySystemPeriodStartText.setLayoutData(gd);
	    entitySystemPeriodStartText.setText(PreferenceUtil.getString("entity_system_start_key"));

	    
        // Create the end row
        Label systemPeriodEndlabel = new Label(entitySystemPeriodGroup, SWT.NONE);
        systemPeriodEndlabel.setText(m_resourceLoader.queryString(com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.PREF_PERIOD_END));

        // Create the text box of the end row
        entitySystemPeriodEndText = new Text(entitySystemPeriodGroup, SWT.BORDER | SWT.SINGLE);
        // As in the application rows, the end field gets its own GridData instead of reusing gd.
        entitySystemPeriodEndText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        entitySystemPeriodEndText.setText(PreferenceUtil.getString("entity_system_end_key"));
	}

	private Group createApplicationPeriodGroup(Group temporalTableGroup)
	{
	    Group applicationPeriodGroup = new Group(temporalTableGroup, SWT.NONE);
        // Two columns of unequal width: the label column takes its natural width, and the text
        // column takes the rest because the fields fill horizontally.
        GridLayout fl = new GridLayout(2,false);
        // 3-pixel margins keep the inner period groups tight inside the 10-pixel margins of the
        // temporal entity group.
        fl.marginHeight = 3;
        fl.marginWidth = 3;
        applicationPeriodGroup.setLayout(fl);
        applicationPeriodGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        applicationPeriodGroup.setText(m_resourceLoader.queryString(com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.PREF_APPLICATION_PERIOD));

	    return applicationPeriodGroup;
	}

	private Group createSystemPeriodGroup(Group temporalTableGroup)
	{
        // Same layout as the application group; only the caption key differs.
        Group systemPeriodGroup = new Group(temporalTableGroup, SWT.NONE);
        GridLayout fl = new GridLayout(2,false);
        fl.marginHeight = 3;
        fl.marginWidth = 3;
        systemPeriodGroup.setLayout(fl);
        systemPeriodGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        systemPeriodGroup.setText(m_resourceLoader.queryString(com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.PREF_SYSTEM_PERIOD));    
        
        return systemPeriodGroup;
	}

	private Group createTemporalEntityGroup(Group namingStandardGroup)
	{
		Group temporalEntityGroup = new Group(namingStandardGroup,SWT.NONE);
		temporalEntityGroup.setText(m_resourceLoader.queryString(com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.PREF_LOGICAL_MODEL_TEMPORAL_ENTITY));

		// Added this to get some margins around the groups
		GridLayout f = new GridLayout(1, true);
		// Margins of 10 pixels leave room between this group's border and the two period groups
		// inside it.
		f.marginHeight = 10;
		f.marginWidth = 10;
		temporalEntityGroup.setLayout(f);

		GridData gd1 = new GridData(GridData.FILL_HORIZONTAL);
		temporalEntityGroup.setLayoutData(gd1);
		
		return temporalEntityGroup;
	}

	private Group createNamingStandardGroup(Composite parent)
	{
		Group namingStandardGroup = new Group(parent,SWT.NONE);
		namingStandardGroup.setText(m_resourceLoader.queryString(com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.PREF_NAMING));

		// One column with 20-pixel vertical spacing stacks the groups created inside this one.
		GridLayout f = new GridLayout(1, true);
		f.marginHeight = 10;
		f.marginWidth = 10;
		f.verticalSpacing = 20;
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		namingStandardGroup.setLayout(f);
		namingStandardGroup.setLayoutData(gd);
		
		return namingStandardGroup;
	}

	/**
     * The user has selected one of the add buttons respond appropriately.
     * @param e
     */
    private void onAddVariableSelected(SelectionEvent e) 
    {
        // The event source must be a Button, because the cast would fail for any other widget.
        Button srcButton = ((Button)e.getSource());

        // The {entity} token is the only variable offered. Both arrays are final so that the
        // anonymous content provider can capture namingVariables.
        final String[] entityNamingVariables = new String[]{ENTITY};
        final String[] namingVariables;
        
        // Set the variables that you can choose from depending on which button is selected
        if (srcButton == entityApplicationPeriodEndButton
                   || srcButton == entityApplicationPeriodStartButton
                   || srcButton == entitySystemPeriodEndButton
                   || srcButton == entitySystemPeriodStartButton)
        {
           // Each of the four add buttons offers the same entity token list.
           namingVariables = entityNamingVariables;
        } else {
            // Any other source gives the dialog nothing to list.
            namingVariables = null;
        }
        
        // User has selected one of the add buttons
        if (srcButton != null)
        {
                    // Launching the Element Dialog with the adapters
            ElementTreeSelectionDialog dlg = new ElementTreeSelectionDialog(getShell(), new LabelProvider(){
                public String getText(Object element) {
                    // The identity comparison works because getChildren returns the array holding
                    // the very ENTITY constant. Any other element gets no text.
                    if (element == ENTITY) {
                        return ENTITY_DESCRIPTION;
                    }
                    return null;
                }                
            },
            new ITreeContentProvider() {
                public Object[] getChildren(Object parentElement) {
                    // Returns the same flat list for any parent, and hasChildren returning false
                    // keeps the tree one level deep.
                    return namingVariables;
                }
                public Object getParent(Object element) {
                    return null;
                }
                public boolean hasChildren(Object element) {
                    return false;
                }
                public Object[] getElements(Object inputElement) {
                    // The dialog's input is the clicked button, but the roots do not depend on it;
                    // they are always namingVariables.
                    return getChildren(inputElement);
                }
                public void dispose() {
                }
                public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
                }
            });
            
            // Set the input
            dlg.setInput(srcButton);
            
            // Set the title for the dialog
            dlg.setTitle(TITLE);
            // 0 is Window.OK in JFace, so the field changes only when the user confirms.
            // Cancelling leaves the text untouched.
            if (dlg.open() == 0) 
            {
                // Routes the dialog result to the field that belongs to the clicked button.
                // Exactly one field is changed.
                if (srcButton.equals(entityApplicationPeriodEndButton))
                {
                    addToText(Arrays.asList(dlg.getResult()), entityApplicationPeriodEndText);
                } else if (srcButton.equals(entityApplicationPeriodStartButton)) {
                    addToText(Arrays.asList(dlg.getResult()), entityApplicationPeriodStartText);
                } else if (srcButton.equals(entitySystemPeriodEndButton)) {
                    addToText(Arrays.asList(dlg.getResult()), entitySystemPeriodEndText);
                } else if (srcButton.equals(entitySystemPeriodStartButton)) {
                    addToText(Arrays.asList(dlg.getResult()), entitySystemPeriodStartText);
                }
               
            }
        }
    }
    
    /**
     * Prepends the entity variable to the text if it was selected
     * @param newElements
     * @param text
     */
       private void addToText(List newElements, Text text)
    {
        // Prepends the token once for each confirmed selection: "_START" becomes "{entity}_START",
        // and choosing the token again gives "{entity}{entity}_START". A result without the token
        // leaves the text as it is.
        if (newElements.contains(ENTITY)) 
        {  
            text.setText(ENTITY + text.getText());
        } 
    }

    private void onShowSampleSelected(SelectionEvent event) 
    {
        Button srcButton = ((Button)event.getSource());
        if (srcButton != null) 
        {
            // isEntity is set only when the source is one of the four example buttons. Only then
            // is the token replaced.
            boolean isEntity = false;
            String example = null;
            // Each example button reads the current text of its own field, so unsaved edits are
            // shown too.
            if (srcButton.equals(entityApplicationPeriodEndExampleButton))
            {
                example = entityApplicationPeriodEndText.getText();
                isEntity = true;
            }
            else if (srcButton.equals(entityApplicationPeriodStartExampleButton)) 
            {
                example = entityApplicationPeriodStartText.getText();
                isEntity = true;
            } else if (srcButton.equals(entitySystemPeriodEndExampleButton)) 
            {
                example = entitySystemPeriodEndText.getText();
                isEntity = true;
            } else if (srcButton.equals(entitySystemPeriodStartExampleButton)) 
            {
                example = entitySystemPeriodStartText.getText();
                isEntity = true;
            }
            
            // If it's an entity, replace the {entity} with the Text for entity
            if (isEntity) {
                // The braces are escaped because replaceAll takes a regular expression. Every
                // occurrence is replaced, so "{entity}_{entity}" becomes "myEntity_myEntity". The
                // replacement text has no "$" or "\", so it is inserted literally.
                example = example.replaceAll("\\{entity\\}", ENTITY_EXAMPLE);
            }        
            exampleText.setText(example);
        }
    }

	/**
	 * The fixed defaults contain no {entity} token, so a sample built from them shows the text
	 * unchanged.
	 */
	protected void performDefaults() 
	{
		// Defaults are placed only into the widgets. They reach the instance node and the
		// backing store only when performOk runs.
	    entitySystemPeriodStartText.setText("SYSTEM START TIME");
	    entitySystemPeriodEndText.setText("SYSTEM END TIME");
	    entityApplicationPeriodStartText.setText("APPLICATION START TIME");
	    entityApplicationPeriodEndText.setText("APPLICATION END TIME");
	}

	
	/**
	 * Save the data when the user hits OK or APPLY.
	 */
	public boolean performOk() 
	{		
		// Writes the four fields under the same keys that the row builders pass to
		// PreferenceUtil.getString.
		Preferences instanceNode = 
			new InstanceScope().getNode("com.ibm.datatools.core.ui");
		
		// Each text is stored exactly as typed, including empty strings and unexpanded {entity}
		// tokens.
		instanceNode.put("entity_system_start_key", entitySystemPeriodStartText.getText());
		instanceNode.put("entity_system_end_key", entitySystemPeriodEndText.getText());
		instanceNode.put("entity_app_start_key", entityApplicationPeriodStartText.getText());
		instanceNode.put("entity_app_end_key", entityApplicationPeriodEndText.getText());

		try 
		{
			// flush persists the node. A BackingStoreException is logged through Logger, and true
			// is still returned so the dialog closes.
			instanceNode.flush();
		} catch (BackingStoreException e) 
		{
		    Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}
		return true;
	}
}
