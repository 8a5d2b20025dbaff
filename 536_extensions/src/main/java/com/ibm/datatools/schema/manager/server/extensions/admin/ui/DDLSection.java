/*
 * Builds a collapsible form section that shows generated DDL for the editor's selected object in a
 * read-only SQL viewer, with links to refresh that text, open it in a SQL editor, and run it. The
 * constructor calls createClient, which builds the widgets and routes each link to refreshDDL,
 * openSqlEditor or the property section's commit call. Both refreshDDL and openSqlEditor read the
 * object through getInputObject, call generateDdlSource and join the result with
 * DdlHelper.concatDDLs. enableActions turns the run link on or off from the object's pending
 * changes. The static doNotShow flag is shared by every instance of the class.
 */
package com.ibm.datatools.schema.manager.server.extensions.admin.ui;

import com.ibm.datatools.core.internal.ui.util.ChangeUtilities;
import com.ibm.datatools.core.internal.ui.util.DataToolsChangeRecorder;
import com.ibm.datatools.core.ui.dialogs.CheckboxMessageDialog;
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
 * DDLSection. The section used to create the sql ddl section
 */
public class DDLSection extends AbstractSection
{

    /**
     * SashForm
     */
    protected SashForm sashForm = null;

    protected IFile ifile;

    /**
     * Created by createDDLViewer during construction, so refreshDDL can only be called afterwards;
     * refreshDDL replaces its document text.
     */
    private ISQLXSourceViewer             m_sqlViewer;
    /**
     * Run link whose enabled state and colour are set first in createClient and later by
     * enableActions.
     */
    private ImageHyperlink                run;
    /**
     * Toolkit kept from createClient so enableActions can create the gray colour outside
     * construction.
     */
    private FormToolkit                   m_toolkit;
    /**
     * Run link's colour captured before it may be grayed, so enableActions can restore it when the
     * link is re-enabled.
     */
    private Color                         foreGroundColor;
    /**
     * Static, so once the user ticks the checkbox the confirmation dialog is skipped for every
     * DDLSection, not only this one.
     */
    private static boolean                doNotShow      = false;
    /**
     * Appended twice after the script options header, which leaves one blank line before the DDL.
     */
    private static String                 STATEMENT_PADDING = "\r\n";

    /**
     * Contructor for DDLSection
     * 
     * @param page
     * @param parent
     */
    public DDLSection(AbstractFormPage page, Composite parent)
    {
        // TITLE_BAR with TWISTIE gives a titled section that the user can expand and collapse.
        super(page, parent, Section.TITLE_BAR | Section.TWISTIE);
        // Runs after the super constructor so getSection and getPage are available; createClient
        // reads the editor input through the page.
        this.createClient(this.getSection(), page.getToolkit());

        // The section starts collapsed.
        this.getSection().setExpanded(false);
    }

    /**
     * Assumes the editor input is a DboPropertyEditorInput and that its selected object is a
     * SQLObject; otherwise the casts throw ClassCastException.
     */
    private SQLObject getInputObject(){
		IEditorInput editorInput = this.getPage().getEditor().getEditorInput();
		return (SQLObject)((DboPropertyEditorInput)editorInput).getSelectedObj();
    }

