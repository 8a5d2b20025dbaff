/*
 * Shared factory that builds project-explorer nodes: fixed virtual folders, the project node,
 * folders described by a FolderDefinition, and nodes for single resources. Folder classes and
 * resource node classes are created by reflection. In makeGenericFolder a caught reflection
 * failure is logged and null is returned. In makeNode it is logged and the built-in extension
 * rules are used instead. makeNode first asks a generic parent folder for a node class, then maps
 * sql, db2 and ddl files to Query and launch files to Test.
 */
package com.ibm.datatools.project.internal.dev.explorer.providers.content.node;

import com.ibm.datatools.common.util.ProductEditionUtility;
import com.ibm.datatools.project.dev.DevPlugin;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IGenericFolder;
import com.ibm.datatools.project.dev.node.IGenericNode;
import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.node.INodeServiceFactory;
import com.ibm.datatools.project.dev.node.IQueryFolder;
import com.ibm.datatools.project.dev.node.ITestFolder;
import com.ibm.datatools.project.dev.node.IXMLFolder;
import com.ibm.datatools.project.dev.node.IXSDFileNode;
import com.ibm.datatools.project.internal.dev.explorer.providers.genericnode.FolderDefinition;
import com.ibm.datatools.project.internal.dev.util.ResourceLoader;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IStatus;

public class NodeFactory implements INodeServiceFactory {

	private static NodeFactory instance;
	
	private NodeFactory() {
	}

	/**
	 * Created on the first call and reused afterwards.
	 */
	public static NodeFactory getInstance() {
		if (instance == null) {
			instance = new NodeFactory();
		}
		return instance;
	}
	
	public IQueryFolder makeQueryFolderNode(INode parent, String name, String displayName) {
		QueryFolder newQueryFolder = new QueryFolder(parent, name, displayName);
		return newQueryFolder;
	}

	public ITestFolder makeTestFolderNode(INode parent, String name, String displayName) {
		TestFolder newTestFolder = new TestFolder(parent, name, displayName);
		return newTestFolder;
	}

	public IXMLFolder makeXMLFolderNode(INode parent, String name, String displayName) {
		XMLFolder newXMLFolder = new XMLFolder(parent, name, displayName);
		// Each child folder gets newXMLFolder as its parent and is not kept here; the same
		// constant serves as both its name and its display name.
		new XSDFolder(newXMLFolder, ResourceLoader.DATATOOLS_PROJECT_DEV_XML_SCHEMA_FOLDER, ResourceLoader.DATATOOLS_PROJECT_DEV_XML_SCHEMA_FOLDER);
		new XMLDocumentsFolder(newXMLFolder, ResourceLoader.DATATOOLS_PROJECT_DEV_XML_DOCUMENTS_FOLDER, ResourceLoader.DATATOOLS_PROJECT_DEV_XML_DOCUMENTS_FOLDER);
		new WSDLFolder(newXMLFolder, ResourceLoader.DATATOOLS_PROJECT_DEV_WSDL_FOLDER, ResourceLoader.DATATOOLS_PROJECT_DEV_WSDL_FOLDER);
		new XSLTFolder(newXMLFolder, ResourceLoader.DATATOOLS_PROJECT_DEV_XSLT_FOLDER, ResourceLoader.DATATOOLS_PROJECT_DEV_XSLT_FOLDER);
		// The XML mappings folder is left out for the VIPER_CE product edition.
		if (ProductEditionUtility.getProductEdition() != ProductEditionUtility.PRODUCT_EDITIONS.VIPER_CE)  {
			new XMLMappingsFolder(newXMLFolder, ResourceLoader.DATATOOLS_PROJECT_DEV_XML_MAPPING_FOLDER, ResourceLoader.DATATOOLS_PROJECT_DEV_XML_MAPPING_FOLDER);
		}
		return newXMLFolder;
	}

	public IDatabaseDevelopmentProject makeDatabaseDevelopmentProjectNode(IProject dataProject) {
		return new DatabaseDevelopmentProject(dataProject);
	}

