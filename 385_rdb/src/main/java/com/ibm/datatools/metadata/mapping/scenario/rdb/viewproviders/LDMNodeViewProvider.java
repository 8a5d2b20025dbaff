/*
 * Gives the mapping editor its view of logical data models. The constructor installs
 * LDMNodeItemProvider for labels and icons and LDMNodeSortProvider for ordering.
 * createWrapperNodes and getRootObject wrap model objects in parentless LDMNodes with index -1,
 * and getSchemaObjects builds on getRootObject. Nodes made from an MSLPath also get a location
 * from the resolver that the registry holds for the DB2 model package.
 */
package com.ibm.datatools.metadata.mapping.scenario.rdb.viewproviders;

import com.ibm.datatools.metadata.mapping.model.MSLDomainResolver;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.model.MappingModelPlugin;
import com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode;
import com.ibm.datatools.metadata.mapping.ui.providers.impl.AbstractViewProvider;
import com.ibm.datatools.metadata.mapping.ui.providers.impl.FileWrapperNode;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.impl.PackageImpl;

import java.util.Collections;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;

/**
 *  This class implements the logical data model specific view provider.
 *  
 */
public class LDMNodeViewProvider extends AbstractViewProvider
{
	/**
	 * Looked up once per instance and used only to set locations for MSLPath input.
	 */
	private MSLDomainResolver domainResolver = MappingModelPlugin.INSTANCE
			.getDomainResolverRegistry()
			.getResolver(DB2ModelPackage.eINSTANCE);

	public LDMNodeViewProvider() {
		super();
		this.provider = new LDMNodeItemProvider();
		this.sortProvider = new LDMNodeSortProvider();
	}
	
	/**
	 * @see com.ibm.datatools.metadata.mapping.ui.providers.impl.AbstractViewProvider#getSupportedPackages()
	 */
	public EPackage[] getSupportedPackages() {
		return new EPackage[] {LogicalDataModelPackage.eINSTANCE};
	}
	
	/**
	 * True only for a PackageImpl node whose direct parent is a file node; anything that is not a
	 * wrapper node is rejected.
	 */
	public boolean isSchemaNode(Object node) 
	{
	   if (!(node instanceof IWrapperNode)) 
	   {
		   return false;
	   }
	   
	   IWrapperNode wrapperNode = (IWrapperNode)node;
	   if ((wrapperNode.getData() instanceof PackageImpl)
			   && (wrapperNode.getParent() instanceof FileWrapperNode))
	   {
	      return true;
	   } else {
		   return false;
	   }
	}
	
	public IWrapperNode[] createWrapperNodes(EObject eObject, boolean skipResourceLevel) 
	{
		EObject internalObject = eObject;
		MSLResourceSpecification resourceSpec = null;
		// A resource specification is unwrapped to its resource object and also kept as the node's
		// specification; a path is unwrapped too but leaves the specification null.
		if (eObject instanceof MSLResourceSpecification) {
			internalObject = ((MSLResourceSpecification)eObject).getResourceObject();
			resourceSpec = (MSLResourceSpecification)eObject;
		}
		
		if (eObject instanceof MSLPath) {
			internalObject = ((MSLPath)eObject).getResourceObject();
		}

		// Any other EObject is wrapped as given, so the result always holds exactly one node.
		LDMNode node = new LDMNode(this, null, -1, internalObject, resourceSpec);

	    if (eObject instanceof MSLPath) {
	    	node.setLocation(domainResolver.computePathForObject(null, ((MSLPath)eObject).getResourceObject()));
	    }
	      
	   IWrapperNode[] results = new IWrapperNode[]{node};

	   return results;
	}

	public IWrapperNode getRootObject(MSLResourceSpecification resourceSpec) {
		EObject rootObj = resourceSpec.getResourceObject(); 
		return new LDMNode(this, null, -1, rootObj, resourceSpec);
	}

	public List getSchemaObjects(MSLResourceSpecification specification) {
		IWrapperNode rootNode = getRootObject(specification);
		// A root package is itself the schema, so it is returned alone; any other root yields its
		// children instead.
		if (rootNode.getData() instanceof PackageImpl) {
			return Collections.singletonList(rootNode);
		}
        if (rootNode != null) {
        	return rootNode.getChildren();
		} else {
			return Collections.EMPTY_LIST;
		}
	}
	
	public boolean canExpandAll(Object obj) {
		return true;
	}
}
