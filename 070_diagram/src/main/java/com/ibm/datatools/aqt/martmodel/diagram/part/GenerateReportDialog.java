package com.ibm.datatools.aqt.martmodel.diagram.part;

import com.ibm.datatools.aqt.martmodel.Activator;
import com.ibm.datatools.aqt.martmodel.Column;
import com.ibm.datatools.aqt.martmodel.Mart;
import com.ibm.datatools.aqt.martmodel.PKColumn;
import com.ibm.datatools.aqt.martmodel.Reference;
import com.ibm.datatools.aqt.martmodel.ReferenceColumnType;
import com.ibm.datatools.aqt.martmodel.Table;
import com.ibm.datatools.aqt.martmodel.diagram.edit.parts.MartEditPart;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.ImportMartUtility;
import com.ibm.datatools.aqt.martmodel.utilities.martsize.TableSizeInfo;
import com.ibm.datatools.aqt.martmodel.utilities.martsize.TableSizeUtility;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.transaction.RunnableWithResult;
import org.eclipse.gmf.runtime.common.ui.util.WindowUtil;
import org.eclipse.gmf.runtime.diagram.ui.image.ImageFileFormat;
import org.eclipse.gmf.runtime.diagram.ui.render.util.CopyToImageUtil;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.browser.IWebBrowser;
import org.eclipse.ui.browser.IWorkbenchBrowserSupport;

/**
 * This dialog displays the various options that the user can have when generating 
 * a HTML report of a data mart model.
 *
 */
public class GenerateReportDialog extends TitleAreaDialog {
	
	//CheckBoxes for what to be displayed in the report
	private Button dataMartOverview;
	private Button tableOverview;
	private Button referencesOverview;
	private Button dataMartDiagram;
	private Button tableDetails;

	//The destination of the html file and the name of the html file
	private Text folderText;
	private Text fileNameText;
	
	//Validation booleans
	private boolean fileNameValid;
	private boolean folderValid;

	//Saved values of the folder path the user had selected and the name of the HTML file
	private String folder;
	private String fileName;
	
	//The edit part of the data mart diagram, and the domain model of the data mart
	private MartEditPart mep;
	private MartDiagramEditor mde;
	private Mart domainModel;
	
	//Dialog settings
	private IDialogSettings dialogSettings;
	
	//Boolean that checks to see if overwriting has been selected (passed to this class
	//from the Confirm Overwrite Dialog Box.
	private boolean overwrite;
	
	public GenerateReportDialog(Shell parentShell) {
		super(parentShell);		
		// Requires the active part to be a MartDiagramEditor, or the cast fails.
		mde = (MartDiagramEditor)PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart();
		mep = (MartEditPart) mde.getDiagramEditPart();
		domainModel = (Mart) ((Diagram) mep.getModel()).getElement();
		
	}
	
	public GenerateReportDialog(Shell parentShell, MartDiagramEditor mde) {
		super(parentShell);
		this.mde = mde;
		mep = (MartEditPart) mde.getDiagramEditPart();
		domainModel = (Mart) ((Diagram)mep.getModel()).getElement();
	}
	
	protected void setShellStyle(int newShellStyle){
		// Adds resize and maximize to the style from the caller.
		super.setShellStyle(newShellStyle | SWT.RESIZE | SWT.MAX);
	}
	
	protected void configureShell(Shell shell){
		super.configureShell(shell);
		shell.setText(CustomMessages.GenerateReportDialog_GENERATE_REPORT);
	}
	
