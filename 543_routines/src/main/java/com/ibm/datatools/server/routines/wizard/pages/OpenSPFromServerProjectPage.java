/*
 * Extends the project page for stored procedures that may lack usable source. During
 * createControl, promptForSource decides whether the routine is a Java DB2 procedure whose source
 * file is missing; if so, it may attach an empty DB2Source, and a source-file row is added to the
 * page. isPageComplete then also requires an existing file in that row. performFinish writes the
 * file path and the package and class names derived from it into the routine. It relies on
 * promptForSource having run first, so that a source object exists.
 */
package com.ibm.datatools.server.routines.wizard.pages;

import com.ibm.datatools.common.util.RoutineUtilities;
import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Source;

import java.io.File;

import org.eclipse.datatools.modelbase.sql.routines.Procedure;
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

public class OpenSPFromServerProjectPage extends OpenRoutineFromServerProjectPage {

	// local variables
	protected boolean promptForSourceRequired = false;
	/**
	 * True only while the text field holds a path that trims to an existing regular file; both the
	 * modify listener and the Browse handler update it.
	 */
	protected boolean sourceLocationProvided = false;
	protected Text sourceLocationTxt;
	
	public OpenSPFromServerProjectPage(Procedure sp) 
	{
		super(sp);  
	}
	
	public String getDefaultDescription()
	{
		String desc = ServerRoutinesMessages.OPEN_SP_PROJECTPAGE_DESC;
		return desc;
	}

	public void createControl(Composite parent) 
	{
		// The project controls are built first; the source row is appended to that same control.
		super.createControl(parent);
		createSourceSection((Composite)getControl());
	}
	
	protected void createSourceSection(Composite parent) 
	{  
	    // When no prompt is needed, sourceLocationTxt stays null; performFinish reads it only when
	    // both flags are true, which cannot happen in that case.
	    if ( promptForSource() ){
			// panel
			Composite composite = new Composite(parent, SWT.NULL);
		    GridData gridData = new GridData();
		    gridData.grabExcessHorizontalSpace = true;
		    gridData.horizontalAlignment = GridData.FILL;
		    gridData.grabExcessVerticalSpace = true;
		    gridData.verticalAlignment = GridData.FILL;
		    gridData.horizontalSpan = 3;
			composite.setLayoutData(gridData);
			GridLayout gridLayout = new GridLayout();
			// The three columns hold the label, the text field and the Browse button; the
			// separator and the header span all three.
			gridLayout.numColumns = 3;
			composite.setLayout(gridLayout);
			
			// separator
			Label separator1 = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
			gridData = new GridData();
			gridData.horizontalAlignment = GridData.FILL;
			gridData.horizontalSpan = 3;
			separator1.setLayoutData(gridData);

		    // label/description
			Label sourceLocationHdr = new Label(composite, SWT.WRAP);
			sourceLocationHdr.setText(ServerRoutinesMessages.OPEN_NEED_SRC_DESC);
			gridData = new GridData();
			gridData.horizontalSpan = 3;
			sourceLocationHdr.setLayoutData(gridData);
		
	        // label/source path
	        Label sourceLocationLbl = new Label(composite, SWT.NONE);
	        sourceLocationLbl.setText(ServerRoutinesMessages.OPEN_NEED_SRC_SOURCE_PATH);
	        
	        // text
	        sourceLocationTxt = new Text(composite, SWT.BORDER);
	        gridData = new GridData();
	        gridData.grabExcessHorizontalSpace = true;
	        gridData.horizontalAlignment = GridData.FILL;
	        sourceLocationTxt.setLayoutData(gridData);
	        sourceLocationTxt.addModifyListener(new ModifyListener(){
	            public void modifyText(ModifyEvent e) {
		            String filename = sourceLocationTxt.getText();
		            // The path is trimmed before the check; a directory or a nonexistent path
		            // leaves the flag false, and a value of only spaces trims to an empty path,
		            // which is not a file.
		            if(filename!=null && filename.length()>0 && new java.io.File(filename.trim()).isFile()){
		            	sourceLocationProvided = true;
		            } else{
		            	sourceLocationProvided = false;
		            }
		            // Refreshes the buttons so the wizard calls isPageComplete again with the new
		            // flag.
		            getWizard().getContainer().updateButtons();
	            }
	        });	        
		
	        // button
		    Button browseBtn = new Button(composite, SWT.NONE);
		    browseBtn.setText(ServerRoutinesMessages.OPEN_NEED_SRC_BROWSE);
		    browseBtn.addSelectionListener(new SelectionAdapter(){
				public void widgetSelected(SelectionEvent e) {
				    // The first filter shows .java and .sqlj files together.
				    String[] extensions = new String[]{"*.java; *.sqlj", "*.sql", "*.*"};
			        FileDialog fileDialog = new FileDialog(getShell(), SWT.NONE);
			        fileDialog.setText(ServerRoutinesMessages.OPEN_NEED_SRC_FILEDIALOG);
			        fileDialog.setFilterPath(null);
			        fileDialog.setFilterExtensions(extensions);
			        String filename = fileDialog.open();
			        // Setting the text also fires the modify listener, which sets the flag again.
			        // Otherwise, including a cancelled dialog, the flag follows the text already
			        // in the field.
			        if(filename!=null && new java.io.File(filename.trim()).isFile()){
			            sourceLocationTxt.setText(filename);
			            sourceLocationProvided = true;
			        } else{
			            String current = sourceLocationTxt.getText();
			            sourceLocationProvided = current!=null && current.length()>0 && new File(current.trim()).isFile();
			        }
			        getWizard().getContainer().updateButtons();
				}
		    });		
	    }
	}

