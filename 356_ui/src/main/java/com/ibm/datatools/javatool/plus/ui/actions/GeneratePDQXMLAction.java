/*
 * Generates pureQuery XML from a JPA persistence.xml or from an .sql file, triggered from a view
 * selection or an SQL editor. selectionChanged and setActiveEditor fill selectedFile and
 * selectedProject, and run dispatches on the file extension. For XML, generateJPACapture reads the
 * persistence unit names with getPUs and generates output for each unit over the project's
 * connection. It then appends any missing unit entries to pureQueryFolder/Default.genProps. For
 * SQL, a wizard opens, but a dirty editor first gets an error box instead. Failures are logged and
 * echoed to the data console via printToConsole.
 */
package com.ibm.datatools.javatool.plus.ui.actions;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.util.BindHelper;
import com.ibm.datatools.javatool.plus.ui.util.JPAHelper;
import com.ibm.datatools.javatool.plus.ui.wizards.GenPureQueryXMLFromSQLWizard;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.util.PersistenceParser;
import com.ibm.datatools.javatool.ui.util.PluginUtil;
import com.ibm.datatools.javatool.ui.util.Utils;
import com.ibm.datatools.routines.editors.DebugRoutineEditor;
import com.ibm.datatools.sqlxeditor.ISQLXEditorInput;
import com.ibm.datatools.sqlxeditor.SQLXEditor;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.xerces.parsers.DOMParser;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.part.FileEditorInput;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Generates pureQuery XML from a JPA persistence.xml file or from an SQL file
 *
 */
public class GeneratePDQXMLAction implements IViewActionDelegate,IEditorActionDelegate {

    protected  IWorkbenchWindow window;

    /**
     * Last active SQLX editor other than a DebugRoutineEditor. run uses it when no file was
     * selected and to check for unsaved changes.
     */
    private SQLXEditor sqlEditor =null;

    protected IProject selectedProject;

    protected IFile selectedFile;

    protected IConnectionProfile conProfile;

    protected boolean xmlFound = false;

    String[] allPU;

    public void init(IViewPart view) {
        window = view.getSite().getWorkbenchWindow();
    }

    /**
     * Enables the action for an SQLX editor showing an .sql file through a FileEditorInput, and
     * disables it for other editor kinds. An SQLX editor on a non-.sql input, or a null editor,
     * leaves the enabled state and selectedFile as they were.
     */
    public void setActiveEditor(IAction action, IEditorPart targetEditor) {
    	if (targetEditor != null) {
        if ( targetEditor instanceof SQLXEditor && !(targetEditor instanceof DebugRoutineEditor) ) {
    	   sqlEditor = (SQLXEditor) targetEditor;
    		    if (sqlEditor .getEditorInput()!= null && sqlEditor.getEditorInput() instanceof FileEditorInput ){
    		       IFile tmpFile = ((FileEditorInput)sqlEditor.getEditorInput()).getFile();
    		        if ("sql".equals(tmpFile.getFileExtension())){  //$NON-NLS-1$
    		           selectedFile = ((FileEditorInput)sqlEditor.getEditorInput()).getFile();
    		           selectedProject = selectedFile.getProject();
    		           action.setEnabled(true);
    		        }
    	}
    	  } else{
    	      action.setEnabled(false);
          }
        }
      }

