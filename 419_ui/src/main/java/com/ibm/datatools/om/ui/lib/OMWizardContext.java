package com.ibm.datatools.om.ui.lib;

import com.ibm.datatools.om.common.messages.MessageLogger;
import com.ibm.datatools.om.ui.Activator;
import com.ibm.datatools.om.ui.IAManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ICellEditorListener;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.PlatformUI;

/**
 * This class hooks the wizard framework with Object Management wizard
 * components.
 */

public class OMWizardContext {

	/**
	 * this.cancelPressed is used for handling wizard dialog cancel.
	 */
	static public boolean pressCancelButton(IWizardContainer wzContainer) {
		return executeButtonPressed("cancelPressed", wzContainer); //$NON-NLS-1$
	}

	/**
	 * this.nextPressed is used for simulating user clicking on "Next" button.
	 */
	static public boolean pressNextButton(IWizardContainer wzContainer) {
		return executeButtonPressed("nextPressed", wzContainer); //$NON-NLS-1$
	}

	/**
	 * this.backPressed is used for simulating user clicking on "Previous"
	 * button.
	 */
	static public boolean pressPreviousButton(IWizardContainer wzContainer) {
		return executeButtonPressed("backPressed", wzContainer); //$NON-NLS-1$
	}

	/**
	 * Execute the buttonPressed method in WizardDialog
	 * @param methodID
	 * @param wzContainer
	 */
	static private boolean executeButtonPressed(String methodID, IWizardContainer wzContainer) {
		boolean isPressed=false;
		// Only a WizardDialog is handled; any other container, or null, returns false without
		// doing anything.
		if (wzContainer != null && wzContainer instanceof WizardDialog) {
			try {
				final WizardDialog wzDialog = (WizardDialog) wzContainer;
				Class<?> wzDialogClass = WizardDialog.class;
				// The lookup uses WizardDialog itself, so subclasses are handled too; the invoke
				// still dispatches to any override in the runtime class.
				Method[] methods = wzDialogClass.getDeclaredMethods();
				for (final Method method : methods) {
					if ((method.getName()).equals(methodID)) {
						method.setAccessible(true);
						
						final Method aMethod = method;
						// The call is queued with asyncExec, so true means the call was scheduled,
						// not that the button action ran; errors during the invoke are only
						// logged.
						PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {

							public void run() {
								try {
									aMethod.invoke(wzDialog);
								} catch (Exception e) {
									MessageLogger.writeToLog(IStatus.ERROR, 0, e.getMessage(), e, Activator.getDefault());
								}
							}});
						// This is reached only when a declared method with the exact name was
						// found; the first match wins.
						isPressed=true;
						break;
					}
				}
			} catch (Exception e) {
				MessageLogger.writeToLog(IStatus.ERROR, 0, e.getMessage(), e, Activator.getDefault());
			}
		}
		return isPressed;
	}
	
	/** 
	 * Disable/enable the button in WizardDialog
	 * @param buttonID
	 * @param enabled
	 * @param wzContainer
	 * @return always false
	 */
	static public boolean toggleButton(String buttonID, final boolean enabled, IWizardContainer wzContainer) {
		// Nothing ever sets this flag, so the method always returns false.
		boolean isPressed=false;
		if (wzContainer != null && wzContainer instanceof WizardDialog) {
			try {
				// If no field has this name, fieldObj is null and the instanceof check below skips
				// the update.
				final Object fieldObj = getField(buttonID, wzContainer);

				// syncExec blocks the caller until the enabled state has been applied on the UI
				// thread.
				PlatformUI.getWorkbench().getDisplay().syncExec(
				        new Runnable() {
					        public void run() {
						        try {
							        if (fieldObj instanceof Control){
							        	((Control) fieldObj).setEnabled(enabled);
							        }
						        } catch (Exception e) {
							        MessageLogger.writeToLog(IStatus.ERROR, 0, e
							                .getMessage(), e, Activator.getDefault());
						        }
					        } });
			} catch (Exception e) {
				MessageLogger.writeToLog(IStatus.ERROR, 0, e.getMessage(), e, Activator.getDefault());
			}
		}
		return isPressed;
	}
	
	/**
	 * Adds the listener to the cell editors of the columns whose header matches the row limit or
	 * filter title, ignoring case. Each editor index must line up with its column index.
	 */
	static public void registerRowFilterListners(ICellEditorListener rowFilterListnr,TableViewer tableViewer ){
		TableColumn[] columns = tableViewer.getTable().getColumns();
		CellEditor[] cellEditors = tableViewer.getCellEditors();
		
		// With no columns or no cell editors, nothing is registered.
		if(columns.length > 0 && cellEditors != null){
			for(int i = 0; i < columns.length; i++){
				String colHeader = columns[i].getText();
				
				if(IAManager.RowLimitColumnTitle.equalsIgnoreCase(colHeader) || IAManager.FilterColumnTitle.equalsIgnoreCase(colHeader)){
					cellEditors[i].addListener(rowFilterListnr);
				}
			}
		}
		
	}
	
	/**
	 * Get the obj from the container object
	 * @param buttonID   the obj ID  
	 * @param obj the holder object
	 * @return   the field object
	 */
	static public Object getField(String buttonID, Object obj) {
		Object fieldObj = null;
		boolean isMatched = false;
		if (obj != null) {
			try {
				Class<?> cls = obj.getClass();
				// Walks from the runtime class up through its superclasses, so a private field
				// declared in a base class is found; the first class that declares the name wins.
				while (cls != null && isMatched == false) {
					Field[] fields = cls.getDeclaredFields();
					for (Field field : fields) {
						if (field == null)
							continue;
						else if (field.getName().equals(buttonID)) {
							field.setAccessible(true);
							isMatched = true;
							// Returns the field's current value, which may itself be null; a
							// lookup failure is logged and also yields null.
							fieldObj = field.get(obj);
							break;
						}
					}
					cls = cls.getSuperclass();
				}
			} catch (Exception e) {
				MessageLogger.writeToLog(IStatus.ERROR, 0, e.getMessage(), e, Activator.getDefault());
			}
		}
		return fieldObj;
	}

}
