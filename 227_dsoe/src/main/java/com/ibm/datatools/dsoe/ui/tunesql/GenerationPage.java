package com.ibm.datatools.dsoe.ui.tunesql;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ss.zos.ServiceSQL;
import com.ibm.datatools.dsoe.ss.zos.ServiceSQLInfo;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;

/**
 * The generation page of the query environment capture (service SQL) wizard: the folder the
 * files go to and the options of the service SQL run (parallelism, edited statistics, the
 * procedure), with the tuning trace added when tracing is on. Finishing runs the page's service
 * job: service SQL on the wizard's statement and connection (the capture wizard's page explains
 * and parses first); with no statement, the trace files are copied to the folder.
 */
public class GenerationPage extends WizardPage implements Notifiable {

	private static final String CLASSNAME = GenerationPage.class.getName();

	protected int type;

	/** The last notification of the processor run (polled by the service jobs). */
	protected Notification notification;

	protected boolean fileGeneratedSuccessfully;

	protected boolean jobFinish;

	protected ServiceSQLInfo serviceSQLInfo;

	protected ExceptionAnalysor excptionAnalysor = new ExceptionAnalysor();

	private Text directory;

	private Button parallelism;

	private Button edited;

	private Button useSP;

	public GenerationPage(int type) {
		super(OSCUIMessages.SERVICESQL_TITLE);
		setTitle(OSCUIMessages.SERVICESQL_TITLE);
		this.type = type;
	}

