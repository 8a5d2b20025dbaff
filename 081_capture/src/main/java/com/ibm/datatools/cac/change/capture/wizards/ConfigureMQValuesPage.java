/*
 * Collects the queue manager, restart queue, administration queue and commit interval for an MQ
 * capture target, then writes them to the catalog by calling a stored procedure. createControl
 * builds the fields and fills them from the database's capture parameters or from defaults. Modify
 * listeners filter the typed characters and revalidate every field through the page's field
 * handler. The wizard calls configureMQValues on finish; it builds the CALL text from the current
 * field values and runs it on the database connection. The commit interval is stored in
 * milliseconds, and the unit combo decides whether the typed number is multiplied by 1000.
 */
package com.ibm.datatools.cac.change.capture.wizards;

import com.ibm.datatools.cac.common.FieldHandler;
import com.ibm.datatools.cac.common.IValidationRule;
import com.ibm.datatools.cac.common.Messages;
import com.ibm.datatools.cac.common.ValidationMessage;
import com.ibm.datatools.cac.common.WizardPageWithHelp;
import com.ibm.datatools.db2.cac.catalog.CACCatalogDatabase;
import com.ibm.db.models.db2.cac.CACCaptureParms;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class ConfigureMQValuesPage extends WizardPageWithHelp {
	
	private CACCatalogDatabase database;
	
	private Label publishingTargetText =null;
	private Text queueMangerText = null;
	private Text restartQueueText = null;
	private Text administrationQueueText = null;
	private Combo commitIntervalUnit = null;
	private Text commitIntervalText = null;
	/**
	 * Positions of the two unit entries in commitIntervalUnit, set in createControl to 0 and 1;
	 * populateCaptureParms, buildCallableStatement and the validation rule compare the combo
	 * selection against them.
	 */
	private int millisecondsIndex;
	private int secondsIndex;
	
	public ConfigureMQValuesPage(String pageName) {
		super(pageName, ConfigurePubTargetWizard.HELP_ID);
		
	}
	public ConfigureMQValuesPage(CACCatalogDatabase database) {
		super("ConfigureMQValuesPage", ConfigurePubTargetWizard.HELP_ID);
		this.database = database;
		setTitle(Messages.ConfigureMQValuesPage_0);
		setDescription(Messages.ConfigureMQValuesPage_1);
		setPageComplete(true);
	}

	public void createControl(Composite parent) {
		
		//Disable validation
		getFieldHandler().suppressValidation(true);

		Composite container = new Composite(parent, SWT.NONE);
	    GridLayout gl = new GridLayout();
	    gl.numColumns = 2;
	    
	    // Leaves room on the right, presumably for the decorators that the field handler adds to
	    // the fields.
	    gl.marginRight += 16;
	    container.setLayout(gl);
	    Label label;
	    
	    //Publishing Target:
	    label = createLabel(container, Messages.ConfigurePubTargetWizard_1);
	    FieldHandler.adjustForRequiredAlignment(label);

	    publishingTargetText = createLabel(container, Messages.ConfigurePubTargetWizard_3);
	    GridData gd = new GridData(GridData.FILL_HORIZONTAL);
	    publishingTargetText.setLayoutData(gd);       
	    
	    //Queue Manager:
	    createLabel(container, Messages.QueueManager_0);
	    queueMangerText = new Text(container, SWT.BORDER|SWT.SINGLE);
	    gd = new GridData(GridData.FILL_HORIZONTAL);
	    queueMangerText.setLayoutData(gd);
	    queueMangerText.setTextLimit(48);
	    FieldHandler.createRequiredDecorator(getFieldHandler(), Messages.ConfigureMQValuesPage_6, queueMangerText);
	    queueMangerText
			.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					dialogChanged(queueMangerText);
				}
		});    

	    //Restart queue:
	    createLabel(container, Messages.ConfigureMQValuesPage_3);
	    restartQueueText = new Text(container, SWT.BORDER|SWT.SINGLE);
	    gd = new GridData(GridData.FILL_HORIZONTAL);
	    restartQueueText.setLayoutData(gd);
	    restartQueueText.setTextLimit(48);
	    FieldHandler.createRequiredDecorator(getFieldHandler(), Messages.ConfigureMQValuesPage_7, restartQueueText);
	    restartQueueText
			.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					dialogChanged(restartQueueText);
				}
		});    
		    
	    
		// Administration Queue:
	    label = createLabel(container, Messages.ConfigureMQValuesPage_4);
	    FieldHandler.adjustForRequiredAlignment(label);
	    administrationQueueText = new Text(container, SWT.BORDER|SWT.SINGLE);
	    gd = new GridData(GridData.FILL_HORIZONTAL);
	    administrationQueueText.setLayoutData(gd);
	    administrationQueueText.setTextLimit(48);
	    administrationQueueText
			.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					dialogChanged(administrationQueueText);
				}
		});    		    
			
		// Commit Interval:
	    createLabel(container, Messages.ConfigureMQValuesPage_14);
	    commitIntervalUnit = new Combo(container, SWT.DROP_DOWN | SWT.READ_ONLY);
	    gd = new GridData(GridData.FILL_HORIZONTAL);
	    commitIntervalUnit.setLayoutData(gd);
	    // Each index is taken from the item count just before its add, so milliseconds is 0 and
	    // seconds is 1.
	    millisecondsIndex = commitIntervalUnit.getItemCount();
	    commitIntervalUnit.add(Messages.ConfigureMQValuesPage_17,millisecondsIndex);
	    secondsIndex = commitIntervalUnit.getItemCount();
	    commitIntervalUnit.add(Messages.ConfigureMQValuesPage_16,secondsIndex);	    
	    // Switching the unit revalidates the page, because the allowed interval range depends on
	    // it: 100 passes as milliseconds but fails as seconds.
	    commitIntervalUnit.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					dialogChanged();
				}
		});

		
	    createLabel(container, Messages.ConfigureMQValuesPage_15);
	    commitIntervalText = new Text(container, SWT.BORDER|SWT.SINGLE);
	    gd = new GridData(GridData.FILL_HORIZONTAL);
	    commitIntervalText.setLayoutData(gd);
	    // Five digits at most, so the parseInt calls on this field cannot overflow an int.
	    commitIntervalText.setTextLimit(5);
	    FieldHandler.createDecorator(getFieldHandler(), Messages.ConfigureMQValuesPage_9, commitIntervalText, new CommitIntervalValidationRule());
	    
	    commitIntervalText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				validateDigitNumbers(commitIntervalText);
			}
	    });		
 
		populateCaptureParms();

		// Enable validation
		getFieldHandler().suppressValidation(false);
		setControl(container);

	}
	/**
	 * Copies the stored capture parameters into the fields, or fills in defaults when the database
	 * has none.
	 */
	private void populateCaptureParms() {
		CACCaptureParms params = database.getCaptureParms();
		if (params != null){
			queueMangerText.setText(params.getQMgr());
			restartQueueText.setText(params.getRestartQ());
			administrationQueueText.setText(params.getAdminQ() == null ? "" : params.getAdminQ()); //$NON-NLS-1$
			
			int iInterval = params.getCommitInterval();

			// A stored value that is a whole number of seconds is shown in seconds: 5000 shows as
			// 5 seconds and 1500 as 1500 milliseconds. A stored 0 also takes this branch and shows
			// as 0 seconds.
			if (iInterval % 1000 == 0) {
				iInterval /= 1000;
				commitIntervalUnit.select(secondsIndex);
			} else
				commitIntervalUnit.select(millisecondsIndex);
			commitIntervalText.setText(""+iInterval);
		} else {
			queueMangerText.setText("CSQ1"); //$NON-NLS-1$
			restartQueueText.setText("RESTARTQ"); //$NON-NLS-1$
			administrationQueueText.setText("ADMINQ"); //$NON-NLS-1$

			commitIntervalUnit.select(millisecondsIndex);
			commitIntervalText.setText("500"); //$NON-NLS-1$
		}

	}

	private Label createLabel(Composite container, String string) {
	    Label label = new Label(container, SWT.NONE);;
	    label.setText(string);
	    label.setLayoutData(new GridData());
		return label;
	}
	
	/**
	 * Revalidates all fields of the page.
	 */
	private void dialogChanged() {
		getFieldHandler().validateInput();
	}
	
	/**
	 * Shows an error, clears the plain message, and marks the page complete only when there is no
	 * error.
	 */
	private void updateError(String message) {
		setErrorMessage(message);
		setMessage(null);
		setPageComplete(message == null);

	}
	private void updateMessage(String message) {
		setMessage(message);
		setErrorMessage(null);
		setPageComplete(message == null);

	}
	 
	/**
	 * Runs the create or update procedure on the database connection and reports progress on the
	 * monitor. It returns false after showing the SQL state, code and message as the page error.
	 */
	public boolean configureMQValues(IProgressMonitor monitor) {
		
		monitor.setTaskName(Messages.ConfigureMQValuesPage_10);
		Connection conn = null;
		CallableStatement callStatement = null;
		// Built before the try, so a NumberFormatException from an empty or non-numeric interval
		// reaches the caller rather than these catch blocks. performFinish validates the fields
		// before calling this method.
		String statement = buildCallableStatement();

		try{

			monitor.worked(100);
			conn = database.getConnection();
			callStatement = conn.prepareCall(statement);
			callStatement.execute();
			monitor.worked(200);

		} catch (SQLException sqlExp) {

			String sqlState = sqlExp.getSQLState();
			String sqlCode = Integer.toString(sqlExp.getErrorCode());
			String sqlMsg =  sqlExp.getLocalizedMessage();   
			
			updateError(
					NLS.bind(Messages.ConfigureMQValuesPage_11,new Object[] {sqlState})
					+ NLS.bind(Messages.ConfigureMQValuesPage_12,new Object[] {sqlCode})
					+NLS.bind(Messages.ConfigureMQValuesPage_13,new Object[] {sqlMsg}));

			return false;

		} catch (Exception exception) {

			updateError(exception.toString());	
			return false;

		} finally {

			if (callStatement != null){
				try{

					callStatement.close();
					// The refresh runs only after a statement was prepared. A failure here returns
					// false from the finally block, and that return replaces any earlier result.
					database.refresh();

				} catch (Exception exception) {

					updateError(exception.toString());	
					return false;

				}
			}
		}
		return true;
	}

	/**
	 * Chooses the create procedure when the database has no capture parameters and the update
	 * procedure otherwise. For example, CSQ1, RESTARTQ, an empty admin queue and 2 seconds give
	 * CALL ASN.IBMQREP_CRCAPPARMS('CSQ1','RESTARTQ',NULL,NULL,2000,'0901');
	 */
	private String buildCallableStatement() {

		String sQueueManger = null;
		String sRestartQueue = null;
		String sAdministrationQueue = null;
		String sCommitInterval = null;
		String sCall = null;
		
		CACCaptureParms params = database.getCaptureParms();
		if (params == null)
			sCall = "CALL ASN.IBMQREP_CRCAPPARMS("; //$NON-NLS-1$
		else
			sCall = "CALL ASN.IBMQREP_UPCAPPARMS("; //$NON-NLS-1$
		
		// single quotes are doubled to keep the values inside their SQL literals
		sQueueManger = "'" + queueMangerText.getText().trim().replace("'", "''")+"'"; //$NON-NLS-1$ //$NON-NLS-2$
		sRestartQueue = "'"+restartQueueText.getText().trim().replace("'", "''")+"'"; //$NON-NLS-1$ //$NON-NLS-2$
		
		int iInterval = Integer.parseInt(commitIntervalText.getText().trim());
		// Seconds are converted to milliseconds, which is the unit the procedure receives.
		if (commitIntervalUnit.getSelectionIndex() == secondsIndex)
			iInterval *= 1000;
		sCommitInterval = ""+iInterval;  //$NON-NLS-1$
		
		// An empty administration queue is passed as SQL NULL rather than as an empty literal.
		if (administrationQueueText.getText().trim().length() > 0)
			sAdministrationQueue = "'"+administrationQueueText.getText().trim().replace("'", "''")+"'";  //$NON-NLS-1$ //$NON-NLS-2$	
		else
			sAdministrationQueue = "NULL";  //$NON-NLS-1$
		
		StringBuffer buf = new StringBuffer();
        // build string to call the capture parameters stored procedure
        buf.append(sCall);  
        buf.append(sQueueManger + ","); //$NON-NLS-1$
        buf.append(sRestartQueue + ","); //$NON-NLS-1$
        buf.append(sAdministrationQueue + ","); //$NON-NLS-1$
        buf.append("NULL,"); //$NON-NLS-1$
        buf.append(sCommitInterval+","); //$NON-NLS-1$
        buf.append("'0901'"); //$NON-NLS-1$
        buf.append(");"); //$NON-NLS-1$
		
		return buf.toString();
	}
	/**
	 * Strips every character that is not a letter, a digit or one of the other characters of a
	 * queue name (period, slash, underscore, percent sign) from a queue field, then revalidates
	 * the page.
	 */
	protected void dialogChanged(Text text) {
		
		// getNumericValue maps letters to 10 through 35 regardless of case, so A..Z and a..z cover
		// the same range.
		int A = Character.getNumericValue('A');
		int Z = Character.getNumericValue('Z');
		int a = Character.getNumericValue('a');
		int z = Character.getNumericValue('z');
		
		// Because of the trim, leading and trailing spaces are dropped from the field even when no
		// character is filtered out.
		String s = text.getText().trim();
		StringBuffer sb = new StringBuffer();
		 
		if (s.length() > 0) {
			
			for (int i=0; i<s.length();i++){
				
				char ch = s.charAt(i);
				int chInt = Character.getNumericValue(ch);
				if ((chInt >= A && chInt <= Z) ||
					(chInt >= a && chInt <= z) ||
					(Character.isDigit(ch)) ||
					("./_%".indexOf(ch) >= 0)) //$NON-NLS-1$
					
					sb.append(s.charAt(i));				
			}
			
			// The text is rewritten only when filtering changed it. The rewrite fires this
			// listener again, but the second pass finds nothing to change and stops. The caret
			// then moves to the end of the text.
			if (!text.getText().trim().equals(sb.toString())){
				text.setText(sb.toString().trim());
				text.setSelection(sb.toString().length());
			}
		}
		dialogChanged();	
	}
	
	/**
	 * Keeps only the digits typed into the field and revalidates the page. As with the queue
	 * fields, the text is set again only when something was removed, which ends the listener
	 * recursion on the next pass.
	 */
	public void validateDigitNumbers(Text text) {

		String s = text.getText();
		StringBuffer sb = new StringBuffer();

		if (s.length() > 0) {
			for (int i = 0; i < s.length(); i++) {

				if (Character.isDigit(s.charAt(i))) {
					sb.append(s.charAt(i));
				}
			}

			if (!s.equals(sb.toString().toUpperCase())) {
				text.setText(sb.toString().trim().toUpperCase());
				text.setSelection(sb.toString().length());
			}
		}
		dialogChanged();
	}

	/**
	 * @see org.eclipse.jface.wizard.IWizardPage#getNextPage()
	 */
	public IWizardPage getNextPage() {
		// A null next page makes this the last page of the wizard, so Next is disabled here.
		return null;
	}

	/**
	 * When this is not the current page, it reports itself incomplete while the first page is
	 * showing, which keeps Finish disabled there; otherwise it reports itself complete.
	 */
	public boolean isPageComplete() {
		if (isCurrentPage())
			return super.isPageComplete();

		if (getContainer().getCurrentPage().getName().equals("ConfigurePubTargetPage1"))
			return false;
		else
			return true;

	}
	
	/**
	 * Reads the interval field directly and ignores the text argument. The interval must be
	 * between 1 and 32 in seconds or between 1 and 32627 in milliseconds, and an empty field is an
	 * error. A null result means the value is valid.
	 */
	class CommitIntervalValidationRule implements IValidationRule {
		public ValidationMessage validateText(String text) {
			
			if (commitIntervalText.getText().trim().length() > 0){
				int iInterval = Integer.parseInt(commitIntervalText.getText().trim());
				int min = 1;
				int max = 1;
				String message = null;
				
				if (commitIntervalUnit.getSelectionIndex() == secondsIndex){
					max = 32;
					message = Messages.ConfigureMQValuesPage_18;
					}
				else{ 
					max = 32627;
					message = Messages.ConfigureMQValuesPage_8;
				}
				if (iInterval < min || iInterval > max)
					return new ValidationMessage(message);
			} else {
				return new ValidationMessage(Messages.ConfigureMQValuesPage_9);
			}
			return null;
		}
	}
}
