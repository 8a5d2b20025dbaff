/*
 * Decorates LogicalPartition nodes in the explorer with a bracketed state suffix of loaded,
 * unloaded or broken. Broken partitions also get an error overlay and a problem marker on the
 * workspace file that holds the partition's annotation. Each marker is registered with the shared
 * MarkerListener. No marker is created when the annotation already has that listener among its
 * adapters. The refreshDecoration methods request relabelling of one or several elements, and the
 * event is fired asynchronously on the display thread.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.decorators;

import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.node.LogicalPartition;
import com.ibm.datatools.project.ui.ldm.internal.extensions.util.ResourceLoader;

import java.text.MessageFormat;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.ILightweightLabelDecorator;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.LabelProviderChangedEvent;
import org.eclipse.swt.widgets.Display;

public class PartitionDecorator extends LabelProvider implements
        ILightweightLabelDecorator {

    /**
     * MessageFormat fills {0} with the state text, so an argument X yields " [X]", which is
     * appended after the label.
     */
    private static final String DECORATION = " [{0}]";
    private static final String PROBLEM = "com.ibm.datatools.project.ui.ldm.extensions.UnresolvedPartitionProblem";
    private static final String EOBJECT_ID = "objectID";
    private static final String LOADED = ResourceLoader.COM_IBM_DATATOOLS_EXPLORER_PARTITION_LOADED;
    private static final String UNLOADED = ResourceLoader.COM_IBM_DATATOOLS_EXPLORER_PARTITION_UNLOADED;
    private static final String BROKEN = ResourceLoader.COM_IBM_DATATOOLS_EXPLORER_PARTITION_BROKEN;
    private static final String MESSAGE = ResourceLoader.COM_IBM_DATATOOLS_EXPLORER_PARTITION_ERROR_MESSAGE;
    
    
    /**
     * Adds a problem marker for the given logical partition. In addition to the marker,
     * a corresponding {@link MarkerListener} will also be added to keep the marker
     * consistent with the logical partition. 
     * @param partition -the partition for which a problem marker should be added
     */
    private void addProblemMarker(LogicalPartition partition) {
        try{
            EAnnotation annotation = partition.getEAnnotation();
            // An annotation with no resource gets no marker, since it has no file to attach one
            // to.
            XMLResource xmlResource = (XMLResource)annotation.eResource();
            if(xmlResource != null && !annotation.eAdapters().contains(MarkerListener.INSTANCE)) {
                IResource resource = EMFUtilities.getIFile(xmlResource);
                IMarker marker = resource.createMarker(PROBLEM);
                marker.setAttribute(IMarker.SEVERITY, IMarker.SEVERITY_ERROR);
                marker.setAttribute(IMarker.MESSAGE, MessageFormat.format(MESSAGE, partition.getDisplayName()));
                // The objectID attribute stores the annotation's XML id, tying the marker to that
                // annotation within its resource.
                marker.setAttribute(EOBJECT_ID, xmlResource.getID(annotation));
                MarkerListener.INSTANCE.registerMarker(annotation, marker);
            }
        } catch (CoreException ce){
            // A failure to create or fill the marker is logged and not rethrown, so decoration
            // still completes.
            Logger.log(this, ce, CoreUIDebugOptions.MODEL_EXPLORER_DECORATION);
        }
    }
    
    public void refreshDecoration(Object element) {
        this.fireLabelChangedEvent(new LabelProviderChangedEvent(this, element));
    }
    
    public void refreshDecoration(Object[] elements) {
        this.fireLabelChangedEvent(new LabelProviderChangedEvent(this, elements));
    }
    
    protected void fireLabelChangedEvent(final LabelProviderChangedEvent event) {
        // An event whose only element is null is not fired; every other event is.
        if(!(event.getElements().length == 1 && event.getElements()[0] == null)) {
            // asyncExec queues the notification for the UI thread and returns at once, so
            // refreshDecoration can be called from any thread without waiting.
            Display.getDefault().asyncExec(new Runnable() {
                public void run() {
                    fireLabelProviderChanged(event);
                }
            });
        }
    }

    /**
     * @see org.eclipse.jface.viewers.ILightweightLabelDecorator#decorate(java.lang.Object, org.eclipse.jface.viewers.IDecoration)
     */
    public void decorate(Object element, IDecoration decoration) {
        // Only LogicalPartition elements may reach this decorator; any other element makes the
        // cast throw.
        LogicalPartition partition = (LogicalPartition) element;
        if (!partition.isBroken()) {
            decoration.addSuffix(MessageFormat.format(DECORATION, (partition.isLoaded() ? LOADED
                    : UNLOADED)));
        } else {
            decoration.addSuffix(MessageFormat.format(DECORATION, BROKEN));
            decoration.addOverlay(ImageDescription.getErrorDecorationDescriptor());
            // The marker is attempted each time a broken partition is decorated, subject to the
            // resource and adapter checks in addProblemMarker.
            addProblemMarker(partition);
        }
    }
}
