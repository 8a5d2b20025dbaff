/*
 * Supplies the tree labels and icons for database development project nodes, and hands any element
 * it does not handle to the workbench label provider. getImage tries, in order: a project icon
 * held in a static map, the shared new-wizard image, images from generic folders and nodes cached
 * per descriptor, and then a registry lookup keyed by a path that getDescriptor builds. For SQL
 * query nodes that path depends on the file's content. getStatementInfoList reads the text through
 * getSourceFromFile and parses it. The chosen icon name is cached in static weak maps keyed by
 * resource and is refreshed only when the resource's modification stamp changes. Images created
 * from descriptors belong to the instance and are released in dispose.
 */
package com.ibm.datatools.project.internal.dev.explorer.providers.label;

import com.ibm.datatools.project.dev.DevPlugin;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IGenericFolder;
import com.ibm.datatools.project.dev.node.IGenericNode;
import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.node.IQuery;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.node.DatabaseDevelopmentProjectCreateLink;
import com.ibm.datatools.project.internal.dev.util.ResourceLoader;
import com.ibm.db.parsers.util.ParserManager;
import com.ibm.db.parsers.util.ParserManagerFactory;
import com.ibm.db.parsers.util.StatementInfo;
import com.ibm.db.parsers.util.StatementTypes;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.model.WorkbenchLabelProvider;

/**
 * Label provider for the project explorer nodes; elements it does not handle
 * are passed on to the workbench label provider.
 */

public class ProjectExplorerLabelProvider extends LabelProvider implements ILabelProvider {
    private static final IPath ICONS_PATH = new Path("icons"); //$NON-NLS-1$
    private static final String DEV_PROJ_ICON = "databasedevelopment_project";

    /**
     * Static, so every provider instance shares this fallback for elements that none of the
     * branches below recognise.
     */
    private static final WorkbenchLabelProvider workbenchProvider = new WorkbenchLabelProvider();
    private static final ResourceLoader resourceLoader = ResourceLoader.INSTANCE;

    private Map parserManagerForProject = new WeakHashMap();

    /**
     * Holds the images this instance creates from descriptors, so each descriptor's image is built
     * once and can be disposed later.
     */
    private Map<ImageDescriptor, Image> descriptorImageCache = new HashMap<ImageDescriptor, Image>();

    /**
     * Static and weakly keyed: the last parsed modification stamp of each query resource, shared
     * by all instances. An entry goes away once its resource object is no longer referenced
     * elsewhere.
     */
    private static WeakHashMap parsedResourceModStampMap = new WeakHashMap();

    /**
     * Holds two kinds of values: an icon file name String for each query resource, and the project
     * Image stored under the DEV_PROJ_ICON string key.
     */
    private static WeakHashMap parsedResourceImageMap = new WeakHashMap();


