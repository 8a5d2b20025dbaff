/*
 * Looks up the dimensional plug-in's icons in its shared JFace image registry, keyed by each
 * icon's path under icons/. Every getter comes in a pair: the descriptor form returns an
 * ImageDescriptor for building actions or new images, and the image form returns the registry's
 * cached Image. Most getters only read keys that must already be registered and return null
 * otherwise. The two erdiagram.gif getters instead fall back to loading the file from the
 * com.ibm.datatools.diagram.er.ui bundle and registering it under the same key, so later calls
 * find it in the registry.
 */
package com.ibm.datatools.dimensional.diagram.utils;

import com.ibm.datatools.dimensional.ui.Activator;

import java.io.IOException;
import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

public class DimensionalIconsUtils {
	
	
	/**
	 * Plain lookup: ImageRegistry.getDescriptor returns null when nothing was put under this path,
	 * and the method adds no fallback.
	 */
	public static ImageDescriptor getDimenionImageDescriptor(){
		return Activator.getDefault().getImageRegistry().getDescriptor("icons/Dimension.gif"); //$NON-NLS-1$
	}
	
	/**
	 * ImageRegistry.get builds the image from its descriptor on the first request and keeps it;
	 * the registry owns that Image, so callers must not dispose it.
	 */
	public static Image getDimenionImage(){
		return Activator.getDefault().getImageRegistry().get("icons/Dimension.gif"); //$NON-NLS-1$
	}
	
	/**
	 * Shared dimensions have their own icon file, separate from the plain dimension icon above.
	 */
	public static ImageDescriptor getSharedDimenionImageDescriptor(){
		return Activator.getDefault().getImageRegistry().getDescriptor("icons/Shared_Dimension.gif"); //$NON-NLS-1$
	}
	
	public static Image getSharedDimenionImage(){
		return Activator.getDefault().getImageRegistry().get("icons/Shared_Dimension.gif"); //$NON-NLS-1$
	}
	
	public static ImageDescriptor getFactsImageDescriptor(){
		return Activator.getDefault().getImageRegistry().getDescriptor("icons/Fact.gif"); //$NON-NLS-1$
	}
	
	public static Image getFactsImage(){
		return Activator.getDefault().getImageRegistry().get("icons/Fact.gif"); //$NON-NLS-1$
	}
	
	public static ImageDescriptor getOutriggerImageDescriptor(){
		return Activator.getDefault().getImageRegistry().getDescriptor("icons/Outrigger.gif"); //$NON-NLS-1$
	}
	
	public static Image getOutriggerImage(){
		return Activator.getDefault().getImageRegistry().get("icons/Outrigger.gif"); //$NON-NLS-1$
	}
	
	public static ImageDescriptor getBridgeImageDescriptor(){
		return Activator.getDefault().getImageRegistry().getDescriptor("icons/Bridge.gif"); //$NON-NLS-1$
	}
	
	public static Image getBridgeImage(){
		return Activator.getDefault().getImageRegistry().get("icons/Bridge.gif"); //$NON-NLS-1$
	}
	
	/**
	 * The NP getters return a separate icon set for the same four kinds; only the file name
	 * differs from the plain ones.
	 */
	public static ImageDescriptor getNPDimenionImageDescriptor(){
		return Activator.getDefault().getImageRegistry().getDescriptor("icons/NP_dimension.gif"); //$NON-NLS-1$
	}
	
	public static Image getNPDimenionImage(){
		return Activator.getDefault().getImageRegistry().get("icons/NP_dimension.gif"); //$NON-NLS-1$
	}
	
	public static ImageDescriptor getNPFactsImageDescriptor(){
		return Activator.getDefault().getImageRegistry().getDescriptor("icons/NP_fact.gif"); //$NON-NLS-1$
	}
	
	public static Image getNPFactsImage(){
		return Activator.getDefault().getImageRegistry().get("icons/NP_fact.gif"); //$NON-NLS-1$
	}
	
	public static ImageDescriptor getNPOutriggerImageDescriptor(){
		return Activator.getDefault().getImageRegistry().getDescriptor("icons/NP_outrigger.gif"); //$NON-NLS-1$
	}
	
	public static Image getNPOutriggerImage(){
		return Activator.getDefault().getImageRegistry().get("icons/NP_outrigger.gif"); //$NON-NLS-1$
	}
	
	public static ImageDescriptor getNPBridgeImageDescriptor(){
		return Activator.getDefault().getImageRegistry().getDescriptor("icons/NP_bridge.gif"); //$NON-NLS-1$
	}
	
	public static Image getNPBridgeImage(){
		return Activator.getDefault().getImageRegistry().get("icons/NP_bridge.gif"); //$NON-NLS-1$
	}
	
	public static ImageDescriptor getHierarchyImageDescriptor(){
		return Activator.getDefault().getImageRegistry().getDescriptor("icons/Hierarchy.gif"); //$NON-NLS-1$
	}
	
	public static Image getHierarchyImage(){
		return Activator.getDefault().getImageRegistry().get("icons/Hierarchy.gif"); //$NON-NLS-1$
	}
	
