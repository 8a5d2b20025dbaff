/*
 * Builds and refreshes the general page of the jar editor, showing the jar held by the owning
 * MultiPageJarEditor. createPageContent puts a single-column grid on the parent, creates the
 * content UI lazily and attaches the help context to the page. refreshPage sets the title from the
 * editor's jar and refreshes the content UI if it exists. The content UI decides the dirty state,
 * and updateDirtyStatus passes dirty changes on to the editor.
 */
package com.ibm.datatools.routines.editors;

import com.ibm.datatools.routines.editors.util.RoutineEditWidgetFactory;
import com.ibm.db.models.db2.DB2Jar;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.PlatformUI;

/**
 * GeneralJarTab defines the UI for the general page of the Multi-page Jar Editor.
 *  
 */
public class GeneralJarTab extends MultiPageRoutineEditorPage{	
	
	protected MultiPageJarEditor editor;
	protected RoutineEditWidgetFactory factory;
	protected GeneralJarContentUI generalJarContentUI;
	public GeneralJarTab(RoutineEditWidgetFactory factory, MultiPageJarEditor editor) {	
		super(factory);
		this.factory = factory;
		this.editor = editor;
	}
	public void createPageContent(Composite parent) {
		super.createPageContent(parent);
		
		GridLayout layout = new GridLayout();
        layout.numColumns = 1;
        layout.verticalSpacing = 1;
		parent.setLayout(layout);
		
		GridData gd = new GridData(GridData.FILL_BOTH
				| GridData.HORIZONTAL_ALIGN_BEGINNING);
		// The preferred width is 450 pixels, the same value as SIZING_CLIENT_AREA_WIDTH in the
		// base page.
		gd.widthHint = 450;
		parent.setLayoutData(gd);

		// The return value is ignored because this call is made only to create
		// generalJarContentUI. Without it, the next line fails with a NullPointerException when
		// the page is built for the first time.
		getContentUI();
		Control control = generalJarContentUI.createControl(parent, factory);    
		gd = new GridData(GridData.FILL_HORIZONTAL
			| GridData.VERTICAL_ALIGN_BEGINNING);
		control.setLayoutData(gd);			
				
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.routines.infopop.spproperties_overview");

	}

	public MultiPageJarEditor getEditor() {
		return editor;
	}

	public void setEditor(MultiPageJarEditor aNew) {
		editor = aNew;
	}
	
	public DB2Jar getJar() {
		return editor.getJar();
	}

	public RoutineEditWidgetFactory getFactory() {
		return factory;
	}

	/**
	 * If this runs before createPageContent, the content UI is still null, so only the title
	 * changes. With a null jar the title is left as it was.
	 */
	public void refreshPage(boolean bForce) {
		if (editor.getJar() != null) {
			setTitle(editor.getJar().getName());
		}		
		if (generalJarContentUI != null) {
			generalJarContentUI.setTabPage(this);
			generalJarContentUI.refreshSection(bForce);
		}
	}
	
	/**
	 * generalJarContentUI must exist first, either from createPageContent or from getContentUI.
	 * Otherwise this throws a NullPointerException.
	 */
	public String getJarName() {
		return generalJarContentUI.getJarName();
	}

	public void updateDirtyStatus() {
		editor.updateDirtyStatus();
	}
	
	public GeneralJarContentUI getContentUI() {		
		if (generalJarContentUI == null) {
			generalJarContentUI = new GeneralJarContentUI(this);
		}
		return generalJarContentUI;
	}	
	/**
	 * Calling getContentUI here means asking before the page is built creates a fresh panel
	 * instead of failing.
	 */
	public boolean isDirty()
	{
		return getContentUI().isPanelDirty();
	}

}