	public void createControl(Composite parent) {
		Composite top = new Composite(parent, SWT.NONE);
		top.setLayout(new GridLayout(3, false));
		GUIUtil.createLabel(top, OSCUIMessages.SERVICESQL_GEN_FTPGROUP_DIRECTORY);
		directory = new Text(top, SWT.BORDER);
		directory.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		directory.setToolTipText(OSCUIMessages.SERVICESQL_GENPAGE_DIRECTORY_TOOLTIP);
		directory.setText(new File(System.getProperty("user.home"), "servicesql").getPath());
		directory.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				check();
			}
		});
		Button browse = GUIUtil.createButton(top, OSCUIMessages.SERVICESQL_GEN_BROWSE, OSCUIMessages.SERVICESQL_GEN_BROWSE_TOOLTIP);
		browse.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				DirectoryDialog dialog = new DirectoryDialog(getShell());
				dialog.setFilterPath(directory.getText());
				String dir = dialog.open();
				if (dir != null)
					directory.setText(dir);
			}
		});
		Group options = new Group(top, SWT.NONE);
		options.setText(OSCUIMessages.SERVICESQL_GEN_GENGROUP);
		options.setLayout(new GridLayout());
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 3;
		options.setLayoutData(data);
		parallelism = GUIUtil.createButton(options, OSCUIMessages.SERVICESQL_GEN_GENGROUP_PAR,
				OSCUIMessages.SERVICESQL_GEN_GENGROUP_PAR_TOOLTIP, SWT.CHECK);
		edited = GUIUtil.createButton(options, OSCUIMessages.SERVICESQL_GEN_GENGROUP_EDITTTED,
				OSCUIMessages.SERVICESQL_GEN_GENGROUP_EDITTTED_TOOLTIP, SWT.CHECK);
		edited.setSelection(true);
		useSP = GUIUtil.createButton(options, OSCUIMessages.SERVICESQL_GEN_GENGROUP_EXPPARSEINFOPAR,
				OSCUIMessages.SERVICESQL_GEN_GENGROUP_EXPPARSEINFOPAR_TOOLTIP, SWT.CHECK);
		setControl(top);
		check();
	}

	private void check() {
		String dir = directory.getText().trim();
		boolean ok = dir.length() > 0 && (!new File(dir).exists() || new File(dir).isDirectory());
		setErrorMessage(ok ? null : OSCUIMessages.SERVICESQL_DIALOG_INVALIDATEPATH);
		setPageComplete(ok);
	}

	/**
	 * The options of the service SQL run as the page sets them: OUTPUT_DIR, SCOPE, PARALLELISM,
	 * EDITED, SP_USED, VERSION_FORMAT and, when tracing is on, the trace file as ADDITIONAL_FILES.
	 */
	public Properties getProperties() {
		Properties props = new Properties();
		String dir = directory == null ? new File(System.getProperty("user.home"), "servicesql").getPath() : directory.getText().trim();
		new File(dir).mkdirs();
		props.put("OUTPUT_DIR", dir);
		props.put("SCOPE", "ALL");
		props.put("VERSION_FORMAT", "no_conversion");
		props.put("PARALLELISM", parallelism != null && parallelism.getSelection() ? "YES" : "NO");
		props.put("EDITED", edited == null || edited.getSelection() ? "YES" : "NO");
		props.put("SP_USED", useSP != null && useSP.getSelection() ? "YES" : "NO");
		String trace = PrefUIPlugin.getDefault().getPreferenceStore().getString("TRACE_CURRENT_FILE");
		if (trace != null && trace.length() > 0 && new File(trace).isFile())
			props.put("ADDITIONAL_FILES", trace);
		return props;
	}

	public void notify(Notification notification) {
		this.notification = notification;
	}

	/** Whether the wizard's connection is the tutorial's (no service SQL runs on it). */
	protected boolean isDemo() {
		ServiceSQLWizard wizard = (ServiceSQLWizard) getWizard();
		return wizard.getConnWrapper() != null && wizard.getConnWrapper().isTutorial();
	}

	/** The job finishing runs: service SQL on the wizard's statement. */
	protected IRunnableWithProgress createServiceJob() {
		final ServiceSQLWizard wizard = (ServiceSQLWizard) getWizard();
		final Properties props = getProperties();
		return new IRunnableWithProgress() {
			public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
				monitor.beginTask(OSCUIMessages.SERVICESQL_TITLE, IProgressMonitor.UNKNOWN);
				fileGeneratedSuccessfully = false;
				notification = null;
				SQL sql = wizard.getSQLObj();
				try {
					if (sql == null || wizard.getConnection() == null) {
						copyAdditionalFiles(props);
						fileGeneratedSuccessfully = true;
						return;
					}
					wizard.lockEditor();
					new ServiceSQL().asyncProcess(wizard.getConnection(), sql, props, GenerationPage.this);
					serviceSQLInfo = (ServiceSQLInfo) sql.getInfo(ServiceSQLInfo.class.getName());
					while (notification == null || (serviceSQLInfo != null && SQLInfoStatus.STARTED.equals(serviceSQLInfo.getStatus()))) {
						Thread.sleep(1000);
						if (monitor.isCanceled()) {
							if (serviceSQLInfo != null)
								serviceSQLInfo.forceCancel();
							return;
						}
					}
					excptionAnalysor.analysisExplainNotificationExceptin(notification.data);
					jobFinish = serviceSQLInfo != null && SQLInfoStatus.COMPLETED.equals(serviceSQLInfo.getStatus());
					fileGeneratedSuccessfully = !(notification.data instanceof Exception);
				} catch (Exception e) {
					excptionAnalysor.analysisServiceExceptin(e);
				} finally {
					wizard.unlockEditor();
					monitor.done();
				}
			}
		};
	}

	private static void copyAdditionalFiles(Properties props) throws java.io.IOException {
		String files = props.getProperty("ADDITIONAL_FILES");
		if (files == null)
			return;
		for (String name : files.split(";")) {
			File file = new File(name.trim());
			if (file.isFile())
				Files.copy(file.toPath(), new File(props.getProperty("OUTPUT_DIR"), file.getName()).toPath(),
						StandardCopyOption.REPLACE_EXISTING);
		}
	}

	/** Runs the service job in the wizard's progress; whether the files were generated. */
	public boolean finish() {
		if (isDemo())
			return true;
		try {
			getContainer().run(true, true, createServiceJob());
		} catch (InvocationTargetException e) {
			excptionAnalysor.analysisServiceExceptin(e);
		} catch (InterruptedException e) {
			return false;
		}
		return fileGeneratedSuccessfully;
	}

	/**
	 * Tells the user of a failure of the explain, parse or service SQL steps (the page's files are
	 * then not generated).
	 */
	protected class ExceptionAnalysor {

		public void analysisExplainExceptin(IProgressMonitor monitor, Exception e) {
			fileGeneratedSuccessfully = false;
			show(e);
		}

		/** A notification's data: an exception is told, any other result is not. */
		public void analysisExplainNotificationExceptin(Object data) {
			if (data instanceof Exception) {
				fileGeneratedSuccessfully = false;
				show((Exception) data);
			}
		}

		public void analysisServiceExceptin(Exception e) {
			fileGeneratedSuccessfully = false;
			show(e);
		}

		private void show(Exception e) {
			if (GUIUtil.isTraceEnabled())
				GUIUtil.exceptionTraceOnly(e, CLASSNAME, "run", "Service SQL failed");
			if (e instanceof DSOEException)
				OSCMessageDialog.showErrorDialog((DSOEException) e);
			else
				OSCMessageDialog.showErrorDialog(e);
		}
	}
}
