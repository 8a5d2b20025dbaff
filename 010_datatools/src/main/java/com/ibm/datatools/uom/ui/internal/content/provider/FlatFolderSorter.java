package com.ibm.datatools.uom.ui.internal.content.provider;

import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * Orders flat folders by their position in the vendor's default order string and falls back to the
 * default sorter otherwise.
 */
public class FlatFolderSorter extends ViewerSorter{
    
    private String currentOrder = null;
    private Viewer currentViewer = null;
    private String currentVendor = null;
    
    public FlatFolderSorter(){        
        super();
    }
    
    @Override
    public int compare(Viewer viewer, Object e1, Object e2) {
        /*********
         * NOTE: This .equals() method of the vendor string is slow-ish.  If this method is ever to be used to sort
         *  e.g. database connections or other items, then this method will need to be improved for performance.
         */
        if (e1 instanceof FlatFolder && e2 instanceof FlatFolder){
            String elementVendor = ((FlatFolder)e1).DBVendor;
            // Recompute the order only when the viewer or the vendor changes
            if (currentOrder == null || currentViewer != viewer || elementVendor != currentVendor){
                // set order = the default order for this vendor
                if (elementVendor.equals("DB2 UDB"))
                    currentOrder = FlatFolderUtility.defaultLUWFlatFolders;
                // For any other vendor the order from the previous vendor is kept.
                if (elementVendor.equals("DB2 UDB zSeries"))
                        currentOrder = FlatFolderUtility.defaultZOSFlatFolders;
                currentVendor = elementVendor;
                currentViewer = viewer;
            }
            
            // Without an order string, the default sorter handles the pair.
            if (currentOrder != null){
                int index1 = getFolderIndex(e1);
                int index2 = getFolderIndex(e2);
                // Equal indexes compare as equal.
                return index1 < index2 ? -1 : (index1 == index2 ? 0 : 1);
            }
        }
        return super.compare(viewer, e1, e2);
    }
    
    /**
     * Returns the character offset of the simple class name in the order string, -1 when the name
     * is absent, or 1000 for null.
     */
    public int getFolderIndex(Object item){
        if (item == null)
            return 1000;
        
        String className = item.getClass().getSimpleName();
        // Only a whole name matches: "Users" does not match inside "UsersAndGroups".
        return indexOfWord(currentOrder, className);
    }

    private static int indexOfWord(String text, String word){
        if (word.length() == 0)
            return text.indexOf(word);
        int index = text.indexOf(word);
        while (index >= 0){
            int end = index + word.length();
            boolean startOk = index == 0 || !Character.isJavaIdentifierPart(text.charAt(index - 1));
            boolean endOk = end == text.length() || !Character.isJavaIdentifierPart(text.charAt(end));
            if (startOk && endOk)
                return index;
            index = text.indexOf(word, index + 1);
        }
        return -1;
    }

    public static String copyright() {
        return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
    }
}
