package com.ibm.datatools.db2.zseries.ui.properties;

import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogProcedureV9;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider for procedure versions.
 * <p> 
 * An active procedure is labelled with its name and version, any other
 * procedure with its version only.
 */
public class RemoveInActiveProcedureLabelProvider implements ILabelProvider {
	
	private static final IDataToolsUIServiceManager imageService = IDataToolsUIServiceManager.INSTANCE;
	
	/**
	 * @see org.eclipse.jface.viewers.ILabelProvider#getImage(java.lang.Object)
	 */
	public Image getImage(Object element) {
		
		// Icons are delegated to the shared label service for every element type.
		return imageService.getLabelService().getElementIcon(element);		

	}
	
	/**
	 * @see ILabelProvider#getText(Object)
	 */
	public String getText(Object element) {
		
		// Only V9 catalog procedures get text; any other element gets a null label.
		if (element instanceof ZSeriesCatalogProcedureV9) {
			ZSeriesCatalogProcedureV9 p = (ZSeriesCatalogProcedureV9)element;
			if (p.isActive())
				return new StringBuilder(String.valueOf(((ENamedElement)element).getName())).append(" : ").append(p.getVersion()).toString(); //$NON-NLS-1$
			return p.getVersion();
		}
		return null;
	}
	
	/**
	 * @see IBaseLabelProvider#dispose
	 */
	public void dispose(){
		
	}
	
	/**
	 * @see ILabelProvider#isLabelProperty(Object, String)
	 */
	public boolean isLabelProperty(Object element, String property) {
		
		// No property change needs the label to be recomputed.
		return false;
	}
	
	/**
	 * @see IBaseLabelProvider#addListener(ILabelProviderListener)
	 */
	public void addListener(ILabelProviderListener listener) {
		
	}
	
	/**
	 * @see IBaseLabelProvider#removeListener(ILabelProviderListener)
	 */
	public void removeListener(ILabelProviderListener listener) {
		
	}

}
