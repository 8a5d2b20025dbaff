/*
 * Builds and refreshes the General tab of the multi-page routine editor for the DB2Routine held by
 * the editor. createPageContent lays out a two-column grid with equal column widths, 10-pixel
 * margins and 15-pixel spacing. It creates the content UI lazily, places that UI's control at the
 * top, filling the width, and sets the help context. refreshPage copies the routine name into the
 * page title and refreshes the content UI. The content UI decides whether the tab is dirty, and
 * updateDirtyStatus tells the editor to re-query that state.
 */
package com.ibm.datatools.routines.editors;

import com.ibm.datatools.routines.editors.util.RoutineEditWidgetFactory;
import com.ibm.db.models.db2.DB2Routine;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.PlatformUI;

/**
 * GeneralTab defines the UI for the General tab in the Multi-page Routine Editor. 
 *  
 */
public class GeneralTab extends MultiPageRoutineEditorPage
{	
	protected AbstractMultiPageRoutineEditor editor;
	protected Control content;
	protected Button moreButton;
	protected RoutineEditWidgetFactory factory;
	GeneralContentUI generalContentUI;
	protected Composite tabContainer;
	
	public GeneralTab(RoutineEditWidgetFactory factory,AbstractMultiPageRoutineEditor editor) 
	{		
		super(factory);
		this.factory = factory;
		this.editor = editor;
	}
	

	public void createPageContent(Composite parent) 
	{
		super.createPageContent(parent);
		
		GridLayout layout = new GridLayout();
		layout.makeColumnsEqualWidth = true;
		layout.numColumns = 2;
		layout.marginWidth = 10;
		layout.marginHeight = 10;
		layout.horizontalSpacing = 15;
		layout.verticalSpacing = 15;				
		parent.setLayout(layout);		
		
		GridData gd = new GridData(GridData.FILL_BOTH
				| GridData.HORIZONTAL_ALIGN_BEGINNING);
		parent.setLayoutData(gd);

		// This call creates generalContentUI if it is still null, so the next line does not
		// dereference null.
		getContentUI();
		Control control = generalContentUI.createControl(parent, factory);

		gd = new GridData(GridData.FILL_HORIZONTAL
			| GridData.VERTICAL_ALIGN_BEGINNING);
		control.setLayoutData(gd);			
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.routines.infopop.spproperties_overview");

	}

	public AbstractMultiPageRoutineEditor getEditor() {return editor;}

	public void setEditor(AbstractMultiPageRoutineEditor aNew) {editor = aNew;}
		
	public DB2Routine getRoutine() {return editor.getRoutine();}

	public RoutineEditWidgetFactory getFactory() {return factory;}

	public void refreshPage(boolean bForce) 
	{		
		// The title changes only when the editor holds a routine. A null routine leaves the
		// previous title in place.
		if (editor.getRoutine() != null) {setTitle(editor.getRoutine().getName());}		
		// Before createPageContent has run there is no content UI, so only the title is refreshed.
		if (generalContentUI != null) 
		{
			// The content UI is pointed back at this tab on each refresh before its fields are
			// reloaded.
			generalContentUI.setTabPage(this);
			generalContentUI.refreshSection(bForce);
		}
	}
	
	/**
	 * Throws NullPointerException if the content UI has not yet been created.
	 */
	public String getRoutineName()	{return generalContentUI.getRoutineName();}
	public void updateDirtyStatus() {editor.updateDirtyStatus();}
	
	public GeneralContentUI getContentUI() 
	{		
		// The content UI is created as SPGeneralContentUI.
		if (generalContentUI == null) {generalContentUI = new SPGeneralContentUI(this);}
		return generalContentUI;
	}	

	public boolean isDirty() {return getContentUI().isPanelDirty();}

}