    protected void openSqlEditor()
    {
        if (!doNotShow)
        {
            Shell s = Display.getCurrent().getActiveShell();
            // Falls back to the workbench window's shell when the current display has no active
            // shell.
            if (s == null)
                s = ServerExtensionsPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell();
            int type = SWT.ICON_INFORMATION | SWT.CANCEL | SWT.OK;
            String title = SchemaManagerMessages.DB_EDITOR_SAVE_DIALOG_OPEN_SQL_EDITOR;
            String message = SchemaManagerMessages.DB_EDITOR_SQL_EDITOR_DIALOG_TEXT;
            String checkboxTitle = SchemaManagerMessages.DB_EDITOR_SQL_EDITOR_DIALOG_DO_NOT_SHOW_AGAIN_TEXT;
            String[] buttonsLabel = {
                    IDialogConstants.OK_LABEL, IDialogConstants.CANCEL_LABEL };
            CheckboxMessageDialog dialog = new CheckboxMessageDialog(s, type,
                                                                     "abc", title, message,
                                                                     checkboxTitle, buttonsLabel, 0,
                                                                     false);
            int response = dialog.open();
            // The checkbox state is stored whichever button was pressed, so ticking it and then
            // cancelling still suppresses later dialogs.
            doNotShow = dialog.isCheckboxSelected();
            // 0 is the index of the OK button
            if (response != 0)
            {
                return;
            }
        }
        SQLObject selectedObject = getInputObject();
        DdlHelper ddlHelper = new DdlHelper(selectedObject);
        
        // Script header built from the object's terminator; with ";" it reads --<ScriptOptions
        // statementTerminator=";"/> followed by two CRLF pairs.
        String inputSource = new StringBuilder("--<ScriptOptions statementTerminator=\"")
                          .append(ddlHelper.getSQLTerminatorCharacter())
                          .append("\"/>")
                          .append(STATEMENT_PADDING)
                          .append(STATEMENT_PADDING)
                          .toString();
        // DDL is generated before the editability check, and when that check fails the method
        // returns without opening an editor.
        String[] ddls = generateDdlSource(selectedObject);
        if (!isDdlEditable()){
            return;
        }
        
        inputSource = new StringBuilder(inputSource)
                          .append(ddlHelper.concatDDLs(ddls))
                          .toString();
        // May be null when the containment root is not a SQLObject; the editor is then opened with
        // a null connection.
        ConnectionInfo connectionInfo = getConnectionInfo(selectedObject);
        String editorTitle = selectedObject.getName();
        
        SQLXEditorHelper helper = new SQLXEditorHelper();
        helper.startNewSQLXEditor(editorTitle, inputSource, connectionInfo);
    }

