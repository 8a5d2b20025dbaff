package com.ibm.datatools.dsoe.ui.category.wizard;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.WizardFileManager;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipInputStream;

import javax.xml.namespace.QName;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathConstants;

import org.eclipse.swt.widgets.TreeItem;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Class WizardUtils contains utility methods
 * 
 * 
 */
public class WizardUtils {
    static final String CLASS_NAME = WizardUtils.class.getName();

    static final String VIEW_TYPE_NAME = "VIEW_TYPE_NAME"; //$NON-NLS-1$

    static final String VIEW_PATH = "VIEW_PATH"; //$NON-NLS-1$

    static final String FILTER_LIST = "FILTER_LIST"; //$NON-NLS-1$

    static final String VIEW_FOLDER = "views"; //$NON-NLS-1$

    static final String SQL_CATEGORY_FOLDER = "Category"; //$NON-NLS-1$

    static final String FILTER_FOLDER = "Filter"; //$NON-NLS-1$

    public static final int FILETYPE_SQL_CATEGORY = 1;

    public static final int FILETYPE_SQL_VIEW = 2;

    public static final int FILETYPE_SQL_FILTER = 3;

    /**
     * This path is relative to the workspace root, and File.separator keeps it right for the
     * running platform.
     */
    static final String RESOURCE_PATH = ".metadata" + File.separator + //$NON-NLS-1$
            ".plugins" + File.separator + //$NON-NLS-1$
            "com.ibm.datatools.dsoe.resource" + File.separator + //$NON-NLS-1$
            "Input"; //$NON-NLS-1$

    /**
     * This is computed once when the class loads, from the workspace path at that moment, and ends
     * with a separator, e.g.
     * <workspace>/.metadata/.plugins/com.ibm.datatools.dsoe.resource/Input/Category/.
     */
    static final String SQL_CATEGORY_PATH = WizardFileManager.getWorkspacePath() + File.separator
            + WizardUtils.RESOURCE_PATH + File.separator + WizardUtils.SQL_CATEGORY_FOLDER
            + File.separator;

    static final String SQL_VIEW_PATH = WizardFileManager.getWorkspacePath() + File.separator
            + WizardUtils.RESOURCE_PATH + File.separator + WizardUtils.VIEW_FOLDER + File.separator;

    static final String SQL_FILTER_PATH = WizardFileManager.getWorkspacePath() + File.separator
            + WizardUtils.RESOURCE_PATH + File.separator + WizardUtils.FILTER_FOLDER
            + File.separator;

