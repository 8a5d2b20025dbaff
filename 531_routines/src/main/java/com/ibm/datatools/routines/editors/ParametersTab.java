/*
 * Builds the editor page that holds a routine's parameter editing panel and passes page events on
 * to it. createPageContent lays out an outer grid composite with a hidden text field and a
 * one-column container, then creates the ParametersContentUI lazily through getContentUI. Dirty
 * checks and refreshes go to that content UI. Dirty-state updates and routine lookup go through
 * the owning editor.
 */
package com.ibm.datatools.routines.editors;

import com.ibm.datatools.routines.editors.util.GridUtil;
import com.ibm.datatools.routines.editors.util.RoutineEditWidgetFactory;
import com.ibm.db.models.db2.DB2Routine;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class ParametersTab extends MultiPageRoutineEditorPage {
	
	private AbstractMultiPageRoutineEditor editor;
	private Composite tabContainer;
	private RoutineEditWidgetFactory factory;

	protected ParametersContentUI parameterContentUI;
	

	public ParametersTab( RoutineEditWidgetFactory factory, AbstractMultiPageRoutineEditor editor ) {
		super( factory );
		this.factory = factory;
		this.editor = editor;
	}
	
	public void createPageContent( Composite parent ) {
		super.createPageContent(parent);

		Composite c = factory.createComposite( parent, 0 );
		GridLayout layout = new GridLayout();
		GridData spec1 =  new GridData(GridData.VERTICAL_ALIGN_FILL|GridData.FILL_VERTICAL|GridData.HORIZONTAL_ALIGN_FILL|GridData.FILL_HORIZONTAL);
		// A widthHint of 450 pixels sets the preferred width of the outer composite, and the fill
		// flags let it grow past that.
		spec1.widthHint = 450;
		c.setLayout(layout);
		c.setLayoutData(spec1);
		
		Text dummy = factory.createText(c, "");
		GridData spec2 = new GridData(GridData.HORIZONTAL_ALIGN_FILL|GridData.FILL_HORIZONTAL);
		dummy.setLayoutData(spec2);
		// The field is hidden but its GridData does not set exclude, so it still takes a row above
		// the container in the grid.
		dummy.setVisible(false);

		/* create the section content */
		tabContainer = createPageContainer(c);
		tabContainer.setLayoutData( GridUtil.createFill());
		
		// This runs after tabContainer is assigned, so getComposite() returns the container rather
		// than null once the content UI exists.
		getContentUI();
		
		c.layout(true);
		
		factory.paintBordersFor(c);
	}
	
	private Composite createPageContainer( Composite parent ) {
		Composite result = factory.createComposite( parent, 0 );
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		result.setLayout(layout);
		return result;
	}
	
	public AbstractMultiPageRoutineEditor getEditor() {
		return editor;
	}

	public void setEditor(MultiPageRoutineEditor newEditor) {
		editor = newEditor;
	}

	public DB2Routine getRoutine() {
		return editor.getRoutine();
	}

	public RoutineEditWidgetFactory getFactory() {
		return factory;
	}
	
	public boolean isDirty() {
		// Because this goes through getContentUI, asking for dirty state creates the content UI if
		// none exists yet.
		return getContentUI().isPanelDirty();
	}
	
	public void refreshPage(boolean bForce) {
		// Nothing happens until the content UI has been created, unlike isDirty, which would
		// create it.
		if(parameterContentUI != null)
			parameterContentUI.refreshSection(bForce);
	}
	
	public void updateDirtyStatus() {
		editor.updateDirtyStatus();
	}
	
	public Composite getComposite() {
		return tabContainer;
	}
	
	public ParametersContentUI getContentUI() {
		if( parameterContentUI == null ) {
			parameterContentUI = new ParametersContentUI(this);
		}
		
		return parameterContentUI;
	}	
}
