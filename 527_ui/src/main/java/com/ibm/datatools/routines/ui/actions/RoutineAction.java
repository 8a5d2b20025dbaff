package com.ibm.datatools.routines.ui.actions;

import com.ibm.datatools.project.dev.routines.util.DevUIConstants;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistenceHelper;
import com.ibm.datatools.project.dev.util.EditorUtility;
import com.ibm.datatools.routines.core.ui.RoutinesCoreUIMessages;
import com.ibm.datatools.routines.dbservices.util.APIUtil;
import com.ibm.datatools.routines.ui.RoutinesUIPlugin;
import com.ibm.datatools.routines.ui.editors.AbstractMultiPageRoutineEditor;
import com.ibm.datatools.routines.ui.i18n.RoutinesMessages;
import com.ibm.datatools.routines.ui.util.RoutinesUILog;
import com.ibm.datatools.routines.ui.util.RoutinesUtility;

import org.eclipse.core.resources.IFile;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;

/**
 * This class defines setters and getters for Routine and routine editor,
 * provides common methods and default implementation for those actions within
 * the routine editor. It can also be used as base class of your own actions for
 * a routine editor.
 * 
 */
public class RoutineAction extends Action implements IRoutineEditorAction {

	/** The routine editor */
	protected AbstractMultiPageRoutineEditor formEditor;
	
	/** The routine */
	protected Routine routine;

	/** The file handle */
	protected IFile routineFile;
	
	/**
	 * create a RoutineAction
	 */
	public RoutineAction() {
		super();
	}

	/**
	 * create a RoutineAction with the specified text
	 */
	public RoutineAction(String text) {
		super(text);
	}

	public AbstractMultiPageRoutineEditor getEditor() {
		return formEditor;
	}

	/**
	 * Available by default; subclasses narrow it.
	 */
	public boolean isAvaiable() {
		return true;
	}
	
	/**
	 * saves the editor if it is dirty
	 * 
	 * @return false if the user cancelled saving the dirty editor, true otherwise
	 * 
	 */
	public boolean dealWithDirtyEditor(String title) {

		// formEditor is replaced only when the file is open in a multi-page editor; otherwise any
		// editor set earlier is kept.
		IEditorPart part = EditorUtility.isOpenInEditor(routineFile);

		// Get a handle to the editor
		if(part != null && part instanceof AbstractMultiPageRoutineEditor)
			formEditor = ((AbstractMultiPageRoutineEditor) part);

		if (formEditor != null && formEditor.isDirty())
		{
			
			// Save the dirty editor

			String[] buttonLabels = { IDialogConstants.YES_LABEL, IDialogConstants.CANCEL_LABEL };

			String msg = "";
			RoutinePersistenceHelper.RoutineType routineType = RoutinePersistenceHelper.getRoutineType(formEditor.getInputFile());
			// Picks the message by routine type; anything not a UDF, package or trigger gets the
			// stored procedure message.
			if (routineType.isOf(RoutinePersistenceHelper.RoutineType.DB2UDF))
				msg = RoutinesMessages.EDITOR_DEPLOY_MSGDIALOG_UDF_DIRTY_MSG;
			else
				if (routineType.isOf(RoutinePersistenceHelper.RoutineType.PLSQLPACKAGE))
					msg = RoutinesMessages.DEPLOY_EDITOR_MSGDIALOG_PKGS_DIRTY_MSG;
				else if (routineType.isOf(RoutinePersistenceHelper.RoutineType.DB2TRIGGER))
					msg = RoutinesMessages.EDITOR_DEPLOY_MSGDIALOG_TRIGGER_DIRTY_MSG;
				else
					msg = RoutinesMessages.EDITOR_DEPLOY_MSGDIALOG_SP_DIRTY_MSG;
			
			MessageDialog msgDialog = null;
			
			msgDialog = new MessageDialog(RoutinesUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell()
					, title, null, msg, MessageDialog.QUESTION, buttonLabels, 0);
			
			int returnCode = msgDialog.open();

			// Check Return code, it may be CANCEL or YES
			if (returnCode != 0)
			{
				return false;
			}
			else
			{
				if (formEditor != null)
				{
					// Saves with no progress monitor, then refreshes the editor.
					formEditor.doSave(null);
					formEditor.update();
				}
			}	
		}

		return true;
	}
	
	/**
	 * Check the Local routine Change timestamp with the server routine change
	 * time stamp
	 * 
	 * @param file
	 * @param profile
	 * @return true, if local time stamp = server time stamp false if server
	 *         routine was modified
	 */
	protected boolean checkRoutineSynState(IFile file, IConnectionProfile profile)
	{
		try
		{
			
			boolean showWarning = false;
			//get the local change timestamp string in sync with the server
			String localCTTime = RoutinePersistenceHelper.getPersistencePropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_ALTER_TIIME);
			// A missing or empty local timestamp always shows the warning, even if the formatted
			// values match.
			if ( localCTTime == null || localCTTime.equals("") )
			{				
				showWarning = true;
			}
			
	        String serverCTTime = APIUtil.getLastAlterTimeForRoutineFromServer(file, RoutinesUtility.getConnectionInfo(profile));
			// Both timestamps are normalised by formatTimeStr before comparing.
			serverCTTime = APIUtil.formatTimeStr(serverCTTime);
			localCTTime = APIUtil.formatTimeStr(localCTTime);
			if (!showWarning && localCTTime.equals(serverCTTime)) return true;

			
			String[] buttonLabels = { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL };

			// string not equal, then show warning
			int returnCode = -1;

			String routineName = RoutinePersistenceHelper.getPersistencePropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_NAME);
			String msg = NLS.bind(RoutinesCoreUIMessages.ROUTINE_OUT_SYN, routineName);
			String title = "";

			title = NLS.bind(RoutinesCoreUIMessages.RunRoutineDialog_RunTitle, routineName);

			MessageDialog msgDialog = new MessageDialog(Display.getCurrent().getActiveShell(), title, null, msg, MessageDialog.WARNING,
					buttonLabels, 0);
			
			returnCode = msgDialog.open();

			// if returncode == -1, then Cancel was pressed (escape).
			// if returncode == 0, then Yes was pressed.
			// if returnCode == 1, then No was pressed.
			if (returnCode == 0)
			{
				return true;
			}
			else if (returnCode == 1)
			{
				return false;
			}
			else	
				return false;
		}
		catch (Exception e)
		{
			// Any failure, including a server lookup error, is logged and the method returns
			// false.
			RoutinesUILog.error("com.ibm.datatools.routines.ui", e);
		}

		return false;
	}

	public void setRoutineFile(IFile file) {
		this.routineFile = file;
	}

	public void setRoutine(Routine routine) {
		this.routine = routine;
	}
	
	public void setEditor(AbstractMultiPageRoutineEditor editor) {
		this.formEditor = editor;
	}
}
