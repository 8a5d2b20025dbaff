package com.ibm.datatools.project.internal.ui.explorer.providers.content.impl;

import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.ui.navigator.CommonViewer;

import com.ibm.datatools.project.ui.node.IDatabaseProject;
import com.ibm.datatools.project.ui.node.IModel;

/**
 * The content provider of a data project explorer tree, as its EMF adapter and resource listener
 * see it: the registered data projects and model nodes.
 */
public interface IDataContentProvider {

	CommonViewer getViewer();

	Object getParent(Object element);

	Object[] getRootNodeList();

	IDatabaseProject getRootProject(IProject project);

	void removeProject(IDatabaseProject project);

	void maintainProjectIntegrity(IProject oldProject, IProject newProject);

	List getModels();

	IModel getModel(IFile file);

	IModel getRegisteredModel(List list, IResource resource);

	boolean addModel(List list, IModel model);

	IModel getRootModel(SQLObject root);
}
