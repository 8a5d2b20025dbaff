/*
 * Checks how the metadata parser reports a capture file's statements to a callback. When the
 * package is bindable, each statement comes with the set's package name, collection, consistency
 * token, section and version. When it is not, these are null and the section is 0. Statements are
 * reported once each, in document order.
 */
package com.ibm.datatools.appmgmt.xtool.metadata.datastudio.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * A capture file's statement sets read by the metadata parser: each statement reported with the package of its set,
 * or without it when the package is not bindable.
 */
class MetadataParserTest {

	/**
	 * %s is filled with the package's isBindable value, "true" or "false".
	 */
	static final String CAPTURE = "<programSet><statementSet>"
			+ "<package name='PKG' collection='COLL' consistencyToken='TOKEN' version='V1' isBindable='%s'/>"
			+ "<statements><statement sectionNumber='3'><statementDescriptor><prepareSql>SELECT NAME FROM EMP</prepareSql>"
			+ "</statementDescriptor></statement></statements></statementSet></programSet>";

	static List<String> parse(String bindable) throws Exception {
		List<String> reported = new ArrayList<String>();
		// The callback receives twelve values per statement; only six are joined with '|' for
		// comparison.
		new MetadataParser().parse(new ByteArrayInputStream(String.format(CAPTURE, bindable).getBytes(StandardCharsets.UTF_8)),
				(source, map, expression, sql, processedSql, pkg, collection, token, section, version, type, insertOnly) ->
						reported.add(sql + "|" + pkg + "|" + collection + "|" + token + "|" + section + "|" + version),
				false);
		return reported;
	}

	@Test
	void statementsAreReportedWithTheirPackage() throws Exception {
		assertEquals(List.of("SELECT NAME FROM EMP|PKG|COLL|TOKEN|3|V1"), parse("true"));
		assertEquals(List.of("SELECT NAME FROM EMP|null|null|null|0|null"), parse("false"));
	}

	@Test
	void eachStatementIsReportedWithItsOwnSection() throws Exception {
		// A second statement in section 5 is added by replacing the first statement's closing
		// tags, so one set holds both.
		String capture = String.format(CAPTURE, "true").replace("</statement></statements>", "</statement>"
				+ "<statement sectionNumber='5'><statementDescriptor><prepareSql>SELECT ID FROM EMP</prepareSql>"
				+ "</statementDescriptor></statement></statements>");
		List<Integer> sections = new ArrayList<Integer>();
		new MetadataParser().parse(new ByteArrayInputStream(capture.getBytes(StandardCharsets.UTF_8)),
				(source, map, expression, sql, processedSql, pkg, collection, token, section, version, type, insertOnly) ->
						sections.add(section),
				false);
		assertEquals(List.of(3, 5), sections);
	}
}
