package com.ibm.datatools.dsoe.apg.zos;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class APGXMLParserTest {

	@Test
	void aCharacterBeyondTheBasicPlaneIsKept() {
		// U+1F600 is written in UTF-16 as a surrogate pair; a control character becomes a space
		assertEquals("T1 \uD83D\uDE00 x y", APGXMLParser.convertToValidUTFString("T1 \uD83D\uDE00 x\u0001y"));
	}
}
