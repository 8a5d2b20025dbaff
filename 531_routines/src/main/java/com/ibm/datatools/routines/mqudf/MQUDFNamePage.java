package com.ibm.datatools.routines.mqudf;

import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.mqudf.table.SummaryTableElement;

import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/***
* This page fields the base names of the MQ UDFs, along with any optional comments
* to insert into the SQL catalog.  Both the ReadUDF and the ReceiveUDF can be 
* independently controlled.
****/ 
public class MQUDFNamePage extends WizardPage implements ModifyListener {

	private Text udfReadNameText;
	private Text udfReadCommentText;
	private Text udfReceiveNameText;
	private Text udfReceiveCommentText;
	private String udfReadName = "MQREADUDF";
	private String udfReadComment = "";
	private String udfReceiveName = "MQRECEIVEUDF";
	private String udfReceiveComment = "";
	private String schemaName = "";

	private Button replaceCB;
	private boolean isReceive;
	private boolean isRead;
	protected Label lblSchemaName;
	protected Text txtSchemaName;
	protected boolean isImplicitSchema = true;

	
	/***
	* Create the wizard page, with name "name".
	***/
	public MQUDFNamePage(String name, boolean isReceive, boolean isRead) {
		// The isReceive and isRead flags decide which name and comment widgets exist; when a flag
		// is false its Text fields stay null, so every later access is guarded by the same flag.
		super(name);
		setTitle(RoutinesMessages.MQ_NAME_PAGE_TITLE);
		setDescription(RoutinesMessages.MQ_NAME_PAGE_DESC + " " + 
                       RoutinesMessages.WIZARD_PRESERVE_CASE);
		this.isReceive = isReceive;
		this.isRead = isRead;
	}

	
	/***
	* Create the page controls.
	***/
	public void createControl(Composite parent) {
		
		Composite page = new Composite(parent, SWT.NULL);

		// Set up context-sensitive help for this page
		PlatformUI.getWorkbench().getHelpSystem().setHelp(page,"com.ibm.datatools.routines.infopop.mqcreatewiz_udfprop");

		GridLayout gl = new GridLayout();
		// Three columns: a label, then a text field spanning the remaining two, with titles and
		// spacers spanning all three.
		gl.numColumns = 3;
		page.setLayout(gl);
		page.setLayoutData(new GridData(GridData.FILL_BOTH));

		// Build the GUI for the ReceiveUDF if requested
		if (isReceive) {
			Label rcvLbl = new Label(page, SWT.NULL);
			rcvLbl.setText(RoutinesMessages.MQ_NAME_PAGE_RECEIVE_TITLE);
			GridData gd = new GridData();
			gd.horizontalSpan = 3;
			rcvLbl.setLayoutData(gd);
			
			// The name field starts with the current udfReceiveName, "MQRECEIVEUDF" unless a
			// setter changed it before the controls were built.
			new Label(page, SWT.NULL).setText(RoutinesMessages.MQ_NAME_PAGE_NAME_RECEIVE);
			udfReceiveNameText = new Text(page, SWT.SINGLE | SWT.BORDER);
			udfReceiveNameText.setText(udfReceiveName);
			gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.horizontalSpan = 2;
			udfReceiveNameText.setLayoutData(gd);
			udfReceiveNameText.addModifyListener(this);
			
			new Label(page, SWT.NULL).setText(RoutinesMessages.MQ_NAME_PAGE_CMT_RECEIVE);
			udfReceiveCommentText = new Text(page, SWT.SINGLE | SWT.BORDER);
			gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.horizontalSpan = 2;
			udfReceiveCommentText.setLayoutData(gd);
			udfReceiveCommentText.addModifyListener(this);

			Label spacer = new Label(page,SWT.NULL);
			gd = new GridData();
			gd.horizontalSpan = 3;
			spacer.setLayoutData(gd);
		}
		
		// Build the GUI for the ReadUDF if requested
		if (isRead) {
			Label readLbl = new Label(page, SWT.NULL);
			readLbl.setText(RoutinesMessages.MQ_NAME_PAGE_READ_TITLE);
			GridData gd = new GridData();
			gd.horizontalSpan = 3;
			readLbl.setLayoutData(gd);
			
			new Label(page, SWT.NULL).setText(RoutinesMessages.MQ_NAME_PAGE_NAME_READ);
			udfReadNameText = new Text(page, SWT.SINGLE | SWT.BORDER);
			// The name field starts with the current udfReadName, "MQREADUDF" unless a setter
			// changed it before the controls were built.
			udfReadNameText.setText(udfReadName);
			gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.horizontalSpan = 2;
			udfReadNameText.setLayoutData(gd);
			udfReadNameText.addModifyListener(this);

			new Label(page, SWT.NULL).setText(RoutinesMessages.MQ_NAME_PAGE_CMT_READ);
			udfReadCommentText = new Text(page, SWT.SINGLE | SWT.BORDER);
			gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.horizontalSpan = 2;
			udfReadCommentText.setLayoutData(gd);
			udfReadCommentText.addModifyListener(this);
			
			Label spacer = new Label(page,SWT.NULL);
			gd = new GridData();
			gd.horizontalSpan = 3;
			spacer.setLayoutData(gd);
		}

		//Build the schema name gui
		GridData gdLSchema = new GridData();
		lblSchemaName = new Label(page, SWT.LEFT);
		lblSchemaName.setText(RoutinesMessages.STARTPAGE_SCHEMANAME_LBL);
		lblSchemaName.setLayoutData(gdLSchema);
		txtSchemaName =  new Text(page, SWT.BORDER);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		txtSchemaName.setLayoutData(gd);
		// Edits here go to the wizard, which pushes the trimmed schema to the name pages;
		// validatePage reads the schemaName field, not this widget.
		txtSchemaName.addModifyListener(this);
		
		
		// Build the replace existing checkbox
		replaceCB = new Button(page, SWT.CHECK);
		replaceCB.setText(RoutinesMessages.MQ_NAME_PAGE_DELETE);
		gd = new GridData();
		gd.horizontalSpan = 2;
		replaceCB.setLayoutData(gd);
		
		replaceCB.setSelection(false);
		
		// schemaName is still "" at this point, so the page starts incomplete until a schema is
		// entered or filled in by setVisible.
		setPageComplete(validatePage());
		// Clear any message so the first display shows no error even though the page is
		// incomplete.
		setErrorMessage(null);
		
		setControl(page);
	}

	
	/***
	* Page visible, so make sure UDF names and comments initialized.
	***/
	public void setVisible(boolean visible) {
		if (visible) {
			// A schema already held by the wizard is shown unchanged; otherwise one is looked up
			// from the project or connection.
			String schemaName = (((MQUDFWizard)this.getWizard()).getSchemaName());
			if (schemaName == null || schemaName.length() == 0) {
				String projName = ((MQUDFWizard)this.getWizard()).getProjectName();
				IProject proj = ProjectHelper.findProject(projName);
				ConnectionInfo ci = ((MQUDFWizard)this.getWizard()).getConnectionInfo();
				// With an implicit schema the project's current schema wins, and the connection
				// default is used only when that is null or empty.
				if (isImplicitSchema) {
					schemaName = ProjectHelper.getCurrentSchema(proj);
					if (schemaName == null || schemaName.length() == 0) {
						schemaName = ModelUtil.getDefaultSchema(ci);
					}
				}
				// These fallbacks run only when the value is still null; an empty string from
				// either lookup is kept as is.
				if (schemaName == null) {
					schemaName = ProjectHelper.getCurrentSchema(proj);
				}
				if (schemaName == null) {
					schemaName = ModelUtil.getDefaultSchema(ci);
				}
				// If both lookups return null, the field is left empty.
				txtSchemaName.setText(schemaName == null ? "" : schemaName.trim());
			} else {
				// Setting the text fires modifyText, which propagates the schema and revalidates
				// the page.
				txtSchemaName.setText(schemaName);
			}
	    		
			// Make sure corresponding fields are set identically
			if (isRead) {
				udfReadNameText.setText(udfReadName);
				udfReadCommentText.setText(udfReadComment);
			}
			if (isReceive) {
				udfReceiveNameText.setText(udfReceiveName);
				udfReceiveCommentText.setText(udfReceiveComment);
			}
		}
		super.setVisible(visible);
	}

	
	/***
	* Handle changes in field text.
	***/
	public void modifyText(ModifyEvent e) {
		// The wizard owns the shared values and writes them back to every name page, so this
		// page's fields are updated through its setters.
		MQUDFWizard mqwiz = (MQUDFWizard)this.getWizard();
		
		// Propagate UDF name to name pages
		if (e.widget == udfReadNameText) {
			mqwiz.propagateReadUDFToNamePages(udfReadNameText.getText());
		}
		
		// Propagate UDF comment to name pages
		if (e.widget == udfReadCommentText) {
			mqwiz.propagateReadUDFCommentToNamePages(udfReadCommentText.getText());
		}
		
		// Propagate UDF name to name pages
		if (e.widget == udfReceiveNameText) {
			mqwiz.propagateReceiveUDFToNamePages(udfReceiveNameText.getText());
		}
		
		// Propagate UDF comment to name pages
		if (e.widget == udfReceiveCommentText) {
			mqwiz.propagateReceiveUDFCommentToNamePages(udfReceiveCommentText.getText());
		}
		if (e.widget == txtSchemaName) {
			// The schema is trimmed before propagation, so leading or trailing blanks never reach
			// the stored schema.
			mqwiz.propagateSchemaToNamePages(txtSchemaName.getText().trim());
		}
		
		// Set wizard finish/next buttons appropriately
		setPageComplete(validatePage());
	}

	
	/***
	* Make sure the requested UDF names and the schema name are specified.
	***/
	private boolean validatePage() {
		// Only the UDFs this page shows are checked; names are compared with "" exactly, so a name
		// of only blanks passes.
		if (isRead) {
			if (getUdfReadName().equals("")) return false;
		}
		if (isReceive) {
			if (getUdfReceiveName().equals("")) return false;
		}
		// Uses the stored schema, which setSchemaName fills during propagation.
		if (this.schemaName.equals("")) return false;
		return true;
	}

	
	/***
	* Return the specified read UDF name.
	***/
	protected String getUdfReadName() {
		return udfReadName;
	}

	
	/***
	* Set the specified read UDF name.
	***/
	protected void setUdfReadName(String udfReadName) {
		this.udfReadName = udfReadName;
	}

	
	/***
	* Set the specified receive UDF name.
	***/
	protected void setUdfReceiveName(String udfReceiveName) {
		this.udfReceiveName = udfReceiveName;
	}

	
	/***
	* Return the specified receive UDF name.
	***/
	protected String getUdfReceiveName() {
		return udfReceiveName;
	}

	
	/***
	* Return the specified read UDF comment.
	***/
	protected String getUdfReadComment() {
		return udfReadComment;
	}

	
	/***
	* Set the specified read UDF comment.
	***/
	protected void setUdfReadComment(String udfReadComment) {
		this.udfReadComment = udfReadComment;
	}

	
	/***
	* Return the specified receive UDF comment.
	***/
	protected String getUdfReceiveComment() {
		return udfReceiveComment;
	}

	
	/***
	* Set the specified receive UDF comment.
	***/
	protected void setUdfReceiveComment(String udfReceiveComment) {
		this.udfReceiveComment = udfReceiveComment;
	}
	
