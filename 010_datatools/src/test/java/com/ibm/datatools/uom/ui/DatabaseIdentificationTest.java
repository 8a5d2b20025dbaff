package com.ibm.datatools.uom.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.ibm.datatools.dse.ui.internal.objectlist.prop.impl.DatabaseIdentification;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.jupiter.api.Test;

/** The database versions the object list's custom properties are saved with. */
class DatabaseIdentificationTest {

	/** A custom property saved with no valid database still has none when it is read back. */
	@Test
	void invalidDatabaseStaysInvalidWhenReadBack() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(DatabaseIdentification.INVALID_VENDOR);
		}
		DatabaseIdentification read;
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
			read = (DatabaseIdentification) in.readObject();
		}
		assertFalse(read.isValid());
		assertEquals(DatabaseIdentification.INVALID_VENDOR, read);
	}
}
