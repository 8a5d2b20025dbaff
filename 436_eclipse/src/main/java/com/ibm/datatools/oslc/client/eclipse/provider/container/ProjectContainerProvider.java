package com.ibm.datatools.oslc.client.eclipse.provider.container;

import com.ibm.datatools.oslc.client.eclipse.util.ModelItem;
import com.ibm.datatools.oslc.client.eclipse.util.ProjectContainer;
import com.ibm.datatools.oslc.core.client.content.IOSLCContainerProvider;
import com.ibm.datatools.oslc.core.client.model.Container;
import com.ibm.datatools.oslc.core.client.model.Item;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;

  /**
   * This is the container provider for projects
   * It is responsible for mapping a project to an OSLC resource and 
   * returns a list of containers (projects) and a list of items (files) within the project.
   * The list of items is filtered for only the type of items we can handle
   */
  public class ProjectContainerProvider implements IOSLCContainerProvider {
  
  	// maps the supported file extensions to their item types
  	private Map<String, String> supportedTypes = new HashMap<String, String>();
  
  	/**
  	 * Extensions are matched case-sensitively, so "LDM" files are not listed.
  	 */
  	public ProjectContainerProvider() {
  		supportedTypes.put("ldm","logical");
  		supportedTypes.put("dbm","physical");
  		supportedTypes.put("ndm","glossary");
  	}
  	
  	public Container[] getContainers() {
  
  		List<Container> projects = new LinkedList<Container>();
  		for(IProject project : ResourcesPlugin.getWorkspace().getRoot().getProjects() ) {
  			try {
  				// Only projects with the database design nature become containers; a
  				// CoreException, such as for a closed project, just skips the project.
  				if( project.hasNature("com.ibm.datatools.core.ui.DatabaseDesignNature")) {
  					Container container = new ProjectContainer(project);
  					// Containers without an id are dropped.
  					if( container.getId()!=null )
  						projects.add( container );
  				}
  			} catch (CoreException e) {}
  		}
  	    return projects.toArray(new Container[projects.size()]);  	    
  	}
  
  	public Item[] getItems(Container container) {
  
  		List<Item> items = new LinkedList<Item>();
  		// The project is looked up by the container name, so the name must equal the workspace
  		// project name.
  		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(container.getName());
  		try {
  			// Only direct file members are scanned; files in subfolders are not listed, and a
  			// CoreException yields whatever was gathered so far.
  			for(IResource member : project.members() ) {
  				if( member instanceof IFile ) {
  					IPath ipath = ((org.eclipse.core.resources.IFile)member).getFullPath();
  					String extension = ipath.getFileExtension();
  					if( supportedTypes.keySet().contains(extension) ) {
  						Item item = new ModelItem((IFile)member);
  						item.setContainer(container);
  						item.setItemType( supportedTypes.get(extension));
  						items.add(item);
  					}
  				}
  			}
  		} catch (CoreException e) {}
  	    return items.toArray(new Item[items.size()]);
  	}
  
  }
