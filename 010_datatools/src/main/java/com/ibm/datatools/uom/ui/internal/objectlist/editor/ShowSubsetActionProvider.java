/*
 * Finds the showSubsetAction extension contributed for a database vendor and creates its provider
 * object.
 */
package com.ibm.datatools.uom.ui.internal.objectlist.editor;

import com.ibm.datatools.uom.ui.AdministratorUIPlugin;
import com.ibm.datatools.uom.ui.IShowSubsetAction;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class ShowSubsetActionProvider {
	
	public IShowSubsetAction getProvider(String vender){
		
		IExtensionRegistry registry=Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint=registry.getExtensionPoint("com.ibm.datatools.uom.ui","showSubsetAction");
		
		IExtension[] extensions=extensionPoint.getExtensions();
		for(IExtension extension : extensions){
			
			IConfigurationElement[] configElements=extension.getConfigurationElements();
			for(IConfigurationElement elem: configElements){
				try{
					String dbvendor=elem.getAttribute("vendor");
					// The match is exact and case-sensitive. The first element whose provider
					// implements IShowSubsetAction is returned. A CoreException is logged and the
					// search goes on. If nothing matches, the result is null.
					if(dbvendor.equals(vender)){
						// This creates a new provider instance on every call.
						Object object=elem.createExecutableExtension("provider");
						if(object instanceof IShowSubsetAction){
							return (IShowSubsetAction)object;
						}
					}
				}catch(CoreException e){
					AdministratorUIPlugin.log(e);
				}
				
			}
		}
		return null;
	}

}
