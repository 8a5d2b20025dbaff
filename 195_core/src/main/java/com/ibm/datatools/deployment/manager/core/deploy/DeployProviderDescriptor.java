/*
 * Wraps one contributed provider extension element, reading its id, name and provider class, and
 * turning its single enablement child into an Expression once, at construction. The type parameter
 * is only a cast target, so a contribution whose class does not match ProviderClass fails later,
 * where the instance is used.
 */
package com.ibm.datatools.deployment.manager.core.deploy;

import com.ibm.datatools.deployment.manager.core.DeploymentManagerActivator;
import com.ibm.datatools.deployment.manager.core.DeploymentResourceLoader;

import org.eclipse.core.expressions.Expression;
import org.eclipse.core.expressions.ExpressionConverter;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IStatus;

public class DeployProviderDescriptor<ProviderClass> {
    private IConfigurationElement configElement;
    private String providerId;
    private ProviderClass providerClassExecutable;
    private String name;
    
    private Expression enablement;
    
    public static final String PROVIDER_ID  = "providerId"; //$NON-NLS-1$
    public static final String PROVIDER_CLASS = "providerClass"; //$NON-NLS-1$
    public static final String PROVIDER_NAME = "name"; //$NON-NLS-1$
    public static final String TAG_ENABLEMENT   = "enablement"; //$NON-NLS-1$
    
    /**
     * Any CoreException from instantiating the provider class or converting the enablement clause
     * escapes, so no descriptor is built for that element.
     */
    public DeployProviderDescriptor(IConfigurationElement configElement) throws CoreException {
	this.configElement = configElement;
	
	init();
    }

    @SuppressWarnings({ "unchecked" })
    private void init() throws CoreException {
	providerId = configElement.getAttribute(PROVIDER_ID);
	name = configElement.getAttribute(PROVIDER_NAME);
	// Instantiates the class named by the providerClass attribute through the platform; this is
	// where the extension's plug-in gets loaded.
	providerClassExecutable = (ProviderClass)configElement.createExecutableExtension(PROVIDER_CLASS);
	
	IConfigurationElement[] children = configElement.getChildren(TAG_ENABLEMENT);
	// With zero or several enablement children only an error is logged, so enablement stays null
	// and callers must allow for that.
	if( children.length == 1 ) {
	    enablement = ExpressionConverter.getDefault().perform(children[0]);
	} else {
	    // log extension without exactly one enablement clause
	    DeploymentManagerActivator.writeLog(IStatus.ERROR, 0, DeploymentResourceLoader.DeployProviderDescriptor_EXTENSION_POINT_MISSING_ENABLEMENT_CLAUSE, null);
	}    
    }

    public String getProviderId() {
        return providerId;
    }

    public ProviderClass getProviderClassExecutable() {
        return providerClassExecutable;
    }

    public String getName() {
        return name;
    }
    
    public Expression getEnablement() {
        return enablement;
    }
}
