package com.ibm.datatools.dsws.tooling.ui.wizards.imports;

import com.ibm.datatools.dsws.tooling.shared.ToolingServiceMetadata;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUI;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUIMessages;
import com.ibm.datatools.dsws.tooling.ui.wizards.shared.AbstractDSWSWizardPage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The first and only page of the Import Web Service wizard.
 */
public class ImportWebServiceSourcePage extends AbstractDSWSWizardPage implements SelectionListener, ModifyListener {

	/********************************************************************************
	 * Class-level variables
	 ********************************************************************************/
	private Button btnBrowse;
	private Text txtSourceName;
	private Composite fileDialogParent;
	private File tempFolder=null;

	
	/********************************************************************************
	 * Constructors
	 ********************************************************************************/

	/**
	 * Creates the source page of the Import Web Service wizard.
	 */
	public ImportWebServiceSourcePage(ImportWebServiceWizard wizard, String name) {
		super(wizard, name);

		this.setTitle(DSWSToolingUIMessages.IMPORT_WEBSERVICE_SOURCE_TITLE);
		this.setDescription(DSWSToolingUIMessages.IMPORT_WEBSERVICE_SOURCE_DESCRIPTION);
	}

	/********************************************************************************
	 * Methods
	 ********************************************************************************/

	/**
	 * @see IDialogPage#createControl
	 */
	public void createControl(Composite parent) {

		// Create the top-level composite within which the wizard controls will
		// appear
		Composite control = new Composite(parent, SWT.NONE);
		
		DSWSToolingUI.getHelpSystem().setHelp(control, "com.ibm.datatools.dsws.tooling.ui.wizards_imports_pages_ImportWebServiceSourcePage");

		// Save the parent
		this.fileDialogParent = parent;

		// Set the layout for this control
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		control.setLayout(gridLayout);

		{
			// build comp1 of controls
			GridData gdComp1 = new GridData();
			gdComp1.grabExcessHorizontalSpace = true;
			gdComp1.horizontalAlignment = GridData.FILL;
			Composite comp1 = new Composite(control, SWT.NONE);
			comp1.setLayoutData(gdComp1);

			GridLayout glComp1 = new GridLayout();
			glComp1.numColumns = 3;
			glComp1.marginHeight=0;
			glComp1.marginWidth=0;
			comp1.setLayout(glComp1);

			{
				// label
				GridData gdLbl1 = new GridData();
				Label lbl1 = new Label(comp1, SWT.NONE);
				lbl1.setText(DSWSToolingUIMessages.NAME_LABEL);
				lbl1.setLayoutData(gdLbl1);
			}
			{
				GridData gdTextField = new GridData(GridData.FILL_HORIZONTAL);
				txtSourceName = new Text(comp1, SWT.BORDER);
				txtSourceName.setLayoutData(gdTextField);
				txtSourceName.addModifyListener(this);
			}
			{
				btnBrowse = new Button(comp1, SWT.NONE);
				GridData gdButton = new GridData();
				gdButton.grabExcessHorizontalSpace = false;
				gdButton.horizontalAlignment = SWT.END;
				btnBrowse.setText(DSWSToolingUIMessages.BROWSE_);
				btnBrowse.setLayoutData(gdButton);
				btnBrowse.addSelectionListener(this);
				btnBrowse.setToolTipText(DSWSToolingUIMessages.ImportWebServiceSourcePage_TT_IMPORT_SOURCEPAGE_BTNFILECHOOSER);
			}
		}

		// set the local control to the created control
		this.setControl(control);

	}

