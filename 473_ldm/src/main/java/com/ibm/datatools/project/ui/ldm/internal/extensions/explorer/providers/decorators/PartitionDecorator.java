/*
 * Decorates LogicalPartition nodes in the explorer with a bracketed suffix that shows the
 * partition's state: loaded, unloaded or broken. A broken partition also gets an error overlay and
 * an error problem marker on its model's workspace file. MarkerListener.INSTANCE holds that marker
 * until its adapter is removed from the partition's annotation, at which point the marker is
 * deleted. Label refreshes are fired to listeners asynchronously on the UI thread.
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

public class PartitionDecorator extends LabelProvider implements ILightweightLabelDecorator {
    /**
     * MessageFormat pattern; a status text X yields the suffix " [X]".
     */
    private static final String DECORATION = " [{0}]"; //$NON-NLS-1$
    private static final String PROBLEM = "com.ibm.datatools.project.ui.ldm.extensions.UnresolvedPartitionProblem"; //$NON-NLS-1$
    /**
     * Attribute key for the annotation's XML id on the marker.
     */
    private static final String EOBJECT_ID = "objectID"; //$NON-NLS-1$
    private static final String LOADED = ResourceLoader.COM_IBM_DATATOOLS_EXPLORER_PARTITION_LOADED;
    private static final String UNLOADED = ResourceLoader.COM_IBM_DATATOOLS_EXPLORER_PARTITION_UNLOADED;
    private static final String BROKEN = ResourceLoader.COM_IBM_DATATOOLS_EXPLORER_PARTITION_BROKEN;
    private static final String MESSAGE = ResourceLoader.COM_IBM_DATATOOLS_EXPLORER_PARTITION_ERROR_MESSAGE;

    /**
     * Returns without a marker when the annotation has no resource or already carries the listener
     * adapter, so a broken partition gets at most one marker however often it is decorated. A
     * CoreException from creating the marker or setting its attributes is logged and swallowed.
     */
    private void addProblemMarker(LogicalPartition partition) {
        try {
            EAnnotation annotation = partition.getEAnnotation();
            XMLResource xmlResource = (XMLResource) annotation.eResource();
            if (xmlResource != null && !annotation.eAdapters().contains(MarkerListener.INSTANCE)) {
                IResource resource = EMFUtilities.getIFile(xmlResource);
                IMarker marker = resource.createMarker(PROBLEM);
                marker.setAttribute(IMarker.SEVERITY, IMarker.SEVERITY_ERROR);
                marker.setAttribute(IMarker.MESSAGE, MessageFormat.format(MESSAGE, partition.getDisplayName()));
                // Stores the id so that the marker points back to the annotation it describes.
                marker.setAttribute(EOBJECT_ID, xmlResource.getID(annotation));
                // After this call the annotation carries the listener, which the guard above
                // checks on later calls.
                MarkerListener.INSTANCE.registerMarker(annotation, marker);
            }
        } catch (CoreException e) {
            Logger.log(this, e, CoreUIDebugOptions.MODEL_EXPLORER_DECORATION);
        }
    }

    public void refreshDecoration(Object element) {
        fireLabelChangedEvent(new LabelProviderChangedEvent(this, element));
    }

    public void refreshDecoration(Object[] elements) {
        fireLabelChangedEvent(new LabelProviderChangedEvent(this, elements));
    }

    protected void fireLabelChangedEvent(final LabelProviderChangedEvent event) {
        // Ignores an event whose sole element is null; every other event is posted with asyncExec
        // so that listeners run on the display thread.
        if (!(event.getElements().length == 1 && event.getElements()[0] == null))
            Display.getDefault().asyncExec(new Runnable() {
                public void run() {
                    fireLabelProviderChanged(event);
                }
            });
    }

    public void decorate(Object element, IDecoration decoration) {
        // The element must be a LogicalPartition, or the cast throws ClassCastException.
        LogicalPartition partition = (LogicalPartition) element;
        if (!partition.isBroken()) {
            decoration.addSuffix(MessageFormat.format(DECORATION, partition.isLoaded() ? LOADED : UNLOADED));
        } else {
            decoration.addSuffix(MessageFormat.format(DECORATION, BROKEN));
            decoration.addOverlay(ImageDescription.getErrorDecorationDescriptor());
            // Creating the marker during decoration is safe to repeat, because addProblemMarker
            // skips annotations that already have one.
            addProblemMarker(partition);
        }
    }
}
