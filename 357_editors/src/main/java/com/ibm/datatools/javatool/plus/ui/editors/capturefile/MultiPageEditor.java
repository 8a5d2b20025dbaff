/*
 * Shows a pureQuery XML capture file in a single-page Eclipse editor as a tree, with current
 * schema and path controls above it and read-only SQL and error text fields below it. createPages
 * reads the file into a DOM and hands it to CaptureTreeViewer, opens the pureQuery Outline view
 * and registers the editor as a workspace resource listener. doSave serializes the viewer's DOM to
 * UTF-8 bytes, writes the file and runs configure; on data projects it first checks the tree for
 * errors and may then bind through a connection picked in a wizard. The canModifyEditor flag is
 * false only while doSave runs. Resource events close the editor when its project or file goes
 * away and reload the tree when the file content changes.
 */
package com.ibm.datatools.javatool.plus.ui.editors.capturefile;

import com.ibm.datatools.common.ui.widgets.CurrentPathComposite;
import com.ibm.datatools.common.ui.widgets.CurrentSchemaComposite;
import com.ibm.datatools.common.util.Utility;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.core.util.ProjectPropertiesHelper;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.actions.ProfilerRefreshAction;
import com.ibm.datatools.javatool.plus.ui.editors.PQEditorPlugin;
import com.ibm.datatools.javatool.plus.ui.editors.PQEditorResourceLoader;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileUIHelp;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileView;
import com.ibm.datatools.javatool.plus.ui.util.BindHelper;
import com.ibm.datatools.javatool.plus.ui.util.PureQueryOutlineHelper;
import com.ibm.datatools.javatool.plus.ui.wizards.SelectConnectionWizard;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.util.PluginUtil;
import com.ibm.datatools.javatool.ui.util.Utils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceStatus;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.help.IContextProvider;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.console.MessageConsoleStream;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.part.MultiPageEditorPart;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Implements IResourceChangeListener so it receives workspace events; createPages registers it and
 * dispose removes it.
 */
public class MultiPageEditor extends MultiPageEditorPart implements IResourceChangeListener
{
    /**
     * Used twice: to attach help to the tree control in createPages and to build the
     * IContextProvider returned by getAdapter.
     */
    public static final String PUREXMLEDITOR_CONTEXT_ID = "com.ibm.datatools.javatool.plus.ui.editors.pureXMLEditor_contextId"; //$NON-NLS-1$
    /**
     * Owns the DOM being edited; set to null in dispose, after which setDOMInTree does nothing.
     */
    private CaptureTreeViewer fDesignViewer;
    /**
     * Set from the editor input in createPages; almost every other method reads it, so they all
     * need createPages to have run first.
     */
    private IFile xmlFile;
    private Text lblErrMsg;
    private Text lblStrSQL;
    private ProfileView pdqOutline;
    private IWorkspace workspace;
    /**
     * Cleared at the start of doSave and set again in its finally block, so other code can read it
     * through canModifyEditor().
     */
    private boolean canModifyEditor;
    /**
     * Always created by addTopLabelComposite; getCurrentSchema reads it without a null check.
     */
    private CurrentSchemaComposite csc;
    /**
     * Created only when the connection's database supports a default path, so it can be null;
     * getCurrentPath and setSchemaPathControlsVisible check for that.
     */
    private CurrentPathComposite cpc;
    /**
     * Explicit dirty flag; isDirty() also takes the SQL cell editor's state into account.
     */
    private boolean isDirty;
    
