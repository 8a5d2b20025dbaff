/*
 * The two combos map by position onto the FORMATS and CONTENTS code arrays. A stored code picks
 * the initial selection, and the chosen index picks the code that is sent back. Each edit to the
 * content combo, the size or the description runs dialogChanged. That method enables the size
 * field only for the first content choice and revalidates the decorated fields to set page
 * completion. updatePubQ reads the widgets, so createControl must have run first, and it refreshes
 * the catalog object once the statement is closed.
 */
package com.ibm.datatools.cac.change.capture.wizards;

import com.ibm.datatools.cac.common.FieldHandler;
import com.ibm.datatools.cac.common.IValidationRule;
import com.ibm.datatools.cac.common.Messages;
import com.ibm.datatools.cac.common.ValidationMessage;
import com.ibm.datatools.cac.common.WizardPageWithHelp;
import com.ibm.datatools.db2.cac.catalog.CACCatalogPubQueue;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Wizard page for updating a publication queue map: its name and send queue are shown, its message
 * format, message content, maximum message size and description can be changed. The values go to
 * the catalog's update send queue procedure in the argument order of the create procedure that
 * NewPubQWizardPage calls.
 */
public class UpdatePubQWizardPage extends WizardPageWithHelp {
	/**
	 * Entry i is the code for the i-th item added to msgCombo in createControl, so the array and
	 * the combo must keep the same order and length.
	 */
	private static final String[] FORMATS = { "X", "D", "R" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	/**
	 * Same positional mapping for msgContentCombo; index 0 ("T") is the only choice whose size
	 * field is enabled, validated and sent.
	 */
	private static final String[] CONTENTS = { "T", "R" }; //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The catalog object read to fill the page and refreshed after the update.
	 */
	private CACCatalogPubQueue pubQueue;
	private Combo msgCombo;
	private Combo msgContentCombo;
	private Text msgSizeText;
	private Text descText;

	public UpdatePubQWizardPage(CACCatalogPubQueue pubQueue) {
		super("UpdatePubQWizardPage", UpdatePubQWizard.HELP_ID); //$NON-NLS-1$
		this.pubQueue = pubQueue;
		setTitle(Messages.UpdatePubQWizard_0);
		setDescription(Messages.NewPubQWizardPage_1);
	}

	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
		GridLayout gl = new GridLayout();
		gl.numColumns = 2;
		gl.marginRight += 16;
		container.setLayout(gl);
		getFieldHandler().setForceFocus(false);

		createLabel(container, Messages.NewPubQWizardPage_2);
		createLabel(container, pubQueue.getName());
		// Each link in the chain is checked for null, so a map without a database or capture
		// parameters gets the ordinary send queue label.
		boolean fileMgr = pubQueue.getDatabase() != null && pubQueue.getDatabase().getCaptureParms() != null
				&& pubQueue.getDatabase().getCaptureParms().isFileMgr();
		createLabel(container, fileMgr ? Messages.NewPubQWizardPage_19 : Messages.NewPubQWizardPage_3);
		// A null send queue shows as an empty label rather than failing.
		createLabel(container, pubQueue.getSendQ() == null ? "" : pubQueue.getSendQ()); //$NON-NLS-1$

		createLabel(container, Messages.NewPubQWizardPage_4);
		msgCombo = new Combo(container, SWT.DROP_DOWN | SWT.READ_ONLY);
		msgCombo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		msgCombo.add(Messages.NewPubQWizardPage_5);
		msgCombo.add(Messages.NewPubQWizardPage_7);
		msgCombo.add(Messages.NewPubQWizardPage_21);
		// An unknown or missing stored format gives -1 from indexOf, and Math.max turns that into
		// the first entry instead of leaving the combo with no selection.
		msgCombo.select(Math.max(0, indexOf(FORMATS, pubQueue.getMsgFormat())));

		createLabel(container, Messages.NewPubQWizardPage_8);
		msgContentCombo = new Combo(container, SWT.DROP_DOWN | SWT.READ_ONLY);
		msgContentCombo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		msgContentCombo.add(Messages.NewPubQWizardPage_9);
		msgContentCombo.add(Messages.NewPubQWizardPage_10);
		msgContentCombo.select(Math.max(0, indexOf(CONTENTS, pubQueue.getMsgContentType())));
		// Changing the content reruns dialogChanged so the size field is enabled or disabled and
		// its rule is reapplied at once.
		msgContentCombo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				dialogChanged();
			}
		});

		createLabel(container, Messages.NewPubQWizardPage_11);
		msgSizeText = new Text(container, SWT.SINGLE | SWT.BORDER);
		msgSizeText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// Five characters are enough for any size the validation rule accepts.
		msgSizeText.setTextLimit(5);
		msgSizeText.setText(String.valueOf(pubQueue.getMaxMsgSize()));
		FieldHandler.createDecorator(getFieldHandler(), Messages.NewPubQWizardPage_17, msgSizeText, new MessageSizeValidationRule());
		msgSizeText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				dialogChanged();
			}
		});

		createLabel(container, Messages.properties_capture_desc_label);
		descText = new Text(container, SWT.MULTI | SWT.V_SCROLL | SWT.BORDER | SWT.WRAP);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_VERTICAL);
		gd.heightHint = 10;
		descText.setLayoutData(gd);
		descText.setTextLimit(254);
		descText.setText(pubQueue.getDescription() == null ? "" : pubQueue.getDescription()); //$NON-NLS-1$
		// The decorator attaches the apostrophe rule to this field.
		FieldHandler.createDecorator(getFieldHandler(), Messages.NoQuotesAllowed, descText, new DescriptionValidationRule());
		descText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				dialogChanged();
			}
		});

		setControl(container);
		// This runs once after every widget exists, because it reads msgContentCombo and
		// msgSizeText. It sets the initial enabled state and page completion for the stored
		// values.
		dialogChanged();
	}

	/**
	 * Only the first character of the trimmed code is matched, so " R" becomes "R" and gives 1 in
	 * CONTENTS. A null or blank code gives -1, and so does an unmatched letter.
	 */
	private static int indexOf(String[] codes, String code) {
		if (code == null || code.trim().length() == 0)
			return -1;
		for (int i = 0; i < codes.length; i++)
			if (codes[i].equals(code.trim().substring(0, 1)))
				return i;
		return -1;
	}

	private Label createLabel(Composite container, String text) {
		Label label = new Label(container, SWT.NONE);
		label.setText(text);
		label.setLayoutData(new GridData());
		return label;
	}

	/** The size applies to transaction messages only. */
	private void dialogChanged() {
		// validateInput runs every decorated rule, so switching to the second content choice
		// clears a size error, because the size rule then returns null.
		msgSizeText.setEnabled(msgContentCombo.getSelectionIndex() == 0);
		setPageComplete(getFieldHandler().validateInput());
	}

	/**
	 * updatePubQ uses this to show a failure; a null message would clear the error and mark the
	 * page complete.
	 */
	private void updateError(String message) {
		setErrorMessage(message);
		setMessage(null);
		setPageComplete(message == null);
	}

	/**
	 * Ignores its text argument and reads msgSizeText directly, checking only while the first
	 * content choice is selected. Accepted values run from 0 to 32627 inclusive: "32627" passes,
	 * while "32628", "-1" and an empty field fail, the last through NumberFormatException.
	 */
	class MessageSizeValidationRule implements IValidationRule {
		public ValidationMessage validateText(String text) {
			if (msgContentCombo.getSelectionIndex() == 0) {
				try {
					int i = Integer.parseInt(msgSizeText.getText().trim());
					if (i < 0 || i > 32627)
						return new ValidationMessage(Messages.NewPubQWizardPage_17);
				} catch (NumberFormatException e) {
					return new ValidationMessage(Messages.NewPubQWizardPage_17);
				}
			}
			return null;
		}
	}

	class DescriptionValidationRule implements IValidationRule {
		public ValidationMessage validateText(String text) {
			// Rejects an apostrophe anywhere in the description; the text argument is not used.
			if (descText.getText().indexOf("'") != -1) { //$NON-NLS-1$
				return new ValidationMessage(Messages.NoQuotesAllowed);
			}
			return null;
		}
	}

	/**
	 * Calls the update procedure with the map's name and send queue and the changed values; returns
	 * false and shows the SQLSTATE, code and message on the page when it fails.
	 */
	public boolean updatePubQ(IProgressMonitor monitor) {
		monitor.setTaskName(Messages.UpdatePubQWizard_0);
		CallableStatement callStatement = null;
		try {
			monitor.worked(100);
			Connection conn = pubQueue.getConnection();
			// Thirteen parameters, six of them bound: the first ? is the name, then the send
			// queue, format, content, size and description. The other seven are literals written
			// into the statement.
			callStatement = conn.prepareCall(
					"CALL ASN.IBMQREP_UPSQUEUES(?, ?, NULL, ?, ?, 'A', NULL, NULL, ?, NULL, NULL, NULL, ?)"); //$NON-NLS-1$
			// The name is trimmed and upper-cased; a null name throws here and is reported through
			// the generic catch.
			callStatement.setString(1, pubQueue.getName().trim().toUpperCase());
			callStatement.setString(2, pubQueue.getSendQ() == null ? "" : pubQueue.getSendQ().trim()); //$NON-NLS-1$
			// No selection (-1) falls back to the first format code.
			callStatement.setString(3, FORMATS[Math.max(0, msgCombo.getSelectionIndex())]);
			boolean transactions = msgContentCombo.getSelectionIndex() == 0;
			callStatement.setString(4, transactions ? "T" : "R"); //$NON-NLS-1$ //$NON-NLS-2$
			// A non-numeric size makes Integer.parseInt throw, and the generic catch below turns
			// that into a page error. Non-transaction content sends SQL NULL, matching the
			// disabled field.
			if (transactions)
				callStatement.setInt(5, Integer.parseInt(msgSizeText.getText().trim()));
			else
				callStatement.setNull(5, Types.INTEGER);
			callStatement.setString(6, descText.getText().trim());
			callStatement.execute();
			monitor.worked(200);
		} catch (SQLException sqlExp) {
			// The page shows the SQLSTATE, the vendor error code and the driver's message, joined
			// by the message prefixes.
			updateError(Messages.SQLState + sqlExp.getSQLState() + Messages.SQLCode + sqlExp.getErrorCode()
					+ Messages.SQLMsg + sqlExp.getLocalizedMessage());
			return false;
		} catch (Exception exception) {
			updateError(exception.toString());
			return false;
		} finally {
			// This block runs on success and on failure, so the catalog object is refreshed even
			// after a failed call. A return here replaces the try's result, so a failing close or
			// refresh turns a completed update into false.
			if (callStatement != null) {
				try {
					callStatement.close();
					pubQueue.refresh();
				} catch (Exception exception) {
					updateError(exception.toString());
					return false;
				}
			}
		}
		return true;
	}
}
