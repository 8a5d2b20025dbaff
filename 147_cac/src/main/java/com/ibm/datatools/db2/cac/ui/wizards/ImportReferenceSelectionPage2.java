package com.ibm.datatools.db2.cac.ui.wizards;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.utils.LogUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.printing.PrintDialog;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FontDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Text;
 
/**
 * ImportReferenceSelectionPage2 is responsible for displaying the selected file or member 
 * content in a text pane.
 */
public class ImportReferenceSelectionPage2 extends WizardPage implements SelectionListener{
  
  private ISelection selection = null;
  private StyledText text = null;
  private Label titleLabel = null;
  private Text fileLocationText = null;
  private Composite container = null;
  private StringBuffer buffer = null;
  private List membersList = null;
  private int hostLevel;
  private Hashtable importedFiles = null;
  private Font font = null;
  
	/**
	 * Constructor for ImportReferenceSelectionPage2.
	 * @param pageName
	 */
	public ImportReferenceSelectionPage2(String pageName) {     
		super(pageName);
	}

	/**
	 * Constructor for ImportReferenceSelectionPage2.
	 * @param pageName
	 * @param title
	 * @param titleImage
	 */
	public ImportReferenceSelectionPage2(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	 public ImportReferenceSelectionPage2(ISelection selection) { 
		super("ReferenceWizardPage");
		this.selection = selection;
		setTitle(Messages.ModifyTableFirstPage_34);
		setDescription(Messages.VIEW_DESCRIPTION);
	}

	public void widgetSelected(SelectionEvent e) {
	}

	public void widgetDefaultSelected(SelectionEvent e) {
		
	}
	 
	/**
	 * Fills the list with all the keys of the given table (the file or member names),
	 * selects the first item and reads the file it refers to into the text pane.
	 * @param members HashTable containing selected files/members as keys with their file path as value.
	 * @param hLevel host level
	 */
	public void initMembersList(Hashtable members, int hLevel) {
		hostLevel = hLevel;
		text.setText("");
		membersList.removeAll();
		importedFiles = members;
		Enumeration eNum = members.keys();
		String file = null;
    while(eNum.hasMoreElements()){
      file = (String)eNum.nextElement();
      membersList.add(file);
    }
	
		// Throws if the table is empty: getItem(0) needs at least one key, and the first key
		// depends on Hashtable order, not insertion order.
		String remoteFile = membersList.getItem(0);
		String theFilePath = null;
		// Host level 1 reads a local copy named after the member under the previous page's
		// workspace path, so that page must be an ImportReferenceSelectionPage; any other level
		// reads the path stored as the table value.
		if(hostLevel == 1)
			theFilePath = ((ImportReferenceSelectionPage)getPreviousPage()).getWorkspacePath() + getRemoteFileName(remoteFile);
		else
			theFilePath = (String)importedFiles.get(remoteFile);
		// The location field always shows the table value, even when the content was read from the
		// workspace copy.
		updateTitleLabel((String)importedFiles.get(remoteFile));
		membersList.setSelection(0);
		setFileContent(theFilePath);
		// Runs after setFileContent, which always replaces buffer, so the pane shows the new
		// content, or nothing if the read failed.
		text.setText(buffer.toString());
	}
	
	/**
	 * Returns the member name without the part that starts one character
	 * before the first '(', if there is one.
	 * @param item
	 * @return
	 */
	protected String getRemoteFileName(String item){
		int i = item.indexOf("(");//$NON-NLS-1$
		if(i != -1)
			item = item.substring(0, i-1);
		return item;
	}
	
	/**
	 * 
	 * @return the members list
	 */
	protected List getMembersList(){
		return membersList;
	}
	
	/**
	 * Sets the title text above the file location text.
	 * 
	 * @param path
	 */
	private void updateTitleLabel(String path){
		if(hostLevel == 0)
			getTitleLabel().setText(Messages.ImportReferenceSelectionPage2_21);
		else 
			getTitleLabel().setText(Messages.ImportReferenceSelectionPage2_22);
		fileLocationText.setText(path);
	}
	
	/**
	 * Resolves the path of the given member, shows its location and reads its content.
	 * @param remoteFile
	 * @return the resolved file path
	 */
	protected String initFilePath(String remoteFile){
		String theFilePath = null;
		// Keep in step with initMembersList, which resolves the first member the same way.
		if(hostLevel == 1)
			theFilePath = ((ImportReferenceSelectionPage)getPreviousPage()).getWorkspacePath() + getRemoteFileName(remoteFile);
		else
			theFilePath = (String)importedFiles.get(remoteFile);
		updateTitleLabel((String)importedFiles.get(remoteFile));
		setFileContent(theFilePath);
		return theFilePath;
	}
	
	/**
	 * Returns a byte input stream containing the file contents.
	 * @return
	 */
	protected InputStream getFileContent(){
		// Encodes with the platform default charset, so non-ASCII content depends on the running
		// system.
		return new ByteArrayInputStream(buffer.toString().getBytes());
	}
	
	/**
	 * Reads the file into the content buffer.
	 * @param theFilePath
	 */
	protected void setFileContent(String theFilePath){
		String oneRecLine = null;
		// A fresh buffer on every call, so a failed read leaves it empty rather than holding the
		// previous file.
		buffer = new StringBuffer();
		BufferedReader rdr = null;
		FileReader fileReader = null;
		try{
			fileReader = new FileReader(theFilePath);
			rdr= new BufferedReader(fileReader);
			do{
				oneRecLine = rdr.readLine();
				if(oneRecLine != null)
					buffer.append(oneRecLine+"\n");//$NON-NLS-1$
			} while (oneRecLine != null);
			// Reached only when the whole file was read; on an exception the streams are not
			// closed here.
			rdr.close();
			fileReader.close();
			// A successful read clears the error and lets the page complete; a failure shows the
			// exception text and blocks the page.
			updateStatus(null);
		}catch(Exception ex){
			updateStatus(ex.toString());
			LogUtils.getInstance().writeTrace(ex.getMessage(),ex); 
		} finally{
			rdr = null;
			fileReader = null;
		}
	}

	private void updateStatus(String message) {
		setErrorMessage(message);
		// Page completion follows the error state: complete only with no message.
		setPageComplete(message == null);
	}
	
	
	/**
	 * Method declared on IDialogPage.
	 */
	public void createControl(Composite parent) {
		container = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		container.setLayout(layout);
		// Two columns: the location and button rows span both, and the list and content pane sit
		// side by side.
		layout.numColumns = 2;
		layout.verticalSpacing = 10;
		
		//top container for Location text
		Composite container2 = new Composite(container, SWT.NULL);
		layout = new GridLayout();
		container2.setLayout(layout);
		layout.numColumns = 2;
		layout.verticalSpacing = 10;
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.horizontalSpan = 2;
        container2.setLayoutData(gd);
        
        titleLabel = new Label(container2, SWT.NONE);
        titleLabel.setText(Messages.ImportReferenceSelectionPage2_21);
		
		//Location Text field
		fileLocationText = new Text(container2, SWT.READ_ONLY | SWT.SINGLE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		fileLocationText.setLayoutData(gd);
		
		//left container for list
		Composite container3 = new Composite(container, SWT.NULL);
		layout = new GridLayout();
		container3.setLayout(layout);
		layout.numColumns = 1;
		layout.verticalSpacing = 10;
		gd = new GridData(GridData.FILL_VERTICAL | GridData.HORIZONTAL_ALIGN_BEGINNING);
		container3.setLayoutData(gd);

		Label membersLabel = new Label(container3, SWT.NONE);
		membersLabel.setText(Messages.ImportReferenceSelectionPage2_3);
		membersList = new List(container3, SWT.BORDER | SWT.SINGLE | SWT.V_SCROLL | SWT.H_SCROLL);

		
		GridData memberSpec = new GridData();
		memberSpec.horizontalAlignment = GridData.FILL;
		memberSpec.grabExcessHorizontalSpace = true;
		memberSpec.verticalAlignment = GridData.FILL;
		memberSpec.grabExcessVerticalSpace = true;
		membersList.setLayoutData(memberSpec);
		membersList.addSelectionListener(new SelectionListener(){
			public void widgetSelected(SelectionEvent e) {
				String[] selections = membersList.getSelection();
				// The list is SWT.SINGLE, so only index 0 of the selection is used.
				String remoteFile = selections[0];
				initFilePath(remoteFile);
				// initFilePath fills buffer, so this line must follow it.
				text.setText(buffer.toString());
			}

			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
		
		});
		
		//right container for contents label and text
		Composite container4 = new Composite(container, SWT.NULL);
		layout = new GridLayout();
		container4.setLayout(layout);
		layout.numColumns = 1;
		layout.verticalSpacing = 10;
		gd = new GridData(GridData.FILL_HORIZONTAL | GridData.FILL_BOTH);
		container4.setLayoutData(gd);

		Label contentLabel = new Label(container4, SWT.NONE);
		contentLabel.setText(Messages.ImportReferenceSelectionPage2_4);
		
		text = new StyledText(container4, SWT.BORDER | SWT.READ_ONLY | SWT.V_SCROLL | SWT.H_SCROLL);
		GridData spec = new GridData();
		spec.horizontalAlignment = GridData.FILL;
		spec.grabExcessHorizontalSpace = true;
		spec.verticalAlignment = GridData.FILL;
		spec.grabExcessVerticalSpace = true;
		text.setLayoutData(spec);
	    text.setFont(JFaceResources.getTextFont ());
		text.setParent(container4);

		Composite buttonContainer = new Composite(container, SWT.NULL);
		layout = new GridLayout();
		buttonContainer.setLayout(layout);
		layout.numColumns = 3;
        gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		buttonContainer.setLayoutData(gd);
	
		// Invisible filler that takes the spare width in the first of three columns, pushing the
		// Font and Print buttons to the right.
		Text spaceHolder = new Text(buttonContainer, SWT.BORDER | SWT.SINGLE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		spaceHolder.setLayoutData(gd);
		spaceHolder.setVisible(false);
		
		//Font button
		Button fontButton = new Button(buttonContainer, SWT.PUSH | SWT.RIGHT);
		fontButton.setText("  "+ Messages.FONT + "   "); //$NON-NLS-1$ 
		fontButton.addSelectionListener(new FontSelectionAdapter(this));
		
		//Print Button
		Button printButton = new Button(buttonContainer, SWT.PUSH | SWT.RIGHT);
		printButton.setText("  " + Messages.PRINT + "   ");//$NON-NLS-1$
		printButton.addSelectionListener(new PrintSelectionAdapter(this));
		setControl(container);
	}
	
	/**
	 * Set font
	 */
	void setFont(){
		// font holds the previously chosen Font, which is disposed before a new one is created.
		FontDialog fontDialog = new FontDialog(container.getShell());
		FontData fontData = fontDialog.open();
		// open returns null when the dialog is cancelled, leaving the current font.
		if (fontData != null){
			if ( font != null )
				font.dispose();
			font = new Font(container.getDisplay(), fontData);
			text.setFont(font);
		}
	}
	
	public void dispose() {
		super.dispose();
		if (font != null) {
			font.dispose();
			font = null;
		}
	}
	
	/**
	 * Get the label
	 * @return
	 */
	protected Label getTitleLabel(){
		return titleLabel;
	}
	
	/**
	 * Print
	 */
	protected void print(){
		PrintDialog dialog = new PrintDialog(text.getShell(), SWT.PRIMARY_MODAL);
		PrinterData data = dialog.open();
		if (data != null){
			Printer printer = new Printer(data);
			// The runnable is built on the UI thread from the current content; only running it and
			// disposing the printer happen on the background thread.
			final Runnable styledTextPrinter = text.print(printer);
			Thread printingThread = new PrintThread(this, "Printing", styledTextPrinter, printer); //$NON-NLS-1$
		   printingThread.start();
		}
	}
	
	/**
	 * 
	 * @return the table of imported files
	 */
	public Hashtable getFilesList(){
		return importedFiles;
	}

}
