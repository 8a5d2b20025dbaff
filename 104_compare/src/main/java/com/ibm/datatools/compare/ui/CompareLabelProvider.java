/*
 * Provides text, icons and highlight colours for the compare tree's columns. Column 0 shows the
 * name or type and is cached per CompareItem. Column 1 shows only a status icon, and columns 2, 3
 * and 4 show the left, right and ancestor values. The constructor registers the provider with
 * IResourceSetListener.INSTANCE, so each model notification fires a full label refresh; dispose
 * unregisters it. Highlighting is read from the plugin preferences and is refreshed only when the
 * two preference-changed methods are called.
 */
package com.ibm.datatools.compare.ui;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.internal.ui.CompareUIDebugOptions;
import com.ibm.datatools.core.internal.ui.command.compare.IEditingDomainListener;
import com.ibm.datatools.core.internal.ui.command.compare.IResourceSetListener;
import com.ibm.datatools.internal.compare.CommentCompareItem;
import com.ibm.datatools.internal.compare.EClassCompareItem;
import com.ibm.datatools.internal.compare.Trace;
import com.ibm.datatools.internal.compare.util.CompareItemUtil;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceConverter;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.viewers.ILabelDecorator;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.LabelProviderChangedEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.ui.PlatformUI;
import org.osgi.service.prefs.Preferences;

