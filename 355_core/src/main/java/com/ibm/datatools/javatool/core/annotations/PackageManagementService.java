/*
 * Keeps, per Eclipse project, a two-way index between bundle interfaces (interfaces whose own
 * annotations include PureQueryInterface) and the data interfaces they directly extend (interfaces
 * declaring a method annotated Select, Update or Call), plus a set of data interfaces that no
 * bundle covers. getInstance hands out one cached service per project. Most public lookups and
 * updates first call isInitialized and, when it is false, rebuild the index by scanning each
 * compilation unit of the Java project. The index counts as built only while the project's
 * connection profile is connected, so while disconnected each such call rescans. Updates return a
 * BundleDelta naming the interfaces whose bundling changed.
 */
package com.ibm.datatools.javatool.core.annotations;

import com.ibm.datatools.javatool.core.DataCorePlugin;
import com.ibm.datatools.javatool.core.util.CoreUtils;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.pdq.annotation.Call;
import com.ibm.pdq.annotation.PureQueryInterface;
import com.ibm.pdq.annotation.Select;
import com.ibm.pdq.annotation.Update;
import com.sun.mirror.declaration.MethodDeclaration;
import com.sun.mirror.declaration.TypeDeclaration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IPackageFragment;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.IAnnotationBinding;
import org.eclipse.jdt.core.dom.IBinding;
import org.eclipse.jdt.core.dom.IMethodBinding;
import org.eclipse.jdt.core.dom.ITypeBinding;
import org.eclipse.jdt.internal.core.SourceType;

public class PackageManagementService {
	
	private static final long serialVersionUID = 9018632637178700636L;

	/**
	 * One service per project, created lazily by getInstance and dropped by clearService; being
	 * static, entries stay until clearService removes them.
	 */
	private static HashMap<IProject, PackageManagementService> projectToMapMap = new HashMap<IProject, PackageManagementService>();
	
	/**
	 * Maps each data interface to the bundles that extend it, the inverse of bundleToDataMap.
	 * genericRemove deletes a key once its list empties, so a null lookup means the data interface
	 * has no bundle.
	 */
	private HashMap<IType, List<IType>> dataToBundleMap; 
	/**
	 * Maps each bundle interface to the data interfaces it directly extends; putDataInterfaces
	 * stores only non-empty lists here.
	 */
	private HashMap<IType, List<IType>> bundleToDataMap;
	/**
	 * Data interfaces no bundle covers, plus bundle interfaces that are data interfaces themselves
	 * but cover none.
	 */
	private HashSet<IType> unbundledDataInterfaces;
	private IProject project;
	/**
	 * True only after initialize finished while the connection profile was connected; clear and
	 * isInitialized reset it.
	 */
	private boolean mapsInitialized;
	
	protected PackageManagementService(IProject project) {
		this.project = project;
		dataToBundleMap = new HashMap<IType, List<IType>>();
		bundleToDataMap = new HashMap<IType, List<IType>>();
		unbundledDataInterfaces = new HashSet<IType>();
		mapsInitialized = false;
	}
	
	/**
	 * Synchronized on the class so two threads asking for the same project receive the same
	 * instance.
	 */
	public synchronized static PackageManagementService getInstance(IProject project) {
		PackageManagementService map = projectToMapMap.get(project);
		if(map == null) {
			map = new PackageManagementService(project);
			projectToMapMap.put(project, map);
		}
		return map;
	}
	
