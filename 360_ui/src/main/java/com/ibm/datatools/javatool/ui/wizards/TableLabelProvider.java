/*
 * Gives each table row, whose element is a GenCodeData, a status icon and the name of its database
 * table. Rows with incomplete data get the workbench error icon. Complete rows get the plugin's
 * customize icon only when one of the tracked generation options differs from its starting value;
 * otherwise they get no image. The column index is ignored, so every column of a row shows the
 * same image and text.
 */
package com.ibm.datatools.javatool.ui.wizards;

import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.generate.BeanInfo;
import com.ibm.datatools.javatool.ui.generate.GenCodeData;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * TableLabelProvider is a label provider for the next pages table
 *
 */
class TableLabelProvider extends LabelProvider implements ITableLabelProvider {

	/**
	 * @param element
	 * @param columnIndex
	 * @return image
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		// The element is cast without a check, so the table's input must hold only GenCodeData
		// objects.
		GenCodeData beanData = (GenCodeData) element;
		//If the table data is incomplete, use the error image
		Image image=null;
		if (!beanData.isComplete()){
			ISharedImages sharedImages = PlatformUI.getWorkbench().getSharedImages();
			image = sharedImages.getImage(ISharedImages.IMG_OBJS_ERROR_TSK);
		}
		else{
			// If any values (other than cols checked) have changed, use the customized image
			BeanInfo beanInfo = (BeanInfo) beanData.getResultSets().get(0);
			// Any single changed flag is enough. For example, a changed interface name with
			// everything else untouched still gives the customize icon.
			if (  	beanData.isContainerNameChanged() ||
					beanInfo.isPackageNameChanged() ||
					beanInfo.isBeanNameChanged() ||
					beanInfo.isSuperClassChanged() ||
					beanData.isGenerateInterfaceChanged() ||
					beanData.isInterfacePackageChanged() ||
					beanData.isInterfaceNameChanged() ||
					beanData.isInterfaceMergeChanged() ||
					beanData.isTestContainerChanged() ||
					beanData.isTestPackageChanged() ||
					beanData.isGenInterfaceTestChanged() ||
					beanData.isInterfaceTestNameChanged() ||
					beanData.isGenerateInlineSampleChanged() ||
					beanData.isInlineSampleNameChanged() ||
					beanData.isGenAlwaysJUnitChanged() ||
					beanData.isGenIncludeConnChanged() ||
					beanInfo.isGenPublicFieldsChanged() ||
					beanInfo.isFieldInfoValueChanged() ||
					beanData.isGenAllSQLStatementsChanged() ||
					beanData.isSelectAllChanged() ||
					beanData.isSelectByObjectChanged() ||
					beanData.isSelectByParametersChanged() ||
					beanData.isCreateByObjectChanged() ||
					beanData.isCreateByParametersChanged() ||
					beanData.isDeleteByObjectChanged() ||
					beanData.isDeleteByParametersChanged() ||
					beanData.isMergeByObjectChanged() ||
					beanData.isMergeByParametersChanged() ||
					beanData.isUpdateByObjectChanged() ||
					beanData.isUpdateByParametersChanged() ||
					beanData.isAsteriskForColsChanged() 	)
				image = DataUIPlugin.getDefault().getImage("icons/customize_table.gif"); //$NON-NLS-1$
		}
		// Null here means a complete row with no changes, and it is shown without an icon.
		return image;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
	 */
	/**
	 * @param element
	 * @param columnIndex
	 * @return element name
	 */
	public String getColumnText(Object element, int columnIndex) {
		// A null element gives null text instead of a NullPointerException.
		if(element != null)
			return ((GenCodeData) element).getTable().getName();
		else
			return null;
	}
}
