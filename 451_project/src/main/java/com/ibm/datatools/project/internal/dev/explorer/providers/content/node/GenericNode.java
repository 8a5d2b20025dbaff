/*
 * Base tree node for a file inside a generic folder, where the folder maps the file's extension to
 * a model class and an image descriptor. The model object is loaded lazily on first request and
 * then cached. Model classes that are SQLObject types are loaded from the file, and any other
 * class uses the resource itself. getAdapter, getDisplayName and getTooltip all go through that
 * lazy load.
 */
package com.ibm.datatools.project.internal.dev.explorer.providers.content.node;

import com.ibm.datatools.project.dev.node.IGenericFolder;
import com.ibm.datatools.project.dev.node.IGenericNode;
import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.util.ProjectPersistence;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

public abstract class GenericNode extends NodeObject implements IGenericNode {

	private static final Object[] EMPTY_ELEMENT_ARRAY = new Object[0];	
	
	protected Class clazz;
	protected Object modelObject;
	ImageDescriptor imageDescriptor;
	
	protected GenericNode() {}
	
	public GenericNode(IGenericFolder parent, IResource res) {
		super(parent, res);
		// clazz is null when the folder has no mapping for the extension; getModelObject then
		// returns null and adapter requests fall through to the platform.
		clazz = parent.getModelClassForExtension(res.getFileExtension());
		imageDescriptor = parent.getImageDescriptor(res.getFileExtension());
	}
	
	/**
	 * Get the underlying file resource model object.
	 * SQL Object files will be loaded as model objects.
	 */
	public Object getModelObject() {
		// Loads at most once per successful result: a null load leaves modelObject null, so the
		// next call tries again; resources that are not files never load.
		if (clazz != null && modelObject == null && getResource() instanceof IFile) { 
			if (SQLObject.class.isAssignableFrom(clazz)) {
				modelObject = ProjectPersistence.loadSQLObject((IFile)getResource(), clazz.getName());
			} else
				modelObject = getResource();
		}
		return modelObject;
	}

	public Object getAdapter(Class adapter) {
		if (adapter == null)
			return null;
		if (adapter.equals(IResource.class))
			return getResource();
		else if (this.clazz != null && adapter.isAssignableFrom(this.clazz) && adapter.isInstance(getModelObject())) {
			return getModelObject();
		}
		// Any other type is delegated to the platform adapter manager for the underlying resource.
		return Platform.getAdapterManager().getAdapter(getResource(), adapter);
	}
	
	public ImageDescriptor getImageDescriptor() {
		return imageDescriptor;
	}

	public String getDisplayName() {
		Object modelObject = getModelObject();
		if (modelObject instanceof SQLObject) {
			return ((SQLObject)modelObject).getName();
		}
		return super.getDisplayName();
	}
	
	public String getTooltip(){
		Object modelObject = getModelObject();
		if (modelObject instanceof SQLObject) {
			return ((SQLObject)modelObject).getName();
		}
		// Without an SQL model object the tooltip is the same as the inherited display name.
		return super.getDisplayName();
	}

	private Image image = null; 

	public Image getImage() {
		return this.image;
	}
	public boolean isHasSourceFolder(){
		return false;
	}
	
	public Object[] createSourceFolder(INode parentElement){
		return EMPTY_ELEMENT_ARRAY;
	}

}
