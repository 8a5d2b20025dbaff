package com.ibm.datatools.routine;

import com.ibm.datatools.routine.editors.forms.NewRoutineFormEditor;
import com.ibm.datatools.routine.wizard.AbstractNewRoutineWizard;

import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.texteditor.ITextEditor;

/**
 * An interface for routine editor plugins to be used with the Routine Editor. The routine editor performs common routine
 * object handling, editor page creation, validation and other common actions for the editor. To support a different 
 * routine type language, implement this interface as a plugin, register it as an iRoutinePlugin, then register
 * a new Language context.
 *
 */
public interface IRoutinePlugin {

	/**
	 * If you need extra processing on the Routine Wizard before the new file is created, (e.g. you
	 * are using a custom template engine or wizard for initiating and instantiating the new routine file.)
	 * 
	 * @param wizard - the AbstractNewRoutineWizard that is making the callout
	 * @param properties - the properties passed in by the caller
	 */
	public String[] processNewRoutineWizardCallout(AbstractNewRoutineWizard wizard, String[] properties);
		
	/**
	 * General access to the routine editor for tab setups and routine object creation
	 * @return return an array of FormPages to be added to the Routine form editor. Return a blank array if none, otherwise return only the new pages to be added to the RoutineEditor objectTabs member.
	 */
	public FormPage[] getAdditionalRoutineEditorPages(NewRoutineFormEditor editor);
	
	/**
	 * Provided so that the plugin can call back to the editor if the save event occurs and may need to 
	 * update another tab or status icon.
	 */
	public void fireRoutineEditorSaveEvent(NewRoutineFormEditor editor);

	/**
	 * Fire the event to refresh the editor (e.g. after actions on the Body tab like validation or compilation)
	 */
	public void fireRoutineEditorRefreshEvent(NewRoutineFormEditor editor);
	
	/**
	 * This is used in conjunction with the getDefaultTabIcon method below. It is used to override
	 * the default warning and error detections and provide an alternate field.
	 * @param pageIndex
	 */
	public int tabHasWarnOrErr(NewRoutineFormEditor editor, int pageIndex, int savedPageIndex);

	/**
	 * Provides access to override page index icons and update field or status changes.
	 * @param pageIndex
	 * @return null if not set here, or the Image to show on the tab
	 */	
	public Image getDefaultTabIcon(NewRoutineFormEditor editor, int pageIndex, int savedPageIndex);
	


	/**
	 * Provides access to override the default page index selected for the new routine editor.
	 * @param defaultPageIndex
	 */
	public int getDefaultPageIndex(NewRoutineFormEditor editor, int defaultPageIndex);

	/**
	 * Returns the text editor the plugin associates with the given routine form editor; callers
	 * receive whatever the plugin supplies, which may be null when the plugin has no text editor
	 * for it.
	 */
	public ITextEditor getEditor(NewRoutineFormEditor editor);
}