	/**
	 * Rebuilds all three collections from scratch and returns the bindable interfaces: unbundled
	 * data interfaces plus each bundle that either covers a data interface or is one itself; null
	 * when there are none.
	 */
	protected List<IType> initialize() {
		ArrayList<IType> bindableInterfaceTypes = new ArrayList<IType>();
		
		clear();
		
		IJavaProject javaProject;
		
		try {
			// JavaCore.create is used only when the project has the Java nature.
			javaProject = project.getNature(JavaCore.NATURE_ID) == null ? null : JavaCore.create(project);
			
			ArrayList<IType> bundleInterfaceTypes = new ArrayList<IType>();
			ArrayList<IType> nonBundleInterfaceTypes = new ArrayList<IType>();
			
			try {
				ICompilationUnit[] cUnits = null;

				IPackageFragment[] fragments = javaProject.getPackageFragments();
				for (int i = 0; i < fragments.length; i++) {
					cUnits = fragments[i].getCompilationUnits();
					for(int j=0; j<cUnits.length; j++) {
						IType[] types = cUnits[j].getTypes();
						for( int k = 0; k< types.length; k++) {
							// The bundle test runs first, so an interface that is both annotated
							// PureQueryInterface and declares annotated methods is classified as a
							// bundle.
							if(types[k].isInterface()) {
								if(isDataZeroBundlerInterface(types[k])) {
									bundleInterfaceTypes.add(types[k]);
								}
								else if(isDataZeroInterface(types[k])) {
									nonBundleInterfaceTypes.add(types[k]);
								}
							}
						}
					}
				}
				
				//Determine which non-bundle interfaces are bundled.
				createBundleMappingsForInitialization(bundleInterfaceTypes, nonBundleInterfaceTypes);
				
				//add non-bundled data interfaces to list and set.
				for(IType nonBundleType : nonBundleInterfaceTypes) {
					// A data interface that the mapping step attached to no bundle is unbundled.
					if(dataToBundleMap.get(nonBundleType) == null) {
						bindableInterfaceTypes.add(nonBundleType);
						unbundledDataInterfaces.add(nonBundleType);
					}
				}
				
				//add bundle interfaces to list. See if any are associated with a 
				//data interface. If not, then the bundle interface is unbundled data interface
				//and should be added to list and set.
				for(IType bundleType : bundleInterfaceTypes) {
					// Bundles that cover no data interface and declare no annotated method are
					// left out of the result entirely.
					if(bundleToDataMap.containsKey(bundleType)) {
						bindableInterfaceTypes.add(bundleType);
					}
					else if(isDataZeroInterface(bundleType)) {
						bindableInterfaceTypes.add(bundleType);
						unbundledDataInterfaces.add(bundleType);
					}
				}
				
				// Example: a scan while the profile is disconnected still fills the maps, but
				// mapsInitialized stays false, so the next checked call scans again.
				if(CoreUtils.isInConnectedState(ProjectHelper.getConnectionProfile(this.project))) {
					mapsInitialized = true;
				}
			} catch (JavaModelException e) {
				DataCorePlugin.writeLog(e);
			}

		} catch (CoreException e) {
			DataCorePlugin.writeLog(e);
		}

		// Callers test for null, not for an empty list.
		if(bindableInterfaceTypes.isEmpty()) bindableInterfaceTypes = null;
		return bindableInterfaceTypes;
	}
	
	/**
	 * Checks the connection on each call; once it drops, the flag stays false until a later
	 * initialize runs while connected.
	 */
	protected boolean isInitialized() {
		if(mapsInitialized) {
			// mapsInitialized == true IFF we are connected to the database.
			//Since this can change we need to check it and force a rebuild of the maps if we 
			//aren't connected even though the maps did get created.
			if(!CoreUtils.isInConnectedState(ProjectHelper.getConnectionProfile(this.project))) {
				mapsInitialized = false;
			}
		}
		
		return mapsInitialized;	
	}

	/**
	 * Accepts only data-side declarations and rejects a bundle declaration. The name is resolved
	 * to an IType and the result converted to qualified names, null when there are no bundles.
	 */
	public synchronized List<String> getBundles(TypeDeclaration dataInterface) {
		if (!isInitialized()) {
			initialize();
		}
		
		if(dataInterface.getAnnotation(PureQueryInterface.class) != null) {
			throw new IllegalArgumentException("PureQueryInterface annotation found.");
		}
		else {
			List<IType> bundleTypes = getBundles(findType(dataInterface.getQualifiedName()));
			return convertITypeToNameList(bundleTypes);
		}
	}