	protected boolean promptForSource() 
	{
		// Only Java-language DB2 procedures are checked; for any other routine the flag keeps its
		// current value.
		if ( routine instanceof DB2Procedure ) {
			DB2Procedure db2Proc = (DB2Procedure)routine;
			if ( "JAVA".equalsIgnoreCase(db2Proc.getLanguage()) ) {
				DB2Source db2Src = (DB2Source)db2Proc.getSource();
				// With no source at all, an empty DB2Source is attached so performFinish has an
				// object to fill in.
				if ( db2Src == null ) {
					promptForSourceRequired = true;
					db2Src = DB2ModelFactory.eINSTANCE.createDB2Source();
					routine.setSource(db2Src);
				}
				else if ( ( db2Src.getBody() == null || db2Src.getBody().length() == 0 )
						&& ( db2Src.getFileName() == null || db2Src.getFileName().length() == 0 )
						|| db2Src.getFileName() == null || ! new java.io.File(db2Src.getFileName().trim()).isFile() ) {
					// Because && binds tighter than ||, a prompt is required whenever the file
					// name is null or does not name an existing file, even if a body is present.
					// For example, a body with a null file name gives true.
					promptForSourceRequired = true;
				}
			}
		}
		return promptForSourceRequired;
	}
	
	// applies the chosen source file to the routine's source and Java options
	public void performFinish() 
	{
		// Both conditions must hold; the source object is the one found or attached by
		// promptForSource.
		if ( promptForSourceRequired && sourceLocationProvided) {
			DB2Source src = (DB2Source)routine.getSource();
			src.setFileName(sourceLocationTxt.getText().trim());
			// The package and class names are both derived from the trimmed path by
			// RoutineUtilities.
			src.setPackageName(RoutineUtilities.getPackagename(src.getFileName()));
			if ( routine instanceof DB2Procedure ) {
				DB2Procedure db2Proc = (DB2Procedure)routine;
				// Java options are created only when absent, so existing options keep their other
				// settings.
				if ( db2Proc.getJavaOptions() == null )
					db2Proc.setJavaOptions(DB2ModelFactory.eINSTANCE.createDB2JavaOptions());
				db2Proc.getJavaOptions().setClassName(RoutineUtilities.getClassName(src.getFileName()));
			}
		}
	}
	
	public boolean isPageComplete() 
	{
		boolean result = super.isPageComplete();
  	    // When source is required, the page also needs a valid file; otherwise the base project
  	    // validation alone decides.
  	    if ( promptForSourceRequired ) {
  	    	if ( sourceLocationProvided)
  	    		return result;
  	    	else 
  	    		return false;
  	    }
		return result;
	}
	

}
