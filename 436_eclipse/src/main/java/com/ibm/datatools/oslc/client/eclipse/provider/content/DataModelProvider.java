package com.ibm.datatools.oslc.client.eclipse.provider.content;

import com.hp.hpl.jena.rdf.model.Literal;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.shared.JenaException;
import com.ibm.datatools.oslc.client.eclipse.i18n.IAManager;
import com.ibm.datatools.oslc.client.eclipse.provider.ModelService;
import com.ibm.datatools.oslc.client.eclipse.util.EclipseClientService;
import com.ibm.datatools.oslc.client.eclipse.util.EclipseClientUtil;
import com.ibm.datatools.oslc.core.client.content.IOSLCContentProvider;
import com.ibm.datatools.oslc.core.client.model.Container;
import com.ibm.datatools.oslc.core.client.model.Item;
import com.ibm.datatools.oslc.core.client.model.RDFClient;
import com.ibm.datatools.oslc.core.client.util.OSLCLogger;
import com.ibm.datatools.oslc.core.rdf.RDFUtil;
import com.ibm.datatools.oslc.core.rdf.model.IRDFModel;
import com.ibm.datatools.oslc.core.rdf.model.RDFWriteModel;
import com.ibm.datatools.oslc.domain.IOSLCDomain;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

public class DataModelProvider implements IOSLCContentProvider {

	private static OSLCLogger logger = OSLCLogger.getInstance();

	/**
	 * Retrieves the RDF content of a model item and wraps it in its project
	 */
	public String getContent(Item item) {
		
		// Null or empty RDF, such as when no provider matches, yields no content.
		String rawRdf = ModelService.INSTANCE.getModelrdf(getIFile(item));
		if( rawRdf==null || rawRdf.length() == 0 )
			return null;

		IRDFModel model = null;
		try {
			model = RDFUtil.constructModel(rawRdf);
		} catch (JenaException e) {
			// Parse failures are logged and treated like an empty model, returning null.
			logger.severe(IAManager.MALFORMED_CONTENT);
		}		
		if( model==null || model.isEmpty() )
			return null;

		// wrap the returned model with a higher level project and model organization 
		Container project   = item.getContainer();
		String projectId    = project.getId();
		String projectName  = project.getName();
		RDFClient client    = EclipseClientService.getInstance().getClient();
		
		Resource projectResource = model.createResource(projectName);
		
		// A model without a recognized root statement yields no content.
		Statement rootStmt    = getRootStatement(model); 
		if( rootStmt==null )
			return null;
		Resource  rootResource = rootStmt.getObject().asResource();
		
		// The wrapper and project resources use these fixed names, matching getStub.
		Resource wrapperResource = model.createResource("/wrapper");
		
		model.addNodeProperty(projectResource,"http://datatools.im.ibm.com/ns/oslc/data#wrapper", wrapperResource);
		model.addStringProperty(wrapperResource,IOSLCDomain.DC_DESCRIPTION, projectName);
		model.addStringProperty(wrapperResource,IOSLCDomain.TYPE,"http://datatools.im.ibm.com/ns/oslc/data#project");
		model.addStringProperty(wrapperResource,IOSLCDomain.TITLE, projectName);
		model.addStringProperty(wrapperResource,"http://datatools.im.ibm.com/ns/oslc/data#providerIdentifier","project");
		model.addStringProperty(wrapperResource,"http://datatools.im.ibm.com/ns/oslc/data#referenceIdentifier",projectId);
		model.addStringProperty(wrapperResource,"http://datatools.im.ibm.com/ns/oslc/data#toolIdentifier",client.getTool().getToolIdentifier());
		model.addStringProperty(wrapperResource,IOSLCDomain.IDENTIFIER,projectId);
		model.addStringProperty(wrapperResource,IOSLCDomain.CREATOR,client.getOwner().getEmailIdentifier());
		model.addStringProperty(wrapperResource,IOSLCDomain.CONTRIBUTOR,client.getOwner().getEmailIdentifier());
		model.addNodeProperty(wrapperResource,"http://datatools.im.ibm.com/ns/oslc/data#references", rootResource);
		// The project links both to the wrapper and directly to the model root.
		model.addNodeProperty(projectResource,"http://datatools.im.ibm.com/ns/oslc/data#wrapper", rootResource);
		model.addStringProperty(rootResource,IOSLCDomain.DC_DESCRIPTION, item.getItemName());
		model.addStringProperty(rootResource,"http://datatools.im.ibm.com/ns/oslc/data#lastUpdatedTimestamp", getLastUpdatedTimestamp(item));
		model.addStringProperty(rootResource,"http://datatools.im.ibm.com/ns/oslc/data#providerIdentifier", getProviderId(item));
		model.addStringProperty(rootResource,"http://datatools.im.ibm.com/ns/oslc/data#referenceIdentifier", getReferenceId(item));
		model.addStringProperty(rootResource,IOSLCDomain.CREATOR, client.getOwner().getEmailIdentifier());
		model.addStringProperty(rootResource,IOSLCDomain.CONTRIBUTOR, client.getOwner().getEmailIdentifier());
		// The original statement pointing at the root is dropped once the root is linked from the
		// project.
		rootStmt.remove();
		
		String rdf = model.getRDFXML();		
		return rdf;
	}

