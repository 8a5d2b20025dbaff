/*
 * Builds a dialog that collects options for producing service files for the first selected
 * workload of an Owner view, then uploads those files by FTP. Generate starts
 * RunServiceWorkloadAction, an Eclipse Job that polls ServiceWorkloadImpl until it reaches a final
 * status. On the UI thread it then loads the produced files, plus an optional DGTT DDL file, into
 * fileList. The inclusive range beginIndexOfServiceSQLFile..indexOfServiceSQLFile marks those
 * generated entries so Remove skips them. Send starts RunSendFileAction, which uploads fileList
 * using ftpProperties merged with ftpProxyProperties and writes the server settings back to
 * ftp.xml. JFace builds the dialog area before the button bar, so Generate and Send are null while
 * the area is built and are set only once the buttons exist.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.util.FileUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.MenuControler;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.sw.zos.SWFileSender;
import com.ibm.datatools.dsoe.sw.zos.ServiceWorkload;
import com.ibm.datatools.dsoe.sw.zos.ServiceWorkloadInfo;
import com.ibm.datatools.dsoe.sw.zos.impl.SPHelper;
import com.ibm.datatools.dsoe.sw.zos.impl.SWFileSenderImpl;
import com.ibm.datatools.dsoe.sw.zos.impl.ServiceWorkloadImpl;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.action.TimeThread;
import com.ibm.datatools.dsoe.ui.tunesql.zos.DGTTDefinationGetter;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.wf.invoke.InvokeWorkloadReportAction;
import com.ibm.datatools.dsoe.ui.wf.review.ReviewSingleQueryEnvCaptureView;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Notification;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * This class implements the dailog to gather information for 
 * service workload report invocation
 * 
 */
public class ServiceWorkloadDialog extends TitleAreaDialog implements VerifyListener
{
	/**
	 * Reset to null by close(); no assignment to it appears in this class.
	 */
	public static ServiceWorkloadDialog serviceWorkloadDialog;

	/**
	 * The view whose workload the dialog serves: the manage tab's workload list or the workload editor.
	 */
	public interface Owner
	{
		/**
		 * Supplies the dialog title, the workload handed to generation and the workload whose DGTT
		 * DDL is written next to the generated files.
		 */
		Workload getFirstSelectedWorkload();

		/**
		 * Used both for stored procedure detection when the dialog is built and as the connection
		 * for generation.
		 */
		Connection getSubsystemConnection();

		/**
		 * When true, Generate fills the list with made-up file names instead of running a job, and
		 * Send does nothing.
		 */
		boolean isDemoProject();

		/**
		 * Called inside Display.asyncExec runnables, so it runs on the UI thread: true while a
		 * send job runs, false when it ends.
		 */
		void lockPanel(boolean toLock);
	}
	/**
	 * Keys of the proxy settings that the Send handler copies from ftpProxyProperties into
	 * ftpProperties just before an upload.
	 */
	private static final String PROXY_PWD = "FTP_PROXY_PWD";
	private static final String FTP_PROXY_USER = "FTP_PROXY_USER";
	private static final String FTP_PROXY_PORT = "FTP_PROXY_PORT";
	private static final String FTP_PROXY_ADDRESS = "FTP_PROXY_ADDRESS";
	private static final String FTP_PROXY_ENABLE = "FTP_PROXY_ENABLE";
	/** FTP file transfer type. */
	private static final String FTP_TRANSFER_TYPE = "FTP_TRANSFER_TYPE";

	/**
	 * The keys from here to ADDITIONAL_FILES name the values of one server entry, both in ftpMap
	 * and in the persisted ftp.xml.
	 */
	public static final String FTP_UPLOAD_DIR = "FTP_UPLOAD_DIR";

	public static final String FTP_SERVER = "FTP_SERVER";

	public static final String FTP_SERVER_PORT = "FTP_SERVER_PORT";

	public static final String FTP_LOGIN_ID = "FTP_LOGIN_ID";

	public static final String FTP_LOGIN_PWD = "FTP_LOGIN_PWD";
	/**
	 * Holds the semicolon-ended, backslash-escaped file list built by getAdditionalFileList;
	 * saveFtpParamter removes it before writing ftp.xml.
	 */
	public static final String ADDITIONAL_FILES = "ADDITIONAL_FILES";
	private static final String YES = "YES";

	/**
	 * Has the same string value as PROXY_PWD, so both constants address the same property;
	 * saveFtpParamter removes it so the proxy password is not persisted.
	 */
	private static final String FTP_PROXY_PWD = "FTP_PROXY_PWD";
	/** FTP file transfer type. */
	private static final String TRANSFER_TYPE = "FTP_TRANSFER_TYPE";
	/**
	 * An entry whose SELECTED value is YES becomes ftpProperties in initFtpProperties;
	 * saveFtpParamter sets it on the entry of the server just used.
	 */
	private static final String SELECTED = "SELECTED";

	protected static final String CLASSNAME = ServiceWorkloadDialog.class.getName();
	/**
	 * Appended to the generated file name prefix to name the DGTT DDL file written by
	 * refreshFileList.
	 */
	private static final String DGTTDDL = "DGTTDDL.txt";

	private Button checkParm;	
	private Button checkExpParseInfoParm;
	private Button checkEdit;
	/**
	 * The four PMR parts (limits 5, 3, 3 and 4 characters) are joined with '-' into PMR_NUMBER by
	 * getProperties; the first three are required when rbSendIBM is selected.
	 */
	private Text pmr1;
	private Text pmr2;
	private Text pmr3;
	private Text pmr4;
	/**
	 * Radio pair: rbSendIBM enables the PMR fields, rbSendSubsystem enables txtUnique instead; the
	 * choice also selects the flag passed to getFileNamePrefix for the DGTT file name.
	 */
	private Button rbSendIBM;
	private Button rbSendSubsystem;
	
	private Text txtUnique;
	private Composite genComposite;
	private Text reportPath;
	private Button broweButton;
	private Button geneButton;
	private Button sendButton;
	/**
	 * Files to upload; the generated ones sit in the index range below and cannot be removed,
	 * while files added by the user can.
	 */
	protected List fileList;
	
	/**
	 * Gates the file list, Add, Remove and Send through setFTPStatus; every assignment in this
	 * class sets it to true.
	 */
	protected boolean reportFlag = true;
	/**
	 * Both indexes start at -1, so before any generation no list index (all are 0 or more) can
	 * satisfy index <= -1 and every entry counts as removable.
	 */
	protected int beginIndexOfServiceSQLFile = -1;
	protected int indexOfServiceSQLFile = -1;
	
	private Button addButton;
	private Button removeButton;
	/**
	 * The server settings used for sending; it may be the very Properties object stored in ftpMap,
	 * which updateFTPProperties then edits in place.
	 */
	private Properties ftpProperties;
	/**
	 * Starts with proxy disabled and ASCII transfer; the same object is handed to ProxyDialog, and
	 * its values are merged into ftpProperties on each send.
	 */
	private Properties ftpProxyProperties;
	private Text directoryText;
	private Combo serverText;
	private Text portText;
	private Text userText;
	private Text passwordText;
	private Group FTPGroup;
	
	private Button proxyButton;
	private Owner workloadTabView;
	private ExcptionAnalysor excptionAnalysor;
	/**
	 * Written on the generation job's thread, read on the UI thread by getWarnings and
	 * refreshFileList.
	 */
	private ServiceWorkloadInfo serviceWorkloadInfo;
	/**
	 * Server name to Properties entry; null when ftp.xml could not be read, in which case
	 * initFtpProperties replaces it with an empty HashMap.
	 */
	private Map ftpMap;

	private Button btnCancel;

	private Composite top;
	/**
	 * Only the most recent generation action is kept, so close() can flag only that one for
	 * cancellation.
	 */
	private RunServiceWorkloadAction runServiceWorkloadAction;

	private Button useSPCheckBox;
	private Text spSchemaField = null;
	private Text spNameField = null;
	private CLabel warningLabel = null;
	
	
	/**
	 * True only when the subsystem is version 10 or later and the stored procedure is missing; it
	 * keeps Generate disabled and keeps the warning label in the layout.
	 */
	protected boolean isv10andNoSP = false;
	/**
	 * The checkbox enablement computed at build time, restored when a generation job ends because
	 * the busy state disables every control.
	 */
	private boolean spCheckboxEnabled = false;

	public ServiceWorkloadDialog(Shell parentShell, Owner workloadTabView)
	{
		super(parentShell);
		this.setShellStyle(SWT.CLOSE | SWT.MAX | SWT.MIN | SWT.TITLE | SWT.BORDER | SWT.RESIZE);
		this.workloadTabView = workloadTabView;
		this.excptionAnalysor = new ExcptionAnalysor(workloadTabView);
		this.ftpProperties = new Properties();
		this.ftpProxyProperties = new Properties();

		// Proxy defaults must be in place before ProxyDialog or a send reads them; the
		// connection-level values come later from ftp.xml and initFtpProperties.
		this.ftpProxyProperties.put(FTP_TRANSFER_TYPE, "ASCII");
		this.ftpProxyProperties.put(FTP_PROXY_ENABLE, "NO");
		this.ftpProxyProperties.put(FTP_PROXY_ADDRESS, "");
		this.ftpProxyProperties.put(FTP_PROXY_PORT, "");
		this.ftpProxyProperties.put(FTP_PROXY_USER, "");
		this.ftpProxyProperties.put(FTP_PROXY_PWD, "");
		// Runs before any widget exists, so it only fills ftpMap; the controls are filled later by
		// initFtpProperties.
		this.loadFtpParamter();
	}