	/**
	 * Icons for the blank-diagram and overview-diagram actions, keyed by their action icon files.
	 */
	public static ImageDescriptor getBlankDiagramDescriptor(){
		return Activator.getDefault().getImageRegistry().getDescriptor("icons/DimBlankAction.gif"); //$NON-NLS-1$
	}
	
	public static Image getBlankDiagram(){
		return Activator.getDefault().getImageRegistry().get("icons/DimBlankAction.gif"); //$NON-NLS-1$
	}
	
	public static ImageDescriptor getOverviewDiagramDescriptor(){
		return Activator.getDefault().getImageRegistry().getDescriptor("icons/DimOvervAction.gif"); //$NON-NLS-1$
	}
	
	public static Image getOverviewDiagram(){
		return Activator.getDefault().getImageRegistry().get("icons/DimOvervAction.gif"); //$NON-NLS-1$
	}
	
	/**
	 * Measure icons: the plain measure icon first, then LDM variants for primary key, foreign key,
	 * both keys and R, each paired with an NP getter.
	 */
	public static ImageDescriptor getMeasureImageDescriptor(){
		return Activator.getDefault().getImageRegistry().getDescriptor("icons/Measure.gif"); //$NON-NLS-1$
	}
	
	public static Image getMeasureImage(){
		return Activator.getDefault().getImageRegistry().get("icons/Measure.gif"); //$NON-NLS-1$
	}
	
	public static ImageDescriptor getLDMMeasurePKImageDescriptor(){
		return Activator.getDefault().getImageRegistry().getDescriptor("icons/Measure_primkey.gif"); //$NON-NLS-1$
	}
	
	public static Image getLDMMeasurePKImage(){
		return Activator.getDefault().getImageRegistry().get("icons/Measure_primkey.gif"); //$NON-NLS-1$
	}
	
	public static ImageDescriptor getLDMMeasurePKNPImageDescriptor(){
		return Activator.getDefault().getImageRegistry().getDescriptor("icons/Measure_primkey_NP.gif"); //$NON-NLS-1$
	}
	
	public static Image getLDMMeasurePKNPImage(){
		return Activator.getDefault().getImageRegistry().get("icons/Measure_primkey_NP.gif"); //$NON-NLS-1$
	}
	
	public static ImageDescriptor getLDMMeasureFKImageDescriptor(){
		return Activator.getDefault().getImageRegistry().getDescriptor("icons/Measure_foreignkey.gif"); //$NON-NLS-1$
	}
	
	public static Image getLDMMeasureFKImage(){
		return Activator.getDefault().getImageRegistry().get("icons/Measure_foreignkey.gif"); //$NON-NLS-1$
	}
	
	public static ImageDescriptor getLDMMeasureFKNPImageDescriptor(){
		return Activator.getDefault().getImageRegistry().getDescriptor("icons/Measure_primkey_NP.gif"); //$NON-NLS-1$
	}
	
	public static Image getLDMMeasureFKNPImage(){
		return Activator.getDefault().getImageRegistry().get("icons/Measure_primkey_NP.gif"); //$NON-NLS-1$
	}
	
	public static ImageDescriptor getLDMMeasurePKFKImageDescriptor(){
		return Activator.getDefault().getImageRegistry().getDescriptor("icons/Measure_PK_NK.gif"); //$NON-NLS-1$
	}
	
	public static Image getLDMMeasurePKFKImage(){
		return Activator.getDefault().getImageRegistry().get("icons/Measure_PK_NK.gif"); //$NON-NLS-1$
	}
	
	public static ImageDescriptor getLDMMeasurePKFKNPImageDescriptor(){
		return Activator.getDefault().getImageRegistry().getDescriptor("icons/Measure_PKFK_NP.gif"); //$NON-NLS-1$
	}
	
	public static Image getLDMMeasurePKFKNPImage(){
		return Activator.getDefault().getImageRegistry().get("icons/Measure_PKFK_NP.gif"); //$NON-NLS-1$
	}
	
	public static ImageDescriptor getLDMMeasureRImageDescriptor(){
		return Activator.getDefault().getImageRegistry().getDescriptor("icons/Measure_R.gif"); //$NON-NLS-1$
	}
	
	public static Image getLDMMeasureRImage(){
		return Activator.getDefault().getImageRegistry().get("icons/Measure_R.gif"); //$NON-NLS-1$
	}
	
	public static ImageDescriptor getLDMMeasureRNPImageDescriptor(){
		return Activator.getDefault().getImageRegistry().getDescriptor("icons/Measure_R_NP.gif"); //$NON-NLS-1$
	}
	
	public static Image getLDMMeasureRNPImage(){
		return Activator.getDefault().getImageRegistry().get("icons/Measure_R_NP.gif"); //$NON-NLS-1$
	}
	
	public static ImageDescriptor getLDMMeasureNPImageDescriptor(){
		return Activator.getDefault().getImageRegistry().getDescriptor("icons/Measure_NP.gif"); //$NON-NLS-1$
	}
	
