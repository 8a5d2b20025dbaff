/*
 * Shows one existing publication's settings and turns the user's edits into two stored procedure
 * calls. createControl builds a three-column form and then fills it from the publication via
 * populateControls, with field validation suppressed until the form is filled. The send queue
 * combo, the topic and description text, and the two change-option checkboxes can be edited. The
 * name and source table fields are read-only. updatePub, called by the wizard after createControl,
 * reads those widgets to build the update CALL and then the reinit CALL, and runs them in that
 * order. isFileMgr decides whether the topic controls are created at all, so every use of
 * topicText is guarded by it.
 */
package com.ibm.datatools.cac.change.capture.wizards;

import com.ibm.datatools.cac.common.FieldHandler;
import com.ibm.datatools.cac.common.IValidationRule;
import com.ibm.datatools.cac.common.Messages;
import com.ibm.datatools.cac.common.ValidationMessage;
import com.ibm.datatools.cac.common.WizardPageWithHelp;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.db2.cac.catalog.CACCatalogDatabase;
import com.ibm.db.models.db2.cac.CACPubQueue;
import com.ibm.db.models.db2.cac.CACPublication;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Holds the publication being edited and the widget state needed to rebuild it as SQL parameters.
 */
public class UpdatePubWizardPage extends WizardPageWithHelp {
	private CACPublication pub = null;

	private Text descText;
	private CACCatalogDatabase database;
	private Text nameText;

	private Text tableText;

	private ModifyListener tableModifyListener;
	/**
	 * modifyingTable is set by edits to the table text and cleared on focus loss. validTable
	 * caches a positive lookup so isValidTable can skip the query.
	 */
	protected boolean modifyingTable;
	protected boolean validTable;
	private String schemaName;
	private String tableName;

	private Combo sendQCombo;
	/**
	 * Kept in the same order as the combo items, so a combo selection index can be used directly
	 * as a vector index.
	 */
	private Vector sendQVector = new Vector();
	protected Label topicLabel;
	protected Text topicText = null;

	private Button beforeColButton;
	private Button changedColButton;
	/**
	 * The queue name passed to the update CALL. It is set from the publication at populate time
	 * and replaced on each combo selection.
	 */
	protected String sendQName;
	private boolean isFileMgr = false;
	private boolean fileMgr = false;
	
	
	public UpdatePubWizardPage(String pageName) {
		super(pageName, UpdatePubWizard.HELP_ID);
	}
	
	public UpdatePubWizardPage(CACCatalogDatabase database, CACPublication pub) {
		super ("UpdatePubWizardPage", UpdatePubWizard.HELP_ID); //$NON-NLS-1$
		this.pub = pub;
		this.database = database;
		
		// False when the database has no capture parameters.
		isFileMgr = database.getCaptureParms() != null && database.getCaptureParms().isFileMgr();
								
		this.setTitle(Messages.UPDATE_PUB_PAGE1_TITLE);
		this.setDescription(Messages.NEW_PUB_PAGE1_DESC);
		// fileMgr is computed the same way as isFileMgr and is used only to choose the send queue
		// label text.
		if (database.getCaptureParms() != null) {
			fileMgr = database.getCaptureParms().isFileMgr();
		}		
		// The page stays incomplete until createControl has built and filled its controls.
		setPageComplete(false);
	}
	 
