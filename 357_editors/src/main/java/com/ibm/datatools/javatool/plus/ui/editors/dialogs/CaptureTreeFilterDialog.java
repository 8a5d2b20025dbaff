/*
 * Lets the user edit capture-tree text filters in a FilterTextComposite and exposes the resulting
 * options through getters that delegate to that composite. The filter text is remembered across
 * dialog instances in a static map: buttonPressed stores the current text on every button press,
 * and createDialogArea restores it or, if none was saved, fills in the initial pattern followed by
 * localized example text. A modify listener keeps OK disabled and shows the composite's error
 * while the entered filter is invalid. The title image is created with the dialog area and
 * disposed in close.
 */
package com.ibm.datatools.javatool.plus.ui.editors.dialogs;

import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.dialogs.FilterTextComposite;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * A dialog to configure the filtering options
 */
public class CaptureTreeFilterDialog  extends TitleAreaDialog{
	
	/**
	 * Static, so the saved text is shared by every instance of this dialog; it is created lazily
	 * in createDialogArea and never cleared.
	 */
	private static HashMap<String, Object> hmDialogSettings = null; 

	private FilterTextComposite filterTextComposite;
	
  	//Image used in the top left of the dialog area
	private Image titleImage;
	
    /**
     * Default filter text; the resource example text is appended to it both on first open and on
     * Restore Defaults.
     */
    private final static String INITIAL_TEXT_FILTER = "(.*SELECT.*)|(.*STAFF.*)#";          //$NON-NLS-1$
	
	private final static String SETTINGS_KEY_TEXT_FILTER = "TEXT_FILTER";              //$NON-NLS-1$
	
    /**
     * Custom button id; Dialog.buttonPressed only acts on OK and Cancel, so pressing this button
     * just records the text and runs restoreDefaults.
     */
    private final static int RESTORE_DEFAULT_ID = 9999;
    private final static String RESTORE_DEFAULT_LABEL = PlusResourceLoader.FilterDialog_RestoreDefaultBtn_Text;