    /**
     * The order matters: xmlFile must be set before the connection and the top controls are built,
     * because both read its project, and the schema and path composites must exist before
     * setSchemaPathControlsVisible(false) can hide them.
     */
    protected void createPages()
    {
        setModifyEditor(true); //Allow editor to be modified by resource changes.
        // Assumes the input is an IFileEditorInput; any other input type throws ClassCastException
        // here.
        xmlFile = ((IFileEditorInput)getEditorInput()).getFile();
        // The returned ConnectionInfo is not kept; the call is made so the project's connection
        // exists before the controls that read it are populated.
        establishConnection();
        Composite tmpComp = new Composite(getContainer(), SWT.BORDER);
        GridLayout layout = new GridLayout();
        layout.numColumns = 1;
        layout.horizontalSpacing = 0;
        layout.verticalSpacing = 0;
        tmpComp.setLayout(layout);
        addTopLabelComposite(tmpComp);
        // The schema and path controls start hidden; callers can show them later through the
        // public setter.
        setSchemaPathControlsVisible(false);
        fDesignViewer = new CaptureTreeViewer(tmpComp, xmlFile.getProject(), true, true);
       
        lblStrSQL = new Text(tmpComp, SWT.WRAP | SWT.V_SCROLL);
        // A 30-pixel-high wrapping field for SQL text, stretched across the page by its GridData.
        lblStrSQL.setSize(tmpComp.getBounds().width, 30);
        lblStrSQL.setForeground(tmpComp.getDisplay().getSystemColor(SWT.COLOR_BLACK));
        lblStrSQL.setText(" "); //$NON-NLS-1$
        lblStrSQL.setEditable(false);
        // The GridData(width, height) constructor sets size hints; FILL with excess horizontal
        // space makes the field as wide as the page whatever the width hint is.
        GridData tmpGd = new GridData(tmpComp.getBounds().width, 30);
        tmpGd.grabExcessHorizontalSpace = true;
        tmpGd.horizontalAlignment = GridData.FILL;
        lblStrSQL.setLayoutData(tmpGd);
        tmpComp.layout();
        
        lblErrMsg = new Text(tmpComp, SWT.WRAP | SWT.V_SCROLL | SWT.BORDER);
        // The error field is 20 pixels high, red and bordered, and is laid out the same way as the
        // SQL field.
        lblErrMsg.setSize(tmpComp.getBounds().width, 20);
        lblErrMsg.setForeground(tmpComp.getDisplay().getSystemColor(SWT.COLOR_RED));
        lblErrMsg.setText(" ");
        lblErrMsg.setEditable(false);
        tmpGd = new GridData(tmpComp.getBounds().width, 20);
        tmpGd.grabExcessHorizontalSpace = true;
        tmpGd.horizontalAlignment = GridData.FILL;
        lblErrMsg.setLayoutData(tmpGd);
        tmpComp.layout();
        // The viewer writes its validation messages into this field.
        fDesignViewer.setErrorLabel(lblErrMsg);

        // This is the editor's only page, so its index is also the page activated below.
        int treePageIndex = addPage(tmpComp);
        setPageText(treePageIndex, PQEditorResourceLoader.Editor_Outline_Tab_Name);

        try
        {
            // getDom returns null when parsing fails, and setDOMInTree ignores null, so a
            // malformed file leaves the tree empty rather than failing the editor; a CoreException
            // from reading the file is logged.
            setDOMInTree(getDom());
        }
        catch(CoreException ex)
        {
            PQEditorPlugin.writeLog(ex);
        }

        setActivePage(treePageIndex);

        // The editor tab shows the file name.
        super.setPartName(xmlFile.getName());

        // Open the PureQuery Outline
        openPureQueryOutline();

        // Registration comes after the viewer exists, because a content change event calls
        // syncTreeWithXMLFile, which fills the viewer.
        workspace = PlusUIPlugin.getWorkspace();
        workspace.addResourceChangeListener(this);

        // Register for help
        PlatformUI.getWorkbench().getHelpSystem().setHelp(
                fDesignViewer.getTreeViewer().getControl(), PUREXMLEDITOR_CONTEXT_ID);
    }

    /**
     * Public wrapper that returns the project's connected ConnectionInfo, passing true as the
     * helper's second argument.
     */
    public ConnectionInfo establishConnection()
    {
        return PureQueryOutlineHelper.getConnectedConnectionInfo(xmlFile.getProject(), true);
    }
    
    /**
     * Lays the schema and path composites out in one row, without wrapping and 40 pixels apart, in
     * a strip that fills the page width but does not grab extra height.
     */
    private Composite addTopLabelComposite(Composite parent)
    {
        Composite topLabelComp = new Composite(parent, SWT.BORDER);
        RowLayout gdTopLabel = new RowLayout();
        gdTopLabel.wrap = false;
        gdTopLabel.pack = false;
        gdTopLabel.spacing = 40;
        topLabelComp.setLayout(gdTopLabel);
        GridData gd = new GridData(SWT.FILL, SWT.FILL, true, false);
        topLabelComp.setLayoutData(gd);
        addCurrentSchemaComposite(topLabelComp);
        // The path composite is added only when the project's connection profile supports a
        // default path; otherwise cpc stays null.
        boolean supportsDefaultPath = Utility.isDatabaseSupportsDefaultPath(
        		ProjectHelper.getConnectionProfile(xmlFile.getProject()));
        if(supportsDefaultPath)
        {
        	addCurrentPathComposite(topLabelComp);
        } 
        return topLabelComp;
    }
    
