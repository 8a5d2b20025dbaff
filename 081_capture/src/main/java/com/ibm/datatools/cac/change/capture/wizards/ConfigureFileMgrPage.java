/*
 * Builds a two-column page with a restart file prefix field and a commit interval given as a
 * number plus a milliseconds or seconds unit. It fills them from the database's capture parameters
 * when those are file manager based, and checks them through field handler rules on every edit.
 * configureFileMgrValues later turns the entries into one call of the create or update procedure,
 * converting seconds to milliseconds. The userModifiedPrefix flag and the two unit indexes are
 * shared between the controls, the loader and the validation rules.
 */
package com.ibm.datatools.cac.change.capture.wizards;

import com.ibm.datatools.cac.change.capture.internal.ui.util.CCCommonFunctions;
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

/**
 * Wizard page that makes the file manager the publication target of a database: the capture
 * parameters get the file manager's queue manager name (DSQ/FILEMGR, as the catalog reads it), the
 * restart file prefix in place of the restart queue, and the commit interval.
 */
public class ConfigureFileMgrPage extends WizardPageWithHelp {

	/** The queue manager name that marks capture parameters as file manager based. */
	public static final String FILE_MANAGER_QMGR = "DSQ/FILEMGR"; //$NON-NLS-1$

	private CACCatalogDatabase database;
	private Text restartPrefixText = null;
	private ModifyListener restartPrefixListener = null;
	/**
	 * True only once the user has edited the prefix. The prefix rule reformats the prefix only
	 * then, so loaded or default values are validated as they are.
	 */
	private boolean userModifiedPrefix = false;
	private Combo commitIntervalUnit = null;
	private Text commitIntervalText = null;
	/**
	 * Positions of the two unit items in the combo, recorded as they are added. Every method tells
	 * the unit by comparing the selection with secondsIndex.
	 */
	private int millisecondsIndex;
	private int secondsIndex;

	public ConfigureFileMgrPage(CACCatalogDatabase database) {
		super("ConfigureFileMgrPage", ConfigurePubTargetWizard.HELP_ID); //$NON-NLS-1$
		this.database = database;
		setTitle(Messages.ConfigurePubTargetWizard_0);
		setDescription(Messages.ConfigurePubTargetWizard_6);
		setPageComplete(true);
	}

