package com.ibm.datatools.project.ui.search;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.project.internal.ui.util.ResourceLoader;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceProxy;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.ui.IWorkingSet;

/**
 * <p>
 * The search query scope. An scope collection of search scopes, and filter all
 * unwanted resources based on rules applied to each query scope. 
 * </p>
 * 
 * 
 * <p>
 * 指定搜索的范围，包括工作区、工作集，以及对搜索的选项进行设置（名称、标签、注释、缩写）
 * </p>
 *
 */
public class DatatoolsSearchScope
{
    private ContainmentService fContainmentService;
    private DatatoolsSearchMatchLocatorProxy[] fLocators;
    private String fDescription;
    //私有集合，记录各种工作集的信息 
    private Set fResources = new HashSet();
    /**
     * Model objects added one by one; when this set is used, only these objects and what they
     * contain are in scope.
     */
    private Set fEObjects = new HashSet();
    
    /**
     * Files that hold the objects added one by one; while this set is empty, every object in an
     * enclosed resource counts as in scope.
     */
    private Set fEObjectScopedResources = new HashSet();
    //部分参数，用于设置搜索参数
    private boolean searchForName;
    private boolean searchForLabel;
    private boolean searchForDoc;
    private boolean searchForAbbreviation;
    private boolean includedDiagrams;

    /**
     * The Workspace Scope.
     * <p>
     * 特指的工作区工作集
     * </p>
     * 
     * <p>
     * Determines the conditions for the search in the entire workspace.
     * </p>
     */
    private static class WorkspaceScope extends DatatoolsSearchScope
    {
        /**
         * The Constructor
         *
         * @param searchForName
         *            Should the name of object be searched for the search string.
         * @param searchForLabel
         *            Should the label of object be searched for the search string.
         * @param searchForDoc
         *            Should the description of object be searched for the search string.
         * @param searchForAbbreviation
         *            Should the abbreviation be searched for the search string.
         * @param locators
         *            The locator extenders.
         */
        public WorkspaceScope(boolean searchForName, boolean searchForLabel, boolean searchForDoc, boolean searchForAbbreviation, DatatoolsSearchMatchLocatorProxy[] locators)
        {
            super(ResourceLoader.DATATOOLS_PROJECT_UI_SEARCH_QUERY_SCOPE_WORKSPACE, searchForName, searchForLabel, searchForDoc, searchForAbbreviation, locators);
        }

        /**
         * The Constructor
         *
         * @param searchForName
         *            Should the name of object be searched for the search string.
         * @param searchForLabel
         *            Should the label of object be searched for the search string.
         * @param searchForDoc
         *            Should the description of object be searched for the search string.
         * @param searchForAbbreviation
         *            Should the abbreviation be searched for the search string.
         * @param includingDiagrams
         *            Should the diagrams be included in the search.
         * @param locators
         *            The locator extenders.
         */
        public WorkspaceScope(boolean searchForName, boolean searchForLabel, boolean searchForDoc, boolean searchForAbbreviation, boolean includingDiagrams, DatatoolsSearchMatchLocatorProxy[] locators)
        {
            super(ResourceLoader.DATATOOLS_PROJECT_UI_SEARCH_QUERY_SCOPE_WORKSPACE, searchForName, searchForLabel, searchForDoc, searchForAbbreviation, includingDiagrams, locators);
        }

        /*
         * (non-Javadoc)
         *
         * @see com.ibm.datatools.project.ui.search.DatatoolsSearchScope#add(org.eclipse.core.resources.IResource)
         */
        public void add(IResource resource)
        {
            // no-op since this is of scope everything
        }

        /*
         * (non-Javadoc)
         *
         * @see com.ibm.datatools.project.ui.search.DatatoolsSearchScope#encloses(org.eclipse.core.resources.IResourceProxy)
         */
        public boolean encloses(IResourceProxy resource)
        {
            if (resource.getType() == IResource.FILE)
            {
                // The workspace scope still drops files no registered locator can handle; folders
                // and projects are always enclosed.
                if (skipFile(resource))
                {
                    return false;
                }
            }
            return true;
        }