	public void createControl(Composite parent) {
		// Validation stays off while widgets are created and filled, so the modify listeners'
		// dialogChanged calls do not report errors against half-built fields.
		getFieldHandler().suppressValidation(true);
		Composite container = new Composite(parent, SWT.NULL);
		Label label;
		Group group;
		
		GridData gd;
		
		GridLayout gl = new GridLayout();
		gl.numColumns = 3;
		container.setLayout(gl);
		
		createLabel(container, Messages.properties_capture_PubName_label); 
		nameText = new Text(container, SWT.BORDER|SWT.SINGLE|SWT.READ_ONLY);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		nameText.setLayoutData(gd);
		nameText.setTextLimit(132);
		nameText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				dialogChanged();
			}
		});
		// Each row is label, control and a third-column filler. Invisible labels keep the
		// three-column grid aligned.
		label = new Label(container, 0);
		label.setVisible(false);
		
		createLabel(container, Messages.SOURCE_LABEL);
		
		tableText = new Text(container, SWT.BORDER|SWT.SINGLE|SWT.READ_ONLY);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1; 
		tableText.setLayoutData(gd);
		tableText.setTextLimit(256);
		
		tableModifyListener = new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// populateControls' setText also fires this, so the first focus loss after the
				// form is filled runs validateTable once.
				modifyingTable = true;
				validTable = false;
			}
		};
		tableText.addModifyListener(tableModifyListener);
		
		tableText.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {}
			public void focusLost(FocusEvent e) {
				// Validation waits for focus loss, so the database lookup runs once per edit
				// rather than on every keystroke.
				if (modifyingTable) {
					modifyingTable = false;
					if (validateTable())
						dialogChanged();
				}
			}
		});
		
		Button button = new Button(container, SWT.PUSH);
		button.setText(Messages.NewSubPubWizardPage1_3);
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleBrowse();
			}
		});
		button.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
		// The browse button is hidden but still occupies the third column of the table row.
		button.setVisible(false);
		
		if (fileMgr) {
			createLabel(container, Messages.NewPubQWizardPage_19); 
		} else {
			createLabel(container, Messages.properties_capture_sendQ_label); 
		}	
		sendQCombo = new Combo(container, SWT.READ_ONLY | SWT.SINGLE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		sendQCombo.setLayoutData(gd);
		// Each queue becomes one combo item: its send queue name followed by a format suffix
		// chosen by the one-letter message format ("X", "D", "R", or any other value).
		Iterator i = database.getPubQs().iterator();
		while (i.hasNext()) {
			CACPubQueue pubQ = (CACPubQueue)i.next();
			sendQVector.add(pubQ);
			String format;	
			String msgChar = pubQ.getMsgFormat(); 
			if (msgChar.equals("X")) { //$NON-NLS-1$
				format = Messages.UpdatePubWizardPage_0;
			} else if (msgChar.equals("D")) { //$NON-NLS-1$
				format = Messages.UpdatePubWizardPage_2;
			} else if (msgChar.equals("R")) { //$NON-NLS-1$
				format = Messages.NewPubWizardPage_12;
			} else {
				format = Messages.SendQueue_4;
			}
			sendQCombo.add(new StringBuilder(String.valueOf(pubQ.getSendQ())).append(format).toString()); 
		}
		sendQCombo.setFocus();
		FieldHandler.createDecorator(getFieldHandler(), 
				Messages.NewPubWizardPage_4, sendQCombo, new SendQValidationRule());
		sendQCombo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected (SelectionEvent e) {
				int index = sendQCombo.getSelectionIndex();
				// The selection index maps into sendQVector because both were filled in the same
				// loop.
				sendQName = ((CACPubQueue)sendQVector.get(index)).getSendQ();
				
				
				if (!isFileMgr) {				
					// An "R" format queue disables and clears the topic, so an empty topic literal
					// is sent for it.
					if (((CACPubQueue)sendQVector.get(index)).getMsgFormat().equals("R")){
						topicLabel.setEnabled(false);
						topicText.setEnabled(false);
						topicText.setText(""); //$NON-NLS-1$
					} else {
						topicLabel.setEnabled(true);
						topicText.setEnabled(true);
					}
				}				
				// The changed-columns-only option is disabled for "R" format queues as well,
				// whether or not file manager mode is on.
				if (((CACPubQueue)sendQVector.get(index)).getMsgFormat().equals("R")) { //$NON-NLS-1$
					changedColButton.setEnabled(false);
				} else {
					changedColButton.setEnabled(true);
				}				
				dialogChanged();
			}
		});

		
		label = new Label(container, 0);
		label.setVisible(false);  
		
		// In file manager mode no topic row is created, which leaves topicLabel and topicText
		// null.
		if(!isFileMgr) { 
			topicLabel = createLabel(container, Messages.properties_capture_topic_label); 
			topicLabel.setEnabled(false);
			FieldHandler.adjustForRequiredAlignment(topicLabel);
			topicText = new Text(container, SWT.MULTI|SWT.WRAP|SWT.V_SCROLL|SWT.BORDER);
			gd = new GridData(GridData.FILL_BOTH);
			gd.heightHint = 5;
			topicText.setLayoutData(gd);
			topicText.setEnabled(false);
			topicText.setTextLimit (256);
			topicText.setText(""); //$NON-NLS-1$
			topicText.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					dialogChanged();
				}
			});
			
			label = new Label(container, 0);
			label.setVisible(false);
									
		}
		
		label = createLabel(container, Messages.properties_capture_desc_label); 
		FieldHandler.adjustForRequiredAlignment(label);
		descText = new Text(container, SWT.MULTI|SWT.WRAP|SWT.V_SCROLL|SWT.BORDER);
		gd = new GridData(GridData.FILL_BOTH);
		gd.heightHint = 10;
		descText.setLayoutData(gd);
		descText.setTextLimit (200);
		descText.setText(""); //$NON-NLS-1$
		descText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				dialogChanged();
			}
		});
		label = new Label(container, 0);
		label.setVisible(false);
		
		group = new Group(container, SWT.NONE);
		gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gd.horizontalSpan = 3;
		gl = new GridLayout();
		gl.numColumns = 1;
		gl.makeColumnsEqualWidth = true;
		group.setLayout(gl);
		group.setLayoutData(gd);
		group.setText(Messages.CHANGE_OPTIONS);
		group.setFont(container.getFont());
		
		beforeColButton = new Button(group, SWT.CHECK|SWT.LEFT);
		beforeColButton.setText(Messages.BEFORE_CHECKBOX);
		
		changedColButton = new Button(group, SWT.CHECK|SWT.LEFT);
		changedColButton.setText(Messages.CHANGED_CHECKBOX);
		
		// Filling the controls must happen after every widget exists and before validation is
		// switched back on.
		populateControls();
		setControl(container);
		getFieldHandler().suppressValidation(false);
		setPageComplete(true);
	}
	
	private void populateControls() {
		nameText.setText(pub.getName());
		// Shown as OWNER.NAME, the same form validateTable later splits on its last dot.
		tableText.setText(pub.getSourceOwner()+"."+pub.getSourceName()); //$NON-NLS-1$

		String msgChar = pub.getSendQueue().getMsgFormat();
		
		if(!isFileMgr) {
			// Only the first character of the stored format is checked. A format starting with 'R'
			// disables the topic row, as a combo selection would.
			if (msgChar.charAt(0) != 'R') {
				topicLabel.setEnabled(true);
				topicText.setEnabled(true);
			} else {
				topicLabel.setEnabled(false);
				topicText.setEnabled(false);
			}
		}
				

		String format;
		if (msgChar.charAt(0) == 'X') {
			format = Messages.UpdatePubWizardPage_3;
		} else if (msgChar.charAt(0) == 'D') {
			format = Messages.UpdatePubWizardPage_5;
		} else if (msgChar.charAt(0) == 'R') {
			format = Messages.NewPubWizardPage_12;
		} else {
			format = Messages.SendQueue_4;
		}		
		sendQCombo.setText(new StringBuilder(String.valueOf(pub.getSendQueue().getSendQ())).append(format).toString());	
		// sendQName is taken straight from the publication, so the update CALL has a queue even if
		// the user never touches the combo.
		sendQName = pub.getSendQueue().getSendQ();
		if (!isFileMgr) {
			// The stored topic and description are trimmed before display. Whatever is then in the
			// fields is what buildCallableStatement sends.
			topicText.setText(pub.getTopic().trim());
		}
		descText.setText(pub.getDescription().trim());
		beforeColButton.setSelection(pub.isBeforeValues());
		changedColButton.setSelection(pub.isChangedColsOnly());
	}
	
	private Label createLabel(Composite container, String string) {
		Label label = new Label(container, 0);
		label.setText(string);
		label.setLayoutData(new GridData());
		return label;
	}
	
	/**
	 * Reruns every registered field rule, which includes SendQValidationRule.
	 */
	private void dialogChanged() {	
		getFieldHandler().validateInput();
	}
	
	private void updateError(String message) {
		setErrorMessage(message);
		// Clearing the normal message leaves only the error visible in the page header.
		setMessage(null);
	}
	
	/**
	 * Splits the text at its last dot, so "A.B.C" yields schema "A.B" and table "C". Empty text or
	 * text with no dot sets an error and returns false.
	 */
	private boolean validateTable() {
		schemaName = tableText.getText().trim();
		if (schemaName.length() == 0) {
			updateError(Messages.NewSubPubWizardPage1_8);
			return false;
		}
		int dotLoc = schemaName.lastIndexOf('.');
		if (dotLoc != -1) {
			tableName = schemaName.substring(dotLoc + 1);
			schemaName = schemaName.substring(0, dotLoc);
			return isValidTable();
		} else {
			updateError(Messages.NewSubPubWizardPage1_9);
			return false;
		}
	}
	   
	
	/**
	 * Reports whether the table exists with data capture enabled, looking it up in the DB2 catalog
	 * by upper-cased creator and name.
	 */
	private boolean isValidTable(){
		// A table already confirmed, or picked through handleBrowse, skips the query.
		if (validTable) return true;
		Connection connection = database.getConnection();
		String query = "SELECT DBNAME " +
					   " FROM SYSIBM.SYSTABLES" +
			     	   " WHERE CREATOR = ?" +
			     	   " AND NAME = ?" +
			     	   " AND DATACAPTURE = 'Y'"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		
		PreparedStatement s = null;
		ResultSet r = null;
		try{
			s = connection.prepareStatement(query);
			s.setString(1, schemaName.toUpperCase());
			s.setString(2, tableName.toUpperCase());
			r = s.executeQuery();
			if (r.next()) {
				validTable = true;
			} else {
				updateError(Messages.NewSubPubWizardPage1_22);
			}	
		} catch (Exception e) {
			LogUtils.getInstance().writeTrace(e.getMessage(), e);
		} finally {
			try {
				if (r != null) r.close();
			} catch (SQLException e) {}
			try {
				if (s != null) s.close();
			} catch (SQLException e) {}
		}
		
		return validTable; 
	}	
	
	/**
	 * A table picked in the dialog is trusted as valid without querying the catalog.
	 */
	private void handleBrowse() {
		SelectTableDialog dialog = new SelectTableDialog(getShell(), database, false);
		dialog.create();
		int value = dialog.open();
		if (value == IDialogConstants.OK_ID) {
			validTable = true;
			modifyingTable = false;
			Table classicTable = dialog.getSelectedTable();
			tableName = classicTable.getName();
			schemaName = dialog.getSelectedSchema().getName(); 
			// Detaching the listener stops this programmatic setText from marking the table as
			// modified and invalid again.
			tableText.removeModifyListener(tableModifyListener);
			tableText.setText(new StringBuilder(String.valueOf(schemaName.trim())).append(".").append(tableName.trim()).toString());			   			 //$NON-NLS-1$
			tableText.addModifyListener(tableModifyListener);
			dialogChanged();
		}
	}

	/**
	 * Ignores the text it is given and only checks whether a combo item is selected. It returns
	 * null when one is, and otherwise a message that depends on file manager mode.
	 */
	class SendQValidationRule implements IValidationRule {

		public ValidationMessage validateText(String text) {
			
			int index = sendQCombo.getSelectionIndex();
			if (index == -1){
				if ((database.getCaptureParms() != null) && (database.getCaptureParms().isFileMgr())) { 
					return new ValidationMessage(Messages.NewPubWizardPage_5); 
				} else { 
					return new ValidationMessage(Messages.NewPubWizardPage_4); 
				}
			} else {
				return null;
			}
		}
	}

	/**
	 * Runs the update CALL and then the reinit CALL on the database connection. Returns true only
	 * if both run and the statement closes. Any failure is shown as the page error and returns
	 * false, and if the update fails the reinit never runs.
	 */
	public boolean updatePub(IProgressMonitor monitor) {
		monitor.setTaskName(Messages.NewSubPubWizardPage2_6);
		Connection conn = null;	
		CallableStatement callStatement = null;
	
		// build SQL statement
   	    String statement = buildCallableStatement();
   	    String reinitPubStatement = buildReinitPubCallableStatement();
		
		try {
			// The monitor is advanced by 100 before connecting and after each CALL.
			monitor.worked(100);
			conn = database.getConnection();             
			
			// Construct and call the Update Sub stored proc
			callStatement = conn.prepareCall(statement);
			callStatement.execute();
			monitor.worked(100);
			
			// Construct and call the Reinit Sub stored proc
			
			callStatement.close();
			callStatement = conn.prepareCall(reinitPubStatement);
			callStatement.execute();
			monitor.worked(100);
	
		} catch (SQLException sqlExp) {
			String sqlState = sqlExp.getSQLState();
			String sqlCode = Integer.toString(sqlExp.getErrorCode());
			String sqlMsg = sqlExp.getLocalizedMessage();
			// The page error combines SQLSTATE, the vendor error code and the driver's message
			// under the three message labels.
			updateError(new StringBuilder(String.valueOf(Messages.SQLState)).append(sqlState).append(Messages.SQLCode
					).append(sqlCode).append(Messages.SQLMsg).append(sqlMsg).toString());	
			return false;  
		} catch (Exception exception) {
			updateError(exception.toString());
			return false;
		} finally {
			if (callStatement != null) {
				try {
					callStatement.close(); 
				} catch (Exception exception) {
					updateError(exception.toString());
					// A close failure returns false even when both calls succeeded, because this
					// return in finally replaces the try block's result.
					return false;  
				}
			}
		}
		return true;
	}
	
	/**
	 * Builds a REINITSUBS admin call for the publication. The name goes in exactly as shown in the
	 * name field, with no trimming or case change.
	 */
	private String buildReinitPubCallableStatement() {
		String sPubName = new StringBuilder("'").append(nameText.getText()).append("'").toString();  //$NON-NLS-1$ //$NON-NLS-2$
		String sCall = new StringBuilder("CALL ASN.IBMQREP_ADMINQSP('REINITSUBS',").append(sPubName).append(");").toString();  //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
		return sCall;		
	}
	
	/**
	 * Builds an eleven-argument positional UPDATESUBS call, for example CALL
	 * ASN.IBMQREP_UPDATESUBS ('PUB1','Q1','U',NULL,'Y','N',NULL,NULL,'desc','',NULL);. The order
	 * of the appends below must match the procedure's parameters.
	 */
	private String buildCallableStatement() {
		final String sCall = "CALL ASN.IBMQREP_UPDATESUBS ("; //$NON-NLS-1$
		
		//Build the parameter value list		
		String sPubName = new StringBuilder("'").append(nameText.getText().trim().toUpperCase()).append("'").toString();  //$NON-NLS-1$//$NON-NLS-2$ 
		String sSendQueueName = new StringBuilder("'").append(sendQName).append("'").toString();  //$NON-NLS-1$//$NON-NLS-2$
		String sTopic = ""; //$NON-NLS-1$
		String sDescription = "";  //$NON-NLS-1$
		String sBeforeValues = null;
		String sChanged = null;
		if (isFileMgr) {
			// Without topic controls the topic argument is an empty SQL literal.
			sTopic = "''"; //$NON-NLS-1$
		} else {
			sTopic = topicText.getText();
			// Double single quotes for the SQL literal, keeping pairs already doubled
			if (sTopic.indexOf("'") > -1){ //$NON-NLS-1$
				StringBuffer buf = new StringBuffer();
				for (int i = 0; i < sTopic.length(); i++){
					buf.append(sTopic.charAt(i)); 
					if(sTopic.charAt(i) == '\''){
						// Tracing "it's" gives it''s, because the lone quote gets a second one.
						// Tracing "a''b" stays a''b, because the pair is copied as is and the
						// index skips past its second quote.
						if(i + 1 < sTopic.length() && sTopic.charAt(i + 1) == '\''){
							i = i + 1;
							buf.append(sTopic.charAt(i));
						} else {	
							buf.append('\'');
						}
					}
				}
				sTopic = buf.toString();
			}
			sTopic = new StringBuilder("'").append(sTopic).append("'").toString(); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// The description is quoted the same way as the topic, so an empty field becomes ''.
		sDescription = descText.getText();
		// Double single quotes for the SQL literal, keeping pairs already doubled
		if (sDescription.indexOf("'") > -1){  //$NON-NLS-1$
			StringBuffer buf = new StringBuffer();
			for (int i = 0; i < sDescription.length(); i++){
				buf.append(sDescription.charAt(i));
				if(sDescription.charAt(i) == '\''){
					if(i + 1 < sDescription.length() && sDescription.charAt(i + 1) == '\''){
						i = i + 1;
						buf.append(sDescription.charAt(i));
					} else {
						buf.append('\'');
					}
				}
			}
			sDescription = buf.toString();
		}
		sDescription = new StringBuilder("'").append(sDescription).append("'").toString(); //$NON-NLS-1$ //$NON-NLS-2$
		
		// Each checkbox becomes a 'Y' or 'N' literal, read from its selection whether or not it is
		// enabled.
		if (beforeColButton.getSelection()) {
			sBeforeValues = "'Y'"; //$NON-NLS-1$
		} else {
			sBeforeValues = "'N'"; //$NON-NLS-1$
		}
		
		if (changedColButton.getSelection()) {
			sChanged = "'Y'"; //$NON-NLS-1$
		} else {
			sChanged = "'N'"; //$NON-NLS-1$
		}
		
		StringBuffer buf = new StringBuffer();
		buf.append(sCall);
		buf.append(new StringBuilder(String.valueOf(sPubName)).append(",").toString()); //$NON-NLS-1$ 
		buf.append(new StringBuilder(String.valueOf(sSendQueueName)).append(",").toString()); //$NON-NLS-1$ 
		// 'U' and the NULL arguments are fixed for every update from this page.
		buf.append("'U',"); //$NON-NLS-1$  
		buf.append("NULL,"); //$NON-NLS-1$ 
		buf.append(new StringBuilder(String.valueOf(sBeforeValues)).append(",").toString()); //$NON-NLS-1$
		buf.append(new StringBuilder(String.valueOf(sChanged)).append(",").toString()); //$NON-NLS-1$
		buf.append("NULL,"); //$NON-NLS-1$  
		buf.append("NULL,"); //$NON-NLS-1$ 
		buf.append(new StringBuilder(String.valueOf(sDescription)).append(",").toString()); //$NON-NLS-1$ 
		buf.append(new StringBuilder(String.valueOf(sTopic)).append(",").toString()); //$NON-NLS-1$ 
		buf.append("NULL"); //$NON-NLS-1$
		buf.append(");"); //$NON-NLS-1$
		
		return buf.toString();		
	}
}
