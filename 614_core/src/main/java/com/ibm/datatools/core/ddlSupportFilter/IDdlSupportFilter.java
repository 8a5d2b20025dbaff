package com.ibm.datatools.core.ddlSupportFilter;

/**
 * What may be done with a delta DDL that needs its data preserved (the object is dropped and made again with
 * its data unloaded and reloaded) or that is destructive (data is lost): whether it may be shown, edited and run
 * directly on the database.
 */
public interface IDdlSupportFilter {

	boolean allowDataPreservationDdlBrowse();

	boolean allowDataPreservationDdlEdit();

	boolean allowDataPreservationDdlDirectExecute();

	boolean allowDestructiveDdlBrowse();

	boolean allowDestructiveDdlEdit();

	boolean allowDestructiveDdlDirectExecute();
}
