package com.ibm.datatools.aqt;

import com.ibm.datatools.aqt.utilities.DatabaseCache;
import com.ibm.datatools.aqt.utilities.DatabaseIdentifier;
import com.ibm.datatools.aqt.utilities.UnknownDatabaseIdentifier;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * A kind of dummy {@link DatabaseServiceProvider} that provides an instance of {@link DatabaseCache} only.
 * Meant for internal and infrastructural use.
 */
public final class CommonDatabaseServiceProvider implements DatabaseServiceProvider {

  private final UnknownDatabaseIdentifier unknownDatabaseIdentifier = new UnknownDatabaseIdentifier();

  @Override
  public final DatabaseIdentifier getDatabaseIdentifier() {
    return unknownDatabaseIdentifier;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final <T> T getInstance(Class<T> serviceClass, Object[] args) {

    T ret = null;

    // Matches DatabaseCache and any supertype or interface it implements. args[0] must be an
    // IConnectionProfile; with an empty array this throws ArrayIndexOutOfBoundsException.
    if(serviceClass.isAssignableFrom(DatabaseCache.class)) {
      ret = (T)(DatabaseCache.getInstance((IConnectionProfile)args[0]));
    }

    // Null for every other type lets the caller decide whether the lookup fails.
    return ret;
  }
}
