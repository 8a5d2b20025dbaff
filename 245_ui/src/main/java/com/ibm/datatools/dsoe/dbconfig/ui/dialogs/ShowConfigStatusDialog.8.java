package com.ibm.datatools.dsoe.dbconfig.ui.dialogs;

import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Authid;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.StatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.configwizard.ConfigWizard;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ImageEntry;
import java.util.ArrayList;
import java.util.List;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;

public class ShowConfigStatusDialog extends TitleAreaDialog {

	String CLASSNAME = "ShowDBStatusDialog";

	private Label pkgStatusLabel;
	private Label pkgImage;

	private Label qtTableStatusLabel;
	private Label qtTableImage;

	private Subsystem database;

	private String timestamp = "";
	public Composite parent;
	private Text statusTSText;

	Button pkgButton;
	Button freePkgButton;
	Button createTableButton;
	Button dropTableButton;

	public ToolItem serverRefresh;
	public ToolItem userToolItem;

	public ToolItem wizardToolItem;
	TableViewer viewer;

	Label explainEnabledImage;
	Label explainEnabledLabel;

	String packageBound = DBCConstants.SUBSYSTEM_STATUS_PKG_BOUND;
	String packageNotBound = DBCConstants.SUBSYSTEM_STATUS_PKG_NOT_FOUND;
	String packagePartiallyBound = DBCConstants.SUBSYSTEM_STATUS_PARTIAL_BOUND;

	String tableEnabled = DBCConstants.SERVER_STATUS_ENABLED;
	String tableNotEnabled = DBCConstants.SERVER_STATUS_DISABLED;
	String tablePartiallyEnabled = DBCConstants.SERVER_STATUS_PARTIALLY_ENABLED;
	String tableIncorrect = DBCConstants.SUBSYSTEM_STATUS_TABLE_INCORRECT_VERSION;
	String tableUnknownFormat = DBCConstants.SUBSYSTEM_STATUS_EXPLAIN_STATUS_UNKNOWN_FORMAT;

	String unknownState = DBCConstants.SUBSYSTEM_STATUS_UNKNOWN;

	private void synAuthidStatus(Subsystem subsystem) {
		final String METHOD_NAME = "synAuthidStatus( Subsystem subsystem )";
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.simpleEntry(CLASSNAME, METHOD_NAME);
		}
		// Sync the explain status and explain auth
		final StatusType type = subsystem.getExplainStatus();
		// The auth ID list is edited in place and then stored back, so the entry for the current
		// SQLID always mirrors the explain status: NO removes it,
		// YES/INCORRECT_VERSION/UNKNOWN_FORMAT adds or updates it, any other status leaves it as
		// is.
		List result = subsystem.getAuthIDs();
		boolean found = false;

