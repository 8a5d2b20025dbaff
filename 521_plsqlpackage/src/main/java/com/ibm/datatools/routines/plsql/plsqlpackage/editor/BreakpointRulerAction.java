/*
 * Ruler action that creates or removes debugger line breakpoints in the routine editor's vertical
 * ruler. When a breakpoint is added, addMarker reads the clicked line, the routine from the
 * PLSQLPackageDocumentProvider and the database version, which comes from the routine's connection
 * or, failing that, the main editor's connection profile. It maps that version to a numeric server
 * type before building an SPDLineBreakpoint. When breakpoints are removed, removeMarkers goes
 * through the platform breakpoint manager. update swaps unresolved label keys for localized text
 * and disables the action for RoutineInput editors.
 */
package com.ibm.datatools.routines.plsql.plsqlpackage.editor;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.editors.RoutineInput;
import com.ibm.debug.spd.common.SPDLineBreakpoint;

import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.IBreakpointManager;
import org.eclipse.debug.core.model.IBreakpoint;
import org.eclipse.jface.text.source.IVerticalRulerInfo;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.texteditor.ITextEditor;
import org.eclipse.ui.texteditor.MarkerRulerAction;

public class BreakpointRulerAction extends MarkerRulerAction {
    
    public BreakpointRulerAction(RoutineEditor editor) {
        // Labels come from the "EditorAddBreakpoint." keys in the routines bundle, and the ruler
        // is taken from the editor's IVerticalRulerInfo adapter.
        this(
            RoutinesMessages.getResourceBundle(),
            "EditorAddBreakpoint.", //$NON-NLS-1$
            (IVerticalRulerInfo) editor.getAdapter(IVerticalRulerInfo.class),
            editor,
            "com.ibm.debug.spd.common.SPDLineBreakpoint"); //$NON-NLS-1$
    }
    
    /**
     * Creates new line breakpoint ruler action.
     * @see org.eclipse.ui.texteditor.MarkerRulerAction#MarkerRulerAction( ResourceBundle, String, ITextEditor, IVerticalRulerInfo, String, boolean)
     */
    public BreakpointRulerAction(ResourceBundle bundle, String prefix,
            IVerticalRulerInfo ruler, ITextEditor editor, String markerType){
        // The final false tells MarkerRulerAction not to prompt the user for a marker label.
        super(bundle, prefix, editor, ruler, markerType, false);
    }
    
    /**
     * @see org.eclipse.ui.texteditor.MarkerRulerAction#addMarker()
     */
    protected void addMarker() {
        // The ruler reports zero-based lines and the breakpoint is stored one-based, so a click on
        // the first line gives 1.
        int line = getVerticalRulerInfo().getLineOfLastMouseButtonActivity()+1;      
        ITextEditor ed=getTextEditor();
        if (ed instanceof RoutineEditor) {
            RoutineEditor editor = (RoutineEditor)ed;
            IEditorInput editorInput = getTextEditor().getEditorInput(); 
            IResource resource = (IResource) editorInput.getAdapter(IFile.class);
            // Only inputs that adapt to a workspace file can hold a breakpoint marker; for any
            // other input nothing is created.
            if (resource==null) return;
            String fileName = editorInput.getName();
            if (fileName==null) fileName = ""; //$NON-NLS-1$
            // The cast requires the editor's document provider to be a
            // PLSQLPackageDocumentProvider; any other provider throws ClassCastException.
            PLSQLPackageDocumentProvider rdp = (PLSQLPackageDocumentProvider)editor.getDocumentProvider();
            String specificName=rdp.getRoutine().getSpecificName();;
            if (specificName==null) specificName = ""; //$NON-NLS-1$
            
            String routineName=rdp.getRoutine().getName();
            
            ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo(rdp.getRoutine());
            int serverType = 0;
            
            DB2Version dbVersion = null;
            // Without connection info resolved from the routine, the version is read from the
            // enclosing editor's connection profile instead.
            if(conInfo == null) {
                // Use the main editor's connection profile
                IConnectionProfile profile = rdp.getEditor().getConnectionProfile();
                ConnectionProfileUtility.getDatabaseDefinition(profile);
                dbVersion = DB2Version.getSharedInstance(profile);
            }
            else dbVersion = DB2Version.getSharedInstance(conInfo);
            // Server type codes: 3 for DB390, 2 for DB400, 1 for UNO, 4 for Oracle, and 0 when the
            // version is unknown or matches none of these. For Oracle the routine name replaces
            // the specific name.
            if(dbVersion!=null) {
                if (dbVersion.isDB2()) {
                    if(dbVersion.isDB390()){
                        serverType = 3; 
                    } 
                    else if(dbVersion.isDB400()){
                        serverType = 2; 
                    }
                    else if(dbVersion.isUNO()){
                        serverType = 1; 
                    }
                } else if (dbVersion.isOracle()) {
                    serverType = 4;
                    specificName=routineName;
                }
            }
            
            // The SPDLineBreakpoint constructor creates the marker on the resource. A
            // CoreException is swallowed, so a failed creation leaves no breakpoint and shows no
            // message.
            try {
                (new SPDLineBreakpoint(
                		resource,
                        fileName,
                        specificName,
                        line,
                        serverType)).setProcedureName(routineName);
            } catch (CoreException e) {
            }
        }
    }

    /**
     * @see org.eclipse.ui.texteditor.MarkerRulerAction#removeMarkers(java.util.List)
     */
    protected void removeMarkers(List markers) {
        // Each marker is mapped to its registered breakpoint, and markers without one are skipped.
        // Passing true deletes the marker along with the breakpoint, and the first CoreException
        // ends the loop silently.
        final IBreakpointManager breakpointManager =
            DebugPlugin.getDefault().getBreakpointManager();
        try
        {
            Iterator e = markers.iterator();
            IBreakpoint breakpoint = null;
            while (e.hasNext()) 
            {
                breakpoint = breakpointManager.getBreakpoint((IMarker) e.next());
                if (breakpoint != null)
                    breakpointManager.removeBreakpoint(breakpoint, true);
            }
        }
        catch (CoreException ignore)
        {
        }
    }
    
    /**
     * @see org.eclipse.jface.action.IAction#update()
     */
    public void update() {
        // When the bundle lacks a key, the superclass leaves the key itself as the label; the
        // checks below catch that case.
        super.update();
        // Replace unresolved label keys with the localized labels
        String curLabel = this.getText();
        if("EditorAddBreakpoint.add.label".equals(curLabel)) //$NON-NLS-1$
            this.setText(RoutinesMessages.EditorAddBreakpoint_add_label);
        else if("EditorAddBreakpoint.remove.label".equals(curLabel)) //$NON-NLS-1$
            this.setText(RoutinesMessages.EditorAddBreakpoint_remove_label);
        IEditorInput editorInput = getTextEditor().getEditorInput();
        // Breakpoints are not offered for RoutineInput editors, even though the superclass may
        // have enabled the action.
        if (editorInput instanceof RoutineInput) setEnabled(false);

    }
}
