/*
 * Builds a collapsible form section that shows the DDL generated for the task assistant's selected
 * object in a read-only SQL viewer, with buttons to open it in a SQL editor, run it, or export it
 * as a script. The constructor builds the widgets through createClient; refreshDDL then
 * regenerates the statements, joins them with concatStrings and loads the viewer. Button clicks
 * and the description's hyperlinks are routed to openSqlEditor, the page's commit call, or the
 * export dialog. The last generated statements are kept in ddls, so export can rebuild change
 * commands from them when the input supplies none.
 */
package com.ibm.datatools.adm.ui.internal.editor;

import com.ibm.datatools.adm.ui.Activator;
import com.ibm.datatools.adm.ui.internal.editor.util.SQLXEditorHelper;
import com.ibm.datatools.adm.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.ui.internal.util.ConnectionService;
import com.ibm.datatools.changecmd.core.script.export.ScriptDecoratorExtensionPointManager;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.dialogs.CheckboxMessageDialog;
import com.ibm.datatools.sqlxeditor.ISQLXSourceViewer;
import com.ibm.datatools.sqlxeditor.util.SQLXSourceViewerSupport;
import com.ibm.dbtools.changecmd.ChangeCommand;
import com.ibm.dbtools.changecmd.ChangeListManager;
import com.ibm.dbtools.changecmd.ChangeListManagerFactory;

import java.util.Hashtable;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.resources.IFile;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.internal.forms.widgets.FormUtil;