    /**
     * Fills the schema choices from the project's connection profile, then preselects a schema
     * only when the project has both a current schema and a generateSchema property.
     */
    private void addCurrentSchemaComposite(Composite composite)
    {
        IProject prj = xmlFile.getProject();
        IConnectionProfile profile = ProjectHelper.getConnectionProfile(prj);
        csc = new CurrentSchemaComposite(composite, SWT.NONE, false, true);
        csc.setLayoutData(new RowData(400,20));
        csc.populateFromConnection(profile);
        String currentSchema = ProjectHelper.getCurrentSchema(prj);
        String generateSchemaTextValue = ProjectHelper.getPropertyValue(prj, "generateSchema"); //$NON-NLS-1$
        if(currentSchema != null && generateSchemaTextValue != null)
        {
            // omitSchema is true only for the exact string "false"; for example, "FALSE" or "no"
            // gives false because equals is case-sensitive.
            boolean omitSchema = (generateSchemaTextValue.equals("false")); //$NON-NLS-1$       
            csc.setSelectionValues(currentSchema, omitSchema);
        }
    }

    /**
     * performDefaults runs before setCurrentPath, so the project's stored path replaces the
     * defaults taken from the profile.
     */
    private void addCurrentPathComposite(Composite composite)
    {
        IProject prj = xmlFile.getProject();
        IConnectionProfile profile = ProjectHelper.getConnectionProfile(prj);
        cpc = new CurrentPathComposite(composite, SWT.NONE);
        cpc.setLayoutData(new RowData(300,20));

        String currentPath = ProjectHelper.getCurrentPath(prj);
        cpc.performDefaults(profile);
        cpc.setCurrentPath(currentPath);
    }

    /**
     * Reuses an open pureQuery Outline when the page has one and opens it otherwise; returns true
     * when pdqOutline is set. Any exception, including a view of another type failing the cast,
     * makes it return false.
     */
    private boolean openPureQueryOutline()
    {
        // Open the PureQuery Outline
        try
        {
            IWorkbenchWindow window = PQEditorPlugin.getActiveWorkbenchWindow();
            IWorkbenchPage page = window.getActivePage();

            // See if a pureQuery Outline is already open
            IViewPart vPart = page.findView("com.ibm.datatools.javatool.plus.ui.profile.ProfileView"); //$NON-NLS-1$
            // findView returns null when no view with that id is open in the active page.
            if (vPart == null)
            {
                // pureQuery Outline not open yet, open a new one...
                this.pdqOutline = (ProfileView) page.showView("com.ibm.datatools.javatool.plus.ui.profile.ProfileView"); //$NON-NLS-1$
            }
            else
            {
                this.pdqOutline = (ProfileView) vPart;
            }
        }
        catch (Exception e)
        {
            return false;
        }

        if (this.pdqOutline != null)
        {
            return true;
        }

        return false;
    }

    /**
     * Delegates to the superclass and returns its site unchanged.
     */
    protected IEditorSite createSite(IEditorPart part)
    {
        IEditorSite site = null;

        site = super.createSite(part);

        return site;
    }

    /**
     * Firing PROP_DIRTY makes the workbench re-read isDirty() and update the save actions and the
     * tab marker.
     */
    public void setDirty(boolean isDirty)
    {
        this.isDirty = isDirty;        
        firePropertyChange(PROP_DIRTY);
    }

    /**
     * Dirty when the flag is set or when the SQL cell editor is both activated and holding unsaved
     * text. For example, flag false with an activated but unchanged cell editor gives false; flag
     * false with an activated, changed cell editor gives true.
     */
    public boolean isDirty()
    {              
        if (!isDirty
            && (!fDesignViewer.getSqlCellEditor().isActivated()
            || !fDesignViewer.getSqlCellEditor().isDirty())) 
            return false;
        return true;
    }