	protected String getSchemaName() {
		return this.schemaName;
	}
	
	protected void setSchemaName(String schemaName) {
		this.schemaName = schemaName;
	}

	
	/***
	* Return true if replace existing UDF selected.
	***/
	protected boolean isReplaceExisting() {
		// Only valid after createControl; before that replaceCB is null.
		return replaceCB.getSelection();
	}

	
	/***
	* Return vector containing summary data for this page.
	***/
	protected Vector getSummaryData() {
		Vector data = new Vector();

		// Add the MQ_UDF base names
		if (isReceive) {
			// Receive rows come before read rows; names are shown through toUpperFormat and
			// comments trimmed.
			data.add(new SummaryTableElement(RoutinesMessages.MQ_NAME_PAGE_RECEIVE_TITLE, MQUDFWizard.toUpperFormat(getUdfReceiveName())));
			data.add(new SummaryTableElement(RoutinesMessages.MQ_NAME_PAGE_CMT_RECEIVE, getUdfReceiveComment().trim()));
		}
		if (isRead) {
			data.add(new SummaryTableElement(RoutinesMessages.MQ_NAME_PAGE_READ_TITLE, MQUDFWizard.toUpperFormat(getUdfReadName())));
			data.add(new SummaryTableElement(RoutinesMessages.MQ_NAME_PAGE_CMT_READ, getUdfReadComment().trim()));
		}

		// Add the replace option
		if (isReplaceExisting())
			data.add(new SummaryTableElement(RoutinesMessages.MQ_NAME_PAGE_DELETE, RoutinesMessages.MQ_UDF_SELECTED));

		return data;
	}

}
