/*
 * Builds and keeps the check and gray state of a validation-constraint category tree shown in a
 * CheckboxTreeViewer. createRoot makes a RootNode whose children are only the physical, logical
 * and glossary top-level categories, then loads state from preferences. Checking a node pushes the
 * new state to its own constraint nodes and all child categories, writes it to the viewer, then
 * asks the parent to recompute, and a parent turns checked and grayed when its children disagree.
 * A category with both subcategories and its own constraints gets a DelegateNode as first child,
 * which holds those constraints in its place.
 */
package com.ibm.datatools.validation.ui.internal.preferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.emf.validation.model.Category;
import org.eclipse.emf.validation.model.CategoryManager;
import org.eclipse.emf.validation.service.IConstraintDescriptor;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.wizard.IWizard;

/**
 * Represents a hierarchical node in a model validation constraint category 
 * tree.
 * 
 */
class CategoryTreeNode
        extends AbstractCategoryTreeNode {
 
    /**
     * Static, so the wizard from the last createRoot call is shared by every node; it is used only
     * to refresh wizard buttons.
     */
    private static IWizard WIZARD; 
    
    private boolean grayed;
    private boolean checked;
    
    private ICategoryTreeNode delegate;
    private List constraints;
    
    private CategoryTreeNode(CheckboxTreeViewer tree, Category category,
            ICategoryTreeNode parent) {
        super(tree, category, parent);
    }
    
    public static ICategoryTreeNode createRoot(CheckboxTreeViewer tree, IWizard wizard) {
        ICategoryTreeNode result = new RootNode(tree);
        // Set before revertFromPreferences, which can reach updateCheckState(IConstraintNode) and
        // so the wizard.
        WIZARD = wizard;
        result.revertFromPreferences(); // Transfer from preferences
        return result;
    }
    
    public boolean isChecked() {
        return checked;
    }
    
    public void setChecked(boolean checked) {
        // A grayed node becomes fully checked instead of taking the requested state.
        if(isGrayed()) { // grayed is always checked
            internalSetChecked(true);
        } else {
            internalSetChecked(checked);
        }
    }
    
    public boolean isGrayed() {
        return grayed;
    }
    
    protected List createChildren() {
        Category category = getCategory();
        Collection categoryChildren = category.getChildren();
        
        List result; 
        // A delegate is made only when the category has both subcategories and its own
        // constraints; e.g. 2 subcategories and 3 constraints give 3 children: the delegate
        // holding the 3 constraints, then the 2 subcategory nodes.
        if(categoryChildren.isEmpty() || category.getConstraints().isEmpty()) {
            result = new ArrayList(categoryChildren.size());
        } else {
            result = new ArrayList(categoryChildren.size() + 1);
            
            // hasDelegate is false until this runs; from then on this node reports a null category
            // and no constraints, because the delegate owns them.
            delegate = new DelegateNode(getTree(), category, this);
            result.add(delegate); // First child!
        }
        
        Iterator iter = categoryChildren.iterator();
        while (iter.hasNext()) {
            Category cat = (Category) iter.next();
            cat.getName();
            CategoryTreeNode child = new CategoryTreeNode(getTree(), cat, this);
            result.add(child);
        }
        
        return result;
    }

    public void checkStateChanged(CheckStateChangedEvent event) {
        boolean newState = event.getChecked();
        
        // Same rule as setChecked: a grayed node clicked in the viewer goes to checked, not to the
        // event's state.
        if(isGrayed()) { // was grayed, so forced checked
            internalSetChecked(true);
        } else {
            internalSetChecked(newState);
        }
    }

    protected void internalSetChecked(boolean newState) {
        // Mandatory categories without a delegate stay checked, yet newState itself, not the
        // stored value, is still pushed to constraints and children.
        if ((hasDelegate() == false) && getCategory().isMandatory()) { // mandatory categories stay checked
            this.checked = true;
        } else {
            this.checked = newState;
        }
        
        // Any explicit set clears gray; the parent may gray itself again through updateParent.
        this.grayed = false;
        
        propagateToConstraints(newState);
        
        // Order matters: constraints, then children, then viewer and parent, so each child's own
        // updateTree has already called back into this node's updateCheckState before this node
        // refreshes itself.
        propagateDown(newState);
        
        updateTree();
    }

    private void propagateToConstraints(boolean newChecked) {
        if(!hasDelegate()) {
            Iterator iter = getConstraints().iterator();
            while (iter.hasNext()) {
                IConstraintNode next = (IConstraintNode) iter.next();
                next.setChecked(newChecked);
            }
        }
    }

    private void updateTree() {
        CheckboxTreeViewer tree = getTree();
        // The viewer is changed only where its state differs from the node's.
        if(tree.getChecked(this) != isChecked()) {
            tree.setChecked(this, isChecked());
        } 
        if(tree.getGrayed(this) != isGrayed()) {
            tree.setGrayed(this, isGrayed());
        }
        
        updateParent();
    }

    private void updateParent() {
        if(getParent() != null) {
            getParent().updateCheckState(this);
        }
    }

    /**
     * A grayed child makes the parent grayed and checked. Otherwise the parent is clear and takes
     * the child's state only if every child is ungrayed with that same state; e.g. children
     * checked and unchecked give a grayed, checked parent. Every branch calls updateTree, so the
     * recomputation climbs until RootNode ignores it.
     */
    public void updateCheckState(ICategoryTreeNode child) {
        if(!child.isGrayed()) {
            boolean newValue = child.isChecked();
            ICategoryTreeNode[] children = getChildren();
            for (int i = 0; i < children.length; i++) {
                if(children[i].isGrayed() || children[i].isChecked() != newValue) {
                    grayed = true;
                    checked = true;
                    updateTree();
                    return;
                }
            }
            grayed = false;
            checked = newValue;
            updateTree();
        } else {
            grayed = true;
            checked = true;
            updateTree();
        }
    }

    /**
     * Compares the changed constraint with this category's other constraints: any mismatch makes
     * the category grayed and checked, otherwise it takes the constraint's state. Child categories
     * are not consulted here.
     */
    public void updateCheckState(IConstraintNode constraint) {
        boolean newValue = constraint.isChecked();
        
        boolean newChecked = newValue;
        boolean newGrayed = false;        
        
        
        // Refresh the wizard buttons when a naming standard constraint changes
        if(constraint.getId().endsWith("namingstandard")){  //$NON-NLS-1$
        	try{
        		if(WIZARD.getContainer().getCurrentPage()!= null){
        			WIZARD.getContainer().updateButtons();
        		}
        	}catch(Exception e){}
        }
        	
                
        Iterator iter = getConstraints().iterator();
        while (iter.hasNext()) {
            IConstraintNode next = (IConstraintNode) iter.next();
            if(next == constraint) {
                // Skip, since it is the one that prompted the update.
                continue;
            }
            if(next.isChecked() != newValue) {
                newGrayed = true;
                newChecked = true;
                break;
            }
        }
        
        this.checked = newChecked;
        this.grayed = newGrayed;
        updateTree();
    }

    private void propagateDown(boolean checkedState) {
        ICategoryTreeNode[] children = getChildren();
        // The cast holds because createChildren here yields only CategoryTreeNode and DelegateNode
        // instances.
        for (int i = 0; i < children.length; i++) {
            ((CategoryTreeNode)children[i]).internalSetChecked(checkedState);
        }
    }

    /**
     * A node with a delegate skips its constraints here, since the delegate applies them as one of
     * the children.
     */
    public void applyToPreferences() {
        if(!hasDelegate()) {
            Iterator iter = getConstraints().iterator();
            while (iter.hasNext()) {
                IConstraintNode next = (IConstraintNode) iter.next();
                next.applyToPreferences();
            }
        }
        super.applyToPreferences();
    }
    public void applyToConstraints() {
        if(!hasDelegate()) {
            Iterator iter = getConstraints().iterator();
            while (iter.hasNext()) {
                IConstraintNode next = (IConstraintNode) iter.next();
                next.applyToConstraints();
            }
        }
        super.applyToConstraints();
    }

    /**
     * After reverting each constraint, the category's state is recomputed from the last one;
     * updateCheckState compares it with all the others, so any of them works as reference. With no
     * constraints nothing is recomputed.
     */
    public void revertFromPreferences() {
        if(!hasDelegate()) {
            IConstraintNode node = null;
            Iterator iter = getConstraints().iterator();
            while (iter.hasNext()) {
                node = (IConstraintNode) iter.next();
                node.revertFromPreferences();
            }
            
            if(node != null) {
                updateCheckState(node);
            }
        }
        super.revertFromPreferences();
    }

    public Category getCategory() {
        if(hasDelegate()) {
            return null;
        }
        return super.getCategory();
    }

    /**
     * Built once and cached: a copy of the category's descriptors with each replaced by its
     * ConstraintNode, which gets this category registered on it. A node with a delegate caches an
     * empty list.
     */
    public List getConstraints() {
        if(constraints == null) {
            if(!hasDelegate()) {
                constraints = new ArrayList(getCategory().getConstraints());
                
                ListIterator iter = constraints.listIterator();
                while (iter.hasNext()) {
                    IConstraintNode node = ConstraintNode
                            .getInstance((IConstraintDescriptor) iter.next());
                    node.addCategory(this);
                    iter.set(node);
                }
            } else {
                constraints = Collections.EMPTY_LIST;
            }
        }
        return constraints;
    }

    public IConstraintNode[] getSelectedConstraints() {
        List result = new ArrayList(getConstraints().size());
        Iterator iter = getConstraints().iterator();
        while (iter.hasNext()) {
            IConstraintNode next = (IConstraintNode) iter.next();
            if(next.isChecked()) {
                result.add(next);
            }
        }
        return (IConstraintNode[]) result.toArray(new IConstraintNode[result.size()]);
    }

    private boolean hasDelegate() { 
        if(this.delegate != null) {
            return true;
        }
        return false;
    }

    public void forceUnchecked() {
        internalSetChecked(false);
    }

    /**
     * A leaf that stands in for its parent's own constraints: same category, no children.
     */
    private static class DelegateNode extends CategoryTreeNode {

        DelegateNode(CheckboxTreeViewer tree, Category category, ICategoryTreeNode parent) {
            super(tree, category, parent);
        }
        
        protected List createChildren() {
            return Collections.EMPTY_LIST;
        }
        
        public String toString() {
            // Yields an empty string, since nothing is appended to the buffer.
            String result = super.toString();
            StringBuffer buf = new StringBuffer(result.length() + 2);
            result = buf.toString();
            return result;
        }
        
    }
    
    /**
     * Top of the tree: its check and gray states are fixed at false and it ignores updates, which
     * ends upward propagation.
     */
    private static class RootNode extends AbstractCategoryTreeNode {
        
        RootNode(CheckboxTreeViewer tree) {
            super(tree, null, null);
        }

        protected List createChildren() {

            List result = new ArrayList(CategoryManager.getInstance().getTopLevelCategories());    
            List newResult = new ArrayList();


            ListIterator iter = result.listIterator();

            while (iter.hasNext()) {

                Category cat = (Category) iter.next();
                String id = cat.getId();

                // Only the three known top-level ids become nodes; any other top-level category is
                // left out of the tree.
                if (id.equals(CategoryEnablementInitializer.PHYS_MODEL_CATEGORY_ID) || id.equals(CategoryEnablementInitializer.LOG_MODEL_CATEGORY_ID) || id.equals(CategoryEnablementInitializer.GLOSSARYMODEL_MODEL_CATEGORY_ID) ) {
                    newResult.add(new CategoryTreeNode(getTree(), cat,
                            this));
                }
            }

            return newResult; 
        }

        public boolean isChecked() {
            return false;
        }

        public void setChecked(boolean checked) {
        }

        public boolean isGrayed() {
            return false;
        }

        public void checkStateChanged(CheckStateChangedEvent event) {
        }

        public void updateCheckState(ICategoryTreeNode child) {
        }

        public void updateCheckState(IConstraintNode constraint) {
        }

        public String getDescription() {
            return ""; //$NON-NLS-1$
        }

        public List getConstraints() {
            return Collections.EMPTY_LIST;
        }

        public void forceUnchecked() {
        }
        
    }
    
}