        /*
         * (non-Javadoc)
         *
         * @see com.ibm.datatools.project.ui.search.DatatoolsSearchScope#encloses(org.eclipse.core.resources.IResource)
         */
        public boolean encloses(IResource resource)
        {
            if (resource.getType() == IResource.FILE)
            {
                if (skipFile((IFile) resource))
                {
                    return false;
                }
            }
            return true;
        }

        /*
         * (non-Javadoc)
         *
         * @see com.ibm.datatools.project.ui.search.DatatoolsSearchScope#encloses(org.eclipse.emf.ecore.EObject)
         */
        public boolean encloses(EObject eObject)
        {
            // Every model object is in scope for the workspace scope, which overrides the
            // empty-resource check in the base class.
            return true;
        }
    }

    /**
     * The Constructor
     *
     * @param description
     *            The display name of search scope.
     * @param searchForName
     *            Should the name of object be searched for the search string.
     * @param searchForLabel
     *            Should the label of object be searched for the search string.
     * @param searchForDoc
     *            Should the description of object be searched for the search string.
     * @param searchForAbbreviation
     *            Should the abbreviation be searched for the search string.
     * @param matchLocators
     *            The locator extenders.
     */
    public DatatoolsSearchScope(String description, boolean searchForName, boolean searchForLabel, boolean searchForDoc, boolean searchForAbbreviation, DatatoolsSearchMatchLocatorProxy[] matchLocators)
    {
        // Every constructor sets the containment service used by the ancestor walk in
        // encloses(EObject).
        super();
        fContainmentService = DataToolsPlugin.getDefault().getContainmentService();
        fDescription = description;
        fLocators = matchLocators;
        this.searchForAbbreviation = searchForAbbreviation;
        this.searchForDoc = searchForDoc;
        this.searchForLabel = searchForLabel;
        this.searchForName = searchForName;
        // This constructor never includes diagrams.
        includedDiagrams = false;
    }

    /**
     * The Constructor
     *
     * @param description
     *            The display name of search scope.
     * @param searchForName
     *            Should the name of object be searched for the search string.
     * @param searchForLabel
     *            Should the label of object be searched for the search string.
     * @param searchForDoc
     *            Should the description of object be searched for the search string.
     * @param searchForAbbreviation
     *            Should the abbreviation be searched for the search string.
     * @param includeDiagrams
     *            Should the diagrams be included in the search.
     * @param matchLocators
     *            The locator extenders.
     */
    public DatatoolsSearchScope(String description, boolean searchForName, boolean searchForLabel, boolean searchForDoc, boolean searchForAbbreviation, boolean includeDiagrams, DatatoolsSearchMatchLocatorProxy[] matchLocators)
    {
        super();
        fContainmentService = DataToolsPlugin.getDefault().getContainmentService();
        fDescription = description;
        fLocators = matchLocators;
        this.searchForAbbreviation = searchForAbbreviation;
        this.searchForDoc = searchForDoc;
        this.searchForLabel = searchForLabel;
        this.searchForName = searchForName;
        includedDiagrams = includeDiagrams;
    }

    /**
     * The Constructor
     *
     * @param description
     *            The display name of search scope.
     * @param matchLocators
     *            The locator extenders.
     */
    public DatatoolsSearchScope(String description, DatatoolsSearchMatchLocatorProxy[] matchLocators)
    {
        super();
        fContainmentService = DataToolsPlugin.getDefault().getContainmentService();
        fDescription = description;
        fLocators = matchLocators;
        /* default settings */
        searchForAbbreviation = false;
        // Defaults search name, label and description, but not abbreviation.
        searchForDoc = true;
        searchForLabel = true;
        searchForName = true;
        includedDiagrams = false;
    }

