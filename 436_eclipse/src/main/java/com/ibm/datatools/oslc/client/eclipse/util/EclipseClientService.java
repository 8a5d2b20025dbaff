/*
 * Builds and caches this client's registration description: an owner from the stored user id, a
 * system from the local host, and a tool from installation data. These are combined into an
 * RDFClient whose identifiers are MD5 hashes. init runs the steps in order: it copies the web
 * preferences into the shared Preferences, starts the registration service, then builds the
 * client. getClient reads the user id that loadDSWebPrefs wrote, so it returns null until one is
 * set. refresh clears the cache so the next getClient rebuilds from current values.
 */
package com.ibm.datatools.oslc.client.eclipse.util;

import com.ibm.cic.install.info.ILocation;
import com.ibm.cic.install.info.IPackage;
import com.ibm.cic.install.info.InstallInfoUtils;
import com.ibm.datatools.oslc.client.eclipse.i18n.IAManager;
import com.ibm.datatools.oslc.core.client.model.Preferences;
import com.ibm.datatools.oslc.core.client.model.RDFClient;
import com.ibm.datatools.oslc.core.client.model.RDFOwner;
import com.ibm.datatools.oslc.core.client.model.RDFSystem;
import com.ibm.datatools.oslc.core.client.model.RDFTool;
import com.ibm.datatools.oslc.core.client.model.ServerStatus;
import com.ibm.datatools.oslc.core.client.registration.RegistrationService;
import com.ibm.datatools.oslc.core.client.util.MD5;
import com.ibm.datatools.oslc.core.client.util.OSLCLogger;
import com.ibm.icu.text.MessageFormat;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProduct;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Constants;
import org.osgi.framework.Version;

public class EclipseClientService 
{
	
	  private static OSLCLogger logger = OSLCLogger.getInstance();
	  /**
	   * Created eagerly when the class loads; with the constructor private, this is the only
	   * instance.
	   */
	  private static EclipseClientService INSTANCE = new EclipseClientService();
	  /**
	   * Cached result of getClient; null means not built yet or cleared by refresh.
	   */
	  private RDFClient client = null;
	  private IDSWebPreferences webPref = null;
	  
	  private static final String DSWEB_PREF_EXTENSION_NAME = "com.ibm.datatools.oslc.client.eclipse.dsWebPreferences";
	  private static final String CIC_NAME_KEY = "cic.info.name";
	  private static final String EMPTY_STRING = "";
	  
	  private EclipseClientService( )
	  {
	  }

	  public static EclipseClientService getInstance( )
	  {
	    return INSTANCE;
	  }
	  
	  public void init( )
	  {
	    loadDSWebPrefs();
	    RegistrationService.getInstance().startService();
	    // This call must come after loadDSWebPrefs, because getClient reads the user id that step
	    // places in Preferences.
	    EclipseClientService.getInstance().getClient();
	  }
	  
	  public void refresh( )
	  {
	    // The next getClient builds a new client, picking up changed preferences or host data.
	    this.client = null;
	  }

