/*
 * Registers the runtime's web service operations with the Apache SOAP server when the servlet is
 * initialized. init finds the shared ServiceProvider in the servlet context.
 * deployApacheSOAPServices then builds one deployment descriptor per distinct request-element
 * namespace URI, deploys them through a ServiceManager, and publishes that manager as the
 * "serviceManager" context attribute. Each descriptor names ApacheSOAPServiceProvider as its
 * service class, so incoming calls are dispatched there. destroy releases the ServiceProvider.
 */
package com.ibm.datatools.dsws.rt.apacheSOAP;

import com.ibm.datatools.dsws.rt.common.ServiceProvider;
import com.ibm.datatools.dsws.rt.common.Utils;
import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;
import com.ibm.datatools.dsws.shared.OperationMetadata;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.logging.Level;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.xml.namespace.QName;

import org.apache.soap.SOAPException;
import org.apache.soap.server.DeploymentDescriptor;
import org.apache.soap.server.ServiceManager;

public class ApacheSOAPGatewayServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    private static final String _providerClassName = "com.ibm.datatools.dsws.rt.apacheSOAP.ApacheSOAPServiceProvider";
    private static final String _faultListenerClassName = "org.apache.soap.server.DOMFaultListener";
    private static final String _apacheSOAPServiceManagerAttributeName = "serviceManager";

    /**
     * Set in init and left null if the lookup fails, which destroy checks for.
     */
    private ServiceProvider _sp = null;
    
    public void init() throws ServletException {

        ServletContext servletContext = this.getServletContext();

        // Locate the service provider from the servlet context.
        try {
            // A failed lookup is printed and rethrown as ServletException, so the servlet is never
            // put into service and nothing is deployed.
            _sp = Utils.locateServiceProvider(servletContext);
        } catch (DSWSException e) {
            System.err.println(e.toString());
            throw new ServletException(e);
        }
        
        
        // Create and deploy Apache SOAP web services. 
        try {
            deployApacheSOAPServices();
        } catch (DSWSException e) {
            throw new ServletException(e);
        }
    }

    
    private void deployApacheSOAPServices() throws DSWSException {

        if (_sp.getLogger().isLoggable(Level.FINE))
            _sp.getLogger().log(Level.FINE, LogMsgFormatter.traceEntry(this.getClass(), "deployApacheSOAPServices()"));

        
        // Obtain a new ServiceManager instance, associated with the servlet context.
        ServiceManager serviceManager = new ServiceManager(this.getServletContext(), null);

        // Generate a deployment descriptor for each unique namespace URI.
        Hashtable operationMetadata = _sp.getServiceMetadata().getOperationMetadata();
        // Keyed by namespace URI so operations sharing a namespace share one descriptor; three
        // operations whose request elements are in urn:a, urn:a and urn:b yield two descriptors.
        Hashtable deploymentDescriptors = new Hashtable();
        
        Enumeration keys = operationMetadata.keys();
        while (keys.hasMoreElements()) {
            OperationMetadata operation = (OperationMetadata)operationMetadata.get(keys.nextElement());
            QName serviceUrn = operation.getRequestMessagePartElementName();
            // Operations with no request message part element name get no descriptor.
            if (serviceUrn != null) {
                String serviceName = serviceUrn.getNamespaceURI();
                // Only the first operation seen for a namespace creates its descriptor; later ones
                // need none because the method list is "*".
                if ( (DeploymentDescriptor)deploymentDescriptors.get(serviceName) == null) {
                    // Generate deployment descriptor.
                    DeploymentDescriptor dd = new DeploymentDescriptor();
                    dd.setID(serviceName);
                    dd.setScope(2);
                    dd.setServiceType(1);
                    dd.setCheckMustUnderstands(false);
                    // Every call to this service id goes to ApacheSOAPServiceProvider, which picks
                    // the operation itself from the request element's qualified name.
                    dd.setServiceClass(ApacheSOAPGatewayServlet._providerClassName);
                    dd.setProviderType((byte) 3);
                    dd.setIsStatic(false);
                    // "*" admits any method name in the namespace rather than a fixed list.
                    dd.setMethods(new String[]{"*"});
                    dd.setFaultListener(new String[]{_faultListenerClassName});
                    // Add descriptor to list of descriptors to be deployed.
                    deploymentDescriptors.put(serviceName, dd);
                }
            }
        }
        
        // Deploy the Apache SOAP services.
        try {
            // The first SOAPException stops the loop and propagates as DSWSException, so the
            // manager below is not published.
            keys = deploymentDescriptors.keys();
            while (keys.hasMoreElements())
                serviceManager.deploy((DeploymentDescriptor)deploymentDescriptors.get(keys.nextElement()));
        } catch (SOAPException e) {
            System.err.println(e.toString());
            throw new DSWSException(e);
        }
        
        // Expose the ServiceManager object to Apache SOAP ...
        synchronized (this.getServletContext()) {
            // Published only after every descriptor deployed; locking on the context serializes
            // this with other code that locks the same context.
            this.getServletContext().setAttribute(_apacheSOAPServiceManagerAttributeName, serviceManager);
        }
        
        if (_sp.getLogger().isLoggable(Level.FINE))
            _sp.getLogger().log(Level.FINE, LogMsgFormatter.traceExit(this.getClass(), "deployApacheSOAPServices()"));
    }
    

    /**
     * _sp is still null if init failed before the lookup completed.
     */
    public void destroy() {
        if (_sp != null)
            _sp.destroy();
        super.destroy();
    }

}
