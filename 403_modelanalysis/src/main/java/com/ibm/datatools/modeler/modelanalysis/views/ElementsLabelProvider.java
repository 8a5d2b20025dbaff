/*
 * Gives the text and icon of each table column for a DependencyImpactDescription row. Icons and
 * type names come from the data tools label service, and qualified names from the schema
 * utilities. The dependency columns show the first source object and the impactor columns show the
 * target. The placeholder "" row gets no icon and empty text.
 */
package com.ibm.datatools.modeler.modelanalysis.views;

import com.ibm.datatools.core.dependency.DependencyImpactDescription;
import com.ibm.datatools.core.internal.ui.util.SchemaUtilities;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class ElementsLabelProvider extends LabelProvider implements
		ITableLabelProvider
{
	
	/**
	 * method for showing the dependent and impactor column icons
	 */
	public Image getColumnImage(Object element, int columnIndex)
	{
		
		// String literals are interned, so this identity test matches the placeholder row from the
		// content provider.
		if (element == null || element == "") { //$NON-NLS-1$
			return null;
		} 

		DependencyImpactDescription dep = (DependencyImpactDescription)element;
		
		if (dep != null)
		{
			EObject target = dep.getTarget();
			EObject[] source = dep.getSource();
			
			switch (columnIndex)
			{

			case ModelReportView.COL_DEPENDENCY:
				
				// Only the first source object of the description supplies the dependency icon.
				return IDataToolsUIServiceManager.INSTANCE.getLabelService().getElementIcon(source[0]);
			case ModelReportView.COL_IMPACTOR:// get the target icon
			
				return IDataToolsUIServiceManager.INSTANCE.getLabelService().getElementIcon(target);
			default:
				break;
			}
		}
		return null;
	}

	/**
	 * method for showing impactor text
	 */
	public String getColumnText(Object element, int columnIndex)
	{
		String txt = null;

		if (element == null || element == "") { //$NON-NLS-1$
			return ""; //$NON-NLS-1$
		}
		
		DependencyImpactDescription dep = (DependencyImpactDescription)element;
		try
		{
			if (dep != null)
			{
				EObject eTarget = dep.getTarget();
				SQLObject sqlTarget = null;
				// A target that is not an SQLObject leaves sqlTarget null, so the impactor and
				// comment columns show empty text, while the impactor type column still uses the
				// raw target.
				if (eTarget != null && eTarget instanceof SQLObject) {
					sqlTarget = (SQLObject)eTarget;
				}
				
				EObject[] source = dep.getSource();				
				
				switch (columnIndex)
				{
					case ModelReportView.COL_DEPENDENCY:
						// It must be an SQLObject, or the cast throws and the column text falls
						// back to "".
						txt = SchemaUtilities.GetFullyQualifiedName((SQLObject) source[0]);
						break;
						
					case ModelReportView.COL_DEPENDENCY_TYPE:
						txt = getTypeName((SQLObject) source[0]);
						break;
						
					case ModelReportView.COL_IMPACTOR:
						
						if (sqlTarget != null) {
							txt = SchemaUtilities.GetFullyQualifiedName(sqlTarget);
						}
						
						break;
					
					case ModelReportView.COL_IMPACTOR_TYPE:
						txt = getTypeName(eTarget);
						break;
						
					case ModelReportView.COL_RELATIONSHIP:
						txt = (dep.getType() == null) ? "" : dep.getType(); //$NON-NLS-1$
						break;
						
					case ModelReportView.COL_COMMENT:
						if (sqlTarget != null) {
							txt = (sqlTarget.getDescription() == null) ? "" : sqlTarget.getDescription();  //$NON-NLS-1$
						} else {
							txt = ""; //$NON-NLS-1$
						}
						
						break;
				}
			}
		}
		catch (Exception e)
		{		
		}
		
		// The view's sorter calls compareTo on these strings, so this method must not return null.
		// An exception, an unmatched column index or a null name all end here as "".
		if (txt == null) {
			txt = ""; //$NON-NLS-1$
		}

		return txt;
	}

	private String getTypeName(EObject obj)
	{
		return IDataToolsUIServiceManager.INSTANCE.getLabelService().getElementDisplayType(obj);
	}

}