    /**
     * 
     * Handle the events when user checks or un-checks trees
     * 
     * 
     * @param treeItem
     * @param sqlcats
     * @param viewTypes
     * @param views
     * @return the updated sets of selected SQL categories, view types and views
     * 
     */
    public static Set[] handleTreeEvent(TreeItem treeItem, Set<String> sqlcats, Set<String> viewTypes, Set<String> views)
    {

        // This tree structure is like this:
        // Root
        // |---SQL Category
        // |---|---Cat user(1)
        // | |---|---Cat user1
        // |---|---Cat user(2)
        // | |---|---Cat user2
        // |---View Type
        // |---|---Errors
        // | |---|---View1
        // | |---|---View2
        // | |---|---View3
        // |---|---Performance
        // |---|---Reports

        Set<String> selectedSqlCategoryItemNameSet = sqlcats;
        // The three sets are changed in place and the same objects are returned, in the order SQL
        // categories, view types, views, so callers holding the sets see the updates without
        // reading the result.
        Set<String> selectedViewTypeNameSet = viewTypes;
        Set<String> selectedViewItemNameSet = views;

        TreeItem parentItem = treeItem.getParentItem();
        TreeItem grandparentItem = (parentItem != null) ? parentItem.getParentItem() : null;
        TreeItem[] childItems = treeItem.getItems();
        TreeItem[] grandchildItems = null;

        // A null parent means a top-level heading such as the SQL category or view type node. Its
        // check state is pushed down two levels.
        if (parentItem == null)
        {

            // Only SQL category items and view category items are allowed to check relatively from the root node.

            boolean isSQLCategory = treeItem.getText().equals(
                    OSCUIMessages.CATEGORY_WIZARD_SQL_CATEGORY_TITLE);

            for (int i = 0; i < childItems.length; i++)
            {
                // Apply the check state to all children
                childItems[i].setChecked(treeItem.getChecked());

                grandchildItems = childItems[i].getItems();
                for (int k = 0; k < grandchildItems.length; k++)
                {
                    grandchildItems[k].setChecked(childItems[i].getChecked());
                }

                if (treeItem.getChecked())
                {
                    if (isSQLCategory)
                    {
                        if (!selectedSqlCategoryItemNameSet.contains(childItems[i].getText()))
                        {
                            selectedSqlCategoryItemNameSet.add(childItems[i].getText());
                        }
                    }
                    else
                    {
                        // view category
                        if (!selectedViewTypeNameSet.contains(childItems[i].getText()))
                        {
                            selectedViewTypeNameSet.add(childItems[i].getText());
                            final TreeItem[] viewitems = childItems[i].getItems();
                            for (int j = 0; j < viewitems.length; j++)
                            {
                                selectedViewItemNameSet.add(viewitems[j].getText());
                            }
                        }
                    }
                }
                else
                {
                    if (isSQLCategory)
                    {
                        if (selectedSqlCategoryItemNameSet.contains(childItems[i].getText()))
                        {
                            selectedSqlCategoryItemNameSet.remove(childItems[i].getText());
                        }
                    }
                    else
                    {
                        if (selectedViewTypeNameSet.contains(childItems[i].getText()))
                        {
                            selectedViewTypeNameSet.remove(childItems[i].getText());
                            final TreeItem[] viewitems = childItems[i].getItems();
                            for (int j = 0; j < viewitems.length; j++)
                            {
                                selectedViewItemNameSet.remove(viewitems[j].getText());
                            }
                        }
                    }
                }
            }

        }
        else
        {
            // Not root
            boolean isSQLCategory = parentItem.getText().equals(
                    OSCUIMessages.CATEGORY_WIZARD_SQL_CATEGORY_TITLE)
                    || (grandparentItem != null && grandparentItem.getText().equals(
                            OSCUIMessages.CATEGORY_WIZARD_SQL_CATEGORY_TITLE));

            // If current item is not checked, in two cases, don't make the parent item checked.
            // 1 This item will be unchecked
            // 2 Parent item may have no children, so parent item shouldn't be checked
            if (!treeItem.getChecked())
            {
                // Make all itermediate parents unchecked
                parentItem.setChecked(false);

                if (grandparentItem != null)
                {
                    grandparentItem.setChecked(false);
                }

                // Only direct children are unchecked. For SQL categories their names stay in the
                // set, because only the clicked item's name is removed below.
                if (childItems != null)
                {
                    for (int c = 0; c < childItems.length; c++)
                    {
                        // Make all children (of this item) unchecked
                        childItems[c].setChecked(false);
                    }
                }

                if (isSQLCategory)
                {
                    // Remove from set
                    selectedSqlCategoryItemNameSet.remove(treeItem.getText());
                }
                else
                {
                    // No grandparent means this item is view type.
                    if (grandparentItem == null)
                    {
                        // view type item unchecked; Remove from set
                        selectedViewTypeNameSet.remove(treeItem.getText());
                        // all its children (view items) should be removed as well.
                        final TreeItem[] viewitems = treeItem.getItems();
                        for (int j = 0; j < viewitems.length; j++)
                        {
                            selectedViewItemNameSet.remove(viewitems[j].getText());
                        }
                    }
                    else
                    {
                        // this is view item. Remove from set
                        selectedViewItemNameSet.remove(treeItem.getText());
                    }

                }
            }
            else
            {
                // Is this item needed to check its parent?
                TreeItem[] sibblingItems = parentItem.getItems();

                if (sibblingItems != null)
                {
                    int sibblingItemsChecked = 0;
                    for (int s = 0; s < sibblingItems.length; s++)
                    {
                        TreeItem[] viewItems = sibblingItems[s].getItems();
                        if (viewItems != null)
                        {
                            // Is this the item checked?
                            if (!sibblingItems[s].getText().equals(treeItem.getText()))
                            {
                                // Examine if sibbling item should be checked or not according to number of its children which are checked.
                                int viewItemsChecked = 0;
                                for (int k = 0; k < viewItems.length; k++)
                                {
                                    if (viewItems[k].getChecked())
                                    {
                                        viewItemsChecked++;
                                    }
                                }
                                if (viewItems.length > 0)
                                {
                                    // If equal, check this item; otherwise, not.
                                    sibblingItems[s].setChecked(viewItems.length == viewItemsChecked);
                                }
                            }
                            else
                            {
                                // Apply the check state of this item to its children
                                for (int v = 0; v < viewItems.length; v++)
                                {
                                    viewItems[v].setChecked(sibblingItems[s].getChecked());
                                }
                            }
                        }

                        if (sibblingItems[s].getChecked())
                        {
                            sibblingItemsChecked++;

                            // Adding items to or remove form selected lists
                            if (isSQLCategory)
                            {
                                // here all sql category items are selected
                                selectedSqlCategoryItemNameSet.add(sibblingItems[s].getText());
                            }
                            else
                            {
                                // The clicked item's level in the tree decides how every checked
                                // sibling is recorded. With no grandparent, each sibling counts as
                                // a view type and all its views are added; otherwise, each is a
                                // single view item. This branch only adds names and never removes
                                // any.
                                if (grandparentItem == null)
                                {
                                    // view type has child. here all view type items and view items are selected
                                    selectedViewTypeNameSet.add(sibblingItems[s].getText());
                                    final TreeItem[] viewitems = sibblingItems[s].getItems();
                                    for (int j = 0; j < viewitems.length; j++)
                                    {
                                        selectedViewItemNameSet.add(viewitems[j].getText());
                                    }
                                }
                                else
                                {
                                    selectedViewItemNameSet.add(sibblingItems[s].getText());
                                }
                            }
                        }
                    }

                    // Set to checked if equal
                    // This statement covers the situation if there is no sibblings, sibblingItemsChecked is 0 and equals to sibblingItems.length
                    parentItem.setChecked(sibblingItems.length == sibblingItemsChecked);

                    // The grandparent is recounted after the parent's state has been set, so that
                    // new state is included. For a view item, this rechecks the view type heading.
                    if (grandparentItem != null)
                    {
                        TreeItem[] viewtypes = grandparentItem.getItems();
                        int viewtypeCount = viewtypes.length;
                        int viewtypeChecked = 0;
                        for (int p = 0; p < viewtypeCount; p++)
                        {
                            if (viewtypes[p].getChecked())
                            {
                                viewtypeChecked++;
                            }
                        }

                        grandparentItem.setChecked(viewtypeCount == viewtypeChecked);
                    }
                }
            }

        }

        return new Set[] { selectedSqlCategoryItemNameSet, selectedViewTypeNameSet,
                selectedViewItemNameSet };
    }

