/*
 * Builds a three-column form whose third column holds the Browse button or an invisible filler
 * label, and validates the fields through the field handler on each change. The duplicate name
 * check and the catalog table check run when their fields lose focus. Their outcomes are kept in
 * dupPub and validTable for the validation rules and for createPub. The queue combo and
 * sendQVector are filled in the same order, so a combo index picks the queue object. The topic
 * field exists only when the database's capture parameters are not file manager based.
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
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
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
 * Wizard page for creating a publication of a source table of a database: its name, the table
 * (typed as schema.table or chosen with Browse; it must have data capture on), the publication
 * queue map it sends over, the topic (not for the file manager or relational messages), the
 * description and the change options. Finish calls the catalog's create subscription procedure
 * as a publication (subtype U), in the argument order the native subscriptions of 094_vsam use.
 */
public class NewPubWizardPage extends WizardPageWithHelp {
	private CACCatalogDatabase database;
	private Text nameText;
	private Text tableText;
	/**
	 * Kept so handleBrowse can detach it while setting the text.
	 */
	private ModifyListener tableModifyListener;
	/**
	 * True when the table text was edited since the last catalog check.
	 */
	protected boolean modifyingTable;
	/**
	 * Cached result of the catalog check; any edit of the table text clears it.
	 */
	protected boolean validTable;
	private String schemaName;
	private String tableName;
	private Combo sendQCombo;
	/**
	 * Holds the queues in the same order as sendQCombo's items.
	 */
	private Vector sendQVector = new Vector();
	protected Label topicLabel;
	/**
	 * Stays null when fileMgr is true, as does topicLabel.
	 */
	protected Text topicText = null;
	private Text descText;
	private Button beforeColButton;
	private Button changedColButton;
	/**
	 * False when the database has no capture parameters.
	 */
	private boolean fileMgr = false;
	private boolean dupPub = false;

	public NewPubWizardPage(CACCatalogDatabase database) {
		super("NewPubWizardPage", NewPubWizard.HELP_ID); //$NON-NLS-1$
		this.database = database;
		if (database.getCaptureParms() != null) {
			fileMgr = database.getCaptureParms().isFileMgr();
		}
		setTitle(Messages.NEW_PUB_WIZARD);
		setDescription(Messages.NEW_PUB_PAGE1_DESC);
		setPageComplete(false);
	}