	/**
	 * Returns the live list from dataToBundleMap, or null. Bundles that no longer pass
	 * isDataZeroBundlerInterface are pruned first; collecting them before removing keeps the list
	 * from changing while it is iterated. Example: data D mapped to [B1, B2] where B2 lost its
	 * annotation gives [B1]; if both had lost it, removeBundle drops the key and the result is
	 * null.
	 */
	public List<IType> getBundles(IType dataInterfaceType) {
		if (!isInitialized()) {
			initialize();
		}
		
		// map can contain a bundle interface that no longer exists. If so, we need to remove it.
		List<IType> bundles = dataToBundleMap.get(dataInterfaceType);
		List<IType> bundlesToRemove = new ArrayList<IType>();
		if( bundles != null) {
			for(IType bundleType : bundles) {
				boolean exists = isDataZeroBundlerInterface(bundleType);
				if(exists == false) {
					bundlesToRemove.add(bundleType);
				}
			}
		}
		
		// remove any bundle interface that no longer exists
		for(IType bundleType : bundlesToRemove) {
			removeBundle(dataInterfaceType, bundleType);
		}
		
		return dataToBundleMap.get(dataInterfaceType);
	}

	/**
	 * Returns null when the type is not found or the lookup throws CoreException; the exception is
	 * logged, not rethrown.
	 */
	private IType findType(String fullyQualifiedName) {
		IJavaProject javaProject;
		IType result = null;
		
		try {
			javaProject = project.getNature(JavaCore.NATURE_ID) == null ? null : JavaCore.create(project);
			
			IType type = javaProject.findType(fullyQualifiedName);
			if(type != null) {
				result = type;
			}
		} catch (CoreException e) {
			DataCorePlugin.writeLog(e);
		}
		return result;
	
	}
	
	private void putBundle(IType data, IType bundle) {
		genericPut(data, bundle, dataToBundleMap);
	}
	
	private IType removeBundle(IType data, IType bundle) {
		return genericRemove(data, bundle, dataToBundleMap);
	}
	
	private IType removeDataInterface(IType bundle, IType data) {
		return genericRemove(bundle, data, bundleToDataMap);
	}
	
	/**
	 * Removes one occurrence of itemToRemove from the key's list and deletes the key once the list
	 * is empty, keeping the rule that a present key has a non-empty list. Returns itemToRemove if
	 * it was present, else null.
	 */
	private IType genericRemove(IType key, IType itemToRemove, HashMap<IType, List<IType>> map) {
		boolean removed = false;
		List<IType> values = null;
		
		values = map.get(key);
		if(values != null) {
			removed = values.remove(itemToRemove);
			if(values.isEmpty()) {
				map.remove(key);
			}
		}
		
		if(removed) {
			return itemToRemove;
		}
		else {
			return null;
		}
	}
	
	/**
	 * Requires a bundle declaration. Only super-interfaces declaring a Select, Update or Call
	 * method are kept, resolved to ITypes, and passed to putDataInterfaces, which replaces the
	 * bundle's previous mapping.
	 */
	public synchronized BundleDelta putDataInterfaces(TypeDeclaration bundle, List<TypeDeclaration> superInterfaces) {
		if (!isInitialized()) {
			initialize();
		}
		
		if(bundle.getAnnotation(PureQueryInterface.class) == null) {
			throw new IllegalArgumentException("PureQueryInterface annotation missing.");
		}
		
		// Null superInterfaces yields a null list, which the put treats as dropping the bundle's
		// mapping.
		List<IType> pureQueryDataTypes = getPureQueryDataInterfaceITypes(superInterfaces);
		
		IType bundleIType = findType(bundle.getQualifiedName());
		
		// Reject a data interface list that is already mapped to this bundle.
		if(superInterfaces != null) {
			if(bundleToDataMap.get(bundleIType) == pureQueryDataTypes) {
				throw new IllegalArgumentException("Data interface list is already in the map.");
			}
			
		}
		
		return putDataInterfaces(bundleIType, pureQueryDataTypes);
	}

	/**
	 * Returns qualified names of the data interfaces the bundle maps to, or null when it maps to
	 * none.
	 */
	public synchronized List<String> getDataInterfaces(TypeDeclaration bundleInterface) {
		if (!isInitialized()) {
			initialize();
		}
		
		if(bundleInterface.getAnnotation(PureQueryInterface.class) == null) {
			throw new IllegalArgumentException("PureQueryInterface annotation missing.");
		}
		
		return convertITypeToNameList(getDataInterfaces(findType(bundleInterface.getQualifiedName())));	
	}
	
	/**
	 * Reads the map directly without the initialization check, so the result reflects the index as
	 * it stands; null when unmapped.
	 */
	public List<IType> getDataInterfaces(IType bundleInterface) {
		return bundleToDataMap.get(bundleInterface);
	}
	
