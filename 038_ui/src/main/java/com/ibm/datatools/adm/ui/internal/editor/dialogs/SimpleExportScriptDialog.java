/*
 * A modal SWT dialog that previews command strings in an editable SQL source viewer and writes the
 * viewer's text to a file whose path is built from a directory field and a file-name field.
 * setCommands has to be called before open, because createContents joins commandsArray into the
 * viewer document once, while it builds the window. open then runs its own event loop until the
 * shell is disposed. Each edit to either path field goes through modifyText to enableDisableOk,
 * which rebuilds completePath and enables Save only when both fields are non-blank. Save calls
 * writeLocalFile, which asks through the nested yes/no box before overwriting an existing file,
 * and the dialog closes only when that call returns true.
 */
package com.ibm.datatools.adm.ui.internal.editor.dialogs;

import com.ibm.datatools.adm.ui.Activator;
import com.ibm.datatools.adm.ui.internal.i18n.IAManager;
import com.ibm.datatools.sqlxeditor.ISQLXSourceViewer;
import com.ibm.datatools.sqlxeditor.util.SQLXSourceViewerSupport;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Provides a dialog to display the commands information 
 */
public class SimpleExportScriptDialog extends Dialog implements ModifyListener
{
	/* Commands initially shown in the viewer */
	private String[] commandsArray = null;
	
	private Text fileNameText;
	private Text directoryPathText;
	private Button saveButton;
	
	/* Holds the commands (Alter/DDL) */
	protected  ISQLXSourceViewer commandsViewer;
	
	/* Sash form holding the commands preview */
	private SashForm sashForm;
	private FormToolkit toolkit;
	
	/* used for handling writing to file */
	private String completePath = "";
	/**
	 * Base spacing in pixels for the form attachments. The gaps below use 10, 20 (offset*2) and 30
	 * (offset*3).
	 */
	private final static int offset = 10;
	private Label introductionLabel;
	private Label instructionsToSaveLabel;
		
    /**
     * @param parent
     * @param toolkit
     */
    public SimpleExportScriptDialog(Shell parent, FormToolkit toolkit) 
    {
        // open builds its own shell with fixed title, border, modal, resize and close styles, so
        // the style given here is held by the SWT Dialog but open never reads it.
        this(parent, SWT.NONE, toolkit);
    }
	
    /**
     * @param parent
     * @param style
     * @param toolkit
     */
    public SimpleExportScriptDialog(Shell parent, int style, FormToolkit toolkit)
    {
        super(parent, style);
        setText(IAManager.CLP_EXPORT_DIALOG_TITLE);
        // Kept for createContents, which adapts the sash form to this toolkit, so a null toolkit
        // fails there.
        this.toolkit = toolkit;
    }
    
    public void setCommands(String[] commands) 
    {
		// Stored as given and read once, when open builds the contents, so a call after open does
		// not change the preview. Cancel sets this field back to null.
		this.commandsArray = commands;		
    }
    
    public void open() 
    {
        // Blocks the caller: the loop below dispatches events until Save, Cancel or the window's
        // close box disposes the shell. Because the method returns nothing, the caller cannot see
        // whether a file was written.
        Shell shell = new Shell(getParent(), SWT.TITLE | SWT.BORDER | SWT.APPLICATION_MODAL | SWT.RESIZE | SWT.CLOSE);
        shell.setText(getText()) ;  //- display at the top of the shell
        createContents(shell);      //- add the components onto the shell
        shell.pack();
        shell.open(); 
        Display display = getParent().getDisplay();
        while (!shell.isDisposed()) 
        {
            if (!display.readAndDispatch())
            {    
            	display.sleep(); 
            }
        }
    }
    
