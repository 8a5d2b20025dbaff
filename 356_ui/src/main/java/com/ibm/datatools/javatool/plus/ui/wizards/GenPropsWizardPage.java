/*
 * Wizard page showing gen-properties text in a GenPropsComposite, which fills the page in both
 * directions. setGenPropsContents loads the text from the project's pureQueryFolder
 * Default.genProps file when the project has the data nature, and otherwise uses the default
 * comments from Utils. It then appends a line mapping the given file path to "-rootPkgName myPkg",
 * and getGenPropsContents returns the composite's current text. Both methods need createControl to
 * have built the composite, and the page must belong to a GenPureQueryXMLFromSQLWizard.
 */
package com.ibm.datatools.javatool.plus.ui.wizards;

import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.widgets.GenPropsComposite;
import com.ibm.datatools.javatool.ui.util.Utils;
import com.ibm.datatools.project.dev.util.ProjectHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

public class GenPropsWizardPage extends WizardPage {
    
    private GenPropsComposite comp;
    /**
     * Used as the page name passed to the superclass.
     */
    public static String GenPropsWizardPage_Name = "GenPropsWizardPage";//$NON-NLS-1$

    protected GenPropsWizardPage() {
        super(GenPropsWizardPage_Name);
        setTitle(PlusResourceLoader.GenPropsWizardPage_Title);
        setDescription(PlusResourceLoader.GenPropsWizardPage_Description);
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
     */
    public void createControl(Composite parent) {
    	
    	// Calculate size in Dialog Units (this will adjust for different platforms).
	    initializeDialogUnits(parent);
	    
    	// Top level UI
    	Composite mainControl = new Composite(parent, SWT.NONE);
    	// One column holding only the gen-properties composite, stretched to use all space.
    	GridLayout mainLayout = new GridLayout(1, true);
    	mainControl.setLayout(mainLayout);
    	GridData gridData = new GridData();
    	gridData.horizontalAlignment = SWT.FILL;
    	gridData.grabExcessHorizontalSpace = true;
    	gridData.verticalAlignment = SWT.FILL;
    	gridData.grabExcessVerticalSpace = true;
    	mainControl.setLayoutData(gridData);
    	
        addGenPropsComposite(mainControl);
    	
        setControl(mainControl);
        
	    PlatformUI.getWorkbench().getHelpSystem().setHelp(mainControl, "com.ibm.datatools.javatool.plus.ui.wizards.GenPropsWizardPage_contextID"); //$NON-NLS-1$
    }

    /**
     * Requires createControl to have run, since comp is created there; the cast fails with
     * ClassCastException under any other wizard type.
     */
    public void setGenPropsContents(String filePath) {
        String contents = ""; //$NON-NLS-1$
        //see if project Default.genProps exists
        IProject proj = ((GenPureQueryXMLFromSQLWizard)getWizard()).getProject();
        if(ProjectHelper.projectHasDataNature(proj)) {
            //see if Default.genProps exists
            IFile genPropFile = proj.getFile("pureQueryFolder" + File.separator + "Default.genProps"); //$NON-NLS-1$ //$NON-NLS-2$
            contents = getGenPropsFileContents(genPropFile);
        }
        else {
            contents = Utils.getGenPropsComments();
        }
        // For filePath "src/q.sql" this appends a line separator plus "src/q.sql = -rootPkgName
        // myPkg"; a null or blank path appends nothing.
        contents += ((filePath != null && !filePath.trim().isEmpty()) ? 
                        System.getProperty("line.separator") + filePath + " = -rootPkgName myPkg" //$NON-NLS-1$ //$NON-NLS-2$
                        : ""); //$NON-NLS-1$
        comp.setGenPropsContents(contents);
    }

    private void addGenPropsComposite(Composite parent) {
    	comp = new GenPropsComposite(parent, SWT.NONE);
    	
    	GridLayout mainLayout = new GridLayout(1, true);
    	comp.setLayout(mainLayout);
    	GridData gridData = new GridData();
    	gridData.horizontalAlignment = SWT.FILL;
    	gridData.grabExcessHorizontalSpace = true;
    	gridData.verticalAlignment = SWT.FILL;
    	gridData.grabExcessVerticalSpace = true;
    	comp.setLayoutData(gridData);
    }
    
    /**
     * Reads the file line by line through its local file-system location, ending each line with
     * the platform line separator, so mixed line endings become uniform. Read errors are logged
     * and whatever was read so far is kept. An inaccessible file, or one that is empty or only
     * whitespace, is replaced by the default comments.
     */
    private String getGenPropsFileContents(IFile genPropsFile) {
        String contents = ""; //$NON-NLS-1$
        if(genPropsFile != null && genPropsFile.isAccessible()) {
            // Read in all the Default.genProps lines
            FileInputStream is = null;
            BufferedReader myInput = null;
            StringBuffer buffer = new StringBuffer();
            try {
                String strContents = ""; //$NON-NLS-1$
                String filePath = genPropsFile.getLocation().toOSString();
                File file = new File(filePath);
                is = new FileInputStream(file);
                // No charset is given, so the bytes are decoded with the platform default
                // encoding.
                myInput = new BufferedReader(new InputStreamReader(is));
                while ((strContents = myInput.readLine()) != null) {
                    buffer.append(strContents);
                    buffer.append(System.getProperty("line.separator")); //$NON-NLS-1$
                }
            } catch (FileNotFoundException e) {
                PlusUIPlugin.writeLog(IStatus.ERROR, IStatus.OK,
                        "###Error..GenPropsWizardPage():getGenPropsFileContents()" //$NON-NLS-1$
                                     , e);
            } catch (IOException ex) {
                PlusUIPlugin.writeLog(IStatus.ERROR, IStatus.OK,
                        "###Error..GenPropsWizardPage():getGenPropsFileContents()" //$NON-NLS-1$
                                     , ex);
            } finally {
                if(myInput != null) {
                    try { myInput.close(); } catch(IOException ex) { }
                    myInput = null;
                }
                if(is != null) {
                    try { is.close(); } catch (IOException ex) { }
                    is = null;
                }
            }
            contents = buffer.toString();
        }
        if (contents == null || contents.trim().isEmpty()) {
            contents = Utils.getGenPropsComments();
        }
        return contents;
    }
    /**
     * Returns the text currently held by the composite, not what setGenPropsContents last wrote.
     */
    public String getGenPropsContents() {
        return comp.getGenPropsContents();
    }
}
