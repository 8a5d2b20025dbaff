/*
 * Gives text and icons for Subscription rows in the subscription view. Text comes from
 * LabelUtilities by raw column index, with no offset, unlike the mappings view. Icons are chosen
 * per column: a busy or subscription icon in column 0, images from ReplUtilities in columns 1, 2,
 * 4 and 5, and none in the others.
 */
package com.ibm.datatools.cac.repl.ui.views;

import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.repl.ui.util.ReplUtilities;
import com.ibm.datatools.cac.server.repl.impl.LabelUtilities;
import com.ibm.datatools.cac.server.repl.impl.Subscription;
import com.ibm.datatools.cac.utils.ResourceLoader;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider for the SubscriptionView.
 */
public class SubscriptionLabelProvider extends LabelProvider
		implements ITableLabelProvider {

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
	 */
	public String getColumnText(Object element, int columnIndex) {

		if (element instanceof Subscription) {
			Subscription sub = (Subscription) element;
			return LabelUtilities.getLabel(sub, columnIndex);
		}

		// Rows that are not Subscription elements get blank text.
		return ""; //$NON-NLS-1$

	} // getColumnText()

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
	 */
	public Image getColumnImage(Object element, int columnIndex) {

		Image image = null;

		if (element instanceof Subscription) {
			Subscription sub = (Subscription) element;
			
			if (columnIndex == 0) {
				// A subscription whose name label equals the LOADING message gets the busy icon
				// instead of the normal subscription icon.
				if (LabelUtilities.getSubName(sub).equals(Messages.LOADING)) {
					image = ResourceLoader.INSTANCE.queryImage("busy.gif"); //$NON-NLS-1$
				}
				else {
					image = ResourceLoader.INSTANCE.queryImage("subscription.gif"); //$NON-NLS-1$
				}
			}

			else if (columnIndex == 1) {
				// Column 1 takes its image from the source side of the subscription only.
				image = ReplUtilities.getSubStateToImage(sub.getSourceSub());
			}

			else if (columnIndex == 2) {
				// Column 3 has no branch, so it shows text only.
				image = ReplUtilities.getLatencyStateToImage(sub);
			} 
			else if(columnIndex ==4){
				image = ReplUtilities.getSourceDataStoreToImage(sub);
			}
			else if(columnIndex ==5){
				image = ReplUtilities.getTargetDataStoreToImage(sub);
			}
		}

		return image;

	} // getColumnImage()
}
