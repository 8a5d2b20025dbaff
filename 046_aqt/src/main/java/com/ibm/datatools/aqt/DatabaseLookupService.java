package com.ibm.datatools.aqt;

import com.ibm.datatools.aqt.utilities.DatabaseIdentifier;
import com.ibm.datatools.aqt.utilities.DatabaseIdentifierRegistry;
import com.ibm.datatools.aqt.utilities.ErrorHandler;
import com.ibm.datatools.aqt.utilities.Messages;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.osgi.util.NLS;

/**
 * The <code>DatabaseLookupService</code> class offers static access to <code>Database Services</code> that are
 * provided for all registered <code>Database Providers</code>. Before usage <code>Database Services</code>
 * must be registered via the {@link #register(DatabaseServiceProvider)} method.
 */
public final class DatabaseLookupService {

  /**
   * The registered <code>DatabaseServiceProvider</code>s per <code>DatabaseIdentifier</code>.
   */
  private static final Map<DatabaseIdentifier, List<DatabaseServiceProvider>> PROVIDERS = new HashMap<DatabaseIdentifier, List<DatabaseServiceProvider>>();

  /**
   * Consulted only after every registered provider for the identifier has returned null.
   */
  private static final DatabaseServiceProvider COMMON_PROVIDER = new CommonDatabaseServiceProvider();

  /**
   * One instance per identifier, created on first request. Entries are never removed, not even by
   * unregister().
   */
  private static final Map<DatabaseIdentifier, MultiLookupService> MULTI_LOOKUP_SERVICES = new HashMap<DatabaseIdentifier, MultiLookupService>();

  /**
   * Returns a new instance of {@link Resolver} for the given type.
   *
   * @param type
   *      the type of the service
   *
   * @return
   *      a new {@link DatabaseLookupService.Resolver}
   */
  public static <T> Resolver<T> lookup(Class<T> type) {

    return new Resolver<T>(type);
  }


  @SuppressWarnings("unchecked")
  private static <T> T get(Class<T> type, Object[] args, DatabaseIdentifier identifier) {

    Object service = null;

    // An identifier with no registered providers fails here for every type, even a type the common
    // provider could supply or one that is not mandatory.
    List<DatabaseServiceProvider> providers = PROVIDERS.get(identifier);
    if(providers == null) {
      String errorMessageString = NLS.bind("Failed to obtain an instance of {0} for {1}.", type.getSimpleName(), identifier.getClass().getSimpleName()); //$NON-NLS-1$
      ErrorHandler.logInfo(errorMessageString);
      throw new RuntimeException(errorMessageString);
    }

    //try to get the service from all providers for this identifier
    for(DatabaseServiceProvider provider : providers) {
      service = provider.getInstance(type, args);
      if(service != null) {
        break;
      }
    }

    //if no service is found, check the CommonDatabaseServiceProvider
    if (service == null) {
      service = COMMON_PROVIDER.getInstance(type, args);
    }

    // A type that is not mandatory yields null instead of an exception, so callers must check for
    // null.
    if(service == null && isServiceMandatory(type)) {
      String errorMessageString = NLS.bind(
          Messages.DatabaseLookupService_NoServiceFromProviderError,
          identifier.getClass().getSimpleName(), type.getSimpleName());
      ErrorHandler.logInfo(errorMessageString);
      throw new RuntimeException(errorMessageString);
    }

    return (T)service;
  }

  /**
   * Decides whether the current service delivery is mandatory. If yes and no service instance is found,
   * an exception is thrown, if not null is returned.
   *
   * @param type
   *      the type of the service
   *
   * @return
   *      <code>true</code>if and only if the service is mandatory
   */
  private static <T> boolean isServiceMandatory(Class<T> type) {

    // True for MandatoryService itself and for every type that extends or implements it.
    return MandatoryService.class.isAssignableFrom(type);
  }

  private DatabaseLookupService() {

    //This is a static class; no instances are required.
  }

  /**
   * Registers the given {@link DatabaseServiceProvider} with the {@link DatabaseLookupService}.
   *
   * @param provider
   *      the {@link DatabaseServiceProvider} to be registered
   */
  public synchronized static void register(DatabaseServiceProvider provider) {

    //Check argument.
    if(provider == null) {
      throw new IllegalArgumentException("The database service provider argument must not be null."); //$NON-NLS-1$
    }

    // The key is what DatabaseIdentifierRegistry returns for the identifier's class, the same
    // mapping forDatabaseIdentifier() uses, so registration and lookup agree. Registering the same
    // provider twice adds it twice.
    DatabaseIdentifier identifier = DatabaseIdentifierRegistry.get(provider.getDatabaseIdentifier().getClass());
    List<DatabaseServiceProvider> list = PROVIDERS.get(identifier);
    if(list == null) {
      list = new LinkedList<DatabaseServiceProvider>();
      PROVIDERS.put(identifier, list);
    }
    list.add(provider);
  }

