package com.ibm.datatools.dsoe.vph.common.ui.api;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.vph.core.IVPHAdaptor;
import com.ibm.datatools.dsoe.vph.core.model.VPHInfo;

import java.sql.Connection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * 
 * The summary page to customize the optimization hint.
 *  
 * 
 */
public interface IHintCustomizationSummayPage {

	/**
	 * This interface may be implemented by clients to provide UI interaction within the VPH plan customization form.
	 * It allows clients control over how the different model parts of the runtime model object will be displayed on the given UI.
	 * 
	 * @param parent A Composite reference that will act as the viewers parent.
	 * @param toolkit The FormToolkit to be used to create a form
	 * @return The created control to be used by VPH
	 */
	public Control createControl(Composite parent, FormToolkit toolkit);

	/**
	 * Populate the information into the view.
	 * This method only populates the information for the fresh creation scenario(without referring to an existing model object).
	 * @param adaptor
	 * @param vphInfo
	 * @param sql
	 * @param connection
	 */
	public void initializePage(IVPHAdaptor adaptor, VPHInfo vphInfo, SQL sql,
			Connection connection);

	/**
	 * Refresh the UI page globally, called when model object is changed.
	 */
	public void refresh();

	/**
	 * Set VPH UI service object.
	 * @param service
	 */
	public void setVPHUIService(IVPHUIService service);
}
