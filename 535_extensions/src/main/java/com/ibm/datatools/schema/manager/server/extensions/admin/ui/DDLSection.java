/*
 * Builds a collapsible editor section that shows generated DDL for the editor's selected SQL
 * object in a read-only SQLX viewer, with links to refresh that preview, open the DDL in a new SQL
 * editor, and run the pending changes. The constructor calls createClient, which lays out the
 * links and builds the viewer through createDDLEntry and createDDLViewer, then collapses the
 * section. Both refreshDDL and openSqlEditor read the object from the editor input, generate DDL
 * with the inherited generateDdlSource, and check the inherited browse or edit permission before
 * showing anything. The run link starts greyed out unless the input is new, and enableActions
 * later switches it on or off from the object's recorded changes.
 */
package com.ibm.datatools.schema.manager.server.extensions.admin.ui;

import com.ibm.datatools.core.internal.ui.util.ChangeUtilities;
import com.ibm.datatools.core.internal.ui.util.DataToolsChangeRecorder;
import com.ibm.datatools.core.ui.dialogs.CheckboxMessageDialog;
import com.ibm.datatools.core.ui.dialogs.UpsellMessageDialog;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.internal.core.util.IRunDDLCallbackProvider;
import com.ibm.datatools.schema.manager.server.extensions.ServerExtensionsPlugin;
import com.ibm.datatools.schema.manager.server.extensions.admin.providers.RunDDLCallbackRegistry;
import com.ibm.datatools.schema.manager.server.extensions.editor.AbstractFormPage;
import com.ibm.datatools.schema.manager.server.extensions.editor.configuration.DboPropertyEditorInput;
import com.ibm.datatools.schema.manager.server.extensions.l10n.SchemaManagerMessages;
import com.ibm.datatools.schema.manager.server.extensions.util.DdlHelper;
import com.ibm.datatools.schema.manager.server.extensions.util.SQLXEditorHelper;
import com.ibm.datatools.sqlxeditor.ISQLXSourceViewer;
import com.ibm.datatools.sqlxeditor.util.SQLXSourceViewerSupport;

import org.eclipse.core.resources.IFile;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.RDBCoreUIPlugin;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.resources.ResourceLoader;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.forms.widgets.Section;
import org.osgi.framework.Bundle;

/**
 * 
 * This class is responsible for the DDL section in the editor
 * 
 */
public class DDLSection extends AbstractSection  {
	
	
	/**
	 * Vertical sash created in createDDLEntry that holds the nested composites around the DDL
	 * viewer.
	 */
	protected SashForm sashForm = null;
	protected IFile ifile;

	// create the source viewer to show the DB Source
	private ISQLXSourceViewer m_sqlViewer;
	/**
	 * Run link, assigned in createClient, which the constructor calls, so it is set before
	 * enableActions can touch it.
	 */
	private ImageHyperlink run;
	/**
	 * Kept so enableActions can reach the toolkit's colour registry after createClient returns.
	 */
	private FormToolkit m_toolkit;
	/**
	 * The run link's foreground before any greying, restored by enableActions when the link is
	 * enabled again.
	 */
	private Color foreGroundColor;
	/**
	 * CRLF line break, appended twice after the script options header so a blank line separates it
	 * from the DDL.
	 */
	private static String STATEMENT_PADDING = "\r\n";
	/**
	 * Title bar plus twistie gives a collapsible header; createClient fills the body and the
	 * section then starts collapsed.
	 */
	public DDLSection(AbstractFormPage page2, Composite m_overviewPage)  {
		super(page2, m_overviewPage, Section.TITLE_BAR | Section.TWISTIE);
		createClient(getSection(), page2.getToolkit());
		getSection().setExpanded(false);		
		
	}
	
	/**
	 * Assumes the editor input is a DboPropertyEditorInput whose selected object is a SQLObject;
	 * any other input fails with a ClassCastException.
	 */
	private  SQLObject getInputObject(){
		IEditorInput editorInput = (IEditorInput) getPage().getEditor().getEditorInput();
		return (SQLObject) ((DboPropertyEditorInput) editorInput).getSelectedObj();
	}
	