    /**
     * Get the list of filter file which belongs to a certain view
     * 
     * @param viewFile
     * @return the filter files keyed by the filter type
     */
    public static HashMap<String, List<File>> fetchFilters(File viewFile)
    {
        HashMap<String, List<File>> outfilters = new HashMap<String, List<File>>();
        String filterPath = WizardFileManager.getWorkspacePath() + File.separator + RESOURCE_PATH
                + File.separator + FILTER_FOLDER + File.separator;

        try
        {
            Document doc = null;
            // A null view file yields an empty map and is only traced.
            if (viewFile != null)
            {
                doc = WizardFileManager.getDocument(viewFile.getPath());
            }
            else if (Tracer.isEnabled())
            {
                Tracer
                        .trace(0, CLASS_NAME, "fetchFilters( File viewFile )", //$NON-NLS-1$
                                "Failed to fetch filter properties because the input view file is null"); //$NON-NLS-1$
            }

            if (doc == null)
            {
                return outfilters;
            }

            Map results = WizardFileManager.getXmlContents(doc, new String[] { "view/filter" }, //$NON-NLS-1$
                    new QName[] { XPathConstants.NODESET });

            NodeList nodes = null;
            if (!results.isEmpty())
            {
                // Only one expression is queried, so the single map value is the node set for
                // view/filter.
                nodes = (NodeList) results.values().toArray()[0];
            }

            if (nodes == null)
            {
                return outfilters;
            }

            for (int i = 0; i < nodes.getLength(); i++)
            {
                NamedNodeMap attrs = nodes.item(i).getAttributes();

                // Skip filter entries missing the name or type attribute
                Node nameAttr = attrs.getNamedItem("name"); //$NON-NLS-1$
                Node typeAttr = attrs.getNamedItem("type"); //$NON-NLS-1$
                String filterName = nameAttr != null ? nameAttr.getNodeValue() : null;
                String filterType = typeAttr != null ? typeAttr.getNodeValue() : null;
                if (filterName == null || filterType == null)
                {
                    continue;
                }

                // For <filter name="f1" type="T"/> this adds a file f1.xml in folder T under
                // filterPath, stored under key T.
                final String filterFileName = filterPath + File.separator + filterType
                        + File.separator + filterName + ".xml"; //$NON-NLS-1$

                // Within each type, entries keep document order and duplicates are not merged. The
                // put is what stores a newly created list.
                List<File> flist = outfilters.get(filterType);
                if (flist == null)
                {
                    flist = new ArrayList<File>();
                }
                flist.add(new File(filterFileName));
                outfilters.put(filterType, flist);

                if (Tracer.isEnabled())
                {
                    Tracer.trace(0, CLASS_NAME,
                            "fetchFilters( File viewFile )", "filter path name is" + filterFileName); //$NON-NLS-1$ //$NON-NLS-2$
                }
            }
        }
        catch (IOException e)
        {
            // Read and parse failures are only traced. The caller gets the map built so far and
            // cannot tell it apart from a view with no filters.
            if (Tracer.isEnabled())
            {
                Tracer.exception(0, CLASS_NAME, "fetchFilters( File viewFile )", e); //$NON-NLS-1$
            }
        }
        catch (ParserConfigurationException ee)
        {
            if (Tracer.isEnabled())
            {
                Tracer.exception(0, CLASS_NAME, "fetchFilters( File viewFile )", ee); //$NON-NLS-1$
            }
        }
        catch (SAXException eee)
        {
            if (Tracer.isEnabled())
            {
                Tracer.exception(0, CLASS_NAME, "fetchFilters( File viewFile )", eee); //$NON-NLS-1$
            }
        }
        return outfilters;
    }