	/**
	 * Null input gives null; otherwise a list, possibly empty, of the declarations passing the
	 * mirror-based isDataZeroInterface test, each resolved by qualified name.
	 */
	private List<IType> getPureQueryDataInterfaceITypes(List<TypeDeclaration> typesDecls) {
		ArrayList<IType> dataInfTypes = null;
		if(typesDecls != null) {
			dataInfTypes = new ArrayList<IType>(typesDecls.size());
			for(TypeDeclaration dataInfDecl : typesDecls) {
				if(isDataZeroInterface(dataInfDecl)) {
					dataInfTypes.add(findType(dataInfDecl.getQualifiedName()));
				}
			}
			return dataInfTypes;
		}
		
		return dataInfTypes;
	}

	/**
	 * Null stays null so callers can tell no mapping from an empty one.
	 */
	private List<String> convertITypeToNameList(List<IType> typesDecls) {
		ArrayList<String> dataInfNames = null;
		if(typesDecls != null) {
			dataInfNames = new ArrayList<String>(typesDecls.size());
			for(IType dataInfDecl : typesDecls) {
				dataInfNames.add(dataInfDecl.getFullyQualifiedName());
			}
			return dataInfNames;
		}
		
		return dataInfNames;
	}

	/**
	 * Form that initializes when needed; only the initialization step passes true to skip that.
	 */
	protected BundleDelta putDataInterfaces(IType bundleInterface, List<IType> newDataInterfaceTypes) {
		return putDataInterfaces(bundleInterface, newDataInterfaceTypes, false);
	}
	
	private BundleDelta putDataInterfaces(IType bundleInterface, List<IType> newDataInterfaceTypes, boolean forInitialization) {
		// The flag keeps createBundleMappingsForInitialization from re-entering initialize, which
		// would clear the maps while they are being built. This tests the raw field, so no
		// connection check happens here.
		if((mapsInitialized == false) && (forInitialization == false)) {
			initialize();
		}
		
		List<IType> oldDataInterfacesToProcess = null;
		
		BundleDelta deltas = new BundleDelta();
		
		if((newDataInterfaceTypes != null) && (!newDataInterfaceTypes.isEmpty())) {
			// The caller's list becomes the stored value; the returned old list is then reduced to
			// the data interfaces this bundle no longer covers.
			oldDataInterfacesToProcess = bundleToDataMap.put(bundleInterface, newDataInterfaceTypes);
			if(oldDataInterfacesToProcess != null) {
				// Example: old [D1, D2] and new [D2, D3] leave [D1] to process below; D2 and D3
				// are both reported as newly bundled, and genericPut skips the duplicate reverse
				// entry for D2.
				oldDataInterfacesToProcess.removeAll(newDataInterfaceTypes);
			}
			else {
				// A bundle with no previous mapping may sit in the unbundled set as a data
				// interface itself; it now covers data interfaces.
				unbundledDataInterfaces.remove(bundleInterface);
			}
			
			for(IType dataTypeDecl: newDataInterfaceTypes) {
				putBundle(dataTypeDecl, bundleInterface);
				unbundledDataInterfaces.remove(dataTypeDecl);
				deltas.addNewlyBundledDataInterface(dataTypeDecl.getFullyQualifiedName());
			}
			
		}
		else {
			//remove
			oldDataInterfacesToProcess = bundleToDataMap.remove(bundleInterface);
			if(isDataZeroInterface(bundleInterface)) {
				unbundledDataInterfaces.add(bundleInterface);
			}
			// Listed for deletion of its impl, which covers no data interface any more; the
			// processor generates it anew only when the bundle is a data interface itself.
			deltas.addNewlyBundledDataInterface(bundleInterface.getFullyQualifiedName());
		}
		
		if(oldDataInterfacesToProcess != null) {
			for(IType dataTypeDecl: oldDataInterfacesToProcess) {
				removeBundle(dataTypeDecl, bundleInterface);
				// A null result means the data interface has no bundle left, so it is reported as
				// newly unbundled.
				if(getBundles(dataTypeDecl) == null) {
					unbundledDataInterfaces.add(dataTypeDecl);
					deltas.addNewlyUnbundledDataInterface(dataTypeDecl.getFullyQualifiedName());
				}
			}
		}
		
		return deltas;
	}