    private void createContents(final Shell shell) 
    {	
    	// The widgets are created first and positioned afterwards with FormData. The layout is
    	// anchored from the bottom: Cancel and Save sit at the shell's bottom edge, each row above
    	// attaches to the top of the row below it, and the sash form fills the space between the
    	// intro label and the instructions label.
    	shell.setLayout(new FormLayout());	
    	
    	/* Introduction label for dialog */
    	final FormData FDintroductionLabel;
		introductionLabel = new Label(shell, SWT.WRAP);
		introductionLabel.setText(IAManager.CLP_EXPORT_DIALOG_INTRO);
    	
		/* Add instructions label for command file */
		instructionsToSaveLabel = new Label(shell, SWT.WRAP);
		instructionsToSaveLabel.setText(IAManager.DB_EDITOR_COMMAND_SECTION_CLP_INSTRUCTIONS);
		
    	/* Label and text field for directory path */
		Label directoryPathLabel = new Label(shell, SWT.WRAP);
		directoryPathLabel.setText(IAManager.DB_EDITOR_COMMAND_SECTION_DIRPATH);
		directoryPathText = new Text(shell, SWT.BORDER);
		// Both path fields use this dialog as their ModifyListener, so every keystroke recomputes
		// completePath and the Save button state.
		directoryPathText.addModifyListener(this);
		
		// Add a browse button
		final Button browseButton = new Button(shell, SWT.PUSH);
		browseButton.setText(IAManager.DB_EDITOR_COMMAND_SECTION_BROWSE);
		browseButton.setToolTipText(IAManager.DB_EDITOR_COMMAND_SECTION_CLP_BROWSE);
		
		browseButton.addSelectionListener(new SelectionAdapter() 
		{
			public void widgetSelected(SelectionEvent event) 
			{
				try 
				{
					String currentPath = directoryPathText.getText();
					// The directory chooser starts at whatever is typed in the field. A cancelled
					// chooser returns null and leaves the field unchanged. Setting the text fires
					// modifyText, which refreshes completePath.
					org.eclipse.swt.widgets.DirectoryDialog directoryDialog = new org.eclipse.swt.widgets.DirectoryDialog(shell);
					directoryDialog.setFilterPath(currentPath);
					String path = directoryDialog.open();
					if (path != null) 
					{
						directoryPathText.setText(path);                        
					}
				} 
				catch (Exception e) 
				{
					// A failure is only logged, and the field keeps its old value.
					Activator.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);					
				}
			}
		});

		/* Label and text fields for file name */
		Label fileNameLabel = new Label(shell, SWT.WRAP);
		fileNameLabel.setText(IAManager.DB_EDITOR_COMMAND_SECTION_FILE_NAME);
		fileNameText = new Text(shell, SWT.BORDER);
		fileNameText.addModifyListener(this);

		/* Add a save button at the bottom to save the command contents to a file */
		saveButton = new Button(shell, SWT.PUSH);
		saveButton.setText(IAManager.DB_EDITOR_COMMAND_SECTION_SAVEBUTTON);
		saveButton.setToolTipText(IAManager.DB_EDITOR_COMMAND_SECTION_CLP_SAVE);
		saveButton.addSelectionListener(new SelectionAdapter() 
		{
			public void widgetSelected(SelectionEvent event)
			{
				// The dialog stays open when the user declines to overwrite or the write fails, so
				// the path can be changed and the save tried again.
				boolean saved = saveToFile();
				if (saved) {
					shell.close();
				}
			}
		});
		// Save stays disabled until enableDisableOk finds both fields non-blank.
		saveButton.setEnabled(false);
		
