package com.ibm.datatools.routines.java.editors;

import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.util.EMFUtilities2;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.java.parser.JavaSPParser;
import com.ibm.datatools.routines.core.parser.ClassInfo;
import com.ibm.datatools.routines.core.parser.FileInfo;
import com.ibm.datatools.routines.core.parser.MethodInfo;
import com.ibm.datatools.routines.core.ui.dialogs.SUBuilderSelectionDialog;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.editors.AbstractMultiPageRoutineEditor;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Listens for workspace changes and keeps the editor's Java stored procedure in step with its
 * source. When a .java or .sqlj file's content changes or the file is renamed, it updates the
 * stored file name, reparses the file and rebinds the procedure's class and entry method.
 */
public class JavaSPChangeReporter implements IResourceChangeListener {

    ResourceSet resourceSet = null;
    IProject project = null;
    MethodInfo selectedMethod;
    AbstractMultiPageRoutineEditor editor;
    Vector<MethodInfo> entryMethods = new Vector<MethodInfo>();
    /**
     * These one-element arrays are the NLS.bind arguments. They are fields so the anonymous
     * Runnables passed to syncExec can read the values set just before the call.
     */
    String[] arguments1 = {new String()};
    String[] arguments2 = {new String()};
    String[] arguments = {new String()};
    DB2Routine routine = null;
    
    protected final static String PLATFORM_PROTOCOL = "platform"; //$NON-NLS-1$
    protected final static String PLATFORM_RESOURCE = "resource"; //$NON-NLS-1$
    
    public JavaSPChangeReporter (AbstractMultiPageRoutineEditor editor) {

        this.editor = editor;
        routine = editor.getRoutine();
    }

    @SuppressWarnings("unchecked")
    public void resourceChanged(IResourceChangeEvent event) {
        
        // The routine is read again on every event, so the comparison below uses the editor's
        // current routine rather than the one captured in the constructor.
        routine = editor.getRoutine();

        Hashtable<String, IResource> javaFiles = new Hashtable<String, IResource>();
        Hashtable<String, String> changedFileNames = new Hashtable<String, String>();
        
        // Some resource change event types carry no delta.
        if (event.getDelta() != null)
        checkDelta (event.getDelta(), javaFiles, changedFileNames);

        // A rename also puts the new file into javaFiles, so an empty javaFiles means there is
        // neither a content change nor a rename to handle.
        if (javaFiles.size() == 0)
            return;
        
        resourceSet = EMFUtilities2.getResourceSet();
        
        // Every resource is scanned so that all routines affected by the event are updated.
        for (Iterator resIt = resourceSet.getResources().iterator(); resIt.hasNext(); ) {
            // getting the next resource may throw an exception
            Resource resource = null;
            // The iterator does not advance when next() fails, so the scan stops when the
            // resource list cannot be read.
            try {
                resource = (Resource)resIt.next();
            }catch(Exception exp)
            {
                break;
            }
            boolean bRoutineFoundInExtent = false;
            // Only the first DB2Routine in each resource is examined; the loop ends after it
            // whether or not its file matched.
            for (Iterator iterator = resource.getContents().iterator(); iterator.hasNext() && !bRoutineFoundInExtent; ) {
                EObject o = (EObject)iterator.next();
                if (o instanceof DB2Routine) {
                    // There could be more than one Routine in extent; break at evey Routine is processed,
                    // with the one that matches the file name only saved
                    bRoutineFoundInExtent = true;
                    DB2Routine r = (DB2Routine)o;
                    Source s = r.getSource();
                    if (s != null && s instanceof DB2Source && ((DB2Source)s).getFileName()!= null && ((DB2Source)s).getFileName().length()>0) {
                        String fs = new Path (((DB2Source)s).getFileName()).toOSString(); 
                        // Both tables are keyed by absolute OS paths, so the stored file name is
                        // made absolute before the lookup.
                        fs = Utility.getSourceFileAbsolutePath(r, fs);
                        // On a rename, the stored name becomes the new absolute path, and fs now
                        // names the new location so the javaFiles check below finds the renamed
                        // file.
                        if (changedFileNames.containsKey(fs)) {
                            fs = new Path (changedFileNames.get(fs)).toOSString();
                            ((DB2Source)s).setFileName(fs);
                        }
                        // Only the routine open in this editor is reparsed; any other routine
                        // pointing at a renamed file just gets its file name changed.
                        if (javaFiles.containsKey(fs) && routine.equals(r)) {
                            FileInfo fileInfo = new FileInfo ((DB2Source)s);
                            // Now reparse this file
                            JavaSPParser parser = new JavaSPParser (((IFile)javaFiles.get(fs)));
                            parser.parse();
                            // Update the FileInfo with the parse results
                            fileInfo.setClasses(parser.getClasses());
                            // And now switch the Routine object
                            updateJavaStoredProcedure ((DB2Procedure)r, fileInfo);
                        }
                    }
                }
            }
        }
    }

