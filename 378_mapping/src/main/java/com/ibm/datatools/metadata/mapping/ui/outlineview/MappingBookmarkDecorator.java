/*
 * Label decorator that puts a bookmark overlay on the image of mapping specifications that have
 * bookmarks. Other images pass through unchanged, and text is never decorated. Overlaid images are
 * cached in a static pool keyed by base image, shared by all instances, and disposed together in
 * dispose.
 */
package com.ibm.datatools.metadata.mapping.ui.outlineview;

import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.ui.outlineview.util.OverlayImageDescriptor;
import com.ibm.datatools.metadata.mapping.ui.util.BookmarkUtility;

import java.util.Enumeration;
import java.util.Hashtable;

import org.eclipse.jface.viewers.ILabelDecorator;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;

public class MappingBookmarkDecorator implements ILabelDecorator
{
	private static Image OVERLAY_IMG = MSLEditorPlugin.getPlugin().getImage("obj16/bookmark_ovr"); //$NON-NLS-1$
	/**
	 * Maps a base image to its overlaid copy; the copies are created here, so dispose frees them
	 * here.
	 */
	private static Hashtable IMAGE_POOL = new Hashtable();

	public void	addListener(ILabelProviderListener listener){
		//do nothing
	}

	public void	dispose(){
		//clean up images in the image pool
		Enumeration e = IMAGE_POOL.elements();
		while(e.hasMoreElements()){
			((Image)e.nextElement()).dispose();
		}
		IMAGE_POOL.clear();
	}

	public boolean	isLabelProperty(Object element, java.lang.String property){
		return false;
	}

	public void	removeListener(ILabelProviderListener listener){
		//do nothing
	}
	
	public Image	decorateImage(Image baseImg, Object element){
		
		if(element instanceof MSLMappingSpecification && baseImg != null)
		{
			
			// A specification without bookmarks keeps the base image and adds nothing to the pool.
			if(!BookmarkUtility.hasBookmarks( (MSLMappingSpecification)element))
			{
				return baseImg;
			}
			
			// Each base image is composed only once; any later bookmarked element with the same
			// base image gets the cached copy.
			if(IMAGE_POOL.get(baseImg) != null){
				return (Image) IMAGE_POOL.get(baseImg);
			}
			else{
				OverlayImageDescriptor decoratedImgDescr = new OverlayImageDescriptor(baseImg, OVERLAY_IMG);
				Image decoratedImg = decoratedImgDescr.createImage();
				IMAGE_POOL.put(baseImg, decoratedImg);
				return decoratedImg;
			}
		}
		return baseImg;
	}
	
	public String	decorateText(String text, Object element){
		// Returning null leaves the label text as it was.
		return null;
	}
		
}