	public void createControl(Composite parent) {
		// Validation stays off while the controls are built and filled, since populateCaptureParms
		// sets texts that fire the modify listeners. It is switched back on only after loading.
		getFieldHandler().suppressValidation(true);
		Composite container = new Composite(parent, SWT.NONE);
		GridLayout gl = new GridLayout();
		gl.numColumns = 2;
		gl.marginRight += 16;
		container.setLayout(gl);

		Label label = createLabel(container, Messages.ConfigurePubTargetWizard_1);
		FieldHandler.adjustForRequiredAlignment(label);
		createLabel(container, Messages.ConfigurePubTargetWizard_3).setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		createLabel(container, Messages.ConfigurePubTargetWizard_4);
		restartPrefixText = new Text(container, SWT.BORDER | SWT.SINGLE);
		restartPrefixText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		restartPrefixText.setTextLimit(48);
		FieldHandler.createDecorator(getFieldHandler(), Messages.FilePrefixError, restartPrefixText, new FilePrefixValidationRule());
		restartPrefixListener = new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				userModifiedPrefix = true;
				dialogChanged();
			}
		};
		restartPrefixText.addModifyListener(restartPrefixListener);

		createLabel(container, Messages.ConfigureMQValuesPage_14);
		commitIntervalUnit = new Combo(container, SWT.DROP_DOWN | SWT.READ_ONLY);
		commitIntervalUnit.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// Each index is the item count before its add, so on this fresh combo milliseconds is 0
		// and seconds is 1.
		millisecondsIndex = commitIntervalUnit.getItemCount();
		commitIntervalUnit.add(Messages.ConfigureMQValuesPage_17, millisecondsIndex);
		secondsIndex = commitIntervalUnit.getItemCount();
		commitIntervalUnit.add(Messages.ConfigureMQValuesPage_16, secondsIndex);
		commitIntervalUnit.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				dialogChanged();
			}
		});

		createLabel(container, Messages.ConfigureMQValuesPage_15);
		commitIntervalText = new Text(container, SWT.BORDER | SWT.SINGLE);
		commitIntervalText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		commitIntervalText.setTextLimit(5);
		FieldHandler.createDecorator(getFieldHandler(), Messages.ConfigureMQValuesPage_9, commitIntervalText, new CommitIntervalValidationRule());
		commitIntervalText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				dialogChanged();
			}
		});

		populateCaptureParms();
		getFieldHandler().suppressValidation(false);
		setControl(container);
	}

	/** Loads the stored file manager parameters, or defaults. */
	private void populateCaptureParms() {
		CACCaptureParms params = database.getCaptureParms();
		// Defaults to 500 milliseconds when there are no file manager parameters.
		int iInterval = 500;
		if (params != null && params.isFileMgr()) {
			// For file manager parameters the restart queue field holds the prefix.
			restartPrefixText.setText(params.getRestartQ());
			iInterval = params.getCommitInterval();
		} else {
			restartPrefixText.setText("/"); //$NON-NLS-1$
		}
		// Whole seconds are shown in seconds: a stored 3000 becomes 3 seconds, while 1500 or the
		// default 500 stay in milliseconds.
		if (iInterval % 1000 == 0) {
			commitIntervalUnit.select(secondsIndex);
			iInterval /= 1000;
		} else {
			commitIntervalUnit.select(millisecondsIndex);
		}
		commitIntervalText.setText("" + iInterval); //$NON-NLS-1$
		// The setText calls above fired the prefix listener, so the flag is reset to keep the
		// loaded prefix from counting as a user edit.
		userModifiedPrefix = false;
	}

	private Label createLabel(Composite container, String string) {
		Label label = new Label(container, SWT.NONE);
		label.setText(string);
		label.setLayoutData(new GridData());
		return label;
	}

	private void dialogChanged() {
		getFieldHandler().validateInput();
	}

	private void updateError(String message) {
		setErrorMessage(message);
		setMessage(null);
		// The page is complete only while there is no error.
		setPageComplete(message == null);
	}

	/**
	 * Creates the capture parameters, or updates them when the database has some; returns false and
	 * shows the error on the page when the call fails.
	 */
	public boolean configureFileMgrValues(IProgressMonitor monitor) {
		monitor.setTaskName(Messages.ConfigureMQValuesPage_10);
		// The choice is made at call time: create when the database has no capture parameters yet,
		// update otherwise.
		String procedure = database.getCaptureParms() == null ? "ASN.IBMQREP_CRCAPPARMS" : "ASN.IBMQREP_UPCAPPARMS"; //$NON-NLS-1$ //$NON-NLS-2$
		int iInterval;
		try {
			iInterval = Integer.parseInt(commitIntervalText.getText().trim());
		} catch (NumberFormatException e) {
			updateError(Messages.ConfigureMQValuesPage_9);
			return false;
		}
		if (commitIntervalUnit.getSelectionIndex() == secondsIndex)
			iInterval *= 1000;
		CallableStatement callStatement = null;
		try {
			monitor.worked(100);
			Connection conn = database.getConnection();
			callStatement = conn.prepareCall("CALL " + procedure + "(?, ?, NULL, NULL, ?, '0901')"); //$NON-NLS-1$ //$NON-NLS-2$
			// The fixed queue manager name is what marks the stored parameters as file manager
			// based, and the prefix goes where the restart queue name goes.
			callStatement.setString(1, FILE_MANAGER_QMGR);
			callStatement.setString(2, restartPrefixText.getText().trim());
			callStatement.setInt(3, iInterval);
			callStatement.execute();
			monitor.worked(200);
		} catch (SQLException sqlExp) {
			updateError(NLS.bind(Messages.ConfigureMQValuesPage_11, new Object[] { sqlExp.getSQLState() })
					+ NLS.bind(Messages.ConfigureMQValuesPage_12, new Object[] { Integer.toString(sqlExp.getErrorCode()) })
					+ NLS.bind(Messages.ConfigureMQValuesPage_13, new Object[] { sqlExp.getLocalizedMessage() }));
			return false;
		} catch (Exception exception) {
			updateError(exception.toString());
			return false;
		} finally {
			// Once the statement was prepared, it is closed and the database model refreshed even
			// after a failed call. A failure here returns false from the finally block, which
			// replaces any earlier result.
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

	public IWizardPage getNextPage() {
		return null;
	}

	/** Finish stays disabled while the target choice page is shown, as on the MQ page. */
	public boolean isPageComplete() {
		if (isCurrentPage())
			return super.isPageComplete();
		// On any other page this page counts as complete unless the container is showing the page
		// named ConfigurePubTargetPage1, which keeps Finish off there.
		return !getContainer().getCurrentPage().getName().equals("ConfigurePubTargetPage1"); //$NON-NLS-1$
	}

	class FilePrefixValidationRule implements IValidationRule {
		public ValidationMessage validateText(String text) {
			if (userModifiedPrefix) {
				CCCommonFunctions.formatFilePrefix(restartPrefixText, restartPrefixListener);
			}
			// An empty string from the check means the prefix is acceptable; any other string is
			// the error text.
			String errorMsg = CCCommonFunctions.validateFilePrefix(restartPrefixText, restartPrefixListener);
			if (!errorMsg.equals("")) { //$NON-NLS-1$
				return new ValidationMessage(errorMsg);
			}
			return null;
		}
	}

	/** 1 to 32 seconds or 1 to 32627 milliseconds, as on the MQ page. */
	class CommitIntervalValidationRule implements IValidationRule {
		public ValidationMessage validateText(String text) {
			// Reads the field itself rather than the passed text, so the same rule works when a
			// change of unit triggers revalidation.
			String s = commitIntervalText.getText().trim();
			int iInterval;
			try {
				iInterval = Integer.parseInt(s);
			} catch (NumberFormatException e) {
				return new ValidationMessage(Messages.ConfigureMQValuesPage_9);
			}
			boolean seconds = commitIntervalUnit.getSelectionIndex() == secondsIndex;
			// The upper bound depends on the unit: 40 fails in seconds (above 32) but passes in
			// milliseconds, and 0 or a negative value fails in both.
			if (iInterval < 1 || iInterval > (seconds ? 32 : 32627))
				return new ValidationMessage(seconds ? Messages.ConfigureMQValuesPage_18 : Messages.ConfigureMQValuesPage_8);
			return null;
		}
	}
}
