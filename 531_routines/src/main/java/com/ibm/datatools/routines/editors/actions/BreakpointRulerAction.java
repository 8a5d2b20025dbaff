/*
 * Adds and removes stored-procedure debug line breakpoints from the vertical ruler of a routine
 * editor. The inherited MarkerRulerAction looks at the markers on the clicked line and calls
 * either addMarker or removeMarkers. addMarker builds an SPDLineBreakpoint from the editor's file,
 * the routine's specific name, the clicked line and a server type code taken from the routine's
 * connection. removeMarkers goes through the debug platform's breakpoint manager. update fixes the
 * label text and switches the action off for RoutineInput editors.
 */
package com.ibm.datatools.routines.editors.actions;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.editors.RoutineDocumentProvider;
import com.ibm.datatools.routines.editors.RoutineEditor;
import com.ibm.datatools.routines.editors.RoutineInput;
import com.ibm.debug.spd.common.SPDLineBreakpoint;

import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.IBreakpointManager;
import org.eclipse.debug.core.model.IBreakpoint;
import org.eclipse.jface.text.source.IVerticalRulerInfo;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.texteditor.ITextEditor;
import org.eclipse.ui.texteditor.MarkerRulerAction;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;

public class BreakpointRulerAction extends MarkerRulerAction {

 /**
  * The label prefix "EditorAddBreakpoint." selects this action's label keys in the routines
  * bundle, and the last argument is the marker type the inherited code looks for on the ruler.
  */
 public BreakpointRulerAction(RoutineEditor editor) throws ClassNotFoundException {
  
  this(RoutinesMessages.getResourceBundle(), "EditorAddBreakpoint.", //$NON-NLS-1$
    (IVerticalRulerInfo)editor.getAdapter(IVerticalRulerInfo.class), editor,"com.ibm.debug.spd.common.SPDLineBreakpoint");  //$NON-NLS-1$
 
        

 }

 public BreakpointRulerAction(ResourceBundle bundle, String prefix, IVerticalRulerInfo ruler, ITextEditor editor, String type) {
  super(bundle, prefix, editor, ruler, type, false);

 }
  /**
  * @see MarkerRulerAction#addMarker()
  */
 protected void addMarker() {
  // get line number
  int line = getVerticalRulerInfo().getLineOfLastMouseButtonActivity() +1;
  ITextEditor ed = getTextEditor();  
     
  if (ed instanceof RoutineEditor)
    
  {  //get model
        RoutineEditor editor = (RoutineEditor) ed;     
        IEditorInput editorInput = getTextEditor().getEditorInput();
        // Inputs that do not adapt to a workspace IFile give a null resource, and then no
        // breakpoint is created.
        IResource resource = (IResource)editorInput.getAdapter(IFile.class);
        if(resource!= null)
        {
          // A null input name or specific name is replaced by an empty string, so the breakpoint
          // constructor never receives null for either.
          String  fileName = editorInput.getName();
          if (fileName == null)
            fileName = ""; //$NON-NLS-1$
          
          RoutineDocumentProvider rdp= (RoutineDocumentProvider)editor.getDocumentProvider();
          String specificName =rdp.getRoutine().getSpecificName();
          if (specificName == null)
            specificName = ""; //$NON-NLS-1$
           ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo(rdp.getRoutine());
          // serverType stays 0 when there is no connection or no check matches; otherwise it is 3,
          // 2 or 1, and the first true check in that order wins.
          int serverType = 0;
          if (conInfo !=null)
          {
         
            DB2Version dbVersion = new DB2Version(conInfo);
           
                if(dbVersion.isDB390())     {
                    serverType=3;       
                }
                else
                    if(dbVersion.isDB400())     {
                        serverType=2;   
                    }
                    else
                        if(dbVersion.isUNO())       
                        {
                            serverType=1;       
                        }
          }
                    
          // The constructor is called only for its effect; the returned object is not kept.
          // A failure to create the breakpoint is logged, and the click adds nothing.
          try {
            new SPDLineBreakpoint(resource, fileName, specificName, line, serverType);
          } catch (CoreException e) {
            RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
          }
        }
   
  }
   
  
 }

 

 /**
  * @see MarkerRulerAction#removeMarkers(List)
  */
 protected void removeMarkers(List markers) {
  
  // Each marker is looked up in the breakpoint manager, and markers with no registered breakpoint
  // are skipped; passing true also deletes the breakpoint's marker.
  IBreakpointManager breakpointManager= DebugPlugin.getDefault().getBreakpointManager();
   Iterator e= markers.iterator();
   IBreakpoint breakpoint= null;
   while (e.hasNext()) {
    breakpoint= breakpointManager.getBreakpoint((IMarker) e.next());
    if (breakpoint != null){
     try {
      breakpointManager.removeBreakpoint(breakpoint, true);
     } catch (CoreException ex) {
      // A failed removal is logged and the loop goes on with the remaining markers.
      RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
     }
    }
   }
 }

 /**
  * Runs after the inherited update has set the label and enabled state from the bundle.
  */
 public void update() {
  super.update();
  
  String curLabel = getText();
  // If the inherited code left the bare key text as the label, it is swapped for the matching
  // message constant.
  if ("EditorAddBreakpoint.add.label".equals(curLabel))
   setText(RoutinesMessages.EditorAddBreakpoint_add_label);
  else if ("EditorAddBreakpoint.remove.label".equals(curLabel))
   setText(RoutinesMessages.EditorAddBreakpoint_remove_label);
  
  IEditorInput editorInput = getTextEditor().getEditorInput();
  
  if (editorInput instanceof RoutineInput)
  {
   // This runs after super.update, so it overrides whatever enablement the inherited code
   // computed.
   setEnabled(false);
   return;
  }
  
 }
}
