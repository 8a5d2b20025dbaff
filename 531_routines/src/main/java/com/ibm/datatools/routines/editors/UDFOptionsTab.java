/*
 * Builds the options page of the user-defined function editor and routes its dirty checks,
 * refreshes and help lookup. createPageContent puts a hidden text field and a one-column container
 * inside an outer grid composite. It then creates the UDFOptionsContentUI through the lazy
 * getContentUI and registers a context help id on the parent. Accessors expose the owning
 * MultiPageUDFEditor, its UDF, the routine name and the widget factory, and updateDirtyStatus
 * forwards to that editor.
 */
package com.ibm.datatools.routines.editors;

import com.ibm.datatools.routines.editors.util.GridUtil;
import com.ibm.datatools.routines.editors.util.RoutineEditWidgetFactory;
import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class UDFOptionsTab extends MultiPageRoutineEditorPage {
	MultiPageUDFEditor editor;
	DB2Table table = null;
	Control content;
	
	private Composite tabContainer;
	private RoutineEditWidgetFactory factory;

	protected UDFOptionsContentUI fContentUI;
	
	public UDFOptionsTab( RoutineEditWidgetFactory factory, MultiPageUDFEditor editor ) {
		super( factory );
		this.factory = factory;
		this.editor = editor;
	}
	
	public void createPageContent( Composite parent ) {
		super.createPageContent(parent);

		Composite c = factory.createComposite( parent, 0 );
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		// The later assignment wins, so the outer grid ends with one column. In the same way,
		// verticalSpacing ends at 1 pixel.
		layout.numColumns = 1;
		layout.verticalSpacing = 2;
		layout.verticalSpacing = 1;

		GridData spec1 =  new GridData(GridData.VERTICAL_ALIGN_FILL|GridData.FILL_VERTICAL|GridData.HORIZONTAL_ALIGN_FILL|GridData.FILL_HORIZONTAL);
		spec1.widthHint = 450;
		c.setLayout(layout);
		c.setLayoutData(spec1);
		
		Text dummy = factory.createText(c, "");
		GridData spec2 = new GridData(GridData.HORIZONTAL_ALIGN_FILL|GridData.FILL_HORIZONTAL);
		spec2.horizontalSpan = 2;
		dummy.setLayoutData(spec2);
		// The field is hidden but not excluded from layout, so it still takes space at the top of
		// the outer grid.
		dummy.setVisible(false);

		/* create the section content */
		tabContainer = createPageContainer(c);
		tabContainer.setLayoutData( GridUtil.createFill());
		
		// This is called after tabContainer is set, so getComposite() already returns the
		// container when the content UI is created.
		getContentUI();
		
		c.layout(true);

		factory.paintBordersFor(c);
		// Attaches the options help context id to the parent composite, so the workbench help
		// system shows that topic for this page.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.routines.infopop.udfproperties_options");
	}
	
	private Composite createPageContainer( Composite parent ) {
		Composite result = factory.createComposite( parent, 0 );
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		result.setLayout(layout);
		return result;
	}

	public boolean isDirty() {
		// Creates the content UI on the first call if createPageContent has not already done so.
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
			// Binds the content UI to this tab again before refreshing it. When no content UI
			// exists yet, the method does nothing.
			fContentUI.setTabPage(this);
			fContentUI.refreshSection();
		}
	}
	
	public String getRoutineName() {
		// Reads the name from the editor's routine, so the editor must be set and must hold a
		// routine.
		return editor.getRoutine().getName();
	}
	
	public void updateDirtyStatus() {
		editor.updateDirtyStatus();
	}

	public Composite getComposite() {
		return tabContainer;
	}
	
	public UDFOptionsContentUI getContentUI() {
		if( fContentUI == null ) {
			fContentUI = new UDFOptionsContentUI(this);
		}
		
		return fContentUI;
	}
}