	@Override
	protected Control createDialogArea(Composite parent){
		//Title stuff
		setTitle(CustomMessages.GenerateReportDialog_GENERATE_DATA_MART_REPORT);
		setMessage(CustomMessages.GenerateReportDialog_SELECT_LOCATION);
		setTitleImage(ImageProvider.getImage("wizard/Export"));
		
		//Scrolling Composite
		final ScrolledComposite composite = new ScrolledComposite(parent,
				SWT.H_SCROLL | SWT.V_SCROLL);
		GridData container = new GridData(SWT.FILL, SWT.FILL, true, true);
		composite.setLayoutData(container);
		
		//Stuff in scrolled composite
		Composite dialogArea = new Composite(composite, SWT.NONE);
		GridData area = new GridData(SWT.FILL, SWT.FILL, true, true);
		area.horizontalSpan = 2;
		dialogArea.setLayoutData(area);
		dialogArea.setLayout(new GridLayout());
		
		//group for directory and file names
		Composite dirAndFileGroup = new Composite(dialogArea, SWT.NONE);
		dirAndFileGroup.setLayout(new GridLayout(3, false));
		
		Label fileNameLabel = new Label(dirAndFileGroup, SWT.NONE);
		fileNameLabel.setText(CustomMessages.GenerateReportDialog_FILE_NAME_COLON);
		fileNameText = new Text(dirAndFileGroup, SWT.BORDER);
		fileNameText.setText(domainModel.getName()+".html"); //$NON-NLS-1$
		fileNameText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				validateFileNameText();
			}
		});
		// Empty filler for the third grid column, so the folder row lines up under the file name
		// row.
		new Label(dirAndFileGroup, SWT.NONE); //dummy label
		
		
		Label destinationLabel = new Label(dirAndFileGroup, SWT.NONE);
		destinationLabel.setText(CustomMessages.GenerateReportDialog_FOLDER_COLON);
		folderText = new Text(dirAndFileGroup, SWT.BORDER);
		folderText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				validateFolderText(false);
			}
		});
		GridData folderTextGridData = new GridData(GridData.FILL_HORIZONTAL);
		folderTextGridData.widthHint = 200;
		folderText.setLayoutData(folderTextGridData);
		Button browseButton = new Button(dirAndFileGroup, SWT.PUSH);
		browseButton.setText(CustomMessages.GenerateReportDialog_BROWSE_DOTS);
		browseButton.setLayoutData(WindowUtil.makeButtonData(browseButton));
		browseButton.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent event) {
				handleBrowseButtonPressed();
			}
		});
		GridData fileNameGridData = new GridData(GridData.FILL_HORIZONTAL);
		fileNameGridData.widthHint = 265;
		fileNameText.setLayoutData(fileNameGridData);
		
		//Group for what to be displayed in the HTML file
		Composite checkBoxes = new Composite(dialogArea, SWT.NONE);
		checkBoxes.setLayout(new GridLayout());
		Text checkBoxDesc = new Text(checkBoxes, SWT.READ_ONLY);
		checkBoxDesc.setText(CustomMessages.GenerateReportDialog_WHAT_TO_INCLUDE);
		dataMartOverview = new Button(checkBoxes, SWT.CHECK);
		dataMartOverview.setText(CustomMessages.GenerateReportDialog_DATA_MART_OVERVIEW);
		tableOverview = new Button(checkBoxes, SWT.CHECK);
		tableOverview.setText(CustomMessages.GenerateReportDialog_TABLE_OVERVIEW);
		referencesOverview = new Button(checkBoxes, SWT.CHECK);
		referencesOverview.setText(CustomMessages.GenerateReportDialog_REFERENCES_OVERVIEW);
		dataMartDiagram = new Button(checkBoxes, SWT.CHECK);
		dataMartDiagram.setText(CustomMessages.GenerateReportDialog_DATA_MART_DIAGRAM);
		tableDetails = new Button(checkBoxes, SWT.CHECK);
		tableDetails.setText(CustomMessages.GenerateReportDialog_TABLE_DETAILS);
		
		// Reset for each time the dialog area is built, so an earlier confirmation does not carry
		// over.
		overwrite = false;
		
		//Final settings on scrolling composite and dialog area
		composite.setContent(dialogArea);
		// The minimum size makes the scrolled area show scrollbars when the dialog is shrunk below
		// its natural size.
		composite.setMinSize(dialogArea.computeSize(SWT.DEFAULT, SWT.DEFAULT).x, 
				dialogArea.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
		composite.setExpandHorizontal(true);
		composite.setExpandVertical(true);
		
		initDialogSettings();
		
		//Help
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.aqt.doc.t_dwa_generate_report"); //$NON-NLS-1$
		
		return dialogArea;
	} // end of Dialog Area composite
	
	/* (non-Javadoc)
	 * Method declared on Dialog.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		// create OK and Cancel buttons by default
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,
				true);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
	}
	
	/* (non-Javadoc)
	 * Method declared on Dialog.
	 */
	protected void buttonPressed(int buttonId) {
		if(buttonId == IDialogConstants.OK_ID) {
			
			// folder is set only when validateFolderText succeeds, so this relies on OK being
			// enabled only after a valid folder.
			String HTMLPath = new Path(folder).append(fileNameText.getText()).toOSString();
			
			if(!new File(HTMLPath).exists()) {		
			//Generate HTML file
				ProgressMonitorDialog dialog = new ProgressMonitorDialog(Display.getDefault().getActiveShell());
				GenerateRunner runner = new GenerateRunner(this, HTMLPath);
				try {
					// The run is neither forked nor cancelable, so GenerateRunner runs on the UI
					// thread, which it needs because it reads the widgets and closes the dialog.
					// Any failure is rethrown as a RuntimeException that keeps it as the cause.
					dialog.run(false, false, runner);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
			else { //User must confirm overwrite
				// ConfirmOverwrite is expected to call setOverwrite(true) before it returns; when
				// overwrite stays false, nothing is written and this dialog stays open.
				ConfirmOverwrite confRun = new ConfirmOverwrite(getShell(), GenerateReportDialog.this);
				confRun.open();
				if(overwrite) {
					//file exists
					ProgressMonitorDialog dialog = new ProgressMonitorDialog(Display.getDefault().getActiveShell());
					GenerateRunner runner = new GenerateRunner(this, HTMLPath);
					try {
						dialog.run(false, false, runner);
					} catch (Exception e) {
						throw new RuntimeException(e);
						}
					}
			}
		}
		else {
			// Cancel, and any button other than OK, closes without saving settings. OK closes only
			// through GenerateRunner.
			close();
		}
	}
	
	/* This class is the progress monitor for generating an HTML report
	 * Only runs if the user has confirmed overwrite if the file exists.
	 */
	public static class GenerateRunner implements IRunnableWithProgress, RunnableWithResult<ImportMartUtility.ImportReturnType>{
		
		private GenerateReportDialog generateDialog;
		private String path;
		
		public GenerateRunner(GenerateReportDialog generateDialog, String path) {
			this.generateDialog = generateDialog;
			this.path = path;
		}
		
		/**
		 * The order matters: the HTML is built from the widgets, written, then opened, and the
		 * settings are saved before close() because they read the checkbox widgets, which are
		 * disposed once the dialog closes.
		 */
		public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException{
			monitor.beginTask(CustomMessages.GenerateReportDialog_GENERATING_REPORT_DOTS, IProgressMonitor.UNKNOWN);
			String builder = generateDialog.generateHTML();
			generateDialog.createHTMLFile(path, builder);
			generateDialog.launchBrowser(path);
			generateDialog.saveDialogSettings();
			generateDialog.close();
			monitor.done();
		}
		
		/**
		 * Only the IRunnableWithProgress run(monitor) is used; these RunnableWithResult methods do
		 * nothing.
		 */
		@Override
		public ImportMartUtility.ImportReturnType getResult() {
			return null;
		}
		@Override
		public IStatus getStatus() {
			return null;
		}
		@Override
		public void run() {
			
		}
		@Override
		public void setStatus(IStatus status) {
			
		}
		
	}
	
	public void setOverwrite(boolean bool) {
		overwrite = bool;
	}
	
	/*
	 *Generates the HTML code to be written into the file
	 */
	protected String generateHTML() {
		//where all the html code will be stored.
		StringBuilder builder = new StringBuilder();
		
		//Header
		builder.append(generateHeader());
		
		//Add the pieces to construct the file:
		//If pieces are checked then they get added to the document. 
		if(dataMartOverview.getSelection()) {
			builder.append(generateMartOverview(domainModel, mde));
		}
		
		if(tableOverview.getSelection()) {
			builder.append(generateTableOverview(domainModel));
		}
		
		if(referencesOverview.getSelection()) {
			builder.append(generateReferencesOverview(domainModel));
		}
		
		if(dataMartDiagram.getSelection()) {
			builder.append(generateMartDiagram(mde));
		}
		
		if(tableDetails.getSelection()) {
			builder.append(generateTableDetails(domainModel));
		}
		
		//Add the validation errors
		builder.append(generateValidationErrors());
		
		//Footer
		builder.append(generateFooter());
		
		return builder.toString();
	}
	
	/*
	 * Gets all the validation errors 
	 */
	private String generateValidationErrors() {
		String builder = ""; //$NON-NLS-1$
		
		ValidateAction action = new ValidateAction();
		action.setMartDiagramEditor(mde);
		// Validation runs again each time a report is made, so the section shows the model as it
		// is now, not the last manual validation.
		action.runValidation(mde.getDiagramEditPart(), mde.getDiagram());
		
		builder += "<hr/>\n"; //$NON-NLS-1$
		builder += "<a name=\"validation\"><h2>" + CustomMessages.GenerateReportDialog_VALIDATION_ERRORS + "</h2></a>\n"; //$NON-NLS-1$ //$NON-NLS-2$
		
		// An empty child list gets a message in place of the counts. Severities other than ERROR
		// and WARNING are still listed below but are not counted.
		if(action.getLastDiagnostic().getChildren().size() == 0) {
			builder += "<p>" + CustomMessages.ValidationJob_2 + "</p>\n"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		else {
			int errors = 0;
			int warnings = 0;
			for(Diagnostic diagnostic : action.getLastDiagnostic().getChildren()) {
				if(diagnostic.getSeverity() == Diagnostic.ERROR) {
					errors++;
				}
				if(diagnostic.getSeverity() == Diagnostic.WARNING) {
					warnings++;
				}
			}
			builder += "<p>" + NLS.bind(CustomMessages.ValidationJob_4, //$NON-NLS-1$
					errors, warnings) + "</p>\n"; //$NON-NLS-1$	
			for(Diagnostic diagnostic : action.getLastDiagnostic().getChildren()) {
				// Messages are inserted as they are, without HTML escaping.
				builder += "<p>" + diagnostic.getMessage() + "</p>\n"; //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		
		return builder;
	}

	/*
	 *Generates basic styling and javascript for html file
	 */
	private String generateCSSandJavascript() {
		String styleBefore = "<style type=\"text/css\">\n"; //$NON-NLS-1$
		String styles = "p {font-family:Arial, Helvetica, sans-serif; font-size: 12px;}\n" + //$NON-NLS-1$
				"h1 {font-family:Arial, Helvetica, sans-serif;}\n" + //$NON-NLS-1$
				"h2 {font-family:Arial, Helvetica, sans-serif;}\n" + //$NON-NLS-1$
				"h3 {font-family:Arial, Helvetica, sans-serif;}\n" + //$NON-NLS-1$
				"h4 {font-family:Arial, Helvetica, sans-serif;}\n" + //$NON-NLS-1$
				".martDiagram {page-break-before: always}\n" + //$NON-NLS-1$
				".martoverview { border-width:0px; text-align:left}\n" + //$NON-NLS-1$
				".martoverview td{ border-width:0px; text-align:left}\n" + //$NON-NLS-1$
				"table {border-width:1px; border-style:solid; border-collapse:collapse;}\n" + //$NON-NLS-1$
				"td {font-family:Arial, Helvetica, sans-serif; padding:5px; text-align:center; border-width:1px; border-style:solid;  font-size: 14px;}\n" + //$NON-NLS-1$
				"</style>\n";  //$NON-NLS-1$
	
		String scriptBefore = "<script type=\"text/javascript\">\n"; //$NON-NLS-1$
		String javaScript = "function resize(img, widthSmall, heightSmall, widthLarge, heightLarge) {\n" + //$NON-NLS-1$
				"if(img.id == \"large\") {\n" + //$NON-NLS-1$
				"\timg.id = \"small\";\n" + //$NON-NLS-1$
				"\timg.width = widthSmall;\n" + //$NON-NLS-1$
				"\timg.height = heightSmall;\n" + //$NON-NLS-1$
				"}\n" + //$NON-NLS-1$
				"else {\n" + //$NON-NLS-1$
				"\timg.id = \"large\";\n" + //$NON-NLS-1$
				"\timg.width = widthLarge;\n" + //$NON-NLS-1$
				"\timg.height = heightLarge;\n" + //$NON-NLS-1$
				"}\n} "; //$NON-NLS-1$
		String script = scriptBefore + javaScript + "</script>\n"; //$NON-NLS-1$

		String styleAndScript = styleBefore + styles + script;
		
		return styleAndScript;
	}

	/*
	 * Creates an HTML file at the path specified by the user.
	 */
	protected void createHTMLFile(String path, String build) {
		try{
			// The report is written as UTF-8 to match the charset meta in generateHeader. Any
			// existing file at the path is truncated. The stream is closed even if write throws.
			BufferedWriter out= new BufferedWriter(
 	                new OutputStreamWriter(
 	                new FileOutputStream(path),
 	                "UTF8" )); //$NON-NLS-1$
 	        try {
 	        	out.write(build);
 	        } finally {
 	        	out.close();
 	        }
		} catch (IOException e) {
			// A write failure stops the run before the browser opens the path.
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}
	
	
	/*
	 * Launches the internal web browser to view the report
	 */
	protected void launchBrowser(String path) {
		File file = new File(path);
		try{
			IWorkbenchBrowserSupport browserSupport = PlatformUI.getWorkbench().getBrowserSupport();
			
			IWebBrowser browser = browserSupport.createBrowser("Browser"); //$NON-NLS-1$
			
			// The canonical file gives an absolute file: URL, so the browser can resolve the
			// relative PNG src beside the report.
			browser.openURL(file.getCanonicalFile().toURI().toURL());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * Generates and adds the details for all the tables
	 */
	private String generateTableDetails(Mart domainModel) {
		String tableDetails = ""; //$NON-NLS-1$
		
		
		EList tablesDomainModel = domainModel.getTable();
		tableDetails += "<h2>" + CustomMessages.GenerateReportDialog_TABLE_DETAILS + "</h2>\n";//$NON-NLS-1$ //$NON-NLS-2$
		if(tablesDomainModel.size() > 0) {
			for(int i = 0; i < tablesDomainModel.size(); i++) {
				// The anchor name is "schema.name", which the links from the table and references
				// overviews point to, so these formats must stay in step.
				tableDetails += "<h3><a name=\"" + ((Table)(tablesDomainModel.get(i))).getSchema() + "." + ((Table)(tablesDomainModel.get(i))).getName() + "\">" + //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
						CustomMessages.GenerateReportDialog_DETAILS_FOR_COLON + ((Table)(tablesDomainModel.get(i))).getSchema() + "." + ((Table)(tablesDomainModel.get(i))).getName() + "</a></h3>\n"; //$NON-NLS-1$ //$NON-NLS-2$
				tableDetails += "<p>\n" + //$NON-NLS-1$
						CustomMessages.GenerateReportDialog_TABLE_TYPE_COLON + (((Table)(tablesDomainModel.get(i))).getFactTableStatus().isFactTable() ? CustomMessages.GenerateReportDialog_FACT_TABLE  : CustomMessages.GenerateReportDialog_DIMENSION_TABLE) + "</p>\n" + //$NON-NLS-1$ //$NON-NLS-2$
						"<p>" + (((Table)(tablesDomainModel.get(i))).getEstimatedSize() != null ? ((Table)(tablesDomainModel.get(i))).getEstimatedSize().getReadableSizeInfo().replaceAll("\n", "<br/>\n") : CustomMessages.GenerateReportDialog_SIZE_INFORMATION_NOT_AVAILABLE) + "</p>\n"; //$NON-NLS-1$ //$NON-NLS-2$
				tableDetails += generateAcceleratedColumns((Table)(tablesDomainModel.get(i)));
				
			}
		}
		else {
			tableDetails += "<p>" + CustomMessages.GenerateReportDialog_NO_TABLES_EXIST + "</p>\n<hr/>\n"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		return tableDetails;
	}
	
	/*
	 * Generates a table listing the details(columns) for a certain table
	 */
	private String generateAcceleratedColumns(Table table) {
		String columnString = generateColumnsString(getColumns(table));
		String startTable = "<h4>" + CustomMessages.GenerateReportDialog_ACCELERATED_COLUMNS + "</h4>\n" + "<table>\n"; //$NON-NLS-1$ //$NON-NLS-2$
		String column1 = "<tr>\n" + "<td><b>" + CustomMessages.GenerateReportDialog_NAME + "</b></td>\n";  //$NON-NLS-1$//$NON-NLS-2$
		String column2 = "<td><b>" + CustomMessages.GenerateReportDialog_ACCELERATED + "</b></td>\n"; //$NON-NLS-1$ //$NON-NLS-2$
		String column3 = "<td><b>" + CustomMessages.GenerateReportDialog_PRIMARY_KEY + "</b></td>\n"; //$NON-NLS-1$ //$NON-NLS-2$
		String column4 = "<td><b>" + CustomMessages.GenerateReportDialog_DATA_TYPE + "</b></td>\n"; //$NON-NLS-1$ //$NON-NLS-2$
		String column5 = "<td><b>" + CustomMessages.GenerateReportDialog_LENGTH + "</b></td>\n"; //$NON-NLS-1$ //$NON-NLS-2$
		String column6 = "<td><b>" + CustomMessages.GenerateReportDialog_SCALE + "</b></td>\n"; //$NON-NLS-1$ //$NON-NLS-2$
		String column7 = "<td><b>" + CustomMessages.GenerateReportDialog_NOT_NULL + "</b></td>\n"; //$NON-NLS-1$ //$NON-NLS-2$
		String column8 = "<td><b>" + CustomMessages.GenerateReportDialog_ESTIMATED_SIZE + "</b></td>\n"; //$NON-NLS-1$ //$NON-NLS-2$
		String closeHeadingRow = "</tr>\n";	 //$NON-NLS-1$
		String endTable = "</table>\n";	 //$NON-NLS-1$
		
		return startTable + column1 + column2 + column3 + column4 + column5 + column6 + column7 + column8 + closeHeadingRow + columnString + endTable;
	}
	
	/*
	 * Formats the array of columns into an HTML string
	 */
	private String generateColumnsString(Object[][] columns) {
		String returnString = ""; //$NON-NLS-1$
		for(int i = 0; i < columns.length; i++) {
			returnString += "<tr>\n"; //$NON-NLS-1$
			// The bound 7 must match the eight header cells in generateAcceleratedColumns and the
			// array width in getColumns.
			for(int j = 0; j <= 7; j++) {
				returnString += "<td>" + columns[i][j] + "</td>\n"; //$NON-NLS-1$ //$NON-NLS-2$
			}
			returnString += "</tr>\n"; //$NON-NLS-1$
		}
		return returnString;
	}

	/*
	 * Returns a 2D array of the columns for the table
	 */
	private Object[][] getColumns(Table table) {
		// A null column leaves its row entries null, and those print as "null" in the cells.
		Object[][] returnColumns = new Object[table.getColumn().size()][8]; 
		String value = ""; //$NON-NLS-1$
		for(int i = 0; i < table.getColumn().size(); i++) {
			Column column = (Column)(table.getColumn().get(i));
			// value carries over between iterations, and every case assigns it before use.
			for(int j = 0; j <= 7 && column != null; j++) {
				switch(j){
				case 0: value = String.valueOf(column.getName()); 
					break;
				case 1: value = column.isAccelerated() ? CustomMessages.GenerateReportDialog_YES : CustomMessages.GenerateReportDialog_NO; 
					break;
				case 2: value = column instanceof PKColumn? CustomMessages.GenerateReportDialog_YES : CustomMessages.GenerateReportDialog_NO; 
					break;
				case 3: value = String.valueOf(column.getDataType()); 
					break;
				case 4: value = String.valueOf(column.getPrecision()); 
					break;
				case 5: value = String.valueOf(column.getScale()); 
					break;
				case 6: value = column.isNullable() == false ? CustomMessages.GenerateReportDialog_YES : CustomMessages.GenerateReportDialog_NO; 
					break;
				case 7: TableSizeInfo tableInfo = table.getEstimatedSize();
						double size = Double.NaN; 
						if(tableInfo != null) { size = tableInfo.getSizeInfoForColumn(column); }
						// NaN is passed when the table has no size estimate and is left to
						// convertToReadableSize to format.
						value = TableSizeInfo.convertToReadableSize((size)); 
					break;
				}
				// Cells whose text equals the NULL message, for example from String.valueOf(null),
				// are shown as a dash.
				if(value.equals(CustomMessages.GenerateReportDialog_NULL)) value = CustomMessages.GenerateReportDialog_DASH;
				returnColumns[i][j] = value;
			}
		}
		return returnColumns;
	}
	/*
	 * Generates an html table listing the references
	 */
	private String generateReferencesOverview(Mart domainModel) {
		Object[][] referencesArray = getReferences(domainModel);
		
		// getReferences returns null, not an empty array, when there are no references.
		if(referencesArray == null) return "<h2>" + CustomMessages.GenerateReportDialog_REFERENCES_OVERVIEW + "</h2>\n<p>" + CustomMessages.GenerateReportDialog_NO_REFERENCES_EXIST + "</p>\n<hr/>\n"; //$NON-NLS-1$ //$NON-NLS-2$
		
		String references = getReferencesString(referencesArray);
		
		String startTable = "<h2>" + CustomMessages.GenerateReportDialog_REFERENCES_OVERVIEW + "</h2>\n" + "<table>\n"; //$NON-NLS-1$ //$NON-NLS-2$
		String column1 = "<tr>\n" + "<td><b>" + CustomMessages.GenerateReportDialog_PARENT_TABLE + "</b></td>\n"; //$NON-NLS-1$ //$NON-NLS-2$
		String column2 = "<td><b>" + CustomMessages.GenerateReportDialog_CHILD_TABLE + "</b></td>\n"; //$NON-NLS-1$ //$NON-NLS-2$
		String column3 = "<td><b>" + CustomMessages.GenerateReportDialog_CARDINALITY + "</b></td>\n"; //$NON-NLS-1$ //$NON-NLS-2$
		String column4 = "<td><b>" + CustomMessages.GenerateReportDialog_JOIN_PREDICATE + "</b></td>\n"; //$NON-NLS-1$ //$NON-NLS-2$
		String closeHeadingRow = "</tr>\n";	 //$NON-NLS-1$
		String endTable = "</table>\n<hr/>\n";	 //$NON-NLS-1$
		return startTable + column1 + column2 + column3 + column4 + closeHeadingRow + references + endTable;
	}

	/*
	 * Generates and html footer
	 */
	private String generateFooter() {
		String footer = "</body>\n</html>"; //$NON-NLS-1$
		return footer;
	}
	
	/*
	 * Generates a PNG image of the data mart diagram, and displays it in the center of the html file, and puts this png
	 * in the same directory at the generated html file.
	 */
	private String generateMartDiagram(MartDiagramEditor mde) {
		String imagePath = ""; //$NON-NLS-1$
		
		// With no tables there is nothing to render, so no image is created and a short text is
		// shown in its place.
		if(domainModel.getTable().size() > 0) {
			// The PNG shares the report's base name (fileName has its extension removed), so
			// "mart.html" gets "mart.png", and an existing PNG of that name is written over
			// without asking.
			imagePath = folder + '/' + fileName + ".png"; //$NON-NLS-1$
			
			//Create image
			createImage(new Path(imagePath).toOSString(), mde);
			// Loading depends on createImage having written the file; createImage rethrows
			// failures, so a failed render stops before this load.
			Image image = new Image(Display.getDefault(),imagePath);
			
			//Maximum size of the image on the page
			int maxWidth = 595;
			int maxHeight = 820;
			
			//Determine the dimensions of the image
			int width = image.getBounds().width;
			// Image bounds are the full-size PNG; width and height become the displayed size, kept
			// inside maxWidth by maxHeight with the aspect ratio preserved. Example: a 1190x820
			// image is first cut to width 595 and height 595*820/1190 = 410, which already fits,
			// so no second pass is needed.
			int height = image.getBounds().height;
			
			if(width > maxWidth) {
				// Integer arithmetic multiplies before dividing so the ratio is not truncated to
				// zero; the result is rounded down.
				height = maxWidth * height / width;
				width = maxWidth;
				// Scaling to the width limit can still leave the height too large, so a second
				// pass scales again by height, which only shrinks width further.
				if(height > maxHeight) {
					width = maxHeight * width / height;
					height = maxHeight;
				}
			}
			else if(height > maxHeight) {
				// Example: a 400x1640 image becomes width 820*400/1640 = 200 and height 820.
				width = maxHeight * width / height;
				height = maxHeight;
				if(width > maxWidth) {
					height = maxWidth * height / width;
					width = maxWidth;
				}
			}
			
			String h2 = "<h2 class=\"martDiagram\">" + CustomMessages.GenerateReportDialog_DATA_MART_DIAGRAM + "</h2>\n"; //$NON-NLS-1$ //$NON-NLS-2$
			// The onclick passes the scaled size and then the full image size, so the script's
			// resize function toggles the image between the two on each click. The src is
			// relative, so the PNG must sit in the same folder as the HTML file.
			String imageCode = "<p>\n" + "<img src=\'" + fileName + ".png" + "\' id=\"shrink\" style=\"cursor:pointer;\" width=\"" + width + "\" height=\"" + height +  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
					"\" onclick=\"resize(this, " + width + ", " + height + ", " + image.getBounds().width + ", " + image.getBounds().height + ")\" alt=\"" + CustomMessages.GenerateReportDialog_DATAMART_DIAGRAM_ALT + "\"/>\n</p>\n"; //$NON-NLS-1$ //$NON-NLS-2$
			String endTag = "<hr/>\n"; //$NON-NLS-1$
			// The SWT Image holds a native resource, so it is disposed once its bounds have been
			// read; it is read only for its size and is never drawn.
			image.dispose();
			return h2 + imageCode + endTag;
		} else {

			String h2 = "<h2>" + CustomMessages.GenerateReportDialog_DATA_MART_DIAGRAM + "</h2>\n"; //$NON-NLS-1$ //$NON-NLS-2$
			String imageCode = "<p>" + CustomMessages.GenerateReportDialog_DIAGRAM_IS_EMPTY + "</p>\n"; //$NON-NLS-1$ //$NON-NLS-2$
			String endTag = "<hr/>\n"; //$NON-NLS-1$
			return h2 + imageCode + endTag;
		}
		
	}

	/*
	 * Returns the HTML code for the table listing the tables in the model
	 */
	private String generateTableOverview(Mart domainModel) {
		Object[][] tablesArray = getTables(domainModel);
		
		if(tablesArray == null) return "<h2>" + CustomMessages.GenerateReportDialog_TABLE_OVERVIEW + "</h2>\n" + "<p>" + CustomMessages.GenerateReportDialog_NO_TABLES_EXIST + "</p>\n<hr/>\n"; //$NON-NLS-1$ //$NON-NLS-2$
		
		String tables = getTablesString(tablesArray);
		
		String startTable = "<h2>" + CustomMessages.GenerateReportDialog_TABLE_OVERVIEW + "</h2>\n" + "<table>\n"; //$NON-NLS-1$ //$NON-NLS-2$
		String column1 = "<tr>\n" + "<td><b>" + CustomMessages.GenerateReportDialog_SCHEMA + "</b></td>\n"; //$NON-NLS-1$ //$NON-NLS-2$
		String column2 = "<td><b>" + CustomMessages.GenerateReportDialog_NAME + "</b></td>\n"; //$NON-NLS-1$ //$NON-NLS-2$
		String column3 = "<td><b>" + CustomMessages.GenerateReportDialog_ESTIMATED_SIZE + "</b></td>\n"; //$NON-NLS-1$ //$NON-NLS-2$
		String column4 = "<td><b>" + CustomMessages.GenerateReportDialog_ESTIMATED_FACT + "</b></td>\n"; //$NON-NLS-1$ //$NON-NLS-2$
		String closeHeadingRow = "</tr>\n";	 //$NON-NLS-1$
		String endTable = "</table>\n<hr/>\n";	 //$NON-NLS-1$
		return startTable + column1 + column2 + column3 + column4 + closeHeadingRow + tables + endTable;
	}
	
	/*
	 * Returns the HTML code for the Data Mart Overview section
	 */
	private String generateMartOverview(Mart domainModel, MartDiagramEditor mde) {
		// The first segment of the editor input path is taken as the project name.
		String projectName = mde.getEditorInputPath().segments()[0];
		String martEstimatedSize = TableSizeUtility.getMartLabelText(domainModel.getTotalSize(), domainModel.getPartialSize())[0];
		int num1ToNJoins = 0;
		int numNTOMJoins = 0;
		for(int i = 0; i < domainModel.getReference().size(); i++) {
			// A parent cardinality named "n" counts as n:m; anything else counts as 1:n, to match
			// getCardinality.
			if(((Reference)(domainModel.getReference().get(i))).getParentCardinality().getName().equals("n")) { //$NON-NLS-1$
				numNTOMJoins++;
			}
			else {
				num1ToNJoins++;
			}
		}
		
		String h2 = "<h2>" + CustomMessages.GenerateReportDialog_DATA_MART_OVERVIEW + "</h2>\n"; //$NON-NLS-1$ //$NON-NLS-2$
		String table = "<table class=\"martoverview\">\n"; //$NON-NLS-1$
		String dataMartName = "<tr>\n<td><b>" + CustomMessages.GenerateReportDialog_NAME_COLON + "</b></td>\n<td>" + domainModel.getName() + "</td>\n</tr>\n"; //$NON-NLS-1$ //$NON-NLS-2$
		String location = "<tr>\n<td><b>" + CustomMessages.GenerateReportDialog_ACCELERATOR_PROJECT_COLON + "</b></td>\n<td>" + projectName + "</td>\n</tr>"; //$NON-NLS-1$ //$NON-NLS-2$
		String estimatedSize = "<tr>\n<td><b>" + CustomMessages.GenerateReportDialog_ESTIMATED_SIZE_COLON + "</b></td>\n<td>" + martEstimatedSize + "</td>\n</tr>"; //$NON-NLS-1$ //$NON-NLS-2$
		String tablesNum = "<tr>\n<td><b>" + CustomMessages.GenerateReportDialog_NUMBER_OF_TABLES_COLON + "</b></td>\n<td>" + domainModel.getTable().size() + "</td>\n</tr>"; //$NON-NLS-1$ //$NON-NLS-2$
		String num1ToN = "<tr>\n<td><b>" + CustomMessages.GenerateReportDialog_NUMBER_OF_1N_JOINS_COLON + "</b></td>\n<td>" + num1ToNJoins + "</td>\n</tr>"; //$NON-NLS-1$ //$NON-NLS-2$
		String numNToM = "<tr>\n<td><b>" + CustomMessages.GenerateReportDialog_NUMBER_OF_NM_JOINS_COLON + "</b></td>\n<td>" + numNTOMJoins + "</td>\n</tr>\n"; //$NON-NLS-1$ //$NON-NLS-2$
		String close = "</table>\n<hr/>\n"; //$NON-NLS-1$
		
		return h2 + table + dataMartName + location + estimatedSize + tablesNum + num1ToN + numNToM + close;
	}

	/*
	 * Returns the header of the html file including the css(styles) and the javascript
	 */
	private String generateHeader() {
		String header =  "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">\n" + //$NON-NLS-1$
				"<html xmlns=\"http://www.w3.org/1999/xhtml\">\n" + //$NON-NLS-1$
				"<head>\n" + //$NON-NLS-1$
				"<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" />\n" + //$NON-NLS-1$
				"<meta http-equiv=\"Content-Style-Type\" content=\"text/css\" />\n" + //$NON-NLS-1$
				"<title>" + fileName + CustomMessages.GenerateReportDialog_DASH_DATA_MART_REPORT + "</title>\n" + //$NON-NLS-1$ //$NON-NLS-2$
				generateCSSandJavascript() +
				"</head>\n" + //$NON-NLS-1$
				"<body>\n"; //$NON-NLS-1$
		
		return header;
	}
	
	/*
	 * Returns a string to be added to the HTML file
	 * in the form of a table for references overview
	 */
	private String getReferencesString(Object[][] references) {
		String referencesString = ""; //$NON-NLS-1$
		
		for(int i = 0; i < references.length; i++) {
			referencesString += "<tr>\n"; //$NON-NLS-1$
			for(int j = 0; j < 4; j++) {
				if(j == 0 || j == 1) {
					// The parent and child cells link to the "schema.name" anchors made in
					// generateTableDetails; the link is dead when table details are not included.
					referencesString += "<td><a href=\"#" + references[i][j] +"\">" + references[i][j] + "</a></td>\n"; //$NON-NLS-1$ //$NON-NLS-2$
				}
				else {
					referencesString += "<td>" + references[i][j] + "</td>\n"; //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
			referencesString += "</tr>\n"; //$NON-NLS-1$
		}
		
		return referencesString;
	}
	
	/* 
	 * Gets all the references from the DataMart to be displayed
	 */
	private Object[][] getReferences(Mart domainModel) {
		Object[][] referencesString = null;
		EList referenceList = domainModel.getReference();
		if(referenceList.size() > 0) {
			referencesString = new Object[referenceList.size()][4];
			for(int i = 0; i < referenceList.size(); i++) {
				Reference reference = (Reference)(referenceList.get(i));
				for(int j = 0; j < 4; j++) {
					switch(j){
						case 0: referencesString[i][j] = reference.getParentTableSchema() + "." + reference.getParentTableName(); //$NON-NLS-1$
							break;
						case 1: referencesString[i][j] = reference.getDependentTableSchema() + "." + reference.getDependentTableName(); //$NON-NLS-1$
							break;
						case 2: referencesString[i][j] = getCardinality(reference);
							break;
						case 3: referencesString[i][j] = getJoinPredicate(reference);
							break;
						default: referencesString[i][j] = "-"; //$NON-NLS-1$
							break;
					}
				}
			}
		}
		return referencesString;
	}
	
	/*
	 * Returns the join predicate to be added to the HTML file
	 */
	private String getJoinPredicate(Reference reference) {
		EList parentColumnsList = reference.getParentColumn();
		EList dependentColumnsList = reference.getDependentColumn();
		String joinPredicate = ""; //$NON-NLS-1$
		// The pairing works by position, so a count mismatch cannot be paired and points to the
		// validation section instead.
		if(parentColumnsList.size() == dependentColumnsList.size()) {
			for(int k = 0; k < parentColumnsList.size(); k++) {
				if(k != parentColumnsList.size() - 1) 
				joinPredicate += "<p>" + ((ReferenceColumnType)(parentColumnsList.get(k))).getName() + "=" + //$NON-NLS-1$ //$NON-NLS-2$
						((ReferenceColumnType)(dependentColumnsList.get(k))).getName() + "<b> AND </b></p>"; //$NON-NLS-1$
				else joinPredicate += "<p>" + ((ReferenceColumnType)(parentColumnsList.get(k))).getName() + "=" + //$NON-NLS-1$ //$NON-NLS-2$
						((ReferenceColumnType)(dependentColumnsList.get(k))).getName() + "</p>"; //$NON-NLS-1$
			}
		}
		else joinPredicate += "<p>" + CustomMessages.GenerateReportDialog_ERROR_IN_PREDICATE + " <a href=\"#validation\">" + CustomMessages.GenerateReportDialog_VALIDATION_ERRORS_LINK + "</a></p>"; //$NON-NLS-1$ //$NON-NLS-2$
		return joinPredicate;
	}
	
	/*
	 * Returns the Cardinality
	 */
	private String getCardinality(Reference reference) {
		// Only "_1" yields "1:" plus the dependent cardinality; every other value is shown as n:m.
		if(reference.getParentCardinality().getName().equals("_1")) return "1:" + reference.getDependentCardinality(); //$NON-NLS-1$ //$NON-NLS-2$
		else return "n:m"; //$NON-NLS-1$
	}
	
	/*
	 * Returns a string to be added to the HTML file
	 * in the form of a table
	 */
	private String getTablesString(Object[][] tables) {
		String tablesString = ""; //$NON-NLS-1$
		
		for(int i = 0; i < tables.length; i++) {
			tablesString += "<tr>\n"; //$NON-NLS-1$
			for(int j = 0; j < 4; j++) {
				if(j != 1) {
					tablesString += "<td>" + tables[i][j] + "</td>\n"; //$NON-NLS-1$ //$NON-NLS-2$
				}
				else tablesString += "<td><a href=\"#" + tables[i][j-1] + "." + tables[i][j] +"\">" + tables[i][j] + "</a></td>\n"; //$NON-NLS-1$ //$NON-NLS-2$
			}
			tablesString += "</tr>\n"; //$NON-NLS-1$
		}
		
		return tablesString;
	}
	
	/*
	 * Gets all the tables from the DataMart to be displayed
	 */
	private Object[][] getTables(Mart domainModel) {
		// Returns null when there are no tables, which generateTableOverview checks.
		Object[][] tables = null;
		EList tablesDomainModel = domainModel.getTable();
		if(tablesDomainModel.size() > 0) {
			tables = new Object[tablesDomainModel.size()][4];
			for(int i = 0; i < tablesDomainModel.size(); i++) {
				Table table = (Table)(tablesDomainModel.get(i));
				for(int j = 0; j < 4; j++) {
					switch(j){
					case 0: tables[i][j] = table.getSchema();
						break;
					case 1: tables[i][j] = table.getName();
						break;
					case 2: tables[i][j] = table.getEstimatedSize() != null ? table.getEstimatedSize().toReadableSize() : CustomMessages.GenerateReportDialog_NA;
						break;
					case 3: tables[i][j] = table.getFactTableStatus().isFactTable() ? CustomMessages.GenerateReportDialog_YES : CustomMessages.GenerateReportDialog_NO;
						break;
					default: tables[i][j] = CustomMessages.GenerateReportDialog_DASH;
					}
				}
			}
		}
		return tables;
	}
	
	/*
	 * Saves the image of the data mart diagram based on the path passed in.
	 */
	private void createImage(String folder, MartDiagramEditor mde) {
		try {
			CopyToImageUtil utility = new CopyToImageUtil();
			utility.copyToImage(mde.getDiagramEditPart(), new Path(folder), ImageFileFormat.PNG, new NullProgressMonitor());		
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * action for the "Browse" button.  Prompt the user for the destination of the export file.
	 */
	protected void handleBrowseButtonPressed() {
		DirectoryDialog dialog = new DirectoryDialog(Display.getCurrent().getActiveShell());
		dialog.setMessage(CustomMessages.GenerateReportDialog_SELECT_DESTINATION_FOLDER);
		dialog.setText(CustomMessages.GenerateReportDialog_BROWSE_FOR_FOLDER);
		String dirName = folderText.getText();
		// The starting folder is set only for an existing directory, so a stale entry does not
		// send the dialog somewhere invalid.
		if (!dirName.equals("") && new File(dirName).exists()) //$NON-NLS-1$
			dialog.setFilterPath(new Path(dirName).toOSString());

		String selectedDir = dialog.open();
		if (selectedDir != null) {
			folderText.setText(selectedDir);
		}
	}
	
	/**
	 *	Validate the folder text to make sure it's an existing path
	 */
	protected void validateFolderText(boolean bSimplyReset) {
		// bSimplyReset hides the message but still disables OK, so the first check stays quiet
		// while the button state is still right.
		if (folderText.getText().equals("")){ //$NON-NLS-1$
			setDialogErrorState(CustomMessages.GenerateReportDialog_FOLDER_CANNOT_BE_BLANK, bSimplyReset);
			folderValid = false;
		}
		else if (!new Path("").isValidPath(folderText.getText())) { //$NON-NLS-1$
			setDialogErrorState(CustomMessages.GenerateReportDialog_INVALID_FOLDER, bSimplyReset);
			folderValid = false;
		}
		else if (!new File(folderText.getText()).exists()) {
			setDialogErrorState(CustomMessages.GenerateReportDialog_FOLDER_DOESNOT_EXIST, bSimplyReset);
			folderValid = false;
		}
		else {// everything is fine
			folderValid = true;
			folder = folderText.getText();
			// Each validator calls the other when that one is not yet valid. This ends because
			// each only recurses while its own flag is false, and it sets its flag to true before
			// recursing.
			if (fileNameValid)
				setDialogOKState();
			else
				validateFileNameText();
		}
	}
	
	/**
	 * The buttons are null until createButtonBar has run; the ModifyListeners fire earlier, while
	 * createDialogArea fills the text fields.
	 */
	private void setDialogErrorState(String errorMessage, boolean bSimplyReset){
		if (!bSimplyReset)
			setErrorMessage(errorMessage);
		if (getButton(IDialogConstants.OK_ID) != null){
			getButton(IDialogConstants.OK_ID).setEnabled(false);
			getButton(IDialogConstants.CANCEL_ID).getShell().setDefaultButton(getButton(IDialogConstants.CANCEL_ID));
		}
	}
	private void setDialogOKState(){
		setErrorMessage(null);
		if (getButton(IDialogConstants.OK_ID) != null){
			getButton(IDialogConstants.OK_ID).setEnabled(true);
			getButton(IDialogConstants.OK_ID).getShell().setDefaultButton(getButton(IDialogConstants.OK_ID));
		}
	}
	
	/**
	 * Validate the file name text to make sure it is a valid file name.
	 * Accepts only .html or .htm extensions
	 */
	void validateFileNameText(){
		// This checks the workspace naming rules for a file, although the file is written to a
		// plain filesystem folder.
		IStatus iStatus = ResourcesPlugin.getWorkspace().validateName(fileNameText.getText(), IResource.FILE);
		if (!iStatus.isOK()) {
			setDialogErrorState(iStatus.getMessage(), false);
			fileNameValid = false;
		}
		else {
			String fileExtension = new Path(fileNameText.getText()).getFileExtension();
			if (fileExtension != null) {
				if (!fileExtension.equals("html") && !fileExtension.equals("htm")) { //$NON-NLS-1$ //$NON-NLS-2$
					setDialogErrorState(CustomMessages.GenerateReportDialog_FILE_MUST_BE_HTML, false);
					fileNameValid = false;
				}
				else {
					IPath path = new Path(fileNameText.getText());
					fileNameValid = true;
					// fileName keeps the base without its extension and is used for the PNG name
					// and the page title.
					fileName = path.removeFileExtension().toString();
					if (folderValid) {
						setDialogOKState();
					}
					else {
						validateFolderText(false);
					}
				}
			} else //no file extension given
			{
				setDialogErrorState(CustomMessages.GenerateReportDialog_FILE_MUST_BE_HTML, false);
				fileNameValid = false;
			}
		}
	}
	
	/*
	 * Sets the default values of the dialog
	 */
	private void setDefaults() {
		dataMartOverview.setSelection(true);
		tableOverview.setSelection(true);
		referencesOverview.setSelection(true);
		dataMartDiagram.setSelection(true);
		tableDetails.setSelection(true);
	}
	
	/*
	 * Set the dialog settings to the previously saved ones
	 */
	private void initDialogSettings() {
		dialogSettings = getDialogSettings();
			if(dialogSettings != null) {
				// Saved settings are used as a whole. If the section exists but a key is missing,
				// get returns null and getBoolean returns false, so those boxes stay unchecked and
				// are not defaulted.
				folderText.setText(dialogSettings.get("GenerateReport.folder")); //$NON-NLS-1$
				dataMartOverview.setSelection(dialogSettings.getBoolean("GenerateReport.dataMartOverview")); //$NON-NLS-1$
				tableOverview.setSelection(dialogSettings.getBoolean("GenerateReport.tableOverview")); //$NON-NLS-1$
				referencesOverview.setSelection(dialogSettings.getBoolean("GenerateReport.referencesOverview")); //$NON-NLS-1$
				dataMartDiagram.setSelection(dialogSettings.getBoolean("GenerateReport.dataMartDiagram")); //$NON-NLS-1$
				tableDetails.setSelection(dialogSettings.getBoolean("GenerateReport.tableDetails")); //$NON-NLS-1$
			}
			else {
				setDefaults();
			}	
	}
	
	/*
	 *	Get the dialog settings for the generate report dialog
	 */
	private IDialogSettings getDialogSettings(){
		IDialogSettings settings = Activator.getDefault().getDialogSettings().getSection("GenerateReport"); //$NON-NLS-1$
		return settings;
	}
	
	/*
	 *	Save the dialog settings for the generate report dialog
	 */
	void saveDialogSettings() {
		dialogSettings = getDialogSettings();
		if (dialogSettings == null)
			dialogSettings = Activator.getDefault().getDialogSettings().addNewSection("GenerateReport"); //$NON-NLS-1$
		
		dialogSettings.put("GenerateReport.folder", folder); //$NON-NLS-1$
		dialogSettings.put("GenerateReport.dataMartOverview", dataMartOverview.getSelection()); //$NON-NLS-1$
		dialogSettings.put("GenerateReport.tableOverview", tableOverview.getSelection()); //$NON-NLS-1$
		dialogSettings.put("GenerateReport.referencesOverview", referencesOverview.getSelection()); //$NON-NLS-1$
		dialogSettings.put("GenerateReport.dataMartDiagram", dataMartDiagram.getSelection()); //$NON-NLS-1$
		dialogSettings.put("GenerateReport.tableDetails", tableDetails.getSelection()); //$NON-NLS-1$
	}
	
	/*
	 * Once the buttons exist, validate the folder without showing an error message.
	 */
	@Override
	protected Control createButtonBar(Composite parent) {
		Control contents = super.createButtonBar(parent);
		// Runs after super creates OK and Cancel, so the buttons can be enabled or disabled; the
		// earlier ModifyListener calls found no buttons.
		validateFolderText(true);
		return contents;
	}
}
