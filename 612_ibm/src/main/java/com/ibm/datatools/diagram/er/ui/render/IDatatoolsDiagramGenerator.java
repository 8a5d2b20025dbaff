/*
 * Declares two methods that build an ImageDescriptor from a list of edit parts: one takes a
 * Rectangle, the other a width, height and batch flag.
 */
package com.ibm.datatools.diagram.er.ui.render;

import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Rectangle;

public interface IDatatoolsDiagramGenerator {
	public abstract ImageDescriptor datatoolsCreateSWTImageDescriptorForParts(List editparts, Rectangle rect);
	public ImageDescriptor datatoolsCreateConstrainedSWTImageDecriptorForParts (
		List editparts,
		int width,
		int height,
		boolean batchRequest);
}
