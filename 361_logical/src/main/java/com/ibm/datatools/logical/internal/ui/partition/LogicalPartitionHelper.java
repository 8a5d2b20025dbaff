/*
 * Records and queries parent/child partition links between logical model packages using EMF
 * annotations. A parent holds an OWNED_PARTITION_LINK annotation whose contents are one OWNED_LINK
 * annotation per child; each of these references the child and stores a loaded flag, while the
 * child gets a CONTAINER_PARTITION_LINK marker. Most methods run their body through the shared
 * command manager and pass results out via the instance fields returnValue and returnObject, which
 * are read right after runCommand returns, so one instance shares them across calls. getPartitions
 * walks packages recursively to collect partition resource paths, and getPartitionedModels turns
 * those paths into loaded resources in the plugin resource set.
 */
package com.ibm.datatools.logical.internal.ui.partition;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsUICommandManager;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.IResourceListener;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.impl.ResourceAdapterManager;
import com.ibm.db.models.logical.Package;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.internal.core.ResourceUtil;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.transaction.Transaction;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.impl.InternalTransactionalEditingDomain;

public class LogicalPartitionHelper {
	private static final DataToolsUICommandManager manager =DataToolsUICommandManager.INSTANCE;
	private static final String LOADED="true";
	private static final String UNLOADED = "false";
	private static final String BLANK ="";
	private static final String RESOURCE = "/resource/";
	/**
	 * Result slots written inside the anonymous runnables, because those cannot assign the
	 * caller's locals; each public method overwrites them.
	 */
	private boolean returnValue;
	private Object returnObject;
	/**
	 * Static child-to-parent map shared by every instance; only setLinkContainer adds to it and no
	 * shown code removes entries.
	 */
	private static HashMap<Package,Package> linkContainer =new HashMap<Package,Package>();
	
	/**
	 * The new OWNED_LINK annotation starts out marked loaded and referencing the child;
	 * setUpParentPartition then moves it into the parent's container annotation.
	 */
	private EAnnotation createOwnedAnnotation(Package parent, Package child) {

		EAnnotation	annotation = parent.addEAnnotation(LogicalPartitionConstants.OWNED_LINK);
		annotation.getDetails().put(LogicalPartitionConstants.OWNED_LINK_LOADED,LOADED);
		annotation.getReferences().add(child);
		return annotation;
	}
	
	private void setUpParentPartition(Package parent, Package child){		
		EAnnotation parentAnnotation = parent.getEAnnotation(LogicalPartitionConstants.OWNED_PARTITION_LINK);
		if(parentAnnotation == null)
			parentAnnotation = parent.addEAnnotation (LogicalPartitionConstants.OWNED_PARTITION_LINK);
		// Adding to getContents, a containment list, takes the annotation out of the parent's
		// direct annotation list, so it ends up only under OWNED_PARTITION_LINK.
		parentAnnotation.getContents().add(createOwnedAnnotation(parent,child));		
	}
	
	private String getName(org.eclipse.emf.common.util.URI uri){
		String path = uri.path();
		// Keeps the slash that follows the prefix, e.g. "/resource/proj/m.lpd" gives substring(9)
		// = "/proj/m.lpd"; other paths are returned unchanged.
		return path.startsWith(RESOURCE)? path.substring(RESOURCE.length()-1): path;
	}
	
	private void setUpChildPartition(Package child){
		child.addEAnnotation(LogicalPartitionConstants.CONTAINER_PARTITION_LINK);
	}
	
	/**
	 * Clearing before adding leaves exactly one reference, the child, which the get(0) readers
	 * below depend on.
	 */
	public void updateChildPartition(final EAnnotation annotation, final Package child){
		manager.runCommand(new Runnable() {
			public void run() {			
				annotation.getReferences().removeAll(annotation.getReferences());
				annotation.getReferences().add(child);		
			}
		});		
	}
	
	public List getChildrenPartition(final Package parent){
		// Preset so a parent without the container annotation yields an empty list; otherwise the
		// live contents list is returned, not a copy.
		returnObject = Collections.EMPTY_LIST;
		manager.runCommand(new Runnable() {
			public void run() {
				EAnnotation parentAnnotation = parent.getEAnnotation(LogicalPartitionConstants.OWNED_PARTITION_LINK);
				if(parentAnnotation != null)
				returnObject = parentAnnotation.getContents();
			}});
		return (List)returnObject;
	}
	