	/**
	 * Static, so once the checkbox is ticked the confirmation dialog is skipped for every
	 * DDLSection for as long as the class stays loaded.
	 */
	private static boolean doNotShow = false;
	protected void openSqlEditor() {
		if(!doNotShow){
			// When the current display has no active shell, the workbench window's shell is used
			// as the dialog parent.
			Shell s = Display.getCurrent().getActiveShell();
			if(s == null){
				s = ServerExtensionsPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell();
			}
			int type = SWT.ICON_INFORMATION | SWT.OK | SWT.CANCEL;
			String imgKey = (String) "abc";
			String title = SchemaManagerMessages.DB_EDITOR_SAVE_DIALOG_OPEN_SQL_EDITOR;
			String message = SchemaManagerMessages.DB_EDITOR_SQL_EDITOR_DIALOG_TEXT;
			String checkboxTitle = SchemaManagerMessages.DB_EDITOR_SQL_EDITOR_DIALOG_DO_NOT_SHOW_AGAIN_TEXT;
			String[] buttonsLabel = {IDialogConstants.OK_LABEL, IDialogConstants.CANCEL_LABEL};
			
			CheckboxMessageDialog dialog = new CheckboxMessageDialog(s,
				type, imgKey, title, message, checkboxTitle, buttonsLabel, 0, false);
			int response = dialog.open();
			// The checkbox state is stored before the response is checked, so cancelling with the
			// box ticked still suppresses the dialog afterwards.
			doNotShow = dialog.isCheckboxSelected();
			if(response != Window.OK) return;
		}
		SQLObject selectedObject = getInputObject();	
			DdlHelper ddlHelper = new DdlHelper(selectedObject);
			// Starts the script with an options header naming the terminator; for a terminator of
			// ; the text is --<ScriptOptions statementTerminator=";"/> followed by two CRLFs.
			String inputSource = "--<ScriptOptions statementTerminator=\"" + ddlHelper.getSQLTerminatorCharacter()
					+ "\"/>" + STATEMENT_PADDING + STATEMENT_PADDING;
			// DDL is generated before the edit check below, so generation still runs when editing
			// turns out not to be permitted.
			String[] ddls = generateDdlSource(selectedObject);
			// When editing is not permitted, a warning with the filter's override message (or the
			// default text) and upsell link is shown and no editor opens.
			if(!isDdlEditable()){
				String msg = ddlSupportFilter.getDialogMessageOverride(
						"Data Object Editor DDL Edit Action");
				if(msg == null){
					msg = SchemaManagerMessages.DDL_FOR_EDITING_NOT_SUPPORTED_DIALOG_TEXT;
				}
				UpsellMessageDialog.openWarning(
						DMPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(),
						SchemaManagerMessages.DDL_FOR_EDITING_NOT_SUPPORTED_DIALOG_TITLE,
						msg, 
						ddlSupportFilter.getUpsellLink("Data Object Editor DDL Edit Action"));
				return;
			}
			inputSource = inputSource + ddlHelper.concatDDLs(ddls);			
			// May be null when the object's root is not a SQLObject; the new editor then gets no
			// connection.
			ConnectionInfo connectionInfo = getConnectionInfo(selectedObject); 
			String editorTitle = selectedObject.getName();
			new SQLXEditorHelper().startNewSQLXEditor(editorTitle, inputSource, connectionInfo);
		
	}
	