  /**
   * Unregisters the given {@link DatabaseServiceProvider} from the {@link DatabaseLookupService}.
   *
   * @param provider
   *      the {@link DatabaseServiceProvider} to be unregistered
   */
  public static void unregister(DatabaseServiceProvider provider) {

    //Check argument.
    if(provider == null) {
      throw new IllegalArgumentException("The database service provider argument must not be null."); //$NON-NLS-1$
    }

    DatabaseIdentifier key = DatabaseIdentifierRegistry.get(provider.getDatabaseIdentifier().getClass());
    // Removes only this provider; the entry for the identifier is dropped once no provider is
    // left under it.
    List<DatabaseServiceProvider> list = PROVIDERS.get(key);
    if(list != null) {
      list.remove(provider);
      if(list.isEmpty()) {
        PROVIDERS.remove(key);
      }
    }
  }

  /**
   * Returns the instance of {@link MultiLookupService} for the given {@link IConnectionProfile}.
   *
   * @param connectionProfile
   *        the {@link IConnectionProfile} for the database for which the <code>MultiLookupService</code>
   *        should be created
   *
   * @return an instance of {@link MultiLookupService}
   */
  public static MultiLookupService multiLookup(IConnectionProfile connectionProfile) {
    return multiLookup(DatabaseIdentifierRegistry.identify(connectionProfile));
  }

  /**
   * Returns the instance of {@link MultiLookupService} for the given {@link Database}.
   *
   * @param database
   *        the {@link Database} for which the <code>MultiLookupService</code> should be created
   *
   * @return an instance of {@link MultiLookupService}
   */
  public static MultiLookupService multiLookup(Database database) {
    return multiLookup(DatabaseIdentifierRegistry.identify(database));
  }

  /**
   * Returns the instance of {@link MultiLookupService} for the given {@link DatabaseIdentifier}, creating and caching
   * it on first use.
   *
   * @param databaseIdentifier
   *          the {@link DatabaseIdentifier} for which the <code>MultiLookupService</code>
   *          should be created
   *
   * @return an instance of {@link MultiLookupService}
   */
  public static MultiLookupService multiLookup(DatabaseIdentifier databaseIdentifier) {

    // Unlike Resolver.forDatabaseIdentifier(), the identifier is used as given and not mapped
    // through DatabaseIdentifierRegistry.get(). It must equal a registered key, or get() throws.
    MultiLookupService instance = MULTI_LOOKUP_SERVICES.get(databaseIdentifier);

    if (instance == null) {
      instance = new MultiLookupService(databaseIdentifier);
      MULTI_LOOKUP_SERVICES.put(databaseIdentifier, instance);
    }

    return instance;
  }

  /**
   * A helper class which is accessed via {@link DatabaseLookupService#multiLookup(IConnectionProfile)}. It simplifies
   * the use of a {@link DatabaseLookupService} for multiple attempts to retrieve data for the same database in a short,
   * cohesive sequence of code, such that the programmer does not have to repeat information about the database in all
   * of these calls.
   *
   * @see DatabaseLookupService#multiLookup(IConnectionProfile)
   */
  public static class MultiLookupService {

    /**
     * An <code>EMPTY_OBJECT_ARRAY</code> is used to get services from <code>ServiceProvider</code>s.
     */
    private static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];

    private final DatabaseIdentifier databaseIdentifier;

    private MultiLookupService(DatabaseIdentifier databaseIdentifier) {
      this.databaseIdentifier = databaseIdentifier;
    }

    /**
     * Returns the {@link DatabaseIdentifier} that is set for this <code>MultiLookupService</code>.
     *
     * @return the {@link DatabaseIdentifier} of this instance
     */
    public DatabaseIdentifier getDatabaseIdentifier() {
      return databaseIdentifier;
    }

    /**
     * Returns the service instance of the given {@link Class} object for the {@link DatabaseIdentifier} that is set
     * for this <code>MultiLookupService</code> instance.
     *
     * @param type
     *      the {@link Class} object of the service
     *
     * @return
     *      the service instance
     */
    public <T> T lookup(Class<T> type) {

      // Services that read arguments fail with the empty array. DatabaseCache from the common
      // provider, for example, needs args[0].
      return DatabaseLookupService.get(type, EMPTY_OBJECT_ARRAY, databaseIdentifier);
    }

