/*
 * Opens a read-only compare dialog with the before and after states of the object last selected in
 * the admin explorer, taken from an alter recorded in a change plan. execute first asks the
 * service for the active plan by root database identifier. If that gives none, it falls back to
 * the plan whose after objects contain the object. A column is replaced by its table for both
 * lookups, so a column edit compares the whole table. The two objects are kept in fields because
 * the Runnable given to the command manager reads them, and an information dialog appears when
 * either object is missing.
 */
package com.ibm.datatools.uom.ui.propertyview.command;

import com.ibm.datatools.changeplan.exception.ChangePlanException;
import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.changeplan.service.impl.ChangePlanService;
import com.ibm.datatools.changeplan.util.ObjectConverterServices;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.ddl.service.changeplan.UserChange;
import com.ibm.datatools.uom.ui.internal.i18n.IAManager;
import com.ibm.datatools.dse.ui.internal.objectlist.editor.AdminExplorerSelectionListener;
import com.ibm.datatools.uom.widgets.compare.PropertyDifferentCompareEditorInput;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareUI;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

public class CompareCommand extends AbstractHandler {

	/**
	 * After-object of the alter found by the latest execute; reset to null at the start of each
	 * run.
	 */
	private EObject updatedObject = null;
	private EObject initialObject = null;
	/**
	 * Compare input built on each execute; kept in a field so the inner Runnable can reach it.
	 */
	private PropertyDifferentCompareEditorInput mceInput;
	public Object execute(ExecutionEvent event) throws ExecutionException {
		Object editElement = AdminExplorerSelectionListener.getLastSelectedObject();
		// A selection that is not an SQL object, including null, ends the command without any
		// message.
		if(!(editElement instanceof SQLObject)){
			return null;
		}
		// Forget the objects of a previous comparison
		updatedObject = null;
		initialObject = null;
		SQLObject editSQLObj = (SQLObject)editElement;
		ChangePlan changePlan = null;
		SQLObject beforeObject = null;
		String databaseIdentifier = ObjectConverterServices.getRootDatabaseIdentifier(editSQLObj);
		try {
			// A ChangePlanException is printed and leaves changePlan null, which sends control to
			// the fallback lookup below.
			changePlan = ChangePlanService.getActiveChangePlan(databaseIdentifier, false);
		} catch (ChangePlanException e) {
			e.printStackTrace();
		}
		if(changePlan==null){
			// The fallback can also give null; getUserChangeBySQLObject then returns null and the
			// nothing-to-compare message follows.
			changePlan = getActiveChangePlan(editSQLObj);
			UserChange userChange = getUserChangeBySQLObject(editSQLObj,
					changePlan);
			// See if this UserChange is an alter
			if (userChange != null && userChange.isAlter()) {
				beforeObject = userChange.getBeforeObject();
				updatedObject = userChange.getAfterObject();

				initialObject = beforeObject;
			}

		} else {
			UserChange userChange = getUserChangeBySQLObject(editSQLObj, changePlan);
			// A change that is not an alter leaves both fields null, which leads to the
			// nothing-to-compare message.
			if(userChange != null && userChange.isAlter()){
				updatedObject = userChange.getAfterObject();
				initialObject = userChange.getBeforeObject();
			}
		}
		// Pass the Before/After objects to the compare input and open the dialog
		if (initialObject != null && updatedObject != null) {			
			// run dialog
			final CompareConfiguration config = new CompareConfiguration();
			// Both sides are read-only, so the dialog only displays the difference and edits
			// nothing.
			config.setLeftEditable(false);
			config.setRightEditable(false);
			mceInput = new PropertyDifferentCompareEditorInput(config);
			
			// The compare objects and both labels are set inside the Runnable handed to the plugin
			// command manager, not directly here.
			DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable(){
				
				public void run() {
					mceInput.initializeCompareObject(initialObject,updatedObject);
					if ( initialObject != null) {
						// Both labels derive from the left label: if it reads "T1", the sides show
						// "T1" plus the before suffix and "T1" plus the after suffix.
						String labelValue = config.getLeftLabel(initialObject);
						config.setLeftLabel(labelValue + IAManager.CompareCommand_Before);
						config.setRightLabel(labelValue + IAManager.CompareCommand_After);
					}										
				}});
			// Opened after runCommand, which is where the input received its two objects and
			// labels.
			CompareUI.openCompareDialog(mceInput);
			
		} else {
        	// Shown when no alter with both objects was found, including when neither lookup found
        	// a change plan.
        	MessageDialog.openInformation(Display.getCurrent().getActiveShell(),IAManager.CompareCommand_Nothing_To_Compare,IAManager.CompareCommand_No_Object_to_Compare); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return null;
	}

	/*
	 * Returns the change plan whose after objects contain the given object
	 * 
	 * @param editSQLObj the SQL object to look for; a column is replaced by its table
	 * 
	 * @return the change plan, or null
	 */
	private static ChangePlan getActiveChangePlan(SQLObject editSQLObj) {
		// A column is mapped to its owning table before the search; a column with no table yields
		// null and skips the service call.
		if(editSQLObj instanceof Column){
			editSQLObj  = ((Column)editSQLObj).getTable();
		}
		return editSQLObj != null ? ChangePlanService
				.getActiveChangePlanByAfterObject(editSQLObj) : null;
	}

	// Find the UserChange associated with the edit object in the change plan
	private static UserChange getUserChangeBySQLObject(SQLObject editSQLObj,
			ChangePlan changePlan) {

		// Same column-to-table mapping as getActiveChangePlan, so both lookups search for the same
		// object.
		if (editSQLObj instanceof Column) {
			editSQLObj = ((Column) editSQLObj).getTable();
		}

		// The true flag is passed straight to getUserChange; a null plan gives a null change.
		return changePlan != null ? changePlan.getUserChange(
				editSQLObj, true) : null;
	}

	public static String copyright() {
		return "Licensed Materials - Property of Contoso 5724-X85 \ufffd Copyright Contoso Ltd. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd."; //$NON-NLS-1$
	}
}
