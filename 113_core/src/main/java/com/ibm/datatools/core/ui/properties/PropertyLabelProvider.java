package com.ibm.datatools.core.ui.properties;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.commands.DataToolsCommandManager;
import com.ibm.datatools.core.ui.properties.util.PropertyViewService;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.schema.Comment;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ListItemEditPart;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.viewers.ILabelDecorator;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;

/**
 * Provides a label for the Properties View. Uses the data tools label service
 * and the {@link PropertyViewService} to get a label and icon for the
 * properties view. 
 *
 */
public class PropertyLabelProvider extends LabelProvider {

	private static final DataToolsCommandManager manager = DataToolsPlugin.getDefault().getCommandManager();

	// Workbench label decorator applied to the label texts and icons.
	private final ILabelDecorator decorator;
	
	// Last semantic SQL object, reused as the label of list item edit parts.
	private SQLObject labelObject;
	
	// Get label text from the container model or the selection information.
	public String getText(Object selection) {

		String txt = null;
		Object element = getLabelObject(selection);
		if (element instanceof SQLObject){
			SQLObject obj = (SQLObject)element;
			// A Comment is also an SQLObject, so the branch below replaces this text with the type
			// alone.
			txt = "<" + IDataToolsUIServiceManager.INSTANCE.getLabelService().getElementDisplayType(obj) + "> " + obj.getName();	
		}
		if (element instanceof Comment) {
			txt = "<" + IDataToolsUIServiceManager.INSTANCE.getLabelService().getElementDisplayType(element) + ">";
		} else if (element instanceof IVirtualNode) {
			txt = "<" + IDataToolsUIServiceManager.INSTANCE.getLabelService().getElementDisplayType(element) + "> " 
				+ ((IVirtualNode)element).getName();
		} 
		else if (element instanceof Diagram) {
			Diagram obj = (Diagram) element;
			txt = "<" + IDataToolsUIServiceManager.INSTANCE.getLabelService().getElementDisplayType(obj) + "> " + obj.getName();
		}
		else if (element instanceof PropertyLabelAdaptor){
			PropertyLabelAdaptor propertyLabel = (PropertyLabelAdaptor)element;
			txt = propertyLabel.getText();
		}
		if( txt != null){
			// The workbench decorator may return null, in which case the undecorated text is used.
			String decorated = decorator.decorateText(txt, element);		
			if (decorated != null){
				return decorated;
			}
		}
		// Fall back to an empty label.
		if (txt == null)
			txt = "";
		 
		return txt;
	}

	// Get an icon for the object that is the container model or the selection
	// information objects.
	public Image getImage(Object selection) {
		Object element = getLabelObject(selection);
		Image image = null;
		if (element instanceof EObject || element instanceof IVirtualNode || element instanceof Diagram) {
			// Use the default label service.
			image = IDataToolsUIServiceManager.INSTANCE.getLabelService()
					.getElementIcon(element);
			if (image != null) {
				// A null decorated image falls back to the plain service icon.
				Image decoratedImage = decorator.decorateImage(image, element);
				if(decoratedImage != null){
					return decoratedImage;
				}
			}
		}
		else if (element instanceof PropertyLabelAdaptor){
			PropertyLabelAdaptor propertyLabel = (PropertyLabelAdaptor)element;
			return propertyLabel.getImage();
		}
		return image;
	}
	
	public void addListener(ILabelProviderListener m) {
		super.addListener(m);
		// Listeners are registered on both the provider and the decorator so that decoration
		// changes also reach them.
		decorator.addListener(m);
	}
	
	public void removeListener(ILabelProviderListener m) {
		super.removeListener(m);
		decorator.removeListener(m);
	}
	
	// Private implementation.
	
	/**
	 * Construct a new PropertyLabelProvider.
	 */
	public PropertyLabelProvider() {
		super();
		// Requires a running workbench at construction time.
		decorator = PlatformUI.getWorkbench().getDecoratorManager().getLabelDecorator();
	}

	/**
	 * Get the object to use to get the label and icon for the properties view.
	 * 
	 * @param selection
	 *            [required] The current selection.
	 * @return Object to use to get the label and icon for the properties
	 *         view; <code>null</code> if the selection is <code>null</code>
	 *         or not an {@link IStructuredSelection}.
	 */
	protected Object getLabelObject(Object selection) {
		
		if (selection == null) {
			return null;
		}
		
		if (!(selection instanceof IStructuredSelection)) return null;
		Object input = ((IStructuredSelection)selection).getFirstElement();
		if (input instanceof SQLObject || input instanceof IVirtualNode) {
			return input;
		}
		else if(input instanceof IGraphicalEditPart) {
			
			
			EObject element =((IGraphicalEditPart) input)
					.resolveSemanticElement();
			
			// Results from the view service take precedence over the built-in cases below.
			Object retVal = PropertyViewService.getInstance().getLabelObject(element);
			if (retVal != null){
				return retVal;
			}

			if(element instanceof SQLObject)
				return labelObject = (SQLObject) element;	
			if(input instanceof DiagramEditPart)
				return ((DiagramEditPart) input).getDiagramView();
			if(element instanceof Diagram)
				return element;
		} else if (input instanceof IAdaptable) { 
			// Checked before PropertyLabelAdaptor, so an object adapting to both is labelled as
			// SQL.
			if (((IAdaptable) input).getAdapter(SQLObject.class) != null)
				return ((IAdaptable) input).getAdapter(SQLObject.class);
			else if (((IAdaptable) input).getAdapter(PropertyLabelAdaptor.class) != null)
				return ((IAdaptable) input).getAdapter(PropertyLabelAdaptor.class);
		}

		
		// Get element from the adapter factory.
		if (input != null && Platform.getAdapterManager().hasAdapter(input, 
				PropertyLabelAdaptor.class.getName())){
			// Asks the adapter manager for a label adaptor, loading it if it is not yet available.
			return Platform.getAdapterManager().loadAdapter(input, 
					PropertyLabelAdaptor.class.getName());
		}
		if (input instanceof ListItemEditPart && labelObject != null) {
				return labelObject;
		}
		// If none of the cases above match, the raw selection is returned.
		return input;
	}
}
