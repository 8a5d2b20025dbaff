/*
 * Ruler context action that runs a debug session to the line last clicked in a RoutineEditor's
 * vertical ruler. update fetches the current run-to-line object from the debug plugin and enables
 * the action only when that object accepts the routine's specific name. run reuses the object
 * cached by the last update, so without a prior update it does nothing.
 */
package com.ibm.datatools.routines.plsql.plsqlpackage.editor;

import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.debug.spd.common.SPDCommonPlugin;
import com.ibm.debug.spd.common.SPDRunToLineObject;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.text.source.IVerticalRulerInfo;
import org.eclipse.ui.texteditor.IUpdate;

public class RunToLineRulerAction extends Action implements IUpdate {
//	============================================================================================
//	FIELDS
//	============================================================================================
	private static final String 			RUNTOLINE = "RunToLineAction";  		//$NON-NLS-1$
	private RoutineEditor 					fEditor = null;
	/**
	 * Replaced on each update; null when no run-to-line object is current, in which case run does
	 * nothing.
	 */
	private SPDRunToLineObject 				fRunToLineObject = null;

//	============================================================================================
//	CONSTRUCTORS
//	============================================================================================
	public RunToLineRulerAction(RoutineEditor editor) {
		this.fEditor = editor;
		setText(RoutinesMessages.RunToLineAction_text);
	}
//	============================================================================================
//	METHODS
//	============================================================================================
	public void run() {
		// Without an editor there is no ruler to read, so the attempt is only logged at info
		// level.
		if(this.fEditor == null) {

			RoutinesPlugin.getDefault().writeLog(
					IStatus.INFO,
					0,
					RoutinesMessages.EDITOR_RUNTOLINE_ERROR,
					null);
			return;
		}

		IVerticalRulerInfo ruler = (IVerticalRulerInfo) fEditor.getAdapter(IVerticalRulerInfo.class);
		int line = ruler.getLineOfLastMouseButtonActivity() + 1;

		if (fRunToLineObject != null) {
			fRunToLineObject.runToLine(line);
		}
	}
//	============================================================================================
//	METHODS (inherited)
//	============================================================================================
	public void update() {
		boolean enabled = false;
		fRunToLineObject = SPDCommonPlugin.getCurrentRunToLineObject();
		if (this.fRunToLineObject!= null){
			// Stays null when there is no editor or no document provider, and canRunToLine is then
			// asked about a null name.
			String specificName = null;
			PLSQLPackageDocumentProvider docProvider = null;
			if(fEditor != null){
				docProvider = (PLSQLPackageDocumentProvider) fEditor.getDocumentProvider();
			}
			if(docProvider != null){
				specificName = docProvider.getRoutine().getSpecificName();
			}
			enabled = fRunToLineObject.canRunToLine(specificName);
		}
		// The enabled state is recomputed on every update, so the action turns off as soon as the
		// run-to-line object disappears or rejects this routine.
		setEnabled(enabled);
	}
}