public class CompareLabelProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider,
        IEditingDomainListener {

    /**
     * These keys double as the image file names passed to getImageDescriptor in the static block.
     */
    private static final String CHECKBOX = "checkbox.gif";//$NON-NLS-1$
    private static final String CHECKBOX_NESTED = "checkbox_nested.gif";//$NON-NLS-1$
    private static final String TASK = "task.gif";//$NON-NLS-1$
    private static final String TASK_NESTED = "task_nested.gif";//$NON-NLS-1$

    private static final IPreferenceStore store = CompareUIPlugin.getDefault()
            .getPreferenceStore();
    private Preferences instanceNode = new InstanceScope()
            .getNode("com.ibm.datatools.compare.ui"); //$NON-NLS-1$
    /**
     * Also initialised in the constructor from the instance preference node, then updated by
     * highlightPreferenceChanged.
     */
    private boolean isHighlight = false;
    private Color highlightColor = null;

    /**
     * Re-reads the flag only and fires no label change, so labels already drawn keep their colours
     * until the viewer repaints.
     */
    public void highlightPreferenceChanged() {
        this.isHighlight = store.getBoolean("highlight_synced_objects"); //$NON-NLS-1$
    }

    /**
     * Disposes the old SWT colour before replacing it so the native resource is freed; a null
     * device means the current display.
     */
    public void highlightColorPreferenceChanged() {
        RGB highlightColor = PreferenceConverter.getColor(store,
                "Compare_Sync_Highlight.foregroundcolor"); //$NON-NLS-1$
        if (this.highlightColor != null
                && !this.highlightColor.isDisposed()) {
            this.highlightColor.dispose();
        }
        this.highlightColor = new Color(null, highlightColor);
    }
    
    static {
        // Runs once per class load, so each key is added to the plugin's shared registry only
        // once; JFace ImageRegistry.put rejects a duplicate key.
        ImageRegistry reg = CompareUIPlugin.getDefault().getImageRegistry();
        reg.put(CHECKBOX, CompareUIPlugin.getDefault().getImageDescriptor(
                CHECKBOX));
        reg.put(CHECKBOX_NESTED, CompareUIPlugin.getDefault()
                .getImageDescriptor(CHECKBOX_NESTED));
        reg.put(TASK, CompareUIPlugin.getDefault().getImageDescriptor(TASK));
        reg.put(TASK_NESTED, CompareUIPlugin.getDefault().getImageDescriptor(
                TASK_NESTED));
    }

    /**
     * Workbench label decorator applied to the column images.
     */
    private final ILabelDecorator decorator = PlatformUI.getWorkbench()
            .getDecoratorManager().getLabelDecorator();

    /**
     * Ignores the notification's content; a null element in the event asks listeners to refresh
     * every label.
     */
    public void notifyChanged(Notification notification) {
        fireLabelProviderChanged(new LabelProviderChangedEvent(this, null));
    }

    /**
     * Create CompareLabelProvider.
     */
    public CompareLabelProvider() {
        // Keeps this provider referenced by the shared listener until dispose removes it.
        IResourceSetListener.INSTANCE.addListener(this);
        isHighlight = instanceNode.getBoolean("highlight_synced_objects", false); //$NON-NLS-1$
        // Always null here because the field has no initializer value, so a colour is always
        // created.
        if (highlightColor == null) {
            highlightColor = new Color(null, PreferenceConverter.getColor(store,
                    "Compare_Sync_Highlight.foregroundcolor")); //$NON-NLS-1$
        }
    }

    public String getColumnText(Object obj, int index) {
        // Column 1 is the status column and has only an image.
        if (index == 1)
        	return "";
        Object value = getValue(obj, index);
        if (value == null)
            return "";
        String txt = value.toString();
        // Named elements show "<type> name", or "<type>" when unnamed, where the type falls back
        // to the EClass name. For example, display type Table and name EMP give "<Table> EMP".
        if (value instanceof ENamedElement) {
            String type = IDataToolsUIServiceManager.INSTANCE.getLabelService()
                    .getElementDisplayType(value);
            if (type == null) {
                type = ((ENamedElement) value).eClass().getName();
            }
            String name = ((ENamedElement) value).getName();
            if (name == null) {
                txt = "<" + type + ">";
            } else {
                txt = "<" + type + "> " + name;
            }
        }
        return txt;
    }

    public Image getColumnImage(Object obj, int index) {
        Trace.entering(CompareUIPlugin.getDefault(),
                CompareUIDebugOptions.TRACE, getClass(), "getColumnImage");
        // obj must be a ModelCompareInput or the cast fails.
        CompareItem item = ((ModelCompareInput) obj).getCompareItem();
        if (index == 1) {
            ImageRegistry registry = CompareUIPlugin.getDefault()
                    .getImageRegistry();
            // A leaf compares the displayed left and right text, so two elements with equal type
            // and name show a checkbox even if other attributes differ.
            if (item.isLeaf()) {
                String l = getColumnText(obj, 2);
                String r = getColumnText(obj, 3);
                Trace.trace(CompareUIPlugin.getDefault(),
                        "CompareLabelProvider#getColumnImage");
                Trace.trace(CompareUIPlugin.getDefault(), "Left " + l);
                Trace.trace(CompareUIPlugin.getDefault(), "Right " + r);
                if (l.equals(r)) {
                    return registry.get(CHECKBOX);
                } else {
                    return registry.get(TASK);
                }
            } else {
                // A non-leaf gets the nested icons, with CompareItemUtil.isComplete choosing
                // between the checkbox and task variants.
                if (CompareItemUtil.isComplete(item)) {
                    return registry.get(CHECKBOX_NESTED);
                } else {
                    return registry.get(TASK_NESTED);
                }
            }
        } else {
            Object value = getValue(obj, index);
            // Other columns get an icon only for named elements; the workbench decorator's image
            // is preferred when it returns one.
            if (value instanceof ENamedElement) {
            	 Image image = IDataToolsUIServiceManager.INSTANCE.getLabelService()
                 .getElementIcon(value);
				
				Image decorated = decorator.decorateImage(image, value);
				
				if(decorated != null)
					return   decorated;
				else return image;
            }    
        }
        
        // Reached only when no image has been returned above.
        Trace.exiting(CompareUIPlugin.getDefault(),
                CompareUIDebugOptions.TRACE, getClass(), "getColumnImage");
        return null;
    }

    /**
     * Releases the highlight colour and stops receiving resource-set notifications; the provider
     * must not be used afterwards.
     */
    public void dispose() {
        if (highlightColor != null) {
            highlightColor.dispose();
        }
        IResourceSetListener.INSTANCE.removeListener(this);
    }

    /**
     * Listeners are also added to the decorator so that decoration changes reach the viewer.
     */
    public void addListener(ILabelProviderListener listener) {
        super.addListener(listener);
        decorator.addListener(listener);
    }

    public void removeListener(ILabelProviderListener listener) {
        super.removeListener(listener);
        decorator.removeListener(listener);
    }

    /**
     * Maps a column index to the value shown: column 0 gives the name or type, columns 2, 3 and 4
     * give the left, right and ancestor values, and other indexes give null.
     */
    private Object getValue(Object obj, int index) {
        CompareItem item = ((ModelCompareInput) obj).getCompareItem();
        Object value = null;
        if (index == 0) {
        	// A cached column-0 value, even a null one, is returned as is; notifyChanged does not
        	// clear this cache.
        	if (labelMap.containsKey(item)) {
        		return labelMap.get(item);
        	}
            value = item.getName();
            if (item instanceof EClassCompareItem) {
                Object left = item.getLeftValue();
                Object right = item.getRightValue();
                // Comment items take their type from the side objects instead of the side values.
                if (item instanceof CommentCompareItem) {
                    left = item.getLeft();
                    right = item.getRight();
                }
                if (left != null && right != null) {
                    String leftType = IDataToolsUIServiceManager.INSTANCE
                            .getLabelService().getElementDisplayType(left);
                    String rightType = IDataToolsUIServiceManager.INSTANCE
                            .getLabelService().getElementDisplayType(right);
                    // The type replaces the name only when both sides share it. A Table on the
                    // left and a View on the right keep the item name.
                    if ((leftType != null) && leftType.equals(rightType)) {
                        value = leftType;
                    }
                } else if (left != null) {
                    String leftType = IDataToolsUIServiceManager.INSTANCE
                            .getLabelService().getElementDisplayType(left);
                    if (leftType != null) {
                        value = leftType;
                    }
                } else {
                    if (right != null) {
                        String rightType = IDataToolsUIServiceManager.INSTANCE
                                .getLabelService().getElementDisplayType(right);
                        if (rightType != null) {
                            value = rightType;
                        }                    
                    }
                }
            }
            // Stores the column-0 value under the item for later calls.
            labelMap.put(item, value);
        } else if (index == 2) {
            value = item.getLeftValue();
        } else if (index == 3) {
            value = item.getRightValue();
        } else if (index == 4) {
            value = item.getAncestorValue();
        }       
        return value;
    }

    public Color getForeground(Object element, int columnIndex) {
        // A foreground colour is given only for columns 2 and 3 when highlighting is on and the
        // item flags that side; null keeps the viewer default.
        if(isHighlight && element instanceof ModelCompareInput) {
            ModelCompareInput input = (ModelCompareInput) element;
            CompareItem item = input.getCompareItem();
            if(columnIndex == 2 && item.isLeftHighlight())
            {
                return highlightColor;
            }
            if(columnIndex == 3 && item.isRightHighlight())
            {
                return highlightColor;
            }                
        }
        return null;
    }

    public Color getBackground(Object element, int columnIndex) {
        if(isHighlight && element instanceof ModelCompareInput) {
            ModelCompareInput input = (ModelCompareInput) element;
            CompareItem item = input.getCompareItem();
            // An empty cell has no text to colour, so its background is filled instead; a
            // non-empty cell gets the foreground colour only.
            if(columnIndex == 2 && item.isLeftHighlight() && isEmpty(item.getLeftValue()))
            {
                return highlightColor;
            }
            if(columnIndex == 3 && item.isRightHighlight() && isEmpty(item.getRightValue()))
            {
                return highlightColor;
            }                
        }
        return null;
    }

    private boolean isEmpty(Object o) {
        // null and values whose toString is empty both count as empty.
        if (o == null || o.toString().isEmpty()) {
            return true;
        }
        return false;
    }

	/**
	 * Holds strong references to CompareItem keys, so entries stay for the provider's lifetime.
	 */
	private Map labelMap = new HashMap();
}