    /**
     * Turns the DOM into a UTF-8 byte stream that saveFile can write. A transformer failure is
     * logged and the stream is still built from whatever the writer holds, which may be empty;
     * only an UnsupportedEncodingException leaves the result null.
     */
    public InputStream getDocToSave(Document doc)
    {
        DOMSource source = new DOMSource(doc);
        StringWriter xmlAsWriter = new StringWriter();
        StreamResult result = new StreamResult(xmlAsWriter);
        /*You can use a nullTransformer to do an Identity copy of the source to the result*/
        try
        {
            // newTransformer() without a stylesheet copies the DOM unchanged to the StringWriter.
            Transformer nullTransformer = TransformerFactory.newInstance().newTransformer();
            nullTransformer.transform(source, result);
        }
        catch (TransformerConfigurationException e)
        {
            PQEditorPlugin.writeLog(Status.ERROR, 0, "###Error..MultiPageEditor():getDocToSave()", e); //$NON-NLS-1$
        }
        catch (TransformerException e)
        {
            PQEditorPlugin.writeLog(Status.ERROR, 0, "###Error..MultiPageEditor():getDocToSave()", e); //$NON-NLS-1$
        }
        catch (TransformerFactoryConfigurationError e)
        {
            PQEditorPlugin.writeLog(Status.ERROR, 0, "###Error..MultiPageEditor():getDocToSave()", e); //$NON-NLS-1$
        }
        ByteArrayInputStream is = null;
        try
        {
            //Use UTF-8 encoding to allow international characters in the content.
            is = new ByteArrayInputStream(xmlAsWriter.toString().getBytes("UTF-8")); //$NON-NLS-1$
        }
        catch (UnsupportedEncodingException e)
        {
            PQEditorPlugin.writeLog(Status.ERROR, 0, "###Error..MultiPageEditor():getDocToSave()", e);             //$NON-NLS-1$
        }
        return is;
    }
    
    /**
     * Writes the bytes to the workspace file, runs configure and brings the workspace and capture
     * cache up to date; returns true only when all of this completes without a CoreException and
     * the stream is not null.
     */
    private boolean saveFile(InputStream is, IProgressMonitor monitor)
    {
        boolean success = false;
        
        try
        {
            if (is != null)
            {
                // The outline is opened or found first so it can be given the project name and OS
                // path of the file being configured.
                boolean isOutlineOpen = openPureQueryOutline();

                if (isOutlineOpen)
                {
                    // Tell the pureQuery Outline which file is being configured.
                    pdqOutline.setConfigFailedFile(xmlFile.getProject().getName(), xmlFile.getLocation().toOSString());
                }
                
                // KEEP_HISTORY stores the old contents in local history; without the FORCE flag, a
                // file changed on disk outside the workbench makes this throw OUT_OF_SYNC_LOCAL,
                // which the catch below reports.
                xmlFile.setContents(is, IResource.KEEP_HISTORY, null);
                // The configure result is not checked, so a failed configure does not make the
                // save fail.
                configure(); 

                // After writing, a file not in sync with the disk is refreshed; a failed refresh
                // is ignored, so the save still counts as successful.
                if (!xmlFile.isSynchronized(IResource.DEPTH_ZERO))
                {
                    try
                    {
                        xmlFile.refreshLocal(IResource.DEPTH_ZERO, null);
                    }
                    catch (CoreException ce)
                    {
                        // Ignore;
                    }
                }
                else
                {
                    // The file is synchronized, so refresh the capture file cache directly.
                    ProfilerRefreshAction.refresh(xmlFile.getProject());
                }
                
                success = true;
            }           
        }
        catch (CoreException e)
        {
            // An out-of-sync file is reported to the user in a modal error box; any other
            // CoreException is only logged. Both cases return false, so the editor stays dirty.
            if (e.getStatus().getCode() == IResourceStatus.OUT_OF_SYNC_LOCAL)
            {
                MessageBox messageBox = new MessageBox(PQEditorPlugin.getShell(), SWT.ICON_ERROR | SWT.OK | SWT.PRIMARY_MODAL);
                messageBox.setText(PQEditorResourceLoader.Error_Msg);
                messageBox.setMessage(e.getLocalizedMessage());
                messageBox.open();
            }
            else
            {
            	PQEditorPlugin.writeLog(e);
            }
        }
        
        return success;
    }

    /**
     * Saves the capture file and, if bind on save is enabled for the project, binds it.
     * 
     * @param monitor the progress monitor
     */