	/**
	 * @see SelectionListener#widgetDefaultSelected(SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
	}

	/**
	 * @see SelectionListener#widgetSelected(SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {

		// Only the Browse button registers this listener, so other sources are ignored.
		if (e.getSource().equals(btnBrowse)){
			FileDialog fileDialog = new FileDialog(getShell(), SWT.OPEN);
			fileDialog.setFilterExtensions(new String[] { "*.zip" });
			// open() returns null when the dialog is cancelled; the text field then keeps its old
			// value.
			String fileName = fileDialog.open();
			if (fileName != null) {
				// setText fires modifyText, which also runs the full validation, including
				// extraction.
				txtSourceName.setText(fileName);
			}
			// Process the input
			setPageComplete(isPageComplete());
		}
	}

    /**
	 * ModifyListener method.  This class is registered as a modify listener to the Text 
	 * box.  If the user made any changes involving input in the Text box, the changes will 
	 * be validated.
	 * 
	 * @param e A ModifyEvent
	 */
	public void modifyText(ModifyEvent e) {
		// Call to action
		if (e.getSource().equals(txtSourceName) )
			setPageComplete(isPageComplete());
	}
	
	
	/**
	 * Called when a user leaves any of our data entry fields to see if they have
	 * entered all of the required information. This is done so the Finish button of
	 * the wizard can be enabled/disabled (since a valid entry is required to
	 * complete the wizard.
	 * 
	 * Will also provide error messages to suggest association data entry problems
	 * to the user.
	 * 
	 * @return a boolean true/false value indicating whether or not the data entered
	 *         on this form is valid.
	 */
	public boolean isPageComplete() {
		// Get the information entered by the user
		String filename = this.getFilename().trim();

		// Initialize the message
		setErrorMessage(null);

		// Validate the information
		if (filename.equals("")) {
			// A blank name disables Finish without showing an error message.
			return false;
		}
		else{
			// The extension check ignores case, so "A.ZIP" is accepted.
			if (!filename.toLowerCase().endsWith(".zip")){
				setErrorMessage(DSWSToolingUIMessages.IMPORT_WEBSERVICE_SOURCE_ERROR_NOT_ZIP_FILE);
				return false;
			}
		}
		// Validation extracts the whole archive to disk, so each accepted name change unzips again
		// into the temp folder.
		if(!unzip()){
			// Keep the more specific message that isValidContent may have set; only fall back to
			// the generic one.
			if (getErrorMessage()==null){
				setErrorMessage(NLS.bind(DSWSToolingUIMessages.ImportWebServiceWizardSourcePage_INVALID_FILE, new Object[] {new String(getFilename())}));
			}
			return false;
		}

		// If we got to this point, then everything must be fine
		return true;
	}
	
	/**
	 * get the source path of the zip file
	 * @return String that contains the path
	 */
	private String getSourcePath(){
		// Directory part of the chosen path, e.g. "dir" + File.separator + "a.zip" gives "dir".
		// With no separator, or one only at index 0, the result is "".
		String zipFileName=this.getFilename();
		String srcPath="";
		int index=zipFileName.lastIndexOf(File.separator);
		if (index>0)
			srcPath=zipFileName.substring(0,index);
		return srcPath;
	}
	
