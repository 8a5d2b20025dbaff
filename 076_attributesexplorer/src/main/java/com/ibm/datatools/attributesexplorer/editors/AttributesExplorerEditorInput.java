/*
 * Editor input that carries a DataModel and a table name to AttributesExplorerEditor. The name
 * serves as both the editor's part name, through init, and its tooltip.
 */
package com.ibm.datatools.attributesexplorer.editors;

import com.ibm.datatools.attributesexplorer.utils.DataModel;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

public class AttributesExplorerEditorInput implements IEditorInput {
	private String tableName;
	private DataModel dataModel;
	
	public AttributesExplorerEditorInput(DataModel dataModel, String tableName){
		this.dataModel = dataModel;
		this.tableName = tableName;
	}
	
	public DataModel getDataModel() {
		return this.dataModel;
	}

	@SuppressWarnings("unchecked")
	public Object getAdapter(Class adapter) {
		return null;
	}

	/**
	 * Returning false, together with the null persistable, means the workbench neither lists this
	 * input among recent editors nor restores it in a later session.
	 */
	public boolean exists() {
		return false;
	}

	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	public IPersistableElement getPersistable() {
		return null;
	}

	public String getToolTipText() {
		return this.tableName;
	}

	public String getName() {
		return this.tableName;
	}
	
}