    /**
     * Walks the delta tree recursively. changedJavaFiles maps absolute path to file;
     * changedFileNames maps old absolute path to new absolute path for renames.
     */
    private void checkDelta (IResourceDelta delta, Hashtable<String, IResource> changedJavaFiles, Hashtable<String, String> changedFileNames) {
        IResource res = delta.getResource();
        
        if (!(res instanceof IFile)) {
            // look at the changed files directly; no additional steps required
            IResourceDelta[] subdelta = delta.getAffectedChildren();
            for (int i=0; i<subdelta.length; i++)
                checkDelta (subdelta[i], changedJavaFiles, changedFileNames);
            return;
        }
        
        // This is overwritten for every file visited, so the last file in the walk decides the
        // project used by saveModelChanges.
        project = res.getProject();
        
        // The extension is null for names without a dot, and the match ignores case, so "A.JAVA"
        // counts.
        if (((IFile)res).getFileExtension() != null &&
            (((IFile)res).getFileExtension().equalsIgnoreCase("java") || ((IFile)res).getFileExtension().equalsIgnoreCase("sqlj"))) { //$NON-NLS-1$ //$NON-NLS-2$ 
            if (delta.getKind() == IResourceDelta.CHANGED) {
                // Only content changes count; marker-only or other flag-only changes are ignored.
                if ((delta.getFlags()&IResourceDelta.CONTENT) == IResourceDelta.CONTENT) {
                    // add this file only to the changedJavaFiles list
                    changedJavaFiles.put(res.getLocation().toOSString(), res);
                }
            } else if (delta.getKind() == IResourceDelta.ADDED && (delta.getFlags()&IResourceDelta.MOVED_FROM) != 0) {
                // A rename will cause a file to be added with a MOVE_FROM flag switched on.                
                changedJavaFiles.put(res.getLocation().toOSString(), res);

                // getMovedFromPath is workspace-relative, so it is resolved through the workspace root
                // to build the old absolute path key.
                IPath oldLocation = ResourcesPlugin.getWorkspace().getRoot().getFile(delta.getMovedFromPath()).getLocation();
                if (oldLocation == null)
                    oldLocation = ResourcesPlugin.getWorkspace().getRoot().getLocation().append(delta.getMovedFromPath());
                changedFileNames.put(oldLocation.toOSString(), res.getLocation().toOSString());
            }
        } 
    }
    