	/**
	 * Appends value to the key's list unless already there, creating the list for a new key;
	 * returns true only when something was added. Re-putting an existing key leaves the map
	 * unchanged.
	 */
	private boolean genericPut(IType key, IType value, HashMap<IType, List<IType>> map) {
		boolean added = false;
		List<IType> values = null;
		
		values = map.get(key);
		if(values != null) {
			if(!values.contains(value)) {
				added = values.add(value);
			}
		} else {
			values = new ArrayList<IType>();
			added = values.add(value);
		}
		map.put(key, values);
		
		return added;
	}
	
	/**
	 * Also resets mapsInitialized, so the next checked call rebuilds.
	 */
	public synchronized void clear() {
		dataToBundleMap.clear();
		bundleToDataMap.clear();
		unbundledDataInterfaces.clear();
		mapsInitialized = false;
	}
	
	public IProject getProject() {
		return project;
	}
	
	/**
	 * Null when the nature lookup throws CoreException or when no bindable interfaces exist.
	 */
	public synchronized List<String> getBindableInterfaceNames() {
		IJavaProject javaProj;
		ArrayList<String> bindableInterfaceNames = null;
		try {
			javaProj = (IJavaProject)project.getNature(JavaCore.NATURE_ID);
			return convertITypeToNameList(getPureQueryInterfaceTypes(javaProj));
		} catch (CoreException e) {
			DataCorePlugin.writeLog(e);
		}
		return bindableInterfaceNames;	
	}
	
	/**
	 * Resolves the name with findType; true only if the type was not already in the set.
	 */
	public synchronized boolean putUnbundledDataInterface(String fullyQualifiedDataInterfaceName) {
		if (!isInitialized()) {
			initialize();
		}
		return unbundledDataInterfaces.add(findType(fullyQualifiedDataInterfaceName));		
	}
	
	public synchronized boolean isUnbundledDataInterface(String fullyQualifiedDataInterfaceName) {
		if (!isInitialized()) {
			initialize();
		}
		return unbundledDataInterfaces.contains(findType(fullyQualifiedDataInterfaceName));		
	}

	/**
	 * When uninitialized, returns initialize's list directly. Otherwise combines the unbundled set
	 * with each bundle key still passing isDataZeroBundlerInterface, without duplicates; stale
	 * keys are removed from bundleToDataMap only, after the loop, since removing while iterating
	 * keySet would fail. An empty result becomes null.
	 */
	private List<IType> getPureQueryInterfaceTypes(IJavaProject javaProj) {
		
		List<IType> pureQueryInterfaceTypes = new ArrayList<IType>();
		
		if (!isInitialized()) {
			pureQueryInterfaceTypes = initialize();
		}
		else {
			pureQueryInterfaceTypes.addAll(unbundledDataInterfaces);
			
			HashSet<IType> removalSet = new HashSet<IType>();
			
			// In theory, we should never have to worry about missing java
			// files but it has happened for some reason. So, we need to find and fix
			// any entries in the set that are referencing file that are no longer there.
			if(bundleToDataMap.keySet() != null) {
				for(IType bundleType : bundleToDataMap.keySet()) {
					if(isDataZeroBundlerInterface(bundleType)) {
						if(!pureQueryInterfaceTypes.contains(bundleType)) {
							pureQueryInterfaceTypes.add(bundleType);
						}
					}
					else {
						removalSet.add(bundleType);
					}
				}
				
				for(IType bundleType : removalSet) {
					bundleToDataMap.remove(bundleType);
				}	
			}
				
			if(pureQueryInterfaceTypes.isEmpty()) {
				pureQueryInterfaceTypes = null;
			}
		}
		
		return pureQueryInterfaceTypes;
		
	}

	/**
	 * Annotation-processing form of the data interface test: true as soon as one declared method
	 * carries Select, Update or Call.
	 */
	public boolean isDataZeroInterface(TypeDeclaration type) {
		Collection<? extends MethodDeclaration> methodDecls = type.getMethods();
		if(methodDecls != null) {
			Iterator iterator = methodDecls.iterator();
			
			while(iterator.hasNext()) {
				MethodDeclaration methodDecl = (MethodDeclaration)(iterator.next());
				if(methodDecl.getAnnotation(Select.class) != null) {
					return true;
				}
				else if(methodDecl.getAnnotation(Update.class) != null) {
					return true;
				}
				else if(methodDecl.getAnnotation(Call.class) != null) {
					return true;
				}
			}
		}
		
		return false;
	}
	