	/**
	 * Returns the crawler information about a project as an RDF stub.
	 */
	public String getStub(Item item) {
		
		// Unlike getContent, the stub does not read the model file; it only records the reference
		// id and the OSLC id.
		IRDFModel model  = new RDFWriteModel(item.getItemName());
		Container project = item.getContainer();
		String projectName = project.getName();
		Resource resource = model.createResource(projectName);		
		Resource wrapper  = model.createResource("/wrapper");
		model.addNodeProperty(resource,"http://datatools.im.ibm.com/ns/oslc/data#wrapper", wrapper);
		model.addStringProperty(wrapper,"http://datatools.im.ibm.com/ns/oslc/data#referenceIdentifier", getReferenceId(item));
		model.addStringProperty(wrapper,IOSLCDomain.IDENTIFIER, getUUID(item));
		
		String rdf = model.getRDFXML();
		return rdf;
	}

	/**
	 * Internal method to determine the provider id based on the type of model item
	 * @param item - the item to find a provider for
	 * @return the provider id, or null for an unknown extension
	 */
	private String getProviderId(Item item) {
		IPath ipath = Path.fromOSString(item.getItemUri());
		String extension = ipath.getFileExtension();
		// A URI without an extension makes extension null and this call throws.
		if( extension.equals("ldm"))
			return "logicalmodel";
		else if( extension.equals("dbm"))
			return "physicalmodel";
		else if( extension.equals("ndm"))
			return "namingmodel";
		else if( extension.equals("ddm"))
			return "domainmodel";
		return null;
	}


	/**
	 * Internal method to identify the root statement for the model
	 * @param model - the model find the root statement for
	 * @return the statement that was identified as root. null if no root
	 */
	private Statement getRootStatement(IRDFModel model) {
		
		// The first matching statement in listing order wins, so with several candidates the
		// choice depends on the model's iteration order.
		for(Statement statement : model.listStatements() ) {			
			RDFNode node = statement.getObject();			
			if( node.isResource() ) {
				Property predicate = statement.getPredicate();
				String predNamespace = predicate.getNameSpace();
				String predString = predNamespace + predicate.getLocalName();

				if( predString.equals("http://open-services.net/ns/am/namingstandard#NamingStandard"))
					return statement;
				if( predString.equals("http://open-services.net/ns/am/sql#DatabaseCatalog"))
					return statement;
				// Logical model objects count as root only when their isRoot literal is true.
				if( predNamespace.equals("http://open-services.net/ns/am/logical#")) {
					Resource resource = node.asResource();
					RDFNode isRootNode = model.getResource(resource, "http://open-services.net/ns/am/logical#isRoot");
					if( isRootNode!=null && isRootNode.isLiteral()) {
						Literal isRootLit = isRootNode.asLiteral();
						if( isRootLit.getBoolean() )
							return statement;
					}
				}
			}		
		}
		return null;
	}

	/**
	 * Returns the lastModified::hostname id 
	 * representing the last time the model was modified 
	 * and the machine where it took place
	 * @param item
	 * @return the reference-id
	 */
	private String getReferenceId(Item item) {
		String lastUpdated = getLastUpdatedTimestamp(item);
		String host = EclipseClientUtil.getLocalHostName();
		// Example: a file stamped 1000 on host "h1" gives "1000::h1"; a missing file gives
		// "-1::h1".
		return lastUpdated + "::" + host;
	}
	
	/**
	 * Returns the OSLC id of the model
	 */
	private String getUUID(Item item) {
		
		String uuid = null;		
		IFile ifile = getIFile(item);
		if( ifile!=null ) {
			uuid = EclipseClientUtil.getId(ifile);
		}
		return uuid;
	}
	
	/**
	 * Returns the timestamp string of the last update to the model
	 * @param item - the item to return the last updated timestamp on
	 * @return - the local timestamp of the file, or -1 if the file does not exist
	 */
	private String getLastUpdatedTimestamp(Item item) {	    

		// Stays -1 when the file is not in the workspace.
		long lastModified = -1;		
		IFile ifile = getIFile(item);
		if( ifile!=null ) {
			lastModified = ifile.getLocalTimeStamp();
		}
		return Long.toString(lastModified);
	}
	
	/**
	 * Internal method for converting the item representation into an eclipse file
	 */
	private IFile getIFile( Item item ) {
		
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(item.getContainer().getName());
		IPath ipath = Path.fromOSString(item.getItemUri());
		// Only the last URI segment is used, so the file is looked up at the project top level, as
		// listed by ProjectContainerProvider.
		IFile ifile = project.getFile(ipath.lastSegment());
		if( ifile.exists() ) {
			return ifile;
		}
		return null;
	}
	

}
