package com.ibm.datatools.cac.change.capture.internal.ui.explorer.providers.label;

import com.ibm.datatools.cac.common.Messages;
import com.ibm.datatools.db2.cac.catalog.CACCatalogPublication;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider for Publications View
 *
 *
 */
public class PublicationsLabelProvider extends LabelProvider implements ITableLabelProvider{

	public PublicationsLabelProvider() {
		
	}

	/*
	 * Image for column; no images are shown
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}
	
	public String getColumnText(Object element, int columnIndex) {
		
		// Starts empty so unknown element types and column indexes show a blank cell.
		String pub = new String();
		if (element instanceof CACCatalogPublication){
			
			
			CACCatalogPublication publication = (CACCatalogPublication)element;
		
			// place name in column number 0
			if (columnIndex == 0){
								
				pub = publication.getName();
			}
			// place source owner and source name in column number 1
			else if (columnIndex == 1){
				
				// Shown as "owner.name"; a null part prints as "null".
				pub = publication.getSourceOwner()+ "." + publication.getSourceName();
			}
			// place state in column number 2
			else if (columnIndex == 2) {
				
				// The state is trimmed and upper-cased before matching, so " a" counts as "A".
				// Codes outside A, I, N and L are shown as the normalised code itself.
				pub = publication.getState().trim().toUpperCase();
				
				if(pub.equals("A")){//$NON-NLS-1$
					pub = Messages.PublicationsLabelProvider_0;
				}else if(pub.equals("I")){//$NON-NLS-1$
					pub = Messages.PublicationsLabelProvider_1;
				}else if(pub.equals("N")){//$NON-NLS-1$	
					pub = Messages.PublicationsLabelProvider_2;
				}else if(pub.equals("L")){//$NON-NLS-1$
					pub = Messages.PublicationsLabelProvider_3;
				}								
			}	
		}
		
		return pub;
	}
}
