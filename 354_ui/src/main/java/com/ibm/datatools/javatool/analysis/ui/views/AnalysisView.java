/*
 * Eclipse view that holds a message label above a tab folder with tabs at the bottom; its one
 * tab's control is an AnalysisTreeViewer. createPartControl builds every widget, so setFocus,
 * setInput, clearTree and setTabDescription only work after it has run. The view also keeps
 * whether the last analysis was filtered and which background analysis thread runs; these decide
 * the label text and whether clearing the tree resets the content description. The tree viewer is
 * the site's selection provider, and the view adapts to a help context provider.
 */
package com.ibm.datatools.javatool.analysis.ui.views;

import com.ibm.datatools.javatool.analysis.ui.ResourceLoader;
import com.ibm.datatools.javatool.analysis.ui.actions.TrackColumnValueAction;
import com.ibm.datatools.javatool.analysis.ui.nodes.ProjectNodeSet;
import com.ibm.datatools.javatool.analysis.ui.util.AnalysisUIHelp;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.help.IContextProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.ui.part.ViewPart;

public class AnalysisView extends ViewPart {
	
	// context help id
	private static String ANALYSIS_VIEW_CONTEXT_HELP_ID = "com.ibm.datatools.javatool.analysis.ui.analysisView_context_help_id";	
	
	protected Composite displayArea = null;

	protected TabFolder pageArea = null;
	
	protected TabItem trackViewTab = null;
	
	protected Label tabLbl = null;
	
	protected AnalysisTreeViewer analysisTreeViewer = null;
	
	/**
	 * Holds only the two TrackColumnValueAction thread types accepted by setBackgroundThread;
	 * clearTree reads it.
	 */
	protected Thread thread = null;
	
	private boolean isFiltered = false;
	
	/** (non-Javadoc)
	 * @see org.eclipse.ui.part.WorkbenchPart#createPartControl
	 * Create the outmost page
	 */
	public void createPartControl(Composite parent) {
		createDisplayArea(parent);
	}
	
	/**
	 * @see org.eclipse.ui.IWorkbenchPart#setFocus()
	 */
	public void setFocus() {
		// Throws NullPointerException if called before createPartControl has built the viewer.
		analysisTreeViewer.getTreeViewer().getControl().setFocus();
	}
	
	/**
	 * @param parent The composite that need to be added inside the display area
	 */
	protected void createDisplayArea(Composite parent) {
		GridLayout gridLayout = new GridLayout();
		// Zero margins and spacing keep the label and tab folder flush with the view's edges and
		// with each other.
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		displayArea = new Composite(parent,SWT.NONE);
		displayArea.setLayout(gridLayout);
		tabLbl = new Label(displayArea,SWT.NONE);
		tabLbl.setText(ResourceLoader.AnalysisView_Message);
		pageArea = new TabFolder(displayArea,SWT.BOTTOM);
		// The folder fills horizontally and grabs spare space in both directions, while the label
		// keeps its natural height.
		GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gd.verticalAlignment = GridData.FILL;
		gd.grabExcessVerticalSpace = true;
		gd.grabExcessHorizontalSpace = true;
		pageArea.setLayoutData(gd);
		trackViewTab = new TabItem(pageArea,SWT.NONE);
		trackViewTab.setText(ResourceLoader.AnalysisView_ValueDependency);
		trackViewTab.setToolTipText(ResourceLoader.AnalysisView_ColumnValueDependencyAnalysis);
		// The viewer's tree is created with the folder as parent, so it can be set as the tab
		// item's control.
		analysisTreeViewer = new AnalysisTreeViewer(pageArea, this);
		trackViewTab.setControl(analysisTreeViewer.getTreeViewer().getControl());
		analysisTreeViewer.getTreeViewer().expandAll();
		createMenuOnTreeViewers();
		AnalysisUIHelp.setHelp(analysisTreeViewer.getTreeViewer(), ANALYSIS_VIEW_CONTEXT_HELP_ID);
		// Other workbench parts can then see the selection made in the analysis tree.
		getSite().setSelectionProvider(analysisTreeViewer.getTreeViewer()); 
	}
	
	/**
	 * @return Returns the analysisViewer.
	 */
	public AnalysisTreeViewer getAnalysisViewer() {
		return analysisTreeViewer;
	}
	
	public void setInput(ProjectNodeSet projectNodeSet){
		analysisTreeViewer.getTreeViewer().setInput(projectNodeSet);
	}
	