	/**
	 * Decodes the map in CONFIG_PATH/ftp.xml with XMLDecoder; a missing file, a decode failure or
	 * a non-Map object is only logged, leaving ftpMap as it was. The finally block closes the
	 * stream a second time and ignores that IOException.
	 */
	private void loadFtpParamter()
	{
		FileInputStream fi = null;
		try
		{
			fi = new FileInputStream(new File(DSOEConstants.CONFIG_PATH + "ftp.xml"));
			XMLDecoder d = new XMLDecoder(fi);
			ftpMap = (Map) d.readObject();
			d.close();
			fi.close();
		}
		catch (FileNotFoundException e)
		{
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			{
				GUIUtil.exceptionLogTrace(e, CLASSNAME, "loadFtpParamter", "Exit with FileNotFoundException");
			}
		}
		catch (Exception e)
		{
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			{
				GUIUtil.exceptionLogTrace(e, CLASSNAME, "loadFtpParamter", "Exit with Exception");
			}
		}
		finally
		{
			if (fi != null)
			{
				try
				{
					fi.close();
				}
				catch (IOException e)
				{
				}
			}
		}

	}

	/**
	 * Implement the super's method, form the content part of the titlteAreaDialog
	 * @param parent The parent composite to contain the dialog area.
	 * @return the content part of the titlteAreaDialog.
	 * 
	 */
	protected Control createDialogArea(Composite parent)
	{
		Composite container = (Composite) super.createDialogArea(parent);
		Dialog.applyDialogFont(container);
		getShell().setText(OSCUIMessages.SERVICEWORKLOAD_DIALOG_TITLE);
		setTitle(workloadTabView.getFirstSelectedWorkload().getName());
		setMessage(OSCUIMessages.SERVICEWORKLOAD_DIALOG_MESSAGE);
		Composite composite = null;
		ScrolledComposite scrolledComposite = null;
		// In high contrast mode the content goes into a ScrolledComposite so larger fonts can
		// still be reached; its minimum size is set after layout at the end of this method.
		if (Display.getCurrent().getHighContrast())
		{
			scrolledComposite = new ScrolledComposite(container, SWT.H_SCROLL | SWT.V_SCROLL);
			scrolledComposite.setLayoutData(GUIUtil.createGrabBoth());
			scrolledComposite.setLayout(new GridLayout());
			composite = new Composite(scrolledComposite, SWT.NONE);
			scrolledComposite.setContent(composite);
		}
		else
		{
			composite = new Composite(container, SWT.NONE);
		}

		GridData data = new GridData(GridData.FILL_BOTH);
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		composite.setLayoutData(GUIUtil.createGrabBoth());
		GridLayout layout = new GridLayout();
		composite.setLayout(layout);
		

		// top must exist before createSPOptionSection, which calls top.layout, and it is also the
		// root that the job busy handlers disable recursively.
		top = new Composite(composite, SWT.NONE);
		top.setLayout(new GridLayout(1, false));
		GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		top.setLayoutData(gridData);
		Group fileGroup = new Group(top, SWT.NONE);
		fileGroup.setLayout(new GridLayout());
		data = new GridData(GridData.FILL_HORIZONTAL);
		fileGroup.setLayoutData(data);
		
		createSPOptionSection(fileGroup);
		createFileGroup(fileGroup);
		
		fileGroup.setText(OSCUIMessages.SERVICESQL_GEN_GENGROUP);

		genComposite = new Composite(top, SWT.NONE);

		GridLayout gl = new GridLayout();
		gl.numColumns = 3;
		genComposite.setLayout(gl);
		data = new GridData(GridData.FILL_HORIZONTAL);
		genComposite.setLayoutData(data);

		createGenComposite(genComposite);

		FTPGroup = new Group(top, SWT.SHADOW_IN);

		gl = new GridLayout();
		gl.numColumns = 4;
		FTPGroup.setLayout(gl);
		data = new GridData(GridData.FILL_BOTH);
		data.heightHint = 300;
		FTPGroup.setLayoutData(data);

		createFTPGroup(FTPGroup);
		FTPGroup.setText(OSCUIMessages.SERVICESQL_GEN_FTPGROUP);

		parent.layout();

		// setText fires the reportPath modify listener, which calls updateEnabledStatus and
		// touches fileList, addButton and removeButton, so this must follow createFTPGroup. With
		// no saved path, the last character of TEMP_PATH is dropped.
		if (getReportPath() == null)
		{
			reportPath.setText(DSOEConstants.TEMP_PATH.substring(0, DSOEConstants.TEMP_PATH.length() - 1));
		}
		else
		{
			reportPath.setText(getReportPath());
		}

		// initFtpProperties fills the server combo, then updateFTPProperties reads all controls
		// back into ftpProperties, so both need the FTP group to be built first.
		this.initFtpProperties();
		this.updateFTPProperties();
		this.hooklistener();

		// The preferred size found here becomes the scroll minimum, with 100 extra pixels of
		// height, so nothing is clipped when scrolling.
		Point size = composite.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		composite.setSize(size);
		composite.layout();
		if (scrolledComposite != null)
		{
			scrolledComposite.setExpandVertical(true);
			scrolledComposite.setMinSize(new Point(size.x, size.y + 100));
		}
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.ui.wrkldenvcap");
		return top;
	}
	/**
	 * Radio selection is the only thing that switches between the PMR fields and the unique id
	 * field.
	 */
	private void hooklistener(){
		this.rbSendIBM.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {
				enablePMRTxtControls(true);
			}
		});
		this.rbSendSubsystem.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {				
				enablePMRTxtControls(false);
			}
		});	
	}
	
	/**
	 * The two inputs are mutually exclusive: true enables pmr1 to pmr4 and disables txtUnique,
	 * false does the reverse.
	 */
	private void enablePMRTxtControls(boolean enabled){
		pmr1.setEnabled(enabled);
		pmr2.setEnabled(enabled);
		pmr3.setEnabled(enabled);
		pmr4.setEnabled(enabled);
		txtUnique.setEnabled(!enabled);	
	}
	
	/**
	 * Adds two built-in server entries keyed by server name, which replace any saved entry with
	 * the same name. Every entry is then added to the combo in the map's key order, and an entry
	 * marked SELECTED becomes ftpProperties. If no entry is marked, ftpProperties is still the
	 * empty Properties from the constructor, its FTP_SERVER is null, and the first combo item is
	 * selected.
	 */
	private void initFtpProperties()
	{
		if (ftpMap == null)
			ftpMap = new HashMap();
		Properties ftpTestcase = new Properties();
		ftpTestcase.put(FTP_SERVER, "testcase.software.example");
		ftpTestcase.put(FTP_SERVER_PORT, "21");
		ftpTestcase.put(FTP_LOGIN_ID, "anonymous");
		ftpTestcase.put(FTP_LOGIN_PWD, "customer@company.example");
		ftpTestcase.put(FTP_UPLOAD_DIR, "/toibm/im");
		ftpMap.put(ftpTestcase.get(FTP_SERVER), ftpTestcase);

		Properties ftpEmea = new Properties();
		ftpEmea.put(FTP_SERVER, "ftp.emea.example");
		ftpEmea.put(FTP_SERVER_PORT, "21");
		ftpEmea.put(FTP_LOGIN_ID, "anonymous");
		ftpEmea.put(FTP_LOGIN_PWD, "customer@company.example");
		ftpEmea.put(FTP_UPLOAD_DIR, "/toibm/im");
		ftpMap.put(ftpEmea.get(FTP_SERVER), ftpEmea);

		Iterator iterator = ftpMap.keySet().iterator();
		while (iterator.hasNext())
		{
			String key = (String) iterator.next();
			Properties ftp = (Properties) ftpMap.get(key);
			if (YES.equals(ftp.get(SELECTED)))
			{
				ftpProperties = ftp;
			}
			serverText.add(ftp.getProperty(FTP_SERVER));
			this.initFtpControl(ftp);
		}
		if (ftpProperties.get(FTP_SERVER) != null)
		{
			serverText.select(serverText.indexOf((String) ftpProperties.get(FTP_SERVER)));
		}
		else
			serverText.select(0);

	}

	/**
	 * Copies port, user, password and directory into their fields, using an empty string for each
	 * missing key; the server combo itself is left unchanged.
	 */
	private void initFtpControl(Properties ftp)
	{
		if (ftp.getProperty(FTP_SERVER_PORT) != null)
		{
			portText.setText(ftp.getProperty(FTP_SERVER_PORT));
		}
		else
		{
			portText.setText("");
		}

		if (ftp.getProperty(FTP_LOGIN_ID) != null)
		{
			userText.setText(ftp.getProperty(FTP_LOGIN_ID));
		}
		else
		{
			userText.setText("");
		}

		if (ftp.getProperty(FTP_LOGIN_PWD) != null)
		{
			passwordText.setText(ftp.getProperty(FTP_LOGIN_PWD));
		}
		else
		{
			passwordText.setText("");
		}

		if (ftp.getProperty(FTP_UPLOAD_DIR) != null)
		{
			directoryText.setText(ftp.getProperty(FTP_UPLOAD_DIR));
		}
		else
		{
			directoryText.setText("");
		}
	}
	
	/**
	 * Checks the connection to decide the stored procedure option. Closed or no connection:
	 * unchecked, disabled, Generate off. Version below 9: unchecked, disabled, Generate on.
	 * Version 9 with the procedure: checked and changeable. Version 10 or later with it: checked
	 * and locked. Version 10 or later without it: unchecked, disabled, isv10andNoSP set.
	 * geneButton is still null at this point, so those guarded calls are skipped and
	 * updateEnabledStatus decides Generate later.
	 */
	private void createSPOptionSection(Composite composite)
	{
		Composite upper = new Composite(composite, SWT.NONE);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		upper.setLayoutData(data);

		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		upper.setLayout(layout);

		warningLabel = new CLabel(upper, SWT.FLAT);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);

		warningLabel.setLayoutData(gd);
		warningLabel.setImage(ImageEntry.createImage("error.gif"));
		warningLabel.setText(OSCUIMessages.ADMIN_INFO_SQL_REQUIRED_WARNING);

		useSPCheckBox = new Button(upper, SWT.CHECK);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		useSPCheckBox.setLayoutData(gd);
		useSPCheckBox.setText(OSCUIMessages.USE_ADM_INFO_SQL_FOR_SS_LABEL);
		
		Composite area = new Composite(upper, SWT.FLAT);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalIndent = 15;
		area.setLayoutData(gd);
		
		GridLayout	layout1 = new GridLayout();
		layout1.numColumns = 2;
		area.setLayout(layout1);
		
		Label label = new Label(area, SWT.FLAT);
		gd = new GridData(GridData.BEGINNING);
		label.setLayoutData(gd);
		label.setText(OSCUIMessages.ADM_INFO_SQL_SCHEMA_LABEL);
		
		spSchemaField = new Text(area, SWT.BORDER);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.widthHint = 200;
		spSchemaField.setLayoutData(gd);
		// Schema and name are shown fixed and disabled; getProperties sends only the SP_USED flag,
		// not these field values.
		spSchemaField.setEnabled(false);
		spSchemaField.setText("SYSPROC");
		
		Label label1 = new Label(area, SWT.FLAT);
		gd = new GridData(GridData.BEGINNING);
		label1.setLayoutData(gd);
		label1.setText(OSCUIMessages.ADM_INFO_SQL_SCHEMA_NAME);
		
		spNameField = new Text(area, SWT.BORDER);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.widthHint = 200;
		spNameField.setLayoutData(gd);
		spNameField.setEnabled(false);
		spNameField.setText("ADMIN_INFO_SQL");
		
		Connection con = null;
		if(this.workloadTabView != null){
		con = this.workloadTabView.getSubsystemConnection();
		}
		try
		{
			if ((con != null) && (!con.isClosed()))
			{
				int ver = ConnectionFactory.getDBVersion(con);
				if (ver >= 9)
				{
					try
					{
						if(SPHelper.exists(con))
						{
							if (ver >= 10)
							{
								this.useSPCheckBox.setSelection(true);
								this.useSPCheckBox.setEnabled(false);
								
								if(this.geneButton!=null){
								this.geneButton.setEnabled(true);
								}
							}
							else
							{								
								this.useSPCheckBox.setEnabled(true);
								this.useSPCheckBox.setSelection(true);
								
								if(this.geneButton!=null){
								this.geneButton.setEnabled(true);
								}
							}
						}
						else
						{
							this.useSPCheckBox.setSelection(false);
							this.useSPCheckBox.setEnabled(false);
							if(ver >= 10){
								isv10andNoSP = true;
								if(this.geneButton!=null){
								this.geneButton.setEnabled(false);
								}
							} else {
							if(this.geneButton!=null){
							this.geneButton.setEnabled(true);
							}
							}
						}
					}
					catch (DSOEException e)
					{
						this.useSPCheckBox.setSelection(false);
						this.useSPCheckBox.setEnabled(false);
						// Inside the version 9 or later branch, this test holds only for version
						// 9, which keeps Generate usable when the existence check fails.
						if (ver<=9)
						{
							if(this.geneButton!=null){
							this.geneButton.setEnabled(true);
							}
						}
						else
						{
							if(this.geneButton!=null){
							this.geneButton.setEnabled(false);
							}
						}
					}
				}
				else
				{
					this.useSPCheckBox.setSelection(false);
					this.useSPCheckBox.setEnabled(false);
					if(this.geneButton!=null){
					this.geneButton.setEnabled(true);
					}
				}
			}
			else
			{
				this.useSPCheckBox.setSelection(false);
				this.useSPCheckBox.setEnabled(false);
				if(this.geneButton!=null){
				this.geneButton.setEnabled(false);
				}
			}
			// GridData.exclude takes the warning label out of the grid layout unless the version
			// 10 no-procedure case applies; top.layout recomputes positions after the change.
			if (isv10andNoSP==true)
			{
				GridData gd1 = (GridData) warningLabel.getLayoutData();
				gd1.exclude = false;
				top.layout(true);
			}
			else
			{
				GridData gd1 = (GridData) warningLabel.getLayoutData();
				gd1.exclude = true;
				top.layout(true);
			}
			
			// Saved because showBusy later disables every control, and the end of a job must
			// restore exactly this enablement.
			spCheckboxEnabled = useSPCheckBox.getEnabled();
		}

		catch (Throwable e)
		{
			// Any failure, including one from the version query, leaves the checkbox disabled with
			// its current selection, and records that state for later restores.
			this.useSPCheckBox.setEnabled(false);
			spCheckboxEnabled = useSPCheckBox.getEnabled();
		}
	}

	private void createFileGroup(Group composite)
	{
		Composite mid = new Composite(composite, SWT.NONE);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		mid.setLayoutData(data);

		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		mid.setLayout(layout);

		this.checkParm = new Button(mid, SWT.CHECK);
		this.checkParm.setText(OSCUIMessages.SERVICESQL_GEN_GENGROUP_PAR);
		this.checkParm.setToolTipText(OSCUIMessages.SERVICESQL_GEN_GENGROUP_PAR_TOOLTIP);
			
		this.checkExpParseInfoParm = new Button(mid, SWT.CHECK);
		this.checkExpParseInfoParm.setText(OSCUIMessages.SERVICESQL_GEN_GENGROUP_EXPPARSEINFOPAR);
		this.checkExpParseInfoParm.setToolTipText(OSCUIMessages.SERVICESQL_GEN_GENGROUP_EXPPARSEINFOPAR_TOOLTIP);
			
		this.checkEdit = new Button(mid, SWT.CHECK);
		this.checkEdit.setText(OSCUIMessages.SERVICESQL_GEN_GENGROUP_EDITTTED);
		this.checkEdit.setToolTipText(OSCUIMessages.SERVICESQL_GEN_GENGROUP_EDITTTED_TOOLTIP);
		// Checked by default, so USER_SYSTEM_INFO_EDITABLE is YES unless the user clears it.
		this.checkEdit.setSelection(true);
		data = new GridData();
		data.horizontalSpan = 2;
		this.checkEdit.setLayoutData(data);

		Composite buttom = new Composite(composite, SWT.NONE);
		data = new GridData();
		buttom.setLayoutData(data);

		layout = new GridLayout();
		layout.marginHeight=0;
		// Eight columns hold one PMR row: label, pmr1, comma, pmr2, comma, pmr3, version label,
		// pmr4; the radios and the unique id row span all 8 to take whole rows.
		layout.numColumns = 8;
		buttom.setLayout(layout);
	
		this.rbSendIBM = new Button(buttom, SWT.RADIO);
		this.rbSendIBM.setText(OSCUIMessages.SERVICEWORKLOAD_DIALOG_SEND_IBM);
		this.rbSendIBM.setSelection(true);
		data = new GridData();
		data.horizontalSpan = 8;
		this.rbSendIBM.setLayoutData(data);
		
		Label label = new Label(buttom, SWT.NULL);
		label.setText(OSCUIMessages.SERVICESQL_GEN_GENGROUP_PMR);
		this.pmr1 = new Text(buttom, SWT.BORDER);
		this.pmr1.setToolTipText(OSCUIMessages.SERVICESQL_GENPAGE_PMR_TOOLTIP);		
		// With these limits PMR_NUMBER is at most 5+3+3+4 characters plus 3 dashes, that is 18
		// characters.
		this.pmr1.setTextLimit(5);
		this.pmr1.addVerifyListener(GUIUtil.createValidationListner(1));
		label = new Label(buttom, SWT.NULL);
		label.setText(",");
		this.pmr2 = new Text(buttom, SWT.BORDER);
		this.pmr2.setTextLimit(3);
		this.pmr2.addVerifyListener(GUIUtil.createValidationListner(1));
		label = new Label(buttom, SWT.NULL);
		label.setText(",");
		this.pmr3 = new Text(buttom, SWT.BORDER);
		this.pmr3.setTextLimit(3);
		this.pmr3.addVerifyListener(GUIUtil.createValidationListner(1));
		label = new Label(buttom, SWT.NULL);
		label.setText(OSCUIMessages.SERVICESQL_GEN_GENGROUP_VERSION);
		this.pmr4 = new Text(buttom, SWT.BORDER);
		this.pmr4.setToolTipText(OSCUIMessages.SERVICESQL_GENPAGE_VERSION_TOOLTIP);
		this.pmr4.setTextLimit(4);
		this.pmr4.addVerifyListener(GUIUtil.createValidationListner(1));
		

		this.rbSendSubsystem = new Button(buttom, SWT.RADIO);
		this.rbSendSubsystem.setText(OSCUIMessages.SERVICEWORKLOAD_DIALOG_SEND_OTHER_SUBSYSTEM);
		data = new GridData();
		data.horizontalSpan = 8;
		this.rbSendSubsystem.setLayoutData(data);
		
		Composite uniqueComp = new Composite(buttom, SWT.NONE);
		data = new GridData();
		data.horizontalSpan = 8;
		uniqueComp.setLayoutData(data);
		uniqueComp.setLayout(new GridLayout(5, false));
		
		label = new Label(uniqueComp, SWT.NULL);
		label.setText(OSCUIMessages.SERVICEWORKLOAD_DIALOG_UNIQUEID);
		this.txtUnique = new Text(uniqueComp, SWT.BORDER);
		data = new GridData();
		data.widthHint = 110;
		this.txtUnique.setLayoutData(data);
		// Starts disabled because rbSendIBM is selected by default.
		this.txtUnique.setEnabled(false);
		this.txtUnique.setTextLimit(13);
		
		
		// the unique id must not contain '-'
		this.txtUnique.addVerifyListener(new VerifyListener(){			
			public void verifyText(org.eclipse.swt.events.VerifyEvent e){
				if(e.character != '-')return;
				e.doit=false;
			}
		});
	}

	private void createGenComposite(Composite composite)
	{
		Label label = new Label(composite, SWT.NULL);
		label.setText(OSCUIMessages.SERVICEWORKLOAD_DIALOG_PATH);
		this.reportPath = new Text(composite, SWT.BORDER);

		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 1;
		this.reportPath.setLayoutData(data);

		// Each edit re-evaluates the Generate and file list state, then calls the setReportPath
		// hook, which is empty here.
		this.reportPath.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				updateEnabledStatus();
				setReportPath();
			}
		});
		this.broweButton = new Button(composite, SWT.NONE);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		this.broweButton.setLayoutData(data);
		this.broweButton.setText(OSCUIMessages.SERVICESQL_GEN_BROWSE);
		this.broweButton.setToolTipText(OSCUIMessages.SERVICESQL_GEN_BROWSE_TOOLTIP);
		this.broweButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				DirectoryDialog dlg = new DirectoryDialog(broweButton.getShell());
				String fileName = dlg.open();
				if (fileName != null)
				{
					reportPath.setText(fileName);
					// The chosen directory is stored under SS_FILES_PATH, which getReportPath
					// reads back the next time the dialog opens.
					PrefUIPlugin.getDefault().getPreferenceStore().setValue("SS_FILES_PATH", fileName);
				}
			}
		});
		new Label(composite, SWT.NULL);
	}

	/**
	 * Empty hook called after each report path edit; subclasses can override it.
	 */
	protected void setReportPath()
	{
	}

	/**
	 * False for null or blank text and for paths that are missing or are regular files; true only
	 * for an existing directory.
	 */
	private boolean isPathExist(String path)
	{
		if (path == null || path.trim().length() == 0)
		{
			return false;
		}
		File dir = new File(path);
		if (dir.exists() && dir.isDirectory())
		{
			return true;
		}
		return false;
	}

	/**
	 * Returns the saved preference only while it still names an existing directory, otherwise
	 * null, so createDialogArea falls back to the temp path.
	 */
	protected String getReportPath()
	{
		String savedPath = PrefUIPlugin.getDefault().getPreferenceStore().getString("SS_FILES_PATH");
		if (isPathExist(savedPath))
		{
			return savedPath;
		}
		return null;
	}

	protected boolean isDemo()
	{

		return workloadTabView.isDemoProject();
	}

	/**
	 * Builds four names ending in ddl, log, parm and sql without creating files. The middle parts
	 * are "D" + two-digit year + two-digit month + two-digit day and "V9" + two-digit hour +
	 * two-digit minute, with single digits zero-padded, so month 3 becomes "03". The path must
	 * already end with a separator; the caller appends "/".
	 */
	protected String[] createDemoFiles(String path)
	{
		String[] result = new String[4];
		Date date = new Date();
		// getYear counts from 1900, so adding 1900 gives the full year and substring(2) keeps its
		// last two digits.
		String pli8Date = "D" + String.valueOf(date.getYear() + 1900).substring(2);
		if (date.getMonth() + 1 > 9)
			pli8Date += (date.getMonth() + 1);
		else
			pli8Date += ("0" + (date.getMonth() + 1));
		if (date.getDate() > 9)
			pli8Date += date.getDate();
		else
			pli8Date += ("0" + date.getDate());
		String pli8Hour = "V9";
		if (date.getHours() > 9)
			pli8Hour += date.getHours();
		else
			pli8Hour += ("0" + date.getHours());
		if (date.getMinutes() > 9)
			pli8Hour += date.getMinutes();
		else
			pli8Hour += ("0" + date.getMinutes());

		String prefix = path + "Pli8." + pli8Date + "." + pli8Hour + ".";
		result[0] = prefix + "ddl";
		result[1] = prefix + "log";
		result[2] = prefix + "parm";
		result[3] = prefix + "sql";
		return result;
	}

	/**
	 * Generate needs a non-blank path and must not be in the version 10 no-procedure case; the
	 * null check covers calls made before the button bar exists.
	 */
	protected void updateEnabledStatus()
	{
		if (this.reportPath.getText().trim().equals("") || this.isv10andNoSP==true)
		{
			if(this.geneButton != null){
			geneButton.setEnabled(false);
			}
		}
		else
		{
			if(this.geneButton != null){
			geneButton.setEnabled(true);
			}
		}

		this.setFTPStatus(this.reportFlag);
	}

	/**
	 * Toggles the file list, with a white or widget-colored background to match, and the Add
	 * button. Remove also needs a removable selection, and Send is recomputed last because it
	 * depends on reportFlag and the list contents.
	 */
	private void setFTPStatus(boolean enabled)
	{
		this.fileList.setEnabled(enabled);
		if (enabled)
		{
			this.fileList.setBackground(ImageEntry.getWhiteBackground());
		}
		else
		{
			this.fileList.setBackground(ImageEntry.COLOR_WIDGET_BACKGROUND);
		}
		this.addButton.setEnabled(enabled);
		this.removeButton.setEnabled(enabled && this.eraseAbleFileSelected());
		this.updateSendButtonStatus();
	}

	/**
	 * A single OSCMessage produces one warning dialog; a List is shown from its last element to
	 * its first, and each element must be an OSCMessage. A ResourceReaderException is logged and
	 * stops the remaining dialogs.
	 */
	protected void showWarnings()
	{
		Object message = this.getWarnings();
		try
		{
			if (message != null && message instanceof OSCMessage)
			{
				OSCMessageDialog.showWarningDialog(OSCUIMessages.DIALOG_WARNING, ((OSCMessage) message).getString());
			}
			else if (message != null && message instanceof java.util.List)
			{
				int length = ((java.util.List) message).size();
				while (length-- > 0)
				{
					OSCMessageDialog.showWarningDialog(OSCUIMessages.DIALOG_WARNING, ((OSCMessage) ((java.util.List) message).get(length)).getString());
				}
			}
		}
		catch (ResourceReaderException e)
		{
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			{
				GUIUtil.exceptionLogTrace(e, "com.ibm.datatools.dsoe.ui.tunesql.AbstractGenerationPage", "showSSWarnings",
						"Failed to load service sql information's worning message whose resource ID is: " + (message instanceof OSCMessage ? ((OSCMessage) message).getResourceID() : String.valueOf(message)));
			}
			return;
		}

	}

	/**
	 * Writes the control values into ftpProperties itself. When ftpProperties is the ftpMap entry
	 * of the typed server, that entry is changed in place; else a copy is written, so the entry of
	 * another server keeps its own values.
	 */
	private void updateFTPProperties()
	{
		if (this.ftpMap.get(this.serverText.getText().trim()) != this.ftpProperties)
		{
			this.ftpProperties = (Properties) this.ftpProperties.clone();
		}
		this.ftpProperties.put(FTP_UPLOAD_DIR, this.getDirectory());
		this.ftpProperties.put(FTP_SERVER, this.serverText.getText().trim());
		this.ftpProperties.put(FTP_SERVER_PORT, this.portText.getText().trim());
		this.ftpProperties.put(FTP_LOGIN_ID, this.userText.getText().trim());
		this.ftpProperties.put(FTP_LOGIN_PWD, this.passwordText.getText().trim());
		this.ftpProperties.put(ADDITIONAL_FILES, this.getAdditionalFileList());
	}

	/**
	 * Ensures a leading "/" when the text starts with neither separator, then collapses runs of
	 * backslashes and doubles each remaining one. Example: "a" followed by three backslashes and
	 * "b" becomes "/a" plus one backslash plus "b" after collapsing, and then "/a" plus two
	 * backslashes plus "b".
	 */
	private String getDirectory()
	{
		String directory = this.directoryText.getText().trim();
		if (!directory.substring(0, 1).equals("\\") && !directory.substring(0, 1).equals("/"))
		{
			directory = "/" + directory;
		}
		// replace \\\\ with \\
		String regEx = "\\\\\\\\";
		Pattern p = Pattern.compile(regEx);
		Matcher m;
		// replaceAll handles non-overlapping pairs, so one pass turns three backslashes into two;
		// the loop repeats until no pair is left.
		while (directory.indexOf("\\\\") > -1)
		{
			m = p.matcher(directory);
			directory = m.replaceAll("\\\\");
		}

		// replace \ with \\\\
		regEx = "\\\\";
		p = Pattern.compile(regEx);
		Matcher m1 = p.matcher(directory);
		directory = m1.replaceAll("\\\\\\\\");
		return directory;
	}

	/**
	 * Walks the list from its last item to its first, turning '/' into '\', collapsing doubled
	 * backslashes and then doubling each one, and appends ';' after every name. Two items "C:/b"
	 * then "C:\a" give "C:" + 2 backslashes + "a;C:" + 2 backslashes + "b;". An empty list gives
	 * "".
	 */
	private String getAdditionalFileList()
	{
		String[] files = this.fileList.getItems();
		String result = "";
		if (files.length > 0)
		{
			int size = files.length;
			while (size > 0)
			{
				size--;
				// replace / with \\
				String regEx = "/";
				Pattern p = Pattern.compile(regEx);
				while (files[size].indexOf("/") > -1)
				{
					Matcher m = p.matcher(files[size]);
					files[size] = m.replaceAll("\\\\");
				}
				// replace \\\\ with \\
				regEx = "\\\\\\\\";
				p = Pattern.compile(regEx);
				while (files[size].indexOf("\\\\") > -1)
				{
					Matcher m = p.matcher(files[size]);
					files[size] = m.replaceAll("\\\\");
				}
				// replace \ with \\\\
				regEx = "\\\\";
				p = Pattern.compile(regEx);
				Matcher m = p.matcher(files[size]);
				files[size] = m.replaceAll("\\\\\\\\");

				result += files[size] + ";";
			}
			return result;
		}
		else
			return result;

	}

	/**
	 * Send needs at least one file, reportFlag, and non-blank server, port, directory, user and
	 * password. The null and disposed checks cover modify events fired before the button exists
	 * and job callbacks arriving after the dialog is gone.
	 */
	private void updateSendButtonStatus()
	{
		if (this.sendButton != null && !this.sendButton.isDisposed())
			this.sendButton.setEnabled(this.fileList.getItemCount() > 0 && this.reportFlag && !this.serverText.getText().trim().equals("")
					&& !this.portText.getText().trim().equals("") && !this.directoryText.getText().trim().equals("") && !this.userText.getText().trim().equals("")
					&& !this.passwordText.getText().trim().equals(""));
	}

	/**
	 * True when any selected index falls outside the generated range. With the range 0 to 3 and
	 * selection {1, 5}, index 5 is outside, so the result is true.
	 */
	private boolean eraseAbleFileSelected()
	{
		int[] indexes = this.fileList.getSelectionIndices();
		int length = indexes.length;
		while (length-- > 0)
		{
			if (indexes[length] <= this.indexOfServiceSQLFile && indexes[length] >= this.beginIndexOfServiceSQLFile)
				continue;
			return true;
		}
		return false;
	}

	protected Object getWarnings()
	{
		if (this.serviceWorkloadInfo != null && this.serviceWorkloadInfo.getWarningMessages() != null)
		{
			return this.serviceWorkloadInfo.getWarningMessages();
		}
		else
			return null;
	}

	/**
	 * Four columns give two label and field pairs per row; the proxy button and the file area span
	 * all four.
	 */
	private void createFTPGroup(Group group)
	{
		Label label = new Label(group, SWT.NULL);
		label.setText(OSCUIMessages.SERVICESQL_GEN_FTPGROUP_SERVER);

		this.serverText = new Combo(group, SWT.BORDER);
		this.serverText.setToolTipText(OSCUIMessages.SERVICESQL_GENPAGE_SERVERNAME_TOOLTIP);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		this.serverText.setLayoutData(data);
		// When the typed text matches a saved server, that map entry becomes ftpProperties itself.
		// Otherwise the fields are refilled from the current ftpProperties, so a new server name
		// keeps the previous server's port, user and directory.
		this.serverText.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				if (ServiceWorkloadDialog.this.ftpMap.get(serverText.getText()) != null)
				{
					ftpProperties = (Properties) ServiceWorkloadDialog.this.ftpMap.get(serverText.getText());
				}
				ServiceWorkloadDialog.this.initFtpControl(ftpProperties);
				updateSendButtonStatus();
			}
		});

		label = new Label(group, SWT.NULL);
		label.setText(OSCUIMessages.SERVICESQL_GEN_FTPGROUP_PORT);
		this.portText = new Text(group, SWT.BORDER);
		this.portText.setToolTipText(OSCUIMessages.SERVICESQL_GENPAGE_PORT_TOOLTIP);
		data = new GridData(GridData.FILL_HORIZONTAL);
		this.portText.setLayoutData(data);
		this.portText.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				updateSendButtonStatus();
			}
		});

		// verifyText in this class is empty, so this listener accepts every port input.
		this.portText.addVerifyListener(this);

		label = new Label(group, SWT.NULL);
		label.setText(OSCUIMessages.SERVICESQL_GEN_FTPGROUP_USER);
		this.userText = new Text(group, SWT.BORDER);
		this.userText.setToolTipText(OSCUIMessages.SERVICESQL_GENPAGE_USER_TOOLTIP);
		data = new GridData(GridData.FILL_HORIZONTAL);
		this.userText.setLayoutData(data);
		this.userText.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				updateSendButtonStatus();
			}
		});

		label = new Label(group, SWT.NULL);
		label.setText(OSCUIMessages.SERVICESQL_GEN_FTPGROUP_PASSWORD);
		this.passwordText = new Text(group, SWT.BORDER | SWT.PASSWORD);
		this.passwordText.setToolTipText(OSCUIMessages.SERVICESQL_GENPAGE_PASSWORD_TOOLTIP);
		data = new GridData(GridData.FILL_HORIZONTAL);
		this.passwordText.setLayoutData(data);
		this.passwordText.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				updateSendButtonStatus();
			}
		});

		label = new Label(group, SWT.NULL);
		label.setText(OSCUIMessages.SERVICESQL_GEN_FTPGROUP_DIRECTORY);
		this.directoryText = new Text(group, SWT.BORDER);
		data = new GridData(GridData.FILL_HORIZONTAL);
		this.directoryText.setLayoutData(data);
		this.directoryText.setToolTipText(OSCUIMessages.SERVICESQL_GENPAGE_DIRECTORY_TOOLTIP);
		this.directoryText.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				updateSendButtonStatus();
			}
		});

		this.proxyButton = new Button(group, SWT.NULL);
		data = new GridData(GridData.HORIZONTAL_ALIGN_END);
		data.horizontalSpan = 4;
		this.proxyButton.setLayoutData(data);
		this.proxyButton.setText(OSCUIMessages.SERVICESQL_GEN_FTPGROUP_PROXY);
		this.proxyButton.setToolTipText(OSCUIMessages.SERVICESQL_GENPAGE_PROXY_TOOLTIP);
		this.proxyButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				ProxyDialog dialog = new ProxyDialog(proxyButton.getShell(), ServiceWorkloadDialog.this.ftpProxyProperties);
				dialog.open();
			}
		});

		Composite group1 = new Composite(group, SWT.NULL);

		GridLayout gl = new GridLayout();
		gl.numColumns = 4;
		data = new GridData(GridData.FILL_BOTH);
		data.horizontalSpan = 4;
		group1.setLayout(gl);
		group1.setLayoutData(data);
		label = new Label(group1, SWT.NULL);
		data = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
		data.verticalSpan = 4;
		label.setLayoutData(data);
		label.setText(OSCUIMessages.SERVICESQL_GEN_FTPGROUP_FILELIST);

		// The list spans two columns and four rows, so the Add and Remove buttons stack in the
		// fourth column beside it.
		this.fileList = new List(group1, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		data = new GridData(GridData.FILL_BOTH);
		data.verticalSpan = 4;
		data.horizontalSpan = 2;
		this.fileList.setLayoutData(data);
		this.fileList.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				updateEnabledStatus();
			}
		});

		this.addButton = new Button(group1, SWT.NULL);
		this.addButton.setText(OSCUIMessages.SERVICESQL_GEN_FTPGROUP_ADD);
		this.addButton.setToolTipText(OSCUIMessages.SERVICESQL_GENPAGE_ADD_TOOLTIP);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.widthHint = 100;
		this.addButton.setLayoutData(data);
		this.addButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				// getFileNames returns an empty array when the dialog is cancelled, which returns
				// before anything changes. Each name is joined to the filter path with '\' and
				// normalized to backslashes before the duplicate check, so "C:/x" and "C:\x" count
				// as the same file. New names are added in reverse order of selection.
				FileDialog dlg = new FileDialog(broweButton.getShell(), SWT.MULTI);
				dlg.setFilterPath("c:\\");
				dlg.open();
				String[] fileNames = dlg.getFileNames();
				String filePath = dlg.getFilterPath();
				int length = fileNames.length;
				if (length < 1)
					return;
				ArrayList existFileNames = new ArrayList();
				while (length-- > 0)
				{
					String fileName = filePath + "\\" + fileNames[length];
					fileName = fileName.replace('/', '\\');
					String[] items = fileList.getItems();
					if (!Arrays.asList(items).contains(fileName))
					{
						fileList.add(fileName);
					}
					else
					{
						existFileNames.add(fileName);
					}
				}
				if (!existFileNames.isEmpty())
				{
					// List.toString gives "[a, b]"; stripping the first and last character leaves
					// "a, b" for the message.
					String message = existFileNames.toString();
					message = message.substring(1);
					message = message.substring(0, message.length() - 1);
					OSCMessageDialog.showWarningDialog(OSCUIMessages.SERVICESQL_GEN_FTPGROUP_FILE_EXIST, message + "\r\n"
							+ OSCUIMessages.SERVICESQL_GEN_FTPGROUP_FILE_EXIST);
				}

				updateSendButtonStatus();
			}
		});

		this.removeButton = new Button(group1, SWT.NULL);
		this.removeButton.setText(OSCUIMessages.SERVICESQL_GEN_FTPGROUP_REMOVE);
		this.removeButton.setToolTipText(OSCUIMessages.SERVICESQL_GENPAGE_REMOVE_TOOLTIP);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.widthHint = 100;
		this.removeButton.setLayoutData(data);
		this.removeButton.setEnabled(false);
		this.removeButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{

				// Skips generated entries and removes the rest from the highest selection index
				// downward, so with ascending indices each removal leaves the lower indices still
				// valid.
				int[] indices = fileList.getSelectionIndices();
				int length = indices.length;
				while (length-- > 0)
				{
					if (indices[length] <= indexOfServiceSQLFile && indices[length] >= beginIndexOfServiceSQLFile)
						continue;
					fileList.remove(indices[length]);
				}
				updateEnabledStatus();
				updateSendButtonStatus();
			}
		});

	}

	/**
	 * Empty: text entered into portText, the one field using this listener, is never rejected.
	 */
	public void verifyText(VerifyEvent e)
	{
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
	 */
	protected void createButtonsForButtonBar(Composite parent)
	{
		((GridLayout) parent.getLayout()).makeColumnsEqualWidth = false;
		((GridLayout) parent.getLayout()).numColumns++;
		this.geneButton = GUIUtil.createButton(parent, OSCUIMessages.SERVICESQL_GEN_GENREPORT);
		geneButton.setToolTipText(OSCUIMessages.SERVICESQL_GENPAGE_GENREPORT_TOOLTIP);
		this.geneButton.addSelectionListener(new SelectionAdapter()
		{
			// Rejects null or blank names and any name containing one of \ / : * ? " < > |; for
			// example "ab:1" is invalid.
			private boolean isValidFileName(String fileName)
			{
				boolean isValid = true;
				String errChar = "\\/:*?\"<>|";
				if (fileName == null || fileName.trim().length() == 0)
				{
					isValid = false;
					return isValid;
				}

				for (int i = 0; i < errChar.length(); i++)
				{
					if (fileName.indexOf(errChar.charAt(i)) != -1)
					{
						isValid = false;
						break;
					}
				}
				return isValid;
			}

			// Checks the input for the selected radio (first three PMR parts, or a valid unique
			// id), then either fakes demo files or, if the raw path text is an existing directory,
			// runs a new generation job with getProperties().
			public void widgetSelected(SelectionEvent e)
			{
				String p1 = pmr1.getText().trim();
				String p2 = pmr2.getText().trim();
				String p3 = pmr3.getText().trim();
				if (rbSendIBM.getSelection())
				{
					if (p1.equals("") || p2.equals("") || p3.equals(""))
					{
						OSCMessageDialog.showWarningDialog(OSCUIMessages.DIALOG_WARNING, OSCUIMessages.SERVICESQL_DIALOG_PMRMISSING);
						return;
					}
				} else {
					if (!isValidFileName(txtUnique.getText().trim()))
					{
						OSCMessageDialog.showWarningDialog(OSCUIMessages.DIALOG_WARNING, OSCUIMessages.SERVICEWORKLOAD_DIALOG_UNIQUEID_WARNING);
						return;
					}
				}
				
				
				String path = reportPath.getText();
				// Drops every trailing separator, so "C:\out\\" becomes "C:\out"; this trimmed
				// value is used only for the demo file names.
				while ((path.length() > 0)
						&& ((path.substring(path.length() - 1).equals("\\")) || (path.substring(path.length() - 1).equals("/"))))
					path = path.substring(0, path.length() - 1);

				boolean isDemo = isDemo();
				if (isDemo)
				{
					ServiceWorkloadDialog.this.reportFlag = true;
					// Demo mode replaces the list with the four fabricated names, added from last
					// to first, with the generated range starting at 0.
					String[] flist = createDemoFiles(path + "/");

					int size = flist.length;
					fileList.removeAll();
					beginIndexOfServiceSQLFile = fileList.getItemCount();
					indexOfServiceSQLFile = beginIndexOfServiceSQLFile + size;
					while (size-- > 0)
						fileList.add(flist[size]);
					updateEnabledStatus();
					return;
				}
				File reportpath = new File(reportPath.getText());
				if (reportpath.exists() && reportpath.isDirectory())
				{
					// A new action per click; the reference kept is the one close() will flag for
					// cancellation.
					runServiceWorkloadAction = new RunServiceWorkloadAction(workloadTabView, workloadTabView.getSubsystemConnection(),
							workloadTabView.getFirstSelectedWorkload(), getProperties());
					runServiceWorkloadAction.run();
				}
				else
				{
					OSCMessageDialog.showWarningDialog(OSCUIMessages.DIALOG_INVALIDATEPATH_TITLE, OSCUIMessages.SERVICESQL_DIALOG_INVALIDATEPATH);
					return;
				}

			}
		});
		((GridLayout) parent.getLayout()).numColumns++;
		this.sendButton = GUIUtil.createButton(parent, OSCUIMessages.SERVICESQL_GEN_SEND);
		this.sendButton.setToolTipText(OSCUIMessages.SERVICESQL_GENPAGE_SEND_TOOLTIP);
		this.sendButton.setEnabled(false);
		this.sendButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				if (isDemo())
					return;
				// Disabled at once so a second click cannot start another upload;
				// updateSendButtonStatus turns it back on when the job ends.
				ServiceWorkloadDialog.this.sendButton.setEnabled(false);
				// Syncs the fields into ftpProperties first, then copies in the six proxy values
				// so the uploader receives a single Properties object.
				updateFTPProperties();
				ServiceWorkloadDialog.this.ftpProperties.put(FTP_TRANSFER_TYPE, ftpProxyProperties.get(FTP_TRANSFER_TYPE));
				ServiceWorkloadDialog.this.ftpProperties.put(FTP_PROXY_ENABLE, ftpProxyProperties.get(FTP_PROXY_ENABLE));
				ServiceWorkloadDialog.this.ftpProperties.put(FTP_PROXY_ADDRESS, ftpProxyProperties.get(FTP_PROXY_ADDRESS));
				ServiceWorkloadDialog.this.ftpProperties.put(FTP_PROXY_PORT, ftpProxyProperties.get(FTP_PROXY_PORT));
				ServiceWorkloadDialog.this.ftpProperties.put(FTP_PROXY_USER, ftpProxyProperties.get(FTP_PROXY_USER));
				ServiceWorkloadDialog.this.ftpProperties.put(FTP_PROXY_PWD, ftpProxyProperties.get(FTP_PROXY_PWD));
				// The file names are taken from the list at click time; later list changes do not
				// affect this upload.
				RunSendFileAction runSendFileAction = new RunSendFileAction(workloadTabView, fileList.getItems(), ftpProperties);
				runSendFileAction.run();
			}
		});

		// The listener is empty; JFace's own Cancel handling closes the dialog, which runs
		// close().
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
		btnCancel.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
			}
		});

		// Runs once Generate and Send exist, so their initial state reflects the path,
		// isv10andNoSP and the FTP fields.
		this.updateEnabledStatus();
	}

	/**
	 * Flags the running generation job; its polling loop sees the flag within about one second and
	 * asks the process to cancel.
	 */
	public boolean close()
	{
		if (this.runServiceWorkloadAction != null)
		{
			this.runServiceWorkloadAction.setCancel(true);
		}
		ServiceWorkloadDialog.serviceWorkloadDialog = null;
		return super.close();
	}

	/**
	 * Shows the completion message, then restores the dialog shell if the user minimized it during
	 * the job.
	 */
	protected void notifyUser()
	{
		MessageDialog.openInformation(GUIUtil.getShell(), OSCUIMessages.DIALOG_INFORMATION, OSCUIMessages.SERVICEWORKLOAD_NOTIFICATION);
		this.getShell().setMinimized(false);
	}

	/**
	 * Runs generation in a user-visible Eclipse Job; as a Notifiable it receives the process's
	 * Notification, whose data is analyzed after the job finishes.
	 */
	class RunServiceWorkloadAction extends Action implements Notifiable
	{

		private final String ACTION_CLASS_NAME = RunServiceWorkloadAction.class.getName();
		Owner workloadTabView;
		protected Notification notification;
		private Connection con;
		/**
		 * Optional job to wait for before starting; nothing in this class sets it.
		 */
		private Job previousJob;
		private Workload workload;
		private Properties finalServiceSQLProperties;
		private Job job;
		/**
		 * Set by close() on the UI thread and read by the polling loop on the job thread.
		 */
		private boolean cancel;

		public RunServiceWorkloadAction(Owner workloadTabView, Connection con, Workload workload, Properties finalServiceSQLProperties)
		{
			this.workloadTabView = workloadTabView;
			this.con = con;
			this.workload = workload;
			this.finalServiceSQLProperties = finalServiceSQLProperties;
			this.cancel = false;
		}

		public void setPreviousJob(Job previousJob)
		{
			this.previousJob = previousJob;
		}

		public Job getJob()
		{
			return job;
		}

		/**
		 * Only builds and schedules the job, so it returns at once; the work, the UI updates and
		 * the end-of-job reporting all happen inside the job.
		 */
		public void run()
		{
			final Job fPreviousJob = this.previousJob;

			this.job = new Job(OSCUIMessages.SERVICEWORKLOAD_JOB_TITLE)
			{
				// Runs on the UI thread. When the dialog is gone, only the menu is refreshed.
				// Otherwise every control under top is enabled or disabled, and on unbusy the
				// radio-dependent fields, button states and saved checkbox enablement are
				// restored. Unlike the dialog's showBusy(boolean), it does not lock the owner
				// panel.
				private void showBusy(final boolean busy)
				{
					Display.getDefault().asyncExec(new Runnable()
					{
						public void run()
						{
							if (top.isDisposed())
							{
								MenuControler.getMCInstance().updateMenu();
								return;
							}
							ServiceWorkloadDialog.showBusy(top.getChildren(), busy);
							if (!busy)
							{								
								ServiceWorkloadDialog.this.enablePMRTxtControls(rbSendIBM.getSelection());
								
								ServiceWorkloadDialog.this.updateEnabledStatus();
								ServiceWorkloadDialog.this.updateSendButtonStatus();
							}
							ServiceWorkloadDialog.this.geneButton.setEnabled(!busy);
							MenuControler.getMCInstance().updateMenu();
							if(!busy)
							{
								ServiceWorkloadDialog.this.useSPCheckBox.setEnabled(spCheckboxEnabled);
								ServiceWorkloadDialog.this.spSchemaField.setEnabled(false);
								ServiceWorkloadDialog.this.spNameField.setEnabled(false);
							}
						}
					});
				}
				// Waits for any previous job, starts TimeThread on the monitor, and calls
				// asyncProcess, which returns a ServiceWorkloadInfo at once; its status is then
				// polled once a second until FINISHED, ABEND or CANCELLED.
				protected IStatus run(IProgressMonitor monitor)
				{

					if (fPreviousJob != null)
					{
						try
						{
							fPreviousJob.join();
						}
						catch (InterruptedException e1)
						{
							if (GUIUtil.isTraceEnabled())
								GUIUtil.exceptionTraceOnly(e1, ACTION_CLASS_NAME, "run()", "error when try to join the previous job");
						}
					}

					monitor.beginTask(OSCUIMessages.SERVICEWORKLOAD_JOB_TASK_DESC, IProgressMonitor.UNKNOWN);
					TimeThread timeThread = new TimeThread(this, monitor, "");
					timeThread.start();
					showBusy(true);
					monitor.beginTask("", IProgressMonitor.UNKNOWN);
					showBusy(true);
					

					try
					{
						monitor.subTask(OSCUIMessages.PROGRESS_COLLECTEXPLAININFO);

						monitor.subTask(OSCUIMessages.SERVICEWORKLOAD_JOB_PROGRESS_DESC);
						ServiceWorkload processor = new ServiceWorkloadImpl();
						// Cleared first so that, if asyncProcess throws, the field stays null and
						// the completion runnable below is skipped instead of showing an earlier
						// run's files.
						serviceWorkloadInfo = null;
						// getProperties, the only source of these properties in this class, always
						// sets WORKLOAD_LEVEL_SERVICE, so the workload branch is the one taken
						// here.
						if ("WORKLOAD_LEVEL_SERVICE".equals(finalServiceSQLProperties.getProperty("SERVICE_LEVEL")))
						{
							serviceWorkloadInfo = (ServiceWorkloadInfo) processor.asyncProcess(con, RunServiceWorkloadAction.this.workload, finalServiceSQLProperties, RunServiceWorkloadAction.this);
						}
						else
						{
							serviceWorkloadInfo = (ServiceWorkloadInfo) processor.asyncProcess(con, null, finalServiceSQLProperties, RunServiceWorkloadAction.this);
						}
						// poll until the process ends; on cancel, keep requesting cancellation until it is reflected in the status
						while (!EventStatusType.FINISHED.equals(serviceWorkloadInfo.getStatus()) && !EventStatusType.ABEND.equals(serviceWorkloadInfo.getStatus())
								&& !EventStatusType.CANCELLED.equals(serviceWorkloadInfo.getStatus()))
						{
							try
							{
								Thread.sleep(1000);
								if (monitor.isCanceled() || RunServiceWorkloadAction.this.cancel)
								{
									if (serviceWorkloadInfo != null)
									{
										serviceWorkloadInfo.cancel();
									}

									showBusy(false);
								}
							}
							catch (InterruptedException e)
							{
								OSCMessageDialog.showErrorDialog(e);
								showBusy(false);
								Tracer.exception(0, ACTION_CLASS_NAME, "ServiceSQL process", e);
							}
							catch (Exception e)
							{
								OSCMessageDialog.showErrorDialog(e);
								showBusy(false);
								e.printStackTrace();
								Tracer.exception(0, ACTION_CLASS_NAME, "ServiceSQL Process", e);
								if (GUIUtil.isTraceEnabled())
								{
									GUIUtil.exitTraceOnly(ACTION_CLASS_NAME, "run", "exit with general exception. serviceSQLInfo.getstaus is null or not: "
											+ String.valueOf(serviceWorkloadInfo == null));
								}
								return Status.CANCEL_STATUS;
							}
						}

						if (GUIUtil.isTraceEnabled())
							GUIUtil.traceOnly(ACTION_CLASS_NAME, "ServiceSQL", "ServiceSQL done");

						// Errors reported through the notification are analyzed only after the
						// polling ends.
						if (notification != null && notification.data != null)
						{
							excptionAnalysor.analysisAllExceptin(notification.data, ACTION_CLASS_NAME, "SSRunalbe run", "Exit with error");
						}

					}
					catch (DSOEException e)
					{
						excptionAnalysor.analysisOSCExceptin(e, ACTION_CLASS_NAME, "SSRunalbe run", "Exit with OSCException");
					}
					catch (Exception e)
					{
						excptionAnalysor.analysisExplainNotificationExceptin(e, ACTION_CLASS_NAME, "SSRunalbe run", "Exit with Exception");
					}

					showBusy(false);
					// A job cancelled from the progress monitor stops TimeThread and returns
					// CANCEL_STATUS without touching the file list.
					if (monitor.isCanceled())
					{
						showBusy(false);
						timeThread.setStop(true);
						if (GUIUtil.isTraceEnabled())
						{
							GUIUtil.exitTraceOnly(InvokeWorkloadReportAction.class.getName(), "run", "exit with user cancelling");
						}
						return Status.CANCEL_STATUS;
					}

					showBusy(false);
					timeThread.setStop(true);
					// Files, warnings and the completion message are shown only when the run was
					// not cancelled; the runnable does nothing if the dialog has been closed by
					// then.
					if (serviceWorkloadInfo != null && !EventStatusType.CANCELLED.equals(serviceWorkloadInfo.getStatus()) && !EventStatusType.CANCELLING.equals(serviceWorkloadInfo.getStatus()))
					{
						Display.getDefault().asyncExec(new Runnable()
						{
							public void run()
							{
								if (top.isDisposed())
								{
									return;
								}
								ServiceWorkloadDialog.this.showWarnings();
								ServiceWorkloadDialog.this.refreshFileList();
								ServiceWorkloadDialog.this.notifyUser();
							}
						});
					}

					if (GUIUtil.isTraceEnabled())
					{
						GUIUtil.exitTraceOnly(InvokeWorkloadReportAction.class.getName(), "run", "exit service workload job with status:" + (serviceWorkloadInfo == null ? null : serviceWorkloadInfo.getStatus()));
					}

					return Status.OK_STATUS;
				}

			};
			job.setUser(true);
			job.schedule();
		}

		/**
		 * Keeps only the latest notification; the job reads its data once polling finishes.
		 */
		public void notify(Notification notification)
		{
			this.notification = notification;

		}

		public boolean isCancel()
		{
			return this.cancel;
		}

		public void setCancel(boolean cancel)
		{
			this.cancel = cancel;
		}

	}

	/**
	 * Must run on the UI thread. With 3 service files, size is 2, the range becomes 0 to 2 and the
	 * files are added from last to first with '/' turned into '\'. If the workload has DGTT DDL,
	 * it is written to the first file's prefix plus DGTTDDL.txt, appended, and the range grows to
	 * 0 to 3 so Remove protects it too. A write error is logged, and the list and range stay
	 * unchanged.
	 */
	protected void refreshFileList()
	{
		if (this.serviceWorkloadInfo != null && this.serviceWorkloadInfo.getServiceFiles().length>0)
		{
			reportFlag = true;
			int size = this.serviceWorkloadInfo.getServiceFiles().length - 1;
			fileList.removeAll();
			beginIndexOfServiceSQLFile = fileList.getItemCount();
			indexOfServiceSQLFile = beginIndexOfServiceSQLFile + size;
			while (size >= 0)
			{
				String fileName = this.serviceWorkloadInfo.getServiceFiles()[size--];
				fileName = fileName.replace('/', '\\');
				fileList.add(fileName);
			}

			DGTTDefinationGetter dgttGetter = new DGTTDefinationGetter(this.workloadTabView.getFirstSelectedWorkload());
			String ddlStr = dgttGetter.getDDLStr();
			if (ddlStr != null)
			{
				String[] ssNames = this.serviceWorkloadInfo.getServiceFiles();
				try
				{
					String dgttFileName = null;
					if(rbSendIBM.getSelection()) 
					{
						dgttFileName = ReviewSingleQueryEnvCaptureView.getFileNamePrefix(ssNames[0], false)
								+ ServiceWorkloadDialog.DGTTDDL;
					} else {
						dgttFileName = ReviewSingleQueryEnvCaptureView.getFileNamePrefix(ssNames[0], true)
						+ ServiceWorkloadDialog.DGTTDDL;	
					}					
					
					FileUtil.writeFile(dgttFileName, ddlStr);
					fileList.add(dgttFileName);
					indexOfServiceSQLFile++;
				}
				catch (UnsupportedEncodingException e)
				{
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					{
						GUIUtil.exceptionLogTrace(e, CLASSNAME, "refreshFileList", "Exit with FileNotFoundException");
					}
				}
				catch (IOException e)
				{
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					{
						GUIUtil.exceptionLogTrace(e, CLASSNAME, "refreshFileList", "Exit with FileNotFoundException");
					}
				}

			}
			updateEnabledStatus();
		}
	}

	/**
	 * Locks or unlocks the owner panel asynchronously on the UI thread; does nothing when there is
	 * no owner.
	 */
	protected void showBusy(final boolean busy)
	{
		if (workloadTabView != null)
			Display.getDefault().asyncExec(new Runnable()
			{

				public void run()
				{
					workloadTabView.lockPanel(busy);
				}
			
			});
	}


	/**
	 * Builds the request from the checkboxes and the path. PMR_NUMBER is all four parts joined by
	 * '-' when all are filled, for example "12345-678-901" when pmr4 is empty, and is absent if
	 * any of the first three is blank. When rbSendSubsystem is chosen it is the unique id instead.
	 * The output directory has its trailing separators stripped.
	 */
	protected Properties getProperties()
	{

		Properties serviceWorkloadProperties = new Properties();
		serviceWorkloadProperties.put("SERVICE_FILE_SCOPE", "ALL");
		if (this.checkEdit.getSelection())
		{
			serviceWorkloadProperties.put("USER_SYSTEM_INFO_EDITABLE", YES);
		}
		else
		{
			serviceWorkloadProperties.put("USER_SYSTEM_INFO_EDITABLE", "NO");
		}
		if (this.checkParm.getSelection())
		{
			serviceWorkloadProperties.put("INCLUDE_PARALLELISM_STAT", YES);
		}
		else
		{
			serviceWorkloadProperties.put("INCLUDE_PARALLELISM_STAT", "NO");
		}
		
		if (this.checkExpParseInfoParm.getSelection())
		{
			serviceWorkloadProperties.put("INCLUDE_EXPLAIN_PARSE_INFOR", YES);
		}
		else
		{
			serviceWorkloadProperties.put("INCLUDE_EXPLAIN_PARSE_INFOR", "NO");
		}
		
		if(this.rbSendIBM.getSelection()) {
			if (!this.pmr1.getText().trim().equals("") && !this.pmr2.getText().trim().equals("") && !this.pmr3.getText().trim().equals("")
					&& !this.pmr4.getText().trim().equals(""))
			{
				serviceWorkloadProperties.put("PMR_NUMBER", this.pmr1.getText().trim() + "-" + this.pmr2.getText().trim() + "-"
						+ this.pmr3.getText().trim() + "-" + this.pmr4.getText().trim());
			}
			else if (!this.pmr1.getText().trim().equals("") && !this.pmr2.getText().trim().equals("") && !this.pmr3.getText().trim().equals(""))
			{
				serviceWorkloadProperties.put("PMR_NUMBER", this.pmr1.getText().trim() + "-" + this.pmr2.getText().trim() + "-" + this.pmr3.getText().trim());
			}
		} else {
			serviceWorkloadProperties.put("PMR_NUMBER", this.txtUnique.getText().trim());
		}
				
		serviceWorkloadProperties.put(ADDITIONAL_FILES, "");
		String path =this.reportPath.getText();
		while (path.length() > 0 && (path.substring(path.length() - 1).equals("\\") || path.substring(path.length() - 1).equals("/")))
		{
			path = path.substring(0, path.length() - 1);
		}
		serviceWorkloadProperties.put("SERVICE_FILE_OUTPUT_DIR", path);
		serviceWorkloadProperties.put("SERVICE_LEVEL", "WORKLOAD_LEVEL_SERVICE");

		if (useSPCheckBox.getSelection())
		{
			serviceWorkloadProperties.put("SP_USED", YES);
		}
		else
		{
			serviceWorkloadProperties.put("SP_USED", "NO");
		}
		return serviceWorkloadProperties;
	}

	/**
	 * Sets every descendant to the same state, including controls that were disabled by rule,
	 * which is why the unbusy handlers recompute button and field states afterwards.
	 */
	private static void showBusy(Control[] children, boolean busy)
	{
		for (int i = 0; i < children.length; i++)
		{
			Control control = children[i];
			control.setEnabled(!busy);
			if (control instanceof Composite)
			{
				Composite comp = (Composite) control;
				if (comp.getChildren() != null)
				{
					showBusy(comp.getChildren(), busy);
				}
			}
		}
	}

	/**
	 * Uploads the file names given at construction in a user-visible Eclipse Job and, unless the
	 * job is cancelled, saves the server settings to ftp.xml afterwards.
	 */
	class RunSendFileAction extends Action implements Notifiable
	{

		private final String ACTION_CLASS_NAME = RunSendFileAction.class.getName();
		Owner workloadTabView;
		protected Notification notification;
		private Job previousJob;
		private String[] fileNames;
		private Properties finalSendFileProperties;
		private Job job;

		public RunSendFileAction(Owner workloadTabView, String[] fileNames, Properties finalSendFileProperties){
			this.workloadTabView = workloadTabView;
			this.fileNames = fileNames;
			this.finalSendFileProperties = finalSendFileProperties;
		}
		public void setPreviousJob(Job previousJob){
			this.previousJob = previousJob;
		}
		public Job getJob(){
			return this.job;
		}
		public void run(){
			final Job fPreviousJob = this.previousJob;

			this.job = new Job(OSCUIMessages.SERVICESQL_UPLOADFTPFILE_PROGRESS_TITLE)
			{
				private void showBusy(final boolean busy)
				{
					Display.getDefault().asyncExec(new Runnable()
					{
						public void run()
						{
							workloadTabView.lockPanel(busy);
							if (top.isDisposed())
							{
								MenuControler.getMCInstance().updateMenu();
								return;
							}
							ServiceWorkloadDialog.showBusy(top.getChildren(), busy);
							if (!busy)
							{
								ServiceWorkloadDialog.this.enablePMRTxtControls(rbSendIBM.getSelection());								
								ServiceWorkloadDialog.this.updateEnabledStatus();
								ServiceWorkloadDialog.this.updateSendButtonStatus();
							}
							ServiceWorkloadDialog.this.geneButton.setEnabled(!busy);
							MenuControler.getMCInstance().updateMenu();
						}
					});
				}
				// Waits for any previous job, locks the owner panel and the dialog, then uploads.
				// A DSOEException unlocks and shows an error dialog; the flow then continues to
				// the cancel check and, when not cancelled, to saving the settings.
				protected IStatus run(IProgressMonitor monitor)
				{


					if (fPreviousJob != null)
					{
						try
						{
							fPreviousJob.join();
						}
						catch (InterruptedException e1)
						{
							if (GUIUtil.isTraceEnabled())
								GUIUtil.exceptionTraceOnly(e1, ACTION_CLASS_NAME, "run()", "error when try to join the previous job");
						}
					}

					showBusy(true);
					monitor.beginTask(OSCUIMessages.PROGRESS_SENDSSFILE, IProgressMonitor.UNKNOWN);
					SWFileSender ftp = new SWFileSenderImpl();
					try
					{
						monitor.subTask("");
						ftp.uploadFiles(RunSendFileAction.this.fileNames, RunSendFileAction.this.finalSendFileProperties);
						OSCMessageDialog.showInformationDialog(OSCUIMessages.SERVICE_FILES_SENDING_DIALOG_TITLE, OSCUIMessages.SERVICE_FILES_SENDING_DIALOG_MESSAGE);
					}
					catch (DSOEException e)
					{
						showBusy(false);
						OSCMessageDialog.showErrorDialog(e);
						Tracer.exception(0, CLASSNAME, "Send File", e);
						if (GUIUtil.isTraceEnabled())
						{
							GUIUtil.exitTraceOnly(CLASSNAME, "sendFile", "error occured when send file to ftp");
						}
					}

					if (monitor.isCanceled())
					{
						showBusy(false);
						// syncExec runs the Send button refresh on the UI thread before the job
						// returns, re-enabling the button that was disabled on click.
						Display.getDefault().syncExec(new Runnable()
						{
							public void run()
							{
								ServiceWorkloadDialog.this.updateSendButtonStatus();
							}
						});
						return Status.CANCEL_STATUS;
					}
					showBusy(false);
					RunSendFileAction.this.saveFtpParamter();
					Display.getDefault().syncExec(new Runnable()
					{
						public void run()
						{
							ServiceWorkloadDialog.this.updateSendButtonStatus();
						}
					});
					return Status.OK_STATUS;
				}

			};
			job.setUser(true);
			job.schedule();

		}
		public void notify(Notification notification){
			this.notification = notification;

		}

		/**
		 * Saves a copy of the send settings without the login password, the proxy password and the
		 * file list, marked SELECTED and keyed by server name. It replaces any entry with that
		 * name and writes the whole map, built-in entries included, to ftp.xml. Write failures go
		 * to the exception analyser.
		 */
		private void saveFtpParamter()
		{
			Properties ftpNow = (Properties) this.finalSendFileProperties.clone();
			ftpNow.remove(FTP_LOGIN_PWD);
			ftpNow.remove(FTP_PROXY_PWD);
			ftpNow.remove(ADDITIONAL_FILES);
			ftpNow.put(SELECTED, YES);
			ftpMap.put(ftpNow.get(FTP_SERVER), ftpNow);
			try
			{
				FileOutputStream fo = new FileOutputStream(new File(DSOEConstants.CONFIG_PATH + "ftp.xml"));
				XMLEncoder xmlEncoder = new XMLEncoder(fo);
				xmlEncoder.writeObject(ftpMap);
				xmlEncoder.flush();
				xmlEncoder.close();
				fo.close();
			}
			catch (FileNotFoundException e)
			{
				excptionAnalysor.analysisExceptin(e, ACTION_CLASS_NAME, "saveFtpParamter", "Exit with FileNotFoundException");
			}
			catch (IOException e)
			{
				excptionAnalysor.analysisExceptin(e, ACTION_CLASS_NAME, "saveFtpParamter", "Exit with FileNotFoundException");
			}

		}
	}

}