    /**
     * Constructor for CaptureTreeFilterDialog
     */
    public CaptureTreeFilterDialog(Shell parentShell) {
        super(parentShell);
	}
    

	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(PlusResourceLoader.Profiler_FilterDialogTitle);

	}

	
	protected Control createDialogArea(Composite parent) {
	 	
		setTitle(PlusResourceLoader.Profiler_FilterDialogTitle);
				
		// Must exist before the lookup below, since this is the first place the map is read.
		if (hmDialogSettings == null)
			hmDialogSettings = new HashMap<String, Object>();
		
		
		Composite composite = new Composite(parent, SWT.NONE);
    
        GridLayout layout = new GridLayout();
		layout.marginHeight = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_MARGIN);
		layout.marginWidth = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_MARGIN);
		layout.verticalSpacing = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_SPACING);
		layout.horizontalSpacing = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_SPACING);
		composite.setLayout(layout);
		GridData data = new GridData(GridData.FILL_BOTH);
		composite.setLayoutData(data);
        
      	
       //Set the image in upper left hand corner of the dialog box
      	try {
            // The icon is loaded from another plugin's bundle through a platform URL; a malformed
            // URL makes this method return null instead of a dialog area.
            ImageDescriptor imageDesc = ImageDescriptor.createFromURL(new URL("platform:/plugin/org.eclipse.datatools.connectivity.sqm.core.ui/icons/filter_wiz.gif")); //$NON-NLS-1$			
                    titleImage = imageDesc.createImage();
              		setTitleImage(titleImage);
		} catch (MalformedURLException e) {
			return null;
		}
		    
		filterTextComposite = new FilterTextComposite(composite, SWT.NONE);
		
		Object value = null;
		// Text saved by any earlier button press wins over the default; for example, after Cancel
		// the next dialog reopens with the cancelled text.
		value = hmDialogSettings.get(SETTINGS_KEY_TEXT_FILTER);
       	if(value != null) {
       	    filterTextComposite.setFilterText(value.toString());
    	}
       	else {
       	    value = INITIAL_TEXT_FILTER + PlusResourceLoader.CaptureTreeFilterDialog_textFilterExampleText;
       		filterTextComposite.setFilterText(value.toString());
       	}
       // The listener is added after the initial setFilterText calls and the OK button is created
       // after the dialog area, so getButton(OK_ID) is only reached once the button exists.
       filterTextComposite.addModifyListener(new ModifyListener() {
             public void modifyText(ModifyEvent e) {
            	 if ( ! filterTextComposite.hasError() )
            	 {
            		 setErrorMessage(null);
            		 getButton(IDialogConstants.OK_ID).setEnabled(true);
            	 }
            	 else
            	 {
       			     setErrorMessage(filterTextComposite.getErrorMessage());
       			     getButton(IDialogConstants.OK_ID).setEnabled(false);
            	 }
             }
           });

     	PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "com.ibm.datatools.javatool.plus.ui.dialogs_ProfileFilterDialog_contextId");
        return composite;	
       	
	}

        /**
     * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(Composite)
     */
    protected void createButtonsForButtonBar(Composite parent) {

        // Restore Defaults comes first in the button bar and is not the default button, so Enter
        // still triggers OK.
        Button defaultButton = createButton(
            parent,
            RESTORE_DEFAULT_ID,
            RESTORE_DEFAULT_LABEL,
            false);

        defaultButton.addSelectionListener(new SelectionListener() {
                                                 public void widgetDefaultSelected(SelectionEvent e) {}
                                               public void widgetSelected(SelectionEvent e) {
                                                    restoreDefaults();
                                                }
                                            });
     
        createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,
                true);
        createButton(parent, IDialogConstants.CANCEL_ID,
                IDialogConstants.CANCEL_LABEL, false);

    }
    

    /**
     * Resets the composite's own options, then puts back the initial filter text; the saved map
     * entry is not touched here.
     */
    private void restoreDefaults() {
    	filterTextComposite.restoreDefaults();
    	filterTextComposite.setFilterText(INITIAL_TEXT_FILTER + PlusResourceLoader.CaptureTreeFilterDialog_textFilterExampleText);
    }
    


    /*===========================================================================================================
     *
     * public getter functions for the filtering options
     */
    
    public boolean isTextFilterActive() {
     	return filterTextComposite.isTextFilterActive();
    }
    
    /**
     * Each getter reads the composite's current state rather than a copy kept by the dialog.
     */
    public List<String> getTextFilters() {
    	return filterTextComposite.getTextFilters();
    }
    
    public boolean isExclusionTextFilter() {
		return filterTextComposite.isExclusionTextFilter();
    }
    
    public boolean isCaseSensitive() {
     	return filterTextComposite.isCaseSensitive();
    }
    
    
    /**
    * Saves the filter settings before the dialog is closed.
    */
   protected void okPressed() {
	   // The composite saves its settings before super.okPressed closes the dialog, while its
	   // widgets still exist.
	   filterTextComposite.saveDialogSettingsVolitile();
	   super.okPressed();
   }


    /**
     * Remembers the filter text.
     */
    protected void buttonPressed(int buttonId) {
        
    	// Runs for every button, including Cancel and Restore Defaults; a null text leaves the
    	// earlier saved value in place.
    	String value = filterTextComposite.getText();
    	if (value != null)
            hmDialogSettings.put(SETTINGS_KEY_TEXT_FILTER, value);

    	// For the restore button, Dialog's own selection listener reaches this method before the
    	// listener added in createButtonsForButtonBar runs, so the text stored is the one from
    	// before the reset.
    	super.buttonPressed(buttonId);
    }

    /**
     * Disposes the title image once the dialog is closed.
     */
    public boolean close() {
    	// Disposal is skipped when the close is vetoed, so the image stays valid while the dialog
    	// is still open.
    	boolean closed = super.close();
    	// The title image is disposed when the dialog closes, and the field is cleared so it is
    	// never disposed twice.
    	if (closed && this.titleImage != null) {
    		this.titleImage.dispose();
    		this.titleImage = null;
    	}
    	return closed;
    }
       
}