    /**
     * Returns the service instance of the given {@link Class} object for the {@link DatabaseIdentifier} that is set
     * for this <code>MultiLookupService</code> instance.
     *
     * @param type
     *      the {@link Class} object of the service
     * @param args
     *      the arguments for the service
     *
     * @return
     *      the service instance
     */
    public <T> T lookup(Class<T> type, Object ... args) {

      // A call without extra arguments resolves to the overload above, not to this varargs form.
      return DatabaseLookupService.get(type, args, databaseIdentifier);
    }

  }

  /**
   * A helper class which is accessed via {@link DatabaseLookupService#lookup(Class)}. It simplifies the use of a
   * {@link DatabaseLookupService} in a short, cohesive sequence of code such that the programmer does not have to
   * repeat identical information in all these calls. The methods of this class can be structured similar to natural
   * language, such as <code>DatabaseLookupService.lookup(DatabaseCache.class).forDatabase(database)</code>.
   *
   * @see DatabaseLookupService#lookup(Class)
   */
  public static class Resolver<T> {

    /**
     * An <code>EMPTY_OBJECT_ARRAY</code> is used to get services from <code>ServiceProvider</code>s.
     */
    private static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];

    /**
     * Stays null until the first withArgument() call. Arguments accumulate, so a reused Resolver
     * still passes all earlier ones.
     */
    private List<Object> args;
    private final Class<T> type;

    Resolver(Class<T> type) {

      super();
      if(type == null) {
        throw new IllegalArgumentException("The type argument must not be null."); //$NON-NLS-1$
      }
      this.type = type;
    }

    /**
     * Returns the service of the {@link Resolver}'s type, using the arguments set via {@link #withArgument(Object)},
     * which is specific to the {@link Database} associated with the given {@link IConnectionProfile}.
     *
     * @param connectionProfile
     *      the {@link IConnectionProfile}
     *
     * @return the service
     */
    public T forConnectionProfile(IConnectionProfile connectionProfile) {

      if(connectionProfile == null) {
        throw new IllegalArgumentException("The connection profile argument must not be null."); //$NON-NLS-1$
      }

      return forDatabaseIdentifier(DatabaseIdentifierRegistry.identify(connectionProfile));
    }

    /**
     * Returns the service of the {@link Resolver}'s type, using the arguments set via {@link #withArgument(Object)},
     * which is specific to the given {@link Database}.
     *
     * @param database
     *      the given {@link Database}
     *
     * @return the service
     * @throws IllegalArgumentException
     *      if parameter database is null
     * @throws RuntimeException
     *      if no service provider is registered for the given database
     */
    public T forDatabase(Database database) {

      if(database == null) {
        throw new IllegalArgumentException("The database argument must not be null."); //$NON-NLS-1$
      }

      return forDatabaseIdentifier(DatabaseIdentifierRegistry.identify(database));
    }

    /**
     * Returns the service of the {@link Resolver}'s type, using the arguments set via {@link #withArgument(Object)},
     * which is specific to the database identified by the given {@link DatabaseIdentifier}.
     *
     * @param databaseIdentifier
     *      the given {@link DatabaseIdentifier}
     *
     * @return the service
     */
    public T forDatabaseIdentifier(DatabaseIdentifier databaseIdentifier) {

      if(databaseIdentifier == null) {
        throw new IllegalArgumentException("The database identifier must not be null."); //$NON-NLS-1$
      }

      // Mapping through the registry lets any identifier instance of a registered class find the
      // providers registered under it.
      return (T)DatabaseLookupService.get(
          type,
          args == null ? EMPTY_OBJECT_ARRAY : args.toArray(),
              DatabaseIdentifierRegistry.get(databaseIdentifier.getClass()));
    }

    /**
     * A {@link Resolver} is always bound to a specific {@link Class} of the service instance. If the constructor of a
     * service demands {@link Object} arguments, an arbitrary number of these arguments must be provided via this
     * method prior to calling a <code>forXXX()</code> method.
     *
     * @param arg
     *      a single argument
     *
     * @return this {@link Resolver}
     */
    public Resolver<T> withArgument(final Object arg) {

      if(args == null) {
        args = new LinkedList<Object>();
      }
      // Null is accepted and passed on as a positional argument.
      args.add(arg);
      return this;
    }
  }
}
