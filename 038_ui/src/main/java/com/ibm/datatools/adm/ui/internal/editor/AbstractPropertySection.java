package com.ibm.datatools.adm.ui.internal.editor;

import com.ibm.datatools.adm.ui.Activator;
import com.ibm.datatools.adm.ui.internal.editor.configuration.NullViewSite;
import com.ibm.datatools.adm.ui.internal.editor.configuration.NullWorkbenchPart;
import com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage;
import com.ibm.datatools.adm.ui.internal.i18n.IAManager;
import com.ibm.datatools.changecmd.core.AbstractExecuteCommandsListener;
import com.ibm.datatools.changecmd.core.ChangecmdSqlExecuteScriptJob;
import com.ibm.dbtools.changecmd.ChangeCommand;
import com.ibm.dbtools.changecmd.ChangeCommandResult;
import com.ibm.dbtools.changecmd.ChangeListManager;
import com.ibm.dbtools.changecmd.ChangeListManagerFactory;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import com.ibm.datatools.adm.ui.internal.editor.configuration.NullPageSite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;

/**
 * The properties of a task assistant: the tabbed property sheet that the subclass's contributor
 * (its part) registers for the input's object, and the run of the task's change commands, whose
 * progress and results go to the page's messages section.
 */
public abstract class AbstractPropertySection extends AbstractSection {

	/** Dates and times as the task assistants show them. */
	public static final SimpleDateFormat tvtFullPrintFormat = new SimpleDateFormat(IAManager.TVTDateTimeFullFormat);

	/** The part whose contributor ID names the property tabs; set by the subclass before createClient. */
	protected NullWorkbenchPart part;

	/** Whether the task creates its object (the input is new). */
	protected boolean create = false;

	protected TabbedPropertySheetPage propertySheetPage;

	private volatile boolean jobFinished = true;
	private volatile boolean jobSuccessful = false;

	/**
	 * The utility the task runs (such as BACKUP), which decides how the messages section shows
	 * progress; empty for none.
	 */
	public String theUtilType = ""; //$NON-NLS-1$

