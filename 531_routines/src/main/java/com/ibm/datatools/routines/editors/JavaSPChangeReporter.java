/*
 * Keeps the DB2 Java stored procedure model of the editor's routine in step with edits to its
 * .java or .sqlj source file. On each workspace change, resourceChanged uses checkDelta to collect
 * content-changed and moved source files, keyed by absolute OS path, along with a map from each
 * moved file's old path to its new one. It then scans the EMF resource set for routines whose
 * source file name matches, renames moved ones, and reparses the file for the editor's own routine
 * before passing the result to updateJavaStoredProcedure. That method matches the procedure's
 * method name against the public static void methods and asks the user through dialogs on the UI
 * thread when needed. It then marks the procedure changed and refreshes the editor pages
 * asynchronously.
 */
package com.ibm.datatools.routines.editors;

import org.eclipse.core.runtime.jobs.Job;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.util.EMFUtilities2;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.parser.ClassInfo;
import com.ibm.datatools.routines.core.parser.FileInfo;
import com.ibm.datatools.routines.core.parser.MethodInfo;
import com.ibm.datatools.routines.core.java.parser.JavaSPParser;
import com.ibm.datatools.routines.core.ui.dialogs.SUBuilderSelectionDialog;
import com.ibm.datatools.routines.core.util.Utility;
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
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.datatools.modelbase.sql.routines.Source;

/**
 * Change Reporter for the Java Procedure
 */
public class JavaSPChangeReporter implements IResourceChangeListener {

    /**
     * Reassigned from EMFUtilities2 on every event that reports a changed Java or SQLJ file,
     * before the scan starts.
     */
    ResourceSet resourceSet = null;

    /**
     * Set by checkDelta to the project of the last file it examined. saveModelChanges uses it as
     * the save target.
     */
    IProject project = null;

    /**
     * Written inside the selection-dialog runnable and read after syncExec returns. It is reset to
     * null before each dialog, so a cancelled selection leaves it null.
     */
    MethodInfo selectedMethod;

    AbstractMultiPageRoutineEditor editor;

    /**
     * Holds the public static void methods of the most recently parsed file. It is replaced on
     * each update and also passed to the selection dialog as its list of choices.
     */
    Vector entryMethods = new Vector();

    /**
     * One-element argument arrays for NLS.bind: arguments1 carries the procedure name for the
     * dialog title and arguments2 the sought method name. They are fields so the anonymous
     * runnables can read them.
     */
    String[] arguments1 = new String[] { new String() };

    String[] arguments2 = new String[] { new String() };

    /**
     * Carries the procedure name into the warning shown when the file has no public static void
     * method.
     */
    String[] arguments = new String[] { new String() };

    /**
     * Compared against each routine found in the resource set, so only the editor's routine is
     * reparsed.
     */
    DB2Routine routine = null;

    protected static final String PLATFORM_PROTOCOL = "platform"; //$NON-NLS-1$

    protected static final String PLATFORM_RESOURCE = "resource"; //$NON-NLS-1$

    public JavaSPChangeReporter( AbstractMultiPageRoutineEditor editor ) {
        this.editor = editor;
        routine = editor.getRoutine();
    }

