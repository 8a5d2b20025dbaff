/*
 * Builds the return-type page of the user-defined function editor. createPageContent keeps the
 * outer grid composite in a field and adds a hidden text field and a one-column container. It then
 * creates the UDFReturnTypeContentUI through the lazy getContentUI and registers a context help
 * id. refreshPage refreshes the content UI and then lays out both the container and the outer
 * composite again. Dirty checks go to the content UI, and dirty-state updates go to the owning
 * editor.
 */
package com.ibm.datatools.routines.editors;

import com.ibm.datatools.routines.editors.util.GridUtil;
import com.ibm.datatools.routines.editors.util.RoutineEditWidgetFactory;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class UDFReturnTypeTab extends MultiPageRoutineEditorPage {
	MultiPageUDFEditor editor;
	Control content;
	
	private Composite tabContainer;
	private Composite c;
	private RoutineEditWidgetFactory factory;

	protected UDFReturnTypeContentUI fContentUI;
	
	public UDFReturnTypeTab( RoutineEditWidgetFactory factory, MultiPageUDFEditor editor ) {
		super( factory );
		this.factory = factory;
		this.editor = editor;
	}
	
	public void createPageContent( Composite parent ) {
		super.createPageContent(parent);

		// The outer composite is kept in a field, not a local, because refreshPage has to lay it
		// out again later.
		c = factory.createComposite( parent, 0 );
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.verticalSpacing = 1;
		GridData spec1 =  new GridData(GridData.VERTICAL_ALIGN_FILL|GridData.FILL_VERTICAL|GridData.HORIZONTAL_ALIGN_FILL|GridData.FILL_HORIZONTAL);
		spec1.widthHint = 450;
		// These four settings match what the FILL_HORIZONTAL and FILL_VERTICAL style bits already
		// set: fill in both directions and grab excess space.
		spec1.horizontalAlignment = GridData.FILL;
		spec1.verticalAlignment = GridData.FILL;
		spec1.grabExcessHorizontalSpace = true;		
		spec1.grabExcessVerticalSpace = true;				
		c.setLayout(layout);
		c.setLayoutData(spec1);
		
		Text dummy = factory.createText(c, "");
		GridData spec2 = new GridData(GridData.HORIZONTAL_ALIGN_FILL|GridData.FILL_HORIZONTAL);
		spec2.horizontalSpan = 2;
		dummy.setLayoutData(spec2);
		// The field is hidden but still laid out, since its GridData does not set exclude.
		dummy.setVisible(false);

		/* create the section content */
		tabContainer = createPageContainer(c);
		tabContainer.setLayoutData( GridUtil.createFill());
		
		// Runs after tabContainer is assigned, so getComposite() returns the container rather than
		// null from here on.
		getContentUI();
		
		c.layout(true);
		factory.paintBordersFor(c);
		// Registers the return-type help context id on the parent, so workbench help shows that
		// topic for this page.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.routines.infopop.udfproperties_returntype");
	}
	
	private Composite createPageContainer( Composite parent ) {
		Composite result = factory.createComposite( parent, 0 );
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		result.setLayout(layout);
		return result;
	}

	public boolean isDirty() {
		// Creates the content UI on the first call if the page has not built it yet.
		return getContentUI().isPanelDirty();
	}
	
	public MultiPageUDFEditor getEditor() {
		return editor;
	}

	public void setEditor(MultiPageUDFEditor newEditor) {
		editor = newEditor;
	}
	
	public DB2UserDefinedFunction getUDF() {
		return editor.getUDF();
	}

	public RoutineEditWidgetFactory getFactory() {
		return factory;
	}
	
	public void refreshPage() {
		if(fContentUI != null) {
			// Binds the content UI to this tab again before refreshing. Before the content UI
			// exists, the whole refresh is skipped.
			fContentUI.setTabPage(this);
			fContentUI.refreshSection();
			// Lays out the inner container first and the outer composite second, so size changes
			// from the refresh reach both levels of the grid.
			tabContainer.layout(true);
			c.layout(true);
		}
	}
	
	public String getRoutineName() {
		// Depends on the editor being set and holding a routine, since the name comes from
		// editor.getRoutine().
		return editor.getRoutine().getName();
	}
	
	public void updateDirtyStatus() {
		editor.updateDirtyStatus();
	}

	public Composite getComposite() {
		return tabContainer;
	}
	
	public UDFReturnTypeContentUI getContentUI() {
		if( fContentUI == null ) {
			fContentUI = new UDFReturnTypeContentUI(this);
		}
		
		return fContentUI;
	}
}