	  public RDFClient getClient( )
	  {
	    if ( this.client != null )
	    {
	      return this.client;
	    }

	    Preferences prefs = Preferences.getInstance();
	    // The status is set to ACTIVE first and is overwritten just below when no user id is
	    // present.
	    prefs.setServerStatus( ServerStatus.ACTIVE );

	    RDFOwner owner = new RDFOwner();
	    String userId = prefs.getUserId();
	    // With an empty user id nothing is cached, so every later call checks again. The user id
	    // must be non-null, since length is called on it directly.
	    if ( userId.length() == 0 )
	    {
        prefs.setServerStatus( ServerStatus.INACTIVE_MISSING_REGISTRATION );
	      // Registration failed because user is not authenticated
	      logger.severe( IAManager.MISSING_REGISTRATION_INFO );
	      return null;
	    }
	    owner.setEmailIdentifier( userId );
	    owner.setGivenName( EMPTY_STRING );
	    owner.setFamilyName( EMPTY_STRING );

	    RDFSystem system = new RDFSystem();
	    String host = EclipseClientUtil.getLocalHostName();
	    system.setSystemHostName( host );
	    system.setSystemIdentifier( host );
	    String ip = EclipseClientUtil.getLocalHostAddress();
	    system.setSystemIP( ip );

	    RDFTool tool = new RDFTool();
	    String toolName = EMPTY_STRING;
	    String toolLabel = EMPTY_STRING;
	    String baseVersion = EMPTY_STRING;
	    String fixpackVersion = EMPTY_STRING;
	    String options = EMPTY_STRING;
	    String packageGroup = EMPTY_STRING;
	    try
	    {
	      // The installation location id becomes the package group, which later feeds the tool
	      // identifier hash.
	      ILocation location = InstallInfoUtils.getCurrentLocation();
	      packageGroup = location.getId();
	      IPackage[] packages = location.getPackages();
	      for ( IPackage pkg : packages )
	      {
	        // Only the first package of kind offering is used; the break below ends the search
	        // there.
	        if ( pkg.getKind().equals( "offering" ) )
	        {
	          toolName = pkg.getProperty( CIC_NAME_KEY );
	          toolLabel = toolName;
	          Version version = pkg.getVersion();
	          // For version 4.1.2, baseVersion becomes "4.1" and fixpackVersion "2".
	          baseVersion = String.valueOf( version.getMajor() + "." + version.getMinor() );
	          fixpackVersion = String.valueOf( version.getMicro() );
	          IPackage[] subPackages = pkg.getPackages();
	          StringBuffer sb = new StringBuffer();
	          for ( IPackage subPackage : subPackages )
	          {
	            sb.append( subPackage.getProperty( CIC_NAME_KEY ) );
	            sb.append( ", " );
	          }
	          int sbLen = sb.length();
	          if ( sbLen > 0 )
	          {
	            // Removes the trailing ", ": sub-packages A and B build "A, B, ", which becomes
	            // "A, B". With no sub-packages, options stays empty.
	            sb.delete( sbLen - 2, sbLen );
	            options = sb.toString();
	          }
	          break;
	        }
	      }
	    }
	    catch ( CoreException e )
	    {
	      // couldn't get the name and version of the tool from installation
	      // information so retrieve it from the platform product
	      IProduct product = Platform.getProduct();
	      // In this fallback, name and version come from the running product and the
	      // Bundle-Version header of its defining bundle; packageGroup and options stay empty.
	      toolLabel = product.getName();
	      toolName = toolLabel;
	      Version version = new Version( ( (String) product.getDefiningBundle().getHeaders().get( Constants.BUNDLE_VERSION ) )
	        .toString() );
	      baseVersion = String.valueOf( version.getMajor() + "." + version.getMinor() );
	      fixpackVersion = String.valueOf( version.getMicro() );
	    }
	    tool.setPackageGroup( packageGroup );
	    tool.setOptions( options );
	    tool.setToolLabel( toolLabel );
	    tool.setToolName( toolName );
	    tool.setBaseVersion( baseVersion );
	    tool.setFixpackVersion( fixpackVersion );
	    // Vendor, runtime name and Java version are joined with single spaces.
	    tool.setJVM( MessageFormat.format( "{0} {1} {2}", new String[]
	    { System.getProperty( "java.vendor" ), System.getProperty( "java.runtime.name" ),
	    System.getProperty( "java.version" ) } ) );
	    // An icon is set only for these two exact labels; any other label leaves the icon unset.
	    if ( toolLabel.equals( "IBM InfoSphere Data Architect" ) )
	    {
	      tool.setToolIcon( "IDA" );
	    }
	    else if ( toolLabel.equals( "IBM Data Studio full client" ) )
	    {
	      tool.setToolIcon( "DS" );
	    }
	    prefs.setProductName( toolLabel );
	    // Host, tool name and package group are concatenated with no separator before hashing, so
	    // the identifier stays the same across runs while those three values are unchanged.
	    String toolIdentifier = MD5.getHash( host + toolName + packageGroup );
	    tool.setToolIdentifier( toolIdentifier );

	    this.client = new RDFClient();
	    this.client.setOwner( owner );
	    this.client.setSystem( system );
	    this.client.setTool( tool );
	    this.client.setNodeTag( host + "/oslc/client/" );
	    // The UUID also hashes the user id, so another user on the same installation gets a
	    // different UUID; it is saved to Preferences as well.
	    String uuid = MD5.getHash( toolIdentifier + userId + host );
	    this.client.setUUID( uuid );
	    prefs.setProductUUID( uuid );
	    // The reference id hashes the RDF text built from every field set above, so it must be
	    // computed last.
	    String vocab = this.client.getRDF();
	    this.client.setReferenceId( MD5.getHash( vocab ) );
	    
	    logger.info( "[Client] " + this.client.toString() );
	    logger.info( "[Tool] " + this.client.getTool().toString() );
	    logger.info( "[Owner] " + this.client.getOwner().toString() );
	    logger.info( "[System] " + this.client.getSystem().toString() );
	    return this.client;
	  }
	  
	  public IDSWebPreferences getDSWebPreferences()
	  {
	    // The lookup runs only while webPref is null; if no provider loads, the registry is
	    // queried again on the next call.
	    if ( webPref == null )
	    {
	      IExtensionRegistry registry = Platform.getExtensionRegistry();
	      IConfigurationElement[] elements = registry.getConfigurationElementsFor( DSWEB_PREF_EXTENSION_NAME );
	      for ( IConfigurationElement element : elements )
	      {
	        // Every preference element is instantiated, so with several elements the last one that
	        // loads is kept. One that fails is logged and skipped.
	        if ( element.getName().equals( "preference" ) )
	        {
	          try
	          {
	            webPref = (IDSWebPreferences)element.createExecutableExtension( "class" );
	          }
	          catch ( CoreException e )
	          {
	            logger.severe( e.toString() );
	          }
	        }
	      }
	    }
	    return webPref;
	  }
	  
	  public void loadDSWebPrefs( )
	  {
	    Preferences pref = Preferences.getInstance();
	    // This local variable hides the field of the same name; the provider is fetched through
	    // the singleton.
	    IDSWebPreferences webPref = EclipseClientService.getInstance().getDSWebPreferences();
	    if ( webPref != null )
	    {
	      pref.setUserId( webPref.getUserId() );
	      String webPassword = webPref.getPassword();
	      // A null or empty password marks Preferences as not connected; otherwise the connected
	      // flag is left as it was. The password is copied in both cases.
	      if ( webPassword == null || webPassword.length() == 0 )
	      {
	        pref.setConnected( false );
	      }
	      pref.setPassword( webPassword );
	      pref.setBaseURI( webPref.getURL() );
	    }
	  }
	
	

}