    /**
     * The Constructor
     *
     * @param workingSets
     *            The list of selected working sets in query scope.
     * @param description
     *            The display name of the working set scope.
     * @param searchForName
     *            Should the name of object be searched for the search string.
     * @param searchForLabel
     *            Should the label of object be searched for the search string.
     * @param searchForDoc
     *            Should the description of object be searched for the search string.
     * @param searchForAbbreviation
     *            Should the abbreviation be searched for the search string.
     * @param matchLocators
     *            The locator extenders.
     */
    public DatatoolsSearchScope(IWorkingSet[] workingSets, String description, boolean searchForName, boolean searchForLabel, boolean searchForDoc, boolean searchForAbbreviation, DatatoolsSearchMatchLocatorProxy[] matchLocators)
    {
        super();
        IAdaptable[] elements = getElements(workingSets);
        IResource[] resources = convertToResources(elements);
        fContainmentService = DataToolsPlugin.getDefault().getContainmentService();
        // Five extra slots leave room for resources added later without an early rehash.
        fResources = new HashSet(resources.length + 5);
        for (int i = 0; i < resources.length; i++)
        {
            // Resources go through add, so a subclass override of add is honoured here too.
            add(resources[i]);
        }
        fEObjects = new HashSet();
        fEObjectScopedResources = new HashSet();

        fDescription = description;
        fLocators = matchLocators;
        this.searchForName = searchForName;
        this.searchForLabel = searchForLabel;
        this.searchForDoc = searchForDoc;
        this.searchForAbbreviation = searchForAbbreviation;
        includedDiagrams = false;
    }

    /**
     * The Constructor
     *
     * @param workingSets
     *            The list of selected working sets in query scope.
     * @param description
     *            The display name of the working set scope.
     * @param searchForName
     *            Should the name of object be searched for the search string.
     * @param searchForLabel
     *            Should the label of object be searched for the search string.
     * @param searchForDoc
     *            Should the description of object be searched for the search string.
     * @param searchForAbbreviation
     *            Should the abbreviation be searched for the search string.
     * @param includedDiagrams
     *            Should the diagrams be included in the search.
     * @param matchLocators
     *            The locator extenders.
     */
    public DatatoolsSearchScope(IWorkingSet[] workingSets, String description, boolean searchForName, boolean searchForLabel, boolean searchForDoc, boolean searchForAbbreviation, boolean includedDiagrams, DatatoolsSearchMatchLocatorProxy[] matchLocators)
    {
        super();
        IAdaptable[] elements = getElements(workingSets);
        IResource[] resources = convertToResources(elements);
        fResources = new HashSet(resources.length + 5);
        for (int i = 0; i < resources.length; i++)
        {
            add(resources[i]);
        }
        fEObjects = new HashSet();
        fEObjectScopedResources = new HashSet();

        fDescription = description;
        fLocators = matchLocators;
        this.searchForName = searchForName;
        this.searchForLabel = searchForLabel;
        this.searchForDoc = searchForDoc;
        this.searchForAbbreviation = searchForAbbreviation;
        this.includedDiagrams = includedDiagrams;
        fContainmentService = DataToolsPlugin.getDefault().getContainmentService();
    }

    /**
     * The Constructor
     *
     * @param workingSets
     *            The list of selected working sets in query scope.
     * @param description
     *            The display name of the working set scope.
     * @param matchLocators
     *            The locator extenders.
     */
    public DatatoolsSearchScope(IWorkingSet[] workingSets, String description, DatatoolsSearchMatchLocatorProxy[] matchLocators)
    {
        super();
        IAdaptable[] elements = getElements(workingSets);
        IResource[] resources = convertToResources(elements);
        fResources = new HashSet(resources.length + 5);
        for (int i = 0; i < resources.length; i++)
        {
            add(resources[i]);
        }
        fEObjects = new HashSet();
        fEObjectScopedResources = new HashSet();

        fDescription = description;
        fLocators = matchLocators;
        fContainmentService = DataToolsPlugin.getDefault().getContainmentService();
        /* default settings */
        searchForName = true;
        searchForLabel = true;
        searchForDoc = true;
        searchForAbbreviation = false;
        includedDiagrams = false;
    }

