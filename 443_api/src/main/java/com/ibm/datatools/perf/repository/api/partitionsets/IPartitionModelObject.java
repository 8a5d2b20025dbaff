package com.ibm.datatools.perf.repository.api.partitionsets;

import java.io.Serializable;

/**
 * Base type for every object of the partition model, which makes all of them Serializable. Fields
 * added to implementations therefore become part of the serialized form. The id of an object is
 * only temporary until its first store, so callers must not keep ids of new objects across a
 * store; use getUniqueIdentifier() or re-read the id afterwards.
 */
public interface IPartitionModelObject extends Serializable {

	/**
	 * Returns <code>true</code> if the set was made dirty by any change of
	 * its properties.
	 *
	 * @return the dirty flag.
	 */
	boolean isDirty();

	/**
	 * Returns <code>true</code> if changes to this database may be made. The
	 * returned value depends on the active state of the database.
	 *
	 * @return the value of the "changing allowed" flag.
	 */
	public boolean isChangingAllowed();

	/**
	 * Returns the modifiable objects unique (within the model object) ID.
	 * <p>
	 * New model objects get temporarily new ids upon inserting them to the data model.
	 * Those ids are replaced during the first store operation.
	 *
	 * @return the ID of the model object.
	 */
	public int getId();


    /**
     * Returns the modifiable objects unique (within the model object) uid.
     * @return the unique identifier of the model object.
     */
    public String getUniqueIdentifier();
    /**
     * Returns true, if the ID is only newly assigned and therefore
     * temporary.
     *
     * @return represents the temporary id flag.
     */
    boolean isTemporaryId();
}
