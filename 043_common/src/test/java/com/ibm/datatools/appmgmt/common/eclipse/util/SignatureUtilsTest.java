/*
 * Checks SignatureUtils on three conversions: a source-style parameter list and return type into
 * the JDT-encoded form, removal of generic arguments from that form, and the JDT form back into a
 * readable parameter list.
 */
package com.ibm.datatools.appmgmt.common.eclipse.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

public class SignatureUtilsTest {

	@Test
	void methodSignaturesAreEncodedErasedAndShown() {
		// In the encoding, "int" becomes "I", "void" becomes "V", and a class name becomes "L" +
		// name + ";" with its dots kept.
		String jdt = SignatureUtils.getJDTEncodedSignature("(int,java.lang.String)", "void");
		assertEquals("(ILjava.lang.String;)V", jdt);
		// The list overload must give exactly the same encoding as the parenthesized string
		// overload.
		assertEquals(jdt, SignatureUtils.getJDTEncodedSignature(List.of("int", "java.lang.String"), "void"));
		assertEquals("()I", SignatureUtils.getJDTEncodedSignature("()", "int"));
		// Each type argument is encoded as its own L...; entry inside the angle brackets, and the
		// comma between the arguments is dropped.
		assertEquals("(Ljava.util.Map<Ljava.lang.String;Ljava.lang.Integer;>;I)V",
				SignatureUtils.getJDTEncodedSignature("(java.util.Map<java.lang.String,java.lang.Integer>,int)", "void"));

		String generic = SignatureUtils.getJDTEncodedSignature(List.of("java.util.List<java.lang.String>"), "java.lang.Object");
		// Erasure removes the whole angle-bracket part and leaves the raw type.
		assertEquals("(Ljava.util.List;)Ljava.lang.Object;", SignatureUtils.eraseTypes(generic));
		assertNull(SignatureUtils.eraseTypes(null));

		// The readable form drops the java.lang package and separates the parameters with ", ".
		assertEquals("(int, String)", SignatureUtils.getReflectionSignature(jdt));
	}
}
