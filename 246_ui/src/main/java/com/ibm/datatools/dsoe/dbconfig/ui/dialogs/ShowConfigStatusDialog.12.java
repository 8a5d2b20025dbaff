package com.ibm.datatools.dsoe.dbconfig.ui.dialogs;

import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Authid;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.StatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.configwizard.ConfigWizard;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ImageEntry;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ToolItem;

/**

	Please refer to <class>TitleAreaDialog</class> as it is the parent
	class of this dialog.

**/
public class ShowConfigStatusDialog extends TitleAreaDialog
{
	/**
	 * Used as the class name in entry and exit trace records.
	 */
	String CLASSNAME = ShowConfigStatusDialog.class.getName();

	private Label  pkgStatusLabel;
	private Label   pkgImage;
	private Label  qtTableStatusLabel;
	private Label   qtTableImage;
	private Subsystem database;

	public  Composite    parent;

	Button pkgButton;
	Button freePkgButton;
	Button createTableButton;
	Button dropTableButton;

	public ToolItem    userToolItem;

	TableViewer viewer;

	String packageBound = DBCConstants.SUBSYSTEM_STATUS_PKG_BOUND;
	String packageNotBound = DBCConstants.SUBSYSTEM_STATUS_PKG_NOT_FOUND;
	String packagePartiallyBound = DBCConstants.SUBSYSTEM_STATUS_PARTIAL_BOUND;

	String tableNotEnabled = DBCConstants.SERVER_STATUS_DISABLED;
	String tablePartiallyEnabled = DBCConstants.SERVER_STATUS_PARTIALLY_ENABLED;
	String tableIncorrect = DBCConstants.SUBSYSTEM_STATUS_TABLE_INCORRECT_VERSION;
	String tableUnknownFormat = DBCConstants.SUBSYSTEM_STATUS_EXPLAIN_STATUS_UNKNOWN_FORMAT;

	String unknownState = DBCConstants.SUBSYSTEM_STATUS_UNKNOWN;

	//Set package status
	public void setPkgStatus(StatusType status){
		// Buttons are touched only when pkgButton exists; freePkgButton is then assumed to exist
		// too.
		if(pkgButton != null){
			if(database != null && database.isConnected()){
				// Starts enabled unless the subsystem is a tutorial, but every status branch below
				// resets enabled, so this value is always overwritten before the method returns.
				pkgButton.setEnabled(!database.isTutorial());
				if (status == StatusType.YES) {
					pkgButton.setText(DBCConstants.SUBSYSTEM_STATUS_BIND_BUTTON);
					pkgButton.setToolTipText("");
					pkgButton.setEnabled(false);
					freePkgButton.setEnabled(true);
				}
				else if (status == StatusType.NO){
					pkgButton.setText(DBCConstants.SUBSYSTEM_STATUS_BIND_BUTTON);
					pkgButton.setToolTipText("");
					pkgButton.setEnabled(true);
					freePkgButton.setEnabled(false);
				}
				else{//in case of other status, both buttons enabled
					pkgButton.setText(DBCConstants.SUBSYSTEM_STATUS_BIND_BUTTON);
					pkgButton.setToolTipText(DBCConstants.CONFIGURETAB_Bind_tooltip);
					pkgButton.setEnabled(true);
					freePkgButton.setEnabled(true);
				}
			}
			else {
				pkgButton.setEnabled(false);
				freePkgButton.setEnabled(false);
			}
		}

		// The icon and label are updated even when pkgButton is null, so pkgImage and
		// pkgStatusLabel must already exist whenever this is called.
		if (status == StatusType.YES) {
			pkgImage.setImage(ImageEntry.createImage("connected.gif"));
			pkgStatusLabel.setText(packageBound+ "\n" + DBCResource.getText("STATUS_MSG_PROCEED_TUNING"));
		}
		else if (status == StatusType.NO){
			pkgImage.setImage(ImageEntry.createImage("disconnected.gif"));
			pkgStatusLabel.setText(packageNotBound+"\n"+DBCResource.getText("SUBSYSTEM_STATUS_PKG_NOT_FOUND_ACTION"));
		}
		else if (status == StatusType.PARTIAL) {
			pkgImage.setImage(ImageEntry.createImage("partial.gif"));
			pkgStatusLabel.setText(packagePartiallyBound+"\n"+ DBCResource.getText("SUBSYSTEM_STATUS_PKG_NOT_FOUND_ACTION"));
		}
		else{
			pkgImage.setImage(ImageEntry.createImage("unknown.gif"));
			pkgStatusLabel.setText(unknownState+"\n"+DBCResource.getText("SUBSYSTEM_STATUS_PKG_NOT_FOUND_ACTION"));
		}
	}


