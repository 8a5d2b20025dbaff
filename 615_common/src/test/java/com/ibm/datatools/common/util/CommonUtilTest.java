/*
 * Checks the small helpers of this package through their public entry points: encoded passwords,
 * simple match rules, the pooled string buffer, version texts, and the Java path and version
 * parsing of RoutineUtilities.
 */
package com.ibm.datatools.common.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class CommonUtilTest {

	@Test
	void encodedPasswordsComeBackAsTheyWere() {
		// The text mixes non-ASCII letters, signs and a space, so the round trip also covers
		// characters outside plain ASCII.
		String encoded = Encoder.encode("pä$$ wörd");
		assertTrue(encoded.startsWith(Encoder.ENCODED_EYECATCHER));
		assertFalse(encoded.contains("pä$$"));
		assertEquals("pä$$ wörd", Encoder.decode(encoded));
		// Decoding the text after the eyecatcher is cut off still gives the password, so decode
		// accepts the encoded text with or without its eyecatcher.
		assertEquals("secret", Encoder.decode(Encoder.encode("secret").substring(Encoder.ENCODED_EYECATCHER.length())));
	}

	@Test
	void aSimpleMatchRuleFindsTheNamesStartingWithIt() {
		// "CUST" matches as a prefix and "*MER" matches the end; "ORD" fails because CUSTOMER
		// neither starts with it nor holds it anywhere.
		assertTrue(RegularExpressionUtil.applySimpleMatchPattern(RegularExpressionUtil.convertSimpleMatchRule("CUST"), "CUSTOMER"));
		assertTrue(RegularExpressionUtil.applySimpleMatchPattern(RegularExpressionUtil.convertSimpleMatchRule("*MER"), "CUSTOMER"));
		assertFalse(RegularExpressionUtil.applySimpleMatchPattern(RegularExpressionUtil.convertSimpleMatchRule("ORD"), "CUSTOMER"));
	}

	@Test
	void buffersGoBackToThePoolEmpty() {
		// Static toString(sb) gives the text and hands the buffer back, which the same object
		// coming from the next getBuffer(), already emptied, proves.
		ReuseStringBuffer sb = ReuseStringBuffer.getBuffer(4);
		sb.append("SELECT ").append('*').append(" FROM T").append(1);
		assertEquals("SELECT * FROM T1", ReuseStringBuffer.toString(sb));
		ReuseStringBuffer again = ReuseStringBuffer.getBuffer();
		assertSame(sb, again);
		assertEquals(0, again.length());
		ReuseStringBuffer.freeBuffer(again);
	}

	@Test
	void versionTextsCompareByTheirNumbers() {
		assertTrue(DB2VersionUtility.isAtLeast("V10.5", "V10.1"));
		assertTrue(DB2VersionUtility.isAtLeast("V10.1", "V9.8"), "10 is above 9 though \"10\" sorts before \"9\"");
		assertFalse(DB2VersionUtility.isAtLeast("V9.7", "V10.1"));
		assertTrue(DB2VersionUtility.isAtMost("V9.7", "V9.8"));
		// A null version is not at least any version, rather than throwing.
		assertFalse(DB2VersionUtility.isAtLeast((String) null, "V9.1"));
		// The supported list is split at commas, with spaces and letter case ignored, so " v9.7 "
		// matches "V9.7".
		assertTrue(DB2VersionUtility.isVersionSupport("V9.7", "V9.5, v9.7 ,V10.1"));
		assertFalse(DB2VersionUtility.isVersionSupport("V9.8", "V9.5,V9.7"));
	}

	@Test
	void javaRoutinePathsAndVersions() {
		// The space after the first comma is trimmed away; the pairs come out flat, pattern then
		// jar ID.
		assertArrayEquals(new String[] { "com/acme/*", "S.JAR1", "*", "JAR2" }, RoutineUtilities.parseJavaPath("(com/acme/*, S.JAR1)(*,JAR2)"));
		assertEquals("com.acme", RoutineUtilities.getPackagename("com\\acme\\Proc.java"));
		assertEquals("Proc", RoutineUtilities.getClassName("com/acme/Proc.java"));
		assertEquals("a.b", RoutineUtilities.getPackagenameFromJavaSource("/* package x.y; */\npackage a.b;\nclass C {}"));
		// "1.4.2_08" gives {1, 4, 2, 8}; against {1, 4, 2} the missing fourth number counts as 0,
		// and 8 > 0 gives a positive result.
		assertTrue(RoutineUtilities.compareVersionArrays(RoutineUtilities.parseDottedVersionString("1.4.2_08"),
				RoutineUtilities.parseDottedVersionString("1.4.2")) > 0);
		assertEquals(0, RoutineUtilities.compareVersionArrays(new int[] { 1, 5 }, new int[] { 1, 5, 0 }));
	}
}
