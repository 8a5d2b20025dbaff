/*
 * Supplies navigator labels that show function versions for DB2 UDB zSeries databases at version
 * 10 or later. Icons for any element come from the shared data tools label service. For a
 * non-inline SQL scalar function, an active version is labelled with its name, " : " and its
 * version, while an inactive one, which the content provider places beneath its active version,
 * shows only the version string. Every other element gets null text.
 */
package com.ibm.datatools.core.db2.zseries.ui.providers;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.services.IRoutineService;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;

public class RemoveInActiveUDFLabelProvider implements ILabelProvider
{    
  private static final IDataToolsUIServiceManager imageService = IDataToolsUIServiceManager.INSTANCE;

  /**
   * Instance fields compared with the database vendor and the function language; the language test
   * ignores case.
   */
  String DB2_UDB_ZSeries = "DB2 UDB zSeries"; //$NON-NLS-1$
  String SQL_STRING = "SQL"; //$NON-NLS-1$
  
  public Image getImage(Object element) 
  {
	Image image = imageService.getLabelService().getElementIcon(element);
	return image;
  }
  
  public String getText(Object element) 
  {
	  String nodeText = null;
	  if (element instanceof DB2UserDefinedFunction)
	  {
		DB2UserDefinedFunction f = 
			(DB2UserDefinedFunction) element;
		// retrieve the vendor of the Udf
		String vendor = SQLObjectUtilities.getDatabase(f).getVendor();
		
		// Other vendors, and zSeries below version 10, get null text instead of a version label.
		if(! (vendor.equals(DB2_UDB_ZSeries))) 
			return null;

		// Retrieve the database version
		String version = SQLObjectUtilities.getDatabase(f).getVersion();
		
		// Create a DB2Version variable
		DB2Version myDBVersion = DB2Version.getSharedInstance(vendor , version);
		// quit the method if version < 10
	    if(! (myDBVersion.getVersion()>= 10))
	        return null;

		if ((! f.isInline()) && (f.getLanguage().equalsIgnoreCase(SQL_STRING))
				&& (f.getReturnScalar() != null)
				&& (f instanceof IRoutineService))
		{
			if (((IRoutineService) f).isActive())
			{
				// Example: the active version V2 of function F is shown as "F : V2", and an
				// inactive V1 beneath it is shown as "V1".
				nodeText = ((ENamedElement) element).getName() + " : "
						+ f.getVersion();
			}
			else
			{
				nodeText = f.getVersion();
			}
		}
	  }

	  return nodeText;
  }

  public void dispose() 
  {
  }
  
  public boolean isLabelProperty(Object element, String property) 
  {
	return false;
  }
  
  public void addListener(ILabelProviderListener listener) 
  {
  }
  
  public void removeListener(ILabelProviderListener listener) 
  {
  }
}