    public ImageDescriptor getImageDescriptor(String key) {
        // For example, the key "databasedevelopment_project" resolves to
        // icons/databasedevelopment_project.gif inside DevPlugin's bundle.
        IPath path = ICONS_PATH.append(key + ".gif");
        URL imageURL = FileLocator.find(DevPlugin.getDefault().getBundle(), path, null);

        return ImageDescriptor.createFromURL(imageURL);
    }
    
    
    private String getDescriptor(Object hint, boolean open) {
        // The prefix is the root of the registry key. An INode that matches none of the three
        // cases below gets this prefix back on its own.
        StringBuffer result = new StringBuffer("com/ibm/datatools/project/dev/icons/"); //$NON-NLS-1$
        
        if (hint instanceof IVirtual) {
            result.append("closed_folder.gif"); //$NON-NLS-1$
        } 
        else if (hint instanceof IDatabaseDevelopmentProject) {
            String pluginPath = null;
            try {
                pluginPath = Platform.resolve(DevPlugin.getInstallURL()).getPath();
            } catch (IOException e) {
                // If the install URL cannot be resolved, the result becomes the relative path
                // "icons/databasedevelopment_project.gif".
                pluginPath="";
            }
            return pluginPath+"icons/"+DEV_PROJ_ICON+".gif";
        } 
        else if (hint instanceof IQuery) {
            IResource resource = ((IQuery) hint).getResource();
            
            String imageName = "query.gif";

            long currModStamp = resource.getModificationStamp();

            Long prevModStamp = (Long) parsedResourceModStampMap.get(resource);
            // The file is reparsed when it was never parsed, when its stamp differs from the
            // recorded one, or when its icon name is missing. Both maps are weak, so their entries
            // can be cleared independently.
            if (prevModStamp == null || prevModStamp.longValue() != currModStamp
                    || !parsedResourceImageMap.containsKey(resource)) {
                // The stamp is recorded before parsing, and the icon name is stored only after a
                // name has been chosen.
                parsedResourceModStampMap.put(resource, new Long(currModStamp));
                // the file has changed, so reparse...
                List<StatementInfo> stmtInfoList = getStatementInfoList(resource);
                // A null list and an empty list both fall through to the default query.gif icon.
                if (stmtInfoList != null && stmtInfoList.size() >= 1) {
                    // some content was returned
                    if (stmtInfoList.size() > 1) {
                        imageName = "multi_sqlfile.gif";
                    } else {
                        // only one statement - so show the image of that statement
                        StatementInfo stmtInfo = stmtInfoList.get(0);
                        String stmtType = stmtInfo.getType();
                        // A file holding just one INSERT gets SQLInsertStatement.gif. Any other
                        // single statement type gets query.gif.
                        if (stmtType.equals(StatementTypes.getInstance().SELECT)) {
                            imageName = "SQLSelectStatement.gif";
                        } else if (stmtType.equals(StatementTypes.getInstance().DELETE)) {
                            imageName = "SQLDeleteStatement.gif";
                        } else if (stmtType.equals(StatementTypes.getInstance().INSERT)) {
                            imageName = "SQLInsertStatement.gif";
                        } else if (stmtType.equals(StatementTypes.getInstance().UPDATE)) {
                            imageName = "SQLUpdateStatement.gif";
                        } else {
                            imageName = "query.gif";
                        }
                    }
                } else {
                    // no statements or an error occurred - so use the default
                    imageName = "query.gif";
                }
                parsedResourceImageMap.put(resource, imageName);
            }
            else {
                // the file has not changed, so we can reuse the previous parse image...
                imageName = (String) parsedResourceImageMap.get(resource);
            }
            // The name is appended to the prefix, for example
            // com/ibm/datatools/project/dev/icons/multi_sqlfile.gif for a file with two
            // statements.
            result.append(imageName);
        }

        return result.toString();
    }
    
    /**
     * Returns the statementinfo for the details of the statements in the query file
     * @param resource
     * @return null (error), empty list (no sql),  or statement info list
     */
    @SuppressWarnings("unchecked")
    private List<StatementInfo> getStatementInfoList(IResource resource) {
        List<StatementInfo> stmtInfoList = new ArrayList<StatementInfo>();

        // Looks up the workspace file at the resource's full path, which yields an IFile handle so
        // that its contents can be read.
        IFile fileResource = (IFile) resource.getWorkspace().getRoot().getFile(resource.getFullPath());
        
        String contentStr = getSourceFromFile(fileResource);
        // When the file cannot be read, the initial empty list is returned, and the caller maps it
        // to query.gif.
        if (contentStr != null) {
            ParserManager parserMgr = ParserManagerFactory.getInstance().getParserManager();
            parserMgr.setSource(contentStr);
            stmtInfoList = parserMgr.getStatementInfoList();
        }
                
        return stmtInfoList;
    }
    
    
    private String getSourceFromFile(IFile file) {
        InputStream iStream = null;
        String result = null;

        try {
            iStream = file.getContents();
            // The bytes are decoded with the platform's default charset, since no encoding is
            // passed.
            BufferedReader in = new BufferedReader(new InputStreamReader(iStream));

            String tmpStr = "";
            StringBuffer queryBuffer = new StringBuffer(500);
            
            // concat to a StringBuffer rather than the String - for efficiency
            while (tmpStr != null) {
                tmpStr = in.readLine();
                if (tmpStr != null) {
                    queryBuffer.append(tmpStr);
                    // A separator is added after every line, including the last, so "SELECT 1"
                    // with no trailing newline becomes "SELECT 1" followed by a separator.
                    queryBuffer.append(System.getProperty("line.separator"));
                }
            }
            result = queryBuffer.toString();

        } catch (Exception e) {
            // exception occurred
            result = null;
        }

        // The close runs after the try block, so it happens whether reading succeeded or not. A
        // close failure is only logged and does not change the returned text.
        if (iStream != null) {
            try {
                iStream.close();
            } catch (IOException e) {
                DevPlugin
                        .getDefault()
                        .getLog()
                        .log(new Status(IStatus.ERROR, "com.ibm.datatools.project.dev",
                                IStatus.OK,
                                "Unable to close file \"" + file.getName() + "\" while retrieving label.",
                                e));
            }
        }
        return result;
    }