    @Override
    protected void createClient(Section section, final FormToolkit toolkit)
    {
        m_toolkit = toolkit;
        // The description text is parsed for tags, so its links can carry the hrefs handled below;
        // any other href does nothing.
        FormText text = toolkit.createFormText(section, true);
        text.setText(SchemaManagerMessages.DB_EDITOR_DDL_SECTION_DESCRIPTION, true, true);
        text.addHyperlinkListener(new HyperlinkAdapter() {
            public void linkActivated(HyperlinkEvent e) {
                if (e.getHref().equals("preview")){
                    refreshDDL();
                }else if (e.getHref().equals("open")){
                    openSqlEditor();
                }
            }
        });        
        section.setDescriptionControl(text);
        
        Composite control = toolkit.createComposite(section);
        // Two columns: the viewer composite sits in the first, and the three links stack in the
        // second.
        GridLayout layout = new GridLayout(2,false);
        // No margin when the toolkit draws its own borders, otherwise 2 pixels.
        layout.marginWidth = (toolkit.getBorderStyle( ) != SWT.NULL) ? 0 : 2;
        control.setLayout(layout);
        
        Composite property = toolkit.createComposite( control );
        property.setLayout( new GridLayout( ) );
        GridData data1 = new GridData(GridData.FILL_BOTH);
        // Spanning six rows lets the viewer column stay as tall as the stacked links beside it.
        data1.verticalSpan = 6; 
        property.setLayoutData(data1);
        
        final ImageHyperlink preview = toolkit.createImageHyperlink(control,
                SWT.NONE);
        preview.setText(SchemaManagerMessages.DB_EDITOR_DDL_SECTION_REFRESH);
        preview.setToolTipText(SchemaManagerMessages.DB_EDITOR_DDL_SECTION_REFRESH_TOOLTIP);
        Bundle bundle = RDBCoreUIPlugin.getDefault().getBundle();
        preview.setImage(ResourceLoader.getResourceLoader().queryAbsolutePathImageFromRegistry(bundle, "/icons/loading1.gif"));
        preview.addHyperlinkListener(new HyperlinkAdapter() {
            public void linkActivated(HyperlinkEvent e) {
                refreshDDL();
            }
        });
        GridData data3 = new GridData( );
        preview.setLayoutData( data3 );
        
        final ImageHyperlink opensqlEditor = toolkit.createImageHyperlink(control,
                SWT.NONE);
        opensqlEditor.setText(SchemaManagerMessages.DB_EDITOR_DDL_SECTION_SQLEDITOR);
        opensqlEditor.setToolTipText(SchemaManagerMessages.DB_EDITOR_DDL_SECTION_SQLEDITOR_TOOLTIP);
        opensqlEditor.setImage( com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader.getResourceLoader( ).queryImageFromRegistry( "sql_editor.gif" ) );
        opensqlEditor.addHyperlinkListener(new HyperlinkAdapter() {
            public void linkActivated(HyperlinkEvent e) {
                openSqlEditor();
            }
        });
        GridData data4 = new GridData( );
        opensqlEditor.setLayoutData( data4 );
        
        run = toolkit.createImageHyperlink(control, SWT.NONE);
        run.setText(SchemaManagerMessages.DB_EDITOR_PROPERTY_SECTION_RUN_DDL);
        run.setToolTipText(SchemaManagerMessages.DB_EDITOR_PROPERTY_SECTION_RUN_DDL_TOOLTIP);
        // Read before the link may be grayed below; enableActions restores this colour.
        foreGroundColor = run.getForeground();
        // Registered under the key "GRAY"; enableActions asks for the same key and RGB.
        Color grayColor = toolkit.getColors().createColor("GRAY", new RGB(190, 190, 190));
        // Only a new object starts with the run link enabled; an existing one stays disabled until
        // enableActions sees pending changes.
        boolean create = ((DboPropertyEditorInput)this.getPage().getEditor().getEditorInput()).isNew();
        if (!create)
        {
        	run.setEnabled(false);
        	run.setForeground(grayColor);
        }
        run.setImage(com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader.getResourceLoader().queryImageFromRegistry("run.gif")); //$NON-NLS-1$
        run.addHyperlinkListener(new HyperlinkAdapter() {
            public void linkActivated(HyperlinkEvent e) {
                // Running delegates to the property section's commit call rather than executing
                // the viewer's text.
                getPage().getPropertySection().callCommitAPI();
            }
        });
        GridData data2 = new GridData( );
        run.setLayoutData(data2);
        
        IActionBars actionBars = getPage().getEditor().getEditorSite().getActionBars();
        
        // Builds the sash and the read-only viewer inside the first-column composite.
        createDDLEntry( property, toolkit, actionBars );
        toolkit.paintBordersFor(control);
        
        section.setClient(control);
        section.setText(SchemaManagerMessages.DB_EDITOR_DDL_SECTION_TITLE);
        section.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));      
        PlatformUI.getWorkbench().getHelpSystem().setHelp(control, ServerExtensionsPlugin.CONTEXT_ID_DDL);
    }
    
    /**
     * Child composite with 2-pixel margins that fills and grabs spare space in both directions,
     * used twice so the bordered viewer sits inside an outer wrapper.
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
     * Overload taking an EObject; calls with a SQLObject argument bind to the more specific
     * overload further down.
     */
    private ConnectionInfo getConnectionInfo(EObject selected)
    {
        ConnectionInfo connectionInfo = null;
        EObject root = ContainmentServiceImpl.INSTANCE
                .getRootElement(selected);

        if (root instanceof SQLObject)
        {
            connectionInfo = (ConnectionInfo) ConnectionUtil
                    .getConnectionForEObject(root);
        }

        return connectionInfo;
    }
    
    /**
     * Viewer starts with empty text and an empty schema name; its connection comes from the
     * object's root, as in openSqlEditor.
     */
    private void createDDLViewer(Composite composite)
    {
        SQLObject sqlObject = getInputObject();
        ConnectionInfo info = getConnectionInfo(sqlObject);
        String schemaName="";
        m_sqlViewer = SQLXSourceViewerSupport.createSQLXSourceViewer(composite,	
                "", info, schemaName);

        // Assumes the viewer's control is a Composite.
        Control control =  (Composite) m_sqlViewer.getControl();
        GridData gdata = new GridData(GridData.FILL_BOTH);
        gdata.grabExcessHorizontalSpace = true;
        gdata.grabExcessVerticalSpace = true;
        control.setLayoutData(gdata);

        // Specify that this SQL Editor is read-only
        m_sqlViewer.setEditable(false);

        // Turn off the caret since this editor is Read-Only
        // If we don't do this, the user can move the caret, scroll, etc
        m_sqlViewer.getTextWidget().setCaret(null);
    }
     
    private void createDDLEntry( Composite composite,  FormToolkit toolkit,  IActionBars actionBars  ){
        // Vertical sash holding the wrapper composite that contains the viewer.
        sashForm = new SashForm(composite, SWT.VERTICAL);
        
        Composite outsideSrcComp = createNestedComposite(sashForm, SWT.NONE);
        outsideSrcComp.setData("layout ratio", new Long(19661L)); //$NON-NLS-1$
        
        Composite srcComposite = createNestedComposite(outsideSrcComp, SWT.BORDER);
        createDDLViewer(srcComposite);
        
        GridData data = createFill();
        // Asks the layout for a 300-pixel-tall viewer area.
        data.heightHint = 300;
        sashForm.setLayoutData(data);
    }
    
    /**
     * Fill-and-grab layout data in both directions, used for the sash.
     */
    private static GridData createFill()
    {
          GridData gd = new GridData();
          gd.horizontalAlignment = GridData.FILL;
          gd.grabExcessHorizontalSpace = true;
          gd.verticalAlignment = GridData.FILL;
          gd.grabExcessVerticalSpace = true;
           return gd;
    }


    /**
     * Runs the provider's pre-processing, generates DDL, and shows either the joined statements
     * or, when isDdlBrowsable is false, an empty viewer.
     */
    public void refreshDDL()
    {
        String[] ddls = null;
        SQLObject selectedObject = getInputObject();
        // A registered callback provider, when one exists for this object, gets runDDLPreProcess
        // before the DDL is generated; without one that step is skipped.
        IRunDDLCallbackProvider provider = RunDDLCallbackRegistry.INSTANCE.getProvider(selectedObject);
        if (provider != null){
            provider.runDDLPreProcess(selectedObject);
        }
        DdlHelper ddlHelper = new DdlHelper(selectedObject);
        ddls = generateDdlSource(selectedObject);
        // The check comes after generation, so the viewer is emptied rather than left showing old
        // DDL.
        if (!isDdlBrowsable()){
            m_sqlViewer.getDocument().set("");
            return;
        }
        String ddl = ddlHelper.concatDDLs(ddls);
        m_sqlViewer.getDocument().set(ddl);
    }
    
    /**
     * Three outcomes: no change recorder gives a disabled gray run link; pending changes enable it
     * with the saved colour; no changes disable it and turn it gray again.
     */
    public void enableActions(){
        SQLObject selectedObj = (SQLObject) ((DboPropertyEditorInput)this.getPage().getEditor().getEditorInput()).getSelectedObj();
        DataToolsChangeRecorder changeRecorder = ChangeUtilities.getChangeRecorder(selectedObj);
        // Same "GRAY" key and RGB as createClient, so it matches the colour used there.
        Color grayColor = m_toolkit.getColors().createColor("GRAY", new RGB(190, 190, 190));
        if(changeRecorder == null){
            run.setEnabled(false);
            run.setForeground(grayColor);
            return;
        }
        if (!ChangeUtilities.isChangesEmpty(selectedObj)){
        	run.setEnabled(true);
        	run.setForeground(foreGroundColor);
        }else{
        	run.setEnabled(false);
        	run.setForeground(grayColor);
        }
    }
    
    /**
     * Chosen for getInputObject results because SQLObject is the more specific parameter type;
     * returns null when the containment root is not a SQLObject.
     */
    private ConnectionInfo getConnectionInfo( SQLObject  selected )
    {
        ConnectionInfo connectionInfo = null;
        Object root = ContainmentServiceImpl.INSTANCE.getRootElement( selected );
        if ( root instanceof SQLObject )
        {
            connectionInfo = (ConnectionInfo)ConnectionUtil.getConnectionForEObject( (SQLObject)root );
        }
        return connectionInfo;
    }
    
}
