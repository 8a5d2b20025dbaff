package com.ibm.datatools.db2.luw.remotecatalog.loadingframework;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Subclasses register one ICatalogFeatureLoader per EStructuralFeature; a feature with no
 * registered loader is silently skipped by load.
 */
public abstract class AbstractCatalogLoader {
	private HashMap featureLoaders = new HashMap();
	
	
	public AbstractCatalogLoader() {
		super();
		// Runs during construction, before subclass constructors and field initializers have run,
		// so initFeatureLoaders must not depend on subclass state.
		initFeatureLoaders(featureLoaders);
		}

	
	/**
	 * Initializes the various feature loaders associated with this loader
	 */
	protected abstract void initFeatureLoaders(HashMap loaders);
	
	/**
	 * Loads the outgoing reference referred to by the specified <code>EStructuralFeature</code> for the target database
	 * using the feature loader registered for that feature. Nothing happens if no loader is registered.
	 * 
	 * @param connection the connection to load from
	 * @param targetDatabase the database to load into
	 * @param featureToLoad the <code>EStructuralFeature</code> referencing the outgoing reference to load from the specified connection 
	 * @param deepLoad indicates if the entire sub-hierachy under the specified relationship should get loaded as well
	 * @throws Throws an <code>SQLException</code> if the load operation failed
	 */
	public void load(Connection connection, Database targetDatabase, EStructuralFeature featureToLoad,boolean deepLoad) throws SQLException {
		// The map is keyed by feature identity/equality, so the exact feature instance used at
		// registration must be passed here.
		ICatalogFeatureLoader loader = (ICatalogFeatureLoader)featureLoaders.get(featureToLoad);
		if( loader != null ) {
			loader.load(connection, targetDatabase, deepLoad);
		}
	}	
}