	//Set table status
	public void setTableStatus(StatusType status){
		if(createTableButton != null){
			// make sure pkgStatus is not NO or UNKNOWN
			if(	database != null && database.isConnected() && database.getPkgStatus() != StatusType.NO  && database.getPkgStatus() != StatusType.UNKNOWN){
				// Like the package button, this initial enablement is always replaced by one of
				// the status branches below.
				createTableButton.setEnabled(!database.isTutorial());
				if (status == StatusType.YES) {
					createTableButton.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_CREATE_BTN"));
					createTableButton.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_Create_tooltip);
					createTableButton.setEnabled(false);

					dropTableButton.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_DROP_BTN"));
					dropTableButton.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_Drop_tooltip);
					dropTableButton.setEnabled(true);
				}
				else if (status == StatusType.NO){
					createTableButton.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_CREATE_BTN"));
					createTableButton.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_Create_tooltip);
					createTableButton.setEnabled(true);

					dropTableButton.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_DROP_BTN"));
					dropTableButton.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_Drop_tooltip);
					dropTableButton.setEnabled(false);
				} 
				else if (status == StatusType.INCORRECT_VERSION){
					createTableButton.setText(DBCConstants.SUBSYSTEM_STATUS_MIGRATE_TABLE_BUTTON);
					createTableButton.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_MIGRATE_TABLE_BUTTON_tooltip);
					createTableButton.setEnabled(true);

					dropTableButton.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_DROP_BTN"));
					dropTableButton.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_Drop_tooltip);
					dropTableButton.setEnabled(false);
				}
				else if (status == StatusType.UNKNOWN_FORMAT){
					createTableButton.setEnabled(false);
					createTableButton.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_CREATE_BTN"));
					createTableButton.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_Create_tooltip);

					dropTableButton.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_DROP_BTN"));
					dropTableButton.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_Drop_tooltip);
					dropTableButton.setEnabled(true);
				}
				else if (status == StatusType.UNKNOWN){
					createTableButton.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_CREATE_BTN"));
					createTableButton.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_Create_tooltip);
					createTableButton.setEnabled(false);

					dropTableButton.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_DROP_BTN"));
					dropTableButton.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_Drop_tooltip);
					dropTableButton.setEnabled(false);
				}
				else {
					createTableButton.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_CREATE_BTN"));
					createTableButton.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_Create_tooltip);
					createTableButton.setEnabled(true);

					dropTableButton.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_DROP_BTN"));
					dropTableButton.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_Drop_tooltip);
					dropTableButton.setEnabled(true);
				}
			}
			else{
				createTableButton.setEnabled(false);
				dropTableButton.setEnabled(false);
			}
		}

		// Label and icon are refreshed even if createTableButton is null, so qtTableImage and
		// qtTableStatusLabel must be initialised first.
		if (status == StatusType.YES) {
			qtTableImage.setImage(ImageEntry.createImage("connected.gif"));
			// Unlike the other states, the enabled message has no status prefix line.
			qtTableStatusLabel.setText(DBCResource.getText("CONFIG_DIALOG_QT_TABLE_ENABLED"));
		}
		else if (status == StatusType.NO){
			qtTableImage.setImage(ImageEntry.createImage("disconnected.gif"));
			qtTableStatusLabel.setText(tableNotEnabled+"\n"+DBCResource.getText("CONFIG_DIALOG_QT_TABLE_REQUIRED"));

		}
		else if (status == StatusType.PARTIAL){
			qtTableImage.setImage(ImageEntry.createImage("partial.gif"));
			qtTableStatusLabel.setText(tablePartiallyEnabled+"\n"+DBCResource.getText("CONFIG_DIALOG_QT_TABLE_REQUIRED"));
		}
		else if (status == StatusType.INCORRECT_VERSION){
			qtTableImage.setImage(ImageEntry.createImage("incorrect_version.gif"));
			qtTableStatusLabel.setText(tableIncorrect+"\n"+DBCResource.getText("CONFIG_DIALOG_QT_TABLE_MIGRATE"));
		}
		else if (status == StatusType.UNKNOWN_FORMAT){
			qtTableImage.setImage(ImageEntry.createImage("unknown_format.gif"));
			qtTableStatusLabel.setText(tableUnknownFormat+"\n"+DBCResource.getText("CONFIG_DIALOG_QT_TABLE_INVALID_FORMAT"));
		}
		else{
			qtTableImage.setImage(ImageEntry.createImage("unknown.gif"));
			qtTableStatusLabel.setText(unknownState+"\n"+DBCResource.getText("CONFIG_DIALOG_QT_TABLE_REQUIRED"));
		}
	}

	private void setUserToolItemStatus(){
		// Disabled first so that a null database leaves the item disabled.
		userToolItem.setEnabled(false);
		if (database != null){
			// make sure pkgStatus is not NO or UNKNOWN
			userToolItem.setEnabled(!database.isTutorial() && database.getPkgStatus() != StatusType.NO && database.getPkgStatus() != StatusType.UNKNOWN);
		}
	}

	//Display configuration wizard according to what to do
	private void showSubsystemWizard(int type)
	{
		// entry trace
		final String METHOD_NAME = "showSubsystemWizard( int type )";
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleEntry(CLASSNAME, METHOD_NAME);

		// Delegates using the dialog's own database as the subsystem.
		showSubsystemWizard(database, type);

		// exit trace
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleExit(CLASSNAME, METHOD_NAME);
	}

	/**
	 * Opens the configuration wizard for the given subsystem and action type, and refreshes the
	 * view only when the wizard finishes with OK.
	 */
	public void showSubsystemWizard(Subsystem ssys, int type){
		// entry trace
		final String METHOD_NAME = "showSubsystemWizard( Subsystem subsystem, int type )";
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleEntry(CLASSNAME, METHOD_NAME);

		ConfigWizard configWizard = null;
		// Type 7 passes the selected authid to the wizard, but only when that authid has PARTIAL
		// status; otherwise, or with no selection, an empty id is passed.
		if(type==7){
			Authid authid = null;
			if(viewer.getTable().getSelectionCount() > 0){
				// getSelectionIndex returns the first selected row, so with several rows selected
				// only that one is used. The row data must be an Authid.
				authid = (Authid)(viewer.getTable().getItem(viewer.getTable().getSelectionIndex())).getData();
			}
			configWizard = new ConfigWizard(ssys,Subsystem.getDblicense(),type,true, authid != null && authid.status==StatusType.PARTIAL ? authid.id : "");
		}
		else
			configWizard = new ConfigWizard(ssys,Subsystem.getDblicense(),type,true,"");

		// The wizard is parented to the shell of the public parent composite, which must be set
		// before this is called.
		DBCWizardDialog configDialog = new DBCWizardDialog(parent.getShell(),configWizard);
		if(configDialog.open() == Window.OK){
			updateZOSView();
		}

		// exit trace
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleExit(CLASSNAME, METHOD_NAME);
	}
}