	/**
	 * unzip the zip file into a temp folder, return true if the content of the file is not empty
	 * and if it contains valid WEB SERVICES
	 * @return boolean
	 */
	private boolean unzip(){
		String zipFileName=this.getFilename();
		String srcPath=getSourcePath();
		ZipFile zipFile=null;
		try{
			// A missing or unreadable archive throws IOException, which is handled below.
			zipFile=new ZipFile(zipFileName);
			Enumeration all=zipFile.entries();
			// The temp folder is created once and reused while it still exists, so later
			// validations extract into the same folder.
			createTempFolder(getSourcePath());
			// extract the file from the zipFile to the destination(tempfolder)
            while(all.hasMoreElements()){
            	ZipEntry entry=(ZipEntry)all.nextElement();
            	extractFile(entry,srcPath,zipFile);
            }
            // check if the file is valid -- it contains valid WEB SERVICES
            boolean validContent= isValidContent(tempFolder);
            return validContent;
		}catch(IOException ioe){
			// IO failures are reported and turn into a false result; isPageComplete then adds its
			// own message only if none is set.
			String msg = NLS.bind(DSWSToolingUIMessages.ImportSourcePage_ERROR_UNZIPPING, new Object[] {new String(zipFileName), ioe.toString()});	
			DSWSToolingUI.getDefault().handleException(msg,ioe, false);
			return false;
		}finally{
			if (zipFile!=null)
				try{ zipFile.close(); }catch(IOException e){}
		}

	}
	/**
	 * 
	 * extract the zip file to the given directory preserving the directory structure
	 * @param zipEntry ZipEntry
	 * @param source String
	 * @param zipFile ZipFile 
	 */
	private void extractFile(ZipEntry zipEntry,String source,ZipFile zipFile) throws IOException{
		zipFile.getInputStream(zipEntry);
		String zipEntryPathName=zipEntry.getName();
		String directoryPathName="";
		String fileName="";
		int length=zipEntryPathName.length();
		if (zipEntry.isDirectory())
			directoryPathName=zipEntryPathName;
		else{
			// Non-directory entries are split at the last '/' or File.separator into directory
			// and file name; the directory part is set only when the separator appears after
			// index 0.
			int index=Math.max(zipEntryPathName.lastIndexOf('/'),zipEntryPathName.lastIndexOf(File.separatorChar));
				if (index>0){
					directoryPathName=zipEntryPathName.substring(0,index);
				}
				fileName= zipEntryPathName.substring(index+1,length);
		}
		// Strip a leading separator so the path stays relative to the temp folder.
		if (directoryPathName.startsWith(File.separator)) // remove the beginning File.separator
			directoryPathName=directoryPathName.substring(1);
			
		String desPath=tempFolder+File.separator+directoryPathName;
		// refuse entries that would be written outside the temp folder
		String tempRoot=tempFolder.getCanonicalPath()+File.separator;
		// The canonical form resolves ".." segments. Appending a separator to both sides keeps a
		// sibling folder that shares the temp folder's name prefix from matching.
		if (!(new File(desPath+File.separator+fileName).getCanonicalPath()+File.separator).startsWith(tempRoot))
			throw new IOException("Zip entry is outside of the target folder: "+zipEntryPathName);
		File desFile=new File(desPath);
		// Parent directories must exist before the file can be created.
		desFile.mkdirs();
		if (fileName.length()==0)
			return;
		File desFile1=new File(desPath+File.separator+fileName);
		desFile1.createNewFile();
		FileOutputStream os=new FileOutputStream(desPath+File.separator+fileName);
		InputStream is1=zipFile.getInputStream(zipEntry);
		int number=0;
		byte[] buffer=new byte[8092];
		// Copies until read reports no more bytes.
		while((number=is1.read(buffer))>0)
			os.write(buffer,0,number);
		is1.close();
		os.close();
	}

	
	private void createTempFolder(String sourcePath){
		// get the temp folder name
		if (getTempFolder()==null||(!getTempFolder().exists())){
			Date now=new Date();
			// yy is a two-digit year, hh a 12-hour clock and SS milliseconds. The first character
			// of the result is dropped.
			SimpleDateFormat formatter=new SimpleDateFormat("yyMMddhhmmssSS");
			String s=formatter.format(now);
			// The temp folder is created beside the zip file, in the same directory.
			String tempFolderName=sourcePath+File.separator+"dswsTemp"+s.substring(1,s.length())+File.separator;
			setTempFolder(new File(tempFolderName));
			if (this.getTempFolder()!=null&&(!getTempFolder().exists()))
				getTempFolder().mkdirs();
		}
		else
			deleteContents(getTempFolder());
	}
	
	private void deleteContents(File folder){
		File[] children=folder.listFiles();
		if (children==null)
			return;
		for (int i=0;i<children.length;i++){
			if (children[i].isDirectory())
				deleteContents(children[i]);
			children[i].delete();
		}
	}
	
	/**
	 * Check to see if the temp folder contains valid WEB SERVICES
	 * 
	 * @param tFolder File
	 */
	private boolean isValidContent(File tFolder) {
				
		// The extracted folder must yield at least one service metadata entry. An empty list is
		// invalid, and the message names the temp folder.
		ArrayList<ToolingServiceMetadata> tsmArrayList = ToolingServiceMetadata.getAllToolingServiceMetadata(null, getTempFolder().getAbsolutePath());
		if (tsmArrayList.isEmpty()){
			setErrorMessage(NLS.bind(DSWSToolingUIMessages.ImportWebServiceWizardSourcePage_INVALID_FILE, new Object[] {getTempFolder().getAbsoluteFile()}));
			return false;
		}
		return true;

	}
	
	/**
	 * Called to retrieve the info entered into the file name field.
	 * 
	 * @return A String representing the information that the user put into the
	 *         file name field.
	 */
	private String getFilename() {
		return txtSourceName.getText();
	}
	
	/**
	 * Stays null until the first extraction; the wizard reads it on Finish and in cleanup.
	 */
	public File getTempFolder() {
		return tempFolder;
	}
	
	private void setTempFolder(File tempFolder) {
		this.tempFolder = tempFolder;
	}

	
}