		for (int i = 0; i < result.size(); i++) {
			final Authid authid = (Authid) result.get(i);
			// The match ignores case here, but setExplainStatus matches SQLIDs case-sensitively;
			// an ID that differs only in case is synced here yet not found there.
			if (authid.id.equalsIgnoreCase(subsystem.getSQLID())) {
				found = true;
				if (type == StatusType.NO) {
					result.remove(i);
				} else {
					authid.status = type;
				}
				// Stopping at the first match keeps the index valid after remove(i); with
				// duplicate IDs only the first one is synced.
				break;
			}
		}
		// A missing entry is added only for statuses worth showing; a NO or UNKNOWN status with no
		// entry leaves the list unchanged.
		if (!found) {
			if (type == StatusType.YES || type == StatusType.INCORRECT_VERSION
					|| type == StatusType.UNKNOWN_FORMAT) {
				final Authid authid = new Authid();
				authid.id = subsystem.getSQLID();
				authid.status = type;
				result.add(authid);
			}
		}
		subsystem.setAuthIDs(result);

		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.simpleExit(CLASSNAME, METHOD_NAME);
		}
	}

	// update the zOS view with UI components
	public void updateZOSView() {
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.simpleEntry(CLASSNAME, "updateSubsystemView()");
		}

		if (!PlatformUI.getWorkbench().getDisplay().isDisposed()) {
			// syncExec blocks the caller until the UI thread has run the update, so all widgets
			// are refreshed before this method returns; the disposed check avoids posting to a
			// display that is gone.
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
				public void run() {
					try {
						showProgressBar(DBCResource.getText("PROGRESS_REFRESH_SUBSYSTEM_STATUS"));
						updateWidget4ZOS(true);
						statusTSText.setText(timestamp);
						setPkgStatus(database.getPkgStatus());
						// Table, explain and auth ID state are only read from the database when
						// the BASIC package is bound; otherwise they are shown as UNKNOWN and the
						// auth table is emptied.
						if (database.isPkgBound("BASIC")) {

							setTableStatus(database.getQTTableStatus());
							setExplainStatus(database.getExplainStatus());
							// Must follow setExplainStatus and precede reading getAuthIDs, so the
							// table shows the list after this SQLID's entry was synced.
							synAuthidStatus(database);

							refreshEnabledComponentListZOS(database);
							List authids = database.getAuthIDs();
							viewer.setInput(authids.toArray(new Authid[authids.size()]));
							viewer.refresh();
							updateAuthEdit();
							setUserToolItemStatus();

						} else {

							// setTableStatus with UNKNOWN disables both table buttons regardless
							// of the package state.
							setTableStatus(StatusType.UNKNOWN);
							setExplainStatus(StatusType.UNKNOWN);
							synAuthidStatus(database);
							refreshEnabledComponentListZOS(database);
							database.getAuthIDs();

							viewer.setInput(new ArrayList());
							viewer.refresh();

							updateAuthEdit();
							setUserToolItemStatus();

						}
					} catch (Exception e) {
						if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
							DBCUIUtil.exceptionTraceOnly(e, CLASSNAME, "updateSubsystemView()", e.getMessage());
					} finally {
						stopProgressBar();
					}
				}
			});
		}

		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.simpleExit(CLASSNAME, "updateSubsystemView()");
		}
	}

	private void updateToolBarItem4ZOSView(boolean enable) {
		serverRefresh.setEnabled(enable);
		wizardToolItem.setEnabled(enable);

	}

	/**
	 * Set explain statement status
	 * 
	 * @param type
	 */
	public void setExplainStatus(StatusType type) {

		// When the connection SQLID differs from the explain SQLID, the passed type is ignored and
		// the status is taken from the auth ID list entry for the connection SQLID; if no entry
		// matches, the unknown image and text are shown.
		if (!database.getSQLID().equals(database.getExplainSQLID())) {
			StatusType tempStatus = StatusType.UNKNOWN;
			// Every entry is scanned without a break, so with duplicate IDs the last match wins.
			for (int i = 0; i < database.getAuthIDs().size(); i++) {
				Authid tempID = (Authid) database.getAuthIDs().get(i);
				if (tempID.id.equals(database.getSQLID())) {
					tempStatus = tempID.status;
				}
			}

			if (tempStatus == StatusType.YES) {
				explainEnabledImage.setImage(ImageEntry.createImage("connected.gif"));
				explainEnabledLabel.setText((database.getSQLID()) + " " + tableEnabled);
			} else if (tempStatus == StatusType.NO) {
				explainEnabledImage.setImage(ImageEntry.createImage("disconnected.gif"));
				explainEnabledLabel.setText((database.getSQLID()) + " " + tableNotEnabled);
			} else if (tempStatus == StatusType.INCORRECT_VERSION) {
				explainEnabledImage.setImage(ImageEntry.createImage("incorrect_version.gif"));
				explainEnabledLabel.setText(tableIncorrect);
			} else if (tempStatus == StatusType.UNKNOWN_FORMAT) {
				explainEnabledImage.setImage(ImageEntry.createImage("unknown_format.gif"));
				explainEnabledLabel.setText(tableUnknownFormat);
			} else {
				explainEnabledImage.setImage(ImageEntry.createImage("unknown.gif"));
				explainEnabledLabel.setText(unknownState);
			}
			return;

		}
		if (type == StatusType.YES) {
			explainEnabledImage.setImage(ImageEntry.createImage("connected.gif"));
			explainEnabledLabel.setText((database.getSQLID()) + " " + tableEnabled);
		} else if (type == StatusType.NO) {
			explainEnabledImage.setImage(ImageEntry.createImage("disconnected.gif"));
			explainEnabledLabel.setText((database.getSQLID()) + " " + tableNotEnabled);
		} else if (type == StatusType.INCORRECT_VERSION) {
			explainEnabledImage.setImage(ImageEntry.createImage("incorrect_version.gif"));
			explainEnabledLabel.setText(tableIncorrect);
		} else if (type == StatusType.UNKNOWN_FORMAT) {
			explainEnabledImage.setImage(ImageEntry.createImage("unknown_format.gif"));
			explainEnabledLabel.setText(tableUnknownFormat);
		} else {
			explainEnabledImage.setImage(ImageEntry.createImage("unknown.gif"));
			explainEnabledLabel.setText(unknownState);
		}

	}

	/**
	 * Set package status
	 * 
	 * @param type
	 */
	public void setPkgStatus(StatusType type) {
		if (pkgButton != null) {
			if (database != null && database.isConnected()) {
				// The enabled state set here is overwritten by every branch below, so tutorial
				// mode does not end up disabling the bind button.
				pkgButton.setEnabled(!database.isTutorial());// package status
				// button is enable
				// now
				if (type == StatusType.YES) {
					pkgButton.setText(DBCConstants.SUBSYSTEM_STATUS_BIND_BUTTON);
					pkgButton.setToolTipText("");
					// When the package is bound, binding is disabled and only freeing is offered;
					// when not bound, the reverse. Partial or unknown state enables both and adds
					// a tooltip.
					pkgButton.setEnabled(false);
					freePkgButton.setEnabled(true);
				} else if (type == StatusType.NO) {
					pkgButton.setText(DBCConstants.SUBSYSTEM_STATUS_BIND_BUTTON);
					pkgButton.setToolTipText("");
					pkgButton.setEnabled(true);
					freePkgButton.setEnabled(false);
				} else {
					pkgButton.setText(DBCConstants.SUBSYSTEM_STATUS_BIND_BUTTON);
					pkgButton.setToolTipText(DBCConstants.CONFIGURETAB_Bind_tooltip);
					pkgButton.setEnabled(true);
					freePkgButton.setEnabled(true);
				}
			} else {
				pkgButton.setEnabled(false);// package status button is
				// disable
				freePkgButton.setEnabled(false);
			}
		}

		if (type == StatusType.YES) {
			pkgImage.setImage(ImageEntry.createImage("connected.gif"));
			pkgStatusLabel.setText(packageBound + "\n" + DBCResource.getText("STATUS_MSG_PROCEED_TUNING"));
		} else if (type == StatusType.NO) {
			pkgImage.setImage(ImageEntry.createImage("disconnected.gif"));
			pkgStatusLabel.setText(packageNotBound + "\n" + DBCResource.getText("SUBSYSTEM_STATUS_PKG_NOT_FOUND_ACTION"));
		} else if (type == StatusType.PARTIAL) {
			pkgImage.setImage(ImageEntry.createImage("partial.gif"));
			pkgStatusLabel
					.setText(packagePartiallyBound + "\n" + DBCResource.getText("SUBSYSTEM_STATUS_PKG_NOT_FOUND_ACTION"));
		} else {
			pkgImage.setImage(ImageEntry.createImage("unknown.gif"));
			pkgStatusLabel.setText(unknownState + "\n" + DBCResource.getText("SUBSYSTEM_STATUS_PKG_NOT_FOUND_ACTION"));
		}

	}

	/**
	 * Set qt table status
	 * 
	 * @param type
	 */
	public void setTableStatus(StatusType type) {

		if (createTableButton != null) {
			// Table buttons are only usable once the package is at least partially bound; NO or
			// UNKNOWN package status disables both.
			if (database != null && database.isConnected()
					&& database.getPkgStatus() != StatusType.NO
					&& database.getPkgStatus() != StatusType.UNKNOWN) {
				// As in setPkgStatus, this tutorial check is overwritten by the branches below.
				createTableButton.setEnabled(!database.isTutorial());// QT
				// status
				// button
				// is
				// enable
				// now
				if (type == StatusType.YES) {
					createTableButton.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_CREATE_BTN"));
					createTableButton.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_Create_tooltip);
					createTableButton.setEnabled(false);
					dropTableButton.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_DROP_BTN"));
					dropTableButton.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_Drop_tooltip);
					dropTableButton.setEnabled(true);
				} else if (type == StatusType.NO) {
					createTableButton.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_CREATE_BTN"));
					createTableButton.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_Create_tooltip);
					createTableButton.setEnabled(true);
					dropTableButton.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_DROP_BTN"));
					dropTableButton.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_Drop_tooltip);
					dropTableButton.setEnabled(false);
				} else if (type == StatusType.INCORRECT_VERSION) {
					// An incorrect table version turns the create button into a migrate button,
					// and dropping is disabled.
					createTableButton.setText(DBCConstants.SUBSYSTEM_STATUS_MIGRATE_TABLE_BUTTON);
					createTableButton
							.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_MIGRATE_TABLE_BUTTON_tooltip);
					createTableButton.setEnabled(true);
					dropTableButton.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_DROP_BTN"));
					dropTableButton.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_Drop_tooltip);
					dropTableButton.setEnabled(false);
				} else if (type == StatusType.UNKNOWN_FORMAT) {
					createTableButton.setEnabled(false);
					createTableButton.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_CREATE_BTN"));
					createTableButton.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_Create_tooltip);
					dropTableButton.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_DROP_BTN"));
					dropTableButton.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_Drop_tooltip);
					dropTableButton.setEnabled(true);
				} else if (type == StatusType.UNKNOWN) {
					createTableButton.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_CREATE_BTN"));
					createTableButton.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_Create_tooltip);
					createTableButton.setEnabled(false);
					dropTableButton.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_DROP_BTN"));
					dropTableButton.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_Drop_tooltip);
					dropTableButton.setEnabled(false);
				} else {
					createTableButton.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_CREATE_BTN"));
					createTableButton.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_Create_tooltip);
					createTableButton.setEnabled(true);
					dropTableButton.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_DROP_BTN"));
					dropTableButton.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_Drop_tooltip);
					dropTableButton.setEnabled(true);
				}
			} else {
				createTableButton.setEnabled(false);// QT status button is disable
				// now
				dropTableButton.setEnabled(false);
			}
		}

		// The icon and label are updated even when the buttons are not created yet; only the
		// buttons are null-checked.
		if (type == StatusType.YES) {
			qtTableImage.setImage(ImageEntry.createImage("connected.gif"));
			qtTableStatusLabel.setText(DBCResource.getText("CONFIG_DIALOG_QT_TABLE_ENABLED"));
		} else if (type == StatusType.NO) {
			qtTableImage.setImage(ImageEntry.createImage("disconnected.gif"));
			qtTableStatusLabel.setText(tableNotEnabled + "\n" + DBCResource.getText("CONFIG_DIALOG_QT_TABLE_REQUIRED"));
		} else if (type == StatusType.PARTIAL) {
			qtTableImage.setImage(ImageEntry.createImage("partial.gif"));
			qtTableStatusLabel.setText(tablePartiallyEnabled + "\n" + DBCResource.getText("CONFIG_DIALOG_QT_TABLE_REQUIRED"));
		} else if (type == StatusType.INCORRECT_VERSION) {
			qtTableImage.setImage(ImageEntry.createImage("incorrect_version.gif"));
			qtTableStatusLabel.setText(tableIncorrect + "\n" + DBCResource.getText("CONFIG_DIALOG_QT_TABLE_MIGRATE"));
		} else if (type == StatusType.UNKNOWN_FORMAT) {
			qtTableImage.setImage(ImageEntry.createImage("unknown_format.gif"));
			qtTableStatusLabel.setText(tableUnknownFormat + "\n"
					+ DBCResource.getText("CONFIG_DIALOG_QT_TABLE_INVALID_FORMAT"));
		} else {
			qtTableImage.setImage(ImageEntry.createImage("unknown.gif"));
			qtTableStatusLabel.setText(unknownState + "\n" + DBCResource.getText("CONFIG_DIALOG_QT_TABLE_REQUIRED"));
		}

	}

	private void setUserToolItemStatus() {
		// Disabled first so the item stays off when there is no database.
		userToolItem.setEnabled(false);
		if (database != null) {
			userToolItem.setEnabled(!database.isTutorial()
					&& database.getPkgStatus() != StatusType.NO
					&& database.getPkgStatus() != StatusType.UNKNOWN);
		}

	}

	/**
	 * Show subsystem wizard
	 * 
	 * @param type
	 */
	private void showSubsystemWizard(int type) {
		final String METHOD_NAME = "showSubsystemWizard( int type )";
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.simpleEntry(CLASSNAME, METHOD_NAME);
		}

		// Opens the wizard on the dialog's current database.
		showSubsystemWizard(this.database, type);

		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.simpleExit(CLASSNAME, METHOD_NAME);
		}
	}

	public void showSubsystemWizard(Subsystem subsystem, int type) {
		final String METHOD_NAME = "showSubsystemWizard( Subsystem subsystem, int type )";
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.simpleEntry(CLASSNAME, METHOD_NAME);
		}

		// Assumes parent is set, as its shell owns the wizard dialog.
		ConfigWizard configWizard = new ConfigWizard(subsystem, Subsystem.getDblicense(), type, true);
		DBCWizardDialog dialog = new DBCWizardDialog(parent.getShell(), configWizard);
		// The view is refreshed only when the wizard finishes with OK; a cancel leaves the
		// displayed status unchanged.
		if (dialog.open() == WizardDialog.OK) {
			this.updateZOSView();
		}

		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.simpleExit(CLASSNAME, METHOD_NAME);
		}
	}

}
