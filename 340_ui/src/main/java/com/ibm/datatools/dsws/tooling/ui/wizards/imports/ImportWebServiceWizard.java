package com.ibm.datatools.dsws.tooling.ui.wizards.imports;

import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUI;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUIMessages;
import com.ibm.datatools.dsws.tooling.ui.folders.WebServicesFolder;
import com.ibm.datatools.dsws.tooling.ui.wizards.shared.AbstractDSWSWizard;
import com.ibm.datatools.routines.dbservices.ActionEvent;
import com.ibm.datatools.routines.dbservices.IActionListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;

/**
 * Copies the services extracted by the source page from its temp folder into the destination path.
 */
public class ImportWebServiceWizard extends AbstractDSWSWizard implements IActionListener {

	private ImportWebServiceSourcePage sourcePage;

	// field used to keep track the intended destination for the IMPORT WEB SERVICE action
	private String path;

	// Reference to the Web Services folder
	private WebServicesFolder webServicesFolder;
	
	// Needed to keep track of all Web Services that have been copied.
	private ArrayList<String> importedWebServices = new ArrayList<String>();

	/********************************************************************************
	 * Constructors
	 ********************************************************************************/

	public ImportWebServiceWizard(IProject project, String path, WebServicesFolder wsf) {
		super();

		initializeWizard(project, "");

		this.path = path;
		webServicesFolder = wsf;
		webServicesFolder.createDirectory();
		
	}

	/********************************************************************************
	 * Methods
	 ********************************************************************************/

	/**
	 * Creates the pages and initializes the wizard and pages
	 */
	private void initializeWizard(IProject iproject, String fileName) {

		this.setWindowTitle(DSWSToolingUIMessages.IMPORT_WEBSERVICE_WIZARD_TITLE);

		this.setDefaultPageImageDescriptor(DSWSToolingUI.getDefault().getImageDescriptor("import_wizard"));

		this.createSourcePage();
	}

	/**
	 * Creates the source page
	 */
	private void createSourcePage() {
		sourcePage = new ImportWebServiceSourcePage(this, "ImportWebServiceWizardSourcePage");
		this.addPage(sourcePage);
	}

	/**
	 * Event raised when an action affecting the connection submitted has been complete.
	 * 
	 * @see IActionListener#actionCompleted(Object, ActionEvent)
	 */
	public void actionCompleted(Object object, ActionEvent eventInfo) {
		//currently, this method is empty
	}

	/**
	 * Event raised when the status of the connection submitted has changed (increased in
	 * percentage completed).
	 * 
	 * @see IActionListener#actionStatusChanged(ActionEvent)
	 */
	public void actionStatusChanged(ActionEvent eventInfo) {
		//currently, this method is empty
	}


	/**
	 * Called to let the Wizard know whether or not to overwrite existing
	 * Web Service files when the Wizard's finish button is selected.
	 * 
	 * @return boolean A true/false value indicating whether or not to overwrite the files.
	 */
	private boolean handleOverwriteWebServices(File src, File des) {
		// Only top-level names are compared, ignoring case, with the destination name trimmed. The
		// first clash asks once and the answer covers every clash; with no clash this returns
		// true.
		File[] srcChildren = src.listFiles();
		File[] desChildren = des.listFiles();
		for (File srcChild : srcChildren) {
			for (File desChild : desChildren) {
				String srcChildName =  srcChild.getName();
				String desChildName =  desChild.getName();
				
				int i = srcChildName.compareToIgnoreCase(desChildName.trim());
				if (i == 0) {
					boolean overwrite = MessageDialog.openQuestion(this.getShell(), DSWSToolingUIMessages.IMPORT_MSG_QUESTION, DSWSToolingUIMessages.IMPORT_MSG_FILE_EXISTS);
					return overwrite;
				}
			}
		}
		return true;
	}
	
	/**
	 * Called when the user clicks the Cancel button on the Wizard.
	 */
	public boolean performCancel() {
		cleanup();
		return true;
	}

	/**
	 * Called when the user clicks the Finish button on the Wizard.
	 */
	public boolean performFinish() {
		File destination =  new File(path);
		File source =  (File)sourcePage.getTempFolder();
		// Declining the overwrite keeps the wizard open and the extracted temp folder in place.
		if(!handleOverwriteWebServices(source,destination)){
			return false;
		}
		// Merges into the destination, replacing files of the same name.
		this.copyDirectory(source, destination);
		
		//copy the names of the imported Web Services to an array list.
		File[] sourceChildren = source.listFiles();
		// Only top-level entries of the temp folder are recorded as imported services.
		for (int i=0; i < sourceChildren.length; i++) {
			importedWebServices.add(sourceChildren[i].getName());
		}
		
		cleanup();
		webServicesFolder.flushCache();
		// Runs after the copy and cleanup, so the tree is refreshed once the files are in place.
		webServicesFolder.expandNode();
		return true;
	}
	
	private void cleanup() {
		// May be null when the page never ran a validation that got as far as extraction.
		File tempFolder = (File)sourcePage.getTempFolder();
		if (tempFolder != null && tempFolder.exists()){
			// removeFile deletes files only and leaves the directory tree empty.
			removeFile(tempFolder);
			// Directories are deleted bottom-up, because a directory can only be deleted once it
			// is empty.
			removeDirectory(tempFolder);
			tempFolder.delete();
		}
	}
	
	private void removeFile(File name) {
		if (name.isDirectory()) {
			File dirAry[]= name.listFiles();
			for(int i=0;i < dirAry.length; i++)
				removeFile(dirAry[i]);
			return;
		}
			
		name.delete();
	}
	
	private void removeDirectory(File name){
		File dirAry[]= name.listFiles();
		for(int i=0;i < dirAry.length; i++)
			removeDirectory(dirAry[i]);
		name.delete();
	}	

	
	private void copyDirectory(File source, File destination){
		File[] sourceChildren = source.listFiles();
		for (File sourceChild : sourceChildren) {
			String name = sourceChild.getName();
			File destinationChild = new File(destination, name);
			if (sourceChild.isDirectory()) {
				// The directory must exist before its children are copied into it.
				destinationChild.mkdirs();
				copyDirectory(sourceChild, destinationChild);
			} else {
				copyFile(sourceChild, destinationChild);
			}
		}
	}
	
	private void copyFile(File sourceChild, File destinationChild) {
		
		InputStream in = null;
	    OutputStream out = null;
	    try{
	        in = new FileInputStream(sourceChild);
	        out = new FileOutputStream(destinationChild);

	        // A failure is reported per file, and copying continues with the remaining files.
	        byte[] buffer = new byte[1024];
	        int length;
	        while ((length = in.read(buffer)) > 0){
	            out.write(buffer, 0, length);
	        }

	        in.close();
	        out.close();
	        
	    } catch(IOException exc){
			String msg = NLS.bind(DSWSToolingUIMessages.ImportWebServiceWizard_ERROR_COPYING_FILE, new Object[] {sourceChild, destinationChild});	
			DSWSToolingUI.getDefault().handleException(msg,exc, false);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					// ignore
				}
			}
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					// ignore
				}
			}
		}
	}

	/**
	 * Returns the ArrayList that contains the names of the Web Services
	 * that have been imported.
	 * 
	 * @return ArrayList An ArrayList which contains the names of the imported Web Services.
	 */
	public ArrayList<String> getImportedWebServices() {
		// This is the live list, filled only by a completed Finish.
		return importedWebServices;
	}
}
