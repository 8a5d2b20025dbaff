/*
 * Collects the fields of a new publication queue, checks them as the user types, and sends them to
 * the catalog database as one stored-procedure CALL. Every listener ends in dialogChanged, which
 * keeps the message size field in step with the message content choice and then runs every
 * registered validation rule through the field handler. Duplicate name checks query the database
 * only when a modified field loses focus, and the answer is cached in a flag that the matching
 * rule reads later. When the capture parameters mark a file manager setup, the send queue field
 * holds a file prefix checked by shared prefix utilities. createPubQ builds the CALL from the
 * current widget values, executes it, and shows any failure as the page error.
 */
package com.ibm.datatools.cac.change.capture.wizards;

import com.ibm.datatools.cac.change.capture.internal.ui.util.CCCommonFunctions;
import com.ibm.datatools.cac.common.ControlDecorationHandler;
import com.ibm.datatools.cac.common.FieldHandler;
import com.ibm.datatools.cac.common.IValidationRule;
import com.ibm.datatools.cac.common.Messages;
import com.ibm.datatools.cac.common.ValidationMessage;
import com.ibm.datatools.cac.common.WizardPageWithHelp;
import com.ibm.datatools.db2.cac.catalog.CACCatalogDatabase;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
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
 * Wizard page for creating a new publication queue
 */
public class NewPubQWizardPage extends WizardPageWithHelp {
	private Text pubNameText;
	private Text sendQText;
	private ModifyListener sendQTextListener;
	private Combo msgCombo;
	private Text descText;
	private Combo msgContentCombo;
	private Text msgSizeText;
	private CACCatalogDatabase database;
	/**
	 * Set once the user types a size, so dialogChanged stops replacing it with the default;
	 * cleared whenever the size field is disabled.
	 */
	protected boolean msgSizeUserModified = false;
	/**
	 * True while code itself sets the size text, so the modify listener, which SWT also fires on
	 * setText, does not count it as a user edit.
	 */
	private boolean systemChanging = false;
	/**
	 * The userModified flags record edits since the last focus loss; the dup flags hold the last
	 * database answer and are read only by the validation rules.
	 */
	private boolean userModifiedPub = false;
	private boolean dupPub = false;
	private boolean userModifiedSendQ = false;
	private boolean dupSendq = false;
	protected ControlDecorationHandler duplicateNameHandler;
	/**
	 * When true, the send queue field takes a file prefix: different label, no 48-character limit,
	 * a leading slash and prefix-specific checks.
	 */
	private boolean fileMgr = false;

	/**
	 * Constructor for the wizard page
	 * 
	 * @param pageName
	 */
	public NewPubQWizardPage(String pageName) {
		// Leaves database null and fileMgr false.
		super(pageName, "new_pubqmap");
	}

	/**
	 * Constructor for the wizard page
	 * @param database 
	 */
	public NewPubQWizardPage(CACCatalogDatabase database) {
		super("NewPubQWizardPage", "new_pubqmap");
		this.database = database;
		// Without capture parameters fileMgr stays false and the page behaves as a queue setup.
		if (database.getCaptureParms() != null) {
			fileMgr = database.getCaptureParms().isFileMgr();
		}
		setTitle(Messages.NewPubQWizardPage_0);
		setDescription(Messages.NewPubQWizardPage_1);
		setPageComplete(false);
	}

	/**
	 * Creates the wizard page
	 * 
	 * @param parent parent component where this wizard page will be rendered
	 * 
	 */
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
		GridLayout gl = new GridLayout();
		gl.numColumns = 2;
		gl.marginRight += 16;
		container.setLayout(gl);
		
		// By default, fields are not forced to have focus when the page is first brought up
		getFieldHandler().setForceFocus(false);

		createLabel(container, Messages.NewPubQWizardPage_2);
		pubNameText = new Text(container, SWT.SINGLE | SWT.BORDER);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		pubNameText.setLayoutData(gd);
		pubNameText.setTextLimit(128);
		duplicateNameHandler =
				FieldHandler.createRequiredDecorator(getFieldHandler(), Messages.NewPubQWizardPage_12, pubNameText);
		// The required decorator and the duplicate rule share one handler, so both report on the
		// name field.
		duplicateNameHandler.addValidationRule(new DuplicatePubMapNameValidationRule());