	public static Image getLDMMeasureNPImage(){
		return Activator.getDefault().getImageRegistry().get("icons/Measure_NP.gif"); //$NON-NLS-1$
	}
	
	/**
	 * PDM measure icons use their own lower-case files (Measure_pk, Measure_fk, Measure_pkfk),
	 * apart from the LDM ones, and have no NP getters.
	 */
	public static ImageDescriptor getPDMMeasurePKImageDescriptor(){
		return Activator.getDefault().getImageRegistry().getDescriptor("icons/Measure_pk.gif"); //$NON-NLS-1$
	}
	
	public static Image getPDMMeasurePKImage(){
		return Activator.getDefault().getImageRegistry().get("icons/Measure_pk.gif"); //$NON-NLS-1$
	}
	
	public static ImageDescriptor getPDMMeasureFKImageDescriptor(){
		return Activator.getDefault().getImageRegistry().getDescriptor("icons/Measure_fk.gif"); //$NON-NLS-1$
	}
	
	public static Image getPDMMeasureFKImage(){
		return Activator.getDefault().getImageRegistry().get("icons/Measure_fk.gif"); //$NON-NLS-1$
	}
	
	public static ImageDescriptor getPDMMeasurePKFKImageDescriptor(){
		return Activator.getDefault().getImageRegistry().getDescriptor("icons/Measure_pkfk.gif"); //$NON-NLS-1$
	}
	
	public static Image getPDMMeasurePKFKImage(){
		return Activator.getDefault().getImageRegistry().get("icons/Measure_pkfk.gif"); //$NON-NLS-1$
	}
	
	/**
	 * Notation icon for the dimensional diagram itself; unlike the erdiagram.gif getters below, it
	 * has no fallback when unregistered.
	 */
	public static ImageDescriptor getDimensionalDiagramImageDescriptor(){
		return Activator.getDefault().getImageRegistry().getDescriptor("icons/erdiagram_notation.gif"); //$NON-NLS-1$
	}
	
	public static Image getDimensionalDiagramImage(){
		return Activator.getDefault().getImageRegistry().get("icons/erdiagram_notation.gif"); //$NON-NLS-1$
	}
	
	/**
	 * Returns the descriptor for erdiagram.gif, loading it from the ER diagram UI bundle into this
	 * plug-in's registry the first time it is missing, so later calls find it directly.
	 */
	public static ImageDescriptor getDiagramImageDescriptor(){
		ImageDescriptor imdesc = null;
		String imagePath = "icons/erdiagram.gif"; //$NON-NLS-1$
		// A registry hit skips the block below, so no file lookup happens.
		imdesc = Activator.getDefault().getImageRegistry().getDescriptor(imagePath);
		if (imdesc == null){
			try {
				// FileLocator.find looks up the relative icon path inside the named bundle and
				// returns null when the file is not there.
				URL fullPathString = FileLocator.find(Platform.getBundle (
				         "com.ibm.datatools.diagram.er.ui") , //$NON-NLS-1$
				         new Path(imagePath),null);
				// When the bundle lookup fails, the path is tried as a URL; it has no scheme, so
				// new URL throws MalformedURLException, which is an IOException and lands in the
				// catch below.
				fullPathString = (fullPathString != null) ? fullPathString : new URL(imagePath);
				if (fullPathString != null) {
					 imdesc = ImageDescriptor.createFromURL(fullPathString);
					 // Registering the descriptor under the same path key is what lets the next
					 // call, and getDiagramImage, skip the bundle search.
					 Activator.getDefault().getImageRegistry().put(imagePath, imdesc);
				}
			} catch (IOException e) {
				// imdesc is still null here, because any exception is thrown before it is
				// assigned.
				return imdesc;
			}
		} 
		return imdesc;
	}
	
	/**
	 * Image form of the same lookup: on a registry miss it registers the descriptor from the ER
	 * diagram UI bundle, then asks the registry for the Image so the registry creates and owns it.
	 */
	public static Image getDiagramImage(){
		Image img = null;
		String imagePath = "icons/erdiagram.gif"; //$NON-NLS-1$
		img = Activator.getDefault().getImageRegistry().get(imagePath);
		if (img == null) {
			try {
				URL fullPathString = FileLocator.find(Platform.getBundle (
				         "com.ibm.datatools.diagram.er.ui") , //$NON-NLS-1$
				         new Path(imagePath),null);
				fullPathString = (fullPathString != null) ? fullPathString : new URL(imagePath);
				if (fullPathString != null) {
					ImageDescriptor imdesc = ImageDescriptor.createFromURL(fullPathString);
					Activator.getDefault().getImageRegistry().put(imagePath, imdesc);
					// Fetching back through get, rather than creating the image directly, keeps
					// the Image cached in the registry and disposed by it.
					img = Activator.getDefault().getImageRegistry().get(imagePath);
				}
			} catch (IOException e) {
				// As in the descriptor form, a failed URL leaves img null.
				return img;
			}
		}
		return img;
	}
}