    public void doSave(IProgressMonitor monitor)
    {
        // Applying the open cell edit first puts the text being typed into the DOM before it is
        // serialized.
        if (fDesignViewer.getSqlCellEditor().isActivated())
        {
            fDesignViewer.getSqlCellEditor().applyValue();
        }
        
        // The finally block restores this flag on every exit path, including the early returns
        // below.
        setModifyEditor(false); //Prevent resource changes from modifying editor.
        
        InputStream is = null;
        Cursor cursor = null;
        
        try
        {
            // The system wait cursor is shown while saving and replaced by the arrow cursor in the
            // finally block.
            cursor = PQEditorPlugin.getShell().getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
            PQEditorPlugin.getShell().setCursor(cursor);
            
            is = getDocToSave(fDesignViewer.getXMLDocument());

            // Guards the case where getDocToSave could not produce a stream; the finally block
            // still runs.
            if (is == null)
            {
                return; // The document could not be serialized.
            }
            
            // Projects without the data nature are only written and configured: no error check and
            // no bind.
            if (!projectHasDataNature(xmlFile.getProject()))
            {
                if (saveFile(is, monitor))
                {
                    setDirty(false);
                }

                return;
            }

            // Files with origin type "DWS" are saved the same way as non-data projects, skipping
            // the error check and the bind.
            String originType = fDesignViewer.getXMLOriginType();
            if ((originType != null) && (originType.equals("DWS"))) //$NON-NLS-1$
            {
                if (saveFile(is, monitor))
                {
                    setDirty(false);
                }
                
                return;
            }

            // A tree with errors is not written at all; the user is told why and the editor stays
            // dirty.
            if (fDesignViewer.hasErrors())
            {
                MessageBox messageBox = new MessageBox(PQEditorPlugin.getShell(),
                        SWT.ICON_ERROR | SWT.OK | SWT.PRIMARY_MODAL);
                messageBox.setText(PQEditorResourceLoader.Error_Msg);
                messageBox.setMessage(PQEditorResourceLoader.Msg_Editor_has_errors_Save);
                messageBox.open();
                // Cancelling the monitor tells the workbench the save did not complete, which
                // matters when the save was started by closing the editor.
                monitor.setCanceled(true);                
            }
            else
            {
                // A monitor cancelled before this point stops the save before the file is written.
                if (!monitor.isCanceled())
                {
                    if (saveFile(is, monitor))
                    {
                        setDirty(false);
                    }
                    else
                    {
                        return; // The file was not written.
                    }
                }
                else
                {
                    return; // User canceled save.
                }

                // If Bind on Save is checked for this project, then bind the file.

                if (ProjectHelper.getPdqXmlBindOnSave(xmlFile.getProject()))
                {
                    // Null when the user cancels the wizard or the chosen connection cannot be
                    // established; the bind is then skipped and the file stays saved.
                    ConnectionInfo conInfo = getConnectionInfoForBind();
                    if (conInfo != null)
                    {
                        // Bind the capture file
                        bind(conInfo);
                    }
                }
            }
        }
        finally
        { 
            // Runs on every path out of doSave: ends the monitor, restores the modify flag, closes
            // the stream and puts the cursor back.
            monitor.done();           
            setModifyEditor(true);  //Set back so editor can be modified by resource changes.
            try
            {
                if (is != null)
                {
                    is.close();
                }
            }
            catch (IOException e)
            {
                // Ignore				
            }
            is = null;            
            // The shared system cursors are used; the wait cursor is replaced
            // here by the arrow cursor.
            cursor = PQEditorPlugin.getShell().getDisplay().getSystemCursor(SWT.CURSOR_ARROW);
            PQEditorPlugin.getShell().setCursor(cursor);
            // Re-expands the package last modified in the tree, which runs whether or not the save
            // succeeded.
            expandPackage();
        }
    }

    /**
     * Method to configure the pureQuery XML file.
     * 
     * @return true if configure was successful, false otherwise.
     */
    private boolean configure()
    {
        // Looks up the project's connection on its own; without one it returns false without
        // calling BindHelper. It is true only when BindHelper returns CONFIG_OK.
        boolean isSuccessful = false;
        String xmlAbsolutePath = xmlFile.getLocation().toOSString();
        //Check if there is a connection that has been established for the project
        ConnectionInfo conInfo = PureQueryOutlineHelper.getConnectedConnectionInfo(
            xmlFile.getProject(), true);
        
        if (conInfo != null)
        { 
            int status = BindHelper.configure(xmlFile.getProject(), xmlAbsolutePath, conInfo);
            isSuccessful = (status == BindHelper.CONFIG_OK ? true : false);
        } 
        
        return isSuccessful;
    }
    
