/*
 * Wizard page that collects the path of a DDL script, typed in or picked with a file dialog, and
 * ties the page's completion to whether that path names an existing file. Every change to the text
 * field, including one made by the browse button, runs dialogChanged. It shows a prompt for an
 * empty field, an error for a path with no file behind it, and clears both otherwise.
 * createControl also runs it once, so the page starts incomplete, and getDDLFile hands the raw
 * field text to the wizard.
 */
package com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel;

import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;

import java.io.File;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * DDLSelection page where the DDL script file to use is chosen.
 * 
 */
public class DDLSelectionPage extends WizardPage {
    private Text fileText;

    /**
     * Constructor for DDLSelectionPage.
     * 
     * @param pageName the name of the page.
     */
    public DDLSelectionPage(String pageName) {
        super(pageName);
        setTitle(ResourceLoader.NewPhysicalModelWizard_DDLPage_title);
        setDescription(ResourceLoader.NewPhysicalModelWizard_DDLPage_description);    
    }

    /**
     * @see org.eclipse.jface.dialogs.IDialogPage#createControl(Composite)
     */
    public void createControl(Composite parent) {
        Composite composite = new Composite(parent, SWT.NONE);
        PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "com.ibm.datatools.core.ui.infopop.physical_wiz_script"); //$NON-NLS-1$
        GridLayout layout = new GridLayout();
        layout.numColumns = 3;
        layout.verticalSpacing = 3;
        composite.setLayout(layout);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));

        Label label = new Label(composite, SWT.NONE);
        label.setText(ResourceLoader.NewPhysicalModelWizard_DDLPage_scriptLabel);
        label.setLayoutData(new GridData());

        fileText = new Text(composite, SWT.BORDER);
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.horizontalSpan = 1;
        fileText.setLayoutData(gd);
        fileText.addModifyListener(new ModifyListener() {

            public void modifyText(ModifyEvent e) {
                dialogChanged();
            }
        });

        Button browseButton = new Button(composite, SWT.PUSH);
        browseButton.setText(ResourceLoader.NewPhysicalModelWizard_DDLPage_browseButton);
        browseButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
        browseButton.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                handleBrowse();
            }
        });
        setControl(composite);
        // Must come after fileText is built, because dialogChanged reads it; on the empty field it
        // shows the "specify file" prompt and leaves the page incomplete before the user types.
        dialogChanged();
    }

    /**
     * Ensures that a file name has been entered and that the file exists.
     */
    private void dialogChanged() {
    	String fileName = getDDLFile();
        // The check uses the untrimmed text, so a field of only spaces gets past it and is judged
        // by the existence check below instead of getting the prompt.
        if (fileName.length() == 0) {
            updateMessage(ResourceLoader.NewPhysicalModelWizard_DDLPage_specifyFileMessage);
            return;
        }
        IPath newPath = new Path(getDDLFile().trim());
        File file = null;
		// If the path cannot be turned into a File, it is reported with the same "file does not
		// exist" error.
		try {
			file = newPath.toFile();
		} catch (Exception e) {
            updateError(ResourceLoader.NewPhysicalModelWizard_DDLPage_fileNotExistMessage);                
            return;
		}
        // File.exists is also true for a directory, so a directory path completes the page too.
        if (file != null && file.exists()) {
            updateError(null);
            return;            
        }
        updateError(ResourceLoader.NewPhysicalModelWizard_DDLPage_fileNotExistMessage);
    }
    
    private boolean fileExists(IFile file) {
    	boolean result = false;
    	if(file.exists()) {
    		result = true;
    	} else {
    		IPath path = file.getLocation();
    		if(path != null) {
	    		String osPath = path.toOSString();
	    		File osFile = new File(osPath);
	    		result = osFile.exists();
    		}
    	}
    	return result;
    }

    /**
     * Clears any prompt so only the error shows; a null message means a valid file and marks the
     * page complete.
     */
    private void updateError(String message) {
        setErrorMessage(message);
        setMessage(null);
        setPageComplete(message == null);
    }
   
    /**
     * Clears any error, so a non-null prompt leaves the page incomplete without showing it as an
     * error.
     */
    private void updateMessage(String message) {
        setMessage(message);
        setErrorMessage(null);
        setPageComplete(message == null);
    }

    /**
     * Uses a file dialog to choose the new value for
     * the script file field.
     */
    private void handleBrowse() {
        String file = getFile();
        // Setting the text fires the modify listener, so the chosen file is checked at once; an
        // empty result, as from a cancelled dialog, leaves the field unchanged.
        if (file != null && file.length() > 0) {
            fileText.setText(file);
        }
    }

    private String getFile() {
        String result = "";
        FileDialog dialog = new FileDialog(getShell(), SWT.SINGLE);
        dialog.setFilterExtensions(new String[] { ResourceLoader.FILE_FILTER_SCRIPT_FILES, ResourceLoader.FILE_FILTER_ALL_FILES});
        dialog.setFilterNames(new String[] { ResourceLoader.FILE_FILTER_NAME_SCRIPT_FILES, ResourceLoader.FILE_FILTER_NAME_ALL_FILES});
        // The dialog opens at whatever the field holds now.
        dialog.setFilterPath(getDDLFile());
        dialog.open();
        String path = dialog.getFilterPath();
        // Each name is joined to the filter folder, and names are separated by ";". For folder
        // C:\scripts and one name a.sql the result is C:\scripts\a.sql. A cancelled dialog gives
        // no names and so returns "".
        String files[] = dialog.getFileNames();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                result += (result.length() < 1 ? "" : ";")
                        + path + File.separator + files[i];
            }
            return result;
        }
        return result;
    }

    public String getDDLFile() {
        return fileText.getText();
    }

    /**
     * Sets this wizard page's visibility, and, if it is becoming visible,
     * gives keyboard focus to its file field.
     * 
     * @param visible if <code>true</code> the dialog will be visible, otherwise invisible. 
     */
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        if (visible) {
            // Focus goes to the file field each time the page is shown, so the user can type a
            // path straight away.
            fileText.setFocus();
        }
    }
}
