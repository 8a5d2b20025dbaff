package com.ibm.datatools.routines.editors.dialogs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.jdt.core.Flags;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IMethod;
import org.eclipse.jdt.core.IPackageFragment;
import org.eclipse.jdt.core.IPackageFragmentRoot;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content provider to view/navigate the Java types hierarchies within 
 * a Java project. Currently, the implementation to display the compilation 
 * unit "java" files and their methods.
 * 
 *
 */
public class JavaTypeContentProvider implements ITreeContentProvider {
	
	// Empty array
	private final static Object[] EMPTY_ARRAY = new Object[0];
	
	// Map keyed by ICompilationUnit (java source file) which will contain a 
	// list of the IMethod objects that can be displayed to the user as valid
	// method choices for external Java procedure bindings:
	private Map methodsMap = new HashMap();
	
	// Map keyed by the parent package of a compilation unit which will contain
	// a list of the ICompilationUnit objects (java files)
	private Map packageMap = new HashMap();

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
	 */
	public void dispose() {
		
	}


	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		
	}

	/**
	 * Collects the methods that are both public and static and records
	 * them for the given compilation unit.
	 * @param unit
	 * @param methods
	 * @return true if at least one of the methods is public and static
	 * @throws JavaModelException
	 */
	private boolean traverseMethods(ICompilationUnit unit, IMethod[] methods) throws JavaModelException{
		// items to display
		List methodList = new ArrayList();
		
		// number of methods found
		int m = methods.length;
		// A method is kept only when it is both static and public; any other mix of modifiers is
		// skipped.
		for(int j=0; j<m; j++) {
			IMethod method = methods[j];
			// is this public and static
			if(Flags.isStatic(method.getFlags()) && Flags.isPublic(method.getFlags()))
				methodList.add(method);
		}
			
		// do we have at least one Item to display			
		if(!methodList.isEmpty()) {
			if(methodsMap.containsKey(unit))
				((List)methodsMap.get(unit)).addAll(methodList);
			else
				methodsMap.put(unit, methodList);
			return true;
		}			
			
		// With no qualifying method nothing is put in methodsMap for this call, so the unit gets
		// no children from it.
		return false;
	}
	
	/**
	 * retrieve the IType elements from an ICompilationUnit object which
	 * may be one of the children of the root element(s) of this viewer.
	 * These elements will be displayed to the user so these methods must
	 * be traversed to check if at least one is public and static.
	 * @param unit The compilation unit to retrieve the methods from
	 * @param elements a set of the IType objects from a compilation unit
	 * @return true if at least one method is static and public
	 * @throws JavaModelException
	 */
	private boolean traverseTypes(ICompilationUnit unit, IType[] elements) throws JavaModelException{
		// number of types
		int m = elements.length;
		boolean value = false;
		for(int j=0; j<m; j++) {
			IType type = elements[j];
			// The |= operator, not ||, makes every type in the unit get scanned even after one has
			// already found a method.
			value |= traverseMethods(unit, type.getMethods());
		}
		
		return value;
	}
	
	/**
	 * Iterate over the given elements, get the set of 
	 * compilation units and set up the table to display the IJavaElement
	 * objects.  This method determines which Java elements are eligible
	 * for selection in the editor panel. Package fragments are
	 * traversed recursively.
	 * @param elements The set of root elements of this provider
	 * @throws JavaModelException
	 */
	private void traverseRootElements(IJavaElement[] elements) throws JavaModelException{
		// number of elements
		int m = elements.length;
		// Only compilation units and package fragments are handled; other element kinds are
		// ignored.
		for(int j=0; j<m; j++) {
			// elements could be packages or potentially  
			// java files. If we have a compilation unit
			// add the methods represented by this unit
			// to the hierarchy map
			if(elements[j] instanceof ICompilationUnit) {
				// to display a java compilation unit, there
				// must be at least one valid method within it
				ICompilationUnit unit = (ICompilationUnit)elements[j];
				// traverse over the types and update the methods map
				boolean found = traverseTypes(unit, unit.getAllTypes());
				// an update to the method map also means we can add an
				// element to our viewer
				if(found) {
					// the package will be grouped here together
					IJavaElement parent = unit.getParent();
					// The first qualifying unit of a package creates its list, and later units of
					// the same package append to it.
					if(!packageMap.containsKey(parent)) {
						// new entry
						List unitList = new ArrayList();
						unitList.add(unit);
						packageMap.put(parent, unitList);
					} else {
						// a list already exists from a previous unit found
						List unitList = (List)packageMap.get(parent);
						unitList.add(unit);
					}
				}
			} else if(elements[j] instanceof IPackageFragment) {
				// descend into the package
				traverseRootElements(((IPackageFragment)elements[j]).getChildren());
			}
		}
	}
	/**
	 * The root elements of this content provider
	 * @param parent The parent (IProject) of the this Java type selection
	 */
	public Object[] getElements(Object parent) {
		// the owning project is an IProject object
		if (parent instanceof IProject) {
			// representation of the Java Project
			IProject project = (IProject)parent;
			IJavaProject javaProject =  JavaCore.create(project);
			try {
				// we want the fragments representing the Java files
				// for this project, skipping archives and external roots.
				IPackageFragmentRoot[] fragments = javaProject.getPackageFragmentRoots();
				int n = fragments.length;
				for(int i=0; i<n; i++) {
					// Archive and external roots are skipped, so only roots belonging to the
					// project itself are scanned.
					if(!fragments[i].isArchive() && !fragments[i].isExternal()) {
						IJavaElement[] elements = fragments[i].getChildren();
						traverseRootElements(elements);
					}
				}
			} catch (JavaModelException e) {
				
			}
		}
		
		// The roots are only packages holding at least one qualifying unit. The list is empty when
		// the input is not an IProject. If a JavaModelException stops the scan, the packages found
		// before it are still returned.
		return this.packageMap.keySet().toArray();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
	 */
	public Object[] getChildren(Object element) {
		// children are filtered compilation units and methods
		if(element instanceof IPackageFragment) {
			// Children come only from the two maps, so anything not recorded during getElements
			// has no children.
			if(packageMap.containsKey(element))
				return ((List)packageMap.get(element)).toArray();
		} else if (element instanceof ICompilationUnit) {
			if(methodsMap.containsKey(element))
				return ((List)methodsMap.get(element)).toArray();
		}
		return EMPTY_ARRAY;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
	 */
	public Object getParent(Object element) {
	    if (element instanceof IMethod)
	    	return ((IMethod) element).getCompilationUnit();
	    if (element instanceof IJavaElement) {
	    	IJavaElement javaElement= (IJavaElement) element;
	    	// For a package this returns its package fragment root, which is never shown as a node
	    	// in this tree.
	    	return javaElement.getParent();
	    }
	    return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
	 */
	public boolean hasChildren(Object element) {
		// This mirrors getChildren: only recorded packages and units show an expand arrow.
		if(packageMap.containsKey(element) || methodsMap.containsKey(element))
			return true;
		else
			return false;
	}

}