    // The results from parsing the java files are used to switch the information 
    //  retrieved (switching the appropriate entry/method an class name with the bound stored procedure.
    protected void updateJavaStoredProcedure (DB2Procedure sp, FileInfo fileInfo) {

        MethodInfo mi = null;
        int iFoundMethods = 0;  // anything more than 1 shows ambiguity
        boolean bSaveModel = true;
        
        Vector<MethodInfo> methods = new Vector<MethodInfo>(0);
        ArrayList<ClassInfo> classes = fileInfo.getClasses();

        // With no parsed classes nothing is updated, the change state is left alone and the pages
        // are not refreshed.
        if (classes.size() == 0)
        {
        	bSaveModel = false;
        }
        else
        {
        	for (Iterator<ClassInfo> classIt = classes.iterator(); classIt.hasNext(); ) {
    			// Consolidate all the methods into a single list for the file
    			ClassInfo ci = classIt.next();
    			methods.addAll(ci.getMethods());
    			// Only the class named in the procedure's Java options updates the model, but
    			// methods from every class in the file stay candidates for the entry point.
    			if(ci.getClassName().equals(sp.getJavaOptions().getClassName()))
        		{
        			ci.updateModel(sp);
        		}
    		}
            fileInfo.setMethods(methods);
            
            // The first sweep is to find the entryMethods
            mi = null;
            entryMethods=new Vector<MethodInfo>();
            int i;
    		for (i = 0; i < methods.size(); i++) {
    			mi = methods.elementAt(i);	// Gets currently parsed items from the stack
    			// An entry point must be public static void; the return type is compared by its
    			// type name.
    			if (mi.isMethodStatic() && mi.isMethodPublic() && mi.getReturnType().getTypeName().equals("void")) //$NON-NLS-1$
    				entryMethods.add(mi);			// Entry methods will hold all the valid methods
    		}
    		
    		// Handle (display): entryMethods.size = 0 -- no entry points in the file
    		if(entryMethods.size() == 0)
    		{
    			// Clean up the method name
    			sp.getJavaOptions().setMethodName(null);
    			this.arguments[0] = sp.getName();
    			Display display = Display.getDefault();
    			if (display != null) {
	    			// syncExec blocks this listener until the warning is closed on the UI thread.
	    			display.syncExec(new Runnable() {
	    				public void run() {
	    					Shell shell = new Shell();
	    					try {
	    	    			MessageDialog.openWarning(shell, 
	    	    							NLS.bind(RoutinesMessages.DCEDITOR_WARNING, arguments), 
							    			NLS.bind(RoutinesMessages.DCEDITOR_NO_STATIC_PUBLIC_VOID_METHOD, arguments));
	    					} finally {
	    						shell.dispose();
	    					}
	    				}
	    			});
    			}
    		} else {
	    		// Handle (display): entryMethods.size > 0
	    		// => compare the currently declared method name with a valid entry point
	    		// 		a. If match and no ambiguity (no two methods of the same name) -> all is set
	    		// 		b. If match or no-match but there is ambiguity => 
	    		//					- retrieve the parameters and display in dialog
	    		//					- select from list
	    		//					- select proper handle the signature change
            	MethodInfo matchedMethod = null;	// non-null value indicates match between the old currently
	            							// set entry and entry in the model
	            							// -- it could be ambiguous...
	    						
	    		MethodInfo foundMethod = null;		// non-null value indicates that a method with matching 
					                    			// name to the method specified in the DB2JavaOptions is found
            	for (i = 0; i < entryMethods.size(); i++) {
    		        mi = (MethodInfo)entryMethods.elementAt(i);
    		        // This counts overloads named like the current entry method. When the
    		        // procedure has no method name, nothing matches, and the selection dialog
    		        // below is shown.
    		        if (mi.getMethodName().equals(sp.getJavaOptions().getMethodName())) {
    		        	iFoundMethods++;
    		        	foundMethod = mi;
    		        	// name this method a match; the following check will contest this designation...
    		        	if(mi.methodSignatureMatching(sp))
    		        	{
    		        		// If several overloads match the signature, the last one wins.
    		        		matchedMethod = mi;
    		        	}
    		        }
    	        }
            	
            	
            	// Matching issues...
            	if (iFoundMethods == 1) {
            		// No ambiguity concerns
            		// check whether the last signature matching method is set since the first expression will return true in any case:
            		if(matchedMethod == null) // True only if a single method name matched but none matched the signature
            		{
            			// There is one method with this name but its signature differs, so its
            			// parameters are compared with the procedure before the model is updated.
            			foundMethod.compareParameters(sp);
		            }
    	            foundMethod.updateModel(sp);
            	}
            	else // iFoundMethods > 1 (could be 0, matchedMethod != null or == null)
                {
            		// We have an ambiguity conundrum here, possibilities:
            		//   - the entry method is not pointed correctly, we found multiple entry methods that could apply
            		//   - the entry method is uniquely & correctly pointed and we have another with the same name.
            		//   - no entry method is pointed appropriately we found multiple entry methods that could apply
            		if(matchedMethod == null)
            		{
            			// Ambiguous or non-resolvable case:
            			// User must choose a method for the entry
            			arguments1[0] = sp.getName();
            			arguments2[0] = sp.getJavaOptions().getMethodName();
            			// This is reset so that a cancelled or empty selection leaves the model
            			// unchanged.
            			selectedMethod = null;
            			
            			Display display = Display.getDefault();
            			if (display != null) {
			    			display.syncExec(new Runnable() {
				                    public void run() {
										Shell parentShell = new Shell();
										SUBuilderSelectionDialog selectionDlg = new SUBuilderSelectionDialog(parentShell,NLS.bind(RoutinesMessages.DCEDITOR_ERROR, arguments1),null,
												NLS.bind(RoutinesMessages.DCEDITOR_STATIC_PUBLIC_VOID_METHOD_NOT_FOUND, arguments2),
								        		4, new String[] { IDialogConstants.OK_LABEL, IDialogConstants.CANCEL_LABEL}, 0 , entryMethods);
										selectionDlg.open();						
										parentShell.dispose();
										int selectedIndex  = selectionDlg.getSelectedIndex();
						
										// A negative index means nothing was chosen, so
										// selectedMethod stays null.
										if (selectedIndex < 0)
											return;
						
										// Obtain the name of the selected method.
										selectedMethod = (MethodInfo)entryMethods.elementAt(selectedIndex);
						    		}
		    				});
	            		}
    					// Now with the method name
    					if (selectedMethod != null)
		    				selectedMethod.updateModel(sp);
            		} 
	            	else
            		{
            			// (matchedMethod != null)
            			// Resolvable case; only one signature matches
            			matchedMethod.updateModel(sp);
            		}
				}	// Java Method setting.
    		}	// entryMethods.size() = 0-or-> loop
        }
		if(bSaveModel) 
		{
			int changeState = sp.getChangeState();
			// Change state 1 becomes 2 and 0 becomes 3; any other value is kept.
			if(changeState == 1)
				sp.setChangeState(2);
			else if (changeState == 0)
				sp.setChangeState(3);

	   		this.refreshEditorPages();

   		}
    }

