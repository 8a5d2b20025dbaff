package com.ibm.datatools.aqt.utilities;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * Recognises the databases of one kind (one database product) by their connection profile or their
 * model. Identifiers are registered with the {@link DatabaseIdentifierRegistry}.
 */
public interface DatabaseIdentifier {

	boolean belongsTo(IConnectionProfile cP);

	boolean belongsTo(Database dBase);
}