    /**
     * Writes the line first and then brings the console view forward, so the user sees the message
     * just printed.
     */
    public void printToConsole(String msg){
        PluginUtil.writeMessageLn(msg);
        MessageConsole console = PluginUtil.findConsole(ResourceLoader.PluginUtil_DataZeroConsole);
        ConsolePlugin.getDefault().getConsoleManager().showConsoleView(console);
  }
    /**
     * Steps: resolve the project and its connection, stopping with a console message if there is
     * none. Then parse the unit names, generate per unit, and finally rewrite Default.genProps
     * when new entries were collected. Errors are reported with the file name, profile and
     * project.
     */
    private void generateJPACapture(IFile file){
        String msg = ""; //$NON-NLS-1$
        String xmlFileAbsolutePath = ""; //$NON-NLS-1$
        String xmlFileName = ""; //$NON-NLS-1$
        IFile xmlFile = null;
        IProject project = null;
        try {
        	xmlFile = file;
        	xmlFileName = xmlFile.getName();
        	xmlFileAbsolutePath = xmlFile.getLocation().toOSString();
		    project = xmlFile.getProject();
            // Can be null for a project without the Java nature.
            IJavaProject javaProject = (IJavaProject)project.getNature(JavaCore.NATURE_ID);

            conProfile = ProjectHelper.getConnectionProfile(project, true);
            ConnectionInfo conInfo = ConnectionProfileUtility.getConnectionInfo(conProfile);
            // Stops before any parsing when no connection info can be obtained for the project's
            // profile.
            if (conInfo == null) {
               msg = NLS.bind(PlusResourceLoader.Profiler_Cannot_Establish_Connection_Project, new String[]{project.getName()});
               printToConsole(msg);
               return;
            }
            // The file's on-disk location, which getPUs parses.
            String xmlFilePath = xmlFileAbsolutePath;
            // A missing file surfaces here as FileNotFoundException and is reported by the first
            // catch.
            String[] allPU = getPUs(xmlFilePath);
            String pU = null;
            List<String> newGenPropsPuEntries = new ArrayList<String>();
            // The parent is a folder, or the project when persistence.xml sits at the project root.
            IContainer persistenceXMLDirectory = xmlFile.getParent();
            
            // Null when pureQueryFolder or Default.genProps does not exist. In that case no
            // entries are collected and the file is never created.
            IFile genPropsFile = getGenPropsFile(project);
            boolean genPropsExists = genPropsFile != null;
            List<String[]> currentGenPropsEntries = BindHelper.getGenProps(project);
            
            StringBuffer buffer = new StringBuffer();
            // Generation runs for every unit whether or not a genProps file exists. Only the
            // bookkeeping below depends on it.
            if(persistenceXMLDirectory !=null){
			   for(int i=0; i< allPU.length; i++){
			       pU = allPU[i];
	               JPAHelper.generatePdqxml(conInfo, javaProject, pU, xmlFileAbsolutePath);
                   if (genPropsExists) {
                       // Example: directory /ws/p/src/META-INF and unit myPU give the key
                       // /ws/p/src/META-INF/myPU.pdqxml.
                       IPath entryKey = persistenceXMLDirectory.getLocation().append(pU).addFileExtension("pdqxml"); //$NON-NLS-1$
                       // Keys already present, compared as Paths, are skipped, so running again
                       // does not add duplicates.
                       if (!genPropsContainsKey(entryKey.toOSString(), currentGenPropsEntries)) {
                           // Produces a line of the form "<path> = -rootPkgName myPU".
                           newGenPropsPuEntries.add(new StringBuilder(entryKey.toOSString()).append
                        		   (" = -rootPkgName ").append(pU).toString()); //$NON-NLS-1$
                       }
                   }
               }
            }
            // The whole file is replaced and rebuilt in order: the standard header comments, the
            // pairs BindHelper.getGenProps returned, then the new entries, each ending with the
            // platform line separator.
            if (!newGenPropsPuEntries.isEmpty()) {
                buffer.append(Utils.getGenPropsComments());
                
                // Add the existing generation properties
                for (String[] arrayEntry : currentGenPropsEntries) {
                    buffer.append(arrayEntry[0]).append(" = ").append(arrayEntry[1]);
                    buffer.append(System.getProperty("line.separator"));
                }

                // Add the new generation properties
                for (String entry : newGenPropsPuEntries){
                    buffer.append(entry).append(System.getProperty("line.separator"));
                }

                // Forced write with local history kept. getBytes uses the platform default
                // charset.
                genPropsFile.setContents(new ByteArrayInputStream(buffer.toString().getBytes()), true, true, new NullProgressMonitor());
            }
          } catch (FileNotFoundException ex){
             PlusUIPlugin.writeLog(IStatus.ERROR, 0, "###Error..GeneratePDQXMLAction():run()", ex); //$NON-NLS-1$
             msg = NLS.bind(PlusResourceLoader.GenPDQXMLAction_File_Not_FOUND, new String[]{xmlFileName});
             // The localized message is followed by the exception text.
             printToConsole(msg);
             msg = ex.toString();
             printToConsole(msg);
          } catch ( Exception e) {
        	  // An InvocationTargetException is unwrapped so the console shows the underlying
        	  // cause, while the log records the wrapper.
        	  Throwable targetException=e;
        	  if(e instanceof InvocationTargetException) {
        	  Throwable targetEx = ((InvocationTargetException)e).getCause();
        	  targetException = targetEx;
        	  }
        	  PlusUIPlugin.writeLog(IStatus.ERROR, 0, "###Error..GeneratePDQXMLAction():run()", e); //$NON-NLS-1$
        	  msg = NLS.bind(PlusResourceLoader.GenPDQXMLAction_failed, new String[]{xmlFileName,conProfile.getName(),project.getName()});
        	  printToConsole(msg);
        	  msg = targetException.toString();
        	  printToConsole(msg);
        }
    }
    
    
    /**
     * Opens a modal wizard for the SQL file on the current display's active shell.
     */
    private void generateCaptureFromSQLIFile(IFile sqlIFile){
    	 GenPureQueryXMLFromSQLWizard wizard = new GenPureQueryXMLFromSQLWizard(sqlIFile);
    	 WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
         dialog.create();
         dialog.open();
    }
    
