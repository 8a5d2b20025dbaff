/*
 * Wizard page with four single-line fields (server LU name, LU name, logmode and transaction ID),
 * each prefilled in uppercase from a CICSVSAM.* key in the CDAPlugin preference store. Any user
 * edit sets a modified flag, and that flag is cleared each time the page is shown, so
 * isUserModified reports only edits from the latest visit. When shown, the page also remembers the
 * shared connection from the owning TablesAndSubsWizard's source connection info. The getters read
 * the widgets directly and so work only after createControl has run.
 */
package com.ibm.datatools.cac.repl.vsam.ui.wizards;

import com.ibm.datatools.cac.repl.vsam.internal.ui.util.Messages;
import com.ibm.datatools.cac.CDAPlugin;

import java.sql.Connection;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * <p>
 * TablesAndSubsWizardDefaultPage class.
 * </p>
 * 
 */
public class TablesAndSubsWizardDefaultPage extends WizardPage {

	protected Text serverLUText;

	protected Text luText;

	protected Text logmodeText;

	protected Text transIDText;

	/**
	 * Forces the connection to be recorded the first time the page is shown, whatever sourceConn
	 * holds.
	 */
	private boolean firstTimeVisible = true;

	private boolean userModified = false;

	private TablesAndSubsWizard wizard = null;

	private boolean configTableExists = false;

	/**
	 * Compared by reference in setVisible to detect that a different source connection is now in
	 * use.
	 */
	private Connection sourceConn = null;

	/**
	 * <p>
	 * Constructor for TablesAndSubsWizardDefaultPage.
	 * </p>
	 * 
	 * @param selection
	 *            a {@link org.eclipse.jface.viewers.ISelection} object.
	 */
	public TablesAndSubsWizardDefaultPage(ISelection selection) {
		super("TablesAndSubsWizardDefaultPage");
		setTitle(Messages.TablesAndSubsWizardDefaultPage_0);
		setDescription(Messages.TablesAndSubsWizardDefaultPage_1);
		// Marks the page complete at once, so canFlipToNextPage allows Next without any input.
		setPageComplete(true);
	}

	/**
	 * Uses a different title and description pair and relies on the WizardPage default for
	 * completeness.
	 */
	public TablesAndSubsWizardDefaultPage() {
		super("TablesAndSubsWizardDefaultPage");
		setTitle(Messages.TablesAndSubsWizardDefaultPage_2);
		setDescription(Messages.TablesAndSubsWizardDefaultPage_3);
	}

