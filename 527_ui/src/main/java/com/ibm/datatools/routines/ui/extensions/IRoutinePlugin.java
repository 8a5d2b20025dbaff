package com.ibm.datatools.routines.ui.extensions;

import com.ibm.datatools.routines.ui.editors.forms.RoutineFormEditor;
import com.ibm.datatools.routines.ui.wizard.AbstractRoutineCreateWizard;

import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.texteditor.ITextEditor;

/**
 * <p>Routine Builders should implement these methods if they appear in a 
 * multi-page Routine Editor.</p>
 * 
 *
 */
public interface IRoutinePlugin {
	
	/**
	 * Process the callout from various pages in the New Routine Wizard so
	 * that Routine Builders can do processing. The Routine Builder can return the names of 
	 * plugin prerequisite pages.
	 * 
	 * @param wizard
	 * @param calloutData
	 * @return the names of pages the Routine Builder needs as prerequisites
	 */
	public String[] processNewRoutineWizardCallout(AbstractRoutineCreateWizard wizard, String[] calloutData);
	
	/**
	 * <p>Return an array of wizard pages to be added to the Routine Editor.  Build pages are owned by
	 * RoutineBuilders, not by the Routines Plugin.</p>
	 * 
	 * @param mainRoutineEditor
	 * @return the array of FormPage objects to be added to the Routine Editor
	 */
	public FormPage[] getAdditionalRoutineEditorPages(RoutineFormEditor mainRoutineEditor);
	
	/**
	 * This method is called when the "Save" command is performed on the Routines Form Editor.
	 * Plugins which represent additional tabs of the editor should implement this
	 * if they need to perform special processing on the save.
	 * @param routineFormEditor the editor which is being saved
	 */
	public void fireRoutineEditorSaveEvent (RoutineFormEditor routineFormEditor);
	
	/**
	 * <p>This method is called when the "Refresh" command is performed on the Routines Form Editor.
	 * Plugins which represent additional tabs of the editor should implement this
	 * if they need to perform special processing on the refresh.</p>
	 * 
	 * <p>Plugins should implement this method to perform special refresh processing specific to that routine</p> 
	 * @param routineFormEditor the editor which is being refreshed
	 */
	public void fireRoutineEditorRefreshEvent (RoutineFormEditor routineFormEditor);
	
	/**
	 * <p>This method provides a status indicator for the RoutineFormEditor tabs.
	 * This method should examine the data in pageIndices or the number of tabs to
	 * determine if any of the controls on a page have warnings or errors.
	 * This Plugin is responsible for changing the icon of the RoutineFormEditor tab.
	 * This Plugin is responsible for setting, saving, and retrieving the image.</p>
	 * 
	 * </p>The routine middleware is responsible for activating the correct pages after getting this status.</p>
	 * 
	 * @param routineFormEditor
	 * @param neededNewTab set to -1 to check the routine for all tabs,
	 *        otherwise provide the newly added tab index to determine
	 *        know the warning/error status for just the one tab.
	 *        This is an input to prevent a plugin from having to check
	 *        everything when we know that they should already be ok..
	 * @return - the index of the first page with warnings or errors, or -1 for none
	 */
	public int tabHasWarnOrErr(
			RoutineFormEditor routineFormEditor, 
			int currentPageIndex,
			int neededNewTab);
	
	/**
	 * This method will return the default tab icon needed by the Routine 
	 * Middleware to set the icon for a tab.
	 * 
	 * The image is stored in the plugin and must be disposed by the plugin.
	 * @param routineFormEditor - the master routines editor
	 * @param neededNewTabIndex - set to a tab index where the default image may be needed due to
	 *        a new tab being added or an existing tab position being moved.
	 * @param targetPageIndex - the pageIndex to inspect for determining the correct
	 *        status icon to  be used to update the tab referenced by pageIndex
	 * @return the default tab Image to assign to the tab
	 * 
	 */
	public Image getDefaultTabIcon (
			RoutineFormEditor routineFormEditor,
			int neededNewTabIndex,
			int targetPageIndex);
	
	/**
	 * <p>This method allows a plugin to set which pageIndex should be the first
	 * tab to be displayed.</p>
	 * 
	 * <p>This method allows a Plugin to decide which tab should be visible by 
	 * default. This is provided in addition to default tabs and allows a 
	 * Plugin to make a decision based on the contents of the model.</p>
	 * 
	 * <p>The minimum that a Plugin should do, upon finding that there
	 * is an issue which must be resolved before saving, is display the 
	 * tab of its page that must be fixed in order to save</p>
	 *  
	 * @param routineFormEditor
	 * @param requestedIndex - input as -1 when the RoutinesForm Editor Middleware has not 
	 *        yet decided what tab it intends to show.  Otherwise this is the 
	 *        default tab provided by the Routines Plugin or the most recently 
	 *        determined default tab that was provided by a Build Plugin at a 
	 *        lower index than the current plugin.
	 * @return the tab that this Plugin feels should be the first one visible.
	 *  
	 */
	public int getDefaultPageIndex (RoutineFormEditor routineFormEditor, int requestedIndex);
    
    /**
     * Provide access to the text editor these plugins use to edit routine source.
     * 
     * @param routineFormEditor the form editor
     * @return the editor
     */
    public ITextEditor getEditor(RoutineFormEditor routineFormEditor);
}