	/**
     * Refresh the editor pages without reloading from the model.
     */
    @SuppressWarnings("deprecation")
	protected void refreshEditorPages() {
		if (editor != null)
        {
            try
            {
                // update visual model on top level tab 
                Display display = Display.getDefault();
                if (display != null) {
	    			// asyncExec does not block the listener. The catch below only covers
	    			// scheduling; exceptions thrown later inside the Runnable do not reach it.
	    			display.asyncExec(new Runnable() {
		                    public void run() {
		                    	editor.updateDirtyStatus();
		                        editor.refreshPages(true);
                        	    if (editor.getRoutineOutlinePage() != null)
                        		    editor.getRoutineOutlinePage().refreshPage();
		    				}
	    				});
                }
            }
            catch (Exception e)
            {
            	RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
            }
		}
	}

	// Saves the routine while holding a workspace scheduling rule
	protected void saveModelChanges(DB2Procedure sp) 
	{

		ISchedulingRule rule = ResourcesPlugin.getWorkspace().getRuleFactory().buildRule();
		try {
			// beginRule blocks until the rule can be held. endRule sits in finally so every
			// beginRule is paired with it, even when the save fails or the catch returns.
			Job.getJobManager().beginRule(rule, null);
			// This uses the project recorded by the last checkDelta walk.
			RoutinePersistence.save(sp, project);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		} finally {
			Job.getJobManager().endRule(rule);
		}
   }
}
