/*
 * Manages one Eclipse workspace project whose settings live in a ".config" XML file at the project
 * root. The name-taking constructor creates, opens and tags a missing project, seeds its config
 * from a template and records its type. Static helpers scan the whole workspace and build or reuse
 * cached project models. Instance methods read and write the config through ConfigFileUtility,
 * create or delete child folders (each with its own ".config"), and list the child folders whose
 * config holds a given tag. Nearly every instance method dereferences the project field, so it
 * must be set first, by the name constructor or by setIProject.
 */
package com.ibm.datatools.dsoe.ui.project.impl;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.ui.project.IProjectHandler;
import com.ibm.datatools.dsoe.ui.project.ProjectCache;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.impl.DSOEProjectModel;
import com.ibm.datatools.dsoe.ui.util.ConfigFileUtility;
import com.ibm.datatools.dsoe.ui.util.DSOEUIConstants;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;

import javax.xml.xpath.XPathConstants;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ProjectHandler extends CommonHandler implements IProjectHandler
{
    private static final String CLASS_NAME = ProjectHandler.class.getName();

    /**
     * Stays null after the no-arg constructor until setIProject is called; only checkProjectOpen
     * guards against null.
     */
    protected IProject project;

    // Get root of workspace
    protected static IWorkspaceRoot rootFile = ResourcesPlugin.getWorkspace().getRoot();
    // Get workspace
    protected static IWorkspace workspace = ResourcesPlugin.getWorkspace();

    public ProjectHandler()
    {

    }

    public ProjectHandler(String projectName, int type)
    {
        // getProject and getFile return handles even when nothing exists on disk, so both calls
        // succeed for a new name.
        project = rootFile.getProject(projectName);
        IFile config = project.getFile(".config");
        // An existing project is reused as is: it is not marked fresh, and its type is not
        // overwritten.
        if (!project.exists()) {
            IProjectDescription description = workspace.newProjectDescription(projectName);
            try {
                // The project is opened before its description and files are touched, and the
                // config is seeded before setProjectType runs. If any step throws, the exception
                // is only traced, the project may stay half set up, and setFresh is never reached.
                project.create(description, new NullProgressMonitor());
                project.open(new NullProgressMonitor());
                addNature(project);
                createConfigFile(config, "ProjectConfigTemplate.xml");
                ConfigFileUtility.setProjectType(project, type);
                setFresh(true);
            } catch (CoreException e) {
                if (GUIUtil.isTraceEnabled()) {
                    GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "constractor",
                            "Failed to create project.");
                }
            }
        }

    }

    /**
     * Add specific nature to a project
     */
    private void addNature(IProject project) throws CoreException
    {
        IProjectDescription description = project.getDescription();
        String[] prevNatures = description.getNatureIds();
        // The nature is appended after the existing ones, e.g. [a, b] becomes [a, b,
        // OE_PROJECT_NATURE], without checking whether it is already present.
        String[] newNatures = new String[prevNatures.length + 1];
        System.arraycopy(prevNatures, 0, newNatures, 0, prevNatures.length);
        newNatures[prevNatures.length] = DSOEUIConstants.OE_PROJECT_NATURE;
        description.setNatureIds(newNatures);
        // getDescription hands back a copy, so the new nature list only takes effect once it is
        // written back here.
        project.setDescription(description, new NullProgressMonitor());
    }

    /**
     * Check if the current project exist; an empty name names no project
     */
    public static boolean checkProject(String name)
    {
        // The length test short-circuits before the workspace lookup; a null name throws rather
        // than returning false.
        return name.length() > 0 && rootFile.getProject(name).exists();
    }

    /**
     * Returns the project models of the projects in the workspace.
     */
    public static IProjectModel[] getProjectList(boolean forceOpen)
    {
        // getProjects returns both open and closed projects, so each one passes the filters below.
        IProject[] projects = rootFile.getProjects();
        ArrayList<IProjectModel> resultList = new ArrayList<IProjectModel>();

        IProject project = null;
        IProjectModel projectModel = null;
        File proRoot = null;
        // The cache is shared across calls, so repeated listings return the same model instance
        // for a given project name.
        ProjectCache cache = ProjectCache.getProjectCacheInstance();
        for (int i = 0; i < projects.length; i++) {
            project = projects[i];
            // Closed projects are skipped when forceOpen is set.
            if (forceOpen && !project.isOpen())
                continue;
            // Projects whose .project lists the "nature" entry are skipped.
            proRoot = project.getLocation().toFile();
            // checkNature is true only when a nature entry's text is exactly "nature", so such
            // projects never appear in the list.
            if (checkNature(proRoot))
                continue;

            // Only types 0 and 2 produce models; every other type falls to default and the project
            // is skipped.
            int type = ConfigFileUtility.getProjectType(project);
            switch (type)
            {
                case 0:
                    projectModel = cache.getProject(project.getName());
                    if (projectModel == null) {
                        // If opening fails, the break leaves the switch before the model is
                        // created, so the project is neither cached nor listed.
                        if (!project.isOpen())
                            try
                            {
                                project.open(new NullProgressMonitor());
                            }
                            catch (CoreException e)
                            {
                                if (GUIUtil.isTraceEnabled()) {
                                    GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "getProjectList",
                                            "Failed to open project.");
                                }
                                break;
                            }
                        projectModel = new DSOEProjectModel(project.getName());
                        cache.addProject(projectModel);
                    }
                    resultList.add(projectModel);
                    break;
                case 2:
                    projectModel = cache.getProject(project.getName());
                    if (projectModel == null) {
                        // Type 2 models are built with their type and without opening the project,
                        // unlike type 0.
                        projectModel = new DSOEProjectModel(project.getName(), 2);
                        cache.addProject(projectModel);
                    }
                    resultList.add(projectModel);
                    break;
                default:
                    break;
            }

        }

        // The result keeps the order of the workspace project array.
        int size = resultList.size();
        IProjectModel[] result = new IProjectModel[size];
        resultList.toArray(result);
        return result;

    }

    public static boolean checkNature(File projRoot)
    {
        boolean hasNature = false;
        // The ".project" file is read straight from disk rather than through the workspace API; a
        // missing file yields false.
        File projFile = new File(projRoot.getPath() + File.separator + ".project");
        if (!projFile.exists())
            return hasNature;

        NodeList natures = (NodeList) ConfigFileUtility.getXmlContent(projFile.toString(),
                "projectDescription/natures/nature",
                XPathConstants.NODESET);
        Node natureNode = null;
        for (int i = 0; i < natures.getLength(); i++) {
            natureNode = natures.item(i);
            // Matching is by exact text content, so a nature id with extra whitespace does not
            // count.
            if (("nature").equals(natureNode.getTextContent())) {
                hasNature = true;
                break;
            }
        }
        return hasNature;
    }

    public String getProjectName()
    {
        return project.getName();
    }

    private boolean checkProjectOpen()
    {
        // Unlike isOpen, this check also tolerates a null project.
        if (project != null && project.exists() && project.isOpen()) {
            return true;
        }
        return false;
    }

    public boolean isOpen()
    {
        if (project.exists() && project.isOpen()) {
            return true;
        }
        return false;
    }

    public IResource getResource()
    {
        return project;
    }

    /**
     * Returns the tag name for current Node.
     */
    protected String getTag()
    {
        return "project";
    }

    /**
     * Returns the template name for current Node.
     */
    protected String getTemplate()
    {
        return "StatementGroupConfigTemplate.xml";
    }
    
    /**
     * 	Get files absolute path string
     *  @param filename
     *  @return path
     */
    public String getFilePath(String filename)
    {
    	// Builds an absolute file-system path without checking that the file exists; for a project
    	// at /ws/p and "a.xml" the result is "/ws/p/a.xml" on a slash-separated system.
    	String path = project.getLocation().toFile() + File.separator + filename;
    	return path;
    }

    /**
     * Returns all of the characteristics of current project node.
     */
    public Map<String, Properties> getProperties()
    {

        // Prepare all parameters
        IFile config = project.getFile(".config");
        String tag = getTag();

        // Reads the config entries stored under the "project" tag.
        return ConfigFileUtility.loadProcessor(config, tag);
    }

    /**
     * Add a sub node for current Node
     */
    public boolean addChild(String name)
    {
        boolean result = false;
        IFolder childFolder = project.getFolder(name);
        IFile config = project.getFolder(name).getFile(".config");
        String template = getTemplate();

        // Nothing is created when the folder or its config already exists; the method then returns
        // false.
        if (childFolder == null || config == null || childFolder.exists() || config.exists())
            return result;

        try
        {
            // The folder is created first, so if seeding the config fails the folder remains and
            // the result is still false.
            childFolder.create(false, true, null);
            createConfigFile(config, template);
            result = true;
        }
        catch (CoreException e)
        {
            if (GUIUtil.isTraceEnabled()) {
                GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "addChild", "Failed to addChild.");
            }
        }
        return result;
    }

    /**
     * Remove a specified children.
     */
    public boolean removeChild(String name)
    {
        boolean result = false;
        IFolder childFolder = project.getFolder(name);

        if (childFolder == null || !childFolder.exists()) return result;

        try
        {
            // Refreshing first lets the delete see files changed outside the workspace.
            childFolder.refreshLocal(IResource.DEPTH_INFINITE, null);
            childFolder.delete(4, null);
            result = true;
        }
        catch (CoreException e)
        {
            if (GUIUtil.isTraceEnabled()) {
                GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "removeChild",
                        "Failed to remove children.");
            }
        }
        return result;
    }

    /**
     * Returns all of the names of children in current Node
     */
    public String[] getChildrenNames()
    {
        String[] resultArray = new String[0];
        try
        {
            // Lists only child folders whose ".config" contains a "statementgroup" entry; on
            // failure the empty array is returned.
            resultArray = getValidMemberNames(project.members(), "statementgroup");
        }
        catch (CoreException e)
        {
            if (GUIUtil.isTraceEnabled()) {
                GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "getChildrenNames",
                        "Failed to load children.");
            }
        }
        return resultArray;
    }

    /**
     * Save project node
     */
    public void save(Map<String, Properties> map)
    {
        // Writes the map back under the same "project" tag that getProperties reads.
        ConfigFileUtility
                .setProcessor(project.getFile(".config"), getTag(), map);
    }

    public static IFile createFile(String filePath)
    {
        // The path is workspace-relative and only a handle is returned; no file is created on
        // disk.
        final IFile file = rootFile.getFile(new Path(filePath));
        return file;
    }

    public void setIProject(IProject project)
    {
        this.project = project;
    }

    /**
     * Set type for the project node.
     * 
     * @param type
     */
    public void setType(int type)
    {
        ConfigFileUtility.setProjectType(project, type);
    }

    /**
     * Get a specific property for IProject.
     * 
     * @param expression
     * @return the property value
     */
    public String getProperty(String expression)
    {
        return ConfigFileUtility.loadProperty(project.getFile(".config"), expression);
    }

    /**
     * Set a specific property for IProject.
     * 
     * @param expression
     * @param value
     * @return true: successfully set the property, false: failed to set it.
     */
    public boolean setProperty(String expression, String value)
    {
        return ConfigFileUtility.setProperty(project.getFile(".config"), expression,
                value);

    }

    public DatabaseType getDatabaseType()
    {
        // The stored symbolic name is compared with each DatabaseType in turn; when nothing
        // matches, UNKNOWN is returned.
        String symbolic = ConfigFileUtility.getProjectDatabaseType(project);
        for (DatabaseType type : DatabaseType.values()) {
            if (symbolic.equals(type.getSymbolic()))
                return type;
        }
        return DatabaseType.UNKNOWN;
    }

    public void setDatabaseType(DatabaseType value)
    {
        ConfigFileUtility.setProjectDatabaseType(project, value);
    }

    @Override
    public boolean addWorkload(String name)
    {
        boolean result = false;
        IFolder childFolder = project.getFolder(name);
        IFile config = project.getFolder(name).getFile(".config");
        // Works like addChild but seeds the config from the workload template. Its trace label
        // reuses "addChild".
        String template = "WorkloadConfigTemplate.xml";

        if (childFolder != null && config != null && !childFolder.exists() && !config.exists())
        {
            try
            {
                childFolder.create(false, true, null);
                createConfigFile(config, template);
                result = true;
            }
            catch (CoreException e)
            {
                if (GUIUtil.isTraceEnabled()) {
                    GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "addChild", "Failed to addChild.");
                }
            }
        }
        return result;
    }

    @Override
    public String[] getWorkloadNames()
    {
        String[] resultArray = new String[0];
        try
        {
            // Same scan as getChildrenNames, filtered on the "workloadgroup" tag instead.
            resultArray = getValidMemberNames(project.members(), "workloadgroup");
        }
        catch (CoreException e)
        {
            if (GUIUtil.isTraceEnabled()) {
                GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "getChildrenNames",
                        "Failed to load children.");
            }
        }
        return resultArray;
    }

    /**
     * Validate whether child node is valid by judging the child node type
     * 
     * @param members
     * @param type
     * @return
     */
    protected String[] getValidMemberNames(IResource[] members, String type)
    {
        ArrayList<String> result = new ArrayList<String>();
        IFolder folder = null;
        for (int i = 0; i < members.length; i++)
        {
            // Non-folder members such as the project's own ".config" are ignored.
            if (members[i] instanceof IFolder)
            {
                folder = (IFolder) members[i];
                // Folders without a config file, or whose config lacks the requested tag, are
                // skipped.
                if (!hasConfigFile(folder) || !ConfigFileUtility.containChild(getConfigFile(folder), type))
                    continue;
                result.add(folder.getName());
            }
        }
        int size = result.size();
        String[] names = new String[size];
        // When no folder qualifies, the zero-length array is returned as is.
        if (size > 0)
            result.toArray(names);
        return names;
    }

}