	public boolean isPartitionLoaded(final EAnnotation eAnnotation) {
		manager.runCommand(new Runnable() {
			public void run() {
				EMap map = eAnnotation.getDetails();
				// Boolean(String) is true only for "true" ignoring case, so a missing detail
				// (null) or "false" reads as not loaded.
				returnValue = new Boolean((String)map.get(LogicalPartitionConstants.OWNED_LINK_LOADED)).booleanValue();
			}
		});
		return returnValue;
	}
	
	public void unloadPartition(final EAnnotation eAnnotation) {
		manager.runCommand(new Runnable() {
			public void run() {
				eAnnotation.getDetails().put(LogicalPartitionConstants.OWNED_LINK_LOADED,UNLOADED);
			}
		});
	}
	
	public boolean isBroken(final EAnnotation eAnnotation) {
		manager.runCommand(new Runnable() {
			public void run() {
				// Looks only at the first reference and expects one to exist; the link counts as
				// broken when it is not a Package or has no resource.
				EObject ref = (EObject)eAnnotation.getReferences().get(0);
				returnValue = !(ref instanceof Package) || ref.eResource() == null;
			}
		});
		return returnValue;
	}
	
	public void loadPartition(final EAnnotation eAnnotation) {
		manager.runCommand(new Runnable() {
			public void run() {
				eAnnotation.getDetails().put(LogicalPartitionConstants.OWNED_LINK_LOADED,LOADED);
				// Reading through the resolving reference list resolves the child if it is still a
				// proxy; the return value is unused.
				eAnnotation.getReferences().get(0);
			}
		});		
	}	
	
	public Package getPackage(final EAnnotation eAnnotation) {
		manager.runCommand(new Runnable() {
			public void run() {
				returnObject = (eAnnotation.getReferences().get(0) instanceof Package)? (Package)eAnnotation.getReferences().get(0): null;
			}
		});
		return (Package)returnObject;
	}
	
	public boolean hasContainerPartition (final Package thePackage) {
		// On the thread named "main", if another thread owns an active writable transaction on the
		// plugin editing domain, the annotation is read directly rather than through runCommand.
		if("main".equals(Thread.currentThread().getName())){
			TransactionalEditingDomain editingDomain = DataToolsPlugin.getDefault().getEditingDomain();
			final Transaction transaction = ((InternalTransactionalEditingDomain)editingDomain).getActiveTransaction();
			if(transaction != null && !transaction.isReadOnly() && transaction.getEditingDomain().equals(editingDomain)
					&& transaction.getOwner() != Thread.currentThread()){
				returnValue = thePackage.getEAnnotation(LogicalPartitionConstants.CONTAINER_PARTITION_LINK) != null;
				return returnValue;
			} 
		}
		
		manager.runCommand(new Runnable() {
			public void run() {
				returnValue = thePackage.getEAnnotation(LogicalPartitionConstants.CONTAINER_PARTITION_LINK) != null;
			}
		});
		return returnValue;
	}
	
	public void createPartition(final Package parent, final Package child){
		manager.runCommand(new Runnable() {
			public void run() {
				setUpParentPartition(parent,child);
				setUpChildPartition(child);
			}
		});
	}
	
	public String getOwnedPartitionName(final EAnnotation eAnnotation){	
		manager.runCommand(new Runnable() {
			public void run() {
				// basicIterator does not resolve proxies, so an unloaded child is named from its
				// proxy URI without loading it; the first proxy or resident object wins, and "" is
				// the result when neither is found.
				EObjectResolvingEList references = (EObjectResolvingEList)eAnnotation.getReferences();
				Iterator it = references.basicIterator();
				while(it.hasNext()) {
					EObject object = (EObject)it.next();
					if (object.eIsProxy()) {	
						returnObject = getName(((InternalEObject) object).eProxyURI());
						return;
					} else if (object.eResource() != null) {
						returnObject = getName(object.eResource().getURI());
						return;
					}
				}
				returnObject = BLANK;
			}
		});
		return (String) returnObject;
	}
	
	public boolean isOwnedLinked(final EAnnotation eAnnotation) {
		manager.runCommand(new Runnable() {
			public void run() {
				String source  = eAnnotation.getSource();
				returnValue = source != null && source.equals(LogicalPartitionConstants.OWNED_LINK);
			}
		});
		return returnValue;
	}
	
