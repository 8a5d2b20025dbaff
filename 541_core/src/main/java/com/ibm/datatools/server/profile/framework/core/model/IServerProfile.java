package com.ibm.datatools.server.profile.framework.core.model;

import com.ibm.datatools.common.util.ConnectionProfileApp;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * This model class encapsulates the details of a Server Profile
 */
public interface IServerProfile extends EObject, IAdaptable {

	/**
	 * Returns the name of the server profile.  The name of the server profile is unique.
	 *
	 * @return the name of the server profile still valid while connection profile is deleted
	 */
	public String getName();

	/**
	 * Sets the name of the server profile.  The name of the server profile is unique.
	 * A naming change will fire ServerProfileRenamed and ServerProfileChanged events.
	 * A naming change isn't allowed if the connection profile has been deleted.
	 *
	 * @param value the name of the profile
	 */
	public void setName(String value);

	/**
	 * Returns the name of the connection profile that is associated with the server profile.
	 * The name of the connection profile is unique.
	 *
	 * @return the name of the connection profile
	 */
	public String getConnectionProfileName();
	
	/**
	 * Sets the name of the connection profile that is associated with the server profile.
	 * The name of the connection profile is unique.  The service uses the name to
	 * manipulate the connection profile.
	 *
	 * @param value the name of the connection profile
	 */
	public void setConnectionProfileName(String value);
	
	/**
	 * Returns the registered server profile natures that are defined on the server profile.
	 *
	 * @return the list of registered natures that are defined on the server profile
	 */
	public EList<IServerProfileNature> getNatures();
	
	/**
	 * Returns the type of connection profile that has been bound to this server profile.
	 * This is usually ConnectionProfileApp.MANAGED or it may be ConnectionProfileApp.COLLECTIONMANAGED, a special case of managed connection profile.
	 * This value defaults to ConnectionProfileApp.MANAGED.  It will be ConnectionProfileApp.UNMANAGED only if the server profile is
	 * is created by a non-connection profile aware client.
	 * 
	 * It cannot be set after it is first set and must be set to either ConnectionProfileApp.CONNECTIONPROFILEAPPIDENTIFIER_MANAGED or 
	 * ConnectionProfileApp.CONNECTIONPROFILEAPPIDENTIFIER_COLLECTIONMANAGED to create an association with a connection profile
	 * for the first time.  Both of these values for the connectionprofileapp portray the same association in the datatools database and
	 * in the data model of the server profile.
	 * 
	 * @return ConnectionProfileApp
	 */
	public ConnectionProfileApp getConnectionProfileApp();
	
	/**
	 * Sets the type of connection profile that has been bound to this server profile.  Setting the value to null will
	 * cause it to use the default, ConnectionProfileApp.MANAGED.  If the value is set to ConnectionProfileApp.UNMANAGED,
	 * this signifies that a connection profile was created by a non-connection profile
	 * aware client (with "Store in Connection Manager" unchecked) and was intentionally not bound up to a connection profile. 
	 * ConnectionProfileApp.UNMANAGED is not permanent and may be reset later.
	 * 
	 * Once it has been set to a connectionprofileappidentifier of ConnectionProfileApp.CONNECTIONPROFILEAPPIDENTIFIER_MANAGED or 
	 * ConnectionProfileApp.CONNECTIONPROFILEAPPIDENTIFIER_COLLECTIONMANAGED one time, this value cannot be set again, it may only be 
	 * changed to ConnectionProfileApp.UNMANAGED.
	 * 
	 * @param connectionProfileApp
	 */
	public void setConnectionProfileApp(ConnectionProfileApp connectionProfileApp);

	/**
	 * Returns the product or client type of the server.
	 *
	 * @return the type of server
	 */
	public String getProduct();

	/**
	 * Sets the product or client type of the server.
	 *
	 * @param value the type of server.
	 */
	public void setProduct(String value);

	/**
	 * Returns the server release level/version.
	 *
	 * @return the server release level/version.
	 */
	public String getVersion();

	/**
	 * Sets the server release level/version.  setVersion is invoked whenever
	 * the server release level of a server has changed.
	 *
	 * @param value the server release level/version
	 */
	public void setVersion(String value);
	
    /**
     * returns the nature based on the given nature Id
     * @param natureId 
     * @return IServerProfileNature
     */
    public IServerProfileNature getNatureById(String natureId);
    
    /**
     * returns true if the server profile is valid, false otherwise.
     * 
     * @return
     */
    public boolean isValid();
    
    /**
     * Indicate if server profile is valid or not.  Setting to valid 
     * resets the problemDescription to null.
     * 
     * @param isValid
     */
    public void setValid(boolean isValid);
    
    /**
     * Reason why the server profile is invalid if isValid returns false.
     * 
     * @return String
     */
    public String getProblemDescription();
    
    /**
     * Store a problem description for the reason why server profile is invalid, i.e.,
     * a reason why isValid returned false.
     * 
     * @param problemDescription
     */
    public void setProblemDescription(String problemDescription);
   

}