    /**
     * The order of the checks decides which icon wins when an element implements several of these
     * interfaces.
     */
    public Image getImage(Object element) {
        if (element instanceof IDatabaseDevelopmentProject) {
            // The project image is created once and shared by all instances through the static
            // map. It lives outside descriptorImageCache, so dispose leaves it alone.
            if (parsedResourceImageMap.containsKey(DEV_PROJ_ICON)) {
                return (Image) parsedResourceImageMap.get(DEV_PROJ_ICON);
            }
            Image image = getImageDescriptor(DEV_PROJ_ICON).createImage();
            parsedResourceImageMap.put(DEV_PROJ_ICON, image);
            return image;
        } else if (element instanceof DatabaseDevelopmentProjectCreateLink) {

            return PlatformUI.getWorkbench().getSharedImages().getImage(
                    ISharedImages.IMG_TOOL_NEW_WIZARD);
        } else if (element instanceof IGenericFolder) {
            IGenericFolder folder = (IGenericFolder) element;
            // A folder with no descriptor falls through to the generic node checks and then to the
            // INode lookup.
            if (folder.getImageDescriptor() != null) {
                Image image = getCachedImage(folder.getImageDescriptor());
                return image;
            }
        }

        if (element instanceof IGenericNode) {
            IGenericNode node = (IGenericNode) element;
            // An image the node supplies is returned as it is and is not added to the cache, so
            // this provider never disposes it.
            Image nodeImg = node.getImage();
            if (nodeImg != null) {
                return nodeImg;
            }
            ImageDescriptor nodeImgDesc = node.getImageDescriptor();
            if (nodeImgDesc != null) {
                Image image = getCachedImage(nodeImgDesc);
                return image;
            }
        }
      
        if (element instanceof INode) {
            // The remaining INode kinds (virtual folders, queries, and so on) are looked up by the
            // path string that getDescriptor builds.
            return resourceLoader.queryImageFromRegistry(getDescriptor(element, false));
        }
        
        return workbenchProvider.getImage(element);
    }

    private Image getCachedImage(ImageDescriptor desc) {
        // The lookup relies on descriptor equality, so equal descriptors share one Image.
        Image image = descriptorImageCache.get(desc);
        if (image == null) {
            image = desc.createImage();
            descriptorImageCache.put(desc, image);
        }
        return image;
    }

    public void dispose() {
        // Only images in this instance's cache are disposed. Shared workbench images and
        // node-supplied images stay alive.
        for (Image image : descriptorImageCache.values()) {
            if (image != null) {
                image.dispose();
            }
        }
        // Clearing the cache stops a repeated dispose call from disposing the same images twice.
        descriptorImageCache.clear();
        super.dispose();
    }


    /**
     * {@inheritDoc}
     */
    public String getText(Object element) {
        String label = null;

        // The first matching type wins, so an element that is both IVirtual and IQuery is labelled
        // by its display name.
        if (element instanceof IVirtual) {
            label = ((IVirtual) element).getDisplayName();
        } 
        else if (element instanceof IQuery) {
            // The label is the plain resource name taken from the IResource adapter, for example
            // "report.sql".
            label = ((IResource) ((IAdaptable) element).getAdapter(IResource.class)).getName();
        } 
        else if (element instanceof IDatabaseDevelopmentProject) {
            label = ((IDatabaseDevelopmentProject) element).getDisplayName();
        } 
        else if (element instanceof IGenericNode) {
            label = ((IGenericNode) element).getDisplayName();
        } 
        else if (element instanceof IFile) {
            IFile file = (IFile) element;
            // Only these five extensions get a custom label. Any other file leaves the label null.
            if ("xml".equals(file.getFileExtension()) 
                    || "xsd".equals(file.getFileExtension()) 
                    || "wsdl".equals(file.getFileExtension()) 
                    || "map".equals(file.getFileExtension()) 
                    || "xsl".equals(file.getFileExtension())) { //$NON-NLS-1$
                // For example, "schemas/order.xsd" in a project is shown as "schemas/order".
                label = file.getProjectRelativePath().removeFileExtension().toString();
            }
        } 
        else if (element instanceof DatabaseDevelopmentProjectCreateLink) {
            label = ResourceLoader.DATATOOLS_PROJECT_DEV_CREATE_NEW_LINK_LABEL;
        }

        // A null label, including one from a display name that returned null, defers to the
        // workbench provider.
        return ((label != null) ? label : workbenchProvider.getText(element));
    }


}