	/**
	 * Only links whose flag reads loaded contribute; each child is recorded in linkContainer
	 * against this parent.
	 */
	public List getOwnedPackages(final Package parent){
		returnObject = Collections.EMPTY_LIST;
		manager.runCommand(new Runnable() {
			public void run() {
				// getChildrenPartition and isPartitionLoaded run their own commands and overwrite
				// returnObject/returnValue, so the final assignment to returnObject must come
				// after the loop.
				Iterator iterator =getChildrenPartition(parent).iterator();
				List children = new LinkedList();
				while(iterator.hasNext()) {
					EAnnotation eAnnotation = (EAnnotation)iterator.next();
					if(isPartitionLoaded(eAnnotation)){
						Package pkg = (Package)eAnnotation.getReferences().get(0);
						children.add(pkg);		
						setLinkContainer(pkg,parent);
				    } 
				}	
				returnObject = children;
			}
		});
		return (List)returnObject;
	}

	/**
	 * Saves the resource of each loaded owned child not in excludes, declaring XML with UTF-8
	 * encoding; a failed save is logged and the loop continues with the next child.
	 */
	public void reSourceSubPackage (Package parent, Collection excludes) {
		List children =getOwnedPackages(parent);
		Iterator iter = children.iterator();
		while (iter.hasNext()) {
			EObject obj = (EObject) iter.next();
			if (obj instanceof Package) {
				Package child = (Package) obj;
				if (!excludes.contains(child)) {
					try {
						Map options = new HashMap();
						options.put(XMLResource.OPTION_DECLARE_XML, Boolean.TRUE);
						options.put(XMLResource.OPTION_ENCODING, "UTF-8");
						child.eResource().save(options);
					} catch (Exception e) {
						DataToolsPlugin.getDefault().getLog().log(new Status(IStatus.ERROR,
								DataToolsPlugin.getDefault().getBundle().getSymbolicName(),
								"Could not save partition " + child.getName(), e));
					}
				}
			}
		}		
	}
	
	public Package getLinkContainer(Package pkg) {			
		 return linkContainer.get(pkg);
	}
	
	public void setLinkContainer(Package pkg, Package parent) {			
		// First parent recorded wins; later calls for the same package are ignored.
		if(!linkContainer.containsKey(pkg))
		linkContainer.put(pkg,parent);
	}
	
	/**
	 * Returns one slot per distinct partition path, in HashSet iteration order; a slot stays null
	 * when any step for that path throws.
	 */
	public Resource[] getPartitionedModels(Resource res) {
		Object[] refs = getPartitions(res).toArray();
		int count = refs.length;
		Resource refModels[] = new Resource[count];
		ResourceSet rs = DataToolsPlugin.getDefault().getResourceSet();
		for (int i=0;i<count;i++) {
			String ref = (String) refs [i];
			try {
				URI uri = URI.createPlatformResourceURI(ref);
			    refModels[i] = rs.getResource(uri, false);
				// Reuses a resource already in the set, else creates one; the adapted listener
				// loads it only when it is not already open.
				if(refModels[i] != null || (refModels[i] = rs.createResource(uri)) != null) {					
					IResourceListener listener = ResourceAdapterManager.getManager().adapt(refModels[i]); 
					if(listener != null && !listener.isAlreadyOpen())
						listener.load(false);
				}
			} catch (Exception e) {
				refModels[i] = null;
			}
		}
		return refModels;
	}
	
	/**
	 * A null resource gives an empty list; the set collapses partitions that more than one package
	 * names.
	 */
	public Collection <String> getPartitions(Resource resource) {
		if (resource  != null ) {
			Set<String> partitions = new HashSet<String>();
		    for (EObject eObj : ResourceUtil.getRootElements(resource)) {
		      if (eObj instanceof Package) {
		          Package root = (Package) eObj;
		          buildPartitionList(root, partitions);
		      }
		    }
		    return partitions;
		  }
		  return Collections.emptyList();
	}
	
	/**
	 * Depth-first: nested packages are visited before this package's own partition links are
	 * added.
	 */
	private void buildPartitionList(com.ibm.db.models.logical.Package pkg, Set<String> partitions) {
	    for (Iterator<?> it= pkg.getChildren().iterator(); it.hasNext();){
	      Object o = it.next();
	      if (o instanceof Package) {
	        Package child = (Package) o;
	        buildPartitionList (child, partitions);
	      }
	    }	    
	    addModelName(partitions,getChildrenPartition(pkg));	  
	}
	
	/**
	 * Each entry is an owned-link annotation; a link with no proxy or resident reference adds the
	 * empty string.
	 */
	private void addModelName(Collection <String> partitionList, Collection collection) {
		Iterator iterator = collection.iterator();
		while(iterator.hasNext()) {
			EAnnotation partition = (EAnnotation)iterator.next();
			partitionList.add(getOwnedPartitionName(partition));
		}
	}
}