    public void run(IAction action) {
    	  	
       // When nothing was selected in a view, the editor's input supplies the file.
       // ISQLXEditorInput is preferred over IFileEditorInput when both apply.
       if(selectedFile ==null && sqlEditor!=null && 
    		  (sqlEditor .getEditorInput() instanceof IFileEditorInput ||
    		   sqlEditor .getEditorInput() instanceof ISQLXEditorInput))  {
    	   
    	   selectedFile = sqlEditor.getEditorInput() instanceof ISQLXEditorInput ? 
    			   ((ISQLXEditorInput)sqlEditor.getEditorInput()).getFile(): 
    				   ((IFileEditorInput)sqlEditor .getEditorInput()).getFile(); 
           selectedProject = selectedFile.getProject();
    	}
    	
    	if(selectedFile!=null) {
    		String fileExtension = selectedFile.getFileExtension();
    		
    		// Dispatch by extension. Files that are neither xml nor sql are ignored.
    		if("xml".equals(fileExtension)) { //$NON-NLS-1$
    		    generateJPACapture(selectedFile);
    		 } else if ("sql".equals(fileExtension)){ //$NON-NLS-1$
    		   
    		   // Unsaved editor changes block generation. The user gets a modal error box asking
    		   // to save first.
    		   if (sqlEditor!=null && sqlEditor .isDirty()) {
    		    
    		     MessageBox  messageBox = new MessageBox(PlusUIPlugin.getShell(), SWT.PRIMARY_MODAL | SWT.ICON_ERROR | SWT.OK);
    		     messageBox.setText(PlusResourceLoader.GENERIC_ERROR_MSG);
    		     messageBox.setMessage(PlusResourceLoader.GENERIC_SAVE_SELECTED_FILE_MSG); 
    		     messageBox.open();
    		    
    		   } else  {

    		    generateCaptureFromSQLIFile(selectedFile);
    		  }
    		}
    	}
    }


