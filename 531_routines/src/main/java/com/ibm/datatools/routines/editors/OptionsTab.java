/*
 * A routine editor tab that builds an SWT container and fills it through a lazily created
 * SPOptionsContentUI. createPageContent assigns the container before the first getContentUI call,
 * so getComposite already returns it then. Dirty checks and refreshes go to the content UI, which
 * is rebound to this tab before each refresh, while dirty-state changes and the routine name come
 * from the owning editor.
 */
package com.ibm.datatools.routines.editors;

import com.ibm.datatools.routines.editors.util.GridUtil;
import com.ibm.datatools.routines.editors.util.RoutineEditWidgetFactory;
import com.ibm.db.models.db2.DB2Routine;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

public class OptionsTab extends MultiPageRoutineEditorPage
{
    /**
     * Owning editor, replaceable through setEditor; getRoutine, getRoutineName and
     * updateDirtyStatus all dereference it.
     */
    MultiPageRoutineEditor editor;
    Control content;
    private Composite tabContainer;
    private RoutineEditWidgetFactory factory;
    protected SPOptionsContentUI fContentUI;
    /*
     * @return Returns the editor.
     */
    public MultiPageRoutineEditor getEditor() {
        return editor;
    }
    /*
     * @param aNew The editor to set.
     */
    public void setEditor(MultiPageRoutineEditor aNew) {
        this.editor = aNew;
    }
    public DB2Routine getRoutine() {
        return editor.getRoutine();
    }
    public RoutineEditWidgetFactory getFactory() {
        return this.factory;
    }
    public OptionsTab(RoutineEditWidgetFactory factory,
            MultiPageRoutineEditor editor) {
        super(factory);
        this.factory = factory;
        this.editor = editor;
    }
    
    public void createPageContent(Composite parent) {
        super.createPageContent(parent);
        final Composite c = factory.createComposite(parent, SWT.NULL);
        GridLayout layout =  new GridLayout();
        layout.numColumns = 2;
        // Only the later assignments take effect, so the layout ends up with one column and a
        // vertical spacing of 1.
        layout.numColumns = 1;
        layout.verticalSpacing = 2;
        layout.verticalSpacing = 1;
        GridData spec = new GridData(GridData.FILL_BOTH);
        // The container fills its cell with a preferred width of 450 pixels.
        spec.widthHint = 450;
        
        c.setLayout(layout);
        c.setLayoutData(spec);
        
        // Hidden placeholder text widget
        Text dummy = factory.createText(c, "");
        spec = new GridData(GridData.FILL_HORIZONTAL);
        spec.horizontalSpan = 2;
        dummy.setLayoutData(spec);
        // Hidden only; GridLayout still reserves its row because exclude is not set.
        dummy.setVisible(false);
        
        tabContainer = createPageContainer(c);
        tabContainer.setLayoutData(GridUtil.createFill());
        // Creates the content UI now that tabContainer exists.
        this.getContentUI();
        // layout(true) discards cached sizes so that the new children are arranged.
        c.layout(true);
        factory.paintBordersFor(c);
        
    }
    
    private Composite createPageContainer(Composite parent) {
        Composite result = factory.createComposite(parent, SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.numColumns = 1;
        result.setLayout(layout);
        return result;
    }
    public boolean isDirty() {
        // Creates the content UI on demand if the page content has not been built yet.
        return this.getContentUI().isPanelDirty();
    }

    public void refreshPage(boolean bForce)
    {
    	// Refreshing is skipped until the content UI exists.
    	if (fContentUI != null) 
    	{
    	     // The content UI is pointed at this tab again before it refreshes.
    	     this.fContentUI.setTabPage(this);
    	     this.fContentUI.refreshSection(bForce);
    	}
    }

    public String getRoutineName()
    {
    	// The name is read from the editor's current routine on each call.
    	return this.editor.getRoutine().getName();
    }
    
    public void updateDirtyStatus()
    {
    	this.editor.updateDirtyStatus();
    }
    public Composite getComposite() {
        return tabContainer;
    }

    public SPOptionsContentUI getContentUI() {
        if (fContentUI == null) {
            this.fContentUI = new SPOptionsContentUI(this);
        }
        return fContentUI;
    }
}