    /**
     * Indicate whether the scope encloses a resource proxy.
     *
     * @param proxy
     *            The resource proxy.
     *
     * @return Indicate whether the scope encloses a resource proxy.
     */
    public boolean encloses(IResourceProxy proxy)
    {
        // Files that no locator handles are dropped before the path check; containers are only
        // tested by path.
        if (proxy.getType() == IResource.FILE)
        {
            if (skipFile(proxy))
            {
                return false;
            }
        }
        IPath elementPath = proxy.requestFullPath();
        Iterator iter = fResources.iterator();
        while (iter.hasNext())
        {
            IResource resource = (IResource) iter.next();
            // A prefix test means a project or folder in scope encloses everything below it, for
            // example /P encloses /P/db/model.dbm.
            if (resource.getFullPath().isPrefixOf(elementPath))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Indicate whether the scope encloses a resource.
     *
     * @param resource
     *            The resource.
     *
     * @return Indicate whether the scope encloses a resource.
     */
    public boolean encloses(IResource resource)
    {
        if (resource.getType() == IResource.FILE)
        {
            if (skipFile((IFile) resource))
            {
                return false;
            }
        }
        IPath elementPath = resource.getFullPath();
        Iterator iter = fResources.iterator();
        while (iter.hasNext())
        {
            IResource res = (IResource) iter.next();
            if (res.getFullPath().isPrefixOf(elementPath))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Indicate whether the scope encloses an object
     *
     * @param object
     *            The specified object.
     *
     * @return Indicate whether the scope encloses an object.
     */
    public boolean encloses(EObject object)
    {
        // With no resources in scope no object can be enclosed, even if objects were added.
        if (fResources.isEmpty())
        {
            return false;
        }
        if (fEObjectScopedResources.isEmpty())
        {
            // Without objects added one by one, every object in the scoped resources is enclosed.
            return true;
        }
        /*
         * walk up the ancestor tree, looking for specified object to see if it is in the scope
         */
        EObject current = object;
        while (current != null)
        {
            Iterator iter = fEObjects.iterator();
            while (iter.hasNext())
            {
                // Identity, not equals, so only the very instances that were added, or objects
                // they contain, count.
                if (iter.next() == current)
                {
                    return true;
                }
            }
            // Walks up through containers until the top, so descendants of an added object are
            // enclosed.
            current = fContainmentService.getContainer(current);
        }
        return false;
    }

    /**
     * Add a resource to possible search targets.
     *
     * @param resource
     *            The resources added to scope.
     */
    public void add(IResource resource)
    {
        fResources.add(resource);
    }

    /**
     * Add an object to the search scope and all the resources containing this object.
     *
     * @param object
     *            The model objects added to scope.
     */
    public void add(EObject object)
    {
        fEObjects.add(object);
        // The object's file is added as a resource too, so resource-level checks let its file
        // through.
        IResource file = EMFUtilities.getIFile(object.eResource());
        // Objects with no backing file are added to the object set only and do not mark the scope
        // as object-based.
        if (file != null)
        {
            fEObjectScopedResources.add(file);
            fResources.add(file);
        }
    }

    /**
     * Check whether a resource has no associated registered locator and should therefore be
     * skipped.
     *
     * @param resource The resource proxy.
     *
     * @return <code>true</code> if the resource should be skipped.
     */
    boolean skipFile(IResourceProxy resource)
    {
        // A null resource is always skipped; otherwise the resource is kept only if some locator
        // claims it.
        if (resource != null)
        {
            for (int i = 0; i < fLocators.length; i++)
            {
                if (fLocators[i].matches(resource))
                {
                    return false;
                }
            }
        }
        else
        {
            return true;
        }
        return true;
    }

    /**
     * Check whether a file has no associated registered locator and should therefore be
     * skipped.
     *
     * @param resource The file.
     *
     * @return <code>true</code> if the file should be skipped.
     */
    boolean skipFile(IFile resource)
    {
        if (resource != null)
        {
            for (int i = 0; i < fLocators.length; i++)
            {
                if (fLocators[i].matches(resource))
                {
                    return false;
                }
            }
        }
        else
        {
            return true;
        }
        return true;
    }

    /**
     * Get the display name of search scope.
     *
     * @return The display name of search scope.
     */
    public String getDescription()
    {
        return fDescription;
    }

    /**
     * Create a new workspace query scope.
     *
     * @param searchForName
     *            Should the name of object be searched for the search string.
     * @param searchForLabel
     *            Should the label of object be searched for the search string.
     * @param searchForDoc
     *            Should the description of object be searched for the search string.
     * @param searchForAbbreviation
     *            Should the abbreviation be searched for the search string.
     * @param locators
     *            The locator extenders.
     *
     * @return The new workspace query scope.
     */
    public static DatatoolsSearchScope newWorkspaceScope(boolean searchForName, boolean searchForLabel, boolean searchForDoc, boolean searchForAbbreviation, DatatoolsSearchMatchLocatorProxy[] locators)
    {
        return new WorkspaceScope(searchForName, searchForLabel, searchForDoc, searchForAbbreviation, locators);
    }

    /**
     * Create a new workspace query scope.
     *
     * @param searchForName
     *            Should the name of object be searched for the search string.
     * @param searchForLabel
     *            Should the label of object be searched for the search string.
     * @param searchForDoc
     *            Should the description of object be searched for the search string.
     * @param searchForAbbreviation
     *            Should the abbreviation be searched for the search string.
     * @param includingDiagrams
     *            Should the diagrams be included in the search.
     * @param locators
     *            The locator extenders.
     *
     * @return The new workspace query scope.
     */
    public static DatatoolsSearchScope newWorkspaceScope(boolean searchForName, boolean searchForLabel, boolean searchForDoc, boolean searchForAbbreviation, boolean includingDiagrams, DatatoolsSearchMatchLocatorProxy[] locators)
    {
        return new WorkspaceScope(searchForName, searchForLabel, searchForDoc, searchForAbbreviation, includingDiagrams, locators);
    }

    /**
     * Create a new workspace query scope.
     *
     * @param matchLocators
     *            The locator extenders.
     *
     * @return The new workspace query scope.
     */
    public static DatatoolsSearchScope newWorkspaceScope(DatatoolsSearchMatchLocatorProxy[] matchLocators)
    {
        return new WorkspaceScope(true, true, true, false, matchLocators);
    }

    /**
     * 获取工作集设置信息
     */
    private static IAdaptable[] getElements(IWorkingSet[] workingSets)
    {
        int length = workingSets.length;
        Set elements = new HashSet(length);
        for (int i = 0; i < length; i++)
        {
            IWorkingSet workingSet = workingSets[i];
            // A set merges elements shared by several working sets, so each element is handled
            // once.
            elements.addAll(Arrays.asList(workingSet.getElements()));
        }
        return (IAdaptable[]) elements.toArray(new IAdaptable[elements.size()]);
    }

    private static IResource[] convertToResources(IAdaptable[] elements)
    {
        int length = elements.length;
        Set resources = new HashSet(length);
        for (int i = 0; i < length; i++)
        {
            // Elements that do not adapt to a resource are dropped silently.
            IResource resource = (IResource) elements[i].getAdapter(IResource.class);
            if (resource != null)
            {
                resources.add(resource);
            }
        }
        return (IResource[]) resources.toArray(new IResource[resources.size()]);
    }

    /**
     * Get the indication whether searching for the name of object.
     *
     * @return the true if searching for the name of object; false otherwise.
     */
    public boolean searchforName()
    {
        return searchForName;
    }

    /**
     * Get the indication whether searching for the label of object.
     *
     * @return the true if searching for the label of object; false otherwise.
     */
    public boolean searchForLabel()
    {
        return searchForLabel;
    }

    /**
     * Get the indication whether searching for the description of object.
     *
     * @return the true if searching for the description of object; false otherwise.
     */
    public boolean searchForDoc()
    {
        return searchForDoc;
    }

    /**
     * Get the indication whether searching for the abbreviation of object.
     *
     * @return the true if searching for the abbreviation of object; false otherwise.
     */
    public boolean searchForAbbreviation()
    {
        return searchForAbbreviation;
    }

    /**
     * Get the indication whether diagrams should be included in the search.
     *
     * @return the true if diagrams should be included in the search; false otherwise.
     */
    public boolean includedDigrams()
    {
        return includedDiagrams;
    }

}