    /**
     * 
     * Remove the ".xml' extension
     * 
     * 
     * @param fileName the file name with extension
     * @return result the file name without extension
     * 
     */
    public static String removeXMLFileExtension(String fileName)
    {
        // This strips the last four characters whatever they are, so the result is only right when
        // the name ends with .xml. For example, view1.xml gives view1, while a name of four
        // characters or fewer gives an empty string.
        if (fileName.length() < 4)
        { // to avoid the array index out-of-bound
            return ""; //$NON-NLS-1$
        }
        else
        {
            return fileName.substring(0, fileName.length() - (new String(".xml")).length()); //$NON-NLS-1$
        }
    }

    /**
     * 
     * Remove the ".zip' extension
     * 
     * 
     * @param fileName the file name with extension
     * @return result the file name without extension
     * 
     */
    public static String removeZIPFileExtension(String fileName)
    {
        // The same rule applies here: the last four characters are dropped unchecked, e.g.
        // data.zip gives data, and a name shorter than four characters gives an empty string.
        if (fileName.length() < 4)
        { // to avoid the array index out-of-bound
            return ""; //$NON-NLS-1$
        }
        else
        {
            return fileName.substring(0, fileName.length() - (new String(".zip")).length()); //$NON-NLS-1$
        }
    }

    /**
     * Get a list of filter file names keyed by the filter type
     * 
     * @param zin
     * @param viewname
     * @return the filter names keyed by the filter type
     */
    public static HashMap<String, List<String>> fetchFiltersFromZip(ZipInputStream zin,
            String viewname)
    {
        String methodName = "fetchFiltersFromZip( ZipInputStream zin, String viewname )"; //$NON-NLS-1$
        // The entry is read outside the try block and this method declares no exceptions, so this
        // call throws no checked exception. Only document parsing reaches the handlers below.
        StringBuffer instream = WizardFileManager.readOneZipEntry(zin);
        HashMap<String, List<String>> filters = new HashMap<String, List<String>>();
        try
        {
            Document doc = WizardFileManager.getDocumentFromString(instream.toString());
            if (doc != null)
            {
                Map results = WizardFileManager.getXmlContents(doc,
                        new String[] { "view/filter" }, new QName[] { XPathConstants.NODESET }); //$NON-NLS-1$

                NodeList nodes = null;
                if (!results.isEmpty())
                {
                    nodes = (NodeList) results.values().toArray()[0];
                }

                // If there are no filter nodes, the result is an empty map, the same as a document
                // that failed to parse to a non-null result.
                if (nodes == null)
                    return filters;

                for (int i = 0; i < nodes.getLength(); i++)
                {

                    NamedNodeMap attrs = nodes.item(i).getAttributes();

                    // Skip filter entries missing the name or type attribute
                    Node nameAttr = attrs.getNamedItem("name"); //$NON-NLS-1$
                    Node typeAttr = attrs.getNamedItem("type"); //$NON-NLS-1$
                    String filterName = nameAttr != null ? nameAttr.getNodeValue() : null;
                    String filterType = typeAttr != null ? typeAttr.getNodeValue() : null;
                    if (filterName == null || filterType == null)
                    {
                        continue;
                    }

                    // Unlike fetchFilters, the values here are bare filter names with no folder
                    // and no .xml suffix.
                    List<String> names = filters.get(filterType);
                    if (names == null)
                    {
                        names = new ArrayList<String>();
                    }
                    names.add(filterName);
                    filters.put(filterType, names);
                    if (Tracer.isEnabled())
                    {
                        Tracer.trace(0, CLASS_NAME, methodName, "Filter type = " //$NON-NLS-1$
                                + filterType + "Filter name = " + filterName); //$NON-NLS-1$
                    }
                }
            }
        }
        catch (IOException e)
        {
            // Errors are logged under the name importZipFile and shown to the user in a dialog.
            // The partly filled map is still returned.
            if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
            {
                GUIUtil.exceptionLogTrace(e, CLASS_NAME, "importZipFile", //$NON-NLS-1$
                        "IO exception when importing zip file for view name = " + viewname); //$NON-NLS-1$
            }
            OSCMessageDialog.showErrorDialog(e);
        }
        catch (SAXException e)
        {
            if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
            {
                GUIUtil.exceptionLogTrace(e, CLASS_NAME, "importZipFile", //$NON-NLS-1$
                        "SAX exception when importing zip file for view name = " + viewname); //$NON-NLS-1$
            }
            OSCMessageDialog.showErrorDialog(e);
        }
        catch (ParserConfigurationException e)
        {
            if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
            {
                GUIUtil
                        .exceptionLogTrace(
                                e,
                                CLASS_NAME,
                                "importZipFile", "Parser exception when importing zip file for view name = " + viewname); //$NON-NLS-1$ //$NON-NLS-2$
            }
            OSCMessageDialog.showErrorDialog(e);
        }
        return filters;
    }

}
