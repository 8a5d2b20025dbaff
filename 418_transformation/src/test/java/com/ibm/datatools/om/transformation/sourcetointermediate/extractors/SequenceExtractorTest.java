/*
 * Checks that the sequence extractor, given a context whose source is a schema, returns that
 * schema's sequences.
 */
package com.ibm.datatools.om.transformation.sourcetointermediate.extractors;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.junit.jupiter.api.Test;

import com.ibm.xtools.transform.core.TransformContext;

/** The source walk's sequence step: a schema gives its sequences. */
class SequenceExtractorTest {

	@Test
	void aSchemaGivesItsSequences() throws Exception {
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		Sequence orders = SQLSchemaFactory.eINSTANCE.createSequence();
		schema.getSequences().add(orders);

		// The extractor works with no parent context and no transform, only the source.
		TransformContext onSchema = TransformContext.forSource(null, null, schema);
		// List.copyOf lets the one-element expected list compare with whatever collection type the
		// extractor returns.
		assertEquals(List.of(orders), List.copyOf(SequenceExtractor.getInstance().execute(onSchema)));
	}
}