	public IGenericFolder makeGenericFolder(INode parent, FolderDefinition folder) {
		Object object = null;
		IGenericFolder newFolder = null;
		Constructor constructor;
		try {
			// The folder class needs a public constructor taking (INode, String, String,
			// FolderDefinition); the label is passed as both name and display name.
			constructor = folder.getFolderClass().getConstructor(new Class[] {INode.class, String.class, String.class, FolderDefinition.class});
			object = constructor.newInstance(new Object[] {parent, folder.getLabel(), folder.getLabel(),folder});
			// Throws ClassCastException if the class does not implement IGenericFolder; this is
			// caught below.
			newFolder = (IGenericFolder)object;
		} catch (InstantiationException e) {
			DevPlugin.writeLog(IStatus.ERROR, 0, e.getMessage(), e);
		} catch (NoSuchMethodException e) {
			DevPlugin.writeLog(IStatus.ERROR, 0, e.getMessage(), e);
		} catch (InvocationTargetException e) {
			DevPlugin.writeLog(IStatus.ERROR, 0, e.getMessage(), e);
		} catch (IllegalAccessException e) {
			DevPlugin.writeLog(IStatus.ERROR, 0, e.getMessage(), e);
		} catch (ClassCastException e) {
			DevPlugin.writeLog(IStatus.ERROR, 0, e.getMessage(), e);
		}
		// Null whenever one of the caught exceptions occurred.
		return newFolder;
	}
	
	public INode makeNode(IResource resource, INode parent) {
		Object object;	
		// May be null for a resource with no extension; the literal-first equalsIgnoreCase checks
		// below then simply return false.
		String fileExtension = resource.getFileExtension();
		// Is there a node implementation class for this file extension
		if (parent instanceof IGenericFolder) {
			Class clazz = ((IGenericFolder)parent).getNodeClassForExtension(fileExtension);
			if (clazz != null) {
				try {
					// Node implementation classes have a constructor that takes
					//(IGenericFolder, IResource)
					Constructor constructor = clazz.getConstructor(new Class[] {IGenericFolder.class, IResource.class});
					object = constructor.newInstance(new Object[] {parent, resource});
					// If reflection fails, the error is logged and control falls through to the
					// default rules below.
					return (IGenericNode)object;
				} catch (InstantiationException e) {
					DevPlugin.writeLog(IStatus.ERROR, 0, e.getMessage(), e);
				} catch (NoSuchMethodException e) {
					DevPlugin.writeLog(IStatus.ERROR, 0, e.getMessage(), e);
				} catch (InvocationTargetException e) {
					DevPlugin.writeLog(IStatus.ERROR, 0, e.getMessage(), e);
				} catch (IllegalAccessException e) {
					DevPlugin.writeLog(IStatus.ERROR, 0, e.getMessage(), e);
				} catch (ClassCastException e) {
					DevPlugin.writeLog(IStatus.ERROR, 0, e.getMessage(), e);
				}
			}
		}
		// Default processing by file extension
		if ("sql".equalsIgnoreCase(fileExtension)
			|| "db2".equalsIgnoreCase(fileExtension)
			|| "ddl".equalsIgnoreCase(fileExtension)) {
			return new Query(resource, parent);
		} else if ("launch".equalsIgnoreCase(fileExtension)) {
			return new Test(resource, parent);					
		}
		// Null for any other extension, including a null one, when no folder-specific class
		// succeeded.
		return null;
	}
	
	public IXSDFileNode makeXSDFileNode(IResource resource, INode parent) {
		String fileExtension = resource.getFileExtension();
		if("xsd".equalsIgnoreCase(fileExtension))
		{
			// Only .xsd files get a node, built from the resource's full path and workspace rather
			// than from the resource object.
			return new XSDFile( resource.getFullPath(), resource.getWorkspace(), parent);
		}
		return null;
	}

}