    /**
     * Asks the user for the bind connection, with the project's profile passed to the wizard;
     * returns null on cancel or when the chosen profile cannot be reconnected.
     */
    private ConnectionInfo getConnectionInfoForBind()
    {
        SelectConnectionWizard wizard = null;

        // Is there a connection associated with this project, if so use it.
        IConnectionProfile conProfile = ProjectHelper.getConnectionProfile(xmlFile.getProject(), true);
        
        wizard = new SelectConnectionWizard("", conProfile); //$NON-NLS-1$
        
        // Display.getCurrent() returns null off the UI thread, so this method must run on the UI
        // thread, as doSave does.
        WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
        // The dialog is created before the wizard's window title and page title are set.
        dialog.create();
        wizard.setWindowTitle(PQEditorResourceLoader.Select_Connection_For_Bind);
        wizard.setTile(PQEditorResourceLoader.Select_Connection_For_Bind);
        
        if (dialog.open() == Window.CANCEL)
        {
            // cancel pressed
            return null;
        }
        // The profile the user picked in the wizard replaces the project's profile.
        conProfile = wizard.getConnectionProfile();
        
        // See if the connection that the client selected is still connected.
        ConnectionInfo conInfo = Utils.reestablishConnection(conProfile, true, true);

        if (conInfo == null)
        {
            // Connection could not be established.
            return null;
        }
        
        return conInfo;
    }
    
    /**
     * Binds the saved file with the given connection, writing the tool output to the data console
     * and then a success or failure message naming the file, connection and project.
     */
    private void bind(ConnectionInfo conInfo)
    {
        String xmlFilePath = xmlFile.getLocation().toOSString();
        IProject project = xmlFile.getProject();
        
        // Get the data zero console
        MessageConsole console = PluginUtil
            .findConsole(ResourceLoader.PluginUtil_DataZeroConsole);
        
        // Bind the pureQuery Enabled Application using the selected connection
        
        PrintWriter writer = getPrintWriter(console);
        int retValue = BindHelper.bindPdq(conInfo, JavaCore.create(project), xmlFilePath, true, null,
            writer);
        // Closing the writer also closes the console stream it wraps once the bind has returned.
        writer.close();
        // On BIND_OK a batch script with the bind command is also written, but only when the
        // project enables saving the command script.
        if (retValue == BindHelper.BIND_OK)
        {
            String msg = NLS.bind(PlusResourceLoader.BindXMLAction_Bind_XML_succeeded,
                    new String[]{xmlFile.getName(), conInfo.getName(), project.getName()});
            
            // Write the bind command to the batch script
            if (ProjectPropertiesHelper.isSaveCmdScriptPathEnabled(xmlFile.getProject()))
            {
                BindHelper.writeBatchFile(xmlFile, null, conInfo);
            }
            
            // show console and display message
            ConsolePlugin.getDefault().getConsoleManager().showConsoleView(console);
            PluginUtil.writeMessageLn(msg);
        }
        else
        {
            String msg = NLS.bind(PlusResourceLoader.
                    BindXMLAction_Bind_XML_Failed, new String[]{xmlFile.getName(), 
                    			conInfo.getName(), project.getName()});
            
            // show console and display message
            ConsolePlugin.getDefault().getConsoleManager().showConsoleView(console);
            PluginUtil.writeMessageLn(msg);
        }       
    }
 
    
    /**
     * Autoflush is on, so each println from the bind appears in the console at once.
     */
    private PrintWriter getPrintWriter(MessageConsole console)
    {
        MessageConsoleStream msc = new MessageConsoleStream(console);
        PrintWriter writer = new PrintWriter(msc, true);
        
        return writer;        
    }

    /**
     * Left empty; isSaveAsAllowed returns false, so the workbench does not offer Save As.
     */
    public void doSaveAs()
    {
        // Save As is not allowed for this editor.
    }

    /* (non-Javadoc)
     * @see org.eclipse.ui.part.MultiPageEditorPart#getAdapter(java.lang.Class)
     */
    public Object getAdapter(Class key)
    {
        // Supplies dynamic help for this editor's context id; other adapter types go to the
        // superclass.
        if (key == IContextProvider.class) 
        {
            return ProfileUIHelp.getHelpContextProvider(this, PUREXMLEDITOR_CONTEXT_ID);
        }
        return super.getAdapter(key);
    }

