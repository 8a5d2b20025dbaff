/*
 * Resolves logical-model artifacts (domains, attribute groups and their attributes) across Eclipse
 * workspace files, and doubles as the bundle's singleton plugin with localized strings. Lookups
 * start from a package, climb to its root, search that model, then follow submodel and import link
 * annotations whose loaded flag is not "true", then the domain models listed in the project's
 * preferences. Unloaded files are first scanned with a SAX search and loaded into the shared
 * DataToolsPlugin resource set only when the name is found. Later lookups then see that resource
 * as loaded. Workspace scans cover only open projects with the database design nature, picking
 * files by their ldm or ddm extension.
 */
package com.ibm.datatools.logical;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.preferences.PreferenceUtil;
import com.ibm.datatools.logical.containment.LogicalModelContainment;
import com.ibm.datatools.logical.util.AttributeGroupSAXParser;
import com.ibm.datatools.logical.util.DataTypeHelper;
import com.ibm.datatools.logical.util.DataTypeInstanceHelper;
import com.ibm.datatools.logical.util.DomainSAXParser;
import com.ibm.datatools.logical.util.NamespaceHelper;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.AttributeGroup;
import com.ibm.db.models.logical.AttributeReference;
import com.ibm.db.models.logical.Domain;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.GroupAttribute;
import com.ibm.db.models.logical.Package;
import com.ibm.db.models.logical.PackageContent;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class LogicalPlugin extends AbstractUIPlugin {

	/**
	 * Set by the constructor, so getDefault and the static helpers that use it return null until
	 * the framework has instantiated the plugin.
	 */
	private static LogicalPlugin plugin;
	/**
	 * Null when the properties bundle cannot be found; getResourceString then falls back to
	 * returning the key itself.
	 */
	private ResourceBundle resourceBundle;
	
	/**
	 * Shared containment helper used to walk packages recursively for entities when building the
	 * reference maps at the end of the class.
	 */
	private LogicalModelContainment containment = LogicalModelContainment.eINSTANCE;

	/**
	 * Public annotation source and detail key constants for use by other classes; nothing in this
	 * class reads them.
	 */
	public static final String COLUMN_DOMAIN_ANNOTATION_SOURCE = "ColumnDomain"; //$NON-NLS-1$
	public static final String COLUMN_DOMAIN_ANNOTATION_KEY = "DomainName"; //$NON-NLS-1$

	/**
	 * The -1 length below is the numeric value paired with the MAX specifier name; these are
	 * declared here only for other classes to use.
	 */
	public static final String LENGTH_SEMANTIC_SOURCE = "LENGTH_SEMANTIC"; //$NON-NLS-1$
	public static final String LENGTH_SEMANTIC_TYPE_KEY = "LENGTH_SEMANTIC_TYPE"; //$NON-NLS-1$
	public static final String LENGTH_MAX_VALUE_SPECIFIER_NAME = "MAX"; //$NON-NLS-1$
	public static final int LENGTH_MAX_VALUE_SPECIFIER_LENGTH = -1;

public LogicalPlugin() {
		super();
		// The singleton is published before the bundle is loaded, so getResourceString works even
		// if loading the bundle fails.
		plugin = this;
		try {
			this.resourceBundle = ResourceBundle
					.getBundle("com.ibm.datatools.logical.LogicalPluginResources"); //$NON-NLS-1$
		}catch (MissingResourceException x) {
			// A missing bundle is tolerated rather than failing construction.
			this.resourceBundle = null;
		}

		
	}

	/**
	 * This method is automatically called by the Eclipse framework during
	 * bundle startup.
	 **/
	public void start(BundleContext context) throws Exception {
		super.start(context);
	}

	/**
	 * This method is automatically called by the Eclipse framework during
	 * bundle termination.
	 **/
	public void stop(BundleContext context) throws Exception {
		super.stop(context);
	}

	/**
	 * Accesses the singleton instance of this class.
	 *
	 * @return the Singleton instance of the LogicalPlugin class.
	 */
	public static LogicalPlugin getDefault() {
		return plugin;
	}


    /**
     * Requires that the plugin has been constructed, since getDefault is dereferenced without a
     * check.
     */
    public static String getResourceString(String key) {
    	ResourceBundle bundle = LogicalPlugin.getDefault().getResourceBundle();
		try {
			// Both a null bundle and a missing key return the key unchanged, so callers always get
			// a non-null string for a non-null key.
			return (bundle != null) ? bundle.getString(key) : key;
		}catch (MissingResourceException x) {
			return key;
		}
	}

	public ResourceBundle getResourceBundle() {
		return resourceBundle;
	}

	/**
	 * Builds a path string from the resource URI, joined with the platform File.separator, and
	 * returns an empty string for URIs that are neither platform nor file URIs.
	 */
	public static String getResourcePath(Resource resource) {
		String fileName = ""; //$NON-NLS-1$
		if (resource.getURI().isPlatform()) {
			String[] segments = resource.getURI().segments();
			int n = segments.length;
			// Segment 0 of a platform URI (the "resource" part) is skipped. For example,
			// platform:/resource/P/dir/m.ldm has segments resource, P, dir, m.ldm and yields
			// /P/dir/m.ldm where the separator is a slash. A segment already holding a separator
			// is appended without adding another.
			for (int j = 1; j < n; j++)
				if (segments[j].indexOf(File.separator) != -1) {
					fileName += segments[j];
				} else {
					fileName += (File.separator + segments[j]);
				}
		}
		else if (resource.getURI().isFile()) {
			String[] segments = resource.getURI().segments();
			// Only the last two segments of a file URI are kept, read as project and file name.
			// For example, file:/home/u/P/m.ldm yields /P/m.ldm. A URI with one segment yields the
			// empty string.
			if (segments.length > 1) {
				for (int i = segments.length - 2, k = segments.length; i < k; ++i)
					if (segments[i].indexOf(File.separator) != -1) {
						fileName +=  segments[i];
					} else {
						fileName += (File.separator + segments[i]);
					}
			}
		}
		// Percent-escapes such as %20 in the joined segments are decoded before the string is used
		// as a workspace path.
		return URI.decode(fileName);
	}

	/**
	 * Returns the resource file specified by the input resource
	 */
	public static IFile getIFile(Resource resource) {
		IFile iFile = null;
		IPath fileLocation = null;
		IPath filePath = null;
		// A null resource returns null instead of failing in getResourcePath.
		if (resource == null) return null;
		
		String resourcePath = getResourcePath(resource);

		// An empty path comes from a URI that is neither platform nor file, or from a one-segment
		// file URI, and gives no file.
		if (resourcePath != null && !resourcePath.equals("")) { //$NON-NLS-1$
			fileLocation = new Path(resourcePath);
  			// At least two segments (project and file) are needed, because the workspace root's
  			// getFile rejects a path that names only a project.
  			if (fileLocation.segmentCount() >= 2) {
  				filePath = fileLocation;
  			}
  			if (filePath != null) {
  				iFile = ResourcesPlugin.getWorkspace().getRoot().getFile(filePath);
  			}
		}
		return iFile;
	}
	
	/**
	 * Get the database project containing the resource of the passed sqlObject
	 */
	public IProject getProject(SQLObject sqlObject) {
		// Each step of the object, resource, file, project chain may be absent, and any gap yields
		// null instead of an exception.
		IProject project = null;
		Resource resource;
		IFile iFile;
		
		if (sqlObject != null) {
			resource = sqlObject.eResource();
			if (resource != null) {
				iFile = getIFile(resource);
				if (iFile != null) {
					project = iFile.getProject();
				}
			}
		}
		return project;
	}
	
	/**
	 * Get all referenced domain modules of DomainModule
	 * 
	 * The function will search all logical and domain model files in the workspace to
	 * check referenced domain modules
	 */
	@SuppressWarnings("unchecked")
	public Resource[] getReferencedDomainModels(String domainName) {
		// Returns each logical or domain model file that holds a domain matching domainName,
		// matched either by qualified name or, when the name has no slash, by simple name.
		Resource resource = null;
		// The returned list is a new ArrayList, so appending the domain model files to it is
		// allowed.
		List files = getLogicalDataModelFiles(ResourcesPlugin.getWorkspace());

		//add the domain model files into the list
		files.addAll(getDomainDataModelFiles(ResourcesPlugin.getWorkspace()));
		
		List<Resource> refDomainModels = new ArrayList<Resource>();
		List domains;
		URI uri;
		
		ResourceSet rs = DataToolsPlugin.getDefault().getResourceSet();
		for (int i = 0; i < files.size(); i++) {
			IFile ifile = (IFile) files.get(i);
			uri = URI.createPlatformResourceURI(ifile.getFullPath()
					.toString());

			// Passing false looks up a resource already in the shared set without loading it, so
			// loaded models are checked in memory.
			resource = rs.getResource(uri, false);
			if (resource != null && resource.isLoaded()) {
				Resource[] resources = { resource };
				// getReferencedDomains reads only the first root object of the resource and
				// gathers every domain beneath that package.
				domains = getReferencedDomains(resources);
				if (domains != null && domains.size() > 0) {
					for (int j = 0; j < domains.size(); j++) {
						Domain domain = (Domain) domains.get(j);
						if (NamespaceHelper.getQualifiedName(domain)
								.equals(domainName)) {
							refDomainModels.add(resource);
							// One match is enough to list the resource, so a model with several
							// matching domains is added only once.
							break;
						} else if (!domainName.contains("/") //$NON-NLS-1$
								&& domain.getName().equals(domainName)) {
							refDomainModels.add(resource);
							break;
						}
					}
				}
			} else {
				try {
					// The file is scanned as text with the SAX search first, so the full model is
					// loaded into the shared resource set only when the name occurs.
					if (DomainSAXParser.search(domainName, ifile
							.getContents())) {
						resource = rs.getResource(uri, true);
						refDomainModels.add(resource);
					}
				} catch (Exception ex) {
					// Nothing to be done here
				}
			}
		}

		return (Resource[]) refDomainModels
				.toArray(new Resource[refDomainModels.size()]);
	}

	/**
	 * Get all referenced domain modules of Project
	 */
	@SuppressWarnings("unchecked")
	public Resource[] getProjectReferencedDomainModels(IProject project) 
	{
		String ref; 
		URI uri;
		
		// Each preference string is read as a platform resource path, for example /P/types.ddm,
		// and its index in the result matches its index in the preference array.
		Object[] refs = PreferenceUtil.getDomainModelStrings(project);
		int count = refs.length;
		Resource[] refDomainModels = new Resource[count];
		ResourceSet rs = DataToolsPlugin.getDefault().getResourceSet();
		for (int i = 0; i < count; i++) { // for every model
			ref = (String)refs[i];
			try {
				uri = URI.createPlatformResourceURI(ref);
				refDomainModels[i] = rs.getResource(uri, false);
				// A resource not yet in the set is created without being loaded, so callers must
				// check isLoaded and use the SAX search before reading its contents.
				if (refDomainModels[i] == null)
					refDomainModels[i] = rs.createResource(uri); // lazy-loading
			} catch (Exception e) {
				// A malformed entry leaves a null slot, and every caller in this class skips null
				// entries.
				refDomainModels[i] = null;				
			}
		} // eof for every model
		return refDomainModels;
	}

	/**
	 * Get all referenced domain modules
	 * 
	 * The function will search all logical and domain model files in the workspace to
	 * check referenced domain modules
	 */
	@SuppressWarnings("unchecked")
	public Resource[] getReferencedDomainModels(IProject project, String domainName) {
		
		// The project argument is not passed on, so this searches every open database design
		// project in the workspace.
		return getReferencedDomainModels(domainName);
	}

	@SuppressWarnings("unchecked")
	public List getReferencedDomains(Resource [] domainModels) {
	
		List domainList = new ArrayList();
		Iterator packgeContentIter;
		
		for (int i = 0; i < domainModels.length; i++) {
			if (domainModels[i] != null) {
				List contents = domainModels[i].getContents();
				if ((contents != null) && !contents.isEmpty()) {

					Object obj = domainModels[i].getContents().get(0);
					if (obj instanceof Package) {
						Package packge = (Package) obj;
						packgeContentIter = LogicalModelContainment.eINSTANCE.getDomainsRecursively(packge).iterator();
						while (packgeContentIter.hasNext()) {
							Object packgeContent = packgeContentIter.next();
							if (packgeContent instanceof Domain) {
								domainList.add(packgeContent);
							} //end if 
						}
					}// end if
				}
			}
		} // end for 

		return domainList;
	}
	

	@SuppressWarnings("unchecked")
	public List getReferencedDomains(SQLObject object, String domainName) {
		// The result holds all domains of each matching model, not only those named domainName.
		return getReferencedDomains(getReferencedDomainModels(domainName));
	}

	/**
	 * Get all local domains

	 * @param  containingPackage	The containing package
	 */
	
	@SuppressWarnings("unchecked")
	public List getLocalDomains(Package containingPackage) {
		List domainList = new ArrayList();	
		Iterator packgeContentIter;

		packgeContentIter = LogicalModelContainment.eINSTANCE.getDomainsRecursively(containingPackage).iterator(); 
		while (packgeContentIter.hasNext()) {
			Object packgeContent = packgeContentIter.next();
			if (packgeContent instanceof Domain) {
				domainList.add(packgeContent);
			}
		}

		return domainList;
	}


	/**
	 * Get all local domains

	 * @param  packageContent	The package content whose root package is searched
	 */
	
	@SuppressWarnings("unchecked")
	public List getLocalDomains(PackageContent packageContent) {
		// Searches from the root package of the content's package, so domains anywhere in the same
		// model are included.
		List domainList;
		if (packageContent != null && packageContent.getPackage() != null) {
			domainList = getLocalDomains(packageContent.getRootPackage());
		}
		else {
			// The empty result is the immutable shared list, so callers must not add to it.
			domainList = Collections.EMPTY_LIST;
		}

		return domainList;
	}

	@SuppressWarnings("unchecked")
	private Domain getLocalDomain(Package pkg, String domainName){		
		Domain domain;
		String qualifiedDomainName;

		Package rootPkg = pkg;
		// Climbs from pkg to the top package, because getLocalDomains(Package) searches only
		// downward from the package it is given.
		for (; rootPkg.getParent() != null; rootPkg = rootPkg.getParent()) {
		}
		
		for (Iterator localDomainIterator = getLocalDomains(rootPkg).iterator(); localDomainIterator.hasNext();) {
			domain = (Domain) localDomainIterator.next();
			qualifiedDomainName = NamespaceHelper.getQualifiedName(domain);
			if (qualifiedDomainName.equals(domainName) || (!domainName.contains("/") && domain.getName().equals(domainName))) { //$NON-NLS-1$
				return domain;
			}
		}
		return null;
	}
	
	@SuppressWarnings("unchecked")
	private List<Domain> getLocalDomains(Package pkg, String domainName){		
		Domain domain;
		String qualifiedDomainName;
		
		Package rootPkg = pkg;
		List domainList = new ArrayList();

		for (; rootPkg.getParent() != null; rootPkg = rootPkg.getParent()) {
		}
		
		for (Iterator localDomainIterator = getLocalDomains(rootPkg).iterator(); localDomainIterator.hasNext();) {
			domain = (Domain) localDomainIterator.next();
			qualifiedDomainName = NamespaceHelper.getQualifiedName(domain);
			if (qualifiedDomainName.equals(domainName) || (!domainName.contains("/") && domain.getName().equals(domainName))) { //$NON-NLS-1$
				domainList.add(domain);
			}
		}
		return domainList;
	}
	
	/**
	 * This method retrieves all domains in the Eclipse workspace with a given name.
	 * 
	 * @param packageContent
	 * @param domainName
	 * @return matching domains, an empty list if none, or null if the input has no package
	 */
	public List<Domain> getDomains(PackageContent packageContent, String domainName) {
		// packageContent must not be null. A content with no package returns null rather than an
		// empty list.
		if (packageContent.getPackage() != null) {				
			return getDomains(packageContent.getPackage(), domainName);				
		} 

		return null;
	}

	
	/**
	 * This method retrieves all domains in the Eclipse workspace with a given name.
	 * 
	 * @param pkg
	 * @param domainName
	 * @return 
	 */
	
	@SuppressWarnings("unchecked")
	public List<Domain> getDomains(Package pkg, String domainName) {
		// Gathers every matching domain from four sources in a fixed order: the model's own
		// packages, unloaded submodels, unloaded imported models, and the project's referenced
		// domain models. A domain already present is not added again.
		List domainList = new ArrayList();		
		Package rootPkg = pkg;
		while (rootPkg.getParent() != null) {
			rootPkg = rootPkg.getParent();
		}
		
		domainList.addAll(getLocalDomains(pkg, domainName));
			
		List submodelList = new ArrayList();

		// check imported/submodel models
		List localSubmodelList = getAllUnloadedSubmodels(rootPkg);
		for (Iterator submodelIter = localSubmodelList.iterator(); submodelIter.hasNext();) {
			EAnnotation eAnnotation = (EAnnotation) submodelIter.next();	
			EObjectResolvingEList referenceList= (EObjectResolvingEList)eAnnotation.getReferences();				
			// basicGet reads the first reference without resolving it, so an unloaded target stays
			// a proxy and is not loaded here.
			EObject submodelObj=(EObject)referenceList.basicGet(0);

			if (submodelObj instanceof InternalEObject){
				InternalEObject ieObj=(InternalEObject)submodelObj;
				if(!ieObj.eIsProxy()){
					Domain domain = getLocalDomain((Package)ieObj, domainName);
					if(domain != null && !domainList.contains(domain)){
						domainList.add(domain);
					}
				}else{
					// Removing the 18-character platform:/resource prefix from the fragment-free
					// proxy URI leaves a workspace path. For example, platform:/resource/P/sub.ldm
					// becomes /P/sub.ldm.
					String submodelFilePath = ieObj.eProxyURI().trimFragment().toString().substring(new String("platform:/resource").length()); //$NON-NLS-1$
					IFile submodelFile = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(submodelFilePath));
					try {
						if (DomainSAXParser.search(domainName, submodelFile.getContents())) {
							URI uri = URI.createPlatformResourceURI(submodelFile.getFullPath().toString());
							Resource resource = DataToolsPlugin.getDefault().getResourceSet().getResource(uri, true);
							// The loaded model's first root object is taken to be its top Package.
							Domain domain = getLocalDomain((Package)resource.getContents().get(0), domainName);
							if(domain != null && !domainList.contains(domain)){
								domainList.add(domain);
							}
						} 
					} catch (Exception ex) {
						// Nothing to be done here
					}
				}	
			}

		}
		List importedModelList = new ArrayList();
		
		List localImportedModelList = getAllUnloadedImportedModels(rootPkg);
		for (Iterator importedModelIter = localImportedModelList.iterator(); importedModelIter.hasNext();) {
			EAnnotation eAnnotation = (EAnnotation) importedModelIter.next();
			EObjectResolvingEList referenceList= (EObjectResolvingEList)eAnnotation.getReferences();
			EObject importedModelObj=(EObject)referenceList.basicGet(0);
			Domain domain;
			if (importedModelObj instanceof InternalEObject){
				InternalEObject ieObj=(InternalEObject)importedModelObj;
				if(!ieObj.eIsProxy()){
					domain = getLocalDomain((Package)ieObj, domainName);
					if(domain != null && !domainList.contains(domain)){
						domainList.add(domain);
					}
				}else{
					String importedModelFilePath = ieObj.eProxyURI().trimFragment().toString().substring(new String("platform:/resource").length()); //$NON-NLS-1$
					IFile importedModelFile = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(importedModelFilePath));
					try {
						if (DomainSAXParser.search(domainName, importedModelFile.getContents())) {
							URI uri = URI.createPlatformResourceURI(importedModelFile.getFullPath().toString());
							Resource resource = DataToolsPlugin.getDefault().getResourceSet().getResource(uri, true);
							domain = getLocalDomain((Package)resource.getContents().get(0), domainName);	
							if(domain != null && !domainList.contains(domain)){
								domainList.add(domain);
							}
						} 
					} catch (Exception ex) {
						// Nothing to be done here
					}
				}
			}
		}

		// referenced domain modules in project
		Resource domainModelList[] = getProjectReferencedDomainModels(getProject(pkg));
		Domain domain;
		for (int i = 0; i < domainModelList.length; i++) {
			Resource domainModel = domainModelList[i];
			if (domainModel == null) continue;
			if (domainModel.isLoaded()) {
				domain = getLocalDomain ((Package) domainModel.getContents().get(0), domainName);
				if(domain != null && !domainList.contains(domain)){
					domainList.add(domain);
				}
			} else {
				try {
					// An unloaded referenced model is first scanned with the SAX search and loaded
					// only on a hit. getIFile locates the workspace file from the resource URI.
					if (DomainSAXParser.search(domainName, getIFile(domainModel).getContents())) {					
						URI uri = URI.createPlatformResourceURI(getIFile(domainModel).getFullPath().toString());
						Resource resource = DataToolsPlugin.getDefault().getResourceSet().getResource(uri, true);
						domain = getLocalDomain ((Package) resource.getContents().get(0), domainName);	
						if(domain != null && !domainList.contains(domain)){
							domainList.add(domain);
						}
					} 
				} catch (Exception ex) {
					// Nothing to be done here
				}
			}
		}

		return domainList;
	}
	

	/**
	 * This method retrieves a domain in the Eclipse workspace with a given name.
	 * 
	 * @param packageContent
	 * @param domainName
	 * @return matching domain or null if none or the input was not valid
	 */
	@SuppressWarnings("unchecked")
	public Domain getDomain(PackageContent packageContent, String domainName) {
		// packageContent must not be null. A content with no package returns null.
		if (packageContent.getPackage() != null) {				
			return getDomain(packageContent.getPackage(), domainName);				
		}

		return null;
	}
	

	/**
	 * @param pkg
	 * @param domainName
	 * @return matching domain or null if none
	 */
	
	@SuppressWarnings("unchecked")
	public Domain getDomain(Package pkg, String domainName){
		// Searches the same four sources as getDomains, in the same order, but returns the first
		// match. For a simple name this means a domain in the model itself wins over one in a
		// submodel or referenced domain model.
		Domain domain = null;
		Package rootPkg = pkg;
		while (rootPkg.getParent() != null) {
		 rootPkg = rootPkg.getParent();
		}

		// The model's own packages are checked first. getLocalDomain climbs from pkg to the root
		// itself.
		domain = getLocalDomain (pkg, domainName);
		if (domain != null) return domain;
			
		
		List submodelList = new ArrayList();
		// check imported/submodel models
		List localSubmodelList = getAllUnloadedSubmodels(rootPkg);
		for (Iterator submodelIter = localSubmodelList.iterator(); submodelIter.hasNext();) {
			EAnnotation eAnnotation = (EAnnotation) submodelIter.next();	
			EObjectResolvingEList referenceList= (EObjectResolvingEList)eAnnotation.getReferences();								
			EObject submodelObj=(EObject)referenceList.basicGet(0);

			if (submodelObj instanceof InternalEObject){
				InternalEObject ieObj=(InternalEObject)submodelObj;
				// A submodel that is already a resolved package is searched in memory, without
				// reading its file.
				if(!ieObj.eIsProxy()){
					domain = getLocalDomain((Package)ieObj, domainName);
					if(domain != null) return domain;
				}else{
					String submodelFilePath = ieObj.eProxyURI().trimFragment().toString().substring(new String("platform:/resource").length()); //$NON-NLS-1$
					IFile submodelFile = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(submodelFilePath));
					try {
						if (DomainSAXParser.search(domainName, submodelFile.getContents())) {
							URI uri = URI.createPlatformResourceURI(submodelFile.getFullPath().toString());
							Resource resource = DataToolsPlugin.getDefault().getResourceSet().getResource(uri, true);
							domain = getLocalDomain((Package)resource.getContents().get(0), domainName);
							if(domain != null) return domain;
						} 
					} catch (Exception ex) {
						// Nothing to be done here
					}
				}
			}

		}
		
		List importedModelList = new ArrayList();
		
		List localImportedModelList = getAllUnloadedImportedModels(rootPkg);
		for (Iterator importedModelIter = localImportedModelList.iterator(); importedModelIter.hasNext();) {
			EAnnotation eAnnotation = (EAnnotation) importedModelIter.next();
			EObjectResolvingEList referenceList= (EObjectResolvingEList)eAnnotation.getReferences();
			EObject importedModelObj=(EObject)referenceList.basicGet(0);
			if (importedModelObj instanceof InternalEObject){
				InternalEObject ieObj=(InternalEObject)importedModelObj;
				if(!ieObj.eIsProxy()){
					domain = getLocalDomain((Package)ieObj, domainName);
					if(domain != null) return domain;
				}else{
					String importedModelFilePath = ieObj.eProxyURI().trimFragment().toString().substring(new String("platform:/resource").length()); //$NON-NLS-1$
					IFile importedModelFile = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(importedModelFilePath));
					try {
						if (DomainSAXParser.search(domainName, importedModelFile.getContents())) {
							URI uri = URI.createPlatformResourceURI(importedModelFile.getFullPath().toString());
							Resource resource = DataToolsPlugin.getDefault().getResourceSet().getResource(uri, true);
							domain = getLocalDomain((Package)resource.getContents().get(0), domainName);
							if(domain != null) return domain;
						} 
					} catch (Exception ex) {
						// Nothing to be done here
					}
				}
			}
		}

		// referenced domain modules in project
		Resource domainModelList[] = getProjectReferencedDomainModels(getProject(pkg));
		for (int i = 0; i < domainModelList.length; i++) {
			Resource domainModel = domainModelList[i];
			if (domainModel == null) continue;
			if (domainModel.isLoaded()) {
				domain = getLocalDomain((Package) domainModel.getContents().get(0), domainName);
				if(domain != null) return domain;
			} else {
				try {
					if (DomainSAXParser.search(domainName, getIFile(domainModel).getContents())) {					
						URI uri = URI.createPlatformResourceURI(getIFile(domainModel).getFullPath().toString());
						Resource resource = DataToolsPlugin.getDefault().getResourceSet().getResource(uri, true);
						domain = getLocalDomain((Package) resource.getContents().get(0), domainName);	
						if(domain != null) return domain;
					} 
				} catch (Exception ex) {
					// Nothing to be done here
				}
			}
		}

		// Reached only when no source matched, so the value is null here.
		return domain;
	}
	
	
	/**
	 * @param project
	 * @param domainName
	 * @return matching domain or null if none
	 */
	
	@SuppressWarnings("unchecked")
	public Domain getDomain(IProject project, String domainName){				
		// Consults only the domain models listed in the project's preferences, not any logical
		// model, returning the first domain matching by qualified or simple name.
		Domain domain = null;

		// referenced domain modules in project
		Resource domainModelList[] = getProjectReferencedDomainModels(project);	
		for (int i = 0; i < domainModelList.length; i++) {
			Resource domainModel = domainModelList[i];
			if (domainModel == null) continue;
			if (domainModel.isLoaded()) {
				domain = getLocalDomain((Package) domainModel.getContents().get(0), domainName);
				if(domain != null) return domain;
			} else {
				try {
					if (DomainSAXParser.search(domainName, getIFile(domainModel).getContents())) {	
						URI uri = URI.createPlatformResourceURI(getIFile(domainModel).getFullPath().toString());
						Resource resource = DataToolsPlugin.getDefault().getResourceSet().getResource(uri, true);
						domain = getLocalDomain((Package) resource.getContents().get(0), domainName);	
						if(domain != null) return domain;
					} 
				} catch (Exception ex) {
					// Nothing to be done here
				}
			}
		}

		return domain;
	}
	
	
	/**
	 * @param domainURIString a URI string in URI format
	 * @return a domain instance or null if not found or the input was invalid
	 */
	
	@SuppressWarnings("unchecked")
	public Domain getDomain(String domainURIString){
			// The part before the query names the model file. The query holds the slash-separated
			// package path and domain name.
			URI domainURI = URI.createURI(domainURIString);
			Resource domainResource = null;
			try {
				// Loading may throw for a missing or unreadable file, and the method then returns
				// null.
				domainResource = DataToolsPlugin.getDefault().getResourceSet().getResource(domainURI.trimQuery(), true);
			}
			catch(Exception ex) {
				//do nothing
			}
			Iterator packageContentsIterator;
			
			// a URI with no query (a column with no domain) names no domain
			if (domainResource != null && domainURI.hasQuery()) {
				Object packageContent;
				List packageElements = domainResource.getContents();
	
				// The first path segment is never looked up, the middle segments are package
				// names, and the last is the domain name. For example, with query A/B/C/D: B is
				// found among the resource's roots and its children are read; C is found among
				// those, and since C is at index 2 (length minus 2) its contents are read; then
				// domain D is matched among them. With a two-segment query, the domain is matched
				// directly among the resource's roots.
				String[] domainPath = domainURI.query().split("/"); //$NON-NLS-1$
				for (int i = 1; i < domainPath.length - 1; ++i) {
					Package childPackage = getChildPackage(packageElements, domainPath[i]);
					// A missing package anywhere along the path ends the lookup with null.
					if (childPackage == null) {
						return null;
					}
					else if (i == domainPath.length - 2) {
						// child package is a leaf package
						packageElements = childPackage.getContents();
					}
					else {
						// child package has children
						packageElements = childPackage.getChildren();
					}
				}
	
				packageContentsIterator = packageElements.iterator();
				while (packageContentsIterator.hasNext()) {
					packageContent = packageContentsIterator.next();
					if (packageContent instanceof Domain) {
						if (((Domain) packageContent).getName().equals(domainPath[domainPath.length - 1])) {
							return (Domain) packageContent;
						}
					}
				}
			}
			return null;
		}

	@SuppressWarnings("unchecked")
	private Package getChildPackage(List packageElements, String packageName) {
		// Returns the first Package in the list with exactly the given name, comparing
		// case-sensitively. Returns null when none matches.
		Iterator packageElementsIterator = packageElements.iterator();
		Object childObject;
		while (packageElementsIterator.hasNext()) {
			childObject = packageElementsIterator.next();
			if (childObject instanceof Package) {
				Package childPackage = (Package) childObject;
				if (childPackage.getName().equals(packageName)) {
					return childPackage;
				}
			}
		}
		return null;
	}

	
	/* =======================================================================================
	 * 
	 * 
	 *                          Domain artifact retrieval methods
	 * 
	 * 
	 * =======================================================================================
	 */

	
	/**
	 * Checks if the resource is a logical data model resource
	 * @param resource An instance to evaluate
	 * @return true if the extension is 'ldm'.
	 */
	
	private boolean isLogicalModel(IResource resource) {
		// The extension check ignores case, so M.LDM counts as well. A resource without an
		// extension is never a logical model.
		String ext = resource.getFileExtension();
		return (ext != null) ? ext.equalsIgnoreCase("ldm") : false; //$NON-NLS-1$
	}
	
	private boolean isDomainModel(IResource resource) {
		String ext = resource.getFileExtension();
		return (ext != null) ? ext.equalsIgnoreCase("ddm") : false; //$NON-NLS-1$
	}
	
	/**
	 * Gets all the logical data model files from all open database design projects
	 * @return a collection of IResource objects
	 */
	@SuppressWarnings("unchecked")
	public List<IResource> getLogicalDataModelFiles(IWorkspace workspace){
		List logicalModels = new ArrayList(); 
		IProject projects[] = workspace.getRoot().getProjects();
		
		for (int i = 0; i < projects.length; i++) { // evaluate every project in workspace			
			if (projects[i].isOpen()) {
				try {
					if (projects[i].hasNature("com.ibm.datatools.core.ui.DatabaseDesignNature")) { //$NON-NLS-1$
						List<IFile> fileList = getAllFiles(projects[i]);
		
						IFile file;
						for (Iterator<IFile> fileIter = fileList.iterator(); fileIter.hasNext(); ) {
							file = fileIter.next();
								
							if (isLogicalModel(file)) {
								logicalModels.add(file);
							}
						}
					}
				}catch (Exception x) {
					// skip projects that cannot be read
				}
			}
		}
		return logicalModels;		
	}
	
	/**
	 * Gets all the domain model files from all open database design projects
	 * @return a collection of IResource objects
	 */
	@SuppressWarnings("unchecked")
	public List<IResource> getDomainDataModelFiles(IWorkspace workspace){
		List domainModels = new ArrayList(); 
		IProject projects[] = workspace.getRoot().getProjects();
				
		for (int i = 0; i < projects.length; i++) { // evaluate every project in workspace			
			if (projects[i].isOpen()) {
				try {
					if (projects[i].hasNature("com.ibm.datatools.core.ui.DatabaseDesignNature")) { //$NON-NLS-1$
						List<IFile> fileList = getAllFiles(projects[i]);
		
						IFile file;
						for (Iterator<IFile> fileIter = fileList.iterator(); fileIter.hasNext(); ) {
							file = fileIter.next();					
	
							if (isDomainModel(file)) {
								
								domainModels.add(file);
							}
						}
					}
				}catch (Exception x) {
					// skip projects that cannot be read
				}
			}
		}
		return domainModels;		
	}

	@SuppressWarnings("unchecked")
	private List<IFile> getAllFiles(IContainer container) {
		List files = new ArrayList();
				
		try {
			IResource resources[] = container.members();

			for (int i = 0; i < resources.length; ++ i) {
				
				if(resources[i] instanceof IFile){
					files.add(resources[i]);
				}else if (resources[i] instanceof IContainer) {
					files.addAll(getAllFiles((IContainer) resources[i]));
				} 
			}  	
		} catch (CoreException e) {
			// A container whose members cannot be listed contributes no files. Because each
			// recursive call catches its own failure, an unreadable subfolder does not stop the
			// scan of its parent.
			return files;
		}  
		
		return files;
	}

	@SuppressWarnings("unchecked")
	public List getReferencedAttributeGroups(Entity entity) {
		List attributeGroupReferenceList = new ArrayList();
		
		for (Iterator attrbIterator = entity.getAttributes().iterator(); attrbIterator.hasNext();) {
			Attribute attrb = (Attribute) attrbIterator.next(); 
			AttributeReference attrbRef = attrb.getAttributeReference();
			
			if (attrbRef != null) {
				GroupAttribute groupAttrb = getGroupAttribute(attrbRef);
				
				if (groupAttrb != null) {
					AttributeGroup attrGroup = groupAttrb.getAttributeGroup();
					if (!attributeGroupReferenceList.contains(attrGroup)) {
						attributeGroupReferenceList.add(attrGroup);
					}
				}
			}
		}
		
		return attributeGroupReferenceList;
	}

	@SuppressWarnings("unchecked")
	public List getAllReferencedAttributeGroups(Entity entity) {
		List attributeGroupReferenceList = new ArrayList();
		
		for (Iterator attrbIterator = entity.getAttributes().iterator(); attrbIterator.hasNext();) {
			Attribute attrb = (Attribute) attrbIterator.next(); 
			AttributeReference attrbRef = attrb.getAttributeReference();
			
			if (attrbRef != null) {
				GroupAttribute groupAttrb = getGroupAttribute(attrbRef);
				// get model object if exist
				if (groupAttrb != null) {
					AttributeGroup attrGroup = groupAttrb.getAttributeGroup();
					if (!attributeGroupReferenceList.contains(attrGroup)) {
						attributeGroupReferenceList.add(attrGroup);
					}
				}else{
					// otherwise get the URI
					String attributeReferenceURIString=attrbRef.getReferenceURI();
					int lastSlash = attributeReferenceURIString.lastIndexOf("/");
					// The part before the last slash names the group. For example,
					// Root/Customer/Address/Street gives Root/Customer/Address. A string with no
					// slash is used whole.
					String attributeGroupReferenceURIString = lastSlash >= 0 ? attributeReferenceURIString.substring(0, lastSlash) : attributeReferenceURIString;
					if(!attributeGroupReferenceList.contains(attributeGroupReferenceURIString)) attributeGroupReferenceList.add(attributeGroupReferenceURIString);
					
				}
			}
		}
		
		return attributeGroupReferenceList;
	}
	
	
	
	
	public GroupAttribute getGroupAttribute(AttributeReference attrbRef) {

		// Resolves a reference string in one of two ways. A string that does not start with
		// platform:/resource/ but contains a slash is read as a qualified name and searched for
		// across logical models. Any other string is read as a URI.
		if (attrbRef != null && attrbRef.getReferenceURI() != null) {
			String groupAttrQName = attrbRef.getReferenceURI();

			if (groupAttrQName.indexOf("platform:/resource/") != 0 //$NON-NLS-1$
					&& groupAttrQName.indexOf("/") >= 0) {
				// For the qualified name Root/Group/Attr, the group to look for is Root/Group. The
				// attribute itself is then matched by its full qualified name.
				String attrGroupQName = groupAttrQName.substring(0, groupAttrQName.lastIndexOf("/"));
				List logicalModels = getLogicalDataModelFiles(ResourcesPlugin
						.getWorkspace());
				ResourceSet rs;
				URI uri;
				Resource resource;
				IFile ldmFile;
				AttributeGroup attrGroup;
				EList groupAttributes;

				// The first pass checks only models already loaded in the shared resource set, so
				// no file is read when an in-memory match exists.
				for (int i = 0; i < logicalModels.size(); i++) {
					ldmFile = (IFile) logicalModels.get(i);

					rs = DataToolsPlugin.getDefault().getResourceSet();
					uri = URI.createPlatformResourceURI(ldmFile
							.getFullPath().toString());
					resource = rs.getResource(uri, false);

					if (resource != null && resource.isLoaded()) {
						attrGroup = getAttributeGroup(attrGroupQName, resource);

						if (attrGroup != null) {
							groupAttributes = attrGroup.getAttributes();
							for (Iterator attrIter = groupAttributes.iterator(); attrIter.hasNext();) {
								GroupAttribute groupAttr = (GroupAttribute) attrIter.next();
								if (groupAttrQName.equals(NamespaceHelper.getQualifiedName(groupAttr))){
									return groupAttr;
								}
							}
						}
					}
				}

				// The second pass visits only models the first pass skipped. Each file is scanned
				// with the SAX search and loaded only when it mentions the group name.
				for (int i = 0; i < logicalModels.size(); i++) {
					ldmFile = (IFile) logicalModels.get(i);

					rs = DataToolsPlugin.getDefault().getResourceSet();
					uri = URI.createPlatformResourceURI(ldmFile
							.getFullPath().toString());
					resource = rs.getResource(uri, false);

					if (resource == null || !resource.isLoaded()) {
						try {
							if (AttributeGroupSAXParser.search(attrGroupQName,
									ldmFile.getContents())) {
								resource = rs.getResource(uri, true);

								if (resource != null) {
									attrGroup = getAttributeGroup(attrGroupQName, resource);

									if (attrGroup != null) {
										groupAttributes = attrGroup.getAttributes();
										for (Iterator attrIter = groupAttributes.iterator(); attrIter.hasNext();) {
											GroupAttribute groupAttr = (GroupAttribute) attrIter.next();
											if (groupAttrQName.equals(NamespaceHelper.getQualifiedName(groupAttr))){
												return groupAttr;
											}
										}
									}
								}
							}
						} catch (Exception ex) {
							// Nothing to be done here
						}
					}
				}
				return null;
			} else {
				URI groupAttrbURI = URI.createURI(groupAttrQName);
				try {
					// A URI with an absolute path is looked up only among already loaded
					// resources, and its fragment selects the object. Otherwise the whole string
					// is used as an object id within the referencing attribute's own resource.
					if (groupAttrbURI.hasAbsolutePath()){
						Resource groupAttrResource = DataToolsPlugin.getDefault().getResourceSet().getResource(groupAttrbURI.trimFragment(), false);
						if(groupAttrResource != null){
							return (GroupAttribute)groupAttrResource.getEObject(groupAttrbURI.fragment());
						}else{
							return null;
						}
					}else{
						Resource groupAttrbResource = attrbRef.getAttribute().eResource();
						if (groupAttrbResource == null){
							return null;
						}
						return (GroupAttribute)groupAttrbResource.getEObject(groupAttrbURI.toString());
					}
				} catch (Exception ex) {
					// A failed lookup, or an object that is not a GroupAttribute and fails the
					// cast, gives null.
					return null;
				}
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	public AttributeGroup getAttributeGroup(String QName, Resource resource) {
		// The candidates are the resource's root objects plus every attribute group found
		// recursively under each root Package, so groups at the top level and inside packages are
		// both matched.
		List contents = new ArrayList(resource.getContents());
		for (Object root : resource.getContents()) {
			if (root instanceof Package) {
				contents.addAll(LogicalModelContainment.eINSTANCE.getAttributeGroupsRecursively((Package) root));
			}
		}
		for (Iterator contentsIter = contents.iterator(); contentsIter.hasNext();) {
			Object obj = contentsIter.next();
			if (obj instanceof AttributeGroup) {
				AttributeGroup attributeGroup = (AttributeGroup) obj;
				if (NamespaceHelper.getQualifiedName(attributeGroup).equals(	QName)) {
					return attributeGroup;
				}
			}					
		}

		return null;
	}

	@SuppressWarnings("unchecked")
	private List<EAnnotation> getAllSubmodels(Package rootPackage) {
		List submodelList = new ArrayList();
		
		while (rootPackage.getParent() != null) {
			rootPackage = rootPackage.getParent();
		}
		
		for (Iterator packageContentIterator = LogicalModelContainment.eINSTANCE.getContentsRecursively(rootPackage).iterator(); packageContentIterator.hasNext();) {
			Object packageContent = packageContentIterator.next();
			if (packageContent instanceof Package) {
				Package pkg = (Package)packageContent;
				EAnnotation parentAnnotation = pkg.getEAnnotation("owned_partition_link"); //$NON-NLS-1$
				if (parentAnnotation != null) {
					submodelList.addAll(parentAnnotation.getContents());
				}
			}
		}
		
		return submodelList;
	}
	

	@SuppressWarnings("unchecked")
	private List<EAnnotation> getAllUnloadedSubmodels(Package rootPackage) {
		List submodelList = new ArrayList();
		
		while (rootPackage.getParent() != null) {
			rootPackage = rootPackage.getParent();
		}
		
		// The root package's own link annotation is read first, and then each package found
		// recursively below it.
		EAnnotation parentAnnotation = rootPackage.getEAnnotation("owned_partition_link"); //$NON-NLS-1$
		if (parentAnnotation != null) {
			for (Iterator contentsIter = parentAnnotation.getContents().iterator(); contentsIter.hasNext();) {
				EAnnotation annotation = (EAnnotation) contentsIter.next();	
				EMap map = annotation.getDetails();
				// Boolean parsing gives true only for "true", ignoring case. A missing
				// owned_link_loaded detail therefore counts as not loaded, and that link is
				// followed.
				if(new Boolean((String) map.get("owned_link_loaded")).booleanValue() == false){ //$NON-NLS-1$
					submodelList.add(annotation);
				}
			}
		}
				
		for (Iterator packageContentIterator = LogicalModelContainment.eINSTANCE.getContentsRecursively(rootPackage).iterator(); packageContentIterator.hasNext();) {
			Object packageContent = packageContentIterator.next();
			if (packageContent instanceof Package) {
				Package pkg = (Package)packageContent;
				parentAnnotation = pkg.getEAnnotation("owned_partition_link"); //$NON-NLS-1$
				if (parentAnnotation == null) continue;
				
				for (Iterator contentsIter = parentAnnotation.getContents().iterator(); contentsIter.hasNext();) {
					EAnnotation annotation = (EAnnotation) contentsIter.next();	
					EMap map = annotation.getDetails();
					if(new Boolean((String) map.get("owned_link_loaded")).booleanValue() == false){ //$NON-NLS-1$
						submodelList.add(annotation);
					}
				}
			}
		}

		return submodelList;	
	}
	
	@SuppressWarnings("unchecked")
	private List<EAnnotation> getAllUnloadedImportedModels(Package rootPackage) {
		List importedModelList = new ArrayList();
		
		while (rootPackage.getParent() != null) {
			rootPackage = rootPackage.getParent();
		}
		
		EAnnotation parentAnnotation = rootPackage.getEAnnotation("owned_import_link"); //$NON-NLS-1$
		if (parentAnnotation != null) {
			for (Iterator contentsIter = parentAnnotation.getContents().iterator(); contentsIter.hasNext();) {
				EAnnotation annotation = (EAnnotation) contentsIter.next();	
				EMap map = annotation.getDetails();
				if(new Boolean((String) map.get("owned_link_loaded")).booleanValue() == false){ //$NON-NLS-1$
					importedModelList.add(annotation);
				}
			}
		}
				
		for (Iterator packageContentIterator = LogicalModelContainment.eINSTANCE.getContentsRecursively(rootPackage).iterator(); packageContentIterator.hasNext();) {
			Object packageContent = packageContentIterator.next();
			if (packageContent instanceof Package) {
				Package pkg = (Package)packageContent;
				parentAnnotation = pkg.getEAnnotation("owned_import_link"); //$NON-NLS-1$
				if (parentAnnotation == null) continue;
				
				for (Iterator contentsIter = parentAnnotation.getContents().iterator(); contentsIter.hasNext();) {
					EAnnotation annotation = (EAnnotation) contentsIter.next();	
					EMap map = annotation.getDetails();
					if(new Boolean((String) map.get("owned_link_loaded")).booleanValue() == false){ //$NON-NLS-1$
						importedModelList.add(annotation);
					}
				}
			}
		}

		return importedModelList;	
	}

	/**
	 * Maps each non-primitive attribute of every entity under root to its resolved Domain. When no
	 * domain is found, the attribute maps to its raw data type string, so each value is either a
	 * Domain or a String.
	 */
	public Map<Attribute, Object> getAllReferencedDomains(Package root) {
		Map refDomainMap = new HashMap();
		List<Entity> entList = containment.getEntitiesRecursively(root);
		for (Entity ent : entList) {
			List<Attribute> attList = ent.getAttributes();
			for (Attribute att : attList) {
				String dt = att.getDataType();
				// ignore primitive data types
				String name = DataTypeInstanceHelper.getDefault().extractTypeName(dt);
				if(DataTypeHelper.getInstance().isPrimitive(name)){
					continue;
				}
				// Each lookup may scan files and load models into the shared resource set, so a
				// model with many typed attributes can trigger many searches.
				Domain domain = getDomain(root, dt);
				if(domain != null){
					refDomainMap.put(att,  domain);
				} else {
					refDomainMap.put(att, dt);
				}
			}
		}
		
		return refDomainMap;
		
	}

	/**
	 * Maps every entity under root to the mixed list of groups and group-URI strings that
	 * getAllReferencedAttributeGroups(Entity) returns.
	 */
	public Map<Entity, List> getAllReferencedAttributeGroups(Package root) {
		Map refAttGroupMap = new HashMap();
		List<Entity> entList = containment.getEntitiesRecursively(root);
		for (Entity ent : entList) {
			// The call goes through the static singleton rather than this instance, so it depends
			// on the plugin having been constructed.
			List agList = plugin.getAllReferencedAttributeGroups(ent);
			refAttGroupMap.put(ent, agList);
		}
		
		return refAttGroupMap;

	}

}