    /*
     * @see IActionDelegate#selectionChanged
     */
    public void selectionChanged(IAction action, ISelection selection)
    {
        Object sel = getSelection(selection);
        // Reset so that a non-file selection leaves run without a file.
        selectedFile = null;
        if (sel instanceof IFile){
        	selectedFile = (IFile) sel;
            selectedProject = selectedFile.getProject();
            // In a project with the data nature, an .xml file enables the action only when named
            // persistence.xml, in any case. Other files, or projects without that nature, keep the
            // file but leave the enabled state unchanged.
            if (selectedProject != null && ProjectHelper.projectHasDataNature(selectedProject)){
                if ("xml".equals(selectedFile.getFileExtension())){ //$NON-NLS-1$
                    String fileName = selectedFile.getName();
                    if (fileName.compareToIgnoreCase("persistence.xml") == 0){ //$NON-NLS-1$
                    	action.setEnabled(true);
                    } else {
                    	action.setEnabled(false);
                    }
                }
            }
        }
    }

    protected Object getSelection(ISelection selection) {
        if (selection == null)
            return null;
        Object result = null;
        if (selection instanceof IStructuredSelection) {
            IStructuredSelection es = (IStructuredSelection)selection;
            Iterator<?> i = es.iterator();
            if (i.hasNext())
                result = i.next();
        }
        return result;
    }
    
    /**
     * Returns pureQueryFolder/Default.genProps only when both the folder is accessible and the
     * file exists, otherwise null.
     */
    private IFile getGenPropsFile(IProject project) {
        boolean exists = false;
        IFolder pureQueryFolder = project.getFolder("pureQueryFolder"); //$NON-NLS-1$
        IFile genPropsFile = null;
        if (pureQueryFolder.isAccessible()) {
            genPropsFile = pureQueryFolder.getFile("Default.genProps"); //$NON-NLS-1$
            if (genPropsFile.exists()){
                exists = true;
            }
        }
        return exists ? genPropsFile : null;
    }    

    /**
     * Compares keys as Paths so that separator differences do not matter. A blank key or an empty
     * or null list yields false.
     */
    private boolean genPropsContainsKey(String keyEntry, List<String[]> genProps) {
        boolean containsKey = false;
        if (keyEntry != null && !keyEntry.trim().isEmpty() && genProps != null && !genProps.isEmpty()) {
            for (String[] entryArray : genProps) {
                if (entryArray != null && entryArray.length > 0) {
                    
                    // The first element in the array is the pureQuery XML path
                    String currentEntry = entryArray[0];
                    if (currentEntry != null && new Path(keyEntry).equals(new Path(currentEntry))) {
                        containsKey = true;
                        break;
                    }
                }
            }
        }
        return containsKey;
    }
    
    /*
     * This method retrieves the Persistence units in a JPA XML file
     */
    public String[] getPUs(String xmlFilePath) throws Exception{
        // Parses the file with a DOM parser and collects the name attribute of each
        // persistence-unit element. The array is sized to the number of elements, and names fill
        // it from the front. Example: three units where the second has no name give [a, c, null].
        PersistenceParser persistenceParser = new PersistenceParser(xmlFilePath);
        String[] pUList = (String[])null;
        DOMParser parser = new DOMParser();
        parser.parse(xmlFilePath);
        Document document = parser.getDocument();
        persistenceParser.NodeDetails(document);
        NodeList list = document.getElementsByTagName("persistence-unit"); //$NON-NLS-1$
    if (list != null) {
        pUList = new String[list.getLength()];
    int count = 0;
       for (int i = 0; i < list.getLength(); i++) {
          Node n = list.item(i);
           if (n != null){
             NamedNodeMap m = n.getAttributes();
             if(m!= null) {
               Node nn = m.getNamedItem("name"); //$NON-NLS-1$
             if (nn != null){
                pUList[count] = nn.getNodeValue();
                 count++;
        }
      }
    }
  }
   return pUList;
    }
    return pUList;
    }
 }