	/**
	 * For each bundle, parses its source with bindings, takes its directly declared
	 * super-interfaces and keeps those classified as non-bundle data interfaces, so a
	 * super-interface that is itself a bundle is not mapped. Mappings are stored with
	 * forInitialization true.
	 */
	private void createBundleMappingsForInitialization(List<IType> bundleInterfaceTypes, List<IType> nonBundleInterfaceTypes) {
		
		for(IType bundleType : bundleInterfaceTypes) {
			ICompilationUnit cu = bundleType.getCompilationUnit();
			CompilationUnit astCu = CoreUtils.parseCompilationUnit(cu, true);
			ASTNode node = astCu.findDeclaringNode(bundleType.getKey());
			if(node != null) {
				if(node instanceof org.eclipse.jdt.core.dom.TypeDeclaration) {
					org.eclipse.jdt.core.dom.TypeDeclaration typeDecl = (org.eclipse.jdt.core.dom.TypeDeclaration) node;
					ITypeBinding typeBinding = typeDecl.resolveBinding();
					
					ITypeBinding[] superTypeBindings = typeBinding.getInterfaces();
					ArrayList<IType> bundledInfs = null;
					
					// Null (no super-interfaces) and an empty list (none qualify) both reach the
					// removal branch of putDataInterfaces, which only marks the bundle unbundled
					// when it is a data interface.
					if(superTypeBindings.length != 0) {
						bundledInfs = new ArrayList<IType>();
					}
					
					for(ITypeBinding superTypeBinding : superTypeBindings) {
						IType superType = findType(superTypeBinding.getQualifiedName());
						if(superType != null && nonBundleInterfaceTypes.contains(superType)) {
							bundledInfs.add(superType);
						}
					}
					
					putDataInterfaces(bundleType, bundledInfs, true);
				}
			}
		}
	}
	
	/**
	 * Only source types are checked; binary types and types whose declaring node is not found
	 * return false. True when the type's own annotation bindings include PureQueryInterface by
	 * qualified name.
	 */
	public boolean isDataZeroBundlerInterface(IType type) {
		if(type instanceof SourceType) {
			ICompilationUnit cu = type.getCompilationUnit();
			CompilationUnit astCu = CoreUtils.parseCompilationUnit(cu, true);
			ASTNode node = astCu.findDeclaringNode(type.getKey());
			
			if(node != null) {
				if(node instanceof org.eclipse.jdt.core.dom.TypeDeclaration) {
					org.eclipse.jdt.core.dom.TypeDeclaration typeDecl = (org.eclipse.jdt.core.dom.TypeDeclaration)node;
	
					ArrayList<String> annotationNames = new ArrayList<String>(1); 
					ITypeBinding typeBinding = typeDecl.resolveBinding();	

					annotationNames.add(PureQueryInterface.class.getName());
					
					if(typeBinding != null) {
						if(bindingContainsAnnotation(typeBinding, annotationNames))	{
							return true;
						}
					}
				}
			}
		}
		
		return false;
	}
	
	/**
	 * False when the name does not resolve or the type does not exist.
	 */
	protected boolean isDataZeroBundlerInterface(String bundleInterfaceName) {
		boolean exists = false;
		
		IType bundleType = findType(bundleInterfaceName);
		
		if((bundleType != null) && bundleType.exists()) {
			exists = isDataZeroBundlerInterface(bundleType);
		}
		
		return exists;
	}

