/*
 * Base for the property-section controls of the naming model editors: it keeps the tabbed property
 * page it was built with and the SQL object currently shown. Editor lookups go from the page's
 * site through the workbench window to the active editor, to reach its editing domain or its file
 * resource. Commands are built by the shared naming command factory and run through the plugin's
 * command manager. The update method sets whether the controls are editable and then records the
 * new input object.
 */
package com.ibm.datatools.naming.ui.properties;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.naming.ui.commands.NamingModelCommandFactory;

import org.eclipse.core.resources.IResource;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 *
 * The abstract class for the gui elements in the properties section 
 * of the naming model editors.
 *
 */
public abstract class AbstractNamingGUIElement extends AbstractGUIElement {
	
	/**
	 * The page set at construction, which getEditingDomain, getResource, getWidgetFactory and
	 * getShell all dereference.
	 */
	private TabbedPropertySheetPage fPage;
	
	private SQLObject inputObject;
		
	public AbstractNamingGUIElement( TabbedPropertySheetPage page ){
		super();
		fPage = page;
	}
		
	public EditingDomain getEditingDomain(){
		// The active editor is looked up on every call rather than cached, so the result follows
		// whichever editor is active at that moment.
		IEditorPart  editorPart = fPage.getSite().getWorkbenchWindow().getActivePage().getActiveEditor();
		if (editorPart instanceof IEditingDomainProvider) {
			return ((IEditingDomainProvider) editorPart).getEditingDomain();
		} 
		// Returns null when the active editor does not provide an editing domain.
		return null;
	}
	
	protected NamingModelCommandFactory getCommandFactory(){
		return NamingModelCommandFactory.FACTORY_INSTANCE;
	}

	protected void execute( ICommand command ){
		DataToolsPlugin.getDefault().getCommandManager().execute(command);
	}
	
	protected IResource getResource(){
		IEditorPart  editorPart = fPage.getSite().getWorkbenchWindow().getActivePage().getActiveEditor();
		IEditorInput input = editorPart.getEditorInput();
		// Only file-backed editor input yields a resource; any other input gives null.
		if(input instanceof IFileEditorInput){	
		  IFileEditorInput fileEditorInput = (IFileEditorInput) input;
		  return fileEditorInput.getFile();
		}
		return null;
	}
	
	protected TabbedPropertySheetWidgetFactory getWidgetFactory(){
		return fPage.getWidgetFactory();
	}
  
	public TabbedPropertySheetPage getPage(){
		return fPage;
	}
	
	public void update( SQLObject obj, boolean readOnly ){
		// Controls are enabled or disabled before the new input object is stored.
		EnableControls(!readOnly); // controls are editable unless read-only
		setInputObject(obj);	
	}
	
	public Shell getShell(){
		return getPage().getSite().getShell();
	}
	
	public SQLObject getInputObject() {
		return inputObject;
	}

	public void setInputObject(SQLObject obj) {
		this.inputObject = obj;
	}
}
