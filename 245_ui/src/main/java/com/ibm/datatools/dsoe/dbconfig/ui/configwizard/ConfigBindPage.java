/*
 * Wizard page that collects the options for binding packages. It shows the current SQLID in a
 * read-only field and an editable owner that is kept trimmed and uppercased. Its rebind and
 * free-old check boxes are linked: free-old is enabled only while rebind is checked, and
 * unchecking rebind clears it. Other wizard code reads the resulting flags through the getters.
 * When the wizard was not opened from the status dialog, a grant check box inserts or removes the
 * wizard's user page in its list of visible pages. Two private helpers are also here: one asks for
 * a WLM environment on the UI thread and creates the WCC stored procedure with it, and one reads
 * the WCC stored procedure jar into bytes.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.configwizard;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.PackageManager;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.StatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ImageEntry;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.IPageChangedListener;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.PageChangedEvent;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class ConfigBindPage extends ConfigWizardPage {
	private static final String CLASS_NAME = ConfigBindPage.class.getName();
	
	Text ownerText;
	Text sqlidText;
	private Text pkgDescText;
	protected String owner = "";
	Button freeOld;
	Button rebindButton;
	
	/**
	 * Option flags set by the check box listeners and exposed through the getters. openManagerUser
	 * is set to true only by the grant check box.
	 */
	Boolean rebind = false;
	Boolean freeOldPackages = false;
	Boolean openManagerUser = false;
	Boolean freePackages = false;

	/**
	 * Default offered in the WLM environment prompt. WLM holds the user's answer, or null after a
	 * cancel.
	 */
	private final String DEFAULT_WLM = "WLMENVJU";
	private String WLM = DEFAULT_WLM;
	
	// Jar ID for the WCC backend stored procedure jar file. 
	private static final String jarID = "SYSPROC.DB2OSCWCC";
	
	
	/**
	 * Sets the wizard title, the page title, the page image and the page description.
	 */
	protected ConfigBindPage() {
		super(DBCConstants.SUBSYSTEM_WIZARD_TITLE,DBCConstants.BINDPKG_PAGE_TITLE, ImageEntry.createImageDescriptor("bind_package_64.gif"));
		
		setDescription(DBCResource.getText("CONFIG_WIZARD_BIND_PAGE_DESC"));
	}

	/**
	 * Lays out, from top to bottom: the license label, the progress steps, the two-column action
	 * panel, an empty two-column composite, a spacer and the progress area.
	 */
	protected void createContentPart(Composite top) {
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleEntry(CLASS_NAME, "createContentPart");
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(top, "com.ibm.datatools.dsoe.dbconfig.ui.cfg_db_wiz_bind");
		
		Composite content = new Composite(top, SWT.NONE);
		GridData data = new GridData(GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL);
		content.setLayoutData(data);
		GridLayout layout = new GridLayout();
		layout.marginLeft = 10;
		content.setLayout(layout);
		
		createLicenseLabel(content);
		
		createProgressSteps(content);
		DBCUIUtil.createSpacer(content);
		
		Composite composite = new Composite(content, SWT.NONE);		
		layout = new GridLayout();
		layout.numColumns = 2;
		layout.horizontalSpacing = 40;
		composite.setLayout(layout);
		composite.setLayoutData(DBCUIUtil.createGrabHorizon());				
		createActionPanel(composite);
		
		composite = new Composite(content, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);
		composite.setLayoutData(DBCUIUtil.createGrabBoth());
			
		DBCUIUtil.createSpacer(20, content);
		 
		createProgress(content);
		 
		// Assumes the container is a WizardDialog. Each time this page becomes the selected page,
		// setDefaultButton is called again.
		WizardDialog dialog = ((WizardDialog)getContainer());
        final ConfigBindPage instance = this;
        dialog.addPageChangedListener(new IPageChangedListener() {            
            public void pageChanged(PageChangedEvent event) {
                if (event.getSelectedPage() == instance) { 
                	 setDefaultButton();
                }
            }            
        }
        );
        
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleExit(CLASS_NAME, "createContentPart");
   }
	
    private void createActionPanel(Composite panel) {        	   
	   Label label = new Label(panel, SWT.LEFT);
	   label.setText(DBCResource.getText("CONFIG_WIZARD_BIND_PAGE_SQLID_LABEL"));
	   // The SQLID is for display only and is filled in by refresh. Its modify listener does
	   // nothing.
	   sqlidText = new Text(panel, SWT.NONE);
	   GridData data = new GridData();data.widthHint = 122;
	   sqlidText.setLayoutData(data);
	   sqlidText.setEditable(false);
	   sqlidText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {
			}
		});
	   sqlidText.setToolTipText(DBCConstants.BINDPKG_PAGE_Owner_tooltip);
	   
	   label = new Label(panel, SWT.LEFT);
	   label.setText(DBCConstants.BINDPKG_PAGE_OWNER);
	   ownerText = new Text(panel, SWT.BORDER);
	   data = new GridData();data.widthHint = 122;
	   ownerText.setLayoutData(data);
	   // On every change the owner is trimmed and uppercased, so " abc " becomes "ABC". The page
	   // title is then refreshed.
	   ownerText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {
				ConfigBindPage.this.owner = ConfigBindPage.this.ownerText.getText().trim().toUpperCase();
				refreshButtonText();
			}
		});
	   ownerText.setToolTipText(DBCConstants.BINDPKG_PAGE_Owner_tooltip);
	   
	   DBCUIUtil.createSpacer(panel, 10);			      									 		

	   DBCUIUtil.createSpacer(4, panel);
	   rebindButton = DBCUIUtil.createButton(panel,DBCResource.getText("CONFIG_WIZARD_BIND_PAGE_REBIND_BTN"), SWT.CHECK);
		data = (GridData)rebindButton.getLayoutData();
		data.horizontalSpan = 5;
		data.grabExcessHorizontalSpace = true;
		rebindButton.setToolTipText(DBCConstants.BINDPKG_PAGE_FREE_OLD_tooltip);
		rebindButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Free-old applies only to a rebind, so unchecking rebind also clears and disables
				// it. The rebind flag follows the check box.
				if (rebindButton.getSelection()) {
					rebind = true;
					freeOld.setEnabled(true);
				}
				else {
					rebind = false;
					if (freeOld.getSelection())
							freeOld.setSelection(false);
					freeOldPackages = false;
					freeOld.setEnabled(false);
				}

			}
		});
		
		freeOld = DBCUIUtil.createButton(panel,DBCConstants.BINDPKG_PAGE_FREE_OLD_VERSION_CHECKBOX, SWT.CHECK);
		data = (GridData)freeOld.getLayoutData();
		data.horizontalSpan = 5;
		data.horizontalIndent = 20;
		data.grabExcessHorizontalSpace = true;
		// Free-old starts disabled and is enabled only by checking rebind.
		freeOld.setEnabled(false);
		freeOld.setToolTipText(DBCConstants.BINDPKG_PAGE_FREE_OLD_tooltip);
		freeOld.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// freeOldPackages follows the free-old check box; unchecking rebind also resets
				// it.
				if (freeOld.getSelection()) {
					freeOldPackages = true;
				}
				else {
					freeOldPackages = false;
				}
			}
		});
		
		DBCUIUtil.createSpacer(panel, 10);
		// The grant option appears only when the wizard was not opened from the status dialog, so
		// in that case the user page is never added from here.
		if (!((ConfigWizard)getWizard()).openFromStatusDialog) {
			final Button showManagePage = DBCUIUtil.createButton(panel,DBCResource.getText("CONFIG_WIZARD_BIND_PAGE_GRANT_BTN"), SWT.CHECK);
			data = (GridData)showManagePage.getLayoutData();
			data.horizontalSpan = 5;
			data.grabExcessHorizontalSpace = true;
			showManagePage.setToolTipText(DBCResource.getText("CONFIG_WIZARD_BIND_PAGE_GRANT_BTN"));
			showManagePage.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					ConfigWizard wizard = (ConfigWizard)getWizard();
					if (showManagePage.getSelection()) {
						openManagerUser = true;
						// Adds the user page just before the summary page: the summary is removed
						// and appended again after the user page, so [bind, summary] becomes
						// [bind, user, summary]. updateButtons refreshes Next and Finish for the
						// new list.
						if (!wizard.visiblePages.contains(wizard.userPage)) {
							if (wizard.visiblePages.contains(wizard.summaryPage))
								wizard.visiblePages.remove(wizard.summaryPage);
							wizard.visiblePages.add(wizard.userPage);
							wizard.visiblePages.add(wizard.summaryPage);
							getContainer().updateButtons();
						}
					}
					else {
						// Unchecking removes the user page if it is listed. The summary page keeps
						// its place.
						if (wizard.visiblePages.contains(wizard.userPage))
								wizard.visiblePages.remove(wizard.userPage);
						getContainer().updateButtons();
					}
				}
			});
		}
		createProgress(panel);
}

	void refreshButtonStatus() {

		StatusType st = getSubsystem().getPkgStatus();
		
	}
	
	/**
	 * When the packages are already bound (status YES), the page gets the rebind/free title.
	 * Otherwise it gets the plain bind title.
	 */
	void refreshPkgStatus() {
		StatusType st = getSubsystem().getPkgStatus();
		ConfigWizard wizard = (ConfigWizard)getWizard();
		int index = wizard.visiblePages.indexOf(wizard.bindPage);		
		
		if(st == StatusType.YES) {
			setTitle(DBCConstants.BINDPKG_PAGE_REBIND_FREE_TITLE);
		}
		else {
			setTitle(DBCConstants.BINDPKG_PAGE_TITLE);
		}
	}
	
	/**
	 * The title is refreshed first, then the button state, then the default button.
	 */
	private void refreshButtonText() {
		refreshPkgStatus();
		refreshButtonStatus();

		setDefaultButton();
	}
	
	protected void setDefaultButton() {
		getContainer().getShell();
	}

	/**
	 * Fills empty fields from the subsystem's SQLID. setText fires the owner modify listener,
	 * which stores the trimmed, uppercased form. The next line then replaces owner with the field
	 * text as set.
	 */
	protected void refresh() {
		if ("".equals(ownerText.getText().trim())) {
			ownerText.setText(getSubsystem().getSQLID());
			owner = ownerText.getText();
		}
		if ("".equals(sqlidText.getText().trim()))
			sqlidText.setText(getSubsystem().getSQLID());
		
		ownerText.setFocus();
		refreshButtonText();
		super.refresh();
	}
	
	/**
	 * Clears the inherited first flag the first time the page is shown.
	 */
	public void setVisible(boolean b) {
		if (b && first){
			first = false;
		}
		
		super.setVisible(b);
	}

	/**
	 * Any check-state change refreshes the title and the default button.
	 */
	public void callback(CheckStateChangedEvent event) {
		refreshButtonText();
	}

	public Button getFreeOld() {
		return freeOld;
	}

	public Button getRebindButton() {
		return rebindButton;
	}

	public Boolean getRebind() {
		return rebind;
	}
	
	public Boolean getFreeOldPackages() {
		return freeOldPackages;
	}

	public Boolean getOpenManagerUser() {
		return openManagerUser;
	}


	/**
	 * Install the WCC stored procedure.
	 * 
	 * The stored procedure name is "OPT_EXECUTE_TASK"	 
	 * 
	 * @return false if no WLM environment was specified, otherwise true
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 */
	private boolean installSP() throws ConnectionFailException, OSCSQLException {
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.entryLogTrace(CLASS_NAME, "installSP", "Begin to install WCC stored procedure.");
		final Subsystem subsystem = this.getSubsystem();
		// The prompt must run on the UI thread. syncExec blocks until the dialog closes, and its
		// result is passed back through the WLM field.
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run() {

				IInputValidator validator = new IInputValidator() {
					public String isValid(String newText) {
						// A blank or null entry returns a non-null message, which InputDialog
						// treats as invalid and which disables OK. A null return accepts the text.
						return (newText == null || "".equals(newText.trim())) ? "" : null;
					}
				};

				InputDialog dialog = new InputDialog(getShell(),
						DBCConstants.DIALOG_COMFIRM,
						DBCConstants.BIND_PACKAGE_PAGE_SPECIFY_WLMENV,
						DEFAULT_WLM, validator);

				if (dialog.open() == Dialog.OK) {
					WLM = dialog.getValue();
				} else {
					// Cancelling sets WLM to null, so the procedure is not created and false is
					// returned.
					WLM = null;
				}

			}

		});
		if(WLM == null) return false;
		StringBuilder buff = new StringBuilder();
		String sql;
		// The procedure DDL is fixed except for the WLM environment, which is appended exactly as
		// the user entered it.
		buff.append("CREATE PROCEDURE SYSPROC.OPT_EXECUTE_TASK")
		    .append("( IN taskId INTEGER ) ")
		    .append("DYNAMIC RESULT SETS 0 ")
		    .append("PARAMETER CCSID UNICODE ")
		    .append("EXTERNAL NAME 'com.ibm.db2zos.osc.dc.wcc.OPT_EXECUTE_TASK.oPT_EXECUTE_TASK' ")
		    .append("LANGUAGE JAVA ")
		    .append("MODIFIES SQL DATA ")
		    .append("PARAMETER STYLE JAVA ")
		    .append("NOT DETERMINISTIC ")
		    .append("FENCED ")
		    .append("NO DBINFO ")
		    .append("COLLID NULLID ")		    
		    .append("WLM ENVIRONMENT ").append(WLM)
		    .append(" ASUTIME NO LIMIT ") // hardcoding OSC-WCC stored procedure properties.
		    .append("STAY RESIDENT NO ")
		    .append("PROGRAM TYPE SUB ")
		    .append("SECURITY DB2 ")
		    .append("STOP AFTER SYSTEM DEFAULT FAILURES ")
		    .append("COMMIT ON RETURN NO ")
		    .append("INHERIT SPECIAL REGISTERS ");

		sql = buff.toString();
		
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(subsystem.getConnection());
		try {
			sqlExecutor.setSQLStatement(sql);
			sqlExecutor.executeUpdate();
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exitLogTrace(CLASS_NAME, "installSP", "Succeeded to install WCC stored procedure.");
			
			// Runs only after the CREATE succeeds. It records the SYSPROC.OPT_EXECUTE_TASK
			// procedure as installed for this subsystem alias.
			PackageManager.updateSPStatus(subsystem.getAlias(), subsystem.getConnection(), 
					"SYSPROC", "OPT_EXECUTE_TASK", true);			
		} catch(ConnectionFailException e) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exitLogTrace(CLASS_NAME, "installSP", "Failed to install WCC stored procedure.");
			// Both exception types are logged and rethrown unchanged to the caller.
			throw e;
		} catch(OSCSQLException e) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exitLogTrace(CLASS_NAME, "installSP", "Failed to install WCC stored procedure.");
			throw e;
		} finally {			
			// The executor is released on success and on every failure path.
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
		
		return true;
	}
	
	/**
	 * 
	 * convert the WCC stored procedure jar file to byte array;
	 *
	 * @return byte []
	 */
	private byte [] convertFile2ByteArray() {
		// The jar is read from DBCConstants.INPUT_PATH/WCC/wccsp.jar.
		String jarName = DBCConstants.INPUT_PATH
				+ File.separator 
				+ "WCC"
				+ File.separator
				+ "wccsp.jar";
		
		File	jarFile = new File(jarName);
		// File.length() returns 0 for a missing file. The open then throws FileNotFoundException,
		// which is logged, and an empty array is returned.
		int 	length  = (int)jarFile.length();
		
		byte [] jarByteArray = new byte[length];
		
		try {
			FileInputStream inputStream = new FileInputStream(jarName);
			// Fills the buffer with one read call. After an IOException the array is still
			// returned, with zeros wherever nothing was read.
			inputStream.read(jarByteArray);
			inputStream.close();
			
		}catch (IOException ioe) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exceptionLogTrace(ioe, CLASS_NAME, "convertFile2ByteArray", "Failed to convert wcc sp file to byte array.");
		}
		
		return jarByteArray;
	}	
}