		pubNameText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				userModifiedPub = true;
				dialogChanged();
			}
		});
		pubNameText.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {
			}

			public void focusLost(FocusEvent e) {
				// Queries the database only if the text changed since the last check, so leaving
				// an unchanged field costs no round trip.
				if (userModifiedPub) {
					dupPub = database.isDupPubName(pubNameText.getText());
					userModifiedPub = false;
				}
				dialogChanged();
			}
		});

		if (fileMgr) {
			createLabel(container, Messages.NewPubQWizardPage_19);
		} else {
			createLabel(container, Messages.NewPubQWizardPage_3);
		}
		sendQText = new Text(container, SWT.SINGLE | SWT.BORDER);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		sendQText.setLayoutData(gd);
		if (!fileMgr) {
			sendQText.setTextLimit(48);
		}
		if (fileMgr) {
			// The listener is added below, after this preset, so the leading slash does not count
			// as a user edit.
			sendQText.setText("/");
		}
		FieldHandler.createDecorator(
				getFieldHandler(),
				Messages.NewPubQWizardPage_14,
				sendQText,
				new SendQPrefixValidationRule());
		sendQTextListener = new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				userModifiedSendQ = true;
				dialogChanged();
			}
		};
		sendQText.addModifyListener(sendQTextListener);
		sendQText.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {
			}

			public void focusLost(FocusEvent e) {
				if (userModifiedSendQ) {
					dupSendq = database.isDupSendQName(sendQText.getText());
					userModifiedSendQ = false;
				}
				dialogChanged();
			}
		});

		Label label = createLabel(container, Messages.NewPubQWizardPage_4);
		FieldHandler.adjustForRequiredAlignment(label);
		msgCombo = new Combo(container, SWT.DROP_DOWN | SWT.READ_ONLY);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		msgCombo.setLayoutData(gd);
		msgCombo.add(Messages.NewPubQWizardPage_5);
		msgCombo.add(Messages.NewPubQWizardPage_7);
		msgCombo.add(Messages.NewPubQWizardPage_21);
		// The selected index picks the format literal in buildCallableStatement.
		msgCombo.select(0);

		msgCombo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				dialogChanged();
			}
		});

		createLabel(container, Messages.NewPubQWizardPage_8); 
		msgContentCombo = new Combo(container, SWT.DROP_DOWN | SWT.READ_ONLY);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		msgContentCombo.setLayoutData(gd);
		msgContentCombo.add(Messages.NewPubQWizardPage_9);
		msgContentCombo.add(Messages.NewPubQWizardPage_10);
		// No item is preselected, so the user must pick one; until then dialogChanged leaves the
		// size field disabled and empty.
		FieldHandler.createRequiredDecorator(getFieldHandler(), Messages.NewPubQWizardPage_16, msgContentCombo);

		msgContentCombo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				dialogChanged();
			}
		});

		label = createLabel(container, Messages.NewPubQWizardPage_11);
		FieldHandler.adjustForRequiredAlignment(label);
		msgSizeText = new Text(container, SWT.SINGLE | SWT.BORDER);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		msgSizeText.setLayoutData(gd);
		msgSizeText.setTextLimit(5);
		// Stays disabled until the first content option is chosen, when dialogChanged enables it.
		msgSizeText.setEnabled(false);
		FieldHandler.createDecorator(
				getFieldHandler(),
				Messages.NewPubQWizardPage_17,
				msgSizeText,
				new MessageSizeValidationRule());

		msgSizeText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				if (!systemChanging) {
					msgSizeUserModified = true;
					dialogChanged();
				}
			}
		});

		createLabel(container, Messages.properties_capture_desc_label);
		descText = new Text(container, SWT.MULTI | SWT.V_SCROLL | SWT.BORDER | SWT.WRAP);
		gd = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_VERTICAL);
		gd.horizontalSpan = 1;
		gd.heightHint = 10;
		descText.setLayoutData(gd);
		descText.setTextLimit(254);
		descText.setText("");
		FieldHandler.createDecorator(getFieldHandler(), Messages.NoQuotesAllowed, descText, new DescriptionValidationRule());
		
		descText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				dialogChanged();
			}
		});

		setControl(container);
		// Replaces the false set in the constructor once the controls exist.
		setPageComplete(true);
	}

	private Label createLabel(Composite container, String text) {
		Label label = new Label(container, SWT.NONE);
		label.setText(text);
		GridData gd = new GridData();
		label.setLayoutData(gd);
		return label;
	}

	/**
	 * Content index 1 disables and clears the size; index 0 enables it and fills in 128 unless the
	 * user typed a value; no selection (-1) leaves it as is. Example: pick index 0, type 500,
	 * switch to 1 and back to 0, and 128 shows again, since index 1 reset the user flag.
	 */
	private void dialogChanged() {
		int index = msgContentCombo.getSelectionIndex();
		if (index == 1) {
			msgSizeText.setEnabled(false);
			msgSizeUserModified = false;
			systemChanging = true;
			msgSizeText.setText("");
			systemChanging = false;
		} else if (index == 0) {
			msgSizeText.setEnabled(true);
			if (!msgSizeUserModified) {
				systemChanging = true;
				msgSizeText.setText("128");
				systemChanging = false;
			}
		}

		getFieldHandler().validateInput();
	}

	/* called to set the error message in the wizard */
	private void updateError(String message) {
		setErrorMessage(message);
		setMessage(null);
		// A null message means no error and makes the page complete again.
		setPageComplete(message == null);
	}
	
	/**
	 * This validation rule reports an error when the publication name is already in use.
	 */
	class DuplicatePubMapNameValidationRule implements IValidationRule {
		/**
		 * Ignores its argument and reports only the cached result of the last focus-loss lookup,
		 * so a duplicate shows only after the name field loses focus.
		 */
		public ValidationMessage validateText(String text) {
			if (dupPub) {
				return new ValidationMessage(Messages.NewPubQWizardPage_13);
			}
			return null;
		}
	}
	
	class MessageSizeValidationRule implements IValidationRule {
		/**
		 * Enforced only while the first content option is selected; then the size must parse as an
		 * integer from 0 to 32627 inclusive, so empty text, 40000 or 12a all fail.
		 */
		public ValidationMessage validateText(String text) {
			int index = msgContentCombo.getSelectionIndex();
			if (index == 0) {
				// We only validate the size field if it is enabled, which happens only when the
				// first message content option is selected.
				if (!isValidInteger(msgSizeText.getText(), 0, 32627)) {
					return new ValidationMessage(Messages.NewPubQWizardPage_17);
				}
			}
			return null;
		}
	}
	
	/**
	 * Validation rule to ensure the SendQ prefix is correctly formatted.
	 */
	class SendQPrefixValidationRule implements IValidationRule {
		/**
		 * Checks in order: prefix format for fresh file manager edits, empty name for queue
		 * setups, prefix format for every file manager setup, then the cached duplicate flag,
		 * whose message depends on fileMgr. The first failing check is returned.
		 */
		public ValidationMessage validateText(String text) {
			if (userModifiedSendQ) {
				// run the file prefix name through the utility functions since, for file
				// manager users, we have some specific requirements for this field
				if (fileMgr) {
					CCCommonFunctions.formatFilePrefix(sendQText, sendQTextListener);
					String errorMsg = CCCommonFunctions.validateFilePrefix(sendQText, sendQTextListener);
					if (!errorMsg.equals("")) {
						return new ValidationMessage(errorMsg);
					}
				} 
			}
			// Rules to check for queue user entered 
			if (!fileMgr && sendQText.getText().trim().length() == 0) {
				return new ValidationMessage(Messages.NewPubQWizardPage_14);
			}

			// For file manager users, this information is entered in the "Queue Prefix"
			// field, which we run through the utility functions which were used for checking
			// when the user created capture parameters.
			if (fileMgr) {
				CCCommonFunctions.formatFilePrefix(sendQText, sendQTextListener);
				String errorMsg = CCCommonFunctions.validateFilePrefix(sendQText, sendQTextListener);
				if (!errorMsg.equals("")) {
					return new ValidationMessage(errorMsg);
				}
			}

			// Rules to check for duplicate queues
			if (dupSendq) {
				if (!fileMgr) {
					return new ValidationMessage(Messages.NewPubQWizardPage_15);
				}
				else {
					return new ValidationMessage(Messages.NewPubQWizardPage_20);
				}
			}
			
			// returning null means the validation rule passed
			return null;
		}
	}
	
	class DescriptionValidationRule implements IValidationRule {
		public ValidationMessage validateText(String text) {
			// Any apostrophe anywhere in the description fails.
			if (descText.getText().indexOf("'") != -1) {
				return new ValidationMessage(Messages.NoQuotesAllowed);
			}
			return null;
		}
	}

	/**
	 * Bounds are inclusive; text that does not parse, including empty or null, returns false.
	 */
	private boolean isValidInteger(String num, int min, int max) {
		try {
			int i = Integer.parseInt(num);
			if (i < min || i > max) {
				return false;
			}
		} catch (NumberFormatException nfe) {
			return false;
		}
		return true;
	}

	/**
	 * Runs the built CALL on the catalog connection and reports progress in two steps. On an
	 * SQLException the page error shows state, code and message; any other exception shows its
	 * text; both return false.
	 */
	public boolean createPubQ(IProgressMonitor monitor) {
		monitor.setTaskName(Messages.NewPubQWizardPage_18);
		
		Connection conn=null;
		CallableStatement callStatement = null;
		String statement = buildCallableStatement();
		
		try {
			monitor.worked(100);
			conn = database.getConnection();
			callStatement = conn.prepareCall(statement);
			callStatement.execute();				
			monitor.worked(200);
			
			//quit Wizard success if no errors
		} catch (SQLException sqlExp) {
			String sqlState = sqlExp.getSQLState();
			String sqlCode = Integer.toString(sqlExp.getErrorCode());
			String sqlMsg = sqlExp.getLocalizedMessage();
			updateError(Messages.SQLState + sqlState + Messages.SQLCode + sqlCode + Messages.SQLMsg + sqlMsg);
			return false;
		} catch (Exception exception) {
			updateError(exception.toString());
			return false;
		} finally {
			 // A close failure returns false from finally, which replaces the result of the try or
			 // catch, even a successful true.
			 if (callStatement != null) {
				 try {
					 callStatement.close();						
				 } catch (Exception exception) {
					updateError(exception.toString());
					return false;
				}				
			 }
		}	
		return true;
	}
	
	/**
	 * Maps each combo index to a quoted one-letter literal and builds a CALL with 13 arguments.
	 * Only the pub name is upper-cased; the size goes in unquoted, or as NULL when the content
	 * selection is not index 0, no selection included. For name abc, queue Q1, first format and
	 * content, size 128 and empty description, the arguments are 'ABC', 'Q1', NULL, 'X', 'T', 'A',
	 * NULL, NULL, 128, three NULLs and ''.
	 */
	private String buildCallableStatement() {
		String msgFormat = "";
		int index = msgCombo.getSelectionIndex();
		if (index == 0) {
			msgFormat = " 'X'";
		} else if (index == 1) {
			msgFormat = " 'D'";
		} else if (index == 2) {
			msgFormat = " 'R'";
		} else if (index == 3) {
			msgFormat = " 'J'";
		}

		String msgContent;
		String msgSize;
		index = msgContentCombo.getSelectionIndex();
		if (index == 0) {
			msgContent = " 'T'";
			msgSize = msgSizeText.getText();
		} else {
			msgContent = " 'R'";
			msgSize = " NULL";
		}
		
		String stmt =
			"CALL " + "ASN.IBMQREP_CRSQUEUES(" + singleQuoted(pubNameText, true) + ", " + singleQuoted(sendQText, false) +
				", " + "NULL, " + msgFormat + ", " + msgContent + ", " + "'A', NULL, " +
				"NULL," + msgSize + ", " + "NULL, NULL, NULL, " + singleQuoted(descText, false) + "); ";
		
		return stmt;
	}


	/**
	 * Trims the text and wraps it in single quotes with a space on each side, upper-casing first
	 * when asked; for example o'k with upper set becomes 'O''K'.
	 */
	private String singleQuoted(Text textField, boolean upper) {
		String s = textField.getText();
		if (s == null) {
			s = "''"; // empty literal
		} else {
			// embedded single quotes are doubled so the value stays inside the SQL literal
			if (upper) {
				s = " '" + s.trim().toUpperCase().replace("'", "''") + "' "; // upper
			} else {
				s = " '" + s.trim().replace("'", "''") + "' "; // as-is
			}
		}
		return s;
	}
}