	public void createControl(Composite parent) {
		getFieldHandler().suppressValidation(true);
		Composite container = new Composite(parent, SWT.NULL);
		GridLayout gl = new GridLayout();
		gl.numColumns = 3;
		container.setLayout(gl);

		createLabel(container, Messages.properties_capture_PubName_label);
		nameText = new Text(container, SWT.BORDER | SWT.SINGLE);
		nameText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		nameText.setTextLimit(132);
		FieldHandler.createRequiredDecorator(getFieldHandler(), Messages.NewPubQWizardPage_12, nameText)
				.addValidationRule(new DuplicatePubNameValidationRule());
		nameText.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {}
			public void focusLost(FocusEvent e) {
				// The duplicate lookup runs only on focus loss, with the trimmed name upper-cased.
				// The modify listener below clears the flag, so the duplicate error goes away
				// while typing until the field loses focus again.
				dupPub = database.isDupPubName(nameText.getText().trim().toUpperCase());
				dialogChanged();
			}
		});
		nameText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				dupPub = false;
				dialogChanged();
			}
		});
		// Fills the third column of this row.
		new Label(container, 0).setVisible(false);

		createLabel(container, Messages.SOURCE_LABEL);
		tableText = new Text(container, SWT.BORDER | SWT.SINGLE);
		tableText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		tableText.setTextLimit(256);
		tableModifyListener = new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				modifyingTable = true;
				validTable = false;
			}
		};
		tableText.addModifyListener(tableModifyListener);
		tableText.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {}
			public void focusLost(FocusEvent e) {
				// The catalog is queried only when the text changed since the last check, and
				// dialogChanged runs only when the table proves valid.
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

		createLabel(container, fileMgr ? Messages.NewPubQWizardPage_19 : Messages.properties_capture_sendQ_label);
		sendQCombo = new Combo(container, SWT.READ_ONLY | SWT.SINGLE);
		sendQCombo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		Iterator i = database.getPubQs().iterator();
		while (i.hasNext()) {
			CACPubQueue pubQ = (CACPubQueue) i.next();
			sendQVector.add(pubQ);
			// Each item is the send queue name followed by a label picked from the first letter of
			// the queue's message format.
			sendQCombo.add(pubQ.getSendQ() + formatSuffix(pubQ.getMsgFormat()));
		}
		FieldHandler.createDecorator(getFieldHandler(), Messages.NewPubWizardPage_4, sendQCombo, new SendQValidationRule());
		sendQCombo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// A relational queue disables and clears the topic and disables the
				// changed-columns option. The topic starts disabled, so it becomes usable only
				// after a non-relational queue is chosen.
				boolean relational = isRelational();
				if (!fileMgr) {
					topicLabel.setEnabled(!relational);
					topicText.setEnabled(!relational);
					if (relational)
						topicText.setText(""); //$NON-NLS-1$
				}
				changedColButton.setEnabled(!relational);
				dialogChanged();
			}
		});
		new Label(container, 0).setVisible(false);

		if (!fileMgr) {
			topicLabel = createLabel(container, Messages.properties_capture_topic_label);
			topicLabel.setEnabled(false);
			FieldHandler.adjustForRequiredAlignment(topicLabel);
			topicText = new Text(container, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.BORDER);
			GridData gd = new GridData(GridData.FILL_BOTH);
			gd.heightHint = 5;
			topicText.setLayoutData(gd);
			topicText.setEnabled(false);
			topicText.setTextLimit(256);
			new Label(container, 0).setVisible(false);
		}

		Label label = createLabel(container, Messages.properties_capture_desc_label);
		FieldHandler.adjustForRequiredAlignment(label);
		descText = new Text(container, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.BORDER);
		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.heightHint = 10;
		descText.setLayoutData(gd);
		descText.setTextLimit(200);
		new Label(container, 0).setVisible(false);

		Group group = new Group(container, SWT.NONE);
		gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gd.horizontalSpan = 3;
		group.setLayout(new GridLayout());
		group.setLayoutData(gd);
		group.setText(Messages.CHANGE_OPTIONS);
		beforeColButton = new Button(group, SWT.CHECK | SWT.LEFT);
		beforeColButton.setText(Messages.BEFORE_CHECKBOX);
		changedColButton = new Button(group, SWT.CHECK | SWT.LEFT);
		changedColButton.setText(Messages.CHANGED_CHECKBOX);

		setControl(container);
		getFieldHandler().suppressValidation(false);
		// Marked complete once the controls exist; until then it stays incomplete, as the
		// constructor set it.
		setPageComplete(true);
	}

	private static String formatSuffix(String msgFormat) {
		// Null or empty formats fall to the default label; for example "X" gives
		// UpdatePubWizardPage_0 and "R" gives NewPubWizardPage_12.
		char c = msgFormat == null || msgFormat.length() == 0 ? ' ' : msgFormat.charAt(0);
		if (c == 'X')
			return Messages.UpdatePubWizardPage_0;
		if (c == 'D')
			return Messages.UpdatePubWizardPage_2;
		if (c == 'R')
			return Messages.NewPubWizardPage_12;
		return Messages.SendQueue_4;
	}

	private boolean isRelational() {
		int index = sendQCombo.getSelectionIndex();
		// No selection (-1) counts as not relational; otherwise the format must equal "R" exactly.
		return index >= 0 && "R".equals(((CACPubQueue) sendQVector.get(index)).getMsgFormat()); //$NON-NLS-1$
	}

	private Label createLabel(Composite container, String string) {
		Label label = new Label(container, 0);
		label.setText(string);
		label.setLayoutData(new GridData());
		return label;
	}

	private void dialogChanged() {
		getFieldHandler().validateInput();
	}

	/**
	 * Unlike ConfigureFileMgrPage's version, this does not change page completion.
	 */
	private void updateError(String message) {
		setErrorMessage(message);
		setMessage(null);
	}

	private boolean validateTable() {
		String text = tableText.getText().trim();
		if (text.length() == 0) {
			updateError(Messages.NewSubPubWizardPage1_8);
			return false;
		}
		// The text is split at its last dot, so "A.B.C" gives schema "A.B" and table "C". A name
		// such as "T1" with no dot is rejected before any query.
		int dotLoc = text.lastIndexOf('.');
		if (dotLoc == -1) {
			updateError(Messages.NewSubPubWizardPage1_9);
			return false;
		}
		schemaName = text.substring(0, dotLoc);
		tableName = text.substring(dotLoc + 1);
		return isValidTable();
	}

	/** The table must be in the catalog with data capture on, as on the update page. */
	private boolean isValidTable() {
		// A cached success skips the query. Otherwise both names are upper-cased and any returned
		// row counts as valid.
		if (validTable) return true;
		String query = "SELECT DBNAME FROM SYSIBM.SYSTABLES WHERE CREATOR = ? AND NAME = ? AND DATACAPTURE = 'Y'"; //$NON-NLS-1$
		PreparedStatement s = null;
		ResultSet r = null;
		try {
			s = database.getConnection().prepareStatement(query);
			s.setString(1, schemaName.toUpperCase());
			s.setString(2, tableName.toUpperCase());
			r = s.executeQuery();
			if (r.next()) {
				validTable = true;
				updateError(null);
			} else {
				updateError(Messages.NewSubPubWizardPage1_22);
			}
		} catch (Exception e) {
			// On a query failure validTable stays false and the exception text becomes the page
			// error.
			LogUtils.getInstance().writeTrace(e.getMessage(), e);
			updateError(e.toString());
		} finally {
			try {
				if (r != null)
					r.close();
				if (s != null)
					s.close();
			} catch (SQLException e) {
				LogUtils.getInstance().writeTrace(e.getMessage(), e);
			}
		}
		return validTable;
	}

	private void handleBrowse() {
		SelectTableDialog dialog = new SelectTableDialog(getShell(), database, false);
		dialog.create();
		if (dialog.open() == IDialogConstants.OK_ID) {
			// A table picked in the dialog is taken as valid without a catalog query.
			validTable = true;
			modifyingTable = false;
			Table classicTable = dialog.getSelectedTable();
			tableName = classicTable.getName();
			schemaName = dialog.getSelectedSchema().getName();
			// The listener is detached so that setting the text does not mark the table as
			// modified and invalid.
			tableText.removeModifyListener(tableModifyListener);
			tableText.setText(schemaName.trim() + "." + tableName.trim()); //$NON-NLS-1$
			tableText.addModifyListener(tableModifyListener);
			dialogChanged();
		}
	}

	class DuplicatePubNameValidationRule implements IValidationRule {
		public ValidationMessage validateText(String text) {
			// Relies on dupPub as set at focus loss, not on the passed text.
			return dupPub ? new ValidationMessage(Messages.NewPubQWizardPage_13) : null;
		}
	}

	class SendQValidationRule implements IValidationRule {
		public ValidationMessage validateText(String text) {
			if (sendQCombo.getSelectionIndex() == -1) {
				// The error text depends on whether the target is the file manager.
				return new ValidationMessage(fileMgr ? Messages.NewPubWizardPage_5 : Messages.NewPubWizardPage_4);
			}
			return null;
		}
	}

	/**
	 * Creates the publication; returns false and shows the SQLSTATE, code and message on the page
	 * when the source table is not valid or the call fails.
	 */
	public boolean createPub(IProgressMonitor monitor) {
		monitor.setTaskName(Messages.NEW_PUB_WIZARD);
		// Checked again because the table may have been typed without leaving the field; a cached
		// valid table skips the query.
		if (!validateTable()) {
			return false;
		}
		CallableStatement callStatement = null;
		try {
			monitor.worked(100);
			Connection conn = database.getConnection();
			callStatement = conn.prepareCall("CALL ASN.IBMQREP_CREATESUBS(?, ?, ?, ?, " //$NON-NLS-1$
					+ "NULL, NULL, NULL, NULL, NULL, NULL, 'U', NULL, ?, ?, 'N', 'N', ?, ?, NULL)"); //$NON-NLS-1$
			callStatement.setString(1, nameText.getText().trim().toUpperCase());
			callStatement.setString(2, schemaName.trim().toUpperCase());
			callStatement.setString(3, tableName.trim().toUpperCase());
			// With no queue selected the lookup at index -1 throws, and the generic catch below
			// reports it on the page.
			callStatement.setString(4, ((CACPubQueue) sendQVector.get(sendQCombo.getSelectionIndex())).getSendQ());
			callStatement.setString(5, beforeColButton.getSelection() ? "Y" : "N"); //$NON-NLS-1$ //$NON-NLS-2$
			callStatement.setString(6, changedColButton.getSelection() ? "Y" : "N"); //$NON-NLS-1$ //$NON-NLS-2$
			callStatement.setString(7, descText.getText().trim());
			// Without a topic field, or with an empty topic, the procedure gets a SQL NULL.
			if (topicText != null && topicText.getText().trim().length() > 0)
				callStatement.setString(8, topicText.getText().trim());
			else
				callStatement.setNull(8, Types.VARCHAR);
			callStatement.execute();
			monitor.worked(200);
		} catch (SQLException sqlExp) {
			// The SQLSTATE, error code and message are each placed after their label and joined
			// into one error.
			updateError(Messages.SQLState + sqlExp.getSQLState() + Messages.SQLCode + sqlExp.getErrorCode()
					+ Messages.SQLMsg + sqlExp.getLocalizedMessage());
			return false;
		} catch (Exception exception) {
			updateError(exception.toString());
			return false;
		} finally {
			// The statement is closed and the database refreshed even when the call fails. A
			// failure here returns false from the finally block, replacing any earlier result.
			if (callStatement != null) {
				try {
					callStatement.close();
					database.refresh();
				} catch (Exception exception) {
					updateError(exception.toString());
					return false;
				}
			}
		}
		return true;
	}
}