	public AbstractPropertySection(final TaskAssistantPage page, Composite parent, IEditorInput input) {
		super(page, parent, ExpandableComposite.TITLE_BAR | ExpandableComposite.EXPANDED);
		// the command section's Run is offered while the input is valid, so it follows each update of the input
		((TaskAssistantInput) input).addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent event) {
				DDLSection ddlSection = page.getDDLSection();
				if (ddlSection != null && !ddlSection.getSection().isDisposed()) {
					ddlSection.enableDisableRun();
				}
			}
		});
	}

	/** The host of a JDBC URL (jdbc:db2://host:port/db gives host). */
	public static String getHostFromUrl(String url) {
		StringTokenizer st = new StringTokenizer(url, ":", false); //$NON-NLS-1$
		st.nextToken();
		st.nextToken();
		String host = st.nextToken();
		if (host.startsWith("//")) { //$NON-NLS-1$
			host = host.substring(2);
		}
		return host;
	}

	protected void createClient(Section section, FormToolkit toolkit, IEditorInput input) {
		section.setText(IAManager.DB_EDITOR_SETTINGS_SECTION_TITLE);
		Composite client = toolkit.createComposite(section);
		client.setLayout(new GridLayout(1, false));
		FormText description = toolkit.createFormText(client, false);
		description.setText(IAManager.DB_EDITOR_PROPERTY_SECTION_TASKASSISTANT_DESCRIPTION, false, false);
		description.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));

		propertySheetPage = new PropertySheetPage(part, input);
		propertySheetPage.init(new NullPageSite(new NullViewSite(part)));
		propertySheetPage.createControl(client);
		propertySheetPage.getControl().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		Object selected = ((TaskAssistantInput) input).getSelectedObj();
		propertySheetPage.selectionChanged(part, selected == null ? StructuredSelection.EMPTY : new StructuredSelection(selected));

		toolkit.paintBordersFor(client);
		section.setClient(client);
		section.setLayoutData(new GridData(GridData.FILL_BOTH));
	}

	/**
	 * Runs the task: its change commands (or the DDL of the object it creates) in a change list
	 * job on the database's connection, each command and its result told in the messages section.
	 */
	public void callCommitAPI() {
		final TaskAssistantInput input = (TaskAssistantInput) getPage().getTaskAssistant().getEditorInput();
		if (!input.isValid() || !input.prepareForExecution()) {
			return;
		}
		List<ChangeCommand> commands = input.generateChangeCommands();
		if (commands == null) {
			commands = getChangeList(input.getCp(), generateDdlSource(input.getSelectedObj(), input));
		}
		if (commands == null || commands.isEmpty()) {
			return;
		}
		ConnectionInfo connectionInfo = input.getDb() == null ? null : AbstractEditor.getConnectionInfo(input.getDb());
		Connection connection = connectionInfo == null ? null : connectionInfo.getSharedConnection();

		final MessagesSection messages = ((TaskAssistantPage) getPage()).getMessagesSection();
		final int total = commands.size();
		ChangecmdSqlExecuteScriptJob job = new ChangecmdSqlExecuteScriptJob(input.getTaName(), input.getCp(), null,
				input.getTaName(), null, null, connection, true);
		job.setChangeList(commands);
		job.addExecuteListener(new AbstractExecuteCommandsListener() {
			private int done = 0;

			public void commandsRunning(final ChangeCommand command) {
				inDisplay(new Runnable() {
					public void run() {
						messages.addMessage(IAManager.DB_EDITOR_MESSAGES_SECTION_RUNNING, command.toString());
					}
				});
			}

			public void commandsExecuted(ChangeCommand command, final ChangeCommandResult result) {
				final int progress = ++done * 100 / total;
				inDisplay(new Runnable() {
					public void run() {
						messages.addMessage(result);
						messages.setProgress(progress);
					}
				});
			}

			private void inDisplay(Runnable runnable) {
				Display display = Display.getDefault();
				if (!display.isDisposed() && !messages.messagesDisposed()) {
					display.asyncExec(runnable);
				}
			}
		});
		messages.updateProgess();
		Activator.log(Activator.TRACE.INFO, "running ", String.valueOf(total), " commands of ", input.getTaName()); //$NON-NLS-1$ //$NON-NLS-2$
		jobFinished = false;
		job.addJobChangeListener(new JobChangeAdapter() {
			public void done(IJobChangeEvent event) {
				jobSuccessful = event.getResult().isOK();
				jobFinished = true;
			}
		});
		job.schedule();
	}

	/**
	 * The change commands of the task's statements (the ones its preview shows), read by the
	 * change list manager of the profile's vendor and version, as the preview's export reads them;
	 * null when there is no manager.
	 */
	private static List<ChangeCommand> getChangeList(IConnectionProfile profile, String[] statements) {
		Properties p = profile.getBaseProperties();
		ChangeListManager clm = ChangeListManagerFactory.getInstance().getChangeListManager(
				p.getProperty("org.eclipse.datatools.connectivity.db.vendor"), //$NON-NLS-1$
				p.getProperty("org.eclipse.datatools.connectivity.db.version")); //$NON-NLS-1$
		if (clm == null || statements == null) {
			return null;
		}
		StringBuffer script = new StringBuffer();
		for (String statement : statements) {
			script.append(statement).append(';').append(System.getProperty("line.separator")); //$NON-NLS-1$
		}
		return clm.getChangeList(script.toString());
	}

	/** Whether the last run of the task's commands (callCommitAPI) has ended; true before any. */
	public boolean isJobFinished() {
		return jobFinished;
	}

	/** Whether the last run of the task's commands ended without error. */
	public boolean isJobSuccessful() {
		return jobSuccessful;
	}

	public String getTheUtilType() {
		return theUtilType;
	}

	public void dispose() {
		if (propertySheetPage != null) {
			propertySheetPage.dispose();
		}
		super.dispose();
	}
}