    /**
     * Parses the workspace file into a DOM with external general and parameter entities turned
     * off. Parser, SAX and IO errors are logged and give null; a CoreException from reading the
     * file goes to the caller.
     */
    private Document getDom() throws CoreException
    {
        Document dom = null;

        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        try
        {
            // Do not resolve external entities while parsing the file.
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
            // Entity references stay as reference nodes in the DOM instead of being replaced by
            // their text.
            dbf.setExpandEntityReferences(false);
            DocumentBuilder db = dbf.newDocumentBuilder();
            dom = db.parse(xmlFile.getContents());
        }
        catch (ParserConfigurationException e)
        {
            PQEditorPlugin.writeLog(Status.ERROR, 0, "###Error..MultiPageEditor():getDom()", e); //$NON-NLS-1$
        }
        catch (SAXException e)
        {
            PQEditorPlugin.writeLog(Status.ERROR, 0, "###Error..MultiPageEditor():getDom()", e); //$NON-NLS-1$
        }
        catch (IOException e)
        {
            PQEditorPlugin.writeLog(Status.ERROR, 0, "###Error..MultiPageEditor():getDom()", e); //$NON-NLS-1$
        }

        return dom;
    }

    /**
     * Hands the DOM to the viewer and makes the first programSet element the tree's root. A
     * document without programSet gives item(0) null, so the tree gets a null input.
     */
    private void setDOMInTree(Document doc)
    {
        if (doc == null || fDesignViewer == null)
            return;
        this.fDesignViewer.setXMLDocument(doc);
        fDesignViewer.getTreeViewer().setInput(
                doc.getElementsByTagName("programSet").item(0)); //$NON-NLS-1$
        doc = null;
    }
    
    public void init(IEditorSite site, IEditorInput input) throws PartInitException
    {
        super.init(site, input);
    }

    /**
     * Re-reads the file from the workspace and replaces the viewer's DOM, which drops any unsaved
     * tree edits.
     */
    public void syncTreeWithXMLFile() throws CoreException
    {
        setDOMInTree(getDom());
    }

    /**
     * Expands the last modified package by one level; nothing happens when there is no such
     * package or its tree item is not found.
     */
    private void expandPackage()
    {
        String lastPackageName = fDesignViewer.getLastModifiedPackageName();
        
        if (lastPackageName != null)
        {
            TreeItem packageItem = fDesignViewer.getPackageTreeItem(lastPackageName);
            
            if (packageItem != null)
            {
                fDesignViewer.getTreeViewer().expandToLevel(packageItem.getData(), 1);
            }
        }
    }
    
    /**
     * A closed project gives false without asking for the nature; a CoreException from hasNature
     * is logged and also gives false.
     */
    public boolean projectHasDataNature(IProject project)
    {
        boolean hasDataNature = false;

        try
        {
            if (project.isOpen())
            {
                hasDataNature = project
                        .hasNature("com.ibm.datatools.javatool.core.datanature"); //$NON-NLS-1$
            }
        }
        catch (CoreException ex)
        {
            PQEditorPlugin
                    .writeLog(Status.ERROR, 0, ex.getMessage(), ex);
        }

        return hasDataNature;
    }
    
    public boolean isSaveAsAllowed()
    {
        return false;
    }
    
    public String getCurrentSchema()
    {
    	return csc.getCurrentSchema();
    }
    
    /**
     * Returns the empty string when the database does not support a default path and cpc was never
     * created.
     */
    public String getCurrentPath()
    {
    	if(cpc != null)
    	{
    		return cpc.getCurrentPath();
    	}
    	else
    	{
    		return "";
    	}
    }
    
    /**
     * refreshLocal with depth 0 refreshes only the file itself; a failed refresh is logged and the
     * input is set anyway. The cast assumes an IFileEditorInput.
     */
    protected void setInput(IEditorInput input)
    {
        try
        {
            IFile file = ((IFileEditorInput) input).getFile();
            //This forces the file to be re-synchronized before the contents of the file are displayed in the editor.
            // This will remove any "out of sync errors" messages if the file was modified outside of the workbench.
            file.refreshLocal(0, null);
        }
        catch (CoreException ce)
        {
            PQEditorPlugin.writeLog(ce);
        }
        super.setInput(input);
    }

    /**
     * The listener is removed first so no new event reaches disposed widgets; setting
     * fDesignViewer to null makes an already queued reload return early in setDOMInTree.
     */
    public void dispose()
    {
        if (workspace != null)
        {
            workspace.removeResourceChangeListener(this);
        }

        if (fDesignViewer != null)
        {
            fDesignViewer.getTree().dispose();
        }

        if (lblErrMsg != null)
        {
            lblErrMsg.dispose();
        }
        
        fDesignViewer = null;
        super.dispose();
    }
    
    public IFile getXMLFile()
    {
        return xmlFile;
    }
    
    private void setModifyEditor(boolean canModify)
    {
        this.canModifyEditor = canModify;
    }
    