    public void resourceChanged( IResourceChangeEvent event ) {
        // Re-read at the start of each event so the comparison below uses the editor's current
        // routine.
        routine = editor.getRoutine();
        // javaFiles maps absolute OS path to IFile, and changedFileNames maps a moved file's old
        // absolute path to its new one.
        Hashtable javaFiles = new Hashtable();
        Hashtable changedFileNames = new Hashtable();
        if (event.getDelta() != null) {
            checkDelta(event.getDelta(), javaFiles, changedFileNames);
        }
        // if any files changed, get the relavant routines and update them
        if (javaFiles.size() == 0) {
            // No Java or SQLJ content changed, so the resource set is never touched.
            return;
        }
        resourceSet = EMFUtilities2.getResourceSet();
        Iterator resIt = resourceSet.getResources().iterator();
        boolean bRoutineFoundInExtent;

        // Every resource is scanned, so one event updates every routine it affects.
        while (resIt.hasNext()) {
            Resource resource = null;
            try {
                resource = (Resource) resIt.next();
            } catch (Exception e) {

                // stop scanning when the resource list cannot be read
                break;
            }
            // Only the first DB2Routine in each resource's contents is examined; setting this flag
            // ends the inner loop.
            bRoutineFoundInExtent = false;
            Iterator iterator = resource.getContents().iterator();
            while (iterator.hasNext() && bRoutineFoundInExtent == false) {
                Object o = iterator.next();
                if (o instanceof DB2Routine) {
                    bRoutineFoundInExtent = true;
                    DB2Routine r = (DB2Routine) o;
                    Source s = r.getSource();
                    if (s != null && s instanceof DB2Source) {
                        if (((DB2Source) s).getFileName() != null
                                && ((DB2Source) s).getFileName().length() > 0) {
                            // Going through Path converts separators to OS form so the string can
                            // match keys built from getLocation().toOSString().
                            String fs = new Path(((DB2Source) s).getFileName())
                                    .toOSString();
                            // If the path contains . or .. , it should be resolved
                            fs = Utility.getSourceFileAbsolutePath(r, fs);

                            // if file is reanamed, update model
                            if (changedFileNames.containsKey(fs)) {
                                // This rename must come before the javaFiles lookup, because
                                // javaFiles is keyed by the new location. For example, if A.java
                                // moves from /ws/p to /ws/p/src, the map holds /ws/p/A.java ->
                                // /ws/p/src/A.java and javaFiles holds /ws/p/src/A.java, so after
                                // renaming fs matches.
                                fs = new Path((String) changedFileNames.get(fs))
                                        .toOSString();
                                ((DB2Source) s).setFileName(fs);
                            }

                            // Other routines that use the same file only receive the rename; only
                            // the editor's routine is reparsed.
                            if (javaFiles.containsKey(fs)
                                    && routine.equals((Object) r)) {
                                FileInfo fileInfo = new FileInfo((DB2Source) s);
                                JavaSPParser parser = new JavaSPParser((IFile) javaFiles
                                        .get(fs));
                                // parse must run before getClasses, which returns what the parse
                                // collected.
                                parser.parse();
                                fileInfo.setClasses(parser
                                        .getClasses());
                                // The cast requires the editor's routine to be a DB2Procedure; any
                                // other DB2Routine type would throw ClassCastException here.
                                updateJavaStoredProcedure((DB2Procedure) r,
                                        fileInfo);
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Checks whether the actual kind (added, removed, changed, etc... ) of deltas refers to java
     * files or not. If the modified resource is a java file it is added to a table to be used
     * later for the parsing.
     * 
     * @param delta IResourceDelta
     */
    private void checkDelta( IResourceDelta delta , Hashtable changedJavaFiles, Hashtable changedFileNames ) {

        // Folders, projects and the workspace root are not files, so the method recurses into
        // their affected children and only classifies file deltas.
        IResource res = delta.getResource();
        if (!(res instanceof IFile)) {
            IResourceDelta[] subdelta = delta
            .getAffectedChildren();
            for( int i = 0; i < subdelta.length; i++ )
                checkDelta(subdelta[i], changedJavaFiles, changedFileNames);

            return;
        }
        project = res.getProject();

        if (((IFile) res).getFileExtension() != null
                && (((IFile) res).getFileExtension()
                        .equalsIgnoreCase("java") || (((IFile) res) //$NON-NLS-1$
                        .getFileExtension()
                        .equalsIgnoreCase("sqlj")))) //$NON-NLS-1$
        // Checks only Java or SQLJ files
        {
            // changed file
            if (delta.getKind() == IResourceDelta.CHANGED ) {
                // A CHANGED delta counts only when the content flag is set; changes such as
                // marker-only changes are skipped.
                if ((delta.getFlags() & IResourceDelta.CONTENT) == IResourceDelta.CONTENT ) {
                    changedJavaFiles.put(res.getLocation().toOSString(), res);
                }
            }
            // if moved
            else if (delta.getKind() == IResourceDelta.ADDED ) {
                // Only the added side of a move is recorded. A plain new file or a REMOVED delta
                // adds nothing to either table.
                if ((delta.getFlags() & IResourceDelta.MOVED_FROM) != 0 ) {
                    changedJavaFiles.put(res.getLocation().toOSString(), res);
                    // getMovedFromPath is workspace-relative, so it is resolved through the
                    // workspace root to match the absolute keys.
                    IPath oldLocation = ResourcesPlugin.getWorkspace().getRoot()
                            .getFile(delta.getMovedFromPath()).getLocation();
                    // When the old path cannot be resolved to a location, the old location is
                    // built by appending the workspace-relative path to the root's location.
                    if (oldLocation == null)
                        oldLocation = ResourcesPlugin.getWorkspace().getRoot()
                                .getLocation().append(delta.getMovedFromPath());
                    changedFileNames.put(oldLocation.toOSString(), res.getLocation()
                            .toOSString());
                }
            }
        }
    }

    /**
     * Updates <code>DB2JavaOptions</code> of the procedure based on the parsed Java file.
     * 
     * @param sp Procedure to be updated
     * @param fileInfo Java file to which the procedure belongs
     */
    protected void updateJavaStoredProcedure( DB2Procedure sp , FileInfo fileInfo ) {
        MethodInfo matchedMethod = null;
        MethodInfo foundMethod = null;
        // to count how many times the method with the same name as the one referenced in the sp found.
        int iFoundMethods = 0;
        boolean bSaveModel = true;
        Vector methods = new Vector(0);
        MethodInfo methodInfo = null;
        int i;
        // With no parsed classes, bSaveModel stays false, so the procedure is neither marked
        // changed nor refreshed.
        ArrayList classes = fileInfo.getClasses();
        if (classes.size() == 0) {
            bSaveModel = false;
        }
        else {
            Iterator classIt = classes.iterator();
            while (classIt.hasNext()) {
                ClassInfo ci = (ClassInfo) classIt.next();
                methods.addAll(ci.getMethods());
                // Methods are gathered from every class, but class-level model updates apply only
                // to the class whose name equals the procedure's Java class name.
                if (ci.getClassName().equals(sp.getJavaOptions().getClassName())) {
                    ci.updateModel(sp);
                }
            }
            fileInfo.setMethods(methods);

            entryMethods = new Vector();
            // add move the static public void methods to a
            // vector to use it in the dialog
            for( i = 0; i < methods.size(); i++ ) {
                methodInfo = ((MethodInfo) methods.elementAt(i));
                if (methodInfo.isMethodStatic() && methodInfo.isMethodPublic()
                        && methodInfo.getReturnType().getTypeName().equals("void")) //$NON-NLS-1$
                    entryMethods.add(methodInfo);
            }

            if (entryMethods.size() == 0) {
                // With no candidate method, the method name is cleared and a warning is shown.
                // bSaveModel remains true, so the change state is still set and the pages are
                // refreshed.
                sp.getJavaOptions().setMethodName(null);
                arguments[0] = sp.getName();
                Display display = Display.getDefault();
                if (display != null) {
                    // syncExec blocks this thread until the warning is closed on the UI thread.
                    display.syncExec(new Runnable() {

                        public void run() {
                            Shell shell = new Shell();
                            try {
                            MessageDialog
                            .openWarning(
                                    shell,
                                    NLS
                                    .bind(
                                            RoutinesMessages.DCEDITOR_WARNING,
                                            arguments),
                                            NLS
                                            .bind(
                                                    RoutinesMessages.DCEDITOR_NO_STATIC_PUBLIC_VOID_METHOD,
                                                    arguments));
                            } finally {
                                shell.dispose();
                            }
                        }
                    });
                }
            } else {
                // Counts the candidates whose name equals the procedure's method name, keeping the
                // last one found and the last whose signature matches. For example, with overloads
                // run(String) and run(int), iFoundMethods becomes 2; if run(int) matches the
                // signature, it updates the model without a dialog.
                for( i = 0; i < entryMethods.size(); i++ ) {
                    methodInfo = ((MethodInfo) entryMethods.elementAt(i));
                    if (methodInfo.getMethodName().equals(
                            sp.getJavaOptions().getMethodName())) {

                        iFoundMethods++;
                        foundMethod = methodInfo;
                        if (methodInfo.methodSignatureMatching(sp))
                            matchedMethod = methodInfo;
                    }
                }
                // With exactly one name match, the model always follows that method.
                // compareParameters runs first only when its signature differs from the
                // procedure's.
                if (iFoundMethods == 1) // if the method signature is not the same i.e
                // new parameters, name the dialog the same as the found
                // methodName
                {
                    if (matchedMethod == null) {
                        foundMethod.compareParameters(sp);
                    }
                    foundMethod.updateModel(sp);
                } else {
                    // no methods found with the matched name, so we will ask the
                    // user to check the method and then update the model
                    if (matchedMethod == null) { // if the no single method matches
                        // (multiple
                        // methods with same name)
                        arguments1[0] = sp.getName();
                        arguments2[0] = sp.getJavaOptions().getMethodName();
                        // Cleared before the dialog so that a cancel or an empty selection leaves
                        // nothing to apply afterwards.
                        selectedMethod = null;
                        Display display = Display.getDefault();
                        if (display != null) {
                            display.syncExec(new Runnable() {

                                public void run() {
                                    Shell parentShell = new Shell();
                                    SUBuilderSelectionDialog selectionDlg = new SUBuilderSelectionDialog(
                                            parentShell,
                                            NLS
                                                    .bind(
                                                            RoutinesMessages.DCEDITOR_ERROR,
                                                            arguments1),
                                                            null,
                                                            NLS
                                                                    .bind(
                                                                            RoutinesMessages.DCEDITOR_STATIC_PUBLIC_VOID_METHOD_NOT_FOUND,
                                                                            arguments2),
                                                                            MessageDialog.WARNING,
                                                                            new String[] {
                                                                                    IDialogConstants.OK_LABEL,
                                                                                    IDialogConstants.CANCEL_LABEL },
                                                                                    0, entryMethods);
                                    selectionDlg.open();
                                    parentShell.dispose();

                                    // A negative index means nothing was chosen, so the runnable
                                    // returns with selectedMethod still null.
                                    int selectedIndex = selectionDlg.getSelectedIndex();
                                    if (selectedIndex < 0)
                                        return;
                                    selectedMethod = (MethodInfo) entryMethods
                                    .elementAt(selectedIndex);
                                }
                            });
                        }
                        // nothing is updated when the selection was cancelled
                        if (selectedMethod != null)
                            selectedMethod.updateModel(sp);
                    } else {
                        matchedMethod.updateModel(sp);
                    }
                }
            }
        }

        // Change state 1 marks the procedure as modified; refreshEditorPages then updates the
        // dirty flag and the views.
        if (bSaveModel) {
            //mark changes on the model sp
            sp.setChangeState(1);
            refreshEditorPages();
        }

    }// end method updateJavaStoredProcedure

    /**
     * Refresh the Editor Pages
     */
    protected void refreshEditorPages() {
        if (editor != null) {
            try {
                Display display = Display.getDefault();
                if (display != null) {
                    // asyncExec queues the refresh on the UI thread without blocking the
                    // resource-change thread. The outline page is refreshed only when it exists.
                    display.asyncExec(new Runnable() {
                        public void run() {
                            editor.updateDirtyStatus();
							editor.refreshPages( true );
                            if ( editor.fRoutineOutlinePage != null)
                            	editor.fRoutineOutlinePage.refreshPage();
                            
                        }
                    });
                }
            } catch (Exception e) {
                // Failures while scheduling the refresh are logged rather than propagated to the
                // caller.
                RoutinesPlugin.getDefault().writeLog(
                        IStatus.ERROR, 0, e.getMessage(), e);
            }

        }

    }
    /**
     * saves the model changes to the file system
     */
    protected void saveModelChanges( DB2Procedure sp ) {
        // The workspace build rule serializes this save with builds. endRule in the finally block
        // pairs with beginRule even when saving throws, and any exception is only printed.
        ISchedulingRule rule = ResourcesPlugin.getWorkspace().getRuleFactory()
                .buildRule();
        try {
            Job.getJobManager().beginRule(rule, null);
            RoutinePersistence.save(sp, project);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Job.getJobManager().endRule(rule);
        }
    }
}
