/*
 * Collects options for building service files from one workload, runs that generation as a
 * background job, and can upload the resulting files over FTP. The constructor sets proxy defaults
 * and reads the saved server map from ftp.xml. createDialogArea and createButtonsForButtonBar then
 * build the controls and fill them from that map. Generate turns the control states into a
 * Properties set and hands it to RunServiceWorkloadAction, which polls the asynchronous processor
 * and then refreshes the file list on the UI thread. Send merges proxy settings into ftpProperties
 * and starts RunSendFileAction, which uploads the listed files and writes the server settings,
 * minus passwords, back to ftp.xml. The inner jobs share ftpMap, ftpProperties,
 * serviceWorkloadInfo, reportFlag and the protected index range of generated files with the
 * dialog.
 */
package com.ibm.datatools.dsoe.ui.action;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.MenuControler;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.sw.zos.SWFileSender;
import com.ibm.datatools.dsoe.sw.zos.ServiceWorkload;
import com.ibm.datatools.dsoe.sw.zos.ServiceWorkloadInfo;
import com.ibm.datatools.dsoe.sw.zos.impl.SPHelper;
import com.ibm.datatools.dsoe.sw.zos.impl.SWFileSenderImpl;
import com.ibm.datatools.dsoe.sw.zos.impl.ServiceWorkloadImpl;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.wf.invoke.InvokeWorkloadReportAction;
import com.ibm.datatools.dsoe.ui.workload.manage.ExcptionAnalysor;
import com.ibm.datatools.dsoe.ui.workload.manage.ProxyDialog;
import com.ibm.datatools.dsoe.ui.workload.manage.WorkloadListTablePanel;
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
 * The dialog registers itself as a VerifyListener only on the port field, and its verifyText
 * accepts every edit.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class CaptureWorkloadEnvDialog extends TitleAreaDialog implements VerifyListener
{
	// close() sets this static reference back to null.
	public static CaptureWorkloadEnvDialog captureWorkloadEnvDialog;
	
	// PROXY_PWD and FTP_PROXY_PWD hold the same key string, so the default written under one in
	// the constructor is the value copied under the other by the send handler.
	private static final String PROXY_PWD = "FTP_PROXY_PWD";
	private static final String FTP_PROXY_USER = "FTP_PROXY_USER";
	private static final String FTP_PROXY_PORT = "FTP_PROXY_PORT";
	private static final String FTP_PROXY_ADDRESS = "FTP_PROXY_ADDRESS";
	private static final String FTP_PROXY_ENABLE = "FTP_PROXY_ENABLE";
	private static final String FTP_TRANSFER_TYPE = "FTP_TRANSFER_TYPE";
	// TRANSFER_TYPE and FTP_TRANSFER_TYPE are the same key.
	private static final String TRANSFER_TYPE = "FTP_TRANSFER_TYPE";
	protected static final String CLASSNAME = CaptureWorkloadEnvDialog.class.getName();
	public static final String FTP_UPLOAD_DIR = "FTP_UPLOAD_DIR"; //$NON-NLS-1$
	public static final String FTP_SERVER = "FTP_SERVER"; //$NON-NLS-1$
	public static final String FTP_SERVER_PORT = "FTP_SERVER_PORT"; //$NON-NLS-1$
	public static final String FTP_LOGIN_ID = "FTP_LOGIN_ID"; //$NON-NLS-1$
	public static final String FTP_LOGIN_PWD = "FTP_LOGIN_PWD"; //$NON-NLS-1$
	public static final String ADDITIONAL_FILES = "ADDITIONAL_FILES"; //$NON-NLS-1$
	// A stored server entry whose SELECTED key equals YES becomes the preselected server when the
	// dialog opens; saveFtpParamter sets that mark on the server just used.
	private static final String YES = "YES";
	private static final String FTP_PROXY_PWD = "FTP_PROXY_PWD";
	private static final String SELECTED = "SELECTED";
	private Button checkParm;
	private Button checkExpParseInfoParm;
	private Button checkEdit;
	private Text pmr1, pmr2, pmr3, pmr4;
	private Button rbSendIBM;
	private Button rbSendSubsystem;
	private Text txtUnique;
	private Composite genComposite;
	private Text reportPath;
	private Button broweButton;
	private Button geneButton;
	private Button sendButton;
	// The list holds the files to upload. Generated service files fill it after a run, and users
	// may add their own files.
	protected List fileList;
	// The send controls are gated on this flag. It starts true and refreshFileList sets it to true
	// again.
	protected boolean reportFlag = true;
	// These two values are the inclusive index range of generated service files in fileList, and
	// those rows cannot be removed. While both are -1, every index is above the range, so any
	// selected row counts as removable. For example, after four files are generated the range is
	// 0..3, so row 5 can be removed and row 2 cannot.
	protected int beginIndexOfServiceSQLFile = -1;
	protected int indexOfServiceSQLFile = -1;
	private Button addButton;
	private Button removeButton;
	// These are the settings of the current FTP server. The constructor starts with an empty set,
	// initFtpProperties or the server combo replace it with an entry from ftpMap, and
	// updateFTPProperties writes the control values into whatever object it currently points to.
	private Properties ftpProperties;
	// Proxy and transfer settings. The constructor gives them defaults, ProxyDialog receives this
	// same object, and the send handler copies six keys from it into ftpProperties.
	private Properties ftpProxyProperties;
	private Text directoryText;
	private Combo serverText;
	private Text portText;
	private Text userText;
	private Text passwordText;
	private Group FTPGroup;
	private Button proxyButton;
	private WorkloadListTablePanel workloadTabView;
	private ExcptionAnalysor excptionAnalysor;
	private ServiceWorkloadInfo serviceWorkloadInfo;
	// Maps a server name to that server's Properties. It is decoded from ftp.xml, or created empty
	// when reading fails, and holds the two built-in servers plus any server saved after a send.
	private Map ftpMap;
	private Button btnCancel;
	private Composite top;
	private RunServiceWorkloadAction runServiceWorkloadAction;
	
	private Button useSPCheckBox;
	private Text spSchemaField = null;
	private Text spNameField = null;
	private Workload workload;
	private CLabel warningLabel = null;
	// Set only when the database version is 10 or later and the stored procedure is missing.
	// updateEnabledStatus then keeps Generate disabled, and the warning label is shown.
	protected boolean isv10andNoSP = false;
	// Records whether the SP checkbox ended up enabled after the version probe, so the job can
	// restore that state after it disables every control.
	private boolean spCheckboxEnabled = false;
	
	// Only non-UI state is prepared here, because the widgets don't exist yet. The proxy defaults
	// are set first, and the decoded ftpMap is only stored; initFtpProperties copies it into the
	// controls later.
	public CaptureWorkloadEnvDialog(Shell parentShell, WorkloadListTablePanel workloadTabView, Workload workload)
	{
		super(parentShell);
		this.setShellStyle(SWT.CLOSE | SWT.MIN | SWT.MAX | SWT.RESIZE | SWT.TITLE | SWT.BORDER);
		this.workloadTabView = workloadTabView;
		this.workload = workload;
		excptionAnalysor = new ExcptionAnalysor(workloadTabView);
		ftpProperties = new Properties();
		ftpProxyProperties = new Properties();
		
		ftpProxyProperties.put(FTP_TRANSFER_TYPE, "ASCII"); //$NON-NLS-1$
		ftpProxyProperties.put(FTP_PROXY_ENABLE, "NO"); //$NON-NLS-1$
		ftpProxyProperties.put(FTP_PROXY_ADDRESS, ""); //$NON-NLS-1$
		ftpProxyProperties.put(FTP_PROXY_PORT, ""); //$NON-NLS-1$
		ftpProxyProperties.put(FTP_PROXY_USER, ""); //$NON-NLS-1$
		ftpProxyProperties.put(PROXY_PWD, ""); //$NON-NLS-1$
		loadFtpParamter();
		
	}
	
	// Reads ftp.xml from the config directory with XMLDecoder, expecting a Map as the first
	// object. A missing file or a decode failure leaves ftpMap null, which initFtpProperties
	// replaces with a new HashMap. Exceptions are only logged, and only when logging or tracing is
	// enabled.
	private void loadFtpParamter()
	{
		FileInputStream fi = null;
		try
		{
			fi = new FileInputStream(new File(DSOEConstants.CONFIG_PATH + "ftp.xml")); //$NON-NLS-1$
			XMLDecoder d = new XMLDecoder(fi);
			ftpMap = (Map) d.readObject();
			d.close();
			fi.close();
		}
		catch (FileNotFoundException e)
		{
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			{
				GUIUtil.exceptionLogTrace(e, CLASSNAME, "loadFtpParamter", "Exit with FileNotFoundException"); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		catch (Exception e)
		{
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			{
				GUIUtil.exceptionLogTrace(e, CLASSNAME, "loadFtpParamter", "Exit with Exception"); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		finally
		{
			// The finally block closes the stream when readObject throws before the explicit close
			// calls are reached. IOException from that close is ignored.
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
	
	// Builds the content inside top in a fixed order. top must exist before createSPOptionSection,
	// because that method calls top.layout. The FTP group must exist before initFtpProperties
	// fills the server combo. updateFTPProperties must then read the filled controls. The returned
	// control is top, not the scrolled wrapper.
	@Override
	protected Control createDialogArea(Composite parent)
	{
		
		Composite container = (Composite) super.createDialogArea(parent);
		
		applyDialogFont(container);
		
		this.getShell().setText(OSCUIMessages.SERVICEWORKLOAD_DIALOG_TITLE);
		this.setTitle(workload.getName());
		this.setMessage(OSCUIMessages.SERVICEWORKLOAD_DIALOG_MESSAGE);
		
		Composite composite = null;
		
		ScrolledComposite scrolledComposite = null;
		// In high-contrast mode the content sits in a ScrolledComposite, so larger fonts stay
		// reachable. The minimum size set later adds 100 pixels of height to the computed size.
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
		// Uses the remembered output directory if it still exists as a directory. Otherwise it
		// uses DSOEConstants.TEMP_PATH with its last character removed.
		String savedPath = PrefUIPlugin.getDefault().getPreferenceStore().getString("SS_FILES_PATH");
		if (isPathExist(savedPath))
			reportPath.setText(savedPath);
		else
			reportPath.setText(DSOEConstants.TEMP_PATH.substring(0, DSOEConstants.TEMP_PATH.length() - 1));
		// initFtpProperties selects a server and fills the fields. updateFTPProperties then copies
		// those field values back into ftpProperties, so the two agree before any send.
		initFtpProperties();
		updateFTPProperties();
		hooklistener();
		
		Point size = composite.computeSize(-1, -1);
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
	
	// Returns true only for an existing directory. Blank input returns false.
	private boolean isPathExist(String path)
	{
		if ((null == path | path.trim().length() == 0))
			return false;
		File dir = new File(path);
		if (dir.exists() && dir.isDirectory())
			return true;
		else
			return false;
	}
	
	// Switches between the two identifier inputs. Choosing the first radio enables the PMR fields,
	// and choosing the other enables the unique ID field.
	private void hooklistener()
	{
		rbSendIBM.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				enablePMRTxtControls(true);
			}
		});
		
		rbSendSubsystem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				enablePMRTxtControls(false);
			}
		});
		
	}
	
	// txtUnique always gets the opposite state of the four PMR fields, so only one set of
	// identifier inputs is editable at a time.
	private void enablePMRTxtControls(boolean enabled)
	{
		pmr1.setEnabled(enabled);
		pmr2.setEnabled(enabled);
		pmr3.setEnabled(enabled);
		pmr4.setEnabled(enabled);
		txtUnique.setEnabled(!enabled);
	}
	
	// Fills the server combo and chooses the active server. Two built-in entries are put into
	// ftpMap under their own server names, which replaces any saved entry with the same name,
	// including its SELECTED mark. An entry marked SELECTED=YES becomes ftpProperties; if several
	// are marked, the last one in iteration order wins. If none is marked, ftpProperties stays the
	// empty set from the constructor, its FTP_SERVER is null, and the first combo item is
	// selected.
	private void initFtpProperties()
	{
		if (ftpMap == null)
		{
			ftpMap = new HashMap();
		}
		
		Properties ftpTestcase = new Properties();
		ftpTestcase.put(FTP_SERVER, "upload-one.example"); //$NON-NLS-1$
		ftpTestcase.put(FTP_SERVER_PORT, "21"); //$NON-NLS-1$
		ftpTestcase.put(FTP_LOGIN_ID, "anonymous"); //$NON-NLS-1$
		ftpTestcase.put(FTP_LOGIN_PWD, "guest@mail.example"); //$NON-NLS-1$
		ftpTestcase.put(FTP_UPLOAD_DIR, "/toibm/im"); //$NON-NLS-1$
		ftpMap.put(ftpTestcase.get(FTP_SERVER), ftpTestcase);
		
		Properties ftpEmea = new Properties();
		ftpEmea.put(FTP_SERVER, "upload-two.example"); //$NON-NLS-1$
		ftpEmea.put(FTP_SERVER_PORT, "21"); //$NON-NLS-1$
		ftpEmea.put(FTP_LOGIN_ID, "anonymous"); //$NON-NLS-1$
		ftpEmea.put(FTP_LOGIN_PWD, "guest@mail.example"); //$NON-NLS-1$
		ftpEmea.put(FTP_UPLOAD_DIR, "/toibm/im"); //$NON-NLS-1$
		ftpMap.put(ftpEmea.get(FTP_SERVER), ftpEmea);
		
		Iterator iterator = (Iterator) ftpMap.keySet().iterator();
		while (iterator.hasNext())
		{
			String key = (String) iterator.next();
			Properties ftp = (Properties) ftpMap.get(key);
			
			if (YES.equals(ftp.get(SELECTED)))
			{
				ftpProperties = ftp;
			}
			
			// Each map entry adds its server name to the combo and also writes its values into the
			// fields. The fields therefore show the last entry iterated until a selection changes
			// them.
			serverText.add((String) ftp.getProperty(FTP_SERVER));
			
			initFtpControl(ftp);
		}
		
		if (ftpProperties.get(FTP_SERVER) != null)
		{
			serverText.select(serverText.indexOf((String) ftpProperties.get(FTP_SERVER)));
		}
		else
		{
			serverText.select(0);
		}
		
	}
	
	// Copies port, login ID, password and upload directory into the fields, and writes an empty
	// string for any key that is missing. The server combo is left unchanged, because its text
	// selects which Properties object is passed here.
	private void initFtpControl(Properties ftp)
	{
		if (ftp.getProperty(FTP_SERVER_PORT) != null)
		{
			portText.setText(ftp.getProperty(FTP_SERVER_PORT));
		}
		else
		{
			portText.setText(""); //$NON-NLS-1$
		}
		if (ftp.getProperty(FTP_LOGIN_ID) != null)
		{
			userText.setText(ftp.getProperty(FTP_LOGIN_ID));
		}
		else
		{
			userText.setText(""); //$NON-NLS-1$
		}
		if (ftp.getProperty(FTP_LOGIN_PWD) != null)
		{
			passwordText.setText(ftp.getProperty(FTP_LOGIN_PWD));
		}
		else
		{
			passwordText.setText(""); //$NON-NLS-1$
		}
		if (ftp.getProperty(FTP_UPLOAD_DIR) != null)
		{
			directoryText.setText(ftp.getProperty(FTP_UPLOAD_DIR));
		}
		else
		{
			directoryText.setText(""); //$NON-NLS-1$
		}
	}
	
	// Sets the stored-procedure checkbox and Generate from the connection state and the database
	// version. A null or closed connection disables the checkbox. Versions below 9 disable it but
	// allow generation. Version 9 with the procedure present checks it and leaves it optional.
	// Version 10 or later with the procedure checks it and locks it. Version 10 or later without
	// the procedure sets isv10andNoSP, which blocks generation and shows the warning. The schema
	// and name fields are always disabled and only show the defaults.
	private void createSPOptionSection(Composite composite)
	{
		
		Composite upper = new Composite(composite, SWT.NONE);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		upper.setLayoutData(data);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		upper.setLayout(layout);
		
		//add checkbox for SP support and fields for SP name and schema 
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
		GridLayout layout1 = new GridLayout();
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
		
		// The connection is requested only when a table panel was passed in. Otherwise con stays
		// null and the method takes the no-connection branch.
		if (workloadTabView != null)
			con = workload.getConnection();
		try
		{
			if (con == null || con.isClosed())
			{
				useSPCheckBox.setSelection(false);
				useSPCheckBox.setEnabled(false);
				// The geneButton checks guard against the Generate button not having been created
				// yet. updateEnabledStatus later sets that button from the path field and
				// isv10andNoSP.
				if (geneButton != null)
				{
					geneButton.setEnabled(false);
				}
			}
			else
			{
				//check DB2 version
				int ver = ConnectionFactory.getDBVersion(con);
				if (ver >= 9)
				{
					try
					{
						if (SPHelper.exists(con))
						{
							if (ver >= 10)
							{
								useSPCheckBox.setSelection(true);
								useSPCheckBox.setEnabled(false);
								if (geneButton != null)
								{
									geneButton.setEnabled(true);
								}
								
							}
							else
							{
								useSPCheckBox.setEnabled(true);
								useSPCheckBox.setSelection(true);
								if (geneButton != null)
								{
									geneButton.setEnabled(true);
								}
							}
						}
						else
						{ //SP not exist
							useSPCheckBox.setSelection(false);
							useSPCheckBox.setEnabled(false);
							if (ver >= 10)
							{
								isv10andNoSP = true;
								if (geneButton != null)
								{
									geneButton.setEnabled(false);
								}
							}
							else
							{
								if (geneButton != null)
								{
									geneButton.setEnabled(true);
								}
							}
						}
					}
					catch (DSOEException e)
					{
						useSPCheckBox.setSelection(false);
						useSPCheckBox.setEnabled(false);
						if (ver <= 9)
						{
							if (geneButton != null)
							{
								geneButton.setEnabled(true);
							}
						}
						else
						{//ver>=10
							if (geneButton != null)
							{
								geneButton.setEnabled(false);
							}
						}
					}
				}
				else
				{ //db2v8
					useSPCheckBox.setSelection(false);
					useSPCheckBox.setEnabled(false);
					if (geneButton != null)
					{
						geneButton.setEnabled(true);
					}
				}
			}
			
			// Records the final enabled state so the job's busy handler can restore it after it
			// re-enables all controls.
			spCheckboxEnabled = useSPCheckBox.getEnabled();
		}
		catch (Throwable e)
		{
			//Don't throw SQLException
			useSPCheckBox.setEnabled(false);
			spCheckboxEnabled = useSPCheckBox.getEnabled();
		}
		
		// Showing or hiding the warning is done through GridData.exclude, followed by a relayout
		// of top. The label is laid out only in the version 10 case with no procedure.
		if (isv10andNoSP)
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
	}
	
	// Builds the three option checkboxes and the identifier row. These checkboxes feed the
	// INCLUDE_PARALLELISM_STAT, INCLUDE_EXPLAIN_PARSE_INFOR and USER_SYSTEM_INFO_EDITABLE values
	// in getProperties. The 8-column grid holds the PMR label and field, two comma labels with
	// their fields, and the version label and field, which makes eight cells. Each radio and the
	// unique ID row span all 8 columns so they sit on their own lines.
	private void createFileGroup(Group composite)
	{
		Composite mid = new Composite(composite, SWT.NONE);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		mid.setLayoutData(data);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		mid.setLayout(layout);
		checkParm = new Button(mid, SWT.CHECK);
		checkParm.setText(OSCUIMessages.SERVICESQL_GEN_GENGROUP_PAR);
		checkParm.setToolTipText(OSCUIMessages.SERVICESQL_GEN_GENGROUP_PAR_TOOLTIP);
		checkExpParseInfoParm = new Button(mid, SWT.CHECK);
		checkExpParseInfoParm.setText(OSCUIMessages.SERVICESQL_GEN_GENGROUP_EXPPARSEINFOPAR);
		checkExpParseInfoParm.setToolTipText(OSCUIMessages.SERVICESQL_GEN_GENGROUP_EXPPARSEINFOPAR_TOOLTIP);
		
		checkEdit = new Button(mid, SWT.CHECK);
		checkEdit.setText(OSCUIMessages.SERVICESQL_GEN_GENGROUP_EDITTTED);
		checkEdit.setToolTipText(OSCUIMessages.SERVICESQL_GEN_GENGROUP_EDITTTED_TOOLTIP);
		checkEdit.setSelection(true);
		data = new GridData();
		data.horizontalSpan = 2;
		checkEdit.setLayoutData(data);
		
		Composite buttom = new Composite(composite, SWT.NONE);
		data = new GridData();
		buttom.setLayoutData(data);
		layout = new GridLayout();
		layout.marginHeight = 0;
		layout.numColumns = 8;
		buttom.setLayout(layout);
		
		rbSendIBM = new Button(buttom, SWT.RADIO);
		rbSendIBM.setText(OSCUIMessages.SERVICEWORKLOAD_DIALOG_SEND_IBM);
		rbSendIBM.setSelection(true);
		
		data = new GridData();
		data.horizontalSpan = 8;
		rbSendIBM.setLayoutData(data);
		
		Label label = new Label(buttom, SWT.NONE);
		label.setText(OSCUIMessages.SERVICESQL_GEN_GENGROUP_PMR);
		pmr1 = new Text(buttom, SWT.BORDER);
		pmr1.setToolTipText(OSCUIMessages.SERVICESQL_GENPAGE_PMR_TOOLTIP);
		// The PMR parts are limited to 5, 3, 3 and 4 characters. getProperties joins them with
		// '-'.
		pmr1.setTextLimit(5);
		pmr1.addVerifyListener(GUIUtil.createValidationListner(1));
		
		label = new Label(buttom, SWT.NONE);
		label.setText(","); //$NON-NLS-1$
		pmr2 = new Text(buttom, SWT.BORDER);
		pmr2.setTextLimit(3);
		pmr2.addVerifyListener(GUIUtil.createValidationListner(1));
		
		label = new Label(buttom, SWT.NONE);
		label.setText(","); //$NON-NLS-1$
		pmr3 = new Text(buttom, SWT.BORDER);
		pmr3.setTextLimit(3);
		pmr3.addVerifyListener(GUIUtil.createValidationListner(1));
		
		label = new Label(buttom, SWT.NONE);
		label.setText(OSCUIMessages.SERVICESQL_GEN_GENGROUP_VERSION);
		
		pmr4 = new Text(buttom, SWT.BORDER);
		pmr4.setToolTipText(OSCUIMessages.SERVICESQL_GENPAGE_VERSION_TOOLTIP);
		pmr4.setTextLimit(4);
		pmr4.addVerifyListener(GUIUtil.createValidationListner(1));
		
		rbSendSubsystem = new Button(buttom, SWT.RADIO);
		rbSendSubsystem.setText(OSCUIMessages.SERVICEWORKLOAD_DIALOG_SEND_OTHER_SUBSYSTEM);
		data = new GridData();
		data.horizontalSpan = 8;
		rbSendSubsystem.setLayoutData(data);
		
		Composite uniqueComp = new Composite(buttom, SWT.NONE);
		data = new GridData();
		data.horizontalSpan = 8;
		uniqueComp.setLayoutData(data);
		uniqueComp.setLayout(new GridLayout(5, false));
		
		label = new Label(uniqueComp, SWT.NONE);
		label.setText(OSCUIMessages.SERVICEWORKLOAD_DIALOG_UNIQUEID);
		
		txtUnique = new Text(uniqueComp, SWT.BORDER);
		data = new GridData();
		data.widthHint = 110;
		txtUnique.setLayoutData(data);
		txtUnique.setEnabled(false);
		// The unique ID is limited to 13 characters. getProperties stores it under PMR_NUMBER, the
		// same key where the PMR parts are joined with '-', and isValidFileName checks it before
		// generation.
		txtUnique.setTextLimit(13);
		txtUnique.addVerifyListener(new VerifyListener()
		{
			@Override
			public void verifyText(VerifyEvent e)
			{
				if (e.character == '-')
				{// '-' is not accepted in the unique ID
					e.doit = false;
					return;
				}
			}
		});
	}
	
	// Builds a three-column row with a label, the output path field and a Browse button. Each edit
	// of the path re-evaluates Generate and the send controls. The trailing empty label is a
	// filler cell in the grid.
	private void createGenComposite(Composite composite)
	{
		Label label = new Label(composite, SWT.NONE);
		label.setText(OSCUIMessages.SERVICEWORKLOAD_DIALOG_PATH);
		reportPath = new Text(composite, SWT.BORDER);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 1;
		reportPath.setLayoutData(data);
		reportPath.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				updateEnabledStatus();
			}
		});
		broweButton = new Button(composite, SWT.NONE);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		broweButton.setLayoutData(data);
		broweButton.setText(OSCUIMessages.SERVICESQL_GEN_BROWSE);
		broweButton.setToolTipText(OSCUIMessages.SERVICESQL_GEN_BROWSE_TOOLTIP);
		
		broweButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				
				DirectoryDialog dlg = new DirectoryDialog(broweButton.getShell());
				
				String fileName = dlg.open();
				if (fileName != null)
				{
					reportPath.setText(fileName);
				}
			}
		});
		new Label(composite, SWT.NONE);
	}
	
	// Builds four file names that share one prefix: path, then "Pli8.", then 'D' with the last two
	// digits of the year, the month and the day, then "V9" with the hour and minute. The prefix is
	// followed by ddl, log, parm and sql. Each date and time field below 10 gets a leading zero:
	// month 3 becomes "03", and hour 9 with minute 7 becomes "V90907". The deprecated Date getters
	// use the local time zone.
	protected String[] createDemoFiles(String path)
	{
		String[] result = new String[4];
		Date date = new Date();
		String pli8Date = "D" + String.valueOf(date.getYear() + 1900).substring(2); //$NON-NLS-1$
		if (date.getMonth() + 1 > 9)
		{
			pli8Date = pli8Date + (date.getMonth() + 1);
		}
		else
		{
			pli8Date = pli8Date + "0" + (date.getMonth() + 1); //$NON-NLS-1$
		}
		if (date.getDate() > 9)
		{
			pli8Date = pli8Date + date.getDate();
		}
		else
		{
			pli8Date = pli8Date + "0" + date.getDate(); //$NON-NLS-1$
		}
		String pli8Hour = "V9"; //$NON-NLS-1$
		if (date.getHours() > 9)
		{
			pli8Hour = pli8Hour + date.getHours();
		}
		else
		{
			pli8Hour = pli8Hour + "0" + date.getHours(); //$NON-NLS-1$
		}
		if (date.getMinutes() > 9)
		{
			pli8Hour = pli8Hour + date.getMinutes();
		}
		else
		{
			pli8Hour = pli8Hour + "0" + date.getMinutes(); //$NON-NLS-1$
		}
		String prefix = path + "Pli8." + pli8Date + "." + pli8Hour + "."; //$NON-NLS-1$ //$NON-NLS-2$
		
		result[0] = prefix + "ddl";
		result[1] = prefix + "log";
		result[2] = prefix + "parm";
		result[3] = prefix + "sql";
		return result;
	}
	
	// Generate is off when the path is blank or when isv10andNoSP is set, and on otherwise. The
	// file-list controls then follow reportFlag. The path field, the list selection, Remove,
	// refreshFileList and the end of each job all call this method.
	protected void updateEnabledStatus()
	{
		if (reportPath.getText().trim().equals("") || isv10andNoSP)
		{
			if (geneButton != null)
			{
				geneButton.setEnabled(false);
			}
		}
		else
		{
			if (geneButton != null)
			{
				geneButton.setEnabled(true);
			}
		}
		setFTPStatus(reportFlag);
	}
	
	// Remove requires both the enabled state and a selection containing at least one file outside
	// the generated range. A disabled list gets the widget background colour, and an enabled one
	// gets white.
	private void setFTPStatus(boolean enabled)
	{
		fileList.setEnabled(enabled);
		if (enabled)
			fileList.setBackground(ImageEntry.getWhiteBackground());
		else
			fileList.setBackground(ImageEntry.COLOR_WIDGET_BACKGROUND);
		addButton.setEnabled(enabled);
		removeButton.setEnabled(enabled && eraseAbleFileSelected());
		
		updateSendButtonStatus();
	}
	
	// getWarnings returns either one OSCMessage or a java.util.List of them. A list is shown from
	// its last element to its first, with one warning dialog per message. A message whose resource
	// text can't be read is only logged, together with its resource ID.
	protected void showWarnings()
	{
		Object message = getWarnings();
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
				GUIUtil.exceptionLogTrace(e, "com.ibm.datatools.dsoe.ui.tunesql.AbstractGenerationPage", "showSSWarnings", "Failed to load service sql information's worning message whose resource ID is: " + (message instanceof OSCMessage ? ((OSCMessage) message).getResourceID() : String.valueOf(message))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
		}
	}
	
	// Writes the trimmed field values into the current ftpProperties. When that object came from
	// ftpMap, this changes the map entry itself. ADDITIONAL_FILES receives the joined file list
	// from getAdditionalFileList.
	private void updateFTPProperties()
	{
		ftpProperties.put(FTP_UPLOAD_DIR, getDirectory());
		ftpProperties.put(FTP_SERVER, serverText.getText().trim());
		ftpProperties.put(FTP_SERVER_PORT, portText.getText().trim());
		ftpProperties.put(FTP_LOGIN_ID, userText.getText().trim());
		ftpProperties.put(FTP_LOGIN_PWD, passwordText.getText().trim());
		ftpProperties.put(ADDITIONAL_FILES, this.getAdditionalFileList());
	}
	
	// Normalises the upload directory. A leading '/' is added unless the text starts with '/' or
	// '\'. Runs of backslashes are then collapsed to one, and finally every backslash is doubled.
	// For example, "docs" becomes "/docs", and three backslashes in a row shrink to one and are
	// written as two.
	private String getDirectory()
	{
		String directory = directoryText.getText().trim();
		if (!directory.substring(0, 1).equals("\\") && !directory.substring(0, 1).equals("/"))
		{
			directory = "/" + directory;
		}
		
		// The regex matches two literal backslashes and the replacement is one. The loop repeats
		// until no pair is left, because a single replaceAll pass turns three backslashes into
		// two.
		String regEx = "\\\\\\\\";
		Pattern p = Pattern.compile(regEx);
		while (directory.indexOf("\\\\") > -1)
		{
			Matcher m = p.matcher(directory);
			directory = m.replaceAll("\\\\");
		}
		
		regEx = "\\\\";
		p = Pattern.compile(regEx);
		Matcher m = p.matcher(directory);
		directory = m.replaceAll("\\\\\\\\");
		return directory;
	}
	
	// Joins all list items into one string, starting from the last item, with each item followed
	// by ';'. In each name '/' becomes '\', backslash runs collapse to one, and every backslash is
	// then doubled. For example, the single item "C:/a/x.txt" becomes C:, two backslashes, a, two
	// backslashes, x.txt, and then ';'. An empty list gives "".
	private String getAdditionalFileList()
	{
		String[] files = fileList.getItems();
		String result = "";
		if (files.length > 0)
		{
			int size = files.length;
			while (size > 0)
			{
				size--;
				String regEx = "/";
				Pattern p = Pattern.compile(regEx);
				while (files[size].indexOf("/") > -1)
				{
					Matcher m = p.matcher(files[size]);
					files[size] = m.replaceAll("\\\\");
				}
				regEx = "\\\\\\\\";
				p = Pattern.compile(regEx);
				while (files[size].indexOf("\\\\") > -1)
				{
					Matcher m = p.matcher(files[size]);
					files[size] = m.replaceAll("\\\\");
				}
				
				regEx = "\\\\";
				p = Pattern.compile(regEx);
				Matcher m = p.matcher(files[size]);
				files[size] = m.replaceAll("\\\\\\\\");
				result = result + files[size] + ';';
			}
			return result;
		}
		else
			return result;
	}
	
	// Send is enabled only when the list has at least one file, reportFlag is set, and server,
	// port, directory, user and password are all non-blank. The disposal check is needed because
	// the send job calls this method after the dialog may already be closed.
	private void updateSendButtonStatus()
	{
		if (sendButton != null && !sendButton.isDisposed())
			sendButton.setEnabled(fileList.getItemCount() > 0 && reportFlag && !serverText.getText().trim().equals("") && !portText.getText().trim().equals("") && !directoryText.getText().trim().equals("") && !userText.getText().trim().equals("") && !passwordText.getText().trim().equals("")); //$NON-NLS-1$
	}
	
	// Walks the selected indices and returns true as soon as one lies outside
	// [beginIndexOfServiceSQLFile, indexOfServiceSQLFile]. An empty selection returns false.
	private boolean eraseAbleFileSelected()
	{
		int[] indexes = fileList.getSelectionIndices();
		int i = indexes.length;
		while (i-- > 0)
		{
			// a selected file outside the generated service files can be removed
			if (indexes[i] > indexOfServiceSQLFile || indexes[i] < beginIndexOfServiceSQLFile)
			{
				return true;
			}
		}
		return false;
	}
	
	// Returns the warning messages of the last generation run, or null when no run result is held
	// or it has no warnings.
	protected Object getWarnings()
	{
		if (serviceWorkloadInfo != null)
		{
			if (serviceWorkloadInfo.getWarningMessages() != null)
			{
				return serviceWorkloadInfo.getWarningMessages();
			}
		}
		return null;
	}
	
	// Lays out label and control pairs two per row in the 4-column grid. Each text edit
	// re-evaluates Send.
	private void createFTPGroup(Group group)
	{
		Label label = new Label(group, SWT.NONE);
		label.setText(OSCUIMessages.SERVICESQL_GEN_FTPGROUP_SERVER);
		
		serverText = new Combo(group, SWT.BORDER);
		serverText.setToolTipText(OSCUIMessages.SERVICESQL_GENPAGE_SERVERNAME_TOOLTIP);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		serverText.setLayoutData(data);
		// If the combo text matches a key in ftpMap, that entry becomes ftpProperties, and the
		// fields are refilled from it. A name typed that is not in the map keeps the previous
		// server's Properties, so the fields keep showing that server's port, user and directory.
		serverText.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				if (ftpMap.get(serverText.getText()) != null)
				{
					ftpProperties = (Properties) ftpMap.get(serverText.getText());
				}
				initFtpControl(ftpProperties);
				updateSendButtonStatus();
			}
		});
		
		label = new Label(group, SWT.NONE);
		label.setText(OSCUIMessages.SERVICESQL_GEN_FTPGROUP_PORT);
		portText = new Text(group, SWT.BORDER);
		portText.setToolTipText(OSCUIMessages.SERVICESQL_GENPAGE_PORT_TOOLTIP);
		data = new GridData(GridData.FILL_HORIZONTAL);
		portText.setLayoutData(data);
		portText.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				updateSendButtonStatus();
			}
		});
		portText.addVerifyListener(this);
		
		label = new Label(group, SWT.NONE);
		label.setText(OSCUIMessages.SERVICESQL_GEN_FTPGROUP_USER);
		userText = new Text(group, SWT.BORDER);
		userText.setToolTipText(OSCUIMessages.SERVICESQL_GENPAGE_USER_TOOLTIP);
		data = new GridData(GridData.FILL_HORIZONTAL);
		userText.setLayoutData(data);
		userText.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				updateSendButtonStatus();
			}
		});
		
		label = new Label(group, SWT.NONE);
		label.setText(OSCUIMessages.SERVICESQL_GEN_FTPGROUP_PASSWORD);
		passwordText = new Text(group, SWT.BORDER | SWT.PASSWORD);
		passwordText.setToolTipText(OSCUIMessages.SERVICESQL_GENPAGE_PASSWORD_TOOLTIP);
		data = new GridData(GridData.FILL_HORIZONTAL);
		passwordText.setLayoutData(data);
		passwordText.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				updateSendButtonStatus();
			}
		});
		
		label = new Label(group, SWT.NONE);
		label.setText(OSCUIMessages.SERVICESQL_GEN_FTPGROUP_DIRECTORY);
		directoryText = new Text(group, SWT.BORDER);
		data = new GridData(GridData.FILL_HORIZONTAL);
		directoryText.setLayoutData(data);
		directoryText.setToolTipText(OSCUIMessages.SERVICESQL_GENPAGE_DIRECTORY_TOOLTIP);
		directoryText.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				updateSendButtonStatus();
			}
		});
		
		proxyButton = new Button(group, SWT.NONE);
		data = new GridData(GridData.HORIZONTAL_ALIGN_END);
		data.horizontalSpan = 4;
		proxyButton.setLayoutData(data);
		proxyButton.setText(OSCUIMessages.SERVICESQL_GEN_FTPGROUP_PROXY);
		proxyButton.setToolTipText(OSCUIMessages.SERVICESQL_GENPAGE_PROXY_TOOLTIP);
		// ProxyDialog gets the ftpProxyProperties object itself. The send handler reads the proxy
		// values from that object when Send is pressed.
		proxyButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				
				ProxyDialog dialog = new ProxyDialog(proxyButton.getShell(), ftpProxyProperties);
				dialog.open();
				
			}
		});
		
		Composite group1 = new Composite(group, SWT.NONE);
		GridLayout gl = new GridLayout();
		gl.numColumns = 4;
		data = new GridData(GridData.FILL_BOTH);
		data.horizontalSpan = 4;
		group1.setLayout(gl);
		group1.setLayoutData(data);
		label = new Label(group1, SWT.NONE);
		data = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
		data.verticalSpan = 4;
		label.setLayoutData(data);
		label.setText(OSCUIMessages.SERVICESQL_GEN_FTPGROUP_FILELIST);
		// Allows multiple selection so several user-added files can be removed at once. A change
		// of selection re-evaluates whether Remove applies.
		fileList = new List(group1, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI);
		data = new GridData(GridData.FILL_BOTH);
		data.verticalSpan = 4;
		data.horizontalSpan = 2;
		fileList.setLayoutData(data);
		fileList.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				updateEnabledStatus();
			};
		});
		addButton = new Button(group1, SWT.NULL);
		addButton.setText(OSCUIMessages.SERVICESQL_GEN_FTPGROUP_ADD);
		addButton.setToolTipText(OSCUIMessages.SERVICESQL_GENPAGE_ADD_TOOLTIP);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.widthHint = 100;
		addButton.setLayoutData(data);
		// Adds the picked files with backslash separators. Names already in the list are not added
		// again; they are collected into one warning instead. When the dialog returns no names,
		// the handler exits without changes.
		addButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				FileDialog dlg = new FileDialog(broweButton.getShell(), SWT.MULTI);
				dlg.setFilterPath("c:\\");
				dlg.open();
				
				String fileNames[] = dlg.getFileNames();
				String filePath = dlg.getFilterPath();
				int length = fileNames.length;
				if (length < 1)
					return;
				ArrayList existFileNames = new ArrayList();
				while (length-- > 0)
				{
					// The folder and file name are joined with '\', and any '/' is then converted,
					// so duplicate checks compare names in the same form.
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
					String message = existFileNames.toString();
					// Strips the brackets from the list's toString form, so "[a, b]" becomes "a,
					// b".
					message = message.substring(1);
					message = message.substring(0, message.length() - 1);
					OSCMessageDialog.showWarningDialog(OSCUIMessages.SERVICESQL_GEN_FTPGROUP_FILE_EXIST, message + "\r\n" + OSCUIMessages.SERVICESQL_GEN_FTPGROUP_FILE_EXIST);
				}
				updateSendButtonStatus();
				
			}
		});
		
		removeButton = new Button(group1, SWT.NULL);
		removeButton.setText(OSCUIMessages.SERVICESQL_GEN_FTPGROUP_REMOVE);
		removeButton.setToolTipText(OSCUIMessages.SERVICESQL_GENPAGE_REMOVE_TOOLTIP);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.widthHint = 100;
		removeButton.setLayoutData(data);
		removeButton.setEnabled(false);
		// Removes the selected rows, taking the indices from the end of the array first, and skips
		// rows inside the generated-file range so those stay in the list. Both status updates run
		// afterwards so Remove and Send match the new contents.
		removeButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				int[] indices = fileList.getSelectionIndices();
				int length = indices.length;
				while (length-- > 0)
				{
					if (indices[length] <= indexOfServiceSQLFile && indices[length] >= beginIndexOfServiceSQLFile)
					{
						continue;
					}
					else
					{
						fileList.remove(indices[length]);
					}
				}
				updateEnabledStatus();
				updateSendButtonStatus();
				
			}
		});
	}
	
	// Accepts every edit, because doit is never cleared.
	public void verifyText(VerifyEvent e)
	{
	}
	
	// Dialog.createButton adds its own column to the button bar's grid, so each of the two GUIUtil
	// buttons gets an explicit numColumns++ before it is created. Otherwise the buttons would wrap
	// onto a second row. The final updateEnabledStatus runs once all buttons exist.
	protected void createButtonsForButtonBar(Composite parent)
	{
		((GridLayout) parent.getLayout()).makeColumnsEqualWidth = false;
		((GridLayout) parent.getLayout()).numColumns++;
		geneButton = GUIUtil.createButton(parent, OSCUIMessages.SERVICESQL_GEN_GENREPORT);
		geneButton.setToolTipText(OSCUIMessages.SERVICESQL_GENPAGE_GENREPORT_TOOLTIP);
		geneButton.addSelectionListener(new SelectionAdapter()
		{
			// Rejects blank names and any name containing one of the nine characters \ / : * ? " <
			// > |. For example "RUN01" passes and "RUN:01" fails.
			private boolean isValidFileName(String fileName)
			{
				boolean isValid = true;
				String errChar = "\\/:*?\"<>|";
				if (fileName == null || fileName.trim().length() == 0)
				{
					isValid = false;
					return isValid;
				}
				else
				{
					for (int i = 0; i < errChar.length(); i++)
						if (fileName.indexOf(errChar.charAt(i)) != -1)
						{
							isValid = false;
							return isValid;
						}
					return isValid;
				}
				
			}
			
			// In PMR mode only the first three PMR fields are required, and the version field is
			// optional. In unique-ID mode the ID must pass isValidFileName. The output directory
			// must exist; if it does, a new action is built from getProperties and replaces the
			// previous reference, so close() cancels only the latest run.
			public void widgetSelected(SelectionEvent e)
			{
				String p1 = pmr1.getText().trim();
				String p2 = pmr2.getText().trim();
				String p3 = pmr3.getText().trim();
				if (rbSendIBM.getSelection())
				{
					if (p1.equals("") || p2.equals("") || p3.equals("")) //$NON-NLS-1$
					{
						OSCMessageDialog.showWarningDialog(OSCUIMessages.DIALOG_WARNING, OSCUIMessages.SERVICESQL_DIALOG_PMRMISSING);
						return;
					}
				}
				else
				{
					if (!isValidFileName(txtUnique.getText().trim()))
					{
						OSCMessageDialog.showWarningDialog(OSCUIMessages.DIALOG_WARNING, OSCUIMessages.SERVICEWORKLOAD_DIALOG_UNIQUEID_WARNING);
						return;
					}
				}
				String path = reportPath.getText();
				while (path.length() > 0 && (path.substring(path.length() - 1).equals("\\") || path.substring(path.length() - 1).equals("/")))
				{
					path = path.substring(0, path.length() - 1);
				}
				File reportpath = new File(reportPath.getText());
				if (reportpath.exists() && reportpath.isDirectory())
				{
					
					runServiceWorkloadAction = new RunServiceWorkloadAction(workloadTabView, workload.getConnection(), workload, getProperties());
					runServiceWorkloadAction.run();
				}
				else
					OSCMessageDialog.showWarningDialog(OSCUIMessages.DIALOG_INVALIDATEPATH_TITLE, OSCUIMessages.SERVICESQL_DIALOG_INVALIDATEPATH);
			}
			
		});
		((GridLayout) parent.getLayout()).numColumns++;
		sendButton = GUIUtil.createButton(parent, OSCUIMessages.SERVICESQL_GEN_SEND);
		sendButton.setToolTipText(OSCUIMessages.SERVICESQL_GENPAGE_SEND_TOOLTIP);
		sendButton.setEnabled(false);
		sendButton.addSelectionListener(new SelectionAdapter()
		{
			
			// Disables Send first so repeated clicks do nothing until the job re-enables it. The
			// fields are copied into ftpProperties again, and then the proxy and transfer keys are
			// overlaid from ftpProxyProperties. The job receives the list items as they are when
			// the button is clicked.
			public void widgetSelected(SelectionEvent e)
			{
				sendButton.setEnabled(false);
				updateFTPProperties();
				ftpProperties.put(FTP_TRANSFER_TYPE, ftpProxyProperties.get(FTP_TRANSFER_TYPE));
				ftpProperties.put(FTP_PROXY_ENABLE, ftpProxyProperties.get(FTP_PROXY_ENABLE));
				ftpProperties.put(FTP_PROXY_ADDRESS, ftpProxyProperties.get(FTP_PROXY_ADDRESS));
				ftpProperties.put(FTP_PROXY_PORT, ftpProxyProperties.get(FTP_PROXY_PORT));
				ftpProperties.put(FTP_PROXY_USER, ftpProxyProperties.get(FTP_PROXY_USER));
				ftpProperties.put(FTP_PROXY_PWD, ftpProxyProperties.get(FTP_PROXY_PWD));
				RunSendFileAction runSendFileAction = new RunSendFileAction(workloadTabView, fileList.getItems(), ftpProperties);
				runSendFileAction.run();
			}
		});
		btnCancel = this.createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
		btnCancel.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
			}
		});
		updateEnabledStatus();
	}
	
	// Sets the cancel flag on the running generation action, so its polling loop cancels the
	// service run within about one poll interval. The static reference is then cleared.
	public boolean close()
	{
		if (runServiceWorkloadAction != null)
		{
			runServiceWorkloadAction.setCancel(true);
		}
		captureWorkloadEnvDialog = null;
		return super.close();
	}
	
	// Shows the completion message and then restores the shell if it was minimised while the job
	// ran.
	protected void notifyUser()
	{
		MessageDialog.openInformation(GUIUtil.getShell(), OSCUIMessages.DIALOG_INFORMATION, OSCUIMessages.SERVICEWORKLOAD_NOTIFICATION);
		this.getShell().setMinimized(false);
	}
	
	// Does nothing when there is no result or it has no files. Otherwise the list is cleared,
	// which drops any user-added files, so the protected range starts at 0. Files are added from
	// the last result entry to the first, with '/' turned into '\'. For example, three result
	// files give the range 0..2, and the list shows file 2, file 1 and then file 0.
	protected void refreshFileList()
	{
		if (serviceWorkloadInfo == null || serviceWorkloadInfo.getServiceFiles().length <= 0)
		{
			return;
		}
		reportFlag = true;
		int size = serviceWorkloadInfo.getServiceFiles().length - 1;
		fileList.removeAll();
		beginIndexOfServiceSQLFile = fileList.getItemCount();
		indexOfServiceSQLFile = beginIndexOfServiceSQLFile + size;
		while (size >= 0)
		{
			String fileName = serviceWorkloadInfo.getServiceFiles()[size--];
			fileName = fileName.replace('/', '\\');
			fileList.add(fileName);
		}
		updateEnabledStatus();
	}
	
	// Locks or unlocks the table panel on the UI thread through asyncExec. Nothing happens when no
	// panel was passed in.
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
	
	// Translates the control states into the processor's properties. All four PMR parts give
	// "a-b-c-d". A blank fourth part gives "a-b-c". If any of the first three is blank, no
	// PMR_NUMBER is set. Unique-ID mode stores the ID as typed after trimming. Trailing '\' or '/'
	// characters are stripped from the output path, so "C:\out\\" becomes "C:\out".
	protected Properties getProperties()
	{
		Properties serviceWorkloadProperties = new Properties();
		
		serviceWorkloadProperties.put("SERVICE_FILE_SCOPE", "ALL");
		if (checkEdit.getSelection())
		{
			serviceWorkloadProperties.put("USER_SYSTEM_INFO_EDITABLE", YES);
		}
		else
		{
			serviceWorkloadProperties.put("USER_SYSTEM_INFO_EDITABLE", "NO"); //$NON-NLS-1$
		}
		
		if (checkParm.getSelection())
		{
			serviceWorkloadProperties.put("INCLUDE_PARALLELISM_STAT", YES);
		}
		else
		{
			serviceWorkloadProperties.put("INCLUDE_PARALLELISM_STAT", "NO"); //$NON-NLS-1$
		}
		if (checkExpParseInfoParm.getSelection())
		{
			serviceWorkloadProperties.put("INCLUDE_EXPLAIN_PARSE_INFOR", YES);
		}
		else
		{
			serviceWorkloadProperties.put("INCLUDE_EXPLAIN_PARSE_INFOR", "NO"); //$NON-NLS-1$
		}
		if (rbSendIBM.getSelection())
		{
			if (pmr1.getText().trim().equals("") || pmr2.getText().trim().equals("") || pmr3.getText().trim().equals("") || pmr4.getText().trim().equals(""))
			{
				if (!pmr1.getText().trim().equals("") && !pmr2.getText().trim().equals("") && !pmr3.getText().trim().equals(""))
				{
					serviceWorkloadProperties.put("PMR_NUMBER", pmr1.getText().trim() + "-" + pmr2.getText().trim() + "-" + pmr3.getText().trim());
				}
			}
			else
			{
				serviceWorkloadProperties.put("PMR_NUMBER", pmr1.getText().trim() + "-" + pmr2.getText().trim() + "-" + pmr3.getText().trim() + "-" + pmr4.getText().trim());
			}
		}
		else
		{
			serviceWorkloadProperties.put("PMR_NUMBER", txtUnique.getText().trim());
		}
		
		serviceWorkloadProperties.put(ADDITIONAL_FILES, "");
		String path = reportPath.getText();
		while (path.length() > 0 && (path.substring(path.length() - 1).equals("\\") || path.substring(path.length() - 1).equals("/")))
		{
			path = path.substring(0, path.length() - 1);
			
		}
		serviceWorkloadProperties.put("SERVICE_FILE_OUTPUT_DIR", path);
		
		// The level is always WORKLOAD_LEVEL_SERVICE, so the job takes its branch that passes the
		// workload.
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
	
	// Recursively enables or disables every control under the given children. This also re-enables
	// controls that are normally disabled, which is why the job's busy handlers restore those
	// controls afterwards.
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
	
	// Runs one generation as an Eclipse Job. It receives completion data through notify() and can
	// be stopped through setCancel().
	class RunServiceWorkloadAction extends Action implements Notifiable
	{
		private final String ACTION_CLASS_NAME = RunServiceWorkloadAction.class.getName();
		WorkloadListTablePanel workloadTabView;
		protected Notification notification;
		private Connection con;
		private Job previousJob;
		private Workload workload;
		private Properties finalServiceSQLProperties;
		private Job job;
		private boolean cancel;
		
		public RunServiceWorkloadAction(WorkloadListTablePanel workloadTabView, Connection con, Workload workload, Properties finalServiceSQLProperties)
		{
			
			this.workloadTabView = workloadTabView;
			this.con = con;
			this.workload = workload;
			this.finalServiceSQLProperties = finalServiceSQLProperties;
			cancel = false;
		}
		
		/**
		 * When set, the job waits for this job with join() before it starts its own work.
		 */
		public void setPreviousJob(Job previousJob)
		{
			this.previousJob = previousJob;
		}
		
		public Job getJob()
		{
			return job;
		}
		
		/**
		 * Builds and schedules the job and returns at once. The job and its helper runnables refer
		 * back to the dialog's widgets and fields.
		 */
		public void run()
		{
			
			final Job fPreviousJob = previousJob;
			job = new Job(OSCUIMessages.SERVICEWORKLOAD_JOB_TITLE)
			{
				
				// Applies the busy state on the UI thread. If the dialog is already disposed, only
				// the menu is refreshed. When busy ends, the identifier fields, Generate and the
				// send controls are recomputed, the SP checkbox goes back to spCheckboxEnabled,
				// and the schema and name fields are disabled again.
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
							CaptureWorkloadEnvDialog.showBusy(top.getChildren(), busy);
							if (!busy)
							{
								enablePMRTxtControls(rbSendIBM.getSelection());
								updateEnabledStatus();
								updateSendButtonStatus();
							}
							geneButton.setEnabled(!busy);
							MenuControler.getMCInstance().updateMenu();
							
							//Re-tune exclude spOption part
							if (!busy) {
								useSPCheckBox.setEnabled(spCheckboxEnabled);
								spSchemaField.setEnabled(false);
								spNameField.setEnabled(false);
							} 
						}
					});
					
				}
				
				// Waits for any previous job, starts the TimeThread and disables the dialog. It
				// then starts asynchronous processing and polls its status. Exceptions from the
				// processor are passed to the ExcptionAnalysor. A cancelled monitor returns
				// CANCEL_STATUS. Otherwise a run that ended in neither CANCELLED nor CANCELLING
				// leads to warnings, a file-list refresh and a notice on the UI thread.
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
							{
								GUIUtil.exceptionTraceOnly(e1, ACTION_CLASS_NAME, "run()", "error when try to join the previous job");
							}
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
						// Clears the previous result so warnings and files from an earlier run are
						// not reused if this run fails before a new result is assigned.
						serviceWorkloadInfo = null;
						if ("WORKLOAD_LEVEL_SERVICE".equals(finalServiceSQLProperties.getProperty("SERVICE_LEVEL")))
						{
							serviceWorkloadInfo = (ServiceWorkloadInfo) processor.asyncProcess(con, workload, finalServiceSQLProperties, RunServiceWorkloadAction.this);
						}
						else
						{
							serviceWorkloadInfo = (ServiceWorkloadInfo) processor.asyncProcess(con, null, finalServiceSQLProperties, RunServiceWorkloadAction.this);
						}
						// Polls once per second until the status is FINISHED, ABEND or CANCELLED.
						// A monitor cancel or the cancel flag calls cancel() on the result and
						// unlocks the dialog, and the loop keeps polling until the processor
						// reports a final status.
						while (!EventStatusType.FINISHED.equals(serviceWorkloadInfo.getStatus()) && !EventStatusType.ABEND.equals(serviceWorkloadInfo.getStatus()) && !EventStatusType.CANCELLED.equals(serviceWorkloadInfo.getStatus()))
						{
							try
							{
								Thread.sleep(1000);
								if (monitor.isCanceled() || cancel)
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
									GUIUtil.exitTraceOnly(ACTION_CLASS_NAME, "run", "exit with general exception. serviceSQLInfo.getstaus is null or not: " + (serviceWorkloadInfo == null));
								}
								return Status.CANCEL_STATUS;
							}
							
						}
						
						if (GUIUtil.isTraceEnabled())
							GUIUtil.traceOnly(ACTION_CLASS_NAME, "ServiceSQL", "ServiceSQL done");
						
						// notify() may have stored a notification while processing ran. Its data,
						// when present, goes to the exception analyser.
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
					// ABEND also reaches this block, so warnings and the file list are refreshed
					// after a failed run too. The runnable does nothing if the dialog was closed
					// in the meantime.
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
								showWarnings();
								refreshFileList();
								notifyUser();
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
			
			// A user job reports its progress to the user through the Jobs framework.
			job.setUser(true);
			job.schedule();
		}
		
		/**
		 * Callback from the processor, which receives this action as the Notifiable. The last
		 * notification is kept for the job to inspect.
		 */
		public void notify(Notification notification)
		{
			this.notification = notification;
		}

		public boolean isCancel() {
			return cancel;
		}

		/**
		 * The polling loop reads this flag after each one-second sleep.
		 */
		public void setCancel(boolean cancel) {
			this.cancel = cancel;
		}
		
		
	}
	
	// Uploads a fixed array of file names as an Eclipse Job. On that path it saves the server
	// settings, minus secrets, for the next time the dialog opens.
	class RunSendFileAction extends Action implements Notifiable
	{
		private final String ACTION_CLASS_NAME = RunSendFileAction.class.getName();
		WorkloadListTablePanel workloadTabView;
		protected Notification notification;
		
		private Job previousJob;
		
		private String[] fileNames;
		private Properties finalSendFileProperties;
		private Job job;
		
		public RunSendFileAction(WorkloadListTablePanel workloadTabView, String[] fileNames, Properties finalSendFileProperties)
		{
			
			this.workloadTabView = workloadTabView;
			this.fileNames = fileNames;
			this.finalSendFileProperties = finalSendFileProperties;
		}
		
		public void setPreviousJob(Job previousJob)
		{
			this.previousJob = previousJob;
		}
		
		public Job getJob()
		{
			return job;
		}
		
		public void run()
		{
			
			final Job fPreviousJob = previousJob;
			job = new Job(OSCUIMessages.SERVICESQL_UPLOADFTPFILE_PROGRESS_TITLE)
			{
				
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
							CaptureWorkloadEnvDialog.showBusy(top.getChildren(), busy);
							if (!busy)
							{
								enablePMRTxtControls(rbSendIBM.getSelection());
								updateEnabledStatus();
								updateSendButtonStatus();
							}
							geneButton.setEnabled(!busy);
							MenuControler.getMCInstance().updateMenu();
						}
					});
					
				}
				
				// Waits for any previous job, disables the dialog and calls uploadFiles. A
				// DSOEException is shown and traced and does not stop the method. If the monitor
				// was cancelled, only the send button is refreshed. Otherwise the settings are
				// saved, and the send button is refreshed synchronously on the UI thread.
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
							{
								GUIUtil.exceptionTraceOnly(e1, ACTION_CLASS_NAME, "run()", "error when try to join the previous job");
							}
						}
					}
					showBusy(true);
					monitor.beginTask(OSCUIMessages.PROGRESS_SENDSSFILE, IProgressMonitor.UNKNOWN);
					
					SWFileSender ftp = new SWFileSenderImpl();
					try
					{
						monitor.subTask("");
						ftp.uploadFiles(fileNames, finalSendFileProperties);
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
						// syncExec makes the job wait until the send button state, disabled when
						// it was clicked, has been recomputed.
						Display.getDefault().syncExec(new Runnable()
						{
							public void run()
							{
								updateSendButtonStatus();
							}
						});
						return Status.CANCEL_STATUS;
					}
					showBusy(false);
					saveFtpParamter();
					Display.getDefault().syncExec(new Runnable()
					{
						public void run()
						{
							updateSendButtonStatus();
						}
					});
					return Status.OK_STATUS;
				}
			};
			
			job.setUser(true);
			job.schedule();
		}
		
		public void notify(Notification notification)
		{
			this.notification = notification;
		}
		
		/**
		 * Saves a copy of the send settings without the login password, the proxy password and the
		 * file list, marked SELECTED=YES, under its server name in ftpMap. It replaces any earlier
		 * entry for that server. The whole map is then written to ftp.xml with XMLEncoder, which
		 * loadFtpParamter reads the next time the dialog opens. File errors go to the exception
		 * analyser.
		 */
		private void saveFtpParamter()
		{
			
			Properties ftpNow = (Properties) finalSendFileProperties.clone();
			ftpNow.remove(FTP_LOGIN_PWD);
			ftpNow.remove(FTP_PROXY_PWD);
			ftpNow.remove(ADDITIONAL_FILES);
			ftpNow.put(SELECTED, YES);
			ftpMap.put(ftpNow.get(FTP_SERVER), ftpNow);
			
			try
			{
				FileOutputStream fo = new FileOutputStream(new File(DSOEConstants.CONFIG_PATH + "ftp.xml")); //$NON-NLS-1$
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