    public boolean canModifyEditor()
    {
        return this.canModifyEditor;
    }
    
    /**
     * Delegates to the viewer, which returns whether the SQL element with this id and section
     * number was selected.
     */
    public boolean selectSQLElement(String sqlId, int sectionNumber)
    {
            return fDesignViewer.selectSQLElement(sqlId, sectionNumber);
    }
    
    /**
     * Sets the visibility of the current schema and current path controls.
     * @param isVisible
     */
    public void setSchemaPathControlsVisible(boolean isVisible)
    {
    	if(csc != null)
    	{
    		csc.setVisible(isVisible);
    	}
    	if(cpc != null)
    	{
    		cpc.setVisible(isVisible);
    	}
    }
    
    /**
     * Resource change listener. Closes the editor when its project or file goes away
     * and reloads the tree when the file content changes.
     */
    public void resourceChanged(final IResourceChangeEvent event)
    {
		// Both pre-events carry the project as their resource; the close is posted to the UI
		// thread with asyncExec, because the listener can be called on another thread.
		if (event.getType() == IResourceChangeEvent.PRE_CLOSE || 
			event.getType() == IResourceChangeEvent.PRE_DELETE)
		{
			//Must force the editor closed if the project is closed or deleted.
			Display.getDefault().asyncExec(new Runnable()
			{
				public void run()
				{
					// Every page of this editor's window is checked; closeEditor with true saves
					// unsaved changes if needed before closing.
					IWorkbenchPage[] pages = MultiPageEditor.this.getSite().getWorkbenchWindow().getPages();
					for (int i = 0; i < pages.length; i++)
					{
						IEditorInput input = getEditorInput();
						if (input instanceof FileEditorInput)
						{
							FileEditorInput fileInput = (FileEditorInput) input;
							// Only the project that owns this editor's file triggers the close.
							if (fileInput.getFile().getProject().equals(event.getResource()))
							{
								IEditorPart editorPart = pages[i].findEditor(MultiPageEditor.this.getEditorInput());
								pages[i].closeEditor(editorPart, true);
							}
						}
					}
				}
			});
		}
		else if (event.getType() == IResourceChangeEvent.POST_CHANGE)
		{
		    // The workspace delta is narrowed to this editor's file; findMember returns null when
		    // the event did not touch the file.
		    IResourceDelta delta = event.getDelta();
		    
		    if (getEditorInput() instanceof FileEditorInput)
		    {
                IFile currentFile = ((FileEditorInput) getEditorInput()).getFile();
                delta = delta.findMember(currentFile.getFullPath());
                
                if (delta != null)
                {
                    // A removed file closes the editor on the UI thread; exceptions on any page
                    // are ignored, so the loop goes on to the other pages.
                    if (delta.getKind() == IResourceDelta.REMOVED)
                    {
                        final IResource file = delta.getResource();
                        
                        Display.getDefault().asyncExec(new Runnable()
                        {
                            public void run()
                            {
                                IWorkbenchPage[] pages = MultiPageEditor.this.getSite()
                                    .getWorkbenchWindow().getPages();
                                for (int i = 0; i < pages.length; i++)
                                {
                                    try
                                    {
                                        if (((FileEditorInput) getEditorInput()).getFile().equals(file))
                                        {
                                            IEditorPart editorPart = pages[i]
                                                .findEditor(getEditorInput());
                                            pages[i].closeEditor(editorPart, true);
                                        }
                                    }
                                    catch (Exception e)
                                    {
                                        //ignore
                                    }
                                }
                            }
                        });
                    }
                    
                    // Only a content change triggers a reload. A save by this editor also changes
                    // the content, so the tree is reloaded from the file it has just written as
                    // well.
                    if ((delta.getKind() == IResourceDelta.CHANGED) && ((delta.getFlags() & IResourceDelta.CONTENT) != 0))
                    {
                        // The Thread object is used only as a Runnable: asyncExec runs its run
                        // method on the UI thread and no new thread is started.
                        Display.getDefault().asyncExec(new Thread()
                        {
                            public void run()
                            {
                                try
                                {
                                	syncTreeWithXMLFile();
                                }
                                catch (CoreException ex)
                                {
                                    PQEditorPlugin
                                            .writeLog(Status.ERROR, 0, "###Error..MultiPageEditor():resourceChanged()", ex); //$NON-NLS-1$
                                }
                            }
                        });
                    }
                }
		    }
		}    
    }
}