	public void clearTree(){
		analysisTreeViewer.getTree().removeAll();
		getAnalysisViewer().getTreeViewer().setInput(null);
		// The content description is cleared only when no thread was set or the thread has
		// finished; while an analysis thread is alive, its description stays.
		if (thread == null){
			setViewDescription("");
		}else if ( !thread.isAlive()){
			setViewDescription("");
		}
	}
	
	public void setViewDescription(SQLObject[] columns) {
		String desc = ""; //$NON-NLS-1$
		// Null or empty input clears the description; columns A, B and C give the localized prefix
		// followed by "A, B, C".
		if (columns !=null && columns.length > 0){
			if (columns.length > 0) {
				desc = ResourceLoader.AnalysisView_AnalysisResultForColumns;
			}
			// The last name is appended after the loop, so no trailing comma is left.
			for(int i = 0; i < columns.length -1; i++){
				desc += columns[i].getName() + ", "; //$NON-NLS-1$
			}
			desc += columns[columns.length-1].getName();
    	}else{
    		desc = ""; //$NON-NLS-1$
    	}
    	setContentDescription(desc);		
	}
	
	public void setViewDescription(String desc) {
    	setContentDescription(desc);
	}	
	
 	private void createMenuOnTreeViewers() {
		// The context menu is built on the tree and then attached to it as its menu.
		AnalysisViewMenu analysisMenu = new AnalysisViewMenu(analysisTreeViewer.getTree());
		analysisMenu.setResultTreeViewer(analysisTreeViewer);
		analysisTreeViewer.getTree().setMenu(analysisMenu.getMenu());
	} 	
 	
 	/**
 	 * Set the status of the last analysis. Filtered or not.
 	 * @param isFiltered If it is filtered
 	 */
 	public void setFiltered(boolean isFiltered){
 		// The label is refreshed at once to reflect the new filter state.
 		this.isFiltered = isFiltered;
 		setTabDescription(""); //$NON-NLS-1$
 	}
 	
 	/**
 	 * Set the description of the tab according to the filter's status and whether some thing is done before.
 	 * @param desc
 	 */
 	public void setTabDescription(String desc){
 		tabLbl.setText(""); //$NON-NLS-1$
 		// Four cases: filtered with no input gives "Filtered - Message"; filtered with input gives
 		// "Filtered"; unfiltered with no input gives the message; unfiltered with input gives
 		// empty text.
 		if (isFiltered){
 			if (analysisTreeViewer.getTreeViewer().getInput() == null){
 				tabLbl.setText(ResourceLoader.AnalysisView_Filtered+" - " +ResourceLoader.AnalysisView_Message); //$NON-NLS-1$
 			}else{
 				tabLbl.setText(ResourceLoader.AnalysisView_Filtered);
 			}
 		}else{
 			if (analysisTreeViewer.getTreeViewer().getInput() == null){
 				tabLbl.setText(ResourceLoader.AnalysisView_Message);
 			}else{
 				tabLbl.setText(""); //$NON-NLS-1$
 			}
 			
 		}
 		// Re-laying out the parent lets the label resize to its new text.
 		tabLbl.getParent().layout();
 	}
 	
	/**
	 * @return Returns the isFiltered.
	 */
	public boolean isFiltered() {
		return isFiltered;
	}
	
	/**
	 * @return Returns the thread.
	 */
	public Thread getBackgroundThread() {
		// The branches assign the same reference back, so the result is the stored field, or null
		// if none was set.
		if(thread instanceof TrackColumnValueAction.AnalysisJDBCThread ) {
			thread = (TrackColumnValueAction.AnalysisJDBCThread)thread;
		} else if(thread instanceof TrackColumnValueAction.AnalysisThread) {
			thread = (TrackColumnValueAction.AnalysisThread)thread;
		} 		
		return thread;
	}	

	/**
	 * @param aThread The thread to set.
	 */
	public void setBackgroundThread(Thread aThread) {
		// A null or other thread type leaves the stored thread unchanged.
		if(aThread instanceof TrackColumnValueAction.AnalysisJDBCThread) {
			thread = (TrackColumnValueAction.AnalysisJDBCThread)aThread;
		} else if(aThread instanceof TrackColumnValueAction.AnalysisThread){
			thread = (TrackColumnValueAction.AnalysisThread)aThread;
		}	
	}	
	
	/**
    * The <code>AnalysisView </code> implementation of this
    * <code>IAdaptable</code> method returns the help context provider for help framework.
    */
   public Object getAdapter(Class key) {
   	   // Other adapter requests fall through to ViewPart.
   	   if (key == IContextProvider.class) {	   		   
		   return AnalysisUIHelp.getHelpContextProvider(this, ANALYSIS_VIEW_CONTEXT_HELP_ID);
	   } 	   
       return super.getAdapter(key);	   
   }   	

}