	@Override
	protected void createClient(Section section, FormToolkit toolkit) {
		m_toolkit = toolkit;
		// The description text is parsed as markup; its hrefs preview and open trigger the same
		// actions as the two image links below.
		FormText text = toolkit.createFormText(section, true);
		text.setText(SchemaManagerMessages.DB_EDITOR_DDL_SECTION_DESCRIPTION, true, true);
		text.addHyperlinkListener(new HyperlinkAdapter() {
			public void linkActivated(HyperlinkEvent e) {
				if (e.getHref().equals("preview")) {
					refreshDDL();
				} else if (e.getHref().equals("open")) {
					openSqlEditor();
				}
			}
		});
		section.setDescriptionControl(text);

		Composite control = toolkit.createComposite(section);
		GridLayout layout = new GridLayout(2, false);
		// No margin when the toolkit paints borders itself, otherwise 2 pixels.
		layout.marginWidth = toolkit.getBorderStyle() != SWT.NULL ? 0 : 2;
		control.setLayout(layout);

		// Left column cell spanning six rows that holds the DDL viewer, so the three links stack
		// down the right column beside it.
		Composite property = toolkit.createComposite(control);
		property.setLayout(new GridLayout());
		GridData propertyData = new GridData(GridData.FILL_BOTH);
		propertyData.verticalSpan = 6;
		property.setLayoutData(propertyData);

		ImageHyperlink preview = toolkit.createImageHyperlink(control, SWT.NONE);
		preview.setText(SchemaManagerMessages.DB_EDITOR_DDL_SECTION_REFRESH);
		preview.setToolTipText(SchemaManagerMessages.DB_EDITOR_DDL_SECTION_REFRESH_TOOLTIP);
		Bundle bundle = RDBCoreUIPlugin.getDefault().getBundle();
		preview.setImage(ResourceLoader.getResourceLoader().queryAbsolutePathImageFromRegistry(bundle, "/icons/loading1.gif"));
		
		
		preview.addHyperlinkListener(new HyperlinkAdapter() {
			public void linkActivated(HyperlinkEvent e) {
				refreshDDL();
			}
		});
		GridData previewData = new GridData();
		preview.setLayoutData(previewData);
		
		ImageHyperlink opensqlEditor = toolkit.createImageHyperlink(control, SWT.NONE);
		opensqlEditor.setText(SchemaManagerMessages.DB_EDITOR_DDL_SECTION_SQLEDITOR);
		opensqlEditor.setToolTipText(SchemaManagerMessages.DB_EDITOR_DDL_SECTION_SQLEDITOR_TOOLTIP);
		
		opensqlEditor.setImage(com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader.getResourceLoader().queryImageFromRegistry("sql_editor.gif"));
		opensqlEditor.addHyperlinkListener(new HyperlinkAdapter() {
			public void linkActivated(HyperlinkEvent e) {
				openSqlEditor();
			}
		});
		GridData editorData = new GridData();
		opensqlEditor.setLayoutData(editorData);
		
		
		run = toolkit.createImageHyperlink(control, SWT.NONE);
		run.setText(SchemaManagerMessages.DB_EDITOR_PROPERTY_SECTION_RUN_DDL);
		run.setToolTipText(SchemaManagerMessages.DB_EDITOR_PROPERTY_SECTION_RUN_DDL_TOOLTIP);
		foreGroundColor = run.getForeground();
		Color grayColor = toolkit.getColors().createColor("GRAY", new RGB(190, 190, 190));
		// Only a new object starts with the run link enabled; for an existing one it stays grey
		// until enableActions finds recorded changes.
		boolean create = ((DboPropertyEditorInput) getPage().getEditor().getEditorInput()).isNew();
	
			if(!create){
				run.setEnabled(false);
				run.setForeground(grayColor);
			}
		
		run.setImage(com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader.getResourceLoader().queryImageFromRegistry("run.gif"));
		run.addHyperlinkListener(new HyperlinkAdapter() {
		
			public void linkActivated(HyperlinkEvent e) {
				// Running is delegated to the page's property section commit call.
				getPage().getPropertySection().callCommitAPI();
			}
		});
		GridData runData = new GridData();
		run.setLayoutData(runData);
		IActionBars actionBars = getPage().getEditor().getEditorSite().getActionBars();
		// The viewer goes into the left column composite created above.
		createDDLEntry(property, toolkit, actionBars);
		toolkit.paintBordersFor(control);
		section.setClient(control);
		section.setText(SchemaManagerMessages.DB_EDITOR_DDL_SECTION_TITLE);
		section.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		PlatformUI.getWorkbench().getHelpSystem().setHelp(control, ServerExtensionsPlugin.CONTEXT_ID_DDL);
	}
	