	/**
	 * AST form of the data interface test, over methods in the type's own declaration, matching
	 * annotation type names from DataCorePlugin; binary types return false.
	 */
	protected boolean isDataZeroInterface(IType type) {
		if(type instanceof SourceType) {
			ICompilationUnit cu = type.getCompilationUnit();
			CompilationUnit astCu = CoreUtils.parseCompilationUnit(cu, true);
			ASTNode node = astCu.findDeclaringNode(type.getKey());
			if(node != null) {
				if(node instanceof org.eclipse.jdt.core.dom.TypeDeclaration) {
					org.eclipse.jdt.core.dom.TypeDeclaration typeDecl = (org.eclipse.jdt.core.dom.TypeDeclaration) node;
					org.eclipse.jdt.core.dom.MethodDeclaration[] methods = typeDecl.getMethods();

					ArrayList<String> annotationNames = new ArrayList<String>(3); 

					annotationNames.add(DataCorePlugin.SELECT_ANNOTATION_NAME);
					annotationNames.add(DataCorePlugin.UPDATE_ANNOTATION_NAME);
					annotationNames.add(DataCorePlugin.CALL_ANNOTATION_NAME);

					for(org.eclipse.jdt.core.dom.MethodDeclaration methodDeclaration : methods) {
						IMethodBinding methodBinding = methodDeclaration.resolveBinding();
						
						if(methodBinding != null) {
							if(bindingContainsAnnotation(methodBinding, annotationNames))	{
								return true;
							}
						}
					}
				}
			}
		}
		
		return false;
	}
	
	/**
	 * False when the name does not resolve or the type does not exist.
	 */
	protected boolean isDataZeroInterface(String interfaceName) {
		boolean exists = false;
		
		IType bundleType = findType(interfaceName);
		
		if((bundleType != null) && bundleType.exists()) {
			exists = isDataZeroInterface(bundleType);
		}
		
		return exists;
	}
	
	/**
	 * Matches on each annotation type's qualified name; a null binding gives false.
	 */
	private boolean bindingContainsAnnotation(IBinding binding, List<String> annotationNames) {
		if(binding != null) {
			IAnnotationBinding[] annos = binding.getAnnotations();
			for(int m=0; m<annos.length; m++) {
				IAnnotationBinding annoBinding = annos[m];
				ITypeBinding annoTypeBinding = annoBinding.getAnnotationType();
				String aName = annoTypeBinding.getQualifiedName();

				 if(annotationNames.contains(aName)) {
					return true;
				}
			}
		}
		
		return false;
	}

	/**
	 * The next getInstance for this project builds a new, uninitialized service.
	 */
	public synchronized static void clearService(IProject project) {
		projectToMapMap.remove(project);		
	}
	
	/**
	 * Removes at most one interface: the first match in the unbundled set, else among bundle keys,
	 * else among data keys, stopping at the first group that has one.
	 */
	public synchronized void processCompilationUnitDeletion(ICompilationUnit cu) {
		IType interfaceToRemove = null;
		
		interfaceToRemove = findInterface(cu, unbundledDataInterfaces);
		if(interfaceToRemove != null) {
			unbundledDataInterfaces.remove(interfaceToRemove);
			return;
		}
		
		interfaceToRemove = findInterface(cu, bundleToDataMap.keySet());
		if(interfaceToRemove != null) {
			// Data interfaces left with no bundle become unbundled.
			List<IType> dataInterfaces = bundleToDataMap.remove(interfaceToRemove);
			if(dataInterfaces != null) {
				for(IType dataInf : dataInterfaces) {
					removeBundle(dataInf, interfaceToRemove);
					if(dataToBundleMap.get(dataInf) == null) {
						unbundledDataInterfaces.add(dataInf);
					}
				}
			}
			return;
		}
		
		interfaceToRemove = findInterface(cu, dataToBundleMap.keySet());
		if(interfaceToRemove != null) {
			// Removing the data interface from each bundle's list may drop bundle keys whose list
			// becomes empty.
			List<IType> bundleInterfaces = dataToBundleMap.remove(interfaceToRemove);
			if(bundleInterfaces != null) {
				for(IType bundleInf : bundleInterfaces) {
					removeDataInterface(bundleInf, interfaceToRemove);
				}
			}
			return;
		}
		
	}
	
	/**
	 * Returns the first interface whose enclosing compilation unit equals cu, or null; the
	 * collection's iteration order decides which when several match.
	 */
	protected IType findInterface(ICompilationUnit cu, Collection<IType> interfaces) {
		IType interfaceType = null;
		
		for(IType type : interfaces) {
			if(cu.equals(type.getAncestor(IJavaElement.COMPILATION_UNIT))) {
				interfaceType = type;
				break;
			}	
		}
		
		return interfaceType;
	}
}
