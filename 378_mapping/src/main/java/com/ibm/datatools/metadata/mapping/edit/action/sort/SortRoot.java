/*
 * Keeps an editable copy of a mapping specification's sort refinements, grouped into SortContainer
 * objects keyed by the text before the first slash of each sort value. The constructor loads the
 * existing MSLSort refinements through addSort, and addSort, removeSorts and removeAllSorts change
 * only this copy. getCommand writes the copy back as one compound command that removes every
 * MSLSort refinement and adds one per attribute.
 */
package com.ibm.datatools.metadata.mapping.edit.action.sort;

import com.ibm.datatools.metadata.mapping.model.MSLContent;
import com.ibm.datatools.metadata.mapping.model.MSLFactory;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLPackage;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLSort;
import com.ibm.datatools.metadata.mapping.model.impl.IXPath;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

public class SortRoot {
	
	/**
	 * A HashMap, so getSortContainers returns containers in no fixed order.
	 */
	private Map containers=new HashMap();
	private MSLMapping fMapping;
	
	public SortRoot(MSLMapping mapping) {		
		fMapping = mapping;
		Iterator refiter = mapping.getSpecification().getRefinements().iterator();
		while (refiter.hasNext()) {
			Object o = refiter.next();
			if (o instanceof MSLSort) {
				this.addSort((MSLSort) o);
			}
		}
	}
	
	/**
	 * Registers a new empty container when the id is unknown, so lookups that must not change the
	 * map check containsKey first.
	 */
	private SortContainer getContainer(String id, Object resourceObject) {
		SortContainer sc=(SortContainer)containers.get(id);
		if (sc==null) {
			sc=new SortContainer(id, resourceObject);
			containers.put(id, sc);
		}
		return sc;
	}
	
	/**
	 * Example: the value '$out/name' goes into container '$out', whose resource object comes from
	 * the output path named 'out'.
	 */
	public SortAttribute addSort(MSLSort sort) {
		String sortValue = sort.getValue();
		int slashIndex=sortValue.indexOf('/');
		if (slashIndex==-1) 
			throw new RuntimeException("Invalid Sortvalue: '/' missing.");
		
		String containerId=sortValue.substring(0,slashIndex);
		Object containerObject = null;
		MSLContent container=findInvolvedObjectById(containerId);
		// When no output matches, the container is still created, with a null resource object.
		if (container != null) {
			containerObject = container.getResourceObject();
		}
		
		SortContainer sc=getContainer(containerId, containerObject);
		
		SortAttribute attr=new SortAttribute(sort); 
		sc.add(attr);
		return attr;
	}

    /**
     * Only the specification's outputs are searched; one leading '$' is dropped and the first path
     * whose name equals the rest is returned, or null.
     */
    public MSLContent findInvolvedObjectById(String id) {
        List allPaths = new ArrayList();
        allPaths.addAll(fMapping.getSpecification().getOutputs());
        if (id.startsWith("$"))
        	id = id.substring(1);
        for (Iterator piter = allPaths.iterator(); piter.hasNext(); ) {
            MSLPath apath = (MSLPath)piter.next();
            if (id.equals(apath.getName())) {
                return apath;
            }
        }
        return null;
    }
    

	public SortContainer[] getSortContainers() {
		return (SortContainer[]) containers.values().toArray(new SortContainer[containers.values().size()]);
	}
	
	public void removeAllSorts() {
		containers.clear();
	}	
	
	public void removeSorts(List l) {
		for (Iterator it=l.iterator(); it.hasNext();) {
			Object o=it.next();
			if (o instanceof SortAttribute) {
				SortContainer sc=((SortAttribute)o).getContainer();
				sc.remove((SortAttribute)o);
				// A container left without attributes is dropped from the map under its container
				// name.
				if (sc.getAttributes().size()==0)
					containers.remove(sc.getContainerName());
			}
		}
	}
	
	public Command getCommand(EditingDomain ed){
		CompoundCommand cc = new CompoundCommand();
		// Old sort refinements are removed first and one is then added per attribute, so executing
		// the command replaces the stored sorts with this copy.
		Iterator refiter = fMapping.getSpecification().getRefinements().iterator();
		while (refiter.hasNext()) {
			Object o = refiter.next();
			if (o instanceof MSLSort) {
			  Command delCommand = RemoveCommand.create(ed, fMapping.getSpecification()
					  					, MSLPackage.eINSTANCE.getMSLMappingSpecification_Refinements(), o);
			  cc.append(delCommand);
			}
		}
		
		for (Iterator it=containers.values().iterator(); it.hasNext();) {
			SortContainer sc=(SortContainer)it.next();
			for (Iterator attrIt=sc.getAttributes().iterator(); attrIt.hasNext();) {
				SortAttribute sa=(SortAttribute)attrIt.next();
				
				MSLSort sortElement = MSLFactory.eINSTANCE.createMSLSort();
				sortElement.setKind(sa.getSortType());
				// The value is rebuilt as the container name, a slash and the attribute name.
				sortElement.setValue(sa.getContainer().getContainerName()+'/'+sa.getName());
				cc.append(AddCommand.create(ed, fMapping.getSpecification()
						, MSLPackage.eINSTANCE.getMSLMappingSpecification_Refinements(), sortElement));
				
			}
		}
		return cc;
	}
	
	public boolean canAdd(MSLSort sort) {
		String sortValue = sort.getValue();
		int slashIndex=sortValue.indexOf('/');
		if (slashIndex==-1) 
			return false;
				
		String containerId=sortValue.substring(0,slashIndex);
		Object containerObject = null;
		
		MSLContent container=findInvolvedObjectById(containerId);
		if (container != null) {
			containerObject = container.getResourceObject();
		}
		
		// An unknown container means no clash, and returning here keeps getContainer from
		// registering an empty container.
		if (!containers.containsKey(containerId)) return true;
		
		SortContainer sc=getContainer(containerId, containerObject);
		
		Iterator attrIt=sc.getAttributes().iterator();
		while (attrIt.hasNext()) {
			SortAttribute sa=(SortAttribute)attrIt.next();
			// A sort is refused when its container already holds an attribute of the same name.
			if (sa.getName().equals(new SortAttribute(sort).getName())) return false;
		}
		
		return true;
	}
	
	public boolean containsSortFor(String path) {
		MSLPath p=MSLFactory.eINSTANCE.createMSLPath();
		p.setValue(path);
		// The given path is converted into the local form used in sort values before it is split
		// at its first slash.
		IXPath.transformNamespacePath(fMapping.getSpecification(), p, 2);
		String p2=IXPath.createLocalPath(fMapping.getSpecification(), p);
		
		int slashIndex=p2.indexOf('/');
		if (slashIndex==-1) 
			return false;
				
		String containerId=p2.substring(0,slashIndex);
		String attrName=p2.substring(slashIndex+1);
		
		Object containerObject = null;
		
		MSLContent container=findInvolvedObjectById(containerId);
		if (container != null) {
			containerObject = container.getResourceObject();
		}
		
		// Returns before getContainer is called, so this query never adds a container to the map.
		if (!containers.containsKey(containerId)) return false;
		
		SortContainer sc=getContainer(containerId, containerObject);
		
		Iterator attrIt=sc.getAttributes().iterator();
		while (attrIt.hasNext()) {
			SortAttribute sa=(SortAttribute)attrIt.next();
			if (sa.getName().equals(attrName)) return true;
		}
		
		return false;
	}

	public MSLMapping getMapping() {
		return fMapping;
	}
	
}
