/*
 * Contract AnnotationPanel uses to refresh, query and show a database-specific annotation part.
 */
package com.ibm.datatools.dsoe.ui.tunesql;

import org.eclipse.swt.widgets.Composite;

public interface AnnotationPart {
	
	public void update();
	
	public boolean isEmpty() ;
	
	public void setShowFlyoutPanelAndToolbar(boolean show) ;
	
	public Composite getComposite();

}
