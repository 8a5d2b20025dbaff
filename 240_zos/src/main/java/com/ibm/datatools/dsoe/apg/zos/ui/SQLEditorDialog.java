/*
 * Shows a given SQL text in an editable, word-wrapped text viewer and lets the user save whatever
 * the editor holds to a file. createDialogArea builds the area through createUIArea and
 * createTextArea, then loads sqlText into the editor. The load must come after the build, because
 * createTextArea is what assigns sqlEditor. The button bar adds Close and Save. Save runs saveSQL,
 * which writes the current editor text to a path the user picks and reports any failure in an
 * error dialog.
 */
package com.ibm.datatools.dsoe.apg.zos.ui;

import com.ibm.datatools.dsoe.apg.zos.APGProperties;
import com.ibm.datatools.dsoe.apg.zos.InputConst;
import com.ibm.datatools.dsoe.apg.zos.ui.util.ImageManager;

import java.io.File;
import java.io.FileWriter;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.source.IVerticalRuler;
import org.eclipse.jface.text.source.SourceViewer;
import org.eclipse.jface.text.source.SourceViewerConfiguration;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * This class implements a dialog to preview and save SQL
 * 
 *
 */
public class SQLEditorDialog extends APGBaseDialog {

	private SourceViewer sqlViewer;//View pane
	private StyledText sqlEditor;//Control for text editor
	
	APGProperties properties;
	
	Button redrawButton;
	Button saveHistoryButton;
	Button closeButton;
	Button saveButton;
	
	String sqlText;
	
	/**
	 * Takes the title from the string table. Window.setDefaultImage is static, so the icon becomes
	 * the default for every JFace window opened afterwards, not only for this dialog.
	 */
	public SQLEditorDialog(APGProperties properties, String sqlText){
		super(properties.getSTStrings().getString("SQLVIEW_DIALOG_TITLE"));//$NON-NLS-1$
		this.properties = properties;
		this.sqlText = sqlText;
		Window.setDefaultImage(ImageManager.createImage("dvnplanhint.gif")); //$NON-NLS-1$
	}
	
	/**
	 * Uses a three-column grid in which both the text area and the separator below it span all
	 * three columns, so each takes the full width.
	 */
	protected Control createUIArea(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		layout.makeColumnsEqualWidth = false;
		composite.setLayout(layout);
		 
		createTextArea(composite);
		
		Label label = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 3;
		label.setLayoutData(gd);

		return composite;
	}

	/**
	 * Creates a composite to view any SQL
	 * @param parent
	 */
	private void createTextArea(Composite parent){
		// A null ruler gives a viewer with no vertical ruler column.
		IVerticalRuler ruler = null;
		sqlViewer = new SourceViewer(parent, ruler, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.WRAP | SWT.FULL_SELECTION);
		sqlViewer.setDocument(new Document());
		sqlEditor = sqlViewer.getTextWidget();
		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.horizontalSpan = 3;
		// The 500x300 hints set the initial preferred size, and FILL_BOTH lets the editor grow
		// with the dialog.
		gd.widthHint = 500;
		gd.heightHint = 300;
		sqlEditor.setLayoutData(gd);
		// The editor starts empty here; createDialogArea puts the real SQL in after the whole area
		// is built.
		sqlEditor.setText(""); //$NON-NLS-1$
		sqlEditor.setFocus();
		sqlEditor.setFont(JFaceResources.getTextFont());
		// The default SourceViewerConfiguration gives plain text editing, with no SQL-specific
		// colouring or assist.
		sqlViewer.configure(new SourceViewerConfiguration());
	}

	/*
	 * @see Dialog#createButtonsForButtonBar
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		// The base class buttons are created first, so Close and Save come after them in the bar.
		super.createButtonsForButtonBar(parent);
		// Passing true to createButton makes each button the shell's default in turn, so Save,
		// created last, ends up as the default button.
		closeButton = createButton(parent, 10002, properties.getSTStrings().getString("SQLVIEW_DIALOG_CLOSE_BUTTON_TEXT"), true);//$NON-NLS-1$
		closeButton.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				close();		
			}
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
		});	

		saveButton = createButton(parent, 10002, properties.getSTStrings().getString("SQLVIEW_DIALOG_SAVE_BUTTON_TEXT"), true);//$NON-NLS-1$
		saveButton.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				saveSQL();			
			}
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
		});	
	}
	
	
	/**
	 * Saves SQL statement to a selected flat file
	 *
	 */
	private void saveSQL(){
		final String methodName = "private void saveSQL()";//$NON-NLS-1$
		// The file dialog and any error box are parented to the active workbench window's shell,
		// not to this dialog's shell.
		Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		FileDialog fd = new FileDialog(shell, SWT.SAVE);
        fd.setText("Save");//$NON-NLS-1$
        fd.setFilterPath("C:/");//$NON-NLS-1$
        String[] filterExt = { "*.txt" };//$NON-NLS-1$
        fd.setFilterExtensions(filterExt);
        
        // open returns null when the user cancels, and then nothing is written. A chosen path is
        // used as typed, so no .txt extension is added.
        String selected = fd.open();
       
        if(selected == null) return;
        
        FileWriter writer = null;
        try{
        	File file = new File(selected);
        	// FileWriter replaces the contents of an existing file and uses the platform default
        	// encoding.
        	writer = new FileWriter(file);
        	// The current editor text is written, so the user's edits are saved.
        	writer.write(new String("" + sqlEditor.getText()));
        	writer.flush();
        	writer.close();
        }
        catch(Exception e){
		   // A failure in opening or writing is logged only when logging or tracing is enabled.
		   // Its message is then shown in an error dialog and nothing is rethrown.
		   if(InputConst.isLogEnabled() || InputConst.isTraceEnabled())InputConst.exceptionLogTrace(e, className, methodName, e.getMessage());
           MessageDialog.openError(shell, properties.getSTStrings().getString("ERROR_MESSAGE"), e.getMessage());//$NON-NLS-1$
		}
		finally{
			// The finally block closes the writer once more and swallows any error from that
			// close, so it cannot replace the outcome already reported.
			if(writer != null){
				try{
					writer.close();
				}
				catch(Exception e){
				}
			}
		}
	}
	
    /**
     * @see Dialog#createDialogArea(Composite)
     */
    protected Control createDialogArea(Composite parent) {
        Composite mainPanel = (Composite) super.createDialogArea(parent);
        // FillLayout makes the composite built by createUIArea fill the whole main panel.
        mainPanel.setLayout(new FillLayout());       
        createUIArea(mainPanel);
        		
        // A null sqlText shows an empty editor rather than failing.
        sqlEditor.setText(sqlText == null?"":sqlText); //$NON-NLS-1$
        
        return mainPanel;
    }
 }