	/**
	 * Child composite with 2-pixel margins that fills and grabs spare space in both directions.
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

	private  ConnectionInfo getConnectionInfo(EObject selected) {
        EObject root = ContainmentServiceImpl.INSTANCE.getRootElement(selected); 
        if (root instanceof SQLObject) {
        	return (ConnectionInfo) ConnectionUtil.getConnectionForEObject(root);
        }
        return null;
    }
	
	/**
	 * The viewer starts with empty text and an empty schema name; refreshDDL fills it in later.
	 */
	private void createDDLViewer(Composite composite) {
		SQLObject sqlObject = getInputObject();
		ConnectionInfo info = getConnectionInfo(sqlObject);
		String schemaName = "";
		m_sqlViewer = SQLXSourceViewerSupport.createSQLXSourceViewer(composite, "", info, schemaName);
		Control control = (Composite) m_sqlViewer.getControl();
		GridData gdata = new GridData(GridData.FILL_BOTH);
		gdata.grabExcessHorizontalSpace = true;
		gdata.grabExcessVerticalSpace = true;
		control.setLayoutData(gdata);
		// the viewer is a read-only preview of the generated DDL
		m_sqlViewer.setEditable(false);
		// Removing the caret hides the text cursor in the read-only viewer.
		m_sqlViewer.getTextWidget().setCaret(null);
	}
	
	private void createDDLEntry(Composite composite, FormToolkit toolkit, IActionBars actionBars) {
		sashForm = new SashForm(composite, SWT.VERTICAL);

		Composite outsideSrcComp = createNestedComposite(sashForm, SWT.NULL);
		outsideSrcComp.setData("layout ratio", new Long(19661L)); //$NON-NLS-1$

		Composite srcComposite = createNestedComposite(outsideSrcComp, SWT.BORDER);

		createDDLViewer(srcComposite);

		GridData data = createFill();
		// Preferred height of 300 pixels for the sash area.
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
	 * Regenerates the DDL for the selected object and replaces the viewer's text with it.
	 */
	public void refreshDDL(){
			
			String[] ddls =  null;
			SQLObject selectedObject = getInputObject();
			// A registered callback provider, if any, gets to pre-process the object before DDL is
			// generated.
			IRunDDLCallbackProvider provider =RunDDLCallbackRegistry.INSTANCE.getProvider(selectedObject);
			if(provider != null){
				provider.runDDLPreProcess(selectedObject);
			}
			DdlHelper ddlHelper = new DdlHelper(selectedObject);
			ddls = generateDdlSource(selectedObject);
			// When browsing is not permitted, the warning is shown and the viewer is emptied so
			// earlier DDL does not stay visible.
			if(!isDdlBrowsable()){
				String msg = ddlSupportFilter.getDialogMessageOverride(
						"Data Object Editor DDL Browse Action");
				if(msg == null){
					msg = SchemaManagerMessages.DDL_FOR_BROWSING_NOT_SUPPORTED_DIALOG_TEXT;
				}
				
				UpsellMessageDialog.openWarning(
						DMPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(),
						SchemaManagerMessages.DDL_FOR_BROWSING_NOT_SUPPORTED_DIALOG_TITLE,
						msg, 
						ddlSupportFilter.getUpsellLink("Data Object Editor DDL Browse Action"));
				
				m_sqlViewer.getDocument().set("");
				return;
			}
			// The helper joins the generated statements into the one string that the viewer shows.
			String ddl = ddlHelper.concatDDLs(ddls);
			m_sqlViewer.getDocument().set(ddl);

	}
	
	/**
	 * Enables the run link only when the selected object has a change recorder with recorded
	 * changes; otherwise it is disabled and drawn in grey.
	 */
	public void enableActions() {
		SQLObject selectedObj = (SQLObject) ((DboPropertyEditorInput) getPage().getEditor().getEditorInput()).getSelectedObj();
		DataToolsChangeRecorder changeRecorder = ChangeUtilities.getChangeRecorder(selectedObj);
		Color grayColor = m_toolkit.getColors().createColor("GRAY", new RGB(190, 190, 190));
		if (changeRecorder == null) {
			run.setEnabled(false);
			run.setForeground(grayColor);
		}
		else if (ChangeUtilities.isChangesEmpty(selectedObj)) {
			run.setEnabled(false);
			run.setForeground(grayColor);
		}
		else {
			run.setEnabled(true);
			run.setForeground(foreGroundColor);
		}
	}
	
	
	/**
	 * Looks up the connection from the root of the object's containment tree and returns null when
	 * that root is not a SQLObject.
	 */
	private  ConnectionInfo getConnectionInfo(SQLObject selected) {
		Object root = ContainmentServiceImpl.INSTANCE.getRootElement(selected);
	    if (root instanceof SQLObject) {
	    	return (ConnectionInfo) ConnectionUtil.getConnectionForEObject((SQLObject) root);
	    }
	    return null;
	}

}