public class DDLSection extends AbstractSection implements SelectionListener,
ModifyListener {
	public static String copyright() {
		return "Licensed Materials - Property of Acme 5724-X85 \u00A9 Copyright Acme Corp. " //$NON-NLS-1$
		+ "2005, 2010" + " All Rights Reserved. US Government Users Restricted Rights - Use, " //$NON-NLS-1$
		+ "duplication or disclosure restricted by GSA ADP Schedule Contract with" //$NON-NLS-1$
		+ " Acme Corp."; //$NON-NLS-1$
	} 
	
	private static final String EMPTY = ""; //$NON-NLS-1$
	/**
	 * Uses the platform line separator, so the joined script has native line endings.
	 */
	private static final String STMT_NEWLINE = System
	.getProperty("line.separator"); //$NON-NLS-1$
	private static final String STMT_TERMINATOR = ";"; //$NON-NLS-1$

	// display
	protected SashForm sashForm = null;

	// source viewer
	protected IFile ifile;
	protected ISQLXSourceViewer m_sqlViewer;

	// buttons
	private Button run;

	public static final String NO_SQLX_EDITOR_PROMPT = "doNotShowSqlxEditorPrompt";  //$NON-NLS-1$
	/**
	 * Static and read once when the class loads, so every instance shares one prompt setting;
	 * openSqlEditor updates both this field and the stored preference.
	 */
	private static boolean doNotShow = Activator.getDefault().getPluginPreferences().getBoolean(NO_SQLX_EDITOR_PROMPT);

	protected IEditorInput taInput = null;

	private Button opensqlEditor;
	private Button export;
	/**
	 * Holds the statements from the last refreshDDL call; stays null until then.
	 */
	private String[] ddls = null;
	private FormToolkit tk;
	/**
	 * Shared scratch buffer that concatStrings clears and refills on each call, so its text is
	 * only valid until the next call.
	 */
	private StringBuffer tempBuffer;

	/**
	 * createClient runs before tempBuffer is assigned, so nothing during widget creation may call
	 * concatStrings; the section starts collapsed.
	 */
	public DDLSection(AbstractFormPage page, Composite parent,
			IEditorInput input) {
		super(page, parent, Section.TWISTIE | Section.TITLE_BAR);
		this.taInput = input;
		this.createClient(getSection(), page.getToolkit(), input);
		getSection().setExpanded(false);
		tempBuffer = new StringBuffer(EMPTY);
	}
	
	/**
	 * Reads the selection from the task assistant's current editor input, which must be a
	 * TaskAssistantInput or the cast fails.
	 */
	protected Object getInputObject() {
		IEditorInput editorInput = this.getPage().getTaskAssistant()
				.getEditorInput();

		return ((TaskAssistantInput) editorInput).getSelectedObj();
	}
	
	protected Hashtable getInputItems() {
		IEditorInput editorInput = this.getPage().getTaskAssistant()
		.getEditorInput();

		return ((TaskAssistantInput) editorInput).getInputItems();
	}


	/**
	 * Unless the user has opted out, asks for confirmation first; then regenerates the DDL and
	 * opens a new SQL editor on it with a connection derived from the input's database object.
	 */
	public void openSqlEditor() {
		
		if (!doNotShow){
		Shell s = Display.getCurrent().getActiveShell();
		if (s == null) 
			s = Activator.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell();
		
		String title = IAManager.DB_EDITOR_SAVE_DIALOG_OPEN_SQL_EDITOR;
		String message = IAManager.DB_EDITOR_SQL_EDITOR_DIALOG_TEXT;
		String checkboxTitle = IAManager.DB_EDITOR_SQL_EDITOR_DIALOG_DO_NOT_SHOW_AGAIN_TEXT;
		String[] buttonsLabel = new String[] { IDialogConstants.OK_LABEL,
				IDialogConstants.CANCEL_LABEL };
		
		// Button index 0 is OK, so any other response, including closing the dialog, is treated as
		// cancel below.
		CheckboxMessageDialog dialog = new CheckboxMessageDialog(s, 290, "abc", title, //$NON-NLS-1$
				message, checkboxTitle, buttonsLabel, 0, false);
		int response = dialog.open();

		if (response != 0)
			return;

		// The checkbox is saved only when the user confirms, so cancelling never turns the prompt
		// off.
		doNotShow = dialog.isCheckboxSelected();
		Activator.getDefault().getPluginPreferences().setValue(NO_SQLX_EDITOR_PROMPT, doNotShow);
		}

		Object selectedObject  = getInputObject();
		TaskAssistantInput input = (TaskAssistantInput) taInput;
		String[] ddls = this.generateDdlSource(selectedObject, input);
		String inputSource = concatStrings(ddls);
		
		ConnectionInfo connectionInfo = getConnectionInfo(input.getDb());
		
		// The title stays null when the selection is neither an SQLObject nor an ENamedElement.
		String editorTitle = null;
		if (selectedObject instanceof SQLObject)
			editorTitle = ((SQLObject) selectedObject).getName();
		else if (selectedObject instanceof ENamedElement)
			editorTitle = ((ENamedElement) selectedObject).getName();
	
		new SQLXEditorHelper().startNewSQLXEditor(editorTitle, inputSource, connectionInfo);
	}

	
	/**
	 * Appends the terminator and a line separator after every statement; null or empty input
	 * yields an empty string.
	 */
	private String concatStrings(String[] statements) {
		// Deleting up to the capacity clears the whole buffer, because the end index is capped at
		// its length.
		tempBuffer.delete(0, tempBuffer.capacity());
		if ((statements == null) || (statements.length <= 0))
		return tempBuffer.toString();

		// A first statement that starts with the script-options marker means the script declares
		// its own terminator.
		boolean hasComposite = (statements[0]
		                                   .startsWith("--<ScriptOptions statementTerminator=")); //$NON-NLS-1$

		for (String stmt : statements) {
			tempBuffer.append(stmt);
			tempBuffer.append(STMT_TERMINATOR);
			tempBuffer.append(STMT_NEWLINE);
		}
		// For ["--<ScriptOptions statementTerminator=...", "B"] the buffer becomes "...;" NL "B;"
		// NL, and removing the last semicolon leaves "B" NL at the end.
		if (hasComposite) {
			tempBuffer.deleteCharAt(tempBuffer.lastIndexOf(STMT_TERMINATOR));	
		}
		return tempBuffer.toString();
	}
	

	/**
	 * Lays out the Open SQL Editor, Run and Export buttons in a row, puts the DDL viewer below
	 * them, and wires the description's hyperlinks to the same actions.
	 */
	@Override
	protected void createClient(Section section, FormToolkit toolkit,
			IEditorInput input) {
		tk = toolkit;
		FormText text = toolkit.createFormText(section, true);
		text.setText(IAManager.DB_EDITOR_COMMAND_SECTION_DESCRIPTION, true,
				true);
		text.addHyperlinkListener(new HyperlinkAdapter() {
			public void linkActivated(HyperlinkEvent e) {
				// The description text must carry hrefs named exactly "preview" and "open"; any
				// other href is ignored.
				if (e.getHref().equals("preview")) //$NON-NLS-1$
					refreshDDL();
				else if (e.getHref().equals("open")) //$NON-NLS-1$
					openSqlEditor();
			}
		});
		section.setDescriptionControl(text);

		Composite control = toolkit.createComposite(section);
		FormLayout layout = new FormLayout();
		control.setLayout(layout);
		
		opensqlEditor = toolkit.createButton(control, IAManager.DB_EDITOR_COMMAND_SECTION_EDITOR, SWT.PUSH);
		opensqlEditor.setToolTipText(IAManager.DB_EDITOR_COMMAND_SECTION_EDITOR_TOOLTIP);
		opensqlEditor.addSelectionListener(this);

		FormData data4 = new FormData();
		data4.top = new FormAttachment(0,0);
		data4.left = new FormAttachment(0,0);
		opensqlEditor.setLayoutData(data4);

		run = toolkit.createButton(control, IAManager.DB_EDITOR_SETTINGS_SECTION_RUN, SWT.PUSH);
		run.setToolTipText(IAManager.DB_EDITOR_SETTINGS_SECTION_RUN_TOOLTIP);
		run.getForeground();
		run.setImage(ResourceLoader.getResourceLoader().queryImageFromRegistry("run.gif")); //$NON-NLS-1$
		run.addSelectionListener(this);

		// Initial enablement comes from the input; enableDisableRun and enableDisableSQLXEditor
		// re-evaluate it later.
		run.setEnabled(((TaskAssistantInput)taInput).isValid());
		opensqlEditor.setEnabled(((TaskAssistantInput)taInput).showSQLXEditor());

		FormData data2 = new FormData();
		// Run is aligned with the top of the editor button and placed 10 pixels to its right;
		// Export is chained to Run the same way.
		data2.top = new FormAttachment(opensqlEditor,0,SWT.TOP);
		data2.left = new FormAttachment(opensqlEditor,10,SWT.RIGHT);
		run.setLayoutData(data2);
		
		export = toolkit.createButton(control, IAManager.DB_EDITOR_SETTINGS_SECTION_EXPORT, SWT.PUSH);
		export.setToolTipText(IAManager.DB_EDITOR_SETTINGS_SECTION_EXPORT_TOOLTIP);
		export.addSelectionListener(this);
		FormData exportData = new FormData();
		exportData.top = new FormAttachment(run, 0, SWT.TOP);
		exportData.left = new FormAttachment(run, 10, SWT.RIGHT);
		export.setLayoutData(exportData);
		
		Composite property = toolkit.createComposite(control);
		GridLayout compositeLayout = new GridLayout();
		property.setLayout(compositeLayout);

		FormData data1 = new FormData();
		// The viewer area sits 10 pixels below the first button and stretches to the right edge.
		data1.top = new FormAttachment(opensqlEditor,10,SWT.BOTTOM);
		data1.left = new FormAttachment(opensqlEditor,0,SWT.LEFT);
		data1.right = new FormAttachment(100,0);
		property.setLayoutData(data1);

		// Create the DDL entry section.
		IActionBars actionBars = this.getPage().getTaskAssistant().getEditorSite().getActionBars();
		createDDLEntry(property, toolkit, actionBars);

		toolkit.paintBordersFor(control);
		section.setClient(control);
		section.setText(IAManager.DB_EDITOR_COMMAND_SECTION_TITLE);
		section.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
    	PlatformUI.getWorkbench().getHelpSystem().setHelp(control, Activator.CONTEXT_ID_DDL);
	}

	/**
	 * Returns a composite with 2-pixel margins that fills and grabs all space in its parent's
	 * grid.
	 */
	private Composite createNestedComposite(Composite parent, int style) {
		Composite comp = new Composite(parent, style);
		GridLayout compLayout = new GridLayout();
		compLayout.marginHeight = 2;
		compLayout.marginWidth = 2;
		comp.setLayout(compLayout);
		GridData data = new GridData();
		data.verticalAlignment = GridData.FILL;
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		comp.setLayoutData(data);
		return comp;
	}
	
	/**
	 * SQL model objects get the connection of their containment root; other EObjects get one
	 * looked up by the database name in the input's connection profile; anything else gives null.
	 */
	private ConnectionInfo getConnectionInfo(EObject selected) {
		if (selected instanceof SQLObject) {
			EObject root = ContainmentServiceImpl.INSTANCE.getRootElement(selected);

			// Also filters out a null root, since instanceof is false for null.
			if (root instanceof EObject) {
				return (ConnectionInfo) ConnectionUtil.getConnectionForEObject(root);
			}
		}
		else if (selected instanceof EObject){
			IConnectionProfile cp = ((TaskAssistantInput) taInput).getCp();

			String databaseName = cp.getProperties(cp.getProviderId()).getProperty("org.eclipse.datatools.connectivity.db.databaseName"); //$NON-NLS-1$

			return ConnectionService.getConnectionInfo(databaseName);
		}

		return null;
	}
	
	/**
	 * The viewer's connection follows the selected object, or the profile's name when a connection
	 * profile itself is selected; otherwise it gets none.
	 */
	private void createDDLViewer(Composite composite) {
		// Creates a new SQLXSourceViewer
		Object eObject = getInputObject();
		
		ConnectionInfo info = null;
		if (eObject instanceof EObject)
			info = getConnectionInfo((EObject)eObject);
		else if (eObject instanceof IConnectionProfile) {
			IConnectionProfile cp = (IConnectionProfile) eObject;
			info = ConnectionService.getConnectionInfo(cp.getName());
		}
		
		m_sqlViewer = SQLXSourceViewerSupport.createSQLXSourceViewer(composite, EMPTY, info, EMPTY, true);
		
		// configure the SQLXSourceViewer
		Control control = m_sqlViewer.getControl();

		GridData gdata = new GridData(GridData.FILL_BOTH);
		gdata.grabExcessHorizontalSpace = true;
		gdata.grabExcessVerticalSpace = true;

		control.setLayoutData(gdata);

		// make the viewer readOnly:
		m_sqlViewer.setEditable(false);
		// Removing the caret, together with setEditable(false), makes the viewer display-only.
		m_sqlViewer.getTextWidget().setCaret(null);
	}

	/**
	 * Wraps the viewer in a bordered composite inside a vertical sash, with a preferred height of
	 * 300 pixels.
	 */
	private void createDDLEntry(Composite composite, FormToolkit toolkit,
			IActionBars actionBars) {

		// Create the sash for resizing the composite
		sashForm = new SashForm(composite, SWT.VERTICAL);

		// Create the composite for the src and prop entries
		Composite outsideSrcComp = createNestedComposite(sashForm, SWT.NONE);
		outsideSrcComp.setData("layout ratio", new Long(0x4CCD)); //$NON-NLS-1$

		// Create a bordered area around the composite
		Composite srcComposite = this.createNestedComposite(outsideSrcComp,
				SWT.BORDER);

		createDDLViewer(srcComposite);

		GridData data = createFill();
		data.heightHint = 300;
		sashForm.setLayoutData(data);

	}

	private static GridData createFill() {
		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.verticalAlignment = GridData.FILL;
		gd.grabExcessVerticalSpace = true;
		return gd;
	}

	/**
	 * Regenerates the DDL for the current selection, stores it in ddls for later export, and
	 * replaces the viewer's whole document with the joined script.
	 */
	@SuppressWarnings("restriction")
	public String[] refreshDDL() {
		Object selectedObject = getInputObject();
		TaskAssistantInput input = (TaskAssistantInput) taInput;
		getInputItems();
		
		ddls = this.generateDdlSource(selectedObject, input);
		
		String ddl = this.concatStrings(ddls);
		this.m_sqlViewer.getDocument().set(ddl);

		return ddls;
	}

	public void enableDisableRun() {
		this.run.setEnabled(((TaskAssistantInput)taInput).isValid());
	}
	
	public void enableDisableSQLXEditor() {
		this.opensqlEditor.setEnabled(((TaskAssistantInput)taInput).showSQLXEditor());
	}
	
	public void widgetDefaultSelected(SelectionEvent e) {

	}

	public void modifyText(ModifyEvent e) {
		Text t = null;

		Control c = (Control) e.widget;
		if (c instanceof Text) {
			t = (Text) e.widget;
		}
	}

	/**
	 * Dispatches by comparing the clicked widget with each stored button; events from other
	 * controls do nothing.
	 */
	public void widgetSelected(SelectionEvent e) {
		Control c = (Control) e.widget;

		Button b = null;

		if (c instanceof Button) {
			b = (Button) c;
		}

		if (b != null) {
			if (b.equals(this.opensqlEditor)) {
				this.openSqlEditor();
			}
			else if (b.equals(this.run)) {
				if (!this.getPage().getMessagesSection().getSection().isExpanded()) {
					this.getPage().getMessagesSection().getSection().setExpanded(true);
				}

				// The messages section is expanded and scrolled into view before committing, so
				// output from the commit is visible.
				FormUtil.ensureVisible(this
						.getPage().getMessagesSection().getSection());
				
				((AbstractPropertySection)this.getPage().getPropertySection()).callCommitAPI();
			}
			else if (b.equals(this.export)) {
				this.launchExportScriptDialog(export.getShell());
			}
		}
		
	}
	
	/**
	 * Uses the change commands generated by the input when available; otherwise rebuilds them from
	 * the last DDL for the profile's database.
	 */
	@SuppressWarnings("restriction")
	private void launchExportScriptDialog(Shell shell) {
		IConnectionProfile connectionProfile = ((TaskAssistantInput) taInput).getCp();
	
		List<ChangeCommand> changeCommands = ((TaskAssistantInput) taInput).generateChangeCommands();
		if (changeCommands == null){
			changeCommands = getChangeCommands(connectionProfile);
		}
		
		ScriptDecoratorExtensionPointManager
		.openExportScriptDialog(shell, (ConnectionProfile) connectionProfile, 
				tk, changeCommands);	
		
	}
	
	/**
	 * Picks a change-list manager by the profile's vendor and version and parses the joined ddls;
	 * if refreshDDL never ran, ddls is null and the text passed is empty.
	 */
	private List<ChangeCommand> getChangeCommands(IConnectionProfile connProfile) {
		
		Properties p = connProfile.getBaseProperties();
		String vendor = p.getProperty("org.eclipse.datatools.connectivity.db.vendor"); //$NON-NLS-1$
		String version = p.getProperty("org.eclipse.datatools.connectivity.db.version"); //$NON-NLS-1$		
		ChangeListManager clm = ChangeListManagerFactory.getInstance().getChangeListManager(vendor,version);
		return clm.getChangeList(concatStrings(ddls));
	
	}

}