		/* Add a cancel button at the bottom to avoid any changes */
		Button cancelButton = new Button(shell, SWT.PUSH);
		cancelButton.setText(IDialogConstants.CANCEL_LABEL);
		cancelButton.setToolTipText(IAManager.DB_EDITOR_COMMAND_SECTION_CLP_CANCEL);
		cancelButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) 
			{
				// Cancel clears the stored commands and closes without writing anything.
				commandsArray = null;
				shell.close();			
			}
		});		
		
		FDintroductionLabel = new FormData();	
		// A numerator of 1 places the label at 1% of the shell's size plus 5 pixels. The width of
		// 560 also sets where the label text wraps.
		FDintroductionLabel.top = new FormAttachment(1, 5);
		FDintroductionLabel.left = new FormAttachment(1, 5);
		FDintroductionLabel.width = 560;
		introductionLabel.setLayoutData(FDintroductionLabel);

    	/* Rest of these components layout to the right of dialog */
        final FormData FDcancelButton = new FormData();  	
    	FDcancelButton.right = new FormAttachment(100, -20);    	
    	FDcancelButton.bottom = new FormAttachment(100, -10);
		cancelButton.setLayoutData(FDcancelButton);    	
    	
        final FormData FDsaveButton = new FormData();  	
    	// Save sits 20 pixels left of Cancel's left edge and shares Cancel's 10-pixel bottom
    	// margin.
    	FDsaveButton.right = new FormAttachment(cancelButton,-offset*2, SWT.LEFT);
    	FDsaveButton.bottom = new FormAttachment(100, -10);  	
    	saveButton.setLayoutData(FDsaveButton); 

        final FormData FDfileNameLabel = new FormData();     
        FDfileNameLabel.left = new FormAttachment(introductionLabel, 0, SWT.LEFT);
        FDfileNameLabel.bottom = new FormAttachment(saveButton, -offset, SWT.TOP);
        fileNameLabel.setLayoutData(FDfileNameLabel);     
        
        final FormData FDfileNameText = new FormData(); 
    	FDfileNameText.width = 400;
    	// The file field starts 30 pixels right of its label, and the directory field is attached
    	// to the file field's left edge, so both fields start at the same x.
    	FDfileNameText.left = new FormAttachment(fileNameLabel, offset * 3, SWT.RIGHT);
    	FDfileNameText.bottom = new FormAttachment(fileNameLabel, 0, SWT.BOTTOM);
        fileNameText.setLayoutData(FDfileNameText);

        final FormData FDdirectoryPathLabel = new FormData();  	
        FDdirectoryPathLabel.left = new FormAttachment(introductionLabel, 0, SWT.LEFT);  	
        FDdirectoryPathLabel.bottom = new FormAttachment(fileNameLabel, -offset, SWT.TOP);  	
        directoryPathLabel.setLayoutData(FDdirectoryPathLabel); 
        
        final FormData FDdirectoryPathText = new FormData();  	
    	FDdirectoryPathText.width = 400;
    	FDdirectoryPathText.left = new FormAttachment(fileNameText, 0, SWT.LEFT);
    	FDdirectoryPathText.bottom = new FormAttachment(directoryPathLabel, 0, SWT.BOTTOM);
        directoryPathText.setLayoutData(FDdirectoryPathText);
        
        final FormData FDBrowseButton = new FormData();  	
        FDBrowseButton.left = new FormAttachment(directoryPathText, offset, SWT.RIGHT);
        FDBrowseButton.bottom = new FormAttachment(directoryPathText, 0, SWT.BOTTOM);
        browseButton.setLayoutData(FDBrowseButton);                

    	/* Layout for the instructions label above the directory path */
		final FormData FDinstructionsToSaveLabel = new FormData();
    	FDinstructionsToSaveLabel.left = new FormAttachment(sashForm, offset, SWT.LEFT);   
		FDinstructionsToSaveLabel.bottom = new FormAttachment(directoryPathLabel, -offset, SWT.TOP);		
		instructionsToSaveLabel.setLayoutData(FDinstructionsToSaveLabel);
	
		/* The DDL here will be DB2/JDBC specific */
		createDDLEntry(shell);
		
		// The viewer is filled once from the commands given to setCommands. What is saved later is
		// the viewer's current text, including any edits the user makes, not commandsArray.
		commandsViewer.getDocument().set(concatCommands(commandsArray));
		
		// Only the sash form is adapted to the toolkit. pack(true) then sizes the shell to the
		// controls' preferred sizes, now that the viewer holds its text.
		toolkit.adapt(sashForm);		
    	shell.setDefaultButton(saveButton);    	    	    	
	    shell.pack(true);
    }
    
    private boolean saveToFile() 
    {
    	// Writes out the contents of the command viewer to the file.
    	return writeLocalFile();
    }
    
    /**
     * Writes the viewer's text to completePath and replaces any content the file already has.
     * Returns false when the user answers No to the overwrite prompt or when an IOException is
     * caught, and returns true otherwise.
     */
    private boolean writeLocalFile()
    {	
		String commands = commandsViewer.getDocument().get();
			
		FileWriter write;
		boolean written = false;		
	    File saveFile = new File(completePath);     
	    
	    /* If the file already exists we have to ask before overwriting it */
	    boolean fileExists = false;	
	    fileExists = saveFile.exists();
	    
	    if (fileExists)
	    {
	    	// The prompt's parent is this dialog's parent shell, not the dialog's own shell. The
	    	// prompt blocks until it is closed, and closing it with the window trim yields NO,
	    	// because choice starts as NO.
	    	Shell shell = this.getParent();
	    	SimpleMessageBox messageBox = new SimpleMessageBox(shell);
	    	messageBox.setMessage(completePath + "\n" + IAManager.DB_EDITOR_COMMAND_SECTION_OVERWRITE);
	    	int response = messageBox.open();
	    	if (response==SWT.NO)
	    	{
	    		return false;
	    	}	
	    }
	    
		try 
		{
			write = new FileWriter(saveFile);			
			if (commands == null)
			{	return true;
			}			
			write.write(commands);			
			write.flush();
			write.close();
			written = true;
	    } 
		catch (IOException e) 
		{
	        // A missing directory or an unwritable path ends here. The error is logged but not
	        // shown, so the dialog stays open without a message.
	        Activator.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(),e);
		}
		return written;
    }
    
	/**
	 * Handles ModifyEvents for the TextFields on the CLP generator
	 * It enables the ok button when the file name and directory path are non-empty 
	 */
    public void modifyText(ModifyEvent event) 
    {
		// Reacts only to the two path fields. Any other Text widget that fires this listener is
		// ignored.
		Widget widget = event.widget;
		Text text = null;		
		if (widget instanceof Text) 
		{
			text = (Text) widget;
		}
		if ( (text != null) && (text.equals(fileNameText) 
									|| text.equals(directoryPathText)))
		{
			enableDisableOk();
		}
	}
    
    /**
	 * Enables the ok button and filepath is updated after each text modification
	 */
    private void enableDisableOk() 
    {
		// Rebuilds completePath from scratch on every edit. The separator is '/' when the trimmed
		// directory starts with '/' and a backslash otherwise, and it is added only if the
		// directory does not already end with it. For example, '/tmp' and 'cmds.sql' give
		// '/tmp/cmds.sql', while 'C:\work\' and 'a.clp' give 'C:\work\a.clp'.
		completePath = "";
		completePath += directoryPathText.getText().trim(); //- basePath
		
		String seperator = "\\";
		if ( completePath.startsWith("/") )
		{	seperator = "/";
		}
		if (!completePath.endsWith(seperator)) 
		{
			completePath += seperator;
		}	
		completePath += fileNameText.getText().trim();
		
		// Because of the trimming, fields that hold only spaces leave Save disabled, even though
		// completePath was still built from them above.
		if (  (fileNameText.getText().trim().isEmpty()) ||  (directoryPathText.getText().trim().isEmpty())) 
		{
			saveButton.setEnabled(false);
		} 
		else 
		{
			saveButton.setEnabled(true);
		}
	}
    
    private void createDDLEntry(Composite composite) 
    {
	    // Builds a vertical sash that holds a bordered composite inside a plain one and puts the
	    // viewer in the inner composite. The sash is attached below the intro label and above the
	    // instructions label, across the full width of the shell.
	    sashForm = new SashForm(composite, SWT.VERTICAL);
		
	
		Composite outsideSourceComposite = createNestedComposite(sashForm, SWT.NONE);
		outsideSourceComposite.setData("layout ratio", new Long(19661L)); //$NON-NLS-1$
		Composite sourceComposite = createNestedComposite(outsideSourceComposite, SWT.BORDER);
		createDDLViewer(sourceComposite);
		
		FormData formData = new FormData();
		formData.top = new FormAttachment(introductionLabel, 5, SWT.BOTTOM);
		formData.left = new FormAttachment(0, 0);
		formData.height = 240;
		formData.right = new FormAttachment(100, 0);
		formData.bottom = new FormAttachment(instructionsToSaveLabel, -offset,SWT.TOP);
		sashForm.setLayoutData(formData);
	
	
	}

	/**
	 * Returns a composite with a GridLayout that has 2-pixel margins, and with GridData that fills
	 * and grabs spare space in both directions.
	 */
	private Composite createNestedComposite(Composite parent, int style) 
	{
		Composite composite = new Composite(parent, style);
		GridLayout compLayout = new GridLayout();	
		compLayout.marginHeight = 2;
	    compLayout.marginWidth = 2;
		composite.setLayout(compLayout);
		GridData data = new GridData();
		data.verticalAlignment = GridData.FILL;
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		composite.setLayoutData(data);
		return (composite);
	}
	
	private void createDDLViewer(Composite composite)
	{		
		// Creates the SQL source viewer with empty initial content. createContents sets its text
		// after this method returns.
		commandsViewer = SQLXSourceViewerSupport.createSQLXSourceViewer(composite, 
				"", null, "", true);
		
		Control commandsViewerControl = commandsViewer.getControl();
		GridData gridData = new GridData(GridData.FILL_BOTH | GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL);
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		commandsViewerControl.setLayoutData(gridData);
		commandsViewer.setEditable(true);
	}
	
	/**
     * Asks whether to overwrite the local CLP file if the user already has one
     */
    private class SimpleMessageBox extends Dialog 
    {
        /**
         * Starts as NO, so any way of closing the box other than the Yes button counts as No.
         */
        int choice = SWT.NO;
        String message = "";
        
        public String getMessage() { return message; }
        public void setMessage(String message) { this.message = message; }
    
        /**
         * The window title is taken from the empty message given here. A later setMessage changes
         * only the label text, not the title.
         */
        public SimpleMessageBox(Shell parent) {
            this(parent, SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL, ""); 
        }
    
        public SimpleMessageBox(Shell parent, int style, String message) {
            super(parent, style);
            setMessage(message);
            setText(message);  //- display at the top of the shell
        }    
        
        /**
         * Blocks until the box is closed, then returns SWT.YES or SWT.NO.
         */
        public int open() 
        {
            Shell shell = new Shell(getParent(), getStyle());            
            shell.setText(getText());
            createContents(shell);            
            shell.pack();
            shell.open(); 
            Display display = getParent().getDisplay();
            while (!shell.isDisposed()) 
            {
                if (!display.readAndDispatch())
                {    display.sleep(); 
                }
            }
            return choice;
        }
    
    
        private void createContents(final Shell shell) 
        {		    	
        	// Two equal-width columns: the message spans both, and Yes and No share the row below
        	// it.
        	shell.setLayout(new GridLayout(2, true));
        
        	Label messageLabel = new Label(shell, SWT.WRAP);
    		messageLabel.setText(message);
    		GridData data2 = new GridData();
    		data2.horizontalSpan = 2;   
    		data2.minimumWidth = 150;
    		messageLabel.setLayoutData(data2);
        	
        	/* Add a yes button to the dialog */
        	final Button yesButton = new Button (shell, SWT.PUSH);
        	yesButton.setText(IDialogConstants.YES_LABEL);        	
    		GridData data = new GridData(GridData.FILL_HORIZONTAL);    		
    		yesButton.setLayoutData(data);    	
    		yesButton.addSelectionListener(new SelectionAdapter() 
    		{
			    public void widgetSelected(SelectionEvent event) 
			    {
			    	choice = SWT.YES;
			    	shell.close();
			    }
    		});  

        	/* Add a no button to the dialog */
    		final Button noButton = new Button (shell, SWT.PUSH);
        	noButton.setText(IDialogConstants.NO_LABEL);
        	GridData noButtonData = new GridData(GridData.FILL_HORIZONTAL);    		
    		noButton.setLayoutData(noButtonData);    	
    		noButton.addSelectionListener(new SelectionAdapter() 
    		{
			    public void widgetSelected(SelectionEvent event) 
			    {
			    	choice = SWT.NO;
			    	shell.close();
			    }
    		});  
        	// No is the default button, so pressing Enter does not overwrite the file.
        	shell.setDefaultButton(noButton);     		
        }
    }
    
    /**
     * Joins the entries that are neither null nor empty, each followed by the platform line
     * separator, and returns an empty string for null or empty input. For example, {"A", null, "",
     * "B"} becomes "A" + separator + "B" + separator.
     */
    private String concatCommands (String[] commandsArray) 
    {		
		String commands = "";
		if (commandsArray == null || commandsArray.length <= 0) 
		{
			return commands;
		}
		else 
		{
			for (int i = 0; i < commandsArray.length; i++) 
			{
				if (commandsArray[i] != null && commandsArray[i].length() > 0) 
				{
					commands += commandsArray[i] + System.getProperty("line.separator");
				}
			}
		}		
		return commands;
	}
    
    public static String copyright() 
    {
		return "Licensed Materials - Property of Acme 5724-X85 © Copyright Acme Corp. 2005, 2010 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$
    }
}
