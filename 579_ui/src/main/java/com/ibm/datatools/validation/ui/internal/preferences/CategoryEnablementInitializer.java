package com.ibm.datatools.validation.ui.internal.preferences;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.validation.model.Category;

/**
 * <p>
 * The CategoryEnablementInitializer is used to initialize the "enablement" of top-level categories in 
 * the tree. Initialization works on the basis of the selection being validated.
 * 
 */
public class CategoryEnablementInitializer {
    
    /**
     * The category id for the "Physical Model" top-level category.
     */
    public static final String PHYS_MODEL_CATEGORY_ID = "com.ibm.datatools.validation.physicalmodel";

    /**
     * The category id for the "Logical Model" top-level category.
     */
    public static final String LOG_MODEL_CATEGORY_ID = "com.ibm.datatools.validation.logicalmodel";

    /**
     * The category id for the "Glossary Model" top-level category.
     */
    public static final String GLOSSARYMODEL_MODEL_CATEGORY_ID = "com.ibm.datatools.validation.glossarymodel";
    
    /**
     * The category id for the "Syntax Checking" sub-category of category "physicalmodel".
     */
    public static final String PHYS_SYNTAX_CATEGORY_ID = "syntax";
    
    /**
     * The category id for the "Design Suggestions" sub-category of category "physicalmodel".
     */
    public static final String PHYS_DESIGN_CATEGORY_ID = "design";
    
    public CategoryEnablementInitializer() {
        super();
    }
    
    /**
     * Returns <code>true</code> if node represents a top-level category node (e.g. logicalmodel, etc).
     * 
     * @param node
     * @return <code>true</code> indicates that the node is a parent category; <code>false</code> otherwise.
     */
    public static boolean isTopLevelCategory(ICategoryTreeNode node) {
        // The id is null when the node or its category is null, and that counts as not top-level.
        String id = getCategoryId(node);
        if (id != null
            && (id.equals(PHYS_MODEL_CATEGORY_ID) || id.equals(LOG_MODEL_CATEGORY_ID) || id.equals(GLOSSARYMODEL_MODEL_CATEGORY_ID))) {
            return true;
        } else {
            return false;
        }
        
    }

    private static String getCategoryId(ICategoryTreeNode node) {
        String ret = null;
        
        if (node != null) {
            Category category = node.getCategory();
            if (category != null) {
                ret = category.getId();
            
            }
        }
        
        return ret;
    }
    
    /**
     * 
     * Determine whether to check or uncheck the top-level category based on the selected elements.
     * Physical model categories apply to .dbm resources and catalog objects, logical model
     * categories to .ldm and .ddm resources, glossary model categories to .ndm resources.
     * 
     * @param selection
     */
    public static void disableIrrelevantCategory(ICategoryTreeNode node, List selection) {
        // return if the node is not a top level category 
        if (!isTopLevelCategory(node)) {
            return;
        }
          
        // For a catalog object with no resource, the syntax child is unchecked and the design
        // child checked; the node itself is left alone.
        if (getCategoryId(node).equals(CategoryEnablementInitializer.PHYS_MODEL_CATEGORY_ID)) {
            // check if the selected file object is in the physical model format
            for (Iterator iterator = selection.iterator(); iterator.hasNext();) {
                // The first matching element decides and returns; if none match, the whole subtree
                // is force-unchecked, and an empty selection does the same.
                Object obj = iterator.next();
                if (obj instanceof EObject) {
                    Resource rs = ((EObject) obj).eResource();
                    if (rs != null) {
                        if (hasResourceExtension((EObject)obj, "dbm")) {
                            // selection is one or more physical tables
                            if (!node.isChecked()) {
                                node.setChecked(true);
                            }
                            return;
                        }
                    } else {
                        // if eResource is null, then selection can only be a catalog object (e.g. a single table) or a Collection of catalog objects  
                        if (obj instanceof ICatalogObject) {
                            ICategoryTreeNode[] children = node.getChildren();
                            for (int i = 0; i < children.length; i++) {
                                // Assumes every child has a category, so a delegate child, whose
                                // getCategory is null, would throw here.
                                if (children[i].getCategory().getId().equals(CategoryEnablementInitializer.PHYS_SYNTAX_CATEGORY_ID)) {
                                    children[i].forceUnchecked();
                                } else if (children[i].getCategory().getId().equals(CategoryEnablementInitializer.PHYS_DESIGN_CATEGORY_ID)) {
                                    if (!children[i].isChecked()) {
                                        children[i].setChecked(true);
                                    }
                                }
                            }
                            return;   
                        }
                    }
                }
            }
            // if we reached here, then we determined that the object in the selection is not a physical model, so disable the category subtree 
            node.forceUnchecked();

        } else if (getCategoryId(node).equals(CategoryEnablementInitializer.LOG_MODEL_CATEGORY_ID)) {
            // check if the selected file object is in the logical model format(.ldm) or in the logical diagram format (.ddm)
            for (Iterator iterator = selection.iterator(); iterator.hasNext();) {
                Object obj = iterator.next();
                if (obj instanceof EObject) {
                    Resource rs = ((EObject) obj).eResource();
            
                    if (rs != null) {
                        if (hasResourceExtension((EObject)obj, "ldm") || hasResourceExtension((EObject)obj, "ddm")) {       
                            if (!node.isChecked()) {
                                node.setChecked(true);
                            }
                            return;
                        }
                    }
                }
            }
            // if we reached here, then we determined that the object in the selection is not a logical model, so disable the category subtree 
            node.forceUnchecked();
        } else if (getCategoryId(node).equals(CategoryEnablementInitializer.GLOSSARYMODEL_MODEL_CATEGORY_ID)) {
            // check if the selected file object is in the glossary model format(.ndm)
            for (Iterator iterator = selection.iterator(); iterator.hasNext();) {
                Object obj = iterator.next();
                if (obj instanceof EObject) {
                    Resource rs = ((EObject) obj).eResource();
            
                    if (rs != null) {
                        if (hasResourceExtension((EObject)obj, "ndm")) {       
                            if (!node.isChecked()) {
                                node.setChecked(true);
                            }
                            return;
                        }
                    }
                }
            }
            // if we reached here, then we determined that the object in the selection is not a glossary model, so disable the category subtree 
            node.forceUnchecked();
        } 
    }    

    private static boolean hasResourceExtension(EObject obj, String extension) {
        Resource rs = obj.eResource();
        if (rs != null) {
            IFile file = EMFUtilities.getIFile(rs);
            if (file != null) {
                // Case-insensitive, so "DBM" matches "dbm"; a file with no extension never
                // matches.
                if (extension.equalsIgnoreCase(file.getFileExtension())) {
                    return true;
                }
            }
        }

        return false;

    }
}
