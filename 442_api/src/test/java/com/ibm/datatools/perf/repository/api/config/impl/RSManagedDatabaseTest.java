/*
 * Builds managed databases and plug-in contexts directly and checks what they return. Host names
 * come back upper-cased, with brackets dropped only around a valid IPv6 address, and the Kerberos
 * principal survives clone. The z/OS and Oracle plug-in contexts are restored by deserialize from
 * serialize's string, and a setting never set reads back as null.
 */
package com.ibm.datatools.perf.repository.api.config.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.perf.repository.api.config.impl.plugins.oracle.OraclePluginContext;
import com.ibm.datatools.perf.repository.api.config.impl.plugins.zos.ZOSPluginContext;
import com.ibm.datatools.perf.repository.profile.DatabaseType;

/**
 * Host names of managed databases as the repository keeps them, what their clones keep, and the plug-in contexts kept
 * as their strings.
 */
class RSManagedDatabaseTest {

	@Test
	void anIPv6AddressLosesItsBracketsAndOtherHostsKeepThem() {
		// Both a plain IPv6 address and an IPv4-mapped one lose their brackets, and their letters
		// are upper-cased (fe80 becomes FE80).
		assertEquals("FE80::1:2", new RSManagedDatabase(DatabaseType.DB2_LUW, "[fe80::1:2]", 50000, "SAMPLE", "c1").getHostName());
		assertEquals("::FFFF:10.0.0.1", new RSManagedDatabase(DatabaseType.DB2_LUW, "[::ffff:10.0.0.1]", 50000, "SAMPLE", "c2").getHostName());
		// A bracketed name that is not an address, and a text with two double colons, which is no
		// valid IPv6 address, keep their brackets.
		assertEquals("[HOST]", new RSManagedDatabase(DatabaseType.DB2_LUW, "[host]", 50000, "SAMPLE", "c3").getHostName());
		assertEquals("[1::2::3]", new RSManagedDatabase(DatabaseType.DB2_LUW, "[1::2::3]", 50000, "SAMPLE", "c4").getHostName());
	}

	@Test
	void aCloneKeepsTheKerberosPrincipal() {
		RSManagedDatabase database = new RSManagedDatabase(DatabaseType.DB2_LUW, "host", 50000, "SAMPLE", "c1");
		database.setKerberosPrincipal("db2inst1/host@EXAMPLE.COM");
		assertEquals("db2inst1/host@EXAMPLE.COM", database.clone().getKerberosPrincipal());
	}

	@Test
	void theZosPluginContextIsReadBackFromItsString() {
		ZOSPluginContext context = new ZOSPluginContext();
		context.setOMPEHostName("ompe.example");
		context.setOMPEPort(Integer.valueOf(2222));
		ZOSPluginContext read = new ZOSPluginContext();
		read.deserialize(context.serialize());
		assertEquals("ompe.example", read.getOMPEHostName());
		assertEquals(Integer.valueOf(2222), read.getOMPEPort());
		// The RACF group was never set on the serialized context, so it is expected back as null.
		assertEquals(null, read.getRACFGroupID());
	}

	@Test
	void theOraclePluginContextIsReadBackFromItsString() {
		OraclePluginContext context = new OraclePluginContext();
		context.setOMPEHostName("ompe.example");
		context.setRACFGroupID("GRP1");
		OraclePluginContext read = new OraclePluginContext();
		read.deserialize(context.serialize());
		assertEquals("ompe.example", read.getOMPEHostName());
		assertEquals("GRP1", read.getRACFGroupID());
	}
}
