package com.ibm.datatools.routines.editors;

import com.ibm.datatools.routines.editors.util.RoutineEditWidgetFactory;
import com.ibm.db.models.db2.DB2Jar;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.PlatformUI;

/**
 * General tab for the jar editor 
 *
 */
public class GeneralJarTab extends MultiPageRoutineEditorPage
{			
	protected MultiPageJarEditor 		editor;
	protected RoutineEditWidgetFactory 	factory;
	protected GeneralJarContentUI		generalJarContentUI;
	
	public GeneralJarTab(RoutineEditWidgetFactory factory, MultiPageJarEditor editor) 
	{
		super(factory);
		this.factory = factory;
		this.editor = editor;
	}
	
	/**
	 * Create the content for the parent for this section.
	 * @param parent the parent composite
	 */
	public void createPageContent(Composite parent) 
	{
		// The superclass builds the page first; the layout set afterwards replaces whatever layout
		// it gave the parent.
		super.createPageContent(parent);
		
		// Edit the parent layout
        GridLayout layout = new GridLayout();
        layout.numColumns = 1;
        layout.verticalSpacing = 1;
        parent.setLayout(layout);

        // Edit the parent LayoutData
        GridData gd = new GridData(GridData.FILL_BOTH | GridData.HORIZONTAL_ALIGN_BEGINNING);
        gd.widthHint = 450;
        parent.setLayoutData(gd);

        // Called for its side effect, so generalJarContentUI exists before createControl is called
        // on it.
        getContentUI();
        // createControl on the section ends up building the widgets through createClient, with the
        // same factory this tab keeps.
        Control control = generalJarContentUI.createControl(parent, factory); 
        gd = new GridData( GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
        control.setLayoutData(gd);
        
        PlatformUI.getWorkbench().getHelpSystem().setHelp( parent, "com.ibm.datatools.routines.infopop.spproperties_overview" );
	}
	
	public MultiPageJarEditor getEditor() 
	{
		return editor;
	}

	public void setEditor(MultiPageJarEditor aNew) 
	{
		editor = aNew;
	}
	
	public DB2Jar getJar() 
	{
		return editor.getJar();
	}
	
	public RoutineEditWidgetFactory getFactory()
	{
		return factory;
	}	
		
	/**
	 * Before the content section exists, only the title is updated. After that, the section is
	 * rebound to this tab and its jar reloaded on every refresh.
	 */
	public void refreshPage(boolean bForce)
	{		
		if ( editor.getJar() != null )
		{
	        setTitle(editor.getJar().getName());
		}
		
		if (generalJarContentUI != null)
		{
			generalJarContentUI.setTabPage(this);		

		    // Refresh the main info section.		
		    generalJarContentUI.refreshSection(bForce);			
		}
	}
	
	/**
	 * Get the data in the Jar name field.
	 * @return the JAR name from the Jar editor
	 */
	public String getJarName()
	{
		return generalJarContentUI.getJarName();
	}
	
	public void updateDirtyStatus()
	{
        editor.updateDirtyStatus();
    }
	
	/**
	 * Get the content section of this tab, creating it on first use
	 * @return GeneralJarContentUI the content section
	 */
	public GeneralJarContentUI getContentUI()
	{	
		// Created lazily so that isDirty and createPageContent share the same single instance.
		if (generalJarContentUI == null)
		{
			generalJarContentUI = new GeneralJarContentUI(this);
		}
		
		return generalJarContentUI;
	}

	/**
	 * Return whether the tab is dirty.  Dirty page indicator in the Multi-page editor
	 * tab list.
	 * @return true if we want to indicate the page is dirty.
	 */
	public boolean isDirty()
	{
		// isDirty creates the content section when it does not yet exist, and that new section is
		// never dirty.
		return getContentUI().isPanelDirty();
	}
}
