/*
 * Makes sure a custom workbench perspective with the id "Accelerator" exists when the workbench
 * starts. It asks the workbench's perspective registry for a stored copy. If that lookup yields
 * null or throws either checked exception, it parses a built-in XML perspective description and
 * fills in the localized label from Messages. It then saves that description under the same id and
 * makes it the default perspective. A stored copy that reads back is left alone, so later starts
 * change neither its layout nor the default perspective, and failures during creation are
 * swallowed so startup goes on without it.
 */
package com.ibm.datatools.aqt.e3.perspective;

import java.io.IOException;
import java.io.StringReader;

import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.WorkbenchException;
import org.eclipse.ui.XMLMemento;
import org.eclipse.ui.internal.WorkbenchPlugin;
import org.eclipse.ui.internal.registry.PerspectiveDescriptor;
import org.eclipse.ui.internal.registry.PerspectiveRegistry;

/**
 * Called by the workbench through the IStartup contract rather than by other code shown here.
 */
public class AccelPerspectiveCreator implements IStartup {

	/**
	 * The choice between keeping and creating depends only on whether a memento was obtained,
	 * because the first try block can only move memento away from null.
	 */
	@Override
	public void earlyStartup() {
		// Starts as null so that an exception in the lookup falls through to the creation branch
		// exactly like a missing perspective.
		IMemento memento = null;
		// The cast to the internal registry class is what allows the calls to getCustomPersp and
		// saveCustomPersp; a registry of another class would raise a ClassCastException, which
		// nothing here catches.
		PerspectiveRegistry registry = 
			(PerspectiveRegistry) WorkbenchPlugin.getDefault().getPerspectiveRegistry();
		
		try {
			// The id "Accelerator" here must match the descriptor id in the XML, the
			// PerspectiveDescriptor and the setDefaultPerspective call. If they drift apart, this
			// lookup misses every time and the perspective is built and saved again on each start.
			memento = registry.getCustomPersp("Accelerator");
		} 
		catch (WorkbenchException e1) {
			// an unreadable perspective is recreated below
		}
		catch(IOException e2) {
			// an unreadable perspective is recreated below
		}
		
		// Reached both when nothing is stored and when reading the stored copy threw, so an
		// unreadable copy leads to the built-in description being saved under the same id.
		if (memento == null) {
			try {
				// NLS.bind puts the localized label in place of the {0} placeholder in the
				// descriptor's label attribute before createReadRoot parses the text, so that
				// placeholder must survive any edit of the template. Malformed XML surfaces as a
				// WorkbenchException, which skips both the save and the default setting. Folders
				// in the layout refer to one another through their part and relative attributes,
				// so renaming a part means updating every relative attribute that names it.
				XMLMemento xpm = XMLMemento.createReadRoot(new StringReader(NLS.bind("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"+ //$NON-NLS-1$
						"<perspective editorAreaTrimState=\"2\" editorAreaVisible=\"1\" fixed=\"0\" version=\"0.016\">"+ //$NON-NLS-1$
						"<descriptor descriptor=\"com.ibm.datatools.core.internal.ui.perspective\" id=\"Accelerator\" label=\"{0}\"/>"+ //$NON-NLS-1$
						"<window height=\"854\" width=\"1102\" x=\"1\" y=\"1\"/>"+ //$NON-NLS-1$
						"<alwaysOnActionSet id=\"com.ibm.rational.welcome.core.webResourcesActionSet\"/>"+ //$NON-NLS-1$
						"<alwaysOnActionSet id=\"com.ibm.datatools.dsoe.ui.actionSets\"/>"+ //$NON-NLS-1$
						"<alwaysOnActionSet id=\"com.ibm.datatools.quick.launch.ui.help.action\"/>"+ //$NON-NLS-1$
						"<alwaysOnActionSet id=\"org.eclipse.ui.cheatsheets.actionSet\"/>"+ //$NON-NLS-1$
						"<alwaysOnActionSet id=\"org.eclipse.rse.core.search.searchActionSet\"/>"+ //$NON-NLS-1$
						"<alwaysOnActionSet id=\"org.eclipse.search.searchActionSet\"/>"+ //$NON-NLS-1$
						"<alwaysOnActionSet id=\"org.eclipse.ui.edit.text.actionSet.navigation\"/>"+ //$NON-NLS-1$
						"<alwaysOnActionSet id=\"org.eclipse.ui.edit.text.actionSet.convertLineDelimitersTo\"/>"+ //$NON-NLS-1$
						"<alwaysOnActionSet id=\"org.eclipse.ui.actionSet.keyBindings\"/>"+ //$NON-NLS-1$
						"<alwaysOnActionSet id=\"org.eclipse.ui.actionSet.openFiles\"/>"+ //$NON-NLS-1$
						"<alwaysOffActionSet id=\"com.ibm.datatools.core.ui.actionSet\"/>"+ //$NON-NLS-1$
						"<alwaysOffActionSet id=\"org.eclipse.ui.edit.text.actionSet.annotationNavigation\"/>"+ //$NON-NLS-1$
						"<alwaysOffActionSet id=\"com.ibm.datatools.databridge.core.actionSet\"/>"+ //$NON-NLS-1$
						"<alwaysOffActionSet id=\"com.ibm.datatools.optim.solutions.myOptimSolutions\"/>"+ //$NON-NLS-1$
						"<show_view_action id=\"com.ibm.datatools.modeler.modelanalysis.ModelReportView\"/>"+ //$NON-NLS-1$
						"<show_view_action id=\"com.ibm.datatools.project.ui.projectExplorer\"/>"+ //$NON-NLS-1$
						"<show_view_action id=\"org.eclipse.datatools.connectivity.DataSourceExplorerNavigator\"/>"+ //$NON-NLS-1$
						"<show_view_action id=\"org.eclipse.datatools.sqltools.result.resultView\"/>"+ //$NON-NLS-1$
						"<show_view_action id=\"org.eclipse.search.ui.views.SearchView\"/>"+ //$NON-NLS-1$
						"<show_view_action id=\"org.eclipse.ui.views.BookmarkView\"/>"+ //$NON-NLS-1$
						"<show_view_action id=\"org.eclipse.ui.views.ContentOutline\"/>"+ //$NON-NLS-1$
						"<show_view_action id=\"org.eclipse.ui.views.ProblemView\"/>"+ //$NON-NLS-1$
						"<show_view_action id=\"org.eclipse.ui.views.PropertySheet\"/>"+ //$NON-NLS-1$
						"<show_view_action id=\"org.eclipse.ui.views.ResourceNavigator\"/>"+ //$NON-NLS-1$
						"<show_view_action id=\"org.eclipse.ui.views.TaskList\"/>"+ //$NON-NLS-1$
						"<new_wizard_action id=\"com.ibm.datatools.aqt.NewAcceleratorMartWizard\"/>"+  //$NON-NLS-1$
						"<new_wizard_action id=\"com.ibm.datatools.aqt.NewAcceleratorProjectWizard\"/>"+  //$NON-NLS-1$
						"<new_wizard_action id=\"com.ibm.datatools.project.dev.DatabaseDevelopmentProjectCreationWizard\"/>"+  //$NON-NLS-1$
						"<new_wizard_action id=\"com.ibm.datatools.routine.wizard.NewStoredProcedureWizard\"/>"+  //$NON-NLS-1$
						"<new_wizard_action id=\"com.ibm.datatools.routine.wizard.NewUSerDefinedFunctionWizard\"/>"+  //$NON-NLS-1$
						"<new_wizard_action id=\"com.ibm.datatools.routine.wizard.NewPLSQLPackageWizard\"/>"+  //$NON-NLS-1$
						"<perspective_action id=\"com.ibm.datatools.adm.internal.ui.DBAdminPerspective\"/>"+ //$NON-NLS-1$
						"<view id=\"com.ibm.datatools.project.ui.projectExplorer\"/>"+ //$NON-NLS-1$
						"<view id=\"com.ibm.datatools.admin.explorer\"/>"+ //$NON-NLS-1$
						"<view id=\"org.eclipse.ui.internal.introview\"/>"+ //$NON-NLS-1$
						"<fastViewBars>"+ //$NON-NLS-1$
						"<fastViewBar fastViewLocation=\"1024\" id=\"org.eclipse.ui.internal.ViewStack@53945394\" orientation=\"256\" selectedTabId=\"org.eclipse.datatools.sqltools.result.resultView\" style=\"0\">"+ //$NON-NLS-1$
						"<fastViews>"+ //$NON-NLS-1$
						"<view id=\"org.eclipse.ui.views.PropertySheet\" ratio=\"0.3\"/>"+ //$NON-NLS-1$
						"<view id=\"org.eclipse.datatools.sqltools.result.resultView\" ratio=\"0.2977099\"/>"+ //$NON-NLS-1$
						"</fastViews>"+ //$NON-NLS-1$
						"</fastViewBar>"+ //$NON-NLS-1$
						"</fastViewBars>"+ //$NON-NLS-1$
						"<viewLayoutRec closeable=\"false\" id=\"org.eclipse.datatools.sqltools.result.resultView\"/>"+ //$NON-NLS-1$
						"<viewLayoutRec closeable=\"false\" id=\"org.eclipse.ui.views.PropertySheet\"/>"+ //$NON-NLS-1$
						"<viewLayoutRec closeable=\"false\" id=\"com.ibm.datatools.admin.explorer\"/>"+ //$NON-NLS-1$
						"<viewLayoutRec closeable=\"false\" id=\"com.ibm.datatools.project.ui.projectExplorer\"/>"+ //$NON-NLS-1$
						"<layout>"+ //$NON-NLS-1$
						"<mainWindow>"+ //$NON-NLS-1$
						"<info folder=\"true\" part=\"org.eclipse.ui.internal.ViewStack@4bcf4bcf\">"+ //$NON-NLS-1$
						"<folder activePageID=\"com.ibm.datatools.admin.explorer\" appearance=\"2\" expanded=\"2\">"+ //$NON-NLS-1$
						"<page content=\"com.ibm.datatools.project.ui.projectExplorer\" label=\"Data Project Explorer\"/>"+ //$NON-NLS-1$
						"<page content=\"com.ibm.datatools.admin.explorer\" label=\"Administration Explorer\"/>"+ //$NON-NLS-1$
						"<presentation id=\"org.eclipse.ui.presentations.WorkbenchPresentationFactory\"><part id=\"1\"/>"+ //$NON-NLS-1$
						"<part id=\"0\"/></presentation></folder>"+ //$NON-NLS-1$
						"</info><info folder=\"true\" part=\"stickyFolderRight\" ratio=\"0.75\" ratioLeft=\"756\" ratioRight=\"252\" relationship=\"2\" relative=\"org.eclipse.ui.internal.ViewStack@4bcf4bcf\">"+ //$NON-NLS-1$
						"<folder activePageID=\"org.eclipse.ui.internal.introview\" appearance=\"2\" expanded=\"1\">"+ //$NON-NLS-1$
						"<page content=\"org.eclipse.ui.internal.introview\" label=\"Welcome\"/>"+ //$NON-NLS-1$
						"<page content=\"org.eclipse.help.ui.HelpView\" label=\"LabelNotFound\"/>"+ //$NON-NLS-1$
						"<page content=\"org.eclipse.ui.cheatsheets.views.CheatSheetView\" label=\"LabelNotFound\"/>"+ //$NON-NLS-1$
						"<presentation id=\"org.eclipse.ui.presentations.WorkbenchPresentationFactory\"><part id=\"0\"/></presentation>"+ //$NON-NLS-1$
						"</folder></info>"+ //$NON-NLS-1$
						"<info part=\"org.eclipse.ui.editorss\" ratio=\"0.24577114\" ratioLeft=\"247\" ratioRight=\"758\" relationship=\"2\" relative=\"org.eclipse.ui.internal.ViewStack@4bcf4bcf\"/>"+ //$NON-NLS-1$
						"<info folder=\"true\" part=\"org.eclipse.ui.internal.ViewStack@53945394\" ratio=\"0.65857357\" ratioLeft=\"434\" ratioRight=\"225\" relationship=\"4\" relative=\"org.eclipse.ui.editorss\">"+ //$NON-NLS-1$
						"<folder appearance=\"2\" expanded=\"2\">"+ //$NON-NLS-1$
						"<page content=\"org.eclipse.ui.views.PropertySheet\" label=\"LabelNotFound\"/>"+ //$NON-NLS-1$
						"<page content=\"org.eclipse.datatools.sqltools.result.resultView\" label=\"LabelNotFound\"/>"+ //$NON-NLS-1$
						"<page content=\"org.eclipse.pde.runtime.LogView\" label=\"LabelNotFound\"/>"+ //$NON-NLS-1$
						"<presentation id=\"org.eclipse.ui.presentations.WorkbenchPresentationFactory\"/>"+ //$NON-NLS-1$
						"</folder></info>"+ //$NON-NLS-1$
						"<info folder=\"true\" part=\"org.eclipse.ui.internal.ViewStack@5bdd5bdd\" ratio=\"0.75\" ratioLeft=\"567\" ratioRight=\"189\" relationship=\"2\" relative=\"org.eclipse.ui.editorss\">"+ //$NON-NLS-1$
						"<folder appearance=\"2\" expanded=\"2\">"+ //$NON-NLS-1$
						"<page content=\"org.eclipse.ui.views.ContentOutline\" label=\"LabelNotFound\"/>"+ //$NON-NLS-1$
						"<presentation id=\"org.eclipse.ui.presentations.WorkbenchPresentationFactory\"/>"+ //$NON-NLS-1$
						"</folder></info>"+ //$NON-NLS-1$
						"<info folder=\"true\" part=\"org.eclipse.ui.internal.ViewStack@522a522a\" ratio=\"0.49924126\" ratioLeft=\"329\" ratioRight=\"330\" relationship=\"4\" relative=\"org.eclipse.ui.internal.ViewStack@4bcf4bcf\">"+ //$NON-NLS-1$
						"<folder appearance=\"2\" expanded=\"2\">"+ //$NON-NLS-1$
						"<page content=\"org.eclipse.datatools.connectivity.DataSourceExplorerNavigator\" label=\"LabelNotFound\"/>"+ //$NON-NLS-1$
						"<presentation id=\"org.eclipse.ui.presentations.WorkbenchPresentationFactory\"/>"+ //$NON-NLS-1$
						"</folder></info>"+ //$NON-NLS-1$
						"</mainWindow>"+ //$NON-NLS-1$
						"<hiddenWindow height=\"768\" width=\"1024\" x=\"0\" y=\"0\"><view id=\"com.ibm.datatools.visualexplain.apg.ui.views.APGViewer\"/></hiddenWindow>"+ //$NON-NLS-1$
						"</layout></perspective>" , Messages.AccelPerspectiveCreator_AcceleratorPerspectiveLabel))); //$NON-NLS-1$

				// Uses the same id and localized label as the XML text, so the registry entry and
				// the stored memento describe one perspective; the third argument is passed as
				// null.
				PerspectiveDescriptor descriptor = new PerspectiveDescriptor("Accelerator" //$NON-NLS-1$
						, Messages.AccelPerspectiveCreator_AcceleratorPerspectiveLabel, null);

				// Saving comes before setting the default, so an exception thrown here skips the
				// next line and the default never names a perspective that failed to save.
				registry.saveCustomPersp(descriptor, xpm);
				// Runs only after a successful save, which happens just on a start that had to
				// create the perspective; later starts that find it keep whatever default is set
				// by then.
				registry.setDefaultPerspective("Accelerator"); //$NON-NLS-1$
			}
			catch (WorkbenchException e) {
				// the perspective is simply not created
				}
			catch(IOException ie){
				// the perspective is simply not created
				}
		}
}
}
