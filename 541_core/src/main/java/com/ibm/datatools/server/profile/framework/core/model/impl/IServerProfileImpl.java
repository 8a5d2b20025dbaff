package com.ibm.datatools.server.profile.framework.core.model.impl;

import com.ibm.datatools.common.util.ConnectionProfileApp;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfileNature;
import com.ibm.datatools.server.profile.framework.core.model.ServerProfileFrameworkPackage;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>IServer Profile</b></em>'.
 * <!-- begin-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.datatools.server.profile.framework.core.model.impl.IServerProfileImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.datatools.server.profile.framework.core.model.impl.IServerProfileImpl#getConnectionProfileName <em>Connection Profile Name</em>}</li>
 *   <li>{@link com.ibm.datatools.server.profile.framework.core.model.impl.IServerProfileImpl#getNatures <em>Natures</em>}</li>
 *   <li>{@link com.ibm.datatools.server.profile.framework.core.model.impl.IServerProfileImpl#getConnectionProfileApp <em>Connection Profile App</em>}</li>
 *   <li>{@link com.ibm.datatools.server.profile.framework.core.model.impl.IServerProfileImpl#getProduct <em>Product</em>}</li>
 *   <li>{@link com.ibm.datatools.server.profile.framework.core.model.impl.IServerProfileImpl#getVersion <em>Version</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class IServerProfileImpl extends EObjectImpl implements IServerProfile {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getConnectionProfileName() <em>Connection Profile Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConnectionProfileName()
	 * @generated
	 * @ordered
	 */
	protected static final String CONNECTION_PROFILE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getConnectionProfileName() <em>Connection Profile Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConnectionProfileName()
	 * @generated
	 * @ordered
	 */
	protected String connectionProfileName = CONNECTION_PROFILE_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getNatures() <em>Natures</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNatures()
	 * @generated
	 * @ordered
	 */
	protected EList<IServerProfileNature> natures;

	/**
	 * The default value of the '{@link #getConnectionProfileApp() <em>Connection Profile App</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConnectionProfileApp()
	 * @generated
	 * @ordered
	 */
	protected static final ConnectionProfileApp CONNECTION_PROFILE_APP_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getConnectionProfileApp() <em>Connection Profile App</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConnectionProfileApp()
	 * @generated
	 * @ordered
	 */
	protected ConnectionProfileApp connectionProfileApp = CONNECTION_PROFILE_APP_EDEFAULT;

	/**
	 * The default value of the '{@link #getProduct() <em>Product</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProduct()
	 * @generated
	 * @ordered
	 */
	protected static final String PRODUCT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getProduct() <em>Product</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProduct()
	 * @generated
	 * @ordered
	 */
	protected String product = PRODUCT_EDEFAULT;

	/**
	 * The default value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVersion()
	 * @generated
	 * @ordered
	 */
	protected static final String VERSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVersion()
	 * @generated
	 * @ordered
	 */
	protected String version = VERSION_EDEFAULT;
	
	/**
	 * The cached description of the problem identified with the server profile
	 * and why it was considered to be invalid.
	 */
	protected String problemDescription = null;
	
	/**
	 * Tracks if the server profile is valid or not.
	 */
	protected boolean isValid = false;


	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected IServerProfileImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ServerProfileFrameworkPackage.Literals.ISERVER_PROFILE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getName() {
		return name;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ServerProfileFrameworkPackage.ISERVER_PROFILE__NAME,
					oldName, name));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getConnectionProfileName() {
		return connectionProfileName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setConnectionProfileName(String newConnectionProfileName) {
		String oldConnectionProfileName = connectionProfileName;
		connectionProfileName = newConnectionProfileName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ServerProfileFrameworkPackage.ISERVER_PROFILE__CONNECTION_PROFILE_NAME,
					oldConnectionProfileName, connectionProfileName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<IServerProfileNature> getNatures() {
		if (natures == null) {
			natures = new EObjectContainmentEList<IServerProfileNature>(IServerProfileNature.class, this, ServerProfileFrameworkPackage.ISERVER_PROFILE__NATURES);
		}
		return natures;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ConnectionProfileApp getConnectionProfileApp() {
		return connectionProfileApp;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setConnectionProfileApp(
			ConnectionProfileApp newConnectionProfileApp) {
		ConnectionProfileApp oldConnectionProfileApp = connectionProfileApp;
		connectionProfileApp = newConnectionProfileApp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ServerProfileFrameworkPackage.ISERVER_PROFILE__CONNECTION_PROFILE_APP,
					oldConnectionProfileApp, connectionProfileApp));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getProduct() {
		return product;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setProduct(String newProduct) {
		String oldProduct = product;
		product = newProduct;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ServerProfileFrameworkPackage.ISERVER_PROFILE__PRODUCT,
					oldProduct, product));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setVersion(String newVersion) {
		String oldVersion = version;
		version = newVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ServerProfileFrameworkPackage.ISERVER_PROFILE__VERSION,
					oldVersion, version));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ServerProfileFrameworkPackage.ISERVER_PROFILE__NATURES:
				return ((InternalEList<?>)getNatures()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ServerProfileFrameworkPackage.ISERVER_PROFILE__NAME:
				return getName();
			case ServerProfileFrameworkPackage.ISERVER_PROFILE__CONNECTION_PROFILE_NAME:
				return getConnectionProfileName();
			case ServerProfileFrameworkPackage.ISERVER_PROFILE__NATURES:
				return getNatures();
			case ServerProfileFrameworkPackage.ISERVER_PROFILE__CONNECTION_PROFILE_APP:
				return getConnectionProfileApp();
			case ServerProfileFrameworkPackage.ISERVER_PROFILE__PRODUCT:
				return getProduct();
			case ServerProfileFrameworkPackage.ISERVER_PROFILE__VERSION:
				return getVersion();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ServerProfileFrameworkPackage.ISERVER_PROFILE__NAME:
				setName((String)newValue);
				return;
			case ServerProfileFrameworkPackage.ISERVER_PROFILE__CONNECTION_PROFILE_NAME:
				setConnectionProfileName((String)newValue);
				return;
			case ServerProfileFrameworkPackage.ISERVER_PROFILE__NATURES:
				getNatures().clear();
				getNatures().addAll((Collection<? extends IServerProfileNature>)newValue);
				return;
			case ServerProfileFrameworkPackage.ISERVER_PROFILE__CONNECTION_PROFILE_APP:
				setConnectionProfileApp((ConnectionProfileApp)newValue);
				return;
			case ServerProfileFrameworkPackage.ISERVER_PROFILE__PRODUCT:
				setProduct((String)newValue);
				return;
			case ServerProfileFrameworkPackage.ISERVER_PROFILE__VERSION:
				setVersion((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ServerProfileFrameworkPackage.ISERVER_PROFILE__NAME:
				setName(NAME_EDEFAULT);
				return;
			case ServerProfileFrameworkPackage.ISERVER_PROFILE__CONNECTION_PROFILE_NAME:
				setConnectionProfileName(CONNECTION_PROFILE_NAME_EDEFAULT);
				return;
			case ServerProfileFrameworkPackage.ISERVER_PROFILE__NATURES:
				getNatures().clear();
				return;
			case ServerProfileFrameworkPackage.ISERVER_PROFILE__CONNECTION_PROFILE_APP:
				setConnectionProfileApp(CONNECTION_PROFILE_APP_EDEFAULT);
				return;
			case ServerProfileFrameworkPackage.ISERVER_PROFILE__PRODUCT:
				setProduct(PRODUCT_EDEFAULT);
				return;
			case ServerProfileFrameworkPackage.ISERVER_PROFILE__VERSION:
				setVersion(VERSION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ServerProfileFrameworkPackage.ISERVER_PROFILE__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case ServerProfileFrameworkPackage.ISERVER_PROFILE__CONNECTION_PROFILE_NAME:
				return CONNECTION_PROFILE_NAME_EDEFAULT == null ? connectionProfileName != null : !CONNECTION_PROFILE_NAME_EDEFAULT.equals(connectionProfileName);
			case ServerProfileFrameworkPackage.ISERVER_PROFILE__NATURES:
				return natures != null && !natures.isEmpty();
			case ServerProfileFrameworkPackage.ISERVER_PROFILE__CONNECTION_PROFILE_APP:
				return CONNECTION_PROFILE_APP_EDEFAULT == null ? connectionProfileApp != null : !CONNECTION_PROFILE_APP_EDEFAULT.equals(connectionProfileApp);
			case ServerProfileFrameworkPackage.ISERVER_PROFILE__PRODUCT:
				return PRODUCT_EDEFAULT == null ? product != null : !PRODUCT_EDEFAULT.equals(product);
			case ServerProfileFrameworkPackage.ISERVER_PROFILE__VERSION:
				return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", connectionProfileName: ");
		result.append(connectionProfileName);
		result.append(", connectionProfileApp: ");
		result.append(connectionProfileApp);
		result.append(", product: ");
		result.append(product);
		result.append(", version: ");
		result.append(version);
		result.append(')');
		return result.toString();
	}


	/**
	 *   
	 * @generated NOT
	 */		
	@SuppressWarnings("rawtypes")
	public Object getAdapter(Class adapter) {
		return Platform.getAdapterManager().getAdapter(this, adapter);
	}	
	
	/**
	 * @generated NOT
	 */
    public IServerProfileNature getNatureById(String natureId) {
        //Search through the natures and if it finds the one we are looking for return that else return null.
    
    	IServerProfileNature nature = null;
        
        for (IServerProfileNature n : this.getNatures()) {
            if (n.getNatureId().equals(natureId)) {
                nature = n;
                break;
            }    
        }
        
        return nature;
    }		
	
    
    /**
     * Load the JDBCDriver Driver class into a class loader built from the given path,
     * which is installed as the thread's context class loader.
     * @param className
     * @param path
     * @return the context class loader in place before the call
     * @throws ClassNotFoundException
     * @throws MalformedURLException
     * @throws IllegalAccessException
     * @throws InstantiationException
     * @throws SQLException
     */
    protected synchronized ClassLoader loadJDBCDriverClass(String className, String path)
	throws ClassNotFoundException, MalformedURLException,
		   IllegalAccessException, InstantiationException, SQLException {
		StringTokenizer tokenizer = new StringTokenizer(path,
		    File.pathSeparator, false);

        ArrayList<URL> tokens = new ArrayList<URL>();
		while (tokenizer.hasMoreElements()) {
			String token = (String)tokenizer.nextElement();
			File file = new File(token);
			
        	URL fileurl = file.toURI().toURL();
        	tokens.add(fileurl);
		}
		URL[] urllist = new URL[0];
		urllist = (URL[])tokens.toArray(urllist);

		ClassLoader cl = DriverManager.class.getClassLoader();
		cl = Thread.currentThread().getContextClassLoader();

		URLClassLoader ldr = new URLClassLoader(urllist, cl);
		ClassLoader self   = IServerProfileImpl.class.getClassLoader();
		Thread.currentThread().setContextClassLoader(ldr);

        Class.forName(className, true, ldr);

		return cl;
    }
    
    /**
     * Load the JDBCDriver Driver class into the classloader
     * @param className
     * @param path
     * @return a new instance of the driver
     * @throws ClassNotFoundException
     * @throws MalformedURLException
     * @throws IllegalAccessException
     * @throws InstantiationException
     * @throws SQLException
     */
	protected synchronized Driver loadJDBCDriver(String className, String path)
		throws ClassNotFoundException, MalformedURLException,
			   IllegalAccessException, InstantiationException, SQLException {
			StringTokenizer tokenizer = new StringTokenizer(path,
			    File.pathSeparator, false);
	
	        ArrayList<URL> tokens = new ArrayList<URL>();
			while (tokenizer.hasMoreElements()) {
				String token = (String)tokenizer.nextElement();
				File file = new File(token);
				
	        	URL fileurl = file.toURI().toURL();
	        	tokens.add(fileurl);
			}
			URL[] urllist = new URL[0];
			urllist = (URL[])tokens.toArray(urllist);
	
			ClassLoader cl = DriverManager.class.getClassLoader();
	
			URLClassLoader ldr = new URLClassLoader(urllist, cl);		
			
	        Driver drv = (Driver) Class.forName(className, true, ldr).newInstance();
	        
			return drv;
	}
	

	
	
	/** 
	 * Returns true if server profile is valid, false otherwise
	 * @return boolean
	 */
	public boolean isValid() {
		return isValid;
	}

	/** 
	 * Indicates if the server profile is valid or not.
	 * 
	 * @param isValid
	 */
	public void setValid(boolean isValid) {
		this.isValid = isValid;
		
		if (isValid()) {
			this.setProblemDescription(null);
		}
	}

	/**
	 * Returns the problem description associated with the Server Profile if there is one
	 * and why it was marked as invalid.
	 * 
	 * @return
	 */
	public String getProblemDescription() {
		return problemDescription;
	}

	/**
	 * Sets the problem description associated with the Server Profile,
	 * to indicate the reason why the server profile is invalid.
	 * 
	 * @param problemDescription
	 */
	public void setProblemDescription(String problemDescription) {
		this.problemDescription = problemDescription;
	}

	
} //IServerProfileImpl
