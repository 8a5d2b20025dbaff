/*
 * Supplies the tree of ICompareInput nodes shown by the compare viewer. At class load it reads the
 * compareInputProvider extension point into a static table of providers, keyed by CompareItem
 * class name. inputChanged sets the root CompareItem in one of two ways. It takes the root
 * straight from a ModelCompareInput, or it loads the left, right and ancestor models and runs
 * DataModelComparator on them. getElements and getChildren then wrap CompareItems through
 * getCompareInput. That method asks a registered provider first, falls back to a
 * ModelCompareInput, and caches the result per item so that repeated requests return the same
 * node.
 */
package com.ibm.datatools.compare.ui;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.ComparePlugin;
import com.ibm.datatools.compare.DataModelComparator;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.internal.core.resource.DataModelResource;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Map;
import java.util.WeakHashMap;

import org.eclipse.compare.IEditableContent;
import org.eclipse.compare.IStreamContentAccessor;
import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.ResourceNode;
import org.eclipse.compare.structuremergeviewer.ICompareInput;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class CompareContentProvider implements ITreeContentProvider {
    /**
     * Static, so shared by every instance; maps the provider's "item" attribute to the created
     * ICompareInputProvider.
     */
    private static Hashtable providers = new Hashtable();

    static {
        IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
        IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint(
                "com.ibm.datatools.compare.ui", "compareInputProvider"); //$NON-NLS-1$ //$NON-NLS-2$
        IExtension[] extensions = extensionPoint.getExtensions();
        for (int i = 0; i < extensions.length; i++) {
            IConfigurationElement[] configElements = extensions[i]
                    .getConfigurationElements();
            for (int j = 0; j < configElements.length; j++) {
                // Only "provider" elements are read; any other element name is ignored.
                if (configElements[j].getName().equals("provider")) { //$NON-NLS-1$
                    String itemClassName = configElements[j].getAttribute("item"); //$NON-NLS-1$
                    ICompareInputProvider provider = null;
                    try {
                        provider = (ICompareInputProvider) configElements[j]
                                .createExecutableExtension("class"); //$NON-NLS-1$
                    } catch (CoreException e) {
                        IStatus status = new Status(
                                IStatus.ERROR,
                                CompareUIPlugin.getDefault().getBundle()
                                        .getSymbolicName(),
                                IStatus.ERROR,
                                "The error was detected when creating the compare input provider for item " + itemClassName, e); //$NON-NLS-1$
                        ComparePlugin.getDefault().getLog().log(status);
                        // A provider whose class cannot be created is logged and skipped, so items
                        // of that class get the default ModelCompareInput.
                        continue;
                    }
                    // A later registration for the same item class replaces an earlier one.
                    providers.put(itemClassName, provider);
                }
            }
        }
    }

    /**
     * parentElement must be a ModelCompareInput or the cast fails; a null child collection yields
     * an empty array.
     */
    public Object[] getChildren(Object parentElement) {
        ModelCompareInput input = (ModelCompareInput) parentElement;
        CompareItem item = input.getCompareItem();
        if (item.getChildren() == null)
            return new Object[0];
        return toCompareInputArray(item.getChildren().toArray(), input);
    }

    public Object getParent(Object element) {
        return ((ModelCompareInput) element).getParent();
    }

    public boolean hasChildren(Object element) {
        CompareItem item = ((ModelCompareInput) element).getCompareItem();
        Collection children = item.getChildren();
        // Both a null and an empty child collection mean the node has no children.
        if (children == null)
            return false;
        return !children.isEmpty();
    }

    public Object[] getElements(Object inputElement) {
        // root is null until inputChanged has received an ICompareInput, so the tree is empty
        // before then.
        if (root == null)
            return new ICompareInput[0];
        // The viewer input is matched by identity and yields one top node wrapping root with a
        // null parent.
        if (inputElement == input) {
            return new ICompareInput[] { getCompareInput(root, null) };
        } else if (inputElement instanceof ModelCompareInput) {
            return getChildren(inputElement);
        }
        return new ICompareInput[0];
    }

    public void dispose() {

    }

    /**
     * Editable flags are only assigned when the side is an IEditableContent, so otherwise they
     * keep their previous value. An input that is not an ICompareInput leaves input and root
     * unchanged.
     */
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
        if (newInput instanceof ModelCompareInput) {
            input = (ICompareInput) newInput;
            ITypedElement leftElement = input.getLeft();
            ITypedElement rightElement = input.getRight();
            if (leftElement instanceof IEditableContent) {
                leftEditable = ((IEditableContent) leftElement).isEditable();
            }
            if (rightElement instanceof IEditableContent) {
                rightEditable = ((IEditableContent) rightElement).isEditable();
            }
            // A ModelCompareInput already carries a comparison tree, so no new comparison is run.
            root = ((ModelCompareInput) input).getCompareItem();
        } else if (newInput instanceof ICompareInput) {
            input = (ICompareInput) newInput;
            ITypedElement leftElement = input.getLeft();
            ITypedElement rightElement = input.getRight();
            if (leftElement instanceof IEditableContent) {
                leftEditable = ((IEditableContent) leftElement).isEditable();
            }
            if (rightElement instanceof IEditableContent) {
                rightEditable = ((IEditableContent) rightElement).isEditable();
            }
            // Any side that is absent or cannot be loaded comes back as null and is passed to
            // compare as is.
            EObject left = getInputModelElement(leftElement);
            EObject right = getInputModelElement(rightElement);
            EObject ancestor = getInputModelElement(input.getAncestor());
            DataModelComparator comparator = DataModelComparator
                    .getInstance(null);
            // The comparator's result tree becomes the root of every later getElements call.
            root = comparator.compare(left, right, ancestor);
        }
    }

    /**
     * Returns the first root object of the model behind a side of the compare input. A workspace
     * file is loaded through the shared resource set. Streamed content is loaded into a new
     * DataModelResource. Any other element type, or any failure, gives null.
     */
    private EObject getInputModelElement(ITypedElement input) {
        if (input instanceof ResourceNode) {
            try {
                String pathName = ((IFile) ((ResourceNode) input).getResource())
                        .getFullPath().toOSString();
                // Passing true loads the resource on demand; EMF returns the resource already in
                // the set when one exists for this URI.
                Resource r = resourceSet.getResource(URI
                        .createPlatformResourceURI(pathName), true);
                return (EObject) r.getContents().get(0);
            } catch (Exception e) {
                // Any exception, including an empty contents list from get(0), becomes a null
                // model.
                e.printStackTrace();
                return null;
            }
        } else
            if (input instanceof IStreamContentAccessor) {
                InputStream in = null;
                try {
                    in = ((IStreamContentAccessor) input)
                            .getContents();
                    Resource resource = new DataModelResource();
                    resource.load(in, null);
                    return (EObject) resource.getContents().get(0);
                } catch (CoreException e) {
                    return null;
                } catch (IOException e) {
                    e.getMessage();
                    return null;
                } finally {
                    // The stream is closed on every path, and a failure to close is ignored.
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            // ignore close failure
                        }
                    }
                }
            }
        return null;
    }

    /**
     * Every item must be a CompareItem, and all of them get the same parent node.
     */
    private ICompareInput[] toCompareInputArray(Object[] items,
            ModelCompareInput parent) {
        ICompareInput[] r = new ICompareInput[items.length];
        for (int i = 0; i < items.length; i++)
            r[i] = getCompareInput((CompareItem) items[i], parent);
        return r;
    }

    private ICompareInput getCompareInput(CompareItem item,
            ModelCompareInput parent) {
        // The cache ensures that the same CompareItem always maps to the same node object while it
        // stays in the map.
        if (!itemToCompareInputMap.containsKey(item)) {
            String key = item.getClass().getName();
            ICompareInput input = null;
            // The lookup uses the item's exact runtime class name, so a provider registered for a
            // superclass does not match.
            if (providers.containsKey(key)) {
                ICompareInputProvider p = (ICompareInputProvider) providers
                        .get(key);
                input = p.getCompareInput(item, parent, leftEditable,
                        rightEditable);
            }
            if (input != null) {
                itemToCompareInputMap.put(item, input);
            } else {

                // kind starts at 3. A missing left side gives 2, and a missing right side gives 1,
                // which wins when both sides are missing. An ancestor ORs in 4: a missing left
                // side with an ancestor gives 2 | 4 = 6.
                int kind = 3;
                if (item.getLeft() == null)
                    kind = 2;
                if (item.getRight() == null)
                    kind = 1;
                if (item.getAncestor() != null)
                    kind |= 4;
                itemToCompareInputMap.put(item, new ModelCompareInput(parent,
                        item, kind, leftEditable, rightEditable));
            }
        }
        return (ICompareInput) itemToCompareInputMap.get(item);
    }

    private ICompareInput input;

    private CompareItem root;

    private ResourceSet resourceSet = DataToolsPlugin.getDefault()
            .getResourceSet();

    /**
     * Weak keys let entries disappear once a CompareItem is no longer reachable elsewhere; the map
     * is not cleared when the input changes.
     */
    private Map itemToCompareInputMap = new WeakHashMap();

    /**
     * Stays false until inputChanged sees an IEditableContent side; each node is built with the
     * value current at creation.
     */
    private boolean leftEditable = false;

    private boolean rightEditable = false;

}