	/**
	 * <p>
	 * createControl.
	 * </p>
	 * 
	 * @param parent
	 *            a {@link org.eclipse.swt.widgets.Composite} object.
	 */
	public void createControl(Composite parent) {
		// The cast requires this page to belong to a TablesAndSubsWizard; setVisible later reads
		// sourceConnectionInfo through this reference.
		wizard = (TablesAndSubsWizard) getWizard();
		Composite container = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		// Two columns so each label sits beside its field; the group spans both columns of the
		// outer grid.
		layout.numColumns = 2;
		container.setLayout(layout);

		// The Parameters group
		Group group = new Group(container, SWT.NONE);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		GridLayout gl = new GridLayout();
		gl.numColumns = 2;
		group.setLayout(gl);
		group.setLayoutData(gd);
		group.setText(Messages.TablesAndSubsWizardDefaultPage_4);
		group.setFont(container.getFont());

		createLabel(group, Messages.CICS_SERVER_LUNAME);
		serverLUText = new Text(group, SWT.SINGLE | SWT.BORDER);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		serverLUText.setLayoutData(gd);
		// Text is filled before the modify listener is attached, so loading the preference value
		// does not mark the page as modified.
		serverLUText.setText(this.getPreferenceStore()
				.getString("CICSVSAM.Applid")
				.toUpperCase());
		serverLUText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				userModified = true;
			}
		});

		createLabel(group, Messages.CICS_LUNAME);
		luText = new Text(group, SWT.SINGLE | SWT.BORDER);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		luText.setLayoutData(gd);
		// Typed input is capped at 8 characters here and for the logmode, and at 4 for the
		// transaction ID; the server LU field has no cap.
		luText.setTextLimit(8);
		luText.setText(this.getPreferenceStore()
				.getString("CICSVSAM.CicsApplid")
				.toUpperCase());
		luText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				userModified = true;
			}
		});

		createLabel(group, Messages.CICS_LOGMODE);
		logmodeText = new Text(group, SWT.SINGLE | SWT.BORDER);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		logmodeText.setLayoutData(gd);
		logmodeText.setTextLimit(8);
		logmodeText.setText(this.getPreferenceStore()
				.getString("CICSVSAM.Logmode")
				.toUpperCase());
		logmodeText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				userModified = true;
			}
		});

		createLabel(group, Messages.CICS_TRANSID);
		transIDText = new Text(group, SWT.SINGLE | SWT.BORDER);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		transIDText.setLayoutData(gd);
		transIDText.setTextLimit(4);
		transIDText.setText(this.getPreferenceStore()
				.getString("CICSVSAM.Tranid")
				.toUpperCase());
		transIDText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				userModified = true;
			}
		});

		setControl(container);

	}

	private Label createLabel(Composite container, String string) {
		Label lbl = new Label(container, SWT.NONE);
		lbl.setText(string);
		// Default GridData keeps the label at its natural size while the text field beside it
		// fills the row.
		GridData gd = new GridData();
		lbl.setLayoutData(gd);
		return lbl;
	}

	/**
	 * Returns completeness only, without the default JFace check that a next page exists.
	 */
	public boolean canFlipToNextPage() {
		return isPageComplete();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.IDialogPage#setVisible(boolean)
	 */
	public void setVisible(boolean visible) {
		if (visible) {
			// Cleared on every show, so only edits made during this visit count as user
			// modifications.
			userModified = false;
			// wizard.sourceConnectionInfo must already be set when the page is shown. A different
			// Connection object, for example after another source connection was picked, replaces
			// the remembered one.
			if (firstTimeVisible
					|| (sourceConn != wizard.sourceConnectionInfo
							.getSharedConnection())) {
				sourceConn = wizard.sourceConnectionInfo.getSharedConnection();
				firstTimeVisible = false;

			}
		}
		super.setVisible(visible);
	}

	/**
	 * <p>
	 * setDefaultInfo.
	 * </p>
	 */
	private void setDefaultInfo() {
		sourceConn = wizard.sourceConnection;

	}

	/**
	 * <p>
	 * getPreferenceStore.
	 * </p>
	 * 
	 * @return a {@link org.eclipse.jface.preference.IPreferenceStore} object.
	 */
	protected IPreferenceStore getPreferenceStore() {
		// All four fields read their defaults from the CDAPlugin store rather than from this
		// plugin's dialog settings.
		return CDAPlugin.getDefault().getPreferenceStore();
	}

	/**
	 * <p>
	 * getLogmodeText.
	 * </p>
	 * 
	 * @return a {@link java.lang.String} object.
	 */
	public String getLogmodeText() {
		return logmodeText.getText();
	}

	/**
	 * <p>
	 * getLuText.
	 * </p>
	 * 
	 * @return a {@link java.lang.String} object.
	 */
	public String getLuText() {
		return luText.getText();
	}

	/**
	 * <p>
	 * getServerLUText.
	 * </p>
	 * 
	 * @return a {@link java.lang.String} object.
	 */
	public String getServerLUText() {
		return serverLUText.getText();
	}

	/**
	 * <p>
	 * getTransIDText.
	 * </p>
	 * 
	 * @return a {@link java.lang.String} object.
	 */
	public String getTransIDText() {
		return transIDText.getText();
	}

	/**
	 * <p>
	 * isUserModified.
	 * </p>
	 * 
	 * @return a boolean.
	 */
	public boolean isUserModified() {
		// True only if a field was edited since the page was last made visible.
		return userModified;
	}
}
